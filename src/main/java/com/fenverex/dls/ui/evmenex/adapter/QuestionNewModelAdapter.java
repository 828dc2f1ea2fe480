/*
 * Binds a chat transcript of BodyBean items to a RecyclerView, choosing a card from each item's
 * type and talk value and reporting taps to ItemActionListener.onAction as numeric codes.
 * New-style answers are cleaned Markdown split at closed mermaid fences into TextView and WebView
 * segments, and the bean keeps its last rendered length, chart count and unclosed flag between
 * binds. WebViews are cached weakly under a hash-and-length key that also finds a chart's original
 * source for retries. Per-bean runnables tick loading dots each second until an answer arrives;
 * lastDate, answerDone and deepTimer carry state across binds.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import com.fenverex.dls.R;
import io.noties.markwon.Markwon;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;
import ui.glide.GlideImagePlugin;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;

import listener.ItemActionListener;
import app.network.GptApi;
import permission.PermissionCallback;
import popup.LinkTipPopup;
import app.api2.DiscussRequests;
import app.util2.DensityUtil;
import app.util2.EventTracker;
import app.util2.ImageLoader;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.StringUtils;
import app.util2.TipWordPresets;
import app.util2.ToastUtil;
import app.util2.ValueParser;
import app.util2.ViewUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.fenverex.dls.dto.vo.AnswerQuestionVO;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
import com.fenverex.dls.ui.evmenex.view.ImagePreviewActivity;
import com.fenverex.dls.ui.evmenex.view.SimplePreviewFileActivity;
import com.fenverex.dls.ui.wisdomsearch.QuestionMainRelateCaseAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.ItemCopyEditDialog;
import com.fenverex.dls.widget.NoScrollWebView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AI 智能问答对话消息列表适配器。
 *
 * <p>按消息类型渲染为以下卡片：
 * <ul>
 *   <li>{@code ViewHolderTip}：欢迎提示 + 推荐问题</li>
 *   <li>{@code ViewHolderHot}：热门问题</li>
 *   <li>{@code ViewHolderRight}：用户消息（文本/图片/文件/技能）</li>
 *   <li>{@code ViewHolderOperLeft}：旧版 AI 回复（法规/案例/AI 资料 Tab）</li>
 *   <li>{@code ViewHolderOperNewLeft}：新版 AI 回复（工具调用、文件卡片、Markdown）</li>
 * </ul>
 * </p>
 *
 * <p>Mermaid 图表通过 WebView 渲染：正文按 {@code ```mermaid} 代码块拆分为 TextView / WebView 交替展示。</p>
 *
 * <p>WebView 缓存（{@link #webViewCache}）按内容 hash 复用已加载的 WebView；
 * {@link #mermaidSources} 缓存每个图表的原始代码块，供重试使用。</p>
 */
public class QuestionNewModelAdapter extends RecyclerView.Adapter {

    /**
     * The copy menu currently on screen, if any. showCopyMenu dismisses a visible one before
     * creating the next, and onCopyMenuItem dismisses it after handling the choice, so at most one
     * menu is open at a time.
     */
    public ItemCopyEditDialog copyDialog;
    /**
     * Link popup that scroll events are forwarded to. renderHtmlText and renderEncodedHtmlText
     * assign a new one on every call, setTipPopup switches to a segment's popup when one of its
     * links is tapped, and dismissTipPopup or detaching releases it and sets it to null.
     */
    public LinkTipPopup tipPopup;
    // 切换【深度思考】内容的定时器
    public CountDownTimer deepTimer;
    /**
     * Built once in the constructor with HTML, Glide image, strikethrough and linkify plugins;
     * every text segment and every incremental update renders through this same instance.
     */
    public Markwon markdownRenderer;
    /**
     * Non-null exactly while a listener created by attachScrollListener is registered; the null
     * check there prevents a second registration, and onDetachedFromRecyclerView removes it and
     * resets the field.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Date string of the user message bound most recently with a new date; a user message whose
     * date equals it hides its date label. Because it follows bind order, updateItems resets it to
     * empty so the first user message bound after an update shows its date.
     */
    public String lastDate = "";
    /**
     * Selects the tip pool in loadTipWords: 2 and 77 give legal topics, 3 everyday topics, and any
     * other value, including this default of 1, general topics. At 77 a type-88 welcome card shows
     * tips chosen by the message's own list type.
     */
    public int listType = 1;
    /**
     * Open state of the related-articles list under the old answer card. It is one flag for the
     * whole adapter, not one per item; toggleArticleList flips it and onTopTabLawClick sets it
     * back to false.
     */
    public boolean expanded = false;
    /**
     * Set from the done flag of whichever item onBindViewHolder bound last. The Mermaid bridge
     * methods for copy, both expand actions, retry and download show a toast and do nothing while
     * it is false.
     */
    public boolean answerDone = false;
    /**
     * Preset tip pool filled by loadTipWords. loadTipItems indexes into it directly, so ordered
     * mode needs at least four entries and random mode, which draws indices 0 to 8, needs at least
     * nine.
     */
    public List tipWords = new ArrayList();
    /**
     * The single list object that loadTipItems returns; it is cleared and refilled in place on
     * each call, so any holder of an earlier result sees the new four tips as well.
     */
    public List selectedTips = new ArrayList();
    /**
     * The cards of the finished answer bound or tapped most recently; onCardFileClick indexes into it.
     */
    public List cardTools = new ArrayList();

    // Handler用于在主线程执行UI操作
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 保存每个item对应的Runnable，便于取消
    public final Map pendingRunnables = new HashMap();
    // 保存每个item对应的计数值
    public final Map counters = new HashMap();
    // 根据bean对象跟踪对应的TextView（即使该位置当前不可见也能更新）
    public final Map textViewByBean = new HashMap();
    /**
     * 0 until a deep-thinking timer finishes, then 1. While it is non-zero or deepTimer is set,
     * streaming binds show the bean's own open flag instead of forcing the tool area open and
     * starting another timer; cancelDeepTimer sets it back to 0.
     */
    public int deepTimerPhase = 0;
    // WebView列表 - 按位置管理
    public final Map webViewByPosition = new HashMap();
    // WebView缓存 - 按内容hash缓存，避免重复创建
    public final Map webViewCache = new HashMap();
    /**
     * Maps a key of the form hashCode_length, computed on a cleaned chart body, to the full raw
     * fenced block from the answer. cacheMermaidSources fills it, and retryMermaid looks it up
     * with the WebView tag, which createWebView builds in the same format.
     */
    public final Map mermaidSources = new HashMap();
    // 保存每个item对应的位置
    public final Map positionByBean = new HashMap();

    public LayoutInflater inflater;
    /**
     * The transcript, one AnswerHistoryVO.BodyBean per row. The constructor and both update
     * methods filter it in place, and click handlers read items.get(position), so it must stay in
     * step with what the list shows.
     */
    public List items;
    /**
     * Cast to AiNewModelActivity when loading user images and to Activity when opening previews,
     * so it must be that activity for those paths to work.
     */
    public Context context;
    public GptApi apiService;
    /**
     * Receives almost every user action as onAction(position, code, payload). Codes used here
     * include 1 regenerate, 2 copy, 3 like, 4 dislike, 5 ask a question, 6 open a law link, 18
     * advice and 19 share.
     */
    public ItemActionListener actionListener;
    /**
     * True in share-selection mode. It shows check icons instead of avatars, and the export,
     * regenerate, keyword-check, AI tab and file toggle handlers return immediately while it is
     * set.
     */
    public boolean selectable;
    /**
     * The host list. It receives the scroll listener and single-row refreshes after share and file
     * toggles, and its current y position is used as the vertical offset and anchor of link
     * popups.
     */
    public XRecyclerView recyclerView;
    /**
     * Avatar URL from the USER_LOGIN_PHOTO preference, read at construction and on every update;
     * an empty value makes user rows show the default head image.
     */
    public String userPhoto;

    /**
     * Welcome card with four preset tips and a change button; when listType is 77 the change
     * button is shown only on this type.
     */
    private static final int VIEW_TYPE_TIP = 99;
    /**
     * Welcome card variant whose tips come from getTipsByListType when listType is 77; its taps
     * are always sent as questions with code 5.
     */
    private static final int VIEW_TYPE_TIP2 = 88;
    /**
     * Hot question card; its body is hidden when the bean has no hot questions.
     */
    private static final int VIEW_TYPE_HOT = 5;
    private static final int VIEW_TYPE_RIGHT = 1; // 用户右侧消息
    /**
     * getItemViewType returns this both for type 1 items from gpt and for any item whose type is
     * already 6.
     */
    private static final int VIEW_TYPE_OPER_NEW = 6; // 新版AI回复
    private static final int VIEW_TYPE_OPER = 4; // 旧版AI回复（消息类型 0/7/8）
    /**
     * getItemViewType turns this type into VIEW_TYPE_RIGHT when the talk is not gpt, so only gpt
     * streaming answers use the new left layout.
     */
    private static final int VIEW_TYPE_OPER_NEW_DONE = 22; // 新版AI流式回复

    /**
     * 构造方法
     */
    public QuestionNewModelAdapter(Context context, GptApi apiService, boolean selectable, List items, XRecyclerView view, ItemActionListener actionListener) {
        // Order in the constructor matters: the renderer must exist before the first bind, and
        // removeNonDisplayItems must filter the list before the RecyclerView asks for counts and
        // types.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.apiService = apiService;
        this.actionListener = actionListener;
        this.selectable = selectable;
        this.recyclerView = view;
        // Read again in updateItems and updateItemsWithSelectable, so a changed avatar appears
        // after the next list update.
        userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
        initMarkdownRenderer();
        // 添加滚动事件监听
        attachScrollListener();
        // 移除不需要显示的消息类型
        removeNonDisplayItems();
        // Runs while listType still has its default of 1, so general topics fill the pool; a pool
        // emptied later is reloaded from the current listType by loadTipItems.
        loadTipWords();
    }

    /**
     * 初始化 Markdown 渲染器
     */
    public final void initMarkdownRenderer() {
        // HtmlPlugin turns the inline anchor tags left by normalizeLinkTagsForParse into URL spans
        // and LinkifyPlugin does the same for bare URLs; decorateLinks later replaces those spans
        // with LinkSpan and a color.
        markdownRenderer = Markwon.builder(context).usePlugin(HtmlPlugin.create()).usePlugin(GlideImagePlugin.createFromContext(context)).usePlugin(StrikethroughPlugin.create()).usePlugin(LinkifyPlugin.create()).build();
    }

