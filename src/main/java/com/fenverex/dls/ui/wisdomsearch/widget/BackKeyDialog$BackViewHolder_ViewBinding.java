/*
 * Looks up the four views of the back-key dialog layout by id in a source view and stores them in
 * a BackViewHolder's fields; unbind later clears those fields and drops the holder.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class BackKeyDialog$BackViewHolder_ViewBinding implements Unbinder {
  public BackKeyDialog.BackViewHolder target;

  @UiThread
  public BackKeyDialog$BackViewHolder_ViewBinding(BackKeyDialog.BackViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id missing from the source view, or a view of another type,
    // makes the call throw instead of leaving the field null.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_back_view, "field 'dialogView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dialog_back_content, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.dialog_back_no, "field 'noView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, R.id.dialog_back_yes, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    BackKeyDialog.BackViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.contentView = null;
    target.noView = null;
    target.yesView = null;
  }
}
