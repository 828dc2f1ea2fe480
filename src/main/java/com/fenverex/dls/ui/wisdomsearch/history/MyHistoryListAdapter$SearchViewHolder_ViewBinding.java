package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyHistoryListAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.SearchViewHolder target;

  @UiThread
  public MyHistoryListAdapter$SearchViewHolder_ViewBinding(MyHistoryListAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, 2131298869, "field 'item'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, 2131300551, "field 'title'", TextView.class);
    target.nameTip = Utils.findRequiredViewAsType(source, 2131300545, "field 'nameTip'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131300544, "field 'name'", TextView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, 2131300547, "field 'numberTip'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, 2131300546, "field 'number'", TextView.class);
    target.timeTip = Utils.findRequiredViewAsType(source, 2131300549, "field 'timeTip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, 2131300548, "field 'time'", TextView.class);
    // The company row is a LinearLayout so the adapter can hide it for "ap" and show it for "pd".
    target.companyView = Utils.findRequiredViewAsType(source, 2131300542, "field 'companyView'", LinearLayout.class);
    target.companyTip = Utils.findRequiredViewAsType(source, 2131300541, "field 'companyTip'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, 2131300540, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.SearchViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.title = null;
    target.nameTip = null;
    target.name = null;
    target.numberTip = null;
    target.number = null;
    target.timeTip = null;
    target.time = null;
    target.companyView = null;
    target.companyTip = null;
    target.company = null;
  }
}
