/*
 * Hosts a WebView that loads the URL from the "http_url" intent extra and exposes image picking,
 * image saving and link sharing to the page through the object registered as AndroidNativeApi. For
 * image picking, chooseImage stores chooseType and shows a photo dialog, and handlePhotoChoice
 * asks for a permission before opening the gallery or the camera. onActivityResult then resolves a
 * file path, and handleImagePath picks a data-URL prefix from the extension. encodeAndSendImage
 * compresses the file with Luban, Base64-encodes it, and calls the window.JsBridge function that
 * chooseType selects. For sharing, showShareDialog builds the text, and handleShareOption either
 * copies it to the clipboard or starts one of the share threads. Both the back view and the system
 * back key step back through web history before finishing.
 */
package com.fenverex.dls.ui.main.view;

import app.util2.ImageFileUtils;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import share.DingShareHelper;
import permission.PermissionCallback;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.widget.CommonPhotoDialog;
import com.fenverex.dls.widget.ShareDataDialog;

import java.io.File;
import java.util.Base64;

/**
 * Runs the WebView screen; the chooseType and cameraPath fields carry state between the
 * asynchronous steps of the image flow.
 */
public class FullWebViewActivity extends BaseOriActivity {
    //返回键
    @BindView(R.id.rl_back)
    RelativeLayout backView;
    //标题
    @BindView(R.id.txt_title)
    TextView titleView;
    //h5
    @BindView(R.id.wv_web)
    WebView webView;
    /**
     * Set by the page before the photo dialog opens and read once compression succeeds: "1"
     * selects chooseImageCallback, "2" selects chooseImageCallbackAI, and any other value,
     * including the initial "", selects chooseImageCallbackLic.
     */
    public String chooseType = "";

