/*
 * Binds the single contentView field of CommonStringAdapter's row holder to the view with id
 * content_view, and clears it on unbind, which throws if called a second time.
 */
package com.fenverex.dls.ui.wisdomsearch.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CommonStringAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CommonStringAdapter.MyViewHolder target;

  @UiThread
  public CommonStringAdapter$MyViewHolder_ViewBinding(CommonStringAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks content_view or if that view is not a TextView.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonStringAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
