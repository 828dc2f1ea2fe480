/*
 * Fills the row widgets of a MyCollectMoveToAdapter.MyViewHolder from a row view and clears them
 * again on unbind, as ButterKnife requires for its @BindView fields. The constructor looks up each
 * view id in the given source view and stores it in the matching holder field; unbind() reverses
 * this once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyCollectMoveToAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyCollectMoveToAdapter.MyViewHolder target;

  @UiThread
  public MyCollectMoveToAdapter$MyViewHolder_ViewBinding(MyCollectMoveToAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so unbind() can null the same fields later; unbind() also uses this
    // reference to detect a second call.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or the view is not of the stated class, so the layout must contain all eight ids.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvDirName = Utils.findRequiredViewAsType(source, R.id.tv_dir_name, "field 'tvDirName'", TextView.class);
    target.tvDirChildNum = Utils.findRequiredViewAsType(source, R.id.tv_dir_child_num, "field 'tvDirChildNum'", TextView.class);
    // viewLine is stored as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
    target.tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
    target.llContentShow = Utils.findRequiredViewAsType(source, R.id.ll_content_show, "field 'llContentShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectMoveToAdapter.MyViewHolder target = this.target;
    // A second unbind() call throws here, because the first call already set the reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding cannot clear the
    // holder twice.
    this.target = null;

    target.ivSelect = null;
    target.ivEdit = null;
    target.tvDirName = null;
    target.tvDirChildNum = null;
    target.viewLine = null;
    target.rlRootView = null;
    target.tvNoneData = null;
    target.llContentShow = null;
  }
}
