/*
 * Shows one project's tasks as a paged list of groups, each holding its task rows, with
 * pull-to-refresh, load-more and a status filter. onViewReady reads the project id, wires the list
 * and its listeners, observes three view models and sets the request defaults; onResume then
 * fetches page one. Each page of groups becomes group nodes that replace the adapter data on page
 * one and are appended on later pages. EventBus events drive filtering, completion toggles,
 * timing, in-place edits or removals, and the create screens, whose results feed back into the
 * list. pageNo, loadedCount and request are shared state: each reset sets pageNo to 1, loadedCount
 * to 0 and re-enables load-more before calling loadTasks.
 */
package com.fenverex.dls.ui.project.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenrotia.FenroTiaLifecycle
import app.project.FilterViewModel
import app.task.adapter.TaskListAdapter
import app.ui.base.BaseBindingFragment
import com.fenverex.dls.R
import databinding.FragmentProjectTaskBinding
import app.util2.DialogHelper
import app.util2.ToastUtil
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DataState
import com.fenverex.dls.dto.MyTaskList
import com.fenverex.dls.dto.ProjectTaskList
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.TaskEmptyItem
import com.fenverex.dls.dto.TaskItem
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.event.TaskActionEvent
import com.fenverex.dls.event.TaskCompleteEvent
import com.fenverex.dls.event.TaskGroupEvent
import com.fenverex.dls.event.TimeingEvent
import com.fenverex.dls.event.UpdateTaskEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.task.view.CreateSingleActivity
import com.fenverex.dls.ui.task.view.CreateTaskActivity
import com.fenverex.dls.ui.task.view.TaskActionFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.entity.node.BaseNode
import project.viewmodel.ProjectViewModel
import task.viewmodel.TaskViewModel

/**
 * 项目模块 - 任务
 */
class ProjectTaskFragment : BaseBindingFragment<FragmentProjectTaskBinding>() {

    /**
     * Read from arguments in onViewReady; when it is null or empty, the host activity is finished
     * instead of building the list.
     */
    private var projectId: String? = null
    /**
     * Supplies the paged task list through taskListLiveData.
     */
    private val taskViewModel: ProjectViewModel by viewModels()
    /**
     * Sends completion changes; its result is applied to the row at selectedPosition.
     */
    val statusViewModel: TaskViewModel by viewModels()
    /**
     * One-based page copied into request by loadTasks. Load-more increments it, and onError steps
     * it back for pages after the first.
     */
    var pageNo = 1
    /**
     * Also the end-of-list threshold: a page with fewer groups than this disables load-more.
     */
    var pageSize = 10
    val adapter = TaskListAdapter()
    private var request = TaskListRequest()
    /**
     * Adapter index recorded by TaskCompleteEvent and read when the status change succeeds; -1
     * means no row is selected.
     */
    var selectedPosition = -1
    private val serveTimeViewModel: FilterViewModel by viewModels()

    /**
     * Their order maps to the request codes 0, 1 and 2 in update(ApplyEcent).
     */
    private val statusFilters = arrayListOf("全部", "进行中", "已完成")

    /**
     * Running total of task rows across all loaded pages, shown in taskCountText.
     */
    var loadedCount = 0

    companion object {
        /**
         * Stores the id under "PROJECT_ID", the key onViewReady reads back.
         */
        fun newInstance(projectId: String): ProjectTaskFragment {
            val fragment = ProjectTaskFragment()
            val args = Bundle()
            args.putString("PROJECT_ID", projectId)
            fragment.arguments = args
            return fragment
        }
    }


    private fun onRefresh(it: RefreshLayout) {
        pageNo = 1
        loadedCount = 0
        binding.refreshLayout.setEnableLoadMore(true)
        loadTasks(isShowLoad = false)
    }

    /**
     * If this page fails with an error, onError rolls pageNo back, so the next pull requests the
     * same page again.
     */
    private fun onLoadMore(it: RefreshLayout) {
        pageNo += 1
        loadTasks(isShowLoad = false)
    }

    /**
     * The action sheet opens only when handleExpiredUser returns false.
     */
    private fun onAddTaskClick(it: View) {
        if (!DialogHelper.handleExpiredUser(requireActivity())) {
            TaskActionFragment.newInstance().show(
                parentFragmentManager,
                ""
            )
        }
    }

