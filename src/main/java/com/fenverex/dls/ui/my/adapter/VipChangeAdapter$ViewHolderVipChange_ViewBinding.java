/*
 * Connects the row layout, icon, name and points views of a VipChangeAdapter.ViewHolderVipChange
 * to one item_vip_change row, and sets them back to null on unbind.
 */
package com.fenverex.dls.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class VipChangeAdapter$ViewHolderVipChange_ViewBinding implements Unbinder {
  public VipChangeAdapter.ViewHolderVipChange target;

  @UiThread
  public VipChangeAdapter$ViewHolderVipChange_ViewBinding(
      VipChangeAdapter.ViewHolderVipChange target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or belongs to another class. itemView here resolves
    // to the holder's own LinearLayout field, not ViewHolder.itemView, because target has the
    // holder's type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_07fe, "field 'itemView'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_07ff, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view_0800, "field 'nameView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind throws IllegalStateException.
    VipChangeAdapter.ViewHolderVipChange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.imageView = null;
    target.nameView = null;
    target.numberView = null;
  }
}
