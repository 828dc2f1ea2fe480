package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up llRootView and ivKnow in source; unbind releases both.
 */
public class ChangeGiftDialog$ViewHolder_ViewBinding implements Unbinder {
  public ChangeGiftDialog.ViewHolder target;

  @UiThread
  public ChangeGiftDialog$ViewHolder_ViewBinding(ChangeGiftDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the given class.
    target.llRootView = Utils.findRequiredViewAsType(source, 2131298925, "field 'llRootView'", LinearLayout.class);
    target.ivKnow = Utils.findRequiredViewAsType(source, 2131297007, "field 'ivKnow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeGiftDialog.ViewHolder target = this.target;
    // Bindings can be cleared only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.ivKnow = null;
  }
}
