/*
 * Lists ChildBean filter options as item_filter_right_wisdom rows and reports taps to an
 * OnItemActionListener as a position and an action code. The item's type and select flag choose
 * each row's background and text colour. The select flag together with the adapter-wide deletable
 * switch decides whether the delete icon shows. setItems swaps the backing list without redrawing,
 * while setDeletable redraws every row at once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;

import java.util.List;

public class WisdomSearchResultFilterRightAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final OnItemActionListener listener;

    public LayoutInflater inflater;

    public List items; //数据源
    /**
     * Off by default; while it is off, no row shows the delete icon, whatever its select flag.
     */
    public boolean deletable;

    public WisdomSearchResultFilterRightAdapter(Context mContext, List mData,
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
        // Three styles: type "empty" gets the white stroke with J25. Otherwise a selected item
        // gets the highlighted stroke with J12, and an unselected one the plain stroke with J9.
        if (TextUtils.equals(childBean.getType(), "empty")) {
            holder.tvStrShow.setBackgroundResource(R.drawable.bg_back_white_wisdom_stroke);
            holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J25));
        } else {
            if (childBean.isSelect()) {
                holder.tvStrShow.setBackgroundResource(R.drawable.bg_back_wisdom_stroke_hight);
                holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J12));
            } else {
                holder.tvStrShow.setBackgroundResource(R.drawable.bg_back_wisdom_stroke);
                holder.tvStrShow.setTextColor(context.getResources().getColor(R.color.J9));
            }
        }
        // This also applies to "empty" items, so a selected empty item still shows the icon when
        // deletable is true.
        if (childBean.isSelect() && deletable) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 0);
            }
        });
        // Delete taps report code 1 and row taps code 0, both with the position captured when the
        // row was bound.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 1);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //把布局资源转换成view对象
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_right_wisdom, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must notify the adapter for the new list
     * to appear.
     */
    public void setItems(List mData) {
        this.items = mData;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        // The redraw is needed because deletable is read only in bindItem, which runs again for
        // each visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so setItems(null) shows no rows instead of
        // throwing here.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        RelativeLayout llRootView;
        @BindView(R.id.tv_str_show)
        TextView tvStrShow;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
