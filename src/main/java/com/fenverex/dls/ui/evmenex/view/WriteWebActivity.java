/*
 * Hosts a document-writing web page in a WebView and bridges it to native features. onCreate turns
 * the launch extras into a query string, then fetchTeamInfo asks the server for the team's
 * membership state. Only a successful reply builds pageUrl from baseUrl, the token, the channel
 * and that query string, and then loads the WebView. The page calls NativeApiBridge to open
 * pickers, the camera, downloads, searches, pay dialogs and a share panel. Picked or photographed
 * images are uploaded, and the results go back to the page through callJsBridge. Shared fields
 * such as hasVip, maxFileCount, cameraImageUri, files and shareLink carry state between these
 * steps.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.graphics.Bitmap;
import org.greenrobot.eventbus.EventBus;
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

import app.network.GptApi;
import app.util.FileDownloader;
import callback.ApiCallback;
import network.ApiClientFactory;
import network.ServiceLocator;
import permission.PermissionCallback;
import callback.UploadCallback;
import gdut.bsx.share2.Share2;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
 * The static helpers below take the activity as an argument so that the separate permission
 * callback classes and the anonymous callbacks can read and write its fields.
 */
public class WriteWebActivity extends BaseOriActivity {

  @BindView(R.id.book_web_view) WebView bookWebView;
  @BindView(R.id.book_back_view) RelativeLayout bookBackView;
  @BindView(R.id.book_bar_view) View bookBarView;
  /**
   * Formatted membership expiry from fetchTeamInfo. It is empty until that call succeeds and is
   * passed to every pay dialog.
   */
  public String expireTime = "";
  /**
   * True only when the team reply's expire flag is exactly FALSE. Until then contract downloads
   * show the pay dialog instead of downloading.
   */
  public boolean hasVip = false;
  public GptApi apiService;
  /**
   * Upper bound on images per album pick, set by parseBookParams from the page's JSON. A value
   * above 1 selects the multi-image picker; otherwise the single gallery picker is used.
   */
  public int maxFileCount = 1;
  /**
   * Where the camera writes its photo. It is set before the camera starts and read back in
   * onActivityResult under REQUEST_CAMERA.
   */
  public Uri cameraImageUri = null;
  /**
   * Files of the current upload. uploadImage clears the list first, so a single-image upload
   * reports only the new image.
   */
  public List<BookFileVO> files = new ArrayList<>();
  /**
   * Shared wrapper whose file list is replaced with the current list on each successful upload and
   * then serialized for the page.
   */
  public ContractFileUploadVO uploadData = new ContractFileUploadVO();
  public GptApi teamApiService;
  /**
   * Mapped from the corp type in fetchTeamInfo: 2 for team, 3 for lawyer or lawyerTeam, otherwise
   * 1. It is passed to MemberBuyActivity.
   */
  public int userType = 1;

  public String pageUrl = "";
  /**
   * Extra parameters for pageUrl, built once in initPage from the launch extras and appended after
   * the token and channel.
   */
  public String queryString = "";

  /**
   * Each fragment carries its own separator so it can be concatenated directly. filesParam starts
   * with #, so the files value lands in the URL fragment rather than the query.
   */
  public String tokenParam = "&token=";
  public String filesParam = "#files=";
  public String keyParam = "&key=";
  public String codeParam = "&code=";
  public String msgParam = "&msg=";
  public String promptParam = "&prompt=";
  public String sessionIdParam = "&sessionId=";

  /**
   * Pending answer for a file input on the page, kept until onActivityResult receives code 1008.
   * WebView expects each callback to be answered exactly once, with a Uri array or null.
   */
  public ValueCallback fileChooserCallback;
  /**
   * Already contains a query string, which is why every later parameter is joined with &.
   */
  public String baseUrl = "https://www.lawapp.example/h5/data/traditional-document?voice=off&source=app";

  @BindView(R.id.share_view) LinearLayout shareView;
  @BindView(R.id.out_view) View outView;
  /**
   * URL that the share buttons send. The page sets it through openShare before the share panel
   * appears.
   */
  public String shareLink;

