/*
 * Binds the four views of PermissionTipDialog's ViewHolder, a RelativeLayout container and three
 * TextViews, and releases them on unbind. ButterKnife.bind finds this class through the holder's
 * class name and runs the constructor once per holder.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PermissionTipDialog$ViewHolder_ViewBinding implements Unbinder {
  public PermissionTipDialog.ViewHolder target;

  @UiThread
  public PermissionTipDialog$ViewHolder_ViewBinding(PermissionTipDialog.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view's class differs.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.permission_tip_dialog, "field 'dialogView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.permission_tip_content, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.permission_tip_no, "field 'noView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, R.id.permission_tip_yes, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionTipDialog.ViewHolder target = this.target;
    // A second unbind() reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.contentView = null;
    target.noView = null;
    target.yesView = null;
  }
}
