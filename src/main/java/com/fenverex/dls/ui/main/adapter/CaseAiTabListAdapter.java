/*
 * Renders CommonItemCheckVO entries as tabs with a state icon, a name coloured by the check flag,
 * and a delete icon shown only for items whose isDel() is true. Row taps send action 0 and
 * delete-icon taps send action 1 to OnItemActionListener. Each tap carries the position captured
 * when the row was bound. One layout serves every row.
 */
package com.fenverex.dls.ui.main.adapter;

import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;

import java.util.List;

public class CaseAiTabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<CommonItemCheckVO> items;
    public OnItemActionListener listener;


    public CaseAiTabListAdapter(Context context, List<CommonItemCheckVO> items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for existing rows to be
     * rebound.
     */
    public void setItems(List<CommonItemCheckVO> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommonItemCheckVO item = items.get(position);

        ((CaseTabViewHolder) holder).nameView.setText(item.getName());
        // Both branches set the icon and the colour, so a recycled row never keeps the previous
        // item's check styling.
        if (item.isCheck()){
            ((CaseTabViewHolder) holder).imgView.setImageResource(2131689797);
            ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
        } else {
            ((CaseTabViewHolder) holder).imgView.setImageResource(2131689796);
            ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.contract_menu_origin_content_0064));
        }
        // GONE rather than INVISIBLE, so a non-deletable tab leaves no gap. A GONE view also
        // receives no taps, so the delete listener attached below stays inert for such rows.
        if (item.isDel()) {
            ((CaseTabViewHolder) holder).deleteView.setVisibility(View.VISIBLE);
        } else {
            ((CaseTabViewHolder) holder).deleteView.setVisibility(View.GONE);
        }
        ((CaseTabViewHolder) holder).itemView.setOnClickListener(v -> {
            onItemClick(position,v);
        });

        ((CaseTabViewHolder) holder).deleteView.setOnClickListener(v -> {
            onDeleteClick(position, v);
        });
    }

    private void onItemClick(int position, View v) {
        listener.onItemAction(position, 0);
    }

    /**
     * Action 1 separates a delete tap from a row tap (action 0) on the same position.
     */
    private void onDeleteClick(int position, View v) {
        listener.onItemAction(position, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_case_ai_tab_list, parent, false);
        return new CaseTabViewHolder(contentView);
    }

    /**
     * ButterKnife.bind fills the fields through the matching _ViewBinding class. The LinearLayout
     * itemView field hides RecyclerView.ViewHolder.itemView.
     */
    public static class CaseTabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view_case_tab_list)
        LinearLayout itemView;

        @BindView(R.id.name_view_case_tab_list)
        TextView nameView;

        @BindView(R.id.item_tab_image)
        ImageView imgView;

        @BindView(R.id.delete_view_case_tab_list)
        ImageView deleteView;

        public CaseTabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
