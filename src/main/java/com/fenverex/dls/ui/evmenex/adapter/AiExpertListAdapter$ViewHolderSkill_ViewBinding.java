/*
 * Looks up each view of an AiExpertListAdapter skill holder by resource ID and stores it in the
 * holder, and clears the seven fields again on unbind. lineView is taken as a plain View, while
 * the other six are checked against and cast to their declared widget types.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiExpertListAdapter$ViewHolderSkill_ViewBinding implements Unbinder {
  public AiExpertListAdapter.ViewHolderSkill target;

  @UiThread
  public AiExpertListAdapter$ViewHolderSkill_ViewBinding(AiExpertListAdapter.ViewHolderSkill target,
      View source) {
    this.target = target;

    // This sets the holder's own itemView field, which hides the base ViewHolder field of the same
    // name, so it holds the inner row layout.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.view_ai_expert0, "field 'itemView'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.view_ai_expert, "field 'textView'", LinearLayout.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.iv_item_ai_expert01, "field 'logoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_item_ai_expert01, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_item_ai_expert03, "field 'contentView'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.v_item_ai_expert04, "field 'lineView'");
    target.imgView = Utils.findRequiredViewAsType(source, R.id.iv_item_ai_expert04, "field 'imgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AiExpertListAdapter.ViewHolderSkill target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.textView = null;
    target.logoView = null;
    target.nameView = null;
    target.contentView = null;
    target.lineView = null;
    target.imgView = null;
  }
}
