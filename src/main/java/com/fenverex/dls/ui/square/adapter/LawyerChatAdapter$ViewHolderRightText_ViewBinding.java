/*
 * Binds the avatar, name, time and message TextView of a right text chat row into a
 * LawyerChatAdapter.ViewHolderRightText and releases them in unbind. The adapter attaches its long
 * press copy listener to the tvRightContent found here.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerChatAdapter$ViewHolderRightText_ViewBinding implements Unbinder {
  public LawyerChatAdapter.ViewHolderRightText target;

  /**
   * Every id is required: an absent view, or one of another class, throws an exception naming the
   * field given in quotes.
   */
  @UiThread
  public LawyerChatAdapter$ViewHolderRightText_ViewBinding(
      LawyerChatAdapter.ViewHolderRightText target, View source) {
    this.target = target;

    target.ivRightPhoto = Utils.findRequiredViewAsType(source, R.id.iv_right_photo, "field 'ivRightPhoto'", CircleImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LawyerChatAdapter.ViewHolderRightText target = this.target;
    // A null target marks the binding as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightPhoto = null;
    target.tvRightName = null;
    target.tvRightTime = null;
    target.tvRightContent = null;
  }
}
