/*
 * Binds SearchChangeTypeDialog's ViewHolder fields, which are a RelativeLayout root, the countdown
 * text and the cancel and sure TextViews, and clears them on unbind. ButterKnife.bind locates this
 * class from the holder's class name and runs the constructor once per holder.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchChangeTypeDialog$ViewHolder_ViewBinding implements Unbinder {
  public SearchChangeTypeDialog.ViewHolder target;

  @UiThread
  public SearchChangeTypeDialog$ViewHolder_ViewBinding(SearchChangeTypeDialog.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes this throw IllegalStateException naming the
    // quoted field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.search_change_type_root, "field 'rootView'", RelativeLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.search_change_type_time, "field 'timeView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.search_change_type_cancel, "field 'cancelView'", TextView.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.search_change_type_sure, "field 'sureView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchChangeTypeDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.rootView = null;
    target.timeView = null;
    target.cancelView = null;
    target.sureView = null;
  }
}
