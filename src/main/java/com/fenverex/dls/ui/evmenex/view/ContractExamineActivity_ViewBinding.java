/*
 * Looks up the four views of ContractExamineActivity by id in a source view, including the
 * NestedScrollWebView, and assigns them to its fields. Each lookup is required and typed, so a
 * missing id or a view of another class makes construction fail. unbind nulls the four fields and
 * works only once: a second call throws IllegalStateException because target has already been
 * cleared.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;

public class ContractExamineActivity_ViewBinding implements Unbinder {
  public ContractExamineActivity target;

  @UiThread
  public ContractExamineActivity_ViewBinding(ContractExamineActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.contract_examine_back_view, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.contract_examine_title_view, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NestedScrollWebView.class);
  }

  @Override
  public void unbind() {
    ContractExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.backView = null;
    target.titleView = null;
    target.webView = null;
  }
}
