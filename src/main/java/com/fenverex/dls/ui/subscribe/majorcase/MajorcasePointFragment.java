/*
 * Shows a paged list of viewpoint and news items for one modelId, and reacts to taps, dislikes and
 * shares. Refresh and load-more on the XRecyclerView both go through loadPoints, which posts the
 * page number and fills dataList. dataList is shared by reference with the adapter, so every
 * change is followed by notifyDataSetChanged. The fragment registers on the event bus in onCreate
 * and unregisters in onDestroy. In between, bus events update like, forward and comment counts,
 * change the text size or force a refresh.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import listener.ItemActionListener;

import app.util.PagingParams;

import app.util.LoadingFooterHelper;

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
import com.fenverex.dls.dto.delv.FocusDetailPointListVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.CommentSuccessEvent;
import com.fenverex.dls.event.PointForwordSuccessEvent;
import com.fenverex.dls.event.PointLikeSuccessEvent;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.MajorcaseRefreshEvent;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import app.config2.EventTracker;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;

/**
 * 重大案件观点
 */
public class MajorcasePointFragment extends BaseFragment2 {
    /**
     * Argument keys: param1 holds modelId, param2 holds extraParam and param3 holds fontSize.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Sent as modelId with every list request.
     */
    public String modelId;
    public String extraParam;
    /**
     * Becomes -1 when the argument is missing, and is passed unchanged to the adapter's
     * setTextSizeLevel.
     */
    public int fontSize;
    /**
     * Cached so that when the fragment's view is recreated it reuses the same hierarchy, without
     * binding again or reloading.
     */
    public View rootView;
    public UserPointsApi apiService;
    public MajorcasePointAdapter adapter;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Page numbers start at 1. Load-more raises pageNo before the request, and the callbacks lower
     * it again if that page fails.
     */
    public int pageNo = 1;
    /**
     * The adapter holds this same list, so it is never replaced, only cleared, added to or removed
     * from.
     */
    public final List<FocusDetailPointListVO.BodyBean> dataList = new ArrayList<>();

