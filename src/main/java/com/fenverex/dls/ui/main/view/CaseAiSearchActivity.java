/*
 * Lists the cases an AI question matched, pages through them, narrows them with filters, and sends
 * the ids of picked cases back over the event bus. Filters are edited in a right-edge drawer on
 * pendingFilterBean. Submitting turns each group that has a selection into a tab, copies the
 * drawer state into filterBean, and writes selected ids and years into searchParam, which
 * loadCases sends as its condition. Tapping a tab opens a window that edits one group of
 * filterBean in place, and keyword popups add cause, area or trial items. Batch mode marks cases
 * selectable and posts their ids when confirmed.
 */
package com.fenverex.dls.ui.main.view;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import callback.ApiCallback;
import app.util2.ToastUtil;
import app.util.FilterConditionFactory;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;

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
import android.view.inputmethod.InputMethodManager;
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
import com.fenverex.dls.dto.CaseAiParamEvent;
import com.fenverex.dls.dto.CaseAiParamVO;
import com.fenverex.dls.dto.CaseSearchListVO;
import com.fenverex.dls.dto.CaseSearchParamVO;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterCauseVO;
import com.fenverex.dls.dto.vo.CaseFilterTrialVO;
import com.fenverex.dls.dto.vo.CaseFiterConditionVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterCaseBean;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.main.adapter.CaseAiTabCheckAdapter;
import com.fenverex.dls.ui.main.adapter.CaseAiTabListAdapter;
import com.fenverex.dls.ui.main.adapter.CaseSearchListAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchListAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultFilterRightAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Filter state lives in two copies of the same bean type. pendingFilterBean holds what the drawer
 * is editing. filterBean holds what was last submitted, and the tab window reads and edits that
 * copy. searchParam is the request form of both. Each path that changes one copy also has to
 * update the others, as onSubmitClick, applyFilterToSearch and removeTabFilter each do.
 */
public class CaseAiSearchActivity extends BaseOriActivity {

