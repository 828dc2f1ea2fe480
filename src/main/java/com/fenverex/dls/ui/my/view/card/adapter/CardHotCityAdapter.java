/*
 * Lists hot city entries in a RecyclerView, one text row per item. RecyclerView calls
 * onCreateViewHolder to inflate a row and bind its name view, then onBindViewHolder, which casts
 * each item to CardAddressCommonVO and shows its title. A tap on the name reports the row position
 * to the CityClickListener given at construction.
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
import com.fenverex.dls.dto.vo.CardAddressCommonVO;

import listener.CityClickListener;

import java.util.List;

public class CardHotCityAdapter extends RecyclerView.Adapter {

    /**
     * Raw list. Every element must be a CardAddressCommonVO or bindItem throws ClassCastException,
     * and it must not be null since getItemCount calls size() on it.
     */
    public List items;
    public Context context;
    public CityClickListener listener;
    public LayoutInflater inflater;

    public CardHotCityAdapter(Context context, List items, CityClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_content)
        TextView nameView;


        public MyViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_card_hot_city_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(MyViewHolder myViewHolder, int position) {
        CardAddressCommonVO commonVO = (CardAddressCommonVO) items.get(position);
        if (!TextUtils.isEmpty(commonVO.getTitle())) {
            myViewHolder.nameView.setText(commonVO.getTitle());
        } else {
            // A blank title clears the text so that a recycled row does not keep the previous city
            // name.
            myViewHolder.nameView.setText("");
        }
        myViewHolder.nameView.setOnClickListener(view -> notifyCityClicked(position, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    private void notifyCityClicked(int pos, View view) {
        // Taps do nothing when no listener was given.
        if (listener != null) {
            listener.onClick(pos);
        }
    }
}
