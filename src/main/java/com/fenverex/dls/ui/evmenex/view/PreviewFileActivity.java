/*
 * Shows one or more files passed in as a JSON list: the first is opened when the window first
 * gains focus, and a horizontal strip lets the user switch files when there are several. Each file
 * opens from its recorded local path if that file still exists. Otherwise it is downloaded after
 * storage permission is granted, and the saved path is stored back on its entry. PDFs render in
 * place through a main-thread handler, while text and Word files go to an external viewer. The use
 * button serializes the files' hash, name and size as JSON and passes them to a web screen chosen
 * by the type extra.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.FileDownloader;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.DemoDataVO;
import com.fenverex.dls.dto.vo.PreviewFileVO;
import com.fenverex.dls.ui.evmenex.adapter.PreviewFileListAdapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import permission.PermissionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @explain 预览文件
 */
public class PreviewFileActivity extends BaseOriActivity {

    @BindView(R.id.rl_back)
    RelativeLayout backView;
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.ll_msg_number)
    LinearLayout numberView;
    @BindView(R.id.tv_msg_number)
    TextView numberTextView;
    @BindView(R.id.iv_number_list)
    RecyclerView numberListView;
    @BindView(R.id.tv_use)
    TextView useView;

    /**
     * Guards loadData. It is set on the first call and nothing here resets it, so the list is
     * parsed and the first file opened only once per instance, although window focus can return
     * many times, e.g. after a dialog closes.
     */
    public boolean isLoading = false;
    /**
     * Created during field initialization, so it is tied to the looper of the thread building the
     * activity, the main thread, and PDF loading runs there.
     */
    public final Handler mHandler = new PdfHandler(this);
    /**
     * Raw JSON array from the FILE_DATA extra, parsed into files by loadData.
     */
    public String fileData = "";
    public String type = "";
    public String text = "";
    /**
     * Written by openFile just before it posts to mHandler, and read when the message is handled.
     */
    public String filePdfUrl = "";

    //记录父索引
    public int fatherIndex = 0;

    public PreviewFileListAdapter pAdapter;
    /**
     * Shared by the adapter and the download callbacks, which write saved paths back by index, so
     * entries must keep their positions once loaded.
     */
    public List<DemoDataVO.BodyBean.BodyData.FileData> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_file);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind because it attaches listeners to the bound
        // views.
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared downloader singleton when this screen is destroyed.
        FileDownloader.getInstance().release();
    }

    /**
     * 窗口获得焦点时加载文件
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Loading waits for focus rather than running in onCreate; repeated focus gains are
            // ignored through isLoading.
            loadData();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A missing extra yields null. A null type makes handleUse build the JSON and then open
        // nothing, and null file data reaches the not-found toast in loadData.
        this.fileData = getIntent().getStringExtra("FILE_DATA");
        this.type = getIntent().getStringExtra("FILE_TYPE");
        this.text = getIntent().getStringExtra("FILE_TEXT");
        backView.setOnClickListener(this::handleBack);
        useView.setOnClickListener(this::handleUse);
    }

    /**
     * 是否使用文件事件
     */
    private void handleUse(View view) {
        if (files != null && !files.isEmpty()) {
            String strJson = "";
            // Two or more files are sent as a JSON array of hash/name/size objects, while exactly
            // one is sent as a single object, so the JSON shape depends on the count.
            if (files.size() > 1) {
                List<PreviewFileVO> list = new ArrayList<>();
                for (DemoDataVO.BodyBean.BodyData.FileData data : files) {
                    PreviewFileVO vo = new PreviewFileVO();
                    vo.setFileHash(data.getFileHash());
                    vo.setFileName(data.getFileName());
                    vo.setFileSize(data.getFileSize());
                    list.add(vo);
                }
                strJson = new Gson().toJson(list);
            } else {
                DemoDataVO.BodyBean.BodyData.FileData data = files.get(0);
                PreviewFileVO vo = new PreviewFileVO();
                vo.setFileHash(data.getFileHash());
                vo.setFileName(data.getFileName());
                vo.setFileSize(data.getFileSize());
                strJson = new Gson().toJson(vo);
            }

            if ("book".equals(type)) {
                try {
                    // Only the book path URL-encodes the JSON; if encoding fails the error is
                    // logged and no screen opens.
                    strJson = URLEncoder.encode(strJson, "UTF-8");
                    BookWebActivity.start(PreviewFileActivity.this, "demo", "", text, strJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("check".equals(type)) {
                // The check path passes the JSON without encoding.
                FullScreenWebActivity.startWithType(PreviewFileActivity.this, -2, strJson);
            }
        } else {
            ToastUtil.INSTANCE.show(PreviewFileActivity.this, "抱歉，文件不存在");
        }
    }

    /**
     * 处理点击返回事件
     */
    private void handleBack(View view) {
        finish();
    }

    /**
     * The extra keys used here must match the ones initData reads.
     */
    public static void start(Activity act, String type, String text, String fileData) {
        Intent intent = new Intent(act, PreviewFileActivity.class);
        intent.putExtra("FILE_TYPE", type);
        intent.putExtra("FILE_TEXT", text);
        intent.putExtra("FILE_DATA", fileData);
        act.startActivity(intent);
    }

    /**
     * 加载文件数据
     */
    public final void loadData() {
        if (isLoading) return;
        isLoading = true;
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FileData entries rather than maps.
            Type listType = new TypeToken<List<DemoDataVO.BodyBean.BodyData.FileData>>() {
            }.getType();
            List<DemoDataVO.BodyBean.BodyData.FileData> lists = new Gson().fromJson(this.fileData, listType);
            // A null or empty result shows the not-found toast; malformed JSON throws and lands in
            // the catch below.
            if (lists != null && !lists.isEmpty()) {
                files.addAll(lists);
                // The first entry starts selected, matching fatherIndex's initial value of 0.
                files.get(0).setCheck(true);
                titleView.setText(files.get(0).getFileName());

                //检测是否已下载过
                if (!TextUtils.isEmpty(files.get(0).getDownloadUrl())) {
                    // A recorded path is reused only while the file is still on disk; otherwise
                    // the remote URL is fetched again.
                    File file = new File(files.get(0).getDownloadUrl());
                    if (file.exists()) {
                        //检测当前文件是否存在则打开文件
                        openFile(files.get(0).getDownloadUrl());
                    } else {
                        //不存在则下载
                        downloadFile(0, files.get(0).getFileUrl());
                    }
                } else {
                    downloadFile(0, files.get(0).getFileUrl());
                }

                //是否显示数量
                if (files.size() > 1) {
                    numberView.setVisibility(View.VISIBLE);
                    numberTextView.setText(String.valueOf(files.size()));
                    //列表样式
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                    // Tapping a different item, e.g. index 2 while fatherIndex is 0, clears every
                    // check flag, checks item 2, refreshes the list, opens or downloads that file,
                    // and then sets fatherIndex to 2. Tapping the current item again only
                    // reassigns fatherIndex.
                    pAdapter = new PreviewFileListAdapter(this, files, (index, url) -> {
                        if (fatherIndex != index) {
                            for (DemoDataVO.BodyBean.BodyData.FileData data : files) {
                                data.setCheck(false);
                            }
                            files.get(index).setCheck(true);
                            pAdapter.setFiles(files);
                            pAdapter.notifyDataSetChanged();

                            //检测是否已下载过
                            if (!TextUtils.isEmpty(files.get(index).getDownloadUrl())) {
                                File file = new File(files.get(index).getDownloadUrl());
                                if (file.exists()) {
                                    //检测当前文件是否存在则打开文件
                                    openFile(files.get(index).getDownloadUrl());
                                } else {
                                    //不存在则下载
                                    downloadFile(index, files.get(index).getFileUrl());
                                }
                            } else {
                                //不存在则下载
                                downloadFile(index, files.get(index).getFileUrl());
                            }
                        }
                        fatherIndex = index;
                    });
                    numberListView.setLayoutManager(manager);
                    numberListView.setAdapter(pAdapter);
                } else {
                    // With a single file the count and the strip stay hidden.
                    numberView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.INSTANCE.show(PreviewFileActivity.this, "抱歉，文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This catch also covers failures thrown from openFile or downloadFile during this
            // method.
            ToastUtil.INSTANCE.show(PreviewFileActivity.this, "抱歉，文件解析出错啦！");
        }
    }



    /**
     * 打开文件
     */
    public final void openFile(@NonNull String path) {
        // The title is replaced by the name derived from the local path, which can differ from the
        // server name set in loadData.
        String fileName = FileDownloader.getInstance().getFileName(path);
        titleView.setText(fileName);

        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".dls.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        // Extensions are compared in lower case, so "Report.PDF" takes the PDF branch.
        if (path.toLowerCase().endsWith(".txt")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the external viewer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "text/plain");
            try {
                startActivity(intent);
                // This screen closes once an external viewer takes the file; if no viewer exists
                // it stays open and shows a toast.
                finish();
            } catch (ActivityNotFoundException e) {
                ToastUtil.INSTANCE.show(PreviewFileActivity.this, "抱歉，暂不支持该文件的预览");
            }
        } else if (path.toLowerCase().endsWith(".doc") || path.toLowerCase().endsWith(".docx")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Picks the Word MIME type by extension: .docx gets the Open XML type, .doc the older
            // one.
            intent.setDataAndType(uri, path.toLowerCase().endsWith(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "application/msword");
            try {
                startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {
                ToastUtil.INSTANCE.show(PreviewFileActivity.this, "抱歉，暂不支持该文件的预览");
            }
        } else if (path.toLowerCase().endsWith(".pdf")) {
            filePdfUrl = path;
            // The path travels through filePdfUrl, not through the message, and rendering happens
            // when the handler runs.
            Message msg = new Message();
            mHandler.sendMessage(msg);
        } else {
            ToastUtil.INSTANCE.show(PreviewFileActivity.this, "抱歉，暂不支持该文件的预览");
        }
    }

    /**
     * Nothing is downloaded until storage permission is granted. On denial the callback does
     * nothing, so no file opens and no message appears.
     */
    public final void downloadFile(int index, String url) {
        PermissionRequester.requestStoragePermission(
                this,
                "APP请求读写文件的权限，才能进行文件的下载。",
                new DownloadPermission(this, url, index)
        );
    }

    /**
     * 在主线程中加载PDF文件
     */
    public class PdfHandler extends Handler {
        public final WeakReference<PreviewFileActivity> activityRef;

        public PdfHandler(PreviewFileActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // filePdfUrl is read when the message runs, so the latest path set by openFile is
                // the one shown.
                File file = new File(PreviewFileActivity.this.filePdfUrl);
                // Renders from page 0 with vertical swiping, double-tap zoom, antialiasing and no
                // annotations or scroll handle; failures while setting up the view are only
                // logged.
                PreviewFileActivity.this.pdfView.fromFile(file)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true)
                        .spacing(0)
                        .load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carries the URL and list index from downloadFile to the permission result, so the downloaded
     * path is stored on the right entry.
     */
    private static class DownloadPermission implements PermissionCallback {

        private final PreviewFileActivity activity;

        private final String url;

        private final int index;

        public DownloadPermission(PreviewFileActivity activity, String url, int index) {
            this.activity = activity;
            this.url = url;
            this.index = index;
        }

        @Override
        public void onGranted() {
            // The dialog shown here is dismissed by the download callback on success or error.
            activity.loadingDialog.show();

            FileDownloader.getInstance().download(activity, url, new DownloadCallback(this));
        }

        @Override
        public void onDenied() {
        }

        private static class DownloadCallback implements FileDownloader.DownloadCallback {
            private final DownloadPermission permission;

            public DownloadCallback(DownloadPermission permission) {
                this.permission = permission;
            }

            @Override
            public void onSuccess(String successPath) {
                // Both results are forwarded with runOnUiThread before views or the dialog are
                // touched, since downloader callbacks may arrive off the main thread.
                permission.activity.runOnUiThread(() -> onDownloadSuccess(successPath));
            }

            @Override
            public void onError(String errorMessage) {
                permission.activity.runOnUiThread(() -> showErrorAndDismiss(errorMessage));
            }

            private void showErrorAndDismiss(String errorMessage) {
                permission.activity.loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(permission.activity, errorMessage);
            }

            private void dismissDialog() {
                permission.activity.loadingDialog.dismiss();
            }

            private void onDownloadSuccess(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    // Saving the path on the entry lets a later selection of this index open the
                    // local copy without downloading again.
                    permission.activity.files.get(permission.index).setDownloadUrl(filePath);
                    permission.activity.openFile(filePath);
                }
                // The dialog closes 1.5 seconds after success, through a post on a view of the
                // activity, whether or not a path came back.
                permission.activity.useView.postDelayed(this::dismissDialog, 1500L);
            }
        }
    }
}
