/*
 * Fills the header holder's no-public-reason text view and its layout from required lookups under
 * the source view, and nulls both on unbind. A layout without either id fails when the holder is
 * built. Unbind clears target first, so it works once and throws IllegalStateException on any
 * later call.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailActivity$ViewHolderHeader_ViewBinding implements Unbinder {
  public WisdomCaseDetailActivity.ViewHolderHeader target;

  @UiThread
  public WisdomCaseDetailActivity$ViewHolderHeader_ViewBinding(WisdomCaseDetailActivity.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.tvNoPublicName = Utils.findRequiredViewAsType(source, R.id.tv_no_public_name, "field 'tvNoPublicName'", TextView.class);
    target.llCaseNopublicLayout = Utils.findRequiredViewAsType(source, R.id.ll_case_nopublic_layout, "field 'llCaseNopublicLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomCaseDetailActivity.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoPublicName = null;
    target.llCaseNopublicLayout = null;
  }
}
