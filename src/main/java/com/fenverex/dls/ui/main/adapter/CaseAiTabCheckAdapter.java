/*
 * Renders CommonItemCheckVO entries as tabs whose styling depends on each item's type (1 or 2),
 * its check flag and its name. Taps are reported to OnItemActionListener as a position plus an
 * action code. onBindViewHolder sets the text, underline and icon, then attaches two click
 * handlers: row taps go through handleItemClick and icon taps through onImageClick. The item list
 * is shared with the caller by reference, so the caller's later changes show up on the next bind.
 */
package com.fenverex.dls.ui.main.adapter;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.TextUtils;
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

public class CaseAiTabCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<CommonItemCheckVO> items;
    public OnItemActionListener listener;


    public CaseAiTabCheckAdapter(Context context, List<CommonItemCheckVO> items, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only swaps the reference. The caller must still notify the adapter for existing rows to be
     * rebound with the new list.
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

        // An empty or null name clears the text, so a recycled row does not keep showing the
        // previous item's name.
        if (!TextUtils.isEmpty(item.getName())) {
            ((CaseTabViewHolder) holder).nameView.setText(item.getName());
        }else {
            ((CaseTabViewHolder) holder).nameView.setText("");
        }
        // Type 1 tab: when checked, the icon and a coloured underline are shown. When unchecked,
        // the underline is hidden with INVISIBLE, which keeps its space, and the icon with GONE,
        // which does not.
        if (item.getType() == 1){
            if (item.isCheck()){
                ((CaseTabViewHolder) holder).lineView.setBackgroundColor(context.getResources().getColor(R.color.vip_sign_success_text));
                ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                ((CaseTabViewHolder) holder).imgView.setImageResource(2131690384);
                ((CaseTabViewHolder) holder).lineView.setVisibility(View.VISIBLE);
                ((CaseTabViewHolder) holder).imgView.setVisibility(View.VISIBLE);
            } else {
                ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.contract_menu_origin_content_0064));
                ((CaseTabViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
                ((CaseTabViewHolder) holder).imgView.setVisibility(View.GONE);
            }
        }else if (item.getType() == 2){
            // Type 2 tab: the underline stays visible in both states and only its colour changes.
            // A nameless item is drawn the same as an unchecked one, whatever its check flag.
            if (!TextUtils.isEmpty(item.getName())){
                if (item.isCheck()){
                    ((CaseTabViewHolder) holder).lineView.setBackgroundColor(context.getResources().getColor(R.color.vip_sign_success_text));
                    ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                    ((CaseTabViewHolder) holder).imgView.setImageResource(2131689746);
                    ((CaseTabViewHolder) holder).imgView.setVisibility(View.VISIBLE);
                }else {
                    ((CaseTabViewHolder) holder).lineView.setBackgroundColor(context.getResources().getColor(2131099824));
                    ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(2131099824));
                    ((CaseTabViewHolder) holder).imgView.setVisibility(View.GONE);
                }
            }else {
                ((CaseTabViewHolder) holder).lineView.setBackgroundColor(context.getResources().getColor(2131099824));
                ((CaseTabViewHolder) holder).nameView.setTextColor(context.getResources().getColor(2131099824));
                ((CaseTabViewHolder) holder).imgView.setVisibility(View.GONE);
            }
            ((CaseTabViewHolder) holder).lineView.setVisibility(View.VISIBLE);
        }
        ((CaseTabViewHolder) holder).itemView.setOnClickListener(v -> {
            handleItemClick(item, position, v);
        });

        ((CaseTabViewHolder) holder).imgView.setOnClickListener(v -> {
            onImageClick(position, item, v);
        });
    }

    private void handleItemClick(CommonItemCheckVO item, int position, View v) {
        // A type 1 row always reports action 0. A type 2 row reports -1 only when its name equals
        // the placeholder literal, and every other tap sends nothing. Example: a type 2 tab with
        // any other name produces no callback when its row is tapped.
        if (item.getType() == 1) {
            listener.onItemAction(position, 0);
        } else if (item.getType() == 2 && "请输入".equals(item.getName())) {
           listener.onItemAction(position, -1);
        }
    }

    /**
     * Passes the item's type as the action code, so the icon sends 1 on a type 1 tab and 2 on a
     * type 2 tab. This keeps icon taps apart from row taps, which send 0 or -1.
     */
    public final void onImageClick(int position, CommonItemCheckVO item, View v) {
        listener.onItemAction(position, item.getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View contentView = inflater.inflate(R.layout.item_case_ai_tab_check, parent, false);
        return new CaseTabViewHolder(contentView);
    }

    /**
     * ButterKnife.bind fills the fields through the matching _ViewBinding class. The LinearLayout
     * itemView field hides RecyclerView.ViewHolder.itemView, so adapter code that casts the holder
     * and uses itemView gets this field.
     */
    public static class CaseTabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view_case_tab_check)
        LinearLayout itemView;

        @BindView(R.id.name_view_case_tab_check)
        TextView nameView;

        @BindView(R.id.img_view_case_tab_check)
        ImageView imgView;

        @BindView(R.id.item_tab_line)
        View lineView;

        public CaseTabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
