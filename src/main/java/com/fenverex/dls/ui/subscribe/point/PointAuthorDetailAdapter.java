/*
 * Renders each viewpoint in the list it shares with the activity as a row with a highlighted title
 * and summary, counts and an optional first picture. Clicks are not handled here. A row tap
 * reports action 0, and a reason chosen in the close icon's popup reports action 1; both go with
 * the row's position to the ItemActionListener the activity supplies.
 */
package com.fenverex.dls.ui.subscribe.point;

import listener.ItemActionListener;
import app.util2.ImageLoader;
import app.util3.SharePopup;

import android.app.Activity;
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
import com.fenverex.dls.dto.delv.PointAuthorDetailVO;

import java.util.List;

public class PointAuthorDetailAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * This is the same list object the activity fills and edits; the adapter only reads it.
     */
    List<PointAuthorDetailVO.BodyBean.ViewpointListBean> items;
    private LayoutInflater inflater;
    private final ItemActionListener clickListener;

    public PointAuthorDetailAdapter(Context context,
                                    List<PointAuthorDetailVO.BodyBean.ViewpointListBean> items,
                                    ItemActionListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置每个条目的布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_author_list, parent, false);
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

    public void bindItem(MyViewHolder holder, int position) {
        PointAuthorDetailVO.BodyBean.ViewpointListBean point = items.get(position);
        // 子项点击
        holder.llRootView.setOnClickListener(v -> {
            // The position is captured at bind time. It stays correct because the activity calls
            // notifyDataSetChanged after every list change, which rebinds all rows.
            clickListener.onItemAction(position, 0, "");
        });
        // Bare <font> tags are rewritten to carry color #4876FF before HTML parsing, so marked
        // words render in that color; tags that already have attributes are left untouched. For
        // example, "a <font>b</font>" shows b in #4876FF.
        String html = point.getTitle().replaceAll("<font>", "<font color='#4876FF'>");
        holder.tvNewsTitleHead.setText(Html.fromHtml(html));
        String html2 = point.getSummary().replaceAll("<font>", "<font color='#4876FF'>");
        holder.tvNewsTitle.setText(Html.fromHtml(html2));
        holder.tvNewsComment.setText(String.valueOf(point.getCommentCount()) + "评论");
        holder.tvNewsLikeNumber.setText(String.valueOf(point.getLikeCount()) + "点赞");
        holder.tvNewsShareNumber.setText(String.valueOf(point.getForwardCount()) + "转发");
        if (point.getPicture() != null && point.getPicture().size() != 0) {
            holder.ivNewsImage.setVisibility(View.VISIBLE);
            // tvNewsTitle's tag keeps the last URL loaded into this holder. A recycled holder
            // rebound to the same first picture skips the reload; any other URL loads and updates
            // the tag.
            if (holder.tvNewsTitle.getTag() == null || !TextUtils.equals(point.getPicture().get(0), (String) holder.tvNewsTitle.getTag())) {
                holder.tvNewsTitle.setTag(point.getPicture().get(0));
                ImageLoader.loadRounded(point.getPicture().get(0), holder.ivNewsImage);
            }
        } else {
            holder.ivNewsImage.setVisibility(View.GONE);
        }
        holder.ivNewsClose.setOnClickListener(v -> {
            // This cast requires the context to be an Activity; the activity passes itself.
            SharePopup sharePopup = new SharePopup((Activity) context);
            // The popup's reason string is forwarded unchanged as the listener's extra.
            sharePopup.setCallback(reason -> clickListener.onItemAction(position, 1, reason));
            sharePopup.show(v);
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        //标题
        @BindView(R.id.tv_news_title_head)
        TextView tvNewsTitleHead;
        //列表图片
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        //新闻评论人数
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        //新闻点赞人数
        @BindView(R.id.tv_news_like_number)
        TextView tvNewsLikeNumber;
        @BindView(R.id.tv_news_agree_number)
        TextView tvNewsAgreeNumber;
        @BindView(R.id.tv_news_share_number)
        TextView tvNewsShareNumber;
        @BindView(R.id.iv_news_close)
        ImageView ivNewsClose;
        @BindView(R.id.ll_rootView)
        LinearLayout llRootView;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view, so they are usable as soon as the
            // holder is constructed.
            ButterKnife.bind(this, view);
        }
    }
}
