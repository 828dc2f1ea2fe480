package com.fenverex.dls.ui.evmenex.view;

import api.ApiService;
import callback.ApiCallback;
import json.JsonUtils;
import app.util2.AppInfoUtils;
import app.util2.FileHelper;
import app.util2.PreferenceStore;
import util.ToastUtil;
import app.util2.UserSession;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import retrofit2.Call;
import retrofit2.Response;

public class AiNewModelActivity extends BaseOriActivity {

    public RealEventSource eventSource2;
    public List answerList;
    @BindView(R.id.model_list_view)
    XRecyclerView modelListView;
    @BindView(R.id.bottom_share_text_view)
    TextView bottomShareTextView;
    @BindView(R.id.bottom_share_photo_text)
    TextView bottomSharePhotoText;
    @BindView(R.id.bottom_share_photo_img)
    ImageView bottomSharePhotoImg;
    @BindView(R.id.share_content_view)
    RelativeLayout shareContentView;
    @BindView(R.id.user_vip_view)
    LinearLayout userVipView;
    @BindView(R.id.root_view)
    DrawerLayout rootView;
    @BindView(R.id.end_view)
    ImageView endView;
    @BindView(2131296469)
    ImageView sendView;
    @BindView(R.id.chat_ai_number_view)
    RelativeLayout aiNumberView;

