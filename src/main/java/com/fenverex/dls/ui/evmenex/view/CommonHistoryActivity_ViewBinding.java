/*
 * Looks up the four views of CommonHistoryActivity by id in a source view and stores them in its
 * fields, then clears them on unbind. Each lookup is required, so a layout without one of the ids
 * fails while this object is being built.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

public class CommonHistoryActivity_ViewBinding implements Unbinder {
  public CommonHistoryActivity target;

  @UiThread
  public CommonHistoryActivity_ViewBinding(CommonHistoryActivity target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredView(source, R.id.common_history_bar_view, "field 'barView'");
    target.backView = Utils.findRequiredViewAsType(source, R.id.common_history_back_view, "field 'backView'", RelativeLayout.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TabLayout.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'pageView'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CommonHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.backView = null;
    target.tabView = null;
    target.pageView = null;
  }
}
