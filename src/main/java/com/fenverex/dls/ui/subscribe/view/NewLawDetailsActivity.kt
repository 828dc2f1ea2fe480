/*
 * Shows one law detail in a WebView. initData first registers the observer, then reads the id and
 * three header strings from the intent and requests the detail by id. When the detail arrives, the
 * title comes from the response and the other header fields come from the intent extras. The
 * subtitle and every item's text are joined and shown through loadHtml.
 */
package com.fenverex.dls.ui.subscribe.view

import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import app.article.list.ArticleTagViewModel
import app.ui.binding.WebArticleBinding
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeNewLawDetail
import com.fenverex.dls.net.IStateObserver

class NewLawDetailsActivity : BaseActivity<WebArticleBinding>() {
    val viewModel by viewModels<ArticleTagViewModel>()
    override fun initData() {
        observeViewModel()
        // With no id extra, no request is made and the page stays blank.
        lawId = intent.getStringExtra("id")
        publisherName = intent.getStringExtra("publisherName")
        issuedNo = intent.getStringExtra("issuedNo")
        publishDate = intent.getStringExtra("publishDate")
        lawId?.let { viewModel.loadLawDetail(it) }
    }

    override fun initView() {
        binding.titleBar.setBackClickListener {
            finish()
        }
    }

    override fun initListener() {

    }

    fun observeViewModel() {
        viewModel.lawDetail.observe(this, object : IStateObserver<SubscribeNewLawDetail>(null) {
            override fun onDissmiss() {
                // This runs when the request ends, whatever the outcome.
                dismissLoadingDialog()
            }

            override fun onReload(v: View?) {

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@NewLawDetailsActivity, e?.message)
            }

            override fun onDataChange(data: SubscribeNewLawDetail?) {
                if (data != null) {
                    binding.tvTitle.text = data.title
                    binding.tvPublisher.text = publisherName
                    binding.tvIssuedNo.text = issuedNo
                    binding.tvPublishDate.text = publishDate
                    // The parts are appended in order with no separator. For example, a subtitle
                    // of "<h1>A</h1>" and items "<p>x</p>" and "<p>y</p>" give
                    // "<h1>A</h1><p>x</p><p>y</p>".
                    val result = StringBuilder()
                    result.append(data.subTitle)
                    for (item in data.items) {
                        result.append(item.text)
                    }
                    loadHtml(result.toString())
                }
            }

            override fun onFailed(data: BaseDto<SubscribeNewLawDetail>?) {

            }
        })
    }

    /**
     * The WebView settings are applied on every call before loading.
     */
    private fun loadHtml(content: String) {
        binding.webView.settings?.defaultTextEncodingName = "UTF-8"
        //设置自适应屏幕，两者合用
        binding.webView.settings?.useWideViewPort = true//将图片调整到适合webView的大小
        binding.webView.settings?.loadWithOverviewMode = true // 缩放至屏幕的大小
        binding.webView.settings?.javaScriptEnabled = true //支持js
        binding.webView.settings?.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口

        binding.webView.settings?.setSupportZoom(true) //设置是否支持缩放
        binding.webView.requestFocusFromTouch()

        // A viewport tag and a style rule are placed before the content, so images fit the screen
        // width and paragraphs render at 15px.
        val html = "<meta name='viewport' content='width=device-width, user-scalable=no," +
                " initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0'>" +
                "<style>img{max-width:100% !important;} p {font-size: 15px !important;}</style>" +
                content
        /**
         * 第一个参数: 表示要加载的HTML页面
         * 第二个参数: 表示要加载页面的类型
         * 第三个参数: 表示要加载页面的编码
         */
        binding.webView.loadData(Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
    }

    companion object {
    }

    /**
     * These are set from intent extras in initData and are read by the observer when the header is
     * filled.
     */
    var publisherName: String? = null
    var issuedNo: String? = null
    var publishDate: String? = null
    var lawId: String? = null
}
