/*
 * Binds and releases the single tab name TextView of a CardTabListAdapter row holder. The
 * constructor finds it by id in the row view, and unbind clears it, throwing if called twice.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CardTabListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CardTabListAdapter.MyViewHolder target;

  @UiThread
  public CardTabListAdapter$MyViewHolder_ViewBinding(CardTabListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    CardTabListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
