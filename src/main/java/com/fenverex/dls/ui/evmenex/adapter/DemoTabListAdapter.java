/*
 * Shows a row of selectable category tabs, one for each CommonItemCheckVO. A checked item gets a
 * visible underline and bold text, and the others get an invisible underline and normal text. A
 * tap first records an analytics event if the name matches one of six known tab names, then passes
 * the row position to the CityClickListener. The adapter never changes the check flags itself, so
 * whatever changes them must also refresh the list.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import app.util2.EventTracker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;

import listener.CityClickListener;

import java.util.List;

public class DemoTabListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Every element must be a CommonItemCheckVO, or the cast in onBindViewHolder throws. The list
     * is kept by reference, not copied.
     */
    public List items;
    public Context context;
    public CityClickListener listener;

    public DemoTabListAdapter(Context context, List items, CityClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_demo_tab_list, parent, false);
        return new ViewHolderFile(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonItemCheckVO itemCheckVO = (CommonItemCheckVO) items.get(position);

        // A null or empty name sets empty text, so a recycled holder does not keep the previous
        // item's label.
        if (!TextUtils.isEmpty(itemCheckVO.getName())) {
            ((ViewHolderFile) holder).textView.setText(itemCheckVO.getName());
        } else {
            ((ViewHolderFile) holder).textView.setText("");
        }

        // Both branches set visibility and typeface, because a recycled holder keeps the look of
        // the item it showed before. INVISIBLE keeps the underline's space, so rows do not change
        // height when the selection moves.
        if (itemCheckVO.isCheck()) {
            ((ViewHolderFile) holder).lineView.setVisibility(View.VISIBLE);
            ((ViewHolderFile) holder).textView.setTypeface(null, Typeface.BOLD);
        } else {
            ((ViewHolderFile) holder).lineView.setVisibility(View.INVISIBLE);
            ((ViewHolderFile) holder).textView.setTypeface(null, Typeface.NORMAL);
        }

        ((ViewHolderFile) holder).itemView.setOnClickListener(view -> onTabClick(itemCheckVO, position, view));
    }

    /**
     * Its itemView field hides RecyclerView.ViewHolder.itemView. ButterKnife fills it with the
     * view whose id is item_view.
     */
    public static class ViewHolderFile extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        ConstraintLayout itemView;
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.line_view)
        View lineView;

        public ViewHolderFile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 各种选项点击 类别的埋点
    public final void onTabClick(CommonItemCheckVO itemData, int position, View view) {
        // Names must match exactly. A name outside these six records no event but still reaches
        // the listener, with the position captured when the row was bound.
        if ("AI对话".equals(itemData.getName())) {
            EventTracker.trackEvent(context,"小理AI页面_示例库_点击AI对话选项卡","小理AI页面_示例库_点击AI对话选项卡");

            // 法律研究
        } else if ("法律研究".equals(itemData.getName())) {
            EventTracker.trackEvent(context,"小理AI页面_示例库_点击法律研究选项卡","小理AI页面_示例库_点击法律研究选项卡");

            // AI检索
        } else if ("AI检索".equals(itemData.getName())) {
            EventTracker.trackEvent(context,"小理AI页面_示例库_点击AI检索选项卡","小理AI页面_示例库_点击AI检索选项卡");

            // 文本分析
        } else if ("文本分析".equals(itemData.getName())) {
            EventTracker.trackEvent(context,"小理AI页面_示例库_点击文本分析选项卡","小理AI页面_示例库_点击文本分析选项卡");

            // 合同审查
        } else if ("合同审查".equals(itemData.getName())) {
            EventTracker.trackEvent(context,"小理AI页面_示例库_点击合同审查选项卡","小理AI页面_示例库_点击合同审查选项卡");

            // 文书起草
        } else if ("文书起草".equals(itemData.getName())) {
            EventTracker.trackEvent(context,"小理AI页面_示例库_点击文书起草选项卡","小理AI页面_示例库_点击文书起草选项卡");
        }

        // A null listener is allowed here: the tap then only records the event.
        if (listener != null) {
            listener.onClick(position);
        }
    }
}
