/*
 * Shows a case's detail as a RecyclerView list of mixed rows and reports taps to an
 * ItemActionListener. getItemViewType picks the row kind from the item's class: 5 for related
 * articles, 6 for the no-public notice and 4 for anything else. onCreateViewHolder inflates the
 * matching layout into one of three holders, and onBindViewHolder fills it, treating kind 4 items
 * as DocResultBean. Text in content rows and related-article rows goes through setHtmlText, which
 * styles it and wires clicks. The listener receives action 0 for a content row tap, 1 for a span
 * picked through the selection handler, and 2 for a link tap, the last always with position 0.
 */
package com.fenverex.dls.ui.wisdomsearch;

import markdown.MarkdownRenderer;
import textselect.TextSpanListener;
import listener.ItemActionListener;
import log.Logger;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.CaseDetailNoPublic;
import com.fenverex.dls.dto.vo.CaseRelateArticles;
import com.fenverex.dls.dto.vo.WisdomCaseDetailVO.BodyBean.CaseDetailBean.DocResultBean;

import java.util.List;

public class WisdomCaseDetailAdapter extends RecyclerView.Adapter {

    public final Context    context;
    /**
     * The caller's list is stored by reference, not copied; its size is the item count, and its
     * element classes decide the row kinds.
     */
    public List             items;
    public LayoutInflater   inflater;

    /**
     * Not checked for null; every row, span and link action goes straight to it.
     */
    public final ItemActionListener listener;

