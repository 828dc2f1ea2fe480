/*
 * Hosts the AI search web page in a WebView and connects the page's JavaScript calls to native
 * screens. On creation it registers on two event buses and requests team info for the current corp
 * id. Only a successful response builds targetUrl from the token, channel and flags, then loads
 * the WebView. That response also sets memberValid, expireTime and userType, which gate downloads
 * and feed the upgrade dialog and purchase screen. Downloads need membership, storage permission
 * and a file name that resolves inside the app's Downloads folder, and end in the system share
 * sheet. CaseAiParamEvent posts are forwarded into the page through
 * window.JsBridge.generateReport.
 */
package com.fenverex.dls.ui.evmenex.view;

import org.greenrobot.eventbus.EventBus;
import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.FileUriHelper;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;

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

import app.api2.UserPointsApi;
import app.util.FileDownloader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.CaseAiParamEvent;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.vo.AiRuleVO;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.PageBackEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.ui.main.view.CaseAiSearchActivity;
import com.fenverex.dls.ui.main.view.RuleListActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import permission.PermissionCallback;
import callback.ApiCallback;
import gdut.bsx.share2.Share2;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * AI智搜的app操作界面
 */
public class AiSearchCommonActivity extends BaseOriActivity {

    /**
     * Filled by the generated ViewBinding during ButterKnife.bind in onCreate; it is null before
     * that.
     */
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Set in fetchUserTeam only from a successful team response, so downloads are blocked until
     * that response arrives.
     */
    public boolean memberValid = false;  // 会员是否有效，决定能否下载文件
    /**
     * 2 for corpType "team", 3 for "lawyer" or "lawyerTeam", otherwise 1; passed to
     * MemberBuyActivity.start.
     */
    public int userType = 1; // 区分当前的用户是个人、团队、律所

    public UserPointsApi viewModel;
    public VipCommonDialog vipDialog;
    /**
     * onActivityResult consumes it for request 1001 and then nulls it, so one chooser result is
     * delivered at most once.
     */
    public ValueCallback filePathCallback; // 当前回调

    /**
     * Read from the "INTENT_USER" extra; when true the page URL gets taskType=contract_generation.
     */
    public boolean userIntent = false;
    /**
     * Shown in the VIP dialog; it stays empty until a team response is parsed.
     */
    public String expireTime = ""; // 用于记录过期时间

    /**
     * Also passed to openInPageOrBrowser as the page's own address when deciding how a clicked
     * link is handled.
     */
    public String targetUrl = ""; // 当前AI智搜的地址
    public String tokenParam = "token="; // token的标识
    /**
     * Ends with "?", so tokenParam is appended directly as the first query parameter.
     */
    public String baseUrl = "https://www.app-host.example/h5/data/ai-search?";

