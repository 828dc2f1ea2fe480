/*
 * Wires ShareDataDialog.ViewHolder to its inflated layout. The constructor looks up eight views by
 * id, casts each to its declared widget type and stores it on the holder. unbind nulls the same
 * fields, so the holder stops referencing the view tree. ButterKnife.bind finds this class by the
 * holder's binary name plus _ViewBinding, so the name of this class must follow the holder's name.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class ShareDataDialog$ViewHolder_ViewBinding implements Unbinder {
  public ShareDataDialog.ViewHolder target;

  @UiThread
  public ShareDataDialog$ViewHolder_ViewBinding(ShareDataDialog.ViewHolder target, View source) {
    this.target = target;

    // Each description string names the field in the error ButterKnife raises when the id is
    // missing from the layout or belongs to a view of another type.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'dialogView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.copy_view, "field 'copyView'", LinearLayout.class);
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechat_view, "field 'wechatView'", LinearLayout.class);
    target.momentView = Utils.findRequiredViewAsType(source, R.id.moment_view, "field 'momentView'", LinearLayout.class);
    target.talkView = Utils.findRequiredViewAsType(source, R.id.talk_view, "field 'talkView'", LinearLayout.class);
    target.weblogView = Utils.findRequiredViewAsType(source, R.id.weblog_view, "field 'weblogView'", LinearLayout.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDataDialog.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind fails fast here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.contentView = null;
    target.copyView = null;
    target.wechatView = null;
    target.momentView = null;
    target.talkView = null;
    target.weblogView = null;
    target.cancelView = null;
  }
}
