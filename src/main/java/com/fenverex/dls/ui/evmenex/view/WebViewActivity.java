/*
 * Full-screen web page viewer opened with a URL and an optional title in its extras. initView
 * turns on zoom, wide viewport, JavaScript, DOM storage and database support, and turns off file
 * access. It keeps every link navigation inside the same WebView and shows a loading dialog that
 * the page-finished callback dismisses. The back key steps through the WebView history before the
 * screen closes, while the header view closes it at once.
 */
package com.fenverex.dls.ui.evmenex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebViewBinding;

import com.fenverex.dls.base.BaseActivity;

public class WebViewActivity extends BaseActivity<WebViewBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages loaded in this WebView first; the activity closes only when no
        // history is left.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView() {
        String url = getIntent().getStringExtra("http_url");
        String title = getIntent().getStringExtra("http_title");
        // A null or empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            getBinding().textView.setText(title);
        }
        getBinding().relativeLayout.setOnClickListener(this::onCloseClicked);
        getBinding().webView.getSettings().setSupportZoom(true);
        getBinding().webView.getSettings().setUseWideViewPort(true);
        getBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setAllowFileAccess(false);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getBinding().webView.getSettings().setDatabaseEnabled(true);
        getBinding().webView.requestFocus();
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Runs after every finished page, including later link navigations that showed no
                // dialog.
                dismissLoadingDialog();
                super.onPageFinished(webView, s);
            }

            // Loading the URL here and returning true keeps every link, including links to other
            // sites, in this WebView rather than handing it to a browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 覆盖网页链接
                webView.loadUrl(s);
                return true;
            }
        });
        // With no URL nothing loads and no dialog appears, leaving a blank page.
        if (!TextUtils.isEmpty(url)) {
            showLoadingDialog();
            getBinding().webView.loadUrl(url);
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    public static void launch(Activity activity, String url, String title) {
        //存放跳转需要的数据
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("http_url", url);
        intent.putExtra("http_title", title);
        activity.startActivity(intent);
    }
}
