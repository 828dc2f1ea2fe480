/*
 * Hosts a contract-generation web page and bridges it to native features: camera, album and web
 * file-chooser uploads, download and share, copying text, membership dialogs and social sharing.
 * On creation it turns the launch extras into queryParam, then fetches the user's team; only a
 * successful response sets userType and expireTime, builds pageUrl and loads the WebView. The page
 * calls in through NativeJsInterface, and permission callbacks in this package set fileCount,
 * uploadType and cameraUri before pickers run. onActivityResult routes each result by request
 * code, and results return to the page through callJsBridge.
 */
package com.fenverex.dls.ui.evmenex.view;

import org.greenrobot.eventbus.EventBus;
import app.util2.AppInfoUtils;
import app.util2.DateUtil2;
import app.util2.FileHelper;
import app.util2.FileUploadUtils;
import app.util2.ImageFileUtils;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;


import callback.ApiCallback;
import network.ApiClientFactory;
import network.ServiceLocator;

import app.network.GptApi;

import callback.UploadCallback;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.dto.vo.ContractFileUploadVO;
import com.fenverex.dls.dto.vo.ContractParamVO;
import com.fenverex.dls.dto.vo.UploadContractEvent;
import com.fenverex.dls.dto.vo.UserTeamVo;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;
import com.fenverex.dls.widget.VipCommonDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文书生成界面
 */
public class ContractProduceActivity extends BaseOriActivity {
    //微信
    @BindView(R.id.wet_share_view)
    LinearLayout wetShareView;
    //钉钉
    @BindView(R.id.ding_share_view)
    LinearLayout dingShareView;
    //微信圈
    @BindView(R.id.cricle_share_view)
    LinearLayout circleShareView;
    //日志
    @BindView(R.id.backlog_share_view)
    LinearLayout weblogShareView;
    //分享界面
    @BindView(R.id.share_view)
    LinearLayout shareView;
    /**
     * 关闭
     */
    @BindView(R.id.close_view)
    ImageView closeView;
    /**
     * 外部关闭
     */
    @BindView(R.id.out_view)
    View outView;
    /**
     * Membership type passed to MemberBuyActivity: 1 (personal) by default, 2 for corp type team,
     * 3 for lawyer or lawyerTeam, as set in fetchUserTeam.
     */
    public int userType = 1;
    /**
     * Formatted team expiry shown in the VIP dialog; it stays empty until the team request
     * succeeds.
     */
    public String expireTime = "";
    /**
     * Raw INTENT_ID and INTENT_TYPE extras; initIntentAndClicks turns them into queryParam
     * depending on INTENT_FROM.
     */
    public String intentId;
    public String intentType;
    // 可选文件数量
    public int fileCount = 1;
    // 上传类型
    public String uploadType = "";
    // 拍照图片
    public Uri cameraUri = null;
    // 文件
    public List files = new ArrayList<>();
    // 返回文件信息
    public ContractFileUploadVO fileUploadVo = new ContractFileUploadVO();
    /**
     * Built after the base URL is switched in initIntentAndClicks; used for single-image uploads
     * and for handling multi-image picks.
     */
    public GptApi apiService;
    /**
     * Built through the base activity's createService and used only for the team info request.
     */
    public GptApi teamService;
    // 网页文件选择回调
    public ValueCallback<Uri[]> filePathCallback;
    //分享地址
    public String shareUrl;
    /**
     * Kept as a field so onVipUpgrade can dismiss the same dialog it was launched from.
     */
    public VipCommonDialog vipDialog;
    // 合同生成线上地址
    public String pageUrl;
    // 合同生成地址
    public String contractUrl = "https://www.contract-service.example/h5/data/contract-generation?voice=off&token=";
    // 合同生成附加参数
    public String queryParam = "";
    /**
     * Loaded only after the team request succeeds; callJsBridge and the JS interface both go
     * through this view.
     */
    @BindView(R.id.web_view)
    NestedScrollWebView webView;

