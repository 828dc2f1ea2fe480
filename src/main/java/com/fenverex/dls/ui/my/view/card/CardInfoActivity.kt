/*
 * Shows the user's business card as a web page in a WebView that the activity builds itself, with
 * a header overlay that restyles as the page scrolls. The flow runs in order: initData asks the
 * view model for all cards, the lawfirmResult observer either queries the first card's details or
 * opens a card list dialog, and the searchResults observer stores the card in userCard and
 * rebuilds the WebView. The rebuilt view loads h5Url and then pushes the card as JSON into the
 * page's load function. Page events come back through WebBridge, CardSave2Event on EventBus and
 * the share dialogs. loadType is the shared state that tells the list observer which branch to
 * take.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.annotation.RequiresApi

import app.util2.EventTracker
import app.util2.ToastUtil
import app.util3.StatusBarUtil
import app.ui.binding.DetailHeaderBinding
import app.viewmodel3.CardViewModel

import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CardSave2Event
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.bean.CardWebEvent
import com.fenverex.dls.dto.vo.VipCommonUpdateVO
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.my.userinfo.BusinessCardDialog
import com.fenverex.dls.ui.my.userinfo.CardListDialog
import com.fenverex.dls.ui.my.userinfo.CardShareDialog
import com.fenverex.dls.widget.ScrollChangeWebView
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CardInfoActivity : BaseActivity<DetailHeaderBinding>() {

    /**
     * The only live card page: it is replaced on every card detail result and is null after
     * releaseWebView.
     */
    private var webView: ScrollChangeWebView? = null
    /**
     * The last card from searchResults; it is null until the first detail arrives, and it gates
     * the toolbar style, the bridge, the page URL and the share menu.
     */
    private var userCard: UserCardDto? = null
    /**
     * Platform status bar height in pixels, used both as the header divider height and as the
     * scroll threshold in updateToolbarStyle.
     */
    private var statusBarHeight = 0
    /**
     * Set just before each loadAllCards: 0 by initData, 1 by refresh and by reloadCardAfterChange.
     */
    private var loadType = 0
    /**
     * Size of the last non-empty card list, handed to CardListDialog.newInstance.
     */
    private var cardCount = 0;
    /**
     * Points task rule from the SHARE_SCORE_PARAM extra; when it is empty, sharing submits
     * nothing.
     */
    private var shareScore: String = ""

    /**
     * Loads "javascript:cb(params)" into the current page, with params inserted as raw text, so it
     * must already be a JS expression; a Gson JSON object gives load({...}). Nothing runs if
     * either argument is empty or there is no page, and exceptions are only printed.
     */
    private fun evaluateJs(cb: String, params: String) {
        try {
            if (TextUtils.isEmpty(cb) || TextUtils.isEmpty(params)) return
            val webView = webView ?: return
            val javascript = "javascript:$cb($params)"
            webView.loadUrl(javascript)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposed to the page as "JavaScriptInterface"; it holds the card it was built with, so each
     * rebuilt WebView gets a bridge for its own card, and createWebView passes the activity as
     * both mContext and activity.
     */
    @Suppress("unused")
    internal class WebBridge(var mContext: Context, var activity: Activity, val mUserCardDto: UserCardDto) {

        /**
         * Parses the page's JSON event. "gotoAdd" opens CardStepTwoActivity for the bridge's card,
         * "onChange" hops to the UI thread (bridge calls arrive off it) to reload the list, and
         * any other event is ignored.
         */
        @JavascriptInterface
        fun actionClick(event: String) {
            val webEvent = Gson().fromJson(event, CardWebEvent::class.java)
            if (webEvent.event == "gotoAdd") {
                CardStepTwoActivity.launch(mContext as Activity, mUserCardDto.cardId)
            } else if (webEvent.event == "onChange") {
                activity.runOnUiThread {
                    (activity as CardInfoActivity).reloadCardAfterChange()
                }
            }
        }

    }

    private val viewModel by viewModels<CardViewModel>()

    /**
     * loadType 0 makes the list result go straight on to the first card's details; the loading
     * dialog stays up through both requests.
     */
    override fun initData() {
        showLoadingDialog()
        loadType = 0
        viewModel.loadAllCards()
    }

    override fun initListener() {
        shareScore = intent.getStringExtra("SHARE_SCORE_PARAM") ?: ""
        setStatusBarColor(Color.TRANSPARENT)
        // The status bar height is looked up by name among platform resources, and the divider is
        // sized to it so the header content sits below the bar.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resId)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            statusBarHeight
        )
        binding.topDivider.layoutParams = params
        // The header views act as buttons: leftImage goes back, rightImage reloads into the card
        // list dialog, titleText edits and subtitleText shares.
        binding.leftImage.setOnClickListener { onBackClick(it) }
        binding.rightImage.setOnClickListener { onRefreshClick(it) }
        binding.titleText.setOnClickListener {onEditClick(it) }
        binding.subtitleText.setOnClickListener { onShareClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * loadType 1 makes the coming list result open the list dialog instead of reloading the first
     * card.
     */
    private fun onRefreshClick(view: View) {
        loadType = 1
        showLoadingDialog()
        viewModel.loadAllCards()
    }

    /**
     * With a card the editor opens in mode 1 for its id; without one, it opens with no id.
     */
    private fun onEditClick(view: View) {
        EventTracker.trackEvent(this, "律师名片_编辑名片", "")
        if (userCard != null) {
            CardStepTwoActivity.launch(this, userCard!!.cardId, type = 1)
        } else {
            CardStepTwoActivity.launch(this, null)
        }
    }

    private fun onShareClick(view: View) {
        EventTracker.trackEvent(this, "律师名片_分享名片", "")
        showMoreMenu()
    }

    /**
     * Receives events only between register in initView and unregister in onDestroy; a null event
     * requests details with a null id.
     */
    @Subscribe
    @Suppress("unused")
    fun cardSaveEvent(event: CardSave2Event?) {
        requestSaveCard(event?.cardId, 1)
    }

    /**
     * type is passed through unchanged: 1 from the save event and 2 from the list dialog and the
     * first load; the result comes back through the searchResults observer.
     */
    fun requestSaveCard(cardId: String?, type: Int) {
        showLoadingDialog()
        viewModel.queryCardInfoV2(cardId, type)
    }

    /**
     * Same steps as the refresh button; WebBridge calls it on the UI thread after an "onChange"
     * page event.
     */
    fun reloadCardAfterChange() {
        loadType = 1
        showLoadingDialog()
        viewModel.loadAllCards()
    }

    override fun initView() {
        setStatusBarColor(Color.TRANSPARENT)
        // Registration happens before the observers are attached, so a CardSave2Event can arrive
        // from this point on.
        EventBus.getDefault().register(this)
        // Null data changes nothing and leaves the loading dialog up; an empty list dismisses it
        // with a toast. In the loadType 0 branch the dialog stays open because a detail query
        // follows.
        viewModel.lawfirmResult.observe(this, object : IStateObserver<List<UserCardDto>>(null) {
            override fun onDataChange(data: List<UserCardDto>?) {
                if (data != null) {
                    if (!data!!.isEmpty()) {
                        cardCount = data.size
                        // loadType 0 loads the first card, otherwise the card list is shown
                        if (loadType == 0) {
                            viewModel.queryCardInfoV2(data[0].cardId, 2)
                        } else {
                            dismissLoadingDialog()
                            showCardListDialog()
                        }
                    } else {
                        dismissLoadingDialog()
                        ToastUtil.show(this@CardInfoActivity, "加载失败")
                    }
                }
            }

            override fun onFailed(data: BaseDto<List<UserCardDto>>?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardInfoActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardInfoActivity, e?.message)
            }

        })
        // userCard is set before rebuilding, because createWebView reads it for the bridge, the
        // URL and the first toolbar style. On success the loading dialog is closed by the page
        // error handler or the 3-second timer, not here.
        viewModel.searchResults.observe(
            this,
            object : IStateObserver<UserCardDto>(null) {
                @RequiresApi(api = Build.VERSION_CODES.M)
                override fun onDataChange(data: UserCardDto?) {
                    if (data != null) {
                        userCard = data
                        releaseWebView()
                        createWebView()
                    } else {
                        dismissLoadingDialog()
                    }
                }

                override fun onDissmiss() {

                }

                override fun onFailed(data: BaseDto<UserCardDto>?) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@CardInfoActivity, data?.msg)
                }

                override fun onError(e: Throwable?) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@CardInfoActivity, e?.message)
                }
            }
        )
        // Result of submitPointsTask: success posts VipCommonUpdateVO to EventBus subscribers, and
        // failures are silent.
        viewModel.typeResult.observe(
            this,
            object : IStateObserver<String>(null) {
                override fun onDataChange(data: String?) {
                    EventBus.getDefault().post(VipCommonUpdateVO());
                }

                override fun onFailed(data: BaseDto<String>?) {

                }

                override fun onError(e: Throwable?) {
                }
            }
        )
    }

    /**
     * Requires a non-null userCard, which the bridge line asserts. Order: settings, bridge,
     * client, URL load, scroll listener, attach to leftBadge, and then the timer that ends the
     * loading dialog.
     */
    fun createWebView() {
        webView = ScrollChangeWebView(this)
        // Runs before any scrolling, with scrollY 0, so the header starts in its at-top style.
        updateToolbarStyle(webView!!)
        webView?.let {
            // Remote inspection is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true // 适配webview大小
            it.settings.javaScriptEnabled = true // 开启JavaScript支持
            it.settings.blockNetworkImage = false
            it.settings.allowFileAccess = true
            it.settings.domStorageEnabled = true
            it.settings.databaseEnabled = true
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.requestFocus()
            // The name must match the object the page's script calls.
            it.addJavascriptInterface(WebBridge(this, this, userCard!!), "JavaScriptInterface")

            it.webViewClient = object : WebViewClient() {
                // After each finished page with a non-empty URL, the card is sent to the page's
                // load(); same-origin navigations load into this view too, so the card is sent
                // again after each of them.
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        if (userCard != null && !TextUtils.isEmpty(url)) {
                            super.onPageFinished(view, url)
                            val userCardJo = Gson().toJson(userCard)
                            evaluateJs(
                                "load",
                                userCardJo
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // Any reported load error ends the loading dialog early.
                    dismissLoadingDialog()
                }

                // Every branch returns true, so the WebView never navigates on its own. tel: links
                // go to ACTION_VIEW, same-origin URLs are loaded into this view, and all others go
                // to another app; if no app can take a URL, the exception is only printed.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith("tel:")) {
                        // 处理电话点击事件
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    } else if (isCardPageUrl(url)) {
                        view.loadUrl(url)
                        return true
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                }
            }

            // Without an h5Url the view stays blank, and the timer still ends the loading dialog.
            if (userCard != null && !TextUtils.isEmpty(userCard!!.h5Url)) {
                it.loadUrl(userCard!!.h5Url!!)
            }
            it.setOnCustomScrollChangeListener { _, _, _, _ ->
                updateToolbarStyle(it)
            }
        }
        // leftBadge is the container for the page; releaseWebView detaches the old view first, so
        // rebuilds never stack views.
        binding.leftBadge.addView(webView)
        // One-shot: it dismisses the loading dialog 3000 ms after attaching, whatever the page
        // load's progress.
        object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dismissLoadingDialog()
            }
        }.start()
    }

    private fun isCardPageUrl(url: String): Boolean {
        val base = userCard?.h5Url ?: return false
        val target = Uri.parse(url)
        val origin = Uri.parse(base)
        if (target.host.isNullOrEmpty()) return false
        return target.scheme.equals(origin.scheme, true) &&
            target.host.equals(origin.host, true) &&
            target.port == origin.port
    }

    /** Clears, detaches and destroys the card page, if there is one. */
    private fun releaseWebView() {
        if (webView != null) {
            // The view is detached before destroy, and the field is cleared so later calls do
            // nothing; this runs before each rebuild and in onDestroy.
            webView!!.clearCache(true)
            (webView!!.parent as? ViewGroup)?.removeView(webView)
            webView!!.destroy()
            webView = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
        // Unregistering stops cardSaveEvent from being called on a finished activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        StatusBarUtil.setTranslucentStatusBar(this)
    }

    fun showMoreMenu() {
        // With no card or no layoutType, no menu opens. layoutType 8 gets CardShareDialog and
        // every other value gets BusinessCardDialog; both callbacks end in the same points
        // submission.
        if (userCard == null || userCard!!.layoutType == null) {
            return
        }
        if (userCard!!.layoutType != null && userCard!!.layoutType == 8) {
            CardShareDialog.CardShareDialogBuilder(this).bindCard(userCard!!) {
                reloadCardForSingle()
            }.createDialog().show()
        } else {
            BusinessCardDialog.CardDialogBuilder(this).setCardData(userCard!!) {
                reloadCardForGroup()
            }.createDialog().show()
        }
    }

    /**
     * The result arrives through the typeResult observer; reloadCardForGroup does the same.
     */
    private fun reloadCardForSingle() {
        if (TextUtils.isEmpty(shareScore)) return
        viewModel.submitPointsTask(shareScore)
    }

    private fun reloadCardForGroup() {
        if (TextUtils.isEmpty(shareScore)) return
        viewModel.submitPointsTask(shareScore)
    }
    /**
     * The back action opens the editor with no id. Item position 1 loads that card here with type
     * 2, and any other position opens the editor in mode 1 for it.
     */
    fun showCardListDialog() {
        val listDialog: CardListDialog = CardListDialog.newInstance(cardCount)
        listDialog.setBackListener {
            val param = UserCardDto()
            if (userCard != null) {
                param.nickName = userCard!!.nickName
                param.encryptMobile = userCard!!.encryptMobile
            }
            CardStepTwoActivity.launch(this@CardInfoActivity, null)
            listDialog.dismiss()
        }
        listDialog.setItemListener { position, item ->
            if (position == 1) {
                requestSaveCard(item?.cardId, 2)
            } else {
                CardStepTwoActivity.launch(this@CardInfoActivity, item?.cardId, type = 1)
            }
            listDialog.dismiss()
        }
        listDialog.show(supportFragmentManager, "")
    }

    private fun setStatusBarColor(color: Int) {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Assigning systemUiVisibility replaces every flag on the decor view, so in
        // updateToolbarStyle the icon calls come after this one. The layout flags let the header
        // draw under the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The statusBarColor below takes effect only when the window draws its system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Chooses among three header styles. Scrolled at least statusBarHeight: white bar, dark icons
     * and a dialog_bg row. At the top with a layoutType other than 8: transparent bar with light
     * icons and white assets. At the top with layoutType 8, or with no card: transparent bar with
     * dark icons. Example: with a height of 72 px, scrollY 72 gives the scrolled style and 71 the
     * top style.
     */
    fun updateToolbarStyle(webView: ScrollChangeWebView) {
        if (userCard != null) {
            if (webView.scrollY >= statusBarHeight) {
                binding.leftImage.setImageResource(R.drawable.back2)
                binding.valueText.setTextColor(resources.getColor(R.color.font))
                binding.rightImage.setImageResource(R.mipmap.images)
                setStatusBarColor(Color.WHITE)
                StatusBarUtil.setDarkStatusBarIcons(this@CardInfoActivity)
                binding.rightRow.setBackgroundColor(resources.getColor(R.color.dialog_bg))
            } else {
                if (userCard!!.layoutType == null || userCard!!.layoutType != 8) {
                    binding.leftImage.setImageResource(R.drawable.back)
                    binding.valueText.setTextColor(resources.getColor(R.color.dialog_bg))
                    binding.rightImage.setImageResource(R.mipmap.images_white)
                    setStatusBarColor(Color.TRANSPARENT)
                    StatusBarUtil.setLightStatusBarIcons(this@CardInfoActivity)
                } else {
                    binding.leftImage.setImageResource(R.drawable.back2)
                    binding.valueText.setTextColor(resources.getColor(R.color.font))
                    binding.rightImage.setImageResource(R.mipmap.images)
                    setStatusBarColor(Color.TRANSPARENT)
                    StatusBarUtil.setDarkStatusBarIcons(this@CardInfoActivity)
                }
                binding.rightRow.setBackgroundColor(resources.getColor(R.color.card_bg))
            }
        } else {
            binding.leftImage.setImageResource(R.drawable.back2)
            binding.valueText.setTextColor(resources.getColor(R.color.font))
            binding.rightImage.setImageResource(R.mipmap.images)
            setStatusBarColor(Color.TRANSPARENT)
            StatusBarUtil.setDarkStatusBarIcons(this@CardInfoActivity)
            binding.rightRow.setBackgroundColor(resources.getColor(R.color.card_bg))
        }
    }

    companion object {
        /** The hub of the signed-in user's cards (我的's 律师名片, the workbench banner, 我的名片). */
        @JvmStatic
        fun launch(act: Activity) {
            act.startActivity(Intent(act, CardInfoActivity::class.java))
        }

        /**
         * The hub opened by a points task: type is its rule (e.g. "share_business_card"), reported
         * after the card is shared. The hub loads the user's cards itself; card is not passed on.
         */
        @JvmStatic
        fun start(act: Activity, type: String?, card: UserCardDto?) {
            // initListener reads this extra, and a missing value becomes "".
            act.startActivity(Intent(act, CardInfoActivity::class.java).putExtra("SHARE_SCORE_PARAM", type))
        }
    }
}
