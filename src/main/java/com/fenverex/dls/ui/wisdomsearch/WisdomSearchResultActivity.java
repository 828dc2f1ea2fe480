/*
 * Shows paged search results for one of two search kinds, chosen by the selectKey extra (25 or
 * 26). The screen also has a row of filter chips, a quick-edit panel for each chip and a
 * right-side filter drawer. The launch extras seed executiveParam or fileParam, each list request
 * sends that parameter object as its condition, and loadList picks the endpoint from searchType.
 * The drawer and the quick-edit panel edit the same menu lists, which are rebuilt from the
 * parameter objects whenever the drawer or a list tab opens. Edits therefore reach the query only
 * through onSubmitClick, applyFilter or applyYearFilter, which reset pageNo to 1 and reload;
 * pull-to-refresh and load-more reuse the same loaders.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.api2.DiscussRequests;
import app.api2.SearchApi;

import app.util.HtmlUtil;
import app.util.KeyboardUtil;
import app.util.LoadingFooterHelper;
import app.util.ScreenUtil;

import app.util2.DensityUtil;
import app.util2.StringUtils;
import app.util2.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.alibaba.idst.nui.DateUtil;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.SearchAreaResultVO;
import com.fenverex.dls.dto.vo.SearchCaseResultVO;
import com.fenverex.dls.dto.vo.SearchExecutiveConditionVO;
import com.fenverex.dls.dto.vo.SearchExecutiveParamVO;
import com.fenverex.dls.dto.vo.SearchExecutiveVO;
import com.fenverex.dls.dto.vo.SearchFileConditionVO;
import com.fenverex.dls.dto.vo.SearchFileParamVO;
import com.fenverex.dls.dto.vo.SearchFileVO;
import com.fenverex.dls.dto.vo.UpdateCollectEvent;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.search.CommonMenuVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.search.SearchCommonMenuAdapter;
import com.fenverex.dls.ui.search.SearchCommonTabAdapter;
import com.fenverex.dls.ui.search.SearchCommonTabItemAdapter;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import callback.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 检索结果列表界面，带顶部筛选条件与右侧筛选抽屉
 */
public class WisdomSearchResultActivity extends BaseOriActivity {

