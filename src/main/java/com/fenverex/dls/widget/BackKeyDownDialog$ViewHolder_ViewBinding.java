/*
 * Connects the back-key dialog's holder fields to the panel, the message text and the two answer
 * buttons found by id, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class. The constructor throws if a view is missing or has the wrong type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class BackKeyDownDialog$ViewHolder_ViewBinding implements Unbinder {
  public BackKeyDownDialog.ViewHolder target;

  @UiThread
  public BackKeyDownDialog$ViewHolder_ViewBinding(BackKeyDownDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialogView, "field 'dialogView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, R.id.yesView, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    BackKeyDownDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the null check.
    this.target = null;

    target.dialogView = null;
    target.contentView = null;
    target.noView = null;
    target.yesView = null;
  }
}
