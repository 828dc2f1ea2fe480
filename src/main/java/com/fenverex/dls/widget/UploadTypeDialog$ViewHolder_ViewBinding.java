/*
 * Binds UploadTypeDialog.ViewHolder to its layout. The constructor resolves the root, the content
 * panel and four option views by id with type checks. unbind nulls them so the holder releases the
 * view tree, and a second unbind throws.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class UploadTypeDialog$ViewHolder_ViewBinding implements Unbinder {
  public UploadTypeDialog.ViewHolder target;

  @UiThread
  public UploadTypeDialog$ViewHolder_ViewBinding(UploadTypeDialog.ViewHolder target, View source) {
    this.target = target;

    // Each description string names the field in the error ButterKnife raises if the id is missing
    // or its view is of another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.takeView = Utils.findRequiredViewAsType(source, R.id.take_view, "field 'takeView'", LinearLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", LinearLayout.class);
    target.localView = Utils.findRequiredViewAsType(source, R.id.local_view, "field 'localView'", LinearLayout.class);
    // weiView is always bound; whether it is shown is decided later by the dialog.
    target.weiView = Utils.findRequiredViewAsType(source, R.id.wei_view, "field 'weiView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadTypeDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.contentView = null;
    target.takeView = null;
    target.photoView = null;
    target.localView = null;
    target.weiView = null;
  }
}
