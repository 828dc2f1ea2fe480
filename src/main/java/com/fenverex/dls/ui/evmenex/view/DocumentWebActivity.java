/*
 * Hosts a web page in a WebView and bridges it to native features: file download and system
 * sharing, camera and gallery uploads, a mini program launch, link sharing and legal search
 * screens. onCreate turns the launch extras into a URL suffix, then loadUserTeam fetches the team
 * info. Only a successful reply sets the membership fields, builds the page address with the user
 * token and calls initWebView. The page calls the JsBridge methods, and native results go back
 * through callJs to the page's window.JsBridge object. Picker and camera results arrive in
 * onActivityResult and are uploaded before the page is told, while bus events reload the team info
 * or forward upload text.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.content.pm.ApplicationInfo;
import gdut.bsx.share2.Share2;
import org.greenrobot.eventbus.EventBus;
import app.network.GptApi;
import app.util.FileDownloader;
import app.util2.AppInfoUtils;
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
import app.util2.DateUtil2;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareHelper;
import share.ShareUtils;

import permission.PermissionCallback;
import callback.UploadCallback;

import callback.ApiCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentWebActivity extends BaseOriActivity {
    @BindView(R.id.book_web_view)
    WebView bookWebView;
    @BindView(R.id.book_bar_view)
    View bookBarView;
    @BindView(R.id.book_back_view)
    RelativeLayout bookBackView;
    @BindView(R.id.out_view)
    View outView;
    @BindView(R.id.share_view)
    LinearLayout shareView;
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
    /**
     * Retrofit service created in initViews; loadUserTeam and every upload path use it, so it must
     * exist before any of them runs.
     */
    public GptApi viewModel;
    public VipCommonDialog vipDialog;
    public int userType = 1;//用户类型（1-个人用户 2-企业 3-律师或律所）
    /**
     * Formatted expiry date from the team info, passed to the membership dialog that non-members
     * see in contractDownload.
     */
    public String expireTime = "";
    /**
     * Set only by showShare when the page asks to share, and read by the three share methods
     * behind the panel buttons.
     */
    public String shareUrl;
    /**
     * True only when the team info's expire flag is exactly Boolean.FALSE; a null flag leaves it
     * false. contractDownload uses it to decide between downloading and showing the membership
     * dialog.
     */
    public boolean vip = false;
    /**
     * Picker limit read from the page's JSON by applyBookParam. It keeps its last value between
     * requests, so it stays 1 until the page sends something else.
     */
    public int maxCount = 1;
    /**
     * Output Uri returned when the camera is started; the REQUEST_CAMERA branch of
     * onActivityResult reads it back to find the photo.
     */
    public Uri cameraUri = null;
    /**
     * Holds BookFileVO entries for the current upload. The same list is filled by FileUploadUtils
     * or uploadLocalFile and then attached to uploadVo, so single and multi uploads share it.
     */
    public List fileList = new ArrayList<>();
    public ContractFileUploadVO uploadVo = new ContractFileUploadVO();
    /**
     * Rebuilt from defaultUrl on each successful team reply, so reloading after a purchase does
     * not stack parameters.
     */
    public String url = "";
    /**
     * Built once in initViews from the launch extras and appended to url.
     */
    public String params = "";
    public String tokenParam = "&token=";
    /**
     * Starts with '#', so any value after it ends up in the URL fragment, not the query string.
     */
    public String filesParam = "#files=";
    public String sceneParam = "&scene=";
    public String promptParam = "&prompt=";
    public String sessionParam = "&sessionId=";
    /**
     * Base page address; the token, channel and params parts are appended to it in loadUserTeam.
     */
    public String defaultUrl = "https://www.lawservice.example/h5/data/agent/document?source=app";

    /**
     * Each share button hides the panel and then shares shareUrl. wet_share_view passes scene 1
     * and circle_share_view passes scene 2; the other share buttons use their own helpers.
     */
    @OnClick({R.id.book_back_view, R.id.out_view, R.id.close_view, R.id.wet_share_view, R.id.circle_share_view, R.id.ding_share_view, R.id.weblog_share_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_back_view:
                // Back first steps through the WebView's own history and closes the activity only
                // when there is no earlier page.
                if (bookWebView.canGoBack()) {
                    bookWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.out_view:
                shareView.setVisibility(View.GONE);
                break;
            case R.id.close_view:
                shareView.setVisibility(View.GONE);
                break;
            case R.id.wet_share_view:
                shareView.setVisibility(View.GONE);
                shareWechat(1);
                break;
            case R.id.circle_share_view:
                shareView.setVisibility(View.GONE);
                shareWechat(2);
                break;
            case R.id.ding_share_view:
                shareView.setVisibility(View.GONE);
                shareDingTalk();
                break;
            case R.id.weblog_share_view:
                shareView.setVisibility(View.GONE);
                shareWeblog();
                break;
        }
    }

    /**
     * Runs on a fixed 1800 ms timer after the page load starts, not on page completion, so the
     * dialog can close before the page has drawn.
     */
    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Remote debugging of the page follows the app's debuggable flag, so it is on only in
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        bookWebView.getSettings().setUseWideViewPort(true);  //将图片调整到适合webview的大小
        bookWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        bookWebView.getSettings().setJavaScriptEnabled(true);
        bookWebView.getSettings().setAllowFileAccess(true);
        bookWebView.getSettings().setDomStorageEnabled(true);
        bookWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bookWebView.getSettings().setDatabaseEnabled(true);
        bookWebView.requestFocusFromTouch();
        //注册供JS调用的原生接口
        bookWebView.addJavascriptInterface(new JsBridge(), "AndroidNativeApi");
        //为WebView绑定WebChromeClient对象
        bookWebView.setWebChromeClient(new WebChromeClient() {
            // Stores the WebView's callback and starts the chooser under request code 1008, which
            // onActivityResult answers. Returning true tells the WebView the app will deliver the
            // result.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                startActivityForResult(intent, 1008);
                return true;
            }
        });
        // url is set only in loadUserTeam's success path, so this method must not run before that
        // reply.
        bookWebView.loadUrl(url);
        bookWebView.postDelayed(this::dismissLoading, 1800);
    }

    //分享到钉钉
    private void shareDingTalk() {
        String title = "hi!快来看看我和小理AI的对话~";
        String content = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
        // Shares shareUrl as a link with a fixed title and description.
        DingShareHelper.shareLinkToDingtalk(true, this, title, content, "", shareUrl);
    }

    //分享到微信
    private void shareWechat(int scene) {
        String title = "hi!快来看看我和小理AI的对话~";
        String content = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
        ShareUtils.shareLinkWithImage(this, shareUrl, title, content, BitmapLoader.loadBitmap(this, ""), scene);
    }

    //分享到微博
    private void shareWeblog() {
        String title = "hi!快来看看我和小理AI的对话~";
        String content = "小理AI，既可以精准回答法律问题、找类案、找法规，也可以生成合同、起诉状等文档，是你贴心的法律智能助手!";
        ShareHelper.shareLink(this, this, title, content, shareUrl, BitmapLoader.loadBitmap(this, ""));
    }

    /**
     * Each argument becomes an extra that initViews reads back under the same key; tag becomes
     * contractTag, which adds analysis mode only when from is "ask".
     */
    public static void start(Activity activity, String from, String scene, String prompt, String fileString, boolean tag) {
        Intent intent = new Intent(activity, DocumentWebActivity.class);
        intent.putExtra("INTENT_TAG", tag);
        intent.putExtra("INTENT_FROM", from);
        intent.putExtra("INTENT_SCENE", scene);
        intent.putExtra("INTENT_PROMPT", prompt);
        intent.putExtra("INTENT_FILE_STRING", fileString);
        activity.startActivity(intent);
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, not the main thread,
     * so methods that touch views or dialogs post their work with runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void contractDownload(String fileUrl) {
            // Members with a non-empty URL go to the permission step and download. Non-members get
            // a membership dialog whose action runs goVipPurchase.
            if (vip) {
                if (!TextUtils.isEmpty(fileUrl)) {
                    runOnUiThread(() -> requestStorageThenDownload(fileUrl));
                } else {
                    ToastUtil.INSTANCE.show(DocumentWebActivity.this, "文件路径不存在");
                }
            } else {
                runOnUiThread(() -> {
                    // vipDialog is stored in the field so goVipPurchase can dismiss it after
                    // starting the purchase screen.
                    vipDialog = new VipCommonDialog(DocumentWebActivity.this, 0, 4, "", expireTime, () -> goVipPurchase());
                    vipDialog.show();
                });
            }
        }

        @JavascriptInterface
        public void getVip() {
            MemberBuyActivity.start(DocumentWebActivity.this, userType);
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void goWxUploadForText(String data) {
            runOnUiThread(() -> uploadFromWxMini(data));
        }

        /**
         * data is the page's JSON; it is read for maxCount only after camera and storage
         * permission is granted.
         */
        @JavascriptInterface
        public void getCamera(String data) {
            runOnUiThread(() -> openCameraAfterPermission(data));
        }

        @JavascriptInterface
        public void chooseImage(String data) {
            runOnUiThread(() -> chooseImageAfterPermission(data));
        }

        @JavascriptInterface
        public void openShare(String data) {
            if (!TextUtils.isEmpty(data)) {
                runOnUiThread(() -> showShare(data));
            } else {
                ToastUtil.INSTANCE.show(DocumentWebActivity.this, "抱歉，分享的链接出错啦");
            }
        }

        @JavascriptInterface
        public void searchLawsH5(String key) {
            if (!TextUtils.isEmpty(key)) {
                Intent intent = new Intent(DocumentWebActivity.this, MainWisdomSearchResultActivity.class);
                intent.putExtra("searchKey", key);
                intent.putExtra("selectKey", 9);
                intent.putExtra("searchType", "title");
                intent.putExtra("tabName", "法规");
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void searchCaseH5(String key) {
            if (!TextUtils.isEmpty(key)) {
                Intent intent = new Intent(DocumentWebActivity.this, MainWisdomSearchResultActivity.class);
                intent.putExtra("searchKey", key);
                intent.putExtra("selectKey", 9);
                intent.putExtra("searchType", "title");
                intent.putExtra("tabName", "案例");
                startActivity(intent);
            }
        }

        /**
         * The JSON rides inside the callback and is applied on grant only, so a denial leaves
         * maxCount unchanged.
         */
        public final void openCameraAfterPermission(String data) {
            PermissionRequester.requestAllPermissions(DocumentWebActivity.this, "APP请求打开相机及读写文件的权限，进行拍照及存储操作。", new CameraPermissionCallback(data));
        }

        public final void chooseImageAfterPermission(String data) {
            PermissionRequester.requestStoragePermission(DocumentWebActivity.this, "APP请求访问相册的权限，进行图片选择的操作。", new AlbumPermissionCallback(data));
        }

        // 跳转微信小程序上传文件
        public final void uploadFromWxMini(String data) {
            // An empty request does nothing; a missing chat app shows a toast and stops.
            if (TextUtils.isEmpty(data)) {
                return;
            }

            if (!WeChatUtils.isWeChatInstalled(DocumentWebActivity.this)) {
                ToastUtil.INSTANCE.show(DocumentWebActivity.this, "请先安装微信APP");
                return;
            }
            // Static fields on MyApplication are set before the launch and remain set after this
            // activity closes.
            MyApplication.isX5Ready = true;
            MyApplication.wxAppId = "DOCUMENT";
            // The token is joined with '&', so a path such as "pages/up?id=1" becomes
            // "pages/up?id=1&token=" followed by the token.
            String path = data + "&token=" + UserSession.getUserToken();
            WeChatUtils.launchMiniProgram(DocumentWebActivity.this, path);
        }

        /**
         * Only stores the link and opens the panel; the actual share waits for a button press in
         * onClick.
         */
        public final void showShare(String url) {
            shareUrl = url;
            shareView.setVisibility(View.VISIBLE);
        }

        // 跳转会员购买页
        public final void goVipPurchase() {
            MemberBuyActivity.start(DocumentWebActivity.this, userType);
            vipDialog.dismiss();
        }
    }


    private class CameraPermissionCallback implements PermissionCallback {
        private final String json;

        public CameraPermissionCallback(String json) {
            this.json = json;
        }

        @Override
        public void onGranted() {
            // maxCount is applied before the camera opens; the returned Uri is kept for the
            // REQUEST_CAMERA result.
            applyBookParam(json);
            cameraUri = ImageFileUtils.startCameraForUri(DocumentWebActivity.this);
        }

        @Override
        public void onDenied() {
        }
    }

    private class AlbumPermissionCallback implements PermissionCallback {
        private final String json;

        public AlbumPermissionCallback(String json) {
            this.json = json;
        }

        @Override
        public void onGranted() {
            applyBookParam(json);
            // A limit above 1 opens the multi picker, answered under REQUEST_MULTI_IMAGE;
            // otherwise the single gallery picker, answered under REQUEST_GALLERY.
            if (maxCount > 1) {
                ImageFileUtils.openMultiImagePicker(DocumentWebActivity.this);
            } else {
                ImageFileUtils.openGalleryPicker(DocumentWebActivity.this);
            }
        }

        @Override
        public void onDenied() {
        }
    }

    /**
     * Pending chooser reply from the WebView; set in onShowFileChooser and cleared after each
     * answer in onActivityResult.
     */
    public ValueCallback fileChooserCallback;

    private void initViews() {
        viewModel = createService(GptApi.class);
        // White status bar with dark icons; the layout flag lets content draw behind the bar.
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        String from = getIntent().getStringExtra("INTENT_FROM");
        String scene = getIntent().getStringExtra("INTENT_SCENE");
        String prompt = getIntent().getStringExtra("INTENT_PROMPT");
        String fileString = getIntent().getStringExtra("INTENT_FILE_STRING");
        boolean contractTag = getIntent().getBooleanExtra("INTENT_TAG", false);

        // Example for "ask": tag true, scene "s", prompt "p" and fileString "f" give
        // "&mode=analysis&scene=s&prompt=p#files=f". Values are appended as given, without URL
        // encoding.
        if (!TextUtils.isEmpty(from)) {
            if ("ask".equals(from)) {
                if (contractTag) {
                    params = "&mode=analysis";
                }
                if (!TextUtils.isEmpty(scene)) {
                    params = params + sceneParam + scene;
                }
                if (!TextUtils.isEmpty(prompt)) {
                    params = params + promptParam + prompt;
                }
                if (!TextUtils.isEmpty(fileString)) {
                    params = params + filesParam + fileString;
                }
            } else if ("history".equals(from)) {
                if (!TextUtils.isEmpty(fileString)) {
                    params = sessionParam + fileString;
                }
            } else if ("demo".equals(from)) {
                if (!TextUtils.isEmpty(prompt)) {
                    params = params + promptParam + prompt;
                }
                if (!TextUtils.isEmpty(fileString)) {
                    params = params + "&fileData=" + fileString;
                }
            }
        }

        // The page load waits for this reply, because the final URL is built there.
        loadUserTeam();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed chooser still gets an answer of null, so the page can open the
        // chooser again. This check sits outside the RESULT_OK block, which would never reach it.
        if (requestCode == 1008 && resultCode != Activity.RESULT_OK && fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
        if (resultCode == Activity.RESULT_OK) {
            // FileUploadUtils reads the picked files into fileList up to maxCount and uploads
            // them; on success the whole list goes to the page's albumUploadCallback.
            if (requestCode == ImageFileUtils.REQUEST_MULTI_IMAGE) {
                FileUploadUtils.handlePickedFiles(this, viewModel, data, fileList, maxCount, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        uploadVo.setFiles(fileList);
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        String json = gson.toJson(uploadVo);
                        callJs("albumUploadCallback", json);
                    }

                    @Override
                    public void onError(String error) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.INSTANCE.show(DocumentWebActivity.this, error);
                        }
                    }
                });
            } else if (requestCode == ImageFileUtils.REQUEST_GALLERY) {//相册返回
                // A result with no data or no Uri, or a Uri that yields no path, shows the same
                // failure toast.
                if (data != null && data.getData() != null) {
                    String path = FileHelper.getPathFromUri(this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        uploadLocalFile(path, "albumUploadCallback");
                    } else {
                        ToastUtil.INSTANCE.show(DocumentWebActivity.this, "获取图片失败");
                    }
                } else {
                    ToastUtil.INSTANCE.show(DocumentWebActivity.this, "获取图片失败");
                }
            } else if (requestCode == ImageFileUtils.REQUEST_CAMERA) {//拍照返回
                // The photo is uploaded and reported through cameraUploadCallback, not the album
                // callback, so the page can tell the two sources apart.
                String cameraPath = FileHelper.getPathFromUri(this, cameraUri);
                if (!TextUtils.isEmpty(cameraPath)) {
                    uploadLocalFile(cameraPath, "cameraUploadCallback");
                } else {
                    ToastUtil.INSTANCE.show(DocumentWebActivity.this, "获取图片失败");
                }
            } else if (requestCode == 1008) {
                if (null == fileChooserCallback) return;
                if (data != null) {
                    // parseResult turns the chooser intent into the Uri array the WebView expects;
                    // a null intent is answered with null.
                    Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    fileChooserCallback.onReceiveValue(uris);
                } else {
                    fileChooserCallback.onReceiveValue(null);
                }
                fileChooserCallback = null;
            } else if (requestCode == 1009) {
                ToastUtil.INSTANCE.show(DocumentWebActivity.this, "分享成功");
            }
        }
    }

    private void requestStorageThenDownload(String fileUrl) {
        // Download starts only after storage permission is granted; denial does nothing.
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                runOnUiThread(() -> {
                    startDownload(fileUrl);
                });
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void startDownload(String url) {
        // Every exit of downloadAndShareFile dismisses this dialog: both early checks, the error
        // callback and the completion callback.
        loadingDialog.show();
        downloadAndShareFile(url);
    }

    private void downloadAndShareFile(String url) {
        // An empty name means there is nothing to save under, so the download is not started.
        String fileName = getFileNameFromUrl(url);
        if (TextUtils.isEmpty(fileName)) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "抱歉，文件不存在！");
            return;
        }

        File share_dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!share_dir.exists()) {
            loadingDialog.dismiss();
            ToastUtil.INSTANCE.show(this, "下载失败，请稍后再试！");
            return;
        }
        // Both download endings post back to the main thread before touching the dialog or showing
        // toasts.
        FileDownloader.getInstance().downloadFile(this, url, Environment.DIRECTORY_DOWNLOADS, fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onError() {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtil.INSTANCE.show(DocumentWebActivity.this, "下载失败，请稍后再试！");
                });
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    // The Uri is built from the app's download folder and the same file name; the
                    // system share sheet opens only when a Uri is found.
                    Uri uri = FileUriHelper.getUri(DocumentWebActivity.this, share_dir.getAbsolutePath(), fileName);
                    if (uri != null) {
                        new Share2.Builder(DocumentWebActivity.this)
                                .setOnActivityResult(1009)
                                .setContentType("*/*")
                                .setShareFileUri(uri)
                                .setTitle("分享文件")
                                .build().shareBySystem();
                    }
                });
            }
        });

    }

    /**
     * Example: "dl?filename=a%20b.pdf" splits into "dl?" and "=a%20b.pdf", decodes to "=a b.pdf",
     * drops the '=' and returns "a b.pdf".
     */
    private String getFileNameFromUrl(String url) {
        try {
            if (url.contains("filename")) {
                String[] str = url.split("filename");
                // The piece after the last "filename" is used, so a URL that repeats the word
                // keeps only the final part.
                String filename = str[str.length - 1];
                if (TextUtils.isEmpty(filename)) {
                    return "";
                }
                String name = URLDecoder.decode(filename, "UTF-8");
                if (name.startsWith("=")) {
                    return toBaseName(name.substring(1));
                }
                return toBaseName(name);
            } else {
                // Without "filename", a URL with a dot gives its decoded last path segment, e.g.
                // "x/c%20d.pdf" gives "c d.pdf". No dot, or a decoding error caught below, gives
                // "".
                if (url.contains(".")) {
                    String last = url.substring(url.lastIndexOf("/") + 1);
                    return toBaseName(URLDecoder.decode(last, "UTF-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reduces a decoded name to its last path part so it cannot point into another folder:
     * "..\a\b.pdf" becomes "../a/b.pdf" and then "b.pdf". A result of "." or ".." returns "",
     * which the caller treats as no file.
     */
    private String toBaseName(String name) {
        String base = new File(name.replace('\\', '/')).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    private void uploadLocalFile(String path, String cbName) {
        // The list is emptied so only this one file is uploaded and reported to the page.
        if (fileList.size() > 0) {
            fileList.clear();
        }
        File file = new File(path);
        BookFileVO vo = new BookFileVO();
        vo.setPath(path);
        vo.setName(FileHelper.getFileNameFromPath(path));
        vo.setFileSize(file.length());
        vo.setState("pending");
        // MD5 and a fresh session id are computed synchronously here, before the upload starts.
        vo.setFileHash(MediaFileUtil.INSTANCE.getFileMd5(file));
        vo.setSessionId(MediaFileUtil.INSTANCE.generateUniqueId());
        fileList.add(vo);
        // currentIndex is a static field in FileUploadUtils and is reset so the upload begins at
        // the first entry of this one-item list.
        FileUploadUtils.currentIndex = 0;
        FileUploadUtils.uploadCurrentFile(viewModel, fileList, new UploadCallback() {
            @Override
            public void onSuccess() {
                uploadVo.setFiles(fileList);
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                String json = gson.toJson(uploadVo);
                callJs(cbName, json);
            }

            @Override
            public void onError(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.INSTANCE.show(DocumentWebActivity.this, error);
                }
            }
        });
    }

    /**
     * Empty JSON is skipped; malformed JSON is logged and keeps the previous maxCount.
     */
    private void applyBookParam(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // Only the max count is taken from the parsed object; other fields are ignored
                // here.
                BookParamVO book = new Gson().fromJson(json, BookParamVO.class);
                if (book != null) {
                    maxCount = book.getMaxCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ==========企业信息
     **/
    private void loadUserTeam() {
        // Team info is requested for the stored corp id; both the membership state and the page
        // load depend on this reply.
        String param = UserSession.getCoripId();
        Call<UserTeamVo> callUserTeam = viewModel.getTeamInfo(param);
        enqueueCallWithLoading(callUserTeam, new ApiCallback<UserTeamVo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(Call<UserTeamVo> call, Throwable t) {
                // A network failure only closes the loading dialog; no page is loaded.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The page loads only when the HTTP call succeeded and the body reports success
                // with a team object.
                if (response.isSuccessful() && response.body() != null && ((UserTeamVo) response.body()).isSuccess() && ((UserTeamVo) response.body()).getBody() != null) {
                    CurrentTeamDto body = ((UserTeamVo) response.body()).getBody();
                    if (body != null) {
                        expireTime = DateUtil2.INSTANCE.formatDateOrYesterday(body.getExpireTime());
                        // Boolean.FALSE.equals makes a null expire flag count as not a member.
                        vip = Boolean.FALSE.equals(body.getExpire());
                        // "team" maps to 2, "lawyer" or "lawyerTeam" to 3, and any other or null
                        // corp type to 1.
                        if ("team".equals(body.getCorpType())) {
                            userType = 2;  //（1-个人用户 2-企业 3-律师或律所）
                        } else if ("lawyer".equals(body.getCorpType()) || "lawyerTeam".equals(body.getCorpType())) {
                            userType = 3;
                        } else {
                            userType = 1;
                        }
                    }
                    // Example: token "t", channel "c" and params "&sessionId=9" give defaultUrl
                    // followed by "&token=t&channel=c&sessionId=9". params already starts with '&'
                    // or '#', so it joins directly.
                    url = defaultUrl + tokenParam + UserSession.getUserToken() + "&channel=" + AppInfoUtils.getChannel();
                    if (!TextUtils.isEmpty(params)) {
                        url = url + params;
                    }
                    initWebView();
                } else {
                    // An unsuccessful reply only closes the dialog, leaving the WebView empty.
                    loadingDialog.dismiss();
                }
            }
        }, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_web);
        KeyboardResizer.install(this);
        // Registrations with both buses are undone in onDestroy.
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        // Binds the view fields that onClick and initWebView use.
        ButterKnife.bind(this);
        makeStatusBarTransparent();
        initViews();
    }

    @Override
    public void onDestroy() {
        // Posted before unregistering from the bus it is sent on.
        BusProvider.getInstance().post(new UpdateLimitTimeEvent());//发布剩余时间更新事件
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onBuyEvent(BuyEvent event) {
        // Type 1 reloads the team info, which rebuilds url and calls initWebView again, reloading
        // the page with the new membership state.
        if (event.getType() == 1) {
            loadUserTeam();
        }
    }

    /**
     * Sends data as one single-quoted string argument to a function on the page's window.JsBridge
     * object by loading a javascript: URL.
     */
    public void callJs(String funcName, String data) {
        // 转义后作为JS字符串传入，避免引号或换行破坏脚本
        String escaped = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are doubled first so the ones added for quotes and line breaks are not
        // doubled again; e.g. it's becomes it\'s inside the quotes. A null data turns into the
        // text null inside the quotes.
        bookWebView.loadUrl("javascript:window.JsBridge." + funcName + "('" + escaped + "')");//js回调
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadNewFile(UploadFileEvent event) {
        if (event != null) {
            // Forwards the event's original text to the page's textAnalysisUpload function.
            callJs("textAnalysisUpload", event.getOriginText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSuccess(WxMiniUploadEvent event) {
        if (event != null) {
            // Forwards the event's data to the page's reviewUpload function.
            callJs("reviewUpload", event.getData());
        }
    }

}
