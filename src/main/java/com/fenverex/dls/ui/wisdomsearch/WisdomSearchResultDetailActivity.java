/*
 * Shows the detail of one search result in one of two layouts chosen by the DETAIL_TYPE extra.
 * Type 1 loads a document through getFileDetail and fills the file section; any other value loads
 * through getExecutiveDetailV1 and fills the organization section. Each successful load copies
 * apId, forwardUrl, title, cleaned content and the collect flag into fields that the share,
 * collect and pay-tip code read later, so those actions see null or stale values until a load has
 * filled them. Links in the HTML body are replaced with spans that fetch a law quote through
 * getQuoteLawWindow and show it in a dialog. A BuyEvent of type 1 repeats the load for the current
 * type.
 */
package com.fenverex.dls.ui.wisdomsearch;

import org.greenrobot.eventbus.EventBus;

import app.api2.SearchApi;
import app.util.HtmlUtil;

import markdown.MarkdownRenderer;

import app.util2.DensityUtil;
import app.util2.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.SearchExecutiveDetailVO;
import com.fenverex.dls.dto.vo.SearchFileDetailVO;
import com.fenverex.dls.dto.vo.SearchFileStructureVO;
import com.fenverex.dls.dto.vo.UpdateCollectEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.ui.my.view.vip.VipCenterActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowDialog;

import listener.ItemClickListener;

import app.api2.DiscussRequests;

import callback.ApiCallback;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 司法：检察文书 & 行政处罚局部显示界面
 */