    public String questionText;
    public String questionType;
    public ApiService fileService;
    public ApiService apiService;
    public String qaId;
    public String sessionId;
    public boolean isDeep = false;
    public List skillNames = new ArrayList<>();
    public List expertList = new ArrayList<>();
    public List recordList = new ArrayList<>();
    public int messageIndex = 0;
    public boolean answerDone = false;
    public int memberType = 1;
    public boolean isVip = false;
    public int listMode = 0;
    public String articleUrl = "";
    public String articleTitle = "";
    /**
     * -1 means the quota is unknown and disables the limit check in regenerate.
     */
    public int remainingQuota = -1;
    public int shareMode = 0;
    public boolean isRefreshing = false;
    public boolean isFirstLoad = true;
    public boolean isLoading = false;
    public List messageList = new ArrayList<>();
    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    public int retryCount = 0;
    public String imageFileName = "";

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
            // From API 29 the image target comes from FileHelper.createImageUri. Older versions
            // create a file first.
            if (Build.VERSION.SDK_INT >= 29) {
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
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                }
            }
            if (uri != null) {
                String path = uri.getPath();
                // The last path segment is kept only when the path has a slash that is not at the
                // end. For example, a path ending in /media/42 gives 42.jpg, and the name is never
                // empty.
                if (!TextUtils.isEmpty(path) && path.contains("/") && !path.endsWith("/")) {
                    imageFileName = path.substring(path.lastIndexOf("/") + 1) + ".jpg";
                }
                // The key "output" is MediaStore.EXTRA_OUTPUT. The write grant lets the camera app
                // write to the content uri.
                intent.putExtra("output", uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ((Activity) context).startActivityForResult(intent, 1000);
            }
        }
        // Returns null when no camera app resolves the intent or no target could be created. In
        // that case nothing is launched.
        return uri;
    }

    public final void onMemberBuyClick(View view) {
        // The timer is turned off before opening the membership purchase screen.
        setTimerEnabled(false);
        MemberBuyActivity.start(this, memberType);
    }

    /**
     * 按操作类型处理点击
     *
     * @param type
     * @param text
     */
    public final void onOperatorClick(String type, String text) {
        // The hot option converts the current history before asking. The tip option asks without
        // converting it. Both lawyer options first add the user's bubble and then send a scene
        // question. Unknown types do nothing.
        if ("operator_hot".equals(type)) {
            convertHistoryBeans(answerHistory);
            requestAnswer(qaId, text, false, false, "evmeNex");
        } else if ("operator_lawyer".equals(type)) {
            addUserQuestion("咨询律师");
            sendSceneQuestion("ask_lawyer", "咨询律师", false);
        } else if ("operator_lawyer_direct".equals(type)) {
            addUserQuestion("直接问律师");
            sendSceneQuestion("ask_lawyer_direct", "直接问律师", false);
        } else if ("operator_tip".equals(type)) {
            requestAnswer(qaId, text, false, false, "evmeNex");
        }
    }

    public final void createSession() {
        enqueueRequestWithDialog(apiService.createToolSession(), new ApiCallback() {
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
                        setSessionId3(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getSessionId());
                        // The new session id is also saved to preferences so it can be found again
                        // later.
                        PreferenceStore.putPreference("QUESTION_MODEL_SESSION_ID", getSessionId3(AiNewModelActivity.this));
                        onSessionCreated(AiNewModelActivity.this);
                        // Old chat history is cleared before the first entry of the new session is
                        // added.
                        if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty())
                            getChatHistory(AiNewModelActivity.this).clear();
                        // When the selected index is 2, the pending question is sent at once.
                        // Otherwise a single placeholder entry is shown. Type 88 also carries the
                        // list type, and type 99 does not.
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
                            bodyBean.setSessionId(getSessionId3(AiNewModelActivity.this));
                            getChatHistory(AiNewModelActivity.this).add(bodyBean);
                            getModelAdapter(AiNewModelActivity.this).setItems(getChatHistory(AiNewModelActivity.this));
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

    public final void ensureSessionAndSend(final String now, final String questionType) {
        // Once retryCount is above 1, the attempt is abandoned with a toast. The counter is reset
        // so the next call starts fresh.
        if (retryCount > 1) {
            ToastUtil.INSTANCE.show(this, "请求操作失败，请稍后再试！");
            loadingDialog.dismiss();
            retryCount = 0;
            return;
        }
        enqueueRequestWithDialog(apiService.createSession(), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call call, Throwable error) {
                // A failed request and a response without a session id take the same path.
                nextStreamCount(AiNewModelActivity.this);
                appendReply(AiNewModelActivity.this, now, questionType);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.body() != null && ((SessionInfoVO) response.body()).getBody() != null
                        && !TextUtils.isEmpty(((SessionInfoVO) response.body()).getBody().getSessionId())) {
                    // The new session id is stored before appendHistory runs, so the follow-up
                    // uses it.
                    setStreamCount(AiNewModelActivity.this, 0);
                    setSessionId3(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getSessionId());
                    loadingDialog.dismiss();
                    appendHistory(AiNewModelActivity.this, now, questionType);
                } else {
                    nextStreamCount(AiNewModelActivity.this);
                    appendReply(AiNewModelActivity.this, now, questionType);
                }
            }
        }, false);
    }

    public final void hideAiNumberView(View view) {
        aiNumberView.setVisibility(View.GONE);
    }

    public final void submitFileId(String fileId) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileId", fileId);
        enqueueRequestWithDialog(fileService.submitFileId(JsonUtils.toJsonBody(map)), new ApiCallback() {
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
        // articleUrl starts empty, so a toast is shown until a link has been set.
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
        // Regeneration is refused while isRefreshing is set.
        if (isRefreshing) {
            ToastUtil.INSTANCE.show(this, "分享中，不支持该操作");
            return;
        }
        if (!isVip) {
            // A quota of -1 skips this check. Only a known quota of 0 or less stops a non-VIP user
            // and shows the membership view instead.
            if (remainingQuota != -1 && remainingQuota < 1) {
                userVipView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // With no current session id, the one stored on the question entry is reused. If both are
        // empty the regeneration stops.
        if (TextUtils.isEmpty(sessionId)) {
            // regenerate treats the last two entries of answerHistory as the question and answer
            // being redone, so it needs at least two entries or List.get throws. With six entries,
            // index 4 is the question, index 5 the answer, and indices 0 to 3 become the history.
            String sessionId22 = answerHistory.get(answerHistory.size() - 2).getSessionId();
            if (TextUtils.isEmpty(sessionId22)) {
                ToastUtil.INSTANCE.show(this, "该会话不存在，请新建对话再询问，谢谢！");
                return;
            } else {
                sessionId = sessionId22;
            }
        }
        endView.setVisibility(View.GONE);
        answerHistory.get(position).setDone(false);
        answerHistory.get(position).setKeyLoad(-1);
        answerHistory.get(position).setAiKey(-1);
        answerHistory.get(position).setLawKey(-1);
        answerHistory.get(position).setOpen(false);
        answerHistory.get(position).setSeeAll(false);
        answerHistory.get(position).setAiLoaded(false);
        answerHistory.get(position).setLawLoaded(false);
        qaId = answerHistory.get(answerHistory.size() - 1).getQaId();
        String before = answerHistory.get(answerHistory.size() - 2).getData().getText();
        if (skillNames != null && !skillNames.isEmpty()) {
            skillNames.clear();
        }
        AnswerHistoryVO.BodyBean.DataBean dataBean = answerHistory.get(answerHistory.size() - 2).getData();
        // Skill names come from the question's chosen skill infos when present. Otherwise they
        // come from its plain skill list. They are cleared first so names from an earlier turn
        // never carry over.
        if (dataBean != null && dataBean.getChooseSkillInfos() != null && !dataBean.getChooseSkillInfos().isEmpty()) {
            for (AiSkillListVO.BodyBean skillInfos : dataBean.getChooseSkillInfos()) {
                skillNames.add(skillInfos.getSkillName());
            }
        } else if (answerHistory.get(answerHistory.size() - 2).getSkillList() != null && !answerHistory.get(answerHistory.size() - 2).getSkillList().isEmpty()) {
            skillNames.addAll(answerHistory.get(answerHistory.size() - 2).getSkillList());
        }
        // Only entries before the redone question and answer pair are converted, so the old answer
        // is not fed back as context.
        convertHistoryBeans(answerHistory.subList(0, answerHistory.size() - 2));
        cancelScheduledUpdate();
        answerList = null;
        // The reused answer entry has its text emptied and its tool loading state cleared, so the
        // new stream starts from a blank answer.
        AnswerHistoryVO.BodyBean bean = answerHistory.get(answerHistory.size() - 1);
        if (bean.getData() != null) {
            bean.getData().setAnswer("");
            if (bean.getData().getToolReasoningData() != null) {
                bean.getData().getToolReasoningData().setToolLoading(null);
            }
        }
        requestAnswer(qaId, before, true, false, "evmeNex");
    }

    /**
     * 构建请求体并发起SSE请求
     */
    public final void startStream(String now, String nextMessage) {
        Map<String, Object> bodyMap = new HashMap<>();
        // The server resumes the stream from messageIndex within the given qaId and sessionId.
        bodyMap.put("qaId", qaId);
        bodyMap.put("sessionId", sessionId);
        bodyMap.put("messageIndex", messageIndex);

        String token = UserSession.getUserToken();
        String corpId = UserSession.getCorpId();

        OkHttpClient client = new OkHttpClient.Builder()
                .c(5L, TimeUnit.MINUTES)
                .K(5L, TimeUnit.MINUTES)
                .build();

        Request request = new Request.Builder()
                .k("https://chat-api.example/api/v1/gptIm/sendGptMessageStreamToolContinue")
                .f(JsonUtils.toJsonBody(bodyMap))
                .a("authorization", token)
                .a("currentcorpid", corpId)
                .a("clientType", "android")
                .a("version", AppInfoUtils.getVersionName())
                .a("Content-Type", "application/json")
                .a("access-session", PreferenceStore.getOrCreateDeviceId())
                .build();

        // OkHttp delivers event source callbacks on its own thread, so every handler posts its
        // work to the UI thread before touching views or history.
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

            // A requested stop only clears the flag and ends the stream. A close before [DONE]
            // cancels the current source and restarts the stream after one second.
            public final void handleClosed(String now, String nextMessage) {
                if (!isStopRequested(AiNewModelActivity.this)) {
                    if (isAnswerDone(AiNewModelActivity.this)) {
                        forwardUpdate(AiNewModelActivity.this, now, nextMessage);
                    } else {
                        if (getEventSource2(AiNewModelActivity.this) != null) {
                            getEventSource2(AiNewModelActivity.this).cancel();
                        }
                        rootView.postDelayed(() -> retryAfterClose(now, nextMessage), 1000L);
                    }
                } else {
                    setStopRequested(AiNewModelActivity.this, false);
                }
            }

            public final void handleEvent(String type, String data) {
                // Empty data, ping heartbeats and the reconnect notice are dropped. Only real
                // message chunks reach the dispatcher, and [DONE] is handled separately.
                if ("message".equals(type) && !TextUtils.isEmpty(data) && !"ping".equals(data)
                        && !"前端重连成功".equals(data) && !data.equals("[DONE]")) {
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    dispatchStreamMessage(AiNewModelActivity.this, data);
                } else if (data.equals("[DONE]")) {
                    setAnswerDone(AiNewModelActivity.this, true);
                    setVipChecked(AiNewModelActivity.this, false);
                    setAnswerInProgress(AiNewModelActivity.this, true);
                    setChatLoading(AiNewModelActivity.this, false);
                    sendView.setVisibility(View.GONE);
                    ((AnswerHistoryVO.BodyBean) getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 1)).setDone(true);
                    if (getSessionList(AiNewModelActivity.this) != null && !getSessionList(AiNewModelActivity.this).isEmpty()) {
                        triggerRefresh(AiNewModelActivity.this);
                        getSessionList(AiNewModelActivity.this).clear();
                    }
                    getModelAdapter(AiNewModelActivity.this).setItems(getChatHistory(AiNewModelActivity.this));
                    getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    // On page 0 the list always jumps to the end. On page 1 it follows only when
                    // the user is already at the bottom, which is when canScrollVertically(1) is
                    // false.
                    if (getCurrentPageNum(AiNewModelActivity.this) == 0) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    } else if (getCurrentPageNum(AiNewModelActivity.this) == 1 && !modelListView.canScrollVertically(1)) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    }
                    refreshLimit(AiNewModelActivity.this);
                    resetInputState(AiNewModelActivity.this);
                }
            }

            public final void retryFailure(String now, String nextMessage) {
                restartStream(AiNewModelActivity.this, now, nextMessage);
            }

            public final void handleFailure(String now, String nextMessage) {
                // A truncated stream is continued in a new session. Any other failure cancels the
                // source and retries after one second.
                if (isTruncated(AiNewModelActivity.this)) {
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
        // The field is assigned before connecting, so the close and failure handlers can cancel
        // this same source.
        eventSource2.connect(client);
    }

    /**
     * 在线 和 分享模式的互相切换
     *
     * @param view
     */
    public final void bottomLinkClick(View view) {
        // Share mode 0 means online mode. Any other value switches back to 0 and restores the
        // bottom labels and icon.
        if (shareMode == 0) {
            enterShareMode();
        } else {
            shareMode = 0;
            shareContentView.setVisibility(View.GONE);
            bottomShareTextView.setText("分享链接至");
            bottomSharePhotoText.setText("生成图片");
            bottomSharePhotoImg.setImageResource(R.mipmap.share_photo_icon);
        }
    }

    public final void ShareOrMore(View view) {
        // The same button exits the answer in online mode and exports a share image in share mode.
        if (shareMode == 0) {
            answerExit();
        } else {
            exportShareImage(0, true);
        }
    }
}
