/*
 * Wires the six views of a left file chat row into a LawyerChatAdapter.ViewHolderLeftFile and
 * later lets go of them again. The constructor runs when the holder calls ButterKnife.bind. It
 * looks up each view by id in the inflated row and writes it into the holder's fields, and unbind
 * nulls those same fields.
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

public class LawyerChatAdapter$ViewHolderLeftFile_ViewBinding implements Unbinder {
  public LawyerChatAdapter.ViewHolderLeftFile target;

  /**
   * Each lookup throws if the id is absent from the row or the view has another type, and the
   * exception names the quoted field, so layout and types must match.
   */
  @UiThread
  public LawyerChatAdapter$ViewHolderLeftFile_ViewBinding(
      LawyerChatAdapter.ViewHolderLeftFile target, View source) {
    this.target = target;

    target.ivFilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_l_file_photo, "field 'ivFilePhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_file_user_name, "field 'tvUserName'", TextView.class);
    target.tvFileTime = Utils.findRequiredViewAsType(source, R.id.tv_l_file_time, "field 'tvFileTime'", TextView.class);
    target.ivFileImage = Utils.findRequiredViewAsType(source, R.id.iv_l_file_image, "field 'ivFileImage'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_l_file_name, "field 'tvFileName'", TextView.class);
    target.lFileView = Utils.findRequiredViewAsType(source, R.id.l_file_view, "field 'lFileView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerChatAdapter.ViewHolderLeftFile target = this.target;
    // A second unbind throws, since target is cleared before the fields; the local copy keeps the
    // holder reachable for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilePhoto = null;
    target.tvUserName = null;
    target.tvFileTime = null;
    target.ivFileImage = null;
    target.tvFileName = null;
    target.lFileView = null;
  }
}
