/*
 * Searches the user's saved items by keyword and keeps a local history of past searches. The
 * screen switches between two panels: the history panel (svSearchInfo) while the input is empty
 * and the results panel (llSearchInfo) while it holds text. The text watcher on the input does
 * this switching. A search starts from the keyboard's search key or from a tap on a history entry.
 * searchCollect() records the term, reloads the history, clears the old results and sends the
 * query through CollectHistoryApi; the response then refills collectList and picks between the
 * result list and the empty view. historyList and collectList are owned here and shared with their
 * adapters, so they are changed in place and each change is followed by a notifyDataSetChanged
 * call.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import app.util.KeyboardUtil;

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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.db.entity.SearchHistoryCollectEntity;
import com.fenverex.dls.dto.vo.SearchCollectListVO;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;

import data.history.SearchCollectRepository;

import java.util.ArrayList;
import java.util.List;

import app.api2.CollectHistoryApi;

import callback.ApiCallback;

import listener.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Response;

/***
 * 收藏夹搜索
 */
public class MyCollectSearchActivity extends BaseOriActivity {


    @BindView(R.id.tv_search_main)
    EditText tvSearchMain;
    @BindView(R.id.iv_delete_input)
    ImageView ivDeleteInput;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.iv_history_clear)
    ImageView ivHistoryClear;
    @BindView(R.id.rl_history_head_view)
    RelativeLayout rlHistoryHeadView;
    @BindView(R.id.rc_history_search)
    NoSRecycleView rcHistorySearch;
    @BindView(R.id.sv_search_info)
    ScrollView svSearchInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_show_message)
    TextView tvShowMessage;
    @BindView(R.id.ll_empty_show)
    LinearLayout llEmptyShow;
    @BindView(R.id.ll_search_info)
    LinearLayout llSearchInfo;


    /**
     * This adapter holds historyList itself, so the list must stay the same instance.
     */
    public SearchHistoryCollectAdapter historyAdapter;

    /**
     * Holds SearchHistoryCollectEntity items read from SearchCollectRepository; loadHistory()
     * replaces its contents.
     */
    public final List historyList = new ArrayList();

    /**
     * The last term searched, set before each search.
     */
    public String keyword;

    public CollectHistoryApi collectApi;

    public SearchCollectListAdapter collectAdapter;

    /**
     * Result items shown by collectAdapter; searchCollect() clears it and refills it from the
     * response.
     */
    public final List collectList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_search);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Replaces the history with the repository's current entries and hides the history header when
     * there are none, so the clear button disappears with an empty history.
     */
    private void loadHistory() {
        historyList.clear();
        historyList.addAll(SearchCollectRepository.getSearchCollects());
        historyAdapter.notifyDataSetChanged();
        if (historyList.size() != 0) {
            rlHistoryHeadView.setVisibility(View.VISIBLE);
        } else {
            rlHistoryHeadView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvShowMessage.setText("暂无结果");
        // Needs to run before any search, because searchCollect() uses this service.
        collectApi = createService(CollectHistoryApi.class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcHistorySearch.setLayoutManager(manager);
        historyAdapter = new SearchHistoryCollectAdapter(this, historyList, new OnItemClickListener() {
            @Override
            public void onItemClick(final int id) {
                // Tapping a history entry fills the input with its name and searches for it. The
                // text is set before the search because searchCollect() reads the input field, not
                // keyword; setting non-empty text also makes the watcher switch to the results
                // panel.
                tvSearchMain.clearFocus();
                keyword = ((SearchHistoryCollectEntity) historyList.get(id)).getName();
                tvSearchMain.setText(keyword);
                // Puts the cursor at the end of the text.
                tvSearchMain.setSelection(keyword.length());//设置光标到最后
                searchCollect();
            }

        });
        rcHistorySearch.setAdapter(historyAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager2);
        // An empty listener is passed, so the result rows report no actions to this screen.
        collectAdapter = new SearchCollectListAdapter(this, collectList, new SearchCollectListAdapter.ActionListener() {
        });
        recyclerview.setAdapter(collectAdapter);


        ivHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is cleared only after the user confirms in the dialog, and the panel
                // is then reloaded so the header hides.
                new NormalTipsShowDialog(MyCollectSearchActivity.this, new NormalTipsShowDialog.ConfirmCallback() {
                    @Override
                    public void onResult() {
                        SearchCollectRepository.clearSearchCollect();
                        loadHistory();
                    }
                }).show();
            }
        });

        tvSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the results panel and the clear-input icon. Empty text returns to
                // the history panel and also drops old results, so clearing the input by any means
                // resets the results.
                if (tvSearchMain.length() != 0) {
                    llSearchInfo.setVisibility(View.VISIBLE);
                    svSearchInfo.setVisibility(View.GONE);
                    ivDeleteInput.setVisibility(View.VISIBLE);
                } else {
                    llSearchInfo.setVisibility(View.GONE);
                    svSearchInfo.setVisibility(View.VISIBLE);
                    ivDeleteInput.setVisibility(View.GONE);
                    collectList.clear();
                    collectAdapter.notifyDataSetChanged();
                }
            }
        });

        tvSearchMain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; empty input shows a prompt
                // instead.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                    String content = tvSearchMain.getText().toString();
                    if(content !=null && content.length()>0) {
                        KeyboardUtil.hideKeyboard();
                        tvSearchMain.clearFocus();
                        keyword = content;
                        searchCollect();
                        llSearchInfo.setVisibility(View.VISIBLE);
                        svSearchInfo.setVisibility(View.GONE);
                        ivDeleteInput.setVisibility(View.VISIBLE);
                    }else{
                        showToast("请输入搜索内容");
                    }
                }
                // Returning false leaves the key event to the default handling even after a search
                // has started.
                return false;
            }
        });


        // Clearing the text below goes through the watcher, which also empties collectList; the
        // panel changes here repeat what the watcher does.
        ivDeleteInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svSearchInfo.setVisibility(View.VISIBLE);
                llSearchInfo.setVisibility(View.GONE);
                ivDeleteInput.setVisibility(View.GONE);
                tvSearchMain.setText("");
            }
        });

        tvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after historyAdapter exists, because loadHistory() notifies it.
        loadHistory();
    }

    /**
     * Reads the query from the input field each time, so callers must set the text first.
     */
    public final void searchCollect() {
        // Empty input is not saved to history, but the query below is still sent with the empty
        // text. Each saved term is tagged "collect".
        if (!TextUtils.isEmpty(tvSearchMain.getText().toString())) {
            SearchCollectRepository.recordSearchCollect(tvSearchMain.getText().toString(), "collect");
            loadHistory();
        }
        // Old results are removed before the request, so nothing stale shows while it runs.
        collectList.clear();
        collectAdapter.notifyDataSetChanged();
        enqueueCallWithLoading(collectApi.queryCollect(tvSearchMain.getText().toString()), new ApiCallback<SearchCollectListVO>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(Call<SearchCollectListVO> call, Response<SearchCollectListVO> response) {
                // Results are used only when the HTTP call succeeded and the body's own success
                // flag is true; otherwise the list stays as cleared above and the visibility is
                // left unchanged.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    collectList.clear();
                    // A null or empty body leaves collectList empty, which shows the empty view
                    // with the "暂无结果" message set in initView.
                    if (response.body().getBody() != null && response.body().getBody().size() != 0) {
                        collectList.addAll(response.body().getBody());
                    }

                    collectAdapter.notifyDataSetChanged();
                    if (collectList.size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        llEmptyShow.setVisibility(View.GONE);
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        llEmptyShow.setVisibility(View.VISIBLE);
                    }
                }
            }

            // On failure nothing is shown beyond the cleared list from before the request.
            @Override
            public void onFailure(Call<SearchCollectListVO> call, Throwable t) {

            }
        }, false);
    }
}
