package com.fenverex.dls.ui.evmenex.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.GptApi;
import butterknife.BindView;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseStringListVo;
import com.fenverex.dls.dto.vo.CommonTabVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.dto.vo.QuestionSuggestListVO;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewShareAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.MyRoundLayout;
import fragment.TabFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiCallback;

import okhttp3.internal.sse.RealEventSource;

import request.RequestBodyUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import share.AiChatParamBuilder;
import share.ShareHelper;
import app.util2.DateUtil2;
import app.util2.EventTracker;
import util.ToastUtil;
import app.util2.UserSession;

public class AiNewModelActivity extends BaseOriActivity {
    @BindView(2131299090)
    RelativeLayout rightSlideView;
    @BindView(2131299150)
    DrawerLayout rootView;
    @BindView(2131299094)
    LinearLayout slideOrderView;
    @BindView(2131299093)
    LinearLayout slideHistoryView;
    @BindView(2131299095)
    FrameLayout rightContent;
    @BindView(2131299096)
    RecyclerView rightList;

    @BindView(2131298913)
    LinearLayout userVipView;

    @BindView(2131296481)
    RelativeLayout shareContentView;
    @BindView(2131296474)
    NoSRecycleView shareListView;
    @BindView(2131296466)
    ImageView deepImageView;
    @BindView(2131296480)
    TextView bottomSharePhotoText;
    @BindView(2131296479)
    ImageView bottomSharePhotoImg;

    @BindView(2131296482)
    TextView bottomShareTextView;
    @BindView(2131296398)
    MyRoundLayout editContentView;
    public QuestionNewModelAdapter modelAdapter;
    public CommonTipAdapter tipAdapter;
    public GptApi apiService;
    public List chatList = new ArrayList<>();
    public List fileList = new ArrayList<>();
    public List recordList = new ArrayList<>();
    public List<CommonTabVO> categoryTabs = new ArrayList<>();
    public String initialQuestion;
    public String sessionId;
    public boolean chatLoading = false;
    public String caseId;
    public String caseType;
    public int selectedIndex = 0;
    public int currentIndex = 0;
    public int shareMode = 0;
    public RealEventSource eventSource;

    public boolean answerFinished = true;
    public boolean autoRefresh = true;
    public boolean firstLoad = true;
    public boolean deepThink = false;
    public AiExpertListVO.BodyBean selectedExpert;

    public String shareId;

    public List<Fragment> tabFragments = new ArrayList<>();

    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    public List<AnswerHistoryVO.BodyBean> replyList = new ArrayList<>();

    public boolean hasAnswer = false;

    public String lastKeyword = "";

    public boolean isEditing = false;
    public int currentPageNum = 0;
    public int requestCount = 0;

