/*
 * Shows search-area results as a list of rows, each showing the item's name rendered as HTML, and
 * reports a row tap to a listener. RecyclerView calls onCreateViewHolder to inflate a row and bind
 * its views through ButterKnife, then calls onBindViewHolder to fill that row from the item at its
 * position and attach the click handler. The list passed to the constructor is kept by reference,
 * so changes to it appear after the caller notifies the adapter.
 */
package com.fenverex.dls.ui.search;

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
import com.fenverex.dls.dto.vo.search.SearchAreaItemVO;

import java.util.List;

public class SearchAreaListAdapter extends RecyclerView.Adapter {
    // 上下文
    public Context context;
    // 数据集合
    public List<SearchAreaItemVO.BodyBean> items;
    //布局加载器
    public LayoutInflater inflater;

    public ItemClickListener listener;

    public SearchAreaListAdapter(Context context, List<SearchAreaItemVO.BodyBean> items, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // items must not be null; the list's size is the row count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchAreaItemVO.BodyBean itemVO = items.get(position);
        // Names mark matched words with bare <font> tags. A colour is added to each tag before
        // Html.fromHtml renders it. A null or empty name clears the text.
        if (!TextUtils.isEmpty(itemVO.getName())) {
            ((MyViewHolder) holder).tvSearchText.setText(Html.fromHtml(itemVO.getName().replaceAll("<font>", "<font color='#4876FF'>")));
        } else {
            ((MyViewHolder) holder).tvSearchText.setText("");
        }

        ((MyViewHolder) holder).llRootView.setOnClickListener(view -> {
            // The position is captured when the row is bound, so a row that moves without being
            // rebound reports its old position.
            onItemClick(position, itemVO, view);
        });
    }

    public final void onItemClick(int position, SearchAreaItemVO.BodyBean itemVO, View view) {
        // Only the position and the item's id reach the listener, which must be non-null by the
        // time a row is tapped.
        listener.onItemSelected(position, itemVO.getId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row root's layout params are resolved against it.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_area_layout, parent, false);
        return new MyViewHolder(rootView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_area_text)
        TextView tvSearchText;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvSearchText and llRootView from itemView by their ids, through the generated
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemSelected(int position, String id);
    }
}
