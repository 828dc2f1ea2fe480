/*
 * Hosts the timeline list for one tab and model, loads it page by page from the server, and feeds
 * it to SpecialTimeLineAdapter. The view is built once in initView. The first refresh,
 * pull-to-refresh, load-more and SpecialRefreshEvent all end in requestTimeline with the current
 * pageNo. On page 1 the response callback rebuilds items with a blank header entry in front; later
 * pages are appended, and an empty page stops load-more. Bus events, registered in onCreate,
 * change the font level or restart from page 1.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import app.util.PagingParams;
import app.util.LoadingFooterHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import callback.ApiCallback;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.NewLawDetailTimelineVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.SpecialRefreshEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import listener.OnItemActionListener;

import retrofit2.Call;
import retrofit2.Response;

public class SpecialTimeLineFragment extends BaseFragment2 {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    public View rootView;

    public String tabId;
    public String modelId;
    /**
     * The page the next request asks for: load-more raises it before requesting, refresh resets it
     * to 1, and a failed request lowers it again.
     */
    public int pageNo = 1;
    public int textSizeLevel;
    public UserPointsApi viewModel;
    //recycle view
    public SpecialTimeLineAdapter adapter;
    /**
     * Passed by reference to the adapter, so every change to this list must be followed by a
     * notify call on the adapter.
     */
    public final List items = new ArrayList();
    //RecycleView
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    public SpecialTimeLineFragment() {
        // Required empty public constructor
    }

    public static SpecialTimeLineFragment newInstance(String param1, String param2, int param3) {
        SpecialTimeLineFragment fragment = new SpecialTimeLineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so events also arrive while the
        // fragment has no view.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            tabId = getArguments().getString(ARG_PARAM1);
            modelId = getArguments().getString(ARG_PARAM2);
            // A missing level becomes -1, which matches none of the adapter's levels and keeps the
            // layout's text sizes.
            textSizeLevel = getArguments().getInt(ARG_PARAM3, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept when the view is recreated, so binding and initView run only
        // the first time and the loaded rows stay.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_special_time_line, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent editTextSizeEvent) {
        // This relies on initView having created the adapter; fontSize is used as a level from 0
        // to 4.
        adapter.setTextSizeLevel(editTextSizeEvent.fontSize);
    }

    @Subscribe
    public void onSpecialRefresh(SpecialRefreshEvent specialRefreshEvent) {
        // refresh() leads to onRefresh, which sets pageNo to 1 again and turns load-more back on.
        pageNo = 1;
        recyclerview.refresh();
    }

    private void initView() {
        viewModel = createApi(UserPointsApi.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        //头部footview
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        //设置adapter
        adapter = new SpecialTimeLineAdapter(getActivity(), items, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int type) {
                //点击事件
            }
        });
        //设置adapter
        recyclerview.setAdapter(adapter);
        //设置上下拉监听
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                requestTimeline();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Turns load-more back on after an earlier empty page turned it off.
                recyclerview.setLoadingMoreEnabled(true);
                requestTimeline();
            }
        });
        //开始下拉刷新
        recyclerview.refresh();
        //设置字体大小
        adapter.setTextSizeLevel(textSizeLevel);
    }

    //获取时间线数据
    private void requestTimeline() {
        //construct postData
        Map postData = PagingParams.defaultParams();
        postData.put("pageNo", pageNo);
        // Captured so each response can be checked against pageNo as it stands when the response
        // arrives.
        final int requestedPage = pageNo;
        postData.put("modelId", modelId);
        postData.put("tabId", tabId);
        postData.put("mouldId", tabId);
        ApiCallback<NewLawDetailTimelineVO> cb = new ApiCallback<NewLawDetailTimelineVO>() {
            @Override
            public void onResponse(Call<NewLawDetailTimelineVO> call, Response<NewLawDetailTimelineVO> response) {
                // Drops stale responses. Example: a refresh resets pageNo to 1 while page 3 is
                // loading; without this check, page 3 would be appended after the new page 1.
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    //加载第一页
                    if (pageNo == 1) {
                        items.clear();
                        recyclerview.setVisibility(View.VISIBLE);
                        //第一页添加头部
                        NewLawDetailTimelineVO.BodyBean headList = new NewLawDetailTimelineVO.BodyBean();
                        items.add(headList);
                    }
                    // A null body skips the end-of-list check.
                    if (response.body().getBody() == null) {adapter.notifyDataSetChanged(); return;}
                    //添加列表数据
                    items.addAll(response.body().getBody());
                    //刷新数据
                    adapter.notifyDataSetChanged();
                    //判读是否是最后一页
                    if (response.body().getBody().size() == 0) {
                        // An empty page is treated as the end of the list.
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewLawDetailTimelineVO> call, Throwable t) {
                // The next load-more asks for the failed page again. Example: page 3 fails, pageNo
                // drops back to 2, and the next load-more requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                //结束刷新和加载更多
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        };
        // postData is sent as a JSON request body.
        enqueueCall(viewModel.getNewLawTimelineDetail(DiscussRequests.toJsonBody(postData)), cb, false);
    }
}
