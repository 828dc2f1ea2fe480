/*
 * Shows a question-and-answer conversation in a RecyclerView. getItemViewType maps each item's
 * type and talk to one of five row layouts, onBindViewHolder fills the row, and click handlers
 * report actions as ItemActionListener.onItemAction(position, code, text). Tab choice, the open
 * flag and the rating flag live on the items, so tab handlers change checkTab and call
 * notifyDataSetChanged to redraw from that state. Some state is shared by all rows: the last shown
 * date, the article-list toggle, the tip page, the copy popup and one thinking-dot timer. setItems
 * replaces and filters the list and stops the timer, but it does not notify.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import listener.ItemActionListener;

import dialog.CopyPopupWindow;
import markdown.MarkdownRenderer;
import app.util2.ImageLoader;
import app.util2.PreferenceStore;
import app.util2.StringUtils;
import app.util2.TipWordPresets;
import app.util2.ToastUtil;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;
import com.fenverex.dls.ui.wisdomsearch.QuestionMainRelateCaseAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The adapter is raw-typed, so each bind casts the holder to the class created for the row's view
 * type. The casts hold only while getItemViewType and onBindViewHolder test the same type and talk
 * fields in the same way.
 */
public class QuestionModelAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show. This is the same list the caller passes in, pruned in place of any item whose
     * type is above 8.
     */
    protected List<AnswerHistoryVO.BodyBean> items;

    protected Context context;

    protected LayoutInflater inflater;
    /**
     * Renderer for the most recently bound linked text. Each setLinkedText call replaces it, so
     * dismissTextSelection only reaches the last one.
     */
    private MarkdownRenderer markDown;
    private ItemActionListener callback;
    private XRecyclerView recyclerView;
    /**
     * Date text of the last right-hand row that showed its time; a right-hand row whose date
     * equals it hides the time. Its value follows the order in which rows are bound, not list
     * order, and setItems resets it to empty.
     */
    private String lastDateStr = "";
    /**
     * Preset tip topics. loadTipContents fills the list lazily, and getCurrentTipPage reads it in
     * slices of four.
     */
    private List tipContents;
    /**
     * Current tip page, either 0 or 1. onFlushClick flips it, and getCurrentTipPage picks the
     * slice from it.
     */
    private int tipPage = 0;

    /**
     * Avatar URL for right-hand rows, read from the USER_LOGIN_PHOTO preference with an empty
     * default. When it is empty, the rows show the icon_user drawable instead.
     */
    private String userPhoto;
    /**
     * Whether the article list under the loading strip is open. One flag serves every row:
     * toggleFileList flips it, and both onLawTabClick and each bind of a tabbed answer reset it to
     * false.
     */
    private boolean fileListShow = false;
    /**
     * Latest copy popup; copyToClipboard dismisses whichever popup this field holds.
     */
    private CopyPopupWindow copyPop;

    // heartbeat timer for thinking animation
    private Timer tick;
    /**
     * Only one timer and task pair exists at a time. Starting a new animation or calling
     * cancelRefreshTimer cancels both before anything else happens.
     */
    private TimerTask ping;

    // view the current thinking-dots timer writes into
    private TextView pingView;

    /**
     * Also reads the user avatar and drops unsupported items from the given list. items must be
     * non-null, because getItemCount dereferences it.
     */
    public QuestionModelAdapter(Context context, List<AnswerHistoryVO.BodyBean> items, XRecyclerView recyclerView, ItemActionListener callBack) {
        this.tipContents = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.callback = callBack;
        this.recyclerView = recyclerView;
        this.userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
        removeUnsupportedItems();
    }

    /**
     * Removes every item whose type is above 8 through the list's own iterator, so the caller's
     * list shrinks and must support removal. Example: types [1, 9, 0, 12] leave [1, 0]. A null or
     * empty list is left alone.
     */
    private void removeUnsupportedItems() {
        if (items != null && items.size() > 0) {
            Iterator<AnswerHistoryVO.BodyBean> iterator = items.iterator();
            while (iterator.hasNext()) {
                AnswerHistoryVO.BodyBean item = iterator.next();
                if (item.getType() > 8) {
                    iterator.remove();
                    continue;
                }
            }
        }
    }

    /**
     * Copies the seven fields shown of each evmeNexRelatedCases entry into the RelatedCasesBean
     * shape that QuestionMainRelateCaseAdapter takes. The source list must not be null. An empty
     * source gives an empty result.
     */
    private List<QuestionModelCaseListVO.RelatedCasesBean> convertRelatedCases(AnswerHistoryVO.BodyBean.DataBean chart) {
        List<QuestionModelCaseListVO.RelatedCasesBean> RelatedCase = new ArrayList<>();
        for (QuestionLawCaseVO lawCase : chart.getEvmeNexRelatedCases()) {
            QuestionModelCaseListVO.RelatedCasesBean caseVO = new QuestionModelCaseListVO.RelatedCasesBean();
            caseVO.setCaseId(lawCase.getCaseId());
            caseVO.setCaseNo(lawCase.getCaseNo());
            caseVO.setTitle(lawCase.getTitle());
            caseVO.setCauseName(lawCase.getCauseName());
            caseVO.setCourtName(lawCase.getCourtName());
            caseVO.setJudgeDate(lawCase.getJudgeDate());
            caseVO.setViewPoint(lawCase.getViewPoint());
            RelatedCase.add(caseVO);
        }
        return RelatedCase;
    }

    /**
     * Replaces the list, resets the date tracker and re-reads the avatar. It then prunes the new
     * list in place and stops the thinking timer. It does not notify, so the caller has to trigger
     * the redraw.
     */
    public void setItems(List<AnswerHistoryVO.BodyBean> items) {
        this.lastDateStr = "";
        this.items = items;
        this.userPhoto = (String) PreferenceStore.getPreference("USER_LOGIN_PHOTO", "");
        removeUnsupportedItems();
        cancelRefreshTimer();
    }

    /**
     * Requires a non-null items list; passing null to setItems would make this throw.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Type 1 gives a right-hand row (1). Types 0, 7 and 8 give the answer row (2) when talk is
     * "gpt" and a right-hand row otherwise. Type 3 gives the tip row and type 4 the hot row.
     * Anything else, such as 2, 5 or 6, gives the plain left row (0). Example: type 8 with talk
     * "user" gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        if (type == 1) {
            return 1;
        } else if (type == 0 || type == 7 || type == 8) {
            if ("gpt".equals(items.get(position).getTalk())) {
                return 2;
            } else {
                return 1;
            }
        } else if (items.get(position).getType() == 3) {
            return 3;
        } else if (items.get(position).getType() == 4) {
            return 4;
        }
        return 0;
    }

    /**
     * Turns inline handler attributes into href so that Html.fromHtml later yields URLSpans. Only
     * one branch runs: when onclick is present, its onmouseenter attributes stay unchanged. Null
     * or empty input gives an empty string.
     */
    protected String appendHtml(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("onclick")) {
                // replaceAll takes regular expressions, but these patterns hold only letters and
                // underscores, so they match literally. Example: onclick="onLaws_detail..."
                // becomes href="id=...", and onLaws_reference_material becomes number=, the
                // markers that setLinkedText looks for.
                content = content.replaceAll("onclick", "href").replaceAll("onLaws_detail", "id=").replaceAll("onLaws_reference_material", "number=");
            } else if (content.contains("onmouseenter")) {
                content = content.replaceAll("onmouseenter", "href").replaceAll("onLaws_reference_material", "number=");
            }
        } else {
            content = "";
        }
        return content;
    }

    /**
     * The parent is passed with attachToRoot false, so the layout params come from the
     * RecyclerView while the RecyclerView itself attaches the row. getItemViewType yields only 0
     * to 4, so each call ends in one of these branches.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.left_text_view, parent, false);
            return new ViewHolderTextLeft(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.left_operate_view, parent, false);
            return new ViewHolderOperLeft(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.right_text_view, parent, false);
            return new ViewHolderRight(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.question_tip_list_view_x, parent, false);
            return new ViewHolderTip(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.left_hot_view, parent, false);
            return new ViewHolderHot(view);
        }
        return null;
    }

    /**
     * Reports a tapped tip as action 5. The position is the tip's index within its page, not the
     * row position.
     */
    private void onTipSelected(int position, String content) {
        callback.onItemAction(position, 5, content);
    }
    /**
     * Advances tipPage and wraps after 1, so pages alternate 0, 1, 0. The row's own tip adapter
     * then gets the other slice of four. Example: page 0 shows topics 0 to 3, and a tap shows 4 to
     * 7.
     */
    private void onFlushClick(TipContentListAdapter adapter, View view) {
        tipPage++;
        if (tipPage > 1) {
            tipPage = 0;
        }
        adapter.setItems(getCurrentTipPage());
        adapter.notifyDataSetChanged();
    }
    /**
     * Attaches a fresh layout manager and QuestionMainRelateCaseAdapter over data.relatedCases on
     * every bind. A tapped case goes to onRelatedCaseClick with its index, and the more link goes
     * to onRelatedCaseMoreClick.
     */
    private void bindRelatedCases(AnswerHistoryVO.BodyBean item, NoSRecycleView leftRelatedCases, TextView caseListMore) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        QuestionMainRelateCaseAdapter adapter = new QuestionMainRelateCaseAdapter(context, item.getData().getRelatedCases(),
                15.0F, rPosition -> onRelatedCaseClick(item, rPosition));
        leftRelatedCases.setLayoutManager(linearLayoutManager);
        leftRelatedCases.setAdapter(adapter);

        caseListMore.setOnClickListener(v -> onRelatedCaseMoreClick(item, v));
    }
    /**
     * If the viewpoint text is still empty, the holder is switched to a loading state in place and
     * action 40 requests it, using evmeNexText as the query. checkTab is not changed on that path.
     * Otherwise tab 3 is selected and every row is rebound.
     */
    private void onAiTabClick(AnswerHistoryVO.BodyBean item, int position, RecyclerView.ViewHolder holder, View view) {
        // canClick gates this and most other handlers. While it is false, a toast says the answer
        // is still being generated and nothing else changes.
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }

        // data empty, then get more viewpoint relative data
        if (TextUtils.isEmpty(item.getData().getViewpointQaText())) {
            // The cast holds because this handler is attached only in the answer-row branch of
            // onBindViewHolder, whose holder is a ViewHolderOperLeft.
            ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
            oper.leftTextContent.setText("");
            oper.deepView.setVisibility(View.GONE);
            oper.ruleContentView.setVisibility(View.GONE);
            oper.caseTipTextView.setVisibility(View.GONE);
            oper.caseListView.setVisibility(View.GONE);
            oper.leftBottomView.setVisibility(View.GONE);
            oper.loadingView.setVisibility(View.VISIBLE);
            oper.loadingTextView.setText("正在为您查找相关资料...");
            oper.loadingArrowView.setVisibility(View.INVISIBLE);
            oper.loadingImgView.setImageResource(R.drawable.icon_doing_load);

            // The spinner keeps running until a later bind reaches stopLoadingAnimation, which
            // happens only for a done item whose checkTab is 3.
            startLoadingAnimation(oper.loadingImgView);
            callback.onItemAction(position, 40, item.getData().getEvmeNexText());
        } else {
            items.get(position).setCheckTab(3);
            notifyDataSetChanged();
        }
    }

    /**
     * Selects the regulations sub-tab (checkTab 1) and redraws every row. The
     * showRegulationsButton branch of the bind then highlights it.
     */
    private void onGuideClick(AnswerHistoryVO.BodyBean item, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }

        items.get(position).setCheckTab(1);
        notifyDataSetChanged();
    }

    /**
     * Without related cases, the request goes out as action 8 with the answer text and the tab
     * stays unchanged. With cases, checkTab becomes 2 and every row redraws.
     */
    private void onCaseClick(AnswerHistoryVO.BodyBean item, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }

        if (item.getData().getRelatedCases() == null || item.getData().getRelatedCases().size() <= 0) {
            callback.onItemAction(position, 8, item.getData().getText());
        } else {
            items.get(position).setCheckTab(2);
            notifyDataSetChanged();
        }
    }

    /**
     * Draws the reasoning panel from the item's current open flag, which this method does not
     * change, and then sends action 43 with an empty payload. Before the item is done, it only
     * shows the generating toast.
     */
    private void onDeepToggle(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, int position, View view) {
        if (item.isDone()) {
            if (item.isOpen()) {
                ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                oper.deepImgView.setImageResource(R.drawable.icon_deep_arrow_open);
                oper.deepContentTextView.setVisibility(View.VISIBLE);
                oper.deepContentLineView.setVisibility(View.GONE);
            } else {
                ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                oper.deepImgView.setImageResource(R.drawable.icon_deep_arrow_close);
                oper.deepContentLineView.setVisibility(View.VISIBLE);
                oper.deepContentTextView.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onItemAction(position, 43, "");
            }
        } else {
            //--- 当前加载的数据弹出toast
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
        }
    }

    /**
     * Sends action 20 with the answer text. leftTextCheck is the share-marker icon, shown when
     * checkShare is 1 or 2.
     */
    private void onCheckClick(AnswerHistoryVO.BodyBean item, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        callback.onItemAction(position, 20, item.getData().getText());
    }

    /**
     * Collapses the article list, resets the shared fileListShow flag, selects checkTab 0 and
     * redraws. Any checkTab other than 3 draws the law tab.
     */
    private void onLawTabClick(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        fileListShow = false;
        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
        oper.loadingArrowView.setImageResource(R.drawable.icon_deep_arrow_close);
        oper.fileListView.setVisibility(View.GONE);

        items.get(position).setCheckTab(0);
        notifyDataSetChanged();
    }

    /**
     * Sends action 42 with the article's title and URL joined by "->"; the position is the
     * article's index. Example: title T and URL u give "T->u". The bind uses this while the answer
     * is loading and onViewpointArticleClick once it is done; both do the same thing.
     */
    private void onLawArticleClick(AnswerHistoryVO.BodyBean item, int position) {
        String url = item.getData().getViewpointQaRelatedArticles().get(position).getUrl();
        String content = item.getData().getViewpointQaRelatedArticles().get(position).getTitle() + "->" + url;
        callback.onItemAction(position, 42, content);
    }

    private void onViewpointArticleClick(AnswerHistoryVO.BodyBean item, int position) {
        String url = item.getData().getViewpointQaRelatedArticles().get(position).getUrl();
        String content = item.getData().getViewpointQaRelatedArticles().get(position).getTitle() + "->" + url;
        callback.onItemAction(position, 42, content);
    }

    /**
     * Sends action 6 with whatever LawRuleAdapter passes for the tapped rule. The position is the
     * rule's index.
     */
    private void onLawRuleClick(int position, String content) {
        callback.onItemAction(position, 6, content);
    }

    /**
     * rPosition indexes data.relatedCases and is passed on as the position of action 7, together
     * with that case's id.
     */
    private void onRelatedCaseClick(AnswerHistoryVO.BodyBean item, int rPosition) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }

        String caseId = item.getData().getRelatedCases().get(rPosition).getCaseId();
        callback.onItemAction(rPosition, 7, caseId);
    }

    /**
     * Asks for more cases with action 30, position 0 and the question text. The row position is
     * not part of the call.
     */
    private void onRelatedCaseMoreClick(AnswerHistoryVO.BodyBean item, View v) {
        callback.onItemAction(0, 30, item.getData().getQuestion());
    }

    /**
     * Rates the answer only once. check is already true when useful was 2 or 3 at bind time, or
     * after either rating tap, so later taps do nothing until a rebind resets it. Sets the filled
     * icon at once, then sends action 3.
     */
    private void onGoodClick(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        if (!item.isCheck()) {
            item.setCheck(true);
            ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
            oper.leftTextGood.setImageResource(R.drawable.icon_good_fill);
            callback.onItemAction(position, 3, item.getData().getText());
        }
    }
    /**
     * Counterpart of onGoodClick and shares its check flag, so either rating blocks the other.
     * Sends action 4.
     */
    private void onBadClick(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        if (!item.isCheck()) {
            item.setCheck(true);
            ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
            oper.leftTextBad.setImageResource(R.drawable.icon_bad_fill);
            callback.onItemAction(position, 4, item.getData().getText());
        }
    }

    /**
     * On the viewpoint tab (checkTab 3), the answer area is replaced by the spinning loading strip
     * and action 41 is sent with the answer text. On any other tab, action 1 is sent with the same
     * text.
     */
    private void onRefreshClick(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        if ((item.getCheckTab() == 3)) {
            ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
            oper.leftBottomView.setVisibility(View.GONE);
            oper.fileListView.setVisibility(View.GONE);
            oper.leftTextContent.setVisibility(View.GONE);

            // start the AI please wait animation
            oper.loadingView.setVisibility(View.VISIBLE);
            oper.loadingTextView.setText("正在为您查找相关资料...");
            oper.loadingArrowView.setVisibility(View.INVISIBLE);
            oper.loadingImgView.setImageResource(R.drawable.icon_doing_load);

            startLoadingAnimation(oper.loadingImgView);

            callback.onItemAction(position, 41, item.getData().getText());
        } else {
            callback.onItemAction(position, 1, item.getData().getText());
        }
    }

    /**
     * Sends action 19 with data.text once canClick allows it; onAdviceClick below does the same
     * with action 9.
     */
    private void onShareClick(AnswerHistoryVO.BodyBean item, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        callback.onItemAction(position, 19, item.getData().getText());
    }

    private void onAdviceClick(AnswerHistoryVO.BodyBean item, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        callback.onItemAction(position, 9, item.getData().getText());
    }

    /**
     * Opens or closes the article list when the item has articles, flipping the adapter-wide
     * fileListShow; the arrow shows open while the list is visible. A row with no articles only
     * gets a not-found toast. Because the flag is shared, a tap in one row is judged by whatever
     * the last toggle in any row left.
     */
    private void toggleFileList(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, View view) {
        if (item.getData().getViewpointQaRelatedArticles() != null && item.getData().getViewpointQaRelatedArticles().size() > 0) {
            if (fileListShow) {
                ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                oper.loadingArrowView.setImageResource(R.drawable.icon_deep_arrow_close);
                oper.fileListView.setVisibility(View.GONE);
            } else {
                ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                oper.loadingArrowView.setImageResource(R.drawable.icon_deep_arrow_open);
                oper.fileListView.setVisibility(View.VISIBLE);
            }
            fileListShow = !fileListShow;
        } else {
            ToastUtil.INSTANCE.show(context, "抱歉，没找到相关的资料");
        }
    }

    /**
     * The holder is cast to ViewHolderRight because this listener is set only on right-hand rows
     * for non-gpt answers. Returning false leaves the long click unconsumed.
     */
    private boolean onAnswerLongClick(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return false;
        }
        showCopyPopup(((ViewHolderRight) holder).rightContent);
        return false;
    }

    /**
     * Same behaviour as onAnswerLongClick, attached to user-message rows (type 1).
     */
    private boolean onUserMessageLongClick(AnswerHistoryVO.BodyBean item, RecyclerView.ViewHolder holder, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return false;
        }
        showCopyPopup(((ViewHolderRight) holder).rightContent);
        return false;
    }

    /**
     * Copies the text of the active tab. Tab 0 prefers evmeNexText and falls back to text, tab 1
     * copies the regulations, tab 3 the viewpoint text. Tab 2 copies nothing.
     */
    private void onCopyClick(AnswerHistoryVO.BodyBean item, int position, View view) {
        if (!item.isCanClick()) {
            ToastUtil.INSTANCE.show(context, "答案正在生成中...");
            return;
        }
        if (item.getCheckTab() == 0) {
            if (!TextUtils.isEmpty(item.getData().getEvmeNexText()))
                callback.onItemAction(position, 2, item.getData().getEvmeNexText());
            else
                callback.onItemAction(position, 2, item.getData().getText());
        } else if (item.getCheckTab() == 1) {
            callback.onItemAction(position, 2, item.getData().getRegulations());
        } else if (item.getCheckTab() == 3) {
            callback.onItemAction(position, 2, item.getData().getViewpointQaText());
        }
    }

    /**
     * Puts both sub-tabs, guide and case, into their unselected look. The bind code calls it
     * before highlighting the one that checkTab picks.
     */
    private void resetLeftGuide(RecyclerView.ViewHolder holder) {
        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
        oper.leftGuideImg.setImageResource(R.drawable.icon_guide_normal);
        oper.leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.colorLawTip));
        oper.leftGuideLine.setVisibility(View.INVISIBLE);
        oper.leftCaseImg.setImageResource(R.drawable.icon_case_normal);
        oper.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.colorLawTip));
        oper.leftCaseLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Newlines become <br> before parsing, because Html.fromHtml treats a bare newline as ordinary
     * whitespace. type is 0 for answer and regulations text and 1 for viewpoint text, and it
     * decides how UrlClickSpan reports taps.
     */
    private void setLinkedText(TextView desView, String content, int type, int position) {
        content = appendHtml(content);
        Spanned spanned = Html.fromHtml(content.replaceAll("\n", "<br>"));

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        // Each URLSpan from an href is replaced. A UrlClickSpan is added only when the URL carries
        // id= or number=, every link is tinted colorLight, and the original span is removed, so
        // taps never go through URLSpan's own handling.
        URLSpan[] urlSpans = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan uri : urlSpans) {
            UrlClickSpan span = new UrlClickSpan(uri.getURL(), type, position);
            int start = strBuilder.getSpanStart(uri);
            int end = strBuilder.getSpanEnd(uri);
            int flag = strBuilder.getSpanFlags(uri);

            // only law detail and reference links are clickable
            if (span.url.contains("id=") || span.url.contains("number=")) {
                strBuilder.setSpan(span, start, end, flag);
            }

            strBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorLight)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            strBuilder.removeSpan(uri);
        }

        desView.setText(strBuilder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        desView.setMovementMethod(LinkMovementMethod.getInstance());

        // The list's Y position is passed to the renderer as its top offset. markDown is
        // overwritten on each call, so only the latest renderer stays reachable.
        int topOffset = (int)recyclerView.getY();
        markDown = new MarkdownRenderer.Builder(desView)
                .setTextColor(context.getResources().getColor(R.color.colorMirror))
                .setTextSize(20.0F)
                .setSelectedColor(context.getResources().getColor(R.color.colorLight))
                .setTopOffset(topOffset)
                .setSelectable(true)
                .build();

        markDown.setOnActionListener((sub, seq) -> onTextSelected(sub, seq));
    }

    /* markdown text selected callback */
    static private void onTextSelected(CharSequence sub, String seq) {
        // do nothing.
    }

    /**
     * Link tapped inside rendered text. Type 0 always reports action 6. Type 1 reports action 10
     * for URLs containing number= and action 6 for the rest. Example: a type 1 link whose URL
     * contains number= gives action 10. position is the row position.
     */
    public class UrlClickSpan extends ClickableSpan {

        private String url;
        private int linkType;
        private int position;

        public UrlClickSpan(String url, int linkType, int position) {
            this.url = url;
            this.linkType = linkType;
            this.position = position;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (linkType == 0) {
                callback.onItemAction(position, 6, url);
            } else {
                if (url.contains("number=")) {
                    callback.onItemAction(position, 10, url);
                } else {
                    callback.onItemAction(position, 6, url);
                }
            }
        }

        /**
         * Colours every link colorLight; only type 0 explicitly turns the underline off.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.colorLight));
            if (linkType == 0) {
                ds.setUnderlineText(false);
            }
        }

    }

    /**
     * Returns a four-tip subList view chosen by tipPage: indices 0 to 3 on page 0 and 4 to 7
     * otherwise. It loads the presets first when the list is empty. The preset list therefore
     * needs at least eight entries, or subList throws IndexOutOfBoundsException.
     */
    private List getCurrentTipPage() {
        if (tipContents == null || tipContents.size() < 1) {
            loadTipContents();
        }
        List list;
        if (tipPage == 0) {
            list = tipContents.subList(0, 4);
        } else {
            list = tipContents.subList(4, 8);
        }
        return  list;
    }

    /**
     * Refills tipContents from TipWordPresets.legalTopics and rewinds to page 0. It reuses the
     * list created in the constructor rather than replacing it.
     */
    private void loadTipContents() {
        tipPage = 0;
        if (tipContents != null && tipContents.size() > 0) tipContents.clear();
        tipContents.addAll(TipWordPresets.legalTopics());
    }

    /**
     * Builds a measure spec from a PopupWindow size. WRAP_CONTENT becomes UNSPECIFIED so the
     * content picks its own size; any other value is used as an EXACTLY size. Example: 300 gives
     * EXACTLY 300.
     */
    private int measureSpec(int size) {
        int mode = (size == WindowManager.LayoutParams.WRAP_CONTENT) ?
                View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;

        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
    /**
     * Shows a copy menu centred above the given text. The popup's content is measured first,
     * because it has not been laid out yet and its size is needed for the offsets.
     */
    private void showCopyPopup(TextView content) {
        copyPop = new CopyPopupWindow(context, (position) -> copyToClipboard(content, position));

        PopupWindow popup = copyPop;
        popup.getContentView().measure(measureSpec(popup.getWidth()), measureSpec(popup.getHeight()));
        int popupWidth = popup.getContentView().getMeasuredWidth();
        int popupHeight = popup.getContentView().getMeasuredHeight();
        int anchorWidth = content.getMeasuredWidth();
        int anchorHeight = content.getMeasuredHeight();

        // Both branches give (anchorWidth - popupWidth) / 2. Example: a popup of 200 over an
        // anchor of 500 gives 150, and a popup of 500 over an anchor of 200 gives -150.
        int xOff = 0;
        if (popupWidth > anchorWidth) {
            int delta = popupWidth - anchorWidth;
            xOff = -(delta/2);
        } else {
            int delta = anchorWidth - popupWidth;
            xOff = delta/2;
        }

        // showAsDropDown places the popup below the anchor. Moving it up by its own height plus
        // the anchor's height plus 20 puts it 20 pixels above the anchor. Example: heights of 80
        // and 120 give -220.
        int yOff = -(popupHeight + anchorHeight + 20);
        PopupWindowCompat.showAsDropDown(popup, content, xOff, yOff, Gravity.NO_GRAVITY);
    }

    /**
     * Copies the view's whole text as plain text labelled COPY_DATA, shows a toast and closes the
     * popup held in copyPop.
     */
    private void copyToClipboard(TextView content, int position) {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("COPY_DATA", content.getText().toString());
        clipboard.setPrimaryClip(data);
        ToastUtil.INSTANCE.show(context, "复制成功");
        copyPop.dismiss();
    }

    /**
     * Runs the process_bar_rotate_360 rotation with a linear interpolator so the spinner turns at
     * a constant speed; stopLoadingAnimation clears it.
     */
    private void startLoadingAnimation(ImageView loadingView) {
        Animation loadingAni = AnimationUtils.loadAnimation(context,
                R.anim.process_bar_rotate_360);
        LinearInterpolator loadingLin = new LinearInterpolator();
        loadingAni.setInterpolator(loadingLin);
        loadingView.startAnimation(loadingAni);
    }

    // cycles one to three trailing dots behind the text every 350 ms
    private void startThinkingAnimation(TextView view, String text) {
        // Any running timer is cancelled first, so at most one view animates at a time.
        if (ping != null) {
            ping.cancel();
            ping = null;
        }
        if (tick != null) {
            tick.cancel();
            tick = null;
        }
        tick = new Timer();
        ping = new TimerTask() {
            // count grows on every tick, and step = count % 3 picks the suffix. Ticks 0, 1, 2 and
            // 3 therefore show three, one, two and three dots. Example: with prefix 思考中, the first
            // frame is 思考中...
            private int count = 0;

            private void showDots(TextView textView, String prefix) {
                int step = count++ % 3;
                if (step == 1) {
                    textView.setText(prefix + ".");
                } else if (step == 2) {
                    textView.setText(prefix + "..");
                } else {
                    textView.setText(prefix + "...");
                }
            }

            @Override
            public void run() {
                // run executes on the Timer's own thread, so the text change is posted to the
                // view's UI thread.
                view.post(() -> showDots(view, text));
            }
        };
        // Starts with no delay and repeats every 350 ms. pingView records the target so a later
        // bind can tell whether that same view is being reused.
        tick.schedule(ping, 0L, 350L);
        pingView = view;
    }

    private void stopLoadingAnimation(ImageView loadingView) {
        loadingView.clearAnimation();
    }

    /**
     * Dismisses the selection only in the renderer from the latest setLinkedText call.
     */
    public void dismissTextSelection() {
        if (markDown != null) {
            markDown.dismiss();
        }
    }

    /**
     * Stops the thinking-dot timer but keeps pingView. A rebind of that same view still matches
     * and calls this again, which then does nothing because both fields are null.
     */
    public void cancelRefreshTimer() {
        if (ping != null) {
            ping.cancel();
            ping = null;
        }
        if (tick != null) {
            tick.cancel();
            tick = null;
        }
    }

    /**
     * Fills a row according to the item's type and, for answers, its talk, checkTab and
     * show*Button flags. The listeners capture the item, holder and position of this bind, so they
     * act on that state until the next notifyDataSetChanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        AnswerHistoryVO.BodyBean item = items.get(position);

        if (item.getType() == 3) {
            // Type 3 builds a new tip adapter from the current page on each bind. flushView then
            // swaps that adapter's items in place.
            LinearLayoutManager manager1 = new LinearLayoutManager(context);
            TipContentListAdapter tipAdapter = new TipContentListAdapter(context, getCurrentTipPage(),
                    (rPosition, content) -> onTipSelected(rPosition, content));
            ViewHolderTip holder1 = (ViewHolderTip) holder;
            holder1.listView.setLayoutManager(manager1);
            holder1.listView.setAdapter(tipAdapter);
            holder1.flushView.setOnClickListener(v -> onFlushClick(tipAdapter, v));
        } else if (item.getType() == 1) {
            // Shows the date only when it differs from the last one shown, and that date then
            // becomes the last one shown. Example: two messages with the same date show the time
            // once. getDateStr must not be null here.
            if (items.get(position).getDateStr().equals(lastDateStr)) {
                ViewHolderRight holder1 = (ViewHolderRight) holder;
                holder1.rightTime.setVisibility(View.GONE);
            } else {
                lastDateStr = items.get(position).getDateStr();

                ViewHolderRight holder1 = (ViewHolderRight) holder;
                holder1.rightTime.setVisibility(View.VISIBLE);
                holder1.rightTime.setText(items.get(position).getDateStr());
            }

            ViewHolderRight holder1 = (ViewHolderRight) holder;
            holder1.rightContent.setText(items.get(position).getData().getText());
            // An empty avatar preference shows the built-in user icon.
            if (!TextUtils.isEmpty(userPhoto)) {
                ImageLoader.loadWithPlaceholderAndError(userPhoto, holder1.rightPhoto);
            } else {
                holder1.rightPhoto.setImageResource(R.drawable.icon_user);
            }
            holder1.rightContent.setOnLongClickListener(v -> onUserMessageLongClick(item, holder, v));
        } else if (item.getType() == 0 || item.getType() == 7 || item.getType() == 8) {
            // Only talk "gpt" gets the full answer layout; any other talk value reuses the
            // right-hand layout further down.
            if ("gpt".equals(items.get(position).getTalk())) {
                if (item.isDone()) {
                    // stop ai please wait loading animation
                    if ((items.get(position).getCheckTab() == 3)) {
                        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                        stopLoadingAnimation(oper.loadingImgView);
                    }

                    // Reflush and advice follow canReplay here, but the layout steps below may
                    // hide advice again. The bar as a whole appears only once the answer is done.
                    if (item.isCanReplay() == true) {
                        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                        oper.leftTextReflush.setVisibility(View.VISIBLE);
                        oper.leftTextAdvice.setVisibility(View.VISIBLE);
                    } else {
                        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                        oper.leftTextReflush.setVisibility(View.GONE);
                        oper.leftTextAdvice.setVisibility(View.GONE);
                    }
                    ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                    oper.leftBottomView.setVisibility(View.VISIBLE);
                } else {
                    ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                    oper.leftBottomView.setVisibility(View.GONE);
                }

                // True only for type 7 without showTextButton. That case gets the three
                // flag-driven layouts below; every other answer gets the plain text layout in the
                // else branch. Example: type 7 with showTextButton false enters here, and type 0
                // never does.
                if ((item.getType() == 0 || item.getType() == 8 || item.getData().isShowTextButton()) == false) {
                    // Case-only layout. The three flags are checked one after another, not as
                    // alternatives. When several are set, the later blocks overwrite the
                    // visibility that earlier ones set.
                    if (item.getData().isShowRelatedCaseButton()) {
                        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                        oper.leftTextShare.setVisibility(View.VISIBLE);
                        oper.leftTextCopy.setVisibility(View.GONE);
                        oper.leftTextAdvice.setVisibility(View.GONE);
                        oper.loadingView.setVisibility(View.GONE);
                        oper.fileListView.setVisibility(View.GONE);
                        oper.ruleContentView.setVisibility(View.GONE);
                        oper.caseTipTextView.setVisibility(View.GONE);
                        oper.topTabView.setVisibility(View.GONE);

                        oper.leftGuideView.setVisibility(View.GONE);
                        // top tip line
                        oper.leftLawHor.setVisibility(View.VISIBLE);
                        oper.leftTopView.setVisibility(View.VISIBLE);
                        oper.leftCaseImg.setImageResource(R.drawable.icon_case_checked);
                        oper.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.colorLawContent));
                        oper.leftCaseLine.setVisibility(View.VISIBLE);

                        if (item.getData().getRelatedCases() != null && item.getData().getRelatedCases().size() > 0) {
                            oper.leftTextContent.setVisibility(View.GONE);
                            oper.caseListView.setVisibility(View.VISIBLE);

                            bindRelatedCases(item, oper.leftRelatedCases, oper.caseListMore);
                        } else {
                            oper.caseListView.setVisibility(View.GONE);
                            oper.leftTextContent.setVisibility(View.VISIBLE);
                            oper.leftTextContent.setText("没有找到该问题的参考案例");
                        }
                    }
                    // Regulations layout with two sub-tabs chosen by checkTab: 1 shows the
                    // regulations text and 2 the case list. Any other value leaves both sub-tabs
                    // unselected and the content area as the recycled row had it.
                    if (item.getData().isShowRegulationsButton()) {
                        resetLeftGuide(holder);

                        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                        oper.leftTextShare.setVisibility(View.VISIBLE);
                        oper.leftTextAdvice.setVisibility(View.GONE);
                        oper.loadingView.setVisibility(View.GONE);
                        oper.fileListView.setVisibility(View.GONE);
                        oper.ruleContentView.setVisibility(View.GONE);
                        oper.caseTipTextView.setVisibility(View.GONE);
                        oper.topTabView.setVisibility(View.GONE);

                        // top guide line
                        oper.leftLawHor.setVisibility(View.VISIBLE);
                        oper.leftTopView.setVisibility(View.VISIBLE);
                        oper.leftGuideView.setVisibility(View.VISIBLE);
                        if (item.getCheckTab() == 1) {
                            // 参考法规
                            oper.caseListView.setVisibility(View.GONE);
                            oper.leftTextContent.setVisibility(View.VISIBLE);
                            oper.leftGuideImg.setImageResource(R.drawable.icon_guide_checked);
                            oper.leftGuideText.setTextColor(ContextCompat.getColor(context, R.color.colorLawContent));
                            oper.leftGuideLine.setVisibility(View.VISIBLE);
                            //--- 参考法规为空时 隐藏按钮
                            if (!TextUtils.isEmpty(item.getData().getRegulations())) {
                                oper.leftTextCopy.setVisibility(View.VISIBLE);
                                setLinkedText(oper.leftTextContent, item.getData().getRegulations(), 0, position);
                            } else {
                                oper.leftTextCopy.setVisibility(View.GONE);
                                oper.leftTextContent.setText("没有参考法规");
                            }
                        } else if (item.getCheckTab() == 2) {
                            // 参考案例
                            oper.leftTextCopy.setVisibility(View.GONE);
                            // top tip line
                            oper.leftCaseImg.setImageResource(R.drawable.icon_case_checked);
                            oper.leftCaseText.setTextColor(ContextCompat.getColor(context, R.color.colorLawContent));
                            oper.leftCaseLine.setVisibility(View.VISIBLE);

                            if (item.getData().getRelatedCases() != null && item.getData().getRelatedCases().size() > 0) {
                                oper.leftTextContent.setVisibility(View.GONE);
                                oper.caseListView.setVisibility(View.VISIBLE);

                                bindRelatedCases(item, oper.leftRelatedCases, oper.caseListMore);
                            } else {
                                oper.caseListView.setVisibility(View.GONE);
                                oper.leftTextContent.setVisibility(View.VISIBLE);
                                oper.leftTextContent.setText("没有找到该问题的参考案例");
                            }
                        }
                    }

                    // Tabbed layout: checkTab 3 is the viewpoint tab, and anything else is the law
                    // tab. fileListShow and the article list are reset on every such bind, so an
                    // open list closes whenever rows redraw.
                    if (item.getData().isShowEvmeNexButton() || item.getData().isShowViewpointQaButton()) {
                        ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                        oper.leftLawHor.setVisibility(View.GONE);
                        oper.fileListView.setVisibility(View.GONE);
                        oper.loadingArrowView.setImageResource(R.drawable.icon_deep_arrow_close);
                        fileListShow = false;
                        oper.topTabView.setVisibility(View.VISIBLE);
                        oper.leftTopView.setVisibility(View.VISIBLE);

                        // top tab check view handle
                        if (item.getCheckTab() == 3) {
                            // Viewpoint tab: the law-tab parts (rules, cases and the reasoning
                            // panel) and the share and advice buttons are hidden before the
                            // viewpoint text and articles are shown.
                            oper.topTabView.setBackgroundResource(R.drawable.shape_tab_right_checked_bg);

                            oper.leftTextShare.setVisibility(View.GONE);
                            oper.leftTextAdvice.setVisibility(View.GONE);
                            oper.ruleContentView.setVisibility(View.GONE);
                            oper.caseTipTextView.setVisibility(View.GONE);
                            oper.caseListView.setVisibility(View.GONE);
                            oper.deepView.setVisibility(View.GONE);
                            // 观点Tab
                            if (item.isDone()) {
                                // answer loading done
                                if (TextUtils.isEmpty(item.getData().getViewpointQaText())
                                        && (item.getData().getViewpointQaRelatedArticles() == null
                                        || item.getData().getViewpointQaRelatedArticles().size() < 1)) {
                                    // no answer, no wiki, stop loading
                                    oper.leftTextContent.setVisibility(View.GONE);
                                    oper.leftTextCopy.setVisibility(View.GONE);

                                    // AI please wait handle ->
                                    oper.loadingView.setVisibility(View.VISIBLE);
                                    oper.loadingTextView.setText("已停止为您查找相关资料");
                                    oper.loadingArrowView.setVisibility(View.INVISIBLE);
                                    oper.loadingImgView.setImageResource(R.drawable.icon_doing_load_stop);
                                } else {
                                    // Text and articles are handled separately, so either may
                                    // appear alone. Mask characters are stripped, and the text is
                                    // rendered as type 1, so its number= links report action 10.
                                    if (!TextUtils.isEmpty(item.getData().getViewpointQaText())) {
                                        String content = item.getData().getViewpointQaText();
                                        String content2 = StringUtils.instance.stripMaskChars(content);

                                        oper.leftTextContent.setVisibility(View.VISIBLE);
                                        oper.leftTextCopy.setVisibility(View.VISIBLE);
                                        setLinkedText(oper.leftTextContent, content2, 1, position);
                                    } else {
                                        oper.leftTextContent.setVisibility(View.GONE);
                                        oper.leftTextCopy.setVisibility(View.GONE);
                                    }

                                    if (item.getData().getViewpointQaRelatedArticles() != null && item.getData().getViewpointQaRelatedArticles().size() > 0) {
                                        // Example: three articles give 为您找到3篇相关资料. The strip stays
                                        // visible with its arrow and becomes the toggle for
                                        // fileListView, which stays hidden until toggleFileList
                                        // opens it.
                                        String text = "为您找到" + item.getData().getViewpointQaRelatedArticles().size() + "篇相关资料";
                                        oper.loadingView.setVisibility(View.VISIBLE);
                                        oper.loadingTextView.setText(text);
                                        oper.loadingArrowView.setVisibility(View.VISIBLE);
                                        oper.loadingImgView.setImageResource(R.drawable.icon_doing_load_stop);
                                        // 如果有的话显示数组文章列表
                                        LinearLayoutManager manager = new LinearLayoutManager(context);
                                        // After completion, article taps go to
                                        // onViewpointArticleClick; while loading, the bind uses
                                        // onLawArticleClick, which does the same.
                                        AiArticleAdapter adapter = new AiArticleAdapter(context, item.getData().getViewpointQaRelatedArticles(), (fPosition) -> onViewpointArticleClick(item, fPosition));
                                        oper.fileListView.setLayoutManager(manager);
                                        oper.fileListView.setAdapter(adapter);
                                    } else {
                                        oper.loadingView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // answer still loading
                                if (!TextUtils.isEmpty(item.getData().getViewpointQaText())) {
                                    String content = item.getData().getViewpointQaText();
                                    String content2 = StringUtils.instance.stripMaskChars(content);

                                    oper.leftTextContent.setVisibility(View.VISIBLE);
                                    oper.leftTextCopy.setVisibility(View.VISIBLE);
                                    setLinkedText(oper.leftTextContent, content2, 1, position);
                                } else {
                                    oper.leftTextContent.setVisibility(View.GONE);
                                    oper.leftTextCopy.setVisibility(View.GONE);
                                }

                                // With no articles yet, loadingView is not touched here, so a
                                // spinner started by onAiTabClick or onRefreshClick stays on
                                // screen.
                                if (item.getData().getViewpointQaRelatedArticles() != null && item.getData().getViewpointQaRelatedArticles().size() > 0) {
                                    String text = "为您找到" + item.getData().getViewpointQaRelatedArticles().size() + "篇相关资料";
                                    oper.loadingView.setVisibility(View.VISIBLE);
                                    oper.loadingTextView.setText(text);
                                    oper.loadingArrowView.setVisibility(View.VISIBLE);
                                    oper.loadingImgView.setImageResource(R.drawable.icon_doing_load_stop);
                                    // 如果有的话显示数组文章列表
                                    LinearLayoutManager manager = new LinearLayoutManager(context);
                                    AiArticleAdapter adapter = new AiArticleAdapter(context, item.getData().getViewpointQaRelatedArticles(), (fPosition) -> onLawArticleClick(item, fPosition));
                                    oper.fileListView.setLayoutManager(manager);
                                    oper.fileListView.setAdapter(adapter);
                                }
                            }
                        } else {
                            // 法律Tab
                            oper.topTabView.setBackgroundResource(R.drawable.shape_tab_left_checked_bg);

                            oper.leftTextContent.setVisibility(View.VISIBLE);

                            oper.loadingView.setVisibility(View.GONE);
                            // 显示法规条目
                            if (item.getData().getEvmeNexRelatedLaws() != null && item.getData().getEvmeNexRelatedLaws().size() > 0) {
                                // Rules come from evmeNexRelatedLaws, and taps on them go to
                                // onLawRuleClick.
                                oper.ruleContentView.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager = new LinearLayoutManager(context);
                                LawRuleAdapter adapter = new LawRuleAdapter(context, item.getData().getEvmeNexRelatedLaws(), (rPosition, content) -> onLawRuleClick(rPosition, content));
                                oper.ruleListView.setLayoutManager(manager);
                                oper.ruleListView.setAdapter(adapter);

                            } else {
                                oper.ruleContentView.setVisibility(View.GONE);
                            }
                            // 展示参考案例
                            if (item.getData().getEvmeNexRelatedCases() != null && item.getData().getEvmeNexRelatedCases().size() > 0) {
                                oper.caseTipTextView.setVisibility(View.VISIBLE);
                                oper.caseListView.setVisibility(View.VISIBLE);

                                // The law tab's cases come from evmeNexRelatedCases and are
                                // converted and written into data.relatedCases on every bind.
                                // bindRelatedCases, onCaseClick and onRelatedCaseClick then read
                                // that converted list.
                                items.get(position).getData().setRelatedCases(convertRelatedCases(item.getData()));
                                bindRelatedCases(item, oper.leftRelatedCases, oper.caseListMore);
                            } else {
                                oper.caseTipTextView.setVisibility(View.GONE);
                                oper.caseListView.setVisibility(View.GONE);
                            }
                            // deep按钮，收起时只显示一行
                            if (!item.isDeep() && TextUtils.isEmpty(item.getData().getReasoningQaText())) {
                                oper.deepView.setVisibility(View.GONE);
                            } else {
                                // Clears the answer text first; the answer step further down sets
                                // it again when evmeNexText is present.
                                oper.leftTextContent.setText("");
                                oper.deepView.setVisibility(View.VISIBLE);
                                // A reasoning error or empty reasoning text shows deepNoTextView.
                                // Otherwise the open flag picks the full text view or the
                                // single-line view, the same pair that onDeepToggle switches.
                                if (!item.getData().isReasoningErrorIs()) {
                                    if (!TextUtils.isEmpty(item.getData().getReasoningQaText())) {
                                        oper.deepNoTextView.setVisibility(View.GONE);
                                        oper.deepContentView.setVisibility(View.VISIBLE);
                                        if (item.isOpen()) {
                                            oper.deepImgView.setImageResource(R.drawable.icon_deep_arrow_open);
                                            oper.deepContentLineView.setVisibility(View.GONE);
                                            oper.deepContentTextView.setVisibility(View.VISIBLE);
                                            oper.deepContentTextView.setText(item.getData().getReasoningQaText());
                                        } else {
                                            oper.deepImgView.setImageResource(R.drawable.icon_deep_arrow_close);
                                            oper.deepContentTextView.setVisibility(View.GONE);
                                            oper.deepContentLineView.setVisibility(View.VISIBLE);
                                            oper.deepContentLineView.setText(item.getData().getReasoningQaText());
                                        }
                                    } else {
                                        oper.deepContentView.setVisibility(View.GONE);
                                        oper.deepNoTextView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    oper.deepContentView.setVisibility(View.GONE);
                                    oper.deepNoTextView.setVisibility(View.VISIBLE);
                                }
                            }
                            // 答案
                            if (!TextUtils.isEmpty(item.getData().getEvmeNexText())) {
                                String content = item.getData().getEvmeNexText();
                                // An answer containing this error phrase is still rendered, but
                                // its share, copy and advice buttons are hidden.
                                if (content.contains("糟糕，我好像出错了")) {
                                    oper.leftTextShare.setVisibility(View.GONE);
                                    oper.leftTextCopy.setVisibility(View.GONE);
                                    oper.leftTextAdvice.setVisibility(View.GONE);
                                } else {
                                    oper.leftTextShare.setVisibility(View.VISIBLE);
                                    oper.leftTextCopy.setVisibility(View.VISIBLE);
                                    oper.leftTextAdvice.setVisibility(View.VISIBLE);
                                }
                                setLinkedText(oper.leftTextContent, item.getData().getEvmeNexText(), 0, position);
                            } else {
                                oper.leftTextShare.setVisibility(View.GONE);
                                oper.leftTextCopy.setVisibility(View.GONE);
                                oper.leftTextAdvice.setVisibility(View.GONE);
                                // Before the answer is done, the text area keeps whatever the
                                // reasoning block or an earlier bind left. Only a finished empty
                                // answer gets the placeholder.
                                if (item.isDone()) {
                                    oper.leftTextContent.setText("暂无生成的内容");
                                }
                            }
                        }
                    }
                } else {
                    // Plain text layout for types 0 and 8, and for type 7 with showTextButton.
                    // Headers, tabs, lists and the loading strip are hidden, and data.text is
                    // rendered.
                    ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                    oper.leftTopView.setVisibility(View.GONE);
                    oper.loadingView.setVisibility(View.GONE);
                    oper.fileListView.setVisibility(View.GONE);
                    oper.ruleContentView.setVisibility(View.GONE);
                    oper.caseTipTextView.setVisibility(View.GONE);
                    oper.caseListView.setVisibility(View.GONE);

                    oper.leftTextContent.setVisibility(View.VISIBLE);

                    // Same reasoning-panel rules as in the law tab.
                    if (item.isDeep() || !TextUtils.isEmpty(item.getData().getReasoningQaText())) {
                        oper.deepView.setVisibility(View.VISIBLE);
                        if (!item.getData().isReasoningErrorIs()) {
                            if (!TextUtils.isEmpty(item.getData().getReasoningQaText())) {
                                oper.deepNoTextView.setVisibility(View.GONE);
                                oper.deepContentView.setVisibility(View.VISIBLE);
                                if (item.isOpen()) {
                                    oper.deepImgView.setImageResource(R.drawable.icon_deep_arrow_open);
                                    oper.deepContentLineView.setVisibility(View.GONE);
                                    oper.deepContentTextView.setVisibility(View.VISIBLE);
                                    oper.deepContentTextView.setText(item.getData().getReasoningQaText());
                                } else {
                                    oper.deepImgView.setImageResource(R.drawable.icon_deep_arrow_close);
                                    oper.deepContentTextView.setVisibility(View.GONE);
                                    oper.deepContentLineView.setVisibility(View.VISIBLE);
                                    oper.deepContentLineView.setText(item.getData().getReasoningQaText());
                                }
                            } else {
                                oper.deepContentView.setVisibility(View.GONE);
                                oper.deepNoTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            oper.deepContentView.setVisibility(View.GONE);
                            oper.deepNoTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        oper.deepView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(item.getData().getText())) {
                        String content = item.getData().getText();
                        if (content.contains("糟糕，我好像出错了")) {
                            oper.leftTextShare.setVisibility(View.GONE);
                            oper.leftTextCopy.setVisibility(View.GONE);
                            oper.leftTextAdvice.setVisibility(View.GONE);
                        } else {
                            oper.leftTextShare.setVisibility(View.VISIBLE);
                            oper.leftTextCopy.setVisibility(View.VISIBLE);
                            oper.leftTextAdvice.setVisibility(View.VISIBLE);
                        }
                        setLinkedText(oper.leftTextContent, item.getData().getText(), 0, position);
                    } else {
                        // An empty, unfinished answer shows nothing yet. A finished one shows the
                        // no-content placeholder and hides its actions.
                        if (item.isDone()) {
                            oper.leftTextShare.setVisibility(View.GONE);
                            oper.leftTextCopy.setVisibility(View.GONE);
                            oper.leftTextAdvice.setVisibility(View.GONE);

                            oper.leftTextContent.setText("暂无生成的内容");
                        } else {
                            oper.leftTextContent.setText("");
                        }
                    }
                }
                // checkShare 1 and 2 replace the avatar with the check or the lock icon; any other
                // value shows the avatar.
                if (item.getCheckShare() == 1) {
                    ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                    oper.leftTextPhoto.setVisibility(View.GONE);
                    oper.leftTextCheck.setImageResource(R.drawable.icon_share_check_normal);
                    oper.leftTextCheck.setVisibility(View.VISIBLE);
                } else if (item.getCheckShare() == 2) {
                    ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                    oper.leftTextPhoto.setVisibility(View.GONE);
                    oper.leftTextCheck.setImageResource(R.drawable.icon_share_lock);
                    oper.leftTextCheck.setVisibility(View.VISIBLE);
                } else {
                    ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                    oper.leftTextPhoto.setVisibility(View.VISIBLE);
                    oper.leftTextCheck.setVisibility(View.GONE);
                }

                // check is reset and then derived from the stored useful value (2 for good, 3 for
                // bad). The once-only rating in onGoodClick and onBadClick therefore follows that
                // value after every bind.
                item.setCheck(false);
                ViewHolderOperLeft oper = (ViewHolderOperLeft) holder;
                oper.leftTextGood.setImageResource(R.drawable.icon_good_normal);
                oper.leftTextBad.setImageResource(R.drawable.icon_bad_normal);
                if (item.getData().getUseful() == 2) {
                    item.setCheck(true);
                    oper.leftTextGood.setImageResource(R.drawable.icon_good_fill);
                } else if (item.getData().getUseful() == 3) {
                    item.setCheck(true);
                    oper.leftTextBad.setImageResource(R.drawable.icon_bad_fill);
                }

                // 展开收缩按钮
                oper.deepImgView.setOnClickListener(v -> onDeepToggle(item, holder, position, v));
                // 引用按钮
                oper.leftTextCheck.setOnClickListener(v -> onCheckClick(item, position, v));
                // 法律Tab
                oper.topTabLawView.setOnClickListener(v -> onLawTabClick(item, holder, position, v));
                // 观点Tab
                oper.topTabAiView.setOnClickListener(v -> onAiTabClick(item, position, holder, v));
                // 参考法规Tab
                oper.leftGuideView.setOnClickListener(v -> onGuideClick(item, position, v));
                // 参考案例Tab
                oper.leftCaseView.setOnClickListener(v -> onCaseClick(item, position, v));
                // AI please wait -> AI loading, The list of help articles Tab
                oper.loadingView.setOnClickListener(v -> toggleFileList(item, holder, v));
                //分享按钮
                oper.leftTextShare.setOnClickListener(v -> onShareClick(item, position, v));
                //重新生成按钮
                oper.leftTextReflush.setOnClickListener(v -> onRefreshClick(item, holder, position, v));
                //复制
                oper.leftTextCopy.setOnClickListener(v -> onCopyClick(item, position, v));
                //更多
                oper.leftTextAdvice.setOnClickListener(v -> onAdviceClick(item, position, v));
                //喜欢
                oper.leftTextGood.setOnClickListener(v -> onGoodClick(item, holder, position, v));
                //不喜欢
                oper.leftTextBad.setOnClickListener(v -> onBadClick(item, holder, position, v));
            } else {
                // Non-gpt answers reuse the right-hand row and the same date rule, and long-press
                // goes to onAnswerLongClick.
                if (items.get(position).getDateStr().equals(lastDateStr)) {
                    ViewHolderRight holder1 = (ViewHolderRight) holder;
                    holder1.rightTime.setVisibility(View.GONE);
                } else {
                    lastDateStr = items.get(position).getDateStr();

                    ViewHolderRight holder1 = (ViewHolderRight) holder;
                    holder1.rightTime.setVisibility(View.VISIBLE);
                    holder1.rightTime.setText(items.get(position).getDateStr());
                }

                ViewHolderRight holder1 = (ViewHolderRight) holder;
                holder1.rightContent.setText(items.get(position).getData().getText());
                if (!TextUtils.isEmpty(userPhoto)) {
                    ImageLoader.loadWithPlaceholderAndError(userPhoto, holder1.rightPhoto);
                } else {
                    holder1.rightPhoto.setImageResource(R.drawable.icon_user);
                }
                holder1.rightContent.setOnLongClickListener(v -> onAnswerLongClick(item, holder, v));
            }
        } else if (item.getType() == 5) {
            // Type 5: msgType rows run the thinking-dot timer on leftContent. Other rows stop the
            // timer only when it writes into this same TextView, which is the case when
            // RecyclerView reuses the animated holder, and then show data.text.
            if (item.isMsgType()) {
                startThinkingAnimation(((ViewHolderTextLeft) holder).leftContent, "思考中");
            } else {
                if (pingView == ((ViewHolderTextLeft) holder).leftContent) {
                    cancelRefreshTimer();
                }
                ((ViewHolderTextLeft) holder).leftContent.setText(item.getData().getText());
            }
        }
    }

    public static class ViewHolderTextLeft extends RecyclerView.ViewHolder {

        @BindView(R.id.left_content)
        TextView leftContent;
        @BindView(R.id.left_photo)
        CircleImageView leftPhoto;

        ViewHolderTextLeft(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tip row: the list shows one page of tips, and flushView switches pages.
     */
    public static class ViewHolderTip extends RecyclerView.ViewHolder {

        @BindView(R.id.tip_list_flush)
        LinearLayout flushView;
        @BindView(R.id.tip_list_list)
        RecyclerView listView;

        ViewHolderTip(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Right-hand row shared by user messages and non-gpt answers.
     */
    public static class ViewHolderRight extends RecyclerView.ViewHolder {

        @BindView(R.id.right_time)
        TextView rightTime;
        @BindView(R.id.right_content)
        TextView rightContent;
        @BindView(R.id.right_photo)
        CircleImageView rightPhoto;

        ViewHolderRight(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Answer row with tabs, lists, a loading strip, a reasoning panel and an action bar. One
     * layout serves the plain, case, regulations and tabbed variants, each of which binds by
     * hiding the parts it does not use.
     */
    public static class ViewHolderOperLeft extends RecyclerView.ViewHolder {

        @BindView(R.id.left_text_check)
        ImageView leftTextCheck;
        @BindView(R.id.left_text_photo)
        CircleImageView leftTextPhoto;
        /*tips*/
        @BindView(R.id.left_top_view)
        RelativeLayout leftTopView;
        @BindView(R.id.left_law_hor)
        LinearLayout leftLawHor;
        @BindView(R.id.left_guide_view)
        LinearLayout leftGuideView;
        @BindView(R.id.left_guide_img)
        ImageView leftGuideImg;
        @BindView(R.id.left_guide_text)
        TextView leftGuideText;
        @BindView(R.id.left_guide_line)
        ImageView leftGuideLine;
        @BindView(R.id.left_case_view)
        LinearLayout leftCaseView;
        @BindView(R.id.left_case_img)
        ImageView leftCaseImg;
        @BindView(R.id.left_case_text)
        TextView leftCaseText;
        @BindView(R.id.left_case_line)
        ImageView leftCaseLine;

        /*tab*/
        @BindView(R.id.top_tab_view)
        LinearLayout topTabView;
        @BindView(R.id.top_tab_law_view)
        LinearLayout topTabLawView;
        @BindView(R.id.top_tab_ai_view)
        LinearLayout topTabAiView;
        @BindView(R.id.loading_view)
        RelativeLayout loadingView;
        @BindView(R.id.loading_img_view)
        ImageView loadingImgView;
        @BindView(R.id.loading_text)
        TextView loadingTextView;
        @BindView(R.id.loading_arrow_icon)
        ImageView loadingArrowView;
        @BindView(R.id.file_list_view)
        NoSRecycleView fileListView;

        @BindView(R.id.left_text_content)
        TextView leftTextContent;
        /*rule list*/
        @BindView(R.id.rule_content_view)
        LinearLayout ruleContentView;
        @BindView(R.id.rule_list_view)
        NoSRecycleView ruleListView;
        /*case list*/
        @BindView(R.id.case_tip_text_view)
        LinearLayout caseTipTextView;
        @BindView(R.id.case_list_view)
        LinearLayout caseListView;
        @BindView(R.id.left_related_cases)
        NoSRecycleView leftRelatedCases;
        @BindView(R.id.case_list_more)
        TextView caseListMore;

        @BindView(R.id.left_bottom_view)
        LinearLayout leftBottomView;
        @BindView(R.id.left_text_reflush)
        LinearLayout leftTextReflush;
        @BindView(R.id.left_text_share)
        LinearLayout leftTextShare;
        @BindView(R.id.left_text_copy)
        LinearLayout leftTextCopy;
        @BindView(R.id.left_text_advice)
        LinearLayout leftTextAdvice;
        @BindView(R.id.left_text_good)
        ImageView leftTextGood;
        @BindView(R.id.left_text_bad)
        ImageView leftTextBad;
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

        ViewHolderOperLeft(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row created for view type 4.
     */
    public static class ViewHolderHot extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.hot_item_list)
        RecyclerView itemList;

        ViewHolderHot(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
