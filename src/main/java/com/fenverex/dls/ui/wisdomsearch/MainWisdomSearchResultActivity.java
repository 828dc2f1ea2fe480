/*
 * Runs the results screen for one search. Up to four result fragments share one container, and
 * header taps hide the shown fragment and show the chosen one, while selectList, currentTab and
 * the sort bar track which list is active. Case and law filters each exist as two beans, an
 * applied one and a draft. Every editor changes only the draft, and a submit copies the draft into
 * the applied bean through a Gson round trip, then tells the matching fragment to reload or scroll
 * to the top. Drafts are edited either in the right drawer, opened by a bus event, or in a panel
 * under a tag in the filter bar; the tag row is rebuilt from the draft after a submit, while a
 * delete hides its one tag directly. Filter options arrive from two requests started in onCreate,
 * and options missing from those lists are found in a paged popup whose type code picks the query,
 * the title, and the list an item is added to.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;
import org.greenrobot.eventbus.EventBus;
import app.datepicker.DatePickerDialog;
import listener.OnItemActionListener;
import callback.ApiCallback;
import app.util.FilterConditionFactory;
import app.util.KeyboardUtil;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;
import app.util.ScreenUtil;
import app.util2.DateUtils;
import app.util2.StringUtils;
import app.util2.ToastUtil;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterCauseVO;
import com.fenverex.dls.dto.vo.CaseFilterPublisherVO;
import com.fenverex.dls.dto.vo.CaseFilterTrialVO;
import com.fenverex.dls.dto.vo.CaseFiterConditionVO;
import com.fenverex.dls.dto.vo.LawFiterConditionVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterCaseBean;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.fenverex.dls.event.WisdomResultCancelEvent;
import com.fenverex.dls.event.WisdomResultClearEvent;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.LightingAnimationView;
import com.fenverex.dls.widget.SearchChangeTypeDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses the inherited createService and enqueueCallWithLoading for every request, and receives
 * events from both the Otto bus and the greenrobot EventBus.
 */
public class MainWisdomSearchResultActivity extends BaseOriActivity {

    /**
     * Container of the open tag panel, shown together with viewSelectLine; tapping it runs
     * collapseFilterDetail.
     */
    @BindView(R.id.ll_filter_detail_show)
    LinearLayout llFilterDetailShow;
    /**
     * Edit toggle for the law tag row. While it is selected, its text is the done label and the
     * six law delete icons are visible.
     */
    @BindView(R.id.tv_law_filter_edit)
    TextView tvLawFilterEdit;
    /**
     * Law tag texts. initFilterViews stores them in lawFilterTextViews as release date,
     * implementation, issuer, area, level, prescription, and onViewClickedLaw indexes them by that
     * order.
     */
    @BindView(R.id.tv_filter_law_date_rease)
    TextView tvFilterLawDateRease;
    @BindView(R.id.tv_filter_law_implementation)
    TextView tvFilterLawImplementation;
    @BindView(R.id.tv_filter_law_issuer)
    TextView tvFilterLawIssuer;
    @BindView(R.id.tv_filter_law_area)
    TextView tvFilterLawArea;
    @BindView(R.id.tv_filter_law_level)
    TextView tvFilterLawLevel;
    @BindView(R.id.tv_filter_law_prescription)
    TextView tvFilterLawPrescription;

    /**
     * Delete icons for the law tags, shown only in edit mode; each one clears its dimension and
     * applies the result at once.
     */
    @BindView(R.id.iv_filter_law_date_rease_del)
    ImageView ivFilterLawDateReaseDel;

    @BindView(R.id.iv_filter_law_implementation_del)
    ImageView ivFilterLawImplementationDel;

    @BindView(R.id.iv_filter_law_issuer_del)
    ImageView ivFilterLawIssuerDel;

    @BindView(R.id.iv_filter_law_area_del)
    ImageView ivFilterLawAreaDel;

    @BindView(R.id.iv_filter_law_level_del)
    ImageView ivFilterLawLevelDel;

    @BindView(R.id.iv_filter_law_prescription_del)
    ImageView ivFilterLawPrescriptionDel;

    /**
     * Row of law tags. updateTabs and refreshLawFilterTags show it while hiding the case row, so
     * the two rows are not shown together.
     */
    @BindView(R.id.ll_filter_law)
    LinearLayout llFilterLaw;

    /**
     * Law tag layouts. Each is visible only while its dimension holds a value in lawFilterDraft,
     * and updateLawFilterVisibility hides the whole bar once none of them is visible.
     */
    @BindView(R.id.ll_filter_law_date_rease)
    RelativeLayout llFilterLawDateRease;
    @BindView(R.id.ll_filter_law_implementation)
    RelativeLayout llFilterLawImplementation;
    @BindView(R.id.ll_filter_law_issuer)
    RelativeLayout llFilterLawIssuer;
    @BindView(R.id.ll_filter_law_area)
    RelativeLayout llFilterLawArea;
    @BindView(R.id.ll_filter_law_level)
    RelativeLayout llFilterLawLevel;
    @BindView(R.id.ll_filter_law_prescription)
    RelativeLayout llFilterLawPrescription;

    /**
     * Divider shown only while a tag panel is open.
     */
    @BindView(R.id.view_select_line)
    View viewSelectLine;

    /**
     * Content of the right drawer. initViews sets its width to the screen width minus 150 pixels,
     * and each filter panel replaces all of its children.
     */
    @BindView(R.id.nav_view)
    LinearLayout navView;

    /**
     * Anchor view; the search popup is shown at its top right corner.
     */
    @BindView(R.id.ll_main_show)
    RelativeLayout llMainShow;

    /**
     * Every result fragment is added here, and updateTabs keeps only one of them shown.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @BindView(R.id.ll_head_btn)
    LinearLayout llHeadBtn;

    @BindView(R.id.iv_header_open)
    ImageView ivHeaderOpen;

    @BindView(R.id.rl_show_loading)
    LinearLayout rlShowLoading;
    @BindView(R.id.show_anim_1)
    LightingAnimationView showAnim1;
    @BindView(R.id.show_anim_2)
    LightingAnimationView showAnim2;
    @BindView(R.id.show_anim_3)
    LightingAnimationView showAnim3;
    @BindView(R.id.show_anim_4)
    LightingAnimationView showAnim4;

    /**
     * Right drawer. It is locked closed in initViews, so it opens only through openDrawer in
     * onFilterOnclick.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Shows the query, or a hint when the query is empty; tapping it goes back to the search input
     * screen.
     */
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    /**
     * Shown only while searchKey is non-empty; tapping it finishes the screen and posts a clear
     * event.
     */
    @BindView(R.id.iv_delete_input)
    ImageView ivDeleteInput;

    /**
     * Posts a cancel event and finishes the screen.
     */
    @BindView(R.id.tv_cancel_search)
    ImageView tvCancelSearch;

    /**
     * Case tag texts, stored in caseFilterTextViews as date, reason, area, trial level, case type,
     * court level, document type, refer type; onViewClicked indexes by that order.
     */
    @BindView(R.id.tv_filter_case_date)
    TextView tvFilterCaseDate;
    @BindView(R.id.tv_filter_case_reason)
    TextView tvFilterCaseReason;
    @BindView(R.id.tv_filter_case_area)
    TextView tvFilterCaseArea;
    @BindView(R.id.tv_filter_case_triallevel)
    TextView tvFilterCaseTriallevel;
    @BindView(R.id.tv_filter_case_casetype)
    TextView tvFilterCaseCasetype;
    @BindView(R.id.tv_filter_case_courtlevel)
    TextView tvFilterCaseCourtlevel;
    @BindView(R.id.tv_filter_case_documenttype)
    TextView tvFilterCaseDocumenttype;
    @BindView(R.id.tv_filter_case_refertype)
    TextView tvFilterCaseRefertype;
    @BindView(R.id.tv_filter_case_law_refer)
    TextView tvFilterCaseLawRefer;
    /**
     * Edit toggle for the case tag row. While it is selected, the case delete icons are visible
     * and its text is the done label.
     */
    @BindView(R.id.tv_case_filter_edit)
    TextView tvCaseFilterEdit;
    /**
     * Delete icons for the case tags. Each one clears one dimension of caseFilterDraft, copies the
     * draft to caseFilter and reloads the case list.
     */
    @BindView(R.id.iv_filter_case_date_del)
    ImageView ivFilterCaseDateDel;

    @BindView(R.id.iv_filter_case_reason_del)
    ImageView ivFilterCaseReasonDel;

    @BindView(R.id.iv_filter_case_area_del)
    ImageView ivFilterCaseAreaDel;

    @BindView(R.id.iv_filter_case_triallevel_del)
    ImageView ivFilterCaseTriallevelDel;

    @BindView(R.id.iv_filter_case_casetype_del)
    ImageView ivFilterCaseCasetypeDel;

    @BindView(R.id.iv_filter_case_courtlevel_del)
    ImageView ivFilterCaseCourtlevelDel;

    @BindView(R.id.iv_filter_case_documenttype_del)
    ImageView ivFilterCaseDocumenttypeDel;

    @BindView(R.id.iv_filter_case_refertype_del)
    ImageView ivFilterCaseReferTypeDel;

    @BindView(R.id.iv_filter_case_law_refer_del)
    ImageView ivFilterCaseLawReferDel;

    /**
     * Whole filter bar. It is shown while either tag row has a visible tag, and on the case list
     * also while a related law article id is set.
     */
    @BindView(R.id.rl_filter_layout)
    RelativeLayout rlFilterLayout;

    /**
     * Receives one inflated panel at a time from toggleCaseFilterDetail or toggleLawFilterDetail.
     */
    @BindView(R.id.ll_filter_show_info)
    LinearLayout llFilterShowInfo;

    /**
     * Row of case tags.
     */
    @BindView(R.id.ll_filter_case)
    LinearLayout llFilterCase;

    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;

    @BindView(R.id.sv_filter_case)
    HorizontalScrollView svFilterCase;

    @BindView(R.id.sv_filter_law)
    HorizontalScrollView svFilterLaw;

    /**
     * Case tag layouts, listed in caseFilterLayouts in the same order as the texts, with the
     * law-reference layout added as a ninth entry.
     */
    @BindView(R.id.ll_filter_case_date)
    RelativeLayout llFilterCaseDate;
    @BindView(R.id.ll_filter_case_reason)
    RelativeLayout llFilterCaseReason;
    @BindView(R.id.ll_filter_case_area)
    RelativeLayout llFilterCaseArea;
    @BindView(R.id.ll_filter_case_triallevel)
    RelativeLayout llFilterCaseTriallevel;
    @BindView(R.id.ll_filter_case_casetype)
    RelativeLayout llFilterCaseCasetype;
    @BindView(R.id.ll_filter_case_courtlevel)
    RelativeLayout llFilterCaseCourtlevel;
    @BindView(R.id.ll_filter_case_documenttype)
    RelativeLayout llFilterCaseDocumenttype;
    @BindView(R.id.ll_filter_case_refertype)
    RelativeLayout llFilterCaseRefertype;
    @BindView(R.id.ll_filter_case_law_refer)
    RelativeLayout llFilterCaseLawRefer;

    /**
     * Header tabs for cases, laws, viewpoints, and a fourth list whose tab initFragments shows
     * only when selectKey is 14.
     */
    @BindView(R.id.tv_head_type_case)
    LinearLayout tvHeadTypeCase;
    @BindView(R.id.tv_head_type_law)
    LinearLayout tvHeadTypeLaw;

    @BindView(R.id.tv_head_type_point)
    LinearLayout tvHeadTypePoint;

    @BindView(R.id.tv_head_type_jian)
    LinearLayout tvHeadTypeJian;

    /**
     * Underline views under the header tabs; switchTab leaves exactly one of them visible for
     * indices 0 to 3.
     */
    @BindView(R.id.tv_head_type_case_view)
    View tvHeadTypeCaseView;
    @BindView(R.id.tv_head_type_law_view)
    View tvHeadTypeLawView;

    @BindView(R.id.tv_head_type_point_view)
    View tvHeadTypePointView;
    @BindView(R.id.tv_head_type_jian_view)
    View tvHeadTypeJianView;

    @BindView(R.id.ll_search_info_show)
    LinearLayout llSearchInfoShow;
    /**
     * Sort bar, shown only for the case and law lists.
     */
    @BindView(R.id.expand_view)
    LinearLayout sortView;
    /**
     * Search icon, shown whenever the search-type selector is hidden, which is on every list
     * except laws.
     */
    @BindView(R.id.searchImg)
    ImageView searchImg;
    /**
     * Search-type selector shown on the law list. Tapping it opens tapView, which offers title,
     * full text and semantic search.
     */
    @BindView(R.id.tab_layout_view)
    LinearLayout tabLayoutView;
    /**
     * The three search-type choices. Each one calls setSearchType, which also closes the picker.
     */
    @BindView(R.id.tap_title_view)
    TextView tapTitleView;
    @BindView(R.id.tap_content_view)
    TextView tapContentView;
    @BindView(R.id.tap_find_view)
    TextView tapFindView;
    /**
     * Tapping this blank area closes the picker without changing the type.
     */
    @BindView(R.id.tap_empty_view)
    View tapEmptyView;
    @BindView(R.id.tap_view)
    LinearLayout tapView;
    /**
     * Overlay shown and hidden together with tapView.
     */
    @BindView(R.id.search_empty_view)
    View searchEmptyView;
    @BindView(R.id.tab_dialog_view)
    LinearLayout tabDialogView;
    /**
     * Label of the current search type, set by updateTabTitle and updateSearchHint.
     */
    @BindView(R.id.tab_text_view)
    TextView tabTextView;

    /**
     * Sort buttons for relevance, date and active date, sent as the keys correlation, time and
     * activeDate. Active date appears only on the law list.
     */
    @BindView(R.id.relative_view)
    LinearLayout relativeView;

    @BindView(R.id.relative_text_view)
    TextView relativeTextView;

    @BindView(R.id.relative_img_view)
    ImageView relativeImgView;

    @BindView(R.id.public_time_view)
    LinearLayout publicView;

    @BindView(R.id.public_text_view)
    TextView publicTextView;

    @BindView(R.id.public_img_view)
    ImageView publicImgView;

    @BindView(R.id.active_view)
    LinearLayout activeView;

    @BindView(R.id.active_text_view)
    TextView activeTextView;

    @BindView(R.id.active_img_view)
    ImageView activeImgView;

    /**
     * Created in initViews from the launch extras. constructionFragment is a second viewpoint
     * fragment instance that serves the fourth tab.
     */
    public WisdomSearchResultCaseFragment caseFragment;
    public WisdomSearchResultLawFragment lawFragment;
    public WisdomSearchResultPointFragment pointFragment;
    public WisdomSearchResultPointFragment constructionFragment;

    /**
     * Adapters of the tag panel that is currently open; each panel replaces them. addFilterItem
     * notifies inputListAdapter for the popup types that come from a tag panel.
     */
    public WisdomSearchResultFilterInputListAdapter inputListAdapter;
    public WisdomSearchResultFilterTopListAdapter topListAdapter;
    /**
     * Case drawer adapters. setupCaseFilterPanel rebuilds them over the draft's own lists, so a
     * click edits caseFilterDraft in place.
     */
    public WisdomSearchResultFilterRightAdapter reasonAdapter;
    public WisdomSearchResultFilterRightAdapter caseAreaAdapter;
    public WisdomSearchResultFilterRightAdapter trialLevelAdapter;
    public WisdomSearchResultFilterRightAdapter caseTypeAdapter;
    public WisdomSearchResultFilterRightAdapter courtLevelAdapter;
    public WisdomSearchResultFilterRightAdapter documentTypeAdapter;
    public WisdomSearchResultFilterRightAdapter referTypeAdapter;

