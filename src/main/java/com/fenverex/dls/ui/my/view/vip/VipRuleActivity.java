/*
 * Lists the points rules fetched from UserPointsApi. onCreate binds the views, builds the service,
 * sets up the RecyclerView and its adapter, then requests the rule list. A non-empty response
 * replaces the contents of rules and passes that list to the adapter. Failures and empty results
 * leave the list as it was, with no message.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api2.UserPointsApi;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.VipCenterRuleVo;
import com.fenverex.dls.ui.my.adapter.VipRuleAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;

public class VipRuleActivity extends BaseOriActivity {
    @BindView(R.id.back_view) RelativeLayout backView;
    @BindView(R.id.list_view) RecyclerView listView;
    public UserPointsApi api;
    /**
     * Never reassigned here, only cleared and refilled on each successful load.
     */
    public List<VipCenterRuleVo.CenterRuleBean> rules = new ArrayList<>();
    public VipRuleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_rule_layout);
        // Runs before initView, which uses listView and backView.
        ButterKnife.bind(this);
        api = createService(UserPointsApi.class);
        initView();
        // Comes after initView, because onResponse calls the adapter that initView creates.
        loadRules();
    }

    private void loadRules() {
        Call<VipCenterRuleVo> rule = api.getPointsRuleList();
        enqueueCallWithLoading(rule, new ApiCallback<VipCenterRuleVo>() {
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VipCenterRuleVo> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<VipCenterRuleVo> call, Response<VipCenterRuleVo> response) {
                // Requires a successful HTTP status, a body and a non-empty list. An empty list
                // keeps whatever rules were already shown.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().size() > 0) {
                    // rules is never null here. The clear only matters when an earlier load
                    // already filled it, so a repeat load replaces the rows rather than appending.
                    if (rules != null && rules.size() > 0) {
                        rules.clear();
                    }
                    rules.addAll(response.body().getBody());
                    adapter.setData(rules);
                    // The full dataset change notice makes the RecyclerView rebind every row.
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

    private void initView() {
        // LinearLayoutManager with only a context lays rows out vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listView.setLayoutManager(manager);
        adapter = new VipRuleAdapter(this);
        listView.setAdapter(adapter);

        backView.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VipRuleActivity.class);
        context.startActivity(intent);
    }
}
