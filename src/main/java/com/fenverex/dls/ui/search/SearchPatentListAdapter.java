/*
 * Shows patent search results in a RecyclerView, one row for each PatentTypeBean in items.
 * onCreateViewHolder inflates adapter_search_patent_item, and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder sends every text value through setHighlightedText, which colours
 * the <font> tags from the data or shows "--" when the value is empty. List values are first
 * joined by setDate. Clicks on the row, the collect button and the share button all go to the one
 * OnItemActionListener, with the row position and the action code 0, 1 or 2.
 */
package com.fenverex.dls.ui.search;

import listener.OnItemActionListener;

import app.util2.ImageLoader;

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
import com.fenverex.dls.dto.vo.search.PatentTypeVO;

import java.util.List;

/**
 * feature: 检索专利适配器
 */
public class SearchPatentListAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * This is the caller's list, stored as given. Every element must be a PatentTypeBean, because
     * onBindViewHolder casts each one when it binds.
     */
    public List items;
    /**
     * Receives onAction(position, code), where the code is 0 for the row, 1 for collect and 2 for
     * share.
     */
    public OnItemActionListener listener;

    public SearchPatentListAdapter(Context context, List lists, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = lists;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list throws a NullPointerException here, before any row is bound.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //专利实体
        PatentTypeVO.BodyBean.PatentTypeBean bean = (PatentTypeVO.BodyBean.PatentTypeBean) items.get(position);
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        setHighlightedText(viewHolder.tvTitle, bean.getTitle());
        setHighlightedText(viewHolder.tvNumber, bean.getApplyNo());
        setHighlightedText(viewHolder.tvDate, bean.getApplyDate());
        // The IPC big groups and the inventors are lists, so setDate joins each into one string
        // first. For an empty list it already yields "--".
        setHighlightedText(viewHolder.tvBig, setDate(bean.getIpcBigGroup()));
        setHighlightedText(viewHolder.tvPublic, bean.getPublicNo());
        setHighlightedText(viewHolder.tvPubDate, bean.getPublicDate());
        setHighlightedText(viewHolder.tvPower, bean.getAuthorizationDate());
        setHighlightedText(viewHolder.tvPeople, bean.getProposer());
        setHighlightedText(viewHolder.tvDevelop, setDate(bean.getInventorArr()));
        setHighlightedText(viewHolder.tvContent, bean.getSummary());
        // A null or empty poster URL falls back to default_img. Both branches set the image, so a
        // recycled holder never keeps the previous row's picture.
        if (!TextUtils.isEmpty(bean.getPosterUrl())) {
            ImageLoader.loadRounded(bean.getPosterUrl(), viewHolder.ivImage);
        } else {
            viewHolder.ivImage.setImageResource(R.drawable.default_img);
        }
        //判断是否收藏
        if ("1".equals(bean.getIsCollect())) {
            // The collect state is shown through the background, not the image source. Only the
            // exact string "1" counts as collected, and null or any other value shows the plain
            // icon.
            viewHolder.ivCollect.setBackgroundResource(R.drawable.collect_ok);
        } else {
            viewHolder.ivCollect.setBackgroundResource(R.drawable.collect);
        }

        //条目
        viewHolder.llItem.setOnClickListener(view -> onItemClick(position, view));
        //收藏
        viewHolder.llCollect.setOnClickListener(view -> onCollectClick(position,view));
        //分享
        viewHolder.llShare.setOnClickListener(view -> onShareClick(position,view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row its layout params.
        View view = inflater.inflate(R.layout.adapter_search_patent_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to the adapter. Its
     * fields are package-private so the binding class in the same package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        //名称
        @BindView(R.id.tv_title)
        TextView tvTitle;
        //申请号
        @BindView(R.id.tv_number)
        TextView tvNumber;
        //申请日
        @BindView(R.id.tv_date)
        TextView tvDate;
        //国际分类号 大类
        @BindView(R.id.tv_big)
        TextView tvBig;
        //公开号
        @BindView(R.id.tv_public)
        TextView tvPublic;
        //公开日
        @BindView(R.id.tv_pub_date)
        TextView tvPubDate;
        //授权日
        @BindView(R.id.tv_power)
        TextView tvPower;
        //申请人
        @BindView(R.id.tv_people)
        TextView tvPeople;
        //发明人
        @BindView(R.id.tv_develop)
        TextView tvDevelop;
        //专利图片
        @BindView(R.id.iv_image)
        ImageView ivImage;
        //简介
        @BindView(R.id.tv_content)
        TextView tvContent;
        //收藏
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        //收藏图片，1：已经收藏，根据是否为收藏状能决定使用那个图片
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        //分享
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        //分享图片
        @BindView(R.id.iv_share)
        ImageView ivShare;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This call fills every @BindView field from itemView. The Unbinder it returns is not
            // kept.
            ButterKnife.bind(MyViewHolder.this, itemView);
        }

    }

    /**
     * 点击了item
     *
     * @param position item位置
     * @param view     当前item
     */
    private void onItemClick(int position, View view) {
        // Action code 0 stands for a tap on the whole row. The position is the one captured when
        // the row was bound.
        listener.onAction(position,0);
    }

    /**
     * 点击收藏
     *
     * @param position item位置
     * @param view     当前收藏按钮
     */
    private void onCollectClick(int position, View view) {
        listener.onAction(position,1);
    }

    /**
     * 点击分享
     *
     * @param position item位置
     * @param view     当前分享按钮
     */
    private void onShareClick(int position, View view) {
        listener.onAction(position,2);
    }

    /**
     * 高亮搜索关键字
     */
    private void setHighlightedText(TextView view, String test) {
        if (!TextUtils.isEmpty(test)) {
            // Example: "a<font>key</font>" becomes "a<font color='#4876FF'>key</font>", and
            // Html.fromHtml renders "key" in blue. Any other HTML in the value is interpreted as
            // well.
            view.setText(Html.fromHtml(test.replaceAll("<font>", "<font color='#4876FF'>")));
        } else {
            // Null and "" both display "--".
            view.setText("--");
        }
    }

    /**
     * Joins String elements with "、". For ["A","B"] the builder holds "A、B、", and the last
     * character is cut to give "A、B". Null or empty input returns "--", and an element that is not
     * a String throws ClassCastException.
     */
    public final String setDate(List list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list == null || list.size() <= 0) {
            return "--";
        }
        for (int i = 0; i < list.size(); i++) {
            String tag = (String) list.get(i);
            stringBuilder.append(tag).append("、");
        }
        //去掉最后的顿号
        return stringBuilder.substring(0, stringBuilder.toString().length() - 1);
    }
}
