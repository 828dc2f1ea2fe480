/*
 * Connects the views of an inflated search screen to fields of a JudgeSearchSecondaryActivity and
 * sends taps on its filter labels and clear icons to the activity. The constructor looks up each
 * view by resource id under the given root, checks its class, and writes it into the matching
 * activity field. For each clickable view it also installs a debouncing listener: case-filter
 * views forward to onViewClicked, and law-filter views forward to onViewClickedLaw. Each clickable
 * view is also kept in a field of this object so that unbind can detach its listener. unbind may
 * be called only once, after the constructor has finished; it clears the activity's view fields,
 * drops the activity reference and removes all 34 listeners.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.fenverex.dls.widget.JudegTitleView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind to
 * release the views. The activity's bound fields are non-null from the end of the constructor
 * until unbind runs.
 */
public class JudgeSearchSecondaryActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind,
     * which sets it to null and then treats that null as the sign that the bindings are already
     * cleared.
     */
    public JudgeSearchSecondaryActivity target;

    /**
     * Each of these 34 fields holds a view that got a click listener in the constructor. They are
     * typed only as View because unbind only needs them to call setOnClickListener(null). The 19
     * case entries forward to onViewClicked and the 15 law entries forward to onViewClickedLaw.
     */
    public View filterCaseDateView;
    public View filterCaseReasonView;
    public View filterCaseAreaView;
    public View filterCaseTriallevelView;
    public View filterCaseCasetypeView;
    public View filterCaseCourtlevelView;
    public View filterCaseDocumenttypeView;
    /**
     * From filterLawDateReaseView through filterLawSortReaseDelView, every view stored here
     * forwards taps to onViewClickedLaw rather than onViewClicked.
     */
    public View filterLawDateReaseView;
    public View filterLawImplementationView;
    public View filterLawIssuerView;
    public View filterLawAreaView;
    public View filterLawLevelView;
    public View filterLawPrescriptionView;
    public View filterLawSortView;
    public View filterLawSortReaseDelView;
    /**
     * These clear-icon views are ImageViews in the layout, but they are kept as plain View because
     * only the listener matters here. Each one forwards to onViewClicked, the same handler as the
     * label it sits beside in the binding order.
     */
    public View filterCaseDateDelView;
    public View filterCaseReasonDelView;
    public View filterCaseAreaDelView;
    public View filterCaseTriallevelDelView;
    public View filterCaseCasetypeDelView;
    public View filterCaseCourtlevelDelView;
    public View filterCaseDocumenttypeDelView;
    /**
     * Both edit entries, caseFilterEditView here and lawFilterEditView below, use the same handler
     * as the group they are bound with: onViewClicked for case and onViewClickedLaw for law.
     */
    public View caseFilterEditView;
    public View filterLawDateReaseDelView;
    public View filterLawImplementationDelView;
    public View filterLawIssuerDelView;
    public View filterLawAreaDelView;
    public View filterLawLevelDelView;
    public View filterLawPrescriptionDelView;
    public View lawFilterEditView;
    /**
     * The refer-type label and its clear icon, the law-refer clear icon and the case-type clear
     * icon all forward to onViewClicked. The tv_filter_case_law_refer and tv_filter_case_type
     * labels get no listener, so they have no field here.
     */
    public View filterCaseReferTypeView;
    public View filterCaseReferTypeDelView;
    public View filterCaseLawReferDelView;
    public View filterCaseTypeDelView;

    @UiThread
    public JudgeSearchSecondaryActivity_ViewBinding(JudgeSearchSecondaryActivity target, View source) {
        // Stored before any lookup so that unbind can reach the activity later. The anonymous
        // listeners below capture the parameter target, not this field, so they keep forwarding
        // clicks until unbind removes them from their views.
        this.target = target;

        // A plain binding with no listener: the view is found, checked against TextView and
        // assigned to the activity field. The containers and labels up to viewSelectLine are bound
        // the same way, each with its own expected class.
        target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.ivDeleteInput = Utils.findRequiredViewAsType(source, R.id.iv_delete_input, "field 'ivDeleteInput'", ImageView.class);
        target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
        // Bound as androidx DrawerLayout. If the layout declares a different class for
        // drawer_layout, the typed lookup throws IllegalStateException before any click listener
        // is attached.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.llMainShow = Utils.findRequiredViewAsType(source, R.id.ll_main_show, "field 'llMainShow'", RelativeLayout.class);
        target.llTitleBtnShow = Utils.findRequiredViewAsType(source, R.id.ll_title_btn_show, "field 'llTitleBtnShow'", LinearLayout.class);
        target.llSearchInfoShow = Utils.findRequiredViewAsType(source, R.id.ll_search_info_show, "field 'llSearchInfoShow'", LinearLayout.class);
        // Bound with findRequiredView and no class, so the activity field receives whatever view
        // has this id, with no type check.
        target.viewSelectLine = Utils.findRequiredView(source, R.id.view_select_line, "field 'viewSelectLine'");
        // Reused for every clickable binding below. It holds the untyped view just long enough to
        // cast it for the activity field, store it in this object's field and attach a listener.
        View view;
        // The description names both the field and the click method, so an error about a missing
        // id points at both bindings. castView then checks the same view against TextView and
        // throws IllegalStateException if the layout uses an unrelated type.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_date, "field 'tvFilterCaseDate' and method 'onViewClicked'");
        target.tvFilterCaseDate = Utils.castView(view, R.id.tv_filter_case_date, "field 'tvFilterCaseDate'", TextView.class);
        filterCaseDateView = view;
        // Example: a tap on tv_filter_case_date goes to DebouncingOnClickListener.onClick. That
        // calls doClick only if no other debounced click is pending in the current main-thread
        // frame, and doClick then passes this TextView to onViewClicked. Since one method serves
        // every case view, onViewClicked can tell them apart only from the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RelativeLayout around each case entry is bound separately and gets no listener from
        // this binding. Only the label inside it forwards taps.
        target.llFilterCaseDate = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_date, "field 'llFilterCaseDate'", RelativeLayout.class);
        // Same sequence as the date entry: find the view, cast it for the activity, keep the
        // untyped reference for unbind, then attach its own DebouncingOnClickListener instance.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_reason, "field 'tvFilterCaseReason' and method 'onViewClicked'");
        target.tvFilterCaseReason = Utils.castView(view, R.id.tv_filter_case_reason, "field 'tvFilterCaseReason'", TextView.class);
        filterCaseReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseReason = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_reason, "field 'llFilterCaseReason'", RelativeLayout.class);
        // The area entry follows the same pattern. Each label gets a separate listener object, but
        // all of them call the one onViewClicked method.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_area, "field 'tvFilterCaseArea' and method 'onViewClicked'");
        target.tvFilterCaseArea = Utils.castView(view, R.id.tv_filter_case_area, "field 'tvFilterCaseArea'", TextView.class);
        filterCaseAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseArea = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_area, "field 'llFilterCaseArea'", RelativeLayout.class);
        // The trial-level label is bound and wired exactly like the area label above. Only the
        // resource id and the activity field differ.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_triallevel, "field 'tvFilterCaseTriallevel' and method 'onViewClicked'");
        target.tvFilterCaseTriallevel = Utils.castView(view, R.id.tv_filter_case_triallevel, "field 'tvFilterCaseTriallevel'", TextView.class);
        filterCaseTriallevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseTriallevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_triallevel, "field 'llFilterCaseTriallevel'", RelativeLayout.class);
        // A case-type label under tv_filter_case_casetype. It is separate from the
        // tv_filter_case_type view bound near the end, which gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_casetype, "field 'tvFilterCaseCasetype' and method 'onViewClicked'");
        target.tvFilterCaseCasetype = Utils.castView(view, R.id.tv_filter_case_casetype, "field 'tvFilterCaseCasetype'", TextView.class);
        filterCaseCasetypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseCasetype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_casetype, "field 'llFilterCaseCasetype'", RelativeLayout.class);
        // The court-level label is the last case entry bound before the scroll view and layout
        // containers that follow.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_courtlevel, "field 'tvFilterCaseCourtlevel' and method 'onViewClicked'");
        target.tvFilterCaseCourtlevel = Utils.castView(view, R.id.tv_filter_case_courtlevel, "field 'tvFilterCaseCourtlevel'", TextView.class);
        filterCaseCourtlevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseCourtlevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_courtlevel, "field 'llFilterCaseCourtlevel'", RelativeLayout.class);
        // Containers bound without listeners. These bindings only give the activity references to
        // them, so the classes here must match the layout or construction stops with
        // IllegalStateException.
        target.svFilterCase = Utils.findRequiredViewAsType(source, R.id.sv_filter_case, "field 'svFilterCase'", HorizontalScrollView.class);
        target.rlFilterLayout = Utils.findRequiredViewAsType(source, R.id.rl_filter_layout, "field 'rlFilterLayout'", RelativeLayout.class);
        target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
        // The document-type label is looked up after the containers, yet it still forwards to
        // onViewClicked. Lookup order matters only for which fields are already set if a later
        // lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_documenttype, "field 'tvFilterCaseDocumenttype' and method 'onViewClicked'");
        target.tvFilterCaseDocumenttype = Utils.castView(view, R.id.tv_filter_case_documenttype, "field 'tvFilterCaseDocumenttype'", TextView.class);
        filterCaseDocumenttypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseDocumenttype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_documenttype, "field 'llFilterCaseDocumenttype'", RelativeLayout.class);
        target.llFilterDetailShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_detail_show, "field 'llFilterDetailShow'", LinearLayout.class);
        target.llFilterShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_filter_show_info, "field 'llFilterShowInfo'", LinearLayout.class);
        // The first entry wired to onViewClickedLaw. From here to ivFilterLawSortReaseDel, each
        // law view follows the same find, cast, store, listen sequence, but with the law handler.
        view = Utils.findRequiredView(source, R.id.tv_filter_law_date_rease, "field 'tvFilterLawDateRease' and method 'onViewClickedLaw'");
        target.tvFilterLawDateRease = Utils.castView(view, R.id.tv_filter_law_date_rease, "field 'tvFilterLawDateRease'", TextView.class);
        filterLawDateReaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the tapped law view itself, so onViewClickedLaw must use it (for example
                // its id) to tell the law entries apart.
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawDateRease = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_date_rease, "field 'llFilterLawDateRease'", RelativeLayout.class);
        // The implementation entry follows the date entry. Its surrounding RelativeLayout is bound
        // right after it without a listener, like each case entry's layout.
        view = Utils.findRequiredView(source, R.id.tv_filter_law_implementation, "field 'tvFilterLawImplementation' and method 'onViewClickedLaw'");
        target.tvFilterLawImplementation = Utils.castView(view, R.id.tv_filter_law_implementation, "field 'tvFilterLawImplementation'", TextView.class);
        filterLawImplementationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawImplementation = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_implementation, "field 'llFilterLawImplementation'", RelativeLayout.class);
        // The issuer label is wired like the other law labels. The debouncing shared by
        // DebouncingOnClickListener instances means a second tap on any of them in the same frame
        // is dropped.
        view = Utils.findRequiredView(source, R.id.tv_filter_law_issuer, "field 'tvFilterLawIssuer' and method 'onViewClickedLaw'");
        target.tvFilterLawIssuer = Utils.castView(view, R.id.tv_filter_law_issuer, "field 'tvFilterLawIssuer'", TextView.class);
        filterLawIssuerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawIssuer = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_issuer, "field 'llFilterLawIssuer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_law_area, "field 'tvFilterLawArea' and method 'onViewClickedLaw'");
        target.tvFilterLawArea = Utils.castView(view, R.id.tv_filter_law_area, "field 'tvFilterLawArea'", TextView.class);
        filterLawAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawArea = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_area, "field 'llFilterLawArea'", RelativeLayout.class);
        // The level and prescription labels that follow repeat the same law pattern. Only the ids
        // and field names change.
        view = Utils.findRequiredView(source, R.id.tv_filter_law_level, "field 'tvFilterLawLevel' and method 'onViewClickedLaw'");
        target.tvFilterLawLevel = Utils.castView(view, R.id.tv_filter_law_level, "field 'tvFilterLawLevel'", TextView.class);
        filterLawLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawLevel = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_level, "field 'llFilterLawLevel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_law_prescription, "field 'tvFilterLawPrescription' and method 'onViewClickedLaw'");
        target.tvFilterLawPrescription = Utils.castView(view, R.id.tv_filter_law_prescription, "field 'tvFilterLawPrescription'", TextView.class);
        filterLawPrescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawPrescription = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_prescription, "field 'llFilterLawPrescription'", RelativeLayout.class);
        // The sort label forwards to onViewClickedLaw like the other law labels.
        view = Utils.findRequiredView(source, R.id.tv_filter_law_sort, "field 'tvFilterLawSort' and method 'onViewClickedLaw'");
        target.tvFilterLawSort = Utils.castView(view, R.id.tv_filter_law_sort, "field 'tvFilterLawSort'", TextView.class);
        filterLawSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLawSort = Utils.findRequiredViewAsType(source, R.id.ll_filter_law_sort, "field 'llFilterLawSort'", RelativeLayout.class);
        // This clear icon is cast to ImageView rather than TextView, and castView checks that type
        // before the activity field is set. It forwards to the law handler.
        view = Utils.findRequiredView(source, R.id.iv_filter_law_sort_rease_del, "field 'ivFilterLawSortReaseDel' and method 'onViewClickedLaw'");
        target.ivFilterLawSortReaseDel = Utils.castView(view, R.id.iv_filter_law_sort_rease_del, "field 'ivFilterLawSortReaseDel'", ImageView.class);
        filterLawSortReaseDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        // Containers with no listeners. mlLineRound must be the custom MyRoundLayout in the
        // layout, and viewZhanwei must be a LinearLayout, or the typed lookup throws.
        target.svFilterLaw = Utils.findRequiredViewAsType(source, R.id.sv_filter_law, "field 'svFilterLaw'", HorizontalScrollView.class);
        target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
        target.mlLineRound = Utils.findRequiredViewAsType(source, R.id.ml_line_round, "field 'mlLineRound'", MyRoundLayout.class);
        target.viewZhanwei = Utils.findRequiredViewAsType(source, R.id.view_zhanwei, "field 'viewZhanwei'", LinearLayout.class);
        // The case clear icons forward to onViewClicked, the same method as their labels. That one
        // handler therefore receives both the label and the icon of each filter, and only the View
        // argument shows which one was tapped.
        view = Utils.findRequiredView(source, R.id.iv_filter_case_date_del, "field 'ivFilterCaseDateDel' and method 'onViewClicked'");
        target.ivFilterCaseDateDel = Utils.castView(view, R.id.iv_filter_case_date_del, "field 'ivFilterCaseDateDel'", ImageView.class);
        filterCaseDateDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The reason clear icon gets the same listener shape as the date clear icon above. Each
        // icon keeps its own field here so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.iv_filter_case_reason_del, "field 'ivFilterCaseReasonDel' and method 'onViewClicked'");
        target.ivFilterCaseReasonDel = Utils.castView(view, R.id.iv_filter_case_reason_del, "field 'ivFilterCaseReasonDel'", ImageView.class);
        filterCaseReasonDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_case_area_del, "field 'ivFilterCaseAreaDel' and method 'onViewClicked'");
        target.ivFilterCaseAreaDel = Utils.castView(view, R.id.iv_filter_case_area_del, "field 'ivFilterCaseAreaDel'", ImageView.class);
        filterCaseAreaDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The clear icons for trial level, casetype and court level follow in order, each cast to
        // ImageView and each forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_filter_case_triallevel_del, "field 'ivFilterCaseTriallevelDel' and method 'onViewClicked'");
        target.ivFilterCaseTriallevelDel = Utils.castView(view, R.id.iv_filter_case_triallevel_del, "field 'ivFilterCaseTriallevelDel'", ImageView.class);
        filterCaseTriallevelDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_case_casetype_del, "field 'ivFilterCaseCasetypeDel' and method 'onViewClicked'");
        target.ivFilterCaseCasetypeDel = Utils.castView(view, R.id.iv_filter_case_casetype_del, "field 'ivFilterCaseCasetypeDel'", ImageView.class);
        filterCaseCasetypeDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_case_courtlevel_del, "field 'ivFilterCaseCourtlevelDel' and method 'onViewClicked'");
        target.ivFilterCaseCourtlevelDel = Utils.castView(view, R.id.iv_filter_case_courtlevel_del, "field 'ivFilterCaseCourtlevelDel'", ImageView.class);
        filterCaseCourtlevelDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The document-type clear icon is the last case icon before the case edit entry.
        view = Utils.findRequiredView(source, R.id.iv_filter_case_documenttype_del, "field 'ivFilterCaseDocumenttypeDel' and method 'onViewClicked'");
        target.ivFilterCaseDocumenttypeDel = Utils.castView(view, R.id.iv_filter_case_documenttype_del, "field 'ivFilterCaseDocumenttypeDel'", ImageView.class);
        filterCaseDocumenttypeDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The case edit view shares onViewClicked with every case label and icon. It is stored in
        // caseFilterEditView for removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_case_filter_edit, "field 'tvCaseFilterEdit' and method 'onViewClicked'");
        target.tvCaseFilterEdit = Utils.castView(view, R.id.tv_case_filter_edit, "field 'tvCaseFilterEdit'", TextView.class);
        caseFilterEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener between the case and law clear-icon groups.
        target.llFilterCase = Utils.findRequiredViewAsType(source, R.id.ll_filter_case, "field 'llFilterCase'", LinearLayout.class);
        // The law clear icons, from the date-release icon through the prescription icon, forward
        // to onViewClickedLaw just like the law labels. So that handler also sees both the label
        // and the icon of each law filter.
        view = Utils.findRequiredView(source, R.id.iv_filter_law_date_rease_del, "field 'ivFilterLawDateReaseDel' and method 'onViewClickedLaw'");
        target.ivFilterLawDateReaseDel = Utils.castView(view, R.id.iv_filter_law_date_rease_del, "field 'ivFilterLawDateReaseDel'", ImageView.class);
        filterLawDateReaseDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_law_implementation_del, "field 'ivFilterLawImplementationDel' and method 'onViewClickedLaw'");
        target.ivFilterLawImplementationDel = Utils.castView(view, R.id.iv_filter_law_implementation_del, "field 'ivFilterLawImplementationDel'", ImageView.class);
        filterLawImplementationDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        // The issuer clear icon is wired the same way as its neighbours. Its field is cleared in
        // unbind in the same order it is bound here.
        view = Utils.findRequiredView(source, R.id.iv_filter_law_issuer_del, "field 'ivFilterLawIssuerDel' and method 'onViewClickedLaw'");
        target.ivFilterLawIssuerDel = Utils.castView(view, R.id.iv_filter_law_issuer_del, "field 'ivFilterLawIssuerDel'", ImageView.class);
        filterLawIssuerDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_law_area_del, "field 'ivFilterLawAreaDel' and method 'onViewClickedLaw'");
        target.ivFilterLawAreaDel = Utils.castView(view, R.id.iv_filter_law_area_del, "field 'ivFilterLawAreaDel'", ImageView.class);
        filterLawAreaDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter_law_level_del, "field 'ivFilterLawLevelDel' and method 'onViewClickedLaw'");
        target.ivFilterLawLevelDel = Utils.castView(view, R.id.iv_filter_law_level_del, "field 'ivFilterLawLevelDel'", ImageView.class);
        filterLawLevelDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        // The prescription clear icon is the last law icon bound before the law edit view.
        view = Utils.findRequiredView(source, R.id.iv_filter_law_prescription_del, "field 'ivFilterLawPrescriptionDel' and method 'onViewClickedLaw'");
        target.ivFilterLawPrescriptionDel = Utils.castView(view, R.id.iv_filter_law_prescription_del, "field 'ivFilterLawPrescriptionDel'", ImageView.class);
        filterLawPrescriptionDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        // The law edit view forwards to onViewClickedLaw. It is the final view wired to the law
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_law_filter_edit, "field 'tvLawFilterEdit' and method 'onViewClickedLaw'");
        target.tvLawFilterEdit = Utils.castView(view, R.id.tv_law_filter_edit, "field 'tvLawFilterEdit'", TextView.class);
        lawFilterEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedLaw(v);
            }
        });
        target.llFilterLaw = Utils.findRequiredViewAsType(source, R.id.ll_filter_law, "field 'llFilterLaw'", LinearLayout.class);
        // Back to onViewClicked: the refer-type label and its clear icon go to the case handler
        // even though they are bound after the law group. The binding field name differs in case
        // from the activity field, tvFilterCaseRefertype.
        view = Utils.findRequiredView(source, R.id.tv_filter_case_refertype, "field 'tvFilterCaseRefertype' and method 'onViewClicked'");
        target.tvFilterCaseRefertype = Utils.castView(view, R.id.tv_filter_case_refertype, "field 'tvFilterCaseRefertype'", TextView.class);
        filterCaseReferTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilterCaseRefertype = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_refertype, "field 'llFilterCaseRefertype'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_filter_case_refertype_del, "field 'ivFilterCaseReferTypeDel' and method 'onViewClicked'");
        target.ivFilterCaseReferTypeDel = Utils.castView(view, R.id.iv_filter_case_refertype_del, "field 'ivFilterCaseReferTypeDel'", ImageView.class);
        filterCaseReferTypeDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The law-refer layout and label are bound by type only and get no listener. Only the
        // clear icon below forwards taps, to onViewClicked.
        target.llFilterCaseLawRefer = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_law_refer, "field 'llFilterCaseLawRefer'", RelativeLayout.class);
        target.tvFilterCaseLawRefer = Utils.findRequiredViewAsType(source, R.id.tv_filter_case_law_refer, "field 'tvFilterCaseLawRefer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_filter_case_law_refer_del, "field 'ivFilterCaseLawReferDel' and method 'onViewClicked'");
        target.ivFilterCaseLawReferDel = Utils.castView(view, R.id.iv_filter_case_law_refer_del, "field 'ivFilterCaseLawReferDel'", ImageView.class);
        filterCaseLawReferDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The law firm name and location must be AppCompatTextView, and judgeTitleView must be
        // JudegTitleView. A plain TextView in the layout would fail the typed lookup.
        target.llLawfirm = Utils.findRequiredViewAsType(source, R.id.ll_lawfirm, "field 'llLawfirm'", LinearLayout.class);
        target.tvLawFirmName = Utils.findRequiredViewAsType(source, R.id.tv_law_firm_name, "field 'tvLawFirmName'", AppCompatTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        target.judgeTitleView = Utils.findRequiredViewAsType(source, R.id.judgeTitleView, "field 'judgeTitleView'", JudegTitleView.class);
        // Like the law-refer entry, the case-type layout and label get no listener. Only
        // iv_filter_case_type_del is clickable through this binding.
        target.llFilterCaseType = Utils.findRequiredViewAsType(source, R.id.ll_filter_case_type, "field 'llFilterCaseType'", RelativeLayout.class);
        target.tvFilterCaseType = Utils.findRequiredViewAsType(source, R.id.tv_filter_case_type, "field 'tvFilterCaseType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_filter_case_type_del, "field 'ivFilterCaseTypeDel' and method 'onViewClicked'");
        target.ivFilterCaseTypeDel = Utils.castView(view, R.id.iv_filter_case_type_del, "field 'ivFilterCaseTypeDel'", ImageView.class);
        filterCaseTypeDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last and given no listener by this binding. If this lookup fails, every earlier
        // field and listener is already in place.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    /**
     * Releases what the constructor set. It copies target to a local, throws IllegalStateException
     * if target is already null, and clears this.target before anything else. So a second call
     * always throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        JudgeSearchSecondaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field the constructor assigned is set back to null, in binding order.
        // After this the activity no longer holds these views, and any activity code that reads
        // them will see null.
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
        target.tvFilterCaseCasetype = null;
        target.llFilterCaseCasetype = null;
        target.tvFilterCaseCourtlevel = null;
        target.llFilterCaseCourtlevel = null;
        target.svFilterCase = null;
        target.rlFilterLayout = null;
        target.llLine = null;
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
        target.tvFilterLawSort = null;
        target.llFilterLawSort = null;
        // The sort clear icon is cleared here among the law fields, matching where it was bound in
        // the constructor.
        target.ivFilterLawSortReaseDel = null;
        target.svFilterLaw = null;
        target.llFilterLayout = null;
        target.mlLineRound = null;
        target.viewZhanwei = null;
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
        target.tvFilterCaseRefertype = null;
        target.llFilterCaseRefertype = null;
        target.ivFilterCaseReferTypeDel = null;
        target.llFilterCaseLawRefer = null;
        target.tvFilterCaseLawRefer = null;
        target.ivFilterCaseLawReferDel = null;
        target.llLawfirm = null;
        target.tvLawFirmName = null;
        target.tvLocation = null;
        target.judgeTitleView = null;
        target.llFilterCaseType = null;
        target.tvFilterCaseType = null;
        target.ivFilterCaseTypeDel = null;
        // The last activity field cleared. After this line, none of the fields assigned in the
        // constructor point at a view any more.
        target.ivBack = null;

        // Each anonymous listener captured the activity, so removing it breaks the link from view
        // to activity. The field is then nulled so this object lets go of the view too. Each field
        // is dereferenced without a null check, so this part relies on the constructor having
        // finished.
        filterCaseDateView.setOnClickListener(null);
        filterCaseDateView = null;
        filterCaseReasonView.setOnClickListener(null);
        filterCaseReasonView = null;
        filterCaseAreaView.setOnClickListener(null);
        filterCaseAreaView = null;
        filterCaseTriallevelView.setOnClickListener(null);
        filterCaseTriallevelView = null;
        filterCaseCasetypeView.setOnClickListener(null);
        filterCaseCasetypeView = null;
        filterCaseCourtlevelView.setOnClickListener(null);
        filterCaseCourtlevelView = null;
        filterCaseDocumenttypeView.setOnClickListener(null);
        filterCaseDocumenttypeView = null;
        // The law label listeners are removed next, in the same order as the fields are declared.
        filterLawDateReaseView.setOnClickListener(null);
        filterLawDateReaseView = null;
        filterLawImplementationView.setOnClickListener(null);
        filterLawImplementationView = null;
        filterLawIssuerView.setOnClickListener(null);
        filterLawIssuerView = null;
        filterLawAreaView.setOnClickListener(null);
        filterLawAreaView = null;
        filterLawLevelView.setOnClickListener(null);
        filterLawLevelView = null;
        filterLawPrescriptionView.setOnClickListener(null);
        filterLawPrescriptionView = null;
        filterLawSortView.setOnClickListener(null);
        filterLawSortView = null;
        filterLawSortReaseDelView.setOnClickListener(null);
        filterLawSortReaseDelView = null;
        // The case clear-icon listeners come after the law labels, following field declaration
        // order rather than handler group.
        filterCaseDateDelView.setOnClickListener(null);
        filterCaseDateDelView = null;
        filterCaseReasonDelView.setOnClickListener(null);
        filterCaseReasonDelView = null;
        filterCaseAreaDelView.setOnClickListener(null);
        filterCaseAreaDelView = null;
        filterCaseTriallevelDelView.setOnClickListener(null);
        filterCaseTriallevelDelView = null;
        filterCaseCasetypeDelView.setOnClickListener(null);
        filterCaseCasetypeDelView = null;
        filterCaseCourtlevelDelView.setOnClickListener(null);
        filterCaseCourtlevelDelView = null;
        filterCaseDocumenttypeDelView.setOnClickListener(null);
        filterCaseDocumenttypeDelView = null;
        caseFilterEditView.setOnClickListener(null);
        caseFilterEditView = null;
        // The law clear icons and the law edit view are released here. That removes every listener
        // that forwards to onViewClickedLaw.
        filterLawDateReaseDelView.setOnClickListener(null);
        filterLawDateReaseDelView = null;
        filterLawImplementationDelView.setOnClickListener(null);
        filterLawImplementationDelView = null;
        filterLawIssuerDelView.setOnClickListener(null);
        filterLawIssuerDelView = null;
        filterLawAreaDelView.setOnClickListener(null);
        filterLawAreaDelView = null;
        filterLawLevelDelView.setOnClickListener(null);
        filterLawLevelDelView = null;
        filterLawPrescriptionDelView.setOnClickListener(null);
        filterLawPrescriptionDelView = null;
        lawFilterEditView.setOnClickListener(null);
        lawFilterEditView = null;
        // The last four listeners all forward to onViewClicked: refer type, its clear icon, the
        // law-refer clear icon and the case-type clear icon.
        filterCaseReferTypeView.setOnClickListener(null);
        filterCaseReferTypeView = null;
        filterCaseReferTypeDelView.setOnClickListener(null);
        filterCaseReferTypeDelView = null;
        filterCaseLawReferDelView.setOnClickListener(null);
        filterCaseLawReferDelView = null;
        // The last of the 34 listener removals. Once it runs, no view still holds a listener from
        // this binding.
        filterCaseTypeDelView.setOnClickListener(null);
        filterCaseTypeDelView = null;
    }
}
