/*
 * Runs a streaming AI question-and-answer chat screen with a side drawer for past sessions and
 * suggested prompts, plus a mode for sharing selected answers. A session is set up by
 * createNewChatOfSession, or by createNewSession as a fallback, which fills sessionId and qaId.
 * Each question goes through startStream, which POSTs to a server-sent-events endpoint and writes
 * the incoming JSON chunks into chatMessages through applyStreamChunk or viewpointQaApply on the
 * UI thread. A "[DONE]" event, or the stream closing or failing, brings onStreamFinished, which
 * tidies the list and calls refreshLimitTimes. The idle flag, remainingTimes and the sharing flag
 * are shared by nearly every click handler, and they gate what is allowed while an answer is
 * streaming. The first question of a session may wait in pendingFirstQuestion until
 * refreshLimitTimes has answered.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import com.fenverex.dls.R;
import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseStringListVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.CommonTabVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.QuestionHistoryBean;
import com.fenverex.dls.dto.vo.QuestionLawBookVO;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;
import com.fenverex.dls.dto.vo.QuestionModelListVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.dto.vo.QuestionSuggestListVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.dto.vo.TipWordDescVO;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.DeepStatusEvent;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionMainSearchListAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelMenuAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionShareAdapter;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import fragment.ChatTabFragment;

import app.network.GptApi;

import permission.PermissionCallback;

import share.DingShareHelper;
import share.ShareHelper;
import share.ShareThumbUtil;
import share.ShareUtils;

import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.ShareImageUtil;
import app.util2.StringUtils;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.ValueParser;

import app.util.LoadingFooterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is held in the public fields below. createService, enqueueCallWithLoading,
 * enqueueCall and loadingDialog are not declared here and are inherited from BaseOriActivity.
 */
