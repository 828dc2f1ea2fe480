/*
 * Binds the backdrop, camera, photo and cancel views of the photo-choice holder from the inflated
 * source view and clears them on unbind. ButterKnife.bind, called from the holder's constructor,
 * runs this constructor once per holder.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonPhotoChooseDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonPhotoChooseDialog.ViewHolder target;

  @UiThread
  public CommonPhotoChooseDialog$ViewHolder_ViewBinding(CommonPhotoChooseDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the view is
    // missing or of the wrong type, so a layout change surfaces when the dialog is built.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_photo_choose, "field 'dialogView'", RelativeLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view_photo_choose, "field 'cameraView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view_photo_choose, "field 'photoView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonPhotoChooseDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw at the check above.
    this.target = null;

    target.dialogView = null;
    target.cameraView = null;
    target.photoView = null;
    target.cancelView = null;
  }
}
