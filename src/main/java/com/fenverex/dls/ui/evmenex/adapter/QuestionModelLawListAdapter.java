/*
 * Shows a list of question-and-answer records in a RecyclerView, one AnswerHistoryVO.BodyBean per
 * row, with two tabs chosen by the bean's checkType. onBindViewHolder styles the tab, cleans the
 * answer text with rewriteLinks and passes it to bindLoadedContent, bindContent or
 * bindDeepContent. Those hand non-empty text to bindHtmlContent, which turns the HTML into
 * colored, clickable spans and attaches a MarkdownRenderer. Taps on tabs, buttons, nested lists
 * and links are all forwarded to one ItemActionListener as (position, integer action code, payload
 * string). Shared state is the items list, the listener and the tooltip field, which each
 * bindHtmlContent call overwrites.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import listener.ItemActionListener;

import markdown.MarkdownRenderer;

import app.util2.StringUtils;
import app.util2.ToastUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Uses a single view type, so every row is inflated from the same layout and bound by the same
 * code.
 */
public class QuestionModelLawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list. Each element is cast to AnswerHistoryVO.BodyBean when bound, so any other
     * element type fails with ClassCastException.
     */
    public List items;
    public ItemActionListener listener;
    public Context context;
    /**
     * Only its Y coordinate is read, as the renderer's top offset in bindHtmlContent.
     */
    public XRecyclerView recyclerView;

    /**
     * Replaced on every bindHtmlContent call, so it always refers to the renderer of the row bound
     * most recently.
     */
    public MarkdownRenderer tooltip;

    public static void onTooltipAction(CharSequence spanString, String data) {
    }

    /**
     * Stores the given references as they are, so later changes the caller makes to the list show
     * up in the rows.
     */
    public QuestionModelLawListAdapter(Context context, List items, XRecyclerView recyclerView, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Inflated without attaching to the parent. RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_question_model_law_list, viewGroup, false);
        return new LawListViewHolder(view);
    }

    /**
     * Rebinds every visible part, because holders are recycled and any field left unset would keep
     * an older row's state. The replay button is shown only on the last position. The bottom
     * buttons are shown only when the bean is done. Click listeners are reset on each bind and
     * capture this bind's position and bean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position 0 keeps the top margin view visible, and all other rows hide it.
        final AnswerHistoryVO.BodyBean bodyBean = (AnswerHistoryVO.BodyBean) items.get(position);

        //第一条消息显示边距
        if (position == 0) {
            ((LawListViewHolder) viewHolder).topView.setVisibility(View.VISIBLE);
        } else {
            ((LawListViewHolder) viewHolder).topView.setVisibility(View.GONE);
        }
        // Tab 0 bolds the AI tab, hides the case and deep-thinking sections and heads the list
        // "参考资料". A checkType other than 0 or 1 skips all tab, title and content binding, so that
        // holder keeps whatever it last showed.
        if (bodyBean.getCheckType() == 0) {
            ((LawListViewHolder) viewHolder).aiImgView.setImageResource(R.mipmap.law_list_ai_img_view_0185);
            ((LawListViewHolder) viewHolder).aiTextView.setTypeface(Typeface.DEFAULT_BOLD);
            ((LawListViewHolder) viewHolder).aiTextView.setTextColor(context.getResources().getColor(R.color.law_list_ai_text_view_007d));
            ((LawListViewHolder) viewHolder).analyseImgView.setImageResource(R.mipmap.law_list_analyse_img_view_0188);
            ((LawListViewHolder) viewHolder).analyseTextView.setTypeface(Typeface.DEFAULT);
            ((LawListViewHolder) viewHolder).analyseTextView.setTextColor(context.getResources().getColor(R.color.tab_text_checked));
            ((LawListViewHolder) viewHolder).aiLineView.setVisibility(View.VISIBLE);
            ((LawListViewHolder) viewHolder).analyseLineView.setVisibility(View.INVISIBLE);

            //参考资料
            ((LawListViewHolder) viewHolder).ruleImgView.setImageResource(R.mipmap.law_list_rule_img_view_0182);//ai问答
            ((LawListViewHolder) viewHolder).ruleTextView.setText("参考资料");

            //关联案例
            ((LawListViewHolder) viewHolder).caseView.setVisibility(View.GONE);
            //深度思考
            ((LawListViewHolder) viewHolder).deepView.setVisibility(View.GONE);

            // With no data, the title, content and related list keep the recycled holder's
            // previous values.
            if (null != bodyBean.getData()) {
                //标题
                if (!TextUtils.isEmpty(bodyBean.getData().getQuestion())) {
                    ((LawListViewHolder) viewHolder).titleView.setText(bodyBean.getData().getQuestion());
                } else {
                    ((LawListViewHolder) viewHolder).titleView.setText("");
                }

                //AI 内容
                bindLoadedContent((LawListViewHolder) viewHolder, position, rewriteLinks(bodyBean.getData().getViewpointQaText()), bodyBean.isDone(), 0);

                //相关法规
                if (bodyBean.getData().getViewpointQaRelatedArticles() != null &&
                        bodyBean.getData().getViewpointQaRelatedArticles().size() > 0) {
                    // A new layout manager and adapter are created on every bind, replacing those
                    // of the holder's previous row.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    ((LawListViewHolder) viewHolder).ruleListView.setLayoutManager(linearLayoutManager);
                    // The nested adapter reports its own item position, which is ignored. The
                    // outer row position is sent instead.
                    LawArticleAdapter ruleAdapter = new LawArticleAdapter(context, bodyBean.getData().getViewpointQaRelatedArticles(), (chatPos, url) -> {
                        if (listener != null) {
                            // Code 10 carries a related article's url.
                            listener.onItemAction(position, 10, url);
                        }
                    });
                    ((LawListViewHolder) viewHolder).ruleListView.setAdapter(ruleAdapter);
                    ((LawListViewHolder) viewHolder).ruleView.setVisibility(View.VISIBLE);
                } else {
                    ((LawListViewHolder) viewHolder).ruleView.setVisibility(View.GONE);
                }
            }
        } else if (bodyBean.getCheckType() == 1) {
            ((LawListViewHolder) viewHolder).aiImgView.setImageResource(R.mipmap.law_list_ai_img_view_0186);
            ((LawListViewHolder) viewHolder).aiTextView.setTypeface(Typeface.DEFAULT);
            ((LawListViewHolder) viewHolder).aiTextView.setTextColor(context.getResources().getColor(R.color.tab_text_checked));
            ((LawListViewHolder) viewHolder).analyseImgView.setImageResource(R.mipmap.law_list_analyse_img_view_0187);
            ((LawListViewHolder) viewHolder).analyseTextView.setTypeface(Typeface.DEFAULT_BOLD);
            ((LawListViewHolder) viewHolder).analyseTextView.setTextColor(context.getResources().getColor(R.color.law_list_ai_text_view_007d));
            ((LawListViewHolder) viewHolder).aiLineView.setVisibility(View.INVISIBLE);
            ((LawListViewHolder) viewHolder).analyseLineView.setVisibility(View.VISIBLE);

            //参考法规
            ((LawListViewHolder) viewHolder).ruleImgView.setImageResource(R.mipmap.law_list_rule_img_view_0184);
            ((LawListViewHolder) viewHolder).ruleTextView.setText("参考法规");
            // Same null-data rule as tab 0: nothing below runs, and the recycled views keep their
            // content.
            if (null != bodyBean.getData()) {
                //标题
                if (!TextUtils.isEmpty(bodyBean.getData().getQuestion())) {
                    ((LawListViewHolder) viewHolder).titleView.setText(bodyBean.getData().getQuestion());
                } else {
                    ((LawListViewHolder) viewHolder).titleView.setText("");
                }

                //深度思考
                if (bodyBean.isDeep() || !TextUtils.isEmpty(bodyBean.getData().getReasoningQaText())) {
                    // Deep mode is chosen when the bean is flagged deep or reasoning text has
                    // arrived. Here bindDeepContent alone decides loading visibility, and
                    // bindContent only writes text. For example, deep, no reasoning yet and not
                    // done shows the spinner, and bindContent with empty text leaves contentView
                    // blank.
                    bindDeepContent((LawListViewHolder) viewHolder, bodyBean.getData().isReasoningErrorIs(), bodyBean.isOpen(), bodyBean.getData().getReasoningQaText(), bodyBean.isDone());
                    //法规内容
                    bindContent((LawListViewHolder) viewHolder, position, rewriteLinks(bodyBean.getData().getEvmeNexText()), bodyBean.isDone(), 1);
                } else {
                    ((LawListViewHolder) viewHolder).deepView.setVisibility(View.GONE);
                    //法规内容
                    bindLoadedContent((LawListViewHolder) viewHolder, position, rewriteLinks(bodyBean.getData().getEvmeNexText()), bodyBean.isDone(), 1);
                }

                //相关法规
                if (bodyBean.getData().getEvmeNexRelatedLaws() != null &&
                        bodyBean.getData().getEvmeNexRelatedLaws().size() > 0) {
                    // Related laws reuse ruleListView, replacing whatever adapter tab 0 set on
                    // this holder.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    ((LawListViewHolder) viewHolder).ruleListView.setLayoutManager(linearLayoutManager);
                    // The nested position is ignored, and the outer row position is reported.
                    LawRuleAdapter ruleAdapter = new LawRuleAdapter(context, bodyBean.getData().getEvmeNexRelatedLaws(), (chatPos, url) -> {
                        if (listener != null) {
                            // Code 11 carries a related law's url, the same code that law links
                            // inside the answer text use.
                            listener.onItemAction(position, 11, url);
                        }
                    });
                    ((LawListViewHolder) viewHolder).ruleListView.setAdapter(ruleAdapter);
                    ((LawListViewHolder) viewHolder).ruleView.setVisibility(View.VISIBLE);
                } else {
                    ((LawListViewHolder) viewHolder).ruleView.setVisibility(View.GONE);
                }

                //关联案例
                if (bodyBean.getData().getEvmeNexRelatedCases() != null &&
                        bodyBean.getData().getEvmeNexRelatedCases().size() > 0) {
                    // Cases are shown only on tab 1. Tab 0 always hides caseView.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    ((LawListViewHolder) viewHolder).caseListView.setLayoutManager(linearLayoutManager);
                    LawCaseAdapter caseAdapter = new LawCaseAdapter(context, bodyBean.getData().getEvmeNexRelatedCases(), (chatPos, url) -> {
                        // Code 12 carries a related case's url.
                        if (listener != null) {
                            listener.onItemAction(position, 12, url);
                        }
                    });
                    ((LawListViewHolder) viewHolder).caseListView.setAdapter(caseAdapter);
                    ((LawListViewHolder) viewHolder).caseView.setVisibility(View.VISIBLE);
                } else {
                    ((LawListViewHolder) viewHolder).caseView.setVisibility(View.GONE);
                }
            }

            //深度思考折叠和展开
            ((LawListViewHolder) viewHolder).deepImgView.setOnClickListener(v -> onDeepClick(bodyBean, viewHolder, position, v));
        }

        //重新生成
        if (position != items.size() - 1) {
            ((LawListViewHolder) viewHolder).replayView.setVisibility(View.GONE);
        } else {
            ((LawListViewHolder) viewHolder).replayView.setVisibility(View.VISIBLE);
        }

        //底部按钮跟随stop
        if (bodyBean.isDone()) {
            ((LawListViewHolder) viewHolder).bottomView.setVisibility(View.VISIBLE);
        } else {
            ((LawListViewHolder) viewHolder).bottomView.setVisibility(View.GONE);
        }

        //点击事件
        ((LawListViewHolder) viewHolder).titleView.setOnClickListener(v -> onTitleClick(position, bodyBean, v));
        ((LawListViewHolder) viewHolder).aiView.setOnClickListener(v -> onAiClick(bodyBean, position, v));
        ((LawListViewHolder) viewHolder).analyseView.setOnClickListener(v -> onAnalyseClick(bodyBean, position, v));
        ((LawListViewHolder) viewHolder).replayView.setOnClickListener(v -> onReplayClick(bodyBean, position, v));
        ((LawListViewHolder) viewHolder).downloadView.setOnClickListener(v -> onDownloadClick(bodyBean, position, v));
        ((LawListViewHolder) viewHolder).shareView.setOnClickListener(v -> onShareClick(bodyBean, position, v));
        ((LawListViewHolder) viewHolder).caseMoreView.setOnClickListener(v -> onCaseMoreClick(position, bodyBean, v));
    }

    /**
     * Code 14 passes the question text so the listener can act on it.
     */
    private void onTitleClick(int position, AnswerHistoryVO.BodyBean bodyBean, View view) {
        if (listener != null) {
            listener.onItemAction(position, 14, bodyBean.getData().getQuestion());
        }
    }

    /**
     * Code 0 asks the listener to switch to the AI tab. A tap on the tab already active sends
     * nothing.
     */
    public final void onAiClick(AnswerHistoryVO.BodyBean bodyBean, int position, View view) {
        if (bodyBean.getCheckType() != 0) {
            if (listener != null) {
                listener.onItemAction(position, 0, "");
            }
        }
    }

    /**
     * Code 1 asks the listener to switch to tab 1, again only when that tab is not already active.
     */
    public final void onAnalyseClick(AnswerHistoryVO.BodyBean bodyBean, int position, View view) {
        if (bodyBean.getCheckType() != 1) {
            if (listener != null) {
                listener.onItemAction(position, 1, "");
            }
        }
    }

    /**
     * Regenerates with the question text: code 3 for tab 1, and code 2 for tab 0 or any other
     * type.
     */
    public final void onReplayClick(AnswerHistoryVO.BodyBean bodyBean, int position, View view) {
        if (listener != null) {
            if (bodyBean.getCheckType() == 1) {
                listener.onItemAction(position, 3, bodyBean.getData().getQuestion());
            } else {
                listener.onItemAction(position, 2, bodyBean.getData().getQuestion());
            }
        }
    }

    /**
     * Code 5 for tab 1 and code 4 otherwise, with an empty payload.
     */
    private void onDownloadClick(AnswerHistoryVO.BodyBean bodyBean, int position, View view) {
        if (listener != null) {
            if (bodyBean.getCheckType() == 1) {
                listener.onItemAction(position, 5, "");
            } else {
                listener.onItemAction(position, 4, "");
            }
        }
    }

    /**
     * Code 7 for tab 1 and code 6 otherwise, with an empty payload.
     */
    public final void onShareClick(AnswerHistoryVO.BodyBean bodyBean, int position, View view) {
        if (listener != null) {
            if (bodyBean.getCheckType() == 1) {
                listener.onItemAction(position, 7, "");
            } else {
                listener.onItemAction(position, 6, "");
            }
        }
    }

    /**
     * Code 9 passes the question text for the full case list.
     */
    public final void onCaseMoreClick(int position, AnswerHistoryVO.BodyBean bodyBean, View view) {
        if (listener != null) {
            listener.onItemAction(position, 9, bodyBean.getData().getQuestion());
        }
    }

    /**
     * Reads isOpen without changing it, sets the icon and visibility to match that value, then
     * sends code 15. While the answer is not done, only a toast appears.
     */
    public final void onDeepClick(AnswerHistoryVO.BodyBean bodyBean, RecyclerView.ViewHolder viewHolder, int position, View view) {
        if (bodyBean.isDone()) {
            if (bodyBean.isOpen()) {
                ((LawListViewHolder) viewHolder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                ((LawListViewHolder) viewHolder).deepContentTextView.setVisibility(View.VISIBLE);
                ((LawListViewHolder) viewHolder).deepContentLineView.setVisibility(View.GONE);
            } else {
                ((LawListViewHolder) viewHolder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                ((LawListViewHolder) viewHolder).deepContentLineView.setVisibility(View.VISIBLE);
                ((LawListViewHolder) viewHolder).deepContentTextView.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onItemAction(position, 15, "");
            }
        } else {
            // The toast says the answer is still being generated.
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        }
    }

    //法规内容绑定
    public final void bindContent(LawListViewHolder viewHolder, int position, String content, boolean done, int type) {
        // Unlike bindLoadedContent, this never touches the loading or content-layout visibility,
        // because bindDeepContent has already set them.
        if (!TextUtils.isEmpty(content)) {
            bindHtmlContent(viewHolder.contentView, position, content, type);
        } else if (done) {
            // When empty and not done, contentView keeps the blank text that bindDeepContent set.
            viewHolder.contentView.setText("暂无生成的内容");
        }
    }

    //内容加载绑定
    public final void bindLoadedContent(LawListViewHolder viewHolder, int position, String content, boolean done, int type) {
        // Three states. Text present shows the content. Empty and done shows the "no generated
        // content" placeholder. Empty and not done shows the spinner.
        if (!TextUtils.isEmpty(content)) {
            // The animation is stopped before hiding, so a recycled holder does not keep
            // animating.
            stopLoadingAnimation(viewHolder.loadingImgView);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.contentLayoutView.setVisibility(View.VISIBLE);
            bindHtmlContent(viewHolder.contentView, position, content, type);
        } else if (done) {
            stopLoadingAnimation(viewHolder.loadingImgView);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.contentLayoutView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText("暂无生成的内容");
        } else {
            // Restarted on each bind while loading, so a streaming row rebinds with the animation
            // running.
            startLoadingAnimation(context, viewHolder.loadingImgView);
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            viewHolder.contentLayoutView.setVisibility(View.GONE);
        }
    }

    //深度思考绑定
    public final void bindDeepContent(LawListViewHolder viewHolder, boolean error, boolean open, String deepContent, boolean done) {
        // Cleared first because bindContent leaves contentView untouched when text is empty and
        // not done. Without this, a recycled row's old text would show.
        viewHolder.contentView.setText("");
        // An error flag wins over any reasoning text, showing the "no deep thinking" view and the
        // content area.
        if (error) {
            //没有深度思考需要停止动画，隐藏加载框，显示AI答案
            stopLoadingAnimation(viewHolder.loadingImgView);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.deepView.setVisibility(View.VISIBLE);
            viewHolder.contentLayoutView.setVisibility(View.VISIBLE);
            viewHolder.deepNoTextView.setVisibility(View.VISIBLE);
            viewHolder.deepContentView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(deepContent)) {
            //深度思考内容需要停止动画，隐藏加载框，展开图标
            stopLoadingAnimation(viewHolder.loadingImgView);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.deepView.setVisibility(View.VISIBLE);
            viewHolder.contentLayoutView.setVisibility(View.VISIBLE);
            viewHolder.deepNoTextView.setVisibility(View.GONE);
            viewHolder.deepContentView.setVisibility(View.VISIBLE);
            // Only the visible view gets the new text. Open fills the full TextView, and closed
            // fills the one-line preview.
            if (open) {
                viewHolder.deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                viewHolder.deepContentLineView.setVisibility(View.GONE);
                viewHolder.deepContentTextView.setVisibility(View.VISIBLE);
                viewHolder.deepContentTextView.setText(deepContent);
            } else {
                viewHolder.deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                viewHolder.deepContentTextView.setVisibility(View.GONE);
                viewHolder.deepContentLineView.setVisibility(View.VISIBLE);
                viewHolder.deepContentLineView.setText(deepContent);
            }
        } else {
            // No reasoning text and no error. Content or spinner follows the done flag, and the
            // deep section is hidden below.
            if (done) {
                stopLoadingAnimation(viewHolder.loadingImgView);
                viewHolder.loadingView.setVisibility(View.GONE);
                viewHolder.contentLayoutView.setVisibility(View.VISIBLE);
                viewHolder.contentView.setText("暂无生成的内容");
            } else {
                startLoadingAnimation(context, viewHolder.loadingImgView);
                viewHolder.loadingView.setVisibility(View.VISIBLE);
                viewHolder.contentLayoutView.setVisibility(View.GONE);
            }
            //隐藏深度思考内容
            viewHolder.deepView.setVisibility(View.GONE);
        }
    }

    /**
     * Its fields are package-private so the binding class in the same package can assign them.
     */
    public static class LawListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_view)
        View topView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.ai_view)
        LinearLayout aiView;
        @BindView(R.id.ai_img_view)
        ImageView aiImgView;
        @BindView(R.id.ai_text_tv)
        TextView aiTextView;
        @BindView(R.id.analyse_view)
        LinearLayout analyseView;
        @BindView(R.id.analyse_img_view)
        ImageView analyseImgView;
        @BindView(R.id.analyse_text_tv)
        TextView analyseTextView;
        @BindView(R.id.ai_line_view)
        View aiLineView;
        @BindView(R.id.analyse_line_view)
        View analyseLineView;
        @BindView(R.id.loading_view)
        LinearLayout loadingView;
        @BindView(R.id.loading_img_view)
        ImageView loadingImgView;
        @BindView(R.id.content_layout_view)
        LinearLayout contentLayoutView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.rule_view)
        LinearLayout ruleView;
        @BindView(R.id.rule_img_view)
        ImageView ruleImgView;
        @BindView(R.id.rule_text_tv)
        TextView ruleTextView;
        @BindView(R.id.rule_listview)
        NoSRecycleView ruleListView;
        @BindView(R.id.case_view)
        LinearLayout caseView;
        @BindView(R.id.case_listview)
        NoSRecycleView caseListView;
        @BindView(R.id.case_more_text_view)
        TextView caseMoreView;
        @BindView(R.id.bottom_view)
        LinearLayout bottomView;
        @BindView(R.id.replay_view)
        LinearLayout replayView;
        @BindView(R.id.share_view)
        LinearLayout shareView;
        @BindView(R.id.download_view)
        LinearLayout downloadView;
        @BindView(R.id.deep_view)
        RelativeLayout deepView;
        @BindView(R.id.deep_no_text_view)
        TextView deepNoTextView;
        @BindView(R.id.deep_content_view)
        LinearLayout deepContentView;
        @BindView(R.id.deep_img_view)
        ImageView deepImgView;
        @BindView(R.id.deep_content_text_view)
        TextView deepContentTextView;
        @BindView(R.id.deep_content_line_view)
        TextView deepContentLineView;

        public LawListViewHolder(View itemView) {
            super(itemView);
            // Runs the matching binding class, which throws if a required id is missing from this
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The items list must be non-null, or this throws.
        return items.size();
    }

    /**
     * Loads a fresh animation for each call. The linear interpolator keeps its rate constant
     * instead of easing in and out.
     */
    public final void startLoadingAnimation(Context context, ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.law_list_loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        imageView.startAnimation(animation);
    }

    /**
     * Safe to call when no animation is running.
     */
    private void stopLoadingAnimation(ImageView imageView) {
        //清除View中的动画
        imageView.clearAnimation();
    }

    /**
     * A non-static inner class, so it reaches the adapter's listener and context. It replaces the
     * default URLSpan, so taps go to the listener.
     */
    public class LawLinkSpan extends ClickableSpan {

        /**
         * 记录链接对应内容
         */
        public String url;
        /**
         * 0 for AI-answer text and 1 for analysis text, as passed from bindHtmlContent.
         */
        public int type;
        /**
         * The row position captured when the span was created.
         */
        public int position;

        public LawLinkSpan(int position, String url, int type) {
            this.url = url;
            this.type = type;
            this.position = position;
        }

        /**
         * Type 0 sends 11 for urls containing "onLaws_detail" and 13 for all others. Type 1 sends
         * 16 for "quote_case_no" and 11 for all others. For example, after rewriteLinks a url of
         * "id=quote_case_no…" on tab 1 gives code 16.
         */
        @Override
        public void onClick(View widget) {
            if (type == 0) {
                if (url.contains("onLaws_detail")) {
                    listener.onItemAction(position, 11, url);
                } else {
                    listener.onItemAction(position, 13, url);
                }
            } else if (type == 1) {
                if (url.contains("quote_case_no")) {
                    listener.onItemAction(position, 16, url);
                } else {
                    listener.onItemAction(position, 11, url);
                }
            }
        }

        /**
         * Sets the highlight color and turns underline off only for type 0. Other types leave the
         * paint's underline setting unchanged.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.law_rule_highlight));
            if (type == 0) {
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * 解析HTML内容
     *
     * @param type     根据类型来判定 0是AI答案，1是分析
     */
    public final void bindHtmlContent(TextView textView, int position, String html, int type) {
        // The body is first passed through StringUtils.stripMaskChars, and then raw newlines become <br>.
        // Html.fromHtml treats newlines as plain whitespace, so without this step line breaks in
        // the answer would be lost.
        html = StringUtils.instance.stripMaskChars(html);
        html = html.replaceAll("\n", "<br>");
        // Line breaks become <br> before parsing, so they survive as real breaks in the spans.
        Spanned spanned = Html.fromHtml(html);
        // Copied into a builder so spans can be added and removed.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        //文章点击
        URLSpan[] urlSpans = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        // Each link gets a highlight color and loses its URLSpan. Only urls containing "id=" also
        // get a clickable LawLinkSpan. For example, "id=onLaws_detail…" is clickable, while a link
        // without "id=" is colored text only.
        for (URLSpan urlSpan : urlSpans) {
            LawLinkSpan linkSpan = new LawLinkSpan(position, urlSpan.getURL(), type);
            int start = stringBuilder.getSpanStart(urlSpan);
            int end = stringBuilder.getSpanEnd(urlSpan);
            // The original span flags are reused, so the clickable span keeps the same boundary
            // behavior as the link it replaces.
            int flags = stringBuilder.getSpanFlags(urlSpan);
            // rewriteLinks inserts "id=" into the handler names it recognizes, so this check
            // selects those links.
            if (linkSpan.url.contains("id=")) {
                //法条点击
                stringBuilder.setSpan(linkSpan, start, end, flags);
            }
            //区域改变颜色
            stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //去除link
            stringBuilder.removeSpan(urlSpan);
        }

        // Set before the renderer is built, so the builder receives a TextView that already holds
        // the span text.
        textView.setText(stringBuilder);
        // Needed for ClickableSpan.onClick to receive taps on the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Truncated to int. It is the list's top position inside its parent, passed as the
        // renderer's top offset.
        int maxHeight= (int) recyclerView.getY();
        // A new renderer is built on every bind and replaces the field, so earlier rows lose their
        // handle here.
        tooltip = new MarkdownRenderer.Builder(textView)
                .setTextColor(context.getResources().getColor(R.color.law_rule_text))
                .setTextSize(24.0F)
                .setLinkColor(context.getResources().getColor(R.color.law_rule_highlight))
                .setTopOffset(maxHeight)
                .setSelectable(true)
                .build();
        // Routes renderer actions to the static onTooltipAction.
        tooltip.setOnActionListener((spanString, data) -> onTooltipAction(spanString, data));
    }

    /**
     * Only the latest renderer is reached, because tooltip holds just one.
     */
    public void dismissTooltip() {
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    /**
     * 处理content
     */
    private String rewriteLinks(String content) {
        // Turns inline handler attributes into href so Html.fromHtml produces URLSpans. For
        // example, onclick="onLaws_detail(…)" becomes href="id=onLaws_detail(…)". Empty or null
        // input returns "".
        if (!TextUtils.isEmpty(content)) {
            // onclick takes priority. onmouseenter is rewritten only when no onclick is present.
            if (content.contains("onclick")) {
                content = content.replaceAll("onclick", "href");
                if (content.contains("quote_case_no")) {
                    // After this, the link contains both "id=" (so it becomes clickable) and
                    // "quote_case_no" (so type 1 maps it to code 16).
                    content = content.replaceAll("quote_case_no", "id=quote_case_no");
                }
                if (content.contains("onLaws_reference_material")) {
                    // The handler name is replaced entirely by "id=", so the link is clickable,
                    // and on type 0 it falls through to code 13.
                    content = content.replaceAll("onLaws_reference_material", "id=");
                }
                if (content.contains("onLaws_detail")) {
                    content = content.replaceAll("onLaws_detail", "id=onLaws_detail");
                }
            } else if (content.contains("onmouseenter")) {
                // This branch rewrites reference-material handlers unconditionally. Other handler
                // names stay unchanged and, without "id=", are only colored.
                content = content.replaceAll("onmouseenter", "href");
                content = content.replaceAll("onLaws_reference_material", "id=");
            }
            return content;
        } else {
            // An empty string keeps the callers' empty-text checks on the loading or placeholder
            // path.
            return "";
        }
    }
}