public class AiModelActivity extends BaseOriActivity {
    /**
     * ButterKnife fills these bound views during ButterKnife.bind in onCreate, so they are null
     * until then and must not be touched before initViews runs.
     */
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.back_view)
    RelativeLayout backView;
    @BindView(R.id.menu_view)
    ConstraintLayout menuView;
    @BindView(R.id.model_list_view)
    XRecyclerView modelListView;
    @BindView(R.id.chat_view)
    LinearLayout chatView;
    @BindView(R.id.session_view)
    LinearLayout sessionView;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.contentView)
    EditText contentView;
    @BindView(R.id.deep_image_view)
    ImageView deepImageView;
    @BindView(R.id.deep_view)
    LinearLayout deepView;
    @BindView(R.id.send_view)
    ImageView sendView;
    @BindView(R.id.edit_content_view)
    MyRoundLayout editContentView;
    @BindView(R.id.edit_list_view)
    RecyclerView editListView;
    @BindView(R.id.end_view)
    ImageView endView;
    @BindView(R.id.point_view)
    ImageView pointView;
    @BindView(R.id.time_view)
    LinearLayout timeView;
    @BindView(R.id.all_text_view)
    TextView allTextView;
    @BindView(R.id.time_text_view)
    TextView timeTextView;
    @BindView(R.id.time_buy_view)
    TextView timeBuyView;
    @BindView(R.id.vip_show_view)
    LinearLayout vipShowView;
    @BindView(R.id.vip_buy_view)
    TextView vipBuyView;

    // 分享的内容
    @BindView(R.id.share_content_view)
    RelativeLayout shareContentView;
    @BindView(R.id.share_list_view)
    NoSRecycleView shareListView;
    @BindView(R.id.share_scrollView)
    ScrollView shareScrollView;
    @BindView(R.id.share_code_view)
    ImageView shareCodeView;

    // 底部分享
    @BindView(R.id.bottom_share_view)
    MyRoundLayout bottomShareView;
    @BindView(R.id.bottom_share_close_view)
    ImageView bottomShareCloseView;
    @BindView(R.id.bottom_share_text_view)
    TextView bottomShareTextView;
    @BindView(R.id.bottom_share_photo_view)
    LinearLayout bottomSharePhotoView;
    @BindView(R.id.bottom_share_photo_text)
    TextView bottomSharePhotoText;
    @BindView(R.id.bottom_share_photo_img)
    ImageView bottomSharePhotoImg;
    @BindView(R.id.bottom_share_wechat)
    LinearLayout bottomShareWechat;
    @BindView(R.id.bottom_share_circle)
    LinearLayout bottomShareCircle;
    @BindView(R.id.bottom_share_ding)
    LinearLayout bottomShareDing;
    @BindView(R.id.bottom_share_weblog)
    LinearLayout bottomShareWeblog;
    @BindView(R.id.ai_number_view)
    RelativeLayout aiNumberView;
    @BindView(R.id.ai_number_close_view)
    RelativeLayout aiNumberCloseView;
    @BindView(R.id.ai_number_name_view)
    TextView aiNumberNameView;
    @BindView(R.id.ai_number_content_view)
    TextView aiNumberContentView;

    // 侧边栏
    @BindView(R.id.root_view)
    DrawerLayout rootView;
    @BindView(R.id.right_content)
    FrameLayout rightContent;
    @BindView(R.id.right_back)
    TextView rightBack;
    @BindView(R.id.bottom_tab_view)
    LinearLayout bottomTabView;
    @BindView(R.id.right_slide_view)
    RelativeLayout rightSlideView;
    @BindView(R.id.right_list)
    RecyclerView rightList;
    @BindView(R.id.slide_order_view)
    LinearLayout slideOrderView;
    @BindView(R.id.slide_list_view)
    RecyclerView slideListView;
    @BindView(R.id.slide_new_view)
    ImageView slideNewView;
    @BindView(R.id.slide_history_view)
    LinearLayout slideHistoryView;

    // 适配器
    public QuestionModelMenuAdapter sessionMenuAdapter;
    public QuestionMainSearchListAdapter searchListAdapter;
    public CommonTipAdapter tipAdapter;
    /**
     * Renders chatMessages. Every change to that list in this class is followed by setItems plus
     * notifyDataSetChanged rather than by per-item notifications, so a full rebind is the expected
     * refresh path.
     */
    public QuestionModelAdapter chatAdapter;

    /**
     * Read from the intent extra "type". The value 2 makes a freshly created session ask
     * initialQuestion at once. onChatClick, onSlideNewClick and deleting the only session reset it
     * to 0, so later new chats start empty.
     */
    public int entryType = 0;
    /**
     * Set from the newest session or history response. startStream sends it only for regenerate or
     * viewpointQa requests. applyStreamChunk and appendAnswer replace it from the stream only when
     * it is null.
     */
    public String qaId = "";
    public String avatar;
    /**
     * Copied from getLimitUser's userLimitCount. It stays 0 until that call answers. startStream
     * refuses new questions only while it is 0, so -1 and positive values both let questions
     * through.
     */
    public int remainingTimes = 0;
    public String initialQuestion;
    /**
     * Filled by message action 10 when a numbered reference is tapped. onAiNumberContentClick
     * reads it to open the reference page, and an empty value shows a toast instead.
     */
    public String referenceUrl = "";
    public String referenceTitle = "";
    /**
     * Index in chatMessages of the answer that receives viewpointQa stream output. It is set by
     * actions 40 and 41 and read by viewpointQaApply and by the "[DONE]" handler.
     */
    public int viewpointIndex = 0;
    /**
     * 0 is the link-sharing step and 1 is the image-preview step, which prepareShare enters. The
     * share buttons read this value to choose between link sharing and image sharing.
     */
    public int shareStep = 0;
    public String sessionId = "";
    /**
     * Cleared by startStream. It is set back to true by the "[DONE]" handler, onStreamFinished and
     * stopStream. Back, menu, new-chat and send actions check it before doing anything.
     */
    public boolean idle = true;
    public int selectedTabIndex = 0;
    /**
     * Holds the stream of the current answer. Each startStream call overwrites it, and stopStream
     * and onDestroy cancel whatever it holds.
     */
    public RealEventSource eventSource;
    public String shareId;
    public boolean sharing = false;
    /**
     * Persisted under DEEP_STATUS_AI. It is sent as reasoningIs with every stream request and
     * copied onto each streamed answer bean through setDeep.
     */
    public boolean deepThinking = false;
    /**
     * Reset to true by every startStream call. applyStreamChunk clears it on the first chunk, so
     * its placeholder cleanup runs only once per answer.
     */
    public boolean firstLoad = true;
    /**
     * Created lazily on the first back press during generation, then reused by both onBackClick
     * and onBackPressed.
     */
    public BackKeyDownDialog exitDialog;
    /**
     * limitsLoaded turns true after the first successful getLimitUser response.
     * pendingFirstQuestion remembers that a session's first question arrived before that, so
     * refreshLimitTimes can replay it.
     */
    private boolean limitsLoaded = false;
    private boolean pendingFirstQuestion = false;

    /**
     * Retrofit-style service interfaces built once in initViews. apiService carries almost all
     * chat calls, and lawService is used only for law quote pop-ups.
     */
    public UserPointsApi chatViewModel;
    public GptApi apiService;
    public SearchApi lawService;

    public List shareQaIds = new ArrayList<>();
    /**
     * JSON strings of message beans. The "[DONE]" handler replays them into chatMessages through
     * createNewChat and then clears them.
     */
    public List cachedMessages = new ArrayList<>();
    public List tabs = new ArrayList<>();
    public List tabFragments = new ArrayList<>();
    public List searchSuggestions = new ArrayList<>();
    public List historyQuestions = new ArrayList<>();
    /**
     * Raw list whose elements are cast to AnswerHistoryVO.BodyBean everywhere. The last element is
     * treated as the current answer or placeholder by the stream code.
     */
    public List chatMessages = new ArrayList<>();
    public List shareItems = new ArrayList<>();
    /**
     * Holds QuestionModelMenuVO.BodyBean entries for the drawer. Its per-item type field carries
     * the menu row state that onSessionItemClick changes.
     */
    public List sessionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_model_activity_0086);
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        // The layout must be set before ButterKnife.bind, and binding must finish before initViews
        // uses the views. loadInitialData comes last because its responses write into the adapters
        // that initViews creates.
        ButterKnife.bind(this);
        initViews();
        loadInitialData();
    }

    private void initViews() {
        // The services are created before any listener is attached, because the suggestion watcher
        // and the click handlers call them.
        chatViewModel = createService(UserPointsApi.class);
        apiService = createService(GptApi.class);
        lawService = createService(SearchApi.class);
        // Locking the drawer closed stops swipe gestures from opening it. It opens only through
        // the explicit openDrawer calls in onMenuClick and setupTabs.
        rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initialQuestion = getIntent().getStringExtra("question");
        entryType = getIntent().getIntExtra("type", 0);
        // The stored deep-thinking flag defaults to false, and the icon is synced right away so
        // the toggle matches what the next request will send.
        deepThinking = (Boolean) PreferenceStore.getPreference("DEEP_STATUS_AI", Boolean.FALSE);
        updateDeepIcon(deepThinking);

        backView.setOnClickListener(this::onBackClick);
        menuView.setOnClickListener(this::onMenuClick);
        deepView.setOnClickListener(this::onDeepClick);
        sendView.setOnClickListener(this::onSendClick);
        chatView.setOnClickListener(this::onChatClick);
        sessionView.setOnClickListener(this::onSessionClick);
        endView.setOnClickListener(this::onEndClick);
        timeBuyView.setOnClickListener(this::onTimeBuyClick);
        vipShowView.setOnClickListener(AiModelActivity::onVipShowClick);
        rightBack.setOnClickListener(this::onRightBackClick);
        aiNumberView.setOnClickListener(AiModelActivity::onAiNumberClick);
        aiNumberCloseView.setOnClickListener(this::onAiNumberCloseClick);
        aiNumberContentView.setOnClickListener(this::onAiNumberContentClick);
        bottomShareCloseView.setOnClickListener(this::onShareCloseClick);
        bottomSharePhotoView.setOnClickListener(this::onSharePhotoClick);
        bottomShareWechat.setOnClickListener(this::onShareWechatClick);
        bottomShareCircle.setOnClickListener(this::onShareCircleClick);
        bottomShareDing.setOnClickListener(this::onShareDingClick);
        bottomShareWeblog.setOnClickListener(this::onShareWeblogClick);
        vipBuyView.setOnClickListener(this::onVipBuyClick);
        slideNewView.setOnClickListener(this::onSlideNewClick);

        // Every non-empty edit triggers a fetchSuggestions request. Clearing the field hides the
        // suggestion panel after a 1000 ms delay instead of at once.
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString().trim();
                if (input.length() > 0) {
                    fetchSuggestions(input);
                } else {
                    editContentView.postDelayed(() -> editContentView.setVisibility(View.GONE), 1000L);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // On each scroll, any open text selection is dismissed and the jump-to-end button is shown
        // only while the last item is off screen.
        modelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                stopChatAnimation();
                if (checkLastItemVisible(recyclerView)) {
                    endView.setVisibility(View.GONE);
                } else {
                    endView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The tab strip of prompt categories scrolls horizontally. Tapping a tab calls switchTab
        // with its index.
        LinearLayoutManager tipLayoutManager = new LinearLayoutManager(this);
        tipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightList.setLayoutManager(tipLayoutManager);
        tipAdapter = new CommonTipAdapter(this, tabs, this::switchTab);
        rightList.setAdapter(tipAdapter);

        slideListView.setLayoutManager(new LinearLayoutManager(this));
        // The session menu adapter starts with -1 and the current sessionId. Later updateData
        // calls pass remainingTimes and sessionId instead.
        sessionMenuAdapter = new QuestionModelMenuAdapter(this, -1, sessionId, sessionList, this::onSessionItemClick);
        slideListView.setAdapter(sessionMenuAdapter);

        editListView.setLayoutManager(new LinearLayoutManager(this));
        searchListAdapter = new QuestionMainSearchListAdapter(this, searchSuggestions, this::onSearchItemClick);
        editListView.setAdapter(searchListAdapter);

        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(this);
        // The loading footer is set up before the adapter is attached. Pull-to-refresh is on for
        // loading older history, and load-more is off, so onLoadMore is never relied on.
        LoadingFooterHelper.setupDefaultFooter(modelListView, this);
        chatAdapter = new QuestionModelAdapter(this, chatMessages, modelListView, this::onMessageItemClick);
        modelListView.setLayoutManager(chatLayoutManager);
        modelListView.setPullRefreshEnabled(true);
        modelListView.setLoadingMoreEnabled(false);
        modelListView.setAdapter(chatAdapter);
        modelListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
            }

            // Pull-to-refresh asks for the page older than the first message, using that message's
            // date minus 1000 ms as the cursor. For example, a first message dated 50000 gives
            // nextDate 49000. If the list is empty, or starts with a type 3 or 4 placeholder, the
            // refresh indicator is just stopped.
            @Override
            public void onRefresh() {
                if (chatMessages != null && chatMessages.size() > 0) {
                    AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) chatMessages.get(0);
                    if (bean.getType() != 3 && bean.getType() != 4) {
                        loadHistory(bean.getDate() - 1000L, true, false);
                    } else if (modelListView != null) {
                        modelListView.refreshComplete();
                        modelListView.loadMoreComplete();
                    }
                } else if (modelListView != null) {
                    modelListView.refreshComplete();
                    modelListView.loadMoreComplete();
                }
            }
        });
        // Uses the same logic as the earlier scroll listener, so both run on every scroll.
        modelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                stopChatAnimation();
                if (checkLastItemVisible(recyclerView)) {
                    endView.setVisibility(View.GONE);
                } else {
                    endView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 在 UI 线程中结束本次流式回答
    public final void finishStreamUi(String question, String tabType) {
        runOnUiThread(() -> onStreamFinished(tabType, question));
    }

    /**
     * These three requests are asynchronous and their answers can arrive in any order.
     * pendingFirstQuestion covers the case where the session is ready before the quota is known.
     */
    private void loadInitialData() {
        refreshLimitTimes();
        createNewChatOfSession();
        loadUserInfo();
    }

    /**
     * Stores the user's avatar in preferences under USER_LOGIN_PHOTO. Failures are ignored and
     * nothing on screen changes.
     */
    private void loadUserInfo() {
        enqueueCallWithLoading(chatViewModel.getUserInfo(), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && ((UserInfoVo) response.body()).getBody() != null) {
                    avatar = ((UserInfoVo) response.body()).getBody().getAvatar();
                    PreferenceStore.putPreference("USER_LOGIN_PHOTO", avatar);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    /**
     * Loads one page of up to 10 messages for sessionId. With completeRefresh true the page is
     * prepended as older history. Otherwise it replaces the whole list and scrolls to the end.
     * nextDate -1 asks for the newest page.
     */
    public final void loadHistory(long nextDate, boolean completeRefresh, boolean showLoading) {
        Map params = new HashMap<>();
        params.put("size", 10);
        params.put("sessionId", sessionId);
        // nextDate is sent only when a cursor exists, so -1 leaves the key out entirely.
        if (nextDate != -1L) {
            params.put("nextDate", nextDate);
        }
        enqueueCallWithLoading(apiService.selectChatHistoryTool(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null
                        && ((AnswerHistoryVO) response1.body()).getBody() != null
                        && ((AnswerHistoryVO) response1.body()).getBody().size() > 0) {
                    List<AnswerHistoryVO.BodyBean> tempList = ((AnswerHistoryVO) response1.body()).getBody();
                    // The last element of the raw page, before filtering, supplies qaId and
                    // sessionId. The session id is also saved to preferences.
                    AnswerHistoryVO.BodyBean sessionBean = tempList.get(tempList.size() - 1);
                    qaId = sessionBean.getQaId();
                    sessionId = sessionBean.getSessionId();
                    PreferenceStore.putPreference("QUESTION_MODEL_SESSION_ID", sessionId);
                    // Only entries of type 7 or 8 are kept. If nothing survives, the list is left
                    // unchanged.
                    Iterator<AnswerHistoryVO.BodyBean> iterator = tempList.iterator();
                    while (iterator.hasNext()) {
                        AnswerHistoryVO.BodyBean bean = iterator.next();
                        if (!(bean.getType() == 7 || bean.getType() == 8)) {
                            iterator.remove();
                        }
                    }
                    if (tempList.size() > 0) {
                        // Older pages go in front so the order stays chronological. A non-refresh
                        // load clears the list before adding.
                        if (completeRefresh) {
                            if (chatMessages != null && chatMessages.size() > 0) {
                                chatMessages.addAll(0, tempList);
                            } else {
                                chatMessages.addAll(tempList);
                            }
                        } else {
                            if (chatMessages != null && chatMessages.size() > 0) {
                                chatMessages.clear();
                            }
                            chatMessages.addAll(tempList);
                        }
                        // The whole list, not just the new page, is normalized. Every entry loses
                        // the in-progress flag, and only the final entry may be regenerated.
                        for (int i = 0; i < chatMessages.size(); i++) {
                            AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) chatMessages.get(i);
                            bean.setMsgType(false);
                            if (i == chatMessages.size() - 1) {
                                bean.setCanReplay(true);
                            } else {
                                bean.setCanReplay(false);
                            }
                            if (bean.getTalk().equals("gpt")) {
                                AnswerHistoryVO.BodyBean.DataBean dataBean = bean.getData();
                                if (dataBean != null) {
                                    String lastText = dataBean.getText();
                                    String lastLawText = dataBean.getEvmeNexText();
                                    lastText = StringUtils.instance.stripMaskChars(lastText);
                                    lastLawText = StringUtils.instance.stripMaskChars(lastLawText);
                                    bean.getData().setText(lastText);
                                    bean.getData().setEvmeNexText(lastLawText);
                                }
                                // The initial result tab follows a fixed order: regulations first,
                                // then related cases, then the standard tab.
                                if (bean.getData().isShowRegulationsButton()) {
                                    bean.setCheckTab(1); // 相关法规
                                } else if (bean.getData().isShowRelatedCaseButton()) {
                                    bean.setCheckTab(2); // 相似案例
                                } else {
                                    bean.setCheckTab(0); // 标准
                                }
                            }
                        }
                        chatAdapter.setItems(chatMessages);
                        chatAdapter.notifyDataSetChanged();
                        // Only a full reload jumps to the bottom. A prepended page keeps the
                        // user's position.
                        if (!completeRefresh) {
                            modelListView.scrollToPosition(chatMessages.size());
                        }
                    }
                } else if (!completeRefresh) {
                    if (chatMessages != null && chatMessages.size() > 0) {
                        chatMessages.clear();
                    }
                    AnswerHistoryVO.BodyBean bean = new AnswerHistoryVO.BodyBean();
                    bean.setType(3);
                    bean.setQaId(qaId);
                    bean.setSessionId(sessionId);
                    chatMessages.add(bean);
                    chatAdapter.setItems(chatMessages);
                    chatAdapter.notifyDataSetChanged();
                    modelListView.scrollToPosition(chatMessages.size());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            // The pull-to-refresh and footer indicators are stopped here on every outcome. The
            // loading dialog is dismissed only when this call asked for it.
            @Override
            public void onFinish() {
                if (showLoading) {
                    loadingDialog.dismiss();
                }
                modelListView.refreshComplete();
                modelListView.loadMoreComplete();
            }
        }, showLoading);
    }

    /**
     * Rebuilds historyQuestions from scratch out of the text of each "gpt" entry of type 0 in the
     * given list. A null or empty list just leaves it empty.
     */
    public final void fillHistoryQuestions(List history) {
        if (historyQuestions != null && historyQuestions.size() > 0) {
            historyQuestions.clear();
        }
        if (history != null && history.size() > 0) {
            Iterator iterator = history.iterator();
            while (iterator.hasNext()) {
                AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                if ("gpt".equals(bean.getTalk()) && bean.getType() == 0) {
                    QuestionHistoryBean historyBean = new QuestionHistoryBean();
                    historyBean.setAnswer(bean.getData().getText());
                    historyQuestions.add(historyBean);
                }
            }
        }
    }

    /**
     * For a new question it adds the user's bubble plus a type 5 placeholder with msgType true,
     * which applyStreamChunk later removes. A regenerate instead turns the existing last answer
     * into that placeholder.
     */
    public final void appendUserMessage(String query, boolean againAnswer) {
        if (!againAnswer) {
            // All earlier entries lose their regenerate option, so only the answer being generated
            // can be regenerated.
            Iterator iterator = chatMessages.iterator();
            while (iterator.hasNext()) {
                AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                bean.setCanReplay(false);
            }
            AnswerHistoryVO.BodyBean userMessage = new AnswerHistoryVO.BodyBean();
            long timestamp = System.currentTimeMillis();
            userMessage.setType(1);
            userMessage.setTalk("me");
            userMessage.setDate(timestamp);
            userMessage.setDateStr(DateUtil2.INSTANCE.formatTimeOfDay(timestamp));
            AnswerHistoryVO.BodyBean.DataBean data = new AnswerHistoryVO.BodyBean.DataBean();
            data.setText(query);
            data.setQuestion(query);
            userMessage.setData(data);
            chatMessages.add(userMessage);

            // This placeholder has no talk value. applyStreamChunk's first-chunk cleanup removes a
            // non-"gpt" last entry, so the real answer takes its place.
            AnswerHistoryVO.BodyBean loadingBean = new AnswerHistoryVO.BodyBean();
            loadingBean.setType(5);
            loadingBean.setMsgType(true);
            chatMessages.add(loadingBean);
        } else {
            // For a regenerate, the last entry must exist. It keeps its data but becomes the
            // placeholder until the first chunk arrives.
            AnswerHistoryVO.BodyBean tail = (AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1);
            tail.setType(5);
            tail.setMsgType(true);
        }
        chatAdapter.setItems(chatMessages);
        chatAdapter.notifyDataSetChanged();
        modelListView.scrollToPosition(chatMessages.size());
    }

    /**
     * Asks the server for cases related to the answer at position, sending its qaId, question and
     * answer text. The result is written back into that entry's data.
     */
    public final void fetchRelatedCases(final int position) {
        Map params = new HashMap<>();
        params.put("qaId", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getQaId());
        params.put("question", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().getQuestion());
        params.put("answer", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().getText());
        enqueueCallWithLoading(apiService.relatedCase(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheckTab(2);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setShowRelatedCaseButton(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (((QuestionModelCaseListVO) response.body()).getBody() != null
                            && ((QuestionModelCaseListVO) response.body()).getBody().size() > 0) {
                        ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData()
                                .setRelatedCases(((QuestionModelCaseListVO) response.body()).getBody());
                    } else {
                        ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setRelatedCases(null);
                    }
                } else {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setRelatedCases(null);
                }
                chatAdapter.setItems(chatMessages);
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheckTab(2);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setRelatedCases(null);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setShowRelatedCaseButton(false);
                chatAdapter.setItems(chatMessages);
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * Collects the qaIds of entries marked for sharing (checkShare 1) and asks the server for a
     * share id. It then sends the link to the target chosen by shareType: 1 uses sharePlatform, 2
     * uses shareDing and 3 uses shareCard.
     */
    public final void shareChecked(final int shareType, final boolean shareNow) {
        shareId = "";
        if (shareQaIds != null && shareQaIds.size() > 0) {
            shareQaIds.clear();
        }
        for (AnswerHistoryVO.BodyBean bean : (List<AnswerHistoryVO.BodyBean>) chatMessages) {
            if (bean.getCheckShare() == 1) {
                shareQaIds.add(bean.getQaId());
            }
        }
        // Nothing is requested when no entry is checked. The user gets a toast instead.
        if (shareQaIds == null || shareQaIds.size() < 1) {
            ToastUtil.INSTANCE.show(this, "没有选中要分享的内容");
            return;
        }

        Map params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("qaIds", shareQaIds);
        enqueueCallWithLoading(apiService.generateSharing(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null
                        && !TextUtils.isEmpty(((BaseStringVo) response1.body()).getBody())) {
                    shareId = ((BaseStringVo) response1.body()).getBody();
                    switch (shareType) {
                        case 1: {
                            // shareNow picks the scene passed to sharePlatform: onShareWechatClick
                            // passes true for scene 1, and onShareCircleClick passes false for
                            // scene 2.
                            if (shareNow) {
                                sharePlatform(1);
                            } else {
                                sharePlatform(2);
                            }
                            break;
                        }
                        case 2: {
                            shareDing();
                            break;
                        }
                        case 3: {
                            shareCard();
                            break;
                        }
                    }
                } else {
                    ToastUtil.INSTANCE.show(AiModelActivity.this, "分享的链接不存在，请稍后再试！");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(AiModelActivity.this, "分享的链接不存在，请稍后再试！");
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * Parses each cached JSON string into a message bean with regenerate disabled and appends it.
     * An entry that fails to parse is skipped after its stack trace is printed.
     */
    public final void createNewChat() {
        for (String item : (List<String>) cachedMessages) {
            try {
                AnswerHistoryVO.BodyBean bean = new Gson().fromJson(item, AnswerHistoryVO.BodyBean.class);
                bean.setCanReplay(false);
                chatMessages.add(bean);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * type1 3 renames the session at position to value through updateQuestionSession. Any other
     * value deletes that session. The plain Callback shows no loading dialog.
     */
    public final void handleSessionOperation(int type1, int position, String value) {
        Call call;
        switch (type1) {
            case 3: {
                Map params = new HashMap<>();
                params.put("sessionId", ((QuestionModelMenuVO.BodyBean) sessionList.get(position)).getSessionId());
                params.put("sessionName", value);
                call = apiService.updateQuestionSession(DiscussRequests.toJsonBody(params));
            }
            break;
            default:
                call = apiService.deleteQuestionSession(((QuestionModelMenuVO.BodyBean) sessionList.get(position)).getSessionId());
                break;
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null && ((QuestionModelOperSessionVO) response1.body()).isBody()) {
                    // After a rename, every row's menu state is reset to 0, which closes any open
                    // edit state, and only the renamed row gets the new name.
                    if (type1 == 3) {
                        for (int i = 0; i < sessionList.size(); i++) {
                            ((QuestionModelMenuVO.BodyBean) sessionList.get(i)).setType(0);
                            if (i == position) {
                                ((QuestionModelMenuVO.BodyBean) sessionList.get(i)).setSessionName(value);
                            }
                        }
                        sessionMenuAdapter.updateData(remainingTimes, sessionId, sessionList);
                        sessionMenuAdapter.notifyDataSetChanged();
                    } else {
                        // When other sessions remain, the row is removed. If it was the open
                        // session, the first remaining session becomes current. The history then
                        // reloads for whichever session is current.
                        if (sessionList.size() > 1) {
                            if (sessionId.equals(((QuestionModelMenuVO.BodyBean) sessionList.get(position)).getSessionId())) {
                                sessionList.remove(position);
                                sessionId = ((QuestionModelMenuVO.BodyBean) sessionList.get(0)).getSessionId();
                            } else {
                                sessionList.remove(position);
                            }
                            sessionMenuAdapter.updateData(remainingTimes, sessionId, sessionList);
                            sessionMenuAdapter.notifyDataSetChanged();
                            loadHistory(-1L, false, true);
                        } else {
                            // Deleting the only session clears sessionId and entryType and builds
                            // a brand-new session through createNewSession.
                            entryType = 0;
                            sessionId = "";
                            createNewSession();
                            rootView.closeDrawer(rightSlideView);
                        }
                    }
                } else {
                    ToastUtil.INSTANCE.show(AiModelActivity.this, "操作失败，请重新尝试");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Storage permission is requested first. Only when it is granted does saveOrShareImage run. A
     * denial does nothing.
     */
    public final void requestSaveOrShare(final int actionType, final boolean isWechat) {
        String tip = "保存或分享图片，需申请读写内容的权限，才能进行存储或临时保存图片。";
        PermissionRequester.requestStoragePermission(this, tip, new PermissionCallback() {
            @Override
            public void onGranted() {
                saveOrShareImage(actionType, isWechat);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * When idle the screen closes at once. During generation a confirmation dialog appears, and
     * its callback finishes the activity.
     */
    private void onBackClick(View v) {
        if (idle) {
            finish();
            return;
        }
        if (exitDialog == null) {
            exitDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", () -> {
                finish();
            });
        }
        exitDialog.show();
    }

    /**
     * Starts a fresh empty chat. It is refused while an answer streams, and share mode is left
     * first so selection flags are cleared.
     */
    public final void onChatClick(View v) {
        stopChatAnimation();
        if (!idle) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        if (sharing) {
            exitShareMode();
        }
        entryType = 0;
        createNewChatOfSession();
    }

    /**
     * Loads the session list and shows the history panel of the drawer, hiding the category panel,
     * before opening it.
     */
    private void onMenuClick(View v) {
        stopChatAnimation();
        if (!idle) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        loadSessionMenu();
        slideOrderView.setVisibility(View.GONE);
        slideHistoryView.setVisibility(View.VISIBLE);
        rootView.openDrawer(rightSlideView);
    }

    /**
     * Opens the drawer in prompt-category mode through loadTipCategories. It is refused while an
     * answer streams.
     */
    private void onSessionClick(View v) {
        stopChatAnimation();
        if (!idle) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        if (sharing) {
            exitShareMode();
        }
        loadTipCategories();
    }

    /**
     * The new flag is saved and broadcast as a DeepStatusEvent, so it survives restarts and other
     * listeners can follow it.
     */
    private void onDeepClick(View v) {
        deepThinking = !deepThinking;
        updateDeepIcon(deepThinking);
        PreferenceStore.putPreference("DEEP_STATUS_AI", deepThinking);
        EventBus.getDefault().post(new DeepStatusEvent(deepThinking));
    }

    /**
     * While idle, the trimmed input is sent, and empty input gives a toast. While an answer
     * streams, the same button stops the stream and restores the send icon.
     */
    private void onSendClick(View v) {
        stopChatAnimation();
        if (idle) {
            String input = contentView.getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                clearInput();
                sendFromSearch(input);
            } else {
                ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
            }
        } else {
            ToastUtil.INSTANCE.show(this, "已停止生成");
            stopStream();
            contentView.setText("");
            sendView.setImageResource(R.mipmap.ai_model_activity_02fe);
        }
    }

    /**
     * Scrolls far enough to reach the end of any realistic list.
     */
    private void onEndClick(View v) {
        modelListView.scrollBy(0, 1000000); //滚动到底部
    }

    /**
     * Both this button and vipBuyView open the member purchase screen with argument 1. A completed
     * purchase comes back through onBuyEvent.
     */
    private void onTimeBuyClick(View v) {
        MemberBuyActivity.start(this, 1);
    }

    /**
     * Setting even an empty listener makes the view clickable, so taps on it are consumed rather
     * than reaching views beneath.
     */
    private static void onVipShowClick(View v) {
        // do nothing
    }

    private void onRightBackClick(View v) {
        rootView.closeDrawer(rightSlideView);
    }

    public static void onAiNumberClick(View v) {
    }

    /**
     * Hides the numbered-reference pop-up that message action 10 opened.
     */
    public final void onAiNumberCloseClick(View v) {
        aiNumberView.setVisibility(View.GONE);
    }

    public final void onAiNumberContentClick(View v) {
        if (!TextUtils.isEmpty(referenceUrl)) {
            aiNumberView.setVisibility(View.GONE);
            WebViewActivity.launch(this, referenceUrl, referenceTitle);
        } else {
            ToastUtil.INSTANCE.show(this, "该条数据的链接不存在");
        }
    }

    /**
     * From the link step this leaves share mode. From the image step it goes back to the link
     * step, hides the preview and restores the button labels.
     */
    public final void onShareCloseClick(View v) {
        if (shareStep == 0) {
            exitShareMode();
        } else {
            shareStep = 0;
            shareContentView.setVisibility(View.GONE);
            bottomShareTextView.setText("分享链接至");
            bottomSharePhotoText.setText("生成图片");
            bottomSharePhotoImg.setImageResource(R.mipmap.ai_model_activity_0308);
        }
    }

    /**
     * The first tap builds the image preview through prepareShare. The next tap saves the image
     * (type 0).
     */
    public final void onSharePhotoClick(View v) {
        if (shareStep == 0) {
            prepareShare();
        } else {
            requestSaveOrShare(0, true);
        }
    }

    /**
     * In the image step the buttons share the captured image. In the link step they create a share
     * link through shareChecked.
     */
    public final void onShareWechatClick(View v) {
        if (shareStep == 1) {
            requestSaveOrShare(1, true);
        } else {
            shareChecked(1, true);
        }
    }

    public final void onShareCircleClick(View v) {
        if (shareStep == 1) {
            requestSaveOrShare(1, false);
        } else {
            shareChecked(1, false);
        }
    }

    /**
     * Nothing happens when the required app is not installed.
     */
    public final void onShareDingClick(View v) {
        if (DingShareHelper.isDingtalkInstalled(this)) {
            if (shareStep == 1) {
                requestSaveOrShare(2, true);
            } else {
                shareChecked(2, true);
            }
        }
    }

    public final void onShareWeblogClick(View v) {
        if (shareStep == 1) {
            requestSaveOrShare(3, true);
        } else {
            shareChecked(3, true);
        }
    }

    public final void onVipBuyClick(View v) {
        MemberBuyActivity.start(this, 1);
    }

    /**
     * The three link-sharing helpers leave share mode afterwards whether or not a shareId was
     * available.
     */
    private void shareDing() {
        if (!TextUtils.isEmpty(shareId)) {
            DingShareHelper.shareLinkToDingtalk(true, this, "hi!快来看看我和小理AI的对话~",
                    "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                    "", "https://www.lawapp.example/ai/share/" + shareId);
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        exitShareMode();
    }

    /**
     * scene comes from shareChecked: 1 for onShareWechatClick and 2 for onShareCircleClick.
     */
    private void sharePlatform(int scene) {
        if (!TextUtils.isEmpty(shareId)) {
            ShareUtils.shareWebPage(this, "https://www.lawapp.example/ai/share/" + shareId,
                    "hi!快来看看我和小理AI的对话~",
                    "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                    ShareThumbUtil.getThumb(this, ""), scene);
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        exitShareMode();
    }

    private void shareCard() {
        if (!TextUtils.isEmpty(shareId)) {
            ShareHelper.shareWebPage(this, this, "hi!快来看看我和小理AI的对话~",
                    "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                    "https://www.lawapp.example/ai/share/" + shareId, ShareThumbUtil.getThumb(this, ""));
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        exitShareMode();
    }

    /**
     * Builds one ChatTabFragment per tab but adds only the first to the container. switchTab adds
     * the others the first time they are selected. loadTipCategories always supplies at least one
     * tab, so index 0 exists.
     */
    public final void setupTabs() {
        if (tipAdapter != null) {
            tipAdapter.setItems(tabs);
            tipAdapter.notifyDataSetChanged();
        }
        for (CommonTabVO tab : (List<CommonTabVO>) tabs) {
            ChatTabFragment fragment = ChatTabFragment.newInstance(tab.getName());
            fragment.setOnSelectListener(bean -> AiModelActivity.this.onTipSelected(bean));
            tabFragments.add(fragment);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.right_content, (Fragment) tabFragments.get(0)).commit();
        rootView.openDrawer(rightSlideView);
    }

    /**
     * Resets the drawer to the category view on the first tab, then reloads the categories. A
     * failed or empty response leaves the previous tabs and fragments in place.
     */
    public final void loadTipCategories() {
        selectedTabIndex = 0;
        rightList.scrollToPosition(0);
        slideHistoryView.setVisibility(View.GONE);
        slideOrderView.setVisibility(View.VISIBLE);
        enqueueCallWithLoading(apiService.selectCategory(), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null
                        && ((BaseStringListVo) response1.body()).getBody() != null
                        && ((BaseStringListVo) response1.body()).getBody().size() > 0) {
                    if (tabs != null && tabs.size() > 0) {
                        tabs.clear();
                    }
                    // Old fragments are removed in one transaction before new ones are built, so
                    // stale tabs do not stay attached to the container.
                    if (tabFragments != null && tabFragments.size() > 0) {
                        FragmentTransaction removeTrans = getSupportFragmentManager().beginTransaction();
                        for (Object oldFragment : tabFragments) {
                            removeTrans.remove((Fragment) oldFragment);
                        }
                        removeTrans.commit();
                        tabFragments.clear();
                    }
                    if (rightContent.getChildCount() > 0) {
                        rightContent.removeAllViews();
                    }
                    List<String> tempTabs = ((BaseStringListVo) response1.body()).getBody();
                    // The all-categories label is put at the front if the server left it out. For
                    // example, [A, B] becomes [全部, A, B], and only the first tab is checked.
                    if (!tempTabs.contains("全部")) {
                        tempTabs.add(0, "全部");
                    }
                    for (int i = 0; i < tempTabs.size(); i++) {
                        CommonTabVO tab = new CommonTabVO();
                        tab.setName(tempTabs.get(i));
                        tab.setCheck(i == 0);
                        tabs.add(tab);
                    }
                    setupTabs();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    public final void onSlideNewClick(View v) {
        entryType = 0;
        createNewChatOfSession();
        rootView.closeDrawer(rightSlideView);
    }

    /**
     * Marks the new tab, hides the old fragment and shows the new one, adding it to the container
     * on first use. Tapping the current tab does nothing.
     */
    public final void switchTab(int index) {
        if (selectedTabIndex != index) {
            ((CommonTabVO) tabs.get(selectedTabIndex)).setCheck(false);
            ((CommonTabVO) tabs.get(index)).setCheck(true);
            tipAdapter.setItems(tabs);
            tipAdapter.notifyDataSetChanged();
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.hide((Fragment) tabFragments.get(selectedTabIndex));
            if (!((Fragment) tabFragments.get(index)).isAdded()) {
                trans.add(R.id.right_content, (Fragment) tabFragments.get(index));
            }
            trans.show((Fragment) tabFragments.get(index)).commit();
            selectedTabIndex = index;
        }
    }

    /**
     * Clears the suggestions, rebuilds historyQuestions, then asks the typed question as a new
     * question on the current qaId in "evmeNex" mode.
     */
    public final void sendFromSearch(String content) {
        editContentView.setVisibility(View.GONE);
        if (searchSuggestions != null && searchSuggestions.size() > 0) {
            searchSuggestions.clear();
        }
        String question = content;
        fillHistoryQuestions(chatMessages);
        startStream(qaId, question, false, false, "evmeNex");
    }

    /**
     * Suggestions carry <font> highlight tags, which are stripped before asking. For example,
     * "<font>lease</font> terms" becomes "lease terms". The text is read before the suggestion
     * list is cleared.
     */
    public final void onSearchItemClick(int index, int action, String value) {
        if (idle) {
            contentView.setText("");
            editContentView.setVisibility(View.GONE);
            String selectedQuestion = ((String) searchSuggestions.get(index)).replaceAll("<font>", "").replaceAll("</font>", "");
            if (searchSuggestions != null && searchSuggestions.size() > 0) {
                searchSuggestions.clear();
            }
            fillHistoryQuestions(chatMessages);
            startStream(qaId, selectedQuestion, false, false, "evmeNex");
        } else {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        }
    }

    public final void onReportConfirmed(int position) {
        reportAnswer((AnswerHistoryVO.BodyBean) chatMessages.get(position));
    }

    /**
     * Handles taps inside chat rows by action code. Actions 1 to 4 are separate checks. Action 5
     * and all later codes go through a single if-else chain.
     */
    public final void onMessageItemClick(int position, int action, String payload) {
        stopChatAnimation();
        if (action == 1) {
            if (sharing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            List tempMessages = chatMessages;
            // A regenerate re-asks the text of the entry just before the last one, and history is
            // built from everything before those two. With 6 entries, the prompt comes from index
            // 4 and history from indices 0 to 3.
            String prompt = ((AnswerHistoryVO.BodyBean) tempMessages.get(chatMessages.size() - 2)).getData().getText();
            fillHistoryQuestions(chatMessages.subList(0, chatMessages.size() - 2));
            startStream(qaId, prompt, true, false, "evmeNex");
        }
        if (action == 2) {
            // A payload containing "<" is parsed as HTML and only its body text is copied. For
            // example, "<p>Hi</p>" is copied as "Hi".
            if (!payload.contains("<") && !payload.contains("</")) {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("DATA", payload));
            } else {
                payload = Jsoup.parse(payload).body().text();
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("DATA", payload));
            }
            ToastUtil.INSTANCE.show(this, "复制成功");
        }
        // A like stores useful 2 and a dislike stores useful 3 on the entry. Both mark it checked
        // before the server is told through sendFeedback.
        if (action == 3) {
            ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheck(true);
            ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setUseful(2);
            sendFeedback(position, true);
        }
        if (action == 4) {
            ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheck(true);
            ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().setUseful(3);
            sendFeedback(position, false);
        }
        // Asks the payload as a new question. With remainingTimes 0 the tap is dropped silently,
        // before the idle and sharing checks.
        if (action == 5) {
            if (remainingTimes == 0) {
                return;
            }
            if (!idle) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }
            if (sharing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            fillHistoryQuestions(chatMessages);
            startStream(qaId, payload, false, false, "evmeNex");
        } else {
            // The quote id is pulled from the payload by ValueParser.extractValue. An empty result
            // gives a toast instead of a lookup.
            if (action == 6) {
                String lawId = ValueParser.extractValue(payload);
                if (!TextUtils.isEmpty(lawId)) {
                    openLawQuote(lawId);
                } else {
                    ToastUtil.INSTANCE.show(this, "该条数据的链接不存在");
                }
            } else if (action == 7) {
                WisdomCaseDetailActivity.start(AiModelActivity.this, 9, payload, null, null, 0, "案例", "");
            } else if (action == 8) {
                if (sharing) {
                    ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                    return;
                }
                // Loads related cases for this entry. This is blocked in share mode, like the
                // other actions that change answers.
                fetchRelatedCases(position);
            } else if (action == 9) {
                // Reporting needs a confirmation first. Only the dialog's confirm callback sends
                // the report through onReportConfirmed.
                BackKeyDownDialog dialog = new BackKeyDownDialog(this, "是否确定举报该条问答？", () -> {
                    onReportConfirmed(position);
                });
                dialog.show();
            } else if (action == 10) {
                // Old reference details are cleared first, so the pop-up never shows a previous
                // item's link after a failed lookup.
                referenceUrl = "";
                referenceTitle = "";
                int index = ValueParser.extractInt(payload);
                if (index != -1) {
                    AnswerHistoryVO.BodyBean temp = (AnswerHistoryVO.BodyBean) chatMessages.get(position);
                    if (temp != null && temp.getData() != null) {
                        List<QuestionLawBookVO> list = temp.getData().getViewpointQaRelatedArticles();
                        if (list != null && list.size() > 0) {
                            // The reference number is 1-based. Tapping [2] shows the entry at list
                            // index 1, and a number larger than the list size gives a toast.
                            if (index <= list.size()) {
                                aiNumberNameView.setText("[" + index + "]");
                                QuestionLawBookVO bookVO = list.get(index - 1);
                                if (!TextUtils.isEmpty(bookVO.getTitle())) {
                                    referenceTitle = bookVO.getTitle();
                                    aiNumberContentView.setText(bookVO.getTitle());
                                } else {
                                    aiNumberContentView.setText("");
                                }
                                referenceUrl = bookVO.getUrl();
                                aiNumberView.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.INSTANCE.show(this, "该条数据不存在");
                            }
                        } else {
                            ToastUtil.INSTANCE.show(this, "该条数据不存在");
                        }
                    } else {
                        ToastUtil.INSTANCE.show(this, "该条数据不存在");
                    }
                } else {
                    ToastUtil.INSTANCE.show(this, "该条数据不存在");
                }
            } else if (action == 19) {
                enterShareMode(position);
            } else if (action == 20) {
                toggleShareCheck(position);
            } else if (action == 30) {
                Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
                intent.putExtra("selectKey", 0);
                intent.putExtra("searchKey", payload);
                intent.putExtra("searchType", "");
                intent.putExtra("tabName", "案例");
                startActivity(intent);
            } else if (action == 40) {
                if (sharing) {
                    ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                    return;
                }
                viewpointIndex = position;
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheckTab(3);
                String question = ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().getQuestion();
                startStream(((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getQaId(), question, false, false, "viewpointQa");
            } else if (action == 41) {
                if (sharing) {
                    ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                    return;
                }
                viewpointIndex = position;
                String question = ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().getQuestion();
                fillHistoryQuestions(chatMessages);
                startStream(((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getQaId(), question, true, false, "viewpointQa");
            } else if (action == 42) {
                if (!TextUtils.isEmpty(payload)) {
                    if (payload.contains("->")) {
                        String[] lawUrls = payload.split("->");
                        WebViewActivity.launch(AiModelActivity.this, lawUrls[1], lawUrls[0]);
                    } else {
                        WebViewActivity.launch(AiModelActivity.this, payload, "");
                    }
                } else {
                    ToastUtil.INSTANCE.show(this, "抱歉，参考资料的链接不存在！");
                }
            } else if (action == 43) {
                boolean expanded = ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).isOpen();
                ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setOpen(!expanded);
                chatAdapter.setItems(chatMessages);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * type -1 opens the tapped session, and tapping the current one does nothing. Types 0, 1 and 2
     * change only the menu row state. Types 3 and 4 rename or delete on the server.
     */
    public final void onSessionItemClick(int position, int type, String value) {
        if (type == -1) {
            String currentSessionId = ((QuestionModelMenuVO.BodyBean) sessionList.get(position)).getSessionId();
            if (!sessionId.equals(currentSessionId)) {
                sessionId = currentSessionId;
                loadHistory(-1L, false, true);
                rootView.closeDrawer(rightSlideView);
            }
        } else if (type == 0) {
            for (int i = 0; i < sessionList.size(); i++) {
                ((QuestionModelMenuVO.BodyBean) sessionList.get(i)).setType(0);
            }
            sessionMenuAdapter.updateData(remainingTimes, sessionId, sessionList);
            sessionMenuAdapter.notifyDataSetChanged();
        } else if (type == 1 || type == 2) {
            for (int i = 0; i < sessionList.size(); i++) {
                if (i == position) {
                    ((QuestionModelMenuVO.BodyBean) sessionList.get(i)).setType(type);
                } else {
                    ((QuestionModelMenuVO.BodyBean) sessionList.get(i)).setType(0);
                }
            }
            sessionMenuAdapter.updateData(remainingTimes, sessionId, sessionList);
            sessionMenuAdapter.notifyDataSetChanged();
        } else if (type == 3 || type == 4) {
            handleSessionOperation(type, position, value);
        }
    }

    /**
     * Closes the drawer and asks the selected prompt's text as a new question.
     */
    public final void onTipSelected(TipWordDescVO.BodyBean bean) {
        rootView.closeDrawer(rightSlideView);
        startStream(qaId, bean.getContext(), false, false, "evmeNex");
    }

    public final void refreshChatList() {
        chatAdapter.setItems(chatMessages);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the like or dislike with the entry's qaId, sessionId, answer text and date. On success
     * a thank-you dialog shows for about one second. Failures are silent.
     */
    public final void sendFeedback(int position, boolean like) {
        Map params = new HashMap<>();
        params.put("useful", like);
        params.put("qaId", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getQaId());
        params.put("sessionId", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getSessionId());
        params.put("answer", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getData().getText());
        params.put("date", ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getDate());
        enqueueCallWithLoading(apiService.answerValid(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null && ((QuestionModelOperSessionVO) response1.body()).isBody()) {
                    String tip = "";
                    if (like) {
                        tip = "谢谢您的赞，我们会继续加油喔～";
                    } else {
                        tip = "感谢反馈！我们会呈现更优质的结果～";
                    }
                    NormalTextShowTransDialog normalTextShowTransDialog = new NormalTextShowTransDialog(AiModelActivity.this, tip);
                    normalTextShowTransDialog.show();
                    // A single 1000 ms countdown dismisses the dialog unless the user has already
                    // closed it.
                    CountDownTimer downTimer = new CountDownTimer(1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (normalTextShowTransDialog.isShowing()) {
                                normalTextShowTransDialog.dismiss();
                            }
                        }
                    };
                    downTimer.start();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /**
     * Runs when the stream closes or fails. For normal answers it tidies the list. viewpointQa
     * answers skip that step. Both paths go back to idle and refresh the quota.
     */
    public final void onStreamFinished(String tabType, String question) {
        idle = true;
        sendView.setImageResource(R.mipmap.ai_model_activity_02fe);
        if (!tabType.equals("viewpointQa")) {
            chatAdapter.cancelRefreshTimer();
            // 判断是网络问题,需要追加错误答案. 出现错误消息
            if (chatMessages != null && chatMessages.size() > 0) {
                // A type 5 placeholder still at the end means no chunk arrived, so it is turned
                // into an error answer.
                if (((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getType() == 5) {
                    if (((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).isMsgType()) {
                        markAnswerError(question);
                    }
                }
                // Leftover type 3 and 4 entries are removed, and every other entry is marked done
                // and clickable.
                for (Iterator iterator = chatMessages.iterator(); iterator.hasNext(); ) {
                    AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                    if (bean.getType() == 3 || bean.getType() == 4) {
                        iterator.remove();
                    } else {
                        bean.setDone(true);
                        bean.setCanClick(true);
                    }
                }
                chatAdapter.setItems(chatMessages);
                chatAdapter.notifyDataSetChanged();
                modelListView.scrollBy(0, 1000000); //滚动到底部
            }
        }
        refreshLimitTimes();
    }

    /**
     * Fallback session creation. The last element of the response gives qaId and sessionId. With
     * entryType 2 the initial question is asked at once. Otherwise every element is converted into
     * a clickable message bean and shown.
     */
    public final void createNewSession() {
        enqueueCallWithLoading(apiService.createToolSessionList(), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null) {
                    if (((QuestionModelListVO) response1.body()).getBody() != null
                            && ((QuestionModelListVO) response1.body()).getBody().size() > 0) {
                        if (chatMessages != null && chatMessages.size() > 0) {
                            chatMessages.clear();
                        }
                        List<QuestionModelListVO.BodyBean> tempList = ((QuestionModelListVO) response1.body()).getBody();
                        QuestionModelListVO.BodyBean sessionBody = tempList.get(tempList.size() - 1);
                        qaId = sessionBody.getQaId();
                        sessionId = sessionBody.getSessionId();
                        PreferenceStore.putPreference("QUESTION_MODEL_SESSION_ID", sessionId);
                        // The first question is flagged isSessionFirst, so startStream can hold it
                        // until the quota is known.
                        if (entryType == 2) {
                            startStream(qaId, initialQuestion, false, true, "evmeNex");
                        } else {
                            for (QuestionModelListVO.BodyBean bean : tempList) {
                                AnswerHistoryVO.BodyBean messageBean = new AnswerHistoryVO.BodyBean();
                                messageBean.setCanClick(true);
                                messageBean.setType(bean.getType());
                                messageBean.setDate(bean.getDate());
                                messageBean.setDateStr(bean.getDateStr());
                                messageBean.setQaId(bean.getQaId());
                                messageBean.setSessionId(bean.getSessionId());
                                AnswerHistoryVO.BodyBean.DataBean data = new AnswerHistoryVO.BodyBean.DataBean();
                                data.setHotQuestion(bean.getHotQuestion());
                                data.setText(bean.getMessage());
                                messageBean.setData(data);
                                chatMessages.add(messageBean);
                            }
                            chatAdapter.setItems(chatMessages);
                            chatAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (!TextUtils.isEmpty(((QuestionModelListVO) response1.body()).getMsg())) {
                            ToastUtil.INSTANCE.show(AiModelActivity.this, ((QuestionModelListVO) response1.body()).getMsg());
                        } else {
                            ToastUtil.INSTANCE.show(AiModelActivity.this, "创建会话失败");
                        }
                    }
                } else {
                    ToastUtil.INSTANCE.show(AiModelActivity.this, "创建会话失败");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(AiModelActivity.this, "创建会话失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
            }
        }, false);
    }

    /**
     * Validates the quota, updates the list for the kind of request, then opens a new streaming
     * POST. Its listener routes chunks to applyStreamChunk, or to viewpointQaApply for
     * "viewpointQa". Completion comes through "[DONE]", onClosed or onFailure.
     */
    public final void startStream(String qaId, String question, boolean again, boolean isSessionFirst, String tabType) {
        // remainingTimes stays 0 until refreshLimitTimes answers. While it is 0, a new question
        // only shows the membership prompt, except that a session's first question waits for
        // that answer. A regenerate (again == true) is still allowed.
        if (remainingTimes == 0 && !again) {
            if (!limitsLoaded && isSessionFirst) {
                pendingFirstQuestion = true;
                return;
            }
            vipShowView.setVisibility(View.VISIBLE); //无权限
            return;
        }

        // From here the screen counts as busy. The input is cleared and the send button shows its
        // stop icon.
        idle = false;
        firstLoad = true;
        contentView.setText("");
        sendView.setImageResource(R.mipmap.ai_model_activity_030d);

        if (sharing) {
            exitShareMode();
        }

        // 插入用户消息
        if (isSessionFirst) {
            appendUserMessage(question, again);
        } else {
            if (chatMessages != null && chatMessages.size() > 0) {
                // A viewpointQa request adds no new message. It blanks the target entry's
                // viewpoint text and articles so the stream refills them.
                if (tabType.equals("viewpointQa")) {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).getData().setViewpointQaText("");
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).getData().setViewpointQaRelatedArticles(null);
                } else {
                    appendUserMessage(question, again);
                }
                // While streaming, every entry is made unclickable and its share mark is reset.
                for (AnswerHistoryVO.BodyBean bean : (List<AnswerHistoryVO.BodyBean>) chatMessages) {
                    bean.setCanClick(false);
                    bean.setCheckShare(0);
                }
            }
        }

        Map params = new HashMap<>();
        params.put("answerAgain", again);
        // qaId is sent only for regenerate and viewpointQa requests. A new question relies on
        // sessionId alone.
        if (again || tabType.equals("viewpointQa")) {
            params.put("qaId", qaId);
        }
        params.put("reasoningIs", deepThinking);
        params.put("sessionId", sessionId);
        params.put("question", question);
        params.put("tabType", tabType);
        String token = UserSession.getUserToken();
        String currentCorId = UserSession.getCoripId();
        // Each request builds its own client with 3-minute connect and read timeouts, so long
        // answers are not cut off by the usual shorter defaults.
        TimeUnit unit = TimeUnit.MINUTES;
        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                .connectTimeout(3L, unit)
                .readTimeout(3L, unit)).build();
        // The user token, corporation id, app version and a device id read or created through
        // PreferenceStore are sent as headers with a JSON body.
        Request request = new Request.Builder()
                .url("https://api.lawapp.example/api/app/v1/gptIm/sendGptMessageStreamToolV2")
                .post(DiscussRequests.toJsonBody(params))
                .header("authorization", token)
                .header("currentcorpid", currentCorId)
                .header("clientType", "android")
                .header("version", AppInfoUtils.getVersionName())
                .header("Content-Type", "application/json")
                .header("access-session", PreferenceStore.getOrCreateDeviceId())
                .build();
        // OkHttp calls this listener on background threads, so every change to views or
        // chatMessages below is posted with runOnUiThread.
        eventSource = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource1) {
                super.onClosed(eventSource1);
                finishStreamUi(question, tabType);
            }

            @Override
            public void onEvent(EventSource eventSource1, String id, String type, String data) {
                super.onEvent(eventSource1, id, type, data);
                // 跳过心跳、重连提示和结束标记，其余为回答内容
                if (!TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data) && !data.equals("[DONE]")) {
                    runOnUiThread(() -> {
                        if (tabType.equals("viewpointQa")) {
                            viewpointQaApply(data);
                        } else {
                            applyStreamChunk(data);
                        }
                    });
                } else if (data.equals("[DONE]")) {
                    runOnUiThread(() -> {
                        idle = true;
                        sendView.setImageResource(R.mipmap.ai_model_activity_02fe);
                        for (Iterator iterator = chatMessages.iterator(); iterator.hasNext(); ) {
                            AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                            bean.setCanClick(true);
                        }
                        decodeLastMessage();
                        // For viewpointQa the entry at viewpointIndex is marked done. In other
                        // cases it is the last entry.
                        if (tabType.equals("viewpointQa")) {
                            ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).setDone(true);
                        } else {
                            ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setDone(true);
                        }
                        if (cachedMessages != null && cachedMessages.size() > 0) {
                            createNewChat();
                            cachedMessages.clear();
                        }
                        chatAdapter.setItems(chatMessages);
                        chatAdapter.notifyDataSetChanged();
                        modelListView.scrollBy(0, 1000000); //滚动到底部
                        refreshLimitTimes();
                    });
                }
            }

            @Override
            public void onFailure(EventSource eventSource1, Throwable throwable, okhttp3.Response response) {
                super.onFailure(eventSource1, throwable, response);
                finishStreamUi(question, tabType);
            }

            @Override
            public void onOpen(EventSource eventSource1, okhttp3.Response response) {
                super.onOpen(eventSource1, response);
            }
        });
        // connect starts the HTTP call. Events arrive through the listener above until the stream
        // ends or eventSource.cancel is called.
        eventSource.connect(client);
    }

    /**
     * Passes the last entry's text and evmeNexText through StringUtils.instance.stripMaskChars and
     * writes the results back. An entry without data is left as it is.
     */
    public final void decodeLastMessage() {
        AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1);
        if (bean != null) {
            AnswerHistoryVO.BodyBean.DataBean dataBean = bean.getData();
            if (dataBean != null) {
                String lastText = dataBean.getText();
                String lastLawText = dataBean.getEvmeNexText();
                lastText = StringUtils.instance.stripMaskChars(lastText);
                lastLawText = StringUtils.instance.stripMaskChars(lastLawText);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setText(lastText);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setEvmeNexText(lastLawText);
            }
        }
    }

    /**
     * Turns the last entry, normally the unanswered placeholder, into a finished "gpt" answer with
     * an error text. It keeps the question so it can be regenerated, with no related-case button.
     */
    public final void markAnswerError(String question) {
        if (chatMessages != null && chatMessages.size() > 0) {
            AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1);
            bean.setType(0);
            bean.setDone(true);
            bean.setTalk("gpt");
            bean.setMsgType(false);
            bean.setCanReplay(true);
            AnswerHistoryVO.BodyBean.DataBean dataBean = new AnswerHistoryVO.BodyBean.DataBean();
            dataBean.setText("糟糕，我好像出错了，请检查网络或稍后再试");
            dataBean.setQuestion(question);
            dataBean.setRelatedCases(null);
            dataBean.setShowRelatedCaseButton(false);
            bean.setData(dataBean);
        }
    }

    /**
     * Empties the input and hides the soft keyboard for the input field.
     */
    public final void clearInput() {
        contentView.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }

    /**
     * Despite the name, this only dismisses any text selection in the chat adapter. It is safe to
     * call before the adapter exists.
     */
    public final void stopChatAnimation() {
        if (chatAdapter != null) {
            chatAdapter.dismissTextSelection();
        }
    }

    /**
     * Cancels the stream and marks every "gpt" entry done and clickable, with only the last entry
     * able to regenerate. The send button icon is reset by the caller.
     */
    public final void stopStream() {
        idle = true;
        if (eventSource != null) {
            eventSource.cancel();
        }
        for (int i = 0; i < chatMessages.size(); i++) {
            if ("gpt".equals(((AnswerHistoryVO.BodyBean) chatMessages.get(i)).getTalk())) {
                if (i == chatMessages.size() - 1) {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).setCanReplay(true);
                } else {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).setCanReplay(false);
                }
                ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).setCanClick(true);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).setDone(true);
            }
        }
        // The list is redrawn 200 ms later rather than at once.
        modelListView.postDelayed(() -> {
            refreshChatList();
        }, 200L);
    }

    /**
     * Replaces sessionList with the server's sessions and refreshes the drawer. An empty or failed
     * response leaves the previous list.
     */
    public final void loadSessionMenu() {
        apiService.listSessionTool().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null
                        && ((QuestionModelMenuVO) response1.body()).getBody() != null
                        && ((QuestionModelMenuVO) response1.body()).getBody().size() > 0) {
                    if (sessionList != null && sessionList.size() > 0) {
                        sessionList.clear();
                    }
                    sessionList.addAll(((QuestionModelMenuVO) response1.body()).getBody());
                    sessionMenuAdapter.updateData(remainingTimes, sessionId, sessionList);
                    sessionMenuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Captures the whole preview ScrollView as a bitmap. type 0 saves it. Type 1 shares it to the
     * target chosen by isWechat. Type 2 uses ShareImageUtil.shareImage. Type 3 passes 600 and 3 to
     * saveAndDownscale before sharing.
     */
    public final void saveOrShareImage(int type, boolean isWechat) {
        Bitmap saveBitmap = captureScrollView(shareScrollView);
        if (type == 0) {
            if (saveBitmap != null) {
                shareContentView.setVisibility(View.GONE);
                ImageSaver.saveBitmapAsync(this, saveBitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "保存失败");
            }
        } else if (type == 1) {
            // When FileProvider sharing is supported and the system is Android R or later, the
            // image is shared as a file URI. Otherwise a scaled bitmap is shared, and a null
            // result gives a toast.
            if (ShareUtils.supportsFileProvider(this) && ShareImageUtil.isAndroidROrLater()) {
                ShareUtils.shareImageFile(this, ShareImageUtil.saveToShareUri(this, saveBitmap), isWechat);
            } else {
                Bitmap oneMaxImage = ShareImageUtil.scaleForShare(saveBitmap);
                if (oneMaxImage != null) {
                    ShareUtils.shareBitmapImage(this, oneMaxImage, isWechat);
                } else {
                    ToastUtil.INSTANCE.show(this, "分享失败");
                }
            }
        } else if (type == 2) {// 钉钉
            ShareImageUtil.shareImage(this, saveBitmap);
        } else if (type == 3) {// 微博
            Bitmap recoverBitmap = ShareImageUtil.saveAndDownscale(saveBitmap, 600, 3);
            if (recoverBitmap != null) {
                ShareHelper.shareBitmap(this, recoverBitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "分享失败");
            }
        }
        // Every path ends by hiding the preview and leaving share mode, even after a failure
        // toast.
        shareContentView.setVisibility(View.GONE);
        exitShareMode();
    }

    /**
     * True only when some child is laid out and the last visible position is the final item. For
     * example, last visible 9 with 10 items gives true, and last visible 8 gives false.
     */
    public final boolean checkLastItemVisible(RecyclerView view) {
        LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();
        int lastVisiblePosition = llm.findLastVisibleItemPosition();
        int childCount = llm.getChildCount();
        int totalCount = llm.getItemCount();
        return childCount > 0 && lastVisiblePosition + 1 == totalCount;
    }

    /**
     * A purchase event of type 1 hides both the counter and the membership prompt, then reloads
     * the quota so the new limit applies.
     */
    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            timeView.setVisibility(View.GONE); //有权限
            vipShowView.setVisibility(View.GONE); //无权限
            refreshLimitTimes();
        }
    }

    /**
     * Behaves like the toolbar back button. While an answer is generating, the shared confirmation
     * dialog is shown instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (idle) {
            finish();
        } else {
            if (exitDialog == null) {
                exitDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", () -> {
                    finish();
                });
            }
            exitDialog.show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Cancelling the stream stops listener callbacks from touching views after destruction. Both
     * event buses registered in onCreate are unregistered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Reads the remaining question count and share count, then shows either the counter or the
     * membership prompt. A failed call leaves remainingTimes unchanged.
     */
    public final void refreshLimitTimes() {
        enqueueCallWithLoading(apiService.getLimitUser(), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null && ((LimitTimesVO) response1.body()).getBody() != null) {
                    remainingTimes = ((LimitTimesVO) response1.body()).getBody().getUserLimitCount();
                    int allCount = ((LimitTimesVO) response1.body()).getBody().getShareCount();
                    // -1 hides both views. A positive count shows the counter with both numbers,
                    // for example 3 and 10. 0 shows the membership prompt.
                    if (remainingTimes == -1) {
                        timeView.setVisibility(View.GONE); //有权限
                        vipShowView.setVisibility(View.GONE); //无权限
                    } else if (remainingTimes > 0) {
                        timeTextView.setText(String.valueOf(remainingTimes));
                        allTextView.setText(String.valueOf(allCount));
                        timeView.setVisibility(View.VISIBLE); //有权限
                        vipShowView.setVisibility(View.GONE); //无权限
                    } else {
                        timeView.setVisibility(View.GONE); //有权限
                        vipShowView.setVisibility(View.VISIBLE); //无权限
                    }
                    // Once the quota is known, a first question queued by startStream is replayed.
                    // If the count is 0, that replay just shows the membership prompt.
                    limitsLoaded = true;
                    if (pendingFirstQuestion) {
                        pendingFirstQuestion = false;
                        startStream(qaId, initialQuestion, false, true, "evmeNex");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onFinish() {
            }
        }, false);
    }

    /**
     * Switches the deep-thinking icon between its selected and unselected images.
     */
    public final void updateDeepIcon(boolean selected) {
        if (selected) {
            deepImageView.setImageResource(R.mipmap.ai_model_activity_0268);
        } else {
            deepImageView.setImageResource(R.mipmap.ai_model_activity_0267);
        }
    }

    /**
     * Builds the image preview from checked answers. Each one becomes a pair: a synthesized "me"
     * bubble holding its question, followed by the answer. Two checked answers give four preview
     * rows.
     */
    public final void prepareShare() {
        if (shareItems != null && shareItems.size() > 0) {
            shareItems.clear();
        }
        for (AnswerHistoryVO.BodyBean bean : (List<AnswerHistoryVO.BodyBean>) chatMessages) {
            if (bean.getCheckShare() == 1) {
                AnswerHistoryVO.BodyBean question = new AnswerHistoryVO.BodyBean();
                question.setType(0);
                question.setTalk("me");
                AnswerHistoryVO.BodyBean.DataBean data = new AnswerHistoryVO.BodyBean.DataBean();
                data.setText(bean.getData().getQuestion());
                question.setData(data);
                shareItems.add(question);
                shareItems.add(bean);
            }
        }
        // Only a non-empty preview moves to the image step. It relabels the share buttons and
        // shows the preview list.
        if (shareItems != null && shareItems.size() > 0) {
            shareStep = 1;
            bottomShareTextView.setText("分享图片至");
            bottomSharePhotoText.setText("保存图片");
            bottomSharePhotoImg.setImageResource(R.mipmap.ai_model_activity_0305);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            QuestionShareAdapter shareAdapter = new QuestionShareAdapter(this, shareItems);
            shareListView.setLayoutManager(layoutManager);
            shareListView.setAdapter(shareAdapter);
            shareContentView.setVisibility(View.VISIBLE);
        } else {
            shareContentView.setVisibility(View.GONE);
            ToastUtil.INSTANCE.show(this, "没有选中要分享的内容");
        }
    }

    /**
     * Asks the server for a new session of sessionType 1. A response without a sessionId falls
     * back to createNewSession. With entryType 2 the initial question is asked. Otherwise a single
     * placeholder entry is shown.
     */
    public final void createNewChatOfSession() {
        contentView.setText("");
        endView.setVisibility(View.GONE);
        Map params = new HashMap<>();
        params.put("sessionType", 1);
        enqueueCallWithLoading(apiService.selectNewSession(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null && ((SessionInfoVO) response1.body()).getBody() != null) {
                    if (!TextUtils.isEmpty(((SessionInfoVO) response1.body()).getBody().getSessionId())) {
                        qaId = ((SessionInfoVO) response1.body()).getBody().getQaId();
                        sessionId = ((SessionInfoVO) response1.body()).getBody().getSessionId();
                        if (chatMessages != null && chatMessages.size() > 0) {
                            chatMessages.clear();
                        }
                        if (entryType == 2) {
                            loadingDialog.dismiss();
                            startStream(qaId, initialQuestion, false, true, "evmeNex");
                        } else {
                            loadingDialog.dismiss();
                            // The type 3 entry stands for the empty session. Later cleanup in
                            // applyStreamChunk and onStreamFinished removes it.
                            AnswerHistoryVO.BodyBean bean = new AnswerHistoryVO.BodyBean();
                            bean.setType(3);
                            bean.setQaId(qaId);
                            bean.setSessionId(sessionId);
                            chatMessages.add(bean);
                            chatAdapter.setItems(chatMessages);
                            chatAdapter.notifyDataSetChanged();
                            modelListView.scrollToPosition(chatMessages.size());
                        }
                    } else {
                        createNewSession();
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(AiModelActivity.this, "创建对话失败，请重新尝试！");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(AiModelActivity.this, "创建对话失败，请重新尝试！");
            }

            @Override
            public void onFinish() {

            }
        }, true);
    }

    /**
     * Replaces the suggestion list with the server's matches for keyword, and shows the panel only
     * when at least one suggestion came back.
     */
    public final void fetchSuggestions(String keyword) {
        Map params = new HashMap<>();
        params.put("keyword", keyword);
        enqueueCallWithLoading(apiService.suggestPost(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && ((QuestionSuggestListVO) response1.body()).isSuccess()) {
                    if (searchSuggestions != null && searchSuggestions.size() > 0) {
                        searchSuggestions.clear();
                    }
                    if (((QuestionSuggestListVO) response1.body()).getBody() != null) {
                        searchSuggestions.addAll(((QuestionSuggestListVO) response1.body()).getBody());
                    }
                    searchListAdapter.notifyDataSetChanged();
                    if (searchSuggestions.size() > 0) {
                        editContentView.setVisibility(View.VISIBLE);
                    } else {
                        editContentView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        }, false);
    }

    /**
     * Flips between checked (1) and unchecked (2). Any other value, such as 0, becomes checked.
     */
    public final void toggleShareCheck(int position) {
        if (((AnswerHistoryVO.BodyBean) chatMessages.get(position)).getCheckShare() == 1) {
            ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheckShare(2);
        } else {
            ((AnswerHistoryVO.BodyBean) chatMessages.get(position)).setCheckShare(1);
        }
        chatAdapter.setItems(chatMessages);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the entry's ids, question and answer with an empty content field, and shows a toast
     * only on success.
     */
    public final void reportAnswer(AnswerHistoryVO.BodyBean bean) {
        Map params = new HashMap<>();
        params.put("qaId", bean.getQaId());
        params.put("sessionId", bean.getSessionId());
        params.put("question", bean.getData().getQuestion());
        params.put("answer", bean.getData().getText());
        params.put("content", "");
        enqueueCallWithLoading(apiService.reportMessage(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful() && response1.body() != null && ((BaseBooleanVo) response1.body()).isSuccess()) {
                    ToastUtil.INSTANCE.show(AiModelActivity.this, "举报成功");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * Restores the normal toolbar and bottom bars, and resets every entry's share mark to 0.
     */
    public final void exitShareMode() {
        sharing = false;
        titleView.setText("AI对话");
        backView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        bottomTabView.setVisibility(View.VISIBLE);
        bottomShareView.setVisibility(View.GONE);
        for (AnswerHistoryVO.BodyBean bean : (List<AnswerHistoryVO.BodyBean>) chatMessages) {
            bean.setCheckShare(0);
        }
        chatAdapter.setItems(chatMessages);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches quote details for the given id and shows them in a dialog. The dialog's callback
     * opens the law detail screen only when the response has a lawId.
     */
    public final void openLawQuote(String quoteId) {
        enqueueCall(lawService.getQuoteLawWindow(quoteId), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response1) {
                if (response1.isSuccessful()) {
                    LawWindowShowDialog lawWindowShowDialog = new LawWindowShowDialog(AiModelActivity.this, () -> {
                        if (((LawQuoteWindowVO) response1.body()).getBody() != null
                                && !TextUtils.isEmpty(((LawQuoteWindowVO) response1.body()).getBody().getLawId())) {
                            Intent intent = new Intent(AiModelActivity.this, WisdomLawDetailActivity.class);
                            intent.putExtra("selectList", "");
                            intent.putExtra("queryId", "");
                            intent.putExtra("lawId", ((LawQuoteWindowVO) response1.body()).getBody().getLawId());
                            intent.putExtra("source", "search");
                            AiModelActivity.this.startActivity(intent);
                        }
                    }, ((LawQuoteWindowVO) response1.body()).getBody());
                    lawWindowShowDialog.show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Does nothing if share mode is already on. The tapped entry starts checked, and every other
     * "gpt" answer of type 0, 7 or 8 becomes selectable but unchecked.
     */
    public final void enterShareMode(int targetIndex) {
        if (sharing) {
            return;
        }
        sharing = true;
        shareStep = 0;
        backView.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        titleView.setText("选择分享的内容");
        bottomSharePhotoText.setText("生成图片");
        bottomSharePhotoImg.setImageResource(R.mipmap.ai_model_activity_0308);
        bottomShareView.setVisibility(View.VISIBLE);
        for (int i = 0; i < chatMessages.size(); i++) {
            if (i == targetIndex) {
                ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).setCheckShare(1);
            } else {
                if ("gpt".equals(((AnswerHistoryVO.BodyBean) chatMessages.get(i)).getTalk()) && (((AnswerHistoryVO.BodyBean) chatMessages.get(i)).getType() == 0 || ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).getType() == 7 || ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).getType() == 8)) {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(i)).setCheckShare(2);
                }
            }
        }
        chatAdapter.setItems(chatMessages);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Handles one streamed JSON chunk for a normal answer. Each chunk overwrites the answer's
     * fields instead of appending, so the text shown is always the latest chunk's full text. Parse
     * errors are printed and the chunk is dropped.
     */
    public final void applyStreamChunk(String data) {
        chatAdapter.cancelRefreshTimer();
        try {
            // On the first chunk only, type 3 and 4 entries are removed and regenerate is disabled
            // on the rest. Then the placeholder at the end is dropped.
            if (firstLoad) {
                firstLoad = false;
                if (chatMessages != null && chatMessages.size() > 0) {
                    for (Iterator iterator = chatMessages.iterator(); iterator.hasNext(); ) {
                        AnswerHistoryVO.BodyBean tempBean = (AnswerHistoryVO.BodyBean) iterator.next();
                        if (tempBean.getType() == 3 || tempBean.getType() == 4) {
                            iterator.remove();
                        } else {
                            tempBean.setCanReplay(false);
                        }
                    }
                    // A new question's placeholder has no talk value, so the else branch removes
                    // it. A regenerate's placeholder is the old "gpt" answer with type 5 and
                    // msgType true, so the inner branch removes it.
                    if ("gpt".equals(((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getTalk())) {
                        if (((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getType() == 5) {
                            if (((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).isMsgType()) {
                                chatMessages.remove(chatMessages.size() - 1);
                            }
                        }
                    } else {
                        chatMessages.remove(chatMessages.size() - 1);
                    }
                }
            }

            AnswerHistoryVO.BodyBean streamBean = new Gson().fromJson(data, AnswerHistoryVO.BodyBean.class);
            // After cleanup the last entry is the user's message, so the first chunk goes to
            // appendAnswer. Later chunks find a "gpt" entry at the end and update it in place.
            if (chatMessages != null && chatMessages.size() > 1 && "gpt".equals(((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getTalk())) {
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setDeep(deepThinking);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setQaId(streamBean.getQaId());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setReasoningErrorIs(streamBean.getData().isReasoningErrorIs());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setReasoningQaText(streamBean.getData().getReasoningQaText());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setShowEvmeNexButton(streamBean.getData().isShowEvmeNexButton());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setEvmeNexText(streamBean.getData().getEvmeNexText());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setQuestion(streamBean.getData().getQuestion());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setUseful(streamBean.getData().getUseful());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setEvmeNexRelatedCases(streamBean.getData().getEvmeNexRelatedCases());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setEvmeNexRelatedLaws(streamBean.getData().getEvmeNexRelatedLaws());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setViewpointQaText(streamBean.getData().getViewpointQaText());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setShowViewpointQaButton(streamBean.getData().isShowViewpointQaButton());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setViewpointQaRelatedArticles(streamBean.getData().getViewpointQaRelatedArticles());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setShowRelatedCaseButton(streamBean.getData().isShowRelatedCaseButton());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setRelatedCases(streamBean.getData().getRelatedCases());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setShowRegulationsButton(streamBean.getData().isShowRegulationsButton());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setRegulations(streamBean.getData().getRegulations());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).getData().setText(streamBean.getData().getText());
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setCanClick(false);
                ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setDone(false);
                // Each chunk re-chooses the tab: regulations first, then related cases, then the
                // standard tab.
                if (streamBean.getData().isShowRegulationsButton()) {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setCheckTab(1); // 相关法规
                } else if (streamBean.getData().isShowRelatedCaseButton()) {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setCheckTab(2); // 相似案例
                } else {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(chatMessages.size() - 1)).setCheckTab(0); // 标准
                }
                if (qaId == null) {
                    qaId = streamBean.getQaId();
                }
                decodeLastMessage();
                chatAdapter.setItems(chatMessages);
                chatAdapter.notifyDataSetChanged();
            } else {
                appendAnswer(streamBean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a new answer bean taken from the first chunk. It picks the tab in the same order, marks
     * the answer unfinished and unclickable but able to regenerate, and strips its text before
     * adding it.
     */
    public final void appendAnswer(AnswerHistoryVO.BodyBean bean1) {
        if (bean1.getData().isShowRegulationsButton()) {
            bean1.setCheckTab(1); // 相关法规
        } else if (bean1.getData().isShowRelatedCaseButton()) {
            bean1.setCheckTab(2); // 相似案例
        } else {
            bean1.setCheckTab(0); // 标准
        }
        bean1.setDone(false);
        bean1.setCanReplay(true);
        bean1.setCanClick(false);
        if (bean1.getData() != null) {
            String lastText = bean1.getData().getText();
            String lastLawText = bean1.getData().getEvmeNexText();
            lastText = StringUtils.instance.stripMaskChars(lastText);
            lastLawText = StringUtils.instance.stripMaskChars(lastLawText);
            bean1.getData().setEvmeNexText(lastLawText);
            bean1.getData().setText(lastText);
        }
        if (qaId == null) {
            qaId = bean1.getQaId();
        }
        chatMessages.add(bean1);
        chatAdapter.setItems(chatMessages);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the viewpoint text, button flag and related articles from a chunk into the entry at
     * viewpointIndex, but only when that entry is a "gpt" answer and the list has more than one
     * entry.
     */
    public final void viewpointQaApply(String data) {
        try {
            AnswerHistoryVO.BodyBean relationBean = new Gson().fromJson(data, AnswerHistoryVO.BodyBean.class);
            if (chatMessages != null && chatMessages.size() > 1) {
                if ("gpt".equals(((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).getTalk())) {
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).getData().setViewpointQaText(relationBean.getData().getViewpointQaText());
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).getData().setShowViewpointQaButton(relationBean.getData().isShowViewpointQaButton());
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).getData().setViewpointQaRelatedArticles(relationBean.getData().getViewpointQaRelatedArticles());
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).setCanClick(false);
                    ((AnswerHistoryVO.BodyBean) chatMessages.get(viewpointIndex)).setDone(false);
                    chatAdapter.setItems(chatMessages);
                    chatAdapter.notifyDataSetChanged();
                }
                // The view jumps to the bottom only when the updated entry is the last one, so
                // updating an older answer does not move the user.
                if (viewpointIndex == (chatMessages.size() - 1)) {
                    modelListView.scrollBy(0, 1000000); //滚动到底部
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据 ScrollView 中的所有子 View 动态截图
     */
    public final Bitmap captureScrollView(ScrollView scrollView) {
        // The bitmap height is the sum of the children's heights. For example, children of 1200
        // and 800 pixels give a 2000-pixel-tall image at the ScrollView's width.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }

        // ARGB_4444 uses 2 bytes per pixel, so a 1080 by 2000 capture needs about 4.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the ScrollView itself into the canvas renders its content at full height, not
        // just the part on screen.
        scrollView.draw(canvas);
        return bitmap;
    }

}