    /**
     * Passes the current label as the preselected choice; update(ApplyEcent) ignores any value not
     * in statusFilters.
     */
    private fun onStatusFilterClick(it: View) {
        ChoiceBottomSheet.newInstance(
            statusFilters,
            "",
            binding.statusText.text.toString(),
        ).show(
            parentFragmentManager,
            ""
        )
    }
    /**
     * Only RESULT_OK is handled. With data, the TaskGroupEvent under "create_prams_result_key"
     * renames just that group header. Without data, the whole list reloads from page one.
     */
    private fun onCreateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                val it = result.data
                val event = it!!.getSerializableExtra("create_prams_result_key") as TaskGroupEvent?
                if (event != null && event.position != -1 && adapter.getItem(event.position) is MyTaskList) {
                    val model = adapter.getItem(event.position) as MyTaskList
                    model.date = event.groupName
                    adapter.notifyItemChanged(event.position)
                }
            } else {
                // 从创建任务页面返回，刷新任务列表
                pageNo = 1
                loadedCount = 0
                binding.refreshLayout.setEnableLoadMore(true)
                loadTasks(true)
            }
        }
    }

    /**
     * Copies paging into the shared request, so projectId and taskStatus set earlier travel with
     * it. The result arrives later in the taskListLiveData observer.
     */
    fun loadTasks(isShowLoad: Boolean) {
        if (isShowLoad) showLoading()
        request.pageNo = pageNo
        request.pageSize = pageSize
        taskViewModel.fetchTaskList(request)
    }

    /**
     * Pairs with the register call in onViewReady.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Refetches page one each time the fragment resumes, for example after returning from a create
     * screen.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        loadedCount = 0
        binding.refreshLayout.setEnableLoadMore(true)
        // The loading indicator is shown only when adapter.data has no entries.
        loadTasks(adapter.data.size == 0)
    }

    /**
     * Values outside statusFilters are ignored. For example, "进行中" sits at index 1, so it maps to
     * taskStatus 1; "已完成" falls to the else branch and maps to 2.
     */
    @Subscribe
    fun update(event: ApplyEcent) {
        if (!statusFilters.contains(event.type)) return
        binding.statusText.text = event.type
        request.taskStatus =  when(event.type) {
            statusFilters[0] -> 0
            statusFilters[1] -> 1
            else -> 2
        }
        pageNo = 1
        loadedCount = 0
        binding.refreshLayout.setEnableLoadMore(true)
        loadTasks(true)
    }

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        projectId = arguments?.getString("PROJECT_ID")
        if (!projectId.isNullOrEmpty()) {
            // 初始化 RecyclerView
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter

            // 设置下拉刷新
            binding.refreshLayout.setOnRefreshListener {
                onRefresh(it)
            }
            binding.refreshLayout.setOnLoadMoreListener {
                    onLoadMore(it)
                }
            binding.addTaskView.setOnClickListener {
                onAddTaskClick(it)
            }

            // 监听数据变更
            taskViewModel.taskListLiveData.observe(this, object : IStateObserver<ProjectTaskList>(null) {
                // Ends the refresh animation, the load-more animation and the loading dialog
                // together, whichever of them started the request.
                override fun onDissmiss() {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    dismissLoading()
                }
                // A first-page error replaces the list area with an error view. On a later page,
                // pageNo is stepped back instead, so a retry asks for the same page.
                override fun onError(e: Throwable?) {
                    if (pageNo == 1) {
                        replaceWithError(e?.message, R.mipmap.common_img_no_task, binding.emptyView)
                    } else {
                        pageNo -= 1
                    }
                }

                // Shows the server message only when the first page fails.
                override fun onFailed(data: BaseDto<ProjectTaskList>?) {
                    if (pageNo == 1) {
                        replaceWithError(data?.msg, R.mipmap.common_img_no_task, binding.emptyView)
                    }
                }

                override fun onDataChange(data: ProjectTaskList?) {
                    if (data is ProjectTaskList) {
                        data.data?.let {
                            // Example: with pageSize 10, a page of 4 groups is the last one.
                            // Load-more stays disabled until a reset re-enables it.
                            if (it.size < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                binding.refreshLayout.setEnableLoadMore(false)
                            }
                            val parentItemList = ArrayList<BaseNode>()
                            // Each group becomes a MyTaskList carrying its index i within this
                            // page; loadedCount adds the group's task count.
                            for (i in it.indices) {
                                val model = it[i]
                                val itemList = ArrayList<BaseNode>()
                                loadedCount += model.items.size
                                for (task in model.items) {
                                    itemList.add(task)
                                }
                                // An empty group still gets one placeholder child row.
                                if (itemList.isEmpty()) {
                                    itemList.add(TaskEmptyItem(null))
                                }
                                parentItemList.add(
                                    MyTaskList(model.groupName, model, itemList, i)
                                )
                            }
                            if (pageNo == 1) {
                                adapter.setList(parentItemList)
                            } else {
                                adapter.addData(parentItemList)
                            }
                            binding.taskCountText.text = "共${loadedCount}个"

                        }
                    }
                    // Page one with null or empty data shows the no-tasks message.
                    if (pageNo == 1 && (data?.data == null || data.data.isEmpty())) {
                        replaceWithError(
                            "暂无任务数据",
                            R.mipmap.common_img_no_task,
                            binding.emptyView
                        )
                    }
                }
            })

            binding.statusText.setOnClickListener {
                onStatusFilterClick(it)
            }

            // 修改任务状态
            statusViewModel.taskStateDataGetter.observe(this, object :
                IStateObserver<String>(null) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    ToastUtil.show(requireContext(), e?.message)
                }

                override fun onFailed(data: BaseDto<String>?) {
                    super.onFailed(data)
                    ToastUtil.show(requireContext(), data?.msg)
                }

                // On success, flips the row locally without a reload: status 1 becomes 2, and any
                // other value becomes 1. getOrNull yields null for -1 or an out-of-range index, so
                // nothing changes in that case.
                override fun onChanged(t: BaseDto<out String?>) {
                    super.onChanged(t)
                    if (t.dataState != DataState.STATE_SUCCESS) return
                    val item = adapter.data.getOrNull(selectedPosition)
                    if (selectedPosition != -1 && item is TaskItem) {
                        item.taskStatus = if (item.taskStatus != 1) 1 else 2
                        adapter.notifyItemChanged(selectedPosition)
                    }
                }
            })
            // 计时
            serveTimeViewModel.saveClockResults.observe(this,  object: IStateObserver<ServeTimeAddDto?>(null) {
                override fun onError(e: Throwable?) {
                    ToastUtil.show(context, e?.message)
                }

                override fun onFailed(data: BaseDto<ServeTimeAddDto?>?) {
                    ToastUtil.show(context, data?.msg)
                }
                // Broadcasts a timing-start event with the id returned by saveClock; the id is
                // null when data is null.
                override fun onDataChange(data: ServeTimeAddDto?) {
                    val taskId = data?.id
                    EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_START, taskId))
                }
            })

            // 默认查询
            request.projectId = projectId ?: ""
            // Status 0 matches statusFilters[0], the default filter label.
            request.taskStatus = 0
        } else {
            requireActivity().finish()
        }
    }
    /**
     * Records the row position for the status observer, then asks for completion when taskStatus
     * is 1, or the reverse otherwise.
     */
    @Subscribe
    fun update(event: TaskCompleteEvent) {
        if (!DialogHelper.handleExpiredUser(requireActivity())) {
            selectedPosition = event.position
            statusViewModel.changeTaskState(event.taskId, event.taskStatus == 1)
        }
    }

    /**
     * Only type 5 starts timing. It is refused for an expired user, and with a toast when
     * FenroTiaLifecycle reports timing already running. The result arrives in the saveClockResults
     * observer.
     */
    @Subscribe
    fun update(event: TimeingEvent) {
        if (event.type == 5) {
            if (DialogHelper.handleExpiredUser(requireActivity())) {
                return
            }
            if (FenroTiaLifecycle.isStarted()) {
                ToastUtil.show(requireContext(), resources.getString(R.string.can_only_timing_one))
                return
            }
            serveTimeViewModel.saveClock(null,"3",null, null, null, event.taskId.toString(), null)
        }
    }

    /**
     * Types 0 and 2 reload from page one. Type 1 copies the edited fields into each matching
     * TaskItem, and type 3 removes it. The loop runs from the end so a removal does not shift
     * indices still to be visited.
     */
    @Subscribe
    fun update(event: UpdateTaskEvent) {
        when (event.type) {
            0, 2 -> {
                pageNo = 1
                loadedCount = 0
                binding.refreshLayout.setEnableLoadMore(true)
                loadTasks(false)
            }
            1, 3 -> {
                val detailInfo = event.detailInfo
                if (detailInfo != null) {
                    for (i in adapter.itemCount - 1 downTo 0) {
                        val item = adapter.getItem(i)
                        if (item is TaskItem && item.taskId == detailInfo.taskId) {
                            if (event.type == 1) {
                                item.taskName = detailInfo.taskName
                                item.relevanceName = detailInfo.relevanceName.toString()
                                item.startTime = detailInfo.startTime
                                item.endTime = detailInfo.endTime
                                adapter.notifyItemChanged(i)
                            } else {
                                adapter.remove(adapter.getItem(i))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建任务（项目任务）
     */
    @Subscribe
    fun update(event: TaskActionEvent) {
        // Type 1 opens project task creation without waiting for a result. Type 2 goes through
        // createLauncher, so onCreateResult handles what comes back.
        if (activity == null) return
        when (event.type) {
            1 -> {
                CreateTaskActivity.startForProject(requireActivity(), request.projectId)
            }
            2 -> {
                createLauncher.launch(CreateSingleActivity.createIntent(requireActivity(),
                    1, request.projectId, null))
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    private val createLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onCreateResult(it)
    }
    /**
     * 添加任务（任务详情-分组）
     */
    @Subscribe
    fun update(event: TaskGroupEvent) {
        // Ignored without a groupId. Otherwise it opens single-task creation with the event
        // attached, and the result is handled by onCreateResult.
        if (event.groupId != null) {
            createLauncher.launch(CreateSingleActivity.createIntentWithEvent(requireActivity(),
                1, request.projectId, event))
        }
    }
}
