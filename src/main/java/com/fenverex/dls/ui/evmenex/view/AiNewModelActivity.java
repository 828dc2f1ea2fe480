/*
 * Runs an AI legal-chat screen. A question, with optional attached files, chosen skills and an
 * expert, is posted to a server-sent-events stream, and each streamed piece is merged into the
 * last entry of answerHistory, the list QuestionNewModelAdapter draws. A question needs a session,
 * so when sessionId is empty sendQuestion first asks requestSession (or createSession2 at startup)
 * for one. The stream listeners then end the round on "[DONE]", resume an interrupted answer
 * through startStream, or resend the question when nothing arrived. Shared flags such as
 * answerFinished, chatLoading, answerInProgress and isNetworkError tie these paths to the buttons,
 * most of which refuse to act while an answer streams. Around this core sit a session and tip
 * drawer, a share mode that turns chosen answers into links or images, a file-upload chain driven
 * by analysis push events, a case panel fed by its own summary stream, and a ticker that counts
 * time for the running tools of an answer.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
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
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;
import network.ApiClientFactory;
import network.ServiceLocator;
import app.evmenex.dialog.EvmeNexRelatedDialog;
import app.network.GptApi;
import share.DingShareHelper;
import share.ShareUtils;
import app.util.LoadingFooterHelper;
import app.util2.AiExpertUtil;
import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.DateUtils;
import app.util2.EventTracker;
import app.util2.FileHelper;
import app.util2.FileUploadUtil;
import app.util2.ImageSaver;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.ShareImageUtil;
import app.util2.StringUtils;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.ValueParser;
import app.util2.WeChatUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import callback.ApiCallback;
import callback.UploadCallback;
import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.dto.AiNewChatEvent;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.AnswerQuestionVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseNumberVo;
import com.fenverex.dls.dto.vo.BaseStringListVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;
import com.fenverex.dls.dto.vo.CaseContentVO;
import com.fenverex.dls.dto.vo.CommonTabVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.OneKeyVO;
import com.fenverex.dls.dto.vo.QuestionHistoryBean;
import com.fenverex.dls.dto.vo.QuestionLawBookVO;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.dto.vo.QuestionSuggestListVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.dto.vo.TipWordDescVO;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.event.AiWeiUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.DeepStatusEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.event.UserInfoSubmitSuccessEvent;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionMainSearchListAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelMenuAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewShareAdapter;
import com.fenverex.dls.ui.evmenex.service.AiPushService;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.fenverex.dls.widget.AiSkillListDialog;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.fenverex.dls.widget.EditAiQuestionDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.fenverex.dls.widget.OneKeySearchDialog;
import com.fenverex.dls.widget.UploadTypeDialog;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import fragment.ChatTabFragment;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import markdown.MarkdownRenderer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import permission.PermissionCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import share.AiChatParamBuilder;
import share.ShareHelper;
import app.util2.ValueParser;

/**
 * The static get, set and call methods below each read, write or forward to one member of the
 * given activity, and the listeners and callbacks in this file reach the activity's state through
 * them. Several names differ from what they touch: getSelectedPosition reads remainingQuota,
 * isSkillSelected reads deepEnabled, getSessionList reads pendingMessages, getRecommendList reads
 * menuItems and setOneKeyReady writes answerFinished.
 */
public class AiNewModelActivity extends BaseOriActivity {
    @BindView(R.id.ai_delete_view) ImageView skillDeleteView;
    @BindView(R.id.skill_text_view) TextView skillTextView;
    @BindView(R.id.skill_view) LinearLayout skillView;
    @BindView(R.id.file_view) ImageView fileView;
    @BindView(R.id.send_view) ImageView sendView;
    @BindView(R.id.deep_image_view) ImageView deepImageView;
    @BindView(R.id.bar_view) View barView;
    @BindView(R.id.back_view) RelativeLayout backView;
    @BindView(R.id.history_view) TextView historyView;
    @BindView(R.id.title_view) TextView titleView;
    @BindView(R.id.right_back) TextView rightBack;
    @BindView(R.id.time_view) LinearLayout timeView;
    @BindView(R.id.time_no_text_view) TextView timeNoTextView;
    @BindView(R.id.time_buy_view) TextView timeBuyView;
    @BindView(R.id.slide_history_view) LinearLayout slideHistoryView;
    @BindView(R.id.slide_order_view) LinearLayout slideOrderView;
    @BindView(R.id.right_slide_view) RelativeLayout rightSlideView;
    @BindView(R.id.root_view) DrawerLayout rootView;
    @BindView(R.id.expert_view) LinearLayout expertView;
    @BindView(R.id.edit_view) MyRoundLayout editContentView;
    @BindView(R.id.expert_text_view) TextView expertTextView;
    @BindView(R.id.expert_img_view) ImageView expertImgView;
    @BindView(R.id.baseQuery_content_view) RelativeLayout shareContentView;
    @BindView(R.id.baseQuery_list_view) NoSRecycleView shareListView;
    @BindView(R.id.ai_new_model_activity_v_00db) ScrollView shareScrollView;
    @BindView(R.id.baseQuery_ding_view) LinearLayout bottomShareDing;
    @BindView(R.id.baseQuery_weblog_view) LinearLayout bottomShareWeblog;
    @BindView(R.id.baseQuery_wechat_view) LinearLayout bottomShareWechat;
    @BindView(R.id.baseQuery_circle_view) LinearLayout bottomShareCircle;
    @BindView(R.id.baseQuery_photo_view) LinearLayout bottomSharePhotoView;
    @BindView(R.id.chat_view) LinearLayout chatView;
    @BindView(R.id.context_view) EditText contentView;
    @BindView(R.id.ai_edit_view) LinearLayout editAiView;
    @BindView(R.id.ai_edit_number_view) TextView editAiNumberView;
    @BindView(R.id.num_view) ConstraintLayout numberPointView;
    @BindView(R.id.number_all_view) TextView numberAllView;
    @BindView(R.id.right_list_view) RecyclerView rightList;
    @BindView(R.id.right_content_view) FrameLayout rightContent;
    @BindView(R.id.num_smart_view) ConstraintLayout numberSmartView;
    @BindView(R.id.num_point_line) View numberPointLine;
    @BindView(R.id.think_line) View numberThinkLine;
    @BindView(R.id.num_close_view) RelativeLayout aiNumberCloseView;
    @BindView(R.id.ai_number_view) RelativeLayout aiNumberView;
    @BindView(R.id.num_think_view) TextView numberThinkView;
    @BindView(R.id.num_content_text) TextView numberContentText;
    @BindView(R.id.case_number_layout) RelativeLayout caseNumberLayout;
    @BindView(R.id.case_number_replay) LinearLayout caseNumberReplay;
    @BindView(R.id.case_number_view) LinearLayout caseNumberView;
    @BindView(R.id.num_smart_line) View numberSmartLine;
    @BindView(R.id.number_thinl_view) TextView aiNumberNameView;
    @BindView(R.id.number_context_view) TextView aiNumberContentView;
    @BindView(R.id.end_view) ImageView endView;
    @BindView(R.id.slide_list_view) RecyclerView slideListView;
    @BindView(R.id.model_list_view) XRecyclerView modelListView;
    @BindView(R.id.bottom_view) LinearLayout bottomView;
    @BindView(R.id.bottom_share_view) MyRoundLayout bottomShareView;
    @BindView(R.id.session_view) LinearLayout sessionView;
    @BindView(R.id.bottom_share_text_view) TextView bottomShareTextView;
    @BindView(R.id.bottom_tab_view) LinearLayout bottomTabView;
    @BindView(R.id.util_dialog_share_cancel) ImageView bottomShareCloseView;
    @BindView(R.id.slide_new_view) ImageView slideNewView;
    @BindView(R.id.bottom_share_photo_img) ImageView bottomSharePhotoImg;
    @BindView(R.id.bottom_share_photo_text) TextView bottomSharePhotoText;
    @BindView(R.id.edit_skill_view) LinearLayout editSkillView;
    @BindView(R.id.user_vip_layout) LinearLayout userVipView;
    @BindView(R.id.user_vip_content_text) TextView userVipTextView;
    @BindView(R.id.user_vip_buy_text) TextView userVipBuyView;
    @BindView(R.id.user_vip_content_layout) LinearLayout userVipContentView;
    @BindView(R.id.user_vip_empty_view) View userVipEmptyView;
    @BindView(R.id.edit_ai_list) RecyclerView editAiListView;
    @BindView(R.id.edit_ai_load_view) LinearLayout editAiLoadView;
    @BindView(R.id.edit_list_view) RecyclerView editListView;
    /**
     * apiService serves the chat, session, history, feedback and sharing calls. fileService serves
     * file binding, upload counts and one-key generation, and it is also handed to the file and
     * answer adapters. Both are created in initContent.
     */
    public GptApi apiService;
    public GptApi fileService;
    /**
     * lawService looks up quoted laws for the citation dialogs and is passed to
     * EvmeNexRelatedDialog.
     */
    public SearchApi lawService;
    public UserPointsApi pointsService;
    public QuestionNewModelAdapter modelAdapter;
    public QuestionMainSearchListAdapter searchListAdapter;
    public AiFileAdapter fileAdapter;
    public QuestionModelMenuAdapter menuAdapter;
    public CommonTipAdapter tipAdapter;
    /**
     * eventSource is the stream opened by submitQuestion for a question; its listener reads it
     * back through getEventSource to cancel it before a resend.
     */
    public RealEventSource eventSource;
    public RealEventSource summaryEventSource;
    /**
     * answerEventSource is the case-summary stream. requestSmartSummary cancels the old one before
     * replacing it, and its callbacks act only while their own source is still stored here.
     */
    public RealEventSource answerEventSource;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Empty or null means no session yet; sendQuestion and the suggested-question action then call
     * requestSession before anything is submitted.
     */
    public String sessionId;
    public String shareId;
    /**
     * qaId of the current round. It is set by session creation, by every stream piece and by the
     * last entry loadHistory restores, and it is sent with continuations, regenerations, interrupt
     * logs, chart repairs and file binding.
     */
    public String qaId;
    /**
     * Intent extra "question". When deepThink is set, switchSession uses this value as the session
     * id to reopen instead of as a question; with selectedIndex 2 it is the question sent right
     * after a new session exists.
     */
    public String initialQuestion;
    /**
     * Shared text slot: initContent fills it from the "skillName" extra, onSendClick with the
     * "（使用技能：…）" label of the checked skills, loadTeamInfo with the formatted expiry time, and
     * submitQuestion clears it.
     */
    public String currentQuestion = "";
    /**
     * caseId drives the case panel: queryCaseNumber or a type 48 action sets it, and the summary
     * stream and onCaseClick read it.
     */
    public String caseId = "";
    /**
     * Holds the "expertShowName" extra; initContent shortens it into the expert label, or shows
     * the default label when it is empty.
     */
    public String currentSessionId;
    public String skillText;
    /**
     * Passed to the answer adapter and read back through isSkillSelected. While it is true,
     * pull-to-refresh loads nothing, the scroll-down button stays hidden and question editing is
     * refused.
     */
    public boolean deepEnabled = false;
    public VipCommonDialog vipDialog;
    public EditAiQuestionDialog editQuestionDialog;
    public AiExpertListDialog expertDialog;
    /**
     * Names sent as "expertNames". initContent and selectExpert clear it and add exactly one name;
     * loadHistory clears it and adds the restored expert only when one is found.
     */
    public List<String> expertList = new ArrayList<>();
    public AiExpertListVO.BodyBean selectedExpert;
    /**
     * Skill names for the next question; submitQuestion copies them into the request and then
     * clears the list, so they apply to one question only.
     */
    public List<String> skillNames = new ArrayList<>();
    /**
     * Skills offered for the current expert. A check value of 1 marks a skill chosen for the next
     * send, and onSendClick moves it to 2 once it has been used.
     */
    public List<AiSkillListVO.BodyBean> cachedItems = new ArrayList<>();
    public List expertNameList = new ArrayList<>();
    /**
     * Index of the last stream piece received. startStream sends it to resume an answer, and
     * getAnswerCount reads it so the failure handler can tell whether any piece has arrived
     * (non-zero).
     */
    public int messageIndex = 0;
    public boolean isFirstSend = false;
    public boolean isLoading2 = false;
    /**
     * historyIdList and answerPageList keep the files and skills of the last send, because
     * submitQuestion clears the live lists; a resend with chatLoading true copies them back.
     */
    public List<FileData> historyIdList = new ArrayList<>();
    public List<String> answerPageList = new ArrayList<>();
    /**
     * 1 by default, 2 for a team corp, 3 for lawyer corps, as set by loadTeamInfo; every purchase
     * path passes it to MemberBuyActivity.
     */
    public int memberType = 1;
    public String currentQuestion2 = "";
    public boolean isVip = false;
    /**
     * Intent extra "type": 2 sends the launch question as soon as a session exists; any other
     * value shows a placeholder entry and waits for the user.
     */
    public int selectedIndex = 0;
    public String articleUrl = "";
    public String articleTitle = "";
    /**
     * Uses left for a non-VIP user, as fetchLimitTimes reports. -1 means no limit and hides the
     * counters; 0 makes submitQuestion show the VIP dialog; any value below 1 (other than -1)
     * makes sends, uploads and regenerations show the VIP banner instead.
     */
    public int remainingQuota = -1;
    /**
     * Entry whose viewpoint answer is being generated by a type 40 or 41 action; the viewpoint
     * branches of the stream handler write to this position.
     */
    public int currentIndex = 0;
    public int currentType = 0;
    public boolean answering = false;
    /**
     * False while an answer streams. Most buttons check it and show the "generating" toast instead
     * of acting. It is set true again by "[DONE]", onAnswerFinished, forwardUpdate and
     * setOneKeyReady.
     */
    public boolean answerFinished = true;
    public boolean isStreaming = false;
    /**
     * The deep-thinking switch despite its name: persisted under "DEEP_STATUS_AI", sent as
     * "reasoningIs", and it decides whether "thinking" tools are kept and which branch of
     * autoScroll runs.
     */
    public boolean autoRefresh = true;
    /**
     * True until the first piece of a round arrives; handleStreamMessage then strips the
     * placeholder entries once and clears it.
     */
    public boolean firstLoad = true;
    /**
     * Intent extra "history": true makes switchSession reopen the session named by the question
     * extra instead of creating one.
     */
    public boolean deepThink = false;
    public int loadCount = 0;
    public List toolDataList;
    public boolean isTimerRunning;
    public List tabs = new ArrayList<>();
    public List questionList = new ArrayList<>();
    public List recordList = new ArrayList<>();
    public List searchList = new ArrayList<>();
    public List tipList = new ArrayList<>();
    /**
     * Active tab of the case panel: 0 viewpoint, 1 smart summary, 2 judgment gist, 3 full case
     * opened. Replay regenerates only tabs 1 and 2.
     */
    public int caseIndex = 0;
    /**
     * The conversation modelAdapter draws. A round is a "me" entry followed by a "gpt" answer
     * entry; types 99, 88 and 5 are placeholders that are removed as soon as real content arrives.
     */
    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    /**
     * Share preview rows built by prepareShare: a synthesized question entry before each selected
     * answer.
     */
    public List<AnswerHistoryVO.BodyBean> replyList = new ArrayList<>();
    /**
     * Once answer text has streamed, handleStreamMessage redraws with notifyDataSetChanged instead
     * of rebuilding the adapter's items with updateItems.
     */
    public boolean hasAnswer = false;
    /**
     * Time of the last list redraw caused by a stream piece, used to space redraws.
     */
    public long lastRefreshTime = 0L;
    /**
     * False while the case-summary stream runs; the case panel buttons show a toast while it is
     * false.
     */
    public boolean isAnswerComplete = true;
    /**
     * Viewpoint text of the chosen case, shown on the first tab of the case panel.
     */
    public String lastKeyword = "";
    /**
     * Consecutive failed session requests; requestSession gives up and resets it once it exceeds
     * SESSION_RETRY_NUM.
     */
    public int retryCount = 0;
    /**
     * True while an edited question is sent: submitQuestion then includes qaId and
     * "isModifyQuestion". "[DONE]" and onAnswerFinished clear it.
     */
    public boolean isEditing = false;
    /**
     * Set when the user stops an answer, so finishLastAnswer writes the "incomplete" text rather
     * than the network-error text; finishLastAnswer and the next submit clear it.
     */
    public boolean isEditMode = false;
    /**
     * lastChildBottom and emptyCount hold the last child's bottom and the list's bottom from the
     * latest isAtBottom check; autoScroll resumes following when the first is not greater than the
     * second.
     */
    public int lastChildBottom = 0;
    public int emptyCount = 0;
    /**
     * Counts autoScroll calls in a round when deep thinking is off: 0 jumps to the end, 1 decides
     * whether to keep following, and the drag-down branch follows only while it is below 3.
     * submitQuestion resets it.
     */
    public int scrollStep = 0;
    /**
     * atBottom is true when the last child reaches below the list's bottom edge, meaning more
     * content lies below; it drives the scroll-down button and autoScroll.
     */
    public boolean atBottom = true;
    public boolean autoScroll = true;
    /**
     * lastTouchY and currentPageNum come from onScrollTouch: currentPageNum is 0 after a press, 1
     * after the finger moves up and -1 after it moves down.
     */
    public float lastTouchY = 0.0F;
    public int currentPageNum = 0;
    /**
     * Despite its name, raised before an intentional cancel (the stop button or a new send), so
     * the stream handlers end the round or stay quiet instead of retrying; the handlers clear it
     * again.
     */
    public boolean isNetworkError = false;
    /**
     * Sessions listed in the history drawer, read through getRecommendList and edited by
     * onMenuItemAction and updateSession.
     */
    public List menuItems = new ArrayList<>();
    public boolean firstMenuLoad = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The notable result of the current upload batch (-1, -2, or 99 for a duplicate name). Its
     * toast is shown after the batch's last push and then it is cleared; onSendClick also clears
     * it.
     */
    public FilePushVO.BodyData filePushData;
    public Uri cameraImageUri = null;
    /**
     * Number of analysis pushes handled in the current upload batch. handleFilePush compares it
     * with the batch size, and uploadNextFile uses it as the index of the next WeChat file.
     */
    public int uploadIndex = 0;
    /**
     * Analysis results whose code is not 1. While it has any entry onSendClick refuses to send,
     * and removeAttachedFile drops the entries of a removed file.
     */
    public List<FilePushVO.BodyData> pushedFiles = new ArrayList<>();
    public int pushCount = 0;
    /**
     * Files in the session, capped at 20 by openFilePicker, uploadNextFile and handlePickedFiles;
     * set from the server by fetchUploadFileNum and from the attached list when a batch ends.
     */
    public int fileCount = 0;
    public String fileName = "";
    /**
     * Ticker for the running tools of the streaming answer, posted one second ahead on the main
     * looper by scheduleDeferredUpdate.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            AiNewModelActivity activity = AiNewModelActivity.this;
            boolean anyRunning = false;
            
            // Each run clears isStreaming and then walks the tool list kept in answerList.
            AiNewModelActivity.setStreaming(activity, false);
            if (AiNewModelActivity.getAnswerList2(activity) != null) {
                for (QuestionNewDeepVO.ToolDataBean item : (List<QuestionNewDeepVO.ToolDataBean>) AiNewModelActivity.getAnswerList2(activity)) {
                    
                    
                    
                    // Status 1 means done; any other status counts as running and gains one unit
                    // of time.
                    if (item.getStatus() != 1) {
                        item.setTime(item.getTime() + 1);
                        anyRunning = true;
                    }
                }
            }
            
            
            
            // While some tool runs the list is redrawn and scheduleDeferredUpdate is called, which
            // posts only when isPageLoaded is clear. When every tool is done,
            // cancelScheduledUpdate removes the post and clears that flag.
            if (anyRunning) {
                AiNewModelActivity.getModelAdapter(activity).notifyDataSetChanged();
                AiNewModelActivity.callScheduleDeferredUpdate(activity);
            } else {
                AiNewModelActivity.callCancelScheduledUpdate(activity);
            }
        }
    };
    /**
     * True while a WeChat batch (bookWeiFiles) uploads; handleFilePush then tracks that batch
     * instead of the picked files, and clears the flag when the batch ends.
     */
    public boolean isPreviewOpen = false;
    /**
     * Files attached to the next question; fileAdapter shows them, and submitQuestion sends and
     * then clears them.
     */
    public List<FileData> attachedFileList = new ArrayList<>();
    /**
     * bookFiles are files picked on the device and uploaded one by one from fileIndex;
     * bookWeiFiles come from the WeChat mini program and are uploaded from uploadIndex.
     */
    public List<BookFileVO> bookFiles = new ArrayList<>();
    public List<BookWeiFileVO.FileBody> bookWeiFiles = new ArrayList<>();
    public BackKeyDownDialog backKeyDialog;
    /**
     * Tool list of the answer being streamed, kept for refreshRunnable; regenerate sets it to
     * null.
     */
    public List<QuestionNewDeepVO.ToolDataBean> answerList;
    /**
     * False from a send until the first piece arrives; the first stream's close handler resends
     * the question while it is still false.
     */
    public boolean answerInProgress = false;
    public TimerTask refreshTask;
    public boolean edit = false;
    /**
     * True while refreshRunnable is posted; scheduleDeferredUpdate posts only when it is false.
     */
    public boolean isPageLoaded = false;
    /**
     * True marks a resend of the same question after the stream closed or failed without data;
     * submitQuestion then restores files and skills and adds no new entries.
     */
    public boolean chatLoading = false;
    /**
     * Share-selection mode, set by enterShareMode and cleared by exitShareMode; many actions
     * refuse to run while it is set.
     */
    public boolean isRefreshing = false;
    public int currentTabIndex = 0;
    /**
     * qaIds of the answers checked for sharing, rebuilt by shareSelectedAnswers on each share.
     */
    public List checkedQaIds = new ArrayList<>();
    /**
     * JSON strings that restoreHistory turns back into answerHistory entries.
     */
    public List cachedAnswerJson = new ArrayList<>();
    /**
     * Continuation stream opened by startStream to resume an answer from messageIndex;
     * submitQuestion and stopGenerating cancel it.
     */
    public RealEventSource eventSource2;
    public List extraItems = new ArrayList<>();
    public boolean onlyVip = false;
    /**
     * 0 while choosing answers to share as a link, 1 while the image preview of the chosen answers
     * is shown.
     */
    public int shareMode = 0;
    /**
     * Service for the expert and skill lists, despite its name.
     */
    public UserPointsApi chatViewModel;
    public List chatList = new ArrayList<>();
    public List fileList = new ArrayList<>();
    /**
     * categoryTabs and tabFragments run the tip drawer: one ChatTabFragment per category, kept at
     * the same index as its tab and switched by switchTab.
     */
    public List<CommonTabVO> categoryTabs = new ArrayList<>();
    public String caseType;
    public List<Fragment> tabFragments = new ArrayList<>();
    public int requestCount = 0;
    public String currentText;
    public List<AnswerHistoryVO.BodyBean> answerList2 = new ArrayList<>();
    /**
     * Intent extra "isKeepOld": false gives placeholder entries type 88 carrying the list type,
     * true gives type 99.
     */
    public boolean isSessionReady = true;
    public int runningTotal = 0;
    public String pendingText;
    /**
     * Index in bookFiles of the picked file being uploaded; handleFilePush advances it after each
     * push.
     */
    public int fileIndex = 0;
    /**
     * Expert show name that loadExperts selects when it is non-empty; when empty the default
     * expert is selected instead.
     */
    public String questionText;
    public String questionType;
    public boolean isDeep = false;
    public int listMode = 0;
    public boolean isFirstLoad = true;
    public boolean isLoading = false;
    public List messageList = new ArrayList<>();
    public String imageFileName = "";
    public CommonTipAdapter tabAdapter;
    public List selectedItems = new ArrayList<>();
    public int attachedFileCount = 0;
    /**
     * Messages pushed while an answer streamed; the "[DONE]" handlers redraw the list and then
     * clear them.
     */
    public List pendingMessages = new ArrayList();
    /**
     * requestSession gives up once retryCount passes this value, so a session request that keeps
     * failing is tried at most twice.
     */
    private final static int SESSION_RETRY_NUM = 1;
    /**
     * Timer that animates the "generating" dots of the case panel; cancelTimer stops it.
     */
    public Timer refreshTimer;


    // 不做任何处理
    public static void logText(CharSequence text, String tag) {
    }


    public static boolean getFirstMenuLoad(AiNewModelActivity activity) {
        return activity.firstMenuLoad;
    }


    /**
     * Same as callScheduleDeferredUpdate: posts the tool ticker unless it is already posted.
     */
    public static void callStartTimer(AiNewModelActivity activity) {
        activity.scheduleDeferredUpdate();
    }


    public static void callLoadExpertList(AiNewModelActivity activity) {
        activity.loadExperts(false);
    }


    /**
     * Stops the dots animation through cancelTimer, not the tool ticker.
     */
    public static void callStopTimer(AiNewModelActivity activity) {
        activity.cancelTimer();
    }


    public static void callScheduleDeferredUpdate(AiNewModelActivity activity) {
        activity.scheduleDeferredUpdate();
    }


    public static List getTipList(AiNewModelActivity activity) {
        return activity.tipList;
    }


    public static int setRetryCount(AiNewModelActivity activity, int retryCount) {
        activity.retryCount = retryCount;
        return retryCount;
    }


    public static QuestionMainSearchListAdapter getSearchListAdapter(AiNewModelActivity activity) {
        return activity.searchListAdapter;
    }


    /**
     * Post-increment: returns the count as it was before adding one; incrementPushCount and
     * incrementUploadIndex behave the same way.
     */
    public static int incrementRetryCount(AiNewModelActivity activity) {
        return activity.retryCount++;
    }


    public static List getSearchList(AiNewModelActivity activity) {
        return activity.searchList;
    }


    /**
     * Forwards to showDetailOnUi, which swaps the arguments: second becomes onAnswerFinished's
     * type and first its answer text.
     */
    public static void callHandleStreamData(AiNewModelActivity activity, String first, String second) {
        activity.showDetailOnUi(first, second);
    }


    public static List getTabs(AiNewModelActivity activity) {
        return activity.tabs;
    }


    /**
     * Calls onAnswerFinished with the arguments in their own order: first is the tab type, second
     * the question text.
     */
    public static void callHandleSummaryData(AiNewModelActivity activity, String first, String second) {
        activity.onAnswerFinished(first, second);
    }


    public static void callRefreshFileList(AiNewModelActivity activity) {
        activity.fetchUploadFileNum();
    }


    /**
     * Despite its name it asks for a new session; the question is only submitted once
     * requestSession succeeds.
     */
    public static void callSendQuestion(AiNewModelActivity activity, String first, String second, boolean flag) {
        activity.requestSession(first, second, flag);
    }


    public static int incrementPushCount(AiNewModelActivity activity) {
        return activity.pushCount++;
    }


    public static List getExpertList(AiNewModelActivity activity) {
        return activity.expertList;
    }


    public static void callUploadNextFile(AiNewModelActivity activity) {
        activity.uploadNextFile();
    }


    public static void callLoadHistory(AiNewModelActivity activity) {
        activity.restoreHistory();
    }


    public static Uri setCameraImageUri(AiNewModelActivity activity, Uri uri) {
        activity.cameraImageUri = uri;
        return uri;
    }


    public static boolean setAnswerComplete(AiNewModelActivity activity, boolean isAnswerComplete) {
        activity.isAnswerComplete = isAnswerComplete;
        return isAnswerComplete;
    }


    public static List getAnswerHistory(AiNewModelActivity activity) {
        return activity.answerHistory;
    }


    public static void callUpdateSendState(AiNewModelActivity activity) {
        activity.updateSendState();
    }


    /**
     * Returns the camera output URI, or null when no camera app resolves the intent.
     */
    public static Uri callCreateImageUri(AiNewModelActivity activity, Context context) {
        return activity.openCamera(context);
    }


    /**
     * Ends the last entry as a failed answer through finishLastAnswer; the text is stored as its
     * question.
     */
    public static void callHandleError(AiNewModelActivity activity, String text) {
        activity.finishLastAnswer(text);
    }


