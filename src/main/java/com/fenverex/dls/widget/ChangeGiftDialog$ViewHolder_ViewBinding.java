/*
 * Binds ChangeGiftDialog.ViewHolder's root LinearLayout and ImageView to views in the inflated
 * dialog_change_gift layout by id, and releases them in unbind. findRequiredViewAsType throws
 * IllegalStateException naming the field if an id is missing or has a different view type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class ChangeGiftDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChangeGiftDialog.ViewHolder target;

  @UiThread
  public ChangeGiftDialog$ViewHolder_ViewBinding(ChangeGiftDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.ivKnow = Utils.findRequiredViewAsType(source, R.id.iv_know, "field 'ivKnow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeGiftDialog.ViewHolder target = this.target;
    // Calling unbind twice fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.ivKnow = null;
  }
}
