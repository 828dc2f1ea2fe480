/*
 * Assigns each view field of ChangeHistoryActivity by looking up its id in the given source view,
 * and unbind sets them all back to null. Each lookup is a required one, so binding fails if a view
 * is missing from the layout or has the wrong type. The quoted field name in each call is used in
 * that failure message.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class ChangeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; held until unbind, which sets it to null to mark the bindings
   * as cleared.
   */
  public ChangeHistoryActivity target;

  @UiThread
  public ChangeHistoryActivity_ViewBinding(ChangeHistoryActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.history_back_view, "field 'backView'", RelativeLayout.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", LinearLayout.class);
    target.allTextView = Utils.findRequiredViewAsType(source, R.id.all_textview, "field 'allTextView'", TextView.class);
    // The underline fields are typed as plain View, so they use findRequiredView, which needs no
    // type to cast to.
    target.allLineView = Utils.findRequiredView(source, R.id.all_line_view, "field 'allLineView'");
    target.getView = Utils.findRequiredViewAsType(source, R.id.get_view, "field 'getView'", LinearLayout.class);
    target.getTextView = Utils.findRequiredViewAsType(source, R.id.get_textview, "field 'getTextView'", TextView.class);
    target.getLineView = Utils.findRequiredView(source, R.id.get_line_view, "field 'getLineView'");
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", LinearLayout.class);
    target.payTextView = Utils.findRequiredViewAsType(source, R.id.pay_textview, "field 'payTextView'", TextView.class);
    target.payLineView = Utils.findRequiredView(source, R.id.pay_line_view, "field 'payLineView'");
  }

  @Override
  public void unbind() {
    ChangeHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views.
    target.backView = null;
    target.allView = null;
    target.allTextView = null;
    target.allLineView = null;
    target.getView = null;
    target.getTextView = null;
    target.getLineView = null;
    target.payView = null;
    target.payTextView = null;
    target.payLineView = null;
  }
}
