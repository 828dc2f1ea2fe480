/*
 * Binds the six views of a right file chat row into a LawyerChatAdapter.ViewHolderRightFile, and
 * unbind releases all six. This includes the LinearLayout that onBindViewHolder uses as the tap
 * target and the ImageView that gets the file type icon.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerChatAdapter$ViewHolderRightFile_ViewBinding implements Unbinder {
  public LawyerChatAdapter.ViewHolderRightFile target;

  /**
   * The lookup runs once per created holder, not on every bind. Each required view must exist in
   * the row with the cast type, or construction throws with the quoted field name.
   */
  @UiThread
  public LawyerChatAdapter$ViewHolderRightFile_ViewBinding(
      LawyerChatAdapter.ViewHolderRightFile target, View source) {
    this.target = target;

    target.ivRFilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_r_file_photo, "field 'ivRFilePhoto'", CircleImageView.class);
    target.tvRUserName = Utils.findRequiredViewAsType(source, R.id.tv_r_file_user_name, "field 'tvRUserName'", TextView.class);
    target.tvRFileTime = Utils.findRequiredViewAsType(source, R.id.tv_r_file_time, "field 'tvRFileTime'", TextView.class);
    target.ivRFileImage = Utils.findRequiredViewAsType(source, R.id.iv_r_file_image, "field 'ivRFileImage'", ImageView.class);
    target.tvRFileName = Utils.findRequiredViewAsType(source, R.id.tv_r_file_name, "field 'tvRFileName'", TextView.class);
    target.rFileView = Utils.findRequiredViewAsType(source, R.id.r_file_view, "field 'rFileView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerChatAdapter.ViewHolderRightFile target = this.target;
    // Only the first unbind succeeds; the holder is copied to a local before target is nulled, so
    // the six fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRFilePhoto = null;
    target.tvRUserName = null;
    target.tvRFileTime = null;
    target.ivRFileImage = null;
    target.tvRFileName = null;
    target.rFileView = null;
  }
}
