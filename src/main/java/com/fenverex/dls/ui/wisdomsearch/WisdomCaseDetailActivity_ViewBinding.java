/*
 * Binds the case detail screen's views into fields of a WisdomCaseDetailActivity and clears them
 * again. The constructor takes the activity and a root view, looks up each id under that root with
 * ButterKnife's Utils, checks the view's class and writes it into the matching activity field;
 * unbind later nulls the same fields. The target field is the only state: the constructor sets it
 * and the first unbind clears it, so construction must come before unbind, and unbind may run
 * once. Each field set in the constructor is nulled in unbind, so a new bound view needs a line in
 * both.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.EasyRecycleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class WisdomCaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  public WisdomCaseDetailActivity target;

  /**
   * Must run on the UI thread after the layout is in place under source; an id missing from the
   * layout, or a view of the wrong class, makes the lookup throw IllegalStateException, and the
   * fields after it stay unset.
   */
  @UiThread
  public WisdomCaseDetailActivity_ViewBinding(WisdomCaseDetailActivity target, View source) {
    this.target = target;

    // The quoted text only feeds the exception message when a lookup fails; the id and the
    // assignment decide which field gets which view.
    target.tvTitleScroll = Utils.findRequiredViewAsType(source, R.id.tv_title_scroll, "field 'tvTitleScroll'", TextView.class);
    target.tvCaseNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_case_number_show, "field 'tvCaseNumberShow'", TextView.class);
    target.tvCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_number, "field 'tvCaseNumber'", TextView.class);
    target.tvCaseCourtShow = Utils.findRequiredViewAsType(source, R.id.tv_case_court_show, "field 'tvCaseCourtShow'", TextView.class);
    target.tvCaseCourt = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tvCaseCourt'", TextView.class);
    target.tvCaseReasonShow = Utils.findRequiredViewAsType(source, R.id.tv_case_reason_show, "field 'tvCaseReasonShow'", TextView.class);
    target.tvCaseReason = Utils.findRequiredViewAsType(source, R.id.tv_case_reason, "field 'tvCaseReason'", TextView.class);
    target.tvCaseProgramShow = Utils.findRequiredViewAsType(source, R.id.tv_case_program_show, "field 'tvCaseProgramShow'", TextView.class);
    target.tvCaseProgram = Utils.findRequiredViewAsType(source, R.id.tv_case_program, "field 'tvCaseProgram'", TextView.class);
    target.tvCaseTrialMemberShow = Utils.findRequiredViewAsType(source, R.id.tv_case_trial_member_show, "field 'tvCaseTrialMemberShow'", TextView.class);
    target.tvCaseTrialMember = Utils.findRequiredViewAsType(source, R.id.tv_case_trial_member, "field 'tvCaseTrialMember'", TextView.class);
    target.tvCaseTrialDateShow = Utils.findRequiredViewAsType(source, R.id.tv_case_trial_date_show, "field 'tvCaseTrialDateShow'", TextView.class);
    target.tvCaseTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_case_trial_date, "field 'tvCaseTrialDate'", TextView.class);
    // Each of the six case fact items has a show label, a value TextView and a containing
    // LinearLayout, and all three are required in the layout.
    target.llCaseNumber = Utils.findRequiredViewAsType(source, R.id.ll_case_number, "field 'llCaseNumber'", LinearLayout.class);
    target.llCaseCourt = Utils.findRequiredViewAsType(source, R.id.ll_case_court, "field 'llCaseCourt'", LinearLayout.class);
    target.llCaseReason = Utils.findRequiredViewAsType(source, R.id.ll_case_reason, "field 'llCaseReason'", LinearLayout.class);
    target.llCaseProgram = Utils.findRequiredViewAsType(source, R.id.ll_case_program, "field 'llCaseProgram'", LinearLayout.class);
    target.llCaseTrialMember = Utils.findRequiredViewAsType(source, R.id.ll_case_trial_member, "field 'llCaseTrialMember'", LinearLayout.class);
    target.llCaseTrialDate = Utils.findRequiredViewAsType(source, R.id.ll_case_trial_date, "field 'llCaseTrialDate'", LinearLayout.class);
    // Two header rows are bound: rlHead1 with the controls suffixed 1, and rlHead2 with the
    // unsuffixed ones plus tvTitle; the two sets use distinct ids, so each field gets its own
    // view.
    target.backBtn1 = Utils.findRequiredViewAsType(source, R.id.back_btn_1, "field 'backBtn1'", ImageView.class);
    target.llBackLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_back_layout1, "field 'llBackLayout1'", LinearLayout.class);
    target.ivSearch1 = Utils.findRequiredViewAsType(source, R.id.iv_search_1, "field 'ivSearch1'", ImageView.class);
    target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.iv_share_1, "field 'ivShare1'", ImageView.class);
    target.llRightBtn1 = Utils.findRequiredViewAsType(source, R.id.ll_right_btn_1, "field 'llRightBtn1'", LinearLayout.class);
    target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head_1, "field 'rlHead1'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rl_head_2, "field 'rlHead2'", RelativeLayout.class);
    // This is the androidx appcompat Toolbar, so the layout must use that widget under this id or
    // the type check throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // Checked against the project's EasyRecycleView, while rcvCatalog below is checked as a plain
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecycleView.class);
    target.llShareLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'llShareLayout'", LinearLayout.class);
    target.rcvCatalog = Utils.findRequiredViewAsType(source, R.id.rcv_catalog, "field 'rcvCatalog'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    // The drawer and coordinator are required like every other view, so this binding only fits a
    // layout that contains all of them.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.llNetworkError = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llSearchResultCollect = Utils.findRequiredViewAsType(source, R.id.ll_search_result_collect, "field 'llSearchResultCollect'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    // Despite the ll prefix, these two are checked as ImageViews, so the layout must hold
    // ImageViews under these ids.
    target.llSummaryImage = Utils.findRequiredViewAsType(source, R.id.ll_summary_image, "field 'llSummaryImage'", ImageView.class);
    target.llSummaryVip = Utils.findRequiredViewAsType(source, R.id.ll_summary_vip, "field 'llSummaryVip'", ImageView.class);
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_view, "field 'summaryView'", LinearLayout.class);
    // The only lookup without a type check; the field takes whatever View the id resolves to.
    target.summaryOutsideView = Utils.findRequiredView(source, R.id.summary_outside_view, "field 'summaryOutsideView'");
    target.summaryCloseView = Utils.findRequiredViewAsType(source, R.id.summary_close_view, "field 'summaryCloseView'", ImageView.class);
    target.summaryContentView = Utils.findRequiredViewAsType(source, R.id.summary_content_view, "field 'summaryContentView'", TextView.class);
    target.summaryReplayView = Utils.findRequiredViewAsType(source, R.id.summary_replay_view, "field 'summaryReplayView'", LinearLayout.class);
  }

  /**
   * Nulls every field the constructor set, so the activity keeps no references to the views after
   * unbinding.
   */
  @Override
  public void unbind() {
    WisdomCaseDetailActivity target = this.target;
    // A second call fails fast instead of nulling the fields of an already cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call hits the guard above.
    this.target = null;

    // Same field set as the constructor; a field left out here would keep its view reachable for
    // as long as the activity object lives.
    target.tvTitleScroll = null;
    target.tvCaseNumberShow = null;
    target.tvCaseNumber = null;
    target.tvCaseCourtShow = null;
    target.tvCaseCourt = null;
    target.tvCaseReasonShow = null;
    target.tvCaseReason = null;
    target.tvCaseProgramShow = null;
    target.tvCaseProgram = null;
    target.tvCaseTrialMemberShow = null;
    target.tvCaseTrialMember = null;
    target.tvCaseTrialDateShow = null;
    target.tvCaseTrialDate = null;
    target.llCaseNumber = null;
    target.llCaseCourt = null;
    target.llCaseReason = null;
    target.llCaseProgram = null;
    target.llCaseTrialMember = null;
    target.llCaseTrialDate = null;
    target.backBtn1 = null;
    target.llBackLayout1 = null;
    target.ivSearch1 = null;
    target.ivShare1 = null;
    target.llRightBtn1 = null;
    target.rlHead1 = null;
    target.backBtn = null;
    target.llBackLayout = null;
    target.ivSearch = null;
    target.ivShare = null;
    target.llRightBtn = null;
    target.tvTitle = null;
    target.rlHead2 = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.recyclerview = null;
    target.llShareLayout = null;
    target.rcvCatalog = null;
    target.navView = null;
    target.drawerLayout = null;
    target.coordinator = null;
    target.tvRefresh = null;
    target.llNetworkError = null;
    target.ivCollect = null;
    target.llSearchResultCollect = null;
    target.llShare = null;
    target.llSummary = null;
    target.llSummaryImage = null;
    target.llSummaryVip = null;
    target.summaryView = null;
    target.summaryOutsideView = null;
    target.summaryCloseView = null;
    target.summaryContentView = null;
    target.summaryReplayView = null;
  }
}
