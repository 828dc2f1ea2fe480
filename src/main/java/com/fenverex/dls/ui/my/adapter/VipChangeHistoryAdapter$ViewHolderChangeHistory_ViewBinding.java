/*
 * Attaches the three text views of one exchange-history row holder and detaches them again. The
 * constructor looks up each view in the inflated row by its id and expected type and stores it on
 * the holder. unbind() then releases both the holder and its view fields, and it may run only once
 * per binding.
 */
package com.fenverex.dls.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class VipChangeHistoryAdapter$ViewHolderChangeHistory_ViewBinding implements Unbinder {
  public VipChangeHistoryAdapter.ViewHolderChangeHistory target;

  @UiThread
  public VipChangeHistoryAdapter$ViewHolderChangeHistory_ViewBinding(
      VipChangeHistoryAdapter.ViewHolderChangeHistory target, View source) {
    this.target = target;

    // The description string only names the field in the exception thrown when the id is absent
    // from the row or the view has another type.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_change_name_view, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_change_time_view, "field 'timeView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.item_change_number_view, "field 'numberView'", TextView.class);
  }

  @Override
  public void unbind() {
    VipChangeHistoryAdapter.ViewHolderChangeHistory target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.timeView = null;
    target.numberView = null;
  }
}
