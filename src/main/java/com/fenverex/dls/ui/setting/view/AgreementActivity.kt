/*
 * Shows the user agreement, the privacy policy, a registration agreement or a caller-given page in
 * a WebView, and picks which one by the "code" extra. initView reads "code" and "isShow" from the
 * intent, so it has to run before initListener and initData, which both depend on them.
 * initListener sets the title and URL for each code, and initData then loads the page. For code 4,
 * initData first fetches a team summary, takes the corp id of the "person" entry, and only then
 * loads the page. That corp id goes to the JsBridge, where a "#pay" action from the page opens the
 * purchase screen, and a BuyEvent of type 1 closes this screen.
 */
package com.fenverex.dls.ui.setting.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.dto.HtmlActionBean
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.event.LoginAgreeEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity
import com.google.gson.Gson
import app.ui.binding.WebPageBinding2
import app.viewmodel2.DocumentViewModel
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.PreferenceStore

/**
 * 协议及网页展示页
 */
class AgreementActivity : BaseActivity<WebPageBinding2>() {

	/**
	 * Corp id handed to the JsBridge; it is set only on the code 4 path, before loadWebPage runs.
	 */
	private var corpId: String? = null
	/**
	 * Page selector taken from the intent; it defaults to 1, the user agreement, and 4 means the
	 * URL and title come from the intent.
	 */
	private var code: Int = 1
	private var isShow = false
	/**
	 * URL loaded by loadWebPage; initListener overwrites it for codes 1 to 4, so this value stays
	 * only for any other code.
	 */
	private var url = "https://app.example//app/protocol/userProtocol.html"
	private val viewModel: DocumentViewModel by viewModels()

