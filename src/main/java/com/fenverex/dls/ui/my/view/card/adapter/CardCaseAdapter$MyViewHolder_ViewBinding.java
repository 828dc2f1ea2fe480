/*
 * Butter Knife binding that fills the ten view fields of CardCaseAdapter.MyViewHolder from its
 * inflated row and later clears them. ButterKnife.bind, called in the holder's constructor, finds
 * this class by the holder's class name plus _ViewBinding, so the two names must stay in step. The
 * holder is kept so that unbind can reach it again.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CardCaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public CardCaseAdapter.MyViewHolder holder;

   @UiThread
   public CardCaseAdapter$MyViewHolder_ViewBinding(CardCaseAdapter.MyViewHolder holder, View view) {
      this.holder = holder;
      // Each lookup finds the view by id and casts it to the given class; a missing view or a
      // wrong type throws, and the quoted field name goes into that error.
      holder.numberView = Utils.findRequiredViewAsType(view, R.id.number_view_card_case, "field 'numberView'", TextView.class);
      holder.operatorView = Utils.findRequiredViewAsType(view, R.id.operator_view, "field 'operatorView'", LinearLayout.class);
      holder.deleteView = Utils.findRequiredViewAsType(view, R.id.delete_view, "field 'deleteView'", TextView.class);
      holder.againView = Utils.findRequiredViewAsType(view, R.id.again_view, "field 'againView'", TextView.class);
      holder.uploadView = Utils.findRequiredViewAsType(view, R.id.upload_view, "field 'uploadView'", RelativeLayout.class);
      holder.imgView = Utils.findRequiredViewAsType(view, R.id.img_view_card_case, "field 'imgView'", ImageView.class);
      holder.showView = Utils.findRequiredViewAsType(view, R.id.show_view, "field 'showView'", LinearLayout.class);
      holder.typeView = Utils.findRequiredViewAsType(view, R.id.type_view, "field 'typeView'", ImageView.class);
      holder.nameView = Utils.findRequiredViewAsType(view, R.id.name_view_card_case, "field 'nameView'", TextView.class);
      holder.lookView = Utils.findRequiredViewAsType(view, R.id.look_view, "field 'lookView'", TextView.class);
   }

   @Override
   public void unbind() {
      CardCaseAdapter.MyViewHolder holder = this.holder;
      // The holder reference is dropped before the fields, so a second unbind call lands in the
      // else branch and throws.
      if (holder != null) {
         this.holder = null;
         holder.numberView = null;
         holder.operatorView = null;
         holder.deleteView = null;
         holder.againView = null;
         holder.uploadView = null;
         holder.imgView = null;
         holder.showView = null;
         holder.typeView = null;
         holder.nameView = null;
         holder.lookView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
