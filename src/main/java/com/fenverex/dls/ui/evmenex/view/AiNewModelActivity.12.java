package com.fenverex.dls.ui.evmenex.view;
import app.util2.AiExpertUtil;
import app.util2.FileHelper;
import utils.ToastUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.AnswerQuestionVO;
import com.fenverex.dls.dto.vo.CommonTabVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.event.AiWeiUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.event.UserInfoSubmitSuccessEvent;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTipAdapter;
import com.fenverex.dls.ui.evmenex.service.AiPushService;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.widget.AiSkillListDialog;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.fenverex.dls.widget.EditAiQuestionDialog;
import com.fenverex.dls.widget.MyRoundLayout;
import com.fenverex.dls.widget.UploadTypeDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import bus.EventCenter;
import callback.ApiCallback;
import app.network.GptApi;

import okhttp3.internal.sse.RealEventSource;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Chat screen for the AI legal Q&A. It holds up to three streaming connections, which are all
 * cancelled in onDestroy, and it listens on two event buses.
 */
public class AiNewModelActivity extends BaseOriActivity {

    public RealEventSource eventSource;
    public RealEventSource eventSource2;

    public CommonTipAdapter tabAdapter;
    public AiFileAdapter fileAdapter;

    @BindView(2131296487)
    LinearLayout bottomTabView;
    @BindView(2131296393)
    LinearLayout bottomView;
    @BindView(2131296397)
    EditText contentView;

    public RealEventSource answerEventSource;

    @BindView(2131297194)
    TextView editAiNumberView;
    @BindView(2131297192)
    LinearLayout editAiView;
    @BindView(2131296398)
    MyRoundLayout editContentView;

    public GptApi fileService;

    public UserPointsApi chatViewModel;

    @BindView(2131296431)
    XRecyclerView modelListView;

    public BackKeyDownDialog backKeyDialog;
    public EditAiQuestionDialog editQuestionDialog;

    @BindView(2131299090)
    RelativeLayout rightSlideView;
    @BindView(2131299150)
    DrawerLayout rootView;
    @BindView(2131297209)
    TextView skillTextView;
    @BindView(2131297210)
    LinearLayout skillView;
    @BindView(2131296413)
    LinearLayout timeView;
    @BindView(2131298913)
    LinearLayout userVipView;

    public String sessionId;

    public String qaId;

    public List cachedItems = new ArrayList<>();
    public List expertNameList = new ArrayList<>();
    public List selectedItems = new ArrayList<>();

    /**
     * Starts true so a question can be sent right away. While it is false, tip questions are
     * refused and Back asks for confirmation.
     */
    public boolean answerFinished = true;

    public boolean autoRefresh = true;
    public boolean deepThink = false;

    /**
     * Index into both tabs and tabFragments. switchTab keeps the checked tab and the visible
     * fragment at this index.
     */
    public int currentTabIndex = 0;

    //菜单标签相关
    public List tabFragments = new ArrayList<>();
    public List tabs = new ArrayList<>();

    //提问的问题
    public List answerList2 = new ArrayList<>();
    //历史回答记录
    public List answerHistory = new ArrayList<>();

    public Uri cameraImageUri = null;
    public int uploadIndex = 0;

    public List pushedFiles = new ArrayList<>();
    /**
     * Kept separately from attachedFileList.size(). removeAttachedFile decrements it by hand, so
     * anything that adds a file must increment it too.
     */
    public int attachedFileCount = 0;
    //添加上传的文件
    public List attachedFileList = new ArrayList<>();

    /**
     * The pushed-file entries must be pruned before the attached file is removed, because the loop
     * reads attachedFileList.get(position) for the name to match.
     */
    public final void removeAttachedFile(int position) {
        setInputPanelVisible(false);
        List list = pushedFiles;
        if (list != null && !list.isEmpty()) {
            Iterator iterator = pushedFiles.iterator();
            while (iterator.hasNext()) {
                FilePushVO.BodyData data = (FilePushVO.BodyData) iterator.next();
                // The match ignores case and does not stop at the first hit, so every pushed entry
                // with the same file name is dropped.
                if (((FileData) attachedFileList.get(position)).getFileName().equalsIgnoreCase(data.getFileName())) {
                    iterator.remove();
                }
            }
        }
        attachedFileCount--;
        attachedFileList.remove(position);
        // When the last file is removed only the panel is hidden. The adapter keeps its old data
        // until files are attached again.
        if (attachedFileCount < 1) {
            editAiView.setVisibility(View.GONE);
        } else {
            fileAdapter.setData(attachedFileList);
            fileAdapter.notifyDataSetChanged();
            editAiNumberView.setText(String.valueOf(attachedFileCount));
            editAiView.setVisibility(View.VISIBLE);
        }
    }

