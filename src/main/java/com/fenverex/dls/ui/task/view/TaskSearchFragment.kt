/*
 * Shows paged search results for a keyword taken from the fragment arguments, in a pull-to-refresh
 * list. onViewReady registers with EventBus, attaches observers to the view model's two streams,
 * sets up the adapter and starts the first load. Refresh and load-more change pageNo and call
 * loadTasks, and the list observer then replaces or appends groups depending on pageNo at the
 * moment the response arrives. EventBus events either toggle a task's completion through the view
 * model or edit and remove matching TaskItem rows in place. pageNo, totalCount and
 * selectedPosition are shared between the listeners, the observers and the event handlers.
 */
package com.fenverex.dls.ui.task.view

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.adapter.TaskSearchAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListBinding12
import app.util2.DialogHelper
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DataState
import com.fenverex.dls.dto.MyTaskList
import com.fenverex.dls.dto.TaskEmptyItem
import com.fenverex.dls.dto.TaskItem
import com.fenverex.dls.dto.TaskList
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.event.TaskCompleteEvent
import com.fenverex.dls.event.UpdateTaskEvent
import com.fenverex.dls.net.IStateObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.entity.node.BaseNode
import org.greenrobot.eventbus.EventBus
import task.viewmodel.TaskViewModel

class TaskSearchFragment : BaseBindingFragment<RefreshListBinding12>() {
    private val viewModel: TaskViewModel by viewModels()

    /**
     * One request object is reused across loads; only keyword and pageNo are overwritten before
     * each call, so any other fields keep their earlier values.
     */
    private var request = TaskListRequest()
    private var keyword: String = ""
    /**
     * One-based page index, advanced before a load-more request and stepped back by the observer
     * when that request errors or fails, so the next load-more asks for the same page again.
     */
    var pageNo = 1
    lateinit var adapter: TaskSearchAdapter
    /**
     * Running number of task items across the loaded pages, shown in the title and reset when page
     * 1 data arrives; for example, page 1 groups of 3 and 2 items followed by a page 2 group of 4
     * give 9.
     */
    var totalCount = 0

    /**
     * Adapter position recorded by the completion event and read when the state change succeeds;
     * -1 means no row has been selected.
     */
    var selectedPosition: Int = -1
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to an empty keyword when the argument is missing.
        keyword = arguments?.getString("search_key") ?: ""
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun update(event: TaskCompleteEvent) {
        // The position is stored and the change requested only when handleExpiredUser returns
        // false; a taskStatus of 1 is passed as true.
        if (!DialogHelper.handleExpiredUser(requireActivity())) {
            selectedPosition = event.position
            viewModel.changeTaskState(event.taskId, event.taskStatus == 1)
        }
    }

    override fun onViewReady() {
        try {
            // EventBus throws when a subscriber is registered twice, so the failure is logged
            // instead of stopping setup.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            Log.e("TaskSearchFragment", "init: ", e)
        }
        observeViewModel()
        adapter = TaskSearchAdapter()
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { resetAndLoad(it) }
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        // Only this first load shows the loading indicator; refresh and load-more pass false and
        // rely on the refresh layout's own animation.
        loadTasks(true)

    }

    private fun resetAndLoad(refresh: RefreshLayout) {
        pageNo = 1
        loadTasks(false)
    }

    private fun loadNextPage(refresh: RefreshLayout) {
        // Incremented before the load so the request carries the next page.
        pageNo++
        loadTasks(false)
    }

