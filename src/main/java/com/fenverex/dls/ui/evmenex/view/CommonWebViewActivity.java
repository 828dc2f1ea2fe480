/*
 * Hosts an H5 page in a WebView and connects it to native features. initView builds pageUrl from
 * the INTENT_NAME page name plus the user token and channel, and initData loads it only once user
 * info comes back usable. Page scripts call JsBridge to request permissions, pick, capture or
 * download files, share, and open other screens. Results return through onActivityResult, the
 * EventBus and Otto subscribers, and callJsBridge, which runs window.JsBridge functions in the
 * page. Fields such as maxFileCount, uploadType, selectedFiles, uploadVO, cameraImageUri,
 * filePathCallback and shareUrl carry state from a bridge request to its later result.
 */
package com.fenverex.dls.ui.evmenex.view;

import com.fenverex.dls.R;
import org.greenrobot.eventbus.EventBus;
import app.util.FileDownloader;
import app.util2.AppInfoUtils;
import app.util2.FileHelper;
import app.util2.FileUploadUtils;
import app.util2.FileUriHelper;
import app.util2.ImageFileUtils;
import app.util2.ImageSaver;
import app.util2.KeyboardResizer;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.UserSession;
import app.util2.WeChatUtils;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;

import gdut.bsx.share2.Share2;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.base.BaseActivity;
import com.fenverex.dls.dto.CaseAiParamEvent;
import com.fenverex.dls.dto.vo.AiRuleVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookParamVO;
import com.fenverex.dls.dto.vo.ContractFileUploadVO;
import com.fenverex.dls.dto.vo.ContractParamVO;
import com.fenverex.dls.dto.vo.FileInfoVO;
import com.fenverex.dls.dto.vo.NewUserHtmlVO;
import com.fenverex.dls.dto.vo.UploadContractEvent;
import com.fenverex.dls.dto.vo.UserInfoVo;
import com.fenverex.dls.dto.vo.WxMiniUploadEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.event.LoginEvent;
import com.fenverex.dls.event.PageBackEvent;
import com.fenverex.dls.event.UploadFileEvent;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.view.CaseAiSearchActivity;
import com.fenverex.dls.ui.main.view.RuleListActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;

import app.ui.binding.ActivityBinding;

import permission.PermissionCallback;
import callback.UploadCallback;

import network.ApiClientFactory;
import network.ServiceLocator;

import app.network.GptApi;
import app.api2.UserPointsApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用WebView容器，用于加载官网内嵌h5页面
 */
public class CommonWebViewActivity extends BaseActivity<ActivityBinding> {
    /**
     * Resolved in initView; its getUserInfo result decides whether the page gets loaded at all.
     */
    public UserPointsApi viewModel;
    /**
     * Created in initView and used by both upload paths, the single-file one and
     * handlePickedFiles.
     */
    public GptApi api;
    /**
     * pageName picks both the H5 path and the upload callback names. pageUrl starts at the site
     * root and initView appends to it. shareUrl is written only by openShareView.
     */
    public String pageName = "",
            pageUrl = "https://www.webapp.example/", intentParam = "", shareUrl;
    /**
     * Started in configureViews and stopped with quitSafely in onDestroy.
     */
    public HandlerThread workThread;
    public Handler workHandler;
    public boolean fullScreen = false;
    /**
     * Set from page JSON by applyParamsFromJs. Above 1, the album request opens the multi-image
     * picker, and the value is also handed to handlePickedFiles.
     */
    public int maxFileCount = 1;
    /**
     * Only the 智能合同 page sets this; it is copied into uploadVO on multi-image uploads only.
     */
    public String uploadType = "";

    @Override
    public void initView() {
        // Registers on two buses. greenrobot EventBus delivers the methods marked
        // org.greenrobot.eventbus.Subscribe, while the Otto bus from BusProvider delivers
        // loadQuestionData, marked with the imported Subscribe. onDestroy unregisters both.
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        viewModel = (UserPointsApi) resolveInstance(UserPointsApi.class);
        ApiClientFactory.setBaseUrl("https://www.webapp.example/");
        api = ServiceLocator.getInstance().create(GptApi.class);
        // May be null. A null or unmatched name leaves pageUrl at the site root with no path, and
        // configureViews leaves the title unchanged.
        pageName = getIntent().getStringExtra("INTENT_NAME");
        intentParam = getIntent().getStringExtra("INTENT_PARAM");
        fullScreen = getIntent().getBooleanExtra("INTENT_SCREEN", false);
        // Token and channel are read once here. Later reloads after login or purchase reuse the
        // pageUrl built now, since it is never rebuilt.
        String query = "?source=app&token=" + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel();
        // Example: pageName 案例检索 with INTENT_PARAM &id=5 gives the root plus
        // h5/data/case-search?source=app&token=…&channel=…&id=5.
        if ("文本分析".equals(pageName)) {
            pageUrl = pageUrl + "h5/data/text" + query;
        } else if ("法律研究".equals(pageName)) {
            pageUrl = pageUrl + "h5/data/study" + query;
        } else if ("智能合同".equals(pageName)) {
            pageUrl = pageUrl + "h5/data/smart-contract" + query;
        } else if ("AI检索".equals(pageName)) {
            pageUrl = pageUrl + "h5/data/ai-search" + query;
        } else if ("合同生成".equals(pageName)) {
            pageUrl = pageUrl + "h5/data/contract-generation" + query;
        } else if ("案例检索".equals(pageName)) {
            pageUrl = pageUrl + "h5/data/case-search" + query;
        }
        // Appended verbatim after the query, so a value starting with & adds further parameters.
        // On an unmatched page it is appended straight to the root.
        if (!TextUtils.isEmpty(intentParam)) {
            pageUrl = pageUrl + intentParam;
        }
    }

