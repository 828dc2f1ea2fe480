/*
 * Lists saved search-history entries, one row per SearchHistoryCollectEntity, with each name
 * shortened to fit. Rows are inflated from item_history_collect using the inflater made from the
 * constructor's context. A tap anywhere on a row's root layout is passed to the supplied
 * OnItemClickListener as that row's position.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import listener.OnItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.db.entity.SearchHistoryCollectEntity;

import java.util.List;

public class SearchHistoryCollectAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final List dataList;
    public final OnItemClickListener listener;
    public final Context context;

    public SearchHistoryCollectAdapter(Context context, List dataList, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_history_collect, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchHistoryCollectEntity entity = (SearchHistoryCollectEntity) dataList.get(position);
        // Names longer than 11 characters keep their first 11 and gain an ellipsis, so a
        // 15-character name shows 11 characters plus "...", while an 11-character name is shown
        // whole. getName must not return null.
        if (entity.getName().length() > 11) {
            ((MyViewHolder) holder).tvSearchHistoryName.setText(entity.getName().substring(0, 11) + "...");
        } else {
            ((MyViewHolder) holder).tvSearchHistoryName.setText(entity.getName());
        }
        ((MyViewHolder) holder).rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, so if items move without
                // a rebind, that index can differ from the row's current place.
                listener.onItemClick(position);
            }
        });
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its adapter, and its fields
     * are filled by SearchHistoryCollectAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_search_history_name)
        TextView tvSearchHistoryName;
        @BindView(R.id.ll_history)
        LinearLayout llHistory;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