    private fun loadTasks(showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        }
        adapter.setSearchKey(keyword)
        request.keyword = keyword
        request.pageNo = pageNo
        viewModel.loadTaskList(request)
    }

    fun observeViewModel() {
        viewModel.taskListDataGetter.observe(this, object : IStateObserver<TaskList>(null) {
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Both refresh and load-more are finished whichever one started the request, and
                // the loading indicator is hidden as well.
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // A failed first page shows the message in the empty view; on later pages the
                // counter is rolled back and the loaded rows stay as they are.
                if (pageNo == 1) {
                    replaceWithError(e?.message, R.mipmap.common_img_no_task, binding.emptyView)
                } else {
                    pageNo--
                }
            }

            override fun onFailed(data: BaseDto<TaskList>?) {
                if (pageNo == 1) {
                    replaceWithError(data?.msg, R.mipmap.common_img_no_task, binding.emptyView)
                } else {
                    pageNo--
                }
            }

            override fun onDataChange(data: TaskList?) {
                data?.let {
                    //隐藏错误页面
                    binding.emptyView.visibility = View.GONE
                    // An empty result on page 1 shows the no-data view, and on any page the layout
                    // is marked as having no more data, which stops further load-more.
                    if (it.groupList.isEmpty()) {
                        if (pageNo == 1) {
                            replaceWithError("暂无任务数据", R.mipmap.common_img_no_task, binding.emptyView)
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        return
                    }
                    // The first page replaces the list, so the count starts over
                    if (pageNo == 1) {
                        totalCount = 0
                    }
                    val tempGroupList: MutableList<MyTaskList> = mutableListOf()
                    for ((index, taskGroup) in it.groupList.withIndex()) {
                        val tempItemList = ArrayList<BaseNode>()
                        totalCount += taskGroup.items.size
                        taskGroup.items.forEach { item ->
                            tempItemList.add(item)
                        }
                        // A group without items gets a TaskEmptyItem placeholder so it still has a
                        // child row.
                        if (tempItemList.isEmpty()) {
                            tempItemList.add(TaskEmptyItem(null))
                        }
                        // The index counts from 0 within each response, so the groups on page 2
                        // number again from 0.
                        tempGroupList.add(
                            MyTaskList(
                                taskGroup.title,
                                null,
                                tempItemList,
                                index
                            )
                        )
                    }
                    // Page 1 replaces the list and later pages append to it, which matches the
                    // totalCount reset above.
                    if (pageNo == 1) {
                        adapter.setList(tempGroupList)
                    } else {
                        adapter.addData(tempGroupList)
                    }

                    binding.title.text = String.format("共%s条结果", totalCount)
                }
            }

        })
        viewModel.taskStateDataGetter.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(requireActivity(), e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                super.onFailed(data)
                ToastUtil.show(requireActivity(), data?.msg)
            }

            override fun onChanged(t: BaseDto<out String?>) {
                super.onChanged(t)
                // Only a successful response flips the local status; errors and failures just show
                // a toast.
                if (t.dataState != DataState.STATE_SUCCESS) return
                // getOrNull returns null for a stale or out-of-range position instead of throwing.
                val selectedItem = adapter.data.getOrNull(selectedPosition)
                if (selectedPosition != -1 && selectedItem is TaskItem) {
                    val taskInfo = selectedItem
                    // Status 1 becomes 2, and any other status becomes 1; for example, 2 goes to 1
                    // and 0 goes to 1.
                    if (taskInfo.taskStatus != 1)
                        taskInfo.taskStatus = 1
                    else
                        taskInfo.taskStatus = 2
                    adapter.notifyItemChanged(selectedPosition)


                }
            }
        })
    }

    @Subscribe
    fun update(event: UpdateTaskEvent) {
        // Type 1 copies the edited fields onto the matching rows and type 3 removes them; any
        // other type is ignored.
        when (event.type) {
            1 -> {
                val taskBean = event.detailInfo//更新信息
                if (taskBean != null) {
                    // Every TaskItem with the same taskId is updated, not only the first one
                    // found.
                    for (i in 0 until adapter.itemCount) {
                        if (adapter.getItem(i) is TaskItem) {
                            val taskInfo = adapter.getItem(i) as TaskItem
                            if (taskInfo.taskId == taskBean.taskId) {
                                taskInfo.taskName = taskBean.taskName
                                taskInfo.relevanceName = taskBean.relevanceName.toString()
                                taskInfo.startTime = taskBean.startTime
                                taskInfo.endTime = taskBean.endTime
                                Log.d("tasklog", "update: update")
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }

            3 -> {
                val tempIds = event.detailInfo
                if (tempIds != null) {
                    // Walking from the end means a removal does not shift the indices that are
                    // still to be visited.
                    for (i in adapter.itemCount - 1 downTo 0) {
                        if (adapter.getItem(i) is TaskItem) {
                            val taskInfo = adapter.getItem(i) as TaskItem
                            if (taskInfo.taskId == tempIds.taskId) {
                                adapter.remove(adapter.getItem(i))
                            }
                        }
                    }
                }
            }
        }

    }
}
