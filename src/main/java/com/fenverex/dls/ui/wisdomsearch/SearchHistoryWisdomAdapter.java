/*
 * A caller passes its own list and two listeners. The adapter keeps the list as given, so the
 * caller changes that list and notifies the adapter to refresh the rows. Each bind sets the name
 * and attaches both listeners again.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.db.entity.SearchHistoryWisdomEntity;

import java.util.List;

import listener.OnItemClickListener;

/**
 * The search screen's history rows: a tap on a row reports its index to the click listener, a tap
 * on its delete icon to the delete listener.
 */
public class SearchHistoryWisdomAdapter extends RecyclerView.Adapter<SearchHistoryWisdomAdapter.MyViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Held by reference, not copied: removing an entry from the caller's list shows here once the
     * adapter is notified.
     */
    public final List<SearchHistoryWisdomEntity> dataList;
    public final OnItemClickListener clickListener;
    public final OnItemClickListener deleteListener;

    public SearchHistoryWisdomAdapter(Context context, List<SearchHistoryWisdomEntity> dataList,
                                      OnItemClickListener clickListener, OnItemClickListener deleteListener) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.clickListener = clickListener;
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_history_wisdom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getName());
        // getAdapterPosition is read at tap time, not the bound position, so after rows above are
        // deleted the reported index still matches dataList; while a row is being removed it can
        // be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition()));
        holder.ivDelete.setOnClickListener(v -> deleteListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_search_history_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
