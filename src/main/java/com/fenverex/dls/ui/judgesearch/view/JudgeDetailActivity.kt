/*
 * Shows a judge's detail: the judge's name and court, a chart, a list of other judges and a list
 * of the latest cases. initView reads the "selectKey" and "id" extras, creates the view model and
 * observes its detail and latest-cases live data, and initData then requests both. Detail results
 * fill the title, chart and other-judges list, and the first non-empty cause list backs a cause
 * dialog that is built once. The cause and year pickers set the `cause` and `year` filters and
 * call fetchData, which reloads only the latest cases. initView must run before initData or
 * fetchData, because viewModel is lateinit and caseId is read with !!.
 */
package com.fenverex.dls.ui.judgesearch.view

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.judge.JudgeCauseDto
import com.fenverex.dls.dto.judge.JudgeDetailDto
import com.fenverex.dls.dto.judge.JudgeLatestDto
import com.fenverex.dls.dto.judge.JudgesOtherDto
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity
import app.ui.binding.DrawerChartBinding
import app.util2.DialogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import viewmodel.LawFirmViewModel

class JudgeDetailActivity : BaseActivity<DrawerChartBinding>() {

    private lateinit var viewModel: LawFirmViewModel

    private val emptyList = arrayListOf<Any>()
    /**
     * The adapter is built over this same list object, so the observer changes it in place and
     * then notifies the adapter.
     */
    private val latestList = ArrayList<JudgeLatestDto>()
    private val otherList = ArrayList<JudgesOtherDto>()
    private var latestAdapter: JudgeLatestAdapter? = null
    private var otherJudgesAdapter: JudgesOtherAdapter? = null

    /**
     * Filled once, from the first detail result whose causes are non-empty. Later results leave it
     * unchanged.
     */
    private val causeList = ArrayList<JudgeCauseDto>()
    /**
     * Taken from the launching intent and passed on to the search screen, the chart and any nested
     * judge screen.
     */
    private var selectKey = 0
    private var caseId: String? = null
    private var causeDialog: JudgeCauseDialog? = null
    private var cause: JudgeCauseDto? = null
    private var year: Int? = null
    /**
     * Stays null until the first detail arrives. Until then `expire == true` is false, so item
     * taps skip the expiry check.
     */
    private var detail: JudgeDetailDto? = null

    companion object {
        /**
         * The id must not be null: initData and fetchData dereference caseId with !!.
         */
        fun launch(act: Activity, selectKey: Int, id: String?) {
            val intent = Intent(act, JudgeDetailActivity::class.java)
            intent.putExtra("selectKey", selectKey)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }
    }


    /**
     * Runs fetchData first, which shows the loading dialog, and then requests the detail.
     * onBuyEvent calls this again to reload both.
     */
    override fun initData() {
        fetchData()
        viewModel.loadDetail(caseId!!)
    }

