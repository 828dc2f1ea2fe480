/*
 * Butter Knife binding that fills CardCityListAdapter.MyViewHolder's row container and name text
 * from the inflated row and clears both on unbind; a second unbind throws.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CardCityListAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public CardCityListAdapter.MyViewHolder holder;

   @UiThread
   public CardCityListAdapter$MyViewHolder_ViewBinding(CardCityListAdapter.MyViewHolder holder, View view) {
      this.holder = holder;
      // The holder declares its own itemView, so this sets that LinearLayout field, which hides
      // RecyclerView.ViewHolder's itemView rather than replacing it.
      holder.itemView = Utils.findRequiredViewAsType(view, R.id.item_view_card_city, "field 'itemView'", LinearLayout.class);
      holder.nameView = Utils.findRequiredViewAsType(view, R.id.name_view_card_city, "field 'nameView'", TextView.class);
   }

   @Override
   public void unbind() {
      CardCityListAdapter.MyViewHolder holder = this.holder;
      if (holder != null) {
         this.holder = null;
         holder.itemView = null;
         holder.nameView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
