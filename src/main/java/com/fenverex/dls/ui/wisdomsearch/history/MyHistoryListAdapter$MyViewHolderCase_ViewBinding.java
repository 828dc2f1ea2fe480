/*
 * Wires the twelve views of a case history row into MyHistoryListAdapter.MyViewHolderCase and
 * releases them on unbind. The constructor runs when the holder is built. Each lookup resolves an
 * id under source and casts it to the field's type, so the adapter can read the fields directly
 * from its first bind onward. unbind nulls every field so the holder stops referring to the views.
 * The fields are written directly, which requires this class to share the holder's package.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyHistoryListAdapter$MyViewHolderCase_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. The first unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  public MyHistoryListAdapter.MyViewHolderCase target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderCase_ViewBinding(
      MyHistoryListAdapter.MyViewHolderCase target, View source) {
    this.target = target;

    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.tvCaseNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_case_number_show, "field 'tvCaseNumberShow'", TextView.class);
    target.tvCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_number, "field 'tvCaseNumber'", TextView.class);
    target.tvCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_case_date, "field 'tvCaseDate'", TextView.class);
    target.tvCaseDateShow = Utils.findRequiredViewAsType(source, R.id.tv_case_date_show, "field 'tvCaseDateShow'", TextView.class);
    target.tvCaseCourtShow = Utils.findRequiredViewAsType(source, R.id.tv_case_court_show, "field 'tvCaseCourtShow'", TextView.class);
    target.tvCaseCourt = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tvCaseCourt'", TextView.class);
    target.tvSearchContentShowType = Utils.findRequiredViewAsType(source, R.id.tv_search_content_show_type, "field 'tvSearchContentShowType'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The root is cast to SwipeMenuLayout, the type the adapter calls setSwipeEnable, openMenu and
    // closeMenu on. A plain layout at this id would fail the cast here, at holder creation.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderCase target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchTitle = null;
    target.tvCaseNumberShow = null;
    target.tvCaseNumber = null;
    target.tvCaseDate = null;
    target.tvCaseDateShow = null;
    target.tvCaseCourtShow = null;
    target.tvCaseCourt = null;
    target.tvSearchContentShowType = null;
    target.ivMove = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
  }
}
