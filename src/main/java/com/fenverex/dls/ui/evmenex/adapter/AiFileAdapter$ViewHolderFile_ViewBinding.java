/*
 * Connects a file-row view holder to its layout. The constructor keeps the holder in target and
 * fills its four view fields by id from the row view. unbind() nulls those fields and target, so a
 * second unbind() finds target null and throws.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiFileAdapter$ViewHolderFile_ViewBinding implements Unbinder {
  public AiFileAdapter.ViewHolderFile target;

  @UiThread
  public AiFileAdapter$ViewHolderFile_ViewBinding(AiFileAdapter.ViewHolderFile target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.fileView = Utils.findRequiredViewAsType(source, R.id.aiFileView, "field 'fileView'", LinearLayout.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.aiTypeView, "field 'typeView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.aiNameView, "field 'nameView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.aiCloseView, "field 'closeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AiFileAdapter.ViewHolderFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileView = null;
    target.typeView = null;
    target.nameView = null;
    target.closeView = null;
  }
}
