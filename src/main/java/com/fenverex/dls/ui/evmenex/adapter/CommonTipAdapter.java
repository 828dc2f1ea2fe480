/*
 * Shows CommonTabVO entries as tappable text chips in a RecyclerView. onCreateViewHolder inflates
 * one row layout into a ViewHolderTip. onBindViewHolder fills the text, picks a background from
 * the item's check flag, applies padding and wires a click that reports the row position to the
 * OnItemClickListener. setItems only swaps the list reference, so the caller must notify the
 * adapter itself.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import com.fenverex.dls.R;
import listener.OnItemClickListener;

import app.util2.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.CommonTabVO;

import java.util.List;

/**
 * @ClassName CommonTipAdapter
 * @Description 通用标签
 **/
public class CommonTipAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Raw list: every element must be a CommonTabVO, because onBindViewHolder casts to it.
     */
    public List items;
    /**
     * Must be non-null before any chip is tapped, because notifyItemClick calls it without a
     * check.
     */
    public OnItemClickListener listener;

    public CommonTipAdapter(Context context, List items, OnItemClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = itemClickListener;
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Passes on only the position; the tapped view is ignored.
     */
    private void notifyItemClick(int position, View view) {
        this.listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click lambda below captures this position, so the listener gets the index from the
        // last bind.
        CommonTabVO item = (CommonTabVO) items.get(position);
        // A null or empty name shows the fixed label 其它, so a chip is never blank.
        if (!TextUtils.isEmpty(item.getName())) {
            ((ViewHolderTip) holder).contentView.setText(item.getName());
        } else {
            ((ViewHolderTip) holder).contentView.setText("其它");
        }
        // Both branches set a background, so a recycled holder never keeps the previous item's
        // selected look.
        if (item.isCheck()) {
            ((ViewHolderTip) holder).contentView.setBackgroundResource(R.drawable.common_tip_adapter_01dc);
        } else {
            ((ViewHolderTip) holder).contentView.setBackgroundResource(R.drawable.common_tip_adapter_0105);
        }
        // Padding is applied after the background, because a background drawable that carries
        // padding replaces the view's padding. The values are 12 dp horizontal and 6 dp vertical,
        // converted to pixels.
        int paddingHorizontal = DensityUtil.dpToPx(12.0F, context);
        int paddingVertical = DensityUtil.dpToPx(6.0F, context);
        ((ViewHolderTip) holder).contentView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        ((ViewHolderTip) holder).contentView.setOnClickListener(v -> notifyItemClick(position, v));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.common_tip_adapter_026c, parent, false);
        return new ViewHolderTip(itemView);
    }


    /**
     * contentView is filled by ButterKnife.bind in the constructor, which runs the generated
     * binding class.
     */
    public static class ViewHolderTip extends RecyclerView.ViewHolder {
        @BindView(R.id.content_view_0e85)
        TextView contentView;

        public ViewHolderTip(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
