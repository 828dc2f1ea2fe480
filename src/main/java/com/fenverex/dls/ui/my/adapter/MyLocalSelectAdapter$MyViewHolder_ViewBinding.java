/*
 * Binds the section header text and the nested city RecyclerView of a
 * MyLocalSelectAdapter.MyViewHolder, and releases both on unbind.
 */
package com.fenverex.dls.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MyLocalSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyLocalSelectAdapter.MyViewHolder target;

  @UiThread
  public MyLocalSelectAdapter$MyViewHolder_ViewBinding(MyLocalSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    // rvCity must be a RecyclerView in the row layout; bindSection installs a new layout manager
    // and adapter on it each time the row is bound.
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLocalSelectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.rvCity = null;
  }
}
