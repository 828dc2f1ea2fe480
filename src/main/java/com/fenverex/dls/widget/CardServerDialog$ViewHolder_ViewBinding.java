/*
 * Binds the two RelativeLayout fields of CardServerDialog.ViewHolder to views found by id in the
 * inflated dialog layout, and clears them again in unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name followed by _ViewBinding.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CardServerDialog$ViewHolder_ViewBinding implements Unbinder {
  public CardServerDialog.ViewHolder target;

  @UiThread
  public CardServerDialog$ViewHolder_ViewBinding(CardServerDialog.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_card_server, "field 'dialogView'", RelativeLayout.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view_card_dialog, "field 'closeView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardServerDialog.ViewHolder target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.closeView = null;
  }
}