    /**
     * Starts with no extras, so queryParam stays empty and the page opens without extra query
     * fragments.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ContractProduceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type becomes INTENT_FROM and selects the branch in initIntentAndClicks, while subTaskType
     * and param become INTENT_TYPE and INTENT_ID. For example, type "history" with param "42"
     * appends "&sessionId=42" to the page URL.
     */
    public static void launchWithParams(Activity activity, String type, String subTaskType, String param) {
        Intent intent = new Intent(activity, ContractProduceActivity.class);
        intent.putExtra("INTENT_FROM", type);
        intent.putExtra("INTENT_TYPE", subTaskType);
        intent.putExtra("INTENT_ID", param);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initIntentAndClicks sets listeners on them,
        // and initIntentAndClicks must create teamService and queryParam before initData fetches
        // the team and builds the URL.
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_contract_produce);
        //订阅广播
        EventBus.getDefault().register(this);
        //订阅EventBus
        BusProvider.getInstance().register(this);
        // 初始化View
        ButterKnife.bind(this);
        //初始化意图和点击事件
        initIntentAndClicks();
        //初始化数据
        initData();
    }

    //页面销毁
    @Override
    public void onDestroy() {
        //刷新用户数据
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());
        //取消订阅EventBus
        BusProvider.getInstance().unregister(this);
        //取消订阅广播
        EventBus.getDefault().unregister(this);
        // The refresh event is posted while both buses are still registered, and both
        // registrations from onCreate are undone before the base teardown.
        super.onDestroy();
    }

    /**
     * 上传新文件
     *
     * @param event 上传合同文件event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadNewFile(UploadContractEvent event) {
        // Runs on the main thread because callJsBridge drives the WebView; events with no origin
        // text are ignored.
        if (event != null && !TextUtils.isEmpty(event.getOriginText())) {
            callJsBridge("contractGenerationUpload", event.getOriginText());
        }
    }

    /**
     * 购买事件
     *
     * @param buyEvent 购买事件
     */
    @Subscribe
    public void onBuyEvent(BuyEvent buyEvent) {
        // A type 1 purchase refetches the team, which updates userType and expireTime, rebuilds
        // pageUrl and reloads the page through initWebView.
        if (buyEvent.getType() == 1) {
            //获取团队
            fetchUserTeam();
        }
    }

    //初始化web view
    private void initWebView() {
        //配置 WebView 在可调试构建中启用调试功能。这个功能使得开发者可以在 Chrome 开发者工具中调试 WebView 内容。
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //用于设置 WebView 的设置项，UseWideViewPort 是一个 WebSettings 方法，
        // 用于控制 WebView 是否使用宽视口模式（wide viewport mode）。
        webView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, the page is zoomed out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be on for the AndroidNativeApi bridge to be callable and for the
        // javascript: URLs sent by callJsBridge to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.requestFocusFromTouch();
        // Exposes NativeJsInterface to the page as window.AndroidNativeApi; only its
        // @JavascriptInterface methods can be called from script.
        webView.addJavascriptInterface(new NativeJsInterface(), "AndroidNativeApi");
        webView.setWebChromeClient(new WebChromeClient() {
            // Stores the page's callback and launches the system chooser with request code 201.
            // Returning true means the callback must be answered later, which onActivityResult
            // does on both success and cancel.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                //保存文件选择回调
                ContractProduceActivity.this.filePathCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 201);
                return true;
            }
        });
        // pageUrl was built just before this in fetchUserTeam. The loading dialog closes on a
        // fixed 1800 ms delay, not when the page finishes loading.
        webView.loadUrl(pageUrl);
        //延迟关闭loading
        webView.postDelayed(this::dismissLoading, 1800);
    }

    /**
     * 关闭loading
     */
    public final void dismissLoading() {
        loadingDialog.dismiss();
    }

    //微信分享
    private void shareToWechat(int key) {
        // key is 1 from the chat button and 2 from the moments button; shareUrl is whatever the
        // page last passed to openShare.
        ShareUtils.shareLinkWithImage(this, shareUrl, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", BitmapLoader.loadBitmap(this, ""), key);

    }

    //钉钉分享
    private void shareToDing() {
        DingShareHelper.shareLinkToDingtalk(true, this, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", "", shareUrl);
    }

    /**
     * 日志分享
     */
    private void shareToWeblog() {
        ShareHelper.shareLink(this, this, "hi!快来看看我和小理AI的对话~", "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!", shareUrl, BitmapLoader.loadBitmap(this, ""));

    }


    public class NativeJsInterface {

        //拍照
        @JavascriptInterface
        public void getCameraContract(String from) {
            runOnUiThread(() -> {
                requestCameraThenCapture(from);
            });
        }

        //打开相机
        public final void requestCameraThenCapture(String from) {
            //请求相机权限
            PermissionRequester.requestCameraPermission(ContractProduceActivity.this, "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
                    new ContractCameraPermissionCallback(ContractProduceActivity.this, from));
        }

        //选取照片
        @JavascriptInterface
        public void chooseImageContract(String params) {
            runOnUiThread(() -> {
                requestAlbumThenPick(params);
            });
        }

        //请求相册，然后选择
        public final void requestAlbumThenPick(String params) {
            // The album callback parses params for fileCount and uploadType before opening a
            // picker, so the limit given here is the one onActivityResult later uses.
            PermissionRequester.requestStoragePermission(ContractProduceActivity.this, "APP请求访问相册的权限，进行图片选择的操作。",
                    new ContractAlbumPermissionCallback(ContractProduceActivity.this, params));
        }

        //分享
        @JavascriptInterface
        public void openShare(String url) {
            // An empty link is rejected with a toast instead of opening the share panel.
            if (!TextUtils.isEmpty(url)) {
                runOnUiThread(() -> showShare(url));
            } else {
                ToastUtil.INSTANCE.show(ContractProduceActivity.this, "抱歉，分享的链接出错啦");
            }
        }

        /**
         * shareUrl must be set before the panel opens, because every share button reads it.
         */
        public final void showShare(String url) {
            //设置分享链接
            shareUrl = url;
            //显示分享界面
            shareView.setVisibility(View.VISIBLE);
        }

        // 小程序跳转上传文书
        @JavascriptInterface
        public void goWxUploadForContract(String path) {
            if (WeChatUtils.isWeChatInstalled(ContractProduceActivity.this)) {
                // The token is appended with '&', so path is expected to already carry a query
                // string: "pages/up?id=1" becomes "pages/up?id=1&token=<token>".
                String token = "&token=" + UserSession.getUserToken();
                if (!TextUtils.isEmpty(path)) {
                    String pathWithToken = "" + path + token;
                    MyApplication.isX5Ready = true;
                    MyApplication.wxAppId = "CONTRACT";
                    WeChatUtils.launchMiniProgram(ContractProduceActivity.this, pathWithToken);
                } else {
                    ToastUtil.INSTANCE.show(ContractProduceActivity.this, "系统繁忙，请稍后再试");
                }
            } else {
                ToastUtil.INSTANCE.show(ContractProduceActivity.this, "请先安装微信APP");
            }
        }

        // 弹窗
        @JavascriptInterface
        public void popupPayModal(String msg) {
            // msg is not used; the dialog is built from the current expireTime.
            runOnUiThread(this::showPayDialog);
        }

        //展示弹窗
        public final void showPayDialog() {
            //打开升级会员弹窗
            vipDialog = new VipCommonDialog(ContractProduceActivity.this, 0, 4, "", expireTime, this::onVipUpgrade);
            //展示
            vipDialog.show();
        }

        // S会员一键升级操作
        public final void onVipUpgrade() {
            //购买会员
            MemberBuyActivity.start(ContractProduceActivity.this, userType);
            // The purchase screen starts with userType as loaded by fetchUserTeam (1 until then),
            // and then the dialog is closed.
            vipDialog.dismiss();
        }

        // 获取会员
        @JavascriptInterface
        public void getSvip() {
            //购买会员
            MemberBuyActivity.start(ContractProduceActivity.this, userType);
        }

        //复制
        @JavascriptInterface
        public void copyText(String text) {
            // Empty text shows the failure toast and leaves the clipboard unchanged.
            if (!TextUtils.isEmpty(text)) {
                //获取剪贴板服务
                ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象，用于存储剪贴板数据。ClipData可以包含文本、URI或意图，这里我们存储的是纯文本
                ClipData data = ClipData.newPlainText("DATA", text);
                //将含有文本数据的ClipData对象设置为剪贴板的主剪贴板项。这样，数据就被存储在系统剪贴板中。
                copy.setPrimaryClip(data);
                //吐司
                ToastUtil.INSTANCE.show(ContractProduceActivity.this, "复制成功");
            } else {
                ToastUtil.INSTANCE.show(ContractProduceActivity.this, "复制失败");
            }
        }

        // 下载文件
        @JavascriptInterface
        public void contractGenerateDownload(String filePath) {
            // filePath is a download link; the download starts only after storage permission is
            // granted in DownloadPermissionCallback.
            if (!TextUtils.isEmpty(filePath)) {
                downloadContractFile(filePath);
            } else {
                ToastUtil.INSTANCE.show(ContractProduceActivity.this, "抱歉，文件不存在！");
            }
        }

        @JavascriptInterface
        public void goBack() {
            // Closes the whole activity, which posts UpdateLimitTimeEvent from onDestroy.
            finish();
        }

    }

    /**
     * 下载文件：请求存储权限后下载
     *
     * @param filePath 安卓端为下载链接
     */
    private void downloadContractFile(String filePath) {
        // The callback itself switches to the UI thread before it shows the loading dialog and
        // starts the download.
        PermissionRequester.requestStoragePermission(ContractProduceActivity.this, "APP请求读写文件的权限，才能进行文件的读写操作。",
                new DownloadPermissionCallback(ContractProduceActivity.this, filePath));
    }

    //上传图片
    private void uploadImage(String path, String callbackName) {
        // path is uploaded together with the shared files list. On success the whole list, not
        // just this image, is sent to the page as JSON under callbackName, with the current
        // uploadType.
        FileUploadUtils.addFileAndUpload(apiService, path, files, false, new UploadCallback() {

            @Override
            public void onSuccess() {
                //设置文件
                fileUploadVo.setFiles(files);
                // 设置上传类型
                fileUploadVo.setUploadType(uploadType);
                // HTML escaping is turned off so characters such as '<', '>' and '=' stay literal
                // in the JSON instead of becoming unicode escapes.
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                callJsBridge(callbackName, gson.toJson(fileUploadVo));
            }

            @Override
            public void onFailure(String message) {
                // An empty message fails silently, and the page is never told about upload
                // failures.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.INSTANCE.show(ContractProduceActivity.this, message);
                }
            }
        });
    }

    /**
     * 解析合同参数，更新可选文件数量和上传类型
     *
     * @param params 网页传入的参数json
     */
    void applyContractParams(String params) {
        // Called by the camera and album permission callbacks before a picker opens. Empty params,
        // unparsable JSON or a null parse result leave the previous fileCount and uploadType in
        // place, and an exception is only printed.
        if (!TextUtils.isEmpty(params)) {
            try {
                ContractParamVO vo = new Gson().fromJson(params, ContractParamVO.class);
                if (vo != null) {
                    // For example, params parsing to a count of 3 makes the album callback open
                    // the multi-image picker, and handlePickedFiles later receives 3 as its limit.
                    fileCount = vo.getFileCount();
                    uploadType = vo.getUploadType();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //调用Js桥
    public void callJsBridge(String functionName, String param) {
        // 转义参数，使其在 JS 单引号字符串中保持原样
        String escapedParam = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are escaped before quotes so the added escapes are not doubled: a'b\c
        // becomes a\'b\\c, while quote-first would give a\\'b\\c and end the string early. A null
        // param is embedded as the literal text 'null'.
        webView.loadUrl("javascript:window.JsBridge." + functionName + "('" + escapedParam + "')");
    }

    // 拍照、相册进入此方法、选择文件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 201 is the web file chooser and 202 is the system share started by
        // ContractDownloadListener; the others come from ImageFileUtils pickers and the camera.
        super.onActivityResult(requestCode, resultCode, data);
        // 取消文件选择时也需回调，否则网页无法再次选择文件
        if (resultCode != RESULT_OK && requestCode == 201 && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            // Cleared so a callback that has been answered is never answered twice.
            filePathCallback = null;
        }
        if (resultCode == RESULT_OK) {
            // 相册（多图）
            if (requestCode == ImageFileUtils.REQUEST_MULTI_IMAGE) {
                // files and the fileCount limit are passed in; on success the full list and
                // uploadType go to contractAlbumUploadCallback.
                FileUploadUtils.handlePickedFiles(ContractProduceActivity.this, apiService, data, files, fileCount,
                        new UploadCallback() {

                            @Override
                            public void onSuccess() {
                                // 设置上传类型
                                fileUploadVo.setUploadType(uploadType);
                                fileUploadVo.setFiles(files);
                                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                                callJsBridge("contractAlbumUploadCallback", gson.toJson(fileUploadVo));
                            }

                            @Override
                            public void onFailure(String message) {
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.INSTANCE.show(ContractProduceActivity.this, message);
                                }
                            }

                        });
            }
            // 网页文件选择
            else if (requestCode == 201) {
                // Nothing needs answering when no chooser is pending.
                if (filePathCallback == null) {
                    return;
                }
                if (data != null) {
                    Uri[] results = null;
                    //调用 WebChromeClient.FileChooserParams.parseResult() 解析返回的结果，
                    // 并将解析得到的结果传递给 filePathCallback 进行处理。这里的 resultCode 是一个整数，data 是一个表示选择的文件数据的 Intent
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    // 回调文件上传
                    filePathCallback.onReceiveValue(results);
                } else {
                    // 回调文件上传的null值
                    filePathCallback.onReceiveValue(null);
                }
                // Cleared after answering, because each chooser callback may be answered only
                // once.
                filePathCallback = null;
            }
            //分享成功
            else if (requestCode == 202) {
                // The toast appears only when the share activity returns RESULT_OK.
                ToastUtil.INSTANCE.show(ContractProduceActivity.this, "分享成功");
            }
            //相册
            else if (requestCode == ImageFileUtils.REQUEST_GALLERY) {
                // Single pick from openGalleryPicker; the Uri is turned into a file path because
                // uploadImage takes a path.
                if (data != null && data.getData() != null) {
                    //从单张图片的URI获得文件路径
                    String path = FileHelper.getPathFromUri(ContractProduceActivity.this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        uploadImage(path, "contractAlbumUploadCallback");
                    } else {
                        ToastUtil.INSTANCE.show(ContractProduceActivity.this, "获取图片失败");
                    }
                } else {
                    ToastUtil.INSTANCE.show(ContractProduceActivity.this, "获取图片失败");
                }
            }
            // 拍照
            else if (requestCode == ImageFileUtils.REQUEST_CAMERA) {
                // cameraUri is set by CameraPermissionCallback when the camera is started.
                // 相机拍照文件需获取路径
                String path = FileHelper.getPathFromUri(ContractProduceActivity.this, cameraUri);
                // Photos go to contractCameraUploadCallback and album picks to
                // contractAlbumUploadCallback; a path that cannot be resolved ends in a toast.
                if (!TextUtils.isEmpty(path)) {
                    uploadImage(path, "contractCameraUploadCallback");
                } else {
                    ToastUtil.INSTANCE.show(ContractProduceActivity.this, "获取图片失败");
                }
            }
        }
    }

    /**
     * 初始化意图和点击事
     */
    private void initIntentAndClicks() {
        teamService = createService(GptApi.class);
        ServiceLocator.setBaseUrl("https://www.contract-service.example/");
        apiService = ApiClientFactory.getInstance().create(GptApi.class);
        // 跳转传入的id和类型
        intentId = getIntent().getStringExtra("INTENT_ID");
        intentType = getIntent().getStringExtra("INTENT_TYPE");
        // 跳转来源
        String source = getIntent().getStringExtra("INTENT_FROM");
        // Each source adds one query fragment. ask gives &contractType=<INTENT_TYPE>, or
        // &taskType=true when no type was passed; history gives &sessionId=<INTENT_ID>; demo gives
        // &contractType=<INTENT_ID>. Unknown sources or empty values leave queryParam empty.
        if (!TextUtils.isEmpty(source)) {
            switch (source) {
                case "ask":
                    if (!TextUtils.isEmpty(intentType)) {
                        queryParam = "&contractType=" + intentType;
                    } else {
                        queryParam = "&taskType=true";
                    }
                    break;
                case "history":
                    if (!TextUtils.isEmpty(intentId)) {
                        queryParam = "&sessionId=" + intentId;
                    }
                    break;
                case "demo":
                    if (!TextUtils.isEmpty(intentId)) {
                        //样板
                        queryParam = "&contractType=" + intentId;
                    }
                    break;
            }
        }
        //关闭分享窗
        outView.setOnClickListener(view -> shareView.setVisibility(View.GONE));
        //关闭分享窗
        closeView.setOnClickListener(view -> shareView.setVisibility(View.GONE));
        //分享到微信
        wetShareView.setOnClickListener(view -> {
            // Each share button hides the panel first and then shares shareUrl; the outside area
            // and the close icon only hide it.
            shareView.setVisibility(View.GONE);
            //分享到微信
            shareToWechat(1);
        });
        //分享到微信圈
        circleShareView.setOnClickListener(view -> {
            shareView.setVisibility(View.GONE);
            //分享到微信圈
            shareToWechat(2);
        });
        //分享到钉钉
        dingShareView.setOnClickListener(view -> {
            shareView.setVisibility(View.GONE);
            //分享到钉钉
            shareToDing();
        });
        //分享到日志
        weblogShareView.setOnClickListener(view -> {
            shareView.setVisibility(View.GONE);
            //分享到日志
            shareToWeblog();
        });


    }

    //初始化数据
    private void initData() {
        // The team is loaded first because pageUrl and the WebView setup depend on its success.
        fetchUserTeam();
    }

    /**
     * On success it sets expireTime and userType, builds pageUrl and calls initWebView. Any
     * failure or unsuccessful body only closes the loading dialog, so the page is never loaded.
     */
    private void fetchUserTeam() {
        enqueueCallWithLoading(teamService.getTeamInfo(UserSession.getCoripId()), new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Success requires an HTTP success code, a body, the body's success flag and a
                // non-null inner body.
                if (response.isSuccessful() && response.body() != null && ((UserTeamVo) response.body()).isSuccess()
                        && ((UserTeamVo) response.body()).getBody() != null) {
                    CurrentTeamDto body = ((UserTeamVo) response.body()).getBody();
                    if (body != null) {
                        //设置到期时间
                        ContractProduceActivity.this.expireTime = DateUtil2.INSTANCE.formatDateOrYesterday(body.getExpireTime());
                        //判断user type
                        if ("team".equals(body.getCorpType())) {
                            //团队
                            userType = 2;
                        } else if ("lawyer".equals(body.getCorpType())
                                || "lawyerTeam".equals(body.getCorpType())) {
                            //律师
                            userType = 3;
                        } else {
                            //个人
                            userType = 1;
                        }
                    }
                    // contractUrl ends with "token=", so the token becomes that parameter's value.
                    // With channel "x" and queryParam "&sessionId=42", the URL ends in
                    // <token>&channel=x&sessionId=42.
                    pageUrl = contractUrl + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel();
                    if (!TextUtils.isEmpty(queryParam)) {
                        pageUrl += queryParam;
                    }
                    //初始化Web View
                    initWebView();
                } else {
                    // With no usable body the WebView stays blank and only the dialog is closed.
                    loadingDialog.dismiss();
                }
            }
        }, true);
    }
}
