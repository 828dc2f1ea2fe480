/*
 * Shows one paged list of change records, 20 rows per request, loaded into an XRecyclerView.
 * pageType comes from the fragment arguments and picks which UserPointsApi call requestHistory
 * makes. Pull to refresh resets to page 1, load more moves to the next page while currentPage is
 * below totalPage, and each response with rows is appended to dataList and handed to the adapter.
 * A failed or empty first page hides the list and shows the empty view instead.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;
import app.util.LoadingFooterHelper;
import app.api2.UserPointsApi;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.ChangeHistoryVo;
import com.fenverex.dls.ui.my.adapter.VipChangeHistoryAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 变更记录通用列表
 */
public class CommonHistoryFragment extends BaseFragment2 {

    @BindView(R.id.list_view)
    XRecyclerView listView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Cached view. onCreateView reuses it, so the list setup and the first refresh run once per
     * fragment instance even when the view is requested again.
     */
    public View rootView;
    public UserPointsApi presenter;
    /**
     * Stays 0, the unfiltered request, when no arguments are set.
     */
    public int pageType = 0;
    /**
     * Pages are counted from 1. totalPage comes from the last successful response and caps load
     * more.
     */
    public int currentPage = 1;
    public int totalPage = 1;
    /**
     * Holds the rows of every page loaded so far. It is cleared only when a page-1 response brings
     * rows, so refreshing keeps the old rows until new ones arrive.
     */
    public List dataList = new ArrayList();

    public VipChangeHistoryAdapter adapter;

    private static final String PAGE = "PAGE";

    /**
     * The page type goes into the arguments Bundle, which the framework keeps when it recreates
     * the fragment; onCreate reads it back.
     */
    public static CommonHistoryFragment newInstance(int pageType) {
        CommonHistoryFragment fragment = new CommonHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt(PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_common_history, container, false);
            ButterKnife.bind(this, rootView);

            // The service must exist before startRefresh, because the refresh leads to
            // requestHistory, which uses it.
            this.presenter = this.createService(UserPointsApi.class);

            initList();
            // Runs after initList so the loading listener is set; the refresh goes through
            // onRefresh below to load page 1.
            startRefresh();
        }
        return rootView;
    }

    private void startRefresh(){
        listView.refresh();
    }

    private void initList(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //footerview
        LoadingFooterHelper.setupDefaultFooter(listView, getContext());

        listView.setLayoutManager(manager);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);

        adapter = new VipChangeHistoryAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPage 3 and currentPage 1, this requests page 2. At
                // currentPage 3 no request is sent, and both indicators are just stopped so the
                // footer does not stay spinning.
                if (totalPage > currentPage){
                    currentPage++;
                    requestHistory();
                }else {
                    listView.refreshComplete();
                    listView.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                // Resets paging; dataList is not cleared here but in onResponse once page 1
                // returns rows.
                currentPage = 1;
                requestHistory();
            }
        });
    }

    private void requestHistory(){
        Call<ChangeHistoryVo> call;
        // Page size is fixed at 20. Type 1 passes 1 as the last argument and type 2 passes 0; any
        // other value, 0 included, uses the unfiltered call.
        if (pageType == 1){
            // 获得
            call = presenter.getPointsRecordPageByType(currentPage, 20, 1);
        }else if (pageType == 2){
            // 消耗
            call = presenter.getPointsRecordPageByType(currentPage, 20, 0);
        }else {
            // 全部
            call = presenter.getPointsRecordPage(currentPage, 20);
        }

        this.enqueueCall(call, new ApiCallback<ChangeHistoryVo>() {
            @Override
            public void onFinish() {
                // Stops both the refresh header and the load-more footer, whichever one started
                // this request.
                listView.refreshComplete();
                listView.loadMoreComplete();
            }

            @Override
            public void onResponse(Call<ChangeHistoryVo> call2, Response<ChangeHistoryVo> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getBody() == null){
                    // Only page 1 switches to the empty view; a failed later page leaves the rows
                    // already shown.
                    if (currentPage == 1) {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                // Read before the row check, so an empty later page still updates the limit for
                // load more.
                totalPage = response.body().getBody().getTotalPage();
                if (response.body().getBody().getData() != null && response.body().getBody().getData().size() > 0){
                    // Example: after a refresh with 40 rows loaded, a page-1 response with 20 rows
                    // clears the list and then adds them, leaving 20 rows.
                    if (currentPage == 1 && dataList != null && dataList.size() > 0){
                        dataList.clear();
                    }

                    dataList.addAll(response.body().getBody().getData());
                    // The adapter receives the same list object each time, followed by a full
                    // redraw.
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }else {
                    if (currentPage == 1) {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeHistoryVo> call2, Throwable th) {
                // A transport failure on page 1 is treated like an empty result; on later pages it
                // leaves the list as it is.
                if (currentPage == 1) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, false);
    }
}
