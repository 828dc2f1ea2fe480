/*
 * Connects a numbered-text view holder to its layout: the constructor looks up the number and
 * content text views by id in the row view and stores them in the holder, keeping the holder in
 * target; unbind() clears both fields and target and throws if target is already null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiMermaidAdapter$StringViewHolder_ViewBinding implements Unbinder {
  public AiMermaidAdapter.StringViewHolder target;

  @UiThread
  public AiMermaidAdapter$StringViewHolder_ViewBinding(AiMermaidAdapter.StringViewHolder target,
      View source) {
    this.target = target;

    target.numberText = Utils.findRequiredViewAsType(source, R.id.aiNumberText, "field 'numberText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.aiContentText, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    AiMermaidAdapter.StringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberText = null;
    target.contentText = null;
  }
}
