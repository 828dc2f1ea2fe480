package com.fenverex.dls.ui.evmenex.view;

import app.util2.FileUploadHelper;
import app.util2.MediaFileUtil;
import app.util2.FileHelper;
import app.util2.FileUploadUtil;
import app.util2.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import app.ui.base.BaseFragment2;
import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;
import com.fenverex.dls.dto.vo.CommonItemCheckVO;
import com.fenverex.dls.dto.vo.CommonTabsVO;
import com.fenverex.dls.dto.vo.FilePushVO;
import com.fenverex.dls.dto.vo.LimitTimesVO;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.ui.evmenex.adapter.AiFileAdapter;
import com.fenverex.dls.widget.AiExpertListDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.network.GptApi;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.callback.ApiCallback;
import app.callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class EvmeNexFragment extends BaseFragment2 {

    public FilePushVO.BodyData fileBody;

    public AiExpertListDialog expertDialog;//擅长领域弹窗

    public UserPointsApi apiService;

    @BindView(R.id.edit_ai_number_view)
    TextView editAiNumberView;
    @BindView(R.id.edit_ai_view)
    LinearLayout editAiView;

    @BindView(R.id.edit_view)
    EditText editView;

    public GptApi fileClient;
    public GptApi apiService2;

    public String argument2;

    public AiFileAdapter fileAdapter;

    public View rootView;

    @BindView(2131297209)
    TextView skillTextView;
    @BindView(2131297210)
    LinearLayout skillView;

    public int fileIndex = 0;
    public int fileCount = 0;
    public boolean fileSelecting = false;
    public boolean isBookWeiMode = false;
    public String cameraFileName = "";

    public List<FileData> fileList = new ArrayList<>();
    public List<BookWeiFileVO.FileBody> pendingBookWeiFiles = new ArrayList<>();

    public int pageIndex = 1;
    public boolean expired = false;

    public List fileInfoList = new ArrayList<>();

    /**
     * 上传的文件列表
     */
    public List<BookFileVO> bookFileList = new ArrayList<>();

    public int uploadStatus = 0;
    public List<FilePushVO.BodyData> analysisResults = new ArrayList<>();

    public List<String> tabTwoFirstItems = new ArrayList<>();
    public List<CommonItemCheckVO> checkItems = new ArrayList<>();
    public List<CommonTabsVO> tabSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabFiveSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabTwoFirstSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabTwoSecondItems = new ArrayList<>();
    public List<CommonTabsVO> tabTwoSecondTypeItems = new ArrayList<>();

    private void onAiPushData(AiPushDataEvent event) {
        //只处理当前页面选择文件时的文件分析推送
        if (event != null && "file_analysis".equals(event.getType()) && fileSelecting
                && "ai_fragment".equals(MyApplication.currentPage)) {
            handleFilePushResult(event.getData());
        }
    }

    /**
     * Both arguments are stored under "param1" and "param2" and are read back from the fragment's
     * arguments.
     */
    public static EvmeNexFragment newInstance(String param1, String param2) {
        EvmeNexFragment fragment = new EvmeNexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Uri startCamera(Context context) {
        Uri uri = null;
        //拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // From Android 10 the helper's Uri is used directly, with no file on disk. Older
            // versions first create a file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 适配到Android10以上的版本
                uri = FileHelper.createImageUri();
            } else {
                File tempFile = null;
                try {
                    tempFile = FileHelper.createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    // 适配到Android7~Android9的版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempFile);
                    } else {
                        uri = Uri.fromFile(tempFile);
                    }
                }
            }
            // The result is null when no app handles the capture intent or the file could not be
            // created. In that case no activity is started.
            if (uri != null) {
                String imagePath = uri.getPath();//从Uri路径中取出图片名称
                // The name is taken from the last path segment with ".jpg" added. If the path is
                // empty or ends in "/", the previous cameraFileName is kept.
                if (!TextUtils.isEmpty(imagePath) && imagePath.contains("/") && !imagePath.endsWith("/")) {
                    cameraFileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                    cameraFileName = cameraFileName + ".jpg";
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The camera app needs write permission on the Uri to save the photo there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 1000);
            }
        }

        return uri;
    }

    private void initData() {
        int[] imgOne = new int[]{2131689940, 2131689951, 2131689942, 2131689944, 2131689947, 2131689949};
        int[] imgTwo = new int[]{2131689941, 2131689952, 2131689943, 2131689945, 2131689948, 2131689950};

        List<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903061)));
        tabTwoFirstItems.addAll(items);

        List<String> testSecondList = Arrays.asList(getResources().getStringArray(2130903050));
        List<String> tabTwoSecondList = Arrays.asList(getResources().getStringArray(2130903059));
        List<String> tabTwoSecondTypeList = Arrays.asList(getResources().getStringArray(2130903060));
        List<String> tabFiveSecondList = Arrays.asList(getResources().getStringArray(2130903058));
        List<String> tabFiveSecondTypeList = Arrays.asList(getResources().getStringArray(2130903057));
        List<String> tabTwoFirstNameList = Arrays.asList(getResources().getStringArray(2130903056));
        List<String> tabTwoFirstTypeList = Arrays.asList(getResources().getStringArray(2130903055));

        fillTabList(testSecondList, tabSecondItems);
        fillTabList(tabTwoSecondList, tabTwoSecondItems);
        fillTabList(tabTwoSecondTypeList, tabTwoSecondTypeItems);

        // The type and name arrays are read in step. The name array must be at least as long as
        // the type array, or get(i) throws.
        for (int i = 0; i < tabFiveSecondTypeList.size(); i++) {
            CommonTabsVO commonTabsVO = new CommonTabsVO();
            commonTabsVO.setId(0);
            commonTabsVO.setType(tabFiveSecondTypeList.get(i));
            commonTabsVO.setName(tabFiveSecondList.get(i));
            tabFiveSecondItems.add(commonTabsVO);
        }

        for (int i = 0; i < tabTwoFirstTypeList.size(); i++) {
            CommonTabsVO commonTabsVO = new CommonTabsVO();
            commonTabsVO.setId(2);
            commonTabsVO.setType(tabTwoFirstTypeList.get(i));
            commonTabsVO.setName(tabTwoFirstNameList.get(i));
            tabTwoFirstSecondItems.add(commonTabsVO);
        }

        // Exactly six check items are built. imgOne, imgTwo and tabTwoFirstItems each need at
        // least six entries.
        for (int i = 0; i < 6; i++) {
            CommonItemCheckVO commonItemCheckVO = new CommonItemCheckVO();
            commonItemCheckVO.setCheck(false);
            commonItemCheckVO.setCheckImg(imgOne[i]);
            commonItemCheckVO.setUnCheckImg(imgTwo[i]);
            commonItemCheckVO.setName(tabTwoFirstItems.get(i));
            checkItems.add(commonItemCheckVO);
        }
    }

    private void loadSkillsByExperts(List<String> expertList) {
        Map<String, Object> map = new HashMap<>();
        map.put("expertNames", expertList);
        enqueueCall(apiService.getSkillChooseList(DiscussRequests.toJsonBody(map)), new ApiCallback<AiSkillListVO>() {
            @Override
            public void onResponse(Call<AiSkillListVO> call, Response<AiSkillListVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null && !response.body().getBody().isEmpty()) {
                    // Selected skills that the server no longer offers for these experts are
                    // removed, matched by show name. If the response is empty, the current
                    // selection is left unchanged.
                    if (EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this) != null
                            && !EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).isEmpty()) {
                        for (Iterator<AiSkillListVO.BodyBean> iterator = EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).iterator(); iterator.hasNext();) {
                            AiSkillListVO.BodyBean item = iterator.next();
                            boolean isEquals = false;
                            for (AiSkillListVO.BodyBean bodyBean : response.body().getBody()) {
                                if (item.getSkillShowName().equals(bodyBean.getSkillShowName())) {
                                    isEquals = true;
                                }
                            }
                            if (!isEquals) {
                                //从列表中删除
                                iterator.remove();
                            }
                        }
                        // The label shows the count when more than one skill is selected and the
                        // skill's name when exactly one is. It is hidden when none remain.
                        if (EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).size() > 1) {
                            skillTextView.setText("技能*" + EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).size());
                            skillView.setVisibility(View.VISIBLE);
                        } else if (EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).size() == 1) {
                            String skillShowName = ((AiSkillListVO.BodyBean) EvmeNexFragment.getSelectedSkills(EvmeNexFragment.this).get(0)).getSkillShowName();
                            skillTextView.setText(skillShowName == null ? "" : skillShowName);
                            skillView.setVisibility(View.VISIBLE);
                        } else {
                            skillView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AiSkillListVO> call, Throwable t) {

            }

            @Override
            public void onFinish() {
                // The dialog is dismissed here whether the call succeeded or failed.
                progressDialog.dismiss();
            }
        }, true);
    }

    private void sendQuestion(String questionStr) {
        // While selecting, the question is uploaded together with the picked files and the camera
        // file name. Otherwise it goes through the fileInfoList path.
        if (fileSelecting) {
            String uuid = MediaFileUtil.INSTANCE.generateUniqueId();
            FileUploadUtil.prepareAndUpload(apiService2, questionStr, cameraFileName, bookFileList, uuid, true, new UploadCallback() {
                @Override
                public void onSuccess() {
                    EvmeNexFragment.setLoading(EvmeNexFragment.this, false);
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                    EvmeNexFragment.setLoading(EvmeNexFragment.this, false);
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), message);
                    }
                }
            });
        } else {
            FileUploadHelper.addFileAndUpload(apiService2, questionStr, fileInfoList, true, new UploadCallback() {
                @Override
                public void onSuccess() {
                    progressDialog.dismiss();
                    // The attached files are sent to the next screen as JSON. The question is read
                    // before the editor is cleared.
                    String bookPath = new Gson().toJson(EvmeNexFragment.getFileInfoList(EvmeNexFragment.this));
                    String question = editView.getText().toString().trim();
                    editView.setText("");
                    // Position 1 opens the writing screen with the scene and template codes. Any
                    // other position opens the book screen with the selected title.
                    if (EvmeNexFragment.getSelectedPosition(EvmeNexFragment.this) == 1) {
                        WriteWebActivity.launch(getActivity(), "ask", EvmeNexFragment.getSceneCode(EvmeNexFragment.this),
                                EvmeNexFragment.getTemplateCode(EvmeNexFragment.this), question, "", bookPath);
                    } else {
                        BookWebActivity.start(getActivity(), "ask", EvmeNexFragment.getSelectedTitle(EvmeNexFragment.this), question, bookPath);
                    }
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), message);
                    }
                }
            });
        }
    }

    private void fetchLimitTimes() {
        // Once expired, the limit is never fetched again. A failed call changes nothing.
        if (expired) {
            return;
        }
        enqueueCall(fileClient.getLimitUser(), new ApiCallback<LimitTimesVO>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(Call<LimitTimesVO> call, Response<LimitTimesVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    // The user's limit count from the server sets the tab index, and the page is
                    // reloaded to show it.
                    EvmeNexFragment.setTabIndex(EvmeNexFragment.this, response.body().getBody().getUserLimitCount());
                    reloadPage(EvmeNexFragment.this);
                }
            }

            @Override
            public void onFailure(Call<LimitTimesVO> call, Throwable t) {
            }
        }, false);
    }

    private void handleFilePushResult(String contentJson) {
        // The counter goes up before parsing, so a push that fails to parse still counts toward
        // finishing the batch. Without this, one bad push would leave the batch waiting forever.
        uploadStatus++;

        FilePushVO pushVo = null;
        String fileNameStr = "";
        int state = 0;
        try {
            pushVo = new Gson().fromJson(contentJson, FilePushVO.class);
            if (pushVo != null && pushVo.getData() != null) {
                if ("file_analysis".equals(pushVo.getSseType())) {
                    // Code 1 marks the file's status as 1. Every other code gives status 0, and
                    // the result is kept in analysisResults.
                    if (pushVo.getData().getAnalysisCode() == 1) {
                        state = 1;
                    } else {
                        // Only -1 and -2 are kept in fileBody. Their message is shown once, when
                        // the batch ends. A later -1 or -2 in the same batch replaces an earlier
                        // one.
                        if (pushVo.getData().getAnalysisCode() == -1 || pushVo.getData().getAnalysisCode() == -2) {
                            fileBody = pushVo.getData();
                            analysisResults.add(pushVo.getData());
                        } else {
                            analysisResults.add(pushVo.getData());
                        }
                        state = 0;
                    }
                    fileNameStr = pushVo.getData().getFileName();
                    if (!TextUtils.isEmpty(pushVo.getData().getFileId())) {
                        fetchFileDetail(pushVo.getData().getFileId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pushVo != null && !TextUtils.isEmpty(fileNameStr)) {
            //查重
            boolean isSame = false;
            if (fileList != null && !fileList.isEmpty()) {
                for (FileData item : fileList) {
                    // Duplicates are matched by file name, ignoring case. A duplicate is never
                    // added to fileList again, even when the server returns a new file id.
                    if (item.getFileName().equalsIgnoreCase(fileNameStr)) {
                        //显示文件已经存在，不用重复上传
                        isSame = true;
                        FilePushVO.BodyData data = new FilePushVO.BodyData();
                        data.setAnalysisMsg(fileNameStr + "已上传，无需重复上传");
                        // 99 is set only here, for a local duplicate. The end-of-batch toast
                        // handles it the same way as -2, showing its message.
                        data.setAnalysisCode(99);
                        fileBody = data;
                        break;
                    }
                }
            }
            if (!isSame) {
                if (isBookWeiMode) {
                    if (pendingBookWeiFiles != null && !pendingBookWeiFiles.isEmpty()) {
                        //数据填充
                        for (BookWeiFileVO.FileBody item : pendingBookWeiFiles) {
                            if (fileNameStr.equalsIgnoreCase(item.getName())) {
                                FileData data = new FileData();
                                if (pushVo.getData() != null) {
                                    data.setUrl(pushVo.getData().getUrl());
                                    data.setFileId(pushVo.getData().getFileId());
                                    data.setFileName(pushVo.getData().getFileName());
                                    data.setFileSize(pushVo.getData().getFileSize());
                                } else {
                                    data.setFileId(item.getFileId());
                                    data.setFileName(item.getName());
                                    data.setFileSize(item.getFileSize());
                                }
                                data.setFileHash(item.getFileHash());
                                data.setStatus(state);
                                // New entries go to the front, so the newest file is listed first.
                                // The break stops at the first pending entry with a matching name.
                                fileList.add(0, data);
                                break;
                            }
                        }
                    }
                } else {
                    if (bookFileList != null && !bookFileList.isEmpty()) {
                        //数据填充
                        for (BookFileVO item : bookFileList) {
                            if (fileNameStr.equalsIgnoreCase(item.getName())) {
                                FileData data = new FileData();
                                if (pushVo.getData() != null) {
                                    data.setUrl(pushVo.getData().getUrl());
                                    data.setFileId(pushVo.getData().getFileId());
                                    data.setFileName(pushVo.getData().getFileName());
                                    data.setFileSize(pushVo.getData().getFileSize());
                                } else {
                                    data.setUrl(item.getUrl());
                                    data.setFileId(item.getFileId());
                                    data.setFileName(item.getName());
                                    data.setFileSize(item.getFileSize());
                                }
                                data.setFileHash(item.getFileHash());
                                data.setStatus(state);
                                fileList.add(0, data);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (isBookWeiMode) {
            if (pendingBookWeiFiles != null && !pendingBookWeiFiles.isEmpty()) {
                // The batch is done when one push has arrived for every pending file. Until then
                // the next file is uploaded, so files are analysed one at a time.
                if (uploadStatus == pendingBookWeiFiles.size()) {
                    progressDialog.dismiss();
                    fileSelecting = false;//复位
                    isBookWeiMode = false;
                    pendingBookWeiFiles.clear();
                    fileCount = fileList.size();
                    editAiView.setVisibility(View.VISIBLE);
                    editAiNumberView.setText(String.valueOf(fileCount));
                    fileAdapter.setFiles(fileList);
                    fileAdapter.notifyDataSetChanged();
                    // Only one toast is shown per batch. fileBody is cleared afterwards, so the
                    // next batch starts without an old message.
                    if (fileBody != null) {
                        if (fileBody.getAnalysisCode() == -1) {
                            //表示限制了
                            ToastUtil.INSTANCE.showTextToast(getActivity(), "文件超出限制");
                        } else if (fileBody.getAnalysisCode() == -2 || fileBody.getAnalysisCode() == 99) {
                            if (!TextUtils.isEmpty(fileBody.getAnalysisMsg())) {
                                ToastUtil.INSTANCE.showTextToast(getActivity(), fileBody.getAnalysisMsg());
                            }
                        }
                        fileBody = null;
                    }
                } else {
                    uploadNextWeiFile();
                }
            }
        } else {
            //验证完一个文件再验证下一个文件
            if (bookFileList != null && !bookFileList.isEmpty()) {
                // Same completion rule as the other mode, counted against bookFileList. For
                // example, with 3 picked files the third push closes the batch and the first two
                // each trigger the next upload.
                if (uploadStatus == bookFileList.size()) {
                    progressDialog.dismiss();
                    fileSelecting = false;//复位
                    fileCount = fileList.size();
                    editAiView.setVisibility(View.VISIBLE);
                    editAiNumberView.setText(String.valueOf(fileCount));
                    fileAdapter.setFiles(fileList);
                    fileAdapter.notifyDataSetChanged();
                    if (fileBody != null) {
                        if (fileBody.getAnalysisCode() == -1) {
                            //表示限制了
                            ToastUtil.INSTANCE.showTextToast(getActivity(), "文件超出限制");
                        } else if (fileBody.getAnalysisCode() == -2 || fileBody.getAnalysisCode() == 99) {
                            if (!TextUtils.isEmpty(fileBody.getAnalysisMsg())) {
                                ToastUtil.INSTANCE.showTextToast(getActivity(), fileBody.getAnalysisMsg());
                            }
                        }
                        fileBody = null;
                    }
                } else {
                    // The index must move forward before the next upload, so the following file in
                    // the sorted bookFileList is sent.
                    fileIndex++;
                    uploadBookFile();
                }
            }
        }
    }

    private void handleFilePicked(Intent data) {
        if (fileSelecting) {
            // The index restarts at 0 because uploadBookFile walks the new bookFileList from its
            // first entry.
            fileIndex = 0;
            String uuid = MediaFileUtil.INSTANCE.generateUniqueId();
            // The total is capped at 20 files. For example, with 15 already attached only 5 more
            // are taken from this pick.
            int remainingSlots = 20 - fileCount;
            FileUploadUtil.getFile(getActivity(), data, bookFileList, remainingSlots, uuid);
            //拿到了文件数据，进行相关的分析
            if (bookFileList != null && !bookFileList.isEmpty()) {
                // Entries that are too large are removed through the iterator. Removing them from
                // the list inside a for-each loop would throw ConcurrentModificationException.
                for (Iterator<BookFileVO> iterator = bookFileList.iterator(); iterator.hasNext(); ) {
                    BookFileVO vo = iterator.next();
                    if (vo.isMax()) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), "上传的文件大小不能超过100MB");
                        iterator.remove();
                    }
                }
                // If every file was too large, selection mode and the dialog are reset here.
                // Otherwise nothing would ever end the batch.
                if (bookFileList != null && !bookFileList.isEmpty()) {
                    FileHelper.sortBookFiles(bookFileList);
                    uploadBookFile();
                } else {
                    fileSelecting = false;
                    progressDialog.dismiss();
                }
            } else {
                fileSelecting = false;
                progressDialog.dismiss();
                ToastUtil.INSTANCE.showTextToast(getActivity(), "获取文件失败");
            }
        } else {
            FileUploadHelper.handlePickedFiles(getActivity(), apiService2, data, fileInfoList, 20, new UploadCallback() {
                @Override
                public void onSuccess() {
                    progressDialog.dismiss();
                    String bookPath = new Gson().toJson(EvmeNexFragment.getFileInfoList(EvmeNexFragment.this));
                    String question = editView.getText().toString().trim();
                    editView.setText("");
                    if (EvmeNexFragment.getSelectedPosition(EvmeNexFragment.this) == 1) {
                        WriteWebActivity.launch(getActivity(), "ask", EvmeNexFragment.getSceneCode(EvmeNexFragment.this),
                                EvmeNexFragment.getTemplateCode(EvmeNexFragment.this), question, "", bookPath);
                    } else {
                        BookWebActivity.start(getActivity(), "ask", EvmeNexFragment.getSelectedTitle(EvmeNexFragment.this), question, bookPath);
                    }
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.INSTANCE.showTextToast(getActivity(), message);
                    }
                }
            });
        }
    }

    private void parseUploadedFileList(String res) {
        try {
            Type type = new TypeToken<List<BookWeiFileVO.FileBody>>() {
            }.getType();
            Gson gson = new Gson();
            List<BookWeiFileVO.FileBody> list = gson.fromJson(res, type);
            if (list != null && !list.isEmpty()) {
                // The dialog is shown before filtering. Each path below that starts no upload has
                // to dismiss it or reset the flags.
                progressDialog.show();
                if (pendingBookWeiFiles != null && !pendingBookWeiFiles.isEmpty()) {
                    pendingBookWeiFiles.clear();
                }
                for (BookWeiFileVO.FileBody item : list) {
                    // 104857600 bytes is 100 × 1024 × 1024, the 100 MB limit. Oversized files are
                    // skipped with a toast, and the rest of the list is still processed.
                    if (item.getFileSize() > 104857600L) {
                        //表示文件大小超过100M
                        ToastUtil.INSTANCE.showTextToast(getActivity(), "上传的文件大小不能超过100MB");
                    } else {
                        if (fileList != null && !fileList.isEmpty()) {
                            //查重
                            boolean isSame = false;
                            // Each file is checked against the files already attached, by name and
                            // ignoring case. Duplicates are reported and left out.
                            for (FileData itemInner : fileList) {
                                if (itemInner.getFileName().equalsIgnoreCase(item.getName())) {
                                    //显示文件已经存在，不用重复上传
                                    isSame = true;
                                    ToastUtil.INSTANCE.showTextToast(getActivity(), item.getName() + "已上传，无需重复上传");
                                    break;
                                }
                            }
                            if (!isSame) {
                                pendingBookWeiFiles.add(item);
                            }
                        } else {
                            pendingBookWeiFiles.add(item);
                        }
                    }
                }
                if (!pendingBookWeiFiles.isEmpty()) {
                    // The counter is reset before the batch starts. handleFilePushResult compares
                    // it with pendingBookWeiFiles.size() to tell when the batch is done.
                    uploadStatus = 0;//重新启用之前再置于0开始
                    isBookWeiMode = true;
                    FileHelper.sortBookWeiFiles(pendingBookWeiFiles);
                    uploadNextWeiFile();
                } else {
                    fileSelecting = false;//复位
                    progressDialog.dismiss();
                }
            } else {
                fileSelecting = false;//复位
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure selection mode is switched off, so later analysis pushes are
            // ignored by onAiPushData.
            fileSelecting = false;
            ToastUtil.INSTANCE.showTextToast(getActivity(), "抱歉，文件解析出错");
        }
    }
}