    public static MajorcasePointFragment newInstance(String param1, String param2, int param3) {
        MajorcasePointFragment fragment = new MajorcasePointFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            modelId = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
            // getInt falls back to -1 when no font size was passed.
            fontSize = getArguments().getInt(ARG_PARAM3, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_majorcase_point, container, false);
            ButterKnife.bind(this, rootView);
            // Runs only on the first onCreateView, because after that rootView is already set.
            initRecyclerView();
        }
        return rootView;
    }

    private void initRecyclerView() {
        // Both loadPoints and dislikeItem use this service, so neither may run before this line.
        apiService = createService(UserPointsApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        adapter = new MajorcasePointAdapter(getActivity(), dataList, new ItemActionListener() {
            /**
             * 点击事件
             * @param position   position
             * @param actionFlag 0点击 ，1不喜欢,2分享
             */
            @Override
            public void onItemAction(int position, int actionFlag, String currentTextSize) {
                // 0 opens the detail page. Items whose type is neither news nor viewpoint do
                // nothing when tapped.
                if (actionFlag == 0) {
                    //跳转到详情页
                    if (TextUtils.equals(dataList.get(position).getType(), "news")) {
                        Intent intent = new Intent(getActivity(), LawNewsDetailActivity.class);
                        // News details take newsId, while viewpoint details take dataId. Both
                        // carry the item's id.
                        intent.putExtra("newsId", dataList.get(position).getId());
                        startActivity(intent);

                        //记录已读
                        ReadHasRepository.recordReadHas(dataList.get(position).getId(), "news");
                        dataList.get(position).setRead(true);
                        adapter.notifyDataSetChanged();
                    } else if (TextUtils.equals(dataList.get(position).getType(), "viewpoint")) {
                        Intent intent = new Intent(getActivity(), MajorcasePointDetailActivity.class);
                        intent.putExtra("dataId", dataList.get(position).getId());
                        startActivity(intent);

                        //记录已读
                        ReadHasRepository.recordReadHas(dataList.get(position).getId(), "viewpoint");
                        dataList.get(position).setRead(true);
                        adapter.notifyDataSetChanged();

                        // Tracking reports typeId, not id.
                        EventTracker.trackViewpointFromFocusAll(dataList.get(position).getTypeId(), "viewpoint");
                    }
                } else if (actionFlag == 1) {
                    //不喜欢
                    dislikeItem(position, String.valueOf(actionFlag), dataList.get(position).getType());
                } else if (actionFlag == 2) {
                    //分享
                    FocusDetailPointListVO.BodyBean bodyBean = dataList.get(position);
                    if (bodyBean != null) {
                        // The summary has its HTML removed before sharing, and the share is always
                        // labelled "viewpoint".
                        ShareCommonFragment.newInstanceWithFlag(bodyBean.getTitle(), StringUtils.instance.stripHtmlSummary(bodyBean.getSummary()), bodyBean.getPictureUrl(), bodyBean.getForwardUrl(), bodyBean.getId(), "viewpoint", true).show(getParentFragmentManager(), "fragment");
                    }
                }
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageNo is increased first, so loadPoints asks for the next page. For example,
                // after page 2 it requests page 3.
                pageNo++;
                loadPoints();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Load-more is turned back on because an empty page may have turned it off.
                recyclerview.setLoadingMoreEnabled(true);
                loadPoints();
            }
        });
        // refresh() triggers onRefresh, which loads the first page.
        recyclerview.refresh();
        adapter.setTextSizeLevel(fontSize);
    }

    private void loadPoints() {
        Map<String, Object> parameterMap = PagingParams.defaultParams();
        parameterMap.put("pageNo", pageNo);
        // Captured so that late responses can be spotted. For example, load-more requests page 2,
        // then a pull-to-refresh resets pageNo to 1. The page-2 reply then has requestedPage 2 ≠ 1
        // and is ignored.
        final int requestedPage = pageNo;
        parameterMap.put("modelId", modelId);
        // mouldId and tabId are always 3 for this list.
        parameterMap.put("mouldId", 3);
        parameterMap.put("tabId", 3);
        enqueueRequest(apiService.getFocusPointList(DiscussRequests.toJsonBody(parameterMap)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && ((FocusDetailPointListVO)response.body()).isSuccess()) {
                    // The first page replaces the list, while later pages are appended.
                    if (pageNo == 1) {
                        dataList.clear();
                    }
                    for (int i = 0; i < ((FocusDetailPointListVO)response.body()).getBody().size(); i++) {
                        //查看已读文章列表
                        if (!TextUtils.isEmpty(((FocusDetailPointListVO)response.body()).getBody().get(i).getTypeId())) {
                            List<?> readHasList = ReadHasRepository.getReadHasList(((FocusDetailPointListVO)response.body()).getBody().get(i).getTypeId());
                            if (readHasList.size() == 0) {
                                ((FocusDetailPointListVO)response.body()).getBody().get(i).setRead(false);
                            } else {
                                ((FocusDetailPointListVO)response.body()).getBody().get(i).setRead(true);
                            }
                        }
                    }
                    dataList.addAll(((FocusDetailPointListVO)response.body()).getBody());
                    adapter.notifyDataSetChanged();
                    //判断是否是最后一页
                    if (((FocusDetailPointListVO)response.body()).getBody().size() == 0) {
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onComplete() {
                // Both completion calls run because the same loader serves refresh and load-more.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Reports the item at position as disliked, removes it on success and shows a short notice.
     */
    public final void dislikeItem(int position, String actionFlag, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("pixel", "pixel");
        params.put("language", "language");
        params.put("timezone", "8");
        params.put("deviceId", "deviceId");

        Map<String, Object> body = new HashMap<>();
        body.put("platform", "android");
        body.put("type", type);
        // The item itself is captured, not the position, so removal still hits the right row if
        // the list shifts before the reply arrives.
        final FocusDetailPointListVO.BodyBean item = dataList.get(position);
        body.put("dataId", item.getId());
        body.put("number", actionFlag);

        enqueue(apiService.reportData(DiscussRequests.toJsonBody(body)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && ((BaseVO)response.body()).isSuccess()) {
                    dataList.remove(item);
                    adapter.notifyDataSetChanged();
                    int[] mLocation = new int[2];
                    recyclerview.getLocationInWindow(mLocation);
                    // The notice tells the user that fewer items of this kind will be recommended.
                    final NormalTextShowTransDialog dialog = new NormalTextShowTransDialog(getActivity(), "将减少推荐此类内容");
                    dialog.show();
                    //展示1s后消失
                    new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            // Checks that the dialog is still showing before dismissing it.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Subscribe
    public void onLikeSuccess(PointLikeSuccessEvent event) {
        // Every item whose typeId matches event.newsId has its like count raised by
        // event.likeNumber.
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).getTypeId(), event.newsId)) {
                dataList.get(i).setLikeCount(dataList.get(i).getLikeCount() + event.likeNumber);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onForwordSuccess(PointForwordSuccessEvent event) {
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).getTypeId(), event.newsId)) {
                // The forward count is raised by the event's likeNumber field.
                dataList.get(i).setForwardCount(dataList.get(i).getForwardCount() + event.likeNumber);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onCommendSuccess(CommentSuccessEvent event) {
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).getTypeId(), event.newsId)) {
                // Each matching comment event adds exactly one to the comment count.
                dataList.get(i).setCommentCount(dataList.get(i).getCommentCount() + 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent sizeEvent) {
        // Only the adapter's text size changes here, and the list is not reloaded.
        adapter.setTextSizeLevel(sizeEvent.fontSize);
    }

    @Subscribe
    public void onMajorcaseRefresh(MajorcaseRefreshEvent majorcaseRefreshEvent) {
        // Resets pageNo and reloads through onRefresh, which resets it again and re-enables
        // load-more.
        pageNo = 1;
        recyclerview.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop arriving once the fragment is
        // destroyed.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
