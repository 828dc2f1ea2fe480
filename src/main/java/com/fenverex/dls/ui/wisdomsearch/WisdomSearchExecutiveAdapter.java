/*
 * Renders administrative penalty search results in a RecyclerView, one
 * SearchExecutiveVO.BodyData.ItemBean per row. Rows use a shared search-result layout;
 * bindExecutive sets the labels of its generic value lines for penalty data, hides the fourth
 * line, fills title and content as HTML with highlighted terms, and picks the collection icon.
 * Taps on the row, the collection control and the share control all go to one OnItemActionListener
 * with the row position and action codes 0, 1 and 2.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.OnItemActionListener;

import android.content.Context;
import android.text.Html;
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
import com.fenverex.dls.dto.vo.SearchExecutiveVO;

import java.util.List;

/**
 * 行政处罚
 */
public class WisdomSearchExecutiveAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null and hold only ItemBean elements, since bindExecutive casts each element
     * without a check.
     */
    public List items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Each click handler calls this without a null check, so a listener must be supplied.
     */
    public OnItemActionListener listener;
    /**
     * Replaces bare <font> tags before HTML parsing; for example "a <font>fine</font>" becomes "a
     * " + this tag + "fine</font>", so the marked word is drawn in the tag's color.
     */
    public String highlightOpenTag = "<font color='#4876FF'>";

    public WisdomSearchExecutiveAdapter(Context context, List data, final OnItemActionListener listener) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExecutive((WisdomSearchExecutiveAdapter.ExecutiveViewHolder) holder, position);
    }

    private void onItemClick(int position, View view) {
        // Action 0 means the row itself was tapped; 1 and 2 are used for collection and share
        // below.
        listener.onItemAction(position, 0);
    }

    /**
     * 生成行政处罚列表item
     */
    private void bindExecutive(ExecutiveViewHolder holder, final int position) {
        SearchExecutiveVO.BodyData.ItemBean executiveBean = (SearchExecutiveVO.BodyData.ItemBean) items.get(position);

        // Labels are set on every bind because the file adapter inflates the same layout and uses
        // these views for other labels.
        holder.tvNumberTip.setText("处罚机构：");
        holder.tvAddressTip.setText("处罚文号：");
        holder.tvNameTip.setText("处罚时间：");
        // GONE instead of INVISIBLE, so the unused fourth line takes no space; penalty results
        // fill only three value lines.
        holder.llTimeView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(executiveBean.getTitle())) {
            // replaceAll takes a regex, but "<font>" has no special characters, so it matches the
            // literal tag; only tags written exactly as <font> are recolored, and tags that carry
            // attributes are left as they are.
            holder.tvTitle.setText(Html.fromHtml(executiveBean.getTitle().replaceAll("<font>", highlightOpenTag)));
        } else {
            holder.tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(executiveBean.getpOrganization())) {
            holder.tvNumber.setText(executiveBean.getpOrganization());
        } else {
            // Missing values show "--", so each labelled line keeps a visible placeholder instead
            // of an empty gap.
            holder.tvNumber.setText("--");
        }

        if (!TextUtils.isEmpty(executiveBean.getpNo())) {
            holder.tvAddress.setText(executiveBean.getpNo());
        } else {
            holder.tvAddress.setText("--");
        }

        if (!TextUtils.isEmpty(executiveBean.getpDate())) {
            // tvName carries the penalty date here, matching the third label set above.
            holder.tvName.setText(executiveBean.getpDate());
        } else {
            holder.tvName.setText("--");
        }


        if (!TextUtils.isEmpty(executiveBean.getContent())) {
            holder.tvContent.setText(Html.fromHtml(executiveBean.getContent().replaceAll("<font>", highlightOpenTag)));
        } else {
            holder.tvContent.setText("");
        }

        // The icon is chosen on every bind, so a recycled row never keeps the previous item's
        // collection state.
        if (executiveBean.isCollect()) {
            holder.ivCollection.setImageResource(R.mipmap.icon_collected);
        } else {
            holder.ivCollection.setImageResource(R.mipmap.icon_collect_blue);
        }

        // Each handler captures the position from bind time and replaces the one set for the
        // holder's previous row.
        holder.llItem.setOnClickListener(view -> {
            onItemClick(position, view);
        });

        holder.llCollection.setOnClickListener(view -> {
            onCollectClick(position, view);
        });

        holder.llShare.setOnClickListener(view -> {
            onShareClick(position, view);
        });

    }

    private void onCollectClick(int position, View view) {
        // Action 1 is the collection control; the listener decides what collecting does.
        listener.onItemAction(position, 1);
    }

    private void onShareClick(int position, View view) {
        // Action 2 is the share control.
        listener.onItemAction(position, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the document adapter; attachToRoot is false because RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_search_list, parent, false);
        WisdomSearchExecutiveAdapter.ExecutiveViewHolder executiveViewHolder = new WisdomSearchExecutiveAdapter.ExecutiveViewHolder(itemView);
        return executiveViewHolder;
    }

    /**
     * ButterKnife.bind fills all fifteen fields through the matching ViewBinding class when the
     * holder is built.
     */
    public static class ExecutiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_number)
        TextView tvNumber;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.ll_collection)
        LinearLayout llCollection;

        @BindView(R.id.iv_collection)
        ImageView ivCollection;

        @BindView(R.id.ll_share)
        LinearLayout llShare;

        @BindView(R.id.tv_number_tip)
        TextView tvNumberTip;

        @BindView(R.id.tv_address_tip)
        TextView tvAddressTip;

        @BindView(R.id.tv_name_tip)
        TextView tvNameTip;

        @BindView(R.id.ll_time_view)
        LinearLayout llTimeView;

        @BindView(R.id.tv_time_tip)
        TextView tvTimeTip;

        public ExecutiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
