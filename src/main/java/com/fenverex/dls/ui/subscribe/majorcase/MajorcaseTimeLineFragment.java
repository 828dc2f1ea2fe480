/*
 * Shows a paged timeline for one model id in a pull-to-refresh list. Refreshing or loading more
 * calls requestTimeline, which posts the current page number to the service and merges the reply
 * into the items list the adapter reads. Page 1 replaces the list and puts an empty header entry
 * first; later pages append. Bus events, registered in onCreate, let other screens change the font
 * level or force a reload until onDestroy.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import app.util.PagingParams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;
import app.util.LoadingFooterHelper;
import listener.OnItemActionListener;
import callback.ApiCallback;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.FocusDetailTimelineVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.MajorcaseRefreshEvent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 重大案件 - 时间轴
 */
public class MajorcaseTimeLineFragment extends BaseFragment2 {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private String modelId;
    private String secondArg;
    private MajorcaseTimeLineAdapter adapter;
    private View rootView;
    private int initialFontSize;
    private UserPointsApi apiService;
    /**
     * Page number of the latest request; it starts at 1 and both refresh paths reset it to 1.
     */
    private int pageNo = 1;
    /**
     * Shared with the adapter by reference, so changes here only show after notifyDataSetChanged.
     */
    private final List items = new ArrayList<>();

    public MajorcaseTimeLineFragment() {
    }

    public static MajorcaseTimeLineFragment newInstance(String param1, String param2, int param3) {
        MajorcaseTimeLineFragment fragment = new MajorcaseTimeLineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            modelId = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
            // Defaults to -1 when no font level was passed, a value that none of the adapter's
            // font branches match.
            initialFontSize = getArguments().getInt("param3", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built once per fragment instance and reused if the view is created again.
        // Binding, adapter setup and the first refresh therefore run only once.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_majorcase_time_line, container, false);
            rootView = view;
            ButterKnife.bind(this, rootView);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events keep arriving while the fragment lives,
        // even when its view is gone.
        BusProvider.getInstance().unregister(this);
    }

    private void initViews() {
        apiService = createApi(UserPointsApi.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        adapter = new MajorcaseTimeLineAdapter(getActivity(), items, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int action) {

            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                recyclerview.setLoadingMoreEnabled(true);
                // The page counter advances before the request and steps back if the request
                // fails or returns an unsuccessful reply.
                pageNo++;
                requestTimeline();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                requestTimeline();
            }
        });
        // Starts a refresh right away, which reaches onRefresh above and loads page 1.
        recyclerview.refresh();

        adapter.setFontSize(initialFontSize);
    }

    /**
     * 请求时间轴数据
     */
    private void requestTimeline() {
        Map params = PagingParams.defaultParams();
        params.put("pageNo", pageNo);
        // Snapshot of the page this request asked for, compared against pageNo in onResponse.
        final int requestedPage = pageNo;
        params.put("modelId", modelId);
        // The same fixed value is sent as both mouldId and tabId.
        Integer tabValue = 2;
        params.put("mouldId", tabValue);
        params.put("tabId", tabValue);
        enqueueCall(apiService.getFocusTimelineDetail(DiscussRequests.toJsonBody(params)), new ApiCallback<FocusDetailTimelineVO>() {
            @Override
            public void onFinish() {
                // Runs for both refresh and load-more requests, so both indicators are stopped; it
                // is skipped while the list field is null.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call<FocusDetailTimelineVO> call, Response<FocusDetailTimelineVO> response) {
                // Drops a stale reply: if a refresh set pageNo back to 1 while page 3 was loading,
                // the page-3 body would otherwise be appended to the fresh list.
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    if (pageNo == 1) {
                        // 第一页
                        items.clear();
                        // Empty entry that the adapter draws as the header row, so reply entries
                        // start at index 1.
                        FocusDetailTimelineVO.BodyBean topBean = new FocusDetailTimelineVO.BodyBean();
                        items.add(topBean);
                        items.addAll(response.body().getBody());
                    } else {
                        if (response.body().getBody().size() != 0) {
                            items.addAll(response.body().getBody());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // An empty page turns load-more off, and any non-empty page turns it on.
                    recyclerview.setLoadingMoreEnabled(response.body().getBody().size() == 0 ? false : true);
                } else if (pageNo > 1) {
                    // The pageNo > 1 guard keeps page 1 as the floor when a refresh reply is
                    // rejected.
                    pageNo--;
                }
            }

            @Override
            public void onFailure(Call<FocusDetailTimelineVO> call, Throwable t) {
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        }, false);

    }

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent editTextSizeEvent) {
        // Font changes sent from elsewhere are passed to the adapter, which rebinds its rows.
        adapter.setFontSize(editTextSizeEvent.fontSize);
    }

    @Subscribe
    public void onMajorcaseRefresh(MajorcaseRefreshEvent majorcaseRefreshEvent) {
        // Resetting here as well as in onRefresh means a reply still in flight for a later page
        // fails the staleness check in onResponse.
        pageNo = 1;
        recyclerview.refresh();
    }
}
