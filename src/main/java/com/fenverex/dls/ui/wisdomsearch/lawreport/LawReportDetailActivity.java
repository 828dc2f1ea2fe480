/*
 * Shows one report file and lets the user save or share it. initViews reads the launch extras. On
 * the first window focus, showFileByType picks a layout by file extension: images load straight
 * from reportId, while PDFs and other types ask for storage permission and then go through
 * handleOpen. For fileType 0 the file is downloaded into the "delv" folder before an empty message
 * is posted to ReportHandler; for any other fileType the message is posted at once. The handler
 * locates the file, stores it in downloadedFile and renders PDFs. The save and share buttons build
 * a download link from a download id that is fetched once and cached in downloadFileId.
 */
package com.fenverex.dls.ui.wisdomsearch.lawreport;

import app.util2.ImageLoader;
import app.util2.FileOpener;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util.FileDownloader;
import app.api2.UserPointsApi;
import permission.PermissionCallback;
import log.Logger;
import callback.ApiCallback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

//下载文件到本地 
public class LawReportDetailActivity extends BaseOriActivity {

    /**
     * Set to the activity itself in onCreate, before initViews runs; used for toasts, browser
     * intents and the external files directory.
     */
    public Context context;

    @BindView(R.id.tv_titleName)
    TextView titleNameText;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;

    @BindView(R.id.btn_open_other)
    AppCompatButton btnOpenOther;

    @BindView(R.id.bottomView)
    LinearLayout bottomView;

    @BindView(R.id.btn_save)
    AppCompatTextView btnSave;

    @BindView(R.id.btn_share)
    AppCompatTextView btnShare;

    /**
     * Set only by prepareDelvDir, so it stays null until a download completes; the handler joins
     * it with fileName to find the downloaded file.
     */
    public String delvDir;
    /**
     * Passed to the downloader and the image loader, shared as the link when fileId is null, and
     * treated as a local file path when fileType is 1.
     */
    public String reportId;
    public String fileName;
    public String fileId;
    /**
     * Read from the "fileType" extra with a default of 0. With 0 the file is downloaded first;
     * with 1 reportId is the file itself and onDestroy keeps it; any other value makes the handler
     * look in delvDir/fileName without downloading.
     */
    public int fileType;

    /**
     * Null until ReportHandler runs; the open-other button shows a toast while it is null.
     */
    public File downloadedFile; //  下载的文件

    /**
     * Created in initViews and used here only for the getDownloadId request.
     */
    public UserPointsApi viewModel;

    public boolean showButton = true;


    /**
     * Always set before any handler message, because only showFileByType's permission path leads
     * to the handler, and the handler reads it to decide whether to render a PDF.
     */
    public String fileExtension;

    /**
     * Flips to true on the first focus gain, so showFileByType runs at most once per activity
     * instance.
     */
    public Boolean hasLoaded = false;

    /**
     * Cached from the first successful getDownloadId response and shared by save and share, so
     * later taps on either button skip the request.
     */
    public String downloadFileId;

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the thread that
     * creates the activity. The messages carry no data: their arrival alone means the file should
     * be located and shown.
     */
    public final Handler handler = new ReportHandler(this);