    /**
     * ButterKnife binds these views in onCreate just before initContent runs; every view field
     * below is null until then, so no code may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rv_filter_case_list)
    RecyclerView rvFilterCaseList;
    /**
     * Its text acts as the edit-mode switch for the chip row: toggleFilterEdit, onClearClick and
     * onFilterItemClick compare it to decide whether the chips show their delete flag.
     */
    @BindView(R.id.tv_filter_case_edit)
    TextView tvFilterCaeEdit;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    /**
     * Main results list. initContent adds a header holding the total count and a floating filter
     * button, and the list's loading listener drives paging.
     */
    @BindView(R.id.rv_content_list)
    XRecyclerView rvContentList;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Right drawer panel; initContent sizes it to the screen width minus 150, the same offset
     * showSearchPopup subtracts when it is opened from the drawer.
     */
    @BindView(R.id.ll_right_drawable)
    RelativeLayout llRightDrawable;
    @BindView(R.id.tv_drawer_title)
    TextView tvDrawerTitle;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    @BindView(R.id.rcv_area)
    NoSRecycleView rcvArea;
    @BindView(R.id.tv_edit_area)
    TextView tvEditArea;

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rcv_compnay)
    NoSRecycleView rcvCompany;

    @BindView(R.id.ll_case)
    LinearLayout llCase;
    @BindView(R.id.rcv_case)
    NoSRecycleView rcvCase;
    @BindView(R.id.tv_edit_case)
    TextView tvEditCase;

    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.rcv_file)
    NoSRecycleView rcvFile;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //筛选Tab列表
    @BindView(R.id.ll_filter_tab)
    LinearLayout llFilterTab;
    /**
     * Year-range editor shown by showFilterTab for tab 0; applyYearFilter reads its two fields.
     */
    @BindView(R.id.ll_filter_tab_edit)
    LinearLayout llFilterTabEdit;
    @BindView(R.id.et_date_start)
    EditText llFilterTabStart;
    @BindView(R.id.et_date_end)
    EditText llFilterTabEnd;
    @BindView(R.id.tv_filter_sure)
    TextView llFilterTabSure;
    /**
     * Grid shown for tabs 1 to 4; its adapter is created on first use in showFilterTab and then
     * reused.
     */
    @BindView(R.id.rv_filter_tab_list)
    RecyclerView llFilterTabList;
    /**
     * Area outside the quick-edit panel; tapping it closes the panel without committing and
     * unchecks every chip (onFilterTabOut).
     */
    @BindView(R.id.ll_filter_tab_out)
    View llFilterTabOut;

    /**
     * Bottom bar shown while the list scrolls down, replacing the header's filter button; both
     * open the same drawer.
     */
    @BindView(R.id.ll_bottom_filter)
    LinearLayout llBottomFilter;
    @BindView(R.id.iv_bottom_filter)
    ImageView ivBottomFilter;
    @BindView(R.id.iv_bottom_top)
    ImageView ivBottomToTop;

    /**
     * Created in initContent; every remote call goes through it, so it must exist before any load
     * or suggestion request starts.
     */
    public SearchApi searchApi;
    /**
     * Pattern that stripKeyword removes, ignoring case, from titles and summaries before they are
     * shared.
     */
    public String highlightRegex = "";
    /**
     * 1-based page index. Refresh and every filter commit set it to 1, and load-more raises it by
     * one. The loaders compare it with 1 to decide whether to replace or append results and
     * whether to show the empty view.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Set from the selectKey extra. 25 selects the executive parameter, adapter and endpoints, 26
     * the file ones, and for any other value loadList loads nothing.
     */
    public int searchType = 0;
    /**
     * Which quick-edit tab is open: 0 year range, 1 area, 2 company or level, 3 cause, 4 document
     * type. It stays -1 until a chip is first tapped, and onFilterTabSure uses it to pick the
     * commit path.
     */
    public int filterTabIndex = -1;
    public String searchKey;
    public String selectTitle;
    /**
     * Raw lists of CommonMenuVO shared by the drawer grids and the quick-edit panel. companyList
     * and docTypeList are filled once from the server's condition lists. areaList and causeList
     * are rebuilt from the parameters and, after each rebuild, end with one type 0 entry that
     * opens the search popup.
     */
    public List companyList = new ArrayList();
    public List docTypeList = new ArrayList();
    public List areaList = new ArrayList();
    public List causeList = new ArrayList();

    //查询组件相关
    public TextView tvTotalCount;
    public TextView tvFloatFilter;

    /**
     * Suggestions shown in the search popup. They are cleared when the popup opens and on every
     * keystroke, and the remote suggestion calls append to them.
     */
    public List popupResults = new ArrayList();
    /**
     * Accumulated result pages backing the list adapters; the arrival of page 1 replaces them, and
     * later pages are appended.
     */
    public List executiveResults = new ArrayList();
    public List fileResults = new ArrayList();

    /**
     * CommonItemCheckVO chips, one per active condition; a chip's type equals the tab index that
     * showFilterTab opens for it.
     */
    public List filterItems = new ArrayList();

    //查询参数
    public List keywords = new ArrayList();
    /**
     * Conditions sent as "condition" in every list request. They are seeded from the launch extra
     * and changed only by the commit paths and by chip removal.
     */
    public SearchExecutiveParamVO executiveParam = new SearchExecutiveParamVO();
    public SearchFileParamVO fileParam = new SearchFileParamVO();
    /**
     * Query id from the latest non-empty result page, passed on to the detail screen.
     */
    public String queryId;

    //适配器Adapter
    public SearchCommonMenuAdapter areaAdapter;
    public SearchCommonMenuAdapter companyAdapter;
    public SearchCommonMenuAdapter caseAdapter;
    public SearchCommonMenuAdapter fileMenuAdapter;
    /**
     * Recreated each time showSearchPopup runs, so the suggestion callbacks notify the adapter of
     * the popup currently open.
     */
    public WisdomSearchResultListAdapter popupResultAdapter;
    public WisdomSearchExecutiveAdapter executiveAdapter;
    public WisdomSearchFileAdapter fileResultAdapter;
    /**
     * Created on first use in showFilterTab; addPopupItem and onFilterTabItemClick call it when
     * they act for the panel, so the panel must have opened a list tab before that.
     */
    public SearchCommonTabAdapter tabAdapter;
    public SearchCommonTabItemAdapter filterItemAdapter;

    /**
     * Starts this screen for kind 25. initContent reads the extras back under the same keys and
     * casts selectParam to SearchExecutiveParamVO when selectKey is 25, so key names and types
     * must stay in step with it.
     */
    public static void startExecutiveSearch(Activity activity, String searchKey, int selectKey, String selectTitle, SearchExecutiveParamVO param) {
        Intent intent = new Intent(activity, WisdomSearchResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("selectTitle", selectTitle);
        intent.putExtra("selectParam", param);
        activity.startActivity(intent);
    }

    /**
     * Same launch for kind 26, where initContent casts selectParam to SearchFileParamVO; only the
     * parameter type differs from startExecutiveSearch.
     */
    public static void startFileSearch(Activity activity, String searchKey, int selectKey, String selectTitle, SearchFileParamVO param) {
        Intent intent = new Intent(activity, WisdomSearchResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("selectTitle", selectTitle);
        intent.putExtra("selectParam", param);
        activity.startActivity(intent);
    }

    // 0 为年份输入，其余为列表选择
    private void showFilterTab(int tabIndex) {
        // Recorded so that the panel's confirm button knows whether to commit years or list
        // selections.
        this.filterTabIndex = tabIndex;
        if (tabIndex == 0) {
            this.llFilterTabEdit.setVisibility(View.VISIBLE);
            this.llFilterTabList.setVisibility(View.GONE);
            // The fields are prefilled from the committed parameter of the active kind, so text
            // typed during an earlier opening and never confirmed is discarded.
            if (this.searchType == 25) {
                if (!TextUtils.isEmpty(this.executiveParam.getStartYear())) {
                    this.llFilterTabStart.setText(this.executiveParam.getStartYear());
                } else {
                    this.llFilterTabStart.setText("");
                }
                if (!TextUtils.isEmpty(this.executiveParam.getEndYear())) {
                    this.llFilterTabEnd.setText(this.executiveParam.getEndYear());
                } else {
                    this.llFilterTabEnd.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(this.fileParam.getStartYear())) {
                    this.llFilterTabStart.setText(this.fileParam.getStartYear());
                } else {
                    this.llFilterTabStart.setText("");
                }
                if (!TextUtils.isEmpty(this.fileParam.getEndYear())) {
                    this.llFilterTabEnd.setText(this.fileParam.getEndYear());
                } else {
                    this.llFilterTabEnd.setText("");
                }
            }
        } else {
            this.llFilterTabEdit.setVisibility(View.GONE);
            this.llFilterTabList.setVisibility(View.VISIBLE);
            // The grid adapter is built once and reused for every list tab; each click reports a
            // position and an action code to onFilterTabItemClick.
            if (this.tabAdapter == null) {
                GridLayoutManager tabLayoutManager = new GridLayoutManager(this, 2);
                this.llFilterTabList.setLayoutManager(tabLayoutManager);
                this.tabAdapter = new SearchCommonTabAdapter(this, (position, type) -> {
                    this.onFilterTabItemClick(position, type);
                });
                this.llFilterTabList.setAdapter(this.tabAdapter);
            }
            // Each tab first rebuilds or re-checks its list from the committed parameters, then
            // hands the list to the shared adapter with the tab index as display mode.
            if (tabIndex == 1) {
                this.buildAreaMenu();
                this.tabAdapter.setItemsWithMode(this.areaList, tabIndex);
            } else if (tabIndex == 2) {
                this.checkCompanyMenu();
                this.tabAdapter.setItemsWithMode(this.companyList, tabIndex);
            } else if (tabIndex == 3) {
                this.buildCaseMenu();
                this.tabAdapter.setItemsWithMode(this.causeList, tabIndex);
            } else if (tabIndex == 4) {
                this.checkDocTypes();
                this.tabAdapter.setItemsWithMode(this.docTypeList, tabIndex);
            }
            this.tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run after ButterKnife.bind. It reads the launch extras, builds the list and drawer
     * adapters for the chosen kind, starts the condition request for that kind and finally
     * triggers the first page load.
     */
    private void initContent() {
        this.searchApi = this.createService(SearchApi.class);
        this.searchKey = this.getIntent().getStringExtra("searchKey");
        this.selectTitle = this.getIntent().getStringExtra("selectTitle");
        this.searchType = this.getIntent().getIntExtra("selectKey", 0);
        this.tvTitle.setText(this.selectTitle);

        // Example: on a screen 1080 pixels wide the drawer becomes 930 pixels wide.
        this.llRightDrawable.getLayoutParams().width = ScreenUtil.getScreenWidth(this) - 150;


        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
        this.rvContentList.setLayoutManager(contentLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(this.rvContentList, this);
        // Header row handed to XRecyclerView, which places it above the result items; its filter
        // button opens the drawer.
        final View header = LayoutInflater.from(this).inflate(R.layout.search_content_header, null);
        this.tvFloatFilter = header.findViewById(R.id.tv_header_filter);
        this.tvTotalCount = header.findViewById(R.id.tv_total_count);
        this.tvFloatFilter.setOnClickListener(v -> {
            this.openFilterDrawer(v);
        });
        this.rvContentList.addHeaderView(header);


        GridLayoutManager areaLayoutManager = new GridLayoutManager(this, 3);
        this.rcvArea.setLayoutManager(areaLayoutManager);
        this.areaAdapter = new SearchCommonMenuAdapter(this, this.areaList, (position, type) -> {
            this.onAreaMenuClick(position, type);
        });
        this.rcvArea.setAdapter(this.areaAdapter);

        GridLayoutManager companyLayoutManager = new GridLayoutManager(this, 3);
        this.rcvCompany.setLayoutManager(companyLayoutManager);
        this.companyAdapter = new SearchCommonMenuAdapter(this, this.companyList, (position, type) -> {
            this.onCompanyItemClick(position, type);
        });
        this.rcvCompany.setAdapter(this.companyAdapter);

        // Only the three listed fields are copied from the launch parameter; the fresh
        // executiveParam keeps its own values for everything else.
        if (this.searchType == 25) {
            SearchExecutiveParamVO selectParam = (SearchExecutiveParamVO) this.getIntent().getSerializableExtra("selectParam");
            if (selectParam != null) {
                this.executiveParam.setpOrganizations(selectParam.getpOrganizations());
                this.executiveParam.setpObjects(selectParam.getpObjects());
                this.executiveParam.setRegionNames(selectParam.getRegionNames());
            }

            // A non-empty search key becomes the single keyword of the query and fills the search
            // box. With no key, the parameter's keywords stay unset and the box's hint is
            // replaced.
            if (!TextUtils.isEmpty(this.searchKey)) {
                this.keywords.add(this.searchKey);
                this.executiveParam.setKeywords(this.keywords);
                this.tvSearch.setText(this.searchKey);
            } else {
                this.tvSearch.setHint("");
            }

            this.executiveAdapter = new WisdomSearchExecutiveAdapter(this, this.executiveResults, (position, action) -> {
                this.onExecutiveItemClick(position, action);
            });
            this.rvContentList.setAdapter(this.executiveAdapter);
            // Fills companyList asynchronously, so the company grid stays empty until the answer
            // arrives.
            this.loadCompanyOptions();
        } else if (this.searchType == 26) {
            SearchFileParamVO selectParam = (SearchFileParamVO) this.getIntent().getSerializableExtra("selectParam");
            if (selectParam != null) {
                this.fileParam.setCauseNames(selectParam.getCauseNames());
                this.fileParam.setProNames(selectParam.getProNames());
                this.fileParam.setRegionNames(selectParam.getRegionNames());
            }

            if (!TextUtils.isEmpty(this.searchKey)) {
                this.keywords.add(this.searchKey);
                this.fileParam.setKeywords(this.keywords);
                this.tvSearch.setText(this.searchKey);
            } else {
                this.tvSearch.setHint("");
            }

            this.fileResultAdapter = new WisdomSearchFileAdapter(this, this.fileResults, (position, action) -> {
                this.onFileItemClick(position, action);
            });
            this.rvContentList.setAdapter(this.fileResultAdapter);

            GridLayoutManager caseLayoutManager = new GridLayoutManager(this, 3);
            this.rcvCase.setLayoutManager(caseLayoutManager);
            this.caseAdapter = new SearchCommonMenuAdapter(this, this.causeList, (position, type) -> {
                this.onCaseMenuClick(position, type);
            });
            this.rcvCase.setAdapter(this.caseAdapter);

            GridLayoutManager fileLayoutManager = new GridLayoutManager(this, 3);
            this.rcvFile.setLayoutManager(fileLayoutManager);
            this.fileMenuAdapter = new SearchCommonMenuAdapter(this, this.docTypeList, (position, type) -> {
                this.onFileMenuClick(position, type);
            });
            this.rcvFile.setAdapter(this.fileMenuAdapter);
            this.loadFileConditions();
        }

        // Both callbacks load without the blocking dialog; the loaders' onFinish stops the list's
        // own indicators. Example: after page 1, a load-more sets pageNo to 2 and appends, while a
        // pull sets it back to 1 and replaces the results.
        this.rvContentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 加载下一页
            @Override
            public void onLoadMore() {
                ++WisdomSearchResultActivity.this.pageNo;
                WisdomSearchResultActivity.this.loadList(false);
            }

            // 从第一页重新加载
            @Override
            public void onRefresh() {
                WisdomSearchResultActivity.this.pageNo = 1;
                WisdomSearchResultActivity.this.loadList(false);
            }
        });
        // A dy above 0 means the content moved up. Any other value, including 0, restores the
        // header's filter button and hides the bottom bar.
        this.rvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    WisdomSearchResultActivity.this.tvFloatFilter.setVisibility(View.GONE);
                    WisdomSearchResultActivity.this.llBottomFilter.setVisibility(View.VISIBLE);
                } else {
                    WisdomSearchResultActivity.this.tvFloatFilter.setVisibility(View.VISIBLE);
                    WisdomSearchResultActivity.this.llBottomFilter.setVisibility(View.GONE);
                }

            }
        });
        // The chip adapter must exist before any commit path calls notifyDataSetChanged on it.
        this.initFilterList();

        this.ivBack.setOnClickListener(v -> {
            this.onBackClick(v);
        });
        this.tvSearch.setOnClickListener(v -> {
            this.onSearchClick(v);
        });
        this.ivDelete.setOnClickListener(v -> {
            this.onClearClick(v);
        });
        this.tvFilterCaeEdit.setOnClickListener(v -> {
            this.toggleFilterEdit(v);
        });
        this.llFilterTab.setOnClickListener(v -> {
            onFilterTabNoop(v);
        });
        this.llFilterTabSure.setOnClickListener(v -> {
            this.onFilterTabSure(v);
        });
        this.llFilterTabOut.setOnClickListener(v -> {
            this.onFilterTabOut(v);
        });

        this.ivBottomFilter.setOnClickListener(v -> {
            this.openFilterDrawerFromBottom(v);
        });
        this.ivBottomToTop.setOnClickListener(v -> {
            this.scrollToTop(v);
        });

        // 抽屉事件监听
        this.tvEditArea.setOnClickListener(v -> {
            this.onEditAreaClick(v);
        });
        this.tvEditCase.setOnClickListener(v -> {
            this.onEditCaseClick(v);
        });

        this.tvReset.setOnClickListener(v -> {
            this.onResetClick(v);
        });
        this.tvSubmit.setOnClickListener(v -> {
            this.onSubmitClick(v);
        });
        // Starts the list's pull-to-refresh path, so the first page arrives through onRefresh with
        // pageNo 1.
        this.rvContentList.refresh();
    }

    /**
     * Rebuilds the drawer's menus from the committed parameters before showing it, discarding
     * drawer edits that were never submitted.
     */
    private void openFilterDrawer(View view) {
        resetFilterViews();
        this.drawerLayout.openDrawer(this.llRightDrawable);
    }

    /**
     * Type 0 is the trailing entry and opens the area popup sized for the drawer. Type 9 removes
     * the tapped entry from the list; the parameters change only on submit.
     */
    private void onAreaMenuClick(int position, int type) {
        if (type == 0) {
            this.showSearchPopup("", 1, 150);
        } else if (type == 9) {
            this.areaList.remove(position);
            this.areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the chip row between normal and delete mode, choosing the direction from the label's
     * current text, and sets every chip's delete flag to match.
     */
    private void toggleFilterEdit(View view) {
        if ("".equals(this.tvFilterCaeEdit.getText().toString())) {
            this.tvFilterCaeEdit.setText("");
            if (this.filterItems != null && this.filterItems.size() > 0) {
                for (Object item : this.filterItems) {
                    ((CommonItemCheckVO) item).setDel(true);
                }
            }
        } else {
            this.tvFilterCaeEdit.setText("");
            if (this.filterItems != null && this.filterItems.size() > 0) {
                for (Object item : this.filterItems) {
                    ((CommonItemCheckVO) item).setDel(false);
                }
            }
        }
        this.filterItemAdapter.notifyDataSetChanged();
    }

    private static void onFilterTabNoop(View view) {
    }

    /**
     * Confirm button of the quick-edit panel: tab 0 commits the years, and any other tab commits
     * its list selections.
     */
    private void onFilterTabSure(View view) {
        if (this.filterTabIndex == 0) {
            this.applyYearFilter();
        } else {
            this.applyFilter();
        }
    }

    /**
     * Closes the panel without committing; all chips are unchecked so that none stays highlighted.
     */
    private void onFilterTabOut(View view) {
        this.llFilterTab.setVisibility(View.GONE);
        this.tvFilterCaeEdit.setText("");
        this.tvFilterCaeEdit.setVisibility(View.VISIBLE);
        if (this.filterItems != null && this.filterItems.size() > 0) {
            for (Object item : this.filterItems) {
                ((CommonItemCheckVO) item).setCheck(false);
            }
        }
        this.filterItemAdapter.notifyDataSetChanged();
    }

    private void openFilterDrawerFromBottom(View view) {
        // 底部筛选与顶部筛选相同
        resetFilterViews();
        this.drawerLayout.openDrawer(this.llRightDrawable);
    }

    private void scrollToTop(View view) {
        if (this.rvContentList != null) {
            this.rvContentList.smoothScrollToPosition(0);
        }
    }

    /**
     * Edit mode applies only when the list holds more than the trailing entry. Only type 1
     * entries, which are added from the popup or rebuilt from the parameters, get the delete flag,
     * and only in edit mode; every other entry has the flag cleared.
     */
    private void onEditAreaClick(View view) {
        if (this.areaList != null && this.areaList.size() > 1) {
            if (this.tvEditArea.getText().toString().equals("")) {
                this.tvEditArea.setText("");
            } else {
                this.tvEditArea.setText("");
            }

            for (Object menuItem : this.areaList) {
                CommonMenuVO item = (CommonMenuVO) menuItem;
                if (item.getType() == 1 && this.tvEditArea.getText().toString().equals("")) {
                    item.setDel(true);
                } else {
                    item.setDel(false);
                }
            }
            this.areaAdapter.notifyDataSetChanged();
        } else {
            this.tvEditArea.setText("");
        }
    }

    /**
     * Same scheme as onEditAreaClick, applied to the cause list and its adapter.
     */
    private void onEditCaseClick(View view) {
        if (this.causeList != null && this.causeList.size() > 1) {
            if (this.tvEditCase.getText().toString().equals("")) {
                this.tvEditCase.setText("");
            } else {
                this.tvEditCase.setText("");
            }

            for (Object menuItem : this.causeList) {
                CommonMenuVO item = (CommonMenuVO) menuItem;
                if (item.getType() == 1 && this.tvEditCase.getText().toString().equals("")) {
                    item.setDel(true);
                } else {
                    item.setDel(false);
                }
            }
            this.caseAdapter.notifyDataSetChanged();
        } else {
            this.tvEditCase.setText("");
        }
    }

    /**
     * Toggles one company or level entry in the drawer; the choice reaches the parameters only on
     * submit.
     */
    private void onCompanyItemClick(int position, int type) {
        ((CommonMenuVO) this.companyList.get(position)).setCheck(!((CommonMenuVO) this.companyList.get(position)).isCheck());
        this.companyAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * Both kinds reopen the main search screen with the same arguments, and this screen then
     * closes itself.
     */
    private void onSearchClick(View view) {
        if (this.searchType == 25) {
            MainWisdomSearchActivity.startWithList(this, 9, "", "", "");
        } else if (this.searchType == 26) {
            MainWisdomSearchActivity.startWithList(this, 9, "", "", "");
        }
        finish();
    }

    /**
     * Clears the keyword and unwinds the chip UI in steps. An open panel is closed with every chip
     * unchecked; otherwise the chips leave delete mode, and when there are no chips the whole
     * filter row is hidden.
     */
    private void onClearClick(View view) {
        this.tvSearch.setText("");
        if (this.llFilterTab.getVisibility() == View.VISIBLE) {
            this.llFilterTab.setVisibility(View.GONE);

            this.tvFilterCaeEdit.setText("");
            this.tvFilterCaeEdit.setVisibility(View.VISIBLE);
            if (this.filterItems != null && this.filterItems.size() > 0) {
                for (Object item : this.filterItems) {
                    ((CommonItemCheckVO) item).setCheck(false);
                }
                this.filterItemAdapter.notifyDataSetChanged();
            }
        } else {
            if (this.filterItems != null && this.filterItems.size() > 0) {
                if ("".equals(this.tvFilterCaeEdit.getText().toString())) {
                    this.tvFilterCaeEdit.setText("");
                }
                this.tvFilterCaeEdit.setVisibility(View.VISIBLE);

                for (Object item : this.filterItems) {
                    ((CommonItemCheckVO) item).setDel(false);
                }
                this.filterItemAdapter.notifyDataSetChanged();
            } else {
                this.llFilter.setVisibility(View.GONE);
            }
        }

        // Reloads only when the query actually held keywords, so clearing a search that had no
        // keyword costs no request.
        if (this.searchType == 25) {
            if (this.executiveParam.getKeywords() != null && this.executiveParam.getKeywords().size() > 0) {
                this.executiveParam.setKeywords(null);
                this.pageNo = 1;
                this.rvContentList.smoothScrollToPosition(0);
                this.loadList(true);
            }
        } else {
            if (this.fileParam.getKeywords() != null && this.fileParam.getKeywords().size() > 0) {
                this.fileParam.setKeywords(null);
                this.pageNo = 1;
                this.rvContentList.smoothScrollToPosition(0);
                this.loadList(true);
            }
        }
    }

    public static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void clearText(EditText etKeyword, View view) {
        etKeyword.setText("");
    }

    /**
     * Sets the drawer's sections for the current kind and fills its year fields from the committed
     * parameter. It then rebuilds the area and cause menus and re-checks the company and document
     * entries, so the drawer shows what the query holds. For kind 25 the cause and document
     * sections are hidden.
     */
    private void resetFilterViews() {
        if (this.searchType == 25) {
            this.tvDrawerTitle.setText("");
            this.tvCompany.setText("");
            this.tvEditArea.setText("");
            this.llCase.setVisibility(View.GONE);
            this.llFile.setVisibility(View.GONE);
            this.etStartDate.setText(this.executiveParam.getStartYear());
            this.etEndDate.setText(this.executiveParam.getEndYear());
        } else if (this.searchType == 26) {
            this.tvDrawerTitle.setText("");
            this.tvCompany.setText("");
            this.tvEditArea.setText("");
            this.tvEditCase.setText("");
            this.llCase.setVisibility(View.VISIBLE);
            this.llFile.setVisibility(View.VISIBLE);
            this.etStartDate.setText(this.fileParam.getStartYear());
            this.etEndDate.setText(this.fileParam.getEndYear());
            this.buildCaseMenu();
            this.caseAdapter.notifyDataSetChanged();
            this.checkDocTypes();
            this.fileMenuAdapter.notifyDataSetChanged();
        }
        this.buildAreaMenu();
        this.areaAdapter.notifyDataSetChanged();
        this.checkCompanyMenu();
        this.companyAdapter.notifyDataSetChanged();
    }

    /**
     * Adds or removes a bookmark for one result row; listType 1 reads executiveResults, and any
     * other value reads fileResults.
     */
    private void onCollectClick(final int listType, final boolean collected, final int position) {
        String category = "";
        // Not yet collected: the add dialog receives the row's id and its title with font tags
        // stripped. It reports back through onCollectSuccess with the row position.
        if (!collected) {
            MyCollectAddFragment fragment;
            if (listType == 1) {
                fragment = MyCollectAddFragment.newInstance("search", ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getId(), "", position, HtmlUtil.stripFontTags(((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getTitle()));
            } else {
                fragment = MyCollectAddFragment.newInstance("search", ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getId(), "", position, HtmlUtil.stripFontTags(((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getTitle()));
            }

            fragment.setCallback((itemPosition, result) -> {
                this.onCollectSuccess(listType, itemPosition, result);
            });
            fragment.show(this.getSupportFragmentManager(), "fragment");
        } else {
            // Already collected: submitDiscuss is sent with the row's id. On success the row is
            // marked uncollected and a notice shows for about a second. A failure or an
            // unsuccessful body leaves the row as it was.
            String id;
            if (listType == 1) {
                id = ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getId();
                category = "";
            } else {
                id = ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getId();
            }
            DiscussRequests.submitDiscuss(id, category, this, null, new ApiCallback() {

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && ((BaseVO) response.body()).isSuccess()) {
                        if (listType == 1) {
                            ((SearchExecutiveVO.BodyData.ItemBean) WisdomSearchResultActivity.this.executiveResults.get(position)).setCollect(false);
                            WisdomSearchResultActivity.this.executiveAdapter.notifyDataSetChanged();
                        } else {
                            ((SearchFileVO.BodyData.ItemBean) WisdomSearchResultActivity.this.fileResults.get(position)).setCollect(false);
                            WisdomSearchResultActivity.this.fileResultAdapter.notifyDataSetChanged();
                        }
                        NormalTextShowDialog dialog = new NormalTextShowDialog(WisdomSearchResultActivity.this, "");
                        dialog.show();
                        // One-shot timer whose duration and interval are both 1000 ms, so onFinish
                        // runs once after about a second and closes the notice if it is still
                        // shown.
                        new CountDownTimer(1000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }.start();
                    }

                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * Marks each document-type entry checked exactly when its id is among fileParam's document
     * type ids; with none committed, every entry is unchecked.
     */
    public final void checkDocTypes() {
        if (this.fileParam.getDocTypeIds() != null && this.fileParam.getDocTypeIds().size() > 0) {
            for (Object menuItem : this.docTypeList) {
                CommonMenuVO item = (CommonMenuVO) menuItem;
                if (this.fileParam.getDocTypeIds().contains(item.getId())) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
        } else {
            for (Object menuItem : this.docTypeList) {
                ((CommonMenuVO) menuItem).setCheck(false);
            }
        }
    }

    /**
     * Commits the open list tab. It writes the checked names or ids into the parameter of the
     * current kind, drops the tab's chip when nothing remains and then reloads through
     * refreshSearch. Tabs 3 and 4 write only to fileParam.
     */
    public final void applyFilter() {
        if (this.filterTabIndex == 1) {
            if (this.searchType == 25) {
                this.executiveParam.setRegionNames(this.collectChecked(this.areaList, 0));
                if (this.executiveParam.getRegionNames() == null || this.executiveParam.getRegionNames().size() < 1) {
                    this.removeFilterItem("");
                }
            } else {
                // For this kind, area entries carry both a name and an id, so the selection is
                // stored as two parallel lists taken from the same checked entries.
                this.fileParam.setRegionNames(this.collectChecked(this.areaList, 0));
                this.fileParam.setProIds(this.collectChecked(this.areaList, 1));
                if (this.fileParam.getRegionNames() == null || this.fileParam.getRegionNames().size() < 1) {
                    this.removeFilterItem("");
                }
            }
        } else if (this.filterTabIndex == 2) {
            if (this.searchType == 25) {
                this.executiveParam.setpOrganizationIds(this.collectChecked(this.companyList, 1));
                if (this.executiveParam.getpOrganizationIds() == null || this.executiveParam.getpOrganizationIds().size() < 1) {
                    this.removeFilterItem("");
                }
            } else {
                this.fileParam.setProLevelIds(this.collectChecked(this.companyList, 1));
                if (this.fileParam.getProLevelIds() == null || this.fileParam.getProLevelIds().size() < 1) {
                    this.removeFilterItem("");
                }
            }
        } else if (this.filterTabIndex == 3) {
            this.fileParam.setCauseNames(this.collectChecked(this.causeList, 0));
            this.fileParam.setCauseIds(this.collectChecked(this.causeList, 1));
            if (this.fileParam.getCauseNames() == null || this.fileParam.getCauseNames().size() < 1) {
                this.removeFilterItem("");
            }
        } else if (this.filterTabIndex == 4) {
            this.fileParam.setDocTypeIds(this.collectChecked(this.docTypeList, 1));
            if (this.fileParam.getDocTypeIds() == null || this.fileParam.getDocTypeIds().size() < 1) {
                this.removeFilterItem("");
            }
        }

        this.refreshSearch();
    }

    /**
     * Rebuilds the chip row from scratch. It adds one chip per active condition in the order year,
     * area, company or level, cause, document type, and gives each chip the matching tab index as
     * its type. Only onSubmitClick calls it.
     */
    public final void buildFilterItems(String startYear, String endYear, List areaValues, List levelValues) {
        if (this.filterItems != null && this.filterItems.size() > 0) {
            this.filterItems.clear();
        }

        CommonItemCheckVO item;
        // A single chip covers the range even when only one end is set.
        if (!TextUtils.isEmpty(startYear) || !TextUtils.isEmpty(endYear)) {
            item = new CommonItemCheckVO();
            item.setType(0);
            if (this.searchType == 25) {
                item.setName("");
            } else {
                item.setName("");
            }
            this.filterItems.add(item);
        }

        if (areaValues != null && areaValues.size() > 0) {
            item = new CommonItemCheckVO();
            item.setType(1);
            item.setName("");
            this.filterItems.add(item);
        }

        if (levelValues != null && levelValues.size() > 0) {
            item = new CommonItemCheckVO();
            item.setType(2);
            if (this.searchType == 25) {
                item.setName("");
            } else {
                item.setName("");
            }
            this.filterItems.add(item);
        }

        // Cause and document chips exist only for kind 26 and are read directly from fileParam.
        if (this.searchType == 26) {
            if (this.fileParam.getCauseIds() != null && this.fileParam.getCauseIds().size() > 0) {
                item = new CommonItemCheckVO();
                item.setType(3);
                item.setName("");
                this.filterItems.add(item);
            }

            if (this.fileParam.getDocTypeIds() != null && this.fileParam.getDocTypeIds().size() > 0) {
                item = new CommonItemCheckVO();
                item.setType(4);
                item.setName("");
                this.filterItems.add(item);
            }
        }

        this.filterItemAdapter.notifyDataSetChanged();
        // The row is shown only while at least one chip exists, and it always starts outside edit
        // mode.
        if (this.filterItems != null && this.filterItems.size() >= 1) {
            this.llFilter.setVisibility(View.VISIBLE);
            this.tvFilterCaeEdit.setText("");
            this.tvFilterCaeEdit.setVisibility(View.VISIBLE);
        } else {
            this.llFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Shared final step of the quick-edit commits. It hides the panel, clears the delete and check
     * flags on the remaining chips and reloads page 1 with the blocking dialog.
     */
    public final void refreshSearch() {
        this.llFilterTab.setVisibility(View.GONE);
        if (this.filterItems != null && this.filterItems.size() > 0) {
            this.tvFilterCaeEdit.setText("");
            this.tvFilterCaeEdit.setVisibility(View.VISIBLE);

            for (Object filterItem : this.filterItems) {
                CommonItemCheckVO item = (CommonItemCheckVO) filterItem;
                item.setDel(false);
                item.setCheck(false);
            }
            this.filterItemAdapter.setItems(this.filterItems);
            this.filterItemAdapter.notifyDataSetChanged();
        } else {
            this.llFilter.setVisibility(View.GONE);
        }

        this.pageNo = 1;
        this.rvContentList.smoothScrollToPosition(0);
        this.loadList(true);
    }

    /**
     * Builds the type 0 entry that ends the area and cause lists; onResetClick uses it to leave
     * only that entry.
     */
    public final CommonMenuVO createAllMenuItem() {
        CommonMenuVO item = new CommonMenuVO();
        item.setId("");
        item.setType(0);
        item.setName("");
        return item;
    }

    /**
     * Commits the year tab after validation. Both fields may be empty, which clears the range and
     * drops the year chip. Example: a start of 1990 and an end of 1980 each pass validateYear but
     * fail the order check, so nothing is written.
     */
    public final void applyYearFilter() {
        String startYear = this.llFilterTabStart.getText().toString().trim();
        String endYear = this.llFilterTabEnd.getText().toString().trim();
        if (!this.validateYear(startYear)) {
            return;
        }

        if (!this.validateYear(endYear)) {
            return;
        }

        // The order is compared only when both ends are present, and by then validateYear has
        // accepted each end as a four-character number in range.
        if (!TextUtils.isEmpty(startYear) && !TextUtils.isEmpty(endYear) && Integer.parseInt(startYear) > Integer.parseInt(endYear)) {
            ToastUtil.INSTANCE.show(this, "开始年份不能大于结束年份");
            return;
        }

        String filterName;
        if (this.searchType == 25) {
            this.executiveParam.setStartYear(startYear);
            this.executiveParam.setEndYear(endYear);
            filterName = "";
        } else {
            this.fileParam.setStartYear(startYear);
            this.fileParam.setEndYear(endYear);
            filterName = "";
        }

        if (TextUtils.isEmpty(startYear) && TextUtils.isEmpty(endYear)) {
            this.removeFilterItem(filterName);
        }

        this.refreshSearch();
    }

    /**
     * Returns the text with the matches of highlightRegex removed, ignoring case; null or empty
     * input yields an empty string.
     */
    public final String stripKeyword(String text) {
        if (!TextUtils.isEmpty(text)) {
            text = text.replaceAll("", "");
            return Pattern.compile(this.highlightRegex, Pattern.CASE_INSENSITIVE).matcher(text).replaceAll("");
        } else {
            return "";
        }
    }

    /**
     * Collects ids (valueType 1) or names (any other value) from the checked entries. It returns
     * null, not an empty list, when the list is missing, empty or has nothing checked, and callers
     * treat that as no condition. Example: entries A checked and B unchecked give [A] for
     * valueType 0.
     */
    public final List collectChecked(List menuItems, int valueType) {
        ArrayList values = new ArrayList();
        if (menuItems != null && menuItems.size() > 0) {
            for (Object menuItem : menuItems) {
                CommonMenuVO item = (CommonMenuVO) menuItem;
                if (item.isCheck()) {
                    if (valueType == 1) {
                        values.add(item.getId());
                    } else {
                        values.add(item.getName());
                    }
                }
            }

            if (values.size() > 0) {
                return values;
            }
        }
        return null;
    }

    /**
     * Asks for up to 60 area suggestions matching the keyword from the endpoint of the current
     * kind. A non-empty answer is appended to popupResults; an empty or failed answer leaves the
     * list as the caller cleared it.
     */
    public final void searchAreaRemote(String keyword) {
        HashMap params = new HashMap();
        params.put("wildcardArea", keyword);
        params.put("pageNo", Integer.valueOf(1));
        params.put("pageSize", Integer.valueOf(60));
        Call call;
        if (this.searchType == 25) {
            call = this.searchApi.suggestExecutiveRegions(DiscussRequests.toJsonBody(params));
        } else {
            call = this.searchApi.suggestRegions(DiscussRequests.toJsonBody(params));
        }
        this.enqueueCallWithLoading(call, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((SearchAreaResultVO) response.body()).isSuccess() && ((SearchAreaResultVO) response.body()).getBody() != null && ((SearchAreaResultVO) response.body()).getBody().getArea() != null && ((SearchAreaResultVO) response.body()).getBody().getArea().size() > 0) {
                    WisdomSearchResultActivity.this.popupResults.addAll(((SearchAreaResultVO) response.body()).getBody().getArea());
                    WisdomSearchResultActivity.this.popupResultAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Same request shape for causes; only the popup's cause mode (3) calls it.
     */
    public final void searchCauseRemote(String keyword) {
        HashMap params = new HashMap();
        params.put("wildcardArea", keyword);
        params.put("pageNo", Integer.valueOf(1));
        params.put("pageSize", Integer.valueOf(60));
        Call call = this.searchApi.suggestCause(DiscussRequests.toJsonBody(params));
        this.enqueueCallWithLoading(call, new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((SearchCaseResultVO) response.body()).isSuccess() && ((SearchCaseResultVO) response.body()).getBody() != null && ((SearchCaseResultVO) response.body()).getBody().getCause() != null && ((SearchCaseResultVO) response.body()).getBody().getCause().size() > 0) {
                    WisdomSearchResultActivity.this.popupResults.addAll(((SearchCaseResultVO) response.body()).getBody().getCause());
                    WisdomSearchResultActivity.this.popupResultAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Loads the company options for kind 25 once at start, turning each option into a type 2 entry
     * appended to companyList.
     */
    public final void loadCompanyOptions() {
        this.enqueueCallWithLoading(this.searchApi.getExecutiveScreeningConditions(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((SearchExecutiveConditionVO) response.body()).getBody() != null && ((SearchExecutiveConditionVO) response.body()).getBody().getpOrganization() != null && ((SearchExecutiveConditionVO) response.body()).getBody().getpOrganization().size() > 0) {
                    for (SearchExecutiveConditionVO.BodyData.OrganizationBean organization : ((SearchExecutiveConditionVO) response.body()).getBody().getpOrganization()) {
                        CommonMenuVO item = new CommonMenuVO();
                        item.setType(2);
                        item.setId(organization.getId());
                        item.setName(organization.getName());
                        WisdomSearchResultActivity.this.companyList.add(item);
                    }
                    WisdomSearchResultActivity.this.companyAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Requests one page, sorted by relevance in descending order, with executiveParam as the
     * condition. The showDialog flag decides how onFinish ends the loading state.
     */
    public final void loadExecutiveList(final boolean showDialog) {
        HashMap params = new HashMap();
        params.put("condition", this.executiveParam);
        params.put("pageNo", this.pageNo);
        params.put("pageSize", this.pageSize);
        params.put("sortField", "correlation");
        params.put("sortOrder", "desc");
        Call call = this.searchApi.queryExecutives(DiscussRequests.toJsonBody(params));
        this.enqueueCallWithLoading(call, new ApiCallback() {
            @Override
            public void onFinish() {
                // With the dialog, only the dialog is dismissed. Otherwise both list indicators
                // are stopped, since this call may have come from either a refresh or a load-more.
                if (showDialog) {
                    WisdomSearchResultActivity.this.loadingDialog.dismiss();
                } else if (WisdomSearchResultActivity.this.rvContentList != null) {
                    WisdomSearchResultActivity.this.rvContentList.loadMoreComplete();
                    WisdomSearchResultActivity.this.rvContentList.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((SearchExecutiveVO) response.body()).isSuccess()) {
                    // On a non-empty page the total count and query id are updated, and page 1
                    // replaces the previous results and shows the list. An empty page 1 shows the
                    // empty view, and an empty later page changes nothing.
                    if (((SearchExecutiveVO) response.body()).getBody() != null && ((SearchExecutiveVO) response.body()).getBody().getData() != null && ((SearchExecutiveVO) response.body()).getBody().getData().size() > 0) {
                        WisdomSearchResultActivity.this.tvTotalCount.setText("" + ((SearchExecutiveVO) response.body()).getBody().getTotalCount() + "");
                        WisdomSearchResultActivity.this.queryId = ((SearchExecutiveVO) response.body()).getBody().getQueryId();
                        if (WisdomSearchResultActivity.this.pageNo == 1) {
                            WisdomSearchResultActivity.this.rvContentList.setVisibility(View.VISIBLE);
                            WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.GONE);
                            if (WisdomSearchResultActivity.this.executiveResults != null && WisdomSearchResultActivity.this.executiveResults.size() > 0) {
                                WisdomSearchResultActivity.this.executiveResults.clear();
                            }
                        }
                        WisdomSearchResultActivity.this.executiveResults.addAll(((SearchExecutiveVO) response.body()).getBody().getData());
                        WisdomSearchResultActivity.this.executiveAdapter.notifyDataSetChanged();
                    } else if (WisdomSearchResultActivity.this.pageNo == 1) {
                        WisdomSearchResultActivity.this.rvContentList.setVisibility(View.GONE);
                        WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (WisdomSearchResultActivity.this.pageNo == 1) {
                    WisdomSearchResultActivity.this.rvContentList.setVisibility(View.GONE);
                    WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                if (WisdomSearchResultActivity.this.pageNo == 1) {
                    WisdomSearchResultActivity.this.rvContentList.setVisibility(View.GONE);
                    WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.VISIBLE);
                }
            }
        }, showDialog);
    }

    /**
     * For kind 26, levels fill companyList and document kinds fill docTypeList, both as type 2
     * entries. Each part is applied on its own whenever it is present.
     */
    public final void loadFileConditions() {
        this.enqueueCallWithLoading(this.searchApi.getFileScreeningConditions(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((SearchFileConditionVO) response.body()).getBody() != null) {
                    if (((SearchFileConditionVO) response.body()).getBody().getLevels() != null && ((SearchFileConditionVO) response.body()).getBody().getLevels().size() > 0) {
                        for (SearchFileConditionVO.BodyData.Levels level : ((SearchFileConditionVO) response.body()).getBody().getLevels()) {
                            CommonMenuVO item = new CommonMenuVO();
                            item.setType(2);
                            item.setId(level.getId());
                            item.setName(level.getName());
                            WisdomSearchResultActivity.this.companyList.add(item);
                        }

                        WisdomSearchResultActivity.this.companyAdapter.notifyDataSetChanged();
                    }

                    if (((SearchFileConditionVO) response.body()).getBody().getProDoc() != null && ((SearchFileConditionVO) response.body()).getBody().getProDoc().size() > 0) {
                        for (SearchFileConditionVO.BodyData.Documents document : ((SearchFileConditionVO) response.body()).getBody().getProDoc()) {
                            CommonMenuVO item = new CommonMenuVO();
                            item.setType(2);
                            item.setId(document.getId());
                            item.setName(document.getName());
                            WisdomSearchResultActivity.this.docTypeList.add(item);
                        }

                        WisdomSearchResultActivity.this.fileMenuAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * File counterpart of loadExecutiveList, with fileParam as the condition; paging, indicator
     * and empty-view handling are identical.
     */
    public final void loadFileList(final boolean showDialog) {
        HashMap params = new HashMap();
        params.put("condition", this.fileParam);
        params.put("pageNo", this.pageNo);
        params.put("pageSize", this.pageSize);
        params.put("sortField", "correlation");
        params.put("sortOrder", "desc");
        Call call = this.searchApi.queryFile(DiscussRequests.toJsonBody(params));
        this.enqueueCallWithLoading(call, new ApiCallback() {
            @Override
            public void onFinish() {
                if (showDialog) {
                    WisdomSearchResultActivity.this.loadingDialog.dismiss();
                } else if (WisdomSearchResultActivity.this.rvContentList != null) {
                    WisdomSearchResultActivity.this.rvContentList.loadMoreComplete();
                    WisdomSearchResultActivity.this.rvContentList.refreshComplete();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((SearchFileVO) response.body()).isSuccess()) {
                    if (((SearchFileVO) response.body()).getBody() != null && ((SearchFileVO) response.body()).getBody().getData() != null && ((SearchFileVO) response.body()).getBody().getData().size() > 0) {
                        WisdomSearchResultActivity.this.tvTotalCount.setText("" + ((SearchFileVO) response.body()).getBody().getTotalCount() + "");
                        WisdomSearchResultActivity.this.queryId = ((SearchFileVO) response.body()).getBody().getQueryId();
                        if (WisdomSearchResultActivity.this.pageNo == 1) {
                            WisdomSearchResultActivity.this.rvContentList.setVisibility(View.VISIBLE);
                            WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.GONE);
                            if (WisdomSearchResultActivity.this.fileResults != null && WisdomSearchResultActivity.this.fileResults.size() > 0) {
                                WisdomSearchResultActivity.this.fileResults.clear();
                            }
                        }

                        WisdomSearchResultActivity.this.fileResults.addAll(((SearchFileVO) response.body()).getBody().getData());
                        WisdomSearchResultActivity.this.fileResultAdapter.notifyDataSetChanged();
                    } else if (WisdomSearchResultActivity.this.pageNo == 1) {
                        WisdomSearchResultActivity.this.rvContentList.setVisibility(View.GONE);
                        WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (WisdomSearchResultActivity.this.pageNo == 1) {
                    WisdomSearchResultActivity.this.rvContentList.setVisibility(View.GONE);
                    WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                if (WisdomSearchResultActivity.this.pageNo == 1) {
                    WisdomSearchResultActivity.this.rvContentList.setVisibility(View.GONE);
                    WisdomSearchResultActivity.this.contentEmpty.setVisibility(View.VISIBLE);
                }

            }
        }, showDialog);
    }

    /**
     * Horizontal chip row bound to filterItems; taps go to onFilterItemClick with an action code.
     */
    public final void initFilterList() {
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this);
        filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvFilterCaseList.setLayoutManager(filterLayoutManager);
        this.filterItemAdapter = new SearchCommonTabItemAdapter(this, this.filterItems, (position, action) -> {
            this.onFilterItemClick(position, action);
        });
        this.rvFilterCaseList.setAdapter(this.filterItemAdapter);
    }

    /**
     * Single entry point for list loads; it dispatches on searchType.
     */
    public final void loadList(boolean showDialog) {
        if (this.searchType == 25) {
            this.loadExecutiveList(showDialog);
        } else if (this.searchType == 26) {
            this.loadFileList(showDialog);
        }

    }

    /**
     * An empty value is accepted as no bound. Otherwise the value must have exactly four
     * characters and lie between 1950 and the current year. For example, "123" fails on length and
     * "1000" fails on range, each with a toast.
     */
    public final boolean validateYear(String year) {
        if (!TextUtils.isEmpty(year)) {
            if (year.length() != 4) {
                ToastUtil.INSTANCE.show(this, "请输入4位的年份值");
                return false;
            } else {
                int currentYear = DateUtil.getCurrentYear();
                int value = Integer.parseInt(year);
                if (value >= 1950 && value <= currentYear) {
                    return true;
                } else {
                    ToastUtil.INSTANCE.show(this, "" + currentYear + "");
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Handles chip taps. If the label currently matches the edit-mode text, the label is reset and
     * every delete flag is cleared first. Action 1 toggles the quick-edit panel for the chip; any
     * other action removes the chip's conditions from the parameter and reloads.
     */
    public final void onFilterItemClick(int position, int action) {
        if ("".equals(this.tvFilterCaeEdit.getText().toString())) {
            this.tvFilterCaeEdit.setText("");
            for (Object item : this.filterItems) {
                ((CommonItemCheckVO) item).setDel(false);
            }
        }

        if (action == 1) {
            // The tapped chip's state is read before all chips are unchecked, so a second tap on
            // the open chip closes the panel instead of reopening it.
            boolean wasChecked = ((CommonItemCheckVO) this.filterItems.get(position)).isCheck();

            for (Object item : this.filterItems) {
                ((CommonItemCheckVO) item).setCheck(false);
            }
            if (wasChecked) {
                this.llFilterTab.setVisibility(View.GONE);
                this.tvFilterCaeEdit.setVisibility(View.VISIBLE);
            } else {
                this.llFilterTab.setVisibility(View.VISIBLE);
                this.tvFilterCaeEdit.setVisibility(View.GONE);
                ((CommonItemCheckVO) this.filterItems.get(position)).setCheck(true);
                this.showFilterTab(((CommonItemCheckVO) this.filterItems.get(position)).getType());
            }
            this.filterItemAdapter.notifyDataSetChanged();
        } else {
            // Clears exactly the parameters behind this chip type; for the area chip of kind 26,
            // both names and ids go.
            int type = ((CommonItemCheckVO) this.filterItems.get(position)).getType();
            if (type == 0) {
                if (this.searchType == 25) {
                    this.executiveParam.setStartYear("");
                    this.executiveParam.setEndYear("");
                } else {
                    this.fileParam.setStartYear("");
                    this.fileParam.setEndYear("");
                }
            } else if (type == 1) {
                if (this.searchType == 25) {
                    this.executiveParam.setRegionNames((List) null);
                } else {
                    this.fileParam.setRegionNames((List) null);
                    this.fileParam.setProIds((List) null);
                }
            } else if (type == 2) {
                if (this.searchType == 25) {
                    this.executiveParam.setpOrganizationIds((List) null);
                } else {
                    this.fileParam.setProLevelIds((List) null);
                }
            } else if (type == 3) {
                this.fileParam.setCauseNames((List) null);
                this.fileParam.setCauseIds((List) null);
            } else if (type == 4) {
                this.fileParam.setDocTypeIds((List) null);
            }

            // The chip is removed only after its type has been read, because afterwards the
            // position no longer refers to it.
            this.filterItems.remove(position);
            this.filterItemAdapter.notifyDataSetChanged();
            if (this.filterItems == null || this.filterItems.size() < 1) {
                this.llFilter.setVisibility(View.GONE);
            }

            this.pageNo = 1;
            this.rvContentList.smoothScrollToPosition(0);
            this.loadList(true);
        }
    }

    /**
     * Resets only the drawer's controls; the parameters change only on submit. The area and cause
     * lists shrink to the trailing entry, and the company and document entries are unchecked.
     */
    public final void onResetClick(View view) {
        this.etStartDate.setText("");
        this.etEndDate.setText("");
        this.tvEditArea.setText("");
        this.tvEditCase.setText("");
        if (this.areaList != null && this.areaList.size() > 0) {
            this.areaList.clear();
            this.areaList.add(this.createAllMenuItem());
            this.areaAdapter.notifyDataSetChanged();
        }

        if (this.companyList != null && this.companyList.size() > 0) {
            for (Object item : this.companyList) {
                ((CommonMenuVO) item).setCheck(false);
            }
            this.companyAdapter.notifyDataSetChanged();
        }

        if (this.searchType == 26) {
            if (this.causeList != null && this.causeList.size() > 0) {
                this.causeList.clear();
                this.causeList.add(this.createAllMenuItem());
                this.caseAdapter.notifyDataSetChanged();
            }

            if (this.docTypeList != null && this.docTypeList.size() > 0) {
                for (Object item : this.docTypeList) {
                    ((CommonMenuVO) item).setCheck(false);
                }
                this.fileMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Validates the drawer's years and writes every drawer selection into the parameter of the
     * current kind. It then rebuilds the chips, closes the drawer and reloads page 1 with the
     * dialog.
     */
    public final void onSubmitClick(View view) {
        String startYear = this.etStartDate.getText().toString().trim();
        String endYear = this.etEndDate.getText().toString().trim();
        if (!this.validateYear(startYear)) {
            return;
        }

        if (!this.validateYear(endYear)) {
            return;
        }

        if (!TextUtils.isEmpty(startYear) && !TextUtils.isEmpty(endYear) && Integer.parseInt(startYear) > Integer.parseInt(endYear)) {
            ToastUtil.INSTANCE.show(this, "开始年份不能大于结束年份");
            return;
        }

        // Launch-time selections that the drawer does not show are dropped here, so after a submit
        // only the drawer's choices shape the query.
        if (this.searchType == 25) {
            this.executiveParam.setpObjects(null);
            this.executiveParam.setpOrganizations(null);
            this.executiveParam.setStartYear(startYear);
            this.executiveParam.setEndYear(endYear);
            this.executiveParam.setRegionNames(this.collectChecked(this.areaList, 0));
            this.executiveParam.setpOrganizationIds(this.collectChecked(this.companyList, 1));
            this.buildFilterItems(startYear, endYear, this.executiveParam.getRegionNames(), this.executiveParam.getpOrganizationIds());
        } else {
            this.fileParam.setProNames(null);
            this.fileParam.setStartYear(startYear);
            this.fileParam.setEndYear(endYear);
            this.fileParam.setRegionNames(this.collectChecked(this.areaList, 0));
            this.fileParam.setProIds(this.collectChecked(this.areaList, 1));
            this.fileParam.setCauseNames(this.collectChecked(this.causeList, 0));
            this.fileParam.setCauseIds(this.collectChecked(this.causeList, 1));
            this.fileParam.setDocTypeIds(this.collectChecked(this.docTypeList, 1));
            this.fileParam.setProLevelIds(this.collectChecked(this.companyList, 1));
            // For kind 26 the area chip is driven by the area ids, whereas kind 25 passes region
            // names.
            this.buildFilterItems(startYear, endYear, this.fileParam.getProIds(), this.fileParam.getProLevelIds());
        }

        if (this.drawerLayout.isDrawerOpen(this.llRightDrawable)) {
            this.drawerLayout.closeDrawer(this.llRightDrawable);
        }

        this.pageNo = 1;
        this.rvContentList.smoothScrollToPosition(0);
        this.loadList(true);
    }

    /**
     * Row actions: 1 toggles the bookmark, and 2 opens the share sheet with the title and content
     * stripped of highlights. Any other action opens the detail screen with the current queryId
     * and mode 0.
     */
    public final void onExecutiveItemClick(int position, int action) {
        if (action == 1) {
            this.onCollectClick(1, ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).isCollect(), position);
        } else if (action == 2) {
            ShareCommonFragment.newInstance(this.stripKeyword(((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getTitle()), this.stripKeyword(((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getContent()), "", ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getForwardUrl(), ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getId(), "").show(this.getSupportFragmentManager(), "fragment");
        } else {
            WisdomSearchResultDetailActivity.launch(this, ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).getId(), this.queryId, 0);
        }

    }

    /**
     * Same dispatch for file rows; sharing uses the summary, and the detail screen opens with mode
     * 1.
     */
    public final void onFileItemClick(int position, int action) {
        if (action == 1) {
            this.onCollectClick(2, ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).isCollect(), position);
        } else if (action == 2) {
            ShareCommonFragment.newInstance(this.stripKeyword(((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getTitle()), this.stripKeyword(((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getSummary()), "", ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getForwardUrl(), ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getId(), "").show(this.getSupportFragmentManager(), "fragment");
        } else {
            WisdomSearchResultDetailActivity.launch(this, ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).getId(), this.queryId, 1);
        }

    }

    /**
     * Cause counterpart of onAreaMenuClick: type 0 opens the cause popup sized for the drawer, and
     * type 9 removes the tapped entry.
     */
    public final void onCaseMenuClick(int position, int type) {
        if (type == 0) {
            this.showSearchPopup("", 3, 150);
        } else if (type == 9) {
            this.causeList.remove(position);
            this.caseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Toggles one document-type entry in the drawer; it takes effect only on submit.
     */
    public final void onFileMenuClick(int position, int type) {
        ((CommonMenuVO) this.docTypeList.get(position)).setCheck(!((CommonMenuVO) this.docTypeList.get(position)).isCheck());
        this.fileMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wisdom_search_result_ori_activity_main);
        // Registration comes before any event can arrive, and binding comes before initContent
        // because initContent touches the bound views.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        this.initContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed screen.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        StringUtils.instance.reportUsageStat(this, "行政处罚、检索文书列表界面");
    }

    /**
     * Any bookmark change posted on the bus reloads page 1 without the blocking dialog, so the
     * collect flags follow the server.
     */
    @Subscribe
    public void onUpdateCollect(UpdateCollectEvent event) {
        this.pageNo = 1;
        this.rvContentList.smoothScrollToPosition(0);
        this.loadList(false);
    }

    // 已存在同名条目时不再添加
    public final void addPopupItem(int searchMode, int widthOffset, PopupWindow popupWindow, int position, String id, String name) {
        CommonMenuVO item;
        // Mode 1 targets areaList and mode 3 targets causeList. The loop stops at the first entry
        // with the same name, and only when none matches is a new checked type 1 entry put at the
        // front. A widthOffset of 0 means the popup came from the quick-edit panel, so the panel
        // adapter is refreshed; otherwise the drawer grid is refreshed.
        if (searchMode == 1) {
            Iterator areaIterator = this.areaList.iterator();

            while (true) {
                if (areaIterator.hasNext()) {
                    Object existing = areaIterator.next();
                    if (!name.equals(((CommonMenuVO) existing).getName())) {
                        continue;
                    }
                    break;
                } else {
                    item = new CommonMenuVO();
                    item.setId(id);
                    item.setType(1);
                    item.setName(name);
                    item.setCheck(true);
                    this.areaList.add(0, item);
                    if (widthOffset == 0) {
                        this.tabAdapter.setItemsWithMode(this.areaList, 1);
                        this.tabAdapter.notifyDataSetChanged();
                    } else {
                        this.areaAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else if (searchMode == 3) {
            Iterator causeIterator = this.causeList.iterator();

            while (true) {
                if (causeIterator.hasNext()) {
                    Object existing = causeIterator.next();
                    if (!name.equals(((CommonMenuVO) existing).getName())) {
                        continue;
                    }
                    break;
                } else {
                    item = new CommonMenuVO();
                    item.setId(id);
                    item.setType(1);
                    item.setName(name);
                    item.setCheck(true);
                    this.causeList.add(0, item);
                    if (widthOffset == 0) {
                        this.tabAdapter.setItemsWithMode(this.causeList, 3);
                        this.tabAdapter.notifyDataSetChanged();
                    } else {
                        this.caseAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }

        // The popup closes whether or not an entry was added.
        popupWindow.dismiss();
    }

    /**
     * Called by the add dialog on success; it marks the row collected and shows a notice that
     * DialogDismissTimer closes after about a second.
     */
    public final void onCollectSuccess(int listType, int position, int result) {
        if (listType == 1) {
            ((SearchExecutiveVO.BodyData.ItemBean) this.executiveResults.get(position)).setCollect(true);
            this.executiveAdapter.notifyDataSetChanged();
        } else {
            ((SearchFileVO.BodyData.ItemBean) this.fileResults.get(position)).setCollect(true);
            this.fileResultAdapter.notifyDataSetChanged();
        }

        NormalTextShowDialog dialog = new NormalTextShowDialog(this, "");
        dialog.show();
        (new DialogDismissTimer(1000L, 1000L, dialog)).start();
    }

    /**
     * Action codes from the quick-edit grid: 18 and 28 open the area or cause popup at full width,
     * and 19 and 29 remove an area or cause entry. 2 and 38 toggle a company or document entry.
     * Each action resets the adapter's items, and nothing reaches the parameters until confirm.
     */
    public final void onFilterTabItemClick(int position, int action) {
        if (action == 18) {
            this.showSearchPopup("", 1, 0);
        } else if (action == 19) {
            this.areaList.remove(position);
            this.tabAdapter.setItemsWithMode(this.areaList, 1);
        } else if (action == 2) {
            ((CommonMenuVO) this.companyList.get(position)).setCheck(!((CommonMenuVO) this.companyList.get(position)).isCheck());
            this.tabAdapter.setItemsWithMode(this.companyList, 2);
        } else if (action == 28) {
            this.showSearchPopup("", 3, 0);
        } else if (action == 29) {
            this.causeList.remove(position);
            this.tabAdapter.setItemsWithMode(this.causeList, 3);
        } else if (action == 38) {
            ((CommonMenuVO) this.docTypeList.get(position)).setCheck(!((CommonMenuVO) this.docTypeList.get(position)).isCheck());
            this.tabAdapter.setItemsWithMode(this.docTypeList, 4);
        }
        this.tabAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a full-height popup for searching areas (mode 1) or causes (mode 3). Its width is the
     * value from DensityUtil.getWidth minus widthOffset, so 1080 minus 150 gives 930 when opened
     * from the drawer, and an offset of 0 keeps the full width for the panel.
     */
    public final void showSearchPopup(String title, int searchMode, int widthOffset) {
        if (this.popupResults != null && this.popupResults.size() > 0) {
            this.popupResults.clear();
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.wisdom_search_popup_input, null);
        int popupWidth = DensityUtil.getWidth(this) - widthOffset;
        // Focusable and outside-touchable, so the keyboard can reach the field and a tap outside
        // closes the popup.
        final PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ImageView ivClose = popupView.findViewById(R.id.iv_left);
        TextView tvPopupTitle = popupView.findViewById(R.id.tv_popup_title);
        final EditText etKeyword = popupView.findViewById(R.id.et_keyword);
        final ImageView ivClear = popupView.findViewById(R.id.iv_keyword_clear);
        final XRecyclerView rvList = popupView.findViewById(R.id.rv_list);
        tvPopupTitle.setText(title);
        popupView.setOnClickListener(v -> {
            dismissOnTouch(popupWindow, v);
        });
        ivClose.setOnClickListener(v -> {
            dismissPopup(popupWindow, v);
        });
        ivClear.setOnClickListener(v -> {
            clearText(etKeyword, v);
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change clears the current suggestions and sends a new request with the
                // trimmed text, so every keystroke makes one call.
                if (etKeyword.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }

                if (WisdomSearchResultActivity.this.popupResults != null && WisdomSearchResultActivity.this.popupResults.size() > 0) {
                    WisdomSearchResultActivity.this.popupResults.clear();
                }

                WisdomSearchResultActivity.this.popupResultAdapter.notifyDataSetChanged();
                if (searchMode == 1) {
                    WisdomSearchResultActivity.this.searchAreaRemote(etKeyword.getText().toString().trim());
                } else if (searchMode == 3) {
                    WisdomSearchResultActivity.this.searchCauseRemote(etKeyword.getText().toString().trim());
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        LoadingFooterHelper.setupDefaultFooter(rvList, this);
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadingMoreEnabled(false);
        // A tapped suggestion is passed, with this popup's mode and offset, to addPopupItem, which
        // also closes the popup.
        this.popupResultAdapter = new WisdomSearchResultListAdapter(this, this.popupResults, (position, id, name) -> {
            this.addPopupItem(searchMode, widthOffset, popupWindow, position, id, name);
        });
        rvList.setAdapter(this.popupResultAdapter);
        // Shown over the drawer layout's window, anchored at the top right.
        popupWindow.showAtLocation(this.drawerLayout, Gravity.TOP | Gravity.RIGHT, 0, 0);
        etKeyword.requestFocus();
        KeyboardUtil.showKeyboard(etKeyword);
    }

    private static void dismissOnTouch(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * Removes every chip whose name equals the argument; chips are matched by name, not by type.
     */
    public final void removeFilterItem(String name) {
        if (this.filterItems != null && this.filterItems.size() > 0) {
            Iterator iterator = this.filterItems.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (name.equals(((CommonItemCheckVO) item).getName())) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * Rebuilds areaList from the committed parameter: one checked type 1 entry per region,
     * followed by the trailing type 0 entry. For kind 26, names and ids are paired by index, and
     * region entries are built only when both lists are non-empty.
     */
    public final void buildAreaMenu() {
        if (this.areaList != null && this.areaList.size() > 0) {
            this.areaList.clear();
        }

        CommonMenuVO item;
        if (this.searchType == 25) {
            if (this.executiveParam.getRegionNames() != null && this.executiveParam.getRegionNames().size() > 0) {
                for (Object regionName : this.executiveParam.getRegionNames()) {
                    item = new CommonMenuVO();
                    item.setType(1);
                    item.setName((String) regionName);
                    item.setCheck(true);
                    this.areaList.add(item);
                }
            }
        } else if (this.fileParam.getRegionNames() != null && this.fileParam.getRegionNames().size() > 0 && this.fileParam.getProIds() != null && this.fileParam.getProIds().size() > 0) {
            // A name without a matching id keeps no id; for example, names [X, Y] with ids [7]
            // give X with id 7 and Y with none.
            for (int index = 0; index < this.fileParam.getRegionNames().size(); ++index) {
                item = new CommonMenuVO();
                item.setType(1);
                item.setCheck(true);
                item.setName(this.fileParam.getRegionNames().get(index));
                if (index < this.fileParam.getProIds().size()) {
                    item.setId(this.fileParam.getProIds().get(index));
                }

                this.areaList.add(item);
            }
        }

        item = new CommonMenuVO();
        item.setId("");
        item.setType(0);
        item.setName("");
        this.areaList.add(item);
    }

    /**
     * Same scheme for causeList, built from fileParam's cause names and ids and ending with the
     * trailing type 0 entry.
     */
    public final void buildCaseMenu() {
        if (this.causeList != null && this.causeList.size() > 0) {
            this.causeList.clear();
        }

        CommonMenuVO item;
        if (this.fileParam.getCauseNames() != null && this.fileParam.getCauseNames().size() > 0 && this.fileParam.getCauseIds() != null && this.fileParam.getCauseIds().size() > 0) {
            for (int index = 0; index < this.fileParam.getCauseNames().size(); ++index) {
                item = new CommonMenuVO();
                item.setType(1);
                item.setCheck(true);
                item.setName(this.fileParam.getCauseNames().get(index));
                if (index < this.fileParam.getCauseIds().size()) {
                    item.setId(this.fileParam.getCauseIds().get(index));
                }

                this.causeList.add(item);
            }
        }

        item = new CommonMenuVO();
        item.setId("");
        item.setType(0);
        item.setName("");
        this.causeList.add(item);
    }

    /**
     * Syncs the check flags of companyList with the committed ids: executiveParam's organization
     * ids for kind 25, fileParam's level ids otherwise. With no ids committed, every entry is
     * unchecked.
     */
    public final void checkCompanyMenu() {
        if (this.searchType == 25) {
            if (this.executiveParam.getpOrganizationIds() != null && this.executiveParam.getpOrganizationIds().size() > 0) {
                for (Object menuItem : this.companyList) {
                    CommonMenuVO item = (CommonMenuVO) menuItem;
                    if (this.executiveParam.getpOrganizationIds().contains(item.getId())) {
                        item.setCheck(true);
                    } else {
                        item.setCheck(false);
                    }
                }
            } else {
                for (Object menuItem : this.companyList) {
                    ((CommonMenuVO) menuItem).setCheck(false);
                }
            }
        } else if (this.fileParam.getProLevelIds() != null && this.fileParam.getProLevelIds().size() > 0) {
            for (Object menuItem : this.companyList) {
                CommonMenuVO item = (CommonMenuVO) menuItem;
                if (this.fileParam.getProLevelIds().contains(item.getId())) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
        } else {
            for (Object menuItem : this.companyList) {
                ((CommonMenuVO) menuItem).setCheck(false);
            }
        }

    }
}
