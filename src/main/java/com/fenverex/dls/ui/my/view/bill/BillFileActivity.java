/*
 * Displays one bill file whose link arrives as the "reportId" extra. onCreate binds the views, and
 * initView reads the extras, derives reportKey (the file name) and wires the buttons. The first
 * time the window gains focus, displayFileByType chooses a path by extension. jpg and png load
 * straight from the link. Any other type asks for storage permission, then downloads the file into
 * the "delv" folder, then prepareLocalFile posts to loadHandler. The handler builds downloadedFile
 * and renders it when it is a PDF. reportKey, filePath, fileExtension and downloadedFile are
 * shared across these steps, and onDestroy deletes the downloaded copy.
 */
package com.fenverex.dls.ui.my.view.bill;

import app.util2.ImageLoader;
import app.util2.FileOpener;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api2.UserPointsApi;

import app.util.FileDownloader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.github.barteksc.pdfviewer.PDFView;

import permission.PermissionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

import log.Logger;

public class BillFileActivity extends BaseOriActivity {

    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;

    /**
     * Used as the file's link. It is the download source, the image source, the share url and the
     * address opened in the browser.
     */
    private String reportId;

    private Context context;
    private UserPointsApi viewModel;

    @BindView(R.id.btn_openOther)
    AppCompatButton btnOpenOther;
    @BindView(R.id.btn_save)
    AppCompatTextView btnSave;
    @BindView(R.id.btn_share)
    AppCompatTextView btnShare;
    //下载图片地址
    private String filePath;
    /**
     * Set in displayFileByType before any download starts, so the handler always finds it filled.
     */
    private String fileExtension;

    private String fileName;
    /**
     * Serves both as the download's file name and as the name the handler opens under filePath, so
     * the two always match.
     */
    private String reportKey;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Stays null until the handler runs after a successful download. onOpenOtherClick and
     * onDestroy both test it for null.
     */
    private File downloadedFile;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the PDF is loaded on the UI thread.
     */
    private final Handler loadHandler = new FileHandler(this);
    /**
     * Makes sure the file is shown only once, even though window focus can change many times.
     */
    private Boolean viewInitialized = false; // 标记 view 是否已经初始化

    // 下载完成后加载本地文件
    private class FileHandler extends Handler {

        private final WeakReference activityRef;

