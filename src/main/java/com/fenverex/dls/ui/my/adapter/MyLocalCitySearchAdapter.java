/*
 * Shows city search results as tappable city names, rendering each
 * LocalCityListVO.BodyBean.CityObjListBean into an item_search_text row. A tap on the row's root
 * layout reports the result index to the LocalCitySelectListener given at construction. The caller
 * then maps that index back to its own results list.
 */
package com.fenverex.dls.ui.my.adapter;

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
import com.fenverex.dls.dto.vo.LocalCityListVO;

import java.util.List;

/**
 * 城市搜索结果
 */
public class MyLocalCitySearchAdapter extends RecyclerView.Adapter {


    public Context context;
    public List cities;
    public LocalCitySelectListener listener;
    public LayoutInflater inflater;

    public MyLocalCitySearchAdapter(Context context, List cities, LocalCitySelectListener listener) {
        this.cities = cities;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public static LocalCitySelectListener getListener(MyLocalCitySearchAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Receives a selection from this adapter as (result index, 0, empty label); the second and
     * third values are fixed by this adapter.
     */
    public interface LocalCitySelectListener{
        void onSelected(int position1, int position2, String label);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int location) {
        // The cast throws ClassCastException if the list holds any other type; the city name goes
        // into the text view unchanged.
        LocalCityListVO.BodyBean.CityObjListBean cityItem = (LocalCityListVO.BodyBean.CityObjListBean) this.cities.get(location);


        ((MyLocalCitySearchAdapter.LawViewHolder) holder).tvSearchText.setText(cityItem.getCityName());

        ((MyLocalCitySearchAdapter.LawViewHolder) holder).llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is dereferenced without a null check, so a null listener throws on
                // the first tap; location is the index at bind time.
                getListener(MyLocalCitySearchAdapter.this).onSelected(location, 0, "");
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_text, parent, false);
        MyLocalCitySearchAdapter.LawViewHolder holder = new MyLocalCitySearchAdapter.LawViewHolder(view);
        return holder;
    }

    public static class LawViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_search_text)
        TextView tvSearchText;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        public LawViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
