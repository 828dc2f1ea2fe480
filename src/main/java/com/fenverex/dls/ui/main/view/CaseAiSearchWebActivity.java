/*
 * Hosts an AI case and law search web page in a WebView and connects it to native screens. On
 * creation, initData turns the launch extras into a query suffix. loadTeamInfo then fetches the
 * team record and sets isMember and userType. It builds url from searchUrl, the session token and
 * that suffix, and only then calls initWebView to load the page. Page script calls back through
 * NativeApiBridge, exposed as AndroidNativeApi, to download and share files, open case, law or
 * purchase screens, or close. Native code pushes data into the page through callJsBridge, and two
 * event buses registered in onCreate and unregistered in onDestroy feed report requests and
 * payment refreshes.
 */
package com.fenverex.dls.ui.main.view;

import app.util.FileDownloader;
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
import com.fenverex.dls.ui.evmenex.view.CommonWebViewActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import app.api2.UserPointsApi;
import permission.PermissionCallback;
import callback.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;
import gdut.bsx.share2.Share2;

public class CaseAiSearchWebActivity extends BaseOriActivity {
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Passed to MemberBuyActivity by getVip; recomputed on each successful team fetch whose body
     * entity is non-null.
     */
    public int userType = 1;//1-普通用户，2-团队用户，3-律师用户
    /**
     * Gates handleDownload; stays false until a team fetch reports a paid, unexpired plan or a
     * trial.
     */
    public boolean isMember = false;
    /**
     * Epoch milliseconds of the last accepted download request, used to drop repeats within 2000
     * ms.
     */
    public long lastDownloadTime = 0L;
    /**
     * Full page address built in loadTeamInfo; also passed as the base address to
     * openInPageOrBrowser for every navigation.
     */
    public String url = "";
    /**
     * Suffix appended after the token, set once by initData from the launch extras; when empty
     * nothing is appended.
     */
    public String queryParams = "";
    /**
     * Ends with token= so the session token concatenated in loadTeamInfo becomes that parameter's
     * value.
     */
    public String searchUrl = "https://www.casesearch.example/h5/data/case-search?voice=off&token=";
    public UserPointsApi presenter;
    /**
     * Pending answer for a page file picker; onActivityResult with request code 1001 delivers the
     * picked URIs or null and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Asks for storage access with a rationale message; only on grant does it show the loading
     * dialog and start the download on the UI thread. On denial nothing happens, so no dialog is
     * left open.
     */
    private void requestWritePermission(final String data) {
        // 请求存储权限
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                // Moved to the UI thread because downloadAfterGrant shows a dialog.
                runOnUiThread(() -> downloadAfterGrant(data));
            }

            @Override
            public void onDenied() {
            }

