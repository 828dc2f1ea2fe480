/*
 * Hosts a contract-review web page in a WebView and connects it to native features. onCreate binds
 * views, appends the user token to url, then configures the WebView and loads it. The page calls
 * ContractWebInterface, exposed as AndroidNativeApi, to download and share a file, open the member
 * purchase screen, start a WeChat mini-program upload or save a bundled image. A WxMiniUploadEvent
 * from EventBus is passed back to the page through callJsBridge. onActivityResult handles request
 * code 1001 for the web file chooser and 1002 for the return from the system share sheet.
 */
package com.fenverex.dls.ui.evmenex.view;

import gdut.bsx.share2.Share2;
import org.greenrobot.eventbus.EventBus;
import app.util2.FileUriHelper;
import app.util2.UserSession;
import app.util2.PermissionRequester;
import app.util2.EventTracker;
import app.util2.ImageSaver;
import app.util2.ToastUtil;
import app.util2.WeChatUtils;
import app.util.FileDownloader;
import permission.PermissionCallback;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.WxMiniUploadEvent;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;

import java.io.File;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractExamineActivity extends BaseOriActivity {

    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.contract_examine_back_view)
    RelativeLayout backView;
    @BindView(R.id.contract_examine_title_view)
    TextView titleView;
    @BindView(R.id.web_view)
    NestedScrollWebView webView;

    /**
     * Holds the WebView's chooser callback from onShowFileChooser until onActivityResult answers
     * it. It is cleared after each answer, so each chooser request is answered only once.
     */
    public ValueCallback filePathCallback;
    /**
     * Ends with token= so that initViews can append the user token. initViews therefore has to run
     * before setupWebView loads this url, which is the order used in onCreate.
     */
    public String url = "https://www.contracts.example/h5/data/review?appid=YOUR_APP_ID&token=";

    /**
     * 生命周期--onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_examine);
        // Registering with EventBus lets uploadSuccess receive WxMiniUploadEvent. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
        initWebView();
    }

    /**
     * 生命周期--onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 is the code used by onShowFileChooser. A cancelled or empty result answers null,
        // which the WebView takes as no file chosen.
        if (requestCode == 1001) {
            ValueCallback callback = filePathCallback;
            if (callback == null) {
                return;
            }
            if (resultCode == RESULT_OK && intent != null) {
                Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                filePathCallback.onReceiveValue(uris);
            } else {
                callback.onReceiveValue(null);
            }
            filePathCallback = null;
        } else if (requestCode == 1002) {
            // Shown whenever the share sheet returns, whatever resultCode it carries.
            ToastUtil.INSTANCE.show(this, "分享成功");
        }
    }

    /**
     * 初始化view事件
     */
    private void initViews() {
        // Records an analytics event each time the screen is entered.
        EventTracker.trackEvent(this, "合同审查_进入界面", "合同审查_进入界面");
        //token
        url = url + UserSession.getUserToken();
        titleView.setText("合同审查");
        topView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this::onBackClicked);
    }

    /**
     * The hardware back key first steps back through the page history and closes the screen only
     * when there is nothing left to go back to. The toolbar back button below does the same.
     */
    @Override
    public void onBackPressed() {
        //返回键
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 返回键处理
     *
     * @param view view
     */
    private void onBackClicked(View view) {
        //返回键
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void setupWebView() {
        //设置webView
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.requestFocusFromTouch();

        // Only the methods marked @JavascriptInterface can be called from the page, so
        // openWeChatUpload and requestSaveImage are reachable only through goWxUpload and
        // longPressSave.
        webView.addJavascriptInterface(new ContractWebInterface(), "AndroidNativeApi");

        webView.setWebChromeClient(new WebChromeClient() {
            // Stores the callback for onActivityResult and launches the chooser intent the WebView
            // supplies. Returning true tells the WebView that this app will answer the callback.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                ContractExamineActivity.this.filePathCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 1001);
                return true;
            }
        });

        webView.loadUrl(url);
    }


    /**
     * 调用JS
     *
     * @param method 方法
     * @param data   data
     */
    public void callJsBridge(String method, String data) {
        // 转义数据，避免拼接进脚本后被当作代码执行
        String safeData = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Builds a javascript: URL that calls window.JsBridge.<method> with the data as a
        // single-quoted string. Backslashes are escaped first so that the backslash added before a
        // quote is not doubled; for example a'b arrives as a\'b. The method name is inserted as
        // given, and null data arrives as the text null.
        webView.loadUrl("javascript:window.JsBridge." + method + "('" + safeData + "')");
    }

    public class ContractWebInterface {

        /**
         * 文件下载
         *
         * @param url url
         */
        @JavascriptInterface
        public void contractDownload(String url) {
            // Null or empty urls only show a toast. Others go through the storage permission
            // request before any download starts.
            if (!TextUtils.isEmpty(url)) {
                requestDownloadPermission(url);
            } else {
                ToastUtil.INSTANCE.show(ContractExamineActivity.this, "文件路径不存在");
            }
        }

        /**
         * 获取会员
         */
        @JavascriptInterface
        public void getVip() {
            // Starts the purchase screen directly from the bridge thread with 1 as its argument.
            MemberBuyActivity.start(ContractExamineActivity.this, 1);
        }

        /**
         * 去微信小程序上传
         *
         * @param url url
         */
        @JavascriptInterface
        public void goWxUpload(String url) {
            // Bridge methods are called on a WebView background thread, so the launch is posted to
            // the UI thread.
            runOnUiThread(() -> openWeChatUpload(url));
        }

        /**
         * 方法 - 打开微信，并传递 URL 参数
         *
         * @param url 传递给微信小程序的 URL
         */
        public final void openWeChatUpload(String url) {
            // An empty url does nothing and shows no message.
            if (!TextUtils.isEmpty(url)) {
                if (WeChatUtils.isWeChatInstalled(ContractExamineActivity.this)) {
                    String token = UserSession.getUserToken();
                    // Appends the token as a query string. Example: pages/upload with token abc
                    // becomes pages/upload?token=abc.
                    String params = url + "?token=" + token;
                    WeChatUtils.launchMiniProgram(ContractExamineActivity.this, params);
                } else {
                    ToastUtil.INSTANCE.show(ContractExamineActivity.this, "请先安装微信APP");
                }
            }
        }

        /**
         * 长按图片保存
         */
        @JavascriptInterface
        public void longPressSave() {
            // The page passes nothing, and what is saved is always the bundled R.mipmap.wx_qrcode.
            // The work is posted to the UI thread before the permission request.
            runOnUiThread(this::requestSaveImage);
        }

        /**
         * 申请保存图片
         */
        private void requestSaveImage() {
            requestSaveImagePermission();
        }
    }

    /**
     * 微信回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(WxMiniUploadEvent wxMiniUploadEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, where calling loadUrl on the
        // WebView is allowed. The event data goes to the page's reviewUpload handler.
        if (wxMiniUploadEvent != null) {
            callJsBridge("reviewUpload", wxMiniUploadEvent.getData());
        }
    }

    private void requestSaveImagePermission() {
        PermissionRequester.requestStoragePermission(
                this,
                "保存图片需申请读写内容的权限才能进行存储。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Saves the bundled QR image asynchronously. A denial below does nothing
                        // and shows no message.
                        ImageSaver.saveResourceAsync(ContractExamineActivity.this, R.mipmap.wx_qrcode);
                    }

                    @Override
                    public void onDenied() {

                    }
                });

    }

    /**
     * 申请读写权限
     */
    private void requestDownloadPermission(String url) {
        PermissionRequester.requestStoragePermission(
                this,
                "APP请求读写文件的权限，才能进行文件的读写操作。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Permission is granted outside the UI flow, so startDownload, which shows
                        // a dialog, is posted to the UI thread.
                        runOnUiThread(() -> startDownload(url));
                    }

                    @Override
                    public void onDenied() {

                    }
                });

    }

    private void startDownload(String url) {
        // Every path through downloadAndShare dismisses this dialog: an empty name, a missing
        // folder, an error or completion.
        loadingDialog.show();
        downloadAndShare(url);
    }

    /**
     * 下载并分享文件
     *
     * @param url 文件下载链接
     */
    private void downloadAndShare(final String url) {

        // An empty result, covering an unparseable url or a bare . or .., stops here with a toast.
        final String fileName = parseFileName(url);

        if (TextUtils.isEmpty(fileName)) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
            return;
        }

        // The app's own downloads folder on external storage. If it does not exist, the download
        // is not attempted.
        final File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            return;
        }

        // shareFile later builds its uri from dir and fileName, so the downloader is expected to
        // store the file in that same folder under that name.
        FileDownloader.getInstance().downloadFile(this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                // Download callbacks are posted to the UI thread because they touch the dialog and
                // start the share sheet.
                runOnUiThread(() -> shareFile(dir, fileName));
            }

            @Override
            public void onError() {
                runOnUiThread(() -> showDownloadFailed());
            }

            private void showDownloadFailed() {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(ContractExamineActivity.this, "下载失败，请稍后再试！");
            }

            private void shareFile(File dir, String fileName) {
                loadingDialog.dismiss();
                Uri uri = FileUriHelper.getUri(ContractExamineActivity.this, dir.getAbsolutePath(), fileName);
                // When no uri can be built, the dialog is closed but nothing is shared and no
                // message is shown.
                if (uri != null) {
                    // Opens the system share sheet with request code 1002, which onActivityResult
                    // answers with a success toast.
                    new Share2.Builder(ContractExamineActivity.this)
                            .setOnActivityResult(1002)
                            .setContentType("*/*")
                            .setShareFileUri(uri)
                            .setTitle("分享文件")
                            .build()
                            .shareBySystem();
                }
            }
        });
    }


    private String parseFileName(String url) {
        try {
            if (url.contains("filename")) {
                String[] split = url.split("filename");
                String fileNameStr = split[split.length - 1];
                if (!TextUtils.isEmpty(fileNameStr)) {
                    String filePath = URLDecoder.decode(fileNameStr, "UTF-8");
                    if (filePath.startsWith("=")) {
                        return lastNameSegment(filePath.substring(1));
                    } else {
                        return lastNameSegment(filePath);
                    }
                }
            } else if (url.contains(".")) {
                int index = url.lastIndexOf("/");
                return lastNameSegment(URLDecoder.decode(url.substring(index + 1), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns backslashes into slashes and keeps only the text after the last slash, so
     * ..\docs\a.pdf becomes a.pdf. A bare . or .. is rejected as an empty string, so the name
     * never points outside the downloads folder.
     */
    private static String lastNameSegment(String name) {
        String base = new File(name.replace('\\', '/')).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    private void initWebView(){
        setupWebView();
    }
}