    override fun initListener() {
        binding.leftPanel.setOnClickListener { finish() }
        binding.menuIcon.setOnClickListener {
            val intent = Intent(this, MainWisdomSearchActivity::class.java)
            intent.putExtra("selectKey", selectKey)
            intent.putExtra("searchKey", "")
            intent.putExtra("searchType", "")
            intent.putExtra("selectList", "法官")
            startActivity(intent)
        }
        binding.footerOne.setOnClickListener { _: View? ->
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        }
        binding.footerTwo.setOnClickListener { _: View? ->
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        // causeDialog is only built after a detail result arrives, so a tap before that does
        // nothing.
        binding.subtitleOne.setOnClickListener {
            // The reused dialog starts each opening on the current cause.
            causeDialog?.arguments?.putParcelable("param2", cause)
            causeDialog?.show(supportFragmentManager, "cause")
        }

        // A single picker instance is reused for every tap. It is given the year as it stands at
        // this point, and the click handler resets it before each show.
        val yearDialog =
            YearPickerDialog.newInstance(year?.toString(), "")

        yearDialog.setListener(object : YearPickerDialog.OnYearSelectedListener {
            override fun onCancel() {
                binding.subtitleTwo.run {
                    text = "选择年份"
                    setTextColor(ContextCompat.getColor(this@JudgeDetailActivity, R.color.gray_8B8B8B))
                }
                // Clearing the year also clears the chart's year filter, and the list is refetched
                // without a year.
                year = null
                binding.chartView.setYear(null)
                fetchData()
            }

            override fun onConfirm(item: String) {
                binding.subtitleTwo.run {
                    text = item
                    setTextColor(ContextCompat.getColor(this@JudgeDetailActivity, R.color.colorBlue))
                }
                // The chosen text is stored as an Int for the query and passed to the chart as a
                // string.
                year = item.toInt()
                binding.chartView.setYear(year?.toString())
                fetchData()
            }

        })

        binding.subtitleTwo.setOnClickListener {
            yearDialog.apply {
                setInitialYear(year?.toString())
                show(supportFragmentManager, "")
            }
        }

        // The right-edge drawer is locked closed, so it
        // cannot be swiped open and only the footer buttons open or close it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
        // When the last detail reports an expired license, the tap is handed to DialogHelper and
        // no case opens. Otherwise the position indexes latestList directly.
        latestAdapter = JudgeLatestAdapter(this, latestList, 20) { position, _, _ ->
            if (detail?.appLawSearchLicenseVO?.expire == true) {
                DialogHelper.handleExpiredUser(this)
                return@JudgeLatestAdapter
            }
            val dto = latestList[position]
            WisdomCaseDetailActivity.start(this@JudgeDetailActivity, 9, dto.id, null, null, 1, "法官", "")
        }
        otherJudgesAdapter = JudgesOtherAdapter(otherList)
        otherJudgesAdapter?.setOnItemClickListener { _, _, position: Int ->
            if (detail?.appLawSearchLicenseVO?.expire == true) {
                DialogHelper.handleExpiredUser(this)
                return@setOnItemClickListener
            }
            // The item is read from the adapter's own data rather than from otherList.
            val dto: JudgesOtherDto? = otherJudgesAdapter?.data?.get(position)
            // Opens another instance of this screen for the tapped judge, with the same selectKey.
            launch(this@JudgeDetailActivity, selectKey, dto?.id)
        }
        binding.run {
            leftList.layoutManager = LinearLayoutManager(this@JudgeDetailActivity)
            leftList.adapter = otherJudgesAdapter
            rightList.adapter = latestAdapter
            rightList.layoutManager = LinearLayoutManager(this@JudgeDetailActivity)
        }
    }

    // Builds the cause dialog once; it is shown from the cause selector.
    private fun initCauseDialog() {
        // The guard keeps the dialog and its listener to one instance. Later detail results do not
        // rebuild it, so it keeps the causeList and cause it was created with.
        if (causeDialog == null) {
            causeDialog = JudgeCauseDialog.newInstance(causeList, cause)
            causeDialog?.setListener(object : JudgeCauseDialog.OnJudgeCauseSelectedListener {
                override fun onCancel() {
                    binding.chartView.setCause(null)
                    binding.subtitleOne.run {
                        text = "选择案由"
                        setTextColor(ContextCompat.getColor(this@JudgeDetailActivity, R.color.gray_8B8B8B))
                    }
                    // Clearing the cause makes the next fetch pass a null causeId, so the list is
                    // not filtered by cause.
                    cause = null
                    fetchData()
                }

                override fun onConfirm(item: JudgeCauseDto) {
                    binding.subtitleOne.run {
                        text = item.causeName
                        setTextColor(ContextCompat.getColor(this@JudgeDetailActivity, R.color.colorBlue))
                    }
                    cause = item
                    binding.chartView.setCause(item)
                    fetchData()
                }

            })
        }
    }

    /**
     * The loading dialog shown here is dismissed by the observers' onDissmiss callbacks. A null
     * year or cause means that filter is not applied.
     */
    private fun fetchData() {
        showLoadingDialog()
        viewModel.loadLatest(caseId!!, year, cause?.causeId)
    }

    private fun observeViewModel() {
        viewModel.detailLiveData().observe(this, object :
            IStateObserver<JudgeDetailDto?>(null) {
            override fun onError(e: Throwable?) {}
            override fun onFailed(data: BaseDto<JudgeDetailDto?>?) {}
            override fun onDataChange(data: JudgeDetailDto?) {
                if (data != null) {
                    detail = data
                    binding.titleView.setName(data.name)
                    binding.titleView.setCourt(data.courtName)
                    binding.chartView.setContent(data.causeDetail)
                    // The chart receives the year and cause as they are when the detail arrives.
                    // Later picker changes reach it through setYear and setCause.
                    binding.chartView.setSearchParams(
                        caseId!!, selectKey, data.name, data.courtName,
                        null, null, data.appLawSearchLicenseVO, true, year?.toString(), cause
                    )

                    // The old other-judges rows are cleared and the adapter is notified before the
                    // new list is added, so a repeat load does not append duplicates.
                    otherJudgesAdapter?.data?.clear()
                    otherJudgesAdapter?.notifyDataSetChanged()
                    otherJudgesAdapter?.addData(data.otherJudges)
                    val causes = data.causeDetail.causes
                    // Because of the size check, causeList is set only the first time, for example
                    // by a detail with 5 causes. Later results do not replace it.
                    if (causes != null && causes.isNotEmpty() && causeList.size == 0) {
                        causeList.clear()
                        causeList.addAll(causes)
                    }
                    // Called on every detail result, but the dialog is built only on the first
                    // call.
                    initCauseDialog()
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        viewModel.latestLiveData().observe(this, object :
            IStateObserver<PageDto<JudgeLatestDto>?>(null) {
            override fun onError(e: Throwable?) {}
            override fun onFailed(data: BaseDto<PageDto<JudgeLatestDto>?>?) {}
            override fun onDataChange(data: PageDto<JudgeLatestDto>?) {
                if (data != null) {
                    // For example, a page with 3 items replaces the list with those 3. A null or
                    // empty page leaves one placeholder row flagged isEmpty.
                    if (data.data != null && data.data!!.size > 0) {
                        latestList.clear()
                        latestList.addAll(data.data!!)
                        latestAdapter?.notifyDataSetChanged()
                    } else {
                        // A single empty item lets the adapter show its empty state
                        latestList.clear()
                        latestList.add(
                            JudgeLatestDto()
                                .apply {
                                    isEmpty = true
                                }
                        )
                        latestAdapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onBuyEvent is delivered only while the
        // activity exists.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(LawFirmViewModel::class.java)
        selectKey = intent.getIntExtra("selectKey", 0)
        caseId = intent.getStringExtra("id")
        observeViewModel()
    }

    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
        // Only type 1 triggers a reload. It reruns both requests with the current year and cause
        // filters.
        if (buyEvent.type == 1) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
