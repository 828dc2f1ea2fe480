/*
 * Looks up the five views of a dynamics history row by id and stores them in the holder's fields;
 * unbind drops those references again. ButterKnife.bind in the holder's constructor finds this
 * class by name and runs this constructor once per holder, and unbind may run at most once
 * afterwards.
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

public class MyHistoryListAdapter$MyDynamicViewHolder_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyDynamicViewHolder target;

  @UiThread
  public MyHistoryListAdapter$MyDynamicViewHolder_ViewBinding(
      MyHistoryListAdapter.MyDynamicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated row or has another view type. The
    // quoted string only names the field in that error, so a broken layout fails when the holder
    // is built, not later during data binding.
    target.item = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_2, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyDynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.image = null;
    target.title = null;
    target.type = null;
    target.time = null;
  }
}
