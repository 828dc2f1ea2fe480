/*
 * Shows a user's electronic business card as a web page. On start it shows a loading dialog and
 * asks CardViewModel for the card whose id came in the launch intent. The observer registered in
 * initView stores a non-null result and sets up the WebView to load the card's shareUrl. The
 * loading dialog is dismissed on error, on failure, on a null card, on a page load error, or by a
 * 2.5-second timer, whichever happens first.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import app.ui.binding.WebBinding
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.net.IStateObserver

//电子名片预览
class CardReviewActivity : BaseActivity<WebBinding>() {
    /**
     * Set only when the view model delivers a non-null card; setupWebView reads its shareUrl.
     */
    private var userCard: UserCardDto? = null
    private var cardId: String? = null
    private val viewModel: CardViewModel by viewModels()
    companion object {
        // A null cardId is passed on as is and reaches queryCardInfoV2 unchanged.
        fun start(act: Activity, cardId: String?) {
            val intent = Intent(act, CardReviewActivity::class.java)
            intent.putExtra("cardId", cardId)
            act.startActivity(intent)
        }
    }

    override fun initData() {
        showLoadingDialog()
        // Uses cardId, which initListener reads from the intent, so initListener has to run before
        // this or the query gets null. The dialog shown here stays up until one of the observer or
        // WebView paths dismisses it.
        viewModel.queryCardInfoV2(cardId,1)
    }

    override fun initListener() {
        cardId = intent.getStringExtra("cardId")
        binding.image.setOnClickListener { finish() }
    }

    override fun initView() {
        viewModel.searchResults.observe(this, object :
            IStateObserver<UserCardDto?>(null) {
            override fun onError(e: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardReviewActivity, e?.message)
            }
            override fun onFailed(data: BaseDto<UserCardDto?>?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardReviewActivity, data?.msg)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onDataChange(data: UserCardDto?) {
                // A null card ends loading with nothing shown; a non-null one leaves the dialog up
                // for setupWebView to close.
                if (data != null) {
                    userCard = data
                    setupWebView()
                }else{
                    dismissLoadingDialog()
                }
            }
        })
    }

    private fun setupWebView() {
        val webView = binding.webView
        // Remote debugging of web content is switched on only when the app is built debuggable;
        // this static setting applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        val settings = webView.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.blockNetworkImage = false
        settings.domStorageEnabled = true //启用DOM storage
        // MIXED_CONTENT_COMPATIBILITY_MODE, as WebCardFragment sets it: an HTTPS card page loads no
        // plain HTTP scripts, while passive content such as images may still load.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.javaScriptCanOpenWindowsAutomatically = true
        webView.requestFocus() //使支持获得焦点
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                dismissLoadingDialog()
            }

            // Returning true in every case means the WebView never navigates on its own: tel:
            // links go to the dialer, and any other link is loaded into this same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //点击电话超链接后，拦截调用拨号
                if (url.startsWith("tel:")) {
                    val tel = Uri.parse(url)
                    val it = Intent(Intent.ACTION_VIEW, tel)
                    // If no app handles tel:, the exception is swallowed and the tap does nothing.
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                    }
                } else view.loadUrl(url)
                return true
            }
        }
        // With no shareUrl the WebView stays empty, and only the timer below closes the dialog.
        if (userCard != null && !TextUtils.isEmpty(userCard!!.shareUrl)) {
            webView.loadUrl(userCard!!.shareUrl!!)
        }
        //2.5秒后关闭加载框
        object : CountDownTimer(2500, 2500) {
            override fun onTick(millisUntilFinished: Long) {}
            /**
             * The interval equals the 2500 ms total, so onTick does no work. onFinish closes the
             * dialog 2.5 s after setup even if the page is still loading. If onReceivedError
             * already dismissed it, this is a second call.
             */
            override fun onFinish() {
                dismissLoadingDialog()
            }
        }.start()
    }

}
