package com.fenverex.dls.ui.evmenex.view;

import B7.A_2;
import B7.C_2;
import B7.z_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api2.DiscussRequests;
import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiNewChatEvent;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseNumberVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.OneKeyVO;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.fenverex.dls.widget.VipCommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.GptApi;
import okhttp3.internal.sse.RealEventSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util2.AppInfoUtils;
import app.util2.DateUtils;
import util.TextConverter;
import util.ToastUtil;
import app.util2.UserSession;
import app.util2.ValueParser;

public class AiNewModelActivity extends BaseOriActivity {

    @BindView(R.id.caseNumberLayout)
    RelativeLayout caseNumberLayout;
    @BindView(R.id.modelListView)
    XRecyclerView modelListView;
    @BindView(R.id.userVipView)
    LinearLayout userVipView;
    @BindView(R.id.caseNumberReplay)
    LinearLayout caseNumberReplay;
    @BindView(R.id.numberContentText)
    TextView numberContentText;
    @BindView(R.id.contentView)
    EditText contentView;
    @BindView(R.id.skillView)
    LinearLayout skillView;

    public RealEventSource answerEventSource;
    public QuestionNewModelAdapter modelAdapter;
    public VipCommonDialog vipDialog;
    public FilePushVO.BodyData filePushData;

    public boolean deepEnabled = false;
    public String caseId, qaId, sessionId, currentSessionId, currentQuestion;
    public List skillNames = new ArrayList<>();
    /**
     * A check value of 1 means selected but not yet sent. A value of 2 means onSendClick has
     * already included the skill in a question.
     */
    public List<AiSkillListVO.BodyBean> cachedItems = new ArrayList<>();
    public int messageIndex = 0;

    public int memberType = 1;

    public boolean isVip = false;
    public int selectedIndex = 0;

    //次数限制
    public int remainingQuota = -1;

    /**
     * This is true while no answer is streaming. Send, back and refresh all check it to decide
     * whether to stop, block or proceed.
     */
    public boolean answerFinished = true;
    public boolean deepThink = false;
    public List<AnswerHistoryVO.BodyBean> answerList2 = new ArrayList<>();
    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    public boolean isAnswerComplete = true;
    public boolean isEditMode = false;
    public List<FilePushVO.BodyData> pushedFiles = new ArrayList<>();

    public AiExpertListDialog expertDialog;
    public GptApi fileService, apiService;
    public AiExpertListVO.BodyBean selectedExpert;

