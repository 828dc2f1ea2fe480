/*
 * Lists the user's writing sessions from the server and lets the user open or delete them.
 * onCreateView inflates once and binds the views, then initView creates the API, wires the adapter
 * callback and calls loadHistory. Opening marks the tapped row and starts WriteWebActivity with
 * the content the adapter reports. Deleting asks for confirmation, then calls the server, and
 * removes the row only if the server accepts. listView and loadView are set to opposite
 * visibility, with loadView covering an empty list and failed loads.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragment2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonHistoryVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.evmenex.adapter.CommonHistoryAdapter;
import com.fenverex.dls.ui.evmenex.view.WriteWebActivity;
import com.fenverex.dls.widget.DeleteConfirmDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class WriteHistoryFragment extends BaseFragment2 {
    /**
     * Cached so inflation, binding and the initial load run only once per instance.
     */
    public View rootView;
    @BindView(R.id.fragment_ai_history_list_listView)
    XRecyclerView listView;
    @BindView(R.id.loadview)
    LinearLayout loadView;
    public GptApi historyApi;
    /**
     * The same list object the adapter holds, so it is changed here and then pushed with setItems
     * plus notifyDataSetChanged.
     */
    public List<CommonHistoryVO> historyList = new ArrayList<>();
    public CommonHistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_ai_history_list, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    public static WriteHistoryFragment newInstance() {
        return new WriteHistoryFragment();
    }

    private void initView() {
        // Has to be set before loadHistory, which runs at the end of this method.
        historyApi = createApi(GptApi.class);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(getActivity());
        // type: 0 open, 3 delete
        historyAdapter = new CommonHistoryAdapter(getActivity(), historyList, (position, type, content) -> {
            // Open: rows are matched by id, or by name when the id is empty, and only the matching
            // rows get the click flag. Rows with neither id nor name keep their old flag.
            if (type == 0) {
                for (CommonHistoryVO historyVO : historyList) {
                    if (!TextUtils.isEmpty(historyVO.getId())) {
                        historyVO.setClick(historyVO.getId().equals(historyList.get(position).getId()));
                    } else {
                        if (!TextUtils.isEmpty(historyVO.getName())) {
                            historyVO.setClick(historyVO.getName().equals(historyList.get(position).getName()));
                        }
                    }
                }
                historyAdapter.setItems(historyList);
                historyAdapter.notifyDataSetChanged();
                // Unlike the case-search history, this passes the adapter's content argument
                // rather than the row's id.
                WriteWebActivity.start(getActivity(), "history", "", "", "", "", content);
            } else if (type == 3) {
                // Delete runs only after the confirmation dialog is accepted. Other action codes
                // are ignored here.
                new DeleteConfirmDialog(getActivity(), () -> deleteItem(position)).show();
            }
        });
        listView.setLayoutManager(layoutManager0);
        // Pull-to-refresh and load-more are turned off, so the list is filled once by loadHistory.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(historyAdapter);
        loadHistory();
    }

    private void deleteItem(int index) {
        // Captures the row's id and position when the user confirms. The same position is removed
        // on success.
        deleteSession(historyList.get(index).getId(), index);
    }

    private void deleteSession(String sessionId, int index) {
        Map<String, Object> params = new HashMap<>();
        // The server takes a single sessionId here, not a list.
        params.put("sessionId", sessionId);

        enqueue(historyApi.deleteSession(DiscussRequests.toJsonBody(params)), new ApiCallback<QuestionModelOperSessionVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<QuestionModelOperSessionVO> call, Throwable t) {
                ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<QuestionModelOperSessionVO> call, Response<QuestionModelOperSessionVO> response) {
                // Success needs an HTTP success code, a non-null body, and isBody() returning
                // true. Otherwise a toast is shown and the list is not changed.
                if (response.isSuccessful() && response.body() != null && response.body().isBody()) {
                    // When removing the last row leaves the list empty, loadView is shown and the
                    // adapter is not notified.
                    getHistoryList(WriteHistoryFragment.this).remove(index);
                    if (getHistoryList(WriteHistoryFragment.this) != null && !getHistoryList(WriteHistoryFragment.this).isEmpty()) {
                        listView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.GONE);
                        getAdapter(WriteHistoryFragment.this).setItems(getHistoryList(WriteHistoryFragment.this));
                        getAdapter(WriteHistoryFragment.this).notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        loadView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                }
                // Dismissed on both success and rejection, and onFailure dismisses it too.
                loadingDialog.dismiss();
            }
        }, true);
    }

    private void loadHistory() {
        // Passes true, unlike the case-search loader, and so dismisses loadingDialog in both
        // callbacks.
        enqueue(historyApi.indictmentSession(4), new ApiCallback<QuestionModelMenuVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<QuestionModelMenuVO> call, Throwable t) {
                loadView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<QuestionModelMenuVO> call, Response<QuestionModelMenuVO> response) {
                // A null or empty session list is treated like a failure and leaves the old rows
                // in place.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && !response.body().getBody().isEmpty()) {
                    listView.setVisibility(View.VISIBLE);
                    loadView.setVisibility(View.GONE);
                    if (getHistoryList(WriteHistoryFragment.this) != null && !getHistoryList(WriteHistoryFragment.this).isEmpty()) {
                        // Clears the old rows before refilling, so a reload does not duplicate
                        // them.
                        getHistoryList(WriteHistoryFragment.this).clear();
                    }
                    // Each entry becomes one row with its session id, its name and a normalized
                    // date, with the status flag set to true for every row.
                    for (QuestionModelMenuVO.BodyBean item : response.body().getBody()) {
                        CommonHistoryVO vo = new CommonHistoryVO();
                        vo.setId(item.getSessionId());
                        vo.setName(item.getSessionName());
                        vo.setTime(DateUtils.normalizeDate(item.getDateStr()));
                        vo.setStatus(true);
                        vo.setType(6);
                        getHistoryList(WriteHistoryFragment.this).add(vo);
                    }

                    getAdapter(WriteHistoryFragment.this).setItems(getHistoryList(WriteHistoryFragment.this));
                    getAdapter(WriteHistoryFragment.this).notifyDataSetChanged();
                } else {
                    loadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }
        }, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Returns the field itself as a raw List, so edits made through it reach the adapter.
     */
    public static List getHistoryList(WriteHistoryFragment fragment) {
        return fragment.historyList;
    }

    /**
     * Returns the adapter instance, which is null until initView has run.
     */
    public static CommonHistoryAdapter getAdapter(WriteHistoryFragment fragment) {
        return fragment.historyAdapter;
    }
}
