/*
 * Turns a list of ResultListBean search results into item_wisdom_search_result rows, one row per
 * element. onBindViewHolder casts the holder and calls bindItem. bindItem hides rows flagged by
 * isShow(); for every other row it fills the title and its level tag through setReferLevelAndTitle
 * and getIndentSpan, along with the keyword strip, case number, date, court, summary and collect
 * icon. Taps on the row, delete, share and collect areas all go to a single ItemActionListener. A
 * judgementTypeId of exactly "36" changes the date and court labels and suppresses the level tag.
 * The list is read by reference, so callers must notify the adapter after changing it.
 */
package com.fenverex.dls.ui.wisdomsearch;

import listener.ItemActionListener;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomCaseListVO;

import java.util.List;

public class WisdomSearchResultCaseAdapter extends RecyclerView.Adapter {

    /**
     * A raw List that bindItem casts element by element to ResultListBean. An element of any other
     * type fails with ClassCastException at bind time.
     */
    public List items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Receives every row action. The click handlers call it without a null check, so it must be
     * set before any tap.
     */
    public ItemActionListener listener;

    public WisdomSearchResultCaseAdapter(Context context, List items, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 缩进
     */
    public final SpannableString getIndentSpan(Spanned spanned, String types) {
        // Gives the title's first line a leading margin wide enough to clear the tag that
        // setReferLevelAndTitle shows in front of it. Wrapped lines use a rest margin of 0, so
        // they start at the left edge.
        SpannableString ss = new SpannableString(spanned);
        int indent = 0;
        // The width depends on the tag text's length. A name of up to four characters (for
        // example, one of three) gets dimen_26dp; five or more characters get dimen_36dp. A null
        // types throws NullPointerException here.
        if(types.length() <= 4) {
            indent = context.getResources().getDimensionPixelSize(R.dimen.dimen_26dp);
        } else {
            indent = context.getResources().getDimensionPixelSize(R.dimen.dimen_36dp);
        }
        LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(indent, 0);
        // The span covers the whole text. Because LeadingMarginSpan is a paragraph style, for a
        // single-paragraph title only the first line moves right by the indent.
        ss.setSpan(leadingMarginSpan, 0, spanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The click handlers below capture the position passed here, so the listener receives the
     * index this row had when it was last bound.
     */
    public void bindItem(MyViewHolder holder, int position) {
        WisdomCaseListVO.BodyBean.ResultListBean item = (WisdomCaseListVO.BodyBean.ResultListBean) items.get(position);
        // INVISIBLE keeps the row's space in the list. Nothing else is bound for such a row.
        if (item.isShow()) {
            holder.llRootView.setVisibility(View.INVISIBLE);
        } else {
            holder.llRootView.setVisibility(View.VISIBLE);
            holder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action code 0 is a tap on the whole row. Delete, share and collect below use
                    // 1, 2 and 3. The third argument is always empty here.
                    listener.onItemAction(position, 0, "");
                }
            });
            boolean otherTypes;
            // otherTypes is true for every judgementTypeId except exactly "36", and that includes
            // null or empty. Only a false value lets setReferLevelAndTitle hide the level tag
            // unconditionally.
            if(TextUtils.isEmpty(item.getJudgementTypeId()) || !"36".equals(item.getJudgementTypeId())){
                otherTypes = true;
            } else {
                otherTypes = false;
            }
            setReferLevelAndTitle(otherTypes, holder.tvReferLevel,holder.tvSearchTitle,item);

            // A new horizontal MainWisdomSearchWordAdapter and layout manager are attached on each
            // bind, so a recycled row never shows the previous item's keywords. With no keywords,
            // the strip is set to GONE and takes no space.
            if(null != item.getKeywordFreqs() && item.getKeywordFreqs().size() > 0) {
                holder.llWordView.setVisibility(View.VISIBLE);
                MainWisdomSearchWordAdapter adapter = new MainWisdomSearchWordAdapter(context, item.getKeywordFreqs());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvWordList.setLayoutManager(layoutManager);
                holder.rvWordList.setAdapter(adapter);
            } else {
                holder.llWordView.setVisibility(View.GONE);
            }

            // Both branches set the title color, so a recycled row never keeps the previous item's
            // read or unread color.
            if (item.isRead()) {
                holder.tvSearchTitle.setTextColor(context.getResources().getColor(R.color.color_squid_ink));
            } else {
                holder.tvSearchTitle.setTextColor(context.getResources().getColor(R.color.color_steel_grey));
            }

            if (!TextUtils.isEmpty(item.getCaseNumber())) {
                holder.llCaseNumber.setVisibility(View.VISIBLE);
                // Each bare <font> tag is rewritten to <font color='#4876FF'> so that
                // Html.fromHtml colors the marked text. For example, A<font>B</font>C becomes
                // A<font color='#4876FF'>B</font>C, and only B is colored.
                String number = item.getCaseNumber().replaceAll("<font>", "<font color='#4876FF'>");
                if (number.length() > 13) {
                    holder.tvCaseNumber.setText(Html.fromHtml(number));
                } else {
                    holder.tvCaseNumber.setText(Html.fromHtml(number));
                }
                // valueOf("END") resolves to TruncateAt.END, so an overlong number is cut at its
                // end.
                holder.tvCaseNumber.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            } else {
                holder.llCaseNumber.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getJudgementDate())) {
                boolean types;
                // Repeats the "36" test used for otherTypes. Only the label text changes; the date
                // itself is shown as given.
                if(TextUtils.isEmpty(item.getJudgementTypeId()) || !"36".equals(item.getJudgementTypeId())){
                    types = true;
                } else {
                    types = false;
                }
                if(types){
                    holder.tvCaseDateShow.setText("判决时间：");
                }else{
                    holder.tvCaseDateShow.setText("日期：");
                }
                holder.tvCaseDate.setText(item.getJudgementDate());
                holder.llCaseDate.setVisibility(View.VISIBLE);
            } else {
                holder.llCaseDate.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getCourtName())) {
                boolean types;
                // The court row gets the label 审理法院： unless judgementTypeId is exactly "36", in
                // which case it gets 仲裁机构：.
                if(TextUtils.isEmpty(item.getJudgementTypeId()) || !"36".equals(item.getJudgementTypeId())){
                    types = true;
                } else {
                    types = false;
                }
                if(types){
                    holder.tvCaseCourtShow.setText("审理法院：");
                }else{
                    holder.tvCaseCourtShow.setText("仲裁机构：");
                }
                holder.tvCaseCourt.setText(item.getCourtName());
                holder.llCaseCourt.setVisibility(View.VISIBLE);
            } else {
                holder.llCaseCourt.setVisibility(View.GONE);
            }

