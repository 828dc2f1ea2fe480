/*
 * Shows a poster of a law-news article and shares it as an image. `onCreate` binds the views, then
 * `initData` reads the title, media name, date, content, link, id and type from the intent, and
 * `showQrCode` draws a QR code for the link. Each share button captures the poster area as a
 * bitmap with `captureShareView`, passes it to the chosen channel and closes the screen. Copy link
 * puts the URL on the clipboard instead. Saving to the phone waits for a storage permission grant.
 * The cancel area and the back key both close the screen with the same pair of animations.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import app.util2.MediaFileUtil;
import app.util2.PermissionRequester;

import share.DingShareHelper;
import share.ShareStatistics;
import share.QrCodeGenerator;
import share.ShareHelper;
import share.ShareUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import log.Logger;

import permission.PermissionCallback;

/**
 * 法信文章分享---海报分享
 */

public class LawnewsPosterActivity extends Activity {

    public String newsTitle;
    public String mediaName;
    public String newsDate;
    public String newsContent;
    public String shareUrl;
    /**
     * Matches any run from `<` to the next `>`, so `<p>abc</p>` becomes `abc`.
     */
    public String htmlTagRegex = "<[^>]+>";

    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_author)
    TextView tvNewsAuthor;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;
    @BindView(R.id.tv_news_content)
    TextView tvNewsContent;
    @BindView(R.id.iv_code_img)
    ImageView ivCodeImg;
    @BindView(R.id.tv_cancel_share)
    TextView tvCancelShare;
    @BindView(R.id.rl_bottom_layout)
    MyRoundLayout rlBottomLayout;
    @BindView(R.id.ll_bottom_wechat)
    LinearLayout llBottomWechat;
    @BindView(R.id.ll_bottom_wechatmoment)
    LinearLayout llBottomWechatmoment;
    @BindView(R.id.ll_bottom_dingtalk)
    LinearLayout llBottomDingtalk;
    @BindView(R.id.ll_bottom_haibao)
    LinearLayout llBottomHaibao;
    @BindView(R.id.ll_bottom_weblog)
    LinearLayout llBottomWeblog;
    @BindView(R.id.rl_share_view)
    LinearLayout rlShareView;// 截图的区域
    @BindView(R.id.ll_code_layout)
    LinearLayout llCodeLayout;//二维码外层的布局

    //特殊处理日期
    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used to show a date parsed with the full pattern without its seconds field.
     */
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * 截屏
     */
    public Bitmap captureShareView() {
        // The captured area is the `rl_share_view` container, so anything outside it never appears
        // in the shared image.
        final View rl_share_view = rlShareView;
        rl_share_view.setDrawingCacheEnabled(true);
        rl_share_view.buildDrawingCache();
        // Re-measuring at the current width and height needs a view that is already laid out; at
        // zero size the bitmap creation below would fail, so this should run only after the screen
        // is visible.
        rl_share_view.measure(
                View.MeasureSpec.makeMeasureSpec(rl_share_view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rl_share_view.getHeight(), View.MeasureSpec.EXACTLY));
        rl_share_view.layout((int) rl_share_view.getX(), (int) rl_share_view.getY(),
                (int) rl_share_view.getX() + rl_share_view.getMeasuredWidth(),
                (int) rl_share_view.getY() + rl_share_view.getMeasuredHeight());
        // The bitmap is taken from the drawing cache before the cache is disabled and destroyed,
        // so these steps must stay in this order.
        Bitmap bitmap = Bitmap.createBitmap(rl_share_view.getDrawingCache(), 0, 0,
                rl_share_view.getMeasuredWidth(), rl_share_view.getMeasuredHeight());
        rl_share_view.setDrawingCacheEnabled(false);
        rl_share_view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 填充页面数据
     */
    public final void initData() {
        newsTitle = getIntent().getStringExtra("titleStr");
        mediaName = getIntent().getStringExtra("mediaNameStr");
        newsDate = getIntent().getStringExtra("newsDateStr");
        // `contentStr` must be present: a null value fails at the first `replaceAll` below.
        newsContent = getIntent().getStringExtra("contentStr");
        shareUrl = getIntent().getStringExtra("shareUrl");
        newsId = getIntent().getStringExtra("newId");
        newsType = getIntent().getStringExtra("type");
        String showText = "";
        newsContent = newsContent.replaceAll("&nbsp;", "");
        // Tags are removed case-insensitively after `&nbsp;`, leaving plain text for the length
        // check.
        newsContent = Pattern.compile(htmlTagRegex, Pattern.CASE_INSENSITIVE).matcher(newsContent).replaceAll("");
        // Longer text is cut at sentence ends. With two 100-character sentences, the first gives
        // 101 characters with its `。` and the second makes 202, so the loop stops. The result can
        // therefore run past 140 characters and always ends in `。`, even when the source text has
        // none.
        if (newsContent.length() > 140) {
            String[] splitContent = newsContent.split("。");
            for (int j = 0; j < splitContent.length; j++) {
                showText = showText + splitContent[j];
                showText += "。";
                if (showText.length() > 140) {
                    break;
                }
            }
        } else {
            showText = showText + newsContent;
        }
        Logger.log(showText);
        tvNewsTitle.setText(newsTitle);
        tvNewsAuthor.setText(mediaName);
        try {
            // A date in the full pattern is reshown without seconds; any parse failure falls back
            // to the raw string.
            Date date = fullDateFormat.parse(newsDate);
            tvNewsDate.setText(shortDateFormat.format(date));
        } catch (Exception e) {
            tvNewsDate.setText(newsDate);
        }
        // Newlines, spaces and `&nbsp;` are removed only from the displayed text, not from
        // `newsContent`.
        tvNewsContent.setText(showText.replaceAll("\n", "").replaceAll(" ", "").replaceAll("&nbsp;", ""));
        //点击空白部分关闭分享
        tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The transition is overridden right after `finish` so that closing plays these
                // animations.
                overridePendingTransition(R.anim.anim_show_share, R.anim.anim_hide_share);
            }
        });
    }

    public String newsId;
    public String newsType;

    //显示二维码
    public final void showQrCode() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_logo);
        // The QR code is 400 by 400 pixels and encodes `shareUrl`, with the logo drawn at a 0.2
        // scale.
        Bitmap qrImage = QrCodeGenerator.createQrCode(shareUrl, 400, 400,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2F);
        ivCodeImg.setImageBitmap(qrImage);
    }

    // 显示弹框
    public void showToast(String msg) {
        // Empty or null messages are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(LawnewsPosterActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 动画效果
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_show_share, R.anim.anim_hide_share);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawnews_saoma_poster);
        // Binding has to follow `setContentView` and come before `initData`, which writes to the
        // bound views.
        ButterKnife.bind(this);
        initData();
        // Runs after `initData` because the QR code needs the `shareUrl` read there.
        showQrCode();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Resets the window alpha to fully opaque on every start.
        wl.alpha = 1.0f; // 设置该Activity的透明度
        window.setAttributes(wl);
    }

    @OnClick({R.id.ll_bottom_haibao, R.id.ll_bottom_wechat, R.id.ll_bottom_wechatmoment, R.id.ll_bottom_weblog, R.id.ll_bottom_dingtalk, R.id.ll_copylink_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each share branch captures a new bitmap at click time and closes the screen after
            // handing it over.
            case R.id.ll_bottom_wechat://点击微信好友
                // The flag is true for the friend button and false for the moments button below.
                ShareUtils.shareBitmapToWechat(LawnewsPosterActivity.this, captureShareView(), true);
                // Share statistics are recorded only for the two WeChat options.
                ShareStatistics.recordShare(newsId, "news");
                finish();
                break;
            case R.id.ll_bottom_wechatmoment://点击朋友圈
                ShareUtils.shareBitmapToWechat(LawnewsPosterActivity.this, captureShareView(), false);
                ShareStatistics.recordShare(newsId, "news");
                finish();
                break;
            case R.id.ll_bottom_dingtalk://钉钉
                DingShareHelper.shareBitmap(this, captureShareView());
                finish();
                break;
            case R.id.ll_bottom_haibao://保存图片到手机
                // The save and the close happen only inside `onGranted`; on denial the screen
                // stays open.
                PermissionRequester.requestPermission(this, "保存图片需申请读写内容的权限才能进行存储。", new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        MediaFileUtil.INSTANCE.saveBitmapInBackground(LawnewsPosterActivity.this, captureShareView());
                        finish();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            case R.id.ll_bottom_weblog://微博分享
                ShareHelper.shareBitmap(this, captureShareView());
                finish();
                break;
            case R.id.ll_copylink_layout://复制链接
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // `ll_copylink_layout` has no bound field, so this click is wired through the
                // `@OnClick` id list alone.
                cm.setPrimaryClip(ClipData.newPlainText("Label", shareUrl));
                showToast("链接已复制");
                finish();
                break;
        }
    }

}