    @Override
    public void initData() {
        // The WebView is not configured here; loadUserInfo calls initWebView only after a
        // successful user-info response.
        loadUserInfo();
    }

    /**
     * Run from initListener. It wires the title bar, voice hint and share panel. In full-screen
     * mode the layout draws under a colored status bar with dark icons, and the keyboard resizing
     * keeps inputs visible.
     */
    public final void configureViews() {
        if (fullScreen) {
            //控制键盘弹出，让WebView不遮盖输入框
            KeyboardResizer.install(this);

            setTransparentStatusBar();
            getWindow().setStatusBarColor(getResources().getColor(R.color.web_status_bar_00c1));
            // 将状态栏设置为深色字体模式
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (!TextUtils.isEmpty(pageName)) {
            getBinding().tvTitle.setText(pageName);
        }

        // Same behavior as onBackPressed: it steps back through WebView history first and finishes
        // only when there is none.
        getBinding().ivBack.setOnClickListener(this::onBackClick);

        // The voice layout gets an empty click listener and the press button consumes every touch.
        // As a result, taps on them are swallowed and trigger nothing beneath.
        getBinding().layoutVoice.setOnClickListener(CommonWebViewActivity::onIgnoreClick);
        getBinding().ivVoiceClose.setOnClickListener(this::onHideHintClick);
        getBinding().tvVoicePress.setOnTouchListener(CommonWebViewActivity::consumeTouch);

        // The mask and cancel only hide the panel; each share row hides it and then shares
        // shareUrl. shareUrl is set whenever these rows are reachable, because the panel only
        // becomes visible in openShareView after a non-empty URL is stored.
        getBinding().viewShareMask.setOnClickListener(this::onDismissMenuClick);
        getBinding().tvShareCancel.setOnClickListener(this::onDismissPanelClick);
        getBinding().llShareFirst.setOnClickListener(this::onShareFirstClick);
        getBinding().llShareSecond.setOnClickListener(this::onShareSecondClick);
        getBinding().llShareDing.setOnClickListener(this::onAskAiClick);
        getBinding().llShareMore.setOnClickListener(this::onAiChatShareClick);

        //多线程：启动新的处理线程
        workThread = new HandlerThread("process_thread");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());//创建消息处理器并且与新开的线程关联
    }

    @Override
    public void initListener() {
        configureViews();
    }

