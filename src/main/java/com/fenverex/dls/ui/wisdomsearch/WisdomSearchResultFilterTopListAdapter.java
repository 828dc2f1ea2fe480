/*
 * Renders ChildBean items as item_filter_top_wisdom rows in a RecyclerView, marking the selected
 * ones. Each row tap goes to an OnItemActionListener as the row position with action code 0.
 * Selection state lives only in the items' select flags, which the adapter reads but never
 * changes. The listener side must therefore update the flags and notify the adapter for the marks
 * to move.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;

import java.util.List;

public class WisdomSearchResultFilterTopListAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final OnItemActionListener listener;

    public LayoutInflater inflater;

    public List items; //数据源

    public WisdomSearchResultFilterTopListAdapter(Context mContext, List mData,
                                                  OnItemActionListener onItemActionListener) {
        items = mData;
        context = mContext;
        listener = onItemActionListener;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 并指定字符串和监听器
     *
     * @param holder   RecyclerView.ViewHolder
     * @param position int
     */
    public void bindItem(final MyViewHolder holder, final int position) {
        final WisdomSearchResultFilterLawBean.ChildBean childBean =
                (WisdomSearchResultFilterLawBean.ChildBean) items.get(position);
        holder.tvStrShow.setText(childBean.getName());
        // Selected rows get J12 text and show both the underline and the check icon; unselected
        // rows use J9 and hide both.
        if (childBean.isSelect()) {
            holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J12));
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J9));
            // The underline becomes INVISIBLE and keeps its space in the layout, while the icon
            // becomes GONE and gives up its space.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.ivSelect.setVisibility(View.GONE);
        }
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code 0 is sent because these rows have no delete control; a tap on row 3
                // calls onItemAction(3, 0).
                listener.onItemAction(position, 0);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //把布局资源转换成view对象
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_top_wisdom, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // items must not be null, because the constructor stores it without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.tv_str_show)
        TextView tvStrShow;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