    /**
     * Extension checks use equals and are case-sensitive, so "PDF" takes the last branch. For
     * example, "a.pdf" gives "pdf", which shows pdfView and requests permission, while "scan.jpg"
     * loads the image from reportId without any permission or download.
     */
    private void showFileByType() {

        fileExtension = MediaFileUtil.INSTANCE.getExtensionOrTimestamp(fileName);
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
            // Other types are still downloaded, so the visible open-other button has a file to
            // hand to another app.
            requestStoragePermission();
        }
    }

    /**
     * 申请通用存储权限
     * 申请成功之后，打开文件
     */
    private void requestStoragePermission() {
        // On grant, openFile hands the current fileName to handleOpen. On denial nothing happens,
        // and the views stay empty.
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                //打开文件
                openFile(LawReportDetailActivity.this, getFileName(LawReportDetailActivity.this));
            }

            @Override
            public void onDenied() {
            } // 权限请求失败
        });
    }

    /**
     * 删除单个文件
     *
     * @param file 要删除的文件
     * @return 单个文件删除成功返回true，否则返回false
     */
    private boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return file.delete();
            } else {
                return false;
            }
        }
    }


    /**
     * Saves reportId under the "delv" folder as fileName. The loading dialog stays up until
     * onError or onComplete, and progress updates are ignored.
     */
    private void downloadReportFile(final String fileName) {
        loadingDialog.show();
        FileDownloader.getInstance().downloadToDir(reportId, "delv", fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onError() {
                Logger.log("下载失败");
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(LawReportDetailActivity.this, "加载文件失败，请稍后再试！");
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                Logger.log("下载成功");
                // Leads through notifyDownloaded to prepareDelvDir, which sets delvDir and wakes
                // the handler.
                notifyDownloaded(LawReportDetailActivity.this);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    private void initViews() {
        titleNameText.setText("文件内容");

        reportId = getIntent().getStringExtra("reportId");
        fileName = getIntent().getStringExtra("filename");
        fileId = getIntent().getStringExtra("fileId");
        fileType = getIntent().getIntExtra("fileType", 0);

        // This runs before the reportId check, so the bottom bar's visibility is applied even when
        // the link is empty.
        showButton = getIntent().getBooleanExtra("showButton", true);
        if (showButton) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }


        // An early return here leaves the placeholder title, a null viewModel and the buttons
        // without click listeners.
        if (TextUtils.isEmpty(reportId)) {
            ToastUtil.INSTANCE.show(this, "文件链接为空");
            return;
        }

        if (TextUtils.isEmpty(fileName)) {
            // Without a title extra, the name comes from the link; both the displayed title and
            // the downloaded file's path depend on it.
            fileName = FileDownloader.fileNameOf(reportId);
        }
        titleNameText.setText(fileName);
        // The title is kept to one line and cut with an ellipsis once it passes about ten ems.
        titleNameText.setMaxLines(1);
        titleNameText.setMaxEms(10);
        titleNameText.setEllipsize(TextUtils.TruncateAt.END);

        viewModel = createService(UserPointsApi.class);

        btnSave.setOnClickListener(this::onSaveClick);
        btnShare.setOnClickListener(this::onShareClick);
        btnOpenOther.setOnClickListener(this::onOpenOtherClick);
    }

    /**
     * Without a fileId, reportId is opened in a browser. Otherwise the first tap fetches a download
     * id (mode 1 opens it in a browser), and later taps reuse the cached downloadFileId without a
     * request.
     */
    private void onSaveClick(final View view){
        if (fileId == null) {
            openInBrowser(context, reportId);
        } else if (downloadFileId == null) {
            requestDownloadUrl(1);
        } else {
            // Uses the same URL form as requestDownloadUrl and shareReport; for example,
            // downloadFileId "abc" ends the URL with "?fileId=abc".
            String downloadUrl = "https://files.example/api/app/v1/file/downloadV2?fileId="+downloadFileId;
            openInBrowser(context, downloadUrl);
        }
    }

    private void onShareClick(final View view){
        shareReport();
    }

    private void onOpenOtherClick(final View view){
        // Stays null until the handler has run, for example while a download is still in progress.
        if (downloadedFile == null) {
            showToast("文件下载失败");
        } else {
            FileOpener.Companion.getInstance().openFile(LawReportDetailActivity.this, downloadedFile);
        }
    }

    /**
     * Sets delvDir before it posts the message. The handler reads delvDir only when the message is
     * delivered, so it sees the value set here.
     */
    private void prepareDelvDir() {
        delvDir = context.getExternalFilesDir(null) + "/delv";

        Message msg = new Message();
        handler.sendMessage(msg);
    }

    /**
     * 打开文件
     * @param context
     * @param url
     */
    private void openInBrowser(Context context, String url) {
        // An empty or null URL stops here with a toast, before any intent is built.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.INSTANCE.show(context, "文件地址错误");
            return;
        }
        Intent intent = new Intent();
        // 指定 action
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity returns null when no installed app handles a VIEW intent for this URI,
        // and the else branch then asks the user to install a browser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            Logger.debug("componentName = " + componentName.getClassName());
            // A chooser is shown every time, even when only one app can open the link.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only this launcher passes fileType; the other two leave it unset, so the activity reads 0
     * and downloads the file.
     */
    public static void launchWithType(Activity activity, String reportId, String title, Integer fileType, String fileId) {
        Intent intent = new Intent(activity, LawReportDetailActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("filename", title);
        intent.putExtra("fileType", fileType);
        intent.putExtra("fileId", fileId);
        activity.startActivity(intent);
    }

    public static void launchReport(Activity activity, String reportId, String title, String fileId) {
        Intent intent = new Intent(activity, LawReportDetailActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("filename", title);
        intent.putExtra("fileId", fileId);
        activity.startActivity(intent);
    }

    /**
     * Only this launcher passes showButton; the others leave the bottom bar visible through the
     * default of true.
     */
    public static void launchWithButton(Activity activity, String reportId, String title, String fileId, boolean showButton) {
        Intent intent = new Intent(activity, LawReportDetailActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("filename", title);
        intent.putExtra("fileId", fileId);
        intent.putExtra("showButton", showButton);
        activity.startActivity(intent);
    }

    /**
     * Mode 0 shares the resulting link and any other mode opens it in a browser. The id is cached
     * in downloadFileId before either action, and the loading dialog is dismissed in onComplete.
     */
    public final void requestDownloadUrl(final int mode) {
        loadingDialog.show();
        enqueueCallWithLoading(viewModel.getDownloadId(fileId), new ApiCallback() {
            @Override
            public void onComplete() {

                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(getContext(LawReportDetailActivity.this), t.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // A successful HTTP response with a null inner body shows the server's message
                    // instead, and nothing is cached.
                    if (((BaseStringVo) response.body()).getBody() != null) {
                        downloadFileId = ((BaseStringVo) response.body()).getBody();
                        String downloadUrl = "https://files.example/api/app/v1/file/downloadV2?fileId="+downloadFileId;
                        if (mode == 0){
                            shareLink(downloadUrl);
                        } else {
                            openInBrowser(getContext(LawReportDetailActivity.this), downloadUrl);
                        }
                    } else {
                        ToastUtil.INSTANCE.show(getContext(LawReportDetailActivity.this), ((BaseStringVo) response.body()).getMsg());
                    }
                } else {
                    // A non-2xx HTTP status gets a generic error toast, and downloadFileId stays
                    // null, so the next tap retries the request.
                    ToastUtil.INSTANCE.show(getContext(LawReportDetailActivity.this), "请求错误");
                }
            }
        }, false);
    }


    /**
     * For fileType 0 the handler is reached only after the download completes; otherwise the file
     * is expected to exist already, so the message is posted right away.
     */
    public final void handleOpen(String fileName) {
        if (fileType == 0) {
            downloadReportFile(fileName);
        } else {
            Message message =new Message();
            handler.sendMessage(message);
        }
    }

    /**
     * Follows onSaveClick, but uses mode 0 so the fetched link is shared rather than opened.
     */
    public final void shareReport() {
        if (fileId != null){
            if (downloadFileId == null){
                requestDownloadUrl(0);
            } else {
                String downloadUrl = "https://files.example/api/app/v1/file/downloadV2?fileId="+downloadFileId;
                shareLink(downloadUrl);
            }
        } else {
            shareLink(reportId);
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_law_report_detail);
        // Must precede initViews, which uses the fields that the binding fills.
        ButterKnife.bind(this);
        context = this;

        initBackButton();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // For fileType 1, downloadedFile is the reportId path, which this screen did not
            // download, so it is kept; other files are removed when the screen closes.
            if (downloadedFile != null && fileType != 1){
                deleteFile(downloadedFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loading waits for the first window focus. The permission dialog and browser chooser take
        // focus and give it back, and without this flag each return would open the file again.
        if (!hasLoaded) {
            if (hasFocus) {
                hasLoaded = true;
                showFileByType();
            }
        }
    }

    /**
     * An empty URL gets a toast and no share sheet. Otherwise fileUrl is passed in two argument
     * slots, with fileName alongside.
     */
    public final void shareLink(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.INSTANCE.show(context, "分享文件地址错误");
            return;
        }

        ShareCommonFragment
                .newInstanceWithFlagAndResId("律助附件文件", fileName, fileUrl, fileUrl, null, "business", true, R.mipmap.ic_share_ytzm)
                .show(this.getSupportFragmentManager(), "fragment");
        Logger.log("shareUrl "+fileUrl);
    }


    /**
     * These static helpers forward to instance members; the permission callback, the download
     * listener, requestDownloadUrl and ReportHandler reach the activity's state through them.
     */
    public static void openFile(LawReportDetailActivity activity, String fileName) {
        activity.handleOpen(fileName);
    }

    public static String getFileName(LawReportDetailActivity activity) {
        return activity.fileName;
    }

    public static String getDelvDir(LawReportDetailActivity activity) {
        return activity.delvDir;
    }

    public static int getFileType(LawReportDetailActivity activity) {
        return activity.fileType;
    }

    public static String getReportId(LawReportDetailActivity activity) {
        return activity.reportId;
    }

    public static String getDownloadFileId(LawReportDetailActivity activity) {
        return activity.downloadFileId;
    }

    /**
     * Returns the same value it stores, so a call can be used as an expression.
     */
    public static String setDownloadFileId(LawReportDetailActivity activity, String fileId) {
        activity.downloadFileId = fileId;
        return fileId;
    }

    public static File getDownloadedFile(LawReportDetailActivity activity) {
        return activity.downloadedFile;
    }

    public static File setDownloadedFile(LawReportDetailActivity activity, File file) {
        activity.downloadedFile = file;
        return file;
    }

    public static Context getContext(LawReportDetailActivity activity) {
        return activity.context;
    }

    public static void openInBrowser(LawReportDetailActivity activity, Context context, String url) {
        activity.openInBrowser(context, url);
    }

    public static String getFileExtension(LawReportDetailActivity activity){
        return activity.fileExtension;
    }

    public static void notifyDownloaded(LawReportDetailActivity activity) {
        activity.prepareDelvDir();
    }

    public static void shareLink(LawReportDetailActivity activity, String url) {
        activity.shareLink(url);
    }


    /**
     * An inner class, so it reads the enclosing activity's fields directly. It locates the file
     * according to fileType and renders PDFs.
     */
    public class ReportHandler extends Handler {

        public final WeakReference activityRef;

        public ReportHandler(LawReportDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try{
                // fileType 1 uses reportId as a local path; otherwise delvDir and fileName are
                // joined, for example ".../files/delv" and "a.pdf" give ".../files/delv/a.pdf".
                if (getFileType(LawReportDetailActivity.this) == 1) {
                    setDownloadedFile(LawReportDetailActivity.this, new File(getReportId(LawReportDetailActivity.this)));
                } else {
                    setDownloadedFile(LawReportDetailActivity.this, new File(getDelvDir(LawReportDetailActivity.this), getFileName(LawReportDetailActivity.this)));
                }

                // Only PDFs are drawn here. Images are shown by showFileByType, and other types
                // just record the file for the open-other button.
                if (getFileExtension(LawReportDetailActivity.this).equals("pdf")){
                    // Renders from the first page with vertical swiping, double-tap zoom and
                    // antialiasing, without annotations or a scroll handle.
                    LawReportDetailActivity.this.pdfView.fromFile(getDownloadedFile(LawReportDetailActivity.this))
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
                }

            } catch (Exception e) {
                // A missing or unreadable file is printed and reported to the user.
                e.printStackTrace();
                ToastUtil.INSTANCE.show(LawReportDetailActivity.this, "加载文件失败，请稍后再试！");
            }
        }
    }
}
