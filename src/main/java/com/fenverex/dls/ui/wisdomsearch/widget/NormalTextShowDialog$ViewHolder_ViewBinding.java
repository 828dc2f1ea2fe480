/*
 * Binds the three views of the plain-text dialog layout into NormalTextShowDialog.ViewHolder,
 * which ButterKnife finds by the holder's binary name plus _ViewBinding. unbind nulls these fields
 * again.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class NormalTextShowDialog$ViewHolder_ViewBinding implements Unbinder {
  public NormalTextShowDialog.ViewHolder holder;

  @UiThread
  public NormalTextShowDialog$ViewHolder_ViewBinding(NormalTextShowDialog.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from source
    // or the view has another type.
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.llRootRoundView = Utils.findRequiredViewAsType(source, R.id.ll_root_round_view, "field 'llRootRoundView'", MyRoundLayout.class);
    holder.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Because the field is nulled on the first call, any second unbind throws instead of clearing
    // again.
    NormalTextShowDialog.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvContent = null;
    holder.llRootRoundView = null;
    holder.llRootView = null;
  }
}
