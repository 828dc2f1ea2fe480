/*
 * Binds CommonCardTextDialog.ViewHolder's five views (root, close, text, copy and again controls)
 * to ids in the inflated text layout, and nulls them in unbind. Each lookup throws
 * IllegalStateException naming the field if its id is missing or has another type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonCardTextDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonCardTextDialog.ViewHolder target;

  @UiThread
  public CommonCardTextDialog$ViewHolder_ViewBinding(CommonCardTextDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_card_text, "field 'dialogView'", RelativeLayout.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view_card_text, "field 'closeView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_card_text, "field 'contentView'", TextView.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.copy_view, "field 'copyView'", RelativeLayout.class);
    target.againView = Utils.findRequiredViewAsType(source, R.id.again_view_card_text, "field 'againView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonCardTextDialog.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogView = null;
    target.closeView = null;
    target.contentView = null;
    target.copyView = null;
    target.againView = null;
  }
}
