/*
 * Shows a list of strings as tappable rows, one item_type_list row per element, with a divider
 * under every row except the last. onCreateViewHolder inflates a row, and onBindViewHolder fills
 * its text, divider and click handler. A tap is forwarded to the ItemClickListener with the row
 * index.
 */
package com.fenverex.dls.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import listener.ItemClickListener;

import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List items;
    public Context context;
    public ItemClickListener listener;

    public TypeListAdapter(Context context, List items, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Swaps the reference only; no change notification is sent from here.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Elements are cast to String, so any other type throws ClassCastException here; null or
        // empty text clears the label so a recycled row keeps no old name.
        String item = (String)items.get(position);
        if (!TextUtils.isEmpty(item)) {
            ((ViewHolderContent) holder).nameView.setText(item);
        }else {
            ((ViewHolderContent) holder).nameView.setText("");
        }
        // For a list of 3, rows 0 and 1 show the divider and row 2 hides it.
        if (position != items.size()-1) {
            ((ViewHolderContent) holder).lineView.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolderContent) holder).lineView.setVisibility(View.GONE);
        }
        ((ViewHolderContent) holder).itemView.setOnClickListener(view -> onItemClicked(position,view));
    }

    private void onItemClicked(int position,View view) {
        if (listener != null) {
            listener.onItemClick(position,"");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_type_list, parent, false);
        ViewHolderContent holder = new ViewHolderContent(view);
        return holder;
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder{
        /**
         * This field hides ViewHolder.itemView: read through a ViewHolderContent reference it is
         * the bound LinearLayout, and read through a RecyclerView.ViewHolder reference it is the
         * inflated root.
         */
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.line_view)
        View lineView;
        public ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
