/*
 * Butter Knife binding that sets CardHonorAdapter.MyViewHolder's name text view from the inflated
 * row by id and clears it on unbind; the holder is nulled first, so a repeated unbind throws
 * IllegalStateException.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CardHonorAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public CardHonorAdapter.MyViewHolder holder;

   @UiThread
   public CardHonorAdapter$MyViewHolder_ViewBinding(CardHonorAdapter.MyViewHolder holder, View view) {
      this.holder = holder;
      // Fails with an exception if the row has no TextView with this id.
      holder.nameView = Utils.findRequiredViewAsType(view, R.id.name_view_card_honor, "field 'nameView'", TextView.class);
   }

   @Override
   public void unbind() {
      CardHonorAdapter.MyViewHolder holder = this.holder;
      if (holder != null) {
         this.holder = null;
         holder.nameView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
