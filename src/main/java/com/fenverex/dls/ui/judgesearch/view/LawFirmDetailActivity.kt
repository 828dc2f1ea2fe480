/*
 * Shows a law firm's profile. The id and selectKey from the launching Intent drive one detail
 * request through LawFirmViewModel. The observed result fills the header fields, a chart view, the
 * other-lawyers list, the recent-cases list and a WebView line chart. The response is kept in
 * lawFirmDetail, and each tap on a case, another lawyer, or the lawyer or case totals first checks
 * its license expire flag, showing the expired-user dialog instead of navigating. Case statistics
 * are pushed into a bundled HTML page by a JavaScript call once that page has loaded, and a type 1
 * BuyEvent repeats the request.
 */
package com.fenverex.dls.ui.judgesearch.view

import viewmodel.LawFirmViewModel
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DrawerJudgeBinding
import app.util2.DialogHelper
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.judge.JudgeLatestDto
import com.fenverex.dls.dto.judge.JudgesOtherDto
import com.fenverex.dls.dto.judge.LawFirmDetailDto
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe

/**
 * 律所详情页。
 */
class LawFirmDetailActivity : BaseActivity<DrawerJudgeBinding>() {

    private lateinit var viewModel: LawFirmViewModel
    /**
     * Taken from the Intent with a default of 0, then passed on unchanged to the search screen and
     * the chart view.
     */
    private var selectKey = 0
    private var lawFirmId: String? = null

    /**
     * Filled in place rather than replaced, so the list object given to JudgeLatestAdapter stays
     * the same one, and notifyDataSetChanged redraws it.
     */
    private val recentCases = mutableListOf<JudgeLatestDto>()
    private var judgeLatestAdapter: JudgeLatestAdapter? = null
    /**
     * Held in a field because onPageFinished runs later, after the asset page loads, and reads the
     * latest value from here.
     */
    private var caseStatistics: List<*>? = null

    private val otherLawyers = mutableListOf<JudgesOtherDto>()
    private var otherLawyersAdapter: JudgesOtherAdapter? = null

    /**
     * Stays null until the first response arrives. Until then the expire checks in the click
     * handlers are false and taps navigate normally.
     */
    private var lawFirmDetail: LawFirmDetailDto? = null

    override fun initView() {
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, so keep the two calls together.
        EventBus.getDefault().register(this)
        // The lateinit viewModel must be assigned here before observeLawFirmDetail, which reads
        // it.
        viewModel = ViewModelProvider(this).get(LawFirmViewModel::class.java)
        selectKey = intent.getIntExtra("selectKey", 0)
        lawFirmId = intent.getStringExtra("id")
        // The observer is attached before initData sends the request.
        observeLawFirmDetail()
    }

    override fun initData() {
        showLoadingDialog()
        // The !! throws if the Intent has no "id" extra. The start helper always puts one.
        viewModel.requestLawFirmDetail(lawFirmId!!)
    }

    override fun initListener() {
        binding!!.backImage.setOnClickListener { finish() }
        binding!!.caseText.setOnClickListener { binding!!.drawerLayout.openDrawer(Gravity.RIGHT) }
        binding!!.resultText.setOnClickListener { binding!!.drawerLayout.closeDrawer(Gravity.RIGHT) }
        binding!!.filterLayout.setOnClickListener { finish() }
        binding!!.closeImage.setOnClickListener {
            val intent = Intent(this, MainWisdomSearchActivity::class.java)
            intent.putExtra("selectKey", selectKey)
            intent.putExtra("searchKey", "")
            intent.putExtra("searchType", "")
            intent.putExtra("selectList", "律所")
            startActivity(intent)
        }

        // 案件列表
        judgeLatestAdapter = JudgeLatestAdapter(this, recentCases, 22) { position, _, _ ->
            if (lawFirmDetail?.appLawSearchLicenseVO?.expire == true) {
                DialogHelper.handleExpiredUser(this)
                return@JudgeLatestAdapter
            }
            val caseId = recentCases[position].id
            WisdomCaseDetailActivity.start(
                this@LawFirmDetailActivity, 9, caseId, null, null, 1, "律所", ""
            )
        }
        binding!!.tagView.adapter = judgeLatestAdapter
        binding!!.tagView.layoutManager = LinearLayoutManager(this)

        // 其他律师
        otherLawyersAdapter = JudgesOtherAdapter(otherLawyers)
        otherLawyersAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (lawFirmDetail?.appLawSearchLicenseVO?.expire == true) {
                DialogHelper.handleExpiredUser(this)
                return@setOnItemClickListener
            }
            val id = otherLawyersAdapter?.data?.get(position)?.id
            LawyerDetailActivity.start(this@LawFirmDetailActivity, 21, id!!)
        }
        binding!!.listView.layoutManager = LinearLayoutManager(this)
        binding!!.listView.adapter = otherLawyersAdapter

