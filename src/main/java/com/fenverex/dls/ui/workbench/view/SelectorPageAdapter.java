/*
 * Shows page entries, each with an icon, a name and a count badge. The badge is hidden when the
 * count is zero or less, and above 99 it reads "99+". A tap passes only the bound position to the
 * OnItemClickListener. The list is taken at construction and used directly, with no setter.
 */
package com.fenverex.dls.ui.workbench.view;

import listener.OnItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.PageTabVO;

import java.util.List;

public class SelectorPageAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    public List<PageTabVO> items;
    public Context context;
    public OnItemClickListener listener;

    public SelectorPageAdapter(Context context, List<PageTabVO> items, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_number)
        RelativeLayout rlNumber;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void notifyItemClick(int position, View view) {
        // Only the position is forwarded. The listener looks up the entry itself.
        listener.onItemClick(position);
    }


    @Override
    public int getItemCount() {
        // Each PageTabVO gives exactly one entry.
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView supplies the layout
        // params and adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_page, parent, false);
        HotViewHolder viewHolder = new HotViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageTabVO data = items.get(position);
        // Badge examples: a count of 0 hides the badge with GONE and frees its space; 5 shows "5";
        // 150 shows "99+". Every branch sets the visibility, so a recycled holder never keeps the
        // previous badge.
        if (data.getNumber() > 0) {
            if (data.getNumber() > 99) {
                ((HotViewHolder) holder).tvNumber.setText("99+");
            } else {
                ((HotViewHolder) holder).tvNumber.setText(String.valueOf(data.getNumber()));
            }
            ((HotViewHolder) holder).rlNumber.setVisibility(View.VISIBLE);
        } else {
            ((HotViewHolder) holder).rlNumber.setVisibility(View.GONE);
        }
        ((HotViewHolder) holder).ivImage.setImageResource(data.getIcon());
        ((HotViewHolder) holder).tvName.setText(data.getName());
        ((HotViewHolder) holder).llItem.setOnClickListener(v -> {
            // Captures the position of this bind, so rows must be rebound after list changes for
            // the index to stay correct.
            notifyItemClick(position, v);
        });
    }


}
