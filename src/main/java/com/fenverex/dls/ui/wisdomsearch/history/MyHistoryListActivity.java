/*
 * Shows a list of previously viewed items fetched from a history API, and reloads it on every
 * resume, on pull-to-refresh and from the retry button. The user can also clear the history after
 * a confirmation dialog. loadHistory fills the historyItems list, notifies the adapter, and
 * switches between the list, the empty view and the network-error view; clearHistory empties the
 * same list once the server confirms. Tapping a row passes the adapter's position and a numeric
 * type code to one callback, which reads the item at that position and opens the matching detail
 * screen, often logging an event as well. setupViews must run before any request, because it
 * creates historyApi and the adapter that the callbacks use.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import app.util.LoadingFooterHelper;
import app.util.NetworkErrorHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.MyHistoryListVO;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MainMajorcaseMoreDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.subscribe.newlaw.SpecialDetailActivity;
import com.fenverex.dls.ui.subscribe.view.LeadDetailsActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.api2.CollectHistoryApi;
import callback.ApiCallback;
import app.config2.EventTracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife in onCreate; the annotated fields below are set there and set to
 * null again on unbind.
 */
public class MyHistoryListActivity extends BaseOriActivity {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_name_bottom_text)
    TextView titleNameBottomText;

    @BindView(R.id.btn_text)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.rv_list_collect)
    XRecyclerView rvListCollect;

    @BindView(R.id.tv_none_data)
    TextView tvNoneData;
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_network_error)
    LinearLayout llNetworkError;
    /**
     * Created in setupViews. Both loadHistory and clearHistory dereference it, so neither may run
     * before onCreate has finished.
     */
    public CollectHistoryApi historyApi;
    public MyHistoryListAdapter adapter;
    /**
     * Raw list given to the adapter and refilled by loadHistory. The click callback casts each
     * entry back to MyHistoryListVO.BodyBean by position, so only BodyBean objects may be put in
     * it.
     */
    public List historyItems = new ArrayList();

    /**
     * Starts this screen with no extras; nothing here reads intent data.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyHistoryListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
        initBackButton();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate sends no request, so the first load happens here. Because it repeats on each
        // resume, the list also picks up items viewed in the detail screens opened from it.
        loadHistory();
    }

    private void setupViews() {
        historyApi = createService(CollectHistoryApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvListCollect.setLayoutManager(layoutManager);
        // The footer is installed but load-more stays off: historyList takes no page argument, and
        // each response replaces the whole list.
        LoadingFooterHelper.setupDefaultFooter(rvListCollect, this);
        rvListCollect.setLoadingMoreEnabled(false);
        // The adapter reports the tapped position and a type code. Codes 1 to 12 each open a
        // detail screen, and any other code does nothing. Every branch reads historyItems at that
        // position, so the index must match the list the adapter is showing.
        adapter = new MyHistoryListAdapter(this, historyItems, (position, type) -> {
            if (type == 1) {
                Intent intent = new Intent(MyHistoryListActivity.this, LawNewsDetailActivity.class);
                intent.putExtra("newsId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                intent.putExtra("type", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getType());
                startActivity(intent);
            } else if (type == 2) {
                Intent intent = new Intent(MyHistoryListActivity.this, MajorcasePointDetailActivity.class);
                intent.putExtra("dataId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                intent.putExtra("type", 0);
                // The type is null-checked before equals. Only exactly jianweiViewpoint sends
                // jianwei true; a null or any other type sends false.
                if (((MyHistoryListVO.BodyBean) historyItems.get(position)).getType() != null && ((MyHistoryListVO.BodyBean) historyItems.get(position)).getType().equals("jianweiViewpoint")) {
                    intent.putExtra("jianwei", true);
                } else {
                    intent.putExtra("jianwei", false);
                }
                startActivity(intent);
                EventTracker.trackViewpointFromHistory(
                        ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(),
                        ((MyHistoryListVO.BodyBean) historyItems.get(position)).getType());
            } else if (type == 3) {
                Intent intent = new Intent(MyHistoryListActivity.this, WisdomCaseDetailActivity.class);
                intent.putExtra("selectKey",31);
                intent.putExtra("caseId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                intent.putExtra("selectList", "案例");
                intent.putExtra("queryId","");
                startActivity(intent);
                EventTracker.trackCaseDetailFromHistory(
                        ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), "case");
            } else if (type == 4) {
                Intent intent = new Intent(MyHistoryListActivity.this, WisdomLawDetailActivity.class);
                intent.putExtra("lawId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                intent.putExtra("source", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getChannel());
                intent.putExtra("selectList", "法规");
                intent.putExtra("queryId","");
                startActivity(intent);
                EventTracker.trackLawDetailFromHistory(
                        ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), "laws");
            } else if (type == 5) {
                // TextUtils.equals tolerates a null type. If the type is none of the three strings
                // tested here, the tap opens nothing.
                if (TextUtils.equals(((MyHistoryListVO.BodyBean) historyItems.get(position)).getType(), "newLaws:article")) {
                    Intent intent = new Intent(MyHistoryListActivity.this, LawNewsDetailActivity.class);
                    intent.putExtra("newsId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                    intent.putExtra("type", "newLaws:article");
                    startActivity(intent);
                    EventTracker.trackNewLawsFromHistory(
                            ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), "newLaws:article");
                } else if (TextUtils.equals(((MyHistoryListVO.BodyBean) historyItems.get(position)).getType(), "newLaws")) {
                    Intent intent = new Intent(MyHistoryListActivity.this, SpecialDetailActivity.class);
                    intent.putExtra("bigSpecialId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                    startActivity(intent);
                } else if (TextUtils.equals(((MyHistoryListVO.BodyBean) historyItems.get(position)).getType(), "docs")) {
                    Intent intent = new Intent(MyHistoryListActivity.this, MajorcasePointDetailActivity.class);
                    intent.putExtra("dataId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                    intent.putExtra("source", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getChannel());
                    startActivity(intent);
                }
            } else if (type == 6) {
                // Only focus:article goes to the news screen; any other value, including null,
                // falls through to the hot-topic screen.
                if (TextUtils.equals(((MyHistoryListVO.BodyBean) historyItems.get(position)).getType(), "focus:article")) {
                    Intent intent = new Intent(MyHistoryListActivity.this, LawNewsDetailActivity.class);
                    intent.putExtra("newsId", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
                    intent.putExtra("type", "focus:article");
                    startActivity(intent);
                    EventTracker.trackFocusFromHistory(
                            ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), "focus:article");
                } else {
                    Intent intent = new Intent(MyHistoryListActivity.this, MainMajorcaseMoreDetailActivity.class);//跳转到热点详情页
                    // Here the id is passed as a String, while the other branches pass getTypeId()
                    // unchanged.
                    intent.putExtra("hotNewsId", String.valueOf(((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId()));
                    intent.putExtra("hotNewsName", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTitle()); //热点的题目
                    intent.putExtra("hotNewsContent", ((MyHistoryListVO.BodyBean) historyItems.get(position)).getDesc());
                    startActivity(intent);
                }
            } else if (type == 7) {
                LeadDetailsActivity.Launcher.launchPage(this, ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), Boolean.FALSE);
            } else if (type == 8) {
                SearchPatentDetailActivity.start(this, 1, ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
            } else if (type == 9) {
                SearchBrandDetailActivity.start(this, 2, ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
            } else if (type == 10) {
                DynamicDetailActivity.start2(this, ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId());
            } else if (type == 11) {
                // Types 11 and 12 open the same screen and differ only in the last argument, 0
                // versus 1.
                WisdomSearchResultDetailActivity.launch(this, ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), "", 0);
            } else if (type == 12) {
                WisdomSearchResultDetailActivity.launch(this, ((MyHistoryListVO.BodyBean) historyItems.get(position)).getTypeId(), "", 1);
            }
        });
        rvListCollect.setAdapter(adapter);
        // Refresh and load-more both reload the full list rather than fetching a page.
        rvListCollect.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }


            @Override
            public void onLoadMore() {
                loadHistory();
            }
        });
        titleNameText.setText("浏览记录");
        shdzAdd.setVisibility(View.VISIBLE);
        shdzAdd.setImageResource(R.mipmap.history_clear);
        // Clearing needs confirmation: clearHistory runs only from the dialog's onResult callback.
        shdzAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalTipsShowDialog normalTipsShowDialog = new NormalTipsShowDialog(MyHistoryListActivity.this, new NormalTipsShowDialog.ConfirmCallback() {
                    @Override
                    public void onResult() {
                        clearHistory();
                    }
                }, "是否清空历史记录？");
                normalTipsShowDialog.show();
            }
        });
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layout is hidden and the list shown before the request. A new failure
                // can then show the error again, and an empty result later swaps in the empty
                // view.
                llNetworkError.setVisibility(View.GONE);
                rvListCollect.setVisibility(View.VISIBLE);
                loadHistory();
            }
        });
    }

    private void loadHistory() {
        enqueueCall(historyApi.historyList(), new ApiCallback<MyHistoryListVO>() {
            @Override
            public void onFinish() {
                // onFinish can arrive after unbind has set rvListCollect to null, hence the check.
                // It stops both the refresh and the load-more indicators, whichever one started
                // the request.
                if (rvListCollect != null) {
                    rvListCollect.loadMoreComplete();
                    rvListCollect.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<MyHistoryListVO> call, Throwable t) {
                // On a network-level failure the helper gets the error plus the error layout and
                // list to switch between; historyItems is left as it was.
                NetworkErrorHelper.showError(t, llNetworkError, rvListCollect);
            }

            @Override
            public void onResponse(Call<MyHistoryListVO> call, Response<MyHistoryListVO> response) {
                // A non-2xx response or a null body leaves historyItems untouched, so the old rows
                // remain. Only a successful body replaces the list as a whole.
                if (response.isSuccessful() && response.body().getBody() != null) {
                    historyItems.clear();
                    historyItems.addAll(response.body().getBody());
                    adapter.notifyDataSetChanged();
                }
                // This runs for every response, not just successful ones. For example, a first
                // load answered with 500 leaves 0 items and shows the empty view, while the same
                // error after a load of 3 items keeps those 3 visible.
                if (historyItems.size() == 0) {
                    llNoneData.setVisibility(View.VISIBLE);
                    rvListCollect.setVisibility(View.GONE);
                } else {
                    llNoneData.setVisibility(View.GONE);
                    rvListCollect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void clearHistory() {
        // The server delete must succeed before anything changes locally. On a failure, or on a
        // body whose success flag is false, the list and views stay as they were.
        enqueueCall(historyApi.deleteHistory(), new ApiCallback<BaseVO>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The local list is cleared directly instead of reloaded, and the empty view
                    // is shown at once.
                    historyItems.clear();
                    adapter.notifyDataSetChanged();
                    llNoneData.setVisibility(View.VISIBLE);
                    rvListCollect.setVisibility(View.GONE);
                    showToast("清空历史记录成功");
                }
            }
        });
    }
}