        // 律师数、案件数跳转
        binding!!.judgeText.setOnClickListener {
            if (lawFirmDetail?.appLawSearchLicenseVO?.expire == true) {
                DialogHelper.handleExpiredUser(this)
                return@setOnClickListener
            }
            SearchJudegResultActivity.startWithLawFirm(this, "", 21, lawFirmId, lawFirmDetail?.name)
        }
        binding!!.courtText.setOnClickListener {
            if (lawFirmDetail?.appLawSearchLicenseVO?.expire == true) {
                DialogHelper.handleExpiredUser(this)
                return@setOnClickListener
            }
            JudgeSearchSecondaryActivity.launch(
                this, "", 22,
                lawFirmDetail?.name, lawFirmDetail?.territoryName, lawFirmId,
                null, null, null, null, null, null
            )
        }
    }

    private fun observeLawFirmDetail() {
        viewModel.getLawFirmDetailLiveData().observe(this, object : IStateObserver<LawFirmDetailDto>(null) {
            override fun onDataChange(data: LawFirmDetailDto?) {
                // A null payload is ignored, so whatever was last shown stays on screen.
                data ?: return
                lawFirmDetail = data
                bindLawFirmInfo(data)

                // 图表数据
                binding!!.chartView.setLawfirm(data.causeList)
                // The chart view gets the firm id, name and region plus the license object,
                // presumably so its own taps can follow the same rules.
                binding!!.chartView.setSearchParams(
                    lawFirmId!!, selectKey, data.name, data.territoryName,
                    null, null, data.appLawSearchLicenseVO
                )

                // 其他律师
                otherLawyersAdapter?.setList(data.otherLawyers)

                // 近期案件，无数据时显示空项
                if (!data.recentCase.isNullOrEmpty()) {
                    recentCases.clear()
                    recentCases.addAll(data.recentCase)
                    judgeLatestAdapter?.notifyDataSetChanged()
                } else {
                    recentCases.clear()
                    val empty = JudgeLatestDto()
                    empty.setEmpty(true)
                    recentCases.add(empty)
                    judgeLatestAdapter?.notifyDataSetChanged()
                }

                caseStatistics = data.caseStatistics
                // Runs on every data change, so a refresh reloads the asset page and pushes the
                // new statistics again.
                setupWebView()
            }

            override fun onError(e: Throwable?) {}

            override fun onFailed(data: BaseDto<LawFirmDetailDto>?) {}

            // Closes the dialog that initData opened, and is reached whether the request succeeds
            // or not.
            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    fun bindLawFirmInfo(data: LawFirmDetailDto) {
        binding!!.amountText.text = data.name
        // The region label is hidden entirely when it is empty, rather than showing "--" like the
        // other fields.
        if (!data.territoryName.isNullOrEmpty()) {
            binding!!.lawText.text = data.territoryName
            binding!!.lawText.visibility = View.VISIBLE
        } else {
            binding!!.lawText.visibility = View.GONE
        }
        // Fields fall back to "--" when null. For example, lawyerTotal of 12 shows "12", and null
        // shows "--".
        binding!!.numberText.text = data.establishTime ?: "--"
        binding!!.judgeText.text = data.lawyerTotal?.toString() ?: "--"
        binding!!.courtText.text = data.caseTotal?.toString() ?: "--"
        binding!!.typeText.text = data.telephone ?: "--"
        // Address and intro use isNullOrEmpty, so an empty string also becomes "--". Telephone
        // only checks for null, so an empty telephone shows as blank.
        binding!!.titleText.text =
            if (!data.address.isNullOrEmpty()) data.address else "--"
        binding!!.summaryText.text =
            if (!data.intro.isNullOrEmpty()) data.intro else "--"
    }

    /**
     * 初始化折线图 WebView。
     */
    private fun setupWebView() {
        // Remote debugging of the WebView is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding!!.detailWebView.settings.useWideViewPort = true
        binding!!.detailWebView.settings.loadWithOverviewMode = true
        // JavaScript must be on, or the "javascript:loadData(...)" call made after loading would
        // do nothing.
        binding!!.detailWebView.settings.javaScriptEnabled = true
        binding!!.detailWebView.settings.allowFileAccess = true
        binding!!.detailWebView.settings.domStorageEnabled = true
        binding!!.detailWebView.settings.databaseEnabled = true
        binding!!.detailWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.detailWebView.requestFocusFromTouch()
        binding!!.detailWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Gson turns the list into a JSON array literal. A null list serializes to "null",
                // so the page receives loadData(null).
                val json = Gson().toJson(caseStatistics)
                evaluateJs("loadData", json)
            }

            // 页面内的所有跳转都被拦截
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (!TextUtils.isEmpty(url)) {
                    url.startsWith("http")
                }
                return true
            }
        }
        // Loading the bundled page is what later triggers onPageFinished and the data push.
        binding!!.detailWebView.loadUrl("file:///android_asset/linetwo.html")
    }

    fun evaluateJs(cb: String, params: String) {
        // The params text is inserted unquoted, so it must already be a valid JS expression. For
        // example, cb "loadData" with "[1,2]" loads "javascript:loadData([1,2])".
        binding!!.detailWebView.loadUrl("javascript:$cb($params)")
    }

    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
        // Only type 1 purchases trigger a reload. It shows the loading dialog again and
        // re-requests the same lawFirmId.
        if (buyEvent.type == 1) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so the destroyed Activity no longer receives
        // BuyEvents.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The extra keys written here are exactly the ones initView reads back.
         */
        fun start(act: Activity, selectKey: Int, id: String) {
            val intent = Intent(act, LawFirmDetailActivity::class.java)
            intent.putExtra("selectKey", selectKey)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }
}
