package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ModelVipTipDialog$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ModelVipTipDialog$ViewHolder_ViewBinding(ModelVipTipDialog$ViewHolder target,
      View source) {
    // Required lookup: it throws if the layout has no view with this id.
    LinearLayout rootView = Utils.findRequiredViewAsType(source, 2131297442, "field 'rootView'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
