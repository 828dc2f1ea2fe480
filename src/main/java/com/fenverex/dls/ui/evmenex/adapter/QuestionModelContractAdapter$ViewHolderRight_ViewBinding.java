/*
 * Connects the user-message row's holder to its layout. The constructor looks up the avatar, date
 * and content views by id and stores them on target. unbind clears all three fields and the target
 * reference, and a second unbind throws IllegalStateException.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionModelContractAdapter$ViewHolderRight_ViewBinding implements Unbinder {
  public QuestionModelContractAdapter.ViewHolderRight target;

  @UiThread
  public QuestionModelContractAdapter$ViewHolderRight_ViewBinding(
      QuestionModelContractAdapter.ViewHolderRight target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found has a different type.
    target.rightPhoto = Utils.findRequiredViewAsType(source, R.id.right_photo, "field 'rightPhoto'", CircleImageView.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.right_time, "field 'rightTime'", TextView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'rightContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionModelContractAdapter.ViewHolderRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightPhoto = null;
    target.rightTime = null;
    target.rightContent = null;
  }
}
