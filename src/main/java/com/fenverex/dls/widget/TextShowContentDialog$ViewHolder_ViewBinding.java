/*
 * Binds TextShowContentDialog.ViewHolder to its layout. The constructor stores the bar, back and
 * content views, and unbind nulls them once, throwing if it is called again.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class TextShowContentDialog$ViewHolder_ViewBinding implements Unbinder {
  public TextShowContentDialog.ViewHolder target;

  @UiThread
  public TextShowContentDialog$ViewHolder_ViewBinding(TextShowContentDialog.ViewHolder target,
      View source) {
    this.target = target;

    // barView is looked up without a type check because the holder declares it as a plain View;
    // the dialog only changes its height.
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dialog_text_show_content_contentView, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextShowContentDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.backView = null;
    target.contentView = null;
  }
}