  /**
   * Holds the most recent pay dialog. Both the pay modal and the download guard overwrite it, and
   * the purchase callbacks dismiss whatever it holds at that moment.
   */
  public VipCommonDialog vipDialog;
  @BindView(R.id.wet_share_view) LinearLayout wetShareView;
  @BindView(R.id.circle_share_view) LinearLayout circleShareView;
  @BindView(R.id.ding_share_view) LinearLayout dingShareView;
  @BindView(R.id.weblog_share_view) LinearLayout weblogShareView;
  @BindView(R.id.close_view) ImageView closeView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book);
    KeyboardResizer.install(this);
    // The @Subscribe methods below are delivered by the greenrobot EventBus. Both this
    // registration and the BusProvider one are undone in onDestroy.
    EventBus.getDefault().register(this);
    BusProvider.getInstance().register(this);
    ButterKnife.bind(this);
    super.makeStatusBarTransparent();
    // initPage sets listeners on bound views, so it must run after ButterKnife.bind.
    initPage();
  }

  @Override
  public void onDestroy() {
    // Posted before unregistering, so other subscribers are notified as this screen closes.
    BusProvider.getInstance().post(new UpdateLimitTimeEvent());
    BusProvider.getInstance().unregister(this);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initPage() {
    teamApiService = createService(GptApi.class);
    ServiceLocator.setBaseUrl("https://www.lawapp.example/");
    apiService = ApiClientFactory.getInstance().create(GptApi.class); // 初始化上传接口服务

    Window window = this.getWindow();
    window.setStatusBarColor(getResources().getColor(R.color.white));
    window.getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体

    Intent intent = getIntent();
    String from = intent.getStringExtra("INTENT_FROM");
    String msg = intent.getStringExtra("INTENT_MSG");
    String key = intent.getStringExtra("INTENT_KEY");
    String code = intent.getStringExtra("INTENT_CODE");
    String prompt = intent.getStringExtra("INTENT_PROMPT");
    String fileString = intent.getStringExtra("INTENT_FILE_STRING");

    // Builds queryString according to where the screen was opened from. For ask and demo it adds
    // prompt (ask) or msg (demo), then key, code and files. For history it uses fileString as a
    // sessionId. For new_user it adds a fixed task type. Any other or empty source adds nothing.
    // Example: from=demo, msg=x, key=k gives &msg=x&key=k.
    if (!TextUtils.isEmpty(from)) {
      if ("ask".equals(from)||"demo".equals(from)) {
        if ("demo".equals(from)) {
          if (!TextUtils.isEmpty(msg)) {
            queryString += msgParam + msg;
          }
        }else {
          if (!TextUtils.isEmpty(prompt)) {
            queryString += promptParam + prompt;
          }
        }
        if (!TextUtils.isEmpty(key)) {
          queryString += keyParam + key;
        }
        if (!TextUtils.isEmpty(code)) {
          queryString += codeParam + code;
        }
        // Appended last among these parameters because filesParam starts with #, and everything
        // after it becomes part of the fragment.
        if (!TextUtils.isEmpty(fileString)) {
          queryString += filesParam + fileString;
        }
      } else if ("history".equals(from)) {
        if (!TextUtils.isEmpty(fileString)) {
          // Assignment rather than append, with the fileString extra carrying the session id.
          queryString = sessionIdParam + fileString;
        }
      } else if ("new_user".equals(from)) {
        queryString += "&taskType=contract_generation";
      }
    }
    bookBackView.setOnClickListener(this::onBackClick);
    outView.setOnClickListener(this::onOutsideClick);
    closeView.setOnClickListener(this::hideShareOnClose);
    wetShareView.setOnClickListener(this::onWetShareClick);
    circleShareView.setOnClickListener(this::onCircleShareClick);
    dingShareView.setOnClickListener(this::onDingShareClick);
    weblogShareView.setOnClickListener(this::onWeblogShareClick);

    // The page is loaded only from this request's reply, so nothing appears in the WebView until
    // the reply arrives.
    fetchTeamInfo();
  }

  /**
   * Back walks the WebView history first and closes the screen only when there is no history left.
   */
  private void onBackClick(View v) {
    if (bookWebView.canGoBack()) {
      bookWebView.goBack();
    } else {
      finish();
    }
  }

  /**
   * Tapping outside the panel, like the close icon, only hides the share panel.
   */
  private void onOutsideClick(View v) {
    shareView.setVisibility(View.GONE);
  }

  private void hideShareOnClose(View v) {
    shareView.setVisibility(View.GONE);
  }

  /**
   * Each share button hides the panel first. This button passes 1 to shareToWechat, and the circle
   * button passes 2.
   */
  private void onWetShareClick(View v) {
    shareView.setVisibility(View.GONE);
    shareToWechat(1);
  }

  private void onCircleShareClick(View v) {
    shareView.setVisibility(View.GONE);
    shareToWechat(2);
  }

  private void onDingShareClick(View v) {
    shareView.setVisibility(View.GONE);
    shareToDing();
  }

  private void onWeblogShareClick(View v) {
    shareView.setVisibility(View.GONE);
    shareToWeblog();
  }


  /**
   * Reached only through loadWebPage after fetchTeamInfo succeeds, so pageUrl already holds the
   * token and query string.
   */
  private void initWebView() {
    // Remote debugging follows the app's debuggable flag, so builds without that flag keep it off.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    bookWebView.getSettings().setUseWideViewPort(true);//应用可绘制一个宽视口 viewport（如整个 WebPage），或者将视口限制为一个正常的窗口（如页面上有一个宽内容）
    bookWebView.getSettings().setLoadWithOverviewMode(true);//缩小到能看到整个 WebPage 内容的尺寸

    // 开启JavaScript支持
    bookWebView.getSettings().setJavaScriptEnabled(true);
    bookWebView.getSettings().setAllowFileAccess(true); // 允许 WebView 访问文件
    bookWebView.getSettings().setDomStorageEnabled(true); ////开启 DOM storage API 功能
    // 支持通过JS打开新窗口
    bookWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    bookWebView.getSettings().setDatabaseEnabled(true);
    bookWebView.requestFocusFromTouch();
    // 将Java对象映射到JS脚本
    bookWebView.addJavascriptInterface(new NativeApiBridge(), "AndroidNativeApi");
    bookWebView.setWebChromeClient(
        new WebChromeClient() {
          @Override
          public boolean onShowFileChooser(
              WebView webView,
              ValueCallback filePathCallback,
              FileChooserParams fileChooserParams) {
            // Kept for onActivityResult, which answers and clears it under request code 1008.
            fileChooserCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, 1008);
            // Returning true tells WebView that the chooser is handled and the callback will be
            // answered.
            return true;
          }
        });
    bookWebView.loadUrl(pageUrl);
    // The loading dialog is dismissed 1800 ms after loadUrl, whether or not the page has finished
    // loading.
    bookWebView.postDelayed(this::hideLoading, 1800L);
  }

  public class NativeApiBridge {
    @JavascriptInterface
    public void getVip() {
      MemberBuyActivity.start(WriteWebActivity.this, userType);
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
    public void popupPayModal(String returnRoute) {
      // The dialog must be built on the UI thread. It is the same dialog for every returnRoute
      // value.
      runOnUiThread(this::showPayModal);
    }

    public final void showPayModal() {
      // Stored in vipDialog so that openMemberBuy can dismiss it after launching the purchase
      // screen.
      vipDialog = new VipCommonDialog(WriteWebActivity.this,0, 4, "", expireTime, this::openMemberBuy);
      vipDialog.show();
    }

    public final void openMemberBuy() {
      MemberBuyActivity.start(WriteWebActivity.this, userType);
      vipDialog.dismiss();
    }

    @JavascriptInterface
    public void goWxUploadForText(String msg) {
      runOnUiThread(() -> openWxMiniForText(msg));
    }

    /**
     * Ignores an empty link. Otherwise it sets two MyApplication fields, appends the user token
     * and launches the mini program, or shows a toast when WeChatUtils reports that the app is
     * missing.
     */
    public final void openWxMiniForText(String linkAddr) {
      if (!TextUtils.isEmpty(linkAddr)) {
        if (WeChatUtils.isWeChatInstalled(WriteWebActivity.this)) {
          MyApplication.isX5Ready = true;
          MyApplication.wxAppId = "WRITE_WEB_IN";
          // linkAddr must already contain a query, because the token is joined with &.
          String wxPath = linkAddr + "&token=" + UserSession.getUserToken();
          WeChatUtils.launchMiniProgram(WriteWebActivity.this, wxPath);
        } else {
          ToastUtil.INSTANCE.show(WriteWebActivity.this, "请先安装微信APP");
        }
      }
    }

    /**
     * msg travels on to the permission callback, which parses it for maxFileCount before starting
     * the camera or picker.
     */
    @JavascriptInterface
    public void getCamera(String msg) {
      runOnUiThread(() -> requestCameraPermission(msg));
    }

    @JavascriptInterface
    public void chooseImage(String msg) {
      runOnUiThread(() -> chooseImageWithPermission(msg));
    }

    @JavascriptInterface
    public void contractDownload(String url) {
      runOnUiThread(() -> handleContractDownload(url));
    }

    @JavascriptInterface
    public void openShare(String url) {
      // An empty link gets a toast instead of the panel.
      if (!TextUtils.isEmpty(url)) {
        runOnUiThread(() -> showShare(url));
      } else {
        ToastUtil.INSTANCE.show(WriteWebActivity.this, "抱歉，分享的链接出错啦");
      }
    }

    /**
     * shareLink is set before the panel is shown, so every share button sends this URL.
     */
    public final void showShare(String url) {
      shareLink = url;
      shareView.setVisibility(View.VISIBLE);
    }

    @JavascriptInterface
    public void searchCaseH5(String keyword) {
      // Both search entries open the same result screen with the same selectKey and searchType and
      // differ only in tabName. An empty keyword is ignored.
      if (!TextUtils.isEmpty(keyword)) {
        Intent intent = new Intent(WriteWebActivity.this, MainWisdomSearchResultActivity.class);
        intent.putExtra("searchKey", keyword);
        intent.putExtra("selectKey", 9);
        intent.putExtra("searchType", "title");
        intent.putExtra("tabName", "案例");
        startActivity(intent);
      }
    }

    @JavascriptInterface
    public void searchLawsH5(String keyword) {
      if (!TextUtils.isEmpty(keyword)) {
        Intent intent = new Intent(WriteWebActivity.this, MainWisdomSearchResultActivity.class);
        intent.putExtra("searchKey", keyword);
        intent.putExtra("selectKey", 9);
        intent.putExtra("searchType", "title");
        intent.putExtra("tabName", "法规");
        startActivity(intent);
      }
    }

    /**
     * The camera needs all permissions, while the album below requests storage permission only.
     */
    public final void requestCameraPermission(String msg) {
      PermissionRequester.requestAllPermissions(
          WriteWebActivity.this,
          "APP请求打开相机及读写文件的权限，进行拍照及存储操作。",
          new WriteWebActivity$NativeApiBridge$CameraPermissionCallback(WriteWebActivity.this, msg));
    }

    public final void chooseImageWithPermission(String msg) {
      PermissionRequester.requestStoragePermission(
          WriteWebActivity.this,
          "APP请求访问相册的权限，进行图片选择的操作。",
          new WriteWebActivity$NativeApiBridge$AlbumPermissionCallback(WriteWebActivity.this, msg)
      );
    }

    /**
     * Non-members get the pay dialog and nothing is downloaded. Members with a URL go through
     * storage permission and then downloadFile, and an empty URL gets a toast. hasVip stays false
     * until fetchTeamInfo succeeds.
     */
    public final void handleContractDownload(String url) {
      if (!isVip(WriteWebActivity.this)) {
        vipDialog = new VipCommonDialog(WriteWebActivity.this,0, 4, "", expireTime, this::openMemberBuyFromDialog);
        vipDialog.show();
        return;
      }

      if (!TextUtils.isEmpty(url)) {
        openFile(WriteWebActivity.this, url);
      } else {
        ToastUtil.INSTANCE.show(WriteWebActivity.this, "文件路径不存在");
      }
    }

    public final void openMemberBuyFromDialog() {
      MemberBuyActivity.start(WriteWebActivity.this, userType);
      vipDialog.dismiss();
    }
  }

  /**
   * On grant, downloadAfterPermission is posted to the UI thread because it shows the loading
   * dialog. Denial does nothing.
   */
  private void checkStoragePermission(String url) {
    PermissionRequester.requestStoragePermission(
        this,
        "APP请求读写文件的权限，才能进行文件的读写操作。",
        new PermissionCallback() {
          @Override
          public void onGranted() {
            // 所有权限授予后的逻辑
            runOnUiThread(()->downloadAfterPermission(url));
          }

          @Override
          public void onDenied() {
          }
        });
  }

  /**
   * Every exit path of downloadFile, including the early returns, dismisses the dialog shown here.
   */
  private void downloadAfterPermission(String url) {
    loadingDialog.show();
    startDownload(WriteWebActivity.this, url);
  }

  /**
   * The extras are read in initPage, where from decides which values are used: ask uses prompt,
   * demo uses msg, and history uses fileString as the session id.
   */
  public static void start(Activity activity, String from, String key, String code, String prompt, String msg, String fileString) {
    Intent intent = new Intent(activity, WriteWebActivity.class);
    intent.putExtra("INTENT_FROM", from);
    intent.putExtra("INTENT_MSG", msg);
    intent.putExtra("INTENT_KEY", key);
    intent.putExtra("INTENT_CODE", code);
    intent.putExtra("INTENT_PROMPT", prompt);
    intent.putExtra("INTENT_FILE_STRING", fileString);
    activity.startActivity(intent);
  }

  /**
   * Each of these setters stores the value and returns what it stored.
   */
  public static String getExpireTime(WriteWebActivity activity) {
    return activity.expireTime;
  }
  public static String setExpireTime(WriteWebActivity activity, String expireTime) {
    activity.expireTime = expireTime;
    return expireTime;
  }

  public static boolean isVip(WriteWebActivity activity) {
    return activity.hasVip;
  }
  public static boolean setVip(WriteWebActivity activity, boolean hasVip) {
    activity.hasVip = hasVip;
    return hasVip;
  }

  public static int getMaxFileCount(WriteWebActivity activity) {
    return activity.maxFileCount;
  }

  public static Uri setCameraImageUri(WriteWebActivity activity, Uri cameraImageUri) {
    activity.cameraImageUri = cameraImageUri;
    return cameraImageUri;
  }

  /**
   * Starts the download chain: storage permission, then downloadAfterPermission, then
   * downloadFile.
   */
  public static void openFile(WriteWebActivity activity, String url) {
    activity.checkStoragePermission(url);
  }

  public static VipCommonDialog getVipDialog(WriteWebActivity activity) {
    return activity.vipDialog;
  }
  public static VipCommonDialog setVipDialog(WriteWebActivity activity, VipCommonDialog dialog) {
    activity.vipDialog = dialog;
    return activity.vipDialog;
  }

  /**
   * Calls window.JsBridge.methodName on the page. The result is quoted as a JS string literal, so
   * quotes inside the JSON cannot break the call, and a null result becomes the string null.
   * Example: albumUploadCallback with {"a":1} runs JsBridge.albumUploadCallback("{\"a\":1}").
   */
  public void callJsBridge(final String methodName, String result) {
    // 回调到JavaScript，参数按 JS 字符串转义
    String javascript = "javascript:window.JsBridge." + methodName + "(" + JSONObject.quote(String.valueOf(result)) + ")";
    bookWebView.loadUrl(javascript);
  }

  public static String setShareLink(WriteWebActivity activity, String shareLink) {
    activity.shareLink = shareLink;
    return shareLink;
  }

  /**
   * All three share targets send shareLink with the same title and description.
   */
  private void shareToDing() {
    DingShareHelper.shareLinkToDingtalk(
        true,
        WriteWebActivity.this,
        "hi!快来看看我和小理AI的对话~",
        "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
        "",
        shareLink);
  }

  private void shareToWechat(int type) {
    Bitmap commonId = BitmapLoader.loadBitmap(this, "");
    ShareUtils.shareLinkWithImage(
        WriteWebActivity.this,
        shareLink,
        "hi!快来看看我和小理AI的对话~",
        "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
        commonId,
        type);
  }

  private void shareToWeblog() {
    Bitmap commonId = BitmapLoader.loadBitmap(this, "");
    ShareHelper.shareLink(
        WriteWebActivity.this,
        this,
        "hi!快来看看我和小理AI的对话~",
        "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!",
        shareLink,
        commonId);
  }

  /**
   * With filename in the URL, it takes the text after the last occurrence, URL-decodes it and
   * drops a leading =. Example: a/b?filename=my%20doc.pdf splits into "=my%20doc.pdf", which
   * decodes and trims to "my doc.pdf". Without filename but with a dot, it returns the decoded
   * last path segment. Anything else, or a decoding error, returns empty, which downloadFile
   * treats as a missing file.
   */
  private String extractFileName(String url) {

    // 拿取fileName
    try {
      if (url.contains("filename")) {
        String[] split = url.split("filename");
        String fileName = split[split.length - 1];
        if (!TextUtils.isEmpty(fileName)) {
          String returnFileName = URLDecoder.decode(fileName, "UTF-8");
          if (returnFileName.startsWith("=")) {
            return returnFileName.substring(1);
          }
          return returnFileName;
        }
      } else if (url.contains(".")) {
        // If the URL has no slash, lastIndexOf returns -1 and the whole URL is used.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return URLDecoder.decode(fileName, "UTF-8");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Uploads one image as a fresh single-entry list and reports to the page through the given JS
   * method name. A failure only shows a toast, and only when the message is non-empty.
   */
  private void uploadImage(String imagePath, String method) {
    if (files.size() > 0) {
      files.clear();
    }

    MediaFileUtil mediaFileUtil = MediaFileUtil.INSTANCE;
    File file = new File(imagePath);
    BookFileVO bookFile = new BookFileVO();
    bookFile.setPath(imagePath);
    bookFile.setName(FileHelper.getFileNameFromPath(imagePath));
    bookFile.setFileSize(file.length());
    bookFile.setState("pending");
    bookFile.setFileHash(mediaFileUtil.getFileMd5(file));
    bookFile.setSessionId(mediaFileUtil.generateUniqueId());

    files.add(bookFile);

    // currentIndex is a static field on FileUploadUtils, so it is reset to 0 before each new
    // upload.
    FileUploadUtils.currentIndex = 0;

    FileUploadUtils.uploadCurrentFile(apiService, files, new UploadCallback() {
      @Override
      public void onSuccess() {
        // Sends the whole files list as uploadData JSON. HTML escaping is off, so characters such
        // as < and = stay literal.
        uploadData.setFiles(files);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String result = gson.toJson(uploadData);
        callJsBridge(method, result);
      }

      @Override
      public void onFailure(String message) {
        if (!TextUtils.isEmpty(message)) {
          ToastUtil.INSTANCE.show(WriteWebActivity.this, message);
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Checked before the RESULT_OK branch so that a cancelled chooser still answers and releases
    // the page's callback.
    if (requestCode == 1008 && resultCode != RESULT_OK && fileChooserCallback != null) {
      fileChooserCallback.onReceiveValue(null);
      fileChooserCallback = null;
      return;
    }
    if (resultCode == RESULT_OK) {
      if (requestCode == ImageFileUtils.REQUEST_MULTI_IMAGE) {
        // handlePickedFiles receives maxFileCount and the shared files list. Each success reports
        // the whole list through albumUploadCallback.
        FileUploadUtils.handlePickedFiles(WriteWebActivity.this, apiService, data, files, maxFileCount, new UploadCallback() {
          @Override
          public void onSuccess() {
            uploadData.setFiles(files);
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String result = gson.toJson(uploadData);
            callJsBridge("albumUploadCallback", result);
          }

          @Override
          public void onFailure(String message) {
            if (!TextUtils.isEmpty(message)) {
              ToastUtil.INSTANCE.show(WriteWebActivity.this, message);
            }
          }
        });
      } else if (requestCode == ImageFileUtils.REQUEST_GALLERY) {
        if (data != null && data.getData() != null) {
          Uri selectedImageUri = data.getData();
          String imagePath = FileHelper.getPathFromUri(this, selectedImageUri);
          if(!TextUtils.isEmpty(imagePath)){
            uploadImage(imagePath, "albumUploadCallback");
          }else{
            ToastUtil.INSTANCE.show(this, "获取图片失败");
          }
        }else{
          ToastUtil.INSTANCE.show(this, "获取图片失败");
        }
      } else if (requestCode == ImageFileUtils.REQUEST_CAMERA) {
        // cameraImageUri was stored by the camera permission callback before the camera opened.
        String imagePath = FileHelper.getPathFromUri(this, cameraImageUri);
        if (!TextUtils.isEmpty(imagePath)) {
          uploadImage(imagePath, "cameraUploadCallback");
        }else{
          ToastUtil.INSTANCE.show(this, "获取图片失败");
        }
      } else if (requestCode == 1008) { // 网页文件选择的回调
        if (fileChooserCallback == null) {
          return;
        }
        if (data != null) {
          // parseResult turns the result intent into the Uri array the page's file input expects.
          Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
          fileChooserCallback.onReceiveValue(results);
        }else{
          fileChooserCallback.onReceiveValue(null);
        }
        fileChooserCallback = null;
      } else if (requestCode == 1009) {
        // 1009 is the request code the share sheet in downloadFile is started with.
        ToastUtil.INSTANCE.show(this, "分享成功");
      }
    }
  }

  /**
   * Loads the membership state for the current corp id. It also runs again on a BuyEvent of type
   * 1; because setPageUrl replaces pageUrl, a rerun rebuilds the URL rather than appending to it
   * twice.
   */
  private void fetchTeamInfo() {
      String coripId = UserSession.getCoripId();
      enqueueCallWithLoading(teamApiService.getTeamInfo(coripId), new ApiCallback() {
      @Override
      public void onStart() {
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        loadingDialog.dismiss();
      }

      @Override
      public void onResponse(Call call, Response response) {
        // A failed call, or a reply that is unsuccessful or has no body, only dismisses the
        // loading dialog, so the page is not loaded.
        if (response.isSuccessful()
            && response.body() != null
            && ((UserTeamVo) response.body()).isSuccess()
            && ((UserTeamVo) response.body()).getBody() != null) {
          CurrentTeamDto dto = ((UserTeamVo) response.body()).getBody();
          if (dto != null) {
            setExpireTime(WriteWebActivity.this, DateUtil2.INSTANCE.formatDateOrYesterday(dto.getExpireTime()));
            // Only an explicit FALSE expire flag counts as an active membership; TRUE or null
            // leave hasVip false.
            setVip(WriteWebActivity.this, Boolean.FALSE.equals(dto.getExpire()));
            if ("team".equals(dto.getCorpType())) {
              setUserType(WriteWebActivity.this, 2);
            } else if ("lawyer".equals(dto.getCorpType())
                || "lawyerTeam".equals(dto.getCorpType())) {
              setUserType(WriteWebActivity.this, 3);
            } else {
              setUserType(WriteWebActivity.this, 1);
            }
          }
          // Example: with token T, channel C and queryString &msg=x, pageUrl becomes baseUrl
          // followed by &token=T&channel=C&msg=x.
          setPageUrl(WriteWebActivity.this, getBaseUrl(WriteWebActivity.this)
                  + getTokenParam(WriteWebActivity.this) + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel());
          if (!TextUtils.isEmpty(getQueryString(WriteWebActivity.this))) {
            appendPageUrl(WriteWebActivity.this, getQueryString(WriteWebActivity.this));
          }
          // Every successful reply runs initWebView again, which reloads the page and adds the
          // bridge again.
          loadWebPage(WriteWebActivity.this);
        } else {
          loadingDialog.dismiss();
        }
      }
    }, true);
  }

  public static String appendPageUrl(WriteWebActivity activity, Object value) {
    activity.pageUrl += value;
    return activity.pageUrl;
  }

  public static String setPageUrl(WriteWebActivity activity, String pageUrl) {
    activity.pageUrl = pageUrl;
    return activity.pageUrl;
  }

  public static int setUserType(WriteWebActivity activity, int userType) {
    activity.userType = userType;
    return activity.userType;
  }

  public static int getUserType(WriteWebActivity activity) {
    return activity.userType;
  }

  public static ContractFileUploadVO getUploadData(WriteWebActivity activity) {
    return activity.uploadData;
  }

  public static List getFiles(WriteWebActivity activity) {
    return activity.files;
  }

  private void hideLoading() {
    loadingDialog.dismiss();
  }

  public static void startDownload(WriteWebActivity activity, String url) {
    activity.downloadFile(url);
  }

  /**
   * Delivered on the main thread, so callJsBridge can use the WebView directly. The event text
   * goes to textAnalysisUpload.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void uploadNewFile(UploadFileEvent event) {
    if(event!=null){
      callJsBridge("textAnalysisUpload", event.getOriginText());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void uploadSuccess(WxMiniUploadEvent event) {
    if(event!=null){
      callJsBridge("reviewUpload", event.getData());
    }
  }

  /**
   * Has no thread mode, so it runs on the posting thread. Type 1 refetches the membership state
   * and reloads the page.
   */
  @Subscribe
  public void onBuyEvent(BuyEvent event) {
    if (event.getType() == 1) {
      fetchTeamInfo();
    }
  }

  public static String getTokenParam(WriteWebActivity activity) {
    return activity.tokenParam;
  }

  public static String getQueryString(WriteWebActivity activity) {
    return activity.queryString;
  }

  public static String getBaseUrl(WriteWebActivity activity) {
    return activity.baseUrl;
  }

  public static void loadWebPage(WriteWebActivity activity) {
    activity.initWebView();
  }

  public static ValueCallback setFileChooserCallback(WriteWebActivity activity, ValueCallback callback) {
    activity.fileChooserCallback = callback;
    return activity.fileChooserCallback;
  }

  /**
   * Both permission callbacks call this before opening a picker or the camera.
   */
  public static void applyBookParams(WriteWebActivity activity, String msg) {
    activity.parseBookParams(msg);
  }

  /**
   * Three checks run before the download: a non-empty file name, an existing downloads directory,
   * and a name that resolves inside that directory. Each failed check dismisses the loading dialog
   * and shows a toast. On completion, a content Uri for the file opens the system share sheet with
   * code 1009.
   */
  private void downloadFile(String url) {
    final String fileName = extractFileName(url);
    if (TextUtils.isEmpty(fileName)) {
      loadingDialog.dismiss();
      ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
      return;
    }
    // 应用外部存储的下载目录：FileDownloader 把给它的目录放在应用外部存储目录下
    File dataDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    if (!dataDirectory.exists()) {
      loadingDialog.dismiss();
      ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
      return;
    }
    // Rejects names such as ../x that would resolve outside the downloads directory.
    if (!isInsideDirectory(dataDirectory, fileName)) {
      loadingDialog.dismiss();
      ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
      return;
    }
    FileDownloader downloader = FileDownloader.getInstance();
    downloader.downloadFile(
        this,
        url,
        Environment.DIRECTORY_DOWNLOADS,
        fileName,
        new FileDownloader.DownloadListener() {
          @Override
          public void onProgress(int progress) {
          }

          @Override
          public void onComplete() {
            // Dialog and share-sheet work is posted to the UI thread.
            runOnUiThread(()->{
              loadingDialog.dismiss();
              Uri contentUri =
                  FileUriHelper.getUriForFile(
                      WriteWebActivity.this, dataDirectory.getAbsolutePath(), fileName);
              // A null Uri only dismisses the dialog, and no share sheet opens.
              if (contentUri != null) {
                new Share2.Builder(WriteWebActivity.this)
                    .setOnActivityResult(1009)
                    .setContentType("*/*")
                    .setShareFileUri(contentUri)
                    .setTitle("分享文件")
                    .build()
                    .shareBySystem();
              }
            });
          }

          @Override
          public void onError() {
            runOnUiThread(()->{
              loadingDialog.dismiss();
              ToastUtil.INSTANCE.show(WriteWebActivity.this, "下载失败，请稍后再试！");
            });
          }
        });
  }

  /**
   * Compares canonical paths, so .. segments and links are resolved first. The trailing separator
   * stops a sibling such as Download2 from matching Download. Example: base /a/Download with name
   * ../x gives /a/x, which lacks the prefix /a/Download/, so the method returns false. An
   * IOException also returns false.
   */
  private boolean isInsideDirectory(File directory, String fileName) {
    try {
      String base = directory.getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      String target = new File(directory, fileName).getCanonicalPath();
      return target.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Copies the parsed maxCount into maxFileCount. An empty msg, malformed JSON or a null result
   * leaves the previous value in place. Example: a count of 3 makes the album callback open the
   * multi-image picker, while 1 opens the single gallery picker.
   */
  private void parseBookParams(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      try {
        Gson gson = new Gson();
        // 将JSON字符串反序列化为BookParamVO对象
        BookParamVO vo = gson.fromJson(msg, BookParamVO.class);
        if (vo != null) {
          maxFileCount = vo.getMaxCount();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