    public final void onSlideViewClick(View view) {
        rootView.f(rightSlideView);
    }

    public final void switchTab(int position) {
        int current = currentTabIndex;
        // Selecting the tab that is already current does nothing, so no empty transaction is
        // committed.
        if (current != position) {
            ((CommonTabVO) tabs.get(current)).setCheck(false);
            ((CommonTabVO) tabs.get(position)).setCheck(true);
            tabAdapter.setData(tabs);
            tabAdapter.notifyDataSetChanged();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The outgoing fragment is hidden before currentTabIndex is updated, while the index
            // still points at it.
            transaction.hide((Fragment) tabFragments.get(currentTabIndex));
            // A fragment is added only on its first selection, because adding an already added
            // fragment throws. After that it is only shown and hidden, which keeps its state.
            if (!((Fragment) tabFragments.get(position)).isAdded()) {
                transaction.add(2131299095, (Fragment) tabFragments.get(position));
            }
            transaction.show((Fragment) tabFragments.get(position)).commit();
            currentTabIndex = position;
        }
    }

    /**
     * 发送选择的问题询问 AI ，如果 AI 正在拼写回答，不能出发该方法
     *
     * @param position
     */
    public final void onTipQuestionClick(int position, int type, String text) {
        // Only one answer may stream at a time. A second request would run alongside the one still
        // being generated.
        if (!answerFinished) {
            ToastUtil.INSTANCE.showMessage(this, "答案正在生成中...");
            return;
        }
        contentView.setText("");
        editContentView.setVisibility(View.GONE);
        // The question is read before answerList2 is cleared below. The <font> markers are
        // stripped, so "<font>a</font>b" is sent as "ab".
        String question = ((String) answerList2.get(position)).replaceAll("<font>", "").replaceAll("</font>", "");
        List list = answerList2;
        if (list != null && !list.isEmpty()) {
            answerList2.clear();
        }
        refreshHistoryList(answerHistory);
        sendMessage(sessionId, question, false, false, "evmeNex");
    }

