/*
 * Declares an abstract RecyclerView view holder whose protected constructor passes no item view
 * upward.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import androidx.recyclerview.widget.RecyclerView;

abstract class CardAddressAdapter$MyViewHolder extends RecyclerView.ViewHolder {
   protected CardAddressAdapter$MyViewHolder() {
      super(null);
   }
}
