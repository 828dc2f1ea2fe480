package com.fenverex.dls.ui.evmenex.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.SearchApi;
import app.api2.UserPointsApi;
import app.network.GptApi;
import app.util2.DateUtils;
import util.ToastUtil;
import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.QuestionHistoryBean;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionMainSearchListAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelMenuAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.fenverex.dls.widget.EditAiQuestionDialog;
import com.fenverex.dls.widget.MyRoundLayout;
import com.fenverex.dls.widget.VipCommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.internal.sse.RealEventSource;

/**
 * Screen for the AI question-and-answer conversation. It holds the bound views, the stream
 * sources, the timer state and answerHistory, which the adapter renders as alternating question
 * and answer entries.
 */
public class AiNewModelActivity extends BaseOriActivity {

    // ===== 控件绑定 =====
    @BindView(R.id.ai_delete_view) ImageView skillDeleteView; //点击删除技能
    @BindView(R.id.skill_text_view) TextView skillTextView;
    @BindView(R.id.skill_view) LinearLayout skillView;
    @BindView(R.id.file_view) ImageView fileView;
    @BindView(R.id.send_view) ImageView sendView; //确认发送
    @BindView(R.id.deep_image_view) ImageView deepImageView; //深度思考
    @BindView(R.id.bar_view) View barView;
    @BindView(R.id.back_view) RelativeLayout backView; //返回
    @BindView(R.id.history_view) TextView historyView;
    @BindView(R.id.title_view) TextView titleView; //标题
    @BindView(R.id.right_back) TextView rightBack;
    @BindView(R.id.time_view) LinearLayout timeView;
    @BindView(R.id.time_no_text_view) TextView timeNoTextView;
    @BindView(R.id.time_buy_view) TextView timeBuyView;
    @BindView(R.id.slide_history_view) LinearLayout slideHistoryView; //历史记录
    @BindView(R.id.slide_order_view) LinearLayout slideOrderView; //订单详情
    @BindView(R.id.right_slide_view) RelativeLayout rightSlideView; //右侧布局
    @BindView(R.id.root_view) DrawerLayout rootView;
    @BindView(R.id.expert_view) LinearLayout expertView; //专家
    @BindView(R.id.edit_view) MyRoundLayout editContentView; //编辑框
    @BindView(R.id.expert_text_view) TextView expertTextView; //专家名
    @BindView(R.id.expert_img_view) ImageView expertImgView; //专家头像
    @BindView(R.id.baseQuery_content_view) RelativeLayout shareContentView;
    @BindView(R.id.baseQuery_list_view) NoSRecycleView shareListView;
    @BindView(2131296475) ScrollView shareScrollView;
    @BindView(R.id.baseQuery_ding_view) LinearLayout bottomShareDing;
    @BindView(R.id.baseQuery_weblog_view) LinearLayout bottomShareWeblog;
    @BindView(R.id.baseQuery_wechat_view) LinearLayout bottomShareWechat;
    @BindView(R.id.baseQuery_circle_view) LinearLayout bottomShareCircle;
    @BindView(R.id.baseQuery_photo_view) LinearLayout bottomSharePhotoView;
    @BindView(R.id.chat_view) LinearLayout chatView;
    @BindView(R.id.context_view) EditText contentView; //输入框
    @BindView(R.id.ai_edit_view) LinearLayout editAiView; //Ai界面
    @BindView(R.id.ai_edit_number_view) TextView editAiNumberView; //AI个数
    @BindView(R.id.num_view) ConstraintLayout numberPointView; //法律要点
    @BindView(R.id.number_all_view) TextView numberAllView; //查看全部
    @BindView(R.id.right_list_view) RecyclerView rightList;
    @BindView(R.id.right_content_view) FrameLayout rightContent;
    @BindView(R.id.num_smart_view) ConstraintLayout numberSmartView; //智能摘要
    @BindView(R.id.num_point_line) View numberPointLine;
    @BindView(R.id.think_line) View numberThinkLine;
    @BindView(R.id.num_close_view) RelativeLayout aiNumberCloseView; //关闭
    @BindView(R.id.ai_number_view) RelativeLayout aiNumberView;
    @BindView(R.id.num_think_view) TextView numberThinkView;
    @BindView(R.id.num_content_text) TextView numberContentText; //内容
    @BindView(R.id.case_number_layout) RelativeLayout caseNumberLayout;
    @BindView(R.id.case_number_replay) LinearLayout caseNumberReplay; //重进
    @BindView(R.id.case_number_view) LinearLayout caseNumberView; //案例
    @BindView(R.id.num_smart_line) View numberSmartLine; //智能摘要
    @BindView(R.id.number_thinl_view) TextView aiNumberNameView;
    @BindView(R.id.number_context_view) TextView aiNumberContentView;
    @BindView(R.id.end_view) ImageView endView;
    @BindView(R.id.slide_list_view) RecyclerView slideListView;
    @BindView(R.id.model_list_view) XRecyclerView modelListView; //列表展示
    @BindView(R.id.bottom_view) LinearLayout bottomView;
    @BindView(R.id.bottom_share_view) MyRoundLayout bottomShareView; //分享
    @BindView(R.id.session_view) LinearLayout sessionView;
    @BindView(R.id.bottom_share_text_view) TextView bottomShareTextView; //分享
    @BindView(R.id.bottom_tab_view) LinearLayout bottomTabView;
    @BindView(R.id.util_dialog_share_cancel) ImageView bottomShareCloseView;
    @BindView(R.id.slide_new_view) ImageView slideNewView; //新建
    @BindView(R.id.bottom_share_photo_img) ImageView bottomSharePhotoImg;
    @BindView(R.id.bottom_share_photo_text) TextView bottomSharePhotoText;
    @BindView(R.id.edit_skill_view) LinearLayout editSkillView; //技能
    @BindView(R.id.user_vip_layout) LinearLayout userVipView; //会员提示框
    @BindView(R.id.user_vip_content_text) TextView userVipTextView; //会员内容
    @BindView(R.id.user_vip_buy_text) TextView userVipBuyView; //购买按钮
    @BindView(R.id.user_vip_content_layout) LinearLayout userVipContentView; //会员内容布局
    @BindView(R.id.user_vip_empty_view) View userVipEmptyView; //会员占位
    @BindView(R.id.edit_ai_list) RecyclerView editAiListView; //ai列表
    @BindView(R.id.edit_ai_load_view) LinearLayout editAiLoadView;
    @BindView(R.id.edit_list_view) RecyclerView editListView;

