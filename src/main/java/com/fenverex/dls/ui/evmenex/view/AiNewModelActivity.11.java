package com.fenverex.dls.ui.evmenex.view;

import app.util2.FileHelper;
import app.util2.FileUploadUtil;
import app.util2.MediaFileUtil;
import app.util2.StringUtils;
import util.ToastUtil;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import access.AccessChecker;
import app.api2.DiscussRequests;
import app.api2.SearchApi;
import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiNewChatEvent;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.BaseBooleanVo;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;
import com.fenverex.dls.dto.vo.CaseContentVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.LawQuoteWindowVO;
import com.fenverex.dls.dto.vo.QuestionModelMenuVO;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.ui.evmenex.adapter.QuestionModelMenuAdapter;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import events.EventDispatcher;
import markdown.MarkdownRenderer;
import app.network.GptApi;
import upload.UploadCallback;
import retrofit2.Call;
import retrofit2.Response;

public class AiNewModelActivity extends BaseOriActivity {
    @BindView(R.id.right_slide_view)
    RelativeLayout rightSlideView;
    @BindView(R.id.root_view)
    DrawerLayout rootView;
    @BindView(R.id.model_list_view)
    XRecyclerView modelListView;

    @BindView(R.id.edit_ai_number_view)
    TextView editAiNumberView;

    @BindView(R.id.edit_ai_view)
    LinearLayout editAiView;

    @BindView(R.id.case_content_replay)
    LinearLayout caseNumberReplay;

    @BindView(R.id.number_content_text)
    TextView numberContentText;

    @BindView(R.id.number_think_line)
    View numberThinkLine;

    @BindView(R.id.number_smart_line)
    View numberSmartLine;

    @BindView(R.id.number_point_line)
    View numberPointLine;

    public String caseId = "";
    public boolean deepEnabled = false;
    public int selectedIndex = 0;
    public String articleUrl = "";
    public int remainingQuota = -1;
    public int shareMode = 0;

    public boolean isRefreshing = false;
    public boolean autoRefresh = true;

    public boolean firstLoad = true;
    public List chatHistory = new ArrayList<>();
    public boolean isAnswerComplete = true;

    public AiFileAdapter fileAdapter;
    public Uri cameraImageUri = null;
    public int uploadIndex = 0;

    public String imageFileName;

    public List attachedFileList = new ArrayList<>();
    public List bookFiles = new ArrayList<>();
    public List bookWeiFiles = new ArrayList<>();

