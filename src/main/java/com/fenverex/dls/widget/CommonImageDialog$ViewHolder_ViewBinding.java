/*
 * Finds the backdrop, container and image views of the image-dialog holder in the inflated source
 * view and assigns them to the holder's fields. unbind drops them again. ButterKnife.bind locates
 * this class by the holder's binary name.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonImageDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonImageDialog.ViewHolder target;

  @UiThread
  public CommonImageDialog$ViewHolder_ViewBinding(CommonImageDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's class does not match. The quoted name
    // labels the field in that error.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_card_image, "field 'dialogView'", RelativeLayout.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view_card_image, "field 'layoutView'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_card_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonImageDialog.ViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.layoutView = null;
    target.imageView = null;
  }
}
