/*
 * Binds ModelVipTipDialog's ViewHolder by finding its LinearLayout root in source by id. unbind
 * clears that field and the stored target.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class ModelVipTipDialog$ViewHolder_ViewBinding implements Unbinder {
  private ModelVipTipDialog.ViewHolder target;

  @UiThread
  public ModelVipTipDialog$ViewHolder_ViewBinding(ModelVipTipDialog.ViewHolder target, View source) {
    this.target = target;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.model_vip_tip_dialog_v_04a2, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelVipTipDialog.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rootView = null;
  }
}
