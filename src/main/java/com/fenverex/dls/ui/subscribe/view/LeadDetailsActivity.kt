/*
 * Shows one subscribed lead item. It takes the item id from the launch intent, asks
 * ArticleContentViewModel for the detail, and then shows either the portal page or the item's
 * source URL in a WebView placed as the header of a comment RecyclerView. The loaded
 * SubscribeLeadDetail is kept in currentDetail and drives the title bars, the favorite toggle and
 * the share actions, which return early while it is null. One bottom dialog field is shared by the
 * menu and the font-size panel. The font level is saved in PreferenceStore and sent both to the
 * page's JavaScript and to the native title text, while the page's script calls back through
 * JsBridge to end loading and to open image previews.
 */
package com.fenverex.dls.ui.subscribe.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ApiCallback
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeLeadDetail
import com.fenverex.dls.dto.delv.LawNewsHtmlInteractiveModel
import com.fenverex.dls.dto.vo.BaseVO
import com.fenverex.dls.event.BusProvider
import com.fenverex.dls.event.CollectEditEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.subscribe.lawnews.LawnewsCommentAdapter
import com.fenverex.dls.ui.subscribe.lawnews.LawnewsPosterActivity
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import app.ui.binding.CollapsingListBinding
import app.ui.binding.FontSizeBinding
import app.ui.binding.SettingsPanelBinding
import app.ui.binding.WebViewBinding3
import log.Logger
import app.util.LoadingFooterHelper
import app.api2.DiscussRequests
import retrofit2.Call
import retrofit2.Response
import share.BottomShareDialog
import share.DingShareHelper
import share.ImagePreviewFragment
import share.ShareHelper
import share.ShareStatistics
import share.ShareUtils
import app.util2.HtmlTextHelper
import app.util2.PreferenceStore
import app.util2.ToastUtil
import app.util2.UserSession
import app.article.list.ArticleContentViewModel

class LeadDetailsActivity : BaseActivity<CollapsingListBinding>() {
    /**
     * Item id used for loading, the favorite request, share statistics and the portal URL; it may
     * still be null after initView, and then initData loads nothing.
     */
    var newsId: String? = null
    /**
     * Starts as the intent extra, but onDataChange replaces it with the server's jumpWeb before it
     * picks which page to load.
     */
    var jumpWeb: Boolean = false
    var detail: SubscribeLeadDetail? = null

    private var dialog: BottomShareDialog? = null
    /**
     * Set only by onDataChange. Every click handler reads it, so before the detail arrives the
     * favorite and share actions do nothing.
     */
    private var currentDetail: SubscribeLeadDetail? = null
    /**
     * Inflated in initListener and added as the RecyclerView header; both page loaders and callJs
     * reach the WebView through it.
     */
    private var webBinding: WebViewBinding3? = null
    private val viewModel: ArticleContentViewModel by viewModels()
    /**
     * Backing list handed to LawnewsCommentAdapter. Nothing in this class adds to it, so the list
     * shows only the web header.
     */
    private val commentList = ArrayList<Any>()

