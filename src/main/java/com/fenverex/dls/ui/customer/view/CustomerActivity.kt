/*
 * Shows a customer screen with two tabs in a ViewPager2 linked to a TabLayout, launched through
 * start. initListener does all the setup: it creates the two page fragments once and serves them
 * from a FragmentStateAdapter. A TabLayoutMediator gives each tab a custom text view built by
 * configureTab. A selection listener then recolours those views between gray900 and gray500.
 * initView and initData do nothing.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import databinding.CustomerActivityBinding
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import log.Logger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CustomerActivity : BaseActivity<CustomerActivityBinding>() {
    /**
     * Both fragments are created in initListener and the adapter hands back these same instances
     * by position.
     */
    lateinit var customersContractFragment: Fragment
    lateinit var customerLeadFragment: Fragment

    companion object {

        /**
         * Launches the screen from the given activity with no extras.
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, CustomerActivity::class.java))
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(this::onBackClick)
        // The size is in pixels, so configureTab applies it with COMPLEX_UNIT_PX and it is not
        // scaled a second time.
        val defaultSize = resources.getDimensionPixelSize(R.dimen.text_size_12).toFloat()


        customersContractFragment =
            CustomersContractFragment.newInstance("", "")
        customerLeadFragment = CustomerLeadFragment.newInstance("", "")
        binding.viewPager.adapter =
            object : FragmentStateAdapter(this) {
                // There are two pages; any position other than 0 or 1 falls back to the contract
                // fragment.
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment =
                    when (position) {
                        0 -> customersContractFragment
                        1 -> customerLeadFragment
                        else -> customersContractFragment
                    }
            }

        // Configure TabLayoutMediator
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(
                defaultSize,
                tab,
                position,
            )
        }.attach()

        // Update tab text colours on selection changes
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Casts the tab's custom view back to the AppCompatTextView that configureTab
            // installed and darkens it.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.customView as AppCompatTextView
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@CustomerActivity,
                        R.color.gray900,
                    ),
                )
            }

            // Greys out the text of the tab losing selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.customView as AppCompatTextView
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@CustomerActivity,
                        R.color.gray500,
                    ),
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Delegates the back button to the activity's normal back handling.
     */
    private fun onBackClick(view: View){
        onBackPressed()
    }

    /**
     * Tab 0 starts gray900 and tab 1 starts gold. Selecting tab 1 turns tab 0 gray500 and tab 1
     * gray900. Returning to tab 0 turns tab 1 gray500, so gold shows only until tab 1 is first
     * selected.
     */
    private fun configureTab(defaultSize: Float, tab: TabLayout.Tab, position: Int) {
        when(position){
            0 ->{
                val textView = AppCompatTextView(this)
                textView.text = getString(R.string.s_916)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize)
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray900))
                textView.gravity = Gravity.CENTER

                Logger.log("textsize ${resources.getDimension(R.dimen.text_size_16)}")
                // Setting customView is what lets the selection listener cast it back to a text
                // view.
                tab.customView = textView

            }
            1 -> {
                val textView = AppCompatTextView(this)
                textView.text = getString(R.string.s_760)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(ContextCompat.getColor(this, R.color.gold))
                tab.customView = textView
            }
        }
    }


}
