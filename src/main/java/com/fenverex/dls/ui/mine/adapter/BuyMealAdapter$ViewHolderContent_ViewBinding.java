/*
 * Wires the six views of a BuyMealAdapter row into a ViewHolderContent, and clears them again in
 * unbind. The constructor looks up each view by id in the row's root view and stores it in the
 * matching holder field. unbind drops its own holder reference before nulling the fields, so it
 * can run only once.
 */
package com.fenverex.dls.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class BuyMealAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  public BuyMealAdapter.ViewHolderContent holder;

  @UiThread
  public BuyMealAdapter$ViewHolderContent_ViewBinding(BuyMealAdapter.ViewHolderContent holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class, so the layout must keep all six ids.
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", LinearLayout.class);
    holder.bgView = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgView'", ImageView.class);
    holder.yearView = Utils.findRequiredViewAsType(source, R.id.price_year, "field 'yearView'", TextView.class);
    holder.moneyView = Utils.findRequiredViewAsType(source, R.id.price_money, "field 'moneyView'", TextView.class);
    holder.oldView = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'oldView'", TextView.class);
    holder.tipView = Utils.findRequiredViewAsType(source, R.id.money_tip, "field 'tipView'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyMealAdapter.ViewHolderContent holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.itemView = null;
    holder.bgView = null;
    holder.yearView = null;
    holder.moneyView = null;
    holder.oldView = null;
    holder.tipView = null;
  }
}
