/*
 * Binds the three views of an AiMoreGoodsDialog.ViewHolder from a source view and clears them on
 * unbind. Each required lookup throws, naming the quoted field, if its id is missing or the view
 * has another type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class AiMoreGoodsDialog$ViewHolder_ViewBinding implements Unbinder {
  public AiMoreGoodsDialog.ViewHolder holder;

  @UiThread
  public AiMoreGoodsDialog$ViewHolder_ViewBinding(AiMoreGoodsDialog.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_03ae, "field 'dialogView'", RelativeLayout.class);
    holder.copyView = Utils.findRequiredViewAsType(source, R.id.copy_view_03ad, "field 'copyView'", ImageView.class);
    holder.closeView = Utils.findRequiredViewAsType(source, R.id.close_view_03ab, "field 'closeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AiMoreGoodsDialog.ViewHolder holder = this.holder;
    // A second unbind throws, because the holder reference is dropped before the fields are
    // nulled.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.dialogView = null;
    holder.copyView = null;
    holder.closeView = null;
  }
}
