/*
 * Binds VipBottomViewDialog.ViewHolder to its layout. The constructor stores the empty area, the
 * content panel and the buy button, and unbind nulls them, throwing if it is called a second time.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class VipBottomViewDialog$ViewHolder_ViewBinding implements Unbinder {
  public VipBottomViewDialog.ViewHolder target;

  @UiThread
  public VipBottomViewDialog$ViewHolder_ViewBinding(VipBottomViewDialog.ViewHolder target,
      View source) {
    this.target = target;

    // emptyView is found without a type check, since the holder only needs it as a View that takes
    // clicks.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dialog_vip_bottom_view_contentView, "field 'contentView'", LinearLayout.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipBottomViewDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.contentView = null;
    target.buyView = null;
  }
}
