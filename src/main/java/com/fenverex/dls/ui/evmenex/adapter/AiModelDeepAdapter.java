/*
 * Shows a list of strings as RecyclerView rows. onCreateViewHolder inflates item_ai_model_deep
 * into a ViewHolderDeep, ButterKnife binds its TextView from the row, and onBindViewHolder writes
 * the string at that position into it. items holds the caller's list itself, so the caller changes
 * that list and then notifies the adapter.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.content.Context;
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
 * List of the names shown while the model thinks deeply (one name a row).
 */
public class AiModelDeepAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<String> items;

    public AiModelDeepAdapter(Context c, List<String> list) {
        this.inflater = LayoutInflater.from(c);
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderDeep) holder).nameText.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewGroup only
        // supplies the layout params.
        return new ViewHolderDeep(inflater.inflate(R.layout.item_ai_model_deep, viewGroup, false));
    }

    public static class ViewHolderDeep extends RecyclerView.ViewHolder {
        @BindView(R.id.aiNameText)
        TextView nameText;

        public ViewHolderDeep(View itemView) {
            super(itemView);
            // Fills nameText from the row view; this must happen before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
