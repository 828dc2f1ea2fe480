/*
 * Shows a list of strings as numbered, clickable rows and reports a tap to an ItemClickListener
 * with the row's position and string. onCreateViewHolder inflates item_common_string, the holder
 * binds its single TextView, and bindItem sets the text and click handler for each position. The
 * list reference is kept, not copied, and is read on every count, bind and click.
 */
package com.fenverex.dls.ui.wisdomsearch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.ItemClickListener;

import com.fenverex.dls.R;

import java.util.List;

public class CommonStringAdapter extends RecyclerView.Adapter<CommonStringAdapter.MyViewHolder> {
    public LayoutInflater inflater;
    public final Context context;
    public List<String> items;
    public ItemClickListener listener;

    public CommonStringAdapter(Context context, List<String> items,
                               ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CommonStringAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_string, parent, false);
        return new CommonStringAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClicked(int position, View view) {
        // Reads the list at click time using the bound position, so the string passed on may be
        // empty or null for rows shown blank.
        listener.onItemClick(position, items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonStringAdapter.MyViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_view)
        TextView contentView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void bindItem(final CommonStringAdapter.MyViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(items.get(position))) {
            // Numbering is 1-based and tied to the list index. For example, position 0 holding
            // "abc" shows "1、abc"; an empty entry at position 1 shows nothing, and the next row
            // still shows "3、".
            String value = String.valueOf(position + 1) + "、" + items.get(position);
            holder.contentView.setText(value);
        } else {
            // Clears the text so a recycled holder does not keep the previous row's label.
            holder.contentView.setText("");
        }
        // Attached for every row, blank ones included.
        holder.contentView.setOnClickListener(view -> onItemClicked(position, view));
    }


}
