/*
 * Shows a document described by intent extras. After the window first gains focus, it either
 * downloads a supplied file address directly, or first asks the server for an address by file id
 * and name and then downloads that. Once FileDownloader reports a local path, displayFile picks a
 * route by extension. PDFs are saved in filePath and drawn in the embedded PDFView through a
 * Handler message. .txt, .doc and .docx files go to another app through a FileProvider content
 * URI, and this screen then closes. Any other type only gets a toast.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.api2.DiscussRequests;
import app.network.GptApi;
import app.util2.FileDownloader;
import app.util2.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import network.ApiClientFactory;
import network.ServiceLocator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimplePreviewFileActivity extends BaseOriActivity {

    @BindView(R.id.backView)
    RelativeLayout backView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Filled from intent extras in initComponents; a missing extra leaves the field null, and
     * TextUtils.isEmpty treats null like an empty string.
     */
    public String fileUrl = "";
    public String fileId = "";
    public String fileName = "";
    public GptApi apiService;
    /**
     * Local path of the downloaded PDF, written by displayFile just before the handler message is
     * sent and read back in PreviewHandler through getFilePath.
     */
    public String filePath = "";
    /**
     * Guard flag so loadContent runs at most once per activity instance, however often focus comes
     * and goes.
     */
    private boolean contentRequested = false;

    /**
     * Created during activity construction on the main thread, so handleMessage runs on that
     * thread, where the PDFView may be touched.
     */
    public final Handler handler = new PreviewHandler(this);

    // 在主线程中用 PDFView 显示 filePath 指向的 PDF 文件
    public class PreviewHandler extends Handler {
        public final WeakReference<SimplePreviewFileActivity> activityRef;

        public PreviewHandler(SimplePreviewFileActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The Message carries no data; the path is read from the outer activity's field,
                // so the handler only acts as a trigger.
                File pdfFile = new File(SimplePreviewFileActivity.getFilePath(SimplePreviewFileActivity.this));
                // Pages scroll vertically from page 0 with double-tap zoom and no annotations or
                // scroll handle; any failure, such as a missing file, is only printed.
                SimplePreviewFileActivity.this.pdfView.fromStream(new FileInputStream(pdfFile)).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).defaultPage(0).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(true).spacing(0).load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplefile_preview);
        ButterKnife.bind(this);
        initComponents();
    }

    private void initComponents() {
        ServiceLocator.setBaseUrl("https://www.service.example/");
        apiService = ApiClientFactory.getInstance().create(GptApi.class);
        fileUrl = getIntent().getStringExtra("FILE_URL");
        fileId = getIntent().getStringExtra("FILE_ID");
        fileName = getIntent().getStringExtra("FILE_NAME");
        backView.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
       finish();
    }

    // loadContent 有文件地址时直接下载，否则先向服务器获取
    private void loadContent() {
        // Example: start(a, "", "42", "x.pdf") has an empty address, so it takes the else branch
        // and asks the server for one.
        if (!TextUtils.isEmpty(fileUrl)) {
            loadDocument(fileUrl);
        } else {
            // 如果没有文件URL，则尝试从服务器获取文件地址
            fetchFileFromServer();
        }
    }

    public final void fetchFileFromServer() {
        // Both entries are put in even when null, and the map is sent as a JSON request body.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("fileId", fileId);
        paramMap.put("fileName", fileName); // 使用 fileName 字段
        apiService.fileSecretDownload(DiscussRequests.toJsonBody(paramMap)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(SimplePreviewFileActivity.this, "抱歉，文件加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is cast to BaseStringVo, and its getBody string is taken as the
                // download address; a failed status, a null body and an empty address all end in
                // the same toast.
                if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(((BaseStringVo) response.body()).getBody())) {
                    // Re-enters the download path as if the address had arrived with the intent.
                    openDocument(SimplePreviewFileActivity.this, ((BaseStringVo) response.body()).getBody());
                } else {
                    ToastUtil.INSTANCE.show(SimplePreviewFileActivity.this, "抱歉，文件加载失败");
                }
            }
        });
    }

    public final void loadDocument(String documentUrl) {
        // 使用 FileDownloader 下载文件
        FileDownloader.getInstance().download(this, documentUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String filePath) {
                runOnUiThread(() -> openFileOnSuccess(filePath));
            }
            @Override
            public void onError(String errorMessage) {
                runOnUiThread(() -> showErrorMessage(errorMessage));
            }
            public final void showErrorMessage(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(SimplePreviewFileActivity.this, errorMessage);
            }
            public final void openFileOnSuccess(String filePath) {
                // An empty path skips display but still dismisses the dialog, so the screen stays
                // open with nothing shown.
                if (!TextUtils.isEmpty(filePath)) {
                    showFile(SimplePreviewFileActivity.this, filePath);
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void displayFile(String filePath) {
        titleView.setText(FileDownloader.getInstance().getFileName(filePath));
        File file = new File(filePath);
        // The authority must match a provider declared with this package name plus
        // ".dls.fileProvider", or getUriForFile throws; it is built before the branch, so this
        // applies to PDFs too.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".dls.fileProvider", file);
        // 获取文件扩展名以确定 MIME 类型
        String mimeType = getMimeType(filePath.toLowerCase());
        // 根据MIME类型处理
        if (mimeType != null && !filePath.toLowerCase().endsWith(".pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The read grant lets the receiving app open the content URI; this screen then
            // finishes because it shows nothing itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUri, mimeType);
            startActivity(intent);
            finish();
        } else if (filePath.toLowerCase().endsWith(".pdf")) {
            this.filePath = filePath;
            Message message = new Message();
            handler.sendMessage(message);
        } else {
            ToastUtil.INSTANCE.show(SimplePreviewFileActivity.this, "抱歉，暂不支持该文件的预览");
        }
    }

    // getMimeType 根据文件路径的扩展名返回 MIME 类型
    public final String getMimeType(String filePath) {
        // Matching is by suffix and is case-sensitive, so callers pass a lowercased path;
        // "notes.TXT" passed as-is would return null.
        if (filePath.endsWith(".txt")) {
            return "text/plain";
        } else if (filePath.endsWith(".doc")) {
            return "application/msword";
        } else if (filePath.endsWith(".docx")) {
            return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        }else if (filePath.endsWith(".pdf")) {
            return "application/pdf";
        } else {
            return null;
        }
    }

    /**
     * Any of the three values may be null or empty; loadContent only checks whether fileUrl is
     * empty to pick a route.
     */
    public static void start(Activity activity, String fileUrl, String fileId, String fileName) {
        Intent intent = new Intent(activity, SimplePreviewFileActivity.class);
        intent.putExtra("FILE_URL", fileUrl);
        intent.putExtra("FILE_ID", fileId);
        intent.putExtra("FILE_NAME", fileName);
        activity.startActivity(intent);
    }

    /**
     * These static helpers only forward to the instance methods and the filePath field for the
     * inner callback and handler classes.
     */
    public static void showFile(SimplePreviewFileActivity activity, String filePath) {
        activity.displayFile(filePath);
    }

    public static String getFilePath(SimplePreviewFileActivity activity) {
        return activity.filePath;
    }

    public static void openDocument(SimplePreviewFileActivity activity, String fileUrl) {
        activity.loadDocument(fileUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared downloader singleton when this screen is destroyed.
        FileDownloader.getInstance().release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus gain only, so returning to this window does not start
        // loading again.
        if (hasFocus && !contentRequested) {
            contentRequested = true;
            loadContent();
        }
    }
}
