/*
 * Binds the text and avatar of a plain left-hand row into ViewHolderTextLeft and clears them on
 * unbind. The adapter writes either the thinking-dot animation or a message into leftContent for
 * type 5 items. A missing or mistyped view makes the constructor throw, and a second unbind
 * throws.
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

public class QuestionModelAdapter$ViewHolderTextLeft_ViewBinding implements Unbinder {
  private QuestionModelAdapter.ViewHolderTextLeft target;

  @UiThread
  public QuestionModelAdapter$ViewHolderTextLeft_ViewBinding(
      QuestionModelAdapter.ViewHolderTextLeft target, View source) {
    this.target = target;

    target.leftContent = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'leftContent'", TextView.class);
    target.leftPhoto = Utils.findRequiredViewAsType(source, R.id.left_photo, "field 'leftPhoto'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionModelAdapter.ViewHolderTextLeft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftContent = null;
    target.leftPhoto = null;
  }
}
