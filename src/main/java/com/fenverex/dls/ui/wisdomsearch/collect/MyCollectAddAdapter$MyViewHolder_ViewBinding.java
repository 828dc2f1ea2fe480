/*
 * Binds the row views of a MyCollectAddAdapter.MyViewHolder to its fields by id on construction
 * and nulls them all in unbind. Unlike the folder list row, this row has no edit icon.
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

public class MyCollectAddAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyCollectAddAdapter.MyViewHolder target;

  @UiThread
  public MyCollectAddAdapter$MyViewHolder_ViewBinding(MyCollectAddAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or holds a
    // different view type.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvDirName = Utils.findRequiredViewAsType(source, R.id.tv_dir_name, "field 'tvDirName'", TextView.class);
    target.tvDirChildNum = Utils.findRequiredViewAsType(source, R.id.tv_dir_child_num, "field 'tvDirChildNum'", TextView.class);
    // view_line is kept as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
    target.tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
    target.llContentShow = Utils.findRequiredViewAsType(source, R.id.ll_content_show, "field 'llContentShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectAddAdapter.MyViewHolder target = this.target;
    // unbind works once; the nulled target makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvDirName = null;
    target.tvDirChildNum = null;
    target.viewLine = null;
    target.rlRootView = null;
    target.tvNoneData = null;
    target.llContentShow = null;
  }
}
