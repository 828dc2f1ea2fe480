/*
 * Binds a CommonTipAdapter.ViewHolderTip to its layout. The constructor looks up the required
 * TextView by id and stores it in the holder's contentView. unbind() clears that field and the
 * target, so unbinding works once.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonTipAdapter$ViewHolderTip_ViewBinding implements Unbinder {
  public CommonTipAdapter.ViewHolderTip target;

  @UiThread
  public CommonTipAdapter$ViewHolderTip_ViewBinding(CommonTipAdapter.ViewHolderTip target,
      View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_0e85, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTipAdapter.ViewHolderTip target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
