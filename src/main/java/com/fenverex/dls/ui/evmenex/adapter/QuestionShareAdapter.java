/*
 * Shows a shared conversation as a RecyclerView list of AnswerHistoryVO.BodyBean entries: messages
 * whose talk is not "gpt" use ViewHolderRight, and "gpt" answers use the richer
 * ViewHolderOperLeft. getItemViewType folds each bean's type and talk into view types 1, 4 or 6,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder repeats the same type and
 * talk tests to decide which holder class to cast to and which of its sections to show. Answer
 * content then flows through bindDeepContent for the reasoning block, bindTextContent for plain
 * answers and setHtmlText for HTML with link styling.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import markdown.MarkdownRenderer;

import app.util2.ImageLoader;
import app.util2.PreferenceStore;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.ui.wisdomsearch.QuestionMainRelateCaseAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuestionShareAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to AnswerHistoryVO.BodyBean at every use. The adapter keeps
     * the caller's list reference itself, so getItemCount and binding read whatever that list
     * holds at the time.
     */
    public List items;
    /**
     * Login photo value read once in the constructor. When it is empty or missing, user rows show
     * a drawable background and the fallback text instead of loading an image.
     */
    public String userPhoto;

    public QuestionShareAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0, 7 and 8 map to 4 when talk is "gpt" and to 1 otherwise. Type 1 with "gpt"
        // becomes 6, and every other bean returns its raw type. Example: type 8 from "gpt" gives
        // 4, type 7 from a user gives 1, type 1 from "gpt" gives 6, and type 6 gives 6 whatever
        // its talk.
        if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 0
                || ((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 7
                || ((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 8) {
            // Comparing from the literal keeps a null talk value on the non-"gpt" path instead of
            // throwing.
            if ("gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
                return 4;
            } else {
                return 1;
            }
        } else {
            if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 1) {
                if ("gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
                    return 6;
                }
            }
            return ((AnswerHistoryVO.BodyBean) items.get(position)).getType();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Types 4 and 6 share one layout and ViewHolderOperLeft, which is why every "gpt" branch
        // in onBindViewHolder can cast to that holder. Type 1 gets ViewHolderRight.
        if (viewType == 6 || viewType == 4) {
            view = inflater.inflate(R.layout.question_new_share_adapter_0246, parent, false);
            return new ViewHolderOperLeft(view);
        } else if (viewType == 1) {
            view = inflater
                    .inflate(R.layout.question_share_adapter_024f, parent, false);
            return new ViewHolderRight(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type and talk tests below mirror getItemViewType, so each cast matches the holder
        // class created for this position's view type.
        AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) items.get(position);
        if (bean.getType() == 0 || bean.getType() == 7 ||
                bean.getType() == 8) {
            if ("gpt".equals(bean.getTalk())) {
                // Type 8, or any answer whose data asks for the text button, is shown as reasoning
                // block plus plain text. Only otherwise are the three mode blocks below tried.
                // They are independent ifs run in order, so a later one overwrites visibility set
                // by an earlier one; for example, the tab block hides leftLawHor that the case
                // block made visible.
                if (bean.getType() == 8 || bean.getData().isShowTextButton()) {
                    bindDeepContent(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                    bindTextContent(holder, bean.getData().getText());
                } else {
                    // Related-case mode shows leftLawHor with the guide part hidden. It styles the
                    // case header with its highlight icon, colour and visible underline, then
                    // lists the cases or shows a fixed message.
                    if (bean.getData().isShowRelatedCaseButton()) {
                        final ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
                        viewHolderOperLeft.leftTopView.setVisibility(View.VISIBLE);
                        viewHolderOperLeft.leftTabView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftNumberView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftRuleView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftCaseTextView.setVisibility(View.GONE);

                        viewHolderOperLeft.leftLawHor.setVisibility(View.VISIBLE);
                        viewHolderOperLeft.leftGuideView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d1);
                        viewHolderOperLeft.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                        viewHolderOperLeft.leftCaseLine.setVisibility(View.VISIBLE);

                        // A null case list and an empty one are treated alike; both take the
                        // message branch.
                        if (bean.getData().getRelatedCases() != null
                                && bean.getData().getRelatedCases().size() > 0) {
                            viewHolderOperLeft.leftCaseList.setVisibility(View.VISIBLE);
                            viewHolderOperLeft.leftTextContent.setVisibility(View.GONE);
                            LinearLayoutManager linearLayoutManager =
                                    new LinearLayoutManager(context);
                            // A fresh layout manager and adapter are set on every bind, replacing
                            // whatever the recycled holder's list carried. The 12 is passed
                            // unchanged to QuestionMainRelateCaseAdapter, while the EvmeNex branch
                            // below passes 15.
                            QuestionMainRelateCaseAdapter caseListAdapter =
                                    new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 12,
                                            index -> onFirstCaseClick(index));
                            viewHolderOperLeft.leftCaseListView.setLayoutManager(linearLayoutManager);
                            viewHolderOperLeft.leftCaseListView.setAdapter(caseListAdapter);
                        } else {
                            viewHolderOperLeft.leftCaseList.setVisibility(View.GONE);
                            viewHolderOperLeft.leftTextContent.setVisibility(View.VISIBLE);
                            viewHolderOperLeft.leftTextContent.setText("没有找到该问题的参考案例");
                        }
                    }
                    if (bean.getData().isShowRegulationsButton()) {
                        // resetLeftStyle first puts both the guide and case headers in their plain
                        // style, so only the header chosen by checkTab below gets its highlight
                        // back.
                        resetLeftStyle(holder);
                        final ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
                        viewHolderOperLeft.leftTopView.setVisibility(View.VISIBLE);
                        viewHolderOperLeft.leftTabView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftNumberView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftRuleView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftLawHor.setVisibility(View.VISIBLE);

                        viewHolderOperLeft.leftCaseTextView.setVisibility(View.GONE);
                        viewHolderOperLeft.leftGuideView.setVisibility(View.VISIBLE);
                        // checkTab picks the body. A value of 1 shows regulations text in
                        // leftTextContent, and 2 shows related cases. Any other value changes
                        // nothing past the header reset and the visibility lines above.
                        if (bean.getCheckTab() == 1) {
                            viewHolderOperLeft.leftCaseList.setVisibility(View.GONE);
                            viewHolderOperLeft.leftTextContent.setVisibility(View.VISIBLE);
                            viewHolderOperLeft.leftGuideImg.setImageResource(R.mipmap.question_new_model_adapter_02e2);
                            viewHolderOperLeft.leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                            viewHolderOperLeft.leftGuideLine.setVisibility(View.VISIBLE);
                            // Null or empty regulations get a fixed message instead of HTML
                            // rendering, because setHtmlText calls replaceAll on the string it
                            // receives.
                            if (!TextUtils.isEmpty(bean.getData().getRegulations())) {
                                setHtmlText(viewHolderOperLeft.leftTextContent,
                                        bean.getData().getRegulations());
                            } else {
                                viewHolderOperLeft.leftTextContent.setText("没有参考法规");
                            }
                        } else if (bean.getCheckTab() == 2) {
                            viewHolderOperLeft.leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d1);
                            viewHolderOperLeft.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                            viewHolderOperLeft.leftCaseLine.setVisibility(View.VISIBLE);
                            if (bean.getData().getRelatedCases() != null
                                    && bean.getData().getRelatedCases().size() > 0) {
                                viewHolderOperLeft.leftCaseList.setVisibility(View.VISIBLE);
                                viewHolderOperLeft.leftTextContent.setVisibility(View.GONE);
                                LinearLayoutManager linearLayoutManager =
                                        new LinearLayoutManager(context);
                                QuestionMainRelateCaseAdapter caseListAdapter =
                                        new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 12,
                                                index -> onGuideCaseClick(index));
                                viewHolderOperLeft.leftCaseListView.setLayoutManager(linearLayoutManager);
                                viewHolderOperLeft.leftCaseListView.setAdapter(caseListAdapter);
                            } else {
                                viewHolderOperLeft.leftCaseList.setVisibility(View.GONE);
                                viewHolderOperLeft.leftTextContent.setVisibility(View.VISIBLE);
                                viewHolderOperLeft.leftTextContent.setText("没有找到该问题的参考案例");
                            }
                        }
                    }
                    // Tab mode, used for EvmeNex or viewpoint answers, hides leftLawHor and shows
                    // the tab strip. checkTab 3 then selects the viewpoint view, and any other
                    // value selects the EvmeNex view, each with its own header background.
                    if (bean.getData().isShowEvmeNexButton() || bean.getData().isShowViewpointQaButton()) {
                        final ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
                        viewHolderOperLeft.leftTopView.setVisibility(View.VISIBLE);
                        viewHolderOperLeft.leftLawHor.setVisibility(View.GONE);
                        viewHolderOperLeft.leftTabView.setVisibility(View.VISIBLE);
                        if (bean.getCheckTab() == 3) {
                            viewHolderOperLeft.leftTopView.setBackgroundResource(R.mipmap.question_new_model_adapter_026a);
                            viewHolderOperLeft.leftRuleView.setVisibility(View.GONE);
                            viewHolderOperLeft.leftCaseTextView.setVisibility(View.GONE);
                            viewHolderOperLeft.leftCaseList.setVisibility(View.GONE);
                            viewHolderOperLeft.deepView.setVisibility(View.GONE);
                            // Content counts as present when there is viewpoint text or at least
                            // one related article. Otherwise the count row shows a fixed message
                            // with its arrow INVISIBLE, which hides the arrow but keeps its layout
                            // space.
                            if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())
                                    || (bean.getData().getViewpointQaRelatedArticles() != null
                                    && bean.getData().getViewpointQaRelatedArticles().size() > 0)) {
                                if (bean.getData().getViewpointQaRelatedArticles() != null
                                        && bean.getData().getViewpointQaRelatedArticles().size() > 0) {
                                    viewHolderOperLeft.leftNumberView.setVisibility(View.VISIBLE);
                                    // The label embeds the list size between two fixed fragments;
                                    // for example, 3 articles puts 3 in the middle.
                                    viewHolderOperLeft.leftNumberTextView
                                            .setText("为您找到" +
                                                    bean.getData().getViewpointQaRelatedArticles().size()
                                                    + "篇相关资料");
                                    viewHolderOperLeft.leftNumberImgView.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderOperLeft.leftNumberView.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())) {
                                    viewHolderOperLeft.leftTextContent.setVisibility(View.VISIBLE);
                                    setHtmlText(viewHolderOperLeft.leftTextContent,
                                            bean.getData().getViewpointQaText());
                                } else {
                                    viewHolderOperLeft.leftTextContent.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolderOperLeft.leftNumberTextView.setText("已停止为您查找相关资料");
                                viewHolderOperLeft.leftNumberImgView.setVisibility(View.INVISIBLE);
                                viewHolderOperLeft.leftNumberView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The EvmeNex view shows the reasoning block through bindDeepContent
                            // and renders EvmeNex text only when non-empty. The law list and the
                            // case section are each shown only when their EvmeNex list is non-null
                            // and non-empty.
                            viewHolderOperLeft.leftTopView.setBackgroundResource(R.mipmap.question_new_model_adapter_026f);
                            viewHolderOperLeft.leftTextContent.setVisibility(View.VISIBLE);
                            viewHolderOperLeft.leftNumberView.setVisibility(View.GONE);
                            bindDeepContent(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                            if (!TextUtils.isEmpty(bean.getData().getEvmeNexText())) {
                                setHtmlText(viewHolderOperLeft.leftTextContent,
                                        bean.getData().getEvmeNexText());
                            }
                            if (bean.getData().getEvmeNexRelatedLaws() != null
                                    && bean.getData().getEvmeNexRelatedLaws().size() > 0) {
                                viewHolderOperLeft.leftRuleView.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager =
                                        new LinearLayoutManager(context);
                                // Taps in the law list report a position and a handle type to
                                // onLawRuleClick.
                                LawRuleAdapter lawRuleAdapter =
                                        new LawRuleAdapter(context, bean.getData().getEvmeNexRelatedLaws(),
                                                (index, handleType) -> onLawRuleClick(index, handleType));
                                viewHolderOperLeft.leftRuleListView.setLayoutManager(linearLayoutManager);
                                viewHolderOperLeft.leftRuleListView.setAdapter(lawRuleAdapter);
                            } else {
                                viewHolderOperLeft.leftRuleView.setVisibility(View.GONE);
                            }
                            if (bean.getData().getEvmeNexRelatedCases() != null
                                    && bean.getData().getEvmeNexRelatedCases().size() > 0) {
                                viewHolderOperLeft.leftCaseTextView.setVisibility(View.VISIBLE);
                                viewHolderOperLeft.leftCaseList.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager =
                                        new LinearLayoutManager(context);
                                QuestionMainRelateCaseAdapter caseListAdapter =
                                        new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 15,
                                                index -> onEvmeNexCaseClick(index));
                                viewHolderOperLeft.leftCaseListView.setLayoutManager(linearLayoutManager);
                                viewHolderOperLeft.leftCaseListView.setAdapter(caseListAdapter);
                            } else {
                                viewHolderOperLeft.leftCaseTextView.setVisibility(View.GONE);
                                viewHolderOperLeft.leftCaseList.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                // For a user message, the text goes to rightContent. With a stored photo, the
                // avatar is loaded and the fallback text hidden; otherwise a drawable background
                // is set and the fallback text shown.
                final ViewHolderRight sendViewHolder = (ViewHolderRight) holder;
                sendViewHolder.rightContent.setText(bean.getData().getText());
                if (!TextUtils.isEmpty(userPhoto)) {
                    ImageLoader.loadWithPlaceholderAndError(userPhoto,
                            sendViewHolder.rightPhoto);
                    sendViewHolder.rightText.setVisibility(View.GONE);
                } else {
                    sendViewHolder.rightPhoto.setBackgroundResource(R.drawable.question_share_adapter_00c0);
                    sendViewHolder.rightText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Type 6 and "gpt" type 1 beans render as reasoning block plus plain text, and type 1
            // from any other talk renders as a user message.
            if (bean.getType() == 6) {
                bindDeepContent(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                bindTextContent(holder, bean.getData().getText());
            } else {
                if (bean.getType() == 1) {
                    if ("gpt".equals(bean.getTalk())) {
                        bindDeepContent(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                        bindTextContent(holder, bean.getData().getText());
                    } else {
                        final ViewHolderRight sendViewHolder = (ViewHolderRight) holder;
                        sendViewHolder.rightContent.setText(bean.getData().getText());
                        if (!TextUtils.isEmpty(userPhoto)) {
                            ImageLoader.loadWithPlaceholderAndError(userPhoto,
                                    sendViewHolder.rightPhoto);
                            sendViewHolder.rightText.setVisibility(View.GONE);
                        } else {
                            sendViewHolder.rightPhoto
                                    .setBackgroundResource(R.drawable.question_share_adapter_00c0);
                            sendViewHolder.rightText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The block shows when isDeep is set or deepText is non-empty. Inside it, the error flag shows
     * the no-content view, and otherwise non-empty text fills contentTextView. Example: isDeep
     * false, text present and no error shows block and text; isDeep true, empty text and no error
     * shows the block with the no-content view. The holder is cast without a check, so callers
     * must pass a ViewHolderOperLeft.
     */
    private void bindDeepContent(@NonNull RecyclerView.ViewHolder holder, boolean isDeep, boolean reasoningErrorIs, String deepText) {
        if (isDeep || !TextUtils.isEmpty(deepText)) {
            ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
            viewHolderOperLeft.deepView.setVisibility(View.VISIBLE);
            if (reasoningErrorIs) {
                viewHolderOperLeft.contentView.setVisibility(View.GONE);
                viewHolderOperLeft.noContentView.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(deepText)) {
                    viewHolderOperLeft.noContentView.setVisibility(View.GONE);
                    viewHolderOperLeft.contentView.setVisibility(View.VISIBLE);
                    viewHolderOperLeft.contentTextView.setText(deepText);
                } else {
                    viewHolderOperLeft.contentView.setVisibility(View.GONE);
                    viewHolderOperLeft.noContentView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Hiding the outer view is enough here; the inner views keep their last state but
            // cannot be seen.
            ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
            viewHolderOperLeft.deepView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the header, count row, law list and case sections, leaving only leftTextContent.
     * Non-empty text is rendered as HTML; otherwise the view is cleared so a recycled holder does
     * not show an earlier answer.
     */
    private void bindTextContent(@NonNull RecyclerView.ViewHolder holder, String text) {
        final ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
        viewHolderOperLeft.leftTopView.setVisibility(View.GONE);
        viewHolderOperLeft.leftNumberView.setVisibility(View.GONE);
        viewHolderOperLeft.leftRuleView.setVisibility(View.GONE);
        viewHolderOperLeft.leftCaseTextView.setVisibility(View.GONE);
        viewHolderOperLeft.leftCaseList.setVisibility(View.GONE);
        viewHolderOperLeft.leftTextContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            setHtmlText(viewHolderOperLeft.leftTextContent, text);
        } else {
            viewHolderOperLeft.leftTextContent.setText("");
        }
    }

    // Renders HTML text; links carrying an id stay clickable, all links get the link colour.
    private void setHtmlText(TextView textView, String content) {
        // Newlines become <br> before parsing because HTML treats plain line breaks as whitespace
        // and Html.fromHtml would collapse them.
        CharSequence text = Html.fromHtml(content.replaceAll("\n", "<br>"));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Every URLSpan is replaced. A LinkSpan is attached over the same range with the same
        // flags only when the URL contains "id=", while a colour span covers the range for every
        // link.
        URLSpan[] urlSpans =
                spannableString.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan url : urlSpans) {
            LinkSpan linkSpan = new LinkSpan(url.getURL());
            int start = spannableString.getSpanStart(url);
            int end = spannableString.getSpanEnd(url);
            int flags = spannableString.getSpanFlags(url);
            if (LinkSpan.getUrl(linkSpan).contains("id=")) {
                spannableString.setSpan(linkSpan, start, end, flags);
            }
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Removing the URLSpan takes away the default tap that opens the URL. Links without
            // "id=" end up coloured but not clickable, and those with it react only through
            // LinkSpan.onClick.
            spannableString.removeSpan(url);
        }
        textView.setText(spannableString);
        // LinkMovementMethod routes taps on the text to ClickableSpan.onClick; without it no
        // LinkSpan would receive a tap.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The renderer is built on the same TextView after the text is set, with its own linking
        // turned off, law_rule_text colour, size 20 and the same link colour. Its link taps are
        // forwarded to onLinkClick.
        MarkdownRenderer markdownRenderer =
                new MarkdownRenderer.Builder(textView).setLinkable(false).setTextColor(context.getResources().getColor(R.color.law_rule_text)).setTextSize(20)
                        .setLinkColor(context.getResources().getColor(R.color.law_rule_highlight)).build();
        markdownRenderer.setOnLinkClickListener((label, url) -> {
            onLinkClick(label, url);
        });
    }

    // Click callbacks; the shared view does not react to them.
    public static void onLinkClick(CharSequence label, String url) {

    }

    private static void onLawRuleClick(int position, String handleType) {

    }

    private static void onEvmeNexCaseClick(int position) {
    }

    private static void onGuideCaseClick(int position) {
    }

    private static void onFirstCaseClick(int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Puts both header tabs into the plain style: plain icons, color_008b text and INVISIBLE
     * underlines. INVISIBLE underlines keep their space, so the header does not shift when a
     * branch highlights one tab again.
     */
    private void resetLeftStyle(@NonNull RecyclerView.ViewHolder holder) {
        final ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
        viewHolderOperLeft.leftGuideImg.setImageResource(R.mipmap.question_new_model_adapter_02e3);
        viewHolderOperLeft.leftGuideText.setTextColor(ContextCompat.getColor(context,
                R.color.color_008b));
        viewHolderOperLeft.leftGuideLine.setVisibility(View.INVISIBLE);

        viewHolderOperLeft.leftCaseImg.setImageResource(R.mipmap.question_share_adapter_02f6);
        viewHolderOperLeft.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.color_008b));
        viewHolderOperLeft.leftCaseLine.setVisibility(View.INVISIBLE);
    }

    /**
     * User message holder. ButterKnife.bind fills the annotated fields from the item view through
     * the matching binding class, so the ids here must match the ones it looks up.
     */
    public static class ViewHolderRight extends RecyclerView.ViewHolder {
        @BindView(R.id.id_question_main_right_photo)
        CircleImageView rightPhoto;
        @BindView(R.id.id_question_main_right_photo_text)
        TextView rightText;
        @BindView(R.id.id_question_main_right_content)
        TextView rightContent;

        public ViewHolderRight(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Answer holder with four view groups: the header tabs, the tab strip with its count row, the
     * body text with law and case lists, and the reasoning block. onBindViewHolder and the helper
     * methods toggle and fill these groups per bean.
     */
    public static class ViewHolderOperLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.id_item_question_main_top_view)
        RelativeLayout leftTopView;
        @BindView(R.id.id_item_question_main_top_view_lawhor)
        LinearLayout leftLawHor;
        @BindView(R.id.id_item_question_main_top_view_guide)
        LinearLayout leftGuideView;
        @BindView(R.id.id_item_question_main_top_view_guide_img)
        ImageView leftGuideImg;
        @BindView(R.id.id_item_question_main_top_view_guide_text)
        TextView leftGuideText;
        @BindView(R.id.id_item_question_main_top_view_guide_line)
        ImageView leftGuideLine;

        @BindView(R.id.id_item_question_main_top_view_case_img)
        ImageView leftCaseImg;
        @BindView(R.id.id_item_question_main_top_view_case_text)
        TextView leftCaseText;
        @BindView(R.id.id_item_question_main_top_view_case_line)
        ImageView leftCaseLine;


        @BindView(R.id.id_item_question_main_top_view_tab)
        LinearLayout leftTabView;
        @BindView(R.id.id_item_question_main_top_view_number)
        RelativeLayout leftNumberView;
        @BindView(R.id.id_item_question_main_top_view_number_text)
        TextView leftNumberTextView;
        @BindView(R.id.id_item_question_main_top_view_number_right_img)
        ImageView leftNumberImgView;

        @BindView(R.id.id_item_question_main_opera_content_text)
        TextView leftTextContent;
        @BindView(R.id.id_item_question_main_opera_left_law_rules)
        LinearLayout leftRuleView;
        @BindView(R.id.id_item_question_main_opera_left_law_rules_list)
        NoSRecycleView leftRuleListView;
        @BindView(R.id.id_item_question_main_opera_left_relevant_text)
        LinearLayout leftCaseTextView;
        @BindView(R.id.id_item_question_main_opera_left_relevant_case)
        LinearLayout leftCaseList;
        @BindView(R.id.id_item_question_main_opera_left_relevant_case_list)
        NoSRecycleView leftCaseListView;

        @BindView(R.id.id_item_question_main_deep_content)
        RelativeLayout deepView;
        @BindView(R.id.id_item_question_main_deep_no_content)
        TextView noContentView;
        @BindView(R.id.layout_question_main_deep_content)
        LinearLayout contentView;
        @BindView(R.id.id_item_question_main_deep_content_text)
        TextView contentTextView;

        public ViewHolderOperLeft(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clickable span that keeps the link's URL. setHtmlText reads it through the static getUrl to
     * decide whether to attach the span.
     */
    public class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        public static String getUrl(LinkSpan linkSpan) {
            return linkSpan.url;
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
