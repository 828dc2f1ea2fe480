/*
 * Shows a row of selectable tabs in a RecyclerView, one text view per CommonTabVO. bindItem sets
 * the tab name and picks the red checked style or the blue unchecked style from isCheck. A tap on
 * the name reports the row position to the CityClickListener. The adapter never changes isCheck
 * itself, so a tap restyles nothing until the items are updated and rebound.
 */
package com.fenverex.dls.ui.my.view.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CommonTabVO;

import listener.CityClickListener;

import java.util.List;

public class CardTabListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list. Every element must be a CommonTabVO, and the list must not be null.
     */
    public List items;
    /**
     * Used in bindItem to resolve the tab text colors.
     */
    public Context context;
    public CityClickListener listener;
    public LayoutInflater inflater;

    public CardTabListAdapter(Context context, List items, CityClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tab_name)
        TextView nameView;


        public MyViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card_tab_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(MyViewHolder myViewHolder, int position) {
        CommonTabVO tabVo = (CommonTabVO) items.get(position);
        if (!TextUtils.isEmpty(tabVo.getName())) {
            myViewHolder.nameView.setText(tabVo.getName());
        } else {
            myViewHolder.nameView.setText("");
        }
        // Both branches set color and background, so a recycled row never keeps the other state's
        // style.
        if (tabVo.isCheck()) {
            myViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_red_select));
            myViewHolder.nameView.setBackgroundResource(R.drawable.shape_28dp_corner_red_bg_stroke);
        } else {
            myViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_blue));
            myViewHolder.nameView.setBackgroundResource(R.drawable.shape_28dp_corner_blue_bg_stroke);
        }
        myViewHolder.nameView.setOnClickListener(view -> onTabClick(position, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * Taps are ignored when no listener was given.
     */
    private void onTabClick(int pos, View view) {
        if (listener != null) {
            listener.onClick(pos);
        }
    }
}
