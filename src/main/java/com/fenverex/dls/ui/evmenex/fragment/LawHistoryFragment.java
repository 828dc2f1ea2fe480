/*
 * Lists the user's saved sessions fetched from studyListSession and lets the user open, rename or
 * delete each one. onCreateView inflates and binds the layout once, then initViews builds the API
 * service and an adapter over historyList and starts loadHistory. The adapter reports row taps to
 * onItemAction with an action code. Renames and confirmed deletions go through operateSession,
 * which changes historyList only after the server confirms. historyList is the one list the
 * adapter holds, so each change mutates it and re-sets it on the adapter, and loadView replaces
 * the list whenever there is nothing to show.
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
import com.fenverex.dls.ui.evmenex.view.LawWebActivity;
import com.fenverex.dls.widget.DeleteConfirmDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;

public class LawHistoryFragment extends BaseFragment2 {

    /**
     * Cached so a repeated onCreateView returns the same hierarchy; binding, adapter setup and the
     * first load therefore run once per fragment instance.
     */
    public View rootView;
    public GptApi apiService;

    @BindView(R.id.list_items) XRecyclerView listView;
    @BindView(R.id.loadWebData) LinearLayout loadView;

    /**
     * Shared with the adapter from construction; rows are edited in place (click flag, edit flag,
     * name) and pushed back with setItems plus notifyDataSetChanged.
     */
    public List<CommonHistoryVO> historyList = new ArrayList<>();
    public CommonHistoryAdapter adapter;

    public static LawHistoryFragment newInstance() {
        return new LawHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus does not keep this fragment after it
        // is destroyed.
        BusProvider.getInstance().register(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.law_history_fragment, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        // Must exist before loadHistory at the end of this method and before any row action, since
        // both call through it.
        apiService = createService(GptApi.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new CommonHistoryAdapter(getActivity(), historyList, this::onItemAction);
        listView.setLayoutManager(layoutManager);
        // With pull-to-refresh and load-more off, the list is filled only by loadHistory here and
        // then changed only by the local edits below.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(adapter);

        loadHistory();
    }

    /**
     * 删除会话
     */
    private void deleteItem(int position) {
        // Operation type 0 selects the delete call; the empty name is never sent because only type
        // 1 adds sessionName.
        operateSession(0, historyList.get(position).getId(), "", position);
    }

    /**
     * Action codes from the adapter: 0 opens a session, 1 puts one row into edit mode, 2 submits a
     * rename with content as the new name, 3 asks to delete, 4 leaves edit mode; other codes do
     * nothing.
     */
    private void onItemAction(int position, int action, String content) {
        if (action == 0) {
            // Marks as clicked only rows matching the tapped one, comparing ids and falling back
            // to names for rows without an id; e.g. tapping the row with id "b" among ids a, b, c
            // sets click on b alone. Rows with neither id nor name keep their previous flag.
            for (CommonHistoryVO vo : historyList) {
                if (!TextUtils.isEmpty(vo.getId()))
                    vo.setClick(vo.getId().equals(historyList.get(position).getId()));
                else if (!TextUtils.isEmpty(vo.getName()))
                    vo.setClick(vo.getName().equals(historyList.get(position).getName()));
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();
            // Opens the session by its id, with an empty second argument.
            LawWebActivity.start(getActivity(), "", historyList.get(position).getId());
        } else if (action == 1) { //点击编辑
            // Setting edit to i == position keeps at most one row in edit mode.
            for (int i = 0; i < historyList.size(); i++) {
                historyList.get(i).setEdit(i == position);
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();
        } else if (action == 2) {
            // The shown name is not changed here; operateSession updates it only after the server
            // accepts the rename.
            operateSession(1, historyList.get(position).getId(), content, position);
        } else if (action == 3) { //删除
            // Deletion waits for the dialog; the position captured at tap time is the row removed
            // after confirmation.
            new DeleteConfirmDialog(getActivity(), () -> deleteItem(position)).show();
        } else if (action == 4) { //取消
            for (CommonHistoryVO vo : historyList) {
                vo.setEdit(false);
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadHistory() {
        request(apiService.studyListSession(), new ApiCallback<QuestionModelMenuVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<QuestionModelMenuVO> call, Throwable t) {
                // A failed request shows the placeholder instead of the list.
                loadView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<QuestionModelMenuVO> call, Response<QuestionModelMenuVO> response) {
                // All four checks must hold; an empty session list is treated like an error and
                // shows loadView.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    loadView.setVisibility(View.GONE);
                    // The response replaces the current rows rather than appending to them.
                    if (historyList != null && historyList.size() > 0) historyList.clear();
                    for (QuestionModelMenuVO.BodyBean vo : response.body().getBody()) {
                        CommonHistoryVO historyVo = new CommonHistoryVO();
                        historyVo.setId(vo.getSessionId());
                        historyVo.setName(vo.getSessionName());
                        historyVo.setTime(DateUtils.normalizeDate(vo.getDateStr()));
                        // Type 1 tags these rows; ProduceHistoryFragment tags its rows with 3 for
                        // the same adapter.
                        historyVo.setType(1);
                        historyList.add(historyVo);
                    }
                    adapter.setItems(historyList);
                    adapter.notifyDataSetChanged();
                } else {
                    loadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 操作会话-1:重命名 0:删除
     */
    private void operateSession(int operType, String sessionId, String newName, int position) {
        // The JSON body carries sessionId, plus sessionName for a rename, e.g. {"sessionId": "s1",
        // "sessionName": "new"}.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sessionId", sessionId);
        Call<QuestionModelOperSessionVO> userCall;
        // Only 1 renames; any other operType, including 0, deletes.
        if (operType == 1) {
            hashMap.put("sessionName", newName);
            userCall = apiService.updateSession(DiscussRequests.toJsonBody(hashMap));
        } else {
            userCall = apiService.deleteSession(DiscussRequests.toJsonBody(hashMap));
        }

        request(userCall, new ApiCallback<QuestionModelOperSessionVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<QuestionModelOperSessionVO> call, Throwable t) {
                ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                // loadingDialog comes from the base class and is dismissed on this failure path as
                // well as after every response.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<QuestionModelOperSessionVO> call, Response<QuestionModelOperSessionVO> response) {
                // The server must also report isBody() true; otherwise the rows stay as they were
                // and a failure toast is shown.
                if (response.isSuccessful() && response.body() != null && response.body().isBody()) {
                    if (operType == 1) {
                        // A successful rename ends edit mode on every row and sets newName only on
                        // the row at position.
                        for (int i = 0; i < historyList.size(); i++) {
                            CommonHistoryVO vo = historyList.get(i);
                            vo.setEdit(false);
                            if (i == position) vo.setName(newName);
                        }
                        adapter.setItems(historyList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Removal is by index; if no rows remain, the list is hidden and loadView
                        // shown instead of an empty list.
                        historyList.remove(position);
                        if (historyList != null && historyList.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            loadView.setVisibility(View.GONE);
                            adapter.setItems(historyList);
                            adapter.notifyDataSetChanged();
                        } else {
                            listView.setVisibility(View.GONE);
                            loadView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                }
                loadingDialog.dismiss();
            }
        }, true);
    }
}
