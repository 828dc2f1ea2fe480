/*
 * Shows a mixed history list in a RecyclerView: it picks one of ten row layouts per item from the
 * item's type string and reports every tap to one OnItemActionListener as a position plus an
 * action code. getItemViewType maps the type to a view type from 0 to 11, onCreateViewHolder
 * inflates the matching layout and ButterKnife holder, and onBindViewHolder fills the holder by
 * testing its class. The item list and the editMode and swipeOpen flags are read on each bind, so
 * changes show only after rows are rebound. Action codes 0 to 12 are the contract with the
 * listener.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import com.bumptech.glide.request.RequestOptions;

import listener.OnItemActionListener;

import app.util.DateFormatUtils;

import app.util2.DateUtil2;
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
import com.fenverex.dls.dto.vo.MyHistoryListVO;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyHistoryListAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    /**
     * Item list, kept by reference. Every element must be a MyHistoryListVO.BodyBean because each
     * use casts it, and the list must be non-null for getItemCount.
     */
    public List items;
    public Context context;
    /**
     * When true, each bound news, point, case or law row has its swipe menu opened; when false,
     * closed. It is read only during binding.
     */
    public boolean swipeOpen;
    /**
     * Edit flag read during binding to decide whether ivMove is visible on the point, case and law
     * rows.
     */
    public boolean editMode;

    /**
     * Receives every tap as onItemAction(position, code). It is called without a null check, so it
     * must be set before any row is tapped.
     */
    public OnItemActionListener listener;

    /**
     * Stores the arguments as given. The list is not copied, so the caller's later edits to it
     * must be followed by a notify call on this adapter.
     */
    public MyHistoryListAdapter(Context context, List items, OnItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The type string is tested in a fixed order, and the first test it passes wins. Exact matches
     * use TextUtils.equals, while newLaws, focus and business match as prefixes, so a type such as
     * "focus2" maps to 5. viewpoint and jianweiViewpoint both map to 1, patent and trademark get 7
     * and 8 but one layout, and ap and pd get 10 and 11 but one layout. getType must be non-null
     * once the prefix tests are reached.
     */
    @Override
    public int getItemViewType(int position) {
        if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "news"))
            return 0;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "viewpoint") ||
                TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "jianweiViewpoint"))
            return 1;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "case"))
            return 2;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "laws"))
            return 3;
        else if (((MyHistoryListVO.BodyBean) items.get(position)).getType().startsWith("newLaws"))
            return 4;
        else if (((MyHistoryListVO.BodyBean) items.get(position)).getType().startsWith("focus"))
            return 5;
        else if (((MyHistoryListVO.BodyBean) items.get(position)).getType().startsWith("business"))
            return 6;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "patent"))
            return 7;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "trademark"))
            return 8;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "dynamics"))
            return 9;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "ap"))
            return 10;
        else if (TextUtils.equals(((MyHistoryListVO.BodyBean) items.get(position)).getType(), "pd"))
            return 11;
        // Types matching none of the tests fall to RecyclerView.Adapter's default, which returns
        // 0, so they are drawn with the news layout.
        return super.getItemViewType(position);
    }

    /**
     * Inflates the layout for the view type against parent without attaching it, since
     * RecyclerView attaches the row itself. Each holder constructor then runs ButterKnife.bind,
     * which throws if the layout lacks a bound id. Types 7 and 8 share one holder class, as do 10
     * and 11, and binding later tells them apart by the item's type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_common, parent, false);
            holder = new MyViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_point, parent, false);
            holder = new MyViewHolderPoint(view);
        } else if (viewType == 2) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_case, parent, false);
            holder = new MyViewHolderCase(view);
        } else if (viewType == 3) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_law, parent, false);
            holder = new MyViewHolderLaw(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_new_law, parent, false);
            holder = new MyViewHolderNewLaw(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_focus, parent, false);
            holder = new MyViewHolderFocus(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_lead, parent, false);
            holder = new MyViewHolderLead(view);
        } else if (viewType == 7 || viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_intellectual, parent, false);
            holder = new MyViewHolderIntellectual(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_dynamic, parent, false);
            holder = new MyDynamicViewHolder(view);
        } else if (viewType == 10 || viewType == 11) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_search, parent, false);
            holder = new SearchViewHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding branches on the holder's class rather than on the view type, and the item is
        // cast once. Each click listener captures this position value, so the reported position is
        // the one from this bind.
        final MyHistoryListVO.BodyBean item = (MyHistoryListVO.BodyBean) items.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Swipe gestures are turned off for news rows, and the menu state below follows
            // swipeOpen instead.
            viewHolder.rlRootView.setSwipeEnable(false);
            // Tapping the content or the root reports action 1. Tapping ivMove reports action 0,
            // the code used by every row kind that has ivMove.
            viewHolder.llContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 1);
                }
            });
            viewHolder.ivMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 0);
                }
            });
            if (editMode)
                viewHolder.ivMove.setVisibility(View.GONE);
            else
                viewHolder.ivMove.setVisibility(View.GONE);
            // openMenu or closeMenu runs on every bind, so a recycled row matches swipeOpen rather
            // than its previous state.
            if (swipeOpen)
                viewHolder.rlRootView.openMenu();
            else
                viewHolder.rlRootView.closeMenu();
            viewHolder.rlRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 1);
                }
            });
            //设置数据
            viewHolder.tvNewsTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            //设置图片
            viewHolder.llImgMore.setVisibility(View.GONE);
            // The picture layout depends on the count. None hides all three image areas. Exactly
            // one shows either the small thumbnail or the big image. Exactly three fill the
            // three-image strip. Any other count, such as 2 or 5, shows no image. Every branch
            // sets all three areas, so a recycled row keeps nothing from its previous item.
            if (item.getPicture() == null || item.getPicture().size() == 0) {
                viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                viewHolder.ivNewsImage.setVisibility(View.GONE);

                viewHolder.llImgMore.setVisibility(View.GONE);
            } else if (item.getPicture().size() == 1) {
                viewHolder.llImgMore.setVisibility(View.GONE);
                // isBigPicture is compared as a string. "0" gives the small thumbnail with
                // 20-pixel rounded corners, "1" gives the big image without rounding, and any
                // other value, null included, hides both.
                if (TextUtils.equals("0", item.getIsBigPicture())) {
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(context).load(item.getPicture().get(0)).apply(requestOptions).into(viewHolder.ivNewsImage);
                } else if (TextUtils.equals("1", item.getIsBigPicture())) {
                    viewHolder.rlBigImgLayout.setVisibility(View.VISIBLE);
                    viewHolder.ivNewsImage.setVisibility(View.GONE);
                    Glide.with(context).load(item.getPicture().get(0)).into(viewHolder.ivNewsImageBig);
                } else {
                    viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                    viewHolder.ivNewsImage.setVisibility(View.GONE);
                }
            } else if (item.getPicture().size() == 3) {
                viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                viewHolder.ivNewsImage.setVisibility(View.GONE);
                viewHolder.llImgMore.setVisibility(View.VISIBLE);
                // One RequestOptions with 20-pixel corner rounding is shared by the three loads,
                // so the thumbnails get identical corners.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(context).load(item.getPicture().get(0)).apply(requestOptions).into(viewHolder.ivNewsImage1);
                Glide.with(context).load(item.getPicture().get(1)).apply(requestOptions).into(viewHolder.ivNewsImage2);
                Glide.with(context).load(item.getPicture().get(2)).apply(requestOptions).into(viewHolder.ivNewsImage3);
            } else {
                viewHolder.rlBigImgLayout.setVisibility(View.GONE);
                viewHolder.ivNewsImage.setVisibility(View.GONE);

                viewHolder.llImgMore.setVisibility(View.GONE);
            }
            viewHolder.tvNewsAuthor.setText(item.getSourceName());
            viewHolder.tvNewsDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));
            // The count is concatenated with a fixed suffix, so a count of 12 shows as the digits
            // 12 followed by that suffix.
            viewHolder.tvNewsComment.setText(item.getCommentCount() + "评论");
            // Both tag views are reset first so a recycled row never shows the previous item's
            // tags. The branch below then sets them again.
            viewHolder.tvNewsSpecialBottom.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom.setText("");
            viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
            viewHolder.tvNewsSpecialBottom1.setText("");
            // A null or empty industry list hides both tags, one entry fills only the first, and
            // two or more fill both. Entries after the second are not shown, so a list A, B, C
            // shows A and B.
            if (item.getIndustryList() == null || item.getIndustryList().size() == 0) {
                viewHolder.tvNewsSpecialBottom.setVisibility(View.GONE);
                viewHolder.tvNewsSpecialBottom.setText("");

                viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
                viewHolder.tvNewsSpecialBottom1.setText("");
            } else {
                viewHolder.tvNewsSpecialBottom.setVisibility(View.VISIBLE);
                viewHolder.tvNewsSpecialBottom.setText(item.getIndustryList().get(0));
                if (item.getIndustryList().size() >= 2) {
                    viewHolder.tvNewsSpecialBottom1.setVisibility(View.VISIBLE);
                    viewHolder.tvNewsSpecialBottom1.setText(item.getIndustryList().get(1));
                } else {
                    viewHolder.tvNewsSpecialBottom1.setVisibility(View.GONE);
                    viewHolder.tvNewsSpecialBottom1.setText("");
                }
            }
        } else if (holder instanceof MyViewHolderPoint) {
            MyViewHolderPoint holder1 = (MyViewHolderPoint) holder;
            // Point rows report action 2 for content taps and 0 for ivMove. Swiping is disabled as
            // on news rows, and ivMove is visible only in edit mode.
            holder1.rlRootView.setSwipeEnable(false);
            holder1.llContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 2);
                }
            });
            holder1.ivMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 0);
                }
            });
            if (editMode)
                holder1.ivMove.setVisibility(View.VISIBLE);
            else
                holder1.ivMove.setVisibility(View.GONE);
            if (swipeOpen)
                holder1.rlRootView.openMenu();
            else
                holder1.rlRootView.closeMenu();
            // Title and summary both go through the <font> recolouring before Html.fromHtml, so
            // text inside bare <font> tags shows in that colour in both lines. getTitle and
            // getSummary must be non-null because replaceAll is called on them.
            holder1.tvNewsTitleHead.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            holder1.tvNewsTitle.setText(Html.fromHtml(item.getSummary().replaceAll("<font>", "<font color='#4876FF'>")));
            holder1.tvSenderUserName.setText(item.getAuthor());
            // The formatted date is followed by a middle dot and a fixed phrase.
            holder1.tvSenderDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()) + " · " + "发表了观点");
            holder1.tvNewsComment.setText(item.getCommentCount() + "评论");
            holder1.tvNewsLikeNumber.setText(item.getLikeCount() + "点赞");
            holder1.tvNewsShareNumber.setText(item.getForwardCount() + "转发");
            // The tag on tvNewsTitle remembers the URL last loaded into ivNewsImage. loadRounded
            // is called only when the first picture URL differs, so rebinding the same item does
            // not restart the load. With no pictures the image is hidden and the tag is left as it
            // was.
            if (item.getPicture() == null || item.getPicture().size() == 0) {
                holder1.ivNewsImage.setVisibility(View.GONE);
            } else {
                holder1.ivNewsImage.setVisibility(View.VISIBLE);
                if (holder1.tvNewsTitle.getTag() == null || !TextUtils.equals(item.getPicture().get(0), (String) holder1.tvNewsTitle.getTag())) {
                    holder1.tvNewsTitle.setTag(item.getPicture().get(0));
                    ImageLoader.loadRounded(item.getPicture().get(0), holder1.ivNewsImage);
                }
            }
            ImageLoader.loadWithPlaceholder(item.getAvatar(), holder1.ivSenderUserHead);
            // The follow buttons are hidden on every bind in this list.
            holder1.tvBtnFollow.setVisibility(View.GONE);
            holder1.tvBtnFollowCancel.setVisibility(View.GONE);
            // Avatar, name and date all report action 4, the same code that law-row content taps
            // use, so the code alone does not tell the listener which row kind was tapped.
            holder1.ivSenderUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 4);
                }
            });
            holder1.tvSenderUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 4);
                }
            });
            holder1.tvSenderDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 4);
                }
            });
        } else if (holder instanceof MyViewHolderCase) {
            MyViewHolderCase mHolder = (MyViewHolderCase) holder;
            // Case rows report action 3 for content taps and 0 for ivMove, with the same edit-mode
            // and swipeOpen handling as point rows.
            mHolder.rlRootView.setSwipeEnable(false);
            mHolder.llContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 3);
                }
            });
            mHolder.ivMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 0);
                }
            });
            if (editMode)
                mHolder.ivMove.setVisibility(View.VISIBLE);
            else
                mHolder.ivMove.setVisibility(View.GONE);
            if (swipeOpen)
                mHolder.rlRootView.openMenu();
            else
                mHolder.rlRootView.closeMenu();
            mHolder.tvSearchTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            // A case number longer than 13 characters is cut to its first 13 plus "...", so a
            // 20-character number shows as 16 characters. A null or empty number shows a fixed
            // placeholder text.
            if (!TextUtils.isEmpty(item.getCaseNumber())) {
                if (item.getCaseNumber().length() > 13)
                    mHolder.tvCaseNumber.setText(item.getCaseNumber().substring(0, 13) + "...");
                else
                    mHolder.tvCaseNumber.setText(item.getCaseNumber());
            } else {
                mHolder.tvCaseNumber.setText("无");
            }
            // The judgement date and court name are shown as received, without formatting.
            mHolder.tvCaseDate.setText(item.getJudgementDate());
            mHolder.tvCaseCourt.setText(item.getCourtName());

            // publicityType is compared as the string "200". That value hides the label; any other
            // value, null included, shows publicityName.
            if (TextUtils.equals("200", item.getPublicityType())) {
                mHolder.tvSearchContentShowType.setVisibility(View.GONE);
            } else {
                mHolder.tvSearchContentShowType.setVisibility(View.VISIBLE);
                mHolder.tvSearchContentShowType.setText(item.getPublicityName());
            }
        } else if (holder instanceof MyViewHolderLaw) {
            MyViewHolderLaw mHolder = (MyViewHolderLaw) holder;
            // Law rows report action 4 for content taps and 0 for ivMove, with the same edit-mode
            // and swipeOpen handling as case rows.
            mHolder.rlRootView.setSwipeEnable(false);
            mHolder.llContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 4);
                }
            });
            mHolder.ivMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 0);
                }
            });
            if (editMode)
                mHolder.ivMove.setVisibility(View.VISIBLE);
            else
                mHolder.ivMove.setVisibility(View.GONE);
            if (swipeOpen)
                mHolder.rlRootView.openMenu();
            else
                mHolder.rlRootView.closeMenu();
            mHolder.tvSearchTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            // The status text is the raw timeliness name, and the styling below keys off the same
            // string.
            mHolder.tvLawStatus.setText(item.getTimelinessName());
            // This uses the same 13-character cut; a null publisher shows blank.
            mHolder.tvLawAuthor.setText(item.getPublisherName() != null && item.getPublisherName().length() > 13 ? item.getPublisherName().substring(0, 13) + "..." : item.getPublisherName());
            // A null or empty publish date clears the text, so a recycled row does not keep the
            // previous date. Otherwise the formatted date gets a fixed suffix.
            if (!TextUtils.isEmpty(item.getPublishDate()))
                mHolder.tvLawDate.setText(DateFormatUtils.formatToDate(item.getPublishDate()) + "施行");
            else
                mHolder.tvLawDate.setText("");
            // Text colour and background are chosen from five known timeliness strings, with a
            // separate style for any other value. Each branch sets both properties, so recycled
            // rows are fully restyled.
            if (TextUtils.equals("有效", item.getTimelinessName())) {
                mHolder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_valid_text));
                mHolder.tvLawStatus.setBackgroundResource(R.drawable.law_status_valid_bg);
            } else if (TextUtils.equals("失效", item.getTimelinessName())) {
                mHolder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_invalid_text));
                mHolder.tvLawStatus.setBackgroundResource(R.drawable.law_status_invalid_bg);
            } else if (TextUtils.equals("已修正", item.getTimelinessName())) {
                mHolder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
                mHolder.tvLawStatus.setBackgroundResource(R.drawable.law_status_amended_bg);
            } else if (TextUtils.equals("未生效", item.getTimelinessName())) {
                mHolder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_pending_text));
                mHolder.tvLawStatus.setBackgroundResource(R.drawable.law_status_pending_bg);
            } else if (TextUtils.equals("部分生效", item.getTimelinessName())) {
                mHolder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_partial_text));
                mHolder.tvLawStatus.setBackgroundResource(R.drawable.law_status_partial_bg);
            } else {
                mHolder.tvLawStatus.setTextColor(context.getResources().getColor(R.color.law_status_other_text));
                mHolder.tvLawStatus.setBackgroundResource(R.drawable.law_status_other_bg);
            }
            // Visibility is decided after styling, so an empty or null status takes the fallback
            // style and is then hidden.
            if (!TextUtils.isEmpty(item.getTimelinessName())) {
                mHolder.tvLawStatus.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvLawStatus.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyViewHolderNewLaw) {
            MyViewHolderNewLaw mHolder = (MyViewHolderNewLaw) holder;
            // Date and read count are joined by two spaces, and a read count of 35 ends the text
            // with 35 and a fixed suffix. This row has no swipe menu and no ivMove, and its only
            // tap target is llRootView, reporting action 5.
            mHolder.tvSpecialDate.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()) + "  " + item.getReadCount() + "阅读");
            mHolder.viewHead.setVisibility(View.GONE);
            mHolder.viewHead1.setVisibility(View.VISIBLE);
            mHolder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 5);
                }
            });
            mHolder.tvSpecialSource.setText(item.getSourceName());
            // The source text is set before the empty check, so an empty source is both cleared
            // and hidden.
            if (!TextUtils.isEmpty(item.getSourceName())) {
                mHolder.tvSpecialSource.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvSpecialSource.setVisibility(View.GONE);
            }
            mHolder.tvCommentUserLandlord.setVisibility(View.GONE);

            // Only the exact type "newLaws" uses the special image layout. Other types with the
            // newLaws prefix use the news-style layout. A null or empty picture list passes null
            // to the loader.
            if (TextUtils.equals(item.getType(), "newLaws")) {
                mHolder.rlNewsLayout.setVisibility(View.GONE);
                mHolder.ivSpecial.setVisibility(View.VISIBLE);
                mHolder.tvSpecialTitle.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(item.getPicture() != null && item.getPicture().size() > 0 ? item.getPicture().get(0) : null, mHolder.ivSpecial);
                mHolder.tvSpecialTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            } else {
                mHolder.rlNewsLayout.setVisibility(View.VISIBLE);
                mHolder.ivSpecial.setVisibility(View.GONE);
                mHolder.tvSpecialTitle.setVisibility(View.GONE);
                mHolder.tvNewsTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
                ImageLoader.loadRounded(item.getPicture() != null && item.getPicture().size() > 0 ? item.getPicture().get(0) : null, mHolder.ivNewsImage);
            }
        } else if (holder instanceof MyViewHolderFocus) {
            MyViewHolderFocus mHolder = (MyViewHolderFocus) holder;
            // Focus rows report action 6 from llRootView and, like newLaws rows, hide viewHead and
            // show viewHead1.
            mHolder.tvContent.setText(item.getDesc());
            mHolder.viewHead.setVisibility(View.GONE);
            mHolder.viewHead1.setVisibility(View.VISIBLE);
            mHolder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 6);
                }
            });
            // Builds the meta line: the source plus three spaces when a source exists, then the
            // date, three spaces, the read count and a fixed suffix. With source S and 8 reads the
            // line starts "S   ", follows with the date and ends with "8" and the suffix; with a
            // null source it starts at the date.
            String allStr = "";
            if (item.getSourceName() != null) {
                allStr += item.getSourceName() + "   ";
            }
            allStr += DateFormatUtils.formatDateTimeString(item.getPublishTime()) + "   " + item.getReadCount() + " 阅读";
            mHolder.tvReadNum.setText(allStr);
            // Only the exact type "focus" uses the image-backed group with ivBgImg, tvTitle and
            // the description. Other focus-prefixed types use the news-style group, where
            // ivNewsImage is hidden when there is no picture and loadRounded then receives null.
            if (TextUtils.equals(item.getType(), "focus")) {
                mHolder.rlNewsLayout.setVisibility(View.GONE);
                mHolder.rlContentLayout.setVisibility(View.VISIBLE);
                mHolder.rlImgLayout.setVisibility(View.VISIBLE);
                mHolder.tvContent.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(item.getPicture() != null && item.getPicture().size() > 0 ? item.getPicture().get(0) : null, mHolder.ivBgImg);
                mHolder.tvTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
                mHolder.ivNewsImage.setVisibility(View.VISIBLE);
            } else {
                mHolder.rlNewsLayout.setVisibility(View.VISIBLE);
                mHolder.rlContentLayout.setVisibility(View.VISIBLE);
                mHolder.rlImgLayout.setVisibility(View.GONE);
                mHolder.tvContent.setVisibility(View.GONE);
                mHolder.tvNewsTitle.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
                ImageLoader.loadRounded(item.getPicture() != null && item.getPicture().size() > 0 ? item.getPicture().get(0) : null, mHolder.ivNewsImage);
                if (item.getPicture() != null && item.getPicture().size() > 0) {
                    mHolder.ivNewsImage.setVisibility(View.VISIBLE);
                } else {
                    mHolder.ivNewsImage.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof MyViewHolderLead) {
            MyViewHolderLead mHolder = (MyViewHolderLead) holder;
            // Lead rows report action 7 from root.
            mHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemAction(position, 7);
                }
            });
            // Horizontal padding comes from the history_item_padding dimension, converted to
            // pixels by getDimension and truncated to int. Vertical padding is forced to 0.
            int padding = (int) context.getResources().getDimension(R.dimen.history_item_padding);
            mHolder.root.setPadding(padding, 0, padding, 0);
            // The lead title is set as plain text, without the <font> recolouring used by the
            // other rows.
            mHolder.tvTitle.setText(item.getTitle());
            // 地域处理
            String region = "";
            // Both names give "province|city", only one gives that name alone, and neither gives
            // an empty string. For example, province P and city C show "P|C".
            if (!TextUtils.isEmpty(item.getCityName()) && !TextUtils.isEmpty(item.getProvinceName())) {
                region = item.getProvinceName() + "|" + item.getCityName();
            } else if (!TextUtils.isEmpty(item.getCityName())) {
                region = item.getCityName();
            } else if (!TextUtils.isEmpty(item.getProvinceName())) {
                region = item.getProvinceName();
            }
            mHolder.tvCity.setText(region);
            // 公司处理
            if (!TextUtils.isEmpty(item.getPurchaser()))
                mHolder.tvCompany.setVisibility(View.VISIBLE);
            else
                mHolder.tvCompany.setVisibility(View.GONE);
            // The company text is written even when the view is hidden, so a recycled row never
            // holds the previous company.
            mHolder.tvCompany.setText(item.getPurchaser());
            // 日期处理
            mHolder.tvPublishTime.setText(DateUtil2.INSTANCE.formatDateOnly((item.getLongPublishDate())));
            // 类型处理
            if (item.getBusinessType() == 1) {
                // businessType 1 and 2 each get their own label, text colour and background, and
                // both show the tag with its placeholder. Any other value hides both, so the
                // placeholder is visible exactly when the tag is.
                mHolder.tvTag.setText("招标采购");
                mHolder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_bid_text));
                mHolder.tvTag.setBackgroundResource(R.drawable.tag_bid_bg);
                mHolder.tvTag.setVisibility(View.VISIBLE);
                mHolder.viewTagPlaceholder.setVisibility(View.VISIBLE);
            } else if (item.getBusinessType() == 2) {
                mHolder.tvTag.setText("涉诉公告");
                mHolder.tvTag.setTextColor(ContextCompat.getColor(context, R.color.tag_notice_text));
                mHolder.tvTag.setBackgroundResource(R.drawable.tag_notice_bg);
                mHolder.tvTag.setVisibility(View.VISIBLE);
                mHolder.viewTagPlaceholder.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvTag.setVisibility(View.GONE);
                mHolder.viewTagPlaceholder.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyViewHolderIntellectual) {

            // Without a picture URL the pending Glide request on the image is cleared and the
            // drawable removed. This keeps a recycled row from showing, or later receiving, the
            // previous item's picture.
            if (!TextUtils.isEmpty(item.getPictureUrl())) {
                ImageLoader.loadRounded(item.getPictureUrl(), ((MyViewHolderIntellectual) holder).image);
            } else {
                Glide.with(context).clear(((MyViewHolderIntellectual) holder).image);
                ((MyViewHolderIntellectual) holder).image.setImageDrawable(null);
            }

            // A null or empty title clears the text; otherwise the <font> recolouring is applied
            // as on the other rows.
            if (!TextUtils.isEmpty(item.getTitle())) {
                ((MyViewHolderIntellectual) holder).title.setText(Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>")));
            } else {
                ((MyViewHolderIntellectual) holder).title.setText("");
            }

            // Only "patent" gets the patent label. Every other type reaching this holder is
            // trademark by getItemViewType, and it gets the trademark label.
            if ("patent".equals(item.getType())) {
                ((MyViewHolderIntellectual) holder).type.setText("（专利）");
            } else {
                ((MyViewHolderIntellectual) holder).type.setText("（商标）");
            }

            ((MyViewHolderIntellectual) holder).number.setText(valueOrDash(item.getApplyNo()));
            ((MyViewHolderIntellectual) holder).date.setText(valueOrDash(item.getApplyDate()));

            ((MyViewHolderIntellectual) holder).layout.setOnClickListener(view -> {
                onIntellectualClick(item, position, view);
            });

        } else if (holder instanceof MyDynamicViewHolder) {

            // Dynamics rows load the picture with 20-pixel rounded corners or cancel any earlier
            // Glide request when there is no URL. The title falls back to "--", the category to
            // valueOrAll's label, and taps report action 10 through notifyItemAction.
            if (!TextUtils.isEmpty(item.getPictureUrl())) {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(context).load(item.getPictureUrl()).apply(requestOptions).into(((MyDynamicViewHolder) holder).image);
            } else {
                Glide.with(context).clear(((MyDynamicViewHolder) holder).image);
            }

            ((MyDynamicViewHolder) holder).title.setText(valueOrDash(item.getTitle()));
            ((MyDynamicViewHolder) holder).type.setText(valueOrAll(item.getCategory()));
            ((MyDynamicViewHolder) holder).time.setText(DateFormatUtils.formatDateTimeString(item.getPublishTime()));

            ((MyDynamicViewHolder) holder).item.setOnClickListener(view -> notifyItemAction(position, view));

        } else if (holder instanceof SearchViewHolder) {
            // ap and pd rows share one layout, so each branch rewrites its captions and the
            // company row's visibility, and a holder reused between the two types never shows the
            // other type's captions. The ap branch leaves the company text as it was because that
            // row is hidden.
            if ("ap".equals(item.getType())) {
                ((SearchViewHolder) holder).nameTip.setText("处罚机构：");
                ((SearchViewHolder) holder).numberTip.setText("处罚文号：");
                ((SearchViewHolder) holder).timeTip.setText("处罚时间：");

                ((SearchViewHolder) holder).companyView.setVisibility(View.GONE);
                ((SearchViewHolder) holder).name.setText(valueOrDash(item.getpOrganization()));
                ((SearchViewHolder) holder).number.setText(valueOrDash(item.getpNo()));
                ((SearchViewHolder) holder).time.setText(valueOrDash(item.getPublishDate()));
            } else if ("pd".equals(item.getType())) {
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

            ((SearchViewHolder) holder).title.setText(valueOrDash(item.getTitle()));

            ((SearchViewHolder) holder).item.setOnClickListener(view -> onSearchItemClick(item, position, view));
        }

    }

    /**
     * Reports action 8 for patent items and 9 for every other item, which for rows from this
     * adapter means trademark.
     */
    public final void onIntellectualClick(MyHistoryListVO.BodyBean item, int position, View view) {
        if ("patent".equals(item.getType())) {
            listener.onItemAction(position, 8);
        } else {
            listener.onItemAction(position, 9);
        }
    }

    /**
     * Reports 11 for ap and 12 for pd. Any other type produces no callback, which does not occur
     * for rows bound here, since only ap and pd reach SearchViewHolder.
     */
    public final void onSearchItemClick(MyHistoryListVO.BodyBean item, int position, View view) {
        if ("ap".equals(item.getType())) {
            listener.onItemAction(position, 11);
        } else if ("pd".equals(item.getType())) {
            listener.onItemAction(position, 12);
        }
    }

    /**
     * Reports action 10; dynamics rows are the only rows in this adapter that use this code.
     */
    private void notifyItemAction(int position, View view){
        listener.onItemAction(position,10);
    }

    /**
     * Returns "--" for null or empty text so a missing field shows a dash instead of a blank: null
     * gives "--", while "A1" stays "A1".
     */
    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * Same rule as valueOrDash but with a fixed category label as the fallback. Only the dynamics
     * category uses it.
     */
    private String valueOrAll(String value) {
        return TextUtils.isEmpty(value) ? "全部" : value;
    }

    /**
     * The row count equals the list size, so the list must not be null.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for news rows (view type 0, item_collect_common). The constructor's ButterKnife.bind
     * fills the annotated fields, which are package-private so the binding class in this package
     * can write them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_image_big)
        ImageView ivNewsImageBig;
        @BindView(R.id.rl_big_img_layout)
        MyRoundLayout rlBigImgLayout;
        @BindView(R.id.view_top_line)
        View viewTopLine;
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
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.tv_news_special_bottom)
        TextView tvNewsSpecialBottom;
        @BindView(R.id.tv_news_special_bottom1)
        TextView tvNewsSpecialBottom1;
        @BindView(R.id.tv_news_on_top)
        TextView tvNewsOnTop;
        @BindView(R.id.tv_news_author)
        TextView tvNewsAuthor;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for viewpoint rows (view type 1, item_collect_point), filled by ButterKnife.bind in
     * its constructor.
     */
    public static class MyViewHolderPoint extends RecyclerView.ViewHolder {

        @BindView(R.id.view_line_head)
        View viewLineHead;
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

        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.ll_content_layout)
        LinearLayout llContentLayout;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;

        public MyViewHolderPoint(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for case rows (view type 2, item_collect_case).
     */
    public static class MyViewHolderCase extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_case_number_show)
        TextView tvCaseNumberShow;
        @BindView(R.id.tv_case_number)
        TextView tvCaseNumber;
        @BindView(R.id.tv_case_date)
        TextView tvCaseDate;
        @BindView(R.id.tv_case_date_show)
        TextView tvCaseDateShow;
        @BindView(R.id.tv_case_court_show)
        TextView tvCaseCourtShow;
        @BindView(R.id.tv_case_court)
        TextView tvCaseCourt;
        @BindView(R.id.tv_search_content_show_type)
        TextView tvSearchContentShowType;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;

        public MyViewHolderCase(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for law rows (view type 3, item_collect_law).
     */
    public static class MyViewHolderLaw extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_law_status)
        TextView tvLawStatus;
        @BindView(R.id.tv_law_author)
        TextView tvLawAuthor;
        @BindView(R.id.tv_law_date)
        TextView tvLawDate;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_root_view)
        SwipeMenuLayout rlRootView;
        @BindView(R.id.ll_content_view)
        LinearLayout llContentView;

        public MyViewHolderLaw(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for newLaws-prefixed rows (view type 4). The special and news view groups are both
     * bound, and the adapter shows one of them per item.
     */
    public static class MyViewHolderNewLaw extends RecyclerView.ViewHolder {
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.view_head1)
        View viewHead1;
        @BindView(R.id.iv_special)
        ImageView ivSpecial;
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;
        @BindView(R.id.tv_special_source)
        TextView tvSpecialSource;
        @BindView(R.id.tv_special_commont)
        TextView tvSpecialCommont;
        @BindView(R.id.tv_special_date)
        TextView tvSpecialDate;
        @BindView(R.id.cv_root_view)
        CardView cvRootView;

        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        @BindView(R.id.tv_comment_user_landlord)
        TextView tvCommentUserLandlord;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.rl_news_layout)
        RelativeLayout rlNewsLayout;

        public MyViewHolderNewLaw(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for focus-prefixed rows (view type 5). It holds both the image-backed group and the
     * news-style group, chosen per item during binding.
     */
    public static class MyViewHolderFocus extends RecyclerView.ViewHolder {
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.view_head1)
        View viewHead1;
        @BindView(R.id.iv_bg_img)
        ImageView ivBgImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_img_layout)
        RelativeLayout rlImgLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.rl_content_layout)
        LinearLayout rlContentLayout;
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.rl_news_layout)
        RelativeLayout rlNewsLayout;
        @BindView(R.id.cv_root_view)
        CardView cvRootView;

        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public MyViewHolderFocus(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for business-prefixed rows (view type 6). Its tvTitle is bound to the tv_detail id.
     */
    public static class MyViewHolderLead extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_tag)
        AppCompatTextView tvTag;
        @BindView(R.id.view_tag_placeholder)
        View viewTagPlaceholder;
        @BindView(R.id.tv_city)
        AppCompatTextView tvCity;

        @BindView(R.id.tv_company)
        AppCompatTextView tvCompany;
        @BindView(R.id.tv_publish_time)
        AppCompatTextView tvPublishTime;
        @BindView(R.id.root)
        LinearLayout root;

        public MyViewHolderLead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder shared by patent and trademark rows (view types 7 and 8).
     */
    public static class MyViewHolderIntellectual extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.image_2)
        ImageView image;
        @BindView(R.id.title_3)
        TextView title;
        @BindView(R.id.type_2)
        TextView type;
        @BindView(R.id.number_2)
        TextView number;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.copy)
        ImageView copy;

        public MyViewHolderIntellectual(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for dynamics rows (view type 9, item_history_dynamic).
     */
    public static class MyDynamicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_2)
        LinearLayout item;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title_2)
        TextView title;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.time_2)
        TextView time;

        public MyDynamicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder shared by ap and pd rows (view types 10 and 11). Its caption views are relabelled on
     * every bind.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.name_tip)
        TextView nameTip;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.number_tip)
        TextView numberTip;
        @BindView(R.id.number)
        TextView number;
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

        public SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
