/*
 * Shows a secondary search screen. Its results live in a JudgeSearchSecondaryCaseFragment, under a
 * header built from Intent extras and two rows of filter tags, one for cases and one for laws.
 * Filter options come from two screening-condition requests and are held twice: a committed draft
 * bean and a working bean that the panels edit. The working bean is rebuilt from the draft by a
 * Gson copy whenever a panel opens, and copied back when the user applies it. Editing happens in
 * an inline panel under a tapped tag title, or in a right-hand drawer opened by a
 * FilterOnclickEvent from the Otto bus. List entries are added through a searchable PopupWindow
 * whose type code, 0 to 9, picks the query, the popup title and the list that receives the choice.
 */
package com.fenverex.dls.ui.judgesearch.view;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;
import callback.ApiCallback;
import listener.OnItemActionListener;
import app.util.FilterConditionFactory;
import app.util.KeyboardUtil;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;
import app.util.ScreenUtil;

import android.app.Activity;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.judge.CaseTypeRingDto;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterCauseVO;
import com.fenverex.dls.dto.vo.CaseFilterPublisherVO;
import com.fenverex.dls.dto.vo.CaseFilterTrialVO;
import com.fenverex.dls.dto.vo.CaseFiterConditionVO;
import com.fenverex.dls.dto.vo.LawFiterConditionVO;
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
import com.fenverex.dls.widget.JudegTitleView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * createService, enqueueCallWithLoading and showToast, called unqualified below, are inherited
 * through BaseOriActivity.
 */
