/*
 * Sets up the message centre screen: a title with a back action, a ViewPager2 whose two pages are
 * created on demand by a FragmentStateAdapter, and a TabLayout bound to the pager. The tab labels
 * come from the same titles array, so the page count follows its length. The order of the titles
 * array must match the positions in createFragment.
 */
package com.fenverex.dls.ui.message.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenverex.dls.R
import com.fenverex.dls.widget.TitleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The message centre, opened from the workbench's bell: important messages and general
 * messages, each a paged list in its own tab.
 */
class MessageActivity : AppCompatActivity() {

    object Launcher {
        fun start(act: Activity) {
            act.startActivity(Intent(act, MessageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        findViewById<TitleView>(R.id.message_title_view).setBackClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.message_pager)
        val titles = arrayOf(getString(R.string.message_tab_important), getString(R.string.message_tab_general))
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Position 0 is the important list; any other position, here only 1, gets the general
            // list.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) ImportantMessageFragment.newInstance("", "")
                else GeneralMessageFragment.newInstance("", "")
        }
        // attach() has to run after the pager's adapter is set, because the mediator reads that
        // adapter to build the tabs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.message_tabs), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
