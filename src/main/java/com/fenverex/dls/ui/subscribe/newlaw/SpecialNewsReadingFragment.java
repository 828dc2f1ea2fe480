/*
 * Shows a paged list of news, docs and viewpoint items for one tab and model, loaded through
 * UserPointsApi into dataList, which the adapter renders directly. Pull-to-refresh sets pageNo to
 * 1, load-more increments it, and loadData requests that page, replacing the list on page 1 and
 * appending otherwise. Otto bus events adjust like, forward and comment counts and the text size
 * in place; the fragment registers in onCreate and unregisters in onDestroy. Item taps open a
 * detail screen and mark the item read, send a dislike report that removes the item, or open a
 * share sheet.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import com.fenverex.dls.db.entity.ReadHasEntity;
import listener.ItemActionListener;

import app.util.LoadingFooterHelper;

import app.util.PagingParams;

import app.util2.StringUtils;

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
import com.fenverex.dls.dto.delv.NewLawDetailPointVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CommentSuccessEvent;
import com.fenverex.dls.event.PointForwordSuccessEvent;
import com.fenverex.dls.event.PointLikeSuccessEvent;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.SpecialRefreshEvent;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import app.config2.EventTracker;

import data.history.ReadHasRepository;

import app.api2.DiscussRequests;

import app.api2.UserPointsApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link BaseFragment2} subclass.
 */
public class SpecialNewsReadingFragment extends BaseFragment2 {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    public String tabId;
    public String modelId;
    public int fontSize;

    public UserPointsApi viewModel;

    /**
     * One-based page number shared by the loading listener, loadData and its callbacks.
     */
    public int pageNo = 1;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    public SpecialNewsReadingListAdapter adapter;
    /**
     * The adapter is given this same list instance, so every clear, add and remove here must be
     * followed by notifyDataSetChanged.
     */
    public final List<NewLawDetailPointVO.BodyBean> dataList = new ArrayList<>();

    public View rootView;

    public SpecialNewsReadingFragment() {
        // Required empty public constructor
    }

