/*
 * Loads a paged list of law items for one tab and model from the server, shows them in a
 * pull-to-refresh list, and lets the user open an item or mark it irrelevant. onCreate reads the
 * arguments and registers on the event bus, and onCreateView builds the view once. initView then
 * creates the two APIs and the adapter and starts the first load. loadList fills the items list
 * that the adapter also reads. Each fetched item gets a read flag from the local read history. Bus
 * events change the font level or reload from page one.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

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

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.NewLawDetailLawVO;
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

import app.util.LoadingFooterHelper;

import data.history.ReadHasRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.api2.SearchApi;

import retrofit2.Call;
import retrofit2.Response;

import listener.OnItemActionListener;
import callback.ApiCallback;

public class SpecialNewsRelevantFragment extends BaseFragment2 {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;


    /**
     * The view is kept across view recreation, so onCreateView inflates, binds and runs initView
     * only the first time and returns the same hierarchy afterwards.
     */
    public View rootView;

    public SpecialNewsRelevantListAdapter adapter;

    public SearchApi specialApi;
    public UserPointsApi lawApi;

    /**
     * Font level in the range 0 to 4 that the adapter maps to text sizes; it becomes 2 when the
     * argument is missing.
     */
    public int fontSize;

    // 页码
    public int pageNo = 1;

    /**
     * The adapter holds this same list instance, so any change here must be followed by a notify
     * call on the adapter to show up on screen.
     */
    public final List<NewLawDetailLawVO.BodyBean> items = new ArrayList<>();

    public String tabId;
    public String modelId;

    /**
     * param1 becomes tabId, param2 becomes modelId and param3 becomes the font level, all read
     * back in onCreate.
     */
    public static SpecialNewsRelevantFragment newInstance(String param1, String param2, int param3) {
        SpecialNewsRelevantFragment fragment = new SpecialNewsRelevantFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy, not with the view
        // callbacks, so events are received for the whole fragment lifetime.
        super.onCreate(savedInstanceState);

        // 注册事件总线
        BusProvider.getInstance().register(this);

        if (getArguments() != null) {
            tabId = getArguments().getString("param1");
            modelId= getArguments().getString("param2");
            fontSize= getArguments().getInt("param3",2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If rootView already exists, it is returned as is, with no second bind or initView, which
        // keeps the adapter and list state.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragmen_special_relevant, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册事件总线
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        lawApi = createApi(UserPointsApi.class);
        specialApi = createApi(SearchApi.class);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        LoadingFooterHelper.setupDefaultFooter(recyclerview, getActivity());
        adapter = new SpecialNewsRelevantListAdapter(getActivity(), items, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int flag) {
                // Flag 0 is a row tap: open the detail screen for the item's id, store the id in
                // the read history, and flag it read so the title is redrawn in the read colour.
                if (flag == 0) {
                    Intent intent = new Intent(getActivity(), WisdomLawDetailActivity.class);
                    intent.putExtra("lawId", items.get(position).getId());
                    intent.putExtra("queryId", "");
                    startActivity(intent);

                    //记录法条阅读记录
                    ReadHasRepository.recordReadHas(items.get(position).getId(), "laws");
                    // 设置已经阅读
                    items.get(position).setRead(true);
                    adapter.notifyDataSetChanged();
                } else if (flag == 1) {
                    // 法搜详情页
                    Intent intent = new Intent(getActivity(), MainWisdomSearchActivity.class);
                    intent.putExtra("fromStr", "法搜详情页");
                    intent.putExtra("selectKey", 3);
                    intent.putExtra("searchType","");
                    startActivity(intent);
                } else if (flag == 2) {
                    NormalTipsShowDialog dialog = new NormalTipsShowDialog(getActivity(), new NormalTipsShowDialog.ConfirmCallback() {
                        @Override
                        public void onResult() {
                            // 标记为无关
                            markIrrelevant(position);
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
                // The page is advanced before the request; onFailure moves it back so that a
                // failed page is asked for again.
                pageNo++;
                loadList();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                // Load-more is switched back on because an empty page turns it off in loadList.
                recyclerview.setLoadingMoreEnabled(true);
                loadList();
            }
        });
        // Starts the first load through the refresh listener above, which sets pageNo to 1.
        recyclerview.refresh();


        // Applies the font level from the arguments now that the adapter exists.
        adapter.setFontSizeLevel(fontSize);
    }


    @Subscribe
    public void onEditTextSize(EditTextSizeEvent event) {
        //设置字体大小
        adapter.setFontSizeLevel(event.fontSize);
    }


    @Subscribe
    public void onSpecialRefresh(SpecialRefreshEvent event){
        // pageNo is reset here as well before the refresh that loads page one.
        pageNo = 1;
        recyclerview.refresh();
    }



    // 加载数据
    private void loadList() {
        // Starts from the default paging map and overrides its page number with the current one.
        Map<String, Object> params = PagingParams.defaultParams();
        params.put("pageNo", pageNo);
        // Captures the page this request is for, so a response for an outdated page can be
        // recognised.
        final int requestedPage = pageNo;
        params.put("modelId", modelId);
        params.put("tabId", tabId);
        // The same tabId value is sent under both the "tabId" and "mouldId" keys.
        params.put("mouldId", tabId);

        requestWithOption(lawApi.getNewLawLawDetail(DiscussRequests.toJsonBody(params)), new ApiCallback<NewLawDetailLawVO>() {
            @Override
            public void onResponse(Call<NewLawDetailLawVO> call, Response<NewLawDetailLawVO> response) {
                // Drops replies that no longer match the current page; for example, a refresh
                // while page 3 is loading sets pageNo to 1, so the page 3 reply is ignored.
                if (requestedPage != pageNo) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Page one replaces the list contents, and later pages are appended.
                    if (pageNo == 1) {
                        items.clear();
                        recyclerview.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getBody().size(); i++) {
                            // Items with an empty id skip the read-history lookup and keep
                            // whatever read flag they arrived with; otherwise the item is read
                            // when its history list is not empty.
                            if (!TextUtils.isEmpty(response.body().getBody().get(i).getId())) {
                                List<?> list = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getId());
                                response.body().getBody().get(i).setRead(list.size() != 0);
                            }
                        }

                        items.addAll(response.body().getBody());
                    } else {
                        if (response.body().getBody().size() != 0) {
                            for (int i = 0; i < response.body().getBody().size(); i++) {
                                if (!TextUtils.isEmpty(response.body().getBody().get(i).getId())) {
                                    List<?> list = ReadHasRepository.getReadHasList(response.body().getBody().get(i).getId());
                                    response.body().getBody().get(i).setRead(list.size() != 0);
                                }
                            }
                            items.addAll(response.body().getBody());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // An empty page turns off load-more, so no further pages are asked for until a
                    // refresh turns it back on.
                    if (response.body().getBody().size() == 0) {
                        recyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onComplete() {
                // recyclerview can be null here because the binding's unbind sets it to null, and
                // this callback may arrive later.
                if (null != recyclerview) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<NewLawDetailLawVO> call, Throwable t) {
                // Rolls back the increment from onLoadMore; for example, page 3 failing sets
                // pageNo to 2, so the next load-more asks for page 3 again. Page one is never
                // decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        }, false);
    }

    // 标记为无关
    private void markIrrelevant(final int position) {
        // Request body: type "2", a condition string holding the JSON object {"bigSpecialId":
        // modelId}, and the item's id as dataId.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");

        Map<String, String> map = new HashMap<>();
        map.put("bigSpecialId", modelId);
        String jsonStr = new Gson().toJson(map);
        params.put("condition", jsonStr);
        params.put("dataId", items.get(position).getId());
        request(specialApi.markUnuseful(DiscussRequests.toJsonBody(params)), new ApiCallback<BaseVO>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The row is removed only after the server reports success, and it is removed
                    // by the position captured when the dialog was confirmed.
                    items.remove(position);
                    adapter.notifyDataSetChanged();
                    NormalTextShowDialog dialog = new NormalTextShowDialog(getActivity());
                    dialog.show();
                    // A one-second timer closes the confirmation dialog; only onFinish matters, so
                    // onTick does nothing.
                    new CountDownTimer(1* 1000L, 1000) {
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
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }
}
