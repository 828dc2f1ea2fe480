/*
 * Shows CaseListDataVo.BodyData entries in a RecyclerView, with each row carrying a name and a
 * creation time. Rows are inflated from item_case_list_data and bound through CaseListViewHolder,
 * and only the first row shows the tip view. Clicking a row's detail area reports its bind-time
 * position to the OnItemActionListener with action 0.
 */
package com.fenverex.dls.ui.mine.adapter;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CaseListDataVo;

import java.util.List;

public class CaseListDataAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;
    public OnItemActionListener listener;

    public CaseListDataAdapter(Context context, List items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * There is no null check here, so the listener passed to the constructor must be non-null or a
     * click throws NullPointerException.
     */
    private void onItemClick(int position, View view) {
        listener.onAction(position, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CaseListDataVo.BodyData dto = ((CaseListDataVo.BodyData) items.get(position));
        // Visibility is set in both branches so that a holder recycled from row 0 does not keep
        // the tip visible further down the list.
        if (position == 0) {
            ((CaseListViewHolder)holder).tipView.setVisibility(View.VISIBLE);
        } else {
            ((CaseListViewHolder)holder).tipView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dto.getName())) {
            ((CaseListViewHolder)holder).titleView.setText(dto.getName());
        } else {
            ((CaseListViewHolder)holder).titleView.setText("");
        }
        // The creation time is shown as the stored string, with no parsing or formatting.
        if (!TextUtils.isEmpty(dto.getCreateTime())) {
            ((CaseListViewHolder)holder).timeView.setText(dto.getCreateTime());
        } else {
            ((CaseListViewHolder)holder).timeView.setText("");
        }
        ((CaseListViewHolder)holder).detailView.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_case_list_data, parent, false);
        return new CaseListViewHolder(itemView);
    }

    public static class CaseListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tip)
        View tipView;
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.time)
        TextView timeView;
        @BindView(R.id.detailView)
        LinearLayout detailView;

        public CaseListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
