/*
 * Binds the category holder's single name TextView from tv_name and clears it on unbind. A missing
 * or non-TextView tv_name throws during binding, and a second unbind throws IllegalStateException
 * because the first one nulls the target.
 */
package com.fenverex.dls.ui.dynamic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class DynamicHorizontalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DynamicHorizontalAdapter.MyViewHolder target;

  @UiThread
  public DynamicHorizontalAdapter$MyViewHolder_ViewBinding(DynamicHorizontalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicHorizontalAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
