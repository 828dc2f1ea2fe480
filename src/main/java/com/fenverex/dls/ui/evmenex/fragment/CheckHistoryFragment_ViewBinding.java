/*
 * Binds CheckHistoryFragment's list and empty-state views. ButterKnife.bind creates it, and the
 * constructor looks up each id in source and casts it to the field's type before the fragment's
 * initView uses them. unbind clears both fields again.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CheckHistoryFragment_ViewBinding implements Unbinder {
  public CheckHistoryFragment target;

  @UiThread
  public CheckHistoryFragment_ViewBinding(CheckHistoryFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckHistoryFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loadView = null;
  }
}
