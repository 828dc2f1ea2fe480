/*
 * Shows a model's law rows in an XRecyclerView, paging them in, flagging each as read from the
 * local read history, and letting the user open a row, jump to search or mark a row irrelevant
 * after a confirm dialog. Refresh and load more both call loadNewsList, which sends pageNo and
 * ignores a reply once pageNo has moved; page 1 replaces newsList and later non-empty pages append
 * to it. Marking irrelevant goes through sendIrrelevant on a second API, with specialId in its
 * condition. Bus subscriptions, live from onCreate to onDestroy, set the adapter's text size level
 * and force a reload of page 1.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import listener.OnItemActionListener;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;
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
import com.fenverex.dls.dto.delv.FocusDetailLawVO;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.delv.EditTextSizeEvent;
import com.fenverex.dls.event.delv.SpecialRefreshEvent;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTipsShowDialog;
import com.google.gson.Gson;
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

public class MajorcaseNewsRelevantFragment extends BaseFragment2 {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Inflated once and reused, so later onCreateView calls skip the binding and list setup.
     */
    public View rootView;
    public String modelId;
    /**
     * Read from "param2" and sent as bigSpecialId inside the condition when a row is marked
     * irrelevant.
     */
    public String specialId;
    /**
     * Page number of the latest request, starting at 1; refresh resets it, load more raises it,
     * and a failure above page 1 lowers it.
     */
    public int pageNo = 1;
    public final List<FocusDetailLawVO.BodyBean> newsList = new ArrayList<>();
    /**
     * newsApi loads the list pages and specialApi marks rows irrelevant; both are created in
     * initRecyclerView.
     */
    public UserPointsApi newsApi;
    public SearchApi specialApi;
    public MajorcaseNewsRelevantListAdapter adapter;

    /**
     * Read from "param3", 2 when the key is missing, and used as the adapter's text size level.
     */
    public int displayMode;

    @Subscribe
    public void onEditTextSize(EditTextSizeEvent event) {
        adapter.setTextSizeLevel(event.fontSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscriptions for the
        // fragment's whole life, not just while its view exists.
        BusProvider.getInstance().register(this);
        if (getArguments() != null) {
            modelId = getArguments().getString("param1");
            specialId = getArguments().getString("param2");
            displayMode = getArguments().getInt("param3", 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_majorcase_news_relevant, container, false);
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
     * Resets to page 1 and starts a refresh, whose onRefresh listener reloads the list.
     */
    @Subscribe
    public void onSpecialRefresh(SpecialRefreshEvent event) {
        pageNo = 1;
        recyclerview.refresh();
    }


    /**
     * newsApi, specialApi and the adapter must exist before refresh() at the end, because refresh
     * starts the first loadNewsList call.
     */
    private void initRecyclerView() {
        newsApi = createApi(UserPointsApi.class);
        specialApi = createApi(SearchApi.class);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        adapter = new MajorcaseNewsRelevantListAdapter(getActivity(), newsList, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int viewIndex) {
                // viewIndex 0 opens the law detail with this row's id and an empty queryId, then
                // records the read locally under "laws" so the row redraws as read.
                if (viewIndex == 0) {
                    Intent intent = new Intent(getActivity(), WisdomLawDetailActivity.class);
                    intent.putExtra("lawId", newsList.get(position).getId());
                    intent.putExtra("queryId", "");
                    startActivity(intent);

                    ReadHasRepository.recordReadHas(newsList.get(position).getId(), "laws");
                    newsList.get(position).setRead(true);
                    adapter.notifyDataSetChanged();
                } else if (viewIndex == 1) {
                    // viewIndex 1 opens the search screen; nothing from the row is passed.
                    Intent intent = new Intent(getActivity(), MainWisdomSearchActivity.class);
                    intent.putExtra("fromStr", "法搜详情页");
                    intent.putExtra("selectKey", 3);
                    intent.putExtra("searchType", "");
                    startActivity(intent);
                } else if (viewIndex == 2) {
                    // 标记无关
                    final FocusDetailLawVO.BodyBean item = newsList.get(position);
                    NormalTipsShowDialog dialog = new NormalTipsShowDialog(getActivity(), new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            // Looks the row up again at confirm time, since the list can change
                            // while the dialog is open: a row moved from 5 to 2 by a refresh is
                            // sent as 2, and a row that is gone gives -1 and sends nothing.
                            int index = newsList.indexOf(item);
                            if (index >= 0) {
                                sendIrrelevant(index);
                            }
                        }
                    }, "确实要标记为无关吗？");
                    dialog.show();
                }
            }

        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageNo ++;
                loadNewsList();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                recyclerview.setLoadingMoreEnabled(true);
                loadNewsList();
            }
        });
        recyclerview.refresh();
        adapter.setTextSizeLevel(displayMode);
    }

    private void loadNewsList() {
        Map<String, Object> paramsMap = PagingParams.defaultParams();
        paramsMap.put("pageNo", pageNo);
        // Snapshot of the requested page: if page 3 is in flight and a refresh sets pageNo to 1,
        // the page 3 reply is dropped.
        final int requestedPage = pageNo;
        paramsMap.put("modelId", modelId);
        // This list uses mouldId and tabId 4 and getFocusLawDetail; the rest of the body comes
        // from the default paging parameters.
        paramsMap.put("mouldId", 4);
        paramsMap.put("tabId", 4);
        RequestBody body = DiscussRequests.toJsonBody(paramsMap);

        Call<FocusDetailLawVO> made = newsApi.getFocusLawDetail(body);
        requestWithLoading(made, new ApiCallback<FocusDetailLawVO>() {
            @Override
            public void onResponse(Call<FocusDetailLawVO> call, Response<FocusDetailLawVO> response) {
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Page 1 replaces the list even with an empty reply, shows the list view, and
                    // flags each row with a non-empty id as read when the local history has an
                    // entry for it.
                    if (pageNo == 1) {
                        newsList.clear();
                        recyclerview.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getBody().size(); i ++) {
                            if (!TextUtils.isEmpty(response.body().getBody().get(i).getId())) {
                                List<?> hasRead = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getId());
                                response.body().getBody().get(i).setRead(hasRead.size() != 0);
                            }
                        }
                        newsList.addAll(response.body().getBody());
                    } else {
                        // A later page changes the list only when it is non-empty. The new rows
                        // are appended, so 20 rows plus a page of 20 gives 40.
                        if (response.body().getBody().size() != 0) {
                            for (int i = 0; i < response.body().getBody().size(); i ++) {
                                if (!TextUtils.isEmpty(response.body().getBody().get(i).getId())) {
                                    List<?> hasRead = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getId());
                                    response.body().getBody().get(i).setRead(hasRead.size() != 0);
                                }
                            }
                            newsList.addAll(response.body().getBody());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // An empty page turns load more off until the next refresh re-enables it in
                    // onRefresh.
                    if (response.body().getBody().size() == 0) {
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<FocusDetailLawVO> call, Throwable t) {
                // Any failure while pageNo is above 1 lowers it by one: a failed page 3 leaves 2,
                // so the next load more asks for 3 again.
                if (pageNo > 1) {
                    pageNo --;
                }
            }

            @Override
            public void onComplete() {
                // Stops both indicators, since this one method ends refresh and load more alike.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Packs the values under "param1", "param2" and "param3", the keys onCreate reads back.
     */
    public static MajorcaseNewsRelevantFragment newInstance(String param1, String param2, int displayMode) {
        MajorcaseNewsRelevantFragment fragment = new MajorcaseNewsRelevantFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", displayMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks a row irrelevant with type "2", its id as dataId and a condition; on success the row
     * is removed and a notice shows for about a second.
     */
    private void sendIrrelevant(int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", "2");
        Map<String, Object> conditionMap = new HashMap<>();
        conditionMap.put("bigSpecialId", specialId);
        // Gson turns the map into a JSON string, so condition travels as text holding
        // bigSpecialId; with default Gson settings a null specialId is left out and the text is
        // {}.
        String conditionJson = new Gson().toJson(conditionMap);
        paramsMap.put("condition", conditionJson);
        // Held by reference so success removes this exact row even if positions shift before the
        // reply.
        final FocusDetailLawVO.BodyBean item = newsList.get(position);
        paramsMap.put("dataId", item.getId());
        RequestBody body = DiscussRequests.toJsonBody(paramsMap);

        Call<BaseVO> classify = specialApi.markUnuseful(body);
        request(classify, new ApiCallback<BaseVO>() {
            @Override
            public void onComplete() { }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    newsList.remove(item);
                    adapter.notifyDataSetChanged();
                    final NormalTextShowDialog dialog = new NormalTextShowDialog(getActivity());
                    dialog.show();
                    // A single 1000 ms interval: onFinish runs once after about a second and
                    // closes the notice if it is still showing.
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

}
