package com.fenverex.dls.ui.evmenex.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.network.GptApi;
import app.util2.PermissionRequester;
import utils.ToastUtil;
import butterknife.BindView;
import callback.ApiCallback;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.QuestionModelCaseListVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import permission.PermissionCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//问答
public class AiNewModelActivity extends BaseOriActivity {

    public List answerList;
    public boolean answerInProgress;
    public TimerTask refreshTask;
    public String currentSessionId;
    public GptApi apiService;
    public SearchApi lawService;

    @BindView(R.id.right_slide_view)
    RelativeLayout rightSlideView;
    @BindView(R.id.root_view)
    DrawerLayout rootView;
    @BindView(2131296414)
    TextView timeNoTextView;
    @BindView(2131296413)
    LinearLayout timeView;
    @BindView(2131298913)
    LinearLayout userVipView;

    public String shareId;
    public String sessionId;
    public boolean edit = false;
    public int messageIndex = 0;
    public boolean isPageLoaded = false;
    public boolean chatLoading = false;
    public int memberType = 1;
    public String currentQuestion = "";
    public boolean isVip = false;
    public String articleUrl = "";
    public int remainingQuota = -1;
    public boolean answerFinished = true;
    public boolean isRefreshing = false;
    public boolean autoRefresh = true;
    public boolean firstLoad = true;
    public int currentTabIndex = 0;
    public List checkedQaIds = new ArrayList<>();
    public List cachedAnswerJson = new ArrayList<>();
    public List answerHistory = new ArrayList<>();
    public boolean isEditMode = false;
    public List menuItems = new ArrayList<>();

    /**
     * 加载关联案例
     */
    private void loadRelatedCases(int index) {
        Map<String, String> body = new HashMap<>();
        // The index is read again inside both callbacks, so answerHistory must keep the same order
        // and length until the response arrives.
        body.put("qaId", ((AnswerHistoryVO.BodyBean) this.answerHistory.get(index)).getQaId());
        body.put("question", ((AnswerHistoryVO.BodyBean) this.answerHistory.get(index)).getData().getQuestion());
        body.put("answer", ((AnswerHistoryVO.BodyBean) this.answerHistory.get(index)).getData().getText());

        enqueueRequestWithDialog(apiService.relatedCase(DiscussRequests.toJsonBody(body)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).setCheckTab(2);
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData().setShowRelatedCaseButton(false);

                if (response.isSuccessful() && response.body() != null) {
                    // A null or empty case list is stored as null, the same as a failed request,
                    // so the view only needs one "no cases" check.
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

                // The adapter is handed the whole list again and fully redrawn; no single-item
                // refresh is used.
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).setData(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).setCheckTab(2);
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData().setRelatedCases(null);
                ((AnswerHistoryVO.BodyBean) AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this).get(index)).getData().setShowRelatedCaseButton(false);
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).setData(AiNewModelActivity.getAnswerHistory(AiNewModelActivity.this));
                AiNewModelActivity.this.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // The loading dialog is dismissed here rather than in onResponse or onFailure, so
                // it closes on every outcome.
                AiNewModelActivity.this.loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * These static setters return the value they assign, so a caller can set and use it in one
     * expression.
     */
    public static String setCurrentQuestion(AiNewModelActivity aiNewModelActivity, String str) {
        aiNewModelActivity.currentQuestion = str;
        return str;
    }

