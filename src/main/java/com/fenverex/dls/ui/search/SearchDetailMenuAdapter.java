/*
 * Supplies the rows of the detail page's side menu. Each entry of items is shown as text in a row
 * inflated from the menu item layout, and a tap on the row reports its index to the listener
 * passed in. The list is held by reference, so a caller that replaces or changes it must call a
 * notify method itself for the rows to update.
 */
package com.fenverex.dls.ui.search;

import listener.OnItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import java.util.List;

public class SearchDetailMenuAdapter extends RecyclerView.Adapter {

    /**
     * Entries are cast to CharSequence in onBindViewHolder, so an entry of any other type fails
     * when its row is bound.
     */
    public List items;
    public Context context;
    public OnItemClickListener listener;
    public LayoutInflater inflater;

    public SearchDetailMenuAdapter(Context context,List items, OnItemClickListener listener){
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.tvName.setText((CharSequence)items.get(position));
        // The lambda captures the position passed to this bind call, and the listener receives
        // that index unchanged; the activity uses it directly as a content list position.
        myViewHolder.llItem.setOnClickListener(v -> onItemClicked(position,v));
    }

    private void onItemClicked(int position,View view){
        listener.onItemClick(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_detail_menu_item,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
