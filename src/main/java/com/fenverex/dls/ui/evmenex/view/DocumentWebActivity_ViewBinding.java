/*
 * Finds each view DocumentWebActivity needs in the inflated layout under source and assigns it to
 * the activity's matching field; unbind then nulls those fields so the activity stops referring to
 * the views. Construction runs on the UI thread, and unbind may be called once, after which target
 * is null.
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

public class DocumentWebActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the same activity; null after unbind.
   */
  public DocumentWebActivity target;

  @UiThread
  public DocumentWebActivity_ViewBinding(DocumentWebActivity target, View source) {
    this.target = target;

    // bookBarView and outView are looked up as plain View with no cast; the others are cast to the
    // stated widget class, and a missing id or wrong type throws at bind time.
    target.bookBarView = Utils.findRequiredView(source, R.id.book_bar_view, "field 'bookBarView'");
    target.bookBackView = Utils.findRequiredViewAsType(source, R.id.book_back_view, "field 'bookBackView'", RelativeLayout.class);
    target.bookWebView = Utils.findRequiredViewAsType(source, R.id.book_web_view, "field 'bookWebView'", WebView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", LinearLayout.class);
    target.outView = Utils.findRequiredView(source, R.id.out_view, "field 'outView'");
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
    target.wetShareView = Utils.findRequiredViewAsType(source, R.id.wet_share_view, "field 'wetShareView'", LinearLayout.class);
    target.circleShareView = Utils.findRequiredViewAsType(source, R.id.cricle_share_view, "field 'circleShareView'", LinearLayout.class);
    target.dingShareView = Utils.findRequiredViewAsType(source, R.id.ding_share_view, "field 'dingShareView'", LinearLayout.class);
    target.weblogShareView = Utils.findRequiredViewAsType(source, R.id.weblog_share_btn, "field 'weblogShareView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocumentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.bookBarView = null;
    target.bookBackView = null;
    target.bookWebView = null;
    target.shareView = null;
    target.outView = null;
    target.closeView = null;
    target.wetShareView = null;
    target.circleShareView = null;
    target.dingShareView = null;
    target.weblogShareView = null;
  }
}
