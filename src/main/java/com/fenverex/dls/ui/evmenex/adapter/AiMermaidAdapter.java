/*
 * Lists strings as numbered rows: each row shows its one-based position next to the string at that
 * position. Every row uses the item_mermaid layout and a single holder type, so there is no
 * view-type logic.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import java.util.List;

/**
 * items is read directly by getItemCount and by binding, so it must not be null.
 */
public class AiMermaidAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public Context context;

    public AiMermaidAdapter(Context c, List list) {
        this.inflater = LayoutInflater.from(c);
        this.items = list;
        this.context = c;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StringViewHolder viewHolder = (StringViewHolder) holder;

        // The number is the adapter position plus one, so the first row shows 1 and the tenth
        // shows 10.
        viewHolder.numberText.setText(String.valueOf(position + 1));
        // Items are cast to CharSequence; a null or empty item shows an empty string instead.
        if (!TextUtils.isEmpty((CharSequence) items.get(position)))
            viewHolder.contentText.setText((CharSequence) items.get(position));
        else
            viewHolder.contentText.setText("");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.item_mermaid, viewGroup, false);
        return new StringViewHolder(itemView);
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.aiNumberText)
        TextView numberText;
        @BindView(R.id.aiContentText)
        TextView contentText;

        public StringViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
