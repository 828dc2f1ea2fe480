/*
 * Binds the single name text view of a model-list holder by id from the row view and keeps the
 * holder in target; unbind() clears the field and target, and a second unbind() throws because
 * target is already null.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiModelDeepAdapter$ViewHolderDeep_ViewBinding implements Unbinder {
  private AiModelDeepAdapter.ViewHolderDeep target;

  @UiThread
  public AiModelDeepAdapter$ViewHolderDeep_ViewBinding(AiModelDeepAdapter.ViewHolderDeep target, View source) {
    this.target = target;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.aiNameText, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    AiModelDeepAdapter.ViewHolderDeep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameText = null;
  }
}
