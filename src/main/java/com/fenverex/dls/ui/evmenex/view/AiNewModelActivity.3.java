package com.fenverex.dls.ui.evmenex.view;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.util2.UserSession;
import app.util2.PreferenceStore;
import app.util2.EventTracker;
import app.util2.AppInfoUtils;
import app.api2.DiscussRequests;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.widget.MyRoundLayout;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class AiNewModelActivity extends BaseOriActivity {

    public RealEventSource eventSource;

    public RealEventSource eventSource2;
    @BindView(R.id.modelListView)
    XRecyclerView modelListView;
    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    @BindView(R.id.bottomShareView)
    MyRoundLayout bottomShareView;
    @BindView(R.id.contentView)
    EditText contentView;
    @BindView(R.id.sendView)
    ImageView sendView;
    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.bottomTabView)
    LinearLayout bottomTabView;
    @BindView(R.id.historyView)
    TextView historyView;
    @BindView(R.id.bottomSharePhotoImg)
    ImageView bottomSharePhotoImg;
    @BindView(R.id.bottomSharePhotoText)
    TextView bottomSharePhotoText;
    @BindView(R.id.rootView)
    DrawerLayout rootView;
    @BindView(R.id.editAiView)
    LinearLayout editAiView;
    public QuestionNewModelAdapter modelAdapter;
    public String currentSessionId;
    public boolean isEditing;
    public List<AnswerHistoryVO.BodyBean> cachedItems = new ArrayList<>();
    public List extraItems = new ArrayList<>();
    public boolean answerInProgress = false; // 标记是否正在接收回答
    public boolean chatLoading = false;
    public List<FileData> historyIdList = new ArrayList<>();
    public List<String> answerPageList = new ArrayList<>(); //记录上次问答附带的skills
    public String currentQuestion;

    public String currentQuestion2 = "";
    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    public List<String> expertList = new ArrayList<>();
    public List<String> skillNames = new ArrayList<>();
    public boolean deepEnabled = false;
    public boolean onlyVip = false;
    public int currentIndex = 0;
    public int messageIndex = 0;
    public boolean isEditMode = false;
    public VipCommonDialog vipDialog;
    public int shareMode = 0;
    /**
     * This starts true, so no round counts as unfinished before the first send.
     */
    public boolean answerDone = true; // 标识当前轮答案是否回答完毕
    public boolean isRefreshing = false;
    public boolean autoRefresh = true;
    public boolean isNetworkError = false;

    public String sessionId;
    public boolean firstLoad = true;

    /**
     * -1 means not loaded. Only exactly 0 blocks sending.
     */
    public int remainingQuota = -1;

    public List<FileData> attachedFileList = new ArrayList<>();
    public int scrollStep = 0;
    public boolean atBottom = true;
    public boolean autoScroll = true;
    public float lastTouchY = 0f;
    public int currentPageNum = 0;


    /**
     * Sends a question and opens the streaming answer. When chatLoading is already set, the call
     * is treated as a resend: the files and skills saved from the previous send are restored, and
     * the per-round reset is skipped.
     */
    private void submitQuestion(String qaId, String input, boolean isEdit, boolean isRetry, String tabType) {
        if (!chatLoading) {
            // A quota of 0 blocks new questions, but edits still go through. The initial value -1
            // means the quota is not yet known and does not block.
            if (remainingQuota == 0 && !isEdit) {
                vipDialog = new VipCommonDialog(this, 0, 4, "", currentQuestion2, () ->
                        onVipBuyClick());
                vipDialog.show();
                return;
            }
            // The flag is raised before cancelling, so anything reading hasNetworkError while the
            // cancel runs already sees it set.
            if (eventSource2 != null) {
                isNetworkError = true;
                eventSource2.cancel();
            }
            answerDone = false;
            firstLoad = true;
            contentView.setText("");
            contentView.clearFocus();
            // The 100 ms delay lets clearFocus take effect before the keyboard is hidden.
            contentView.postDelayed(this::hideKeyboard, 100);
            // isRefreshing is the share-mode flag, so sending a question leaves share mode.
            if (isRefreshing) {
                exitShareMode();
            }
            if (isRetry) {
                addChatMessage(input, isEdit);
            } else {
                if (answerHistory != null && !answerHistory.isEmpty()) {
                    // On the viewpointQa tab the answer at currentIndex is regenerated in place,
                    // so its text and articles are cleared instead of a new message being added.
                    // currentIndex must be a valid position.
                    if (tabType.equals("viewpointQa")) {
                        answerHistory.get(currentIndex).getData().setViewpointQaText("");
                        answerHistory.get(currentIndex).getData().setViewpointQaRelatedArticles(null);
                    } else {
                        addChatMessage(input, isEdit);
                    }
                    // While an answer streams, every earlier item is made unclickable and
                    // unselected for sharing.
                    for (AnswerHistoryVO.BodyBean body : answerHistory) {
                        body.setCanClick(false);
                        body.setCheckShare(0);
                    }
                } else {
                    addChatMessage(input, isEdit);
                }
            }
            isEditMode = false;
            currentQuestion = "";
            lastTouchY = 0f;
            currentPageNum = 0;
            scrollStep = 0;
            autoScroll = true;
            atBottom = true;

            // This must be reset for every new round. The close and failure handlers use it to
            // tell whether any answer arrived, so a stale true would suppress the retry.
            answerInProgress = false; // 重置标记位

            // historyIdList and answerPageList keep the files and skills of this send. The resend
            // branch above copies them back into attachedFileList and skillNames.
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
                attachedFileList.addAll(historyIdList);
            }
            if (answerPageList != null && !answerPageList.isEmpty()) {
                skillNames.addAll(answerPageList);
            }
            chatLoading = false; // 重置加载标志
        }
        messageIndex = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("answerAgain", isEdit);
        // qaId is only sent for edits, for an ongoing edit session, or for viewpointQa. A plain
        // new question goes out without one.
        if (isEditing || isEdit || tabType.equals("viewpointQa")) {
            params.put("qaId", qaId);
        }
        params.put("expertNames", expertList);
        // The same flag also picks which tracking event is logged below.
        params.put("reasoningIs", autoRefresh);

        params.put("sessionId", sessionId);

        params.put("question", input);
        params.put("tabType", tabType); // 显式传递标识

        // isModifyQuestion is only present when true, never sent as false.
        if (isEditing) {
            params.put("isModifyQuestion", isEditing); // 正在编辑状态
        }

        // fileIds and fileData are built in the same pass, so both lists keep the same order.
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
        // The params get their own copy because skillNames is cleared right after. Passing the
        // list itself would send an empty skill list.
        if (skillNames != null && !skillNames.isEmpty()) {
            List<String> skilList = new ArrayList<>();
            skilList.addAll(skillNames);
            params.put("skillNames", skilList);
            skillNames.clear();
        }
        editAiView.setVisibility(View.GONE);
        // This is safe to clear here because params hold the separate fileDataList built above.
        if (attachedFileList != null && !attachedFileList.isEmpty()) {
            attachedFileList.clear();
        }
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
        String currentcorpid = UserSession.getCorpId();
        String clientType = "android";
        String version = AppInfoUtils.getVersionName();
        String accessSession = PreferenceStore.getOrCreateDeviceId();
        OkHttpClient client = new OkHttpClient.Builder()
                .c(5, TimeUnit.MINUTES)
                .K(5, TimeUnit.MINUTES)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .f(body)
                .a("authorization", authorization)
                .a("currentcorpid", currentcorpid)
                .a("clientType", clientType)
                .a("version", version)
                .a("Content-Type", "application/json")
                .a("access-session", accessSession)
                .build();

        // SSE callbacks arrive off the main thread. Each one hops to the UI thread before touching
        // views or activity state.
        EventSourceListener listener = new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                super.onClosed(eventSource);
                runOnUiThread(() -> onStreamClosed(qaId, input, isEdit, isRetry, tabType));
            }

            public final void onStreamClosed(String qaId, String question, boolean isEdit, boolean isRetry, String tabType) {
                // The close handling has three cases. If nothing was received, the stream is
                // cancelled and the question resent after 1000 ms. If text arrived but no
                // "[DONE]", the stream is resumed. If the round finished, it is forwarded.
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

            public final void resendStream(String qaId, String question, boolean isEdit, boolean isRetry, String tabType) {
                setChatLoading(AiNewModelActivity.this, true);
                sendMessage(AiNewModelActivity.this, qaId, question, isEdit, isRetry, tabType);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                runOnUiThread(() -> onStreamEvent(type, data, tabType));
            }

            public final void onStreamEvent(String type, String data, String tabType){

                // Only non-empty "message" events carry answer text. Keep-alive "ping", the
                // reconnect notice and the "[DONE]" sentinel are filtered out, so none of them is
                // shown as content.
                if ("message".equals(type) && !TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data) && !data.equals("[DONE]")) {
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    if (tabType.equals("viewpointQa")) {
                        dispatchStreamUpdate(AiNewModelActivity.this, data);
                    } else {
                        dispatchStreamMessage(AiNewModelActivity.this, data);
                    }
                } else if (data.equals("[DONE]")) {
                    setAnswerDone(AiNewModelActivity.this, true);
                    setEditing(AiNewModelActivity.this, false);
                    // answerInProgress is set here as well as answerDone, so a close that follows
                    // takes the forwardUpdate branch instead of being treated as an unanswered
                    // round and resent.
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    setChatLoading(AiNewModelActivity.this, false);
                    sendView.setVisibility(View.GONE);
                    // viewpointQa marks the item at the tab index as done. Other tabs mark the
                    // last item in the history.
                    if (tabType.equals("viewpointQa")) {
                        ((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this)
                                .get(getTabIndex(AiNewModelActivity.this))).setDone(true);
                    } else {
                        ((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this)
                                .get(getChatHistory(AiNewModelActivity.this).size() - 1)).setDone(true);
                    }
                    // A non-empty session list triggers one refresh and is then emptied, so the
                    // refresh does not repeat on later rounds.
                    if (getSessionList(AiNewModelActivity.this) != null && !getSessionList(AiNewModelActivity.this).isEmpty()) {
                        triggerRefresh(AiNewModelActivity.this);
                        getSessionList(AiNewModelActivity.this).clear();
                    }
                    getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                    getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    // On page 0 the list always jumps to the bottom. On page 1 it only jumps if it
                    // was already at the bottom. Any other page keeps its position.
                    if (getCurrentPageNum(AiNewModelActivity.this) == 0) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    } else if (getCurrentPageNum(AiNewModelActivity.this) == 1) {
                        if (!modelListView.canScrollVertically(1)) {
                            modelListView.scrollBy(0, Integer.MAX_VALUE);
                        }
                    }
                    refreshLimit(AiNewModelActivity.this);
                    resetInputState(AiNewModelActivity.this);
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                super.onFailure(eventSource, t, response);
                runOnUiThread(() -> onStreamFailure(input, tabType, qaId, isEdit, isRetry));
            }

            public final void onStreamFailure(String question, String tabType, String qaId, boolean isEdit, boolean isRetry){
                // There are three outcomes on failure. A truncated round starts a new session and
                // forwards. A round that already got answers resumes the stream. Otherwise the
                // source is cancelled and the question resent after 1 s.
                if (isTruncated(AiNewModelActivity.this)) {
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
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
            }
        };

        eventSource = new RealEventSource(request, listener);
        eventSource.connect(client);
    }

    public static void startTyping(AiNewModelActivity activity, String text, long time, boolean first, boolean second, boolean third) {
        activity.typeText(text, time, first, second, third);
    }

    public static boolean hasNetworkError(AiNewModelActivity activity) {
        return activity.isNetworkError;
    }

    private void handleViewpointResponse(String data) {
        try {
            AnswerHistoryVO.BodyBean newBody = new Gson().fromJson(data, AnswerHistoryVO.BodyBean.class);
            // This needs at least two items. With one item or an empty history, the response is
            // ignored.
            if (answerHistory != null && answerHistory.size() > 1) {
                // Only a "gpt" reply at currentIndex is overwritten. For any other item the parsed
                // data is dropped.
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
                // The list only scrolls when the updated item is the last one, so the view is not
                // pulled away from an earlier answer.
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

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static boolean setNetworkError(AiNewModelActivity activity, boolean value) {
        activity.isNetworkError = value;
        return value;
    }

    /**
     * This does nothing if share mode is already on. The tapped item gets checkShare 1. "gpt"
     * replies of type 0, 7, 8 or 22 get 2. All other items keep their current value.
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
        bottomSharePhotoImg.setImageResource(2131690248);
        bottomShareView.setVisibility(View.VISIBLE);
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
     * Every item is reset to checkShare 0. The adapter is only refreshed when the history is not
     * empty.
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

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static boolean setAtBottom(AiNewModelActivity activity, boolean value) {
        activity.atBottom = value;
        return value;
    }

    public static void restartStream(AiNewModelActivity activity, String question, String tabType) {
        activity.startStream(question, tabType);
    }

}