    public final void loadExperts(boolean autoSend) {
        enqueueRequestWithDialog(chatViewModel.getExpertChooseList(), new ApiCallback<AiExpertListVO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call<AiExpertListVO> call, Throwable t) {
                if (autoSend) {
                    AiNewModelActivity activity = AiNewModelActivity.this;
                    // autoSend still refreshes the session when the expert list fails to load, so
                    // the page does not wait on it.
                    AiNewModelActivity.refreshSession(activity, AiNewModelActivity.getSessionId(activity), -1L, false, true, true);
                }
            }

            @Override
            public void onResponse(Call<AiExpertListVO> call, Response<AiExpertListVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && !response.body().getBody().isEmpty()) {
                    // The option list is replaced only when the server returns a non-empty list. A
                    // failed or empty reply leaves the previous options in place.
                    if (AiNewModelActivity.getOptionList(AiNewModelActivity.this) != null
                            && !AiNewModelActivity.getOptionList(AiNewModelActivity.this).isEmpty()) {
                        AiNewModelActivity.getOptionList(AiNewModelActivity.this).clear();
                    }
                    for (AiExpertListVO.BodyBean bean : response.body().getBody()) {
                        // An expert whose show name equals the current question text is preferred.
                        // With no such text, "全能专家" is chosen as the default.
                        if (!TextUtils.isEmpty(AiNewModelActivity.getQuestionText(AiNewModelActivity.this))) {
                            if (AiNewModelActivity.getQuestionText(AiNewModelActivity.this).equals(bean.getExpertShowName())) {
                                AiNewModelActivity.setExpert(AiNewModelActivity.this, bean);
                                break;
                            }
                        } else {
                            if ("全能专家".equals(bean.getExpertShowName())) {
                                AiNewModelActivity.setExpert(AiNewModelActivity.this, bean);
                                break;
                            }
                        }
                    }
                    AiNewModelActivity.getOptionList(AiNewModelActivity.this)
                            .addAll(AiExpertUtil.copyExperts(response.body().getBody()));
                }
                if (autoSend) {
                    AiNewModelActivity activity = AiNewModelActivity.this;
                    AiNewModelActivity.refreshSession(activity, AiNewModelActivity.getSessionId(activity), -1L, false, true, true);
                }
            }
        }, false);
    }

    public final void onHistoryClick(int position) {
        openHistory((AnswerHistoryVO.BodyBean) answerHistory.get(position));
    }

    public final void showEditQuestionDialog(String json, int position) {
        try {
            // Only one edit dialog exists at a time. An open one is dismissed before the new one
            // replaces it.
            if (editQuestionDialog != null && editQuestionDialog.isShowing()) {
                editQuestionDialog.dismiss();
                editQuestionDialog = null;
            }
            // The dialog is built from a JSON AnswerQuestionVO. If parsing fails, the exception is
            // printed and no dialog is shown.
            AnswerQuestionVO vo = new Gson().fromJson(json, AnswerQuestionVO.class);
            editQuestionDialog = new EditAiQuestionDialog(this, vo.getQuestion(), vo.getUserPhoto(),
                    (index, text) -> onQuestionEdited(position, index, text));
            editQuestionDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void submitFileIds() {
        List fileIds = new ArrayList<>();
        Map map = new HashMap<>();
        List files = attachedFileList;
        // With no attached files, an empty fileIds list is still sent for qaId. The reply is
        // ignored in every case.
        if (files != null && !files.isEmpty()) {
            for (FileData data : (List<FileData>) attachedFileList) {
                fileIds.add(data.getFileId());
            }
        }
        map.put("uniqueId", qaId);
        map.put("fileIds", fileIds);
        enqueueRequestWithDialog(fileService.bindFiles(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {

            }
        }, false);
    }

    public final void scrollToBottom() {
        // The large offset reaches the end of the list, because RecyclerView clamps scrolling to
        // the content it has.
        modelListView.scrollBy(0, 100000);
    }

    public final void scrollToBottomOnAnswer() {
        modelListView.scrollBy(0, 100000);
    }

    /**
     * Uses the expert names to reload the skills available to them. It then drops selected skills
     * the server no longer offers and updates the skill label.
     */
    public final void loadSkills(List expertNames) {
        Map map = new HashMap<>();
        map.put("expertNames", expertNames);
        enqueueRequestWithDialog(chatViewModel.getSkillList(DiscussRequests.toJsonBody(map)), new ApiCallback<AiSkillListVO>() {
            @Override
            public void onComplete() {
                AiNewModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AiSkillListVO> call, Response<AiSkillListVO> response) {
                // If the reply is empty or nothing is selected, the selection and the skill label
                // are left unchanged.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getBody() != null
                        && !response.body().getBody().isEmpty()
                        && AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this) != null
                        && !AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this).isEmpty()) {
                    // 去掉接口未返回的已选技能
                    Iterator iterator = AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this).iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // Reset for each selected skill. A skill is kept if any returned skill has
                        // the same show name.
                        int matched = 0;
                        if (!hasNext) {
                            break;
                        }
                        AiSkillListVO.BodyBean selected = (AiSkillListVO.BodyBean) iterator.next();
                        for (AiSkillListVO.BodyBean skill : response.body().getBody()) {
                            if (selected.getSkillShowName().equals(skill.getSkillShowName())) {
                                matched = 1;
                            }
                        }
                        if (matched == 0) {
                            iterator.remove();
                        }
                    }
                    // With several skills the label shows a count, for example 3 skills give
                    // "技能*3". One skill shows its own name, and none hides the view.
                    if (AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this).size() > 1) {
                        AiNewModelActivity.this.skillTextView.setText("技能*"
                                + AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this).size());
                        AiNewModelActivity.this.skillView.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this).size() == 1) {
                        String skillShowName = ((AiSkillListVO.BodyBean) AiNewModelActivity.getSelectedSkills(AiNewModelActivity.this)
                                .get(0)).getSkillShowName();
                        AiNewModelActivity.this.skillTextView.setText(skillShowName == null ? "" : skillShowName);
                        AiNewModelActivity.this.skillView.setVisibility(View.VISIBLE);
                        return;
                    }
                    AiNewModelActivity.this.skillView.setVisibility(View.GONE);
                    return;
                }
            }

            @Override
            public void onFailure(Call<AiSkillListVO> call, Throwable t) {

            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Cancelled picks are ignored.
        if (resultCode == -1) {
            // Requests 1002 and 100 return picked files in the intent. Request 1000 is the camera,
            // whose result is the file at cameraImageUri.
            if (requestCode != 1002 && requestCode != 100) {
                // 拍照返回
                if (requestCode == 1000) {
                    if (cameraImageUri != null) {
                        loadingDialog.show();
                        // Each upload batch starts from index 0.
                        uploadIndex = 0;
                        uploadImage(FileHelper.getPath(this, cameraImageUri));
                    } else {
                        ToastUtil.INSTANCE.showError(this, "获取图片失败");
                    }
                }
            } else {
                loadingDialog.show();
                uploadIndex = 0;
                uploadSelectedFiles(intent);
            }
        }
    }

    @Subscribe
    public void onAiPushData(AiPushDataEvent event) {
        // Bus events may arrive off the main thread, so view updates are posted to the UI thread.
        runOnUiThread(() -> onAiPushData2(event));
    }

    @Subscribe
    public void onAiUpload(AiWeiUploadEvent event) {
        if (event != null) {
            if ("AI_PAGE".equals(event.getType())) {
                if (!TextUtils.isEmpty(event.getData())) {
                    parseUploadedFiles(event.getData());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open edit dialog is closed first, and the bottom bars it hid are shown again.
        if (editQuestionDialog != null && editQuestionDialog.isShowing()) {
            bottomTabView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            editQuestionDialog.dismiss();
            editQuestionDialog = null;
        }
        if (answerFinished) {
            finish();
        } else {
            // The confirm dialog is created once and reused. Back then stops here, and only its
            // confirm action finishes the activity.
            if (backKeyDialog == null) {
                backKeyDialog = new BackKeyDownDialog(this, "答案正在生成中，是否要继续返回？", () -> finish());
            }
            backKeyDialog.show();
            return;
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only type 1 hides the remaining-time and VIP prompts and reloads the team info.
        if (event.getType() == 1) {
            timeView.setVisibility(View.GONE);
            userVipView.setVisibility(View.GONE);
            loadTeamInfo();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493015);
        getWindow().setStatusBarColor(getResources().getColor(2131099841));
        // Each register here must be matched by an unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        BusProvider.getInstance().register(this);
        EventCenter.getDefault().register(this);
        MyApplication.currentPage = "ai_activity";
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every stream is cancelled so no streamed data reaches an activity that is already gone.
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
        if (eventSource2 != null) {
            eventSource2.cancel();
            eventSource2 = null;
        }
        if (answerEventSource != null) {
            answerEventSource.cancel();
            answerEventSource = null;
        }
        EventCenter.getDefault().unregister(AiNewModelActivity.this);
        BusProvider.getInstance().unregister(AiNewModelActivity.this);
    }

    @com.squareup.otto.Subscribe
    public void onEditUserInfo(UserInfoSubmitSuccessEvent e) {//刷新用户团队等级信息
        loadTeamInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is a one-shot flag. It is cleared as soon as the service starts, so later resumes
        // do not start AiPushService again.
        if (MyApplication.isTalkingDataReady) {
            MyApplication.isNotificationEnabled = false;
            MyApplication.isTalkingDataReady = false;
            Intent intent = new Intent(this, AiPushService.class);
            startService(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The input panel is closed whenever the screen leaves view. Listeners are told the limit
        // time may need updating.
        setInputPanelVisible(false);
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
    }

    // type 1：打开法规/案例检索结果；type 2：按位置打开引用
    public final void onReferenceClick(String reference, int position, int type) {
        if (type == 1) {
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("selectKey", 9);
            intent.putExtra("searchType", "title");
            // A reference has the form "prefix-key". "laws-abc" opens the 法规 tab and any other
            // prefix opens 案例, with searchKey "abc". Only the first two parts are used, and
            // without a "-" neither extra is set.
            if (!TextUtils.isEmpty(reference) && reference.contains("-")) {
                String[] parts = reference.split("-");
                if (parts.length > 0 && !TextUtils.isEmpty(parts[0]) && "laws".equals(parts[0])) {
                    intent.putExtra("tabName", "法规");
                } else {
                    intent.putExtra("tabName", "案例");
                }
                if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                    intent.putExtra("searchKey", parts[1]);
                } else {
                    intent.putExtra("searchKey", "");
                }
            }
            startActivity(intent);
        } else if (type == 2) {
            openReference(position);
        }
    }

    /**
     * 开启专家技能弹窗
     */
    public final void showSkillDialog() {
        // The dialog gets the cached skills, the expert names and the shared loading dialog. The
        // chosen list comes back through onSkillsSelected.
        new AiSkillListDialog(this, chatViewModel, cachedItems, loadingDialog, expertNameList, list -> onSkillsSelected(list)).show();
    }

    public final void scrollToBottomOnHistory() {
        modelListView.scrollBy(0, 100000);
    }

    public final void showLoading() {
        loadingDialog.show();
    }

    public final void showUploadTypeDialog() {
        new UploadTypeDialog(this, true, type -> onUploadTypeSelected(type)).show();
    }
}
