/*
 * Lists gifts as item_vip_change rows, each with an icon, a name and a points value. The adapter
 * owns its gift list and setGifts copies the given gifts into it. The bind step reads
 * VipCenterGiftVo.CenterGiftBean elements, and a row tap sends only the row index to the
 * OnItemClickListener.
 */
package com.fenverex.dls.ui.my.adapter;

import com.fenverex.dls.R;
import listener.OnItemClickListener;

import app.util2.ImageLoader;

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

import com.fenverex.dls.dto.vo.VipCenterGiftVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心积分兑换的礼品
 */
public class VipChangeAdapter extends RecyclerView.Adapter {

    public Context context;
    public OnItemClickListener listener;
    /**
     * Starts as an empty list, so the adapter shows no rows until setGifts fills it.
     */
    public List gifts = new ArrayList();
    public LayoutInflater inflater;

    public VipChangeAdapter(Context context,
                           OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents in place by clearing and then calling addAll, so earlier references to
     * this list see the new gifts. A null argument throws NullPointerException from addAll, and no
     * change notification is sent here.
     */
    public void setGifts(List gifts) {
        if (this.gifts != null && this.gifts.size() > 0) {
            this.gifts.clear();
        }
        this.gifts.addAll(gifts);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipCenterGiftVo.CenterGiftBean gift = (VipCenterGiftVo.CenterGiftBean) gifts.get(position);
        // An empty URL clears the image so a recycled row shows no earlier gift's icon.
        if (!TextUtils.isEmpty(gift.getGiftIconUrl())) {
            ImageLoader.loadUrl(gift.getGiftIconUrl(), ((ViewHolderVipChange) holder).imageView);
        }else {
            ((ViewHolderVipChange) holder).imageView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(gift.getGiftName())) {
            ((ViewHolderVipChange) holder).nameView.setText(gift.getGiftName());
        }else {
            ((ViewHolderVipChange) holder).nameView.setText("");
        }
        // Points of 0 or less show as 1; for example 250 shows 250, and -5 shows 1.
        if (gift.getPointsNum() > 0) {
            ((ViewHolderVipChange) holder).numberView.setText(String.valueOf(gift.getPointsNum()));
        }else {
            ((ViewHolderVipChange) holder).numberView.setText("1");
        }
        ((ViewHolderVipChange) holder).itemView.setOnClickListener(view -> onItemClicked(position,view));
    }

    private void onItemClicked(int position,View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_change, parent, false);
        ViewHolderVipChange holder = new ViewHolderVipChange(view);
        return holder;
    }

    public static class ViewHolderVipChange extends RecyclerView.ViewHolder{
        /**
         * Hides ViewHolder.itemView: read through this holder type, it is the bound LinearLayout
         * that receives the click listener.
         */
        @BindView(R.id.item_view_07fe)
        LinearLayout itemView;
        @BindView(R.id.image_view_07ff)
        ImageView imageView;
        @BindView(R.id.name_view_0800)
        TextView nameView;
        @BindView(R.id.number_view)
        TextView numberView;
        public ViewHolderVipChange(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
