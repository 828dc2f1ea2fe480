/*
 * Lists search results as text rows that can be tapped, and reports each tap to a category
 * listener. onBindViewHolder casts the item at a position to SearchFileRecommendVO, shows its name
 * with bare font tags highlighted, and wires the row container to onItemClick. onItemClick passes
 * the listener the position, the item id, and the name after StringUtils.instance.removeFontTags.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util2.StringUtils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.SearchFileRecommendVO;

import listener.OnCategoryClickListener;

import java.util.List;

/**
 * 智能检索-搜索页面- 搜索（结果）列表Adapter
 */
public class WisdomSearchResultListAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public OnCategoryClickListener listener;
    /**
     * The caller's own list, read on every bind and count. Each element must be a
     * SearchFileRecommendVO.
     */
    public List items;


    public WisdomSearchResultListAdapter(Context context, List list, OnCategoryClickListener listener) {
        this.items = list;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The listener gets the name after removeFontTags rather than the highlighted markup shown in
     * the row.
     */
    public final void onItemClick(int position, SearchFileRecommendVO bean, View view) {
        listener.onCategoryClick(position, bean.getId(), StringUtils.instance.removeFontTags(bean.getName()));
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchFileRecommendVO searchFileRecommendVO = (SearchFileRecommendVO) items.get(position);
        // Bare "<font>" tags in the name become blue highlights. A null or empty name clears the
        // text view.
        if (!TextUtils.isEmpty(searchFileRecommendVO.getName())) {
            ((MyViewHolder) holder).tvSearchText.setText(Html.fromHtml(searchFileRecommendVO.getName().replaceAll("<font>", "<font color='#4876FF'>")));
        } else {
            ((MyViewHolder) holder).tvSearchText.setText("");
        }
        ((MyViewHolder) holder).llRootView.setOnClickListener((View view) -> onItemClick(position, searchFileRecommendVO, view));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // supplies the layout params.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 先通过LayoutInflater的from方法获取LayoutInflater对象
        View view = layoutInflater.inflate(R.layout.item_wisdom_search_text_result, parent, false);
        // 通过inflate方法，进行初始化，解析，最终生成View实例
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_text)
        TextView tvSearchText;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