    /**
     * Created from SearchApi in initView. Every case, filter-option and popup search request in
     * this screen goes through it, so it must exist before initData runs.
     */
    public SearchApi caseApi;
    @BindView(R.id.root_view)
    DrawerLayout rootView;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.again_view)
    TextView againView;

    /**
     * Set once in initView and never null afterwards: either parsed from the PARAM_DATA extra or a
     * fresh default. Its qaId, sessionId, question and questionFileId go into every loadCases
     * request, and its question goes into the posted event.
     */
    public CaseAiParamVO aiParam;
    /**
     * The condition object sent with each case query. Each filter group maps to one array field,
     * for example causes to setCauseIdArr and areas to setCourtIdArr, and the year bounds map to
     * two string fields. removeTabFilter sets a group's field to null, while the collect and apply
     * methods write a list that may be empty.
     */
    public CaseSearchParamVO searchParam = new CaseSearchParamVO();
    //筛选条件bean
    public WisdomSearchResultFilterCaseBean filterBean = new WisdomSearchResultFilterCaseBean();
    /**
     * The drawer's working copy. loadFilterConditions replaces both beans with separate builds
     * from one response. onChooseClick then overwrites this one from filterBean with fresh list
     * copies, so edits made in the drawer and not submitted are dropped the next time the drawer
     * opens.
     */
    public WisdomSearchResultFilterCaseBean pendingFilterBean = new WisdomSearchResultFilterCaseBean();
    //popupwindow
    public PopupWindow popupWindow;
    /**
     * The popup search page. It is set to 1 by showPopup and raised by one on each load-more, and
     * every popup search request sends it.
     */
    public int popupPageNo = 1;
    /**
     * The shared result list behind popSearchAdapter. The search callbacks append to it, and text
     * changes and the clear button empty it.
     */
    public List<WisdomSearchResultFilterLawBean.ChildBean> popupList = new ArrayList<>();
    /**
     * Replaced on each showPopup call. The watcher, listeners and callbacks reach the current
     * popup's views through this field.
     */
    public ViewHolderPopWin popWinHolder;
    public WisdomSearchListAdapter popSearchAdapter;
    //顶部
    @BindView(R.id.cancel_view)
    TextView cancelView;
    @BindView(R.id.produce_view)
    TextView produceView;
    @BindView(R.id.tab_list_view)
    RecyclerView tabListView;
    @BindView(R.id.choose_view)
    LinearLayout chooseView;
    @BindView(R.id.number_view)
    TextView numberView;
    @BindView(R.id.tab_text_view)
    TextView tabTextView;
    @BindView(R.id.tab_view)
    LinearLayout tabView;
    //底部
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    //内容
    @BindView(R.id.data_list_view)
    XRecyclerView dataListView;

    //选中筛选条件视图
    @BindView(R.id.window_view)
    LinearLayout windowView;
    @BindView(R.id.window_input_view)
    LinearLayout windowInputView;
    @BindView(R.id.window_start_view)
    EditText windowStartView;
    @BindView(R.id.window_end_view)
    EditText windowEndView;
    @BindView(R.id.window_commit_view)
    TextView windowCommitView;
    @BindView(R.id.window_list_view)
    RecyclerView windowListView;
    @BindView(R.id.window_out_view)
    View windowOutView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    //content
    public CaseSearchListAdapter caseListAdapter;
    /**
     * The page to request next, or the page just loaded. A successful response overwrites it with
     * the server's page number, and onLoadMore compares it with totalPage.
     */
    public int pageNo = 1;
    /**
     * The server's page count from the last successful response. Load-more asks for another page
     * only while this is larger than pageNo.
     */
    public int totalPage = 1;
    /**
     * The number of cases ticked in batch mode and shown in numberView. onCaseItemClick keeps it
     * in step with selectedIds, and onAgainClick resets both.
     */
    public int selectedCount = 0;
    /**
     * The server's total match count, restored into numberView when batch mode ends. It is set to
     * 0 on failure and on an empty first page.
     */
    public long totalCount = 0L;
    /**
     * Taken from the last successful case response and forwarded to the detail screen when a case
     * is opened.
     */
    public String queryId = "";
    public List<String> selectedIds = new ArrayList<>();
    public List<CaseSearchListVO.CaseSearchBody.CaseSearchItem> caseList = new ArrayList<>();

    //tab
    public CaseAiTabListAdapter tabAdapter;
    public List<CommonItemCheckVO> tabList = new ArrayList<>();
    /**
     * When true, tabs carry delete marks and the header text reads 完成. Choosing, tapping a tab or
     * entering batch mode sets it back to false.
     */
    public boolean tabEditMode = false;

    //选中筛选条件tab
    public CaseAiTabCheckAdapter windowAdapter;
    public List<CommonItemCheckVO> windowList = new ArrayList<>();
    /**
     * The name of the tab last tapped. applyFilterToSearch uses it to pick the group the window
     * edits, and it is passed to CaseLocationSearchActivity.
     */
    public String currentTabName = "";

    /**
     * Set only when batch mode hides a tab row that was visible, so that cancel or produce shows
     * the row again only in that case.
     */
    public boolean tabHiddenByChoose = false;
    public boolean batchMode = false;
    /**
     * Set by the reset button and consumed by the next submit. That submit then clears the
     * committed filters instead of committing the drawer's contents.
     */
    public boolean filterReset = false;
    /**
     * True while the tab window is open. onAgainClick does nothing while it is set.
     */
    public boolean windowShowing = false;
    //筛选条件列表
    @BindView(R.id.referList)
    NoSRecycleView referListView;
    @BindView(R.id.reasonTextView)
    TextView reasonTextView;
    @BindView(R.id.reasonList)
    NoSRecycleView reasonListView;
    @BindView(R.id.areaTextView)
    TextView areaTextView;
    @BindView(R.id.areaList)
    NoSRecycleView areaListView;
    @BindView(R.id.levelTextView)
    TextView levelTextView;
    @BindView(R.id.levelList)
    NoSRecycleView levelListView;
    @BindView(R.id.caseTypeList)
    NoSRecycleView caseTypeListView;
    @BindView(R.id.courtLevelList)
    NoSRecycleView courtLevelListView;
    @BindView(R.id.documentTypeList)
    NoSRecycleView documentTypeListView;
    /**
     * One adapter per drawer group, each built on a pendingFilterBean list. The reason, area and
     * level adapters also have a delete mode and an "empty" placeholder item that opens a keyword
     * popup.
     */
    public WisdomSearchResultFilterRightAdapter referAdapter;
    public WisdomSearchResultFilterRightAdapter reasonAdapter;
    public WisdomSearchResultFilterRightAdapter areaAdapter;
    public WisdomSearchResultFilterRightAdapter levelAdapter;
    //另外四组

    @BindView(R.id.startDateView)
    EditText startDateView;
    @BindView(R.id.endDateView)
    EditText endDateView;

    /**
     * These three groups, like referAdapter, are plain toggle grids: a tap flips the select flag
     * of one item.
     */
    public WisdomSearchResultFilterRightAdapter caseTypeAdapter;
    public WisdomSearchResultFilterRightAdapter courtLevelAdapter;
    public WisdomSearchResultFilterRightAdapter documentTypeAdapter;
    @BindView(R.id.resetView)
    TextView resetView;
    @BindView(R.id.submitView)
    TextView submitView;

    /**
     * paramData is expected to be a JSON form of CaseAiParamVO and travels as the PARAM_DATA
     * extra. A null or empty string makes initView fall back to a default parameter object.
     */
    public static void start(Activity activity, String paramData) {
        Intent intent = new Intent(activity, CaseAiSearchActivity.class);
        intent.putExtra("PARAM_DATA", paramData);
        activity.startActivity(intent);
    }

    /**
     * The order matters. The activity registers on the bus before anything else, binding must come
     * before initView because initView uses the bound views, and initView creates caseApi before
     * initData sends its requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_ai_search);
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. After this, updateTabListData no longer
        // receives posted items.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, since false is returned without
        // calling super. Depending on the check on the right-edge drawer, back either
        // closes that drawer or finishes the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(rootView.isDrawerOpen(Gravity.RIGHT)) {
                rootView.closeDrawer(Gravity.RIGHT);
            }
            else {
                this.finish();
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both requests are sent back to back without waiting on each other. The first case page uses
     * the default empty searchParam, so it is unfiltered at start.
     */
    private void initData() {
        this.loadFilterConditions();
        this.loadCases(true);
    }

    private void initView() {
        this.caseApi = this.createService(SearchApi.class);
        String paramData = this.getIntent().getStringExtra("PARAM_DATA");

        // A missing or empty extra leaves every aiParam field at its default, and those defaults
        // are still sent in each query.
        if(!TextUtils.isEmpty(paramData)) {
            this.aiParam = new Gson().fromJson(paramData, CaseAiParamVO.class);
        }
        else {
            this.aiParam = new CaseAiParamVO();
        }

        // The lock keeps the right-edge drawer closed against swipes; it opens only
        // through openDrawer in onChooseClick.
        this.rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        this.backView.setOnClickListener(view -> this.onBackClick(view));
        this.againView.setOnClickListener(view -> this.onAgainClick(view));
        this.cancelView.setOnClickListener(view -> this.onCancelClick(view));
        this.produceView.setOnClickListener(view -> this.onProduceClick(view));
        this.tabTextView.setOnClickListener(view -> this.onTabEditClick(view));
        this.chooseView.setOnClickListener(view -> this.onChooseClick(view));
        this.windowCommitView.setOnClickListener(view -> this.onWindowCommitClick(view));
        this.windowOutView.setOnClickListener(view -> this.onWindowOutClick(view));
        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        // Tabs scroll in a single row.
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.tabListView.setLayoutManager(tabManager);
        // The tab adapter reports action 0 for a tap and action 1 for a delete; see
        // onTabItemClick.
        this.tabAdapter = new CaseAiTabListAdapter(this, this.tabList, (position, action) -> this.onTabItemClick(position, action));
        this.tabListView.setAdapter(this.tabAdapter);
        // The tab window shows its items two per row.
        GridLayoutManager windowManager = new GridLayoutManager(this, 2);
        this.windowListView.setLayoutManager(windowManager);
        // The window adapter reports action -1 for its extra entry and other values for an item
        // tap; see onTabCheckClick.
        this.windowAdapter = new CaseAiTabCheckAdapter(this, this.windowList, (position, action) -> this.onTabCheckClick(position, action));
        this.windowListView.setAdapter(this.windowAdapter);
        LinearLayoutManager dataManager = new LinearLayoutManager(this);
        LoadingFooterHelper.setupDefaultFooter(this.dataListView, this);
        this.dataListView.setLayoutManager(dataManager);
        // The case adapter reports action 0 to open a case and action 1 to toggle its batch
        // selection.
        caseListAdapter = new CaseSearchListAdapter(this, this.caseList, (position, action) -> this.onCaseItemClick(position, action));
        this.dataListView.setPullRefreshEnabled(true);
        this.dataListView.setLoadingMoreEnabled(true);
        this.dataListView.setAdapter(this.caseListAdapter);
        this.dataListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // In batch mode no page is requested and both indicators are simply stopped, so
                // the set of selectable cases stays at what is already loaded.
                if(!CaseAiSearchActivity.this.batchMode) {
                    // For example, with totalPage 3 and pageNo 2 this asks for page 3, and
                    // onResponse appends it. Once pageNo reaches totalPage the branch below runs
                    // instead.
                    if(CaseAiSearchActivity.this.totalPage > CaseAiSearchActivity.this.pageNo) {
                        ++CaseAiSearchActivity.this.pageNo;
                        CaseAiSearchActivity.this.loadCases(false);
                        return;
                    }

                    // A blank item flagged isEnd is appended as an end marker. Checking the last
                    // item first means repeated load-more gestures add only one marker.
                    if(!caseList.get(caseList.size() - 1).isEnd()) {
                        CaseSearchListVO.CaseSearchBody.CaseSearchItem endItem = new CaseSearchListVO.CaseSearchBody.CaseSearchItem();
                        endItem.setEnd(true);
                        caseList.add(endItem);
                        caseListAdapter.setItems(caseList);
                        caseListAdapter.notifyDataSetChanged();
                    }

                    CaseAiSearchActivity.this.dataListView.refreshComplete();
                    CaseAiSearchActivity.this.dataListView.loadMoreComplete();
                    return;
                }

                CaseAiSearchActivity.this.dataListView.refreshComplete();
                CaseAiSearchActivity.this.dataListView.loadMoreComplete();
            }

            @Override
            public void onRefresh() {
                // Setting pageNo to 1 makes onResponse clear caseList before adding the fresh
                // first page. In batch mode refresh is ignored.
                if(!CaseAiSearchActivity.this.batchMode) {
                    CaseAiSearchActivity.this.pageNo = 1;
                    CaseAiSearchActivity.this.loadCases(false);
                    return;
                }

                CaseAiSearchActivity.this.dataListView.refreshComplete();
                CaseAiSearchActivity.this.dataListView.loadMoreComplete();
            }
        });
        // Each filter group lays out three items per row.
        GridLayoutManager referManager = new GridLayoutManager(this, 3);
        this.referListView.setLayoutManager(referManager);
        // Until the drawer is first opened, these adapters point at lists of whichever beans were
        // current at the time. onChooseClick and refreshFilterAdapters repoint them later.
        this.referAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getReferLevels(), (position, action) -> this.onReferLevelClick(position, action));
        this.referListView.setAdapter(this.referAdapter);
        GridLayoutManager reasonManager = new GridLayoutManager(this, 3);
        this.reasonListView.setLayoutManager(reasonManager);
        this.reasonAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getReasonList(), (position, action) -> this.onReasonClick(position, action));
        this.reasonListView.setAdapter(this.reasonAdapter);
        // Tapping a group heading puts that group's adapter into delete mode. applyFilterBean
        // turns delete mode off again for all three such groups.
        this.reasonTextView.setOnClickListener(view -> this.onReasonTextClick(view));
        GridLayoutManager areaManager = new GridLayoutManager(this, 3);
        this.areaListView.setLayoutManager(areaManager);
        this.areaAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getAreaList(), (position, action) -> this.onAreaClick(position, action));
        this.areaListView.setAdapter(this.areaAdapter);
        this.areaTextView.setOnClickListener(view -> this.onAreaTextClick(view));
        GridLayoutManager levelManager = new GridLayoutManager(this, 3);
        this.levelListView.setLayoutManager(levelManager);
        this.levelAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getTrialLevelList(), (position, action) -> this.onLevelClick(position, action));
        this.levelListView.setAdapter(this.levelAdapter);
        this.levelTextView.setOnClickListener(view -> this.onLevelTextClick(view));
        GridLayoutManager caseTypeManager = new GridLayoutManager(this, 3);
        this.caseTypeListView.setLayoutManager(caseTypeManager);
        this.caseTypeAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getCaseTypeList(), (position, action) -> this.onCaseTypeClick(position, action));
        this.caseTypeListView.setAdapter(this.caseTypeAdapter);
        GridLayoutManager courtLevelManager = new GridLayoutManager(this, 3);
        this.courtLevelListView.setLayoutManager(courtLevelManager);
        this.courtLevelAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getCourtLevelList(), (position, action) -> this.onCourtLevelClick(position, action));
        this.courtLevelListView.setAdapter(this.courtLevelAdapter);
        GridLayoutManager documentTypeManager = new GridLayoutManager(this, 3);
        this.documentTypeListView.setLayoutManager(documentTypeManager);
        this.documentTypeAdapter = new WisdomSearchResultFilterRightAdapter(this, this.pendingFilterBean.getDocumentTypeList(), (position, action) -> this.onDocumentTypeClick(position, action));
        this.documentTypeListView.setAdapter(this.documentTypeAdapter);
        this.resetView.setOnClickListener(view -> this.onResetClick(view));
        this.submitView.setOnClickListener(view -> this.onSubmitClick(view));
    }

    /**
     * Finishes directly, even while the drawer is open, unlike the back key.
     */
    private void onBackClick(View view) {
        this.finish();
    }

    //再次生成
    private void onAgainClick(View view) {
        // Entering batch mode first resets the header text, the count and the id list. With no
        // cases loaded it stops there and batch mode stays off. Otherwise every loaded item gets
        // check value 1, which the adapter treats as selectable but not ticked. onCaseItemClick
        // flips items between 1 and 2, and cancel sets them back to 0.
        if(!windowShowing) {
            this.tabEditMode = false;
            this.selectedCount = 0;
            this.tabTextView.setText("编辑");
            this.numberView.setText("已选择案例0篇");
            if(this.selectedIds != null && this.selectedIds.size() > 0) {
                this.selectedIds.clear();
            }

            if(this.caseList == null || this.caseList.size() <= 0) {
                return;
            }

            this.batchMode = true;
            this.chooseView.setVisibility(View.GONE);
            this.bottomView.setVisibility(View.VISIBLE);
            // The tab row is hidden during batch mode, and
            // that fact is remembered so it can be restored.
            if(this.tabView.getVisibility() == View.VISIBLE) {
                this.tabHiddenByChoose = true;
                this.tabView.setVisibility(View.GONE);
            }

            for (CaseSearchListVO.CaseSearchBody.CaseSearchItem item : this.caseList) {
                item.setCheck(1);
            }

            this.caseListAdapter.setItems(this.caseList);
            this.caseListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves batch mode without sending anything. selectedIds and selectedCount keep their values
     * here, but onAgainClick clears them on the next entry.
     */
    private void onCancelClick(View view) {
        this.batchMode = false;
        this.bottomView.setVisibility(View.GONE);
        this.chooseView.setVisibility(View.VISIBLE);
        this.numberView.setText("共有" + this.totalCount + "条相关信息");
        if(this.tabHiddenByChoose) {
            this.tabHiddenByChoose = false;
            this.tabView.setVisibility(View.VISIBLE);
        }

        if(this.caseList != null && this.caseList.size() > 0) {
            for (CaseSearchListVO.CaseSearchBody.CaseSearchItem item : this.caseList) {
                item.setCheck(0);
            }

            this.caseListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs at least one ticked case. The event carries the ticked ids and the original question,
     * and posting it on the bus is how the result leaves this screen before it finishes.
     */
    private void onProduceClick(View view) {
        if(this.selectedIds != null && this.selectedIds.size() > 0) {
            this.batchMode = false;
            this.bottomView.setVisibility(View.GONE);
            this.chooseView.setVisibility(View.VISIBLE);
            this.numberView.setText("共有" + this.totalCount + "条相关信息");
            if(this.tabHiddenByChoose) {
                this.tabHiddenByChoose = false;
                this.tabView.setVisibility(View.VISIBLE);
            }

            CaseAiParamEvent event = new CaseAiParamEvent();
            event.setId(this.selectedIds);
            event.setQuestion(this.aiParam.getQuestion());
            BusProvider.getInstance().post(event);
            this.finish();
            return;
        }

        ToastUtil.INSTANCE.show(this, "请选择再次生成的类案");
    }

    /**
     * Toggles tab delete mode. Entering needs a non-empty tab list, unticks every tab and shows
     * its delete mark. Leaving only drops the marks. For example, tapping 编辑 with two tabs shows
     * both with delete marks and the text becomes 完成.
     */
    private void onTabEditClick(View view) {
        if(!this.tabEditMode) {
            if(this.tabList != null && this.tabList.size() > 0) {
                this.tabEditMode = true;
                this.tabTextView.setText("完成");
                for (CommonItemCheckVO tab : this.tabList) {
                    tab.setCheck(false);
                    tab.setDel(true);
                }

                this.tabAdapter.setItems(this.tabList);
                this.tabAdapter.notifyDataSetChanged();
            }
        }
        else {
            this.tabEditMode = false;
            this.tabTextView.setText("编辑");
            if(this.tabList != null && this.tabList.size() > 0) {
                for (CommonItemCheckVO tab : this.tabList) {
                    tab.setDel(false);
                }

                this.tabAdapter.setItems(this.tabList);
                this.tabAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Before the drawer opens, filterBean is copied into pendingFilterBean with fresh child lists
     * and the views refreshed. The drawer therefore always starts from the last submitted filters
     * rather than from earlier unsubmitted edits.
     */
    private void onChooseClick(View view) {
        this.tabEditMode = false;
        this.tabTextView.setText("编辑");
        if(this.pendingFilterBean == null) {
            this.pendingFilterBean = new WisdomSearchResultFilterCaseBean();
        }

        if(this.tabList != null && this.tabList.size() > 0) {
            for (CommonItemCheckVO tab : this.tabList) {
                tab.setCheck(false);
                tab.setDel(false);
            }

            this.tabAdapter.setItems(this.tabList);
            this.tabAdapter.notifyDataSetChanged();
        }

        this.applyFilterBean(this.pendingFilterBean, this.filterBean, true);
        this.rootView.openDrawer(Gravity.RIGHT);
    }

    /**
     * The order is fixed. resetWindow closes the window but keeps currentTabName, then
     * applyFilterToSearch reads the window inputs for that tab, and only then is page 1 reloaded
     * with the new searchParam.
     */
    private void onWindowCommitClick(View view) {
        this.pageNo = 1;
        this.resetWindow();
        this.applyFilterToSearch();
        this.loadCases(true);
    }

    /**
     * Closes the window and discards its edits: nothing is written to filterBean or searchParam.
     */
    private void onWindowOutClick(View view) {
        this.resetWindow();
    }

    //TAB关闭或者开启编辑标签
    public final void onTabItemClick(int position, int action) {
        // Action 0 toggles the window for the tapped tab. A tab that was already ticked closes it;
        // any other tab becomes the only ticked one and opens the window for its group. Action 1
        // deletes the tab. It clears that group from filterBean and searchParam, removes the tab,
        // hides the row when none are left, and reloads from page 1.
        if(action == 0) {
            this.tabEditMode = false;
            this.tabTextView.setText("编辑");
            this.currentTabName = this.tabList.get(position).getName();
            boolean wasChecked = this.tabList.get(position).isCheck();
            for (CommonItemCheckVO tab : this.tabList) {
                tab.setCheck(false);
                tab.setDel(false);
            }

            if(wasChecked) {
                this.windowShowing = false;
                this.windowView.setVisibility(View.GONE);
            }
            else {
                this.windowShowing = true;
                this.tabList.get(position).setCheck(true);
                this.showWindowForTab(this.tabList.get(position).getName());
            }

            this.tabAdapter.setItems(this.tabList);
            this.tabAdapter.notifyDataSetChanged();
            return;
        }

        if(action == 1) {
            this.pageNo = 1;
            this.windowShowing = false;
            this.windowView.setVisibility(View.GONE);
            String tabName = this.tabList.get(position).getName();
            this.removeTabFilter(tabName);
            this.tabList.remove(position);
            if(this.tabList == null || this.tabList.size() < 1) {
                this.tabView.setVisibility(View.GONE);
            }
            this.tabAdapter.setItems(this.tabList);
            this.tabAdapter.notifyDataSetChanged();
            this.loadCases(true);
        }
    }

    //TAB筛选条件点击
    public final void onTabCheckClick(int position, int action) {
        if(action == -1) {
            CaseLocationSearchActivity.start(this, this.currentTabName);
        }
        else {
            if(this.windowList.get(position).getType() == 2) {
                if(!TextUtils.isEmpty(this.windowList.get(position).getName())) {
                    this.windowList.remove(position);
                }
            }
            else {
                this.windowList.get(position).setCheck(!this.windowList.get(position).isCheck());
            }

            this.windowAdapter.setItems(this.windowList);
            this.windowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Action 0 opens the case detail only outside batch mode. Action 1 flips an item between 1
     * (selectable) and 2 (ticked) and keeps the count and id list in step. For example, ticking
     * two cases and then unticking one leaves selectedCount 1, and the text shows 已选择案例1篇. The
     * contains check keeps an id from being listed twice.
     */
    public final void onCaseItemClick(int position, int action) {
        if(action == 0) {
            if(!this.batchMode) {
                Intent intent = new Intent(this, WisdomCaseDetailActivity.class);
                intent.putExtra("caseId", caseList.get(position).getId());
                intent.putExtra("queryText", "");
                intent.putExtra("selectKey", "9");
                intent.putExtra("selectList", "案例");
                intent.putExtra("queryId", this.queryId);
                this.startActivity(intent);
            }
        }
        else if(action == 1) {
            if(caseList.get(position).isCheck() == 1) {
                ++this.selectedCount;
                this.caseList.get(position).setCheck(2);
                if(!this.selectedIds.contains(this.caseList.get(position).getId())) {
                    this.selectedIds.add(this.caseList.get(position).getId());
                }
            }
            else {
                --this.selectedCount;
                this.caseList.get(position).setCheck(1);
                this.selectedIds.remove(this.caseList.get(position).getId());
            }

            this.numberView.setText("已选择案例" + this.selectedCount + "篇");
            this.caseListAdapter.setItems(this.caseList);
            this.caseListAdapter.notifyDataSetChanged();
        }
    }

    //参照级别
    public final void onReferLevelClick(int position, int action) {
        // Flips the select flag in pendingFilterBean only. The action value is ignored, and the
        // change reaches filterBean and searchParam on submit.
        boolean selected = this.pendingFilterBean.getReferLevels().get(position).isSelect();
        this.pendingFilterBean.getReferLevels().get(position).setSelect(!selected);
        this.referAdapter.notifyDataSetChanged();
    }

    //案由点击
    public final void onReasonClick(int position, int action) {
        // Action 1 comes from delete mode and removes the item from the pending list. Otherwise
        // only the placeholder typed "empty" reacts, by opening the cause popup (type 1). Tapping
        // an already chosen cause does nothing.
        if(action == 1) {
            this.pendingFilterBean.getReasonList().remove(position);
            this.reasonAdapter.notifyDataSetChanged();
            return;
        }

        if(TextUtils.equals(this.pendingFilterBean.getReasonList().get(position).getType(), "empty")) {
            this.showPopup(1);
        }
    }

    /**
     * Enables delete mode for causes until applyFilterBean next runs.
     */
    public final void onReasonTextClick(View view) {
        this.reasonAdapter.setDeletable(true);
    }
    
    //地域点击
    public final void onAreaClick(int position, int action) {
        // Same rules as onReasonClick, for the area list. The placeholder opens the area popup
        // (type 2).
        if(action == 1) {
            this.pendingFilterBean.getAreaList().remove(position);
            this.areaAdapter.notifyDataSetChanged();
            return;
        }

        if(TextUtils.equals(this.pendingFilterBean.getAreaList().get(position).getType(), "empty")) {
            this.showPopup(2);
        }
    }

    public final void onAreaTextClick(View view) {
        this.areaAdapter.setDeletable(true);
    }


    /**
     * Same rules as onReasonClick, for the trial procedure list. The placeholder opens the trial
     * popup (type 3).
     */
    public final void onLevelClick(int position, int action) {
        if(action == 1) {
            this.pendingFilterBean.getTrialLevelList().remove(position);
            this.levelAdapter.notifyDataSetChanged();
            return;
        }

        if(TextUtils.equals(this.pendingFilterBean.getTrialLevelList().get(position).getType(), "empty")) {
            this.showPopup(3);
        }
    }

    public final void onLevelTextClick(View view) {
        this.levelAdapter.setDeletable(true);
    }

    /**
     * A plain toggle on the pending case type list; the action is ignored.
     */
    public final void onCaseTypeClick(int position, int action) {
        boolean selected = this.pendingFilterBean.getCaseTypeList().get(position).isSelect();
        this.pendingFilterBean.getCaseTypeList().get(position).setSelect(!selected);
        this.caseTypeAdapter.notifyDataSetChanged();
    }

    public final void onCourtLevelClick(int position, int action) {
        boolean selected = this.pendingFilterBean.getCourtLevelList().get(position).isSelect();
        this.pendingFilterBean.getCourtLevelList().get(position).setSelect(!selected);
        this.courtLevelAdapter.notifyDataSetChanged();
    }

    public final void onDocumentTypeClick(int position, int action) {
        boolean selected = this.pendingFilterBean.getDocumentTypeList().get(position).isSelect();
        this.pendingFilterBean.getDocumentTypeList().get(position).setSelect(!selected);
        this.documentTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the drawer only. The date fields and pending dates are emptied, and
     * refreshFilterAdapters with clear set unticks the fixed groups and strips the reason, area
     * and trial lists down to their placeholders. filterBean is left alone until the next submit,
     * which sees filterReset and clears it too.
     */
    public final void onResetClick(View view) {
        this.filterReset = true;
        this.startDateView.setText("");
        this.endDateView.setText("");
        this.pendingFilterBean.setStartDate("");
        this.pendingFilterBean.setEndDate("");
        this.refreshFilterAdapters(this.pendingFilterBean, true);
    }

    /**
     * Receives items posted on the bus and inserts each at the front of the tab window list. A
     * null item is ignored.
     */
    @Subscribe
    public void updateTabListData(CommonItemCheckVO sell) {
        if(sell != null && this.windowList != null) {
            this.windowList.add(0, sell);
            this.windowAdapter.setItems(this.windowList);
            this.windowAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The tab row is rebuilt from nothing on each submit. After a reset, the committed dates and
     * selections in filterBean are cleared and the row is hidden. Otherwise commitTabs builds tabs
     * from the pending state, which is then copied into filterBean without a view refresh. Either
     * way applyFilterToQuery writes the drawer's years and pending selections into searchParam,
     * and page 1 is reloaded.
     */
    public final void onSubmitClick(View view) {
        this.pageNo = 1;
        if(this.tabList != null && this.tabList.size() > 0) {
            this.tabList.clear();
        }

        if(this.filterReset) {
            this.filterReset = false;
            this.tabView.setVisibility(View.GONE);
            if(this.filterBean != null) {
                this.filterBean.setStartDate("");
                this.filterBean.setEndDate("");
                this.refreshFilterAdapters(this.filterBean, true);
            }
        }
        else {
            this.commitTabs();
            this.applyFilterBean(this.filterBean, this.pendingFilterBean, false);
        }

        this.rootView.closeDrawer(Gravity.RIGHT);
        this.applyFilterToQuery();
        this.loadCases(true);
    }

    //关闭筛选条件窗口并取消tab选中
    public final void resetWindow() {
        // Leaves delete marks and currentTabName as they are. onWindowCommitClick relies on
        // currentTabName surviving this call.
        this.windowShowing = false;
        this.windowView.setVisibility(View.GONE);
        this.tabTextView.setVisibility(View.VISIBLE);
        if(this.tabList != null && this.tabList.size() > 0) {
            for (CommonItemCheckVO tab : this.tabList) {
                tab.setCheck(false);
            }

            this.tabAdapter.setItems(this.tabList);
            this.tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds new items with the same id, name, type, select flag and text. Toggling a copy
     * therefore never changes the source list's items. A null or empty source gives a new empty
     * list, never null.
     */
    public final List<WisdomSearchResultFilterLawBean.ChildBean> copyChildren(List<WisdomSearchResultFilterLawBean.ChildBean> source) {
        List<WisdomSearchResultFilterLawBean.ChildBean> copy = new ArrayList<>();
        if(source != null && source.size() > 0) {
            for (WisdomSearchResultFilterLawBean.ChildBean child : source) {
                WisdomSearchResultFilterLawBean.ChildBean childCopy = new WisdomSearchResultFilterLawBean.ChildBean();
                childCopy.setId(child.getId());
                childCopy.setName(child.getName());
                childCopy.setType(child.getType());
                childCopy.setSelect(child.isSelect());
                childCopy.setTextStr(child.getTextStr());
                copy.add(childCopy);
            }
        }

        return copy;
    }

    //把source的筛选条件复制到target
    public final void applyFilterBean(WisdomSearchResultFilterCaseBean target, WisdomSearchResultFilterCaseBean source, boolean updateViews) {
        // Delete mode is switched off even when source is null, in which case nothing else
        // changes. Each target list is replaced by a new copy. Adapters still hold the old lists
        // unless updateViews is true, in which case each one is repointed at the target's new list
        // and the date fields are filled from source.
        this.reasonAdapter.setDeletable(false);
        this.areaAdapter.setDeletable(false);
        this.levelAdapter.setDeletable(false);
        if(source != null) {
            target.setStartDate(source.getStartDate());
            target.setEndDate(source.getEndDate());
            target.setReferLevels(this.copyChildren(source.getReferLevels()));
            target.setReasonList(this.copyChildren(source.getReasonList()));
            target.setAreaList(this.copyChildren(source.getAreaList()));
            target.setTrialLevelList(this.copyChildren(source.getTrialLevelList()));
            target.setCaseTypeList(this.copyChildren(source.getCaseTypeList()));
            target.setCourtLevelList(this.copyChildren(source.getCourtLevelList()));
            target.setDocumentTypeList(this.copyChildren(source.getDocumentTypeList()));
            if(updateViews) {
                if(!TextUtils.isEmpty(source.getStartDate())) {
                    this.startDateView.setText(source.getStartDate());
                }
                else {
                    this.startDateView.setText("");
                }

                if(!TextUtils.isEmpty(source.getEndDate())) {
                    this.endDateView.setText(source.getEndDate());
                }
                else {
                    this.endDateView.setText("");
                }

                this.referAdapter.setItems(target.getReferLevels());
                this.referAdapter.notifyDataSetChanged();
                this.reasonAdapter.setItems(target.getReasonList());
                this.reasonAdapter.notifyDataSetChanged();
                this.areaAdapter.setItems(target.getAreaList());
                this.areaAdapter.notifyDataSetChanged();
                this.levelAdapter.setItems(target.getTrialLevelList());
                this.levelAdapter.notifyDataSetChanged();
                this.caseTypeAdapter.setItems(target.getCaseTypeList());
                this.caseTypeAdapter.notifyDataSetChanged();
                this.courtLevelAdapter.setItems(target.getCourtLevelList());
                this.courtLevelAdapter.notifyDataSetChanged();
                this.documentTypeAdapter.setItems(target.getDocumentTypeList());
                this.documentTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    //提交筛选条件，转换tab
    public final void commitTabs() {
        // The trimmed date fields are stored as the pending dates, and an empty field becomes an
        // empty string. A 时间 tab is added if either year is set, then at most one tab per group in
        // a fixed order. For example, a start year of 2015 with two causes and one court level
        // ticked gives tabs 时间, 案由, 法院等级. The row is shown only if some tab exists.
        if(this.pendingFilterBean != null) {
            String startDate = this.startDateView.getText().toString().trim();
            String endDate = this.endDateView.getText().toString().trim();
            if(!TextUtils.isEmpty(startDate)) {
                this.pendingFilterBean.setStartDate(startDate);
            }
            else {
                this.pendingFilterBean.setStartDate("");
            }

            if(!TextUtils.isEmpty(endDate)) {
                this.pendingFilterBean.setEndDate(endDate);
            }
            else {
                this.pendingFilterBean.setEndDate("");
            }

            if(!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                CommonItemCheckVO timeTab = new CommonItemCheckVO();
                timeTab.setName("时间");
                this.tabList.add(timeTab);
            }

            this.addTabForSelected(this.pendingFilterBean.getReferLevels(), 1);
            this.addTabForSelected(this.pendingFilterBean.getReasonList(), 2);
            this.addTabForSelected(this.pendingFilterBean.getAreaList(), 3);
            this.addTabForSelected(this.pendingFilterBean.getTrialLevelList(), 4);
            this.addTabForSelected(this.pendingFilterBean.getCaseTypeList(), 5);
            this.addTabForSelected(this.pendingFilterBean.getCourtLevelList(), 6);
            this.addTabForSelected(this.pendingFilterBean.getDocumentTypeList(), 7);
        }

        if(this.tabList != null && this.tabList.size() > 0) {
            this.tabAdapter.setItems(this.tabList);
            this.tabAdapter.notifyDataSetChanged();
            this.tabView.setVisibility(View.VISIBLE);
            return;
        }

        this.tabView.setVisibility(View.GONE);
    }

    /**
     * Returns after the first selected child, so a group adds at most one tab however many items
     * are ticked. Type picks the tab name: 1 refer level, 2 cause, 3 area, 4 trial procedure, 5
     * case type, 6 court level, 7 document type.
     */
    public final void addTabForSelected(List<WisdomSearchResultFilterLawBean.ChildBean> children, int type) {
        if(children != null && children.size() > 0) {
            for (WisdomSearchResultFilterLawBean.ChildBean child : children) {
                if(!child.isSelect()) {
                    continue;
                }

                CommonItemCheckVO tab = new CommonItemCheckVO();
                if(type == 1) {
                    tab.setName("参照级别");
                }
                else if(type == 2) {
                    tab.setName("案由");
                }
                else if(type == 3) {
                    tab.setName("地域");
                }
                else if(type == 4) {
                    tab.setName("审理程序");
                }
                else if(type == 5) {
                    tab.setName("案件类型");
                }
                else if(type == 6) {
                    tab.setName("法院等级");
                }
                else if(type == 7) {
                    tab.setName("文书类型");
                }

                this.tabList.add(tab);
                return;
            }
        }
    }

    //显示筛选条件编辑
    public final void showWindowForTab(String tabName) {
        // Fills the window from filterBean, the committed state, not from the drawer. 时间 shows the
        // two year inputs with the stored years. Every other known name refills the check list
        // from the matching group, using type 1 for toggle groups and type 2 for the removable
        // cause, area and trial groups.
        if("时间".equals(tabName)) {
            if(this.filterBean != null) {
                if(!TextUtils.isEmpty(this.filterBean.getStartDate())) {
                    this.windowStartView.setText(this.filterBean.getStartDate());
                }
                else {
                    this.windowStartView.setText("");
                }

                if(!TextUtils.isEmpty(this.filterBean.getEndDate())) {
                    this.windowEndView.setText(this.filterBean.getEndDate());
                }
                else {
                    this.windowEndView.setText("");
                }
            }
            else {
                this.windowStartView.setText("");
                this.windowEndView.setText("");
            }

            this.windowInputView.setVisibility(View.VISIBLE);
            this.windowListView.setVisibility(View.GONE);
        }
        else {
            if(this.windowList != null && this.windowList.size() > 0) {
                this.windowList.clear();
            }

            if("参照级别".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getReferLevels(), 1);
            }
            else if("案由".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getReasonList(), 2);
            }
            else if("地域".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getAreaList(), 2);
            }
            else if("审理程序".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getTrialLevelList(), 2);
            }
            else if("案件类型".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getCaseTypeList(), 1);
            }
            else if("法院等级".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getCourtLevelList(), 1);
            }
            else if("文书类型".equals(tabName)) {
                this.addChildrenToTabCheck(this.filterBean.getDocumentTypeList(), 1);
            }

            this.windowInputView.setVisibility(View.GONE);
            this.windowListView.setVisibility(View.VISIBLE);
        }

        this.windowView.setVisibility(View.VISIBLE);
    }


    /**
     * Each child becomes a window item carrying its id, name and select flag as the tick. The
     * adapter is told of the change only when there was at least one child to add.
     */
    public final void addChildrenToTabCheck(List<WisdomSearchResultFilterLawBean.ChildBean> children, int type) {
        if(children != null && children.size() > 0) {
            for (WisdomSearchResultFilterLawBean.ChildBean child : children) {
                CommonItemCheckVO item = new CommonItemCheckVO();
                item.setType(type);
                item.setId(child.getId());
                item.setName(child.getName());
                item.setCheck(child.isSelect());
                this.windowList.add(item);
            }

            this.windowAdapter.setItems(this.windowList);
            this.windowAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Ids of selected children go into one searchParam array chosen by type: 1 publish type, 2
     * cause, 3 court id, 4 trial type, 5 case type, 6 court level, 7 document type. A null or
     * empty list, or one with nothing ticked, stores an empty list rather than null.
     */
    public final void collectSelectedIds(List<WisdomSearchResultFilterLawBean.ChildBean> children, int type) {
        List<String> ids = new ArrayList<>();
        if(children != null && children.size() > 0) {
            for (WisdomSearchResultFilterLawBean.ChildBean child : children) {
                if(!child.isSelect()) {
                    continue;
                }

                ids.add(child.getId());
            }
        }

        if(type == 1) {
            this.searchParam.setPublishTypeArr(ids);
            return;
        }

        if(type == 2) {
            this.searchParam.setCauseIdArr(ids);
            return;
        }

        if(type == 3) {
            this.searchParam.setCourtIdArr(ids);
            return;
        }

        if(type == 4) {
            this.searchParam.setTrialTypeArr(ids);
            return;
        }

        if(type == 5) {
            this.searchParam.setCaseTypeArr(ids);
            return;
        }

        if(type == 6) {
            this.searchParam.setCourtLevelArr(ids);
            return;
        }

        if(type == 7) {
            this.searchParam.setDocumentTypeArr(ids);
        }
    }

    /**
     * Reads the years from the drawer's own date fields, not from a bean. An empty field sets that
     * bound to null. The seven groups are then taken from pendingFilterBean, so this must run
     * while it still holds the submitted drawer state.
     */
    public final void applyFilterToQuery() {
        String startDate = this.startDateView.getText().toString().trim();
        String endDate = this.endDateView.getText().toString().trim();
        if(!TextUtils.isEmpty(startDate)) {
            this.searchParam.setCaseYearStart(startDate);
        }
        else {
            this.searchParam.setCaseYearStart(null);
        }

        if(!TextUtils.isEmpty(endDate)) {
            this.searchParam.setCaseYearEnd(endDate);
        }
        else {
            this.searchParam.setCaseYearEnd(null);
        }

        this.collectSelectedIds(this.pendingFilterBean.getReferLevels(), 1);
        this.collectSelectedIds(this.pendingFilterBean.getReasonList(), 2);
        this.collectSelectedIds(this.pendingFilterBean.getAreaList(), 3);
        this.collectSelectedIds(this.pendingFilterBean.getTrialLevelList(), 4);
        this.collectSelectedIds(this.pendingFilterBean.getCaseTypeList(), 5);
        this.collectSelectedIds(this.pendingFilterBean.getCourtLevelList(), 6);
        this.collectSelectedIds(this.pendingFilterBean.getDocumentTypeList(), 7);
    }

    //提交筛选条件
    public final void applyFilterToSearch() {
        // Applies the tab window to the group named by currentTabName. For 时间, an empty pair
        // removes the time tab and both bounds. A start year must be above 1949. An end year must
        // not exceed DateUtil.getCurrentYear() and must not be below the start year. For example,
        // start 2010 with end 2008 shows a toast and changes nothing. Other groups run only when
        // the window list has items, and the tab row's visibility is updated at the end.
        if(this.filterBean == null) {
            this.filterBean = new WisdomSearchResultFilterCaseBean();
        }

        if("时间".equals(this.currentTabName)) {
            if(this.tabList != null && this.tabList.size() > 0) {
                String startDate = this.windowStartView.getText().toString().trim();
                String endDate = this.windowEndView.getText().toString().trim();
                if(TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    Iterator<CommonItemCheckVO> iterator = this.tabList.iterator();
                    while (iterator.hasNext()) {
                        if("时间".equals(iterator.next().getName())) {
                            iterator.remove();
                            this.searchParam.setCaseYearStart(null);
                            this.searchParam.setCaseYearEnd(null);
                            this.filterBean.setStartDate("");
                            this.filterBean.setEndDate("");
                        }
                    }
                }
                else if(!TextUtils.isEmpty(startDate)) {
                    int startYear = Integer.parseInt(startDate);
                    if(startYear > 1949) {
                        if(!TextUtils.isEmpty(endDate)) {
                            int endYear = Integer.parseInt(endDate);
                            if(endYear > DateUtil.getCurrentYear()) {
                                ToastUtil.INSTANCE.show(this, "结束时间不正确");
                            }
                            else if(endYear >= startYear) {
                                this.searchParam.setCaseYearStart(startDate);
                                this.searchParam.setCaseYearEnd(endDate);
                                this.filterBean.setStartDate(startDate);
                                this.filterBean.setEndDate(endDate);
                            }
                            else {
                                ToastUtil.INSTANCE.show(this, "结束时间不能小于开始时间");
                            }
                        }
                        else {
                            this.searchParam.setCaseYearStart(startDate);
                            this.searchParam.setCaseYearEnd(null);
                            this.filterBean.setStartDate(startDate);
                            this.filterBean.setEndDate("");
                        }
                    }
                    else {
                        ToastUtil.INSTANCE.show(this, "开始时间必须为1949年之后");
                    }
                }
                else if(!TextUtils.isEmpty(endDate)) {
                    if(Integer.parseInt(endDate) > DateUtil.getCurrentYear()) {
                        ToastUtil.INSTANCE.show(this, "结束时间不正确");
                    }
                    else {
                        this.searchParam.setCaseYearStart(null);
                        this.searchParam.setCaseYearEnd(endDate);
                        this.filterBean.setStartDate("");
                        this.filterBean.setEndDate(endDate);
                    }
                }
            }
        }
        else if(this.windowList != null && this.windowList.size() > 0) {
            if("参照级别".equals(this.currentTabName)) {
                this.applyCheckedItems(this.filterBean.getReferLevels(), 1);
            }
            else if("案由".equals(this.currentTabName)) {
                // Cleared first, then replaced by applyCustomInput with a list rebuilt from the
                // window items, so removed window items disappear from filterBean.
                this.filterBean.setReasonList(null);
                this.applyCustomInput(1);
            }
            else if("地域".equals(this.currentTabName)) {
                this.filterBean.setAreaList(null);
                this.applyCustomInput(2);
            }
            else if("审理程序".equals(this.currentTabName)) {
                this.filterBean.setTrialLevelList(null);
                this.applyCustomInput(3);
            }
            else if("案件类型".equals(this.currentTabName)) {
                this.applyCheckedItems(this.filterBean.getCaseTypeList(), 2);
            }
            else if("法院等级".equals(this.currentTabName)) {
                this.applyCheckedItems(this.filterBean.getCourtLevelList(), 3);
            }
            else if("文书类型".equals(this.currentTabName)) {
                this.applyCheckedItems(this.filterBean.getDocumentTypeList(), 4);
            }
        }

        if(this.tabList != null && this.tabList.size() > 0) {
            this.tabAdapter.setItems(this.tabList);
            this.tabAdapter.notifyDataSetChanged();
            this.tabView.setVisibility(View.VISIBLE);
            return;
        }

        this.tabView.setVisibility(View.GONE);
    }


    /**
     * Works only when the group has children. It unticks them all, then for each ticked window
     * item collects its id and ticks the first child whose name matches. Matching is by name, not
     * id. Ids are stored by type, with numbering unlike collectSelectedIds: 1 publish type, 2 case
     * type, 3 court level, 4 document type. The tab is dropped when nothing was ticked.
     */
    public final void applyCheckedItems(List<WisdomSearchResultFilterLawBean.ChildBean> children, int type) {
        List<String> ids = new ArrayList<>();
        if(children != null && children.size() > 0) {
            this.deselectChildren(children);
            for (CommonItemCheckVO item : this.windowList) {
                if(!item.isCheck()) {
                    continue;
                }

                ids.add(item.getId());
                for (WisdomSearchResultFilterLawBean.ChildBean child : children) {
                    if(!child.getName().equals(item.getName())) {
                        continue;
                    }

                    child.setSelect(true);
                    break;
                }
            }

            if(type == 1) {
                this.searchParam.setPublishTypeArr(ids);
                this.removeEmptyTab(ids, "参照级别");
                return;
            }

            if(type == 2) {
                this.searchParam.setCaseTypeArr(ids);
                this.removeEmptyTab(ids, "案件类型");
                return;
            }

            if(type == 3) {
                this.searchParam.setCourtLevelArr(ids);
                this.removeEmptyTab(ids, "法院等级");
                return;
            }

            if(type == 4) {
                this.searchParam.setDocumentTypeArr(ids);
                this.removeEmptyTab(ids, "文书类型");
            }
        }
    }

    /**
     * Rebuilds a removable group from the window list. An item named 请输入 becomes an unticked
     * placeholder typed "empty" and its id is left out. Every other item is ticked and its id
     * collected. For example, a window holding one cause plus 请输入 yields one id and a two-item
     * list. Type 1 is cause, 2 area and 3 trial procedure, and the tab goes when no ids remain.
     */
    public final void applyCustomInput(int type) {
        WisdomSearchResultFilterLawBean.ChildBean child;
        List<String> ids = new ArrayList<>();
        List<WisdomSearchResultFilterLawBean.ChildBean> children = new ArrayList<>();
        for (CommonItemCheckVO item : this.windowList) {
            child = new WisdomSearchResultFilterLawBean.ChildBean();
            child.setId(item.getId());
            if(!"请输入".equals(item.getName())) {
                child.setSelect(true);
            }
            else {
                child.setSelect(false);
                child.setType("empty");
            }

            child.setName(item.getName());
            children.add(child);
            if("请输入".equals(item.getName())) {
                continue;
            }

            ids.add(item.getId());
        }

        if(type == 1) {
            this.searchParam.setCauseIdArr(ids);
            this.removeEmptyTab(ids, "案由");
            this.filterBean.setReasonList(children);
            return;
        }

        if(type == 2) {
            this.searchParam.setCourtIdArr(ids);
            this.removeEmptyTab(ids, "地域");
            this.filterBean.setAreaList(children);
            return;
        }

        if(type == 3) {
            this.searchParam.setTrialTypeArr(ids);
            this.removeEmptyTab(ids, "审理程序");
            this.filterBean.setTrialLevelList(children);
        }
    }


    //加载案例列表
    public final void loadCases(final boolean reset) {
        // Requests fifteen cases per page for the current pageNo. It sends aiParam's fields and
        // searchParam as the condition. reset is passed straight to enqueueCallWithLoading.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 15);
        params.put("qaId", aiParam.getQaId());
        params.put("sessionId", aiParam.getSessionId());
        params.put("question", aiParam.getQuestion());
        params.put("questionFileId", aiParam.getQuestionFileId());
        params.put("condition", searchParam);

        this.enqueueCallWithLoading(this.caseApi.queryAiCases(DiscussRequests.toJsonBody(params)), new ApiCallback<CaseSearchListVO>() {
            @Override
            public void onFinish() {
                // Runs after either outcome. It dismisses the loading dialog and stops both list
                // indicators so pull-to-refresh and load-more can fire again.
                CaseAiSearchActivity.this.loadingDialog.dismiss();
                if(CaseAiSearchActivity.this.dataListView != null) {
                    CaseAiSearchActivity.this.dataListView.refreshComplete();
                    CaseAiSearchActivity.this.dataListView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<CaseSearchListVO> call, Throwable throwable) {
                // A failure on the first page shows the empty view with a zero count. A failure on
                // a later page keeps the cases already shown.
                if(CaseAiSearchActivity.this.pageNo == 1) {
                    CaseAiSearchActivity.this.totalCount = 0L;
                    CaseAiSearchActivity.this.numberView.setText("共有0条相关信息");
                    CaseAiSearchActivity.this.dataListView.setVisibility(View.GONE);
                    CaseAiSearchActivity.this.emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<CaseSearchListVO> call, Response<CaseSearchListVO> response) {
                if(response.isSuccessful() && response.body() != null && (response.body()).getBody() != null) {
                    // pageNo still holds the page that was requested here. Page 1 means a new
                    // search or a refresh, so the old items are dropped before the new ones are
                    // added.
                    if(CaseAiSearchActivity.this.pageNo == 1 && caseList.size() > 0) {
                        caseList.clear();
                    }

                    CaseAiSearchActivity.this.queryId = (response.body()).getBody().getQueryId();
                    if((response.body()).getBody().getTotalCount() > 0) {
                        CaseAiSearchActivity.this.totalCount = (response.body()).getBody().getTotalCount();
                        CaseAiSearchActivity.this.numberView.setText("共有" + CaseAiSearchActivity.this.totalCount + "条相关信息");
                    }
                    else {
                        CaseAiSearchActivity.this.totalCount = 0L;
                        CaseAiSearchActivity.this.numberView.setText("共有0条相关信息");
                    }

                    // Both paging values come from the server, so the next load-more compares the
                    // server's numbers, not the local count.
                    CaseAiSearchActivity.this.pageNo = (response.body()).getBody().getPageNo();
                    CaseAiSearchActivity.this.totalPage = (response.body()).getBody().getTotalPage();
                    // Data is appended and shown only when the body has items. An empty later page
                    // leaves the list and counts as they are.
                    if((response.body()).getBody().getData() != null && (response.body()).getBody().getData().size() > 0) {
                        CaseAiSearchActivity.this.emptyView.setVisibility(View.GONE);
                        CaseAiSearchActivity.this.dataListView.setVisibility(View.VISIBLE);
                        caseList.addAll((response.body()).getBody().getData());
                        caseListAdapter.setItems(caseList);
                        caseListAdapter.notifyDataSetChanged();
                        return;
                    }

                    if(CaseAiSearchActivity.this.pageNo == 1) {
                        CaseAiSearchActivity.this.totalCount = 0L;
                        CaseAiSearchActivity.this.numberView.setText("共有0条相关信息");
                        CaseAiSearchActivity.this.dataListView.setVisibility(View.GONE);
                        CaseAiSearchActivity.this.emptyView.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                if(CaseAiSearchActivity.this.pageNo == 1) {
                    CaseAiSearchActivity.this.totalCount = 0L;
                    CaseAiSearchActivity.this.numberView.setText("共有0条相关信息");
                    CaseAiSearchActivity.this.dataListView.setVisibility(View.GONE);
                    CaseAiSearchActivity.this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, reset);
    }

    /**
     * Builds the two beans separately from one response, so ticking items in pendingFilterBean
     * never changes filterBean. The drawer adapters are pointed at filterBean's lists without
     * clearing. On failure, both beans stay as the empty defaults.
     */
    public final void loadFilterConditions() {
        this.enqueueCallWithLoading(this.caseApi.getCaseScreeningConditions(), new ApiCallback<CaseFiterConditionVO>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Call<CaseFiterConditionVO> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<CaseFiterConditionVO> call, Response<CaseFiterConditionVO> response) {
                if(response.isSuccessful() && (response.body() != null) && (response.body()).getBody() != null) {
                    CaseAiSearchActivity.this.filterBean = FilterConditionFactory.buildDefaultCaseFilter(response.body());
                    CaseAiSearchActivity.this.pendingFilterBean = FilterConditionFactory.buildDefaultCaseFilter(response.body());
                    CaseAiSearchActivity.this.refreshFilterAdapters(CaseAiSearchActivity.this.filterBean, false);
                }
            }
        }, false);
    }

    /**
     * Only non-empty groups are touched, and an empty or null group leaves its adapter on its
     * previous list. With clear set, the fixed groups are unticked in place, while the reason,
     * area and trial lists keep only their "empty" placeholders.
     */
    public final void refreshFilterAdapters(WisdomSearchResultFilterCaseBean bean, boolean clear) {
        if(bean.getReferLevels() != null && bean.getReferLevels().size() > 0) {
            if(clear) {
                this.deselectChildren(bean.getReferLevels());
            }

            this.referAdapter.setItems(bean.getReferLevels());
            this.referAdapter.notifyDataSetChanged();
        }

        if(bean.getReasonList() != null && bean.getReasonList().size() > 0) {
            if(clear) {
                this.removeNonEmptyChildren(bean.getReasonList());
            }

            this.reasonAdapter.setItems(bean.getReasonList());
            this.reasonAdapter.notifyDataSetChanged();
        }

        if(bean.getAreaList() != null && bean.getAreaList().size() > 0) {
            if(clear) {
                this.removeNonEmptyChildren(bean.getAreaList());
            }

            this.areaAdapter.setItems(bean.getAreaList());
            this.areaAdapter.notifyDataSetChanged();
        }

        if(bean.getTrialLevelList() != null && bean.getTrialLevelList().size() > 0) {
            if(clear) {
                this.removeNonEmptyChildren(bean.getTrialLevelList());
            }

            this.levelAdapter.setItems(bean.getTrialLevelList());
            this.levelAdapter.notifyDataSetChanged();
        }

        if(bean.getCaseTypeList() != null && bean.getCaseTypeList().size() > 0) {
            if(clear) {
                this.deselectChildren(bean.getCaseTypeList());
            }

            this.caseTypeAdapter.setItems(bean.getCaseTypeList());
            this.caseTypeAdapter.notifyDataSetChanged();
        }

        if(bean.getCourtLevelList() != null && bean.getCourtLevelList().size() > 0) {
            if(clear) {
                this.deselectChildren(bean.getCourtLevelList());
            }

            this.courtLevelAdapter.setItems(bean.getCourtLevelList());
            this.courtLevelAdapter.notifyDataSetChanged();
        }

        if(bean.getDocumentTypeList() != null && bean.getDocumentTypeList().size() > 0) {
            if(clear) {
                this.deselectChildren(bean.getDocumentTypeList());
            }

            this.documentTypeAdapter.setItems(bean.getDocumentTypeList());
            this.documentTypeAdapter.notifyDataSetChanged();
        }
    }

    /*删除筛选条件*/
    public final void removeEmptyTab(List<String> ids, String tabName) {
        // A tab is removed only when the group ended with no ids, and every tab with that name
        // goes.
        if(ids.size() < 1) {
            Iterator<CommonItemCheckVO> iterator = this.tabList.iterator();
            while (iterator.hasNext()) {
                if(tabName.equals(iterator.next().getName())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Clears one group in filterBean and sets its searchParam field to null. pendingFilterBean is
     * not touched here; onChooseClick recopies it from filterBean. With a null filterBean nothing
     * is cleared, not even searchParam.
     */
    public final void removeTabFilter(String tabName) {
        if(this.filterBean != null) {
            if("时间".equals(tabName)) {
                this.filterBean.setStartDate("");
                this.filterBean.setEndDate("");
                this.searchParam.setCaseYearStart(null);
                this.searchParam.setCaseYearEnd(null);
                return;
            }

            if("参照级别".equals(tabName)) {
                if(this.filterBean.getReferLevels() != null && this.filterBean.getReferLevels().size() > 0) {
                    this.deselectChildren(this.filterBean.getReferLevels());
                }

                this.searchParam.setPublishTypeArr(null);
                return;
            }

            if("案由".equals(tabName)) {
                if(this.filterBean.getReasonList() != null && this.filterBean.getReasonList().size() > 0) {
                    this.removeNonEmptyChildren(this.filterBean.getReasonList());
                }

                this.searchParam.setCauseIdArr(null);
                return;
            }

            if("地域".equals(tabName)) {
                if(this.filterBean.getAreaList() != null && this.filterBean.getAreaList().size() > 0) {
                    this.removeNonEmptyChildren(this.filterBean.getAreaList());
                }

                this.searchParam.setCourtIdArr(null);
                return;
            }

            if("审理程序".equals(tabName)) {
                if(this.filterBean.getTrialLevelList() != null && this.filterBean.getTrialLevelList().size() > 0) {
                    this.removeNonEmptyChildren(this.filterBean.getTrialLevelList());
                }

                this.searchParam.setTrialTypeArr(null);
                return;
            }

            if("案件类型".equals(tabName)) {
                if(this.filterBean.getCaseTypeList() != null && this.filterBean.getCaseTypeList().size() > 0) {
                    this.deselectChildren(this.filterBean.getCaseTypeList());
                }

                this.searchParam.setCaseTypeArr(null);
                return;
            }

            if("法院等级".equals(tabName)) {
                if(this.filterBean.getCourtLevelList() != null && this.filterBean.getCourtLevelList().size() > 0) {
                    this.deselectChildren(this.filterBean.getCourtLevelList());
                }

                this.searchParam.setCourtLevelArr(null);
                return;
            }

            if("文书类型".equals(tabName)) {
                if(this.filterBean.getDocumentTypeList() != null && this.filterBean.getDocumentTypeList().size() > 0) {
                    this.deselectChildren(this.filterBean.getDocumentTypeList());
                }

                this.searchParam.setDocumentTypeArr(null);
            }
        }
    }

    //只保留type为empty的输入占位项
    public final void removeNonEmptyChildren(List<WisdomSearchResultFilterLawBean.ChildBean> children) {
        // Items whose type is null are removed too, since TextUtils.equals(null, "empty") is
        // false.
        Iterator<WisdomSearchResultFilterLawBean.ChildBean> iterator = children.iterator();
        while (iterator.hasNext()) {
            if(!TextUtils.equals(iterator.next().getType(), "empty")) {
                iterator.remove();
            }
        }
    }

    /**
     * Unticks in place and keeps every item. The callers check that the list is non-empty before
     * calling.
     */
    public final void deselectChildren(List<WisdomSearchResultFilterLawBean.ChildBean> children) {
        for (WisdomSearchResultFilterLawBean.ChildBean child : children) {
            child.setSelect(false);
        }
    }

    /**
     * Opens a keyword search popup as wide as the drawer panel and full height,
     * anchored at the top right. Type 1 searches causes, 2
     * areas and 3 trial procedures. Each call builds a new popup and view holder.
     */
    public final void showPopup(final int type) {
        // Each popup starts at page 1 with an empty result list, shared with any earlier popup.
        popupPageNo = 1;
        if(popupList.size() > 0) {
            popupList.clear();
        }

        int width = this.navView.getLayoutParams().width;
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_search_filter_result, null);
        this.popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.showAtLocation(this.rootView, Gravity.RIGHT | Gravity.TOP, 0, 0);
        this.popupWindow.setOnDismissListener(() -> onPopupDismiss());
        // Binds the freshly inflated popup view, so popWinHolder always refers to the popup that
        // is open now.
        this.popWinHolder = new ViewHolderPopWin(popupView);
        if(type == 1) {
            this.popWinHolder.titleNameText.setText("案由");
        }
        else if(type == 2) {
            this.popWinHolder.titleNameText.setText("地域");
        }
        else if(type == 3) {
            this.popWinHolder.titleNameText.setText("审理程序");
        }

        // Every edit drops the current results. Non-empty text shows the clear button and searches
        // the group given by type at the current popupPageNo. Empty text only hides the button and
        // sends no request.
        this.popWinHolder.tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if(CaseAiSearchActivity.this.popupList.size() > 0) {
                    CaseAiSearchActivity.this.popupList.clear();
                }

                CaseAiSearchActivity.this.popSearchAdapter.notifyDataSetChanged();
                if(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.length() > 0) {
                    CaseAiSearchActivity.this.popWinHolder.ivDeleteInput.setVisibility(View.VISIBLE);
                    if(type == 1) {
                        CaseAiSearchActivity.this.searchCause(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.getText().toString());
                        return;
                    }

                    if(type == 2) {
                        CaseAiSearchActivity.this.searchArea(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.getText().toString());
                        return;
                    }

                    if(type == 3) {
                        CaseAiSearchActivity.this.searchTrialType(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.getText().toString());
                    }

                    return;
                }

                CaseAiSearchActivity.this.popWinHolder.ivDeleteInput.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        this.popWinHolder.ivDeleteInput.setOnClickListener(view -> this.onClearSearchInput(view));
        LinearLayoutManager popupManager = new LinearLayoutManager(this);
        this.popWinHolder.recyclerview.setLayoutManager(popupManager);
        LoadingFooterHelper.setupDefaultFooter(this.popWinHolder.recyclerview, this);
        this.popWinHolder.recyclerview.setPullRefreshEnabled(false);
        // The lambda captures type, so a picked row is added to the group that opened this popup.
        this.popSearchAdapter = new WisdomSearchListAdapter(this, this.popupList, (position, flag, content) -> this.onPopupItemClick(type, position, flag, content));
        this.popWinHolder.recyclerview.setAdapter(this.popSearchAdapter);
        // Pull-to-refresh is disabled just above, so only load-more fires. It moves to the next
        // page and repeats the search for the same text, and the callback appends the results.
        this.popWinHolder.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                ++CaseAiSearchActivity.this.popupPageNo;
                if(type == 1) {
                    CaseAiSearchActivity.this.searchCause(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.getText().toString());
                    return;
                }

                if(type == 2) {
                    CaseAiSearchActivity.this.searchArea(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.getText().toString());
                    return;
                }

                if(type == 3) {
                    CaseAiSearchActivity.this.searchTrialType(CaseAiSearchActivity.this.popWinHolder.tvSearchMain.getText().toString());
                }
            }

            @Override
            public void onRefresh() {
            }
        });
        // Pressing the keyboard's action key only hides the keyboard. The search itself already
        // runs from the text watcher.
        this.popWinHolder.tvSearchMain.setOnEditorActionListener((view, actionId, event) -> this.onSearchEditorAction(view, actionId, event));
        this.popWinHolder.backBtn.setOnClickListener(view -> this.onPopupBackClick(view));
        this.popWinHolder.tvSearchMain.requestFocus();
    }

    /**
     * The dismiss listener set in showPopup calls this, and it does nothing.
     */
    public static void onPopupDismiss() {
    }

    /**
     * Setting empty text also runs the text watcher, which clears the list and hides the button
     * without sending a request.
     */
    public final void onClearSearchInput(View view) {
        this.popWinHolder.ivDeleteInput.setVisibility(View.GONE);
        this.popWinHolder.tvSearchMain.setText("");
        if(this.popupList.size() > 0) {
            this.popupList.clear();
        }

        this.popSearchAdapter.notifyDataSetChanged();
    }

    /*点击popup item*/
    public final void onPopupItemClick(int type, int position, int flag, String content) {
        // Literal <font> and </font> tags are stripped from the result name before it is added to
        // the group for type, and the popup is then closed.
        this.addFilterChild(this.popupList.get(position).getName().replaceAll("<font>", "").replaceAll("</font>", ""), this.popupList.get(position).getId(), type);
        this.popupWindow.dismiss();
    }

    /**
     * Asks for the input method service by its string name. Returning false lets the editor still
     * run its default action handling.
     */
    public final boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.popWinHolder.tvSearchMain.getContext().getSystemService("input_method");
        if(inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.popWinHolder.tvSearchMain.getWindowToken(), 0);
        }

        return false;
    }

    public final void onPopupBackClick(View view) {
        this.popupWindow.dismiss();
    }

    /**
     * The new item is ticked and inserted at the front of the pending list for type: 1 cause, 2
     * area, 3 trial procedure. It reaches filterBean and searchParam only on submit.
     */
    private void addFilterChild(String name, String id, int type) {
        WisdomSearchResultFilterLawBean.ChildBean child = new WisdomSearchResultFilterLawBean.ChildBean();
        child.setSelect(true);
        child.setName(name);
        child.setId(id);
        if(type == 1) {
            this.pendingFilterBean.getReasonList().add(0, child);
            this.reasonAdapter.setItems(this.pendingFilterBean.getReasonList());
            this.reasonAdapter.notifyDataSetChanged();
            return;
        }

        if(type == 2) {
            this.pendingFilterBean.getAreaList().add(0, child);
            this.areaAdapter.setItems(this.pendingFilterBean.getAreaList());
            this.areaAdapter.notifyDataSetChanged();
            return;
        }

        if(type == 3) {
            this.pendingFilterBean.getTrialLevelList().add(0, child);
            this.levelAdapter.setItems(this.pendingFilterBean.getTrialLevelList());
            this.levelAdapter.notifyDataSetChanged();
        }
    }

    //搜索请求接口
    public final void searchArea(String keyword) {
        // Starts from PagingParams.largeParams() and adds the area keyword and popupPageNo.
        // Results are appended only when the area list is non-empty, a failure is ignored, and
        // onFinish stops the load-more indicator.
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardArea", keyword);
        params.put("pageNo", popupPageNo);
        this.enqueueCallWithLoading(this.caseApi.searchCaseAreas(DiscussRequests.toJsonBody(params)), new ApiCallback<CaseFilterAreaVO>() {
            @Override
            public void onFinish() {
                if(CaseAiSearchActivity.this.popWinHolder.recyclerview != null) {
                    CaseAiSearchActivity.this.popWinHolder.recyclerview.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<CaseFilterAreaVO> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<CaseFilterAreaVO> call, Response<CaseFilterAreaVO> response) {
                if(response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().getArea() != null && response.body().getBody().getArea().size() > 0) {
                    CaseAiSearchActivity.this.popupList.addAll(response.body().getBody().getArea());
                    CaseAiSearchActivity.this.popSearchAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Works like searchArea, but uses the cause keyword field, searchCaseCauses and the response's
     * cause list.
     */
    public final void searchCause(String keyword) {
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardCause", keyword);
        params.put("pageNo", popupPageNo);
        this.enqueueCallWithLoading(this.caseApi.searchCaseCauses(DiscussRequests.toJsonBody(params)), new ApiCallback<CaseFilterCauseVO>() {
            @Override
            public void onFinish() {
                if(CaseAiSearchActivity.this.popWinHolder.recyclerview != null) {
                    CaseAiSearchActivity.this.popWinHolder.recyclerview.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<CaseFilterCauseVO> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<CaseFilterCauseVO> call, Response<CaseFilterCauseVO> response) {
                if(response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().getCause() != null && response.body().getBody().getCause().size() > 0) {
                    CaseAiSearchActivity.this.popupList.addAll(response.body().getBody().getCause());
                    CaseAiSearchActivity.this.popSearchAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Works like searchArea, but uses the trial type keyword field, searchTrialNames and the
     * response's trial type name list.
     */
    public final void searchTrialType(String keyword) {
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardTrialTypeName", keyword);
        params.put("pageNo", popupPageNo);
        this.enqueueCallWithLoading(this.caseApi.searchTrialNames(DiscussRequests.toJsonBody(params)), new ApiCallback<CaseFilterTrialVO>() {
            @Override
            public void onFinish() {
                if(CaseAiSearchActivity.this.popWinHolder.recyclerview != null) {
                    CaseAiSearchActivity.this.popWinHolder.recyclerview.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<CaseFilterTrialVO> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<CaseFilterTrialVO> call, Response<CaseFilterTrialVO> response) {
                if(response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().getTrialTypeName() != null && response.body().getBody().getTrialTypeName().size() > 0) {
                    CaseAiSearchActivity.this.popupList.addAll(response.body().getBody().getTrialTypeName());
                    CaseAiSearchActivity.this.popSearchAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Holds the popup's views. The fields are package-private so the binding class can assign and
     * clear them.
     */
    public static class ViewHolderPopWin {
        @BindView(R.id.back_btn)
        ImageView backBtn;
        @BindView(R.id.iv_delete_input)
        ImageView ivDeleteInput;
        @BindView(R.id.llEmptyShow)
        LinearLayout llEmptyShow;
        @BindView(R.id.llSearchInfo)
        LinearLayout llSearchInfo;
        @BindView(R.id.recyclerview)
        XRecyclerView recyclerview;
        @BindView(R.id.title_name_text)
        TextView titleNameText;
        @BindView(R.id.tv_search_main)
        EditText tvSearchMain;
        @BindView(R.id.tv_show_message)
        TextView tvShowMessage;

        /**
         * ButterKnife.bind fills the fields from view through the binding class. The binder it
         * returns is not kept.
         */
        public ViewHolderPopWin(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
