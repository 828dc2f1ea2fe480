/*
 * Shows the user's tasks as a paged, grouped list with pull-to-refresh, load-more, filter, search
 * and create entry points. Listeners and EventBus events set pageNo or request and call loadList,
 * which asks TaskViewModel for a page. The observer on taskListDataGetter turns each group into a
 * MyTaskList node with its tasks as children. It replaces the adapter's data on page 1 and appends
 * on later pages, summing task counts into totalCount. Completion, edit and timer events from
 * elsewhere either reload page 1, patch one row in place, or call the view models, whose results
 * are observed here.
 */
package com.fenverex.dls.ui.task.view

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenverex.dls.R
import org.greenrobot.eventbus.EventBus
import app.util2.DialogHelper
import app.util2.ToastUtil
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenrotia.FenroTiaLifecycle
import app.project.FilterViewModel
import app.task.adapter.TaskListAdapter
import databinding.ActivityTaskBinding
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DataState
import com.fenverex.dls.dto.MyTaskList
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.TaskEmptyItem
import com.fenverex.dls.dto.TaskItem
import com.fenverex.dls.dto.TaskList
import com.fenverex.dls.dto.TaskListRequest
import com.fenverex.dls.event.TaskCompleteEvent
import com.fenverex.dls.event.TaskEvent
import com.fenverex.dls.event.TimeingEvent
import com.fenverex.dls.event.UpdateTaskEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe
import task.viewmodel.TaskViewModel

class TaskActivity : BaseActivity<ActivityTaskBinding>() {

    private val taskViewModel by viewModels<TaskViewModel>()
    val timeViewModel by viewModels<FilterViewModel>()
    /**
     * Shared by every load. A TaskEvent replaces it whole, and loadList overwrites only keyword
     * and pageNo, so filter fields carry over across refresh and load-more.
     */
    private var request = TaskListRequest()
    /**
     * Copied into request on every load, so it overrides any keyword carried by a filter event.
     */
    private var keyword = ""
    /**
     * 1-based page index. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    var pageNo = 1
    /**
     * Running sum of task items over all loaded pages. It is reset whenever page 1 arrives.
     */
    var totalCount = 0
    /**
     * Holds the list position from the latest TaskCompleteEvent.
     */
    private var pendingPosition = -1
    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, TaskActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Tracks foreground state so a completion event shows the loading dialog only while this
     * screen is visible.
     */
    private var resumed = false
    override fun initData() {

        binding.refreshLayout.setEnableLoadMore(true)
        // Only this first load and filter changes show the blocking dialog. Refresh and load-more
        // rely on the refresh layout's own indicator.
        loadList(true)
    }

    lateinit var adapter : TaskListAdapter
    override fun initListener() {
        binding.titleBar.setBackClickListener {
            finish()
        }
        adapter = TaskListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Load-more is re-enabled because a short page switches it off in the list observer.
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            binding.refreshLayout.setEnableLoadMore(true)
            loadList(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo += 1
            loadList(false)
        }

        binding.addButton.setOnClickListener{
            // Opens task creation only when handleExpiredUser returns false, passing no project.
            if(!DialogHelper.handleExpiredUser(this))CreateTaskActivity.startForProject(this, null)
        }
        binding.filterButton.setOnClickListener{
            // The sheet receives the current request. A new filter comes back through
            // update(TaskEvent).
            TaskFilterBottomSheet.newInstance(request).show(supportFragmentManager,"")
        }
        binding.searchButton.setOnClickListener{
            TaskSearchActivity.start(this)
        }
    }

