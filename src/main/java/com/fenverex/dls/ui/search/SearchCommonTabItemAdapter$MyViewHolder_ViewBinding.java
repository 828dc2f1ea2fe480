package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the row, text, check image and delete icon. Each id must exist in the inflated item layout
 * with a matching type, or construction fails.
 */
public class SearchCommonTabItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCommonTabItemAdapter.MyViewHolder target;

  @UiThread
  public SearchCommonTabItemAdapter$MyViewHolder_ViewBinding(
      SearchCommonTabItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, 2131298014, "field 'item'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131298017, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, 2131298016, "field 'ivImage'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, 2131298015, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCommonTabItemAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvContent = null;
    target.ivImage = null;
    target.ivDel = null;
  }
}
