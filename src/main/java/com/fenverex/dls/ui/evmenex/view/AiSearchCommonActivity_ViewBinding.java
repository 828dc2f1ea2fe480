/*
 * Binds AiSearchCommonActivity's only view field, the WebView with id R.id.webview, and clears it
 * on unbind.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiSearchCommonActivity_ViewBinding implements Unbinder {
  public AiSearchCommonActivity target;

  @UiThread
  public AiSearchCommonActivity_ViewBinding(AiSearchCommonActivity target,View view){
      this.target=target;
      // The lookup throws if the id is missing or is not a WebView.
      target.webView=Utils.findRequiredViewAsType(view,R.id.webview,"field \'webView\'",WebView.class);
  }

  @Override
  public void unbind(){
    AiSearchCommonActivity target=this.target;
    if(target==null){
      // A second unbind throws because target was already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target=null;
    target.webView=null;
  }

}