	override fun initData() {
		// Codes other than 4 load right away; code 4 waits for the summary result, and every
		// observer outcome ends by calling loadWebPage.
		if (code != 4) {
			loadWebPage()
		} else {
			showLoadingDialog()
			viewModel.loadSummary()
		}

	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun initListener() {
		// isShow decides whether the contentLayout holding the header and footer controls is
		// visible.
		if (isShow) {
			binding.contentLayout.visibility = View.VISIBLE
		} else {
			binding.contentLayout.visibility = View.GONE
		}
		binding.titleView.setBackClickListener { finish() }
		if (code == 1) {

			binding.titleView.setTitleText(resources.getString(R.string.user_agreement))
			// The stored preference wins, and the built-in address is only the fallback.
			url = PreferenceStore.getPreference("USER_AGREEMENT_URL",
				"https://app.example//app/protocol/userProtocol.html") as String

		} else if (code == 2) {

			binding.titleView.setTitleText(resources.getString(R.string.privacy_policy))
			url = PreferenceStore.getPreference("PRIVACY_POLICY_URL",
				"https://app.example//app/protocol/privacyProtocol.html") as String
		} else if (code == 3) {
			binding.titleView.setTitleText(resources.getString(R.string.register_agreenment))
			// With no stored value the URL is empty, so nothing useful is loaded for code 3.
			url = PreferenceStore.getPreference("USER_COMPANY_PROFILE_AGREEMENT", "") as String
		} else if (code == 4) {
			url = intent.getStringExtra("url").toString()
			binding.titleView.setTitleText(intent.getStringExtra("title").toString())
		}
		binding.footerText.setOnClickListener { finish() }
		// headerText posts LoginAgreeEvent so subscribers can treat the agreement as accepted,
		// while footerText only closes the screen.
		binding.headerText.setOnClickListener {
			EventBus.getDefault().post(LoginAgreeEvent())
			finish()
		}


	}

	/**
	 * Exposed to page scripts as "JavaScriptInterface"; the page calls actionClick with a JSON
	 * string.
	 */
	class JsBridge(var context: Context, var corpId: String?) {
		@JavascriptInterface
		fun actionClick(data: String?) {
			try {
				if (data == null) return
				// A parse failure or a null data field ends the call quietly, and only a type of
				// "#pay" starts the purchase screen.
				val actionBean = Gson().fromJson(data, HtmlActionBean::class.java)
				if (actionBean.data == null) return
				if (actionBean.data.type == "#pay") {
					// The cast is valid because loadWebPage builds the bridge with this activity
					// as the context.
					PersonalBuyInfoActivity.startWithWebPay(context as Activity, corpId, true)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
	fun loadWebPage() {
		// Remote WebView debugging is turned on only in builds marked debuggable.
		WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
		// 自适应屏幕
		val webSettings: WebSettings = binding.webView.settings
		webSettings.useWideViewPort = true
		webSettings.loadWithOverviewMode = true
		webSettings.javaScriptEnabled = true
		webSettings.allowFileAccess = false
		webSettings.databaseEnabled = true
		webSettings.javaScriptCanOpenWindowsAutomatically = true
		// The bridge captures corpId at this moment, so a later change to corpId does not reach a
		// page that is already loaded.
		binding.webView.addJavascriptInterface(JsBridge(this, corpId), "JavaScriptInterface")

		binding.webView.settings.setDomStorageEnabled(true)
		binding.webView.settings
		binding.webView.requestFocus()
		if (code != 4) {
			// The title the page reports replaces the one set in initListener, but not for code 4,
			// which keeps the title from the intent.
			binding.webView.webChromeClient = object : WebChromeClient() {
				override fun onReceivedTitle(view: WebView, title: String) {
					super.onReceivedTitle(view, title)
					binding.titleView.setTitleText(title)
				}
			}
		}
		binding.webView.webViewClient = ExternalLinkClient()
		val ur = url
		binding.webView.loadUrl(ur)
		Logger.log("url $ur")


	}

	/**
	 * 拦截apk下载及tel、mailto、baidu等外部链接
	 */
	class ExternalLinkClient : WebViewClient() {
		override fun shouldOverrideUrlLoading(
			view: WebView?,
			request: WebResourceRequest?
		): Boolean {
			request?.let {
				val url = it.url.toString()
				// Returning true stops the WebView from loading APK downloads and tel:, mailto: or
				// baidu-prefixed links. Any other URL goes to the default handling.
				if (url.endsWith(".apk") || url.startsWith("tel:") || url.startsWith("baidu") || url.startsWith(
						"mailto:"
					)
				) {
					return true
				}
			}
			return super.shouldOverrideUrlLoading(view, request)
		}
	}

	override fun initView() {
		EventBus.getDefault().register(this)
		code = intent.getIntExtra("code", 1)
		isShow = intent.getBooleanExtra("isShow", false)
		// The observer settles the loading state that initData starts for code 4.
		viewModel.summaryData.observe(this, object : IStateObserver<List<CurrentTeamDto>?>(null) {
			override fun onDissmiss() {
				// The loading dialog stays up 1500 ms after the request ends, which covers the
				// time the page takes to start loading.
				binding.webView.postDelayed({
					dismissLoadingDialog()
				}, 1500)
			}

			override fun onError(e: Throwable?) {
				super.onError(e)
				loadWebPage()
			}

			override fun onFailed(data: BaseDto<List<CurrentTeamDto>?>?) {
				super.onFailed(data)
				loadWebPage()
			}

			override fun onDataChange(data: List<CurrentTeamDto>?) {
				if (data.isNullOrEmpty()) {
					loadWebPage()
					return
				}
				val item: CurrentTeamDto? = data.find { it.corpType == "person" }
				if (item == null) {
					loadWebPage()
					return
				}
				// Has to come before loadWebPage, because the bridge copies corpId when it is
				// created.
				setCorpId(item.corpId)

				loadWebPage()
			}
		})
	}

	fun setCorpId(corpId: String?) {
		this.corpId = corpId
	}

	/**
	 * Registered in initView and unregistered in onDestroy, so events arrive only while the screen
	 * exists.
	 */
	@Subscribe
	fun onBuyEvent(event: BuyEvent) {
		if (event.type == 1) {
			finish()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	companion object Launcher {
		/**
		 * Used for code 4, where url and title are carried in the intent.
		 */
		fun start(act: Activity, code: Int, url: String, title: String?, isShow: Boolean = false) {
			val intent = Intent(act, AgreementActivity::class.java)
			intent.putExtra("code", code)
			intent.putExtra("url", url)
			intent.putExtra("title", title)
			intent.putExtra("isShow", isShow)
			act.startActivity(intent)
		}

		/**
		 * Used for codes 1 to 3, where the URL comes from preferences or the built-in defaults.
		 */
		fun startWithCode(act: Activity, code: Int, isShow: Boolean = false) {
			val intent = Intent(act, AgreementActivity::class.java)
			intent.putExtra("code", code)
			intent.putExtra("isShow", isShow)
			act.startActivity(intent)
		}
	}
}
