/*
 * ButterKnife binding for CaseAiSearchDetailActivity: the constructor finds the webView view in
 * source and assigns it to the target, and unbind clears that field.
 */
package com.fenverex.dls.ui.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CaseAiSearchDetailActivity_ViewBinding implements Unbinder {
  private CaseAiSearchDetailActivity target;

  @UiThread
  public CaseAiSearchDetailActivity_ViewBinding(CaseAiSearchDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseAiSearchDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
