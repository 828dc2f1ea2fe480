/*
 * Shows six content pages in a ViewPager2 under a TabLayout whose tabs are plain text views, and
 * styles the selected tab larger and orange and the others smaller and dark grey. onViewReady
 * builds the page fragments, the adapter, the mediator that makes one custom text view per tab,
 * and a selection listener that restyles tabs as the user switches between them. Both text sizes
 * are read once as pixel values and shared by configureTab and the listener. On resume, if the
 * app-wide privacy flag is set, the flag is cleared and the pager moves to the second page after a
 * short delay.
 */
package com.fenverex.dls.ui.subscribe.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.TabPagerBinding
import com.fenverex.dls.MyApplication
import com.fenverex.dls.R
import com.fenverex.dls.ui.dynamic.DynamicListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import log.Logger

class SubscribeTabFragment : BaseBindingFragment<TabPagerBinding>() {

    /**
     * Each page fragment is created anew on every onViewReady call, and the adapter returns these
     * same instances for their positions instead of building new ones.
     */
    lateinit var lawNewsFragment: Fragment
    lateinit var leadFragment: Fragment
    lateinit var newLawFragment: Fragment
    lateinit var viewPointFragment: Fragment
    lateinit var caseFragment: Fragment
    lateinit var coverFragment: Fragment
    lateinit var dynamicFragment: Fragment
    override fun onViewReady() {
        lawNewsFragment = LawNewsFragment()
        leadFragment = LeadFragment()
        newLawFragment = NewLawFragment()
        viewPointFragment = ViewPointFragment()
        caseFragment = CaseFragment()
        coverFragment = CoverFragment()
        dynamicFragment = DynamicListFragment()
        // FragmentStateAdapter(this) hosts the pages in this fragment's child fragment manager, so
        // they follow this fragment's lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@SubscribeTabFragment) {
            override fun createFragment(position: Int): Fragment {
                // getItemCount returns 6, so only positions 0 to 5 reach this when; the else
                // branch, which repeats the first page, is a fallback that the pager never asks
                // for.
                return when (position) {
                    0 -> lawNewsFragment
                    1 -> leadFragment
                    2 -> newLawFragment
                    3 -> viewPointFragment
                    4 -> caseFragment
                    5 -> dynamicFragment
                    else -> lawNewsFragment
                }
            }

            override fun getItemCount(): Int {
                return 6
            }

        }
        // Dimensions are resolved to whole pixels and later applied with COMPLEX_UNIT_PX, so the
        // text is not scaled a second time. The bold size marks the selected tab and the normal
        // size the others.
        val textBoldSize = requireContext().resources.getDimensionPixelSize(R.dimen.size_33px).toFloat()
        val textNormalSize = requireContext().resources.getDimensionPixelSize(R.dimen.size_30px).toFloat()
        // attach() calls configureTab once for each page, so every tab gets a custom
        // AppCompatTextView. The tab listener below depends on this, because it casts customView
        // without a check.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            configureTab(textBoldSize, textNormalSize, tab, position)
        }.attach()

        // The listener is added after attach, so the initial selection of the first tab never
        // reaches it; configureTab styles position 0 as selected instead.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the current tab again leaves its style unchanged.
            override fun onTabReselected(tabLayout: TabLayout.Tab?) {
            }

            override fun onTabSelected(tabLayout: TabLayout.Tab?) {
                // The cast holds only because configureTab put a text view on every tab.
                val textView = tabLayout?.customView as AppCompatTextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_ff9800
                    )
                )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBoldSize)
            }

            override fun onTabUnselected(tabLayout: TabLayout.Tab?) {
                // Restores the unselected look that configureTab gives to tabs 1 to 5.
                val textView = tabLayout?.customView as AppCompatTextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
            }
        })
    }

    /**
     * Builds the centred label for one tab. Position 0 starts with the bold size and orange colour
     * because it is the page shown first. Positions 1 to 5 get the normal size, dark grey and
     * their own title string, and any other position gets an empty label with the normal style.
     */
    private fun configureTab(
        textBoldSize: Float,
        textNormalSize: Float,
        tab: TabLayout.Tab,
        position: Int
    ) {
        when (position) {
            0 -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = getString(R.string.product_more_law_news)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBoldSize)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_ff9800
                    )
                )
                textView.gravity = Gravity.CENTER
                // This value is only logged; the view's size was already set from textBoldSize
                // above.
                val textSize = requireContext().resources.getDimensionPixelSize(R.dimen.size_30px)
                Logger.log("textsize $textSize")
                tab.customView = textView
            }
            1 -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = getString(R.string.subscribe_lead)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                tab.customView = textView
            }
            2 -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = getString(R.string.new_law)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                textView.gravity = Gravity.CENTER
                tab.customView = textView
            }
            3 -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = getString(R.string.view_point)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                textView.gravity = Gravity.CENTER
                tab.customView = textView
            }
            4 -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = getString(R.string.case_case)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                textView.gravity = Gravity.CENTER
                tab.customView = textView
            }
            5 -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = getString(R.string.dynamic_tracking)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                textView.gravity = Gravity.CENTER
                tab.customView = textView
            }
            else -> {
                val textView = AppCompatTextView(requireContext())
                textView.text = ""
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2d3337
                    )
                )
                textView.gravity = Gravity.CENTER
                tab.customView = textView
            }
        }
    }

    companion object FragmentFactory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SubscribeTabFragment.
         */
        fun newInstance(param1: String, param2: String) =
            SubscribeTabFragment().apply {
                // Stores the two strings in the arguments bundle under the keys "param1" and
                // "param2".
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Page 1 is the one showing LeadFragment.
     */
    private fun selectLeadTab() {
        binding.viewPager.setCurrentItem(1)
    }

    /**
     * The flag is cleared before the post, so each time the flag is set the switch to the lead
     * page happens only once. The switch is posted on the view pager and runs 500 ms later.
     */
    override fun onResume() {
        super.onResume()
        if (MyApplication.isPrivacyAccepted) {
            MyApplication.isPrivacyAccepted = false
            binding.viewPager.postDelayed({ selectLeadTab() }, 500)
        }
    }
}
