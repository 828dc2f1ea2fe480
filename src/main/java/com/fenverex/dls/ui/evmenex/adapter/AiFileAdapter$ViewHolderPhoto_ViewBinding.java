/*
 * Connects a photo-row view holder to its layout: the constructor fills its image and close views
 * by id from the row view and keeps the holder in target, and unbind() clears both fields and
 * target, throwing if called a second time.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiFileAdapter$ViewHolderPhoto_ViewBinding implements Unbinder {
  public AiFileAdapter.ViewHolderPhoto target;

  @UiThread
  public AiFileAdapter$ViewHolderPhoto_ViewBinding(AiFileAdapter.ViewHolderPhoto target,
      View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.aiPhotoView, "field 'photoView'", ImageView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.aiCloseView, "field 'closeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AiFileAdapter.ViewHolderPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.closeView = null;
  }
}
