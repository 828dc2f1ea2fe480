/*
 * Shows four approval lists in a ViewPager2 with matching tabs, plus a button that opens
 * InitiateTypeActivity. Every page is a ToProcessedFragment built with a type argument from 1 to 4
 * for positions 0 to 3, and TabLayoutMediator labels the tabs through setTabTitle using the same
 * positions. The four lateinit fields are first filled in initView, then replaced each time the
 * adapter creates the matching page.
 */
package com.fenverex.dls.ui.approval.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.TabPagerSimpleBinding
import app.util2.DialogHelper
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ApprovalActivity : BaseActivity<TabPagerSimpleBinding>() {

    /**
     * Assigned in initView and again by createFragment; the adapter never reads these fields, it
     * only overwrites them.
     */
    lateinit var toProcessedFragment: ToProcessedFragment
    lateinit var alreadyProcessedFragment: ToProcessedFragment
    lateinit var cc_me: ToProcessedFragment
    lateinit var initiate: ToProcessedFragment

    override fun initData() {
    }

    override fun initListener() {
        // FragmentStateAdapter builds pages lazily and may call createFragment again for a
        // position after releasing its fragment, each time replacing the matching field.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@ApprovalActivity) {
            override fun getItemCount(): Int {
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> return ToProcessedFragment.newInstance(1, "").also { toProcessedFragment = it }
                    1 -> return ToProcessedFragment.newInstance(2, "").also { alreadyProcessedFragment = it }
                    2 -> return ToProcessedFragment.newInstance(3, "").also { cc_me = it }
                    3 -> return ToProcessedFragment.newInstance(4, "").also { initiate = it }
                    else -> return ToProcessedFragment.newInstance(1, "").also { toProcessedFragment = it }
                }
            }
        }
        // attach() keeps tab selection and page scrolling in step; the tab count follows
        // getItemCount, and any position outside 0..3 would get an empty title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(tab, position)
        }.attach()
        binding.titleView.setBackClickListener { finish() }
        binding.contentLayout.setOnClickListener { onInitiateClick(it) }
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.setText(getString(R.string.to_processed))
            1 -> tab.setText(getString(R.string.already_processed))
            2 -> tab.setText(getString(R.string.cc_me))
            3 -> tab.setText(getString(R.string.i_initiate))
            else -> tab.setText("")
        }
    }

    private fun onInitiateClick(it: View?) {
        // When handleExpiredUser returns true, the click ends here without opening the initiate
        // screen.
        if (DialogHelper.handleExpiredUser(this)) {
            return
        }
        InitiateTypeActivity.start(this)
    }

    override fun initView() {
        toProcessedFragment = ToProcessedFragment.newInstance(1, "")
        alreadyProcessedFragment = ToProcessedFragment.newInstance(2, "")
        cc_me = ToProcessedFragment.newInstance(3, "")
        initiate = ToProcessedFragment.newInstance(4, "")
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(
                Intent(
                    act,
                    ApprovalActivity::class.java
                )
            )
        }
    }
}
