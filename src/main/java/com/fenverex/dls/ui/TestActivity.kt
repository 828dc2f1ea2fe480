/*
 * Screen that shows a bundled HTML page in a WebView; its data and listener setup do nothing.
 */
package com.fenverex.dls.ui

import app.ui.binding.WebViewBinding2
import com.fenverex.dls.base.BaseActivity

class TestActivity : BaseActivity<WebViewBinding2>() {
    override fun initView() {
        // The android_asset path loads the page from the app's assets folder.
        binding.webView.loadUrl("file:///android_asset/viewpoint.html")
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object {
    }
}