    private fun observeViewModels(){
        taskViewModel.taskListDataGetter.observe(
            this,
            object : IStateObserver<TaskList?>(null) {
                override fun onError(e: Throwable?) {
                    // A failure on page 1 replaces the list with the error view. On a later page
                    // it only rolls pageNo back, so if page 3 fails pageNo returns to 2 and the
                    // next load-more asks for page 3 again.
                    if (pageNo == 1) {
                        replaceWithErrorView(e?.message ?: "", R.mipmap.common_img_no_task, binding.emptyView)
                    } else {
                        pageNo -= 1
                    }
                }

                override fun onFailed(data: BaseDto<TaskList?>?) {
                    if (pageNo == 1) {
                        replaceWithErrorView(data?.msg ?: "", R.mipmap.common_img_no_task, binding.emptyView)
                    } else {
                        pageNo -= 1
                    }
                }

                override fun onDataChange(data: TaskList?) {
                    data?.apply {
                        binding.emptyView.visibility = View.GONE

                        // The check compares the number of groups, not tasks, with pageSize. With
                        // pageSize 10 and 4 groups returned, no further pages are requested.
                        if (groupList.size < request.pageSize)
                        {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        // An empty first page clears the list and the count and shows the empty
                        // view. An empty later page leaves the loaded rows untouched.
                        if (this.groupList.isEmpty()) {
                            if (pageNo == 1) {
                                this@TaskActivity.totalCount = 0
                                adapter.replaceData(ArrayList<MyTaskList>())
                                binding.countText.text = String.format("共%s个", totalCount)
                                replaceWithErrorView("暂无任务数据", R.mipmap.common_img_no_task, binding.emptyView)
                            }
                        } else {
                            if (pageNo == 1 ) {
                                this@TaskActivity.totalCount = 0
                            }
                            val temp = ArrayList<MyTaskList>()
                            // An empty group gets a TaskEmptyItem child so its header still has a
                            // row under it. The index i counts groups within this page only and
                            // restarts at 0 for each page.
                            for ((i,mData) in groupList.withIndex()) {
                                val itemList = ArrayList<BaseNode>()
                                // Groups of 3 and 2 on page 1 give 5. A group of 4 on page 2
                                // brings the total to 9.
                                this@TaskActivity.totalCount += mData.items.size
                                itemList.addAll(mData.items)
                                if (itemList.isEmpty())
                                {
                                    itemList.add(TaskEmptyItem(null))
                                }
                                temp.add(MyTaskList(mData.title,  null, itemList,i))
                            }

                            // Page 1 replaces everything, including rows from earlier pages. Later
                            // pages append their groups after the existing ones.
                            if(pageNo == 1){
                                adapter.replaceData(temp)
                            }else{
                                adapter.addData(temp)
                            }

                            binding.countText.text = String.format("共%s个", totalCount)
                        }
                    }
                }

                // Stops both refresh-layout indicators and the dialog, whichever of them this load
                // started.
                override fun onDissmiss() {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    dismissLoadingDialog()
                }
            })

        // Observes task state changes requested by update(TaskCompleteEvent).
        taskViewModel.taskStateDataGetter.observe(this,object : IStateObserver<String>(null){
            override fun onDissmiss() {
                super.onDissmiss()
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(this@TaskActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                super.onFailed(data)
                ToastUtil.show(this@TaskActivity,data?.msg)
            }

            override fun onChanged(t: BaseDto<out String?>) {
                super.onChanged(t)
                // onChanged sees every state, so only a success reloads page 1 and shows the
                // success toast.
                if (t.dataState != DataState.STATE_SUCCESS) return
                pageNo = 1
                binding.refreshLayout.setEnableLoadMore(true)
                loadList(false)
                ToastUtil.show(this@TaskActivity,"操作成功")
            }
        })

        // Observes the clock saved by update(TimeingEvent). On success it broadcasts a
        // timing-start event carrying the returned id.
        timeViewModel.saveClockResults.observe(this, object : IStateObserver<ServeTimeAddDto?>(null){
            override fun onError(e: Throwable?) {

                ToastUtil.show(this@TaskActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<ServeTimeAddDto?>?) {

                ToastUtil.show(this@TaskActivity,data?.msg)
            }

            override fun onDataChange(data: ServeTimeAddDto?) {
                EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_START,data?.id))
            }
        })
    }

    private fun loadList(isShowLoading:Boolean)
    {
        if (isShowLoading)
        {
            showLoadingDialog()
        }
        // Writes the current keyword and page into the shared request just before each call, so
        // callers need only set pageNo.
        request.keyword = keyword
        request.pageNo = pageNo
        taskViewModel.loadTaskList(request)
    }

    override fun onDestroy() {
        // Undoes the EventBus.getDefault().register(this) call made in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }
    override fun onPause() {
        super.onPause()
        resumed = false

    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
    override fun initView() {
        // Registers before observeViewModels, so events and view-model results are both handled
        // from the start.
        EventBus.getDefault().register(this)
        observeViewModels()
    }

    @Subscribe
    fun update(event: TaskEvent)
    {
            // A new filter discards paging state. It restarts at page 1 with a zero count and
            // shows the dialog.
            request = event.filterInfo
            pageNo = 1
            totalCount = 0
            binding.refreshLayout.setEnableLoadMore(true)
            loadList(true)
    }

    @Subscribe
    fun update(event: TaskCompleteEvent)
    {
        // Does nothing when handleExpiredUser returns true.
        if(!DialogHelper.handleExpiredUser(this)){
            pendingPosition=event.position
            if (resumed)showLoadingDialog()
            // Passes true only when the event's taskStatus is 1. The list reloads in the
            // taskStateDataGetter observer after success.
            taskViewModel.changeTaskState(event.taskId, event.taskStatus == 1)
        }
    }

    /**
     * type为1时只更新adapter里的单个数据，其他类型重新加载列表
     */
    @Subscribe
    fun update(event: UpdateTaskEvent)
    {
        // Types 0 and 2 reload page 1, and type 3 does so only when detailInfo is present. Type 1
        // patches matching rows in place. Any other type is ignored.
        when(event.type)
        {
            0->
            {
                    pageNo = 1
                    binding.refreshLayout.setEnableLoadMore(true)
                    loadList(false)
            }
            1->
            {
                val dataInfo = event.detailInfo
                dataInfo?.apply {
                    // Scans every adapter position rather than stopping at the first match. Each
                    // TaskItem whose taskId matches gets its name, relevance name and times
                    // copied, and then its row is redrawn.
                    for (i in 0 until adapter.itemCount) {
                        if (adapter.getItem(i) is TaskItem)
                        {
                            if ((adapter.getItem(i) as TaskItem).taskId == taskId)
                            {
                                (adapter.getItem(i) as TaskItem).taskName = taskName
                                (adapter.getItem(i) as TaskItem).relevanceName = relevanceName.toString()
                                (adapter.getItem(i) as TaskItem).startTime = startTime
                                (adapter.getItem(i) as TaskItem).endTime = endTime
                                Log.d("denglh", "update: update")
                                adapter.notifyItemChanged(i)
                            }
                        }
                        }
                    }
            }
            2->
            {
                pageNo = 1
                binding.refreshLayout.setEnableLoadMore(true)
                loadList(false)
            }
            3->
            {
                if (event.detailInfo != null)
                {
                    pageNo = 1
                    binding.refreshLayout.setEnableLoadMore(true)
                    loadList(false)
                }
            }
        }
    }

    @Subscribe
    fun update(event : TimeingEvent)
    {
        // Timer requests are ignored when handleExpiredUser returns true. Only type 5 is handled
        // here.
        if(!DialogHelper.handleExpiredUser(this)){
            when(event.type)
            {
                5->
                {

                            // Only one timer may run at a time. If one is already started, the
                            // user is told and no clock is saved.
                            if (FenroTiaLifecycle.isStarted())
                            {
                                ToastUtil.show(this,getString(R.string.can_only_timing_one))
                                return
                            }
                            // Sends the event's taskId as text with the other optional arguments
                            // null. The result arrives in the saveClockResults observer.
                            timeViewModel.saveClock(null,"3",null,null,null,event.taskId.toString(),null)

                }

            }
        }
    }
}
