/*
 * Shows the user's card in a WebView by fetching it through CardViewModel, loading a fixed page
 * and handing the card to that page as JSON. onViewReady registers for EventBus and observes
 * searchResults before calling loadData. Each non-null result is stored in card and passed to
 * setupWebView, whose onPageFinished pushes it into the page through callJs and starts
 * HideLoadingTimer to drop the loading indicator. View model errors and failures dismiss loading
 * and show a toast instead. The page calls back through JsBridge, and a CardSaveEvent triggers a
 * fresh query.
 */
package com.fenverex.dls.ui.my.view.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.bean.CardWebImgEvent
import com.fenverex.dls.event.CardSaveEvent
import com.fenverex.dls.net.IStateObserver
import com.google.gson.Gson
import databinding.FragmentWebCardBinding
import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel

class WebCardFragment : BaseBindingFragment<FragmentWebCardBinding>() {

    private var firstParam: String? = null
    private var secondParam: String? = null

    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes with
     * it.
     */
    private val cardViewModel: CardViewModel by viewModels()

    // Calls a JavaScript function of the loaded page with the given arguments
    fun callJs(cb:String,params:String) {
        // params is inserted as raw script, so it must be a valid JS expression; for example cb
        // "load" with params {"a":1} gives javascript:load({"a":1}).
        val javaScript: String = java.lang.String.format("javascript:%s(%s)", cb,params)
        binding.webView.loadUrl(javaScript);
    }

    private fun getViewModel(): CardViewModel {
        return cardViewModel
    }

    /**
     * Null until the first non-null result arrives in onDataChange; exposed through getCard.
     */
    private var card:UserCardDto? = null

    /**
     * The loading shown here is dismissed either by the observer's error paths or by
     * HideLoadingTimer once the page has loaded.
     */
    fun loadData(isShowLoading:Boolean=true){
        Logger.log("getData")
        if(isShowLoading){
            showLoading()
            getViewModel().queryCardInfo(3)
        }
    }

    fun resetState(){}

    /**
     * No thread mode is given, so EventBus delivers this on the thread that posts the event; it
     * works only while registered in onViewReady.
     */
    @Subscribe
    fun cardSaveEvent(cardSaveEvent: CardSaveEvent){
        if(cardSaveEvent.cardPosition==0){
            loadData()
        }else{
            loadData()
        }
    }

    /**
     * Exposed to the page under the name JavaScriptInterface in setupWebView.
     */
    class JsBridge(private val context: Context,private val activity: Activity) {

        @JavascriptInterface
        fun actionClick(event:String) {
            Logger.log("event ${event}  ")
            // Expects JSON with an event name and a data object; an unrecognised event name
            // matches no branch and is only logged.
            val cardWebImgEvent = Gson().fromJson(event,CardWebImgEvent::class.java)
            if(cardWebImgEvent.event=="onImagePreview"){
                PicturePreviewActivity.start(activity,cardWebImgEvent.data.index,cardWebImgEvent.data.images as ArrayList<String>)
            }else if(cardWebImgEvent.event=="onCopyText"){
                Logger.log("value ${cardWebImgEvent.data.value} message ${cardWebImgEvent.data.message}")

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("simple text", cardWebImgEvent.data.value)
                clipboard.setPrimaryClip(clip)
                ToastUtil.show(context,cardWebImgEvent.data.message)
            }else if(cardWebImgEvent.event=="onEdit"){
                EditCardActivity.start(context as Activity,2)
            }
            Logger.log("data ${cardWebImgEvent.data.index}")
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(card:UserCardDto) {
        val cardUrl = "https://app.example/app/web/visitCard"
        val cardHost = Uri.parse(cardUrl).host
        // Remote debugging of page contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        binding.webView.requestFocus()
        // Added before loadUrl so the bridge object is available when the page runs.
        binding.webView.addJavascriptInterface(JsBridge(requireContext(),requireActivity()),"JavaScriptInterface")
        binding.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Serialises the card passed to setupWebView and sends it to the page's load
                // function.
                val cardJson = Gson().toJson(card)
                callJs("load",cardJson)

                // Gives the page 200 ms after load before the loading indicator goes away.
                HideLoadingTimer(this@WebCardFragment).start()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

            // Routes every navigation itself: tel links and foreign links go to other apps, and
            // only HTTPS links on the card page's host stay in this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.log("no activity for ${url}")
                    }
                } else if ("https".equals(uri.scheme, ignoreCase = true) && cardHost != null && cardHost.equals(uri.host, ignoreCase = true)) {
                    view.loadUrl(url)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        Logger.log("no activity for ${url}")
                    }
                }
                // Always true, so the WebView never follows a link on its own; in-app loads happen
                // only through view.loadUrl above.
                return true
            }
        }
        // Runs on every successful result, so each reload fetches the page again and reapplies all
        // settings.
        binding?.webView?.loadUrl(cardUrl)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WebCardFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    fun getCard(): UserCardDto? {
        return card
    }


    override fun onDestroyView() {
        // Pairs with the register in onViewReady; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        getViewModel().searchResults.observe(viewLifecycleOwner,object : IStateObserver<UserCardDto>(null) {
            override fun onError(e: Throwable?) {
                dismissLoading()
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<UserCardDto>?) {
                dismissLoading()
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(data: UserCardDto?)
            {
                // A null result leaves card and the page unchanged.
                if (data != null) {
                    card = data
                    setupWebView(data)
                }
            }

            override fun onDissmiss(){}
        })

        resetState()
        // The observer is attached first, so the result of this query is always delivered to it.
        loadData()
    }

}