    /**
     * 滚动时通知链接提示弹窗
     */
    public final void attachScrollListener() {
        // Does nothing without a list view, and the null check on scrollListener keeps repeated
        // calls from adding a second listener.
        if (recyclerView != null && scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    super.onScrollStateChanged(view, newState);
                    if (tipPopup == null) {
                        return;
                    }
                    // Any state but idle counts as busy.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        tipPopup.onScrollIdle();
                    } else {
                        tipPopup.onScrollBusy();
                    }
                }

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // Every scroll step is passed on while a popup exists, in addition to the
                    // state changes above.
                    if (tipPopup != null) {
                        tipPopup.onScrolled();
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * 移除不需要显示的消息类型
     */
    private void removeNonDisplayItems() {
        // Keeps types 0 to 8 and the special types 99, 88 and 22, removing every other type above
        // 8 in place through the iterator. Example: types 0, 99, 12, 22, 30 leave 0, 99, 22.
        if (items != null && !items.isEmpty()) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                // Every element must be a BodyBean; the cast fails on anything else.
                AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                if (bean.getType() > 8 && bean.getType() != 99 && bean.getType() != 88 && bean.getType() != 22) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 按列表类型加载推荐问题
     */
    private void loadTipWords() {
        // Clearing first keeps a second call from appending the preset twice.
        if (tipWords != null && !tipWords.isEmpty()) {
            tipWords.clear();
        }
        // listType 2 and 77 take the legal preset, 3 takes everyday topics, and every other value
        // takes general topics.
        if (listType != 2 && listType != 77) {
            if (listType == 3) {
                tipWords.addAll(TipWordPresets.everydayTopics());
            } else {
                tipWords.addAll(TipWordPresets.generalTopics());
            }
        } else {
            tipWords.addAll(TipWordPresets.legalTopics());
        }
    }

    /**
     * 按消息指定的列表类型获取推荐问题
     */
    public final List getTipsByListType(int type) {
        // Emptying tipWords here makes the next loadTipItems call reload the pool from listType
        // before it indexes into it.
        if (tipWords != null && !tipWords.isEmpty()) {
            tipWords.clear();
        }
        // A message list type of 4, 5 or 6 selects equity, trademark or employment tips, and any
        // other value contract tips. The preset list is returned as is, without passing through
        // selectedTips.
        if (type == 4) {
            return TipWordPresets.equityTips();
        }
        if (type == 5) {
            return TipWordPresets.trademarkTips();
        }
        if (type == 6) {
            return TipWordPresets.employmentTips();
        }
        return TipWordPresets.contractTips();
    }

    /**
     * 绑定技能标签和问答内容
     */
    public final void bindUserText(RecyclerView.ViewHolder holder, String skill, String text) {
        // Skill label and message text go into one TextView, each with its own color span; with
        // both empty the view is cleared.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(skill)) {
            String skillText = skill;
            ssb.append(skillText);
            // The exclusive flags stop the grey color from spreading onto the message text
            // appended right after the label.
            ssb.setSpan(new ForegroundColorSpan(0xFF999999), 0, skillText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(text)) {
            int start = ssb.length();
            String contentText = text;
            ssb.append(contentText);
            ssb.setSpan(new ForegroundColorSpan(0xFF333333), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((ViewHolderRight) holder).rightContent.setText(ssb);
    }

    /**
     * 用户消息绑定
     */
    public final void bindRightItem(RecyclerView.ViewHolder holder, AnswerHistoryVO.BodyBean bean, int position) {
        // 聊天日期
        if (bean.getDateStr().equals(lastDate)) {
            ((ViewHolderRight) holder).rightTime.setVisibility(View.GONE);
        } else {
            // Only a changed date updates lastDate, so a run of messages with the same date string
            // shows the label on the first of them bound.
            lastDate = bean.getDateStr();
            ((ViewHolderRight) holder).rightTime.setVisibility(View.VISIBLE);
            ((ViewHolderRight) holder).rightTime.setText(bean.getDateStr());
        }

        // getData must be non-null for a user message, since its text is read here before any null
        // check.
        String skill = bean.getSkillText();
        String content = bean.getData().getText();
        bindUserText(holder, skill, content);

        // 用户头像
        if (!TextUtils.isEmpty(userPhoto)) {
            // The avatar request is skipped once the activity is destroyed; this cast requires the
            // context to be an AiNewModelActivity.
            if (!((AiNewModelActivity) context).isDestroyed()) {
                ImageLoader.loadWithPlaceholderAndError(userPhoto, ((ViewHolderRight) holder).rightPhoto);
            }
        } else {
            ((ViewHolderRight) holder).rightPhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
        }

        // 右侧附件列表（存在附件文件才显示）
        if (bean.getData() != null && bean.getData().getSseFiles() != null && !bean.getData().getSseFiles().isEmpty()) {
            // 分类出文件与图片
            List filePart = new ArrayList();
            List imagePart = new ArrayList();
            // Each attachment is classed by its lowercase name suffix: jpg, jpeg and png are
            // images and anything else is a file. getName must be non-null.
            for (AiFileData file : bean.getData().getSseFiles()) {
                if (!(file.getName().toLowerCase().endsWith("jpg") || file.getName().toLowerCase().endsWith("jpeg") || file.getName().toLowerCase().endsWith("png"))) {
                    filePart.add(file);
                } else {
                    imagePart.add(file);
                }
            }

            // 图片展示逻辑
            if (!imagePart.isEmpty()) {
                // One image shows as a single sized view; two or more go into a four-column grid.
                if (imagePart.size() == 1) {
                    ((ViewHolderRight) holder).rightImageOne.setVisibility(View.VISIBLE);
                    ((ViewHolderRight) holder).rightImageList.setVisibility(View.GONE);
                    // The tag holds the loaded image's URL, so a rebind of the same image does not
                    // start another load or fileId request.
                    if (((ViewHolderRight) holder).rightImageOne.getTag() == null || !((ViewHolderRight) holder).rightImageOne.getTag().equals(((AiFileData) imagePart.get(0)).getUrl())) {
                        // With an empty URL, loadRightImage asks for one by fileId and stores it
                        // on the same AiFileData, so the next bind sees a URL different from the
                        // tag and loads it directly.
                        loadRightImage(((ViewHolderRight) holder).rightImageOne, ((AiFileData) imagePart.get(0)).getUrl(), ((AiFileData) imagePart.get(0)).getFileId(), ((AiFileData) imagePart.get(0)).getName(), position);
                        // 标记为已加载，避免重复加载
                        ((ViewHolderRight) holder).rightImageOne.setTag(((AiFileData) imagePart.get(0)).getUrl());
                    }
                    ((ViewHolderRight) holder).rightImageOne.setOnClickListener(v -> onImageClick(bean, imagePart, v));
                } else {
                    ((ViewHolderRight) holder).rightImageOne.setVisibility(View.GONE);
                    ((ViewHolderRight) holder).rightImageList.setVisibility(View.VISIBLE);
                    // 图片列表
                    if (((ViewHolderRight) holder).rightImageList.getTag() == null) {
                        // The grid is built only while the list view has no tag; once tagged as
                        // loaded, a rebind keeps the adapter already set on this holder.
                        List list = new ArrayList();
                        // More than three images: the first four are shown. With five or more,
                        // each of the four carries total = size − 3 and the fourth gets moreFlag.
                        // Example: six images give total 3 and a flag on index 3; exactly four
                        // give total 0 and no flag.
                        if (imagePart.size() > 3) {
                            for (int i = 0; i < 4; i++) {
                                ((AiFileData) imagePart.get(i)).setVisible(true);
                                ((AiFileData) imagePart.get(i)).setMoreFlag(false);
                                if (imagePart.size() > 4) {
                                    ((AiFileData) imagePart.get(i)).setTotal(imagePart.size() - 3);
                                    if (i == 3) {
                                        ((AiFileData) imagePart.get(i)).setMoreFlag(true);
                                    }
                                } else {
                                    ((AiFileData) imagePart.get(i)).setTotal(0);
                                }
                                list.add((AiFileData) imagePart.get(i));
                            }
                        } else {
                            // 不足4张时在前面补占位项
                            for (int i = 0; i < (4 - imagePart.size()); i++) {
                                // Example: two images give two invisible placeholders followed by
                                // the two images, so the pictures take the last two of the four
                                // columns.
                                AiFileData fileData = new AiFileData();
                                fileData.setVisible(false);
                                list.add(fileData);
                            }
                            for (Object item : imagePart) {
                                AiFileData fileData = (AiFileData) item;
                                fileData.setVisible(true);
                                list.add(fileData);
                            }
                        }
                        // Four columns match the four entries the list above holds in every case
                        // with two or more images.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                        ((ViewHolderRight) holder).rightImageList.setLayoutManager(gridLayoutManager);
                        // The second callback writes a URL the image adapter resolved back onto
                        // the AiFileData, so later previews and serialized lists carry it.
                        AiChatImageAdapter imageAdapter = new AiChatImageAdapter(context, apiService, list,
                                (index) -> {
                                    //该项被点击时的逻辑
                                    onImageListItemClick(bean, list, imagePart, index);
                                }, (fileData, url) -> {
                            fileData.setUrl(url);
                        });
                        ((ViewHolderRight) holder).rightImageList.setAdapter(imageAdapter);
                        // 标记为已加载，避免重复加载
                        ((ViewHolderRight) holder).rightImageList.setTag("loaded");
                    }
                }
                ((ViewHolderRight) holder).rightImageView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderRight) holder).rightImageView.setVisibility(View.GONE);
            }

            // 文件列表展示逻辑
            if (!filePart.isEmpty()) {
                // One file shows as a single row with a type icon; two or more go into a
                // two-column grid.
                if (filePart.size() == 1) {
                    ((ViewHolderRight) holder).rightFileOne.setVisibility(View.VISIBLE);
                    ((ViewHolderRight) holder).rightFileMore.setVisibility(View.GONE);
                    // name is also captured by the click listener below and passed to the file
                    // preview unchanged.
                    String name = ((AiFileData) filePart.get(0)).getName();
                    if (!TextUtils.isEmpty(name)) {
                        ((ViewHolderRight) holder).rightFileOneText.setText(name);
                        // Icons follow the lowercase suffix: doc and docx, pdf and txt each have
                        // one; any other suffix sets no icon, so the view keeps its current image.
                        if (name.toLowerCase().endsWith("doc") || name.toLowerCase().endsWith("docx")) {
                            ((ViewHolderRight) holder).rightFileOneImg.setImageResource(R.mipmap.question_new_model_adapter_003e);
                        } else if (name.toLowerCase().endsWith("pdf")) {
                            ((ViewHolderRight) holder).rightFileOneImg.setImageResource(R.mipmap.question_new_model_adapter_003c);
                        } else if (name.toLowerCase().endsWith("txt")) {
                            ((ViewHolderRight) holder).rightFileOneImg.setImageResource(R.mipmap.question_new_model_adapter_003d);
                        }
                    } else {
                        ((ViewHolderRight) holder).rightFileOneText.setText("");
                        ((ViewHolderRight) holder).rightFileOneImg.setImageResource(R.mipmap.question_new_model_adapter_003e);
                    }

                    ((ViewHolderRight) holder).rightFileOne.setOnClickListener(v -> onFileClick(bean, filePart, name, v));
                } else {
                    // 处理文件展示的数量
                    int size = filePart.size();
                    // The expand toggle is shown only with five or more files, since up to four
                    // are listed in full either way.
                    if (filePart.size() < 5) {
                        ((ViewHolderRight) holder).rightFileMoreStatus.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderRight) holder).rightFileMoreStatus.setVisibility(View.VISIBLE);
                    }
                    // fileStatus true lists every file with the collapse icon; false caps the list
                    // at four. Example: seven files show four collapsed and seven expanded.
                    if (bean.getData().isFileStatus()) {
                        ((ViewHolderRight) holder).rightFileMoreStatus.setImageResource(R.mipmap.question_new_model_adapter_0264);
                    } else {
                        size = filePart.size() <= 4 ? size : 4;
                        ((ViewHolderRight) holder).rightFileMoreStatus.setImageResource(R.mipmap.question_new_model_adapter_0265);
                    }
                    // 文件处理
                    List list = new ArrayList();
                    for (int i = 0; i < size; i++) {
                        list.add((AiFileData) filePart.get(i));
                    }
                    // 创建 GridLayoutManager，设置列数为 2
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    ((ViewHolderRight) holder).rightFileMoreList.setLayoutManager(gridLayoutManager);
                    // A new adapter is created on every bind, so the grid reflects the current
                    // fileStatus after toggleFileStatus refreshes the row.
                    AiChatFileAdapter fileAdapter = new AiChatFileAdapter(context, list, (index) -> {
                        // 该项点击时的逻辑
                        onFileItemClick(bean, list, index);
                    });
                    ((ViewHolderRight) holder).rightFileMoreList.setAdapter(fileAdapter);
                    ((ViewHolderRight) holder).rightFileOne.setVisibility(View.GONE);
                    ((ViewHolderRight) holder).rightFileMore.setVisibility(View.VISIBLE);
                }
                ((ViewHolderRight) holder).rightFileView.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderRight) holder).rightFileView.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolderRight) holder).rightImageView.setVisibility(View.GONE);
            ((ViewHolderRight) holder).rightFileView.setVisibility(View.GONE);
        }

        // 右侧选择分享与长按复制处理
        bindCheckShare(bean, ((ViewHolderRight) holder).checkImgView, position);
        ((ViewHolderRight) holder).rightContent.setOnLongClickListener(view -> onRightLongClick(bean, holder, position, view));

        // 文件列表展开与收起的切换逻辑
        ((ViewHolderRight) holder).rightFileMoreStatus.setOnClickListener(v -> toggleFileStatus(bean, position, v));
    }

    /**
     * 点击热门问题
     */
    public final void onHotQuestionClick(AnswerHistoryVO.BodyBean bean, int i) {
        // Code 5 sends the chosen hot question as a new question, the same code used for tips; -1
        // is passed as the position.
        actionListener.onAction(-1, 5, bean.getData().getHotQuestion().get(i));
    }

    /**
     * 设置分享选择状态
     */
    public final void bindCheckShare(AnswerHistoryVO.BodyBean bean, ImageView checkImg, int position) {
        // Share checks show only in selection mode and never for messages whose text is exactly
        // one of the two ask-a-lawyer prompts; checkShare 1 and 2 pick the two icons and any other
        // value hides the box.
        if (bean.getCheckShare() == 1) {
            if (selectable && !"咨询律师".equals(bean.getData().getText()) && !"问律师".equals(bean.getData().getText())) {
                checkImg.setImageResource(R.mipmap.question_new_model_adapter_034b);
                checkImg.setVisibility(View.VISIBLE);
            } else {
                checkImg.setVisibility(View.GONE);
            }
        } else if (bean.getCheckShare() == 2) {
            if (!"咨询律师".equals(bean.getData().getText()) && !"问律师".equals(bean.getData().getText())) {
                if (selectable) {
                    checkImg.setImageResource(R.mipmap.question_new_model_adapter_034a);
                    checkImg.setVisibility(View.VISIBLE);
                } else {
                    checkImg.setVisibility(View.GONE);
                }
            } else {
                checkImg.setVisibility(View.GONE);
            }
        } else {
            checkImg.setVisibility(View.GONE);
        }

        // The listener reads the item at position from items rather than the captured bean, turns
        // 1 into 2 and any other value into 1, then refreshes that single row.
        checkImg.setOnClickListener((view) -> {
            if (((AnswerHistoryVO.BodyBean) items.get(position)).getCheckShare() == 1) {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(2);
            } else {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(1);
            }
            recyclerView.notifyItemChanged(position);
        });
    }

    /**
     * 引用案例转换以统一案例展示样式
     */
    private List toRelatedCases(AnswerHistoryVO.BodyBean.DataBean data) {
        // evmeNexRelatedCases must be non-null. Only the fields shown by the related-case list are
        // copied, into a new list.
        List list = new ArrayList();
        for (QuestionLawCaseVO caseData : data.getEvmeNexRelatedCases()) {
            QuestionModelCaseListVO.RelatedCasesBean bean = new QuestionModelCaseListVO.RelatedCasesBean();
            bean.setCaseId(caseData.getCaseId());
            bean.setCaseNo(caseData.getCaseNo());
            bean.setTitle(caseData.getTitle());
            bean.setCauseName(caseData.getCauseName());
            bean.setCourtName(caseData.getCourtName());
            bean.setJudgeDate(caseData.getJudgeDate());
            bean.setViewPoint(caseData.getViewPoint());
            list.add(bean);
        }
        return list;
    }

    /**
     * 换一批推荐问题
     */
    private void refreshTips(TipContentListAdapter tipAdapter, View view) {
        // Loads four random tips into selectedTips, hands that same list to the adapter and
        // redraws it; the random draw needs a pool of nine or more.
        tipAdapter.setItems(loadTipItems(true));
        tipAdapter.notifyDataSetChanged();
    }

    /**
     * 加载随机或顺序的推荐问题
     */
    public final List loadTipItems(boolean isRandom) {
        // Reloads the pool if getTipsByListType or anything else has emptied it.
        if (tipWords == null || tipWords.isEmpty()) {
            loadTipWords();
        }
        // Clearing the shared list also changes any adapter still holding the previous result.
        if (selectedTips != null && !selectedTips.isEmpty()) {
            selectedTips.clear();
        }
        // Random mode draws indices 0 to 8 until four distinct ones are found. Example: draws 3,
        // 3, 7, 0, 5 keep tips 3, 7, 0 and 5 in that order.
        if (isRandom) {
            Random random = new Random();
            List tmpRandoms = new ArrayList();
            while (tmpRandoms.size() < 4) {
                int next = random.nextInt(9);
                if (!tmpRandoms.contains(next)) {
                    tmpRandoms.add(next);
                    selectedTips.add(tipWords.get(next));
                }
            }
        } else {
            // Ordered mode takes tips 0 to 3, which is what each welcome card shows when bound.
            for (int i = 0; i < 4; ++i) {
                selectedTips.add(tipWords.get(i));
            }
        }
        // 返回4条推荐
        return selectedTips;
    }

    /**
     * 更新项目，不改变选择模式
     */
    public void updateItems(List items) {
        // 清空日期字符串值
        this.lastDate = "";
        // Neither update method notifies the adapter; the caller must do so after the new list has
        // been filtered here.
        this.items = items;
        userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
        // Dots counters are copied before clearPendingRunnables wipes them and put back
        // afterwards, so an animation restarted on the next bind continues its dot count instead
        // of starting again at one dot.
        Map preservedCounters = new HashMap(counters);
        removeNonDisplayItems();
        clearPendingRunnables();
        counters.putAll(preservedCounters);
        // Cancelling the timer and resetting its phase lets the next streaming answer open its
        // tool area and auto-collapse it again.
        cancelDeepTimer();
    }

    /**
     * 更新项目并设置选择模式
     */
    public void updateItemsWithSelectable(List items, boolean selectable) {
        // 清空日期字符串值
        this.lastDate = "";
        this.items = items;
        // Same steps as updateItems, plus the selection mode that the share checks and left-card
        // buttons read.
        this.selectable = selectable;
        userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
        Map preservedCounters = new HashMap(counters);
        removeNonDisplayItems();
        clearPendingRunnables();
        counters.putAll(preservedCounters);
        cancelDeepTimer();
    }

    /**
     * 取消深度思考自动收起的定时器
     */
    public final void cancelDeepTimer() {
        // Cancelling prevents onFinish from running and collapsing the tool area.
        if (deepTimer != null) {
            deepTimer.cancel();
            deepTimer = null;
        }
        // With the phase back at 0, the next bind of a streaming answer with content forces the
        // tool area open and starts a fresh two-second timer.
        deepTimerPhase = 0;
    }

    /**
     * 清除指定 bean 的待执行任务
     */
    public final void cancelDotsFor(AnswerHistoryVO.BodyBean bean) {
        // Removing the posted callback stops the next one-second tick for this bean.
        Runnable r = (Runnable) pendingRunnables.remove(bean);
        if (r != null) {
            mainHandler.removeCallbacks(r);
        }
        // Dropping the counter makes any later animation for the same bean start again at one dot.
        counters.remove(bean);
        textViewByBean.remove(bean);
        positionByBean.remove(bean);
    }

    /**
     * 取消全部待执行任务
     */
    public void clearPendingRunnables() {
        // Each queued tick is removed from the handler before the maps are cleared, because a tick
        // that runs again would re-post itself.
        for (Runnable r : (Collection<Runnable>) pendingRunnables.values()) {
            mainHandler.removeCallbacks(r);
        }
        pendingRunnables.clear();
        counters.clear();
        textViewByBean.clear();
        positionByBean.clear();
    }

    /**
     * 关闭链接提示弹窗
     */
    public void dismissTipPopup() {
        // Released before the reference is dropped; afterwards scroll events skip the popup until
        // a new one is assigned.
        if (tipPopup != null) {
            tipPopup.release();
            tipPopup = null;
        }
    }

    /**
     * 加载中文字后的省略号动画，回答内容到达后显示回答内容
     */
    public final void startDotsAnimation(AnswerHistoryVO.BodyBean bean, TextView textView, String prefix, int position) {
        // A bean that already has a runnable keeps it; only its target TextView and position are
        // updated, so rebinding onto another holder moves the dots there without adding a second
        // tick.
        if (pendingRunnables.containsKey(bean)) {
            textViewByBean.put(bean, textView);
            positionByBean.put(bean, position);
            return;
        }
        // A fresh bean starts at 0 so the first tick shows one dot; an existing count, such as one
        // restored by updateItems, continues from where it was.
        if (!counters.containsKey(bean)) {
            counters.put(bean, 0);
        }
        // A one-element array lets the anonymous runnable keep the count between runs.
        int[] dotCount = {(Integer) counters.get(bean)};
        textViewByBean.put(bean, textView);
        positionByBean.put(bean, position);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Once the bean has an answer, the current target gets the raw answer text and all
                // four entries are removed, which ends the loop because nothing is re-posted.
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAnswer())) {
                    // The answer is written only while the bean still has a recorded position.
                    if (positionByBean.get(bean) != null) {
                        TextView target = (TextView) textViewByBean.get(bean);
                        if (target != null) {
                            target.setText(bean.getData().getAnswer());
                        }
                    }
                    pendingRunnables.remove(bean);
                    counters.remove(bean);
                    textViewByBean.remove(bean);
                    positionByBean.remove(bean);
                    return;
                }
                // The count cycles 1, 2, 3, 1: a stored 3 becomes 3 % 3 + 1 = 1.
                dotCount[0] = dotCount[0] % 3 + 1;
                counters.put(bean, dotCount[0]);
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < dotCount[0]; i++) {
                    dots.append(".");
                }
                // Example: prefix P at count 2 shows P followed by two dots; with the empty prefix
                // used for streaming answers only the dots appear.
                String text = prefix + dots;
                TextView target = (TextView) textViewByBean.get(bean);
                if (target != null) {
                    target.setText(text);
                }
                // Re-posting at the end keeps one tick per second until an answer arrives or the
                // entry is cancelled.
                mainHandler.postDelayed(this, 1000L);
            }
        };
        // Registered before the first run, so a first run that already finds an answer removes
        // this entry and leaves no runnable behind.
        pendingRunnables.put(bean, runnable);
        // The first frame is drawn at once rather than one second later.
        runnable.run();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Message types 0, 7 and 8 use the old left card when the talk is gpt and the user card
        // otherwise.
        if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 0 || ((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 7 || ((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 8) {
            if ("gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
                return VIEW_TYPE_OPER;
            } else {
                return VIEW_TYPE_RIGHT;
            }
        } else if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == 1 && "gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
            return VIEW_TYPE_OPER_NEW;
        } else if (((AnswerHistoryVO.BodyBean) items.get(position)).getType() == VIEW_TYPE_OPER_NEW_DONE && !"gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
            return 1;// 用户右侧消息
        }
        // Every other type is returned unchanged: 99 and 88 for welcome cards, 5 for hot
        // questions, 6 for the new left card and 22 for gpt streaming answers. Example: a user
        // message of type 1 reaches here and returns 1, which is VIEW_TYPE_RIGHT.
        return ((AnswerHistoryVO.BodyBean) items.get(position)).getType();
    }

    /**
     * 初始化界面
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Both welcome types share one layout, and the new and streaming answer types share the
        // new left layout with its ViewHolderOperNewLeft.
        if (viewType == VIEW_TYPE_OPER) {
            itemView = inflater.inflate(R.layout.question_new_model_adapter_024a, parent, false);
            return new ViewHolderOperLeft(itemView);
        } else if (viewType == VIEW_TYPE_RIGHT) {
            itemView = inflater.inflate(R.layout.item_question_model_right, parent, false);
            return new ViewHolderRight(itemView);
        } else if (viewType == VIEW_TYPE_TIP || viewType == VIEW_TYPE_TIP2) {
            itemView = inflater.inflate(R.layout.question_new_model_adapter_024d, parent, false);
            return new ViewHolderTip(itemView);
        } else if (viewType == VIEW_TYPE_HOT) {
            itemView = inflater.inflate(R.layout.question_new_model_adapter_0249, parent, false);
            return new ViewHolderHot(itemView);
        } else if (viewType == VIEW_TYPE_OPER_NEW || viewType == VIEW_TYPE_OPER_NEW_DONE) {
            itemView = inflater.inflate(R.layout.question_new_model_adapter_0253, parent, false);
            return new ViewHolderOperNewLeft(itemView);
        }
        return null;
    }

    /**
     * 与列表解绑时释放监听、弹窗与WebView
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener and clearing the field detaches the list from this adapter's
        // callbacks and lets attachScrollListener register again later.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        if (tipPopup != null) {
            tipPopup.release();
            tipPopup = null;
        }
        // 清理所有WebView
        releaseWebViews();
    }

    /**
     * 将数据绑定至界面
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) items.get(position);
        // answerDone tracks whichever item was bound last, and every chart WebView's bridge checks
        // it.
        answerDone = bean.isDone();
        // 欢迎语及推荐问题绑定
        if (bean.getType() == VIEW_TYPE_TIP || bean.getType() == VIEW_TYPE_TIP2) {
            List tipList;
            // At listType 77 a type-99 card shows the ordered pool with the change button, while a
            // type-88 card shows its own list type's tips without it; any other listType shows the
            // button and the ordered pool.
            if (listType == 77) {
                ((ViewHolderTip) holder).tipText.setText("您的全天候智能法律顾问，随时为您解答法律疑难。");
                if (bean.getType() == VIEW_TYPE_TIP) {
                    ((ViewHolderTip) holder).tipChange.setVisibility(View.VISIBLE);
                    tipList = loadTipItems(false);
                } else {
                    ((ViewHolderTip) holder).tipChange.setVisibility(View.GONE);
                    tipList = getTipsByListType(bean.getListType());
                }
            } else {
                ((ViewHolderTip) holder).tipText.setText("您的全天候智能法律顾问，随时为您解答法律疑难。");
                ((ViewHolderTip) holder).tipChange.setVisibility(View.VISIBLE);
                tipList = loadTipItems(false);
            }

            // A fresh list adapter per bind; taps pass the row index and title to onTipItemClick.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            TipContentListAdapter adapter = new TipContentListAdapter(context, tipList, (tipIndex, title) -> {
                onTipItemClick(bean, tipIndex, title);
            });
            ((ViewHolderTip) holder).tipList.setLayoutManager(layoutManager);
            ((ViewHolderTip) holder).tipList.setAdapter(adapter);

            // 换一批
            ((ViewHolderTip) holder).tipChange.setOnClickListener((view -> {
                // Refreshing replaces this card's adapter items with four random tips from the
                // shared pool.
                refreshTips(adapter, view);
            }));
        } else if (bean.getType() == VIEW_TYPE_HOT) {
            // 热门问题绑定
            if (bean.getData().getHotQuestion() == null || bean.getData().getHotQuestion().isEmpty()) {
                ((ViewHolderHot) holder).itemLayout.setVisibility(View.GONE);
            } else {
                ((ViewHolderHot) holder).itemLayout.setVisibility(View.VISIBLE);
                // A fresh adapter over the bean's hot question list; taps send the row index to
                // onHotQuestionClick.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                QuestionModelHotAdapter hotAdapter = new QuestionModelHotAdapter(context, bean.getData().getHotQuestion(), (hotIndex) -> {
                    onHotQuestionClick(bean, hotIndex);
                });
                ((ViewHolderHot) holder).itemList.setLayoutManager(layoutManager);
                ((ViewHolderHot) holder).itemList.setAdapter(hotAdapter);
            }
        } else if (bean.getType() == 1) {
            // Type 1 reaches here in two forms, matching getItemViewType: gpt items on the new
            // left layout showing plain text, and user items on the right layout.
            if ("gpt".equals(bean.getTalk())) {
                ((ViewHolderOperNewLeft) holder).newLeftLoadView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftToolView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftNumberView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftOperatorView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftContentView.setVisibility(View.VISIBLE);
                // Only data.text is shown, as plain text; type 1 answers get no Markdown, charts
                // or link handling.
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getText())) {
                    ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setText(bean.getData().getText());
                } else {
                    ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setText("");
                }
            } else {
                bindRightItem(holder, bean, position);
            }
        } else if (bean.getType() == VIEW_TYPE_OPER_NEW) {
            // msgType true marks an answer still waiting for content: the chart caches and the
            // bean's stream counters are reset so the answer renders from scratch, and the
            // intent-parsing dots start.
            if (bean.isMsgType()) {
                // 清除 WebView 缓存和流式渲染状态
                webViewCache.clear();
                mermaidSources.clear();
                bean.setLastRenderedAnswerLength(0);
                bean.setLastRenderedMermaidCount(0);
                bean.setLastSegmentIncomplete(false);

                // 显示加载动画
                ((ViewHolderOperNewLeft) holder).newLeftLoadView.setVisibility(View.VISIBLE);
                ((ViewHolderOperNewLeft) holder).newLeftContentView.setVisibility(View.GONE);
                startDotsAnimation(bean, ((ViewHolderOperNewLeft) holder).newLeftLoadTextView, "正在解析意图", position);
            } else {
                ((ViewHolderOperNewLeft) holder).newLeftLoadView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftNumberView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftOperatorView.setVisibility(View.VISIBLE);
                ((ViewHolderOperNewLeft) holder).newLeftContentView.setVisibility(View.VISIBLE);
                // Without msgType the card shows data.text as plain text with the operator row
                // visible and the read-count row hidden.
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getText())) {
                    ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setText(bean.getData().getText());
                } else {
                    ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setText("");
                }
            }
        } else if (bean.getType() == VIEW_TYPE_OPER_NEW_DONE) {
            // User items of this type were mapped to the right layout, so they are bound as user
            // messages here.
            if (!"gpt".equals(bean.getTalk())) {
                bindRightItem(holder, bean, position);
            } else {
                ((ViewHolderOperNewLeft) holder).newLeftLoadView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftContentView.setVisibility(View.VISIBLE);
                // 最后一条消息显示关键词核查状态
                if (position == items.size() - 1) {
                    // Only the last item shows the keyword check row. keyLoad 0 means the check is
                    // running: the spinner starts and both result rows hide.
                    if (bean.getKeyLoad() == 0) {
                        // 核查中
                        startSpinAnimation(((ViewHolderOperNewLeft) holder).newLeftKeyLoadImgView);
                        ((ViewHolderOperNewLeft) holder).newLeftTextLoading.setVisibility(View.VISIBLE);
                        ((ViewHolderOperNewLeft) holder).newLeftKeyLoadView.setVisibility(View.VISIBLE);
                        ((ViewHolderOperNewLeft) holder).newLeftKeyLoadFailView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftKeyLoadSuccessView.setVisibility(View.GONE);
                    } else {
                        // 核查结束：停止加载动画并显示结果
                        stopAnimation(((ViewHolderOperNewLeft) holder).newLeftKeyLoadImgView);
                        ((ViewHolderOperNewLeft) holder).newLeftKeyLoadView.setVisibility(View.GONE);
                        // A finished check with keyLoad 1 shows the failure row, 2 the flagged
                        // count, and any other value hides the row.
                        bindNewKeyLoadState((ViewHolderOperNewLeft) holder, bean.getKeyLoad(), bean.getKeyCount());
                    }
                } else {
                    ((ViewHolderOperNewLeft) holder).newLeftTextLoading.setVisibility(View.GONE);
                }

                // 数据绑定完成时
                if (bean.isDone()) {
                    // A finished answer needs no auto-collapse, so any running timer is dropped;
                    // deepTimerPhase is left as it is.
                    if (deepTimer != null) {
                        deepTimer.cancel();
                        deepTimer = null;
                    }
                    // 停止文字动画
                    cancelDotsFor(bean);

                    // 有工具调用信息时显示工具区域
                    if (bean.getData() != null && bean.getData().getToolReasoningData() != null && bean.getData().getToolReasoningData().getToolReasoningInfos() != null && !bean.getData().getToolReasoningData().getToolReasoningInfos().isEmpty()) {
                        // The bean's open flag decides whether the tool list starts expanded;
                        // onDeepToolToggle flips it later.
                        if (bean.isOpen()) {
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.VISIBLE);
                            ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                        } else {
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                            ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                        }
                        ((ViewHolderOperNewLeft) holder).newLeftToolView.setVisibility(View.VISIBLE);

                        // 非深度思考时不展示 thinking 类型的工具
                        if (!bean.isDeep()) {
                            // Outside deep mode, tools of type thinking are removed from the
                            // bean's own toolLoading list, so they stay gone on later binds and
                            // are skipped by the card scan below.
                            Iterator iterator = bean.getData().getToolReasoningData().getToolLoading().iterator();
                            while (iterator.hasNext()) {
                                QuestionNewDeepVO.ToolDataBean bodyBean = (QuestionNewDeepVO.ToolDataBean) iterator.next();
                                if ("thinking".equals(bodyBean.getToolType())) {
                                    iterator.remove();
                                }
                            }
                        }
                        // The tool adapter lives in the view's tag, so a rebind updates its items
                        // instead of making a new adapter; the tag belongs to the holder, so a
                        // recycled holder reuses the adapter an earlier answer left there.
                        if (((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.getTag() != null) {
                            ((AiChatNewItemAdapter) ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.getTag()).updateItems(bean.getData().getToolReasoningData().getToolLoading());
                        } else {
                            LinearLayoutManager toolLayoutManager = new LinearLayoutManager(context);
                            AiChatNewItemAdapter newItemAdapter = new AiChatNewItemAdapter(context, bean.getData().getToolReasoningData().getToolLoading());
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setLayoutManager(toolLayoutManager);
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setAdapter(newItemAdapter);
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setTag(newItemAdapter);
                        }

                        // 需要展示为卡片的工具
                        if (cardTools != null && !cardTools.isEmpty()) {
                            // Each bind of a finished answer starts a new list, so an earlier
                            // answer's card adapter keeps its own cards. A card tap makes that
                            // answer's list current before onCardFileClick indexes into it.
                            cardTools = new ArrayList();
                        }
                        // Tools marked showCard become file cards, in toolLoading order.
                        for (QuestionNewDeepVO.ToolDataBean bodyBean : bean.getData().getToolReasoningData().getToolLoading()) {
                            if (bodyBean.isShowCard()) {
                                cardTools.add(bodyBean);
                            }
                        }
                        final List itemCards = cardTools;
                        if (cardTools != null && !cardTools.isEmpty()) {
                            LinearLayoutManager cardsLayoutManager = new LinearLayoutManager(context);
                            ((ViewHolderOperNewLeft) holder).newLeftCardView.setLayoutManager(cardsLayoutManager);
                            // The tap reports this item's position, so action 53 is attributed to
                            // the answer that owns the tapped card.
                            AiCardFileAdapter cardFileAdapter = new AiCardFileAdapter(context, itemCards, (index, type) -> {
                                cardTools = itemCards;
                                onCardFileClick(position, index, type);
                            });
                            ((ViewHolderOperNewLeft) holder).newLeftCardView.setAdapter(cardFileAdapter);
                            ((ViewHolderOperNewLeft) holder).newLeftCardView.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolderOperNewLeft) holder).newLeftCardView.setVisibility(View.GONE);
                        }
                    } else {
                        ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftToolView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftCardView.setVisibility(View.GONE);
                    }

                    // 回答内容
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAnswer())) {
                        // cancelDotsFor above has just removed this bean's entries, so this check
                        // passes and a finished answer is fully rebuilt on every bind.
                        if (!pendingRunnables.containsKey(bean) || textViewByBean.get(bean) != ((ViewHolderOperNewLeft) holder).newLeftOpenTextView) {
                            // keyLoad 1 or 2 means the keyword check finished, so the highlighted
                            // renderer colors flagged links; any other value uses the plain
                            // renderer.
                            if (bean.getKeyLoad() != 1 && bean.getKeyLoad() != 2) {
                                // 普通内容展示
                                renderSegmentedText(((ViewHolderOperNewLeft) holder).newLeftOpenTextView, bean.getData().getAnswer(), position);
                            } else {
                                // 关键词核查结束：带高亮展示
                                renderSegmentedTextWithSource(((ViewHolderOperNewLeft) holder).newLeftOpenTextView, bean.getData().getAnswer(), position);
                            }
                        }

                        // An answer containing either error phrase hides share and copy.
                        if (bean.getData().getAnswer().contains("糟糕，我好像出错了") || bean.getData().getAnswer().contains("内容未完整生成")) {
                            // 出错状态下隐藏其余选项
                            ((ViewHolderOperNewLeft) holder).newLeftShareView.setVisibility(View.GONE);
                            ((ViewHolderOperNewLeft) holder).newLeftCopyView.setVisibility(View.GONE);
                        } else {
                            // 正常状态下显示其余选项
                            ((ViewHolderOperNewLeft) holder).newLeftShareView.setVisibility(View.VISIBLE);
                            ((ViewHolderOperNewLeft) holder).newLeftCopyView.setVisibility(View.VISIBLE);
                        }
                        // The export key button is offered only on the last item.
                        if (position == items.size() - 1) {
                            ((ViewHolderOperNewLeft) holder).newLeftKeyView.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolderOperNewLeft) holder).newLeftKeyView.setVisibility(View.GONE);
                        }
                    } else {
                        // 其余选项都隐藏
                        ((ViewHolderOperNewLeft) holder).newLeftKeyView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftShareView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftCopyView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setText("内容未完整生成，可点击“重新回答”或重试。");
                    }

                    // 引用资料数
                    if (bean.getData() != null) {
                        // Builds a summary of the read prefix followed by web pages, laws and
                        // cases, putting a comma only between parts that are present. Example: no
                        // articles, 2 laws and 1 case give the laws part, a comma and the case
                        // part.
                        StringBuilder allDatas = new StringBuilder();
                        allDatas.append("已阅读");
                        if (bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
                            allDatas.append(bean.getData().getViewpointQaRelatedArticles().size()).append("个网页");
                        }
                        if (bean.getData().getEvmeNexRelatedLaws() != null && !bean.getData().getEvmeNexRelatedLaws().isEmpty()) {
                            if (bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
                                allDatas.append("，");
                            }
                            allDatas.append(bean.getData().getEvmeNexRelatedLaws().size()).append("条法规");
                        }
                        if (bean.getData().getEvmeNexRelatedCases() != null && !bean.getData().getEvmeNexRelatedCases().isEmpty()) {
                            if (((bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) || (bean.getData().getEvmeNexRelatedLaws() != null && !bean.getData().getEvmeNexRelatedLaws().isEmpty()))) {
                                allDatas.append("，");
                            }
                            allDatas.append(bean.getData().getEvmeNexRelatedCases().size()).append("条案例");
                        }
                        // When nothing was appended the string still equals the bare prefix, and
                        // the row is hidden.
                        if (!"已阅读".equals(allDatas.toString())) {
                            ((ViewHolderOperNewLeft) holder).newLeftAllView.setText(allDatas.toString());
                            ((ViewHolderOperNewLeft) holder).newLeftNumberView.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolderOperNewLeft) holder).newLeftNumberView.setVisibility(View.GONE);
                        }
                    } else {
                        ((ViewHolderOperNewLeft) holder).newLeftNumberView.setVisibility(View.GONE);
                    }

                    //点赞以及点踩的回显逻辑
                    ((ViewHolderOperNewLeft) holder).newLeftOperatorView.setVisibility(View.VISIBLE);
                    ((ViewHolderOperNewLeft) holder).newLeftGoodView.setImageResource(R.mipmap.contract_answer_left_tab_good_02ee);
                    ((ViewHolderOperNewLeft) holder).newLeftBadView.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e6);
                    // useful 2 marks a like and 3 a dislike, and either sets check so the vote
                    // handlers send nothing more. Both icons were reset just above, so a recycled
                    // holder does not keep another answer's vote.
                    if (bean.getData().getUseful() == 2) {
                        bean.setCheck(true);
                        ((ViewHolderOperNewLeft) holder).newLeftGoodView.setImageResource(R.mipmap.contract_answer_left_tab_good_02ef);
                    } else if (bean.getData().getUseful() == 3) {
                        bean.setCheck(true);
                        ((ViewHolderOperNewLeft) holder).newLeftBadView.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e7);
                    }

                    // Regenerate is offered only on the last answer.
                    if (position == items.size() - 1) {
                        ((ViewHolderOperNewLeft) holder).newLeftAgainView.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderOperNewLeft) holder).newLeftAgainView.setVisibility(View.GONE);
                    }

                    //选择分享逻辑
                    if (selectable) {
                        // In selection mode the check replaces the avatar for checkShare 1 and 2;
                        // any other value shows the avatar and no check.
                        if (bean.getCheckShare() == 1) {
                            ((ViewHolderOperNewLeft) holder).newLeftCheckView.setImageResource(R.mipmap.question_new_model_adapter_034b);
                            ((ViewHolderOperNewLeft) holder).newLeftCheckView.setVisibility(View.VISIBLE);
                            ((ViewHolderOperNewLeft) holder).newLeftPhotoView.setVisibility(View.GONE);
                        } else if (bean.getCheckShare() == 2) {
                            ((ViewHolderOperNewLeft) holder).newLeftCheckView.setImageResource(R.mipmap.question_new_model_adapter_034a);
                            ((ViewHolderOperNewLeft) holder).newLeftCheckView.setVisibility(View.VISIBLE);
                            ((ViewHolderOperNewLeft) holder).newLeftPhotoView.setVisibility(View.GONE);
                        } else {
                            ((ViewHolderOperNewLeft) holder).newLeftCheckView.setVisibility(View.GONE);
                            ((ViewHolderOperNewLeft) holder).newLeftPhotoView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((ViewHolderOperNewLeft) holder).newLeftCheckView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftPhotoView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 生成中：隐藏已阅读与操作按钮
                    ((ViewHolderOperNewLeft) holder).newLeftOperatorView.setVisibility(View.GONE);
                    ((ViewHolderOperNewLeft) holder).newLeftNumberView.setVisibility(View.GONE);

                    // 有工具调用时展示工具列表
                    if (bean.getData() == null || bean.getData().getToolReasoningData() == null || bean.getData().getToolReasoningData().getToolLoading() == null || bean.getData().getToolReasoningData().getToolLoading().isEmpty()) {
                        ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                    } else {
                        // instanceof also copes with a tag holding something else, in which case a
                        // new adapter replaces it.
                        if (((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.getTag() instanceof AiChatNewItemAdapter) {
                            ((AiChatNewItemAdapter) ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.getTag()).updateItems(bean.getData().getToolReasoningData().getToolLoading());
                        } else {
                            final AiChatNewItemAdapter newItemAdapter = new AiChatNewItemAdapter(context, bean.getData().getToolReasoningData().getToolLoading());
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setLayoutManager(new LinearLayoutManager(context));
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setAdapter(newItemAdapter);
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setTag(newItemAdapter);
                        }
                        ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.VISIBLE);
                    }

                    ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);

                    // The first content of a streaming answer stops the dots and then decides
                    // whether the tool area is forced open.
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAnswer())) {
                        cancelDotsFor(bean);
                        // A timer that exists, or one that has finished since the last
                        // cancelDeepTimer, means an answer has already been auto-opened, so the
                        // bean's own open flag is shown instead.
                        if (deepTimer != null || deepTimerPhase != 0) {
                            // 定时器已创建过：按当前展开状态显示
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
                            ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(bean.isOpen() ? R.mipmap.law_list_deep_img_view_026e : R.mipmap.law_list_deep_img_view_026c);
                        } else {
                            // 回答开始时先展开工具区域，2秒后自动收起
                            ((AnswerHistoryVO.BodyBean) items.get(position)).setOpen(true);
                            ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.VISIBLE);
                            ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                            // Runs two seconds with one-second ticks, and only onFinish acts.
                            // Example: content first arrives at time zero and the tool area
                            // collapses about two seconds later, unless cancelDeepTimer runs
                            // first.
                            deepTimer = new CountDownTimer(2000L, 1000L) {
                                @Override
                                public void onTick(long l) {
                                }

                                @Override
                                public void onFinish() {
                                    // Phase 1 stops later binds from starting another timer until
                                    // cancelDeepTimer resets it.
                                    deepTimerPhase = 1;
                                    deepTimer = null;
                                    bean.setOpen(false);
                                    // 仍是同一位置时才更新视图
                                    if (holder.getAdapterPosition() == position) {
                                        ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                                        ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                                    }
                                }
                            }.start();
                        }
                        if (!pendingRunnables.containsKey(bean) || textViewByBean.get(bean) != ((ViewHolderOperNewLeft) holder).newLeftOpenTextView) {
                            // 新的 TextView 引用（holder 复用）：清理旧状态
                            if (textViewByBean.get(bean) != ((ViewHolderOperNewLeft) holder).newLeftOpenTextView) {
                                // cancelDotsFor above removed this bean's TextView entry, so this
                                // branch runs on each bind with content: earlier segments are
                                // recycled and the stream counters reset, which makes
                                // renderMarkdownIncremental build the answer in full.
                                if (((ViewHolderOperNewLeft) holder).newLeftOpenTextView.getParent() instanceof LinearLayout) {
                                    LinearLayout parentView = (LinearLayout) ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.getParent();
                                    ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setVisibility(View.VISIBLE);
                                    recycleWebViews(parentView);
                                }

                                // 重置流式渲染状态
                                bean.setLastRenderedAnswerLength(0);
                                bean.setLastRenderedMermaidCount(0);
                                bean.setLastSegmentIncomplete(false);
                            }

                            String answer = bean.getData().getAnswer();
                            int length = answer != null ? answer.length() : 0;
                            // True when any segment view, text or chart, already sits beside the
                            // original TextView.
                            boolean hasWebView = hasSegmentContainer(((ViewHolderOperNewLeft) holder).newLeftOpenTextView);

                            // 有新内容到达或尚未渲染过分段视图时才渲染
                            if (length != bean.getLastRenderedAnswerLength() || !hasWebView) {
                                // Renders when the length changed or no segment exists yet, then
                                // records the new length for the next comparison.
                                renderMarkdownIncremental(((ViewHolderOperNewLeft) holder).newLeftOpenTextView, answer, position, bean);
                                // 更新当前已记录的长度
                                bean.setLastRenderedAnswerLength(length);
                            }
                        }
                    } else {
                        // 还没有回答内容：展开工具区域并显示加载动画
                        ((AnswerHistoryVO.BodyBean) items.get(position)).setOpen(true);
                        // Before content arrives, old segments are removed and the original
                        // TextView shown again, since it hosts the dots animation started below
                        // with an empty prefix.
                        if (((ViewHolderOperNewLeft) holder).newLeftOpenTextView.getParent() instanceof LinearLayout) {
                            LinearLayout textView = (LinearLayout) ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.getParent();
                            ((ViewHolderOperNewLeft) holder).newLeftOpenTextView.setVisibility(View.VISIBLE);
                            recycleWebViews(textView);
                        }
                        ((ViewHolderOperNewLeft) holder).newLeftCardView.setVisibility(View.GONE);
                        ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.VISIBLE);
                        ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                        startDotsAnimation(bean, ((ViewHolderOperNewLeft) holder).newLeftOpenTextView, "", position);
                    }
                }
                // 工具区域展开/收起
                ((ViewHolderOperNewLeft) holder).newLeftToolView.setOnClickListener(v -> onDeepToolToggle(bean, position, holder, v));
                ((ViewHolderOperNewLeft) holder).newLeftCheckView.setOnClickListener(v -> onNewLeftCheckClick(bean, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftNumberView.setOnClickListener(v -> onNumberClick(position, v));
                ((ViewHolderOperNewLeft) holder).newLeftAgainView.setOnClickListener(v -> onAgainClick(bean, holder, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftKeyView.setOnClickListener(v -> onAnswerExportClick(bean, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftShareView.setOnClickListener(v -> onShareAnswerClick(bean, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftCopyView.setOnClickListener(v -> onCopyAnswerClick(bean, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftAdviceView.setOnClickListener(v -> onAdviceAnswerClick(bean, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftGoodView.setOnClickListener(v -> onGoodAnswerClick(bean, position, v));
                ((ViewHolderOperNewLeft) holder).newLeftBadView.setOnClickListener(v -> onDislikeAnswerClick(bean, position, v));
            }
        } else if (bean.getType() == 0 || bean.getType() == 7 || bean.getType() == 8) {
            // 旧版AI
            if (!"gpt".equals(((AnswerHistoryVO.BodyBean) items.get(position)).getTalk())) {
                // User messages of the old types are bound through the same path as other user
                // messages.
                bindRightItem(holder, bean, position);
            } else {
                // Finished answers show the bottom action bar; while generating it is hidden.
                if (bean.isDone()) {
                    // 停止加载动画
                    if (((AnswerHistoryVO.BodyBean) items.get(position)).getCheckTab() == 3) {
                        // Tab 3 stops the spin that onAiTabClick or onReflushClick started on the
                        // loading icon.
                        stopAnimation(((ViewHolderOperLeft) holder).loadingImgView);
                    }
                    // canReplay gates the regenerate and advice buttons.
                    if (bean.isCanReplay()) {
                        ((ViewHolderOperLeft) holder).leftTextReflush.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderOperLeft) holder).leftTextReflush.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                    }

                    ((ViewHolderOperLeft) holder).leftBottomView.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderOperLeft) holder).leftBottomView.setVisibility(View.GONE);
                }

                // 关键词核查状态
                if (bean.getCheckTab() == 0) {
                    // Tab 0 shows the law answer's keyword check state and tab 3 the AI tab's;
                    // other tabs hide the row.
                    bindKeyLoadState(((ViewHolderOperLeft) holder), bean.isLawLoaded(), bean.getLawKey(), bean.getLawCount());
                } else if (bean.getCheckTab() == 3) {
                    bindKeyLoadState(((ViewHolderOperLeft) holder), bean.isAiLoaded(), bean.getAiKey(), bean.getAiCount());
                } else {
                    ((ViewHolderOperLeft) holder).leftTextLoading.setVisibility(View.GONE);
                }
                ((ViewHolderOperLeft) holder).leftTextKey.setVisibility(View.VISIBLE);

                // Types 0 and 8 and answers flagged showTextButton take the plain text branch
                // below. Others are laid out by the case, regulation and AI flags in turn, and
                // when several are set a later block overrides visibility set by an earlier one.
                if (bean.getType() != 0 && bean.getType() != 8 && !bean.getData().isShowTextButton()) {
                    if (bean.getData().isShowRelatedCaseButton()) {
                        ((ViewHolderOperLeft) holder).leftTextKey.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).topTabView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftGuideView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftLawHor.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftTopView.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d1);
                        ((ViewHolderOperLeft) holder).leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                        ((ViewHolderOperLeft) holder).leftCaseLine.setVisibility(View.VISIBLE);

                        // With no related cases the text area shows the no-cases message instead
                        // of the list.
                        if (bean.getData().getRelatedCases() == null || bean.getData().getRelatedCases().isEmpty()) {
                            ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                            ((ViewHolderOperLeft) holder).leftTextContent.setText("没有找到该问题的参考案例");
                        } else {
                            ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.VISIBLE);
                            bindRelatedCases(bean, ((ViewHolderOperLeft) holder).leftRelatedCases, ((ViewHolderOperLeft) holder).caseListMore);
                        }
                    }
                    if (bean.getData().isShowRegulationsButton()) {
                        // Both sub-tabs are reset to the unselected look first; the branch below
                        // highlights the current one.
                        resetTabColors(holder);

                        ((ViewHolderOperLeft) holder).leftTextKey.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).topTabView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftLawHor.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftTopView.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftGuideView.setVisibility(View.VISIBLE);

                        // Tab 1 shows the regulations text and tab 2 the related cases; other tabs
                        // leave what the earlier block set.
                        if (bean.getCheckTab() == 1) {//法规展示
                            ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                            ((ViewHolderOperLeft) holder).leftGuideImg.setImageResource(R.mipmap.question_new_model_adapter_02e2);
                            ((ViewHolderOperLeft) holder).leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                            ((ViewHolderOperLeft) holder).leftGuideLine.setVisibility(View.VISIBLE);
                            // Copy is offered only when regulations exist; they are rendered as
                            // HTML with clickable law links.
                            if (!TextUtils.isEmpty(bean.getData().getRegulations())) {
                                ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                                renderHtmlText(((ViewHolderOperLeft) holder).leftTextContent, bean.getData().getRegulations(), position);
                            } else {
                                ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                                ((ViewHolderOperLeft) holder).leftTextContent.setText("没有参考法规");
                            }
                        } else if (bean.getCheckTab() == 2) {//案例展示
                            ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d1);
                            ((ViewHolderOperLeft) holder).leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.contact_way_text));
                            ((ViewHolderOperLeft) holder).leftCaseLine.setVisibility(View.VISIBLE);
                            // Tab 2 shows the case list, or the no-cases message when the list is
                            // empty.
                            if (bean.getData().getRelatedCases() == null || bean.getData().getRelatedCases().isEmpty()) {
                                ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                                ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                                ((ViewHolderOperLeft) holder).leftTextContent.setText("没有找到该问题的参考案例");
                            } else {
                                ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.GONE);
                                ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.VISIBLE);
                                bindRelatedCases(bean, ((ViewHolderOperLeft) holder).leftRelatedCases, ((ViewHolderOperLeft) holder).caseListMore);
                            }
                        }
                    }
                    // Either AI flag shows the top tab bar. checkTab 3 selects the AI materials
                    // tab, and every other tab shows the law answer with its rules, cases and
                    // reasoning.
                    if (bean.getData().isShowEvmeNexButton() || bean.getData().isShowViewpointQaButton()) {
                        ((ViewHolderOperLeft) holder).leftLawHor.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).topTabView.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftTopView.setVisibility(View.VISIBLE);
                        if (bean.getCheckTab() == 3) {// AI资料Tab
                            ((ViewHolderOperLeft) holder).topTabView.setBackgroundResource(R.mipmap.question_new_model_adapter_026a);
                            ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).deepView.setVisibility(View.GONE);
                            if (bean.isDone()) {
                                // Finished with neither AI text nor articles: the loading row
                                // becomes a stopped notice with no arrow.
                                if (TextUtils.isEmpty(bean.getData().getViewpointQaText()) && (bean.getData().getViewpointQaRelatedArticles() == null || bean.getData().getViewpointQaRelatedArticles().size() < 1)) {
                                    // 流程完结，且没有数据可用
                                    ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.VISIBLE);
                                    ((ViewHolderOperLeft) holder).loadingTextView.setText("已停止为您查找相关资料");
                                    ((ViewHolderOperLeft) holder).loadingArrowView.setVisibility(View.INVISIBLE);
                                    ((ViewHolderOperLeft) holder).loadingImgView.setImageResource(R.mipmap.question_new_model_adapter_026b);
                                } else {
                                    // 流程完结，且有数据可用
                                    if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())) {
                                        // aiKey 1 or 2 means the AI text has been keyword-checked,
                                        // so flagged links are colored; otherwise mask characters
                                        // are stripped and the text rendered normally.
                                        if (bean.getAiKey() == 1 || bean.getAiKey() == 2) {
                                            // 关键词核查结束：带高亮展示
                                            ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                                            ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                                            renderEncodedHtmlText(((ViewHolderOperLeft) holder).leftTextContent, bean.getData().getViewpointQaText(), position);
                                        } else {
                                            String content = StringUtils.instance.stripMaskChars(bean.getData().getViewpointQaText());
                                            ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                                            ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                                            renderHtmlText(((ViewHolderOperLeft) holder).leftTextContent, content, position);
                                        }
                                    } else {
                                        ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.GONE);
                                        ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                                    }
                                    if (bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
                                        // Example: five articles give a found-five-materials
                                        // label, and the arrow lets toggleArticleList open the
                                        // list.
                                        String text = "为您找到" + bean.getData().getViewpointQaRelatedArticles().size() + "篇相关资料";
                                        ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.VISIBLE);
                                        (((ViewHolderOperLeft) holder).loadingTextView).setText(text);
                                        (((ViewHolderOperLeft) holder).loadingArrowView).setVisibility(View.VISIBLE);
                                        (((ViewHolderOperLeft) holder).loadingImgView).setImageResource(R.mipmap.question_new_model_adapter_026b);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                        // Rows here call onArticleRowClick while the in-progress
                                        // branch uses onArticleItemClick; both send code 42 with
                                        // the article title, an arrow marker and its URL.
                                        AiArticleAdapter articleAdapter = new AiArticleAdapter(context, bean.getData().getViewpointQaRelatedArticles(), (i) -> onArticleRowClick(bean, i));
                                        ((ViewHolderOperLeft) holder).fileListView.setLayoutManager(layoutManager);
                                        ((ViewHolderOperLeft) holder).fileListView.setAdapter(articleAdapter);
                                    } else {
                                        ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // While still generating, any AI text received so far is shown,
                                // and the article row appears as soon as articles exist.
                                if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())) {
                                    String content = StringUtils.instance.stripMaskChars(bean.getData().getViewpointQaText());
                                    ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                                    ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                                    renderHtmlText(((ViewHolderOperLeft) holder).leftTextContent, content, position);
                                } else {
                                    ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                                }
                                if (bean.getData().getViewpointQaRelatedArticles() != null && !bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
                                    String text = "为您找到" + bean.getData().getViewpointQaRelatedArticles().size() + "篇相关资料";
                                    ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.VISIBLE);
                                    (((ViewHolderOperLeft) holder).loadingTextView).setText(text);
                                    (((ViewHolderOperLeft) holder).loadingArrowView).setVisibility(View.VISIBLE);
                                    (((ViewHolderOperLeft) holder).loadingImgView).setImageResource(R.mipmap.question_new_model_adapter_026b);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                    AiArticleAdapter articleAdapter = new AiArticleAdapter(context, bean.getData().getViewpointQaRelatedArticles(), (i) -> onArticleItemClick(bean, i));
                                    ((ViewHolderOperLeft) holder).fileListView.setLayoutManager(layoutManager);
                                    ((ViewHolderOperLeft) holder).fileListView.setAdapter(articleAdapter);
                                }
                            }
                        } else {
                            ((ViewHolderOperLeft) holder).topTabView.setBackgroundResource(R.mipmap.question_new_model_adapter_026f);
                            ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                            ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.GONE);

                            // The rule list is shown only when the law answer has related laws.
                            if (bean.getData().getEvmeNexRelatedLaws() == null || bean.getData().getEvmeNexRelatedLaws().isEmpty()) {
                                ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.GONE);
                            } else {
                                ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                // Law rows report code 6 with the URL the rule adapter passes
                                // back.
                                LawRuleAdapter ruleAdapter = new LawRuleAdapter(context, bean.getData().getEvmeNexRelatedLaws(), (i, l) -> onLawItemClick(i, l));
                                ((ViewHolderOperLeft) holder).ruleListView.setLayoutManager(layoutManager);
                                ((ViewHolderOperLeft) holder).ruleListView.setAdapter(ruleAdapter);
                            }

                            // When cases are present, evmeNexRelatedCases is converted into
                            // relatedCases on every bind, replacing the previous list, and
                            // onCaseItemClick resolves ids from that converted list.
                            if (bean.getData().getEvmeNexRelatedCases() == null || bean.getData().getEvmeNexRelatedCases().isEmpty()) {
                                ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.GONE);
                                ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                            } else {
                                ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.VISIBLE);
                                ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.VISIBLE);
                                ((AnswerHistoryVO.BodyBean) items.get(position)).getData().setRelatedCases(toRelatedCases(bean.getData()));
                                bindRelatedCases(bean, ((ViewHolderOperLeft) holder).leftRelatedCases, ((ViewHolderOperLeft) holder).caseListMore);
                            }

                            // 深度思考：深度模式或有思考内容时显示
                            if ((!bean.isDeep()) && TextUtils.isEmpty(bean.getData().getReasoningQaText())) {
                                ((ViewHolderOperLeft) holder).deepView.setVisibility(View.GONE);
                            } else {
                                ((ViewHolderOperLeft) holder).leftTextContent.setText("");
                                ((ViewHolderOperLeft) holder).deepView.setVisibility(View.VISIBLE);
                                // A reasoning error hides both the content and the empty notice,
                                // leaving only the block header.
                                if (bean.getData().isReasoningErrorIs()) {
                                    ((ViewHolderOperLeft) holder).deepContentView.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).deepNoTextView.setVisibility(View.GONE);
                                } else {
                                    if (!TextUtils.isEmpty(bean.getData().getReasoningQaText())) {
                                        ((ViewHolderOperLeft) holder).deepNoTextView.setVisibility(View.GONE);
                                        ((ViewHolderOperLeft) holder).deepContentView.setVisibility(View.VISIBLE);
                                        // Open shows the full reasoning text; closed shows it in
                                        // the collapsed line view.
                                        if (bean.isOpen()) {//已展开
                                            ((ViewHolderOperLeft) holder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                                            ((ViewHolderOperLeft) holder).deepContentLineView.setVisibility(View.GONE);
                                            ((ViewHolderOperLeft) holder).deepContentTextView.setVisibility(View.VISIBLE);
                                            (((ViewHolderOperLeft) holder).deepContentTextView).setText(bean.getData().getReasoningQaText());
                                        } else {//已收起
                                            ((ViewHolderOperLeft) holder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                                            ((ViewHolderOperLeft) holder).deepContentTextView.setVisibility(View.GONE);
                                            ((ViewHolderOperLeft) holder).deepContentLineView.setVisibility(View.VISIBLE);
                                            (((ViewHolderOperLeft) holder).deepContentLineView).setText(bean.getData().getReasoningQaText());
                                        }
                                    } else {
                                        ((ViewHolderOperLeft) holder).deepContentView.setVisibility(View.GONE);
                                        ((ViewHolderOperLeft) holder).deepNoTextView.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // lawKey 1 or 2 means verification has finished. In that case the
                            // highlighted renderer shows data.text, while otherwise evmeNexText is
                            // shown.
                            if (bean.getLawKey() == 1 || bean.getLawKey() == 2) {
                                // 关键词核查结束：带高亮展示
                                if (!TextUtils.isEmpty(bean.getData().getText())) {
                                    ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.VISIBLE);
                                    ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                                    ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.VISIBLE);
                                    renderEncodedHtmlText(((ViewHolderOperLeft) holder).leftTextContent, bean.getData().getText(), position);
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getData().getEvmeNexText())) {
                                    if (bean.getData().getEvmeNexText().contains("糟糕，我好像出错了") || bean.getData().getEvmeNexText().contains("内容未完整生成")) {
                                        // 出错状态下隐藏其余选项
                                        ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.GONE);
                                        ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                                        ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                                    } else {
                                        ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.VISIBLE);
                                        ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                                        ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.VISIBLE);
                                    }
                                    renderHtmlText(((ViewHolderOperLeft) holder).leftTextContent, bean.getData().getEvmeNexText(), position);
                                } else {
                                    ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                                    // Only a finished answer with no text gets the empty-content
                                    // notice; while generating the view keeps its current text.
                                    if (bean.isDone()) {
                                        ((ViewHolderOperLeft) holder).leftTextContent.setText("暂无生成的内容");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 纯文本回答
                    ((ViewHolderOperLeft) holder).leftTopView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                    ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.VISIBLE);
                    // The plain text card shows the reasoning block in deep mode or whenever
                    // reasoning text exists, with the same open and error rules as the law tab.
                    if (bean.isDeep() || !TextUtils.isEmpty(bean.getData().getReasoningQaText())) {
                        ((ViewHolderOperLeft) holder).deepView.setVisibility(View.VISIBLE);
                        if (bean.getData().isReasoningErrorIs()) {
                            ((ViewHolderOperLeft) holder).deepContentView.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).deepNoTextView.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(bean.getData().getReasoningQaText())) {
                                ((ViewHolderOperLeft) holder).deepNoTextView.setVisibility(View.GONE);
                                ((ViewHolderOperLeft) holder).deepContentView.setVisibility(View.VISIBLE);
                                if (bean.isOpen()) {
                                    ((ViewHolderOperLeft) holder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                                    ((ViewHolderOperLeft) holder).deepContentLineView.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).deepContentTextView.setVisibility(View.VISIBLE);
                                    (((ViewHolderOperLeft) holder).deepContentTextView).setText(bean.getData().getReasoningQaText());
                                } else {
                                    ((ViewHolderOperLeft) holder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                                    ((ViewHolderOperLeft) holder).deepContentTextView.setVisibility(View.GONE);
                                    ((ViewHolderOperLeft) holder).deepContentLineView.setVisibility(View.VISIBLE);
                                    (((ViewHolderOperLeft) holder).deepContentLineView).setText(bean.getData().getReasoningQaText());
                                }
                            } else {
                                ((ViewHolderOperLeft) holder).deepContentView.setVisibility(View.GONE);
                                ((ViewHolderOperLeft) holder).deepNoTextView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ((ViewHolderOperLeft) holder).deepView.setVisibility(View.GONE);
                    }
                    // Share, copy and advice appear for normal text and hide when either error
                    // phrase is present.
                    if (!TextUtils.isEmpty(bean.getData().getText())) {
                        if (bean.getData().getText().contains("糟糕，我好像出错了") || bean.getData().getText().contains("内容未完整生成")) {
                            // 出错状态下隐藏其余选项
                            ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                        } else {
                            // 正常状态下显示其余选项
                            ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.VISIBLE);
                            ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.VISIBLE);
                            ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.VISIBLE);
                        }
                        // lawLoaded selects the highlighted renderer, which reads verify tags from
                        // the raw text to color flagged links.
                        if (bean.isLawLoaded()) {
                            renderEncodedHtmlText(((ViewHolderOperLeft) holder).leftTextContent, bean.getData().getText(), position);
                        } else {
                            renderHtmlText(((ViewHolderOperLeft) holder).leftTextContent, bean.getData().getText(), position);
                        }
                    } else {
                        if (bean.isDone()) {
                            // 其余选项都隐藏
                            ((ViewHolderOperLeft) holder).leftTextShare.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextCopy.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextAdvice.setVisibility(View.GONE);
                            ((ViewHolderOperLeft) holder).leftTextContent.setText("暂无生成的内容");
                        } else {
                            ((ViewHolderOperLeft) holder).leftTextContent.setText("");
                        }
                    }
                }

                if (selectable) {//控制选择状态
                    if (bean.getCheckShare() == 1) {
                        ((ViewHolderOperLeft) holder).leftCheckImg.setImageResource(R.mipmap.question_new_model_adapter_034b);
                        ((ViewHolderOperLeft) holder).leftCheckImg.setVisibility(View.VISIBLE);
                    } else if (bean.getCheckShare() == 2) {
                        ((ViewHolderOperLeft) holder).leftCheckImg.setImageResource(R.mipmap.question_new_model_adapter_034a);
                        ((ViewHolderOperLeft) holder).leftCheckImg.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderOperLeft) holder).leftCheckImg.setVisibility(View.GONE);
                    }
                    ((ViewHolderOperLeft) holder).leftTextPhoto.setVisibility(View.VISIBLE);
                    ((ViewHolderOperLeft) holder).leftCheckShare.setVisibility(View.GONE);
                } else {
                    ((ViewHolderOperLeft) holder).leftCheckImg.setVisibility(View.GONE);
                    // Outside selection mode, checkShare 1 or 2 replaces the avatar with a
                    // share-state icon; other values show the avatar.
                    if (bean.getCheckShare() == 1) {
                        ((ViewHolderOperLeft) holder).leftTextPhoto.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftCheckShare.setImageResource(R.mipmap.question_new_model_adapter_02e8);
                        ((ViewHolderOperLeft) holder).leftCheckShare.setVisibility(View.VISIBLE);
                    } else if (bean.getCheckShare() == 2) {
                        ((ViewHolderOperLeft) holder).leftTextPhoto.setVisibility(View.GONE);
                        ((ViewHolderOperLeft) holder).leftCheckShare.setImageResource(R.mipmap.question_new_model_adapter_02f3);
                        ((ViewHolderOperLeft) holder).leftCheckShare.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderOperLeft) holder).leftTextPhoto.setVisibility(View.VISIBLE);
                        ((ViewHolderOperLeft) holder).leftCheckShare.setVisibility(View.GONE);
                    }
                }

                (((ViewHolderOperLeft) holder).leftCheckImg).setOnClickListener((view) -> {
                    onLeftCheckImgClick(bean, position, view);
                });

                // check is cleared and then derived again from useful, so on every bind it matches
                // the stored vote: 2 like, 3 dislike, anything else none.
                bean.setCheck(false);
                ((ViewHolderOperLeft) holder).leftTextGood.setImageResource(R.mipmap.contract_answer_left_tab_good_02ee);
                ((ViewHolderOperLeft) holder).leftTextBad.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e6);
                if (bean.getData().getUseful() == 2) {
                    bean.setCheck(true);
                    ((ViewHolderOperLeft) holder).leftTextGood.setImageResource(R.mipmap.contract_answer_left_tab_good_02ef);
                } else if (bean.getData().getUseful() == 3) {
                    bean.setCheck(true);
                    ((ViewHolderOperLeft) holder).leftTextBad.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e7);
                }

                (((ViewHolderOperLeft) holder).deepImgView).setOnClickListener((view) -> {
                    onDeepToggleClick(bean, holder, position, view);
                });

                (((ViewHolderOperLeft) holder).leftCheckShare).setOnClickListener((view) -> {
                    onLeftCheckShareClick(bean, position, view);
                });

                // 顶部法规Tab
                ((ViewHolderOperLeft) holder).topTabLawView.setOnClickListener((view) -> {
                    onTopTabLawClick(bean, holder, position, view);
                });
                // 顶部AI Tab：没有AI回答时发起请求
                ((ViewHolderOperLeft) holder).topTabAiView.setOnClickListener((view) -> {
                    onAiTabClick(bean, position, holder, view);
                });

                // 指引及案例Tab的切换
                ((ViewHolderOperLeft) holder).leftGuideView.setOnClickListener((view) -> {
                    onGuideTabClick(bean, position, view);
                });
                ((ViewHolderOperLeft) holder).leftCaseView.setOnClickListener((view) -> {
                    onCaseTabClick(bean, position, view);
                });

                // 相关资料列表展开与收起
                ((ViewHolderOperLeft) holder).loadingView.setOnClickListener((view -> {
                    // The list's open state is the adapter-wide expanded flag, so it is not
                    // remembered per answer.
                    toggleArticleList(bean, holder, view);
                }));

                (((ViewHolderOperLeft) holder).leftTextShare).setOnClickListener((view) -> {
                    onShareClick(bean, position, view);
                });
                (((ViewHolderOperLeft) holder).leftTextReflush).setOnClickListener((view) -> {
                    onReflushClick(bean, holder, position, view);
                });
                (((ViewHolderOperLeft) holder).leftTextKey).setOnClickListener((view) -> {
                    onKeyClick(bean, position, view);
                });
                (((ViewHolderOperLeft) holder).leftTextCopy).setOnClickListener((view) -> {
                    onCopyClick(bean, position, view);
                });
                (((ViewHolderOperLeft) holder).leftTextAdvice).setOnClickListener((view) -> {
                    onAdviceClick(bean, position, view);
                });
                (((ViewHolderOperLeft) holder).leftTextGood).setOnClickListener((view) -> {
                    onGoodClick(bean, position, view);
                });
                (((ViewHolderOperLeft) holder).leftTextBad).setOnClickListener((view) -> {
                    onBadClick(bean, position, view);
                });
            }
        }
    }

    /**
     * 指引Tab的点击事件
     */
    private void onGuideTabClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        // canClick false means the answer is still generating: a toast is shown and nothing
        // changes. Otherwise tab 1 is stored on the item and every row is redrawn.
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckTab(1);
            notifyDataSetChanged();
        }
    }

    /**
     * 点击案例切换tab
     */
    private void onCaseTabClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // With no cases loaded, code 8 asks the host for cases on this question text instead
            // of switching tabs.
            if (bean.getData().getRelatedCases() == null || bean.getData().getRelatedCases().isEmpty()) {
                actionListener.onAction(position, 8, bean.getData().getText());
            } else {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckTab(2);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 切换到AI资料Tab：已有回答时直接切换，否则显示加载状态并发起请求
     */
    private void onAiTabClick(AnswerHistoryVO.BodyBean bean, int position, RecyclerView.ViewHolder holder, View view) {
        if (selectable) {
            return; // 在选择模式下，左侧操作按钮禁用
        }
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Existing AI text switches straight to tab 3. Otherwise the card is put into a
            // loading state by hand and code 40 requests the AI answer; checkTab is not changed
            // here.
            if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())) {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckTab(3);
                notifyDataSetChanged();
            } else {
                ((ViewHolderOperLeft) holder).leftTextContent.setText("");
                ((ViewHolderOperLeft) holder).deepView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).leftTextLoading.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).ruleContentView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).caseTipTextView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).caseListView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).leftBottomView.setVisibility(View.GONE);

                // 加载进度状态重置
                ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.VISIBLE);
                ((ViewHolderOperLeft) holder).loadingTextView.setText("正在为您查找相关资料...");
                ((ViewHolderOperLeft) holder).loadingArrowView.setVisibility(View.INVISIBLE);
                ((ViewHolderOperLeft) holder).loadingImgView.setImageResource(R.mipmap.question_new_model_adapter_02c3);
                // 加载动画样式
                startLoadingAnimation(((ViewHolderOperLeft) holder).loadingImgView);

                // The request carries evmeNexText, the law answer shown on tab 0.
                actionListener.onAction(position, 40, bean.getData().getEvmeNexText());
            }
        }
    }

    /**
     * 左侧选择分享的逻辑
     */
    private void onLeftCheckImgClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Flips checkShare between 1 and 2 like the user-side check, but only once the answer
            // can be clicked.
            if (((AnswerHistoryVO.BodyBean) items.get(position)).getCheckShare() == 1) {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(2);
            } else {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(1);
            }
            recyclerView.notifyItemChanged(position);
        }
    }

    /**
     * 非选择模式下分享图标的点击逻辑
     */
    private void onLeftCheckShareClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            if (((AnswerHistoryVO.BodyBean) items.get(position)).getCheckShare() == 1) {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(2);
            } else {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(1);
            }
            recyclerView.notifyItemChanged(position);
        }
    }

    /**
     * 启动加载动画
     */
    private void startLoadingAnimation(ImageView imgView) {
        // A linear interpolator keeps the rotation speed even; the spin runs until it ends or
        // stopAnimation clears it.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.question_new_model_adapter_002f);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotation.setInterpolator(interpolator);
        imgView.startAnimation(rotation);
    }

    /**
     * 启动关键词核查的加载动画
     */
    public final void startSpinAnimation(ImageView imgView) {
        // Same setup with a different animation resource, used for the keyword check spinner.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.question_new_model_adapter_0030);
        rotation.setInterpolator(new LinearInterpolator());
        imgView.startAnimation(rotation);
    }

    /**
     * 停止加载动画
     */
    private void stopAnimation(ImageView imgView) {
        // Clearing the animation stops a spinner started by either method above.
        imgView.clearAnimation();
    }

    /**
     * 重置指引与案例Tab为未选中样式
     */
    private void resetTabColors(RecyclerView.ViewHolder holder) {
        // Both sub-tabs get the unselected icon, grey text and hidden underline; callers then
        // highlight the active tab.
        ViewHolderOperLeft left = (ViewHolderOperLeft) holder;
        left.leftGuideImg.setImageResource(R.mipmap.question_new_model_adapter_02e3);
        left.leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.color_008b));
        left.leftGuideLine.setVisibility(View.INVISIBLE);
        left.leftCaseImg.setImageResource(R.mipmap.question_new_model_adapter_02d2);
        left.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.color_008b));
        left.leftCaseLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 旧版回答的关键词核查状态
     */
    public final void bindKeyLoadState(ViewHolderOperLeft holder, boolean loaded, int keyState, int keyCount) {
        // loaded false hides the row. With loaded true, keyState 0 spins, 1 shows failure, 2 shows
        // the count, and any other value hides the row. Example: keyState 2 with keyCount 3 shows
        // the sentence reporting 3 flagged items.
        if (loaded) {
            if (keyState == 0) {
                startSpinAnimation(holder.keyLoadImgView);
                holder.keyLoadView.setVisibility(View.VISIBLE);
                holder.keyLoadFailView.setVisibility(View.GONE);
                holder.keyLoadSuccessView.setVisibility(View.GONE);
                holder.leftTextLoading.setVisibility(View.VISIBLE);
            } else if (keyState != 1 && keyState != 2) {
                holder.leftTextLoading.setVisibility(View.GONE);
            } else {
                stopAnimation(holder.keyLoadImgView);
                holder.keyLoadView.setVisibility(View.GONE);
                holder.leftTextLoading.setVisibility(View.VISIBLE);
                if (keyState == 1) {
                    holder.keyLoadFailView.setVisibility(View.VISIBLE);
                    holder.keyLoadSuccessView.setVisibility(View.GONE);
                } else {
                    String text = "已核查到" + keyCount + "条疑似幻觉的案例/法规，正文已用橙色标出";
                    holder.keyLoadSuccessTextView.setText(text);
                    holder.keyLoadFailView.setVisibility(View.GONE);
                    holder.keyLoadSuccessView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.leftTextLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 新版回答的关键词核查结果
     */
    public final void bindNewKeyLoadState(ViewHolderOperNewLeft holder, int keyState, int keyCount) {
        // Same rules as bindKeyLoadState without the loaded flag or spinner; keyLoad 0 is handled
        // by the caller before this is reached.
        if (keyState != 1 && keyState != 2) {
            holder.newLeftTextLoading.setVisibility(View.GONE);
        } else {
            holder.newLeftTextLoading.setVisibility(View.VISIBLE);
            if (keyState == 1) {
                holder.newLeftKeyLoadFailView.setVisibility(View.VISIBLE);
                holder.newLeftKeyLoadSuccessView.setVisibility(View.GONE);
            } else {
                String text = "已核查到" + keyCount + "条疑似幻觉的案例/法规，正文已用橙色标出";
                holder.newLeftKeyLoadSuccessTextView.setText(text);
                holder.newLeftKeyLoadFailView.setVisibility(View.GONE);
                holder.newLeftKeyLoadSuccessView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击法规Tab
     */
    private void onTopTabLawClick(AnswerHistoryVO.BodyBean bean, RecyclerView.ViewHolder holder, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // 切回法规时收起相关资料列表
            expanded = false;
            ((ViewHolderOperLeft) holder).loadingArrowView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
            ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
            ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckTab(0);
            // A full redraw is used because the tab switch changes many views; it rebinds every
            // visible item.
            notifyDataSetChanged();
        }
    }

    /**
     * 点踩
     */
    public final void onDislikeAnswerClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // check is set on bind whenever a vote exists, so a second vote on the same answer is
            // not sent.
            if (!bean.isCheck()) {
                actionListener.onAction(position, 4, bean.getData().getAnswer());
            }
        }
    }

    /**
     * 点赞
     */
    public final void onGoodAnswerClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            if (!bean.isCheck()) {
                // Same guard as the dislike handler; code 3 carries the answer text.
                actionListener.onAction(position, 3, bean.getData().getAnswer());
            }
        }
    }

    /**
     * 复制答案内容
     */
    public final void onCopyAnswerClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Copies the raw answer, including any mermaid blocks; getAnswerPlainText gives the
            // text without charts.
            actionListener.onAction(position, 2, bean.getData().getAnswer());
        }
    }

    /**
     * 分享答案
     */
    public final void onShareAnswerClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // The new card shares data.answer, while the old card's share sends data.text.
            actionListener.onAction(position, 19, bean.getData().getAnswer());
        }
    }

    /**
     * 答案建议
     */
    public final void onAdviceAnswerClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            actionListener.onAction(position, 18, bean.getData().getAnswer());
        }
    }

    /**
     * 导出答案
     */
    public final void onAnswerExportClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (selectable) {
            return; // 在选择模式下，左侧操作按钮禁用
        }
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Code 52 carries the answer text for export.
            actionListener.onAction(position, 52, bean.getData().getAnswer());
        }
    }

    /**
     * 重新回答
     */
    public final void onAgainClick(AnswerHistoryVO.BodyBean bean, RecyclerView.ViewHolder holder, int position, View view) {
        if (selectable) {
            return; // 在选择模式下，左侧操作按钮禁用
        }
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Regenerating clears this answer's segments, its stream counters and every chart
            // cache before code 1 asks for a new answer.
            ViewHolderOperNewLeft _holder = (ViewHolderOperNewLeft) holder;
            resetSegmentedText(_holder.newLeftOpenTextView);
            // 清除 WebView 相关状态,避免重新回答后缓存干扰新的渲染
            bean.setLastRenderedAnswerLength(0);
            bean.setLastRenderedMermaidCount(0);
            bean.setLastSegmentIncomplete(false);
            // Only cached WebViews with no parent are destroyed; those still shown in other
            // answers stay alive but lose their cache entry.
            for (Object cached : webViewCache.values()) {
                NoScrollWebView detached = (NoScrollWebView) ((WeakReference) cached).get();
                if (detached != null && detached.getParent() == null) {
                    detached.destroy();
                }
            }
            webViewCache.clear();
            mermaidSources.clear();
            // 文件卡片隐藏
            _holder.newLeftCardView.setVisibility(View.GONE);
            actionListener.onAction(position, 1, bean.getData().getAnswer());
        }
    }

    /**
     * 点击已阅读资料数量
     */
    public final void onNumberClick(int position, View view) {
        // Code 51 carries an empty payload; the position identifies the answer.
        actionListener.onAction(position, 51, "");
    }

    /**
     * 新版回答的分享选择
     */
    public final void onNewLeftCheckClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            if (((AnswerHistoryVO.BodyBean) items.get(position)).getCheckShare() == 1) {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(2);
            } else {
                ((AnswerHistoryVO.BodyBean) items.get(position)).setCheckShare(1);
            }
            recyclerView.notifyItemChanged(position);
        }
    }

    /**
     * 工具区域展开与收起，同时更新对应的展开状态
     */
    public final void onDeepToolToggle(AnswerHistoryVO.BodyBean bean, int position, RecyclerView.ViewHolder holder, View view) {
        // 回答完成或已有回答内容时才能切换
        if (bean.isDone() || (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAnswer()))) {
            boolean isOpen = ((AnswerHistoryVO.BodyBean) items.get(position)).isOpen();
            // 深度思考埋点
            if (bean.isDeep()) {
                // Tracking names differ for deep and non-deep answers and for collapsing versus
                // expanding, based on the state before the flip.
                if (isOpen) {
                    EventTracker.trackEvent(context, "小理AI_AI对话_收起深度思考", "小理AI_AI对话_收起深度思考");
                } else {
                    EventTracker.trackEvent(context, "小理AI_AI对话_展开深度思考", "小理AI_AI对话_展开深度思考");
                }
            } else {
                if (isOpen) {
                    EventTracker.trackEvent(context, "小理AI_AI对话_非深度思考收起工具调度", "小理AI_AI对话_非深度思考收起工具调度");
                } else {
                    EventTracker.trackEvent(context, "小理AI_AI对话_非深度思考展开工具调度", "小理AI_AI对话_非深度思考展开工具调度");
                }
            }
            if (isOpen) {
                ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.GONE);
                ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
            } else {
                ((ViewHolderOperNewLeft) holder).newLeftOpenDeepView.setVisibility(View.VISIBLE);
                ((ViewHolderOperNewLeft) holder).newLeftToolImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
            }
            ((AnswerHistoryVO.BodyBean) items.get(position)).setOpen(!isOpen);
        }
    }

    /**
     * 点击文件卡片：拼接技能名、工具id与文件标题
     */
    public final void onCardFileClick(int adapterIndex, int index, int type) {
        // 只有type=1才有值进行处理
        if (actionListener != null && type == 1) {
            // index refers to cardTools, which the card tap has set to the tapped answer's list.
            QuestionNewDeepVO.ToolDataBean dataBean = (QuestionNewDeepVO.ToolDataBean) cardTools.get(index);

            // Builds a query-string fragment where each part starts with an ampersand; skillName
            // and toolId are appended raw and only the title is URL-encoded. Example: skill S,
            // tool T and an answer whose first line is Plan give
            // &skillName=S&toolId=T&title=Plan.docx.
            StringBuilder jsonArrays = new StringBuilder();
            // 技能名
            if (!TextUtils.isEmpty(dataBean.getSkillName())) {
                jsonArrays.append("&skillName=").append(dataBean.getSkillName());
            }
            // 工具id
            if (!TextUtils.isEmpty(dataBean.getToolId())) {
                jsonArrays.append("&toolId=").append(dataBean.getToolId());
            }
            // 文件名称取自答案第一行
            if (!TextUtils.isEmpty(dataBean.getAnswer()) && dataBean.getAnswer().contains("\n")) {
                // The title is the first line of the tool answer plus .docx; an answer without a
                // newline, or whose first line is empty, gives no title.
                String[] answers = dataBean.getAnswer().split("\n");
                if (!TextUtils.isEmpty(answers[0])) {
                    try {
                        jsonArrays.append("&title=").append(URLEncoder.encode(answers[0] + ".docx", "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Code 53 is reported against the answer's position, not the card index.
            actionListener.onAction(adapterIndex, 53, jsonArrays.toString());
        }
    }

    /**
     * 点击推荐问题
     */
    public final void onTipItemClick(AnswerHistoryVO.BodyBean bean, int position, String title) {
        // Taps on a type-88 card always send code 5. On the main card the lawyer-recommendation
        // tip sends code 9 and every other tip code 5.
        if (bean.getType() == VIEW_TYPE_TIP2) {
            actionListener.onAction(position, 5, title);
        } else if (title.equals("在线为您推荐律师解答您的法律问题")) {
            actionListener.onAction(position, 9, title);
        } else {
            actionListener.onAction(position, 5, title);
        }
    }

    /**
     * 点击法规item
     */
    public final void onLawItemClick(int position, String url) {
        // Code 6 opens the law URL the rule adapter supplies.
        actionListener.onAction(position, 6, url);
    }

    /**
     * 点击相关资料（生成中）
     */
    private void onArticleItemClick(AnswerHistoryVO.BodyBean bean, int position) {
        // The payload joins the article title, an arrow marker and its URL; the row index is
        // passed as the position.
        String tip = bean.getData().getViewpointQaRelatedArticles().get(position).getUrl();
        String content = bean.getData().getViewpointQaRelatedArticles().get(position).getTitle() + "->" + tip;
        actionListener.onAction(position, 42, content);
    }

    /**
     * 点击相关资料（已完成）
     */
    public final void onArticleRowClick(AnswerHistoryVO.BodyBean bean, int position) {
        String tip = bean.getData().getViewpointQaRelatedArticles().get(position).getUrl();
        String content = bean.getData().getViewpointQaRelatedArticles().get(position).getTitle() + "->" + tip;
        actionListener.onAction(position, 42, content);
    }

    /**
     * 点击分享
     */
    private void onShareClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // The old card shares data.text; the new card's share sends data.answer instead.
            actionListener.onAction(position, 19, bean.getData().getText());
        }
    }

    /**
     * 重新回答
     */
    private void onReflushClick(AnswerHistoryVO.BodyBean bean, RecyclerView.ViewHolder holder, int position, View view) {
        if (selectable) {
            return; // 在选择模式下，左侧操作按钮禁用
        }
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // On the AI tab the card switches to its loading state and code 41 asks for a new AI
            // answer; other tabs send code 1 with data.text.
            if (bean.getCheckTab() == 3) {//AI重新回答
                ((ViewHolderOperLeft) holder).leftTextLoading.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).leftBottomView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
                ((ViewHolderOperLeft) holder).leftTextContent.setVisibility(View.GONE);

                ((ViewHolderOperLeft) holder).loadingView.setVisibility(View.VISIBLE);
                ((ViewHolderOperLeft) holder).loadingTextView.setText("正在为您查找相关资料...");
                ((ViewHolderOperLeft) holder).loadingArrowView.setVisibility(View.INVISIBLE);
                ((ViewHolderOperLeft) holder).loadingImgView.setImageResource(R.mipmap.question_new_model_adapter_02c3);
                // 加载动画样式
                startLoadingAnimation(((ViewHolderOperLeft) holder).loadingImgView);

                actionListener.onAction(position, 41, bean.getData().getText());
            } else {//文字回答重新回答
                actionListener.onAction(position, 1, bean.getData().getText());
            }
        }
    }

    /**
     * 关键词核查
     */
    private void onKeyClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (selectable) {
            return; // 在选择模式下，左侧操作按钮禁用
        }
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Code 46 checks the AI tab's text and 45 the law answer; both send data.text.
            if (bean.getCheckTab() == 3) {
                actionListener.onAction(position, 46, bean.getData().getText());
            } else {
                actionListener.onAction(position, 45, bean.getData().getText());
            }
        }
    }

    /**
     * 相关资料列表的展开与收起
     */
    private void toggleArticleList(AnswerHistoryVO.BodyBean bean, RecyclerView.ViewHolder holder, View view) {
        // An answer with no articles only shows a toast; otherwise the list is shown or hidden and
        // expanded is flipped.
        if (bean.getData().getViewpointQaRelatedArticles() == null || bean.getData().getViewpointQaRelatedArticles().isEmpty()) {
            ToastUtil.INSTANCE.show(context, "抱歉，没找到相关的资料");
        } else {
            if (expanded) {
                ((ViewHolderOperLeft) holder).loadingArrowView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.GONE);
            } else {
                ((ViewHolderOperLeft) holder).loadingArrowView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                ((ViewHolderOperLeft) holder).fileListView.setVisibility(View.VISIBLE);
            }
            // 取反状态
            expanded = !expanded;
        }
    }

    /**
     * 点击案例详情
     */
    public final void onCaseItemClick(AnswerHistoryVO.BodyBean bean, int position) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        // position here is the row index inside the related-case list, so it picks the case and is
        // also sent as the action position.
        actionListener.onAction(position, 7, bean.getData().getRelatedCases().get(position).getCaseId());
    }

    /**
     * 点击复制答案内容
     */
    private void onCopyClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Tab 0 prefers evmeNexText and falls back to text. Tab 1 copies the regulations and tab
            // 3 the AI answer. Tab 2 copies nothing.
            if (bean.getCheckTab() == 0) {
                if (!TextUtils.isEmpty(bean.getData().getEvmeNexText())) {
                    actionListener.onAction(position, 2, bean.getData().getEvmeNexText());
                } else {
                    actionListener.onAction(position, 2, bean.getData().getText());
                }
            } else if (bean.getCheckTab() == 1) {
                actionListener.onAction(position, 2, bean.getData().getRegulations());
            } else if (bean.getCheckTab() == 3) {
                actionListener.onAction(position, 2, bean.getData().getViewpointQaText());
            }
        }
    }

    /**
     * 点击建议
     */
    public final void onAdviceClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            actionListener.onAction(position, 18, bean.getData().getText());
        }
    }

    /**
     * 点击好评
     */
    public final void onGoodClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            if (!bean.isCheck()) {
                actionListener.onAction(position, 3, bean.getData().getText());
            }
        }
    }

    /**
     * 点击差评
     */
    public final void onBadClick(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            if (!bean.isCheck()) {
                actionListener.onAction(position, 4, bean.getData().getText());
            }
        }
    }

    /**
     * 初始化绑定案例样式
     */
    private void bindRelatedCases(AnswerHistoryVO.BodyBean bean, NoSRecycleView listView, TextView moreView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Rows call onCaseItemClick with their index, and the more link sends the question with
        // code 30.
        QuestionMainRelateCaseAdapter adapter = new QuestionMainRelateCaseAdapter(context, bean.getData().getRelatedCases(), 15.0F, i -> {
            onCaseItemClick(bean, i);
        });
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        moreView.setOnClickListener((v) -> {
            onRelatedQuestionClick(bean, v);
        });
    }

    /**
     * 查看更多案例
     */
    public final void onRelatedQuestionClick(AnswerHistoryVO.BodyBean bean, View view) {
        // Position 0 is sent, so only the question text identifies what to search for.
        actionListener.onAction(0, 30, bean.getData().getQuestion());
    }

    /**
     * 切换文件显示数量状态
     */
    public final void toggleFileStatus(AnswerHistoryVO.BodyBean bean, int position, View view) {
        if (selectable) {
            return; // 在选择模式下，左侧操作按钮禁用
        }
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // fileStatus lives on the item's data, so the choice survives rebinds; bindRightItem
            // reads it to cap or expand the file list.
            boolean isShow = ((AnswerHistoryVO.BodyBean) items.get(position)).getData().isFileStatus();
            // 取反当前状态
            ((AnswerHistoryVO.BodyBean) items.get(position)).getData().setFileStatus(!isShow);
            // 更新当前子项
            recyclerView.notifyItemChanged(position);
        }
    }

    /**
     * 右侧长文本长按事件
     */
    public final boolean onRightLongClick(AnswerHistoryVO.BodyBean bean, RecyclerView.ViewHolder holder, int position, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            showCopyMenu(((ViewHolderRight) holder).rightContent, userPhoto, position);
        }
        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling still runs.
        return false;
    }

    /**
     * 点击图片预览
     */
    public final void onImageClick(AnswerHistoryVO.BodyBean bean, List list, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // The image list is serialized with Gson and the preview opens at index 0.
            String jsonData = new Gson().toJson(list);
            ImagePreviewActivity.start((Activity) context, jsonData, 0);
        }
    }

    /**
     * 图片列表选中事件
     */
    public final void onImageListItemClick(AnswerHistoryVO.BodyBean bean, List list, List data, int position) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // 列表前面有占位项时，跳过占位项换算成图片下标
            if (!((AiFileData) list.get(0)).isVisible()) {
                // Placeholders appear only before the images, so subtracting their count turns a
                // grid index into an image index. Example: two images give two placeholders, and
                // grid index 3 becomes 3 − (4 − 2) = 1.
                position = position - (list.size() - data.size());
            }
            String jsonData = new Gson().toJson(data);
            ImagePreviewActivity.start((Activity) context, jsonData, position);
        }
    }

    /**
     * 文件列表选中事件
     */
    public final void onFileItemClick(AnswerHistoryVO.BodyBean bean, List list, int position) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // Opens the file at the tapped index of the displayed list, which holds at most four
            // entries while collapsed.
            SimplePreviewFileActivity.start((Activity) context, ((AiFileData) list.get(position)).getUrl(), ((AiFileData) list.get(position)).getFileId(), ((AiFileData) list.get(position)).getName());
        }
    }

    /**
     * 文件单个选中事件
     */
    public final void onFileClick(AnswerHistoryVO.BodyBean bean, List list, String name, View view) {
        if (!bean.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            // The single-file preview uses the name captured at bind time.
            SimplePreviewFileActivity.start((Activity) context, ((AiFileData) list.get(0)).getUrl(), ((AiFileData) list.get(0)).getFileId(), name);
        }
    }

    /**
     * 加载右侧单张图片：没有地址时先通过文件id获取地址
     */
    public final void loadRightImage(ImageView view, String url, String fileId, String name, int position) {
        if (!TextUtils.isEmpty(url)) {
            // A destroyed activity gets no Glide request.
            if (!((AiNewModelActivity) context).isDestroyed()) {
                loadImage(view, url);
            }
        } else {
            if (!TextUtils.isEmpty(fileId)) {
                Map map = new HashMap();
                map.put("fileId", fileId);
                map.put("fileName", name);
                // With no URL, the URL is requested by fileId. On success it is stored on the
                // entry of that item's file list with the same fileId and then loaded. Failures
                // are ignored and the view stays empty.
                apiService.fileSecretDownload(DiscussRequests.toJsonBody(map)).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Success needs a non-empty body string, which is taken as the image URL.
                        if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(((BaseStringVo) response.body()).getBody())) {
                            // Precondition: the same message is still at position in items when
                            // the response arrives.
                            for (AiFileData file : ((AnswerHistoryVO.BodyBean) items.get(position)).getData().getSseFiles()) {
                                if (fileId.equals(file.getFileId())) {
                                    file.setUrl(((BaseStringVo) response.body()).getBody());
                                    break;
                                }
                            }
                            if (!((AiNewModelActivity) context).isDestroyed()) {
                                loadImage(view, ((BaseStringVo) response.body()).getBody());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                    }
                });
            } else {
                // No URL and no fileId leave nothing to load, so the image view is hidden.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 按图片比例调整显示尺寸
     */
    public final void loadImage(ImageView view, String url) {
        // Two Glide requests run: a bitmap load used only to size the view, and a normal load that
        // draws the image into it.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // 获取图片的原始宽度和高度
                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();

                // 定义缩放的最大尺寸
                int maxWidth = DensityUtil.dpToPx(150.0F, context);
                int maxHeight = DensityUtil.dpToPx(300.0F, context);

                // Sizes keep the aspect ratio within 150 by 300 dp. Example with 1 px per dp:
                // 600×400 is wider than tall, giving width 150 and height 400×150/600 = 100;
                // 200×800 gives height 300 and width 200×300/800 = 75.
                if (originalWidth > 0 && originalHeight > 0) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // 如果图片的宽度或高度超过最大尺寸，则进行等比例缩放
                    if (originalWidth > maxWidth || originalHeight > maxHeight) {
                        if (originalWidth > originalHeight) {
                            params.width = maxWidth;
                            params.height = (originalHeight * maxWidth) / originalWidth;
                        } else {
                            params.width = (originalWidth * maxHeight) / originalHeight;
                            params.height = maxHeight;
                        }
                    } else {
                        // 如果图片尺寸不超过最大尺寸，则使用图片的原始尺寸
                        params.width = originalWidth;
                        params.height = originalHeight;
                    }
                    view.setLayoutParams(params);
                }
            }
        });
        Glide.with(context).load(url).into(view);
    }

    /**
     * 点击深度思考展开和收起
     */
    private void onDeepToggleClick(AnswerHistoryVO.BodyBean bean, RecyclerView.ViewHolder holder, int position, View self) {
        // The views are set to match the current open flag rather than its inverse; the flag is
        // not changed here, and code 43 goes to the host.
        if (!bean.isDone()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        } else {
            if (bean.isOpen()) {
                ((ViewHolderOperLeft) holder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026e);
                ((ViewHolderOperLeft) holder).deepContentTextView.setVisibility(View.VISIBLE);
                ((ViewHolderOperLeft) holder).deepContentLineView.setVisibility(View.GONE);
            } else {
                ((ViewHolderOperLeft) holder).deepImgView.setImageResource(R.mipmap.law_list_deep_img_view_026c);
                ((ViewHolderOperLeft) holder).deepContentLineView.setVisibility(View.VISIBLE);
                ((ViewHolderOperLeft) holder).deepContentTextView.setVisibility(View.GONE);
            }
            if (actionListener != null) {
                actionListener.onAction(position, 43, "");
            }
        }
    }

    /**
     * 销毁缓存的WebView
     */
    public final void releaseWebViews() {
        // Destroys every cached WebView still reachable, including ones still attached to a
        // layout, then forgets all chart state.
        for (Object item : webViewCache.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            NoScrollWebView webView = (NoScrollWebView) ((WeakReference) entry.getValue()).get();
            if (webView != null) {
                webView.destroy();
            }
        }
        webViewCache.clear();
        webViewByPosition.clear();
        mermaidSources.clear();
    }

    /**
     * 移除容器中的分段视图，带 tag 的 WebView 放回缓存以便复用
     */
    public final void recycleWebViews(LinearLayout layout) {
        // Segments are found by the two ids createTextView and createWebView assign. They are
        // collected first and removed afterwards, since removing during the index loop would skip
        // children.
        List segmentViews = new ArrayList();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (R.id.question_new_model_adapter_v_0e8b == child.getId() || R.id.question_new_model_adapter_v_0e8c == child.getId()) {
                segmentViews.add(child);
            }
        }
        for (Object item : segmentViews) {
            View view = (View) item;
            layout.removeView(view);
            // Only WebViews go back into the cache, keyed by their tag; text segments are dropped.
            if (view instanceof NoScrollWebView) {
                String tag = (String) view.getTag();
                if (tag != null) {
                    // A weak reference lets the view be collected if createWebView never reuses
                    // it.
                    webViewCache.put(tag, new WeakReference<>((NoScrollWebView) view));
                }
            }
        }
    }

    /**
     * 清除分段视图并恢复原始 TextView
     */
    public final void resetSegmentedText(TextView textView) {
        // Does nothing unless the TextView sits in a LinearLayout, the container segments are
        // added to.
        if (textView.getParent() instanceof LinearLayout) {
            recycleWebViews((LinearLayout) textView.getParent());
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
        }
    }

    /**
     * 容器中是否已有分段视图
     */
    public final boolean hasSegmentContainer(TextView textView) {
        // Returns false when the parent is not a LinearLayout or holds no segment view.
        if (textView.getParent() instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) textView.getParent();
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (R.id.question_new_model_adapter_v_0e8b == child.getId() || R.id.question_new_model_adapter_v_0e8c == child.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    // 内容分段：1 = 纯文本、2 = mermaid
    public static class ContentSegment {
        /**
         * 1 for Markdown text, 2 for a mermaid body.
         */
        public final int type;
        public final String text;

        public ContentSegment(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    // 已闭合的 mermaid 代码块在文本中的位置
    public static class MermaidMatch {
        /**
         * Offsets of the whole fenced block in the cleaned text, used to cut the text between and
         * after blocks.
         */
        public final int start;
        public final int end;
        public final String code;

        public MermaidMatch(int start, int end, String code) {
            this.start = start;
            this.end = end;
            this.code = code;
        }
    }

    // 流式渲染分段：1 = 纯文本、2 = mermaid
    public static class RenderSegment {
        /**
         * Same meaning as ContentSegment, used by the incremental renderer.
         */
        public final int type;
        public final String text;

        public RenderSegment(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /**
     * 按 mermaid 代码块拆分文本
     */
    public final List splitMermaidSegments(String content) {
        List segments = new ArrayList();

        // A block must open with three backticks, mermaid and a newline, and the lazy group stops
        // at the next three backticks. Example: intro, a fence holding graph A, then outro gives
        // text intro, chart graph A and text outro.
        Pattern pattern = Pattern.compile("```mermaid\\n([\\s\\S]*?)```");
        Matcher matcher = pattern.matcher(content);

        int lastEnd = 0;
        while (matcher.find()) {
            // 代码块前的文本
            if (matcher.start() > lastEnd) {
                // Text between blocks is trimmed, and parts that are only whitespace are dropped.
                String text = content.substring(lastEnd, matcher.start()).trim();
                if (!TextUtils.isEmpty(text)) {
                    segments.add(new ContentSegment(1, text));
                }
            }

            // mermaid代码
            String mermaidCode = matcher.group(1);
            segments.add(new ContentSegment(2, mermaidCode));
            lastEnd = matcher.end();
        }

        // 最后一个代码块之后的文本
        if (lastEnd < content.length()) {
            String remainingText = content.substring(lastEnd).trim();
            if (!TextUtils.isEmpty(remainingText)) {
                segments.add(new ContentSegment(1, remainingText));
            }
        }

        // 只有纯文本 => 返回纯文本
        if (segments.isEmpty() && !TextUtils.isEmpty(content)) {
            // If trimming left nothing, for example content of only spaces, the raw content
            // becomes one text segment, so a non-empty input never yields an empty list.
            segments.add(new ContentSegment(1, content));
        }

        return segments;
    }

    /**
     * 增量 Markdown 渲染：只处理新到达的内容，避免滑动时闪烁
     */
    public final void renderMarkdownIncremental(TextView textView, String answer, int position, AnswerHistoryVO.BodyBean bean) {
        if (TextUtils.isEmpty(answer)) {
            return;
        }

        // Without a LinearLayout parent the raw answer is set as plain text and no segments are
        // created.
        if (!(textView.getParent() instanceof LinearLayout)) {
            textView.setText(answer);
            return;
        }

        // 原 TextView 隐藏，内容显示在 layout 的分段视图中
        textView.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) textView.getParent();
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }

        // Link attributes are rewritten before headings become bold. Unlike renderSegmentedText,
        // runs of three hyphens and br tags are kept.
        String cleaned = normalizeMarkdown(normalizeLinkTagsForParse(answer));

        // 已闭合的 mermaid 代码块
        Matcher matcher = Pattern.compile("```mermaid\\n([\\s\\S]*?)```").matcher(cleaned);
        List matches = new ArrayList();
        while (matcher.find()) {
            matches.add(new MermaidMatch(matcher.start(), matcher.end(), matcher.group(1)));
        }
        int currentMermaidCount = matches.size();
        int lastCount = bean.getLastRenderedMermaidCount();
        // The bean stores the chart count, the unclosed flag and the rendered length between
        // binds; the branches below compare them with the new text.
        boolean wasUnclosed = bean.isLastSegmentIncomplete();

        // No closed block. A first render adds one text view. With no charts before but a previous
        // text pass, the last child is updated in place; with charts before, they are removed and
        // the last visible text child is updated or a new one added.
        if (matches.isEmpty()) {
            if (lastCount == 0 && !wasUnclosed) {
                layout.addView(createTextView(cleaned, position));
            } else if (lastCount == 0) {
                // 纯文本追加：直接更新最后一个 TextView
                View lastChild = layout.getChildAt(layout.getChildCount() - 1);
                if (lastChild instanceof TextView) {
                    markdownRenderer.setMarkdown((TextView) lastChild, cleaned);
                    ((TextView) lastChild).setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                recycleWebViews(layout);
                View lastChild = layout.getChildAt(layout.getChildCount() - 1);
                if (lastChild instanceof TextView && lastChild.getVisibility() == View.VISIBLE) {
                    markdownRenderer.setMarkdown((TextView) lastChild, cleaned);
                    ((TextView) lastChild).setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    layout.addView(createTextView(cleaned, position));
                }
            }
            bean.setLastRenderedMermaidCount(0);
            // Marking the state incomplete after a text-only pass makes the next bind update the
            // existing text view instead of adding a second one.
            bean.setLastSegmentIncomplete(true);
            return;
        }

        // 最后一个闭合代码块之后如果还有 ```mermaid，说明图表正在生成
        String tail = cleaned.substring(((MermaidMatch) matches.get(matches.size() - 1)).end);
        // Example: a tail of some text, then a fence with the start of a graph, matches, so
        // hasUnclosedBlock is true.
        boolean hasUnclosedBlock = Pattern.compile("```mermaid\\n?").matcher(tail).find();

        List segments = new ArrayList();
        int lastEnd = 0;
        for (Object item : matches) {
            MermaidMatch match = (MermaidMatch) item;
            if (match.start > lastEnd) {
                String text = cleaned.substring(lastEnd, match.start).trim();
                if (!TextUtils.isEmpty(text)) {
                    segments.add(new RenderSegment(1, text));
                }
            }
            segments.add(new RenderSegment(2, match.code));
            lastEnd = match.end;
        }
        String remaining = cleaned.substring(lastEnd);

        // The partial chart source is shown as text until its closing fence arrives; a later bind
        // turns it into a WebView.
        if (hasUnclosedBlock) {
            // 以未闭合的 ```mermaid 为界拆分，代码块部分暂按文本显示
            int anchor = remaining.lastIndexOf("```mermaid");
            // The last opening fence in the remainder is the split point, with the text before it
            // as its own segment.
            if (anchor >= 0) {
                String preTxt = remaining.substring(0, anchor).trim();
                if (!TextUtils.isEmpty(preTxt)) {
                    segments.add(new RenderSegment(1, preTxt));
                }
                String mermaidTxt = remaining.substring(anchor);
                if (!TextUtils.isEmpty(mermaidTxt)) {
                    segments.add(new RenderSegment(1, mermaidTxt));
                }
            } else {
                String remTxt = remaining.trim();
                if (!TextUtils.isEmpty(remTxt)) {
                    segments.add(new RenderSegment(1, remTxt));
                }
            }
        } else {
            String remTxt = remaining.trim();
            if (!TextUtils.isEmpty(remTxt)) {
                segments.add(new RenderSegment(1, remTxt));
            }
        }

        // 只有在初始化或结构发生变化时才重绘整个列表
        if (lastCount == 0 && !wasUnclosed) {
            for (int i = 0; i < segments.size(); i++) {
                RenderSegment seg = (RenderSegment) segments.get(i);
                boolean isMermaid = seg.type == 2;
                View view = isMermaid ? createWebView(seg.text, position) : createTextView(seg.text, position);
                layout.addView(view);
            }
        } else if (wasUnclosed && currentMermaidCount >= lastCount) {
            recycleWebViews(layout);
            for (int i = 0; i < segments.size(); i++) {
                RenderSegment seg = (RenderSegment) segments.get(i);
                boolean isMermaid = seg.type == 2;
                View view = isMermaid ? createWebView(seg.text, position) : createTextView(seg.text, position);
                layout.addView(view);
            }
        } else {
            // 增量追加
            if (segments.isEmpty()) {
                return;
            }

            // Only the final segment is patched; earlier children are left as they are.
            RenderSegment lastSeg = (RenderSegment) segments.get(segments.size() - 1);

            int childCount = layout.getChildCount();
            // An empty container gets a full build, and this path returns before the state is
            // recorded.
            if (childCount == 0) {
                for (int i = 0; i < segments.size(); i++) {
                    RenderSegment seg = (RenderSegment) segments.get(i);
                    View view = seg.type == 2 ? createWebView(seg.text, position) : createTextView(seg.text, position);
                    layout.addView(view);
                }
                return;
            }

            View lastChild = layout.getChildAt(childCount - 1);
            boolean lastIsTextView = lastChild instanceof TextView;

            // Text after text: the last TextView is re-rendered with the final segment's text.
            if (lastIsTextView && lastSeg.type == 1) {
                // 更新最后一个文本段
                markdownRenderer.setMarkdown((TextView) lastChild, lastSeg.text);
                ((TextView) lastChild).setMovementMethod(LinkMovementMethod.getInstance());
            } else if (lastIsTextView && lastSeg.type == 2) {
                // 最后一段由文本变成了图表：替换为 WebView
                layout.removeView(lastChild);
                // The last text child becomes a chart once its segment is a closed mermaid block.
                layout.addView(createWebView(lastSeg.text, position));
            } else {
                // Otherwise the final segment is appended as a new view.
                View newChild = lastSeg.type == 2 ? createWebView(lastSeg.text, position) : createTextView(lastSeg.text, position);
                layout.addView(newChild);
            }
        }

        // 记录本次渲染状态
        bean.setLastRenderedMermaidCount(currentMermaidCount);
        // Recorded only on paths that reach the end; the early returns above leave the previous
        // values.
        bean.setLastSegmentIncomplete(hasUnclosedBlock);
    }

    /**
     * 缓存 Mermaid 代码块的原文：key 为清洗后代码的 hash，供重试使用
     */
    public final void cacheMermaidSources(String cleaned, String postAttachCleaned) {
        // The i-th block of the cleaned text is paired with the i-th block of the raw text. The
        // key is the cleaned body's hashCode and length, the format createWebView uses for tags.
        // Example: a 12-character cleaned body hashing to h is stored as h_12 with the raw fenced
        // block as value.
        Pattern patternOriginal = Pattern.compile("```mermaid\\n([\\s\\S]*?)```");
        Matcher matcherOriginal = patternOriginal.matcher(cleaned);

        Pattern patternPostAttach = Pattern.compile("```mermaid\\n([\\s\\S]*?)```");
        Matcher matcherPostAttach = patternPostAttach.matcher(postAttachCleaned);

        List originalContents = new ArrayList();
        List postAttachContents = new ArrayList();
        List originalContentCode = new ArrayList();

        // 原文中的完整代码块
        while (matcherOriginal.find()) {
            originalContents.add(matcherOriginal.group(1));
            originalContentCode.add(cleaned.substring(matcherOriginal.start(), matcherOriginal.end()));
        }

        // 清洗后的代码块
        while (matcherPostAttach.find()) {
            postAttachContents.add(matcherPostAttach.group(1));
        }

        // Cleaned blocks without a raw partner at the same index are skipped.
        for (int i = 0; i < postAttachContents.size(); i++) {
            if (i < originalContents.size()) {
                String key = ((String) postAttachContents.get(i)).hashCode() + "_" + ((String) postAttachContents.get(i)).length();
                mermaidSources.put(key, (String) originalContentCode.get(i));
            }
        }
    }

    /**
     * 全量分段渲染：文本→TextView，mermaid→WebView
     */
    public final void renderSegmentedText(TextView textView, String content, int position) {
        // Empty content clears the text and leaves any existing segments in place.
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        }

        textView.setVisibility(View.GONE);

        // The parent is cast without a check, so the TextView must sit directly in a LinearLayout.
        LinearLayout parentLayout = (LinearLayout) textView.getParent();   // 获取父容器
        parentLayout.indexOfChild(textView);

        // 清除容器中已有的分段视图
        recycleWebViews(parentLayout);

        // 从 textView 后面开始插入新内容
        int insertIndex = parentLayout.indexOfChild(textView) + 1;

        // Links are rewritten first, then runs of three hyphens are removed and br tags become
        // newlines, and headings are bolded last.
        String cleaned = normalizeMarkdown(normalizeLinkTagsForParse(content).replaceAll("---", "").replaceAll("<br\\s*/?>", "\n"));

        // The raw content is passed so a retry gets each chart as written before cleaning.
        cacheMermaidSources(content, cleaned);

        List segments = splitMermaidSegments(cleaned);

        for (int i = 0; i < segments.size(); i++) {
            ContentSegment stg = (ContentSegment) segments.get(i);
            View view;
            if (stg.type == 2) {
                view = createWebView(stg.text, position);
            } else {
                view = createTextView(stg.text, position);
            }
            // Segments are inserted right after the hidden TextView, in order, so the layout's
            // other children keep their place.
            parentLayout.addView(view, insertIndex + i);
        }
    }

    /**
     * 渲染带关键词高亮的分段文本（关键词核查结束后使用）
     * mermaid 代码块不参与关键词高亮
     */
    public final void renderSegmentedTextWithSource(TextView textView, String content, int position) {
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        }

        textView.setVisibility(View.GONE);

        LinearLayout parentLayout = (LinearLayout) textView.getParent();
        parentLayout.indexOfChild(textView);

        recycleWebViews(parentLayout);

        int insertIndex = parentLayout.indexOfChild(textView) + 1;

        String cleaned = normalizeMarkdown(normalizeLinkTagsForParse(content).replaceAll("---", "").replaceAll("<br\\s*/?>", "\n"));

        // 缓存所有 mermaid 源码，供点击事件使用
        cacheMermaidSources(content, cleaned);

        List segments = splitMermaidSegments(cleaned);

        // 按分段渲染（text→带高亮 TextView，mermaid→WebView）
        for (int i = 0; i < segments.size(); i++) {
            ContentSegment stg = (ContentSegment) segments.get(i);
            View view;
            if (stg.type == 2) {
                view = createWebView(stg.text, position);
            } else {
                // Every text segment receives the full raw content as its verify-tag source, not
                // only its own part.
                view = createSourceTextView(stg.text, content, position);
            }
            parentLayout.addView(view, insertIndex + i);
        }
    }

    /**
     * 创建分段文本 TextView
     */
    public final View createTextView(String content, int position) {
        TextView tv = new TextView(context);
        // This id marks the view as a text segment for recycleWebViews and hasSegmentContainer.
        tv.setId(R.id.question_new_model_adapter_v_0e8b);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dpToPx(12.0F, context); // 12dp 段间距
        tv.setLayoutParams(layoutParams);
        tv.setTextSize(14.0F);
        tv.setTextColor(ContextCompat.getColor(context, R.color.contract_menu_origin_content_0064));
        // The first argument adds 1.1 px of extra spacing per line while the multiplier stays 1.
        tv.setLineSpacing(1.1f, 1.0f);

        markdownRenderer.setMarkdown(tv, content);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // 把链接替换为可点击的 LinkSpan
        decorateLinks(tv, position);

        // Each text segment gets its own popup; setTipPopup makes it the shared tipPopup once one
        // of its links is tapped.
        attachTipPopup(tv);

        return tv;
    }

    /**
     * 创建带关键词高亮的分段文本 TextView
     */
    public final View createSourceTextView(String renderContent, String sourceContent, int position) {
        TextView tv = new TextView(context);
        tv.setId(R.id.question_new_model_adapter_v_0e8b);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dpToPx(12.0F, context);
        tv.setLayoutParams(layoutParams);
        tv.setTextSize(14.0F);
        tv.setTextColor(ContextCompat.getColor(context, R.color.contract_menu_origin_content_0064));
        tv.setLineSpacing(1.1f, 1.0f);

        // Only link decoration differs from createTextView: flagged links get the alternate color.
        markdownRenderer.setMarkdown(tv, renderContent);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // 使用 sourceContent 解析关键词高亮
        decorateLinksWithSource(tv, sourceContent, position);

        attachTipPopup(tv);

        return tv;
    }

    /**
     * 清理多余的下划线与缩进 span：只保留落在链接范围内的
     */
    public final void cleanSpans(SpannableStringBuilder builder) {
        // Underlines not lying fully inside a link are removed, so only link text keeps an
        // underline.
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        UnderlineSpan[] underlineSpans = builder.getSpans(0, builder.length(), UnderlineSpan.class);
        for (UnderlineSpan underline : underlineSpans) {
            int start = builder.getSpanStart(underline);
            int end = builder.getSpanEnd(underline);
            boolean insideLink = false;
            for (URLSpan urlSpan : urlSpans) {
                if (start >= builder.getSpanStart(urlSpan) && end <= builder.getSpanEnd(urlSpan)) {
                    insideLink = true;
                    break;
                }
            }
            if (!insideLink) {
                builder.removeSpan(underline);
            }
        }
        // LeadingMarginSpan2 spans are kept only when they cover exactly a link's range; all
        // others are removed.
        for (Object span : builder.getSpans(0, builder.length(), Object.class)) {
            if (span instanceof LeadingMarginSpan.LeadingMarginSpan2) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                boolean matchesLink = false;
                for (URLSpan urlSpan : urlSpans) {
                    if (start == builder.getSpanStart(urlSpan) && end == builder.getSpanEnd(urlSpan)) {
                        matchesLink = true;
                        break;
                    }
                }
                if (!matchesLink) {
                    builder.removeSpan(span);
                }
            }
        }
    }

    /**
     * 把 TextView 中的 URLSpan 替换为 LinkSpan 并统一染色
     */
    public final void decorateLinks(TextView textView, int position) {
        if (!(textView.getText() instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) textView.getText();
        // A copy is edited so spans can be added and removed, then set back on the view.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);

        cleanSpans(builder);

        URLSpan[] arr = builder.getSpans(0, spanned.length(), URLSpan.class);

        for (int i = 0; i < arr.length; i++) {
            String url = arr[i].getURL();

            LinkSpan orgenSpan = new LinkSpan(url, position);
            int start = builder.getSpanStart(arr[i]);
            int end = builder.getSpanEnd(arr[i]);
            int flags = builder.getSpanFlags(arr[i]);

            // 法规/案例链接（含 id=/number=）才可点击
            if (orgenSpan.url.contains("id=") || orgenSpan.url.contains("number=")) {
                builder.setSpan(orgenSpan, start, end, flags);
            }

            // Every link gets the highlight color, but only id= or number= links also get a
            // LinkSpan. Example: a plain https link is colored yet not clickable.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Removing the URLSpan keeps its default tap action from opening the link.
            builder.removeSpan(arr[i]);
        }

        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 与 decorateLinks 相同，但按 sourceContent 解析关键词核查结果
     */
    public final void decorateLinksWithSource(TextView textView, String sourceContent, int position) {
        if (!(textView.getText() instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) textView.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);

        cleanSpans(builder);

        URLSpan[] arr = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (int i = 0; i < arr.length; i++) {
            String url = arr[i].getURL();
            // 从 sourceContent 提取 data-type
            String dataType = StringUtils.instance.extractTagAttr(sourceContent, "verify-tag", "data-type", arr.length, i);
            LinkSpan orgenSpan = new LinkSpan(url, dataType, position);
            int start = builder.getSpanStart(arr[i]);
            int end = builder.getSpanEnd(arr[i]);
            int flags = builder.getSpanFlags(arr[i]);
            // 仅法规/案例链接（含 id=/number=）可点击，其余仅染色
            if (orgenSpan.url.contains("id=") || orgenSpan.url.contains("number=")) {
                builder.setSpan(orgenSpan, start, end, flags);
                // data-type=-1 为疑似幻觉，使用高亮色
                String dT = ValueParser.extractValue(arr[i].getURL());
                if (!TextUtils.isEmpty(dT) && "-1".equals(dT)) {
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.question_new_model_adapter_0105)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.removeSpan(arr[i]);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 创建或复用渲染 mermaid 图表的 WebView
     */
    public final View createWebView(final String content, final int position) {
        // 以代码内容的 hash 和长度作为缓存 key
        String hint = content.hashCode() + "_" + content.length();

        // 尝试复用缓存中的WebView
        WeakReference ref = (WeakReference) webViewCache.get(hint);
        // A live cached view is detached from any parent and its old position entries removed, so
        // one WebView is never recorded at two positions.
        if (ref != null) {
            NoScrollWebView cachedWebView = (NoScrollWebView) ref.get();
            if (cachedWebView != null) {
                // 从原父容器中移除
                if (cachedWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cachedWebView.getParent()).removeView(cachedWebView);
                }

                // 移除该 WebView 旧的位置记录
                Iterator iter = webViewByPosition.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry iEntry = (Map.Entry) iter.next();
                    if (iEntry.getValue() == cachedWebView) {
                        iter.remove();
                    }
                }

                webViewByPosition.put(position, cachedWebView);

                cachedWebView.setTag(hint);
                return cachedWebView;
            } else {
                // A cleared weak reference is removed so a new view is created below under the
                // same key.
                webViewCache.remove(hint);
            }
        }
        // The creation event is tracked only for new WebViews, not cache hits.
        EventTracker.trackEvent(context, "小理AI_AI对话_图表生成_生成", "小理AI_AI对话_图表生成_生成");
        final NoScrollWebView wiV = new NoScrollWebView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dpToPx(12.0F, context); // 12dp 上间距
        layoutParams.bottomMargin = DensityUtil.dpToPx(8.0F, context); // 8dp 下间距

        // 隐藏 WebView 滚动条，避免嵌套滚动问题
        wiV.setVerticalScrollBarEnabled(false);
        wiV.setHorizontalScrollBarEnabled(false);
        wiV.setOverScrollMode(View.OVER_SCROLL_NEVER);
        wiV.setLayoutParams(layoutParams);
        wiV.setId(R.id.question_new_model_adapter_v_0e8c);

        // The chart page needs JavaScript and DOM storage; the transparent background lets the
        // card show through.
        wiV.getSettings().setJavaScriptEnabled(true);
        wiV.getSettings().setDomStorageEnabled(true);
        wiV.setBackgroundColor(0x00000000);

        // 保存 key 到 Tag 用于缓存和清理
        wiV.setTag(hint);

        webViewByPosition.put(position, wiV);

        // The page reaches MermaidJsBridge under the name AndroidNativeApi; the bridge keeps the
        // key, position and view it was created with.
        wiV.addJavascriptInterface(new MermaidJsBridge(hint, position, wiV), "AndroidNativeApi");

        loadMermaidHtml(wiV, content, position);

        // 缓存 WebView（基于内容 hash）
        webViewCache.put(hint, new WeakReference<>(wiV));

        return wiV;
    }

    /**
     * 在 WebView 中加载 Mermaid 图表
     */
    public final void loadMermaidHtml(final NoScrollWebView webView, final String content, final int position) {
        webView.loadDataWithBaseURL("file:///android_asset/", buildMermaidHtml(content), "text/html", "UTF-8", null);
    }

    /**
     * 读取 html 模板并通过脚本注入 mermaid 源码
     */
    public final String buildMermaidHtml(final String mermaidCode) {
        try {
            // The template is read line by line, each line followed by a newline.
            InputStream is = context.getAssets().open("ai_item_mermaid.html");
            BufferedReader bf = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = bf.readLine()) != null) {
                sb.append(line).append("\n");
            }

            bf.close();
            is.close();

            String template = sb.toString();

            // The escaped code is set as a global string for the page script. The template must
            // contain a closing head tag, or nothing is inserted.
            String jsInject = "<script>\n" +
                    "      window.__mermaidCode = '" + escapeJs(mermaidCode) + "';\n" +
                    "    </script>";

            // 将 jsInject 插入到 </head> 之前
            return template.replace("</head>", jsInject + "\n  </head>");
        } catch (Exception e) {
            e.printStackTrace();
            // Any read error yields a minimal failure page instead of throwing.
            return "<html><body>加载失败</body></html>";
        }
    }

    /**
     * 转义 JavaScript 字符串
     */
    public final String escapeJs(String content) {
        // Backslashes are escaped first so later escapes are not doubled. Angle brackets become
        // unicode escapes so a script tag inside the chart code cannot end the inline script, and
        // the two line separators are escaped for older JavaScript parsers. Example: it's becomes
        // it\'s.
        return content.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")
                .replace("\"", "\\\"")
                .replace("<", "\\u003c")
                .replace(">", "\\u003e")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    /*** 忽略弹窗中的链接点击 */
    public static void ignoreLinkTap(CharSequence label, String url) {
    }

    /*** 忽略弹窗中的链接点击（关键词高亮文本） */
    public static void ignoreLinkTapAlt(CharSequence label, String url) {
    }

    /**
     * 法规/案例链接的点击
     */
    public class LinkSpan extends ClickableSpan {
        /**
         * The rewritten href; a -1 value parsed from it, number= or caseid= picks the action on
         * tap. A caseid= link also contains id=, so the decorators make it clickable.
         */
        public String url;
        public int position;
        /**
         * verify-tag data-type, null when built with the two-argument constructor; sent as the
         * payload of a flagged link.
         */
        public String data;

        public LinkSpan(String url, int position) {
            this.url = url;
            this.position = position;
        }

        public LinkSpan(String url, String data, int position) {
            this.url = url;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            // data-type=-1 为疑似幻觉链接
            String dT = ValueParser.extractValue(this.url);
            if (!TextUtils.isEmpty(dT) && "-1".equals(dT)) {
                actionListener.onAction(position, 47, data);
            } else if (url.contains("number=")) {
                actionListener.onAction(position, 44, url);
            } else if (url.contains("caseid=")) {
                actionListener.onAction(position, 48, url);
            } else {
                actionListener.onAction(position, 6, url);
            }
        }
    }

    /**
     * HTML 文本渲染：链接替换为 LinkSpan 并统一染色
     */
    public final void renderHtmlText(TextView iv, String content, int position) {
        // Link attributes become hrefs and newlines become br tags before Html.fromHtml turns the
        // anchors into URLSpans.
        Spanned ysc = Html.fromHtml(normalizeLinkTags(content).replaceAll("\n", "<br>"));

        SpannableStringBuilder ssb = new SpannableStringBuilder(ysc);

        URLSpan[] arr = ssb.getSpans(0, ysc.length(), URLSpan.class);

        for (int i = 0; i < arr.length; i++) {
            String url = arr[i].getURL();

            LinkSpan orgenSpan = new LinkSpan(url, position);
            int start = ssb.getSpanStart(arr[i]);
            int end = ssb.getSpanEnd(arr[i]);
            int flags = ssb.getSpanFlags(arr[i]);

            // 法规/案例链接（含 id=/number=）才可点击
            if (orgenSpan.url.contains("id=") || orgenSpan.url.contains("number=")) {
                ssb.setSpan(orgenSpan, start, end, flags);
            }

            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.removeSpan(arr[i]);
        }

        iv.setText(ssb);

        // 支持点击
        iv.setMovementMethod(LinkMovementMethod.getInstance());

        // Each call builds a new popup and stores it in tipPopup, so scroll events go to the card
        // rendered last; its y offset is the list's current top.
        int y = (int) recyclerView.getY();
        (tipPopup = new LinkTipPopup.Builder(iv)
                .setBackgroundColor(context.getResources().getColor(R.color.law_rule_text))
                .setCornerRadius(20.0F)
                .setTextColor(context.getResources().getColor(R.color.law_rule_highlight))
                .setYOffset(y)
                .setDismissOnTouch(true)
                .build()).setOnLinkClickListener((label, url) -> ignoreLinkTap(label, url));
    }

    /*** 带关键词核查结果的 HTML 文本渲染 */
    public final void renderEncodedHtmlText(TextView iv, String content, int position) {
        // Mask characters are stripped before parsing, while the verify-tag lookups below read the
        // unstripped content.
        Spanned ysc = Html.fromHtml(normalizeLinkTags(StringUtils.instance.stripMaskChars(content)).replaceAll("\n", "<br>"));

        SpannableStringBuilder ssb = new SpannableStringBuilder(ysc);

        URLSpan[] arr = ssb.getSpans(0, ysc.length(), URLSpan.class);

        for (int i = 0; i < arr.length; i++) {
            String dT = StringUtils.instance.extractTagAttr(content, "verify-tag", "data-type", arr.length, i);
            LinkSpan orgenSpan = new LinkSpan(arr[i].getURL(), dT, position);
            int start = ssb.getSpanStart(arr[i]);
            int end = ssb.getSpanEnd(arr[i]);
            int flags = ssb.getSpanFlags(arr[i]);

            // Same rules as decorateLinksWithSource: other links are only colored, and id= or
            // number= links become LinkSpans colored by their parsed value.
            if (!orgenSpan.url.contains("id=") && !orgenSpan.url.contains("number=")) {
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(orgenSpan, start, end, flags);
                // data-type=-1 为疑似幻觉，使用高亮色
                String dataType = ValueParser.extractValue(arr[i].getURL());
                if (!TextUtils.isEmpty(dataType) && "-1".equals(dataType)) {
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.question_new_model_adapter_0105)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            ssb.removeSpan(arr[i]);
        }

        iv.setText(ssb);

        // 支持点击
        iv.setMovementMethod(LinkMovementMethod.getInstance());

        int y = (int) recyclerView.getY();
        (tipPopup = new LinkTipPopup.Builder(iv).setBackgroundColor(context.getResources().getColor(R.color.law_rule_text)).setCornerRadius(20.0F)
                .setTextColor(context.getResources().getColor(R.color.law_rule_highlight)).setYOffset(y)
                .setDismissOnTouch(true)
                .build()).setOnLinkClickListener((label, url) -> ignoreLinkTapAlt(label, url));
    }

    /**
     * 显示长文本复制窗口
     */
    public final void showCopyMenu(TextView textView, String userPhoto, int position) {
        if (copyDialog != null && copyDialog.isShowing()) {// 关闭dialog
            copyDialog.dismiss();
            copyDialog = null;
        }

        boolean bottom = false;
        // The last two positions count as bottom for the dialog. Example: with 10 items, positions
        // 8 and 9 are bottom.
        if (position >= (items.size() - 2)) {
            bottom = true;
        }
        // 获取组件在屏幕中位置
        int subLoc = ViewUtils.getScreenLocation(textView)[1];
        // 获取组件本身的高度大小
        int widgetH = textView.getMeasuredHeight();

        final boolean isBottom = bottom;
        copyDialog = new ItemCopyEditDialog(context, subLoc, widgetH, isBottom, (type) -> {
            onCopyMenuItem(textView, userPhoto, position, type);
        });
        copyDialog.show();
    }

    /**
     * 点击复制菜单
     */
    public final void onCopyMenuItem(TextView childView, String userPhoto, int position, int type) {
        // Type 1 copies the displayed text. Type 2 re-sends it, trimmed, as a new question through
        // code 49 with an AnswerQuestionVO serialized by Gson.
        if (type == 1) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里
            ClipData clipData = ClipData.newPlainText("COPY_DATA", childView.getText().toString());
            cm.setPrimaryClip(clipData);
            ToastUtil.INSTANCE.show(context, "复制成功");
        } else if (type == 2 && actionListener != null) {
            // 重新发送该问题
            String content = childView.getText().toString().trim();
            AnswerQuestionVO vo = new AnswerQuestionVO();
            vo.setQuestion(content);
            vo.setUserPhoto(userPhoto);
            actionListener.onAction(position, 49, new Gson().toJson(vo));
        }
        // The dialog is dismissed whatever the type, so copyDialog must still be set, as
        // showCopyMenu ensures before showing.
        copyDialog.dismiss();
    }

    /**
     * 获取指定位置回答的纯文本部分（不含 mermaid 代码块）
     */
    public String getAnswerPlainText(int position) {
        // Uses the same cleaning as renderSegmentedText and joins only the text segments with no
        // separator; an out-of-range position or empty answer gives an empty string. Example: text
        // A, a chart, then text B give AB.
        if (items != null && position >= 0 && position < items.size()) {
            AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) items.get(position);
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAnswer())) {
                String cleaned = normalizeMarkdown(normalizeLinkTagsForParse(bean.getData().getAnswer()).replaceAll("---", "").replaceAll("<br\\s*/?>", "\n"));
                StringBuilder builder = new StringBuilder();
                for (Object item : splitMermaidSegments(cleaned)) {
                    ContentSegment segment = (ContentSegment) item;
                    if (segment.type == 1) {
                        builder.append(segment.text);
                    }
                }
                return builder.toString();
            }
        }
        return "";
    }

    /**
     * mermaid 图表页面的 JavaScript 回调
     */
    public class MermaidJsBridge {
        /**
         * The chart page calls these methods on a WebView thread, so UI work is posted to the
         * main thread. sourceKey equals the WebView tag at creation time.
         */
        public final String sourceKey;
        /**
         * Position at creation; a WebView taken from the cache keeps the bridge of the position
         * where it was first made.
         */
        public final int position;
        public NoScrollWebView webView;

        public MermaidJsBridge(String sourceKey, int position, NoScrollWebView webView) {
            this.sourceKey = sourceKey;
            this.position = position;
            this.webView = webView;
        }

        @JavascriptInterface
        public void copyMermaid(String content) {
            // Copies the content the page supplies, not the cached original, and only with an
            // Activity context.
            mainHandler.post(() -> {
                if (!answerDone) {
                    ToastUtil.INSTANCE.showTextToast(context, "答案正在生成中...");
                    return;
                }
                EventTracker.trackEvent(context, "小理AI_AI对话_图表生成_复制代码", "小理AI_AI对话_图表生成_复制代码");
                dismissTipPopup();
                if (context instanceof Activity) {
                    ClipData clipData = ClipData.newPlainText("mermaid", content);
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
                    ToastUtil.INSTANCE.show(context, "源码已复制");
                }
            });
        }

        @JavascriptInterface
        public void expandMermaid(String content) {
            // Code 54 forwards the page's content for the full chart view.
            mainHandler.post(() -> {
                if (!answerDone) {
                    ToastUtil.INSTANCE.showTextToast(context, "答案正在生成中...");
                    return;
                }
                // 展开图表
                if (actionListener != null) {
                    actionListener.onAction(position, 54, content);
                }
            });
        }

        @JavascriptInterface
        public void expandMermaidContent(String content) {
            // Code 55 forwards the page's content for the expanded source view.
            mainHandler.post(() -> {
                if (!answerDone) {
                    ToastUtil.INSTANCE.showTextToast(context, "答案正在生成中...");
                    return;
                }
                // 展开图表内容
                if (actionListener != null) {
                    actionListener.onAction(position, 55, content);
                }
            });
        }

        @JavascriptInterface
        public void retryMermaid(String content) {
            // The original fenced block in mermaidSources is preferred, found with the WebView's
            // current tag; the content from the page is the fallback. Code 56 carries the result.
            mainHandler.post(() -> {
                if (!answerDone) {
                    ToastUtil.INSTANCE.showTextToast(context, "答案正在生成中...");
                    return;
                }
                // 优先按 WebView 的 Tag 取缓存的原始代码块，取不到时使用前端传来的内容
                String survivalContent = null;
                if (this.webView != null) {
                    String hint = (String) this.webView.getTag();
                    if (hint != null) {
                        survivalContent = (String) mermaidSources.get(hint);
                    }
                }
                if (actionListener != null) {
                    actionListener.onAction(position, 56, (survivalContent != null ? survivalContent : content));
                }
            });
        }

        @JavascriptInterface
        public void downloadMermaid(String content) {
            mainHandler.post(() -> {
                if (!answerDone) {
                    ToastUtil.INSTANCE.showTextToast(context, "答案正在生成中...");
                    return;
                }
                EventTracker.trackEvent(context, "小理AI_AI对话_图表生成_下载", "小理AI_AI对话_图表生成_下载");
                dismissTipPopup();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // Storage permission is asked first; when granted, the page's executeDownload
                    // function is called on the UI thread, and a denial does nothing.
                    PermissionRequester.requestStoragePermission(context, "保存图片需申请读写内容的权限才能进行存储。", new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            activity.runOnUiThread(() -> runDownload());
                        }

                        @Override
                        public void onDenied() {
                        }

                        public final void runDownload() {
                            if (webView != null) {
                                webView.loadUrl("javascript:executeDownload()");
                            }
                        }
                    });
                }
            });
        }

        /**
         * Unlike the methods above, the capture callbacks skip the answerDone check and switch
         * threads through the activity.
         */
        @JavascriptInterface
        public void onImageCaptured(String base64Image) {
            // 在主线程执行 UI 操作
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> saveImageData(base64Image));
            }
        }

        @JavascriptInterface
        public void onImageCaptureFailed() {
            // 在主线程执行 UI 操作
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> onSaveFailed());
            }
        }

        @JavascriptInterface
        public void onImageDebug(String msg) {
        }

        // 解码 base64 图片并保存
        public final void saveImageData(String base64Image) {
            // Empty input and the literal string null count as failure.
            if (!TextUtils.isEmpty(base64Image) && !"null".equals(base64Image)) {
                // Quotes are removed and any data URL prefix up to the first comma is dropped.
                // Example: data:image/png;base64,XYZ becomes XYZ.
                String base64 = base64Image.replace("\"", "");
                int commaIndex = base64.indexOf(',');
                if (commaIndex > 0) {
                    base64 = base64.substring(commaIndex + 1);
                }

                // Base64.decode throws on malformed input; only a bitmap that fails to decode is
                // reported here.
                byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (bitmap != null) {
                    MediaFileUtil.INSTANCE.saveBitmapInBackground(context, bitmap);
                } else {
                    ToastUtil.INSTANCE.show(context, "保存失败，图片解析错误");
                }
                return;
            }
            ToastUtil.INSTANCE.show(context, "保存失败");
        }

        public final void onSaveFailed() {
            ToastUtil.INSTANCE.show(context, "保存失败");
        }
    }

    /**
     * 把法规/案例的点击属性转为 href 链接
     */
    private String normalizeLinkTags(String htmlContent) {
        if (!TextUtils.isEmpty(htmlContent)) {
            // onclick markup becomes href links: the law and case handlers become id=,
            // quote_case_no becomes caseid= and the reference-material handler number=. Without
            // onclick, onmouseenter gets only the reference-material rule; empty input gives an
            // empty string.
            if (htmlContent.contains("onclick")) {
                return htmlContent.replaceAll("onclick", "href").replaceAll("onLaws_detail", "id=").replaceAll("onCase_detail", "id=").replaceAll("quote_case_no", "caseid=").replaceAll("onLaws_reference_material", "number=");
            }
            return htmlContent.contains("onmouseenter") ? htmlContent.replaceAll("onmouseenter", "href").replaceAll("onLaws_reference_material", "number=") : htmlContent;
        }
        return "";
    }

    /**
     * 把法规/案例的点击属性转为 href 链接（Markdown 渲染前使用）
     */
    public final String normalizeLinkTagsForParse(String htmlContent) {
        // Same rules as normalizeLinkTags, used on the Markdown path.
        if (!TextUtils.isEmpty(htmlContent)) {
            if (htmlContent.contains("onclick")) {
                return htmlContent.replaceAll("onclick", "href").replaceAll("onLaws_detail", "id=").replaceAll("onCase_detail", "id=").replaceAll("quote_case_no", "caseid=").replaceAll("onLaws_reference_material", "number=");
            }
            return htmlContent.contains("onmouseenter") ? htmlContent.replaceAll("onmouseenter", "href").replaceAll("onLaws_reference_material", "number=") : htmlContent;
        }
        return "";
    }

    /**
     * Markdown 标题转为加粗文本
     */
    public final String normalizeMarkdown(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        // In multiline mode each line starting with one to six hashes and whitespace becomes bold
        // text. Example: ## Summary becomes **Summary**.
        return content.replaceAll("(?m)^#{1,6}\\s+(.+)$", "**$1**");
    }

    /**
     * 为分段文本创建链接提示弹窗，点击链接时才成为当前弹窗
     */
    public final void attachTipPopup(TextView iv) {
        LinkTipPopup.Builder builder = new LinkTipPopup.Builder(iv).setBackgroundColor(ContextCompat.getColor(context, R.color.law_rule_text)).setCornerRadius(20.0F).setTextColor(ContextCompat.getColor(context, R.color.law_rule_highlight));
        View anchor = recyclerView;
        // The one-element array lets the listener reach the popup it is attached to, which does
        // not exist yet when the lambda is written.
        LinkTipPopup[] popupHolder = {builder.setYOffset(anchor != null ? (int) anchor.getY() : 0).setAnchor(recyclerView).setDismissOnTouch(true).build()};
        popupHolder[0].setOnLinkClickListener((label, url) -> setTipPopup(popupHolder, label, url));
    }

    /**
     * 切换当前弹窗，隐藏之前的弹窗
     */
    public final void setTipPopup(LinkTipPopup[] tipsPopuArr, CharSequence label, String url) {
        // The previous popup is hidden only when a different popup's link is tapped.
        LinkTipPopup tipPopupNew = tipsPopuArr[0];

        if (tipPopup != tipPopupNew) {
            if (tipPopup != null) {
                tipPopup.hide();
            }
            tipPopup = tipPopupNew;
        }
    }

    /**
     * Old answer card views, bound by ButterKnife; onBindViewHolder toggles them per tab, check
     * state and generation state.
     */
    public static class ViewHolderOperLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.question_new_model_adapter_v_071e)
        TextView caseListMore;
        @BindView(R.id.question_new_model_adapter_v_071f)
        LinearLayout caseListView;
        @BindView(R.id.question_new_model_adapter_v_0720)
        LinearLayout caseTipTextView;
        @BindView(R.id.question_new_model_adapter_v_0729)
        TextView deepContentLineView;
        @BindView(R.id.question_new_model_adapter_v_0728)
        TextView deepContentTextView;
        @BindView(R.id.question_new_model_adapter_v_072c)
        LinearLayout deepContentView;
        @BindView(R.id.question_new_model_adapter_v_072b)
        ImageView deepImgView;
        @BindView(R.id.question_new_model_adapter_v_072e)
        TextView deepNoTextView;
        @BindView(R.id.question_new_model_adapter_v_072d)
        RelativeLayout deepView;
        @BindView(R.id.question_new_model_adapter_v_072f)
        NoSRecycleView fileListView;
        @BindView(R.id.question_new_model_adapter_v_00cd)
        LinearLayout keyLoadFailView;
        @BindView(R.id.question_new_model_adapter_v_00cf)
        ImageView keyLoadImgView;
        @BindView(R.id.question_new_model_adapter_v_00d1)
        TextView keyLoadSuccessTextView;
        @BindView(R.id.question_new_model_adapter_v_00d0)
        LinearLayout keyLoadSuccessView;
        @BindView(R.id.question_new_model_adapter_v_00ce)
        LinearLayout keyLoadView;
        @BindView(R.id.question_new_model_adapter_v_071c)
        LinearLayout leftBottomView;
        @BindView(R.id.question_new_model_adapter_v_0721)
        ImageView leftCaseImg;
        @BindView(R.id.question_new_model_adapter_v_0722)
        ImageView leftCaseLine;
        @BindView(R.id.question_new_model_adapter_v_0723)
        TextView leftCaseText;
        @BindView(R.id.question_new_model_adapter_v_0724)
        LinearLayout leftCaseView;
        @BindView(R.id.question_new_model_adapter_v_0739)
        ImageView leftCheckImg;
        @BindView(R.id.question_new_model_adapter_v_0725)
        ImageView leftCheckShare;
        @BindView(R.id.question_new_model_adapter_v_073e)
        ImageView leftGuideImg;
        @BindView(R.id.question_new_model_adapter_v_073f)
        ImageView leftGuideLine;
        @BindView(R.id.question_new_model_adapter_v_0740)
        TextView leftGuideText;
        @BindView(R.id.question_new_model_adapter_v_0741)
        LinearLayout leftGuideView;
        @BindView(R.id.question_new_model_adapter_v_0732)
        LinearLayout leftLawHor;
        @BindView(R.id.question_new_model_adapter_v_071d)
        NoSRecycleView leftRelatedCases;
        @BindView(R.id.question_new_model_adapter_v_0719)
        LinearLayout leftTextAdvice;
        @BindView(R.id.question_new_model_adapter_v_071b)
        ImageView leftTextBad;
        @BindView(R.id.question_new_model_adapter_v_0726)
        TextView leftTextContent;
        @BindView(R.id.question_new_model_adapter_v_0727)
        LinearLayout leftTextCopy;
        @BindView(R.id.question_new_model_adapter_v_0731)
        ImageView leftTextGood;
        @BindView(R.id.question_new_model_adapter_v_0733)
        LinearLayout leftTextKey;
        @BindView(R.id.question_new_model_adapter_v_00cc)
        RelativeLayout leftTextLoading;
        @BindView(R.id.question_new_model_adapter_v_073a)
        CircleImageView leftTextPhoto;
        @BindView(R.id.question_new_model_adapter_v_0730)
        LinearLayout leftTextReflush;
        @BindView(R.id.question_new_model_adapter_v_0742)
        LinearLayout leftTextShare;
        @BindView(R.id.question_new_model_adapter_v_0744)
        RelativeLayout leftTopView;
        @BindView(R.id.question_new_model_adapter_v_0735)
        ImageView loadingArrowView;
        @BindView(R.id.question_new_model_adapter_v_0736)
        ImageView loadingImgView;
        @BindView(R.id.question_new_model_adapter_v_0737)
        TextView loadingTextView;
        @BindView(R.id.question_new_model_adapter_v_0738)
        RelativeLayout loadingView;
        @BindView(R.id.question_new_model_adapter_v_073d)
        LinearLayout ruleContentView;
        @BindView(R.id.question_new_model_adapter_v_073c)
        NoSRecycleView ruleListView;
        @BindView(R.id.question_new_model_adapter_v_071a)
        LinearLayout topTabAiView;
        @BindView(R.id.question_new_model_adapter_v_0734)
        LinearLayout topTabLawView;
        @BindView(R.id.question_new_model_adapter_v_0743)
        LinearLayout topTabView;

        public ViewHolderOperLeft(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * User message views: text, date, avatar, share check, and the image and file attachment
     * areas.
     */
    public static class ViewHolderRight extends RecyclerView.ViewHolder {
        @BindView(R.id.question_new_model_adapter_v_07c8)
        ImageView checkImgView;
        @BindView(R.id.question_new_model_adapter_v_07c9)
        TextView rightContent;
        @BindView(R.id.question_new_model_adapter_v_07ca)
        LinearLayout rightFileMore;
        @BindView(R.id.question_new_model_adapter_v_07cb)
        NoSRecycleView rightFileMoreList;
        @BindView(R.id.question_new_model_adapter_v_07cc)
        ImageView rightFileMoreStatus;
        @BindView(R.id.question_new_model_adapter_v_07cd)
        LinearLayout rightFileOne;
        @BindView(R.id.question_new_model_adapter_v_07ce)
        ImageView rightFileOneImg;
        @BindView(R.id.question_new_model_adapter_v_07cf)
        TextView rightFileOneText;
        @BindView(R.id.question_new_model_adapter_v_07d0)
        RelativeLayout rightFileView;
        @BindView(R.id.question_new_model_adapter_v_07d1)
        NoSRecycleView rightImageList;
        @BindView(R.id.question_new_model_adapter_v_07d2)
        ImageView rightImageOne;
        @BindView(R.id.question_new_model_adapter_v_07d3)
        RelativeLayout rightImageView;
        @BindView(R.id.question_new_model_adapter_v_07d4)
        CircleImageView rightPhoto;
        @BindView(R.id.question_new_model_adapter_v_07e3)
        TextView rightTime;

        public ViewHolderRight(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Welcome card views: greeting text, tip list and change button.
     */
    public static class ViewHolderTip extends RecyclerView.ViewHolder {
        @BindView(R.id.question_new_model_adapter_v_074c)
        LinearLayout tipChange;
        @BindView(R.id.question_new_model_adapter_v_074d)
        RecyclerView tipList;
        @BindView(R.id.question_new_model_adapter_v_074e)
        TextView tipText;

        public ViewHolderTip(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Hot question card views; itemLayout hides the whole body when there are no hot questions.
     */
    public static class ViewHolderHot extends RecyclerView.ViewHolder {
        @BindView(R.id.question_new_model_adapter_v_0a56)
        LinearLayout itemLayout;
        @BindView(R.id.question_new_model_adapter_v_07c4)
        RecyclerView itemList;
        @BindView(R.id.question_new_model_adapter_v_0a55)
        View tipView;

        public ViewHolderHot(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * New answer card views; the LinearLayout parent of newLeftOpenTextView also hosts the text
     * and chart segments.
     */
    public static class ViewHolderOperNewLeft extends RecyclerView.ViewHolder {
        @BindView(R.id.question_new_model_adapter_v_00bd)
        ImageView newLeftAdviceView;
        @BindView(R.id.question_new_model_adapter_v_00c0)
        ImageView newLeftAgainView;
        @BindView(R.id.question_new_model_adapter_v_00bb)
        TextView newLeftAllView;
        @BindView(R.id.question_new_model_adapter_v_00be)
        ImageView newLeftBadView;
        @BindView(R.id.question_new_model_adapter_v_00b1)
        NoSRecycleView newLeftCardView;
        @BindView(R.id.question_new_model_adapter_v_00b2)
        ImageView newLeftCheckView;
        @BindView(R.id.question_new_model_adapter_v_00b3)
        LinearLayout newLeftContentView;
        @BindView(R.id.question_new_model_adapter_v_00bf)
        LinearLayout newLeftCopyView;
        @BindView(R.id.question_new_model_adapter_v_00c1)
        ImageView newLeftGoodView;
        @BindView(R.id.question_new_model_adapter_v_00c7)
        LinearLayout newLeftKeyLoadFailView;
        @BindView(R.id.question_new_model_adapter_v_00c9)
        ImageView newLeftKeyLoadImgView;
        @BindView(R.id.question_new_model_adapter_v_00cb)
        TextView newLeftKeyLoadSuccessTextView;
        @BindView(R.id.question_new_model_adapter_v_00ca)
        LinearLayout newLeftKeyLoadSuccessView;
        @BindView(R.id.question_new_model_adapter_v_00c8)
        LinearLayout newLeftKeyLoadView;
        @BindView(R.id.question_new_model_adapter_v_00c2)
        ImageView newLeftKeyView;
        @BindView(R.id.question_new_model_adapter_v_00b9)
        TextView newLeftLoadTextView;
        @BindView(R.id.question_new_model_adapter_v_00b8)
        LinearLayout newLeftLoadView;
        @BindView(R.id.question_new_model_adapter_v_00ba)
        LinearLayout newLeftNumberView;
        @BindView(R.id.question_new_model_adapter_v_00b7)
        NoSRecycleView newLeftOpenDeepView;
        @BindView(R.id.question_new_model_adapter_v_00b6)
        TextView newLeftOpenTextView;
        @BindView(R.id.question_new_model_adapter_v_00bc)
        LinearLayout newLeftOperatorView;
        @BindView(R.id.question_new_model_adapter_v_00c5)
        RelativeLayout newLeftPhotoView;
        @BindView(R.id.question_new_model_adapter_v_00c3)
        LinearLayout newLeftShareView;
        @BindView(R.id.question_new_model_adapter_v_00c6)
        RelativeLayout newLeftTextLoading;
        @BindView(R.id.question_new_model_adapter_v_00b5)
        ImageView newLeftToolImgView;
        @BindView(R.id.question_new_model_adapter_v_00b4)
        LinearLayout newLeftToolView;

        public ViewHolderOperNewLeft(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
