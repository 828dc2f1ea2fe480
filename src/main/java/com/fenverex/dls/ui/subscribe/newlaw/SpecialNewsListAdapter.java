/*
 * Shows news items as cards in a RecyclerView, one card per element of newsList, with each element
 * cast to NewLawDetailNewsVO.BodyBean. onCreateViewHolder inflates the card layout and
 * MyViewHolder finds its views. onBindViewHolder passes each row to bindView, which fills the
 * title, read colour, source, date, cover image and up to two industry tags, and applies the
 * current text size level. Card taps and choices in the close button's action sheet go back
 * through the ItemActionListener with the row position and an action code. Calling setTextSizeMode
 * redraws every row at the new size.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import popup.ActionSheet;

import listener.ItemActionListener;

import app.util.DateFormatUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.NewLawDetailNewsVO;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SpecialNewsListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list read by position, kept as the caller's own list and not a copy; every element must
     * be a BodyBean or bindView throws ClassCastException.
     */
    public List newsList;
    public LayoutInflater inflater;
    //字号档位 0-4，默认 2
    public int textSizeMode = 2;
    public final Context context;
    /**
     * Gets action code 0 for a card tap and 1 for an action sheet choice, each with the row
     * position.
     */
    public final ItemActionListener listener;

    public SpecialNewsListAdapter(Context context, List newsList, ItemActionListener listener) {
        this.newsList = newsList;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, which is what makes the new level show;
     * setting the field alone would only affect rows bound later.
     */
    public void setTextSizeMode(int textSizeMode) {
        this.textSizeMode = textSizeMode;
        notifyDataSetChanged();
    }

    /**
     * Every piece of state a recycled holder could carry over from another item is set again here:
     * visibility, text, colour, listeners and sizes.
     */
    public void bindView(final MyViewHolder holder, final int position) {
        NewLawDetailNewsVO.BodyBean bean = (NewLawDetailNewsVO.BodyBean) newsList.get(position);
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                listener.onItemAction(position, 0, "");
            }
        });
        holder.tvNewsTitle.setText(bean.getTitle());
        // Both branches set a colour, so a recycled row never keeps the previous item's colour.
        if (bean.isRead()){
            holder.tvNewsTitle.setTextColor(context.getResources().getColor(R.color.search_result_title_read));
        }else {
            holder.tvNewsTitle.setTextColor(context.getResources().getColor(R.color.read_title_gray));
        }
        // A null or empty source hides the author label; the text is still set below so no old
        // text stays behind.
        if (!TextUtils.isEmpty(bean.getSourceName())){
            holder.tvNewsAuthor.setVisibility(View.VISIBLE);
        }else {
            holder.tvNewsAuthor.setVisibility(View.GONE);
        }
        holder.tvNewsAuthor.setText(bean.getSourceName());

        holder.tvNewsDate.setText(DateFormatUtils.formatDateTime(bean.getPublishDate().longValue()));
        // The tags are cleared here first; the industry block further down sets them again.
        holder.tvNewsSpecialBottom.setVisibility(View.GONE);
        holder.tvNewsSpecialBottom.setText("");
        holder.tvNewsSpecialBottom1.setVisibility(View.GONE);
        holder.tvNewsSpecialBottom1.setText("");

        // With a cover image, only the single thumbnail shows; the large image and three-image
        // layouts stay hidden in both branches. RoundedCorners(20) gives the loaded bitmap corners
        // with a 20 pixel radius.
        if (bean.getCoverImage() != null && !TextUtils.isEmpty(bean.getCoverImage())) {
            holder.rlBigImgLayout.setVisibility(View.GONE);
            holder.llImgMore.setVisibility(View.GONE);
            holder.ivNewsImage.setVisibility(View.VISIBLE);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load(bean.getCoverImage()).apply(options).into(holder.ivNewsImage);
        } else {
            holder.rlBigImgLayout.setVisibility(View.GONE);

            holder.ivNewsImage.setVisibility(View.GONE);
            holder.llImgMore.setVisibility(View.GONE);
        }
        holder.ivNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an Activity, or this cast fails when the close button is tapped.
                ActionSheet actionSheet = new ActionSheet((Activity) context);
                actionSheet.setItemListener(new ActionSheet.PopupItemListener() {
                    @Override
                    public void onItemClick(int index) {
                        listener.onItemAction(position, 1, "");
                    }
                });
                actionSheet.show(view);
            }
        });
        // getDimension returns pixels already scaled for the display, so the sizes are set in
        // COMPLEX_UNIT_PX to avoid scaling twice. Each level moves to the next dimen for all four
        // labels: level 0 uses the dimens named font_level_17sp for the title and font_level_12sp
        // for the rest, level 2 uses 19sp and 14sp, and level 4 uses 21sp and 16sp.
        if (textSizeMode == 0){
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_17sp));
            holder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_12sp));
        }else if (textSizeMode == 1){
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_18sp));
            holder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_13sp));
        }else if (textSizeMode == 2){
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_19sp));
            holder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_14sp));
        }else if (textSizeMode == 3){
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_20sp));
            holder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_15sp));
        }else if (textSizeMode == 4){
            holder.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_21sp));
            holder.tvNewsAuthor.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvNewsComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
            holder.tvNewsDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_level_16sp));
        }
        // At most two industry tags are shown. The second label appears when the list has two or
        // more entries.
        if (bean.getIndustryList() == null || bean.getIndustryList().size() == 0){
            holder.tvNewsSpecialBottom.setVisibility(View.GONE);
            holder.tvNewsSpecialBottom.setText("");
            holder.tvNewsSpecialBottom1.setVisibility(View.GONE);
            holder.tvNewsSpecialBottom1.setText("");
        }else {
            holder.tvNewsSpecialBottom.setVisibility(View.VISIBLE);
            // Entries are cast to CharSequence, so each element of the industry list must be text.
            holder.tvNewsSpecialBottom.setText((CharSequence) bean.getIndustryList().get(0));
            if (bean.getIndustryList().size() >= 2){
                holder.tvNewsSpecialBottom1.setVisibility(View.VISIBLE);
                holder.tvNewsSpecialBottom1.setText((CharSequence) bean.getIndustryList().get(1));
            }else {
                holder.tvNewsSpecialBottom1.setVisibility(View.GONE);
                holder.tvNewsSpecialBottom1.setText("");
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same card layout, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_news_card, null);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so changes to newsList appear once the caller notifies the adapter.
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        bindView((MyViewHolder) holder, position);
    }

    /**
     * Keeps the card's child views, found once per holder, so bindView can reuse them on every
     * rebind without looking them up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_news_image_big)
        ImageView ivNewsImageBig;
        @BindView(R.id.rl_big_img_layout)
        MyRoundLayout rlBigImgLayout;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.iv_news_image_1)
        ImageView ivNewsImage1;
        @BindView(R.id.iv_news_image_2)
        ImageView ivNewsImage2;
        @BindView(R.id.iv_news_image_3)
        ImageView ivNewsImage3;
        @BindView(R.id.ll_img_more)
        LinearLayout llImgMore;
        @BindView(R.id.tv_news_special_bottom)
        TextView tvNewsSpecialBottom;
        @BindView(R.id.tv_news_special_bottom_1)
        TextView tvNewsSpecialBottom1;
        @BindView(R.id.tv_news_author)
        TextView tvNewsAuthor;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;
        @BindView(R.id.iv_news_close)
        ImageView ivNewsClose;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Throws if the inflated layout lacks any annotated id, so the layout and these fields
            // must change together.
            ButterKnife.bind(this, itemView);
        }
    }
}