    /**
     * Law drawer adapters, rebuilt over lawFilterDraft's lists each time setupLawFilterPanel runs.
     */
    public WisdomSearchResultFilterRightAdapter lawIssuerAdapter;
    public WisdomSearchResultFilterRightAdapter lawAreaAdapter;
    public WisdomSearchResultFilterRightAdapter lawLevelAdapter;
    public WisdomSearchResultFilterRightAdapter lawPrescriptionAdapter;

    /**
     * From the launch intent. It is passed to each fragment and back to the search screen, and the
     * value 14 shows the fourth header tab.
     */
    public int selectKey;
    /**
     * Query text. It may start with a search-type label, which updateTabTitle strips off while
     * setting searchType.
     */
    public String searchKey;
    /**
     * One of four list labels. It decides the starting fragment, the sort bar, the hints, and
     * whether selectCaseSort uses the law or the case sort state.
     */
    public String selectList;
    /**
     * Built by selectTypeTab with only the case, law and viewpoint header layouts.
     */
    public LinearLayout[] typeLayouts;
    /**
     * Index into fragments of the fragment now shown. updateTabs reads it as the outgoing tab
     * before switchTab overwrites it.
     */
    public int currentTab;
    public int tabIndex;
    /**
     * Tab to open once onCreate finishes. initViews derives it from selectList unless a law name
     * came in, in which case the TYPEKEY extra is kept.
     */
    public int typeKey = 0;

    /**
     * Current search popup and its bound views, replaced on every showSearchPopup call.
     */
    public PopupWindow popupWindow;
    public ViewHolderPopWin popupHolder;
    /**
     * Results shown in the popup. Being final, the list handed to searchListAdapter is the same
     * one that later gets cleared and refilled.
     */
    public final List<WisdomSearchResultFilterLawBean.ChildBean> searchResults = new ArrayList<>();
    public WisdomSearchListAdapter searchListAdapter;
    /**
     * One-based page of the popup query. It is reset to 1 for each new text and raised by one on
     * each load-more.
     */
    public int pageNo = 1;

    /**
     * Related law name and article id from the intent; the name labels the law-reference tag.
     * delCaseLawRefer sets both to null.
     */
    public String lawNameFilter;
    public String lawIdFilter;
    /**
     * Refer-level id from the intent. Once case options load, the refer level with this id starts
     * out selected.
     */
    public String referLevelTypes;

    /**
     * Applied filters and their editable drafts. A Gson round trip makes each copy between them a
     * separate object, except right after loading, when the draft and the applied bean are the
     * same instance.
     */
    public WisdomSearchResultFilterCaseBean caseFilter;
    public WisdomSearchResultFilterLawBean lawFilter;
    public WisdomSearchResultFilterCaseBean caseFilterDraft;
    public WisdomSearchResultFilterLawBean lawFilterDraft;

    /**
     * Retrofit services created in initViews; every filter and popup request goes through
     * searchApi.
     */
    public SearchApi searchApi;
    public UserPointsApi commonApi;

    /**
     * Index matches the tab index: 0 cases, 1 laws, 2 viewpoints, 3 the fourth list. updateTabs
     * depends on this order.
     */
    public Fragment[] fragments;

    public final int tabCase = 0;
    public final int tabLaw = 1;
    public final int tabPoint = 2;

    public String pointSortOrder = "desc";
    public int pointSortField = 0;
    public boolean pointSortReversed = false;
    public boolean pointSortChanged = false;
    public boolean pointSortSelected = false;
    /**
     * Tag text and layout of the open panel. applyCaseFilter, applyLawFilter and
     * collapseFilterDetail flip their selected state to close it.
     */
    public TextView selectedTextView;
    public View selectedView;
    /**
     * Case sort state. A true caseSortReversed means the next tap on the same field sorts
     * descending.
     */
    public boolean caseSortReversed = false;
    public String caseSortOrder = "desc";
    public int caseSortField = 0;

    /**
     * Law sort state, kept apart from the case state so that each list restores its own sort arrow
     * in updateSortView.
     */
    public boolean lawSortReversed = false;
    public String lawSortOrder = "desc";
    public int lawSortField = 0;

    /**
     * Stops a second type dialog from opening; onSearchTypeChanged clears it.
     */
    public boolean typeDialogShowing = false;
    /**
     * One of title, content or semantic. initViews overwrites it with the intent extra, which may
     * be null, and null is treated as title.
     */
    public String searchType = "title";

    /**
     * Parallel lists for the case tags. Both the click handler and updateCaseFilterVisibility rely
     * on their order.
     */
    public final List<TextView> caseFilterTextViews = new ArrayList<>();
    public final List<RelativeLayout> caseFilterLayouts = new ArrayList<>();

    /**
     * Parallel lists for the law tags, six entries each.
     */
    public final List<TextView> lawFilterTextViews = new ArrayList<>();
    public final List<RelativeLayout> lawFilterLayouts = new ArrayList<>();

    private static void onTabDialogClick(View view) {
    }

    /**
     * Closes the type picker and leaves searchType unchanged.
     */
    private void onEmptyTabClick(View view) {
        searchEmptyView.setVisibility(View.GONE);
        tapView.setVisibility(View.GONE);
    }

    /**
     * Repaints the choices first, so the current searchType is highlighted when the picker opens.
     */
    private void onTabLayoutClick(View view) {

        updateSearchHint();
        searchEmptyView.setVisibility(View.VISIBLE);
        tapView.setVisibility(View.VISIBLE);

    }

    private void onTitleTabClick(View view) {
        setSearchType("title");

    }

    private void onContentTabClick(View view) {
        setSearchType("content");
    }

    private void onSemanticTabClick(View view) {
        setSearchType("semantic");
    }

    /**
     * Each header tab sets selectList first, because updateSortView and updateSearchUi read it;
     * switchTab then swaps the fragments. The law and case tabs restore their own sort arrow.
     */
    private void onLawTabClick(View view) {
        selectList = "法规";
        updateSortView();
        updateSearchUi();
        tabIndex = 1;
        switchTab(1);
    }

    private void onCaseTabClick(View view) {
        selectList = "案例";
        updateSortView();
        updateSearchUi();
        tabIndex = 0;
        switchTab(0);
    }

    /**
     * The viewpoint and fourth-list tabs hide the sort bar, since no sort state is kept for them.
     */
    private void onPointTabClick(View view) {
        selectList = "观点";
        sortView.setVisibility(View.GONE);
        updateSearchUi();
        tabIndex = 2;
        switchTab(2);
    }

    private void onJianTabClick(View view) {
        selectList = "建纬专栏";
        sortView.setVisibility(View.GONE);
        updateSearchUi();
        tabIndex = 3;
        switchTab(3);
    }

    /**
     * Otto handler. Type "1" shows the case filters and "2" the law filters in the drawer. The
     * draft is rebuilt as a copy of the applied bean, so edits left unsubmitted earlier are
     * dropped and drawer edits stay off the applied bean until submit. Any other type just opens
     * the drawer with whatever panel it already holds.
     */
    @Subscribe
    public void onFilterOnclick(FilterOnclickEvent event) {
        if (TextUtils.equals("1", event.type)) {
            caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
            setupCaseFilterPanel();
        } else if (TextUtils.equals("2", event.type)) {
            lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
            setupLawFilterPanel();
        }
        drawerLayout.openDrawer(Gravity.RIGHT);
    }


    /**
     * ButterKnife must bind before initViews touches any view, and initViews must create searchApi
     * before the two option loads use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main_wisdom_result_search);
        // Registered on both buses, because onFilterOnclick uses the Otto annotation and
        // onBuyEvent the greenrobot one; onDestroy unregisters from both.
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
        // Both loads are asynchronous, so the filter beans stay null, and the tag and panel
        // builders do nothing, until each response arrives.
        loadCaseFilterConditions();
        loadLawFilterConditions();
        // initFragments has already shown the fragment for selectList. This call changes tabs only
        // when a law name forced the case list while the intent's TYPEKEY asked for another tab.
        if (typeKey != 0) {
            switchTab(typeKey);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key first closes an open drawer and otherwise finishes the screen; in both cases it
     * never reaches super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                this.finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a usage stat with this screen's label each time the activity starts.
        StringUtils.instance.reportUsageStat(this, "搜索查询界面");
    }

    /**
     * Reads the launch extras, derives selectList and typeKey, and then builds the header,
     * fragments, sort bar and listeners.
     */
    private void initViews() {
        commonApi = createService(UserPointsApi.class);
        searchApi = createService(SearchApi.class);
        drawerLayout.setScrimColor(this.getResources().getColor(R.color.transparent30));
        selectKey = this.getIntent().getIntExtra("selectKey", 0);
        searchKey = this.getIntent().getStringExtra("searchKey");
        typeKey = this.getIntent().getIntExtra("TYPEKEY", 0);
        selectList = this.getIntent().getStringExtra("selectList");
        lawNameFilter = getIntent().getStringExtra("lawsName");
        lawIdFilter = getIntent().getStringExtra("relatedLawsArticles");
        referLevelTypes = getIntent().getStringExtra("referLevelTypes");
        // The extra replaces the "title" default and can be null.
        searchType = this.getIntent().getStringExtra("searchType");


        // A missing list label falls back to the case list.
        if (TextUtils.isEmpty(selectList)) {
            selectList = "案例";
        }

        // A related law name forces the case list and shows the law-reference tag, the refer-type
        // tag and the bar. typeKey keeps the TYPEKEY extra in this branch.
        if (!TextUtils.isEmpty(lawNameFilter)) {
            selectList = "案例";
            llFilterCaseLawRefer.setVisibility(View.VISIBLE);
            tvFilterCaseLawRefer.setText(lawNameFilter);
            rlFilterLayout.setVisibility(View.VISIBLE);
            llFilterCaseRefertype.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseLawRefer.setVisibility(View.GONE);
            rlFilterLayout.setVisibility(View.GONE);
            llFilterCaseRefertype.setVisibility(View.GONE);
            // For example, selectList "观点" gives typeKey 2, and an unknown label gives 0.
            if (selectList.equals("法规")) {
                typeKey = 1;
            } else if (selectList.equals("观点")) {
                typeKey = 2;
            } else if (selectList.equals("建纬专栏")) {
                typeKey = 3;
            } else {
                typeKey = 0;
            }
        }


        if (selectList.equals("案例") || selectList.equals("法规")) {
            sortView.setVisibility(View.VISIBLE);
            // The law list sorts by release date and also offers active date; the case list
            // relabels the date button as judgment date and hides active date.
            if (selectList.equals("法规")) {
                activeView.setVisibility(View.VISIBLE);
                publicTextView.setText("发布日期");
            } else {
                activeView.setVisibility(View.GONE);
                publicTextView.setText("裁判日期");
            }
        } else {
            sortView.setVisibility(View.GONE);
        }

        // Runs before the fragments are built, so on the law list they receive searchKey and
        // searchType after updateTabTitle has stripped the type label.
        updateSearchUi();
        tvHeadTypeCase.setOnClickListener(this::onCaseTabClick);
        tvHeadTypeLaw.setOnClickListener(this::onLawTabClick);
        tvHeadTypePoint.setOnClickListener(this::onPointTabClick);
        tvHeadTypeJian.setOnClickListener(this::onJianTabClick);

        caseFragment = WisdomSearchResultCaseFragment.newInstance("1", selectKey, searchKey, selectList);
        lawFragment = WisdomSearchResultLawFragment.newInstance("2", selectKey, searchKey, selectList, searchType);
        pointFragment = WisdomSearchResultPointFragment.newInstance("3", selectKey, searchKey);
        constructionFragment = WisdomSearchResultPointFragment.newInstance("4", selectKey, searchKey);
        // The order must match the tab indices that updateTabs uses to index this array.
        fragments = new Fragment[]{caseFragment, lawFragment, pointFragment, constructionFragment};


        // Needs fragments to be set, because selectTypeTab goes through updateTabs, which indexes
        // it.
        initFragments();
        relativeView.setOnClickListener(this::onRelativeSortClick);
        publicView.setOnClickListener(this::onPublicSortClick);
        activeView.setOnClickListener(this::onActiveSortClick);
        ivDeleteInput.setOnClickListener(this::onDeleteInputClick);
        tvCancelSearch.setOnClickListener(this::onCancelSearchClick);


        searchEmptyView.setOnClickListener(MainWisdomSearchResultActivity::onEmptyViewClick);
        tabDialogView.setOnClickListener(MainWisdomSearchResultActivity::onTabDialogClick);
        tabLayoutView.setOnClickListener(this::onTabLayoutClick);
        tapTitleView.setOnClickListener(this::onTitleTabClick);
        tapContentView.setOnClickListener(this::onContentTabClick);

        tapFindView.setOnClickListener(this::onSemanticTabClick);

        tapEmptyView.setOnClickListener(this::onEmptyTabClick);

        // Drawer content is 150 pixels narrower than the screen; showSearchPopup reuses this width
        // for the drawer popups.
        navView.getLayoutParams().width = ScreenUtil.getScreenWidth(this) - 150;
        // Locked closed, so a swipe cannot open the drawer, while openDrawer still can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // Must run before any tag click, because both click handlers index the lists it fills.
        initFilterViews();

        llFilterDetailShow.setOnClickListener(this::onFilterDetailClick);
        // setOnClickListener marks the view clickable even when the listener is null, so taps
        // inside a panel are consumed here and do not reach the collapse handler on
        // llFilterDetailShow.
        llFilterShowInfo.setOnClickListener(null);
        tvSearchText.setOnClickListener(this::onSearchTextClick);

    }

    /**
     * ButterKnife routes these law-row clicks here. A tag tap passes the negation of the tag's
     * selected state, so tapping the open tag closes its panel and tapping another tag opens that
     * one instead.
     */
    @OnClick({R.id.tv_filter_law_date_rease, R.id.tv_filter_law_implementation, R.id.tv_filter_law_issuer,
            R.id.tv_filter_law_area, R.id.tv_filter_law_level, R.id.tv_filter_law_prescription, R.id.tv_law_filter_edit,
            R.id.iv_filter_law_date_rease_del, R.id.iv_filter_law_implementation_del, R.id.iv_filter_law_issuer_del,
            R.id.iv_filter_law_area_del, R.id.iv_filter_law_level_del, R.id.iv_filter_law_prescription_del})
    public void onViewClickedLaw(View view) {
        int id = view.getId();
        if (id == R.id.tv_law_filter_edit) {
            toggleLawFilterEdit();
        } else if (id == R.id.iv_filter_law_area_del) {
            delArea();
        } else if (id == R.id.iv_filter_law_date_rease_del) {
            delReleaseDate();
        } else if (id == R.id.iv_filter_law_implementation_del) {
            delImplementation();
        } else if (id == R.id.iv_filter_law_issuer_del) {
            delIssuer();
        } else if (id == R.id.iv_filter_law_level_del) {
            delLevel();
        } else if (id == R.id.iv_filter_law_prescription_del) {
            delPrescription();
        } else if (id == R.id.tv_filter_law_area) {
            toggleLawFilterDetail(lawFilterTextViews.get(3), lawFilterLayouts.get(3), !lawFilterTextViews.get(3).isSelected());
        } else if (id == R.id.tv_filter_law_date_rease) {
            toggleLawFilterDetail(lawFilterTextViews.get(0), lawFilterLayouts.get(0), !lawFilterTextViews.get(0).isSelected());
        } else if (id == R.id.tv_filter_law_implementation) {
            toggleLawFilterDetail(lawFilterTextViews.get(1), lawFilterLayouts.get(1), !lawFilterTextViews.get(1).isSelected());
        } else if (id == R.id.tv_filter_law_issuer) {
            toggleLawFilterDetail(lawFilterTextViews.get(2), lawFilterLayouts.get(2), !lawFilterTextViews.get(2).isSelected());
        } else if (id == R.id.tv_filter_law_level) {
            toggleLawFilterDetail(lawFilterTextViews.get(4), lawFilterLayouts.get(4), !lawFilterTextViews.get(4).isSelected());
        } else if (id == R.id.tv_filter_law_prescription) {
            toggleLawFilterDetail(lawFilterTextViews.get(5), lawFilterLayouts.get(5), !lawFilterTextViews.get(5).isSelected());
        }
    }