        public FileHandler(BillFileActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        /**
         * The message carries no data; it only signals that the file sits at filePath/reportKey.
         * Any exception while loading is printed and the view stays empty.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                downloadedFile = new File(filePath, reportKey);
                if (fileExtension.equals("pdf")) {
                    // Configures vertical scrolling from page 0, with double-tap zoom, no
                    // annotation rendering and no password.
                    pdfView.fromFile(downloadedFile).enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .spacing(0)
                            .load();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 跳转
     */
    public static void launch(Activity activity, String reportId, String filename) {
        // These extra keys must match the ones initView reads.
        Intent intent = new Intent(activity, BillFileActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("filename", filename);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bill_file);
        ButterKnife.bind(this);
        context = this;
        initBackButton();
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The display starts on the first focus gain rather than in onCreate, and the flag stops
        // later focus changes from reloading the file.
        if (!viewInitialized && hasFocus) {
            viewInitialized = true;
            displayFileByType();
        }
    }

    /**
     * 將控件初始化
     */
    private void initView() {
        titleNameText.setText("文件内容");
        // Handle the passed parameters
        reportId = getIntent().getStringExtra("reportId");
        fileName = getIntent().getStringExtra("filename");

        // If the link is empty, the method returns after the toast, so the title stays "文件内容" and
        // none of the button listeners are set.
        if (TextUtils.isEmpty(reportId)) {
            ToastUtil.INSTANCE.show(this, "文件链接为空");
            return;
        }
        reportKey = FileDownloader.fileNameOf(reportId);
        // If no display name was passed, the title uses the name derived from the link.
        if (TextUtils.isEmpty(fileName)) {
            fileName =  FileDownloader.fileNameOf(reportId);
        }
        titleNameText.setText(fileName);
        // Keeps the title to one line of about ten ems, cut off at the end with an ellipsis.
        titleNameText.setMaxLines(1);
        titleNameText.setMaxEms(10);
        titleNameText.setEllipsize(TextUtils.TruncateAt.END);
        viewModel = createService(UserPointsApi.class);
        //定义点击事件
        btnShare.setOnClickListener(this::onShareClick);
        btnSave.setOnClickListener(this::onSaveClick);
        btnOpenOther.setOnClickListener(this::onOpenOtherClick);
    }

    private void onShareClick(View view) {
        String title = "电子发票";
        String description = "示例公司电子发票";
        String url = reportId;
        // The link is passed as both url arguments of the share sheet.
        ShareCommonFragment.newInstanceWithFlagAndResId(title, description, url, url,
                null, "business", true, R.mipmap.logo_icon).show(getSupportFragmentManager(), "fragment");
    }

    private void onSaveClick(View view) {
        // The save button hands the link to an external browser instead of writing a file.
        openInBrowser(context, reportId);
    }

    private void onOpenOtherClick(View view) {
        if (downloadedFile != null) {
            FileOpener.Companion.getInstance().openFile(this, downloadedFile);
        } else {
            showToast("文件下载失败");
        }
    }

    private void displayFileByType() {
        // The comparisons use exact lowercase strings, so "JPG" or "PDF" falls into the last
        // branch and is downloaded and offered through the open button.
        fileExtension = MediaFileUtil.INSTANCE.getExtensionOrTimestamp(reportKey);
        if (fileExtension.equals("jpg") || fileExtension.equals("png")) {
            pdfView.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            btnOpenOther.setVisibility(View.GONE);
            ImageLoader.loadRounded(reportId, ivImage);

        } else if (fileExtension.equals("pdf")) {
            pdfView.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            btnOpenOther.setVisibility(View.GONE);
            requestStoragePermission();
        } else {
            pdfView.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            btnOpenOther.setVisibility(View.VISIBLE);
            requestStoragePermission();
        }
    }

    /**
     * Deletes only a regular file. It returns false for a missing path or a directory.
     */
    public boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 作用：用于异步下载网络文件
     */
    private void downloadFile(String filename) {
        // The dialog is dismissed on both completion and error, so it never stays on screen after
        // a finished download.
        loadingDialog.show();
        // The "delv" folder here must match the one prepareLocalFile builds, or the handler would
        // point at a file that does not exist.
        FileDownloader.getInstance().downloadToDir(
                reportId,
                "delv",
                filename,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        Logger.info("下载成功");
                        prepareLocalFile();
                    }

                    @Override
                    public void onError() {
                        loadingDialog.dismiss();
                        Logger.info("下载失败");
                        ToastUtil.INSTANCE.show(BillFileActivity.this, "加载文件失败，请稍后再试！");
                    }
                });
    }

    private void prepareLocalFile() {
        // Rebuilds the download location under the app's external files directory.
        filePath = context.getExternalFilesDir(null) + "/delv";
        Message msg = new Message();
        // The handler runs later on the main thread, where downloadedFile is set.
        loadHandler.sendMessage(msg);
    }

    // 请求动态存储权限
    private void requestStoragePermission() {
        // If permission is denied, nothing is downloaded, downloadedFile stays null, and the open
        // button shows "文件下载失败".
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                // 用户同意权限
                downloadFile(reportKey);
            }

            @Override
            public void onDenied() {
                // 用户拒绝权限
            }
        });
    }

    /**
     * resolveActivity checks that some app can open the link; if one can, a chooser is always
     * shown, otherwise a toast appears.
     */
    private void openInBrowser(Context context, String url) {
        //创建Intent
        Intent intent = new Intent();
        //设置Action属性
        intent.setAction("android.intent.action.VIEW");
        //设置Data属性
        intent.setData(Uri.parse(url));
        //判断默认打开方式
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Logger.debug("componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            //当存在默认打开方式（包含自己）的时候，会弹出选择
            //提示语：请选择浏览器
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the downloaded copy when the screen closes, and any error is only printed.
        try {
            if (downloadedFile !=null){
                deleteFile(downloadedFile);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
