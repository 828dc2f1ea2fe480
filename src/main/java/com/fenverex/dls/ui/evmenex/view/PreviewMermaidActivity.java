/*
 * Shows a Mermaid diagram passed through the launching Intent, either as a rendered image or as a
 * list of source lines, and lets the user copy the source or save the image. onCreate binds views,
 * sets click and pinch/drag handlers, cleans the source, fills the line list and loads a local
 * HTML page in a WebView. When the page finishes loading, the source goes to the page's
 * renderMermaid and, two seconds later, a display capture is requested. Image data returns only
 * through JsBridge callbacks posted to the main thread. The shared viewMode, renderFailed and
 * rendered flags decide the visible panes and whether download works.
 */
package com.fenverex.dls.ui.evmenex.view;

import app.util2.EventTracker;
import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.ui.evmenex.adapter.AiMermaidAdapter;

import permission.PermissionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * mermaid图表类
 */
public class PreviewMermaidActivity extends BaseOriActivity {
    //返回按钮
    @BindView(R.id.back_view)
    RelativeLayout backView;
    //复制按钮
    @BindView(R.id.copy_view)
    ImageView copyView;
    //下载按钮
    @BindView(R.id.download_view)
    ImageView downloadView;
    //查看按钮
    @BindView(R.id.look_view)
    RelativeLayout lookView;
    //代码按钮
    @BindView(R.id.code_view)
    RelativeLayout codeView;
    //错误页
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    //mermaid图表页
    @BindView(R.id.mermaid_view)
    RelativeLayout mermaidView;
    //webView
    @BindView(R.id.web_view)
    WebView webView;
    //图片
    @BindView(R.id.img_view)
    ImageView imgView;
    //代码列表
    @BindView(R.id.list_view)
    RecyclerView listView;
    //代码适配器
    public AiMermaidAdapter mermaidAdapter;

    //查看模式
    public int viewMode = 0;

    //图表类型
    public int chartType = 0;

    //待展示源码
    public String mermaidSource = "";
    //渲染失败
    public boolean renderFailed = false;
    //已经渲染
    public boolean rendered = false;
    //代码列表
    public List lines = new ArrayList();

