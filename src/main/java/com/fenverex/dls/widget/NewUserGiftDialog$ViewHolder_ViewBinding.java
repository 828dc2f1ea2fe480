/*
 * Binds NewUserGiftDialog's ViewHolder by finding its LinearLayout root in source by id. unbind
 * clears that field and the stored target.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class NewUserGiftDialog$ViewHolder_ViewBinding implements Unbinder {
  private NewUserGiftDialog.ViewHolder target;

  @UiThread
  public NewUserGiftDialog$ViewHolder_ViewBinding(NewUserGiftDialog.ViewHolder target, View source) {
    this.target = target;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.new_user_gift_dialog_v_0493, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewUserGiftDialog.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rootView = null;
  }
}
