/*
 * Pulls the backdrop, title, message, No and Yes views of the yes/no holder out of the inflated
 * source view and assigns them to its fields. unbind clears them afterwards. ButterKnife.bind
 * finds this class by the holder's binary name.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class CommonYesNoDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonYesNoDialog.ViewHolder target;

  @UiThread
  public CommonYesNoDialog$ViewHolder_ViewBinding(CommonYesNoDialog.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes findRequiredViewAsType throw, naming the
    // quoted field.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'dialogView'", RelativeLayout.class);
    // The title and content ids carry suffixes, and the layout must use these exact ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_0431, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_042c, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.no_view, "field 'noView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, R.id.yes_view, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonYesNoDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above.
    this.target = null;

    target.dialogView = null;
    target.titleView = null;
    target.contentView = null;
    target.noView = null;
    target.yesView = null;
  }
}
