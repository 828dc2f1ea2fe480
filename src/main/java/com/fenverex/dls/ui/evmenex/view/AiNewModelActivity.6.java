package com.fenverex.dls.ui.evmenex.view;

import app.api2.SearchApi;
import app.api2.UserPointsApi;
import app.client.ApiClientFactory;
import app.client.ServiceLocator;
import app.network.GptApi;
import app.util.LoadingFooterHelper;
import app.util2.AiExpertUtil;
import app.util2.PreferenceStore;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionMainSearchListAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelMenuAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.widget.MyRoundLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat screen for the AI assistant. It is started through start3, and its state lives in the
 * public fields that the static helpers read and write.
 */
public class AiNewModelActivity extends BaseOriActivity {
    public QuestionModelMenuAdapter menuAdapter;
    public CommonTipAdapter tipAdapter;
    public AiFileAdapter fileAdapter;
    public QuestionNewModelAdapter modelAdapter;
    public QuestionMainSearchListAdapter searchListAdapter;
    @BindView(R.id.aiNumberCloseView)
    RelativeLayout aiNumberCloseView;
    @BindView(R.id.aiNumberContentView)
    TextView aiNumberContentView;
    @BindView(R.id.aiNumberView)
    RelativeLayout aiNumberView;
    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.bottomShareCircle)
    LinearLayout bottomShareCircle;
    @BindView(R.id.bottomShareCloseView)
    ImageView bottomShareCloseView;
    @BindView(R.id.bottomShareDing)
    LinearLayout bottomShareDing;
    @BindView(R.id.bottomSharePhotoView)
    LinearLayout bottomSharePhotoView;
    @BindView(R.id.bottomShareView)
    MyRoundLayout bottomShareView;
    @BindView(R.id.bottomShareWeblog)
    LinearLayout bottomShareWeblog;
    @BindView(R.id.bottomShareWechat)
    LinearLayout bottomShareWechat;
    @BindView(R.id.caseNumberLayout)
    RelativeLayout caseNumberLayout;
    @BindView(R.id.caseNumberReplay)
    LinearLayout caseNumberReplay;
    @BindView(R.id.caseNumberView)
    LinearLayout caseNumberView;
    @BindView(R.id.chatView)
    LinearLayout chatView;
    @BindView(R.id.contentView)
    EditText contentView;
    @BindView(R.id.deepImageView)
    ImageView deepImageView;
    @BindView(R.id.editAiListView)
    RecyclerView editAiListView;
    @BindView(R.id.editAiLoadView)
    LinearLayout editAiLoadView;
    @BindView(R.id.editContentView)
    MyRoundLayout editContentView;
    @BindView(R.id.editListView)
    RecyclerView editListView;
    @BindView(R.id.editSkillView)
    LinearLayout editSkillView;
    @BindView(R.id.endView)
    ImageView endView;
    @BindView(R.id.expertImgView)
    ImageView expertImgView;
    @BindView(R.id.expertTextView)
    TextView expertTextView;
    @BindView(R.id.expertView)
    LinearLayout expertView;
    @BindView(R.id.fileView)
    ImageView fileView;
    @BindView(R.id.historyView)
    TextView historyView;
    @BindView(R.id.modelListView)
    XRecyclerView modelListView;
    @BindView(R.id.numberAllView)
    TextView numberAllView;
    @BindView(R.id.numberPointView)
    ConstraintLayout numberPointView;
    @BindView(R.id.numberSmartView)
    ConstraintLayout numberSmartView;
    @BindView(R.id.numberThinkView)
    TextView numberThinkView;
    @BindView(R.id.rightBack)
    TextView rightBack;
    @BindView(R.id.rightList)
    RecyclerView rightList;
    @BindView(R.id.rootView)
    DrawerLayout rootView;
    @BindView(R.id.sendView)
    ImageView sendView;
    @BindView(R.id.sessionView)
    LinearLayout sessionView;
    @BindView(R.id.shareContentView)
    RelativeLayout shareContentView;
    @BindView(R.id.skillDeleteView)
    ImageView skillDeleteView;
    @BindView(R.id.skillView)
    LinearLayout skillView;
    @BindView(R.id.slideListView)
    RecyclerView slideListView;
    @BindView(R.id.slideNewView)
    ImageView slideNewView;
    @BindView(R.id.timeBuyView)
    TextView timeBuyView;
    @BindView(R.id.userVipBuyView)
    TextView userVipBuyView;
    @BindView(R.id.userVipContentView)
    LinearLayout userVipContentView;
    @BindView(R.id.userVipEmptyView)
    View userVipEmptyView;
    public UserPointsApi chatViewModel;
    public GptApi apiService;
    public GptApi fileService;
    public SearchApi lawService;

    public String currentSessionId;
    public String sessionId;
    public String currentText;
    public boolean deepEnabled = false;

    /**
     * Holds at most the single expert name set in initContent.
     */
    public List expertList = new ArrayList();
    public AiExpertListVO.BodyBean selectedExpert;

    public List menuItems = new ArrayList();

    public List skillNames = new ArrayList();

    public String initialQuestion;
    public String currentQuestion;

    public int selectedIndex = 0;
    public int shareMode = 0;
    public boolean answering = false;
    public boolean autoRefresh = true;
    public boolean deepThink = false;
    public List tabs = new ArrayList();
    public List answerList2 = new ArrayList();

    public List answerHistory = new ArrayList();

    public int lastChildBottom = 0;
    public int emptyCount = 0;

    /**
     * Matches the "isKeepOld" default of true used when the extra is missing.
     */
    public boolean isSessionReady = true;

    public int runningTotal = 0;
    public List attachedFileList = new ArrayList();

    /**
     * Builds services, copies the launch extras into fields, binds every click handler and sets up
     * the four lists. The attached files and skills are parsed before the adapters that take those
     * lists are created further down.
     */
    private void initContent() {
        lawService = (SearchApi) createService(SearchApi.class);
        apiService = (GptApi) createService(GptApi.class);
        chatViewModel = (UserPointsApi) createService(UserPointsApi.class);

        ServiceLocator.setBaseUrl("https://www.api-host.example/");

        fileService = ApiClientFactory.getInstance().create(GptApi.class);
        // Locked closed means the drawer cannot be swiped open. It opens only from code.
        rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The stored deep-think flag defaults to true when nothing is saved. The stored value must
        // be a Boolean for this cast.
        autoRefresh = (Boolean) PreferenceStore.getPreference("DEEP_STATUS_AI", Boolean.TRUE);
        updateDeepThinkIcon(autoRefresh);

        // Extra keys do not match the field names. "type" feeds selectedIndex, "isKeepOld" feeds
        // isSessionReady and "history" feeds deepThink. "expertShowName" feeds currentSessionId.
        // These keys must stay in step with start3.
        initialQuestion = getIntent().getStringExtra("question");
        selectedIndex = getIntent().getIntExtra("type", 0);
        isSessionReady = getIntent().getBooleanExtra("isKeepOld", true);
        deepThink = getIntent().getBooleanExtra("history", false);
        String expertName = getIntent().getStringExtra("expertName");
        currentSessionId = getIntent().getStringExtra("expertShowName");
        int expertImg = getIntent().getIntExtra("expertImg", 0);

        // After this step the list holds exactly one entry, the expert name. That entry is null
        // when the extra is absent.
        if (expertList != null && !expertList.isEmpty()) {
            expertList.clear();
        }
        expertList.add(expertName);
        // Without a display name the label falls back to the default expert title.
        if (!TextUtils.isEmpty(currentSessionId)) {
            expertTextView.setText(AiExpertUtil.shortenName(currentSessionId));
        } else {
            expertTextView.setText("全能专家");
        }
        // 0 means no image resource was passed, so the layout's default image stays.
        if (expertImg != 0) {
            expertImgView.setImageResource(expertImg);
        }
        //文件附件
        String fileStr = getIntent().getStringExtra("fileString");
        // Malformed JSON is logged and attachedFileList keeps its previous value, the empty list.
        // A JSON literal null makes Gson return null, which replaces the list.
        if (!TextUtils.isEmpty(fileStr)) {
            try {
                attachedFileList = new Gson().fromJson(fileStr, new TypeToken<List<FileData>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //技能
        String skillStr = getIntent().getStringExtra("skill");
        currentQuestion = getIntent().getStringExtra("skillName");
        if (!TextUtils.isEmpty(skillStr)) {
            try {
                // Same rule as the file list: bad JSON leaves skillNames as the empty list it
                // started with.
                skillNames = new Gson().fromJson(skillStr, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //专家选项
        expertView.setOnClickListener(this::onExpertClick);
        skillView.setOnClickListener(this::onRegenerateClick);
        skillDeleteView.setOnClickListener(this::clearSkills);
        editSkillView.setOnClickListener(this::onAnswerClick);
        editAiLoadView.setOnClickListener(this::onSendClick);
        //分享
        bottomShareView.setOnClickListener(AiNewModelActivity::onShareViewTap);

        bottomShareView.setOnLongClickListener(AiNewModelActivity::onItemLongClick);

        shareContentView.setOnClickListener(AiNewModelActivity::onShareContentTap);
        shareContentView.setOnLongClickListener(AiNewModelActivity::onTouchBlocked);
        caseNumberLayout.setOnClickListener(this::onCaseNumberClick);
        caseNumberView.setOnClickListener(AiNewModelActivity::onNoOpTap);
        numberThinkView.setOnClickListener(this::onThinkClick);
        numberSmartView.setOnClickListener(this::onSmartClick);
        numberPointView.setOnClickListener(this::onPointClick);
        numberAllView.setOnClickListener(this::onCaseClick);
        caseNumberReplay.setOnClickListener(this::onReplayClick);
        //返回
        backView.setOnClickListener(this::onBackClick);
        //历史记录
        historyView.setOnClickListener(this::openHistorySlide);
        //编辑
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so whitespace-only input counts as empty.
                String m_String_content = s.toString().trim();
                if (!m_String_content.isEmpty()) {
                    sendView.setImageResource(R.mipmap.ai_stop_000);
                    sendView.setVisibility(View.VISIBLE);
                    forwardNotice(AiNewModelActivity.this, m_String_content);
                } else {
                    // With empty input the send button hides once the answer is done. While an
                    // answer is still running it stays visible with the other stop image.
                    if (isAnswerDone(AiNewModelActivity.this)) {
                        sendView.setVisibility(View.GONE);
                    } else {
                        sendView.setImageResource(R.mipmap.ai_stop_00);
                        sendView.setVisibility(View.VISIBLE);
                    }
                    // Each time the text becomes empty another one-second hide is queued. Queued
                    // hides are not cancelled here.
                    editContentView.postDelayed(this::hideEditContent, 1000L);
                }
            }

            public final void hideEditContent() {
                editContentView.setVisibility(View.GONE);
            }
        });
        //深度思考
        deepImageView.setOnClickListener(this::toggleDeepThink);
        //文件选择
        fileView.setOnClickListener(this::openFilePicker);
        //会员限制
        userVipEmptyView.setOnClickListener(this::hideUserVipView);
        userVipContentView.setOnClickListener(AiNewModelActivity::onNoopClick);
        userVipBuyView.setOnClickListener(this::onVipBuyClick);
        sendView.setOnClickListener(this::onSendButtonClick);
        chatView.setOnClickListener(this::onChatClick);
        sessionView.setOnClickListener(this::onSessionClick);
        endView.setOnClickListener(this::onEndClick);
        timeBuyView.setOnClickListener(this::onMemberBuyClick);
        aiNumberView.setOnClickListener(AiNewModelActivity::onNoopClick2);
        aiNumberCloseView.setOnClickListener(this::hideAiNumberView);
        aiNumberContentView.setOnClickListener(this::onLinkClick);
        //分享选择
        bottomShareCloseView.setOnClickListener(this::onShareClick);
        bottomSharePhotoView.setOnClickListener(this::onStopClick);
        bottomShareWechat.setOnClickListener(this::onFirstOptionClick);
        bottomShareCircle.setOnClickListener(this::onFirstOptionDeselect);
        bottomShareDing.setOnClickListener(this::onSecondOptionClick);
        bottomShareWeblog.setOnClickListener(this::onThinkOptionSelected);
        // 新增
        slideNewView.setOnClickListener(this::onNewChatClick);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        slideListView.setLayoutManager(linearLayoutManager);
        // sessionId has not been assigned yet at this point, so the menu adapter receives null.
        menuAdapter = new QuestionModelMenuAdapter(this, -1,
                sessionId, menuItems, this::onMenuItemAction

        );
        slideListView.setAdapter(menuAdapter);
        // Any exception while laying out children is swallowed. A failing layout pass leaves the
        // file strip as it was instead of crashing the screen.
        LinearLayoutManager fileLayoutManager = new LinearLayoutManager(this){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    // 忽略布局时的异常
                }
            }
        };
        fileLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        fileAdapter = new AiFileAdapter(this, fileService, attachedFileList, this::removeFile);
        editAiListView.setLayoutManager(fileLayoutManager);
        editAiListView.setAdapter(fileAdapter);


        rightBack.setOnClickListener(this::closeRightSlide);

        LinearLayoutManager tipLayoutManager = new LinearLayoutManager(this);
        tipLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rightList.setLayoutManager(tipLayoutManager);
        tipAdapter = new CommonTipAdapter(this, tabs, this::switchTab);
        rightList.setAdapter(tipAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        editListView.setLayoutManager(linearLayoutManager2);
        searchListAdapter = new QuestionMainSearchListAdapter(this, answerList2, this::sendSelectedQuestion);
        editListView.setAdapter(searchListAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        LoadingFooterHelper.setupDefaultFooter(modelListView, this);
        // deepEnabled is a primitive and still false here, so the adapter gets false. Later
        // changes to the field do not reach it.
        modelAdapter = new QuestionNewModelAdapter(this, fileService, deepEnabled, answerHistory, modelListView, this::onItemAction);

        modelListView.setLayoutManager(linearLayoutManager3);
        // Load-more is off and pull-refresh is on. Older messages come only from pulling down,
        // handled in b() below.
        modelListView.setPullRefreshEnabled(true);
        modelListView.setLoadingMoreEnabled(false);
        modelListView.setAdapter(modelAdapter);
        // Pull-to-refresh is the only way to load older history here. It loads only when the
        // answer is done, no skill is selected and the history is non-empty. It also loads only
        // when the item at index 0 is not of type 99, 88 or 5. Every other path calls y() and v()
        // on the list instead.
        modelListView.setLoadingListener(new XRecyclerView.d_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                if (isAnswerDone(AiNewModelActivity.this)) {
                    if (!isSkillSelected(AiNewModelActivity.this)) {
                        if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                            if (((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this).get(0)).getType() == 99 || ((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this).get(0)).getType() == 88 || ((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this).get(0)).getType() == 5) {
                                if (modelListView != null) {
                                    modelListView.y();
                                    modelListView.v();
                                }
                                return;
                            }
                            // The request asks for entries before the item at index 0 by 1000
                            // below its date. For a date of 50000 the request passes 49000.
                            loadHistory(AiNewModelActivity.this, getSessionId3(AiNewModelActivity.this), ((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this).get(0)).getDate() - 1000L, true, false, false);
                            return;
                        }
                        if (modelListView != null) {
                            modelListView.y();
                            modelListView.v();
                            return;
                        }
                        return;
                    }
                }
                if (modelListView != null) {
                    modelListView.y();
                    modelListView.v();
                }
            }
        });
        modelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The canScrollDown flag is refreshed on every scroll before it is read. The
                // jump-to-end button shows only when the answer is done, no skill is selected and
                // the flag is set.
                setCanScrollDown(AiNewModelActivity.this, isRecyclerViewAtEnd(AiNewModelActivity.this, recyclerView));
                if (isAnswerDone(AiNewModelActivity.this)) {
                    if (!isSkillSelected(AiNewModelActivity.this) && canScrollDown(AiNewModelActivity.this)) {
                        endView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                endView.setVisibility(View.GONE);
            }
        });
        modelListView.setOnTouchListener(this::onScrollTouch);
    }

    public static AiExpertListVO.BodyBean getSelectedExpert(AiNewModelActivity activity) {
        return activity.selectedExpert;
    }

    /**
     * Returns the total after adding. Starting at 5 with amount 3 gives 8. int arithmetic wraps
     * past Integer.MAX_VALUE.
     */
    public static int addToRunningTotal(AiNewModelActivity activity, int amount) {
        return activity.runningTotal += amount;
    }

    // 最后一个子项的底部超出列表底部时返回 true
    private boolean isAtBottom(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        View viewAt = recyclerView.getChildAt(childCount - 1);
        if (viewAt != null) {
            lastChildBottom = viewAt.getBottom();
            emptyCount = recyclerView.getBottom();
            return lastChildBottom > emptyCount;
        } else {
            return false;
        }
    }

    /**
     * Packs the arguments into the extras that initContent reads. questionId travels as "type",
     * history as "isKeepOld" and history2 as "history". expertArgs3 of 0 means no expert image.
     */
    public static void start3(Activity activity, int questionId, String question, boolean history, boolean history2, String aiFileJson, String skillJson, String skillName, String expertArgs1, String expertArgs2, int expertArgs3) {
        Intent intent = new Intent(activity, AiNewModelActivity.class);
        intent.putExtra("fileString", aiFileJson);
        intent.putExtra("isKeepOld", history);
        intent.putExtra("history", history2);
        intent.putExtra("question", question);
        intent.putExtra("skillName", skillName);
        intent.putExtra("skill", skillJson);
        intent.putExtra("type", questionId);
        intent.putExtra("expertName", expertArgs1);
        intent.putExtra("expertShowName", expertArgs2);
        intent.putExtra("expertImg", expertArgs3);
        activity.startActivity(intent);
    }

    /**
     * Returns the same expert it stores, so the call can be used as an expression.
     */
    public static AiExpertListVO.BodyBean setSelectedExpert(AiNewModelActivity activity, AiExpertListVO.BodyBean expert) {
        activity.selectedExpert = expert;
        return expert;
    }

    public static boolean isAnswering(AiNewModelActivity activity) {
        return activity.answering;
    }

}
