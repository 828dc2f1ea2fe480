/*
 * Binds the avatar, time stamp and message text of a right-hand chat row into ViewHolderRight and
 * nulls them again on unbind. QuestionModelAdapter uses this row for user messages and for non-gpt
 * answers, and hides the time when the date repeats. A missing or mistyped view makes the
 * constructor throw.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionModelAdapter$ViewHolderRight_ViewBinding implements Unbinder {
  private QuestionModelAdapter.ViewHolderRight target;

  @UiThread
  public QuestionModelAdapter$ViewHolderRight_ViewBinding(QuestionModelAdapter.ViewHolderRight target,
      View source) {
    this.target = target;

    target.rightPhoto = Utils.findRequiredViewAsType(source, R.id.right_photo, "field 'rightPhoto'", CircleImageView.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.right_time, "field 'rightTime'", TextView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'rightContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionModelAdapter.ViewHolderRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind throw.
    this.target = null;

    target.rightPhoto = null;
    target.rightTime = null;
    target.rightContent = null;
  }
}
