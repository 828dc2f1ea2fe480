/*
 * Shows one task's details and keeps them in step with task creation events. onViewReady registers
 * with EventBus, attaches an observer to the view model's detail data, then requests the task
 * whose id came in the arguments. Each successful response is stored in taskDetail, stamped with
 * that id and copied into the binding's labels and layouts. A CreateEvent reloads the event's id
 * and sets needsRefresh, so loaded details are re-posted as an UpdateTaskEvent.
 */
package com.fenverex.dls.ui.task.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import app.ui.binding.SearchFormBinding
import app.util2.DateUtil2
import app.util2.DialogHelper
import app.util2.ToastUtil
import app.util2.UserSession
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.event.CreateEvent
import com.fenverex.dls.event.UpdateTaskEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import task.viewmodel.TaskViewModel

class TaskDetailFragment : BaseBindingFragment<SearchFormBinding>() {

    private val viewModel: TaskViewModel by viewModels()

    /**
     * Last detail delivered by the observer; null until the first successful load, and assigned
     * only inside this class.
     */
    var taskDetail: TaskDetail? = null
        private set

    // Set after a CreateEvent so the reloaded detail is broadcast as an UpdateTaskEvent
    private var needsRefresh = false

    companion object Factory {
        /**
         * Stores the id under the TASK_ID argument key; onViewReady and the observer both read
         * that key with !!, so the fragment expects to be built here.
         */
        fun newInstance(taskId: String): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            val args = Bundle().apply {
                putString("TASK_ID", taskId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Reloads through the same view model data, so the result arrives in the observer set up in
     * onViewReady.
     */
    @Subscribe
    fun update(event: CreateEvent) {
        val id = event.id
        viewModel.loadTaskDetail(id)
        needsRefresh = true
    }

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        showLoading()
        viewModel.taskDetailDataGetter.observe(this, object : IStateObserver<TaskDetail>(null) {
            override fun onDataChange(callData: TaskDetail?) {
                super.onDataChange(callData)
                if (callData != null) {
                    taskDetail = callData
                    // The argument id overwrites taskId on every delivery, including loads started
                    // by a CreateEvent for a different id.
                    taskDetail!!.taskId = arguments?.getString("TASK_ID")!!

                    // Once a CreateEvent has set the flag, each later successful load posts the
                    // stored detail with first argument 1 and both trailing arguments null.
                    if (needsRefresh) {
                        EventBus.getDefault().post(
                            UpdateTaskEvent(
                                1,
                                taskDetail!!,
                                null,
                                null,
                            ),
                        )
                    }

                    binding.labelSeven.text = callData.taskName
                    // A taskType of 1 hides the top and bottom layouts, so the relevance labels
                    // are filled only for other types.
                    if (callData.taskType == 1) {
                        binding.bottomLayout.visibility = View.GONE
                        binding.topLayout.visibility = View.GONE
                    } else {
                        binding.bottomLayout.visibility = View.VISIBLE
                        binding.topLayout.visibility = View.VISIBLE
                        binding.labelFour.text = callData.relevanceName
                        binding.labelThree.text = callData.relevanceGroupName
                    }

                    if (callData.courtSession) {
                        binding.leftLayout.visibility = View.VISIBLE
                        binding.rightLayout.visibility = View.VISIBLE
                        binding.labelFive.text = "已开启"
                        binding.labelSix.text = callData.courtSessionAddress
                    } else {
                        binding.leftLayout.visibility = View.GONE
                        binding.rightLayout.visibility = View.GONE
                    }

                    // Start and end times are converted with toLong and formatted with the shared
                    // date-time pattern; a null time sets the label text to null.
                    binding.labelTwo.text = callData.startTime?.let {
                        DateUtil2.formatWith(
                            it.toLong(),
                            DateUtil2.getDateTimeFormat(),
                        )
                    }
                    binding.labelOne.text = callData.endTime?.let {
                        DateUtil2.formatWith(
                            it.toLong(),
                            DateUtil2.getDateTimeFormat(),
                        )
                    }
                    binding.textInput.setText(callData.taskDescribe ?: "")

                    // A non-empty member list fills the icon layout with those members; an empty
                    // or null list shows a single icon from the current user's avatar.
                    val members = callData.member
                    if (members != null && members.isNotEmpty()) {
                        binding.middleLayout.visibility = View.VISIBLE
                        binding.iconLayout.setIconMemberList(members)
                    } else {
                        binding.middleLayout.visibility = View.VISIBLE
                        binding.iconLayout.setIconResource(
                            arrayListOf(
                                UserSession.getUserInfo().avatar,
                            ),
                        )
                    }
                }
            }

            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                ToastUtil.show(context, "onError ${throwable?.message}")
            }

            // A failure whose code equals 81361008 opens a message dialog; any other failure,
            // including a null body, shows its msg as a toast.
            override fun onFailed(t: BaseDto<TaskDetail>?) {
                super.onFailed(t)
                if (t != null && t.code == 81361008) {
                    DialogHelper.showMessageDialog(requireActivity(), "该任务已删除")
                } else {
                    ToastUtil.show(context, t?.msg)
                }
            }
        })
        val taskId = arguments?.getString("TASK_ID")
        viewModel.loadTaskDetail(taskId!!)
    }
}
