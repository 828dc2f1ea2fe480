/*
 * Fills the three TextView fields of a VipCenterSignDialog.ViewHolder from an inflated view, and
 * nulls them again on unbind.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class VipCenterSignDialog$ViewHolder_ViewBinding implements Unbinder {
  public VipCenterSignDialog.ViewHolder target;

  @UiThread
  public VipCenterSignDialog$ViewHolder_ViewBinding(VipCenterSignDialog.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing under source or is not a TextView, the lookup throws an exception
    // instead of assigning null.
    target.timesView = Utils.findRequiredViewAsType(source, R.id.times_view, "field 'timesView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", TextView.class);
    target.knowView = Utils.findRequiredViewAsType(source, R.id.know_view, "field 'knowView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCenterSignDialog.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timesView = null;
    target.scoreView = null;
    target.knowView = null;
  }
}
