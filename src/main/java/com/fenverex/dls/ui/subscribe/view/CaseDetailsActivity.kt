/*
 * Shows the detail of one item, fetched by the "id" extra, and renders its HTML body in a WebView.
 * initData registers the newsDetail observer and then asks the view model to load. When data
 * arrives, the observer fills the header texts and passes the content to loadHtmlContent. The
 * companion functions take the activity as a parameter and work on its binding; initListener wires
 * them to the back and share buttons, the app bar offset and the right drawer's open and close
 * buttons.
 */
package com.fenverex.dls.ui.subscribe.view

import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import app.article.list.NewsViewModel
import app.ui.binding.DrawerMainBinding
import app.util.ScreenUtil
import app.util2.DateUtil2
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeNewsDetail
import com.fenverex.dls.net.IStateObserver
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CaseDetailsActivity : BaseActivity<DrawerMainBinding>() {

    private val viewModel: NewsViewModel by viewModels()
    /**
     * Stays null when the "id" extra is missing, and then no detail request is made.
     */
    private var caseId: String? = null

    override fun initData() {
        // The observer is attached before loadNewsDetail is called, so it is in place before the
        // request starts.
        observeDetail()
        caseId = intent.getStringExtra("id")
        caseId?.let { viewModel.loadNewsDetail(it) }
    }

    override fun initView() {}

    override fun initListener() {
        binding.backImage.setOnClickListener { onBackClick(this, it) }
        binding.shareImage.setOnClickListener { onCloseClick(this, it) }
        binding.appBarLayout.addOnOffsetChangedListener { layout, i -> updateToolbarVisibility(this, layout, i) }
        // Sets the content layout's width to the ScreenUtil screen width minus 150; for example,
        // 1080 becomes 930.
        binding.contentLayout.layoutParams.width = ScreenUtil.getScreenWidth(this) - 150
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the right drawer open, but
        // openDrawer in onCollapseClick can still open it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
        binding.moreImage.setOnClickListener { onCollapseClick(this, it) }
        binding.closeImage.setOnClickListener { onCollapseSheetClick(this, it) }

    }

    private fun observeDetail() {
        viewModel.newsDetail.observe(this, object : IStateObserver<SubscribeNewsDetail>(null) {
            override fun onDataChange(data: SubscribeNewsDetail?) {
                data?.let {

                    // Only the label at index 0 is shown. An empty labelList leaves timeText with
                    // its layout visibility.
                    data.labelList.forEachIndexed { index, label ->
                        if (index == 0) {
                            binding.timeText.text = label
                            binding.timeText.visibility = View.VISIBLE
                        }
                    }
                    binding.actionText.text = it.title
                    CaseDetailsActivity.showContent(this@CaseDetailsActivity, it.content)
                    binding.nameText.text = it.sourceName
                    binding.countText.text = DateUtil2.formatDateOnly(it.publishDate);
                }
            }

            override fun onReload(v: View?) {

            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            // Shows the exception message as a toast. onFailed below is empty, so a failed
            // response changes nothing on screen.
            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@CaseDetailsActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<SubscribeNewsDetail>?) {}
        })
    }

    companion object {
        private fun showContent(subContext: CaseDetailsActivity, content: String?) {
            subContext.loadHtmlContent(content)

        }

        fun onBackClick(subContext: CaseDetailsActivity, view: View?) {
            subContext.finish()
        }

        fun onCloseClick(subContext: CaseDetailsActivity, view: View?) {
            subContext.finish()
        }


        /**
         * i is the AppBarLayout vertical offset: 0 when fully expanded and negative while
         * collapsing. With totalScrollRange 400: i=0 shows the header, i=-400 and i=-300 show the
         * footer because 255-300<0, and i=-100 shows the header. The switch happens at an offset
         * of 255, or at the full range if that is smaller.
         */
        fun updateToolbarVisibility(subContext: CaseDetailsActivity,layout: AppBarLayout, i: Int) {
            if (i == 0) {
                subContext.binding.relativeLayout.visibility = View.VISIBLE
                subContext.binding.footerLayout.visibility =  View.GONE
            } else if (abs(i) >= layout.totalScrollRange) {
                subContext.binding.relativeLayout.visibility = View.GONE
                subContext.binding.footerLayout.visibility = View.VISIBLE
            } else if (255 - abs(i) < 0) {
                subContext.binding.relativeLayout.visibility = View.GONE
                subContext.binding.footerLayout.visibility = View.VISIBLE
            } else {
                subContext.binding.relativeLayout.visibility = View.VISIBLE
                subContext.binding.footerLayout.visibility =  View.GONE
            }
        }

        fun onCollapseClick(subContext: CaseDetailsActivity,view: View?) {
            subContext.binding.drawerLayout.openDrawer(Gravity.RIGHT)

        }

        fun onCollapseSheetClick(subContext: CaseDetailsActivity,view: View?) {
            subContext.binding.drawerLayout.closeDrawer(Gravity.RIGHT)

        }
    }

    /**
     * Sets up the WebView with wide viewport, overview mode, JavaScript and zoom. It then prepends
     * a fixed viewport meta tag and a stylesheet to the content.
     */
    private fun loadHtmlContent(content: String?) {
        // 防止中文乱码
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        // 自适应屏幕
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        // 启用 JavaScript
        binding.webView.settings.javaScriptEnabled = true
        // 设置是否应启用 JavaScript 接口以打开新窗口。在可能的情况下允许打开新窗口。
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // 设置支持缩放
        binding.webView.settings.setSupportZoom(true)
        binding.webView.requestFocusFromTouch()
        // The style limits images to the page width and forces paragraph text to 18px with 2px
        // letter spacing. The viewport tag turns off user scaling.
        val body = "<meta name='viewport' content='width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0'>" +
                "<style>img{max-width:100% !important;}" +
                " p {font-size: 18px !important;letter-spacing:2px}</style>"
        // With a null base URL, relative links in the content have no page origin to resolve
        // against.
        binding.webView.loadDataWithBaseURL(null, body + content, "text/html", "UTF-8", null)
    }

}
