package com.fenverex.dls.ui.evmenex.view;

import share.AiChatParamBuilder;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;
import app.util2.ImageSaver;
import app.util2.ShareImageUtil;
import app.util2.StringUtils;
import app.util2.ToastUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.callback.ApiCallback;
import app.network.GptApi;
import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelMenuAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.internal.sse.RealEventSource;

import retrofit2.Call;
import retrofit2.Response;

public class AiNewModelActivity extends BaseOriActivity {

    @BindView(R.id.skillView)
    LinearLayout skillView;

    @BindView(R.id.modelListView)
    XRecyclerView modelListView;

    @BindView(R.id.contentView)
    EditText contentView;

    @BindView(2131296481)
    RelativeLayout shareContentView;

    @BindView(2131296475)
    ScrollView shareScrollView;

    public List cachedItems = new ArrayList();
    public GptApi apiService;
    public int messageIndex = 0;
    public QuestionNewModelAdapter modelAdapter;
    public String qaId;//问题id
    public boolean answerInProgress = false;// 是否正在回答问题
    public UserPointsApi chatViewModel;
    public QuestionModelMenuAdapter menuAdapter;
    public boolean chatLoading = false;
    public int selectedIndex = 0;// 当前选中的item
    public RealEventSource eventSource;
    public int remainingQuota = -1;
    public boolean answerFinished = true;// 回答是否完成
    public boolean autoRefresh = true;
    public boolean firstLoad = true;
    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    public boolean hasAnswer = false;
    public long lastRefreshTime = 0;
    public List menuItems = new ArrayList<>();
    // 分享需要的参数
    public String shareId;// 分享id

