/*
 * Binds a user's collection list in a RecyclerView, with one row layout for each kind of saved
 * item: news, viewpoints, cases, laws, focus articles, circle articles, business notices, patents
 * and trademarks, dynamics, and two search-result kinds. getItemViewType maps each item's type
 * string to a view-type number, onCreateViewHolder inflates the matching layout into a
 * ButterKnife-bound holder, and onBindViewHolder fills that holder from the same BodyBean. Clicks
 * do not act on their own; they call the shared OnItemActionListener with the row position and an
 * action code that tells the caller which kind of row or which control was tapped. Selection state
 * is kept on the items themselves, and the showMove and editMode flags are read on every bind, so
 * changing either one only takes effect on the rows after a rebind such as setEditMode's
 * notifyDataSetChanged.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import com.bumptech.glide.request.RequestOptions;

import listener.OnItemActionListener;

import app.util.DateFormatUtils;
import app.util2.ImageLoader;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.MyCollectDetailListVO;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyCollectDetailAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; every element must be a
     * MyCollectDetailListVO.BodyBean, because each bind and each view-type lookup casts to it. If
     * the caller changes the list, it must also notify the adapter.
     */
    public List items;
    public final Context context;
    /**
     * Receives every row action as (position, code): 0 for the move or copy icon in every layout,
     * and a different code per row kind for content taps, as set in onBindViewHolder and the click
     * helpers below.
     */
    public final OnItemActionListener listener;
    /**
     * Shows or hides the move icon (ivMove) or copy icon in every row type; read on each bind, so
     * changing it needs a rebind to show.
     */
    public final boolean showMove;
    /**
     * Put into each row on bind: most layouts call enterEditMode or exitEditMode on their
     * SwipeMenuLayout, while the dynamic layout shows or hides its select strip instead.
     */
    public boolean editMode = false; // 编辑模式状态

    public LayoutInflater inflater;

    /**
     * Same as the four-argument constructor with showMove set to true, so the move icon is shown
     * on every row.
     */
    public MyCollectDetailAdapter(Context context, List items, OnItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.showMove = true;
    }

    /**
     * Lets the screen hide the move or copy icon on every row by passing showMove false.
     */
    public MyCollectDetailAdapter(Context context, List items, OnItemActionListener listener, boolean showMove) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.showMove = showMove;
    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so removals by the caller show up only after the
        // caller notifies the adapter.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item type string to a view-type number: "news" 0; "viewpoint" and
        // "jianweiViewpoint" 1; "case" and "law_circle_case" 2; "laws" 3; "newLaws:article" and
        // "focus:article" 4; "circle_article" 5; "business" 6; "patent" 7; "trademark" 8;
        // "dynamics" 9; "ap" 10; "pd" 11. TextUtils.equals makes a null type fall through to the
        // default without throwing.
        if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "news")) {
            return 0;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "viewpoint")
                || TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "jianweiViewpoint")) {
            // 观点和检微观点
            return 1;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "case")
                || TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "law_circle_case")) {

            return 2;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "laws")) {

            return 3;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "newLaws:article")
                || TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "focus:article")) {

            return 4;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "circle_article")) {

            return 5;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "business")) {

            return 6;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "patent")) {
            return 7;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "trademark")) {
            return 8;
        } else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "dynamics")) {
            return 9;
        }else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "ap")) {
            return 10;
        }else if (TextUtils.equals(((MyCollectDetailListVO.BodyBean) items.get(position)).getType(), "pd")) {
            return 11;
        }else{
            // Any unknown or null type is drawn with the common news layout, so onCreateViewHolder
            // always gets one of the twelve numbers it handles.
            return 0;
        }
    }


    /**
     * Holder for view type 0 (item_collect_common), with a text title, three image layouts (one
     * small, one big, a row of three), and source, date, comment and two industry-tag fields.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.tv_news_on_top)
        TextView tvNewsOnTop;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.ll_img_more)
        LinearLayout llImgMore;
        @BindView(R.id.iv_news_image1)
        ImageView ivNewsImage1;
        @BindView(R.id.iv_news_image2)
        ImageView ivNewsImage2;
        @BindView(R.id.iv_news_image3)
        ImageView ivNewsImage3;
        @BindView(R.id.rl_big_img_layout)
        MyRoundLayout rlBigImgLayout;
        @BindView(R.id.iv_news_image_big)
        ImageView ivNewsImageBig;
        @BindView(R.id.tv_news_author)
        TextView tvNewsAuthor;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_special_bottom)
        TextView tvNewsSpecialBottom;
        @BindView(R.id.tv_news_special_bottom1)
        TextView tvNewsSpecialBottom1;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 1 (item_collect_point): title and summary, an optional picture, the
     * author's avatar, name and date, follow buttons and counters.
     */
    public static class MyViewHolderPoint extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.tv_news_title_head)
        TextView tvNewsTitleHead;
        @BindView(R.id.view_line_head)
        View viewLineHead;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.ll_content_layout)
        LinearLayout llContentLayout;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.iv_sender_user_head)
        CircleImageView ivSenderUserHead;
        @BindView(R.id.tv_sender_user_name)
        TextView tvSenderUserName;
        @BindView(R.id.tv_sender_date)
        TextView tvSenderDate;
        @BindView(R.id.tv_btn_follow)
        TextView tvBtnFollow;
        @BindView(R.id.tv_btn_follow_cancel)
        TextView tvBtnFollowCancel;

        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_agree_number)
        TextView tvNewsAgreeNumber;
        @BindView(R.id.tv_news_like_number)
        TextView tvNewsLikeNumber;
        @BindView(R.id.tv_news_share_number)
        TextView tvNewsShareNumber;

        public MyViewHolderPoint(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 2 (item_collect_case), for both "case" and "law_circle_case" items:
     * title, a publicity label, case number, judgement date and court.
     */
    public static class MyViewHolderCase extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_search_content_show_type)
        TextView tvSearchContentShowType;

        @BindView(R.id.tv_case_number_show)
        TextView tvCaseNumberShow;
        @BindView(R.id.tv_case_number)
        TextView tvCaseNumber;

        @BindView(R.id.tv_case_date_show)
        TextView tvCaseDateShow;
        @BindView(R.id.tv_case_date)
        TextView tvCaseDate;

        @BindView(R.id.tv_case_court_show)
        TextView tvCaseCourtShow;
        @BindView(R.id.tv_case_court)
        TextView tvCaseCourt;

        public MyViewHolderCase(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 3 (item_collect_law): title, a coloured timeliness badge, publisher and
     * effective date.
     */
    public static class MyViewHolderLaw extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_law_status)
        TextView tvLawStatus;
        @BindView(R.id.tv_law_author)
        TextView tvLawAuthor;
        @BindView(R.id.tv_law_date)
        TextView tvLawDate;

        public MyViewHolderLaw(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 4 (item_collect_focus): a card with title, one optional picture and a
     * single line joining source, time and read count.
     */
    public static class MyViewHolderFocus extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_root_view)
        CardView cvRootView;
        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.rl_news_layout)
        RelativeLayout rlNewsLayout;
        @BindView(R.id.rl_content_layout)
        RelativeLayout rlContentLayout;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;

        public MyViewHolderFocus(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 5 (item_collect_article): title, a comment count and a date.
     */
    public static class MyViewHolderArticle extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.value_text5)
        TextView tvTitle;
        @BindView(R.id.tv_discussNum)
        TextView tv_discussNum;
        @BindView(R.id.tv_article_date)
        TextView tvArticleDate;

        public MyViewHolderArticle(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 6 (item_collect_business): title, city, purchaser, a type tag and a
     * date.
     */
    public static class MyViewHolderBusiness extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;
        @BindView(R.id.value_text5)
        TextView tvTitle;
        @BindView(R.id.tv_city)
        AppCompatTextView tvCity;
        @BindView(R.id.tv_company)
        AppCompatTextView tvCompany;
        @BindView(R.id.tv_discussNum)
        TextView tv_discussNum;
        @BindView(R.id.tv_tag)
        AppCompatTextView tvTag;
        @BindView(R.id.tv_article_date)
        TextView tvArticleDate;

        public MyViewHolderBusiness(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared by view types 7 and 8 (item_collect_intellectual); the bind tells a patent
     * from a trademark by the item type, not by the view type.
     */
    public static class MyViewHolderIntellectual extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rootView;
        @BindView(R.id.image_2)
        ImageView image;
        @BindView(R.id.type_2)
        TextView type;
        @BindView(R.id.title_3)
        TextView title;
        @BindView(R.id.number_2)
        TextView number;
        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.copy)
        ImageView copy;

        @BindView(R.id.layout)
        LinearLayout layout;

        public MyViewHolderIntellectual(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder shared by view types 10 and 11 (item_collect_search); its label views are rewritten
     * on each bind so one layout serves both "ap" and "pd" items.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rootView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number_tip)
        TextView numberTip;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.name_tip)
        TextView nameTip;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time_tip)
        TextView timeTip;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.company_view)
        LinearLayout companyView;
        @BindView(R.id.company_tip)
        TextView companyTip;
        @BindView(R.id.company)
        TextView company;

        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.copy)
        ImageView copy;

        @BindView(R.id.item)
        LinearLayout item;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for view type 9 (item_collect_dynamic); unlike the other layouts it has no
     * SwipeMenuLayout, and edit mode is shown by the llSelect strip.
     */
    public static class MyDynamicViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title_2)
        TextView title;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.time_2)
        TextView time;
        /**
         * Selection checkbox image; its icon is swapped from item.isSelect() on each bind.
         */
        @BindView(2131298048)
        ImageView ivSelect;
        @BindView(2131298044)
        ImageView copy;
        @BindView(R.id.item_2)
        LinearLayout item;


        /**
         * Wrapper around the select icon; shown only while editMode is true.
         */
        @BindView(2131298053)
        LinearLayout llSelect;

        public MyDynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each branch inflates with attachToRoot false, so RecyclerView itself attaches the row;
        // the parent is passed only so the layout params are read.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_common, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_point, parent, false);
            return new MyViewHolderPoint(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_case, parent, false);
            return new MyViewHolderCase(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_law, parent, false);
            return new MyViewHolderLaw(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_focus, parent, false);
            return new MyViewHolderFocus(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_article, parent, false);
            return new MyViewHolderArticle(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_business, parent, false);
            return new MyViewHolderBusiness(view);
        }else if (viewType == 7||viewType ==8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_intellectual, parent, false);
            return new MyViewHolderIntellectual(view);
        }else  if(viewType == 9){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_dynamic, parent, false);
            return new MyDynamicViewHolder(view);
        }else if ( viewType == 10||viewType == 11){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_search, parent, false);
            return new SearchViewHolder(view);
        }
        // Not reached for view types from getItemViewType, which only returns 0 to 11, and every
        // one of those has a branch above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused between items, so every branch below sets each visibility and text it
        // uses on every bind; otherwise a recycled row would keep the previous item's values.
        MyCollectDetailListVO.BodyBean item = (MyCollectDetailListVO.BodyBean) items.get(position);
        String itemType = item.getType(); // 缓存类型，避免重复调用

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Swipe is turned off here and in every other SwipeMenuLayout row; only the edit-mode
            // state of the layout is used.
            viewHolder.rlRootView.setSwipeEnable(false);
            // Action code 1 marks a news-style content tap; the same code is also sent for taps on
            // the root view further down.
            viewHolder.llContentView.setOnClickListener(view -> {
                listener.onItemAction(position, 1);
            });
            if ("law_circle_case".equals(itemType) || "circle_article".equals(itemType)) {
                viewHolder.tvNewsComment.setText(item.getCommentCount() + "评论");
           }

            // Code 0 is the move action in every row type; the caller tells rows apart by
            // position.
            viewHolder.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            if (showMove) {
                viewHolder.ivMove.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivMove.setVisibility(View.GONE);
            }
            if (editMode) {
                viewHolder.rlRootView.enterEditMode();
            } else {
                viewHolder.rlRootView.exitEditMode();
            }
            // Flips the flag on the item itself and rebinds the whole list, so the icon below is
            // redrawn from the new value, and the flag lasts while the row is recycled.
            viewHolder.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
            if (item.isSelect()) {
                viewHolder.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                viewHolder.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }
            viewHolder.rlRootView.setOnClickListener(view -> {
                listener.onItemAction(position, 1);
            });

            // Every bare <font> tag in the title becomes a blue one before HTML parsing, so a
            // title like "<font>合同</font>纠纷" shows "合同" in #4876FF. getTitle() must not be null
            // here, since replaceAll is called on it directly.
            viewHolder.tvNewsTitle.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            // Hidden first so that only the three-picture branch below shows the row of
            // thumbnails.
            viewHolder.llImgMore.setVisibility(View.GONE);

            // A null or empty picture list hides all three image areas (the final else).
            if (item.getPicture() != null && item.getPicture().size() != 0) {

                // 当图片数量 不等于 0的时候

                if (item.getPicture().size() == 1) {
                    viewHolder.llImgMore.setVisibility(View.GONE);
                    // With one picture, isBigPicture "0" shows a small thumbnail with rounded
                    // corners and "1" shows it in the big image area; the comparisons use
                    // TextUtils.equals, so a null flag matches neither.
                    if (TextUtils.equals("0", item.getIsBigPicture())) {
                        viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                        viewHolder.ivNewsImage.setVisibility(View.VISIBLE);
                        // Glide transform that rounds the bitmap corners with a radius of 20
                        // pixels; the same options are reused for all three thumbnails below.
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(context).load(item.getPicture().get(0)).apply(requestOptions).into(viewHolder.ivNewsImage);
                    } else if (TextUtils.equals("1", item.getIsBigPicture())) {
                        viewHolder.rlBigImgLayout.setVisibility(View.VISIBLE);
                        viewHolder.ivNewsImage.setVisibility(View.GONE);
                        Glide.with(context).load(item.getPicture().get(0)).into(viewHolder.ivNewsImageBig);
                    }
                } else if (item.getPicture().size() == 3) {
                    // Exactly three pictures fill the three thumbnails in list order; any other
                    // count above one (for example 2 or 4) falls to the else and shows no image.
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.GONE);
                    viewHolder.llImgMore.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(context).load(item.getPicture().get(0)).apply(requestOptions).into(viewHolder.ivNewsImage1);
                    Glide.with(context).load(item.getPicture().get(1)).apply(requestOptions).into(viewHolder.ivNewsImage2);
                    Glide.with(context).load(item.getPicture().get(2)).apply(requestOptions).into(viewHolder.ivNewsImage3);
                } else {
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.GONE);
                    viewHolder.llImgMore.setVisibility(View.GONE);
                }
            } else {
                viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                viewHolder.ivNewsImage.setVisibility(View.GONE);
                viewHolder.llImgMore.setVisibility(View.GONE);
            }
            // The date text comes from DateFormatUtils.formatDateTimeString applied to the raw
            // publish time.
            viewHolder.tvNewsAuthor.setText(item.getSourceName());
            viewHolder.tvNewsDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));
            viewHolder.tvNewsComment.setText(item.getCommentCount() + "评论");

            // The comment count is always hidden in this layout, and both industry tags are reset
            // to hidden and blank before the list is checked, so a recycled row starts with no
            // tags.
            viewHolder.tvNewsComment.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom.setText("");
            viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom1.setText("");
            // A null or empty industry list leaves both tags hidden; otherwise the first entry
            // always fills the first tag.
            if (item.getIndustryList() == null || item.getIndustryList().size() == 0) {
                viewHolder.tvNewsSpecialBottom.setVisibility(View.GONE);
                viewHolder.tvNewsSpecialBottom.setText("");
                viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
                viewHolder.tvNewsSpecialBottom1.setText("");
            } else {
                viewHolder.tvNewsSpecialBottom.setVisibility(View.VISIBLE);
                viewHolder.tvNewsSpecialBottom.setText(item.getIndustryList().get(0));
                // The second industry tag shows when the list has two or more entries; a list of
                // one leaves the second tag hidden and blank.
                if (item.getIndustryList().size() >= 2) {
                    viewHolder.tvNewsSpecialBottom1.setVisibility(View.VISIBLE);
                    viewHolder.tvNewsSpecialBottom1.setText(item.getIndustryList().get(1));
                } else {
                    viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
                    viewHolder.tvNewsSpecialBottom1.setText("");
                }
            }
        } else if (holder instanceof MyViewHolderPoint) {

            MyViewHolderPoint viewHolderPoint = (MyViewHolderPoint) holder;

            // Viewpoint rows use action code 2 for a content tap and code 4 for taps on the
            // author's avatar, name or date.
            viewHolderPoint.rlRootView.setSwipeEnable(false);
            viewHolderPoint.llContentView.setOnClickListener(view -> {
                listener.onItemAction(position, 2);
            });

            viewHolderPoint.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            if (showMove) {
                viewHolderPoint.ivMove.setVisibility(View.VISIBLE);
            } else {
                viewHolderPoint.ivMove.setVisibility(View.GONE);
            }
            if (editMode) {
                viewHolderPoint.rlRootView.enterEditMode();
            } else {
                viewHolderPoint.rlRootView.exitEditMode();
            }
            viewHolderPoint.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
            if (item.isSelect()) {
                viewHolderPoint.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                viewHolderPoint.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }

            // The head line shows the title and the body line shows the summary, both with the
            // same blue <font> rewrite; getSummary() must not be null either.
            viewHolderPoint.tvNewsTitleHead.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            viewHolderPoint.tvNewsTitle.setText(Html.fromHtml(item.getSummary()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            viewHolderPoint.tvSenderUserName.setText(item.getAuthor());
            // Appends " · 发表了观点" to the formatted publish time, so the line reads as the formatted
            // time followed by that suffix.
            viewHolderPoint.tvSenderDate.setText(DateFormatUtils.formatDateTimeString(
                    item.getPublishTime()) + " · 发表了观点");

            viewHolderPoint.tvNewsComment.setText(item.getCommentCount() + "评论");
            viewHolderPoint.tvNewsLikeNumber.setText(item.getLikeCount() + "点赞");
            viewHolderPoint.tvNewsShareNumber.setText(item.getForwardCount() + "转发");

            // The comment, like and share counts are filled but then hidden, so none of them are
            // shown on viewpoint rows.
            viewHolderPoint.tvNewsComment.setVisibility(View.GONE);
            viewHolderPoint.tvNewsLikeNumber.setVisibility(View.GONE);
            viewHolderPoint.tvNewsShareNumber.setVisibility(View.GONE);

            if (item.getPicture() != null && item.getPicture().size() != 0) {
                viewHolderPoint.ivNewsImage.setVisibility(View.VISIBLE);

                // The first picture URL is stored as the tag of the summary view, and the image is
                // loaded again only when the new URL differs from that tag. A rebind of the same
                // item, such as the full-list rebind after a select tap, therefore does not start
                // a new image load.
                if (viewHolderPoint.tvNewsTitle.getTag() == null || !TextUtils.equals(item.getPicture().get(0),
                        (String) viewHolderPoint.tvNewsTitle.getTag())) {

                    viewHolderPoint.tvNewsTitle.setTag(item.getPicture().get(0));
                    ImageLoader.loadRounded(item.getPicture().get(0), viewHolderPoint.ivNewsImage);
                }

            } else {

                viewHolderPoint.ivNewsImage.setVisibility(View.GONE);
            }

            // The avatar is loaded through ImageLoader.loadWithPlaceholder, whichever avatar value
            // the item has.
            ImageLoader.loadWithPlaceholder(item.getAvatar(), viewHolderPoint.ivSenderUserHead);

            // Both follow buttons are always hidden in the collection list.
            viewHolderPoint.tvBtnFollow.setVisibility(View.GONE);
            viewHolderPoint.tvBtnFollowCancel.setVisibility(View.GONE);

            // Avatar, name and date all send code 4, which the caller gets for viewpoint author
            // taps as well as law content taps; the row type at that position tells them apart.
            viewHolderPoint.ivSenderUserHead.setOnClickListener(view -> {
                listener.onItemAction(position, 4);
            });

            viewHolderPoint.tvSenderUserName.setOnClickListener(view -> {
                listener.onItemAction(position, 4);
            });

            viewHolderPoint.tvSenderDate.setOnClickListener(view -> {
                listener.onItemAction(position, 4);
            });



        } else if (holder instanceof MyViewHolderCase) {

            MyViewHolderCase viewHolderCase = (MyViewHolderCase) holder;

            viewHolderCase.rlRootView.setSwipeEnable(false);
            viewHolderCase.llContentView.setOnClickListener(view -> {
                // The code depends on the item type: "law_circle_case" sends 6 and plain "case"
                // sends 3, though both use this layout.
                if (item.getType().equals("law_circle_case")) {
                    listener.onItemAction(position, 6);
                } else {
                    listener.onItemAction(position, 3);
                }
            });

            viewHolderCase.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            if (showMove) {
                viewHolderCase.ivMove.setVisibility(View.VISIBLE);
            } else {
                viewHolderCase.ivMove.setVisibility(View.GONE);
            }

            if (editMode) {
                viewHolderCase.rlRootView.enterEditMode();
            } else {
                viewHolderCase.rlRootView.exitEditMode();
            }
            viewHolderCase.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
            if (item.isSelect()) {
                viewHolderCase.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                viewHolderCase.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }

            viewHolderCase.tvSearchTitle.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            // 案号
            if (!TextUtils.isEmpty(item.getCaseNumber())) {
                // Case numbers longer than 13 characters are cut to the first 13 plus "...": a
                // 16-character number shows as its first 13 characters then "...". A null or empty
                // number shows "无".
                if (item.getCaseNumber().length() > 13) {
                    viewHolderCase.tvCaseNumber.setText(item.getCaseNumber().substring(0, 13) + "...");
                } else {
                    viewHolderCase.tvCaseNumber.setText(item.getCaseNumber());
                }
            } else {
                viewHolderCase.tvCaseNumber.setText("无");
            }

            // 判决日期
            if (!TextUtils.isEmpty(item.getJudgementDate())) {
                    // The judgement date is shown as given, with no formatting; null or empty
                    // shows "暂无".
                    viewHolderCase.tvCaseDate.setText(item.getJudgementDate());
            } else {
                viewHolderCase.tvCaseDate.setText("暂无");
            }

            // 法院
            viewHolderCase.tvCaseCourt.setText(item.getCourtName());

            // A publicity type of "200" hides the label, and any other value shows the publicity
            // name.
            if (TextUtils.equals("200", item.getPublicityType())) {
                viewHolderCase.tvSearchContentShowType.setVisibility(View.GONE);
            } else {
                viewHolderCase.tvSearchContentShowType.setVisibility(View.VISIBLE);
                viewHolderCase.tvSearchContentShowType.setText(item.getPublicityName());
            }

            // Runs after the publicity check so that "law_circle_case" rows always hide the label,
            // whatever their publicity type.
            if (item.getType().equals(("law_circle_case"))) {
                viewHolderCase.tvSearchContentShowType.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyViewHolderLaw) {

            MyViewHolderLaw viewHolderLaw = (MyViewHolderLaw) holder;

            viewHolderLaw.rlRootView.setSwipeEnable(false);
            // Law rows send action code 4 for a content tap.
            viewHolderLaw.llContentView.setOnClickListener(view -> {
                listener.onItemAction(position, 4);
            });

            viewHolderLaw.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            if (showMove) {
                viewHolderLaw.ivMove.setVisibility(View.VISIBLE);
            } else {
                viewHolderLaw.ivMove.setVisibility(View.GONE);
            }
            if (editMode) {
                viewHolderLaw.rlRootView.enterEditMode();
            } else {
                viewHolderLaw.rlRootView.exitEditMode();
            }
            viewHolderLaw.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
            if (item.isSelect()) {
                viewHolderLaw.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                viewHolderLaw.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }
            viewHolderLaw.tvSearchTitle.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            // 法规是否有效
            viewHolderLaw.tvLawStatus.setText(item.getTimelinessName());

            // 发表人
            viewHolderLaw.tvLawAuthor.setText(item.getPublisherName() != null && item.getPublisherName().length() > 13 ? (item.getPublisherName().substring(0,13) + "...") : item.getPublisherName());

            // 发表日期
            if (!TextUtils.isEmpty(item.getPublishDate())){
                // A non-empty publish date is cut to a date by DateFormatUtils.formatToDate and
                // followed by "施行"; an empty one clears the text.
                viewHolderLaw.tvLawDate.setText(DateFormatUtils.formatToDate(item.getPublishDate()) + "施行");
            }else {
                viewHolderLaw.tvLawDate.setText("");
            }

            // Each known timeliness name gets its own text colour and background: "有效", "失效",
            // "已修正", "未生效" and "部分生效". Any other value, empty ones included, gets the "other"
            // style.
            if (TextUtils.equals("有效", item.getTimelinessName())) {
                viewHolderLaw.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_valid_text));
                viewHolderLaw.tvLawStatus.setBackgroundResource(R.drawable.law_status_valid_bg);
            }else if (TextUtils.equals("失效", item.getTimelinessName())) {
                viewHolderLaw.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_invalid_text));
                viewHolderLaw.tvLawStatus.setBackgroundResource(R.drawable.law_status_invalid_bg);
            }else if (TextUtils.equals("已修正", item.getTimelinessName())) {
                viewHolderLaw.tvLawStatus.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                viewHolderLaw.tvLawStatus.setBackgroundResource(R.drawable.law_status_amended_bg);
            }else if (TextUtils.equals("未生效", item.getTimelinessName())) {
                viewHolderLaw.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_pending_text));
                viewHolderLaw.tvLawStatus.setBackgroundResource(R.drawable.law_status_pending_bg);
            }else if (TextUtils.equals("部分生效", item.getTimelinessName())) {
                viewHolderLaw.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_partial_text));
                viewHolderLaw.tvLawStatus.setBackgroundResource(R.drawable.law_status_partial_bg);
            }else {
                viewHolderLaw.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_other_text));
                viewHolderLaw.tvLawStatus.setBackgroundResource(R.drawable.law_status_other_bg);
            }


            // Runs after the colour choice; an empty or null timeliness name hides the badge, so
            // the "other" style is shown only for non-empty names that don't match.
            if (!TextUtils.isEmpty(item.getTimelinessName())){
                viewHolderLaw.tvLawStatus.setVisibility(View.VISIBLE);
            }else {
                viewHolderLaw.tvLawStatus.setVisibility(View.GONE);
            }

        } else if (holder instanceof MyViewHolderFocus) {
            MyViewHolderFocus viewHolderFocus = (MyViewHolderFocus) holder;
            viewHolderFocus.rlRootView.setSwipeEnable(false);
            viewHolderFocus.llContentView.setOnClickListener(view -> {
                // Focus rows send action code 5 for a content tap.
                listener.onItemAction(position, 5);
            });

            // Builds one line from source, time and read count, joined by three spaces. With
            // source "S", formatted time "T" and 12 reads it reads "S   T   12 阅读"; a null source
            // drops the source and its spaces, giving "T   12 阅读".
            String readNumberStr = "";
            if (item.getSourceName() != null) {
                readNumberStr = item.getSourceName() + "   ";
            }
            readNumberStr = readNumberStr + DateFormatUtils.formatDateTimeString(item.getPublishTime())
                    + "   " + item.getReadCount() + " 阅读";

            viewHolderFocus.tvReadNum.setText(readNumberStr);
            viewHolderFocus.rlNewsLayout.setVisibility(View.VISIBLE);
            viewHolderFocus.rlContentLayout.setVisibility(View.VISIBLE);
            viewHolderFocus.tvNewsTitle.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));
            // Passes null to the loader when there is no picture; visibility is decided separately
            // just below.
            ImageLoader.loadRounded(item.getPicture() != null && item.getPicture().size() > 0 ? item.getPicture().get(0) : null, viewHolderFocus.ivNewsImage);
            // The image stays visible only when the first URL is non-empty, so a list holding only
            // an empty string hides it too.
            if (item.getPicture() != null && item.getPicture().size()>0&&!TextUtils.isEmpty(item.getPicture().get(0))) {
                viewHolderFocus.ivNewsImage.setVisibility(View.VISIBLE);
            } else {
                viewHolderFocus.ivNewsImage.setVisibility(View.GONE);
            }

            if (showMove) {
                viewHolderFocus.ivMove.setVisibility(View.VISIBLE);
            } else {
                viewHolderFocus.ivMove.setVisibility(View.GONE);
            }
            if (item.isSelect()) {
                viewHolderFocus.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                viewHolderFocus.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }
            if (editMode) {
                viewHolderFocus.rlRootView.enterEditMode();
            } else {
                viewHolderFocus.rlRootView.exitEditMode();
            }
            viewHolderFocus.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            viewHolderFocus.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
        }else if(holder instanceof MyViewHolderArticle){
            MyViewHolderArticle articleHolder = (MyViewHolderArticle) holder;
            articleHolder.rlRootView.setSwipeEnable(false);
            articleHolder.llContentView.setOnClickListener(view -> {
                // Circle articles and business notices both send action code 7 for a content tap.
                listener.onItemAction(position, 7);
            });

            articleHolder.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            if (showMove) {
                articleHolder.ivMove.setVisibility(View.VISIBLE);
            } else {
                articleHolder.ivMove.setVisibility(View.GONE);
            }
            if (editMode) {
                articleHolder.rlRootView.enterEditMode();
            } else {
                articleHolder.rlRootView.exitEditMode();
            }
            articleHolder.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
            if (item.isSelect()) {
                articleHolder.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                articleHolder.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }
            articleHolder.tvTitle.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            // The comment count is set but then hidden, so it never shows on article rows.
            articleHolder.tv_discussNum.setText(item.getCommentCount() + "评论");
            articleHolder.tv_discussNum.setVisibility(View.GONE);

            // An empty or null publish time clears the date instead of passing it to the
            // formatter.
            if (!TextUtils.isEmpty(item.getPublishTime())){
                articleHolder.tvArticleDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));
            }else {
                articleHolder.tvArticleDate.setText("");
            }
        }else if(holder instanceof MyViewHolderBusiness){
            MyViewHolderBusiness businessHolder = (MyViewHolderBusiness) holder;
            businessHolder.rlRootView.setSwipeEnable(false);
            businessHolder.llContentView.setOnClickListener(view -> {
                listener.onItemAction(position, 7);
            });

            businessHolder.ivMove.setOnClickListener(view -> {
                listener.onItemAction(position, 0);
            });
            if (showMove) {
                businessHolder.ivMove.setVisibility(View.VISIBLE);
            } else {
                businessHolder.ivMove.setVisibility(View.GONE);
            }
            if (editMode) {
                businessHolder.rlRootView.enterEditMode();
            } else {
                businessHolder.rlRootView.exitEditMode();
            }
            businessHolder.ivSelect.setOnClickListener(view -> {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            });
            if (item.isSelect()) {
                businessHolder.ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                businessHolder.ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }
            businessHolder.tvTitle.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));

            if (!TextUtils.isEmpty(item.getPublishTime())){
                businessHolder.tvArticleDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));
            }else {
                businessHolder.tvArticleDate.setText("");
            }

            // Business type 1 shows a "招标采购" tag and 2 a "涉诉公告" tag, each with its own colours;
            // any other value hides the tag.
            if (item.getBusinessType() == 1){
                businessHolder.tvTag.setText("招标采购");
                businessHolder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_bid_text));
                businessHolder.tvTag.setBackgroundResource(R.drawable.tag_bid_bg);
                businessHolder.tvTag.setVisibility(View.VISIBLE);
            }else if (item.getBusinessType() == 2){
                businessHolder.tvTag.setText("涉诉公告");
                businessHolder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_notice_text));
                businessHolder.tvTag.setBackgroundResource(R.drawable.tag_notice_bg);
                businessHolder.tvTag.setVisibility(View.VISIBLE);
            }else {
                businessHolder.tvTag.setVisibility(View.GONE);
            }

            // The purchaser line is hidden when empty or null, so the row shrinks instead of
            // showing a blank field.
            if (!TextUtils.isEmpty(item.getPurchaser())){
                businessHolder.tvCompany.setVisibility(View.VISIBLE);
                businessHolder.tvCompany.setText(item.getPurchaser());
            }else {
                businessHolder.tvCompany.setVisibility(View.GONE);
            }

            // Province and city are joined with "|" when both are present, for example "P|C";
            // otherwise the one present is shown alone, or the text is cleared.
            if (!TextUtils.isEmpty(item.getCityName())&&!TextUtils.isEmpty(item.getProvinceName())){
                businessHolder.tvCity.setText(item.getProvinceName()+"|"+item.getCityName());
            }else if (!TextUtils.isEmpty(item.getCityName())){
                businessHolder.tvCity.setText(item.getCityName());
            }else if (!TextUtils.isEmpty(item.getProvinceName())){
                businessHolder.tvCity.setText(item.getProvinceName());
            }else {
                businessHolder.tvCity.setText("");
            }

        }else if(holder instanceof MyViewHolderIntellectual){
            MyViewHolderIntellectual vh = (MyViewHolderIntellectual) holder;
            // The patent/trademark layout calls its own helpers for clicks; swipe is off and edit
            // mode is set as in the other layouts.
            vh.rootView.setSwipeEnable(false);
            if (editMode) {
                vh.rootView.enterEditMode();
            } else {
                vh.rootView.exitEditMode();
            }
            // With no picture URL, Glide's pending load for this view is cleared and the image
            // dropped, so a recycled row does not show the previous item's picture.
            if (!TextUtils.isEmpty(item.getPictureUrl())) {
                ImageLoader.loadRounded(item.getPictureUrl(),vh.image);
            } else {
                Glide.with(context).clear(vh.image);
                vh.image.setImageDrawable(null);
            }
            // A null or empty title clears the text instead of calling replaceAll on it.
            if (!TextUtils.isEmpty(item.getTitle())) {
                vh.title.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            } else {
                vh.title.setText("");
            }

            // Only "patent" gets the patent label; every other item in this layout, which in
            // practice means "trademark", gets the trademark label.
            if ("patent".equals(item.getType())){
                vh.type.setText("（专利）");
            } else {
                vh.type.setText("（商标）");
            }

            // Application number and date fall back to "--" when empty, using valueOrDash.
            vh.number.setText(valueOrDash(item.getApplyNo()));
            vh.date.setText(valueOrDash(item.getApplyDate()));

            // showMove controls the copy icon here, which sends the same code 0 as the move icon
            // elsewhere.
            if (showMove) {
                vh.copy.setVisibility(View.VISIBLE);
            } else {
                vh.copy.setVisibility(View.GONE);
            }

            // Calls copyItem, which sends code 0.
            vh.copy.setOnClickListener(v -> {
                copyItem(position, v);
            });

            // Content taps send 9 for a patent and 10 otherwise, through onPatentClick.
            vh.layout.setOnClickListener(v -> {
                onPatentClick(item, position, v);
            });

            // Toggles selection through toggleSelect, which flips the flag and rebinds the whole
            // list.
            vh.select.setOnClickListener(v -> {
                toggleSelect(item, v);
            });
            if (item.isSelect()) {
                vh.select.setImageResource(R.mipmap.collect_item_selected);
            } else {
                vh.select.setImageResource(R.mipmap.collect_item_unselected);
            }
        }else if(holder instanceof MyDynamicViewHolder){



            // The dynamic layout has no swipe container; showMove shows the copy icon and editMode
            // shows the select strip.
            if(showMove){
                ((MyDynamicViewHolder)holder).copy.setVisibility(View.VISIBLE);
            }else {
                ((MyDynamicViewHolder)holder).copy.setVisibility(View.GONE);
            }
            if(editMode){
                ((MyDynamicViewHolder)holder).llSelect.setVisibility(View.VISIBLE);
            }else {
                ((MyDynamicViewHolder)holder).llSelect.setVisibility(View.GONE);
            }
            // The icon comes from the item's own flag, which toggleSelectDynamic flips.
            if(item.isSelect()) {
                ((MyDynamicViewHolder)holder).ivSelect.setImageResource(R.mipmap.collect_item_selected);
            } else {
                ((MyDynamicViewHolder)holder).ivSelect.setImageResource(R.mipmap.collect_item_unselected);
            }

            // An empty URL clears any pending Glide load and the image, as in the patent/trademark
            // rows.
            if(!TextUtils.isEmpty(item.getPictureUrl())){
                ImageLoader.loadRounded(item.getPictureUrl(), ((MyDynamicViewHolder)holder).image);
            } else {
                Glide.with(context).clear(((MyDynamicViewHolder)holder).image);
                ((MyDynamicViewHolder)holder).image.setImageDrawable(null);
            }

            // Title and picture are written only when non-empty; otherwise they are cleared.
            if(!TextUtils.isEmpty(item.getTitle())){
                ((MyDynamicViewHolder)holder).title.setText(Html.fromHtml(item.getTitle().replaceAll("<font>","<font color='#4876FF'>" )));
            } else {
                ((MyDynamicViewHolder)holder).title.setText("");
            }
            ((MyDynamicViewHolder)holder).type.setText(valueOrAll(item.getCategory()));
            ((MyDynamicViewHolder)holder).time.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));


             ((MyDynamicViewHolder)holder).ivSelect.setOnClickListener(s->{
                 // Flips the item's selection and rebinds every row.
                 toggleSelectDynamic(item,s);
             });

            ((MyDynamicViewHolder)holder).copy.setOnClickListener(s->{
                // Calls moveItem, which sends code 0 like the move icon of other layouts.
                moveItem(position,s);
            });

            ((MyDynamicViewHolder)holder).item.setOnClickListener(s-> {
                // Calls openItem, which sends code 11 for a dynamic content tap.
                openItem(position, s);
            });

        }
        else if(holder instanceof SearchViewHolder){
            ((SearchViewHolder) holder).rootView.setSwipeEnable(false);
            // The search layout shows its copy icon under showMove and uses the swipe container
            // only for edit mode.
            if(showMove){
                ((SearchViewHolder) holder).copy.setVisibility(View.VISIBLE);
            }else {
                ((SearchViewHolder) holder).copy.setVisibility(View.GONE);
            }
            // Only types "ap" and "pd" map to this layout, so every row here takes one of the two
            // branches below.
            if(editMode){
                ((SearchViewHolder) holder).rootView.enterEditMode();
            }else {
                ((SearchViewHolder) holder).rootView.exitEditMode();
            }

            // For "ap" items the three label/value pairs show agency, document number and time,
            // and the company row is hidden. For "pd" items the labels change and the fourth row
            // is shown to hold the date, while the time slot holds the cause. Each value falls
            // back to "--".
            if("ap".equals(item.getType())){
                ((SearchViewHolder) holder).nameTip.setText("处罚机构：");
                ((SearchViewHolder) holder).numberTip.setText("处罚文号：");
                ((SearchViewHolder) holder).timeTip.setText("处罚时间：");
                ((SearchViewHolder) holder).companyView.setVisibility(View.GONE);
                ((SearchViewHolder) holder).name.setText(valueOrDash(item.getpOrganization()));
                ((SearchViewHolder) holder).number.setText(valueOrDash(item.getpNo()));
                ((SearchViewHolder) holder).time.setText(valueOrDash(item.getPublishDate()));
            }else if("pd".equals(item.getType())){
                ((SearchViewHolder) holder).nameTip.setText("检察院：");
                ((SearchViewHolder) holder).numberTip.setText("文书编号：");
                ((SearchViewHolder) holder).timeTip.setText("案由：");
                ((SearchViewHolder) holder).companyTip.setText("签发日期：");
                ((SearchViewHolder) holder).companyView.setVisibility(View.VISIBLE);
                ((SearchViewHolder) holder).name.setText(valueOrDash(item.getCourtName()));
                ((SearchViewHolder) holder).number.setText(valueOrDash(item.getDocNo()));
                ((SearchViewHolder) holder).time.setText(valueOrDash(item.getCauseName()));
                ((SearchViewHolder) holder).company.setText(valueOrDash(item.getPublishDate()));
            }
            ((SearchViewHolder) holder).title.setText(Html.fromHtml(item.getTitle()
                    .replaceAll("<font>", "<font color='#4876FF'>")));
            // The select icon comes from the item's flag; toggleSelectSearch flips it.
            if (item.isSelect()) {
                ((SearchViewHolder) holder).select.setImageResource(R.mipmap.collect_item_selected);
            } else {
                ((SearchViewHolder) holder).select.setImageResource(R.mipmap.collect_item_unselected);
            }
            ((SearchViewHolder) holder).copy.setOnClickListener(s->{
                // Calls copySearchItem, which sends code 0.
                copySearchItem(position,s);
            });

            ((SearchViewHolder) holder).item.setOnClickListener(s-> {
                // Sends 12 for "ap" and 13 for "pd" through onSearchItemClick.
                onSearchItemClick(item, position, s);
            });

            ((SearchViewHolder) holder).select.setOnClickListener(s->{
                // Flips the flag and rebinds every row so the icon updates.
                toggleSelectSearch(item,s);
            });
        }
    }

    /**
     * Sends code 9 when the item type is "patent" and 10 for any other type; the view argument is
     * not read.
     */
    public final void onPatentClick(MyCollectDetailListVO.BodyBean item, int position, View v) {
        if ("patent".equals(item.getType())) {
            listener.onItemAction(position, 9);
        } else {
            listener.onItemAction(position, 10);
        }
    }

    /**
     * Sends code 0 for the copy icon of a search row; the view is not read.
     */
    public final void copySearchItem(int position,View v){
        listener.onItemAction(position, 0);
    }

    /**
     * Flips the item's selected flag and rebinds the whole list so the icon updates.
     */
    public final void toggleSelectSearch(MyCollectDetailListVO.BodyBean item,View v){
        item.setSelect(!item.isSelect());
        notifyDataSetChanged();
    }

    /**
     * Flips the item's selection and redraws every row, for the patent and trademark layout.
     */
    public final void toggleSelect(MyCollectDetailListVO.BodyBean item, View v) {
        item.setSelect(!item.isSelect());
        notifyDataSetChanged();
    }


    /**
     * Flips the selection of a dynamic item and rebinds all rows.
     */
    public final void toggleSelectDynamic(MyCollectDetailListVO.BodyBean item,View s){
        item.setSelect(!item.isSelect());
        notifyDataSetChanged();
    }

    /**
     * Sends code 0 for the copy icon of a patent or trademark row.
     */
    private void copyItem(int position, View view) {
        listener.onItemAction(position, 0);
    }

    /**
     * Sends code 0 for the copy icon of a dynamic row.
     */
    private void moveItem(int position,View s) {
        listener.onItemAction(position, 0);
    }

    /**
     * Sends 12 for "ap" and 13 for "pd"; any other type sends nothing, so the tap is ignored.
     */
    public final void onSearchItemClick(MyCollectDetailListVO.BodyBean item, int position, View s) {
        if ("ap".equals(item.getType())) {
            listener.onItemAction(position, 12);
        } else if ("pd".equals(item.getType())) {
            listener.onItemAction(position, 13);
        }
    }

    /**
     * Sends code 11 for a tap on a dynamic row.
     */
    private void openItem(int position, View s) {
        listener.onItemAction(position, 11);
    }

    /**
     * Returns the value unchanged when it has at least one character; null or "" becomes "--".
     */
    public final String valueOrDash(String value) {
        if(!TextUtils.isEmpty(value)) {
            return value;
        }
        return "--";
    }

    /**
     * Returns the value unchanged when non-empty; null or "" becomes "全部", used for a dynamic
     * item's category.
     */
    public final String valueOrAll(String value) {
        if(!TextUtils.isEmpty(value)) {
            return value;
        }
        return "全部";
    }

    /**
     * Stores the flag and rebinds every row, since each bind reads editMode to enter or leave edit
     * mode, or to show the dynamic select strip.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
