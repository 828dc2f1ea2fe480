/*
 * Shows the user's contract-review sessions fetched from the server. It uses the same list,
 * empty-state view and rootView caching as the file history screen, but rows can only be opened or
 * deleted. Taps reach onItemAction: type 0 opens the session in FullScreenWebActivity, either
 * through an example query string or by its review state, and type 3 confirms and then calls
 * deleteSession. historyList is the one list shared by the adapter and all callbacks; loading
 * clears and refills it, and a delete shrinks it in place.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import app.network.GptApi;

import app.util2.ToastUtil;
import app.util2.DateUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.CommonHistoryVO;
import com.fenverex.dls.dto.vo.HistoryBookListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.evmenex.adapter.CommonHistoryAdapter;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;
import com.fenverex.dls.widget.DeleteConfirmDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;

import callback.ApiCallback;
import network.ServiceLocator;
import network.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;

public class CheckHistoryFragment extends BaseFragment2 {
    @BindView(R.id.list_view)
    XRecyclerView listView;
    @BindView(R.id.load_view)
    LinearLayout loadView;
    public View rootView;
    public GptApi apiService;
    public CommonHistoryAdapter adapter;
    public List<CommonHistoryVO> historyList = new ArrayList();

    private void initView() {
        ServiceLocator.setBaseUrl("https://www.app-host.example/");
        apiService = ApiClientFactory.getInstance().create(GptApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new CommonHistoryAdapter(getActivity(), historyList, this::onItemAction);
        listView.setLayoutManager(layoutManager);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(adapter);
        // Runs once per cached rootView, so the list is fetched once per fragment view.
        loadHistory();
    }

    private void deleteItemAt(int position) {
        deleteSession(historyList.get(position).getId(), position);
    }

    /**
     * Only type codes 0 and 3 are handled; any other code the adapter sends, including the rename
     * codes, is ignored.
     */
    private void onItemAction(int position, int type, String value) {
        if (type == 0) {//选择某个
            // Matches by id, falling back to name; rows with neither keep their old click flag.
            for (CommonHistoryVO vo : historyList) {
                if (!TextUtils.isEmpty(vo.getId())) {
                    vo.setClick(vo.getId().equals(historyList.get(position).getId()));
                } else if (!TextUtils.isEmpty(vo.getName())) {
                    vo.setClick(vo.getName().equals(historyList.get(position).getName()));
                }
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();

            // Example rows open with type 99 and a built query string; other rows pass their own
            // review state as the type, with the bare id.
            if (historyList.get(position).getIsContractExample()==1) {
                // An example row with an empty id updates the highlight but opens nothing.
                if (!TextUtils.isEmpty(historyList.get(position).getId())) {
                    try {
                        String reviewParty = historyList.get(position).getExampleReviewParty();
                        if (!TextUtils.isEmpty(reviewParty)) {
                            // Encoding stops spaces and symbols in the party name from breaking
                            // the query. For example, id abc with party "A B" gives
                            // abc&isExample=1&contractPart=A+B.
                            reviewParty = URLEncoder.encode(reviewParty, "UTF-8");
                        } else {
                            reviewParty = "";
                        }
                        String url = historyList.get(position).getId() + "&isExample=1&contractPart=" + reviewParty;
                        FullScreenWebActivity.startWithType(getActivity(), 99, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                FullScreenWebActivity.startWithType(getActivity(), historyList.get(position).getContractReviewState(), historyList.get(position).getId());
            }
        } else if (type == 3) {//删除
            new DeleteConfirmDialog(getActivity(), () -> {
                deleteItemAt(position);
            }).show();
        }
    }

    private void loadHistory() {
        // Failure and empty responses are handled as in the file history list. Rows here carry
        // type 4, status true, and the example and review-state fields that the open path reads.
        enqueueCall(apiService.contractReviewListSession(), new ApiCallback<HistoryBookListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<HistoryBookListVO> call, Throwable t) {
                loadView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<HistoryBookListVO> call, Response<HistoryBookListVO> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getBody() == null || response.body().getBody().isEmpty()) {
                    loadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    return;
                }
                listView.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.GONE);
                // Cleared before refilling, so a reload replaces the rows instead of appending to
                // them.
                if (historyList != null && !historyList.isEmpty()) {
                    historyList.clear();
                }
                for (HistoryBookListVO.BodyBean body : response.body().getBody()) {
                    CommonHistoryVO vo = new CommonHistoryVO();
                    vo.setId(body.getSessionId());
                    vo.setName(body.getSessionName());
                    vo.setTime(DateUtils.normalizeDate(body.getDateStr()));
                    vo.setType(4);
                    vo.setStatus(true);
                    vo.setIsContractExample(body.getIsContractExample());
                    vo.setExampleReviewParty(body.getExampleReviewParty());
                    vo.setContractReviewState(body.getContractReviewState());
                    historyList.add(vo);
                }
                adapter.setItems(historyList);
                adapter.notifyDataSetChanged();
            }
        }, false);
    }

    public static CheckHistoryFragment newInstance() {
        return new CheckHistoryFragment();
    }

    /**
     * Sends the sessionId as a JSON body to deleteSessionAi. Only a true body removes the row at
     * position, and an emptied list switches to loadView. A failure or a false body shows a toast
     * instead, and loadingDialog is dismissed on every path.
     */
    public final void deleteSession(String sessionId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        enqueueCall(apiService.deleteSessionAi(DiscussRequests.toJsonBody(map)), new ApiCallback<BaseBooleanVo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {
                ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody()) {
                    historyList.remove(position);
                    if (historyList != null && !historyList.isEmpty()) {
                        listView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.GONE);
                        adapter.setItems(historyList);
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        loadView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                }
                loadingDialog.dismiss();
            }
        }, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so registration spans the fragment's
        // lifetime.
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // Reuses the fragment_book_history layout, so that layout must hold both list_view and
            // load_view.
            rootView = inflater.inflate(R.layout.fragment_book_history, container, false);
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
}
