/*
 * Binds the four annotated view fields of a SearchHistoryCollectAdapter.MyViewHolder to views in
 * an inflated history row and clears them on unbind. It is created by ButterKnife.bind in the
 * holder's constructor.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchHistoryCollectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchHistoryCollectAdapter.MyViewHolder target;

  @UiThread
  public SearchHistoryCollectAdapter$MyViewHolder_ViewBinding(SearchHistoryCollectAdapter.MyViewHolder target, View source) {
    this.target = target;

    // viewLine is typed as plain View, so it is found without a class check, while the other three
    // must match their declared widget classes or the lookup throws.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvSearchHistoryName = Utils.findRequiredViewAsType(source, R.id.tv_search_history_name, "field 'tvSearchHistoryName'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryCollectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.viewLine = null;
    target.tvSearchHistoryName = null;
    target.llHistory = null;
    target.rlRootView = null;
  }
}
