/*
 * Binds the activity's webView field to the required R.id.web_view view and clears it again on
 * unbind.
 */
package com.fenverex.dls.ui.main.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CaseAiSearchWebActivity_ViewBinding implements Unbinder {
  public CaseAiSearchWebActivity target;

  @UiThread
  public CaseAiSearchWebActivity_ViewBinding(CaseAiSearchWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CaseAiSearchWebActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
