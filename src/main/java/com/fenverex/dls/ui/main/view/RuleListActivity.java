/*
 * Shows a paged list of rule groups for one question and lets the user narrow it by publish and
 * active date ranges, issuing body, area, level and timeliness. Filter state is kept in three
 * places. The drawer's working lists (issuerItems and the others) are what the right panel edits.
 * The committed lists (issuerFilterList and the others) and the date strings are what was last
 * submitted. filterParam is the condition object that requestRules sends. Opening the drawer
 * copies committed state into the working lists, and submitting copies it back, rebuilds the
 * bottom tabs and reloads page 1. Tapping a tab opens a small window that edits one committed
 * filter through windowItems. Issuer and area entries are picked from a paged search popup.
 */
package com.fenverex.dls.ui.main.view;

import app.util.FilterConditionFactory;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;

import app.util2.DateUtils;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;

import callback.ApiCallback;

import app.datepicker.DatePickerDialog;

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

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AiRuleListVO;
import com.fenverex.dls.dto.vo.CaseFilterAreaVO;
import com.fenverex.dls.dto.vo.CaseFilterPublisherVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.LawAiParamVO;
import com.fenverex.dls.dto.vo.LawFiterConditionVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;
import com.fenverex.dls.ui.main.adapter.CaseAiTabCheckAdapter;
import com.fenverex.dls.ui.main.adapter.CaseAiTabListAdapter;
import com.fenverex.dls.ui.main.adapter.RuleTypeListAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchListAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultFilterRightAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Response;

