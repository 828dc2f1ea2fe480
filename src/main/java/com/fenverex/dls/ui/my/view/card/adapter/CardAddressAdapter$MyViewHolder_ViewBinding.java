/*
 * Butter Knife binding for the address adapter's holder type: the constructor looks up a required
 * TextView by numeric resource id, and unbind reports the bindings as already cleared.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public CardAddressAdapter$MyViewHolder_ViewBinding(CardAddressAdapter$MyViewHolder holder, View view) {
      TextView nameView = Utils.findRequiredViewAsType(view, 2131297943, "field 'nameView'", TextView.class);
      throw null;
   }

   @Override
   public void unbind() {
      throw new IllegalStateException("Bindings already cleared.");
   }
}
