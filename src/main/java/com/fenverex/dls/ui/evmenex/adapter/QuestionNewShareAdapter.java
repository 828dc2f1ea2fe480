/*
 * Binds a chat-history list into three row layouts. Answer rows carry tabs for regulations, cases
 * and references plus a reasoning panel; user rows carry text, an avatar, images and files;
 * deep-answer rows split their Markdown into text views and Mermaid diagram web views.
 * getItemViewType maps each AnswerHistoryVO.BodyBean's type and talk value to a layout code,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder routes the bean to
 * bindLeftText, bindDeepThinking, bindRightMessage or renderBlocks. Link markup in answers is
 * rewritten to href form, and the URL spans are swapped for LinkSpan and recolored. Images known
 * only by a file id are resolved through GptApi before Glide loads them.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import app.api2.DiscussRequests;
import app.network.GptApi;
import app.util2.DensityUtil;
import app.util2.ImageLoader;
import app.util2.PreferenceStore;

import com.fenverex.dls.R;
import io.noties.markwon.Markwon;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;
import ui.glide.GlideImagePlugin;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import markdown.MarkdownRenderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
import com.fenverex.dls.ui.wisdomsearch.QuestionMainRelateCaseAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.NoScrollWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw adapter: holders are cast to ViewHolderOperLeft, ViewHolderRight or ViewHolderDeep according
 * to the code getItemViewType returned, so a bind branch and its view type must agree or the cast
 * throws ClassCastException.
 */
