/*
 * Lists the user's saved chat sessions and lets the user open, rename or delete them. initView
 * creates the API service and the adapter over historyList, then loadHistory fetches the sessions
 * and rebuilds that list. Row actions arrive through onItemAction as a type code from 0 to 4.
 * Opening a session and entering or leaving edit mode only change flags in historyList. Rename and
 * delete go through operateSession, which changes historyList only after the server confirms.
 * historyList is shared by the fragment and its adapter, and changes to it are pushed with
 * notifyDataSetChanged.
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
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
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

public class AskHistoryFragment extends BaseFragment2 {

    public View rootView;
    @BindView(R.id.fragment_ai_history_list_listView)
    XRecyclerView listView;
    @BindView(R.id.rl_load)
    LinearLayout loadView;
    /**
     * The same list instance is handed to CommonHistoryAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    public List<CommonHistoryVO> historyList = new ArrayList<>();
    public CommonHistoryAdapter historyAdapter;
    public GptApi apiService;

    public AskHistoryFragment() {
    }

    public static AskHistoryFragment newInstance() {
        return new AskHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus drops this fragment when it is
        // destroyed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept when the view is recreated, so binding, adapter setup and the first
        // load run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ai_history_list, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        // apiService must be set before loadHistory, which is called at the end of this method.
        apiService = createService(GptApi.class);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        historyAdapter = new CommonHistoryAdapter(getActivity(), historyList, (position, type, name) -> onItemAction(position, type, name));
        listView.setLayoutManager(manager);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(historyAdapter);
        loadHistory();
    }

    private void deleteHistory(int position) {
        // Type 0 in operateSession selects the delete request, and no name is sent for a deletion.
        operateSession(0, historyList.get(position).getId(), "", position);
    }

    private void onItemAction(int position, int type, String name) {
        // A type outside 0 to 4 does nothing.
        if (type == 0) {
            //进入对话
            for (CommonHistoryVO vo : historyList) {
                // Rows are matched to the tapped row by id. A row without an id is matched by name
                // instead, and a row with neither keeps its previous click flag.
                if (!TextUtils.isEmpty(vo.getId())) {
                    vo.setClick(vo.getId().equals(historyList.get(position).getId()));
                } else {
                    if (!TextUtils.isEmpty(vo.getName())) {
                        vo.setClick(vo.getName().equals(historyList.get(position).getName()));
                    }
                }
            }
            historyAdapter.setItems(historyList);
            historyAdapter.notifyDataSetChanged();
            // The chat screen receives the tapped session's id, and every other argument is a
            // fixed value.
            AiNewModelActivity.start3(getActivity(), 0, historyList.get(position).getId(), false, true, "", "", "", "", "",0);
        } else if (type == 1) {
            //进入编辑状态
            for (int i = 0; i < historyList.size(); i++) {
                // Only the tapped row is put in edit mode, and all other rows leave it.
                historyList.get(i).setEdit(i == position);
            }
            historyAdapter.setItems(historyList);
            historyAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            //改名
            operateSession(1, historyList.get(position).getId(), name, position);
        } else if (type == 3) {
            //删除
            new DeleteConfirmDialog(getActivity(), () -> deleteHistory(position)).show();
        } else if (type == 4) {
            //退出编辑状态
            for (CommonHistoryVO vo : historyList) {
                vo.setEdit(false);
            }
            historyAdapter.setItems(historyList);
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void loadHistory() {
        enqueueCall(apiService.listSessionTool(), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful response with a non-empty body list shows the list. A failed
                // call, a null body or an empty list shows loadView instead.
                if (response.isSuccessful() && response.body() != null && ((QuestionModelMenuVO) response.body()).getBody() != null && ((QuestionModelMenuVO) response.body()).getBody().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    loadView.setVisibility(View.GONE);
                    if (historyList != null && historyList.size() > 0) {
                        // The list is cleared in place before it is refilled, so a reload does not
                        // duplicate sessions.
                        historyList.clear();
                    }
                    for (QuestionModelMenuVO.BodyBean bean : ((QuestionModelMenuVO) response.body()).getBody()) {
                        CommonHistoryVO vo = new CommonHistoryVO();
                        vo.setId(bean.getSessionId());
                        vo.setName(bean.getSessionName());
                        vo.setTime(DateUtils.normalizeDate(bean.getDateStr()));
                        // Every entry built here gets type 0 and a date that
                        // DateUtils.normalizeDate produces from the server's date string.
                        vo.setType(0);
                        historyList.add(vo);
                    }
                    historyAdapter.setItems(historyList);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    loadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                // loadingDialog is dismissed on every path of onResponse and also in onFailure.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable error) {
                loadView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                loadingDialog.dismiss();
            }
        }, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    // type 1: rename the session, otherwise delete it
    public final void operateSession(int type, String sessionId, String newName, int position) {
        // The request body is JSON built from this map, holding sessionId and, for a rename, also
        // sessionName.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        Call<QuestionModelOperSessionVO> call;
        if (type == 1) {
            params.put("sessionName", newName);
            call = apiService.updateSession(DiscussRequests.toJsonBody(params));
        } else {
            call = apiService.deleteSession(DiscussRequests.toJsonBody(params));
        }
        enqueueCall(call, new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // The list changes only when the server answers with a body whose isBody is true.
                // Any other answer leaves historyList as it was and shows a failure toast.
                if (response.isSuccessful() && response.body() != null && ((QuestionModelOperSessionVO) response.body()).isBody()) {
                    if (type == 1) {
                        // After a rename every row leaves edit mode, and only the row at position
                        // takes newName.
                        for (int i = 0; i < historyList.size(); i++) {
                            CommonHistoryVO vo = historyList.get(i);
                            vo.setEdit(false);
                            if (i == position) {
                                vo.setName(newName);
                            }
                        }
                        historyAdapter.setItems(historyList);
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        // position is the index captured when the action started, so historyList
                        // must keep the same order until the response arrives. Example: deleting
                        // row 2 of 3 leaves 2 rows and keeps the list visible, while deleting the
                        // last remaining row shows loadView.
                        historyList.remove(position);
                        if (historyList != null && historyList.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            loadView.setVisibility(View.GONE);
                            historyAdapter.setItems(historyList);
                            historyAdapter.notifyDataSetChanged();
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

            @Override
            public void onFailure(Call call, Throwable error) {
                // A network failure shows the same toast as a rejected request and leaves the list
                // unchanged.
                ToastUtil.INSTANCE.show(getContext(), "操作失败，请重新尝试");
                loadingDialog.dismiss();
            }
        }, true);
    }
}
