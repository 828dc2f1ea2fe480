/*
 * Lists the user's AI case-search sessions fetched from the server and lets the user open, rename
 * or delete them. onCreateView inflates the layout once and binds the views, then initView creates
 * the API, wires the adapter callback and starts loadHistory. The adapter callback routes on an
 * action code: opening marks the tapped row and launches the web activity, edit mode toggles row
 * flags, and rename and delete go through sendSessionRequest. historyList changes only after the
 * server confirms an operation. listView and loadView are always set to opposite visibility, with
 * the list shown when it has rows and loadView shown when it is empty or the load failed.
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
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.CommonHistoryVO;
import com.fenverex.dls.dto.vo.HistoryBookListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.evmenex.adapter.CommonHistoryAdapter;
import com.fenverex.dls.ui.main.view.CaseAiSearchWebActivity;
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

public class SearchHistoryFragment extends BaseFragment2 {
    /**
     * Kept across onCreateView calls, so inflation, binding and the initial load happen only once
     * per fragment instance even if the view is requested again.
     */
    public View rootView;
    @BindView(R.id.fragment_ai_history_list_listView)
    XRecyclerView listView;
    @BindView(R.id.loadview)
    LinearLayout loadView;
    public GptApi historyApi;
    /**
     * The adapter is given this same list object, so every change is made here first and then
     * pushed with setItems plus notifyDataSetChanged.
     */
    public List<CommonHistoryVO> historyList = new ArrayList<>();
    public CommonHistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus stops holding this instance.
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

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    private void initView() {
        // Must run before loadHistory and before any adapter callback, because both use
        // historyApi.
        historyApi = createApi(GptApi.class);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(getActivity());
        // type: 0 open, 1 enter edit mode, 2 rename, 3 delete, 4 leave edit mode
        historyAdapter = new CommonHistoryAdapter(getActivity(), historyList, (position, type, content) -> {
            // Open: only rows whose id equals the tapped row's id get the click flag; rows without
            // an id are matched by name instead. A row with neither id nor name keeps its old
            // flag. Example: tapping row 1 with id "b" marks every row with id "b" and clears the
            // others.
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


                // The session id of the tapped row is passed on, so a row loaded without an id
                // opens with an empty id.
                CaseAiSearchWebActivity.launch(getActivity(), "history", "", historyList.get(position).getId());


            } else if (type == 1) {
                // Enter edit mode: exactly one row, the tapped one, is put into edit mode and any
                // other row leaves it.
                for (int i = 0; i < historyList.size(); i++) {
                    historyList.get(i).setEdit(i == position);
                }
                historyAdapter.setItems(historyList);
                historyAdapter.notifyDataSetChanged();
            } else if (type == 2) {
                // Rename: content carries the new name, but the list is left unchanged here;
                // sendSessionRequest applies the name only after the server accepts it.
                sendSessionRequest(1, historyList.get(position).getId(), content, position);
            } else if (type == 3) {
                // Delete waits for the confirmation dialog, and deleteItem runs only if the user
                // confirms.
                new DeleteConfirmDialog(getActivity(), () -> deleteItem(position)).show();
            } else if (type == 4) {
                // Leave edit mode: clears the edit flag on every row, not just the tapped one.
                for (CommonHistoryVO historyVO : historyList) {
                    historyVO.setEdit(false);
                }
                historyAdapter.setItems(historyList);
                historyAdapter.notifyDataSetChanged();
            }
        });
        listView.setLayoutManager(layoutManager0);
        // Refresh and load-more are off because the list is fetched once in a single request, with
        // no paging.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(historyAdapter);
        loadHistory();
    }

    private void deleteItem(int index) {
        // Reads the id at index when the dialog is confirmed, and passes the same index so the
        // success callback removes that position.
        sendSessionRequest(0, historyList.get(index).getId(), "", index);
    }

    // type 1 renames the session, any other value deletes it
    private void sendSessionRequest(int type, String sessionId, String sessionName, int index) {
        Call<BaseBooleanVo> call;
        Map<String, Object> params = new HashMap<>();
        // Rename sends sessionId and sessionName. Any other type sends sessionIds as a one-element
        // list.
        if (type == 1) {
            params.put("sessionId", sessionId);
            params.put("sessionName", sessionName);
            call = historyApi.updateAiCaseSearchSession(DiscussRequests.toJsonBody(params));
        } else {
            List<String> data = new ArrayList<>();
            data.add(sessionId);
            params.put("sessionIds", data);
            call = historyApi.deleteAiCaseSearchSession(DiscussRequests.toJsonBody(params));
        }
        // Both callbacks dismiss loadingDialog, whereas loadHistory passes false and dismisses
        // nothing.
        enqueue(call, new ApiCallback<BaseBooleanVo>() {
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
                // Success needs all three: an HTTP success code, a non-null body, and getBody()
                // returning true. Anything else only shows the failure toast and leaves the list
                // as it was.
                if (response.isSuccessful() && response.body() != null && response.body().getBody()) {
                    if (type == 1) {
                        // The rename result clears edit mode on every row and sets the new name
                        // only at index, the position captured when the request was sent.
                        for (int i = 0; i < historyList.size(); i++) {
                            CommonHistoryVO item = historyList.get(i);
                            item.setEdit(false);
                            if (i == index) {
                                item.setName(sessionName);
                            }
                        }

                        historyAdapter.setItems(historyList);
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        // Removes by position. When the last row goes, for example a size of 1
                        // becoming 0, loadView is shown instead and the adapter is not notified.
                        historyList.remove(index);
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
        }, true);
    }

    private void loadHistory() {
        // The false flag here differs from sendSessionRequest, and neither callback touches
        // loadingDialog.
        enqueue(historyApi.aiCaseSearchSessionList(), new ApiCallback<HistoryBookListVO>() {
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
                // An empty or null body list is handled like a failure: loadView is shown and the
                // existing rows are kept.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    loadView.setVisibility(View.GONE);
                    if (getHistoryList(SearchHistoryFragment.this) != null && getHistoryList(SearchHistoryFragment.this).size() > 0) {
                        // Clears the old rows before refilling, so a reload does not append
                        // duplicates.
                        getHistoryList(SearchHistoryFragment.this).clear();
                    }
                    // Each server entry becomes one row with its session id, its name and a date
                    // normalized by DateUtils, in server order.
                    for (HistoryBookListVO.BodyBean item : response.body().getBody()) {
                        CommonHistoryVO vo = new CommonHistoryVO();
                        vo.setId(item.getSessionId());
                        vo.setName(item.getSessionName());
                        vo.setTime(DateUtils.normalizeDate(item.getDateStr()));
                        vo.setType(2);
                        getHistoryList(SearchHistoryFragment.this).add(vo);
                    }

                    getAdapter(SearchHistoryFragment.this).setItems(getHistoryList(SearchHistoryFragment.this));
                    getAdapter(SearchHistoryFragment.this).notifyDataSetChanged();
                } else {
                    loadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Returns the field itself as a raw List, so changes made through it are seen by the adapter.
     */
    public static List getHistoryList(SearchHistoryFragment fragment) {
        return fragment.historyList;
    }

    /**
     * Returns the fragment's adapter instance, which is null until initView has run.
     */
    public static CommonHistoryAdapter getAdapter(SearchHistoryFragment fragment) {
        return fragment.historyAdapter;
    }
}
