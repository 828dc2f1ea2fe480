/*
 * Shows a list of tip entries, each with an icon, a title and a text, and reports taps to an
 * ItemClickListener. Every row is inflated from one layout and wrapped in a ViewHolderTipChange,
 * whose fields ButterKnife fills. onBindViewHolder copies one BodyBean into those fields and
 * attaches the tap handler.
 */
package com.fenverex.dls.ui.evmenex.adapter;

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
import com.fenverex.dls.dto.vo.TipWordDescVO;

import listener.ItemClickListener;

import java.util.List;

public class TipContentListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TipWordDescVO.BodyBean> items;
    public LayoutInflater inflater;
    public ItemClickListener listener;

    public TipContentListAdapter(Context context, List<TipWordDescVO.BodyBean> items , ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only replaces the reference, so the caller must also call a notify method for the list to
     * redraw.
     */
    public void setItems(List<TipWordDescVO.BodyBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must not be null; the constructor and setItems store it as given, without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TipWordDescVO.BodyBean item = items.get(position);
        ViewHolderTipChange vh = (ViewHolderTipChange) holder;
        vh.titleView.setText(item.getTitle());
        vh.contentView.setText(item.getContext());
        // The value of getIconUrl is used as a drawable resource id here.
        vh.imgView.setImageResource(item.getIconUrl());
        vh.itemView.setOnClickListener(v -> onItemClick(position,item,v));
    }

    public final void onItemClick(int position, TipWordDescVO.BodyBean item, View v) {
        // The listener receives the row position and the entry's text from getContext, not its
        // title.
        listener.onItemClick(position,item.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tip_content_list_adapter_021e, parent, false);
        return new ViewHolderTipChange(view);
    }

    public static class ViewHolderTipChange extends RecyclerView.ViewHolder {

        /**
         * This field hides the base ViewHolder's itemView, so vh.itemView in the adapter means
         * this ll_item LinearLayout.
         */
        @BindView(R.id.ll_item)
        LinearLayout itemView;
        @BindView(R.id.iv_img)
        ImageView imgView;
        @BindView(R.id.tv_title)
        TextView titleView;
        @BindView(R.id.tv_content)
        TextView contentView;

        public ViewHolderTipChange(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
