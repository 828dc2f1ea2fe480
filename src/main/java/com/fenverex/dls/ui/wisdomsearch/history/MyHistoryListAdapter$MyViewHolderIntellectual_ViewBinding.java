/*
 * Binds the seven views of a patent or trademark history row into MyViewHolderIntellectual and
 * clears them on unbind. The constructor fills every field from source before the adapter first
 * binds data into the row. unbind nulls them all and refuses to run twice.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MyHistoryListAdapter$MyViewHolderIntellectual_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolderIntellectual target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderIntellectual_ViewBinding(
      MyHistoryListAdapter.MyViewHolderIntellectual target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // These ids are looked up in item_history_intellectual, the layout the adapter inflates for
    // this holder, so each must exist there or building the holder throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderIntellectual target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.image = null;
    target.title = null;
    target.type = null;
    target.number = null;
    target.date = null;
    target.copy = null;
  }
}
