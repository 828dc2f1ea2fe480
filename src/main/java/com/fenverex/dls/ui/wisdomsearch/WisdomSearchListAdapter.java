/*
 * Shows search autocomplete suggestions, one WisdomSearchResultFilterLawBean.ChildBean per row,
 * with matched parts highlighted. onBindViewHolder renders each bean's name as HTML after
 * recoloring bare <font> tags and attaches a click handler to the row's root view. A tap calls
 * OnItemClickListener.onItemClick with the row position, type 0 and an empty name.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;

import java.util.List;

/**
 * 搜索自动联想列表
 */
public class WisdomSearchListAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, and each element must be a ChildBean, since onBindViewHolder casts without
     * a check.
     */
    public List items;
    public final Context context;
    public LayoutInflater inflater;
    public final OnItemClickListener listener;
    public  final String highlightOpenTag = "<font color='#4876FF'>";


    /**
     * This adapter always passes type 0 and an empty name, so only the position carries
     * information.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int type, String name);
    }


    public WisdomSearchListAdapter(Context context, List data, final OnItemClickListener listener) {
        this.items = data;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int position) {
        WisdomSearchResultFilterLawBean.ChildBean searchBean = (WisdomSearchResultFilterLawBean.ChildBean) items.get(position);
        LawViewHolder lawViewHolder = (LawViewHolder) holder;
        // getName() must be non-null because replaceAll is called on it directly; an empty name
        // renders an empty line.
        lawViewHolder.tvSearchText.setText(Html.fromHtml(searchBean.getName().replaceAll("<font>", highlightOpenTag)));
        // A new listener is made on every bind and replaces the holder's old one; it reports the
        // position captured at bind time.
        lawViewHolder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so the constructor must receive one.
                listener.onItemClick(position, 0, "");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_search_list_result, parent, false);
        LawViewHolder lawViewHolder = new LawViewHolder(itemView);
        return lawViewHolder;
    }

    public static class LawViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_school_item)
        TextView tvSearchText;

        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;


        public LawViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
