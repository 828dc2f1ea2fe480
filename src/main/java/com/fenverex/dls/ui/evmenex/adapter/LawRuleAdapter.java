/*
 * Shows law rules as rows of HTML text that is then turned into styled, clickable text.
 * onBindViewHolder passes each QuestionLawRuleVO to buildRuleHtml. setHtmlText parses the result,
 * replaces every parsed link with a highlight color, and makes "id=" links clickable through a
 * LawUrlSpan that reports its href to the shared ItemClickListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import com.fenverex.dls.R;
import markdown.MarkdownRenderer;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.QuestionLawRuleVO;

import listener.ItemClickListener;

import java.util.List;

public class LawRuleAdapter extends RecyclerView.Adapter {

  private LayoutInflater inflater;
  private List<QuestionLawRuleVO> lawRules;
  private Context context;
  private ItemClickListener listener;

  public LawRuleAdapter(final Context context, final List<QuestionLawRuleVO> lawRules, final ItemClickListener listener) {
    this.inflater = LayoutInflater.from(context);
    this.lawRules = lawRules;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View view = inflater.inflate(R.layout.item_law_rule, parent, false);
    ViewHolderRule viewHolderText = new ViewHolderRule(view);
    return viewHolderText;
  }

  @Override
  public int getItemCount() {
    return lawRules.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    QuestionLawRuleVO lawInfo = lawRules.get(i);
    // A null entry skips binding, so a recycled holder keeps the text of the row it showed before.
    if (lawInfo != null) {
      setHtmlText(((ViewHolderRule) viewHolder).contentView, buildRuleHtml(lawInfo, i));
    }

  }

  /**
   * Builds two anchors: the title linked to "id=<lawId>" and the article tag linked to
   * "id=<lawId>:<articleNum>", followed by the content after a full-width colon. For position 0,
   * lawId "L1", title "T", articleNum 5, tag "Art" and content "X", the result is [1] <a
   * href="id=L1">T</a> <a href="id=L1:5">Art</a>：X.
   */
  private String buildRuleHtml(QuestionLawRuleVO lawInfo, final int position) {
    StringBuilder content = new StringBuilder();
    content.append("[").append(position + 1).append("] ");
    // strLink keeps the unclosed href so the second anchor can reuse it with the article number
    // appended.
    StringBuilder strLink = new StringBuilder();
    strLink.append("<a href=\"id=");
    content.append("<a href=\"id=");
    String lawId = orEmpty(lawInfo.getLawId());
    String articleNum = String.valueOf(lawInfo.getArticleNum());
    String title = lawInfo.getTitle();
    String articleTag = lawInfo.getArticleTag();
    if (!TextUtils.isEmpty(lawId)) {
      content.append(lawId);
      strLink.append(lawId);
    }
    content.append("\">");
    if (!TextUtils.isEmpty(title)) {
      content.append(title);
    }
    content.append("</a> ");
    // articleNum comes from String.valueOf, and ":0" is used only when that string is empty.
    if (!TextUtils.isEmpty(articleNum)) {
      content.append(strLink).append(":").append(articleNum).append("\">");
    } else {
      content.append(strLink).append(":0").append("\">");
    }
    if (!TextUtils.isEmpty(articleTag)) {
      content.append(articleTag);
    }

    content.append("</a>");
    if (!TextUtils.isEmpty(lawInfo.getArticleContent())) {
      content.append("：").append(lawInfo.getArticleContent());
    }
    return content.toString();
  }

  private String orEmpty(final String my) {
    if (!TextUtils.isEmpty(my)) {
      return my;
    }
    return "";
  }

  /**
   * Newlines become <br> first because Html.fromHtml treats raw newlines as whitespace, which
   * would merge the lines.
   */
  private void setHtmlText(TextView htmlTextView, String htmlText) {
    //处理回车换行
    htmlText = htmlText.replaceAll("\n", "<br>");
    CharSequence charSequence = Html.fromHtml(htmlText);
    // The SpannableStringBuilder copy is what lets spans be added and removed below.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
    URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, charSequence.length(), URLSpan.class);
    for (URLSpan urlSpan : urlSpans) {
      LawUrlSpan lawUrlSpan = new LawUrlSpan(urlSpan.getURL());
      int start = spannableStringBuilder.getSpanStart(urlSpan);
      int end = spannableStringBuilder.getSpanEnd(urlSpan);
      int flags = spannableStringBuilder.getSpanFlags(urlSpan);
      // Only hrefs containing "id=" get a clickable LawUrlSpan. Every URLSpan still gets the color
      // and is removed, so any other link ends up colored but not clickable.
      if (lawUrlSpan.getUrl().contains("id=")) {
        spannableStringBuilder.setSpan(lawUrlSpan, start, end, flags);
      }
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight));
      spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Removing the URLSpan leaves the LawUrlSpan as the only click target for that range.
      spannableStringBuilder.removeSpan(urlSpan);
    }
    htmlTextView.setText(spannableStringBuilder);
    htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());

    // Configures the renderer on the same TextView: 20f text size, the rule text and highlight
    // colors, selectable text and linking turned off. Its link callback goes to handleLinkClick.
    new MarkdownRenderer.Builder(htmlTextView)
            .setTextColor(context.getResources().getColor(R.color.law_rule_text))
            .setTextSize(20f)
            .setLinkColor(context.getResources().getColor(R.color.law_rule_highlight))
            .setLinkable(false)
            .setSelectable(true)
            .build()
            .setOnLinkClickListener((s, s2) -> handleLinkClick(s, s2));

  }

  private static void handleLinkClick(CharSequence s, String s2) {

  }


  private class LawUrlSpan extends ClickableSpan {

    private String url;

    private LawUrlSpan(String url) {
      this.url = url;
    }

    private String getUrl() {
      return this.url;
    }

    @Override
    public void onClick(View v) {
      // The position is always -1. The receiver tells rules apart by url, e.g. "id=L1:5".
      listener.onItemClick(-1, url);
    }

  }

  /**
   * ButterKnife.bind fills contentView through LawRuleAdapter$ViewHolderRule_ViewBinding.
   */
  public static class ViewHolderRule extends RecyclerView.ViewHolder {

    @BindView(R.id.item_law_rule_content)
    TextView contentView;

    public ViewHolderRule(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
