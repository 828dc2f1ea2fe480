/*
 * Shows a full-screen, transparent panel where the user searches a skill list fetched from the
 * server, toggles any number of skills and commits them to a listener. initView wires the adapter,
 * the search box and the buttons, then requestSkills fetches skills for the given expert names and
 * marks those that match the earlier selection. allSkills holds every fetched skill, and
 * filteredSkills holds those that match the current search text. filterSkills rebuilds
 * filteredSkills from allSkills on each edit. Both lists hold the same bean objects, so a check
 * flag set through one shows in the other, and a check value of 1 means selected.
 */
package com.fenverex.dls.widget;

import app.util2.FileHelper;
import app.util2.EventTracker;
import app.evmenex.dialog.LoadingDialog;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.ui.evmenex.adapter.AiSkillListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 技能列表弹窗
 */

public class AiSkillListDialog extends Dialog {
    public ViewHolder viewHolder;
    /**
     * Every fetched skill; only requestSkills fills it, and it is never filtered.
     */
    public List<AiSkillListVO.BodyBean> allSkills = new ArrayList<>();
    /**
     * The list handed to the adapter; it is only ever cleared and refilled in place, never
     * reassigned.
     */
    public List<AiSkillListVO.BodyBean> filteredSkills = new ArrayList<>();
    public List<String> expertNames;
    /**
     * Selection passed in by the caller, matched against fetched skills by show name.
     */
    public List<AiSkillListVO.BodyBean> selectedSkills;
    public AiSkillListAdapter adapter;
    public Context context;
    public OnSkillsSelectedListener listener;
    public LoadingDialog loadingDialog;
    public UserPointsApi apiService;

    /**
     * 技能选择监听器
     */
    public interface OnSkillsSelectedListener {
        void onSkillsSelected(List<AiSkillListVO.BodyBean> selectedSkills);
    }

    /**
     * 创建AI技能列表弹窗
     * @param context 上下文
     * @param apiService API服务
     * @param expertNames 专家名称列表
     * @param loadingDialog 加载对话框
     * @param selectedSkills 已选择的技能列表
     * @param listener 技能选择监听器
     */
    public AiSkillListDialog(Context context, UserPointsApi apiService, List<String> expertNames, LoadingDialog loadingDialog, List<AiSkillListVO.BodyBean> selectedSkills, OnSkillsSelectedListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.expertNames = expertNames;
        this.loadingDialog = loadingDialog;
        this.context = context;
        this.selectedSkills = selectedSkills;
        this.apiService = apiService;
        this.listener = listener;
        initView(context);
    }

    public final void initView(Context context) {
        EventTracker.trackEvent(context,"小理AI_AI对话_打开技能面板","小理AI_AI对话_打开技能面板");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_ai_skill_list, null);
        viewHolder = new ViewHolder(rootView);
        
        // 初始化filteredSkills
        if (filteredSkills != null && !filteredSkills.isEmpty()) {
            filteredSkills.clear();
        }
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Row taps come back as positions into filteredSkills and go to onSkillClicked.
        adapter = new AiSkillListAdapter(context, filteredSkills, (position) -> {
            onSkillClicked(context, position);
        } );
        viewHolder.listView.setLayoutManager(layoutManager);
        viewHolder.listView.setAdapter(adapter);
        
