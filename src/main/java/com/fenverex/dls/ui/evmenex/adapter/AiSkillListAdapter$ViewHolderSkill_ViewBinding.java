/*
 * Connects a skill-row view holder to its layout: the constructor looks up seven views by id in
 * the row view and stores them in the holder's fields, keeping the holder in target, and unbind()
 * nulls all seven and target. A second unbind() throws because target is then null.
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

public class AiSkillListAdapter$ViewHolderSkill_ViewBinding implements Unbinder {
  public AiSkillListAdapter.ViewHolderSkill target;

  @UiThread
  public AiSkillListAdapter$ViewHolderSkill_ViewBinding(AiSkillListAdapter.ViewHolderSkill target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.aiItemView, "field 'itemView'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.aiTextView, "field 'textView'", LinearLayout.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.aiLogoView, "field 'logoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.aiSkillName, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.aiSkillContent, "field 'contentView'", TextView.class);
    // The line view is fetched with findRequiredView and no class check, since the holder field is
    // a plain View; it still throws if the id is missing.
    target.lineView = Utils.findRequiredView(source, R.id.aiLineView, "field 'lineView'");
    target.imgView = Utils.findRequiredViewAsType(source, R.id.aiImgView, "field 'imgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AiSkillListAdapter.ViewHolderSkill target = this.target;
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
