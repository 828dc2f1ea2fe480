/*
 * Builds the law search home screen: a horizontal strip of search categories, a three-page pager
 * of latest-content lists, and a statistics panel. onViewReady registers observers on the view
 * model, builds the strip and the pager, wires the clicks, and only then asks the view model for
 * main data and tab data. Main data is kept in mainDto and fills the panel, which switches between
 * case/law/point counts and judge/lawyer/firm counts. Picking a tab changes selectedTab and the
 * search hint. The search click passes selectedTab on, or opens login when there is no token.
 */
package com.fenverex.dls.ui.lawsearch.view

import viewmodel.LawSearchViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.TabPagerBinding4
import app.util2.UserSession
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.LawSearchMainDto
import com.fenverex.dls.dto.vo.CommonTabVO
import com.fenverex.dls.dto.vo.CommonTabsVO
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.LoginActivity
import com.fenverex.dls.ui.professional.ProfessionalEstateActivity
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity
import com.fenverex.dls.ui.workbench.view.CommonTabAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger

/**
 * 法搜首页
 */
class LawSearchFragment : BaseBindingFragment<TabPagerBinding4>() {
    /**
     * The viewModels delegate scopes the view model to this fragment; its mainData and tabs
     * streams fill mainDto and tabList.
     */
    private val viewModel by viewModels<LawSearchViewModel>()
    /**
     * Filled in onCreate from the "param1" and "param2" keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var lawFragment: Fragment
    lateinit var caseFragment: Fragment
    lateinit var pointFragment: Fragment
    /**
     * Chooses which count set the next toggleStats call shows; false means judge/lawyer/firm next.
     */
    private var isCaseMode = false
    /**
     * Null until the first main-data delivery; both stats updaters do nothing while it is null.
     */
    private var mainDto: LawSearchMainDto? = null
    /**
     * Starts as "法规" and is replaced by the first loaded tab's name.
     */
    private var selectedTab = "法规"
    /**
     * Shared with the adapter through setItems; onTabSelected indexes it by adapter position, so
     * it must hold the items the adapter shows.
     */
    private val tabList = mutableListOf<CommonTabVO>()
    private lateinit var tabAdapter: CommonTabAdapter

    /**
     * 搜索
     */
    fun onSortClick(view: View) {
        // TextUtils.isEmpty is true for both a null and an empty token, and either sends the user
        // to login.
        if (TextUtils.isEmpty(UserSession.getUserToken())) {
            activity?.let { LoginActivity.start(it) }
        } else {
            // The search screen receives selectedTab, so it opens on the category checked here.
            MainWisdomSearchActivity.startWithList(context, 9, "法搜详情页", selectedTab, "")
        }
    }

