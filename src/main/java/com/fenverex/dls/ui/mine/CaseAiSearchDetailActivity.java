/*
 * Shows a report web page for a file and lets the page download and share files. The file info
 * comes from the string handed to start. On create the activity registers on the event bus, binds
 * the WebView and requests the user's info. When that call answers, it builds the page URL from
 * the fixed report address, the session token and the file info, then sets up and loads the
 * WebView; a successful LoginEvent runs the same load again. Page scripts reach the NativeApi
 * bridge. A download asks for storage permission, derives a file name from the URL, saves the file
 * to the app's external downloads folder and opens the system share sheet with request code 1002.
 */
package com.fenverex.dls.ui.mine;

import app.util.FileDownloader;
import app.util2.FileUriHelper;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.api2.UserPointsApi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.LoginEvent;
import com.fenverex.dls.ui.evmenex.view.CommonWebViewActivity;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Response;

import permission.PermissionCallback;
import callback.ApiCallback;
import gdut.bsx.share2.Share2;

public class CaseAiSearchDetailActivity extends BaseOriActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays empty until the user-info call answers; shouldOverrideUrlLoading passes it to
     * openInPageOrBrowser as the current page.
     */
    private String pageUrl = "";
    private String fileInfo = "";
    private UserPointsApi viewModel;
    /**
     * Ends in "token=" so the session token can be appended directly; loadReportUrl then adds
     * "&file=" followed by fileInfo as it is, without encoding.
     */
    private String  reportUrl = "https://www.caseapp.example/h5/data/case-search/report?source=app&token=";

    /**
     * Pending WebView file-chooser callback; onActivityResult answers it for request 1001 and then
     * sets it to null so it is answered at most once.
     */
    private ValueCallback filePathCallback;

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and only closes the screen when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_ai_search_detail);
        // Paired with unregister in onDestroy so login events stop reaching the activity once it
        // is destroyed.
        BusProvider.getInstance().register(this);
        // Binding must happen before initData, because configureWebView uses webView.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Reloading after login rebuilds pageUrl, so the URL carries the token of the new session.
        if (event.getCode() == LoginEvent.LOGIN_SUCCESS){
            loadReportUrl();
        }
    }

    private void initData() {
        fileInfo = getIntent().getStringExtra("FILE_INFO");
        viewModel = createService(UserPointsApi.class);
        loadReportUrl();
    }

    private void loadReportUrl() {
        // The user-info body is not read: reaching onResponse is what builds and loads the page.
        enqueueCallWithLoading(viewModel.getUserInfo(), new ApiCallback() {
            @Override public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override public void onResponse(Call call, Response response) {
                // For example, token "abc" and fileInfo "{...}" give reportUrl + "abc&file={...}".
                pageUrl = reportUrl + UserSession.getUserToken() + "&file=" + fileInfo;
                configureWebView();
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, true);
    }

    @SuppressLint("AddJavascriptInterface")
    private void configureWebView() {
        // Remote WebView debugging follows the app's debuggable flag, so builds without that flag
        // turn it off.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 允许使用js
        webView.getSettings().setJavaScriptEnabled(true);
        // 允许访问文件数据
        webView.getSettings().setAllowFileAccess(true);
        // 设置DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // 设置js可以直接打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置开启数据库
        webView.getSettings().setDatabaseEnabled(true);
        webView.requestFocusFromTouch();
        // The page sees this object as window.AndroidNativeApi; only the @JavascriptInterface
        // methods, download and goBack, can be called from script.
        webView.addJavascriptInterface(new NativeApi(), "AndroidNativeApi");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page load, navigations included.
                loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page opens is decided by openInPageOrBrowser, with pageUrl as the
                // reference page.
                return CommonWebViewActivity.openInPageOrBrowser(CaseAiSearchDetailActivity.this, view, pageUrl, url);
            }
        });

        webView.loadUrl(pageUrl);

    }

    /**
     * Puts info under "FILE_INFO", the key that initData reads back.
     */
    public static void start(Activity activity, String info) {
        Intent intent = new Intent(activity, CaseAiSearchDetailActivity.class);
        intent.putExtra("FILE_INFO",info);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001) {
            if (filePathCallback == null) {
                return;
            }
            // A cancelled or empty pick still answers the callback, with null, because the WebView
            // waits for an answer before it will open another chooser.
            if (resultCode != RESULT_OK || intent == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            // parseResult turns the intent's returned data into the Uri array the WebView expects.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ToastUtil.INSTANCE.show(this,"操作成功");
        }

    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread, which is
     * why UI work later is posted with runOnUiThread.
     */
    public class NativeApi {
        @JavascriptInterface
        public void download(String uri) {
            if (!TextUtils.isEmpty(uri)) {
                requestDownloadPermission(uri);
            } else {
                ToastUtil.INSTANCE.show(CaseAiSearchDetailActivity.this, "文件路径不存在");
            }
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

    }

    private void requestDownloadPermission(String uri) {
        PermissionRequester.requestStoragePermission(
                this,
                "APP请求读写文件的权限，才能进行文件的读写操作。",
                new PermissionCallback() {
                    @Override public void onGranted() {
                        // Posted to the UI thread because the grant can arrive off it, and the
                        // dialog must be shown from the UI thread.
                        runOnUiThread(() -> {
                            loadingDialog.show();
                            downloadFile(uri);
                        });
                    }

                    @Override public void onDenied() {

                    }
                }
        );
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url) {
        // An empty name means parseFileName found no usable name in the URL.
        String fileName = parseFileName(url);
        if (TextUtils.isEmpty(fileName)) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
            return;
        }
        File dataDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!dataDirectory.exists()) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            return;
        }

        // The file is saved under DIRECTORY_DOWNLOADS with fileName, the same folder and name that
        // onComplete passes to shareFile.
        FileDownloader.getInstance().downloadFile(this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete() {
                // Download callbacks are moved to the UI thread before the share sheet is opened.
                runOnUiThread(() -> {
                    shareFile(dataDirectory,fileName);
                });
            }

            @Override
            public void onError() {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(CaseAiSearchDetailActivity.this, "下载失败，请稍后再试！");
                });
            }
        });
    }

    private void shareFile(File folder, String fileName) {
        // Closes the loading dialog one second after the share is started.
        webView.postDelayed(()-> {
            loadingDialog.dismiss();
        },1000);
        // If FileUriHelper gives no content Uri, nothing is shared and the method just returns.
        Uri contentUri = FileUriHelper.getUri(this, folder.getAbsolutePath(), fileName);
        if (contentUri != null) {
            new Share2.Builder(this)
                    .setOnActivityResult(1002)  // 设置唯一请求码
                    .setContentType("*/*")          // 设置 MIME 类型
                    .setShareFileUri(contentUri)  // 设置要分享的内容 (Uri)
                    .setTitle("分享文件")                // 设置分享对话框的标题
                    .build()
                    .shareBySystem();           // 启动分享！
        }
    }

    /**
     * With "filename" in the URL, the name is the text after its last occurrence, URL-decoded,
     * with a leading "=" dropped; for example "?id=7&filename=a%2Fb.pdf" gives "=a/b.pdf", then
     * "a/b.pdf", then "b.pdf". Otherwise, a URL containing a dot uses its decoded text after the
     * last "/". Any exception, such as a bad escape in the URL, returns "", the same as no match.
     */
    private String parseFileName(String fileUrl) {
        try {
            if (fileUrl.contains("filename")) {
                String[] s1 = fileUrl.split("filename");
                String encodeFileName = s1[s1.length - 1];
                if (!TextUtils.isEmpty(encodeFileName)) {
                    String fileName = URLDecoder.decode(encodeFileName, "UTF-8");
                    if (fileName.startsWith("=")) {
                        return lastPathSegment(fileName.substring(1));
                    }
                    return lastPathSegment(fileName);
                }
            } else if (fileUrl.contains(".")) {
                String fileName = URLDecoder.decode(fileUrl.substring(fileUrl.lastIndexOf("/") + 1), "UTF-8");
                return lastPathSegment(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String lastPathSegment(String name) {
        // Keeps the text after the last '/' or '\'. When neither is present, lastIndexOf gives -1
        // and the whole name is kept. "." and ".." become "", so the result cannot name a
        // directory.
        String segment = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (".".equals(segment) || "..".equals(segment)) {
            return "";
        }
        return segment;
    }
}
