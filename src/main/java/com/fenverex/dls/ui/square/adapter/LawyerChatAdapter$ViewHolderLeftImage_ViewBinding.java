/*
 * Binds the avatar, name, time and picture views of a left image chat row into a
 * LawyerChatAdapter.ViewHolderLeftImage, and unbind drops those four references again.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerChatAdapter$ViewHolderLeftImage_ViewBinding implements Unbinder {
  public LawyerChatAdapter.ViewHolderLeftImage target;

  /**
   * Runs on the UI thread; a missing id or a view of another class makes the lookup throw, with
   * the quoted field name in the message.
   */
  @UiThread
  public LawyerChatAdapter$ViewHolderLeftImage_ViewBinding(
      LawyerChatAdapter.ViewHolderLeftImage target, View source) {
    this.target = target;

    target.ivImagePhoto = Utils.findRequiredViewAsType(source, R.id.iv_image_photo, "field 'ivImagePhoto'", CircleImageView.class);
    target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tvImageName'", TextView.class);
    target.tvImageTime = Utils.findRequiredViewAsType(source, R.id.tv_image_time, "field 'tvImageTime'", TextView.class);
    target.ivImageContent = Utils.findRequiredViewAsType(source, R.id.iv_image_content, "field 'ivImageContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    LawyerChatAdapter.ViewHolderLeftImage target = this.target;
    // Calling unbind twice throws here, because target is nulled before the four fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImagePhoto = null;
    target.tvImageName = null;
    target.tvImageTime = null;
    target.ivImageContent = null;
  }
}
