/*
 * Renders a row of tabs from CommonTabVO items for a RecyclerView. Each bind shows the item's
 * name. A checked item gets a visible underline image, bold text and the checked color. A separate
 * show flag toggles a second image. A tap passes only the bound position to the
 * OnItemClickListener. The adapter never changes isCheck itself, so the caller must update the
 * items and refresh the adapter to move the selection.
 */
package com.fenverex.dls.ui.workbench.view;

import listener.OnItemClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonTabVO;

import java.util.List;

public class CommonTabAdapter extends RecyclerView.Adapter {

    /**
     * Used as given. A null list fails in getItemCount, so callers pass at least an empty list.
     */
    public List<CommonTabVO> items;
    public Context context;


    public OnItemClickListener listener;

    public CommonTabAdapter(Context context, List<CommonTabVO> items, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_line)
        ImageView ivLine;
        @BindView(R.id.iv_show)
        ImageView ivShow;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Only the position reaches the listener. The clicked view is not forwarded.
     */
    private void notifyItemClick(int position, View view) {
        listener.onItemClick(position);
    }

    /**
     * Replaces the reference only and sends no change notification. The caller must notify the
     * adapter afterwards, or the view keeps showing stale rows.
     */
    public void setItems(List<CommonTabVO> items) {
        this.items = items;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the RecyclerView's layout
        // params and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_tab, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        bindItem((MyViewHolder) holder, position);
    }

    // 数据绑定
    public void bindItem(MyViewHolder holder, int position) {
        CommonTabVO data = items.get(position);
        //2.设置内容
        holder.tvContent.setText(data.getName());


        // Both branches set the visibility, typeface and color, because a recycled holder still
        // carries the previous item's style. INVISIBLE keeps the underline's space, so the text
        // does not shift when the selection changes.
        if (data.isCheck()) {
            holder.ivLine.setVisibility(View.VISIBLE);
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvContent.setTextColor(ContextCompat.getColor(context,
                    R.color.tab_text_checked));
        } else {
            holder.ivLine.setVisibility(View.INVISIBLE);
            holder.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvContent.setTextColor(ContextCompat.getColor(context,
                    R.color.tab_text_normal));
        }
        // INVISIBLE rather than GONE, so the row layout stays the same whether or not the image
        // shows.
        if (data.isShow()) {
            holder.ivShow.setVisibility(View.VISIBLE);
        } else {
            holder.ivShow.setVisibility(View.INVISIBLE);
        }

        //3.点击事件
        holder.clItem.setOnClickListener(v -> {
            // Captures the position of this bind. After inserts or removals, the rows must be
            // rebound for the reported index to match the list.
            notifyItemClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        // Every item gives exactly one tab.
        return items.size();
    }


}
