/*
 * Connects the list and empty-state fields of AskHistoryFragment to the views with their ids in
 * its layout, and releases them on unbind. The constructor fails with an exception if either view
 * is missing or has another type, and a second unbind throws.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AskHistoryFragment_ViewBinding implements Unbinder {
  public AskHistoryFragment target;

  @UiThread
  public AskHistoryFragment_ViewBinding(AskHistoryFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_ai_history_list_listView, "field 'listView'", XRecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'loadView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AskHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping its views after unbinding.
    target.listView = null;
    target.loadView = null;
  }
}
