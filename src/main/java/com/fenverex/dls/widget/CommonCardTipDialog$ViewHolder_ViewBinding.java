/*
 * Looks up each view that the card-tip holder needs in the inflated source view, stores it in the
 * holder's matching field, and clears those fields again on unbind. ButterKnife.bind, called from
 * the holder's constructor, finds this class by the holder's binary name plus the _ViewBinding
 * suffix and runs this constructor.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonCardTipDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonCardTipDialog.ViewHolder target;

  @UiThread
  public CommonCardTipDialog$ViewHolder_ViewBinding(CommonCardTipDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is of
    // another type. The quoted field name goes into that error message.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view_card_tip, "field 'dialogView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_card_tip, "field 'titleView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view_card_dialog, "field 'closeView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_card_tip, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.no_view_card_tip, "field 'noView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, R.id.yes_view_card_tip, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonCardTipDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second unbind finds null and throws
    // above.
    this.target = null;

    target.dialogView = null;
    target.titleView = null;
    target.closeView = null;
    target.contentView = null;
    target.noView = null;
    target.yesView = null;
  }
}