    // ===== 其它依赖 =====
    public GptApi apiService;
    public SearchApi lawService;
    public GptApi fileService;
    public UserPointsApi pointsService;
    public QuestionNewModelAdapter modelAdapter;
    public QuestionMainSearchListAdapter searchListAdapter;
    public AiFileAdapter fileAdapter;
    public QuestionModelMenuAdapter menuAdapter;
    public CommonTipAdapter tipAdapter;
    public RealEventSource eventSource;
    public RealEventSource summaryEventSource;
    public RealEventSource answerEventSource;
    public Timer timer;
    public TimerTask timerTask;

    // ===== 业务数据 =====
    public String sessionId;

    public String shareId;
    public String qaId;

    public String initialQuestion;
    public String currentQuestion;
    public String caseId;
    public String skillText;
    public boolean deepEnabled = false;
    public VipCommonDialog vipDialog;
    public EditAiQuestionDialog editQuestionDialog;
    public AiExpertListDialog expertDialog;
    // 枚举专家列表 & 当前选中
    public List expertList = new ArrayList<>();
    public AiExpertListVO.BodyBean selectedExpert;
    //技能
    public List skillNames = new ArrayList<>(); //技能的列表
    public List cachedItems = new ArrayList<>();
    public List expertNameList = new ArrayList<>();
    public int messageIndex = 0;
    public boolean isFirstSend = false; //是否首次发送过
    public boolean isLoading2 = false;
    public List historyIdList = new ArrayList<>(); //历史的id
    public List answerPageList = new ArrayList<>();
    public int memberType = 1;
    //基础数据
    public String currentQuestion2 = "";
    //会员
    public boolean isVip = false; //是否会员
    public int selectedIndex = 0; //选择Tab
    public String articleUrl = ""; //页面地址
    public String articleTitle = ""; //页面标题
    public int remainingQuota = -1; //剩余的配额
    public int currentIndex = 0; //展示数据的下标
    public int currentType = 0;

    public boolean answering = false;
    public boolean answerFinished = true;

    public boolean isStreaming = false;
    public boolean autoRefresh = true;

    public boolean firstLoad = true;
    public boolean deepThink = false;
    public int loadCount = 0;
    public List toolDataList;
    public boolean isTimerRunning;

