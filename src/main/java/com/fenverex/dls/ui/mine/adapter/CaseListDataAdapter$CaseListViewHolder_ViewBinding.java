/*
 * Looks up the four views of a CaseListDataAdapter row by id and stores them in a
 * CaseListViewHolder, and unbind later drops them. unbind clears its own holder reference first,
 * so a second call throws instead of touching the fields again.
 */
package com.fenverex.dls.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class CaseListDataAdapter$CaseListViewHolder_ViewBinding implements Unbinder {
  public CaseListDataAdapter.CaseListViewHolder holder;

  @UiThread
  public CaseListDataAdapter$CaseListViewHolder_ViewBinding(CaseListDataAdapter.CaseListViewHolder holder, View source) {
    this.holder = holder;

    // The tip view is fetched untyped because only its visibility is changed; every lookup throws
    // if its id is absent.
    holder.tipView = Utils.findRequiredView(source, R.id.tip, "field 'tipView'");
    holder.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    holder.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    holder.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CaseListDataAdapter.CaseListViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tipView = null;
    holder.titleView = null;
    holder.timeView = null;
    holder.detailView = null;
  }
}