            // The summary goes through the same <font> rewrite. An empty or null summary clears
            // the text so that a recycled row does not show the previous one.
            if (!TextUtils.isEmpty(item.getSummary())) {
                holder.tvSearchContent.setText(Html.fromHtml(item.getSummary().replaceAll("<font>", "<font color='#4876FF'>")));
            } else {
                holder.tvSearchContent.setText("");
            }

            holder.llSearchResultDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(position, 1, "");
                }
            });
            holder.llSearchResultShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(position, 2, "");
                }
            });
            // Only a publicityType of "200" shows the summary. Any other value, including null,
            // hides the summary and shows 不公开理由： followed by getPublicityName(). If that name is
            // null, the text ends in "null".
            if (TextUtils.equals("200", item.getPublicityType())) {
                holder.tvSearchContent.setVisibility(View.VISIBLE);
                holder.tvSearchContentShowType.setVisibility(View.GONE);
            } else {
                holder.tvSearchContentShowType.setVisibility(View.VISIBLE);
                holder.tvSearchContent.setVisibility(View.GONE);
                holder.tvSearchContentShowType.setText("不公开理由：" + item.getPublicityName());
            }
            holder.llSearchResultCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(position, 3, "");
                }
            });
            // Only "0" shows the uncollected icon. Any other value, including null, shows the
            // collected icon, as a tap on it takes the cancel path.
            if (TextUtils.equals(item.getIsCollect(), "0")) {
                holder.ivCollect.setImageResource(R.mipmap.icon_sakura_feathers_pink);
            } else {
                holder.ivCollect.setImageResource(R.mipmap.icon_sakura_feathers_pink_collect);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the view itself and the row
        // gets the parent's layout params. viewType is not read, because every row uses this one
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wisdom_search_result, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindItem(myViewHolder, position);
    }

    /**
     * 设置title的：案例标签
     */
    public final void setReferLevelAndTitle(boolean types, TextView textView, TextView titleView, WisdomCaseListVO.BodyBean.ResultListBean item){
        // getTitle() must be non-null, or replaceAll throws NullPointerException. The <font>
        // rewrite is done once here and reused by every branch below.
        Spanned spanned = Html.fromHtml(item.getTitle().replaceAll("<font>", "<font color='#4876FF'>"));
        // The tag is shown only when referLevelId is non-null and types is true. In that case
        // "100", "200", and "300" or "500" choose the yellow, orange and purple tag drawables, and
        // the title is indented to make room for the tag name.
        if(null != item.getReferLevelId() && types){
            switch (item.getReferLevelId()){
                case "100":
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.getReferLevelName());
                    textView.setBackgroundResource(R.drawable.tag_bg_yellow_50dp);
                    titleView.setText(getIndentSpan(spanned,item.getReferLevelName()));
                    break;
                case "200":
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.getReferLevelName());
                    textView.setBackgroundResource(R.drawable.tag_bg_orange_50dp);
                    titleView.setText(getIndentSpan(spanned,item.getReferLevelName()));
                    break;
                case "300":
                case "500":
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.getReferLevelName());
                    textView.setBackgroundResource(R.drawable.tag_bg_purple_50dp);
                    titleView.setText(getIndentSpan(spanned,item.getReferLevelName()));
                    break;
                default:
                    // Both no-tag paths set GONE explicitly, so a recycled row that showed a tag
                    // earlier does not keep it.
                    textView.setVisibility(View.GONE);
                    titleView.setText(spanned);
                    break;
            }
        }else{
            textView.setVisibility(View.GONE);
            titleView.setText(spanned);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including rows hidden by isShow(), because hidden rows still occupy a
        // position.
        return items.size();
    }

    /**
     * Fields stay package-private so that the binding class in the same package can assign them
     * when ButterKnife.bind runs.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_search_content)
        TextView tvSearchContent;
        @BindView(R.id.tv_search_result_delete)
        TextView tvSearchResultDelete;
        @BindView(R.id.tv_search_result_collect)
        TextView tvSearchResultCollect;
        @BindView(R.id.tv_search_result_share)
        TextView tvSearchResultShare;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.ll_search_result_delete)
        LinearLayout llSearchResultDelete;
        @BindView(R.id.ll_search_result_share)
        LinearLayout llSearchResultShare;
        @BindView(R.id.tv_search_content_show_type)
        TextView tvSearchContentShowType;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.ll_search_result_collect)
        LinearLayout llSearchResultCollect;
        @BindView(R.id.ll_case_number)
        LinearLayout llCaseNumber;
        @BindView(R.id.ll_case_date)
        LinearLayout llCaseDate;
        @BindView(R.id.ll_case_court)
        LinearLayout llCaseCourt;
        @BindView(R.id.tv_refer_level)
        TextView tvReferLevel;
        @BindView(R.id.ll_word_view)
        LinearLayout llWordView;
        @BindView(R.id.rv_word_list)
        RecyclerView rvWordList;

        public MyViewHolder(View view) {
            super(view);
            // Must complete before bindItem touches any field. It throws if
            // item_wisdom_search_result lacks any of the @BindView IDs above.
            ButterKnife.bind(this, view);
        }
    }
}
