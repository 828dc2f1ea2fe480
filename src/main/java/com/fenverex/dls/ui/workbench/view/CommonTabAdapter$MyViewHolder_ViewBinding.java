/*
 * Binds the four views of a tab row to its holder fields and clears them again. The constructor
 * looks up each view by id and checks its type with ButterKnife's required lookup, so a row layout
 * without one of these ids fails right away. unbind may run only once, and a second call throws.
 */
package com.fenverex.dls.ui.workbench.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CommonTabAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CommonTabAdapter.MyViewHolder target;

  @UiThread
  public CommonTabAdapter$MyViewHolder_ViewBinding(CommonTabAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonTabAdapter.MyViewHolder target = this.target;
    // A null target shows the bindings were already released, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the guard.
    this.target = null;

    target.clItem = null;
    target.tvContent = null;
    target.ivLine = null;
    target.ivShow = null;
  }
}
