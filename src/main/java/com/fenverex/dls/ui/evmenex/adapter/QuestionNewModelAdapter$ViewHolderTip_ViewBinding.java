/*
 * Binds the three views of a ViewHolderTip item into its fields and releases them. The constructor
 * looks each id up under source with a class check, and unbind nulls them once.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class QuestionNewModelAdapter$ViewHolderTip_ViewBinding implements Unbinder {
  public QuestionNewModelAdapter.ViewHolderTip target;

  @UiThread
  public QuestionNewModelAdapter$ViewHolderTip_ViewBinding(
      QuestionNewModelAdapter.ViewHolderTip target, View source) {
    this.target = target;

    target.tipText = Utils.findRequiredViewAsType(source, R.id.ai_qa_right_tip_text, "field 'tipText'", TextView.class);
    // tipChange is a LinearLayout, and tipList is a platform RecyclerView rather than the
    // NoSRecycleView used by the other holders in this adapter.
    target.tipChange = Utils.findRequiredViewAsType(source, R.id.ai_qa_right_tip_people, "field 'tipChange'", LinearLayout.class);
    target.tipList = Utils.findRequiredViewAsType(source, R.id.ai_qa_right_tip_list, "field 'tipList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionNewModelAdapter.ViewHolderTip target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipText = null;
    target.tipChange = null;
    target.tipList = null;
  }
}
