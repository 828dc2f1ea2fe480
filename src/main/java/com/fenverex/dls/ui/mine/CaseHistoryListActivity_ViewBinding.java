/*
 * ButterKnife binding for CaseHistoryListActivity. The constructor finds the back button, list,
 * empty view and its text view in source and assigns each to the matching target field. unbind
 * sets all four fields to null and throws if it is called a second time, because target has
 * already been cleared. Each lookup must succeed, or construction fails.
 */
package com.fenverex.dls.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CaseHistoryListActivity_ViewBinding implements Unbinder {
  private CaseHistoryListActivity target;

  @UiThread
  public CaseHistoryListActivity_ViewBinding(CaseHistoryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.againView = Utils.findRequiredViewAsType(source, R.id.again_view, "field 'againView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.listView = null;
    target.emptyView = null;
    target.againView = null;
  }
}
