/*
 * Shows one project's details as five tabs (summary, tracking, task, time, document), each a
 * fragment built for the project id that arrives in the launching intent.
 * ProjectDetailLauncher.start puts the id under "PROJECT_ID", and initView reads it back, builds
 * the fragments and pairs each with its tab label. A ViewPager2 adapter and a TabLayoutMediator
 * then keep the pager and tabs in step. The title bar's right button is shown only on the summary
 * tab, and it opens the edit screen with the summary fragment's loaded project.
 */
package com.fenverex.dls.ui.project.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.ActivityProjectDetailBinding
import app.util2.DialogHelper
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.AbstractMap

class ProjectDetailActivity : BaseActivity<ActivityProjectDetailBinding>() {

    lateinit var summaryFragment: Fragment
    lateinit var stateFragment: Fragment
    lateinit var taskFragment: Fragment
    lateinit var timingFragment: Fragment
    lateinit var documentFragment: Fragment

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // Without the id extra the activity finishes and returns, so nothing below runs and the
        // lateinit fragment fields stay unset.
        val projectId = intent.getStringExtra("PROJECT_ID") ?: run {
            finish()
            return
        }
        summaryFragment = ProjectSummaryFragment.newInstance(projectId)
        stateFragment = ProjectStateFragment.newInstance(projectId)
        taskFragment = ProjectTaskFragment.newInstance(projectId)
        timingFragment = ProjectTimingFragment.newInstance(projectId)
        documentFragment = ProjectDocumentFragment.newInstance(projectId)

        // The list order fixes the tab positions: index 0 is the summary, 1 tracking, 2 task, 3
        // time and 4 document.
        val fragmentList = listOf(
            AbstractMap.SimpleEntry(getString(R.string.title), summaryFragment),
            AbstractMap.SimpleEntry(getString(R.string.tracking), stateFragment),
            AbstractMap.SimpleEntry(getString(R.string.task), taskFragment),
            AbstractMap.SimpleEntry(getString(R.string.time), timingFragment),
            AbstractMap.SimpleEntry(getString(R.string.document), documentFragment)
        )

        // The adapter hands back the instances already created above rather than building new
        // ones, so getItemCount is always 5.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragmentList.size

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position].value
            }
        }

        // The mediator reads each tab's label from the same list entry, and attach must follow
        // setting the adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = fragmentList[position].key
        }.attach()
        binding.titleView.setTitleText("项目详情")
        // The page opens on index 2, the task tab.
        binding.tabLayout.getTabAt(2)?.select()

        // tabLayout滑动监听事件

        binding.titleView.setRightVisible(View.GONE)
        // This listener is added after the initial selection, so it does not fire for it and the
        // right button stays hidden until the user moves to tab 0.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.titleView.setRightVisible(if (tab.position == 0) View.VISIBLE else View.GONE)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

        binding.titleView.setRightClickListener {
            // The instance the fragment manager holds is preferred, and the list entry is the
            // fallback when none is attached yet.
            val fragment = supportFragmentManager.fragments.firstOrNull { it is ProjectSummaryFragment } ?: fragmentList[0].value
            // Editing goes ahead only when handleExpiredUser returns false. It is skipped while
            // the summary has no projectDetail loaded.
            if (fragment is ProjectSummaryFragment && !DialogHelper.handleExpiredUser(this)) {
                val data = fragment.projectDetail
                if (data != null) {
                    CreateProjectActivity.startUpdate(this, data)
                }
            }
        }


    }

    /**
     * The id is passed under the same "PROJECT_ID" key that initView reads.
     */
    companion object ProjectDetailLauncher {
        fun start(act: Activity, projectId: String) {
            val intent = Intent(act, ProjectDetailActivity::class.java).apply {
                putExtra("PROJECT_ID", projectId)
            }
            act.startActivity(intent)
        }
    }
}