    /**
     * Adds no extras, so userIntent stays false for screens opened this way.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, AiSearchCommonActivity.class);
        context.startActivity(intent);
    }

    /**
     * Binding runs before initData because the team-info callback eventually calls initWebView,
     * which uses webView. Otto delivers CaseAiParamEvent and EventBus delivers BuyEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_search_common);
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        // UpdateLimitTimeEvent is posted before unregistering from both buses, so no later event
        // reaches the destroyed screen.
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 购买成功的回调
     */
    @org.greenrobot.eventbus.Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Only type 1 refetches team info, which refreshes membership and, on success, reloads the
        // page through initWebView.
        if (event.getType() == 1) {
            fetchUserTeam();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and closes the screen only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Calls from JavaScript arrive off the UI thread, so methods that touch dialogs or start
     * activities post to runOnUiThread. goBack and backHome close the screen directly, without the
     * history check that onBackPressed does.
     */
    public class AndroidBridge {

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void backHome() {
            finish();
        }

        /**
         * 下载文件
         */
        @JavascriptInterface
        public void download(String content) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // content is treated as the file URL; membership and emptiness are checked in
                    // handleDownload.
                    handleDownload(content);
                }
            });
        }

        @JavascriptInterface
        public void popupPayModal(String content) {
            // content is ignored; the page only signals that the upgrade prompt should appear.
            runOnUiThread(new Runnable() {
                public void run() {
                    // 展示升级提示弹窗
                    showVipDialog();
                }
            });
        }

        /**
         * 检索相关法规
         */
        @JavascriptInterface
        public void searchLaws(String content) {
            // An empty keyword is dropped without any feedback to the page.
            if (!TextUtils.isEmpty(content)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        openFullTextSearch(content);
                    }
                });
            }
        }

        @JavascriptInterface
        public void viewCase(String content) {
            // 查看详情
            CaseAiSearchActivity.start(AiSearchCommonActivity.this, content);
        }

        @JavascriptInterface
        public void viewLaws(String content) {
            // 查看详情
            if (!TextUtils.isEmpty(content)) {
                // Malformed JSON is caught and printed, so nothing opens.
                try {
                    AiRuleVO vo = new Gson().fromJson(content, AiRuleVO.class);
                    RuleListActivity.launch(AiSearchCommonActivity.this, vo.getQuestion(), vo.getQaId(), vo.getSessionId());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void getVip() {
            MemberBuyActivity.start(AiSearchCommonActivity.this, userType);
        }

        /**
         * Queues the PageBackEvent post on the UI thread and then closes the screen at once.
         */
        @JavascriptInterface
        public void createAiSearch(String json) {
            runOnUiThread(new Runnable() {
                public void run() {
                    postPageBackEvent(json);
                }
            });
            finish();
        }

        private static void postPageBackEvent(String json) {
            if (!TextUtils.isEmpty(json)) {
                BusProvider.getInstance().post(new PageBackEvent(json));
            }
        }

        /**
         * WebView弹出层的处理事件
         */
        private void showVipDialog() {
            // The dialog is kept in vipDialog so that its purchase action can dismiss it. Each
            // call replaces the previous reference.
            vipDialog = new VipCommonDialog(AiSearchCommonActivity.this, 0, 4, "", expireTime, () -> {
                // 直接购买
                MemberBuyActivity.start(AiSearchCommonActivity.this, userType);
                vipDialog.dismiss();
            });
            vipDialog.show();
        }

        private void handleDownload(String content) {
            // The order is membership, then a non-empty URL, then permission. A non-member sees
            // the upgrade dialog even for an empty URL.
            if (memberValid) {
                if (!TextUtils.isEmpty(content)) {
                    requestStoragePermission(content);
                } else {
                    ToastUtil.INSTANCE.show(AiSearchCommonActivity.this, "文件路径不存在");
                }
            } else {
                // 弹出提示框
                vipDialog = new VipCommonDialog(AiSearchCommonActivity.this, 0, 4, "", expireTime, () -> {
                    // 直接购买
                    MemberBuyActivity.start(AiSearchCommonActivity.this, userType);
                    vipDialog.dismiss();
                });
                vipDialog.show();
            }
        }
    }


    /**
     * Denial ends the flow silently. The loading dialog is shown only after permission is granted.
     */
    private void requestStoragePermission(String url) {
        PermissionRequester.requestStoragePermission(this,
                "APP请求读写文件的权限，才能进行文件的读写操作。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        runOnUiThread(() -> download(url));
                    }

                    @Override
                    public void onDenied() {
                        // do nothing.
                    }

                    private void download(String url) {
                        // Every exit path of downloadFile dismisses this dialog again.
                        loadingDialog.show();
                        downloadFile(url);
                    }
                });
    }

    /**
     * Derives a name, checks that the app-specific Downloads folder exists and that the name stays
     * inside it, downloads, then offers the file for sharing.
     */
    private void downloadFile(String url) {
        String fileName = parseFileName(url);
        if (!TextUtils.isEmpty(fileName)) {
            final File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (!dir.exists()) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
                return;
            }
            // For example, a name like "../x.pdf" resolves to the folder's parent, fails the
            // prefix check and is reported as a missing file.
            if (!isInsideDir(dir, fileName)) {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(AiSearchCommonActivity.this, "抱歉，文件不存在！");
                return;
            }
            FileDownloader.getInstance().downloadFile(this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    // do nothing.
                }

                @Override
                public void onComplete() {
                    // Completion and error are posted to the UI thread because they touch dialogs,
                    // toasts and the share sheet.
                    runOnUiThread(() -> onDownloadComplete(dir, fileName));
                }

                @Override
                public void onError() {
                    runOnUiThread(() -> showDownloadFailed());
                }

                private void showDownloadFailed() {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(AiSearchCommonActivity.this, "下载失败，请稍后再试！");
                }

                private void onDownloadComplete(File dir, String fileName) {
                    // Loading is dismissed one second later while the share sheet opens. If the
                    // uri is null there is no share, but the dialog still closes.
                    webView.postDelayed(() -> dismissLoading(), 1000);
                    Uri uri = FileUriHelper.getUriForFile(AiSearchCommonActivity.this, dir.getAbsolutePath(), fileName);
                    if (uri != null) {
                        // Request code 1002 comes back in onActivityResult, which shows a toast on
                        // RESULT_OK.
                        new Share2.Builder(AiSearchCommonActivity.this)
                                .setOnActivityResult(1002)
                                .setContentType("*/*")
                                .setShareFileUri(uri)
                                .setTitle("分享文件").build()
                                .shareBySystem();
                    }
                }

                private void dismissLoading() {
                    loadingDialog.dismiss();
                }
            });
        } else {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(AiSearchCommonActivity.this, "抱歉，文件不存在！");
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The prefix carries
     * a trailing separator, so for base /d/Download a target /d/Download2/f does not match. An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String fileName) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException exception) {
            return false;
        }
    }

    /**
     * Example: "h/get?filename=report%20v1.pdf" splits on "filename", keeps "=report%20v1.pdf",
     * decodes it to "=report v1.pdf" and strips "=" to give "report v1.pdf". Without "filename",
     * "h/docs/a%20b.pdf" yields "a b.pdf". A decode failure or a URL with neither gives "".
     */
    private String parseFileName(String url) {
        try {
            if (url.contains("filename")) {
                String[] split = url.split("filename");
                String name = split[split.length - 1];
                if (!TextUtils.isEmpty(name)) {
                    name = URLDecoder.decode(name, "UTF-8");
                    return name.startsWith("=") ? name.substring(1) : name;
                }
            } else if (url.contains(".")) {
                return URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1), "UTF-8");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // An empty name makes downloadFile report "file does not exist".
        return "";
    }

    private void initData() {
        // Must be created before fetchUserTeam, which calls getTeamInfo on it.
        viewModel = createService(UserPointsApi.class);
        userIntent = getIntent().getBooleanExtra("INTENT_USER", false);
        fetchUserTeam();
    }

    /**
     * Runs after every successful team fetch, so a refetch re-adds the bridge and clients and
     * reloads targetUrl.
     */
    private void initWebView() {
        // 仅调试版开启网页调试模式
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 使用宽视口
        webView.getSettings().setUseWideViewPort(true);
         // 缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // 开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);

        // 文件位置访问
        webView.getSettings().setAllowFileAccess(true);
        // DOM storage and database storage let the page keep its own state between navigations.
        webView.getSettings().setDomStorageEnabled(true);
        // 支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.requestFocusFromTouch();

        // The page reaches AndroidBridge as window.AndroidNativeApi.
        webView.addJavascriptInterface(new AndroidBridge(), "AndroidNativeApi");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog on the success path. The failure paths in
                // fetchUserTeam dismiss it themselves.
                loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return CommonWebViewActivity.openInPageOrBrowser(AiSearchCommonActivity.this, view, targetUrl, url);
            }
        });

        webView.loadUrl(targetUrl);
    }

    /**
     * 调用JS方法
     *
     * @param method 方法名
     * @param uid    id的JSON
     * @param mid    问题
     */
    public void invokeJsBridge(String method, String uid, String mid) {
        // 参数转成JS字符串字面量，避免引号等字符破坏脚本
        webView.loadUrl("javascript:window.JsBridge." + method + "(" + JSONObject.quote(String.valueOf(uid)) + ","
                + JSONObject.quote(String.valueOf(mid)) + ")");
    }

    /**
     * Public so that onBuyEvent can trigger a refresh after purchase.
     */
    public final void fetchUserTeam() {
        ApiCallback<UserTeamVo> callback = new ApiCallback<UserTeamVo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<UserTeamVo> call, Response<UserTeamVo> response) {
                // Needs HTTP success, a body, isSuccess and a payload. Otherwise the dialog is
                // dismissed and the page is never loaded.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && response.body().getBody() != null) {
                    CurrentTeamDto currentTeamDto = response.body().getBody();
                    // 更新过期时间
                    if (currentTeamDto != null) {
                        expireTime = DateUtil2.INSTANCE.formatDateOrYesterday(currentTeamDto.getExpireTime());
                        // Boolean.FALSE.equals treats a null expire flag as expired.
                        memberValid = Boolean.FALSE.equals(currentTeamDto.getExpire());
                        if ("team".equals(currentTeamDto.getCorpType())) {
                            userType = 2;
                        } else if ("lawyer".equals(currentTeamDto.getCorpType())
                                || "lawyerTeam".equals(currentTeamDto.getCorpType())) {
                            userType = 3;
                        } else {
                            userType = 1;
                        }
                    }
                    // Builds baseUrl + "token=" + token + "&channel=" + channel +
                    // "&source=app&voice=off". The contract flag, when set, is appended after
                    // this.
                    targetUrl = baseUrl + tokenParam + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel() + "&source=app&voice=off";
                    // 检测满足用户的意图完成合同AI安排
                    if (userIntent) {
                        targetUrl += "&taskType=contract_generation";
                    }
                    initWebView();
                } else {
                    loadingDialog.dismiss();
                }
            }
        };
        // Team info is requested for the current session's corp id.
        enqueueCallWithLoading(viewModel.getTeamInfo(UserSession.getCoripId()), callback, true);
    }

    /**
     * Otto subscriber. A null or empty id list sends "" as the first argument; otherwise the id is
     * sent as Gson JSON, and invokeJsBridge quotes both values.
     */
    @Subscribe
    public void loadQuestionData(CaseAiParamEvent event) {
        if (event != null) {
            if (event.getId() == null || event.getId().isEmpty()) {
                invokeJsBridge("generateReport", "", event.getQuestion());
            } else {
                invokeJsBridge("generateReport", new Gson().toJson(event.getId()), event.getQuestion());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delivers the parsed chooser URIs to the pending callback. Cancel or missing data
        // delivers null, which tells the WebView that nothing was picked.
        if (requestCode == 1001) {
            if (filePathCallback == null) {
                return;
            }
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                filePathCallback.onReceiveValue(results);
            } else {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        } else if (requestCode == 1002) {
            // Only a successful return from the share sheet shows a toast.
            if (resultCode == RESULT_OK) {
                ToastUtil.INSTANCE.show(this, "操作成功");
            }
        }
    }

    /**
     * 全文检索的搜索功能
     */
    private void openFullTextSearch(String keyword) {
        Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
        intent.putExtra("selectKey", 9);
        intent.putExtra("searchType", "");
        intent.putExtra("relatedLawsArticles", "");
        // The keyword is prefixed with "全文：" for the result screen.
        intent.putExtra("searchKey", "全文：" + keyword);
        intent.putExtra("selectList", "法规");
        // This second put of "searchType" replaces the empty value put earlier, so the result
        // screen receives "content".
        intent.putExtra("searchType", "content");
        startActivity(intent);
    }

}
