/*
 * Assigns CommonHistoryFragment's emptyView and listView from the inflated root with required,
 * typed lookups, and unbind clears both. It fails at bind time if either id is missing or has
 * another type. A second unbind throws, because target is set to null on the first call.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommonHistoryFragment_ViewBinding implements Unbinder {
  public CommonHistoryFragment target;

  @UiThread
  public CommonHistoryFragment_ViewBinding(CommonHistoryFragment target, View source) {
    this.target = target;

    // The list is looked up as XRecyclerView, so the layout must use that class for list_view.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.listView = null;
  }
}
