/*
 * Renders CommonMenuVO entries as menu items whose text colour, background and delete icon depend
 * on each entry's type, check flag and delete flag. Taps go to an OnItemActionListener as a
 * position plus a code: tapping the text sends the entry's type, and tapping the delete icon sends
 * 9. The list comes from the constructor or setItems, and RecyclerView calls onCreateViewHolder,
 * onBindViewHolder and getItemCount in its usual cycle.
 */
package com.fenverex.dls.ui.search;

import com.fenverex.dls.R;
import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.search.CommonMenuVO;

import java.util.List;

public class SearchCommonMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CommonMenuVO> items;
    public LayoutInflater inflater;
    public OnItemActionListener listener;

    public SearchCommonMenuAdapter(Context context, List<CommonMenuVO> items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View itemView = inflater.inflate(R.layout.item_search_common_menu, parent, false);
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
    public void setItems(List<CommonMenuVO> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every branch below sets the text colour, the background and the visibility of ivDel, so a
     * recycled holder never keeps the look of the entry it showed before.
     */
    private void bindItem(MyViewHolder holder, int position) {
        CommonMenuVO commonMenuVO = items.get(position);
        holder.tvContent.setText(commonMenuVO.getName());

        // Type 0 ignores the check and delete flags: it always gets the read colour, the plain
        // background and no delete icon. Any other type follows the flags. For example, type 1
        // with check true and del false gets the checked colour and background with ivDel hidden.
        if (commonMenuVO.getType() == 0) {
            holder.ivDel.setVisibility(View.GONE);
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
            holder.tvContent.setBackground(context.getDrawable(R.drawable.search_menu_item_bg));
        } else {
            if (commonMenuVO.isCheck()) {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                holder.tvContent.setBackground(context.getDrawable(R.drawable.search_menu_item_checked_bg));
            } else {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
                holder.tvContent.setBackground(context.getDrawable(R.drawable.search_menu_item_bg));
            }

            if (commonMenuVO.isDel()) {
                holder.ivDel.setVisibility(View.VISIBLE);
            } else {
                holder.ivDel.setVisibility(View.GONE);
            }
        }

        // Both listeners are set on every bind so that each carries the position of the entry now
        // shown in this holder.
        holder.tvContent.setOnClickListener(v -> {
            onItemClick(position, commonMenuVO, v);
        });
        holder.ivDel.setOnClickListener(v -> {
            onDeleteClick(position, v);
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content_search_menu)
        TextView tvContent;
        @BindView(R.id.iv_del_search_menu)
        ImageView ivDel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Sends the entry's own type as the action code, so a type-0 entry sends 0 and a type-1 entry
     * sends 1.
     */
    public final void onItemClick(int position, CommonMenuVO commonMenuVO, View v) {
        listener.onItemAction(position, commonMenuVO.getType());
    }

    /**
     * Always sends the fixed code 9, while onItemClick sends the entry's type, so the listener
     * tells a delete from a tap only by the code.
     */
    private void onDeleteClick(int position, View view) {
        listener.onItemAction(position, 9);
    }
}
