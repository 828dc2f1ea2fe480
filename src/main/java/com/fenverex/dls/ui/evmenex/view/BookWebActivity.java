/*
 * Hosts a web page in a WebView and connects it to native features such as image picking, photo
 * capture, file download, sharing and membership purchase. onCreate registers with both event
 * buses and binds the views. initData builds a query fragment from the launch extras. loadTeamInfo
 * fetches team data and, only when that succeeds, builds pageUrl and calls initWebView. The page
 * calls NativeBridge (exposed as "AndroidNativeApi"), results come back through onActivityResult
 * or bus events, and callJs passes them to window.JsBridge functions. Fields such as
 * selectedFiles, maxCount, tempImageUri, shareUrl and uploadCallbackAboveL carry state from one
 * step to a later one.
 */
package com.fenverex.dls.ui.evmenex.view;

import org.greenrobot.eventbus.EventBus;
import callback.ApiCallback;
import network.ApiClientFactory;
import network.ServiceLocator;
import permission.PermissionCallback;
import callback.UploadCallback;
import app.util.FileDownloader;
import app.network.GptApi;
import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;
import gdut.bsx.share2.Share2;
import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.FileHelper;
import app.util2.FileUploadUtils;
import app.util2.FileUriHelper;
import app.util2.ImageFileUtils;
import app.util2.KeyboardResizer;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;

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
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookParamVO;
import com.fenverex.dls.dto.vo.ContractFileUploadVO;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.dto.vo.WxMiniUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.event.UploadFileEvent;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 拟画界面
 */
