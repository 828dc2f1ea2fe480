/*
 * Shows a server-hosted document-review web page full screen and connects it to native features.
 * onCreate binds views and event-bus subscriptions, then initData reads the intent extras and
 * calls loadPageUrl, which fetches the user's team membership and builds the page address before
 * initWebView loads it. The page calls back through the JsBridge object to navigate, save images,
 * open the WeChat mini program, download and share files, and start WeChat or Alipay payments.
 * Payment results arrive through payHandler or a WechatPayEvent and are confirmed by
 * queryOrderPaymentStatus, which reloads the page on success. The fields orderId, vip, userType
 * and expireTime are shared by these paths and rewritten on each team-info response.
 */
package com.fenverex.dls.ui.evmenex.view;

import org.greenrobot.eventbus.EventBus;
import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.FileUriHelper;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;
import app.util2.PreferenceStore;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;

import app.util.FileDownloader;
import gdut.bsx.share2.Share2;
import permission.PermissionCallback;
import callback.ApiCallback;
import app.network.GptApi;
import app.api2.DiscussRequests;
import app.api2.UserPointsApi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.Alipay;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.OrderInfoDto;
import com.fenverex.dls.dto.PayInfoDto;
import com.fenverex.dls.dto.PayResult;
import com.fenverex.dls.dto.WeChatPay;
import com.fenverex.dls.dto.vo.HtmlBookPayBean;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.WxMiniUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.event.WechatPayEvent;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.mine.MemberCenterActivity;
import com.fenverex.dls.ui.setting.view.AgreementActivity;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class FullScreenWebActivity extends BaseOriActivity {


    /**
     * Filled in by ButterKnife.bind in onCreate, so it is null until then. It is used only after
     * the team-info response, by which time it is bound.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * 页面类型，决定加载的审查页面路径
     */
    public int intentType = -1;

    /**
     * 会员身份类型：1 普通版 2 团队 3 律师版
     */
    public int userType = 1;

    /**
     * Created in initData; used by loadPageUrl to fetch the current team's membership.
     */
    public GptApi teamService;
    /**
     * Used both to fetch payment parameters and to check whether an order was paid.
     */
    public UserPointsApi orderService;

    /**
     * Replaced each time a dialog is shown; the buy callbacks dismiss whichever instance was
     * created last.
     */
    public VipCommonDialog vipDialog;
    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and
     * onActivityResult(1001). It is answered once and then cleared.
     */
    public ValueCallback fileCallback;

    /**
     * Raw INTENT_ID extra, appended to the page address without encoding as fileData or sessionId.
     */
    public String fileData;

    /**
     * Display form of the membership expiry, passed to the VIP dialog.
     */
    public String expireTime = "";
    /**
     * True only when the server reports expire as exactly false, so a missing value counts as not
     * VIP. It gates contract downloads.
     */
    public boolean vip = false;
    /**
     * Pay number taken from the page. requestPayment and queryOrderPaymentStatus both read it, so
     * a newer payment replaces the one being checked.
     */
    public String orderId = "";
    /**
     * Read from preferences in initData; when empty, the customer-service call does nothing.
     */
    public String customerUrl = "";

    /**
     * Built by loadPageUrl; initWebView loads nothing while it is empty.
     */
    public String pageUrl = "";

    /**
     * The token fragment starts with "?", so it must come right after the path; the other
     * fragments start with "&".
     */
    public String tokenParam = "?token=";
    public String versionParam = "&version=";
    public String sessionParam = "&sessionId=";

    /**
     * Base page address; loadPageUrl adds "/reviewReady", "/reviewWait" or "/reviewResult" for
     * intent types 1 to 4 and 99.
     */
    public String reviewUrl = "https://www.webapp.example/h5/data/review";

    /**
     * Runs on every successful team-info response, including reloads after a purchase. Each run
     * reapplies the settings, re-registers the bridge and loads the rebuilt pageUrl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Remote Chrome debugging is switched on only when the installed build is marked
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题

        this.webView.getSettings().setJavaScriptEnabled(true);  //启用支持javascript
        webView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets an https page load http sub-resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);//启用默认的 DOM 存储功能
        webView.getSettings().setDatabaseEnabled(true);//启用默认的 Database 存储功能
        // Exposed to page scripts as window.AndroidNativeApi. Bridge methods are invoked on a
        // WebView background thread, which is why most of them hop to the UI thread.
        webView.addJavascriptInterface(new JsBridge(), "AndroidNativeApi");

        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app owns the chooser and will answer this
                // callback later.
                fileCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                // The picked files are delivered in onActivityResult under request code 1001.
                startActivityForResult(intent, 1001);
                return true;
            }
        });
        if (!TextUtils.isEmpty(pageUrl)) {
            // The loading dialog is hidden after a fixed 1800 ms, whether or not the page has
            // finished loading.
            loadingDialog.show();
            webView.postDelayed(() -> {
                hideLoading();
            }, 1800);
            webView.loadUrl(pageUrl);
        }
    }

    /**
     * Starts without extras, so intentType stays -1 and fileData is null, which opens the base
     * review page with the VIP parameters.
     */
    public static void start4(Activity context) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * For example, type 2 with id "s1" leads loadPageUrl to build the "/reviewWait" address with
     * sessionId=s1.
     */
    public static void startWithType(Activity context, int type, String id) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        intent.putExtra("INTENT_TYPE", type);
        intent.putExtra("INTENT_ID", id);
        context.startActivity(intent);
    }

    public class JsBridge {

        @JavascriptInterface
        public void goBack() {
            FullScreenWebActivity.this.finish();
        }

        @JavascriptInterface
        public void longPressSave(String data) {
            runOnUiThread(() -> {
                saveImageFromPage(data);
            });
        }

        @JavascriptInterface
        public void goWxUpload(String action) {
            runOnUiThread(() -> {
                wxUpload(action);
            });
        }

        /**
         * Starts the purchase screen directly from the bridge call, using the userType from the
         * last team-info response.
         */
        @JavascriptInterface
        public void getVip() {
            MemberBuyActivity.start(FullScreenWebActivity.this, userType);
        }

        @JavascriptInterface
        public void openCustomerPage() {
            runOnUiThread(() -> {
                openCustomerService();
            });
        }

        @JavascriptInterface
        public void openProtocol() {
            runOnUiThread(() -> {
                openAgreement();
            });
        }

        @JavascriptInterface
        public void openRightPage() {
            runOnUiThread(() -> {
                openMemberCenter();
            });
        }

        @JavascriptInterface
        public void getCvip() {
            runOnUiThread(() -> {
                openMemberBuy();
            });
        }

        @JavascriptInterface
        public void popupPayModal(String action) {
            runOnUiThread(() -> {
                showPayDialog();
            });
        }

        @JavascriptInterface
        public void contractPlanPay(String action) {
            runOnUiThread(() -> {
                handleContractPlanPay(action);
            });
        }
        @JavascriptInterface
        public void contractDownload(String downloadUrl) {
            runOnUiThread(() -> {
                downloadContract(downloadUrl);
            });
        }

        private void saveImageFromPage(String data) {
            saveImage(data);
        }

        private void openMemberCenter() {
            MemberCenterActivity.start(FullScreenWebActivity.this);
        }

        /**
         * VIP users get the download; others see the VIP dialog, whose button opens the purchase
         * screen.
         */
        private void downloadContract(String fileUrl) {
            if (vip) {
                if (!TextUtils.isEmpty(fileUrl)) {
                    downloadFile(fileUrl);
                } else {
                    ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "文件路径不存在");
                }
            } else {
                vipDialog = new VipCommonDialog(FullScreenWebActivity.this, 0, 4, "", expireTime, this::onBuyVip);
                vipDialog.show();
            }
        }

        /**
         * Proceeds only when the parsed payload has data with both a non-empty pay number and a
         * non-empty payment method. Any other input is dropped without feedback, and parse
         * exceptions are only logged. For example, a pay number of P1 with method alipay sets
         * orderId to P1 and calls requestPayment("alipay").
         */
        private void  handleContractPlanPay(String payData) {
            if (!TextUtils.isEmpty(payData)) {
                try {
                    HtmlBookPayBean payBean = new Gson().fromJson(payData, HtmlBookPayBean.class);
                    if (payBean != null && payBean.getData() != null && !TextUtils.isEmpty(payBean.getData().getPayNo()) && !TextUtils.isEmpty(payBean.getData().getPaymentMethod())) {
                        String payment = payBean.getData().getPaymentMethod();
                        orderId = payBean.getData().getPayNo();
                        requestPayment(payment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }




        /**
         * Does the same as onBuyVip. The dismiss acts on the vipDialog field, meaning the most
         * recently created dialog.
         */
        private void buyVipFromDialog() {
            MemberBuyActivity.start(FullScreenWebActivity.this, userType);
            vipDialog.dismiss();
        }

        private void showPayDialog() {
            vipDialog = new VipCommonDialog(FullScreenWebActivity.this, 0, 4, "", expireTime, this::buyVipFromDialog);
            vipDialog.show();
        }

        /**
         * Opens the mini program's webview page, passing the UTF-8 URL-encoded customer address as
         * its url parameter. It does nothing when customerUrl is empty.
         */
        private void openCustomerService() {
            if (!TextUtils.isEmpty(customerUrl)) {
                if (WeChatUtils.isWeChatInstalled(FullScreenWebActivity.this)) {
                    try {
                        String url = "/pages/base/webview/index?noToken=1&url=" + URLEncoder.encode(customerUrl, "UTF-8");
                        WeChatUtils.launchMiniProgram(FullScreenWebActivity.this, url);
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch is
                        // not reached in practice.
                        throw new RuntimeException(e);
                    }
                } else {
                    ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "请先安装微信APP");
                }
            }
        }

        private void onBuyVip() {
            MemberBuyActivity.start(FullScreenWebActivity.this, userType);
            vipDialog.dismiss();
        }

        private void openAgreement() {
            AgreementActivity.Launcher.startWithCode(FullScreenWebActivity.this, 1, false);
        }

        private void openMemberBuy() {
            MemberBuyActivity.start(FullScreenWebActivity.this, userType);
        }

        /**
         * action is used as the mini program path and the token is appended with "?". The upload
         * result comes back as a WxMiniUploadEvent handled by uploadSuccess.
         */
        private void wxUpload(String action) {
            if (!TextUtils.isEmpty(action)) {
                if (WeChatUtils.isWeChatInstalled(FullScreenWebActivity.this)) {
                    String url = action + "?token=" + UserSession.getUserToken();
                    WeChatUtils.launchMiniProgram(FullScreenWebActivity.this, url);
                } else {
                    ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "请先安装微信APP");
                }
            }
        }
    }

    /**
     * data goes to ImageSaver only after storage permission is granted; a denial does nothing.
     */
    private void saveImage(String data) {
        PermissionRequester.requestStoragePermission(this,
                "保存图片需申请读写内容的权限才能进行存储。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImageSaver.saveUrlImage(FullScreenWebActivity.this, data);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    /**
     * On grant it switches to the UI thread before showing the loading dialog and starting the
     * download. A denial leaves nothing shown.
     */
    private void downloadFile(String fileUrl) {
        PermissionRequester.requestStoragePermission(this,
                "APP请求读写文件的权限，才能进行文件的读写操作。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        runOnUiThread(() -> {
                            loadingDialog.show();
                            downloadAndShareFile(fileUrl);
                        });
                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    /**
     * Derives a file name from the URL and rejects it if empty or if it resolves outside the app's
     * external Downloads folder. It then downloads into that folder and offers the file through
     * the system share sheet. Every exit path dismisses the loading dialog that downloadFile
     * showed.
     */
    private void downloadAndShareFile(String fileUrl) {
        String fileName = parseFileName(fileUrl);
        if (TextUtils.isEmpty(fileName)) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "抱歉，文件不存在！");
            return;
        }

        File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // A name such as "../x" resolves outside the folder and is refused here, with the same
        // toast as a missing file.
        if (!isInsideDir(downloadDir, fileName)) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "抱歉，文件不存在！");
            return;
        }
        if (downloadDir.exists()) {
            // The same directory constant and name are used again in handleComplete to locate the
            // saved file.
            FileDownloader.getInstance().downloadFile(this, fileUrl, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError() {
                    // Listener callbacks may arrive off the main thread, so dialog and toast work
                    // is posted to the UI thread.
                    runOnUiThread(this::handleError);
                }

                @Override
                public void onComplete() {
                    runOnUiThread(() -> handleComplete(downloadDir, fileName));
                }

                private void handleError() {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "下载失败，请稍后再试！");
                }

                private void handleComplete(File downloadDir, String fileName) {
                    loadingDialog.dismiss();
                    // If no Uri can be built, nothing is shared and no message is shown.
                    Uri fileUri = FileUriHelper.getFileUri(FullScreenWebActivity.this,
                            downloadDir.getAbsolutePath(), fileName);
                    if (fileUri != null) {
                        // The share result returns as request code 1002, where onActivityResult
                        // shows the success toast.
                        new Share2.Builder(FullScreenWebActivity.this)
                                .setOnActivityResult(1002)
                                .setContentType("*/*")
                                .setShareFileUri(fileUri)
                                .setTitle("分享文件")
                                .build()
                                .shareBySystem();
                    }
                }
            });
        } else {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "下载失败，请稍后再试！");
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links. The base gets a trailing
     * separator so that a sibling folder is not accepted. For example, with base "/a/dl", the path
     * "/a/dl2/f" fails the prefix "/a/dl/". An IOException counts as outside.
     */
    private boolean isInsideDir(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * When "filename" appears, the text after its last occurrence is URL-decoded and a leading "="
     * is stripped. For example, "...?filename=report%20a.pdf" gives "report a.pdf". Otherwise, if
     * the URL has any dot, it returns the decoded text after the last "/". For example,
     * ".../files/a.pdf" gives "a.pdf". Decoding errors and other exceptions yield "".
     */
    private String parseFileName(String fileUrl) {
        try {
            if (fileUrl.contains("filename")) {
                String[] arr = fileUrl.split("filename");
                String name = arr[arr.length - 1];
                if (!TextUtils.isEmpty(name)) {
                    name = URLDecoder.decode(name, "UTF-8");
                    if (name.startsWith("=")) {
                        return name.substring(1);
                    }
                    return name;
                }
            } else {
                if (fileUrl.contains(".")) {
                    int index = fileUrl.lastIndexOf("/");
                    String name = fileUrl.substring(index + 1);
                    name = URLDecoder.decode(name, "UTF-8");
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both bus registrations here are undone in onDestroy. initData only starts an asynchronous
     * request, so the WebView is set up later, from its response.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_webview);
        BusProvider.getInstance().register(this);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        // The UpdateLimitTimeEvent is posted while this activity is still registered, before both
        // unregistrations.
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (fileCallback == null) return;
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                fileCallback.onReceiveValue(uris);
            } else {
                // Passing null tells the WebView the pick was cancelled, which lets the page open
                // the chooser again.
                fileCallback.onReceiveValue(null);
            }
            fileCallback = null;
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                ToastUtil.INSTANCE.show(FullScreenWebActivity.this, "分享成功");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The services must be created before loadPageUrl, because it uses teamService immediately.
     */
    private void initData() {
        teamService = createService(GptApi.class);
        orderService = createService(UserPointsApi.class);
        // The stored value is converted with toString, with "" as the default when nothing is
        // stored.
        customerUrl = PreferenceStore.getPreference("URL_MIN_CUSTOMER", "").toString();

        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        fileData = getIntent().getStringExtra("INTENT_ID");
        loadPageUrl();
    }

    /**
     * Requests the current corp's team info and recomputes vip, expireTime, userType and pageUrl
     * from it, then reloads the WebView. It runs at startup, after a BuyEvent of type 1, and after
     * a confirmed payment, so a new membership reaches the page.
     */
    private void loadPageUrl() {
        ApiCallback<UserTeamVo> callback = new ApiCallback<UserTeamVo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(@NonNull Call<UserTeamVo> call, @NonNull Response<UserTeamVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getBody() != null) {
                    CurrentTeamDto team = response.body().getBody();
                    String vipParam = "";
                    if (team != null) {
                        expireTime = DateUtil2.INSTANCE.formatDateOrYesterday(team.getExpireTime());
                        // A null expire value gives false here, so such users are treated as
                        // non-VIP.
                        vip = Boolean.FALSE.equals(team.getExpire());
                        if (vip) {
                            // vipParam is appended only in the intentType -1 branch below.
                            vipParam = "&vip=ture&expire=" + team.getExpireTime();
                        }
                        if ("team".equals(team.getCorpType())) {
                            userType = 2;
                        } else if ("lawyer".equals(team.getCorpType()) || "lawyerTeam".equals(team.getCorpType())) {
                            userType = 3;
                        } else {
                            userType = 1;
                        }
                    }

                    // For example, token T, channel C and version code 12 give
                    // "?token=T&channel=C&version=12".
                    String params = tokenParam + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel() +
                            versionParam + AppInfoUtils.getVersionCode(FullScreenWebActivity.this);
                    // For example, intentType 3 with fileData "s1" gives reviewUrl +
                    // "/reviewResult" + params + "&sessionId=s1". Unknown types, or a missing
                    // fileData for positive types, fall back to reviewUrl + params.
                    if (intentType == -1) {
                        pageUrl = reviewUrl + params + vipParam;
                    } else if (intentType == -2) {
                        if (!TextUtils.isEmpty(fileData)) {
                            pageUrl = reviewUrl + params + "&fileData=" + fileData;
                        } else {
                            pageUrl = reviewUrl + params;
                        }
                    } else if (intentType == -3) {
                        if (!TextUtils.isEmpty(fileData)) {
                            pageUrl = reviewUrl + params + "&fileData=" + fileData + "&isExample=1";
                        } else {
                            pageUrl = reviewUrl + params + "&isExample=1";
                        }
                    } else {
                        if (!TextUtils.isEmpty(fileData)) {
                            if (intentType == 1) {
                                pageUrl = reviewUrl + "/reviewReady" + params + sessionParam + fileData;
                            } else if (intentType == 2) {
                                pageUrl = reviewUrl + "/reviewWait" + params + sessionParam + fileData;
                            } else if (intentType == 3 || intentType == 4 || intentType == 99) {
                                pageUrl = reviewUrl + "/reviewResult" + params + sessionParam + fileData;
                            } else {
                                pageUrl = reviewUrl + params;
                            }
                        } else {
                            pageUrl = reviewUrl + params;
                        }
                    }
                    // Reached only on a successful response; on failure the loading dialog is
                    // closed and no page is loaded.
                    initWebView();
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserTeamVo> call, @NonNull Throwable t) {
                loadingDialog.dismiss();
            }
        };

        enqueueCallWithLoading(teamService.getTeamInfo(UserSession.getCoripId()), callback, true);
    }

    public final void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Only type 1 triggers a reload, which refreshes the membership state and the page.
     */
    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            loadPageUrl();
        }
    }

    /**
     * For example, callJs("reviewUpload", "x") runs javascript:window.JsBridge.reviewUpload('x').
     * dataType is placed inside single quotes as given.
     */
    public void callJs(String actionType, String dataType) {
        webView.loadUrl("javascript:window.JsBridge." + actionType + "('" + dataType + "')");
    }

    /**
     * Asks the server whether orderId was paid. An explicit true shows success and reloads the
     * page through loadPageUrl; false or null shows a failure toast; an empty or failed response
     * only closes the loading dialog.
     */
    public final void queryOrderPaymentStatus() {
        ApiCallback<BaseDto<OrderInfoDto>> callback = new ApiCallback<BaseDto<OrderInfoDto>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(@NonNull Call<BaseDto<OrderInfoDto>> call, @NonNull Response<BaseDto<OrderInfoDto>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    if (Boolean.TRUE.equals(response.body().getBody().getPaymentSuccess())) {
                        ToastUtil.INSTANCE.showTopToast(FullScreenWebActivity.this, "购买成功");
                        loadPageUrl();
                    } else {
                        ToastUtil.INSTANCE.showTopToast(FullScreenWebActivity.this, "购买失败");
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseDto<OrderInfoDto>> call, @NonNull Throwable throwable) {
                loadingDialog.dismiss();
            }
        };
        enqueueCallWithLoading(orderService.getOrderInfo(orderId), callback, true);
    }

    /**
     * Delivered on the main thread, which callJs needs because it calls WebView.loadUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(WxMiniUploadEvent data) {
        if (data != null) {
            callJs("reviewUpload", data.getData());
        }
    }

    /**
     * Posts a JSON body with id set to orderId and payment set to the method. Only "wechat" and
     * "alipay" lead to a payment. Other methods, missing payment data and network failures end
     * silently.
     */
    public final void requestPayment(String payment) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("payment", payment);
        ApiCallback<BaseDto<PayInfoDto>> callback = new ApiCallback<BaseDto<PayInfoDto>>() {
            @Override
            public void onStart() {
                // Closes any loading dialog left open by the bridge or an earlier request when
                // this request starts.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(@NonNull Call<BaseDto<PayInfoDto>> call, @NonNull Response<BaseDto<PayInfoDto>> response) {
                // The method chosen by the page decides which part of the response body is read.
                String paymentMethod = payment;
                if (response.body() != null && response.body().getSuccess() && response.body().getBody() != null) {
                    if ("wechat".equals(paymentMethod)) {
                        WeChatPay weChatWebPay = response.body().getBody().getWeixinPay();
                        if (weChatWebPay != null) {
                            launchWeChatPay(weChatWebPay);
                        }
                    } else if ("alipay".equals(paymentMethod)) {
                        Alipay aliPayResponse = response.body().getBody().getAlipay();
                        if (aliPayResponse != null && !TextUtils.isEmpty(aliPayResponse.getOrderInfo())) {
                            startAlipayPay(aliPayResponse.getOrderInfo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseDto<PayInfoDto>> call, @NonNull Throwable throwable) {
            }
        };

        enqueueCall(orderService.getPayQrCode(DiscussRequests.toJsonBody(map)), callback);
    }


    /**
     * Copies the server-supplied prepay fields into a WeChat PayReq; packageValue is the fixed
     * literal the WeChat SDK expects for app payments. The outcome comes back later as a
     * WechatPayEvent.
     */
    public final void launchWeChatPay(WeChatPay pay) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = pay.getPartnerId();
        request.prepayId = pay.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = pay.getNonceStr();
        request.timeStamp = pay.getTimeStamp();
        request.sign = pay.getSign();

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, pay.getAppId(), false);
        // The request is sent only when the installed WeChat reports a supported-API value of at
        // least this threshold; otherwise a toast is shown.
        if (wxapi.getWXAppSupportAPI() >= 620823808) {
            wxapi.sendReq(request);
        } else {
            ToastUtil.INSTANCE.show(this, "该版本暂不支持该操作");
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * is handed back through payHandler.
     */
    public final void startAlipayPay(String str) {
        new Thread(() -> runAlipay(str)).start();
    }

    /**
     * Bound to the main looper so the result handling below can show toasts and start requests.
     * Message 100 comes from runAlipay.
     */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    // A status of "9000" triggers a server-side check of the order through
                    // queryOrderPaymentStatus; any other status shows the failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        queryOrderPaymentStatus();
                    } else {
                        ToastUtil.INSTANCE.showTopToast(FullScreenWebActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayEvent(WechatPayEvent event) {
        // Type 0 leads to the server-side order check; any other type shows the failure toast.
        if (event.getType() == 0) {
            queryOrderPaymentStatus();
        } else {
            runOnUiThread(() -> showPayFailed());
        }
    }

    public final void showPayFailed() {
        ToastUtil.INSTANCE.showTopToast(this, "支付失败");
    }

    /**
     * Runs on the background thread started by startAlipayPay. The result map is passed to the
     * handler as message 100.
     */
    public final void runAlipay(String str) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(str, true);

        Message msg = new Message();
        msg.what = 100;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

}