    public static String getInitialQuestion(AiNewModelActivity activity) {
        return activity.initialQuestion;
    }


    public static void callCancelScheduledUpdate(AiNewModelActivity activity) {
        activity.cancelScheduledUpdate();
    }


    public static String setInitialQuestion(AiNewModelActivity activity, String initialQuestion) {
        activity.initialQuestion = initialQuestion;
        return initialQuestion;
    }


    /**
     * Starts the case-summary stream; text is the summary type, such as "smartSummary" or
     * "judgeGist".
     */
    public static void callStartAnswerStream(AiNewModelActivity activity, String text, boolean flag) {
        activity.requestSmartSummary(text, flag);
    }


    public static int incrementUploadIndex(AiNewModelActivity activity) {
        return activity.uploadIndex++;
    }


    public static void callRefreshMenu(AiNewModelActivity activity) {
        activity.loadModelMenu();
    }


    private void onThinkClick(View v) {
        // The toast only informs; the tab below still switches.
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        // Redraws only when another tab was active; the saved viewpoint text is shown again
        // without any request.
        if (caseIndex != 0) {
            hideNumberLines();
            numberThinkLine.setVisibility(View.VISIBLE);
            numberContentText.setText(lastKeyword);
        }
        caseIndex = 0;
    }


    /**
     * Smart-summary tab of the case panel: VIP users get a "smartSummary" stream, others get the
     * VIP dialog, whose confirm opens the purchase page.
     */
    private void onSmartClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        if (isVip) {
            // A repeated tap on the active tab starts no new stream.
            if (caseIndex != 1) {
                hideNumberLines();
                numberSmartLine.setVisibility(View.VISIBLE);
                requestSmartSummary("smartSummary", false);
            }
            caseIndex = 1;
        } else {
            vipDialog = new VipCommonDialog(this, 0, 4, "", currentQuestion2, this::memberTypeDidSuccess);
            vipDialog.show();
        }
    }


    /**
     * Judgment-gist tab with the same rules as onSmartClick, using the "judgeGist" type.
     */
    private void onPointClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        if (isVip) {
            if (caseIndex != 2) {
                hideNumberLines();
                numberPointLine.setVisibility(View.VISIBLE);
                requestSmartSummary("judgeGist", false);
            }
            caseIndex = 2;
        } else {
            vipDialog = new VipCommonDialog(this, 0, 4, "", currentQuestion2, this::onVipDialogConfirm);
            vipDialog.show();
        }
    }


    /**
     * Opens the full case in WisdomCaseDetailActivity and closes the panel; caseIndex 3 makes
     * onReplayClick regenerate nothing.
     */
    private void onCaseClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        caseIndex = 3;
        caseNumberLayout.setVisibility(View.GONE);
        Intent intent = new Intent(this, WisdomCaseDetailActivity.class);
        intent.putExtra("selectKey", -1);
        intent.putExtra("caseId", caseId);
        intent.putExtra("queryText", "");
        startActivity(intent);
    }


    private void onReplayClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        caseNumberReplay.setVisibility(View.GONE);
        // Regenerates the active summary with refresh true; tabs 0 and 3 have nothing to
        // regenerate, so only the replay row hides.
        if (caseIndex == 1) {
            requestSmartSummary("smartSummary", true);
        } else if (caseIndex == 2) {
            requestSmartSummary("judgeGist", true);
        }
    }


    /**
     * refreshAfterAnswer(false) only redraws the list; the dialog lists expertNameList and reports
     * the pick to selectExpert.
     */
    private void onExpertClick(View v) {
        refreshAfterAnswer(false);
        expertDialog = new AiExpertListDialog(
                this, expertNameList, expertList, this::selectExpert);
        expertDialog.show();
    }


    /** Leaves the chat: the history and the AI tab hear that a new chat starts, then the screen closes. */
    private void leaveChat() {
        EventBus.getDefault().post(new AiNewChatEvent());
        finish();
    }

    /**
     * While an answer streams the back button asks first; the dialog is built once and reused, and
     * its confirm runs leaveChat.
     */
    private void onBackClick(View v) {
        if (answerFinished) {
            leaveChat(); // 关闭当前 Activity
        } else {
            if (backKeyDialog == null) {
                backKeyDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", this::leaveChat);
            }
            backKeyDialog.show();
        }

    }


    /**
     * Rebuilds questionList from the server history. A null or empty history leaves questionList
     * empty.
     */
    private void convertHistoryBeans(List history) {
        if (questionList != null && !questionList.isEmpty()) {
            questionList.clear();
        }
        // Only finished answers count: talk "gpt" and type 0. Example: a history of [me, gpt type
        // 0 "A", gpt type 7] yields one bean whose answer is "A". sendTypedQuestion sends the
        // result as "history".
        if (history != null && !history.isEmpty()) {
            for (AnswerHistoryVO.BodyBean bean : (List<AnswerHistoryVO.BodyBean>) history) {
                if ("gpt".equals(bean.getTalk()) && bean.getType() == 0) {
                    QuestionHistoryBean question = new QuestionHistoryBean();
                    question.setAnswer(bean.getData().getText());
                    questionList.add(question);
                }
            }
        }
    }


    public static void onNoopClick(View v) {
    }


    // 添加提问及回答占位项；isReplay 为 true 时重用最后一组并恢复其附件
    private void appendQuestion(String text, boolean isReplay) {
        // A new round: earlier entries lose their regenerate button, then a "me" entry of type 1
        // and a type 6 answer placeholder are appended.
        if (!isReplay) {
            for (AnswerHistoryVO.BodyBean item : answerHistory) {
                item.setCanReplay(false);
            }
            AnswerHistoryVO.BodyBean question = new AnswerHistoryVO.BodyBean();
            long currentTimeMillis = System.currentTimeMillis();
            question.setType(1);
            question.setTalk("me");
            question.setDate(currentTimeMillis);
            question.setCanClick(false);
            question.setSkillText(skillText);
            question.setDateStr(DateUtils.formatDate(currentTimeMillis));
            // The skill names are copied, so clearing skillNames in submitQuestion leaves this
            // entry's list intact.
            if (skillNames != null && !skillNames.isEmpty()) {
                List skills = new ArrayList<>();
                skills.addAll(skillNames);
                question.setSkillList(skills);
            }
            AnswerHistoryVO.BodyBean.DataBean questionData = new AnswerHistoryVO.BodyBean.DataBean();
            // Attached files are copied as AiFileData, so the question row shows them and a later
            // regenerate can attach them again.
            if (attachedFileList != null && !attachedFileList.isEmpty()) {
                List<AiFileData> sseFiles = new ArrayList<>();
                for (FileData file : attachedFileList) {
                    AiFileData aiFile = new AiFileData();
                    aiFile.setUrl(file.getUrl());
                    aiFile.setFileId(file.getFileId());
                    aiFile.setName(file.getFileName());
                    aiFile.setSize(file.getFileSize());
                    sseFiles.add(aiFile);
                }
                questionData.setSseFiles(sseFiles);
            }
            questionData.setText(text);
            question.setData(questionData);
            answerHistory.add(question);
            AnswerHistoryVO.BodyBean answer = new AnswerHistoryVO.BodyBean();
            // Type 6 with msgType true marks an answer no piece has reached yet; onAnswerFinished
            // and forwardUpdate turn such an entry into an error answer.
            answer.setType(6);
            answer.setDone(false);
            answer.setMsgType(true);
            answerHistory.add(answer);
        } else {
            // Regenerate: the last two entries are the question and its answer and are reused, so
            // at least two entries must exist. The question's files go back into attachedFileList
            // so submitQuestion sends them again.
            AnswerHistoryVO.BodyBean question = answerHistory.get(answerHistory.size() - 2);
            if (question.getData() != null && question.getData().getSseFiles() != null
                    && !question.getData().getSseFiles().isEmpty()) {
                for (AiFileData aiFile : question.getData().getSseFiles()) {
                    FileData file = new FileData();
                    file.setUrl(aiFile.getUrl());
                    file.setFileId(aiFile.getFileId());
                    file.setFileName(aiFile.getName());
                    file.setFileSize(aiFile.getSize());
                    attachedFileList.add(file);
                }
            }
            // The answer entry is put back into the placeholder state, so the next piece fills it
            // as a fresh answer.
            AnswerHistoryVO.BodyBean answer = answerHistory.get(answerHistory.size() - 1);
            answer.setType(6);
            answer.setDone(false);
            answer.setMsgType(true);
        }
        modelAdapter.updateItems(answerHistory);
        modelAdapter.notifyDataSetChanged();
        // Scrolling is posted so it runs after the list has laid out the new entries.
        modelListView.post(this::scrollToBottom);
    }


    /**
     * 加载关联案例
     */
    private void loadRelatedCases(int index) {
        // Sends the entry's qaId, question and answer text. Whatever the outcome, the entry
        // switches to the case tab (checkTab 2) and its related-case button is hidden, so the
        // request is not offered twice.
        Map<String, String> body = new HashMap<>();
        body.put("qaId", this.answerHistory.get(index).getQaId());
        body.put("question", this.answerHistory.get(index).getData().getQuestion());
        body.put("answer", this.answerHistory.get(index).getData().getText());

        enqueueCallWithLoading(apiService.relatedCase(DiscussRequests.toJsonBody(body)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).setCheckTab(2);
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData().setShowRelatedCaseButton(false);

                // An empty or missing case list is stored as null, the same as a failed request.
                if (response.isSuccessful() && response.body() != null) {
                    if (((QuestionModelCaseListVO) response.body()).getBody() != null && !((QuestionModelCaseListVO) response.body()).getBody().isEmpty()) {
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData()
                                .setRelatedCases(((QuestionModelCaseListVO) response.body()).getBody());
                    } else {
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData()
                                .setRelatedCases(null);
                    }
                } else {
                    ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData()
                            .setRelatedCases(null);
                }

                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).setCheckTab(2);
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData().setRelatedCases(null);
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData().setShowRelatedCaseButton(false);
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // Only onComplete closes the loading dialog, for success and failure alike.
                AiNewModelActivity.this.loadingDialog.dismiss();
            }
        }, true);
    }


    public static String setCurrentQuestion(AiNewModelActivity aiNewModelActivity, String str) {
        aiNewModelActivity.currentQuestion = str;
        return str;
    }


    private void restoreHistory() {
        // Entries are appended without clearing or redrawing the list; each loses its regenerate
        // button, and a string that fails to parse is skipped.
        for (String json : (List<String>) this.cachedAnswerJson) {
            try {
                AnswerHistoryVO.BodyBean bodyBean = new Gson().fromJson(json, AnswerHistoryVO.BodyBean.class);
                bodyBean.setCanReplay(false);
                this.answerHistory.add(bodyBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Asks the server for one share id covering every answer with checkShare 1, then i picks the
     * channel: 1 shareToPlatform with code 1 when isWechat is true and 2 otherwise, 2 a DingTalk
     * link, 3 shareChat.
     */
    private void shareSelectedAnswers(int i, boolean isWechat) {
        this.shareId = "";
        if (this.checkedQaIds != null && !this.checkedQaIds.isEmpty()) {
            this.checkedQaIds.clear();
        }
        for (AnswerHistoryVO.BodyBean chatMessage : answerHistory) {
            if (chatMessage.getCheckShare() == 1) {
                this.checkedQaIds.add(chatMessage.getQaId());
            }
        }
        // With nothing checked no request is made, only a toast.
        if (this.checkedQaIds != null && !this.checkedQaIds.isEmpty()) {
            Map<String, Object> body = new HashMap<>();
            body.put("sessionId", this.sessionId);
            body.put("qaIds", this.checkedQaIds);
            enqueueCallWithLoading(apiService.generateSharing(DiscussRequests.toJsonBody(body)), new ApiCallback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(((BaseStringVo) response.body()).getBody())) {
                        AiNewModelActivity.this.shareId = ((BaseStringVo) response.body()).getBody();
                        if (i == 1) {
                            if (isWechat) {
                                AiNewModelActivity.this.updateProgress(AiNewModelActivity.this, 1);
                            } else {
                                AiNewModelActivity.this.updateProgress(AiNewModelActivity.this, 2);
                            }
                        } else if (i == 2) {
                            AiNewModelActivity.this.shareChatLink();
                        } else if (i == 3) {
                            AiNewModelActivity.this.shareChat();
                        }
                    } else {
                        ToastUtil.INSTANCE.show(AiNewModelActivity.this, "分享的链接不存在，请稍后再试！");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "分享的链接不存在，请稍后再试！");
                }

                @Override
                public void onComplete() {
                    AiNewModelActivity.this.loadingDialog.dismiss();
                }
            }, true);
        } else {
            ToastUtil.INSTANCE.show(this, "没有选中要分享的内容");
        }
    }


    public static boolean isVip(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.isVip;
    }


    /**
     * Tapping the skill chip reopens the skill dialog once no answer streams.
     */
    private void onRegenerateClick(View v) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        this.refreshAfterAnswer(false);
        this.showSkillDialog();
    }


    public static boolean setVip(AiNewModelActivity aiNewModelActivity, boolean z) {
        aiNewModelActivity.isVip = z;
        return z;
    }


    /**
     * Runs shareImage(position, isWechat) through refreshItem once storage permission is granted;
     * position is the share code (0 save, 1 to 3 share targets). A denial does nothing.
     */
    private void saveImageWithPermission(int position, boolean isWechat) {
        PermissionRequester.requestStoragePermission(this, "保存或分享图片，需申请读写内容的权限，才能进行存储或临时保存图片。", new PermissionCallback() {
            @Override
            public void onGranted() {
                AiNewModelActivity.this.refreshItem(AiNewModelActivity.this, position, isWechat);
            }

            @Override
            public void onDenied() {
            }
        });
    }


    public static int setMemberType(AiNewModelActivity aiNewModelActivity, int i) {
        aiNewModelActivity.memberType = i;
        return i;
    }


    /**
     * Turns the last entry into a finished, regenerable gpt answer of type 0 holding an error
     * text; an empty history is left alone.
     */
    private void finishLastAnswer(String msg) {
        if (answerHistory == null || answerHistory.isEmpty()) return;

        AnswerHistoryVO.BodyBean lastAnswer = answerHistory.get(
                answerHistory.size() - 1
        );

        lastAnswer.setType(0);
        lastAnswer.setDone(true);
        lastAnswer.setTalk("gpt");
        lastAnswer.setMsgType(false);
        lastAnswer.setCanReplay(true);

        // A new DataBean replaces the entry's data, so any partial answer text and tool data are
        // dropped; the caller redraws the list.
        AnswerHistoryVO.BodyBean.DataBean dataBean = new AnswerHistoryVO.BodyBean.DataBean();

        // isEditMode means the user pressed stop; the flag is consumed here so the next failure
        // gets the network text again.
        if (this.isEditMode) {
            this.isEditMode = false;
            dataBean.setText("内容未完整生成，可点击“重新回答”或重试。");
        } else {
            dataBean.setText("糟糕，我好像出错了，请检查网络或稍后再试");
        }

        // msg is kept as the question so the answer row still shows what was asked.
        dataBean.setQuestion(msg);
        dataBean.setRelatedCases(null);
        dataBean.setShowRelatedCaseButton(false);
        lastAnswer.setData(dataBean);
    }


    public static void invokeFetchLimitTimes(AiNewModelActivity aiNewModelActivity) {
        aiNewModelActivity.fetchLimitTimes();
    }


    public static void onNoopClick2(View v) {

    }


    /**
     * type 为 3 时重命名会话，否则删除会话
     */
    private void updateSession(int type, int position, String name) {
        Call<QuestionModelOperSessionVO> call;
        // Rename sends the new name; any other type deletes the session.
        if (type == 3) {
            Map<String, Object> body = new HashMap<>();
            body.put("sessionId", ((QuestionModelMenuVO.BodyBean) menuItems.get(position)).getSessionId());
            body.put("sessionName", name);
            call = apiService.updateQuestionSession(DiscussRequests.toJsonBody(body));
        } else {
            call = apiService.deleteQuestionSession(((QuestionModelMenuVO.BodyBean) menuItems.get(position)).getSessionId());
        }
        call.enqueue(new Callback<QuestionModelOperSessionVO>() {
            @Override
            public void onResponse(Call<QuestionModelOperSessionVO> call, Response<QuestionModelOperSessionVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isBody()) {
                    // After a rename every row leaves its edit state (type 0) and only the renamed
                    // row takes the new name.
                    if (type == 3) {
                        for (int i = 0; i < AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).size(); i++) {
                            ((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(i)).setType(0);
                            if (i == position) {
                                ((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(i)).setSessionName(name);
                            }
                        }
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this)
                                .updateData(AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this), AiNewModelActivity.this.getSessionId(AiNewModelActivity.this), AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this));
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    } else if (AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).size() > 1) {
                        if (AiNewModelActivity.this.getSessionId(AiNewModelActivity.this).equals(((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(position)).getSessionId())) {
                            AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).remove(position);
                            AiNewModelActivity.this.setSessionId(AiNewModelActivity.this, ((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(0)).getSessionId());
                        } else {
                            AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).remove(position);
                        }
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this)
                                .updateData(AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this), AiNewModelActivity.this.getSessionId(AiNewModelActivity.this), AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this));
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                        AiNewModelActivity.this.loadHistory(AiNewModelActivity.this.getSessionId(AiNewModelActivity.this), -1L, true, true, true);
                    } else {
                        // Deleting the only session starts a fresh one and closes the drawer.
                        AiNewModelActivity.this.currentType = 0;
                        AiNewModelActivity.this.setSessionId(AiNewModelActivity.this, "");
                        AiNewModelActivity.this.createSession2();
                        AiNewModelActivity.this.rootView.closeDrawer(AiNewModelActivity.this.rightSlideView);
                    }
                } else {
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "操作失败，请重新尝试");
                }
            }

            // A network failure is silent; only a failed response shows the retry toast.
            @Override
            public void onFailure(Call<QuestionModelOperSessionVO> call, Throwable t) {
            }
        });
    }


    public static boolean getEditMode(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.isEditMode;
    }


    /**
     * Reports the answer with empty question and content fields; only a successful response shows
     * a toast.
     */
    private void reportAnswer(AnswerHistoryVO.BodyBean item) {
        Map<String, Object> body = new HashMap<>();
        body.put("qaId", item.getQaId());
        body.put("sessionId", item.getSessionId());
        body.put("question", "");
        body.put("answer", item.getData().getText());
        body.put("content", "");
        enqueueCallWithLoading(apiService.reportMessage(DiscussRequests.toJsonBody(body)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((BaseBooleanVo) response.body()).isSuccess()) {
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "举报成功");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {
                AiNewModelActivity.this.loadingDialog.dismiss();
            }
        }, true);
    }


    public static void invokeResetSession(AiNewModelActivity aiNewModelActivity) {
        aiNewModelActivity.resetSession();
    }


    public static void invokeShowDetailOnUi(AiNewModelActivity aiNewModelActivity, String text, String questionId) {
        aiNewModelActivity.showDetailOnUi(text, questionId);
    }


    /**
     * VIP users have no limit, so no request is made.
     */
    private void fetchLimitTimes() {
        if (isVip) return;
        enqueueCallWithLoading(apiService.getLimitUser(), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((LimitTimesVO) response.body()).getBody() != null) {
                    // The raw count is stored as remainingQuota through setSelectedPosition, and
                    // -1 hides the counters. Any other value is shown clamped at zero: -2 is
                    // stored as -2 but shown as 0.
                    AiNewModelActivity.this.setSelectedPosition(AiNewModelActivity.this, ((LimitTimesVO) response.body()).getBody().getUserLimitCount());
                    if (AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this) == -1) {
                        timeView.setVisibility(View.GONE);
                        userVipView.setVisibility(View.GONE);
                    } else {
                        int userLimitCount = AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this) > 0 ? AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this) : 0;
                        timeNoTextView.setText(String.valueOf(userLimitCount));
                        timeView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onComplete() {

            }
        }, false);
    }


    public static boolean setStreaming(AiNewModelActivity aiNewModelActivity, boolean streaming) {
        aiNewModelActivity.isStreaming = streaming;
        return streaming;
    }


    public static void invokeSearchSuggest(AiNewModelActivity aiNewModelActivity, String keyword) {
        aiNewModelActivity.loadSuggestions(keyword);
    }


    /**
     * Looks up a quoted law by its text. On success a dialog shows it, and its confirm opens the
     * law detail when a lawId came back; otherwise the server's message is toasted.
     */
    private void showLawQuote(String text) {
        enqueueCall(lawService.getQuoteLawWindow(text), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((LawQuoteWindowVO) response.body()).isSuccess()) {
                    LawWindowShowDialog lawWindowShowDialog = new LawWindowShowDialog(AiNewModelActivity.this, () -> {
                        if (((LawQuoteWindowVO) response.body()).getBody() != null && !TextUtils.isEmpty(((LawQuoteWindowVO) response.body()).getBody().getLawId())) {
                            Intent intent = new Intent(AiNewModelActivity.this, WisdomLawDetailActivity.class);
                            intent.putExtra("selectList", "");
                            intent.putExtra("queryId", "");
                            intent.putExtra("lawId", ((LawQuoteWindowVO) response.body()).getBody().getLawId());
                            intent.putExtra("type", WisdomLawDetailActivity.SUBSCRIBE_TYPE);
                            AiNewModelActivity.this.startActivity(intent);
                        }
                    }, ((LawQuoteWindowVO) response.body()).getBody());
                    lawWindowShowDialog.show();
                } else if (response.body() != null && !TextUtils.isEmpty(((LawQuoteWindowVO) response.body()).getMsg())) {
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, ((LawQuoteWindowVO) response.body()).getMsg());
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
     * Returns answerList, the tool list of the streaming answer, not answerList2.
     */
    public static List getAnswerList2(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.answerList;
    }


    /**
     * Returns messageIndex; non-zero means at least one piece of the current answer has arrived.
     */
    public static int getAnswerCount(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.messageIndex;
    }



    /**
     * Sends a question over server-sent events. isEdit marks a regenerated or edited answer (sent
     * as answerAgain, and it skips the quota dialog); isRetry is set for the first question after
     * a new session so a round is always appended; tabType "viewpointQa" fills the viewpoint of
     * the entry at currentIndex instead of adding a round.
     */
    private void submitQuestion(String qaId, String input, boolean isEdit, boolean isRetry, String tabType) {
        // chatLoading false is a fresh send; true is a resend after the stream ended without data,
        // whose entries already exist.
        if (!chatLoading) {
            // Only an exhausted quota (0) opens the VIP dialog here; -1 means unlimited.
            if (remainingQuota == 0 && !isEdit) {
                vipDialog = new VipCommonDialog(this, 0, 4, "", currentQuestion2, () ->
                        onVipBuyClick());
                vipDialog.show();
                return;
            }
            // A running continuation stream is stopped first; the flag makes its handlers end or
            // stay quiet instead of restarting it.
            if (eventSource2 != null) {
                isNetworkError = true;
                eventSource2.cancel();
            }
            answerFinished = false;
            firstLoad = true;
            contentView.setText("");
            contentView.clearFocus();
            // Focus is cleared first and the keyboard hidden 100 ms later.
            contentView.postDelayed(this::hideKeyboard, 100);
            // Sending leaves share-selection mode.
            if (isRefreshing) {
                exitShareMode();
            }
            if (isRetry) {
                appendQuestion(input, isEdit);
            } else {
                if (answerHistory != null && !answerHistory.isEmpty()) {
                    // A viewpoint request clears the old viewpoint of the chosen entry and adds no
                    // round.
                    if (tabType.equals("viewpointQa")) {
                        answerHistory.get(currentIndex).getData().setViewpointQaText("");
                        answerHistory.get(currentIndex).getData().setViewpointQaRelatedArticles(null);
                    } else {
                        appendQuestion(input, isEdit);
                    }
                    // While the answer streams no entry is clickable or checked for sharing.
                    for (AnswerHistoryVO.BodyBean body : answerHistory) {
                        body.setCanClick(false);
                        body.setCheckShare(0);
                    }
                } else {
                    appendQuestion(input, isEdit);
                }
            }
            // Scroll tracking restarts so autoScroll follows the new answer from its first step.
            isEditMode = false;
            currentQuestion = "";
            lastTouchY = 0f;
            currentPageNum = 0;
            scrollStep = 0;
            autoScroll = true;
            atBottom = true;

            answerInProgress = false; // 重置标记位

            // The files and skills of this send are remembered before the live lists are cleared
            // below, so a resend can restore them.
            if (historyIdList != null && !historyIdList.isEmpty()) {
                historyIdList.clear();
            }
            if (answerPageList != null && !answerPageList.isEmpty()) {
                answerPageList.clear();
            }
            if (attachedFileList != null && !attachedFileList.isEmpty()) {
                for (FileData fileData : attachedFileList) {
                    FileData fileData1 = new FileData();
                    fileData1.setUrl(fileData.getUrl());
                    fileData1.setFileId(fileData.getFileId());
                    fileData1.setStatus(fileData.getStatus());
                    fileData1.setFileSize(fileData.getFileSize());
                    fileData1.setFileHash(fileData.getFileHash());
                    fileData1.setFileName(fileData.getFileName());
                    historyIdList.add(fileData);
                }
            }
            if (skillNames != null && !skillNames.isEmpty()) {
                answerPageList.addAll(skillNames);
            }
        } else {
            // 重新发送时恢复上次问答附带的文件和skills
            if (historyIdList != null && !historyIdList.isEmpty()) {
                // Resend: put back what the failed attempt had cleared.
                attachedFileList.addAll(historyIdList);
            }
            if (answerPageList != null && !answerPageList.isEmpty()) {
                skillNames.addAll(answerPageList);
            }
            chatLoading = false; // 重置加载标志
        }
        // A new stream starts counting pieces from zero.
        messageIndex = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("answerAgain", isEdit);
        // qaId is sent only when an existing answer is reused or edited; a new question gets its
        // id from the server.
        if (isEditing || isEdit || tabType.equals("viewpointQa")) {
            params.put("qaId", qaId);
        }
        params.put("expertNames", expertList);
        // reasoningIs carries the deep-thinking switch.
        params.put("reasoningIs", autoRefresh);

        params.put("sessionId", sessionId);

        params.put("question", input);
        params.put("tabType", tabType); // 显式传递标识

        if (isEditing) {
            params.put("isModifyQuestion", isEditing); // 正在编辑状态
        }

        if (attachedFileList != null && !attachedFileList.isEmpty()) {
            List<FileData> fileDataList = new ArrayList<>();
            List<String> fileIds = new ArrayList<>();
            for (FileData fileData : attachedFileList) {
                fileIds.add(fileData.getFileId());
                fileDataList.add(fileData);
            }
            params.put("fileData", fileDataList);
            params.put("fileIds", fileIds);
        }
        // Skills are copied into the request and then cleared, so they apply to this question
        // only.
        if (skillNames != null && !skillNames.isEmpty()) {
            List<String> skilList = new ArrayList<>();
            skilList.addAll(skillNames);
            params.put("skillNames", skilList);
            skillNames.clear();
        }
        // The attachments are consumed by this send, so the file panel is hidden.
        editAiView.setVisibility(View.GONE);
        if (attachedFileList != null && !attachedFileList.isEmpty()) {
            attachedFileList.clear();
        }
        // Analytics only; the event names record whether deep thinking was on.
        if (autoRefresh) {
            EventTracker.trackEvent(this, "小理AI_AI对话_深度思考_发送", "小理AI_AI对话_深度思考_发送");
        } else {
            EventTracker.trackEvent(this, "小理AI_AI对话_非深度思考_发送", "小理AI_AI对话_非深度思考_发送");
        }

        // 构建url、body
        String url = "https://api.example/dls/api/app/v1/gptIm/sendGptMessageStreamToolV2";
        RequestBody body = DiscussRequests.toJsonBody(params);

        // 构建请求
        String authorization = UserSession.getUserToken();
        String currentcorpid = UserSession.getCoripId();
        String clientType = "android";
        String version = AppInfoUtils.getVersionName();
        String accessSession = PreferenceStore.getOrCreateDeviceId();
        // Both timeouts are five minutes because one answer can stream for a long time.
        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES))
                .build();

        // The headers carry the user token, the corp id, the client type, the app version and the
        // device id.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("authorization", authorization)
                .addHeader("currentcorpid", currentcorpid)
                .addHeader("clientType", clientType)
                .addHeader("version", version)
                .addHeader("Content-Type", "application/json")
                .addHeader("access-session", accessSession)
                .build();

        // OkHttp calls the listener off the main thread, so each callback hops to it with
        // runOnUiThread before touching views or state.
        EventSourceListener listener = new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                runOnUiThread(() -> onStreamClosed(qaId, input, isEdit, isRetry, tabType));
            }

            // Three outcomes: no piece arrived, so the question is sent again after one second;
            // pieces arrived but no "[DONE]", so startStream resumes from messageIndex; the answer
            // is done, so forwardUpdate closes the round.
            public final void onStreamClosed(String qaId, String question, boolean isEdit, boolean isRetry, String tabType) {
                if (!isAnswerInProgress(AiNewModelActivity.this)) {
                    // 未收到回答，1秒后重新发送
                    if (getEventSource(AiNewModelActivity.this) != null) {
                        getEventSource(AiNewModelActivity.this).cancel();
                    }
                    rootView.postDelayed(() -> resendStream(qaId, question, isEdit, isRetry, tabType), 1000);
                } else if (!isAnswerDone(AiNewModelActivity.this)) {
                    isNetworkError = false;
                    startStream(question, tabType);
                } else {
                    forwardUpdate(AiNewModelActivity.this, question, tabType);
                }
            }

            // chatLoading true makes submitQuestion restore files and skills rather than append a
            // second round.
            public final void resendStream(String qaId, String question, boolean isEdit, boolean isRetry, String tabType) {
                setChatLoading(AiNewModelActivity.this, true);
                sendMessage(AiNewModelActivity.this, qaId, question, isEdit, isRetry, tabType);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                runOnUiThread(() -> onStreamEvent(type, data, tabType));
            }

            // Heartbeats ("ping"), the reconnect notice and empty data are skipped; every other
            // message piece goes to handleStreamMessage, and "[DONE]" ends the round.
            public final void onStreamEvent(String type, String data, String tabType){

                if ("message".equals(type) && !TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data) && !data.equals("[DONE]")) {
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    if (tabType.equals("viewpointQa")) {
                        dispatchStreamUpdate(AiNewModelActivity.this, data);
                    } else {
                        dispatchStreamMessage(AiNewModelActivity.this, data);
                    }
                } else if (data.equals("[DONE]")) {
                    // Round complete: the flags free the input, and answerInProgress stays true so
                    // the close that follows does not resend.
                    setAnswerDone(AiNewModelActivity.this, true);
                    setEditing(AiNewModelActivity.this, false);
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    setChatLoading(AiNewModelActivity.this, false);
                    sendView.setVisibility(View.GONE);
                    // A viewpoint answer lives at currentIndex; a normal answer is the last entry.
                    if (tabType.equals("viewpointQa")) {
                        getChatHistory(AiNewModelActivity.this)
                                .get(getCurrentIndex(AiNewModelActivity.this)).setDone(true);
                    } else {
                        getChatHistory(AiNewModelActivity.this)
                                .get(getChatHistory(AiNewModelActivity.this).size() - 1).setDone(true);
                    }
                    // Messages pushed during the answer are cleared after a redraw.
                    if (getSessionList(AiNewModelActivity.this) != null && !getSessionList(AiNewModelActivity.this).isEmpty()) {
                        triggerRefresh(AiNewModelActivity.this);
                        getSessionList(AiNewModelActivity.this).clear();
                    }
                    getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                    getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    // Scroll follows the touch direction: 0 (no drag) jumps to the end; 1 (finger
                    // moved up) jumps only when the list is already at its end; a downward drag
                    // keeps the reader's place.
                    if (getCurrentPageNum(AiNewModelActivity.this) == 0) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    } else if (getCurrentPageNum(AiNewModelActivity.this) == 1) {
                        if (!modelListView.canScrollVertically(1)) {
                            modelListView.scrollBy(0, Integer.MAX_VALUE);
                        }
                    }
                    // The quota is read again and the send key is matched to whatever text is in
                    // the box.
                    invokeFetchLimitTimes(AiNewModelActivity.this);
                    resetInputState(AiNewModelActivity.this);
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                super.onFailure(eventSource, t, response);
                runOnUiThread(() -> onStreamFailure(input, tabType, qaId, isEdit, isRetry));
            }

            // isNetworkError means the cancel was intentional: the flag is cleared and the round
            // ends. Otherwise an answer that has started (messageIndex non-zero) resumes through
            // startStream, and one with no piece is resent after one second.
            public final void onStreamFailure(String question, String tabType, String qaId, boolean isEdit, boolean isRetry){
                if (hasNetworkError(AiNewModelActivity.this)) {
                    invokeNewSession(AiNewModelActivity.this);
                    forwardUpdate(AiNewModelActivity.this, question, tabType);
                } else if (getAnswerCount(AiNewModelActivity.this) != 0) {
                    isNetworkError = false;
                    startStream(question, tabType);
                } else {
                    if (getEventSource(AiNewModelActivity.this) != null) {
                        getEventSource(AiNewModelActivity.this).cancel();
                    }
                    rootView.postDelayed(() -> resendAfterError(qaId, question, isEdit, isRetry, tabType), 1000);
                }
            }

            public final void resendAfterError(String qaId, String question, boolean isEdit, boolean isRetry, String tabType) {
                setChatLoading(AiNewModelActivity.this, true);
                sendMessage(AiNewModelActivity.this, qaId, question, isEdit, isRetry, tabType);
            }

            @Override
            public void onOpen(EventSource eventSource, okhttp3.Response response) {
                super.onOpen(eventSource, response);
            }
        };

        // RealEventSource sends the request and feeds the listener once connect is called with the
        // client.
        eventSource = new RealEventSource(request, listener);
        eventSource.connect(client);
    }


    /**
     * Forwards to loadHistory despite its name.
     */
    public static void startTyping(AiNewModelActivity activity, String text, long time, boolean first, boolean second, boolean third) {
        activity.loadHistory(text, time, first, second, third);
    }


    public static boolean hasNetworkError(AiNewModelActivity activity) {
        return activity.isNetworkError;
    }


    /**
     * Copies the viewpoint fields of a parsed piece into the entry at currentIndex when that entry
     * is a gpt answer; at least two entries are required, and parse errors are only printed.
     */
    private void handleViewpointResponse(String data) {
        try {
            AnswerHistoryVO.BodyBean newBody = new Gson().fromJson(data, AnswerHistoryVO.BodyBean.class);
            if (answerHistory != null && answerHistory.size() > 1) {
                if ("gpt".equals(answerHistory.get(currentIndex).getTalk())) {
                    answerHistory.get(currentIndex).getData().setViewpointQaText(newBody.getData().getViewpointQaText());
                    answerHistory.get(currentIndex).getData().setShowViewpointQaButton(newBody.getData().isShowViewpointQaButton());
                    answerHistory.get(currentIndex).getData().setViewpointQaRelatedArticles(newBody.getData().getViewpointQaRelatedArticles());
                    answerHistory.get(currentIndex).setCanClick(false); // 禁用
                    answerHistory.get(currentIndex).setDone(false);
                    // 更新UI
                    modelAdapter.updateItems(answerHistory);
                    modelAdapter.notifyDataSetChanged();
                }
                // Scrolls only when the viewpoint belongs to the newest entry.
                if (currentIndex == answerHistory.size() - 1) {
                    modelListView.scrollBy(0, 1000000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isAtBottom(AiNewModelActivity activity) {
        return activity.atBottom;
    }


    public static boolean setNetworkError(AiNewModelActivity activity, boolean value) {
        activity.isNetworkError = value;
        return value;
    }


    /**
     * Enters share selection once; a second call while selecting does nothing.
     */
    private void enterShareMode(int position) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        shareMode = 0;
        backView.setVisibility(View.GONE); // 隐藏顶部返回按钮
        historyView.setVisibility(View.GONE);
        titleView.setText("选择分享的内容");
        bottomSharePhotoText.setText("生成图片");
        bottomSharePhotoImg.setImageResource(R.mipmap.ai_model_activity_0308);
        bottomShareView.setVisibility(View.VISIBLE);
        // checkShare 1 marks the tapped entry as selected, and 2 marks other gpt answers of types
        // 0, 7, 8 and 22 as selectable; any other entry keeps its value.
        for (int i = 0; i < answerHistory.size(); i++) {
            if (i == position) {
                // 选中点击的那一轮消息
                answerHistory.get(i).setCheckShare(1);
            } else if ("gpt".equals(answerHistory.get(i).getTalk()) && (answerHistory.get(i).getType() == 0 || answerHistory.get(i).getType() == 7 || answerHistory.get(i).getType() == 8 || answerHistory.get(i).getType() == 22)) {
                answerHistory.get(i).setCheckShare(2);
            }
        }
        modelAdapter.updateItemsWithSelectable(answerHistory, true);
        modelAdapter.notifyDataSetChanged();
    }


    /**
     * Restores the chat title, toolbar and bottom bars and clears every share mark.
     */
    private void exitShareMode() {
        isRefreshing = false;
        titleView.setText("AI对话");
        bottomShareView.setVisibility(View.GONE);
        backView.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.VISIBLE);

        bottomView.setVisibility(View.VISIBLE);
        bottomTabView.setVisibility(View.VISIBLE);

        if (answerHistory != null && !answerHistory.isEmpty()) {
            for (AnswerHistoryVO.BodyBean bodyBean : answerHistory) {
                bodyBean.setCheckShare(0);
            }
            modelAdapter.updateItemsWithSelectable(answerHistory, false);
            modelAdapter.notifyDataSetChanged();
        }
    }


    public static boolean setAtBottom(AiNewModelActivity activity, boolean value) {
        activity.atBottom = value;
        return value;
    }


    public static void restartStream(AiNewModelActivity activity, String question, String tabType) {
        activity.startStream(question, tabType);
    }
// 分享id

    private void handleStreamMessage(String responseBody) {
        // Parses one stream piece and merges it into the last entry, the answer placeholder of the
        // round; a piece that fails to parse or lacks data is skipped.
        try {
            // The first piece of a round removes the placeholder entries (types 99, 88, 5) and the
            // regenerate buttons of older entries.
            if (firstLoad) {
                firstLoad = false;
                if (answerHistory != null && !answerHistory.isEmpty()) {
                    // 遍历列表并移除符合条件的元素
                    Iterator<AnswerHistoryVO.BodyBean> iterator = answerHistory.iterator();
                    while (iterator.hasNext()) {
                        AnswerHistoryVO.BodyBean answer = iterator.next();
                        if (answer.getType() == 99 || answer.getType() == 88 || answer.getType() == 5) {
                            iterator.remove();
                        } else {
                            answer.setCanReplay(false);
                        }
                    }
                }
            }
            // 解析 JSON 数据
            Gson gson = new Gson();
            AnswerHistoryVO.BodyBean bodyBean = gson.fromJson(responseBody, AnswerHistoryVO.BodyBean.class);
            // At least the question and its answer must exist; otherwise the piece is ignored.
            if (answerHistory != null && answerHistory.size() > 1) {
                // 更新信息
                this.qaId = bodyBean.getQaId();
                this.messageIndex = bodyBean.getMessageIndex();
                answerHistory.get(answerHistory.size() - 1).setDone(false);
                answerHistory.get(answerHistory.size() - 1).setMsgType(false);
                answerHistory.get(answerHistory.size() - 1).setCanReplay(true);
                // setDeep records whether deep thinking was on while this answer streamed.
                answerHistory.get(answerHistory.size() - 1).setDeep(autoRefresh);
                answerHistory.get(answerHistory.size() - 1).setTalk(bodyBean.getTalk());
                answerHistory.get(answerHistory.size() - 1).setType(bodyBean.getType());
                answerHistory.get(answerHistory.size() - 1).setQaId(bodyBean.getQaId());
                answerHistory.get(answerHistory.size() - 1).setDate(bodyBean.getDate());
                answerHistory.get(answerHistory.size() - 1).setUserId(bodyBean.getUserId());
                answerHistory.get(answerHistory.size() - 1).setDateStr(bodyBean.getDateStr());
                answerHistory.get(answerHistory.size() - 1).setSessionId(bodyBean.getSessionId());
                // The first visible tab: regulations (1) take precedence over related cases (2),
                // else none (0).
                if (bodyBean.getData().isShowRegulationsButton()) {
                    answerHistory.get(answerHistory.size() - 1).setCheckTab(1);
                } else if (bodyBean.getData().isShowRelatedCaseButton()) {
                    answerHistory.get(answerHistory.size() - 1).setCheckTab(2);
                } else {
                    answerHistory.get(answerHistory.size() - 1).setCheckTab(0);
                }
                AnswerHistoryVO.BodyBean.DataBean mData = answerHistory.get(answerHistory.size() - 1).getData();
                // The entry keeps a single DataBean, created on the first piece; each field below
                // is overwritten with the value in this piece.
                if (mData == null) {
                    mData = new AnswerHistoryVO.BodyBean.DataBean();
                    answerHistory.get(answerHistory.size() - 1).setData(mData);
                }
                mData.setReasoningErrorIs(bodyBean.getData().isReasoningErrorIs());
                mData.setReasoningQaText(bodyBean.getData().getReasoningQaText());
                mData.setShowEvmeNexButton(bodyBean.getData().isShowEvmeNexButton());
                mData.setEvmeNexText(bodyBean.getData().getEvmeNexText());
                mData.setQuestion(bodyBean.getData().getQuestion());
                mData.setUseful(bodyBean.getData().getUseful());
                mData.setEvmeNexRelatedCases(bodyBean.getData().getEvmeNexRelatedCases());
                mData.setEvmeNexRelatedLaws(bodyBean.getData().getEvmeNexRelatedLaws());
                mData.setViewpointQaText(bodyBean.getData().getViewpointQaText());
                mData.setShowViewpointQaButton(bodyBean.getData().isShowViewpointQaButton());
                mData.setViewpointQaRelatedArticles(bodyBean.getData().getViewpointQaRelatedArticles());
                mData.setShowRelatedCaseButton(bodyBean.getData().isShowRelatedCaseButton());
                mData.setRelatedCases(bodyBean.getData().getRelatedCases());
                mData.setShowRegulationsButton(bodyBean.getData().isShowRegulationsButton());
                mData.setRegulations(bodyBean.getData().getRegulations());
                mData.setText(bodyBean.getData().getText());
                mData.setAnswer(bodyBean.getData().getAnswer());
                // Once answer text is present every known tool is marked done (status 1), so no
                // tool keeps ticking while the answer is written.
                if (!TextUtils.isEmpty(bodyBean.getData().getAnswer())) {// 存在答案
                    hasAnswer = true;
                    if (mData.getToolReasoningData() != null && mData.getToolReasoningData().getToolLoading() != null) {
                        for (QuestionNewDeepVO.ToolDataBean bean : mData.getToolReasoningData().getToolLoading()) {
                            bean.setStatus(1);// 置为完成
                        }
                    }
                }
                // Tool data merges by position rather than being replaced, so a tool already done
                // keeps its state and the time refreshRunnable counted for it.
                if (bodyBean.getData().getToolReasoningData() != null) {
                    QuestionNewDeepVO deepVO = mData.getToolReasoningData();
                    if (deepVO == null) {
                        deepVO = new QuestionNewDeepVO();
                        mData.setToolReasoningData(deepVO);
                    }
                    deepVO.setReasoningEnabled(bodyBean.getData().getToolReasoningData().isReasoningEnabled());
                    if (bodyBean.getData().getToolReasoningData().getToolReasoningInfos() != null && !bodyBean.getData().getToolReasoningData().getToolReasoningInfos().isEmpty()) {
                        List<QuestionNewDeepVO.DataBean> infos = new ArrayList<>();
                        for (QuestionNewDeepVO.DataBean info : bodyBean.getData().getToolReasoningData().getToolReasoningInfos()) {
                            QuestionNewDeepVO.DataBean newInfo = new QuestionNewDeepVO.DataBean();
                            newInfo.setTitle(info.getTitle());
                            newInfo.setContent(info.getContent());
                            infos.add(newInfo);
                        }
                        deepVO.setToolReasoningInfos(infos);
                    }
                    if (bodyBean.getData().getToolReasoningData().getToolLoading() != null && !bodyBean.getData().getToolReasoningData().getToolLoading().isEmpty()) {
                        List<QuestionNewDeepVO.ToolDataBean> existingTools = deepVO.getToolLoading();
                        if (existingTools == null) {
                            existingTools = new ArrayList<>();
                            deepVO.setToolLoading(existingTools);
                        }
                        // With deep thinking off, "thinking" tools are dropped from both the kept
                        // list and the new one before merging.
                        if (!autoRefresh) {
                            for (int i = existingTools.size() - 1; i >= 0; i--) {
                                if ("thinking".equals(existingTools.get(i).getToolType())) {
                                    existingTools.remove(i);
                                }
                            }
                        }
                        List<QuestionNewDeepVO.ToolDataBean> newTools;
                        if(!autoRefresh){
                            newTools = new ArrayList<>();
                            for (QuestionNewDeepVO.ToolDataBean item : bodyBean.getData().getToolReasoningData().getToolLoading()) {
                                if (!"thinking".equals(item.getToolType())) {
                                    newTools.add(item);
                                }
                            }
                        }else{
                            newTools = bodyBean.getData().getToolReasoningData().getToolLoading();
                        }
                        // Example: kept [search done], new [search running, read running] gives
                        // [search done, read running]. Status 1 never falls back to a lower
                        // status.
                        for (int i = 0; i < newTools.size(); i++) {
                            QuestionNewDeepVO.ToolDataBean newItem = newTools.get(i);
                            QuestionNewDeepVO.ToolDataBean oldItem;
                            if (i < existingTools.size()) {
                                oldItem = existingTools.get(i);
                            } else {
                                oldItem = new QuestionNewDeepVO.ToolDataBean();
                                existingTools.add(oldItem);
                            }
                            oldItem.setAnswer(newItem.getAnswer());
                            oldItem.setShowAnswer(newItem.isShowAnswer());
                            oldItem.setStreamReasoningAnswer(newItem.getStreamReasoningAnswer());
                            oldItem.setToolType(newItem.getToolType());
                            oldItem.setTitle(newItem.getTitle());
                            oldItem.setToolId(newItem.getToolId());
                            oldItem.setShowCard(newItem.isShowCard());
                            oldItem.setSkillName(newItem.getSkillName());
                            if (newItem.getStatus() == 1) {
                                oldItem.setStatus(1);
                            } else {
                                if (oldItem.getStatus() != 1) {
                                    oldItem.setStatus(newItem.getStatus());
                                }
                            }
                        }
                        // onToolDataLoaded keeps the ticker posted while any tool runs.
                        onToolDataLoaded(existingTools);
                    }
                }
                // Called again once answer text exists so the ticker is cancelled after every tool
                // is marked done.
                if (!TextUtils.isEmpty(mData.getAnswer())) {// 存在答案
                    if (mData.getToolReasoningData() != null && mData.getToolReasoningData().getToolLoading() != null) {
                        onToolDataLoaded(mData.getToolReasoningData().getToolLoading());
                    }
                }
                formatLastMessage();

                // 限制刷新频率，两次刷新至少间隔 300 毫秒
                long now = System.currentTimeMillis();
                // Pieces inside the window update data only; the next redraw shows them. Example:
                // pieces at 0, 100 and 350 ms redraw at 0 and 350 ms, and the final "[DONE]"
                // redraw shows anything left over.
                if (now - lastRefreshTime >= 300) {
                    lastRefreshTime = now;
                    if (!hasAnswer) {
                        // 尚无答案时重建列表
                        modelAdapter.updateItems(answerHistory);
                    } else {
                        // 已有答案时刷新列表
                        modelAdapter.notifyDataSetChanged();
                    }
                    // Scrolling is posted so it runs after the redraw has laid out the rows.
                    modelListView.post(() -> {
                        autoScroll();
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 格式化最后一条回答
     */
    private void formatLastMessage() {
        // Throws IndexOutOfBoundsException on an empty answerHistory, so callers must ensure at
        // least one entry. Only text and evmeNexText of the last entry are cleaned.
        AnswerHistoryVO.BodyBean lastItem = answerHistory.get(answerHistory.size() - 1);
        if (lastItem != null) {
            AnswerHistoryVO.BodyBean.DataBean dataBean = lastItem.getData();
            if (dataBean != null) {
                String text = StringUtils.instance.stripMaskChars(dataBean.getText());
                String evmeNexText = StringUtils.instance.stripMaskChars(dataBean.getEvmeNexText());
                answerHistory.get(answerHistory.size() - 1).getData().setText(text);
                answerHistory.get(answerHistory.size() - 1).getData().setEvmeNexText(evmeNexText);
            }
        }
    }


    /**
     * 对指定位置的回答提交反馈
     *
     * @param position 回答所在位置
     * @param status   回答是否有用
     */
    private void submitFeedback(int position, boolean status) {
        // Only a successful response shows the thank-you dialog; failures are silent.
        Map<String, Object> params = new HashMap<>();
        params.put("useful", status);
        params.put("qaId", answerHistory.get(position).getQaId());
        params.put("sessionId", answerHistory.get(position).getSessionId());
        params.put("answer", answerHistory.get(position).getData().getText());
        params.put("date", answerHistory.get(position).getDate());
        enqueueCallWithLoading(apiService.answerValid(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((QuestionModelOperSessionVO) response.body()).isBody()) {
                    String text;
                    if (status) {
                        text = "谢谢您的赞，我们会继续加油喔～";
                    } else {
                        text = "感谢反馈！我们会呈现更优质的结果～";
                    }
                    NormalTextShowTransDialog dialog = new NormalTextShowTransDialog(AiNewModelActivity.this, text);
                    dialog.show();
                    // 一秒后自动关闭提示
                    CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // A single one-second interval means onFinish fires once; the check
                            // covers a dialog the user already closed.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onFailure(Call call, Throwable e) {
            }
        }, false);
    }


    /**
     * Clears the offered skill list and hides the chip; names already queued in skillNames are not
     * touched.
     */
    private void clearSkills(View view) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        refreshAfterAnswer(false);
        if (cachedItems != null && !cachedItems.isEmpty()) {
            cachedItems.clear();//清空
        }
        skillView.setVisibility(View.GONE);
    }


    // 截取ScrollView的内容为Bitmap
    private Bitmap captureScrollView(ScrollView scrollView) {
        // 获取ScrollView的内容总高度
        int height = 0;
        // Adds the heights of all children, so the full scrolled content is captured, not just the
        // visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }

        // 创建Bitmap来保存截图
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_4444);
        // ARGB_4444 above uses half the memory of ARGB_8888 for a long screenshot; a content
        // height of zero makes createBitmap throw.
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);  // 绘制ScrollView内容到Canvas
        return bitmap;
    }


    /**
     * Needs the share id from shareSelectedAnswers; share mode is left whether or not the link was
     * sent.
     */
    private void shareChatLink() {
        if (!TextUtils.isEmpty(shareId)) {
            boolean DingMinProgram = true;
            DingShareHelper.shareLink(DingMinProgram, this,
                    "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", "", "https://www.lawshare.example/ai/share/" + shareId + "?type=ai_assistant");
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        exitShareMode();
    }


    //隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }


    /**
     * copy chooses the target: 0 saves to storage; 1 shares through ShareUtils, by URI when WeChat
     * is installed and ShareImageUtil.isAndroidROrLater() holds, else as a scaled bitmap, passing
     * share on; 2 shares through ShareImageUtil; 3 shares a downscaled bitmap through ShareHelper.
     * The preview closes and share mode ends in every case.
     */
    private void shareImage(int copy, boolean share) {
        Bitmap bitmap = captureScrollView(shareScrollView);
        if (copy == 0) {
            if (bitmap != null) {
                shareContentView.setVisibility(View.GONE);
                ImageSaver.saveBitmapAsync(this, bitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "保存失败");
            }
        } else {
            shareContentView.setVisibility(View.GONE);
            if (copy == 1) {
                if (ShareUtils.isWxInstalled(this) && ShareImageUtil.isAndroidROrLater()) {
                    ShareUtils.shareWithUri(this, ShareImageUtil.saveToShareUri(this, bitmap), share);
                } else {
                    Bitmap scaledBmp = ShareImageUtil.scaleForShare(bitmap);
                    if (scaledBmp != null) {
                        ShareUtils.shareWithBitmap(this, scaledBmp, share);
                    } else {
                        ToastUtil.INSTANCE.show(this, "分享失败");
                    }
                }
            } else if (copy == 2) {
                ShareImageUtil.shareImage(this, bitmap);
            } else if (copy == 3) {
                Bitmap bmp = ShareImageUtil.saveAndDownscale(bitmap, 600, 3);
                if (bmp != null) {
                    ShareHelper.shareBitmap(this, bmp);
                } else {
                    ToastUtil.INSTANCE.show(this, "分享失败");
                }
            }
        }
        exitShareMode();
    }


    /**
     * Shares the chat link, passing the code (1 or 2 from shareSelectedAnswers) on to
     * ShareUtils.shareLink.
     */
    private void shareToPlatform(int copy) {
        if (!TextUtils.isEmpty(shareId)) {
            ShareUtils.shareLink(this, "https://www.lawshare.example/ai/share/" + shareId + "?type=ai_assistant",
                    "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", AiChatParamBuilder.build(this, ""), copy);
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        exitShareMode();
    }


    public static boolean isRecyclerViewAtEnd(AiNewModelActivity activity, RecyclerView recyclerView) {
        return activity.isAtBottom(recyclerView);
    }


    public static RealEventSource getEventSource(AiNewModelActivity activity) {
        return activity.eventSource;
    }


    /**
     * Returns menuItems, the drawer's session list.
     */
    public static List getRecommendList(AiNewModelActivity activity) {
        return activity.menuItems;
    }


    public static boolean setChatLoading(AiNewModelActivity info, boolean value) {
        info.chatLoading = value;
        return value;
    }


    /**
     * Reads remainingQuota, not a position; setSelectedPosition writes it.
     */
    public static int getSelectedPosition(AiNewModelActivity info) {
        return info.remainingQuota;
    }


    public static boolean isAnswerInProgress(AiNewModelActivity info) {
        return info.answerInProgress;
    }


    public static int setSelectedPosition(AiNewModelActivity info, int value) {
        info.remainingQuota = value;
        return value;
    }


    public static boolean setAnswerInProgress(AiNewModelActivity info, boolean value) {
        info.answerInProgress = value;
        return value;
    }


    public static QuestionModelMenuAdapter getMenuAdapter(AiNewModelActivity activity) {
        return activity.menuAdapter;
    }


    /**
     * The viewpoint and normal stream paths both end in handleStreamMessage.
     */
    public static void dispatchStreamUpdate(AiNewModelActivity activity, String message) {
        activity.handleStreamMessage(message);
    }


    public static int getSelectedIndex(AiNewModelActivity info) {
        return info.selectedIndex;
    }


    public static void dispatchStreamMessage(AiNewModelActivity activity, String message) {
        activity.handleStreamMessage(message);
    }


    /**
     * Shares the chat link through ShareHelper; share mode ends either way.
     */
    private void shareChat() {
        if (!TextUtils.isEmpty(shareId)) {
            ShareHelper.share(this, this, "hi!快来看看我和小理AI的对话~",
                    "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                    "https://www.legal-ai.example/ai/share/" + shareId + "?type=ai_assistant", AiChatParamBuilder.build(this, ""));
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        exitShareMode();
    }


    /**
     * Startup path. With the history flag, the question extra is taken as the session to reopen,
     * its files are bound and the experts load before its history; otherwise the experts load and
     * a new session is created. Team info loads in both cases.
     */
    private void switchSession() {
        if (deepThink) {
            sessionId = initialQuestion;
            submitFileIds();
            loadExperts(true);
        } else {
            loadExperts(false);
            createSession();
        }
        loadTeamInfo();
    }


    /**
     * Swaps the deep-thinking icon and records the switch as an analytics event.
     */
    private void updateDeepThinkIcon(boolean enabled) {
        if (enabled) {
            deepImageView.setImageResource(R.mipmap.ai_deep_img_view_015a);
            EventTracker.onEvent(this, "小理AI_AI对话_打开深度思考", "小理AI_AI对话_打开深度思考");
        } else {
            deepImageView.setImageResource(R.mipmap.ai_deep_img_view_0159);
            EventTracker.onEvent(this, "小理AI_AI对话_关闭深度思考", "小理AI_AI对话_关闭深度思考");
        }
    }


    public static int setSelectedIndex(AiNewModelActivity activity, int index) {
        activity.selectedIndex = index;
        return index;
    }


    public static boolean setEditing(AiNewModelActivity activity, boolean value) {
        activity.isEditing = value;
        return value;
    }


    public static void startSession(AiNewModelActivity activity) {
        activity.createSession();
    }


    public static int getCurrentIndex(AiNewModelActivity activity) {
        return activity.currentIndex;
    }


    public static String setCaseType(AiNewModelActivity activity, String value) {
        activity.caseType = value;
        return value;
    }


    /**
     * Reads answerFinished.
     */
    public static boolean isAnswerDone(AiNewModelActivity activity) {
        return activity.answerFinished;
    }


    public static String getLastKeyword(AiNewModelActivity activity) {
        return activity.lastKeyword;
    }


    public static List getRecordList(AiNewModelActivity activity) {
        return activity.recordList;
    }


    public static String setLastKeyword(AiNewModelActivity activity, String value) {
        activity.lastKeyword = value;
        return value;
    }


    public static boolean setAnswerDone(AiNewModelActivity activity, boolean value) {
        activity.answerFinished = value;
        return value;
    }


    public static QuestionNewModelAdapter getModelAdapter(AiNewModelActivity activity) {
        return activity.modelAdapter;
    }


    public static void restoreChatHistory(AiNewModelActivity activity) {
        activity.restoreHistory();
    }


    public static List getChatList(AiNewModelActivity activity) {
        return activity.chatList;
    }


    public static int getRequestCount(AiNewModelActivity activity) {
        return activity.requestCount;
    }


    public static String getCaseId(AiNewModelActivity activity) {
        return activity.caseId;
    }


    /**
     * onAnswerFinished takes (type, answer), so id goes first.
     */
    private void showDetailOnUi(String text, String id) {
        runOnUiThread(() -> onAnswerFinished(id, text));
    }


    /**
     * Replaces the drawer's session list; an empty or failed response keeps the old list.
     */
    private void loadModelMenu() {
        apiService.listSessionTool().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null
                        && ((QuestionModelMenuVO) response.body()).getBody() != null
                        && !((QuestionModelMenuVO) response.body()).getBody().isEmpty()) {
                    if (getRecommendList(AiNewModelActivity.this) != null
                            && !getRecommendList(AiNewModelActivity.this).isEmpty()) {
                        getRecommendList(AiNewModelActivity.this).clear();
                    }
                    getRecommendList(AiNewModelActivity.this).addAll(((QuestionModelMenuVO) response.body()).getBody());
                    getMenuAdapter(AiNewModelActivity.this).updateData(getSelectedPosition(AiNewModelActivity.this),
                            getSessionId(AiNewModelActivity.this), getRecommendList(AiNewModelActivity.this));
                    getMenuAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }


    /**
     * Replaces the suggestion list for the typed keyword and shows the panel only when there is
     * something to suggest.
     */
    private void loadSuggestions(String keyword) {
        Map map = new HashMap<>();
        map.put("keyword", keyword);
        enqueueCallWithLoading(apiService.suggestPost(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && ((QuestionSuggestListVO) response.body()).isSuccess()) {
                    if (getSearchList(AiNewModelActivity.this) != null && !getSearchList(AiNewModelActivity.this).isEmpty()) {
                        getSearchList(AiNewModelActivity.this).clear();
                    }
                    if (((QuestionSuggestListVO) response.body()).getBody() != null) {
                        getSearchList(AiNewModelActivity.this).addAll(((QuestionSuggestListVO) response.body()).getBody());
                    }
                    getSearchListAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    if (!getSearchList(AiNewModelActivity.this).isEmpty()) {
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
     * Same as the skill chip: reopens the skill dialog once no answer streams.
     */
    private void onAnswerClick(View view) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        refreshAfterAnswer(false);
        showSkillDialog();
    }


    /**
     * Builds the image preview: for each selected answer a question entry is synthesized from the
     * answer's question text, with the files and skill label of the closest unselected entry
     * before it, normally the question entry of that round.
     */
    private void prepareShare() {
        String skillName = "";
        List<AiFileData> sseFiles = null;

        if (replyList != null && !replyList.isEmpty()) {
            replyList.clear();
        }
        for (AnswerHistoryVO.BodyBean body : answerHistory) {
            if (body.getCheckShare() == 1) {
                AnswerHistoryVO.BodyBean dataBean = new AnswerHistoryVO.BodyBean();
                dataBean.setType(0);
                dataBean.setTalk("me");
                dataBean.setSkillText(skillName);
                AnswerHistoryVO.BodyBean.DataBean answerBean = new AnswerHistoryVO.BodyBean.DataBean();
                answerBean.setText(body.getData().getQuestion());
                answerBean.setSseFiles(sseFiles);
                dataBean.setData(answerBean);
                replyList.add(dataBean);
                replyList.add(body);

            } else {
                // an unshared entry sets the files and skill text for the next shared answer's question
                skillName = "";
                if (body.getData() == null) {
                    sseFiles = null;
                    continue;
                }
                sseFiles = body.getData().getSseFiles();
                if (body.getData().getChooseSkillInfos() != null && !body.getData().getChooseSkillInfos().isEmpty()) {
                    StringBuilder skilStr = new StringBuilder();
                    for (AiSkillListVO.BodyBean item : body.getData().getChooseSkillInfos()) {
                        skilStr.append(item.getSkillShowName()).append("/");
                    }
                    if (TextUtils.isEmpty(skilStr.toString())) {
                        continue;
                    }

                    // Example: skills A and B give "（使用技能：A/B）"; the trailing slash is cut.
                    skillName = "（使用技能：" + skilStr.toString().substring(0, skilStr.toString().length() - 1) + "）";
                }
            }
        }

        // With no selected answer the preview is hidden and only a toast appears.
        if (replyList == null || replyList.isEmpty()) {
            shareContentView.setVisibility(View.GONE);

            ToastUtil.INSTANCE.show(this, "没有选中要分享的内容");
            return;
        }

        // Switches the bottom bar to image mode; bottomLinkClick returns to link mode.
        shareMode = 1;
        bottomShareTextView.setText("分享图片至");
        bottomSharePhotoText.setText("保存图片");
        bottomSharePhotoImg.setImageResource(R.mipmap.ai_model_activity_0305);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        QuestionNewShareAdapter questionNewAdapter = new QuestionNewShareAdapter(this, apiService, replyList);
        shareListView.setLayoutManager(layoutManager);
        shareListView.setAdapter(questionNewAdapter);
        shareContentView.setVisibility(View.VISIBLE);

    }


    /**
     * Opens the tip drawer: categories are fetched, old tab fragments are removed in one
     * transaction, and setupTabFragments rebuilds them.
     */
    private void loadHistoryTabs() {
        currentPageNum = 0;
        rightList.scrollToPosition(0);
        slideHistoryView.setVisibility(View.GONE);
        slideOrderView.setVisibility(View.VISIBLE);
        enqueueCallWithLoading(apiService.selectCategory(), new ApiCallback() {
            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null
                        && ((BaseStringListVo) response.body()).getBody() != null
                        && !((BaseStringListVo) response.body()).getBody().isEmpty()) {
                    if (getCategoryTabs(AiNewModelActivity.this) != null && !getCategoryTabs(AiNewModelActivity.this).isEmpty()) {
                        getCategoryTabs(AiNewModelActivity.this).clear();
                    }
                    if (getTabFragments(AiNewModelActivity.this) != null && !getTabFragments(AiNewModelActivity.this).isEmpty()) {
                        FragmentTransaction removeTrans = getSupportFragmentManager().beginTransaction();
                        for (Object oldFragment : getTabFragments(AiNewModelActivity.this)) {
                            removeTrans.remove((Fragment) oldFragment);
                        }
                        removeTrans.commit();
                        getTabFragments(AiNewModelActivity.this).clear();
                    }
                    if (rightContent.getChildCount() > 0) {
                        rightContent.removeAllViews();
                    }
                    List<String> list = ((BaseStringListVo) response.body()).getBody();
                    // "全部" is put first when the server omits it, and the first tab starts
                    // checked.
                    if (!list.contains("全部")) {
                        list.add(0, "全部");
                    }
                    for (int i = 0; i < list.size(); i++) {
                        CommonTabVO commonTabVO = new CommonTabVO();
                        commonTabVO.setName(list.get(i));
                        commonTabVO.setCheck(i == 0);
                        getCategoryTabs(AiNewModelActivity.this).add(commonTabVO);
                    }
                    setupTabFragments();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, true);
    }


    /**
     * Decides VIP state and member type from the current team; a non-VIP result, a missing team or
     * a failed call all end in fetchLimitTimes.
     */
    private void loadTeamInfo() {
        enqueueCallWithLoading(apiService.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                invokeFetchLimitTimes(AiNewModelActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((UserTeamVo) response.body()).isSuccess()
                        && ((UserTeamVo) response.body()).getBody() != null) {
                    CurrentTeamDto currentTeam = ((UserTeamVo) response.body()).getBody();
                    if (currentTeam != null) {
                        setCurrentQuestion(AiNewModelActivity.this, DateUtil2.INSTANCE.formatDateOrYesterday(currentTeam.getExpireTime()));
                        // VIP means the team has not expired (expire is false); a null expire
                        // counts as not VIP.
                        setVip(AiNewModelActivity.this, Boolean.FALSE.equals(currentTeam.getExpire()));
                        if ("team".equals(currentTeam.getCorpType())) {
                            setMemberType(AiNewModelActivity.this, 2);

                        } else if ("lawyer".equals(currentTeam.getCorpType()) || "lawyerTeam".equals(currentTeam.getCorpType())) {
                            setMemberType(AiNewModelActivity.this, 3);
                        } else {
                            setMemberType(AiNewModelActivity.this, 1);
                        }
                        if (!isVip(AiNewModelActivity.this)) {
                            invokeFetchLimitTimes(AiNewModelActivity.this);
                        } else {
                            userVipView.setVisibility(View.GONE);
                        }
                    } else {
                        invokeFetchLimitTimes(AiNewModelActivity.this);
                    }
                } else {
                    invokeFetchLimitTimes(AiNewModelActivity.this);
                }
            }
        }, false);
    }


    /**
     * Only the first fragment is attached here; switchTab attaches the others the first time they
     * are shown. The drawer opens once the tips exist.
     */
    private void setupTabFragments() {
        CommonTipAdapter adapter = tipAdapter;
        if (adapter != null) {
            adapter.setItems(categoryTabs);
            tipAdapter.notifyDataSetChanged();
        }
        for (CommonTabVO item : categoryTabs) {
            ChatTabFragment fragment = ChatTabFragment.newInstance(item.getName());
            // One ChatTabFragment is created per category name, and each forwards tip selections to
            // onTipSelected.
            fragment.setOnSelectListener(body -> onTipSelected(body));
            tabFragments.add(fragment);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.ai_new_model_activity_v_0b17, tabFragments.get(0)).commit();
        rootView.openDrawer(rightSlideView);
    }


    /**
     * Builds the services, reads the launch extras and wires every listener and list; onCreate
     * runs it after view binding and before switchSession.
     */
    private void initContent() {
        lawService = createService(SearchApi.class);
        apiService = createService(GptApi.class);
        chatViewModel = createService(UserPointsApi.class);

        ServiceLocator.setBaseUrl("https://www.api-host.example/");

        fileService = ApiClientFactory.getInstance().create(GptApi.class);
        // The drawer cannot be opened by swiping; only the history and tip buttons open it in
        // code.
        rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Deep thinking defaults to on when nothing was saved.
        autoRefresh = (Boolean) PreferenceStore.getPreference("DEEP_STATUS_AI", Boolean.TRUE);
        updateDeepThinkIcon(autoRefresh);

        // Launch extras, as written by start3.
        initialQuestion = getIntent().getStringExtra("question");
        selectedIndex = getIntent().getIntExtra("type", 0);
        isSessionReady = getIntent().getBooleanExtra("isKeepOld", true);
        deepThink = getIntent().getBooleanExtra("history", false);
        String expertName = getIntent().getStringExtra("expertName");
        currentSessionId = getIntent().getStringExtra("expertShowName");
        int expertImg = getIntent().getIntExtra("expertImg", 0);

        if (expertList != null && !expertList.isEmpty()) {
            expertList.clear();
        }
        // The launch expert name becomes the single entry.
        expertList.add(expertName);
        if (!TextUtils.isEmpty(currentSessionId)) {
            expertTextView.setText(AiExpertUtil.shortenName(currentSessionId));
        } else {
            expertTextView.setText("全能专家");
        }
        if (expertImg != 0) {
            expertImgView.setImageResource(expertImg);
        }
        //文件附件
        String fileStr = getIntent().getStringExtra("fileString");
        // A bad JSON string leaves the list as it was; the exception is only printed.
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
        // The "skillName" extra seeds currentQuestion.
        currentQuestion = getIntent().getStringExtra("skillName");
        if (!TextUtils.isEmpty(skillStr)) {
            try {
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
        bottomShareView.setOnClickListener(AiNewModelActivity::onNoOpTap);

        bottomShareView.setOnLongClickListener(AiNewModelActivity::onItemLongClick);

        shareContentView.setOnClickListener(AiNewModelActivity::onNoOpClick);
        shareContentView.setOnLongClickListener(AiNewModelActivity::onTextLongClick);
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
                // Typed text shows the send key. An empty box hides it once no answer streams, or
                // shows the stop icon while one does, and the suggestion panel closes one second
                // later.
                String m_String_content = s.toString().trim();
                if (!m_String_content.isEmpty()) {
                    sendView.setImageResource(R.mipmap.ai_stop_000);
                    sendView.setVisibility(View.VISIBLE);
                    setPendingText(AiNewModelActivity.this, m_String_content);
                } else {
                    if (isAnswerDone(AiNewModelActivity.this)) {
                        sendView.setVisibility(View.GONE);
                    } else {
                        sendView.setImageResource(R.mipmap.ai_stop_00);
                        sendView.setVisibility(View.VISIBLE);
                    }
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
        userVipBuyView.setOnClickListener(this::onOpenMemberClick);
        sendView.setOnClickListener(this::onSendClick);
        chatView.setOnClickListener(this::onChatClick);
        sessionView.setOnClickListener(this::onSessionClick);
        endView.setOnClickListener(this::onScrollDownClick);
        timeBuyView.setOnClickListener(this::onMemberBuyClick);
        aiNumberView.setOnClickListener(AiNewModelActivity::onNoopClick2);
        aiNumberCloseView.setOnClickListener(this::hideAiNumberView);
        aiNumberContentView.setOnClickListener(this::onLinkClick);
        //分享选择
        bottomShareCloseView.setOnClickListener(this::bottomLinkClick);
        bottomSharePhotoView.setOnClickListener(this::ShareOrMore);
        bottomShareWechat.setOnClickListener(this::onFirstOptionClick);
        bottomShareCircle.setOnClickListener(this::onFirstOptionAltClick);
        bottomShareDing.setOnClickListener(this::onSecondOptionClick);
        bottomShareWeblog.setOnClickListener(this::onThirdOptionClick);
        // 新增
        slideNewView.setOnClickListener(this::onNewChatClick);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        slideListView.setLayoutManager(linearLayoutManager);
        menuAdapter = new QuestionModelMenuAdapter(this, -1,
                sessionId, menuItems, this::onMenuItemAction

        );
        slideListView.setAdapter(menuAdapter);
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

        fileAdapter = new AiFileAdapter(this, fileService, attachedFileList, this::removeAttachedFile);
        editAiListView.setLayoutManager(fileLayoutManager);
        editAiListView.setAdapter(fileAdapter);


        rightBack.setOnClickListener(this::onSlideViewClick);

        LinearLayoutManager tipLayoutManager = new LinearLayoutManager(this);
        tipLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rightList.setLayoutManager(tipLayoutManager);
        tipAdapter = new CommonTipAdapter(this, tabs, this::switchTab);
        rightList.setAdapter(tipAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        editListView.setLayoutManager(linearLayoutManager2);
        searchListAdapter = new QuestionMainSearchListAdapter(this, searchList, this::onTipQuestionClick);
        editListView.setAdapter(searchListAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        LoadingFooterHelper.setupDefaultFooter(modelListView, this);
        // The adapter reports row actions to handleItemAction.
        modelAdapter = new QuestionNewModelAdapter(this, fileService, deepEnabled, answerHistory, modelListView, this::handleItemAction);

        modelListView.setLayoutManager(linearLayoutManager3);
        modelListView.setPullRefreshEnabled(true);
        modelListView.setLoadingMoreEnabled(false);
        modelListView.setAdapter(modelAdapter);
        // Pull-to-refresh is the only way to load older history here. It loads only when the
        // answer is done, no skill is selected and the history is non-empty. It also loads only
        // when the item at index 0 is not of type 99, 88 or 5. Every other path calls refreshComplete() and
        // loadMoreComplete() on the list instead.
        modelListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                if (isAnswerDone(AiNewModelActivity.this)) {
                    if (!isSkillSelected(AiNewModelActivity.this)) {
                        if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                            if (getChatHistory(AiNewModelActivity.this).get(0).getType() == 99 || getChatHistory(AiNewModelActivity.this).get(0).getType() == 88 || getChatHistory(AiNewModelActivity.this).get(0).getType() == 5) {
                                if (modelListView != null) {
                                    modelListView.refreshComplete();
                                    modelListView.loadMoreComplete();
                                }
                                return;
                            }
                            // Older entries are requested from before the first entry's time minus
                            // one second, in prepend mode.
                            loadHistory(getSessionId(AiNewModelActivity.this), getChatHistory(AiNewModelActivity.this).get(0).getDate() - 1000L, true, false, false);
                            return;
                        }
                        if (modelListView != null) {
                            modelListView.refreshComplete();
                            modelListView.loadMoreComplete();
                            return;
                        }
                        return;
                    }
                }
                if (modelListView != null) {
                    modelListView.refreshComplete();
                    modelListView.loadMoreComplete();
                }
            }
        });
        // The scroll-down button shows only while content lies below the visible end, no answer
        // streams and deepEnabled is off.
        modelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setAtBottom(AiNewModelActivity.this, isRecyclerViewAtEnd(AiNewModelActivity.this, recyclerView));
                if (isAnswerDone(AiNewModelActivity.this)) {
                    if (!isSkillSelected(AiNewModelActivity.this) && isAtBottom(AiNewModelActivity.this)) {
                        endView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                endView.setVisibility(View.GONE);
            }
        });
        // onScrollTouch records the drag direction that autoScroll reads.
        modelListView.setOnTouchListener(this::onScrollTouch);
    }


    public static AiExpertListVO.BodyBean getSelectedExpert(AiNewModelActivity activity) {
        return activity.selectedExpert;
    }


    /**
     * Returns the total after adding amount.
     */
    public static int addToRunningTotal(AiNewModelActivity activity, int amount) {
        return activity.runningTotal += amount;
    }


    // 最后一个子项的底部超出列表底部时返回 true
    private boolean isAtBottom(RecyclerView recyclerView) {
        // An empty list counts as not past the end. The two bottoms are stored for autoScroll.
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
     * Launches the chat screen. questionId becomes the "type" extra (2 sends the question at
     * once), history becomes "isKeepOld", and history2 becomes "history", which makes the question
     * the session id to reopen.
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


    public static AiExpertListVO.BodyBean setSelectedExpert(AiNewModelActivity activity, AiExpertListVO.BodyBean expert) {
        activity.selectedExpert = expert;
        return expert;
    }


    public static boolean isAnswering(AiNewModelActivity activity) {
        return activity.answering;
    }


    /**
     * Tapping outside the case panel closes it; the toast while generating only informs.
     */
    private void onCaseNumberClick(View view) {
        if(!isAnswerComplete){
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        caseNumberLayout.setVisibility(View.GONE);
    }



    /**
     * The send key also stops: while an answer streams it stops it, sets edit mode so the answer
     * gets the "incomplete" text, and clears the box.
     */
    public final void onSendClick(View view) {
        refreshAfterAnswer(false);

        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "已停止生成");
            isEditMode = true;
            stopGenerating();
            contentView.setText("");
            return;
        }

        String content = contentView.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            //权限校验，会员和次数
            if (!isVip && remainingQuota != -1 && remainingQuota < 1) {
                userVipView.setVisibility(View.VISIBLE);
                return;
            }

            //校验文件发送状态
            if (pushedFiles != null && !pushedFiles.isEmpty()) {
                for (FilePushVO.BodyData file : pushedFiles) {
                    if (file.getAnalysisCode() == -1) {
                        ToastUtil.INSTANCE.showTextToast(this, "内容有点多，小理一次读不完，麻烦先删减文件再发送哦～");
                        return;
                    }
                }
                ToastUtil.INSTANCE.showTextToast(this, "文件解析失败");
                return;
            }

            StringBuilder selectedNames = new StringBuilder();
            // Checked skills (1) are queued by name and marked used (2); their show names build
            // the label, so A and B give "（使用技能：A/B）".
            if (cachedItems != null && !cachedItems.isEmpty()) {
                for (AiSkillListVO.BodyBean item : cachedItems) {
                    if (item.getCheck() == 1) {
                        selectedNames.append(item.getSkillShowName()).append("/");
                        skillNames.add(item.getSkillName());
                        item.setCheck(2);
                    }
                }
            }

            if (!TextUtils.isEmpty(selectedNames.toString())) {
                currentQuestion = "（使用技能：" + selectedNames.toString().substring(0, selectedNames.toString().length() - 1) + "）";
            }

            skillView.setVisibility(View.GONE);
            filePushData = null;
            hideKeyboard();
            sendQuestion(content);
        } else {
            ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
        }
    }

    /**
     * Forwards to shareImage; position is the share code.
     */
    public static void refreshItem(AiNewModelActivity activity, int position, boolean flag) {
        activity.shareImage(position,flag);
    }

    /**
     * Forwards to shareToPlatform; position is the share code.
     */
    public static void updateProgress(AiNewModelActivity activity, int position) {
        activity.shareToPlatform(position);
    }

    public static List getCachedItems(AiNewModelActivity activity) {
        return activity.cachedItems;
    }

    /**
     * Reads deepEnabled.
     */
    public static boolean isSkillSelected(AiNewModelActivity activity) {
        return activity.deepEnabled;
    }

    public static String setPendingText(AiNewModelActivity activity, String text) {
        activity.pendingText = text;
        return text;
    }

    public static void callFinishLastAnswer(AiNewModelActivity activity, String answer) {
        activity.finishLastAnswer(answer);
    }

    private static void onNoOpTap(View view) {
    }

    public static boolean setLoading(AiNewModelActivity activity, boolean answering) {
        activity.answering = answering;
        return answering;
    }

    public static boolean onItemLongClick(View v) {
        return false;
    }

    public static boolean onTextLongClick(View v) {
        return false;
    }

    private static void onNoOpClick(View v) {
    }

    private static void onNoOpView(View v) {
    }

    public static String getQuestionText2(AiNewModelActivity activity) {
        return activity.initialQuestion;
    }

    public static String getQaId3(AiNewModelActivity activity) {
        return activity.qaId;
    }

    public static String setQaId3(AiNewModelActivity activity, String qaId) {
        activity.qaId = qaId;
        return qaId;
    }

    private void stopGenerating() {
        // 1. 停止数据源
        // Raised before cancelling, as a requested stop: the failure the cancel brings then ends the
        // round (forwardUpdate) instead of resending the question or resuming its answer.
        isNetworkError = true;
        if (eventSource != null) {
            eventSource.cancel();  // 取消/停止
        }
        if (eventSource2 != null) {
            eventSource2.cancel();  // 取消/停止
        }
        // 2. 特殊处理：最后一个 GPT 回复设为可重新生成
        for (int i = 0; i < answerHistory.size(); i++) {
            // Every gpt entry is also marked done and clickable, so its buttons work again after
            // the stop.
            if ("gpt".equals(answerHistory.get(i).getTalk())) {
                answerHistory.get(i).setCanReplay(
                        i == answerHistory.size() - 1  // 最后一个才可重新生成
                );
                answerHistory.get(i).setCanClick(true);
                answerHistory.get(i).setDone(true);
            }
        }
        // 3. 延迟刷新列表
        modelListView.postDelayed(() -> {
            // 刷新列表，更新按钮状态
            refreshMessageList();
        }, 200); // 200毫秒延迟
    }

    /**
     * The sessionId parameter carries a qaId; the arguments go to submitQuestion unchanged.
     */
    public static void sendMessage(AiNewModelActivity activity, String sessionId, String question, boolean isTip, boolean isFirst, String operator) {
        activity.submitQuestion(sessionId,question, isTip, isFirst, operator);
    }


    /**
     * 会话创建成功后的处理
     */
    public static void onSessionCreated(AiNewModelActivity activity) {
        // Binds the attached files to the new qaId.
        activity.submitFileIds();
    }


    /**
     * Uploads bookFiles at fileIndex; nothing happens past the end of the list.
     */
    private void uploadCurrentFile() {
        if (fileIndex >= bookFiles.size()) {
            return;
        }

        FileUploadUtil.checkAndUpload(
                fileService,
                bookFiles.get(fileIndex),
                new UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String fileJson) {
                        // handleFilePush advances fileIndex and starts the next upload once this
                        // file's analysis push arrives.
                    }
                    });
    }

    /**
     * Registers the WeChat file at uploadIndex. The batch ends when every file was handled or the
     * session holds 20 files, and the attachments are then shown.
     */
    public final void uploadNextFile() {
        if (uploadIndex >= bookWeiFiles.size() || fileCount >= 20) {
            editAiView.setVisibility(View.VISIBLE);
            editAiNumberView.setText(String.valueOf(fileCount));
            fileAdapter.setFiles(attachedFileList);
            fileAdapter.notifyDataSetChanged();
            loadingDialog.dismiss();
            return;
        }

        BookWeiFileVO.FileBody temp = bookWeiFiles.get(uploadIndex);
        BookFileVO bookFileVO = new BookFileVO();
        bookFileVO.setName(temp.getName());
        bookFileVO.setFileHash(temp.getFileHash());
        bookFileVO.setFileSize(temp.getFileSize());
        bookFileVO.setSessionId(temp.getSessionId());
        FileUploadUtil.registerFile(
                fileService,
                bookFileVO,
                new UploadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String fileJson) {
                        // handleFilePush advances uploadIndex and starts the next upload once this
                        // file's analysis push arrives.
                    }
                    });
    }


    /**
     * Starts a new chat session of type 22. On success the ids are saved, the files bound and the
     * history cleared; with selectedIndex 2 the launch question is sent, otherwise a placeholder
     * entry is shown. A reply without a session id only closes the loading dialog.
     */
    private void createSession2() {
        // 清空之前的输入内容
        contentView.setText("");
        endView.setVisibility(View.GONE);
        // 构建请求体
        Map<String, Object> map = new HashMap<>();

        map.put("sessionType", 22);

        Call<SessionInfoVO> call = apiService.selectNewSession(DiscussRequests.toJsonBody(map));
        enqueueCallWithLoading(call, new ApiCallback() {
            // 请求失败回调
            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建对话失败，请重新尝试！");
            }
            // 请求成功回调
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null || ((SessionInfoVO) response.body()).getBody() == null) {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建对话失败，请重新尝试！");
                    return;
                }
                if (TextUtils.isEmpty(((SessionInfoVO) response.body()).getBody().getSessionId())) {
                    flushHistory(AiNewModelActivity.this);
                    return;
                }
                // 保存当前的 qaId 和 sessionId
                setQaId3(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getQaId());
                setSessionId(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getSessionId());
                PreferenceStore.putPreference("QUESTION_MODEL_SESSION_ID", getSessionId(AiNewModelActivity.this));
                AiNewModelActivity.onSessionCreated(AiNewModelActivity.this);
                //清空原有记录
                if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                    getChatHistory(AiNewModelActivity.this).clear();
                }
                // isRetry true makes submitQuestion append the question round.
                if (getSelectedIndex(AiNewModelActivity.this) == 2) {
                    // 正常对话
                    sendMessage(AiNewModelActivity.this, getQaId3(AiNewModelActivity.this), getQuestionText2(AiNewModelActivity.this), false, true, "evmeNex");
                } else {
                    // 关闭加载框
                    loadingDialog.dismiss();
                    // 构建占位消息对象
                    AnswerHistoryVO.BodyBean aiModel = new AnswerHistoryVO.BodyBean();
                    // isSessionReady false shows placeholder type 88 carrying the list type; true
                    // shows type 99.
                    if (!isSessionReady(AiNewModelActivity.this)) {
                        aiModel.setType(88);
                        aiModel.setListType(getSelectedIndex(AiNewModelActivity.this));
                    } else {
                        aiModel.setType(99);
                    }
                    aiModel.setQaId(getQaId3(AiNewModelActivity.this));
                    aiModel.setSessionId(getSessionId(AiNewModelActivity.this));
                    getChatHistory(AiNewModelActivity.this).add(aiModel);
                    getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                    getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    // 滚动到底部
                    modelListView.scrollToPosition(getChatHistory(AiNewModelActivity.this).size());
                }
            }
            @Override
            public void onStart() {
            }
        }, true);
    }


    /**
     * 发送问题（首次提问或后续追问）
     */
    private void sendQuestion(String question) {
        //输入框隐藏
        editContentView.setVisibility(View.GONE);
        // answerList2 is cleared before each question.
        if (answerList2 != null && !answerList2.isEmpty())
            answerList2.clear();
        // Without a session one is requested first; "operator_hot" travels through requestSession
        // to appendHistory, which then submits the question.
        if (TextUtils.isEmpty(sessionId)) {
            // 首次提问，走创建 session 流程
            requestSession("operator_hot",question,true);
        } else {
            // With a session, the finished answers are gathered into questionList before the
            // question goes out.
            convertHistoryBeans(answerHistory);
            // 后续追问，走同一 sessionId
            submitQuestion(qaId,question, false, false, "evmeNex");
        }
    }


    /**
     * 工具数据加载：存在未完成的工具时继续刷新，否则取消刷新
     */
    public final void onToolDataLoaded(List<QuestionNewDeepVO.ToolDataBean> toolDataList){
        // The list is kept for refreshRunnable. Example: statuses [1, 0] keep the ticker posted,
        // while [1, 1] or an empty list cancel it.
        answerList = toolDataList;
        int action = 1;
        for (QuestionNewDeepVO.ToolDataBean bean : toolDataList) {
            if(bean.getStatus()!=1){
                action = 0;
                break;
            }
        }
        if(action==0){
            scheduleDeferredUpdate();

        }else{
            cancelScheduledUpdate();
        }
    }


    public final void refreshMessageList(){
        modelAdapter.updateItems(answerHistory);
        modelAdapter.notifyDataSetChanged();
    }


    /**
     * whichButton 1 confirms the edit: the old question and the answer after it are removed, their
     * qaId and session are adopted, and the new text goes out with isEditing set. Any other button
     * only hides the keyboard.
     */
    public final void onEditQuestionConfirm(int position, int whichButton,String question) {
        bottomView.setVisibility(View.VISIBLE);
        bottomTabView.setVisibility(View.VISIBLE);
        if (whichButton == 1) {
            // 确认按钮：获取输入框内容
            if(!TextUtils.isEmpty(question)){
                isEditing = true;
                editQuestionDialog.dismiss();
                int nextIndex = position+1;
                // The answer after the question is removed first, so position still points at the
                // question.
                if(nextIndex< answerHistory.size()){
                    qaId = answerHistory.get(nextIndex).getQaId();
                    sessionId = answerHistory.get(nextIndex).getSessionId();
                    //移除这两个对象
                    answerHistory.remove(nextIndex);
                }
                answerHistory.remove(position);
                sendQuestion(question);
            }else{
                ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
            }
        } else {
            contentView.clearFocus();
            contentView.postDelayed(() -> hideKeyboard(), 100);
        }
    }


    /**
     * Handles the file list the WeChat mini program sends back: files over 100 MB (104857600
     * bytes) and names already attached, ignoring case, are skipped with a toast; the rest are
     * sorted and uploaded one by one with isPreviewOpen set.
     */
    public final void parseUploadedFiles(String fileJson){
        try {
            Gson gson = new Gson();
            List<BookWeiFileVO.FileBody> list = gson.fromJson(fileJson, new TypeToken<List<BookWeiFileVO.FileBody>>(){}.getType());
            if (list != null && !list.isEmpty()) {
                loadingDialog.show();
                if(bookWeiFiles!=null && !bookWeiFiles.isEmpty())
                    bookWeiFiles.clear();
                for (BookWeiFileVO.FileBody bookWeiFile : list) {
                    if (bookWeiFile.getFileSize() > 104857600L) {
                        ToastUtil.INSTANCE.showTextToast(this, "上传的文件大小不能超过100MB");
                        continue;
                    }
                    if (attachedFileList != null && !attachedFileList.isEmpty()) {
                        boolean isSameFile = false;
                        for (FileData fileData:attachedFileList) {
                            if(fileData.getFileName().equalsIgnoreCase(bookWeiFile.getName())){
                                ToastUtil.INSTANCE.showTextToast(this, bookWeiFile.getName() + "已上传，无需重复上传");
                                isSameFile = true;
                                break;
                            }
                        }
                        if(!isSameFile)
                            bookWeiFiles.add(bookWeiFile);
                    }else{
                        bookWeiFiles.add(bookWeiFile);
                    }
                }
                if(bookWeiFiles.isEmpty()){
                    loadingDialog.dismiss();
                }else{
                    //处理文件
                    uploadIndex= 0;
                    isPreviewOpen = true;
                    FileHelper.sortBookWeiFiles(bookWeiFiles);
                    uploadNextFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.INSTANCE.showTextToast(this,"抱歉，文件解析出错");
        }
    }

    /**
     * Replaces the cached skills with the dialog's choice; the chip shows "技能*N" for more than one
     * skill and the name for one, and an empty list changes nothing.
     */
    public final void onSkillListLoaded(List<AiSkillListVO.BodyBean> body){
        if (body != null && !body.isEmpty()) {
            if(cachedItems!=null && !cachedItems.isEmpty())
                cachedItems.clear();
            cachedItems.addAll(body);
            if(body.size()> 1){
                skillTextView.setText("技能*"+body.size());
                skillView.setVisibility(View.VISIBLE);
            }else{
                String text = cachedItems.get(0).getSkillShowName();
                if(text == null ){
                    text = "";
                }
                skillTextView.setText(text);
                skillView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 回答结束后的收尾处理
     */
    public final void onAnswerFinished(String type,String answer) {
        // Ends a round when the stream reports it. Type "viewpointQa" skips the list cleanup;
        // other types finish an untouched placeholder, drop the placeholder entries and unlock
        // every entry.
        answerFinished = true;
        isEditing = false;
        answerInProgress = true;
        chatLoading = false;
        sendView.setVisibility(View.GONE);
        if(!type.equals("viewpointQa")){
            // 清理适配器中待执行的任务
            modelAdapter.clearPendingRunnables();
            if(answerHistory!=null && !answerHistory.isEmpty()){
                int type2 = answerHistory.get(answerHistory.size()-1).getType();
                // An answer placeholder still of type 6 with msgType true means no piece arrived,
                // so it becomes an error answer.
                if(type2 == 6 && answerHistory.get(answerHistory.size()-1).isMsgType()){
                    finishLastAnswer(answer);
                }
                Iterator<AnswerHistoryVO.BodyBean> it =
                        answerHistory.iterator();

                while (it.hasNext()) {
                    AnswerHistoryVO.BodyBean item = it.next();
                    if (item.getType() == 99 || item.getType() == 88 || item.getType() == 5) {
                        it.remove();
                    }else{
                        item.setDone(true);//设置完成
                        item.setCanClick(true);//设置可点击
                    }
                }
                // A finished gpt answer with no text gets the "incomplete, regenerate" message in
                // both its text and its answer.
                if(!answerHistory.isEmpty() && "gpt".equals(answerHistory.get(answerHistory.size()-1).getTalk())){
                    AnswerHistoryVO.BodyBean.DataBean dataBean = answerHistory.get(answerHistory.size()-1).getData();
                    if(TextUtils.isEmpty(dataBean.getText())){
                        dataBean.setText("内容未完整生成，可点击“重新回答”或重试。");
                    }
                    if(TextUtils.isEmpty(dataBean.getAnswer())){
                        dataBean.setAnswer("内容未完整生成，可点击“重新回答”或重试。");
                    }

                }
                modelAdapter.updateItems(answerHistory);
                modelAdapter.notifyDataSetChanged();
                // 根据 currentPageNum 做差异化滚动
                if(currentPageNum == 0){
                    modelListView.scrollBy(0, Integer.MAX_VALUE);
                }else if(currentPageNum == 1){
                    // 不能再上滑（说明已到底部）才滚到底部
                    if (!modelListView.canScrollVertically(1)) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    }
                }
            }
        }

        // The quota is read again after every round.
        fetchLimitTimes();
    }


    /**
     * 提示词点击
     */
    public final void onTipSelected(TipWordDescVO.BodyBean body){
        // A tip is sent in the current session, or after a new one is created.
        rootView.closeDrawer(rightSlideView);
        if(!TextUtils.isEmpty(sessionId)){
            submitQuestion(qaId,body.getContext(), false, false, "evmeNex");
        }else{
            requestSession("operator_tip",body.getContext(),true);
        }
    }


    /**
     * 选择上传方式：0-文件，1-微信，2-拍照，3-相册
     */
    public final void onAttachOptionSelected(int uploadType) {
        // Each option first asks for its permission; the picks return to onActivityResult, except
        // for the WeChat option.
        if (uploadType == 0) {
            PermissionRequester.requestStoragePermission(this,
                    "APP请求读写文件的权限，才能进行文件的下载。",
                    new DocumentPermissionCallback(this));
        } else if (uploadType == 1) {
            if (WeChatUtils.isWeChatInstalled(this)) {
                // The mini program gets the token and session id; its upload comes back as an
                // AiWeiUploadEvent of type "AI_PAGE", the only type onAiUpload accepts.
                String token = UserSession.getUserToken() + "&sessionId=" + sessionId;
                String path = "/module/base/temporary-upload/index?type=2&from=text-analysis&source=app&token=" + token;
                MyApplication.isMiniProgramOpen = true;
                MyApplication.miniProgramFrom = "AI_PAGE";
                WeChatUtils.launchMiniProgram(this, path);
            } else {
                ToastUtil.INSTANCE.show(this, "请先安装微信APP");
            }
        } else if (uploadType == 2) {
            PermissionRequester.requestCameraPermission(this,
                    "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
                    new CameraPermissionCallback(this));
        } else if (uploadType == 3) {
            PermissionRequester.requestStoragePermission(this,
                    "APP请求访问相册的权限，进行图片选择的操作。",
                    new AlbumPermissionCallback(this));
        }
    }


    /**
     * memberTypeDidSuccess, onVipBuyClick and onVipDialogConfirm do the same: open the purchase
     * page for memberType and close the VIP dialog.
     */
    public final void memberTypeDidSuccess(){
        MemberBuyActivity.start(this, memberType);
        vipDialog.dismiss();
    }


    public final void onVipBuyClick(){
        MemberBuyActivity.start(this, memberType);
        vipDialog.dismiss();
    }


    public final void onVipDialogConfirm(){
        MemberBuyActivity.start(this, memberType);
        vipDialog.dismiss();
    }



    /**
     * 打开历史记录滑动窗
     */
    public final void openHistorySlide(View view) {
        // The session list is fetched again each time the drawer opens, and the history panel
        // replaces the tip panel.
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            refreshAfterAnswer(false);
            loadModelMenu();
            slideOrderView.setVisibility(View.GONE);
            slideHistoryView.setVisibility(View.VISIBLE);
            rootView.openDrawer(rightSlideView);
        }
    }


    /**
     * 获取历史记录
     * <p>
     * nextDate 为 -1 时不传
     */
    public final void loadHistory(String sessionId, long nextDate, boolean isRefresh, boolean refreshAfter, boolean isFirst) {
        // isRefresh true prepends an older page (pull-to-refresh), false replaces the whole list;
        // isFirst updates the send key when the call ends. A missing session only ends the refresh
        // indicator or shows a toast.
        if (TextUtils.isEmpty(sessionId)) {
            if (isRefresh) {
                if (modelListView != null) {
                    modelListView.refreshComplete();
                    modelListView.loadMoreComplete();
                }
            } else {
                ToastUtil.INSTANCE.show(AiNewModelActivity.this, "加载失败，请稍后再试！");
                loadingDialog.dismiss();
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // Pages hold 10 entries, older than nextDate when it is given.
            map.put("size", 10);
            map.put("sessionId", sessionId);
            if (nextDate != -1) {
                map.put("nextDate", nextDate);
            }
            enqueueCallWithLoading(apiService.selectChatHistoryTool(DiscussRequests.toJsonBody(map)), new ApiCallback() {
                /**
                 * 滚动到底部并关闭加载框
                 */
                public final void scrollToBottom() {
                    modelListView.scrollBy(0, Integer.MAX_VALUE);
                    loadingDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    // onFinish runs after success or failure, so the pull-to-refresh indicator
                    // always stops.
                    if (isFirst) {
                        resetInputState(AiNewModelActivity.this);
                    }
                    if (modelListView != null) {
                        modelListView.loadMoreComplete();
                        modelListView.refreshComplete();
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() != null) {
                        AnswerHistoryVO answerHistoryVO = (AnswerHistoryVO) response.body();
                        if (answerHistoryVO.getBody() != null && !answerHistoryVO.getBody().isEmpty()) {
                            if (isRefresh) {
                                // Older entries go in front, and the placeholders then leave the
                                // list.
                                getChatHistory(AiNewModelActivity.this).addAll(0, ((AnswerHistoryVO) response.body()).getBody());
                                Iterator<AnswerHistoryVO.BodyBean> bodyBeanIterator = getChatHistory(AiNewModelActivity.this).iterator();
                                while (bodyBeanIterator.hasNext()) {
                                    AnswerHistoryVO.BodyBean bean = bodyBeanIterator.next();
                                    if (bean.getType() == 99 || bean.getType() == 88 || bean.getType() == 5) {
                                        bodyBeanIterator.remove();
                                    }
                                }
                            } else {
                                if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                                    getChatHistory(AiNewModelActivity.this).clear();
                                }
                                getChatHistory(AiNewModelActivity.this).addAll(((AnswerHistoryVO) response.body()).getBody());
                            }
                            // Every entry, old and new, is normalized again: gpt text cleaned,
                            // tools of stored answers marked done with time -1, the skill label
                            // rebuilt, and only the last entry may be regenerated and sets qaId
                            // and sessionId.
                            for (int i = 0; i < getChatHistory(AiNewModelActivity.this).size(); i++) {
                                if (getChatHistory(AiNewModelActivity.this).get(i) != null && getChatHistory(AiNewModelActivity.this).get(i).getTalk().equals("gpt")) {
                                    AnswerHistoryVO.BodyBean.DataBean dataBean = getChatHistory(AiNewModelActivity.this).get(i).getData();
                                    if (dataBean != null) {
                                        String text = StringUtils.instance.stripMaskChars(dataBean.getText());
                                        String hjText = StringUtils.instance.stripMaskChars(dataBean.getEvmeNexText());
                                        getChatHistory(AiNewModelActivity.this).get(i).getData().setText(text);
                                        getChatHistory(AiNewModelActivity.this).get(i).getData().setEvmeNexText(hjText);

                                        if (dataBean.getToolReasoningData() != null) {
                                            getChatHistory(AiNewModelActivity.this).get(i).setDeep(dataBean.getToolReasoningData().isReasoningEnabled());
                                            if (dataBean.getToolReasoningData().getToolReasoningInfos() != null && !dataBean.getToolReasoningData().getToolReasoningInfos().isEmpty()) {
                                                List<QuestionNewDeepVO.DataBean> newDataBeans = new ArrayList<>();
                                                newDataBeans.addAll(dataBean.getToolReasoningData().getToolReasoningInfos());
                                                getChatHistory(AiNewModelActivity.this).get(i).getData().getToolReasoningData().setToolReasoningInfos(newDataBeans);
                                            }

                                            if (dataBean.getToolReasoningData().getToolLoading() != null && !dataBean.getToolReasoningData().getToolLoading().isEmpty()) {
                                                for (QuestionNewDeepVO.ToolDataBean toolData : dataBean.getToolReasoningData().getToolLoading()) {
                                                    // Stored answers are complete, so no tool may keep
                                                    // ticking.
                                                    toolData.setTime(-1);
                                                    toolData.setStatus(1);
                                                }
                                            }
                                        }
                                    }
                                }

                                if (getChatHistory(AiNewModelActivity.this).get(i).getData() != null && getChatHistory(AiNewModelActivity.this).get(i).getData().getChooseSkillInfos() != null && !getChatHistory(AiNewModelActivity.this).get(i).getData().getChooseSkillInfos().isEmpty()) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (AiSkillListVO.BodyBean data : getChatHistory(AiNewModelActivity.this).get(i).getData().getChooseSkillInfos()) {
                                        stringBuilder.append(data.getSkillShowName()).append("/");
                                    }
                                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                        // Example: skills A and B give "（使用技能：A/B）".
                                        String skillName = "（使用技能：" + stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) + "）";
                                        getChatHistory(AiNewModelActivity.this).get(i).setSkillText(skillName);
                                    } else {
                                        getChatHistory(AiNewModelActivity.this).get(i).setSkillText("");
                                    }
                                } else {
                                    getChatHistory(AiNewModelActivity.this).get(i).setSkillText("");
                                }

                                if (i != getChatHistory(AiNewModelActivity.this).size() - 1) {
                                    getChatHistory(AiNewModelActivity.this).get(i).setCanReplay(false);
                                } else {
                                    setQaId3(AiNewModelActivity.this, getChatHistory(AiNewModelActivity.this).get(i).getQaId());
                                    setSessionId(AiNewModelActivity.this, getChatHistory(AiNewModelActivity.this).get(i).getSessionId());
                                    getChatHistory(AiNewModelActivity.this).get(i).setCanReplay(true);
                                }

                                if (getChatHistory(AiNewModelActivity.this).get(i).getTalk().equals("gpt")) {
                                    if (getChatHistory(AiNewModelActivity.this).get(i).getData().isShowRegulationsButton()) {
                                        getChatHistory(AiNewModelActivity.this).get(i).setCheckTab(1);
                                    } else if (getChatHistory(AiNewModelActivity.this).get(i).getData().isShowRelatedCaseButton()) {
                                        getChatHistory(AiNewModelActivity.this).get(i).setCheckTab(2);
                                    } else {
                                        getChatHistory(AiNewModelActivity.this).get(i).setCheckTab(0);
                                    }
                                }
                            }

                            if (getExpertList(AiNewModelActivity.this) != null && !getExpertList(AiNewModelActivity.this).isEmpty()) {
                                getExpertList(AiNewModelActivity.this).clear();
                            }

                            // The expert comes from the second-to-last entry, the question of the
                            // newest round; when it is not found in expertNameList the default
                            // label is shown and expertList stays empty.
                            if (getChatHistory(AiNewModelActivity.this).size() > 1 && getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData() != null && getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData().getChooseExpertNames() != null && !getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData().getChooseExpertNames().isEmpty()) {
                                setSelectedExpert(AiNewModelActivity.this, AiExpertUtil.findExpert(getExpertNameList(AiNewModelActivity.this), getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData().getChooseExpertNames()));
                                if (getSelectedExpert(AiNewModelActivity.this) != null) {
                                    getExpertList(AiNewModelActivity.this).add(getSelectedExpert(AiNewModelActivity.this).getExpertName());
                                    expertTextView.setText(AiExpertUtil.shortenName(getSelectedExpert(AiNewModelActivity.this).getExpertShowName()));
                                    expertImgView.setImageResource(getSelectedExpert(AiNewModelActivity.this).getExpertIcon());
                                } else {
                                    expertTextView.setText("全能专家");
                                    expertImgView.setImageResource(R.mipmap.ai_expert_img_view_004f);
                                }
                            } else {
                                expertTextView.setText("全能专家");
                                expertImgView.setImageResource(R.mipmap.ai_expert_img_view_004f);
                            }

                            getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                            getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                            // A full load scrolls to the end after 1200 ms, giving the rows time
                            // to lay out; a prepended page keeps its place.
                            if (!isRefresh) {
                                modelListView.postDelayed(() -> scrollToBottom(), 1200);
                            } else {
                                loadingDialog.dismiss();
                            }
                        } else {
                            // An empty page on a full load shows the placeholder entry; an empty
                            // older page changes nothing.
                            if (!isRefresh) {
                                if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                                    getChatHistory(AiNewModelActivity.this).clear();
                                }
                                AnswerHistoryVO.BodyBean defaultMsg = new AnswerHistoryVO.BodyBean();
                                if (!isSessionReady(AiNewModelActivity.this)) {
                                    defaultMsg.setType(88);
                                } else {
                                    defaultMsg.setType(99);
                                }
                                defaultMsg.setQaId(getQaId3(AiNewModelActivity.this));
                                defaultMsg.setSessionId(getSessionId(AiNewModelActivity.this));
                                getChatHistory(AiNewModelActivity.this).add(defaultMsg);
                                getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                                getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                                modelListView.scrollToPosition(getChatHistory(AiNewModelActivity.this).size());
                            }
                            loadingDialog.dismiss();
                        }
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }, refreshAfter);
        }
    }



    /**
     * Flips deep thinking, saves it and posts a DeepStatusEvent; refused while an answer streams.
     */
    public final void toggleDeepThink(View view) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(AiNewModelActivity.this, "答案正在生成中...");
        } else {
            refreshAfterAnswer(false);
            autoRefresh = !autoRefresh;
            if (autoRefresh) {
                ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, "已开启深度思考");
            } else {
                ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, "已关闭深度思考");
            }
            updateDeepThinkIcon(autoRefresh);
            PreferenceStore.putPreference("DEEP_STATUS_AI", autoRefresh);
            EventBus.getDefault().post(new DeepStatusEvent(autoRefresh));
        }
    }



    /**
     * 打开文件上传
     */
    public final void openFilePicker(View view) {
        // The quota check comes before the streaming check.
        if (!isVip) {
            if (remainingQuota != -1 && remainingQuota < 1) {
                userVipView.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(AiNewModelActivity.this, "答案正在生成中...");
        } else {
            // A session holds at most 20 files.
            if (fileCount >= 20) {
                ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, "一个会话最多上传20个文件哦");
            } else {
                // Previously picked files are forgotten before a new pick.
                if (bookFiles != null && !bookFiles.isEmpty()) {
                    bookFiles.clear();
                }
                refreshAfterAnswer(false);
                showUploadTypeDialog();
            }
        }
    }



    /**
     * 修复流程图
     */
    public final void repairMermaid(int position, String mermaid) {
        // Sends the failing chart for regeneration under the current qaId; the returned chart
        // replaces every occurrence of the old text in the entry's answer. The loading dialog
        // closes on any outcome.
        Map<String, Object> map = new HashMap<>();
        map.put("qaId", qaId);
        map.put("mermaid", mermaid);
        Call<BaseStringVo> call = apiService.regenerateChart(DiscussRequests.toJsonBody(map));

        call.enqueue(new Callback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getBody())) {
                    String newMermaid = response.body().getBody();
                    //替换mermaid并刷新页面
                    if (getChatHistory(AiNewModelActivity.this).get(position) != null && getChatHistory(AiNewModelActivity.this).get(position).getData() != null) {
                        String answer = getChatHistory(AiNewModelActivity.this).get(position).getData().getAnswer();
                        if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(mermaid)) {
                            String updatedAnswer = answer.replace(mermaid, newMermaid);
                            getChatHistory(AiNewModelActivity.this).get(position).getData().setAnswer(updatedAnswer);
                            getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                        }
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 关闭会员提示
     */
    public final void hideUserVipView(View view) {
        userVipView.setVisibility(View.GONE);
    }


    /**
     * 解析消息并追加到会话中
     */
    public final void appendMessage(String msg) {
        // Adds a pushed message: a trailing type 1 entry with msgType true is dropped first,
        // placeholders are removed, and the parsed entry is appended only when it has data. The
        // list is redrawn even when parsing fails.
        try {
            if (answerHistory != null && !answerHistory.isEmpty()) {
                if (answerHistory.get(answerHistory.size() - 1).getType() == 1 && answerHistory.get(answerHistory.size() - 1).isMsgType()) {
                    answerHistory.remove(answerHistory.size() - 1);
                }
                Iterator<AnswerHistoryVO.BodyBean> iterator = answerHistory.iterator();
                while (iterator.hasNext()) {
                    AnswerHistoryVO.BodyBean bean = iterator.next();
                    if (bean.getType() == 99 || bean.getType() == 88 || bean.getType() == 5) {
                        iterator.remove();
                    } else {
                        bean.setCanReplay(false);
                    }
                }
            }
            AnswerHistoryVO.BodyBean answerBean = new Gson().fromJson(msg, AnswerHistoryVO.BodyBean.class);
            if (isValidAnswer(answerBean)) {
                answerBean.setCanReplay(true);
                answerHistory.add(answerBean);
            }
            // A message that carries a qaId makes it current.
            if (!TextUtils.isEmpty(answerBean.getQaId())) {
                qaId = answerBean.getQaId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        modelAdapter.updateItems(answerHistory);
        modelAdapter.notifyDataSetChanged();
        modelListView.scrollToPosition(answerHistory.size());
    }


    /**
     * 一键生成，type 为 one_key、view 或其它类型，结果写回 position 处的回答
     */
    public final void requestOneKey(String type, int position) {
        // Type "one_key" generates the one-key answer, "view" the viewpoint, anything else the law
        // text; "one_key" sends no type field. The caller cleared answerFinished, and both
        // callbacks set it again through setOneKeyReady.
        Map<String, Object> params = new HashMap<>();
        params.put("qaId", qaId);
        if (!"one_key".equals(type)) {
            params.put("type", type);
        }
        fileService.verifyLawCase(DiscussRequests.toJsonBody(params)).enqueue(new Callback<OneKeyVO>() {
            public final void scrollAfterFailure() {
                AiNewModelActivity.this.modelListView.scrollBy(0, 100000);
            }

            public final void scrollAfterResponse() {
                AiNewModelActivity.this.modelListView.scrollBy(0, 100000);
            }

            @Override
            public void onFailure(Call<OneKeyVO> call, Throwable t) {
                AiNewModelActivity.setOneKeyReady(AiNewModelActivity.this, true);
                if (!"one_key".equals(type)) {
                    if ("view".equals(type)) {
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiKey(1);
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiCount(0);
                    } else {
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawKey(1);
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawCount(0);
                    }
                } else {
                    ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyLoad(1);
                    ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyCount(0);
                }
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                AiNewModelActivity.this.modelListView.postDelayed(() -> scrollAfterFailure(), 100L);
            }

            @Override
            public void onResponse(Call<OneKeyVO> call, Response<OneKeyVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    OneKeyVO.BodyBean body = response.body().getBody();
                    String content;
                    if (!TextUtils.isEmpty(body.getContent())) {
                        content = StringUtils.instance.stripMaskChars(body.getContent());
                    } else {
                        content = "";
                    }
                    if (!"one_key".equals(type)) {
                        if ("view".equals(type)) {
                            // A positive noCount gives state 2 with that count; otherwise state 1
                            // and count 0, the same as a failed call.
                            if (body.getNoCount() > 0) {
                                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiKey(2);
                                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiCount(body.getNoCount());
                            } else {
                                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiKey(1);
                                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiCount(0);
                            }
                        } else if (body.getNoCount() > 0) {
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawKey(2);
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawCount(body.getNoCount());
                        } else {
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawKey(1);
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawCount(0);
                        }
                        if (AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position) != null
                                && ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).getData() != null) {
                            AnswerHistoryVO.BodyBean.DataBean data = ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).getData();
                            // The content goes to viewpointQaText for "view" and to text for the
                            // law type; one-key content goes to answer.
                            if ("view".equals(type)) {
                                data.setViewpointQaText(content);
                            } else {
                                data.setText(content);
                            }
                        }
                    } else {
                        if (body.getNoCount() > 0) {
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyLoad(2);
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyCount(body.getNoCount());
                        } else {
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyLoad(1);
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyCount(0);
                        }
                        if (AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position) != null
                                && ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).getData() != null) {
                            ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).getData().setAnswer(content);
                        }
                    }
                } else if (!"one_key".equals(type)) {
                    if ("view".equals(type)) {
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiKey(1);
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setAiCount(0);
                    } else {
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawKey(1);
                        ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setLawCount(0);
                    }
                } else {
                    ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyLoad(1);
                    ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(position)).setKeyCount(0);
                }
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                // The scroll waits 100 ms for the redraw.
                AiNewModelActivity.this.modelListView.postDelayed(() -> scrollAfterResponse(), 100L);
                AiNewModelActivity.setOneKeyReady(AiNewModelActivity.this, true);
            }
        });
    }


    /**
     * 上报停止日志到后台
     */
    public final void reportInterruptedLog() {
        // Nothing is reported before a round has an id or a piece; the reply is not used.
        if (TextUtils.isEmpty(qaId) && messageIndex == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("qaId", qaId);
        params.put("sessionId", sessionId);
        params.put("messageIndex", messageIndex);
        apiService.addInterruptedLog(DiscussRequests.toJsonBody(params)).enqueue(new Callback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    TextUtils.isEmpty(response.body().getBody());
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
            }
        });
    }


    public final void onOpenMemberClick(View view) {
        userVipView.setVisibility(View.GONE);
        MemberBuyActivity.start(this, memberType);
    }


    /**
     * 获取文件数量
     */
    public final void fetchUploadFileNum() {
        // Stores the session's file count in fileCount through addScrollOffset.
        fileService.sessionUploadFileNum(sessionId).enqueue(new Callback<BaseNumberVo>() {
            @Override
            public void onResponse(Call<BaseNumberVo> call, Response<BaseNumberVo> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                AiNewModelActivity.addScrollOffset(AiNewModelActivity.this, response.body().getBody());
            }

            @Override
            public void onFailure(Call<BaseNumberVo> call, Throwable t) {

            }
        });
    }



    /**
     * 检查答案列表是否重复，返回true表示不重复
     */
    public final boolean isDuplicateRecommend(AnswerHistoryVO.BodyBean newItem) {
        // Examples: last type 1 with the lawyer text and new type 1 with it gives false; last type
        // 2 and new type 2 gives false; any other pair gives true.
        if (answerHistory == null || answerHistory.isEmpty()) return true;

        AnswerHistoryVO.BodyBean last = answerHistory.get(answerHistory.size() - 1);

        // 如果 last 是 type=1 且含推荐文字
        if (last.getType() == 1 && last.getData().getText().contains("为您推荐以下几位律师")) {
            // newItem 也是 type=1 且含推荐文字时视为重复
            if (newItem.getType() == 1 && newItem.getData() != null && !TextUtils.isEmpty(newItem.getData().getText()) && newItem.getData().getText().contains("为您推荐以下几位律师")) {
                return false;
            } else {
                return true;
            }
        }

        // 如果 last 是 type=2
        if (last.getType() == 2) {
            if (newItem.getType() == 1) {
                if (newItem.getData() != null && !TextUtils.isEmpty(newItem.getData().getText()) && newItem.getData().getText().contains("为您推荐以下几位律师")) {
                    return false;
                }
                return true;
            } else if (newItem.getType() == 2) {
                return false;
            }

        }

        return true;
    }



    /**
     * 追加用户消息到列表
     */
    public final void appendUserMessage(String content) {
        //添加数据
        AnswerHistoryVO.BodyBean answer = new AnswerHistoryVO.BodyBean();
        // Adds a "me" entry timed now, with the text as both its text and its question.
        long sendDate = System.currentTimeMillis();
        answer.setType(1);
        answer.setDate(sendDate);
        answer.setTalk("me");
        answer.setDateStr(DateUtils.formatHourMinuteMillis(sendDate));

        AnswerHistoryVO.BodyBean.DataBean answerData = new AnswerHistoryVO.BodyBean.DataBean();
        answerData.setText(content);
        answerData.setQuestion(content);
        answer.setData(answerData);

        answerHistory.add(answer);
        modelAdapter.updateItems(answerHistory);
        modelAdapter.notifyDataSetChanged();
    }


    /**
     * 生成刷新
     */
    public final void onRefreshClick(View view) {
        // Opens the tip drawer after leaving share mode; refused while an answer streams.
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        refreshAfterAnswer(true);
        loadHistoryTabs();
    }


    /**
     * 流式生成案例智能摘要
     */
    public final void requestSmartSummary(String type, boolean isRefresh) {
        // Streams a case summary into the panel text. type is "smartSummary" or "judgeGist";
        // isRefresh asks for a new one. The dots run until the first piece arrives.
        isAnswerComplete = false;
        startLoadingAnimation(numberContentText, "正在生成中");

        //链接参数
        Map<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("refresh", isRefresh);
        params.put("type", type);

        String token = UserSession.getUserToken();
        // Three-minute timeouts allow for a long summary.
        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                .connectTimeout(3L, TimeUnit.MINUTES)
                .readTimeout(3L, TimeUnit.MINUTES))
                .build();

        Request request = new Request.Builder()
                .url("https://app.example/api/app/v1/case/smartSummaryGenerateStream")
                .post(DiscussRequests.toJsonBody(params))
                .addHeader("Authorization", token)
                .addHeader("clientType", "android")
                .addHeader("version", AppInfoUtils.getVersionName())
                .build();

        // Cancels and replaces any earlier summary stream.
        if (answerEventSource != null) {
            answerEventSource.cancel();
        }
        answerEventSource = new RealEventSource(request, new EventSourceListener() {
            private void handleEvent(String data) {
                AiNewModelActivity.this.handleCaseStream(data);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                // On the UI thread the replay row is shown, the summary is marked complete and
                // the VIP banner is refreshed.
                AiNewModelActivity.this.runOnUiThread(() -> {
                    if (eventSource == answerEventSource) {
                        showCaseNumberReplay();
                        AiNewModelActivity.setAnswerComplete(AiNewModelActivity.this, true);
                        AiNewModelActivity.invokeFetchLimitTimes(AiNewModelActivity.this);
                    }
                });
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                if (!TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data)) {
                    AiNewModelActivity.this.runOnUiThread(() -> {
                        // Pieces from a stream that has already been replaced are ignored.
                        if (eventSource == answerEventSource) {
                            handleEvent(data);
                        }
                    });
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                super.onFailure(eventSource, t, response);
                AiNewModelActivity.this.runOnUiThread(() -> {
                    // A failure stops the dots, frees the panel buttons and offers the replay row.
                    if (eventSource == answerEventSource) {
                        cancelTimer();
                        AiNewModelActivity.setAnswerComplete(AiNewModelActivity.this, true);
                        showCaseNumberReplay();
                    }
                });
            }

            @Override
            public void onOpen(EventSource eventSource, okhttp3.Response response) {
                super.onOpen(eventSource, response);
            }

            public final void showCaseNumberReplay() {
                caseNumberReplay.setVisibility(View.VISIBLE);
            }
        });
        answerEventSource.connect(client);
    }


    /**
     * 根据案号或法院案号获取案例id
     */
    public final void queryCaseNumber(String str) {
        // Looks up the case by the value ValueParser extracts from str; the panel opens only when
        // the case has viewpoint text. The loading dialog closes either way.
        loadingDialog.show();
        String extractedValue = ValueParser.extractValue(str);
        apiService.queryRelatedCaseByCaseId(extractedValue).enqueue(new Callback<BaseDto<QuestionLawCaseVO>>() {
            @Override
            public void onResponse(Call<BaseDto<QuestionLawCaseVO>> call, Response<BaseDto<QuestionLawCaseVO>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    QuestionLawCaseVO dto = response.body().getBody();
                    AiNewModelActivity.this.caseId = dto.getCaseId();
                    AiNewModelActivity.setLastKeyword(AiNewModelActivity.this, dto.getViewPoint());
                    if (!TextUtils.isEmpty(AiNewModelActivity.getLastKeyword(AiNewModelActivity.this))) {
                        numberContentText.setText(AiNewModelActivity.getLastKeyword(AiNewModelActivity.this));
                        caseNumberLayout.setVisibility(View.VISIBLE);
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseDto<QuestionLawCaseVO>> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }


    public final void onScrollDownClick(View view) {
        modelListView.scrollBy(0, 1000000);
    }


    /**
     * 调起相机拍照，返回照片的保存地址
     *
     * @param context
     */
    public final Uri openCamera(Context context) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        ComponentName name = intent.resolveActivity(context.getPackageManager());
        Uri uri = null;
        if (name != null) {
            // Android 10 (Q) and later get their URI from FileHelper.createImageUri; older
            // versions create a file instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = FileHelper.createImageUri();
            } else {
                File file;
                try {
                    // createImageFile() 未声明受检异常，保留此句以便捕获 IOException
                    if (false) {
                        throw (IOException) null;
                    }
                    file = FileHelper.createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
                if (file != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                }
            }
            if (uri != null) {
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path) && path.contains("/") && !path.endsWith("/")) {
                    // Example: a URI path ending in "/img123" gives imageFileName "img123.jpg".
                    imageFileName = path.substring(path.lastIndexOf("/") + 1) + ".jpg";
                }
                // The camera writes the photo to the URI; request code 1000 is handled in
                // onActivityResult.
                intent.putExtra("output", uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ((Activity) context).startActivityForResult(intent, 1000);
            }
        }
        // null when no camera app is installed or no file could be made.
        return uri;
    }


    public final void onMemberBuyClick(View view) {
        cancelTimer();
        MemberBuyActivity.start(this, memberType);
    }


    /**
     * 按操作类型处理点击
     *
     * @param type
     * @param text
     */
    public final void onOperatorClick(String type, String text) {
        // "operator_hot" and "operator_tip" submit the text; the lawyer options add a user entry
        // and post a fixed request through sendTypedQuestion.
        if ("operator_hot".equals(type)) {
            convertHistoryBeans(answerHistory);
            submitQuestion(qaId, text, false, false, "evmeNex");
        } else if ("operator_lawyer".equals(type)) {
            appendUserMessage("咨询律师");
            sendTypedQuestion("ask_lawyer", "咨询律师", false);
        } else if ("operator_lawyer_direct".equals(type)) {
            appendUserMessage("直接问律师");
            sendTypedQuestion("ask_lawyer_direct", "直接问律师", false);
        } else if ("operator_tip".equals(type)) {
            submitQuestion(qaId, text, false, false, "evmeNex");
        }
    }


    /**
     * Same flow as createSession2 through the createSession endpoint; a reply with an empty
     * session id only toasts.
     */
    public final void createSession() {
        enqueueCallWithLoading(apiService.createSession(), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call call, Throwable error) {
                ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建会话失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null
                        && ((SessionInfoVO) response.body()).getBody() != null) {
                    if (!TextUtils.isEmpty(((SessionInfoVO) response.body()).getBody().getSessionId())) {
                        setQaId3(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getQaId());
                        setSessionId(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getSessionId());
                        PreferenceStore.putPreference("QUESTION_MODEL_SESSION_ID", getSessionId(AiNewModelActivity.this));
                        onSessionCreated(AiNewModelActivity.this);
                        if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty())
                            getChatHistory(AiNewModelActivity.this).clear();
                        if (getSelectedIndex(AiNewModelActivity.this) == 2) {
                            AiNewModelActivity.sendMessage(AiNewModelActivity.this, getQaId3(AiNewModelActivity.this), getQuestionText2(AiNewModelActivity.this), false, true, "evmeNex");
                        } else {
                            loadingDialog.dismiss();
                            AnswerHistoryVO.BodyBean bodyBean = new AnswerHistoryVO.BodyBean();
                            if (!isSessionReady(AiNewModelActivity.this)) {
                                bodyBean.setType(88);
                                bodyBean.setListType(getSelectedIndex(AiNewModelActivity.this));
                            } else {
                                bodyBean.setType(99);
                            }
                            bodyBean.setQaId(getQaId3(AiNewModelActivity.this));
                            bodyBean.setSessionId(getSessionId(AiNewModelActivity.this));
                            getChatHistory(AiNewModelActivity.this).add(bodyBean);
                            getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                            getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                            modelListView.scrollToPosition(getChatHistory(AiNewModelActivity.this).size());
                        }
                    } else {
                        ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建会话失败");
                    }
                } else {
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建会话失败");
                }
                loadingDialog.dismiss();
            }
        }, false);
    }


    /**
     * Creates a session and then submits through appendHistory. Failures increment retryCount and
     * continue through appendReply, which calls requestSession rather than this method.
     */
    public final void ensureSessionAndSend(final String now, final String questionType) {
        if (retryCount > 1) {
            ToastUtil.INSTANCE.show(this, "请求操作失败，请稍后再试！");
            loadingDialog.dismiss();
            retryCount = 0;
            return;
        }
        enqueueCallWithLoading(apiService.createSession(), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call call, Throwable error) {
                incrementRetryCount(AiNewModelActivity.this);
                appendReply(AiNewModelActivity.this, now, questionType);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((SessionInfoVO) response.body()).getBody() != null
                        && !TextUtils.isEmpty(((SessionInfoVO) response.body()).getBody().getSessionId())) {
                    setRetryCount(AiNewModelActivity.this, 0);
                    setSessionId(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getSessionId());
                    loadingDialog.dismiss();
                    appendHistory(AiNewModelActivity.this, now, questionType);
                } else {
                    incrementRetryCount(AiNewModelActivity.this);
                    appendReply(AiNewModelActivity.this, now, questionType);
                }
            }
        }, false);
    }


    public final void hideAiNumberView(View view) {
        aiNumberView.setVisibility(View.GONE);
    }


    /**
     * The response is not used.
     */
    public final void submitFileId(String fileId) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileId", fileId);
        enqueueCallWithLoading(fileService.submitFileId(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call call, Throwable error) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        }, false);
    }


    /**
     * 点击查看链接数据
     *
     * @param view 点击的控件view
     */
    public final void onLinkClick(View view) {
        // Opens the article of the citation popup; the type 44 action sets the URL and title.
        if (!TextUtils.isEmpty(articleUrl)) {
            aiNumberView.setVisibility(View.GONE);
            WebViewActivity.launch(this, articleUrl, articleTitle);
        } else {
            ToastUtil.INSTANCE.show(this, "该条数据的链接不存在");
        }
    }


    /**
     * 点击重新生成
     *
     * @param position
     */
    public final void regenerate(int position) {
        // Regenerates the newest answer: the last two entries are taken as question and answer, so
        // the history needs at least two. Refused during share mode or with no quota left.
        if (isRefreshing) {
            ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
            return;
        }
        if (!isVip) {
            if (remainingQuota != -1 && remainingQuota < 1) {
                userVipView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Without a current session the question's own session is used.
        if (TextUtils.isEmpty(sessionId)) {
            String sessionId22 = answerHistory.get(answerHistory.size() - 2).getSessionId();
            if (TextUtils.isEmpty(sessionId22)) {
                ToastUtil.INSTANCE.show(this, "该会话不存在，请新建对话再询问，谢谢！");
                return;
            } else {
                sessionId = sessionId22;
            }
        }
        endView.setVisibility(View.GONE);
        // The answer's one-key, viewpoint, law and expansion states are reset.
        answerHistory.get(position).setDone(false);
        answerHistory.get(position).setKeyLoad(-1);
        answerHistory.get(position).setAiKey(-1);
        answerHistory.get(position).setLawKey(-1);
        answerHistory.get(position).setOpen(false);
        answerHistory.get(position).setSeeAll(false);
        answerHistory.get(position).setAiLoaded(false);
        answerHistory.get(position).setLawLoaded(false);
        // qaId of the answer, so the server regenerates that answer.
        qaId = answerHistory.get(answerHistory.size() - 1).getQaId();
        String before = answerHistory.get(answerHistory.size() - 2).getData().getText();
        // The question's skills are queued again: its chosen skill infos, or else its stored skill
        // list.
        if (skillNames != null && !skillNames.isEmpty()) {
            skillNames.clear();
        }
        AnswerHistoryVO.BodyBean.DataBean dataBean = answerHistory.get(answerHistory.size() - 2).getData();
        if (dataBean != null && dataBean.getChooseSkillInfos() != null && !dataBean.getChooseSkillInfos().isEmpty()) {
            for (AiSkillListVO.BodyBean skillInfos : dataBean.getChooseSkillInfos()) {
                skillNames.add(skillInfos.getSkillName());
            }
        } else if (answerHistory.get(answerHistory.size() - 2).getSkillList() != null && !answerHistory.get(answerHistory.size() - 2).getSkillList().isEmpty()) {
            skillNames.addAll(answerHistory.get(answerHistory.size() - 2).getSkillList());
        }
        // The history sent along excludes the round being regenerated.
        convertHistoryBeans(answerHistory.subList(0, answerHistory.size() - 2));
        // The old answer's ticker and tools are discarded.
        cancelScheduledUpdate();
        answerList = null;
        AnswerHistoryVO.BodyBean bean = answerHistory.get(answerHistory.size() - 1);
        if (bean.getData() != null) {
            bean.getData().setAnswer("");
            if (bean.getData().getToolReasoningData() != null) {
                bean.getData().getToolReasoningData().setToolLoading(null);
            }
        }
        // isEdit true sends answerAgain and makes submitQuestion reuse the last two entries.
        submitQuestion(qaId, before, true, false, "evmeNex");
    }


    /**
     * 构建请求体并发起SSE请求
     */
    public final void startStream(String now, String nextMessage) {
        // Resumes the current answer on a second stream: qaId, sessionId and messageIndex tell the
        // server where the client stopped.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("qaId", qaId);
        bodyMap.put("sessionId", sessionId);
        bodyMap.put("messageIndex", messageIndex);

        String token = UserSession.getUserToken();
        String corpId = UserSession.getCoripId();

        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.MINUTES)
                .readTimeout(5L, TimeUnit.MINUTES))
                .build();

        Request request = new Request.Builder()
                .url("https://chat-api.example/api/v1/gptIm/sendGptMessageStreamToolContinue")
                .post(DiscussRequests.toJsonBody(bodyMap))
                .addHeader("authorization", token)
                .addHeader("currentcorpid", corpId)
                .addHeader("clientType", "android")
                .addHeader("version", AppInfoUtils.getVersionName())
                .addHeader("Content-Type", "application/json")
                .addHeader("access-session", PreferenceStore.getOrCreateDeviceId())
                .build();

        eventSource2 = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                runOnUiThread(() -> handleClosed(now, nextMessage));
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                runOnUiThread(() -> handleEvent(type, data));
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, okhttp3.Response response) {
                super.onFailure(eventSource, t, response);
                runOnUiThread(() -> handleFailure(now, nextMessage));
            }

            @Override
            public void onOpen(EventSource eventSource, okhttp3.Response response) {
                super.onOpen(eventSource, response);
            }

            public final void retryAfterClose(String now, String nextMessage) {
                restartStream(AiNewModelActivity.this, now, nextMessage);
            }

            // Not an intentional cancel: a finished answer ends the round, an unfinished one
            // reconnects after one second. Intentional: only the flag is cleared. This stream has
            // no retry count.
            public final void handleClosed(String now, String nextMessage) {
                if (!hasNetworkError(AiNewModelActivity.this)) {
                    if (isAnswerDone(AiNewModelActivity.this)) {
                        forwardUpdate(AiNewModelActivity.this, now, nextMessage);
                    } else {
                        if (getEventSource2(AiNewModelActivity.this) != null) {
                            getEventSource2(AiNewModelActivity.this).cancel();
                        }
                        rootView.postDelayed(() -> retryAfterClose(now, nextMessage), 1000L);
                    }
                } else {
                    setNetworkError(AiNewModelActivity.this, false);
                }
            }

            // Like the first stream's handler, except that "[DONE]" always completes the last
            // entry.
            public final void handleEvent(String type, String data) {
                if ("message".equals(type) && !TextUtils.isEmpty(data) && !"ping".equals(data)
                        && !"前端重连成功".equals(data) && !data.equals("[DONE]")) {
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    dispatchStreamMessage(AiNewModelActivity.this, data);
                } else if (data.equals("[DONE]")) {
                    setAnswerDone(AiNewModelActivity.this, true);
                    setStreaming(AiNewModelActivity.this, false);
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    setChatLoading(AiNewModelActivity.this, false);
                    sendView.setVisibility(View.GONE);
                    getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 1).setDone(true);
                    if (getSessionList(AiNewModelActivity.this) != null && !getSessionList(AiNewModelActivity.this).isEmpty()) {
                        triggerRefresh(AiNewModelActivity.this);
                        getSessionList(AiNewModelActivity.this).clear();
                    }
                    getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                    getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    if (getCurrentPageNum(AiNewModelActivity.this) == 0) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    } else if (getCurrentPageNum(AiNewModelActivity.this) == 1 && !modelListView.canScrollVertically(1)) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    }
                    invokeFetchLimitTimes(AiNewModelActivity.this);
                    resetInputState(AiNewModelActivity.this);
                }
            }

            public final void retryFailure(String now, String nextMessage) {
                restartStream(AiNewModelActivity.this, now, nextMessage);
            }

            // An intentional cancel clears the flag and ends the round; otherwise another attempt
            // follows after one second.
            public final void handleFailure(String now, String nextMessage) {
                if (hasNetworkError(AiNewModelActivity.this)) {
                    invokeNewSession(AiNewModelActivity.this);
                    forwardUpdate(AiNewModelActivity.this, now, nextMessage);
                } else {
                    if (getEventSource2(AiNewModelActivity.this) != null) {
                        getEventSource2(AiNewModelActivity.this).cancel();
                    }
                    rootView.postDelayed(() -> retryFailure(now, nextMessage), 1000L);
                }
            }
        });
        eventSource2.connect(client);
    }


    /**
     * 在线 和 分享模式的互相切换
     *
     * @param view
     */
    public final void bottomLinkClick(View view) {
        // Close button: in link mode it leaves share mode; in image mode it returns to link mode
        // and hides the preview.
        if (shareMode == 0) {
            exitShareMode();
        } else {
            shareMode = 0;
            shareContentView.setVisibility(View.GONE);
            bottomShareTextView.setText("分享链接至");
            bottomSharePhotoText.setText("生成图片");
            bottomSharePhotoImg.setImageResource(R.mipmap.share_photo_icon);
        }
    }


    public final void ShareOrMore(View view) {
        // In link mode the button builds the image preview; in image mode it saves the image (code
        // 0).
        if (shareMode == 0) {
            prepareShare();
        } else {
            saveImageWithPermission(0, true);
        }
    }


    /**
     * Collects picked files up to the 20-file cap (20 minus fileCount), drops any over 100 MB,
     * sorts them and uploads the first; handleFilePush continues the chain.
     */
    public final void handlePickedFiles(Intent result) {
        fileIndex = 0;
        String batchId = MediaFileUtil.INSTANCE.generateUniqueId();
        int remainingSlots = 20 - fileCount;
        FileUploadUtil.collectPickedFiles(this, result, bookFiles, remainingSlots, batchId);
        if (bookFiles != null && !bookFiles.isEmpty()) {
            Iterator iterator = bookFiles.iterator();
            while (iterator.hasNext()) {
                BookFileVO file = (BookFileVO) iterator.next();
                if (file.isMax()) {
                    ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, "上传的文件大小不能超过100MB");
                    iterator.remove();
                }
            }
            if (bookFiles == null || bookFiles.isEmpty()) {
                loadingDialog.dismiss();
                return;
            }
            FileHelper.sortBookFiles(bookFiles);
            uploadCurrentFile();
        } else {
            ToastUtil.INSTANCE.showTextToast(this, "获取文件失败");
            loadingDialog.dismiss();
        }
    }


    /**
     * Uploads the camera photo at the path passed as userQuestion, with the case id and a new
     * batch id; errors close the loading dialog and toast their message.
     */
    public final void sendFileChat(String userQuestion) {
        String batchId = MediaFileUtil.INSTANCE.generateUniqueId();
        FileUploadUtil.prepareAndUpload(fileService, userQuestion, caseId, bookFiles, batchId, true, new UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
                AiNewModelActivity.this.loadingDialog.dismiss();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, message);
                }
            }
        });
    }


    /**
     * Each piece stops the dots; an end flag frees the panel buttons and shows the replay row. The
     * result is rendered with clickable links, and bad JSON is skipped.
     */
    public final void handleCaseStream(String data) {
        try {
            cancelTimer();
            CaseContentVO content = new Gson().fromJson(data, CaseContentVO.class);
            if (content.isEnd()) {
                isAnswerComplete = true;
                caseNumberReplay.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(content.getResult())) {
                String result = StringUtils.instance.stripMaskChars(content.getResult());
                setLinkedHtmlText(numberContentText, result, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles one analysis push of the upload batch: it records the result, attaches the file, and
     * then either finishes the batch or uploads the next file. uploadIndex counts each push, even
     * one that fails to parse.
     */
    public final void handleFilePush(String data) {
        uploadIndex += 1;
        FilePushVO pushVO = null;
        boolean pushState = false;
        String fileName = "";
        try {
            pushVO = new Gson().fromJson(data, FilePushVO.class);
            if (pushVO != null && pushVO.getData() != null && "file_analysis".equals(pushVO.getSseType())) {
                // Code 1 is a successful analysis. Codes -1 and -2 are kept for the batch toast,
                // and every result other than 1 goes into pushedFiles, which blocks sending.
                if (pushVO.getData().getAnalysisCode() == 1) {
                    pushState = true;
                } else {
                    if (pushVO.getData().getAnalysisCode() == -1 || pushVO.getData().getAnalysisCode() == -2) {
                        filePushData = pushVO.getData();
                    }
                    pushedFiles.add(pushVO.getData());
                }
                fileName = pushVO.getData().getFileName();
                // The file id is reported as soon as the push names it.
                if (!TextUtils.isEmpty(pushVO.getData().getFileId())) {
                    submitFileId(pushVO.getData().getFileId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pushVO != null && !TextUtils.isEmpty(fileName)) {
            // a file already in the attached list is reported and not added again
            boolean isDuplicate = false;
            if (attachedFileList != null && !attachedFileList.isEmpty()) {
                for (Iterator it = attachedFileList.iterator(); it.hasNext(); ) {
                    FileData fileData = (FileData) it.next();
                    if (fileData.getFileName().equalsIgnoreCase(fileName)) {
                        FilePushVO.BodyData bodyData = new FilePushVO.BodyData();
                        bodyData.setAnalysisMsg(fileName + "已上传，无需重复上传");
                        bodyData.setAnalysisCode(99);
                        filePushData = bodyData;
                        isDuplicate = true;
                        break;
                    }
                }
            }
            // Picked batch: the file is matched to bookFiles by name, ignoring case, and added at
            // the front with status 1 for a good analysis, else 0.
            if (!isDuplicate && !isPreviewOpen) {
                if (bookFiles != null && !bookFiles.isEmpty()) {
                    for (Iterator it = bookFiles.iterator(); it.hasNext(); ) {
                        BookFileVO bookFileVO = (BookFileVO) it.next();
                        if (fileName.equalsIgnoreCase(bookFileVO.getName())) {
                            FileData fileData = new FileData();
                            if (pushVO.getData() != null) {
                                fileData.setUrl(pushVO.getData().getUrl());
                                fileData.setFileId(pushVO.getData().getFileId());
                                fileData.setFileName(pushVO.getData().getFileName());
                                fileData.setFileSize(pushVO.getData().getFileSize());
                            } else {
                                fileData.setUrl(bookFileVO.getUrl());
                                fileData.setFileId(bookFileVO.getFileId());
                                fileData.setFileName(bookFileVO.getName());
                                fileData.setFileSize(bookFileVO.getFileSize());
                            }
                            fileData.setFileHash(bookFileVO.getFileHash());
                            fileData.setStatus(pushState ? 1 : 0);
                            attachedFileList.add(0, fileData);
                            break;
                        }
                    }
                }
            } else if (!isDuplicate && bookWeiFiles != null && !bookWeiFiles.isEmpty()) {
                // WeChat batch: matched against bookWeiFiles the same way.
                for (Iterator it = bookWeiFiles.iterator(); it.hasNext(); ) {
                    BookWeiFileVO.FileBody fileBody = (BookWeiFileVO.FileBody) it.next();
                    if (fileName.equalsIgnoreCase(fileBody.getName())) {
                        FileData fileData = new FileData();
                        if (pushVO.getData() != null) {
                            fileData.setUrl(pushVO.getData().getUrl());
                            fileData.setFileId(pushVO.getData().getFileId());
                            fileData.setFileName(pushVO.getData().getFileName());
                            fileData.setFileSize(pushVO.getData().getFileSize());
                        } else {
                            fileData.setFileId(fileBody.getFileId());
                            fileData.setFileName(fileBody.getName());
                            fileData.setFileSize(fileBody.getFileSize());
                        }
                        fileData.setFileHash(fileBody.getFileHash());
                        fileData.setStatus(pushState ? 1 : 0);
                        attachedFileList.add(0, fileData);
                        break;
                    }
                }
            }
        }

        // The batch ends when the count reaches its size. Example: three picked files; the first
        // push sets uploadIndex 1 and uploads fileIndex 1, the second uploads fileIndex 2, and the
        // third reaches 3 and shows the attachments.
        if (!isPreviewOpen) {
            if (bookFiles != null && !bookFiles.isEmpty()) {
                if (uploadIndex == bookFiles.size()) {
                    loadingDialog.dismiss();
                    fileCount = attachedFileList.size();
                    editAiView.setVisibility(View.VISIBLE);
                    editAiNumberView.setText(String.valueOf(fileCount));
                    fileAdapter.setFiles(attachedFileList);
                    fileAdapter.notifyDataSetChanged();

                    // One remembered problem is toasted per batch, then cleared.
                    if (filePushData != null) {
                        if (filePushData.getAnalysisCode() == -1) {
                            ToastUtil.INSTANCE.showTextToast(this, "文件超出限制");
                        } else if (filePushData.getAnalysisCode() == -2 || filePushData.getAnalysisCode() == 99) {
                            if (!TextUtils.isEmpty(filePushData.getAnalysisMsg())) {
                                ToastUtil.INSTANCE.showTextToast(this, filePushData.getAnalysisMsg());
                            }
                        }
                        filePushData = null;
                    }
                } else {
                    fileIndex++;
                    uploadCurrentFile();
                }
            }
        } else if (bookWeiFiles != null && !bookWeiFiles.isEmpty()) {
            // The end of a WeChat batch also clears isPreviewOpen; until then uploadNextFile
            // registers the file at uploadIndex.
            if (uploadIndex == bookWeiFiles.size()) {
                loadingDialog.dismiss();
                isPreviewOpen = false;
                fileCount = attachedFileList.size();
                editAiView.setVisibility(View.VISIBLE);
                editAiNumberView.setText(String.valueOf(fileCount));
                fileAdapter.setFiles(attachedFileList);
                fileAdapter.notifyDataSetChanged();

                if (filePushData != null) {
                    if (filePushData.getAnalysisCode() == -1) {
                        ToastUtil.INSTANCE.showTextToast(this, "文件超出限制");
                    } else if (filePushData.getAnalysisCode() == -2 || filePushData.getAnalysisCode() == 99) {
                        if (!TextUtils.isEmpty(filePushData.getAnalysisMsg())) {
                            ToastUtil.INSTANCE.showTextToast(this, filePushData.getAnalysisMsg());
                        }
                    }
                    filePushData = null;
                }
            } else {
                uploadNextFile();
            }
        }
    }


    public final void hideNumberLines() {
        numberThinkLine.setVisibility(View.INVISIBLE);
        numberSmartLine.setVisibility(View.INVISIBLE);
        numberPointLine.setVisibility(View.INVISIBLE);
        caseNumberReplay.setVisibility(View.GONE);
    }


    /**
     * isGuanwen true opens the law detail, false the case detail, for the returned id.
     */
    public final void showLawReference(String referenceLink, boolean isGuanwen) {
        enqueueCall(lawService.getQuoteLawWindow(referenceLink), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null
                        && ((LawQuoteWindowVO) response.body()).isSuccess()) {
                    LawQuoteWindowVO body = (LawQuoteWindowVO) response.body();
                    LawWindowShowDialog dialog = new LawWindowShowDialog(AiNewModelActivity.this, () -> {
                        if (body.getBody() != null && !TextUtils.isEmpty(body.getBody().getLawId())) {
                            if (isGuanwen) {
                                Intent intent = new Intent(AiNewModelActivity.this, WisdomLawDetailActivity.class);
                                intent.putExtra("selectList", "");
                                intent.putExtra("queryId", "");
                                intent.putExtra("lawId", body.getBody().getLawId());
                                intent.putExtra("type", WisdomLawDetailActivity.SUBSCRIBE_TYPE);
                                AiNewModelActivity.this.startActivity(intent);
                            } else {
                                WisdomCaseDetailActivity.start(AiNewModelActivity.this, 9, body.getBody().getLawId(), null, null, 0, "案例", "");
                            }
                        }
                    }, body.getBody());
                    dialog.show();
                } else if (response.body() != null && !TextUtils.isEmpty(((LawQuoteWindowVO) response.body()).getMsg())) {
                    ToastUtil.INSTANCE.showToast(AiNewModelActivity.this, ((LawQuoteWindowVO) response.body()).getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }


    /**
     * Renders HTML in the text view with this screen's own link handling.
     */
    public final void setLinkedHtmlText(TextView textView, String htmlContent, boolean isComplete) {
        // Newlines become <br> because HTML parsing collapses them into spaces.
        String processedHtml = StringUtils.instance.stripMaskChars(htmlContent).replaceAll("\n", "<br>");
        Spanned spanned = Html.fromHtml(processedHtml);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        URLSpan[] urlSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            // Only links containing "id=" become clickable LawLinkSpans; every link range is
            // greyed and its URLSpan removed, so no link opens a browser.
            LawLinkSpan clickableSpan = new LawLinkSpan(urlSpan.getURL(), isComplete);
            int start = ssb.getSpanStart(urlSpan);
            int end = ssb.getSpanEnd(urlSpan);
            int flags = ssb.getSpanFlags(urlSpan);
            if (LawLinkSpan.getText(clickableSpan).contains("id=")) {
                ssb.setSpan(clickableSpan, start, end, flags);
            }
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_bg)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.removeSpan(urlSpan);
        }

        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        MarkdownRenderer markdownRenderer = new MarkdownRenderer.Builder(textView)
                .setLinkable(false)
                .setTextColor(getResources().getColor(R.color.grey_bg))
                .setTextSize(24f)
                .setLinkColor(getResources().getColor(R.color.grey_bg))
                .build();

        // Link clicks reported by the renderer go to logText.
        markdownRenderer.setOnLinkClickListener((link, anchorText) -> {
            logText(link, anchorText);
        });
    }


    /**
     * A link that sends a question instead of opening a page.
     */
    public class LawLinkSpan extends ClickableSpan {
        public String text;
        public boolean clickable;

        public LawLinkSpan(String text, boolean clickable) {
            this.text = text;
            this.clickable = clickable;
        }

        public static String getText(LawLinkSpan span) {
            return span.text;
        }

        @Override
        public void onClick(View widget) {
            // clickable comes from isComplete. The text after the '=' found by indexOfNth(text,
            // "=", 1) is sent, or the whole text when it has no '='.
            if (clickable && !TextUtils.isEmpty(text)) {
                if (text.contains("=")) {
                    int index = StringUtils.instance.indexOfNth(text, "=", 1);
                    String question = text.substring(index + 1);
                    AiNewModelActivity.this.sendQuestion(question);
                } else {
                    AiNewModelActivity.this.sendQuestion(text);
                }
            }
        }
    }


    /**
     * Posts a typed request such as "ask_lawyer" without streaming, with finished answers as
     * history. Success removes the answer placeholders and, once, the other placeholders; failure
     * or a false body falls back to appendMessage with the question.
     */
    public final void sendTypedQuestion(String type, String question, boolean showLoading) {
        Map map = new HashMap<>();
        map.put("type", type);
        map.put("answerAgain", Boolean.FALSE);
        map.put("qaId", qaId);
        map.put("sessionId", sessionId);
        map.put("question", question);
        map.put("history", questionList);
        enqueueCallWithLoading(apiService.sendGptMessage(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onStart() {
                // The loading dialog is closed as soon as the call starts.
                AiNewModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AiNewModelActivity.this.appendMessage(question);
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                AiNewModelActivity activity = AiNewModelActivity.this;
                activity.modelListView.scrollToPosition(AiNewModelActivity.getAnswerHistory(activity).size());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((BaseBooleanVo) response.body()).getBody()) {
                    // drop message entries of type 6
                    if (AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this) != null
                            && !AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).isEmpty()) {
                        Iterator iterator = AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).iterator();
                        while (iterator.hasNext()) {
                            AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                            if (bean.getType() == 6 && bean.isMsgType()) {
                                iterator.remove();
                            }
                        }
                    }
                    // The answering flag makes this placeholder cleanup run only once.
                    if (!AiNewModelActivity.isLoading(AiNewModelActivity.this)) {
                        AiNewModelActivity.setLoading(AiNewModelActivity.this, true);
                        // drop entries of types 99, 88 and 5
                        if (AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this) != null
                                && !AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).isEmpty()) {
                            Iterator iterator = AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).iterator();
                            while (iterator.hasNext()) {
                                AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                                if (bean.getType() == 99 || bean.getType() == 88 || bean.getType() == 5) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                } else {
                    AiNewModelActivity.this.appendMessage(question);
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).updateItems(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                }
                AiNewModelActivity activity = AiNewModelActivity.this;
                activity.modelListView.scrollToPosition(AiNewModelActivity.getAnswerHistory(activity).size());
            }
        }, showLoading);
    }


    /**
     * In image mode this shares with code 1 and share true; in link mode it calls
     * shareSelectedAnswers(1, true).
     */
    public final void onFirstOptionClick(View view) {
        if (shareMode == 1) {
            saveImageWithPermission(1, true);
        } else {
            shareSelectedAnswers(1, true);
        }
    }


    /**
     * The same as onFirstOptionClick with false.
     */
    public final void onFirstOptionAltClick(View view) {
        if (shareMode == 1) {
            saveImageWithPermission(1, false);
        } else {
            shareSelectedAnswers(1, false);
        }
    }


    /**
     * The second option does nothing unless DingTalk is installed. The other options have no
     * such check.
     */
    public final void onSecondOptionClick(View view) {
        if (DingShareHelper.isDingtalkInstalled(this)) {
            if (shareMode == 1) {
                saveImageWithPermission(2, true);
            } else {
                shareSelectedAnswers(2, true);
            }
        }
    }


    /**
     * Code 3 in both modes.
     */
    public final void onThirdOptionClick(View view) {
        if (shareMode == 1) {
            saveImageWithPermission(3, true);
        } else {
            shareSelectedAnswers(3, true);
        }
    }


    /**
     * -1 opens the tapped session unless it is current, 0 takes every row out of its edit state, 1
     * and 2 put only the tapped row into that state, 3 renames and 4 deletes through
     * updateSession.
     */
    public final void onMenuItemAction(int position, int action, String title) {
        if (action == -1) {
            String selectedSessionId = ((QuestionModelMenuVO.BodyBean) menuItems.get(position)).getSessionId();
            if (!sessionId.equals(selectedSessionId)) {
                sessionId = selectedSessionId;
                loadHistory(selectedSessionId, -1L, false, true, false);
                rootView.closeDrawer(rightSlideView);
            }
        } else if (action == 0) {
            for (int i = 0; i < menuItems.size(); i++) {
                ((QuestionModelMenuVO.BodyBean) menuItems.get(i)).setType(0);
            }
            menuAdapter.updateData(remainingQuota, sessionId, menuItems);
            menuAdapter.notifyDataSetChanged();
        } else if (action != 1 && action != 2) {
            if (action == 3 || action == 4) {
                updateSession(action, position, title);
            }
        } else {
            for (int i = 0; i < menuItems.size(); i++) {
                if (i == position) {
                    ((QuestionModelMenuVO.BodyBean) menuItems.get(i)).setType(action);
                } else {
                    ((QuestionModelMenuVO.BodyBean) menuItems.get(i)).setType(0);
                }
            }
            menuAdapter.updateData(remainingQuota, sessionId, menuItems);
            menuAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Removes the attachment and its recorded analysis problems, so a file that blocked sending no
     * longer does; the panel hides when no file is left.
     */
    public final void removeAttachedFile(int position) {
        setInputPanelVisible(false);
        List list = pushedFiles;
        if (list != null && !list.isEmpty()) {
            Iterator iterator = pushedFiles.iterator();
            while (iterator.hasNext()) {
                FilePushVO.BodyData data = (FilePushVO.BodyData) iterator.next();
                if (attachedFileList.get(position).getFileName().equalsIgnoreCase(data.getFileName())) {
                    iterator.remove();
                }
            }
        }
        fileCount--;
        attachedFileList.remove(position);
        if (fileCount < 1) {
            editAiView.setVisibility(View.GONE);
        } else {
            fileAdapter.setFiles(attachedFileList);
            fileAdapter.notifyDataSetChanged();
            editAiNumberView.setText(String.valueOf(fileCount));
            editAiView.setVisibility(View.VISIBLE);
        }
    }


    public final void onSlideViewClick(View view) {
        rootView.closeDrawer(rightSlideView);
    }


    /**
     * Hides the current fragment, attaches the chosen one the first time, then shows it.
     */
    public final void switchTab(int position) {
        int current = currentTabIndex;
        if (current != position) {
            categoryTabs.get(current).setCheck(false);
            categoryTabs.get(position).setCheck(true);
            tipAdapter.setItems(categoryTabs);
            tipAdapter.notifyDataSetChanged();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(tabFragments.get(currentTabIndex));
            if (!tabFragments.get(position).isAdded()) {
                transaction.add(R.id.ai_new_model_activity_v_0b17, tabFragments.get(position));
            }
            transaction.show(tabFragments.get(position)).commit();
            currentTabIndex = position;
        }
    }


    /**
     * 发送选择的问题询问 AI ，如果 AI 正在拼写回答，不能出发该方法
     *
     * @param position
     */
    public final void onTipQuestionClick(int position, int type, String text) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.showMessage(this, "答案正在生成中...");
            return;
        }
        contentView.setText("");
        editContentView.setVisibility(View.GONE);
        // Suggestions carry <font> highlight tags, which are stripped before the question is sent.
        String question = ((String) searchList.get(position)).replaceAll("<font>", "").replaceAll("</font>", "");
        List list = answerList2;
        if (list != null && !list.isEmpty()) {
            answerList2.clear();
        }
        refreshMessageList();
        submitQuestion(qaId, question, false, false, "evmeNex");
    }


    /**
     * Loads the expert list and selects questionText's expert, or the default one when
     * questionText is empty. With autoSend the session history loads afterwards even when the list
     * failed.
     */
    public final void loadExperts(boolean autoSend) {
        enqueueCallWithLoading(chatViewModel.getExpertChooseList(), new ApiCallback<AiExpertListVO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call<AiExpertListVO> call, Throwable t) {
                if (autoSend) {
                    AiNewModelActivity activity = AiNewModelActivity.this;
                    activity.loadHistory(AiNewModelActivity.getSessionId(activity), -1L, false, true, true);
                }
            }

            @Override
            public void onResponse(Call<AiExpertListVO> call, Response<AiExpertListVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && !response.body().getBody().isEmpty()) {
                    if (AiNewModelActivity.getExpertNameList(AiNewModelActivity.this) != null
                            && !AiNewModelActivity.getExpertNameList(AiNewModelActivity.this).isEmpty()) {
                        AiNewModelActivity.getExpertNameList(AiNewModelActivity.this).clear();
                    }
                    for (AiExpertListVO.BodyBean bean : response.body().getBody()) {
                        if (!TextUtils.isEmpty(AiNewModelActivity.getQuestionText(AiNewModelActivity.this))) {
                            if (AiNewModelActivity.getQuestionText(AiNewModelActivity.this).equals(bean.getExpertShowName())) {
                                AiNewModelActivity.setSelectedExpert(AiNewModelActivity.this, bean);
                                break;
                            }
                        } else {
                            if ("全能专家".equals(bean.getExpertShowName())) {
                                AiNewModelActivity.setSelectedExpert(AiNewModelActivity.this, bean);
                                break;
                            }
                        }
                    }
                    AiNewModelActivity.getExpertNameList(AiNewModelActivity.this)
                            .addAll(AiExpertUtil.copyExperts(response.body().getBody()));
                }
                if (autoSend) {
                    AiNewModelActivity activity = AiNewModelActivity.this;
                    activity.loadHistory(AiNewModelActivity.getSessionId(activity), -1L, false, true, true);
                }
            }
        }, false);
    }


    public final void onHistoryClick(int position) {
        openHistory(answerHistory.get(position));
    }


    /**
     * json holds the question and user photo; a dialog already showing is closed first so only one
     * exists.
     */
    public final void showEditQuestionDialog(String json, int position) {
        try {
            if (editQuestionDialog != null && editQuestionDialog.isShowing()) {
                editQuestionDialog.dismiss();
                editQuestionDialog = null;
            }
            AnswerQuestionVO vo = new Gson().fromJson(json, AnswerQuestionVO.class);
            editQuestionDialog = new EditAiQuestionDialog(this, vo.getQuestion(), vo.getUserPhoto(),
                    (index, text) -> onEditQuestionConfirm(position, index, text));
            editQuestionDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds the attached files to qaId, sent as uniqueId; an empty list is still sent, and the
     * response is not used.
     */
    public final void submitFileIds() {
        List fileIds = new ArrayList<>();
        Map map = new HashMap<>();
        List files = attachedFileList;
        if (files != null && !files.isEmpty()) {
            for (FileData data : attachedFileList) {
                fileIds.add(data.getFileId());
            }
        }
        map.put("uniqueId", qaId);
        map.put("fileIds", fileIds);
        enqueueCallWithLoading(fileService.bindFiles(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {

            }
        }, false);
    }


    /**
     * This and the two other scroll helpers jump 100000 px down, far enough to reach the end.
     */
    public final void scrollToBottom() {
        modelListView.scrollBy(0, 100000);
    }


    public final void scrollToBottomOnAnswer() {
        modelListView.scrollBy(0, 100000);
    }


    /**
     * Keeps only cached skills whose show name the new expert also offers, then sets the chip: a
     * count for more than one, the name for one, hidden for none. An empty reply or an empty cache
     * changes nothing.
     */
    public final void loadSkills(List expertNames) {
        Map map = new HashMap<>();
        map.put("expertNames", expertNames);
        enqueueCallWithLoading(chatViewModel.getSkillChooseList(DiscussRequests.toJsonBody(map)), new ApiCallback<AiSkillListVO>() {
            @Override
            public void onComplete() {
                AiNewModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AiSkillListVO> call, Response<AiSkillListVO> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getBody() != null
                        && !response.body().getBody().isEmpty()
                        && AiNewModelActivity.getCachedItems(AiNewModelActivity.this) != null
                        && !AiNewModelActivity.getCachedItems(AiNewModelActivity.this).isEmpty()) {
                    // 去掉接口未返回的已选技能
                    Iterator iterator = AiNewModelActivity.getCachedItems(AiNewModelActivity.this).iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        int matched = 0;
                        if (!hasNext) {
                            break;
                        }
                        AiSkillListVO.BodyBean selected = (AiSkillListVO.BodyBean) iterator.next();
                        for (AiSkillListVO.BodyBean skill : response.body().getBody()) {
                            if (selected.getSkillShowName().equals(skill.getSkillShowName())) {
                                matched = 1;
                            }
                        }
                        if (matched == 0) {
                            iterator.remove();
                        }
                    }
                    if (AiNewModelActivity.getCachedItems(AiNewModelActivity.this).size() > 1) {
                        AiNewModelActivity.this.skillTextView.setText("技能*"
                                + AiNewModelActivity.getCachedItems(AiNewModelActivity.this).size());
                        AiNewModelActivity.this.skillView.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (AiNewModelActivity.getCachedItems(AiNewModelActivity.this).size() == 1) {
                        String skillShowName = ((AiSkillListVO.BodyBean) AiNewModelActivity.getCachedItems(AiNewModelActivity.this)
                                .get(0)).getSkillShowName();
                        AiNewModelActivity.this.skillTextView.setText(skillShowName == null ? "" : skillShowName);
                        AiNewModelActivity.this.skillView.setVisibility(View.VISIBLE);
                        return;
                    }
                    AiNewModelActivity.this.skillView.setVisibility(View.GONE);
                    return;
                }
            }

            @Override
            public void onFailure(Call<AiSkillListVO> call, Throwable t) {

            }
        }, true);
    }


    /**
     * Codes 100 (documents) and 1002 (pictures) upload the picks; 1000 uploads the camera photo;
     * other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode != 1002 && requestCode != 100) {
                // 拍照返回
                if (requestCode == 1000) {
                    String cameraPath = FileHelper.getPath(this, cameraImageUri);
                    if (!TextUtils.isEmpty(cameraPath)) {
                        loadingDialog.show();
                        // uploadIndex restarts because handleFilePush counts pushes from zero.
                        uploadIndex = 0;
                        sendFileChat(cameraPath);
                    } else {
                        ToastUtil.INSTANCE.showError(this, "获取图片失败");
                    }
                }
            } else {
                loadingDialog.show();
                uploadIndex = 0;
                handlePickedFiles(intent);
            }
        }
    }


    /**
     * EventBus may deliver on another thread, so handling moves to the main thread.
     */
    @Subscribe
    public void onAiPushData(AiPushDataEvent event) {
        runOnUiThread(() -> onAiPushData2(event));
    }


    @Subscribe
    public void onAiUpload(AiWeiUploadEvent event) {
        if (event != null) {
            if ("AI_PAGE".equals(event.getType())) {
                if (!TextUtils.isEmpty(event.getData())) {
                    parseUploadedFiles(event.getData());
                }
            }
        }
    }


    /**
     * An open edit dialog is closed and the bars restored first. Then, like the back button: with
     * the answer finished the screen leaves, while one streams the user is asked.
     */
    @Override
    public void onBackPressed() {
        if (editQuestionDialog != null && editQuestionDialog.isShowing()) {
            bottomTabView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            editQuestionDialog.dismiss();
            editQuestionDialog = null;
        }
        if (answerFinished) {
            leaveChat();
        } else {
            if (backKeyDialog == null) {
                backKeyDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", this::leaveChat);
            }
            backKeyDialog.show();
            return;
        }
        // Reached only after leaveChat has already finished the activity.
        super.onBackPressed();
    }


    /**
     * Type 1 hides the quota views and reloads the team, which decides VIP state.
     */
    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            timeView.setVisibility(View.GONE);
            userVipView.setVisibility(View.GONE);
            loadTeamInfo();
        }
    }


    /**
     * Order matters: views bind before initContent uses them, and switchSession needs the services
     * initContent creates. Both event buses are registered here and released in onDestroy.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ai_new_model_activity_0097);
        getWindow().setStatusBarColor(getResources().getColor(R.color.web_status_bar_00c1));
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        MyApplication.currentPage = "ai_activity";
        ButterKnife.bind(this);
        initContent();
        switchSession();
    }


    /**
     * All three streams, the dots timer and the tool ticker are stopped so no callback touches the
     * closed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
        if (eventSource2 != null) {
            eventSource2.cancel();
            eventSource2 = null;
        }
        if (answerEventSource != null) {
            answerEventSource.cancel();
            answerEventSource = null;
        }
        cancelTimer();
        cancelScheduledUpdate();
        EventBus.getDefault().unregister(AiNewModelActivity.this);
        BusProvider.getInstance().unregister(AiNewModelActivity.this);
    }


    @com.squareup.otto.Subscribe
    public void onEditUserInfo(UserInfoSubmitSuccessEvent e) {//刷新用户团队等级信息
        loadTeamInfo();
    }


    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }


    /**
     * Starts AiPushService once when the flag is set; clearing the flags keeps later resumes from
     * starting it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.isTalkingDataReady) {
            MyApplication.isNotificationEnabled = false;
            MyApplication.isTalkingDataReady = false;
            Intent intent = new Intent(this, AiPushService.class);
            startService(intent);
        }
    }


    /**
     * Hides the suggestion panel and posts UpdateLimitTimeEvent on BusProvider.
     */
    @Override
    public void onStop() {
        super.onStop();
        setInputPanelVisible(false);
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
    }


    // type 1：打开法规/案例检索结果；type 2：按位置打开引用
    public final void onReferenceClick(String reference, int position, int type) {
        // A type 1 reference looks like "laws-keyword": "laws-contract" opens the law tab with key
        // "contract", and any other prefix opens the case tab. Without a dash no tab or key is
        // passed.
        if (type == 1) {
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("selectKey", 9);
            intent.putExtra("searchType", "title");
            if (!TextUtils.isEmpty(reference) && reference.contains("-")) {
                String[] parts = reference.split("-");
                if (parts.length > 0 && !TextUtils.isEmpty(parts[0]) && "laws".equals(parts[0])) {
                    intent.putExtra("tabName", "法规");
                } else {
                    intent.putExtra("tabName", "案例");
                }
                if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                    intent.putExtra("searchKey", parts[1]);
                } else {
                    intent.putExtra("searchKey", "");
                }
            }
            startActivity(intent);
        } else if (type == 2) {
            showLawReference(reference, true);
        }
    }


    /**
     * 开启专家技能弹窗
     */
    public final void showSkillDialog() {
        // The dialog reports the chosen skills to onSkillListLoaded.
        new AiSkillListDialog(this, chatViewModel, expertList, loadingDialog, cachedItems, list -> onSkillListLoaded(list)).show();
    }


    public final void scrollToBottomOnHistory() {
        modelListView.scrollBy(0, 100000);
    }


    public final void showLoading() {
        loadingDialog.show();
    }


    public final void showUploadTypeDialog() {
        new UploadTypeDialog(this, true, type -> onAttachOptionSelected(type)).show();
    }

    /**
     * Dispatches the adapter's row actions by type; content is the row's text, id or link for that
     * action. Every action first redraws the list.
     */
    public final void handleItemAction(int position, int type, String content){
		refreshAfterAnswer(false);
    	if(type == 1){ // 重新生成
            regenerate(position);
    	}else if(type == 2){ // 复制项目内容
            // Copied text drops mask characters and, when it looks like HTML, its tags through
            // Jsoup.
            String extractText = modelAdapter.getAnswerPlainText(position);
            if (!TextUtils.isEmpty(extractText)) {
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                String data = StringUtils.instance.stripMaskChars(extractText);
                if (data.contains("<") && data.contains("</")){
                    data = org.jsoup.Jsoup.parse(data).body().text();
                }
                cmb.setPrimaryClip(ClipData.newPlainText("DATA", data));
                ToastUtil.INSTANCE.show(this, "复制成功");
            }
        }else if(type == 3){ // 对项目内容进行点赞
            // Useful 2 is a like and 3 a dislike; the change shows before the server answers.
            answerHistory.get(position).setCheck(true);
            answerHistory.get(position).getData().setUseful(2);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            submitFeedback(position, true);
        }else if(type == 4){ // 对项目内容进行点踩
            answerHistory.get(position).setCheck(true);
            answerHistory.get(position).getData().setUseful(3);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            submitFeedback(position, false);
        }else if(type == 5){ // 猜你想问
			if(!answerFinished){
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }
			if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
			if(!isVip){
				//判断当前登录用户是否为vip
				if(remainingQuota != -1 && remainingQuota < 1) {
					userVipView.setVisibility(View.VISIBLE);
					return;
				}
			}
            // A suggested question uses the session like a typed one, or creates one first.
            if(!TextUtils.isEmpty(sessionId)) {
                convertHistoryBeans(answerHistory);
                submitQuestion(qaId, content, false, false, "evmeNex");
            }else {
                requestSession("operator_hot", content, true);
            }
        }else if(type == 6){ // 打开该条数据的链接
            // The quote is extracted from the content by ValueParser.
            String quote = ValueParser.extractValue(content);
            if (!TextUtils.isEmpty(quote)){
                showLawQuote(quote);
            }else{
                ToastUtil.INSTANCE.show(this, "该条数据的链接不存在");
            }
        }else if(type == 7){ // 案例跳转
            WisdomCaseDetailActivity.start(this, 9, content, null, null, 0, "案例", "");
        }else if(type == 8){ // 展开案例
            if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            loadRelatedCases(position);
        }else if(type == 18){ // 举报
            // Reporting needs confirmation.
            new BackKeyDownDialog(this, "是否确定举报该条问答？", () -> reportAnswer(answerHistory.get(position))).show();
        }else if(type == 19){ // 分享
            enterShareMode(position);
        }else if(type == 19){ // 停止回复 (no sender: the send button stops an answer itself)
            endView.setVisibility(View.GONE);
            stopGenerating();
        }else if(type == 30){ // 类案库
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("selectKey", 0);
            intent.putExtra("searchKey", content);
            intent.putExtra("tabName", "案例");
            startActivity(intent);
        }else if(type == 40){ // 小理观点
            if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if(TextUtils.isEmpty(sessionId)) {
                ToastUtil.INSTANCE.show(this, "该会话不存在，请在新建对话后再操作！");
                return;
            }
            // Viewpoint for this answer: currentIndex routes the stream, and checkTab 3 shows the
            // viewpoint tab.
            currentIndex = position;
            answerHistory.get(position).setCheckTab(3);
            String questionPre = answerHistory.get(position).getData().getQuestion();
            submitQuestion(answerHistory.get(position).getQaId(), questionPre, false, false, "viewpointQa");
        }else if(type == 41){ // 重新生成- 小理观点
            if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if(TextUtils.isEmpty(sessionId)) {
                ToastUtil.INSTANCE.show(this, "该会话不存在，请在新建对话后再操作！");
                return;
            }
            currentIndex = position;
            answerHistory.get(position).setAiKey(-1);
            answerHistory.get(position).setAiLoaded(false);
            String questionPre = answerHistory.get(position).getData().getQuestion();
            convertHistoryBeans(answerHistory);
            // isEdit true regenerates the viewpoint.
            submitQuestion(answerHistory.get(position).getQaId(), questionPre, true, false, "viewpointQa");
        }else if(type == 42){ // 小理观点_参考资料，格式为 "标题->链接" 或仅链接
            if(!TextUtils.isEmpty(content)){
                // Example: "Title->address" opens address with the page title Title; content
                // without "->" is opened as the address itself.
                if(content.contains("->")){
                    String[] split = content.split("->");
                    WebViewActivity.launch(this, split[1], split[0]);
                }else{
                    WebViewActivity.launch(this, content, "");
                }
            }else {
                ToastUtil.INSTANCE.show(this, "抱歉，参考资料的链接不存在！");
            }
        }else if(type == 43){ // 收起 & 查看更多
            boolean open = answerHistory.get(position).isOpen();
            answerHistory.get(position).setOpen(!open);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
        }else if(type == 44){ // [1] 引用数字点击后展示
            articleUrl = "";
            articleTitle = "";
            // Citation "[n]" is 1-based: n of 2 shows the second related article; -1 or an n
            // beyond the list shows a toast.
            int dataPos = ValueParser.extractInt(content);
            if (dataPos == -1) {
                ToastUtil.INSTANCE.show(this, "该条数据不存在");
                return;
            }

            AnswerHistoryVO.BodyBean value = answerHistory.get(position);
            if (value == null || value.getData() == null) {
                ToastUtil.INSTANCE.show(this, "该条数据不存在");
                return;
            }

            List<QuestionLawBookVO> relatedList = value.getData().getViewpointQaRelatedArticles();
            if (relatedList == null || relatedList.isEmpty()) {
                ToastUtil.INSTANCE.show(this, "该条数据不存在");
                return;
            }

            if (dataPos > relatedList.size()) {
                ToastUtil.INSTANCE.show(this, "该条数据不存在");
                return;
            }

            String name = "[" + dataPos + "]";
            aiNumberNameView.setText(name);
            QuestionLawBookVO selected = relatedList.get(dataPos - 1);
            if (!TextUtils.isEmpty(selected.getTitle())) {
                articleTitle = selected.getTitle();
                aiNumberContentView.setText(selected.getTitle());
            } else {
                aiNumberContentView.setText("");
            }
            articleUrl = selected.getUrl();
            aiNumberView.setVisibility(View.VISIBLE);
        }else if(type == 45){ // 重新生成 [法条]
            if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // answerFinished false blocks other actions until requestOneKey sets it again.
            answerFinished = false;
            qaId = answerHistory.get(answerHistory.size() - 1).getQaId();
            answerHistory.get(position).setLawKey(0);
            answerHistory.get(position).setLawLoaded(true);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            modelListView.postDelayed(this::scrollToBottom, 100);
            requestOneKey("law", position);
        }else if(type == 46){ // 重新生成 [观点]
            if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            answerFinished = false;
            qaId = answerHistory.get(answerHistory.size() - 1).getQaId();
            answerHistory.get(position).setAiKey(0);
            answerHistory.get(position).setAiLoaded(true);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            modelListView.postDelayed(this::scrollToBottom, 100);
            requestOneKey("view", position);
        }else if(type == 47){ // 一键检索弹窗
            new OneKeySearchDialog(AiNewModelActivity.this, type1 -> onOneKeySearchSelected(content, position, type1)).show();
        }else if(type == 48){ // 展示案例观点
            if (TextUtils.isEmpty(content)) return;
            hideNumberLines();
            caseIndex = 0;
            numberContentText.setText("");
            numberThinkLine.setVisibility(View.VISIBLE);
            if ((answerHistory.get(position).getData() != null) && (answerHistory.get(position).getData().getEvmeNexRelatedCases() != null && !answerHistory.get(position).getData().getEvmeNexRelatedCases().isEmpty())) {
                for (QuestionLawCaseVO vo : answerHistory.get(position).getData().getEvmeNexRelatedCases()) {
                    // The case whose id appears in content is used; its stored viewpoint shows at
                    // once, otherwise it is fetched.
                    if (content.contains(vo.getCaseId())) {
                        caseId = vo.getCaseId();
                        lastKeyword = vo.getViewPoint();
                        if (!TextUtils.isEmpty(lastKeyword)){
                            caseNumberLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(lastKeyword)) numberContentText.setText(lastKeyword);
                        }else{
                            queryCaseNumber(content);
                        }
                        return;
                    }
                }
            }
            queryCaseNumber(content);
        }else if(type == 49){ // 编辑问题
            if (!answerFinished) {
                ToastUtil.INSTANCE.show(this, "问答还在进行中");
                return;
            }
            if (isRefreshing) {
                ToastUtil.INSTANCE.show(this, "当前处于分享状态，禁止编辑");
                return;
            }
            if(deepEnabled){
                ToastUtil.INSTANCE.show(this, "当前处于留言状态，禁止编辑");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                bottomView.setVisibility(View.GONE);
                bottomTabView.setVisibility(View.GONE);
                showEditQuestionDialog(content, position);
            } else {
                ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
            }
        }else if(type == 50){ // 展开 / 收起
            // seeAll records that the row has been expanded once.
            answerHistory.get(position).setOpen(!answerHistory.get(position).isOpen());
            answerHistory.get(position).setSeeAll(true);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            if (answerHistory.get(position).isDeep()) {
                if (answerHistory.get(position).isOpen()) { //展开
                    if (answerHistory.get(position).isDone()) {
                        EventTracker.onEvent(this, "小理AI_AI对话_展开深度思考", "小理AI_AI对话_展开深度思考");
                    } else {
                        EventTracker.onEvent(this, "小理AI_AI对话_生成中展开深度思考", "小理AI_AI对话_生成中展开深度思考");
                    }
                } else { //收起
                    if (answerHistory.get(position).isDone()) {
                        EventTracker.onEvent(this, "小理AI_AI对话_收起深度思考", "小理AI_AI对话_收起深度思考");
                    } else {
                        EventTracker.onEvent(this, "小理AI_AI对话_生成中收起深度思考", "小理AI_AI对话_生成中收起深度思考");
                    }
                }
            } else {
                //  数据[非深度思考->展开]、[非深度思考->收起]
                if (answerHistory.get(position).isOpen()) { //展开
                    EventTracker.onEvent(this, "小理AI_AI对话_非深度思考展开工具调度", "小理AI_AI对话_非深度思考展开工具调度");
                } else {
                    EventTracker.onEvent(this, "小理AI_AI对话_非深度思考收起工具调度", "小理AI_AI对话_非深度思考收起工具调度");
                }

            }
        }else if(type == 51){ // 网页/法规/案例列表
            EventTracker.onEvent(this, "小理AI_AI对话_点击打开网页/法规/案例列表", "小理AI_AI对话_点击打开网页/法规/案例列表");
            EvmeNexRelatedDialog deitaDialog = new EvmeNexRelatedDialog(this, lawService, answerHistory.get(position));
            deitaDialog.show();
        } else if(type == 52){ // 重新生成 [一键]
            if(isRefreshing) {
                ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            answerFinished = false;
            qaId = answerHistory.get(answerHistory.size() - 1).getQaId();
            answerHistory.get(position).setKeyLoad(0);;
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            modelListView.postDelayed(this::scrollToBottom, 100);
            requestOneKey("one_key", position);
        } else if(type == 53){ // 附件预览
            // content is appended to the query string as given.
            AiFileWebActivity.start(this, "token=" + UserSession.getUserToken() + "&sessionId=" + sessionId + "&qaId=" + qaId + content);
        } else if(type == 54){ //点击图表 -- 全屏
            EventTracker.onEvent(this, "小理AI_AI对话_图表生成_全屏", "小理AI_AI对话_图表生成_全屏");
            PreviewMermaidActivity.start(this, 0, content);
        } else if(type == 55){ //点击图表 -- 全屏(模式 1)
            EventTracker.onEvent(this, "小理AI_AI对话_图表生成_全屏", "小理AI_AI对话_图表生成_全屏");
            PreviewMermaidActivity.start(this, 1, content);
        } else if(type == 56){ //点击重新生成
            EventTracker.onEvent(this, "小理AI_AI对话_图表生成_失败后重新生成", "小理AI_AI对话_图表生成_失败后重新生成");
            if (!TextUtils.isEmpty(content)) {
                String mermaid = content;
                // Example: "graph A-->B" is sent as "```mermaid\ngraph A-->B```"; content already
                // starting with a fence is sent unchanged.
                if (!content.startsWith("```")) {
                    mermaid = "```mermaid\n" + content + "```";
                }
                runOnUiThread(this::showLoading); //显示加载动画
                repairMermaid(position, mermaid);
            }
        }
    }


    /**
     * A previous animation is cancelled first, so only one timer runs.
     */
    public final void startLoadingAnimation(final TextView target, final String text) {
        cancelTimer();
        refreshTimer = new Timer();
        timerTask = new TimerTask() {

            /** 已刷新次数 */
            public int tick = 0;

            @Override
            public void run() {
                // The timer thread posts each update to the TextView's thread.
                target.post(() -> updateDots(target, text));
            }

            /** 根据 tick 生成 text.  .. ... */
            public final void updateDots(TextView tv, String raw) {
                // Example: ticks 0, 1, 2 and 3 show "...", ".", ".." and "..." again, one every
                // 300 ms.
                int step = tick++ % 3;          // 0,1,2 循环
                if (step == 1) {
                    tv.setText(raw + ".");
                } else if (step == 2) {
                    tv.setText(raw + "..");
                } else {                      // step == 0
                    tv.setText(raw + "...");
                }
            }
        };
        refreshTimer.schedule(timerTask, 0L, 300L);
    }


    /**
     * 取消定时刷新
     */
    public final void cancelTimer() {
        // A second call finds both fields null and does nothing.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }


    @Subscribe
    public void updateLimitTime(UpdateLimitTimeEvent payload) {
        fetchLimitTimes();
    }


    /**
     * Decides after each stream piece whether the list follows the answer, from the drag direction
     * and how far the user has scrolled. With deep thinking on, reaching the end always resumes
     * following.
     */
    public final void autoScroll() {
        if (this.autoRefresh) {
            if (!this.modelListView.canScrollVertically(1)) {
                this.autoScroll = true;
                this.modelListView.scrollBy(0, Integer.MAX_VALUE);
            } else if (this.currentPageNum == 0) {
                if (this.autoScroll) {
                    this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                }
            } else if (this.currentPageNum == 1) {
                if (this.autoScroll) {
                    this.currentPageNum = 0;
                    this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                } else if (this.lastChildBottom <= this.emptyCount) {
                    this.currentPageNum = 0;
                    this.autoScroll = true;
                    this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                }
            } else if (this.currentPageNum == -1) {
                if (!this.atBottom) {
                    this.currentPageNum = 0;
                    this.autoScroll = true;
                    this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                } else if (!this.modelListView.canScrollVertically(1)) {
                    this.currentPageNum = 0;
                    this.autoScroll = true;
                    this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                } else {
                    this.autoScroll = false;
                }
            }
        } else {
            // Deep thinking off: the first piece jumps to the end, and the second fixes autoScroll
            // from whether the list sits at its end.
            int step = this.scrollStep;
            if (step == 0) {
                this.scrollStep = step + 1;
                this.modelListView.scrollBy(0, Integer.MAX_VALUE);
            } else {
                if (step == 1) {
                    this.scrollStep = step + 1;
                    this.autoScroll = !this.modelListView.canScrollVertically(1);
                }
                if (this.currentPageNum == 0) {
                    if (this.autoScroll) {
                        this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                    }
                } else if (this.currentPageNum == 1) {
                    if (this.autoScroll) {
                        this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                    } else if (this.lastChildBottom <= this.emptyCount) {
                        this.currentPageNum = 0;
                        this.autoScroll = true;
                        this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                    }
                } else if (this.currentPageNum == -1) {
                    // A downward drag pulls back to the end only during the first steps
                    // (scrollStep below 3).
                    int currentStep = this.scrollStep;
                    if (currentStep < 3 && this.autoScroll) {
                        this.scrollStep = currentStep + 1;
                        this.currentPageNum = 0;
                        this.modelListView.scrollBy(0, Integer.MAX_VALUE);
                    } else {
                        this.autoScroll = false;
                    }
                }
            }
        }
    }


    /**
     * Despite the parameter names, question carries the operator such as "operator_hot" and files
     * the question text; both go to appendHistory, which submits the question. Example: two failed
     * requests raise retryCount to 2, and the next call gives up and resets it.
     */
    public final void requestSession(String question, String files, boolean isFirstQuestion) {
        if (retryCount > SESSION_RETRY_NUM) {
            ToastUtil.INSTANCE.show(this, "请求操作失败，请稍后再试！");
            loadingDialog.dismiss();
            retryCount = 0;
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sessionType", 22);
        Call<SessionInfoVO> call2 = apiService.selectNewSession(DiscussRequests.toJsonBody(params));
        enqueueCallWithLoading(call2, new ApiCallback<SessionInfoVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<SessionInfoVO> call, Throwable t) {
                AiNewModelActivity.incrementRetryCount(AiNewModelActivity.this);
                AiNewModelActivity.sendQuestionWithFiles(AiNewModelActivity.this, question, files, false);
            }

            @Override
            public void onResponse(Call<SessionInfoVO> call, Response<SessionInfoVO> response) {
                // A reply without a body counts as a failure.
                if (response.body() == null || response.body().getBody() == null) {
                    AiNewModelActivity.incrementRetryCount(AiNewModelActivity.this);
                    AiNewModelActivity.sendQuestionWithFiles(AiNewModelActivity.this, question, files, false);
                } else {
                    AiNewModelActivity.setRetryCount(AiNewModelActivity.this, 0);
                    // With a body the count resets; a reply without a session id is asked again
                    // through appendReply.
                    if (!TextUtils.isEmpty(response.body().getBody().getSessionId())) {
                        AiNewModelActivity.setSessionId(AiNewModelActivity.this,
                                response.body().getBody().getSessionId());
                        AiNewModelActivity.this.loadingDialog.dismiss();
                        AiNewModelActivity.appendHistory(AiNewModelActivity.this, question, files);
                    } else {
                        AiNewModelActivity.appendReply(AiNewModelActivity.this, question, files);
                    }
                }
            }
        }, isFirstQuestion);
    }


    /**
     * File-analysis pushes go to handleFilePush; other messages are appended now, or queued while
     * an answer streams.
     */
    public final void onAiPushData2(AiPushDataEvent event) {
        if (event == null) {
            return;
        }
        if ("file_analysis".equals(event.getType())) {
            handleFilePush(event.getData());
        } else {
            if (answerFinished && event.getData() != null) {
                appendMessage(event.getData());
            } else {
                pendingMessages.add(event.getData());
            }
        }
    }


    /**
     * post 延迟更新 runnable
     */
    public final void scheduleDeferredUpdate(){
        // Only one post at a time: the flag stays set until cancelScheduledUpdate clears it.
        if (isPageLoaded) return;
        isPageLoaded = true;
        mainHandler.postDelayed(refreshRunnable, 1000L);
    }


    /**
     * 清除消息队列中的runnable
     */
    public final void cancelScheduledUpdate(){
        mainHandler.removeCallbacks(refreshRunnable);
        isPageLoaded = false;
    }


    /**
     * 处理滑动事件，记录滑动方向
     */
    public final boolean onScrollTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the list, so it still scrolls.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            currentPageNum = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentY = event.getY();
            float distanceY = lastTouchY - currentY;

            if (distanceY > 0) { // 向上滑动
                currentPageNum = 1;
            } else if (distanceY < 0) { // 向下滑动
                currentPageNum = -1;
            }
            lastTouchY = currentY;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 抬起时不做处理
        }
        return false;
    }


    /**
     * Always redraws; with needToast it refuses while an answer streams and otherwise leaves share
     * mode.
     */
    public final void refreshAfterAnswer(boolean needToast) {
        if (modelAdapter != null) {
            modelAdapter.notifyDataSetChanged();
        }
        if (needToast) {
            if (!answerFinished) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }
            if (isRefreshing) {
                exitShareMode();
            }
        }
    }


    /**
     * 选中的专家
     */
    public final void selectExpert(AiExpertListVO.BodyBean bodyBean) {

        //切换到不同专家时加载其技能
        if (bodyBean !=null && selectedExpert !=null){
            // Skills are reloaded only when switching between two known, different experts.
            if (!bodyBean.getExpertShowName().equals(selectedExpert.getExpertShowName())){
                ArrayList<String> skills = new ArrayList<>();
                skills.add(bodyBean.getExpertName());
                loadSkills(skills);
            }
        }

        //更新输入框 hint
        String text = contentView.getText().toString().trim();
        expertImgView.setImageResource(bodyBean.getExpertIcon());
        if (!TextUtils.isEmpty(bodyBean.getExpertShowName())) {
            expertTextView.setText(AiExpertUtil.shortenName(bodyBean.getExpertShowName()));
            // The hint changes only when the box is empty; a named expert's hint drops "专家" from
            // its name.
            if (TextUtils.isEmpty(text)) {
                if ("全能专家".equals(bodyBean.getExpertShowName())) {
                    contentView.setHint("输入需求，为您自动匹配法律技能...");
                } else {
                    String expertName = bodyBean.getExpertShowName();
                    String hint = "将优先为您匹配" + (expertName.contains("专家")
                            ? expertName.replace("专家", "") : expertName)
                            + "领域的案例与法规...";
                    contentView.setHint(hint);
                }
            }
        } else {
            expertTextView.setText("");
        }

        if (expertList != null && !expertList.isEmpty()) {
            expertList.clear();
        }
        // expertList keeps just the chosen expert's name for the next question.
        expertList.add(bodyBean.getExpertName());

        //更新专家对象
        selectedExpert = bodyBean;
        // Called from the expert dialog, so expertDialog is set.
        expertDialog.dismiss();
    }

    public static void setSessionId(AiNewModelActivity activity, String value) {
        activity.sessionId = value;
    }

    public static List<AnswerHistoryVO.BodyBean> getChatHistory(AiNewModelActivity activity) {
        return activity.answerHistory;
    }

    public static int getCurrentPageNum(AiNewModelActivity activity) {
        return activity.currentPageNum;
    }

    public static List<QuestionNewDeepVO.ToolDataBean> getAnswerList(AiNewModelActivity activity) {
        return activity.answerList;
    }

    public static void setAnswerFinished(AiNewModelActivity activity, boolean value) {
        activity.answerFinished = value;
    }

    public static RealEventSource getEventSource2(AiNewModelActivity activity) {
        return activity.eventSource2;
    }

    public static String getSessionId(AiNewModelActivity activity) {
        return activity.sessionId;
    }

    public static String getQuestionText(AiNewModelActivity activity) {
        return activity.questionText;
    }

    public static boolean isSessionReady(AiNewModelActivity activity) {
        return activity.isSessionReady;
    }

    // Reads the flag setLoading writes.
    public static boolean isLoading(AiNewModelActivity activity) {
        return activity.answering;
    }

    public static List getSessionList(AiNewModelActivity activity) {
        return activity.pendingMessages;
    }

    public static void triggerRefresh(AiNewModelActivity activity) {
        activity.refreshMessageList();
    }

    /**
     * Despite its name it updates the send key.
     */
    public static void resetInputState(AiNewModelActivity activity) {
        activity.updateSendState();
    }

    /**
     * Advances fileIndex.
     */
    public static void nextSessionCount(AiNewModelActivity activity) {
        activity.fileIndex++;
    }

    public static void refreshEditList(AiNewModelActivity activity) {
        activity.uploadCurrentFile();
    }

    /**
     * Sets fileCount.
     */
    public static void addScrollOffset(AiNewModelActivity activity, int count) {
        activity.fileCount = count;
    }

    /**
     * A new session is in place: the question goes out under it.
     */
    public static void appendHistory(AiNewModelActivity activity, String operator, String question) {
        activity.submitQuestion(activity.qaId, question, false, false, "evmeNex");
    }

    /**
     * The session request failed: it is asked again (requestSession gives up after its retries).
     */
    public static void appendReply(AiNewModelActivity activity, String operator, String question) {
        activity.requestSession(operator, question, false);
    }

    /**
     * Forwards to requestSession; the retry path of a failed session request.
     */
    public static void sendQuestionWithFiles(AiNewModelActivity activity, String operator, String question, boolean isFirstQuestion) {
        activity.requestSession(operator, question, isFirstQuestion);
    }

    /**
     * Only clears isNetworkError.
     */
    public static void invokeNewSession(AiNewModelActivity activity) {
        activity.isNetworkError = false;
    }

    /**
     * The round is over: its last entry is done (an answer placeholder no piece reached says why, as
     * in onAnswerFinished), the answers are clickable again (sending made them unclickable), the
     * input is free again (the send key follows the box) and the quota is read anew.
     */
    public static void forwardUpdate(AiNewModelActivity activity, String question, String tabType) {
        setChatLoading(activity, false);
        activity.answerFinished = true;
        if (!activity.answerHistory.isEmpty()) {
            AnswerHistoryVO.BodyBean last = activity.answerHistory.get(activity.answerHistory.size() - 1);
            if (last.getType() == 6 && last.isMsgType()) activity.finishLastAnswer(question);
            last.setDone(true);
        }
        for (AnswerHistoryVO.BodyBean item : activity.answerHistory) {
            if ("gpt".equals(item.getTalk())) {
                item.setCanClick(true);
            }
        }
        activity.refreshMessageList();
        invokeFetchLimitTimes(activity);
        activity.updateSendState();
    }

    /**
     * A new chat: no session until the next question, the drawer closes.
     */
    public final void resetSession() {
        currentType = 0;
        sessionId = "";
        createSession2();
        rootView.closeDrawer(rightSlideView);
    }

    /**
     * New chat from the bottom bar, after leaving share mode; refused while an answer streams.
     */
    public final void onChatClick(View view) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        if (isRefreshing) {
            exitShareMode();
        }
        currentType = 0;
        createSession2();
    }

    /**
     * Opens the tip drawer, after leaving share mode.
     */
    public final void onSessionClick(View view) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        if (isRefreshing) {
            exitShareMode();
        }
        loadHistoryTabs();
    }

    public final void onNewChatClick(View view) {
        resetSession();
    }

    /**
     * The send key shows only while the box holds text.
     */
    public final void updateSendState() {
        if (TextUtils.isEmpty(contentView.getText().toString().trim())) {
            sendView.setVisibility(View.GONE);
        } else {
            sendView.setImageResource(R.mipmap.ai_stop_000);
            sendView.setVisibility(View.VISIBLE);
        }
    }

    public static List<CommonTabVO> getCategoryTabs(AiNewModelActivity activity) {
        return activity.categoryTabs;
    }

    public static List<Fragment> getTabFragments(AiNewModelActivity activity) {
        return activity.tabFragments;
    }

    public static List getExpertNameList(AiNewModelActivity activity) {
        return activity.expertNameList;
    }

    // A created session without an id: the wait ends, nothing is sent.
    public static void flushHistory(AiNewModelActivity activity) {
        activity.loadingDialog.dismiss();
    }

    /**
     * Writes answerFinished.
     */
    public static void setOneKeyReady(AiNewModelActivity activity, boolean ready) {
        activity.answerFinished = ready;
    }

    public final boolean isValidAnswer(AnswerHistoryVO.BodyBean answer) {
        return answer != null && answer.getData() != null;
    }

    /**
     * Shows or hides the suggestion panel, not the input box.
     */
    public final void setInputPanelVisible(boolean visible) {
        editContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * OneKeySearchDialog's answer: 1 searches the case library for the text, 2 generates again.
     */
    public final void onOneKeySearchSelected(String content, int position, int result) {
        if (result == 1) {
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("selectKey", 0);
            intent.putExtra("searchKey", content);
            intent.putExtra("tabName", "案例");
            startActivity(intent);
        } else if (result == 2) {
            requestOneKey("one_key", position);
        }
    }

    /**
     * Loads the entry's session in prepend mode, so its entries go before the current ones.
     */
    public final void openHistory(AnswerHistoryVO.BodyBean item) {
        loadHistory(item.getSessionId(), -1L, true, true, true);
    }

    /**
     * Permission answers of the attach options; the picked files come back in onActivityResult
     * (100 documents, 1002 pictures, 1000 camera).
     */
    static class DocumentPermissionCallback implements PermissionCallback {
        private final AiNewModelActivity activity;

        DocumentPermissionCallback(AiNewModelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            // Any file type, several at once; result code 100.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 100);
        }
    }

    /**
     * The URI is kept so onActivityResult can read the photo's path.
     */
    static class CameraPermissionCallback implements PermissionCallback {
        private final AiNewModelActivity activity;

        CameraPermissionCallback(AiNewModelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            activity.cameraImageUri = activity.openCamera(activity);
        }
    }

    /**
     * Pictures only, several at once; result code 1002.
     */
    static class AlbumPermissionCallback implements PermissionCallback {
        private final AiNewModelActivity activity;

        AlbumPermissionCallback(AiNewModelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 1002);
        }
    }
}
