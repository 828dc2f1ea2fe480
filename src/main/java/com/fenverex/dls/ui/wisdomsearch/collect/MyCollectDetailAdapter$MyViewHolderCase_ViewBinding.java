/*
 * Fills a MyViewHolderCase's twelve view fields from one row view and clears them on unbind.
 * Unlike the article, business and focus holders, it reads the row root from rl_root_view and
 * content from ll_content_view, as the law and point holders do. The layout behind this holder
 * must use those ids. Several text fields come in pairs, such as tvCaseNumber and
 * tvCaseNumberShow, and each member of a pair is bound to its own id.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$MyViewHolderCase_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderCase target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderCase_ViewBinding(MyCollectDetailAdapter.MyViewHolderCase target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException naming
    // tvSearchTitle. The fields after it are then never assigned.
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
    // rl_root_view here and rl_rootView in the article holder are different resource ids. Using
    // one holder's layout with the other holder fails this lookup.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyViewHolderCase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These twelve clears mirror the twelve lookups above. Any field missed here stays pointing at
    // its view after release.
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