        // 监听搜索输入
        viewHolder.editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                filterSkills();
            }
        });
        
        viewHolder.outView.setOnClickListener((view) -> {
            onCancelClicked(context,view);
        });
        viewHolder.commitView.setOnClickListener((view) -> {
            onCommitClicked(context,view);
        });
        
        // 加载技能列表
        requestSkills();
        
        setContentView(rootView);
        Window window = getWindow();
        View view = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void requestSkills() {
        // The loading dialog stays up until one of the callbacks below dismisses it. expertNames
        // is sent as a field of a JSON body.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("expertNames", expertNames);
        apiService.getSkillChooseList(DiscussRequests.toJsonBody(map)).enqueue(new Callback<AiSkillListVO>() {
            @Override
            public void onResponse(Call<AiSkillListVO> call, Response<AiSkillListVO> response) {
                // A failed response, a missing body or an empty list each show the empty view
                // instead of the list.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && !response.body().getBody().isEmpty()) {
                    // 找出当前选中的技能，将其check属性设为1
                    if (selectedSkills != null && !selectedSkills.isEmpty()){
                        // For each earlier pick, the first fetched skill with the same show name
                        // is set to 1. Sorting happens only when there were earlier picks.
                        for (AiSkillListVO.BodyBean selectedSkill : selectedSkills) {
                            for (AiSkillListVO.BodyBean skill : response.body().getBody()) {
                                if (selectedSkill.getSkillShowName().equals(skill.getSkillShowName())) {
                                    skill.setCheck(1);
                                    break;
                                }
                            }
                        }
                        FileHelper.sortSkillBeans(response.body().getBody());
                    }
                    // The same fetched beans are appended to both lists.
                    filteredSkills.addAll(response.body().getBody());
                    allSkills.addAll(response.body().getBody());
                    adapter.notifyDataSetChanged();
                    viewHolder.listView.setVisibility(View.VISIBLE);
                    viewHolder.emptyView.setVisibility(View.GONE);
                } else {
                    viewHolder.listView.setVisibility(View.GONE);
                    viewHolder.emptyView.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AiSkillListVO> call, Throwable t) {
                viewHolder.listView.setVisibility(View.GONE);
                viewHolder.emptyView.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });
    }

    public final void onSkillClicked(Context context, int position) {
        // Toggles the flag: 2 becomes 1 and any other value becomes 2, so 1 becomes 2 and 0
        // becomes 2.
        int check = filteredSkills.get(position).getCheck();
        filteredSkills.get(position).setCheck(check == 2 ? 1 : 2);
        // 如果是修改的是选中状态，确保allSkills中的数据也同步更新
        for (AiSkillListVO.BodyBean bodyBean : allSkills) {
            // Copies the new flag to the first allSkills bean that has the same show name.
            if (filteredSkills.get(position).getSkillShowName().equals(bodyBean.getSkillShowName())) {
                bodyBean.setCheck(filteredSkills.get(position).getCheck());
                break;
            }
        }
        // The commit button looks active if any visible skill is now 1, and inactive otherwise.
        // Skills hidden by the search do not count.
        boolean isCheck = false;
        for (AiSkillListVO.BodyBean bean : filteredSkills) {
            if (bean.getCheck() == 1) {
                isCheck = true;
                viewHolder.commitView.setBackgroundResource(R.drawable.bg_skill_commit_on);
                viewHolder.commitView.setTextColor(context.getResources().getColor(R.color.skill_commit_text_on));
                break;
            }
        }
        if (!isCheck) {
            viewHolder.commitView.setBackgroundResource(R.drawable.bg_skill_commit_off);
            viewHolder.commitView.setTextColor(context.getResources().getColor(R.color.skill_commit_text_off));
        }
        adapter.notifyItemChanged(position);
    }

    public final void onCancelClicked(Context context, View view) {
        EventTracker.trackEvent(context,"小理AI_AI对话_关闭技能面板","小理AI_AI对话_关闭技能面板");
        // Cancel reports null and closes the dialog only when a listener is set.
        if (listener != null) {
            listener.onSkillsSelected(null);
            dismiss();
        }
    }
    
    public final void onCommitClicked(Context context, View view) {
        EventTracker.trackEvent(context,"小理AI_AI对话_选择技能","小理AI_AI对话_选择技能");
        // Only skills in the current filtered view are collected. If none of them is 1, the
        // listener is not called and the dialog stays open. The event is tracked even when nothing
        // is sent.
        if (filteredSkills == null || filteredSkills.isEmpty()) {
            return;
        }
        List<AiSkillListVO.BodyBean> selectedSkills = new ArrayList<>();
        boolean isCheck = false;
        for (AiSkillListVO.BodyBean bodyBean : filteredSkills) {
            if (bodyBean.getCheck() == 1) {
                selectedSkills.add(bodyBean);
                isCheck = true;
            }
        }
        if (listener != null && isCheck) {
            listener.onSkillsSelected(selectedSkills);
            dismiss();
        }
    }

    public final void filterSkills() {
        // Runs after every text edit. The keyword is trimmed and matched as a case-sensitive
        // substring of each show name, so "ab" keeps "xabc" but not "Abc".
        String keyword = viewHolder.editView.getText().toString().trim();
        
        // Until the fetch has filled allSkills, any typing just shows the empty view.
        if (allSkills == null || allSkills.isEmpty()) {
            viewHolder.listView.setVisibility(View.GONE);
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        
        if (filteredSkills != null && !filteredSkills.isEmpty()) {
            filteredSkills.clear();
        }
        
        if (!TextUtils.isEmpty(keyword)) {
            for (AiSkillListVO.BodyBean skill : allSkills) {
                if (skill.getSkillShowName().contains(keyword)) {
                    filteredSkills.add(skill);
                }
            }
            // Matches are sorted before they are shown; with no match the empty view is shown.
            if (!filteredSkills.isEmpty()) {
                FileHelper.sortSkillBeans(filteredSkills);
                adapter.notifyDataSetChanged();
                viewHolder.emptyView.setVisibility(View.GONE);
                viewHolder.listView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.listView.setVisibility(View.GONE);
                viewHolder.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty keyword restores every skill in allSkills order, without sorting again.
            filteredSkills.addAll(allSkills);
            adapter.notifyDataSetChanged();
            viewHolder.emptyView.setVisibility(View.GONE);
            viewHolder.listView.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder {
        @BindView(R.id.outView)
        View outView;
        @BindView(R.id.editView)
        EditText editView;
        @BindView(R.id.emptyView)
        LinearLayout emptyView;
        @BindView(R.id.listView)
        RecyclerView listView;
        @BindView(R.id.commitView)
        TextView commitView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
