package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife looks this class up by name: the holder's binary name plus _ViewBinding, with a
 * (target, View) constructor. Keep the name and signature in step with the holder.
 */
public class CommonCardTipDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonCardTipDialog.ViewHolder target;

  @UiThread
  public CommonCardTipDialog$ViewHolder_ViewBinding(CommonCardTipDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated view or the view has another type,
    // so the layout and these types must change together.
    target.dialogView = Utils.findRequiredViewAsType(source, 2131297321, "field 'dialogView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131297322, "field 'titleView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, 2131297312, "field 'closeView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131297313, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, 2131297314, "field 'noView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, 2131297323, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonCardTipDialog.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.titleView = null;
    target.closeView = null;
    target.contentView = null;
    target.noView = null;
    target.yesView = null;
  }
}
