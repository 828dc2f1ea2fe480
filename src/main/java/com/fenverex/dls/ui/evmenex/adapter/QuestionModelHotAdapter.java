/*
 * Shows a list of hot questions as single-text rows and reports taps by row position.
 * onBindViewHolder casts each list element to CharSequence for the text view. It also attaches a
 * click listener that passes the position through onItemClick to the OnItemClickListener given at
 * construction. The items list is kept by reference, so getItemCount and binding read its current
 * size and contents.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import listener.OnItemClickListener;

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

public class QuestionModelHotAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List items;            // 整个list
    public Context context;
    public OnItemClickListener listener;

    public QuestionModelHotAdapter(Context context, List items, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_model_hot_adapter_0244, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HotViewHolder viewHolder=(HotViewHolder) holder;
        viewHolder.tvText.setText((CharSequence) items.get(position));
        // The listener reports the position from this bind, and each rebind of the holder replaces
        // it.
        viewHolder.tvText.setOnClickListener((view)->{
            onItemClick(position,view);
        });
    }


    private void onItemClick(int position, View view) {
        listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