    fun onHeaderClick(view: View) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = requireActivity()
        ProfessionalEstateActivity.start(activity, 14)
    }

    fun onToolbarClick(view: View) {
        val activity = requireActivity()
        ProfessionalEstateActivity.start(activity, 15)
    }

    private fun setupTabs() {
        // The adapter gets a copy of tabList, which is still empty here; the tabs observer later
        // hands over the loaded list with setItems.
        tabAdapter = CommonTabAdapter(activity, tabList.toList()) {
            onTabSelected(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerView.adapter = tabAdapter
    }

    private fun onTabSelected(index: Int) {
        // Reselecting the current category does nothing; because names are compared, two tabs with
        // the same name count as one.
        if (selectedTab != tabList[index].name) {
            updateSearchHint(tabList[index].name)
            selectedTab = tabList[index].name
            // Clearing every flag before setting one leaves exactly one tab checked.
            tabList.forEach { it.check = false }
            tabList[index].check = true
            tabAdapter.notifyDataSetChanged()
        }
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Titles follow the page order in setupPager; any position past 2 gets an empty title.
        tab.text = when (position) {
            0 -> "新法速递"
            1 -> "最新案例"
            2 -> "最新观点"
            else -> ""
        }
    }

    private fun updateSearchHint(value: String) {
        // A category not listed here leaves the hint text as it was.
        when (value) {
            "律师" -> binding.titleText.text = "请输入律师名称"
            "律所" -> binding.titleText.text = "请输入律所名称"
            "案例" -> binding.titleText.text = "输入争议焦点、法律问题、案情描述..."
            "法官" -> binding.titleText.text = "请输入法官名称"
            "法规" -> binding.titleText.text = "输入法条、法律观点、法律问题描述进行检索"
            "观点" -> binding.titleText.text = "请输入观点关键词"
            "检察文书" -> binding.titleText.text = "请输入检察文书关键词"
            "行政处罚" -> binding.titleText.text = "请输入行政处罚关键词"
        }
    }

    // Switches the statistics panel every three seconds
    fun startPolling(): Job {
        // lifecycleScope cancels the loop when the fragment is destroyed, and the returned Job
        // lets a caller stop it earlier; Int.MAX_VALUE repeats at 3000 ms each run until
        // cancelled.
        return lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                // The delay comes first, so the case counts shown by onDataChange stay on screen
                // for three seconds.
                delay(3000)
                toggleStats()
            }
        }
    }

    fun setupPager() {
        // FragmentStateAdapter(this) hosts the pages with this fragment's child fragment manager
        // and lifecycle.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // Pages are created as the pager needs them; each creation overwrites the matching
            // field, so the fields hold the latest instance.
            override fun createFragment(position: Int) = when (position) {
                1 -> LawLatestFragment.newInstance(2, "").also { caseFragment = it }
                2 -> LawLatestFragment.newInstance(3, "").also { pointFragment = it }
                else -> NewLawExpressFragment.newInstance("", "").also { lawFragment = it }
            }

            // Must equal the number of titles set in setTabTitle.
            override fun getItemCount() = 3
        }

        // attach() makes one tab per page and keeps the tab and pager selections in step.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
    }

    fun toggleStats() {
        // Example: isCaseMode is false, so the first tick at 3 s shows judge counts and sets it
        // true; the tick at 6 s shows case counts again.
        if (isCaseMode) updateCaseStats() else updateJudgeStats()
        isCaseMode = !isCaseMode
    }

    fun updateJudgeStats() {
        // Runs only when queryCount holds at least three entries; a null or shorter list leaves
        // the panel unchanged.
        mainDto?.queryCount?.takeIf { it.size >= 3 }?.let {
            for (data in it) {
                // Each title writes one fixed slot: judge to type/price/summary, lawyer to
                // level/status/time, firm to detail/number/name. Other titles are skipped.
                // updateCaseStats reuses the same slots, so only one set shows at a time.
                if (data.title.equals("法官")) {
                    binding.typeText.text = data.title
                    binding.priceText.text = data.total.toString()
                    // A todayTotal of 0 hides the increase; 12 shows "+12".
                    if (data.todayTotal == 0) {
                        binding.summaryText.visibility = View.GONE
                    } else {
                        binding.summaryText.visibility = View.VISIBLE
                    }
                    binding.summaryText.text = "+${data.todayTotal}"
                } else if (data.title.equals("律师")) {
                    binding.levelText.text = data.title
                    binding.statusText.text = data.total.toString()
                    binding.timeText.text = "+${data.todayTotal}"
                    if (data.todayTotal == 0) {
                        binding.timeText.visibility = View.GONE
                    } else {
                        binding.timeText.visibility = View.VISIBLE
                    }
                } else if (data.title.equals("律所")) {
                    binding.detailText.text = data.title
                    binding.numberText.text = data.total.toString()
                    binding.nameText.text = "+${data.todayTotal}"
                    if (data.todayTotal == 0) {
                        binding.nameText.visibility = View.GONE
                    } else {
                        binding.nameText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun updateCaseStats() {
        // Same guard and slots as updateJudgeStats, with case, law and point in the first, second
        // and third slots.
        mainDto?.queryCount?.takeIf { it.size >= 3 }?.let {
            for (data in it) {
                if (data.title.equals("案例")) {
                    binding.typeText.text = data.title
                    binding.priceText.text = data.total.toString()
                    if (data.todayTotal == 0) {
                        binding.summaryText.visibility = View.GONE
                    } else {
                        binding.summaryText.visibility = View.VISIBLE
                    }
                    binding.summaryText.text = "+${data.todayTotal}"
                } else if (data.title.equals("法规")) {
                    binding.levelText.text = data.title
                    binding.statusText.text = data.total.toString()
                    binding.timeText.text = "+${data.todayTotal}"
                    if (data.todayTotal == 0) {
                        binding.timeText.visibility = View.GONE
                    } else {
                        binding.timeText.visibility = View.VISIBLE
                    }
                } else if (data.title.equals("观点")) {
                    binding.detailText.text = data.title
                    binding.numberText.text = data.total.toString()
                    binding.nameText.text = "+${data.todayTotal}"
                    if (data.todayTotal == 0) {
                        binding.nameText.visibility = View.GONE
                    } else {
                        binding.nameText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is not built through newInstance; both params then
        // stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewReady() {
        // onError and onFailed only log, so the panel keeps whatever values it last showed.
        viewModel.mainData().observe(this, object : IStateObserver<LawSearchMainDto>(null) {
            override fun onError(e: Throwable?) {
                Logger.d(e?.message)
            }

            override fun onFailed(data: BaseDto<LawSearchMainDto>?) {
                Logger.d(data?.msg)
            }

            override fun onDissmiss() {
            }

            override fun onDataChange(data: LawSearchMainDto?) {
                // Each delivery replaces mainDto, shows case counts at once and launches another
                // polling loop.
                mainDto = data
                updateCaseStats()
                startPolling()
            }

        })
        viewModel.tabs().observe(this, object : IStateObserver<List<CommonTabsVO>?>(null) {
            override fun onDataChange(data: List<CommonTabsVO>?) {
                // Null or empty data leaves tabList and selectedTab unchanged.
                if (data.isNullOrEmpty()) {
                    return
                }
                // Entries are appended to tabList; only index 0 is checked, and show is copied
                // from isNew.
                for ((index, value) in data.withIndex()) {
                    val vo = CommonTabVO()
                    vo.name = value.name
                    vo.check = 0 == index
                    vo.show = value.isNew
                    tabList.add(vo)
                }
                // Keeps selectedTab on the checked first tab, so search uses that category.
                selectedTab = tabList[0].name
                // tabAdapter is lateinit and is set by setupTabs, which runs before the loads that
                // feed this observer.
                tabAdapter.setItems(tabList)
                tabAdapter.notifyDataSetChanged()
            }

        })
        // The page fragments are set before setupPager, and createFragment replaces these
        // lateinit fields with fresh instances.
        lawFragment = NewLawExpressFragment.newInstance("", "")
        caseFragment = LawLatestFragment.newInstance(2, "")
        pointFragment = LawLatestFragment.newInstance(3, "")
        // setupTabs must come before loadTabs, or the tabs observer would touch an uninitialised
        // tabAdapter.
        setupTabs()
        setupPager()
        binding.sortLayout.setOnClickListener { onSortClick(it) }
        binding.headerLayout.setOnClickListener { onHeaderClick(it) }
        binding.toolbarLayout.setOnClickListener { onToolbarClick(it) }
        // Loads are requested last, after the observers and views they update exist.
        viewModel.loadMainData()
        viewModel.loadTabs()
    }

    companion object {
        /**
         * The params go into the arguments Bundle, which the system keeps across fragment
         * recreation; onCreate reads the same keys.
         */
        fun newInstance(param1: String, param2: String) =
            LawSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
