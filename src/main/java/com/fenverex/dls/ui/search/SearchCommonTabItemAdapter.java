/*
 * Renders CommonItemCheckVO entries as rows with a name, an image that reflects the check flag and
 * an optional delete icon, and reports taps to an OnItemActionListener. A row tap sends code 1 and
 * a delete tap sends -1, each with the row's position, so the listener tells them apart only by
 * code. The list comes from the constructor or setItems, and RecyclerView calls
 * onCreateViewHolder, onBindViewHolder and getItemCount in the usual way.
 */
package com.fenverex.dls.ui.search;

import com.fenverex.dls.R;
import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.CommonItemCheckVO;

import java.util.List;

public class SearchCommonTabItemAdapter extends RecyclerView.Adapter {

    public OnItemActionListener listener;
    public Context context;
    public List<CommonItemCheckVO> items;
    public LayoutInflater inflater;

    public SearchCommonTabItemAdapter(Context context, List<CommonItemCheckVO> items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_search_common_tab_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the new entries are
     * shown.
     */
    public void setItems(List<CommonItemCheckVO> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The check flag and the delete flag each set their views in both branches, so a recycled row
     * never keeps an earlier entry's state. For example, an entry with check false and del true
     * shows the unchecked colour and image with ivDel visible.
     */
    private void bindItem(MyViewHolder holder, int position) {
        CommonItemCheckVO itemCheckVO = items.get(position);
        holder.tvContent.setText(itemCheckVO.getName());

        if (itemCheckVO.isCheck()) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
            holder.ivImage.setImageResource(2131689797);
        } else {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
            holder.ivImage.setImageResource(2131689796);
        }

        if (itemCheckVO.isDel()) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }

        // Both listeners are set again on every bind so they carry the position of the entry this
        // holder now shows.
        holder.item.setOnClickListener(v -> {
            onItemClick(position, v);
        });
        holder.ivDel.setOnClickListener(v -> {
            onDeleteClick(position, v);
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_search_tab_item)
        LinearLayout item;
        @BindView(R.id.tv_content_search_tab_item)
        TextView tvContent;
        @BindView(R.id.iv_image_search_tab_item)
        ImageView ivImage;
        @BindView(R.id.iv_del_search_tab_item)
        ImageView ivDel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Does not change the entry's check state; the listener receives only the position and code 1.
     */
    private void onItemClick(int position, View v) {
        listener.onItemAction(position, 1);
    }

    /**
     * Sends -1, which differs from the row-tap code 1, so the listener can tell a delete from a
     * selection.
     */
    private void onDeleteClick(int position, View v) {
        listener.onItemAction(position, -1);
    }
}
