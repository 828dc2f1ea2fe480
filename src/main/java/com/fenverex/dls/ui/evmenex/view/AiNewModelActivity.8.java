package com.fenverex.dls.ui.evmenex.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.api2.DiscussRequests;
import bus.EventDispatcher;
import butterknife.BindView;
import callback.ApiCallback;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.event.DeepStatusEvent;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.network.GptApi;
import app.util2.AiExpertUtil;
import util.AnswerTextUtil;
import app.util2.PreferenceStore;
import util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Q&A chat screen: loads paged history, appends parsed answers, switches deep thinking and limits
 * uploads by quota and file count.
 */
public class AiNewModelActivity extends BaseOriActivity {

    @BindView(2131296431)
    XRecyclerView modelListView;
    @BindView(2131299150)
    DrawerLayout rootView;
    @BindView(2131299090)
    RelativeLayout rightSlideView;
    @BindView(2131299094)
    LinearLayout slideOrderView;
    @BindView(2131299093)
    LinearLayout slideHistoryView;
    @BindView(2131297188)
    ImageView expertImgView;
    @BindView(2131297189)
    TextView expertTextView;
    @BindView(2131298913)
    LinearLayout userVipView;


    public String qaId;
    public GptApi apiService;
    public boolean isVip = false;
    public int selectedIndex = 0;
    public String articleUrl = "";
    /**
     * -1 turns off the quota check in openFilePicker.
     */
    public int remainingQuota = -1;

    /**
     * 回答消息状态
     */
    public boolean answerFinished = true;  //回答消息状态

    /**
     * 深度思考开关
     */
    public boolean autoRefresh = true;

    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>(); //回答消息

    public QuestionNewModelAdapter modelAdapter;   //回答消息适配器
    public String sessionId;
    public int fileCount = 0;    //当前文件数量

    public List bookFiles = new ArrayList<>();


