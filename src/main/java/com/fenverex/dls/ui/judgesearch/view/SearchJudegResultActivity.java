/*
 * Shows search results for one of three categories chosen by an integer from the launching intent
 * (20, 21 or 22), hosting the matching result fragment and letting the user narrow the results
 * with filters. Filters exist in two forms: a right-hand drawer rebuilt whenever a
 * FilterOnclickEvent arrives on the Otto bus, and a strip of removable rows whose labels open
 * inline panels under the strip. Each filter group keeps an applied bean and a pending bean;
 * panels and the drawer edit the pending one, and a commit copies it into the applied one through
 * a Gson round trip before the visible fragment is refreshed. A popup window searches the server
 * page by page for reasons, areas, issuers or trial types and inserts the picked entry into the
 * pending lists. onCreate must bind views, register on the bus and run initViews before
 * loadFilterConditions, because initViews creates the API service and reads selectType, which the
 * request and the fragments depend on.
 */
package com.fenverex.dls.ui.judgesearch.view;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import com.fenverex.dls.R;
import listener.OnItemActionListener;
import callback.ApiCallback;
import app.util.FilterConditionFactory;
import app.util.KeyboardUtil;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;
import app.util.ScreenUtil;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.judge.JudgeFiterConditionVO;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterCauseVO;
import com.fenverex.dls.dto.vo.CaseFilterPublisherVO;
import com.fenverex.dls.dto.vo.CaseFilterTrialVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterCaseBean;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.FilterOnclickEvent;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchListAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultFilterInputListAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultFilterRightAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultFilterTopListAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SearchJudegResultActivity extends BaseOriActivity {

    /**
     * Raw lists filled in a fixed order by initFilterLists. onViewClicked fetches labels and rows
     * by index, so index i in caseFilterLabels and caseFilterRows must describe the same filter.
     * caseFilterRows has ten entries against eight labels; the extra two (law refer and law firm)
     * have no label and sit at indices 8 and 9.
     */
    public List caseFilterLabels = new ArrayList<>();
    public List caseFilterRows = new ArrayList<>();
    /**
     * Law-side counterparts with seven entries each; onViewClickedLaw uses indices 0 to 6, so both
     * lists must keep the same order.
     */
    public List lawFilterLabels = new ArrayList<>();
    public List lawFilterRows = new ArrayList<>();
    /**
     * Backing list of the popup's search adapter. showFilterPopup and each non-empty text change
     * clear it, every load*Options call appends one page to it, and an item click casts the tapped
     * element to WisdomSearchResultFilterLawBean.ChildBean, so each loader must add elements of
     * that type.
     */
    public List searchResults = new ArrayList<>();

    @BindView(R.id.ll_filter_case_judge_result)
    LinearLayout llFilterCase;
    @BindView(R.id.drawer_layout_judge_result)
    DrawerLayout drawerLayout;
    @BindView(R.id.sv_filter_case)
    HorizontalScrollView svFilterCase;
    @BindView(R.id.iv_filter_case_courtlevel_del)
    ImageView ivFilterCaseCourtlevelDel;
    @BindView(R.id.tv_filter_case_courtlevel)
    TextView tvFilterCaseCourtlevel;
    @BindView(R.id.iv_filter_case_date_del)
    ImageView ivFilterCaseDateDel;
    @BindView(R.id.tv_filter_case_date)
    TextView tvFilterCaseDate;
    @BindView(R.id.iv_filter_case_reason_del)
    ImageView ivFilterCaseReasonDel;
    @BindView(R.id.tv_filter_case_reason)
    TextView tvFilterCaseReason;
    @BindView(R.id.iv_filter_case_area_del)
    ImageView ivFilterCaseAreaDel;
    @BindView(R.id.tv_filter_case_area)
    TextView tvFilterCaseArea;
    @BindView(R.id.iv_filter_case_triallevel_del)
    ImageView ivFilterCaseTriallevelDel;
    @BindView(R.id.tv_filter_case_triallevel)
    TextView tvFilterCaseTriallevel;
    @BindView(R.id.iv_filter_case_refer_type_del)
    ImageView ivFilterCaseReferTypeDel;
    @BindView(R.id.tv_filter_case_refertype)
    TextView tvFilterCaseRefertype;
    @BindView(R.id.iv_filter_case_law_refer_del)
    ImageView ivFilterCaseLawReferDel;
    @BindView(R.id.tv_filter_case_law_refer)
    TextView tvFilterCaseLawRefer;
    @BindView(R.id.iv_filter_lawfirm_del)
    ImageView ivFilterLawfirmDel;
    @BindView(R.id.tv_filter_lawfirm)
    TextView tvFilterLawfirm;
    @BindView(R.id.iv_filter_lawfirm_year_del)
    ImageView ivFilterLawfirmYearDel;
    @BindView(R.id.tv_filter_lawfirm_year)
    TextView tvFilterLawfirmYear;
    @BindView(R.id.iv_filter_judge_workyeartype_del)
    ImageView ivFilterJudgeWorkyeartypeDel;
    @BindView(R.id.tv_filter_judge_workyeartype)
    TextView tvFilterJudgeWorkyeartype;
    @BindView(R.id.sv_filter_law)
    HorizontalScrollView svFilterLaw;
    @BindView(R.id.ll_filter_law)
    LinearLayout llFilterLaw;
    @BindView(R.id.iv_filter_law_level_del)
    ImageView ivFilterLawLevelDel;
    @BindView(R.id.tv_filter_law_level)
    TextView tvFilterLawLevel;
    @BindView(R.id.iv_filter_law_issuer_del)
    ImageView ivFilterLawIssuerDel;
    @BindView(R.id.tv_filter_law_issuer)
    TextView tvFilterLawIssuer;
    @BindView(R.id.iv_filter_law_sort_rease_del)
    ImageView ivFilterLawSortReaseDel;
    @BindView(R.id.tv_filter_law_sort)
    TextView tvFilterLawSort;
    @BindView(R.id.iv_filter_law_date_rease_del)
    ImageView ivFilterLawDateReaseDel;
    @BindView(R.id.tv_filter_law_date_rease)
    TextView tvFilterLawDateRease;
    @BindView(R.id.iv_filter_law_implementation_del)
    ImageView ivFilterLawImplementationDel;
    @BindView(R.id.tv_filter_law_implementation)
    TextView tvFilterLawImplementation;
    @BindView(R.id.iv_filter_law_area_del)
    ImageView ivFilterLawAreaDel;
    @BindView(R.id.tv_filter_law_area)
    TextView tvFilterLawArea;
    @BindView(R.id.iv_filter_law_prescription_del)
    ImageView ivFilterLawPrescriptionDel;
    @BindView(R.id.tv_filter_law_prescription)
    TextView tvFilterLawPrescription;
    /**
     * Edit toggle for the case rows. Its selected state doubles as the edit-mode flag:
     * onViewClicked and toggleCaseFilterPanel read isSelected to decide whether the delete icons
     * are showing. It is hidden while an inline panel is open and shown again when the panel
     * closes or commits.
     */
    @BindView(R.id.tv_case_filter_edit)
    TextView tvCaseFilterEdit;
    /**
     * Law-side edit toggle, with the same selected-state rule as tvCaseFilterEdit but controlling
     * the seven law delete icons.
     */
    @BindView(R.id.tv_law_filter_edit)
    TextView tvLawFilterEdit;
    @BindView(R.id.icon_image)
    ImageView ivBack;
    @BindView(R.id.image_left)
    ImageView ivDeleteInput;
    @BindView(R.id.title_judge_result)
    TextView title;
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    /**
     * Content of the right drawer. initViews narrows its width, buildFilterNavView replaces its
     * children on every filter event, and showFilterPopup uses its width as the default popup
     * width.
     */
    @BindView(R.id.content_layout_drawer_main)
    LinearLayout navView;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.ll_main_show)
    RelativeLayout llMainShow;
    /**
     * Overlay that holds an open inline panel. A tap on it closes the panel through
     * resetSelectedFilter without committing, while llFilterShowInfo inside it receives the
     * inflated panel view.
     */
    @BindView(R.id.ll_filter_detail_show)
    LinearLayout llFilterDetailShow;
    @BindView(R.id.ll_filter_show_info)
    LinearLayout llFilterShowInfo;
    /**
     * viewSelectLine, llFilterDetailShow and viewZhanwei are always shown and hidden together when
     * a panel opens or closes, so a new code path that opens a panel must switch all three.
     */
    @BindView(R.id.view_select_line)
    View viewSelectLine;
    @BindView(R.id.ml_line_round)
    MyRoundLayout mlLineRound;
    @BindView(R.id.ll_title_btn_show)
    LinearLayout llTitleBtnShow;
    @BindView(R.id.ll_filter_case_date)
    RelativeLayout llFilterCaseDate;
    @BindView(R.id.ll_filter_case_reason)
    RelativeLayout llFilterCaseReason;
    @BindView(R.id.ll_filter_case_area)
    RelativeLayout llFilterCaseArea;
    @BindView(R.id.ll_filter_case_triallevel)
    RelativeLayout llFilterCaseTriallevel;
    @BindView(R.id.ll_filter_case_refertype)
    RelativeLayout llFilterCaseRefertype;
    @BindView(R.id.ll_filter_case_law_refer)
    RelativeLayout llFilterCaseLawRefer;
    @BindView(R.id.ll_filter_lawfirm)
    RelativeLayout llFilterLawfirm;
    @BindView(R.id.ll_filter_lawfirm_year)
    RelativeLayout llFilterLawfirmYear;
    @BindView(R.id.ll_filter_judge_workyeartype)
    RelativeLayout llFilterJudgeWorkyeartype;
    @BindView(R.id.ll_filter_case_courtlevel)
    RelativeLayout llFilterCaseCourtlevel;
    @BindView(R.id.ll_filter_law_issuer)
    RelativeLayout llFilterLawIssuer;
    @BindView(R.id.ll_filter_law_area)
    RelativeLayout llFilterLawArea;
    @BindView(R.id.ll_filter_law_level)
    RelativeLayout llFilterLawLevel;
    @BindView(R.id.ll_filter_law_implementation)
    RelativeLayout llFilterLawImplementation;
    @BindView(R.id.ll_filter_law_date_rease)
    RelativeLayout llFilterLawDateRease;
    @BindView(R.id.ll_filter_law_sort)
    RelativeLayout llFilterLawSort;
    @BindView(R.id.ll_filter_law_prescription)
    RelativeLayout llFilterLawPrescription;
    @BindView(R.id.ll_search_info_show)
    LinearLayout llSearchInfoShow;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.view_zhanwei)
    LinearLayout viewZhanwei;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Container for the whole row strip. It is visible only when at least one filter row is
     * visible; refreshCaseFilterRows, refreshLawFilterRows and the two update*Visibility methods
     * all write it, so whichever of them runs last decides.
     */
    @BindView(R.id.rl_filter_layout)
    RelativeLayout rlFilterLayout;

    /**
     * Adapter of whichever inline list panel is open (reason, area, trial level, issuer or law
     * area). addFilterChild notifies it for popup types 4 to 7 and 9, so it must still point at
     * the panel the popup was opened from when the user picks an entry.
     */
    public WisdomSearchResultFilterInputListAdapter inputListAdapter;
    /**
     * Adapter of the most recently built toggle-list panel (work years, court level, law firm
     * years, refer levels, law level, prescription). Its item listeners flip isSelect and redraw
     * through this field.
     */
    public WisdomSearchResultFilterTopListAdapter topListAdapter;
    /**
     * Drawer adapters created by buildFilterNavView over pendingCaseFilter's lists. addFilterChild
     * notifies reasonAdapter for popup type 2 and areaAdapter for type 3, and the drawer's reset
     * button notifies the reason, area, court level, work year and law firm year adapters.
     */
    public WisdomSearchResultFilterRightAdapter reasonAdapter;
    public WisdomSearchResultFilterRightAdapter areaAdapter;
    public WisdomSearchResultFilterRightAdapter workYearAdapter;
    public WisdomSearchResultFilterRightAdapter courtLevelAdapter;
    public WisdomSearchResultFilterRightAdapter lawFirmYearAdapter;
    /**
     * Notified by addFilterChild for popup types 0 and 1.
     */
    public WisdomSearchResultFilterRightAdapter issuerAdapter;
    public WisdomSearchResultFilterRightAdapter lawAreaAdapter;

    /**
     * Keyword from the "searchKey" extra. It fills tvSearchText and is handed back to
     * MainWisdomSearchActivity when the user taps the search text.
     */
    public String searchKeyword;
    /**
     * Value of the "selectKey" extra, 0 when absent. 20, 21 and 22 choose which fragment is added
     * and refreshed; any other value adds no fragment, sets no title and makes
     * refreshCurrentResult do nothing. It also goes to FilterConditionFactory and chooses the
     * endpoint in loadCaseAreaOptions.
     */
    public int selectType;
    /**
     * The law-refer row shows lawReferText whenever it is non-empty; the row's delete icon sets
     * both fields to null without touching either filter bean.
     */
    public String lawReferId;
    public String lawReferText;
    /**
     * Read from the extras that startWithLawFirm adds and passed to
     * FilterConditionFactory.buildJudgeFilter. The law-firm label takes lawfirmName only when both
     * values are non-null.
     */
    public String lawfirmId;
    public String lawfirmName;
    /**
     * When non-null at the moment the filter conditions arrive, every refer level whose id equals
     * it is marked selected.
     */
    public String referLevelId;
    /**
     * Label and row of the inline panel that is open. toggle*Panel sets them on opening; commit*
     * and resetSelectedFilter flip their selected state back. commit* dereferences both without a
     * null check and is reachable only from submit buttons of panels that set them first.
     */
    public TextView selectedLabel;
    public View selectedRow;

    /**
     * All three fragments are created in initViews, but only the one matching selectType is added
     * to fragment_container. refreshCurrentResult picks among them by selectType, while
     * refreshCaseResult always targets caseResultFragment.
     */
    public SearchJudegResultFragment caseResultFragment;
    public SearchLawyerResultFragment lawyerResultFragment;
    public SearchLawFirmResultFragment lawFirmResultFragment;

    /**
     * Applied holds the last committed law filter and pending is the working copy the law panels
     * edit. Opening a panel copies applied into pending, discarding edits that were never
     * submitted, and a commit copies pending back into applied.
     */
    public WisdomSearchResultFilterLawBean appliedLawFilter;
    public WisdomSearchResultFilterLawBean pendingLawFilter;
    /**
     * Case-side pair with the same roles. Right after loadFilterConditions both fields refer to
     * one object, so edits made then reach applied directly; the first panel or drawer opening
     * replaces pending with a separate Gson copy.
     */
    public WisdomSearchResultFilterCaseBean appliedCaseFilter;
    public WisdomSearchResultFilterCaseBean pendingCaseFilter;

    /**
     * Launches the screen with the keyword and category code only. initViews reads these extras
     * back under the same keys, so the key strings must match.
     */
    public static void start(Activity activity, String searchKey, int selectKey) {
        Intent intent = new Intent(activity, SearchJudegResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        activity.startActivity(intent);
    }

    /**
     * Same as start but adds the law firm id and name; initViews puts the name on the law-firm
     * label only when both are non-null.
     */
    public static void startWithLawFirm(Activity activity, String searchKey, int selectKey, String lawfirmId,
            String lawfirmName) {
        Intent intent = new Intent(activity, SearchJudegResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("lawfirmId", lawfirmId);
        intent.putExtra("lawfirmName", lawfirmName);
        activity.startActivity(intent);
    }

    /**
     * Order matters: views are bound before anything touches them, the bus registration comes
     * before any event can arrive, and initViews assigns api and selectType, which
     * loadFilterConditions uses right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_judege_result);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        initViews();
        loadFilterConditions();
    }

    /**
     * Balances the register in onCreate. Without it the bus keeps a reference to this activity and
     * would still deliver FilterOnclickEvent to it after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Bus handler that opens the drawer. It first rebuilds pendingCaseFilter from
     * appliedCaseFilter, so drawer edits that were never submitted are thrown away, then rebuilds
     * the drawer content from that copy. The drawer is locked closed in initViews, and this
     * programmatic openDrawer call still opens it.
     */
    @Subscribe
    public void onFilterOnclick(FilterOnclickEvent event) {
        // The JSON round trip makes a deep copy, so later drawer edits don't reach
        // appliedCaseFilter. If appliedCaseFilter is still null (conditions not loaded), Gson
        // writes "null" and reads it back as null, and buildFilterNavView then skips building its
        // lists.
        pendingCaseFilter = new Gson().fromJson(new Gson().toJson(appliedCaseFilter), WisdomSearchResultFilterCaseBean.class);
        buildFilterNavView(event);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Back first closes an open right drawer and only finishes the activity when no drawer is
     * open. Both paths return without calling super, so the default back handling never runs for
     * this key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the launch extras, creates the API service and the three fragments, adds the one
     * matching selectType, and wires the title-bar buttons and the panel overlay.
     */
    private void initViews() {
        selectType = getIntent().getIntExtra("selectKey", 0);
        searchKeyword = getIntent().getStringExtra("searchKey");
        lawfirmId = getIntent().getStringExtra("lawfirmId");
        lawfirmName = getIntent().getStringExtra("lawfirmName");
        // Every network call here goes through api, so this assignment must come before
        // loadFilterConditions and before any popup search.
        api = createService(SearchApi.class);
        tvSearchText.setText(searchKeyword);
        caseResultFragment = SearchJudegResultFragment.newInstance("1", selectType);
        lawyerResultFragment = SearchLawyerResultFragment.newInstance("1", selectType);
        lawFirmResultFragment = SearchLawFirmResultFragment.newInstance("1", selectType);

        // Only pre-fills the law-firm label text; whether its row is visible is decided later by
        // refreshCaseFilterRows.
        if (lawfirmId != null && lawfirmName != null) {
            tvFilterLawfirm.setText(lawfirmName);
        }

        // One branch per category: add the fragment, set the title, and show a hint only when
        // there is no keyword, so an existing keyword is never masked by the hint.
        if (selectType == 20) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, caseResultFragment).commit();
            title.setText("法官");
            if (searchKeyword == null || searchKeyword.length() == 0) {
                tvSearchText.setHint("请输入法官姓名");
            }
        } else if (selectType == 21) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, lawyerResultFragment).commit();
            title.setText("律师");
            if (searchKeyword == null || searchKeyword.length() == 0) {
                tvSearchText.setHint("请输入律师姓名");
            }
        } else if (selectType == 22) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, lawFirmResultFragment).commit();
            title.setText("律所");
            if (searchKeyword == null || searchKeyword.length() == 0) {
                tvSearchText.setHint("请输入律所名称");
            }
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The clear icon appears only when a keyword exists. Tapping it reopens the main search
        // page with an empty keyword and finishes this screen rather than clearing the text in
        // place.
        if (!TextUtils.isEmpty(searchKeyword)) {
            ivDeleteInput.setVisibility(View.VISIBLE);
        }
        ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchJudegResultActivity.this, MainWisdomSearchActivity.class);
                intent.putExtra("fromStr", "法搜详情页");
                intent.putExtra("selectKey", selectType);
                intent.putExtra("searchKey", "");
                intent.putExtra("searchType", "");
                startActivity(intent);
                overridePendingTransition(2130771981, 2130771982);
                finish();
            }
        });

        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Sets the drawer width to the screen width less 150; with a width of 1080 the drawer is
        // 930 wide. showFilterPopup reads this same width for its narrow popups.
        navView.getLayoutParams().width = ScreenUtil.getScreenWidth(this) - 150;

        // Stops the drawer from being swiped open; onFilterOnclick opens it in code and back or
        // submit close it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // Must run after ButterKnife.bind, since it stores the bound views in the label and row
        // lists.
        initFilterLists();
        // A tap on the dim area around an open inline panel closes the panel without committing;
        // the pending bean is re-copied from applied the next time a panel opens.
        llFilterDetailShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelectedFilter();
            }
        });
        // Setting even a null listener makes the view clickable, so taps inside the panel are
        // consumed here and don't fall through to llFilterDetailShow's close handler.
        llFilterShowInfo.setOnClickListener(null);

        // Tapping the search text returns to the main search page carrying the current keyword,
        // category code and title text, then finishes this screen.
        tvSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchJudegResultActivity.this, MainWisdomSearchActivity.class);
                intent.putExtra("fromStr", "法搜详情页");
                intent.putExtra("selectKey", selectType);
                intent.putExtra("searchKey", searchKeyword);
                intent.putExtra("searchType", "");
                intent.putExtra("selectList", title.getText().toString());
                startActivity(intent);
                overridePendingTransition(2130771981, 2130771982);
                finish();
            }
        });
    }

    /**
     * Fills the four lists in matching order. Index i in a label list and its row list must be the
     * same filter, since the click handlers fetch both by the same number.
     */
    private void initFilterLists() {
        caseFilterLabels.add(tvFilterCaseDate);
        caseFilterLabels.add(tvFilterCaseReason);
        caseFilterLabels.add(tvFilterCaseArea);
        caseFilterLabels.add(tvFilterCaseTriallevel);
        caseFilterLabels.add(tvFilterJudgeWorkyeartype);
        caseFilterLabels.add(tvFilterCaseCourtlevel);
        caseFilterLabels.add(tvFilterLawfirmYear);
        caseFilterLabels.add(tvFilterCaseRefertype);

        caseFilterRows.add(llFilterCaseDate);
        caseFilterRows.add(llFilterCaseReason);
        caseFilterRows.add(llFilterCaseArea);
        caseFilterRows.add(llFilterCaseTriallevel);
        caseFilterRows.add(llFilterJudgeWorkyeartype);
        caseFilterRows.add(llFilterCaseCourtlevel);
        caseFilterRows.add(llFilterLawfirmYear);
        caseFilterRows.add(llFilterCaseRefertype);
        // Rows 8 and 9 have no label entry. They are counted by updateCaseFilterVisibility but can
        // never be passed to toggleCaseFilterPanel.
        caseFilterRows.add(llFilterCaseLawRefer);
        caseFilterRows.add(llFilterLawfirm);

        lawFilterLabels.add(tvFilterLawDateRease);
        lawFilterLabels.add(tvFilterLawImplementation);
        lawFilterLabels.add(tvFilterLawIssuer);
        lawFilterLabels.add(tvFilterLawArea);
        lawFilterLabels.add(tvFilterLawLevel);
        lawFilterLabels.add(tvFilterLawPrescription);
        lawFilterLabels.add(tvFilterLawSort);

        lawFilterRows.add(llFilterLawDateRease);
        lawFilterRows.add(llFilterLawImplementation);
        lawFilterRows.add(llFilterLawIssuer);
        lawFilterRows.add(llFilterLawArea);
        lawFilterRows.add(llFilterLawLevel);
        lawFilterRows.add(llFilterLawPrescription);
        lawFilterRows.add(llFilterLawSort);
    }

    /**
     * Handles three kinds of taps on the case strip: a delete icon clears one criterion in
     * pending, copies pending into applied, refreshes the fragment and recomputes the container; a
     * label opens or closes its inline panel; the edit toggle shows or hides every delete icon.
     */
    @OnClick({R.id.tv_filter_case_date, R.id.tv_filter_case_reason, R.id.tv_filter_case_area, R.id.tv_filter_case_triallevel, R.id.tv_filter_judge_workyeartype, R.id.tv_filter_case_courtlevel, R.id.tv_filter_lawfirm_year, R.id.tv_case_filter_edit,
            R.id.iv_filter_case_date_del, R.id.iv_filter_case_reason_del, R.id.iv_filter_case_area_del, R.id.iv_filter_case_triallevel_del, R.id.iv_filter_judge_workyeartype_del, R.id.iv_filter_case_courtlevel_del, R.id.iv_filter_lawfirm_year_del, R.id.tv_filter_case_refertype, R.id.iv_filter_case_refer_type_del,
            R.id.iv_filter_case_law_refer_del, R.id.iv_filter_lawfirm_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_filter_case_reason_del:
                // The row is hidden before updateCaseFilterVisibility runs, because that method
                // judges by on-screen visibility rather than by the bean.
                llFilterCaseReason.setVisibility(View.GONE);
                // Removes every entry except the last, walking backwards so each remaining index
                // stays valid. With four entries it removes indices 2, 1 and 0, leaving the old
                // index 3 (the placeholder that addFilterChild inserts before). With one entry or
                // none the loop doesn't run.
                for (int i = pendingCaseFilter.getReasonList().size() - 2; i >= 0; i--) {
                    pendingCaseFilter.getReasonList().remove(i);
                }
                // Publishes the cleared pending state as the new applied filter. This reads
                // pendingCaseFilter, so it needs filter conditions to have been loaded.
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_case_date_del:
                llFilterCaseDate.setVisibility(View.GONE);
                // Nulls count as no date: refreshCaseFilterRows tests both ends with
                // TextUtils.isEmpty.
                pendingCaseFilter.setStartDate(null);
                pendingCaseFilter.setEndDate(null);
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_case_refer_type_del:
                llFilterCaseRefertype.setVisibility(View.GONE);
                // Option lists such as refer levels keep every entry and only clear the flag,
                // because refreshCaseFilterRows shows a row when any entry has isSelect set.
                for (int i = 0; i < pendingCaseFilter.getReferLevels().size(); i++) {
                    pendingCaseFilter.getReferLevels().get(i).setSelect(false);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            // This case touches only the two law-refer fields and does not recopy pending into
            // applied before refreshing.
            case R.id.iv_filter_case_law_refer_del:
                llFilterCaseLawRefer.setVisibility(View.GONE);
                lawReferId = null;
                lawReferText = null;
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_case_area_del:
                llFilterCaseArea.setVisibility(View.GONE);
                // Same backwards loop as the reason list: every entry but the last is removed.
                for (int i = pendingCaseFilter.getAreaList().size() - 2; i >= 0; i--) {
                    pendingCaseFilter.getAreaList().remove(i);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_judge_workyeartype_del:
                llFilterJudgeWorkyeartype.setVisibility(View.GONE);
                for (int i = 0; i < pendingCaseFilter.getWorkYears().size(); i++) {
                    pendingCaseFilter.getWorkYears().get(i).setSelect(false);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_case_triallevel_del:
                llFilterCaseTriallevel.setVisibility(View.GONE);
                for (int i = 0; i < pendingCaseFilter.getTrialLevelList().size(); i++) {
                    pendingCaseFilter.getTrialLevelList().get(i).setSelect(false);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_case_courtlevel_del:
                llFilterCaseCourtlevel.setVisibility(View.GONE);
                for (int i = 0; i < pendingCaseFilter.getCourtLevelList().size(); i++) {
                    pendingCaseFilter.getCourtLevelList().get(i).setSelect(false);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_lawfirm_year_del:
                llFilterLawfirmYear.setVisibility(View.GONE);
                for (int i = 0; i < pendingCaseFilter.getLawFirmYears().size(); i++) {
                    pendingCaseFilter.getLawFirmYears().get(i).setSelect(false);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            case R.id.iv_filter_lawfirm_del:
                llFilterLawfirm.setVisibility(View.GONE);
                for (int i = 0; i < pendingCaseFilter.getLawfirmList().size(); i++) {
                    pendingCaseFilter.getLawfirmList().get(i).setSelect(false);
                }
                appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCurrentResult();
                updateCaseFilterVisibility();
                break;
            // The third argument is the inverse of the label's selected state: tapping an
            // unselected label opens its panel (visible = true), tapping the label whose panel is
            // open closes it.
            case R.id.tv_filter_case_date:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(0), (View) caseFilterRows.get(0), !((TextView) caseFilterLabels.get(0)).isSelected());
                break;
            case R.id.tv_filter_case_reason:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(1), (View) caseFilterRows.get(1), !((TextView) caseFilterLabels.get(1)).isSelected());
                break;
            case R.id.tv_filter_case_area:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(2), (View) caseFilterRows.get(2), !((TextView) caseFilterLabels.get(2)).isSelected());
                break;
            case R.id.tv_filter_case_triallevel:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(3), (View) caseFilterRows.get(3), !((TextView) caseFilterLabels.get(3)).isSelected());
                break;
            case R.id.tv_filter_judge_workyeartype:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(4), (View) caseFilterRows.get(4), !((TextView) caseFilterLabels.get(4)).isSelected());
                break;
            case R.id.tv_filter_case_courtlevel:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(5), (View) caseFilterRows.get(5), !((TextView) caseFilterLabels.get(5)).isSelected());
                break;
            case R.id.tv_filter_lawfirm_year:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(6), (View) caseFilterRows.get(6), !((TextView) caseFilterLabels.get(6)).isSelected());
                break;
            case R.id.tv_filter_case_refertype:
                toggleCaseFilterPanel((TextView) caseFilterLabels.get(7), (View) caseFilterRows.get(7), !((TextView) caseFilterLabels.get(7)).isSelected());
                break;
            // Selected means edit mode. Entering it shows all ten case delete icons and leaving it
            // hides them; an icon inside a hidden row stays unseen either way.
            case R.id.tv_case_filter_edit:
                if (tvCaseFilterEdit.isSelected()) {
                    tvCaseFilterEdit.setText("编辑");
                    tvCaseFilterEdit.setSelected(false);
                    ivFilterCaseDateDel.setVisibility(View.GONE);
                    ivFilterCaseReasonDel.setVisibility(View.GONE);
                    ivFilterCaseAreaDel.setVisibility(View.GONE);
                    ivFilterCaseTriallevelDel.setVisibility(View.GONE);
                    ivFilterJudgeWorkyeartypeDel.setVisibility(View.GONE);
                    ivFilterCaseCourtlevelDel.setVisibility(View.GONE);
                    ivFilterLawfirmYearDel.setVisibility(View.GONE);
                    ivFilterCaseReferTypeDel.setVisibility(View.GONE);
                    ivFilterCaseLawReferDel.setVisibility(View.GONE);
                    ivFilterLawfirmDel.setVisibility(View.GONE);
                } else {
                    tvCaseFilterEdit.setText("完成");
                    tvCaseFilterEdit.setSelected(true);
                    ivFilterCaseDateDel.setVisibility(View.VISIBLE);
                    ivFilterCaseReasonDel.setVisibility(View.VISIBLE);
                    ivFilterCaseAreaDel.setVisibility(View.VISIBLE);
                    ivFilterCaseTriallevelDel.setVisibility(View.VISIBLE);
                    ivFilterJudgeWorkyeartypeDel.setVisibility(View.VISIBLE);
                    ivFilterCaseCourtlevelDel.setVisibility(View.VISIBLE);
                    ivFilterLawfirmYearDel.setVisibility(View.VISIBLE);
                    ivFilterCaseReferTypeDel.setVisibility(View.VISIBLE);
                    ivFilterCaseLawReferDel.setVisibility(View.VISIBLE);
                    ivFilterLawfirmDel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Law-side counterpart of onViewClicked. Its delete and commit paths call refreshCaseResult,
     * so they always refresh the case fragment regardless of selectType.
     */
    @OnClick({R.id.tv_filter_law_date_rease, R.id.tv_filter_law_implementation, R.id.tv_filter_law_issuer, R.id.tv_filter_law_area, R.id.tv_filter_law_level, R.id.tv_filter_law_prescription, R.id.tv_law_filter_edit, R.id.iv_filter_law_date_rease_del,
            R.id.iv_filter_law_implementation_del, R.id.iv_filter_law_issuer_del, R.id.iv_filter_law_area_del, R.id.iv_filter_law_level_del, R.id.iv_filter_law_prescription_del, R.id.tv_filter_law_sort, R.id.iv_filter_law_sort_rease_del})
    public void onViewClickedLaw(View view) {
        switch (view.getId()) {
            case R.id.iv_filter_law_prescription_del:
                llFilterLawPrescription.setVisibility(View.GONE);
                // Clears the prescription flags but keeps the entries, matching the isSelect test
                // in refreshLawFilterRows.
                for (int i = 0; i < pendingLawFilter.getPrescriptionList().size(); i++) {
                    pendingLawFilter.getPrescriptionList().get(i).setSelect(false);
                }
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            case R.id.iv_filter_law_area_del:
                llFilterLawArea.setVisibility(View.GONE);
                // Keeps only the last area entry, walking backwards; with three entries it removes
                // indices 1 and 0.
                for (int i = pendingLawFilter.getAreaList().size() - 2; i >= 0; i--) {
                    pendingLawFilter.getAreaList().remove(i);
                }
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            case R.id.iv_filter_law_implementation_del:
                llFilterLawImplementation.setVisibility(View.GONE);
                // Null start and end dates hide the implementation row on the next
                // refreshLawFilterRows, since both are tested with TextUtils.isEmpty.
                pendingLawFilter.setImplementationStartDate(null);
                pendingLawFilter.setImplementationEndDate(null);
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            case R.id.iv_filter_law_date_rease_del:
                llFilterLawDateRease.setVisibility(View.GONE);
                pendingLawFilter.setReleaseStartDate(null);
                pendingLawFilter.setReleaseEndDate(null);
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            // The sort delete changes nothing in pending; it hides the row and recopies pending
            // into applied as it stands.
            case R.id.iv_filter_law_sort_rease_del:
                llFilterLawSort.setVisibility(View.GONE);
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            case R.id.iv_filter_law_level_del:
                llFilterLawLevel.setVisibility(View.GONE);
                for (int i = 0; i < pendingLawFilter.getLevelList().size(); i++) {
                    pendingLawFilter.getLevelList().get(i).setSelect(false);
                }
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            case R.id.iv_filter_law_issuer_del:
                llFilterLawIssuer.setVisibility(View.GONE);
                // Keeps only the last issuer entry; lists of size 0 or 1 are left untouched.
                for (int i = pendingLawFilter.getIssuerList().size() - 2; i >= 0; i--) {
                    pendingLawFilter.getIssuerList().remove(i);
                }
                appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
                refreshCaseResult();
                updateLawFilterVisibility();
                break;
            case R.id.tv_filter_law_date_rease:
                // Every law row is a bound RelativeLayout, so the cast holds for every index from
                // 0 to 6.
                toggleLawFilterPanel((TextView) lawFilterLabels.get(0), (RelativeLayout) lawFilterRows.get(0), !((TextView) lawFilterLabels.get(0)).isSelected());
                break;
            case R.id.tv_filter_law_implementation:
                toggleLawFilterPanel((TextView) lawFilterLabels.get(1), (RelativeLayout) lawFilterRows.get(1), !((TextView) lawFilterLabels.get(1)).isSelected());
                break;
            case R.id.tv_filter_law_issuer:
                toggleLawFilterPanel((TextView) lawFilterLabels.get(2), (RelativeLayout) lawFilterRows.get(2), !((TextView) lawFilterLabels.get(2)).isSelected());
                break;
            case R.id.tv_filter_law_area:
                toggleLawFilterPanel((TextView) lawFilterLabels.get(3), (RelativeLayout) lawFilterRows.get(3), !((TextView) lawFilterLabels.get(3)).isSelected());
                break;
            case R.id.tv_filter_law_level:
                toggleLawFilterPanel((TextView) lawFilterLabels.get(4), (RelativeLayout) lawFilterRows.get(4), !((TextView) lawFilterLabels.get(4)).isSelected());
                break;
            case R.id.tv_filter_law_prescription:
                toggleLawFilterPanel((TextView) lawFilterLabels.get(5), (RelativeLayout) lawFilterRows.get(5), !((TextView) lawFilterLabels.get(5)).isSelected());
                break;
            case R.id.tv_filter_law_sort:
                toggleLawFilterPanel((TextView) lawFilterLabels.get(6), (RelativeLayout) lawFilterRows.get(6), !((TextView) lawFilterLabels.get(6)).isSelected());
                break;
            // Same edit-mode toggle as the case side, covering the seven law delete icons.
            case R.id.tv_law_filter_edit:
                if (tvLawFilterEdit.isSelected()) {
                    tvLawFilterEdit.setText("编辑");
                    tvLawFilterEdit.setSelected(false);
                    ivFilterLawDateReaseDel.setVisibility(View.GONE);
                    ivFilterLawImplementationDel.setVisibility(View.GONE);
                    ivFilterLawIssuerDel.setVisibility(View.GONE);
                    ivFilterLawAreaDel.setVisibility(View.GONE);
                    ivFilterLawLevelDel.setVisibility(View.GONE);
                    ivFilterLawPrescriptionDel.setVisibility(View.GONE);
                    ivFilterLawSortReaseDel.setVisibility(View.GONE);
                } else {
                    tvLawFilterEdit.setText("完成");
                    tvLawFilterEdit.setSelected(true);
                    ivFilterLawDateReaseDel.setVisibility(View.VISIBLE);
                    ivFilterLawImplementationDel.setVisibility(View.VISIBLE);
                    ivFilterLawIssuerDel.setVisibility(View.VISIBLE);
                    ivFilterLawAreaDel.setVisibility(View.VISIBLE);
                    ivFilterLawLevelDel.setVisibility(View.VISIBLE);
                    ivFilterLawPrescriptionDel.setVisibility(View.VISIBLE);
                    ivFilterLawSortReaseDel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes whichever inline panel is open, but only when both the label and its row are still
     * selected, so a second tap after closing does nothing. The edit toggle that reappears is
     * chosen by list membership: a label not in caseFilterLabels is treated as a law label.
     */
    private void resetSelectedFilter() {
        if (selectedLabel != null && selectedRow != null && selectedLabel.isSelected() && selectedRow.isSelected()) {
            selectedLabel.setSelected(!selectedLabel.isSelected());
            selectedRow.setSelected(!selectedRow.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
            if (caseFilterLabels.contains(selectedLabel)) {
                tvCaseFilterEdit.setVisibility(View.VISIBLE);
            } else {
                tvLawFilterEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the judge filter options once at startup, builds appliedCaseFilter from them, then
     * shows the matching rows and refreshes the result list. An unsuccessful response or an empty
     * body returns early, leaving the filter beans null; onFinish and onFailure do nothing.
     */
    private void loadFilterConditions() {
        enqueueCallWithLoading(api.getJudgeScreeningConditions(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || ((JudgeFiterConditionVO) response.body()).getBody() == null) {
                    return;
                }
                // The bean is built from the response together with selectType and the law firm
                // passed at launch.
                appliedCaseFilter = FilterConditionFactory.buildJudgeFilter((JudgeFiterConditionVO) response.body(), selectType, lawfirmId, lawfirmName);
                // String equality against each refer level id; if several entries share the id,
                // all of them become selected.
                if (referLevelId != null) {
                    for (int i = 0; i < appliedCaseFilter.getReferLevels().size(); i++) {
                        String id = appliedCaseFilter.getReferLevels().get(i).getId();
                        if (referLevelId.equals(id)) {
                            appliedCaseFilter.getReferLevels().get(i).setSelect(true);
                        }
                    }
                }
                // Both fields now hold the same object until the next Gson copy replaces pending.
                pendingCaseFilter = appliedCaseFilter;
                // Rows are derived from pending before the fragment is asked to refresh.
                refreshCaseFilterRows();
                refreshCurrentResult();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Routes a refresh to the fragment for selectType; the lawyer fragment exposes refreshList
     * rather than refresh. Each branch checks for null first, and an unknown selectType refreshes
     * nothing.
     */
    private void refreshCurrentResult() {
        if (selectType == 20) {
            if (caseResultFragment != null) {
                caseResultFragment.refresh();
            }
        } else if (selectType == 21) {
            if (lawyerResultFragment != null) {
                lawyerResultFragment.refreshList();
            }
        } else if (selectType == 22 && lawFirmResultFragment != null) {
            lawFirmResultFragment.refresh();
        }
    }

    /**
     * Used by every law-filter commit and delete, so those always refresh caseResultFragment
     * whatever category is on screen.
     */
    private void refreshCaseResult() {
        if (caseResultFragment != null) {
            caseResultFragment.refresh();
        }
    }

    /**
     * Submit path for case panels: restores the edit toggle, flips the open label and row back to
     * unselected, hides the panel overlay, then publishes pending as applied, refreshes the
     * results and recomputes the rows from pending.
     */
    private void commitCaseFilter() {
        tvCaseFilterEdit.setVisibility(View.VISIBLE);
        selectedLabel.setSelected(!selectedLabel.isSelected());
        selectedRow.setSelected(!selectedRow.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);
        viewZhanwei.setVisibility(View.GONE);
        // Deep copy through JSON, so edits made to pending after this commit leave applied
        // untouched.
        appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
        refreshCurrentResult();
        refreshCaseFilterRows();
    }

    /**
     * Law-side submit with the same order of steps; it refreshes the case fragment and recomputes
     * only the law rows.
     */
    private void commitLawFilter() {
        tvLawFilterEdit.setVisibility(View.VISIBLE);
        selectedLabel.setSelected(!selectedLabel.isSelected());
        selectedRow.setSelected(!selectedRow.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);
        viewZhanwei.setVisibility(View.GONE);
        appliedLawFilter = new Gson().fromJson(new Gson().toJson(pendingLawFilter), WisdomSearchResultFilterLawBean.class);
        refreshCaseResult();
        refreshLawFilterRows();
    }

    /**
     * Derives each case row's visibility from pendingCaseFilter and shows the strip container if
     * any criterion is active. Returns at once when pending is null, such as before the conditions
     * load.
     */
    private void refreshCaseFilterRows() {
        if (pendingCaseFilter == null) {
            return;
        }
        // The date row shows when either end is set; for example a start date with no end date
        // still counts as an active filter.
        boolean hasFilter = !TextUtils.isEmpty(pendingCaseFilter.getStartDate()) || !TextUtils.isEmpty(pendingCaseFilter.getEndDate());
        if (hasFilter) {
            llFilterCaseDate.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseDate.setVisibility(View.GONE);
        }
        // Greater than one because the list keeps a trailing placeholder: [reasonA, placeholder]
        // has size 2 and shows the row, while [placeholder] alone does not.
        if (pendingCaseFilter.getReasonList().size() > 1) {
            hasFilter = true;
            llFilterCaseReason.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseReason.setVisibility(View.GONE);
        }
        if (pendingCaseFilter.getAreaList().size() > 1) {
            hasFilter = true;
            llFilterCaseArea.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseArea.setVisibility(View.GONE);
        }

        // Scans for the first selected trial level: a selected entry shows the row and stops the
        // loop, and reaching the end (at once for an empty list) hides it. The next three loops
        // follow the same pattern for work years, court levels and law firm years.
        int i = 0;
        while (true) {
            if (i >= pendingCaseFilter.getTrialLevelList().size()) {
                llFilterCaseTriallevel.setVisibility(View.GONE);
                break;
            }
            if (pendingCaseFilter.getTrialLevelList().get(i).isSelect()) {
                hasFilter = true;
                llFilterCaseTriallevel.setVisibility(View.VISIBLE);
                break;
            }
            i++;
        }

        i = 0;
        while (true) {
            if (i >= pendingCaseFilter.getWorkYears().size()) {
                llFilterJudgeWorkyeartype.setVisibility(View.GONE);
                break;
            }
            if (pendingCaseFilter.getWorkYears().get(i).isSelect()) {
                hasFilter = true;
                llFilterJudgeWorkyeartype.setVisibility(View.VISIBLE);
                break;
            }
            i++;
        }

        i = 0;
        while (true) {
            if (i >= pendingCaseFilter.getCourtLevelList().size()) {
                llFilterCaseCourtlevel.setVisibility(View.GONE);
                break;
            }
            if (pendingCaseFilter.getCourtLevelList().get(i).isSelect()) {
                hasFilter = true;
                llFilterCaseCourtlevel.setVisibility(View.VISIBLE);
                break;
            }
            i++;
        }

        i = 0;
        while (true) {
            if (i >= pendingCaseFilter.getLawFirmYears().size()) {
                llFilterLawfirmYear.setVisibility(View.GONE);
                break;
            }
            if (pendingCaseFilter.getLawFirmYears().get(i).isSelect()) {
                hasFilter = true;
                llFilterLawfirmYear.setVisibility(View.VISIBLE);
                break;
            }
            i++;
        }

        // Refer levels may be null here and are checked; a null list hides the row.
        if (pendingCaseFilter.getReferLevels() != null) {
            i = 0;
            while (true) {
                if (i >= pendingCaseFilter.getReferLevels().size()) {
                    llFilterCaseRefertype.setVisibility(View.GONE);
                    break;
                }
                if (pendingCaseFilter.getReferLevels().get(i).isSelect()) {
                    hasFilter = true;
                    llFilterCaseRefertype.setVisibility(View.VISIBLE);
                    break;
                }
                i++;
            }
        } else {
            llFilterCaseRefertype.setVisibility(View.GONE);
        }

        // The law firm list may also be null; only a selected entry in it shows the law-firm row.
        if (pendingCaseFilter.getLawfirmList() != null) {
            i = 0;
            while (true) {
                if (i >= pendingCaseFilter.getLawfirmList().size()) {
                    llFilterLawfirm.setVisibility(View.GONE);
                    break;
                }
                if (pendingCaseFilter.getLawfirmList().get(i).isSelect()) {
                    hasFilter = true;
                    llFilterLawfirm.setVisibility(View.VISIBLE);
                    break;
                }
                i++;
            }
        } else {
            llFilterLawfirm.setVisibility(View.GONE);
        }

        // The container is decided before the law-refer row is set, so lawReferText does not count
        // toward hasFilter.
        if (hasFilter) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(lawReferText)) {
            tvFilterCaseLawRefer.setText(lawReferText);
            llFilterCaseLawRefer.setVisibility(View.VISIBLE);
        } else {
            llFilterCaseLawRefer.setVisibility(View.GONE);
        }
    }

    /**
     * Decides container visibility from what is on screen. The container shows when any of the 10
     * case rows, law refer and law firm included, is View.VISIBLE. Delete
     * handlers hide a row directly and then call this.
     */
    private void updateCaseFilterVisibility() {
        boolean hasVisible = false;
        // The loop does not stop at the first match; any one of the ten rows being visible is
        // enough, the law-firm row included.
        for (int i = 0; i < caseFilterRows.size(); i++) {
            if (((RelativeLayout) caseFilterRows.get(i)).getVisibility() == View.VISIBLE) {
                hasVisible = true;
            }
        }
        rlFilterLayout.setVisibility(hasVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Judges the container by the seven law rows only, using the same on-screen rule as
     * updateCaseFilterVisibility.
     */
    private void updateLawFilterVisibility() {
        boolean hasVisible = false;
        for (int i = 0; i < lawFilterRows.size(); i++) {
            if (((RelativeLayout) lawFilterRows.get(i)).getVisibility() == View.VISIBLE) {
                hasVisible = true;
            }
        }
        rlFilterLayout.setVisibility(hasVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Law-side counterpart of refreshCaseFilterRows; it returns at once when pendingLawFilter is
     * null.
     */
    private void refreshLawFilterRows() {
        if (pendingLawFilter == null) {
            return;
        }
        // Either release date end being set shows the release-date row.
        boolean hasFilter = !TextUtils.isEmpty(pendingLawFilter.getReleaseStartDate()) || !TextUtils.isEmpty(pendingLawFilter.getReleaseEndDate());
        if (hasFilter) {
            llFilterLawDateRease.setVisibility(View.VISIBLE);
        } else {
            llFilterLawDateRease.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pendingLawFilter.getImplementationStartDate()) || !TextUtils.isEmpty(pendingLawFilter.getImplementationEndDate())) {
            hasFilter = true;
            llFilterLawImplementation.setVisibility(View.VISIBLE);
        } else {
            llFilterLawImplementation.setVisibility(View.GONE);
        }
        // Size above one for the same reason as the case lists: the last entry is the placeholder.
        if (pendingLawFilter.getIssuerList().size() > 1) {
            hasFilter = true;
            llFilterLawIssuer.setVisibility(View.VISIBLE);
        } else {
            llFilterLawIssuer.setVisibility(View.GONE);
        }
        if (pendingLawFilter.getAreaList().size() > 1) {
            hasFilter = true;
            llFilterLawArea.setVisibility(View.VISIBLE);
        } else {
            llFilterLawArea.setVisibility(View.GONE);
        }

        // First selected level shows the row and stops the scan; none selected, or an empty list,
        // hides it. The prescription loop below works the same way.
        int i = 0;
        while (true) {
            if (i >= pendingLawFilter.getLevelList().size()) {
                llFilterLawLevel.setVisibility(View.GONE);
                break;
            }
            if (pendingLawFilter.getLevelList().get(i).isSelect()) {
                hasFilter = true;
                llFilterLawLevel.setVisibility(View.VISIBLE);
                break;
            }
            i++;
        }

        i = 0;
        while (true) {
            if (i >= pendingLawFilter.getPrescriptionList().size()) {
                llFilterLawPrescription.setVisibility(View.GONE);
                break;
            }
            if (pendingLawFilter.getPrescriptionList().get(i).isSelect()) {
                hasFilter = true;
                llFilterLawPrescription.setVisibility(View.VISIBLE);
                break;
            }
            i++;
        }

        // The sort row is hidden here whatever pending holds and never adds to hasFilter.
        llFilterLawSort.setVisibility(View.GONE);

        if (hasFilter) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens or closes one case panel. It first leaves edit mode. Opening hides the edit toggle,
     * records the label and row, re-copies applied into pending so unsubmitted edits are lost,
     * marks only this label and row as selected, and inflates the panel for this label. Closing
     * reverses the selection and hides the overlay.
     */
    private void toggleCaseFilterPanel(TextView label, View row, final boolean visible) {
        if (tvCaseFilterEdit.isSelected()) {
            tvCaseFilterEdit.setText("编辑");
            tvCaseFilterEdit.setSelected(false);
            ivFilterCaseDateDel.setVisibility(View.GONE);
            ivFilterCaseReasonDel.setVisibility(View.GONE);
            ivFilterCaseAreaDel.setVisibility(View.GONE);
            ivFilterCaseTriallevelDel.setVisibility(View.GONE);
            ivFilterJudgeWorkyeartypeDel.setVisibility(View.GONE);
            ivFilterCaseCourtlevelDel.setVisibility(View.GONE);
            ivFilterLawfirmYearDel.setVisibility(View.GONE);
            ivFilterCaseReferTypeDel.setVisibility(View.GONE);
            ivFilterCaseLawReferDel.setVisibility(View.GONE);
            ivFilterLawfirmDel.setVisibility(View.GONE);
        }
        if (visible) {
            tvCaseFilterEdit.setVisibility(View.GONE);
            selectedLabel = label;
            selectedRow = row;
            // Rebuilt on every opening, so each panel edits a fresh copy of the applied filter.
            pendingCaseFilter = new Gson().fromJson(new Gson().toJson(appliedCaseFilter), WisdomSearchResultFilterCaseBean.class);
            // Clears the selection on every label and row so only one pair looks selected; the
            // toggles below then set this pair to selected.
            for (int i = 0; i < caseFilterLabels.size(); i++) {
                if (((TextView) caseFilterLabels.get(i)).isSelected()) {
                    ((TextView) caseFilterLabels.get(i)).setSelected(false);
                }
            }
            for (int i = 0; i < caseFilterRows.size(); i++) {
                if (((RelativeLayout) caseFilterRows.get(i)).isSelected()) {
                    ((RelativeLayout) caseFilterRows.get(i)).setSelected(false);
                }
            }
            label.setSelected(!label.isSelected());
            row.setSelected(!row.isSelected());
            llFilterShowInfo.removeAllViews();
            // Labels are matched by identity against the bound fields. Each of the eight case
            // labels matches exactly one branch, so view is set before addView below.
            View view = null;
            if (label == tvFilterCaseDate) {
                view = LayoutInflater.from(this).inflate(R.layout.release_date_filter_normal, llFilterShowInfo, false);
                final ViewHolderDateNormal dateHolder = new ViewHolderDateNormal(view);
                // Fields start from pending. On submit the raw text is stored, so an emptied field
                // becomes an empty string, which refreshCaseFilterRows treats the same as no date.
                dateHolder.etStartDate.setText(pendingCaseFilter.getStartDate());
                dateHolder.etEndDate.setText(pendingCaseFilter.getEndDate());
                dateHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pendingCaseFilter.setStartDate(dateHolder.etStartDate.getText().toString());
                        pendingCaseFilter.setEndDate(dateHolder.etEndDate.getText().toString());
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterCaseReason) {
                // Action 0 on an entry whose type is "empty" (the trailing placeholder) opens
                // popup 6 to add a reason; action 1 removes the entry at that position from
                // pending.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, pendingCaseFilter.getReasonList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        if (type == 0) {
                            if (TextUtils.equals(pendingCaseFilter.getReasonList().get(position).getType(), "empty")) {
                                showFilterPopup(6);
                            }
                        } else if (type == 1) {
                            pendingCaseFilter.getReasonList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                // Editable input lists use three columns; the toggle lists further down use two.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterCaseArea) {
                // Area panel: the placeholder opens popup 7, whose pick addFilterChild inserts
                // into pendingCaseFilter's area list.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, pendingCaseFilter.getAreaList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        if (type == 0) {
                            if (TextUtils.equals(pendingCaseFilter.getAreaList().get(position).getType(), "empty")) {
                                showFilterPopup(7);
                            }
                        } else if (type == 1) {
                            pendingCaseFilter.getAreaList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterCaseTriallevel) {
                // Trial levels use the editable list style with popup 9. Entries added by
                // addFilterChild arrive with select set to true, which is what the trial-level
                // scan in refreshCaseFilterRows checks.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, pendingCaseFilter.getTrialLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        if (type == 0) {
                            if (TextUtils.equals(pendingCaseFilter.getTrialLevelList().get(position).getType(), "empty")) {
                                showFilterPopup(9);
                            }
                        } else if (type == 1) {
                            pendingCaseFilter.getTrialLevelList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterJudgeWorkyeartype) {
                // Toggle lists flip the tapped entry's isSelect and redraw; nothing is added or
                // removed.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, pendingCaseFilter.getWorkYears(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        pendingCaseFilter.getWorkYears().get(position).setSelect(!pendingCaseFilter.getWorkYears().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterCaseCourtlevel) {
                // Court levels are toggled in place the same way, so submit publishes whatever
                // flags are set when it is pressed.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, pendingCaseFilter.getCourtLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        pendingCaseFilter.getCourtLevelList().get(position).setSelect(!pendingCaseFilter.getCourtLevelList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterLawfirmYear) {
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                // The adapter is built after the layout manager here, which is harmless because
                // both are in place before setAdapter.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, pendingCaseFilter.getLawFirmYears(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        pendingCaseFilter.getLawFirmYears().get(position).setSelect(!pendingCaseFilter.getLawFirmYears().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            if (label == tvFilterCaseRefertype) {
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                // Refer levels are toggled in place; the delete icon later clears these flags
                // without removing entries.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, pendingCaseFilter.getReferLevels(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        pendingCaseFilter.getReferLevels().get(position).setSelect(!pendingCaseFilter.getReferLevels().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitCaseFilter();
                    }
                });
            }
            // Attach the panel and show the overlay pieces together; resetSelectedFilter and the
            // commit methods hide the same three views.
            llFilterShowInfo.addView(view);
            viewSelectLine.setVisibility(View.VISIBLE);
            llFilterDetailShow.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.VISIBLE);
        } else {
            // Closing path: no copy or refresh happens, so edits made in the panel stay only in
            // pending until the next opening re-copies applied.
            tvCaseFilterEdit.setVisibility(View.VISIBLE);
            label.setSelected(!label.isSelected());
            row.setSelected(!row.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
        }
    }

    /**
     * Law-side panel toggle with the same steps as the case one, working on pendingLawFilter and
     * finishing through commitLawFilter.
     */
    private void toggleLawFilterPanel(TextView label, RelativeLayout row, final boolean visible) {
        if (tvLawFilterEdit.isSelected()) {
            tvLawFilterEdit.setText("编辑");
            tvLawFilterEdit.setSelected(false);
            ivFilterLawDateReaseDel.setVisibility(View.GONE);
            ivFilterLawImplementationDel.setVisibility(View.GONE);
            ivFilterLawIssuerDel.setVisibility(View.GONE);
            ivFilterLawAreaDel.setVisibility(View.GONE);
            ivFilterLawLevelDel.setVisibility(View.GONE);
            ivFilterLawPrescriptionDel.setVisibility(View.GONE);
            ivFilterLawSortReaseDel.setVisibility(View.GONE);
        }
        if (visible) {
            tvLawFilterEdit.setVisibility(View.GONE);
            selectedLabel = label;
            selectedRow = row;
            // Discards unsubmitted law edits by copying applied into a new pending bean.
            pendingLawFilter = new Gson().fromJson(new Gson().toJson(appliedLawFilter), WisdomSearchResultFilterLawBean.class);
            for (int i = 0; i < lawFilterLabels.size(); i++) {
                if (((TextView) lawFilterLabels.get(i)).isSelected()) {
                    ((TextView) lawFilterLabels.get(i)).setSelected(false);
                }
            }
            for (int i = 0; i < lawFilterRows.size(); i++) {
                if (((RelativeLayout) lawFilterRows.get(i)).isSelected()) {
                    ((RelativeLayout) lawFilterRows.get(i)).setSelected(false);
                }
            }
            // Set directly to true; after the clearing loops above this gives the same result as
            // the toggle the case side uses.
            label.setSelected(true);
            row.setSelected(true);
            llFilterShowInfo.removeAllViews();
            View view = null;
            // Release-date panel; submit stores both fields as typed before committing.
            if (label == tvFilterLawDateRease) {
                view = LayoutInflater.from(this).inflate(R.layout.release_date_filter_normal, llFilterShowInfo, false);
                final ViewHolderDateNormal dateHolder = new ViewHolderDateNormal(view);
                dateHolder.etStartDate.setText(pendingLawFilter.getReleaseStartDate());
                dateHolder.etEndDate.setText(pendingLawFilter.getReleaseEndDate());
                dateHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pendingLawFilter.setReleaseStartDate(dateHolder.etStartDate.getText().toString());
                        pendingLawFilter.setReleaseEndDate(dateHolder.etEndDate.getText().toString());
                        commitLawFilter();
                    }
                });
            }
            // Implementation-date panel, using the same date layout as the release-date panel.
            if (label == tvFilterLawImplementation) {
                view = LayoutInflater.from(this).inflate(R.layout.release_date_filter_normal, llFilterShowInfo, false);
                final ViewHolderDateNormal dateHolder = new ViewHolderDateNormal(view);
                dateHolder.etStartDate.setText(pendingLawFilter.getImplementationStartDate());
                dateHolder.etEndDate.setText(pendingLawFilter.getImplementationEndDate());
                dateHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pendingLawFilter.setImplementationStartDate(dateHolder.etStartDate.getText().toString());
                        pendingLawFilter.setImplementationEndDate(dateHolder.etEndDate.getText().toString());
                        commitLawFilter();
                    }
                });
            }
            if (label == tvFilterLawIssuer) {
                // Issuer placeholder opens popup 4; action 1 removes the tapped issuer from
                // pending.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, pendingLawFilter.getIssuerList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        if (type == 0) {
                            if (TextUtils.equals(pendingLawFilter.getIssuerList().get(position).getType(), "empty")) {
                                showFilterPopup(4);
                            }
                        } else if (type == 1) {
                            pendingLawFilter.getIssuerList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitLawFilter();
                    }
                });
            }
            if (label == tvFilterLawArea) {
                // Law-area placeholder opens popup 5; picks are inserted before the placeholder by
                // addFilterChild.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, pendingLawFilter.getAreaList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        if (type == 0) {
                            if (TextUtils.equals(pendingLawFilter.getAreaList().get(position).getType(), "empty")) {
                                showFilterPopup(5);
                            }
                        } else if (type == 1) {
                            pendingLawFilter.getAreaList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitLawFilter();
                    }
                });
            }
            if (label == tvFilterLawLevel) {
                // Law levels are toggled in place and redrawn through topListAdapter.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, pendingLawFilter.getLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        pendingLawFilter.getLevelList().get(position).setSelect(!pendingLawFilter.getLevelList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitLawFilter();
                    }
                });
            }
            if (label == tvFilterLawPrescription) {
                // Prescription entries are toggled in place the same way.
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, pendingLawFilter.getPrescriptionList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        pendingLawFilter.getPrescriptionList().get(position).setSelect(!pendingLawFilter.getPrescriptionList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitLawFilter();
                    }
                });
            }
            if (label == tvFilterLawSort) {
                // No adapter is built here; the recycler receives whatever topListAdapter
                // currently refers to, or null if no toggle panel has been opened yet.
                view = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commitLawFilter();
                    }
                });
            }
            // Every law label matches one branch above, so view is non-null when it is added.
            llFilterShowInfo.addView(view);
            viewSelectLine.setVisibility(View.VISIBLE);
            llFilterDetailShow.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.VISIBLE);
        } else {
            tvLawFilterEdit.setVisibility(View.VISIBLE);
            label.setSelected(!label.isSelected());
            row.setSelected(!row.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
        }
    }

    /**
     * Only the most recent popup is held. The loaders' callbacks read popWinHolder when they
     * finish, so they update whichever popup is current at that moment.
     */
    public PopupWindow popupWindow;
    public ViewHolderPopWin popWinHolder;
    /**
     * Shared page counter for popup searches: reset to 1 when a popup opens and on every non-empty
     * text change, incremented on load-more, and sent as "pageNo" by each loader.
     */
    public int pageNo = 1;
    public SearchApi api;
    public WisdomSearchListAdapter searchListAdapter;

    // type: 0/4 issuer, 1/5 law area, 2/6 cause, 3/7 case area, 8/9 trial level;
    // 4 and above feed the inline filter panel and open full screen width
    public void showFilterPopup(final int type) {
        // Starts each popup with no results and page 1. Width is the drawer width by default and
        // the full display width for types 4, 5, 6, 7 and 9; for example type 2 is as wide as
        // navView, while type 6 spans the screen. The popup fills the height and is anchored to
        // the top right of llMainShow.
        searchResults.clear();
        pageNo = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_main, null);
        int width = navView.getLayoutParams().width;
        if (type == 4 || type == 5 || type == 6 || type == 7 || type == 9) {
            width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A focusable popup takes key input, which the search field inside it needs for typing.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(llMainShow, Gravity.TOP | Gravity.RIGHT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        popWinHolder = new ViewHolderPopWin(view);
        // Paired types share a title. A type outside 0 to 9 keeps the layout's default title and
        // fetches nothing.
        if (type == 0) {
            popWinHolder.titleNameText.setText("发文机关");
        } else if (type == 1) {
            popWinHolder.titleNameText.setText("地域");
        } else if (type == 2) {
            popWinHolder.titleNameText.setText("案由");
        } else if (type == 3) {
            popWinHolder.titleNameText.setText("地域");
        } else if (type == 4) {
            popWinHolder.titleNameText.setText("发文机关");
        } else if (type == 5) {
            popWinHolder.titleNameText.setText("地域");
        } else if (type == 6) {
            popWinHolder.titleNameText.setText("案由");
        } else if (type == 7) {
            popWinHolder.titleNameText.setText("地域");
        } else if (type == 8) {
            popWinHolder.titleNameText.setText("审理程序");
        } else if (type == 9) {
            popWinHolder.titleNameText.setText("审理程序");
        }

        // Each non-empty edit restarts the search from page 1 with a cleared list; clearing the
        // text empties the list and fetches nothing. searchListAdapter is assigned further down in
        // this method, before any text change can fire this watcher.
        popWinHolder.tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (popWinHolder.tvSearchMain.length() != 0) {
                    popWinHolder.ivDeleteInput.setVisibility(View.VISIBLE);
                    pageNo = 1;
                    searchResults.clear();
                    searchListAdapter.notifyDataSetChanged();
                    if (type == 0) {
                        loadPublisherOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 1) {
                        loadLawAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 2) {
                        loadCauseOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 3) {
                        loadCaseAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 4) {
                        loadPublisherOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 5) {
                        loadLawAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 6) {
                        loadCauseOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 7) {
                        loadCaseAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 8) {
                        loadTrialTypeOptions(popWinHolder.tvSearchMain.getText().toString());
                    } else if (type == 9) {
                        loadTrialTypeOptions(popWinHolder.tvSearchMain.getText().toString());
                    }
                } else {
                    popWinHolder.ivDeleteInput.setVisibility(View.GONE);
                    searchResults.clear();
                    searchListAdapter.notifyDataSetChanged();
                }
            }
        });

        // IME search with non-empty text adds the typed text itself as a filter entry with an
        // empty id, then closes the popup. Returning false leaves the key event to the default
        // handling.
        popWinHolder.tvSearchMain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = popWinHolder.tvSearchMain.getText().toString();
                    if (content != null && content.length() > 0) {
                        popWinHolder.tvSearchMain.clearFocus();
                        addFilterChild(content, "", type);
                        popupWindow.dismiss();
                    } else {
                        showToast("请输入搜索内容");
                    }
                }
                return false;
            }
        });

        // Clearing the text here fires afterTextChanged, whose empty branch empties the result
        // list.
        popWinHolder.ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinHolder.ivDeleteInput.setVisibility(View.GONE);
                popWinHolder.tvSearchMain.setText("");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchJudegResultActivity.this);
        popWinHolder.recyclerview.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(popWinHolder.recyclerview, this);
        // Pull-to-refresh is off, so only the load-more callback below can fetch further pages.
        popWinHolder.recyclerview.setPullRefreshEnabled(false);
        searchListAdapter = new WisdomSearchListAdapter(SearchJudegResultActivity.this, searchResults, new WisdomSearchListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, int itemType, String text) {
                // The name has literal <font> and </font> tags removed before it becomes the
                // filter entry, and the server's id is kept alongside it.
                String legalName = ((WisdomSearchResultFilterLawBean.ChildBean) searchResults.get(position)).getName();
                legalName = legalName.replaceAll("<font>", "");
                legalName = legalName.replaceAll("</font>", "");
                addFilterChild(legalName, ((WisdomSearchResultFilterLawBean.ChildBean) searchResults.get(position)).getId(), type);
                popupWindow.dismiss();
            }
        });
        popWinHolder.recyclerview.setAdapter(searchListAdapter);
        popWinHolder.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                if (type == 0) {
                    loadPublisherOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 1) {
                    loadLawAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 2) {
                    loadCauseOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 3) {
                    loadCaseAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 4) {
                    loadPublisherOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 5) {
                    loadLawAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 6) {
                    loadCauseOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 7) {
                    loadCaseAreaOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 8) {
                    loadTrialTypeOptions(popWinHolder.tvSearchMain.getText().toString());
                } else if (type == 9) {
                    loadTrialTypeOptions(popWinHolder.tvSearchMain.getText().toString());
                }
            }

            @Override
            public void onRefresh() {
            }
        });


        popWinHolder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Focuses the search field and opens the keyboard so the user can type straight away.
        popWinHolder.tvSearchMain.requestFocus();
        KeyboardUtil.showKeyboard(popWinHolder.tvSearchMain);
    }

    /**
     * Law-area search: a large paging map from PagingParams plus the wildcard text and current
     * page, sent as a JSON body. onFinish ends the list's loading states. Responses that fail or
     * report no success are dropped; otherwise a non-empty area list is appended before the
     * adapter is notified.
     */
    private void loadLawAreaOptions(final String text) {
        Map map = PagingParams.largeParams();
        map.put("wildcardArea", text);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchLawAreas(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onFinish() {
                // The recycler check guards the callback in case the holder's list is gone when
                // the reply arrives.
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || !((CaseFilterAreaVO) response.body()).isSuccess()) {
                    return;
                }

                if (((CaseFilterAreaVO) response.body()).getBody() != null && ((CaseFilterAreaVO) response.body()).getBody().getArea() != null && ((CaseFilterAreaVO) response.body()).getBody().getArea().size() != 0) {
                    searchResults.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                }
                searchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Cause search, with the same paging and append rules; the text goes under "wildcardCause".
     */
    private void loadCauseOptions(final String text) {
        Map map = PagingParams.largeParams();
        map.put("wildcardCause", text);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchCaseCauses(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || !((CaseFilterCauseVO) response.body()).isSuccess()) {
                    return;
                }

                if (((CaseFilterCauseVO) response.body()).getBody() != null && ((CaseFilterCauseVO) response.body()).getBody().getCause() != null && ((CaseFilterCauseVO) response.body()).getBody().getCause().size() != 0) {
                    searchResults.addAll(((CaseFilterCauseVO) response.body()).getBody().getCause());
                }
                searchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Case-area search whose endpoint depends on the category: 20 uses searchCaseAreas, anything
     * else uses suggestLawyerRegions with the text also sent as "suggestText". Both replies are
     * read as CaseFilterAreaVO.
     */
    private void loadCaseAreaOptions(final String text) {
        Map map = PagingParams.largeParams();
        map.put("wildcardArea", text);
        map.put("pageNo", pageNo);
        Call<CaseFilterAreaVO> call;
        if (selectType == 20) {
            call = api.searchCaseAreas(DiscussRequests.toJsonBody(map));
        } else {
            map.put("suggestText", text);
            call = api.suggestLawyerRegions(DiscussRequests.toJsonBody(map));
        }
        enqueueCallWithLoading(call, new ApiCallback() {
            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || !((CaseFilterAreaVO) response.body()).isSuccess()) {
                    return;
                }

                if (((CaseFilterAreaVO) response.body()).getBody() != null && ((CaseFilterAreaVO) response.body()).getBody().getArea() != null && ((CaseFilterAreaVO) response.body()).getBody().getArea().size() != 0) {
                    searchResults.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                }
                searchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Issuer search keyed by "wildcardPublisherName"; publisher names are appended to the shared
     * result list.
     */
    private void loadPublisherOptions(final String text) {
        Map map = PagingParams.largeParams();
        map.put("wildcardPublisherName", text);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchPublishers(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || !((CaseFilterPublisherVO) response.body()).isSuccess()) {
                    return;
                }

                if (((CaseFilterPublisherVO) response.body()).getBody() != null && ((CaseFilterPublisherVO) response.body()).getBody().getPublisherName() != null && ((CaseFilterPublisherVO) response.body()).getBody().getPublisherName().size() != 0) {
                    searchResults.addAll(((CaseFilterPublisherVO) response.body()).getBody().getPublisherName());
                }
                searchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Trial-type search keyed by "wildcardTrialTypeName"; it serves popup types 8 and 9.
     */
    private void loadTrialTypeOptions(final String text) {
        Map map = PagingParams.largeParams();
        map.put("wildcardTrialTypeName", text);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(api.searchTrialNames(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || !((CaseFilterTrialVO) response.body()).isSuccess()) {
                    return;
                }

                if (((CaseFilterTrialVO) response.body()).getBody() != null && ((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName() != null && ((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName().size() != 0) {
                    searchResults.addAll(((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName());
                }
                searchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    // Inserts the chosen option before the trailing placeholder entry of the matching list
    private void addFilterChild(String name, String id, int type) {
        // The new entry starts selected, so the selection scans in refresh*Rows count it.
        WisdomSearchResultFilterLawBean.ChildBean child = new WisdomSearchResultFilterLawBean.ChildBean();
        child.setSelect(true);
        child.setName(name);
        child.setId(id);
        // Picks the target list and adapter by popup type. Inserting at size - 1 puts the entry
        // just before the last one: [A, placeholder] becomes [A, new, placeholder]. An empty list
        // would make the index -1 and make add throw. Type 8 has no branch, so nothing is added.
        if (type == 0) {
            pendingLawFilter.getIssuerList().add(pendingLawFilter.getIssuerList().size() - 1, child);
            issuerAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            pendingLawFilter.getAreaList().add(pendingLawFilter.getAreaList().size() - 1, child);
            lawAreaAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            pendingCaseFilter.getReasonList().add(pendingCaseFilter.getReasonList().size() - 1, child);
            reasonAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            pendingCaseFilter.getAreaList().add(pendingCaseFilter.getAreaList().size() - 1, child);
            areaAdapter.notifyDataSetChanged();
        } else if (type == 4) {
            pendingLawFilter.getIssuerList().add(pendingLawFilter.getIssuerList().size() - 1, child);
            inputListAdapter.notifyDataSetChanged();
        } else if (type == 5) {
            pendingLawFilter.getAreaList().add(pendingLawFilter.getAreaList().size() - 1, child);
            inputListAdapter.notifyDataSetChanged();
        } else if (type == 6) {
            pendingCaseFilter.getReasonList().add(pendingCaseFilter.getReasonList().size() - 1, child);
            inputListAdapter.notifyDataSetChanged();
        } else if (type == 7) {
            pendingCaseFilter.getAreaList().add(pendingCaseFilter.getAreaList().size() - 1, child);
            inputListAdapter.notifyDataSetChanged();
        } else if (type == 9) {
            pendingCaseFilter.getTrialLevelList().add(pendingCaseFilter.getTrialLevelList().size() - 1, child);
            inputListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the drawer from pendingCaseFilter: reason and area grids with an edit toggle for
     * deletion, one section chosen by the event's type, grids of toggleable options, and reset and
     * submit buttons. When pending is null the fresh layout is shown with no adapters or listeners
     * attached.
     */
    public final void buildFilterNavView(final FilterOnclickEvent event) {
        View view = LayoutInflater.from(this).inflate(R.layout.judge_filter, navView, false);
        // The layout is inflated without attaching, and the old content is removed before adding,
        // so repeated events replace the drawer rather than stacking copies.
        navView.removeAllViews();
        navView.addView(view);
        final ViewHolderCase holder = new ViewHolderCase(view);
        if (pendingCaseFilter != null) {

            GridLayoutManager caseReasonLayoutManager = new GridLayoutManager(this, 3);
            holder.rcvReason.setLayoutManager(caseReasonLayoutManager);
            // Drawer reason grid: the placeholder opens popup 2, and action 1 removes an entry
            // once deletion is enabled through the edit toggle.
            reasonAdapter = new WisdomSearchResultFilterRightAdapter(this, pendingCaseFilter.getReasonList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int type) {
                    if (type == 0) {
                        if (TextUtils.equals(pendingCaseFilter.getReasonList().get(position).getType(), "empty")) {
                            showFilterPopup(2);
                        }
                    } else if (type == 1) {
                        pendingCaseFilter.getReasonList().remove(position);
                        reasonAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.rcvReason.setAdapter(reasonAdapter);

            holder.tvEditReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle's selected state drives both its text and whether the adapter
                    // allows deletion.
                    holder.tvEditReason.setSelected(!holder.tvEditReason.isSelected());
                    holder.tvEditReason.setText(holder.tvEditReason.isSelected() ? "完成" : "编辑");
                    reasonAdapter.setDeletable(holder.tvEditReason.isSelected());
                }
            });

            GridLayoutManager caseAreaLayoutManager = new GridLayoutManager(this, 3);
            holder.rcvArea.setLayoutManager(caseAreaLayoutManager);
            // Drawer area grid: the placeholder opens popup 3, whose pick is inserted through
            // areaAdapter.
            areaAdapter = new WisdomSearchResultFilterRightAdapter(this, pendingCaseFilter.getAreaList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int type) {
                    if (type == 0) {
                        if (TextUtils.equals(pendingCaseFilter.getAreaList().get(position).getType(), "empty")) {
                            showFilterPopup(3);
                        }
                    } else if (type == 1) {
                        pendingCaseFilter.getAreaList().remove(position);
                        areaAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.rcvArea.setAdapter(areaAdapter);

            holder.tvEditArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tvEditArea.setSelected(!holder.tvEditArea.isSelected());
                    holder.tvEditArea.setText(holder.tvEditArea.isSelected() ? "完成" : "编辑");
                    areaAdapter.setDeletable(holder.tvEditArea.isSelected());
                }
            });

            // Event type "1" shows the court-level section, "2" the work-year section and "3" the
            // firm-time section; the adapters below are built for all three whichever section is
            // shown.
            if (event.type.equals("1")) {
                holder.rcvCourtLevel.setVisibility(View.VISIBLE);
                holder.tvCourtLevel.setVisibility(View.VISIBLE);
            } else if (event.type.equals("2")) {
                holder.rcvWorkYearType.setVisibility(View.VISIBLE);
                holder.rlWorkingYears.setVisibility(View.VISIBLE);
            } else if (event.type.equals("3")) {
                holder.rlFirmTime.setVisibility(View.VISIBLE);
                holder.rcvFirmTime.setVisibility(View.VISIBLE);
            }

            GridLayoutManager lawYearLayoutManager = new GridLayoutManager(this, 3);
            holder.rcvFirmTime.setLayoutManager(lawYearLayoutManager);
            lawFirmYearAdapter = new WisdomSearchResultFilterRightAdapter(this, pendingCaseFilter.getLawFirmYears(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int type) {
                    pendingCaseFilter.getLawFirmYears().get(position).setSelect(!pendingCaseFilter.getLawFirmYears().get(position).isSelect());
                    lawFirmYearAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvFirmTime.setAdapter(lawFirmYearAdapter);

            GridLayoutManager caseLevelLayoutManager = new GridLayoutManager(this, 3);
            holder.rcvCourtLevel.setLayoutManager(caseLevelLayoutManager);
            courtLevelAdapter = new WisdomSearchResultFilterRightAdapter(this, pendingCaseFilter.getCourtLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int type) {
                    pendingCaseFilter.getCourtLevelList().get(position).setSelect(!pendingCaseFilter.getCourtLevelList().get(position).isSelect());
                    courtLevelAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvCourtLevel.setAdapter(courtLevelAdapter);

            GridLayoutManager caseWorkYearLayoutManager = new GridLayoutManager(this, 3);
            holder.rcvWorkYearType.setLayoutManager(caseWorkYearLayoutManager);
            workYearAdapter = new WisdomSearchResultFilterRightAdapter(this, pendingCaseFilter.getWorkYears(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int type) {
                    pendingCaseFilter.getWorkYears().get(position).setSelect(!pendingCaseFilter.getWorkYears().get(position).isSelect());
                    workYearAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvWorkYearType.setAdapter(workYearAdapter);

            // Reset edits pending only: it clears the dates, trims reason and area to their last
            // entry, clears selection flags in several option lists, and redraws the grids.
            // Nothing reaches applied until submit is pressed.
            holder.tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingCaseFilter.setStartDate(null);
                    pendingCaseFilter.setEndDate(null);
                    for (int i = pendingCaseFilter.getReasonList().size() - 2; i >= 0; i--) {
                        pendingCaseFilter.getReasonList().remove(i);
                    }
                    for (int i = pendingCaseFilter.getAreaList().size() - 2; i >= 0; i--) {
                        pendingCaseFilter.getAreaList().remove(i);
                    }
                    for (int i = 0; i < pendingCaseFilter.getTrialLevelList().size(); i++) {
                        pendingCaseFilter.getTrialLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < pendingCaseFilter.getCaseTypeList().size(); i++) {
                        pendingCaseFilter.getCaseTypeList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < pendingCaseFilter.getCourtLevelList().size(); i++) {
                        pendingCaseFilter.getCourtLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < pendingCaseFilter.getLawFirmYears().size(); i++) {
                        pendingCaseFilter.getLawFirmYears().get(i).setSelect(false);
                    }
                    if (pendingCaseFilter.getReferLevels() != null) {
                        for (int i = 0; i < pendingCaseFilter.getReferLevels().size(); i++) {
                            pendingCaseFilter.getReferLevels().get(i).setSelect(false);
                        }
                    }
                    reasonAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();
                    courtLevelAdapter.notifyDataSetChanged();
                    workYearAdapter.notifyDataSetChanged();
                    lawFirmYearAdapter.notifyDataSetChanged();
                }
            });

            // Submit publishes pending as applied, closes the drawer, then recomputes the rows
            // before refreshing the visible fragment.
            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appliedCaseFilter = new Gson().fromJson(new Gson().toJson(pendingCaseFilter), WisdomSearchResultFilterCaseBean.class);
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    }
                    refreshCaseFilterRows();
                    refreshCurrentResult();
                }
            });
        }
    }

    /**
     * View holder for the search popup layout; ButterKnife fills every field in the constructor,
     * so the fields are usable right after new ViewHolderPopWin(view).
     */
    public static class ViewHolderPopWin {
        @BindView(R.id.back_btn)
        ImageView backBtn;
        @BindView(R.id.ll_empty_show)
        LinearLayout llEmptyShow;
        @BindView(R.id.recyclerview)
        XRecyclerView recyclerview;
        @BindView(R.id.tv_show_message)
        TextView tvShowMessage;
        @BindView(R.id.status_text_search)
        EditText tvSearchMain;
        @BindView(R.id.image_left)
        ImageView ivDeleteInput;
        @BindView(R.id.title_name_text)
        TextView titleNameText;
        @BindView(R.id.ll_search_info)
        LinearLayout llSearchInfo;


        public ViewHolderPopWin(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public abstract static class ViewHolderLaw {
    }

    /**
     * View holder for the drawer layout. Field names don't always follow the ids: rcvWorkYearType
     * is bound to document_type_list_view, and tvCourtLevel is a RelativeLayout.
     */
    public static class ViewHolderCase {
        @BindView(R.id.reason_list_view)
        NoSRecycleView rcvReason;
        @BindView(R.id.reason_text_view)
        TextView tvEditReason;
        @BindView(R.id.area_list_view)
        NoSRecycleView rcvArea;
        @BindView(R.id.area_text_view)
        TextView tvEditArea;
        @BindView(R.id.court_level_list_view)
        NoSRecycleView rcvCourtLevel;
        @BindView(R.id.tv_court_level)
        RelativeLayout tvCourtLevel;
        @BindView(R.id.document_type_list_view)
        NoSRecycleView rcvWorkYearType;
        @BindView(R.id.rcv_firm_time)
        NoSRecycleView rcvFirmTime;
        @BindView(R.id.rl_firm_time)
        RelativeLayout rlFirmTime;
        @BindView(R.id.rl_working_years)
        RelativeLayout rlWorkingYears;
        @BindView(R.id.reset_view)
        TextView tvReset;
        @BindView(R.id.submit_view)
        TextView tvSubmit;

        public ViewHolderCase(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the date panel layout shared by the case date, release date and implementation
     * date panels.
     */
    public static class ViewHolderDateNormal {
        @BindView(R.id.et_start_date_release_filter)
        EditText etStartDate;
        @BindView(R.id.et_end_date_release_filter)
        EditText etEndDate;
        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public ViewHolderDateNormal(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the list panel layout used by every list-style inline panel; its btn_submit id
     * matches the date holder's, but each holder binds within its own inflated view.
     */
    public static class ViewHolderListTopNormal {
        @BindView(R.id.recycler_view_2)
        RecyclerView recyclerView;
        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public ViewHolderListTopNormal(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
