/*
 * Wires the dialog's ViewHolder to its inflated layout. The constructor finds six views in source
 * by id, checks the type of those held as layout classes, and stores them in the holder's fields.
 * unbind later nulls those fields.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemCopyEditDialog$ViewHolder_ViewBinding implements Unbinder {
  public ItemCopyEditDialog.ViewHolder target;

  @UiThread
  public ItemCopyEditDialog$ViewHolder_ViewBinding(ItemCopyEditDialog.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequired calls throw if source lacks the id or the view has another type,
    // so the layout must contain all six ids.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.rlyt_dialog, "field 'dialogView'", RelativeLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.view_top, "field 'topView'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'contentView'", LinearLayout.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.rlyt_copy, "field 'copyView'", RelativeLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.editView = Utils.findRequiredViewAsType(source, R.id.rlyt_edit, "field 'editView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemCopyEditDialog.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.topView = null;
    target.contentView = null;
    target.copyView = null;
    target.lineView = null;
    target.editView = null;
  }
}
