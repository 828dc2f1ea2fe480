package com.fenverex.dls.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.fenrotia.FenroTiaLifecycle
import app.project.FilterViewModel
import app.util2.DialogHelper
import app.util2.UserSession
import com.fenverex.dls.R
import com.fenverex.dls.ui.approval.view.InitiateTypeActivity
import com.fenverex.dls.ui.contract.view.ContractDetailActivity
import com.fenverex.dls.ui.customer.view.CustomerDetailActivity
import com.fenverex.dls.ui.customer.view.CustomerLeadDetailActivity
import com.fenverex.dls.dto.PushExtrasDto
import com.fenverex.dls.dto.TimeingCurrentDto
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.event.TimeingEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.evmenex.service.AiPushService
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment
import com.fenverex.dls.ui.lawsearch.view.LawSearchFragment
import com.fenverex.dls.ui.mine.MineFragment
import com.fenverex.dls.ui.subscribe.view.SubscribeTabFragment
import com.fenverex.dls.ui.task.view.CreateTaskActivity
import com.fenverex.dls.ui.task.view.TaskDetailActivity
import com.fenverex.dls.ui.workbench.view.WorkBenchFragment
import com.fenverex.dls.ui.timeing.view.TimeingEditActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The home screen: a bottom tab bar over the tab fragments, opened after the start checks
 * (SplashActivity) and after sign-in or registration (navigator). A push notification the app was
 * opened with is routed to its screen here, as the message centre routes a tapped message.
 */
class MainActivity : AppCompatActivity() {

    /** One bottom tab: its key, title and the fragment it shows. */
    class Tab(val key: String, val title: String, val create: () -> Fragment)

    /**
     * The tabs in bar order: workbench (工作台), law search (法搜), the AI assistant (法秘),
     * subscriptions (订阅) and my page (我的).
     */
    private val tabs: List<Tab> = listOf(
        Tab(TAB_WORKBENCH, "工作台") { WorkBenchFragment.newInstance("", "") },
        Tab(TAB_LAW_SEARCH, "法搜") { LawSearchFragment.newInstance("", "") },
        Tab(TAB_ASSISTANT, "法秘") { EvmeNexFragment.newInstance("", "") },
        Tab(TAB_SUBSCRIBE, "订阅") { SubscribeTabFragment.newInstance("", "") },
        Tab(TAB_MINE, "我的") { MineFragment() }
    )

    /** The push payload the app was opened with (SplashActivity passes it on), or null. */
    var pushExtras: PushExtrasDto? = null
        private set
    private var currentTab = -1
    private lateinit var tabBar: LinearLayout
    private val timeing: FilterViewModel by viewModels()
    private val summaryObserver = object : IStateObserver<TimeingCurrentDto?>(null) {
        override fun onDataChange(data: TimeingCurrentDto?) = scheduleTimeingReminder(data)
    }

    companion object {
        private const val EXTRA_PUSH = "pushExtra"
        private const val STATE_TAB = "currentTab"
        const val TAB_WORKBENCH = "workbench"
        const val TAB_LAW_SEARCH = "lawSearch"
        const val TAB_ASSISTANT = "assistant"
        const val TAB_SUBSCRIBE = "subscribe"
        const val TAB_MINE = "mine"

        /** Opens the home screen, handing on the push payload the app was started with. */
        fun navigate(act: Activity, pushExtras: PushExtrasDto?) {
            val intent = Intent(act, MainActivity::class.java)
            intent.putExtra(EXTRA_PUSH, pushExtras)
            act.startActivity(intent)
        }

        @JvmField
        val navigator = Navigator()
    }

    /** The ways into the home screen that the sign-in and registration screens use. */
    class Navigator {
        fun open(act: Activity) {
            navigate(act, null)
        }

        fun navigateHome(act: Activity) {
            navigate(act, null)
        }

