/*
 * Shows one dynamics item. The id from the launching intent is fetched through UserPointsApi, the
 * title, category and date fill two header copies, and the HTML body is handed to a local asset
 * page through JavaScript once that page finishes loading. The loaded flag and the detail object
 * are both set only by a successful response, and they gate the more, collect and share buttons.
 * Collect and uncollect keep the collected flag, detail's collect flag and the star icon in step,
 * and each shows a short confirmation dialog that a timer closes. One bottomDialog field holds
 * whichever of the share sheet or the font-size sheet is open. Font-size changes are saved to
 * preferences and applied to both the web page and the header text.
 */
package com.fenverex.dls.ui.dynamic;

import callback.ApiCallback;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import share.AiChatParamBuilder;
import share.BottomShareDialog;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareStatistics;
import share.ShareUtils;
import app.util.DateFormatUtils;
import app.util2.PreferenceStore;
import app.util2.StringUtils;
import app.util2.ToastUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.DynamicItemDetailVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.subscribe.lawnews.LawnewsPosterActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.utils.delv.FontSizeView;
import com.fenverex.dls.widget.NoScrollWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class DynamicDetailActivity extends BaseOriActivity {
    /**
     * JavaScript function names passed to runJavascript: load receives the article HTML and
     * setFontLevel receives a level from 1 to 5.
     */
    private static final String WEB_FUNC_LOAD = "load";
    private static final String WEB_FUNC_FONT_LEVEL = "setFontLevel";
    private static final String HTML_TAG_REGEX = "<[^>]+>";
    /**
     * Auto-dismiss delay for the 已收藏 dialog, given to DialogDismissTimer in milliseconds with a
     * 1000 ms tick. The uncollect dialog uses its own one-second timer instead.
     */
    private static final int DIALOG_AUTO_DISMISS_MS = 3000;
    /**
     * getSummary keeps at most this many characters before it appends "...".
     */
    private static final int SHARE_SUMMARY_LENGTH = 50;

    /**
     * Shared by the share sheet and the font-size sheet. Both show methods return early while it
     * is showing, so those methods open at most one sheet at a time, and the sheet handlers
     * dismiss through this field.
     */
    private BottomShareDialog bottomDialog;
    /**
     * Set only in loadDetail's success path. It guards the buttons whose handlers dereference
     * detail.
     */
    private boolean loaded = false;
    private UserPointsApi dynamicRepo;
    private String itemId;
    /**
     * Payload of the last successful response. It is null until then, which is why the handlers
     * that read it check loaded first.
     */
    private DynamicItemDetailVO.BodyData detail;
    /**
     * Local copy of the server's collect flag, flipped by the collect and uncollect success paths.
     * toggleCollect picks its branch from it.
     */
    private boolean collected = false;

    /** 搜索按钮 */
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webContent)
    NoScrollWebView webContent;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.web_type)
    TextView webType;
    @BindView(R.id.web_time)
    TextView webTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.v_scroll)
    ScrollView vScroll;
    @BindView(R.id.ll_error_net)
    LinearLayout llErrorNet;
    @BindView(R.id.tv_reflush)
    TextView tvReflush;

    /**
     * Compiled on each getSummary call, case-insensitively. It strips any run from a '<' to the
     * next '>', so "a<b>c" becomes "ac".
     */
    private String htmlTagRegex = HTML_TAG_REGEX;

    /**
     * Starts this screen. The item id travels under the "id" extra, which initData reads back.
     */
    public static void start2(Activity activity, String itemId) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("id", itemId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dynamic_detail);
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
        // Views must be bound before listeners are attached and before loadDetail, whose callbacks
        // write into them.
        ButterKnife.bind(this);
        initData();
        bindClickListeners();
        loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Must run before loadDetail, which needs both the service and itemId.
     */
    private void initData() {
        dynamicRepo = createService(UserPointsApi.class);
        itemId = getIntent().getStringExtra("id");
    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        ivSearch.setOnClickListener(DynamicDetailActivity::onSearchClick);
        ivShow.setOnClickListener(this::onMoreClick);
        llCollect.setOnClickListener(this::onCollectClick);
        llShare.setOnClickListener(this::onShareClick);
        tvReflush.setOnClickListener(this::onReloadClick);
        vScroll.setOnScrollChangeListener(this::onScrollChanged);
    }

    private void onBackClick(View v) {
        finish();
    }

    /** 搜索按钮点击不做处理。 */
    private static void onSearchClick(View v) {
        // do nothing
    }

    /**
     * This handler, onCollectClick and onShareClick all check loaded because their targets
     * dereference detail. Before the first success they only show a toast.
     */
    private void onMoreClick(View v) {
        if (loaded) {
            showShareDialog();
        } else {
            ToastUtil.INSTANCE.show(this, "内容不存在");
        }
    }

    private void onCollectClick(View v) {
        if (loaded) {
            toggleCollect();
        } else {
            ToastUtil.INSTANCE.show(this, "内容不存在");
        }
    }

    private void onShareClick(View v) {
        if (loaded) {
            shareToFragment();
        } else {
            ToastUtil.INSTANCE.show(this, "内容不存在");
        }
    }

    /**
     * Hides the error view before retrying. loadDetail shows it again if the retry fails.
     */
    private void onReloadClick(View v) {
        llErrorNet.setVisibility(View.GONE);
        loadDetail();
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any positive scrollY shows the top bar. Back at 0 it becomes INVISIBLE, which keeps its
        // layout space rather than collapsing it.
        if (scrollY > 0) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.INVISIBLE);
        }
    }

    private void loadDetail() {
        // Both failure paths below hide the scroll view and show the error view, whose retry text
        // calls onReloadClick.
        enqueueCallWithLoading(dynamicRepo.getDynamicDetail(itemId), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                Response<DynamicItemDetailVO> res = response;
                // A non-2xx status, an empty body, a false success flag or a missing payload all
                // show the error view, as onFailure does. loaded stays as it was.
                if (!res.isSuccessful() || res.body() == null || !res.body().isSuccess() || res.body().getBody() == null) {
                    vScroll.setVisibility(View.GONE);
                    llErrorNet.setVisibility(View.VISIBLE);
                    return;
                }
                // refreshViews must run after detail is set. initWebView then reloads the asset
                // page so that its onPageFinished pushes this new content, and each successful
                // load repeats this.
                loaded = true;
                vScroll.setVisibility(View.VISIBLE);
                detail = res.body().getBody();
                refreshViews();
                initWebView();
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                vScroll.setVisibility(View.GONE);
                llErrorNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {}
        }, true);
    }

    private void refreshViews() {
        tvTitle.setText(detail.getTitle());
        tvType.setText(getCategoryText(detail.getCategory()));
        // publishDate must parse as a long. A null or non-numeric value throws
        // NumberFormatException here, as it does in onPosterClick.
        tvTime.setText(DateFormatUtils.formatDate(Long.parseLong(detail.getPublishDate())));

        // The web header repeats the same title, category and date. applyTextSizes resizes only
        // this copy.
        webTitle.setText(detail.getTitle());
        webType.setText(getCategoryText(detail.getCategory()));
        webTime.setText(DateFormatUtils.formatDate(Long.parseLong(detail.getPublishDate())));

        // Syncs collected and the icon from the server flag so that toggleCollect takes the right
        // branch.
        if (detail.getIsCollect()) {
            collected = true;
            ivCollect.setImageResource(R.mipmap.shouye_tuijian_btn_shoucang_after);
        } else {
            collected = false;
            ivCollect.setImageResource(R.mipmap.shouye_qxshoucang2x);
        }
    }

    /**
     * Registered on the WebView under the name JavaScriptInterface. It only keeps the context it
     * was given.
     */
    private static class JsBridge {
        private Context context;

        JsBridge(Context context) {
            this.context = context;
        }
    }

    /**
     * 初始化内容填充视图，并准备加载后的数据填入网页。
     * */
    private void initWebView() {
        // Wide viewport with overview mode fits the page to the screen width. JavaScript must be
        // enabled for the load and setFontLevel calls sent through runJavascript to run.
        webContent.getSettings().setUseWideViewPort(true);
        webContent.getSettings().setLoadWithOverviewMode(true);
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.getSettings().setBlockNetworkImage(false);
        webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webContent.requestFocus();
        webContent.addJavascriptInterface(new JsBridge(this), "JavaScriptInterface");
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content is pushed only after the asset page finishes, so the load function
                // exists when it is called. detail is null if no response has succeeded yet.
                if (detail != null && detail.getContent() != null) {
                    // 转义反斜杠、反引号和 ${，避免内容破坏模板字符串
                    String content = detail.getContent().replace("\\", "\\\\").replace("`", "\\`").replace("${", "\\${");
                    runJavascript(WEB_FUNC_LOAD, "`" + content + "`");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Returning true means the WebView never navigates on its own. http and https URLs
                // are opened in this same view, and any other scheme, or a null URL, is ignored.
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Loaded after the client is set, so onPageFinished fires for this page.
        webContent.loadUrl("file:///android_asset/viewpoint.html");
    }

    /**
     * data is pasted in as raw script, so callers pass a literal. onPageFinished passes a backtick
     * string, and applyFontLevel passes a number, giving javascript:setFontLevel(3) for position
     * 2.
     */
    public void runJavascript(String method, String data) {
        String url = "javascript:"+ method + "(" + data + ")";
        webContent.loadUrl(url);
    }

    /**
     * Builds share text from HTML. For example, "<p>Hello&nbsp;big world</p>\n" becomes
     * "Hellobigworld". Every space is removed, so words run together. A null or empty input
     * returns "".
     */
    private String getSummary(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Spaces and newlines are removed before tags. A tag like <p class="x"> becomes
        // <pclass="x">, which the tag pattern still matches.
        String summary = content.replaceAll("&nbsp;", "");
        summary = summary.replaceAll("\n", "");
        summary = summary.replaceAll(" ", "");

        Pattern pattern = Pattern.compile(htmlTagRegex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(summary);
        summary = matcher.replaceAll("");

        // The length is counted after tag removal. A 60-character result keeps its first 50
        // characters and gains "...", giving 53.
        if (summary.length() > SHARE_SUMMARY_LENGTH) {
            summary = summary.substring(0, SHARE_SUMMARY_LENGTH) + "...";
        }
        return summary;
    }

    private String getCategoryText(String category) {
        // A null or empty category falls back to 全部. Any other value is shown as it is.
        if (!TextUtils.isEmpty(category)) {
            return category;
        }
        return "全部";
    }

    private void toggleCollect() {
        // Collecting goes through MyCollectAddFragment. Nothing changes here until its callback,
        // onCollectConfirmed, fires.
        if (!collected) {
            MyCollectAddFragment collectFragment = MyCollectAddFragment.newInstance("subscribe", detail.getId(), "dynamics", 0, detail.getTitle());
            collectFragment.setCallback(this::onCollectConfirmed);
            collectFragment.show(getSupportFragmentManager(), "fragment");
        } else {
            // Uncollect request. State and icon change only when the response is 2xx, has a body
            // and reports success, so a failure leaves the item shown as collected.
            DiscussRequests.submitDiscuss(detail.getId(), "dynamics", this, null, new ApiCallback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() != null && ((BaseVO) response.body()).isSuccess()) {
                        // This branch runs only while collected is true, so the flip sets it to
                        // false.
                        collected = !collected;
                        detail.setIsCollect(false);
                        ivCollect.setImageResource(R.mipmap.shouye_qxshoucang2x);
                        NormalTextShowDialog normalDialog = new NormalTextShowDialog(DynamicDetailActivity.this, "已取消收藏");
                        normalDialog.show();
                        // 1秒后对话框自动消失
                        new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {}

                            @Override
                            public void onFinish() {
                                if (normalDialog.isShowing()) {
                                    normalDialog.dismiss();
                                }
                            }
                        }.start();
                    }
                }
                @Override
                public void onFailure(Call call, Throwable throwable) {
                }

                @Override
                public void onComplete() {}
            });
        }
    }

    /**
     * 打开分享
     * */
    private void shareToFragment() {
        // Passes the title, a summary of at most 50 characters plus "...", the forward URL and the
        // item id under type "dynamics".
        ShareCommonFragment.newInstanceWithFlag(detail.getTitle(), getSummary(detail.getContent()), "", detail.getForwardUrl(), itemId, "dynamics", true).show(getSupportFragmentManager(), "fragment");
    }

    private void showShareDialog() {
        // Each call inflates and binds a fresh sheet. If a sheet is already showing, the return
        // below discards this one along with its listeners.
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout_dynamic, null);
        ViewHolderShare viewHolder = new ViewHolderShare(contentView);
        // The text-size row is removed from this sheet with GONE.
        viewHolder.llBottomTextsize.setVisibility(View.GONE);
        viewHolder.llBottomWechat.setOnClickListener(this::onWechatClick);
        viewHolder.llBottomWechatmoment.setOnClickListener(this::onWechatMomentClick);
        viewHolder.llBottomdingtalk.setOnClickListener(this::onDingTalkClick);
        viewHolder.llBottomWeblog.setOnClickListener(this::onWeblogClick);
        viewHolder.llBottomCopy.setOnClickListener(this::onCopyClick);
        viewHolder.llBottomHaibao.setOnClickListener(this::onPosterClick);
        viewHolder.llBottomRefresh.setOnClickListener(this::onRefreshClick);
        viewHolder.llBottomTextsize.setOnClickListener(this::onTextSizeClick);
        viewHolder.llCancelShow.setOnClickListener(this::onCancelClick);
        
        if (bottomDialog != null && bottomDialog.isShowing()) return;

        bottomDialog = new BottomShareDialog(this, R.style.share_dialog, 0);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }

    private void onWechatClick(View v) {
        // The share runs on a new thread, while the statistics call and the dismiss run at once on
        // the UI thread without waiting for it. The Moments, DingTalk and Weibo handlers follow
        // the same pattern.
        new Thread(this::shareToWechat).start();
        ShareStatistics.recordShare(itemId, "dynamics");
        bottomDialog.dismiss();
    }

    private void shareToWechat() {
        // The last argument is the only difference from shareToWechatMoment, which passes 2.
        ShareUtils.shareWebPage(
                DynamicDetailActivity.this, 
                detail.getForwardUrl(), 
                detail.getTitle(), 
                getSummary(detail.getContent()), 
                AiChatParamBuilder.build(this, ""),
                1
        );
    }

    private void onWechatMomentClick(View v) {
        new Thread(this::shareToWechatMoment).start();
        ShareStatistics.recordShare(itemId, "dynamics");
        bottomDialog.dismiss();
    }

    private void shareToWechatMoment() {
        ShareUtils.shareWebPage(
                DynamicDetailActivity.this, 
                detail.getForwardUrl(), 
                detail.getTitle(), 
                getSummary(detail.getContent()), 
                AiChatParamBuilder.build(this, ""),
                2
        );
    }

    private void onDingTalkClick(View v) {
        new Thread(this::shareToDingTalk).start();
        ShareStatistics.recordShare(itemId, "dynamics");
        bottomDialog.dismiss();
    }

    private void shareToDingTalk() {
        // When this check fails nothing is shared, but onDingTalkClick records the share either
        // way.
        if (DingShareHelper.isAvailable(this)) {
            DingShareHelper.shareWebPage(
                    true,
                    this,
                    detail.getTitle(), 
                    getSummary(detail.getContent()), 
                    "", 
                    detail.getForwardUrl()
            );
        }
    }

    private void onWeblogClick(View v) {
        new Thread(this::shareToWeibo).start();
        ShareStatistics.recordShare(itemId, "dynamics");
        bottomDialog.dismiss();
    }

    private void shareToWeibo() {
        ShareHelper.share(this, 
                this, 
                detail.getTitle(), 
                getSummary(detail.getContent()),
                detail.getForwardUrl(),
                AiChatParamBuilder.build(this, "")
        );
    }

    private void onCopyClick(View v) {
        // Copies the forward URL as plain text, confirms with a toast, then closes the sheet.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", detail.getForwardUrl());
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(DynamicDetailActivity.this, "链接已复制", Toast.LENGTH_SHORT).show();
        bottomDialog.dismiss();
    }

    private void onPosterClick(View v) {
        bottomDialog.dismiss();
        // publishDate must parse as a long here, just as in refreshViews.
        String date = DateFormatUtils.formatDate(Long.parseLong(detail.getPublishDate()));
        Intent posterIntent = new Intent(DynamicDetailActivity.this, LawnewsPosterActivity.class);
        posterIntent.putExtra("titleStr", detail.getTitle());
        posterIntent.putExtra("mediaNameStr", "");
        posterIntent.putExtra("newsDateStr", date);
        posterIntent.putExtra("contentStr", detail.getContent());
        posterIntent.putExtra("shareUrl", detail.getForwardUrl());
        posterIntent.putExtra("newId", itemId);
        posterIntent.putExtra("type", "dynamics");
        startActivity(posterIntent);
        // Applies the slide animation to the activity transition just started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void onRefreshClick(View v) {
        // Reloading from the sheet reuses loadDetail, which on success rebinds both headers and
        // reloads the web page.
        bottomDialog.dismiss();
        loadDetail();
    }

    private void onTextSizeClick(View v) {
        // The sheet must be dismissed first, because showFontSizeDialog returns early while
        // bottomDialog is still showing.
        bottomDialog.dismiss();
        showFontSizeDialog();
    }

    private void showFontSizeDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_delv_fontsize, null);
        ViewHolderFontSize viewHolder = new ViewHolderFontSize(contentView);

        viewHolder.tvFinish.setOnClickListener(this::onFontSizeFinishClick);
        viewHolder.fsvFontSize.setChangeCallbackListener(this::onFontSizeChanged);
        // Stored slider position, defaulting to 2 when nothing has been saved. applyTextSizes
        // handles positions 0 to 4.
        int position = (int) PreferenceStore.getPreference("font_size", 2);
        viewHolder.fsvFontSize.setDefaultPosition(position);
        
        if (bottomDialog != null && bottomDialog.isShowing()) return;

        bottomDialog = new BottomShareDialog(this, R.style.share_dialog);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
    }

    private void onFontSizeFinishClick(View v) {
        // Dismissed before the share sheet reopens, since its guard would otherwise return early.
        bottomDialog.dismiss();
        showShareDialog();
    }

    private void onFontSizeChanged(int position) {
        // Saved first so the next font dialog opens at this position. It is then applied to the
        // page and to the web header.
        PreferenceStore.putPreference("font_size", position);
        applyFontLevel(position);
        applyTextSizes(position);
    }

    private void applyFontLevel(int position) {
        // Page levels are 1-based: position 0 sends setFontLevel(1) and position 4 sends
        // setFontLevel(5).
        runJavascript(WEB_FUNC_FONT_LEVEL, String.valueOf(position + 1));
    }

    private void applyTextSizes(int position) {
        // Each step raises the title by one dimen step and the type and time by one. A position
        // outside 0 to 4 leaves the sizes unchanged. getDimension returns pixels, so
        // COMPLEX_UNIT_PX stops the size from being scaled a second time.
        switch(position) {
            case 0:
                webTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_14));
                webType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_12));
                webTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_12));
                break;
            case 1:
                webTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16));
                webType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_13));
                webTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_13));
                break;
            case 2:
                webTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_18));
                webType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_14));
                webTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_14));
                break;
            case 3:
                webTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
                webType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_15));
                webTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_15));
                break;
            case 4:
                webTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_22));
                webType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16));
                webTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16));
                break;
        }
    }

    private void onCancelClick(View v) {
        bottomDialog.dismiss();
    }

    /**
     * Reached only from toggleCollect's not-collected branch, so the flip sets collected to true.
     */
    private void onCollectConfirmed(int successCount, int errorCount) {
        collected = !collected;
        detail.setIsCollect(true);
        ivCollect.setImageResource(R.mipmap.shouye_tuijian_btn_shoucang_after);
        NormalTextShowTransDialog normalDialog = new NormalTextShowTransDialog(DynamicDetailActivity.this, "已收藏");
        normalDialog.show();
        
        // Closes the dialog 3000 ms after show, ticking each second. The timer is started only
        // once the dialog is visible.
        new DynamicDetailActivity$DialogDismissTimer(this, (long) DIALOG_AUTO_DISMISS_MS, 1000L, normalDialog).start();
    }

    /**
     * Holds the share sheet's rows, bound in the constructor. The fields stay non-private so that
     * the binding can assign them.
     */
    public static class ViewHolderShare {
        @BindView(R.id.ll_bottom_haibao)
        LinearLayout llBottomHaibao;
        @BindView(R.id.ll_bottom_wechat)
        LinearLayout llBottomWechat;
        @BindView(R.id.ll_bottom_wechatmoment)
        LinearLayout llBottomWechatmoment;
        @BindView(R.id.ll_bottom_weblog)
        LinearLayout llBottomWeblog;
        @BindView(R.id.ll_bottom_copy)
        LinearLayout llBottomCopy;
        @BindView(R.id.ll_bottom_textsize)
        LinearLayout llBottomTextsize;
        @BindView(R.id.ll_bottom_refresh)
        LinearLayout llBottomRefresh;
        @BindView(R.id.ll_bottomdingtalk)
        LinearLayout llBottomdingtalk;
        @BindView(R.id.ll_cancel_show)
        LinearLayout llCancelShow;

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the font-size sheet's slider and finish button, bound in the constructor.
     */
    public static class ViewHolderFontSize {
        @BindView(R.id.fsv_font_size)
        FontSizeView fsvFontSize;
        @BindView(R.id.tv_finish)
        TextView tvFinish;

        public ViewHolderFontSize(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the poster screen, so one visit can report
        // more than once.
        StringUtils.instance.reportUsageStat(this, "法讯动态详情界面");
    }
}
