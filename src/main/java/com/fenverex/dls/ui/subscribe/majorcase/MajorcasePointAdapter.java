/*
 * RecyclerView adapter that shows FocusDetailPointListVO.BodyBean entries as opinion cards with an
 * avatar, a source name, a publish date, an HTML title and summary, an optional cover image and
 * comment, like and share counts. Rows come from item_subscribe_point_card, and MyViewHolder gets
 * its fields through ButterKnife. bindItemView fills each card and scales its text by
 * textSizeLevel. Taps on the card, the share area and the close icon's popup are all reported to
 * one ItemActionListener as position, action code and an empty string. setTextSizeLevel changes
 * the shared level and rebinds all rows.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import popup.ActionSheet;

import listener.ItemActionListener;

import app.util.DateFormatUtils;

import app.util2.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.FocusDetailPointListVO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MajorcasePointAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a FocusDetailPointListVO.BodyBean, because bindItemView casts each
     * one. The list is kept as passed in, so callers must notify after changing it.
     */
    public List items;
    public final Context context;
    public LayoutInflater inflater;
    /**
     * Receives every action from the rows. The third argument is always an empty string from this
     * adapter.
     */
    public final ItemActionListener listener;
    /**
     * Text size level from 0 to 4. The default 2 gives a 19sp title, a 17sp summary, 16sp sender
     * lines and 13sp counts.
     */
    public int textSizeLevel = 2;

    public MajorcasePointAdapter(Context context, List items,
                                 ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sizes are applied only while binding, so all rows are rebound. Setting 0, for instance,
     * shrinks the title to 17sp on the next bind.
     */
    public void setTextSizeLevel(int textSizeLevel) {
        this.textSizeLevel = textSizeLevel;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is still
        // used to build the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_point_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so the list must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MyViewHolder) holder, position);
    }

    /**
     * position is captured by the listeners below, so each tap reports the index from the row's
     * most recent bind. Each property is set on every bind, because recycled holders still carry
     * the previous item's state.
     */
    public void bindItemView(MyViewHolder holder, final int position) {
        FocusDetailPointListVO.BodyBean item = (FocusDetailPointListVO.BodyBean) items.get(position);
        // Title text is parsed as HTML, so markup in it renders as styled text instead of showing
        // as tags.
        holder.tvNewsTitleHead.setText(Html.fromHtml(item.getTitle()));
        // The item's picture URL goes into the sender avatar, not the cover image.
        ImageLoader.loadWithPlaceholder(item.getPictureUrl(), holder.ivSenderUserHead);
        // Both colours are set explicitly so that a recycled card does not keep a read colour.
        if (item.isRead()) {
            holder.tvNewsTitleHead.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
        } else {
            holder.tvNewsTitleHead.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
        }
        // An empty or null summary clears the text, so a recycled card does not show another
        // item's summary.
        if (!TextUtils.isEmpty(item.getSummary())) {
            holder.tvNewsTitle.setText(Html.fromHtml(item.getSummary()));
        } else {
            holder.tvNewsTitle.setText("");
        }
        // Only null hides the image. An empty string still makes it visible and is passed to the
        // loader.
        if (item.getCoverImage() != null) {
            // Made visible again because a recycled card may have been hidden for an item without
            // a cover.
            holder.ivNewsImage.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(item.getCoverImage(), holder.ivNewsImage);
        } else {
            holder.ivNewsImage.setVisibility(View.GONE);
        }
        // Action codes: 0 = open item, 1 = close from popup, 2 = share
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(position, 0, "");
            }
        });
        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(position, 2, "");
            }
        });
        // Counts are concatenated with a fixed label, so a count of 5 shows as 5 followed by the
        // label text.
        holder.tvNewsComment.setText(item.getCommentCount() + "评论");
        holder.tvNewsLikeNumber.setText(item.getLikeCount() + "点赞");
        holder.tvNewsShareNumber.setText(item.getForwardCount() + "转发");
        holder.tvSenderUserName.setText(item.getSourceName());
        // The formatted publish date is followed by a fixed separator and label, all in one
        // string.
        holder.tvSenderDate.setText(DateFormatUtils.formatDateTime(item.getPublishDate()) + " · 发表了观点");
        holder.ivNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's context to be an Activity. Any other context
                // type throws ClassCastException when the icon is tapped.
                ActionSheet actionSheet = new ActionSheet((Activity) context);
                actionSheet.setOnItemClickListener(new ActionSheet.PopupItemListener() {
                    @Override
                    public void onItemClick(int index) {
                        listener.onAction(position, 1, "");
                    }
                });
                // The popup is shown against the tapped icon view.
                actionSheet.show(view);
            }
        });
        // Font sizes for the selected text size level (0 = smallest, 4 = largest)
        if (textSizeLevel == 0) {
            // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX. Treating these values
            // as sp would scale them twice. At level 0 the sender lines are 14sp, the title 17sp,
            // the summary 15sp and the counts 11sp.
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_11sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_11sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_11sp));
        } else if (textSizeLevel == 1) {
            // Each level up adds exactly 1sp to every view, so level 1 uses 15, 18, 16 and 12sp.
            // The spacing between title, summary, sender lines and counts stays the same.
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
        } else if (textSizeLevel == 2) {
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_19sp));
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
        } else if (textSizeLevel == 3) {
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_20sp));
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
        } else if (textSizeLevel == 4) {
            // Level 4 is the largest. Any level outside 0 to 4 matches no branch and leaves the
            // sizes from the layout or from the card's last bind.
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_21sp));
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_19sp));
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
        }
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. Their names and types must match
     * what the binding class assigns.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sender_user_head)
        CircleImageView ivSenderUserHead;
        @BindView(R.id.tv_sender_user_name)
        TextView tvSenderUserName;
        @BindView(R.id.tv_sender_date)
        TextView tvSenderDate;
        @BindView(R.id.tv_news_title_head)
        TextView tvNewsTitleHead;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_like_number)
        TextView tvNewsLikeNumber;
        @BindView(R.id.tv_news_agree_number)
        TextView tvNewsAgreeNumber;
        @BindView(R.id.tv_news_share_number)
        TextView tvNewsShareNumber;
        @BindView(R.id.iv_news_close)
        ImageView ivNewsClose;
        @BindView(R.id.cv_root_view)
        CardView cvRootView;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.ll_share)
        LinearLayout llShare;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
