package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonTipContentAdapter$ViewHolderTipContent_ViewBinding implements Unbinder {
  public CommonTipContentAdapter.ViewHolderTipContent target;

  @UiThread
  public CommonTipContentAdapter$ViewHolderTipContent_ViewBinding(
      CommonTipContentAdapter.ViewHolderTipContent target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type. This itemView write
    // sets the holder's own LinearLayout field, not the inherited one.
    target.itemView = Utils.findRequiredViewAsType(source, 2131298130, "field 'itemView'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, 2131298128, "field 'imgView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131298129, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131298127, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTipContentAdapter.ViewHolderTipContent target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the bound views.
    target.itemView = null;
    target.imgView = null;
    target.titleView = null;
    target.contentView = null;
  }
}