    /**
     * Applies one streamed JSON chunk to the last entry of answerHistory. Any exception, such as
     * malformed JSON or a chunk without data, is caught and printed, so that chunk is dropped and
     * later chunks are still handled.
     */
    private void handleStreamMessage(String responseBody) {
        try {
            // firstLoad is cleared before pruning, so the pruning runs only on the first chunk
            // this activity receives.
            if (firstLoad) {
                firstLoad = false;
                if (answerHistory != null && !answerHistory.isEmpty()) {
                    // 遍历列表并移除符合条件的元素
                    Iterator<AnswerHistoryVO.BodyBean> iterator = answerHistory.iterator();
                    while (iterator.hasNext()) {
                        AnswerHistoryVO.BodyBean answer = iterator.next();
                        // Entries of type 99, 88 or 5 are removed. All remaining earlier entries
                        // lose replay, so only the streaming entry can be replayed. The iterator's
                        // remove avoids ConcurrentModificationException.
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
            // The chunk is applied only when history holds more than one entry. With zero or one
            // entry it is parsed and then discarded.
            if (answerHistory != null && answerHistory.size() > 1) {
                // 更新信息
                this.qaId = bodyBean.getQaId();
                this.messageIndex = bodyBean.getMessageIndex();
                // Every chunk overwrites the last entry in place instead of appending, so the list
                // shows one growing answer whose done flag stays false here.
                answerHistory.get(answerHistory.size() - 1).setDone(false);
                answerHistory.get(answerHistory.size() - 1).setMsgType(false);
                answerHistory.get(answerHistory.size() - 1).setCanReplay(true);
                answerHistory.get(answerHistory.size() - 1).setDeep(autoRefresh);
                answerHistory.get(answerHistory.size() - 1).setTalk(bodyBean.getTalk());
                answerHistory.get(answerHistory.size() - 1).setType(bodyBean.getType());
                answerHistory.get(answerHistory.size() - 1).setQaId(bodyBean.getQaId());
                answerHistory.get(answerHistory.size() - 1).setDate(bodyBean.getDate());
                answerHistory.get(answerHistory.size() - 1).setUserId(bodyBean.getUserId());
                answerHistory.get(answerHistory.size() - 1).setDateStr(bodyBean.getDateStr());
                answerHistory.get(answerHistory.size() - 1).setSessionId(bodyBean.getSessionId());
                // Regulations (1) take precedence over related cases (2), and neither gives 0.
                if (bodyBean.getData().isShowRegulationsButton()) {
                    answerHistory.get(answerHistory.size() - 1).setCheckTab(1);
                } else if (bodyBean.getData().isShowRelatedCaseButton()) {
                    answerHistory.get(answerHistory.size() - 1).setCheckTab(2);
                } else {
                    answerHistory.get(answerHistory.size() - 1).setCheckTab(0);
                }
                // The existing data object is reused across chunks, so tool state gathered from
                // earlier chunks survives and only the fields below are overwritten.
                AnswerHistoryVO.BodyBean.DataBean mData = answerHistory.get(answerHistory.size() - 1).getData();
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
                // Once answer text arrives, hasAnswer stays true and every tool already listed is
                // marked finished (status 1).
                if (!TextUtils.isEmpty(bodyBean.getData().getAnswer())) {// 存在答案
                    hasAnswer = true;
                    if (mData.getToolReasoningData() != null && mData.getToolReasoningData().getToolLoading() != null) {
                        for (QuestionNewDeepVO.ToolDataBean bean : mData.getToolReasoningData().getToolLoading()) {
                            bean.setStatus(1);// 置为完成
                        }
                    }
                }
                // Reasoning infos are replaced with copies holding only title and content. A
                // missing or empty list keeps the previous infos.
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
                        // With autoRefresh off, "thinking" tools are dropped from both the stored
                        // and the incoming list, so the positional merge below pairs them
                        // correctly.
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
                        // The merge is by position: incoming tool i updates stored tool i, and
                        // extra incoming tools are appended. Stored tools beyond the incoming
                        // count are left as they were.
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
                            // Status 1 never goes back. For example, old 1 with new 0 stays 1,
                            // while old 0 with new 2 becomes 2.
                            if (newItem.getStatus() == 1) {
                                oldItem.setStatus(1);
                            } else {
                                if (oldItem.getStatus() != 1) {
                                    oldItem.setStatus(newItem.getStatus());
                                }
                            }
                        }
                        onToolDataLoaded(existingTools);
                    }
                }
                // Whenever an answer exists, listeners receive the tool list, even when this chunk
                // carried no tool data.
                if (!TextUtils.isEmpty(mData.getAnswer())) {// 存在答案
                    if (mData.getToolReasoningData() != null && mData.getToolReasoningData().getToolLoading() != null) {
                        onToolDataLoaded(mData.getToolReasoningData().getToolLoading());
                    }
                }
                // Requires a non-empty list, which the size check above guarantees.
                formatLastMessage();

                // 限制刷新频率，两次刷新至少间隔 300 毫秒
                long now = System.currentTimeMillis();
                // Redraws are throttled to one per 300 ms. For example, after a refresh at 1000, a
                // chunk at 1200 updates only the data and a chunk at 1300 redraws. Skipped chunks
                // appear only with a later redraw.
                if (now - lastRefreshTime >= 300) {
                    lastRefreshTime = now;
                    // Before any answer text the whole list is handed to updateItems. After that
                    // only notifyDataSetChanged is called.
                    if (!hasAnswer) {
                        // 尚无答案时重建列表
                        modelAdapter.updateItems(answerHistory);
                    } else {
                        // 已有答案时刷新列表
                        modelAdapter.notifyDataSetChanged();
                    }
                    // Posted so the scroll runs after the layout pass triggered by the refresh.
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
        // position must be a valid index into answerHistory, and that entry must have data,
        // otherwise getText() throws.
        Map<String, Object> params = new HashMap<>();
        params.put("useful", status);
        params.put("qaId", answerHistory.get(position).getQaId());
        params.put("sessionId", answerHistory.get(position).getSessionId());
        params.put("answer", answerHistory.get(position).getData().getText());
        params.put("date", answerHistory.get(position).getDate());
        enqueueRequestWithDialog(apiService.answerValid(DiscussRequests.toJsonBody(params)), new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // The thank-you dialog appears only when the response body flag is true. Failures
                // are silent.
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

    private void clearSkills(View view) {
        // Refused while an answer is still streaming. answerFinished starts true, so clearing
        // works before the first question.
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
        // Summing the children's heights makes the bitmap cover the whole scrollable content, not
        // just the visible part. If the view is not laid out or has no children, a zero size makes
        // createBitmap throw IllegalArgumentException.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }

        // 创建Bitmap来保存截图
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);  // 绘制ScrollView内容到Canvas
        return bitmap;
    }

    private void shareChatLink() {
        // A share link needs shareId. onShareFinished runs either way, so the share UI closes even
        // when the link is missing.
        if (!TextUtils.isEmpty(shareId)) {
            boolean DingMinProgram = true;
            DingShareHelper.shareLink(DingMinProgram, this,
                    "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", "", "https://www.lawshare.example/ai/share/" + shareId + "?type=ai_assistant");
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        onShareFinished();
    }

    //隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }

    /**
     * copy selects the target: 0 saves to the gallery, 1 goes through ShareUtils with the share
     * flag, 2 through ShareImageUtil, 3 through ShareHelper after downscaling. Any other value
     * only hides the content view.
     */
    private void shareImage(int copy, boolean share) {
        Bitmap bitmap = captureScrollView(shareScrollView);
        if (copy == 0) {
            // Only the save path and the scaled paths check for a null bitmap.
            if (bitmap != null) {
                shareContentView.setVisibility(View.GONE);
                ImageSaver.saveBitmapAsync(this, bitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "保存失败");
            }
        } else {
            shareContentView.setVisibility(View.GONE);
            if (copy == 1) {
                // When that app is installed on Android R or later, the image is passed as a URI.
                // Otherwise a scaled bitmap is shared.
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
        onShareFinished();
    }

    private void shareToPlatform(int copy) {
        if (!TextUtils.isEmpty(shareId)) {
            // copy is passed through unchanged to ShareUtils.shareLink.
            ShareUtils.shareLink(this, "https://www.lawshare.example/ai/share/" + shareId + "?type=ai_assistant",
                    "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", AiChatParamBuilder.build(this, ""), copy);
        } else {
            ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
        }
        onShareFinished();
    }

    /**
     * These static accessors let other classes read and write this activity's state.
     */
    public static boolean isRecyclerViewAtEnd(AiNewModelActivity activity, RecyclerView recyclerView) {
        return activity.isAtBottom(recyclerView);
    }

    public static RealEventSource getEventSource(AiNewModelActivity activity) {
        return activity.eventSource;
    }

    public static List getRecommendList(AiNewModelActivity activity) {
        return activity.menuItems;
    }

    /**
     * The setters return the value they store, so they can be used inside expressions.
     */
    public static boolean setChatLoading(AiNewModelActivity info, boolean value) {
        info.chatLoading = value;
        return value;
    }

    /**
     * Reads remainingQuota, not selectedIndex.
     */
    public static int getSelectedPosition(AiNewModelActivity info) {
        return info.remainingQuota;
    }

    public static boolean isAnswerInProgress(AiNewModelActivity info) {
        return info.answerInProgress;
    }

    /**
     * Writes remainingQuota, not selectedIndex.
     */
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

    public static void dispatchStreamUpdate(AiNewModelActivity activity, String message) {
        activity.handleStreamUpdate(message);
    }

    public static int getSelectedIndex(AiNewModelActivity info) {
        return info.selectedIndex;
    }

    /**
     * Entry point for streamed chunks. Errors inside handleStreamMessage are swallowed there.
     */
    public static void dispatchStreamMessage(AiNewModelActivity activity, String message) {
        activity.handleStreamMessage(message);
    }

}
