/*
 * Looks up BookWebActivity's ten view fields by id in the given root view and nulls them all on
 * unbind. Each field is cast to the matching widget type: RelativeLayout, WebView, LinearLayout or
 * ImageView. The bar and bottom views stay plain View. Each lookup is required, so a missing id or
 * a view of the wrong type fails during binding rather than later.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class BookWebActivity_ViewBinding implements Unbinder {
  public BookWebActivity target;

  @UiThread
  public BookWebActivity_ViewBinding(BookWebActivity target,View source){
      this.target=target;
      // No type is given, so the bar and bottom views are bound as plain View and are not cast.
      target.bookBarView=Utils.findRequiredView(source,R.id.book_tab_view,"field \'bookBarView\'");
      target.bookBackView=Utils.findRequiredViewAsType(source,R.id.book_back_view,"field \'bookBackView\'",RelativeLayout.class);
      target.bookWebView=Utils.findRequiredViewAsType(source,R.id.book_webview,"field \'bookWebView\'",WebView.class);
      target.shareView=Utils.findRequiredViewAsType(source,R.id.book_share_view,"field \'shareView\'",LinearLayout.class);
      target.outView=Utils.findRequiredView(source,R.id.book_buttom_view,"field \'outView\'");
      target.closeView=Utils.findRequiredViewAsType(source,R.id.book_close_view,"field \'closeView\'",ImageView.class);
      target.wetShareView=Utils.findRequiredViewAsType(source,R.id.book_wechat_share_view,"field \'wetShareView\'",LinearLayout.class);
      target.circleShareView=Utils.findRequiredViewAsType(source,R.id.book_friend_share_view,"field \'circleShareView\'",LinearLayout.class);
      target.dingShareView=Utils.findRequiredViewAsType(source,R.id.book_dingding_share_view,"field \'dingShareView\'",LinearLayout.class);
      target.weblogShareView=Utils.findRequiredViewAsType(source,R.id.book_webblog_share_view,"field \'weblogShareView\'",LinearLayout.class);
  }

  @Override
  public void unbind(){
      BookWebActivity target=this.target;
      // A second unbind throws IllegalStateException because target was already nulled.
      if(target==null){
          throw new IllegalStateException("Bindings already cleared.");
      }
      // Target is cleared before the fields, so the guard above also catches repeated calls.
      this.target=null;
      target.bookBarView=null;
      target.bookBackView=null;
      target.bookWebView=null;
      target.shareView=null;
      target.outView=null;
      target.closeView=null;
      target.wetShareView=null;
      target.circleShareView=null;
      target.dingShareView=null;
      target.weblogShareView=null;
    }

}
