package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DemoListAdapter$ViewHolderText_ViewBinding implements Unbinder {
  public DemoListAdapter.ViewHolderText target;

  @UiThread
  public DemoListAdapter$ViewHolderText_ViewBinding(DemoListAdapter.ViewHolderText target,
      View source) {
    this.target = target;

    // Each lookup throws if the text-row layout lacks the id or the view type differs. deleteView
    // must be an ImageView.
    target.itemView = Utils.findRequiredViewAsType(source, 2131298041, "field 'itemView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131298040, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131298035, "field 'contentView'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, 2131298036, "field 'deleteView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemoListAdapter.ViewHolderText target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These writes release all four view references held by the holder.
    target.itemView = null;
    target.titleView = null;
    target.contentView = null;
    target.deleteView = null;
  }
}