public class JudgeSearchSecondaryActivity extends BaseOriActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_lawFirm_name)
    AppCompatTextView tvLawFirmName;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.judgeTitleView)
    JudegTitleView judgeTitleView;
    @BindView(R.id.ll_lawfirm)
    LinearLayout llLawfirm;
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    @BindView(R.id.ll_search_info_show)
    LinearLayout llSearchInfoShow;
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
     * Shown and hidden together with viewSelectLine and llFilterDetailShow each time an inline
     * filter panel opens or closes.
     */
    @BindView(R.id.viewZhanwei)
    LinearLayout viewZhanwei;
    @BindView(R.id.view_select_line)
    View viewSelectLine;
    /**
     * Holds the single inline panel inflated for the tapped tag title. Each open clears it with
     * removeAllViews before the new panel is added.
     */
    @BindView(R.id.ll_filter_show_info)
    LinearLayout llFilterShowInfo;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.ll_filter_case_date)
    RelativeLayout llFilterCaseDate;
    @BindView(R.id.iv_filter_case_date_del)
    ImageView ivFilterCaseDateDel;
    @BindView(R.id.ll_filter_case_reason)
    RelativeLayout llFilterCaseReason;
    @BindView(R.id.iv_filter_case_reason_del)
    ImageView ivFilterCaseReasonDel;
    @BindView(R.id.ll_filter_case_area)
    RelativeLayout llFilterCaseArea;
    @BindView(R.id.iv_filter_case_area_del)
    ImageView ivFilterCaseAreaDel;
    @BindView(R.id.ll_filter_case_triallevel)
    RelativeLayout llFilterCaseTriallevel;
    @BindView(R.id.iv_filter_case_triallevel_del)
    ImageView ivFilterCaseTriallevelDel;
    @BindView(R.id.ll_filter_case_casetype)
    RelativeLayout llFilterCaseCasetype;
    @BindView(R.id.iv_filter_case_casetype_del)
    ImageView ivFilterCaseCasetypeDel;
    @BindView(R.id.ll_filter_case_courtlevel)
    RelativeLayout llFilterCaseCourtlevel;
    @BindView(R.id.iv_filter_case_courtlevel_del)
    ImageView ivFilterCaseCourtlevelDel;
    @BindView(R.id.ll_filter_case_documenttype)
    RelativeLayout llFilterCaseDocumenttype;
    @BindView(R.id.iv_filter_case_documenttype_del)
    ImageView ivFilterCaseDocumenttypeDel;
    /**
     * Visible only while an inline panel is open. A tap on it calls cancelFilterSelection, which
     * closes the panel without applying anything.
     */
    @BindView(R.id.ll_filter_detail_show)
    LinearLayout llFilterDetailShow;
    /**
     * Container shared by the case and the law tag rows. It is made visible when any row it
     * governs is visible, and both row groups set it.
     */
    @BindView(R.id.rl_filter_layout)
    RelativeLayout rlFilterLayout;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.ll_filter_case)
    LinearLayout llFilterCase;
    @BindView(R.id.iv_delete_input)
    ImageView ivDeleteInput;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.ll_title_btn_show)
    LinearLayout llTitleBtnShow;
    /**
     * Its selected state means edit mode, in which the delete icon of every case tag row is shown.
     * Opening any case title leaves edit mode first.
     */
    @BindView(R.id.tv_case_filter_edit)
    TextView tvCaseFilterEdit;
    @BindView(R.id.ml_line_round)
    MyRoundLayout mlLineRound;
    @BindView(R.id.ll_main_show)
    RelativeLayout llMainShow;
    @BindView(R.id.ll_filter_case_refertype)
    RelativeLayout llFilterCaseRefertype;
    @BindView(R.id.iv_filter_case_refertype_del)
    ImageView ivFilterCaseReferTypeDel;
    @BindView(R.id.ll_filter_case_law)
    RelativeLayout llFilterCaseLawRefer;
    @BindView(R.id.iv_filter_case_law_del)
    ImageView ivFilterCaseLawReferDel;
    /**
     * Drawer content. Its width is set in initIntentData to the screen width minus 150 px. Each
     * drawer panel replaces all of its children, and popups of types 0 to 3 and 8 copy this width.
     */
    @BindView(R.id.nav_view)
    LinearLayout navView;
    /**
     * Locked closed in initIntentData, so the user cannot swipe it open. onFilterOnclick opens it
     * from code.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_filter_case_type)
    RelativeLayout llFilterCaseType;
    @BindView(R.id.tv_filter_case_type)
    TextView tvFilterCaseType;
    @BindView(R.id.iv_filter_case_type_del)
    ImageView ivFilterCaseTypeDel;
    @BindView(R.id.tv_law_filter_edit)
    TextView tvLawFilterEdit;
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
    @BindView(R.id.tv_filter_law_sort)
    TextView tvFilterLawSort;
    @BindView(R.id.ll_filter_law_date_rease)
    RelativeLayout llFilterLawDateRease;
    @BindView(R.id.iv_filter_law_date_rease_del)
    ImageView ivFilterLawDateReaseDel;
    @BindView(R.id.ll_filter_law_implementation)
    RelativeLayout llFilterLawImplementation;
    @BindView(R.id.iv_filter_law_implementation_del)
    ImageView ivFilterLawImplementationDel;
    @BindView(R.id.ll_filter_law_issuer)
    RelativeLayout llFilterLawIssuer;
    @BindView(R.id.iv_filter_law_issuer_del)
    ImageView ivFilterLawIssuerDel;
    @BindView(R.id.ll_filter_law_area)
    RelativeLayout llFilterLawArea;
    @BindView(R.id.iv_filter_law_area_del)
    ImageView ivFilterLawAreaDel;
    @BindView(R.id.ll_filter_law_level)
    RelativeLayout llFilterLawLevel;
    @BindView(R.id.iv_filter_law_level_del)
    ImageView ivFilterLawLevelDel;
    @BindView(R.id.ll_filter_law_prescription)
    RelativeLayout llFilterLawPrescription;
    @BindView(R.id.iv_filter_law_prescription_del)
    ImageView ivFilterLawPrescriptionDel;
    @BindView(R.id.ll_filter_law_sort)
    RelativeLayout llFilterLawSort;
    @BindView(R.id.iv_filter_law_sort_del)
    ImageView ivFilterLawSortReaseDel;
    @BindView(R.id.ll_filter_law)
    LinearLayout llFilterLaw;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.sv_filter_case)
    HorizontalScrollView svFilterCase;
    @BindView(R.id.sv_filter_law)
    HorizontalScrollView svFilterLaw;

    /**
     * Rebuilt on every showFilterPopup over popupItems. Search responses and text changes notify
     * whichever instance the field holds at that moment.
     */
    public WisdomSearchListAdapter searchListAdapter;
    /**
     * Raw ArrayList read from the "caseType" Parcelable extra. Its elements are cast to
     * CaseTypeRingDto for the label in initIntentData, and the list is passed unchanged to
     * FilterConditionFactory.buildCaseFilter.
     */
    public ArrayList caseTypes;
    /**
     * cause and trial come from Parcelable extras and are null when the launcher left them out.
     * They are only handed on to buildCaseFilter.
     */
    public CaseTypeRingDto cause;
    public CaseTypeRingDto trial;

    public String caseYear;

    public int workYear;


    public String title;
    public String location;

    public String caseId;

    public String searchKey;
    /**
     * Read from the "selectKey" extra, default 0. The values 20, 21 and 22 choose the header
     * layout. The value is also forwarded to the fragment, the factory and both search activities
     * started from here.
     */
    public int selectType;

    /**
     * Page counter for the popup search. It is reset to 1 when a popup opens and on each non-empty
     * text change, raised by onLoadMore, and sent as "pageNo" by every search method.
     */
    public int pageNo = 1;

    /**
     * Both fields point at the most recently opened popup. Search callbacks read popWinHolder when
     * they finish, so they act on whatever popup is current at that time.
     */
    public PopupWindow popupWindow;
    public ViewHolderPopWin popWinHolder;
    /**
     * caseFilter and lawFilter are the working copies that the panels mutate. The draft pair holds
     * the last applied state. Opening a panel copies draft to working through a Gson round trip,
     * so abandoned edits vanish, and applying, submitting or deleting a tag copies working back to
     * draft the same way. All four stay null until the screening-condition responses arrive.
     */
    public WisdomSearchResultFilterCaseBean caseFilter;
    public WisdomSearchResultFilterLawBean lawFilter;
    public WisdomSearchResultFilterCaseBean caseFilterDraft;
    public WisdomSearchResultFilterLawBean lawFilterDraft;
    /**
     * The order is fixed by initFilterTitleLists. Layouts: 0 date, 1 reason, 2 area, 3 trial
     * level, 4 case type, 5 court level, 6 document type, 7 refer type, 8 law reference, 9
     * llFilterCaseType. The titles list has only the first eight, in the same order.
     * updateCaseFilterTags and onViewClicked address rows by these indices.
     */
    public List<RelativeLayout> caseFilterLayouts = new ArrayList<>();
    public List<TextView> caseFilterTitles = new ArrayList<>();
    /**
     * Law rows by index: 0 release date, 1 implementation date, 2 issuer, 3 area, 4 level, 5
     * prescription, 6 sort. lawFilterTitles follows the same order.
     */
    public List<RelativeLayout> lawFilterLayouts = new ArrayList<>();
    public List<TextView> lawFilterTitles = new ArrayList<>();
    /**
     * The title and row highlighted by the last toggle that opened an inline panel.
     * cancelFilterSelection, applyCaseFilter and applyLawFilter flip both back, so they must be
     * set before any of those runs.
     */
    public View selectedView;
    public TextView selectedTitle;
    public UserPointsApi caseViewModel;
    public SearchApi apiService;
    /**
     * These three come from extras. lawsName, when non-empty, fills and shows case row 8.
     * referLevelTypes is compared with refer-level ids when the case conditions load. The
     * law-reference delete icon clears lawsName and relatedLawsArticles.
     */
    public String relatedLawsArticles;
    public String referLevelTypes;
    public String lawsName;
    // 0 case   1 law
    public int filterType;

    /**
     * Created in initIntentData and attached in onCreate. refreshCaseFragment calls its refresh
     * after each case filter change and after a new search key.
     */
    public JudgeSearchSecondaryCaseFragment caseFragment;




    /**
     * 初始化数据
     */
    private void initIntentData() {
        // apiService carries every request made on this screen: both condition loads and the five
        // popup searches.
        caseViewModel = createService(UserPointsApi.class);
        apiService = createService(SearchApi.class);
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));

        Intent intent = getIntent();
        // Keys here must match those written by launch. Extras that launch does not write
        // (lawsName, relatedLawsArticles, referLevelTypes) read as null unless another caller
        // supplies them.
        selectType = intent.getIntExtra("selectKey", 0);
        searchKey = getIntent().getStringExtra("searchKey");
        lawsName = getIntent().getStringExtra("lawsName");
        title = getIntent().getStringExtra("title");
        location = getIntent().getStringExtra("location");
        caseId = getIntent().getStringExtra("id");
        lawyerType = getIntent().getStringExtra("laywerTYpe");
        // launch passes an Integer, which Java stores under the Serializable overload. getIntExtra
        // still unboxes it, and a null workYear reads back as the default 0.
        workYear = getIntent().getIntExtra("workyear", 0);
        cause = getIntent().getParcelableExtra("cause");
        trial = getIntent().getParcelableExtra("trial");
        caseTypes = getIntent().getParcelableArrayListExtra("caseType");
        caseYear = getIntent().getStringExtra("caseYear");
        relatedLawsArticles = getIntent().getStringExtra("relatedLawsArticles");
        referLevelTypes = getIntent().getStringExtra("referLevelTypes");
        tvSearchText.setText(searchKey);

        // Any selectType other than 20, 21 or 22, including the default 0, skips all three
        // branches and leaves the header as the layout defines it.
        if (selectType == 20) {
            judgeTitleView.setName(title);
            judgeTitleView.setCourt(location);
        } else if (selectType == 21) {
            judgeTitleView.setName(title);
            judgeTitleView.setCourt(location);
            judgeTitleView.setWorkYear(workYear);

        } else if (selectType == 22) {
            // For 22 the judge header is replaced by the law-firm row. The location line shows
            // only for a non-empty location; for null or "" it is GONE.
            judgeTitleView.setVisibility(View.GONE);
            llLawfirm.setVisibility(View.VISIBLE);
            tvLawFirmName.setText(title);
            if(!TextUtils.isEmpty(location)) {
                tvLocation.setText(location);
                tvLocation.setVisibility(View.VISIBLE);
            }else{
                tvLocation.setVisibility(View.GONE);
            }
        }
        // The clear icon appears only when a search key arrived, so an empty search shows no
        // button that resets it.
        if(TextUtils.isEmpty(searchKey)){
            ivDeleteInput.setVisibility(View.GONE);
        }else {
            ivDeleteInput.setVisibility(View.VISIBLE);
        }

        // Only created here. onCreate adds it to the container after this method returns, which is
        // why this line must stay ahead of the fragment transaction.
        caseFragment = JudgeSearchSecondaryCaseFragment.newInstance("1",selectType);

        // Clearing the key does not edit it in place. It reopens the main search with empty
        // "searchKey" and "searchType", plays the slide animation and finishes this screen, so the
        // new screen replaces it.
        ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JudgeSearchSecondaryActivity.this, MainWisdomSearchActivity.class);
                intent.putExtra("fromStr", "法搜详情页");
                intent.putExtra("selectKey", selectType);
                intent.putExtra("searchKey","");
                intent.putExtra("searchType", "");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                finish();
            }
        });
        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The drawer is 150 px narrower than the screen. showFilterPopup reads this width back for
        // the drawer-launched popup types, so both stay the same size.
        navView.getLayoutParams().width = ScreenUtil.getScreenWidth(this) - 150;

        // LOCK_MODE_LOCKED_CLOSED blocks the user's swipe but still lets openDrawer and
        // closeDrawer work from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Must run before any tag click or visibility update, because those methods index the
        // title and layout lists this call fills.
        initFilterTitleLists();

        llFilterDetailShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFilterSelection();
            }
        });
        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // panel content are consumed there and do not trigger the cancel handler.
        llFilterShowInfo.setOnClickListener(null);

        tvSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 ties this launch to onActivityResult, which takes the edited
                // search text back.
                JudgeSearchSecondaryInputActivity.start(JudgeSearchSecondaryActivity.this, searchKey, selectType, title, location, workYear, 1001);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Joins the case-type names with "、" between items and none after the last. For example,
        // names A, B and C give "A、B、C". A null or empty list leaves the layout's text untouched.
        if(caseTypes!=null &&caseTypes.size()>0){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < caseTypes.size(); i++) {
                builder.append(((CaseTypeRingDto)caseTypes.get(i)).getName());
                if(i!=caseTypes.size()-1){
                    builder.append("、");
                }
            }
            tvFilterCaseType.setText(builder.toString());
        }

    }




    /**
     * Starts this screen with the extras that initIntentData reads. caseTypes must be null or an
     * ArrayList whose elements are Parcelable, because of the cast and
     * putParcelableArrayListExtra; any other List type fails the cast.
     */
    public static void launch(Activity context, String searchKey, int selectType, String title, String location, String caseId, String laywerTYpe, Integer workYear, CaseTypeRingDto cause, CaseTypeRingDto trial, List caseTypes, String caseYear) {
        Intent intent = new Intent(context, JudgeSearchSecondaryActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectType);
        intent.putExtra("title", title);
        intent.putExtra("location", location);
        intent.putExtra("id", caseId);
        intent.putExtra("laywerTYpe", laywerTYpe);
        intent.putExtra("workyear", workYear);
        intent.putExtra("cause", cause);
        intent.putExtra("trial", trial);
        intent.putParcelableArrayListExtra("caseType", (ArrayList) caseTypes);
        intent.putExtra("caseYear", caseYear);

        context.startActivity(intent);
    }

    /**
     * Derives the law tag rows and the shared container from the working lawFilter, which every
     * caller has just copied into lawFilterDraft. It returns at once while the law conditions have
     * not loaded.
     */
    public final void updateLawFilterVisibility() {
        if(lawFilter==null){
            return;
        }
        boolean flag = false;
        if (!TextUtils.isEmpty(lawFilter.getReleaseStartDate()) || !TextUtils.isEmpty(lawFilter.getReleaseEndDate())) {
            lawFilterLayouts.get(0).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            lawFilterLayouts.get(0).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(lawFilter.getImplementationStartDate()) || !TextUtils.isEmpty(lawFilter.getImplementationEndDate())) {
            lawFilterLayouts.get(1).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            lawFilterLayouts.get(1).setVisibility(View.GONE);
        }
        // Issuer and area lists always keep a trailing entry that the removal loops leave in
        // place, so a size above 1 means a user entry exists. For example, [X, tail] has size 2
        // and shows the row, while [tail] alone hides it.
        if (lawFilter.getIssuerList().size() > 1) {
            lawFilterLayouts.get(2).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            lawFilterLayouts.get(2).setVisibility(View.GONE);
        }
        if (lawFilter.getAreaList().size() > 1) {
            lawFilterLayouts.get(3).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            lawFilterLayouts.get(3).setVisibility(View.GONE);
        }
        // The level and prescription rows show when at least one option has its select flag set.
        // These loops scan the whole list without stopping early.
        boolean levelSelected = false;
        for (int i = 0; i < lawFilter.getLevelList().size(); i++) {
            if(lawFilter.getLevelList().get(i).isSelect()){
                levelSelected = true;
            }
        }
        if (levelSelected) {
            lawFilterLayouts.get(4).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            lawFilterLayouts.get(4).setVisibility(View.GONE);
        }
        boolean prescriptionSelected = false;
        for (int i = 0; i < lawFilter.getPrescriptionList().size(); i++) {
            if(lawFilter.getPrescriptionList().get(i).isSelect()){
                prescriptionSelected = true;
            }
        }
        if (prescriptionSelected) {
            lawFilterLayouts.get(5).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            lawFilterLayouts.get(5).setVisibility(View.GONE);
        }

        // The sort row is hidden unconditionally here, whatever the bean holds.
        lawFilterLayouts.get(6).setVisibility(View.GONE);

        // rlFilterLayout is also set by the case-row methods, so whichever method runs last
        // decides whether the container is visible.
        if (flag) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Opens a full-height search popup for one filter list. type selects the title, the query and,
     * through addFilterItem, the list and adapter that take the chosen entry. Types 0–3 and 8 are
     * launched from the drawer panels, and 4–7 and 9 from the inline panels. Clearing popupItems
     * and resetting pageNo first makes each popup start empty on page 1.
     */
    public void showFilterPopup(int type) {
        popupItems.clear();
        pageNo = 1;
        // 获取自定义布局文件的视图
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_main, null);
        // 宽度默认与侧边栏一致，部分类型占满屏幕宽度
        int width = navView.getLayoutParams().width;
        // Popups launched from inline panels take the full display width. The others match the
        // drawer width that initIntentData set.
        if (type == 4 || type == 5 || type == 6 || type == 7 || type == 9) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            width = windowManager.getDefaultDisplay().getWidth();
        }
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        // Anchored at the top-right corner of llMainShow with no offset, so it overlays the screen
        // from the right edge.
        popupWindow.showAtLocation(llMainShow, Gravity.TOP|Gravity.RIGHT, 0, 0);//0:表示不偏移
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // A fresh holder per popup. Because the field is overwritten, requests still running from
        // an earlier popup report into this one.
        popWinHolder = new ViewHolderPopWin(popupView);
        // Popup types come in pairs that share a title: 0/4 issuer, 1/3/5/7 area, 2/6 cause, 8/9
        // trial procedure.
        if (type == 0) {
            popWinHolder.titleNameText.setText("发文机关");
        }else if (type == 1) {
            popWinHolder.titleNameText.setText("地域");
        }else if (type == 2) {
            popWinHolder.titleNameText.setText("案由");
        }else if (type == 3) {
            popWinHolder.titleNameText.setText("地域");
        }else if (type == 4) {
            popWinHolder.titleNameText.setText("发文机关");
        }else if (type == 5) {
            popWinHolder.titleNameText.setText("地域");
        }else if (type == 6) {
            popWinHolder.titleNameText.setText("案由");
        }else if (type == 7) {
            popWinHolder.titleNameText.setText("地域");
        }else if (type == 8) {
            popWinHolder.titleNameText.setText("审理程序");
        }else if (type == 9) {
            popWinHolder.titleNameText.setText("审理程序");
        }

        // Every edit to the search text starts a new page-1 query, and results are appended to
        // popupItems as they arrive.
        popWinHolder.tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field only clears the list. No request is sent, and pageNo keeps
                // its value until the next non-empty change resets it.
                if (popWinHolder.tvSearchMain.length() == 0) {
                    popWinHolder.ivDeleteInput.setVisibility(View.GONE);
                    popupItems.clear();
                    searchListAdapter.notifyDataSetChanged();
                } else {
                    popWinHolder.ivDeleteInput.setVisibility(View.VISIBLE);
                    popupItems.clear();
                    pageNo = 1;
                    searchListAdapter.notifyDataSetChanged();
                    // Mapping from type to query: 0/4 searchPublisher, 1/5 searchAreaSuggest (law
                    // areas), 2/6 searchCause, 3/7 searchAreaFilter (case areas), 8/9
                    // searchTrialType.
                    if (type == 0) {
                        searchPublisher(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 1) {
                        searchAreaSuggest(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 2) {
                        searchCause(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 3) {
                        searchAreaFilter(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 4) {
                        searchPublisher(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 5) {
                        searchAreaSuggest(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 6) {
                        searchCause(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 7) {
                        searchAreaFilter(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 8) {
                        searchTrialType(popWinHolder.tvSearchMain.getText().toString());
                    }else if (type == 9) {
                        searchTrialType(popWinHolder.tvSearchMain.getText().toString());
                    }
                }
            }
        });

        popWinHolder.tvSearchMain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's search action accepts the typed text itself as a filter
                // value, with an empty id, instead of picking a suggestion. Empty input shows a
                // toast and leaves the popup open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = popWinHolder.tvSearchMain.getText().toString();
                    if (key != null && key.length() > 0) {
                        popWinHolder.tvSearchMain.clearFocus();
                        addFilterItem(key,"",type);
                        popupWindow.dismiss();
                    }else {
                        showToast("请输入搜索内容");
                    }
                }
                // Returning false lets the default editor-action handling continue after this one.
                return false;
            }
        });

        popWinHolder.ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinHolder.ivDeleteInput.setVisibility(View.GONE);
                // Setting "" fires afterTextChanged with length 0, which hides the icon again and
                // clears the suggestion list.
                popWinHolder.tvSearchMain.setText("");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        popWinHolder.recyclerview.setLayoutManager(layoutManager);
        // Pull-to-refresh is turned off, so only load-more ever fires. That is why onRefresh below
        // has no body.
        LoadingFooterHelper.setupDefaultFooter(popWinHolder.recyclerview, this);
        popWinHolder.recyclerview.setPullRefreshEnabled(false);
        searchListAdapter = new WisdomSearchListAdapter(this, popupItems, new WisdomSearchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int type1, String content) {
                // position indexes popupItems directly. Highlight tags are stripped from the name
                // before it is stored; for example, "<font>civil</font> dispute" becomes "civil
                // dispute". The suggestion's server id is kept, unlike the typed-text path.
                addFilterItem(popupItems.get(position).getName().replaceAll("<font>", "").replaceAll("</font>", ""),popupItems.get(position).getId(),type);
                popupWindow.dismiss();
            }
        });
        popWinHolder.recyclerview.setAdapter(searchListAdapter);
        popWinHolder.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            // 加载下一页
            @Override
            public void onLoadMore() {
                // pageNo is raised before the same query is re-sent, and popupItems is not
                // cleared, so page 2 is appended under page 1.
                pageNo++;
                if (type == 0) {
                    searchPublisher(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 1) {
                    searchAreaSuggest(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 2) {
                    searchCause(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 3) {
                    searchAreaFilter(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 4) {
                    searchPublisher(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 5) {
                    searchAreaSuggest(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 6) {
                    searchCause(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 7) {
                    searchAreaFilter(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 8) {
                    searchTrialType(popWinHolder.tvSearchMain.getText().toString());
                }else if (type == 9) {
                    searchTrialType(popWinHolder.tvSearchMain.getText().toString());
                }
            }
        });

        popWinHolder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The search field takes focus and the soft keyboard opens as soon as the popup appears.
        popWinHolder.tvSearchMain.requestFocus();
        KeyboardUtil.showKeyboard(popWinHolder.tvSearchMain);
    }


    /**
     * ButterKnife holder for the popup layout. Constructing it binds the fields, so the view must
     * already be inflated.
     */
    public static class ViewHolderPopWin {
        @BindView(R.id.recyclerview)
        XRecyclerView recyclerview;
        @BindView(R.id.backBtn)
        ImageView backBtn;
        @BindView(R.id.ll_search_info)
        LinearLayout llSearchInfo;
        @BindView(R.id.tv_show_message)
        TextView tvShowMessage;
        @BindView(R.id.tv_search_main)
        EditText tvSearchMain;
        @BindView(R.id.ll_empty_show)
        LinearLayout llEmptyShow;
        @BindView(R.id.iv_delete_input)
        ImageView ivDeleteInput;
        @BindView(R.id.title_name_text)
        TextView titleNameText;
        public ViewHolderPopWin(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the start/end date panel. It is shared by the case date panel and both law date
     * panels.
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
     * Holder for the one-list inline panel. Callers give it a 3-column grid for editable lists and
     * a 2-column grid for selectable options.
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
     * Holder for the law drawer. Its tvEditReason toggles delete mode of the issuer list, not of a
     * reason list.
     */
    public static class ViewHolderLaw {
        @BindView(R.id.et_release_start_date)
        EditText etReleaseStartDate;
        @BindView(R.id.et_release_end_date)
        EditText etReleaseEndDate;
        @BindView(R.id.et_implementation_start_date)
        EditText etImplementationStartDate;
        @BindView(R.id.et_implementation_end_date)
        EditText etImplementationEndDate;
        @BindView(R.id.tv_edit_reason)
        TextView tvEditReason;
        @BindView(R.id.rcv_issuer)
        NoSRecycleView rcvIssuer;
        @BindView(R.id.tv_edit_area)
        TextView tvEditArea;
        @BindView(R.id.rcv_area)
        NoSRecycleView rcvArea;
        @BindView(R.id.rcv_level)
        NoSRecycleView rcvLevel;
        @BindView(R.id.rcv_prescription)
        NoSRecycleView rcvPrescription;
        @BindView(R.id.tv_reset)
        TextView tvReset;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        public ViewHolderLaw(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * inputListAdapter and topListAdapter belong to whichever inline panel was built last.
     * addFilterItem notifies inputListAdapter for popup types 4–7 and 9, so that panel must still
     * be the one showing.
     */
    public WisdomSearchResultFilterRightAdapter lawReferAdapter;
    public WisdomSearchResultFilterInputListAdapter inputListAdapter;
    public WisdomSearchResultFilterTopListAdapter topListAdapter;
    public WisdomSearchResultFilterRightAdapter reasonAdapter;
    public WisdomSearchResultFilterRightAdapter areaAdapter;
    public WisdomSearchResultFilterRightAdapter trialLevelAdapter;
    public WisdomSearchResultFilterRightAdapter caseTypeAdapter;
    public WisdomSearchResultFilterRightAdapter courtLevelAdapter;
    public WisdomSearchResultFilterRightAdapter documentTypeAdapter;
    public WisdomSearchResultFilterRightAdapter referTypeAdapter;
    public WisdomSearchResultFilterRightAdapter lawLevelAdapter;
    public WisdomSearchResultFilterRightAdapter prescriptionAdapter;
    public WisdomSearchResultFilterRightAdapter issuerAdapter;
    public WisdomSearchResultFilterRightAdapter lawAreaAdapter;

    /**
     * Holder for the case drawer layout. tvEditLevel toggles delete mode of the trial-level list.
     */
    public static class ViewHolderCase {
        @BindView(R.id.et_release_start_date)
        EditText etReleaseStartDate;
        @BindView(R.id.et_release_end_date)
        EditText etReleaseEndDate;
        @BindView(R.id.tv_edit_reason)
        TextView tvEditReason;
        @BindView(R.id.rcv_reason)
        NoSRecycleView rcvReason;
        @BindView(R.id.tv_edit_area)
        TextView tvEditArea;
        @BindView(R.id.rcv_area)
        NoSRecycleView rcvArea;
        @BindView(R.id.rcv_trial_level)
        NoSRecycleView rcvTrialLevel;
        @BindView(R.id.rcv_case_type)
        NoSRecycleView rcvCaseType;
        @BindView(R.id.rcv_court_level)
        NoSRecycleView rcvCourtLevel;
        @BindView(R.id.rcv_document_type)
        NoSRecycleView rcvDocumentType;
        @BindView(R.id.rcv_refer_type)
        NoSRecycleView rcvReferType;
        @BindView(R.id.tv_reset)
        TextView tvReset;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.tv_edit_level)
        TextView tvEditLevel;

        public ViewHolderCase(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds the case drawer from the working caseFilter, replacing whatever panel navView held.
     * Each adapter wraps the bean's own lists, so changes made in the drawer go straight into
     * caseFilter and reach the draft only on Submit.
     */
    public final void showCaseFilterPanel() {
        View view = LayoutInflater.from(this).inflate(R.layout.case_filter, navView,false);
        navView.removeAllViews();
        navView.addView(view);
        ViewHolderCase holder = new ViewHolderCase(view);
        // With no conditions loaded, the panel is inflated but left without data or listeners.
        if(caseFilter != null){
            holder.etReleaseStartDate.setText(caseFilter.getStartDate());
            holder.etReleaseEndDate.setText(caseFilter.getEndDate());

            GridLayoutManager manager = new GridLayoutManager(this, 3);
            holder.rcvReason.setLayoutManager(manager);
            reasonAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilter.getReasonList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    // Action 0 is a tap and action 1 a removal. A tap opens the popup only on the
                    // entry typed "empty"; other taps do nothing.
                    if(action == 0){
                        if(TextUtils.equals(caseFilter.getReasonList().get(position).getType(),"empty")){
                            showFilterPopup(2);
                        }
                    }else if(action == 1){
                        caseFilter.getReasonList().remove(position);
                        reasonAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.rcvReason.setAdapter(reasonAdapter);
            // Each tap flips the selected state. The label follows it, and the adapter is told
            // whether to offer removal.
            holder.tvEditReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvEditReason.setSelected(!holder.tvEditReason.isSelected());
                    holder.tvEditReason.setText(holder.tvEditReason.isSelected()?"完成":"编辑");
                    reasonAdapter.setDeletable(holder.tvEditReason.isSelected());
                }
            });

            GridLayoutManager manager1 = new GridLayoutManager(this, 3);
            holder.rcvArea.setLayoutManager(manager1);
            areaAdapter = new WisdomSearchResultFilterRightAdapter(this,caseFilter.getAreaList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    if(action == 0){
                        if(TextUtils.equals(caseFilter.getAreaList().get(position).getType(),"empty")){
                            showFilterPopup(3);
                        }
                    }else if(action == 1){
                        caseFilter.getAreaList().remove(position);
                        areaAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.rcvArea.setAdapter(areaAdapter);
            holder.tvEditArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvEditArea.setSelected(!holder.tvEditArea.isSelected());
                    holder.tvEditArea.setText(holder.tvEditArea.isSelected()?"完成":"编辑");
                    areaAdapter.setDeletable(holder.tvEditArea.isSelected());
                }
            });

            GridLayoutManager manager2 = new GridLayoutManager(this, 3);
            holder.rcvTrialLevel.setLayoutManager(manager2);
            trialLevelAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilter.getTrialLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    if(action == 0){
                        if(TextUtils.equals(caseFilter.getTrialLevelList().get(position).getType(),"empty")){
                            showFilterPopup(8);
                        }
                    }else if(action == 1){
                        caseFilter.getTrialLevelList().remove(position);
                        trialLevelAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.rcvTrialLevel.setAdapter(trialLevelAdapter);
            holder.tvEditLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvEditLevel.setSelected(!holder.tvEditLevel.isSelected());
                    holder.tvEditLevel.setText(holder.tvEditLevel.isSelected()?"完成":"编辑");
                    trialLevelAdapter.setDeletable(holder.tvEditLevel.isSelected());
                }
            });

            GridLayoutManager manager3 = new GridLayoutManager(this, 3);
            holder.rcvCaseType.setLayoutManager(manager3);
            // Option lists ignore the action code: any action flips that option's select flag.
            caseTypeAdapter = new WisdomSearchResultFilterRightAdapter(this, caseFilter.getCaseTypeList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    caseFilter.getCaseTypeList().get(position).setSelect(!caseFilter.getCaseTypeList().get(position).isSelect());
                    caseTypeAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvCaseType.setAdapter(caseTypeAdapter);

            GridLayoutManager manager4 = new GridLayoutManager(this, 3);
            holder.rcvCourtLevel.setLayoutManager(manager4);
            courtLevelAdapter = new WisdomSearchResultFilterRightAdapter(this,caseFilter.getCourtLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    caseFilter.getCourtLevelList().get(position).setSelect(!caseFilter.getCourtLevelList().get(position).isSelect());
                    courtLevelAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvCourtLevel.setAdapter(courtLevelAdapter);

            GridLayoutManager manager5 = new GridLayoutManager(this, 3);
            holder.rcvDocumentType.setLayoutManager(manager5);
            documentTypeAdapter = new WisdomSearchResultFilterRightAdapter(this,caseFilter.getDocumentTypeList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    caseFilter.getDocumentTypeList().get(position).setSelect(!caseFilter.getDocumentTypeList().get(position).isSelect());
                    documentTypeAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvDocumentType.setAdapter(documentTypeAdapter);

            GridLayoutManager manager6 = new GridLayoutManager(this, 3);
            holder.rcvReferType.setLayoutManager(manager6);
            referTypeAdapter = new WisdomSearchResultFilterRightAdapter(this,caseFilter.getReferLevels(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    caseFilter.getReferLevels().get(position).setSelect(!caseFilter.getReferLevels().get(position).isSelect());
                    referTypeAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvReferType.setAdapter(referTypeAdapter);

            // Clears only the working bean and the fields. The draft keeps the applied state, so
            // leaving the drawer without Submit loses the reset at the next open.
            holder.tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    caseFilter.setStartDate(null);
                    caseFilter.setEndDate(null);


                    // Removes from the second-to-last index down to 0, which keeps the trailing
                    // entry. For example, [A, B, tail] removes index 1 then 0 and leaves [tail].
                    for (int i = caseFilter.getReasonList().size()-2; i >= 0; i--) {
                        caseFilter.getReasonList().remove(i);
                    }
                    for (int i = caseFilter.getAreaList().size()-2; i >= 0; i--) {
                        caseFilter.getAreaList().remove(i);
                    }
                    for (int i = 0; i < caseFilter.getTrialLevelList().size(); i++) {
                        caseFilter.getTrialLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilter.getCaseTypeList().size(); i++) {
                        caseFilter.getCaseTypeList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilter.getCourtLevelList().size(); i++) {
                        caseFilter.getCourtLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilter.getDocumentTypeList().size(); i++) {
                        caseFilter.getDocumentTypeList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < caseFilter.getReferLevels().size(); i++) {
                        caseFilter.getReferLevels().get(i).setSelect(false);
                    }
                    holder.etReleaseStartDate.setText(null);
                    holder.etReleaseEndDate.setText(null);
                    reasonAdapter.notifyDataSetChanged();
                    areaAdapter.notifyDataSetChanged();
                    trialLevelAdapter.notifyDataSetChanged();
                    caseTypeAdapter.notifyDataSetChanged();
                    courtLevelAdapter.notifyDataSetChanged();
                    documentTypeAdapter.notifyDataSetChanged();
                    referTypeAdapter.notifyDataSetChanged();
                }
            });

            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dates are read from the text fields at submit time. Empty fields store "",
                    // which TextUtils.isEmpty treats as unset, so the date row stays hidden.
                    caseFilter.setStartDate(holder.etReleaseStartDate.getText().toString());
                    caseFilter.setEndDate(holder.etReleaseEndDate.getText().toString());
                    // The draft is copied before the tags and the fragment are refreshed, so both
                    // see the submitted state.
                    caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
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
     * Closes the open inline panel without applying it. It acts only when both the remembered
     * title and row are still selected, so a second call, or a call with no panel open, does
     * nothing.
     */
    public final void cancelFilterSelection() {
        if (selectedTitle != null && selectedView != null && selectedTitle.isSelected() && selectedView.isSelected()) {
            selectedTitle.setSelected(!selectedTitle.isSelected());
            selectedView.setSelected(!selectedView.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
            // Brings back the edit label of the group that opened the panel.
            if (filterType == 0) {
                tvCaseFilterEdit.setVisibility(View.VISIBLE);
            } else if (filterType == 1) {
                tvLawFilterEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the raw "laywerTYpe" extra.
     */
    public String lawyerType;


    /**
     * The order of the adds defines the indices that the visibility and click methods rely on.
     * Titles and layouts must stay aligned index by index.
     */
    public final void initFilterTitleLists() {
        caseFilterTitles.add(tvFilterCaseDate);
        caseFilterTitles.add(tvFilterCaseReason);
        caseFilterTitles.add(tvFilterCaseArea);
        caseFilterTitles.add(tvFilterCaseTriallevel);
        caseFilterTitles.add(tvFilterCaseCasetype);
        caseFilterTitles.add(tvFilterCaseCourtlevel);
        caseFilterTitles.add(tvFilterCaseDocumenttype);
        caseFilterTitles.add(tvFilterCaseRefertype);

        caseFilterLayouts.add(llFilterCaseDate);
        caseFilterLayouts.add(llFilterCaseReason);
        caseFilterLayouts.add(llFilterCaseArea);
        caseFilterLayouts.add(llFilterCaseTriallevel);
        caseFilterLayouts.add(llFilterCaseCasetype);
        caseFilterLayouts.add(llFilterCaseCourtlevel);
        caseFilterLayouts.add(llFilterCaseDocumenttype);
        caseFilterLayouts.add(llFilterCaseRefertype);
        caseFilterLayouts.add(llFilterCaseLawRefer);
        caseFilterLayouts.add(llFilterCaseType);

        lawFilterTitles.add(tvFilterLawDateRease);
        lawFilterTitles.add(tvFilterLawImplementation);
        lawFilterTitles.add(tvFilterLawIssuer);
        lawFilterTitles.add(tvFilterLawArea);
        lawFilterTitles.add(tvFilterLawLevel);
        lawFilterTitles.add(tvFilterLawPrescription);
        lawFilterTitles.add(tvFilterLawSort);

        lawFilterLayouts.add(llFilterLawDateRease);
        lawFilterLayouts.add(llFilterLawImplementation);
        lawFilterLayouts.add(llFilterLawIssuer);
        lawFilterLayouts.add(llFilterLawArea);
        lawFilterLayouts.add(llFilterLawLevel);
        lawFilterLayouts.add(llFilterLawPrescription);
        lawFilterLayouts.add(llFilterLawSort);
    }

    /**
     * Law counterpart of showCaseFilterPanel. It rebuilds the drawer from the working lawFilter,
     * and the adapters write straight into its lists.
     */
    public final void showLawFilterPanel() {
        View view = LayoutInflater.from(this).inflate(R.layout.law_filter, navView,false);
        navView.removeAllViews();
        navView.addView(view);
        ViewHolderLaw holder = new ViewHolderLaw(view);
        if (lawFilter != null) {
            holder.etReleaseStartDate.setText(lawFilter.getReleaseStartDate());
            holder.etReleaseEndDate.setText(lawFilter.getReleaseEndDate());
            holder.etImplementationStartDate.setText(lawFilter.getImplementationStartDate());
            holder.etImplementationEndDate.setText(lawFilter.getImplementationEndDate());

            GridLayoutManager manager = new GridLayoutManager(this, 3);
            holder.rcvIssuer.setLayoutManager(manager);
            issuerAdapter = new WisdomSearchResultFilterRightAdapter(this,lawFilter.getIssuerList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    // Here the "empty" check comes before the action check, so any action on the
                    // trailing "empty" entry opens popup 0, and only the other entries can be
                    // removed.
                    if (TextUtils.equals(lawFilter.getIssuerList().get(position).getType(), "empty")) {
                        showFilterPopup(0);
                    }else if (action == 1) {
                        lawFilter.getIssuerList().remove(position);
                        issuerAdapter.notifyDataSetChanged();
                    }

                }
            });
            holder.rcvIssuer.setAdapter(issuerAdapter);
            holder.tvEditReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvEditReason.setSelected(!holder.tvEditReason.isSelected());
                    holder.tvEditReason.setText(holder.tvEditReason.isSelected()?"完成":"编辑");
                    issuerAdapter.setDeletable(holder.tvEditReason.isSelected());
                }
            });

            GridLayoutManager manager1 = new GridLayoutManager(this, 3);
            holder.rcvArea.setLayoutManager(manager1);
            lawAreaAdapter = new WisdomSearchResultFilterRightAdapter(this, lawFilter.getAreaList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    if (TextUtils.equals(lawFilter.getAreaList().get(position).getType(), "empty")) {
                        showFilterPopup(1);
                    }else if (action == 1) {
                        lawFilter.getAreaList().remove(position);
                        lawAreaAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.rcvArea.setAdapter(lawAreaAdapter);
            holder.tvEditArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvEditArea.setSelected(!holder.tvEditArea.isSelected());
                    holder.tvEditArea.setText(holder.tvEditArea.isSelected()?"完成":"编辑");
                    lawAreaAdapter.setDeletable(holder.tvEditArea.isSelected());
                }
            });

            GridLayoutManager manager2 = new GridLayoutManager(this, 3);
            holder.rcvLevel.setLayoutManager(manager2);
            lawLevelAdapter = new WisdomSearchResultFilterRightAdapter(this,lawFilter.getLevelList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    lawFilter.getLevelList().get(position).setSelect(!lawFilter.getLevelList().get(position).isSelect());
                    lawLevelAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvLevel.setAdapter(lawLevelAdapter);

            GridLayoutManager manager3 = new GridLayoutManager(this, 3);
            holder.rcvPrescription.setLayoutManager(manager3);
            prescriptionAdapter = new WisdomSearchResultFilterRightAdapter(this,lawFilter.getPrescriptionList(), new OnItemActionListener() {
                @Override
                public void onItemAction(int position, int action) {
                    lawFilter.getPrescriptionList().get(position).setSelect(!lawFilter.getPrescriptionList().get(position).isSelect());
                    prescriptionAdapter.notifyDataSetChanged();
                }
            });
            holder.rcvPrescription.setAdapter(prescriptionAdapter);

            holder.tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Resets only the working bean and the fields. lawFilterDraft changes only on
                    // Submit.
                    lawFilter.setReleaseStartDate(null);
                    lawFilter.setReleaseEndDate(null);
                    lawFilter.setImplementationStartDate(null);
                    lawFilter.setImplementationEndDate(null);

                    // Same trim as the case reset: every entry except the trailing one is removed.
                    for (int i = lawFilter.getIssuerList().size()-2; i >= 0; i--) {
                        lawFilter.getIssuerList().remove(i);
                    }
                    for (int i = lawFilter.getAreaList().size()-2; i >= 0; i--) {
                        lawFilter.getAreaList().remove(i);
                    }
                    for (int i = 0; i < lawFilter.getLevelList().size(); i++) {
                        lawFilter.getLevelList().get(i).setSelect(false);
                    }
                    for (int i = 0; i < lawFilter.getPrescriptionList().size(); i++) {
                        lawFilter.getPrescriptionList().get(i).setSelect(false);
                    }

                    holder.etReleaseStartDate.setText(null);
                    holder.etReleaseEndDate.setText(null);
                    holder.etImplementationStartDate.setText(null);
                    holder.etImplementationEndDate.setText(null);

                    // lawReferAdapter is notified only when it has been set.
                    if(lawReferAdapter != null) {
                        lawReferAdapter.notifyDataSetChanged();
                    }
                    issuerAdapter.notifyDataSetChanged();
                    lawAreaAdapter.notifyDataSetChanged();
                    lawLevelAdapter.notifyDataSetChanged();
                    prescriptionAdapter.notifyDataSetChanged();
                }
            });

            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lawFilter.setReleaseStartDate(holder.etReleaseStartDate.getText().toString());
                    lawFilter.setReleaseEndDate(holder.etReleaseEndDate.getText().toString());
                    lawFilter.setImplementationStartDate(holder.etImplementationStartDate.getText().toString());
                    lawFilter.setImplementationEndDate(holder.etImplementationEndDate.getText().toString());

                    // The draft is copied, the drawer closed and the tag rows recomputed.
                    // onFilterUpdated has an empty body, so the result list is not reloaded.
                    lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    }
                    updateLawFilterVisibility();
                    onFilterUpdated();
                }
            });
        }
    }



    /**
     * Adds a selected entry, named by key and with the given id, to the list that the popup type
     * targets, then notifies the adapter showing that list. The entry is always a law-bean
     * ChildBean, even when it goes into a case list. The target list needs at least its trailing
     * entry, because the insert index is size - 1.
     */
    public final void addFilterItem(String key, String id,  int type){
        WisdomSearchResultFilterLawBean.ChildBean childBean = new WisdomSearchResultFilterLawBean.ChildBean();
        childBean.setSelect(true);
        childBean.setName(key);
        childBean.setId(id);
        if(type == 0){
            // Inserting at size - 1 keeps the trailing entry last. For example, [tail] becomes [X,
            // tail], and [A, tail] becomes [A, X, tail].
            lawFilter.getIssuerList().add(lawFilter.getIssuerList().size()-1,childBean);
            issuerAdapter.notifyDataSetChanged();
        }else if(type == 1){
            lawFilter.getAreaList().add(lawFilter.getAreaList().size()-1,childBean);
            lawAreaAdapter.notifyDataSetChanged();
        }else if(type == 2){
            caseFilter.getReasonList().add(caseFilter.getReasonList().size()-1,childBean);
            reasonAdapter.notifyDataSetChanged();
        }else if(type == 3){
            caseFilter.getAreaList().add(caseFilter.getAreaList().size()-1,childBean);
            areaAdapter.notifyDataSetChanged();
        }else if(type == 4){
            lawFilter.getIssuerList().add(lawFilter.getIssuerList().size()-1,childBean);
            // Types 4–7 and 9 come from inline panels, so the inline adapter is notified, not the
            // drawer one.
            inputListAdapter.notifyDataSetChanged();
        }else if(type == 5){
            lawFilter.getAreaList().add(lawFilter.getAreaList().size()-1,childBean);
            inputListAdapter.notifyDataSetChanged();
        }else if(type == 6){
            caseFilter.getReasonList().add(caseFilter.getReasonList().size()-1,childBean);
            inputListAdapter.notifyDataSetChanged();
        }else if(type == 7){
            caseFilter.getAreaList().add(caseFilter.getAreaList().size()-1,childBean);
            inputListAdapter.notifyDataSetChanged();
        }else if(type == 8){
            caseFilter.getTrialLevelList().add(caseFilter.getTrialLevelList().size()-1,childBean);
            trialLevelAdapter.notifyDataSetChanged();
        }else if(type == 9){
            caseFilter.getTrialLevelList().add(caseFilter.getTrialLevelList().size()-1,childBean);
            inputListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Suggestions shown by the popup. It is cleared when a popup opens and on each text change,
     * appended to by the search callbacks, and indexed by the item-click handler.
     */
    public List<WisdomSearchResultFilterLawBean.ChildBean> popupItems = new ArrayList<>();


    /**
     * The null guard covers calls that come before initIntentData has created the fragment.
     */
    public final void refreshCaseFragment(){
        if(caseFragment!=null){
            caseFragment.refresh();
        }
    }

    /**
     * Recomputes case rows 0–7 and 9 from the working caseFilter, sets the shared container from
     * them, then handles row 8 from lawsName. It returns at once while the case conditions have
     * not loaded.
     */
    public final void updateCaseFilterTags() {
        if(caseFilter==null){
            return;
        }
        boolean flag = false;
        if (!TextUtils.isEmpty(caseFilter.getStartDate()) || !TextUtils.isEmpty(caseFilter.getEndDate())) {
            caseFilterLayouts.get(0).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(0).setVisibility(View.GONE);
        }
        // Both lists keep a trailing entry, so only a size above 1 counts as a user choice.
        if (caseFilter.getReasonList().size() > 1) {
            caseFilterLayouts.get(1).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(1).setVisibility(View.GONE);
        }
        if (caseFilter.getAreaList().size() > 1) {
            caseFilterLayouts.get(2).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(2).setVisibility(View.GONE);
        }

        // The first selected option is enough, so the scan stops there.
        boolean trialLevelSelected = false;
        for (int i = 0; i < caseFilter.getTrialLevelList().size(); i++) {
            if(caseFilter.getTrialLevelList().get(i).isSelect()){
                trialLevelSelected = true;
                break;
            }
        }
        if (trialLevelSelected) {
            caseFilterLayouts.get(3).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(3).setVisibility(View.GONE);
        }

        boolean caseTypeSelected = false;
        for (int i = 0; i < caseFilter.getCaseTypeList().size(); i++) {
            if(caseFilter.getCaseTypeList().get(i).isSelect()){
                caseTypeSelected = true;
                break;
            }
        }

        if (caseTypeSelected) {
            caseFilterLayouts.get(4).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(4).setVisibility(View.GONE);
        }
        boolean courtLevelSelected = false;
        for (int i = 0; i < caseFilter.getCourtLevelList().size(); i++) {
            if(caseFilter.getCourtLevelList().get(i).isSelect()){
                courtLevelSelected = true;
                break;
            }
        }
        if (courtLevelSelected) {
            caseFilterLayouts.get(5).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(5).setVisibility(View.GONE);
        }
        boolean documentTypeSelected = false;
        for (int i = 0; i < caseFilter.getDocumentTypeList().size(); i++) {
            if(caseFilter.getDocumentTypeList().get(i).isSelect()){
                documentTypeSelected = true;
                break;
            }
        }
        if (documentTypeSelected) {
            caseFilterLayouts.get(6).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(6).setVisibility(View.GONE);
        }

        boolean referLevelSelected = false;
        // Refer levels and the lawyer-type list may be null, in which case their rows are hidden.
        if (caseFilter.getReferLevels() != null) {
            for (int i = 0; i < caseFilter.getReferLevels().size(); i++) {
                if(caseFilter.getReferLevels().get(i).isSelect()){
                    referLevelSelected = true;
                    break;
                }
            }
        }
        if (referLevelSelected) {
            caseFilterLayouts.get(7).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(7).setVisibility(View.GONE);
        }

        // The lawyer-type list drives row 9 (llFilterCaseType), not row 8, which is reserved for
        // the law reference.
        boolean lawyerTypeSelected = false;
        if (caseFilter.getLawyerType() != null) {
            for (int i = 0; i < caseFilter.getLawyerType().size(); i++) {
                if(caseFilter.getLawyerType().get(i).isSelect()){
                    lawyerTypeSelected = true;
                    break;
                }
            }
        }
        if (lawyerTypeSelected) {
            caseFilterLayouts.get(9).setVisibility(View.VISIBLE);
            flag = true;
        }else{
            caseFilterLayouts.get(9).setVisibility(View.GONE);
        }

        if (flag) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }
        // The law-reference row is handled after the container's visibility has been decided, so
        // a lawsName turns on rlFilterLayout itself. updateCaseRootVisibility likewise counts
        // every row, including this one.
        if (!TextUtils.isEmpty(lawsName)) {
            tvFilterCaseLawRefer.setText(lawsName);
            caseFilterLayouts.get(8).setVisibility(View.VISIBLE);
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            caseFilterLayouts.get(8).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SOFT_INPUT_ADJUST_PAN pans the window to keep the focused field visible, instead of
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_case_list);
        // Registered here and unregistered in onDestroy, so filter events reach only a live
        // instance.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it writes to bound views. It also creates
        // caseFragment, which the transaction below needs.
        initIntentData();
        // Both loads are asynchronous. Until their responses land, the filter beans stay null and
        // the tag rows keep their layout state.
        loadCaseFilterConditions();
        loadLawFilterConditions();
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        // Adds the fragment into fragment_container and shows it in one committed transaction.
        tran.add(R.id.fragment_container,caseFragment);
        tran.show(caseFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The event type "1" opens the case drawer and "2" the law drawer, each rebuilt from its draft
     * so earlier unapplied drawer edits are dropped. Any other type opens the drawer with whatever
     * panel it already holds.
     */
    @Subscribe
    public void onFilterOnclick(FilterOnclickEvent event) {
        if (TextUtils.equals("1", event.type)) {
            caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
            showCaseFilterPanel();
        } else if(TextUtils.equals("2", event.type)){
            lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
            showLawFilterPanel();
        }
        // Works despite the lock set in initIntentData, because the lock only blocks user
        // gestures.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first and finishes only when the drawer is closed. In both
        // cases it returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tag titles open or close their inline panel, the edit label toggles delete icons, and each
     * delete icon clears that filter. A delete hides its row, clears that part of the working
     * bean, copies it to the draft, refreshes the fragment and recomputes the container from the
     * remaining visible rows.
     */
    @OnClick({R.id.tv_filter_case_date, R.id.tv_filter_case_reason, R.id.tv_filter_case_area, R.id.tv_filter_case_triallevel, R.id.tv_filter_case_casetype, R.id.tv_filter_case_courtlevel, R.id.tv_filter_case_documenttype, R.id.tv_case_filter_edit, R.id.iv_filter_case_date_del, R.id.iv_filter_case_reason_del, R.id.iv_filter_case_area_del, R.id.iv_filter_case_triallevel_del, R.id.iv_filter_case_casetype_del, R.id.iv_filter_case_courtlevel_del, R.id.iv_filter_case_documenttype_del, R.id.tv_filter_case_refertype, R.id.iv_filter_case_refertype_del, R.id.iv_filter_case_law_del,R.id.iv_filter_case_type_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_case_date:
                // The flag is the inverse of the title's current state. Tapping an open title
                // closes its panel; tapping any other title opens that one.
                toggleCaseFilter(caseFilterTitles.get(0), caseFilterLayouts.get(0), !caseFilterTitles.get(0).isSelected());
                break;
            case R.id.tv_filter_case_reason:
                toggleCaseFilter(caseFilterTitles.get(1), caseFilterLayouts.get(1), !caseFilterTitles.get(1).isSelected());
                break;
            case R.id.tv_filter_case_area:
                toggleCaseFilter(caseFilterTitles.get(2), caseFilterLayouts.get(2), !caseFilterTitles.get(2).isSelected());
                break;
            case R.id.tv_filter_case_triallevel:
                toggleCaseFilter(caseFilterTitles.get(3), caseFilterLayouts.get(3), !caseFilterTitles.get(3).isSelected());
                break;
            case R.id.tv_filter_case_casetype:
                toggleCaseFilter(caseFilterTitles.get(4), caseFilterLayouts.get(4), !caseFilterTitles.get(4).isSelected());
                break;
            case R.id.tv_filter_case_courtlevel:
                toggleCaseFilter(caseFilterTitles.get(5), caseFilterLayouts.get(5), !caseFilterTitles.get(5).isSelected());
                break;
            case R.id.tv_filter_case_documenttype:
                toggleCaseFilter(caseFilterTitles.get(6), caseFilterLayouts.get(6), !caseFilterTitles.get(6).isSelected());
                break;
            case R.id.tv_filter_case_refertype:
                toggleCaseFilter(caseFilterTitles.get(7), caseFilterLayouts.get(7), !caseFilterTitles.get(7).isSelected());
                break;
            case R.id.tv_case_filter_edit:
                // Turns all ten case delete icons on or off together, including those of rows that
                // are currently hidden.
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
                    ivFilterCaseTypeDel.setVisibility(View.GONE);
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
                    ivFilterCaseTypeDel.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_filter_case_date_del:
                llFilterCaseDate.setVisibility(View.GONE);
                caseFilter.setStartDate(null);
                caseFilter.setEndDate(null);
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_reason_del:
                llFilterCaseReason.setVisibility(View.GONE);
                // Keeps the trailing reason entry, as in the drawer reset.
                for (int j = caseFilter.getReasonList().size()-2; j >= 0; j--) {
                    caseFilter.getReasonList().remove(j);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_area_del:
                llFilterCaseArea.setVisibility(View.GONE);
                for (int j = caseFilter.getAreaList().size()-2; j >= 0; j--) {
                    caseFilter.getAreaList().remove(j);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_triallevel_del:
                llFilterCaseTriallevel.setVisibility(View.GONE);
                for (int j = 0; j < caseFilter.getTrialLevelList().size(); j++) {
                    caseFilter.getTrialLevelList().get(j).setSelect(false);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_casetype_del:
                llFilterCaseCasetype.setVisibility(View.GONE);
                for (int j = 0; j < caseFilter.getCaseTypeList().size(); j++) {
                    caseFilter.getCaseTypeList().get(j).setSelect(false);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_courtlevel_del:
                llFilterCaseCourtlevel.setVisibility(View.GONE);
                for (int j = 0; j < caseFilter.getCourtLevelList().size(); j++) {
                    caseFilter.getCourtLevelList().get(j).setSelect(false);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_documenttype_del:
                llFilterCaseDocumenttype.setVisibility(View.GONE);
                for (int j = 0; j < caseFilter.getDocumentTypeList().size(); j++) {
                    caseFilter.getDocumentTypeList().get(j).setSelect(false);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_refertype_del:
                llFilterCaseRefertype.setVisibility(View.GONE);
                for (int j = 0; j < caseFilter.getReferLevels().size(); j++) {
                    caseFilter.getReferLevels().get(j).setSelect(false);
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            // The law reference lives in activity fields, not in the bean, so no draft copy is
            // needed. Clearing lawsName also keeps later updateCaseFilterTags calls from showing
            // row 8 again.
            case R.id.iv_filter_case_law_del:
                llFilterCaseLawRefer.setVisibility(View.GONE);
                relatedLawsArticles = null;
                lawsName = null;
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            case R.id.iv_filter_case_type_del:
                llFilterCaseType.setVisibility(View.GONE);
                if (caseFilter.getLawyerType() != null) {
                    for (int j = 0; j < caseFilter.getLawyerType().size(); j++) {
                        caseFilter.getLawyerType().get(j).setSelect(false);
                    }
                }
                caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
                refreshCaseFragment();
                updateCaseRootVisibility();
                break;
            default:
                break;
        }
    }

    /**
     * Law counterpart of onViewClicked with the same toggle, edit and delete patterns. Deletes
     * copy the working bean to lawFilterDraft, and no reload follows, since onFilterUpdated has an
     * empty body.
     */
    @OnClick({R.id.tv_filter_law_date_rease, R.id.tv_filter_law_implementation, R.id.tv_filter_law_issuer, R.id.tv_filter_law_area, R.id.tv_filter_law_level, R.id.tv_filter_law_prescription, R.id.tv_law_filter_edit,R.id.iv_filter_law_date_rease_del,R.id.iv_filter_law_implementation_del,R.id.iv_filter_law_issuer_del,R.id.iv_filter_law_area_del,R.id.iv_filter_law_level_del,R.id.iv_filter_law_prescription_del,R.id.tv_filter_law_sort,R.id.iv_filter_law_sort_del})
    public void onViewClickedLaw(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_law_date_rease:
                toggleLawFilter(lawFilterTitles.get(0), lawFilterLayouts.get(0), !lawFilterTitles.get(0).isSelected());
                break;
            case R.id.tv_filter_law_implementation:
                toggleLawFilter(lawFilterTitles.get(1), lawFilterLayouts.get(1), !lawFilterTitles.get(1).isSelected());
                break;
            case R.id.tv_filter_law_issuer:
                toggleLawFilter(lawFilterTitles.get(2), lawFilterLayouts.get(2), !lawFilterTitles.get(2).isSelected());
                break;
            case R.id.tv_filter_law_area:
                toggleLawFilter(lawFilterTitles.get(3), lawFilterLayouts.get(3), !lawFilterTitles.get(3).isSelected());
                break;
            case R.id.tv_filter_law_level:
                toggleLawFilter(lawFilterTitles.get(4), lawFilterLayouts.get(4), !lawFilterTitles.get(4).isSelected());
                break;
            case R.id.tv_filter_law_prescription:
                toggleLawFilter(lawFilterTitles.get(5), lawFilterLayouts.get(5), !lawFilterTitles.get(5).isSelected());
                break;
            case R.id.tv_filter_law_sort:
                toggleLawFilter(lawFilterTitles.get(6), lawFilterLayouts.get(6), !lawFilterTitles.get(6).isSelected());
                break;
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
                }else{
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

            case R.id.iv_filter_law_date_rease_del:
                llFilterLawDateRease.setVisibility(View.GONE);
                lawFilter.setReleaseStartDate(null);
                lawFilter.setReleaseEndDate(null);
                lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                onFilterUpdated();
                updateLawRootVisibility();
                break;
            case R.id.iv_filter_law_implementation_del:
                llFilterLawImplementation.setVisibility(View.GONE);
                lawFilter.setImplementationStartDate(null);
                lawFilter.setImplementationEndDate(null);
                lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                onFilterUpdated();
                updateLawRootVisibility();
                break;
            case R.id.iv_filter_law_issuer_del:
                llFilterLawIssuer.setVisibility(View.GONE);
                // Keeps the trailing issuer entry; only the user's entries are removed.
                for (int j = lawFilter.getIssuerList().size()-2; j >= 0; j--) {
                    lawFilter.getIssuerList().remove(j);
                }
                lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                onFilterUpdated();
                updateLawRootVisibility();
                break;
            case R.id.iv_filter_law_area_del:
                llFilterLawArea.setVisibility(View.GONE);
                for (int j = lawFilter.getAreaList().size()-2; j >= 0; j--) {
                    lawFilter.getAreaList().remove(j);
                }
                lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                onFilterUpdated();
                updateLawRootVisibility();
                break;
            case R.id.iv_filter_law_level_del:
                llFilterLawLevel.setVisibility(View.GONE);
                for (int j = 0; j < lawFilter.getLevelList().size(); j++) {
                    lawFilter.getLevelList().get(j).setSelect(false);
                }
                lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                onFilterUpdated();
                updateLawRootVisibility();
                break;
            case R.id.iv_filter_law_prescription_del:
                llFilterLawPrescription.setVisibility(View.GONE);
                for (int j = 0; j < lawFilter.getPrescriptionList().size(); j++) {
                    lawFilter.getPrescriptionList().get(j).setSelect(false);
                }
                lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
                onFilterUpdated();
                updateLawRootVisibility();
                break;
            default:
                break;
        }
    }

    // 法规筛选更新后无需刷新列表
    public final void onFilterUpdated() {

    }

    /**
     * Decides the container from the rows' current visibility rather than from the bean, so a
     * delete can hide its own row first and then call this.
     */
    public final void updateLawRootVisibility() {
        boolean flag = false;
        for (int i = 0; i < lawFilterLayouts.size(); i++) {
            if(lawFilterLayouts.get(i).getVisibility() == View.VISIBLE){
                flag = true;
            }
        }
        if (flag) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Counts all ten case rows, including the law-reference and lawyer-type rows.
     */
    public final void updateCaseRootVisibility() {
        boolean flag = false;
        for (int i = 0; i < caseFilterLayouts.size(); i++) {
            if(caseFilterLayouts.get(i).getVisibility() == View.VISIBLE){
                flag = true;
            }
        }
        if (flag) {
            rlFilterLayout.setVisibility(View.VISIBLE);
        } else {
            rlFilterLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Opens or closes the inline panel for one case tag title. Opening rebuilds the working
     * caseFilter from the draft, clears every title and row highlight, highlights this pair, and
     * inflates a panel chosen by comparing title with each bound field by identity. Each panel's
     * confirm button calls applyCaseFilter.
     */
    public final void toggleCaseFilter(TextView title, View view, boolean isSelect) {
        // Leaves edit mode first, so delete icons never stay visible next to an open panel.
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
            ivFilterCaseTypeDel.setVisibility(View.GONE);
        }
        if (isSelect) {
            tvCaseFilterEdit.setVisibility(View.GONE);
            filterType = 0;
            selectedTitle = title;
            selectedView = view;
            // Discards unapplied edits from a panel closed earlier without confirming.
            caseFilter = new Gson().fromJson(new Gson().toJson(caseFilterDraft), WisdomSearchResultFilterCaseBean.class);
            for (int i = 0; i < caseFilterTitles.size(); i++) {
                if (caseFilterTitles.get(i).isSelected()) {
                    caseFilterTitles.get(i).setSelected(false);
                }
            }
            for (int i = 0; i < caseFilterLayouts.size(); i++) {
                if (caseFilterLayouts.get(i).isSelected()) {
                    caseFilterLayouts.get(i).setSelected(false);
                }
            }
            // After the loops above have cleared every highlight, this flip always turns the pair
            // on.
            title.setSelected(!title.isSelected());
            view.setSelected(!view.isSelected());
            llFilterShowInfo.removeAllViews();
            View showView =null;
            if (title == tvFilterCaseDate) {
                showView = LayoutInflater.from(this).inflate(R.layout.release_date_filter_normal, llFilterShowInfo, false);
                final ViewHolderDateNormal holder = new ViewHolderDateNormal(showView);

                // Shows the working dates. Confirming stores the raw field text, so empty fields
                // become "".
                holder.etStartDate.setText(caseFilter.getStartDate());
                holder.etEndDate.setText(caseFilter.getEndDate());
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        caseFilter.setStartDate(holder.etStartDate.getText().toString());
                        caseFilter.setEndDate(holder.etEndDate.getText().toString());
                        applyCaseFilter();
                    }
                });
            }
            if (title == tvFilterCaseReason) {

                // The inline reason list taps the trailing "empty" entry to open popup 6, and
                // addFilterItem then notifies this adapter.
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, caseFilter.getReasonList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        if (action == 0) {
                            if (TextUtils.equals(caseFilter.getReasonList().get(position).getType(), "empty")) {
                                showFilterPopup(6);
                            }
                        }else if (action == 1) {
                            caseFilter.getReasonList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }

            if (title == tvFilterCaseArea) {
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, caseFilter.getAreaList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        if (action == 0) {
                            if (TextUtils.equals(caseFilter.getAreaList().get(position).getType(), "empty")) {
                                showFilterPopup(7);
                            }
                        }else if (action == 1) {
                            caseFilter.getAreaList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                final ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }

            if (title == tvFilterCaseTriallevel) {
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, caseFilter.getTrialLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        if (action == 0) {
                            if (TextUtils.equals(caseFilter.getTrialLevelList().get(position).getType(), "empty")) {
                                showFilterPopup(9);
                            }
                        }else if (action == 1) {
                            caseFilter.getTrialLevelList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }
            if (title == tvFilterCaseCasetype) {
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilter.getCaseTypeList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        caseFilter.getCaseTypeList().get(position).setSelect(!caseFilter.getCaseTypeList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);
                // Option lists use 2 columns, editable name lists 3.
                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }

            if (title == tvFilterCaseCourtlevel) {
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilter.getCourtLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        caseFilter.getCourtLevelList().get(position).setSelect(!caseFilter.getCourtLevelList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }

            if (title == tvFilterCaseDocumenttype) {
                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilter.getDocumentTypeList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        caseFilter.getDocumentTypeList().get(position).setSelect(!caseFilter.getDocumentTypeList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }

            if (title == tvFilterCaseRefertype) {
                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, caseFilter.getReferLevels(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        caseFilter.getReferLevels().get(position).setSelect(!caseFilter.getReferLevels().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyCaseFilter();
                    }
                });
            }

            // Exactly one panel is added per opening, since llFilterShowInfo was cleared above.
            llFilterShowInfo.addView(showView);
            viewSelectLine.setVisibility(View.VISIBLE);
            llFilterDetailShow.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.VISIBLE);
        } else {
            // Closing without applying leaves caseFilter as edited; the next opening rebuilds it
            // from the draft.
            tvCaseFilterEdit.setVisibility(View.VISIBLE);
            title.setSelected(!title.isSelected());
            view.setSelected(!view.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
        }
    }

    /**
     * Law counterpart of toggleCaseFilter. It rebuilds lawFilter from lawFilterDraft, highlights
     * the pair and inflates the matching panel, whose confirm button calls applyLawFilter.
     */
    public final void toggleLawFilter(TextView title, RelativeLayout view, boolean isSelect) {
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
        if (isSelect) {
            tvLawFilterEdit.setVisibility(View.GONE);
            filterType = 1;
            selectedTitle = title;
            selectedView = view;
            lawFilter = new Gson().fromJson(new Gson().toJson(lawFilterDraft), WisdomSearchResultFilterLawBean.class);
            for (int i = 0; i < lawFilterTitles.size(); i++) {
                if (lawFilterTitles.get(i).isSelected()) {
                    lawFilterTitles.get(i).setSelected(false);
                }
            }
            for (int i = 0; i < lawFilterLayouts.size(); i++) {
                if (lawFilterLayouts.get(i).isSelected()) {
                    lawFilterLayouts.get(i).setSelected(false);
                }
            }
            // Sets the highlight directly rather than flipping it, with the same result because
            // all highlights were just cleared.
            title.setSelected(true);
            view.setSelected(true);
            llFilterShowInfo.removeAllViews();
            View showView = null;
            if (title == tvFilterLawDateRease) {
                showView = LayoutInflater.from(this).inflate(R.layout.release_date_filter_normal, llFilterShowInfo, false);
                ViewHolderDateNormal holder = new ViewHolderDateNormal(showView);
                holder.etStartDate.setText(lawFilter.getReleaseStartDate());
                holder.etEndDate.setText(lawFilter.getReleaseEndDate());
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lawFilter.setReleaseStartDate(holder.etStartDate.getText().toString());
                        lawFilter.setReleaseEndDate(holder.etEndDate.getText().toString());
                        applyLawFilter();
                    }
                });
            }

            if(title == tvFilterLawImplementation){
                showView = LayoutInflater.from(this).inflate(R.layout.release_date_filter_normal, llFilterShowInfo, false);
                ViewHolderDateNormal holder = new ViewHolderDateNormal(showView);
                holder.etStartDate.setText(lawFilter.getImplementationStartDate());
                holder.etEndDate.setText(lawFilter.getImplementationEndDate());
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lawFilter.setImplementationStartDate(holder.etStartDate.getText().toString());
                        lawFilter.setImplementationEndDate(holder.etEndDate.getText().toString());
                        applyLawFilter();
                    }
                });
            }

            if (title == tvFilterLawIssuer) {
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, lawFilter.getIssuerList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        if (action == 0) {
                            if (TextUtils.equals(lawFilter.getIssuerList().get(position).getType(), "empty")) {
                                showFilterPopup(4);
                            }
                        }else if (action == 1) {
                            lawFilter.getIssuerList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLawFilter();
                    }
                });
            }
            if (title == tvFilterLawArea) {
                inputListAdapter = new WisdomSearchResultFilterInputListAdapter(this, lawFilter.getAreaList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        if (action == 0) {
                            if (TextUtils.equals(lawFilter.getAreaList().get(position).getType(), "empty")) {
                                showFilterPopup(5);
                            }
                        }else if (action == 1) {
                            lawFilter.getAreaList().remove(position);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 3);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(inputListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLawFilter();
                    }
                });
            }
            if (title == tvFilterLawLevel) {
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, lawFilter.getLevelList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        lawFilter.getLevelList().get(position).setSelect(!lawFilter.getLevelList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLawFilter();
                    }
                });
            }

            if (title == tvFilterLawPrescription) {
                topListAdapter = new WisdomSearchResultFilterTopListAdapter(this, lawFilter.getPrescriptionList(), new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        lawFilter.getPrescriptionList().get(position).setSelect(!lawFilter.getPrescriptionList().get(position).isSelect());
                        topListAdapter.notifyDataSetChanged();
                    }
                });

                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);

                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLawFilter();
                    }
                });
            }
            // No adapter is built for this branch. The recycler receives whatever topListAdapter
            // currently holds from an earlier panel, or null if none has been built yet.
            if (title == tvFilterLawSort) {
                showView = LayoutInflater.from(this).inflate(R.layout.release_list_top_filter_normal, llFilterShowInfo, false);
                ViewHolderListTopNormal holder = new ViewHolderListTopNormal(showView);
                GridLayoutManager manager = new GridLayoutManager(this, 2);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(topListAdapter);
                holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLawFilter();
                    }
                });
            }
            llFilterShowInfo.addView(showView);
            viewSelectLine.setVisibility(View.VISIBLE);
            llFilterDetailShow.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.VISIBLE);
        } else {
            tvLawFilterEdit.setVisibility(View.VISIBLE);
            title.setSelected(!title.isSelected());
            view.setSelected(!view.isSelected());
            viewSelectLine.setVisibility(View.GONE);
            llFilterDetailShow.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the inline panel, commits the working bean as the new draft, reloads the result
     * fragment and redraws the tag rows. selectedTitle and selectedView must be set, which holds
     * because the confirm buttons exist only after toggleCaseFilter has set them.
     */
    public final void applyCaseFilter(){
        tvCaseFilterEdit.setVisibility(View.VISIBLE);
        selectedTitle.setSelected(!selectedTitle.isSelected());
        selectedView.setSelected(!selectedView.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);
        viewZhanwei.setVisibility(View.GONE);
        // The draft is updated before the refresh and the tag update, so both see the confirmed
        // values.
        caseFilterDraft = new Gson().fromJson(new Gson().toJson(caseFilter), WisdomSearchResultFilterCaseBean.class);
        refreshCaseFragment();
        updateCaseFilterTags();
    }

    /**
     * Same close-and-commit sequence as applyCaseFilter, but for laws. Only the law tag rows are
     * redrawn, since onFilterUpdated has an empty body.
     */
    public final void applyLawFilter(){
        tvLawFilterEdit.setVisibility(View.VISIBLE);
        selectedTitle.setSelected(!selectedTitle.isSelected());
        selectedView.setSelected(!selectedView.isSelected());
        viewSelectLine.setVisibility(View.GONE);
        llFilterDetailShow.setVisibility(View.GONE);
        viewZhanwei.setVisibility(View.GONE);
        lawFilterDraft = new Gson().fromJson(new Gson().toJson(lawFilter), WisdomSearchResultFilterLawBean.class);
        onFilterUpdated();
        updateLawFilterVisibility();
    }

    /**
     * Loads the case screening conditions and builds the first draft through
     * FilterConditionFactory from the response and the launch extras. Failures and empty bodies
     * leave both case beans null, so the case panels stay without data.
     */
    public final void loadCaseFilterConditions() {
        enqueueCallWithLoading(apiService.getCaseScreeningConditions(), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() &&
                        ((CaseFiterConditionVO) response.body()).getBody() != null) {
                    caseFilterDraft = FilterConditionFactory.buildCaseFilter(
                            (CaseFiterConditionVO) response.body(),
                            cause, trial, caseYear, caseTypes, selectType);
                    // referLevelTypes is compared as a whole with each refer-level id, and every
                    // entry whose id equals it is preselected.
                    if (referLevelTypes != null) {
                        for (int k = 0; k < caseFilterDraft.getReferLevels().size(); k++) {
                            String id = caseFilterDraft.getReferLevels().get(k).getId();
                            if (referLevelTypes.equals(id)) {
                                caseFilterDraft.getReferLevels().get(k).setSelect(true);
                            }
                        }
                    }
                    // The working bean is the same object as the draft here. The two separate only
                    // at the next Gson copy, for example when a case title opens or a delete
                    // commits.
                    caseFilter = caseFilterDraft;
                    updateCaseFilterTags();
                    refreshCaseFragment();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    /**
     * Loads the law screening conditions the same way. No tag update follows, so the law rows keep
     * their layout state until a law filter is applied.
     */
    public final void loadLawFilterConditions() {
        enqueueCallWithLoading(apiService.getLawScreeningConditions(), new ApiCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() &&
                        ((LawFiterConditionVO) response.body()).getBody() != null) {
                    lawFilterDraft = FilterConditionFactory.buildLawFilter(
                            (LawFiterConditionVO) response.body());
                    // As with the case beans, working and draft share one object until the next
                    // Gson copy.
                    lawFilter = lawFilterDraft;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, false);
    }

    /**
     * Queries issuers by a wildcard name on the current pageNo and appends the hits to popupItems.
     * PagingParams.largeParams supplies the base map, and the body is sent as JSON.
     */
    public final void searchPublisher(String name) {
        Map<String, Object> map = PagingParams.largeParams();
        map.put("wildcardPublisherName",name);
        map.put("pageNo",pageNo);
        enqueueCallWithLoading(apiService.searchPublishers(DiscussRequests.toJsonBody(map)), new ApiCallback() {

            // Ends both the load-more and refresh spinners of the current popup's list, whether
            // the call succeeded or failed.
            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful HTTP reply whose body reports success updates the list. A
                // non-empty page is appended, and the adapter is notified either way.
                if (response.isSuccessful() &&
                        ((CaseFilterPublisherVO) response.body()).isSuccess()) {
                    if(((CaseFilterPublisherVO) response.body()).getBody()!=null && ((CaseFilterPublisherVO) response.body()).getBody().getPublisherName()!=null && ((CaseFilterPublisherVO) response.body()).getBody().getPublisherName().size() != 0){
                        popupItems.addAll(((CaseFilterPublisherVO) response.body()).getBody().getPublisherName());
                    }
                    searchListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    /**
     * Law-area search, used by popup types 1 and 5. It follows the same append and notify pattern
     * as searchPublisher.
     */
    public final void searchAreaSuggest(String name) {
        Map<String, Object> map = PagingParams.largeParams();
        map.put("wildcardArea", name);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(apiService.searchLawAreas(DiscussRequests.toJsonBody(map)), new ApiCallback() {

            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() &&
                        ((CaseFilterAreaVO) response.body()).isSuccess()) {
                    if(((CaseFilterAreaVO) response.body()).getBody()!=null && ((CaseFilterAreaVO) response.body()).getBody().getArea()!=null && ((CaseFilterAreaVO) response.body()).getBody().getArea().size() != 0){
                        popupItems.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                    }
                    searchListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    /**
     * Case-area search, used by popup types 3 and 7. It differs from searchAreaSuggest only in the
     * endpoint.
     */
    public final void searchAreaFilter(String name) {
        Map<String, Object> map = PagingParams.largeParams();
        map.put("wildcardArea", name);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(apiService.searchCaseAreas(DiscussRequests.toJsonBody(map)), new ApiCallback() {

            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() &&
                        ((CaseFilterAreaVO) response.body()).isSuccess()) {
                    if(((CaseFilterAreaVO) response.body()).getBody()!=null && ((CaseFilterAreaVO) response.body()).getBody().getArea()!=null && ((CaseFilterAreaVO) response.body()).getBody().getArea().size() != 0){
                        popupItems.addAll(((CaseFilterAreaVO) response.body()).getBody().getArea());
                    }
                    searchListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    /**
     * Case-cause search, used by popup types 2 and 6. It appends matches under the same success
     * checks.
     */
    public final void searchCause(String name) {
        Map<String, Object> map = PagingParams.largeParams();
        map.put("wildcardCause", name);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(apiService.searchCaseCauses(DiscussRequests.toJsonBody(map)), new ApiCallback() {

            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() &&
                        ((CaseFilterCauseVO) response.body()).isSuccess()) {
                    if(((CaseFilterCauseVO) response.body()).getBody()!=null && ((CaseFilterCauseVO) response.body()).getBody().getCause()!=null && ((CaseFilterCauseVO) response.body()).getBody().getCause().size() != 0){
                        popupItems.addAll(((CaseFilterCauseVO) response.body()).getBody().getCause());
                    }
                    searchListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    /**
     * Trial-procedure search, used by popup types 8 and 9. It appends matches under the same
     * success checks.
     */
    public final void searchTrialType(String name) {
        Map<String, Object> map = PagingParams.largeParams();
        map.put("wildcardTrialTypeName", name);
        map.put("pageNo", pageNo);
        enqueueCallWithLoading(apiService.searchTrialNames(DiscussRequests.toJsonBody(map)), new ApiCallback() {

            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() &&
                        ((CaseFilterTrialVO) response.body()).isSuccess()) {
                    if(((CaseFilterTrialVO) response.body()).getBody()!=null && ((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName()!=null && ((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName().size() != 0){
                        popupItems.addAll(((CaseFilterTrialVO) response.body()).getBody().getTrialTypeName());
                    }
                    searchListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the 1001 request started from tvSearchText. The new text replaces searchKey
        // and the fragment is refreshed; a cancelled result changes nothing.
        if(resultCode == RESULT_OK && requestCode == 1001){
            String stringExtra = data.getStringExtra("searchtext");
            tvSearchText.setText(stringExtra);
            searchKey = stringExtra;
            refreshCaseFragment();
        }
    }
}
