/*
 * Assigns the title text view, the root layout and the untyped view_line view of a catalog row
 * holder, then clears all three on unbind, which may run only once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomLawDetailCatelogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WisdomLawDetailCatelogAdapter.MyViewHolder target;

  @UiThread
  public WisdomLawDetailCatelogAdapter$MyViewHolder_ViewBinding(
      WisdomLawDetailCatelogAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvCatelogTitle = Utils.findRequiredViewAsType(source, R.id.tv_catelog_title, "field 'tvCatelogTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // findRequiredView returns a plain View, so any element type with the id view_line is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    WisdomLawDetailCatelogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvCatelogTitle = null;
    target.llRootView = null;
    target.viewLine = null;
  }
}
