/*
 * Binds the eleven views of an ap or pd search history row into
 * MyHistoryListAdapter.SearchViewHolder and clears them on unbind. One layout serves both item
 * types, and the adapter rewrites the caption views per item. That is why captions and values are
 * bound as separate fields here, and why every one of them is required at construction.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MyHistoryListAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.SearchViewHolder target;

  @UiThread
  public MyHistoryListAdapter$SearchViewHolder_ViewBinding(MyHistoryListAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The tip views are captions rewritten on every bind, with wording chosen by whether the item
    // type is ap or pd.
    target.nameTip = Utils.findRequiredViewAsType(source, R.id.name_tip, "field 'nameTip'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // companyView is hidden for ap items and shown for pd items, which also fill companyTip and
    // company.
    target.companyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'companyView'", LinearLayout.class);
    target.companyTip = Utils.findRequiredViewAsType(source, R.id.company_tip, "field 'companyTip'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.SearchViewHolder target = this.target;
    // Throws when called after the bindings were already cleared.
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
