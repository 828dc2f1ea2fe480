/*
 * Looks up the avatar, name, time and content image of a right image chat row, stores them in a
 * LawyerChatAdapter.ViewHolderRightImage, and unbind sets them back to null.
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

public class LawyerChatAdapter$ViewHolderRightImage_ViewBinding implements Unbinder {
  public LawyerChatAdapter.ViewHolderRightImage target;

  /**
   * ivRImageContent is found as a plain ImageView while the avatar must be a CircleImageView; a
   * row whose ids or types don't match makes this constructor throw.
   */
  @UiThread
  public LawyerChatAdapter$ViewHolderRightImage_ViewBinding(
      LawyerChatAdapter.ViewHolderRightImage target, View source) {
    this.target = target;

    target.ivRImagePhoto = Utils.findRequiredViewAsType(source, R.id.iv_r_image_photo, "field 'ivRImagePhoto'", CircleImageView.class);
    target.tvRImageName = Utils.findRequiredViewAsType(source, R.id.tv_r_image_name, "field 'tvRImageName'", TextView.class);
    target.tvRImageTime = Utils.findRequiredViewAsType(source, R.id.tv_r_image_time, "field 'tvRImageTime'", TextView.class);
    target.ivRImageContent = Utils.findRequiredViewAsType(source, R.id.iv_r_image_content, "field 'ivRImageContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    LawyerChatAdapter.ViewHolderRightImage target = this.target;
    // A repeated unbind throws, detected through the already null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRImagePhoto = null;
    target.tvRImageName = null;
    target.tvRImageTime = null;
    target.ivRImageContent = null;
  }
}
