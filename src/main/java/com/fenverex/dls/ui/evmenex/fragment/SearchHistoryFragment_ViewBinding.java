/*
 * Binds SearchHistoryFragment's listView and loadView to views found by id under the source view,
 * and nulls them again on unbind.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  public SearchHistoryFragment target;

  @UiThread
  public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_ai_history_list_listView, "field 'listView'", XRecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loadView = null;
  }
}
