/*
 * Shows WisdomSearchResultFilterLawBean.ChildBean items in a RecyclerView, one
 * item_right_content_wisdom row each, and forwards taps to an OnItemActionListener as a position
 * plus an action code. Rows whose type is "empty" get colour J5 and a hidden delete icon; all
 * other rows use J12 and show the icon. The adapter keeps a reference to the caller's list, so
 * after changing that list the caller must notify the adapter.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.TextUtils;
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

public class WisdomSearchResultFilterInputListAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Receives action code 0 for a tap on a row and 1 for a tap on its delete icon.
     */
    public final OnItemActionListener listener;

    public LayoutInflater inflater;

    /**
     * Elements must be ChildBean instances; bindItem casts each one and throws ClassCastException
     * otherwise.
     */
    public List items; //数据源

    public WisdomSearchResultFilterInputListAdapter(Context mContext, List mData,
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
        // The position comes from RecyclerView, so it lies between 0 and getItemCount() - 1.
        final WisdomSearchResultFilterLawBean.ChildBean childBean =
                (WisdomSearchResultFilterLawBean.ChildBean) items.get(position);
        holder.tvStrShow.setText(childBean.getName());
        // TextUtils.equals returns false for a null type, so an item with a null type takes the
        // else branch.
        if (TextUtils.equals(childBean.getType(), "empty")) {
            holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J5));
            holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.J5));
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J12));
            holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.J12));
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        // The listener captures the position at bind time. For example, a row bound at position 2
        // reports 2 until it is rebound, even if items shift in between.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 1);
            }
        });
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 0);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //把布局资源转换成view对象
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_content_wisdom, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since size() is called on it
        // directly.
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
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
