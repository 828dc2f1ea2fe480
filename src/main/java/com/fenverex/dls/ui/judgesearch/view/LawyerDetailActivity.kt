/*
 * Shows a lawyer's profile screen. initView registers for bus events, reads the selectKey and id
 * extras and starts observing the view model; initData needs that id and requests the lawyer
 * detail behind a loading dialog. A non-null detail fills the header, feeds cause and status lists
 * to two charts, fills the recent-case list or a single empty placeholder, and loads a local chart
 * page that receives the case statistics once loaded. The recent-case and case-total clicks check
 * the licence's expire flag and show the expired-user dialog instead of navigating. A BuyEvent of
 * type 1 requests the detail again.
 */
package com.fenverex.dls.ui.judgesearch.view

import viewmodel.LawFirmViewModel
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.JudgeSearchBinding
import app.util2.DialogHelper
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.judge.JudgeLatestDto
import com.fenverex.dls.dto.judge.LawyerDetailDto
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe

class LawyerDetailActivity : BaseActivity<JudgeSearchBinding>() {
    private lateinit var viewModel: LawFirmViewModel
    /**
     * Read from the launching intent with default 0 and passed on to both charts and to the search
     * screen.
     */
    private var selectKey = 0
    private var lawyerId: String? = null
    private var judgeLatestAdapter: JudgeLatestAdapter? = null
    /**
     * Holds the statistics of the latest detail, serialized to JSON and passed into the chart page
     * after it loads.
     */
    private var caseStatistics: List<*>? = null
    /**
     * Null until the first successful load; the expire checks then evaluate false, so clicks
     * navigate with null detail fields.
     */
    private var lawyerDetail: LawyerDetailDto? = null
    /**
     * Backing list shared with judgeLatestAdapter; it is cleared and refilled in place, so each
     * change needs notifyDataSetChanged.
     */
    private val recentCases = ArrayList<JudgeLatestDto>()

    override fun initView() {
        // Paired with the unregister in onDestroy; without it onBuyEvent never fires.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(LawFirmViewModel::class.java)
        selectKey = intent.getIntExtra("selectKey", 0)
        lawyerId = intent.getStringExtra("id")
        observeViewModel()
    }

    override fun initData() {
        showLoadingDialog()
        // Requires the id extra supplied by start; a missing id makes the !! throw.
        viewModel.loadLawyerDetail(lawyerId!!)
    }

    override fun initListener() {
        binding.listContainer.setOnClickListener { this.onBackClick(it) }
        binding.secondImage.setOnClickListener { this.onSearchClick(it) }
        // The callback's position indexes recentCases, which is the same list the adapter shows.
        judgeLatestAdapter = JudgeLatestAdapter(this, recentCases, 21) { position: Int, type: Int, caseId: String ->
            this.onRecentCaseClick(position, type, caseId)
        }
        binding.recyclerView.adapter = judgeLatestAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.textFourth.setOnClickListener { this.onCaseSearchClick(it) }
    }

