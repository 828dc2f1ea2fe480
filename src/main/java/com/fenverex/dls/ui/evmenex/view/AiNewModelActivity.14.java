package com.fenverex.dls.ui.evmenex.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.GptApi;
import network.ApiCallback;
import app.api2.DiscussRequests;
import app.util2.AiExpertUtil;
import app.util2.StringUtils;
import util.ToastUtil;
import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class AiNewModelActivity extends BaseOriActivity {

    @BindView((R.id.model_list_view))
    XRecyclerView modelListView;

    @BindView(R.id.content_view)
    EditText contentView;

    public GptApi apiService;
    public QuestionNewModelAdapter modelAdapter;

    public List pendingMessages = new ArrayList();
    public int retryCount = 0;

    public int lastChildBottom = 0;
    public int emptyCount = 0;
    public int scrollStep = 0;
    public boolean atBottom = true;
    public boolean autoScroll = true;

    public float lastTouchY = 0.0F;
    /**
     * Scroll direction set by onScrollTouch: 0 for a new press, 1 when the finger moves up (toward
     * newer content), and -1 when it moves down (toward older content). autoScroll reads it to
     * decide whether to keep following new output.
     */
    public int currentPageNum = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isPageLoaded;

    private final static int SESSION_RETRY_NUM = 1;
    public String currentQuestion2 = "";
    public boolean answerFinished = true;
    public Timer refreshTimer;
    public boolean isRefreshing = false;
    public TimerTask timerTask;

    @BindView(R.id.expert_img_view)
    ImageView expertImgView;
    @BindView(R.id.expert_text_view)
    TextView expertTextView;
    //选中专家的名称
    public List expertList = new ArrayList<>();
    public AiExpertListDialog expertDialog;
    public AiExpertListVO.BodyBean selectedExpert;

    public boolean autoRefresh = true;

    public final void startLoadingAnimation(final TextView target, final String text) {
        // Stops any running animation first so that only one timer writes to a TextView at a time.
        // A cancelled Timer cannot be scheduled again, so a new one is created each time.
        cancelTimer();
        refreshTimer = new Timer();
        timerTask = new TimerTask() {

            /** 已刷新次数 */
            public int tick = 0;

            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the text change is posted to
                // the view's UI thread.
                target.post(() -> updateDots(target, text));
            }

            /** 根据 tick 生成 text.  .. ... */
            public final void updateDots(TextView tv, String raw) {
                // The first tick has step 0, so the text first shows three dots, then one, then
                // two. At 300 ms per tick, a full cycle takes 900 ms.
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
        // A delay of 0 draws the first frame at once, then the dots change every 300 ms until
        // cancelTimer is called.
        refreshTimer.schedule(timerTask, 0L, 300L);
    }

    /**
     * 取消定时刷新
     */
    public final void cancelTimer() {
        // Both fields are nulled so that repeated calls, or a call before any animation has
        // started, do nothing.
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
     * Scrolling by Integer.MAX_VALUE moves the list as far as it can go, which is the end of the
     * content.
     */
    public final void autoScroll() {
        if (this.autoRefresh) {
            // Once the list cannot scroll further down, the user is at the end, so following is
            // switched back on whatever the direction.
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
            // With autoRefresh off, the first call always jumps to the end. The second call
            // records whether that jump reached the bottom, and that result decides whether later
            // output is followed.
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
                    int currentStep = this.scrollStep;
                    // A downward drag is overridden only while scrollStep is below 3. After that,
                    // a downward drag switches following off.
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

    public final void requestSession(String question, String files, boolean isFirstQuestion) {
        // SESSION_RETRY_NUM is 1, so the request is dropped, and the counter reset, once
        // retryCount reaches 2.
        if (retryCount > SESSION_RETRY_NUM) {
            ToastUtil.INSTANCE.show(this, "请求操作失败，请稍后再试！");
            loadingDialog.dismiss();
            retryCount = 0;
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sessionType", 22);
        Call<SessionInfoVO> call2 = apiService.selectNewSession(DiscussRequests.toJsonBody(params));
        enqueueRequestWithDialog(call2, new ApiCallback<SessionInfoVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call<SessionInfoVO> call, Throwable t) {
                AiNewModelActivity.nextStreamCount(AiNewModelActivity.this);
                AiNewModelActivity.sendQuestionWithFiles(AiNewModelActivity.this, question, files, false);
            }

            @Override
            public void onResponse(Call<SessionInfoVO> call, Response<SessionInfoVO> response) {
                if (response.body() == null || response.body().getBody() == null) {
                    AiNewModelActivity.nextStreamCount(AiNewModelActivity.this);
                    AiNewModelActivity.sendQuestionWithFiles(AiNewModelActivity.this, question, files, false);
                } else {
                    AiNewModelActivity.setStreamCount(AiNewModelActivity.this, 0);
                    // With an empty session id, the question goes to appendReply instead of
                    // appendHistory, and the loading dialog is not dismissed here.
                    if (!TextUtils.isEmpty(response.body().getBody().getSessionId())) {
                        AiNewModelActivity.setSessionId3(AiNewModelActivity.this,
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

    public class LawLinkSpan extends ClickableSpan {
        private String text;
        private boolean isLaw;

        public LawLinkSpan(String text, boolean isLaw) {
            this.text = text;
            this.isLaw = isLaw;
        }

        @Override
        public void onClick(View widget) {
            // Only law links with non-empty text send a question. With "=" present, only the part
            // after the position given by indexOfNth is sent.
            if (isLaw && !TextUtils.isEmpty(text)) {
                if (text.contains("=")) {
                    AiNewModelActivity.sendSkillQuestion(AiNewModelActivity.this,
                            text.substring(StringUtils.instance.indexOfNth(text, "=", 1) + 1), false);
                } else {
                    AiNewModelActivity.sendSkillQuestion(AiNewModelActivity.this, text, false);
                }
            }
        }
    }

    public final void onAiPushData2(AiPushDataEvent event) {
        if (event == null) {
            return;
        }
        // File-analysis pushes are handled at once, even while an answer is still being generated.
        // Other pushes wait in pendingMessages until answerFinished is true.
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
        // The flag keeps at most one refreshRunnable pending. cancelScheduledUpdate clears it so
        // that a later call can post again.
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
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            currentPageNum = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentY = event.getY();
            float distanceY = lastTouchY - currentY;

            // A positive distance means the finger moved up the screen.
            if (distanceY > 0) { // 向上滑动
                currentPageNum = 1;
            } else if (distanceY < 0) { // 向下滑动
                currentPageNum = -1;
            }
            // Updated on every move, so the direction follows the latest movement, not the whole
            // drag.
            lastTouchY = currentY;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 抬起时不做处理
        }
        // Returning false leaves the event unconsumed, so the list still scrolls normally.
        return false;
    }

    public final void refreshAfterAnswer(boolean needToast) {
        if (modelAdapter != null) {
            // Items are refreshed even when the toast branch below returns early.
            modelAdapter.refreshItems();
        }
        if (needToast) {
            if (!answerFinished) {
                ToastUtil.INSTANCE.show(this, "答案正在生成中...");
                return;
            }
            if (isRefreshing) {
                continueRefreshing();
            }
        }
    }

    /**
     * 选中的专家
     */
    public final void selectExpert(AiExpertListVO.BodyBean bodyBean) {

        //切换到不同专家时加载其技能
        if (bodyBean !=null && selectedExpert !=null){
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
            // The hint changes only while the input is empty, so typed text is never affected. For
            // example, "劳动专家" gives "将优先为您匹配劳动领域的案例与法规...".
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

        // expertList always holds exactly one name after this method: the newly selected expert.
        if (expertList != null && !expertList.isEmpty()) {
            expertList.clear();
        }
        expertList.add(bodyBean.getExpertName());

        //更新专家对象
        selectedExpert = bodyBean;
        expertDialog.dismiss();
    }

    public final void scrollToBottom() {
        modelListView.scrollBy(0, Integer.MAX_VALUE);
    }
}
