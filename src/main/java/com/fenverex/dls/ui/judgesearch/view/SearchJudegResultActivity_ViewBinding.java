/*
 * Wires an activity's search-result screen to its layout and unwires it afterwards. The
 * constructor finds each required view under a given root, casts it and stores it in a field of
 * the target activity. For 34 of those views it also keeps the raw View in a field of its own and
 * attaches a debouncing click listener. Nineteen listeners forward the tapped view to the target's
 * onViewClicked and fifteen to its onViewClickedLaw. The order of calls is fixed: build once on
 * the main thread, then call unbind exactly once, which nulls the activity's fields and strips the
 * listeners.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

/**
 * One instance serves one activity and one view tree. It exists from the end of the constructor
 * until the single unbind call that releases both.
 */
public class SearchJudegResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here is how unbind detects a second call,
   * so nothing else should reset this field.
   */
  public SearchJudegResultActivity target;

  /**
   * Raw references to each clickable view, one per listener attached below. They are stored here,
   * not read back from the activity, because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  public View tvFilterCaseDateView;
  public View tvFilterCaseReasonView;
  public View tvFilterCaseAreaView;
  public View tvFilterCaseTriallevelView;
  public View tvFilterJudgeWorkyeartypeView;
  public View tvFilterCaseCourtlevelView;
  public View tvFilterLawfirmYearView;
  public View tvFilterLawDateReaseView;
  public View tvFilterLawImplementationView;
  public View tvFilterLawIssuerView;
  public View tvFilterLawAreaView;
  public View tvFilterLawLevelView;
  public View tvFilterLawPrescriptionView;
  public View tvFilterLawSortView;
  /**
   * The only delete image whose view is stored in the middle of the law filter labels. Its
   * listener still goes to onViewClickedLaw like its neighbours.
   */
  public View ivFilterLawSortReaseDelView;
  public View ivFilterCaseDateDelView;
  public View ivFilterCaseReasonDelView;
  public View ivFilterCaseAreaDelView;
  public View ivFilterCaseTriallevelDelView;
  public View ivFilterJudgeWorkyeartypeDelView;
  public View ivFilterCaseCourtlevelDelView;
  public View ivFilterLawfirmYearDelView;
  /**
   * The case-side edit label is kept among the delete images because it is bound right after them.
   * Its clicks reach onViewClicked.
   */
  public View tvCaseFilterEditView;
  public View ivFilterLawDateReaseDelView;
  public View ivFilterLawImplementationDelView;
  public View ivFilterLawIssuerDelView;
  public View ivFilterLawAreaDelView;
  public View ivFilterLawLevelDelView;
  public View ivFilterLawPrescriptionDelView;
  /**
   * Routed to onViewClickedLaw. It is the last of the fifteen views that use that handler.
   */
  public View tvLawFilterEditView;
  /**
   * Despite the Law in its name, this view's listener calls onViewClicked, not onViewClickedLaw.
   */
  public View ivFilterLawfirmDelView;
  public View tvFilterCaseRefertypeView;
  public View ivFilterCaseReferTypeDelView;
  /**
   * Also routed to onViewClicked. It is the last clickable view bound and the last one released in
   * unbind.
   */
  public View ivFilterCaseLawReferDelView;

  /**
   * Must run on the main thread, because it calls setOnClickListener on live views. Every lookup
   * searches the view tree under source. A missing id, or a view of the wrong class, throws
   * IllegalStateException, and the quoted description string becomes part of that exception's
   * message.
   */
  @UiThread
  public SearchJudegResultActivity_ViewBinding(SearchJudegResultActivity target, View source) {
    this.target = target;
    // Scratch slot reused for each clickable view. It carries the found View from the lookup
    // through the cast, the saved field and the listener, then the next block overwrites it.
    View view;

    // findRequiredViewAsType is a lookup and a cast in one call. It suits views that need no
    // listener, because the uncast View is not needed again.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    // The field is typed as the androidx DrawerLayout. A layout that uses some other drawer class
    // under this id fails the cast at bind time, not later.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.llMainShow = Utils.findRequiredViewAsType(source, R.id.ll_main_show, "field 'llMainShow'", RelativeLayout.class);
    target.llTitleBtnShow = Utils.findRequiredViewAsType(source, R.id.ll_title_btn_show, "field 'llTitleBtnShow'", LinearLayout.class);
    target.llSearchInfoShow = Utils.findRequiredViewAsType(source, R.id.ll_search_info_show, "field 'llSearchInfoShow'", LinearLayout.class);
    // Bound with findRequiredView and no cast. Any view class under this id is accepted, and the
    // activity field is treated as a plain View.
    target.viewSelectLine = Utils.findRequiredView(source, R.id.view_select_line, "field 'viewSelectLine'");
    // For clickable views, the lookup and the cast are split. The same uncast View is then stored,
    // given a listener and later cleared. The description names both the field and the handler, so
    // a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_date, "field 'tvFilterCaseDate' and method 'onViewClicked'");
    // castView checks that the found view is a TextView. If it is not, it throws with this
    // description instead of failing later at a use site.
    target.tvFilterCaseDate = Utils.castView(view, R.id.tv_filter_case_date, "field 'tvFilterCaseDate'", TextView.class);
    // Saved before the listener is attached, so this reference exists whenever the listener does
    // and unbind can always reach the view to detach it.
    tvFilterCaseDateView = view;
    // Butterknife's debouncing listener shares one enabled flag across all its instances. A tap
    // here blocks taps on every other bound view until a re-enable posted to the main thread runs,
    // so fast double taps on two filters deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor parameter captured by this anonymous class, not through
        // the field. Nulling the field in unbind therefore does not stop it; only removing the
        // listener does. The handler gets v and must tell the views apart by their ids.
        target.onViewClicked(v);
      }
    });
    // The surrounding container is looked up without a listener, so only the label inside it
    // reacts to taps. The container field lets the activity show or hide the whole filter chip.
    target.llFilterCaseDate = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_date, "field 'llFilterCaseDate'", RelativeLayout.class);
    // Same pattern as the date filter: look up, cast, save the raw view, attach a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_reason, "field 'tvFilterCaseReason' and method 'onViewClicked'");
    target.tvFilterCaseReason = Utils.castView(view, R.id.tv_filter_case_reason, "field 'tvFilterCaseReason'", TextView.class);
    tvFilterCaseReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseReason = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_reason, "field 'llFilterCaseReason'", RelativeLayout.class);
    // The area label also goes to onViewClicked. The handler therefore has to tell the area, date
    // and reason labels apart by the id of v.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_area, "field 'tvFilterCaseArea' and method 'onViewClicked'");
    target.tvFilterCaseArea = Utils.castView(view, R.id.tv_filter_case_area, "field 'tvFilterCaseArea'", TextView.class);
    tvFilterCaseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseArea = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_area, "field 'llFilterCaseArea'", RelativeLayout.class);
    // Same pattern again. A layout without tv_filter_case_triallevel stops binding here with an
    // exception, leaving the views bound above still assigned and still listening.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_triallevel, "field 'tvFilterCaseTriallevel' and method 'onViewClicked'");
    target.tvFilterCaseTriallevel = Utils.castView(view, R.id.tv_filter_case_triallevel, "field 'tvFilterCaseTriallevel'", TextView.class);
    tvFilterCaseTriallevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseTriallevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_triallevel, "field 'llFilterCaseTriallevel'", RelativeLayout.class);
    // The work-year label shares onViewClicked with the case labels, even though its id sits under
    // the judge prefix.
    view = Utils.findRequiredView(source, R.id.tv_filter_judge_workyeartype, "field 'tvFilterJudgeWorkyeartype' and method 'onViewClicked'");
    target.tvFilterJudgeWorkyeartype = Utils.castView(view, R.id.tv_filter_judge_workyeartype, "field 'tvFilterJudgeWorkyeartype'", TextView.class);
    tvFilterJudgeWorkyeartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterJudgeWorkyeartype = Utils.findRequiredViewAsType(source, R.id.ll_filter_judge_workyeartype, "field 'llFilterJudgeWorkyeartype'", RelativeLayout.class);
    // The last case label bound before the scroll views. It follows the same look-up, cast, save
    // and listen order as the five before it.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_courtlevel, "field 'tvFilterCaseCourtlevel' and method 'onViewClicked'");
    target.tvFilterCaseCourtlevel = Utils.castView(view, R.id.tv_filter_case_courtlevel, "field 'tvFilterCaseCourtlevel'", TextView.class);
    tvFilterCaseCourtlevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container for the court-level label; like the others it has no listener and is cleared
    // in unbind.
    target.llFilterCaseCourtlevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_courtlevel, "field 'llFilterCaseCourtlevel'", RelativeLayout.class);
    // Scroll view typed as HorizontalScrollView. A vertical ScrollView under this id would fail
    // the cast.
    target.svFilterCase = Utils.findRequiredViewAsType(source, R.id.sv_filter_case, "field 'svFilterCase'", HorizontalScrollView.class);
    target.rlFilterLayout = Utils.findRequiredViewAsType(source, R.id.rl_filter_layout, "field 'rlFilterLayout'", RelativeLayout.class);
    // The field name and the id differ, ll_line1 against llLine. Renaming either means keeping
    // this pairing; the quoted name only affects error text.
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine'", LinearLayout.class);
    // The law-firm year label forwards to onViewClicked, the same handler as the case labels, not
    // to onViewClickedLaw.
    view = Utils.findRequiredView(source, R.id.tv_filter_lawfirm_year, "field 'tvFilterLawfirmYear' and method 'onViewClicked'");
    target.tvFilterLawfirmYear = Utils.castView(view, R.id.tv_filter_lawfirm_year, "field 'tvFilterLawfirmYear'", TextView.class);
    tvFilterLawfirmYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the law-firm year label, bound with no listener before the detail panels.
    target.llFilterLawfirmYear = Utils.findRequiredViewAsType(source, R.id.ll_filter_lawfirm_year, "field 'llFilterLawfirmYear'", RelativeLayout.class);
    // Two plain layout panels with no listeners. They exist so the activity can toggle the filter
    // detail area.
    target.llFilterDetailShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_detail_show, "field 'llFilterDetailShow'", LinearLayout.class);
    target.llFilterShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_filter_show_info, "field 'llFilterShowInfo'", LinearLayout.class);
    // First of the fifteen views routed to onViewClickedLaw. That handler sees only these views,
    // so its id checks need to cover exactly this group.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_date_rease, "field 'tvFilterLawDateRease' and method 'onViewClickedLaw'");
    target.tvFilterLawDateRease = Utils.castView(view, R.id.tv_filter_law_date_rease, "field 'tvFilterLawDateRease'", TextView.class);
    tvFilterLawDateReaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards v unchanged, so onViewClickedLaw receives the tapped view itself, whether that
        // is a label or a delete image.
        target.onViewClickedLaw(v);
      }
    });
    // Container for the date label, bound without a listener like every other container.
    target.llFilterLawDateRease = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_date_rease, "field 'llFilterLawDateRease'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_law_implementation, "field 'tvFilterLawImplementation' and method 'onViewClickedLaw'");
    target.tvFilterLawImplementation = Utils.castView(view, R.id.tv_filter_law_implementation, "field 'tvFilterLawImplementation'", TextView.class);
    tvFilterLawImplementationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawImplementation = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_implementation, "field 'llFilterLawImplementation'", RelativeLayout.class);
    // Same law-group pattern: look up, cast, save, then attach a listener that forwards to
    // onViewClickedLaw.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_issuer, "field 'tvFilterLawIssuer' and method 'onViewClickedLaw'");
    target.tvFilterLawIssuer = Utils.castView(view, R.id.tv_filter_law_issuer, "field 'tvFilterLawIssuer'", TextView.class);
    tvFilterLawIssuerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawIssuer = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_issuer, "field 'llFilterLawIssuer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_law_area, "field 'tvFilterLawArea' and method 'onViewClickedLaw'");
    target.tvFilterLawArea = Utils.castView(view, R.id.tv_filter_law_area, "field 'tvFilterLawArea'", TextView.class);
    tvFilterLawAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawArea = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_area, "field 'llFilterLawArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_law_level, "field 'tvFilterLawLevel' and method 'onViewClickedLaw'");
    target.tvFilterLawLevel = Utils.castView(view, R.id.tv_filter_law_level, "field 'tvFilterLawLevel'", TextView.class);
    tvFilterLawLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawLevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_level, "field 'llFilterLawLevel'", RelativeLayout.class);
    // Follows the same pattern; the uncast View is stored before any listener exists.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_prescription, "field 'tvFilterLawPrescription' and method 'onViewClickedLaw'");
    target.tvFilterLawPrescription = Utils.castView(view, R.id.tv_filter_law_prescription, "field 'tvFilterLawPrescription'", TextView.class);
    tvFilterLawPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawPrescription = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_prescription, "field 'llFilterLawPrescription'", RelativeLayout.class);
    // The sort label is bound like the other law labels and forwards to onViewClickedLaw.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_sort, "field 'tvFilterLawSort' and method 'onViewClickedLaw'");
    target.tvFilterLawSort = Utils.castView(view, R.id.tv_filter_law_sort, "field 'tvFilterLawSort'", TextView.class);
    tvFilterLawSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawSort = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_sort, "field 'llFilterLawSort'", RelativeLayout.class);
    // Bound as an ImageView, so the layout must use ImageView or a subclass under this id. Its
    // clicks reach onViewClickedLaw.
    view = Utils.findRequiredView(source, R.id.iv_filter_law_sort_rease_del, "field 'ivFilterLawSortReaseDel' and method 'onViewClickedLaw'");
    target.ivFilterLawSortReaseDel = Utils.castView(view, R.id.iv_filter_law_sort_rease_del, "field 'ivFilterLawSortReaseDel'", ImageView.class);
    ivFilterLawSortReaseDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // Second horizontal scroll view, holding the law-side labels; bound without a listener.
    target.svFilterLaw = Utils.findRequiredViewAsType(source, R.id.sv_filter_law, "field 'svFilterLaw'", HorizontalScrollView.class);
    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    // Cast to the custom MyRoundLayout from the wisdomsearch widget package. The layout must use
    // that class or a subclass under this id.
    target.mlLineRound = Utils.findRequiredViewAsType(source, R.id.ml_line_round, "field 'mlLineRound'", MyRoundLayout.class);
    // The field name is used as it stands. It is bound as a LinearLayout with no listener.
    target.viewZhanwei = Utils.findRequiredViewAsType(source, R.id.view_zhanwei, "field 'viewZhanwei'", LinearLayout.class);
    // Start of the case-side delete images. Each one shares onViewClicked with its matching label,
    // so the handler separates the label tap from the delete tap only by id.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_date_del, "field 'ivFilterCaseDateDel' and method 'onViewClicked'");
    target.ivFilterCaseDateDel = Utils.castView(view, R.id.iv_filter_case_date_del, "field 'ivFilterCaseDateDel'", ImageView.class);
    ivFilterCaseDateDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete image for the reason filter. It is cast to ImageView and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_reason_del, "field 'ivFilterCaseReasonDel' and method 'onViewClicked'");
    target.ivFilterCaseReasonDel = Utils.castView(view, R.id.iv_filter_case_reason_del, "field 'ivFilterCaseReasonDel'", ImageView.class);
    ivFilterCaseReasonDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_area_del, "field 'ivFilterCaseAreaDel' and method 'onViewClicked'");
    target.ivFilterCaseAreaDel = Utils.castView(view, R.id.iv_filter_case_area_del, "field 'ivFilterCaseAreaDel'", ImageView.class);
    ivFilterCaseAreaDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same delete-image pattern for the trial-level filter.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_triallevel_del, "field 'ivFilterCaseTriallevelDel' and method 'onViewClicked'");
    target.ivFilterCaseTriallevelDel = Utils.castView(view, R.id.iv_filter_case_triallevel_del, "field 'ivFilterCaseTriallevelDel'", ImageView.class);
    ivFilterCaseTriallevelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_judge_workyeartype_del, "field 'ivFilterJudgeWorkyeartypeDel' and method 'onViewClicked'");
    target.ivFilterJudgeWorkyeartypeDel = Utils.castView(view, R.id.iv_filter_judge_workyeartype_del, "field 'ivFilterJudgeWorkyeartypeDel'", ImageView.class);
    ivFilterJudgeWorkyeartypeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_courtlevel_del, "field 'ivFilterCaseCourtlevelDel' and method 'onViewClicked'");
    target.ivFilterCaseCourtlevelDel = Utils.castView(view, R.id.iv_filter_case_courtlevel_del, "field 'ivFilterCaseCourtlevelDel'", ImageView.class);
    ivFilterCaseCourtlevelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The law-firm year delete image joins the case group's handler, matching its label's routing
    // above.
    view = Utils.findRequiredView(source, R.id.iv_filter_lawfirm_year_del, "field 'ivFilterLawfirmYearDel' and method 'onViewClicked'");
    target.ivFilterLawfirmYearDel = Utils.castView(view, R.id.iv_filter_lawfirm_year_del, "field 'ivFilterLawfirmYearDel'", ImageView.class);
    ivFilterLawfirmYearDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The case edit label is a TextView with the same onViewClicked listener. It is stored in its
    // own field so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_case_filter_edit, "field 'tvCaseFilterEdit' and method 'onViewClicked'");
    target.tvCaseFilterEdit = Utils.castView(view, R.id.tv_case_filter_edit, "field 'tvCaseFilterEdit'", TextView.class);
    tvCaseFilterEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The case filter container is bound after its children. The order of lookups does not matter
    // for correctness, since each one searches the whole tree under source.
    target.llFilterCase = Utils.findRequiredViewAsType(source, R.id.ll_filter_case, "field 'llFilterCase'", LinearLayout.class);
    // Start of the law-side delete images. All six go to onViewClickedLaw, mirroring the case
    // side's use of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_filter_law_date_rease_del, "field 'ivFilterLawDateReaseDel' and method 'onViewClickedLaw'");
    target.ivFilterLawDateReaseDel = Utils.castView(view, R.id.iv_filter_law_date_rease_del, "field 'ivFilterLawDateReaseDel'", ImageView.class);
    ivFilterLawDateReaseDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // Delete image for the implementation filter, same law pattern.
    view = Utils.findRequiredView(source, R.id.iv_filter_law_implementation_del, "field 'ivFilterLawImplementationDel' and method 'onViewClickedLaw'");
    target.ivFilterLawImplementationDel = Utils.castView(view, R.id.iv_filter_law_implementation_del, "field 'ivFilterLawImplementationDel'", ImageView.class);
    ivFilterLawImplementationDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_issuer_del, "field 'ivFilterLawIssuerDel' and method 'onViewClickedLaw'");
    target.ivFilterLawIssuerDel = Utils.castView(view, R.id.iv_filter_law_issuer_del, "field 'ivFilterLawIssuerDel'", ImageView.class);
    ivFilterLawIssuerDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_area_del, "field 'ivFilterLawAreaDel' and method 'onViewClickedLaw'");
    target.ivFilterLawAreaDel = Utils.castView(view, R.id.iv_filter_law_area_del, "field 'ivFilterLawAreaDel'", ImageView.class);
    ivFilterLawAreaDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // Same pattern for the level filter's delete image.
    view = Utils.findRequiredView(source, R.id.iv_filter_law_level_del, "field 'ivFilterLawLevelDel' and method 'onViewClickedLaw'");
    target.ivFilterLawLevelDel = Utils.castView(view, R.id.iv_filter_law_level_del, "field 'ivFilterLawLevelDel'", ImageView.class);
    ivFilterLawLevelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_prescription_del, "field 'ivFilterLawPrescriptionDel' and method 'onViewClickedLaw'");
    target.ivFilterLawPrescriptionDel = Utils.castView(view, R.id.iv_filter_law_prescription_del, "field 'ivFilterLawPrescriptionDel'", ImageView.class);
    ivFilterLawPrescriptionDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // The law edit label goes to onViewClickedLaw, unlike the case edit label.
    view = Utils.findRequiredView(source, R.id.tv_law_filter_edit, "field 'tvLawFilterEdit' and method 'onViewClickedLaw'");
    target.tvLawFilterEdit = Utils.castView(view, R.id.tv_law_filter_edit, "field 'tvLawFilterEdit'", TextView.class);
    tvLawFilterEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // Container for the law filter group, bound without a listener.
    target.llFilterLaw = Utils.findRequiredViewAsType(source, R.id.ll_filter_law, "field 'llFilterLaw'", LinearLayout.class);
    // The law-firm label is bound without a listener, unlike the law-firm year label above. Taps
    // on it do not reach either handler through this class.
    target.tvFilterLawfirm = Utils.findRequiredViewAsType(source, R.id.tv_filter_lawfirm, "field 'tvFilterLawfirm'", TextView.class);
    target.llFilterLawfirm = Utils.findRequiredViewAsType(source, R.id.ll_filter_lawfirm, "field 'llFilterLawfirm'", RelativeLayout.class);
    // The law-firm delete image forwards to onViewClicked, so removing a law-firm filter is
    // handled beside the case filters.
    view = Utils.findRequiredView(source, R.id.iv_filter_lawfirm_del, "field 'ivFilterLawfirmDel' and method 'onViewClicked'");
    target.ivFilterLawfirmDel = Utils.castView(view, R.id.iv_filter_lawfirm_del, "field 'ivFilterLawfirmDel'", ImageView.class);
    ivFilterLawfirmDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refer-type label forwards to onViewClicked, like the other case labels.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_refertype, "field 'tvFilterCaseRefertype' and method 'onViewClicked'");
    target.tvFilterCaseRefertype = Utils.castView(view, R.id.tv_filter_case_refertype, "field 'tvFilterCaseRefertype'", TextView.class);
    tvFilterCaseRefertypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseRefertype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_refertype, "field 'llFilterCaseRefertype'", RelativeLayout.class);
    // Its delete image shares the handler; the id iv_filter_case_refer_type_del differs in
    // spelling from the label's tv_filter_case_refertype.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_refer_type_del, "field 'ivFilterCaseReferTypeDel' and method 'onViewClicked'");
    target.ivFilterCaseReferTypeDel = Utils.castView(view, R.id.iv_filter_case_refer_type_del, "field 'ivFilterCaseReferTypeDel'", ImageView.class);
    ivFilterCaseReferTypeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The law-refer container and label are bound without listeners. In that pair only its delete
    // image below is clickable.
    target.llFilterCaseLawRefer = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_law_refer, "field 'llFilterCaseLawRefer'", RelativeLayout.class);
    target.tvFilterCaseLawRefer = Utils.findRequiredViewAsType(source, R.id.tv_filter_case_law_refer, "field 'tvFilterCaseLawRefer'", TextView.class);
    // Final binding. If any lookup up to here throws, the constructor returns no object, so
    // nothing can call unbind. Views bound earlier keep their activity fields and listeners.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_law_refer_del, "field 'ivFilterCaseLawReferDel' and method 'onViewClicked'");
    target.ivFilterCaseLawReferDel = Utils.castView(view, R.id.iv_filter_case_law_refer_del, "field 'ivFilterCaseLawReferDel'", ImageView.class);
    ivFilterCaseLawReferDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It may be called only once per instance.
   */
  @Override
  public void unbind() {
    // Reads into a local so the field can be cleared first while the rest of the method still
    // reaches the activity.
    SearchJudegResultActivity target = this.target;
    // A second call finds null here and throws. For example, calling unbind twice from a lifecycle
    // callback fails on the second call instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a re-entrant call during the clearing below also hits the
    // guard.
    this.target = null;

    // Drops the activity's references to every bound view, including those without listeners.
    // After this point the activity must not touch these fields.
    target.title = null;
    target.ivBack = null;
    target.tvSearchText = null;
    target.fragmentContainer = null;
    target.ivDeleteInput = null;
    target.tvCancelSearch = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llMainShow = null;
    target.llTitleBtnShow = null;
    target.llSearchInfoShow = null;
    target.viewSelectLine = null;
    target.tvFilterCaseDate = null;
    target.llFilterCaseDate = null;
    target.tvFilterCaseReason = null;
    target.llFilterCaseReason = null;
    target.tvFilterCaseArea = null;
    target.llFilterCaseArea = null;
    target.tvFilterCaseTriallevel = null;
    target.llFilterCaseTriallevel = null;
    target.tvFilterJudgeWorkyeartype = null;
    target.llFilterJudgeWorkyeartype = null;
    target.tvFilterCaseCourtlevel = null;
    target.llFilterCaseCourtlevel = null;
    target.svFilterCase = null;
    target.rlFilterLayout = null;
    target.llLine = null;
    target.tvFilterLawfirmYear = null;
    target.llFilterLawfirmYear = null;
    target.llFilterDetailShow = null;
    target.llFilterShowInfo = null;
    target.tvFilterLawDateRease = null;
    target.llFilterLawDateRease = null;
    target.tvFilterLawImplementation = null;
    target.llFilterLawImplementation = null;
    target.tvFilterLawIssuer = null;
    target.llFilterLawIssuer = null;
    target.tvFilterLawArea = null;
    target.llFilterLawArea = null;
    target.tvFilterLawLevel = null;
    target.llFilterLawLevel = null;
    target.tvFilterLawPrescription = null;
    target.llFilterLawPrescription = null;
    target.tvFilterLawSort = null;
    target.llFilterLawSort = null;
    // The law sort delete image is cleared here in constructor order, between the sort container
    // and the law scroll view.
    target.ivFilterLawSortReaseDel = null;
    target.svFilterLaw = null;
    target.llFilterLayout = null;
    target.mlLineRound = null;
    target.viewZhanwei = null;
    target.ivFilterCaseDateDel = null;
    target.ivFilterCaseReasonDel = null;
    target.ivFilterCaseAreaDel = null;
    target.ivFilterCaseTriallevelDel = null;
    target.ivFilterJudgeWorkyeartypeDel = null;
    target.ivFilterCaseCourtlevelDel = null;
    target.ivFilterLawfirmYearDel = null;
    target.tvCaseFilterEdit = null;
    target.llFilterCase = null;
    target.ivFilterLawDateReaseDel = null;
    target.ivFilterLawImplementationDel = null;
    target.ivFilterLawIssuerDel = null;
    target.ivFilterLawAreaDel = null;
    target.ivFilterLawLevelDel = null;
    target.ivFilterLawPrescriptionDel = null;
    target.tvLawFilterEdit = null;
    target.llFilterLaw = null;
    target.tvFilterLawfirm = null;
    target.llFilterLawfirm = null;
    target.ivFilterLawfirmDel = null;
    target.tvFilterCaseRefertype = null;
    target.llFilterCaseRefertype = null;
    target.ivFilterCaseReferTypeDel = null;
    target.llFilterCaseLawRefer = null;
    target.tvFilterCaseLawRefer = null;
    target.ivFilterCaseLawReferDel = null;

    // Listeners are removed through this class's own saved views, because the activity fields are
    // already null. This step is what stops the anonymous listeners, which hold the constructor's
    // target, from calling into the activity.
    tvFilterCaseDateView.setOnClickListener(null);
    tvFilterCaseDateView = null;
    tvFilterCaseReasonView.setOnClickListener(null);
    tvFilterCaseReasonView = null;
    tvFilterCaseAreaView.setOnClickListener(null);
    tvFilterCaseAreaView = null;
    tvFilterCaseTriallevelView.setOnClickListener(null);
    tvFilterCaseTriallevelView = null;
    tvFilterJudgeWorkyeartypeView.setOnClickListener(null);
    tvFilterJudgeWorkyeartypeView = null;
    tvFilterCaseCourtlevelView.setOnClickListener(null);
    tvFilterCaseCourtlevelView = null;
    tvFilterLawfirmYearView.setOnClickListener(null);
    tvFilterLawfirmYearView = null;
    tvFilterLawDateReaseView.setOnClickListener(null);
    tvFilterLawDateReaseView = null;
    tvFilterLawImplementationView.setOnClickListener(null);
    tvFilterLawImplementationView = null;
    tvFilterLawIssuerView.setOnClickListener(null);
    tvFilterLawIssuerView = null;
    tvFilterLawAreaView.setOnClickListener(null);
    tvFilterLawAreaView = null;
    tvFilterLawLevelView.setOnClickListener(null);
    tvFilterLawLevelView = null;
    tvFilterLawPrescriptionView.setOnClickListener(null);
    tvFilterLawPrescriptionView = null;
    tvFilterLawSortView.setOnClickListener(null);
    tvFilterLawSortView = null;
    // Each pair first detaches the listener and then drops the reference, so no view here still
    // points back to the activity through a listener.
    ivFilterLawSortReaseDelView.setOnClickListener(null);
    ivFilterLawSortReaseDelView = null;
    ivFilterCaseDateDelView.setOnClickListener(null);
    ivFilterCaseDateDelView = null;
    ivFilterCaseReasonDelView.setOnClickListener(null);
    ivFilterCaseReasonDelView = null;
    ivFilterCaseAreaDelView.setOnClickListener(null);
    ivFilterCaseAreaDelView = null;
    ivFilterCaseTriallevelDelView.setOnClickListener(null);
    ivFilterCaseTriallevelDelView = null;
    ivFilterJudgeWorkyeartypeDelView.setOnClickListener(null);
    ivFilterJudgeWorkyeartypeDelView = null;
    ivFilterCaseCourtlevelDelView.setOnClickListener(null);
    ivFilterCaseCourtlevelDelView = null;
    ivFilterLawfirmYearDelView.setOnClickListener(null);
    ivFilterLawfirmYearDelView = null;
    // The case edit label is released the same way as the delete images around it.
    tvCaseFilterEditView.setOnClickListener(null);
    tvCaseFilterEditView = null;
    ivFilterLawDateReaseDelView.setOnClickListener(null);
    ivFilterLawDateReaseDelView = null;
    ivFilterLawImplementationDelView.setOnClickListener(null);
    ivFilterLawImplementationDelView = null;
    ivFilterLawIssuerDelView.setOnClickListener(null);
    ivFilterLawIssuerDelView = null;
    ivFilterLawAreaDelView.setOnClickListener(null);
    ivFilterLawAreaDelView = null;
    ivFilterLawLevelDelView.setOnClickListener(null);
    ivFilterLawLevelDelView = null;
    ivFilterLawPrescriptionDelView.setOnClickListener(null);
    ivFilterLawPrescriptionDelView = null;
    // Last of the onViewClickedLaw views to be detached.
    tvLawFilterEditView.setOnClickListener(null);
    tvLawFilterEditView = null;
    ivFilterLawfirmDelView.setOnClickListener(null);
    ivFilterLawfirmDelView = null;
    tvFilterCaseRefertypeView.setOnClickListener(null);
    tvFilterCaseRefertypeView = null;
    ivFilterCaseReferTypeDelView.setOnClickListener(null);
    ivFilterCaseReferTypeDelView = null;
    // The final pair. After it, every one of the 34 saved views is null and has no listener.
    ivFilterCaseLawReferDelView.setOnClickListener(null);
    ivFilterCaseLawReferDelView = null;
  }
}