    //矩阵
    public Matrix imageMatrix;
    //缩放倍数
    public float scale = 1.0f;
    //是否缩放中
    public boolean scaling = false;
    //手势检测器
    public ScaleGestureDetector scaleDetector;
    //手指开始的坐标
    public float touchStartX;
    /**
     * Last finger position used as the drag origin; it moves forward only after a move passes the
     * 2 px threshold, so smaller moves add up.
     */
    public float touchStartY;
    //是否拖拽中
    public boolean dragging = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_mermaid);
        // Binding must happen after setContentView and before initListeners, since the listeners
        // and initData dereference the bound views.
        ButterKnife.bind(this);

        //初始化监听
        initListeners();

        //初始化数据
        initData();

    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        backView.setOnClickListener(this::onBackClick);
        copyView.setOnClickListener(this::onCopyClick);
        downloadView.setOnClickListener(this::onDownloadClick);
        lookView.setOnClickListener(this::onLookClick);
        codeView.setOnClickListener(this::onCodeClick);

        //初始化矩阵
        imageMatrix = new Matrix();
        // One matrix object is shared by the pinch, drag and fit routines; each mutates it in
        // place and sets it on the view again, and the MATRIX scale type makes the view apply it.
        imgView.setImageMatrix(imageMatrix);
        imgView.setScaleType(ImageView.ScaleType.MATRIX);

        // 双指缩放手势初始化
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                float newScale = scale * scaleFactor;
                // The accumulated scale is clamped to 0.5–5.0 and the matrix is scaled only by the
                // ratio actually allowed; e.g. at scale 4.0 a gesture factor of 1.5 would give
                // 6.0, which clamps to 5.0, so the matrix is post-scaled by 1.25 around the
                // fingers' focus point.
                newScale = Math.max(0.5f, Math.min(5.0f, newScale));
                float factor = newScale / scale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imgView.setImageMatrix(imageMatrix);
                scale = newScale;
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // While this flag is set, onImageTouch ignores one-finger drag, so pinch and pan
                // do not both move the image.
                scaling = true;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                scaling = false;
            }
        });


        //双指缩放控制图片操作
        imgView.setOnTouchListener(this::onImageTouch);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //等待动画
        loadingDialog.show();
        // Without a type extra neither branch runs, viewMode stays 0 and the panes keep their
        // layout visibility; any nonzero type opens on the code list, zero on the image. The
        // inherited loadingDialog opened just above is closed only by markRendered once the page
        // has loaded.
        if (getIntent() != null && getIntent().hasExtra("type")) {
            chartType = getIntent().getIntExtra("type", 0);
            if (chartType != 0) {
                //查看代码
                viewMode = 1;
                errorView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.INVISIBLE);
                lookView.setBackgroundResource(R.drawable.ai_bottom_chart_noselect_white_bg);
                codeView.setBackgroundResource(R.drawable.ai_bottom_chart_select_white_bg);
                //埋点记录
                EventTracker.trackEvent(PreviewMermaidActivity.this, "小理AI_AI对话_图表生成_查看代码", "小理AI_AI对话_图表生成_查看代码");
            } else {
                //查看图片
                viewMode = 0;
                listView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                lookView.setBackgroundResource(R.drawable.ai_bottom_chart_select_white_bg);
                codeView.setBackgroundResource(R.drawable.ai_bottom_chart_noselect_white_bg);
                //埋点记录
                EventTracker.trackEvent(PreviewMermaidActivity.this, "小理AI_AI对话_图表生成_查看图片", "小理AI_AI对话_图表生成_查看图片");
            }
        }
        if (getIntent() != null && getIntent().hasExtra("data")) {
            String data = getIntent().getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                // The cleaned text is what gets rendered, listed and copied, so the raw extra is
                // never used after this.
                mermaidSource = cleanMermaidCode(data);
            }
        }
        //代码列表
        if (!TextUtils.isEmpty(mermaidSource)) {
            // Multi-line cleaned source ends with a newline, and String.split drops trailing empty
            // strings, so no blank last row appears; e.g. "graph TD\nA-->B\n" yields two rows.
            if (mermaidSource.contains("\n")) {
                lines.addAll(Arrays.asList(mermaidSource.split("\n")));
            } else {
                lines.add(mermaidSource);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(linearLayoutManager);
        // The adapter gets this same list object, which is filled only above, so it must be
        // complete before this point.
        mermaidAdapter = new AiMermaidAdapter(this, lines);
        listView.setAdapter(mermaidAdapter);
        //初始化webView
        initWebView();
    }

    /**
     * webView
     */
    private void initWebView() {
        // 启用JS和WebView配置
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // 设置WebView视图大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // 添加JavaScript接口，接收渲染回调
        webView.addJavascriptInterface(new JsBridge(), "AndroidNativeApi");

        // 页面加载完成后执行渲染Mermaid代码
        webView.setWebViewClient(new WebViewClient() {
            // The source is escaped into a single-quoted JS string literal so renderMermaid
            // receives the text unchanged, including quotes and line breaks.
            @Override
            public void onPageFinished(WebView view, String url) {
                String js = "renderMermaid('" + escapeJs(mermaidSource) + "')";
                webView.evaluateJavascript(js, null);
                // Both follow-ups wait a fixed two seconds for rendering; with equal delays the
                // capture is queued first, so the display capture is requested before rendered
                // becomes true. rendered is set whether or not the render worked; failure is
                // tracked separately by renderFailed.
                webView.postDelayed(() -> captureForDisplay(), 2000);
                webView.postDelayed(() -> markRendered(), 2000);
            }

            public final void captureForDisplay() {
                webView.evaluateJavascript("captureMermaidImageForDisplay()", null);
            }

            public final void markRendered() {
                rendered = true;
                // This is the only place the loading dialog shown in initData is dismissed.
                loadingDialog.dismiss();
            }
        });

        // 加载HTML文件
        webView.loadUrl("file:///android_asset/ai_mermaid.html");
    }

    //启动预览
    public static void start(Activity activity, int type, String data) {
        // Launch helper: type 0 opens on the image and any other value on the code list; data may
        // still carry Markdown fences, which initData strips.
        Intent intent = new Intent(activity, PreviewMermaidActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    //返回
    private void onBackClick(View v) {
        finish();
    }

    // 复制源码
    private void onCopyClick(View v) {
        //埋点记录
        EventTracker.trackEvent(PreviewMermaidActivity.this, "小理AI_AI对话_图表生成_复制代码", "小理AI_AI对话_图表生成_复制代码");
        // The cleaned source, not the raw extra, is what lands on the clipboard.
        if (!TextUtils.isEmpty(mermaidSource)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("mermaid", mermaidSource);
            clipboard.setPrimaryClip(clip);
            //toast提示
            ToastUtil.INSTANCE.show(PreviewMermaidActivity.this, "源码已复制");
        } else {
            ToastUtil.INSTANCE.show(PreviewMermaidActivity.this, "暂无内容，无法复制");
        }
    }

    // 下载
    private void onDownloadClick(View v) {
        //埋点记录
        EventTracker.trackEvent(PreviewMermaidActivity.this, "小理AI_AI对话_图表生成_下载", "小理AI_AI对话_图表生成_下载");
        // Download needs both source and the rendered flag, so taps before the two-second delay
        // after page load only show a toast.
        if (!TextUtils.isEmpty(mermaidSource) && rendered) {
            //保存图片到本地路径
            requestSaveImage();
        } else {
            ToastUtil.INSTANCE.show(PreviewMermaidActivity.this, "暂无内容，无法下载");
        }
    }

    // 查看图片
    private void onLookClick(View v) {
        // Each tab handler acts only on a real switch, so repeated taps neither log the event
        // again nor reset the zoom.
        if (viewMode != 0) {
            viewMode = 0;
            //埋点记录
            EventTracker.trackEvent(PreviewMermaidActivity.this, "小理AI_AI对话_图表生成_查看图片", "小理AI_AI对话_图表生成_查看图片");
            lookView.setBackgroundResource(R.drawable.ai_bottom_chart_select_white_bg);
            codeView.setBackgroundResource(R.drawable.ai_bottom_chart_noselect_white_bg);
            if (renderFailed) {
                mermaidView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else {
                Bitmap prevBitmap = null;
                if (imgView.getDrawable() != null) {
                    // The cast needs a BitmapDrawable, as set by showCapturedImage; with no
                    // drawable the zoom is still reset but no centering is done.
                    prevBitmap = ((BitmapDrawable) imgView.getDrawable()).getBitmap();
                }
                errorView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                mermaidView.setVisibility(View.VISIBLE);
                //适配屏幕
                final Bitmap displayBitmap = prevBitmap;
                // Deferred with post so the fit reads the view width later, not in the middle of
                // this handler while imgView is only just being made visible.
                imgView.post(() -> fitImageToView(displayBitmap));
            }
            listView.setVisibility(View.GONE);
        }
    }

    // 查看代码
    private void onCodeClick(View v) {
        if (viewMode != 1) {
            viewMode = 1;
            //埋点记录
            EventTracker.trackEvent(PreviewMermaidActivity.this, "小理AI_AI对话_图表生成_查看代码", "小理AI_AI对话_图表生成_查看代码");
            lookView.setBackgroundResource(R.drawable.ai_bottom_chart_noselect_white_bg);
            codeView.setBackgroundResource(R.drawable.ai_bottom_chart_select_white_bg);
            imgView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (renderFailed) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    //转义为JS单引号字符串内容
    public final String escapeJs(String source) {
        // Backslashes are doubled first so the escapes added afterwards are not doubled again;
        // e.g. the five characters a, quote, b, newline, c become the literal text a\'b\nc, which
        // the JS parser turns back into the original. Null yields an empty string.
        if (source == null) return "";
        return source.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    //展示渲染错误
    public final void showRenderError() {
        // Outside image mode the only visible effect is the hidden download button; the error pane
        // appears later when onLookClick sees renderFailed.
        renderFailed = true;
        downloadView.setVisibility(View.GONE);
        if (viewMode == 0) {
            mermaidView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    // 保存图片到本地路径
    public final void saveImage(String base64Image) {
        // Empty input or the literal text null counts as no image.
        if (TextUtils.isEmpty(base64Image) || "null".equals(base64Image)) {
            ToastUtil.INSTANCE.show(PreviewMermaidActivity.this, "保存失败");
            return;
        }
        // 去除可能的引号
        base64Image = base64Image.replace("\"", "");
        // 提取base64数据部分（如果包含data:image前缀）
        String pureBase64 = base64Image;
        int commaIndex = base64Image.indexOf(',');
        // Only the part after the first comma is decoded, so a data URL such as
        // data:image/png;base64,XXXX yields just the payload; plain base64 has no comma and is
        // used whole, and a comma at index 0 is left in place.
        if (commaIndex > 0) {
            pureBase64 = base64Image.substring(commaIndex + 1);
        }
        byte[] imageBytes = Base64.decode(pureBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap != null) {
            // Saving runs through MediaFileUtil; no success message is shown from here.
            MediaFileUtil.INSTANCE.saveBitmapInBackground(PreviewMermaidActivity.this, bitmap);
        } else {
            ToastUtil.INSTANCE.show(PreviewMermaidActivity.this, "保存失败，图片解析错误");
        }
    }

    // 将捕获图片用于显示
    public final void showCapturedImage(String base64Image) {
        // An empty capture counts as a render failure: the download button is hidden for the rest
        // of the screen's life, and the error pane shows at once only in image mode.
        if (TextUtils.isEmpty(base64Image) || "null".equals(base64Image)) {
            if (viewMode == 0) {
                errorView.setVisibility(View.VISIBLE);
                mermaidView.setVisibility(View.GONE);
            }
            downloadView.setVisibility(View.GONE);
            renderFailed = true;
            return;
        }
        // 去除可能的引号
        String cleanBase64 = base64Image.replace("\"", "");
        // 提取base64数据部分（如果包含data:image前缀）
        String pureBase64 = cleanBase64;
        int commaIndex = cleanBase64.indexOf(',') ;
        if (commaIndex > 0) {
            pureBase64 = cleanBase64.substring(commaIndex + 1);
        }
        byte[] imageBytes = Base64.decode(pureBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        // A bitmap that fails to decode leaves the view unchanged and sets no failure flag.
        if (bitmap != null) {
            imgView.setImageBitmap(bitmap);
            final Bitmap displayBitmap = bitmap;
            // Fitting is deferred so it runs after the new bitmap is set and reads imgView's
            // current width.
            imgView.post(() -> fitBitmapToView(displayBitmap));
        }
    }

    //保存失败提示
    public final void showSaveFailed() {
        ToastUtil.INSTANCE.show(PreviewMermaidActivity.this, "保存失败");
    }

    /**
     * 适应控件大小
     */
    public final void fitImageToView(Bitmap bitmap) {
        // Resets zoom to 1 and drops any pan, then shifts the image horizontally by half the spare
        // width; e.g. a 1080 px view and an 800 px bitmap give a shift of 140, while a 1500 px
        // bitmap gives -210, so both sides overflow equally. translateY is applied as the x
        // offset, and with a null bitmap only the reset happens.
        scale = 1.0f;
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        //居中
        if (bitmap != null) {
            float translateY = (imgView.getWidth() - bitmap.getWidth() * scale) / 2f;
            imageMatrix.postTranslate(translateY, 0);
        }
        imgView.setImageMatrix(imageMatrix);
    }

    /**
     * 适应控件大小
     */
    public final void fitBitmapToView(Bitmap bitmap) {
        // Same fit as fitImageToView but without the null check, so callers must pass a decoded
        // bitmap, as showCapturedImage does.
        scale = 1.0f;
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        //居中
        float translateY = (imgView.getWidth() - bitmap.getWidth() * scale) / 2f;
        imageMatrix.postTranslate(translateY, 0);
        imgView.setImageMatrix(imageMatrix);
    }

    /**
     * 图片触摸手势的处理
     */
    public final boolean onImageTouch(View v, MotionEvent event) {
        // Every event goes to the scale detector first so the scaling flag is current before the
        // drag logic reads it; returning true consumes the whole gesture so the view keeps
        // receiving moves.
        scaleDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                touchStartX = event.getX();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag works only with one finger and no pinch; a second finger's
                // ACTION_POINTER_DOWN ends dragging, and it stays off until the next ACTION_DOWN,
                // so lifting one finger after a pinch does not resume panning.
                if (dragging && !scaling) {
                    float dx = event.getX() - touchStartX;
                    float dy = event.getY() - touchStartY;
                    //拖动手势大于2px才进行view更新；
                    if (Math.abs(dx) > 2 || Math.abs(dy) > 2) {
                        imageMatrix.postTranslate(dx, dy);
                        imgView.setImageMatrix(imageMatrix);
                        // The origin advances only after a move is applied, so small moves
                        // accumulate; e.g. three 1 px moves give dx of 1, 2 and then 3, and only
                        // the third pans, by 3 px.
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;

        }
        return true;
    }

    /**
     * 去除代码的 markdown 包裹
     */
    public final String cleanMermaidCode(String mermaidCode) {
        // Removes every triple backtick anywhere, then for multi-line text drops the first line
        // only when it is exactly mermaid in any case, and joins the rest with a newline after
        // each. A fenced block with mermaid, graph TD and A-->B lines becomes "graph TD\nA-->B\n",
        // since split discards the trailing empty piece left by the closing fence. A first line
        // with extra spaces or a carriage return is kept; single-line input only loses backticks,
        // and input must be non-null.
        StringBuilder sb = new StringBuilder();
        List list = new ArrayList();
        //检查是否有 ```
        if (mermaidCode.contains("```")) {
            mermaidCode = mermaidCode.replaceAll("```", "");
        }
        //检查是否有换行
        if (mermaidCode.contains("\n")) {
            list.addAll(Arrays.asList(mermaidCode.split("\n")));
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    //首行为mermaid时跳过
                    String firstVal = (String) list.get(i);
                    if (!"mermaid".equalsIgnoreCase(firstVal)) {
                        sb.append((String) list.get(i)).append("\n");
                    }
                } else {
                    sb.append((String) list.get(i)).append("\n");
                }
            }
            mermaidCode = sb.toString();
        }
        return mermaidCode;
    }


    /**
     * 保存图片
     */
    public final void requestSaveImage() {
        // The capture is asked for only after storage permission is granted; evaluateJavascript
        // gets no callback, so the image can reach saveImage only through the bridge's
        // onImageCaptured. A denial does nothing, not even a toast.
        String openPermissionReason = "保存图片需申请读写内容的权限才能进行存储。";
        PermissionRequester.requestStoragePermission(PreviewMermaidActivity.this, openPermissionReason, new PermissionCallback() {
            @Override
            public void onGranted() {
                // 获取Mermaid图片data:image/...;base64（base64格式）并保存到本地路径
                webView.evaluateJavascript("captureMermaidImage()", null);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView releases the loaded page and its bridge before the activity's own
        // teardown runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * js桥接
     */
    public class JsBridge {
        /**
         * Methods marked JavascriptInterface can be called from page scripts through the
         * AndroidNativeApi object and run on a WebView background thread, so each reposts to the
         * main looper before touching views or flags.
         */
        @JavascriptInterface
        public void onImageCaptured(String base64Image) {
            new Handler(Looper.getMainLooper()).post(() -> {
                notifySaveImage(base64Image);
            });
        }

        @JavascriptInterface
        public void onImageSaveFailed() {
            new Handler(Looper.getMainLooper()).post(() -> {
                notifySaveFailed();
            });

        }

        @JavascriptInterface
        public void onImageCaptureFailed() {
            new Handler(Looper.getMainLooper()).post(() -> {
                notifyRenderError();
            });
        }

        /**
         * A page-side load signal is accepted and ignored; rendering is started from
         * WebViewClient.onPageFinished instead.
         */
        @JavascriptInterface
        public void onPageFinished() {

        }

        @JavascriptInterface
        public void onImageCapturedForDisplay(String base64Image) {
            new Handler(Looper.getMainLooper()).post(() -> {
                notifyCapturedImage(base64Image);
            });
        }

        /**
         * Plain forwarders to the activity's methods, reached on the main thread through the posts
         * above.
         */
        public final void notifySaveImage(String base64Image) {
            saveImage(base64Image);
        }

        public final void notifySaveFailed() {
            showSaveFailed();
        }

        public final void notifyCapturedImage(String base64Image) {
            showCapturedImage(base64Image);
        }

        public final void notifyRenderError() {
            showRenderError();
        }

    }

}