    public List tabs = new ArrayList<>();
    public List questionList = new ArrayList<>();
    public List recordList = new ArrayList<>();
    public List searchList = new ArrayList<>();
    public List tipList = new ArrayList<>();
    public int caseIndex = 0; //当前展示类型：0 思考 1 智能摘要 2 法律要点 3 案例
    // GPT 回答历史
    public List chatHistory = new ArrayList<>();
    public List answerHistory = new ArrayList<>();

    public List replyList = new ArrayList<>();

    public boolean hasAnswer = false;
    public long lastRefreshTime = 0L;

    public boolean isAnswerComplete = true; // 回答是否完全结束
    public String lastKeyword = "";
    public int retryCount = 0;

    public boolean isEditing = false; //是否编辑修改


    public boolean isEditMode = false;
    public int lastChildBottom = 0;
    public int emptyCount = 0;
    public int scrollStep = 0;
    public boolean atBottom = true;
    public boolean autoScroll = true;
    public float lastTouchY = 0.0F;

    public int currentPageNum = 0;
    public boolean isNetworkError = false;


    public List menuItems = new ArrayList<>();
    public boolean firstMenuLoad = true;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FilePushVO.BodyData filePushData; //文件推送必要信息
    public Uri cameraImageUri = null; // 相机拍照 Uri
    public int uploadIndex = 0;
    public List pushedFiles = new ArrayList<>();
    public int pushCount = 0;
    public int fileCount = 0;
    public String fileName = "";
    // 每次执行时给未完成的工具项计时加一，全部完成后停止
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            AiNewModelActivity activity = AiNewModelActivity.this;
            boolean anyRunning = false;
            // Clears the streaming flag on every tick, before the tool items are counted.
            AiNewModelActivity.setStreaming(activity, false);
            if (AiNewModelActivity.getAnswerList2(activity) != null) {
                for (QuestionNewDeepVO.ToolDataBean item : (List<QuestionNewDeepVO.ToolDataBean>) AiNewModelActivity.getAnswerList2(activity)) {
                    // Only status 1 counts as finished. Every other status value, including
                    // unexpected ones, counts as still running and has its time increased by one
                    // on each tick.
                    if (item.getStatus() != 1) {
                        item.setTime(item.getTime() + 1);
                        anyRunning = true;
                    }
                }
            }
            // The runnable reschedules itself only while at least one item is unfinished, so the
            // loop stops by itself. A null list or a list where every item is finished cancels the
            // update on the first tick.
            if (anyRunning) {
                AiNewModelActivity.getModelAdapter(activity).notifyDataSetChanged();
                AiNewModelActivity.callScheduleDeferredUpdate(activity);
            } else {
                AiNewModelActivity.callCancelScheduledUpdate(activity);
            }
        }
    };

    public boolean isPreviewOpen = false;

    public List attachedFileList = new ArrayList<>(); //附件文件列表
    public List bookFiles = new ArrayList<>();
    public List bookWeiFiles = new ArrayList<>();
    public BackKeyDownDialog backKeyDialog;

    // 不做任何处理
    public static void logText(CharSequence text, String tag) {
    }

    public static boolean getFirstMenuLoad(AiNewModelActivity activity) {
        return activity.firstMenuLoad;
    }

    public static void callStartTimer(AiNewModelActivity activity) {
        activity.startTimer();
    }

    public static void callLoadExpertList(AiNewModelActivity activity) {
        activity.loadExpertList();
    }

    public static void callStopTimer(AiNewModelActivity activity) {
        activity.stopTimer();
    }

    public static void callScheduleDeferredUpdate(AiNewModelActivity activity) {
        activity.scheduleDeferredUpdate();
    }

    public static List getTipList(AiNewModelActivity activity) {
        return activity.tipList;
    }

    /**
     * Returns the value just assigned, so a caller can use the assignment inside an expression.
     */
    public static int setRetryCount(AiNewModelActivity activity, int retryCount) {
        activity.retryCount = retryCount;
        return retryCount;
    }

    public static QuestionMainSearchListAdapter getSearchListAdapter(AiNewModelActivity activity) {
        return activity.searchListAdapter;
    }

    /**
     * Post-increment returns the old value. For example, with retryCount at 2 this returns 2 and
     * leaves 3.
     */
    public static int incrementRetryCount(AiNewModelActivity activity) {
        return activity.retryCount++;
    }

    public static List getSearchList(AiNewModelActivity activity) {
        return activity.searchList;
    }

    public static void callHandleStreamData(AiNewModelActivity activity, String first, String second) {
        activity.handleStreamData(first, second);
    }

    public static List getTabs(AiNewModelActivity activity) {
        return activity.tabs;
    }

    public static void callHandleSummaryData(AiNewModelActivity activity, String first, String second) {
        activity.handleSummaryData(first, second);
    }

    public static void callRefreshFileList(AiNewModelActivity activity) {
        activity.refreshFileList();
    }

    public static void callSendQuestion(AiNewModelActivity activity, String first, String second, boolean flag) {
        activity.sendQuestion(first, second, flag);
    }

    /**
     * Returns the count before the increment, the same way incrementRetryCount does.
     */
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
        activity.loadHistory();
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

    public static Uri callCreateImageUri(AiNewModelActivity activity, Context context) {
        return activity.createImageUri(context);
    }

    public static void callHandleError(AiNewModelActivity activity, String text) {
        activity.handleError(text);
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

    public static void callStartAnswerStream(AiNewModelActivity activity, String text, boolean flag) {
        activity.startAnswerStream(text, flag);
    }

    /**
     * Returns the index before it advances. For example, with uploadIndex 0 the caller gets 0 and
     * the next call gets 1.
     */
    public static int incrementUploadIndex(AiNewModelActivity activity) {
        return activity.uploadIndex++;
    }

    public static void callRefreshMenu(AiNewModelActivity activity) {
        activity.refreshMenu();
    }

    private void onThinkClick(View v) {
        // The toast does not end the method, so the tab switch still happens while an answer is
        // generating.
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        // Redraws only when switching in from another tab. The think tab shows lastKeyword rather
        // than starting a request.
        if (caseIndex != 0) {
            hideNumberLines();
            numberThinkLine.setVisibility(View.VISIBLE);
            numberContentText.setText(lastKeyword);
        }
        caseIndex = 0;
    }

    private void onSmartClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        if (isVip) {
            // Requests the summary only on a switch, so tapping the active tab again sends nothing
            // new. Passing false marks a normal load, and the replay button passes true.
            if (caseIndex != 1) {
                hideNumberLines();
                numberSmartLine.setVisibility(View.VISIBLE);
                requestSummary("smartSummary", false);
            }
            caseIndex = 1;
        } else {
            // Non-members get the VIP dialog instead. caseIndex is left unchanged, so the previous
            // tab stays selected.
            vipDialog = new VipCommonDialog(this, 0, 4, "", currentQuestion2, this::onVipDialogOpen);
            vipDialog.show();
        }
    }

    private void onPointClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        if (isVip) {
            if (caseIndex != 2) {
                hideNumberLines();
                numberPointLine.setVisibility(View.VISIBLE);
                // Same flow as the smart summary tab, but with the "judgeGist" key and tab index
                // 2.
                requestSummary("judgeGist", false);
            }
            caseIndex = 2;
        } else {
            vipDialog = new VipCommonDialog(this, 0, 4, "", currentQuestion2, this::onVipBuyConfirm);
            vipDialog.show();
        }
    }

    private void onCaseClick(View v) {
        if (!isAnswerComplete) {
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        // caseIndex is set to 3 before the detail screen opens, whether or not caseId is null.
        caseIndex = 3;
        // Hides the case layout before leaving this screen.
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
        // Only tabs 1 and 2 are fetched again. For tabs 0 and 3 the replay button is hidden and
        // nothing is requested.
        if (caseIndex == 1) {
            requestSummary("smartSummary", true);
        } else if (caseIndex == 2) {
            requestSummary("judgeGist", true);
        }
    }

    private void onExpertClick(View v) {
        refreshAfterAnswer(false);
        expertDialog = new AiExpertListDialog(
                this, expertNameList, expertList, this::selectExpert);
        expertDialog.show();
    }

    private void onBackClick(View v) {
        // Closes immediately only when answerFinished is true. Otherwise the user must confirm,
        // because leaving drops the answer being generated.
        if (answerFinished) {
            finish(); // 关闭当前 Activity
        } else {
            // Created on first use and reused for later back presses. Confirming the dialog calls
            // finish.
            if (backKeyDialog == null) {
                backKeyDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", this::finish);
            }
            backKeyDialog.show();
        }

    }

    /**
     * Rebuilds chatHistory from the server history. A null or empty history leaves chatHistory
     * empty.
     */
    private void convertHistoryBeans(List history) {
        if (chatHistory != null && !chatHistory.isEmpty()) {
            chatHistory.clear();
        }
        if (history != null && !history.isEmpty()) {
            for (AnswerHistoryVO.BodyBean bean : (List<AnswerHistoryVO.BodyBean>) history) {
                // Only entries with talk "gpt" and type 0 are kept, and only their answer text is
                // copied. Entries with other talk values or types are dropped.
                if ("gpt".equals(bean.getTalk()) && bean.getType() == 0) {
                    QuestionHistoryBean question = new QuestionHistoryBean();
                    question.setAnswer(bean.getData().getText());
                    chatHistory.add(question);
                }
            }
        }
    }

    public static void onNoopClick(View v) {
    }

    // 添加提问及回答占位项；isReplay 为 true 时重用最后一组并恢复其附件
    private void appendQuestion(String text, boolean isReplay) {
        if (!isReplay) {
            for (AnswerHistoryVO.BodyBean item : (List<AnswerHistoryVO.BodyBean>) answerHistory) {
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
            // The skill names are copied into a new list, so later changes to skillNames do not
            // alter the stored question.
            if (skillNames != null && !skillNames.isEmpty()) {
                List skills = new ArrayList<>();
                skills.addAll(skillNames);
                question.setSkillList(skills);
            }
            AnswerHistoryVO.BodyBean.DataBean questionData = new AnswerHistoryVO.BodyBean.DataBean();
            // Attachments are converted from FileData into AiFileData for the question entry.
            // attachedFileList itself is not cleared here.
            if (attachedFileList != null && !attachedFileList.isEmpty()) {
                List<AiFileData> sseFiles = new ArrayList<>();
                for (FileData file : (List<FileData>) attachedFileList) {
                    AiFileData aiFile = new AiFileData();
                    aiFile.setUrl(file.getUrl());
                    aiFile.setFileId(file.getFileId());
                    aiFile.setName(file.getFileName());
                    aiFile.setSize(file.getFileSize());
                    sseFiles.add(aiFile);
                }
                questionData.setSseFiles(sseFiles);
            }
            // The text is stored even when it is empty. An empty text still produces a question
            // entry and an answer entry.
            questionData.setText(text);
            question.setData(questionData);
            answerHistory.add(question);
            // The answer placeholder is added directly after its question, so the last two entries
            // always form a pair. The replay branch relies on this.
            AnswerHistoryVO.BodyBean answer = new AnswerHistoryVO.BodyBean();
            answer.setType(6);
            answer.setDone(false);
            answer.setMsgType(true);
            answerHistory.add(answer);
        } else {
            // Precondition: answerHistory holds at least two entries, and the second to last is
            // the question being replayed. With fewer than two entries, get throws
            // IndexOutOfBoundsException.
            AnswerHistoryVO.BodyBean question = (AnswerHistoryVO.BodyBean) answerHistory.get(answerHistory.size() - 2);
            if (question.getData() != null && question.getData().getSseFiles() != null
                    && !question.getData().getSseFiles().isEmpty()) {
                // The stored attachments are copied back into attachedFileList and added after
                // whatever the list already holds.
                for (AiFileData aiFile : question.getData().getSseFiles()) {
                    FileData file = new FileData();
                    file.setUrl(aiFile.getUrl());
                    file.setFileId(aiFile.getFileId());
                    file.setFileName(aiFile.getName());
                    file.setFileSize(aiFile.getSize());
                    attachedFileList.add(file);
                }
            }
            // Resets the existing answer entry in place instead of adding one, so the history
            // length stays the same on replay.
            AnswerHistoryVO.BodyBean answer = (AnswerHistoryVO.BodyBean) answerHistory.get(answerHistory.size() - 1);
            answer.setType(6);
            answer.setDone(false);
            answer.setMsgType(true);
        }
        // The whole list is passed again and fully refreshed, because both branches can change
        // earlier entries as well as the last one.
        modelAdapter.setData(answerHistory);
        modelAdapter.notifyDataSetChanged();
        // Posted so the scroll runs after the list has laid out the new entries. Scrolling right
        // away could stop short of the last item.
        modelListView.post(this::scrollToBottom);
    }
}
