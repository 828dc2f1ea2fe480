/*
 * Hosts two child PointRecomendFragment instances, type 0 and type 1, inside contentLayout, and
 * switches between them with two tab views. onCreate builds the pair, or recovers them by tag
 * after a restore, before onViewReady wires the tabs and selects tab 1. selectTab hides the
 * current child and adds the target on first use before showing it. It then restyles the tabs and
 * records the new index.
 */
package com.fenverex.dls.ui.subscribe.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import com.fenverex.dls.R
import com.fenverex.dls.ui.subscribe.point.PointRecomendFragment
import databinding.ViewPointBinding
import log.Logger
import app.article.list.LawListViewModel

class ViewPointFragment : BaseBindingFragment<ViewPointBinding>() {

    /**
     * Tab the user chose. It is read by updateTabStyle, so it must be set before selectTab runs.
     */
    private var tabIndex = 0
    private var fragments: Array<Fragment>? = null
    private var transaction: FragmentTransaction? = null
    /**
     * Index of the child currently shown. selectTab updates it only after switchFragment, which
     * compares the old value against the target.
     */
    private var currentIndex = 0
    private var focusFragment: PointRecomendFragment? = null // 关注
    private var recommendFragment: PointRecomendFragment? = null // 推荐
    private var firstLoad = true

    private val viewModel: LawListViewModel by viewModels()

    private fun selectTab(index: Int) {
        switchFragment(index)
        updateTabStyle()
        currentIndex = index
    }

    private fun switchFragment(index: Int) {
        try {
            transaction = childFragmentManager.beginTransaction()
            // Selecting the tab already shown commits no transaction, so only the styling is
            // reapplied.
            if (currentIndex != index) {
                transaction = childFragmentManager.beginTransaction()
                transaction?.hide(fragments!![currentIndex])
                // A child is added once, under a tag that initFragments searches for on restore,
                // so these tags must stay identical.
                if (!fragments!![index].isAdded) {
                    when (index) {
                        0 -> transaction?.add(R.id.contentLayout, fragments!![index], "pointFocusFragment")
                        1 -> transaction?.add(R.id.contentLayout, fragments!![index], "pointRecommendFragment")
                    }
                }
                transaction?.show(fragments!![index])?.commit()
            }
            Logger.debug("ViewPointFragment currentTabIndex " + currentIndex + " index " + index)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger.debug("ViewPointFragment Exception " + ex.message)
        }
    }

    /**
     * Styles the tabs from tabIndex rather than from a parameter. Index 0 bolds and selects the
     * focus tab; index 1 does the same for the recommend tab.
     */
    fun updateTabStyle() {
        if (tabIndex == 0) {
            binding.focusTab.isSelected = true
            binding.recommendTab.isSelected = false
            binding.focusTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.recommendTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else if (tabIndex == 1) {
            binding.focusTab.isSelected = false
            binding.recommendTab.isSelected = true
            binding.focusTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.recommendTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }


    private var initialTab = 1

    /**
     * After a restore, the fragment manager recreates the children it held. Looking them up by tag
     * reuses those instances instead of adding duplicates. A new instance is made when a tag is
     * missing, such as for a child never added.
     */
    fun initFragments(savedInstanceState: Bundle?) {
        // 创建Fragment实例（只有在未恢复状态下才创建新实例）
        if (savedInstanceState == null) {
            focusFragment = PointRecomendFragment.newInstance(0, "")
            recommendFragment = PointRecomendFragment.newInstance(1, "")
        } else {
            // 恢复时获取已存在的实例
            focusFragment = childFragmentManager.findFragmentByTag("pointFocusFragment") as PointRecomendFragment?
                ?: PointRecomendFragment.newInstance(0, "")
            recommendFragment = childFragmentManager.findFragmentByTag("pointRecommendFragment") as PointRecomendFragment?
                ?: PointRecomendFragment.newInstance(1, "")
        }

        // Array order defines the tab indexes: 0 is focus and 1 is recommend.
        fragments = arrayOf(focusFragment!!, recommendFragment!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.info("onAttach")
    }

    /**
     * Runs before the view exists, so fragments is ready by the time onViewReady selects a tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            Logger.info("ViewPointFragment savedInstanceState")
        }
        initFragments(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info("ViewPointFragment onDestroyView")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewReady() {
        Logger.info("ViewPointFragment init")
        binding.focusTab.setOnClickListener {
            tabIndex = 0
            selectTab(tabIndex)
        }

        binding.recommendTab.setOnClickListener {
            tabIndex = 1
            selectTab(tabIndex)
        }
        // Starts on recommend. Because currentIndex begins at 0, this first call hides child 0,
        // then adds and shows child 1.
        tabIndex = 1
        selectTab(tabIndex)
    }
}