    public WisdomCaseDetailAdapter(Context context, List items, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Turns s into styled spans on textView and attaches the selection handler, and position is
     * echoed back in action 1. A null or empty s clears textView's text and selection handler, so
     * a recycled row shows nothing of the row it held before.
     */
    private void setHtmlText(TextView textView, String s, final int position) {
        if (TextUtils.isEmpty(s)) {
            textView.setText("");
            textView.setCustomSelectionActionModeCallback(null);
            return;
        }
        // Newlines become <br> so they survive HTML parsing, <b> tags are dropped so no bold is
        // applied, and bare <font> pairs become a span with a fixed colour style. Only the exact
        // tag <font> matches, so 'a<font>b</font>' gets the style, while a font tag with
        // attributes is left to fromHtml.
        CharSequence sequence = Html.fromHtml(s.replaceAll("\n", "<br>").replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("<font>", "<span style='color: #4876FF; background-color: #EAF1FE;'>").replaceAll("</font>", "</span>"));
        SpannableStringBuilder spannable = new SpannableStringBuilder(sequence);
        // Links from <a href> arrive as URLSpans; each one is replaced below, so a tap never
        // reaches the default URLSpan handling.
        URLSpan[] urls = spannable.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            LinkSpan mySpan = new LinkSpan(span.getURL());
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // The original flags are reused so the LinkSpan covers the range under the same rules
            // as the link it replaces.
            int flag = spannable.getSpanFlags(span);
            // Only URLs containing id= become clickable: href 'detail?id=7' gets a LinkSpan, while
            // href 'detail' is only coloured. Both lose their URLSpan below.
            if (mySpan.url.contains("id=")) {
                spannable.setSpan(mySpan, start, end, flag);
            }
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.removeSpan(span);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so
        // LinkSpan.onClick would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A new renderer is built on every call, with handle size 20 and the project's highlight
        // colours. Its listener forwards only callbacks whose json is exactly "1", reporting this
        // row's position and the span text as action 1; any other value is ignored.
        new MarkdownRenderer.Builder(textView).setSelectedColor(context.getResources().getColor(R.color.law_rule_text)).setHandleSize(20).setHandleColor(context.getResources().getColor(R.color.law_rule_highlight)).build().setOnActionListener(new
                                                                                                                                                                   TextSpanListener() {
                                                                                                                                                                       @Override
                                                                                                                                                                       public void onSpanClick(CharSequence text, String json) {
                                                                                                                                                                           if (TextUtils.equals("1", json)) {
                                                                                                                                                                               //点击法条
                                                                                                                                                                               listener.onItemAction(position, 1, text.toString());
                                                                                                                                                                           }
                                                                                                                                                                       }
                                                                                                                                                                   });
    }

    @Override
    public int getItemCount() {

        // Reads the live list size; a null list passed to the constructor throws here.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The class checks run in order, and any other object, a DocResultBean included, maps to
        // 4.
        Object item = items.get(position);
        if (item instanceof CaseRelateArticles) {
            //关联法条
            return 5;
        } else if (item instanceof CaseDetailNoPublic) {
            //非公开裁判文书
            return 6;
        } else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Object item = items.get(position);
        Context context = viewHolder.itemView.getContext();
        // getDimension returns pixels as a float and the cast drops the fraction, so 12.75 becomes
        // 12. These paddings are used only for the related-article TextViews.
        int sidePadding = (int) context.getResources().getDimension(R.dimen.case_detail_side_padding);
        int verticalPadding = (int) context.getResources().getDimension(R.dimen.case_detail_vertical_padding);
        if (viewHolder instanceof MyViewHolder){
            // The last position always renders as an empty content row: with five items, position
            // 4 hides its title and content and drops the click listener, without reading or
            // casting its item. Both branches set visibility and the listener explicitly because
            // holders are recycled between positions.
            if (position!=items.size()-1){
                DocResultBean docResultBean = (DocResultBean) item;
                ((MyViewHolder) viewHolder).tvCaseTitle.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).tvCaseContent.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).tvCaseTitle.setText(docResultBean.getLabel());
                ((MyViewHolder) viewHolder).llRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Action 0 carries the bound position and an empty string.
                        listener.onItemAction(position, 0, "");
                    }
                });
                setHtmlText(((MyViewHolder) viewHolder).tvCaseContent,docResultBean.getText(),position);
            }else {
                ((MyViewHolder) viewHolder).tvCaseTitle.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).tvCaseContent.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).llRootView.setOnClickListener(null);
            }
        }else if (viewHolder instanceof RelateLawHolder){
            // The selected state of tvShowMore is the expanded flag, and selected means every
            // article is shown. The click handler flips the flag, then shows or hides every child
            // after the third and swaps the label.
            CaseRelateArticles caseRelateArticles = (CaseRelateArticles) item;
            ((RelateLawHolder) viewHolder).tvCaseTitle.setText(caseRelateArticles.getLabel());
            ((RelateLawHolder) viewHolder).llShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((RelateLawHolder) viewHolder).tvShowMore.setSelected(!((RelateLawHolder) viewHolder).tvShowMore.isSelected());
                    if(!((RelateLawHolder) viewHolder).tvShowMore.isSelected()) {
                        ((RelateLawHolder) viewHolder).tvShowMore.setText("展开全部");
                        setExtraChildrenVisibility(View.GONE,((RelateLawHolder) viewHolder).llContainer);
                    }else {
                        ((RelateLawHolder) viewHolder).tvShowMore.setText("向上收起");
                        setExtraChildrenVisibility(View.VISIBLE,((RelateLawHolder) viewHolder).llContainer);
                    }
                }
            });
            ((RelateLawHolder)viewHolder).llContainer.removeAllViews();
            // The container has just been emptied because a recycled holder still holds the
            // previous item's TextViews. One TextView per article string is then added, each run
            // through setHtmlText with this row's position.
            for (int i=0;i<caseRelateArticles.getText().size();i++){
                String contentStr = caseRelateArticles.getText().get(i);
                TextView tv = new TextView(context);
                tv.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                setHtmlText(tv,contentStr,position);
                ((RelateLawHolder) viewHolder).llContainer.addView(tv,params);
            }
            // More than three articles start collapsed. With five, children 3 and 4 are hidden,
            // and the flag is reset so a holder recycled from an expanded row also starts
            // collapsed. With three or fewer, the show-more row is hidden and the new TextViews
            // keep their default visibility.
            if (caseRelateArticles.getText().size() > 3) {
                ((RelateLawHolder) viewHolder).tvShowMore.setText("展开全部");
                setExtraChildrenVisibility(View.GONE,((RelateLawHolder) viewHolder).llContainer);
                ((RelateLawHolder) viewHolder).tvShowMore.setSelected(false);
                ((RelateLawHolder) viewHolder).llShowMore.setVisibility(View.VISIBLE);
            } else {
                ((RelateLawHolder) viewHolder).llShowMore.setVisibility(View.GONE);
            }
        }else if (viewHolder instanceof NoPublicHolder){
            // The layout is made visible on every bind, and nothing in this adapter hides it.
            CaseDetailNoPublic caseDetailNoPublic = (CaseDetailNoPublic) item;
            ((NoPublicHolder) viewHolder).tvNoPublicName.setText(caseDetailNoPublic.getNoPublicName());
            ((NoPublicHolder) viewHolder).llCaseNopublicLayout.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int n) {
        // These numbers must match getItemViewType; 4, or any unknown number, falls through to the
        // content layout. Each layout is inflated with attachToRoot false, since RecyclerView
        // attaches the row itself.
        if (5==n){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_case_detail_relate_law, viewGroup, false);
            return new RelateLawHolder(view);
        }else if (6==n){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_case_detail_no_public, viewGroup, false);
            return new NoPublicHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_case_detail_content,viewGroup,false);
        return new MyViewHolder(view);
    }

    /**
     * Holder for content rows; ButterKnife.bind fills the package-private fields, so they cannot
     * be made private.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_case_title)
        TextView tvCaseTitle;
        @BindView(R.id.tv_case_content)
        TextView tvCaseContent;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Here tvCaseTitle is bound to R.id.tv_detail; llContainer is refilled on each bind, and
     * llShowMore toggles the extra entries.
     */
    public static class RelateLawHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_detail)
        TextView tvCaseTitle;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.ll_show_more)
        LinearLayout llShowMore;
        @BindView(R.id.tv_show_more)
        TextView tvShowMore;

        public RelateLawHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the no-public notice row, with a name text and its enclosing layout.
     */
    public static class NoPublicHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_no_public_name)
        TextView tvNoPublicName;
        @BindView(R.id.ll_case_nopublic_layout)
        LinearLayout llCaseNopublicLayout;

        public NoPublicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    // Shows or hides every child after the first three.
    public final void setExtraChildrenVisibility(int visibility, LinearLayout llContainer) {
        // With five children, indexes 3 and 4 change; with three or fewer children nothing is
        // touched.
        if (llContainer.getChildCount() > 3) {
            for (int i = 3; i < llContainer.getChildCount(); i++) {
                llContainer.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Clickable span that replaces URLSpans whose URL contains id=; it is an inner class so
     * onClick can reach the adapter's listener.
     */
    public class LinkSpan extends ClickableSpan {

        public final String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The tap is logged, then reported as action 2 with the raw URL and position 0, so the
            // receiver has to work from the URL, not the position.
            Logger.log(url);
            listener.onItemAction(0, 2, url);
        }
    }

}
