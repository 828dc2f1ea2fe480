/*
 * Binds the tip dialog's view holder fields to the views of an inflated layout, and later clears
 * them. The constructor looks up each view by id and checks its type through ButterKnife's
 * required lookup, so a layout lacking one of these ids fails at construction instead of leaving a
 * null field. unbind releases every reference once, and a second call throws.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class NormalTipsShowDialog$ViewHolder_ViewBinding implements Unbinder {
  public NormalTipsShowDialog.ViewHolder target;

  @UiThread
  public NormalTipsShowDialog$ViewHolder_ViewBinding(NormalTipsShowDialog.ViewHolder target,
      View source) {
    // Stored so that unbind can reach the same holder later.
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llRootRoundView = Utils.findRequiredViewAsType(source, R.id.ll_root_round_view, "field 'llRootRoundView'", MyRoundLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NormalTipsShowDialog.ViewHolder target = this.target;
    // A null target means unbind already ran, so the double release is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llRootRoundView = null;
    target.llRootView = null;
  }
}