public class QuestionNewShareAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, since the constructor casts it to read the screen width.
     * loadImageOrFetch also casts it to AiNewModelActivity to check the Activity is still alive.
     */
    public Context context;
    /**
     * Raw list of AnswerHistoryVO.BodyBean, stored as passed; every read casts its element, so
     * another element type fails at bind time.
     */
    public List items;
    public LayoutInflater inflater;
    /**
     * Markwon instance built once by initComponent and reused for every text block that
     * createTextView renders.
     */
    public Markwon component;
    public GptApi apiService;
    /**
     * Avatar address read once at construction from the stored login photo. The empty default
     * makes bindRightMessage show the default head image.
     */
    public String userPhoto;
    public int screenWidth = 0;

    /**
     * context is assigned before initComponent because the Markwon builder needs it. A context
     * that is not an Activity makes the screen-width cast throw ClassCastException.
     */
    public QuestionNewShareAdapter(Context context, GptApi apiService, List list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = list;
        this.apiService = apiService;
        initComponent();
        screenWidth = DensityUtil.getScreenWidth((Activity) context);
        userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
    }

    private void initComponent() {
        // The plugins add HTML tags, images loaded through Glide, strikethrough and automatic link
        // detection to the Markdown parser.
        component = Markwon.builder(context)
                .usePlugin(HtmlPlugin.create())
                .usePlugin(GlideImagePlugin.createFromContext(context))
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(LinkifyPlugin.create())
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 4 and 6, both answer rows from getItemViewType, share the left layout; 1 is the
        // user row and 22 the deep row. Other codes reach the null return.
        if (viewType == 6 || viewType == 4) {
            View view = inflater.inflate(R.layout.question_new_share_adapter_0246, parent, false);
            return new ViewHolderOperLeft(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.question_new_share_adapter_024c, parent, false);
            return new ViewHolderRight(view);
        } else if (viewType == 22) {
            View view = inflater.inflate(R.layout.question_new_share_adapter_0254, parent, false);
            return new ViewHolderDeep(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch mirrors getItemViewType. Types 0, 7, 8 and 1 from "gpt" bind the left holder,
        // and the same types from any other talker bind the right holder. Type 6 binds the left
        // holder and type 22 the deep holder.
        AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) items.get(position);
        if (bean.getType() == 0 || bean.getType() == 7 || bean.getType() == 8) {
            if ("gpt".equals(bean.getTalk())) {
                // Type 8, or a data flag asking for plain text, skips the tab panels.
                // bindDeepThinking sets the reasoning panel, then bindLeftText hides the top,
                // number, rule and case areas and shows only the answer text.
                if (bean.getType() == 8 || bean.getData().isShowTextButton()) {
                    bindDeepThinking(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                    bindLeftText(holder, bean.getData().getText());
                } else {
                    // The three flag blocks below run one after another on the same holder. If
                    // more than one flag is set, a view touched by several blocks keeps the
                    // setting of the last of them.
                    if (bean.getData().isShowRelatedCaseButton()) {
                        ViewHolderOperLeft vh = (ViewHolderOperLeft) holder;
                        // Related-cases mode shows the law tab row with the guide tab hidden and
                        // the case tab in its highlighted look.
                        vh.leftTopView.setVisibility(View.VISIBLE);
                        vh.leftTabView.setVisibility(View.GONE);
                        vh.leftNumberView.setVisibility(View.GONE);
                        vh.leftRuleView.setVisibility(View.GONE);
                        vh.leftCaseTextView.setVisibility(View.GONE);
                        vh.leftLawHor.setVisibility(View.VISIBLE);
                        vh.leftGuideView.setVisibility(View.GONE);
                        vh.leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d1);
                        vh.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                        vh.leftCaseLine.setVisibility(View.VISIBLE);
                        // A null or empty case list shows a fixed "no reference cases found"
                        // message instead of the list. Otherwise a new LinearLayoutManager and
                        // QuestionMainRelateCaseAdapter (with a 12.0F argument) are set on each
                        // bind, and a tapped case goes to onViewpointCaseClick.
                        if (bean.getData().getRelatedCases() != null && !bean.getData().getRelatedCases().isEmpty()) {
                            vh.leftCaseList.setVisibility(View.VISIBLE);
                            vh.leftTextContent.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            QuestionMainRelateCaseAdapter relateCaseAdapter = new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 12.0F, index -> {
                                onViewpointCaseClick(index);
                            });
                            vh.leftCaseListView.setLayoutManager(layoutManager);
                            vh.leftCaseListView.setAdapter(relateCaseAdapter);
                        } else {
                            vh.leftCaseList.setVisibility(View.GONE);
                            vh.leftTextContent.setVisibility(View.VISIBLE);
                            vh.leftTextContent.setText("没有找到该问题的参考案例");
                        }
                    }
                    if (bean.getData().isShowRegulationsButton()) {
                        // resetLeftTabs first gives both tabs the unselected icon, color and
                        // hidden underline, so that only the tab chosen by checkTab ends up
                        // highlighted.
                        resetLeftTabs(holder);
                        ViewHolderOperLeft vh = (ViewHolderOperLeft) holder;
                        vh.leftTopView.setVisibility(View.VISIBLE);
                        vh.leftTabView.setVisibility(View.GONE);
                        vh.leftNumberView.setVisibility(View.GONE);
                        vh.leftRuleView.setVisibility(View.GONE);
                        vh.leftLawHor.setVisibility(View.VISIBLE);
                        vh.leftCaseTextView.setVisibility(View.GONE);
                        vh.leftGuideView.setVisibility(View.VISIBLE);
                        // checkTab 1 selects the regulations tab and renders its HTML, or shows a
                        // fixed "no reference regulations" text when it is empty. checkTab 2
                        // selects the case tab and fills the case list as in related-cases mode,
                        // with taps going to onRegulationCaseClick. Any other value leaves both
                        // tabs unselected.
                        if (bean.getCheckTab() == 1) {
                            vh.leftCaseList.setVisibility(View.GONE);
                            vh.leftTextContent.setVisibility(View.VISIBLE);
                            vh.leftGuideImg.setImageResource(R.mipmap.question_new_model_adapter_02e2);
                            vh.leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                            vh.leftGuideLine.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getData().getRegulations())) {
                                renderHtml(vh.leftTextContent, bean.getData().getRegulations());
                            } else {
                                vh.leftTextContent.setText("没有参考法规");
                            }
                        } else if (bean.getCheckTab() == 2) {
                            vh.leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d1);
                            vh.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                            vh.leftCaseLine.setVisibility(View.VISIBLE);
                            if (bean.getData().getRelatedCases() != null && !bean.getData().getRelatedCases().isEmpty()) {
                                vh.leftCaseList.setVisibility(View.VISIBLE);
                                vh.leftTextContent.setVisibility(View.GONE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                QuestionMainRelateCaseAdapter relateCaseAdapter = new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 12.0F, index -> {
                                    onRegulationCaseClick(index);
                                });
                                vh.leftCaseListView.setLayoutManager(layoutManager);
                                vh.leftCaseListView.setAdapter(relateCaseAdapter);
                            } else {
                                vh.leftCaseList.setVisibility(View.GONE);
                                vh.leftTextContent.setVisibility(View.VISIBLE);
                                vh.leftTextContent.setText("没有找到该问题的参考案例");
                            }
                        }
                    }
                    // Answer-tab mode hides the law tab row and shows the top tab bar. checkTab 3
                    // selects the viewpoint tab and any other value the main answer tab, and each
                    // branch sets its own top background image.
                    if (bean.getData().isShowEvmeNexButton() || bean.getData().isShowViewpointQaButton()) {
                        ViewHolderOperLeft vh = (ViewHolderOperLeft) holder;
                        vh.leftTopView.setVisibility(View.VISIBLE);
                        vh.leftLawHor.setVisibility(View.GONE);
                        vh.leftTabView.setVisibility(View.VISIBLE);
                        if (bean.getCheckTab() == 3) {
                            vh.leftTopView.setBackgroundResource(R.mipmap.question_new_model_adapter_026a);
                            vh.leftRuleView.setVisibility(View.GONE);
                            vh.leftCaseTextView.setVisibility(View.GONE);
                            vh.leftCaseList.setVisibility(View.GONE);
                            // The viewpoint branch hides the reasoning panel outright; only the
                            // main-answer branch below calls bindDeepThinking.
                            vh.deepView.setVisibility(View.GONE);
                            // With neither viewpoint text nor related articles, the number row
                            // shows a fixed "stopped searching for related material" message. Its
                            // icon is set INVISIBLE rather than GONE, so it keeps its space in the
                            // row.
                            if (TextUtils.isEmpty(bean.getData().getViewpointQaText()) && (bean.getData().getViewpointQaRelatedArticles() == null || bean.getData().getViewpointQaRelatedArticles().size() <= 0)) {
                                vh.leftNumberTextView.setText("已停止为您查找相关资料");
                                vh.leftNumberImgView.setVisibility(View.INVISIBLE);
                                vh.leftNumberView.setVisibility(View.VISIBLE);
                            } else {
                                if (bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
                                    vh.leftNumberView.setVisibility(View.VISIBLE);
                                    // Count line for the articles, e.g. 5 articles give
                                    // "为您找到5篇相关资料" ("found 5 related items for you").
                                    String total = "为您找到" + bean.getData().getViewpointQaRelatedArticles().size() + "篇相关资料";
                                    vh.leftNumberTextView.setText(total);
                                    vh.leftNumberImgView.setVisibility(View.VISIBLE);
                                } else {
                                    vh.leftNumberView.setVisibility(View.GONE);
                                }
                                // Text and article count are handled separately: articles without
                                // text show only the count row, and text without articles shows
                                // only the rendered text.
                                if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())) {
                                    vh.leftTextContent.setVisibility(View.VISIBLE);
                                    renderHtml(vh.leftTextContent, bean.getData().getViewpointQaText());
                                } else {
                                    vh.leftTextContent.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Main-answer tab. Empty answer text clears the view, so a recycled
                            // holder shows no leftover content.
                            vh.leftTopView.setBackgroundResource(R.mipmap.question_new_model_adapter_026f);
                            vh.leftTextContent.setVisibility(View.VISIBLE);
                            vh.leftNumberView.setVisibility(View.GONE);
                            bindDeepThinking(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                            if (!TextUtils.isEmpty(bean.getData().getEvmeNexText())) {
                                renderHtml(vh.leftTextContent, bean.getData().getEvmeNexText());
                            } else {
                                vh.leftTextContent.setText("");
                            }
                            // The law and case lists get new layout managers and adapters on each
                            // bind. Laws report a tap with an index and a second value to
                            // onLawRuleClick; cases are built with a 15.0F argument and report
                            // taps to onLawCaseClick.
                            if (bean.getData().getEvmeNexRelatedLaws() != null && bean.getData().getEvmeNexRelatedLaws().size() > 0) {
                                vh.leftRuleView.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                LawRuleAdapter lawRuleAdapter = new LawRuleAdapter(context, bean.getData().getEvmeNexRelatedLaws(), (index, repealFlag) -> {
                                    onLawRuleClick(index, repealFlag);
                                });
                                vh.leftRuleListView.setLayoutManager(layoutManager);
                                vh.leftRuleListView.setAdapter(lawRuleAdapter);
                            } else {
                                vh.leftRuleView.setVisibility(View.GONE);
                            }
                            if (bean.getData().getEvmeNexRelatedCases() != null && bean.getData().getEvmeNexRelatedCases().size() > 0) {
                                vh.leftCaseTextView.setVisibility(View.VISIBLE);
                                vh.leftCaseList.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                QuestionMainRelateCaseAdapter relateCaseAdapter = new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 15.0F, index -> {
                                    onLawCaseClick(index);
                                });
                                vh.leftCaseListView.setLayoutManager(layoutManager);
                                vh.leftCaseListView.setAdapter(relateCaseAdapter);
                            } else {
                                vh.leftCaseTextView.setVisibility(View.GONE);
                                vh.leftCaseList.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                // User-authored rows of these types use the right layout: text, avatar and
                // attachments.
                bindRightMessage(holder, bean);
            }
        } else if (bean.getType() == 6) {
            // Type 6 maps to the left holder whatever its talk value, and shows plain answer text
            // with the reasoning panel.
            bindDeepThinking(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
            bindLeftText(holder, bean.getData().getText());
        } else if (bean.getType() == 1) {
            if ("gpt".equals(bean.getTalk())) {
                bindDeepThinking(holder, bean.isDeep(), bean.getData().isReasoningErrorIs(), bean.getData().getReasoningQaText());
                bindLeftText(holder, bean.getData().getText());
            } else {
                bindRightMessage(holder, bean);
            }
        } else if (bean.getType() == 22) {
            // Deep rows hand their Markdown answer to renderBlocks together with the position. A
            // null data object or an empty answer only clears the text.
            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAnswer())) {
                renderBlocks(((ViewHolderDeep) holder).contentText, bean.getData().getAnswer(), position);
            } else {
                ((ViewHolderDeep) holder).contentText.setText("");
            }
            if (bean.getData() != null) {
                // Builds the "已阅读" (read) summary from up to three counts, adding a full-width
                // comma only when an earlier part was appended. E.g. 3 articles, 2 laws and no
                // cases give "已阅读3个网页，2条法规".
                StringBuilder totalNum = new StringBuilder();
                totalNum.append("已阅读");
                if (bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
                    totalNum.append(bean.getData().getViewpointQaRelatedArticles().size());
                    totalNum.append("个网页");
                }
                if (bean.getData().getEvmeNexRelatedLaws() != null && !bean.getData().getEvmeNexRelatedLaws().isEmpty()) {
                    if ((bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty())) {
                        totalNum.append("，");
                    }
                    totalNum.append(bean.getData().getEvmeNexRelatedLaws().size());
                    totalNum.append("条法规");
                }
                if (bean.getData().getEvmeNexRelatedCases() != null && !bean.getData().getEvmeNexRelatedCases().isEmpty()) {
                    if ((bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty())
                            || (bean.getData().getEvmeNexRelatedLaws() != null && !bean.getData().getEvmeNexRelatedLaws().isEmpty())) {
                        totalNum.append("，");
                    }
                    totalNum.append(bean.getData().getEvmeNexRelatedCases().size());
                    totalNum.append("条案例");
                }
                // If nothing was appended, the builder still equals the bare prefix, so the
                // summary row is hidden rather than showing the prefix alone.
                if (!"已阅读".equals(totalNum.toString())) {
                    ((ViewHolderDeep) holder).numberText.setText(totalNum.toString());
                    ((ViewHolderDeep) holder).numberView.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderDeep) holder).numberView.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolderDeep) holder).numberView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the guide and case tabs into their unselected look: unselected icons, color_008b text,
     * and underlines that are INVISIBLE, so they keep their space. Callers then highlight one tab.
     * The holder must be a left holder.
     */
    private void resetLeftTabs(RecyclerView.ViewHolder holder) {
        ((ViewHolderOperLeft) holder).leftGuideImg.setImageResource(R.mipmap.question_new_model_adapter_02e3);
        ((ViewHolderOperLeft) holder).leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.color_008b));
        ((ViewHolderOperLeft) holder).leftGuideLine.setVisibility(View.INVISIBLE);
        ((ViewHolderOperLeft) holder).leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d2);
        ((ViewHolderOperLeft) holder).leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.color_008b));
        ((ViewHolderOperLeft) holder).leftCaseLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the user text and avatar, then splits attachments by name ending into images and other
     * files, each with its own area. With no attachments both areas are hidden, so a recycled
     * holder does not keep earlier ones.
     */
    public final void bindRightMessage(RecyclerView.ViewHolder holder, AnswerHistoryVO.BodyBean bean) {
        bindRightText(holder, bean.getSkillText(), bean.getData().getText());
        if (!TextUtils.isEmpty(userPhoto)) {
            ImageLoader.loadWithPlaceholderAndError(userPhoto, ((ViewHolderRight) holder).rightPhoto);
        } else {
            ((ViewHolderRight) holder).rightPhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
        }
        // bean.getData() is already used for the text above, so the null check here guards only
        // the attachment part.
        if (bean.getData() != null && bean.getData().getSseFiles() != null && !bean.getData().getSseFiles().isEmpty()) {
            List<AiFileData> files = new ArrayList<>();
            List<AiFileData> images = new ArrayList<>();
            for (AiFileData aiFileData : bean.getData().getSseFiles()) {
                // The test lowercases the name and checks only its ending, with no dot, so
                // "photo.PNG" and "scan.jpeg" both count as images.
                if (aiFileData.getName().toLowerCase().endsWith("jpg") || aiFileData.getName().toLowerCase().endsWith("jpeg")
                        || aiFileData.getName().toLowerCase().endsWith("png")) {
                    images.add(aiFileData);
                } else {
                    files.add(aiFileData);
                }
            }
            if (images != null && !images.isEmpty()) {
                // A single image is shown alone in rightImageOneView. Two or more go to a
                // four-column grid built from imageAdapterList.
                if (images.size() == 1) {
                    ((ViewHolderRight) holder).rightImageOneView.setVisibility(View.VISIBLE);
                    ((ViewHolderRight) holder).rightImageListView.setVisibility(View.GONE);
                    loadImageOrFetch(((ViewHolderRight) holder).rightImageOneView, images.get(0).getUrl(), images.get(0).getFileId(), images.get(0).getName());
                } else {
                    ((ViewHolderRight) holder).rightImageOneView.setVisibility(View.GONE);
                    ((ViewHolderRight) holder).rightImageListView.setVisibility(View.VISIBLE);
                    List<AiFileData> imageAdapterList = new ArrayList();
                    // The flags are written onto the same AiFileData objects held by the bean.
                    // E.g. 7 images: the first four tiles all get total 4 (size minus three) and
                    // only the fourth is marked as the "more" tile. With exactly 4 images, total
                    // is 0 and no tile is marked. Images past the fourth are not added.
                    if (images.size() > 3) {
                        // Show four tiles; the last one carries the count of the remaining images
                        for (int i = 0; i < 4; i++) {
                            images.get(i).setVisible(true);
                            images.get(i).setMoreFlag(false);
                            if (images.size() > 4) {
                                images.get(i).setTotal(images.size() - 3);
                                if (i == 3) {
                                    images.get(i).setMoreFlag(true);
                                }
                            } else {
                                images.get(i).setTotal(0);
                            }
                            imageAdapterList.add(images.get(i));
                        }
                    } else {
                        // Pad with invisible tiles so the images line up on the right
                        for (int i = 0; i < 4 - images.size(); i++) {
                            // E.g. 2 images give two invisible placeholders followed by the two
                            // images, exactly one row of the four-column grid.
                            AiFileData aiFileData = new AiFileData();
                            aiFileData.setVisible(false);
                            imageAdapterList.add(aiFileData);
                        }
                        for (AiFileData item : images) {
                            item.setVisible(true);
                            imageAdapterList.add(item);
                        }
                    }
                    // The layout manager and adapter are recreated on each bind. An address
                    // reported through the image adapter's second callback is stored on that item
                    // by setFileUrl.
                    GridLayoutManager imageRecyclerLayout = new GridLayoutManager(context, 4);
                    ((ViewHolderRight) holder).rightImageListView.setLayoutManager(imageRecyclerLayout);
                    AiChatImageAdapter imageAdapter = new AiChatImageAdapter(context, apiService, imageAdapterList, index -> {
                        onImageItemClick(index);
                    }, (aiFileData, url) -> {
                        setFileUrl(aiFileData, url);
                    });
                    ((ViewHolderRight) holder).rightImageListView.setAdapter(imageAdapter);
                }
                ((ViewHolderRight) holder).rightImageView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderRight) holder).rightImageView.setVisibility(View.GONE);
            }
            if (files != null && !files.isEmpty()) {
                // A single file shows its name and an icon chosen by ending: doc or docx, pdf, or
                // txt. An empty name gets a blank label and the doc icon.
                if (files.size() == 1) {
                    ((ViewHolderRight) holder).rightFileOneView.setVisibility(View.VISIBLE);
                    ((ViewHolderRight) holder).rightFileMoreView.setVisibility(View.GONE);
                    String fileName = files.get(0).getName();
                    if (!TextUtils.isEmpty(fileName)) {
                        ((ViewHolderRight) holder).rightFileOneTextView.setText(fileName);
                        if (fileName.toLowerCase().endsWith("doc") || fileName.toLowerCase().endsWith("docx")) {
                            ((ViewHolderRight) holder).rightFileOneImgView.setImageResource(R.mipmap.question_new_model_adapter_003e);
                        } else if (fileName.toLowerCase().endsWith("pdf")) {
                            ((ViewHolderRight) holder).rightFileOneImgView.setImageResource(R.mipmap.question_new_model_adapter_003c);
                        } else if (fileName.toLowerCase().endsWith("txt")) {
                            ((ViewHolderRight) holder).rightFileOneImgView.setImageResource(R.mipmap.question_new_model_adapter_003d);
                        }
                    } else {
                        ((ViewHolderRight) holder).rightFileOneTextView.setText("");
                        ((ViewHolderRight) holder).rightFileOneImgView.setImageResource(R.mipmap.question_new_model_adapter_003e);
                    }
                } else {
                    // Two or more files go to a two-column grid. The status icon appears only from
                    // 5 files up, e.g. 4 files hide it and 5 show it.
                    int fileSize = files.size();
                    if (files.size() < 5) {
                        ((ViewHolderRight) holder).rightFileMoreStatusView.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderRight) holder).rightFileMoreStatusView.setVisibility(View.VISIBLE);
                    }
                    List<AiFileData> fileAdapterList = new ArrayList<>();
                    // Every file is copied into a new list for the adapter, so unlike images, none
                    // are cut off.
                    for (int i = 0; i < fileSize; i++) {
                        fileAdapterList.add(files.get(i));
                    }
                    GridLayoutManager fileRecyclerLayout = new GridLayoutManager(context, 2);
                    ((ViewHolderRight) holder).rightFileMoreListView.setLayoutManager(fileRecyclerLayout);
                    AiChatFileAdapter fileAdapter = new AiChatFileAdapter(context, fileAdapterList, index -> {
                        onFileItemClick(index);
                    });
                    ((ViewHolderRight) holder).rightFileMoreListView.setAdapter(fileAdapter);
                    ((ViewHolderRight) holder).rightFileOneView.setVisibility(View.GONE);
                    ((ViewHolderRight) holder).rightFileMoreView.setVisibility(View.VISIBLE);
                }
                ((ViewHolderRight) holder).rightFileView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderRight) holder).rightFileView.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolderRight) holder).rightImageView.setVisibility(View.GONE);
            ((ViewHolderRight) holder).rightFileView.setVisibility(View.GONE);
        }
    }

    /**
     * Reasoning panel states: hidden when the row is not deep and has no reasoning text; otherwise
     * shown. It shows the reasoning text only when there is text and no error, else the no-content
     * view. E.g. isDeep true with empty text shows the no-content view, and isErr true hides the
     * text even when some exists.
     */
    public final void bindDeepThinking(RecyclerView.ViewHolder holder, boolean isDeep, boolean isErr, String thinkContent) {
        if (!isDeep && TextUtils.isEmpty(thinkContent)) {
            ((ViewHolderOperLeft) holder).deepView.setVisibility(View.GONE);
        } else {
            ((ViewHolderOperLeft) holder).deepView.setVisibility(View.VISIBLE);
            if (!isErr) {
                if (!TextUtils.isEmpty(thinkContent)) {
                    ((ViewHolderOperLeft) holder).noContentView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).contentView.setVisibility(View.VISIBLE);
                    ((ViewHolderOperLeft) holder).contentTextView.setText(thinkContent);
                } else {
                    ((ViewHolderOperLeft) holder).contentView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).noContentView.setVisibility(View.VISIBLE);
                }
            } else {
                ((ViewHolderOperLeft) holder).contentView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).noContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Joins the optional skill prefix (color 0xFF999999) with the message (color 0xFF333333) in
     * one spannable. E.g. prefix "Draft" spans 0 to 5 and the message span starts at 5. Either
     * part may be empty; with both empty the view gets empty text.
     */
    private void bindRightText(RecyclerView.ViewHolder holder, String skillText, String content) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(skillText)) {
            spannableBuilder.append(skillText);
            spannableBuilder.setSpan(new ForegroundColorSpan(0xFF999999), 0, skillText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(content)) {
            int start = spannableBuilder.length();
            spannableBuilder.append(content);
            spannableBuilder.setSpan(new ForegroundColorSpan(0xFF333333), start, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((ViewHolderRight) holder).rightContent.setText(spannableBuilder);
    }

    /**
     * Resets a left holder to a plain-answer look by hiding the top tabs, number row, rule area
     * and case areas, so a recycled holder loses any tab content. Empty text clears the view.
     */
    public final void bindLeftText(RecyclerView.ViewHolder holder, String content) {
        ((ViewHolderOperLeft) holder).leftTopView.setVisibility(View.GONE);
        ((ViewHolderOperLeft) holder).leftNumberView.setVisibility(View.GONE);
        ((ViewHolderOperLeft) holder).leftRuleView.setVisibility(View.GONE);
        ((ViewHolderOperLeft) holder).leftCaseTextView.setVisibility(View.GONE);
        ((ViewHolderOperLeft) holder).leftCaseList.setVisibility(View.GONE);
        ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            renderHtml(((ViewHolderOperLeft) holder).leftTextContent, content);
        } else {
            ((ViewHolderOperLeft) holder).leftTextContent.setText("");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0, 7 and 8 give 4 for "gpt" rows and 1 otherwise; type 1 gives 6 for "gpt" and 1
        // otherwise. Any other type is returned as is, so type 6 reaches the left layout and type
        // 22 the deep layout in onCreateViewHolder.
        if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 0 || ((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 7 || ((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 8) {
            if ("gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
                return 4;
            } else {
                return 1;
            }
        } else if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 1) {
            if ("gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
                return 6;
            } else {
                return ((AnswerHistoryVO.BodyBean) items.get(position)).getType();
            }
        }
        return ((AnswerHistoryVO.BodyBean) items.get(position)).getType();
    }

    /**
     * Loads from the URL when one is present. With only a file id, it posts fileId and fileName to
     * fileSecretDownload and loads the address found in the response body. With neither, it hides
     * the view. A failed call or empty response leaves the view as it was.
     */
    public final void loadImageOrFetch(ImageView imageView, String url, String fileId, String name) {
        if (!TextUtils.isEmpty(url)) {
            loadImage(imageView, url);
        } else if (!TextUtils.isEmpty(fileId)) {
            // Only the file id is known, so ask the server for the image address first
            Map<String, Object> params = new HashMap<>();
            params.put("fileId", fileId);
            params.put("fileName", name);
            // The request runs asynchronously, and Retrofit delivers the callback later, after
            // this bind has returned.
            apiService.fileSecretDownload(DiscussRequests.toJsonBody(params)).enqueue(new Callback<BaseStringVo>() {
                @Override
                public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                    // The load is skipped once the Activity is destroyed, because Glide.with on a
                    // destroyed Activity throws. The cast requires the adapter's context to be an
                    // AiNewModelActivity.
                    if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getBody())
                            && !((AiNewModelActivity) context).isDestroyed()) {
                        loadImage(imageView, response.body().getBody());
                    }
                }

                @Override
                public void onFailure(Call<BaseStringVo> call, Throwable t) {
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs two Glide requests on the same URL. A bitmap request into a CustomTarget only resizes
     * the ImageView's layout params, and a plain request below puts the image into the view.
     */
    private void loadImage(ImageView view, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        onBitmapReady(resource, transition);
                    }

                    // Fits the image view into at most 130 x 270 dp, keeping the aspect ratio
                    public void onBitmapReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The limits are in pixels, converted from 130 dp and 270 dp for this
                        // screen's density.
                        int maxWidth = DensityUtil.dpToPx(130.0F, context);
                        int maxHeight = DensityUtil.dpToPx(270.0F, context);
                        // Zero-sized bitmaps are skipped, which also keeps the divisions below
                        // from dividing by zero.
                        if (width > 0 && height > 0) {
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            // Small images keep their pixel size. Larger ones are scaled by the
                            // limit on their longer side, keeping the aspect ratio. E.g. with
                            // maxWidth 260 and maxHeight 540, a 400×300 image is wider than tall,
                            // so it becomes 260×195 (300·260/400).
                            if (width <= maxWidth && height <= maxHeight) {
                                params.width = width;
                                params.height = height;
                            } else if (width > height) {
                                params.width = maxWidth;
                                params.height = height * maxWidth / width;
                            } else {
                                params.width = width * maxHeight / height;
                                params.height = maxHeight;
                            }
                            view.setLayoutParams(params);
                        }
                    }
                });
        // This second request is the one that shows the image; the first only sets the size.
        Glide.with(context)
                .load(url)
                .into(view);
    }

    /**
     * Rewrites link markup with fixLinkTags, and turns newlines into <br> so Html.fromHtml keeps
     * the line breaks. The spans are then rewritten on a SpannableStringBuilder copy, because a
     * plain Spanned cannot be changed.
     */
    private void renderHtml(TextView textView, String content) {
        Spanned spanned = Html.fromHtml(fixLinkTags(content).replaceAll("\n", "<br>"));
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
            int start = spannableBuilder.getSpanStart(urlSpan);
            int end = spannableBuilder.getSpanEnd(urlSpan);
            int flags = spannableBuilder.getSpanFlags(urlSpan);
            // A LinkSpan is added only when the address contains "id=" or "number=", which
            // "caseid=" also matches. Links that fail this test stay colored but have no clickable
            // span.
            if (linkSpan.getUrl4().contains("id=") || linkSpan.getUrl4().contains("number=")) {
                spannableBuilder.setSpan(linkSpan, start, end, flags);
            }
            int linkColor = context.getResources().getColor(R.color.law_rule_highlight);
            spannableBuilder.setSpan(new ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Removing the URLSpan stops the framework from opening the address as a link when the
            // range is tapped.
            spannableBuilder.removeSpan(urlSpan);
        }
        textView.setText(spannableBuilder);
        // LinkMovementMethod is what makes ClickableSpan ranges such as LinkSpan respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A MarkdownRenderer is then built on the same view, with linking turned off, its own text
        // and link colors, a 20.0F text size, and a click listener that forwards to onLinkClick.
        new MarkdownRenderer.Builder(textView)
                .setLinkable(false)
                .setTextColor(context.getResources().getColor(R.color.law_rule_text))
                .setTextSize(20.0F)
                .setLinkColor(context.getResources().getColor(R.color.law_rule_highlight))
                .build()
                .setOnLinkClickListener((text, url) -> onLinkClick(text, url));
    }

    // Turns the answer's onclick/onmouseenter link markup into href links
    private String fixLinkTags(String content) {
        // Plain string replacements; the patterns hold no regex metacharacters. In onclick markup,
        // onLaws_detail and onCase_detail become "id=", quote_case_no becomes "caseid=" and
        // onLaws_reference_material becomes "number=". E.g. onclick="onLaws_detail(12)" becomes
        // href="id=(12)". onmouseenter markup is handled only when no onclick is present, and only
        // the reference-material name is mapped. Null or empty input gives "".
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("onclick")) {
                return content.replaceAll("onclick", "href").replaceAll("onLaws_detail", "id=")
                        .replaceAll("onCase_detail", "id=")
                        .replaceAll("quote_case_no", "caseid=")
                        .replaceAll("onLaws_reference_material", "number=");
            } else if (content.contains("onmouseenter")) {
                return content.replaceAll("onmouseenter", "href").replaceAll("onLaws_reference_material", "number=");
            }
            return content;
        }
        return "";
    }

    private String fixLinkTagsForDisplay(String content) {
        // Same rewriting as fixLinkTags, applied by renderBlocks before the Markdown is split.
        // Null or empty input gives "".
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("onclick")) {
                return content.replaceAll("onclick", "href").replaceAll("onLaws_detail", "id=")
                        .replaceAll("onCase_detail", "id=")
                        .replaceAll("quote_case_no", "caseid=")
                        .replaceAll("onLaws_reference_material", "number=");
            } else if (content.contains("onmouseenter")) {
                return content
                        .replaceAll("onmouseenter", "href")
                        .replaceAll("onLaws_reference_material", "number=");
            }
            return content;
        }
        return "";
    }

    // Turns Markdown headings into bold lines
    private String convertHeadings(String markdown) {
        // (?m) makes ^ and $ match at each line, so any line starting with one to six # and
        // whitespace is wrapped in ** for Markwon to render bold. E.g. "## Terms" becomes
        // "**Terms**", while "#Terms" without a space is left alone. Null or empty input is
        // returned unchanged.
        if (TextUtils.isEmpty(markdown)) {
            return markdown;
        }
        return markdown.replaceAll("(?m)^#{1,6}\\s+(.+)$", "**$1**");
    }

    // Hides the original TextView and inserts a view for each text or Mermaid block right after it
    private void renderBlocks(TextView originTextView, String markdown, int messageIndex) {
        if (TextUtils.isEmpty(markdown)) {
            originTextView.setText("");
            return;
        }
        originTextView.setVisibility(View.GONE);
        // The parent must be a LinearLayout or the cast throws. New blocks go right after the
        // hidden view.
        ViewGroup parent = (LinearLayout) originTextView.getParent();
        int insertIndex = parent.indexOfChild(originTextView) + 1;
        // Views inserted on an earlier bind carry the two block ids and are removed first. The
        // scan runs from the end so a removal does not shift indices still to be checked. Without
        // this, recycled holders would pile up blocks from older answers.
        for (int i = parent.getChildCount() - 1; i >= insertIndex; i--) {
            int childId = parent.getChildAt(i).getId();
            if (childId == R.id.question_new_model_adapter_v_0e8b || childId == R.id.question_new_model_adapter_v_0e8c) {
                parent.removeViewAt(i);
            }
        }
        // Order matters. Link markup is rewritten first. Then <br> tags, with or without a slash,
        // become newlines, so the heading regex and the fence pattern see real lines. Then
        // headings are bolded, and only then is the text split at mermaid fences.
        List<ContentBlock> blocks = splitMarkdownBlocks(convertHeadings(fixLinkTagsForDisplay(markdown).replaceAll("<br\\s*/?>", "\n")));
        for (int i = 0; i < blocks.size(); i++) {
            ContentBlock block = blocks.get(i);
            // Type 2 blocks become WebViews and the rest TextViews. Each is inserted at
            // insertIndex + i, so the blocks follow the hidden view in source order.
            View view = block.type == 2 ? createWebView(block.text, messageIndex) : createTextView(block.text, messageIndex);
            parent.addView(view, insertIndex + i);
        }
    }

    /**
     * Renders one text block with Markwon, then styleLinks rewrites its link spans. The fixed id
     * lets renderBlocks find and remove this view on the next bind.
     */
    private View createTextView(String content, int messageIndex) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 12 dp top margin separates consecutive blocks.
        params.topMargin = DensityUtil.dpToPx(12.0F, context);
        tv.setLayoutParams(params);
        tv.setId(R.id.question_new_model_adapter_v_0e8b);
        tv.setTextSize(14.0F);
        tv.setTextColor(ContextCompat.getColor(context, R.color.contract_menu_origin_content_0064));
        tv.setLineSpacing(1.1F, 1.0F);
        component.setMarkdown(tv, content);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        styleLinks(tv, messageIndex);
        return tv;
    }

    /**
     * Builds the view for one diagram. The page runs with JavaScript and DOM storage enabled and
     * can call the MermaidBridge methods as AndroidNativeApi. Scroll bars and overscroll are
     * turned off, and the fixed id marks the view for removal by renderBlocks.
     */
    private View createWebView(String mermaidCode, int messageIndex) {
        NoScrollWebView webView = new NoScrollWebView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.topMargin = DensityUtil.dpToPx(12.0F, context);
        params.bottomMargin = DensityUtil.dpToPx(8.0F, context);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setLayoutParams(params);
        webView.setId(R.id.question_new_model_adapter_v_0e8c);
        webView.addJavascriptInterface(new MermaidBridge(), "AndroidNativeApi");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Transparent, so the list background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        loadMermaid(webView, mermaidCode, messageIndex);
        return webView;
    }

    private void loadMermaid(NoScrollWebView webView, String mermaidCode, int msgIndex) {
        // The asset base URL lets relative scripts and styles in the page load from the app's
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", buildMermaidHtml(mermaidCode), "text/html", "UTF-8", null);
    }

    // Injects the diagram source into the asset page that draws it
    private String buildMermaidHtml(String mermaidCode) {
        // Reads ai_item_mermaid.html line by line, then inserts two scripts before the closing
        // head tag: one sets window.__mermaidCode to the escaped diagram source, the other sets
        // window.__mermaidTabDisabled. String.replace changes every "</head>" it finds. Any read
        // error returns a small page with a fixed load-failed text.
        try {
            InputStream is = context.getAssets().open("ai_item_mermaid.html");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
            br.close();
            is.close();
            String html = sb.toString();
            // The source goes into a single-quoted JavaScript string, which is why escapeJs must
            // escape quotes and line breaks.
            String injection = "<script>\n"
                    + "      window.__mermaidCode = '" + escapeJs(mermaidCode) + "';\n"
                    + "    </script>";
            return html.replace("</head>",
                    injection + "\n"
                            + "  <script>\n"
                            + "      window.__mermaidTabDisabled = true;\n"
                            + "    </script>\n"
                            + "  </head>");
        } catch (Exception e) {
            e.printStackTrace();
            return "<html><body>加载失败</body></html>";
        }
    }

    /**
     * Backslashes are escaped first, so the backslashes added by later steps are not doubled.
     * Quotes and line breaks become escapes, and < becomes \x3C so a "</script>" inside the
     * diagram cannot close the injected script tag. E.g. it's becomes it\'s.
     */
    private String escapeJs(String text) {
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")
                .replace("\"", "\\\"")
                .replace("<", "\\x3C");
    }

    /**
     * Works only when the Markwon output is Spanned. cleanSpans runs first, while the URLSpans are
     * still present to mark which underlines and margins belong to links. Then each URLSpan is
     * swapped exactly as in renderHtml.
     */
    private void styleLinks(TextView textView, int messageIndex) {
        if (!(textView.getText() instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) textView.getText();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spanned);
        cleanSpans(spannableBuilder);
        URLSpan[] urlSpans = spannableBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
            int start = spannableBuilder.getSpanStart(urlSpan);
            int end = spannableBuilder.getSpanEnd(urlSpan);
            int flags = spannableBuilder.getSpanFlags(urlSpan);
            if (linkSpan.getUrl4().contains("id=") || linkSpan.getUrl4().contains("number=")) {
                spannableBuilder.setSpan(linkSpan, start, end, flags);
            }
            int linkColor = context.getResources().getColor(R.color.law_rule_highlight);
            spannableBuilder.setSpan(new ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.removeSpan(urlSpan);
        }
        textView.setText(spannableBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Removes underline and leading-margin spans that don't belong to a link
    private void cleanSpans(SpannableStringBuilder spannable) {
        // Link ranges are read once up front. An underline survives only if it lies wholly inside
        // some link, e.g. an underline over 5 to 10 within a link over 3 to 12. Other underlines
        // are removed.
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        UnderlineSpan[] underlineSpans = spannable.getSpans(0, spannable.length(), UnderlineSpan.class);
        for (UnderlineSpan underlineSpan : underlineSpans) {
            int uStart = spannable.getSpanStart(underlineSpan);
            int uEnd = spannable.getSpanEnd(underlineSpan);
            boolean shouldRemove = true;
            for (URLSpan urlSpan : urlSpans) {
                int urlStart = spannable.getSpanStart(urlSpan);
                int urlEnd = spannable.getSpanEnd(urlSpan);
                if (uStart >= urlStart && uEnd <= urlEnd) {
                    shouldRemove = false;
                    break;
                }
            }
            if (shouldRemove) {
                spannable.removeSpan(underlineSpan);
            }
        }
        // Fetching all spans as Object and testing instanceof catches any LeadingMarginSpan2
        // implementation. Such a span is kept only when its range equals a link's range exactly.
        Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
        for (Object span : spans) {
            if (span instanceof LeadingMarginSpan.LeadingMarginSpan2) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                boolean shouldRemove = true;
                for (URLSpan urlSpan : urlSpans) {
                    int urlStart = spannable.getSpanStart(urlSpan);
                    int urlEnd = spannable.getSpanEnd(urlSpan);
                    if (start == urlStart && end == urlEnd) {
                        shouldRemove = false;
                        break;
                    }
                }
                if (shouldRemove) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    private List<ContentBlock> splitMarkdownBlocks(String content) {
        List<ContentBlock> blocks = new ArrayList<>();
        // The lazy group stops at the first closing fence, so consecutive ```mermaid blocks are
        // captured separately. The opening fence must be followed directly by a newline to match.
        Pattern pattern = Pattern.compile("```mermaid\\n([\\s\\S]*?)```");
        Matcher matcher = pattern.matcher(content);
        int lastEnd = 0;
        // Text between diagrams is trimmed and dropped when blank, while diagram source is kept
        // untrimmed. E.g. "A\n```mermaid\ngraph TD\n```\nB" gives text "A", diagram "graph TD\n"
        // and text "B".
        while (matcher.find()) {
            if (matcher.start() > lastEnd) {
                String textBefore = content.substring(lastEnd, matcher.start()).trim();
                if (!TextUtils.isEmpty(textBefore)) {
                    blocks.add(new ContentBlock(1, textBefore));
                }
            }
            blocks.add(new ContentBlock(2, matcher.group(1)));
            lastEnd = matcher.end();
        }
        if (lastEnd < content.length()) {
            String remaining = content.substring(lastEnd).trim();
            if (!TextUtils.isEmpty(remaining)) {
                blocks.add(new ContentBlock(1, remaining));
            }
        }
        // Fallback for input whose pieces were all blank after trimming, such as "  ": the
        // untrimmed content becomes one text block, so non-empty input never yields an empty list.
        if (blocks.isEmpty() && !TextUtils.isEmpty(content)) {
            blocks.add(new ContentBlock(1, content));
        }
        return blocks;
    }

    public static class ViewHolderOperLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.left_top_view_07c1)
        RelativeLayout leftTopView;
        @BindView(R.id.left_law_hor_07b8)
        LinearLayout leftLawHor;
        @BindView(R.id.left_guide_view_07b4)
        LinearLayout leftGuideView;
        @BindView(R.id.left_guide_img_07b5)
        ImageView leftGuideImg;
        @BindView(R.id.left_guide_text_07b7)
        TextView leftGuideText;
        @BindView(R.id.left_guide_line_07b6)
        ImageView leftGuideLine;
        @BindView(R.id.left_case_img_07b0)
        ImageView leftCaseImg;
        @BindView(R.id.left_case_text_07b2)
        TextView leftCaseText;
        @BindView(R.id.left_case_line_07b1)
        ImageView leftCaseLine;
        @BindView(R.id.left_tab_view_07c0)
        LinearLayout leftTabView;
        @BindView(R.id.left_number_view_07b9)
        RelativeLayout leftNumberView;
        @BindView(R.id.left_number_text_view_07bc)
        TextView leftNumberTextView;
        @BindView(R.id.left_number_img_view_07ba)
        ImageView leftNumberImgView;
        @BindView(R.id.left_text_content_07b3)
        TextView leftTextContent;
        @BindView(R.id.left_rule_view_07be)
        LinearLayout leftRuleView;
        @BindView(R.id.left_rule_list_view_07bf)
        NoSRecycleView leftRuleListView;
        @BindView(R.id.left_case_text_view_07ae)
        LinearLayout leftCaseTextView;
        @BindView(R.id.left_case_list_07af)
        LinearLayout leftCaseList;
        @BindView(R.id.left_case_list_view_07ad)
        NoSRecycleView leftCaseListView;
        @BindView(R.id.deep_view_07f2)
        RelativeLayout deepView;
        @BindView(R.id.no_content_view_07f1)
        TextView noContentView;
        @BindView(R.id.content_view_07f0)
        LinearLayout contentView;
        @BindView(R.id.content_text_view_07ec)
        TextView contentTextView;

        public ViewHolderOperLeft(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the user message layout's views, filled by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    public static class ViewHolderRight extends RecyclerView.ViewHolder {
        @BindView(R.id.right_photo_07e1)
        CircleImageView rightPhoto;
        @BindView(R.id.right_image_view_07df)
        RelativeLayout rightImageView;
        @BindView(R.id.right_image_one_view_07de)
        ImageView rightImageOneView;
        @BindView(R.id.right_image_list_view_07dd)
        NoSRecycleView rightImageListView;
        @BindView(R.id.right_file_view_07dc)
        RelativeLayout rightFileView;
        @BindView(R.id.right_file_one_view_07d9)
        LinearLayout rightFileOneView;
        @BindView(R.id.right_file_one_img_view_07da)
        ImageView rightFileOneImgView;
        @BindView(R.id.right_file_one_text_view_07db)
        TextView rightFileOneTextView;
        @BindView(R.id.right_file_more_view_07d6)
        LinearLayout rightFileMoreView;
        @BindView(R.id.right_file_more_list_view_07d7)
        NoSRecycleView rightFileMoreListView;
        @BindView(R.id.right_file_more_status_view_07d8)
        ImageView rightFileMoreStatusView;
        @BindView(R.id.right_content_07d5)
        TextView rightContent;

        public ViewHolderRight(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the deep-answer layout's views. renderBlocks inserts its block views next to
     * contentText inside that view's parent.
     */
    public static class ViewHolderDeep extends RecyclerView.ViewHolder {
        @BindView(R.id.content_text_07f3)
        TextView contentText;
        @BindView(R.id.number_view_07f4)
        LinearLayout numberView;
        @BindView(R.id.number_text_07f5)
        TextView numberText;
        @BindView(R.id.tool_view_07f7)
        LinearLayout toolView;

        public ViewHolderDeep(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores on the AiFileData the address reported through AiChatImageAdapter's second callback.
     */
    public static void setFileUrl(AiFileData data, String url) {
        data.setUrl(url);
    }

    public static void onFileItemClick(int position) {
    }

    public static void onImageItemClick(int position) {
    }

    public static void onLinkClick(CharSequence text, String url) {
    }

    public static void onLawCaseClick(int position) {
    }

    public static void onLawRuleClick(int position, String number) {
    }

    public static void onRegulationCaseClick(int position) {
    }

    public static void onViewpointCaseClick(int position) {
    }

    /**
     * Immutable piece produced by splitMarkdownBlocks. renderBlocks builds a WebView for type 2
     * and a TextView otherwise.
     */
    public static class ContentBlock {
        // 1: text, 2: Mermaid diagram
        public final int type;
        /**
         * Trimmed Markdown for text blocks; for diagrams, the source between the fences,
         * untrimmed.
         */
        public final String text;

        public ContentBlock(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /**
     * Marker put on links whose address holds "id=" or "number=". As a ClickableSpan it makes the
     * range tappable under LinkMovementMethod, and a tap lands in onClick.
     */
    public class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        public String getUrl4() {
            return url;
        }

        @Override
        public void onClick(View widget) {
        }
    }

    public class MermaidBridge {
        @JavascriptInterface
        public void onImageCaptured(String base64) {
        }

        @JavascriptInterface
        public void onImageCaptureFailed() {
        }

        @JavascriptInterface
        public void onImageDebug(String debugMsg) {
        }

        @JavascriptInterface
        public void retryMermaid(String mermaidCode) {
        }

        @JavascriptInterface
        public void expandMermaid(String mermaidCode) {
        }

        @JavascriptInterface
        public void expandMermaidContent(String mermaidCode) {
        }

        @JavascriptInterface
        public void copyMermaid(String mermaidCode) {
        }

        @JavascriptInterface
        public void downloadMermaid(String mermaidCode) {
        }
    }
}