    override fun initView() {
        newsId = intent.getStringExtra("id")
        jumpWeb = intent.getBooleanExtra("jumpWeb", false)
        // Falls back to a deep link only when the id extra is missing or empty. For a VIEW intent
        // such as a URI ending in "?id=42", newsId becomes "42". Any other action leaves it null.
        if (TextUtils.isEmpty(newsId)) {
            val action = intent.action
            if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW == action) {
                val uri = intent.data
                if (uri != null) {
                    newsId = uri.getQueryParameter("id")
                }
            }
        }
    }

    override fun initListener() {
        binding.containerFirst.setOnClickListener { finish() }
        binding.containerSecond.setOnClickListener { finish() }

        binding.containerThird.setOnClickListener { showMenuDialog() }
        binding.containerFourth.setOnClickListener { showMenuDialog() }

        // Switches between the expanded title panel and the collapsed one as the app bar scrolls.
        // With a total scroll range of 600, an offset of -300 gives 255 - 300 < 0, so the right
        // panel shows; an offset of -100 falls to the else branch and the left panel shows.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            when {
                // 展开
                verticalOffset == 0 -> {
                    binding.panelLeft.visibility = View.VISIBLE
                    binding.panelRight.visibility = View.GONE
                }
                // Checked before the 255-pixel threshold, so a fully collapsed bar always shows
                // the right panel, even when the scroll range is smaller than 255.
                Math.abs(verticalOffset) >= appBar.totalScrollRange -> {
                    binding.panelLeft.visibility = View.GONE
                    binding.panelRight.visibility = View.VISIBLE
                }
                255 - Math.abs(verticalOffset) < 0 -> {
                    binding.panelLeft.visibility = View.GONE
                    binding.panelRight.visibility = View.VISIBLE
                }
                else -> {
                    binding.panelLeft.visibility = View.VISIBLE
                    binding.panelRight.visibility = View.GONE
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        LoadingFooterHelper.setupDefaultFooter(binding.recyclerView, this)
        binding.recyclerView.setPullRefreshEnabled(false)
        // The adapter gets the display width in pixels, read from the default display at setup
        // time.
        val adapter = LawnewsCommentAdapter(this, commentList, null, windowManager.defaultDisplay.width)

        // Inflated with a null parent so it can be added as the RecyclerView's header view before
        // the adapter is attached.
        webBinding = WebViewBinding3.inflate(LayoutInflater.from(this), null, false)
        binding.recyclerView.addHeaderView(webBinding?.root)
        binding.recyclerView.adapter = adapter

        // Favorite toggle. A user who is not logged in is stopped by checkLoggedIn; otherwise the
        // current collect flag picks between adding and removing.
        binding.includedTop.centerLayout.setOnClickListener {
            if (!UserSession.checkLoggedIn(this)) return@setOnClickListener
            if (currentDetail != null && !currentDetail!!.collect) {
                // Adding goes through the collection-picker fragment. The icon, the flag and the
                // CollectEditEvent change only in its callback, so cancelling the picker leaves
                // everything as it was.
                val fragment = MyCollectAddFragment.newInstanceWithLimit("subscribe", newsId, "business", 0, currentDetail!!.title, true)
                fragment.setCallback { _, _ ->
                    binding.includedTop.iconImage.setImageResource(R.mipmap.icon_collect)
                    currentDetail?.collect = true
                    ToastUtil.showIconToastShort(this, "收藏成功", null)

                    val event = CollectEditEvent()
                    BusProvider.getInstance().post(event)
                }
                fragment.show(supportFragmentManager, "fragment")
            } else if (currentDetail != null) {
                // Removal is a direct request. The icon and flag change only when the body, cast
                // to BaseVO, reports success; failures and unsuccessful HTTP responses leave the
                // item marked as collected with no message.
                DiscussRequests.submitDiscuss(newsId, "business", this, null, object : ApiCallback<Any> {
                    override fun onStart() {
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>?) {
                        if (response != null && response.isSuccessful) {
                            val vo = response.body() as BaseVO
                            if (vo.isSuccess) {
                                binding.includedTop.iconImage.setImageResource(R.mipmap.icon_collect_empty)
                                currentDetail?.collect = false
                                val event = CollectEditEvent()
                                BusProvider.getInstance().post(event)
                                ToastUtil.showIconToastShort(this@LeadDetailsActivity, "取消收藏", null)
                            }
                        }
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                    }
                })
            }
        }
        // Opens the common share sheet with the title, a summary of the HTML content and
        // forwardUrl. Before the detail arrives this does nothing.
        binding.includedTop.leftLayout.setOnClickListener {
            currentDetail?.let {
                val detail = it
                val dialog = ShareCommonFragment.newInstanceWithFlag(detail.title, HtmlTextHelper.summarize(detail.content),
                        detail.forwardUrl, detail.forwardUrl, newsId, "business", true)
                dialog.show(supportFragmentManager, "fragment")
            }
        }

        binding.containerThird.setOnClickListener { showMenuDialog() }
        binding.containerFourth.setOnClickListener { showMenuDialog() }
    }

    override fun initData() {
        // The observer is registered before loadContent is called, so the result callback is in
        // place when the request starts.
        observeDetail()
        if (newsId != null) {
            showLoadingDialog()
            viewModel.loadContent(newsId!!)
        }
    }

    private fun observeDetail() {
        // The loading dialog shown in initData is closed through onDissmiss. onFailed and onReload
        // are left empty, so a failed load only ends the spinner, and onError also shows the error
        // message as a toast.
        viewModel.contentData.observe(this, object : IStateObserver<SubscribeLeadDetail>(null) {
            override fun onReload(view: View?) {
            }

            override fun onFailed(dto: BaseDto<SubscribeLeadDetail>?) {
            }

            override fun onDataChange(data: SubscribeLeadDetail?) {
                if (data != null) {
                    binding.textFirst.text = data.title
                    binding.textSecond.text = data.title
                    currentDetail = data
                    // The server's flag overrides the intent extra. True shows the fifth container
                    // with the title and loads sourceUrl directly; false loads the portal page
                    // built from newsId.
                    jumpWeb = data.jumpWeb
                    if (jumpWeb) {
                        binding.containerFifth.visibility = View.VISIBLE
                        binding.textThird.text = data.title
                    }
                    updateCollectIcon()
                    if (!data.jumpWeb) {
                        showLoadingDialog()
                        loadOriginWebPage(null)
                    } else {
                        showLoadingDialog()
                        loadSourceWebPage(data.sourceUrl)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@LeadDetailsActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Exposed to page script under the name "JavaScriptInterface", but only in the portal-page
     * mode; loadSourceWebPage does not attach it. The methods run on a WebView thread, which is
     * why onSuccess moves to the UI thread.
     */
    inner class JsBridge(val context: Context) {
        @JavascriptInterface
        fun actionClick() {
        }

        @JavascriptInterface
        fun actionClick(title: String?, status: String?, url: String?) {

        }

        @JavascriptInterface
        fun actionClick(content: String?) {
            val data = Gson().fromJson(content, LawNewsHtmlInteractiveModel::class.java)
        }

        @JavascriptInterface
        fun onSuccess() {
            // The portal page signals readiness here. The loading dialog is closed and the right
            // top layout revealed 500 ms later by LoadingTimer rather than in onPageFinished.
            runOnUiThread { LoadingTimer(this@LeadDetailsActivity).start() }
        }

        @JavascriptInterface
        fun onIndustryClick(title: String?) {
        }

        /**
         * Removes any query string from each image URL before preview, so "a.jpg?w=300" becomes
         * "a.jpg". The index is passed on unchanged under the key "currentPostion".
         */
        @JavascriptInterface
        fun openImage(title: String?, images: Array<String>, currentIndex: Int) {
            val bundle = Bundle()
            val list = ArrayList<String>()
            for (temp in images) {
                list.add(if (temp.contains("?")) temp.split("\\?".toRegex()).toTypedArray()[0] else temp)
            }
            bundle.putInt("currentPostion", currentIndex)
            bundle.putStringArrayList("imageData", list)
            val dialogFragment = ImagePreviewFragment()
            dialogFragment.arguments = bundle
            dialogFragment.show(supportFragmentManager, "")
        }

        /**
         * Its 500 ms total is shorter than its 1000 ms interval, so it acts as a one-shot delay;
         * only onFinish does any work.
         */
        inner class LoadingTimer(private val activity: LeadDetailsActivity) : CountDownTimer(500L, 1000L) {
            override fun onFinish() {
                activity.dismissLoadingDialog()
                Logger.log("onFinish")
                activity.binding.includedTop.rightLayout.visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun loadOriginWebPage(originUrl: String?) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.includedBottom.test.visibility = View.GONE
        if (webBinding != null) {
            webBinding?.webView?.settings?.useWideViewPort = true
            webBinding?.webView?.settings?.loadWithOverviewMode = true
            webBinding?.webView?.settings?.javaScriptEnabled = true
            webBinding?.webView?.settings?.allowFileAccess = true
            webBinding?.webView?.settings?.domStorageEnabled = true
            webBinding?.webView?.settings?.databaseEnabled = true
            webBinding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            webBinding?.webView?.requestFocus()
            webBinding?.webView?.addJavascriptInterface(JsBridge(this), "JavaScriptInterface")
            webBinding?.webView?.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Read with a -1 default, so the page keeps its own size until the user has
                    // chosen a level in the font panel.
                    val fontSize = PreferenceStore.getPreference("font_size", -1) as Int
                    if (fontSize != -1) {
                        syncFontSize(fontSize)
                    }
                }
            })
            val token = PreferenceStore.getPreference("userToken", "") as String
            val ROOT_URL = "https://portal.example/app/web/"
            // newsId is percent-encoded as a path segment, so an id "a b" gives
            // ".../business/a%20b". The stored user token is then appended unencoded as the token
            // query parameter; with no stored token it reads "?token=".
            val url = "${ROOT_URL}business/${Uri.encode(newsId)}"
            Logger.log("url " + url)
            val tokenUrl = "$url?token=$token"
            showLoadingDialog()
            // A non-null originUrl is loaded as given, without the token. The only caller here
            // passes null, so the token URL is what gets loaded.
            if (originUrl != null) {
                webBinding?.webView?.loadUrl(originUrl)
            } else {
                webBinding?.webView?.loadUrl(tokenUrl)
            }
            Logger.log(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadSourceWebPage(sourceUrl: String?) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.includedBottom.test.visibility = View.GONE
        if (webBinding != null) {
            webBinding?.webView?.settings?.useWideViewPort = true
            webBinding?.webView?.settings?.setSupportZoom(true)
            webBinding?.webView?.settings?.builtInZoomControls = true
            webBinding?.webView?.settings?.loadWithOverviewMode = true
            webBinding?.webView?.settings?.javaScriptEnabled = true
            webBinding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            webBinding?.webView?.requestFocus()
            webBinding?.webView?.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    dismissLoadingDialog()
                    Logger.log("onPageFinished")
                }
            })
            webBinding?.webView?.loadUrl(sourceUrl)
            Logger.log(sourceUrl)
        }
    }

    private fun updateCollectIcon() {
        // Shows the filled icon only when a detail is loaded and marked collected; otherwise,
        // including before loading, the empty icon is shown.
        if (currentDetail != null && currentDetail!!.collect) {
            binding.includedTop.iconImage.setImageResource(R.mipmap.icon_collect)
        } else {
            binding.includedTop.iconImage.setImageResource(R.mipmap.icon_collect_empty)
        }
    }

    /**
     * Resizes only the two native title texts. Levels 0 to 4 map to the 20, 22, 24, 26 and 28
     * dimens, and any other value leaves the size unchanged.
     */
    fun setFontSize(level: Int) {
        when (level) {
            4 -> {
                binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_28))
                binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_28))
            }
            3 -> {
                binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_26))
                binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_26))
            }
            2 -> {
                binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_24))
                binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_24))
            }
            1 -> {
                binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_22))
                binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_22))
            }
            0 -> {
                binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_20))
                binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.a4_text_20))
            }
        }
    }

    fun syncFontSize(fontSizeLevel: Int) {
        // The page uses levels one higher than the stored index, so a stored 2 becomes the call
        // setFontLevel(3).
        callJs("setFontLevel", (fontSizeLevel + 1).toString())
    }

    /**
     * Android调用webview的js方法   cb为函数名字
     */
    fun callJs(cb: String, params: String) {
        // params is inserted into the script text as is, so a string argument must already carry
        // its own JavaScript quotes.
        webBinding?.webView?.loadUrl("javascript:$cb($params)")
    }

    /**
     * Called from the menu with type 1 or 2, which is passed straight to ShareUtils. It reports
     * the share for newsId and dismisses the dialog, so it relies on showMenuDialog having set the
     * dialog field.
     */
    private fun shareWithType(typeShare: Int) {
        if (currentDetail == null) {
            return
        }
        val url = currentDetail?.forwardUrl
        val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.share_law)
        ShareUtils.share(this, url, currentDetail!!.title, HtmlTextHelper.summarize(currentDetail!!.content), bitmap, typeShare)
        ShareStatistics.report(newsId, "business")
        dialog!!.dismiss()
    }

    private fun shareToChat() {
        if (currentDetail == null) {
            return
        }
        // If the chat app is not installed, nothing is shared and the dialog stays open, with no
        // message to the user.
        if (!DingShareHelper.isInstalled(this)) {
            return
        }
        val title = currentDetail!!.title
        val summary = HtmlTextHelper.summarize(currentDetail!!.content)
        val url = currentDetail!!.forwardUrl
        DingShareHelper.share(true, this, title, summary, url, currentDetail!!.forwardUrl)
        ShareStatistics.report(newsId, "business")
        dialog!!.dismiss()
    }

    private fun shareToSystem() {
        val url = currentDetail?.forwardUrl
        if (currentDetail != null) {
            val detail = currentDetail
            // Passes the activity as both the first and second argument and null as the last. The
            // dismiss below relies on the menu dialog having been created.
            ShareHelper.share(this, this, detail?.title, HtmlTextHelper.summarize(detail?.content), url, null)
            ShareStatistics.report(newsId, "business")
            dialog!!.dismiss()
        }
    }

    /**
     * The font panel reuses the shared dialog field. Its tips text dismisses this panel and
     * reopens the menu, and each change of the slider saves, pushes to the page and resizes the
     * titles in that order.
     */
    private fun showFontSizeDialog() {
        val settingsPanelBinding = FontSizeBinding.inflate(LayoutInflater.from(this), null, false)
        val rootView = settingsPanelBinding.root
        settingsPanelBinding.tipsTv.setOnClickListener {
            dialog?.dismiss()
            showMenuDialog()
        }
        settingsPanelBinding.fzView.setChangeCallbackListener { index: Int ->
            PreferenceStore.putPreference("font_size", index)
            syncFontSize(index)
            setFontSize(index)
        }
        // Unlike the page's -1 default in onPageFinished, the slider starts at 2 when no level has
        // been saved.
        val fontSize = PreferenceStore.getPreference("font_size", 2) as Int
        settingsPanelBinding.fzView.setDefaultPosition(fontSize)
        // If a dialog is still showing, the new panel is thrown away. Callers dismiss the current
        // dialog first so that this guard lets the new one through.
        if (dialog?.isShowing == true) return
        dialog = BottomShareDialog(this, R.style.BottomShareDialogStyle)
        dialog?.setContentView(rootView)
        dialog?.show()
    }

    private fun showMenuDialog() {
        // A fresh panel is inflated on each call. Items three and five are hidden, so their
        // listeners are set but cannot be reached while invisible.
        val settingsPanelBinding = SettingsPanelBinding.inflate(LayoutInflater.from(this), null, false)
        val rootView = settingsPanelBinding.root
        settingsPanelBinding.itemFive.visibility = View.INVISIBLE
        settingsPanelBinding.itemThree.visibility = View.INVISIBLE
        settingsPanelBinding.itemSeven.setOnClickListener { shareWithType(1) }
        settingsPanelBinding.itemEight.setOnClickListener { shareWithType(2) }
        settingsPanelBinding.itemSix.setOnClickListener { shareToSystem() }
        settingsPanelBinding.itemTwo.setOnClickListener { shareToChat() }
        settingsPanelBinding.itemThree.setOnClickListener {
            val intent = Intent(this, LawnewsPosterActivity::class.java)
            // This reads the public detail field, not currentDetail; this class never assigns that
            // field.
            intent.putExtra("titleStr", detail?.title)
            intent.putExtra("mediaNameStr",  "")
            intent.putExtra("newsDateStr", detail?.publishDate)
            intent.putExtra("contentStr",  "")
            intent.putExtra("shareUrl", "")
            intent.putExtra("newId", newsId)
            startActivity(intent)
            overridePendingTransition(R.anim.code_page_anim_in, R.anim.code_page_anim_out);
        }
        settingsPanelBinding.itemFour.setOnClickListener {

        }
        settingsPanelBinding.itemFive.setOnClickListener {
            dialog?.dismiss()
            showFontSizeDialog()
        }
        settingsPanelBinding.itemNine.setOnClickListener {
            dialog?.dismiss()
        }
        settingsPanelBinding.itemOne.setOnClickListener {
            val cm: ClipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies forwardUrl even when no detail is loaded, in which case the clip text is
            // null.
            cm.setPrimaryClip(ClipData.newPlainText("Label", currentDetail?.forwardUrl))
            ToastUtil.show(this, "链接已复制")
            dialog?.dismiss()
        }
        if (dialog?.isShowing == true) return
        dialog = BottomShareDialog(this, R.style.BottomShareDialogStyle, 0)
        dialog?.setContentView(rootView)
        dialog?.show()
    }

    companion object Launcher {
        @JvmStatic
        fun launchPage(act: Activity, id: String?, jumpWeb: Boolean?) {
            val intent = Intent(act, LeadDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("jumpWeb", jumpWeb)
            act.startActivity(intent)
        }
    }
}
