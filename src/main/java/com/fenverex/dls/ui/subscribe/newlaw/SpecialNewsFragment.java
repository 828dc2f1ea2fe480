/*
 * Shows a paged, pull-to-refresh list of news items for one tab and model, loaded from a server
 * and marked read from a local history store. Paging state lives in pageNo: refresh resets it to 1
 * and clears the list, load-more advances it, and a failed later page steps it back. Taps on an
 * item either open the news detail and record it as read, or report it as not of interest and drop
 * it once the server confirms. Event-bus handlers, registered from onCreate to onDestroy, trigger
 * a reload, change the adapter's text size, or bump an item's comment count.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import listener.ItemActionListener;

import app.util.PagingParams;
import app.util.LoadingFooterHelper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.NewLawDetailNewsVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CommentSuccessEvent;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.SpecialRefreshEvent;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.config2.EventTracker;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;

public class SpecialNewsFragment extends BaseFragment2 {

    /**
     * Argument keys: the first holds the tab id, the second the model id, the third the initial
     * text-size mode.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private String modelId;
    private String tabId;
    /**
     * Passed to the adapter as its text-size mode; it is -1 when the arguments lack it, and stays
     * 0 when there are no arguments at all.
     */
    private int initialPosition;

    /**
     * Cached so a recreated fragment view reuses the same inflated, bound layout instead of
     * binding and loading again.
     */
    private View rootView;
    private UserPointsApi apiService;
    /**
     * One-based page number of the most recent load request.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private final List<NewLawDetailNewsVO.BodyBean> newsList = new ArrayList<>();
    private SpecialNewsListAdapter adapter;

    public SpecialNewsFragment() {
        // Required empty public constructor
    }

    /**
     * The first parameter becomes the tab id and the second the model id, matching how onCreate
     * reads them back.
     */
    public static SpecialNewsFragment newInstance(String param1, String param2, int position) {
        SpecialNewsFragment fragment = new SpecialNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below fire for
        // the whole fragment lifetime, even while the view is gone.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            tabId = getArguments().getString(ARG_PARAM1);
            modelId = getArguments().getString(ARG_PARAM2);
            initialPosition = getArguments().getInt(ARG_PARAM3, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_special_news, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }


    private void initViews() {
        apiService = createApi(UserPointsApi.class);
        // 将XRecyclerView布局管理器设置为垂直方向
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);

        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());

        // Action type 0 opens the item and type 1 reports disinterest; any other type is ignored,
        // as is the extra string.
        adapter = new SpecialNewsListAdapter(getActivity(), newsList, new ItemActionListener() {
            @Override
            public void onItemAction(int position, int actionType, String extra) {
                if(actionType == 0){
                    Intent intent = new Intent(getActivity(), LawNewsDetailActivity.class);
                    // The position is used to read the item only while handling this tap, so it
                    // must match the current list contents.
                    intent.putExtra("newsId", newsList.get(position).getId());
                    startActivity(intent);
                    ReadHasRepository.recordReadHas(newsList.get(position).getId(), "news");
                    // The read flag is set both in the local history store and on the item, so the
                    // row shows as read now and after later reloads.
                    newsList.get(position).setRead(true);
                    adapter.notifyDataSetChanged();

                    //埋点上报
                    EventTracker.trackNewsFromNewLawsLatest(newsList.get(position).getId(), "news");
                } else if(actionType == 1){
                    // The number sent to the server is the action type as text, which here is
                    // always "1".
                    dislikeNews(position, String.valueOf(actionType));
                }
            }
        });
        recyclerview.setAdapter(adapter);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading; loadNews steps it back if the request fails.
                pageNo++;
                loadNews();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Re-enables load-more, which an earlier empty page may have switched off.
                recyclerview.setLoadingMoreEnabled(true);
                loadNews();
            }
        });

        // refresh() starts the first load through the listener's onRefresh, so the listener has to
        // be set before this call.
        recyclerview.refresh();
        adapter.setTextSizeMode(initialPosition);
    }

    /**
     * 上报不感兴趣，成功后移除该条并提示
     * @param position 列表位置
     * @param extra 上报的 number 值
     */
    private void dislikeNews(int position, String extra) {

        Map<String, String> reportDeviceInfo = new HashMap<>();
        reportDeviceInfo.put("pixel", "pixel");
        reportDeviceInfo.put("language", "language");
        reportDeviceInfo.put("timezone", "8");
        reportDeviceInfo.put("deviceId", "deviceId");

        // The report identifies the item by its id, with the action type as the number.
        Map<String, String> reportContent = new HashMap<>();
        reportContent.put("platform", "android");
        reportContent.put("type", "news");
        // Captured now so the removal below hits this exact item even if the list was reloaded or
        // reordered before the reply arrived.
        final NewLawDetailNewsVO.BodyBean item = newsList.get(position);
        reportContent.put("dataId", item.getId());
        reportContent.put("number", extra);
        request(apiService.reportData(DiscussRequests.toJsonBody(reportContent)), new ApiCallback<BaseVO>() {
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // The entry is removed only after the server confirms, using the item captured
                // at tap time.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // remove(Object) drops the first entry equal to the captured item and does
                    // nothing if a reload already replaced it.
                    newsList.remove(item);
                    adapter.notifyDataSetChanged();

                    int[] location = new int[2];

                    recyclerview.getLocationInWindow(location);

                    final Dialog dialog = new NormalTextShowTransDialog(getActivity(), "将减少推荐此类内容");

                    dialog.show();

                    // A single one-second countdown whose onFinish closes the notice; onTick has
                    // nothing to do.
                    CountDownTimer timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    };

                    timer.start();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    private void loadNews() {
        Map<String, Object> params = PagingParams.defaultParams();
        params.put("pageNo", pageNo);
        // Remembers which page this request was for, so a reply that arrives after pageNo has
        // moved on is discarded.
        final int requestedPage = pageNo;
        params.put("modelId", modelId);
        params.put("tabId", tabId);
        // The tab id is sent under both the tabId and mouldId keys.
        params.put("mouldId", tabId);
        requestWithFlag(apiService.getNewLawNewsDetail(DiscussRequests.toJsonBody(params)), new ApiCallback<NewLawDetailNewsVO>() {
            @Override
            public void onFailure(Call<NewLawDetailNewsVO> call, Throwable t) {
                // Steps back so the next load-more asks for the same page again; for example, a
                // failed page 3 leaves pageNo at 2 and the next onLoadMore requests 3.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Call<NewLawDetailNewsVO> call, Response<NewLawDetailNewsVO> response) {
                // For example, a pull-to-refresh that resets pageNo to 1 while page 3 is in flight
                // makes the page 3 reply be ignored here.
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Only a first page replaces the list; later pages are appended to it.
                    if (pageNo == 1) {
                        newsList.clear();
                        recyclerview.setVisibility(View.VISIBLE);
                    }

                    // A successful reply with no body still redraws, which on page 1 shows the now
                    // empty list.
                    if (response.body().getBody() == null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    for (int i = 0; i < response.body().getBody().size(); i++) {
                        // Items without an id keep whatever read flag the server sent; the rest
                        // count as read when the history store returns any record for their id.
                        if (!TextUtils.isEmpty(response.body().getBody().get(i).getId())) {
                            List readHasNewsList = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getId());
                            response.body().getBody().get(i).setRead(readHasNewsList.size() != 0);
                        }
                    }


                    newsList.addAll(response.body().getBody());
                    adapter.notifyDataSetChanged();

                    // An empty page means there is nothing more to load, so load-more stays off
                    // until the next refresh.
                    if (response.body().getBody().size() == 0) {
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Ends both the refresh and load-more indicators whichever one started this
                // request, and skips this when the list view is null.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    @Subscribe
    public void onSpecialRefresh(SpecialRefreshEvent event) {
        // refresh() also goes through onRefresh, which resets the page and re-enables load-more.
        pageNo = 1;
        recyclerview.refresh();
    }

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent event) {
        adapter.setTextSizeMode(event.fontSize);
    }

    @Subscribe
    public void onCommendSuccess(CommentSuccessEvent event) {
        // Every entry whose id matches is incremented, so duplicates of one news item all gain one
        // comment.
        for (int i = 0; i < newsList.size(); i++) {
            if (TextUtils.equals(newsList.get(i).getId(), event.newsId)) {
                newsList.get(i).setCommentCount(newsList.get(i).getCommentCount() + 1);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
