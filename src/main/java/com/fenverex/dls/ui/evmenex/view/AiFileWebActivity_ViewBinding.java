/*
 * Assigns and clears AiFileWebActivity's webView for ButterKnife: the constructor looks up
 * R.id.webView and throws if it is missing or not a WebView, and unbind nulls the field, throwing
 * on a second call.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiFileWebActivity_ViewBinding implements Unbinder {
  public AiFileWebActivity target;

  @UiThread
  public AiFileWebActivity_ViewBinding(AiFileWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AiFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
