/*
 * Shows the user's file-session history fetched from the server, and lets each row be opened,
 * renamed or deleted through the server API. onCreateView inflates and binds the layout once and
 * calls initView, which builds the API client and adapter and starts loadHistory. The adapter
 * reports row actions to onItemAction by position and type code, and rename and delete go on to
 * renameSession or deleteSession. Their callbacks change historyList in place and hand it back to
 * the adapter. historyList is the one list shared by the adapter and every callback, so its
 * indices are the positions the adapter reports.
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
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;
import com.fenverex.dls.widget.DeleteConfirmDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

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

public class BookHistoryFragment extends BaseFragment2 {
    @BindView(R.id.list_view)
    XRecyclerView listView;
    @BindView(R.id.load_view)
    LinearLayout loadView;
    /**
     * Cached after the first onCreateView, so later calls reuse the same view and skip binding and
     * reloading.
     */
    public View rootView;
    public GptApi apiService;
    public CommonHistoryAdapter adapter;
    /**
     * The same instance is given to the adapter at construction and again through setItems after
     * each change; it is cleared and refilled, never replaced.
     */
    public List<CommonHistoryVO> historyList = new ArrayList();

    private void initView() {
        ServiceLocator.setBaseUrl("https://www.app-host.example/");
        apiService = ApiClientFactory.getInstance().create(GptApi.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new CommonHistoryAdapter(getActivity(), historyList, this::onItemAction);
        listView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the rows change only through loadHistory
        // and the rename and delete callbacks.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(adapter);
        // initView runs once per cached rootView, so the history is fetched once per fragment
        // view.
        loadHistory();
    }

    /**
     * Reads the session id when the dialog is confirmed and passes the same position on, so the
     * success callback removes that row.
     */
    private void deleteItemAt(int position) {
        deleteSession(historyList.get(position).getId(), position);
    }

    /**
     * Dispatches on the adapter's type code. 0 marks the chosen row clicked and opens it, 1 puts
     * only that row in edit mode, 2 sends the new name in value to the server, 3 asks for
     * confirmation before deleting, and 4 takes every row out of edit mode. Other codes do
     * nothing.
     */
    private void onItemAction(int position, int type, String value) {
        if (type == 0) {//选择某个

            // Matches by id when a row has one and falls back to name otherwise; rows with neither
            // keep their old click flag. For example, choosing row 1 of ids a, b, c sets click to
            // false, true, false.
            for (CommonHistoryVO vo : historyList) {
                if (!TextUtils.isEmpty(vo.getId())) {
                    vo.setClick(vo.getId().equals(historyList.get(position).getId()));
                } else if (!TextUtils.isEmpty(vo.getName())) {
                    vo.setClick(vo.getName().equals(historyList.get(position).getName()));
                }
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();

            // Passes the value from the adapter through, not fields read from the selected row.
            BookWebActivity.start(getActivity(), "history", "", "", value);

        } else if (type == 1) {//重命名
            // Exactly one row ends up editable: with three rows and position 1 the edit flags
            // become false, true, false.
            for (int i = 0; i < historyList.size(); i++) {
                boolean add = false;
                if (i == position) {
                    add = true;
                }
                historyList.get(i).setEdit(add);
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {//确认重命名
            // The list is not touched here; the name changes only after the server confirms.
            renameSession(historyList.get(position).getId(), value, position);
        } else if (type == 3) {//删除
            new DeleteConfirmDialog(getActivity(), () -> {
                deleteItemAt(position);
            }).show();
        } else if (type == 4) {//取消
            for (CommonHistoryVO vo : historyList) {
                vo.setEdit(false);
            }
            adapter.setItems(historyList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failure, a non-2xx status, a missing body or an empty body list shows loadView instead of
     * the list, and historyList keeps its previous rows.
     */
    private void loadHistory() {
        enqueueCall(apiService.getFileSession(), new ApiCallback<HistoryBookListVO>() {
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
                if (historyList != null && historyList.size() > 0) {
                    historyList.clear();
                }
                for (HistoryBookListVO.BodyBean body : response.body().getBody()) {
                    CommonHistoryVO vo = new CommonHistoryVO();
                    vo.setId(body.getSessionId());
                    vo.setName(body.getSessionName());
                    vo.setTime(DateUtils.normalizeDate(body.getDateStr()));
                    // Each row is tagged with type 5 for the adapter; CheckHistoryFragment tags
                    // its rows with 4.
                    vo.setType(5);
                    historyList.add(vo);
                }
                adapter.setItems(historyList);
                adapter.notifyDataSetChanged();
            }
        }, false);
    }

    public static BookHistoryFragment newInstance() {
        return new BookHistoryFragment();
    }

    /**
     * Posts sessionId and the new sessionName as a JSON body. Only a successful response whose
     * body flag is true clears edit mode and writes value into the row at position. Anything else
     * shows a toast and leaves the rows, including the row in edit mode, as they were. Both paths
     * dismiss loadingDialog.
     */
    public final void renameSession(String sessionId, String value, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("sessionName", value);
        enqueueCall(apiService.editFileSession(DiscussRequests.toJsonBody(map)), new ApiCallback<BaseBooleanVo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {
                ToastUtil.INSTANCE.show(getActivity(), "操作失败，请稍后再试");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody()) {
                    // With four rows and position 2, all four leave edit mode and only row 2 takes
                    // the new name.
                    for (int i = 0; i < historyList.size(); i++) {
                        CommonHistoryVO vo = historyList.get(i);
                        vo.setEdit(false);
                        if (i == position) {
                            vo.setName(value);
                        }
                    }
                    adapter.setItems(historyList);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.INSTANCE.show(getActivity(), "操作失败，请稍后再试");
                }
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * Removes the row at position only after the server answers true. If that empties the list,
     * the list view is hidden and loadView is shown in its place.
     */
    public final void deleteSession(String sessionId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        enqueueCall(apiService.deleteFileSession(DiscussRequests.toJsonBody(map)), new ApiCallback<BaseBooleanVo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {
                ToastUtil.INSTANCE.show(getActivity(), "操作失败，请稍后再试");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody()) {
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
                } else {
                    ToastUtil.INSTANCE.show(getActivity(), "操作失败，请稍后再试");
                }
                loadingDialog.dismiss();
            }
        }, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so registration lasts for the fragment's
        // whole life, not only its view's.
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating, binding and initView run only while rootView is null, so coming back to this
        // fragment reuses the view without a new network load.
        if (rootView == null) {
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
