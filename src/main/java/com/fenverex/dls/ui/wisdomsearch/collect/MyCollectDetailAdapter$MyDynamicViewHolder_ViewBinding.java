/*
 * Binds the eight view fields of a MyDynamicViewHolder to children of one row view, and later
 * releases them. The constructor looks up each id under source and stores the view on the holder,
 * and unbind nulls the same fields, so both lists must change together. Each binding can be
 * released only once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyCollectDetailAdapter$MyDynamicViewHolder_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyDynamicViewHolder target;

  @UiThread
  public MyCollectDetailAdapter$MyDynamicViewHolder_ViewBinding(MyCollectDetailAdapter.MyDynamicViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing under source, or the view is not of the given class, the lookup throws
    // IllegalStateException. The quoted string only names the field in that message.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.dynamic_iv_select, "field 'ivSelect'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The time field reads R.id.date, not an id named time.
    target.time = Utils.findRequiredViewAsType(source, R.id.date, "field 'time'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
    target.ivSelect = null;
    target.item = null;
    target.image = null;
    target.title = null;
    target.type = null;
    target.time = null;
    target.copy = null;
  }
}
