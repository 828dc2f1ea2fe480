/*
 * Attaches the row container, icon, lock badge and name view of one membership-feature holder and
 * detaches them again. Each view is looked up in the inflated row by id and type. unbind() clears
 * the holder reference first, so a repeated call throws instead of running twice.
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

public class VipDescAdapter$ViewHolderVipDesc_ViewBinding implements Unbinder {
  public VipDescAdapter.ViewHolderVipDesc target;

  @UiThread
  public VipDescAdapter$ViewHolderVipDesc_ViewBinding(VipDescAdapter.ViewHolderVipDesc target,
      View source) {
    this.target = target;

    // target.itemView here is the holder's own LinearLayout field, which hides
    // RecyclerView.ViewHolder's itemView, so the row root that RecyclerView keeps is not touched.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_desc_view, "field 'itemView'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_icon_view, "field 'imageView'", ImageView.class);
    target.lockView = Utils.findRequiredViewAsType(source, R.id.item_lock_view, "field 'lockView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_name_view, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDescAdapter.ViewHolderVipDesc target = this.target;
    // Throwing here stops the same binding from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls only the LinearLayout field, and the superclass itemView stays set.
    target.itemView = null;
    target.imageView = null;
    target.lockView = null;
    target.nameView = null;
  }
}
