/*
 * Shows a RecyclerView list of point cards, one row per NewLawDetailPointVO.BodyBean in items,
 * each built from the item_subscribe_point_card layout. onCreateViewHolder inflates a row and
 * MyViewHolder binds its views by id; onBindViewHolder then hands each row to bindNewsItem, which
 * fills in text, images and font sizes and wires the click handlers. Each tap is reported to the
 * shared ItemActionListener as the row position plus an action code: 0 for the card, 1 for a
 * choice in the close menu and 2 for share. textSizeLevel is shared by all rows, and
 * setTextSizeLevel rebinds them so a new level shows at once.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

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
import com.fenverex.dls.dto.delv.NewLawDetailPointVO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SpecialNewsReadingListAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows. Every element is cast to NewLawDetailPointVO.BodyBean when bound, so any other
     * element type fails with ClassCastException.
     */
    public List items;
    public LayoutInflater inflater;
    /**
     * Supplies colors and dimensions, and is also cast to the Activity that the close menu is
     * shown in.
     */
    public final Context context;
    public final ItemActionListener listener;
    /**
     * Selects one of five font size sets, 0 to 4, and starts at 2. Any other value matches no
     * branch in bindNewsItem, so rows keep whatever sizes they already had from the layout or an
     * earlier binding.
     */
    public int textSizeLevel = 2;

    public SpecialNewsReadingListAdapter(Context context, List items, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged sends every visible row through bindNewsItem again, and that is where
     * the new level is applied.
     */
    public void setTextSizeLevel(int textSizeLevel) {
        this.textSizeLevel = textSizeLevel;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but with attachToRoot false, so the RecyclerView adds the
        // row itself while the parent's layout params still apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscribe_point_card, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Each field is set on both branches of every condition because holders are recycled. If a
     * branch skipped a field, the row would keep the previous item's text, color or image
     * visibility.
     */
    public void bindNewsItem(MyViewHolder holder, int position) {
        NewLawDetailPointVO.BodyBean newsItem = (NewLawDetailPointVO.BodyBean) items.get(position);

        // The click handlers capture position as of this bind, so they keep reporting that index
        // until the row is bound again.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 0, "");
            }
        });
        // Bare font tags are given a fixed blue color before HTML parsing. For example, a title of
        // a<font>b</font> becomes a<font color='#4876FF'>b</font>, so b shows highlighted. Tags
        // that already carry attributes do not match and are left unchanged.
        holder.tvNewsTitleHead.setText(Html.fromHtml(newsItem.getTitle().replaceAll("<font>","<font color='#4876FF'>")));
        if (newsItem.isRead()){
            holder.tvNewsTitleHead.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
        }else {
            holder.tvNewsTitleHead.setTextColor(context.getResources().getColor(R.color.search_result_title_unread));
        }
        // TextUtils.isEmpty also covers null, so a missing summary clears the field instead of
        // reaching replaceAll.
        if (!TextUtils.isEmpty(newsItem.getSummary())){
            holder.tvNewsTitle.setText(Html.fromHtml(newsItem.getSummary().replaceAll("<font>","<font color='#4876FF'>")));
        }else {
            holder.tvNewsTitle.setText("");
        }

        holder.tvSenderUserName.setText(newsItem.getSourceName());
        // The formatted publish date is joined to a fixed suffix by a middle dot with a space on
        // each side.
        holder.tvSenderDate.setText(DateFormatUtils.formatDateTime(newsItem.getPublishDate()) + " · " + "发表了观点");
        // Only a null cover hides the image. The view is made visible again on the other branch
        // because a recycled row may have hidden it.
        if (newsItem.getCoverImage() != null){
            holder.ivNewsImage.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(newsItem.getCoverImage(), holder.ivNewsImage);
        }else {
            holder.ivNewsImage.setVisibility(View.GONE);
        }

        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position, 2, "");
            }
        });

        holder.ivNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActionSheet takes an Activity, so this cast throws ClassCastException if the
                // adapter was built with another kind of Context.
                ActionSheet actionSheet = new ActionSheet((Activity) context);
                actionSheet.setPopupItemListener(new ActionSheet.PopupItemListener() {
                    // The selected index is ignored: whichever item is chosen from the sheet, this
                    // row reports action 1.
                    @Override
                    public void onItemSelected(int index) {
                        listener.onItemAction(position, 1, "");
                    }
                });
                actionSheet.show(v);
            }
        });
        // The avatar is loaded on every bind with no null check on its URL, unlike the cover image
        // above.
        ImageLoader.loadWithPlaceholder(newsItem.getPictureUrl(), holder.ivSenderUserHead);
        // Each level moves the same run of dimension ids up by one. For example, name and date use
        // R.dimen.font_level_14sp at level 0 and R.dimen.font_level_15sp at level 1. The summary at level n uses the title's
        // id from level n-2. The counters at level 0 use their own dimension. getDimension already
        // returns pixels, so COMPLEX_UNIT_PX keeps them from being scaled a second time.
        if(textSizeLevel == 0){
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_17sp));//标题字体
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));//简要字体
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_14sp));

            // Counter ids run three steps behind the name's. They use 11sp at level 0 and 14sp at
            // level 3, which is the id the name uses at level 0.
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_11sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_11sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_11sp));
        }else if(textSizeLevel == 1){
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_18sp));//标题字体
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_16sp));//简要字体
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));

            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_12sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_12sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_12sp));
        }else if(textSizeLevel == 2){
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_19sp));//标题字体
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_17sp));//简要字体
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_16sp));

            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_13sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_13sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_13sp));
        }else if(textSizeLevel == 3){
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_20sp));//标题字体
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_18sp));//简要字体
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_17sp));

            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_14sp));
        }else if(textSizeLevel == 4){
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvSenderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvNewsTitleHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_21sp));//标题字体
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_19sp));//简要字体
            holder.tvSenderUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_18sp));

            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsLikeNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsShareNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.font_level_15sp));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder rows.
        bindNewsItem((MyViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // Read on every layout pass, so items must not be null, and changes to it are only shown
        // after a notify call.
        return items.size();
    }

    /**
     * Holds the row's views. The annotated fields are package-visible so the binding class in this
     * package can assign them.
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
        @BindView(R.id.view_line_head)
        View view_line_head;
        @BindView(R.id.ll_share)
        LinearLayout llShare;

        public MyViewHolder(View view) {
            super(view);
            // Fills every annotated field from view. A missing id or a wrong view type therefore
            // fails here, when the row is created, rather than later during binding.
            ButterKnife.bind(this, view);
        }
    }
}
