/*
 * Shows paged patent or trademark search results and lets the user narrow them with filters; the
 * selectKey extra picks the kind (23 patents, 24 trademarks). Launch extras seed patentRequest or
 * brandRequest, and requestResults wraps that request with paging and sort fields and sends it.
 * The patent or brand callback then fills the list, the count header and the empty view. The
 * right-hand drawer edits pending choices held as check flags in shared menu lists, and submitting
 * writes them into the request, rebuilds the filterTags chips and reloads. Tapping a chip opens an
 * inline tab for one filter type, tracked in filterType, whose confirm button applies it and
 * reloads again; rows can also be shared, opened in detail, or collected and uncollected.
 */
package com.fenverex.dls.ui.search;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import callback.ApiCallback;
import app.util2.DensityUtil;
import app.util.HtmlUtil;
import app.util.KeyboardUtil;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;
import app.util.ScreenUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.search.BrandFilterVO;
import com.fenverex.dls.dto.vo.search.BrandRequestVO;
import com.fenverex.dls.dto.vo.search.BrandTypeVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.search.CommonMenuVO;
import com.fenverex.dls.dto.vo.search.IpcPatentTypeVO;
import com.fenverex.dls.dto.vo.search.PatentRequestVO;
import com.fenverex.dls.dto.vo.search.PatentTypeVO;
import com.fenverex.dls.dto.vo.search.SearchAreaItemVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 搜索结果页
 */