    public static SpecialNewsReadingFragment newInstance(String tabId, String modelId, int fontSize) {
        SpecialNewsReadingFragment fragment = new SpecialNewsReadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, tabId);
        args.putString(ARG_PARAM2, modelId);
        args.putInt(ARG_PARAM3, fontSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onForwordSuccess(PointForwordSuccessEvent event) {
        // Rows match on typeId against event.newsId, so every row with that typeId gets
        // event.likeNumber added to its forward count.
        for (int i = 0; i < dataList.size(); i++){
            if (TextUtils.equals(dataList.get(i).getTypeId(), event.newsId)) {
                dataList.get(i).setForwardCount(dataList.get(i).getForwardCount() + event.likeNumber);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onLikeSuccess(PointLikeSuccessEvent event) {
        for (int i = 0; i < dataList.size(); i++){
            if (TextUtils.equals(dataList.get(i).getTypeId(), event.newsId)) {
                dataList.get(i).setLikeCount(dataList.get(i).getLikeCount() + event.likeNumber);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onCommendSuccess(CommentSuccessEvent event) {
        for (int i = 0; i < dataList.size(); i++){
            if (TextUtils.equals(dataList.get(i).getTypeId(), event.newsId)) {
                // The comment count always rises by exactly one, whatever the event carries.
                dataList.get(i).setCommentCount(dataList.get(i).getCommentCount() + 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent event) {
        adapter.setTextSizeLevel(event.fontSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView keeps the subscription across view
        // recreation until onDestroy.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            tabId = getArguments().getString(ARG_PARAM1);
            modelId = getArguments().getString(ARG_PARAM2);
            fontSize = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a later onCreateView returns it without rebinding and
        // initViews runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_special_news_reading, container, false);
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
        BusProvider.getInstance().unregister(this);
    }

    private void initViews() {
        // The API must exist before the refresh at the end of this method triggers loadData.
        viewModel = createApi(UserPointsApi.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());

        adapter = new SpecialNewsReadingListAdapter(getActivity(), dataList, new ItemActionListener() {
            @Override
            public void onItemAction(int pos, int various, String param) {
                // The action code picks the behaviour: 0 opens the item, 1 reports a dislike, 2
                // shares; any other value does nothing.
                if (various == 0) {
                    //普通点选点进详情；
                    if (TextUtils.equals(dataList.get(pos).getType(), "news")) {
                        // News items open by id but are recorded as read by typeId, the key
                        // loadData uses to look the read state back up.
                        Intent intent = new Intent(getActivity(), LawNewsDetailActivity.class);
                        intent.putExtra("newsId", dataList.get(pos).getId());
                        startActivity(intent);

                        //记录已读
                        ReadHasRepository.recordReadHas(dataList.get(pos).getTypeId(), "news");
                        dataList.get(pos).setRead(true);
                        adapter.notifyDataSetChanged();
                    } else if (TextUtils.equals(dataList.get(pos).getType(), "docs") || TextUtils.equals(dataList.get(pos).getType(), "viewpoint")) {
                        // Docs and viewpoint items share one detail screen and are both recorded
                        // as read under "viewpoint"; items of any other type are ignored.
                        Intent intent = new Intent(getActivity(), MajorcasePointDetailActivity.class);
                        intent.putExtra("dataId", dataList.get(pos).getId());
                        startActivity(intent);

                        //记录已读
                        ReadHasRepository.recordReadHas(dataList.get(pos).getTypeId(), "viewpoint");
                        dataList.get(pos).setRead(true);
                        adapter.notifyDataSetChanged();

                        EventTracker.trackViewpointFromNewLawsAll(dataList.get(pos).getTypeId(), "viewpoint");
                    }
                } else if (various == 1) {
                    // The action code goes to the server as the string "1" in the report's
                    // "number" field.
                    dislikeItem(pos, String.valueOf(various), dataList.get(pos).getType());
                } else if (various == 2) {
                    NewLawDetailPointVO.BodyBean item = dataList.get(pos);
                    if (item != null) {
                        // The share sheet is always tagged "viewpoint", and the summary has its
                        // HTML stripped first.
                        ShareCommonFragment.newInstanceWithFlag(item.getTitle(), StringUtils.instance.stripHtmlSummary(item.getSummary()), item.getPictureUrl(), item.getForwardUrl(), item.getId(), "viewpoint", true).show(getParentFragmentManager(),"fragment");
                    }
                }
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            // next page
            @Override
            public void onLoadMore() {
                // The page advances before the request; onFailure steps it back so the next
                // load-more retries the same page.
                pageNo++;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Load-more may have been switched off by an earlier empty page, so a refresh
                // turns it back on.
                recyclerview.setLoadingMoreEnabled(true);
                loadData();
            }
        });
        // XRecyclerView.refresh calls onRefresh, which performs the first load for page 1.
        recyclerview.refresh();
        // The initial size comes from the arguments; later changes arrive through
        // EditTextSizeEvent.
        adapter.setTextSizeLevel(fontSize);
    }

    private void dislikeItem(int selectPos, String various, String type) {
        //dislike
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("pixel", "pixel");
        headerMap.put("language", "language");
        headerMap.put("timezone", "8");
        headerMap.put("deviceId", "deviceId");

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("platform", "android");
        dataMap.put("type", type);
        // The row is captured before the request so the success callback removes this exact
        // object, even if loads shifted positions in the meantime.
        final NewLawDetailPointVO.BodyBean reported = dataList.get(selectPos);
        dataMap.put("dataId", reported.getId());
        dataMap.put("number", various);

        RequestBody reportBody = DiscussRequests.toJsonBody(dataMap);
        request(viewModel.reportData(reportBody), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // On an HTTP error or a body reporting failure the item stays in the list and no
                // dialog appears.
                if (!response.isSuccessful() || !response.body().isSuccess())
                    return;

                dataList.remove(reported);
                adapter.notifyDataSetChanged();

                int[] location = new int[2];
                recyclerview.getLocationInWindow(location);
                NormalTextShowTransDialog mDialog = new NormalTextShowTransDialog(getActivity(), "将减少推荐此类内容");
                mDialog.show();
                // With the interval equal to the total, the timer fires onFinish once after one
                // second and closes the notice dialog.
                CountDownTimer timer = new CountDownTimer(1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                };
                timer.start();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    @Subscribe
    public void onSpecialRefresh(SpecialRefreshEvent event) {
        // Restarts from page 1 when another screen posts SpecialRefreshEvent.
        pageNo = 1;
        recyclerview.refresh();
    }

    private void loadData() {
        Map<String, Object> dataMap = PagingParams.defaultParams();
        dataMap.put("pageNo", pageNo);
        // The page this request was made for is captured so a stale response can be recognised
        // later.
        final int requestedPage = pageNo;
        dataMap.put("modelId", modelId);
        dataMap.put("tabId", tabId);
        dataMap.put("mouldId", tabId);
        RequestBody requestBody = DiscussRequests.toJsonBody(dataMap);
        requestWithOption(viewModel.getNewLawPointDetail(requestBody), new ApiCallback<NewLawDetailPointVO>() {
            @Override
            public void onResponse(Call<NewLawDetailPointVO> call, Response<NewLawDetailPointVO> response) {
                // Example: with page 3 in flight the user pulls to refresh, so pageNo becomes 1
                // and the page 3 response (requestedPage 3) is dropped instead of being appended
                // to fresh data.
                if (requestedPage != pageNo) {
                    return;
                }
                if (!response.isSuccessful() || !response.body().isSuccess())
                    return;

                // Page 1 replaces the list; later pages append to it.
                if (pageNo == 1) {
                    dataList.clear();
                    recyclerview.setVisibility(View.VISIBLE);
                }

                // With a null body on page 1 the list has already been cleared, so the screen ends
                // up empty.
                if (response.body().getBody() == null) return;
                for (int i = 0; i < response.body().getBody().size(); i++) {
                    // The read flag comes from the local read history keyed by typeId; items with
                    // an empty typeId keep whatever flag the server sent.
                    if(!TextUtils.isEmpty(response.body().getBody().get(i).getTypeId())) {
                        List<ReadHasEntity> readHasList = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getTypeId());
                        response.body().getBody().get(i).setRead(readHasList.size() != 0);
                    }
                }

                dataList.addAll(response.body().getBody());
                adapter.notifyDataSetChanged();

                // An empty page turns load-more off until the next refresh turns it back on.
                if (response.body().getBody().size() == 0) {
                    recyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped, since the same callback serves refresh and
                // load-more; the null check covers a view cleared by the binding's unbind.
                if (null != recyclerview) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<NewLawDetailPointVO> call, Throwable t) {
                // Page 1 is never stepped back, so pageNo stays at least 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        }, false);
    }

}
