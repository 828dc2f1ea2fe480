/*
 * Hosts a web document editor in a WebView and lets the page close the screen, share a link or
 * download a file through the "AndroidNativeApi" bridge. onCreate builds the page URL from the
 * INTENT_PARAM extra. It then fetches the current team to set vip, the expiry text and teamType,
 * and configures and loads the WebView. Downloads depend on vip: members go through the storage
 * permission, file-name parsing, a directory containment check, FileDownloader and then the system
 * share sheet with request code 1002. Others get a membership dialog instead. A BuyEvent of type 1
 * from EventBus also sets vip.
 */
package com.fenverex.dls.ui.evmenex.view;

import org.greenrobot.eventbus.EventBus;
import app.util.FileDownloader;

import app.util2.DateUtil2;
import app.util2.FileUriHelper;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;

import app.network.GptApi;

import gdut.bsx.share2.Share2;

import permission.PermissionCallback;

import callback.ApiCallback;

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
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.vo.AiCardFileData;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class AiFileWebActivity extends BaseOriActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate through the generated binding, so it must not be
     * private.
     */
    @BindView(R.id.webView)
    WebView webView;
    public String loadUrl = "";
    public GptApi viewModel;
    public int teamType = 1;//团队类型：team 为 2，lawyer 或 lawyerTeam 为 3，其余为 1
    public String intentParam = "";
    /**
     * Formatted expiry date from the team info, shown in the membership dialog.
     */
    public String expireTime = "";
    public VipCommonDialog vipDialog;
    /**
     * Starts false, so downloads stay blocked until team info or a BuyEvent sets it.
     */
    public boolean vip = false;
    public String baseUrl = "https://www.lawapp.example/h5/data/ai-document-editor";

    /**
     * The param is appended as the query string of baseUrl.
     */
    public static void start(Activity activity, String param) {
        Intent intent = new Intent(activity, AiFileWebActivity.class);
        intent.putExtra("INTENT_PARAM", param);
        activity.startActivity(intent);
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only type 1 grants access; other types leave vip unchanged.
        if (event.getType() == 1) {
            vip = true;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 matches the code passed to setOnActivityResult when sharing a downloaded file.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtil.INSTANCE.show(this, "分享成功");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_file_web);
        // Registered here and unregistered in onDestroy so BuyEvent reaches this instance only
        // while it exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        viewModel = createService(GptApi.class);
        intentParam = getIntent().getStringExtra("INTENT_PARAM");
        if (!TextUtils.isEmpty(intentParam)) {
            // For example, intentParam "id=5" gives baseUrl + "?id=5"; a null or empty extra loads
            // baseUrl alone.
            loadUrl = baseUrl + "?" + intentParam;
        } else {
            loadUrl = baseUrl;
        }
        // The team request is asynchronous while the page loads at once, so vip may still be false
        // if the user downloads very early.
        loadTeamInfo();
        setupWebView();
    }

    private void loadTeamInfo() {
        enqueueCallWithLoading(viewModel.getTeamInfo(UserSession.getCoripId()), new ApiCallback<UserTeamVo>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UserTeamVo> call, Response<UserTeamVo> response) {
                // Failures and unsuccessful bodies change nothing, leaving vip, expireTime and
                // teamType at their defaults.
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getBody() != null) {
                        CurrentTeamDto bean = response.body().getBody();
                        if (bean != null) {
                            // A true trial flag or an explicit false expire flag grants vip. With
                            // no trial and a null expire, vip keeps its current value.
                            expireTime = DateUtil2.INSTANCE.formatDateOrYesterday(bean.getExpireTime());
                            //判断是否试用
                            if (Boolean.TRUE.equals(bean.getTrial())) {
                                vip = true;
                            } else if (Boolean.FALSE.equals(bean.getExpire())) {
                                vip = true;
                            }
                            if ("team".equals(bean.getCorpType())) {
                                teamType = 2;
                            } else if ("lawyer".equals(bean.getCorpType()) || "lawyerTeam".equals(bean.getCorpType())) {
                                teamType = 3;
                            } else {
                                teamType = 1;
                            }
                        }
                    }
                }
            }
        }, true);
    }

    private void setupWebView() {
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);  // 仅调试版启用Chrome DevTools

        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be on for the editor page and for the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许混合型内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The page reaches JsBridge's @JavascriptInterface methods under this name.
        webView.addJavascriptInterface(new JsBridge(), "AndroidNativeApi");
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }
        });
        // The loading dialog is hidden after a fixed 2000 ms, whatever the page's load progress.
        if (!TextUtils.isEmpty(loadUrl)) {
            loadingDialog.show();
            webView.postDelayed(this::dismissLoading, 2000);
            webView.loadUrl(loadUrl);
        }
    }

    public final void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Bridge calls arrive on a WebView background thread, so each public method hops to the UI
     * thread before touching views or dialogs.
     */
    public class JsBridge {

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        /**
         * H5打开分享
         */
        @JavascriptInterface
        public void openShare(String url) {
            runOnUiThread(() -> shareFile(url));
        }

        private void shareFile(String url) {
            if (!TextUtils.isEmpty(url)) {
                // Only the url argument is filled; the others are passed as empty strings plus
                // "empty".
                ShareCommonFragment.newInstance("", "", "", url, "", "empty")
                        .show(getSupportFragmentManager(), "fragment");
            } else {
                ToastUtil.INSTANCE.show(AiFileWebActivity.this, "抱歉，分享的文件不存在");
            }
        }

        /**
         * H5下载文件
         */
        @JavascriptInterface
        public void contractGenerateDownload(String info) {
            runOnUiThread(() -> downloadByJava(info));
        }

        private void downloadByJava(String data) {
            // Non-members get the membership dialog whatever the data holds.
            if (vip) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Malformed JSON throws and lands in the catch, showing the same toast as
                        // a missing url.
                        AiCardFileData aiCardFileData = new Gson().fromJson(data, AiCardFileData.class);
                        if (aiCardFileData != null && !TextUtils.isEmpty(aiCardFileData.getUrl())) {
                            //下载文件
                            requestStoragePermission(aiCardFileData.getUrl());
                        } else {
                            ToastUtil.INSTANCE.show(AiFileWebActivity.this, "文件路径不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.INSTANCE.show(AiFileWebActivity.this, "文件路径不存在");
                    }
                } else {
                    ToastUtil.INSTANCE.show(AiFileWebActivity.this, "文件路径不存在");
                }
            } else {
                // The dialog's callback opens the purchase screen and then dismisses this dialog.
                vipDialog = new VipCommonDialog(AiFileWebActivity.this, 0, 4, "", expireTime, this::openMemberBuy);
                vipDialog.show();
            }
        }

        private void openMemberBuy() {
            MemberBuyActivity.start(AiFileWebActivity.this, teamType);
            vipDialog.dismiss();
        }
    }

    public final void requestStoragePermission(String msg) {
        // onDenied does nothing, so a refusal simply ends the download attempt.
        PermissionRequester.requestStoragePermission(AiFileWebActivity.this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                runOnUiThread(() -> downloadAfterPermission(msg));
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void downloadAfterPermission(String msg) {
        // The dialog shown here is dismissed on every path of downloadFile, including the download
        // listener's error and completion.
        loadingDialog.show();
        downloadFile(msg);
    }

    private void downloadFile(String url) {
        // An empty name means the URL gave no usable file name, so nothing is fetched.
        String fileName = parseFileName(url);
        if (!TextUtils.isEmpty(fileName)) {
            // App-specific Downloads directory, which needs no broad storage access.
            File fileDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Rejects names that would resolve outside fileDir, such as "../a.pdf", before
            // anything is written.
            if (fileDir.exists() && isInsideDir(fileDir, fileName)) {
                FileDownloader.getInstance().downloadFile(AiFileWebActivity.this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError() {
                        // Download callbacks are wrapped in runOnUiThread so the dialog and toasts
                        // are touched on the UI thread.
                        runOnUiThread(this::showDownloadError);
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> onDownloaded(fileDir, fileName));
                    }

                    private void showDownloadError() {
                        loadingDialog.dismiss();
                        ToastUtil.INSTANCE.show(AiFileWebActivity.this, "下载失败，请稍后再试！");
                    }

                    private void onDownloaded(File file, String fileName) {
                        loadingDialog.dismiss();
                        // The helper builds a shareable Uri from the directory and name; a null
                        // result skips sharing silently.
                        Uri fileUri = FileUriHelper.getUriForFile(AiFileWebActivity.this, file.getAbsolutePath(), fileName);
                        if (fileUri != null) {
                            new Share2.Builder(AiFileWebActivity.this).setOnActivityResult(1002).setContentType("*/*").setShareFileUri(fileUri).setTitle("分享文件").build().shareBySystem();
                        }

                    }
                });
            } else {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(AiFileWebActivity.this, "下载失败，请稍后再试！");
            }
        } else {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(AiFileWebActivity.this, "抱歉，文件不存在！");
        }
    }

    /**
     * Canonical paths resolve "..", so names cannot escape. With dir /d/Download: "a.pdf" gives
     * /d/Download/a.pdf, which starts with "/d/Download/" and is longer, so true. "../a.pdf" gives
     * /d/a.pdf, so false. "." equals the base, so the length check returns false. An IOException
     * also returns false.
     */
    private boolean isInsideDir(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix) && target.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Two URL shapes are handled. For "h/f?filename=a%20b.pdf", the text after the last "filename"
     * is "=a%20b.pdf", which decodes to "=a b.pdf", and the leading "=" is stripped to give "a
     * b.pdf". For "h/doc/x.pdf", the last path segment "x.pdf" is decoded. With neither "filename"
     * nor a dot, or on any exception, the result is "".
     */
    public final String parseFileName(String url) {
        String fileName = "";
        try {
            if (url.contains("filename")) {
                String[] arr = url.split("filename");
                String fileEncodeName = arr[arr.length - 1];
                if (!TextUtils.isEmpty(fileEncodeName)) {
                    fileName = URLDecoder.decode(fileEncodeName, "UTF-8");
                    if (fileName.startsWith("=")) {
                        fileName = fileName.substring(1);
                    }
                }
            } else if (url.contains(".")) {
                String fileEncodeName = url.substring(url.lastIndexOf("/") + 1);
                fileName = URLDecoder.decode(fileEncodeName, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

}
