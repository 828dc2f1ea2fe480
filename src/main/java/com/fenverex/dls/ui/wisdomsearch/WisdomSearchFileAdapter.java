/*
 * Renders procuratorate document search results in a RecyclerView, one
 * SearchFileVO.BodyData.ItemBean per row, using the same row layout as the penalty adapter.
 * bindExecutive sets four labels, makes the fourth line visible, and fills the value lines from
 * getProName, getDocNo, getCauseName and getProDate, using "--" for any blank value. Title and
 * summary are rendered as HTML after bare <font> tags are recolored. Taps on the row, the
 * collection control and the share control go to one OnItemActionListener with the row position
 * and action codes 0, 1 and 2.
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
import com.fenverex.dls.dto.vo.SearchFileVO;

import java.util.List;

/**
 * 检察文书
 */
public class WisdomSearchFileAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null and contain only SearchFileVO ItemBean elements; bindExecutive casts each
     * one without checking.
     */
    public List items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Used on every click without a null check, so the constructor must receive a listener.
     */
    public OnItemActionListener listener;
    /**
     * Swapped in for each bare <font> tag, so "<font>term</font>" parses as colored text instead
     * of a plain font tag.
     */
    public String highlightOpenTag = "<font color='#4876FF'>";

    public WisdomSearchFileAdapter(Context context, List data, final OnItemActionListener listener) {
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
        bindExecutive((WisdomSearchFileAdapter.ExecutiveViewHolder) holder, position);
    }

    private void onItemClick(int position, View view) {
        // Code 0 reports a tap on the whole row; 1 and 2 below are collection and share, as in the
        // penalty adapter.
        listener.onItemAction(position, 0);
    }

    /**
     * 生成检察文书列表item
     */
    private void bindExecutive(ExecutiveViewHolder holder, final int position) {
        SearchFileVO.BodyData.ItemBean executiveBean = (SearchFileVO.BodyData.ItemBean) items.get(position);

        // All four labels are reset on each bind because the penalty adapter uses the same views
        // with different labels and hides the fourth line.
        holder.tvNumberTip.setText("检察院：");
        holder.tvAddressTip.setText("文书编号：");
        holder.tvNameTip.setText("案由：");
        holder.tvTimeTip.setText("签发日期：");
        // Documents have a signing date, so the fourth line is shown here, while the penalty
        // adapter sets it to GONE.
        holder.llTimeView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(executiveBean.getTitle())) {
            // replaceAll treats "<font>" as a regex, but it has no special characters, so only the
            // literal bare tag is replaced; a null or empty title clears the view.
            holder.tvTitle.setText(Html.fromHtml(executiveBean.getTitle().replaceAll("<font>", highlightOpenTag)));
        } else {
            holder.tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(executiveBean.getProName())) {
            holder.tvNumber.setText(executiveBean.getProName());
        } else {
            holder.tvNumber.setText("--");
        }

        if (!TextUtils.isEmpty(executiveBean.getDocNo())) {
            holder.tvAddress.setText(executiveBean.getDocNo());
        } else {
            holder.tvAddress.setText("--");
        }

        if (!TextUtils.isEmpty(executiveBean.getCauseName())) {
            holder.tvName.setText(executiveBean.getCauseName());
        } else {
            holder.tvName.setText("--");
        }

        if (!TextUtils.isEmpty(executiveBean.getProDate())) {
            // tvTime is filled only by this adapter; a blank date shows "--" like the other three
            // value lines.
            holder.tvTime.setText(executiveBean.getProDate());
        } else {
            holder.tvTime.setText("--");
        }


        if (!TextUtils.isEmpty(executiveBean.getSummary())) {
            // The summary, not a content field, fills the content view; a null or empty summary
            // leaves the view blank, so no text from a recycled row remains.
            holder.tvContent.setText(Html.fromHtml(executiveBean.getSummary().replaceAll("<font>", highlightOpenTag)));
        } else {
            holder.tvContent.setText("");
        }

        // Set on every bind so a recycled holder shows this item's collection state, not the
        // previous one's.
        if (executiveBean.isCollect()) {
            holder.ivCollection.setImageResource(R.mipmap.icon_collected);
        } else {
            holder.ivCollection.setImageResource(R.mipmap.icon_collect_blue);
        }

        // The handlers capture the position from bind time and replace those attached for the
        // holder's previous item.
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
        // Code 1 reports a tap on the collection control.
        listener.onItemAction(position, 1);
    }

    private void onShareClick(int position, View view) {
        // Code 2 reports a tap on the share control.
        listener.onItemAction(position, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_search_list, parent, false);
        WisdomSearchFileAdapter.ExecutiveViewHolder executiveViewHolder = new WisdomSearchFileAdapter.ExecutiveViewHolder(itemView);
        return executiveViewHolder;
    }

    /**
     * Has the same fifteen views as the penalty adapter's holder, since both inflate the same
     * layout; ButterKnife.bind fills them in the constructor.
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
