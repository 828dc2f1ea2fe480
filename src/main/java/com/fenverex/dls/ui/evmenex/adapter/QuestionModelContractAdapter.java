/*
 * Drives a two-sided question-and-answer list. Rows whose talk value is "gpt" use the left answer
 * layout, and all other rows use the right layout for the user's message. For each left row,
 * onBindViewHolder chooses between a loading animation, partly arrived text, and a finished answer
 * with a tab bar; each tab tap goes to the ItemActionListener as a position, an action code and
 * the answer text. Answer text passes through rewriteLinks and then setHtmlContent, which turns
 * marked links into UrlClickSpan taps reported with code 7. Right rows share lastDate across binds
 * so a date shows only when it changes, and a long press opens a CopyPopupWindow that is kept in
 * popup for copyToClipboard.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import listener.ItemActionListener;

import markdown.MarkdownRenderer;

import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.ToastUtil;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dialog.CopyPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 合同问答Adapter
 */
public class QuestionModelContractAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List items;
    public String avatarUrl;
    public Context context;
    public ItemActionListener listener;
    /**
     * Set by showCopyPopup and dismissed by copyToClipboard, so a copy can only happen after a
     * popup has been shown.
     */
    public CopyPopupWindow popup;
    /**
     * Date string of the last right-hand row bound. A row shows its date only when its date
     * differs from this value, and updateData resets it to "" so the next user row bound shows its
     * date.
     */
    public String lastDate="";
    /**
     * Only its Y position is read, and setHtmlContent passes that value to the renderer as the top
     * offset.
     */
    public XRecyclerView recyclerView;
    /**
     * Renderer built by the most recent setHtmlContent call; each call replaces it, so hideBalloon
     * reaches only the latest one.
     */
    public MarkdownRenderer balloon;

    public QuestionModelContractAdapter(Context context, String avatarUrl, List items,XRecyclerView rv,
                                        ItemActionListener listener) {
        // The items list is kept by reference, so the caller's list is the adapter's live data.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.avatarUrl = avatarUrl;
        this.context = context;
        this.listener = listener;
        this.recyclerView=rv;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 区分左右item
     */
    @Override
    public int getItemViewType(int position) {
        // Returns 1 for answer rows (talk equals "gpt"; the check also holds for a null talk
        // because the literal is the receiver) and 0 for all other rows. onCreateViewHolder maps 0
        // to the right layout and 1 to the left layout.
        String talk = ((AnswerHistoryVO.BodyBean) items.get(position)).getTalk();
        if ("gpt".equals(talk)) {
            return 1;
        } else {
            return 0;
        }
    }

    //转化
    public final String rewriteLinks(String html) {
        // Turns inline handler attributes into href attributes so that Html.fromHtml produces
        // URLSpans. For example, onclick="onLaws_detail(3)" becomes href="id=onLaws_detail(3)";
        // that URL contains "id=", so setHtmlContent later gives it a UrlClickSpan. In the
        // onmouseenter branch, "onLaws_reference_material" is replaced by "id=" itself. If both
        // attributes occur, the onclick branch is taken. Null or empty input returns "".
        if (!TextUtils.isEmpty(html)) {
            if (html.contains("onclick")) {
                html = html.replaceAll("onclick", "href");
                if (html.contains("onLaws_detail")) {
                    html = html.replaceAll("onLaws_detail", "id=onLaws_detail");
                }
                if (html.contains("onLaws_reference_material")) {
                    html = html.replaceAll("onLaws_reference_material", "id=onLaws_reference_material");
                }
            } else if (html.contains("onmouseenter")) {
                html = html.replaceAll("onmouseenter", "href");
                html = html.replaceAll("onLaws_reference_material", "id=");
            }
        }else{
            html = "";
        }


        return html;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 0 or 1, and each branch covers one of them.
        // attachToRoot is false because the RecyclerView adds the row itself.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_question_model_right, parent, false);
            viewHolder = new ViewHolderRight(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_question_model_oper_left, parent, false);
            viewHolder = new ViewHolderOperLeft(view);
        }
        return viewHolder;
    }

    //清理动画
    private void clearLoadAnimation(ImageView leftLoadImg) {
        leftLoadImg.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The click lambdas below capture item and position, so a tap reports the values from the
        // bind that set the listener.
        final AnswerHistoryVO.BodyBean item = (AnswerHistoryVO.BodyBean) items.get(position);
        String talk = ((AnswerHistoryVO.BodyBean) items.get(position)).getTalk();
        if ("gpt".equals(talk)) {

            // Finished answer: hides the tip, stops any running loading animation, renders the
            // text and shows the tab bar.
            if (item.isDone()) {
                ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
                viewHolderOperLeft.tipView.setVisibility(View.GONE);
                //动画停止操作
                if (viewHolderOperLeft.leftLoadView.getVisibility() == View.VISIBLE) {
                    clearLoadAnimation(viewHolderOperLeft.leftLoadImg);
                    viewHolderOperLeft.leftLoadView.setVisibility(View.GONE);
                    viewHolderOperLeft.leftContent.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getData().getText())) {
                    setHtmlContent(viewHolderOperLeft.leftContent, rewriteLinks(item.getData().getText()));
                    // An answer containing this error message text keeps only regenerate and the
                    // rating icons. Its copy, share and download tabs are hidden, the same as for
                    // an empty answer.
                    if(item.getData().getText().contains("糟糕，我好像出错了")){
                        viewHolderOperLeft.leftTabCopy.setVisibility(View.GONE);
                        viewHolderOperLeft.leftTabShare.setVisibility(View.GONE);
                        viewHolderOperLeft.leftTabDownload.setVisibility(View.GONE);
                    }else{
                        viewHolderOperLeft.leftTabCopy.setVisibility(View.VISIBLE);
                        viewHolderOperLeft.leftTabShare.setVisibility(View.VISIBLE);
                        viewHolderOperLeft.leftTabDownload.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Both branches set all three tabs explicitly because holders are recycled and
                    // would otherwise keep the previous row's visibility.
                    viewHolderOperLeft.leftContent.setText("暂无生成的内容");
                    viewHolderOperLeft.leftTabCopy.setVisibility(View.GONE);
                    viewHolderOperLeft.leftTabShare.setVisibility(View.GONE);
                    viewHolderOperLeft.leftTabDownload.setVisibility(View.GONE);
                }

                // useful 2 swaps in the alternate good icon and useful 3 swaps in the alternate
                // bad icon; any other value shows the default pair. Every case sets both icons so
                // a recycled holder never keeps stale ones.
                if (item.getData().getUseful() == 2) {
                    viewHolderOperLeft.leftTabGood.setImageResource(R.mipmap.contract_answer_left_tab_good_02ef);
                    viewHolderOperLeft.leftTabBad.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e6);
                } else if (item.getData().getUseful() == 3) {
                    viewHolderOperLeft.leftTabGood.setImageResource(R.mipmap.contract_answer_left_tab_good_02ee);
                    viewHolderOperLeft.leftTabBad.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e7);
                } else {
                    viewHolderOperLeft.leftTabGood.setImageResource(R.mipmap.contract_answer_left_tab_good_02ee);
                    viewHolderOperLeft.leftTabBad.setImageResource(R.mipmap.contract_answer_left_tab_bad_02e6);
                }

                //判断是不是最后一条
                if (position == items.size() - 1) {
                    // Regenerate is offered only on the last row; for example, with 5 items it
                    // shows only at position 4.
                    viewHolderOperLeft.leftTabFlush.setVisibility(View.VISIBLE);
                } else {
                    viewHolderOperLeft.leftTabFlush.setVisibility(View.GONE);
                }
                viewHolderOperLeft.leftTabView.setVisibility(View.VISIBLE);
            } else {

                // Answer still in progress: the tip is shown and the tab bar is hidden, so no tab
                // actions are reachable until isDone is true.
                ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
                viewHolderOperLeft.tipView.setVisibility(View.VISIBLE);
                //动画开启操作
                if (!TextUtils.isEmpty(item.getData().getText())) {

                    // Text has started arriving, so the loading animation gives way to the partial
                    // text, which is rendered the same way as a finished answer.
                    clearLoadAnimation(viewHolderOperLeft.leftLoadImg);
                    viewHolderOperLeft.leftLoadView.setVisibility(View.GONE);
                    viewHolderOperLeft.leftContent.setVisibility(View.VISIBLE);
                    setHtmlContent(viewHolderOperLeft.leftContent, rewriteLinks(item.getData().getText()));

                } else {
                    // No text yet: the content is hidden and the animated loading image takes its
                    // place.
                    viewHolderOperLeft.leftContent.setVisibility(View.GONE);
                    viewHolderOperLeft.leftLoadView.setVisibility(View.VISIBLE);
                    startLoadAnimation(viewHolderOperLeft.leftLoadImg);
                }

                viewHolderOperLeft.leftTabView.setVisibility(View.GONE);

            }
            // Listeners are set on every bind, including unfinished answers, and replace those of
            // any earlier row this holder showed. Codes 1 to 6 are sent to listener.onAction
            // together with the answer text.
            ViewHolderOperLeft viewHolderOperLeft = (ViewHolderOperLeft) holder;
            //重新生成
            viewHolderOperLeft.leftTabFlush.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onAction(position, 1, item.getData().getText());
                }
            });
            //分享
            viewHolderOperLeft.leftTabShare.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onAction(position, 2, item.getData().getText());
                }
            });
            //复制
            viewHolderOperLeft.leftTabCopy.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onAction(position, 3, item.getData().getText());
                }
            });
            //下载
            viewHolderOperLeft.leftTabDownload.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onAction(position, 4, item.getData().getText());
                }
            });
            //点赞
            viewHolderOperLeft.leftTabGood.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onAction(position, 5, item.getData().getText());
                }
            });
            //点踩
            viewHolderOperLeft.leftTabBad.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onAction(position, 6, item.getData().getText());
                }
            });

        } else {


            // With rows bound in order with dates A, A, B, the rows show A, nothing, and then B.
            if (item.getDateStr().equals(lastDate)) {
                ((ViewHolderRight) holder).rightTime.setVisibility(View.GONE);
            } else {
                lastDate = item.getDateStr();
                ((ViewHolderRight) holder).rightTime.setVisibility(View.VISIBLE);
                ((ViewHolderRight) holder).rightTime.setText(item.getDateStr());
            }

            ((ViewHolderRight) holder).rightContent.setText(item.getData().getText());
            // Without an avatar URL a bundled default head image is set, which also replaces any
            // image left by a recycled holder.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.loadWithPlaceholderAndError(avatarUrl, ((ViewHolderRight) holder).rightPhoto);
            } else {
                ((ViewHolderRight) holder).rightPhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }

            ((ViewHolderRight) holder).rightContent.setOnLongClickListener((view) -> {
                if (item.isDone()) {
                    showCopyPopup(((ViewHolderRight) holder).rightContent);
                    return false;
                } else {
                    ToastUtil.INSTANCE.show(context, "答案正在生成中...");
                    return false;
                }
            });

        }
    }

    //复制数据
    public final void copyToClipboard(TextView title, int position) {
        //获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipDate
        ClipData mClipData = ClipData.newPlainText("COPY_DATA", title.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
        // Copies the text title shows at tap time as a plain-text clip, then dismisses the popup
        // that showCopyPopup stored.
        ToastUtil.INSTANCE.show(context, "复制成功");
        popup.dismiss();
    }

    /**
     * Swaps in new data and resets lastDate so dates are worked out again from scratch. It does
     * not notify the RecyclerView, so a notify call must follow for rows to redraw.
     */
    public void updateData(String url, List items) {
        this.lastDate = "";
        this.items = items;
        this.avatarUrl = url;
    }


    private void showCopyPopup(TextView title) {
        // A new popup is built on every long press and stored in popup, and its callback copies
        // from this title.
        popup = new CopyPopupWindow(context, (position) -> copyToClipboard(title, position));

        //获取PopupWindow宽高
        popup.getContentView().measure(makeMeasureSpec(popup.getWidth()), makeMeasureSpec(popup.getHeight()));
        int width = popup.getContentView().getMeasuredWidth();
        int height = popup.getContentView().getMeasuredHeight();

        //获取title宽高
        final int titleWidth = title.getMeasuredWidth();
        final int titleHeight = title.getMeasuredHeight();

        // px centers the popup horizontally on title. A popup width of 300 with a title width of
        // 200 gives px = -50, and a width of 100 with a title width of 200 gives px = 50.
        final int px = width > titleWidth ? -((width - titleWidth) / 2) : (titleWidth - width) / 2;
        // showAsDropDown places the popup below its anchor, so py lifts it by the title's height,
        // its own height and a 20px gap. Heights of 80 and 40 give py = -140, which puts the
        // popup's bottom 20px above the title's top.
        final int py = -(height + titleHeight + 20);

        PopupWindowCompat.showAsDropDown(popup, title, px, py, 0);
    }

    /**
     * Builds a measure spec from a popup dimension: -2 gives an UNSPECIFIED spec, and any other
     * value gives an EXACTLY spec from the value's size bits.
     */
    private int makeMeasureSpec(int prams) {
        int mode = prams == -2 ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(prams), mode);
    }

    /**
     * Holds the user-message row's avatar, date and text views; ButterKnife.bind fills the
     * annotated fields by id from itemView.
     */
    public static class ViewHolderRight extends RecyclerView.ViewHolder {

        @BindView(R.id.right_photo)
        CircleImageView rightPhoto;
        @BindView(R.id.right_time)
        TextView rightTime;
        @BindView(R.id.right_content)
        TextView rightContent;

        public ViewHolderRight(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the answer row's tip, loading view with its animated image, content text, and the tab
     * bar whose tabs onBindViewHolder wires to action codes.
     */
    public static class ViewHolderOperLeft extends RecyclerView.ViewHolder {

        @BindView(R.id.tip_view)
        TextView tipView;

        @BindView(R.id.left_photo)
        CircleImageView leftPhoto;
        @BindView(R.id.left_load_view)
        LinearLayout leftLoadView;
        @BindView(R.id.left_load_img)
        ImageView leftLoadImg;
        @BindView(R.id.left_content)
        TextView leftContent;
        @BindView(R.id.left_tab_view)
        LinearLayout leftTabView;
        @BindView(R.id.left_tab_flush)
        LinearLayout leftTabFlush;
        @BindView(R.id.left_tab_share)
        LinearLayout leftTabShare;
        @BindView(R.id.left_tab_copy)
        LinearLayout leftTabCopy;
        @BindView(R.id.left_tab_download)
        LinearLayout leftTabDownload;
        @BindView(R.id.left_tab_good)
        ImageView leftTabGood;
        @BindView(R.id.left_tab_bad)
        ImageView leftTabBad;

        public ViewHolderOperLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Loads the animation from resources on each start; clearLoadAnimation stops it before the
     * content view is shown.
     */
    private void startLoadAnimation(ImageView mIcon) {
        //动画加载添加
        final Animation loadAnim = AnimationUtils.loadAnimation(context, R.anim.contract_answer_loading);
        final LinearInterpolator interpolator = new LinearInterpolator();  //匀速
        loadAnim.setInterpolator(interpolator);
        mIcon.startAnimation(loadAnim);
    }


    public final void setHtmlContent(TextView textView, String text) {
        // Newlines become br tags because Html.fromHtml treats plain newlines as whitespace, which
        // would merge the lines.
        Spanned spanned = Html.fromHtml(StringUtils.instance.stripMaskChars(text).replaceAll("\n", "<br>"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        int length = spanned.length();
        URLSpan[] urls = spannableStringBuilder.getSpans(0, length, URLSpan.class);
        // Each URLSpan from the HTML is replaced. Links whose URL contains "id=", as produced by
        // rewriteLinks, get a UrlClickSpan; every link gets the highlight color; and the original
        // span is removed so a tap does not go through URLSpan's own handling.
        for (URLSpan span : urls) {
            UrlClickSpan clickSpan = new UrlClickSpan(span.getURL());
            int start = spannableStringBuilder.getSpanStart(span);
            int end = spannableStringBuilder.getSpanEnd(span);
            int flags = spannableStringBuilder.getSpanFlags(span);
            if(clickSpan.url.contains("id=")){
                spannableStringBuilder.setSpan(clickSpan, start, end, flags);
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.law_rule_highlight)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.removeSpan(span);
        }

        textView.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // The list's current Y position becomes the renderer's top offset.
        int height=(int) recyclerView.getY();

        // A new renderer is built for this TextView on every call and replaces balloon.
        balloon = new MarkdownRenderer.Builder(textView)
                .setTextColor(context.getResources().getColor(R.color.law_rule_text))
                .setTextSize(20.0F)
                .setLinkColor(context.getResources().getColor(R.color.law_rule_highlight))
                .setTopOffset(height)
                .setSelectable(true)
                .build();
        balloon.setOnLinkClickListener(QuestionModelContractAdapter::onBalloonEvent);
    }

    public static void onBalloonEvent(CharSequence clickText, String url) {

    }

    /**
     * Reports a tapped in-text link as listener.onAction(-1, 7, url), passing -1 in place of a row
     * position.
     */
    public class UrlClickSpan extends ClickableSpan {

        public String url;

        public UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            listener.onAction(-1, 7, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the highlight color and turns off the default underline.
            ds.setColor(context.getResources().getColor(R.color.law_rule_highlight));
            ds.setUnderlineText(false);
        }

    }

    public void hideBalloon() {

        // Dismisses only the renderer from the latest setHtmlContent call, and does nothing if no
        // answer has been rendered yet.
        if (balloon != null) {
            balloon.dismiss();
        }
    }
}
