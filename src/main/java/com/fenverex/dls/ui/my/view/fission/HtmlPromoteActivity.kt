/*
 * Shows a promotion page in a WebView, using the address taken from the launch intent. The page's
 * script calls actionClick to open sharing, withdrawal or reward details. Long-pressing an image
 * starts a download through UploadViewModel, and the uploadResult observer copies the downloaded
 * file with FileSaver. The screen is registered on EventBus from initView until onDestroy, and it
 * reloads the same address whenever a WithdrawEvent arrives.
 */
package com.fenverex.dls.ui.my.view.fission

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.activity.HtmlActionClickBean
import com.fenverex.dls.event.WithdrawEvent
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment
import com.google.gson.Gson
import app.ui.binding.TitleWebBinding
import org.greenrobot.eventbus.EventBus
import log.Logger
import org.greenrobot.eventbus.Subscribe
import storage.FileSaver
import app.util2.ToastUtil
import app.viewmodel3.UploadViewModel
import java.io.File

class HtmlPromoteActivity: BaseActivity<TitleWebBinding>() {

  /**
   * Comes from the "url" extra and is null when that extra is missing, in which case nothing is
   * loaded and withdraw events reload nothing.
   */
  var url: String? = null
  lateinit var viewModel: UploadViewModel
  companion object Launcher {
    /**
     * Stores the address under the "url" extra, which initView reads back.
     */
    fun launch(act: Activity, url: String) {
      act.startActivity(Intent(act, HtmlPromoteActivity::class.java).apply {
        putExtra("url", url)
      })
    }
  }

  override fun initView() {
    viewModel = ViewModelProvider(this)[UploadViewModel::class.java]
    // onWithdrawEvent only receives events while this registration lasts, and onDestroy removes
    // it.
    EventBus.getDefault().register(this)
    url = intent.getStringExtra("url")

    // On success the observer passes the file at <external files>/dls/qrcode (named by source) to
    // FileSaver under the name save_qrcode, and a null result shows the failure toast. Every
    // branch dismisses the loading dialog opened in saveImage.
    viewModel.uploadResult.observe(this) {
      if(it.success) {
        val parent = File("${getExternalFilesDir(null)}/dls")
        val result = FileSaver.saveFile(File(parent, source), this, "save_${source}", null)

        dismissLoadingDialog()
        if(result != null) {
          ToastUtil.showWithDuration(this, "二维码已保存到手机相册", Toast.LENGTH_LONG)
        }else {
          ToastUtil.show(this, "保存失败")
        }

      }else {
        ToastUtil.show(this, "下载失败")
        dismissLoadingDialog()
      }
    }
  }

  override fun initData() {

  }

  class PromoteWebViewClient: WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)

    }
  }

  fun showShareDialog(bean: HtmlActionClickBean.DataDTO) {

    ShareCommonFragment.newInstance(bean.title , bean.desc , bean.poster , bean.url , null , "TYPE_PROMOTE_TWO").show(supportFragmentManager , "fragment")
  }

  inner class JsInterface {

    /**
     * Page script calls this as JavaScriptInterface.actionClick(json). The event field picks
     * share, withdraw or details, unmatched events do nothing, and parse errors are logged instead
     * of being thrown back to the page.
     */
    @JavascriptInterface
    fun actionClick(json: String) {

      Logger.log("json $json")
      try {
        val bean = Gson().fromJson(json, HtmlActionClickBean::class.java)
        if("onShare" == bean.event) {
          showShareDialog(bean.data)
        }else if("onWithdraw" == bean.event) {
          WithdrawActivity.start(this@HtmlPromoteActivity)
        }else if("onDetail" == bean.event) {
          RewardsDetailsActivity.launch(this@HtmlPromoteActivity)
        }
      }catch (e: Exception) {
        Logger.log("actionClick error $e")
      }

    }
  }

  /**
   * Skips null addresses, since hitTestResult.extra can be null. It passes source as the download
   * name, which the uploadResult observer uses to locate the file.
   */
  fun saveImage(url: String?) {
    if(url != null) {
      showLoadingDialog()
      viewModel.downloadFile(url, source)
    }
  }

  override fun initListener() {
    binding.titleView.setBackClickListener{
      onBackPressed()
    }
    binding.webView.apply {
      settings.useWideViewPort = true
      settings.loadWithOverviewMode = true
      settings.javaScriptEnabled = true
      // The page script reaches JsInterface through the name JavaScriptInterface.
      addJavascriptInterface(JsInterface(), "JavaScriptInterface")
      settings.javaScriptCanOpenWindowsAutomatically = true
      requestFocus()
      webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
          super.onReceivedTitle(view, title)
          binding.titleView.setTitleText(title)
        }
      }

      webViewClient = PromoteWebViewClient()
      // the screen's url: inside apply, a bare url is the WebView's own (null before a page loads)
      this@HtmlPromoteActivity.url?.let {
        loadUrl(it)
      }

      // Long-pressing an image saves it
      setOnLongClickListener{
        val result = binding.webView.hitTestResult
        // Both hit types carry the image address in extra. Returning false for any other hit
        // leaves the long press unconsumed.
        return@setOnLongClickListener if(result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
          saveImage(result.extra)
          Logger.log("result.extra ${result.extra}")
          true
        }else
          false
      }
    }
  }

  /**
   * Initialized at construction time, so saveImage and the observer can use it even though it is
   * declared below them.
   */
  val source = "qrcode"

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onWithdrawEvent(event: WithdrawEvent) {
    // Reloads the address from the intent, not whatever page the WebView currently shows.
    url?.let {
      binding.webView.loadUrl(it)
    }
  }

}