public class RuleListActivity extends BaseOriActivity {


    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.choose_view)
    LinearLayout chooseView;
    @BindView(R.id.tab_text_view)
    TextView tabTextView;
    @BindView(R.id.tab_view)
    LinearLayout tabView;
    @BindView(R.id.tab_list_view)
    RecyclerView tabListView;
    @BindView(R.id.window_out_view)
    View windowOutView;
    @BindView(R.id.window_view)
    LinearLayout windowView;
    @BindView(R.id.window_start_view)
    TextView windowStartView;
    @BindView(R.id.window_end_view)
    TextView windowEndView;
    @BindView(R.id.window_commit_view)
    TextView windowCommitView;
    @BindView(R.id.window_content_view)
    LinearLayout windowContentView;
    @BindView(R.id.window_input_view)
    LinearLayout windowInputView;
    @BindView(R.id.window_list_view)
    RecyclerView windowListView;
    @BindView(R.id.root_view)
    DrawerLayout rootView;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.number_view)
    TextView numberView;
    @BindView(R.id.data_list_view)
    XRecyclerView dataListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.group_text_view)
    TextView groupTextView;
    @BindView(R.id.group_list_view)
    NoSRecycleView groupListView;
    @BindView(R.id.area_text_view)
    TextView areaTextView;
    @BindView(R.id.area_list_view)
    NoSRecycleView areaListView;
    @BindView(R.id.grade_list_view)
    NoSRecycleView gradeListView;
    @BindView(R.id.work_list_view)
    NoSRecycleView workListView;
    @BindView(R.id.start_date_view1)
    TextView startDateView1;
    @BindView(R.id.end_date_view1)
    TextView endDateView1;
    @BindView(R.id.start_date_view2)
    TextView startDateView2;
    @BindView(R.id.end_date_view2)
    TextView endDateView2;
    @BindView(R.id.reset_view)
    TextView resetView;
    @BindView(R.id.submit_view)
    TextView submitView;


    // 筛选的时间字段，提交时写入 filterParam
    public String publishStartDate = "";
    public String publishEndDate = "";
    public String activeStartDate = "";
    public String activeEndDate = "";

    // 已提交的筛选项，打开侧边筛选面板时用来恢复 UI
    public List issuerFilterList = new ArrayList();    // 发文机关模板
    public List areaFilterList = new ArrayList();      // 地域模板
    public List levelFilterList = new ArrayList();     // 效力级别模板
    public List timelinessFilterList = new ArrayList();// 时效性模板

    // 右侧发文机关网格的 adapter 数据列表
    public List issuerItems = new ArrayList();
    // 右侧地域网格的 adapter 数据列表
    public List areaItems = new ArrayList();
    // 右侧效力级别网格的 adapter 数据列表
    public List levelItems = new ArrayList();
    // 右侧时效性网格的 adapter 数据列表
    public List timelinessItems = new ArrayList();

    // 发文机关、地域搜索弹出框
    public PopupWindow popupWindow;
    // 搜索名称接口当前页
    public int filterPageNo = 1;
    // 搜索名称接口搜索结果
    public WisdomSearchListAdapter searchListAdapter;
    /**
     * Shared by both popup searches: each response page is appended here, and the list is cleared
     * when the popup opens, when the text changes or when the input is cleared.
     */
    public List searchResults = new ArrayList();
    /**列表接口*/
    public UserPointsApi ruleListApi;
    /**筛选接口*/
    public SearchApi filterApi;
    // 规则结果分页
    public int pageNo=1;
    // 总页数
    public int totalPage=1;

    /**
     * qaId, sessionId and question are read from the launch intent in initViews and sent with
     * every rule request; queryId is replaced by each non-empty rule response and forwarded to the
     * detail screen.
     */
    public String qaId= "";
    public String queryId= "";
    public String question= "";
    public String sessionId = "";

    // true → 已选标签处于编辑（可删除）状态
    public boolean editMode = false;
    // 当前选择的Tab
    public String currentFilterName = "";
    /**筛选的接口入参*/
    public LawAiParamVO filterParam = new LawAiParamVO();
    /**已选的筛选标签*/
    public List selectedTabs = new ArrayList();

    /**
     * 规则列表、标签列表及筛选小窗的 adapter
     */
    public RuleTypeListAdapter ruleTypeAdapter;
    public CaseAiTabListAdapter caseAiTabListAdapter;
    public CaseAiTabCheckAdapter caseAiTabCheckAdapter;
    // 全屏筛选小窗 数据
    public List windowItems = new ArrayList();
    /**
     * 规则列表
     */
    public List<AiRuleListVO.BodyBean.GroupBean> ruleGroups = new ArrayList();

    // 发文机关筛选框的 adapter
    public WisdomSearchResultFilterRightAdapter groupAdapter;

    // 地域筛选框
    public WisdomSearchResultFilterRightAdapter areaAdapter;
    // 效力级别筛选框
    public WisdomSearchResultFilterRightAdapter gradeAdapter;
    // 时效性筛选框
    public WisdomSearchResultFilterRightAdapter workAdapter;

    /**
     * Used by the filter-conditions callback to hand the built bean to applyFilterBean.
     */
    public static void setFilterFromBean(RuleListActivity activity, WisdomSearchResultFilterLawBean bean) {
        activity.applyFilterBean(bean);
    }

    public static String setQueryId(RuleListActivity activity, String queryId) {
        activity.queryId = queryId;
        return queryId;
    }

    /**
     * Adds a pre-selected entry to the drawer's issuer list (popupType 1) or area list (popupType
     * 2); any other type adds nothing. The entry is inserted at index 0, so newer picks come
     * before older ones and before the "请输入" placeholder. No duplicate check is made, so picking
     * the same entry twice adds two copies.
     */
    private void addSelectedItem(String name, String id, int popupType) {
        WisdomSearchResultFilterLawBean.ChildBean bean = new WisdomSearchResultFilterLawBean.ChildBean();

        bean.setSelect(true);
        bean.setName(name);
        bean.setId(id);

        if (popupType == 1) {
            // 新加的放在第0位
            issuerItems.add(0, bean);
            groupAdapter.setItems(issuerItems);
            groupAdapter.notifyDataSetChanged();
        } else if (popupType == 2) {
            // 新加的放在第0位
            areaItems.add(0,bean);
            areaAdapter.setItems(areaItems);
            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards to updateListState; the callbacks in requestRules use it to show the empty state
     * and stop the loading indicators.
     */
    public static void refreshListState(RuleListActivity activity, boolean showEmpty, boolean showDialog) {
        activity.updateListState(showEmpty, showDialog);
    }

    public static List getSearchResults(RuleListActivity activity) {
        return activity.searchResults;
    }

    public static WisdomSearchListAdapter getSearchListAdapter(RuleListActivity activity) {
        return activity.searchListAdapter;
    }

    /**
     * Fills and shows the single-filter window for the tab name. The two date tabs show start and
     * end inputs prefilled from the committed dates of that tab, with "施行时间" using the active
     * dates and "发文时间" the publish dates. Choice tabs rebuild windowItems from the committed list
     * and show the grid. Issuer and area items get type 2, and level and timeliness items get type
     * 1, which onWindowItemClick later uses to decide between removing and toggling an item.
     */
    private void openFilterWindow(String name){
        if ("发文时间".equals(name)  || "施行时间".equals(name)){
            //日期类型
            String startDate = "施行时间".equals(name) ? activeStartDate : publishStartDate;
            String endDate = "施行时间".equals(name) ? activeEndDate : publishEndDate;
            if (!TextUtils.isEmpty(startDate)){
                windowStartView.setText(startDate);
            } else {
                windowStartView.setText("");
            }

            if (!TextUtils.isEmpty(endDate)){
                windowEndView.setText(endDate);
            } else {
                windowEndView.setText("");
            }
            windowInputView.setVisibility(View.VISIBLE);
            windowListView.setVisibility(View.GONE);

        }else {

            // 选择类型
            if(windowItems!=null&&windowItems.size()>0){
                // Clearing first keeps a reopened window from stacking a second copy of the items
                // on top of the previous ones.
                windowItems.clear();
            }
            // 把当前 tab 对应的模板（带“示例项选中状态”）——发文机关模板
            if("发文机关".equals(name)){

                fillWindowItems(issuerFilterList,2);
            }
            // 把当前 tab 对应的模板——地域模板
            else if("地域".equals(name)){
                fillWindowItems(areaFilterList,2);

            }
            // 效力级别模板
            else if("效力级别".equals(name)){
                fillWindowItems(levelFilterList,1);
            }
            // 时效性模板
            else if("时效性".equals(name)){
                fillWindowItems(timelinessFilterList,1);
            }

            windowInputView.setVisibility(View.GONE);
            windowListView.setVisibility(View.VISIBLE);

        }
        // Runs for both branches; a name that matches no branch still shows the window, with the
        // grid left empty.
        windowView.setVisibility(View.VISIBLE);

    }

    /**
     * Converts each committed ChildBean into a CommonItemCheckVO that carries id, name and select
     * as check, plus the given type. The adapter is only given the list and notified when at least
     * one item was added.
     */
    private void fillWindowItems(List selectedLawBeans, int type) {
        if(selectedLawBeans !=null&& selectedLawBeans.size()>0){
            for (Object item : selectedLawBeans) {
                WisdomSearchResultFilterLawBean.ChildBean bean = (WisdomSearchResultFilterLawBean.ChildBean) item;
                CommonItemCheckVO vo = new CommonItemCheckVO();
                vo.setType(type);
                vo.setId(bean.getId());
                vo.setName(bean.getName());
                vo.setCheck(bean.isSelect());

                windowItems.add(vo);
            }
            caseAiTabCheckAdapter.setItems(windowItems);
            caseAiTabCheckAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The extras are read back in initViews: INTENT_ID becomes qaId, INTENT_SESSION becomes
     * sessionId and INTENT_QUESTION becomes question.
     */
    public static void launch(Activity activity, String question, String caseId, String searchSessionId) {
        Intent intent = new Intent(activity, RuleListActivity.class);
        intent.putExtra("INTENT_ID", caseId);
        intent.putExtra("INTENT_SESSION", searchSessionId);
        intent.putExtra("INTENT_QUESTION", question);
        activity.startActivity(intent);
    }

    /**
     * Requests one page of areas that match the keyword, using the current filterPageNo; the
     * caller sets that page number first. Matches are appended to searchResults, so repeated
     * load-more calls grow the list. An empty or failed response leaves the list unchanged. The
     * loading flag passed is false.
     */
    private void requestAreaSearch(String areaKeyword) {

        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardArea", areaKeyword);
        params.put("pageNo", filterPageNo);
        Call<CaseFilterAreaVO> call = filterApi.searchCaseAreas(DiscussRequests.toJsonBody(params));
        enqueueCallWithLoading(call, new ApiCallback<CaseFilterAreaVO>() {
            @Override
            public void onResponse(Call<CaseFilterAreaVO> call, Response<CaseFilterAreaVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null
                        && response.body().getBody().getArea() != null && response.body().getBody().getArea().size() > 0) {
                    getSearchResults(RuleListActivity.this).addAll(response.body().getBody().getArea());
                    getSearchListAdapter(RuleListActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CaseFilterAreaVO> call, Throwable throwable) {
            }

            @Override
            public void onFinish() {

                // Stops the popup list's load-more and refresh indicators so the next scroll to
                // the bottom can trigger onLoadMore again.
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Undoes one tab's filter in both the committed state and filterParam. The date tabs reset
     * their strings to "". Issuer and area use clearFilterList mode 1, which removes every entry
     * except the "请输入" placeholder. Level and timeliness use mode 0, which only unselects. The
     * matching id array is then set to null. A name that matches none of these changes nothing.
     */
    private void clearFilterByKey(String tabKey) {
        if ("发文时间".equals(tabKey)) {
            publishStartDate = "";
            publishEndDate = "";
            if (filterParam != null) {
                filterParam.setPublishYearStartV2("");
                filterParam.setPublishYearEndV2("");
            }
        } else if ("施行时间".equals(tabKey)) {
            activeStartDate = "";
            activeEndDate = "";
            if (filterParam != null) {
                filterParam.setActiveYearStartV2("");
                filterParam.setActiveYearEndV2("");
            }
        } else if ("发文机关".equals(tabKey)) {
            clearFilterList(issuerFilterList, groupAdapter, 1);
            if (filterParam != null) {
                filterParam.setPublisherIdArr(null);
            }
        } else if ("地域".equals(tabKey)) {
            clearFilterList(areaFilterList, areaAdapter, 1);
            if (filterParam != null) {
                filterParam.setAreaPublisherIdArr(null);
            }
        } else if ("效力级别".equals(tabKey)) {
            clearFilterList(levelFilterList, gradeAdapter, 0);
            if (filterParam != null) {
                filterParam.setLevelTypeArr(null);
            }
        } else if ("时效性".equals(tabKey)) {
            clearFilterList(timelinessFilterList, workAdapter, 0);
            if (filterParam != null) {
                filterParam.setTimeLinessTypeArr(null);
            }
        }
    }

    /**
     * Both requests are started together; only the rule request asks for the loading dialog
     * (true), and neither waits for the other.
     */
    private void loadInitialData() {
        loadFilterConditions();
        requestRules(true);
    }

    /**
     * Fetches the available filter options once. On success FilterConditionFactory turns the
     * response into a bean that applyFilterBean appends to both the committed and the working
     * lists. On failure the lists stay empty, and restoreFilterUi later shows only placeholders.
     */
    private void loadFilterConditions(){
        // 获取页面的筛选条件
        Call<LawFiterConditionVO> call = filterApi.getLawScreeningConditions();
        enqueueCallWithLoading(call, new ApiCallback<LawFiterConditionVO>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(Call<LawFiterConditionVO> call, Response<LawFiterConditionVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    setFilterFromBean(RuleListActivity.this, FilterConditionFactory.buildLawFilter(response.body()));
                }
            }

            @Override
            public void onFailure(Call<LawFiterConditionVO> call, Throwable throwable) {
            }
        }, false);
    }

    /**
     * Opens the issuer (popupType 1) or area (popupType 2) search popup on top of the drawer. Any
     * other popupType leaves the title unset and makes typing and load-more send no request. The
     * popup takes the nav panel's layout width and the full height, anchored top-right of
     * rootView. A new ViewHolderPopWin is bound to the inflated view each time, and the search
     * callbacks read popWinHolder, so only the latest popup receives their results.
     */
    private void showSearchPopup(int popupType){
        //需要清除老数据,防止弹出框数据展示有问题
        filterPageNo = 1;
        if(searchResults.size() > 0) {
            searchResults.clear();
        }
        int width = navView.getLayoutParams().width;
        View contentView = LayoutInflater.from(this).inflate(R.layout.wisdom_search_popupwindow, null);
        popupWindow = new PopupWindow(contentView,
                width, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.RIGHT | Gravity.TOP, 0, 0);
        popupWindow.setOnDismissListener(() -> onPopupDismissed());
        popWinHolder = new ViewHolderPopWin(contentView);
        if (popupType == 1) {
            popWinHolder.titleNameText.setText("发文机关");
        } else if (popupType == 2) {
            popWinHolder.titleNameText.setText("地域");
        }

        // Every edit restarts the search from page 1 with an emptied result list. Non-empty text
        // sends a new request for the popup's type, while empty text only hides the clear button.
        popWinHolder.tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterPageNo = 1;
                if (getSearchResults(RuleListActivity.this).size() > 0) {
                    getSearchResults(RuleListActivity.this).clear();
                }
                getSearchListAdapter(RuleListActivity.this).notifyDataSetChanged();
                if (popWinHolder.tvSearchMain.length() > 0) {
                    popWinHolder.ivDeleteInput.setVisibility(View.VISIBLE);
                    if (popupType == 1) {
                        searchPublisher(RuleListActivity.this, popWinHolder.tvSearchMain.getText().toString());
                    } else if (popupType == 2) {
                        searchArea(RuleListActivity.this, popWinHolder.tvSearchMain.getText().toString());
                    }
                } else {
                    popWinHolder.ivDeleteInput.setVisibility(View.GONE);
                }
            }
        });

        popWinHolder.ivDeleteInput.setOnClickListener(v -> onClearInputClick(v));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        popWinHolder.recyclerview.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(popWinHolder.recyclerview, this);
        popWinHolder.recyclerview.setPullRefreshEnabled(false);
        // Tapping a result forwards the popup type, so onSearchItemClick knows whether to add the
        // pick to the issuer list or the area list.
        searchListAdapter = new WisdomSearchListAdapter(this, searchResults,
                (position, legalType, act) -> onSearchItemClick(popupType, position, legalType, act));

        popWinHolder.recyclerview.setAdapter(searchListAdapter);

        // 搜索结果加载更多
        popWinHolder.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            // Increments before searching, so with page 1 shown page 2 is requested. No total-page
            // check is made here; an empty response simply adds nothing.
            @Override
            public void onLoadMore() {
                filterPageNo++;
                if (popupType == 1) {
                    searchPublisher(RuleListActivity.this, popWinHolder.tvSearchMain.getText().toString());
                } else if (popupType == 2) {
                    searchArea(RuleListActivity.this, popWinHolder.tvSearchMain.getText().toString());
                }
            }
        });

        // Only hides the soft keyboard; the text watcher has already sent the search.
        popWinHolder.tvSearchMain.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        popWinHolder.backBtn.setOnClickListener(v -> onPopupCancelClick(v));

        popWinHolder.tvSearchMain.requestFocus();
    }

    public static void onPopupDismissed() {
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views, and before any request,
     * because it creates ruleListApi and filterApi.
     */
    private void initViews(){
        // 设置 API
        ruleListApi = createService(UserPointsApi.class);
        filterApi = createService(SearchApi.class);


        // 抽屉配置
        rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        qaId = getIntent().getStringExtra("INTENT_ID");
        sessionId = getIntent().getStringExtra("INTENT_SESSION");
        question = getIntent().getStringExtra("INTENT_QUESTION");


        // 点击返回按钮
        backView.setOnClickListener(v -> onBackClick(v));
        // 点击筛选按钮
        chooseView.setOnClickListener(v -> onChooseClick(v));
        // 编辑已选标签
        tabTextView.setOnClickListener(v -> onTabEditClick(v));
        windowStartView.setOnClickListener(v -> onWindowStartClick(v));
        windowEndView.setOnClickListener(v -> onWindowEndClick(v));
        windowCommitView.setOnClickListener(v -> onWindowCommitClick(v));
        windowOutView.setOnClickListener(v -> onWindowOutClick(v));
        startDateView1.setOnClickListener(v -> onStartDate1Click(v));
        endDateView1.setOnClickListener(v -> onEndDate1Click(v));
        startDateView2.setOnClickListener(v -> onStartDate2Click(v));
        endDateView2.setOnClickListener(v -> onEndDate2Click(v));

        // 横向标签列表
        LinearLayoutManager tabLinearLayout = new LinearLayoutManager(this);
        tabLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabListView.setLayoutManager(tabLinearLayout);
        // 给 RV 设置一个 TabAdapter。Adapter 知道怎么把一个 CommonItemCheckVO 数据塞进 ItemView。
        caseAiTabListAdapter = new CaseAiTabListAdapter(this, selectedTabs, (position, act)
                -> onTabClick(position, act));
        tabListView.setAdapter(caseAiTabListAdapter);

        // 全屏小窗
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        windowListView.setLayoutManager(layoutManager);
        caseAiTabCheckAdapter = new CaseAiTabCheckAdapter(this, windowItems,(position,act)
            -> onWindowItemClick(position, act));

        windowListView.setAdapter(caseAiTabCheckAdapter);


        /**---------------------------------
         * 规则列表及展示
         * ---------------------------------*/
        // 列表
        LinearLayoutManager ruleLayout = new LinearLayoutManager(this);
        // 加载更多
        LoadingFooterHelper.setupDefaultFooter(dataListView, this);
        dataListView.setLayoutManager(ruleLayout);
        ruleTypeAdapter = new RuleTypeListAdapter(this, ruleGroups,
                (position, act) -> onRuleItemClick(position, act));
        dataListView.setPullRefreshEnabled(true);
        dataListView.setLoadingMoreEnabled(true);
        dataListView.setAdapter(ruleTypeAdapter);

        // 加载更多、下拉刷新
        dataListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page while more pages remain. Otherwise it appends one
                // end-marker group, for example when totalPage is 3 and pageNo is 3. The end
                // marker is added once only, because the last group is checked for isEnd before a
                // new marker is added.
                if(totalPage> pageNo) {
                    pageNo++;
                    requestRules(false);
                } else {
                    if (!ruleGroups.get(ruleGroups.size()-1).isEnd()) {
                        AiRuleListVO.BodyBean.GroupBean endBean = new AiRuleListVO.BodyBean.GroupBean();
                        endBean.setEnd(true);
                        ruleGroups.add(endBean);
                        ruleTypeAdapter.setItems(ruleGroups);
                        ruleTypeAdapter.notifyDataSetChanged();
                    }

                    dataListView.refreshComplete();
                    dataListView.loadMoreComplete();
                }
            }
            @Override
            public void onRefresh() {
                if(dataListView!=null) {
                    dataListView.refreshComplete();
                    dataListView.loadMoreComplete();
                }
                pageNo=1;
                requestRules(false);
            }
        });


        /**---------------------------------
         * 右侧筛选项
         * ---------------------------------*/
        // 发文机关、右侧筛选框
        GridLayoutManager groupManager = new GridLayoutManager(this,3);
        groupListView.setLayoutManager(groupManager);
        groupAdapter = new WisdomSearchResultFilterRightAdapter(this, issuerItems, (position, act)
                -> onGroupItemClick(position, act));
        groupListView.setAdapter(groupAdapter);
        // Tapping the issuer header switches its grid adapter into deletable mode; the area header
        // below does the same for areas.
        groupTextView.setOnClickListener(v -> onGroupClick(v));

        // 地域、右侧筛选框
        GridLayoutManager areaManager = new GridLayoutManager(this, 3);
        areaListView.setLayoutManager(areaManager);
        areaAdapter = new WisdomSearchResultFilterRightAdapter(this, areaItems, (position, act)
                -> onAreaItemClick(position, act));
        areaListView.setAdapter(areaAdapter);
        areaTextView.setOnClickListener(v -> onAreaClick(v));

        // 效力级别、右侧筛选框
        GridLayoutManager gradeManager = new GridLayoutManager(this, 3);
        gradeListView.setLayoutManager(gradeManager);
        gradeAdapter = new WisdomSearchResultFilterRightAdapter(this, levelItems, (position, act)
                -> onGradeItemClick(position, act));
        gradeListView.setAdapter(gradeAdapter);

        // 时效性、右侧筛选框
        GridLayoutManager timelinessManager = new GridLayoutManager(this, 3);
        workListView.setLayoutManager(timelinessManager);
        workAdapter = new WisdomSearchResultFilterRightAdapter(this, timelinessItems, (position, act)
                -> onWorkItemClick(position, act));
        workListView.setAdapter(workAdapter);

        resetView.setOnClickListener(v -> onResetClick(v));
        submitView.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Leaving edit mode first means the drawer never opens while tabs still carry their delete
     * flag.
     */
    private void onChooseClick(View view) {
        // 编辑模式完成就直接End编辑模式
        if (editMode) {
            editMode = false;
            tabTextView.setText("编辑");
        }
        restoreFilterUi();
    }

    private void onGroupClick(View view) {
        groupAdapter.setDeletable(true);
    }

    private void onAreaClick(View view) {
        areaAdapter.setDeletable(true);
    }

    /**
     * Toggles the bottom tabs between normal and edit mode. Entering edit mode sets del on every
     * tab and leaving it clears del, and check is cleared in both cases. The open filter window is
     * closed and currentFilterName is reset, so a later commit touches no filter. editMode is
     * flipped only after the flags are written, so the branch taken matches the mode the tabs are
     * leaving.
     */
    private void onTabEditClick(View view) {
        if (editMode){
            tabTextView.setText("编辑");
            for (Object selectedTab : selectedTabs) {
                CommonItemCheckVO vo = (CommonItemCheckVO) selectedTab;
                vo.setDel(false);
                vo.setCheck(false);
            }
        } else {
            tabTextView.setText("完成");
            for (Object selectedTab : selectedTabs) {
                CommonItemCheckVO vo = (CommonItemCheckVO) selectedTab;
                vo.setDel(true);
                vo.setCheck(false);
            }
        }

        caseAiTabListAdapter.setItems(selectedTabs);
        caseAiTabListAdapter.notifyDataSetChanged();

        windowView.setVisibility(View.GONE);
        editMode = !editMode;
        currentFilterName = "";
    }

    /**
     * Each drawer date picker opens at the date already shown in its own text view, or at the
     * lower bound when that view is empty.
     */
    private void onEndDate2Click(View view) {
        showDatePicker(endDateView2, "请选择施行的结束时间", endDateView2.getText().toString().trim());
    }

    /**
     * Resets only the drawer's working state; committed filters and filterParam stay as they are
     * until the user submits.
     */
    private void onResetClick(View view) {
        clearAllFilters();
    }

    /**
     * selectedTabs is emptied before collectFilters, because collectFilters adds one tab for each
     * active filter; without this step, tabs would appear twice after a second submit. Filters are
     * collected before requestRules so the request carries the new condition.
     */
    private void onSubmitClick(View view) {
        pageNo = 1;
        if(selectedTabs != null && selectedTabs.size() > 0){
            selectedTabs.clear();
        }

        rootView.closeDrawer(Gravity.RIGHT);
        collectFilters();
        requestRules(true);
    }

    /**
     * The same two window inputs serve both date tabs; currentFilterName only changes the picker
     * title, and commitWindowSelection decides which dates receive the result.
     */
    private void onWindowStartClick(View view) {
        String title = "施行时间".equals(currentFilterName) ? "请选择施行的开始时间" : "请选择发文的开始时间";
        showDatePicker(windowStartView, title, windowStartView.getText().toString().trim());
    }

    private void onWindowEndClick(View view) {
        String title = "施行时间".equals(currentFilterName) ? "请选择施行的结束时间" : "请选择发文的结束时间";
        showDatePicker(windowEndView, title, windowEndView.getText().toString().trim());
    }

    /**
     * pageNo is reset before the request so the response replaces the list instead of appending to
     * it.
     */
    private void onWindowCommitClick(View view) {
        pageNo = 1;
        windowView.setVisibility(View.GONE);
        commitWindowSelection();
        requestRules(true);
    }

    /**
     * Tapping outside the window closes it without committing, so the committed lists and
     * filterParam keep their previous values.
     */
    private void onWindowOutClick(View view) {
        // 取消选中状态
        for (Object selectedTab : selectedTabs) {
            CommonItemCheckVO vo = (CommonItemCheckVO) selectedTab;
            vo.setDel(false);
            vo.setCheck(false);
        }

        caseAiTabListAdapter.setItems(selectedTabs);
        caseAiTabListAdapter.notifyDataSetChanged();

        windowView.setVisibility(View.GONE);
        currentFilterName = "";
    }

    private void onStartDate1Click(View view) {
        showDatePicker(startDateView1, "请选择发文的开始时间", startDateView1.getText().toString().trim());
    }

    private void onEndDate1Click(View view) {
        showDatePicker(endDateView1, "请选择发文的结束时间", endDateView1.getText().toString().trim());
    }

    private void onStartDate2Click(View view) {
        showDatePicker(startDateView2, "请选择施行的开始时间", startDateView2.getText().toString().trim());
    }

    public static void searchPublisher(RuleListActivity activity, String publisherName) {
        activity.requestPublisherSearch(publisherName);
    }

    public static void searchArea(RuleListActivity activity, String areaKeyword) {
        activity.requestAreaSearch(areaKeyword);
    }

    /**
     * Returns the value before incrementing: when filterPageNo is 2 it returns 2 and leaves 3.
     */
    public static int nextFilterPageNo(RuleListActivity activity) {
        return activity.filterPageNo++;
    }

    /**
     * Writes the picked time, formatted by DateUtils, into the target view. It returns null where
     * the Kotlin callback expects Unit.
     */
    public static Unit applyDate(TextView textView, Long selectedDateMillis) {
        textView.setText(DateUtils.formatDate(selectedDateMillis));
        return null;
    }

    public static void loadRules(RuleListActivity activity, boolean showLoading) {
        activity.requestRules(showLoading);
    }

    public static Unit onCancelDate() {
        return null;
    }

    public static List getRuleGroups(RuleListActivity activity) {
        return activity.ruleGroups;
    }

    public static RuleTypeListAdapter getRuleTypeAdapter(RuleListActivity activity) {
        return activity.ruleTypeAdapter;
    }

    /**
     * Clears the drawer only. The four date fields are emptied, the issuer and area lists lose
     * everything except entries named "请输入", and the level and timeliness entries stay listed but
     * become unselected.
     */
    public final void clearAllFilters() {
        startDateView1.setText("");
        endDateView1.setText("");
        startDateView2.setText("");
        endDateView2.setText("");

        Iterator issuerIterator = issuerItems.iterator();
        while (issuerIterator.hasNext()) {
            WisdomSearchResultFilterLawBean.ChildBean item = (WisdomSearchResultFilterLawBean.ChildBean) issuerIterator.next();
            if (!TextUtils.equals(item.getName(), "请输入")) {
                issuerIterator.remove();
            }
        }
        groupAdapter.setItems(issuerItems);
        groupAdapter.notifyDataSetChanged();

        Iterator areaIterator = areaItems.iterator();
        while (areaIterator.hasNext()) {
            WisdomSearchResultFilterLawBean.ChildBean item = (WisdomSearchResultFilterLawBean.ChildBean) areaIterator.next();
            if (!TextUtils.equals(item.getName(), "请输入")) {
                areaIterator.remove();
            }
        }
        areaAdapter.setItems(areaItems);
        areaAdapter.notifyDataSetChanged();

        Iterator levelIterator = levelItems.iterator();
        while (levelIterator.hasNext()) {
            WisdomSearchResultFilterLawBean.ChildBean item = (WisdomSearchResultFilterLawBean.ChildBean) levelIterator.next();
            item.setSelect(false);
        }
        gradeAdapter.setItems(levelItems);
        gradeAdapter.notifyDataSetChanged();

        Iterator timelinessIterator = timelinessItems.iterator();
        while (timelinessIterator.hasNext()) {
            WisdomSearchResultFilterLawBean.ChildBean item = (WisdomSearchResultFilterLawBean.ChildBean) timelinessIterator.next();
            item.setSelect(false);
        }
        workAdapter.setItems(timelinessItems);
        workAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds targetItems from sourceItems using a new ChildBean for each entry, so drawer edits
     * do not change the committed beans. Only id, name and select are copied, and type is not. An
     * empty or null source gives a single placeholder with id "" and name "请输入", which is the
     * entry that onGroupItemClick and onAreaItemClick open the search popup from.
     */
    public final void copyFilterItems(List targetItems, List sourceItems) {
        if (targetItems != null && targetItems.size() > 0) {
            targetItems.clear();
        }
        if (sourceItems != null && sourceItems.size() > 0) {
            for (Object sourceItem : sourceItems) {
                WisdomSearchResultFilterLawBean.ChildBean sourceBean = (WisdomSearchResultFilterLawBean.ChildBean) sourceItem;
                WisdomSearchResultFilterLawBean.ChildBean item = new WisdomSearchResultFilterLawBean.ChildBean();
                item.setId(sourceBean.getId());
                item.setName(sourceBean.getName());
                item.setSelect(sourceBean.isSelect());
                targetItems.add(item);
            }
        } else {
            WisdomSearchResultFilterLawBean.ChildBean emptyBean = new WisdomSearchResultFilterLawBean.ChildBean();
            emptyBean.setId("");
            emptyBean.setName("请输入");
            emptyBean.setSelect(false);
            targetItems.add(emptyBean);
        }
    }

    /**
     * A null or empty value shows as "", so the view never displays text left over from an earlier
     * draft.
     */
    public final void setTextOrEmpty(TextView target, String value) {
        if (!TextUtils.isEmpty(value)) {
            target.setText(value);
        } else {
            target.setText("");
        }
    }

    /**
     * Opens a date picker limited to the range from 1950-01-01 to the current time. An empty
     * initialDate opens at the lower bound, and any other value is parsed by DateUtils. Confirming
     * writes the date into targetView through applyDate; cancelling changes nothing.
     */
    public final void showDatePicker(TextView targetView, String head, String initialDate) {
        final long DATE_1950_0101 = DateUtils.parseDateMillis("1950-01-01");
        long currentMillis = System.currentTimeMillis();
        long selectedDateMillis = TextUtils.isEmpty(initialDate)
            ? DATE_1950_0101
            : DateUtils.parseDateMillis(initialDate);

        new DatePickerDialog.Builder(this)
                .setTitle(head)
                .setDisplayType(0, 1, 2)
                .setBackgroundStyle(2)
                .showBackNow(false)
                .setDefaultTime(selectedDateMillis)
                .setMaxTime(currentMillis)
                .setMinTime(DATE_1950_0101)
                .setThemeColor(getResources().getColor(R.color.btn_bg))
                .showDateLabel(false)
                .showFocusDateInfo(false)
                .setOnChoose("确定", selectedDateMillis1 ->
                        RuleListActivity.applyDate(targetView, selectedDateMillis1))
                .setOnCancel("取消", RuleListActivity::onCancelDate)
                .build()
                .show();
    }

    /**
     * Nulls every condition field so that a category left empty in the drawer does not keep its
     * old value in the next request.
     */
    public final void clearParamFilters() {
        if (filterParam != null) {
            filterParam.setPublishYearStartV2(null);
            filterParam.setPublishYearEndV2(null);
            filterParam.setActiveYearStartV2(null);
            filterParam.setActiveYearEndV2(null);
            filterParam.setPublisherIdArr(null);
            filterParam.setAreaPublisherIdArr(null);
            filterParam.setLevelTypeArr(null);
            filterParam.setTimeLinessTypeArr(null);
        }
    }

    /**
     * Turns the drawer state into committed state, filterParam and bottom tabs. It assumes the
     * caller has already emptied selectedTabs, as onSubmitClick does.
     */
    public final void collectFilters(){

        clearParamFilters();

        // 🔧🔧🔧 更新时间
        publishStartDate = startDateView1.getText().toString().trim();
        // The dates are read from the drawer text views, not from the window inputs.
        publishEndDate = endDateView1.getText().toString().trim();
        activeStartDate = startDateView2.getText().toString().trim();
        activeEndDate = endDateView2.getText().toString().trim();

        // 底部标签
        if (!TextUtils.isEmpty(publishStartDate) || !TextUtils.isEmpty(publishEndDate)) {
            // 🔧 全部写入接口入参
            filterParam.setPublishYearStartV2(publishStartDate);
            filterParam.setPublishYearEndV2(publishEndDate);

            // ✅ 选中标签
            CommonItemCheckVO tab = new CommonItemCheckVO();
            tab.setName("发文时间");
            tab.setCheck(false);
            tab.setDel(false);
            selectedTabs.add(tab);

        }
        if (!TextUtils.isEmpty(activeStartDate) || !TextUtils.isEmpty(activeEndDate)) {
            filterParam.setActiveYearStartV2(activeStartDate);
            filterParam.setActiveYearEndV2(activeEndDate);

            CommonItemCheckVO tab = new CommonItemCheckVO();
            tab.setName("施行时间");
            tab.setCheck(false);
            tab.setDel(false);
            selectedTabs.add(tab);
        }


        // 🔧🔧🔧 更新列表
        if (issuerFilterList != null&&issuerFilterList.size()>0) {
            // The committed lists take the same bean objects as the working lists, so the two
            // share entries until restoreFilterUi replaces the working lists with copies.
            issuerFilterList.clear();
        }
        issuerFilterList.addAll(issuerItems);

        // Adds a tab and id array only when at least one issuer entry is selected; the type
        // numbers 1 to 4 match the tab names in addSelectedTab.
        addSelectedTab(issuerItems, 1);

        if (areaFilterList != null&&areaFilterList.size()>0) {
            areaFilterList.clear();
        }
        areaFilterList.addAll(areaItems);

        addSelectedTab(areaItems, 2);

        if (levelFilterList != null && levelFilterList.size() > 0) {
            levelFilterList.clear();
        }
        levelFilterList.addAll(levelItems);
        addSelectedTab(levelItems, 3);

        if (timelinessFilterList != null && timelinessFilterList.size() > 0) {
            timelinessFilterList.clear();
        }
        timelinessFilterList.addAll(timelinessItems);
        addSelectedTab(timelinessItems, 4);


        // With no active filter the tab row is hidden.
        if (selectedTabs != null && selectedTabs.size() > 0) {
            caseAiTabListAdapter.setItems(selectedTabs);
            caseAiTabListAdapter.notifyDataSetChanged();

            tabView.setVisibility(View.VISIBLE);
        }else {
            tabView.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 1 removes every entry except ones named "请输入"; any other mode keeps all entries and
     * unselects them. An empty or null list leaves the adapter untouched.
     */
    public final void clearFilterList(List targetList, WisdomSearchResultFilterRightAdapter adapter, int mode) {
        if (targetList != null && targetList.size() > 0) {
            Iterator iterator = targetList.iterator();
            while (iterator.hasNext()) {
                WisdomSearchResultFilterLawBean.ChildBean item = (WisdomSearchResultFilterLawBean.ChildBean) iterator.next();
                if (mode == 1) {
                    if (!TextUtils.equals(item.getName(), "请输入")) {
                        iterator.remove();
                    }
                } else {
                    item.setSelect(false);
                }
            }
            adapter.setItems(targetList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same paging as requestAreaSearch but for issuing bodies: the current filterPageNo is sent,
     * matches are appended to searchResults, and the loading flag passed is false.
     */
    public final void requestPublisherSearch(String publisherName) {
        Map<String, Object> params = PagingParams.largeParams();
        params.put("wildcardPublisherName", publisherName);
        params.put("pageNo", filterPageNo);
        Call<CaseFilterPublisherVO> call = filterApi.searchPublishers(DiscussRequests.toJsonBody(params));
        enqueueCallWithLoading(call, new ApiCallback<CaseFilterPublisherVO>() {
            @Override
            public void onResponse(Call<CaseFilterPublisherVO> call, Response<CaseFilterPublisherVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null
                        && response.body().getBody().getPublisherName() != null && response.body().getBody().getPublisherName().size() > 0) {
                    getSearchResults(RuleListActivity.this).addAll(response.body().getBody().getPublisherName());
                    getSearchListAdapter(RuleListActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CaseFilterPublisherVO> call, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                if (popWinHolder.recyclerview != null) {
                    popWinHolder.recyclerview.loadMoreComplete();
                    popWinHolder.recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Writes the window's choices back into a committed list and filterParam. Modes 3 and 4
     * (level, timeliness) match window items to committed beans by id and copy each item's check
     * state. Modes 1 and 2 (issuer, area) rebuild the list from every window item except "请输入"; an
     * unwanted entry there is removed rather than unchecked, so every remaining id counts as
     * selected. Example: level items A checked and B unchecked give a level array of [A]. If
     * nothing ends up selected, the tab named currentFilterName is dropped and that array is set
     * to null.
     */
    public final void collectWindowSelection(List targetList, int mode) {
        List<String> selectedIds = new ArrayList<>();
        if (mode == 3 || mode == 4) {
            boolean hasSelectedWindowItem = false;
            for (Object windowItemObject : windowItems) {
                CommonItemCheckVO windowItem = (CommonItemCheckVO) windowItemObject;
                for (Object targetItemObject : targetList) {
                    WisdomSearchResultFilterLawBean.ChildBean targetItem = (WisdomSearchResultFilterLawBean.ChildBean) targetItemObject;
                    if (targetItem.getId().equals(windowItem.getId())) {
                        targetItem.setSelect(windowItem.isCheck());
                    }
                }

                if (windowItem.isCheck()) {
                    hasSelectedWindowItem = true;
                    // 选中的 id
                    selectedIds.add(windowItem.getId());
                }
            }

            // Every tab is unchecked because the window is closing; only the current tab is
            // removed, and only when nothing was selected.
            Iterator tabIterator = selectedTabs.iterator();
            while (tabIterator.hasNext()) {
                CommonItemCheckVO selectedTab = (CommonItemCheckVO) tabIterator.next();
                selectedTab.setCheck(false);
                if (!hasSelectedWindowItem && currentFilterName.equals(selectedTab.getName())) {
                    // 当前窗口标签，没有任何item被选中，
                    // 删除底部标签
                    tabIterator.remove();
                }
            }
        } else {
            if (targetList != null && targetList.size() > 0) {
                targetList.clear();
            }

            for (Object windowItemObject : windowItems) {
                CommonItemCheckVO windowItem = (CommonItemCheckVO) windowItemObject;
                if (!"请输入".equals(windowItem.getName())) {
                    WisdomSearchResultFilterLawBean.ChildBean targetItem = new WisdomSearchResultFilterLawBean.ChildBean();
                    selectedIds.add(windowItem.getId());

                    targetItem.setId(windowItem.getId());
                    targetItem.setName(windowItem.getName());
                    targetItem.setSelect(windowItem.isCheck());
                    targetList.add(targetItem);
                }
            }

            if (targetList == null || targetList.size() < 1) {
                // 未成功选中
                Iterator tabIterator = selectedTabs.iterator();
                while (tabIterator.hasNext()) {
                    CommonItemCheckVO selectedTab = (CommonItemCheckVO) tabIterator.next();
                    selectedTab.setCheck(false);
                    if (currentFilterName.equals(selectedTab.getName())) {
                        tabIterator.remove();
                    }
                }
            }
        }

        // 把选中的id放入filterParam
        if (mode == 1) {
            if (selectedIds.size() > 0) {
                filterParam.setPublisherIdArr(selectedIds);
            }else {
                filterParam.setPublisherIdArr(null);
            }
        } else if (mode == 2) {
            // 地域
            if (selectedIds.size() > 0) {
                filterParam.setAreaPublisherIdArr(selectedIds);
            }else {
                filterParam.setAreaPublisherIdArr(null);
            }
        } else if (mode == 3) {
            // 效力级别
            if (selectedIds.size() > 0) {
                filterParam.setLevelTypeArr(selectedIds);
            }else {
                filterParam.setLevelTypeArr(null);
            }
        } else if (mode == 4) {
            // 时效性
            if (selectedIds.size() > 0) {
                filterParam.setTimeLinessTypeArr(selectedIds);
            }else {
                filterParam.setTimeLinessTypeArr(null);
            }
        }

        // 底部标签设置并渲染
        if (selectedTabs != null && selectedTabs.size() > 0) {
            caseAiTabListAdapter.setItems(selectedTabs);
            caseAiTabListAdapter.notifyDataSetChanged();

            tabView.setVisibility(View.VISIBLE);
        }else {
            tabView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the open window's edits to the filter named by currentFilterName. For a date tab,
     * the pair is stored together: both empty gives "" for both, and otherwise both values are
     * stored even if one is empty. For a choice tab, an empty windowItems returns early, leaving
     * the committed list, filterParam and tabs unchanged.
     */
    public final void commitWindowSelection() {
        if ("发文时间".equals(currentFilterName)) {
            publishStartDate = windowStartView.getText().toString().trim();
            publishEndDate = windowEndView.getText().toString().trim();
            // 将发布日期放入参数（清空则同时清空起止字段）
            if(TextUtils.isEmpty(publishStartDate) && TextUtils.isEmpty(publishEndDate)){
                filterParam.setPublishYearStartV2("");
                filterParam.setPublishYearEndV2("");
            }else {
                filterParam.setPublishYearStartV2(publishStartDate);
                filterParam.setPublishYearEndV2(publishEndDate);
            }

        } else if ("施行时间".equals(currentFilterName)) {
            activeStartDate = windowStartView.getText().toString().trim();
            activeEndDate = windowEndView.getText().toString().trim();
            // 将施行日期放入参数（清空则同时清空起止字段）
            if(TextUtils.isEmpty(activeStartDate) && TextUtils.isEmpty(activeEndDate)){
                filterParam.setActiveYearStartV2("");
                filterParam.setActiveYearEndV2("");
            }else {
                filterParam.setActiveYearStartV2(activeStartDate);
                filterParam.setActiveYearEndV2(activeEndDate);
            }
        } else {
            if (windowItems == null || windowItems.size() <= 0) {
                return;
            }

            if ("发文机关".equals(currentFilterName)) {
                collectWindowSelection(issuerFilterList, 1);
            } else if ("地域".equals(currentFilterName)) {
                collectWindowSelection(areaFilterList, 2);
            } else if ("效力级别".equals(currentFilterName)) {
                collectWindowSelection(levelFilterList, 3);
            } else if ("时效性".equals(currentFilterName)) {
                collectWindowSelection(timelinessFilterList, 4);
            }
        }
    }

    /**
     * Appends, rather than replaces, each option list to both its committed and working list, so a
     * second call would double the entries. The date strings come straight from the bean and may
     * be null, which setTextOrEmpty shows as "".
     */
    public final void applyFilterBean(WisdomSearchResultFilterLawBean bean) {
        publishStartDate = bean.getReleaseStartDate();
        publishEndDate = bean.getReleaseEndDate();
        activeStartDate = bean.getImplementationStartDate();
        activeEndDate = bean.getImplementationEndDate();

        issuerFilterList.addAll(bean.getIssuerList());
        issuerItems.addAll(bean.getIssuerList());

        areaFilterList.addAll(bean.getAreaList());
        areaItems.addAll(bean.getAreaList());

        levelFilterList.addAll(bean.getLevelList());
        levelItems.addAll(bean.getLevelList());

        timelinessFilterList.addAll(bean.getPrescriptionList());
        timelinessItems.addAll(bean.getPrescriptionList());
    }

    /**
     * Loads one page of ten rule groups for the current pageNo, sorted by correlation in
     * descending order, with filterParam as the condition. Page 1 replaces ruleGroups and later
     * pages are appended. isLoading is passed on to enqueueCallWithLoading and to updateListState,
     * which decides whether the dialog or the list spinners are closed.
     */
    public final void requestRules(boolean isLoading) {
        Map<String, Object> body = new HashMap<>();
        body.put("qaId", qaId);
        body.put("sessionId", sessionId);
        body.put("question", question);
        body.put("pageNo", pageNo);
        body.put("pageSize", 10);
        body.put("sortField", "correlation");
        body.put("sortOrder", "desc");
        body.put("functionType", "keyword");
        body.put("condition", filterParam);
        Call<AiRuleListVO> call = ruleListApi.queryAiLawCondition(DiscussRequests.toJsonBody(body));
        enqueueCallWithLoading(call, new ApiCallback<AiRuleListVO>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Call<AiRuleListVO> call, Throwable t) {
                // Rolls the page back so the next load-more retries it: a failed page 3 leaves
                // pageNo at 2.
                refreshListState(RuleListActivity.this, true, isLoading);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
            @Override
            public void onResponse(Call<AiRuleListVO> call, Response<AiRuleListVO> response) {

                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    if (response.body().getBody().getGroupItems() != null
                            && response.body().getBody().getGroupItems().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        dataListView.setVisibility(View.VISIBLE);

                        // Only a non-empty page updates queryId, totalPage and the count; an empty
                        // page keeps the previous values.
                        queryId = response.body().getBody().getQueryId();
                        totalPage = response.body().getBody().getTotalPage();
                        int totalCount = response.body().getBody().getTotalCount();

                        if (totalCount > 0) {
                            numberView.setText(String.valueOf(totalCount));
                        } else {
                            numberView.setText("0");
                        }
                        for(AiRuleListVO.BodyBean.GroupBean bean: response.body().getBody().getGroupItems()){
                            if(bean.getHighlights()!=null&&bean.getHighlights().size()>0){
                                // hideHighlights receives a view of just the first highlight.
                                bean.setHideHighlights(bean.getHighlights().subList(0,1));
                            }
                            // Every new group starts at status 1; onRuleItemClick switches it
                            // between 1 and 2.
                            bean.setStatus(1);
                        }

                        // The replace-or-append choice depends on pageNo, so callers must set
                        // pageNo before calling this method.
                        if (pageNo < 2 && ruleGroups != null && ruleGroups.size() > 0) {
                            ruleGroups.clear();
                        }
                        ruleGroups.addAll(response.body().getBody().getGroupItems());

                        ruleTypeAdapter.setItems(ruleGroups);
                        ruleTypeAdapter.notifyDataSetChanged();
                        updateListState(false, isLoading);



                    } else {
                        refreshListState(RuleListActivity.this, true, isLoading);

                    }
                } else {
                    // An unsuccessful response or one with no body is handled like a failure,
                    // including the page rollback; a successful response with no groups does not
                    // roll back.
                    refreshListState(RuleListActivity.this, true, isLoading);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }
        }, isLoading);
    }

    /**
     * Shows the empty state only on page 1 (pageNo below 2); a failed later page keeps the rows
     * already shown. On page 1, isLoading true dismisses loadingDialog and false stops the list
     * spinners. On later pages only the spinners are stopped, whatever isLoading is.
     */
    public final void updateListState(boolean clearList, boolean isLoading) {
        if (clearList && pageNo < 2) {
            numberView.setText("0");
            dataListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (pageNo < 2) {
            if (isLoading) {
                loadingDialog.dismiss();
            } else {
                if (dataListView != null) {
                    dataListView.refreshComplete();
                    dataListView.loadMoreComplete();
                }
            }
        } else {
            if (dataListView != null) {
                dataListView.refreshComplete();
                dataListView.loadMoreComplete();
            }
        }
    }

    /**
     * Adds one tab for the category and sets its id array when at least one entry is selected. A
     * null, empty or wholly unselected list adds no tab and leaves filterParam as it was, which
     * after clearParamFilters is null. tabType 1 is issuer, 2 area, 3 level and 4 timeliness, and
     * any other value adds an unnamed tab.
     */
    public final void addSelectedTab(List selectedLawBeans, int tabType) {
        if(selectedLawBeans == null || selectedLawBeans.size() < 1){
            return;
        }
        List<String> selectedIds = new ArrayList<>();
        boolean hasSelectedItem = false;

        for (Object selectedLawBean : selectedLawBeans) {
            WisdomSearchResultFilterLawBean.ChildBean lawBean = (WisdomSearchResultFilterLawBean.ChildBean) selectedLawBean;
            if (lawBean.isSelect()) {
                hasSelectedItem = true;
                selectedIds.add(lawBean.getId());
            }
        }

        if (!hasSelectedItem) {
            return;
        }
        CommonItemCheckVO selectedTab = new CommonItemCheckVO();
        if (tabType == 1) {
            selectedTab.setName("发文机关");
            if (selectedIds.size() > 0) {
                filterParam.setPublisherIdArr(selectedIds);
            }
        } else if (tabType == 2) {
            selectedTab.setName("地域");
            if (selectedIds.size() > 0) {
                filterParam.setAreaPublisherIdArr(selectedIds);
            }
        } else if (tabType == 3) {
            selectedTab.setName("效力级别");
            if (selectedIds.size() > 0) {
                filterParam.setLevelTypeArr(selectedIds);
            }
        } else if (tabType == 4) {
            selectedTab.setName("时效性");
            if (selectedIds.size() > 0) {
                filterParam.setTimeLinessTypeArr(selectedIds);
            }
        }
        selectedTab.setCheck(false);
        selectedTab.setDel(false);
        selectedTabs.add(selectedTab);
    }

    /**
     * Reloads the drawer from committed state before opening it, so edits that were never
     * submitted are thrown away. The dates go back into their views, and each working list becomes
     * a copy of its committed list, or just a placeholder when that list is empty.
     */
    public final void restoreFilterUi() {
        setTextOrEmpty(startDateView1, publishStartDate);
        setTextOrEmpty(endDateView1, publishEndDate);
        setTextOrEmpty(startDateView2, activeStartDate);
        setTextOrEmpty(endDateView2, activeEndDate);

        copyFilterItems(issuerItems, issuerFilterList);
        copyFilterItems(areaItems, areaFilterList);
        copyFilterItems(levelItems, levelFilterList);
        copyFilterItems(timelinessItems, timelinessFilterList);

        groupAdapter.setItems(issuerItems);
        groupAdapter.notifyDataSetChanged();
        areaAdapter.setItems(areaItems);
        areaAdapter.notifyDataSetChanged();
        gradeAdapter.setItems(levelItems);
        gradeAdapter.notifyDataSetChanged();
        workAdapter.setItems(timelinessItems);
        workAdapter.notifyDataSetChanged();

        // 选中的标签，恢复默认状态，未选择
        if (selectedTabs != null && selectedTabs.size() > 0) {
            for (Object selectedTab : selectedTabs) {
                CommonItemCheckVO vo = (CommonItemCheckVO) selectedTab;
                vo.setDel(false);
                vo.setCheck(false);
            }

            caseAiTabListAdapter.setItems(selectedTabs);
            caseAiTabListAdapter.notifyDataSetChanged();
        }

        rootView.openDrawer(Gravity.RIGHT);
    }

    public final void onClearInputClick(View v) {
        popWinHolder.ivDeleteInput.setVisibility(View.GONE);
        // Setting empty text also fires the text watcher, which resets the page, clears the
        // results again and keeps the clear button hidden.
        popWinHolder.tvSearchMain.setText("");

        if (searchResults.size() > 0) {
            searchResults.clear();
        }
        searchListAdapter.notifyDataSetChanged();
    }

    /**
     * Strips the "<font>" and "</font>" tags from the result name before storing it, adds the
     * entry to the drawer list for popupType, then closes the popup.
     */
    public final void onSearchItemClick(int popupType, int position, int legalType, String act) {
        String itemName = ((WisdomSearchResultFilterLawBean.ChildBean) searchResults.get(position)).getName()
                .replaceAll("<font>", "").replaceAll("</font>", "");
        String itemId = ((WisdomSearchResultFilterLawBean.ChildBean) searchResults.get(position)).getId();
        addSelectedItem(itemName, itemId, popupType);
        popupWindow.dismiss();
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) popWinHolder.tvSearchMain.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(popWinHolder.tvSearchMain
                    .getWindowToken(), 0);
        }
        // Returning false leaves the editor action to its default handling after the keyboard is
        // hidden.
        return false;
    }

    public final void onPopupCancelClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * clickType 0 opens or closes a tab's window. The tab's check flag is read before all flags
     * are reset, so tapping the open tab closes the window, while tapping another tab switches the
     * window to it. clickType 1 deletes a filter: its name is read before the tab is removed from
     * the list, then page 1 is reloaded with the dialog.
     */
    public final void onTabClick(int position, int clickType) {
        if(clickType == 0){
            editMode = false;
            tabTextView.setText("编辑");
            // 选中
            currentFilterName = ((CommonItemCheckVO) selectedTabs.get(position)).getName();
            // 判断当前是否选中标签
            boolean isCheck = ((CommonItemCheckVO) selectedTabs.get(position)).isCheck();
            for (Object selectedTab : selectedTabs) {
                CommonItemCheckVO vo = (CommonItemCheckVO) selectedTab;
                vo.setCheck(false);
                vo.setDel(false);
            }

            if(isCheck){
                // 选中就是取消
                windowView.setVisibility(View.GONE);
            }else {
                ((CommonItemCheckVO) selectedTabs.get(position)).setCheck(true);
                openFilterWindow(((CommonItemCheckVO) selectedTabs.get(position)).getName());
            }

            caseAiTabListAdapter.setItems(selectedTabs);
            caseAiTabListAdapter.notifyDataSetChanged();
        }

        // 删除
        if(clickType == 1){
            // 删除
            pageNo = 1;
            windowView.setVisibility(View.GONE);
            clearFilterByKey(((CommonItemCheckVO) selectedTabs.get(position)).getName());
            selectedTabs.remove(position);
            if (selectedTabs == null || selectedTabs.size() < 1) {
                tabView.setVisibility(View.GONE);
            } else {
                caseAiTabListAdapter.setItems(selectedTabs);
                caseAiTabListAdapter.notifyDataSetChanged();
                tabView.setVisibility(View.VISIBLE);
            }
            // 刷新页面
            requestRules(true);

        }
    }

    /**
     * clickType -1 opens the location search screen for currentFilterName. Otherwise a type 2 item
     * with a non-empty name is removed, and any other item toggles its check. Changes stay in
     * windowItems until the window is committed.
     */
    public final void onWindowItemClick(int position, int clickType) {
        if(clickType == -1){
            // 输入
            CaseLocationSearchActivity.start(this, currentFilterName);
        } else {
            if (((CommonItemCheckVO) windowItems.get(position)).getType() == 2) {
                if (!TextUtils.isEmpty(((CommonItemCheckVO) windowItems.get(position)).getName())) {
                    windowItems.remove(position);
                }
            } else {
                ((CommonItemCheckVO) windowItems.get(position)).setCheck(!((CommonItemCheckVO) windowItems.get(position)).isCheck());
            }

            caseAiTabCheckAdapter.setItems(windowItems);
            caseAiTabCheckAdapter.notifyDataSetChanged();
        }
    }


    /**
     * An "item" click opens the law detail for that group with the current queryId. Any other
     * click type switches the group's status between 1 and 2 and scrolls to it.
     */
    public final void onRuleItemClick(int position, String clickType) {
        if("item".equals(clickType)){
            Intent intent = new Intent(this, WisdomLawDetailActivity.class);
            intent.putExtra("lawId",ruleGroups.get(position).getId());
            intent.putExtra("queryText","");
            intent.putExtra("selectList","");
            intent.putExtra("selectKey",9);
            intent.putExtra("searchType","title");
            intent.putExtra("queryId",queryId);
            startActivity(intent);
        } else {
            // 展开
            if (ruleGroups.get(position).getStatus() == 1) {
                ruleGroups.get(position).setStatus(2);
            } else {
                ruleGroups.get(position).setStatus(1);
            }
            ruleTypeAdapter.setItems(ruleGroups);
            ruleTypeAdapter.notifyDataSetChanged();
            dataListView.smoothScrollToPosition(position);
        }

    }

    // 发文机关的滑动框
    public final void onGroupItemClick(int position, int clickType) {
        if (clickType == 1) {
            issuerItems.remove(position);
            groupAdapter.notifyDataSetChanged();
        } else {
            if (TextUtils.equals(((WisdomSearchResultFilterLawBean.ChildBean) issuerItems.get(position)).getName(), "请输入")
                    || TextUtils.equals(((WisdomSearchResultFilterLawBean.ChildBean) issuerItems.get(position)).getType(), "empty")) {
                showSearchPopup(1);
            }
        }
    }
    // 地区
    public final void onAreaItemClick(int position, int clickType) {
        // Same as the issuer grid, but removes from areaItems and opens the area search popup.
        if (clickType == 1) {
            areaItems.remove(position);
            areaAdapter.notifyDataSetChanged();
        } else {
            if (TextUtils.equals(((WisdomSearchResultFilterLawBean.ChildBean) areaItems.get(position)).getName(), "请输入")
                    || TextUtils.equals(((WisdomSearchResultFilterLawBean.ChildBean) areaItems.get(position)).getType(), "empty")) {
                showSearchPopup(2);
            }
        }
    }
    // 效力级别
    public final void onGradeItemClick(int position, int clickType) {
        // clickType is ignored; every tap flips the entry's select flag in the drawer's working
        // list.
        boolean selectItem =((WisdomSearchResultFilterLawBean.ChildBean) levelItems.get(position)).isSelect();
        ((WisdomSearchResultFilterLawBean.ChildBean) levelItems.get(position)).setSelect(!selectItem);
        gradeAdapter.notifyDataSetChanged();
    }
    // 时效性
    public final void onWorkItemClick(int position, int clickType) {

        // Same toggle as the level grid, applied to timelinessItems.
        boolean selectItem =((WisdomSearchResultFilterLawBean.ChildBean) timelinessItems.get(position)).isSelect();
        ((WisdomSearchResultFilterLawBean.ChildBean) timelinessItems.get(position)).setSelect(!selectItem);
        workAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_list);
        // The order matters: views must be bound before initViews uses them, and initViews must
        // create the API services before loadInitialData sends any request.
        ButterKnife.bind(this);
        initViews();
        loadInitialData();
    }

    /**
     * Holds the views of the search popup; the constructor fills the fields from the popup's
     * content view.
     */
    public static class ViewHolderPopWin {
        @BindView(R.id.back_btn)
        ImageView backBtn;
        @BindView(R.id.title_name_text)
        TextView titleNameText;
        @BindView(R.id.tv_search_main)
        EditText tvSearchMain;
        @BindView(R.id.iv_delete_input)
        ImageView ivDeleteInput;
        @BindView(R.id.recyclerview)
        XRecyclerView recyclerview;
        @BindView(R.id.tv_show_message)
        TextView tvShowMessage;
        @BindView(R.id.ll_empty_show)
        LinearLayout llEmptyShow;
        @BindView(R.id.ll_search_info)
        LinearLayout llSearchInfo;

        public ViewHolderPopWin(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaced on each showSearchPopup call; the search callbacks and the clear and cancel
     * handlers reach the popup through this field.
     */
    public ViewHolderPopWin popWinHolder;
}
