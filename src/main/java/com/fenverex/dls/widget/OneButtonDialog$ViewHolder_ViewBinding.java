/*
 * Binds the three views of OneButtonDialog's ViewHolder from an inflated layout and clears them
 * again. ButterKnife.bind, called in the holder's constructor, finds this class from the holder's
 * binary class name plus _ViewBinding and runs this constructor once; unbind() later nulls the
 * fields.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.fenverex.dls.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneButtonDialog$ViewHolder_ViewBinding implements Unbinder {
  public OneButtonDialog.ViewHolder target;

  @UiThread
  public OneButtonDialog$ViewHolder_ViewBinding(OneButtonDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // from the layout or the view found has another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.one_button_root, "field 'rootView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.one_button_content, "field 'contentView'", TextView.class);
    target.yesView = Utils.findRequiredViewAsType(source, R.id.one_button_yes, "field 'yesView'", TextView.class);
  }

  @Override
  public void unbind() {
    OneButtonDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.contentView = null;
    target.yesView = null;
  }
}
