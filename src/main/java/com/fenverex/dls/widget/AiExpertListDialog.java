/*
 * Shows a full-screen, transparent panel that lists AI experts in a RecyclerView with one row
 * marked as chosen, and hands the chosen entry to a listener on commit. The constructor stores the
 * list, the earlier choice and the listener. initView then works out the starting selection, wires
 * the adapter and buttons, and styles the window. checkedIndex is the shared state: initView sets
 * it, row taps move it through selectExpert, and onCommitClicked reads it to pick the entry to
 * report.
 */
package com.fenverex.dls.widget;

import app.util2.EventTracker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.ui.evmenex.adapter.AiExpertListAdapter;

import java.util.List;

/**
 * 专家列表弹窗
 */

public class AiExpertListDialog extends Dialog {
    public ViewHolder viewHolder;
    /**
     * The caller's own list, kept by reference; this dialog rewrites the check flags of its beans.
     */
    public List<AiExpertListVO.BodyBean> bodyList;
    public List<String> expertNames;
    public AiExpertListAdapter adapter;
    public Context context;
    public OnExpertSelectedListener listener;
    /**
     * Position of the chosen row in bodyList; stays 0 when bodyList is null or empty.
     */
    public int checkedIndex = 0;

    /**
     * 专家选择监听器
     */
    public interface OnExpertSelectedListener {
        void onExpertSelected(AiExpertListVO.BodyBean bean);
    }

    /**
     * 创建AI专家列表弹窗
     * @param context 上下文
     * @param bodyList 专家列表数据
     * @param expertNames 已选择的专家列表
     * @param listener 专家选择监听器
     */
    public AiExpertListDialog(Context context, List<AiExpertListVO.BodyBean> bodyList, List<String> expertNames, OnExpertSelectedListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.expertNames = expertNames;
        this.bodyList = bodyList;
        this.listener = listener;
        initView(context);
    }

    public final void initView(Context context) {
        EventTracker.trackEvent(context,"小理AI_AI对话_打开专家面板","小理AI_AI对话_打开专家面板");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_ai_expert_list, null);
        viewHolder = new ViewHolder(rootView);
        
        // 根据expertNames来判断选中状态和更新索引
        if (bodyList != null && !bodyList.isEmpty()) {
            // Starts at -1 so that a pass with no match can be detected. Only the first entry of
            // expertNames is compared, against getExpertName. For example, names ["B"] over rows
            // A, B, C checks only row 1 and sets checkedIndex to 1. If several rows match, each is
            // checked and checkedIndex ends on the last one.
            checkedIndex = -1;
            for (int i = 0; i < bodyList.size(); i++) {
                if (expertNames != null && !expertNames.isEmpty()) {
                    // 如果有已选专家列表，判断当前项是否为第一个已选专家
                    String expertName = expertNames.get(0);
                    if (expertName.equals(bodyList.get(i).getExpertName())) {
                        bodyList.get(i).setCheck(true);
                        checkedIndex = i; // 更新选中索引
                    } else {
                        bodyList.get(i).setCheck(false);
                    }
                } else {
                    // 如果没有已选专家列表，检查是否是"全能专家"
                    if ("全能专家".equals(bodyList.get(i).getExpertShowName())) {
                        bodyList.get(i).setCheck(true);
                        checkedIndex = i; // 更新选中索引
                    } else {
                        bodyList.get(i).setCheck(false);
                    }
                }
            }
        }
        
        // No row matched, so the first row is chosen. This branch runs only after the loop has run
        // on a non-empty list, so index 0 exists.
        if (checkedIndex < 0) {
            checkedIndex = 0;
            bodyList.get(0).setCheck(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new AiExpertListAdapter(context, bodyList, (position) -> {
            selectExpert(position);
        });
        viewHolder.listView.setLayoutManager(layoutManager);
        viewHolder.listView.setAdapter(adapter);
        viewHolder.outView.setOnClickListener((view) -> {
            onOutClicked(context,view);
        });
        viewHolder.commitView.setOnClickListener((view) -> {
            onCommitClicked(context,view);
        });
        setContentView(rootView);
        Window window = getWindow();
        View view = window.getDecorView();
        // The transparent background and layout-fullscreen flags let the layout draw behind the
        // transparent status and navigation bars.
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

    public final void selectExpert(int position) {
        // Tapping the row that is already chosen does nothing. Otherwise every flag is rewritten
        // so that only the tapped row is true, and the whole list is redrawn.
        if (checkedIndex != position) {
            checkedIndex = position;
            // 更新选中状态，只有选中项为true，其他都为false
            for (int i = 0; i < bodyList.size(); i++) {
                bodyList.get(i).setCheck(i == position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void onOutClicked(Context context,View view) {
        EventTracker.trackEvent(context,"小理AI_AI对话_关闭专家面板","小理AI_AI对话_关闭专家面板");
        dismiss();
    }

    public final void onCommitClicked(Context context,View view) {
        // With no entries there is nothing to report, so no event is tracked. Otherwise the
        // tracked label and the listener both use the row at checkedIndex. The dialog is not
        // dismissed here.
        if (bodyList == null || bodyList.isEmpty()) {
            return;
        }
        EventTracker.trackEvent(context,"小理AI_AI对话_选择"+bodyList.get(checkedIndex).getExpertShowName(),"小理AI_AI对话_选择"+bodyList.get(checkedIndex).getExpertShowName());
        if (listener != null) {
            listener.onExpertSelected(bodyList.get(checkedIndex));
        }
    }

    public static class ViewHolder {
        @BindView(R.id.outView)
        View outView;
        @BindView(R.id.listView)
        RecyclerView listView;
        @BindView(R.id.emptyView)
        LinearLayout emptyView;
        @BindView(R.id.commitView)
        TextView commitView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
