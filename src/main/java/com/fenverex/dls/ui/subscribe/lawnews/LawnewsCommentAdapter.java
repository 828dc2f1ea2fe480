/*
 * Adapts a list of comments on a law-news article to a `RecyclerView`. `onCreateViewHolder`
 * inflates one `item_comment` row, and the holder's constructor fills its view fields through
 * ButterKnife. `onBindViewHolder` casts the holder and hands the position to `bindItem`, and
 * `getItemCount` reports the size of `comments`.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import listener.OnItemActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 *  描述  法信文章的评论列表适配
 */

public class LawnewsCommentAdapter extends RecyclerView.Adapter {
    /**
     * Raw `List`; its size is the row count, so it must be non-null before the adapter is
     * attached.
     */
    public List comments;

    public int defaultCount = 2;
    public final OnItemActionListener clickListener;
    public final Context context;
    public LayoutInflater inflater;
    public final int mode;


    /**
     * The inflater is created from the given context, but rows are inflated from the parent's
     * context in `onCreateViewHolder`.
     */
    public LawnewsCommentAdapter(Context context, List comments, OnItemActionListener clickListener, int mode) {
        this.comments = comments;
        this.context = context;
        this.clickListener = clickListener;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    public void bindItem(final MyViewHolder holder, final int position) {


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because `RecyclerView` adds the row itself; passing `parent`
        // still applies its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    @Override
    public int getItemCount() {
        // Throws if `comments` is null, since no null check is made.
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because `onCreateViewHolder` only ever returns `MyViewHolder`.
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * Static, so a holder keeps no reference to its adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_user_head)
        CircleImageView ivCommentUserHead;
        @BindView(R.id.tv_comment_user_name)
        TextView tvCommentUserName;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_comment_like_area)
        TextView tvCommentLikeArea;
        @BindView(R.id.tv_comment_like_date)
        TextView tvCommentLikeDate;
        @BindView(R.id.tv_comment_like_reply)
        TextView tvCommentLikeReply;
        @BindView(R.id.ll_comment_info)
        LinearLayout llCommentInfo;
        @BindView(R.id.tv_comment_show_more)
        TextView tvCommentShowMore;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        public MyViewHolder(View view) {
            super(view);
            // Binding in the constructor means every annotated field is set before the holder is
            // returned for binding.
            ButterKnife.bind(this, view);
        }
    }


}
