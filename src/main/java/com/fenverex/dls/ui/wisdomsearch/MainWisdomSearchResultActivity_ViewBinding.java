/*
 * Connects MainWisdomSearchResultActivity to the views of its already inflated layout. The
 * constructor looks up each required view by resource id inside the given source view, casts it to
 * the type the activity's field expects, and stores it on the activity. Tappable filter chips,
 * delete icons and edit buttons also get a debounced click listener. Case-filter views forward
 * their taps to the activity's onViewClicked, and law-filter views forward to onViewClickedLaw.
 * The binding keeps its own reference to every view that has a listener, so that unbind can null
 * the activity's fields and then detach those 31 listeners.
 */
package com.fenverex.dls.ui.wisdomsearch;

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
import com.fenverex.dls.widget.LightingAnimationView;

/**
 * Binds the views declared in MainWisdomSearchResultActivity.
 */
public class MainWisdomSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views and the click callbacks. It is set by the constructor
   * and reset to null by unbind, so a null value means the bindings were already cleared.
   */
  public MainWisdomSearchResultActivity target;

  /**
   * Each viewXxx field holds the view on which the constructor set a listener. unbind uses these
   * fields to call setOnClickListener(null) after the activity's own fields have been nulled.
   */
  public View viewTvFilterCaseDate;

  public View viewTvFilterCaseReason;

  public View viewTvFilterCaseArea;

  public View viewTvFilterCaseTriallevel;

  public View viewTvFilterCaseCasetype;

  public View viewTvFilterCaseCourtlevel;

  public View viewTvFilterCaseDocumenttype;

  /**
   * The seven case-filter delete icons from here down report to onViewClicked, the same handler as
   * the case chips above.
   */
  public View viewIvFilterCaseDateDel;

  public View viewIvFilterCaseReasonDel;

  public View viewIvFilterCaseAreaDel;

  public View viewIvFilterCaseTriallevelDel;

  public View viewIvFilterCaseCasetypeDel;

  public View viewIvFilterCaseCourtlevelDel;

  public View viewIvFilterCaseDocumenttypeDel;

  /**
   * Edit button of the case filter row. Its taps also go to onViewClicked.
   */
  public View viewTvCaseFilterEdit;

  /**
   * The six law-filter delete icons from here down report to onViewClickedLaw.
   */
  public View viewIvFilterLawDateReaseDel;

  public View viewIvFilterLawImplementationDel;

  public View viewIvFilterLawIssuerDel;

  public View viewIvFilterLawAreaDel;

  public View viewIvFilterLawLevelDel;

  public View viewIvFilterLawPrescriptionDel;

  /**
   * Edit button of the law filter row, routed to onViewClickedLaw.
   */
  public View viewTvLawFilterEdit;

  /**
   * Reference-type chip and the two delete icons below it belong to the case group, so their taps
   * reach onViewClicked.
   */
  public View viewTvFilterCaseRefertype;

  public View viewIvFilterCaseReferTypeDel;

  public View viewIvFilterCaseLawReferDel;

  /**
   * The six law-filter chips from here down are routed to onViewClickedLaw.
   */
  public View viewTvFilterLawDateRease;

  public View viewTvFilterLawImplementation;

  public View viewTvFilterLawIssuer;

  public View viewTvFilterLawArea;

  public View viewTvFilterLawLevel;

  public View viewTvFilterLawPrescription;

  /**
   * Must run on the main thread, after the activity's layout has been inflated so the ids exist in
   * source. The lookups run in the order written. If one id is missing or has the wrong type,
   * ButterKnife throws an IllegalStateException whose message includes the quoted description
   * string. In that case every field assigned before the failure stays set on the activity, and no
   * later field or listener is attached.
   */
  @UiThread
  public MainWisdomSearchResultActivity_ViewBinding(MainWisdomSearchResultActivity target,
      View source) {
    // Stored first so that unbind has the activity even though the constructor's parameter is
    // gone.
    this.target = target;

    // Scratch variable reused for every view that needs both a typed field and a click listener.
    View view;
    // Head tabs are typed as LinearLayout despite their tv prefix, so the activity's fields must
    // be declared with that type or a supertype.
    target.tvHeadTypeCase = Utils.findRequiredViewAsType(source, R.id.tv_head_type_case, "field 'tvHeadTypeCase'", LinearLayout.class);
    // findRequiredView returns a plain View with no cast, so any view class in the layout
    // satisfies this field.
    target.tvHeadTypeCaseView = Utils.findRequiredView(source, R.id.tv_head_type_case_view, "field 'tvHeadTypeCaseView'");
    target.tvHeadTypeLaw = Utils.findRequiredViewAsType(source, R.id.tv_head_type_law, "field 'tvHeadTypeLaw'", LinearLayout.class);
    target.tvHeadTypeLawView = Utils.findRequiredView(source, R.id.tv_head_type_law_view, "field 'tvHeadTypeLawView'");
    target.tvHeadTypePoint = Utils.findRequiredViewAsType(source, R.id.tv_head_type_point, "field 'tvHeadTypePoint'", LinearLayout.class);
    target.tvHeadTypePointView = Utils.findRequiredView(source, R.id.tv_head_type_point_view, "field 'tvHeadTypePointView'");
    target.tvHeadTypeJian = Utils.findRequiredViewAsType(source, R.id.tv_head_type_jian, "field 'tvHeadTypeJian'", LinearLayout.class);
    target.tvHeadTypeJianView = Utils.findRequiredView(source, R.id.tv_head_type_jian_view, "field 'tvHeadTypeJianView'");
    // Search icon and query text of the result header.
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
    target.llHeadBtn = Utils.findRequiredViewAsType(source, R.id.ll_head_btn, "field 'llHeadBtn'", LinearLayout.class);
    // Container that other screens' content is placed into by the activity.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
    // Bound as ImageView, so the layout element with this id must be an ImageView subclass even
    // though the name suggests text.
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", ImageView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    // Uses the androidx DrawerLayout. A framework or support-library drawer with the same id would
    // fail the type check here.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llMainShow = Utils.findRequiredViewAsType(source, R.id.ll_main_show, "field 'llMainShow'", RelativeLayout.class);
    target.llSearchInfoShow = Utils.findRequiredViewAsType(source, R.id.ll_search_info_show, "field 'llSearchInfoShow'", LinearLayout.class);
    // Bound as a plain View, so its exact class does not matter.
    target.viewSelectLine = Utils.findRequiredView(source, R.id.view_select_line, "field 'viewSelectLine'");
    // Pattern for tappable views: find the view untyped, cast it into the field, remember it, then
    // attach the listener. The description names both the field and the method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_date, "field 'tvFilterCaseDate' and method 'onViewClicked'");
    // castView checks the already found view against TextView and throws with the same kind of
    // message if the layout uses another class.
    target.tvFilterCaseDate = Utils.castView(view, R.id.tv_filter_case_date, "field 'tvFilterCaseDate'", TextView.class);
    // Kept on the binding itself so that unbind can still reach the view after the activity's
    // field has been nulled.
    viewTvFilterCaseDate = view;
    // DebouncingOnClickListener drops a tap that arrives before it re-enables itself after an
    // earlier tap. Rapid double taps therefore produce one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through unchanged. The activity's handler must tell the chips
        // apart by the view's id, because all case views share this one method.
        target.onViewClicked(v);
      }
    });
    // Row layout around the date chip. It is bound for the activity to show or hide, with no
    // listener of its own.
    target.llFilterCaseDate = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_date, "field 'llFilterCaseDate'", RelativeLayout.class);
    // Reason chip, wired the same way as the date chip.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_reason, "field 'tvFilterCaseReason' and method 'onViewClicked'");
    target.tvFilterCaseReason = Utils.castView(view, R.id.tv_filter_case_reason, "field 'tvFilterCaseReason'", TextView.class);
    viewTvFilterCaseReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Row container for the reason chip.
    target.llFilterCaseReason = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_reason, "field 'llFilterCaseReason'", RelativeLayout.class);
    // Area chip of the case filters.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_area, "field 'tvFilterCaseArea' and method 'onViewClicked'");
    target.tvFilterCaseArea = Utils.castView(view, R.id.tv_filter_case_area, "field 'tvFilterCaseArea'", TextView.class);
    viewTvFilterCaseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseArea = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_area, "field 'llFilterCaseArea'", RelativeLayout.class);
    // Trial-level chip, also handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_triallevel, "field 'tvFilterCaseTriallevel' and method 'onViewClicked'");
    target.tvFilterCaseTriallevel = Utils.castView(view, R.id.tv_filter_case_triallevel, "field 'tvFilterCaseTriallevel'", TextView.class);
    viewTvFilterCaseTriallevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseTriallevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_triallevel, "field 'llFilterCaseTriallevel'", RelativeLayout.class);
    // Case-type chip.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_casetype, "field 'tvFilterCaseCasetype' and method 'onViewClicked'");
    target.tvFilterCaseCasetype = Utils.castView(view, R.id.tv_filter_case_casetype, "field 'tvFilterCaseCasetype'", TextView.class);
    viewTvFilterCaseCasetype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseCasetype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_casetype, "field 'llFilterCaseCasetype'", RelativeLayout.class);
    // Court-level chip.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_courtlevel, "field 'tvFilterCaseCourtlevel' and method 'onViewClicked'");
    target.tvFilterCaseCourtlevel = Utils.castView(view, R.id.tv_filter_case_courtlevel, "field 'tvFilterCaseCourtlevel'", TextView.class);
    viewTvFilterCaseCourtlevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseCourtlevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_courtlevel, "field 'llFilterCaseCourtlevel'", RelativeLayout.class);
    // Horizontal scroll strip that holds the case chips bound above.
    target.svFilterCase = Utils.findRequiredViewAsType(source, R.id.sv_filter_case, "field 'svFilterCase'", HorizontalScrollView.class);
    // Outer filter layout, bound as RelativeLayout. Compare llFilterLayout below, which is a
    // LinearLayout under a different id.
    target.rlFilterLayout = Utils.findRequiredViewAsType(source, R.id.rl_filter_layout, "field 'rlFilterLayout'", RelativeLayout.class);
    // Document-type chip. Its binding comes after the scroll view, but lookup order has no effect
    // on the result because each id is searched independently in source.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_documenttype, "field 'tvFilterCaseDocumenttype' and method 'onViewClicked'");
    target.tvFilterCaseDocumenttype = Utils.castView(view, R.id.tv_filter_case_documenttype, "field 'tvFilterCaseDocumenttype'", TextView.class);
    viewTvFilterCaseDocumenttype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterCaseDocumenttype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_documenttype, "field 'llFilterCaseDocumenttype'", RelativeLayout.class);
    // Containers for the expanded filter details and the summary of applied filters.
    target.llFilterDetailShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_detail_show, "field 'llFilterDetailShow'", LinearLayout.class);
    target.llFilterShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_filter_show_info, "field 'llFilterShowInfo'", LinearLayout.class);
    // From here the law-filter chips start. They call onViewClickedLaw instead of onViewClicked,
    // so moving a view between the groups means changing which handler it reaches.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_date_rease, "field 'tvFilterLawDateRease' and method 'onViewClickedLaw'");
    target.tvFilterLawDateRease = Utils.castView(view, R.id.tv_filter_law_date_rease, "field 'tvFilterLawDateRease'", TextView.class);
    viewTvFilterLawDateRease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same debounced forwarding as for the case chips, but to the law handler.
        target.onViewClickedLaw(v);
      }
    });
    // Row container for the law date chip, with no listener.
    target.llFilterLawDateRease = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_date_rease, "field 'llFilterLawDateRease'", RelativeLayout.class);
    // Implementation chip of the law filters.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_implementation, "field 'tvFilterLawImplementation' and method 'onViewClickedLaw'");
    target.tvFilterLawImplementation = Utils.castView(view, R.id.tv_filter_law_implementation, "field 'tvFilterLawImplementation'", TextView.class);
    viewTvFilterLawImplementation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawImplementation = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_implementation, "field 'llFilterLawImplementation'", RelativeLayout.class);
    // Issuer chip.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_issuer, "field 'tvFilterLawIssuer' and method 'onViewClickedLaw'");
    target.tvFilterLawIssuer = Utils.castView(view, R.id.tv_filter_law_issuer, "field 'tvFilterLawIssuer'", TextView.class);
    viewTvFilterLawIssuer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawIssuer = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_issuer, "field 'llFilterLawIssuer'", RelativeLayout.class);
    // Law area chip. It has its own id, separate from the case area chip.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_area, "field 'tvFilterLawArea' and method 'onViewClickedLaw'");
    target.tvFilterLawArea = Utils.castView(view, R.id.tv_filter_law_area, "field 'tvFilterLawArea'", TextView.class);
    viewTvFilterLawArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawArea = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_area, "field 'llFilterLawArea'", RelativeLayout.class);
    // Law level chip.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_level, "field 'tvFilterLawLevel' and method 'onViewClickedLaw'");
    target.tvFilterLawLevel = Utils.castView(view, R.id.tv_filter_law_level, "field 'tvFilterLawLevel'", TextView.class);
    viewTvFilterLawLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawLevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_level, "field 'llFilterLawLevel'", RelativeLayout.class);
    // Prescription chip, the last of the six law chips.
    view = Utils.findRequiredView(source, R.id.tv_filter_law_prescription, "field 'tvFilterLawPrescription' and method 'onViewClickedLaw'");
    target.tvFilterLawPrescription = Utils.castView(view, R.id.tv_filter_law_prescription, "field 'tvFilterLawPrescription'", TextView.class);
    viewTvFilterLawPrescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    target.llFilterLawPrescription = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_prescription, "field 'llFilterLawPrescription'", RelativeLayout.class);
    // Horizontal scroll strip for the law chips, the counterpart of svFilterCase.
    target.svFilterLaw = Utils.findRequiredViewAsType(source, R.id.sv_filter_law, "field 'svFilterLaw'", HorizontalScrollView.class);
    // Filter layout bound as LinearLayout under ll_filter_layout, distinct from rlFilterLayout.
    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    // Delete icon for the case date filter. It shares onViewClicked with the date chip itself, so
    // the handler distinguishes "open" from "clear" only by view id.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_date_del, "field 'ivFilterCaseDateDel' and method 'onViewClicked'");
    target.ivFilterCaseDateDel = Utils.castView(view, R.id.iv_filter_case_date_del, "field 'ivFilterCaseDateDel'", ImageView.class);
    viewIvFilterCaseDateDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete icons for reason, area, trial level, case type, court level and document type follow
    // the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_reason_del, "field 'ivFilterCaseReasonDel' and method 'onViewClicked'");
    target.ivFilterCaseReasonDel = Utils.castView(view, R.id.iv_filter_case_reason_del, "field 'ivFilterCaseReasonDel'", ImageView.class);
    viewIvFilterCaseReasonDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_area_del, "field 'ivFilterCaseAreaDel' and method 'onViewClicked'");
    target.ivFilterCaseAreaDel = Utils.castView(view, R.id.iv_filter_case_area_del, "field 'ivFilterCaseAreaDel'", ImageView.class);
    viewIvFilterCaseAreaDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_triallevel_del, "field 'ivFilterCaseTriallevelDel' and method 'onViewClicked'");
    target.ivFilterCaseTriallevelDel = Utils.castView(view, R.id.iv_filter_case_triallevel_del, "field 'ivFilterCaseTriallevelDel'", ImageView.class);
    viewIvFilterCaseTriallevelDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_casetype_del, "field 'ivFilterCaseCasetypeDel' and method 'onViewClicked'");
    target.ivFilterCaseCasetypeDel = Utils.castView(view, R.id.iv_filter_case_casetype_del, "field 'ivFilterCaseCasetypeDel'", ImageView.class);
    viewIvFilterCaseCasetypeDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_courtlevel_del, "field 'ivFilterCaseCourtlevelDel' and method 'onViewClicked'");
    target.ivFilterCaseCourtlevelDel = Utils.castView(view, R.id.iv_filter_case_courtlevel_del, "field 'ivFilterCaseCourtlevelDel'", ImageView.class);
    viewIvFilterCaseCourtlevelDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_case_documenttype_del, "field 'ivFilterCaseDocumenttypeDel' and method 'onViewClicked'");
    target.ivFilterCaseDocumenttypeDel = Utils.castView(view, R.id.iv_filter_case_documenttype_del, "field 'ivFilterCaseDocumenttypeDel'", ImageView.class);
    viewIvFilterCaseDocumenttypeDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Edit action of the case filter row, also dispatched through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_case_filter_edit, "field 'tvCaseFilterEdit' and method 'onViewClicked'");
    target.tvCaseFilterEdit = Utils.castView(view, R.id.tv_case_filter_edit, "field 'tvCaseFilterEdit'", TextView.class);
    viewTvCaseFilterEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container of the whole case filter row.
    target.llFilterCase = Utils.findRequiredViewAsType(source, R.id.ll_filter_case, "field 'llFilterCase'", LinearLayout.class);
    // Law delete icons, each dispatched to onViewClickedLaw.
    view = Utils.findRequiredView(source, R.id.iv_filter_law_date_rease_del, "field 'ivFilterLawDateReaseDel' and method 'onViewClickedLaw'");
    target.ivFilterLawDateReaseDel = Utils.castView(view, R.id.iv_filter_law_date_rease_del, "field 'ivFilterLawDateReaseDel'", ImageView.class);
    viewIvFilterLawDateReaseDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_implementation_del, "field 'ivFilterLawImplementationDel' and method 'onViewClickedLaw'");
    target.ivFilterLawImplementationDel = Utils.castView(view, R.id.iv_filter_law_implementation_del, "field 'ivFilterLawImplementationDel'", ImageView.class);
    viewIvFilterLawImplementationDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_issuer_del, "field 'ivFilterLawIssuerDel' and method 'onViewClickedLaw'");
    target.ivFilterLawIssuerDel = Utils.castView(view, R.id.iv_filter_law_issuer_del, "field 'ivFilterLawIssuerDel'", ImageView.class);
    viewIvFilterLawIssuerDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_area_del, "field 'ivFilterLawAreaDel' and method 'onViewClickedLaw'");
    target.ivFilterLawAreaDel = Utils.castView(view, R.id.iv_filter_law_area_del, "field 'ivFilterLawAreaDel'", ImageView.class);
    viewIvFilterLawAreaDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_level_del, "field 'ivFilterLawLevelDel' and method 'onViewClickedLaw'");
    target.ivFilterLawLevelDel = Utils.castView(view, R.id.iv_filter_law_level_del, "field 'ivFilterLawLevelDel'", ImageView.class);
    viewIvFilterLawLevelDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_law_prescription_del, "field 'ivFilterLawPrescriptionDel' and method 'onViewClickedLaw'");
    target.ivFilterLawPrescriptionDel = Utils.castView(view, R.id.iv_filter_law_prescription_del, "field 'ivFilterLawPrescriptionDel'", ImageView.class);
    viewIvFilterLawPrescriptionDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // Edit action of the law filter row.
    view = Utils.findRequiredView(source, R.id.tv_law_filter_edit, "field 'tvLawFilterEdit' and method 'onViewClickedLaw'");
    target.tvLawFilterEdit = Utils.castView(view, R.id.tv_law_filter_edit, "field 'tvLawFilterEdit'", TextView.class);
    viewTvLawFilterEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLaw(v);
      }
    });
    // Container of the whole law filter row, the counterpart of llFilterCase.
    target.llFilterLaw = Utils.findRequiredViewAsType(source, R.id.ll_filter_law, "field 'llFilterLaw'", LinearLayout.class);
    // Header toggle icon, bound without a listener, so any tap handling for it must be set up by
    // the activity.
    target.ivHeaderOpen = Utils.findRequiredViewAsType(source, R.id.iv_header_open, "field 'ivHeaderOpen'", ImageView.class);
    // The sortView field is filled from the expand_view id, so layout and field names differ here.
    target.sortView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'sortView'", LinearLayout.class);
    // Each sort option is a LinearLayout plus a label and an icon that the activity can update.
    target.relativeView = Utils.findRequiredViewAsType(source, R.id.relative_view, "field 'relativeView'", LinearLayout.class);
    target.relativeTextView = Utils.findRequiredViewAsType(source, R.id.relative_text_view, "field 'relativeTextView'", TextView.class);
    target.relativeImgView = Utils.findRequiredViewAsType(source, R.id.relative_img_view, "field 'relativeImgView'", ImageView.class);
    // publicView is looked up under public_time_view.
    target.publicView = Utils.findRequiredViewAsType(source, R.id.public_time_view, "field 'publicView'", LinearLayout.class);
    target.publicTextView = Utils.findRequiredViewAsType(source, R.id.public_text_view, "field 'publicTextView'", TextView.class);
    target.publicImgView = Utils.findRequiredViewAsType(source, R.id.public_img_view, "field 'publicImgView'", ImageView.class);
    // Third sort option, with the same container, label and icon structure.
    target.activeView = Utils.findRequiredViewAsType(source, R.id.active_view, "field 'activeView'", LinearLayout.class);
    target.activeTextView = Utils.findRequiredViewAsType(source, R.id.active_text_view, "field 'activeTextView'", TextView.class);
    target.activeImgView = Utils.findRequiredViewAsType(source, R.id.active_img_view, "field 'activeImgView'", ImageView.class);
    // Reference-type chip of the case group. Its taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_filter_case_refertype, "field 'tvFilterCaseRefertype' and method 'onViewClicked'");
    target.tvFilterCaseRefertype = Utils.castView(view, R.id.tv_filter_case_refertype, "field 'tvFilterCaseRefertype'", TextView.class);
    viewTvFilterCaseRefertype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Row container for the reference-type chip.
    target.llFilterCaseRefertype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_refertype, "field 'llFilterCaseRefertype'", RelativeLayout.class);
    // The id uses refertype while the field uses ReferType. The description string carries the
    // field spelling into error messages.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_refertype_del, "field 'ivFilterCaseReferTypeDel' and method 'onViewClicked'");
    target.ivFilterCaseReferTypeDel = Utils.castView(view, R.id.iv_filter_case_refertype_del, "field 'ivFilterCaseReferTypeDel'", ImageView.class);
    viewIvFilterCaseReferTypeDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Law-reference row and its text are bound without a listener, so tapping the text does
    // nothing through this binding. Only the delete icon below reacts.
    target.llFilterCaseLawRefer = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_law_refer, "field 'llFilterCaseLawRefer'", RelativeLayout.class);
    target.tvFilterCaseLawRefer = Utils.findRequiredViewAsType(source, R.id.tv_filter_case_law_refer, "field 'tvFilterCaseLawRefer'", TextView.class);
    // Delete icon for the law-reference filter, handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_filter_case_law_refer_del, "field 'ivFilterCaseLawReferDel' and method 'onViewClicked'");
    target.ivFilterCaseLawReferDel = Utils.castView(view, R.id.iv_filter_case_law_refer_del, "field 'ivFilterCaseLawReferDel'", ImageView.class);
    viewIvFilterCaseLawReferDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Loading overlay and its four LightingAnimationView children. These fields must be declared
    // as LightingAnimationView or a supertype.
    target.rlShowLoading = Utils.findRequiredViewAsType(source, R.id.rl_show_loading, "field 'rlShowLoading'", LinearLayout.class);
    target.showAnim1 = Utils.findRequiredViewAsType(source, R.id.show_anim1, "field 'showAnim1'", LightingAnimationView.class);
    target.showAnim2 = Utils.findRequiredViewAsType(source, R.id.show_anim2, "field 'showAnim2'", LightingAnimationView.class);
    target.showAnim3 = Utils.findRequiredViewAsType(source, R.id.show_anim3, "field 'showAnim3'", LightingAnimationView.class);
    target.showAnim4 = Utils.findRequiredViewAsType(source, R.id.show_anim4, "field 'showAnim4'", LightingAnimationView.class);
    // Tab strip with its label.
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.tab_layout_view, "field 'tabLayoutView'", LinearLayout.class);
    target.tabTextView = Utils.findRequiredViewAsType(source, R.id.tab_text_view, "field 'tabTextView'", TextView.class);
    // Empty-result view bound as a plain View.
    target.searchEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'searchEmptyView'");
    // Tap prompt: a container, a dialog layout, title, content and action texts.
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", LinearLayout.class);
    target.tabDialogView = Utils.findRequiredViewAsType(source, R.id.tab_dialog_view, "field 'tabDialogView'", LinearLayout.class);
    target.tapTitleView = Utils.findRequiredViewAsType(source, R.id.tap_title_view, "field 'tapTitleView'", TextView.class);
    target.tapContentView = Utils.findRequiredViewAsType(source, R.id.tap_content_view, "field 'tapContentView'", TextView.class);
    target.tapFindView = Utils.findRequiredViewAsType(source, R.id.tap_find_view, "field 'tapFindView'", TextView.class);
    // Final lookup. Only when it succeeds is the activity fully bound and the constructor able to
    // return.
    target.tapEmptyView = Utils.findRequiredView(source, R.id.tap_empty_view, "field 'tapEmptyView'");
  }

  /**
   * Releases the bindings. A second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Local copy lets the field be cleared right away while the method still writes to the
    // activity.
    MainWisdomSearchResultActivity target = this.target;
    // A null target means unbind already ran, and the IllegalStateException reports that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    // Nulls the activity's bound view fields, so the activity no longer holds views from a
    // released layout. Code that reads them after unbind gets null.
    target.tvHeadTypeCase = null;
    target.tvHeadTypeCaseView = null;
    target.tvHeadTypeLaw = null;
    target.tvHeadTypeLawView = null;
    target.tvHeadTypePoint = null;
    target.tvHeadTypePointView = null;
    target.tvHeadTypeJian = null;
    target.tvHeadTypeJianView = null;
    target.searchImg = null;
    target.tvSearchText = null;
    target.llHeadBtn = null;
    target.fragmentContainer = null;
    target.ivDeleteInput = null;
    target.tvCancelSearch = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llMainShow = null;
    target.llSearchInfoShow = null;
    // Views bound without a listener only need their activity field cleared.
    target.viewSelectLine = null;
    target.tvFilterCaseDate = null;
    target.llFilterCaseDate = null;
    target.tvFilterCaseReason = null;
    target.llFilterCaseReason = null;
    target.tvFilterCaseArea = null;
    target.llFilterCaseArea = null;
    target.tvFilterCaseTriallevel = null;
    target.llFilterCaseTriallevel = null;
    target.tvFilterCaseCasetype = null;
    target.llFilterCaseCasetype = null;
    target.tvFilterCaseCourtlevel = null;
    target.llFilterCaseCourtlevel = null;
    target.svFilterCase = null;
    target.rlFilterLayout = null;
    target.tvFilterCaseDocumenttype = null;
    target.llFilterCaseDocumenttype = null;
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
    target.svFilterLaw = null;
    target.llFilterLayout = null;
    target.ivFilterCaseDateDel = null;
    target.ivFilterCaseReasonDel = null;
    target.ivFilterCaseAreaDel = null;
    target.ivFilterCaseTriallevelDel = null;
    target.ivFilterCaseCasetypeDel = null;
    target.ivFilterCaseCourtlevelDel = null;
    target.ivFilterCaseDocumenttypeDel = null;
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
    target.ivHeaderOpen = null;
    target.sortView = null;
    target.relativeView = null;
    target.relativeTextView = null;
    target.relativeImgView = null;
    target.publicView = null;
    target.publicTextView = null;
    target.publicImgView = null;
    target.activeView = null;
    target.activeTextView = null;
    target.activeImgView = null;
    target.tvFilterCaseRefertype = null;
    target.llFilterCaseRefertype = null;
    target.ivFilterCaseReferTypeDel = null;
    target.llFilterCaseLawRefer = null;
    target.tvFilterCaseLawRefer = null;
    target.ivFilterCaseLawReferDel = null;
    target.rlShowLoading = null;
    target.showAnim1 = null;
    target.showAnim2 = null;
    target.showAnim3 = null;
    target.showAnim4 = null;
    target.tabLayoutView = null;
    target.tabTextView = null;
    target.searchEmptyView = null;
    target.tapView = null;
    target.tabDialogView = null;
    target.tapTitleView = null;
    target.tapContentView = null;
    target.tapFindView = null;
    // Last activity field. The listener-carrying views are cleared after this, using the binding's
    // own references.
    target.tapEmptyView = null;

    // Detaches each debounced listener and drops the binding's reference. The anonymous listeners
    // hold the activity, so leaving them attached would let a tap call onViewClicked on an
    // activity whose fields are now null.
    viewTvFilterCaseDate.setOnClickListener(null);
    viewTvFilterCaseDate = null;
    viewTvFilterCaseReason.setOnClickListener(null);
    viewTvFilterCaseReason = null;
    viewTvFilterCaseArea.setOnClickListener(null);
    viewTvFilterCaseArea = null;
    viewTvFilterCaseTriallevel.setOnClickListener(null);
    viewTvFilterCaseTriallevel = null;
    viewTvFilterCaseCasetype.setOnClickListener(null);
    viewTvFilterCaseCasetype = null;
    viewTvFilterCaseCourtlevel.setOnClickListener(null);
    viewTvFilterCaseCourtlevel = null;
    viewTvFilterCaseDocumenttype.setOnClickListener(null);
    viewTvFilterCaseDocumenttype = null;
    // Law chip listeners, which call onViewClickedLaw, are detached the same way.
    viewTvFilterLawDateRease.setOnClickListener(null);
    viewTvFilterLawDateRease = null;
    viewTvFilterLawImplementation.setOnClickListener(null);
    viewTvFilterLawImplementation = null;
    viewTvFilterLawIssuer.setOnClickListener(null);
    viewTvFilterLawIssuer = null;
    viewTvFilterLawArea.setOnClickListener(null);
    viewTvFilterLawArea = null;
    viewTvFilterLawLevel.setOnClickListener(null);
    viewTvFilterLawLevel = null;
    viewTvFilterLawPrescription.setOnClickListener(null);
    viewTvFilterLawPrescription = null;
    // Case delete-icon listeners.
    viewIvFilterCaseDateDel.setOnClickListener(null);
    viewIvFilterCaseDateDel = null;
    viewIvFilterCaseReasonDel.setOnClickListener(null);
    viewIvFilterCaseReasonDel = null;
    viewIvFilterCaseAreaDel.setOnClickListener(null);
    viewIvFilterCaseAreaDel = null;
    viewIvFilterCaseTriallevelDel.setOnClickListener(null);
    viewIvFilterCaseTriallevelDel = null;
    viewIvFilterCaseCasetypeDel.setOnClickListener(null);
    viewIvFilterCaseCasetypeDel = null;
    viewIvFilterCaseCourtlevelDel.setOnClickListener(null);
    viewIvFilterCaseCourtlevelDel = null;
    viewIvFilterCaseDocumenttypeDel.setOnClickListener(null);
    viewIvFilterCaseDocumenttypeDel = null;
    viewTvCaseFilterEdit.setOnClickListener(null);
    viewTvCaseFilterEdit = null;
    // Law delete-icon listeners.
    viewIvFilterLawDateReaseDel.setOnClickListener(null);
    viewIvFilterLawDateReaseDel = null;
    viewIvFilterLawImplementationDel.setOnClickListener(null);
    viewIvFilterLawImplementationDel = null;
    viewIvFilterLawIssuerDel.setOnClickListener(null);
    viewIvFilterLawIssuerDel = null;
    viewIvFilterLawAreaDel.setOnClickListener(null);
    viewIvFilterLawAreaDel = null;
    viewIvFilterLawLevelDel.setOnClickListener(null);
    viewIvFilterLawLevelDel = null;
    viewIvFilterLawPrescriptionDel.setOnClickListener(null);
    viewIvFilterLawPrescriptionDel = null;
    // Law edit button.
    viewTvLawFilterEdit.setOnClickListener(null);
    viewTvLawFilterEdit = null;
    // The last three listeners are for the case reference-type chip, its delete icon and the
    // law-reference delete icon. After these, all 31 listener fields are null.
    viewTvFilterCaseRefertype.setOnClickListener(null);
    viewTvFilterCaseRefertype = null;
    viewIvFilterCaseReferTypeDel.setOnClickListener(null);
    viewIvFilterCaseReferTypeDel = null;
    viewIvFilterCaseLawReferDel.setOnClickListener(null);
    viewIvFilterCaseLawReferDel = null;
  }
}
