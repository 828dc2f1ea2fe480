/*
 * Lists membership features, each row showing an icon, a name and a lock badge taken from a
 * VipDescVO. setData() replaces the shared items list, which getItemCount() and onBindViewHolder()
 * then read. The caller must notify the RecyclerView after setData(), because the method does not.
 */
package com.fenverex.dls.ui.my.adapter;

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
import com.fenverex.dls.dto.vo.VipDescVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员介绍 功能列表
 */
public class VipDescAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Every element must be a VipDescVO; onBindViewHolder casts to that type.
     */
    public List items = new ArrayList();
    public VipDescAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Clears the list, then appends newItems, so old rows never mix with new ones. A null argument
     * throws after the clear.
     */
    public void setData(List newItems) {
        if (null != items && items.size() > 0) {
            items.clear();
        }
        items.addAll(newItems);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipDescVO vo  = (VipDescVO) items.get(position);
        // Visibility is set in both branches because a recycled holder may still show the badge
        // from a locked row. GONE also frees the badge's space.
        if (vo.getIsLock()) {
            ((ViewHolderVipDesc) holder).lockView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolderVipDesc) holder).lockView.setVisibility(View.GONE);
        }
        ((ViewHolderVipDesc) holder).imageView.setImageResource(vo.getIcon());
        ((ViewHolderVipDesc) holder).nameView.setText(vo.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_desc, parent, false);
        return new ViewHolderVipDesc(view);
    }
    public static class ViewHolderVipDesc extends RecyclerView.ViewHolder {
        /**
         * This field hides the ViewHolder superclass's itemView; inside this class the name means
         * the bound LinearLayout.
         */
        @BindView(R.id.item_desc_view)
        LinearLayout itemView;
        @BindView(R.id.item_icon_view)
        ImageView imageView;
        @BindView(R.id.item_lock_view)
        ImageView lockView;
        @BindView(R.id.item_name_view)
        TextView nameView;
        public ViewHolderVipDesc(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