public class SearchCommonResultActivity extends BaseOriActivity {
    /**
     * ButterKnife fills these view fields in onCreate, so they are null until ButterKnife.bind has
     * run and must not be touched before initContent.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_filter_cae_edit)
    TextView tvFilterCaeEdit;
    @BindView(R.id.ll_filter_case)
    LinearLayout llFilterCase;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rv_content_list)
    XRecyclerView rvContentList;
    @BindView(R.id.iv_filter_law_del)
    ImageView ivFilterLawDel;
    @BindView(R.id.tv_filter_law_text)
    TextView tvFilterLawText;
    @BindView(R.id.rl_filter_law)
    RelativeLayout rlFilterLaw;
    @BindView(R.id.ll_filter_case_list)
    RecyclerView rvFilterCaseList;
    @BindView(R.id.ll_right_drawable)
    RelativeLayout llRightDrawable;
    @BindView(R.id.ll_filter_tab)
    LinearLayout llFilterTab;
    @BindView(R.id.ll_filter_tab_out)
    View llFilterTabOut;
    @BindView(R.id.ll_filter_tab_list)
    RecyclerView llFilterTabList;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_filter_tab_start)
    EditText llFilterTabStart;
    @BindView(R.id.ll_filter_tab_end)
    EditText llFilterTabEnd;
    @BindView(R.id.ll_filter_tab_sure)
    TextView llFilterTabSure;
    @BindView(R.id.ll_filter_tab_edit)
    LinearLayout llFilterTabEdit;
    @BindView(R.id.ll_zhuanli)
    LinearLayout llZhuanli;
    @BindView(R.id.tv_drawer_title)
    TextView tvDrawerTitle;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    @BindView(R.id.tv_edit_area)
    TextView tvEditArea;
    @BindView(R.id.rcv_area)
    NoSRecycleView rcvArea;
    @BindView(R.id.rv_type)
    NoSRecycleView rcvType;
    @BindView(R.id.rv_ipc)
    NoSRecycleView rcvIpc;
    @BindView(R.id.rv_shangbiao)
    NoSRecycleView rcvShangbiao;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;
    @BindView(R.id.iv_bottom_to_top)
    ImageView ivBottomToTop;
    @BindView(R.id.ll_bottom_filter)
    LinearLayout llBottomFilter;

    private SearchApi searchApi;
    private SearchPatentListAdapter patentListAdapter;
    private SearchBrandListAdapter brandListAdapter;
    private String searchKey;
    private String selectTitle;
    /**
     * Result kind chosen at launch: 23 sends patent queries and 24 trademark queries. Any other
     * value leaves the list without an adapter, and requestResults sends nothing.
     */
    private int selectKey = 0;
    /**
     * Defaults to 1 when the extra is missing. The trademark branch has no field for 2.
     */
    private int arrayType = 1;//1 名称，2 发明人，3 权利人
    /**
     * Launch text used as a one-item filter only when no keyword was given; font tags are stripped
     * before use.
     */
    private String arrayData = "";
    private SearchAreaListAdapter areaListAdapter;
    /**
     * Region suggestions shown in the popup; page 1 replaces them and later pages append.
     */
    private List areaSuggestions = new ArrayList<SearchAreaItemVO.BodyBean>();
    private TextView headerFilterText;
    private TextView resultCountText;
    /**
     * Trimmed text typed in the region popup; while it is empty, requestAreaSuggestions returns
     * without a request.
     */
    private String wildcardArea = "";
    /**
     * -1 means no inline tab is open. removeFilterTagsOfType reads this value to decide which
     * chips to drop, so it must still be set when that method runs.
     */
    private int filterType = -1;//0 时间， 1地域，2专利类型，3ipc，4国际分类
    /**
     * Years typed in the inline time tab; they reach patentRequest only when that tab's confirm
     * button is pressed.
     */
    private String beginYear = "";
    private String endYear = "";
    /**
     * Page of region suggestions. Each new query resets it to 1, and a failed later page steps it
     * back.
     */
    private int areaPageNo = 1;
    /**
     * Index in filterTags of the chip whose tab is open, or -1 when none is open; it lets a second
     * tap on the same chip toggle that chip instead of switching to it.
     */
    private int checkedFilterIndex = -1;
    private SearchCommonTabItemAdapter tabItemAdapter;
    /**
     * Running sum of vertical scroll deltas, used to tell whether the list has left its top.
     */
    private int scrollOffset = 0;
    /**
     * Holds the launch keyword, if any; this same list object is handed to the request as its
     * keywords.
     */
    private List searchKeys = new ArrayList();//搜索关键字
    /**
     * Regions last applied to patentRequest. The drawer and the tab copy them into areaItems as
     * new objects, so edits there leave this list alone until they are applied.
     */
    private List selectedRegions = new ArrayList<CommonMenuVO>();
    /**
     * Working region list for the drawer or the tab: chosen regions first, then a trailing type-0
     * "请输入" placeholder that opens the region popup.
     */
    private List areaItems = new ArrayList<CommonMenuVO>();
    /**
     * Filter options loaded from the server. Each item's check flag holds the pending choice,
     * shared by the drawer grids and the inline tab.
     */
    private List patentTypeItems = new ArrayList<CommonMenuVO>();
    private List ipcItems = new ArrayList<CommonMenuVO>();
    private List brandClassItems = new ArrayList<CommonMenuVO>();
    private BrandRequestVO brandRequest = new BrandRequestVO();
    private PatentRequestVO patentRequest = new PatentRequestVO();
    /**
     * Chips for applied filters, at most one per filter type. They are rebuilt on each drawer
     * submit, and each chip's type uses the same codes as filterType.
     */
    private List filterTags = new ArrayList<CommonItemCheckVO>();
    /**
     * Rows bound to the list adapters. A page-1 reply replaces them and later pages append.
     */
    private List brandResults = new ArrayList<BrandTypeVO.BodyData.ItemBean>();
    private List patentResults = new ArrayList<PatentTypeVO.BodyBean.PatentTypeBean>();
    private SearchCommonMenuAdapter areaMenuAdapter;
    private SearchCommonMenuAdapter typeMenuAdapter;
    private SearchCommonMenuAdapter ipcMenuAdapter;
    private SearchCommonMenuAdapter brandMenuAdapter;
    /**
     * 1-based page of results. onLoadMore raises it before requesting, and a failed later page
     * lowers it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_common_result);
        // Registers with the event bus before the views are bound; onDestroy undoes the
        // registration.
        BusProvider.getInstance().register(this);
        // Views must be bound before initContent, which uses them straight away.
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 启动该界面
     *
     * @param activity
     * @param searchKey 搜索关键字
     * @param selectKey 选择key
     */
    public static void startSearch(Activity activity, String searchKey, int selectKey, String selectTitle) {
        // arrayType and arrayData are not put here, so initContent sees arrayType 1 and a null
        // arrayData.
        Intent intent = new Intent(activity, SearchCommonResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("selectTitle", selectTitle);
        activity.startActivity(intent);
    }

    /**
     * 启动该界面，带类型的搜索
     */
    public static void startSearchWithArray(Activity activity, String searchKey, int selectKey, String selectTitle, int arrayType, String arrayData) {
        // arrayData is used only when searchKey is empty; arrayType says which request field it
        // fills (1 name, 2 inventor, 3 owner).
        Intent intent = new Intent(activity, SearchCommonResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("selectTitle", selectTitle);
        intent.putExtra("arrayType", arrayType);
        intent.putExtra("arrayData", arrayData);
        activity.startActivity(intent);
    }

    /**
     * 初始化加载界面
     */
    private void initContent() {
        // Missing string extras come back null; selectKey falls back to 0 and arrayType to 1.
        searchApi = createService(SearchApi.class);
        searchKey = getIntent().getStringExtra("searchKey");
        selectTitle = getIntent().getStringExtra("selectTitle");
        selectKey = getIntent().getIntExtra("selectKey", 0);
        arrayType = getIntent().getIntExtra("arrayType", 1);
        arrayData = getIntent().getStringExtra("arrayData");

        tvTitle.setText(selectTitle);
        // A keyword goes into the search box and into searchKeys. With none, searchKeys stays
        // empty and the launch text in arrayData is used below.
        if (!TextUtils.isEmpty(searchKey)) {
            tvSearch.setText(searchKey);
            searchKeys.add(searchKey);
        }
        // The drawer panel is sized to the screen width minus 150 px. The region popup opened from
        // the drawer subtracts the same 150 so the two match.
        ViewGroup.LayoutParams layoutParams = llRightDrawable.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(this) - 150;

        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchCommonResultActivity.this);
        rvContentList.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(rvContentList, this);
        // Header row holding the filter shortcut and the result count; it is added as an
        // XRecyclerView header, so it scrolls with the rows.
        View headView = LayoutInflater.from(SearchCommonResultActivity.this).inflate(R.layout.search_head_result, null);
        headerFilterText = headView.findViewById(R.id.tv_right_filter);
        resultCountText = headView.findViewById(R.id.tv_result_count);
        // The header shortcut rebuilds the drawer contents from the applied requests before
        // opening it.
        headerFilterText.setOnClickListener(v -> {
            showFilterDrawer();
            drawerLayout.openDrawer(llRightDrawable);
        });
        rvContentList.addHeaderView(headView);

        // Patent mode. A keyword becomes the keywords list. Otherwise the stripped launch text
        // fills the title, inventor or owner array picked by arrayType, and other arrayType values
        // add nothing.
        if (selectKey == 23) {
            tvSearch.setHint("请输入专利名称");
            if (!TextUtils.isEmpty(searchKey)) {
                patentRequest.setKeywords(searchKeys);
            } else if (!TextUtils.isEmpty(arrayData)) {
                arrayData = stripFontTags(arrayData);
                List titleList = new ArrayList();
                titleList.add(arrayData);
                if (arrayType == 1) {
                    patentRequest.setTitleArr(titleList);
                } else if (arrayType == 2) {
                    patentRequest.setInventorArr(titleList);
                } else if (arrayType == 3) {
                    patentRequest.setBelongerArr(titleList);
                }
            }
            // Fills patentTypeItems and ipcItems for the drawer and the inline tab.
            requestPatentFilters();
            // The adapter callback passes a row index and an action code. 1 toggles collect (it
            // collects unless isCollect is "1"), 2 shares the title and summary with font tags
            // stripped, and any other code opens the detail page.
            patentListAdapter = new SearchPatentListAdapter(this, patentResults, (integer, type) -> {
                if (type == 1) {
                    toggleCollect(1, !"1".equals(((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(integer)).getIsCollect()), integer);
                } else if (type == 2) {
                    ShareCommonFragment.newInstance(stripFontTags(((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(integer)).getTitle()), stripFontTags(((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(integer)).getSummary()), "",
                            ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(integer)).getForwardUrl(), ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(integer)).getId(), "patent").show(getSupportFragmentManager(), "fragment");
                } else {
                    SearchPatentDetailActivity.start(this, 1, ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(integer)).getId());
                }
            });
            rvContentList.setAdapter(patentListAdapter);
        } else if (selectKey == 24) {
            tvSearch.setHint("请输入商标名称");
            if (!TextUtils.isEmpty(searchKey)) {
                brandRequest.setKeywords(searchKeys);
            } else if (!TextUtils.isEmpty(arrayData)) {
                arrayData = stripFontTags(arrayData);
                List titleList = new ArrayList();
                titleList.add(arrayData);
                if (arrayType == 1) {
                    brandRequest.setTrademarkNameList(titleList);
                } else if (arrayType == 3) {
                    brandRequest.setCoOwnerChineseNameList(titleList);
                }
            }
            // Fills brandClassItems for the international class filter.
            requestBrandFilters();
            brandListAdapter = new SearchBrandListAdapter(this, brandResults, (integer, type) -> {
                if (type == 1) {
                    toggleCollect(2, !"1".equals(((BrandTypeVO.BodyData.ItemBean) brandResults.get(integer)).getIsCollect()), integer);
                } else if (type == 2) {
                    ShareCommonFragment.newInstance(stripFontTags(((BrandTypeVO.BodyData.ItemBean) brandResults.get(integer)).getTrademarkName()), stripFontTags(((BrandTypeVO.BodyData.ItemBean) brandResults.get(integer)).getTrademarkDesignDesc()), "",
                            ((BrandTypeVO.BodyData.ItemBean) brandResults.get(integer)).getForwardUrl(), ((BrandTypeVO.BodyData.ItemBean) brandResults.get(integer)).getTrademarkId(), "trademark").show(getSupportFragmentManager(), "fragment");
                } else {
                    SearchBrandDetailActivity.start(this, 2, ((BrandTypeVO.BodyData.ItemBean) brandResults.get(integer)).getTrademarkId());
                }
            });
            rvContentList.setAdapter(brandListAdapter);
        }
        // Load-more advances pageNo before fetching. Refresh restarts at page 1 and re-enables
        // load-more.
        rvContentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                requestResults();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                rvContentList.setLoadingMoreEnabled(true);
                requestResults();
            }
        });
        // Starts the first page load through the refresh listener above.
        rvContentList.refresh();
        rvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each dy is added to scrollOffset. While the sum is above 0, or on any downward
                // scroll, the header shortcut hides and the bottom bar shows; otherwise they swap
                // back. Example: down 300 then up 300 gives offset 0 with dy -300, so the header
                // shortcut returns.
                scrollOffset += dy;
                if (scrollOffset > 0 || dy > 0) {
                    headerFilterText.setVisibility(View.GONE);
                    llBottomFilter.setVisibility(View.VISIBLE);
                } else {
                    headerFilterText.setVisibility(View.VISIBLE);
                    llBottomFilter.setVisibility(View.GONE);
                }
            }
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // Editing the query reopens the search screen for the same kind and finishes this
        // activity, so this results page is not left underneath.
        tvSearch.setOnClickListener(v -> {
            resetFilterState(true);
            if (selectKey == 23) {
                MainWisdomSearchActivity.startWithList(SearchCommonResultActivity.this, 15, "知识产权", "专利", "");
            } else {
                MainWisdomSearchActivity.startWithList(SearchCommonResultActivity.this, 15, "知识产权", "商标", "");
            }
            finish();
        });
        // The delete icon and the chip-bar delete icon only close the inline tab and clear chip
        // checks; applied filters are unchanged.
        ivDelete.setOnClickListener(v -> {
            resetFilterState(true);
        });
        ivFilterLawDel.setOnClickListener(v -> {
            resetFilterState(true);
        });
        // Toggles chip edit mode by the label text: "编辑" enters it, marking every chip deletable
        // and unchecked, and "完成" leaves it. filterTags gains items only in the drawer submit
        // handler, which also creates tabItemAdapter, so the adapter exists whenever chips do.
        tvFilterCaeEdit.setOnClickListener(v -> {
            if (filterTags != null && filterTags.size() > 0) {
                boolean isEdit = false;
                if (tvFilterCaeEdit.getText().toString().equals("编辑")) {
                    isEdit = true;
                    tvFilterCaeEdit.setText("完成");
                } else {
                    tvFilterCaeEdit.setText("编辑");
                }
                for (CommonItemCheckVO commonItemCheckVO : (List<CommonItemCheckVO>) filterTags) {
                    commonItemCheckVO.setCheck(false);
                    commonItemCheckVO.setDel(isEdit);
                }
                tabItemAdapter.setItems(filterTags);
                tabItemAdapter.notifyDataSetChanged();
            }
        });
        // Inline time tab edits are only remembered here; they reach patentRequest when the tab's
        // confirm button runs.
        llFilterTabStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                beginYear = s.toString().trim();
            }
        });
        llFilterTabEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                endYear = s.toString().trim();
            }
        });
        // Applies the open inline tab, chosen by filterType, to its request field. An empty choice
        // sets the field to null and removes that type's chip.
        llFilterTabSure.setOnClickListener(v -> {
            // Empty years are stored as empty strings, not null; the time chip goes only when both
            // years are empty.
            if (filterType == 0) {
                patentRequest.setBeginYear(beginYear);
                patentRequest.setEndYear(endYear);
                if (TextUtils.isEmpty(beginYear) && TextUtils.isEmpty(endYear)) {
                    removeFilterTagsOfType();
                }
            } else if (filterType == 1) {
                // Applied regions are rebuilt from the checked areaItems. The placeholder is
                // created unchecked and nothing checks it, so its empty id is never sent.
                if (selectedRegions != null && selectedRegions.size() > 0) {
                    selectedRegions.clear();
                }
                if (areaItems != null && areaItems.size() > 0) {
                    List<String> areas = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) areaItems) {
                        if (commonMenuVO.isCheck()) {
                            areas.add(commonMenuVO.getId());
                            selectedRegions.add(commonMenuVO);
                        }
                    }
                    if (areas.size() > 0) {
                        patentRequest.setRegionIdArr(areas);
                    } else {
                        patentRequest.setRegionIdArr(null);
                        removeFilterTagsOfType();
                    }
                } else {
                    patentRequest.setRegionIdArr(null);
                    removeFilterTagsOfType();
                }
            } else if (filterType == 2) {
                // Patent types are sent by name, the same key the drawer and showFilterTab use to
                // re-check them.
                if (patentTypeItems != null && patentTypeItems.size() > 0) {
                    List<String> types = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) patentTypeItems) {
                        if (commonMenuVO.isCheck()) {
                            types.add(commonMenuVO.getName());
                        }
                    }
                    if (types.size() > 0) {
                        patentRequest.setPatentTypeArr(types);
                    } else {
                        patentRequest.setPatentTypeArr(null);
                        removeFilterTagsOfType();
                    }
                } else {
                    patentRequest.setPatentTypeArr(null);
                    removeFilterTagsOfType();
                }
            } else if (filterType == 3) {
                // IPC classes are sent by classifyipchead, the code IPC items carry in place of an
                // id.
                if (ipcItems != null && ipcItems.size() > 0) {
                    List<String> ipcs = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) ipcItems) {
                        if (commonMenuVO.isCheck()) {
                            ipcs.add(commonMenuVO.getClassifyipchead());
                        }
                    }
                    if (ipcs.size() > 0) {
                        patentRequest.setIpcArr(ipcs);
                    } else {
                        patentRequest.setIpcArr(null);
                        removeFilterTagsOfType();
                    }
                } else {
                    patentRequest.setIpcArr(null);
                    removeFilterTagsOfType();
                }
            } else if (filterType == 4) {
                // Trademark classes are sent by id.
                if (brandClassItems != null && brandClassItems.size() > 0) {
                    List<String> interClassifications = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                        if (commonMenuVO.isCheck()) {
                            interClassifications.add(commonMenuVO.getId());
                        }
                    }
                    if (interClassifications.size() > 0) {
                        brandRequest.setInterClassifications(interClassifications);
                    } else {
                        brandRequest.setInterClassifications(null);
                        removeFilterTagsOfType();
                    }
                } else {
                    brandRequest.setInterClassifications(null);
                    removeFilterTagsOfType();
                }
            }
            // Must come after removeFilterTagsOfType, because it resets filterType to -1, which
            // matches no chip.
            resetFilterState(true);
            // Scrolls to the top and reloads from page 1 with the changed request.
            rvContentList.smoothScrollToPosition(0);
            rvContentList.refresh();
        });
        // Tapping the dimmed area outside the tab closes it in the same way as the delete icon.
        llFilterTabOut.setOnClickListener(v -> {
            resetFilterState(true);
        });
        ivBottomFilter.setOnClickListener(v -> {
            showFilterDrawer();
            drawerLayout.openDrawer(llRightDrawable);
        });
        // Scrolls to the top and shows the header shortcut right away.
        ivBottomToTop.setOnClickListener(v -> {
            if (rvContentList != null) {
                rvContentList.smoothScrollToPosition(0);
            }
            headerFilterText.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 恢复筛选栏UI
     *
     * @param isClearCheck
     */
    private void resetFilterState(boolean isClearCheck) {
        // checkedFilterIndex is reset so that the next chip tap always counts as a new choice.
        filterType = -1;
        checkedFilterIndex = -1;
        llFilterTab.setVisibility(View.GONE);
        tvFilterCaeEdit.setVisibility(View.VISIBLE);
        // Pass false when the caller has just toggled a chip off itself and its check flags must
        // be kept.
        if (isClearCheck) {
            if (filterTags != null && filterTags.size() > 0) {
                for (CommonItemCheckVO commonItemCheckVO : (List<CommonItemCheckVO>) filterTags) {
                    commonItemCheckVO.setCheck(false);
                }
                tabItemAdapter.setItems(filterTags);
                tabItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 商标列表获取
     */
    private void requestBrandList(Map params) {
        // Serializes the paging map, with brandRequest under "condition", into the JSON body.
        RequestBody car = DiscussRequests.toJsonBody(params);
        Call<BrandTypeVO> call = searchApi.trademarkQueryList(car);
        enqueueCallWithLoading(call, new ApiCallback<BrandTypeVO>() {
            @Override
            public void onResponse(Call<BrandTypeVO> call, Response<BrandTypeVO> response) {
                // Any other reply, including a server result with isSuccess false, leaves the
                // rows, pageNo and views as they were.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    contentEmpty.setVisibility(View.GONE);
                    rvContentList.setVisibility(View.VISIBLE);
                    // The count comes from totalCount and is updated even for an empty page; for
                    // example, 57 gives "共有57条相关信息".
                    resultCountText.setText("共有" + response.body().getBody().getTotalCount() + "条相关信息");
                    if (response.body().getBody().getData() != null && response.body().getBody().getData().size() > 0) {
                        // Page 1 replaces the old rows, so a refresh or a new filter does not
                        // stack on top of previous results.
                        if (pageNo == 1 && brandResults != null && brandResults.size() > 0) {
                            brandResults.clear();
                        }
                        brandResults.addAll(response.body().getBody().getData());
                        brandListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page keeps the rows already shown; only an empty first
                        // page switches to the empty view.
                        if (pageNo == 1) {
                            if (brandResults != null && brandResults.size() > 0) {
                                brandResults.clear();
                            }
                            contentEmpty.setVisibility(View.VISIBLE);
                            rvContentList.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BrandTypeVO> call, Throwable t) {
                // A failed first page empties the rows and shows the empty view. A failed later
                // page steps pageNo back so the next load-more asks for that page again: page 3
                // fails, pageNo becomes 2, and the next load-more requests 3.
                if (pageNo == 1) {
                    if (brandResults != null && brandResults.size() > 0) {
                        brandResults.clear();
                    }
                    contentEmpty.setVisibility(View.VISIBLE);
                    rvContentList.setVisibility(View.GONE);
                } else {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                // Ends both the refresh and the load-more indicators, since either one may have
                // started this call.
                if (rvContentList != null) {
                    rvContentList.loadMoreComplete();
                    rvContentList.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * 商标筛选项目获取
     */
    private void requestBrandFilters() {
        Call<BrandFilterVO> call = searchApi.trademarkQueryListV1();
        enqueueCallWithLoading(call, new ApiCallback<BrandFilterVO>() {
            @Override
            public void onResponse(Call<BrandFilterVO> call, Response<BrandFilterVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getBody().getInterClassifications() != null && response.body().getBody().getInterClassifications().size() > 0) {
                        for (BrandFilterVO.BodyData.ItemBean itemBean : response.body().getBody().getInterClassifications()) {
                            // Each class becomes an unchecked type-4 menu item whose id is a
                            // string; code 4 is what the drawer grid and the inline tab toggle on.
                            CommonMenuVO brandType = new CommonMenuVO();
                            brandType.setId(itemBean.getId() + "");
                            brandType.setName(itemBean.getName());
                            brandType.setCheck(false);
                            brandType.setDel(false);
                            brandType.setType(4);
                            brandClassItems.add(brandType);
                        }
                    }
                }
            }

            // On failure brandClassItems stays as it was, so the class grid shows nothing new.
            @Override
            public void onFailure(Call<BrandFilterVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /**
     * 列表获取
     */
    private void requestResults() {
        // Starts from PagingParams' base map, then adds the page, a page size of 20, a relevance
        // sort in descending order and the library type; the whole request object goes in as
        // "condition".
        Map map = PagingParams.largeParams();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("sortField", "correlation");//相关
        map.put("sortOrder", "desc");
        map.put("libraryType", "property");
        // Other selectKey values send nothing.
        if (selectKey == 23) {
            map.put("condition", patentRequest);
            requestPatentList(map);
            /*清空输入内容*/
            // Only with a keyword: a launch name, inventor or owner filter stays for later pages
            // and refreshes.
            if (patentRequest != null && !TextUtils.isEmpty(searchKey)) {
                patentRequest.setTitleArr(null);
                patentRequest.setInventorArr(null);
                patentRequest.setBelongerArr(null);
            }
        } else if (selectKey == 24) {
            map.put("condition", brandRequest);
            requestBrandList(map);
            /*清空输入内容*/
            if (brandRequest != null && !TextUtils.isEmpty(searchKey)) {
                brandRequest.setTrademarkNameList(null);
                brandRequest.setCoOwnerChineseNameList(null);
            }
        }
    }

    /**
     * 专利列表获取
     */
    private void requestPatentList(Map map) {
        // Uses the same paging, count and empty-view rules as requestBrandList, applied to
        // patentResults.
        RequestBody car = DiscussRequests.toJsonBody(map);
        Call<PatentTypeVO> call = searchApi.queryPatentList(car);
        enqueueCallWithLoading(call, new ApiCallback<PatentTypeVO>() {
            @Override
            public void onFinish() {
                if (rvContentList != null) {
                    rvContentList.loadMoreComplete();
                    rvContentList.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<PatentTypeVO> call, Throwable t) {
                // Like the brand list: an empty first page, or a later page stepped back so
                // load-more retries it.
                if (pageNo == 1) {
                    if (patentResults != null && patentResults.size() > 0) {
                        patentResults.clear();
                    }
                    contentEmpty.setVisibility(View.VISIBLE);
                    rvContentList.setVisibility(View.GONE);
                } else {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Call<PatentTypeVO> call, Response<PatentTypeVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    contentEmpty.setVisibility(View.GONE);
                    rvContentList.setVisibility(View.VISIBLE);
                    resultCountText.setText("共有" + response.body().getBody().getTotalCount() + "条相关信息");
                    if (response.body().getBody().getData() != null && response.body().getBody().getData().size() > 0) {
                        // Page 1 replaces the earlier patent rows; later pages append.
                        if (pageNo == 1 && patentResults != null && patentResults.size() > 0) {
                            patentResults.clear();
                        }
                        patentResults.addAll(response.body().getBody().getData());
                        patentListAdapter.notifyDataSetChanged();
                    } else {
                        if (pageNo == 1) {
                            if (patentResults != null && patentResults.size() > 0) {
                                patentResults.clear();
                            }
                            contentEmpty.setVisibility(View.VISIBLE);
                            rvContentList.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, false);
    }

    /**
     * 专利筛选项目获取
     */
    private void requestPatentFilters() {
        Call<IpcPatentTypeVO> call = searchApi.getIpcPatentTypes();
        enqueueCallWithLoading(call, new ApiCallback<IpcPatentTypeVO>() {
            @Override
            public void onResponse(Call<IpcPatentTypeVO> call, Response<IpcPatentTypeVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getBody() != null) {
                        if (response.body().getBody().getPatentTypes() != null && response.body().getBody().getPatentTypes().size() > 0) {
                            for (IpcPatentTypeVO.BodyBean.PatentType patentType : response.body().getBody().getPatentTypes()) {
                                // Patent types become unchecked type-2 items with an id and a
                                // name; the name is the value the filter sends.
                                CommonMenuVO patentTypeVO = new CommonMenuVO();
                                patentTypeVO.setId(patentType.getId() + "");
                                patentTypeVO.setName(patentType.getName());
                                patentTypeVO.setCheck(false);
                                patentTypeVO.setDel(false);
                                patentTypeVO.setType(2);
                                patentTypeItems.add(patentTypeVO);
                            }
                        }
                        if (response.body().getBody().getIpcInfos() != null && response.body().getBody().getIpcInfos().size() > 0) {
                            for (IpcPatentTypeVO.BodyBean.IpcInfo ipcInfo : response.body().getBody().getIpcInfos()) {
                                // IPC entries become type-3 items keyed by classifyipchead, with
                                // no id set.
                                CommonMenuVO ipcVO = new CommonMenuVO();
                                ipcVO.setName(ipcInfo.getName());
                                ipcVO.setClassifyipchead(ipcInfo.getClassifyipchead());
                                ipcVO.setCheck(false);
                                ipcVO.setDel(false);
                                ipcVO.setType(3);
                                ipcItems.add(ipcVO);
                            }
                        }
                    }
                }
            }

            // On failure the option lists stay as they were.
            @Override
            public void onFailure(Call<IpcPatentTypeVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /**
     * 局部更新筛选栏
     *
     * @param type
     */
    private void showFilterTab(int type) {
        // filterType is set first so that the confirm button and removeFilterTagsOfType know which
        // filter is open.
        filterType = type;
        showFilterTabPanel();
        // Empties areaItems and unchecks every option, so only the applied values re-checked below
        // appear selected.
        clearFilterSelections();
        // The time tab shows the two year fields, prefilled from patentRequest or blank.
        if (type == 0) {
            llFilterTabEdit.setVisibility(View.VISIBLE);
            llFilterTabList.setVisibility(View.GONE);
            if (patentRequest != null && !TextUtils.isEmpty(patentRequest.getBeginYear())) {
                llFilterTabStart.setText(patentRequest.getBeginYear());
            } else {
                llFilterTabStart.setText("");
            }
            if (patentRequest != null && !TextUtils.isEmpty(patentRequest.getEndYear())) {
                llFilterTabEnd.setText(patentRequest.getEndYear());
            } else {
                llFilterTabEnd.setText("");
            }
        } else {
            llFilterTabEdit.setVisibility(View.GONE);
            llFilterTabList.setVisibility(View.VISIBLE);
            // The class list gets half the screen height from DensityUtil.
            if (type == 4) {
                ViewGroup.LayoutParams layoutParams = llFilterTabList.getLayoutParams();
                layoutParams.height = DensityUtil.getScreenHeight(SearchCommonResultActivity.this) / 2;
                llFilterTabList.setLayoutParams(layoutParams);
            }
            // The tab adapter and its 2-column grid are built once; later calls only swap its
            // items.
            if (tabAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(SearchCommonResultActivity.this, 2);
                llFilterTabList.setLayoutManager(layoutManager);
                // Callback codes: 0 opens the region popup at full width (0 px subtracted), 9
                // removes a region, and 2, 3 and 4 toggle a patent type, an IPC class or a
                // trademark class.
                tabAdapter = new SearchCommonTabAdapter(this, (integer, type1) -> {
                    if (type1 == 0) {
                        showAreaPopup("地域", 0);
                    } else if (type1 == 9) {
                        // The (int) cast selects remove(int index) instead of remove(Object).
                        areaItems.remove((int) integer);
                        tabAdapter.setItemsWithMode(areaItems, -1);
                    } else if (type1 == 2) {
                        ((CommonMenuVO) patentTypeItems.get(integer)).setCheck(!((CommonMenuVO) patentTypeItems.get(integer)).isCheck());
                        tabAdapter.setItemsWithMode(patentTypeItems, -1);
                    } else if (type1 == 3) {
                        ((CommonMenuVO) ipcItems.get(integer)).setCheck(!((CommonMenuVO) ipcItems.get(integer)).isCheck());
                        tabAdapter.setItemsWithMode(ipcItems, -1);
                    } else if (type1 == 4) {
                        ((CommonMenuVO) brandClassItems.get(integer)).setCheck(!((CommonMenuVO) brandClassItems.get(integer)).isCheck());
                        tabAdapter.setItemsWithMode(brandClassItems, -1);
                    }
                    tabAdapter.notifyDataSetChanged();
                });
                llFilterTabList.setAdapter(tabAdapter);
            }

            // Applied regions are copied as new items so edits stay local until the tab is
            // applied. The placeholder is appended only when applied regions exist.
            if (type == 1) {
                if (patentRequest != null && patentRequest.getRegionIdArr() != null && patentRequest.getRegionIdArr().size() > 0) {
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) selectedRegions) {
                        CommonMenuVO commonMenuVO1 = new CommonMenuVO();
                        commonMenuVO1.setId(commonMenuVO.getId());
                        commonMenuVO1.setName(commonMenuVO.getName());
                        commonMenuVO1.setCheck(commonMenuVO.isCheck());
                        commonMenuVO1.setDel(false);
                        commonMenuVO1.setType(1);
                        areaItems.add(commonMenuVO1);
                    }
                    addInputPlaceholder();
                }
                tabAdapter.setItemsWithMode(areaItems, -1);
            } else if (type == 2) {
                // Re-checks each type whose name is in patentTypeArr and unchecks the rest.
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) patentTypeItems) {
                    if (patentRequest.getPatentTypeArr().contains(commonMenuVO.getName())) {
                        commonMenuVO.setCheck(true);
                    } else {
                        commonMenuVO.setCheck(false);
                    }
                }
                tabAdapter.setItemsWithMode(patentTypeItems, -1);
            } else if (type == 3) {
                // IPC items are matched by classifyipchead against ipcArr.
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) ipcItems) {
                    if (patentRequest.getIpcArr().contains(commonMenuVO.getClassifyipchead())) {
                        commonMenuVO.setCheck(true);
                    } else {
                        commonMenuVO.setCheck(false);
                    }
                }
                tabAdapter.setItemsWithMode(ipcItems, -1);
            } else if (type == 4) {
                // Trademark classes are matched by id against interClassifications.
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                    if (brandRequest.getInterClassifications().contains(commonMenuVO.getId())) {
                        commonMenuVO.setCheck(true);
                    } else {
                        commonMenuVO.setCheck(false);
                    }
                }
                tabAdapter.setItemsWithMode(brandClassItems, -1);
            }
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for the inline filter tab, built on first use in showFilterTab.
     */
    private SearchCommonTabAdapter tabAdapter;
    /**
     * Suggestion list of the most recently opened region popup; suggestion callbacks end its
     * load-more indicator.
     */
    private XRecyclerView areaSugList;

    /**
     * 打开筛选面板
     */
    private void showFilterDrawer() {
        // Rebuilds the drawer from the applied requests on every open, so pending choices from a
        // drawer closed without submit are dropped.
        if (selectKey == 24) {
            if (brandClassItems != null && brandClassItems.size() > 0) {
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                    commonMenuVO.setCheck(false);
                    commonMenuVO.setDel(false);
                }
            }
            // Trademark mode shows only the class grid and hides the patent section.
            tvDrawerTitle.setText("国际分类");
            llZhuanli.setVisibility(View.GONE);
            rcvShangbiao.setVisibility(View.VISIBLE);

            if (brandRequest != null && brandRequest.getInterClassifications() != null && brandRequest.getInterClassifications().size() > 0) {
                if (brandClassItems != null && brandClassItems.size() > 0) {
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                        if (brandRequest.getInterClassifications().contains(commonMenuVO.getId())) {
                            commonMenuVO.setCheck(true);
                        } else {
                            commonMenuVO.setCheck(false);
                        }
                    }
                }
            }
            // The 3-column class grid adapter is made once; later opens only rebind
            // brandClassItems.
            if (brandMenuAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(SearchCommonResultActivity.this, 3);
                rcvShangbiao.setLayoutManager(layoutManager);
                brandMenuAdapter = new SearchCommonMenuAdapter(this, brandClassItems, (integer, type) -> {
                    if (type == 4) {
                        ((CommonMenuVO) brandClassItems.get(integer)).setCheck(!((CommonMenuVO) brandClassItems.get(integer)).isCheck());
                    }
                    brandMenuAdapter.notifyDataSetChanged();
                });
                rcvShangbiao.setAdapter(brandMenuAdapter);
            } else {
                brandMenuAdapter.setItems(brandClassItems);
                brandMenuAdapter.notifyDataSetChanged();
            }
        } else {
            // Patent mode clears every pending choice first and then restores the applied dates,
            // regions, types and IPC classes.
            clearFilterSelections();
            tvDrawerTitle.setText("时间");
            llZhuanli.setVisibility(View.VISIBLE);
            rcvShangbiao.setVisibility(View.GONE);
            if (patentRequest != null && !TextUtils.isEmpty(patentRequest.getBeginYear())) {
                etStartDate.setText(patentRequest.getBeginYear());
            } else {
                etStartDate.setText("");
            }
            if (patentRequest != null && !TextUtils.isEmpty(patentRequest.getEndYear())) {
                etEndDate.setText(patentRequest.getEndYear());
            } else {
                etEndDate.setText("");
            }
            // The listener is set again on each open and replaces the previous one. Edit mode is
            // refused when only the placeholder is left.
            tvEditArea.setOnClickListener(v -> {
                if (areaItems != null && areaItems.size() < 2) {
                    if (((CommonMenuVO) areaItems.get(0)).getName().equals("请输入")) {
                        return;
                    }
                }
                boolean isEdit = false;
                if (tvEditArea.getText().toString().equals("编辑")) {
                    isEdit = true;
                    tvEditArea.setText("完成");
                } else {
                    tvEditArea.setText("编辑");
                }
                // Entering edit mode marks every region deletable except the last item, the
                // placeholder that addInputPlaceholder appends.
                for (int i = 0; i < areaItems.size(); i++) {
                    if (isEdit) {
                        if (i != areaItems.size() - 1) {
                            ((CommonMenuVO) areaItems.get(i)).setDel(true);
                        }
                    } else {
                        ((CommonMenuVO) areaItems.get(i)).setDel(false);
                    }
                }
                areaMenuAdapter.setItems(areaItems);
                areaMenuAdapter.notifyDataSetChanged();
            });
            // Applied regions are copied as new items so drawer edits leave selectedRegions
            // unchanged until submit.
            if (patentRequest != null && patentRequest.getRegionIdArr() != null && patentRequest.getRegionIdArr().size() > 0) {
                if (selectedRegions != null && selectedRegions.size() > 0) {
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) selectedRegions) {
                        CommonMenuVO commonMenuVO1 = new CommonMenuVO();
                        commonMenuVO1.setId(commonMenuVO.getId());
                        commonMenuVO1.setName(commonMenuVO.getName());
                        commonMenuVO1.setCheck(commonMenuVO.isCheck());
                        commonMenuVO1.setDel(false);
                        commonMenuVO1.setType(1);
                        areaItems.add(commonMenuVO1);
                    }
                }
            }
            // The placeholder always goes last, after the applied regions; the edit toggle and the
            // insert at index 0 in selectAreaSuggestion depend on that.
            addInputPlaceholder();
            if (areaMenuAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(SearchCommonResultActivity.this, 3);
                rcvArea.setLayoutManager(layoutManager);
                // Code 9 deletes that region and, once only the placeholder remains, resets the
                // edit label. Tapping an item of type 0 opens the popup 150 px narrower to match
                // the drawer; that non-zero width also tells selectAreaSuggestion to refresh this
                // grid.
                areaMenuAdapter = new SearchCommonMenuAdapter(this, areaItems, (integer, type) -> {
                    if (type == 9) {
                        areaItems.remove((int) integer);
                        areaMenuAdapter.notifyDataSetChanged();
                        if (areaItems.size() < 2) {
                            tvEditArea.setText("编辑");
                        }
                    } else if (((CommonMenuVO) areaItems.get(integer)).getType() == 0) {
                        showAreaPopup("地域", 150);
                    }
                });
                rcvArea.setAdapter(areaMenuAdapter);
            } else {
                areaMenuAdapter.setItems(areaItems);
                areaMenuAdapter.notifyDataSetChanged();
            }
            // Checks were cleared by clearFilterSelections above, so when no types are applied
            // every type stays unchecked.
            if (patentRequest != null && patentRequest.getPatentTypeArr() != null && patentRequest.getPatentTypeArr().size() > 0) {
                if (patentTypeItems != null && patentTypeItems.size() > 0) {
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) patentTypeItems) {
                        if (patentRequest.getPatentTypeArr().contains(commonMenuVO.getName())) {
                            commonMenuVO.setCheck(true);
                        } else {
                            commonMenuVO.setCheck(false);
                        }
                    }
                }
            }
            if (typeMenuAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(SearchCommonResultActivity.this, 3);
                rcvType.setLayoutManager(layoutManager);
                typeMenuAdapter = new SearchCommonMenuAdapter(this, patentTypeItems, (integer, type) -> {
                    if (type == 2) {
                        ((CommonMenuVO) patentTypeItems.get(integer)).setCheck(!((CommonMenuVO) patentTypeItems.get(integer)).isCheck());
                    }
                    typeMenuAdapter.notifyDataSetChanged();
                });
                rcvType.setAdapter(typeMenuAdapter);
            } else {
                typeMenuAdapter.setItems(patentTypeItems);
                typeMenuAdapter.notifyDataSetChanged();
            }
            // IPC items are re-checked by classifyipchead against ipcArr.
            if (patentRequest != null && patentRequest.getIpcArr() != null && patentRequest.getIpcArr().size() > 0) {
                if (ipcItems != null && ipcItems.size() > 0) {
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) ipcItems) {
                        if (patentRequest.getIpcArr().contains(commonMenuVO.getClassifyipchead())) {
                            commonMenuVO.setCheck(true);
                        } else {
                            commonMenuVO.setCheck(false);
                        }
                    }
                }
            }
            if (ipcMenuAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(SearchCommonResultActivity.this, 3);
                rcvIpc.setLayoutManager(layoutManager);
                ipcMenuAdapter = new SearchCommonMenuAdapter(this, ipcItems, (integer, type) -> {
                    if (type == 3) {
                        ((CommonMenuVO) ipcItems.get(integer)).setCheck(!((CommonMenuVO) ipcItems.get(integer)).isCheck());
                    }
                    ipcMenuAdapter.notifyDataSetChanged();
                });
                rcvIpc.setAdapter(ipcMenuAdapter);
            } else {
                ipcMenuAdapter.setItems(ipcItems);
                ipcMenuAdapter.notifyDataSetChanged();
            }
        }
        // Reset clears only the pending choices in the drawer; the requests and chips change only
        // on submit. The placeholder is added back so the region grid still offers input.
        tvReset.setOnClickListener(v -> {
            if (selectKey == 24) {
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                    commonMenuVO.setCheck(false);
                    commonMenuVO.setDel(false);
                }
                brandMenuAdapter.notifyDataSetChanged();
            } else {
                etStartDate.setText("");
                etEndDate.setText("");
                if (areaItems != null && areaItems.size() > 0) {
                    areaItems.clear();
                }
                addInputPlaceholder();
                areaMenuAdapter.notifyDataSetChanged();
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) patentTypeItems) {
                    commonMenuVO.setCheck(false);
                    commonMenuVO.setDel(false);
                }
                typeMenuAdapter.notifyDataSetChanged();
                for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) ipcItems) {
                    commonMenuVO.setCheck(false);
                    commonMenuVO.setDel(false);
                }
                ipcMenuAdapter.notifyDataSetChanged();
            }
        });
        // Chips and applied regions are rebuilt from scratch, so chip order follows the checks
        // below: time, region, patent type and IPC, or the single class chip for trademarks.
        tvSubmit.setOnClickListener(v -> {
            if (filterTags != null && filterTags.size() > 0) {
                filterTags.clear();
            }
            if (selectedRegions != null && selectedRegions.size() > 0) {
                selectedRegions.clear();
            }
            if (selectKey == 24) {
                if (brandClassItems != null && brandClassItems.size() > 0) {
                    List<String> interClassifications = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                        if (commonMenuVO.isCheck()) {
                            interClassifications.add(commonMenuVO.getId());
                        }
                    }
                    // A class chip is added only when at least one class is checked.
                    if (interClassifications.size() > 0) {
                        brandRequest.setInterClassifications(interClassifications);
                        addFilterTag(4, "国际分类");
                    } else {
                        brandRequest.setInterClassifications(null);
                    }
                } else {
                    brandRequest.setInterClassifications(null);
                }
            } else {
                String beginDate = etStartDate.getText().toString().trim();
                String endDate = etEndDate.getText().toString().trim();
                // A time chip appears if either year is given, for example a start year only. Both
                // years are stored even when empty.
                if (!TextUtils.isEmpty(beginDate) || !TextUtils.isEmpty(endDate)) {
                    addFilterTag(0, "时间");
                }
                patentRequest.setBeginYear(beginDate);
                patentRequest.setEndYear(endDate);
                // More than one item means at least one real region besides the placeholder. The
                // placeholder is never checked, so only real ids are collected.
                if (areaItems != null && areaItems.size() > 1) {
                    List<String> areas = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) areaItems) {
                        if (commonMenuVO.isCheck()) {
                            areas.add(commonMenuVO.getId());
                            selectedRegions.add(commonMenuVO);
                        }
                    }
                    if (areas.size() > 0) {
                        patentRequest.setRegionIdArr(areas);
                        addFilterTag(1, "地域");
                    }
                } else {
                    patentRequest.setRegionIdArr(null);
                }
                if (patentTypeItems != null && patentTypeItems.size() > 0) {
                    List<String> types = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) patentTypeItems) {
                        if (commonMenuVO.isCheck()) {
                            types.add(commonMenuVO.getName());
                        }
                    }
                    if (types.size() > 0) {
                        patentRequest.setPatentTypeArr(types);
                        addFilterTag(2, "专利类型");
                    } else {
                        patentRequest.setPatentTypeArr(null);
                    }
                } else {
                    patentRequest.setPatentTypeArr(null);
                }
                if (ipcItems != null && ipcItems.size() > 0) {
                    List<String> ipcs = new ArrayList<>();
                    for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) ipcItems) {
                        if (commonMenuVO.isCheck()) {
                            ipcs.add(commonMenuVO.getClassifyipchead());
                        }
                    }
                    if (ipcs.size() > 0) {
                        patentRequest.setIpcArr(ipcs);
                        addFilterTag(3, "IPC分类");
                    } else {
                        patentRequest.setIpcArr(null);
                    }
                } else {
                    patentRequest.setIpcArr(null);
                }
            }
            if (drawerLayout.isDrawerOpen(llRightDrawable)) {
                drawerLayout.closeDrawer(llRightDrawable);
            }
            // The chip adapter and its horizontal list are made on the first submit, the only
            // place filterTags gains items.
            if (tabItemAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchCommonResultActivity.this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvFilterCaseList.setLayoutManager(linearLayoutManager);
                // Any chip action first leaves edit mode. Action 1 is a tap: a new chip becomes
                // the only checked one and opens its tab, while a tap on the checked chip toggles
                // it. Any other action deletes the chip, clears its filter in the request and
                // reloads.
                tabItemAdapter = new SearchCommonTabItemAdapter(this, filterTags, (integer, type) -> {
                    tvFilterCaeEdit.setText("编辑");
                    for (int i = 0; i < filterTags.size(); i++) {
                        ((CommonItemCheckVO) filterTags.get(i)).setDel(false);
                    }
                    if (type == 1) {
                        if (checkedFilterIndex != integer) {
                            for (int i = 0; i < filterTags.size(); i++) {
                                if (i == integer) {
                                    ((CommonItemCheckVO) filterTags.get(i)).setCheck(true);
                                } else {
                                    ((CommonItemCheckVO) filterTags.get(i)).setCheck(false);
                                }
                            }
                            checkedFilterIndex = integer;
                            showFilterTab(((CommonItemCheckVO) filterTags.get(integer)).getType());
                        } else {
                            // Example: chip 1 is open and checked and is tapped again. It becomes
                            // unchecked, the tab closes and checkedFilterIndex becomes -1, so a
                            // third tap takes the first branch and reopens it.
                            boolean originChecked = ((CommonItemCheckVO) filterTags.get(integer)).isCheck();
                            ((CommonItemCheckVO) filterTags.get(integer)).setCheck(!originChecked);
                            if (!originChecked) {
                                showFilterTab(((CommonItemCheckVO) filterTags.get(integer)).getType());
                            } else {
                                resetFilterState(false);
                            }
                        }
                        tabItemAdapter.notifyDataSetChanged();
                    } else {
                        int removeType = ((CommonItemCheckVO) filterTags.get(integer)).getType();
                        if (removeType == 0) {
                            // Time is cleared to empty strings, as the inline tab does when both
                            // years are blank.
                            patentRequest.setBeginYear("");
                            patentRequest.setEndYear("");
                        } else if (removeType == 1) {
                            patentRequest.setRegionIdArr(null);
                        } else if (removeType == 2) {
                            patentRequest.setPatentTypeArr(null);
                        } else if (removeType == 3) {
                            patentRequest.setIpcArr(null);
                        } else if (removeType == 4) {
                            brandRequest.setInterClassifications(null);
                        }
                        // The (int) cast removes by index.
                        filterTags.remove((int) integer);
                        tabItemAdapter.notifyDataSetChanged();
                        if (filterTags == null || filterTags.size() < 1) {
                            llFilterCase.setVisibility(View.GONE);
                            llFilter.setVisibility(View.GONE);
                        }
                        rvContentList.smoothScrollToPosition(0);
                        rvContentList.refresh();
                    }
                });
                rvFilterCaseList.setAdapter(tabItemAdapter);
            } else {
                tabItemAdapter.setItems(filterTags);
                tabItemAdapter.notifyDataSetChanged();
            }
            // The chip bar shows only while at least one chip exists.
            if (filterTags != null && filterTags.size() > 0) {
                llFilter.setVisibility(View.VISIBLE);
                llFilterCase.setVisibility(View.VISIBLE);
            } else {
                llFilter.setVisibility(View.GONE);
                llFilterCase.setVisibility(View.GONE);
            }
            // Reloads from page 1 with the submitted request.
            rvContentList.smoothScrollToPosition(0);
            rvContentList.refresh();
        });
    }

    /**
     * 添加一个输入筛选项
     */
    private void addInputPlaceholder() {
        // The empty id and type 0 mark the placeholder; the drawer opens the region popup for
        // items of type 0. It is created unchecked, so no id from it is ever collected.
        CommonMenuVO menuVO = new CommonMenuVO();
        menuVO.setId("");
        menuVO.setName("请输入");
        menuVO.setCheck(false);
        menuVO.setDel(false);
        menuVO.setType(0);
        areaItems.add(menuVO);
    }

    /**
     * 添加一个筛选标签
     *
     * @param type 0 时间， 1地域，2专利类型，3ipc，4国际分类
     * @param name
     */
    private void addFilterTag(int type, String name) {
        // Chips start unchecked and not deletable. Their type ties them to filterType and to the
        // request field cleared when the chip is deleted.
        CommonItemCheckVO commonItemCheckVO = new CommonItemCheckVO();
        commonItemCheckVO.setType(type);
        commonItemCheckVO.setName(name);
        commonItemCheckVO.setCheck(false);
        commonItemCheckVO.setDel(false);
        filterTags.add(commonItemCheckVO);
    }

    /**
     * 删除当前筛选类型的标签
     */
    private void removeFilterTagsOfType() {
        // Iterator.remove drops chips while walking the list. Every chip of the open type goes;
        // there is normally one, since submit adds at most one per type.
        Iterator<CommonItemCheckVO> iterator = filterTags.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == filterType) {
                iterator.remove();
            }
        }
        tabItemAdapter.setItems(filterTags);
        tabItemAdapter.notifyDataSetChanged();
        // Hides the chip bar once the last chip is gone.
        if (filterTags == null || filterTags.size() < 1) {
            llFilterCase.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
        }
    }

    /**
     * 删除font标签
     */
    private String stripFontTags(String originalString) {
        // Removes the literal "<font>" and "</font>" wherever they occur, so "<font>abc</font>d"
        // becomes "abcd"; other markup is kept. The patterns contain no regex metacharacters, so
        // replaceAll matches them literally.
        if (originalString.contains("<font>") || originalString.contains("</font>")) {
            originalString = originalString.replaceAll("<font>", "");
            originalString = originalString.replaceAll("</font>", "");
        }
        return originalString;
    }

    /**
     * 清除所有筛选项
     */
    private void clearFilterSelections() {
        // Drops every region item, including the placeholder, and unchecks all option lists. The
        // requests and selectedRegions are untouched, so callers re-check options from those.
        if (areaItems != null && areaItems.size() > 0) {
            areaItems.clear();
        }
        if (patentTypeItems != null && patentTypeItems.size() > 0) {
            for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) patentTypeItems) {
                commonMenuVO.setCheck(false);
            }
        }
        if (ipcItems != null && ipcItems.size() > 0) {
            for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) ipcItems) {
                commonMenuVO.setCheck(false);
            }
        }
        if (brandClassItems != null && brandClassItems.size() > 0) {
            for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) brandClassItems) {
                commonMenuVO.setCheck(false);
            }
        }
    }

    /**
     * 打开筛选tab
     */
    private void showFilterTabPanel() {
        llFilterTab.setVisibility(View.VISIBLE);
        tvFilterCaeEdit.setVisibility(View.GONE);
    }

    /**
     * 显示地域选择弹窗
     */
    private void showAreaPopup(String title, int deduceWidth) {
        // Each open starts a fresh query: page 1, empty suggestions, and a new view and adapter.
        areaPageNo = 1;
        if (areaSuggestions != null && areaSuggestions.size() > 0) {
            areaSuggestions.clear();
        }
        View customView = LayoutInflater.from(SearchCommonResultActivity.this).inflate(R.layout.pop_auto_area_layout, null);
        // Popup width is the screen width minus deduceWidth: 0 when opened from the inline tab,
        // 150 from the drawer.
        int popWidth = DensityUtil.getScreenWidth(SearchCommonResultActivity.this) - deduceWidth;
        PopupWindow popupWindow = new PopupWindow(customView, popWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // A null background with outside touch and focus enabled lets the popup take typing. A tap
        // on its root view also closes it.
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ImageView imageDismiss = customView.findViewById(R.id.iv_pop_dismiss);
        TextView tvDialogTitle = customView.findViewById(R.id.tv_pop_title);
        EditText etPopSearch = customView.findViewById(R.id.et_pop_search);
        ImageView ivPopSearch = customView.findViewById(R.id.iv_pop_search);
        XRecyclerView sugList = customView.findViewById(R.id.sug_list);
        // Remembers this popup's list so the suggestion callbacks end the right load-more
        // indicator.
        areaSugList = sugList;
        tvDialogTitle.setText(title);
        customView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        imageDismiss.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The clear icon empties the text, and the watcher then hides the icon again.
        ivPopSearch.setOnClickListener(v -> {
            etPopSearch.setText("");
            ivPopSearch.setVisibility(View.GONE);
        });
        etPopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text restarts the query at page 1. Empty text clears wildcardArea so
                // load-more sends nothing. In both cases the shown list is emptied here and
                // refilled by the reply's callback.
                if (etPopSearch.length() != 0) {
                    ivPopSearch.setVisibility(View.VISIBLE);
                    wildcardArea = etPopSearch.getText().toString().trim();
                    areaPageNo = 1;
                    requestAreaSuggestions();
                } else {
                    wildcardArea = "";
                    ivPopSearch.setVisibility(View.GONE);
                }
                if (areaSuggestions != null && areaSuggestions.size() > 0) {
                    areaSuggestions.clear();
                }
                areaListAdapter.notifyDataSetChanged();
            }
        });
        sugList.setLayoutManager(new LinearLayoutManager(SearchCommonResultActivity.this));
        LoadingFooterHelper.setupDefaultFooter(sugList, this);
        // Only load-more is used; pull-to-refresh is off.
        sugList.setPullRefreshEnabled(false);
        // Row taps pass the suggestion index to selectAreaSuggestion together with this popup and
        // its width offset.
        areaListAdapter = new SearchAreaListAdapter(this, areaSuggestions, (integer, name) -> {
            selectAreaSuggestion(deduceWidth, popupWindow, integer, name);
        });
        sugList.setAdapter(areaListAdapter);
        sugList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                areaPageNo++;
                requestAreaSuggestions();
            }

            @Override
            public void onRefresh() {

            }
        });
        // Shown at the top-right over the drawer layout, with focus and the keyboard on the search
        // field.
        popupWindow.showAtLocation(drawerLayout, Gravity.TOP | Gravity.RIGHT, 0, 0);
        etPopSearch.requestFocus();
        KeyboardUtil.showKeyboard(etPopSearch);
    }

    /**
     * 获取输入的地区建议
     */
    private void requestAreaSuggestions() {
        // Without query text no request is made; this covers load-more after the text is cleared.
        if (TextUtils.isEmpty(wildcardArea)) {
            return;
        }
        // Fixed page size of 20, with the typed text sent as wildcardArea.
        Map areaMap = PagingParams.largeParams();
        areaMap.put("pageNo", areaPageNo);
        areaMap.put("pageSize", 20);
        areaMap.put("wildcardArea", wildcardArea);
        RequestBody areaCar = DiscussRequests.toJsonBody(areaMap);
        Call<SearchAreaItemVO> call = searchApi.getFilterPatentArea(areaCar);
        enqueueCallWithLoading(call, new ApiCallback<SearchAreaItemVO>() {
            @Override
            public void onFinish() {
                if (areaSugList != null) {
                    areaSugList.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<SearchAreaItemVO> call, Throwable t) {
                // A failed first page empties the suggestions; a failed later page steps
                // areaPageNo back for a retry.
                if (areaPageNo == 1) {
                    if (areaSuggestions != null && areaSuggestions.size() > 0) {
                        areaSuggestions.clear();
                    }
                } else {
                    areaPageNo--;
                }
                areaListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Call<SearchAreaItemVO> call, Response<SearchAreaItemVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Page 1 replaces earlier suggestions and later pages append; an empty page
                    // leaves them as they are.
                    if (areaPageNo == 1 && areaSuggestions != null && areaSuggestions.size() > 0) {
                        areaSuggestions.clear();
                    }
                    if (response.body().getBody() != null && response.body().getBody().size() > 0) {
                        areaSuggestions.addAll(response.body().getBody());
                    }
                    areaListAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * 选择地区建议
     */
    private void selectAreaSuggestion(int offsetWidth, PopupWindow popupWindow, int integer, String name) {
        // Duplicates are found by name against selectedRegions, the applied regions, not against
        // areaItems.
        boolean alreadySelected = false;
        if (selectedRegions != null) {
            for (CommonMenuVO commonMenuVO : (List<CommonMenuVO>) selectedRegions) {
                if (((SearchAreaItemVO.BodyBean) areaSuggestions.get(integer)).getName().equals(commonMenuVO.getName())) {
                    alreadySelected = true;
                    break;
                }
            }
        }
        if (!alreadySelected) {
            // The new region is checked, typed 1 and inserted at index 0 so the placeholder stays
            // last.
            CommonMenuVO commonMenuVO1 = new CommonMenuVO();
            commonMenuVO1.setId(((SearchAreaItemVO.BodyBean) areaSuggestions.get(integer)).getId());
            commonMenuVO1.setName(((SearchAreaItemVO.BodyBean) areaSuggestions.get(integer)).getName());
            commonMenuVO1.setCheck(true);
            commonMenuVO1.setType(1);
            areaItems.add(0, commonMenuVO1);
            // A non-zero offset means the popup came from the drawer, so the drawer grid is
            // refreshed; zero means the inline tab.
            if (offsetWidth != 0) {
                areaMenuAdapter.notifyDataSetChanged();
            } else {
                tabAdapter.setItemsWithMode(areaItems, -1);
                tabAdapter.notifyDataSetChanged();
            }
        }
        // The popup closes whether or not a region was added.
        popupWindow.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first and finishes the activity otherwise. It returns false
        // in both cases without calling the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(llRightDrawable)) {
                drawerLayout.closeDrawer(llRightDrawable);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 商标收藏成功回调
     *
     * @param positon
     */
    private void brandRequestCallback(int positon) {
        ((BrandTypeVO.BodyData.ItemBean) brandResults.get(positon)).setIsCollect("1");
        // Marks the row collected so the next collect tap on it uncollects. The "已收藏" notice is
        // closed by DialogDismissTimer after one 1000 ms countdown.
        brandListAdapter.notifyDataSetChanged();
        NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(this, "已收藏");
        normalTextShowDialog.show();
        new DialogDismissTimer(this, 1000L, 1000L, normalTextShowDialog).start();
    }

    /**
     * 专利收藏成功回调
     *
     * @param positon
     */
    private void patentRequestCallback(int positon) {
        ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(positon)).setIsCollect("1");
        // Same as the trademark case, applied to patentResults.
        patentListAdapter.notifyDataSetChanged();
        NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(this, "已收藏");
        normalTextShowDialog.show();
        new DialogDismissTimer(this, 1000L, 1000L, normalTextShowDialog).start();
    }

    /**
     * 收藏
     *
     * @param type 1 专利 2 商标
     */
    private void toggleCollect(int type, boolean requestCollect, int positon) {
        // Collecting goes through MyCollectAddFragment, given the row's id, its kind ("patent" or
        // "trademark"), its position and its font-stripped title. Uncollecting is sent directly in
        // the else branch.
        if (requestCollect) {
            MyCollectAddFragment fragment = MyCollectAddFragment.newInstance("search", type == 1 ? ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(positon)).getId() : ((BrandTypeVO.BodyData.ItemBean) brandResults.get(positon)).getTrademarkId(),
                    type == 1 ? "patent" : "trademark", positon, type == 1 ? HtmlUtil.stripFontTags(((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(positon)).getTitle()) : HtmlUtil.stripFontTags(((BrandTypeVO.BodyData.ItemBean) brandResults.get(positon)).getTrademarkName()));
            // The fragment hands back the position, and type picks the patent or the trademark row
            // to mark.
            fragment.setCallback((positon1, extra) -> {
                if (type == 1) {
                    patentRequestCallback(positon1);
                } else {
                    brandRequestCallback(positon1);
                }
            });
            fragment.show(getSupportFragmentManager(), "fragment");
        } else {
            // Only a successful reply flips the row to "0" and shows "已取消收藏" for one second;
            // failures change nothing.
            ApiCallback<BaseVO> requestCallback = new ApiCallback<BaseVO>() {
                @Override
                public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        if (type == 1) {
                            ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(positon)).setIsCollect("0");
                            patentListAdapter.notifyDataSetChanged();
                        } else {
                            ((BrandTypeVO.BodyData.ItemBean) brandResults.get(positon)).setIsCollect("0");
                            brandListAdapter.notifyDataSetChanged();
                        }
                        NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(SearchCommonResultActivity.this, "已取消收藏");
                        normalTextShowDialog.show();
                        // One 1000 ms countdown with a 1000 ms interval, closing the notice only
                        // if it is still showing.
                        new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (normalTextShowDialog.isShowing()) {
                                    normalTextShowDialog.dismiss();
                                }
                            }
                        }.start();
                    }
                }

                @Override
                public void onFailure(Call<BaseVO> call, Throwable t) {

                }

                @Override
                public void onFinish() {

                }
            };
            // Sends the uncollect for the row's id and kind through DiscussRequests.submitDiscuss,
            // with requestCallback handling the reply.
            DiscussRequests.submitDiscuss(type == 1 ? ((PatentTypeVO.BodyBean.PatentTypeBean) patentResults.get(positon)).getId() : ((BrandTypeVO.BodyData.ItemBean) brandResults.get(positon)).getTrademarkId(), type == 1 ? "patent" : "trademark", this, null, requestCallback);
        }
    }

}
