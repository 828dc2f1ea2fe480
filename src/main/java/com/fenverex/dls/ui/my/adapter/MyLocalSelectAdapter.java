/*
 * Shows the full city list as sections: each outer row has a header label and a nested grid of
 * that section's cities. Elements are LocalCityListVO.BodyBean objects. For each bound row,
 * bindSection builds a GridLayoutManager and a MyLocalCityChildAdapter, passing the shared
 * OnItemActionListener and the section index. A city tap therefore reports the section and city
 * indices together.
 */
package com.fenverex.dls.ui.my.adapter;

import com.fenverex.dls.R;
import listener.OnItemActionListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.LocalCityListVO;

import java.util.List;

/**
 * 所有城市列表
 */
public class MyLocalSelectAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;
    public LayoutInflater inflater;
    public OnItemActionListener listener;

    public MyLocalSelectAdapter(Context context, List items, OnItemActionListener onItemActionListener) {

        this.items = items;
        this.context = context;
        this.listener = onItemActionListener;
        inflater = LayoutInflater.from(context);
    }

    public void bindSection(MyLocalSelectAdapter.MyViewHolder holder,
                     int position) {
        LocalCityListVO.BodyBean item = (LocalCityListVO.BodyBean) this.items.get(position);
        int column;
        // The section whose first-pinyin value equals the fixed label tested here gets 8 columns
        // and every other section gets 4; a section of 10 cities in 4 columns fills 3 rows of 4, 4
        // and 2.
        if (TextUtils.equals("字母索引", item.getFirstPinyin())) {
            column = 8;
        } else {
            column = 4;
        }
        // A new manager is made on each bind because a recycled row may switch between 8 and 4
        // columns.
        final GridLayoutManager manager = new GridLayoutManager(context, column);

        holder.rvCity.setLayoutManager(manager);

        // A new child adapter is made on every bind, so a recycled row never keeps the previous
        // section's cities or index.
        MyLocalCityChildAdapter adapter = new MyLocalCityChildAdapter
                (context, item.getCityObjList(), listener, position);
        holder.rvCity.setAdapter(adapter);

        holder.nameTV.setText(item.getFirstPinyin());
    }

    @Override
    public MyLocalSelectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_select, parent, false);
        MyLocalSelectAdapter.MyViewHolder holder = new MyLocalSelectAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSection((MyLocalSelectAdapter.MyViewHolder) holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.rv_city)
        RecyclerView rvCity;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
