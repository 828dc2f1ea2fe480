/*
 * Contract-generation chat screen: it loads or creates a server session, hands questions to
 * QuestionModelService, and shows the streamed answer in modelListView while a locked drawer lists
 * past sessions. A question leaves through sendQuestion, and the service's broadcasts come back
 * through updateReceiver, which rewrites the last "gpt" item until "[DONE]" arrives. answerDone,
 * sessionId and chatItems are shared by the handlers and gate the menu, new-chat, refresh and send
 * actions. Static MyApplication fields hold the running question so initData can rebuild it on a
 * new instance. Answers can be rated, copied, downloaded, or shared as a link or a rendered image.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util.FileDownloader;
import app.util.LoadingFooterHelper;

import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.ImageLoader;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;
import app.util2.ShareImageUtil;
import app.util2.StringUtils;
import app.util2.ToastUtil;
import app.util2.ValueParser;

import app.api2.DiscussRequests;
import app.api2.SearchApi;
import app.api2.UserPointsApi;

import app.network.GptApi;

import dialog.ShareDialog;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;

import org.jsoup.Jsoup;

import permission.PermissionCallback;
import callback.ApiCallback;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.IBinder;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.ContractListVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.dto.vo.ModelServiceQuestionVO;
import com.fenverex.dls.dto.vo.QuestionModelOperSessionVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UserInfoSubmitSuccessEvent;
import com.fenverex.dls.ui.evmenex.adapter.ModelContractMenuAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelContractAdapter;
import com.fenverex.dls.ui.evmenex.service.QuestionModelService;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.fenverex.dls.ui.wisdomsearch.widget.NormalTextShowTransDialog;
import com.fenverex.dls.widget.OneButtonDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.sse.RealEventSource;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractModelActivity extends BaseOriActivity {

    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.barView)
    View barView;
    @BindView(R.id.modelListView)
    XRecyclerView modelListView;
    @BindView(R.id.endView)
    ImageView endView;
    @BindView(R.id.oneView)
    LinearLayout oneView;
    @BindView(R.id.oneTextView)
    TextView oneTextView;
    @BindView(R.id.twoView)
    LinearLayout twoView;
    @BindView(R.id.twoTextView)
    TextView twoTextView;
    @BindView(R.id.threeView)
    LinearLayout threeView;
    @BindView(R.id.threeTextView)
    TextView threeTextView;
    @BindView(R.id.fourView)
    LinearLayout fourView;
    @BindView(R.id.fourTextView)
    TextView fourTextView;
    @BindView(R.id.menuView)
    RelativeLayout menuView;
    @BindView(R.id.vipShowView)
    LinearLayout vipShowView;
    @BindView(R.id.contractEditView)
    LinearLayout contractEditView;
    @BindView(R.id.contentView)
    EditText contentView;
    @BindView(R.id.sendView)
    ImageView sendView;
    @BindView(R.id.newView)
    ScrollView newView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.createView)
    LinearLayout createView;
    @BindView(R.id.rightBackView)
    RelativeLayout rightBackView;
    @BindView(R.id.rightCreateView)
    ImageView rightCreateView;
    @BindView(R.id.rightTitleView)
    TextView rightTitleView;
    @BindView(R.id.rightBarView)
    View rightBarView;
    @BindView(R.id.rightListView)
    RecyclerView rightListView;
    @BindView(R.id.rightSlideView)
    RelativeLayout rightSlideView;
    @BindView(R.id.rootView)
    DrawerLayout rootView;
    @BindView(R.id.vipBuyView)
    TextView vipBuyView;

    /**
     * The three API clients are created in initViews; initData and every request method below need
     * them set before they run.
     */
    private UserPointsApi userPointsApi;
    private GptApi gptApi;
    private SearchApi searchApi;
    private String avatarUrl;
    /**
     * Remaining question allowance from loadLimitTimes. sendQuestion blocks a new question only
     * when the value is below zero and not -1: 0, 5 or -1 pass, while -2 shows vipShowView.
     * Starting at 0 lets a question through before the first count has arrived.
     */
    private int userLimitCount = 0;
    /**
     * Current server session. It starts as an empty string rather than null because onMenuAction
     * and modifyContract call equals on it; modifyContract sets it back to empty when the last
     * session is deleted.
     */
    private String sessionId = "";
    private RealEventSource eventSource;
    private ShareDialog shareDialog;
    /**
     * 0 while the share dialog offers link sharing, 1 once the image card is open. The share
     * handlers branch on it; showShareDialog and the close button put it back to 0.
     */
    private int shareMode = 0;
    /**
     * Id from createShareLink for the chosen answer. The link-share methods show a toast instead
     * of sharing while it is empty.
     */
    private String shareId;
    /**
     * True while no answer is streaming. sendQuestion and a running restore clear it; "[DONE]",
     * stopGeneration, showStreamError and a finished restore set it again. While false, the menu,
     * new-chat, scroll-to-end and pull-to-refresh actions are refused, and the send button stops
     * the answer instead of sending.
     */
    private boolean answerDone = true;
    /**
     * Last question text sent, kept so showStreamError can put it back on the failed answer item.
     */
    private String lastQuestion = "";
    /**
     * Reused for every share request; it is cleared first, so it holds exactly one qaId when sent.
     */
    private List<String> qaIds = new ArrayList<>();
    /**
     * Answer picked in onChatAction for sharing; fillShareView reads its question and text later,
     * when the image card is opened.
     */
    private AnswerHistoryVO.BodyBean selectedBody;

    private ModelContractMenuAdapter menuAdapter;

    private QuestionModelContractAdapter chatAdapter;

    /**
     * Set by serviceConnection once the bindService call in onCreate connects, and cleared on
     * disconnect. While it is null, sendQuestion only starts the service without queuing the
     * question, and stopGeneration has no stream to cancel.
     */
    private QuestionModelService modelService = null;

    /**
     * The chat adapter works on this same list, so each change is followed by updateData and
     * notifyDataSetChanged. While a question runs, the last item is the "gpt" answer that the
     * stream rewrites.
     */
    private List<AnswerHistoryVO.BodyBean> chatItems = new ArrayList<>();
    /**
     * Backs the history drawer; the indexes passed to onMenuAction and modifyContract point into
     * this list.
     */
    private List<ContractListVO.ContractBean> contractItems = new ArrayList<>();

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for an in-process binding whose binder is
            // QuestionModelService.LocalBinder.
            modelService = ((QuestionModelService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            modelService = null;
        }
    };

    /**
     * Receives the answer stream for the current question. An update broadcast carries one message
     * in the "msg" extra: "[DONE]" ends the answer, and anything else is JSON for the answer item.
     * An error broadcast turns the pending answer into an error message.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.fenverex.dls.update.model.question".equals(intent.getAction())) {
                String answerData = String.valueOf(intent.getStringExtra("msg"));
                if (!TextUtils.isEmpty(answerData)) {
                    // End of the answer: the static MyApplication fields are reset so initData
                    // will not restore this question, every item is marked done, and the allowance
                    // is fetched again.
                    if (answerData.equals("[DONE]")) {
                        answerDone = true;
                        MyApplication.userAvatar = "";
                        MyApplication.isFirstLaunch = true;
                        sendView.setImageResource(R.mipmap.icon_chat_send);
                        for (AnswerHistoryVO.BodyBean item : chatItems) {
                            item.setDone(true);
                        }
                        // cleanLastAnswerText reads the last item, so this path expects chatItems
                        // to hold at least one item.
                        cleanLastAnswerText();
                        chatAdapter.updateData(avatarUrl, chatItems);
                        chatAdapter.notifyDataSetChanged();
                        // A scroll far larger than any list height lands on the last item.
                        modelListView.scrollBy(0, 1000000);
                        loadLimitTimes();
                    } else {
                        // Every non-final message puts the send button back in its stop state,
                        // which also covers a screen rebuilt in the middle of an answer.
                        answerDone = false;
                        sendView.setImageResource(R.mipmap.icon_chat_task);
                        handleStreamMessage(answerData);
                    }
                }
            } else if ("com.fenverex.dls.error.model.question".equals(intent.getAction())) {
                // lastQuestion lets the error item show which question failed.
                postStreamError(lastQuestion);
            }
        }
    };

    /**
     * Called from onCreate after initData, so updates sent before this point are not received;
     * initData rebuilds the running question from MyApplication's stored state instead.
     */
    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenverex.dls.update.model.question");
        filter.addAction("com.fenverex.dls.error.model.question");
        // One receiver handles both actions; RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // from this app.
        registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    // 创建对话
    private void createChatSession() {
        // Creates a fresh server session; createNewSession calls this when the server returns no
        // session to reuse. On success the old chat is cleared and the empty-state view is shown
        // until the first question. Every failure only shows a toast and leaves sessionId
        // unchanged, and onFinish closes the loading dialog that createNewSession left open.
        enqueueCallWithLoading(gptApi.createContractSession(), new ApiCallback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody())) {
                        if (chatItems != null && chatItems.size() > 0) {
                            chatItems.clear();
                        }
                        sessionId = response.body().getBody();
                        modelListView.setVisibility(View.GONE);
                        newView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.INSTANCE.show(ContractModelActivity.this, "创建对话失败，请重新尝试！");
                    }
                } else {
                    ToastUtil.INSTANCE.show(ContractModelActivity.this, "创建对话失败，请重新尝试！");
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                ToastUtil.INSTANCE.show(ContractModelActivity.this, "创建对话失败，请重新尝试！");
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, false);
    }

    /**
     * 加载合同列表
     */
    private void loadContractList() {
        // Refreshes the drawer list each time the menu opens. A successful but empty response
        // leaves the previous items on screen, and failures are ignored; menuAdapter receives the
        // current sessionId together with the items.
        enqueueCallWithLoading(gptApi.selectContractSession(), new ApiCallback<ContractListVO>() {
            @Override
            public void onResponse(Call<ContractListVO> call, Response<ContractListVO> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody() != null && response.body().getBody().size() > 0) {
                        if (contractItems != null && contractItems.size() > 0) {
                            contractItems.clear();
                        }
                        contractItems.addAll(response.body().getBody());
                        menuAdapter.updateData(sessionId, contractItems);
                        menuAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractListVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * 菜单点击事件
     *
     * @param index     选中某个条目
     * @param operation 操作类型 -1：切换会话  0：重置所有条目状态  1、2：设置选中条目的状态  3：修改名称  4：删除
     * @param msg       附带的数据(修改时传递编辑框内的名称)
     */
    private void onMenuAction(int index, int operation, String msg) {
        if (chatAdapter != null) {
            chatAdapter.hideBalloon();
        }
        // -1 switches to the tapped session. Tapping the session already shown does nothing and
        // leaves the drawer open. The history reload clears the old chat and shows the empty view
        // when the new session has no messages.
        if (operation == -1) {
            String sessionId = contractItems.get(index).getSessionId();
            if (!this.sessionId.equals(sessionId)) {
                this.sessionId = sessionId;
                rootView.closeDrawer(rightSlideView);
                loadChatHistory(-1, true, true);
            }
        } else if (operation == 0) {
            // Resetting every type to 0 clears whatever state operations 1 or 2 had set.
            for (int i = 0; i < contractItems.size(); i++) {
                contractItems.get(i).setType(0);
            }
            menuAdapter.updateData(sessionId, contractItems);
            menuAdapter.notifyDataSetChanged();
        } else if (operation == 1 || operation == 2) {
            // At most one item holds state 1 or 2: the tapped item takes the operation value and
            // all others go back to 0.
            for (int i = 0; i < contractItems.size(); i++) {
                if (i == index) {
                    contractItems.get(i).setType(operation);
                } else {
                    contractItems.get(i).setType(0);
                }
            }
            menuAdapter.updateData(sessionId, contractItems);
            menuAdapter.notifyDataSetChanged();
        } else if (operation == 3 || operation == 4) {
            // Renames and deletes go to the server first; contractItems changes only in
            // modifyContract's callback after the server agrees.
            modifyContract(operation, index, msg);
        }
    }

    /**
     * 修改合同
     *
     * @param operation 操作类型
     * @param index     数组中的某个下标
     * @param msg       附带的数据(修改时传递编辑框内的名称)
     */
    private void modifyContract(int operation, int index, String msg) {
        // The callback applies index to contractItems when the response arrives, so the list must
        // keep the same order until then.
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", contractItems.get(index).getSessionId());
        Call<BaseBooleanVo> call;
        // 3 renames using the text in msg; any other value sent here deletes.
        if (operation == 3) {
            params.put("sessionName", msg);
            call = gptApi.updateContractSession(DiscussRequests.toJsonBody(params));
        } else {
            call = gptApi.deleteContractSession(DiscussRequests.toJsonBody(params));
        }
        call.enqueue(new Callback<BaseBooleanVo>() {
            @Override
            public void onResponse(Call<BaseBooleanVo> call, Response<BaseBooleanVo> response) {
                // Only a true body counts as success; false, an empty body or an HTTP error shows
                // the retry toast and leaves the list untouched.
                if (response.isSuccessful() && response.body() != null && response.body().getBody()) {
                    if (operation == 3) {
                        // A rename also resets every type to 0 and patches the name locally,
                        // without reloading the list from the server.
                        for (int i = 0; i < contractItems.size(); i++) {
                            contractItems.get(i).setType(0);
                            if (i == index) {
                                contractItems.get(i).setSessionName(msg);
                            }
                        }
                        menuAdapter.updateData(sessionId, contractItems);
                        menuAdapter.notifyDataSetChanged();
                    } else {
                        // Deleting with other sessions left: if the deleted session is the one
                        // shown, the screen moves to a neighbour. Example: items [A, B, C] with A
                        // shown; deleting index 0 picks B and leaves [B, C]. With B shown at index
                        // 1, deleting it picks A. The new id is read before remove, so the indexes
                        // still match.
                        if (contractItems.size() > 1) {
                            if (sessionId.equals(contractItems.get(index).getSessionId())) {
                                if (index == 0) {
                                    sessionId = contractItems.get(1).getSessionId();
                                } else {
                                    sessionId = contractItems.get(0).getSessionId();
                                }
                                contractItems.remove(index);
                            } else {
                                contractItems.remove(index);
                            }
                            // The history is reloaded even when the shown session did not change.
                            loadChatHistory(-1, true, true);
                            menuAdapter.updateData(sessionId, contractItems);
                            menuAdapter.notifyDataSetChanged();
                        } else {
                            // Deleting the only session leaves nothing to show, so sessionId is
                            // cleared and a new session is requested.
                            rootView.closeDrawer(rightSlideView);
                            sessionId = "";
                            createNewSession();
                        }
                    }
                } else {
                    ToastUtil.INSTANCE.show(ContractModelActivity.this, "操作失败，请重新尝试");
                }
            }

            // Network failures end without a message, and the list keeps the item.
            @Override
            public void onFailure(Call<BaseBooleanVo> call, Throwable t) {

            }
        });
    }

    /**
     * Updates userLimitCount in the background without a loading dialog; a failed or empty reply
     * keeps the old value. It runs at start, after each finished or stopped answer, and after a
     * purchase event.
     */
    private void loadLimitTimes() {
        enqueueCallWithLoading(gptApi.getLimitUser(), new ApiCallback<LimitTimesVO>() {
            @Override
            public void onResponse(Call<LimitTimesVO> call, Response<LimitTimesVO> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody() != null) {
                        userLimitCount = response.body().getBody().getUserLimitCount();
                    }
                }
            }

            @Override
            public void onFailure(Call<LimitTimesVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /**
     * 点击聊天事件
     *
     * @param index   某个位置
     * @param type    操作类型 1：重新生成  2：分享  3：复制文本  4：下载 5：点赞  6：点踩 7：引用查看
     * @param content 操作时附带的数据
     */
    private void onChatAction(int index, int type, String content) {
        if (chatAdapter != null) {
            chatAdapter.hideBalloon();
        }
        // Regenerate: the old answer item is removed, and its qaId and question are sent again
        // with again=true. That skips the allowance check and adds only a new answer item, not a
        // second copy of the question.
        if (type == 1) {
            String message = chatItems.get(index).getQaId();
            String msg = chatItems.get(index).getData().getQuestion();
            chatItems.remove(index);
            sendQuestion(message, msg, true);
        } else if (type == 2) {
            // The share card needs the question, which sits on the item before the answer. That
            // item's question field is used, or its text when the question is empty. An answer at
            // index 0 keeps whatever question it already had.
            if (index != 0) {
                String question = !TextUtils.isEmpty(chatItems.get(index - 1).getData().getQuestion()) ?
                        chatItems.get(index - 1).getData().getQuestion() : chatItems.get(index - 1).getData().getText();
                chatItems.get(index).getData().setQuestion(question);
            }
            // Stored for fillShareView, which runs later when the image card is opened.
            selectedBody = chatItems.get(index);
            createShareLink(chatItems.get(index).getQaId());
        } else if (type == 3) {
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip;
                // Content that looks like markup is reduced to its visible text with Jsoup.
                // Anything else is copied as it is.
                if (content.contains("<") || content.contains("</")) {
                    clip = ClipData.newPlainText("DATA", Jsoup.parse(content).body().text());
                } else {
                    clip = ClipData.newPlainText("DATA", content);
                }
                clipboard.setPrimaryClip(clip);
                ToastUtil.INSTANCE.show(this, "复制成功");
            } else {
                ToastUtil.INSTANCE.show(this, "复制的内容出错，请稍后再试！");
            }
        } else if (type == 4) {
            // The download starts only after storage permission is granted; a denial does nothing.
            PermissionRequester.requestStoragePermission(this,"APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
                @Override
                public void onGranted() {
                    downloadAnswer(chatItems.get(index).getQaId());
                }

                @Override
                public void onDenied() {
                }
            });
        } else if (type == 5) {
            // useful values 2 and 3 are the liked and disliked states set below; once either is
            // set, further rating taps are ignored. The value is set before the request is sent,
            // so a quick second tap is already blocked.
            int likeType = chatItems.get(index).getData().getUseful();
            if (likeType == 2 || likeType == 3) {
                return;
            }
            chatItems.get(index).getData().setUseful(2);
            sendUsefulFeedback(index, true);
        } else if (type == 6) {
            int likeType = chatItems.get(index).getData().getUseful();
            if (likeType == 2 || likeType == 3) {
                return;
            }
            chatItems.get(index).getData().setUseful(3);
            sendUsefulFeedback(index, false);
        } else if (type == 7) {
            // ValueParser pulls the law id out of content; an empty result means the item has no
            // link to open, and a toast says so.
            String lawId = ValueParser.extractValue(content);
            if (!TextUtils.isEmpty(lawId)) {
                openLawQuote(lawId);
            } else {
                ToastUtil.INSTANCE.show(ContractModelActivity.this, "该条数据的链接不存在");
            }
        }
    }

    /**
     * Posts the rating for one answer with its qaId, session, answer text and date. On a true body
     * the item's useful value is set again, the list is redrawn, and a thank-you popup is shown.
     */
    private void sendUsefulFeedback(int index, boolean useful) {
        Map<String, Object> params = new HashMap<>();
        params.put("useful", useful);
        params.put("qaId", chatItems.get(index).getQaId());
        params.put("sessionId", chatItems.get(index).getSessionId());
        params.put("answer", chatItems.get(index).getData().getText());
        params.put("date", chatItems.get(index).getDate());
        enqueueCallWithLoading(gptApi.answerValid(DiscussRequests.toJsonBody(params)), new ApiCallback<QuestionModelOperSessionVO>() {
            @Override
            public void onResponse(Call<QuestionModelOperSessionVO> call, Response<QuestionModelOperSessionVO> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isBody()) {
                        String text;
                        if (useful) {
                            chatItems.get(index).getData().setUseful(2);
                            text = "谢谢您的赞，我们会继续加油喔～";
                        } else {
                            chatItems.get(index).getData().setUseful(3);
                            text = "感谢反馈！我们会呈现更优质的结果～";
                        }
                        chatAdapter.updateData(avatarUrl, chatItems);
                        chatAdapter.notifyDataSetChanged();
                        NormalTextShowTransDialog dialog = new NormalTextShowTransDialog(ContractModelActivity.this, text);
                        dialog.show();
                        // With 1000 ms total and a 1000 ms interval only onFinish matters, so the
                        // popup closes itself after about one second unless it was already
                        // dismissed.
                        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        countDownTimer.start();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionModelOperSessionVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /**
     * The loading dialog opened here is closed on every failure path below. On success it stays
     * open until downloadFileFromUrl reports the result.
     */
    private void downloadAnswer(String qaId) {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("qaId", qaId);
        enqueueCallWithLoading(gptApi.downloadContractAnswer(DiscussRequests.toJsonBody(params)), new ApiCallback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody())) {
                        if (!TextUtils.isEmpty(response.body().getBody())) {
                            // The server body is the file's URL.
                            downloadFileFromUrl(response.body().getBody());
                        } else {
                            loadingDialog.dismiss();
                            ToastUtil.INSTANCE.show(ContractModelActivity.this, "抱歉，文件不存在！");
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.INSTANCE.show(ContractModelActivity.this, "抱歉，文件不存在！");
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(ContractModelActivity.this, "抱歉，文件不存在！");
                }
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(ContractModelActivity.this, "下载失败，请稍后再试！");
            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /***
     * 从下载链接中获取文件名称
     * @param url 下载链接
     * @return 返回文件名称
     */
    private String extractFileName(String url) {
        // Example: a decoded URL ending in "?filename=a.docx" splits on "filename" into two parts;
        // the last is "=a.docx", and dropping the leading "=" gives "a.docx". Without "filename",
        // a URL with a dot anywhere keeps the text after its last slash, and one with no dot at
        // all gets a timestamped .docx name. A decoding error returns the empty string, which the
        // caller reports as a missing file.
        String fileName = "";
        try {
            url = URLDecoder.decode(url, "UTF-8");
            if (url.contains("filename")) {
                String[] urlArray = url.split("filename");
                fileName = urlArray[urlArray.length - 1];
                if(fileName.startsWith("=")){
                    fileName = fileName.substring(1);
                }
            } else {
                if (url.contains(".")) {
                    fileName = url.substring(url.lastIndexOf("/") + 1);
                } else {
                    fileName = "file_" + System.currentTimeMillis() + ".docx";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * Stops the answer locally: the static state is reset as on "[DONE]", the service's stream is
     * cancelled, and every item is marked done so no item stays in the running state.
     */
    private void stopGeneration() {
        answerDone = true;
        MyApplication.userAvatar = "";
        MyApplication.isFirstLaunch = true;
        if (eventSource != null) {
            eventSource.cancel();
        }
        if (modelService != null) {
            modelService.cancelStream();
        }
        for (AnswerHistoryVO.BodyBean item : chatItems) {
            item.setDone(true);
        }
        // The redraw is posted on the list view with a 200 ms delay.
        modelListView.postDelayed(this::refreshChat, 200);
    }

    /**
     * Shows the quote window for one law without a loading dialog; only a successful response
     * opens it. The dialog's action opens WisdomLawDetailActivity, and only when the body carries
     * a non-empty lawId.
     */
    private void openLawQuote(String lawId) {
        enqueueCall(searchApi.getQuoteLawWindow(lawId), new ApiCallback<LawQuoteWindowVO>() {
            @Override
            public void onResponse(Call<LawQuoteWindowVO> call, Response<LawQuoteWindowVO> response) {
                if (response.isSuccessful()) {
                    LawWindowShowDialog dialog = new LawWindowShowDialog(ContractModelActivity.this, () -> {
                        if (response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getLawId())) {
                            // 跳转详情页面
                            Intent intent = new Intent(ContractModelActivity.this, WisdomLawDetailActivity.class);
                            intent.putExtra("selectList", "");
                            intent.putExtra("queryId", "");
                            intent.putExtra("lawId", response.body().getBody().getLawId());
                            intent.putExtra("source", "search");
                            startActivity(intent);
                        }
                    }, response.body().getBody());
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<LawQuoteWindowVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each message is a whole answer item in JSON. With one item or none in the list, the message
     * is added as a new item. Otherwise it overwrites the question, rating, text, ids and type of
     * the last item, and only when that item is a "gpt" answer. Text is replaced, not appended, so
     * the most recent message decides what is shown. Unreadable JSON is logged and dropped.
     */
    private void handleStreamMessage(String answerData) {
        try {
            Gson gson = new Gson();
            AnswerHistoryVO.BodyBean messageBody = gson.fromJson(answerData, AnswerHistoryVO.BodyBean.class);
            if (chatItems == null || chatItems.size() <= 1) {
                addChatBody(messageBody);
            } else {
                if ("gpt".equals(chatItems.get(chatItems.size() - 1).getTalk())) {
                    chatItems.get(chatItems.size() - 1).getData().setQuestion(messageBody.getData().getQuestion());
                    chatItems.get(chatItems.size() - 1).getData().setUseful(messageBody.getData().getUseful());
                    chatItems.get(chatItems.size() - 1).getData().setText(messageBody.getData().getText());
                    chatItems.get(chatItems.size() - 1).setSessionId(messageBody.getSessionId());
                    chatItems.get(chatItems.size() - 1).setUserId(messageBody.getUserId());
                    chatItems.get(chatItems.size() - 1).setQaId(messageBody.getQaId());
                    chatItems.get(chatItems.size() - 1).setType(messageBody.getType());
                    chatItems.get(chatItems.size() - 1).setDone(false);
                    chatAdapter.updateData(avatarUrl, chatItems);
                    chatAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips mask characters from the text before display and marks the item as still running.
     */
    private void addChatBody(AnswerHistoryVO.BodyBean body) {
        body.setDone(false);
        if (body.getData() != null) {
            String formatText = StringUtils.instance.stripMaskChars(body.getData().getText());
            body.getData().setText(formatText);
        }
        chatItems.add(body);
        chatAdapter.updateData(avatarUrl, chatItems);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once the answer is done, so the final text goes through the same stripMaskChars call as
     * addChatBody. The list must not be empty.
     */
    private void cleanLastAnswerText() {
        AnswerHistoryVO.BodyBean lastBody = chatItems.get(chatItems.size() - 1);
        if (lastBody != null) {
            AnswerHistoryVO.BodyBean.DataBean data = lastBody.getData();
            if (data != null) {
                String formatText = StringUtils.instance.stripMaskChars(data.getText());
                chatItems.get(chatItems.size() - 1).getData().setText(formatText);
            }
        }
    }

    private void clearInput() {
        contentView.setText("");
        // Also hides the soft keyboard tied to the input's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }

    /**
     * A non-empty MyApplication.userAvatar holds the JSON that sendQuestion stored for a question
     * not yet marked finished. In that case the screen resumes that session and question instead
     * of opening a new chat. loadUserInfo and loadLimitTimes run alongside and may answer after
     * the restore.
     */
    private void initData() {
        loadUserInfo();
        loadLimitTimes();
        if (!TextUtils.isEmpty(MyApplication.userAvatar)) {
            // 服务正在进行中
            Gson gson = new Gson();
            ModelServiceQuestionVO questionVO = gson.fromJson(MyApplication.userAvatar, ModelServiceQuestionVO.class);
            sessionId = questionVO.getSessionID();
            lastQuestion = questionVO.getQuestion();
            restoreChat(questionVO.getQuestion());
        } else {
            createNewSession();
        }
    }

    /**
     * avatarUrl is read by each later updateData call, so a late reply shows on the next redraw.
     */
    private void loadUserInfo() {
        // 获取头像
        enqueueCallWithLoading(userPointsApi.getUserInfo(), new ApiCallback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                if (response.isSuccessful() && response.body().getBody() != null) {
                    avatarUrl = response.body().getBody().getAvatar();
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        }, false);
    }

    /**
     * Must run before initData: it creates the API clients and both adapters that the request
     * callbacks use.
     */
    private void initViews() {
        userPointsApi = createService(UserPointsApi.class);
        gptApi = createService(GptApi.class);
        searchApi = createService(SearchApi.class);
        titleView.setText("合同生成");
        rightTitleView.setText("合同生成历史记录");
        createView.setVisibility(View.VISIBLE);
        contractEditView.setVisibility(View.VISIBLE);
        // 锁定侧边栏，禁止手势滑出
        rootView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        backView.setOnClickListener(this::onBackClick);
        menuView.setOnClickListener(this::onMenuClick);
        oneView.setOnClickListener(this::onOneClick);
        twoView.setOnClickListener(this::onTwoClick);
        threeView.setOnClickListener(this::onThreeClick);
        fourView.setOnClickListener(this::onFourClick);
        createView.setOnClickListener(this::onCreateClick);
        sendView.setOnClickListener(this::onSendClick);
        endView.setOnClickListener(this::onEndClick);
        // Any scroll hides the adapter's balloon, and shows endView, whose tap scrolls to the end,
        // whenever the last item is not visible.
        modelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (chatAdapter != null) {
                    chatAdapter.hideBalloon();
                }
                if (isAtBottom(recyclerView)) {
                    endView.setVisibility(View.GONE);
                } else {
                    endView.setVisibility(View.VISIBLE);
                }
            }
        });
        vipBuyView.setOnClickListener(this::onVipBuyClick);
        rightBackView.setOnClickListener(this::onRightBackClick);
        rightCreateView.setOnClickListener(this::onRightCreateClick);
        // 目录列表
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(this);
        rightListView.setLayoutManager(menuLayoutManager);
        // Menu taps reach onMenuAction with an index into contractItems, an operation code and the
        // edited name.
        menuAdapter = new ModelContractMenuAdapter(this, sessionId, contractItems, (index, operation, msg) -> onMenuAction(index, operation, msg));
        rightListView.setAdapter(menuAdapter);
        modelListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads older messages. It is refused while an answer streams, so
                // no page is inserted in front of a running answer. The refresh header is closed
                // directly on every path that sends no request.
                if (chatAdapter != null) {
                    chatAdapter.hideBalloon();
                }
                if (!answerDone) {
                    if (modelListView != null) {
                        modelListView.refreshComplete();
                        modelListView.loadMoreComplete();
                    }
                    return;
                }
                if (chatItems != null && chatItems.size() > 0) {
                    // Example: if the oldest shown item has date 50000, the request sends nextDate
                    // 49000.
                    loadChatHistory(chatItems.get(0).getDate() - 1000, false, false);
                } else {
                    if (modelListView != null) {
                        modelListView.refreshComplete();
                        modelListView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LoadingFooterHelper.setupDefaultFooter(modelListView, this);
        // Loading at the bottom is off; only pulling down at the top loads more pages.
        modelListView.setPullRefreshEnabled(true);
        modelListView.setLoadingMoreEnabled(false);
        modelListView.setLayoutManager(layoutManager);
        // avatarUrl is usually still null here; later updateData calls pass the loaded value.
        chatAdapter = new QuestionModelContractAdapter(this, avatarUrl, chatItems, modelListView, (index, type, content) -> onChatAction(index, type, content));
        modelListView.setAdapter(chatAdapter);
    }

    /**
     * The cast relies on the LinearLayoutManager set in initViews. getChildCount counts only
     * laid-out children, so an empty or not yet laid-out list never counts as at the bottom.
     * Example: with 12 items and item 11 last visible, the result is true.
     */
    private boolean isAtBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int itemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        return itemCount > 0 && lastVisibleItemPosition == totalItemCount - 1;
    }

    /**
     * Asks the server for a session of type 3 to reuse. A returned id loads that session's newest
     * page with empty=true, so an empty session shows the empty view; no id falls through to
     * createChatSession. The loading dialog stays open into whichever call follows and is closed
     * there.
     */
    private void createNewSession() {
        contentView.setText("");
        endView.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionType", 3);
        enqueueCallWithLoading(gptApi.selectNewSession(DiscussRequests.toJsonBody(params)), new ApiCallback<SessionInfoVO>() {
            @Override
            public void onResponse(Call<SessionInfoVO> call, Response<SessionInfoVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody().getSessionId())) {
                        sessionId = response.body().getBody().getSessionId();
                        loadChatHistory(-1, true, false);
                    } else {
                        createChatSession();
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(ContractModelActivity.this, "创建对话失败，请重新尝试！");
                }
            }

            @Override
            public void onFailure(Call<SessionInfoVO> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(ContractModelActivity.this, "创建对话失败，请重新尝试！");
            }

            @Override
            public void onFinish() {

            }
        }, true);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The drawer is locked closed in initViews, so this button is how it opens; the session list
     * is reloaded on each opening.
     */
    private void onMenuClick(View view) {
        if (!answerDone) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            if (chatAdapter != null) {
                chatAdapter.hideBalloon();
            }
            loadContractList();
            rootView.openDrawer(rightSlideView);
        }
    }

    private void onRightBackClick(View view) {
        rootView.closeDrawer(rightSlideView);
    }

    private void onRightCreateClick(View view) {
        // The drawer closes before the request so the new chat is visible when it loads.
        rootView.closeDrawer(rightSlideView);
        createNewSession();
    }

    private void onOneClick(View view) {
        // Each suggestion row sends its own label as the question, subject to the same allowance
        // check as typed input.
        sendQuestion("", oneTextView.getText().toString(), false);
    }

    private void onTwoClick(View view) {
        sendQuestion("", twoTextView.getText().toString(), false);
    }

    private void onThreeClick(View view) {
        sendQuestion("", threeTextView.getText().toString(), false);
    }

    private void onFourClick(View view) {
        sendQuestion("", fourTextView.getText().toString(), false);
    }

    private void onCreateClick(View view) {
        if (!answerDone) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            if (chatAdapter != null) {
                chatAdapter.hideBalloon();
            }
            createNewSession();
        }
    }

    private void onSendClick(View view) {
        if (chatAdapter != null) {
            chatAdapter.hideBalloon();
        }
        // While an answer streams, the send button acts as stop: it ends the stream, refreshes the
        // allowance and clears the input.
        if (!answerDone) {
            ToastUtil.INSTANCE.show(this, "已停止生成");
            stopGeneration();
            loadLimitTimes();
            contentView.setText("");
            sendView.setImageResource(R.mipmap.icon_chat_send);
        } else {
            String content = contentView.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                // Blank or whitespace-only input is refused. Otherwise the input is cleared and
                // the keyboard hidden before sending.
                clearInput();
                sendQuestion("", content, false);
            } else {
                ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
            }
        }
    }

    private void onEndClick(View view) {
        if (!answerDone) {
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
        } else {
            if (chatAdapter != null) {
                chatAdapter.hideBalloon();
            }
            modelListView.scrollBy(0, 1000000);
        }
    }

    private void onVipBuyClick(View view) {
        // onBuyEvent also reacts only to type 1.
        MemberBuyActivity.start(this, 1);
    }

    /**
     * message is a qaId and is non-empty only when regenerating; msg is the question text; again
     * marks a regeneration.
     */
    private void sendQuestion(String message, String msg, boolean again) {
        if (!again && userLimitCount != -1 && userLimitCount < 0) {
            vipShowView.setVisibility(View.VISIBLE);
            return;
        }
        answerDone = false;
        lastQuestion = msg;
        contentView.setText("");
        // An empty MyApplication.schoolName and a false isFirstLaunch mark the question as running
        // for restoreChat.
        MyApplication.schoolName = "";
        MyApplication.isFirstLaunch = false;
        endView.setVisibility(View.GONE);
        newView.setVisibility(View.GONE);
        modelListView.setVisibility(View.VISIBLE);
        sendView.setImageResource(R.mipmap.icon_chat_task);
        // A regenerated answer reuses the question item already in the list.
        if (!again) {
            chatItems.add(buildBody("me", msg, msg, true));
        }
        // This empty answer item is the one handleStreamMessage and showStreamError update.
        chatItems.add(buildBody("gpt", msg, "", false));
        chatAdapter.updateData(avatarUrl, chatItems);
        chatAdapter.notifyDataSetChanged();

        // 将用户的消息交给服务发送
        ModelServiceQuestionVO questionVO = new ModelServiceQuestionVO();
        questionVO.setQaId(message);
        questionVO.setSessionID(sessionId);//创建对话后的会话Id
        questionVO.setQuestion(msg);
        questionVO.setAgain(again);
        // Stored as JSON so initData can resume this question if the screen is recreated before
        // the answer ends.
        MyApplication.userAvatar = new Gson().toJson(questionVO);
        // The question is queued only on a bound service; startService runs either way, which
        // keeps the service started apart from this binding.
        if (modelService != null) {
            modelService.queueQuestion(questionVO);
        }
        startModelService();
    }

    private void bindModelService() {
        Intent intent = new Intent(this, QuestionModelService.class);
        // BIND_AUTO_CREATE creates the service if needed; modelService is set later, when
        // serviceConnection is called.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startModelService() {
        Intent intentTrans = new Intent(this, QuestionModelService.class);
        startService(intentTrans);
    }

    private void refreshChat() {
        chatAdapter.updateData(avatarUrl, chatItems);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the screen for a question stored by sendQuestion, always starting from its question
     * item. isFirstLaunch tells whether the answer already ended. If it did, the answer is read
     * from MyApplication.schoolName, and a missing or unreadable value becomes the error text. If
     * not, an empty running answer item is added for the stream to fill.
     */
    private void restoreChat(String msg) {
        if (chatItems != null && chatItems.size() > 0) {
            chatItems.clear();
        }
        chatItems.add(buildBody("me", msg, msg, true));
        if (MyApplication.isFirstLaunch) {
            answerDone = true;
            MyApplication.userAvatar = "";
            sendView.setImageResource(R.mipmap.icon_chat_send);
            if (!TextUtils.isEmpty(MyApplication.schoolName)) {
                try {
                    Gson gson = new Gson();
                    AnswerHistoryVO.BodyBean messageBody = gson.fromJson(MyApplication.schoolName, AnswerHistoryVO.BodyBean.class);
                    chatItems.add(messageBody);
                } catch (Exception e) {
                    e.printStackTrace();
                    chatItems.add(buildBody("gpt", msg, "糟糕，我好像出错了，请检查网络或稍后再试", true));
                }
            } else {
                chatItems.add(buildBody("gpt", msg, "糟糕，我好像出错了，请检查网络或稍后再试", true));
            }
        } else {
            answerDone = false;
            sendView.setImageResource(R.mipmap.icon_chat_task);
            chatItems.add(buildBody("gpt", msg, "", false));
        }
        chatAdapter.updateData(avatarUrl, chatItems);
        chatAdapter.notifyDataSetChanged();
        modelListView.setVisibility(View.VISIBLE);
        newView.setVisibility(View.GONE);
    }

    /**
     * Builds a chat item stamped with the current time and type 0. It has no qaId or sessionId
     * until a stream message fills them in.
     */
    private AnswerHistoryVO.BodyBean buildBody(String talk, String question, String returnText, boolean answerDone) {
        AnswerHistoryVO.BodyBean me = new AnswerHistoryVO.BodyBean();
        me.setDate(System.currentTimeMillis());
        me.setDateStr(DateUtil2.INSTANCE.formatTimeOfDay(System.currentTimeMillis()));
        me.setDone(answerDone);
        me.setTalk(talk);
        me.setType(0);
        AnswerHistoryVO.BodyBean.DataBean data = new AnswerHistoryVO.BodyBean.DataBean();
        data.setQuestion(question);
        data.setText(returnText);
        me.setData(data);
        return me;
    }

    /**
     * Pages of 10. nextDate -1 requests the newest page. A non-empty newest page replaces the whole
     * list; an older page (nextDate set) goes in front of it in the order sent.
     * An empty page switches to the empty-state view, emptying the list of the session shown before,
     * only when empty is true.
     */
    private void loadChatHistory(long nextDate, boolean empty, boolean cancelable) {
        Map<String, Object> params = new HashMap<>();
        params.put("size", 10);
        params.put("sessionId", sessionId);
        if (nextDate != -1) {
            params.put("nextDate", nextDate);
        }
        // The loading dialog is closed in both onResponse and onFailure; onFinish closes the
        // pull-to-refresh header.
        enqueueCallWithLoading(gptApi.selectChatHistory(DiscussRequests.toJsonBody(params)), new ApiCallback<AnswerHistoryVO>() {
            @Override
            public void onResponse(Call<AnswerHistoryVO> call, Response<AnswerHistoryVO> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getBody() != null && response.body().getBody().size() > 0) {
                        if (nextDate == -1 && chatItems != null && chatItems.size() > 0) {
                            chatItems.clear();
                        }
                        // Example: with [c, d] on screen and an older page [a, b] received, the
                        // list becomes [a, b, c, d].
                        chatItems.addAll(0, response.body().getBody());
                        chatAdapter.updateData(avatarUrl, chatItems);
                        chatAdapter.notifyDataSetChanged();
                        modelListView.setVisibility(View.VISIBLE);
                        newView.setVisibility(View.GONE);
                    } else if (empty) {
                        chatItems.clear();
                        modelListView.setVisibility(View.GONE);
                        newView.setVisibility(View.VISIBLE);
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AnswerHistoryVO> call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                if (modelListView != null) {
                    modelListView.loadMoreComplete();
                    modelListView.refreshComplete();
                }
            }
        }, cancelable);
    }

    private void postStreamError(String message) {
        // Posted to the main thread because showStreamError changes views.
        runOnUiThread(() -> showStreamError(message));
    }

    /**
     * Only an empty "gpt" item at the end becomes the error item; an answer that already has text
     * keeps it. An empty list gets a new error item instead.
     */
    private void showStreamError(String message) {
        answerDone = true;
        sendView.setImageResource(R.mipmap.icon_chat_send);
        if (chatItems != null && chatItems.size() > 0) {
            if ("gpt".equals(chatItems.get(chatItems.size() - 1).getTalk())) {
                AnswerHistoryVO.BodyBean.DataBean e = chatItems.get(chatItems.size() - 1).getData();
                if (e != null && TextUtils.isEmpty(e.getText())) {
                    chatItems.get(chatItems.size() - 1).setDone(true);
                    chatItems.get(chatItems.size() - 1).getData().setQuestion(message);
                    chatItems.get(chatItems.size() - 1).getData().setText("糟糕，我好像出错了，请检查网络或稍后再试");
                }
            }
        } else {
            chatItems.add(buildBody("gpt", message, "糟糕，我好像出错了，请检查网络或稍后再试", true));
        }
        chatAdapter.updateData(avatarUrl, chatItems);
        chatAdapter.notifyDataSetChanged();
        modelListView.scrollBy(0, 1000000);
    }

    /**
     * Asks the server for a share id for one answer. shareId changes only when the body is
     * non-empty, and the share dialog opens whether the request succeeds or fails.
     */
    private void createShareLink(String qaId) {
        if (qaIds != null && qaIds.size() > 0) {
            qaIds.clear();
        }
        qaIds.add(qaId);
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("qaIds", qaIds);
        enqueueCallWithLoading(gptApi.generateSharingCopy(DiscussRequests.toJsonBody(params)), new ApiCallback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (!TextUtils.isEmpty(response.body().getBody())) {
                        shareId = response.body().getBody();
                    }
                }
                showShareDialog();
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                showShareDialog();
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        }, true);
    }

    /**
     * A fresh layout and holder are made on every call, but the dialog is replaced only when none
     * is showing; a dialog already open keeps its own views.
     */
    private void showShareDialog() {
        shareMode = 0;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        ViewHolderShare viewHolderShare = new ViewHolderShare(view);
        viewHolderShare.closeView.setOnClickListener(v -> onShareCloseClick(viewHolderShare, v));
        viewHolderShare.haiBaoView.setOnClickListener(v -> onHaiBaoClick(viewHolderShare, v));
        viewHolderShare.wechatView.setOnClickListener(v -> onWechatClick(viewHolderShare, v));
        viewHolderShare.circleView.setOnClickListener(v -> onCircleClick(viewHolderShare, v));
        viewHolderShare.dingView.setOnClickListener(v -> onDingClick(viewHolderShare, v));
        viewHolderShare.weblogView.setOnClickListener(v -> onWeblogClick(viewHolderShare, v));
        if (shareDialog == null || !shareDialog.isShowing()) {
            shareDialog = new ShareDialog(this, R.style.PermissionDialogStyle);
            shareDialog.setContentView(view);
            shareDialog.show();
        }
    }

    /**
     * In image mode the close button first goes back to link mode and hides the card; a second tap
     * closes the dialog.
     */
    private void onShareCloseClick(ViewHolderShare viewHolderShare, View v) {
        if (shareMode == 0) {
            shareDialog.dismiss();
        } else {
            shareMode = 0;
            viewHolderShare.shareView.setVisibility(View.GONE);
            viewHolderShare.textView.setText("分享链接至");
            viewHolderShare.photoTextView.setText("生成图片");
            viewHolderShare.photoImgView.setImageResource(R.mipmap.icon_share_photo);
        }
    }

    /**
     * The first tap switches to image mode and fills the card; in image mode the same button saves
     * the card (type 0).
     */
    private void onHaiBaoClick(ViewHolderShare viewHolderShare, View v) {
        if (shareMode == 0) {
            shareMode = 1;
            viewHolderShare.shareView.setVisibility(View.VISIBLE);
            viewHolderShare.textView.setText("分享图片至");
            viewHolderShare.photoTextView.setText("保存图片");
            viewHolderShare.photoImgView.setImageResource(R.mipmap.icon_share_save);
            fillShareView(viewHolderShare);
        } else {
            checkStoragePermission(0, true, viewHolderShare.scrollView);
        }
    }

    private void onWechatClick(ViewHolderShare viewHolderShare, View v) {
        // onWechatClick and onCircleClick differ only in the towhich flag and type they pass on:
        // true and 1 here, false and 2 there.
        shareToWeChat(viewHolderShare.scrollView, true, 1);
        shareDialog.dismiss();
    }

    private void onCircleClick(ViewHolderShare viewHolderShare, View v) {
        shareToWeChat(viewHolderShare.scrollView, false, 2);
        shareDialog.dismiss();
    }

    private void onDingClick(ViewHolderShare viewHolderShare, View v) {
        // Without that app installed the tap does nothing and the dialog stays open.
        if (DingShareHelper.isDingtalkInstalled(this)) {
            shareToDing(viewHolderShare.scrollView);
            shareDialog.dismiss();
        }
    }

    private void onWeblogClick(ViewHolderShare viewHolderShare, View v) {
        shareToWeblog(viewHolderShare.scrollView);
        shareDialog.dismiss();
    }

    /**
     * Image mode goes through checkStoragePermission with type 1; link mode shares a URL built
     * from shareId.
     */
    private void shareToWeChat(ScrollView scrollView, boolean towhich, int type) {
        if (shareMode == 1) {
            checkStoragePermission(1, towhich, scrollView);
        } else {
            if (!TextUtils.isEmpty(shareId)) {
                ShareUtils.shareLinkWithImage(this, "https://share.example/ai/share/" + shareId + "?type=contract", "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", BitmapLoader.loadBitmap(ContractModelActivity.this, ""), type);
            } else {
                ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
            }
        }
    }

    /**
     * Same split as shareToWeChat, with type 2 for the image path.
     */
    private void shareToDing(ScrollView scrollView) {
        if (shareMode == 1) {
            checkStoragePermission(2, true, scrollView);
        } else {
            if (!TextUtils.isEmpty(shareId)) {
                DingShareHelper.shareLinkToDingtalk(true, this, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", "", "https://share.example/ai/share/" + shareId + "?type=contract");
            } else {
                ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
            }
        }
    }

    /**
     * Same split as shareToWeChat, with type 3 for the image path.
     */
    private void shareToWeblog(ScrollView scrollView) {
        if (shareMode == 1) {
            checkStoragePermission(3, true, scrollView);
        } else {
            if (!TextUtils.isEmpty(shareId)) {
                ShareHelper.shareLink(this, this, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", "https://share.example/ai/share/" + shareId + "?type=contract", BitmapLoader.loadBitmap(ContractModelActivity.this, ""));
            } else {
                ToastUtil.INSTANCE.show(this, "分享的链接不存在，请稍后再试！");
            }
        }
    }

    /**
     * The height is the sum of the children's heights, so content below the visible area is drawn
     * too. The view must be laid out, because a width or height of 0 makes Bitmap.createBitmap
     * throw. ARGB_4444 stores two bytes per pixel.
     */
    private Bitmap createScrollBitmap(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * type picks the action in shareByType: 0 saves, 1 to 3 pick a share target. A denial does
     * nothing.
     */
    public void checkStoragePermission(int type, boolean towhich, ScrollView scrollView) {
        PermissionRequester.requestStoragePermission(this, "保存或分享图片，需申请读写内容的权限，才能进行存储或临时保存图片。", new PermissionCallback() {
            @Override
            public void onGranted() {
                shareByType(type, towhich, scrollView);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Type 0 saves and closes the dialog; types 1 to 3 share the drawn card. Type 1 shares a file
     * URI when ShareUtils supports file sharing and ShareImageUtil reports Android R or later;
     * otherwise it shares a scaled bitmap.
     */
    private void shareByType(int type, boolean towhich, ScrollView scrollView) {
        Bitmap bitmap = createScrollBitmap(scrollView);
        if (type == 0) {
            if (bitmap != null) {
                ImageSaver.saveBitmapAsync(this, bitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "保存失败");
            }
            shareDialog.dismiss();
        } else if (type == 1) {
            if (ShareUtils.supportsFileShare(ContractModelActivity.this) && ShareImageUtil.isAndroidROrLater()) {
                ShareUtils.shareImageFile(ContractModelActivity.this, ShareImageUtil.saveToShareUri(this, bitmap), towhich);
            } else {
                Bitmap finalBitmap = ShareImageUtil.scaleForShare(bitmap);
                if (finalBitmap != null) {
                    ShareUtils.shareImage(ContractModelActivity.this, finalBitmap, towhich);
                } else {
                    ToastUtil.INSTANCE.show(this, "分享失败");
                }
            }
        } else if (type == 2) {
            ShareImageUtil.shareImage(ContractModelActivity.this, bitmap);
        } else if (type == 3) {
            Bitmap finalBitmap = ShareImageUtil.saveAndDownscale(bitmap, 600, 3);
            if (finalBitmap != null) {
                ShareHelper.shareImage(ContractModelActivity.this, finalBitmap);
            } else {
                ToastUtil.INSTANCE.show(this, "分享失败");
            }
        }
    }

    /**
     * Does nothing when no answer was selected. The answer text goes through rewriteLinks and
     * setHtmlContent; an empty answer shows a placeholder line.
     */
    private void fillShareView(ViewHolderShare viewHolderShare) {
        if (selectedBody == null || selectedBody.getData() == null) {
            return;
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadWithPlaceholderAndError(avatarUrl, viewHolderShare.userPhotoView);
        } else {
            viewHolderShare.userPhotoView.setImageResource(R.mipmap.default_gpt_icon);
        }
        if (!TextUtils.isEmpty(selectedBody.getData().getQuestion())) {
            viewHolderShare.shareQuestionView.setText(selectedBody.getData().getQuestion());
        } else {
            viewHolderShare.shareQuestionView.setText("");
        }
        if (!TextUtils.isEmpty(selectedBody.getData().getText())) {
            String newContent = rewriteLinks(selectedBody.getData().getText());
            setHtmlContent(viewHolderShare.shareContentView, newContent);
        } else {
            viewHolderShare.shareContentView.setText("暂无生成的内容");
        }
    }


    /**
     * 替换link
     *
     * @param oldCont 旧的链接数据
     * @return 返回重新处理后的内容
     */
    private String rewriteLinks(String oldCont) {
        // Only text containing onclick or onmouseenter is changed. In the onmouseenter branch that
        // attribute becomes href and onLaws_reference_material becomes "id=". Text with neither
        // attribute comes back as it was, and null or empty input gives an empty string.
        String newCont = oldCont;
        if (!TextUtils.isEmpty(oldCont)) {
            if (oldCont.contains("onclick")) {
                newCont = oldCont.replaceAll("onclick", "href");
                if (newCont.contains("onLaws_detail")) {
                    newCont = oldCont.replaceAll("onLaws_detail", "id=onLaws_detail");
                }
                if (newCont.contains("onLaws_reference_material")) {
                    newCont = oldCont.replaceAll("onLaws_reference_material", "id=onLaws_reference_material");
                }
            } else {
                if (oldCont.contains("onmouseenter")) {
                    newCont = oldCont.replaceAll("onmouseenter", "href");
                    newCont = newCont.replaceAll("onLaws_reference_material", "id=");
                }
            }
            return newCont;
        }
        return "";
    }

    /**
     * Span put on links whose URL contains "id="; updateDrawState colors them and removes the
     * underline.
     */
    public class LinkSpan extends ClickableSpan {
        public String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.main_third_color));
            ds.setUnderlineText(false);
        }
    }

    public void setHtmlContent(TextView textView, String content) {
        content = StringUtils.instance.stripMaskChars(content);
        // Html.fromHtml collapses plain newlines, so they become <br> first.
        content = content.replaceAll("\n", "<br>");
        Spanned text = Html.fromHtml(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // 将链接替换为自定义样式的 span
        for (URLSpan urlSpan : builder.getSpans(0, text.length(), URLSpan.class)) {
            LinkSpan span = new LinkSpan(urlSpan.getURL());
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            // Every link loses its URLSpan, so a tap never opens the URL itself. Only URLs
            // containing "id=" get a LinkSpan, while all links get the color span.
            if (span.getUrl().contains("id=")) {
                builder.setSpan(span, start, end, flags);
            }
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_third_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.removeSpan(urlSpan);
        }
        textView.setText(builder);
        // LinkMovementMethod lets ClickableSpans in the text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 根据文件的链接下载文件
     *
     * @param url 文件的链接
     */
    private void downloadFileFromUrl(String url) {
        // An empty name from extractFileName counts as a missing file. The folder handed to
        // FileDownloader is the path of Environment.getDataDirectory(); only the success message
        // text differs by SDK level. Each listener result is posted with runOnUiThread before the
        // dialog or toast is shown.
        String fileName = extractFileName(url);
        if (!TextUtils.isEmpty(fileName)) {
            File fileDir = Environment.getDataDirectory();
            if (fileDir.exists()) {
                String okString;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    okString = "下载成功，文件存储路径：DOWNLOAD/deli";
                } else {
                    okString = "下载成功，文件存储路径：" + ("Android/data/" + AppInfoUtils.getPackageInfo2(ContractModelActivity.this) + "/files/data");
                }
                FileDownloader.getInstance().downloadFile(ContractModelActivity.this, url, fileDir.getAbsolutePath(), fileName, new FileDownloader.DownloadListener() {

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> {
                            showErrorDialog(okString);
                        });
                    }

                    @Override
                    public void onError() {
                        // 处理下载失败的情况

                        runOnUiThread(() -> {
                            showDownloadError();
                        });
                    }

                    private void showDownloadError() {
                        loadingDialog.dismiss();
                        ToastUtil.INSTANCE.show(ContractModelActivity.this, "下载失败，请稍后再试！");
                    }

                    private void showErrorDialog(String okString) {
                        loadingDialog.dismiss();
                        OneButtonDialog dialog = new OneButtonDialog(ContractModelActivity.this, okString, () -> {
                        });
                        dialog.show();
                    }
                });
            } else {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            }
        } else {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
        }
    }

    /**
     * Order matters: views are bound before initViews, initViews before initData, and the receiver
     * and the service binding come last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_model);
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        initViews();
        initData();
        registerUpdateReceiver();
        bindModelService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
        // 取消注册广播
        unregisterReceiver(updateReceiver);
        BusProvider.getInstance().unregister(this);
    }

    @com.squareup.otto.Subscribe
    public void onEditUserInfo(UserInfoSubmitSuccessEvent event) {
        loadUserInfo();
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            vipShowView.setVisibility(View.GONE);
            loadLimitTimes();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (chatAdapter != null) {
            chatAdapter.hideBalloon();
        }
    }


    /**
     * Views of the share dialog layout, bound by ButterKnife in the constructor; showShareDialog
     * creates a new holder on each call.
     */
    public static class ViewHolderShare {
        @BindView(R.id.shareView)
        RelativeLayout shareView;
        @BindView(R.id.scrollView)
        ScrollView scrollView;
        @BindView(R.id.userPhotoView)
        CircleImageView userPhotoView;
        @BindView(R.id.shareQuestionView)
        TextView shareQuestionView;
        @BindView(R.id.shareContentView)
        TextView shareContentView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.closeView)
        ImageView closeView;
        @BindView(R.id.photoImgView)
        ImageView photoImgView;
        @BindView(R.id.photoTextView)
        TextView photoTextView;
        @BindView(R.id.haiBaoView)
        LinearLayout haiBaoView;
        @BindView(R.id.wechatView)
        LinearLayout wechatView;
        @BindView(R.id.circleView)
        LinearLayout circleView;
        @BindView(R.id.dingView)
        LinearLayout dingView;
        @BindView(R.id.weblogView)
        LinearLayout weblogView;

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
