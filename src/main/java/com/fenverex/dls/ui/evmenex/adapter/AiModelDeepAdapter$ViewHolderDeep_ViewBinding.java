package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiModelDeepAdapter$ViewHolderDeep_ViewBinding implements Unbinder {
  @UiThread
  public AiModelDeepAdapter$ViewHolderDeep_ViewBinding(AiModelDeepAdapter$ViewHolderDeep target, View source) {
    // Throws if aiNameText is missing from the source or is not a TextView.
    TextView nameText = Utils.findRequiredViewAsType(source, R.id.aiNameText, "field 'nameText'", TextView.class);
    // Always fails with a NullPointerException.
    throw null;
  }

  /**
   * There is no target to clear, so every call throws.
   */
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
