/*
 * Binds and releases the sixteen views of a CardListAdapter row holder: the cover image views, the
 * portrait and contact text views, and the delete and push buttons. The constructor looks each one
 * up by id in the row view, and unbind clears them all.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CardListAdapter.MyViewHolder target;

  @UiThread
  public CardListAdapter$MyViewHolder_ViewBinding(CardListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the inflated row,
    // so the row layout must contain all sixteen ids.
    target.numberView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberView'", TextView.class);
    target.itemImgView = Utils.findRequiredViewAsType(source, R.id.item_img_view, "field 'itemImgView'", ConstraintLayout.class);
    target.imgContentView = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContentView'", ImageView.class);
    target.checkImgView = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'checkImgView'", ImageView.class);
    target.imgSwitchView = Utils.findRequiredViewAsType(source, R.id.img_switch_view, "field 'imgSwitchView'", LinearLayout.class);
    target.imgSwitchTextView = Utils.findRequiredViewAsType(source, R.id.tv_switch_img, "field 'imgSwitchTextView'", TextView.class);
    // This resolves to the itemView field declared in MyViewHolder, which hides
    // RecyclerView.ViewHolder's own itemView, so the row root held by the base class stays
    // unchanged.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_portrait_name, "field 'nameView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.tv_portrait_position, "field 'positionView'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_portrait_company_content, "field 'companyView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_portrait_phone_content, "field 'phoneView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.tv_portrait_email_content, "field 'emailView'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'checkView'", ImageView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteView'", TextView.class);
    target.pushView = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'pushView'", TextView.class);
  }

  @Override
  public void unbind() {
    CardListAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field makes the holder drop all of its view references.
    target.numberView = null;
    target.itemImgView = null;
    target.imgContentView = null;
    target.checkImgView = null;
    target.imgSwitchView = null;
    target.imgSwitchTextView = null;
    target.itemView = null;
    target.imgView = null;
    target.nameView = null;
    target.positionView = null;
    target.companyView = null;
    target.phoneView = null;
    target.emailView = null;
    target.checkView = null;
    target.deleteView = null;
    target.pushView = null;
  }
}