    /**
     * Filled only when camera permission is granted; if it is still "" when the camera result
     * arrives, a failure toast is shown instead.
     */
    public String cameraPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_web_view);
        // Must come before initWebView, which dereferences the bound views.
        ButterKnife.bind(this);
        initWebView();
    }

    //h5
    private void initWebView() {
        // May be null when the extra is absent; the empty check further down then skips loading,
        // leaving a blank page.
        String httpUrl = getIntent().getStringExtra("http_url");
        backView.setOnClickListener(this::onBackClick);


            // Remote debugging of page contents is switched on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.requestFocusFromTouch();
            // The page reaches the methods of JsInterface as window.AndroidNativeApi.chooseImage,
            // longPressSave and openShare.
            webView.addJavascriptInterface(new JsInterface(), "AndroidNativeApi");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Empty titles are ignored, so the previous title stays visible.
                    if (!TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }
                }
            });
        if (!TextUtils.isEmpty(httpUrl)) {
            webView.loadUrl(httpUrl);
        }
    }

    //返回键
    private void onBackClick(View view) {
        // Steps back through web history first and only closes the screen once there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * JavaScript calls these annotated methods on a WebView background thread, so each one posts
     * its real work to the UI thread, where views and dialogs can be touched.
     */
    public class JsInterface {

        @JavascriptInterface
        public void chooseImage(String chooseType) {
            runOnUiThread(() -> onImageChosen(chooseType));
        }

        @JavascriptInterface
        public void longPressSave(String imagePath) {
            runOnUiThread(() -> requestSaveImage(imagePath));
        }

        @JavascriptInterface
        public void openShare(String linkUrl) {
            runOnUiThread(() -> shareFromJs(linkUrl));
        }

        public final void onImageChosen(String chooseType) {
            FullWebViewActivity.this.chooseType = chooseType;
            showPhotoDialog();
        }

        public final void requestSaveImage(String imagePath) {
            saveImage(imagePath);
        }

        /**
         * A null or empty link is ignored, and no dialog is shown.
         */
        public final void shareFromJs(String shareUrl) {
            if (!TextUtils.isEmpty(shareUrl)) {
                showShareDialog(shareUrl);
            }
        }
    }

    private void saveImage(String imagePath) {
        // The image is saved only after storage permission is granted; on denial, nothing happens
        // and no feedback is given.
        PermissionRequester.requestStoragePermission(this, "保存图片需申请读写内容的权限才能进行存储。", new PermissionCallback() {
            @Override
            public void onGranted() {
                ImageSaver.saveUrlImage(FullWebViewActivity.this, imagePath);
            }

            @Override
            public void onDenied() {
                // 拒绝授权，处理逻辑可以在这里添加
            }
        });
    }

    private void requestGalleryPermission() {
        PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                ImageFileUtils.openGalleryPicker(FullWebViewActivity.this);
            }

            @Override
            public void onDenied() {
                // 拒绝授权，处理逻辑可以在这里添加
            }
        });
    }

    private void requestCameraPermission() {
        //开启相机获取媒体资源
        PermissionRequester.requestCameraPermission(this, "APP请求打开相机的权限，进行拍照操作。", new PermissionCallback() {
            @Override
            public void onGranted() {
                // The path of the capture target is kept here so that onActivityResult can find
                // the photo, because the camera result is read from this path rather than from the
                // returned Intent.
                cameraPath = ImageFileUtils.openCameraCapture(FullWebViewActivity.this);
            }

            @Override
            public void onDenied() {
                // 拒绝授权，处理逻辑可以在这里添加
            }
        });
    }

    /**
     * mimeType is a data-URL prefix such as "data:image/png;base64,", so appending the Base64 text
     * yields a complete data URL. ignoreBy(100) sets Luban's size threshold, below which a file is
     * left uncompressed.
     */
    public final void encodeAndSendImage(String imagePath, String mimeType) {
        Luban.with(this).load(imagePath).ignoreBy(100).setFocusAlpha(false)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        byte[] bytes = ImageFileUtils.readFileBytes(file.getAbsolutePath());
                        // java.util.Base64 exists only from API 26, so older devices always take
                        // the failure toast, even when the file bytes are valid.
                        if (bytes != null && bytes.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String base64 = Base64.getEncoder().encodeToString(bytes);
                            String dataUrl = mimeType + base64;
                            // Example: chooseType "2" plus a PNG produces
                            // chooseImageCallbackAI('data:image/png;base64,...').
                            if ("1".equals(chooseType)) {
                                callJsBridge("chooseImageCallback", dataUrl);
                            } else if ("2".equals(chooseType)) {
                                callJsBridge("chooseImageCallbackAI", dataUrl);
                            } else {
                                callJsBridge("chooseImageCallbackLic", dataUrl);
                            }
                        } else {
                            showToast("获取图片失败");
                        }
                        // Runs in both branches, so the loading dialog that onStart opened is
                        // always closed.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingDialog.dismiss();
                        showToast("获取图片失败");
                    }
                }).launch();
    }

    /**
     * Builds a javascript: URL that calls window.JsBridge.<method> with data wrapped in single
     * quotes; it must run on the UI thread because it goes through WebView.loadUrl.
     */
    public void callJsBridge(String method, String data) {
        webView.loadUrl("javascript:window.JsBridge." + method + "('" + data + "')");
    }

    public final void showPhotoDialog() {
        new CommonPhotoDialog(this, this::handlePhotoChoice).show();
    }

    /**
     * 1 opens the gallery, and every other value opens the camera.
     */
    public final void handlePhotoChoice(int type) {
        if (type == 1) {
            requestGalleryPermission();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * This shorter text becomes the description passed to the share threads; the clipboard option
     * builds its own longer message.
     */
    public final void showShareDialog(String shareUrl) {
        String sessionDescription = "全国青年律师AI行动公益计划正在招募！法律AI全能工具包、智能名片引流、AI精准案源，8大专属权益一站式配齐，帮你打破技术壁垒、拓宽业务渠道、塑造专业形象！点击以下链接入驻，开启AI赋能的成长新路径：" + shareUrl;
        new ShareDataDialog(this, (type) -> {
            handleShareOption(shareUrl, sessionDescription, type);
        }).show();
    }

    /**
     * Index 0 copies to the clipboard, 1 to 4 each start a share thread, and other values do
     * nothing. The thread constructors do not share an argument order: the session and moments
     * threads take (link, text), while the file and link threads take (text, link).
     */
    public final void handleShareOption(String shareUrl, String sessionDescription, int index) {
        if (index == 0) {
            String message = "“青律崛起・得理筑梦”—— 全国青年律师AI行动公益计划正在招募！法律AI全能工具包、智能名片引流、AI精准案源，8大专属权益一站式配齐，帮你打破技术壁垒、拓宽业务渠道、塑造专业形象！点击以下链接入驻，开启AI赋能的成长新路径：" + shareUrl;
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("DATA", message));
            ToastUtil.INSTANCE.show(this, "复制成功");
        } else if (index == 1) {
            new ShareSessionThread(this, shareUrl, sessionDescription).start();
        } else if (index == 2) {
            new ShareMomentsThread(this, shareUrl, sessionDescription).start();
        } else if (index == 3) {
            // When DingShareHelper reports the app as not installed, option 3 silently does
            // nothing.
            boolean installed = DingShareHelper.isInstalled(this);
            if (installed) {
                new ShareFileThread(this, sessionDescription, shareUrl).start();
            }
        } else if (index == 4) {
            new ShareLinkThread(this, sessionDescription, shareUrl).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results need a non-null Intent, because the file path is resolved from its data
        // Uri.
        if (requestCode == ImageFileUtils.REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            //选择媒体资源操作
            String path = ImageFileUtils.getFilePath(this, data.getData());
            if (path != null && path.length() > 0) {
                handleImagePath(path);
            } else {
                showToast("获取图片失败");
            }
        }
        // Camera results ignore the Intent and rely on cameraPath, which was stored when the
        // capture started.
        if (requestCode == ImageFileUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            //拍照返回操作
            if (!TextUtils.isEmpty(cameraPath)) {
                handleImagePath(cameraPath);
            } else {
                showToast("获取图片失败");
            }
        }
    }

    public final void handleImagePath(String path) {
        // Matching is a case-sensitive suffix check without a dot, so "a.PNG" and "a.jpeg" are
        // accepted, while "a.Jpg" or "a.webp" gets the unsupported-type toast.
        if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("jpeg") || path.endsWith("JPEG")) {
            encodeAndSendImage(path, "data:image/jpeg;base64,");
        } else if (path.endsWith("png") || path.endsWith("PNG")) {
            encodeAndSendImage(path, "data:image/png;base64,");
        } else {
            showToast("抱歉，暂不支持该类型的图片");
        }
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as onBackClick, so the system back key also walks web history first.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
