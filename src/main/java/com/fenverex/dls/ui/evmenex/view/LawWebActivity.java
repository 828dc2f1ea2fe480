/*
 * Hosts an AI legal-assistant web page in a WebView and connects it to native features. onCreate
 * binds the views and calls initViews, which builds extra query parameters from the launching
 * intent and fetches the user's team info. Only a successful team response builds loadUrl and
 * calls setupWebView, so the page loads only after teamValid, userType and teamExpireTime are set.
 * The page calls back through JsInterface to download and share files, open the share panel, show
 * the membership dialog or open other screens. Event-bus subscribers push results back into the
 * page through callJsBridge.
 */
package com.fenverex.dls.ui.evmenex.view;

import gdut.bsx.share2.Share2;
import org.greenrobot.eventbus.EventBus;
import app.api2.UserPointsApi;
import app.util.FileDownloader;
import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.FileUriHelper;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;

import permission.PermissionCallback;

import callback.ApiCallback;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.WxMiniUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.event.UploadFileEvent;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.widget.VipCommonDialog;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LawWebActivity extends BaseOriActivity {

    /**
     * Request code for the WebView file chooser. setupWebView passes the literal 1001, which
     * matches this value, and onActivityResult routes results by it.
     */
    private static final int FILE_RESULT_CODE = 1001;
    /**
     * Request code given to the system share sheet; when a result arrives with RESULT_OK,
     * onActivityResult shows the success toast.
     */
    private static final int SHARE_REQUEST_CODE = 1002;

    @BindView(R.id.bookWebView)
    WebView bookWebView;
    /**
     * Created in initViews, and fetchTeamInfo uses it, so initViews must run before any team
     * fetch.
     */
    public UserPointsApi viewModel;
    /**
     * Set by the page's openShare call and read by all three share methods; it stays null until
     * the page supplies a link.
     */
    public String shareUrl;
    //内容区域
    @BindView(R.id.aiVoiceview)
    RelativeLayout aiVoiceView;
    @BindView(R.id.voiceOutView)
    ImageView voiceOutView;
    @BindView(R.id.aiVoiceClickView)
    ImageView aiVoiceClickView;

    //分享区域
    @BindView(R.id.shareView)
    LinearLayout shareView;
    //点击空白区域
    @BindView(R.id.outView)
    View outView;
    //关闭按钮
    @BindView(R.id.closeView)
    ImageView closeView;

    @BindView(R.id.wetShareView)
    LinearLayout wetShareView;
    @BindView(R.id.circleShareView)
    LinearLayout circleShareView;
    @BindView(R.id.dingShareView)
    LinearLayout dingShareView;
    @BindView(R.id.weblogShareView)
    LinearLayout weblogShareView;
    /**
     * Pending file-chooser callback stored by onShowFileChooser. onActivityResult answers it once
     * and then clears it.
     */
    public ValueCallback filePathCallback;
    /**
     * True only when the last team response reported expire as Boolean.FALSE. A null or true value
     * leaves it false, and download then shows the membership dialog instead of downloading.
     */
    public boolean teamValid = false;
    /**
     * 1 by default, 2 for corpType "team", 3 for "lawyer" or "lawyerTeam"; it is passed to
     * MemberBuyActivity.
     */
    public int userType = 1;
    public String teamExpireTime = "";
    public VipCommonDialog vipDialog;
    public String loadUrl = "";
    /**
     * Extra parameters appended to loadUrl. Each begins with "&" because baseUrl already carries a
     * query string.
     */
    public String queryParams = "";
    public String tokenParam = "&token=";


    public String baseUrl = "https://www.lawassistant.example/h5/data/study?voice=off&source=app";


    /**
     * Starts the download on the UI thread only after the permission is granted. A denial does
     * nothing, so no loading dialog or message appears.
     */
    private void requestStoragePermissionAndDownload(String fileUrl) {
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                runOnUiThread(() -> {
                    downloadAfterGrant(fileUrl);
                });
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void downloadAfterGrant(String url) {
        // The dialog is shown before the work starts; each exit path of downloadAndShare dismisses
        // it.
        loadingDialog.show();
        downloadAndShare(url);
    }

    /**
     * Derives a file name, refuses names that resolve outside the app's Downloads directory,
     * downloads the file there and hands it to the system share sheet. Each early return and the
     * error callback dismiss the dialog and show a toast. The download callbacks switch back to
     * the UI thread before touching views.
     */
    private void downloadAndShare(String url) {
        String fileName = parseFileName(url);
        if (TextUtils.isEmpty(fileName)) {
            this.loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
            return;
        }
        // The app-specific Downloads directory. If it does not exist, the method stops before any
        // network work.
        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // 确保数据目录存在
        if (!externalFilesDir.exists()) {
            this.loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            return;
        }
        if (!isInsideDirectory(externalFilesDir, fileName)) {
            this.loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
            return;
        }
        FileDownloader.getInstance().downloadFile(this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError() {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(LawWebActivity.this, "下载失败，请稍后再试！");
                });
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    // The URI is built from the same directory and file name the downloader wrote
                    // to. If the helper returns null, nothing is shared and no message appears.
                    Uri imageUri = FileUriHelper.getUriForFile(LawWebActivity.this, externalFilesDir.getAbsolutePath(), fileName);
                    if (imageUri != null) {
                        new Share2.Builder(LawWebActivity.this).setOnActivityResult(SHARE_REQUEST_CODE).setContentType("*/*").setShareFileUri(imageUri).setTitle("分享文件").build().shareBySystem();
                    }
                });
            }
        });
    }

    /**
     * Resolves both paths canonically and checks that the target starts with the directory plus a
     * separator. For dir /data/Download, "a.pdf" resolves to /data/Download/a.pdf and passes,
     * while "../a.pdf" resolves to /data/a.pdf and fails. The added separator also rejects a
     * sibling such as /data/Download2. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, String fileName) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Takes the text after the last "filename" in the URL, URL-decodes it and drops one leading
     * "=", so "...?filename=a%20b.pdf" yields "a b.pdf". Without "filename", a URL containing a
     * dot yields its decoded last path segment, so ".../docs/c%20d.docx" yields "c d.docx".
     * Otherwise, or on any exception, it returns "", which downloadAndShare reports as a missing
     * file.
     */
    private String parseFileName(String url) {
        try {
            // 1. 处理 filename* 参数
            if (url.contains("filename")) {
                String[] arrays = url.split("filename");
                String encode = arrays[arrays.length - 1];
                if (!TextUtils.isEmpty(encode)) {
                    String name = "";
                    name = URLDecoder.decode(encode, "UTF-8");
                    if (name.startsWith("=")) {
                        return name.substring(1);
                    } else {
                        return name;
                    }
                }
            } else if (url.contains(".")) {
                String name = URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1), "UTF-8");
                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //////////////////////////////////// 网络请求 ////////////////////////////////////////////////////

    /**
     * 获取当前登录用户所在企业的团队信息
     */
    private void fetchTeamInfo() {
        // Every failure branch below dismisses the loading dialog. The success branch leaves the
        // dialog open for the delayed dismissal that setupWebView schedules.
        enqueueCallWithLoading(viewModel.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    UserTeamVo userTeamVo = (UserTeamVo) response.body();
                    if (userTeamVo.isSuccess() && userTeamVo.getBody() != null) {
                        CurrentTeamDto currentTeamDto = userTeamVo.getBody();
                        if (currentTeamDto != null) {
                            // The team values are updated only when a body is present, and all
                            // three are read later by download and the membership dialogs.
                            teamExpireTime = DateUtil2.INSTANCE.formatDateOrYesterday(currentTeamDto.getExpireTime());
                            // 获取团队是否过期对象
                            teamValid = Boolean.FALSE.equals(currentTeamDto.getExpire());
                            // 检查公司类型，并设置用户类型
                            if ("team".equals(currentTeamDto.getCorpType())) {
                                userType = 2;
                            } else if ("lawyer".equals(currentTeamDto.getCorpType()) || "lawyerTeam".equals(currentTeamDto.getCorpType())) {
                                userType = 3;
                            } else {
                                userType = 1;
                            }
                        }
                        // Rebuilt from scratch on each successful response, so parameters never
                        // pile up. A refetch after a BuyEvent therefore reconfigures the WebView
                        // and reloads the page with the current token.
                        loadUrl = baseUrl + tokenParam + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel();
                        if (!TextUtils.isEmpty(queryParams)) {
                            loadUrl = loadUrl + queryParams;
                        }
                        setupWebView();
                    } else {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
        }, true);
    }

    //////////////////////////////////// 界面初始化 ////////////////////////////////////////////////////

    /**
     * 初始化界面控件
     */
    private void initViews() {
        viewModel = createService(UserPointsApi.class);
        String id = getIntent().getStringExtra("INTENT_ID");
        String question = getIntent().getStringExtra("INTENT_QUESTION");
        boolean isUser = getIntent().getBooleanExtra("INTENT_USER", false);
        // If both a question and a session id are present, the session id assignment replaces the
        // question parameter. The contract flag is appended to whichever remains.
        if (!TextUtils.isEmpty(question)) {
            queryParams = "&question=" + question;
        }
        if (!TextUtils.isEmpty(id)) {
            queryParams = "&sessionId=" + id;
        }
        if (isUser) {
            queryParams += "&taskType=contract_generation";
        }
        // Outside clicks and the close button only hide the share panel. Each share option also
        // hides the panel before sharing.
        outView.setOnClickListener(this::onOutClick);
        closeView.setOnClickListener(this::onCloseClick);
        wetShareView.setOnClickListener(this::onWetShareClick);
        circleShareView.setOnClickListener(this::onCircleShareClick);
        dingShareView.setOnClickListener(this::onDingShareClick);
        weblogShareView.setOnClickListener(this::onWeblogShareClick);
        fetchTeamInfo();
    }

    //点击空白区域
    private void onOutClick(View view) {
        shareView.setVisibility(View.GONE);
    }

    //点击关闭
    private void onCloseClick(View view) {
        shareView.setVisibility(View.GONE);
    }

    //点击微信分享
    private void onWetShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToChannel(1);
    }

    //点击朋友圈分享
    private void onCircleShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToChannel(2);
    }

    //点击钉钉分享
    private void onDingShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToDingTalk();
    }

    //点击微博分享
    private void onWeblogShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToWechatFriend();
    }


    /**
     * Calls window.JsBridge.<function> in the page with data as one quoted string argument.
     * JSONObject.quote escapes quotes and backslashes, so a"b is passed as "a\"b", and a null data
     * becomes the string "null". It must run on the main thread because it calls loadUrl.
     */
    public void callJsBridge(String function, String data) {
        // 参数作为转义后的字符串字面量传入脚本
        bookWebView.loadUrl("javascript:window.JsBridge." + function + "(" + JSONObject.quote(String.valueOf(data)) + ")");
    }

    //打开网页
    private void setupWebView() {
        // 仅调试版启用 Chrome 调试
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        bookWebView.getSettings().setUseWideViewPort(true);     // 设置此属性代表：调整到适合webview大小
        bookWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕大小
        bookWebView.getSettings().setJavaScriptEnabled(true);   // 启用 JavaScript
        bookWebView.getSettings().setAllowFileAccess(true);                     // 允许访问文件
        bookWebView.getSettings().setDomStorageEnabled(true);

        bookWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 允许 JS 打开新窗口
        bookWebView.getSettings().setDatabaseEnabled(true);
        bookWebView.requestFocusFromTouch();//支持获取手势焦点，输入用户名、密码或其他
        // Exposes JsInterface to the page as window.AndroidNativeApi.
        bookWebView.addJavascriptInterface(new JsInterface(), "AndroidNativeApi");
        bookWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LawWebActivity.this.filePathCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 1001);
                return true;
            }
        });
        bookWebView.loadUrl(loadUrl);
        // Hides the loading dialog 1.8 seconds after the load starts, whether or not the page has
        // finished loading.
        bookWebView.postDelayed(this::dismissLoading, 1800);
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Methods the page calls through AndroidNativeApi. The WebView invokes them on a background
     * thread, which is why most of them wrap UI work in runOnUiThread.
     */
    public class JsInterface {

        @JavascriptInterface
        public void getVip() {
            MemberBuyActivity.start(LawWebActivity.this, userType);
        }

        @JavascriptInterface
        public void download(String base64Data) {
            runOnUiThread(() -> {
                if (teamValid) {
                    if (!TextUtils.isEmpty(base64Data)) {
                        requestStoragePermissionAndDownload(base64Data);
                    } else {
                        ToastUtil.INSTANCE.show(LawWebActivity.this, "文件路径不存在");
                    }
                } else {
                    vipDialog = new VipCommonDialog(LawWebActivity.this, 0, 4, "", teamExpireTime, () -> {
                        MemberBuyActivity.start(LawWebActivity.this, userType);
                        vipDialog.dismiss();
                    });
                    vipDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void backHome() {
            finish();
        }

        @JavascriptInterface
        public void openShare(String url) {
            if (!TextUtils.isEmpty(url)) {
                runOnUiThread(() -> {
                    shareUrl = url;
                    shareView.setVisibility(View.VISIBLE);
                });
            } else {
                ToastUtil.INSTANCE.show(LawWebActivity.this, "抱歉，分享的链接出错啦");
            }
        }

        @JavascriptInterface
        public void popupPayModal(String url) {
            runOnUiThread(() -> {
                vipDialog = new VipCommonDialog(LawWebActivity.this, 0, 4, "", teamExpireTime, () -> {
                    MemberBuyActivity.start(LawWebActivity.this, userType);
                    vipDialog.dismiss();
                });
                vipDialog.show();
            });
        }

        @JavascriptInterface
        public void goWxUploadForText(String base64Data) {
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(base64Data)) {
                    if (WeChatUtils.isWeChatInstalled(LawWebActivity.this)) {
                        MyApplication.isX5Ready = true;
                        String path = base64Data + "&token=" + UserSession.getUserToken();
                        WeChatUtils.launchMiniProgram(LawWebActivity.this, path);
                    } else {
                        ToastUtil.INSTANCE.show(LawWebActivity.this, "请先安装微信APP");
                    }
                }
            });
        }

        @JavascriptInterface
        public void openLink(String link) {
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(link)) {
                    WebViewActivity.launch(LawWebActivity.this, link, "");
                } else {
                    ToastUtil.INSTANCE.show(LawWebActivity.this, "抱歉，该链接已失效");
                }
            });
        }

        @JavascriptInterface
        public void viewViewpoint(String viewpointId) {
            // Empty ids are ignored without any message.
            runOnUiThread(() -> {
                if (!TextUtils.isEmpty(viewpointId)) {
                    MajorcasePointDetailActivity.launch(LawWebActivity.this, viewpointId, 0);
                }
            });
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    // 定义分享到钉钉的方法
    private void shareToDingTalk() {
        DingShareHelper.shareLinkToDingtalk(true, this, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", "", shareUrl);
    }

    // 定义分享到各个平台的方法
    private void shareToChannel(int channel) {
        // The channel comes from the click handlers, 1 for friends and 2 for moments; ShareUtils
        // interprets it.
        ShareUtils.shareLinkWithImage(this, shareUrl, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", BitmapLoader.loadBitmap(this, ""), channel);
    }

    private void shareToWechatFriend() {
        ShareHelper.shareLink(this, this, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", shareUrl, BitmapLoader.loadBitmap(this, ""));

    }

    /**
     * The file-chooser branch returns early when no callback is pending. A cancelled or data-less
     * result still answers the callback with null, so the page's file input is released.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_RESULT_CODE) {
            if (this.filePathCallback == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                // 获取选择的文件列表，并将其传递给 H5
                Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                filePathCallback.onReceiveValue(uris);
            } else {
                filePathCallback.onReceiveValue(null);
            }
            // Clearing the field marks the chooser as answered, so a stale callback cannot be
            // invoked a second time.
            filePathCallback = null;
        } else if (requestCode == SHARE_REQUEST_CODE && resultCode == RESULT_OK) {
            ToastUtil.INSTANCE.show(LawWebActivity.this, "分享成功");
        }
    }

    /**
     * Does not set INTENT_USER, so activities started here never add the contract-generation
     * parameter.
     */
    public static void start(Activity activity, String question, String id) {
        Intent intent = new Intent(activity, LawWebActivity.class);
        intent.putExtra("INTENT_QUESTION", question);
        intent.putExtra("INTENT_ID", id);
        activity.startActivity(intent);
    }

    //购买事件后重新获取团队信息
    @Subscribe
    public void onBuyEvent(BuyEvent buyEvent) {
        // Only purchase type 1 triggers a refetch, which updates the team state and reloads the
        // page.
        if (buyEvent.getType() == 1) {
            fetchTeamInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_qa_web);
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        // Views must be bound before initViews attaches listeners to them. Both buses are
        // registered first, so events posted during startup are still received.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        // The update event is posted while this activity is still registered, before unregistering
        // and before super.onDestroy.
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadNewFile(UploadFileEvent uploadFileEvent) {
        // Runs on the main thread, as callJsBridge requires. It passes the event's original text
        // to the page's textAnalysisUpload handler and ignores null events.
        if (uploadFileEvent != null) {
            callJsBridge("textAnalysisUpload", uploadFileEvent.getOriginText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(WxMiniUploadEvent wxMiniUploadEvent) {
        // Forwards the mini-program upload data to the page's reviewUpload handler on the main
        // thread.
        if (wxMiniUploadEvent != null) {
            callJsBridge("reviewUpload", wxMiniUploadEvent.getData());
        }
    }


}