    private void restoreHistory() {
        // Entries are appended in cache order without clearing answerHistory first. A string that
        // fails to parse is printed and skipped, and the rest still load.
        for (String json : (List<String>) this.cachedAnswerJson) {
            try {
                AnswerHistoryVO.BodyBean bodyBean = new Gson().fromJson(json, AnswerHistoryVO.BodyBean.class);
                // Restored answers are marked as not replayable.
                bodyBean.setCanReplay(false);
                this.answerHistory.add(bodyBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void shareSelectedAnswers(int i, boolean isWechat) {
        // The selection is rebuilt from scratch on every call from the entries whose checkShare is
        // 1, so stale ids from an earlier share are never sent.
        this.shareId = "";
        if (this.checkedQaIds != null && !this.checkedQaIds.isEmpty()) {
            this.checkedQaIds.clear();
        }
        for (AnswerHistoryVO.BodyBean chatMessage : (List<AnswerHistoryVO.BodyBean>) answerHistory) {
            if (chatMessage.getCheckShare() == 1) {
                this.checkedQaIds.add(chatMessage.getQaId());
            }
        }
        if (this.checkedQaIds != null && !this.checkedQaIds.isEmpty()) {
            Map<String, Object> body = new HashMap<>();
            body.put("sessionId", this.sessionId);
            body.put("qaIds", this.checkedQaIds);
            enqueueRequestWithDialog(apiService.generateSharing(DiscussRequests.toJsonBody(body)), new ApiCallback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A response with a null or empty body string is treated like a failure and
                    // shows the same toast.
                    if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(((BaseStringVo) response.body()).getBody())) {
                        AiNewModelActivity.setSessionId(AiNewModelActivity.this, ((BaseStringVo) response.body()).getBody());
                        // i picks the follow-up step: 1 calls updateProgress with 1 when isWechat
                        // is set and 2 otherwise, 2 calls reloadChatList, and 3 calls
                        // refreshSkillList. Any other value only stores the returned string.
                        if (i == 1) {
                            if (isWechat) {
                                AiNewModelActivity.this.updateProgress(AiNewModelActivity.this, 1);
                            } else {
                                AiNewModelActivity.this.updateProgress(AiNewModelActivity.this, 2);
                            }
                        } else if (i == 2) {
                            AiNewModelActivity.this.reloadChatList(AiNewModelActivity.this);
                        } else if (i == 3) {
                            AiNewModelActivity.this.refreshSkillList(AiNewModelActivity.this);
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

    private void onRegenerateClick(View v) {
        // Regenerating is refused while an answer is still streaming.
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

    private void finishLastAnswer(String msg) {
        // An empty or null history is a no-op, so this can be called before any answer exists.
        if (answerHistory == null || answerHistory.isEmpty()) return;

        // The last entry is overwritten in place and marked done and replayable, so the error text
        // takes the place of the partial answer.
        AnswerHistoryVO.BodyBean lastAnswer = (AnswerHistoryVO.BodyBean) answerHistory.get(
                answerHistory.size() - 1
        );

        lastAnswer.setType(0);
        lastAnswer.setDone(true);
        lastAnswer.setTalk("gpt");
        lastAnswer.setMsgType(false);
        lastAnswer.setCanReplay(true);

        AnswerHistoryVO.BodyBean.DataBean dataBean = new AnswerHistoryVO.BodyBean.DataBean();

        // Edit mode is cleared here, so only the first failure after an edit gets the
        // incomplete-content message; later failures get the network message.
        if (this.isEditMode) {
            this.isEditMode = false;
            dataBean.setText("内容未完整生成，可点击“重新回答”或重试。");
        } else {
            dataBean.setText("糟糕，我好像出错了，请检查网络或稍后再试");
        }

        // The question is kept, so a replay can resend it.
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
        // Any type other than 3 deletes the session.
        Call<QuestionModelOperSessionVO> call;
        if (type == 3) {
            Map<String, Object> body = new HashMap<>();
            // position indexes menuItems to build the request but getRecommendList in the
            // response, so both lists must hold the same entry at that position.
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
                    if (type == 3) {
                        // On rename every entry's type is reset to 0, and only the entry at
                        // position gets the new name.
                        for (int i = 0; i < AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).size(); i++) {
                            ((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(i)).setType(0);
                            if (i == position) {
                                ((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(i)).setSessionName(name);
                            }
                        }
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this)
                                .updateMenu(AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this), AiNewModelActivity.this.getSessionId3(AiNewModelActivity.this), AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this));
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    } else if (AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).size() > 1) {
                        // When the deleted session is the current one, the first remaining session
                        // becomes current. Its history is then reloaded either way.
                        if (AiNewModelActivity.this.getSessionId3(AiNewModelActivity.this).equals(((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(position)).getSessionId())) {
                            AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).remove(position);
                            AiNewModelActivity.this.setSessionId3(AiNewModelActivity.this, ((QuestionModelMenuVO.BodyBean) AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).get(0)).getSessionId());
                        } else {
                            AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this).remove(position);
                        }
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this)
                                .updateMenu(AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this), AiNewModelActivity.this.getSessionId3(AiNewModelActivity.this), AiNewModelActivity.this.getRecommendList(AiNewModelActivity.this));
                        AiNewModelActivity.this.getMenuAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                        AiNewModelActivity aiNewModelActivity = AiNewModelActivity.this;
                        aiNewModelActivity.loadHistory(aiNewModelActivity, AiNewModelActivity.this.getSessionId3(AiNewModelActivity.this), -1L, true, true, true);
                    } else {
                        AiNewModelActivity.this.setVipLevel(AiNewModelActivity.this, 0);
                        AiNewModelActivity.this.setSessionId3(AiNewModelActivity.this, "");
                        AiNewModelActivity.this.reloadTabs(AiNewModelActivity.this);
                        AiNewModelActivity.this.rootView.f(AiNewModelActivity.this.rightSlideView);
                    }
                } else {
                    // Any response that is not successful, has no body or has a false body flag
                    // counts as a failed operation.
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "操作失败，请重新尝试");
                }
            }

            // Network failures are silent; no toast is shown.
            @Override
            public void onFailure(Call<QuestionModelOperSessionVO> call, Throwable t) {
            }
        });
    }

    public static boolean getEditMode(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.isEditMode;
    }

    private void reportAnswer(AnswerHistoryVO.BodyBean item) {
        Map<String, Object> body = new HashMap<>();
        body.put("qaId", item.getQaId());
        body.put("sessionId", item.getSessionId());
        // question and content are always sent empty; only the answer text identifies what is
        // reported.
        body.put("question", "");
        body.put("answer", item.getData().getText());
        body.put("content", "");
        enqueueRequestWithDialog(apiService.reportMessage(DiscussRequests.toJsonBody(body)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only success shows a toast; a rejected report or a failed request gives no
                // feedback.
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

    private void fetchLimitTimes() {
        // VIP users skip the quota request entirely, so the counter view keeps whatever state it
        // already had.
        if (isVip) return;
        enqueueRequestWithDialog(apiService.getLimitUser(), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((LimitTimesVO) response.body()).getBody() != null) {
                    // The user's remaining count is stored through setSelectedPosition and read
                    // back through getSelectedPosition.
                    AiNewModelActivity.this.setSelectedPosition(AiNewModelActivity.this, ((LimitTimesVO) response.body()).getBody().getUserLimitCount());
                    // A count of -1 hides both the counter and the VIP view.
                    if (AiNewModelActivity.this.getSelectedPosition(AiNewModelActivity.this) == -1) {
                        timeView.setVisibility(View.GONE);
                        userVipView.setVisibility(View.GONE);
                    } else {
                        // Any other negative count is shown as 0. For example, -3 shows "0" and 5
                        // shows "5".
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

    public static boolean setStreaming(AiNewModelActivity aiNewModelActivity, boolean z) {
        aiNewModelActivity.answerInProgress = z;
        return z;
    }

    public static void invokeSearchSuggest(AiNewModelActivity aiNewModelActivity, String keyword) {
        aiNewModelActivity.searchSuggest(keyword);
    }

    private void showLawQuote(String text) {
        // This request uses enqueueRequest, not enqueueRequestWithDialog, so no loading dialog is
        // opened or dismissed.
        enqueueRequest(lawService.getQuoteLawWindow(text), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((LawQuoteWindowVO) response.body()).isSuccess()) {
                    // The lambda runs only when the dialog's action fires, and it reads the
                    // response again at that point.
                    LawWindowShowDialog lawWindowShowDialog = new LawWindowShowDialog(AiNewModelActivity.this, () -> {
                        // The law detail page opens only when the quote has a non-empty lawId;
                        // otherwise the action does nothing.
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

    public static List getAnswerList2(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.answerList;
    }

    public static int getAnswerCount(AiNewModelActivity aiNewModelActivity) {
        return aiNewModelActivity.messageIndex;
    }

}
