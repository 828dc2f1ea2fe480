/*
 * A WebChromeClient whose title callback only passes through to the default implementation.
 */
package com.fenverex.dls.ui.my.view

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ReceivedTitleChromeClient() : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
