/*
 * Shows news items as cards in a RecyclerView. Each card is filled with title, source, formatted
 * date, comment count, an optional rounded cover image and up to two industry tags, and its text
 * size follows a mode set from outside. Row taps are reported to the ItemActionListener as action
 * 0, and a choice from the close button's action sheet as action 1, both with the row position.
 * items must hold FocusDetailNewsListVO.BodyBean elements, because bindItem casts each one.
 * setTextSizeMode stores a new mode and rebinds every visible row.
 */
package com.fenverex.dls.ui.subscribe.majorcase;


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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.delv.FocusDetailNewsListVO;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import popup.ActionSheet;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The raw adapter type makes onBindViewHolder receive a base ViewHolder, so it casts before
 * delegating.
 */
public class MajorcaseNewsAdapter extends RecyclerView.Adapter {
    //获取数据
    public List items;
    public LayoutInflater inflater;
    /**
     * Must be an Activity, because the close button casts it to build the ActionSheet. It also
     * supplies Glide's lifecycle and the font dimension resources.
     */
    public final Context context;
    public final ItemActionListener listener;
    public MajorcaseNewsAdapter(Context context, List items, ItemActionListener listener){
        this.items = items;;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only values 0 to 4 change sizes. Any other value leaves each recycled card at whatever sizes
     * it had last.
     */
    public void setTextSizeMode(int type){
        textSizeMode = type;
        notifyDataSetChanged();
    }


    // textSize 显示模式
    public int textSizeMode = 2;


    //创建viewHolder，相当于listView的getView中的创建view和viewHolder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_news_card, parent, false);
        return new MyViewHolder(view);
    }

    //返回数据的总数
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast cannot fail, because onCreateViewHolder only creates MyViewHolder.
        bindItem((MyViewHolder) h, position);
    }

    public void bindItem(MyViewHolder h, int position) {
        final MyViewHolder holder = h;
        FocusDetailNewsListVO.BodyBean news = (FocusDetailNewsListVO.BodyBean) items.get(position);
        // The listener reports the position captured when the row was bound, with action 0 and an
        // empty string.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(position, 0, "");
            }
        });
        holder.tvNewsTitle.setText(news.getTitle());
        holder.tvNewsAuthor.setText(news.getSourceName());
        holder.tvNewsDate.setText(DateFormatUtils.formatDateTime(news.getPublishDate()));
        // The count is joined with the "评论" label, so 12 becomes "12评论".
        holder.tvNewsComment.setText(news.getCommentCount() + "评论");
        // Recycled cards keep their old state, so the tags and big-image area are reset here
        // before this item decides what to show.
        holder.tvNewsSpecialBottom.setVisibility(View.GONE);
        holder.tvNewsSpecialBottom.setText("");
        holder.tvNewsSpecialBottom1.setVisibility(View.GONE);
        holder.tvNewsSpecialBottom1.setText("");
        holder.rlBigImgLayout.setVisibility(View.GONE);
        // TextUtils.isEmpty also returns true for null, so an empty or null cover hides the
        // thumbnail. The multi-image row is hidden in both branches.
        if(news.getCoverImage() != null && !TextUtils.isEmpty(news.getCoverImage())){
            holder.llImgMore.setVisibility(View.GONE);
            holder.ivNewsImage.setVisibility(View.VISIBLE);
            // The thumbnail gets rounded corners with a 20-pixel radius.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load(news.getCoverImage()).apply(requestOptions).into(holder.ivNewsImage);
        }else{
            holder.ivNewsImage.setVisibility(View.GONE);
            holder.llImgMore.setVisibility(View.GONE);
        }
        holder.ivNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any option chosen in the sheet reports action 1 for this row; the chosen index
                // pos is not passed on.
                ActionSheet actionSheet = new ActionSheet(((Activity) context));
                actionSheet.setPopupItemListener(new ActionSheet.PopupItemListener() {
                    @Override
                    public void onItemClick(int pos) {
                        listener.onItemAction(position, 1, "");
                    }
                });
                actionSheet.show(view);
            }
        });
        // 设置显示模式
        if (textSizeMode == 0) {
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
        // 设置标签
        if(news.getIndustryList() == null || news.getIndustryList().size() == 0){
            holder.tvNewsSpecialBottom.setVisibility(View.GONE);
            holder.tvNewsSpecialBottom.setText("");
            holder.tvNewsSpecialBottom1.setVisibility(View.GONE);
            holder.tvNewsSpecialBottom1.setText("");
        }else{
            holder.tvNewsSpecialBottom.setVisibility(View.VISIBLE);
            holder.tvNewsSpecialBottom.setText(news.getIndustryList().get(0));
            if(news.getIndustryList().size() >= 2){
                holder.tvNewsSpecialBottom1.setVisibility(View.VISIBLE);
                holder.tvNewsSpecialBottom1.setText(news.getIndustryList().get(1));
            }else{
                holder.tvNewsSpecialBottom1.setVisibility(View.GONE);
                holder.tvNewsSpecialBottom1.setText("");
            }
        }
    }

    /**
     * ButterKnife.bind fills these package-private fields through
     * MajorcaseNewsAdapter$MyViewHolder_ViewBinding, so each ID must exist in
     * item_subscribe_news_card.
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
        @BindView(R.id.iv_news_image1)
        ImageView ivNewsImage1;
        @BindView(R.id.iv_news_image2)
        ImageView ivNewsImage2;
        @BindView(R.id.iv_news_image3)
        ImageView ivNewsImage3;
        @BindView(R.id.ll_img_more)
        LinearLayout llImgMore;
        @BindView(R.id.tv_news_special_bottom)
        TextView tvNewsSpecialBottom;
        @BindView(R.id.tv_news_special_bottom1)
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor means each recycled holder keeps its views, and
            // bindItem only updates their content.
            ButterKnife.bind(this,itemView);
        }
    }



}