    /**
     * 一键生成，type 为 one_key、view 或其它类型，结果写回 position 处的回答
     */
    public final void requestOneKey(String type, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("qaId", qaId);
        // qaId is always sent. type is added for every kind except one_key, so a one_key request
        // carries qaId alone.
        if (!"one_key".equals(type)) {
            params.put("type", type);
        }
        fileService.oneKeyGenerate(DiscussRequests.toJsonBody(params)).enqueue(new Callback<OneKeyVO>() {
            // An offset far beyond any list height lands at the bottom, because the list clamps
            // the scroll.
            public final void scrollAfterFailure() {
                AiNewModelActivity.this.modelListView.scrollBy(0, 100000);
            }

            public final void scrollAfterResponse() {
                AiNewModelActivity.this.modelListView.scrollBy(0, 100000);
            }

            @Override
            public void onFailure(Call<OneKeyVO> call, Throwable t) {
                // One-key actions are re-enabled before anything else, so a failed call cannot
                // leave them locked.
                AiNewModelActivity.setOneKeyReady(AiNewModelActivity.this, true);
                // Failure resets the slot that matches the type: view uses aiKey/aiCount, one_key
                // uses keyLoad/keyCount, and any other type uses lawKey/lawCount. Key 1 with count
                // 0 is the reset state.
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
                // The 100 ms delay lets the scroll run after the adapter has laid out the changed
                // row.
                AiNewModelActivity.this.modelListView.postDelayed(() -> scrollAfterFailure(), 100L);
            }

            @Override
            public void onResponse(Call<OneKeyVO> call, Response<OneKeyVO> response) {
                // Only a successful response with a non-null outer and inner body is applied. Any
                // other response falls through to the reset branches below.
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    OneKeyVO.BodyBean body = response.body().getBody();
                    String content;
                    // Null or empty content becomes "" and skips TextConverter.
                    if (!TextUtils.isEmpty(body.getContent())) {
                        content = TextConverter.INSTANCE.convert(body.getContent());
                    } else {
                        content = "";
                    }
                    if (!"one_key".equals(type)) {
                        if ("view".equals(type)) {
                            // Key 2 plus the server's noCount marks a result. A noCount of 0 or
                            // less resets to key 1 and count 0, the same as a failure. For
                            // example, noCount 3 gives aiKey 2 and aiCount 3.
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
                            // The view text goes to viewpointQaText. Every other non-one_key type
                            // overwrites the item's text.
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
                        // one_key output goes to the answer field instead of the text.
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
                AiNewModelActivity.this.modelListView.postDelayed(() -> scrollAfterResponse(), 100L);
                // Unlike onFailure, one-key actions are re-enabled only after the list update and
                // the scroll have been scheduled.
                AiNewModelActivity.setOneKeyReady(AiNewModelActivity.this, true);
            }
        });
    }

    /**
     * 上报停止日志到后台
     */
    public final void reportInterruptedLog() {
        // The log is skipped only when qaId is empty and messageIndex is 0. Either one alone is
        // enough to send it.
        if (TextUtils.isEmpty(qaId) && messageIndex == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("qaId", qaId);
        params.put("sessionId", sessionId);
        params.put("messageIndex", messageIndex);
        // Neither the response nor a failure changes any screen state.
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
        // The banner is hidden before the purchase screen opens with the current memberType.
        userVipView.setVisibility(View.GONE);
        MemberBuyActivity.start(this, memberType);
    }

    /**
     * 获取文件数量
     */
    public final void fetchUploadFileNum() {
        fileService.sessionUploadFileNum(sessionId).enqueue(new Callback<BaseNumberVo>() {
            @Override
            public void onResponse(Call<BaseNumberVo> call, Response<BaseNumberVo> response) {
                // Failures and error responses leave the scroll offset unchanged.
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
        if (answerHistory == null || answerHistory.isEmpty()) return true;

        // Only the last item is compared. A true result means newItem may be added. Two
        // recommendation messages in a row, or two type 2 items in a row, return false. A
        // recommendation after a type 2 item also returns false.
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

        // Any other combination counts as not a duplicate. This includes a last item of type 1
        // without the recommendation text.
        return true;
    }


    public final void onSendClick(View view) {
        // This runs before any check, so the screen is refreshed on every tap, even when sending
        // is then rejected.
        refreshAfterAnswer(false);

        // While an answer is streaming, the send button stops it instead. It sets edit mode, stops
        // generation and clears the input without sending anything.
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
                // A quota of -1 means no limit applies. Non-VIP users with 0 or fewer sends
                // remaining get the membership banner instead of sending.
                userVipView.setVisibility(View.VISIBLE);
                return;
            }

            //校验文件发送状态
            if (pushedFiles != null && !pushedFiles.isEmpty()) {
                // Any pushed file blocks sending. A file with analysisCode -1 shows the too-long
                // message and returns. Otherwise the parse-failure message is shown.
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
            if (cachedItems != null && !cachedItems.isEmpty()) {
                for (AiSkillListVO.BodyBean item : cachedItems) {
                    // Selected skills are recorded and flipped to 2. This keeps them from being
                    // attached to the next question again.
                    if (item.getCheck() == 1) {
                        selectedNames.append(item.getSkillShowName()).append("/");
                        skillNames.add(item.getSkillName());
                        item.setCheck(2);
                    }
                }
            }

            if (!TextUtils.isEmpty(selectedNames.toString())) {
                // Drops the trailing "/". For example, selections A and B build "A/B/", which
                // gives "（使用技能：A/B）".
                currentQuestion = "（使用技能：" + selectedNames.toString().substring(0, selectedNames.toString().length() - 1) + "）";
            }

            skillView.setVisibility(View.GONE);
            // The pending file is cleared before sending so it is not reused.
            filePushData = null;
            hideKeyboard();
            sendQuestion(content);
        } else {
            ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
        }
    }


    /**
     * 追加用户消息到列表
     */
    public final void appendUserMessage(String content) {
        //添加数据
        AnswerHistoryVO.BodyBean answer = new AnswerHistoryVO.BodyBean();
        long sendDate = System.currentTimeMillis();
        // Type 1 with talk "me" marks a user message. Question and text both hold the raw input.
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

    public final void onBackClick(View view) {
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        // The selection is reset and AiNewChatEvent is posted before the activity finishes.
        selectedIndex = 0;
        refreshAfterAnswer(true);
        S7.c_2.c().l(new AiNewChatEvent());
        finish();
    }

    /**
     * 生成刷新
     */
    public final void onRefreshClick(View view) {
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
        // Marks the summary as in progress and shows the loading text until stream data arrives.
        isAnswerComplete = false;
        startLoadingAnimation(numberContentText, "正在生成中");

        //链接参数
        Map<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        params.put("refresh", isRefresh);
        params.put("type", type);

        String token = UserSession.getUserToken();
        z_2 client = new z_2.a_2()
                .c(3L, TimeUnit.MINUTES)
                .K(3L, TimeUnit.MINUTES)
                .b();

        A_2 request = new A_2.a_2()
                .k("https://app.example/api/app/v1/case/smartSummaryGenerateStream")
                .f(DiscussRequests.toJsonBody(params))
                .a("Authorization", token)
                .a("clientType", "android")
                .a("version", AppInfoUtils.getVersionName())
                .b();

        answerEventSource = new RealEventSource(request, new D7.b_2() {
            private void handleEvent(String data) {
                AiNewModelActivity.sendQuickQuestion(AiNewModelActivity.this, data);
            }

            @Override
            public void a(D7.a_2 eventSource) {
                super.a(eventSource);
                // The replay row is shown on the UI thread. Then answerFinished is set back to
                // true and the VIP banner is refreshed.
                AiNewModelActivity.this.runOnUiThread(() -> showCaseNumberReplay());
                AiNewModelActivity.setAnswerFinished(AiNewModelActivity.this, true);
                AiNewModelActivity.refreshUserVipView(AiNewModelActivity.this);
            }

            @Override
            public void b(D7.a_2 eventSource, String id, String type, String data) {
                super.b(eventSource, id, type, data);
                // Empty payloads, "ping" and "前端重连成功" are dropped. Only other data reaches
                // sendQuickQuestion, on the UI thread because it updates views.
                if (!TextUtils.isEmpty(data) && !"ping".equals(data) && !"前端重连成功".equals(data)) {
                    AiNewModelActivity.this.runOnUiThread(() -> handleEvent(data));
                }
            }

            @Override
            public void c(D7.a_2 eventSource, Throwable t, C_2 response) {
                super.c(eventSource, t, response);
            }

            @Override
            public void d(D7.a_2 eventSource, C_2 response) {
                super.d(eventSource, response);
            }

            public final void showCaseNumberReplay() {
                caseNumberReplay.setVisibility(View.VISIBLE);
            }
        });
        // Nothing is requested until connect is called with the client built above.
        answerEventSource.connect(client);
    }

    /**
     * 根据案号或法院案号获取案例id
     */
    public final void queryCaseNumber(String str) {
        loadingDialog.show();
        // Only the value extracted from the input is sent as the lookup key.
        String extractedValue = ValueParser.extractValue(str);
        apiService.queryRelatedCaseByCaseId(extractedValue).enqueue(new Callback<BaseDto<QuestionLawCaseVO>>() {
            @Override
            public void onResponse(Call<BaseDto<QuestionLawCaseVO>> call, Response<BaseDto<QuestionLawCaseVO>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    QuestionLawCaseVO dto = response.body().getBody();
                    AiNewModelActivity.setCurrentKeyword(AiNewModelActivity.this, dto.getCaseId());
                    AiNewModelActivity.setLastKeyword(AiNewModelActivity.this, dto.getViewPoint());
                    // The case id is stored either way. The case layout is shown only when the
                    // viewpoint text is non-empty.
                    if (!TextUtils.isEmpty(AiNewModelActivity.getLastKeyword(AiNewModelActivity.this))) {
                        numberContentText.setText(AiNewModelActivity.getLastKeyword(AiNewModelActivity.this));
                        caseNumberLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The dialog is dismissed on every path so it never stays up after the lookup
                // ends.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseDto<QuestionLawCaseVO>> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    public final void onScrollDownClick(View view) {
        // The oversized offset is clamped by the list, so this always ends at the bottom.
        modelListView.scrollBy(0, 1000000);
    }

}
