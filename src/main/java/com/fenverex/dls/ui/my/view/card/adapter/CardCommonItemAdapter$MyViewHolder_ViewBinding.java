/*
 * Butter Knife binding that sets CardCommonItemAdapter.MyViewHolder's name text view from the
 * inflated row by id and clears it on unbind. The holder field is nulled first, so a repeated
 * unbind call throws IllegalStateException.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CardCommonItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public CardCommonItemAdapter.MyViewHolder holder;

   @UiThread
   public CardCommonItemAdapter$MyViewHolder_ViewBinding(CardCommonItemAdapter.MyViewHolder holder, View view) {
      this.holder = holder;
      // Throws if the row has no view with this id or if that view is not a TextView.
      holder.nameView = Utils.findRequiredViewAsType(view, R.id.name_view_card_common, "field 'nameView'", TextView.class);
   }

   @Override
   public void unbind() {
      CardCommonItemAdapter.MyViewHolder holder = this.holder;
      if (holder != null) {
         this.holder = null;
         holder.nameView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
