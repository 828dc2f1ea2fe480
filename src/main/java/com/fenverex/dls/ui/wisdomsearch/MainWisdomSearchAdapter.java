/*
 * Shows a list of recommended entries as rows, each displaying its name, and reports row taps
 * through an ItemActionListener. Items are read by position from the list given to the constructor
 * and cast to ResultListBean, so that list must hold only such beans.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.ItemActionListener;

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
import com.fenverex.dls.dto.vo.WisdomRecommendListVTwoVO;

import java.util.List;

public class MainWisdomSearchAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    /**
     * Kept by reference rather than copied. A caller that changes the list in place and then calls
     * notifyDataSetChanged sees the new rows.
     */
    public List items;
    public final Context context;
    public final ItemActionListener clickListener;


    public MainWisdomSearchAdapter(Context context, List list, ItemActionListener clickListener) {
        this.items = list;
        this.context = context;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the RecyclerView adds the row itself while
        // the row still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_wisdom_search_content, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    public void bindItem(final MyViewHolder holder, int position) {
        WisdomRecommendListVTwoVO.BodyBean.ResultListBean urBean = (WisdomRecommendListVTwoVO.BodyBean.ResultListBean) items.get(position);
        holder.tvSearchHotContent.setText(urBean.getName());
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // follows later changes. It can be -1 when the row is no longer bound, which the
                // listener must check. The category 0 and the empty content are fixed.
                clickListener.onItemAction(holder.getAdapterPosition(), 0, "");
            }
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_hot_content)
        TextView tvSearchHotContent;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
