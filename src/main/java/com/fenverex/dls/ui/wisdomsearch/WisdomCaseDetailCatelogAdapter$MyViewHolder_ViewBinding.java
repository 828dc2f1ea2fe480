/*
 * Assigns the title text view and the root layout of a catalog row holder from its item view, and
 * clears both on unbind, which may run only once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailCatelogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WisdomCaseDetailCatelogAdapter.MyViewHolder target;

  @UiThread
  public WisdomCaseDetailCatelogAdapter$MyViewHolder_ViewBinding(
      WisdomCaseDetailCatelogAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the
    // requested class.
    target.tvCatelogTitle = Utils.findRequiredViewAsType(source, R.id.tv_catelog_title, "field 'tvCatelogTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomCaseDetailCatelogAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvCatelogTitle = null;
    target.llRootView = null;
  }
}
