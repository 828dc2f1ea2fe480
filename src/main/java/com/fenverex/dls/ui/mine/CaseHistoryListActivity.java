/*
 * Lists the user's earlier AI case-search reports and opens the report detail screen for the one
 * tapped. onCreate binds the views, then initViews creates the API service and an adapter over the
 * items list, and then loadCaseList fetches the reports. Results are copied into items in place
 * and the adapter is notified. A failure, an unsuccessful response or an empty list shows the
 * empty view. A tap builds a CaseAiFileVO from the row's word file id and name and passes it as
 * JSON to CaseAiSearchDetailActivity.start.
 */
package com.fenverex.dls.ui.mine;

import app.network.GptApi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.CaseAiFileVO;
import com.fenverex.dls.dto.vo.CaseListDataVo;
import com.fenverex.dls.ui.mine.adapter.CaseListDataAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;

public class CaseHistoryListActivity extends BaseOriActivity {
    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.again_view)
    TextView againView;
    /**
     * The adapter is given this same list, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<CaseListDataVo.BodyData> items = new ArrayList<>();
    private CaseListDataAdapter adapter;

    private GptApi viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_history_list);
        ButterKnife.bind(this);
        // initViews must run first: it creates viewModel, which loadCaseList uses.
        initViews();
        loadCaseList();
    }

    private void loadCaseList() {
        enqueueCallWithLoading(viewModel.aiCaseSearchReportList(), new ApiCallback() {
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                CaseListDataVo body = (CaseListDataVo)response.body();
                if (!response.isSuccessful() || body == null || body.getBody() == null ||
                    body.getBody().size() <= 0) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                // Clearing before addAll keeps a repeated load from duplicating rows.
                if (items != null && items.size() > 0) items.clear();
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                items.addAll(body.getBody());
                adapter.notifyDataSetChanged();
            }
        }, true);
    }

    ///////////////////////////////////////////////////////////////////////////
    //初始化view
    ///////////////////////////////////////////////////////////////////////////
    private void initViews() {
        viewModel = createService(GptApi.class);
        againView.setText("暂无数据");
        backView.setOnClickListener(this::onBackClick);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        adapter = new CaseListDataAdapter(this, items, this::onItemClick);
        listView.setLayoutManager(manager);
        // With both gestures turned off, the list comes only from the load in onCreate, and the
        // listener below does nothing.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(adapter);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }
    private void onBackClick(View view) {finish();}

    /**
     * position indexes into items; type is not used.
     */
    public final void onItemClick(int position, int type) {
        CaseAiFileVO info = new CaseAiFileVO();
        info.setId(items.get(position).getWordFileId());
        info.setName(items.get(position).getWordFileName());
        CaseAiSearchDetailActivity.start(this, new Gson().toJson(info));
    }


    public static void start(Activity activity){
        Intent intent = new Intent(activity,CaseHistoryListActivity.class);
        activity.startActivity(intent);
    }
}