public class BookWebActivity extends BaseOriActivity {
    @BindView(R.id.book_back_view)
    RelativeLayout bookBackView;
    @BindView(R.id.book_bar_view)
    View bookBarView;
    @BindView(R.id.book_web_view)
    WebView bookWebView;
    @BindView(R.id.out_view)
    View outView;
    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.wet_share_view)
    LinearLayout wetShareView;
    @BindView(R.id.circle_share_view)
    LinearLayout circleShareView;
    @BindView(R.id.ding_share_view)
    LinearLayout dingShareView;
    @BindView(R.id.weblog_share_view)
    LinearLayout weblogShareView;
    @BindView(R.id.share_view)
    LinearLayout shareView;
    /**
     * Set from the team response: true only when getExpire() is exactly Boolean.FALSE, so a null
     * expire flag counts as not a member. downloadContract checks this before allowing a download.
     */
    public boolean isMember = false;
    /**
     * Defaults to 1 and is overwritten by parseMaxCount from the page's JSON. A value above 1
     * selects the multi-image picker, and it is also passed to handlePickedFiles for that picker's
     * result.
     */
    public int maxCount = 1;
    /**
     * Written by CameraPermissionCallback when the camera starts, and read back when the
     * REQUEST_CAMERA result arrives.
     */
    public Uri tempImageUri = null;
    /**
     * Shared by both upload paths. uploadLocalFile clears it first so it holds one file. The
     * multi-picker path passes it to handlePickedFiles without clearing it here.
     */
    public List<BookFileVO> selectedFiles = new ArrayList<>();
    /**
     * Reused across uploads. Its files are set to selectedFiles just before it is serialized for
     * the page.
     */
    public ContractFileUploadVO uploadVo = new ContractFileUploadVO();
    /**
     * 1 by default, 2 for corp type "team", 3 for "lawyer" or "lawyerTeam". It is passed to
     * MemberBuyActivity on every purchase entry point.
     */
    public int userType = 1;
    public String expireDate = "";
    public VipCommonDialog vipDialog;
    /**
     * Null until the page calls openShare. Each share method reads whatever value was stored last.
     */
    public String shareUrl;
    /**
     * Built through the base class helper. It is used only for the team info request.
     */
    public GptApi apiService;
    /**
     * Created after ServiceLocator.setBaseUrl runs in initData, and used for every file upload.
     */
    public GptApi uploadService;
    /**
     * Assembled in loadTeamInfo from defaultUrl, the token, the channel and params. It stays empty
     * until a successful team response.
     */
    public String pageUrl = "";
    /**
     * Built once in initData from the intent extras and appended to pageUrl on every team reload.
     */
    public String params = "";
    public String tokenParam = "&token=";
    /**
     * Starts with '#' instead of '&', so anything appended after it lands in the URL fragment. For
     * scene "s", prompt "p" and files "f", params is "&scene=s&prompt=p#files=f".
     */
    public String fileParam = "#files=";
    public String initParam = "&scene=";
    public String promptParam = "&prompt=";
    public String sessionParam = "&sessionId=";
    public String defaultUrl = "https://www.askhub.example/h5/data/text?voice=off&source=app";
    /**
     * Pending callback for the WebView file chooser. It is stored in onShowFileChooser, answered
     * in onActivityResult for request code 1008, and then nulled.
     */
    public ValueCallback<Uri[]> uploadCallbackAboveL;

    /**
     * Packs four extras that initData reads back. The "from" value decides which of the other
     * three are used and under which query keys.
     */
    public static void start(Activity activity, String from, String scene, String prompt, String fileString) {
        Intent intent = new Intent(activity, BookWebActivity.class);
        intent.putExtra("INTENT_FROM", from);
        intent.putExtra("INTENT_SCENE", scene);
        intent.putExtra("INTENT_PROMPT", prompt);
        intent.putExtra("INTENT_FILE_STRING", fileString);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_web);
        KeyboardResizer.install(this);
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        makeStatusBarTransparent();
        initData();
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        apiService = createService(GptApi.class);
        // The base URL is set before ApiClientFactory creates uploadService on the next line.
        ServiceLocator.setBaseUrl("https://www.askhub.example/");
        uploadService = ApiClientFactory.getInstance().create(GptApi.class);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        String from = getIntent().getStringExtra("INTENT_FROM");
        String scene = getIntent().getStringExtra("INTENT_SCENE");
        String prompt = getIntent().getStringExtra("INTENT_PROMPT");
        String fileString = getIntent().getStringExtra("INTENT_FILE_STRING");
        // An empty or unknown "from" leaves params as "". Each branch uses different extras.
        // "history" treats fileString as a session id, so fileString "abc" gives "&sessionId=abc".
        // "demo" sends fileString as "&fileData=". "new_user" appends a fixed task type.
        if (!TextUtils.isEmpty(from)) {
            if ("ask".equals(from)) {
                if (!TextUtils.isEmpty(scene)) {
                    // Assignment rather than append. Because params starts as "", the later +=
                    // appends still work when scene is empty.
                    params = initParam + scene;
                }
                if (!TextUtils.isEmpty(prompt)) {
                    params += promptParam + prompt;
                }
                if (!TextUtils.isEmpty(fileString)) {
                    params += fileParam + fileString;
                }
            } else if ("history".equals(from)) {
                if (!TextUtils.isEmpty(fileString)) {
                    params = sessionParam + fileString;
                }
            } else if ("demo".equals(from)) {
                if (!TextUtils.isEmpty(prompt)) {
                    params += promptParam + prompt;
                }
                if (!TextUtils.isEmpty(fileString)) {
                    params += "&fileData=" + fileString;
                }
            } else if ("new_user".equals(from)) {
                params += "&taskType=contract_generation";
            }
        }
        bookBackView.setOnClickListener(this::onBackClick);
        outView.setOnClickListener(this::onOutsideClick);
        closeView.setOnClickListener(this::onCloseClick);
        wetShareView.setOnClickListener(this::onWechatShareClick);
        circleShareView.setOnClickListener(this::onMomentsShareClick);
        dingShareView.setOnClickListener(this::onDingShareClick);
        weblogShareView.setOnClickListener(this::onWeblogShareClick);
        // The page is not loaded here. It loads only after the team request below succeeds.
        loadTeamInfo();
    }

    /**
     * Also called from onBuyEvent after a purchase. That call rebuilds pageUrl from defaultUrl and
     * runs initWebView again, which reloads the page with refreshed membership fields.
     */
    private void loadTeamInfo() {
        Call<UserTeamVo> call = apiService.getTeamInfo(UserSession.getCoripId());
        enqueueCallWithLoading(call, new ApiCallback<UserTeamVo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call<UserTeamVo> call, Response<UserTeamVo> response) {
                // The page is shown only when the HTTP call succeeds and the wrapped body reports
                // success with a non-null payload. Any other outcome just dismisses the loading
                // dialog.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && response.body().getBody() != null) {
                    CurrentTeamDto dto = response.body().getBody();
                    if (dto != null) {
                        expireDate = DateUtil2.INSTANCE.formatDateOrYesterday(dto.getExpireTime());
                        isMember = Boolean.FALSE.equals(dto.getExpire());
                        // Corp types other than the three listed fall back to 1, so a stale
                        // userType from an earlier load is overwritten.
                        if ("team".equals(dto.getCorpType())) {
                            userType = 2;
                        } else if ("lawyer".equals(dto.getCorpType()) || "lawyerTeam".equals(dto.getCorpType())) {
                            userType = 3;
                        } else {
                            userType = 1;
                        }

                    }
                    // With params "&sessionId=abc", this yields defaultUrl followed by
                    // "&token=T&channel=C&sessionId=abc", where T is the session token and C is
                    // the app channel.
                    pageUrl = defaultUrl + tokenParam + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel();
                    if (!TextUtils.isEmpty(params)) {
                        pageUrl += params;
                    }
                    initWebView();
                } else {
                    // On failure the WebView stays blank and nothing retries automatically. Only a
                    // BuyEvent of type 1 calls loadTeamInfo again.
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {
                loadingDialog.dismiss();
            }
        }, true);
    }

    private void initWebView() {
        // Remote debugging of web contents follows the app's debuggable flag, so release builds do
        // not enable it.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        bookWebView.getSettings().setUseWideViewPort(true);
        bookWebView.getSettings().setLoadWithOverviewMode(true);
        bookWebView.getSettings().setJavaScriptEnabled(true);
        bookWebView.getSettings().setAllowFileAccess(true);
        bookWebView.getSettings().setDomStorageEnabled(true);
        bookWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bookWebView.getSettings().setDatabaseEnabled(true);
        bookWebView.requestFocusFromTouch();
        // The page reaches every NativeBridge method through this name.
        bookWebView.addJavascriptInterface(new NativeBridge(), "AndroidNativeApi");
        bookWebView.setWebChromeClient(new WebChromeClient() {
            // Returning true tells the WebView that the app will answer filePathCallback later.
            // That happens in onActivityResult under request code 1008.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadCallbackAboveL = filePathCallback;

                Intent intent;
                intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 1008);
                return true;
            }
        });
        bookWebView.loadUrl(pageUrl);
        // The loading dialog is dismissed after a fixed 1800 ms, whether or not the page has
        // finished loading.
        bookWebView.postDelayed(this::dismissLoading, 1800);
    }

    /**
     * Walks back through the WebView history first and closes the screen only when there is no
     * earlier page.
     */
    private void onBackClick(View view) {
        if (bookWebView.canGoBack()) {
            bookWebView.goBack();
        } else {
            finish();
        }
    }

    private void onOutsideClick(View view) {
        shareView.setVisibility(View.GONE);
    }

    private void onCloseClick(View view) {
        shareView.setVisibility(View.GONE);
    }

    /**
     * Scene 1 and scene 2 are passed through to ShareUtils to pick the target. The panel is hidden
     * before sharing starts.
     */
    private void onWechatShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToWechat(1);
    }

    private void onMomentsShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToWechat(2);
    }

    private void onDingShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToDingding();
    }

    private void onWeblogShareClick(View view) {
        shareView.setVisibility(View.GONE);
        shareToWeblog();
    }

    /**
     * Shares shareUrl with fixed title and description text. If openShare was never called,
     * shareUrl is still null here.
     */
    private void shareToDingding() {
        String title = "hi!快来看看我和小理AI的对话~";
        String desc = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
        DingShareHelper.shareLinkToDingtalk(true, this, title, desc, "", shareUrl);
    }

    private void shareToWechat(int scene) {
        String title = "hi!快来看看我和小理AI的对话~";
        String desc = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
        ShareUtils.shareLinkWithImage(this, shareUrl, title, desc,
                BitmapLoader.loadBitmap(this, ""), scene);
    }

    private void shareToWeblog() {
        String shareTitle = "hi!快来看看我和小理AI的对话~";
        String shareContent = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
        ShareHelper.shareLink(this,
                this, shareTitle, shareContent,
                shareUrl, BitmapLoader.loadBitmap(this, ""));
    }

    /**
     * Public so it can be passed as a method reference to postDelayed in initWebView.
     */
    public final void dismissLoading() {
        loadingDialog.dismiss();
    }

    public class NativeBridge {

        /**
         * 打开相机
         */
        @JavascriptInterface
        public void getCamera(String content) {
            // content is the page's JSON. It is later read by parseMaxCount inside the permission
            // callback.
            runOnUiThread(() -> openCamera(content));
        }

        /**
         * 选择文件
         */
        @JavascriptInterface
        public void chooseImage(String content) {
            runOnUiThread(() -> openAlbum(content));
        }

        /**
         * 下载拟画文件
         */
        @JavascriptInterface
        public void contractDownload(String url) {
            // The membership check and the permission request happen in downloadContract on the UI
            // thread.
            runOnUiThread(() -> downloadContract(url));
        }

        /**
         * 前往会员中心
         */
        @JavascriptInterface
        public void getVip() {
            MemberBuyActivity.start(BookWebActivity.this, userType);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void openShare(String data) {
            // An empty link shows a toast instead of opening the share panel.
            if (!TextUtils.isEmpty(data)) {
                runOnUiThread(() -> showShare(data));
            } else {
                ToastUtil.INSTANCE.show(BookWebActivity.this, "抱歉，分享的链接出错啦");
            }
        }

        /**
         * 返回主界面
         */
        @JavascriptInterface
        public void goBack() {
            finish();
        }

        /**
         * 上传物料到微信小程序
         */
        @JavascriptInterface
        public void goWxUploadForText(String path) {
            runOnUiThread(() -> goWxUpload(path));
        }

        /**
         * 返回主界面
         */
        @JavascriptInterface
        public void backHome() {
            finish();
        }

        /**
         * 跳转到法条搜索
         */
        @JavascriptInterface
        public void searchLawsH5(String content) {
            // An empty content string does nothing. searchType is put twice, and the later
            // "content" value replaces the earlier one. The search key is content with a fixed
            // label prefixed to it.
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent(BookWebActivity.this, MainWisdomSearchResultActivity.class);
                intent.putExtra("selectKey", 9);
                intent.putExtra("searchType", "");
                intent.putExtra("relatedLawsArticles", "");
                intent.putExtra("searchKey", "全文：" + content);
                intent.putExtra("selectList", "法规");
                intent.putExtra("searchType", "content");
                startActivity(intent);
            }
        }

        /**
         * 弹出升级会员弹窗
         */
        @JavascriptInterface
        public void popupPayModal(String content) {
            runOnUiThread(() -> showPayModal());
        }

        /**
         * 跳转到案例搜索
         */
        @JavascriptInterface
        public void searchCaseH5(String content) {
            // Opens the same result screen as searchLawsH5 but searches titles, with a different
            // set of extras.
            if (!TextUtils.isEmpty(content)) {
                Intent intent = new Intent(BookWebActivity.this, MainWisdomSearchResultActivity.class);
                intent.putExtra("searchKey", content);
                intent.putExtra("selectKey", 9);
                intent.putExtra("searchType", "title");
                intent.putExtra("lawsName", "案例");
                startActivity(intent);
            }
        }

        /**
         * Picking starts only after storage permission is granted. AlbumPermissionCallback then
         * parses the page JSON and chooses a picker.
         */
        public final void openAlbum(String jsonData) {
            PermissionRequester.requestStoragePermission(
                    BookWebActivity.this,
                    "APP请求访问相册的权限，进行图片选择的操作。",
                    new AlbumPermissionCallback(BookWebActivity.this, jsonData)
            );
        }

        /**
         * Needs both camera and storage permissions. On grant, CameraPermissionCallback starts the
         * camera and stores the output URI.
         */
        public final void openCamera(String jsonData) {
            PermissionRequester.requestCameraAndStorage(
                    BookWebActivity.this,
                    "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
                    new CameraPermissionCallback(BookWebActivity.this, jsonData)
            );

        }

        /**
         * Non-members always get the upgrade dialog, even when url is empty. Members with a
         * non-empty url go through storage permission and then downloadFile.
         */
        public final void downloadContract(String url) {
            if (isMember) {
                if (!TextUtils.isEmpty(url)) {
                    requestStoragePermission(url);
                } else {
                    ToastUtil.INSTANCE.show(BookWebActivity.this, "文件路径不存在");
                }

            } else {
                // Stored in a field so onVipPromptConfirm can dismiss the same dialog after
                // opening the purchase screen.
                vipDialog = new VipCommonDialog(BookWebActivity.this, 0, 4, "", expireDate, this::onVipPromptConfirm);
                vipDialog.show();
            }
        }

        public final void onVipPromptConfirm() {
            MemberBuyActivity.start(BookWebActivity.this, userType);
            vipDialog.dismiss();
        }

        /**
         * Shows the same upgrade dialog as downloadContract, without checking isMember.
         */
        public final void showPayModal() {
            vipDialog = new VipCommonDialog(BookWebActivity.this, 0, 4, "", expireDate, this::onPayPromptConfirm);
            vipDialog.show();
        }

        public final void onPayPromptConfirm() {
            MemberBuyActivity.start(BookWebActivity.this, userType);
            vipDialog.dismiss();
        }

        /**
         * Only records the link and shows the panel. The share buttons do the actual sharing
         * later.
         */
        public final void showShare(String url) {
            shareUrl = url;
            shareView.setVisibility(View.VISIBLE);
        }

        /**
         * An empty path is ignored silently. Before launching, it sets two static fields on
         * MyApplication and appends the user token, so a path "p?id=1" becomes "p?id=1&token=T".
         */
        public final void goWxUpload(String path) {
            if (!TextUtils.isEmpty(path)) {
                if (WeChatUtils.isWeChatInstalled(BookWebActivity.this)) {
                    MyApplication.isX5Ready = true;
                    MyApplication.wxAppId = "BOOK_WEB";
                    String finalPath = path + "&token=" + UserSession.getUserToken();
                    WeChatUtils.launchMiniProgram(BookWebActivity.this, finalPath);
                } else {
                    ToastUtil.INSTANCE.show(BookWebActivity.this, "请先安装微信APP");
                }
            }
        }
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        if (event.getType() == 1) {
            loadTeamInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008 && resultCode != RESULT_OK && uploadCallbackAboveL != null) {
            // A cancelled chooser must still release the pending callback, otherwise the page cannot open it again
            uploadCallbackAboveL.onReceiveValue(null);
            uploadCallbackAboveL = null;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageFileUtils.REQUEST_MULTI_IMAGE) {
                // Handles the multi-picker result using the shared selectedFiles list and the
                // maxCount from the page. On success the whole upload object goes to
                // albumUploadCallback.
                FileUploadUtils.handlePickedFiles(
                        this,
                        uploadService,
                        data,
                        selectedFiles,
                        maxCount,
                        new UploadCallback() {
                            @Override
                            public void onSuccess() {
                                uploadVo.setFiles(selectedFiles);
                                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                                callJs("albumUploadCallback", gson.toJson(uploadVo));
                            }

                            @Override
                            public void onError(String msg) {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.INSTANCE.show(BookWebActivity.this, msg);
                                }
                            }
                        }
                );
            } else if (requestCode == ImageFileUtils.REQUEST_GALLERY) {
                // The single-image picker returns one URI in data. A missing URI or an unresolved
                // path ends with a toast and no upload.
                if (data != null && data.getData() != null) {
                    Uri selectedImageUri = data.getData();
                    String imagePath = FileHelper.getPathFromUri(this, selectedImageUri);
                    if (!TextUtils.isEmpty(imagePath)) {
                        uploadLocalFile(imagePath, "albumUploadCallback");
                    } else {
                        ToastUtil.INSTANCE.show(this, "获取图片失败");
                    }
                } else {
                    ToastUtil.INSTANCE.show(this, "获取图片失败");
                }
            } else if (requestCode == ImageFileUtils.REQUEST_CAMERA) {
                // The path comes from the URI saved when the camera was launched, not from the
                // returned intent.
                String imagePath = FileHelper.getPathFromUri(this, tempImageUri);
                if (!TextUtils.isEmpty(imagePath)) {
                    uploadLocalFile(imagePath, "cameraUploadCallback");
                } else {
                    ToastUtil.INSTANCE.show(this, "获取图片失败");
                }
            } else if (requestCode == 1008) {
                if (uploadCallbackAboveL == null) {
                    return;
                }
                Uri[] results = null;
                if (data != null) {
                    // parseResult turns the chooser intent into the Uri array the page expects. A
                    // null intent answers with null instead, and either way the callback is
                    // cleared afterwards.
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    uploadCallbackAboveL.onReceiveValue(results);
                } else {
                    uploadCallbackAboveL.onReceiveValue(null);
                }
                uploadCallbackAboveL = null;
            } else if (requestCode == 1009) {
                ToastUtil.INSTANCE.show(this, "分享成功");
            }
        }
    }

    /**
     * Replaces the shared list with exactly one file and resets the static upload index to 0
     * before starting. method names the JS callback that receives the result, for example
     * "albumUploadCallback" or "cameraUploadCallback".
     */
    private void uploadLocalFile(String imagePath, String method) {
        if (!selectedFiles.isEmpty()) {
            selectedFiles.clear();
        }
        File imageFile = new File(imagePath);
        BookFileVO fileVO = new BookFileVO();
        fileVO.setPath(imagePath);
        fileVO.setName(FileHelper.getFileNameFromPath(imagePath));
        // File.length() returns 0 if the path does not exist, so a stale path still produces an
        // entry.
        fileVO.setFileSize(imageFile.length());
        fileVO.setState("pending");
        MediaFileUtil mediaFileUtil = MediaFileUtil.INSTANCE;
        // Each file gets an MD5 hash of its contents and a freshly generated session id. It starts
        // in state "pending".
        fileVO.setFileHash(mediaFileUtil.getFileMd5(imageFile));
        fileVO.setSessionId(mediaFileUtil.generateUniqueId());
        selectedFiles.add(fileVO);
        FileUploadUtils.currentIndex = 0;
        FileUploadUtils.uploadCurrentFile(
                uploadService,
                selectedFiles,
                new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        uploadVo.setFiles(selectedFiles);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        callJs(method, gson.toJson(uploadVo));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            ToastUtil.INSTANCE.show(BookWebActivity.this, errorMessage);
                        }
                    }
                }
        );
    }

    /**
     * Empty or unparseable JSON, or a null parse result, leaves maxCount at its previous value,
     * which then carries over to the next picker. For example, {"maxCount":3} sets it to 3.
     */
    private void parseMaxCount(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                BookParamVO book = gson.fromJson(jsonData, BookParamVO.class);
                if (book != null) {
                    maxCount = book.getMaxCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For method "reviewUpload" and data ab"c, this loads
     * javascript:window.JsBridge.reviewUpload("ab\"c"). A null data becomes the text "null"
     * through String.valueOf.
     */
    public void callJs(String method, String data) {
        // The argument is passed as an escaped JS string literal
        String scriptUrl = "javascript:window.JsBridge." + method + "(" + JSONObject.quote(String.valueOf(data)) + ")";
        bookWebView.loadUrl(scriptUrl);
    }

    /**
     * Main-thread delivery is needed because callJs calls loadUrl on the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadNewFile(UploadFileEvent event) {
        if (event != null) {
            callJs("textAnalysisUpload", event.getOriginText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(WxMiniUploadEvent event) {
        if (event != null) {
            callJs("reviewUpload", event.getData());
        }
    }

    /**
     * 申请读写文件权限
     */
    private void requestStoragePermission(String url) {
        // The loading dialog is shown only after the grant, and downloadFile is responsible for
        // dismissing it. A denial does nothing and shows no message.
        PermissionRequester.requestStoragePermission(
                this,
                "APP请求读写文件的权限，才能进行文件的读写操作。",
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        runOnUiThread(() -> {
                            loadingDialog.show();
                            downloadFile(url);
                        });
                    }

                    @Override
                    public void onDenied() {
                    }
                }
        );
    }

    /**
     * Saves into the app's external Downloads directory. Each failure path dismisses the loading
     * dialog and shows a toast. On completion it opens the system share sheet with request code
     * 1009.
     */
    private void downloadFile(String url) {
        String fileName = parseFileName(url);
        if (!TextUtils.isEmpty(fileName)) {
            File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // A name such as "../x.pdf" resolves outside the folder, so it is rejected before any
            // download starts.
            if (folder.exists() && isInsideFolder(folder, fileName)) {
                FileDownloader.getInstance().downloadFile(
                        BookWebActivity.this,
                        url,
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName,
                        new FileDownloader.DownloadListener() {
                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onComplete() {
                                runOnUiThread(() -> {
                                    loadingDialog.dismiss();
                                    Uri fileUri = FileUriHelper.getFileUri(BookWebActivity.this, folder.getAbsolutePath(), fileName);
                                    if (fileUri != null) {
                                        new Share2.Builder(BookWebActivity.this)
                                                .setOnActivityResult(1009)
                                                .setContentType("*/*")
                                                .setShareFileUri(fileUri)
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
                                    ToastUtil.INSTANCE.show(BookWebActivity.this, "下载失败，请稍后再试！");
                                });
                            }
                        }
                );
            } else {
                loadingDialog.dismiss();
                ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            }
        } else {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The trailing
     * separator stops a sibling such as "/a/Download2/x" from matching the base "/a/Download". An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, String fileName) {
        try {
            String base = folder.getCanonicalPath();
            String target = new File(folder, fileName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private String parseFileName(String url) {
        String fileName = "";
        try {
            if (url.contains("filename")) {
                String[] temps = url.split("filename");
                fileName = temps[temps.length - 1];
                if (!TextUtils.isEmpty(fileName)) {
                    // URLDecoder also turns '+' into a space, so a literal plus in a name must
                    // arrive as %2B.
                    fileName = URLDecoder.decode(fileName, "UTF-8");
                    if (fileName.startsWith("=")) {
                        fileName = fileName.substring(1);
                    }
                }
            } else {
                if (url.contains(".")) {
                    fileName = URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1), "UTF-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * Holds the activity and the page JSON until the permission result arrives.
     */
    private static final class AlbumPermissionCallback implements PermissionCallback {
        private final BookWebActivity activity;
        private final String jsonData;

        AlbumPermissionCallback(BookWebActivity activity, String jsonData) {
            this.activity = activity;
            this.jsonData = jsonData;
        }

        @Override
        public void onGranted() {
            // 解析最大图片数量
            activity.parseMaxCount(jsonData);

            // 根据数量打开不同的相册选择器
            if (activity.maxCount > 1) {
                // maxCount 3 opens the multi picker, handled under REQUEST_MULTI_IMAGE. A value of
                // 1 or less opens the single gallery picker, handled under REQUEST_GALLERY.
                ImageFileUtils.openMultiImagePicker(activity);
            } else {
                ImageFileUtils.openGalleryPicker(activity);
            }
        }

        @Override
        public void onDenied() {
        }
    }

    /**
     * Parses maxCount and starts the camera. The capture always uploads a single file through
     * uploadLocalFile.
     */
    private static final class CameraPermissionCallback implements PermissionCallback {
        private final BookWebActivity activity;
        private final String jsonData;

        CameraPermissionCallback(BookWebActivity activity, String jsonData) {
            this.activity = activity;
            this.jsonData = jsonData;
        }

        @Override
        public void onGranted() {
            // 解析最大图片数量
            activity.parseMaxCount(jsonData);

            // 调用公共方法启动相机
            activity.tempImageUri = ImageFileUtils.startCameraForUri(activity);
        }

        @Override
        public void onDenied() {
        }
    }

}
