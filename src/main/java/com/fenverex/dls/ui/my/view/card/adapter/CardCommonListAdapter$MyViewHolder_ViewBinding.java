/*
 * Butter Knife binding that gives CardCommonListAdapter.MyViewHolder its edit field and delete
 * button from the inflated row and clears both on unbind. It does not touch the holder's
 * textWatcher, which the adapter manages.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CardCommonListAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public CardCommonListAdapter.MyViewHolder holder;

   @UiThread
   public CardCommonListAdapter$MyViewHolder_ViewBinding(CardCommonListAdapter.MyViewHolder holder, View view) {
      this.holder = holder;
      holder.contentView = Utils.findRequiredViewAsType(view, R.id.content_view_card_common_edit, "field 'contentView'", EditText.class);
      holder.deleteView = Utils.findRequiredViewAsType(view, R.id.delete_view_card_common_edit, "field 'deleteView'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      CardCommonListAdapter.MyViewHolder holder = this.holder;
      // Nulling the holder reference first makes any second unbind call take the else branch and
      // throw.
      if (holder != null) {
         this.holder = null;
         holder.contentView = null;
         holder.deleteView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
