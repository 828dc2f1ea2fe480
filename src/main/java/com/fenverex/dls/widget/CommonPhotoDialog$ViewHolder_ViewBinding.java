/*
 * Binds the backdrop, content box, camera, album and cancel views of the photo-source holder out
 * of the inflated source view, and nulls them again on unbind. ButterKnife.bind finds this class
 * from the holder's binary name and calls this constructor.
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

public class CommonPhotoDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonPhotoDialog.ViewHolder target;

  @UiThread
  public CommonPhotoDialog$ViewHolder_ViewBinding(CommonPhotoDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // is used in that message.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.photo_dialog_view, "field 'dialogView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.photo_content_view, "field 'contentView'", LinearLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", TextView.class);
    target.albumView = Utils.findRequiredViewAsType(source, R.id.album_view, "field 'albumView'", TextView.class);
    // The cancel button is looked up under the id value_text1, so the layout must give that id to
    // the cancel view.
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.value_text1, "field 'cancelView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonPhotoDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above catch a second unbind.
    this.target = null;

    target.dialogView = null;
    target.contentView = null;
    target.cameraView = null;
    target.albumView = null;
    target.cancelView = null;
  }
}
