/*
 * Binds PhoneNumberDialog's ViewHolder fields, which are the number text and the no and copy
 * buttons, all TextViews, and nulls them on unbind. Each required lookup throws
 * IllegalStateException naming the quoted field when the id is missing or the view has another
 * type.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhoneNumberDialog$ViewHolder_ViewBinding implements Unbinder {
  public PhoneNumberDialog.ViewHolder target;

  @UiThread
  public PhoneNumberDialog$ViewHolder_ViewBinding(PhoneNumberDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.phone_number_content, "field 'contentView'", TextView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.phone_number_no, "field 'noView'", TextView.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.phone_number_copy, "field 'copyView'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneNumberDialog.ViewHolder target = this.target;
    // unbind() works once, because the target is cleared next and a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.noView = null;
    target.copyView = null;
  }
}
