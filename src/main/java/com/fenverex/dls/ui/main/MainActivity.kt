package com.fenverex.dls.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenverex.dls.R
import com.fenverex.dls.dto.PushExtrasDto

/**
 * The home screen: a bottom tab bar over the tab fragments, opened after the start checks
 * (SplashActivity) and after sign-in or registration (navigator).
 */
class MainActivity : AppCompatActivity() {

    /** One bottom tab: its title and the fragment it shows. */
    class Tab(val title: String, val create: () -> Fragment)

    /** The tabs in bar order; each part adds its tab fragment here when it joins the build. */
    private val tabs: List<Tab> = listOf<Tab>()

    /** The push payload the app was opened with (SplashActivity passes it on), or null. */
    var pushExtras: PushExtrasDto? = null
        private set
    private var currentTab = -1
    private lateinit var tabBar: LinearLayout

    companion object {
        private const val EXTRA_PUSH = "pushExtra"
        private const val STATE_TAB = "currentTab"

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
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, currentTab)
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
}
