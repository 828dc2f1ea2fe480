/*
 * Grows a WebView to fit its page: while attached, a poller reads the body's offsetHeight through
 * JavaScript every 200 ms and writes the scaled result into the view's layout height. Polling
 * starts in onAttachedToWindow and stops on detach or destroy. The polling flag lets a callback
 * already in flight end without rescheduling.
 */
package com.fenverex.dls.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class WrapWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var lastHeight = -1
    private var polling = false

    private val heightPoller = object : Runnable {
        override fun run() {
            if (!polling || !isAttachedToWindow) return
            evaluateJavascript(
                "document.getElementsByTagName('body')[0].offsetHeight"
            ) { raw ->
                try {
                    var h = raw.toInt()
                    // 适配高分屏：按屏幕密度缩放
                    h = (h * this@WrapWebView.scale).toInt() + 100
                    if (lastHeight != h && h > 0) {
                        lastHeight = h
                        setContentHeight(lastHeight)
                    }
                } catch (_: Exception) {
                    // 异常不停，继续轮询
                }
                // This is scheduled from inside the callback, so the next poll waits for this
                // result; a parse failure still reschedules.
                postDelayed(this, 200)
            }
        }
    }

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        webChromeClient = WebChromeClient()
        webViewClient = WebViewClient()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        polling = true
        post(heightPoller)
    }

    override fun onDetachedFromWindow() {
        stopPolling()
        super.onDetachedFromWindow()
    }

    override fun destroy() {
        stopPolling()
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        clearHistory()
        super.destroy()
    }

    /**
     * Expects layout params to exist, as they do once the view has a parent.
     */
    private fun setContentHeight(h: Int) {
        val lp = layoutParams
        lp.height = h
        layoutParams = lp
    }

    private fun stopPolling() {
        polling = false
        removeCallbacks(heightPoller)
    }

    companion object
}
