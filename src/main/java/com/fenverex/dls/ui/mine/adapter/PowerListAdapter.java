/*
 * Renders VipCenterGiftVo.CenterGiftBean gifts as rows with an icon, a name, a points cost and a
 * fixed "兑换" action. Rows are inflated from item_power_list and bound through ViewHolderContent.
 * Tapping the action text passes the row's bind-time position to the OnItemClickListener, and
 * setItems replaces the backing list without notifying.
 */
package com.fenverex.dls.ui.mine.adapter;

import listener.OnItemClickListener;

import app.util2.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.VipCenterGiftVo;

import java.util.List;

public class PowerListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;
    public OnItemClickListener listener;

    public PowerListAdapter(Context context, List items, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The listener is required: there is no null check, so a click with a null listener throws.
     */
    private void onItemClick(int position, View view) {
        listener.onItemClick(position);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VipCenterGiftVo.CenterGiftBean dto = ((VipCenterGiftVo.CenterGiftBean) items.get(position));
        // With no icon URL, the default mipmap is set explicitly, which also replaces any image
        // left on a recycled row.
        if (!TextUtils.isEmpty(dto.getGiftIconUrl())) {
            ImageLoader.loadCached(dto.getGiftIconUrl(), ((ViewHolderContent)holder).imgView);
        } else {
            ((ViewHolderContent)holder).imgView.setImageResource(R.mipmap.icon_point_default);
        }
        if (!TextUtils.isEmpty(dto.getGiftName())) {
            ((ViewHolderContent)holder).nameView.setText(dto.getGiftName());
        } else {
            ((ViewHolderContent)holder).nameView.setText("");
        }
        // Costs of zero or below display as "1积分" rather than the stored value, while 20 displays
        // as "20积分".
        if (dto.getPointsNum() > 0) {
            String score = dto.getPointsNum()+"积分";
            ((ViewHolderContent)holder).scoreView.setText(score);
        } else {
            ((ViewHolderContent)holder).scoreView.setText("1积分");
        }
        ((ViewHolderContent)holder).operatorView.setText("兑换");
        ((ViewHolderContent)holder).operatorView.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ScoreDetailAdapter inflates this same layout, so changing its ids affects both adapters.
        View itemView = inflater.inflate(R.layout.item_power_list, parent, false);
        return new ViewHolderContent(itemView);
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_img)
        ImageView imgView;
        @BindView(R.id.icon_name)
        TextView nameView;
        @BindView(R.id.operate)
        TextView operatorView;
        @BindView(R.id.integral)
        TextView scoreView;
        public ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
