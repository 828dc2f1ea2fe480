/*
 * Fills the three view fields of a QuestionShareAdapter.ViewHolderRight (avatar, fallback text and
 * message text) from a user row's root view, and clears them again in unbind, which throws if
 * called a second time.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionShareAdapter$ViewHolderRight_ViewBinding implements Unbinder {
  public QuestionShareAdapter.ViewHolderRight target;

  @UiThread
  public QuestionShareAdapter$ViewHolderRight_ViewBinding(QuestionShareAdapter.ViewHolderRight target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, such as
    // CircleImageView for the avatar.
    target.rightPhoto = Utils.findRequiredViewAsType(source, R.id.id_question_main_right_photo, "field 'rightPhoto'", CircleImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.id_question_main_right_photo_text, "field 'rightText'", TextView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.id_question_main_right_content, "field 'rightContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionShareAdapter.ViewHolderRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightPhoto = null;
    target.rightText = null;
    target.rightContent = null;
  }
}