    fun observeViewModel() {
        // onDissmiss closes the dialog opened by initData; the failure and error callbacks do
        // nothing, so only a non-null onDataChange updates the screen.
        viewModel.lawyerDetailLiveData().observe(this, object : IStateObserver<LawyerDetailDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<LawyerDetailDto>?) {
            }

            override fun onError(e: Throwable?) { }

            override fun onDataChange(data: LawyerDetailDto?) {
                if (data != null) {
                    lawyerDetail = data
                    bindLawyerInfo(data)
                    binding.leftChart.setLawyer(data.causeList)
                    // Both charts get the same lawyer context; the right chart also takes a
                    // trailing false flag.
                    binding.leftChart.setSearchParams(
                        lawyerId!!,
                        selectKey,
                        data.name,
                        data.lawyerfirmName,
                        null,
                        data.workingYears,
                        lawyerDetail?.appLawSearchLicenseVO
                    )
                    binding.rightChart.setLawyerLitigation(data.statusList)
                    binding.rightChart.setSearchParams(
                        lawyerId!!,
                        selectKey,
                        data.name,
                        data.lawyerfirmName,
                        null,
                        data.workingYears,
                        lawyerDetail?.appLawSearchLicenseVO,
                        false
                    )
                    // A non-empty recent-case list replaces all rows.
                    if (data.recentCase != null && data.recentCase!!.size > 0) {
                        recentCases.clear()
                        recentCases.addAll(data.recentCase!!)
                        judgeLatestAdapter?.notifyDataSetChanged()
                    } else {
                        // A single empty item makes the list show its empty state
                        recentCases.clear()
                        val judgeLatestDto = JudgeLatestDto()
                        judgeLatestDto.isEmpty = true
                        recentCases.add(judgeLatestDto)
                        judgeLatestAdapter?.notifyDataSetChanged()
                    }
                    // Stored before setupWebView so onPageFinished serializes this detail's
                    // statistics; every successful load reloads the page.
                    caseStatistics = data.caseStatistics
                    setupWebView()
                }
            }
        })
    }

    /**
     * Each missing header field shows "--"; the address also falls back when it is an empty
     * string.
     */
    fun bindLawyerInfo(data: LawyerDetailDto) {
        binding.titleView.setName(data.name)
        binding.titleView.setWorkYear(data.workingYears)
        binding.titleView.setCourt(data.lawyerfirmName)
        if (data.workingYears != null) {
            binding.textFifth.text = "${data.workingYears}年"
        } else {
            binding.textFifth.text = "--"
        }
        if (data.qualifiedNo != null) {
            binding.textThird.text = data.qualifiedNo
        } else {
            binding.textThird.text = "--"
        }
        if (data.caseTotal != null) {
            // This case total view is also the click target for onCaseSearchClick.
            binding.textFourth.text = data.caseTotal.toString()
        } else {
            binding.textFourth.text = "--"
        }
        if (data.telephone != null) {
            binding.textSixth.text = data.telephone
        } else {
            binding.textSixth.text = "--"
        }
        if (data.address != null && !TextUtils.isEmpty(data.address)) {
            binding.textFirst.text = data.address
        } else {
            binding.textFirst.text = "--"
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        val intent = Intent(this, MainWisdomSearchActivity::class.java)
        // Opens the general search with empty key and type and a fixed list label, keeping the
        // current selectKey.
        intent.putExtra("selectKey", selectKey)
        intent.putExtra("searchKey", "")
        intent.putExtra("searchType", "")
        intent.putExtra("selectList", "律师")
        startActivity(intent)
    }

    private fun onRecentCaseClick(position: Int, type: Int, key: String) {
        // A null detail or licence skips the dialog and lets the click through.
        if (lawyerDetail?.appLawSearchLicenseVO?.expire == true) {
            DialogHelper.handleExpiredUser(this)
            return
        }
        val judgeLatestDto = recentCases[position]
        WisdomCaseDetailActivity.start(this, 9, judgeLatestDto.id, null, null, 1, "律师", "")
    }

    private fun onCaseSearchClick(view: View) {
        if (lawyerDetail?.appLawSearchLicenseVO?.expire == true) {
            DialogHelper.handleExpiredUser(this)
            return
        }
        // Before the detail loads, the name, firm and working years passed here are null while
        // lawyerId is set.
        JudgeSearchSecondaryActivity.launch(
            this,
            "",
            21,
            lawyerDetail?.name,
            lawyerDetail?.lawyerfirmName,
            lawyerId,
            null,
            lawyerDetail?.workingYears,
            null,
            null,
            null,
            null
        )
    }

    private fun setupWebView() {
        // Remote debugging of the page follows the app's debuggable flag.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        // Needed for the javascript: URLs that evaluateJs loads.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.requestFocusFromTouch()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Sent only after the page finishes loading, so the page's loadData function
                // exists when called.
                evaluateJs("loadData", Gson().toJson(caseStatistics))
            }

            // All navigation from the chart page is swallowed
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!TextUtils.isEmpty(url)) {
                    url.startsWith("http")
                }
                return true
            }
        }
        binding.webView.loadUrl("file:///android_asset/line.html")
    }

    fun evaluateJs(cb: String, params: String) {
        // Runs cb(params) in the page; params is raw JSON, so a null caseStatistics arrives as
        // loadData(null) because Gson writes null as the text null.
        binding.webView.loadUrl("javascript:$cb($params)")
    }

    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
        // Other types are ignored; type 1 repeats initData, showing the loading dialog and
        // rebinding the whole screen on success.
        if (buyEvent.type == 1) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Supplies the two extras initView reads; the id must be set for initData to succeed.
         */
        fun start(act: Activity, selectKey: Int, id: String) {
            val intent = Intent(act, LawyerDetailActivity::class.java)
            intent.putExtra("selectKey", selectKey)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }
}
