/*
 * Lists NewScoreDetailVo.BodyBean tasks, with each row showing an icon, a rule name, a brief
 * description and an action button whose look depends on the finish status. It reuses the
 * item_power_list layout and the same view ids as PowerListAdapter, with the points view holding
 * the description text. Tapping the button calls onItemClick with the row's bound object and
 * position, which forwards to the OnItemClickListener only for unfinished tasks.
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
import com.fenverex.dls.dto.vo.NewScoreDetailVo;

import java.util.List;

public class ScoreDetailAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;
    public OnItemClickListener listener;

    public ScoreDetailAdapter(Context context, List items, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Checks the status on the object captured at bind time, so a finished task's button does
     * nothing; for unfinished tasks the listener must be non-null.
     */
    public final void onItemClick(NewScoreDetailVo.BodyBean dto, int position, View view) {
        if (!dto.isFinishStatus()) {
            listener.onItemClick(position);
        }
    }

    /**
     * Only swaps the reference, so the caller has to notify the adapter for the rows to be
     * rebound.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewScoreDetailVo.BodyBean dto = ((NewScoreDetailVo.BodyBean) items.get(position));
        // The default icon is set explicitly when the URL is empty, so a recycled row does not
        // keep the previous task's image.
        if (!TextUtils.isEmpty(dto.getIconUrl())) {
            ImageLoader.loadCached(dto.getIconUrl(), ((ViewHolderContent)holder).imgView);
        } else {
            ((ViewHolderContent)holder).imgView.setImageResource(R.mipmap.icon_point_default);
        }
        if (!TextUtils.isEmpty(dto.getRuleName())) {
            ((ViewHolderContent)holder).nameView.setText(dto.getRuleName());
        } else {
            ((ViewHolderContent)holder).nameView.setText("");
        }
        if (!TextUtils.isEmpty(dto.getBriefDesc())) {
            ((ViewHolderContent)holder).scoreView.setText(dto.getBriefDesc());
        } else {
            ((ViewHolderContent)holder).scoreView.setText("");
        }
        // Text, color and background are all reset in each branch, so recycled holders never mix
        // finished and unfinished styling.
        if (dto.isFinishStatus()) {
            ((ViewHolderContent)holder).operatorView.setText("已完成");
            ((ViewHolderContent)holder).operatorView.setTextColor(context.getResources().getColor(R.color.color_008b));
            ((ViewHolderContent)holder).operatorView.setBackgroundResource(R.mipmap.bg_task_done);
        } else {
            // A missing operate name falls back to the "去完成" label.
            if (!TextUtils.isEmpty(dto.getOperateName())) {
                ((ViewHolderContent)holder).operatorView.setText(dto.getOperateName());
            } else {
                ((ViewHolderContent)holder).operatorView.setText("去完成");
            }
            ((ViewHolderContent)holder).operatorView.setTextColor(context.getResources().getColor(R.color.color_0513));
            ((ViewHolderContent)holder).operatorView.setBackgroundResource(R.mipmap.bg_task_todo);
        }
        ((ViewHolderContent)holder).operatorView.setOnClickListener((view) -> onItemClick(dto, position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as PowerListAdapter, so the holder fields point at the same
        // ids.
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
