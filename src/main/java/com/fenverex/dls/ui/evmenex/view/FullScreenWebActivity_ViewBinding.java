/*
 * Binds FullScreenWebActivity's one WebView from the layout into its webView field and nulls it on
 * unbind, which may run only once.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class FullScreenWebActivity_ViewBinding implements Unbinder {
  public FullScreenWebActivity target;

  @UiThread
  public FullScreenWebActivity_ViewBinding(FullScreenWebActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown if source has no full_screen_web_view.
    target.webView = Utils.findRequiredViewAsType(source, R.id.full_screen_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FullScreenWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
