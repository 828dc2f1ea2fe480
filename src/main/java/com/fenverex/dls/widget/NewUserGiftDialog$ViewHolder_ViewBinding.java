package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewUserGiftDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public NewUserGiftDialog$ViewHolder_ViewBinding(NewUserGiftDialog$ViewHolder target,
      View source) {
    LinearLayout rootView = Utils.findRequiredViewAsType(source, 2131297427, "field 'rootView'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
