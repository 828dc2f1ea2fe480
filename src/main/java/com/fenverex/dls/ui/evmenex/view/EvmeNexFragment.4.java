package com.fenverex.dls.ui.evmenex.view;

import app.util2.EventTracker;
import app.util2.PreferenceStore;
import util.ToastUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.ui.base.BaseFragment2;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiNewChatEvent;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.CommonTabsVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.HomeDemoListVO;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonOneTextAdapter;
import com.fenverex.dls.ui.evmenex.adapter.CommonTabTextAdapter;
import com.fenverex.dls.ui.main.view.CaseAiSearchWebActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.widget.UploadTypeDialog;
import com.fenverex.dls.widget.VipBottomViewDialog;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EvmeNexFragment extends BaseFragment2 {

    @BindView(R.id.ai_chat_layout)
    LinearLayout aiChatLayout;
    @BindView(R.id.ai_case_layout)
    LinearLayout aiCaseLayout;

    @BindView(R.id.hi_view)
    ImageView hiView;
    @BindView(R.id.top_common_view)
    LinearLayout topCommonView;
    @BindView(R.id.tab_list_view)
    RecyclerView tabListView;
    @BindView(R.id.hi_text_view)
    TextView hiTextView;
    @BindView(R.id.demo_list_view)
    RecyclerView demoListView;
    @BindView(R.id.content_book_view)
    LinearLayout contentBookView;
    @BindView(R.id.book_page_view)
    ViewPager2 bookPageView;
    @BindView(R.id.content_write_view)
    LinearLayout contentWriteView;
    @BindView(R.id.write_page_view)
    ViewPager2 writePageView;
    @BindView(R.id.ai_more_layout)
    LinearLayout aiMoreLayout;
    @BindView(R.id.more_list_view)
    RecyclerView moreListView;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.file_view)
    ImageView fileView;
    @BindView(R.id.deep_img_view)
    ImageView deepImgView;
    @BindView(R.id.edit_view)
    EditText editView;
    @BindView(R.id.edit_file_view)
    LinearLayout editFileView;
    @BindView(R.id.edit_ai_view)
    LinearLayout editAiView;
    @BindView(R.id.edit_ai_number_view)
    TextView editAiNumberView;
    @BindView(R.id.edit_skill_view)
    LinearLayout editSkillView;

    @BindView(R.id.content_file_view)
    LinearLayout contentFileView;
    @BindView(R.id.file_name_view)
    TextView fileNameView;
    @BindView(R.id.file_desc_view)
    TextView fileDescView;
    @BindView(R.id.file_img_view)
    ImageView fileImgView;
    @BindView(R.id.file_enter_view)
    ImageView fileEnterView;
    @BindView(R.id.use_view)
    LinearLayout useView;

    @BindView(R.id.skill_view)
    LinearLayout skillView;


    public CommonTabTextAdapter tabTextAdapter;
    public CommonOneTextAdapter oneTextAdapter;

    public View rootView;
    public int fileCount = 0;
    public boolean fileSelecting = false;
    public AiExpertListVO.BodyBean selectedExpert;
    public AiFileAdapter fileAdapter;
    public List<FileData> fileList = new ArrayList<>();
    public String expireDate = "";
    public int memberType = 1;
    public int freeTimes = 0;
    public boolean expired = false;
    public boolean deepThinkEnabled = true;
    public boolean deepAnalysisEnabled = true;
    public FilePushVO.BodyData fileBody;
    public String docCode = "zyqc";
    public String templateCode = "template01";
    public VipCommonDialog vipDialog;
    public List<FilePushVO.BodyData> fileInfoList = new ArrayList<>();
    public List<FilePushVO.BodyData> bookFileList = new ArrayList<>();
    public List<FilePushVO.BodyData> analysisResults = new ArrayList<>();
    public List<AiSkillListVO.BodyBean> skillList = new ArrayList<>();
    public int currentMode = -1;
    //标记书籍列表当前选中位置
    public int bookPosition = 0;
    //标记写作列表当前选中位置
    public int scrollPosition = 0;
    public List<CommonItemCheckVO> checkItems = new ArrayList<>();
    //案例检索类型（1为法条，其他为案例）
    public int caseSearchType = 0;
    public List demoList = new ArrayList<>();
    public List<HomeDemoListVO.BodyData> demoList2 = new ArrayList<>();

    public final void onHistoryClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击历史记录", "小理AI页面_点击历史记录");
        CommonHistoryActivity.start(getActivity(), currentMode);
    }

    public final void onEditFileClick(View view) {
        if (currentMode == -1) {
            // freeTimes of -1 means no limit. When expired is true, this free-count gate is
            // skipped.
            if (!expired && freeTimes != -1 && freeTimes < 1) {
                VipBottomViewDialog dialog = new VipBottomViewDialog(getActivity(), memberType);
                dialog.show();
                return;
            }
        } else {
            // In the other modes the membership check decides; a true result means a dialog was
            // shown, so stop.
            if (checkVipOrShow()) {
                return;
            }
        }
        // One conversation may hold at most 20 files.
        if (this.fileCount >= 20) {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "一个会话最多上传20个文件哦");
            return;
        }
        //清空临时数据
        if (fileInfoList != null && !fileInfoList.isEmpty()) {
            fileInfoList.clear();
        }
        if (bookFileList != null && !bookFileList.isEmpty()) {
            bookFileList.clear();
        }
        // Marks that the upcoming upload adds to the attached-file list. showUploadDialog resets
        // it if the membership check stops it.
        fileSelecting = true;
        showUploadDialog();
    }

    public final void onAttachClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击附件上传", "小理AI页面_点击附件上传");
        if (currentMode == -1) {
            if (!expired && freeTimes != -1 && freeTimes < 1) {
                VipBottomViewDialog dialog = new VipBottomViewDialog(getActivity(), memberType);
                dialog.show();
                return;
            }
        } else {
            if (checkVipOrShow()) {
                return;
            }
        }
        if (currentMode == 1) {
            //写作
            fileSelecting = false;
        } else {
            if (this.fileCount >= 20) {
                ToastUtil.INSTANCE.showTextToast(getActivity(), "一个会话最多上传20个文件哦");
                return;
            }
            fileSelecting = true;
        }
        //清空临时数据
        if (fileInfoList != null && !fileInfoList.isEmpty()) {
            fileInfoList.clear();
        }
        if (bookFileList != null && !bookFileList.isEmpty()) {
            bookFileList.clear();
        }
        showUploadDialog();
    }

    public final void onSendClick(View view) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击发送", "小理AI页面_点击发送");
        String question = editView.getText().toString().trim();
        //没有输入内容
        if (TextUtils.isEmpty(question)) {
            return;
        }
        // Mode 0 works on an uploaded file, so typed text alone is not sent.
        if (currentMode == 0) {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "请上传文件");
            return;
        }
        // When expired is true, the free-count gate is skipped and the message goes out directly.
        if (expired) {
            sendMessage(question);
            return;
        }
        if (currentMode == -1) {
            if (freeTimes == -1) {
                sendMessage(question);
            } else if (freeTimes >= 1) {
                sendMessage(question);
            } else {
                VipBottomViewDialog dialog = new VipBottomViewDialog(getActivity(), memberType);
                dialog.show();
            }
        } else {
            // In modes other than -1 this only runs the membership check. The message is not sent
            // from here.
            checkVipOrShow();
        }
    }

    public final void onFullScreenClick(View view) {
        if (currentMode == 3) {
            ContractProduceActivity.launch(getActivity());
        } else if (currentMode == 2) {
            FullScreenWebActivity.start4(getActivity());
        }
    }

    //深度思考
    public final void onDeepThinkClick(View view) {
        // Mode 4 keeps its own deep-analysis flag and preference key, and shows no toast. Other
        // modes share the AI deep-think flag.
        if (this.currentMode == 4) {
            this.deepAnalysisEnabled = !this.deepAnalysisEnabled;
            setDeepThinking(this.deepAnalysisEnabled);
            PreferenceStore.putPreference("DEEP_STATUS_ANALYSIS", this.deepAnalysisEnabled);
            return;
        }
        this.deepThinkEnabled = !this.deepThinkEnabled;
        if (this.deepThinkEnabled) {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "已开启深度思考");
        } else {
            ToastUtil.INSTANCE.showTextToast(getActivity(), "已关闭深度思考");
        }
        setDeepThinking(this.deepThinkEnabled);
        // Persisted so the choice survives a restart of the screen.
        PreferenceStore.putPreference("DEEP_STATUS_AI", this.deepThinkEnabled);
    }

    public final void removeFile(int position) {
        if (analysisResults != null && !analysisResults.isEmpty()) {
            Iterator<FilePushVO.BodyData> iterator = analysisResults.iterator();
            while (iterator.hasNext()) {
                FilePushVO.BodyData next = iterator.next();
                // This reads fileList at position, so it must run before fileList.remove(position)
                // below. Every result whose name matches case-insensitively is removed, not just
                // the first.
                if (fileList.get(position).getFileName().equalsIgnoreCase(next.getFileName())) {
                    iterator.remove();
                }
            }
        }
        // fileCount and fileList must move together. The badge and the 20-file limit both read
        // fileCount.
        fileCount--;
        fileList.remove(position);
        if (fileCount < 1) {
            editAiView.setVisibility(View.GONE);
        } else {
            fileAdapter.setFiles(fileList);
            fileAdapter.notifyDataSetChanged();
            editAiNumberView.setText(String.valueOf(fileCount));
            editAiView.setVisibility(View.VISIBLE);
        }
    }

    public final void applyInputText(int position, String text) {
        // Contract generation (3) and mode 2 send the picked text at once. Other modes only fill
        // the input with the cursor at the end.
        if (currentMode == 3 || currentMode == 2) {
            sendMessage(text);
        } else {
            editView.setText(text);
            editView.setSelection(text.length());
        }
    }

    public final void onTabSelected(int position, String text) {
        // Capture the old state before every check is cleared, so tapping the selected tab can
        // switch back to the default mode.
        boolean isSelected = checkItems.get(position).isCheck();
        for (CommonItemCheckVO vo : checkItems) {
            vo.setCheck(false);
        }
        // The book page is kept only when tab 0 is freshly selected. Any other tap resets it to
        // page 0.
        if (bookPosition != 0 && (position != 0 || isSelected)) {
            bookPosition = 0;
            resetBookFragments();
            bookPageView.setCurrentItem(0);
        }
        // Uses the previous currentMode, since it is reassigned below. The write page survives
        // when leaving or entering tab 1.
        if (currentMode != 1 && position != 1) {
            scrollPosition = 0;
            clearAllWriteFragments();
            writePageView.setCurrentItem(0);
        }
        // currentMode doubles as the index into checkItems for tabs 0 to 5. -1 is the default AI
        // chat.
        currentMode = position;
        if (position == -1) {
            resetExpertToDefault();
            updateSkillView();
            setDeepThinking(deepThinkEnabled);
            deepImgView.setVisibility(View.VISIBLE);
            editSkillView.setVisibility(View.VISIBLE);
            if (fileList != null && !fileList.isEmpty()) {
                editAiView.setVisibility(View.VISIBLE);
            }
            switchMode();
        } else {
            //原本是选中才要取消
            if (!isSelected) {
                checkItems.get(position).setCheck(true);
            } else {
                //手动触发回到默认
                currentMode = -1;
            }
            if (currentMode == -1) {
                resetExpertToDefault();
                setDeepThinking(deepThinkEnabled);
                deepImgView.setVisibility(View.VISIBLE);
                editSkillView.setVisibility(View.VISIBLE);
                if (fileList != null && !fileList.isEmpty()) {
                    editAiView.setVisibility(View.VISIBLE);
                }
            } else {
                deepImgView.setVisibility(View.GONE);
                editAiView.setVisibility(View.GONE);
                editSkillView.setVisibility(View.GONE);
            }
            updateSkillView();
            switchMode();
            tabTextAdapter.setItems(checkItems);
            tabTextAdapter.notifyDataSetChanged();
        }
    }

    public final void fillTabList(List<String> titles, List<CommonTabsVO> items) {
        // Appends to items without clearing it, so calling this twice duplicates the entries.
        for (int i = 0; i < titles.size(); i++) {
            CommonTabsVO vo = new CommonTabsVO();
            vo.setType(titles.get(i));
            vo.setName("");
            vo.setId(0);
            items.add(vo);
        }
    }

    public final void openMemberBuy() {
        MemberBuyActivity.start(getActivity(), memberType);
        // vipDialog must already exist; it is created in onDemoQuestionClick before this can be
        // called back.
        vipDialog.dismiss();
    }

    //显示ai问答界面
    public final void showDefaultWelcome() {
        currentMode = -1;
        if (!checkItems.isEmpty()) {
            for (CommonItemCheckVO vo : checkItems) {
                vo.setCheck(false);
            }
            tabTextAdapter.setItems(checkItems);
            tabTextAdapter.notifyDataSetChanged();
        }
        showHelloView(2131689821, "您的全天候智能法律顾问，随时为您解答法律疑难", demoList);
    }

    public final void scrollTabListToEnd() {
        // Targets checkItems.size(), which lies one past the last index.
        tabListView.smoothScrollToPosition(checkItems.size());
    }

    public final void selectTabAt(int position) {
        currentMode = position;
        switchMode();
        for (CommonItemCheckVO vo : checkItems) {
            vo.setCheck(false);
        }
        checkItems.get(position).setCheck(true);
        tabTextAdapter.setItems(checkItems);
        tabTextAdapter.notifyDataSetChanged();
        // Scrolling is delayed 200 ms so it runs after the adapter refresh. Tab 5 sits at the end
        // of the list, and every other tab scrolls to the start.
        tabListView.postDelayed(() -> {
            if (position == 5) {
                scrollTabsToEnd();
            } else {
                scrollTabsToStart();
            }
        }, 200);
    }

    public final void onDemoQuestionClick(int position, String name, String question) {
        EventTracker.trackEvent(getActivity(), "小理AI页面_点击示例问题", "小理AI页面_点击示例问题");
        // "no_vip" is a marker name. It opens the membership dialog instead of selecting a
        // category.
        if ("no_vip".equals(name)) {
            vipDialog = new VipCommonDialog(getActivity(), 0, 4, "", expireDate, () -> openMemberBuy());
            vipDialog.show();
            return;
        }
        onCheckItemSelected(name, demoList2.get(position).getSubCategory());
        if (!TextUtils.isEmpty(question)) {
            editView.setText(question);
            editView.setSelection(question.length());
        } else {
            editView.setText("");
        }
        if ("法律研究".equalsIgnoreCase(name) || "AI检索".equalsIgnoreCase(name)) {
            // These two categories sit at the end of the tab list. The 300 ms delay lets the
            // selection settle first.
            moreListView.postDelayed(() -> scrollTabListToEnd(), 300);
        }
    }

    public void resetChat(boolean clearInput) {
        // Views are not bound yet, so there is nothing to reset.
        if (rootView == null) {
            return;
        }
        currentMode = -1;
        if (clearInput) {
            editView.setText("");
        }
        for (CommonItemCheckVO item : checkItems) {
            item.setCheck(false);
        }
        // Pages are rebuilt only when they moved away from the first item.
        if (bookPosition != 0) {
            bookPosition = 0;
            resetBookFragments();
            bookPageView.setCurrentItem(0);
        }
        if (scrollPosition != 0) {
            scrollPosition = 0;
            clearAllWriteFragments();
            writePageView.setCurrentItem(0);
        }
        setDeepThinking(deepThinkEnabled);
        tabTextAdapter.setItems(checkItems);
        tabTextAdapter.notifyDataSetChanged();
        editView.setHint("开始提问，或选择其他进阶功能...");
        showHelloView(2131689821, "您的全天候智能法律顾问，随时为您解答法律疑难", demoList);
    }

    //发送消息
    public final void sendMessage(String question) {
        if (currentMode == 0) {
            // 此模式下不发送
        } else if (currentMode == 5) {//案例检索
            editView.setText("");
            // caseSearchType 1 searches laws; any other value searches cases.
            if (caseSearchType == 1) {
                CaseAiSearchWebActivity.launch(getActivity(), "law", question, "");
            } else {
                CaseAiSearchWebActivity.launch(getActivity(), "case", question, "");
            }
        } else if (currentMode == 3) {
            editView.setText("");
            // Only these three phrases launch contract generation. Other text clears the input and
            // launches nothing.
            if (question.contains("帮我起草一份买卖合同")) {
                ContractProduceActivity.launchWithParams(getActivity(), "ask", "3", "");
            } else if (question.contains("帮我起草一份借贷合同")) {
                ContractProduceActivity.launchWithParams(getActivity(), "ask", "1", "");
            } else if (question.contains("帮我起草一份劳动合同")) {
                ContractProduceActivity.launchWithParams(getActivity(), "ask", "2", "");
            }
        } else if (currentMode == 2) {
            // 此模式下不发送
        } else if (currentMode == 4) {//法律研究
            editView.setText("");
            LawWebActivity.start(getActivity(), question, "");
        } else if (currentMode == 1) {//写作
            // The current doc and template codes are used once, then cleared to empty for later
            // sends from this mode.
            WriteWebActivity.launch(getActivity(), "demo", docCode, templateCode, "", question, "");
            editView.setText("");
            clearAllWriteFragments();
            templateCode = "";
            docCode = "";
        } else {
            //ai问答
            String finalJson = "";
            String skillCheck = "";
            boolean hasFailed = false;
            if (analysisResults != null && !analysisResults.isEmpty()) {
                for (FilePushVO.BodyData vo : analysisResults) {
                    if (vo.getAnalysisCode() == -1) {
                        hasFailed = true;
                        break;
                    }
                }
            }
            if (hasFailed) {
                ToastUtil.INSTANCE.showTextToast(getActivity(), "内容有点多，小理一次读不完，麻烦先删减文件再发送哦～");
                return;
            } else if (analysisResults != null && !analysisResults.isEmpty()) {
                // Any entry left in analysisResults blocks sending. A code of -1 gives the "too
                // much content" message; any other entry gives the parse-failure message. Sending
                // goes on only when the list is empty.
                ToastUtil.INSTANCE.showTextToast(getActivity(), "文件解析失败");
                return;
            }
            fileBody = null;
            editView.setText("");
            fileCount = 0;
            editAiView.setVisibility(View.GONE);
            //附带的文件列表数据不为空，要带上文件信息
            if (fileList != null && !fileList.isEmpty()) {
                // Serialize before clearing, because the same list is emptied on the next line.
                finalJson = new Gson().toJson(fileList);
                fileList.clear();
            }
            StringBuilder skillName = new StringBuilder();
            //已选中的技能
            if (skillList != null && !skillList.isEmpty()) {
                List<String> skillNames = new ArrayList<>();
                for (AiSkillListVO.BodyBean vo : skillList) {
                    if (vo.getCheck() == 1) {
                        skillName.append(vo.getSkillShowName()).append("/");
                        skillNames.add(vo.getSkillName());
                        // Checked skills are marked 2 before the list is cleared below, so the
                        // same objects are not read as checked again.
                        vo.setCheck(2);
                    }
                }
                //说明有选中的技能
                if (!skillNames.isEmpty()) {
                    skillCheck = new Gson().toJson(skillNames);
                }
            }
            String finalSkillName = "";
            if (!TextUtils.isEmpty(skillName.toString())) {
                // Drops the trailing "/". Two checked skills "A" and "B" build "A/B/", which
                // becomes "（使用技能：A/B）".
                finalSkillName = "（使用技能：" + skillName.toString().substring(0, skillName.toString().length() - 1) + "）";
            }
            //清空技能
            if (skillList != null && !skillList.isEmpty()) {
                skillList.clear();
            }
            skillView.setVisibility(View.GONE);
            // selectedExpert is dereferenced here, so it must be set whenever a default-mode
            // message is sent. It is reset right after the launch.
            AiNewModelActivity.start3(getActivity(), 2, question, true, false,
                    finalJson, skillCheck, finalSkillName,
                    selectedExpert.getExpertName(),
                    selectedExpert.getExpertShowName(),
                    selectedExpert.getExpertIcon());
            resetExpertToDefault();
        }
    }

    public final void showUploadDialog() {
        // This check also runs after the callers' own gate. A true result cancels the pending file
        // selection.
        if (checkVipOrShow()) {
            fileSelecting = false;
            return;
        }
        UploadTypeDialog dialog = new UploadTypeDialog(getActivity(), true, position -> handleUploadOption(position));
        dialog.show();
    }

    public final void showHelloView(int imageResId, String text, List cardList) {
        useView.setVisibility(View.GONE);
        contentWriteView.setVisibility(View.GONE);
        contentBookView.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        editFileView.setVisibility(View.GONE);
        contentFileView.setVisibility(View.GONE);
        hiView.setImageResource(imageResId);
        hiTextView.setText(text);
        if (currentMode == 5) {
            aiCaseLayout.setVisibility(View.VISIBLE);
        } else {
            aiCaseLayout.setVisibility(View.GONE);
        }
        // The default chat shows the chat, attachment and skill controls. Other modes show the
        // intro text, demo cards and top bar.
        if (currentMode == -1) {
            deepImgView.setVisibility(View.VISIBLE);
            fileView.setVisibility(View.VISIBLE);
            hiTextView.setVisibility(View.GONE);
            demoListView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.VISIBLE);
            aiMoreLayout.setVisibility(View.VISIBLE);
            topCommonView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.VISIBLE);
        } else {
            deepImgView.setVisibility(View.GONE);
            fileView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.GONE);
            aiMoreLayout.setVisibility(View.GONE);
            hiTextView.setVisibility(View.VISIBLE);
            demoListView.setVisibility(View.VISIBLE);
            topCommonView.setVisibility(View.VISIBLE);
        }
        oneTextAdapter.setItems(cardList);
        oneTextAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void createNewAiChat(AiNewChatEvent event) {
        // A new-chat event resets everything, including the typed input.
        resetChat(true);
    }

    public final void showModeView(int imageResId, String text, List cardList) {
        // Mode 3 (contract generation) shows demo cards. Every other mode uses the contract-review
        // file entry.
        if (currentMode == 3) {//合同生成
            useView.setVisibility(View.GONE);
            demoListView.setVisibility(View.VISIBLE);
            topCommonView.setVisibility(View.VISIBLE);
            oneTextAdapter.setItems(cardList);
            oneTextAdapter.notifyDataSetChanged();
            fileNameView.setText("合同生成");
            fileDescView.setText("点击填写合同要求，生成专业法律合同");
            fileImgView.setImageResource(2131689902);
            fileEnterView.setImageResource(2131689905);
        } else {
            useView.setVisibility(View.VISIBLE);
            demoListView.setVisibility(View.GONE);
            fileNameView.setText("合同审查");
            fileDescView.setText("点击上传合同文件，进行专业审查");
            fileImgView.setImageResource(2131689942);
            fileEnterView.setImageResource(2131689904);
        }
        aiCaseLayout.setVisibility(View.GONE);
        contentBookView.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        editFileView.setVisibility(View.GONE);
        fileView.setVisibility(View.GONE);
        aiChatLayout.setVisibility(View.GONE);
        aiMoreLayout.setVisibility(View.GONE);
        contentWriteView.setVisibility(View.GONE);
        contentFileView.setVisibility(View.VISIBLE);
        hiTextView.setVisibility(View.VISIBLE);
        hiView.setImageResource(imageResId);
        hiTextView.setText(text);
    }

}
