/*
 * The caller supplies the list and one ItemActionListener. Rows are bound from dataList by
 * position, and each tap hands the row's original text back to the caller.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.SearchTextListVO;

import java.util.List;

import listener.ItemActionListener;

/**
 * Search suggestions as the user types: each related text with its matched part (in font tags)
 * highlighted. A tap reports the row's index, action 0 and the text.
 */
public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.MyViewHolder> {

    public final LayoutInflater inflater;
    public final List<SearchTextListVO.BodyBean> dataList;
    public final ItemActionListener listener;

    public SearchListAdapter(Context context, List<SearchTextListVO.BodyBean> dataList, ItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_search_suggest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String text = dataList.get(position).getRelatedText();
        // Only bare <font> tags get the highlight color: "labor <font>law</font>" shows "law"
        // highlighted, and a null text shows as empty.
        String shown = text == null ? "" : text.replaceAll("<font>", "<font color='#4876FF'>");
        holder.tvText.setText(Html.fromHtml(shown));
        // The listener gets the text as received, font tags included, or null when the item had no
        // text; the action is always 0 here.
        holder.itemView.setOnClickListener(v -> listener.onItemAction(holder.getAdapterPosition(), 0, text));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvText;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_search_content);
        }
    }
}