    private void shareChat() {
        // A null or empty shareId shows a toast instead of sharing. updateShareState runs in both
        // cases.
        if (!TextUtils.isEmpty(shareId)) {
            ShareHelper.share(this, this, "hi!快来看看我和小理AI的对话~",
                    "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                    "https://www.legal-ai.example/ai/share/" + shareId + "?type=ai_assistant", AiChatParamBuilder.build(this, ""));
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        updateShareState();
    }

    private void switchSession() {
        // In deep-think mode no new session is created. sessionId is set from initialQuestion and
        // file ids are pushed before experts load. The other mode loads experts, then creates a
        // session. Team info reloads in both modes.
        if (deepThink) {
            sessionId = initialQuestion;
            pushFileIds();
            loadExperts(true);
        } else {
            loadExperts(false);
            createSession();
        }
        loadTeamInfo();
    }

    private void updateDeepThinkIcon(boolean enabled) {
        // Each toggle also logs a tracking event for the new state.
        if (enabled) {
            deepImageView.setImageResource(2131689818);
            EventTracker.onEvent(this, "小理AI_AI对话_打开深度思考", "小理AI_AI对话_打开深度思考");
        } else {
            deepImageView.setImageResource(2131689817);
            EventTracker.onEvent(this, "小理AI_AI对话_关闭深度思考", "小理AI_AI对话_关闭深度思考");
        }
    }

    /**
     * Static accessors let inner callbacks and adapters reach these fields. Setters return the
     * assigned value so a call can be used as an expression.
     */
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

    public static RealEventSource getEventSource(AiNewModelActivity activity) {
        return activity.eventSource;
    }

    private void showDetailOnUi(String text, String id) {
        // The argument order is swapped for onAnswerFinished (id first, then text). Posting
        // through runOnUiThread lets callers on other threads use this.
        runOnUiThread(() -> onAnswerFinished(id, text));
    }

    private void loadModelMenu() {
        apiService.getModelMenu().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The menu list is replaced only when the response has a non-empty body. A failed
                // or empty response keeps the previous menu, and failures are ignored.
                if (response.isSuccessful() && response.body() != null
                        && ((QuestionModelMenuVO) response.body()).getBody() != null
                        && !((QuestionModelMenuVO) response.body()).getBody().isEmpty()) {
                    if (getRecommendList(AiNewModelActivity.this) != null
                            && !getRecommendList(AiNewModelActivity.this).isEmpty()) {
                        getRecommendList(AiNewModelActivity.this).clear();
                    }
                    getRecommendList(AiNewModelActivity.this).addAll(((QuestionModelMenuVO) response.body()).getBody());
                    getMenuAdapter(AiNewModelActivity.this).setData(getSelectedPosition(AiNewModelActivity.this),
                            getSessionId3(AiNewModelActivity.this), getRecommendList(AiNewModelActivity.this));
                    getMenuAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    private void loadSuggestions(String keyword) {
        Map map = new HashMap<>();
        map.put("keyword", keyword);
        enqueueRequestWithDialog(apiService.getQuestionSuggest(RequestBodyUtil.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // On success the old suggestions are always cleared. A null body therefore leaves
                // the list empty and hides editContentView.
                if (response.isSuccessful() && ((QuestionSuggestListVO) response.body()).isSuccess()) {
                    if (getAnswerList(AiNewModelActivity.this) != null && !getAnswerList(AiNewModelActivity.this).isEmpty()) {
                        getAnswerList(AiNewModelActivity.this).clear();
                    }
                    if (((QuestionSuggestListVO) response.body()).getBody() != null) {
                        getAnswerList(AiNewModelActivity.this).addAll(((QuestionSuggestListVO) response.body()).getBody());
                    }
                    getSearchListAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    // editContentView is visible only while there is at least one suggestion.
                    if (!getAnswerList(AiNewModelActivity.this).isEmpty()) {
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

    private void onAnswerClick(View view) {
        // Clicks are rejected while an answer is still streaming (answerFinished false).
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        refreshAfterAnswer(false);
        showSkillDialog();
    }

    /**
     * Rebuilds replyList for the share preview by pairing each answer with checkShare == 1 with a
     * synthesized "me" question entry placed before it. Unchecked entries only set the files and
     * skill label for the next synthesized question.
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

                    // The trailing "/" is dropped and the names are wrapped. For example, skills
                    // "A" and "B" give "（使用技能：A/B）".
                    skillName = "（使用技能：" + skilStr.toString().substring(0, skilStr.toString().length() - 1) + "）";
                }
            }
        }

        // If nothing is checked, the share panel is hidden and the method returns before shareMode
        // or the bottom bar is touched.
        if (replyList == null || replyList.isEmpty()) {
            shareContentView.setVisibility(View.GONE);

            ToastUtil.INSTANCE.show(this, "没有选中要分享的内容");
            return;
        }

        // shareMode 1 switches the bottom bar to image sharing and swaps its labels and icon to
        // match.
        shareMode = 1;
        bottomShareTextView.setText("分享图片至");
        bottomSharePhotoText.setText("保存图片");
        bottomSharePhotoImg.setImageResource(2131690245);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Each preview gets a new adapter over replyList, so it shows exactly the pairs built
        // above.
        QuestionNewShareAdapter questionNewAdapter = new QuestionNewShareAdapter(this, apiService, replyList);
        shareListView.setLayoutManager(layoutManager);
        shareListView.setAdapter(questionNewAdapter);
        shareContentView.setVisibility(View.VISIBLE);

    }

    private void loadHistoryTabs() {
        // Paging restarts from page 0 and the list scrolls to the top before the categories are
        // requested.
        currentPageNum = 0;
        rightList.scrollToPosition(0);
        slideHistoryView.setVisibility(View.GONE);
        slideOrderView.setVisibility(View.VISIBLE);
        enqueueRequestWithDialog(apiService.selectCategory(), new ApiCallback() {
            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null
                        && ((BaseStringListVo) response.body()).getBody() != null
                        && !((BaseStringListVo) response.body()).getBody().isEmpty()) {
                    // Old tabs, history answers and the attached fragment views are cleared first
                    // so a reload doesn't stack on the previous set.
                    if (getSearchResults(AiNewModelActivity.this) != null && !getSearchResults(AiNewModelActivity.this).isEmpty()) {
                        getSearchResults(AiNewModelActivity.this).clear();
                    }
                    if (getHistoryAnswers(AiNewModelActivity.this) != null && !getHistoryAnswers(AiNewModelActivity.this).isEmpty()) {
                        getHistoryAnswers(AiNewModelActivity.this).clear();
                    }
                    if (rightContent.getChildCount() > 0) {
                        rightContent.removeAllViews();
                    }
                    List<String> list = ((BaseStringListVo) response.body()).getBody();
                    // "全部" is inserted at index 0 only when absent. If the server already sends it
                    // at another position, it stays there and whatever is first becomes the
                    // checked tab.
                    if (!list.contains("全部")) {
                        list.add(0, "全部");
                    }
                    for (int i = 0; i < list.size(); i++) {
                        CommonTabVO commonTabVO = new CommonTabVO();
                        commonTabVO.setName(list.get(i));
                        // Exactly one tab starts checked, the first. For example, ["劳动", "婚姻"]
                        // becomes "全部" (checked), "劳动", "婚姻".
                        commonTabVO.setCheck(i == 0);
                        getSearchResults(AiNewModelActivity.this).add(commonTabVO);
                    }
                    refreshShareView(AiNewModelActivity.this);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, true);
    }

    private void loadTeamInfo() {
        enqueueRequestWithDialog(apiService.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                refreshLimit(AiNewModelActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null && ((UserTeamVo) response.body()).isSuccess()
                        && ((UserTeamVo) response.body()).getBody() != null) {
                    CurrentTeamDto currentTeam = ((UserTeamVo) response.body()).getBody();
                    if (currentTeam != null) {
                        setCurrentQuestion(AiNewModelActivity.this, DateUtil2.INSTANCE.formatDateOrYesterday(currentTeam.getExpireTime()));
                        // The flag is true only when getExpire() is exactly Boolean.FALSE. A null
                        // expire value gives false.
                        setStopped(AiNewModelActivity.this, Boolean.FALSE.equals(currentTeam.getExpire()));
                        // Corp type maps to page 2 for "team", 3 for "lawyer" or "lawyerTeam", and
                        // 1 for anything else, including null.
                        if ("team".equals(currentTeam.getCorpType())) {
                            setPage(AiNewModelActivity.this, 2);

                        } else if ("lawyer".equals(currentTeam.getCorpType()) || "lawyerTeam".equals(currentTeam.getCorpType())) {
                            setPage(AiNewModelActivity.this, 3);
                        } else {
                            setPage(AiNewModelActivity.this, 1);
                        }
                        // userVipView is hidden only when the flag is true. Every other outcome,
                        // including a failed or empty response, ends in refreshLimit.
                        if (!isStopped(AiNewModelActivity.this)) {
                            refreshLimit(AiNewModelActivity.this);
                        } else {
                            userVipView.setVisibility(View.GONE);
                        }
                    } else {
                        refreshLimit(AiNewModelActivity.this);
                    }
                } else {
                    refreshLimit(AiNewModelActivity.this);
                }
            }
        }, false);
    }

    private void setupTabFragments() {
        CommonTipAdapter adapter = tipAdapter;
        if (adapter != null) {
            adapter.setItems(categoryTabs);
            tipAdapter.notifyDataSetChanged();
        }
        for (CommonTabVO item : categoryTabs) {
            TabFragment fragment = TabFragment.create(item.getName());
            // One TabFragment is created per category name, and each forwards tip selections to
            // onTipSelected.
            fragment.setOnTipSelected(body -> onTipSelected(body));
            tabFragments.add(fragment);
        }
        // Only the first category's fragment is attached, into rightContent (same view id).
        // categoryTabs must be non-empty, or get(0) throws IndexOutOfBoundsException.
        getSupportFragmentManager().beginTransaction().add(2131299095, tabFragments.get(0)).commit();
        // The drawer opens only after the first fragment's transaction is committed.
        rootView.openDrawer(rightSlideView);
    }

}
