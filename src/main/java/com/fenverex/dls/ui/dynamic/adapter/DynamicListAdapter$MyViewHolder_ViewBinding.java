/*
 * Looks up the eight views of a list row for DynamicListAdapter's holder and clears them on
 * unbind. Five are typed lookups, for the row LinearLayout, the ImageView and three TextViews, and
 * their classes are checked. The three divider lines are taken as plain Views, so any view class
 * is accepted for them. A missing id throws during binding, and a second call to unbind throws
 * IllegalStateException.
 */
package com.fenverex.dls.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class DynamicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DynamicListAdapter.MyViewHolder target;

  @UiThread
  public DynamicListAdapter$MyViewHolder_ViewBinding(DynamicListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'item'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'time'", TextView.class);
    // Plain findRequiredView checks only that the id exists; no cast is made.
    target.top = Utils.findRequiredView(source, R.id.line_top, "field 'top'");
    target.bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'bottom'");
    target.line = Utils.findRequiredView(source, R.id.line_middle, "field 'line'");
  }

  @Override
  public void unbind() {
    DynamicListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.image = null;
    target.title = null;
    target.type = null;
    target.time = null;
    target.top = null;
    target.bottom = null;
    target.line = null;
  }
}