        /** Opens home for the signed-in user; clearTask drops the screens below it first. */
        fun navigateHomeWithUser(act: Activity, clearTask: Boolean, token: String?, userId: String?) {
            val intent = Intent(act, MainActivity::class.java)
            intent.putExtra("token", token)
            intent.putExtra("userId", userId)
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            act.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        pushExtras = intent.getSerializableExtra(EXTRA_PUSH) as? PushExtrasDto
        tabBar = findViewById<LinearLayout>(R.id.tab_bar)!!
        tabs.forEachIndexed { index, tab ->
            val item = TextView(this)
            item.text = tab.title
            item.gravity = Gravity.CENTER
            item.setOnClickListener { selectTab(index) }
            tabBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        if (tabs.isNotEmpty()) {
            selectTab(savedInstanceState?.getInt(STATE_TAB) ?: 0)
        }
        if (savedInstanceState == null) {
            routePush(pushExtras)
        }
        // the work-time summary schedules the floating timer, also while another screen is on top
        timeing.serviceTimeInfoResults.observeForever(summaryObserver)
        timeing.loadServiceTimeInfo()
        // the signed-in user's push channel: the AI tab and chat hear file analyses through it
        startService(Intent(this, AiPushService::class.java))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        timeing.serviceTimeInfoResults.removeObserver(summaryObserver)
        // the floating timer goes with the screen that scheduled it; a new main screen asks again
        if (FenroTiaLifecycle.isStarted()) {
            FenroTiaLifecycle.detach(this)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, currentTab)
    }

    /** Signing out (LoginEvent.LOGIN_EXIT, the login screen is already open) closes the home screen. */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        if (event.code == LoginEvent.LOGIN_EXIT) {
            finish()
        }
    }

    /** A clock started, stopped or kept (TimeingEvent): the summary is asked again for the floating timer. */
    @Subscribe
    fun onTimeingEvent(event: TimeingEvent) {
        timeing.loadServiceTimeInfo()
    }

    /** Shows the tab's fragment (made once, then kept) and marks its title in the bar. */
    fun selectTab(index: Int) {
        if (index == currentTab || index !in tabs.indices) {
            return
        }
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.findFragmentByTag("tab$currentTab")?.let { transaction.hide(it) }
        val shown = fm.findFragmentByTag("tab$index")
        if (shown == null) {
            transaction.add(R.id.tab_content, tabs[index].create(), "tab$index")
        } else {
            transaction.show(shown)
        }
        transaction.commitNow()
        currentTab = index
        for (i in 0 until tabBar.childCount) {
            val color = if (i == index) R.color.theme_color else R.color.tab_text_start
            (tabBar.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
    }

    /** The workbench's avatar opens my page. */
    fun switchToMineTab() {
        selectTab(tabs.indexOfFirst { it.key == TAB_MINE })
    }

    /**
     * "新建申请" of the workbench's "+": a signed-in user picks the kind of approval to start; an
     * expired user gets the expiry prompt instead, as on the approval screen.
     */
    fun checkLoginAndStart() {
        if (UserSession.checkLoggedIn(this) && !DialogHelper.handleExpiredUser(this)) {
            InitiateTypeActivity.start(this)
        }
    }

    /** "新建任务" of the workbench's "+": the create-task form, or the expiry prompt as on the task screen. */
    fun startCreateTask() {
        if (DialogHelper.handleExpiredUser(this)) return
        CreateTaskActivity.startForProject(this, null)
    }

    /**
     * The my tab's work-time summary: while a clock runs (the summary's current item) the floating
     * timer shows over the app's screens and opens that clock; when none runs it is removed.
     */
    fun scheduleTimeingReminder(data: TimeingCurrentDto?) {
        val running = data?.currentItem?.id
        if (running != null) {
            if (!FenroTiaLifecycle.isStarted()) {
                FenroTiaLifecycle.addExcludedActivities()
            }
            FenroTiaLifecycle.setClickListener { TimeingEditActivity.startWithId(this, running) }
                .attachTimer(this)
        } else if (FenroTiaLifecycle.isStarted()) {
            FenroTiaLifecycle.detach(this)
        }
    }

    /**
     * Opens the screen a push notification is about, keyed by its notice type as in the message
     * centre: tasks (1, 2, 14), customers (3, 5), customer leads (31, 51) and contracts (6, 7, 16).
     */
    fun routePush(extras: PushExtrasDto?) {
        val business = extras?.business ?: return
        val id = business.bussinessId ?: return
        when (business.noticType?.toIntOrNull()) {
            1, 2, 14 -> TaskDetailActivity.startFromActivity(this, id)
            3, 5 -> CustomerDetailActivity.start(this, 1, id)
            31, 51 -> CustomerLeadDetailActivity.start(this, id)
            6, 7, 16 -> ContractDetailActivity.start(this, id)
        }
    }
}
