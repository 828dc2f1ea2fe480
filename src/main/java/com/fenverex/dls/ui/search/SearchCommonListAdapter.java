/*
 * Shows a list of strings as clickable rows and reports each tap to an ItemClickListener with the
 * row's position and text. Each string is rendered as HTML, so any <font> segment is coloured.
 * RecyclerView drives the cycle: onCreateViewHolder inflates a row whose views ButterKnife binds,
 * onBindViewHolder fills it through bindItem, and getItemCount reads the size of items.
 */
package com.fenverex.dls.ui.search;

import com.fenverex.dls.R;
import listener.ItemClickListener;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SearchCommonListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;
    public ItemClickListener listener;
    /**
     * Built in the constructor, but onCreateViewHolder inflates from the parent's context instead
     * of using it.
     */
    public LayoutInflater inflater;

    public SearchCommonListAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_common_list, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder_ = (MyViewHolder) holder;
        bindItem(holder_,position);
    }

    /**
     * Only swaps the list reference; nothing here notifies RecyclerView, so the caller must call a
     * notify method before the rows redraw.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null here; an empty list shows no rows.
        return items.size();
    }

    /**
     * For example "tax <font>law</font>" becomes "tax <font color='#4876FF'>law</font>" before
     * parsing, so only "law" is tinted. Holders are reused for other positions, so the text and
     * click listener are set again on every bind.
     */
    public void bindItem(MyViewHolder holder, int position) {
        // Highlight the matched keyword wrapped in <font> tags
        holder.tvContent.setText(Html.fromHtml(items.get(position).replaceAll("<font>","<font color='#4876FF'>")));

        // The lambda captures the position given to this bind, and onItemClick looks up the string
        // at that index when the row is tapped.
        holder.llRootView.setOnClickListener(v->{
            onItemClick(position,v);
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view_search_list)
        LinearLayout llRootView;
        @BindView(R.id.tv_content_search_list)
        TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills llRootView and tvContent from itemView; bindItem depends on both being set.
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Passes the position together with the string currently stored at that index in items.
     */
    private void onItemClick(int position,View v) {
        listener.onItemClick(position,items.get(position));
    }
}