            private void downloadAfterGrant(String downloadUrl) {
                loadingDialog.show();
                downloadFile(downloadUrl);
            }
        });

    }

    /**
     * Turns the link into a file name and downloads only if the name is non-empty and resolves
     * inside the app's external Downloads folder; a name such as ../x.pdf resolves outside and
     * ends with a failure toast. Every branch that does not start a download dismisses the loading
     * dialog the caller showed.
     */
    private void downloadFile(String url) {
        String fileName = parseFileName(url);
        if (!TextUtils.isEmpty(fileName)) {
            File filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (filesDir.exists() && isInsideDir(filesDir, fileName)) {
                FileDownloader.getInstance().downloadFile(this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onComplete() {
                        // Listener callbacks are moved to the UI thread before they touch the
                        // dialog or start the share chooser.
                        runOnUiThread(() -> {
                            // 延迟关闭 loading
                            webView.postDelayed(() -> loadingDialog.dismiss(), 2000L);
                            // 获取文件URI并分享
                            Uri uri = FileUriHelper.getFileUri(CaseAiSearchWebActivity.this, filesDir.getAbsolutePath(), fileName);
                            // A null URI means no share sheet opens; the loading dialog still
                            // closes after the 2 s delay.
                            if (uri != null) {
                                // Request code 1002 makes onActivityResult show a success toast
                                // when the share returns RESULT_OK.
                                new Share2.Builder(CaseAiSearchWebActivity.this)
                                        .setOnActivityResult(1002)
                                        .setContentType("*/*")
                                        .setShareFileUri(uri)
                                        .setTitle("分享文件")
                                        .build()
                                        .shareBySystem();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            ToastUtil.INSTANCE.show(CaseAiSearchWebActivity.this, "下载失败，请稍后再试！");
                        });
                    }
                });
            } else {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(CaseAiSearchWebActivity.this, "下载失败，请稍后再试！");
            }
        } else {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(CaseAiSearchWebActivity.this, "抱歉，文件不存在！");
        }

    }

    /**
     * Canonicalises both paths so .. segments are resolved, then requires the target to start with
     * the base plus a separator; the separator stops a sibling such as Downloads2 from matching
     * the base Downloads. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * If the link contains filename, takes the text after its last occurrence, URL-decodes it and
     * drops a leading =, so ...?filename=a%20b.pdf gives a b.pdf. Otherwise, a link with a dot
     * yields its decoded last path segment. Anything else, or any exception such as a malformed
     * escape, yields an empty string.
     */
    private String parseFileName(String fullName) {
        try {
            if (fullName.contains("filename")) {
                String[] arr = fullName.split("filename");
                fullName = arr[arr.length - 1];
                if (!TextUtils.isEmpty(fullName)) {
                    fullName = URLDecoder.decode(fullName, "UTF-8");
                    if (fullName.startsWith("=")) {
                        fullName = fullName.substring(1);
                    }
                }
            } else if (fullName.contains(".")) {
                fullName = fullName.substring(fullName.lastIndexOf("/") + 1);
                fullName = URLDecoder.decode(fullName, "UTF-8");
            } else {
                fullName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            fullName = "";
        }
        return fullName;
    }

    /**
     * Fetches the team record for the session's corp id with the loading dialog, which onFinish
     * closes. A successful body sets membership and type, then rebuilds url and reloads the page,
     * so a BuyEvent refresh also reloads it. A failed call or an unsuccessful body leaves url and
     * the page untouched.
     */
    private void loadTeamInfo() {
        enqueueCallWithLoading(presenter.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (((UserTeamVo) response.body()).isSuccess()) {
                        CurrentTeamDto entity = ((UserTeamVo) response.body()).getBody();
                        if (entity != null) {
                            // The Boolean.TRUE and FALSE equals checks make a null flag count as
                            // neither value, so pay=true with expire=null gives false unless the
                            // trial flag is true.
                            isMember = (Boolean.TRUE.equals(entity.isPay()) && Boolean.FALSE.equals(entity.getExpire())) || Boolean.TRUE.equals(entity.getTrial());
                            // 团队身份：team
                            //律所身份：lawyer
                            if ("team".equals(entity.getCorpType())) {
                                //团队
                                userType = 2;
                            } else if ("lawyer".equals(entity.getCorpType()) || "lawyerTeam".equals(entity.getCorpType())) {
                                //律师
                                userType = 3;
                            } else {
                                //普通用户
                                userType = 1;
                            }
                        }
                        // Runs even when the entity is null, keeping the previous membership and
                        // user type.
                        url = searchUrl + UserSession.getUserToken();
                        if (!TextUtils.isEmpty(queryParams)) {
                            url += queryParams;
                        }
                        initWebView();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        }, true);
    }
    /**
     * Creates the API service before anything uses presenter, then maps INTENT_FROM to
     * queryParams. case and law add a searchType, plus an onAsk question when one is given, and
     * law without a question omits the version. history adds the session id when present, an
     * unknown source leaves the suffix empty, and a missing source selects the old version.
     */
    private void initData() {
        presenter = createService(UserPointsApi.class);
        String id = getIntent().getStringExtra("INTENT_ID");
        String from = getIntent().getStringExtra("INTENT_FROM");
        String question = getIntent().getStringExtra("INTENT_QUESTION");
        if (!TextUtils.isEmpty(from)) {
            if ("case".equals(from)) {
                //案件检索
                if (!TextUtils.isEmpty(question)) {
                    queryParams = "&version=new&searchType=case&type=onAsk&question=" + question;
                } else {
                    queryParams = "&version=new&searchType=case";
                }
            } else if ("law".equals(from)) {
                //法规检索
                if (!TextUtils.isEmpty(question)) {
                    queryParams = "&version=new&searchType=law&type=onAsk&question=" + question;
                } else {
                    queryParams = "&searchType=law";
                }
            } else if ("history".equals(from)) {
                if (!TextUtils.isEmpty(id)) {
                    queryParams = "&version=new&sessionId=" + id;
                }
            }
        } else {
            queryParams = "&version=old";
        }
        loadTeamInfo();

    }

    /**
     * Runs on each successful team fetch, then loads url. Remote content debugging follows the
     * app's debuggable flag.
     */
    private void initWebView() {
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);


        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webView.getSettings().setDatabaseEnabled(true);

        //  设置View能够接聚焦事件
        webView.requestFocusFromTouch();
        webView.addJavascriptInterface(new NativeApiBridge(), "AndroidNativeApi");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog once the page has loaded.
                loadingDialog.dismiss();
            }

            /**
             * 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接
             * 管控制网页加载，如果应用程序接管，则返回true,
             * 不接管，则返回false
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Uses the outer field url as the base address because the parameter of the same
                // name is the link being opened.
                return CommonWebViewActivity.openInPageOrBrowser(CaseAiSearchWebActivity.this, view, CaseAiSearchWebActivity.this.url, url);
            }
        });
        webView.loadUrl(url);
    }


    /**
     * Packs the extras that initData reads; from selects case, law or history, and a null from
     * selects the old version.
     */
    public static void launch(Activity activity, String from, String question, String id) {
        Intent intent = new Intent(activity, CaseAiSearchWebActivity.class);
        intent.putExtra("INTENT_FROM", from);
        intent.putExtra("INTENT_QUESTION", question);
        intent.putExtra("INTENT_ID", id);
        activity.startActivity(intent);
    }

    /**
     * Runs window.JsBridge.<methodName> in the page with two single-quoted arguments escaped by
     * escapeJs. A null argument becomes the text null inside the quotes.
     */
    public void callJsBridge(String methodName, String param1, String param2) {
        webView.loadUrl("javascript:window.JsBridge." + methodName + "('" + escapeJs(param1) + "','" + escapeJs(param2) + "')");
    }

    // 转义参数中的特殊字符，避免破坏单引号包裹的脚本字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Forwards the event's id and question to the page's generateReport. A non-empty id is
     * JSON-encoded first, so abc arrives as "abc" with its double quotes; an absent or empty id is
     * sent as an empty string.
     */
    @Subscribe
    public void loadQuestionData(CaseAiParamEvent event) {
        if (event != null) {
            if (event.getId() != null && !event.getId().isEmpty()) {
                Gson libraryGsonSearch = new Gson();
                String dataId = libraryGsonSearch.toJson(event.getId());
                callJsBridge("generateReport", dataId, event.getQuestion());
            } else {
                callJsBridge("generateReport", "", event.getQuestion());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completes a page file chooser: picked URIs on success, null on cancel or no data.
        // Clearing the callback afterwards means it is answered once.
        if (requestCode == 1001) {
            if (filePathCallback == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                filePathCallback.onReceiveValue(result);
            } else {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                ToastUtil.INSTANCE.show(CaseAiSearchWebActivity.this, "操作成功");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Type 1 refetches team info, which recomputes membership and reloads the page.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            //刷新付费信息
            loadTeamInfo();
        }
    }

    /**
     * webView must be bound here before initData, because initWebView uses it from the team
     * callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_case_search);
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        // Posts UpdateLimitTimeEvent before unregistering this object from both buses.
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Page script calls these methods on a background thread; those that touch dialogs or views
     * post the work with runOnUiThread.
     */
    public class NativeApiBridge {
        @JavascriptInterface
        public void createAiSearch(String id) {
            // Posts the id as a PageBackEvent, skipped when empty, and closes this screen.
            runOnUiThread(() -> sendPageBack(id));
            finish();
        }


        @JavascriptInterface
        public void download(String data) {
            runOnUiThread(() -> handleDownload(data));

        }

        /**
         * Non-members are ignored without a message. Members with a non-empty link get at most one
         * request per 2000 ms: taps at 0, 1500 and 2500 ms start requests at 0 and 2500 only. The
         * timestamp updates before the permission outcome is known.
         */
        private void handleDownload(String data) {
            if (isMember) {
                if (!TextUtils.isEmpty(data)) {
                    long now = System.currentTimeMillis();
                    if (now - lastDownloadTime > 2000L) {
                        lastDownloadTime = now;
                        requestWritePermission(data);
                    }
                } else {
                    ToastUtil.INSTANCE.show(CaseAiSearchWebActivity.this, "文件路径不存在");
                }
            }
        }

        @JavascriptInterface
        public void getVip() {
            // Opens membership purchase with the current userType.
            MemberBuyActivity.start(CaseAiSearchWebActivity.this, userType);
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void viewCase(String id) {
            // Opens the native case screen for the given id.
            CaseAiSearchActivity.start(CaseAiSearchWebActivity.this, id);
        }

        /**
         * Parses the text as a JSON AiRuleVO and opens the rule list with its question, qa id and
         * session id; parse failures are logged and ignored.
         */
        @JavascriptInterface
        public void viewLaws(String data) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    Gson gson = new Gson();
                    AiRuleVO aiRuleVO = gson.fromJson(data, AiRuleVO.class);
                    RuleListActivity.launch(CaseAiSearchWebActivity.this, aiRuleVO.getQuestion(), aiRuleVO.getQaId(), aiRuleVO.getSessionId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void popupPayModal(String data) {
            runOnUiThread(() -> showPayModal(data));
        }

        @JavascriptInterface
        public void searchLaws(String data) {
            if (!TextUtils.isEmpty(data)) {
                runOnUiThread(() -> openSemanticSearch(data));
            }
        }

        /**
         * Opens the result screen in semantic mode, limited to regulations, with the text prefixed
         * by a semantic-search label.
         */
        private void openSemanticSearch(String data) {
            Intent intent = new Intent(CaseAiSearchWebActivity.this, MainWisdomSearchResultActivity.class);
            intent.putExtra("lawsName", "");
            intent.putExtra("selectKey", 9);
            intent.putExtra("searchKey", "语义检索：" + data);
            intent.putExtra("selectList", "法规");
            intent.putExtra("searchType", "semantic");
            intent.putExtra("relatedLawsArticles", "");
            startActivity(intent);
        }

        private void showPayModal(String data) {
            if (!TextUtils.isEmpty(data)) {

            }
        }


        private void sendPageBack(String payload) {
            if (!TextUtils.isEmpty(payload)) {
                BusProvider.getInstance().post(new PageBackEvent(payload));
            }
        }
    }

}
