/*
 * Runs a search-input screen whose behaviour depends on the intent extras selectKey and
 * selectList. It shows per-category search history and preset queries, fetches live suggestions as
 * the user types, and on submit records the query in SearchWisdomRepository under a category code
 * before opening a matching result activity. initViews reads the extras and wires every listener,
 * and the TextWatcher chooses which suggestion request to fire. Submits flow through doSearch,
 * openCommonResult, jumpToResult and openResultPage. refreshHistory, clearHistory and the submit
 * path each map selectList to the same category code, so the three chains must stay in step. An
 * Otto bus subscription lets result screens clear the input or close this screen.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util.KeyboardUtil;
import callback.ApiCallback;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import data.history.SearchWisdomRepository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.db.entity.SearchHistoryWisdomEntity;
import com.fenverex.dls.dto.vo.SearchExecutiveInputVO;
import com.fenverex.dls.dto.vo.SearchExecutiveParamVO;
import com.fenverex.dls.dto.vo.SearchFileInputVO;
import com.fenverex.dls.dto.vo.SearchFileParamVO;
import com.fenverex.dls.dto.vo.SearchTextListVO;
import com.fenverex.dls.dto.vo.search.SearchBrandListVO;
import com.fenverex.dls.dto.vo.search.SearchPatentListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.WisdomResultCancelEvent;
import com.fenverex.dls.event.WisdomResultClearEvent;
import com.fenverex.dls.ui.judgesearch.view.SearchJudegResultActivity;
import com.fenverex.dls.ui.search.SearchCommonListAdapter;
import com.fenverex.dls.ui.search.SearchCommonResultActivity;
import com.fenverex.dls.ui.wisdomsearch.adapter.CommonStringAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MainWisdomSearchActivity extends BaseOriActivity {

    /**
     * History entries for the current category, reloaded from the repository by refreshHistory;
     * this list backs searchHistoryAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    public final List<SearchHistoryWisdomEntity> historyList = new ArrayList<>();
    /**
     * Smart-suggestion rows filled by requestTextList and shown by resultAdapter; onRelatedClick
     * reads a row from here by its position.
     */
    public final List<SearchTextListVO.BodyBean> resultList = new ArrayList<>();
    /**
     * Initial query from the "searchKey" extra; when non-empty it is put into the input at the end
     * of initViews, which fires the TextWatcher and so a suggestion request.
     */
    public String searchKey;
    /**
     * Int extra defaulting to 0. A value of 14 sends submits through openCommonResult to
     * MainWisdomSearchResultActivity and fills typeList with all four types. A value of 15
     * switches the TextWatcher to the patent/brand suggestion branch.
     */
    public int selectKey;
    public SearchHistoryWisdomAdapter searchHistoryAdapter;
    public SearchListAdapter resultAdapter;
    public String fromStr;
    /**
     * Category label that picks hints, history codes, suggestion requests and result screens. It
     * is forced to "" when the extra is missing so that the many equals calls cannot throw. An
     * empty or unknown label falls into the default branches: history code "1" and
     * startResultActivity.
     */
    public String selectList;
    /**
     * Text of the last submitted query, set by every submit path just before doSearch.
     */
    public String searchText;
    public UserPointsApi viewModel;
    /**
     * Result types sent as "typeList" with every smart-suggest request. It is filled once by
     * initSearchHint and never cleared.
     */
    public final List<String> typeList = new ArrayList<>();
    /**
     * Active law-search mode, "title", "content" or "semantic". It prefixes law queries in
     * openCommonResult and is forwarded to MainWisdomSearchResultActivity.
     */
    public String searchType = "title";
    /**
     * The three raw lists only seed the adapters; the suggestion callbacks later hand the adapters
     * new items through setItems.
     */
    public List listOneData = new ArrayList<>();
    public List listTwoData = new ArrayList<>();
    public List listThreeData = new ArrayList<>();
    public SearchCommonListAdapter listOneAdapter;
    public SearchCommonListAdapter listTwoAdapter;
    public SearchCommonListAdapter listThreeAdapter;
    /**
     * Names picked from a suggestion group; searchCommonResultOf installs this list as the
     * matching filter field of executiveParam or fileParam.
     */
    public List<String> selectedItems = new ArrayList<>();
    /**
     * Filter objects passed to WisdomSearchResultActivity, both by searchCommonResultOf and by
     * openResultPage for a plain keyword submit.
     */
    public SearchExecutiveParamVO executiveParam = new SearchExecutiveParamVO();
    public SearchFileParamVO fileParam = new SearchFileParamVO();
    /**
     * Preset query strings shown in the push panel; initPushList replaces this with a fixed-size
     * list backed by a string-array resource.
     */
    public List<String> pushList = new ArrayList<>();
    public CommonStringAdapter pushAdapter;
    @BindView(R.id.tv_search_main)
    EditText tvSearchMain;
    @BindView(R.id.tv_cancel_search)
    ImageView tvCancelSearch;
    @BindView(R.id.iv_delete_input)
    ImageView ivDeleteInput;
    @BindView(R.id.rc_history_search)
    RecyclerView rcHistorySearch;
    @BindView(R.id.iv_history_clear)
    ImageView ivHistoryClear;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.sv_search_info)
    LinearLayout svSearchInfo;
    @BindView(R.id.ll_top_view)
    View llTopView;
    @BindView(R.id.ll_tap_view)
    LinearLayout llTapView;
    @BindView(R.id.tap_title_view)
    TextView tapTitleView;
    @BindView(R.id.tap_content_view)
    TextView tapContentView;
    @BindView(R.id.tap_find_view)
    TextView tapFindView;
    @BindView(R.id.tap_view)
    LinearLayout tapView;
    @BindView(R.id.tap_empty_view)
    View tapEmptyView;
    @BindView(R.id.ll_list_one)
    LinearLayout llListOne;
    @BindView(R.id.rv_list_one)
    NoSRecycleView rvListOne;
    @BindView(R.id.ll_list_two)
    LinearLayout llListTwo;
    @BindView(R.id.rv_list_two)
    NoSRecycleView rvListTwo;
    @BindView(R.id.ll_list_three)
    LinearLayout llListThree;
    @BindView(R.id.rv_list_three)
    NoSRecycleView rvListThree;
    @BindView(R.id.group_list)
    ScrollView groupList;
    @BindView(R.id.tab_layout_view)
    LinearLayout tabLayoutView;
    @BindView(R.id.tv_tap_title)
    TextView tvTitleView;
    @BindView(R.id.tv_list_one)
    TextView tvListOne;
    @BindView(R.id.tv_list_three)
    TextView tvListThree;
    @BindView(R.id.tv_list_two)
    TextView tvListTwo;
    @BindView(R.id.ll_empty_show)
    LinearLayout llEmptyShow;
    @BindView(R.id.push_view)
    LinearLayout pushView;
    @BindView(R.id.push_list_view)
    RecyclerView pushListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_message)
    TextView tvShowMessage;
    @BindView(R.id.ll_search_info)
    LinearLayout llSearchInfo;

    /**
     * The bus is registered before the views are bound, and onDestroy unregisters it, so events
     * can reach this screen for its whole life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_search);
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        // initViews touches bound views everywhere, so it must follow ButterKnife.bind.
        initViews();
    }

    private void initViews() {
        // One service instance is shared by the four suggestion requests and requestTextList.
        viewModel = createService(UserPointsApi.class);
        searchKey = getIntent().getStringExtra("searchKey");
        selectKey = getIntent().getIntExtra("selectKey", 0);
        fromStr = getIntent().getStringExtra("fromStr");
        selectList = getIntent().getStringExtra("selectList");
        if (selectList == null) {
            selectList = "";
        }
        // start and startWithList both pass this extra, but it can still be null or empty; the
        // fallback keeps law searches in title mode.
        searchType = getIntent().getStringExtra("searchType");
        if (TextUtils.isEmpty(searchType)) {
            searchType = "title";
        }
        // Runs before the history list and listeners exist because it fills typeList and sets
        // labels and hints that the rest of setup relies on.
        initSearchHint();
        updatePushViewVisibility();
        rcHistorySearch.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryWisdomAdapter(this, historyList, this::onHistoryItemClick,
                this::onHistoryItemDelete);
        rcHistorySearch.setAdapter(searchHistoryAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setRefreshProgressStyle(4);
        // Pull-to-refresh and load-more are off, so the list shows only what requestTextList puts
        // in resultList.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
        resultAdapter = new SearchListAdapter(this, resultList, this::onRelatedClick);
        recyclerview.setAdapter(resultAdapter);
        ivHistoryClear.setOnClickListener(this::onHistoryClearClick);
        // Fires on every edit, including setText calls made by this class (history click, related
        // click, delete button, bus clear), so each of those also starts a suggestion request.
        tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In mode 15, non-empty input hides history and push panels and requests grouped
                // suggestions for "专利" or "商标". Any other label brings history back. Empty input
                // restores history and the push panel and hides the suggestion groups.
                if (selectKey == 15) {
                    if (tvSearchMain.length() != 0) {
                        llSearchInfo.setVisibility(View.GONE);
                        svSearchInfo.setVisibility(View.GONE);
                        pushView.setVisibility(View.GONE);
                        ivDeleteInput.setVisibility(View.VISIBLE);
                        if (selectList.equals("专利")) {
                            requestPatentSuggest();
                        } else if (selectList.equals("商标")) {
                            requestBrandSuggest();
                        } else {
                            svSearchInfo.setVisibility(View.VISIBLE);
                            updatePushViewVisibility();
                        }
                    } else {
                        llSearchInfo.setVisibility(View.GONE);
                        svSearchInfo.setVisibility(View.VISIBLE);
                        ivDeleteInput.setVisibility(View.GONE);
                        groupList.setVisibility(View.GONE);
                        updatePushViewVisibility();
                    }
                } else {
                    // Outside mode 15, "行政处罚" and "检察文书" use the grouped suggestions in groupList.
                    // Every other label shows llSearchInfo and the smart-suggest list, which
                    // requestTextList leaves empty for "法官", "律师" and "律所".
                    if (tvSearchMain.length() != 0) {
                        svSearchInfo.setVisibility(View.GONE);
                        pushView.setVisibility(View.GONE);
                        ivDeleteInput.setVisibility(View.VISIBLE);
                        if (selectList.equals("行政处罚") || selectList.equals("检察文书")) {
                            llSearchInfo.setVisibility(View.GONE);
                            if (selectList.equals("行政处罚")) {
                                requestExecutiveSuggest();
                            } else if (selectList.equals("检察文书")) {
                                requestFileSuggest();
                            } else {
                                svSearchInfo.setVisibility(View.VISIBLE);
                                updatePushViewVisibility();
                            }
                        } else {
                            // Example: typing two characters with selectList "案例" shows
                            // llSearchInfo, hides groupList, and posts that keyword with typeList
                            // ["case"].
                            llSearchInfo.setVisibility(View.VISIBLE);
                            groupList.setVisibility(View.GONE);
                            requestTextList();
                        }
                    } else {
                        llSearchInfo.setVisibility(View.GONE);
                        svSearchInfo.setVisibility(View.VISIBLE);
                        ivDeleteInput.setVisibility(View.GONE);
                        groupList.setVisibility(View.GONE);
                        updatePushViewVisibility();
                    }
                }
            }
        });
        tvSearchMain.setOnEditorActionListener(this::onEditorAction);
        ivDeleteInput.setOnClickListener(this::onDeleteInputClick);
        tvCancelSearch.setOnClickListener(this::onCancelClick);
        tvSearch.setOnClickListener(this::onSearchClick);

        // The text is set after the watcher is attached so that a prefilled key immediately
        // fetches suggestions.
        if (!TextUtils.isEmpty(searchKey)) {
            tvSearchMain.setText(searchKey);
            tvSearchMain.requestFocus();
        }

        // Giving the overlay and the tab bar click listeners makes them clickable, so taps on them
        // are not delivered to the views underneath.
        llTopView.setOnClickListener(MainWisdomSearchActivity::onNoopTapClick);
        tabLayoutView.setOnClickListener(MainWisdomSearchActivity::onNoopClick);
        // Opens the law-mode picker. Each of the three choices calls switchTab, and tapping the
        // empty area closes the picker without a change.
        llTapView.setOnClickListener(this::showTapView);
        tapTitleView.setOnClickListener(this::onTitleTabClick);
        tapContentView.setOnClickListener(this::onContentTabClick);
        tapFindView.setOnClickListener(this::onSemanticTabClick);
        tapEmptyView.setOnClickListener(this::hideTapView);
        // Each suggestion group passes its own index (1, 2 or 3) to searchCommonResultOf, which
        // uses it to choose the filter field.
        rvListOne.setLayoutManager(new LinearLayoutManager(this));
        listOneAdapter = new SearchCommonListAdapter(this, listOneData, this::onListOneClick);
        rvListOne.setAdapter(listOneAdapter);
        rvListTwo.setLayoutManager(new LinearLayoutManager(this));
        listTwoAdapter = new SearchCommonListAdapter(this, listTwoData, this::onListTwoClick);
        rvListTwo.setAdapter(listTwoAdapter);
        rvListThree.setLayoutManager(new LinearLayoutManager(this));
        listThreeAdapter = new SearchCommonListAdapter(this, listThreeData, this::onListThreeClick);
        rvListThree.setAdapter(listThreeAdapter);
        // refreshHistory needs searchHistoryAdapter from above and runs after any prefilled text
        // has gone through the watcher, so its svSearchInfo visibility is the final one: non-empty
        // history shows the panel.
        initPushList();
        refreshHistory();
    }

    private static void onNoopClick(View v) {
        // Consumes the click without further action.
    }

    private static void onNoopTapClick(View v) {
        // Consumes the click without further action.
    }

    /**
     * The picker and its dim overlay are always shown and hidden together here, in hideTapView and
     * in switchTab.
     */
    private void showTapView(View view) {
        tapView.setVisibility(View.VISIBLE);
        llTopView.setVisibility(View.VISIBLE);
    }

    public final void onTitleTabClick(View view) {
        switchTab("title");
    }

    private void onContentTabClick(View view) {
        switchTab("content");
    }

    public final void onSemanticTabClick(View view) {
        switchTab("semantic");
    }

    private void hideTapView(View view) {
        tapView.setVisibility(View.GONE);
        llTopView.setVisibility(View.GONE);
    }

    /**
     * Nothing is deleted until the dialog calls back onTipsConfirm.
     */
    private void onHistoryClearClick(View view) {
        new NormalTipsShowDialog(this, this::onTipsConfirm).show();
    }

    /**
     * setText("") fires the watcher's empty-input branch afterwards, which shows svSearchInfo
     * again and, for "案例" and "法规", the push panel.
     */
    private void onDeleteInputClick(View view) {
        svSearchInfo.setVisibility(View.GONE);
        pushView.setVisibility(View.GONE);
        llSearchInfo.setVisibility(View.GONE);
        ivDeleteInput.setVisibility(View.GONE);
        groupList.setVisibility(View.GONE);
        tvSearchMain.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Same sequence as the keyboard search action: the field loses focus, searchText is stored,
     * then doSearch routes the query.
     */
    private void onSearchClick(View view) {
        String text = tvSearchMain.getText().toString();
        tvSearchMain.clearFocus();
        searchText = text;
        doSearch(text);
    }

    /**
     * Routes a submitted query. Mode 14 and unmatched labels go through openCommonResult. Person
     * and IP labels go through the one-character check. "行政处罚" and "检察文书" are recorded under codes
     * "8" and "9" directly. Example: label "律师" with "AB" records under "4", then jumpToResult
     * leads to SearchJudegResultActivity with code 21. With "A" only a toast appears and nothing
     * is recorded.
     */
    private void doSearch(String text) {
        KeyboardUtil.hideKeyboard();
        if (!TextUtils.isEmpty(text)) {
            if (selectKey == 14) {
                openCommonResult(text, 0);
            } else {
                if (selectList.equals("法官")) {
                    searchWithMinLength(text, "法官", "3");
                } else if (selectList.equals("律师")) {
                    searchWithMinLength(text, "律师", "4");
                } else if (selectList.equals("律所")) {
                    searchWithMinLength(text, "律所", "5");
                } else if (selectList.equals("专利")) {
                    searchWithMinLength(text, "专利", "6");
                } else if (selectList.equals("商标")) {
                    searchWithMinLength(text, "商标", "7");
                } else if (selectList.equals("行政处罚")) {
                    SearchWisdomRepository.recordSearchWisdom(text, "8");
                    jumpToResult(text);
                } else if (selectList.equals("检察文书")) {
                    SearchWisdomRepository.recordSearchWisdom(text, "9");
                    jumpToResult(text);
                } else {
                    openCommonResult(text, 1);
                }
                // Skipped for a one-character key, so the length warning leaves the screen open.
                // Every other branch has already finished the screen through jumpToResult.
                if (text.length() > 1) {
                    finish();
                }
            }
        } else {
            // An empty query is not recorded but still opens a result screen with an empty key
            // through jumpToResult.
            jumpToResult(text);
        }
    }

    /**
     * Passes no selectList, so the screen opens with an empty label and uses the default history
     * code and result screen.
     */
    public static void start(Context context, int selectKey, String fromStr, String searchType) {
        Intent intent = new Intent(context, MainWisdomSearchActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("fromStr", fromStr);
        context.startActivity(intent);
    }

    /**
     * Same as start but also sets the category label that drives hints, suggestions and routing.
     */
    public static void startWithList(Context context, int selectKey, String fromStr, String selectList, String searchType) {
        Intent intent = new Intent(context, MainWisdomSearchActivity.class);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("fromStr", fromStr);
        intent.putExtra("selectList", selectList);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    /**
     * Loads the history for the same code the submit path records under. For example, mode 14 with
     * "法规" reads "10", mode 14 with any other label reads "2", and an unknown label reads "1".
     */
    private void refreshHistory() {
        // Clearing first keeps entries from piling up when this runs again after a delete or a
        // clear.
        if (historyList.size() > 0) {
            historyList.clear();
        }
        if (selectKey == 14) {
            if (selectList.equals("法规")) {
                historyList.addAll(SearchWisdomRepository.getSearchWisdoms("10"));
            } else {
                historyList.addAll(SearchWisdomRepository.getSearchWisdoms("2"));
            }
        } else if (selectList.equals("法官")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("3"));
        } else if (selectList.equals("律师")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("4"));
        } else if (selectList.equals("律所")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("5"));
        } else if (selectList.equals("专利")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("6"));
        } else if (selectList.equals("商标")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("7"));
        } else if (selectList.equals("行政处罚")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("8"));
        } else if (selectList.equals("检察文书")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("9"));
        } else if (selectList.equals("法规")) {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("10"));
        } else {
            historyList.addAll(SearchWisdomRepository.getSearchWisdoms("1"));
        }
        searchHistoryAdapter.notifyDataSetChanged();
        // The history panel is shown only when there is at least one entry.
        if (historyList.size() != 0) {
            svSearchInfo.setVisibility(View.VISIBLE);
        } else {
            svSearchInfo.setVisibility(View.GONE);
        }
    }

    /**
     * "法规" uses the law_push array; every other label uses home_search_push. A new adapter is
     * built on each call.
     */
    public final void initPushList() {
        if (selectList.equals("法规")) {
            pushList = Arrays.asList(getResources().getStringArray(R.array.law_push));
        } else {
            pushList = Arrays.asList(getResources().getStringArray(R.array.home_search_push));
        }
        pushListView.setLayoutManager(new LinearLayoutManager(this));
        pushAdapter = new CommonStringAdapter(this, pushList, this::onPushItemClick);
        pushListView.setAdapter(pushAdapter);
    }

    /**
     * For "法规", the query is prefixed with the active mode label unless it already starts with one
     * of the three, so re-running a prefixed history entry does not add a second prefix. Example:
     * searchType "content" and "合同法" record "全文：合同法" under "10". Otherwise i picks code "2" (from
     * mode 14) or "1" (from the default branch).
     */
    public final void openCommonResult(String text, int i) {
        if (selectList.equals("法规")) {
            if (!text.startsWith("标题：") && !text.startsWith("全文：") && !text.startsWith("语义检索：")) {
                if ("content".equals(searchType)) {
                    text = "全文：" + text;
                } else if ("semantic".equals(searchType)) {
                    text = "语义检索：" + text;
                } else {
                    text = "标题：" + text;
                }
            }
            SearchWisdomRepository.recordSearchWisdom(text, "10");
        } else if (i == 0) {
            SearchWisdomRepository.recordSearchWisdom(text, "2");
        } else if (i == 1) {
            SearchWisdomRepository.recordSearchWisdom(text, "1");
        }
        jumpToResult(text);
    }

    /**
     * In mode 14 the result activity is started and the screen finished here; otherwise
     * openResultPage does both for the matched label.
     */
    public final void jumpToResult(String text) {
        if (selectKey == 14) {
            startResultActivity(text, selectKey, selectList);
            finish();
        } else {
            openResultPage(text);
        }
    }

    /**
     * Forwards the searchType field, not a parameter, so the current law mode reaches the result
     * screen.
     */
    public final void startResultActivity(String searchKey, int selectKey, String selectList) {
        Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("selectKey", selectKey);
        intent.putExtra("selectList", selectList);
        intent.putExtra("searchType", searchType);
        startActivity(intent);
    }

    /**
     * Runs the preset query without putting it into the input field.
     */
    public final void onPushItemClick(int pos, String text) {
        searchText = text;
        doSearch(text);
    }

    /**
     * The cursor is placed at the end, and setText fires the watcher before doSearch runs. One
     * fixed entry whose text carries a leading prompt phrase is reduced to the query that follows
     * the colon.
     */
    public final void onHistoryItemClick(int pos) {
        tvSearchMain.clearFocus();
        searchText = historyList.get(pos).getName();
        if (searchText.equals("您可以这样搜：夫妻离婚共同债务如何承担")) {
            searchText = "夫妻离婚共同债务如何承担";
        }
        tvSearchMain.setText(searchText);
        tvSearchMain.setSelection(searchText.length());
        doSearch(searchText);
    }

    /**
     * Reloading after the removal keeps adapter positions matched to historyList.
     */
    public final void onHistoryItemDelete(int pos) {
        SearchWisdomRepository.removeSearchWisdom(historyList.get(pos));
        refreshHistory();
    }

    /**
     * The three group handlers differ only in the group index they pass on.
     */
    public final void onListOneClick(int pos, String name) {
        searchCommonResultOf(name, 1);
    }

    public final void onListTwoClick(int pos, String name) {
        searchCommonResultOf(name, 2);
    }

    public final void onListThreeClick(int pos, String name) {
        searchCommonResultOf(name, 3);
    }

    /**
     * The row is read from resultList by position, ignoring the type and text arguments. "<font>"
     * and "</font>" tags are stripped before the text is used as the query.
     */
    public final void onRelatedClick(int pos, int type, String text) {
        tvSearchMain.clearFocus();
        searchText = resultList.get(pos).getRelatedText().replaceAll("<font>", "").replaceAll("</font>", "");
        tvSearchMain.setText(searchText);
        doSearch(searchText);
    }

    /**
     * Clears first, then reloads, so the now-empty history hides its panel.
     */
    public final void onTipsConfirm() {
        clearHistory();
        refreshHistory();
    }

    /**
     * Only the keyboard's search action submits. Returning false leaves the event unconsumed, so
     * the default editor handling still runs.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = tvSearchMain.getText().toString();
            tvSearchMain.clearFocus();
            searchText = text;
            doSearch(text);
        }
        return false;
    }

    /**
     * Puts all three mode tabs in the unselected style; updateTabs then highlights the active one.
     */
    public final void resetTabColors() {
        tapTitleView.setTextColor(getResources().getColor(R.color.c65));
        tapTitleView.setBackgroundResource(R.drawable.tab_text_for_ten);
        tapContentView.setTextColor(getResources().getColor(R.color.c65));
        tapContentView.setBackgroundResource(R.drawable.tab_text_for_ten);
        tapFindView.setTextColor(getResources().getColor(R.color.c65));
        tapFindView.setBackgroundResource(R.drawable.tab_text_for_ten);
    }

    /**
     * Only a query of exactly one character is rejected with a toast naming the category. Example:
     * name "律师" gives "搜索律师关键字必须大于1个字符". Longer text is recorded under type and opened.
     */
    public final void searchWithMinLength(String text, String name, String type) {
        String small = "搜索" + name + "关键字必须大于1个字符";
        if (text != null && text.length() == 1) {
            showToast(small);
        } else {
            SearchWisdomRepository.recordSearchWisdom(text, type);
            jumpToResult(text);
        }
    }

    /**
     * The query and history entry use the text with the font tags removed, while
     * startSearchWithArray also receives the original marked-up text. Patent and brand use result
     * codes 23 and 24. For executive and file searches, the picked name goes into selectedItems,
     * which becomes the filter field for group 1, 2 or 3; any other index leaves the filters
     * unchanged. The screen finishes in every case.
     */
    public final void searchCommonResultOf(String text, int type) {
        String small = text.replaceAll("<font>", "").replaceAll("</font>", "");
        if (selectList.equals("专利")) {
            SearchWisdomRepository.recordSearchWisdom(small, "6");
            SearchCommonResultActivity.startSearchWithArray(this, small, 23, "专利", type, text);
        } else if (selectList.equals("商标")) {
            SearchWisdomRepository.recordSearchWisdom(small, "7");
            SearchCommonResultActivity.startSearchWithArray(this, small, 24, "商标", type, text);
        } else if (selectList.equals("行政处罚")) {
            selectedItems.add(small);
            if (type == 1) {
                executiveParam.setpOrganizations(selectedItems);
            } else if (type == 2) {
                executiveParam.setpObjects(selectedItems);
            } else if (type == 3) {
                executiveParam.setRegionNames(selectedItems);
            }
            SearchWisdomRepository.recordSearchWisdom(small, "8");
            WisdomSearchResultActivity.startExecutiveSearch(this, small, 25, selectList, executiveParam);
        } else if (selectList.equals("检察文书")) {
            selectedItems.add(small);
            if (type == 1) {
                fileParam.setCauseNames(selectedItems);
            } else if (type == 2) {
                fileParam.setProNames(selectedItems);
            } else if (type == 3) {
                fileParam.setRegionNames(selectedItems);
            }
            SearchWisdomRepository.recordSearchWisdom(small, "9");
            WisdomSearchResultActivity.startFileSearch(this, small, 26, selectList, fileParam);
        }
        finish();
    }

    /**
     * The tabs are redrawn only when the mode actually changes, but the picker and overlay close
     * on every call.
     */
    public final void switchTab(String groupType) {
        if (!groupType.equals(searchType)) {
            searchType = groupType;
            updateTabs();
        }
        llTopView.setVisibility(View.GONE);
        tapView.setVisibility(View.GONE);
    }

    /**
     * Sets the title label, the input hint and the highlighted tab for the mode; any value other
     * than "content" or "semantic" is shown as title mode.
     */
    public final void updateTabs() {
        resetTabColors();
        if ("content".equals(searchType)) {
            tvTitleView.setText("全文");
            tvSearchMain.setHint("输入法律、法规正文中的关键语句或片段");
            tapContentView.setTextColor(getResources().getColor(R.color.c2));
            tapContentView.setBackgroundResource(R.drawable.tab_text_for_ten_select);
        } else if ("semantic".equals(searchType)) {
            tvTitleView.setText("语义检索");
            tvSearchMain.setHint("输入法律问题、法律观点，系统自动识别语义进行检索");
            tapFindView.setTextColor(getResources().getColor(R.color.c2));
            tapFindView.setBackgroundResource(R.drawable.tab_text_for_ten_select);
        } else {
            tvTitleView.setText("标题");
            tvSearchMain.setHint("输入法律、法规的标题关键词检索");
            tapTitleView.setTextColor(getResources().getColor(R.color.c2));
            tapTitleView.setBackgroundResource(R.drawable.tab_text_for_ten_select);
        }
    }

    /**
     * Mirrors the code choice in refreshHistory, so a clear removes exactly the entries that
     * screen displays.
     */
    public void clearHistory() {
        if (selectKey == 14) {
            if (selectList.equals("法规")) {
                SearchWisdomRepository.clearSearchWisdom("10");
            } else {
                SearchWisdomRepository.clearSearchWisdom("2");
            }
        } else if (selectList.equals("法官")) {
            SearchWisdomRepository.clearSearchWisdom("3");
        } else if (selectList.equals("律师")) {
            SearchWisdomRepository.clearSearchWisdom("4");
        } else if (selectList.equals("律所")) {
            SearchWisdomRepository.clearSearchWisdom("5");
        } else if (selectList.equals("专利")) {
            SearchWisdomRepository.clearSearchWisdom("6");
        } else if (selectList.equals("商标")) {
            SearchWisdomRepository.clearSearchWisdom("7");
        } else if (selectList.equals("行政处罚")) {
            SearchWisdomRepository.clearSearchWisdom("8");
        } else if (selectList.equals("检察文书")) {
            SearchWisdomRepository.clearSearchWisdom("9");
        } else if (selectList.equals("法规")) {
            SearchWisdomRepository.clearSearchWisdom("10");
        } else {
            SearchWisdomRepository.clearSearchWisdom("1");
        }
    }

    /**
     * The mode picker stays hidden except for "法规". In mode 14, typeList gets all four types;
     * otherwise it gets at most one. Calling this again would append duplicates to typeList. The
     * group headings are set only for the four labels that use grouped suggestions.
     */
    public final void initSearchHint() {
        llTapView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(selectList)) {
            tvTitle.setText(selectList);
        }
        if (selectKey == 14) {
            typeList.add("case");
            typeList.add("laws");
            typeList.add("viewpoint");
            typeList.add("jianwei");
        } else {
            if (selectList.equals("案例")) {
                typeList.add("case");
            }
            if (selectList.equals("法规")) {
                typeList.add("laws");
            }
            if (selectList.equals("观点")) {
                typeList.add("viewpoint");
            }
        }
        if (selectList.equals("法官")) {
            tvSearchMain.setHint("请输入法官名称");
        } else if (selectList.equals("律师")) {
            tvSearchMain.setHint("请输入律师名称");
        } else if (selectList.equals("律所")) {
            tvSearchMain.setHint("请输入律所名称");
        } else if (selectList.equals("专利")) {
            tvSearchMain.setHint("请输入专利名称");
            tvListOne.setText("专利名称");
            tvListTwo.setText("发明人");
            tvListThree.setText("所属人");
        } else if (selectList.equals("商标")) {
            tvSearchMain.setHint("请输入商标名称");
            tvListOne.setText("商标名称");
            tvListTwo.setText("发明人");
            tvListThree.setText("所属人");
        } else if (selectList.equals("行政处罚")) {
            tvSearchMain.setHint("请输入行政处罚关键词");
            tvListOne.setText("处罚机构");
            tvListTwo.setText("处罚对象");
            tvListThree.setText("地域");
        } else if (selectList.equals("检察文书")) {
            tvSearchMain.setHint("请输入检察文书关键词");
            tvListOne.setText("案由");
            tvListTwo.setText("检察院");
            tvListThree.setText("地域");
        } else if (selectList.equals("案例")) {
            tvSearchMain.setHint("输入争议焦点、法律问题、案情描述...");
        } else if (selectList.equals("法规")) {
            updateTabs();
            llTapView.setVisibility(View.VISIBLE);
        } else if (selectList.equals("观点")) {
            tvSearchMain.setHint("请输入观点关键词");
        }
    }

    /**
     * The preset-query panel exists only for "案例" and "法规".
     */
    public final void updatePushViewVisibility() {
        if (selectList.equals("案例") || selectList.equals("法规")) {
            pushView.setVisibility(View.VISIBLE);
        } else {
            pushView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the label to a result screen and type code (20 to 26 for the seven named labels) and
     * finishes this screen afterwards. Unknown labels go to MainWisdomSearchResultActivity.
     */
    public final void openResultPage(String text) {
        if (selectList.equals("法官")) {
            SearchJudegResultActivity.start(this, text, 20);
        } else if (selectList.equals("律师")) {
            SearchJudegResultActivity.start(this, text, 21);
        } else if (selectList.equals("律所")) {
            SearchJudegResultActivity.start(this, text, 22);
        } else if (selectList.equals("专利")) {
            SearchCommonResultActivity.startSearch(this, text, 23, "专利");
        } else if (selectList.equals("商标")) {
            SearchCommonResultActivity.startSearch(this, text, 24, "商标");
        } else if (selectList.equals("行政处罚")) {
            WisdomSearchResultActivity.startExecutiveSearch(this, text, 25, selectList, executiveParam);
        } else if (selectList.equals("检察文书")) {
            WisdomSearchResultActivity.startFileSearch(this, text, 26, selectList, fileParam);
        } else {
            startResultActivity(text, selectKey, selectList);
        }
        finish();
    }

    /**
     * Posts the trimmed input as "wildcardText". Trademark names fill group one and co-owner names
     * fill group three. groupList is shown only when at least one of those lists has entries, and
     * it is hidden on an unsuccessful result or a failure.
     */
    public final void requestBrandSuggest() {
        Map<String, Object> map = new HashMap<>();
        map.put("wildcardText", tvSearchMain.getText().toString().trim());
        enqueueCallWithLoading(viewModel.searchTrademarks(
                        DiscussRequests.toJsonBody(map)),
                new ApiCallback<SearchBrandListVO>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(Call<SearchBrandListVO> call, Throwable t) {
                        groupList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<SearchBrandListVO> call, Response<SearchBrandListVO> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().isSuccess()
                                && response.body().getBody() != null) {
                            SearchBrandListVO.BodyBean body = response.body().getBody();
                            if ((body.getTrademarkNameList() != null && body.getTrademarkNameList().size() > 0)
                                    || (body.getCoOwnerChineseNameList() != null && body.getCoOwnerChineseNameList().size() > 0)
                            ) {
                                if (body.getTrademarkNameList() != null && body.getTrademarkNameList().size() > 0) {
                                    llListOne.setVisibility(View.VISIBLE);
                                    listOneAdapter.setItems(body.getTrademarkNameList());
                                    listOneAdapter.notifyDataSetChanged();
                                } else {
                                    llListOne.setVisibility(View.GONE);
                                }
                                if (body.getCoOwnerChineseNameList() != null && body.getCoOwnerChineseNameList().size() > 0) {
                                    llListThree.setVisibility(View.VISIBLE);
                                    listThreeAdapter.setItems(body.getCoOwnerChineseNameList());
                                    listThreeAdapter.notifyDataSetChanged();
                                } else {
                                    llListThree.setVisibility(View.GONE);
                                }
                                groupList.setVisibility(View.VISIBLE);
                            } else {
                                groupList.setVisibility(View.GONE);
                            }
                        } else {
                            groupList.setVisibility(View.GONE);
                        }
                    }
                }, false);

    }

    /**
     * Posts the trimmed input as "suggestText". Organisations, objects and regions fill groups one
     * to three. groupList is shown whenever a body arrives, even if all three groups end up hidden
     * as empty.
     */
    public final void requestExecutiveSuggest() {
        Map<String, Object> map = new HashMap<>();
        map.put("suggestText", tvSearchMain.getText().toString().trim());
        enqueueCallWithLoading(viewModel.suggestExecutiveAll(
                        DiscussRequests.toJsonBody(map)),
                new ApiCallback<SearchExecutiveInputVO>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(Call<SearchExecutiveInputVO> call, Throwable t) {
                        groupList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<SearchExecutiveInputVO> call, Response<SearchExecutiveInputVO> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getBody() != null) {
                            SearchExecutiveInputVO.BodyData body = response.body().getBody();
                            if (body.getpOrganizations() != null && body.getpOrganizations().size() > 0) {
                                llListOne.setVisibility(View.VISIBLE);
                                listOneAdapter.setItems(body.getpOrganizations());
                                listOneAdapter.notifyDataSetChanged();
                            } else {
                                llListOne.setVisibility(View.GONE);
                            }
                            if (body.getpObjects() != null && body.getpObjects().size() > 0) {
                                llListTwo.setVisibility(View.VISIBLE);
                                listTwoAdapter.setItems(body.getpObjects());
                                listTwoAdapter.notifyDataSetChanged();
                            } else {
                                llListTwo.setVisibility(View.GONE);
                            }
                            if (body.getRegionNames() != null && body.getRegionNames().size() > 0) {
                                llListThree.setVisibility(View.VISIBLE);
                                listThreeAdapter.setItems(body.getRegionNames());
                                listThreeAdapter.notifyDataSetChanged();
                            } else {
                                llListThree.setVisibility(View.GONE);
                            }
                            groupList.setVisibility(View.VISIBLE);
                        } else {
                            groupList.setVisibility(View.GONE);
                        }
                    }
                }, false);
    }

    /**
     * Same flow as requestExecutiveSuggest, with causes, procuratorates and regions filling groups
     * one to three.
     */
    public final void requestFileSuggest() {
        Map<String, Object> map = new HashMap<>();
        map.put("suggestText", tvSearchMain.getText().toString().trim());
        enqueueCallWithLoading(viewModel.suggestAll(
                        DiscussRequests.toJsonBody(map)),
                new ApiCallback<SearchFileInputVO>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(Call<SearchFileInputVO> call, Throwable t) {
                        groupList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<SearchFileInputVO> call, Response<SearchFileInputVO> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getBody() != null) {
                            SearchFileInputVO.BodyData body = response.body().getBody();
                            if (body.getCauseNames() != null && body.getCauseNames().size() > 0) {
                                llListOne.setVisibility(View.VISIBLE);
                                listOneAdapter.setItems(body.getCauseNames());
                                listOneAdapter.notifyDataSetChanged();
                            } else {
                                llListOne.setVisibility(View.GONE);
                            }
                            if (body.getProNames() != null && body.getProNames().size() > 0) {
                                llListTwo.setVisibility(View.VISIBLE);
                                listTwoAdapter.setItems(body.getProNames());
                                listTwoAdapter.notifyDataSetChanged();
                            } else {
                                llListTwo.setVisibility(View.GONE);
                            }
                            if (body.getRegionNames() != null && body.getRegionNames().size() > 0) {
                                llListThree.setVisibility(View.VISIBLE);
                                listThreeAdapter.setItems(body.getRegionNames());
                                listThreeAdapter.notifyDataSetChanged();
                            } else {
                                llListThree.setVisibility(View.GONE);
                            }
                            groupList.setVisibility(View.VISIBLE);
                        } else {
                            groupList.setVisibility(View.GONE);
                        }
                    }
                }, false);
    }

    /**
     * Like requestBrandSuggest but fills all three groups from titles, inventors and owners.
     * groupList is shown only if at least one of those lists has entries.
     */
    public final void requestPatentSuggest() {
        Map<String, Object> map = new HashMap<>();
        map.put("wildcardText", tvSearchMain.getText().toString().trim());
        enqueueCallWithLoading(viewModel.searchPatents(
                        DiscussRequests.toJsonBody(map)),
                new ApiCallback<SearchPatentListVO>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(Call<SearchPatentListVO> call, Throwable t) {
                        groupList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<SearchPatentListVO> call, Response<SearchPatentListVO> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().isSuccess()
                                && response.body().getBody() != null) {
                            SearchPatentListVO.BodyBean body = response.body().getBody();
                            if ((body.getTitleArr() != null && body.getTitleArr().size() > 0)
                                    || (body.getInventorArr() != null && body.getInventorArr().size() > 0)
                                    || (body.getBelongerArr() != null && body.getBelongerArr().size() > 0)
                            ) {
                                if (body.getTitleArr() != null && body.getTitleArr().size() > 0) {
                                    llListOne.setVisibility(View.VISIBLE);
                                    listOneAdapter.setItems(body.getTitleArr());
                                    listOneAdapter.notifyDataSetChanged();
                                } else {
                                    llListOne.setVisibility(View.GONE);
                                }
                                if (body.getInventorArr() != null && body.getInventorArr().size() > 0) {
                                    llListTwo.setVisibility(View.VISIBLE);
                                    listTwoAdapter.setItems(body.getInventorArr());
                                    listTwoAdapter.notifyDataSetChanged();
                                } else {
                                    llListTwo.setVisibility(View.GONE);
                                }
                                if (body.getBelongerArr() != null && body.getBelongerArr().size() > 0) {
                                    llListThree.setVisibility(View.VISIBLE);
                                    listThreeAdapter.setItems(body.getBelongerArr());
                                    listThreeAdapter.notifyDataSetChanged();
                                } else {
                                    llListThree.setVisibility(View.GONE);
                                }
                                groupList.setVisibility(View.VISIBLE);
                            } else {
                                groupList.setVisibility(View.GONE);
                            }
                        } else {
                            groupList.setVisibility(View.GONE);
                        }
                    }
                }, false);
    }

    /**
     * The old suggestions are cleared before the request, so stale rows vanish while waiting.
     * "法官", "律师" and "律所" get no request and keep the list empty. Unlike the grouped requests, the
     * keyword is sent untrimmed.
     */
    public final void requestTextList() {
        if (resultList != null && resultList.size() > 0) {
            resultList.clear();
        }
        resultAdapter.notifyDataSetChanged();
        if (!selectList.equals("法官") && !selectList.equals("律师") && !selectList.equals("律所")) {
            Map<String, Object> map = new HashMap<>();
            final String keyword = tvSearchMain.getText().toString();
            map.put("keyword", keyword);
            map.put("typeList", typeList);
            enqueueCallWithLoading(viewModel.querySmartSuggest(
                            DiscussRequests.toJsonBody(map)),
                    new ApiCallback<SearchTextListVO>() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onResponse(Call<SearchTextListVO> call, Response<SearchTextListVO> response) {
                            // Drops a response whose keyword no longer matches the input. For
                            // example, typing "合" then "合同" discards a late reply for "合", so
                            // older results cannot overwrite newer ones.
                            if (!keyword.equals(tvSearchMain.getText().toString())) {
                                return;
                            }
                            if (response.isSuccessful() && response.body().isSuccess()) {
                                resultList.clear();
                                if ((response.body().getBody() != null && response.body().getBody().size() != 0)) {
                                    resultList.addAll(response.body().getBody());
                                }
                                resultAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchTextListVO> call, Throwable t) {
                        }
                    }, false);
        }
    }

    /**
     * Unregisters the instance registered in onCreate so the bus no longer delivers events to this
     * finished screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Type 0 empties the input, which also runs the watcher's empty branch. Any other type keeps
     * the text with the cursor at its end. The keyboard is shown either way.
     */
    @Subscribe
    public void onNeedClear(WisdomResultClearEvent event) {
        if (event.type == 0) {
            tvSearchMain.setText("");
        }
        if (tvSearchMain.getText().toString().length() > 0) {
            tvSearchMain.setSelection(tvSearchMain.getText().toString().length());
        }
        KeyboardUtil.showKeyboard(tvSearchMain);
    }

    /**
     * Lets a result screen close this search screen as well.
     */
    @Subscribe
    public void onNeedFinish(WisdomResultCancelEvent event) {
        finish();
    }
}