public class WisdomSearchResultDetailActivity extends BaseOriActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.ll_org)
    LinearLayout llOrg;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_case)
    TextView tvCase;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_vip_go)
    Button btVipGo;
    @BindView(R.id.tv_vip_tip)
    TextView tvVipTip;
    @BindView(R.id.tv_org_company)
    TextView tvOrgCompany;
    @BindView(R.id.tv_org_number)
    TextView tvOrgNumber;
    @BindView(R.id.tv_org_time)
    TextView tvOrgTime;

    /**
     * Created in initData before either load starts; every request in this screen goes through
     * this instance.
     */
    public SearchApi apiService;

    public String queryId;
    public String detailId;
    public int detailType;//1:司法文书；2:行政处罚
    /**
     * Filled from getApId on the executive path and from getPdId on the document path, then passed
     * to the collect, uncollect and share calls.
     */
    public String apId;
    public String forwardUrl;
    public String title;
    public String content;
    /**
     * Compiled case-insensitively on every removeIgnored call, and any text it matches is removed
     * from the stored content.
     */
    public String ignorePattern = "";
    /**
     * Set from the server's isCollect after each load and flipped only after a collect or
     * uncollect call reports success, so the icon follows the server state.
     */
    public boolean collected;
    /**
     * initData sets this to an empty string on both paths; it is forwarded to the search screen
     * and to the law detail screen.
     */
    public String selectList;
    public String itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // by id, and binding must finish before initData touches those views.
        setContentView(R.layout.activity_wisdom_search_result_local);
        BusProvider.getInstance().register(this);
        // Registers with both buses; onBuyEvent carries the greenrobot Subscribe annotation, so
        // the greenrobot registration is what delivers BuyEvent here.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        // Unregisters from both buses to match onCreate, so neither bus keeps delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each return of the screen to the foreground is reported again.
        StringUtils.instance.reportUsageStat(this, "行政处罚、检察文书详情界面");
    }

    private void initData() {
        apiService = createService(SearchApi.class);

        detailId = getIntent().getStringExtra("DETAIL_ID");
        queryId = getIntent().getStringExtra("QUERY_ID");
        // A missing DETAIL_TYPE extra defaults to 0 and so takes the executive branch below.
        detailType = getIntent().getIntExtra("DETAIL_TYPE", 0);
        if (detailType == 1) {//司法
            selectList = "";
            itemId = "";
            llOrg.setVisibility(View.GONE);
            llFile.setVisibility(View.VISIBLE);
            loadFileDetail();
        } else {
            selectList = "";
            itemId = "";
            llOrg.setVisibility(View.VISIBLE);
            llFile.setVisibility(View.GONE);
            loadExecutiveDetail();
        }
        // Listeners are set after the load starts; the load is asynchronous, so its results arrive
        // after this method returns.
        rlBack.setOnClickListener(this::onBackClick);
        rlSearch.setOnClickListener(this::onSearchClick);
        llCollect.setOnClickListener(this::onCollectClick);
        llShare.setOnClickListener(this::onShareClick);
        btVipGo.setOnClickListener(this::onVipClick);
        // The method reference matches the (View, int, int, int, int) signature of
        // View.OnScrollChangeListener; View.setOnScrollChangeListener needs API level 23 or
        // higher.
        svScroll.setOnScrollChangeListener((View.OnScrollChangeListener) this::updateTitleVisibility);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        MainWisdomSearchActivity.startWithList(this, 9,
                "", selectList, "");
    }

    private void onCollectClick(View view) {
        toggleCollect();
    }

    private void onShareClick(View view) {
        // Passes the fields filled by the last load, so sharing before the load finishes sends
        // null title, content and link.
        ShareCommonFragment.newInstance(title, content, "", forwardUrl, apId, itemId)
                .show(getSupportFragmentManager(), "fragment");
    }

    private void onVipClick(View view) {
        VipCenterActivity.start(this);
    }

    /**
     * Shows the compact title once the scroll offset passes the pixel value DensityUtil gives for
     * 60dp. INVISIBLE rather than GONE keeps the view's space, so the header does not jump as it
     * toggles.
     */
    public final void updateTitleVisibility(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > DensityUtil.dpToPx(60.0F, this)) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When not collected, opens MyCollectAddFragment, whose callback runs onCollectSuccess; when
     * collected, sends the remove request through DiscussRequests.submitDiscuss. The flag and icon
     * change only inside those success paths.
     */
    public final void toggleCollect() {
        if (!collected) {
            MyCollectAddFragment fragment = MyCollectAddFragment.newInstance("search", apId, itemId, 0, title);
            fragment.setCallback((a, b) -> onCollectSuccess(a, b));
            fragment.show(getSupportFragmentManager(), "fragment");
        } else {
            DiscussRequests.submitDiscuss(apId, itemId, this, null, new ApiCallback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        // Only a body reporting success flips the state; an HTTP error or a failed
                        // body leaves the flag and icon as they were.
                        if (((BaseVO) response.body()).isSuccess()) {
                            collected = false;
                            ivCollect.setImageResource(R.mipmap.nocollect);
                            // Posts UpdateCollectEvent so other subscribers can refresh their
                            // collect lists.
                            BusProvider.getInstance().post(new UpdateCollectEvent());
                            NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(WisdomSearchResultDetailActivity.this,
                                    "");
                            normalTextShowDialog.show();
                            // A single-tick timer of one second dismisses the toast-like dialog.
                            // The isShowing check skips dismiss when the dialog was already
                            // closed.
                            new CountDownTimer(1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    if (normalTextShowDialog.isShowing()) {
                                        normalTextShowDialog.dismiss();
                                    }
                                }
                            }.start();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }

                @Override
                public void onComplete() {
                }
            });

        }
    }

    /**
     * Both callback arguments are ignored; reaching this method is taken as a completed collect.
     */
    public final void onCollectSuccess(int a, int b) {
        collected = true;
        ivCollect.setImageResource(R.mipmap.collected);
        BusProvider.getInstance().post(new UpdateCollectEvent());
        NormalTextShowDialog normalTextShowDialog = new NormalTextShowDialog(this,
                "");
        normalTextShowDialog.show();
        // Uses the static timer class so the pending timer holds only the dialog, not the
        // activity.
        new WisdomSearchResultDetailActivity.DismissDialogTimer(1 * 1000L, 1 * 1000L, normalTextShowDialog).start();
    }

    /**
     * Hides the pay tip when showPayPage is false or content is empty; otherwise it prefixes the
     * fixed text with the word count, so 1200 gives a tip starting with 1200字.
     */
    public final void updateVipTip(String content, boolean showPayPage, int totalWordsCount) {
        if (!showPayPage || TextUtils.isEmpty(content)) {
            llVip.setVisibility(View.GONE);
            return;
        }
        llVip.setVisibility(View.VISIBLE);
        StringBuilder tip = new StringBuilder();
        tip.append(totalWordsCount);
        tip.append("字，剩余50%未阅读，成为付费用户后可查看完整内容，还可享更多AI权益");
        tvVipTip.setText(tip.toString());

    }

    /**
     * A static nested class, so it keeps no implicit reference to the outer activity.
     */
    private static class DismissDialogTimer extends CountDownTimer {
        private final NormalTextShowDialog dialog;

        public DismissDialogTimer(long millisInFuture, long countDownInterval, NormalTextShowDialog dialog) {
            super(millisInFuture, countDownInterval);
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    public final void loadExecutiveDetail() {
        // The trailing true is handed to enqueueCallWithLoading together with the callback;
        // onComplete below dismisses the inherited loadingDialog.
        enqueueCallWithLoading(apiService.getExecutiveDetailV1(detailId, queryId), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Each null check exits without touching the UI or fields, so a missing
                        // body leaves earlier values in place.
                        if (((SearchExecutiveDetailVO) response.body()).getBody() != null) {
                            apId = ((SearchExecutiveDetailVO) response.body()).getBody().getApId();
                            forwardUrl = ((SearchExecutiveDetailVO) response.body()).getBody().getForwardUrl();
                            if (!TextUtils.isEmpty(((SearchExecutiveDetailVO) response.body()).getBody().getTitle())) {
                                // Font tags are stripped so the plain title suits both title views
                                // and the share sheet.
                                title = HtmlUtil.stripFontTags(((SearchExecutiveDetailVO) response.body()).getBody().getTitle());
                                tvTitle.setText(title);
                                tvTitle1.setText(title);
                            } else {
                                tvTitle.setText("");
                                tvTitle1.setText("");
                            }
                            // Empty organization, number or date values show "--" instead of a
                            // blank row.
                            if (!TextUtils.isEmpty(((SearchExecutiveDetailVO) response.body()).getBody().getpOrganization())) {
                                tvOrgCompany.setText(((SearchExecutiveDetailVO) response.body()).getBody().getpOrganization());
                            } else {
                                tvOrgCompany.setText("--");
                            }
                            if (!TextUtils.isEmpty(((SearchExecutiveDetailVO) response.body()).getBody().getpNo())) {
                                tvOrgNumber.setText(((SearchExecutiveDetailVO) response.body()).getBody().getpNo());
                            } else {
                                tvOrgNumber.setText("--");
                            }
                            if (!TextUtils.isEmpty(((SearchExecutiveDetailVO) response.body()).getBody().getpDate())) {
                                tvOrgTime.setText(((SearchExecutiveDetailVO) response.body()).getBody().getpDate());
                            } else {
                                tvOrgTime.setText("--");
                            }

                            if (!TextUtils.isEmpty(((SearchExecutiveDetailVO) response.body()).getBody().getContent())) {
                                // Two versions of the body exist: the field keeps the
                                // removeIgnored text for sharing and the pay tip, while the view
                                // renders the raw HTML through setHtmlText.
                                content = removeIgnored(((SearchExecutiveDetailVO) response.body()).getBody().getContent());
                                setHtmlText(tvContent, ((SearchExecutiveDetailVO) response.body()).getBody().getContent());
                                tvContent.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                tvContent.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            // The server value replaces whatever collect state was held before
                            // this load, including after a reload from onBuyEvent.
                            collected = ((SearchExecutiveDetailVO) response.body()).getBody().isCollect();

                            if (collected) {
                                ivCollect.setImageResource(R.mipmap.collected);
                            } else {
                                ivCollect.setImageResource(R.mipmap.nocollect);
                            }

                            // Receives the cleaned field, so when the ignore pattern removes all
                            // the text, the pay tip stays hidden.
                            updateVipTip(content, ((SearchExecutiveDetailVO) response.body()).getBody().isShowPayPage(),
                                    ((SearchExecutiveDetailVO) response.body()).getBody().getTotalWords());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * Removes newlines and rewrites bare font tags into styled spans before parsing. The
     * replacements match only the exact strings <font> and </font>, so a font tag with attributes
     * is passed to Html.fromHtml unchanged.
     */
    private void setHtmlText(TextView view, String content) {
        content = content.replaceAll("\n", "");
        content = content.replaceAll("<font>", "<span style='color: #4876FF; background-color: #EAF1FE;'>");
        content = content.replaceAll("</font>", "</span>");
        Spanned spanned = Html.fromHtml(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Each parsed link is replaced, at the same start, end and flags, by a UrlClickableSpan
        // that routes clicks to onTextLinkClick, plus a colour span so it still looks like a link.
        URLSpan[] urlSpans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            UrlClickableSpan tempSpan = new UrlClickableSpan(span.getURL(), (position, url) -> {
                onTextLinkClick(position, url);
            });
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            if (tempSpan.url.contains("")) {
                builder.setSpan(tempSpan, start, end, flags);
            }
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lg_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Removing the original URLSpan stops it from opening the URL on its own, leaving the
            // custom span's click behaviour.
            builder.removeSpan(span);
        }
        view.setText(builder);
        // 使得TextView具备能够响应超链接的功能
        view.setMovementMethod(LinkMovementMethod.getInstance());

        // 使用 MarkdownRenderer
        MarkdownRenderer markdownRenderer = new MarkdownRenderer.Builder(view)
                .setUnderline(false)
                .setLinkColor(getResources().getColor(R.color.color_basic_main))
                .setTextSize(20.0F)
                .setTextColor(getResources().getColor(R.color.lg_blue))
                .build();
        markdownRenderer.setOnTextClickListener((text, url) -> {
        });
    }

    /**
     * The position argument is unused; the span always passes -1. Null or empty URLs are ignored,
     * and a URL without '=' is passed whole as the law id. For example, if indexOfNth returns the
     * index of the first '=', "detail?id=42" yields "42".
     */
    public final void onTextLinkClick(int position, String url) {
        if (!TextUtils.isEmpty(url)) {
            // the law id follows the first '='
            openLawDetail(url.contains("=") ? url.substring(StringUtils.instance.indexOfNth(url, "=", 1) + 1) : url);
        }
    }


    /**
     * Follows the same flow as loadExecutiveDetail, but reads the id from getPdId and builds the
     * cause path and body from list fields.
     */
    public final void loadFileDetail() {
        enqueueCallWithLoading(apiService.getFileDetail(detailId, queryId), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (((SearchFileDetailVO) response.body()).getBody() != null) {
                            apId = ((SearchFileDetailVO) response.body()).getBody().getPdId();
                            forwardUrl = ((SearchFileDetailVO) response.body()).getBody().getForwardUrl();
                            if (!TextUtils.isEmpty(((SearchFileDetailVO) response.body()).getBody().getTitle())) {
                                title = HtmlUtil.stripFontTags(((SearchFileDetailVO) response.body()).getBody().getTitle());
                                tvTitle.setText(title);
                                tvTitle1.setText(title);
                            } else {
                                tvTitle.setText("");
                                tvTitle1.setText("");
                            }
                            if (!TextUtils.isEmpty(((SearchFileDetailVO) response.body()).getBody().getProName())) {
                                tvCompany.setText(((SearchFileDetailVO) response.body()).getBody().getProName());
                            } else {
                                tvCompany.setText("--");
                            }
                            if (!TextUtils.isEmpty(((SearchFileDetailVO) response.body()).getBody().getDocNo())) {
                                tvFile.setText(((SearchFileDetailVO) response.body()).getBody().getDocNo());
                            } else {
                                tvFile.setText("--");
                            }
                            if (!TextUtils.isEmpty(((SearchFileDetailVO) response.body()).getBody().getProDate())) {
                                tvTime.setText(((SearchFileDetailVO) response.body()).getBody().getProDate());
                            } else {
                                tvTime.setText("--");
                            }

                            // Joins cause names with " > ", so ["A","B","C"] gives "A > B > C" and
                            // a single name gives just "A"; a null or empty list shows "--".
                            List<String> causeNames = ((SearchFileDetailVO) response.body()).getBody().getCauseNames();
                            if (causeNames != null && causeNames.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < causeNames.size(); i++) {
                                    if (i < causeNames.size() - 1) {
                                        sb.append(causeNames.get(i));
                                        sb.append(" > ");
                                    } else {
                                        sb.append(causeNames.get(i));
                                        sb.append("");
                                    }
                                }
                                tvCase.setText(sb.toString());
                            } else {
                                tvCase.setText("--");
                            }
                            // The structured pieces are concatenated in list order with no
                            // separator between them.
                            List<SearchFileStructureVO> structuredContents = ((SearchFileDetailVO) response.body()).getBody().getStructuredContents();
                            if (structuredContents != null && structuredContents.size() > 0) {
                                // This local builder shadows the content field, which is why the
                                // next assignment names the field through
                                // WisdomSearchResultDetailActivity.this.
                                StringBuilder content = new StringBuilder();
                                for (SearchFileStructureVO vo : structuredContents) {
                                    content.append(vo.getText());
                                }
                                WisdomSearchResultDetailActivity.this.content = removeIgnored(content.toString());
                                setHtmlText(tvContent, content.toString());
                                tvContent.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            } else {
                                tvContent.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            collected = ((SearchFileDetailVO) response.body()).getBody().isCollect();

                            if (collected) {
                                ivCollect.setImageResource(R.mipmap.collected);
                            } else {
                                ivCollect.setImageResource(R.mipmap.nocollect);
                            }

                            // The local builder is out of scope here, so content is the activity
                            // field, which was set above or else keeps its earlier value when
                            // there were no structured pieces.
                            updateVipTip(content, ((SearchFileDetailVO) response.body()).getBody().isShowPayPage(),
                                    ((SearchFileDetailVO) response.body()).getBody().getTotalWords());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        }, true);
    }


    /**
     * Fetches the quote window for the id and shows it in LawWindowShowDialog; the dialog's action
     * runs openLawIfFound, which opens the full law page. There is no loading dialog, and a failed
     * request shows nothing.
     */
    private void openLawDetail(String lawId) {
        enqueueCall(apiService.getQuoteLawWindow(lawId), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is built only for a successful response with a body; the body's inner
                // payload is handed over without a null check here.
                if (response.isSuccessful() && response.body() != null) {
                    new LawWindowShowDialog(WisdomSearchResultDetailActivity.this,
                            () -> openLawIfFound(response),
                            ((LawQuoteWindowVO) response.body()).getBody()).show();
                }
            }

            private void openLawIfFound(Response response) {
                if (response.body() != null) {
                    if (((LawQuoteWindowVO) response.body()).getBody() != null) {
                        // Opens the law page only when the response carries a non-empty lawId.
                        if (!TextUtils.isEmpty(((LawQuoteWindowVO) response.body()).getBody().getLawId())) {
                            Intent intent = new Intent(WisdomSearchResultDetailActivity.this, WisdomLawDetailActivity.class);
                            // These extra keys are the ones WisdomLawDetailActivity is launched
                            // with from this screen; queryId is sent empty and source is fixed to
                            // "search".
                            intent.putExtra("selectList", selectList);
                            intent.putExtra("queryId", "");
                            intent.putExtra("lawId", ((LawQuoteWindowVO) response.body()).getBody().getLawId());
                            intent.putExtra("source", "search");
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Holds the link target and a listener, so a click reports the URL back to the activity
     * instead of opening it.
     */
    public static class UrlClickableSpan extends ClickableSpan {
        public String url;
        public ItemClickListener listener;

        public UrlClickableSpan(String url, ItemClickListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // Always reports -1 as the position, because a span has no list index.
            listener.onItemClick(-1, url);
        }
    }

    /**
     * Returns an empty string for null or empty input, so callers always get a non-null result;
     * otherwise every case-insensitive match of ignorePattern is removed.
     */
    private String removeIgnored(String content) {
        if (!TextUtils.isEmpty(content)) {
            String ret = content.replaceAll("", "");
            // The pattern is compiled on every call; an invalid ignorePattern would throw
            // PatternSyntaxException here.
            Pattern pattern = Pattern.compile(ignorePattern, Pattern.CASE_INSENSITIVE);
            Matcher match = pattern.matcher(ret);
            ret = match.replaceAll("");
            return ret;
        } else {
            return "";
        }
    }

    /**
     * A BuyEvent of type 1 reloads the current detail so the body, pay tip and collect state
     * reflect the new purchase; any other type is ignored.
     */
    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            if (detailType == 1) {//司法
                loadFileDetail();
            } else {
                loadExecutiveDetail();
            }
        }
    }

    /**
     * Writes the same extra keys that initData reads; pass type 1 for a document and any other
     * value for the executive layout.
     */
    public static void launch(Activity activity, String detailId, String queryId, int type) {
        Intent intent = new Intent(activity, WisdomSearchResultDetailActivity.class);
        intent.putExtra("DETAIL_ID", detailId);
        intent.putExtra("QUERY_ID", queryId);
        intent.putExtra("DETAIL_TYPE", type);
        activity.startActivity(intent);
    }
}
