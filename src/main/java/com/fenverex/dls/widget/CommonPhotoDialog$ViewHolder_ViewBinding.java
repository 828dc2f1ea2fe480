package com.fenverex.dls.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife finds this class by the holder's binary name plus _ViewBinding, so both names must
 * stay in step.
 */
public class CommonPhotoDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonPhotoDialog.ViewHolder target;

  @UiThread
  public CommonPhotoDialog$ViewHolder_ViewBinding(CommonPhotoDialog.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if an id is absent from the inflated view or the view has another type.
    target.dialogView = Utils.findRequiredViewAsType(source, 2131297015, "field 'dialogView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131297014, "field 'contentView'", LinearLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, 2131300482, "field 'cameraView'", TextView.class);
    target.albumView = Utils.findRequiredViewAsType(source, 2131300477, "field 'albumView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, 2131300483, "field 'cancelView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonPhotoDialog.ViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.contentView = null;
    target.cameraView = null;
    target.albumView = null;
    target.cancelView = null;
  }
}
