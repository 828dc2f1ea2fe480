/*
 * Wires the row views of a MyCollectAdapter.MyViewHolder to its fields and releases them again.
 * The constructor looks up each view by id inside the inflated row and stores it on the holder.
 * unbind clears those fields and can run only once per binding.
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

public class MyCollectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyCollectAdapter.MyViewHolder target;

  @UiThread
  public MyCollectAdapter$MyViewHolder_ViewBinding(MyCollectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the row lacks the id
    // or holds another view type, so a layout change fails here instead of leaving a null field.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvDirName = Utils.findRequiredViewAsType(source, R.id.tv_dir_name, "field 'tvDirName'", TextView.class);
    target.tvDirChildNum = Utils.findRequiredViewAsType(source, R.id.tv_dir_child_num, "field 'tvDirChildNum'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
    target.tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
    target.llContentShow = Utils.findRequiredViewAsType(source, R.id.ll_content_show, "field 'llContentShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