    /**
     * Switches the law row between edit and normal mode by flipping the toggle's selected state
     * and showing or hiding all six delete icons.
     */
    private void toggleLawFilterEdit() {

        if (tvLawFilterEdit.isSelected()) {

            tvLawFilterEdit.setText("编辑");
            tvLawFilterEdit.setSelected(false);


            ivFilterLawDateReaseDel.setVisibility(View.GONE);
            ivFilterLawImplementationDel.setVisibility(View.GONE);
            ivFilterLawIssuerDel.setVisibility(View.GONE);
            ivFilterLawAreaDel.setVisibility(View.GONE);
            ivFilterLawLevelDel.setVisibility(View.GONE);
            ivFilterLawPrescriptionDel.setVisibility(View.GONE);

        } else {
            tvLawFilterEdit.setText("完成");
            tvLawFilterEdit.setSelected(true);


            ivFilterLawDateReaseDel.setVisibility(View.VISIBLE);
            ivFilterLawImplementationDel.setVisibility(View.VISIBLE);
            ivFilterLawIssuerDel.setVisibility(View.VISIBLE);
            ivFilterLawAreaDel.setVisibility(View.VISIBLE);
            ivFilterLawLevelDel.setVisibility(View.VISIBLE);
            ivFilterLawPrescriptionDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the visibility of each law tag layout, so a caller must hide the deleted tag before
     * calling it. With no tag left, it hides the bar and leaves edit mode.
     */
    private void updateLawFilterVisibility() {
        boolean hasLawFilter = false;
        for (int i = 0; i < lawFilterLayouts.size(); i++) {
            if (lawFilterLayouts.get(i).getVisibility() == View.VISIBLE) {
                hasLawFilter = true;
            }
        }
        if (hasLawFilter) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
            tvLawFilterEdit.setText("编辑");
            tvLawFilterEdit.setSelected(false);
            ivFilterLawDateReaseDel.setVisibility(View.GONE);
            ivFilterLawImplementationDel.setVisibility(View.GONE);
            ivFilterLawIssuerDel.setVisibility(View.GONE);
            ivFilterLawAreaDel.setVisibility(View.GONE);
            ivFilterLawLevelDel.setVisibility(View.GONE);
            ivFilterLawPrescriptionDel.setVisibility(View.GONE);
        }
    }

    /**
     * Each law delete hides its tag, clears that dimension in the draft, copies the draft to
     * lawFilter, scrolls the law list to the top, and then rechecks the bar.
     */
    private void delReleaseDate() {
        llFilterLawDateRease.setVisibility(View.GONE);
        lawFilterDraft.setReleaseStartDate(null);
        lawFilterDraft.setReleaseEndDate(null);
        lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
        refreshLawFragment();
        updateLawFilterVisibility();
    }


    private void delImplementation() {
        llFilterLawImplementation.setVisibility(View.GONE);
        lawFilterDraft.setImplementationStartDate(null);
        lawFilterDraft.setImplementationEndDate(null);
        lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
        refreshLawFragment();
        updateLawFilterVisibility();
    }

    private void delIssuer() {
        llFilterLawIssuer.setVisibility(View.GONE);
        // Removes every entry but the last, which is the slot addFilterItem always inserts in
        // front of. For example, size 4 removes indices 2, 1 and 0 and leaves one entry.
        for (int i = lawFilterDraft.getIssuerList().size() - 2; i >= 0; i--) {
            lawFilterDraft.getIssuerList().remove(i);
        }
        lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
        refreshLawFragment();
        updateLawFilterVisibility();
    }

    private void delArea() {
        llFilterLawArea.setVisibility(View.GONE);
        for (int i = lawFilterDraft.getAreaList().size() - 2; i >= 0; i--) {
            lawFilterDraft.getAreaList().remove(i);
        }
        lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
        refreshLawFragment();
        updateLawFilterVisibility();
    }

    /**
     * Choice lists keep their entries and only lose their selections.
     */
    private void delLevel() {
        llFilterLawLevel.setVisibility(View.GONE);
        for (int i = 0; i < lawFilterDraft.getLevelList().size(); i++) {
            lawFilterDraft.getLevelList().get(i).setSelect(false);
        }
        lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
        refreshLawFragment();
        updateLawFilterVisibility();
    }

    private void delPrescription() {
        llFilterLawPrescription.setVisibility(View.GONE);
        for (int i = 0; i < lawFilterDraft.getPrescriptionList().size(); i++) {
            lawFilterDraft.getPrescriptionList().get(i).setSelect(false);
        }
        lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
        refreshLawFragment();
        updateLawFilterVisibility();
    }

    /**
     * Replaces the drawer content with the case panel and binds three-column grids straight to the
     * draft's lists. With a null draft, the panel is inflated but gets no data or listeners.
     */
    private void setupCaseFilterPanel() {
        View views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_filter_case, navView, false);
        navView.removeAllViews();
        navView.addView(views);
        ViewHolderCase holderCase = new ViewHolderCase(views);
        if (caseFilterDraft != null) {
            holderCase.etReleaseStartDate.setText(caseFilterDraft.getStartDate());
            holderCase.etReleaseEndDate.setText(caseFilterDraft.getEndDate());
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            holderCase.rcvReason.setLayoutManager(manager);
            // Action 0 on the entry whose type is "empty" opens the drawer popup for causes (type
            // 2); action 1 removes the entry at that position.
            reasonAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getReasonList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    if (act == 0) {
                        if (TextUtils.equals(caseFilterDraft.getReasonList().get(position).getType(), "empty")) {
                            //跳转搜索弹框
                            showSearchPopup(2);
                        }
                    } else if (act == 1) {
                        caseFilterDraft.getReasonList().remove(position);
                        reasonAdapter.notifyDataSetChanged();
                    }
                }
            });
            holderCase.rcvReason.setAdapter(reasonAdapter);

            // Each edit toggle flips its own selected state and label and turns deletion on or off
            // in its adapter.
            holderCase.tvEditReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holderCase.tvEditReason.setSelected(!holderCase.tvEditReason.isSelected());
                    holderCase.tvEditReason.setText(holderCase.tvEditReason.isSelected() ? "完成" : "编辑");
                    reasonAdapter.setDeletable(holderCase.tvEditReason.isSelected());
                }
            });


            GridLayoutManager manager2 = new GridLayoutManager(this, 3);
            holderCase.rcvArea.setLayoutManager(manager2);
            // Same pattern for areas, whose popup type is 3.
            caseAreaAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getAreaList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    if (act == 0) {
                        if (TextUtils.equals(caseFilterDraft.getAreaList().get(position).getType(), "empty")) {
                            //跳转搜索弹框
                            showSearchPopup(3);
                        }
                    } else if (act == 1) {
                        caseFilterDraft.getAreaList().remove(position);
                        caseAreaAdapter.notifyDataSetChanged();
                    }
                }
            });
            holderCase.rcvArea.setAdapter(caseAreaAdapter);

            holderCase.tvEditArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holderCase.tvEditArea.setSelected(!holderCase.tvEditArea.isSelected());
                    holderCase.tvEditArea.setText(holderCase.tvEditArea.isSelected() ? "完成" : "编辑");
                    caseAreaAdapter.setDeletable(holderCase.tvEditArea.isSelected());
                }
            });


            GridLayoutManager manager3 = new GridLayoutManager(this, 3);
            holderCase.rcvTrialLevel.setLayoutManager(manager3);
            // Trial levels behave like a free list here: the "empty" entry opens popup type 8, and
            // action 1 removes an entry.
            trialLevelAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getTrialLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    if (act == 0) {
                        if (TextUtils.equals(caseFilterDraft.getTrialLevelList().get(position).getType(), "empty")) {
                            //跳转搜索弹框
                            showSearchPopup(8);
                        }
                    } else if (act == 1) {
                        caseFilterDraft.getTrialLevelList().remove(position);
                        trialLevelAdapter.notifyDataSetChanged();
                    }
                }
            });
            holderCase.rcvTrialLevel.setAdapter(trialLevelAdapter);

            holderCase.tvEditLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holderCase.tvEditLevel.setSelected(!holderCase.tvEditLevel.isSelected());
                    holderCase.tvEditLevel.setText(holderCase.tvEditLevel.isSelected() ? "完成" : "编辑");
                    trialLevelAdapter.setDeletable(holderCase.tvEditLevel.isSelected());
                }
            });


            GridLayoutManager manager4 = new GridLayoutManager(this, 3);
            holderCase.rcvCaseType.setLayoutManager(manager4);
            // Case type, court level, document type and refer type only toggle the select flag of
            // the tapped entry.
            caseTypeAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getCaseTypeList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {

                    caseFilterDraft.getCaseTypeList().get(position).setSelect(!caseFilterDraft.getCaseTypeList().get(position).isSelect());
                    caseTypeAdapter.notifyDataSetChanged();
                }
            });
            holderCase.rcvCaseType.setAdapter(caseTypeAdapter);


            GridLayoutManager manager5 = new GridLayoutManager(this, 3);
            holderCase.rcvCourtLevel.setLayoutManager(manager5);
            courtLevelAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getCourtLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {

                    caseFilterDraft.getCourtLevelList().get(position).setSelect(!caseFilterDraft.getCourtLevelList().get(position).isSelect());
                    courtLevelAdapter.notifyDataSetChanged();
                }
            });
            holderCase.rcvCourtLevel.setAdapter(courtLevelAdapter);


            GridLayoutManager manager6 = new GridLayoutManager(this, 3);
            holderCase.rcvDocumentType.setLayoutManager(manager6);
            documentTypeAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getDocumentTypeList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {

                    caseFilterDraft.getDocumentTypeList().get(position).setSelect(!caseFilterDraft.getDocumentTypeList().get(position).isSelect());
                    documentTypeAdapter.notifyDataSetChanged();
                }
            });
            holderCase.rcvDocumentType.setAdapter(documentTypeAdapter);


            GridLayoutManager manager7 = new GridLayoutManager(this, 3);
            holderCase.rcvReferType.setLayoutManager(manager7);
            referTypeAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilterDraft.getReferLevels(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {

                    caseFilterDraft.getReferLevels().get(position).setSelect(!caseFilterDraft.getReferLevels().get(position).isSelect());
                    referTypeAdapter.notifyDataSetChanged();
                }
            });
            holderCase.rcvReferType.setAdapter(referTypeAdapter);

            // Reset clears only the draft and the two date fields; caseFilter and the result list
            // stay unchanged until submit.
            holderCase.tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    caseFilterDraft.setStartDate(null);
                    caseFilterDraft.setEndDate(null);
                    for (int i = caseFilterDraft.getReasonList().size() - 2; i >= 0; i--) {
                        caseFilterDraft.getReasonList().remove(i);
                    }
                    for (int i = caseFilterDraft.getAreaList().size() - 2; i >= 0; i--) {
                        caseFilterDraft.getAreaList().remove(i);
                    }
                    for (int i = 0; i < caseFilterDraft.getTrialLevelList().size(); i++) {
                        caseFilterDraft.getTrialLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilterDraft.getCaseTypeList().size(); i++) {
                        caseFilterDraft.getCaseTypeList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilterDraft.getCourtLevelList().size(); i++) {
                        caseFilterDraft.getCourtLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilterDraft.getDocumentTypeList().size(); i++) {
                        caseFilterDraft.getDocumentTypeList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilterDraft.getReferLevels().size(); i++) {
                        caseFilterDraft.getReferLevels().get(i).setSelect(false);
                    }
                    holderCase.etReleaseStartDate.setText(null);
                    holderCase.etReleaseEndDate.setText(null);
                    reasonAdapter.notifyDataSetChanged();
                    caseAreaAdapter.notifyDataSetChanged();
                    trialLevelAdapter.notifyDataSetChanged();
                    caseTypeAdapter.notifyDataSetChanged();
                    courtLevelAdapter.notifyDataSetChanged();
                    documentTypeAdapter.notifyDataSetChanged();
                    referTypeAdapter.notifyDataSetChanged();
                }
            });

            // Submit stores the typed dates without checking them. An empty field becomes an empty
            // string, which updateCaseFilterTags treats as unset. It then copies the draft to
            // caseFilter, closes the drawer, rebuilds the tags and reloads the cases.
            holderCase.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    caseFilterDraft.setStartDate(holderCase.etReleaseStartDate.getText().toString());
                    caseFilterDraft.setEndDate(holderCase.etReleaseEndDate.getText().toString());

                    caseFilter = new Gson().
                            fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);


                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    }

                    updateCaseFilterTags();
                    refreshCaseFragment();
                }
            });


        }


    }


    /**
     * Shows the header tabs and adds the fragment matching selectList, then records that tab
     * through selectTypeTab.
     */
    public final void initFragments() {

        tvHeadTypeCase.setVisibility(View.VISIBLE);
        tvHeadTypeLaw.setVisibility(View.VISIBLE);
        tvHeadTypePoint.setVisibility(View.VISIBLE);
        // The fourth tab's header appears only for this selectKey.
        if (selectKey == 14) {
            tvHeadTypeJian.setVisibility(View.VISIBLE);
        }
        // Only the starting fragment is added here; updateTabs adds the others the first time they
        // are shown.
        if (selectList.equals("法规")) {

            tvHeadTypeCaseView.setVisibility(View.INVISIBLE);
            tvHeadTypeLawView.setVisibility(View.VISIBLE);
            tvHeadTypePointView.setVisibility(View.INVISIBLE);
            tvHeadTypeJianView.setVisibility(View.INVISIBLE);


            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, lawFragment)
                    .hide(caseFragment)
                    .commit();
            selectTypeTab(1);
        } else if (selectList.equals("观点")) {

            tvHeadTypeCaseView.setVisibility(View.INVISIBLE);
            tvHeadTypeLawView.setVisibility(View.INVISIBLE);
            tvHeadTypePointView.setVisibility(View.VISIBLE);
            tvHeadTypeJianView.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, pointFragment)
                    .hide(caseFragment)
                    .commit();
            selectTypeTab(2);
        } else if (selectList.equals("建纬专栏")) {

            tvHeadTypeCaseView.setVisibility(View.INVISIBLE);
            tvHeadTypeLawView.setVisibility(View.INVISIBLE);
            tvHeadTypePointView.setVisibility(View.INVISIBLE);
            tvHeadTypeJianView.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, constructionFragment)
                    .hide(caseFragment)
                    .commit();
            selectTypeTab(3);
        } else {
            tvHeadTypeCaseView.setVisibility(View.VISIBLE);
            tvHeadTypeLawView.setVisibility(View.INVISIBLE);
            tvHeadTypePointView.setVisibility(View.INVISIBLE);
            tvHeadTypeJianView.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, caseFragment)
                    .hide(lawFragment)
                    .commit();
            selectTypeTab(0);
        }
    }

    /**
     * Records index as both currentTab and tabIndex and marks the matching header layout selected.
     */
    public final void selectTypeTab(int index) {
        typeLayouts = new LinearLayout[]{
                tvHeadTypeCase, tvHeadTypeLaw, tvHeadTypePoint
        };
        currentTab = index;
        tabIndex = index;
        updateTabs(index);
        if (index == 1) {
            typeLayouts[1].setSelected(true);
        } else if (index == 2) {
            typeLayouts[2].setSelected(true);
        } else {
            typeLayouts[0].setSelected(true);
        }
    }

    /**
     * Swaps the shown fragment and sets the filter rows for the new tab. It returns at once when
     * index equals currentTab. It first closes any open tag panel while currentTab still names the
     * outgoing tab, so that tab's edit button comes back.
     */
    private void updateTabs(int index) {
        if (currentTab == index) return;
        collapseFilterDetail();
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        // Hides the outgoing fragment, and adds the incoming one on its first use only; adding an
        // already added fragment would throw.
        transaction.hide(fragments[currentTab]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.fragment_container, fragments[index]);
        }
        transaction.show(fragments[index]).commit();

        // On the case tab the bar is hidden first, then updateCaseFilterTags shows it again if any
        // case tag or related law id remains.
        if (index == 0) {
            rlFilterLayout.setVisibility(View.GONE);
            llFilterCase.setVisibility(View.VISIBLE);
            llFilterCaseLawRefer.setVisibility(View.VISIBLE);
            llFilterLaw.setVisibility(View.GONE);
            updateCaseFilterTags();
        } else if (index == 1) {
            rlFilterLayout.setVisibility(View.GONE);
            llFilterCase.setVisibility(View.GONE);
            llFilterCaseLawRefer.setVisibility(View.GONE);
            llFilterLaw.setVisibility(View.VISIBLE);
            refreshLawFilterTags();
        } else if (index == 2) {
            rlFilterLayout.setVisibility(View.GONE);
            llFilterCaseLawRefer.setVisibility(View.GONE);
        } else if (index == 3) {
            rlFilterLayout.setVisibility(View.GONE);
            llFilterCaseLawRefer.setVisibility(View.GONE);
        }

    }

    /**
     * updateTabs must run before currentTab is assigned. It hides fragments[currentTab] as the
     * outgoing fragment and would return at once if the two indices already matched.
     */
    private void switchTab(int index) {
        updateTabs(index);
        currentTab = index;
        if (index == 0) {
            tvHeadTypeCaseView.setVisibility(View.VISIBLE);
            tvHeadTypeLawView.setVisibility(View.INVISIBLE);
            tvHeadTypePointView.setVisibility(View.INVISIBLE);
            tvHeadTypeJianView.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            tvHeadTypeCaseView.setVisibility(View.INVISIBLE);
            tvHeadTypeLawView.setVisibility(View.VISIBLE);
            tvHeadTypePointView.setVisibility(View.INVISIBLE);
            tvHeadTypeJianView.setVisibility(View.INVISIBLE);
        } else if (index == 2) {
            tvHeadTypeCaseView.setVisibility(View.INVISIBLE);
            tvHeadTypeLawView.setVisibility(View.INVISIBLE);
            tvHeadTypePointView.setVisibility(View.VISIBLE);
            tvHeadTypeJianView.setVisibility(View.INVISIBLE);
        } else if (index == 3) {
            tvHeadTypeCaseView.setVisibility(View.INVISIBLE);
            tvHeadTypeLawView.setVisibility(View.INVISIBLE);
            tvHeadTypePointView.setVisibility(View.INVISIBLE);
            tvHeadTypeJianView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tap on a new field starts descending, and further taps on the same field alternate. For
     * example, with the case state at field 0: tap date gives desc (and reversed becomes false),
     * tap date again gives asc (reversed becomes true), and tap relevance switches fields and
     * gives desc. A first tap on relevance, already field 0, gives asc.
     */
    public final void selectCaseSort(int index, String sortType, TextView textView, ImageView imageView) {

        if (selectList.equals("法规")) {
            if (lawSortField != index) {
                lawSortReversed = true;
                resetSortColors();
            }
            lawSortField = index;
            textView.setTextColor(ContextCompat.getColor(this, R.color.search_result_list_text_color));
            if (lawSortReversed) {
                lawSortOrder = "desc";
                imageView.setImageResource(R.mipmap.order_icon_reverse);
            } else {
                lawSortOrder = "asc";
                imageView.setImageResource(R.mipmap.up_icon_reverse);
            }
            lawSortReversed = !lawSortReversed;
            // The law fragment gets the field key and order through applySort, the case fragment
            // through setSort. The viewpoint lists use the case branch, but their sort bar is
            // hidden.
            if (lawFragment != null) {
                lawFragment.applySort(sortType, lawSortOrder);
            }
        } else {
            if (caseSortField != index) {
                caseSortReversed = true;
                resetSortColors();
            }
            caseSortField = index;
            textView.setTextColor(ContextCompat.getColor(this, R.color.search_result_list_text_color));
            if (caseSortReversed) {
                caseSortOrder = "desc";
                imageView.setImageResource(R.mipmap.order_icon_reverse);
            } else {
                caseSortOrder = "asc";
                imageView.setImageResource(R.mipmap.up_icon_reverse);
            }
            caseSortReversed = !caseSortReversed;
            if (caseFragment != null) {
                caseFragment.setSort(sortType, caseSortOrder);
            }
        }

    }

    /**
     * Case-row clicks; the tag taps index caseFilterTextViews and caseFilterLayouts in the order
     * set by initFilterViews.
     */
    @OnClick({R.id.tv_filter_case_date, R.id.tv_filter_case_reason, R.id.tv_filter_case_area,
            R.id.tv_filter_case_triallevel, R.id.tv_filter_case_casetype, R.id.tv_filter_case_courtlevel,
            R.id.tv_filter_case_documenttype, R.id.tv_case_filter_edit, R.id.iv_filter_case_date_del,
            R.id.iv_filter_case_reason_del, R.id.iv_filter_case_area_del, R.id.iv_filter_case_triallevel_del,
            R.id.iv_filter_case_casetype_del, R.id.iv_filter_case_courtlevel_del, R.id.iv_filter_case_documenttype_del,
            R.id.tv_filter_case_refertype, R.id.iv_filter_case_refertype_del, R.id.iv_filter_case_law_refer_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_case_filter_edit) {
            toggleCaseFilterEdit();
        } else if (id == R.id.iv_filter_case_area_del) {
            delCaseArea();
        } else if (id == R.id.iv_filter_case_casetype_del) {
            delCaseCaseType();
        } else if (id == R.id.iv_filter_case_courtlevel_del) {
            delCaseCourtLevel();
        } else if (id == R.id.iv_filter_case_date_del) {
            delCaseDate();
        } else if (id == R.id.iv_filter_case_documenttype_del) {
            delCaseDocumentType();
        } else if (id == R.id.iv_filter_case_law_refer_del) {
            delCaseLawRefer();
        } else if (id == R.id.iv_filter_case_reason_del) {
            delCaseReason();
        } else if (id == R.id.iv_filter_case_refertype_del) {
            delCaseReferType();
        } else if (id == R.id.iv_filter_case_triallevel_del) {
            delCaseTrialLevel();
        } else if (id == R.id.tv_filter_case_area) {
            toggleCaseFilterDetail(caseFilterTextViews.get(2), caseFilterLayouts.get(2), !caseFilterTextViews.get(2).isSelected());
        } else if (id == R.id.tv_filter_case_casetype) {
            toggleCaseFilterDetail(caseFilterTextViews.get(4), caseFilterLayouts.get(4), !caseFilterTextViews.get(4).isSelected());
        } else if (id == R.id.tv_filter_case_courtlevel) {
            toggleCaseFilterDetail(caseFilterTextViews.get(5), caseFilterLayouts.get(5), !caseFilterTextViews.get(5).isSelected());
        } else if (id == R.id.tv_filter_case_date) {
            toggleCaseFilterDetail(caseFilterTextViews.get(0), caseFilterLayouts.get(0), !caseFilterTextViews.get(0).isSelected());
        } else if (id == R.id.tv_filter_case_documenttype) {
            toggleCaseFilterDetail(caseFilterTextViews.get(6), caseFilterLayouts.get(6), !caseFilterTextViews.get(6).isSelected());
        } else if (id == R.id.tv_filter_case_reason) {
            toggleCaseFilterDetail(caseFilterTextViews.get(1), caseFilterLayouts.get(1), !caseFilterTextViews.get(1).isSelected());
        } else if (id == R.id.tv_filter_case_refertype) {
            toggleCaseFilterDetail(caseFilterTextViews.get(7), caseFilterLayouts.get(7), !caseFilterTextViews.get(7).isSelected());
        } else if (id == R.id.tv_filter_case_triallevel) {
            toggleCaseFilterDetail(caseFilterTextViews.get(3), caseFilterLayouts.get(3), !caseFilterTextViews.get(3).isSelected());
        }
    }

    /**
     * The law name and id are not part of the bean, so clearing them is enough to keep
     * updateCaseFilterTags from showing this tag again, and no draft copy is needed.
     */
    private void delCaseLawRefer() {
        llFilterCaseLawRefer.setVisibility(View.GONE);
        lawIdFilter = null;
        lawNameFilter = null;
        refreshCaseFragment();
        updateCaseFilterVisibility();

    }


    /**
     * Same edit toggle as on the law row, but over the nine case delete icons.
     */
    private void toggleCaseFilterEdit() {

        if (tvCaseFilterEdit.isSelected()) {

            tvCaseFilterEdit.setText("编辑");
            tvCaseFilterEdit.setSelected(false);


            ivFilterCaseDateDel.setVisibility(View.GONE);
            ivFilterCaseReasonDel.setVisibility(View.GONE);
            ivFilterCaseAreaDel.setVisibility(View.GONE);
            ivFilterCaseTriallevelDel.setVisibility(View.GONE);
            ivFilterCaseCasetypeDel.setVisibility(View.GONE);
            ivFilterCaseCourtlevelDel.setVisibility(View.GONE);
            ivFilterCaseDocumenttypeDel.setVisibility(View.GONE);
            ivFilterCaseReferTypeDel.setVisibility(View.GONE);
            ivFilterCaseLawReferDel.setVisibility(View.GONE);

        } else {
            tvCaseFilterEdit.setText("完成");
            tvCaseFilterEdit.setSelected(true);


            ivFilterCaseDateDel.setVisibility(View.VISIBLE);
            ivFilterCaseReasonDel.setVisibility(View.VISIBLE);
            ivFilterCaseAreaDel.setVisibility(View.VISIBLE);
            ivFilterCaseTriallevelDel.setVisibility(View.VISIBLE);
            ivFilterCaseCasetypeDel.setVisibility(View.VISIBLE);
            ivFilterCaseCourtlevelDel.setVisibility(View.VISIBLE);
            ivFilterCaseDocumenttypeDel.setVisibility(View.VISIBLE);
            ivFilterCaseReferTypeDel.setVisibility(View.VISIBLE);
            ivFilterCaseLawReferDel.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each case delete hides its tag, clears one dimension in caseFilterDraft, copies the draft to
     * caseFilter, resets the case list, and then rechecks the bar.
     */
    private void delCaseDate() {
        llFilterCaseDate.setVisibility(View.GONE);
        caseFilterDraft.setStartDate(null);
        caseFilterDraft.setEndDate(null);
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();
    }


    private void delCaseReason() {
        llFilterCaseReason.setVisibility(View.GONE);
        // Keeps only the last entry; for example, a reason list of size 3 loses indices 1 and 0.
        for (int i = caseFilterDraft.getReasonList().size() - 2; i >= 0; i--) {
            caseFilterDraft.getReasonList().remove(i);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();
    }

    private void delCaseArea() {
        llFilterCaseArea.setVisibility(View.GONE);
        for (int i = caseFilterDraft.getAreaList().size() - 2; i >= 0; i--) {
            caseFilterDraft.getAreaList().remove(i);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();
    }

    private void delCaseTrialLevel() {
        llFilterCaseTriallevel.setVisibility(View.GONE);
        for (int i = 0; i < caseFilterDraft.getTrialLevelList().size(); i++) {
            caseFilterDraft.getTrialLevelList().get(i).setSelect(false);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();
    }

    private void delCaseCaseType() {
        llFilterCaseCasetype.setVisibility(View.GONE);
        for (int i = 0; i < caseFilterDraft.getCaseTypeList().size(); i++) {
            caseFilterDraft.getCaseTypeList().get(i).setSelect(false);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();

    }

    private void delCaseCourtLevel() {
        llFilterCaseCourtlevel.setVisibility(View.GONE);
        for (int i = 0; i < caseFilterDraft.getCourtLevelList().size(); i++) {
            caseFilterDraft.getCourtLevelList().get(i).setSelect(false);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();

    }

    private void delCaseDocumentType() {
        llFilterCaseDocumenttype.setVisibility(View.GONE);
        for (int i = 0; i < caseFilterDraft.getDocumentTypeList().size(); i++) {
            caseFilterDraft.getDocumentTypeList().get(i).setSelect(false);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();

    }

    private void delCaseReferType() {
        llFilterCaseRefertype.setVisibility(View.GONE);
        for (int i = 0; i < caseFilterDraft.getReferLevels().size(); i++) {
            caseFilterDraft.getReferLevels().get(i).setSelect(false);
        }
        caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterVisibility();

    }

    /**
     * The check covers all nine case layouts, the law-reference tag included, so the bar stays
     * visible while that tag remains.
     */
    private void updateCaseFilterVisibility() {
        boolean hasCaseFilter = false;
        for (int i = 0; i < caseFilterLayouts.size(); i++) {
            if (caseFilterLayouts.get(i).getVisibility() == View.VISIBLE) {
                hasCaseFilter = true;
            }
        }
        if (hasCaseFilter) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
            tvCaseFilterEdit.setText("编辑");
            tvCaseFilterEdit.setSelected(false);

            ivFilterCaseDateDel.setVisibility(View.GONE);
            ivFilterCaseReasonDel.setVisibility(View.GONE);
            ivFilterCaseAreaDel.setVisibility(View.GONE);
            ivFilterCaseTriallevelDel.setVisibility(View.GONE);
            ivFilterCaseCasetypeDel.setVisibility(View.GONE);
            ivFilterCaseCourtlevelDel.setVisibility(View.GONE);
            ivFilterCaseDocumenttypeDel.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the case option lists once, builds the default filter from them, and shows the
     * starting tags. A failed or empty response leaves both beans null.
     */
    private void loadCaseFilterConditions() {


        enqueueCallWithLoading(searchApi.getCaseScreeningConditions(), new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((CaseFiterConditionVO) response.body()).getBody() != null) {

                        caseFilter = FilterConditionFactory.buildDefaultCaseFilter((CaseFiterConditionVO) response.body());

                        // For example, if referLevelTypes equals the id of the second refer level,
                        // that entry starts selected and the refer-type tag is shown.
                        if (referLevelTypes != null) {
                            for (int i = 0; i < caseFilter.getReferLevels().size(); i++) {
                                if (referLevelTypes.equals(caseFilter.getReferLevels().get(i).getId())) {
                                    caseFilter.getReferLevels().get(i).setSelect(true);
                                }
                            }
                        }
                        // The draft and the applied bean are one object here, until the next Gson
                        // copy replaces one of them.
                        caseFilterDraft = caseFilter;

                        updateCaseFilterTags();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }


    /**
     * Law counterpart of the case drawer panel. Four date fields use pickers, issuer and area are
     * free lists, and level and prescription are choice lists.
     */
    private void setupLawFilterPanel() {
        View views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_filter_law, navView, false);
        navView.removeAllViews();
        navView.addView(views);


        ViewHolderLaw holderLaw = new ViewHolderLaw(views);
        if (lawFilterDraft != null) {
            holderLaw.etReleaseStartDate.setText(lawFilterDraft.getReleaseStartDate());
            holderLaw.etReleaseEndDate.setText(lawFilterDraft.getReleaseEndDate());
            holderLaw.etImplementationStartDate.setText(lawFilterDraft.getImplementationStartDate());
            holderLaw.etImplementationEndDate.setText(lawFilterDraft.getImplementationEndDate());

            GridLayoutManager manager0 = new GridLayoutManager(this, 3);
            holderLaw.rcvIssuer.setLayoutManager(manager0);
            // The "empty" check runs before the action check, so tapping that entry opens popup
            // type 0 whatever action the adapter reports; otherwise action 1 removes the entry.
            lawIssuerAdapter = new WisdomSearchResultFilterRightAdapter(this, lawFilterDraft.getIssuerList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    if (TextUtils.equals(lawFilterDraft.getIssuerList().get(position).getType(), "empty")) {
                        //跳转搜索弹框
                        showSearchPopup(0);
                    } else if (act == 1) {
                        lawFilterDraft.getIssuerList().remove(position);
                        lawIssuerAdapter.notifyDataSetChanged();
                    }
                }
            });
            holderLaw.rcvIssuer.setAdapter(lawIssuerAdapter);

            holderLaw.tvEditReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holderLaw.tvEditReason.setSelected(!holderLaw.tvEditReason.isSelected());
                    holderLaw.tvEditReason.setText(holderLaw.tvEditReason.isSelected() ? "完成" : "编辑");
                    lawIssuerAdapter.setDeletable(holderLaw.tvEditReason.isSelected());
                }
            });


            GridLayoutManager manager1 = new GridLayoutManager(this, 3);
            holderLaw.rcvArea.setLayoutManager(manager1);
            // Same pattern for law areas, whose popup type is 1.
            lawAreaAdapter = new WisdomSearchResultFilterRightAdapter(this, lawFilterDraft.getAreaList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    if (TextUtils.equals(lawFilterDraft.getAreaList().get(position).getType(), "empty")) {
                        //跳转搜索弹框
                        showSearchPopup(1);
                    } else if (act == 1) {
                        lawFilterDraft.getAreaList().remove(position);
                        lawAreaAdapter.notifyDataSetChanged();
                    }
                }
            });
            holderLaw.rcvArea.setAdapter(lawAreaAdapter);

            holderLaw.tvEditArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holderLaw.tvEditArea.setSelected(!holderLaw.tvEditArea.isSelected());
                    holderLaw.tvEditArea.setText(holderLaw.tvEditArea.isSelected() ? "完成" : "编辑");
                    lawAreaAdapter.setDeletable(holderLaw.tvEditArea.isSelected());
                }
            });


            GridLayoutManager manager2 = new GridLayoutManager(this, 3);
            holderLaw.rcvLevel.setLayoutManager(manager2);
            lawLevelAdapter = new WisdomSearchResultFilterRightAdapter(this, lawFilterDraft.getLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    lawFilterDraft.getLevelList().get(position).setSelect(!lawFilterDraft.getLevelList().get(position).isSelect());
                    lawLevelAdapter.notifyDataSetChanged();
                }
            });
            holderLaw.rcvLevel.setAdapter(lawLevelAdapter);


            GridLayoutManager manager3 = new GridLayoutManager(this, 3);
            holderLaw.rcvPrescription.setLayoutManager(manager3);
            lawPrescriptionAdapter = new WisdomSearchResultFilterRightAdapter(this, lawFilterDraft.getPrescriptionList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int act) {
                    lawFilterDraft.getPrescriptionList().get(position).setSelect(!lawFilterDraft.getPrescriptionList().get(position).isSelect());
                    lawPrescriptionAdapter.notifyDataSetChanged();
                }
            });
            holderLaw.rcvPrescription.setAdapter(lawPrescriptionAdapter);

            // Each date field opens the picker pre-set to its own text and writes the chosen date
            // back into that field.
            holderLaw.etReleaseStartDate.setOnClickListener(v -> {
                String current = holderLaw.etReleaseStartDate.getText().toString();
                showDatePicker(holderLaw.etReleaseStartDate, "请选择发文的开始时间", current);
            });

            holderLaw.etReleaseEndDate.setOnClickListener(v -> {
                String current = holderLaw.etReleaseEndDate.getText().toString();
                showDatePicker(holderLaw.etReleaseEndDate, "请选择发文的结束时间", current);
            });

            holderLaw.etImplementationStartDate.setOnClickListener(v -> {
                String current = holderLaw.etImplementationStartDate.getText().toString();
                showDatePicker(holderLaw.etImplementationStartDate, "请选择实施的开始时间", current);
            });

            holderLaw.etImplementationEndDate.setOnClickListener(v -> {
                String current = holderLaw.etImplementationEndDate.getText().toString();
                showDatePicker(holderLaw.etImplementationEndDate, "请选择实施的结束时间", current);
            });
            // Clears the draft's four dates and lists, keeping the last entry of issuer and area,
            // and clears the fields; nothing is applied until submit.
            holderLaw.tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    lawFilterDraft.setReleaseStartDate(null);
                    lawFilterDraft.setReleaseEndDate(null);
                    lawFilterDraft.setImplementationStartDate(null);
                    lawFilterDraft.setImplementationEndDate(null);
                    for (int i = lawFilterDraft.getIssuerList().size() - 2; i >= 0; i--) {
                        lawFilterDraft.getIssuerList().remove(i);
                    }
                    for (int i = lawFilterDraft.getAreaList().size() - 2; i >= 0; i--) {
                        lawFilterDraft.getAreaList().remove(i);
                    }
                    for (int i = 0; i < lawFilterDraft.getLevelList().size(); i++) {
                        lawFilterDraft.getLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < lawFilterDraft.getPrescriptionList().size(); i++) {
                        lawFilterDraft.getPrescriptionList().get(i).setSelect(false);
                    }
                    holderLaw.etReleaseStartDate.setText(null);
                    holderLaw.etReleaseEndDate.setText(null);
                    holderLaw.etImplementationStartDate.setText(null);
                    holderLaw.etImplementationEndDate.setText(null);
                    lawIssuerAdapter.notifyDataSetChanged();
                    lawAreaAdapter.notifyDataSetChanged();
                    lawLevelAdapter.notifyDataSetChanged();
                    lawPrescriptionAdapter.notifyDataSetChanged();
                }
            });

            holderLaw.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // 先校验起止时间
                    String relStart = holderLaw.etReleaseStartDate.getText().toString();
                    String relEnd = holderLaw.etReleaseEndDate.getText().toString();
                    String implStart = holderLaw.etImplementationStartDate.getText().toString();
                    String implEnd = holderLaw.etImplementationEndDate.getText().toString();

                    // For example, release start 2020-05-01 with end 2020-04-01 shows the toast
                    // and returns, leaving the draft unchanged. A range with one side empty passes
                    // unchecked.
                    if (!TextUtils.isEmpty(relStart) && !TextUtils.isEmpty(relEnd)) {
                        long startDate = DateUtils.parseDateMillis(relStart);
                        long endDate = DateUtils.parseDateMillis(relEnd);
                        if (endDate < startDate) {
                            ToastUtil.INSTANCE.show(MainWisdomSearchResultActivity.this, "发文的结束时间不能比开始时间早");
                            return;
                        }
                    }

                    if (!TextUtils.isEmpty(implStart) && !TextUtils.isEmpty(implEnd)) {
                        long startDate = DateUtils.parseDateMillis(implStart);
                        long endDate = DateUtils.parseDateMillis(implEnd);
                        if (endDate < startDate) {
                            ToastUtil.INSTANCE.show(MainWisdomSearchResultActivity.this, "实施的结束时间不能比开始时间早");
                            return;
                        }
                    }

                    // The dates reach the draft only after both checks pass, so a rejected submit
                    // keeps the earlier values.
                    lawFilterDraft.setReleaseStartDate(relStart);
                    lawFilterDraft.setReleaseEndDate(relEnd);
                    lawFilterDraft.setImplementationStartDate(implStart);
                    lawFilterDraft.setImplementationEndDate(implEnd);

                    lawFilter = new Gson().
                            fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);

                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    }

                    refreshLawFilterTags();
                    refreshLawFragment();
                }
            });


        }


    }

    /**
     * Sets the type label and delete icon from searchKey. With no query, the label follows
     * searchType. With a query, a leading type label decides searchType and is stripped; for
     * example, "全文：abc" gives the full-text label, searchType content and searchKey "abc". An
     * unlabelled query falls back to title.
     */
    public final void updateTabTitle() {
        if (TextUtils.isEmpty(searchKey)) {
            ivDeleteInput.setVisibility(View.GONE);
            if (TextUtils.isEmpty(searchType)) {
                tabTextView.setText("标题");
            } else if ("content".equals(searchType)) {
                tabTextView.setText("全文");
            } else if ("semantic".equals(searchType)) {
                tabTextView.setText("语义检索");
            } else {
                tabTextView.setText("标题");

            }
        } else {
            if (searchKey.startsWith("标题：")) {
                tabTextView.setText("标题");
                searchType = "title";
                searchKey = searchKey.replace("标题：", "");
            } else if (searchKey.startsWith("全文：")) {
                tabTextView.setText("全文");
                searchType = "content";
                searchKey = searchKey.replace("全文：", "");

            } else if (searchKey.startsWith("语义检索：")) {
                tabTextView.setText("语义检索");
                searchType = "semantic";
                searchKey = searchKey.replace("语义检索：", "");
            } else {
                tabTextView.setText("标题");
                searchType = "title";

            }
            tvSearchText.setText(searchKey);
            ivDeleteInput.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Derives each law tag's visibility from lawFilterDraft, not lawFilter, so it must run after
     * the draft has been copied to the applied bean. It returns at once if options have not loaded
     * yet.
     */
    private void refreshLawFilterTags() {
        if (lawFilterDraft == null) {
            return;
        }
        boolean hasFilter;

        if (TextUtils.isEmpty(lawFilterDraft.getReleaseStartDate()) && TextUtils.isEmpty(lawFilterDraft.getReleaseEndDate())) {
            llFilterLawDateRease.setVisibility(View.GONE);
            hasFilter = false;
        } else {
            llFilterLawDateRease.setVisibility(View.VISIBLE);
            hasFilter = true;
        }

        if (TextUtils.isEmpty(lawFilterDraft.getImplementationStartDate()) && TextUtils.isEmpty(lawFilterDraft.getImplementationEndDate())) {
            llFilterLawImplementation.setVisibility(View.GONE);
        } else {
            llFilterLawImplementation.setVisibility(View.VISIBLE);
            hasFilter = true;
        }

        // The count must exceed 1, because a list holding only its trailing slot has no real
        // choice in it.
        if (lawFilterDraft.getIssuerList().size() > 1) {
            llFilterLawIssuer.setVisibility(View.VISIBLE);
            hasFilter = true;
        } else {
            llFilterLawIssuer.setVisibility(View.GONE);
        }

        if (lawFilterDraft.getAreaList().size() > 1) {
            llFilterLawArea.setVisibility(View.VISIBLE);
            hasFilter = true;
        } else {
            llFilterLawArea.setVisibility(View.GONE);
        }

        boolean hasSelectedLevel = false;
        for (int i = 0; i < lawFilterDraft.getLevelList().size(); i++) {
            if (lawFilterDraft.getLevelList().get(i).isSelect()) {
                hasSelectedLevel = true;
                hasFilter = true;
                break;
            }
        }
        llFilterLawLevel.setVisibility(hasSelectedLevel ? View.VISIBLE : View.GONE);

        boolean hasSelectedStatus = false;
        for (int i = 0; i < lawFilterDraft.getPrescriptionList().size(); i++) {
            if (lawFilterDraft.getPrescriptionList().get(i).isSelect()) {
                hasSelectedStatus = true;
                hasFilter = true;
                break;
            }
        }
        llFilterLawPrescription.setVisibility(hasSelectedStatus ? View.VISIBLE : View.GONE);

        // With any law tag showing, the law row and bar are shown and the case row hidden; with
        // none, the bar and both rows are hidden.
        if (hasFilter) {
            llFilterCase.setVisibility(View.GONE);
            llFilterLaw.setVisibility(View.VISIBLE);
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            llFilterLaw.setVisibility(View.GONE);
            llFilterCase.setVisibility(View.GONE);
            rlFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the law option lists; unlike the case load, it does not build tags, which happens
     * when the law tab is shown or a law filter is applied.
     */
    private void loadLawFilterConditions() {

        enqueueCallWithLoading(searchApi.getLawScreeningConditions(), new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((LawFiterConditionVO) response.body()).getBody() != null) {
                        lawFilter = FilterConditionFactory.buildLawFilter((LawFiterConditionVO) response.body());
                        // The same instance serves as draft and applied filter until a Gson copy
                        // separates them.
                        lawFilterDraft = lawFilter;

                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }


    /**
     * The add order fixes the indices used by onViewClicked and onViewClickedLaw; reordering it
     * would open the wrong panel.
     */
    private void initFilterViews() {
        caseFilterTextViews.add(tvFilterCaseDate);
        caseFilterTextViews.add(tvFilterCaseReason);
        caseFilterTextViews.add(tvFilterCaseArea);
        caseFilterTextViews.add(tvFilterCaseTriallevel);
        caseFilterTextViews.add(tvFilterCaseCasetype);
        caseFilterTextViews.add(tvFilterCaseCourtlevel);
        caseFilterTextViews.add(tvFilterCaseDocumenttype);
        caseFilterTextViews.add(tvFilterCaseRefertype);

        caseFilterLayouts.add(llFilterCaseDate);
        caseFilterLayouts.add(llFilterCaseReason);
        caseFilterLayouts.add(llFilterCaseArea);
        caseFilterLayouts.add(llFilterCaseTriallevel);
        caseFilterLayouts.add(llFilterCaseCasetype);
        caseFilterLayouts.add(llFilterCaseCourtlevel);
        caseFilterLayouts.add(llFilterCaseDocumenttype);
        caseFilterLayouts.add(llFilterCaseRefertype);
        caseFilterLayouts.add(llFilterCaseLawRefer);

        lawFilterTextViews.add(tvFilterLawDateRease);
        lawFilterTextViews.add(tvFilterLawImplementation);
        lawFilterTextViews.add(tvFilterLawIssuer);
        lawFilterTextViews.add(tvFilterLawArea);
        lawFilterTextViews.add(tvFilterLawLevel);
        lawFilterTextViews.add(tvFilterLawPrescription);

        lawFilterLayouts.add(llFilterLawDateRease);
        lawFilterLayouts.add(llFilterLawImplementation);
        lawFilterLayouts.add(llFilterLawIssuer);
        lawFilterLayouts.add(llFilterLawArea);
        lawFilterLayouts.add(llFilterLawLevel);
        lawFilterLayouts.add(llFilterLawPrescription);
    }


    /**
     * Shows each case tag whose dimension has a value in caseFilterDraft, then sets the bar and
     * the law-reference tag. It returns at once until case options have loaded.
     */
    private void updateCaseFilterTags() {

        if (caseFilterDraft == null) {
            return;
        }

        boolean hasFilter = false;

        // 裁判日期
        if (!TextUtils.isEmpty(caseFilterDraft.getStartDate()) || !TextUtils.isEmpty(caseFilterDraft.getEndDate())) {
            hasFilter = true;
            llFilterCaseDate.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseDate.setVisibility(View.GONE);
        }

        // Same rule as for laws: a size of 1 means only the trailing slot is left.
        if (caseFilterDraft.getReasonList().size() > 1) {
            hasFilter = true;
            llFilterCaseReason.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseReason.setVisibility(View.GONE);
        }

        if (caseFilterDraft.getAreaList().size() > 1) {
            hasFilter = true;
            llFilterCaseArea.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseArea.setVisibility(View.GONE);
        }

        boolean hasSelected = false;
        for (int i = 0; i < caseFilterDraft.getTrialLevelList().size(); i++) {
            if (caseFilterDraft.getTrialLevelList().get(i).isSelect()) {
                hasFilter = true;
                hasSelected = true;
                llFilterCaseTriallevel.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (!hasSelected) {
            llFilterCaseTriallevel.setVisibility(View.GONE);
        }

        boolean hasSelected1 = false;
        for (int i = 0; i < caseFilterDraft.getCaseTypeList().size(); i++) {
            if (caseFilterDraft.getCaseTypeList().get(i).isSelect()) {
                hasFilter = true;
                hasSelected1 = true;
                llFilterCaseCasetype.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (!hasSelected1) {
            llFilterCaseCasetype.setVisibility(View.GONE);
        }

        boolean hasSelected2 = false;
        for (int i = 0; i < caseFilterDraft.getCourtLevelList().size(); i++) {
            if (caseFilterDraft.getCourtLevelList().get(i).isSelect()) {
                hasFilter = true;
                hasSelected2 = true;
                llFilterCaseCourtlevel.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (!hasSelected2) {
            llFilterCaseCourtlevel.setVisibility(View.GONE);
        }


        boolean hasSelected3 = false;
        for (int i = 0; i < caseFilterDraft.getDocumentTypeList().size(); i++) {
            if (caseFilterDraft.getDocumentTypeList().get(i).isSelect()) {
                hasFilter = true;
                hasSelected3 = true;
                llFilterCaseDocumenttype.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (!hasSelected3) {
            llFilterCaseDocumenttype.setVisibility(View.GONE);
        }


        // Refer levels may be null here, which leaves the tag hidden.
        boolean hasSelected4 = false;
        if (caseFilterDraft.getReferLevels() != null)
            for (int i = 0; i < caseFilterDraft.getReferLevels().size(); i++) {
                if (caseFilterDraft.getReferLevels().get(i).isSelect()) {
                    hasFilter = true;
                    hasSelected4 = true;
                    llFilterCaseRefertype.setVisibility(View.VISIBLE);
                    break;
                }
            }
        if (!hasSelected4) {
            llFilterCaseRefertype.setVisibility(View.GONE);
        }


        // A related law article keeps the filter bar visible
        if (hasFilter || !TextUtils.isEmpty(lawIdFilter)) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }


        // The law-reference tag depends only on lawNameFilter, not on the bean.
        if (!TextUtils.isEmpty(lawNameFilter)) {
            tvFilterCaseLawRefer.setText(lawNameFilter);
            llFilterCaseLawRefer.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseLawRefer.setVisibility(View.GONE);
        }


    }


    /**
     * Resets the case list; called after every change to the applied case filter.
     */
    private void refreshCaseFragment() {
        if (caseFragment != null) {
            caseFragment.resetList();
        }
    }

    /**
     * Scrolls the law list to the top; this is the only call made on the law fragment when law
     * filters change.
     */
    private void refreshLawFragment() {
        if (lawFragment != null) {
            lawFragment.scrollToTop();
        }
    }

    /**
     * Finishes with the stay and scale-exit animation, then posts a clear event on the Otto bus.
     */
    private void onDeleteInputClick(View view) {
        this.finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.scale_exit);
        BusProvider.getInstance().post(new WisdomResultClearEvent(0));

    }


    /**
     * Posts the cancel event before finishing.
     */
    private void onCancelSearchClick(View view) {

        BusProvider.getInstance().post(new WisdomResultCancelEvent());
        finish();

    }

    private static void onEmptyViewClick(View view) {
    }


    /**
     * Opens or closes the panel under one case tag. It first leaves edit mode. When opening, it
     * hides the edit button, remembers the tag, rebuilds the draft from caseFilter so unapplied
     * edits are dropped, deselects every tag, selects this one, and inflates the panel that
     * matches the tag.
     */
    private void toggleCaseFilterDetail(TextView caseView, View caseLayout, boolean isSelected) {

        if (tvCaseFilterEdit.isSelected()) {

            tvCaseFilterEdit.setText("编辑");
            tvCaseFilterEdit.setSelected(false);


            ivFilterCaseDateDel.setVisibility(View.GONE);
            ivFilterCaseReasonDel.setVisibility(View.GONE);
            ivFilterCaseAreaDel.setVisibility(View.GONE);
            ivFilterCaseTriallevelDel.setVisibility(View.GONE);
            ivFilterCaseCasetypeDel.setVisibility(View.GONE);
            ivFilterCaseCourtlevelDel.setVisibility(View.GONE);
            ivFilterCaseDocumenttypeDel.setVisibility(View.GONE);
            ivFilterCaseReferTypeDel.setVisibility(View.GONE);
            ivFilterCaseLawReferDel.setVisibility(View.GONE);

        }

        if (isSelected) {
            tvCaseFilterEdit.setVisibility(View.GONE);
            selectedTextView = caseView;
            selectedView = caseLayout;

            caseFilterDraft = new Gson().
                    fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);

            for (int i = 0; i < caseFilterTextViews.size(); i++) {
                if (caseFilterTextViews.get(i).isSelected()) {
                    caseFilterTextViews.get(i).setSelected(false);
                }
            }
            for (int i = 0; i < caseFilterLayouts.size(); i++) {
                if (caseFilterLayouts.get(i).isSelected()) {
                    caseFilterLayouts.get(i).setSelected(false);
                }
            }
            // Every tag was just deselected, so these flips leave only this tag and its layout
            // selected.
            caseView.setSelected(!caseView.isSelected());
            caseLayout.setSelected(!caseLayout.isSelected());
            llFilterShowInfo.removeAllViews();
            View views = null;
            // Date panel: the typed text goes straight into the draft, without the order check
            // that the law dates get.
            if (caseView == tvFilterCaseDate) {

                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_filter_choose_date, llFilterShowInfo, false);
                ViewHolderDateNormal holderDateNormal = new ViewHolderDateNormal(views);
                holderDateNormal.etStartDate.setText(caseFilterDraft.getStartDate());
                holderDateNormal.etEndDate.setText(caseFilterDraft.getEndDate());
                holderDateNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        caseFilterDraft.setStartDate(holderDateNormal.etStartDate.getText().toString());
                        caseFilterDraft.setEndDate(holderDateNormal.etEndDate.getText().toString());
                        applyCaseFilter();
                    }
                });


            }
            if (caseView == tvFilterCaseReason) {
                // Free-list panel: three columns, popup type 6 for causes, and action 1 removes an
                // entry; the submit applies the whole draft.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, caseFilterDraft.getReasonList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {
                        if (act == 0) {
                            if (TextUtils.equals(caseFilterDraft.getReasonList().get(position).getType(), "empty")) {
                                //跳转搜索弹框
                                showSearchPopup(6);
                            }
                        } else if (act == 1) {
                            caseFilterDraft.getReasonList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(inputListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });


            }

            if (caseView == tvFilterCaseArea) {
                // Same free-list panel for areas, with popup type 7.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, caseFilterDraft.getAreaList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {
                        if (act == 0) {
                            if (TextUtils.equals(caseFilterDraft.getAreaList().get(position).getType(), "empty")) {
                                //跳转搜索弹框
                                showSearchPopup(7);
                            }
                        } else if (act == 1) {
                            caseFilterDraft.getAreaList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(inputListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });


            }

            if (caseView == tvFilterCaseTriallevel) {
                // Same free-list panel for trial levels, with popup type 9.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, caseFilterDraft.getTrialLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {
                        if (act == 0) {
                            if (TextUtils.equals(caseFilterDraft.getTrialLevelList().get(position).getType(), "empty")) {
                                //跳转搜索弹框
                                showSearchPopup(9);
                            }
                        } else if (act == 1) {
                            caseFilterDraft.getTrialLevelList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(inputListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });


            }

            if (caseView == tvFilterCaseCasetype) {
                // Choice panels use two columns and only toggle the select flag of the tapped
                // entry.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilterDraft.getCaseTypeList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {

                        caseFilterDraft.getCaseTypeList().get(position).setSelect(!caseFilterDraft.getCaseTypeList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(topListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });
            }

            if (caseView == tvFilterCaseCourtlevel) {
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilterDraft.getCourtLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {

                        caseFilterDraft.getCourtLevelList().get(position).setSelect(!caseFilterDraft.getCourtLevelList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(topListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });
            }


            if (caseView == tvFilterCaseDocumenttype) {
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilterDraft.getDocumentTypeList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {

                        caseFilterDraft.getDocumentTypeList().get(position).setSelect(!caseFilterDraft.getDocumentTypeList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                holderListTopNormal.recyclerView.setAdapter(topListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });
            }


            if (caseView == tvFilterCaseRefertype) {
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilterDraft.getReferLevels(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {

                        caseFilterDraft.getReferLevels().get(position).setSelect(!caseFilterDraft.getReferLevels().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                holderListTopNormal.recyclerView.setAdapter(topListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyCaseFilter();
                    }
                });
            }


            llFilterShowInfo.addView(views);
            viewSelectLine.setVisibility(View.VISIBLE);
            llFilterDetailShow.setVisibility(View.VISIBLE);
        } else {
            tvCaseFilterEdit.setVisibility(View.VISIBLE);
            caseView.setSelected(!caseView.isSelected());
            caseLayout.setSelected(!caseLayout.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
        }

    }


    /**
     * Law counterpart of toggleCaseFilterDetail, with the same draft rebuild from lawFilter on
     * open. Here the tapped tag is set selected directly rather than flipped.
     */
    private void toggleLawFilterDetail(TextView caseView, RelativeLayout caseLayout, boolean isSelected) {

        if (tvLawFilterEdit.isSelected()) {

            tvLawFilterEdit.setText("编辑");
            tvLawFilterEdit.setSelected(false);


            ivFilterLawDateReaseDel.setVisibility(View.GONE);
            ivFilterLawImplementationDel.setVisibility(View.GONE);
            ivFilterLawIssuerDel.setVisibility(View.GONE);
            ivFilterLawAreaDel.setVisibility(View.GONE);
            ivFilterLawLevelDel.setVisibility(View.GONE);
            ivFilterLawPrescriptionDel.setVisibility(View.GONE);

        }

        if (isSelected) {
            tvLawFilterEdit.setVisibility(View.GONE);
            selectedTextView = caseView;
            selectedView = caseLayout;
            lawFilterDraft = new Gson().
                    fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);

            for (int i = 0; i < lawFilterTextViews.size(); i++) {
                if (lawFilterTextViews.get(i).isSelected()) {
                    lawFilterTextViews.get(i).setSelected(false);
                }
            }
            for (int i = 0; i < lawFilterLayouts.size(); i++) {
                if (lawFilterLayouts.get(i).isSelected()) {
                    lawFilterLayouts.get(i).setSelected(false);
                }
            }
            caseView.setSelected(true);
            caseLayout.setSelected(true);
            llFilterShowInfo.removeAllViews();
            View views = null;


            if (caseView == tvFilterLawDateRease) {

                // Release-date panel: both ends use the picker, and its submit checks the order
                // before applying.
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_choose_date, llFilterShowInfo, false);
                ViewHolderChooseDate holderChooseDate = new ViewHolderChooseDate(views);
                holderChooseDate.tvStartDate.setText(lawFilterDraft.getReleaseStartDate());
                holderChooseDate.tvEndDate.setText(lawFilterDraft.getReleaseEndDate());

                holderChooseDate.tvStartDate.setOnClickListener(v -> pickReleaseStartDate(holderChooseDate, v));

                holderChooseDate.tvEndDate.setOnClickListener(v -> pickReleaseEndDate(holderChooseDate, v));

                holderChooseDate.btnSubmit.setOnClickListener(v -> confirmReleaseDate(holderChooseDate, v));
            }

            if (caseView == tvFilterLawImplementation) {

                // Implementation-date panel, with the same picker and order check on the
                // implementation dates.
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_choose_date, llFilterShowInfo, false);
                ViewHolderChooseDate holderChooseDate = new ViewHolderChooseDate(views);
                holderChooseDate.tvStartDate.setText(lawFilterDraft.getImplementationStartDate());
                holderChooseDate.tvEndDate.setText(lawFilterDraft.getImplementationEndDate());

                holderChooseDate.tvStartDate.setOnClickListener(v -> pickImplementationStartDate(holderChooseDate, v));

                holderChooseDate.tvEndDate.setOnClickListener(v -> pickImplementationEndDate(holderChooseDate, v));

                holderChooseDate.btnSubmit.setOnClickListener(v -> confirmImplementationDate(holderChooseDate, v));
            }
            if (caseView == tvFilterLawIssuer) {

                // Law issuer free list, three columns, popup type 4.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, lawFilterDraft.getIssuerList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {
                        if (act == 0) {
                            if (TextUtils.equals(lawFilterDraft.getIssuerList().get(position).getType(), "empty")) {
                                //跳转搜索弹框
                                showSearchPopup(4);
                            }
                        } else if (act == 1) {
                            lawFilterDraft.getIssuerList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(inputListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyLawFilter();
                    }
                });


            }

            if (caseView == tvFilterLawArea) {
                // Law area free list, popup type 5.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, lawFilterDraft.getAreaList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {
                        if (act == 0) {
                            if (TextUtils.equals(lawFilterDraft.getAreaList().get(position).getType(), "empty")) {
                                //跳转搜索弹框
                                showSearchPopup(5);
                            }
                        } else if (act == 1) {
                            lawFilterDraft.getAreaList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(inputListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyLawFilter();
                    }
                });


            }

            if (caseView == tvFilterLawLevel) {

                // Law level and prescription panels use two-column choice lists.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, lawFilterDraft.getLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {

                        lawFilterDraft.getLevelList().get(position).setSelect(!lawFilterDraft.getLevelList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(topListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyLawFilter();
                    }
                });
            }


            if (caseView == tvFilterLawPrescription) {
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, lawFilterDraft.getPrescriptionList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int act) {

                        lawFilterDraft.getPrescriptionList().get(position).setSelect(!lawFilterDraft.getPrescriptionList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_list_top_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holderListTopNormal = new ViewHolderListTopNormal(views);

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holderListTopNormal.recyclerView.setLayoutManager(layoutManager);
                holderListTopNormal.recyclerView.setAdapter(topListAdapter);
                holderListTopNormal.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyLawFilter();
                    }
                });

            }


            llFilterShowInfo.addView(views);
            viewSelectLine.setVisibility(View.VISIBLE);
            llFilterDetailShow.setVisibility(View.VISIBLE);
        } else {
            tvLawFilterEdit.setVisibility(View.VISIBLE);
            caseView.setSelected(!caseView.isSelected());
            caseLayout.setSelected(!caseLayout.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
        }

    }


    /**
     * Closes the open case panel by flipping the remembered tag, copies the draft into caseFilter,
     * resets the case list, and then rebuilds the tags from the draft.
     */
    private void applyCaseFilter() {
        tvCaseFilterEdit.setVisibility(View.VISIBLE);
        selectedTextView.setSelected(!selectedTextView.isSelected());
        selectedView.setSelected(!selectedView.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);

        caseFilter = new Gson().
                fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);

        refreshCaseFragment();


        updateCaseFilterTags();

    }


    /**
     * Law counterpart; it needs selectedTextView and selectedView set, which opening a panel
     * always does.
     */
    private void applyLawFilter() {
        tvLawFilterEdit.setVisibility(View.VISIBLE);
        selectedTextView.setSelected(!selectedTextView.isSelected());
        selectedView.setSelected(!selectedView.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);

        lawFilter = new Gson().
                fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);

        refreshLawFragment();


        refreshLawFilterTags();

    }


    @org.greenrobot.eventbus.Subscribe
    public void onBuyEvent(BuyEvent event) {
    }


    /**
     * Opens a full-height paged search popup for one option list. Type codes 0 and 4 are law
     * issuers, 1 and 5 law areas, 2 and 6 case causes, 3 and 7 case areas, and 8 and 9 trial
     * levels; the lower code of each pair serves the drawer and the higher one a tag panel.
     */
    public void showSearchPopup(int type) {
        searchResults.clear();
        pageNo = 1;
        View views = LayoutInflater.from(MainWisdomSearchResultActivity.this).inflate(R.layout.view_search_pop_win, null);
        int width = navView.getLayoutParams().width;
        // Tag-panel popups span the display width, and drawer popups match the drawer width.
        if (type == 4 || type == 5 || type == 6 || type == 7 || type == 9) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
        }
        // Dims the activity window behind the popup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popupWindow = new PopupWindow(views, width, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Focusable, so the popup's EditText receives key input.
        popupWindow.showAtLocation(llMainShow, Gravity.RIGHT | Gravity.TOP, 0, 0);
        popupWindow.setOnDismissListener(() -> {
        });
        popupHolder = new ViewHolderPopWin(views);
        if (type == 0) {
            popupHolder.titleNameText.setText("发文机关");
        } else if (type == 1) {
            popupHolder.titleNameText.setText("地域");
        } else if (type == 2) {
            popupHolder.titleNameText.setText("案由");
        } else if (type == 3) {
            popupHolder.titleNameText.setText("地域");
        } else if (type == 4) {
            popupHolder.titleNameText.setText("发文机关");
        } else if (type == 5) {
            popupHolder.titleNameText.setText("地域");
        } else if (type == 6) {
            popupHolder.titleNameText.setText("案由");
        } else if (type == 7) {
            popupHolder.titleNameText.setText("地域");
        } else if (type == 8) {
            popupHolder.titleNameText.setText("审理程序");
        } else if (type == 9) {
            popupHolder.titleNameText.setText("审理程序");
        }
        popupHolder.tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty text restarts at page 1 with a cleared list, then calls the query
                // chosen by type; an empty text just clears the list.
                if (popupHolder.tvSearchMain.length() != 0) {
                    popupHolder.ivDeleteInput.setVisibility(View.VISIBLE);
                    searchResults.clear();
                    pageNo = 1;
                    searchListAdapter.notifyDataSetChanged();

                    if (type == 0) {
                        searchPublisherName(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 1) {
                        searchAreaOptions(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 2) {
                        searchCauseFilter(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 3) {
                        searchAreaFilter(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 4) {
                        searchPublisherName(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 5) {
                        searchAreaOptions(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 6) {
                        searchCauseFilter(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 7) {
                        searchAreaFilter(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 8) {
                        searchTrialTypeName(popupHolder.tvSearchMain.getText().toString());
                    } else if (type == 9) {
                        searchTrialTypeName(popupHolder.tvSearchMain.getText().toString());
                    }

                } else {
                    popupHolder.ivDeleteInput.setVisibility(View.GONE);
                    searchResults.clear();
                    searchListAdapter.notifyDataSetChanged();
                }

            }
        });

        popupHolder.ivDeleteInput.setOnClickListener(this::clearSearchInput);

        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(this);
        popupHolder.recyclerview.setLayoutManager(linearLayoutManager0);
        LoadingFooterHelper.setupDefaultFooter(popupHolder.recyclerview, this);
        popupHolder.recyclerview.setPullRefreshEnabled(false);
        searchListAdapter = new WisdomSearchListAdapter(
                this,
                searchResults,
                new WisdomSearchListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int pos, String name) {
                        // Strips the font markup from the result name, adds the item to the list
                        // chosen by type, and closes the popup.
                        addFilterItem(searchResults.get(position).getName().replaceAll("<font>", "").replaceAll("</font>", ""),
                                searchResults.get(position).getId(), type);
                        popupWindow.dismiss();
                    }
                });
        popupHolder.recyclerview.setAdapter(searchListAdapter);
        popupHolder.recyclerview.setLoadingListener(
                new XRecyclerView.LoadingListener() {
                    @Override
                    public void onLoadMore() {
                        // Load-more raises pageNo and reruns the same query with the current text;
                        // the response appends, so pages accumulate.
                        pageNo++;
                        if (type == 0) {
                            searchPublisherName(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 1) {
                            searchAreaOptions(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 2) {
                            searchCauseFilter(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 3) {
                            searchAreaFilter(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 4) {
                            searchPublisherName(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 5) {
                            searchAreaOptions(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 6) {
                            searchCauseFilter(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 7) {
                            searchAreaFilter(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 8) {
                            searchTrialTypeName(popupHolder.tvSearchMain.getText().toString());
                        } else if (type == 9) {
                            searchTrialTypeName(popupHolder.tvSearchMain.getText().toString());
                        }


                    }

                    @Override
                    public void onRefresh() {

                    }
                });

        popupHolder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });

        // Focuses the input and shows the keyboard so the user can type at once.
        popupHolder.tvSearchMain.requestFocus();
        KeyboardUtil.showKeyboard(popupHolder.tvSearchMain);

    }


    /**
     * Setting empty text triggers the watcher's empty branch, which clears the results.
     */
    private void clearSearchInput(View view) {


        popupHolder.ivDeleteInput.setVisibility(View.GONE);
        popupHolder.tvSearchMain.setText("");

    }


    /**
     * Sends the publisher-name wildcard and pageNo on top of the default paging params, as a JSON
     * body.
     */
    private void searchPublisherName(String keyword) {
        Map map = PagingParams.defaultParams();
        map.put("wildcardPublisherName", keyword);
        map.put("pageNo", pageNo);

        enqueueCallWithLoading(searchApi.searchPublishers(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
                // Stops the load-more and refresh indicators of the popup list.
                if (popupHolder.recyclerview != null) {
                    popupHolder.recyclerview.loadMoreComplete();
                    popupHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Results are appended, not replaced, so only the watcher's clear starts a
                    // fresh list; a success response with no names still refreshes the adapter.
                    if (((CaseFilterPublisherVO) response.body()).isSuccess()) {
                        if (((CaseFilterPublisherVO) response.body()).getBody() != null && ((CaseFilterPublisherVO) response.body()).getBody().getPublisherName() != null) {
                            if (((CaseFilterPublisherVO) response.body()).getBody().getPublisherName().size() != 0) {
                                searchResults.addAll(((CaseFilterPublisherVO) response.body()).getBody().getPublisherName());
                            }
                        }
                        searchListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);


    }

    /**
     * Law area lookup: same key as searchAreaFilter, but the searchLawAreas endpoint.
     */
    private void searchAreaOptions(String keyword) {
        Map map = PagingParams.defaultParams();
        map.put("wildcardArea", keyword);
        map.put("pageNo", pageNo);

        enqueueCallWithLoading(searchApi.searchLawAreas(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
                if (popupHolder.recyclerview != null) {
                    popupHolder.recyclerview.loadMoreComplete();
                    popupHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((CaseFilterAreaVO) response.body()).isSuccess()) {
                        if (((CaseFilterAreaVO) response.body()).getBody() != null && ((CaseFilterAreaVO) response.body()).getBody().getArea() != null) {
                            if (((CaseFilterAreaVO) response.body()).getBody().getArea().size() != 0) {
                                searchResults.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                            }
                        }
                        searchListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);

    }

    /**
     * Cause lookup for the case reason lists.
     */
    private void searchCauseFilter(String keyword) {
        Map map = PagingParams.defaultParams();
        map.put("wildcardCause", keyword);
        map.put("pageNo", pageNo);

        enqueueCallWithLoading(searchApi.searchCaseCauses(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
                if (popupHolder.recyclerview != null) {
                    popupHolder.recyclerview.loadMoreComplete();
                    popupHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((CaseFilterCauseVO) response.body()).isSuccess()) {
                        if (((CaseFilterCauseVO) response.body()).getBody() != null && ((CaseFilterCauseVO) response.body()).getBody().getCause() != null) {
                            if (((CaseFilterCauseVO) response.body()).getBody().getCause().size() != 0) {
                                searchResults.addAll(((CaseFilterCauseVO) response.body()).getBody().getCause());
                            }
                        }
                        searchListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);

    }

    /**
     * Trial-type lookup for both trial-level popups.
     */
    private void searchTrialTypeName(String keyword) {
        Map map = PagingParams.defaultParams();
        map.put("wildcardTrialTypeName", keyword);
        map.put("pageNo", pageNo);

        enqueueCallWithLoading(searchApi.searchTrialNames(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
                if (popupHolder.recyclerview != null) {
                    popupHolder.recyclerview.loadMoreComplete();
                    popupHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((CaseFilterTrialVO) response.body()).isSuccess()) {
                        if (((CaseFilterTrialVO) response.body()).getBody() != null && ((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName() != null) {
                            if (((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName().size() != 0) {
                                searchResults.addAll(((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName());
                            }
                        }
                        searchListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);

    }

    /**
     * Case area lookup, through the searchCaseAreas endpoint.
     */
    private void searchAreaFilter(String keyword) {
        Map map = PagingParams.defaultParams();
        map.put("wildcardArea", keyword);
        map.put("pageNo", pageNo);

        enqueueCallWithLoading(searchApi.searchCaseAreas(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
                if (popupHolder.recyclerview != null) {
                    popupHolder.recyclerview.loadMoreComplete();
                    popupHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (((CaseFilterAreaVO) response.body()).isSuccess()) {
                        if (((CaseFilterAreaVO) response.body()).getBody() != null && ((CaseFilterAreaVO) response.body()).getBody().getArea() != null) {
                            if (((CaseFilterAreaVO) response.body()).getBody().getArea().size() != 0) {
                                searchResults.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                            }
                        }
                        searchListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);

    }

    /**
     * Builds a selected entry and inserts it before the list's last entry, so the trailing slot
     * stays last; for example, a list of size 1 gets the item at index 0. Drawer types notify the
     * drawer adapter, and tag-panel types notify inputListAdapter.
     */
    private void addFilterItem(String name, String id, int type) {
        WisdomSearchResultFilterLawBean.ChildBean childBean = new WisdomSearchResultFilterLawBean.ChildBean();
        childBean.setSelect(true);
        childBean.setName(name);
        childBean.setId(id);

        if (type == 0) {
            lawFilterDraft.getIssuerList().
                    add(lawFilterDraft.getIssuerList().size() - 1, childBean);
            lawIssuerAdapter.notifyDataSetChanged();

        } else if (type == 1) {
            lawFilterDraft.getAreaList().
                    add(lawFilterDraft.getAreaList().size() - 1, childBean);
            lawAreaAdapter.notifyDataSetChanged();
        } else if (type == 2) {

            caseFilterDraft.getReasonList().
                    add(caseFilterDraft.getReasonList().size() - 1, childBean);
            reasonAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            caseFilterDraft.getAreaList().
                    add(caseFilterDraft.getAreaList().size() - 1, childBean);
            caseAreaAdapter.notifyDataSetChanged();

        } else if (type == 4) {

            lawFilterDraft.getIssuerList().
                    add(lawFilterDraft.getIssuerList().size() - 1, childBean);
            inputListAdapter.notifyDataSetChanged();

        } else if (type == 5) {
            lawFilterDraft.getAreaList().
                    add(lawFilterDraft.getAreaList().size() - 1, childBean);
            inputListAdapter.notifyDataSetChanged();
        } else if (type == 6) {

            caseFilterDraft.getReasonList().
                    add(caseFilterDraft.getReasonList().size() - 1, childBean);
            inputListAdapter.notifyDataSetChanged();
        } else if (type == 7) {
            caseFilterDraft.getAreaList().
                    add(caseFilterDraft.getAreaList().size() - 1, childBean);
            inputListAdapter.notifyDataSetChanged();

        } else if (type == 8) {
            caseFilterDraft.getTrialLevelList().
                    add(caseFilterDraft.getTrialLevelList().size() - 1, childBean);
            trialLevelAdapter.notifyDataSetChanged();

        } else if (type == 9) {
            caseFilterDraft.getTrialLevelList().
                    add(caseFilterDraft.getTrialLevelList().size() - 1, childBean);
            inputListAdapter.notifyDataSetChanged();

        }


    }


    /**
     * Greys all three sort buttons back to the plain arrow before one is highlighted.
     */
    private void resetSortColors() {
        relativeTextView.setTextColor(ContextCompat.getColor(this, R.color.wisdom_detail_tag_intro_text_color));
        relativeImgView.setImageResource(R.mipmap.up_icon);

        publicTextView.setTextColor(ContextCompat.getColor(this, R.color.wisdom_detail_tag_intro_text_color));
        publicImgView.setImageResource(R.mipmap.up_icon);


        activeTextView.setTextColor(ContextCompat.getColor(this, R.color.wisdom_detail_tag_intro_text_color));
        activeImgView.setImageResource(R.mipmap.up_icon);

    }


    /**
     * Highlights one sort button and picks its arrow from the stored flag. Because selectCaseSort
     * flips the flag after sorting, a true flag means the last sort was ascending and gets the
     * matching arrow.
     */
    public final void updateSortIcon(int sortIndex, boolean isReversed) {
        if (sortIndex == 0) {
            relativeTextView.setTextColor(ContextCompat.getColor(MainWisdomSearchResultActivity.this, R.color.search_result_list_text_color));
            if (isReversed) {
                relativeImgView.setImageResource(R.mipmap.up_icon_reverse);
            } else {
                relativeImgView.setImageResource(R.mipmap.order_icon_reverse);
            }
        } else if (sortIndex == 1) {
            publicTextView.setTextColor(ContextCompat.getColor(MainWisdomSearchResultActivity.this, R.color.search_result_list_text_color));
            if (isReversed) {
                publicImgView.setImageResource(R.mipmap.up_icon_reverse);
            } else {
                publicImgView.setImageResource(R.mipmap.order_icon_reverse);
            }
        } else {
            activeTextView.setTextColor(ContextCompat.getColor(MainWisdomSearchResultActivity.this, R.color.search_result_list_text_color));
            if (isReversed) {
                activeImgView.setImageResource(R.mipmap.up_icon_reverse);
            } else {
                activeImgView.setImageResource(R.mipmap.order_icon_reverse);
            }
        }
    }


    public final void updateSortView() {
        // 先重置所有排序颜色
        resetSortColors();
        sortView.setVisibility(View.VISIBLE);
        // 根据 selectList 设置是否显示 activeView
        if (selectList.equals("法规")) {
            publicTextView.setText("发布日期");
            // 恢复当前排序状态的颜色和图标
            updateSortIcon(lawSortField, lawSortReversed);
            activeView.setVisibility(View.VISIBLE);
        } else {
            publicTextView.setText("裁判日期");
            // 恢复当前排序状态的颜色和图标
            updateSortIcon(caseSortField, caseSortReversed);
            // 案例和其他子Tab时，隐藏activeView
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Each sort button passes its index, its server field key and its own views to selectCaseSort.
     */
    private void onRelativeSortClick(View v) {
        selectCaseSort(0, "correlation", relativeTextView, relativeImgView);

    }

    private void onPublicSortClick(View v) {
        selectCaseSort(1, "time", publicTextView, publicImgView);

    }

    private void onActiveSortClick(View v) {
        selectCaseSort(2, "activeDate", activeTextView, activeImgView);
    }

    /**
     * Sets the hint or query text from selectList and searchType, and shows the type selector only
     * on the law list, where updateTabTitle also parses the query.
     */
    public final void updateSearchUi() {
        if (TextUtils.isEmpty(searchKey)) {
            ivDeleteInput.setVisibility(View.GONE);
            if (selectList.equals("法规")) {
                if (!TextUtils.isEmpty(searchType)) {
                    if ("content".equals(searchType)) {
                        tvSearchText.setHint("输入法律、法规正文中的关键语句或片段");
                    } else if ("semantic".equals(searchType)) {
                        tvSearchText.setHint("输入法律问题、法律观点，系统自动识别语义进行检索");
                    } else {
                        tvSearchText.setHint("输入法律、法规的标题关键词检索");
                    }
                } else {
                    tvSearchText.setHint("输入法条、法律观点、法律问题描述进行检索");
                }
            } else if (selectList.equals("观点")) {
                tvSearchText.setHint("请输入观点关键词");
            } else {
                tvSearchText.setHint("输入争议焦点、法律问题、案情描述...");
            }
        } else {
            tvSearchText.setText(searchKey);
            ivDeleteInput.setVisibility(View.VISIBLE);
        }
        if (selectList.equals("法规")) {
            tabLayoutView.setVisibility(View.VISIBLE);
            searchImg.setVisibility(View.GONE);
            updateTabTitle();
        } else {
            tabLayoutView.setVisibility(View.GONE);
            searchImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to the search input screen with the current query, list, type and selectKey, then
     * finishes this screen.
     */
    private void onSearchTextClick(View view) {
        Intent intent = new Intent(this, MainWisdomSearchActivity.class);
        intent.putExtra("fromStr", "法搜详情页");
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectList", selectList);
        intent.putExtra("searchType", searchType);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_stay, R.anim.scale_exit);
        finish();
    }

    /**
     * Opens the type dialog unless one is already showing; the flag is cleared only in
     * onSearchTypeChanged.
     */
    public void showSearchTypeDialog() {
        if (typeDialogShowing) {
            return;
        }
        typeDialogShowing = true;
        SearchChangeTypeDialog dialog = new SearchChangeTypeDialog(this, this::onSearchTypeChanged);
        dialog.show();
    }

    /**
     * Tapping the panel area closes the open tag panel.
     */
    private void onFilterDetailClick(View v) {
        collapseFilterDetail();
    }

    /**
     * Result 1 switches to semantic search and passes that type to the law fragment; any other
     * result only clears the dialog flag.
     */
    private void onSearchTypeChanged(int result) {
        typeDialogShowing = false;
        if (result == 1) {
            setSearchType("semantic");
            if (lawFragment != null) {
                lawFragment.setFieldName(searchType);
            }
        }
    }

    /**
     * Greys all three choices, then highlights the one for searchType and sets the label and hint
     * to match; null or unknown values count as title.
     */
    private void updateSearchHint() {

        resetTapColors();
        if ("content".equals(searchType)) {

            tabTextView.setText("全文");
            tvSearchText.setHint("输入法律、法规正文中的关键语句或片段");
            tapContentView.setTextColor(getResources().getColor(R.color.search_result_list_text_color));
            tapContentView.setBackgroundResource(R.drawable.search_tab_select);


        } else if ("semantic".equals(searchType)) {
            tabTextView.setText("语义检索");
            tvSearchText.setHint("输入法律问题、法律观点，系统自动识别语义进行检索");
            tapFindView.setTextColor(getResources().getColor(R.color.search_result_list_text_color));
            tapFindView.setBackgroundResource(R.drawable.search_tab_select);
        } else {
            tabTextView.setText("标题");
            tvSearchText.setHint("输入法律、法规的标题关键词检索");
            tapTitleView.setTextColor(getResources().getColor(R.color.search_result_list_text_color));
            tapTitleView.setBackgroundResource(R.drawable.search_tab_select);
        }
    }

    /**
     * Closes the open tag panel if there is one. It does nothing unless both the remembered tag
     * text and its layout are still selected, so calling it with no panel open is harmless.
     * currentTab, which still names the tab being left while updateTabs runs, decides which tab's
     * edit button comes back.
     */
    private void collapseFilterDetail() {
        if (selectedTextView == null || selectedView == null) {
            return;
        }
        if (!selectedTextView.isSelected() || !selectedView.isSelected()) {
            return;
        }
        selectedTextView.setSelected(!selectedTextView.isSelected());
        selectedView.setSelected(!selectedView.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);
        if (currentTab == 0) {
            tvCaseFilterEdit.setVisibility(View.VISIBLE);
        } else if (currentTab == 1) {
            tvLawFilterEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repaints only when the type changes, but always closes the picker.
     */
    private void setSearchType(String type) {
        if (!type.equals(searchType)) {
            searchType = type;
            updateSearchHint();
        }
        searchEmptyView.setVisibility(View.GONE);
        tapView.setVisibility(View.GONE);
    }

    /**
     * Returns the three search-type choices to the unselected colour and background.
     */
    private void resetTapColors() {

        tapTitleView.setTextColor(getResources().getColor(R.color.wisdom_detail_tag_intro_text_color));
        tapTitleView.setBackgroundResource(R.drawable.search_tab_select0);
        tapContentView.setTextColor(getResources().getColor(R.color.wisdom_detail_tag_intro_text_color));
        tapContentView.setBackgroundResource(R.drawable.search_tab_select0);
        tapFindView.setTextColor(getResources().getColor(R.color.wisdom_detail_tag_intro_text_color));
        tapFindView.setBackgroundResource(R.drawable.search_tab_select0);

    }


    /**
     * Shows a date picker limited to the range from 1950-01-01 to now, starting at the date in
     * currentDate when that is non-empty.
     */
    public final void showDatePicker(TextView textView, String title, String currentDate) {
        long minDate = DateUtils.parseDateMillis("1950-01-01");
        long maxDate = System.currentTimeMillis();

        long currentDateMillis = minDate; // 默认为最小日期

        if (!TextUtils.isEmpty(currentDate)) {
            currentDateMillis = DateUtils.parseDateMillis(currentDate);
        }

        new DatePickerDialog.Builder(this)
                .setTitle(title)
                .setDisplayType(0, 1, 2)
                .setLabelType(2)
                .showBackNow(false)
                .setDefaultTime(currentDateMillis)
                .setMaxTime(maxDate)
                .setMinTime(minDate)
                .setThemeColor(getResources().getColor(R.color.search_result_list_text_color))
                .showDateLabel(false)
                .showFocusDateInfo(false)
                .setOnChoose("确定", (Function1<Long, Unit>) dateMillis -> {
                    // Writes the picked date back as formatted text, which confirm and submit
                    // later parse again with parseDateMillis.
                    textView.setText(DateUtils.formatDate(dateMillis));
                    return null;
                })
                .setOnCancel("取消", () -> null)
                .build()
                .show();
    }

    /**
     * The four pick helpers each open the picker on one field of a date panel, pre-set to that
     * field's text.
     */
    private void pickReleaseStartDate(ViewHolderChooseDate holderChooseDate, View view) {
        String currentDate = holderChooseDate.tvStartDate.getText().toString();
        showDatePicker(holderChooseDate.tvStartDate, "请选择发文的开始时间", currentDate);
    }

    private void pickReleaseEndDate(ViewHolderChooseDate holderChooseDate, View view) {
        String currentDate = holderChooseDate.tvEndDate.getText().toString();
        showDatePicker(holderChooseDate.tvEndDate, "请选择发文的结束时间", currentDate);
    }

    private void pickImplementationStartDate(ViewHolderChooseDate holderChooseDate, View view) {
        String currentDate = holderChooseDate.tvStartDate.getText().toString();
        showDatePicker(holderChooseDate.tvStartDate, "请选择实施的开始时间", currentDate);
    }

    private void pickImplementationEndDate(ViewHolderChooseDate holderChooseDate, View view) {
        String currentDate = holderChooseDate.tvEndDate.getText().toString();
        showDatePicker(holderChooseDate.tvEndDate, "请选择实施的结束时间", currentDate);
    }


    /**
     * Checks the order only when both ends are filled. On success it stores both strings, empty
     * ones included, in the draft and applies the law filter; on failure it shows a toast and
     * changes nothing.
     */
    private void confirmReleaseDate(ViewHolderChooseDate holderChooseDate, View view) {
        String startDateStr = holderChooseDate.tvStartDate.getText().toString();
        String endDateStr = holderChooseDate.tvEndDate.getText().toString();

        if (!TextUtils.isEmpty(startDateStr) && !TextUtils.isEmpty(endDateStr)) {
            long startDate = DateUtils.parseDateMillis(startDateStr);
            long endDate = DateUtils.parseDateMillis(endDateStr);

            if (endDate < startDate) {
                ToastUtil.INSTANCE.show(MainWisdomSearchResultActivity.this, "发文的结束时间不能比开始时间早");
                return;
            }
        }
        lawFilterDraft.setReleaseStartDate(startDateStr);
        lawFilterDraft.setReleaseEndDate(endDateStr);
        applyLawFilter();
    }

    /**
     * Same check for implementation dates; for example, a start of 2021-03-01 with an end of
     * 2021-02-01 is rejected.
     */
    private void confirmImplementationDate(ViewHolderChooseDate holderChooseDate, View view) {
        String startDateStr = holderChooseDate.tvStartDate.getText().toString();
        String endDateStr = holderChooseDate.tvEndDate.getText().toString();

        if (!TextUtils.isEmpty(startDateStr) && !TextUtils.isEmpty(endDateStr)) {
            long startDate = DateUtils.parseDateMillis(startDateStr);
            long endDate = DateUtils.parseDateMillis(endDateStr);

            if (endDate < startDate) {
                ToastUtil.INSTANCE.show(MainWisdomSearchResultActivity.this, "实施的结束时间不能比开始时间早");
                return;
            }
        }

        lawFilterDraft.setImplementationStartDate(startDateStr);
        lawFilterDraft.setImplementationEndDate(endDateStr);
        applyLawFilter();
    }

    /**
     * Launches the screen with the extras that initViews reads. No selectList extra is set, so
     * initViews falls back to the case list, and the TYPEKEY value survives only when lawsName is
     * non-empty.
     */
    public static void start(Activity activity, String searchKey, int selectKey, int typeKey, String relatedLawsArticles,
                             String lawsName, String referLevelTypes, String searchType) {
        Intent intent = new Intent(activity, MainWisdomSearchResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("searchType", searchType);
        intent.putExtra("TYPEKEY", typeKey);
        intent.putExtra("relatedLawsArticles", relatedLawsArticles);
        intent.putExtra("lawsName", lawsName);
        intent.putExtra("referLevelTypes", referLevelTypes);
        activity.startActivity(intent);
    }


    /**
     * Views of the search popup, bound by ButterKnife; the text watcher and load-more listener
     * read the same instance through popupHolder.
     */
    public static class ViewHolderPopWin {
        @BindView(R.id.tv_show_message)
        TextView tvShowMessage;
        @BindView(R.id.tv_search_main)
        EditText tvSearchMain;

        @BindView(R.id.iv_delete_input)
        ImageView ivDeleteInput;

        @BindView(R.id.back_btn)
        ImageView backBtn;

        @BindView(R.id.recyclerview)
        XRecyclerView recyclerview;

        @BindView(R.id.title_name_text)
        TextView titleNameText;


        @BindView(R.id.ll_search_info)
        LinearLayout llSearchInfo;

        @BindView(R.id.ll_empty_show)
        LinearLayout llEmptyShow;

        public ViewHolderPopWin(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the case drawer panel. Its dates are EditTexts, so their text is typed rather than
     * picked.
     */
    public static class ViewHolderCase {


        @BindView(R.id.et_release_start_date)
        EditText etReleaseStartDate;
        @BindView(R.id.et_release_end_date)
        EditText etReleaseEndDate;

        @BindView(R.id.rcv_area)
        NoSRecycleView rcvArea;
        @BindView(R.id.rcv_reason)
        NoSRecycleView rcvReason;
        @BindView(R.id.rcv_trial_level)
        NoSRecycleView rcvTrialLevel;
        @BindView(R.id.rcv_case_type)
        NoSRecycleView rcvCaseType;


        @BindView(R.id.rcv_document_type)
        NoSRecycleView rcvDocumentType;


        @BindView(R.id.rcv_court_level)
        NoSRecycleView rcvCourtLevel;

        @BindView(R.id.rcv_refer_type)
        NoSRecycleView rcvReferType;

        @BindView(R.id.tv_edit_reason)
        TextView tvEditReason;

        @BindView(R.id.tv_edit_area)
        TextView tvEditArea;

        @BindView(R.id.tv_edit_level)
        TextView tvEditLevel;

        @BindView(R.id.tv_reset)
        TextView tvReset;

        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        public ViewHolderCase(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the law drawer panel. Its four dates are TextViews filled by the date picker.
     */
    public static class ViewHolderLaw {

        @BindView(R.id.et_release_start_date)
        TextView etReleaseStartDate;
        @BindView(R.id.et_release_end_date)
        TextView etReleaseEndDate;

        @BindView(R.id.et_implementation_start_date)
        TextView etImplementationStartDate;
        @BindView(R.id.et_implementation_end_date)
        TextView etImplementationEndDate;

        @BindView(R.id.rcv_area)
        NoSRecycleView rcvArea;
        @BindView(R.id.rcv_issuer)
        NoSRecycleView rcvIssuer;
        @BindView(R.id.rcv_level)
        NoSRecycleView rcvLevel;
        @BindView(R.id.rcv_prescription)
        NoSRecycleView rcvPrescription;

        @BindView(R.id.tv_edit_reason)
        TextView tvEditReason;

        @BindView(R.id.tv_edit_area)
        TextView tvEditArea;

        @BindView(R.id.tv_reset)
        TextView tvReset;

        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        public ViewHolderLaw(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Views of the case date panel, with typed start and end dates.
     */
    public static class ViewHolderDateNormal {
        @BindView(R.id.et_start_date)
        EditText etStartDate;
        @BindView(R.id.et_end_date)
        EditText etEndDate;


        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public ViewHolderDateNormal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views shared by every list panel: one grid and a submit button.
     */
    public static class ViewHolderListTopNormal {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public ViewHolderListTopNormal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the law date panels, whose dates are set through showDatePicker.
     */
    public static class ViewHolderChooseDate {

        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;

        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public ViewHolderChooseDate(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
