/*
 * Lays out the cities of one section, each as a tappable name, inside the nested RecyclerView that
 * MyLocalSelectAdapter creates for that section. The adapter keeps its section index in position.
 * A tap calls the shared OnItemActionListener with that section index and the tapped city's index,
 * so the listener can find the city by section, then city. Items are expected to be
 * LocalCityListVO.BodyBean.CityObjListBean instances.
 */
package com.fenverex.dls.ui.my.adapter;

import com.fenverex.dls.R;
import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.LocalCityListVO;

import java.util.List;

/**
 * 城市列表的每个区域的布局
 */
public class MyLocalCityChildAdapter extends RecyclerView.Adapter {

    public List cities;
    public Context context;
    public LayoutInflater inflater;
    public OnItemActionListener listener;
    /**
     * Index of this section in the outer list, set at construction; it is distinct from the
     * per-row position passed to the bind methods.
     */
    public int position;


    public MyLocalCityChildAdapter(Context context, List cities, OnItemActionListener listener, int position) {
        this.cities = cities;
        this.context = context;
        this.listener = listener;
        this.position = position;
        inflater = LayoutInflater.from(context);
    }

    public static int getPosition(MyLocalCityChildAdapter adapter) {
        return adapter.position;
    }

    public static OnItemActionListener getListener(MyLocalCityChildAdapter adapter) {
        return adapter.listener;
    }

    public void bindCityItem(MyViewHolder holder, int position) {
        LocalCityListVO.BodyBean.CityObjListBean cityItem = (LocalCityListVO.BodyBean.CityObjListBean) this.cities.get(position);

        holder.nameTV.setText(cityItem.getCityName());

        //点击事件
        holder.nameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here getPosition reads the section field, while the bare position is the bind
                // parameter captured by this listener; for the third city of section 5 the call is
                // onItemAction(5, 2). The listener is not null-checked.
                getListener(MyLocalCityChildAdapter.this).onItemAction(getPosition(MyLocalCityChildAdapter.this), position);
            }
        });
    }

    @Override
    public MyLocalCityChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_city_child, parent, false);
        MyLocalCityChildAdapter.MyViewHolder holder = new MyLocalCityChildAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityItem((MyLocalCityChildAdapter.MyViewHolder) holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTV;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
