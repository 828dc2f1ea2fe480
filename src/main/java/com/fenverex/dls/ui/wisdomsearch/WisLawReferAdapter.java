/*
 * Feeds a RecyclerView with one text row per RelatedModelsVO. onCreateViewHolder inflates
 * item_wislaw_param, and onBindViewHolder casts the holder and delegates to bindItem. bindItem
 * writes the row text and sets a click handler that reports the row to the optional
 * ItemActionListener.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.ItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.RelatedModelsVO;

import java.util.List;

public class WisLawReferAdapter extends RecyclerView.Adapter {

    public List<RelatedModelsVO> items;
    public Context context;
    public ItemActionListener listener;

    public LayoutInflater inflater;

    public WisLawReferAdapter(Context context, List<RelatedModelsVO> items
    , ItemActionListener listener
    ) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }


    public void bindItem(MyViewHolder holder, int position) {
        // The text is the publish name, a space, the related count and a fixed suffix, so name "X"
        // with count 5 gives "X 5" followed by the suffix.
        RelatedModelsVO item = items.get(position);
        holder.tvContent.setText(item.getPublishName()+" "+item.getRelatedTimes()+"篇");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, with -1 and null as the other
                // arguments, and a null listener makes clicks do nothing.
                if (listener != null) {
                    listener.onItemAction(position, -1, null);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wislaw_param, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_content)
        TextView tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
