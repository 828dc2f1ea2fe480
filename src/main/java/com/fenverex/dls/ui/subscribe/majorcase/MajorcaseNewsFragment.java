/*
 * Shows one model's news rows in an XRecyclerView, loading them a page at a time, flagging each
 * row as read from the local read history, and letting the user open a row or report it.
 * Pull-to-refresh and load more both go through loadNewsList, which sends the current pageNo and
 * applies the reply only if pageNo has not moved since. Page 1 replaces newsList, later pages
 * append to it, and each change is followed by notifyDataSetChanged. Bus subscriptions, live from
 * onCreate to onDestroy, bump comment counts, change the adapter's text size and force a reload of
 * page 1.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import listener.ItemActionListener;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.config2.EventTracker;
import app.ui.base.BaseFragment2;
import app.util.LoadingFooterHelper;
import app.util.PagingParams;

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

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.FocusDetailNewsListVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CommentSuccessEvent;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.MajorcaseRefreshEvent;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MajorcaseNewsFragment extends BaseFragment2 {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Kept after the first inflate, so later onCreateView calls return the same view and the
     * binding and list setup run once per fragment instance.
     */
    public View rootView;
    public String modelId;
    public String param2;
    /**
     * Page number of the latest list request, starting at 1; refresh resets it, load more raises
     * it before the request, and a failed later page lowers it back.
     */
    public int pageNo = 1;
    public final List<FocusDetailNewsListVO.BodyBean> newsList = new ArrayList<>();
    public UserPointsApi newsApi;
    /**
     * Text size mode from the "param3" argument, or -1 when the arguments lack that key.
     */
    public int textSize;
    public MajorcaseNewsAdapter adapter;

    /**
     * Adds one to the comment count of every row whose id equals event.newsId, so duplicate rows
     * all change (3 becomes 4), then redraws; TextUtils.equals also treats two null ids as equal.
     */
    @Subscribe
    public void onCommendSuccess (CommentSuccessEvent event) {
        for (int i = 0; i < newsList.size(); i++) {
            if (TextUtils.equals(newsList.get(i).getId(), event.newsId)) {
                newsList.get(i).setCommentCount(newsList.get(i).getCommentCount() + 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent event) {
        adapter.setTextSizeMode(event.fontSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscriptions for the
        // fragment's whole life, not just while its view exists.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            modelId = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
            textSize = getArguments().getInt("param3", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_majorcase_news, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView();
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

    /**
     * Sets page 1 and starts the list's refresh, which runs the onRefresh listener below and so
     * reloads from the first page.
     */
    @Subscribe
    public void onMajorcaseRefresh(MajorcaseRefreshEvent event) {
        pageNo = 1;
        recyclerview.refresh();
    }


    /**
     * Order matters: newsApi and the adapter must be in place before refresh() at the end, because
     * refresh starts the first loadNewsList call.
     */
    private void initRecyclerView() {
        newsApi = createApi(UserPointsApi.class);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        adapter = new MajorcaseNewsAdapter(getActivity(), newsList, new ItemActionListener() {
            @Override
            public void onItemAction(int modelIndex, int viewIndex, String status) {
                if (viewIndex == 0) {
                    Intent intent = new Intent(getActivity(), LawNewsDetailActivity.class);
                    intent.putExtra("newsId", newsList.get(modelIndex).getId());
                    startActivity(intent);

                    // Records the read locally under type "news" and flags the row, so it redraws
                    // as read at once without a reload.
                    ReadHasRepository.recordReadHas(newsList.get(modelIndex).getId(), "news");
                    newsList.get(modelIndex).setRead(true);
                    adapter.notifyDataSetChanged();

                    EventTracker.trackNewsFromFocusLatest(newsList.get(modelIndex).getId(), "news");
                } else if (viewIndex == 1) {
                    dislikeNews(modelIndex, String.valueOf(viewIndex));
                }
            }

        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so loadNewsList sends the next page; onFailure undoes
                // this.
                pageNo ++;
                loadNewsList();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Turned back on because an empty page switches load more off.
                recyclerview.setLoadingMoreEnabled(true);
                loadNewsList();
            }
        });
        recyclerview.refresh();
        adapter.setTextSizeMode(textSize);
    }

    private void loadNewsList() {
        Map<String, Object> paramsMap = PagingParams.defaultParams();
        paramsMap.put("pageNo", pageNo);
        // Snapshot of the page this call asks for: if page 3 is in flight and a refresh sets
        // pageNo to 1, the page 3 reply is dropped instead of appended.
        final int requestedPage = pageNo;
        paramsMap.put("modelId", modelId);
        paramsMap.put("mouldId", 1);
        paramsMap.put("tabId", 1);
        RequestBody body = DiscussRequests.toJsonBody(paramsMap);

        Call<FocusDetailNewsListVO> made = newsApi.getFocusNewsList(body);
        requestWithLoading(made, new ApiCallback<FocusDetailNewsListVO>() {
            @Override
            public void onResponse(Call<FocusDetailNewsListVO> call, Response<FocusDetailNewsListVO> response) {
                if (requestedPage != pageNo) {
                    return;
                }
                // Both the HTTP status and the body's own success flag must pass; otherwise the
                // list is left as it was.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // A page 1 reply replaces the list, even when it is empty; any other page is
                    // appended.
                    if (requestedPage == 1) {
                        newsList.clear();
                    }
                    // A row with a non-empty id is read when the local history has any entry for
                    // it; rows without an id keep the server's flag.
                    for (int i = 0; i < response.body().getBody().size(); i ++) {
                        if (!TextUtils.isEmpty(response.body().getBody().get(i).getId())) {
                            List<?> hasRead = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getId());
                            response.body().getBody().get(i).setRead(hasRead.size() != 0);
                        }
                    }

                    newsList.addAll(response.body().getBody());
                    adapter.notifyDataSetChanged();
                    // An empty page means no more data, so load more stays off until the next
                    // refresh turns it back on.
                    if (response.body().getBody().size() == 0) {
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<FocusDetailNewsListVO> call, Throwable t) {
                // Only a still-current later page is rolled back: if page 4 fails while pageNo is
                // 4, it drops to 3 and the next load more asks for 4 again; a failed page 1
                // changes nothing.
                if (requestedPage > 1 && requestedPage == pageNo) {
                    pageNo--;
                }
            }

            @Override
            public void onComplete() {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Reports the row at position as news with the given number; on success it removes the row and
     * shows a short notice.
     */
    private void dislikeNews(int position, String number){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("platform", "android");
        paramsMap.put("type", "news");
        // Held by reference so success removes this exact row even if the list shifted meanwhile;
        // if it is gone, nothing is removed.
        final FocusDetailNewsListVO.BodyBean reported = newsList.get(position);
        paramsMap.put("dataId", reported.getId());
        paramsMap.put("number", number);
        RequestBody body = DiscussRequests.toJsonBody(paramsMap);

        Call<BaseVO> classify = newsApi.reportData(body);
        request(classify, new ApiCallback<BaseVO>() {
            @Override
            public void onComplete() { }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    newsList.remove(reported);
                    adapter.notifyDataSetChanged();
                    int[] location = new int[2];
                    recyclerview.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
                    final NormalTextShowTransDialog dialog = new NormalTextShowTransDialog(getActivity(), "将减少推荐此类内容");
                    dialog.show();
                    // One 1000 ms interval: onFinish runs once after about a second and closes the
                    // notice.
                    new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) { }
        });
    }


    /**
     * Packs the values under "param1", "param2" and "param3", the keys onCreate reads back.
     */
    public static MajorcaseNewsFragment newInstance(String param1, String param2, int textSize) {
        MajorcaseNewsFragment fragment = new MajorcaseNewsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", textSize);
        fragment.setArguments(args);
        return fragment;
    }

}
