package com.fenverex.dls.ui.evmenex.view;

import app.api2.DiscussRequests;
import app.callback.ApiCallback;
import app.network.GptApi;
import app.upload.UploadCallback;
import app.util2.FileHelper;
import app.util2.FileUploadUtil;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.SessionStore;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.dto.vo.SessionInfoVO;
import com.fenverex.dls.dto.vo.TipWordDescVO;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.widget.EditAiQuestionDialog;
import com.fenverex.dls.widget.MyRoundLayout;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
    public RealEventSource eventSource;
    public RealEventSource eventSource2;
    public AiFileAdapter fileAdapter;
    public QuestionNewModelAdapter modelAdapter;
    public List<QuestionNewDeepVO.ToolDataBean> answerList;
    public String currentQuestion;
    public String shareId;
    public GptApi fileService;
    public GptApi apiService;
    public EditAiQuestionDialog editQuestionDialog;
    public VipCommonDialog vipDialog;
    public String qaId;
    public String pendingText;
    public String sessionId;
    public String initialQuestion;
    public boolean deepEnabled = false;
    public List<AiSkillListVO.BodyBean> cachedItems = new ArrayList<>();
    public boolean answerInProgress = false;
    public boolean chatLoading = false;
    public int memberType = 1;
    public String currentQuestion2 = "";
    public boolean isVip = false;
    public int remainingQuota = -1;
    public boolean answering = false;
    public boolean answerFinished = true;
    public boolean autoRefresh = true;
    public List answerList2 = new ArrayList<>();
    public List<AnswerHistoryVO.BodyBean> answerHistory = new ArrayList<>();
    public boolean isAnswerComplete = true;
    public boolean isEditing = false;
    public int currentPageNum = 0;
    public int uploadIndex = 0;
    public int fileIndex = 0;
    public int fileCount = 0;
    public boolean isPreviewOpen = false;
    public List<FileData> attachedFileList = new ArrayList<>();
    public List<BookFileVO> bookFiles = new ArrayList<>();
    public List<BookWeiFileVO.FileBody> bookWeiFiles = new ArrayList<>();
    @BindView(R.id.root_view) DrawerLayout rootView;
    @BindView(R.id.rl_right_slide) RelativeLayout rightSlideView;
    @BindView(R.id.rl_case_number) RelativeLayout caseNumberLayout;
    @BindView(R.id.xRecyclerView) XRecyclerView modelListView;
    @BindView(R.id.bottomTabView) LinearLayout bottomTabView;
    @BindView(R.id.bottomView) LinearLayout bottomView;
    @BindView(R.id.content) EditText contentView;
    @BindView(R.id.send) ImageView sendView;
    @BindView(R.id.edit_content) MyRoundLayout editContentView;
    @BindView(R.id.tv_skill) TextView skillTextView;
    @BindView(R.id.skillView) LinearLayout skillView;
    @BindView(R.id.self_questionView) LinearLayout editAiView;
    @BindView(R.id.self_questionView2) LinearLayout userVipView;
    @BindView(R.id.tv_self_question) TextView editAiNumberView;
    @BindView(R.id.end) ImageView endView;

    private void onCaseNumberClick(View view) {
        // The toast does not stop the hide; the layout is hidden either way.
        if(!isAnswerComplete){
            ToastUtil.INSTANCE.show(this, "正在生成中...");
        }
        caseNumberLayout.setVisibility(View.GONE);
    }
    private void onSendClick(View view) {
        // A quota of -1 turns this check off; otherwise a non-VIP user with fewer than 1 left sees
        // the VIP view instead of the upload dialog.
        if(!isVip && remainingQuota!=-1 && remainingQuota<1){
            userVipView.setVisibility(View.VISIBLE);
            return;
        }
        if(!answerFinished){
            ToastUtil.INSTANCE.show(this, "答案正在生成中...");
            return;
        }
        //超过上限
        if(fileCount >= 20){
            ToastUtil.INSTANCE.showTextToast(this, "一个会话最多上传20个文件哦");
            return;
        }
        // Emptied before each new pick so entries from an earlier pick do not carry into this one.
        if (bookFiles != null && !bookFiles.isEmpty())
            bookFiles.clear();
        refreshAfterAnswer(false);
        //调用文件上传
        showUploadTypeDialog();
    }
    public static void refreshItem(AiNewModelActivity activity, int position, boolean flag) {
        activity.shareImage(position,flag);
    }
    public static void updateProgress(AiNewModelActivity activity, int position) {
        activity.shareToPlatform(position);
    }
    public static List getCachedItems(AiNewModelActivity activity) {
        return activity.cachedItems;
    }
    public static boolean isSkillSelected(AiNewModelActivity activity) {
        return activity.deepEnabled;
    }
    /**
     * Each static setter returns the value it stored.
     */
    public static String setPendingText(AiNewModelActivity activity, String text) {
        activity.pendingText = text;
        return text;
    }
    public static void callFinishLastAnswer(AiNewModelActivity activity, String answer) {
        activity.finishLastAnswer(answer);
    }
    private static void onNoOpTap(View view) {
    }
    public static boolean setLoading(AiNewModelActivity activity, boolean answering) {
        activity.answering = answering;
        return answering;
    }
    public static boolean onItemLongClick(View v) {
        return false;
    }
    public static boolean onTextLongClick(View v) {
        return false;
    }
    private static void onNoOpClick(View v) {
    }
    private static void onNoOpView(View v) {
    }
    public static String getQuestionText2(AiNewModelActivity activity) {
        return activity.initialQuestion;
    }
    public static String getQaId3(AiNewModelActivity activity) {
        return activity.qaId;
    }
    public static String setQaId3(AiNewModelActivity activity, String qaId) {
        activity.qaId = qaId;
        return qaId;
    }
    private void stopGenerating() {
        // 1. 停止数据源
        if (eventSource != null) {
            eventSource.cancel();  // 取消/停止
        }
        if (eventSource2 != null) {
            eventSource2.cancel();  // 取消/停止
        }
        // 2. 特殊处理：最后一个 GPT 回复设为可重新生成
        for (int i = 0; i < answerHistory.size(); i++) {
            if ("gpt".equals(answerHistory.get(i).getTalk())) {
                answerHistory.get(i).setCanReplay(
                        i == answerHistory.size() - 1  // 最后一个才可重新生成
                );
                answerHistory.get(i).setCanClick(true);
                answerHistory.get(i).setDone(true);
            }
        }
        // 3. 延迟刷新列表
        modelListView.postDelayed(() -> {
            // 刷新列表，更新按钮状态
            refreshMessageList();
        }, 200); // 200毫秒延迟
    }
    public static void sendMessage(AiNewModelActivity activity, String sessionId, String question, boolean isTip, boolean isFirst, String operator) {
        activity.dispatchQuestion(sessionId,question, isTip, isFirst, operator);
    }

    /**
     * 会话创建成功后的处理
     */
    public static void onSessionCreated(AiNewModelActivity activity) {
        activity.pushFileIds();
    }

    private void uploadCurrentFile() {
        // Uploads only the entry at fileIndex; nothing in this method advances fileIndex.
        if (fileIndex >= bookFiles.size()) {
            return;
        }

        FileUploadUtil.checkAndUpload(
                fileService,
                bookFiles.get(fileIndex),
                new UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String fileJson) {
                        nextSessionCount(AiNewModelActivity.this);
                        refreshEditList(AiNewModelActivity.this);
                    }
                    });
    }
    public final void uploadNextFile() {
        // This is the only exit that closes the loading dialog opened in parseUploadedFiles; it
        // runs once all files are registered or 20 files are reached.
        if (uploadIndex >= bookWeiFiles.size() || fileCount >= 20) {
            editAiView.setVisibility(View.VISIBLE);
            editAiNumberView.setText(String.valueOf(fileCount));
            fileAdapter.setFiles(attachedFileList);
            fileAdapter.notifyDataSetChanged();
            loadingDialog.dismiss();
            return;
        }

        // Only name, hash, size and session id are copied from the parsed entry into the record
        // that is registered.
        BookWeiFileVO.FileBody temp = bookWeiFiles.get(uploadIndex);
        BookFileVO bookFileVO = new BookFileVO();
        bookFileVO.setName(temp.getName());
        bookFileVO.setFileHash(temp.getFileHash());
        bookFileVO.setFileSize(temp.getFileSize());
        bookFileVO.setSessionId(temp.getSessionId());
        FileUploadUtil.registerFile(
                fileService,
                bookFileVO,
                new UploadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String fileJson) {
                        nextAnswerCount(AiNewModelActivity.this);
                        refreshHistoryPanel(AiNewModelActivity.this);
                    }
                    });
    }

    private void createSession2() {
        // 清空之前的输入内容
        contentView.setText("");
        endView.setVisibility(View.GONE);
        // 构建请求体
        Map<String, Object> map = new HashMap<>();

        map.put("sessionType", 22);

        Call<SessionInfoVO> call = apiService.createSession(DiscussRequests.toJsonBody(map));
        enqueueRequestWithDialog(call, new ApiCallback() {
            // 请求失败回调
            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建对话失败，请重新尝试！");
            }
            // 请求成功回调
            @Override
            public void onResponse(Call call, Response response) {
                // A failed call, missing body or missing inner body closes the dialog with a
                // toast; an empty sessionId only calls flushHistory.
                if (!response.isSuccessful() || response.body() == null || ((SessionInfoVO) response.body()).getBody() == null) {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(AiNewModelActivity.this, "创建对话失败，请重新尝试！");
                    return;
                }
                if (TextUtils.isEmpty(((SessionInfoVO) response.body()).getBody().getSessionId())) {
                    flushHistory(AiNewModelActivity.this);
                    return;
                }
                // 保存当前的 qaId 和 sessionId
                setQaId3(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getQaId());
                setSessionId2(AiNewModelActivity.this, ((SessionInfoVO) response.body()).getBody().getSessionId());
                PreferenceStore.putPreference("QUESTION_MODEL_SESSION_ID", getSessionId3(AiNewModelActivity.this));
                // File ids are pushed before the old history is cleared and the first question is
                // sent.
                AiNewModelActivity.onSessionCreated(AiNewModelActivity.this);
                //清空原有记录
                if (getChatHistory(AiNewModelActivity.this) != null && !getChatHistory(AiNewModelActivity.this).isEmpty()) {
                    getChatHistory(AiNewModelActivity.this).clear();
                }
                // Only selected index 2 sends the stored question now, as the first message with
                // qaId as the first argument; any other index shows a placeholder entry.
                if (getSelectedIndex(AiNewModelActivity.this) == 2) {
                    // 正常对话
                    sendMessage(AiNewModelActivity.this, getQaId3(AiNewModelActivity.this), getQuestionText2(AiNewModelActivity.this), false, true, "evmeNex");
                } else {
                    // 关闭加载框
                    loadingDialog.dismiss();
                    // 构建占位消息对象
                    AnswerHistoryVO.BodyBean aiModel = new AnswerHistoryVO.BodyBean();
                    // The placeholder type depends on whether the session is ready, and only type
                    // 88 records the selected index.
                    if (!isSessionReady(AiNewModelActivity.this)) {
                        aiModel.setType(88);
                        aiModel.setListType(getSelectedIndex(AiNewModelActivity.this));
                    } else {
                        aiModel.setType(99);
                    }
                    aiModel.setQaId(getQaId3(AiNewModelActivity.this));
                    aiModel.setSessionId(getSessionId3(AiNewModelActivity.this));
                    getChatHistory(AiNewModelActivity.this).add(aiModel);
                    getModelAdapter(AiNewModelActivity.this).updateItems(getChatHistory(AiNewModelActivity.this));
                    getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                    // 滚动到底部
                    modelListView.scrollToPosition(getChatHistory(AiNewModelActivity.this).size());
                }
            }
            @Override
            public void onStart() {
            }
        }, true);
    }

    /**
     * 发送问题（首次提问或后续追问）
     */
    private void sendQuestion(String question) {
        //输入框隐藏
        editContentView.setVisibility(View.GONE);
        if (answerList2 != null && !answerList2.isEmpty())
            answerList2.clear();
        // With no sessionId a new session is requested first; otherwise the question goes out
        // under the current qaId.
        if (TextUtils.isEmpty(sessionId)) {
            // 首次提问，走创建 session 流程
            requestSession("operator_hot",question,true);
        } else {
            convertHistoryBeans(answerHistory);
            // 后续追问，走同一 sessionId
            dispatchQuestion(qaId,question, false, false, "evmeNex");
        }
    }

    /**
     * 工具数据加载：存在未完成的工具时继续刷新，否则取消刷新
     */
    public final void onToolDataLoaded(List<QuestionNewDeepVO.ToolDataBean> toolDataList){
        answerList = toolDataList;
        // A status other than 1 on any tool keeps the deferred update scheduled; when all are 1,
        // or the list is empty, it is cancelled.
        int action = 1;
        for (QuestionNewDeepVO.ToolDataBean bean : toolDataList) {
            if(bean.getStatus()!=1){
                action = 0;
                break;
            }
        }
        if(action==0){
            scheduleDeferredUpdate();

        }else{
            cancelScheduledUpdate();
        }
    }

    public final void refreshMessageList(){
        modelAdapter.updateItems(answerHistory);
        modelAdapter.notifyDataSetChanged();
    }

    public final void onEditQuestionConfirm(int position, int whichButton,String question) {
        bottomView.setVisibility(View.VISIBLE);
        bottomTabView.setVisibility(View.VISIBLE);
        // Both buttons bring the bottom views back; any other button value only clears focus and
        // hides the keyboard 100 ms later.
        if (whichButton == 1) {
            // 确认按钮：获取输入框内容
            if(!TextUtils.isEmpty(question)){
                isEditing = true;
                editQuestionDialog.dismiss();
                // The edited question is resent under the qaId and sessionId of the entry right
                // after it; if the edited entry is the last one, the current qaId and sessionId
                // are kept.
                int nextIndex = position+1;
                if(nextIndex< answerHistory.size()){
                    qaId = answerHistory.get(nextIndex).getQaId();
                    sessionId = answerHistory.get(nextIndex).getSessionId();
                    //移除这两个对象
                    answerHistory.remove(nextIndex);
                }
                // Remove the following entry before the edited one: removing position first would
                // shift the following entry down into position and the wrong item would be
                // dropped.
                answerHistory.remove(position);
                sendQuestion(question);
            }else{
                ToastUtil.INSTANCE.show(this, "请输入您想问的问题");
            }
        } else {
            contentView.clearFocus();
            contentView.postDelayed(() -> hideKeyboard(), 100);
        }
    }

    public final void parseUploadedFiles(String fileJson){
        try {
            Gson gson = new Gson();
            List<BookWeiFileVO.FileBody> list = gson.fromJson(fileJson, new TypeToken<List<BookWeiFileVO.FileBody>>(){}.getType());
            // A null or empty parse result does nothing and shows no dialog; any exception,
            // malformed JSON included, ends in the error toast.
            if (list != null && !list.isEmpty()) {
                loadingDialog.show();
                if(bookWeiFiles!=null && !bookWeiFiles.isEmpty())
                    bookWeiFiles.clear();
                for (BookWeiFileVO.FileBody bookWeiFile : list) {
                    // 104857600 bytes is 100 × 1024 × 1024, the 100 MB limit; larger files are
                    // skipped with a toast and the rest still go through.
                    if (bookWeiFile.getFileSize() > 104857600L) {
                        ToastUtil.INSTANCE.showTextToast(this, "上传的文件大小不能超过100MB");
                        continue;
                    }
                    // Duplicates are matched by name, ignoring case, only against already attached
                    // files, not against other files in this same batch.
                    if (attachedFileList != null && !attachedFileList.isEmpty()) {
                        boolean isSameFile = false;
                        for (FileData fileData:attachedFileList) {
                            if(fileData.getFileName().equalsIgnoreCase(bookWeiFile.getName())){
                                ToastUtil.INSTANCE.showTextToast(this, bookWeiFile.getName() + "已上传，无需重复上传");
                                isSameFile = true;
                                break;
                            }
                        }
                        if(!isSameFile)
                            bookWeiFiles.add(bookWeiFile);
                    }else{
                        bookWeiFiles.add(bookWeiFile);
                    }
                }
                // If every file was skipped, the loading dialog shown above is closed here,
                // because uploadNextFile never runs to close it.
                if(bookWeiFiles.isEmpty()){
                    loadingDialog.dismiss();
                }else{
                    //处理文件
                    uploadIndex= 0;
                    isPreviewOpen = true;
                    FileHelper.sortBookWeiFiles(bookWeiFiles);
                    uploadNextFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.INSTANCE.showTextToast(this,"抱歉，文件解析出错");
        }
    }
    public final void onSkillListLoaded(List<AiSkillListVO.BodyBean> body){
        // A null or empty list leaves the cached skills and the label unchanged.
        if (body != null && !body.isEmpty()) {
            if(cachedItems!=null && !cachedItems.isEmpty())
                cachedItems.clear();
            cachedItems.addAll(body);
            // With more than one skill the label shows the count, as 技能*3 for three; with exactly
            // one it shows that skill's name, or an empty string if the name is null.
            if(body.size()> 1){
                skillTextView.setText("技能*"+body.size());
                skillView.setVisibility(View.VISIBLE);
            }else{
                String text = cachedItems.get(0).getSkillShowName();
                if(text == null ){
                    text = "";
                }
                skillTextView.setText(text);
                skillView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 回答结束后的收尾处理
     */
    public final void onAnswerFinished(String type,String answer) {
        answerFinished = true;
        isEditing = false;
        answerInProgress = true;
        chatLoading = false;
        sendView.setVisibility(View.GONE);
        // type must not be null; for "viewpointQa" the history is left as is, but the limit count
        // is still fetched.
        if(!type.equals("viewpointQa")){
            // 清理适配器中待执行的任务
            modelAdapter.clearPendingRunnables();
            if(answerHistory!=null && !answerHistory.isEmpty()){
                // The last entry is checked before placeholders are stripped, so finishLastAnswer
                // sees the list as it stood when the answer ended.
                int type2 = answerHistory.get(answerHistory.size()-1).getType();
                if(type2 == 6 && answerHistory.get(answerHistory.size()-1).isMsgType()){
                    finishLastAnswer(answer);
                }
                // Removal goes through the iterator because removing from answerHistory inside a
                // for-each over it throws ConcurrentModificationException.
                Iterator<AnswerHistoryVO.BodyBean> it =
                        answerHistory.iterator();

                while (it.hasNext()) {
                    AnswerHistoryVO.BodyBean item = it.next();
                    // Entries of types 99 and 88 are the placeholders added in createSession2;
                    // these and type 5 are dropped, and all others are marked done and clickable.
                    if (item.getType() == 99 || item.getType() == 88 || item.getType() == 5) {
                        it.remove();
                    }else{
                        item.setDone(true);//设置完成
                        item.setCanClick(true);//设置可点击
                    }
                }
                if(!answerHistory.isEmpty() && "gpt".equals(answerHistory.get(answerHistory.size()-1).getTalk())){
                    // getData() is dereferenced with no null check, so a gpt entry must carry data
                    // here; empty text or answer gets the fallback message.
                    AnswerHistoryVO.BodyBean.DataBean dataBean = answerHistory.get(answerHistory.size()-1).getData();
                    if(TextUtils.isEmpty(dataBean.getText())){
                        dataBean.setText("内容未完整生成，可点击“重新回答”或重试。");
                    }
                    if(TextUtils.isEmpty(dataBean.getAnswer())){
                        dataBean.setAnswer("内容未完整生成，可点击“重新回答”或重试。");
                    }

                }
                modelAdapter.updateItems(answerHistory);
                modelAdapter.notifyDataSetChanged();
                // 根据 currentPageNum 做差异化滚动
                if(currentPageNum == 0){
                    // Scrolling by Integer.MAX_VALUE stops at the end of the content, so the list
                    // lands at the bottom.
                    modelListView.scrollBy(0, Integer.MAX_VALUE);
                }else if(currentPageNum == 1){
                    // 不能再上滑（说明已到底部）才滚到底部
                    if (!modelListView.canScrollVertically(1)) {
                        modelListView.scrollBy(0, Integer.MAX_VALUE);
                    }
                }
            }
        }

        fetchLimitTimes();
    }

    /**
     * 提示词点击
     */
    public final void onTipSelected(TipWordDescVO.BodyBean body){
        rootView.f(rightSlideView);
        // With a session the tip text is sent as a follow-up under qaId; without one a session is
        // created with "operator_tip".
        if(!TextUtils.isEmpty(sessionId)){
            dispatchQuestion(qaId,body.getContext(), false, false, "evmeNex");
        }else{
            requestSession("operator_tip",body.getContext(),true);
        }
    }

    /**
     * 选择上传方式：0-文件，1-微信，2-拍照，3-相册
     */
    public final void onAttachOptionSelected(int uploadType) {
        // Values outside 0 to 3 do nothing.
        if (uploadType == 0) {
            PermissionRequester.requestStoragePermission(this,
                    "APP请求读写文件的权限，才能进行文件的下载。",
                    new DocumentPermissionCallback(this));
        } else if (uploadType == 1) {
            if (WeChatUtils.isWeChatInstalled(this)) {
                String token = UserSession.getToken() + "&sessionId=" + SessionStore.INSTANCE.getSessionId();
                String path = "/module/base/temporary-upload/index?type=2&from=text-analysis&source=app&token=" + token;
                // Both application fields are set before the mini program opens.
                MyApplication.isMiniProgramOpen = true;
                MyApplication.miniProgramFrom = "AI_PAGE";
                WeChatUtils.openMiniProgram(this, path);
            } else {
                ToastUtil.INSTANCE.show(this, "请先安装微信APP");
            }
        } else if (uploadType == 2) {
            PermissionRequester.requestCameraPermission(this,
                    "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
                    new CameraPermissionCallback(this));
        } else if (uploadType == 3) {
            PermissionRequester.requestStoragePermission(this,
                    "APP请求访问相册的权限，进行图片选择的操作。",
                    new AlbumPermissionCallback(this));
        }
    }

    /**
     * This and the two methods below all open the purchase page for memberType, then close the VIP
     * dialog.
     */
    public final void memberTypeDidSuccess(){
        MemberBuyActivity.start(this, memberType);
        vipDialog.dismiss();
    }

    public final void onVipBuyClick(){
        MemberBuyActivity.start(this, memberType);
        vipDialog.dismiss();
    }

    public final void onVipDialogConfirm(){
        MemberBuyActivity.start(this, memberType);
        vipDialog.dismiss();
    }

}
