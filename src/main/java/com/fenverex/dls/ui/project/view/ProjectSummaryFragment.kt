/*
 * Shows one project's details in a bound form, using the id passed under "PROJECT_ID". onViewReady
 * registers on EventBus, reads the id and observes the view model's live data, filling the text
 * fields and the member icon list from each non-null result. onResume asks for the detail again on
 * every resume. A CreateEvent raises a flag and refetches by the event's id; after that, every
 * later result is also re-posted as UpdateProjectEvent. A null or empty id closes the host
 * activity.
 */
package com.fenverex.dls.ui.project.view

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import app.ui.binding.SearchFormBinding5
import app.util2.DateUtil2
import com.fenverex.dls.dto.ProjectDetailData
import com.fenverex.dls.event.CreateEvent
import com.fenverex.dls.event.UpdateProjectEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe
import project.viewmodel.ProjectViewModel

class ProjectSummaryFragment : BaseBindingFragment<SearchFormBinding5>() {

    companion object {
        /**
         * The key "PROJECT_ID" must match the one onViewReady reads back, or the fragment finishes
         * its activity.
         */
        fun newInstance(projectId:String): ProjectSummaryFragment {
            val fragment = ProjectSummaryFragment()
            val args = Bundle().apply {
                putString("PROJECT_ID", projectId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: ProjectViewModel by viewModels()

    /**
     * Null until the first result arrives; onResume uses that to decide on the loading indicator,
     * and member clicks do nothing while it is null.
     */
    var projectDetail:ProjectDetailData? = null
        private set

    private var projectId:String? = null

    /**
     * Only a CreateEvent sets this and nothing resets it, so every later result, including
     * onResume refetches, is posted as UpdateProjectEvent.
     */
    private var projectCreated = false

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        projectId = arguments?.getString("PROJECT_ID")
        Log.d("devlog","init 0: $projectId ")
        // Both null and "" fall to the else branch and finish the activity.
        if(projectId != null && !TextUtils.isEmpty(projectId)) {
            viewModel.projectDetailLiveData.observe(this, object :
                IStateObserver<ProjectDetailData>(null) {
                // Hides the loading indicator that onResume shows before the first result.
                override fun onDissmiss() {
                    dismissLoading()
                }
                override fun onDataChange(data: ProjectDetailData?) {
                    super.onDataChange(data)
                    data?.let {
                        projectDetail = it

                        if(projectCreated){
                            EventBus.getDefault().post(UpdateProjectEvent(projectDetail!!))
                        }

                        binding.itemText3.setText(it.projectName)
                        // projectType 1 selects the first label; any other value, including null,
                        // selects the second.
                        binding.itemText6.setText(if (it.projectType == 1) "诉讼" else "非诉")
                        binding.itemText4.setText(it.contractTitle)
                        // For customers named A and B this writes "A、B"; a null list leaves the
                        // field as it was.
                        it.customerList?.let { customerList ->
                            val name = customerList.map { user ->
                                user.name
                            }.joinToString("、")
                            binding.itemText5.setText(name)
                        }
                        binding.searchInput.setText(it.projectDesc)
                        it.projectMember?.let { projectMember ->
                            binding.iconLayout.setIconProjectMemberList(projectMember)
                        }

                        binding.itemText2.setText(it.projectOwnerDept?.departmentName)
                        // A null startDate passes null text; otherwise it is converted with toLong
                        // and formatted.
                        binding.itemText7.setText(
                            it.startDate?.let { sd ->
                                DateUtil2.formatWith(sd.toLong(), DateUtil2.dateFormat)
                            }
                        )
                        binding.itemText1.setText(
                            it.endDate?.let { ed ->
                                DateUtil2.formatWith(ed.toLong(), DateUtil2.dateFormat)
                            }
                        )
                    }
                }
            })
            setupMemberClick()
        }else{
            requireActivity().finish()
        }
    }


    @Subscribe
    fun update(event:CreateEvent){
        projectCreated = true
        viewModel.fetchProjectDetail(event.id)
    }


    fun setupMemberClick() {
        // 点击显示项目人员
        binding.formLayout.setOnClickListener {
            // A click before the first result, or with a null member list, does nothing.
            projectDetail?.let { projectDetailData ->
                projectDetailData.projectMember?.let { member ->
                    MemberDetailActivity.start(
                        requireActivity(),
                        member,
                        0
                    )
                }
            }

        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume but shows loading only while no detail has arrived yet.
        projectId?.apply {
            if(projectDetail == null){
                showLoading()
            }
            viewModel.fetchProjectDetail(this)
        }
    }
}
