/*
 * Looks up the hot-question row's text view by id into target.tvText on construction and clears it
 * on unbind. A second unbind throws because target has already been set to null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionModelHotAdapter$HotViewHolder_ViewBinding implements Unbinder {
  public QuestionModelHotAdapter.HotViewHolder target;

  @UiThread
  public QuestionModelHotAdapter$HotViewHolder_ViewBinding(
      QuestionModelHotAdapter.HotViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionModelHotAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
