/*
 * LawModelActivity is an Android screen for multi-turn legal Q&A. It opens or restores a server
 * session, then sends each question as a server-sent-event stream in one of two modes, "ANALYSIS"
 * or "SUMMARY". Each streamed JSON chunk is merged into one row of answerList and redrawn through
 * answerAdapter. A few fields hold the shared state: idle blocks most actions while a stream runs,
 * currentIndex picks the row a stream writes to (-1 means the last row), and remainingTimes,
 * refreshed from the server, decides whether the quota or purchase views show. Besides the
 * answers, the screen has a session drawer with rename and delete, a case popup fed by its own
 * caseStream, and a share or save path that draws a view into a bitmap.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import callback.ApiCallback;
import dialog.ShareDialog;
import markdown.MarkdownRenderer;
import app.network.GptApi;
import permission.PermissionCallback;
import app.util.LoadingFooterHelper;
import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;
import app.util2.AppInfoUtils;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.ShareImageUtil;
import app.util2.StringUtils;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.ValueParser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.AnswerLawHistoryVO;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.CaseContentVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.QuestionLawBookVO;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.ui.evmenex.adapter.LawArticleAdapter;
import com.fenverex.dls.ui.evmenex.adapter.LawCaseAdapter;
import com.fenverex.dls.ui.evmenex.adapter.LawRuleAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelLawAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelLawListAdapter;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.fenverex.dls.widget.TextShowContentDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AI法律问答页面，支持多轮问答、流式输出、分析/总结模式。
 */
public class LawModelActivity extends BaseOriActivity {

