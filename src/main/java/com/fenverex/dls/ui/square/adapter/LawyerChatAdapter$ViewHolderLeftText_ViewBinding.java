/*
 * Fills the four view fields of a LawyerChatAdapter.ViewHolderLeftText from its inflated row by
 * id, and clears them in unbind so the holder no longer refers to those views.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerChatAdapter$ViewHolderLeftText_ViewBinding implements Unbinder {
  public LawyerChatAdapter.ViewHolderLeftText target;

  /**
   * The row must contain all four ids with these view types; any mismatch throws an exception
   * naming the field given in quotes.
   */
  @UiThread
  public LawyerChatAdapter$ViewHolderLeftText_ViewBinding(
      LawyerChatAdapter.ViewHolderLeftText target, View source) {
    this.target = target;

    target.ivLeftPhoto = Utils.findRequiredViewAsType(source, R.id.iv_left_photo, "field 'ivLeftPhoto'", CircleImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LawyerChatAdapter.ViewHolderLeftText target = this.target;
    // The target field doubles as a bound flag: null means already unbound, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftPhoto = null;
    target.tvLeftName = null;
    target.tvLeftTime = null;
    target.tvLeftContent = null;
  }
}