    /**
     * 打开历史记录滑动窗
     */
    public final void openHistorySlide(View view) {
        // Blocked while an answer is pending; otherwise the order panel is hidden and the history
        // panel is shown in the drawer.
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            refreshAfterAnswer(false);
            loadModelMenu();
            slideOrderView.setVisibility(View.GONE);
            slideHistoryView.setVisibility(View.VISIBLE);
            rootView.L(rightSlideView);
        }
    }

    /**
     * 获取历史记录
     * <p>
     * nextDate 为 -1 时不传
     */
    public final void loadHistory(String sessionId, long nextDate, boolean isRefresh, boolean refreshAfter, boolean isFirst) {
        // With no session, a refresh only ends the list's loading state; a normal load shows a
        // failure toast.
        if (TextUtils.isEmpty(sessionId)) {
            if (isRefresh) {
                if (modelListView != null) {
                    modelListView.y();
                    modelListView.v();
                }
            } else {
                ToastUtil.INSTANCE.show(AiNewModelActivity.this, "加载失败，请稍后再试！");
                loadingDialog.dismiss();
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // Fixed page size of 10 entries.
            map.put("size", 10);
            map.put("sessionId", sessionId);
            if (nextDate != -1) {
                map.put("nextDate", nextDate);
            }
            enqueueRequestWithDialog(apiService.selectChatHistoryTool(DiscussRequests.toJsonBody(map)), new ApiCallback() {
                /**
                 * 滚动到底部并关闭加载框
                 */
                public final void scrollToBottom() {
                    // Integer.MAX_VALUE scrolls as far down as the list allows.
                    modelListView.scrollBy(0, Integer.MAX_VALUE);
                    loadingDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    // Input state is reset only on the first load, whatever the outcome.
                    if (isFirst) {
                        resetInputState(AiNewModelActivity.this);
                    }
                    if (modelListView != null) {
                        modelListView.v();
                        modelListView.y();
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
                                // A refresh loads an earlier page, so it goes in front of what is
                                // already shown; the placeholder types 99, 88 and 5 are then
                                // removed from the merged list.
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
                                // Without a refresh the fetched page replaces the whole list.
                                getChatHistory(AiNewModelActivity.this).addAll(((AnswerHistoryVO) response.body()).getBody());
                            }
                            for (int i = 0; i < getChatHistory(AiNewModelActivity.this).size(); i++) {
                                if (getChatHistory(AiNewModelActivity.this).get(i) != null && getChatHistory(AiNewModelActivity.this).get(i).getTalk().equals("gpt")) {
                                    AnswerHistoryVO.BodyBean.DataBean dataBean = getChatHistory(AiNewModelActivity.this).get(i).getData();
                                    if (dataBean != null) {
                                        String text = AnswerTextUtil.INSTANCE.stripMaskChars(dataBean.getText());
                                        String hjText = AnswerTextUtil.INSTANCE.stripMaskChars(dataBean.getEvmeNexText());
                                        getChatHistory(AiNewModelActivity.this).get(i).getData().setText(text);
                                        getChatHistory(AiNewModelActivity.this).get(i).getData().setEvmeNexText(hjText);

                                        if (dataBean.getToolReasoningData() != null) {
                                            getChatHistory(AiNewModelActivity.this).get(i).setDeep(dataBean.getToolReasoningData().isReasoningEnabled());
                                            if (dataBean.getToolReasoningData().getToolReasoningInfos() != null && !dataBean.getToolReasoningData().getToolReasoningInfos().isEmpty()) {
                                                // The reasoning infos are copied into a new list and
                                                // set back on the same entry.
                                                List<QuestionNewDeepVO.DataBean> newDataBeans = new ArrayList<>();
                                                newDataBeans.addAll(dataBean.getToolReasoningData().getToolReasoningInfos());
                                                getChatHistory(AiNewModelActivity.this).get(i).getData().getToolReasoningData().setToolReasoningInfos(newDataBeans);
                                            }

                                            if (dataBean.getToolReasoningData().getToolLoading() != null && !dataBean.getToolReasoningData().getToolLoading().isEmpty()) {
                                                for (QuestionNewDeepVO.ToolDataBean toolData : dataBean.getToolReasoningData().getToolLoading()) {
                                                    // Every loaded tool step gets time -1 and status 1,
                                                    // whatever the server sent.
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
                                        // Names are joined with "/" and the trailing slash is cut
                                        // off; for example skills A and B give "（使用技能：A/B）".
                                        String skillName = "（使用技能：" + stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) + "）";
                                        getChatHistory(AiNewModelActivity.this).get(i).setSkillText(skillName);
                                    } else {
                                        getChatHistory(AiNewModelActivity.this).get(i).setSkillText("");
                                    }
                                } else {
                                    getChatHistory(AiNewModelActivity.this).get(i).setSkillText("");
                                }

                                // Only the last entry can be replayed, and its qaId and sessionId
                                // are passed to setQaId3 and setSessionId3, so the newest loaded
                                // entry decides them.
                                if (i != getChatHistory(AiNewModelActivity.this).size() - 1) {
                                    getChatHistory(AiNewModelActivity.this).get(i).setCanReplay(false);
                                } else {
                                    setQaId3(AiNewModelActivity.this, getChatHistory(AiNewModelActivity.this).get(i).getQaId());
                                    setSessionId3(AiNewModelActivity.this, getChatHistory(AiNewModelActivity.this).get(i).getSessionId());
                                    getChatHistory(AiNewModelActivity.this).get(i).setCanReplay(true);
                                }

                                if (getChatHistory(AiNewModelActivity.this).get(i).getTalk().equals("gpt")) {
                                    // The regulations tab wins when both buttons are shown:
                                    // regulations gives 1, related cases give 2, neither gives 0.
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

                            // The expert is taken from the second-to-last entry, so at least two
                            // entries are needed. The expert list was cleared just above, so it
                            // holds at most this one name.
                            if (getChatHistory(AiNewModelActivity.this).size() > 1 && getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData() != null && getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData().getChooseExpertNames() != null && !getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData().getChooseExpertNames().isEmpty()) {
                                setExpert(AiNewModelActivity.this, AiExpertUtil.findExpert(getOptionList(AiNewModelActivity.this), getChatHistory(AiNewModelActivity.this).get(getChatHistory(AiNewModelActivity.this).size() - 2).getData().getChooseExpertNames()));
                                if (getExpert(AiNewModelActivity.this) != null) {
                                    getExpertList(AiNewModelActivity.this).add(getExpert(AiNewModelActivity.this).getExpertName());
                                    expertTextView.setText(AiExpertUtil.shortenName(getExpert(AiNewModelActivity.this).getExpertShowName()));
                                    expertImgView.setImageResource(getExpert(AiNewModelActivity.this).getExpertIcon());
                                } else {
                                    expertTextView.setText("全能专家");
                                    expertImgView.setImageResource(2131689551);
                                }
                            } else {
                                expertTextView.setText("全能专家");
                                expertImgView.setImageResource(2131689551);
                            }

                            getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                            getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                            if (!isRefresh) {
                                // Scrolls after 1200 ms, and the dialog stays open until then; a
                                // refresh closes it at once and keeps the scroll position.
                                modelListView.postDelayed(() -> scrollToBottom(), 1200);
                            } else {
                                loadingDialog.dismiss();
                            }
                        } else {
                            // An empty page on refresh changes nothing and only closes the dialog.
                            if (!isRefresh) {
                                if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                                    getChatHistory(AiNewModelActivity.this).clear();
                                }
                                // An empty first page (not a refresh) leaves one placeholder
                                // entry: type 88 when isSessionReady is false, otherwise 99. It
                                // carries the current qaId and sessionId.
                                AnswerHistoryVO.BodyBean defaultMsg = new AnswerHistoryVO.BodyBean();
                                if (!isSessionReady(AiNewModelActivity.this)) {
                                    defaultMsg.setType(88);
                                } else {
                                    defaultMsg.setType(99);
                                }
                                defaultMsg.setQaId(getQaId3(AiNewModelActivity.this));
                                defaultMsg.setSessionId(getSessionId3(AiNewModelActivity.this));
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


    public final void toggleDeepThink(View view) {
        // The switch cannot change while an answer is being generated.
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
            // The choice is stored under "DEEP_STATUS_AI" and posted as a DeepStatusEvent, so
            // other listeners follow the same switch.
            PreferenceStore.putPreference("DEEP_STATUS_AI", autoRefresh);
            EventDispatcher.getDefault().post(new DeepStatusEvent(autoRefresh));
        }
    }


    /**
     * 打开文件上传
     */
    public final void openFilePicker(View view) {
        if (!isVip) {
            // A quota of -1 skips this check. A non-VIP user with no quota left sees the VIP view
            // before the answer-pending check is reached.
            if (remainingQuota != -1 && remainingQuota < 1) {
                userVipView.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (!answerFinished) {
            ToastUtil.INSTANCE.show(AiNewModelActivity.this, "答案正在生成中...");
        } else {
            // A session holds at most 20 files; fileCount is only read here.
            if (fileCount >= 20) {
                ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, "一个会话最多上传20个文件哦");
            } else {
                if (bookFiles != null && !bookFiles.isEmpty()) {
                    // Earlier picks are cleared so each upload starts empty.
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
        Map<String, Object> map = new HashMap<>();
        map.put("qaId", qaId);
        map.put("mermaid", mermaid);
        // Sends the qaId held in the field, not the one of the entry at position.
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
                            // String.replace swaps every occurrence of the old chart text, not
                            // only the first one.
                            String updatedAnswer = answer.replace(mermaid, newMermaid);
                            getChatHistory(AiNewModelActivity.this).get(position).getData().setAnswer(updatedAnswer);
                            getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                        }
                    }
                }
                // The dialog is closed on every response, even when nothing was replaced.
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
        try {
            if (answerHistory != null && !answerHistory.isEmpty()) {
                // A trailing entry of type 1 with isMsgType set is dropped, so the parsed message
                // takes its place.
                if (answerHistory.get(answerHistory.size() - 1).getType() == 1 && answerHistory.get(answerHistory.size() - 1).isMsgType()) {
                    answerHistory.remove(answerHistory.size() - 1);
                }
                Iterator<AnswerHistoryVO.BodyBean> iterator = answerHistory.iterator();
                while (iterator.hasNext()) {
                    AnswerHistoryVO.BodyBean bean = iterator.next();
                    // Placeholders are removed and every earlier entry loses replay, so at most
                    // the new answer can be replayed.
                    if (bean.getType() == 99 || bean.getType() == 88 || bean.getType() == 5) {
                        iterator.remove();
                    } else {
                        bean.setCanReplay(false);
                    }
                }
            }
            AnswerHistoryVO.BodyBean answerBean = new Gson().fromJson(msg, AnswerHistoryVO.BodyBean.class);
            // An answer that fails isValidAnswer is not shown, but its qaId is still taken below.
            if (isValidAnswer(answerBean)) {
                answerBean.setCanReplay(true);
                answerHistory.add(answerBean);
            }
            if (!TextUtils.isEmpty(answerBean.getQaId())) {
                qaId = answerBean.getQaId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when parsing threw, so the list is always redrawn.
        modelAdapter.updateItems(answerHistory);
        modelAdapter.notifyDataSetChanged();
        // The position equals the entry count, one past the last index.
        modelListView.scrollToPosition(answerHistory.size());
    }

}