    /**
     * Shows the loading dialog and fetches user info. Only a successful response with a non-null
     * body and a non-null inner body calls initWebView, which then owns hiding the dialog. Every
     * other outcome just hides it and leaves the page blank. This also reruns after login or a
     * purchase, which configures the WebView again and reloads pageUrl.
     */
    public final void loadUserInfo() {
        showLoadingDialog();
        viewModel.getUserInfo().enqueue(new Callback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBody() != null) {
                    initWebView();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // Remote debugging follows the app's debuggable flag, so only debuggable builds expose the
        // page to devtools.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        getBinding().webView.getSettings().setUseWideViewPort(true);//让WebView支持html中的viewPort标签
        getBinding().webView.getSettings().setLoadWithOverviewMode(true);//把页面加载到屏幕允许值
        getBinding().webView.getSettings().setJavaScriptEnabled(true); //启用js
        getBinding().webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        getBinding().webView.getSettings().setDomStorageEnabled(true);//启用本地存储
        getBinding().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getBinding().webView.getSettings().setDatabaseEnabled(true);
        getBinding().webView.requestFocusFromTouch();//触摸焦点起作用
        // Exposed to scripts as window.AndroidNativeApi. WebView calls these methods on a
        // background thread, which is why the ones touching views go through runOnUiThread.
        getBinding().webView.addJavascriptInterface(new JsBridge(), "AndroidNativeApi");

        // These two pages get a WebViewClient that hides loading when the page finishes and sends
        // every link through openInPageOrBrowser. The other pages get a file-chooser client and a
        // fixed 1800 ms delay instead, with no custom WebViewClient.
        if ("AI检索".equals(pageName) || "案例检索".equals(pageName)) {
            getBinding().webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    dismissLoadingDialog();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return openInPageOrBrowser(CommonWebViewActivity.this, view, pageUrl, url);
                }
            });
            getBinding().webView.loadUrl(pageUrl);
        } else {
            getBinding().webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                 FileChooserParams fileChooserParams) {
                    // Returning true means this code must answer the callback. onActivityResult
                    // does so for request 1008, with the picked Uris or with null.
                    CommonWebViewActivity.this.filePathCallback = filePathCallback;

                    //打开系统文件选择器
                    Intent intent = fileChooserParams.createIntent();
                    startActivityForResult(intent, 1008);
                    return true;
                }
            });

            getBinding().webView.loadUrl(pageUrl);
            // No client on this branch reports page completion, so the dialog is hidden after a
            // fixed delay instead.
            getBinding().webView.postDelayed(this::hideLoadingDelayed, 1800);
        }
    }

    public final void hideLoadingDelayed() {
        //加载完成后关闭加载动画
        dismissLoadingDialog();
    }

    /**
     * 与页面 pageUrl 同源的链接在 view 中打开，其他链接交给系统浏览器；链接总由此接管
     */
    public static boolean openInPageOrBrowser(Context context, WebView view, String pageUrl, String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            // Only host and scheme are compared. A link whose host differs only in letter case
            // stays in the view; another host, or http where the page uses https, goes to an
            // ACTION_VIEW intent. With a null view or empty URL nothing opens, yet true is still
            // returned, so the WebView drops that navigation.
            if (isPageOrigin(pageUrl, url)) {
                view.loadUrl(url);
            } else {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // For example, when no app handles the URI, the failure is only logged and the
                    // link goes nowhere.
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 判断链接是否与页面 pageUrl 同源（同一协议与主机）
     */
    public static boolean isPageOrigin(String pageUrl, String url) {
        Uri base = Uri.parse(pageUrl);
        Uri target = Uri.parse(url);
        // A null host on either side yields false, so host-less URIs count as foreign. Port and
        // path are not compared.
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * 调用页面原生交互桥方法：单个参数
     * **/
    public void callJsBridge(String name, String params) {
        // Wraps one value in single quotes inside a javascript: URL. A null params reaches the
        // page as the text null, because escapeJs returns null and string concatenation prints it.
        getBinding().webView.loadUrl("javascript:window.JsBridge." + name + "('" + escapeJs(params) + "')");
    }

    /**
     * 调用页面原生交互桥方法：多个参数
     * **/
    public void callJsBridgeWithArgs(String func, String question, String qaId) {
        // Values go in as first and second argument in order; loadQuestionData passes the
        // JSON-encoded id first and the question second.
        getBinding().webView.loadUrl("javascript:window.JsBridge." + func + "('" + escapeJs(question) + "','"
                + escapeJs(qaId) + "')");
    }

    /**
     * 转义单引号字符串中的特殊字符，避免参数破坏或注入脚本
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 下载文件到本地
     */
    public final void downloadFile(String fileUrl) {
        // A URL without a parsable file name is reported as a missing file, and no request is
        // made.
        String fileName = FileHelper.parseFileName(fileUrl);
        if (!TextUtils.isEmpty(fileName)) {
            // Saves into the app-specific Downloads folder, then looks the finished file up there
            // by the same name for sharing.
            File saveFileDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (saveFileDir.exists()) {
                FileDownloader.getInstance().downloadFile(this, fileUrl, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
                    @Override
                    public void onError() {
                        // Each listener callback touches views, so it is moved onto the UI thread.
                        // On completion the dialog stays up one more second before closing.
                        runOnUiThread(() -> {
                            dismissLoadingDialog();
                            ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "下载失败，请稍后再试！");
                        });
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> {
                            //隐藏加载弹窗
                            getBinding().webView.postDelayed(() -> dismissLoadingDialog(), 1000);

                            // A null Uri skips sharing silently. Otherwise the system share sheet
                            // opens with request code 1009, which onActivityResult turns into a
                            // success toast on RESULT_OK.
                            Uri fileUri = FileUriHelper.getUriForFile(CommonWebViewActivity.this, saveFileDir.getAbsolutePath(), fileName);
                            if (fileUri != null) {
                                //新建分享任务
                                Share2.Builder builder = new Share2.Builder(CommonWebViewActivity.this);
                                builder.setOnActivityResult(1009)
                                        .setContentType("*/*")
                                        .setShareFileUri(fileUri)
                                        .setTitle("分享文件")
                                        .build()
                                        .shareBySystem();
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i) {
                    }
                });
            } else {
                dismissLoadingDialog();
                ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            }
        } else {
            dismissLoadingDialog();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
        }
    }

    /**
     * 下载/分享已生成的合同文件
     */
    public final void requestFileDownloadPermission(String jsonParam) {
        // jsonParam must be FileInfoVO JSON whose url names the file. On denial nothing happens
        // and no dialog is shown.
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                runOnUiThread(() -> {
                    showLoadingDialog();

                    try {
                        // Malformed JSON, or any exception raised while starting the download,
                        // lands in the catch block. There the dialog is hidden and a missing-file
                        // toast is shown.
                        FileInfoVO fileInfoVO = new Gson().fromJson(jsonParam, FileInfoVO.class);
                        downloadFile(fileInfoVO.getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "抱歉，文件不存在！");
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    public final void onBackClick(View view) {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Body of the runnable that handleDownloadOnUiThread posts.
     */
    public static void doNothing() {
    }

    public static void onIgnoreClick(View v) {
    }

    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    public final void onHideHintClick(View v) {
        getBinding().layoutVoice.setVisibility(View.GONE);
    }

    public final void onDismissMenuClick(View v) {
        getBinding().layoutShare.setVisibility(View.GONE);
    }

    public final void onDismissPanelClick(View v) {
        getBinding().layoutShare.setVisibility(View.GONE);
    }

    /**
     * channelType 1 and 2 are passed to ShareUtils.shareLinkWithImage. Apart from that value, both
     * rows share the same URL, title and text.
     */
    public final void onShareFirstClick(View v) {
        getBinding().layoutShare.setVisibility(View.GONE);
        startAiChatWithType(1);
    }

    public final void onShareSecondClick(View v) {
        getBinding().layoutShare.setVisibility(View.GONE);
        startAiChatWithType(2);
    }

    public final void onAskAiClick(View v) {
        getBinding().layoutShare.setVisibility(View.GONE);
        startAiChat();
    }

    public final void onAiChatShareClick(View v) {
        getBinding().layoutShare.setVisibility(View.GONE);
        startAiChatShare();
    }

    /**
     * 小理AI对话分享
     * **/
    public final void startAiChat() {
        // Shares shareUrl through DingShareHelper with the same fixed title and description as the
        // other rows.
        DingShareHelper.shareLinkToDingtalk(true, this,
       "hi!快来看看我和小理AI的对话~",
                "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                "", shareUrl);
    }

    /**
     * 小理AI对话分享
     * **/
    public final void startAiChatWithType(int channelType) {
        ShareUtils.shareLinkWithImage(this, shareUrl, "hi!快来看看我和小理AI的对话~",
                "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                BitmapLoader.loadBitmap(this, ""), channelType);
    }

    /**
     * 小理AI对话分享
     * **/
    public final void startAiChatShare() {
        ShareHelper.shareLink(this, this, "hi!快来看看我和小理AI的对话~",
                "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
                shareUrl, BitmapLoader.loadBitmap(this, ""));
    }

    /**
     * 申请录音权限
     */
    public final void requestRecordPermission() {
        // On grant the voice input panel appears; on denial nothing changes and the page gets no
        // reply.
        PermissionRequester.requestRecordAudioPermission(this, "APP请求录音的权限，方便用户录入语音，将语音转换为文字进行提问。", new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                getBinding().layoutVoice.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * Otto subscriber delivered through BusProvider. A non-empty id is JSON-encoded, so id 42
     * reaches the page as "42" with double quotes. A null or empty id sends an empty first
     * argument. Both cases call generateReport with the question second.
     */
    @Subscribe
    public void loadQuestionData(CaseAiParamEvent event) {
        if (event != null) {
            if (event.getId() != null && !event.getId().isEmpty()) {
                callJsBridgeWithArgs("generateReport", (new Gson()).toJson(event.getId()), event.getQuestion());
            } else {
                callJsBridgeWithArgs("generateReport", "", event.getQuestion());
            }
        }
    }

/////////////////////文件上传//////////////////////////////////////

    public ValueCallback filePathCallback;//h5文件选择回调
    /**
     * Raw list of BookFileVO entries shared by the single and multi upload paths. uploadPickedFile
     * empties it first, and the same list object is put into uploadVO after each successful
     * upload.
     */
    public List selectedFiles = new ArrayList();
    /**
     * One instance reused for every upload. A single-file upload never sets uploadType, so it
     * keeps whatever value the object already holds.
     */
    public ContractFileUploadVO uploadVO = new ContractFileUploadVO();

    public final void requestCameraPermission(String jsonParam) {
        // The camera needs both camera and storage access, hence requestAllPermissions. The page
        // JSON is applied only after the grant.
        PermissionRequester.requestAllPermissions(this, "APP请求打开相机及读写文件的权限，进行拍照及存储操作。", new CameraPermissionCallback(this, jsonParam));
    }

    public final void requestAlbumPermission(String param) {
        PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。", new AlbumPermissionCallback(this, param));
    }

    /**
     * Written by CameraPermissionCallback when the camera starts and read for REQUEST_CAMERA; the
     * Intent data returned by the capture is not used.
     */
    public Uri cameraImageUri = null;

    /**
     * Uploads exactly one file and reports it to the page function named by callbackType.
     * selectedFiles is reduced to that single entry before the upload starts.
     */
    public final void uploadPickedFile(String filePath, String callbackType) {
        if (!selectedFiles.isEmpty()) {
            selectedFiles.clear();
        }
        File file = new File(filePath);

        BookFileVO fileVO = new BookFileVO();
        fileVO.setPath(filePath);
        fileVO.setName(FileHelper.getFileNameFromPath(filePath));
        // File.length() returns 0 for a missing file rather than throwing.
        fileVO.setFileSize(file.length());
        fileVO.setState("pending");
        fileVO.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(file));
        fileVO.setSessionId(MediaFileUtil.INSTANCE.generateUniqueId());
        selectedFiles.add(fileVO);

        // currentIndex is static state inside FileUploadUtils shared with every upload, so it is
        // reset to 0 before this list is sent.
        FileUploadUtils.currentIndex = 0;
        FileUploadUtils.uploadCurrentFile(api, selectedFiles, new UploadCallback() {
            @Override
            public void onSuccess() {
                uploadVO.setFiles(selectedFiles);
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                callJsBridge(callbackType, gson.toJson(uploadVO));
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the page gets no callback; an empty message fails without any toast.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.INSTANCE.show(CommonWebViewActivity.this, errorMsg);
                }
            }
        });
    }

    /**
     * Called by both permission callbacks before a picker or the camera opens. Only the 文本分析 and
     * 智能合同 pages read settings. Other pages, empty input and parse failures all leave maxFileCount
     * and uploadType at their previous values, initially 1 and empty.
     */
    public final void applyParamsFromJs(String jsonParam) {
        if (TextUtils.isEmpty(jsonParam)) return;
        try {
            if ("文本分析".equals(pageName)) {
                // Example: a max count of 3 makes the album request open the multi-image picker,
                // while 1 opens the single gallery.
                BookParamVO bookParamVO = new Gson().fromJson(jsonParam, BookParamVO.class);
                if (bookParamVO != null) {
                    maxFileCount = bookParamVO.getMaxCount();
                }
            } else if ("智能合同".equals(pageName)) {
                ContractParamVO contractParamVO = new Gson().fromJson(jsonParam, ContractParamVO.class);
                if (contractParamVO != null) {
                    // Both fields are replaced from the parsed object; 文本分析 updates only the
                    // count.
                    maxFileCount = contractParamVO.getFileCount();
                    uploadType = contractParamVO.getUploadType();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a title search in the given tab, 法规 or 案例 when called from JsBridge. An empty key does
     * nothing. selectKey 9 matches the value searchLawsFullText uses.
     */
    public final void openSearchResultPage(String searchKey, String tabName) {
        if (!TextUtils.isEmpty(searchKey)) {
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("searchKey", searchKey);
            intent.putExtra("selectKey", 9);
            intent.putExtra("searchType", "title");
            intent.putExtra("tabName", tabName);
            startActivity(intent);
        }
    }

    /**
     * Before launching, it sets MyApplication.wxMiniUploading. wxMiniUploadType is set only when
     * non-empty, so an empty type keeps the previous value. The token is joined with &, whereas
     * openWxMiniProgram joins it with ?.
     */
    public final void openMiniProgram(String path, String wxUploadType) {
        if (!TextUtils.isEmpty(path)) {
            if (WeChatUtils.isWeChatInstalled(this)) {
                MyApplication.wxMiniUploading = true;
                if (!TextUtils.isEmpty(wxUploadType)) {
                    MyApplication.wxMiniUploadType = wxUploadType;
                }
                WeChatUtils.launchMiniProgram(this, path + "&token=" + UserSession.getUserToken());
            } else {
                ToastUtil.INSTANCE.show(this, "请先安装微信APP");
            }
        }
    }

    /**
     * 申请读写权限，下载公网图片到本地
     */
    public final void requestSaveImagePermission(String imageUrl) {
        // ImageSaver runs only after storage permission is granted; denial leaves the page without
        // any reply.
        PermissionRequester.requestStoragePermission(this, "保存图片需申请读写内容的权限才能进行存储。", new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                ImageSaver.saveUrlImage(CommonWebViewActivity.this, imageUrl);
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * 第三方选择文件（微信小程序）上传完成后的回调
     * **/
    @org.greenrobot.eventbus.Subscribe
    public void onUploadSuccess(WxMiniUploadEvent eventBean) {
        // Forwards the event's data string unchanged through callJsBridge; a null event is
        // ignored.
        if (eventBean != null) {
            callJsBridge("reviewUpload", eventBean.getData());
        }
    }

    /**
     * 处理相册、相机、文件选择及分享的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK return from the file chooser, such as backing out, answers the pending
        // callback with null. It is then cleared, so the page can open the chooser again.
        if (requestCode == 1008 && resultCode != RESULT_OK && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        if (resultCode == RESULT_OK) {
            // REQUEST_MULTI_IMAGE, REQUEST_GALLERY and REQUEST_CAMERA come from ImageFileUtils,
            // while 1008 (file chooser) and 1009 (share) are literals used in this class.
            if (requestCode == ImageFileUtils.REQUEST_MULTI_IMAGE) {
                //相册多选的回调
                FileUploadUtils.handlePickedFiles(this, api, data, selectedFiles, maxFileCount, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        // handlePickedFiles received the shared list and maxFileCount. On success
                        // the list and the current uploadType are sent to the contract or plain
                        // album callback, chosen by pageName.
                        uploadVO.setFiles(selectedFiles);
                        uploadVO.setUploadType(uploadType);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        if ("智能合同".equals(pageName) || "合同生成".equals(pageName)) {
                            callJsBridge("contractAlbumUploadCallback", gson.toJson(uploadVO));
                        } else {
                            callJsBridge("albumUploadCallback", gson.toJson(uploadVO));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.INSTANCE.show(CommonWebViewActivity.this, errorMsg);
                        }
                    }
                });
            } else if (requestCode == ImageFileUtils.REQUEST_GALLERY) {//------------------------相册回调
                if (data == null || data.getData() == null) {
                    ToastUtil.INSTANCE.show(this, "获取图片失败");
                    return;
                }
                // 获取图片路径
                Uri contractUri = data.getData();
                String filePath = FileHelper.getPathFromUri(this, contractUri);

                if (!TextUtils.isEmpty(filePath)) {
                    // The callback name depends on the page, not on whether chooseImage or
                    // chooseImageContract started the request: 智能合同 and 合同生成 get the contract
                    // variant.
                    if ("智能合同".equals(pageName) || "合同生成".equals(pageName)) {
                        uploadPickedFile(filePath, "contractAlbumUploadCallback");
                    } else {
                        uploadPickedFile(filePath, "albumUploadCallback");
                    }
                } else {
                    ToastUtil.INSTANCE.show(this, "获取图片失败");
                }
            } else if (requestCode == ImageFileUtils.REQUEST_CAMERA) {
                // The path comes from the Uri saved when the camera started, not from data, which
                // may carry nothing for this request.
                String path = FileHelper.getPathFromUri(this, cameraImageUri);
                if (!TextUtils.isEmpty(path)) {
                    if ("智能合同".equals(pageName) || "合同生成".equals(pageName)) {
                        uploadPickedFile(path, "contractCameraUploadCallback");
                    } else {
                        uploadPickedFile(path, "cameraUploadCallback");
                    }
                } else {
                    ToastUtil.INSTANCE.show(this, "获取图片失败");
                }
            } else if (requestCode == 1008) {
                // Stops if the chooser callback was never set or was already answered.
                if (filePathCallback == null) return;
                if (data != null) {
                    // Turns the returned Intent into the Uri array the page expects, one entry per
                    // picked file.
                    Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = null;
            } else if (requestCode == 1009) {
                ToastUtil.INSTANCE.show(this, "分享成功");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Both buses are unregistered so that later events no longer reach this activity.
        // quitSafely lets already-due work on workThread finish before the looper stops.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
        workThread.quitSafely();
    }

    // ==================== 用户数据应用 ====================
    /**
     * 用户登录后，重新加载用户信息
     */
    @org.greenrobot.eventbus.Subscribe
    public void onLoginEvent(LoginEvent event) {
        // LOGIN_SUCCESS reruns loadUserInfo, which configures the WebView and loads pageUrl again;
        // other codes are ignored.
        if (event.getCode() == LoginEvent.LOGIN_SUCCESS) {
            loadUserInfo();
        }
    }

    /**
     * 购买会员后，重新加载用户信息
     */
    @org.greenrobot.eventbus.Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Type 1 reloads just like a login does; other BuyEvent types are ignored.
        if (event.getType() == 1) {
            loadUserInfo();
        }
    }

    /**
     * 智能合同参数
     **/
    @org.greenrobot.eventbus.Subscribe
    public void onUploadContractFile(UploadContractEvent eventBean) {
        // An empty origin text is dropped here. onUploadNewFile, in contrast, forwards even an
        // empty text, and a null one as the text null.
        if (eventBean != null && !TextUtils.isEmpty(eventBean.getOriginText())) {
            callJsBridge("contractGenerationUpload", eventBean.getOriginText());
        }
    }

    /**
     * 文本分析参数
     **/
    @org.greenrobot.eventbus.Subscribe
    public void onUploadNewFile(UploadFileEvent eventBean) {
        if (eventBean != null) {
            callJsBridge("textAnalysisUpload", eventBean.getOriginText());
        }
    }

    /**
     * H5页面与原生交互接口调用实现类
     */
    public class JsBridge {
        @JavascriptInterface
        public void copyText(String data) {
            runOnUiThread(() -> copyToClipboard(data));
        }

        @JavascriptInterface
        public void searchLawsH5(String lawsName) {
            openSearchResultPage(lawsName, "法规");
        }

        @JavascriptInterface
        public void searchCaseH5(String lawsName) {
            openSearchResultPage(lawsName, "案例");
        }

        @JavascriptInterface
        public void viewCase(String data) {
            // Passes the raw data string on unchecked, from the bridge thread.
            CaseAiSearchActivity.start(CommonWebViewActivity.this, data);
        }

        @JavascriptInterface
        public void viewLaws(String data) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    // Malformed data is only logged, and no screen opens.
                    AiRuleVO aiRuleVO = new Gson().fromJson(data, AiRuleVO.class);
                    RuleListActivity.launch(CommonWebViewActivity.this,
                            aiRuleVO.getQuestion(), aiRuleVO.getQaId(), aiRuleVO.getSessionId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void viewViewpoint(String data) {
            runOnUiThread(() -> openViewpointDetail(data));
        }

        @JavascriptInterface
        public void searchLaws(String data) {
            if (!TextUtils.isEmpty(data)) {
                runOnUiThread(() -> searchLawsFullText(data));
            }
        }

        @JavascriptInterface
        public void contractDownload(final String jsonParam) {
            handleDownloadOnUiThread(jsonParam);
        }

        @JavascriptInterface
        public void contractGenerateDownload(final String fileUrl) {
            // Only this method reaches the real download flow. The string goes to
            // requestFileDownloadPermission, which parses it as FileInfoVO JSON.
            runOnUiThread(() -> downloadContract(fileUrl));
        }

        @JavascriptInterface
        public void download(final String jsonParam) {
            handleDownloadOnUiThread(jsonParam);
        }

        @JavascriptInterface
        public void goBack() {
            // goBack and backHome both finish the activity outright, without stepping back through
            // WebView history.
            finish();
        }

        @JavascriptInterface
        public void backHome() {
            finish();
        }

        @JavascriptInterface
        public void chooseImage(final String jsonParam) {
            // Both image methods take one path; pageName later decides between albumUploadCallback
            // and contractAlbumUploadCallback.
            postAlbumPermissionRequest(jsonParam);
        }

        @JavascriptInterface
        public void chooseImageContract(final String jsonParam) {
            postAlbumPermissionRequest(jsonParam);
        }

        @JavascriptInterface
        public void getCamera(final String jsonParam) {
            // Both camera methods take one path; pageName later decides between
            // cameraUploadCallback and contractCameraUploadCallback.
            postCameraPermissionRequest(jsonParam);
        }

        @JavascriptInterface
        public void getCameraContract(final String jsonParam) {
            postCameraPermissionRequest(jsonParam);
        }

        @JavascriptInterface
        public void getVoice() {
            runOnUiThread(() -> startVoiceRecording(CommonWebViewActivity.this));
        }

        @JavascriptInterface
        public void hideFullScreen() {
            // hideFullScreen shows the title bar again after a one-second delay, and
            // showFullScreen hides it at once.
            runOnUiThread(this::showFullScreenDelayed);
        }

        @JavascriptInterface
        public void showFullScreen() {
            runOnUiThread(this::hideFullScreenView);
        }

        @JavascriptInterface
        public void openLink(final String uri) {
            runOnUiThread(() -> openLinkPage(uri));
        }

        @JavascriptInterface
        public void openShare(final String data) {
            // Stores the URL and reveals the share panel whose buttons send it.
            runOnUiThread(() -> openShareView(data));
        }

        @JavascriptInterface
        public void openLoginPage() {
            // 跳转到登录页
            LoginActivity.launcher.launchFromActivity(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void getSvip() {
            // getSvip and getVip open MemberBuyActivity with the same argument, 1.
            MemberBuyActivity.start(CommonWebViewActivity.this, 1);
        }

        @JavascriptInterface
        public void getVip() {
            MemberBuyActivity.start(CommonWebViewActivity.this, 1);
        }

        @JavascriptInterface
        public void longPressSave(final String uri) {
            runOnUiThread(() -> longPressSaveImage(uri));
        }

        @JavascriptInterface
        public void goWxUpload(final String path) {
            runOnUiThread(() -> openWxMiniProgram(path));
        }

        //------------------------------------------------------
        @JavascriptInterface
        public void createAiSearch(final String data) {
            // The PageBackEvent is posted through the UI thread, while finish is requested right
            // away from the bridge thread.
            runOnUiThread(() -> postPageBackEvent(data));
            finish();
        }

        @JavascriptInterface
        public void popupPayModal(final String data) {
            runOnUiThread(() -> showPayPopup(data));
        }

        @JavascriptInterface
        public void goWxUploadForText(final String path) {
            // The text flow passes an empty type, which leaves MyApplication.wxMiniUploadType
            // unchanged; the contract flow sets it to CONTRACT.
            postWxUpload(path, "");
        }

        @JavascriptInterface
        public void goWxUploadForContract(final String path) {
            postWxUpload(path, "CONTRACT");
        }

        //-------------------util----------------------------------------------------

        public final void showFullScreenView() {
            getBinding().layoutTitleBar.setVisibility(View.VISIBLE);
        }

        public final void hideFullScreenView() {
            getBinding().layoutTitleBar.setVisibility(View.GONE);
        }

        public final void showFullScreenDelayed() {
            // Posted on the title bar view, so it becomes visible about 1000 ms later.
            getBinding().layoutTitleBar.postDelayed(this::showFullScreenView, 1000);
        }

        public final void downloadContract(String fileUrl) {
            if (!TextUtils.isEmpty(fileUrl)) {
                requestFileDownloadPermission(fileUrl);
            } else {
                ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "抱歉，文件不存在！");
            }
        }

        public final void copyToClipboard(String data) {
            if (!TextUtils.isEmpty(data)) {
                // Copied as plain text with the label DATA; empty or null data only shows the
                // failure toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("DATA", data);
                cmb.setPrimaryClip(mClipData);
                ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "复制成功");
            } else {
                ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "复制失败");
            }
        }

        public final void searchLawsFullText(String contentText) {
            Intent intent = new Intent(CommonWebViewActivity.this, MainWisdomSearchResultActivity.class);
            intent.putExtra("lawsName", "");
            intent.putExtra("selectKey", 9);
            intent.putExtra("isFromWeb", false);
            intent.putExtra("tempContentText", "");
            // Unlike the title search in openSearchResultPage, this is a content search whose key
            // is the text prefixed with 全文：.
            intent.putExtra("searchKey", "全文：" + contentText);
            intent.putExtra("tabName", "法规");
            intent.putExtra("searchType", "content");
            intent.putExtra("relatedLawsArticles", "");
            startActivity(intent);
        }

        public final void longPressSaveImage(String data) {
            requestSaveImagePermission(data);
        }

        public final void openLinkPage(String data) {
            if (!TextUtils.isEmpty(data)) {
                // Non-empty links open inside the app in WebViewActivity rather than in the system
                // browser.
                WebViewActivity.launch(CommonWebViewActivity.this, data, "");
            } else {
                ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "抱歉，该链接已失效");
            }
        }

        public final void openShareView(String data) {
            if (!TextUtils.isEmpty(data)) {
                // Every share button later sends the URL stored here. An empty value leaves both
                // the old shareUrl and the panel's visibility unchanged.
                shareUrl = data;
                getBinding().layoutShare.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "抱歉，分享的链接出错啦");
            }
        }

        public final void openViewpointDetail(String data) {
            if (!TextUtils.isEmpty(data)) {
                MajorcasePointDetailActivity.launchWithQuery(CommonWebViewActivity.this,
                        data, "", 9, false);
            }
        }

        public final void openWxMiniProgram(String params) {
            if (!TextUtils.isEmpty(params)) {
                boolean isWxInstalled = WeChatUtils.isWeChatInstalled(CommonWebViewActivity.this);
                if (isWxInstalled) {
                    //跳转到小程序
                    String urlParams = params + "?token=" + UserSession.getUserToken();
                    // Unlike openMiniProgram, this path sets no upload flags on MyApplication.
                    WeChatUtils.launchMiniProgram(CommonWebViewActivity.this, urlParams);
                } else {
                    ToastUtil.INSTANCE.show(CommonWebViewActivity.this, "请先安装微信APP");
                }
            }
        }

        public void postPageBackEvent(String lawsName) {
            if (!TextUtils.isEmpty(lawsName)) {
                // Posted on the Otto bus from BusProvider; empty text posts nothing.
                BusProvider.getInstance().post(new PageBackEvent(lawsName));
            }
        }

        /**
         * Only asks for permission; the voice panel appears from the grant callback in
         * requestRecordPermission.
         */
        public void startVoiceRecording(CommonWebViewActivity activity) {
            //开启语音识别
            activity.requestRecordPermission();
        }

        public void showPayPopup(String data) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    NewUserHtmlVO newUserHtmlVO = new Gson().fromJson(data, NewUserHtmlVO.class);
                    if (!"SVIP".equals(newUserHtmlVO.getPlanType())) {
                        "svip".equals(newUserHtmlVO.getPlanType());
                    }
                    if (!"download".equals(newUserHtmlVO.getType())) {
                        "trial".equals(newUserHtmlVO.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void postWxUpload(final String path, String contract) {
        // Runs openMiniProgram on the UI thread; contract becomes the upload type, which is empty
        // for the text flow.
        runOnUiThread(() -> openMiniProgram(path, contract));
    }

    /**
     * 在主线程申请相机权限
     */
    public final void postCameraPermissionRequest(final String jsonParam) {
        runOnUiThread(() -> requestCameraPermission(jsonParam));
    }

    /**
     * 在主线程处理下载请求（当前不做处理）
     */
    public final void handleDownloadOnUiThread(final String jsonParam) {
        runOnUiThread(() -> doNothing());
    }

    /**
     * 在主线程申请相册权限
     */
    public final void postAlbumPermissionRequest(final String jsonParam) {
        runOnUiThread(() -> requestAlbumPermission(jsonParam));
    }
}