    /**
     * Handles a file-picker result by collecting the picked files into bookFiles, dropping
     * oversized ones, then starting the sequential upload. Each file's completion arrives later
     * through handleFilePush.
     */
    public final void handlePickedFiles(Intent result) {
        // Reset so the upload chain starts at the first file of this batch.
        fileIndex = 0;
        String batchId = MediaFileUtil.INSTANCE.generateUniqueId();
        // At most 20 files can be attached in total, so only the slots not already taken by
        // attached files (fileCount) are offered. For example, 15 attached leaves 5.
        int remainingSlots = 20 - fileCount;
        FileUploadUtil.collectPickedFiles(this, result, bookFiles, remainingSlots, batchId);
        if (bookFiles != null && !bookFiles.isEmpty()) {
            Iterator iterator = bookFiles.iterator();
            while (iterator.hasNext()) {
                BookFileVO file = (BookFileVO) iterator.next();
                // Oversized files are removed here with one toast each, before sorting and
                // uploading, so they never count toward the batch size that handleFilePush
                // compares against.
                if (file.isMax()) {
                    ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, "上传的文件大小不能超过100MB");
                    iterator.remove();
                }
            }
            // If every picked file was oversized, nothing is uploaded and the loading dialog
            // opened for the pick is closed.
            if (bookFiles == null || bookFiles.isEmpty()) {
                loadingDialog.dismiss();
                return;
            }
            // Sorting happens before the first upload because fileIndex walks bookFiles in this
            // order.
            FileHelper.sortBookFiles(bookFiles);
            uploadCurrentFile();
        } else {
            ToastUtil.INSTANCE.showTextToast(this, "获取文件失败");
            loadingDialog.dismiss();
        }
    }

    public boolean isPreviewOpen = false;
    public String sessionId;
    public String qaId;
    public int fileIndex = 0;
    public int fileCount = 0;
    public List pushedFiles = new ArrayList<>();
    public List menuItems = new ArrayList<>();
    public FilePushVO.BodyData filePushData;
    public QuestionModelMenuAdapter menuAdapter;
    public GptApi apiService;
    public GptApi fileService;
    public SearchApi lawService;
    public String currentQuestion;

    public final void sendFileChat(String userQuestion) {
        String batchId = MediaFileUtil.INSTANCE.generateUniqueId();
        FileUploadUtil.prepareAndUpload(fileService, userQuestion, caseId, bookFiles, batchId, true, new UploadCallback() {
            @Override
            public void onStart() {
            }

            // Any upload error ends the wait by closing the loading dialog. An empty message shows
            // no toast.
            @Override
            public void onError(String message) {
                AiNewModelActivity.this.loadingDialog.dismiss();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.INSTANCE.showTextToast(AiNewModelActivity.this, message);
                }
            }
        });
    }

    /**
     * Handles one streamed chunk of the case answer. Each chunk replaces the whole text shown, so
     * getResult is taken to hold the full answer so far.
     */
    public final void handleCaseStream(String data) {
        try {
            // The timer is cancelled on every chunk, including ones that later fail to parse.
            cancelTimer();
            CaseContentVO content = new Gson().fromJson(data, CaseContentVO.class);
            // The reply area is shown only once the end marker arrives.
            if (content.isEnd()) {
                isAnswerComplete = true;
                caseNumberReplay.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(content.getResult())) {
                String result = StringUtils.instance.stripMaskChars(content.getResult());
                setLinkedHtmlText(numberContentText, result, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one server push per uploaded file. uploadIndex counts pushes, not successes, so
     * unparseable or non-file_analysis pushes still move the batch toward completion.
     */
    public final void handleFilePush(String data) {
        uploadIndex += 1;
        FilePushVO pushVO = null;
        boolean pushState = false;
        String fileName = "";
        try {
            pushVO = new Gson().fromJson(data, FilePushVO.class);
            if (pushVO != null && pushVO.getData() != null && "file_analysis".equals(pushVO.getSseType())) {
                // Analysis code 1 marks the file's status as 1. Any other code is stored in
                // pushedFiles, and -1 or -2 is also kept for the end-of-batch toast. Only the last
                // such code in a batch is kept.
                if (pushVO.getData().getAnalysisCode() == 1) {
                    pushState = true;
                } else {
                    if (pushVO.getData().getAnalysisCode() == -1 || pushVO.getData().getAnalysisCode() == -2) {
                        filePushData = pushVO.getData();
                    }
                    pushedFiles.add(pushVO.getData());
                }
                fileName = pushVO.getData().getFileName();
                if (!TextUtils.isEmpty(pushVO.getData().getFileId())) {
                    reportFileId(pushVO.getData().getFileId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Files are matched by name, ignoring case. A name already attached sets code 99, which
        // overrides any -1 or -2 kept earlier in the batch.
        if (pushVO != null && !TextUtils.isEmpty(fileName)) {
            // a file already in the attached list is reported and not added again
            boolean isDuplicate = false;
            if (attachedFileList != null && !attachedFileList.isEmpty()) {
                for (Iterator it = attachedFileList.iterator(); it.hasNext(); ) {
                    FileData fileData = (FileData) it.next();
                    if (fileData.getFileName().equalsIgnoreCase(fileName)) {
                        FilePushVO.BodyData bodyData = new FilePushVO.BodyData();
                        bodyData.setAnalysisMsg(fileName + "已上传，无需重复上传");
                        bodyData.setAnalysisCode(99);
                        filePushData = bodyData;
                        isDuplicate = true;
                        break;
                    }
                }
            }
            // isPreviewOpen chooses the source list. bookFiles is used for picked files and
            // bookWeiFiles for files chosen from the preview.
            if (!isDuplicate && !isPreviewOpen) {
                if (bookFiles != null && !bookFiles.isEmpty()) {
                    for (Iterator it = bookFiles.iterator(); it.hasNext(); ) {
                        BookFileVO bookFileVO = (BookFileVO) it.next();
                        if (fileName.equalsIgnoreCase(bookFileVO.getName())) {
                            FileData fileData = new FileData();
                            if (pushVO.getData() != null) {
                                fileData.setUrl(pushVO.getData().getUrl());
                                fileData.setFileId(pushVO.getData().getFileId());
                                fileData.setFileName(pushVO.getData().getFileName());
                                fileData.setFileSize(pushVO.getData().getFileSize());
                            } else {
                                fileData.setUrl(bookFileVO.getUrl());
                                fileData.setFileId(bookFileVO.getFileId());
                                fileData.setFileName(bookFileVO.getName());
                                fileData.setFileSize(bookFileVO.getFileSize());
                            }
                            fileData.setFileHash(bookFileVO.getFileHash());
                            fileData.setStatus(pushState ? 1 : 0);
                            // New files go to the front, so the newest attachment is listed first.
                            attachedFileList.add(0, fileData);
                            break;
                        }
                    }
                }
            } else if (!isDuplicate && bookWeiFiles != null && !bookWeiFiles.isEmpty()) {
                for (Iterator it = bookWeiFiles.iterator(); it.hasNext(); ) {
                    BookWeiFileVO.FileBody fileBody = (BookWeiFileVO.FileBody) it.next();
                    if (fileName.equalsIgnoreCase(fileBody.getName())) {
                        FileData fileData = new FileData();
                        if (pushVO.getData() != null) {
                            fileData.setUrl(pushVO.getData().getUrl());
                            fileData.setFileId(pushVO.getData().getFileId());
                            fileData.setFileName(pushVO.getData().getFileName());
                            fileData.setFileSize(pushVO.getData().getFileSize());
                        } else {
                            fileData.setFileId(fileBody.getFileId());
                            fileData.setFileName(fileBody.getName());
                            fileData.setFileSize(fileBody.getFileSize());
                        }
                        fileData.setFileHash(fileBody.getFileHash());
                        fileData.setStatus(pushState ? 1 : 0);
                        attachedFileList.add(0, fileData);
                        break;
                    }
                }
            }
        }

        // The batch is done when the push count equals the list size. For example, with 3 files
        // the third push refreshes the UI, and the first two each trigger the next upload. Pushes
        // beyond the size never match and keep the chain going.
        if (!isPreviewOpen) {
            if (bookFiles != null && !bookFiles.isEmpty()) {
                if (uploadIndex == bookFiles.size()) {
                    loadingDialog.dismiss();
                    fileCount = attachedFileList.size();
                    editAiView.setVisibility(View.VISIBLE);
                    editAiNumberView.setText(String.valueOf(fileCount));
                    fileAdapter.setFiles(attachedFileList);
                    fileAdapter.notifyDataSetChanged();

                    // At most one toast per batch: -1 shows a fixed limit message, -2 and 99 show
                    // the server or duplicate message. The stored code is then cleared so it
                    // cannot carry into the next batch.
                    if (filePushData != null) {
                        if (filePushData.getAnalysisCode() == -1) {
                            ToastUtil.INSTANCE.showTextToast(this, "文件超出限制");
                        } else if (filePushData.getAnalysisCode() == -2 || filePushData.getAnalysisCode() == 99) {
                            if (!TextUtils.isEmpty(filePushData.getAnalysisMsg())) {
                                ToastUtil.INSTANCE.showTextToast(this, filePushData.getAnalysisMsg());
                            }
                        }
                        filePushData = null;
                    }
                } else {
                    fileIndex++;
                    uploadCurrentFile();
                }
            }
        } else if (bookWeiFiles != null && !bookWeiFiles.isEmpty()) {
            if (uploadIndex == bookWeiFiles.size()) {
                loadingDialog.dismiss();
                // The preview path ends here, so later pushes are routed back to the bookFiles
                // branch.
                isPreviewOpen = false;
                fileCount = attachedFileList.size();
                editAiView.setVisibility(View.VISIBLE);
                editAiNumberView.setText(String.valueOf(fileCount));
                fileAdapter.setFiles(attachedFileList);
                fileAdapter.notifyDataSetChanged();

                if (filePushData != null) {
                    if (filePushData.getAnalysisCode() == -1) {
                        ToastUtil.INSTANCE.showTextToast(this, "文件超出限制");
                    } else if (filePushData.getAnalysisCode() == -2 || filePushData.getAnalysisCode() == 99) {
                        if (!TextUtils.isEmpty(filePushData.getAnalysisMsg())) {
                            ToastUtil.INSTANCE.showTextToast(this, filePushData.getAnalysisMsg());
                        }
                    }
                    filePushData = null;
                }
            } else {
                uploadNextFile();
            }
        }
    }

    /**
     * The three lines use INVISIBLE so they keep their layout space. The reply area uses GONE and
     * takes none.
     */
    public final void hideNumberLines() {
        numberThinkLine.setVisibility(View.INVISIBLE);
        numberSmartLine.setVisibility(View.INVISIBLE);
        numberPointLine.setVisibility(View.INVISIBLE);
        caseNumberReplay.setVisibility(View.GONE);
    }

    /**
     * Fetches the quoted-law window for a link and opens a dialog. Tapping in the dialog opens the
     * law detail when isGuanwen is true, otherwise the case detail. Nothing opens without a lawId.
     */
    public final void showLawReference(String referenceLink, boolean isGuanwen) {
        request(lawService.getQuoteLawWindow(referenceLink), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null
                        && ((LawQuoteWindowVO) response.body()).isSuccess()) {
                    LawQuoteWindowVO body = (LawQuoteWindowVO) response.body();
                    LawWindowShowDialog dialog = new LawWindowShowDialog(AiNewModelActivity.this, () -> {
                        if (body.getBody() != null && !TextUtils.isEmpty(body.getBody().getLawId())) {
                            if (isGuanwen) {
                                Intent intent = new Intent(AiNewModelActivity.this, WisdomLawDetailActivity.class);
                                intent.putExtra("selectList", "");
                                intent.putExtra("queryId", "");
                                intent.putExtra("lawId", body.getBody().getLawId());
                                intent.putExtra("type", WisdomLawDetailActivity.SUBSCRIBE_TYPE);
                                AiNewModelActivity.this.startActivity(intent);
                            } else {
                                WisdomCaseDetailActivity.start(AiNewModelActivity.this, 9, body.getBody().getLawId(), null, null, 0, "案例", "");
                            }
                        }
                    }, body.getBody());
                    dialog.show();
                } else if (response.body() != null && !TextUtils.isEmpty(((LawQuoteWindowVO) response.body()).getMsg())) {
                    ToastUtil.INSTANCE.showToast(AiNewModelActivity.this, ((LawQuoteWindowVO) response.body()).getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * Renders HTML answer text in which each link becomes an in-app question rather than a browser
     * link.
     */
    public final void setLinkedHtmlText(TextView textView, String htmlContent, boolean isComplete) {
        // Html.fromHtml treats newlines as spaces, so they are turned into <br> first to keep the
        // line breaks.
        String processedHtml = StringUtils.instance.stripMaskChars(htmlContent).replaceAll("\n", "<br>");
        Spanned spanned = Html.fromHtml(processedHtml);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        URLSpan[] urlSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            LawLinkSpan clickableSpan = new LawLinkSpan(urlSpan.getURL(), isComplete);
            int start = ssb.getSpanStart(urlSpan);
            int end = ssb.getSpanEnd(urlSpan);
            int flags = ssb.getSpanFlags(urlSpan);
            // Only links containing "id=" get the click handler. Every link is greyed, and every
            // original URLSpan is removed so LinkMovementMethod cannot open it as a URL.
            if (LawLinkSpan.getText(clickableSpan).contains("id=")) {
                ssb.setSpan(clickableSpan, start, end, flags);
            }
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_bg)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.removeSpan(urlSpan);
        }

        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        MarkdownRenderer markdownRenderer = new MarkdownRenderer.Builder(textView)
                .setRenderLinks(false)
                .setTextColor(getResources().getColor(R.color.grey_bg))
                .setTextSize(24f)
                .setLinkColor(getResources().getColor(R.color.grey_bg))
                .build();

        markdownRenderer.setOnLinkClick((link, anchorText) -> {
            logText(link, anchorText);
        });
    }

    /**
     * Link span that sends its link text as a question. While clickable is false, taps do nothing.
     */
    public class LawLinkSpan extends ClickableSpan {
        public String text;
        public boolean clickable;

        public LawLinkSpan(String text, boolean clickable) {
            this.text = text;
            this.clickable = clickable;
        }

        public static String getText(LawLinkSpan span) {
            return span.text;
        }

        @Override
        public void onClick(View widget) {
            if (clickable && !TextUtils.isEmpty(text)) {
                // When the text has an "=", only the part after the position indexOfNth(text, "=",
                // 1) returns is sent, for example a query value. Without one, the whole text is
                // sent.
                if (text.contains("=")) {
                    int index = StringUtils.instance.indexOfNth(text, "=", 1);
                    String question = text.substring(index + 1);
                    AiNewModelActivity.sendSkillQuestion(AiNewModelActivity.this, question, false);
                } else {
                    AiNewModelActivity.sendSkillQuestion(AiNewModelActivity.this, text, false);
                }
            }
        }
    }

    /**
     * Submits a typed question with answerAgain fixed to false, sending the current session, qaId
     * and chat history.
     */
    public final void sendTypedQuestion(String type, String question, boolean showLoading) {
        Map map = new HashMap<>();
        map.put("type", type);
        map.put("answerAgain", Boolean.FALSE);
        map.put("qaId", qaId);
        map.put("sessionId", sessionId);
        map.put("question", question);
        map.put("history", chatHistory);
        requestWithLoading(apiService.submitQuestion(DiscussRequests.toJsonBody(map)), new ApiCallback() {
            @Override
            public void onStart() {
                // The loading dialog is closed as soon as the request starts.
                AiNewModelActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On failure the question is still appended locally so the user's message stays
                // visible.
                AiNewModelActivity.appendMessage(AiNewModelActivity.this, question);
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).setData(AiNewModelActivity.getAnswerList(AiNewModelActivity.this));
                AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                AiNewModelActivity activity = AiNewModelActivity.this;
                activity.modelListView.scrollToPosition(AiNewModelActivity.getAnswerList(activity).size());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A true body means the server accepted the question. Any other result appends the
                // question locally, as on failure.
                if (response.isSuccessful() && response.body() != null && ((BaseBooleanVo) response.body()).getBody()) {
                    // drop message entries of type 6
                    if (AiNewModelActivity.getAnswerList(AiNewModelActivity.this) != null
                            && !AiNewModelActivity.getAnswerList(AiNewModelActivity.this).isEmpty()) {
                        Iterator iterator = AiNewModelActivity.getAnswerList(AiNewModelActivity.this).iterator();
                        while (iterator.hasNext()) {
                            AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                            if (bean.getType() == 6 && bean.isMsgType()) {
                                iterator.remove();
                            }
                        }
                    }
                    // Entries of types 99, 88 and 5 are pruned only when this call switches the
                    // loading flag on, not while it is already set.
                    if (!AiNewModelActivity.isLoading(AiNewModelActivity.this)) {
                        AiNewModelActivity.setLoading(AiNewModelActivity.this, true);
                        // drop entries of types 99, 88 and 5
                        if (AiNewModelActivity.getAnswerList(AiNewModelActivity.this) != null
                                && !AiNewModelActivity.getAnswerList(AiNewModelActivity.this).isEmpty()) {
                            Iterator iterator = AiNewModelActivity.getAnswerList(AiNewModelActivity.this).iterator();
                            while (iterator.hasNext()) {
                                AnswerHistoryVO.BodyBean bean = (AnswerHistoryVO.BodyBean) iterator.next();
                                if (bean.getType() == 99 || bean.getType() == 88 || bean.getType() == 5) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).setData(AiNewModelActivity.getAnswerList(AiNewModelActivity.this));
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                } else {
                    AiNewModelActivity.appendMessage(AiNewModelActivity.this, question);
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).setData(AiNewModelActivity.getAnswerList(AiNewModelActivity.this));
                    AiNewModelActivity.getModelAdapter(AiNewModelActivity.this).notifyDataSetChanged();
                }
                // Scrolls to the list size, one past the last data index.
                AiNewModelActivity activity = AiNewModelActivity.this;
                activity.modelListView.scrollToPosition(AiNewModelActivity.getAnswerList(activity).size());
            }
        }, showLoading);
    }

    public final void onFirstOptionClick(View view) {
        if (shareMode == 1) {
            handleShareOption(1, true);
        } else {
            handleOption(1, true);
        }
    }

    public final void onFirstOptionAltClick(View view) {
        if (shareMode == 1) {
            handleShareOption(1, false);
        } else {
            handleOption(1, false);
        }
    }

    /**
     * The second option does nothing unless AccessChecker.canUse passes. The other options have no
     * such check.
     */
    public final void onSecondOptionClick(View view) {
        if (AccessChecker.canUse(this)) {
            if (shareMode == 1) {
                handleShareOption(2, true);
            } else {
                handleOption(2, true);
            }
        }
    }

    public final void onThirdOptionClick(View view) {
        if (shareMode == 1) {
            handleShareOption(3, true);
        } else {
            handleOption(3, true);
        }
    }

    /**
     * The event is posted before finish so listeners see it while this screen is still open.
     */
    public final void onBackClick(View view) {
        selectedIndex = 0;
        updateChatState(true);
        EventDispatcher.getDefault().post(new AiNewChatEvent());
        finish();
    }

    /**
     * Menu actions: -1 switches session, 0 clears every item's mark, 1 or 2 marks only the tapped
     * item, 3 or 4 are passed to applyMenuAction, and any other value is ignored.
     */
    public final void onMenuItemAction(int position, int action, String title) {
        if (action == -1) {
            String selectedSessionId = ((QuestionModelMenuVO.BodyBean) menuItems.get(position)).getSessionId();
            // sessionId must be non-null here. Picking the current session does nothing, which
            // avoids reloading its history.
            if (!sessionId.equals(selectedSessionId)) {
                sessionId = selectedSessionId;
                loadHistory(selectedSessionId, -1L, false, true, false);
                rootView.f(rightSlideView);
            }
        } else if (action == 0) {
            for (int i = 0; i < menuItems.size(); i++) {
                ((QuestionModelMenuVO.BodyBean) menuItems.get(i)).setType(0);
            }
            menuAdapter.updateData(remainingQuota, sessionId, menuItems);
            menuAdapter.notifyDataSetChanged();
        } else if (action != 1 && action != 2) {
            if (action == 3 || action == 4) {
                applyMenuAction(action, position, title);
            }
        } else {
            for (int i = 0; i < menuItems.size(); i++) {
                if (i == position) {
                    ((QuestionModelMenuVO.BodyBean) menuItems.get(i)).setType(action);
                } else {
                    ((QuestionModelMenuVO.BodyBean) menuItems.get(i)).setType(0);
                }
            }
            menuAdapter.updateData(remainingQuota, sessionId, menuItems);
            menuAdapter.notifyDataSetChanged();
        }
    }
}