    @BindView(R.id.rootView)
    DrawerLayout rootView;
    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.barView)
    View barView;
    @BindView(R.id.menuView)
    RelativeLayout menuView;
    @BindView(R.id.modelListView)
    XRecyclerView modelListView;
    @BindView(R.id.numberLayout)
    RelativeLayout numberLayout;
    @BindView(R.id.numberCloseView)
    RelativeLayout numberCloseView;
    @BindView(R.id.numberView)
    LinearLayout numberView;
    @BindView(R.id.numberNameView)
    TextView numberNameView;
    @BindView(R.id.numberTitleView)
    TextView numberTitleView;
    @BindView(R.id.numberDescView)
    TextView numberDescView;
    @BindView(R.id.numberContentView)
    LinearLayout numberContentView;
    @BindView(R.id.caseNumberLayout)
    RelativeLayout caseNumberLayout;
    @BindView(R.id.caseNumberView)
    LinearLayout caseNumberView;
    @BindView(R.id.caseNumberContentText)
    TextView numberContentText;
    @BindView(R.id.numberThinkView)
    TextView numberThinkView;
    @BindView(R.id.numberThinkLine)
    View numberThinkLine;
    @BindView(R.id.numberSmartView)
    ConstraintLayout numberSmartView;
    @BindView(R.id.numberSmartLine)
    View numberSmartLine;
    @BindView(R.id.numberPointView)
    ConstraintLayout numberPointView;
    @BindView(R.id.numberPointLine)
    View numberPointLine;
    @BindView(R.id.numberAllView)
    TextView numberAllView;
    @BindView(R.id.caseNumberReplay)
    LinearLayout caseNumberReplay;
    @BindView(R.id.rightSlideView)
    RelativeLayout rightSlideView;
    @BindView(R.id.rightBackView)
    RelativeLayout rightBackView;
    @BindView(R.id.rightTitleView)
    TextView rightTitleView;
    @BindView(R.id.rightCreateView)
    ImageView rightCreateView;
    @BindView(R.id.rightBarView)
    View rightBarView;
    @BindView(R.id.rightListView)
    RecyclerView rightListView;
    @BindView(R.id.newView)
    ScrollView newView;
    @BindView(R.id.oneView)
    LinearLayout oneView;
    @BindView(R.id.oneTextView)
    TextView oneTextView;
    @BindView(R.id.twoView)
    LinearLayout twoView;
    @BindView(R.id.twoTextView)
    TextView twoTextView;
    @BindView(R.id.threeView)
    LinearLayout threeView;
    @BindView(R.id.threeTextView)
    TextView threeTextView;
    @BindView(R.id.fourView)
    LinearLayout fourView;
    @BindView(R.id.fourTextView)
    TextView fourTextView;
    @BindView(R.id.timeView)
    LinearLayout timeView;
    @BindView(R.id.timeTextView)
    TextView timeTextView;
    @BindView(R.id.timeBuyView)
    TextView timeBuyView;
    @BindView(R.id.allTextView)
    TextView allTextView;
    @BindView(R.id.editContentView)
    LinearLayout editContentView;
    @BindView(R.id.contentView)
    EditText contentView;
    @BindView(R.id.sendView)
    ImageView sendView;
    @BindView(R.id.endView)
    ImageView endView;
    @BindView(R.id.vipShowView)
    LinearLayout vipShowView;
    @BindView(R.id.vipBuyView)
    TextView vipBuyView;
    @BindView(R.id.deepView)
    LinearLayout deepView;
    @BindView(R.id.deepImageView)
    ImageView deepImageView;
    @BindView(R.id.saveAskView)
    ScrollView saveAskView;
    @BindView(R.id.saveTitleView)
    TextView saveTitleView;
    @BindView(R.id.saveContentView)
    TextView saveContentView;
    @BindView(R.id.aiView)
    LinearLayout aiView;
    @BindView(R.id.aiImgView)
    ImageView aiImgView;
    @BindView(R.id.aiTextView)
    TextView aiTextView;
    @BindView(R.id.aiLineView)
    View aiLineView;
    @BindView(R.id.analyseView)
    LinearLayout analyseView;
    @BindView(R.id.analyseImgView)
    ImageView analyseImgView;
    @BindView(R.id.analyseTextView)
    TextView analyseTextView;
    @BindView(R.id.analyseLineView)
    View analyseLineView;
    @BindView(R.id.ruleView)
    LinearLayout ruleView;
    @BindView(R.id.ruleImgView)
    ImageView ruleImgView;
    @BindView(R.id.ruleTextView)
    TextView ruleTextView;
    @BindView(R.id.deepLayoutView)
    RelativeLayout deepLayoutView;
    @BindView(R.id.deepNoTextView)
    TextView deepNoTextView;
    @BindView(R.id.deepContentView)
    LinearLayout deepContentView;
    @BindView(R.id.deepImgView)
    ImageView deepImgView;
    @BindView(R.id.deepContentTextView)
    TextView deepContentTextView;
    @BindView(R.id.ruleListView)
    NoSRecycleView ruleListView;
    @BindView(R.id.deepLineView)
    TextView deepContentLineView;
    @BindView(R.id.caseView)
    LinearLayout caseView;
    @BindView(R.id.caseListView)
    NoSRecycleView caseListView;

    /**
     * Holds the stream that startSummaryStream opens, while summaryStream holds the one
     * startAnalysisStream opens. stopAnswering and onDestroy cancel both fields, so cancellation
     * does not depend on which field holds which stream.
     */
    public RealEventSource analysisStream;
    public RealEventSource summaryStream;
    /**
     * Stream for the case popup's generated text. requestSummaryStream cancels and replaces it,
     * and onStop cancels it and sets it to null. Its listener ignores events from any EventSource
     * that is no longer stored here.
     */
    public RealEventSource caseStream;
    public QuestionModelLawAdapter sessionAdapter;
    public ShareDialog shareDialog;
    public BackKeyDownDialog backDialog;
    public QuestionModelLawListAdapter answerAdapter;
    public GptApi apiService;
    public SearchApi dataHelper;
    /**
     * Empty until createNewSession or createSession gets an id from the server. It is sent with
     * history, stream and share requests, and the drawer adapter receives it to mark the current
     * session.
     */
    public String sessionId = "";
    /**
     * fetchAnswer clears this list and adds the one qaId being shared before each request, so it
     * holds a single id at a time.
     */
    public List qaIdList = new ArrayList<>();
    public Timer loadingTimer;
    public TimerTask loadingTask;
    /**
     * Set to false by askQuestion and back to true by onStreamDone, resetSendState or
     * stopAnswering. Send, menu, back, end and most answer-row actions check it first, so only one
     * answer generates at a time.
     */
    public boolean idle = true;
    /**
     * Server-provided quota. -1 is treated as unlimited and hides both quota views. Zero or below
     * shows the purchase prompt. The starting value of 10 applies only until the first
     * loadTimesLimit response arrives.
     */
    public int remainingTimes = 10;
    /**
     * 0 means the share panel shares links. 1 means it shows the image preview, and sharing then
     * captures that preview. showShareDialog and the close button reset it to 0.
     */
    public int shareMode = 0;
    /**
     * False while a case-popup generation runs. Popup clicks show a toast while it is false, but
     * they are not blocked.
     */
    public boolean summaryDone = true;
    /**
     * Selected case-popup tab. 0 is the viewpoint text, 1 is "smartSummary", 2 is "judgeGist", and
     * 3 is set when the full case is opened.
     */
    public int numberMode = 0;
    public String caseId;
    /**
     * Viewpoint text of the case picked in action 16. The viewpoint tab redisplays it without a
     * request.
     */
    public String pointText = "";
    /**
     * Row behind the most recent answer-row action. bindShareView reads it when the share preview
     * is built.
     */
    public AnswerHistoryVO.BodyBean selectedAnswer;
    public QuestionLawBookVO selectedArticle;
    public String shareId;
    /**
     * Index of the row being regenerated. -1 makes updateAnswer, onStreamDone and stopAnswering
     * write to the last row, which askQuestion just appended.
     */
    public int currentIndex = -1;
    /**
     * Whether analysis requests ask for reasoning. It is loaded from and saved to the preference
     * "DEEP_STATUS_ANALYSIS".
     */
    public boolean deepMode = true;
    /**
     * Set to true by each askQuestion. The first chunk then swaps the starter view for the answer
     * list once and clears the flag.
     */
    public boolean firstLoad = true;
    public List sessionList = new ArrayList<>();
    public final List answerList = new ArrayList<>();

    public LawModelActivity() {
    }

    /**
     * 创建法律问答会话并显示新对话界面。
     */
    private void createSession() {
        // Runs when selectNewSession returns no id. Unlike the other loading calls here, it passes
        // false as the last argument, and its onFinish dismisses the loading dialog.
        enqueueCallWithLoading(this.apiService.studyCreateSession(), new ApiCallback<SessionInfoVO>() {

            @Override
            public void onFinish() {
                LawModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SessionInfoVO> call, Throwable t) {
                ToastUtil.INSTANCE.show(LawModelActivity.this, "创建对话失败，请重新尝试！");
            }

            @Override
            public void onResponse(Call<SessionInfoVO> call, Response<SessionInfoVO> response) {
                // A response only counts as success when the body, its inner body and that body's
                // data are all non-null. Any other outcome shows the same retry toast as a network
                // failure.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody() != null && response.body().getBody().getData() != null) {
                        // Old answers are removed so that the fresh session starts empty. The
                        // adapter is not notified here; the list is hidden and the starter prompts
                        // are shown instead.
                        if (LawModelActivity.this.answerList != null && LawModelActivity.this.answerList.size() > 0) {
                            LawModelActivity.this.answerList.clear();
                        }

                        LawModelActivity.this.sessionId = response.body().getBody().getSessionId();
                        LawModelActivity.this.modelListView.setVisibility(View.GONE);
                        LawModelActivity.this.newView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.INSTANCE.show(LawModelActivity.this, "创建对话失败，请重新尝试！");
                    }
                } else {
                    ToastUtil.INSTANCE.show(LawModelActivity.this, "创建对话失败，请重新尝试！");
                }

            }
        }, false);
    }

    /**
     * 加载会话历史内容。
     */
    public final void loadHistory(boolean toRight) {
        // The scroll-to-end button is hidden because the list is about to be replaced.
        this.endView.setVisibility(View.GONE);
        if (this.answerList != null && this.answerList.size() > 0) {
            this.answerList.clear();
        }

        Map<String, String> params = new HashMap();
        params.put("sessionId", this.sessionId);
        // The last argument is the caller's toRight flag. Session switches and deletes pass true,
        // and createNewSession passes false.
        enqueueCallWithLoading(this.apiService.selectStudyChatHistory(DiscussRequests.toJsonBody(params)), new ApiCallback<AnswerLawHistoryVO>() {

            @Override
            public void onFinish() {
                LawModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AnswerLawHistoryVO> call, Throwable t) {
                // A failure falls back to the starter view, the same as an empty history.
                LawModelActivity.this.showSession4History();
            }

            @Override
            public void onResponse(Call<AnswerLawHistoryVO> call, Response<AnswerLawHistoryVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    if (response.body().getBody().size() > 0) {
                        for (AnswerHistoryVO.BodyBean bean : response.body().getBody()) {
                            // Entries with any other talk value are left out, so the list only
                            // holds the "gpt" rows.
                            if (bean != null && bean.getTalk().equals("gpt")) {
                                LawModelActivity.this.answerList.add(bean);
                            }
                        }

                        if (LawModelActivity.this.answerList.size() > 0) {
                            LawModelActivity.this.newView.setVisibility(View.GONE);
                            LawModelActivity.this.modelListView.setVisibility(View.VISIBLE);
                            LawModelActivity.this.answerAdapter.setItems(LawModelActivity.this.answerList);
                            LawModelActivity.this.answerAdapter.notifyDataSetChanged();
                            // Scrolling by a very large offset moves the list to its end, so the
                            // latest answer shows after a load.
                            LawModelActivity.this.modelListView.scrollBy(0, 1000000);
                        } else {
                            // The starter view is also shown when every entry was filtered out,
                            // when the body is empty, and when the response is unsuccessful.
                            LawModelActivity.this.showSession4History();
                        }
                    } else {
                        LawModelActivity.this.showSession4History();
                    }
                } else {
                    LawModelActivity.this.showSession4History();
                }

            }
        }, toRight);
    }

    /**
     * 以流式方式请求案例的生成内容。
     */
    private void requestSummaryStream(String type, boolean isAgain) {
        // Marks a case generation as running. endSummary, or a chunk whose isEnd is true, sets it
        // back.
        this.summaryDone = false;
        // The dots animate until the first chunk arrives, because handleCaseContent stops them
        // before it parses.
        this.startLoadingDots(this.numberContentText, "正在生成中");
        Map<String, Object> params = new HashMap();
        params.put("caseId", this.caseId);
        // True only from the replay button, which asks the server to regenerate rather than return
        // earlier text.
        params.put("refresh", isAgain);
        // Callers pass "smartSummary" or "judgeGist", depending on the popup tab.
        params.put("type", type);
        String token = UserSession.getUserToken();
        String corpId = UserSession.getCoripId();
        String liveUrl = "https://api.service.example/api/app/v1/case/smartSummaryGenerateStream";
        // Each case request builds its own client with 3-minute connect and read timeouts, so a
        // slow generation is not cut off. BackendSetting.client receives the builder before build.
        OkHttpClient client = BackendSetting.client((new OkHttpClient.Builder()).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES)).build();
        // Uses the same authorization, corp-id, client, version, content-type and device-session
        // headers as buildRequest.
        Request request = (new Request.Builder())
                .url(liveUrl)
                .post(DiscussRequests.toJsonBody(params))
                .addHeader("authorization", token)
                .addHeader("currentcorpid", corpId)
                .addHeader("clientType", "android")
                .addHeader("version", AppInfoUtils.getVersionName())
                .addHeader("Content-Type", "application/json")
                .addHeader("access-session", PreferenceStore.getOrCreateDeviceId()).build();
        // Cancels and replaces any earlier caseStream. onStop cancels and clears the current one.
        if (this.caseStream != null) {
            this.caseStream.cancel();
        }

        // Every callback checks that its EventSource is still the current caseStream, so late
        // events from a replaced or cancelled stream cannot overwrite the popup or reset its
        // state.
        this.caseStream = new RealEventSource(request, new EventSourceListener() {
            private void showReplay() {
                LawModelActivity.this.caseNumberReplay.setVisibility(View.VISIBLE);
            }

            private void onCaseData(String data) {
                LawModelActivity.this.handleCaseContent(data);
            }

            // Shows the replay row and ends the summary, unless a newer caseStream replaced this one.
            private void endSummary(EventSource eventSource) {
                // A stream that was replaced by a newer one closes without showing the replay row
                // or clearing summaryDone.
                if (eventSource == LawModelActivity.this.caseStream) {
                    this.showReplay();
                    LawModelActivity.this.summaryDone = true;
                    LawModelActivity.this.stopLoadingDots();
                }
            }

            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                // OkHttp delivers EventSource callbacks on a background thread, so view updates
                // are posted with runOnUiThread.
                LawModelActivity.this.runOnUiThread(() -> this.endSummary(eventSource));
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                // Empty data, the "ping" keep-alive and one fixed status string are dropped. Every
                // other payload is parsed as a CaseContentVO chunk.
                if (!TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data)) {
                    LawModelActivity.this.runOnUiThread(() -> {
                        if (eventSource == LawModelActivity.this.caseStream) {
                            this.onCaseData(data);
                        }
                    });
                }

            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                super.onFailure(eventSource, t, response);
                // A failure is handled the same way as a normal close: the replay row shows,
                // summaryDone is cleared and the dots stop.
                LawModelActivity.this.runOnUiThread(() -> this.endSummary(eventSource));
            }

            @Override
            public void onOpen(EventSource eventSource, okhttp3.Response response) {
                super.onOpen(eventSource, response);
            }
        });
        this.caseStream.connect(client);
    }

    /**
     * 解析案例流式返回内容并渲染到界面。
     */
    private void handleCaseContent(String data) {
        try {
            // Stopping the dots on every chunk costs nothing after the first one, because both
            // timer fields are already null.
            this.stopLoadingDots();
            // Each chunk's result replaces the popup text instead of being appended to it.
            CaseContentVO bean = (new Gson()).fromJson(data, CaseContentVO.class);
            // The chunk flagged as the end re-enables the popup and shows the replay row, even
            // before the stream closes.
            if (bean.isEnd()) {
                this.summaryDone = true;
                this.caseNumberReplay.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getResult())) {
                // Mask characters are stripped here, and setHtmlText strips them again. Passing
                // true makes links in this text clickable through LawLinkSpan.
                String content = StringUtils.instance.stripMaskChars(bean.getResult());
                this.setHtmlText(this.numberContentText, content, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询剩余问答次数与分享次数信息。
     */
    public final void loadTimesLimit() {
        // Called from onStart, from resetSendState after each answer stream closes or fails, after
        // a SUMMARY stream finishes, and from onBuyEvent, so the quota views follow each use. A
        // failure leaves the views unchanged.
        enqueueCallWithLoading(this.apiService.getStudyLimitUser(), new ApiCallback<LimitTimesVO>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call<LimitTimesVO> call, Response<LimitTimesVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    LawModelActivity.this.remainingTimes = response.body().getBody().getUserLimitCount();
                    int shareCount = response.body().getBody().getShareCount();
                    // -1 hides both the counter and the purchase prompt.
                    if (LawModelActivity.this.remainingTimes == -1) {
                        LawModelActivity.this.timeView.setVisibility(View.GONE);
                        LawModelActivity.this.vipShowView.setVisibility(View.GONE);
                    } else if (LawModelActivity.this.remainingTimes > 0) {
                        LawModelActivity.this.timeTextView.setText(LawModelActivity.this.remainingTimes + "");
                        LawModelActivity.this.allTextView.setText(shareCount + "");
                        LawModelActivity.this.timeView.setVisibility(View.VISIBLE);
                        LawModelActivity.this.vipShowView.setVisibility(View.GONE);
                    } else {
                        LawModelActivity.this.timeView.setVisibility(View.GONE);
                        LawModelActivity.this.vipShowView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<LimitTimesVO> call, Throwable t) {
            }
        }, false);
    }

    /**
     * 绑定分析保存内容到预览视图。
     */
    public final void bindAnalysisSave(AnswerHistoryVO.BodyBean bean) {
        // Styles the hidden save view's tabs to show the analysis tab as selected: analysis is
        // bold and dark with its underline, and the other tab is plain blue. bindSummarySave
        // applies the reverse. Both views are later captured into an image by onSaveAnswerClick.
        this.aiImgView.setImageResource(R.drawable.gpt_check2);
        this.aiTextView.setTypeface(Typeface.DEFAULT);
        this.aiTextView.setTextColor(this.getResources().getColor(R.color.color_4D8EE7));
        this.analyseImgView.setImageResource(R.drawable.gpt_check1);
        this.analyseTextView.setTypeface(Typeface.DEFAULT_BOLD);
        this.analyseTextView.setTextColor(this.getResources().getColor(R.color.color_2D2E39));
        this.aiLineView.setVisibility(View.INVISIBLE);
        this.analyseLineView.setVisibility(View.VISIBLE);
        this.ruleImgView.setImageResource(R.drawable.shape_circle_bg_icon1);
        this.ruleTextView.setText("参考法规");
        if (bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getQuestion())) {
                this.saveTitleView.setText(bean.getData().getQuestion());
            }

            // The reasoning block appears when the row was generated in deep mode or already has
            // reasoning text. Inside it, the text shows only when there is no reasoning error and
            // the text is non-empty; otherwise the no-content label shows.
            if (bean.isDeep() || !TextUtils.isEmpty(bean.getData().getReasoningQaText())) {
                this.deepLayoutView.setVisibility(View.VISIBLE);
                if (!bean.getData().isReasoningErrorIs()) {
                    if (!TextUtils.isEmpty(bean.getData().getReasoningQaText())) {
                        this.deepNoTextView.setVisibility(View.GONE);
                        this.deepContentView.setVisibility(View.VISIBLE);
                        this.deepImgView.setVisibility(View.GONE);
                        this.deepContentTextView.setVisibility(View.VISIBLE);
                        this.deepContentTextView.setText(bean.getData().getReasoningQaText());
                    } else {
                        this.deepNoTextView.setVisibility(View.VISIBLE);
                        this.deepContentView.setVisibility(View.GONE);
                    }
                } else {
                    this.deepNoTextView.setVisibility(View.VISIBLE);
                    this.deepContentView.setVisibility(View.GONE);
                }
            } else {
                this.deepLayoutView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getData().getEvmeNexText())) {
                // Passing false means links in saved text get link colour but no click handler.
                this.setHtmlText(this.saveContentView, bean.getData().getEvmeNexText(), false);
            } else {
                this.saveContentView.setText("暂无生成的内容");
            }

            LinearLayoutManager layoutManager;
            // ruleListView is shared: analysis fills it with related laws and summary fills it
            // with related articles. A new layout manager and adapter are set on each bind.
            if (bean.getData().getEvmeNexRelatedLaws() != null && bean.getData().getEvmeNexRelatedLaws().size() > 0) {
                layoutManager = new LinearLayoutManager(this);
                this.ruleListView.setLayoutManager(layoutManager);
                // The item-click callbacks passed to these adapters are empty, so taps inside the
                // saved image's lists do nothing.
                LawRuleAdapter adapter = new LawRuleAdapter(this, bean.getData().getEvmeNexRelatedLaws(), (position, content) -> onSavedRuleClick(position, content));
                this.ruleListView.setAdapter(adapter);
                this.ruleView.setVisibility(View.VISIBLE);
            } else {
                this.ruleView.setVisibility(View.GONE);
            }

            if (bean.getData().getEvmeNexRelatedCases() != null && bean.getData().getEvmeNexRelatedCases().size() > 0) {
                layoutManager = new LinearLayoutManager(this);
                this.caseListView.setLayoutManager(layoutManager);
                LawCaseAdapter adapter1 = new LawCaseAdapter(this, bean.getData().getEvmeNexRelatedCases(), (position, content) -> onSavedCaseClick(position, content));
                this.caseListView.setAdapter(adapter1);
                this.caseView.setVisibility(View.VISIBLE);
            } else {
                this.caseView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 绑定总结保存内容到预览视图。
     */
    public final void bindSummarySave(AnswerHistoryVO.BodyBean bean) {
        this.aiImgView.setImageResource(R.drawable.gpt_check3);
        this.aiTextView.setTypeface(Typeface.DEFAULT_BOLD);
        this.aiTextView.setTextColor(this.getResources().getColor(R.color.color_2D2E39));
        this.analyseImgView.setImageResource(R.drawable.gpt_check4);
        this.analyseTextView.setTypeface(Typeface.DEFAULT);
        this.analyseTextView.setTextColor(this.getResources().getColor(R.color.color_4D8EE7));
        this.aiLineView.setVisibility(View.VISIBLE);
        this.analyseLineView.setVisibility(View.INVISIBLE);
        this.ruleImgView.setImageResource(R.drawable.shape_circle_bg_icon2);
        this.ruleTextView.setText("参考资料");
        // The case list is hidden for a summary because summary rows carry related articles, not
        // related cases.
        this.caseView.setVisibility(View.GONE);
        if (bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getQuestion())) {
                this.saveTitleView.setText(bean.getData().getQuestion());
            }

            if (!TextUtils.isEmpty(bean.getData().getViewpointQaText())) {
                this.setHtmlText(this.saveContentView, bean.getData().getViewpointQaText(), false);
            } else {
                this.saveContentView.setText("暂无生成的内容");
            }

            LinearLayoutManager layoutManager;
            if (bean.getData().getViewpointQaRelatedArticles() != null && bean.getData().getViewpointQaRelatedArticles().size() > 0) {
                layoutManager = new LinearLayoutManager(this);
                this.ruleListView.setLayoutManager(layoutManager);
                LawArticleAdapter adapter = new LawArticleAdapter(this, bean.getData().getViewpointQaRelatedArticles(), (position, content) -> onSavedArticleClick(position, content));
                this.ruleListView.setAdapter(adapter);
                this.ruleView.setVisibility(View.VISIBLE);
            } else {
                this.ruleView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 加载会话菜单列表。
     */
    public final void loadSessionMenu() {
        enqueueCallWithLoading(this.apiService.studyListSession(), new ApiCallback<QuestionModelMenuVO>() {

            @Override
            public void onFinish() {
                LawModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<QuestionModelMenuVO> call, Response<QuestionModelMenuVO> response) {
                // An empty or failed response leaves sessionList as it was, so the drawer keeps
                // showing the previous list.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && response.body().getBody().size() > 0) {
                    if (LawModelActivity.this.sessionList != null && LawModelActivity.this.sessionList.size() > 0) {
                        LawModelActivity.this.sessionList.clear();
                    }

                    LawModelActivity.this.sessionList.addAll(response.body().getBody());
                    // The current sessionId is passed along so the adapter can mark the active
                    // session.
                    LawModelActivity.this.sessionAdapter.updateData(LawModelActivity.this.sessionId, LawModelActivity.this.sessionList);
                    LawModelActivity.this.sessionAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<QuestionModelMenuVO> call, Throwable t) {
            }
        }, true);
    }

    /**
     * 创建新会话，并刷新会话 ID 与历史列表。
     */
    private void createNewSession() {
        // Clears the input, then asks the server for a session of type 2. A returned id loads that
        // session's history; a missing id falls back to createSession. onFinish is empty, so the
        // dialog is dismissed here only on the error paths, and the follow-up call handles it on
        // success.
        this.contentView.setText("");
        this.endView.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap();
        params.put("sessionType", 2);
        enqueueCallWithLoading(this.apiService.selectNewSession(DiscussRequests.toJsonBody(params)), new ApiCallback<SessionInfoVO>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Call<SessionInfoVO> call, Throwable t) {
                LawModelActivity.this.loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(LawModelActivity.this, "创建对话失败，请重新尝试！");
            }

            @Override
            public void onResponse(Call<SessionInfoVO> call, Response<SessionInfoVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody().getSessionId())) {
                        // Setting sessionId before loadHistory matters, because loadHistory sends
                        // this field as its only parameter.
                        LawModelActivity.this.sessionId = response.body().getBody().getSessionId();
                        LawModelActivity.this.loadHistory(false);
                    } else {
                        LawModelActivity.this.createSession();
                    }
                } else {
                    LawModelActivity.this.loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(LawModelActivity.this, "创建对话失败，请重新尝试！");
                }

            }
        }, true);
    }

    /**
     * 构建流式请求，用于分析或总结的 SSE 连接。
     */
    public final Request buildRequest(String type, String qaId, String content, boolean reLoad, boolean deepMode, String liveUrl) {
        // Example: a fresh "ANALYSIS" question sends question, sessionId, answerAgain=false and
        // reasoningIs=deepMode, and no qaId. A "SUMMARY" request always adds qaId. An analysis
        // regenerate adds qaId and sends answerAgain=true.
        Map<String, Object> params = new HashMap();
        params.put("question", content);
        params.put("sessionId", this.sessionId);
        params.put("answerAgain", reLoad);
        // reasoningIs is only sent for "ANALYSIS", so the deepMode argument has no effect on
        // summary requests.
        if (type.equals("ANALYSIS")) {
            params.put("reasoningIs", deepMode);
        }

        if (type.equals("SUMMARY") || reLoad) {
            params.put("qaId", qaId);
        }

        String token = UserSession.getUserToken();
        String corpId = UserSession.getCoripId();
        return (new Request.Builder()).url(liveUrl)
                .post(DiscussRequests.toJsonBody(params))
                .addHeader("authorization", token)
                .addHeader("currentcorpid", corpId)
                .addHeader("clientType", "android")
                .addHeader("version", AppInfoUtils.getVersionName())
                .addHeader("Content-Type", "application/json")
                .addHeader("access-session", PreferenceStore.getOrCreateDeviceId()).build();
    }

    /**
     * 接收分析/总结流式结果后更新对应的回答数据。
     */
    public final void updateAnswer(String type, String data) {
        try {
            // The first chunk of each request hides the starter prompts and shows the list. This
            // matters when the question came from a starter button on an empty session.
            if (this.firstLoad) {
                this.firstLoad = false;
                this.newView.setVisibility(View.GONE);
                this.modelListView.setVisibility(View.VISIBLE);
            }

            AnswerHistoryVO.BodyBean bean = (new Gson()).fromJson(data, AnswerHistoryVO.BodyBean.class);
            if (bean.getData() != null) {
                // Example: with three rows and a new question appended at index 3, currentIndex is
                // -1, so chunks go to index 3. A regenerate of row 1 sets currentIndex to 1, so
                // chunks overwrite row 1 in place.
                int index = this.currentIndex != -1 ? this.currentIndex : this.answerList.size() - 1;
                // A "SUMMARY" chunk writes the viewpoint text, its related articles and the asked
                // flag, and selects tab 0. Any other type writes the evmeNex text, laws, cases and
                // reasoning fields, applies the current deepMode and selects tab 1. Fields of the
                // other mode are left untouched.
                if (type.equals("SUMMARY")) {
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setAsked(true);
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setCheckType(0);
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setShowViewpointQaButton(bean.getData().isShowViewpointQaButton());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setViewpointQaText(bean.getData().getViewpointQaText());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setViewpointQaRelatedArticles(bean.getData().getViewpointQaRelatedArticles());
                } else {
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setCheckType(1);
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setDeep(this.deepMode);
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setShowTextButton(bean.getData().isShowTextButton());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setShowEvmeNexButton(bean.getData().isShowEvmeNexButton());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setShowRelatedCaseButton(bean.getData().isShowRelatedCaseButton());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setEvmeNexText(bean.getData().getEvmeNexText());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setEvmeNexRelatedLaws(bean.getData().getEvmeNexRelatedLaws());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setEvmeNexRelatedCases(bean.getData().getEvmeNexRelatedCases());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setReasoningQaText(bean.getData().getReasoningQaText());
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).getData().setReasoningErrorIs(bean.getData().isReasoningErrorIs());
                }

                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setDone(false);
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setType(bean.getType());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setDateStr(bean.getDateStr());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setDate(bean.getDate());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setQaId(bean.getQaId());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setSessionId(bean.getSessionId());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setUserId(bean.getUserId());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setIdentify(bean.getIdentify());
                ((AnswerHistoryVO.BodyBean)this.answerList.get(index)).setTalk(bean.getTalk());
            }

            // Every chunk keeps done false and copies qaId, sessionId and the other identifiers
            // from the server. Later summary, share and regenerate actions on this row therefore
            // use the server's qaId. The whole list is handed to the adapter and redrawn on each
            // chunk.
            this.answerAdapter.setItems(this.answerList);
            this.answerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 提交问答请求并根据模式拉起流式输出。
     */
    public final void askQuestion(String type, String qaId, String content, boolean isReLoad, boolean isAdd) {
        // Only a quota of exactly zero blocks the request and shows the purchase prompt. -1
        // passes, as do negative values.
        if (this.remainingTimes == 0) {
            this.vipShowView.setVisibility(View.VISIBLE);
        } else {
            // Entering the generating state clears the input and switches the send icon. While
            // idle is false, tapping send stops the stream instead of sending.
            this.idle = false;
            this.firstLoad = true;
            this.contentView.setText("");
            this.endView.setVisibility(View.GONE);
            this.newView.setVisibility(View.GONE);
            this.sendView.setImageResource(R.drawable.question_send1);
            // isAdd appends a placeholder row that holds only the question, and updateAnswer fills
            // it in. Regenerates pass false and reuse their row through currentIndex.
            if (isAdd) {
                this.modelListView.setVisibility(View.VISIBLE);
                AnswerHistoryVO.BodyBean answerData = new AnswerHistoryVO.BodyBean();
                answerData.setDone(false);
                AnswerHistoryVO.BodyBean.DataBean data = new AnswerHistoryVO.BodyBean.DataBean();
                data.setQuestion(content);
                answerData.setData(data);
                this.answerList.add(answerData);
                this.answerAdapter.setItems(this.answerList);
                this.answerAdapter.notifyDataSetChanged();
            }

            String url;
            // Any type other than "ANALYSIS" goes to the summary endpoint.
            if (type.equals("ANALYSIS")) {
                url = "https://api.service.example/api/app/v1/gptIm/studyStreamAnalysisV3";
                this.startAnalysisStream(type, qaId, content, isReLoad, this.deepMode, url);
            } else {
                url = "https://api.service.example/api/app/v1/gptIm/studyStreamSummaryV3";
                this.startSummaryStream(type, qaId, content, isReLoad, url);
            }
        }

    }

    public final void startAnalysisStream(final String type, String qaId, String content, boolean reLoad, boolean deepMode, String url) {
        // Chunks and the "[DONE]" marker go through handleStreamMessage with this request's type.
        // A close or a failure both restore the send button and refresh the quota.
        Request request = this.buildRequest(type, qaId, content, reLoad, deepMode, url);
        this.summaryStream = new RealEventSource(request, new EventSourceListener() {

            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                // Runs on both a normal close and after "[DONE]", so resetSendState can follow
                // onStreamDone for the same stream.
                LawModelActivity.this.resetSendOnUi();
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String eventType, String data) {
                super.onEvent(eventSource, id, eventType, data);
                LawModelActivity.this.handleStreamMessage(type, data);
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                super.onFailure(eventSource, t, response);
                LawModelActivity.this.resetSendOnUi();
            }

            @Override
            public void onOpen(EventSource eventSource, okhttp3.Response response) {
                super.onOpen(eventSource, response);
            }
        });
        // Each stream gets its own client from buildStreamClient, with the same long timeouts as
        // the case stream.
        this.summaryStream.connect(this.buildStreamClient());
    }

    public final void startSummaryStream(final String type, String qaId, String content, boolean reLoad, String url) {
        // deepMode is passed as false, which has no effect because buildRequest only sends
        // reasoningIs for "ANALYSIS".
        Request request = this.buildRequest(type, qaId, content, reLoad, false, url);
        this.analysisStream = new RealEventSource(request, new EventSourceListener() {

            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                LawModelActivity.this.resetSendOnUi();
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String eventType, String data) {
                super.onEvent(eventSource, id, eventType, data);
                LawModelActivity.this.handleStreamMessage(type, data);
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                super.onFailure(eventSource, t, response);
                LawModelActivity.this.resetSendOnUi();
            }

            @Override
            public void onOpen(EventSource eventSource, okhttp3.Response response) {
                super.onOpen(eventSource, response);
            }
        });
        this.analysisStream.connect(this.buildStreamClient());
    }

    public final void resetSendOnUi() {
        this.runOnUiThread(() -> {
            this.resetSendState();
        });
    }

    /**
     * Non-empty data other than the keep-alive strings and "[DONE]" is a JSON chunk for
     * updateAnswer. "[DONE]" ends the generation. Both are posted to the main thread because they
     * touch views and the adapter. Empty data and keep-alives match neither branch and are
     * dropped.
     */
    public final void handleStreamMessage(String type, String data) {
        if (!TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data) && !data.equals("[DONE]")) {
            this.runOnUiThread(() -> {
                this.onAnswerChunk(type, data);
            });
        } else if (data.equals("[DONE]")) {
            this.runOnUiThread(() -> {
                this.onStreamDone(type);
            });
        }

    }

    public final void onAnswerChunk(String type, String data) {
        this.updateAnswer(type, data);
    }

    /**
     * Marks the target row as done and makes the screen idle again. Only "SUMMARY" refreshes the
     * quota here; analysis relies on the close callback's resetSendState.
     */
    public final void onStreamDone(String type) {
        this.idle = true;
        this.sendView.setImageResource(R.drawable.question_send2);
        // Picks the row the same way as updateAnswer: currentIndex, or the last row when it is -1.
        if (this.currentIndex != -1) {
            ((AnswerHistoryVO.BodyBean)this.answerList.get(this.currentIndex)).setDone(true);
        } else {
            ((AnswerHistoryVO.BodyBean)this.answerList.get(this.answerList.size() - 1)).setDone(true);
        }

        this.answerAdapter.setItems(this.answerList);
        this.answerAdapter.notifyDataSetChanged();
        if (type.equals("SUMMARY")) {
            this.loadTimesLimit();
        }

    }

    /**
     * Handles the drawer adapter's callbacks: -1 switches session, 0 clears every row's mode, 1
     * and 2 put one row into edit or delete mode, 3 renames and 4 deletes on the server. Any open
     * tooltip in the answer list is dismissed first.
     */
    public final void onAnswerAction(int position, int type, String content) {
        if (this.answerAdapter != null) {
            this.answerAdapter.dismissTooltip();
        }

        String liveUrl;
        if (type == -1) {
            // This local, despite its name, holds the tapped session's id.
            liveUrl = ((QuestionModelMenuVO.BodyBean)this.sessionList.get(position)).getSessionId();
            // Tapping the current session does nothing, and the drawer stays open.
            if (!this.sessionId.equals(liveUrl)) {
                this.sessionId = liveUrl;
                this.rootView.closeDrawer(this.rightSlideView);
                this.loadHistory(true);
            }
        } else {
            int i;
            if (type == 0) {
                for(i = 0; i < this.sessionList.size(); ++i) {
                    ((QuestionModelMenuVO.BodyBean)this.sessionList.get(i)).setType(0);
                }

                this.sessionAdapter.updateData(this.sessionId, this.sessionList);
                this.sessionAdapter.notifyDataSetChanged();
            } else if (type != 1 && type != 2) {
                if (type == 3 || type == 4) {
                    this.updateSession(type, position, content);
                }
            } else if (this.remainingTimes != -1 && this.remainingTimes <= 0) {
                if (type == 1) {
                    ToastUtil.INSTANCE.show(this, "您问答体验次数已用完，不能编辑对话");
                } else {
                    ToastUtil.INSTANCE.show(this, "您问答体验次数已用完，不能删除对话");
                }
            } else {
                // Puts the tapped row in the requested mode and resets every other row to 0, so at
                // most one row is in edit or delete mode.
                for(i = 0; i < this.sessionList.size(); ++i) {
                    if (i == position) {
                        ((QuestionModelMenuVO.BodyBean)this.sessionList.get(i)).setType(type);
                    } else {
                        ((QuestionModelMenuVO.BodyBean)this.sessionList.get(i)).setType(0);
                    }
                }

                this.sessionAdapter.updateData(this.sessionId, this.sessionList);
                this.sessionAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 处理回答列表中各按钮与链接的点击。
     */
    private void onAnswerItemAction(int position, int action, String content) {
        if (this.answerAdapter != null) {
            this.answerAdapter.dismissTooltip();
        }

        // Set before any check, so even a refused action changes which row the share preview later
        // uses.
        this.selectedAnswer = (AnswerHistoryVO.BodyBean)this.answerList.get(position);
        // Action 0 switches the row to the summary tab. A row already asked, or holding real
        // viewpoint text, just shows it. Otherwise a "SUMMARY" stream starts for this row with its
        // qaId and question.
        if (action == 0) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setCheckType(0);
            if (((AnswerHistoryVO.BodyBean)this.answerList.get(position)).isAsked()) {
                ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setDone(true);
            } else {
                String viewpointQaText = ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getViewpointQaText();
                // The placeholder text shown for empty content counts as missing, so it also
                // starts a generation.
                if (!TextUtils.isEmpty(viewpointQaText) && !"暂无生成的内容".equals(viewpointQaText)) {
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setDone(true);
                } else {
                    this.currentIndex = position;
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setDone(false);
                    this.askQuestion("SUMMARY", ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getQaId(),
                            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getQuestion(), false, false);
                }
            }

            this.answerAdapter.setItems(this.answerList);
            this.answerAdapter.notifyDataSetChanged();
        } else if (action == 1) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setCheckType(1);
            this.answerAdapter.setItems(this.answerList);
            this.answerAdapter.notifyDataSetChanged();
        } else if (action == 2) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            this.currentIndex = position;
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setCheckType(0);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setDone(false);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().setViewpointQaText("");
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().setViewpointQaRelatedArticles(null);
            this.answerAdapter.setItems(this.answerList);
            this.answerAdapter.notifyDataSetChanged();
            this.askQuestion("SUMMARY", ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getQaId(),
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getQuestion(), true, false);
        } else if (action == 3) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            this.currentIndex = position;
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setCheckType(1);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setDone(false);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setOpen(true);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setDeep(this.deepMode);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().setEvmeNexText("");
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().setEvmeNexRelatedLaws(null);
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().setEvmeNexRelatedCases(null);
            this.askQuestion("ANALYSIS", ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getQaId(),
                    ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getQuestion(), true, false);
        } else if (action == 4) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            this.onSaveAnswerClick("SUMMARY", (AnswerHistoryVO.BodyBean)this.answerList.get(position));
        } else if (action == 5) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            this.onSaveAnswerClick("ANALYSIS", (AnswerHistoryVO.BodyBean)this.answerList.get(position));
        } else if (action == 6 || action == 7) {
            if (!this.idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }

            this.fetchAnswer(((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getQaId());
        } else if (action == 9) {
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("selectKey", 0);
            intent.putExtra("searchType", "");
            intent.putExtra("searchKey", ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getQuestion());
            intent.putExtra("tabName", "案例");
            this.startActivity(intent);
        } else if (action == 10) {
            if (!TextUtils.isEmpty(content)) {
                WebViewActivity.launch(this, content, "");
            } else {
                ToastUtil.INSTANCE.show(this, "抱歉，参考资料的链接不存在！");
            }
        } else if (action == 11) {
            // Action 11 gets a reference id from content through ValueParser.extractValue and
            // shows the law-quote popup for it.
            String referId = ValueParser.extractValue(content);
            if (!TextUtils.isEmpty(referId)) {
                this.openLawQuote(referId, true);
            } else {
                ToastUtil.INSTANCE.show(this, "该条数据的链接不存在");
            }
        } else if (action == 12) {
            // Action 12 treats content as a case id and opens the case detail screen.
            Intent intent = new Intent(this, WisdomCaseDetailActivity.class);
            intent.putExtra("caseId", content);
            intent.putExtra("selectKey", 0);
            intent.putExtra("selectList", "案例");
            intent.putExtra("queryText", "");
            intent.putExtra("queryId", "");
            this.startActivity(intent);
        } else if (action == 13) {
            if (!TextUtils.isEmpty(content)) {
                // Action 13 is a numbered citation. Example: content parsing to 2, with three
                // related articles, selects articles.get(1) and labels it "[2]". A number of 0 or
                // below, or above the article count, shows nothing.
                int number = ValueParser.extractInt(content);
                if (number > 0) {
                    List<QuestionLawBookVO> articles = ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getViewpointQaRelatedArticles();
                    if (articles != null && articles.size() > 0 && number <= articles.size()) {
                        this.selectedArticle = articles.get(number - 1);
                        this.numberNameView.setText("[" + number + "]");
                        if (!TextUtils.isEmpty(this.selectedArticle.getTitle())) {
                            this.numberTitleView.setText(this.selectedArticle.getTitle());
                        } else {
                            this.numberTitleView.setText("");
                        }

                        // The description is the site name plus two spaces plus the date, with
                        // either part left out when it is empty.
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(this.selectedArticle.getSiteName())) {
                            builder.append(this.selectedArticle.getSiteName());
                            builder.append("  ");
                        }

                        if (!TextUtils.isEmpty(this.selectedArticle.getDateTime())) {
                            builder.append(this.selectedArticle.getDateTime());
                        }

                        String desc = builder.toString();
                        if (!TextUtils.isEmpty(desc)) {
                            this.numberDescView.setText(desc);
                        } else {
                            this.numberDescView.setText("");
                        }

                        this.numberLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (action == 14) {
            if (!TextUtils.isEmpty(content)) {
                new TextShowContentDialog(this, content).show();
            }
        } else if (action == 15) {
            // Action 15 toggles the row between expanded and collapsed.
            boolean open = ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).isOpen();
            ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).setOpen(!open);
            this.answerAdapter.setItems(this.answerList);
            this.answerAdapter.notifyDataSetChanged();
        } else if (action == 16 && !TextUtils.isEmpty(content)) {
            // Action 16 is an inline link. Content holding "quote_case_no" opens the case popup
            // for the matching case. Any other content goes to openLawQuote, using the text after
            // the "=" that indexOfNth finds with n=1, or the whole text when there is no "=".
            if (content.contains("quote_case_no")) {
                // The popup always opens on the viewpoint tab, with its underline and empty text,
                // before a case is searched for.
                this.resetNumberLines();
                this.numberMode = 0;
                this.numberContentText.setText("");
                this.numberThinkLine.setVisibility(View.VISIBLE);
                if (((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData() != null
                        && ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getEvmeNexRelatedCases() != null
                        && ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getEvmeNexRelatedCases().size() > 0) {
                    for (QuestionLawCaseVO caseVO : ((AnswerHistoryVO.BodyBean)this.answerList.get(position)).getData().getEvmeNexRelatedCases()) {
                        // The first related case whose id appears in the link text wins. If none
                        // matches, the popup stays hidden even though its tab state was reset.
                        if (content.contains(caseVO.getCaseId())) {
                            this.caseId = caseVO.getCaseId();
                            this.pointText = caseVO.getViewPoint();
                            this.caseNumberLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(this.pointText)) {
                                this.numberContentText.setText(this.pointText);
                            }

                            return;
                        }
                    }
                }
            } else {
                this.openLawQuote(content.contains("=") ? content.substring(StringUtils.instance.indexOfNth(content, "=", 1) + 1) : content, true);
            }
        }

    }

    /**
     * 修改、删除会话并刷新列表。
     */
    private void updateSession(int type, int position, String content) {
        // Rename (3) posts the session id and the new name as JSON. Any other type deletes by
        // session id. This call goes through plain enqueue, so no loading dialog appears.
        Call<QuestionModelOperSessionVO> call;
        if (type == 3) {
            Map<String, String> params = new HashMap();
            params.put("sessionId", ((QuestionModelMenuVO.BodyBean)this.sessionList.get(position)).getSessionId());
            params.put("sessionName", content);
            call = this.apiService.updateQuestionSession(DiscussRequests.toJsonBody(params));
        } else {
            call = this.apiService.deleteQuestionSession(((QuestionModelMenuVO.BodyBean)this.sessionList.get(position)).getSessionId());
        }

        call.enqueue(new Callback<QuestionModelOperSessionVO>() {

            @Override
            public void onResponse(Call<QuestionModelOperSessionVO> call, Response<QuestionModelOperSessionVO> response) {
                // Success requires the boolean body to be true. Anything else, including a network
                // failure, shows the same toast.
                if (response.isSuccessful() && response.body() != null && response.body().isBody()) {
                    int i;
                    // A rename is applied locally, with every row's mode cleared and the new name
                    // set, without reloading the list.
                    if (type == 3) {
                        for(i = 0; i < LawModelActivity.this.sessionList.size(); ++i) {
                            ((QuestionModelMenuVO.BodyBean)LawModelActivity.this.sessionList.get(i)).setType(0);
                            if (i == position) {
                                ((QuestionModelMenuVO.BodyBean)LawModelActivity.this.sessionList.get(i)).setSessionName(content);
                            }
                        }

                        LawModelActivity.this.sessionAdapter.updateData(LawModelActivity.this.sessionId, LawModelActivity.this.sessionList);
                        LawModelActivity.this.sessionAdapter.notifyDataSetChanged();
                    } else if (LawModelActivity.this.sessionList.size() > 1) {
                        if (LawModelActivity.this.sessionId.equals(((QuestionModelMenuVO.BodyBean)LawModelActivity.this.sessionList.get(position)).getSessionId())) {
                            if (position == 0) {
                                LawModelActivity.this.sessionId = ((QuestionModelMenuVO.BodyBean)LawModelActivity.this.sessionList.get(1)).getSessionId();
                            } else {
                                LawModelActivity.this.sessionId = ((QuestionModelMenuVO.BodyBean)LawModelActivity.this.sessionList.get(0)).getSessionId();
                            }

                            LawModelActivity.this.sessionList.remove(position);
                        } else {
                            LawModelActivity.this.sessionList.remove(position);
                        }

                        LawModelActivity.this.loadHistory(true);
                        LawModelActivity.this.sessionAdapter.updateData(LawModelActivity.this.sessionId, LawModelActivity.this.sessionList);
                        LawModelActivity.this.sessionAdapter.notifyDataSetChanged();
                    } else {
                        LawModelActivity.this.rootView.closeDrawer(LawModelActivity.this.rightSlideView);
                        LawModelActivity.this.sessionId = "";
                        LawModelActivity.this.createNewSession();
                    }
                } else {
                    ToastUtil.INSTANCE.show(LawModelActivity.this, "操作失败，请重新尝试");
                }

            }

            @Override
            public void onFailure(Call<QuestionModelOperSessionVO> call, Throwable t) {
                ToastUtil.INSTANCE.show(LawModelActivity.this, "操作失败，请重新尝试");
            }
        });
    }

    private void clearInput() {
        this.contentView.setText("");
        // Hides the keyboard after sending, using the input's window token.
        InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.contentView.getWindowToken(), 0);
    }

    /**
     * Any earlier timer is stopped first, so only one dots animation runs. The task fires
     * immediately and then every 300 ms, and posts to the TextView because TimerTask runs on the
     * timer's own thread.
     */
    private void startLoadingDots(TextView textView, String baseText) {
        this.stopLoadingDots();
        this.loadingTimer = new Timer();
        this.loadingTask = new TimerTask() {
            private int count = 0;

            private void updateDots(TextView tv, String word) {
                // count is read, then incremented, so the ticks cycle 0, 1, 2. Tick 0 shows three
                // dots, tick 1 one dot, tick 2 two dots, then the cycle repeats.
                int dotCount = this.count++ % 3;
                if (dotCount == 1) {
                    tv.setText(word + ".");
                } else if (dotCount == 2) {
                    tv.setText(word + "..");
                } else {
                    tv.setText(word + "...");
                }

            }

            @Override
            public void run() {
                textView.post(() -> {
                    this.updateDots(textView, baseText);
                });
            }
        };
        this.loadingTimer.schedule(this.loadingTask, 0L, 300L);
    }

    private void stopLoadingDots() {
        if (this.loadingTask != null) {
            this.loadingTask.cancel();
            this.loadingTask = null;
        }

        if (this.loadingTimer != null) {
            this.loadingTimer.cancel();
            this.loadingTimer = null;
        }

    }

    private void shareLink(ScrollView saveView) {
        // In image mode this captures the preview and shares it with target code 2. In link mode
        // it needs a shareId and builds the share URL from it; a null or empty shareId shows a
        // toast.
        if (this.shareMode == 1) {
            this.checkSharePermission(2, true, saveView);
        } else if (!TextUtils.isEmpty(this.shareId)) {
            String title = "hi!快来看看我和小理AI的对话~";
            String content = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
            String url = "https://www.service.example/ai/share/" + this.shareId + "?type=study";
            String img = "";
            DingShareHelper.shareLinkToDingtalk(true, this, title, content, img, url);
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
    }

    private void shareToOther(ScrollView saveView) {
        // In image mode the captured preview goes out with target code 3, which downscales it
        // first. In link mode the link is shared with a bitmap loaded from an empty path.
        if (this.shareMode == 1) {
            this.checkSharePermission(3, true, saveView);
        } else if (!TextUtils.isEmpty(this.shareId)) {
            String title = "hi!快来看看我和小理AI的对话~";
            String content = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
            String url = "https://www.service.example/ai/share/" + this.shareId + "?type=study";
            ShareHelper.shareLink(this, this, title, content, url, BitmapLoader.loadBitmap(this, ""));
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
    }

    private void shareImage(ScrollView saveView, boolean agree, int toCircle) {
        // In image mode the target code is 1 whatever toCircle is, and agree is forwarded. In link
        // mode toCircle goes to ShareUtils instead.
        if (this.shareMode == 1) {
            this.checkSharePermission(1, agree, saveView);
        } else if (!TextUtils.isEmpty(this.shareId)) {
            String title = "hi!快来看看我和小理AI的对话~";
            String content = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
            String url = "https://www.service.example/ai/share/" + this.shareId + "?type=study";
            ShareUtils.shareLinkWithImage(this, url, title, content, BitmapLoader.loadBitmap(this, ""), toCircle);
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
    }

    private void checkSharePermission(int toCircle, boolean agree, ScrollView saveView) {
        PermissionRequester.requestStoragePermission(this, "保存或分享图片，需申请读写内容的权限，才能进行存储或临时保存图片。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Sharing continues only after storage permission is granted. On denial
                        // nothing happens, and the panel stays as it was.
                        LawModelActivity.this.shareByType(toCircle, agree, saveView);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    /**
     * Target codes: 0 saves to the album and closes the panel, 1 shares through a URI or a scaled
     * bitmap, 2 hands the bitmap to ShareImageUtil.shareImage, and 3 downscales it and shares
     * through ShareHelper.
     */
    private void shareByType(int toCircle, boolean agree, ScrollView saveView) {
        Bitmap bitmap = this.captureBitmap(saveView);
        if (toCircle == 0) {
            if (bitmap != null) {
                ImageSaver.saveBitmapAsync(this, bitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "保存失败");
            }

            this.shareDialog.dismiss();
        } else if (toCircle == 1) {
            // The URI path is used only when ShareUtils supports it and the device is on Android R
            // or later. Otherwise a scaled bitmap is shared, and a null result shows a failure
            // toast.
            if (ShareUtils.supportsUriShare(this) && ShareImageUtil.isAndroidROrLater()) {
                ShareUtils.shareImageUri(this, ShareImageUtil.saveToShareUri(this, bitmap), agree);
            } else {
                Bitmap shareBitmap = ShareImageUtil.scaleForShare(bitmap);
                if (shareBitmap != null) {
                    ShareUtils.shareImageBitmap(this, shareBitmap, agree);
                } else {
                    ToastUtil.INSTANCE.show(this, "分享失败");
                }
            }
        } else if (toCircle == 2) {
            ShareImageUtil.shareImage(this, bitmap);
        } else if (toCircle == 3) {
            Bitmap shareBitmap = ShareImageUtil.saveAndDownscale(bitmap, 600, 3);
            if (shareBitmap != null) {
                ShareHelper.shareImage(this, shareBitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "分享失败");
            }
        }

    }

    private Bitmap captureBitmap(ScrollView scrollView) {
        // The height is the sum of the child heights rather than the ScrollView's own height, so
        // content scrolled out of view is captured too. ARGB_4444 uses 2 bytes per pixel, so 1080
        // × 4000 pixels takes about 8.6 MB.
        int h = 0;

        for(int i = 0; i < scrollView.getChildCount(); ++i) {
            h += scrollView.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the children into the full-height canvas.
        scrollView.draw(canvas);
        return bitmap;
    }

    private void setHtmlText(TextView textView, String htmlText, boolean isNumber) {
        // Newlines become <br> because Html.fromHtml collapses plain line breaks into spaces.
        String question1 = StringUtils.instance.stripMaskChars(htmlText);
        question1 = question1.replaceAll("\n", "<br>");
        CharSequence sequence = Html.fromHtml(question1);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, sequence.length(), URLSpan.class);

        // Every URLSpan gets link colour and is then removed, so the default URL opening never
        // runs. Only URLs containing "id=" also get a LawLinkSpan, and only those react to taps.
        for (URLSpan urlSpan : urlSpans) {
            LawLinkSpan gptLinkSpan = new LawLinkSpan(urlSpan.getURL(), isNumber);
            int start = spannableStringBuilder.getSpanStart(urlSpan);
            int end = spannableStringBuilder.getSpanEnd(urlSpan);
            int flags = spannableStringBuilder.getSpanFlags(urlSpan);
            if (gptLinkSpan.url.contains("id=")) {
                spannableStringBuilder.setSpan(gptLinkSpan, start, end, flags);
            }

            // The span is exclusive at both ends, so text typed at its edges is
            // not coloured.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.color_link)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.removeSpan(urlSpan);
        }

        textView.setText(spannableStringBuilder);
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The renderer adds selection handles in link colour at size 24, with auto-select off. Its
        // own link listener is empty, so link handling stays with LawLinkSpan.
        new MarkdownRenderer.Builder(textView)
                .setAutoSelect(false).setSelectedColor(this.getResources().getColor(R.color.color_link))
                .setHandleSize(24).setHandleColor(this.getResources().getColor(R.color.color_link))
                .build().setOnLinkClickListener((text, link) -> {
        });
    }

    private void onSendClick(View view) {
        if (this.answerAdapter != null) {
            this.answerAdapter.dismissTooltip();
        }

        // While generating, tapping send acts as a stop button: it cancels the streams, marks the
        // row done and restores the send icon.
        if (!this.idle) {
            ToastUtil.INSTANCE.show(this, "已停止生成");
            this.stopAnswering();
            this.contentView.setText("");
            this.sendView.setImageResource(R.drawable.question_send2);
        } else {
            // Input is trimmed, so whitespace-only text counts as empty and is refused with a
            // toast.
            String content = this.contentView.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                this.clearInput();
                this.askAnalysis(content);
            } else {
                ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
            }
        }

    }

    private void onBackClick(View view) {
        // Same as onBackPressed: it leaves at once when idle, and otherwise asks for confirmation
        // through a dialog created once and reused.
        if (this.idle) {
            this.finish();
        } else {
            if (this.backDialog == null) {
                this.backDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", () -> this.finish());
            }

            this.backDialog.show();
        }

    }

    private void onMenuClick(View view) {
        if (this.answerAdapter != null) {
            this.answerAdapter.dismissTooltip();
        }

        // The drawer is opened only when idle, and the session list is reloaded each time it
        // opens.
        if (!this.idle) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            this.loadSessionMenu();
            this.rootView.openDrawer(this.rightSlideView);
        }
    }

    private void onOneClick(View view) {
        // Each starter prompt sends its label text as a new analysis question, appended as a new
        // row.
        this.currentIndex = -1;
        this.askQuestion("ANALYSIS", "", this.oneTextView.getText().toString(), false, true);
    }

    private void onTwoClick(View view) {
        this.currentIndex = -1;
        this.askQuestion("ANALYSIS", "", this.twoTextView.getText().toString(), false, true);
    }

    private void onThreeClick(View view) {
        this.currentIndex = -1;
        this.askQuestion("ANALYSIS", "", this.threeTextView.getText().toString(), false, true);
    }

    private void onFourClick(View view) {
        this.currentIndex = -1;
        this.askQuestion("ANALYSIS", "", this.fourTextView.getText().toString(), false, true);
    }

    private void askAnalysis(String content) {
        this.currentIndex = -1;
        // Jumps to the bottom of an existing list so the new row is in view.
        if (this.answerList != null && this.answerList.size() > 0) {
            this.modelListView.scrollBy(0, 1000000);
        }

        this.askQuestion("ANALYSIS", "", content, false, true);
    }

    private void onDeepClick(View view) {
        // Toggles deep mode for later analysis requests and saves it under the key that initViews
        // reads at start-up.
        this.deepMode = !this.deepMode;
        this.updateDeepIcon(this.deepMode);
        PreferenceStore.putPreference("DEEP_STATUS_ANALYSIS", this.deepMode);
    }

    private void updateDeepIcon(boolean deep) {
        if (deep) {
            this.deepImageView.setImageResource(R.drawable.deep_think_select);
        } else {
            this.deepImageView.setImageResource(R.drawable.deep_think_unselect);
        }
    }

    private void stopAnswering() {
        // Cancels whichever stream fields are set and marks the target row done, chosen as in
        // updateAnswer, so the row stops showing as in progress.
        this.idle = true;
        if (this.analysisStream != null) {
            this.analysisStream.cancel();
        }

        if (this.summaryStream != null) {
            this.summaryStream.cancel();
        }

        if (this.currentIndex != -1) {
            ((AnswerHistoryVO.BodyBean)this.answerList.get(this.currentIndex)).setDone(true);
        } else {
            ((AnswerHistoryVO.BodyBean)this.answerList.get(this.answerList.size() - 1)).setDone(true);
        }

        this.answerAdapter.setItems(this.answerList);
        this.answerAdapter.notifyDataSetChanged();
    }

    public final void resetSendState() {
        // Runs after each answer stream closes or fails. It restores idle and the send icon and
        // refreshes the quota counters.
        this.idle = true;
        this.sendView.setImageResource(R.drawable.question_send2);
        this.loadTimesLimit();
    }

    private boolean isAtBottom(RecyclerView rv) {
        LinearLayoutManager lm = (LinearLayoutManager)rv.getLayoutManager();
        int last = lm.findLastVisibleItemPosition();
        int total = lm.getChildCount();
        int count = lm.getItemCount();
        // True when the list has laid-out children and the last visible position is the final
        // item. Example: 5 items with position 4 visible gives true, and the end button hides.
        return total > 0 && last == count - 1;
    }

    private void onEndClick(View view) {
        if (!this.idle) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            if (this.answerAdapter != null) {
                this.answerAdapter.dismissTooltip();
            }

            // The end button scrolls to the bottom, but only while idle.
            this.modelListView.scrollBy(0, 1000000);
        }

    }

    private void onTimeBuyClick(View view) {
        // Both purchase buttons open MemberBuyActivity with 1. onBuyEvent refreshes the quota for
        // events of type 1.
        MemberBuyActivity.start(this, 1);
    }

    private void onVipBuyClick(View view) {
        MemberBuyActivity.start(this, 1);
    }

    private void showShareDialog() {
        // Each call resets to link mode and inflates a fresh panel with its own listeners. A new
        // dialog is created only when none is showing.
        this.shareMode = 0;
        View view = LayoutInflater.from(this).inflate(R.layout.share_answer, null);
        LawModelActivity.ViewHolderShare hold = new LawModelActivity.ViewHolderShare(view);
        hold.closeView.setOnClickListener(clicked -> this.onShareCloseClick(hold, clicked));
        hold.haiBaoView.setOnClickListener(clicked -> this.onShareHaiBaoClick(hold, clicked));
        hold.wechatView.setOnClickListener(clicked -> this.onShareWeChatClick(hold, clicked));
        hold.circleView.setOnClickListener(clicked -> this.onShareCircleClick(hold, clicked));
        hold.dingView.setOnClickListener(clicked -> this.onShareDingClick(hold, clicked));
        hold.weblogView.setOnClickListener(clicked -> this.onShareWeblogClick(hold, clicked));
        if (this.shareDialog == null || !this.shareDialog.isShowing()) {
            this.shareDialog = new ShareDialog(this, R.style.quoteDialogStyle);
            this.shareDialog.setContentView(view);
            this.shareDialog.show();
        }

    }

    public final void bindShareView(LawModelActivity.ViewHolderShare hold) {
        // Fills the share preview from selectedAnswer. Check type 1 uses the analysis layout and
        // fields; any other value uses the summary layout. The styling and fallbacks match
        // bindAnalysisSave and bindSummarySave, applied to the holder's views.
        if (this.selectedAnswer.getData() != null) {
            LinearLayoutManager layoutManager;
            if (!TextUtils.isEmpty(this.selectedAnswer.getData().getQuestion())) {
                hold.titleView.setText(this.selectedAnswer.getData().getQuestion());
            }

            if (this.selectedAnswer.getCheckType() == 1) {
                hold.aiImgView.setImageResource(R.drawable.gpt_check2);
                hold.aiTextView.setTypeface(Typeface.DEFAULT);
                hold.aiTextView.setTextColor(this.getResources().getColor(R.color.color_4D8EE7));
                hold.analyseImgView.setImageResource(R.drawable.gpt_check1);
                hold.analyseTextView.setTypeface(Typeface.DEFAULT_BOLD);
                hold.analyseTextView.setTextColor(this.getResources().getColor(R.color.color_2D2E39));
                hold.aiLineView.setVisibility(View.INVISIBLE);
                hold.analyseLineView.setVisibility(View.VISIBLE);
                hold.ruleImgView.setImageResource(R.drawable.shape_circle_bg_icon1);
                hold.ruleTextView.setText("参考法规");
                if (this.selectedAnswer.isDeep() || !TextUtils.isEmpty(this.selectedAnswer.getData().getReasoningQaText())) {
                    hold.deepView.setVisibility(View.VISIBLE);
                    // Same rule as the save view: reasoning text shows only when there is no error
                    // flag and the text is non-empty.
                    if (this.selectedAnswer.getData() != null && !this.selectedAnswer.getData().isReasoningErrorIs()) {
                        if (!TextUtils.isEmpty(this.selectedAnswer.getData().getReasoningQaText())) {
                            hold.noContentView.setVisibility(View.GONE);
                            hold.contentView.setVisibility(View.VISIBLE);
                            hold.contentTextView.setText(this.selectedAnswer.getData().getReasoningQaText());
                        } else {
                            hold.contentView.setVisibility(View.GONE);
                            hold.noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hold.contentView.setVisibility(View.GONE);
                        hold.noContentView.setVisibility(View.VISIBLE);
                    }
                } else {
                    hold.deepView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.selectedAnswer.getData().getEvmeNexText())) {
                    this.setHtmlText(hold.askContentView, this.selectedAnswer.getData().getEvmeNexText(), false);
                } else {
                    hold.askContentView.setText("暂无生成的内容");
                }

                if (this.selectedAnswer.getData().getEvmeNexRelatedLaws() != null && this.selectedAnswer.getData().getEvmeNexRelatedLaws().size() > 0) {
                    layoutManager = new LinearLayoutManager(this);
                    hold.ruleListView.setLayoutManager(layoutManager);
                    LawRuleAdapter adapter = new LawRuleAdapter(this, this.selectedAnswer.getData().getEvmeNexRelatedLaws(), (position, content) -> onRuleClick(position, content));
                    hold.ruleListView.setAdapter(adapter);
                    hold.ruleView.setVisibility(View.VISIBLE);
                } else {
                    hold.ruleView.setVisibility(View.GONE);
                }

                if (this.selectedAnswer.getData().getEvmeNexRelatedCases() != null && this.selectedAnswer.getData().getEvmeNexRelatedCases().size() > 0) {
                    layoutManager = new LinearLayoutManager(this);
                    hold.caseListView.setLayoutManager(layoutManager);
                    LawCaseAdapter adapter1 = new LawCaseAdapter(this, this.selectedAnswer.getData().getEvmeNexRelatedCases(), (position, content) -> onCaseClick(position, content));
                    hold.caseListView.setAdapter(adapter1);
                    hold.caseView.setVisibility(View.VISIBLE);
                } else {
                    hold.caseView.setVisibility(View.GONE);
                }
            } else {
                hold.aiImgView.setImageResource(R.drawable.gpt_check3);
                hold.aiTextView.setTypeface(Typeface.DEFAULT_BOLD);
                hold.aiTextView.setTextColor(this.getResources().getColor(R.color.color_2D2E39));
                hold.analyseImgView.setImageResource(R.drawable.gpt_check4);
                hold.analyseTextView.setTypeface(Typeface.DEFAULT);
                hold.analyseTextView.setTextColor(this.getResources().getColor(R.color.color_4D8EE7));
                hold.aiLineView.setVisibility(View.VISIBLE);
                hold.analyseLineView.setVisibility(View.INVISIBLE);
                hold.ruleImgView.setImageResource(R.drawable.shape_circle_bg_icon2);
                hold.ruleTextView.setText("参考资料");
                hold.caseView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(this.selectedAnswer.getData().getViewpointQaText())) {
                    this.setHtmlText(hold.askContentView, this.selectedAnswer.getData().getViewpointQaText(), false);
                } else {
                    hold.askContentView.setText("暂无生成的内容");
                }

                if (this.selectedAnswer.getData().getViewpointQaRelatedArticles() != null && this.selectedAnswer.getData().getViewpointQaRelatedArticles().size() > 0) {
                    layoutManager = new LinearLayoutManager(this);
                    hold.ruleListView.setLayoutManager(layoutManager);
                    LawArticleAdapter adapter2 = new LawArticleAdapter(this, this.selectedAnswer.getData().getViewpointQaRelatedArticles(), (position, content) -> onArticleClick(position, content));
                    hold.ruleListView.setAdapter(adapter2);
                    hold.ruleView.setVisibility(View.VISIBLE);
                } else {
                    hold.ruleView.setVisibility(View.GONE);
                }
            }
        }

    }

    public final void onShareCloseClick(ViewHolderShare hold, View view) {
        // In image mode the close button returns to link mode and restores the labels instead of
        // closing. A second tap then closes.
        if (this.shareMode == 0) {
            this.shareDialog.dismiss();
        } else {
            this.shareMode = 0;
            hold.shareView.setVisibility(View.GONE);
            hold.textView.setText("分享链接至");
            hold.photoTextView.setText("生成图片");
            hold.photoImgView.setImageResource(R.drawable.question_photo);
        }

    }

    public final void onShareHaiBaoClick(ViewHolderShare hold, View view) {
        // The first tap switches to image mode and fills the preview. The next tap saves the
        // preview with target code 0 after storage permission.
        if (this.shareMode == 0) {
            this.shareMode = 1;
            hold.shareView.setVisibility(View.VISIBLE);
            hold.textView.setText("分享图片至");
            hold.photoTextView.setText("保存图片");
            hold.photoImgView.setImageResource(R.drawable.uc_more_save);
            this.bindShareView(hold);
        } else {
            this.checkSharePermission(0, true, hold.scrollView);
        }

    }

    public final void onShareWeChatClick(ViewHolderShare hold, View view) {
        // The panel is dismissed right after shareImage returns. In image mode the capture runs
        // later, once permission is granted.
        this.shareImage(hold.scrollView, true, 1);
        this.shareDialog.dismiss();
    }

    public final void onShareCircleClick(ViewHolderShare hold, View view) {
        this.shareImage(hold.scrollView, false, 2);
        this.shareDialog.dismiss();
    }

    public final void onShareDingClick(ViewHolderShare hold, View view) {
        // If DingShareHelper's install check fails, nothing happens and the panel stays open.
        if (DingShareHelper.isDingtalkInstalled(this)) {
            this.shareLink(hold.scrollView);
            this.shareDialog.dismiss();
        }

    }

    public final void onShareWeblogClick(ViewHolderShare hold, View view) {
        this.shareToOther(hold.scrollView);
        this.shareDialog.dismiss();
    }

    /**
     * Builds a new client for each stream, with 3-minute connect and read timeouts, passed through
     * BackendSetting.client before build.
     */
    public final OkHttpClient buildStreamClient() {
        return BackendSetting.client((new OkHttpClient.Builder())
                .connectTimeout(3L, TimeUnit.MINUTES)
                .readTimeout(3L, TimeUnit.MINUTES))
                .build();
    }

    private void hideNumberLayout(View view) {
        this.numberLayout.setVisibility(View.GONE);
    }

    private void onNumberCloseClick(View view) {
        this.numberLayout.setVisibility(View.GONE);
    }

    /**
     * Left empty so that taps inside the citation card are consumed and do not reach
     * numberLayout's hide listener.
     */
    private static void onNumberViewClick(View view) {
    }

    private void openReferenceLink(View view) {
        // Tapping the citation content closes the popup and opens the selected article's URL, or
        // shows a toast when it has none.
        this.numberLayout.setVisibility(View.GONE);
        if (this.selectedArticle != null && !TextUtils.isEmpty(this.selectedArticle.getUrl())) {
            WebViewActivity.launch(this, this.selectedArticle.getUrl(), "");
        } else {
            ToastUtil.INSTANCE.show(this, "抱歉，参考资料的链接不存在！");
        }

    }

    private void onCaseLayoutClick(View view) {
        // A tap outside the case card hides the popup even while generating; the toast only
        // informs, and caseStream is not cancelled here.
        if (!this.summaryDone) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }

        this.caseNumberLayout.setVisibility(View.GONE);
    }

    private static void onEmptyClick(View view) {
    }

    private void resetNumberLines() {
        // Clears all three tab underlines and hides the replay row before a tab is selected.
        this.numberThinkLine.setVisibility(View.INVISIBLE);
        this.numberSmartLine.setVisibility(View.INVISIBLE);
        this.numberPointLine.setVisibility(View.INVISIBLE);
        this.caseNumberReplay.setVisibility(View.GONE);
    }

    private void onThinkClick(View view) {
        if (!this.summaryDone) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }

        // The viewpoint tab shows the stored pointText locally, with no request. Tapping it again
        // does nothing.
        if (this.numberMode != 0) {
            this.resetNumberLines();
            this.numberThinkLine.setVisibility(View.VISIBLE);
            this.numberContentText.setText(this.pointText);
        }

        this.numberMode = 0;
    }

    private void onSmartClick(View view) {
        if (!this.summaryDone) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }

        // The quota check runs before any request, so used-up users see the purchase prompt
        // instead.
        if (this.remainingTimes != -1 && this.remainingTimes <= 0) {
            this.vipShowView.setVisibility(View.VISIBLE);
        } else {
            // A request starts only when switching to this tab. Tapping the active tab again does
            // not re-request; the replay button handles regeneration.
            if (this.numberMode != 1) {
                this.resetNumberLines();
                this.numberSmartLine.setVisibility(View.VISIBLE);
                this.requestSummaryStream("smartSummary", false);
            }

            this.numberMode = 1;
        }

    }

    private void onPointClick(View view) {
        if (!this.summaryDone) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }

        if (this.remainingTimes != -1 && this.remainingTimes <= 0) {
            this.vipShowView.setVisibility(View.VISIBLE);
        } else {
            // Same as the smart tab, but requests "judgeGist" and uses tab value 2.
            if (this.numberMode != 2) {
                this.resetNumberLines();
                this.numberPointLine.setVisibility(View.VISIBLE);
                this.requestSummaryStream("judgeGist", false);
            }

            this.numberMode = 2;
        }

    }

    private void onAllClick(View view) {
        if (!this.summaryDone) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }

        this.numberMode = 3;
        this.caseNumberLayout.setVisibility(View.GONE);
        // Opens the full case for caseId and hides the popup. Setting numberMode to 3 means the
        // next smart or point tap always starts a new request.
        WisdomCaseDetailActivity.start(this, 9, this.caseId, null, null, 0, "案例", "");
    }

    private void onCaseReplayClick(View view) {
        if (!this.summaryDone) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }

        // Regenerates the active tab with refresh=true. On the viewpoint tab (0) or after opening
        // the full case (3), it only hides the replay row.
        this.caseNumberReplay.setVisibility(View.GONE);
        if (this.numberMode == 1) {
            this.requestSummaryStream("smartSummary", true);
        } else if (this.numberMode == 2) {
            this.requestSummaryStream("judgeGist", true);
        }

    }

    private void onRightBackClick(View view) {
        this.rootView.closeDrawer(this.rightSlideView);
    }

    private void onRightCreateClick(View view) {
        this.rootView.closeDrawer(this.rightSlideView);
        // Creating from the drawer closes it first, then runs the same create-or-load flow as
        // start-up.
        this.createNewSession();
    }

    /**
     * 展示默认会话提示界面。
     */
    public final void showSession4History() {
        this.modelListView.setVisibility(View.GONE);
        this.newView.setVisibility(View.VISIBLE);
    }

    /**
     * These handlers are empty, so item taps in the share and save lists have no effect.
     */
    private static void onRuleClick(int position, String content) {
    }

    private static void onCaseClick(int position, String content) {
    }

    private static void onArticleClick(int position, String content) {
    }

    private static void onSavedRuleClick(int position, String content) {
    }

    private static void onSavedCaseClick(int position, String content) {
    }

    private static void onSavedArticleClick(int position, String content) {
    }

    /**
     * Fetches the quote window for referId and shows it in LawWindowShowDialog. Confirming opens
     * the law detail screen when isNumber is true, or the case detail screen with the lawId when
     * it is false. LawLinkSpan passes false, and actions 11 and 16 pass true.
     */
    private void openLawQuote(String referId, boolean isNumber) {
        this.enqueueCall(this.dataHelper.getQuoteLawWindow(referId), new ApiCallback<LawQuoteWindowVO>() {
            private void openDetail(Response<LawQuoteWindowVO> response) {
                // Nothing opens when the body or its lawId is missing.
                if (response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                    if (isNumber) {
                        Intent intent = new Intent(LawModelActivity.this, WisdomLawDetailActivity.class);
                        intent.putExtra("selectList", "");
                        intent.putExtra("queryId", "");
                        intent.putExtra("lawId", response.body().getBody().getLawId());
                        intent.putExtra("source", "search");
                        LawModelActivity.this.startActivity(intent);
                    } else {
                        WisdomCaseDetailActivity.start(LawModelActivity.this, 9, response.body().getBody().getLawId(), null, null, 0, "案例", "");
                    }
                }

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {
                // Only isSuccessful is checked before the body is handed to the dialog. A failure
                // is silent.
                if (response.isSuccessful()) {
                    LawWindowShowDialog dialog = new LawWindowShowDialog(LawModelActivity.this, () -> {
                        this.openDetail(response);
                    }, response.body().getBody());
                    dialog.show();
                }

            }

            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {
            }
        });
    }

    /**
     * 获取分享链接 ID 后弹出分享面板。
     */
    private void fetchAnswer(String qaId) {
        // Sends the session id with a one-element qaIds list. The share panel opens whether or not
        // an id comes back, and a null shareId later makes link sharing show a toast.
        if (this.qaIdList != null && this.qaIdList.size() > 0) {
            this.qaIdList.clear();
        }

        this.qaIdList.add(qaId);
        Map<String, Object> params = new HashMap();
        params.put("sessionId", this.sessionId);
        params.put("qaIds", this.qaIdList);
        this.enqueueCallWithLoading(this.apiService.generateSharingCopy(DiscussRequests.toJsonBody(params)), new ApiCallback<BaseStringVo>() {

            @Override
            public void onFinish() {
                LawModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                LawModelActivity.this.shareId = null;
                LawModelActivity.this.showShareDialog();
            }

            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                // shareId takes a non-empty body and is cleared otherwise. The panel opens on
                // success and on failure alike.
                if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getBody())) {
                    LawModelActivity.this.shareId = response.body().getBody();
                } else {
                    LawModelActivity.this.shareId = null;
                }

                LawModelActivity.this.showShareDialog();
            }
        }, true);
    }

    /**
     * 申请存储权限后将回答渲染为图片并保存到相册。
     */
    public final void onSaveAnswerClick(String type, AnswerHistoryVO.BodyBean bean) {
        PermissionRequester.requestStoragePermission(this, "保存或分享图片，需申请读写内容的权限，才能进行存储或临时保存图片。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        LawModelActivity.this.loadingDialog.show();
                        // INVISIBLE rather than GONE, so the hidden view is measured and laid out
                        // and has a real size when captured.
                        LawModelActivity.this.saveAskView.setVisibility(View.INVISIBLE);
                        if (type.equals("ANALYSIS")) {
                            LawModelActivity.this.bindAnalysisSave(bean);
                        } else {
                            LawModelActivity.this.bindSummarySave(bean);
                        }

                        // The 200 ms delay gives the newly bound text and lists time to lay out
                        // before the view is drawn into a bitmap.
                        LawModelActivity.this.saveAskView.postDelayed(() -> {
                            this.captureAndSave();
                        }, 200L);
                    }

                    @Override
                    public void onDenied() {
                    }

                    private void showSaveSuccess() {
                        ToastUtil.INSTANCE.show(LawModelActivity.this, "已保存至相册");
                        LawModelActivity.this.saveAskView.setVisibility(View.GONE);
                        LawModelActivity.this.loadingDialog.dismiss();
                    }

                    private void showSaveFailure() {
                        ToastUtil.INSTANCE.show(LawModelActivity.this, "保存失败");
                        LawModelActivity.this.saveAskView.setVisibility(View.GONE);
                        LawModelActivity.this.loadingDialog.dismiss();
                    }

                    private void saveInBackground(Bitmap bitmap) {
                        // The millisecond timestamp keeps file names distinct between saves.
                        String fileName = "fasou_law_" + System.currentTimeMillis() + ".jpg";
                        boolean success = ImageSaver.saveBitmap(fileName, bitmap, LawModelActivity.this);
                        if (success) {
                            LawModelActivity.this.runOnUiThread(() -> {
                                this.showSaveSuccess();
                            });
                        } else {
                            LawModelActivity.this.runOnUiThread(() -> {
                                this.showSaveFailure();
                            });
                        }

                    }

                    private void captureAndSave() {
                        Bitmap bitmap = LawModelActivity.this.captureBitmap(LawModelActivity.this.saveAskView);
                        if (bitmap != null) {
                            (new Thread(() -> {
                                this.saveInBackground(bitmap);
                            })).start();
                        } else {
                            ToastUtil.INSTANCE.show(LawModelActivity.this, "保存失败");
                            LawModelActivity.this.saveAskView.setVisibility(View.GONE);
                            LawModelActivity.this.loadingDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * 初始化接口、视图状态、点击事件与列表。
     */
    private void initViews() {
        // The API services are created before any request. initData runs after this method because
        // createNewSession needs apiService.
        this.apiService = this.createService(GptApi.class);
        this.dataHelper = this.createService(SearchApi.class);
        this.titleView.setText("法律研究");
        this.rightTitleView.setText("法律研究历史记录");
        this.editContentView.setVisibility(View.VISIBLE);
        // The history drawer is locked closed, so it cannot be swiped
        // open and only opens from the menu button.
        this.rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Deep mode defaults to true when the preference was never saved.
        this.deepMode = (Boolean) PreferenceStore.getPreference("DEEP_STATUS_ANALYSIS", Boolean.TRUE);
        this.updateDeepIcon(this.deepMode);
        this.backView.setOnClickListener(this::onBackClick);
        this.menuView.setOnClickListener(this::onMenuClick);
        this.oneView.setOnClickListener(this::onOneClick);
        this.twoView.setOnClickListener(this::onTwoClick);
        this.threeView.setOnClickListener(this::onThreeClick);
        this.fourView.setOnClickListener(this::onFourClick);
        this.deepView.setOnClickListener(this::onDeepClick);
        this.sendView.setOnClickListener(this::onSendClick);
        this.endView.setOnClickListener(this::onEndClick);
        this.timeBuyView.setOnClickListener(this::onTimeBuyClick);
        this.vipBuyView.setOnClickListener(this::onVipBuyClick);
        // The end button shows whenever the answer list is scrolled away from its last item, and
        // hides at the bottom.
        this.modelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (LawModelActivity.this.isAtBottom(recyclerView)) {
                    LawModelActivity.this.endView.setVisibility(View.GONE);
                } else {
                    LawModelActivity.this.endView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the backdrop closes the citation popup, while the card's own empty listener
        // stops taps inside it from closing it.
        this.numberLayout.setOnClickListener(this::hideNumberLayout);
        this.numberCloseView.setOnClickListener(this::onNumberCloseClick);
        this.numberView.setOnClickListener(LawModelActivity::onNumberViewClick);
        this.numberContentView.setOnClickListener(this::openReferenceLink);
        this.caseNumberLayout.setOnClickListener(this::onCaseLayoutClick);
        // Same pattern for the case popup: the empty listener keeps taps on the card from reaching
        // the backdrop handler.
        this.caseNumberView.setOnClickListener(LawModelActivity::onEmptyClick);
        this.numberThinkView.setOnClickListener(this::onThinkClick);
        this.numberSmartView.setOnClickListener(this::onSmartClick);
        this.numberPointView.setOnClickListener(this::onPointClick);
        this.numberAllView.setOnClickListener(this::onAllClick);
        this.caseNumberReplay.setOnClickListener(this::onCaseReplayClick);
        this.rightBackView.setOnClickListener(this::onRightBackClick);
        this.rightCreateView.setOnClickListener(this::onRightCreateClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.rightListView.setLayoutManager(layoutManager);
        // The adapter starts with the empty sessionId. loadSessionMenu and the rename and delete
        // paths pass the current one through updateData.
        this.sessionAdapter = new QuestionModelLawAdapter(this, this.sessionId, this.sessionList,
                (position, type, content) -> this.onAnswerAction(position, type, content));
        this.rightListView.setAdapter(this.sessionAdapter);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        LoadingFooterHelper.setupDefaultFooter(this.modelListView, this);
        // Pull-to-refresh and load-more are turned off, because history arrives in one request.
        this.modelListView.setPullRefreshEnabled(false);
        this.modelListView.setLoadingMoreEnabled(false);
        this.modelListView.setLayoutManager(listLayoutManager);
        this.answerAdapter = new QuestionModelLawListAdapter(this, this.answerList, this.modelListView,
                (position, action, content) -> this.onAnswerItemAction(position, action, content));
        this.modelListView.setAdapter(this.answerAdapter);
    }

    private void initData() {
        // Start-up always asks for a new session, which loads that session's history or creates
        // one.
        this.createNewSession();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the bound views exist. Both buses are
        // registered here and unregistered in onDestroy.
        this.setContentView(R.layout.activity_law_model);
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        this.initViews();
        this.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both answer streams are cancelled on destroy. caseStream is handled in onStop instead.
        if (this.analysisStream != null) {
            this.analysisStream.cancel();
            this.analysisStream = null;
        }

        if (this.summaryStream != null) {
            this.summaryStream.cancel();
            this.summaryStream = null;
        }

        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The quota is refreshed each time the screen becomes visible, for example after returning
        // from the purchase screen.
        this.loadTimesLimit();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the screen ends the dots timer and the case stream, but answer streams keep
        // running until destroy or a stop.
        this.stopLoadingDots();
        if (this.answerAdapter != null) {
            this.answerAdapter.dismissTooltip();
        }

        if (this.caseStream != null) {
            this.caseStream.cancel();
            this.caseStream = null;
        }

    }

    @Override
    public void onBackPressed() {
        // While a stream runs, the back key shows the confirmation dialog and returns, and the
        // dialog's confirm action finishes the screen.
        if (this.idle) {
            this.finish();
        } else {
            if (this.backDialog == null) {
                this.backDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", () -> this.finish());
            }

            this.backDialog.show();
            return;
        }

        super.onBackPressed();
    }

    /**
     * 处理用户购买成功事件。
     */
    @Subscribe
    public void onBuyEvent(final BuyEvent event) {
        // A type-1 buy event hides both quota views and reloads the quota, so they come back in
        // the state matching the new count.
        if (event.getType() == 1) {
            this.timeView.setVisibility(View.GONE);
            this.vipShowView.setVisibility(View.GONE);
            this.loadTimesLimit();
        }

    }

    /**
     * Replaces each URLSpan whose URL contains "id=". A click uses the text after the "=" that
     * indexOfNth finds with n=1, or the whole URL when there is none, and opens it through
     * openLawQuote with false.
     */
    public class LawLinkSpan extends ClickableSpan {
        public String url;
        public boolean isNumber;

        public LawLinkSpan(String url, boolean number) {
            this.url = url;
            this.isNumber = number;
        }

        @Override
        public void onClick(View view) {
            // Only setHtmlText calls from handleCaseContent pass true, so these links react only
            // in the case popup's generated text.
            if (this.isNumber && !TextUtils.isEmpty(this.url)) {
                if (this.url.contains("=")) {
                    String referId = this.url.substring(StringUtils.instance.indexOfNth(this.url, "=", 1) + 1);
                    LawModelActivity.this.openLawQuote(referId, false);
                } else {
                    LawModelActivity.this.openLawQuote(this.url, false);
                }
            }

        }
    }

    /**
     * Views of the share_answer layout, used for the share panel's buttons and the preview that
     * sharing or saving captures.
     */
    public static class ViewHolderShare {
        @BindView(R.id.circleView)
        LinearLayout circleView;
        @BindView(R.id.scrollView)
        ScrollView scrollView;
        @BindView(R.id.photoImgView)
        ImageView photoImgView;
        @BindView(R.id.photoTextView)
        TextView photoTextView;
        @BindView(R.id.shareView)
        RelativeLayout shareView;
        @BindView(R.id.haiBaoView)
        LinearLayout haiBaoView;
        @BindView(R.id.weblogView)
        LinearLayout weblogView;
        @BindView(R.id.closeView)
        ImageView closeView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.wechatView)
        LinearLayout wechatView;
        @BindView(R.id.dingView)
        LinearLayout dingView;
        @BindView(R.id.shareDeepView)
        RelativeLayout deepView;
        @BindView(R.id.shareTitleView)
        TextView titleView;
        @BindView(R.id.askContentView)
        TextView askContentView;
        @BindView(R.id.shareContentView)
        LinearLayout contentView;
        @BindView(R.id.contentTextView)
        TextView contentTextView;
        @BindView(R.id.noContentView)
        TextView noContentView;
        @BindView(R.id.shareAiImgView)
        ImageView aiImgView;
        @BindView(R.id.shareAiTextView)
        TextView aiTextView;
        @BindView(R.id.shareAiLineView)
        View aiLineView;
        @BindView(R.id.shareAnalyseImgView)
        ImageView analyseImgView;
        @BindView(R.id.shareAnalyseTextView)
        TextView analyseTextView;
        @BindView(R.id.shareAnalyseLineView)
        View analyseLineView;
        @BindView(R.id.shareRuleView)
        LinearLayout ruleView;
        @BindView(R.id.shareRuleImgView)
        ImageView ruleImgView;
        @BindView(R.id.shareRuleTextView)
        TextView ruleTextView;
        @BindView(R.id.shareRuleListView)
        NoSRecycleView ruleListView;
        @BindView(R.id.shareCaseView)
        LinearLayout caseView;
        @BindView(R.id.shareCaseListView)
        NoSRecycleView caseListView;

        public ViewHolderShare(View v) {
            // Binds the annotated fields against the inflated panel view rather than an activity.
            ButterKnife.bind(this, v);
        }
    }
}
