/*
 * Shows a paged, day-grouped list of timing records for one task, and lets the user start a timer
 * or add a record for that task. onViewReady registers with EventBus, copies the task id from the
 * arguments into timeRequest, wires the click and refresh listeners, observes both view models,
 * then loads page 1. Every load goes through loadData, which writes pageNo into the shared
 * request. The list observer reads the same pageNo to decide whether to replace or append rows.
 * EventBus events for a finished timer or an added time reset to page 1 and reload.
 */
package com.fenverex.dls.ui.task.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenrotia.FenroTiaLifecycle
import app.project.FilterViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListOverlayBinding
import app.util2.DateUtil2
import app.util2.DialogHelper
import app.util2.ToastUtil
import app.worktime.WorkTimeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.MyTimeing
import com.fenverex.dls.dto.MyTimeingList
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.ServiceTime
import com.fenverex.dls.dto.ServiceTimeRequest
import com.fenverex.dls.event.TimeUpdateEvent
import com.fenverex.dls.event.TimeingEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.timeing.view.TimeingDetailActivity
import com.fenverex.dls.ui.timeing.view.TimeingReplenishActivity
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.entity.node.BaseNode
import task.viewmodel.TaskViewModel

class TaskTimingFragment : BaseBindingFragment<RefreshListOverlayBinding>() {
    private val serviceTimeViewModel by viewModels<TaskViewModel>()
    private val timeingAddViewModel by viewModels<FilterViewModel>()

    /**
     * One-based page cursor shared by loadData and the list observer. It is reset to 1 on refresh,
     * raised before load-more, and lowered again when a load-more fails.
     */
    private var pageNo = 1
    /**
     * A single request object is reused for every load. The task id is set once in onViewReady,
     * and pageNo is overwritten on each call.
     */
    private var timeRequest = ServiceTimeRequest()
    private val adapter = WorkTimeAdapter(2)

    companion object {
        // The "TASK_ID" key must match the one read in onViewReady, or the request goes out with a
        // null task id.
        fun newInstance(taskId: String): TaskTimingFragment {
            val args = Bundle()
            args.putString("TASK_ID", taskId)
            val fragment = TaskTimingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        // Pairs with the guarded register in onViewReady, so the fragment stops receiving events
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun loadData(isShowLoad: Boolean) {
        if (isShowLoad) {
            showLoading()
        }
        // pageNo is copied into the request before the call because the observer later compares
        // the same field to choose between replacing and appending.
        timeRequest.pageNo = pageNo
        serviceTimeViewModel.requestServiceTime(timeRequest)
    }

    fun onAddClick(view: View) {
        // Nothing is started when handleExpiredUser returns true.
        if (!DialogHelper.handleExpiredUser(requireActivity())) {
            // Only one timer may run at a time
            if (FenroTiaLifecycle.isStarted()) {
                ToastUtil.show(requireContext(), resources.getString(R.string.can_only_timing_one))
                return
            }
            // The result arrives through saveClockResults in onViewReady, which posts
            // TYPE_TIMEING_START. A failure is only shown as a toast.
            timeingAddViewModel.saveClock(
                null,
                "3",
                null,
                null,
                null,
                timeRequest.serviceTimeQuery.taskId,
                null
            )
        }
        // Also runs when handleExpiredUser returned true, but not after the early return for a
        // running timer.
        Logger.log("timeRequest.serviceTimeQuery.taskId "+timeRequest.serviceTimeQuery.taskId)

    }

    fun onReplenishClick(view: View) {
        if (!DialogHelper.handleExpiredUser(requireActivity())) {
            TimeingReplenishActivity.startForRelation(
                requireActivity(),
                "3",
                timeRequest.serviceTimeQuery.taskId!!
            )
        }
    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btnRepeat) {
            // Child clicks on btnRepeat are assumed to come from MyTimeing rows. An item with a
            // null id opens nothing.
            val myTimeing = adapter.data[position] as MyTimeing
            myTimeing.id?.let { timeId ->
                TimeingDetailActivity.Launcher.start(requireActivity(), timeId.toInt())
            }
        }
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadData(false)
    }

    fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so it names the next page. The onError and onFailed handlers
        // lower it again on failure.
        pageNo++
        loadData(false)
    }

    @Subscribe
    fun onTimeEvent(event: TimeingEvent) {
        if (event.type == TimeingEvent.TYPE_TIMEING_FINISH) {
            pageNo = 1
            loadData(false)
        }
    }

    @Subscribe
    fun update(event: TimeUpdateEvent) {
        if (event.type == TimeUpdateEvent.ADD_TIME) {
            pageNo = 1
            // Unlike the other reload paths, this one shows the loading indicator.
            loadData(true)
        }
    }

    override fun onViewReady() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        timeRequest.serviceTimeQuery.taskId = arguments?.getString("TASK_ID")
        binding.badgeImage.setOnClickListener(::onAddClick)
        binding.avatarImage.setOnClickListener(::onReplenishClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.btnRepeat)
        adapter.setOnItemChildClickListener(::onItemChildClick)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        serviceTimeViewModel.serviceTimeDataGetter.observe(this, object :
            IStateObserver<ServiceTime>(null) {
            // Ends both the refresh and load-more animations and hides the loading indicator,
            // whichever of them started the load.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // Errors replace the empty view only on page 1. A failed load-more leaves loaded
                // rows in place and steps pageNo back so the same page is requested again.
                if (pageNo == 1) {
                    adapter.setEmptyView(createErrorView(e?.message, R.drawable.data_empty))
                } else {
                    pageNo--
                }
            }

            override fun onFailed(data: BaseDto<ServiceTime>?) {
                if (pageNo == 1) {
                    adapter.setEmptyView(createErrorView(data?.msg, R.drawable.data_empty))
                } else {
                    pageNo--
                }
            }

            override fun onDataChange(data: ServiceTime?) {
                if (data != null) {
                    binding.topLayout.visibility = View.GONE
                    val mtimeingListVoList = mutableListOf<MyTimeingList>()
                    // A page whose total record count across all days is below pageSize marks the
                    // list as exhausted.
                    var recordCount = 0
                    // Each day group becomes a MyTimeingList holding MyTimeing nodes, and its item
                    // count is added to recordCount. The items!! requires every group to have a
                    // non-null item list.
                    data.serviceTimeListVoList?.forEach { timeingList ->
                        recordCount += timeingList.items!!.size
                        val mdata = mutableListOf<BaseNode>()
                        timeingList.items!!.forEach { timeing ->
                            mdata.add(MyTimeing(timeing, true))
                        }
                        mtimeingListVoList.add(MyTimeingList(timeingList.date, mdata,timeingList.totalMinute))
                    }
                    // Example: with pageSize 10 and two days holding 4 and 3 records, recordCount
                    // is 7, so load-more is marked finished.
                    if (recordCount < timeRequest.pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // Page 1 replaces the whole list. Later pages append their day groups after
                    // the rows already shown.
                    if (pageNo == 1) {
                        adapter.setList(mtimeingListVoList)
                    } else {
                        adapter.addData(mtimeingListVoList)
                    }
                    // Replaced on every successful response with the formatted allTotalMinute from
                    // that response.
                    binding.statusText.text = DateUtil2.formatMinutesOfDay(data.allTotalMinute)

                }
                // The fixed empty message is shown only for page 1, when the day list is null or
                // empty. A later empty page leaves the loaded rows in place.
                if (pageNo == 1) {
                    if (data?.serviceTimeListVoList == null||data.serviceTimeListVoList?.size ==0) {
                        adapter.setEmptyView(createErrorView("暂无计时数据", R.drawable.data_empty))
                    }
                }
            }
        })

        // Save failures and errors only show a toast. The list is not reloaded on this path.
        timeingAddViewModel.saveClockResults.observe(this, object : IStateObserver<ServeTimeAddDto>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(context,e?.message)
            }

            override fun onFailed(data: BaseDto<ServeTimeAddDto>?) {
                ToastUtil.show(context,data?.msg)
            }

            override fun onDataChange(data: ServeTimeAddDto?) {
                // Posts TYPE_TIMEING_START with the new record's id. This fragment's own subscriber reloads
                // only on TYPE_TIMEING_FINISH, so it does not refresh itself here.
                EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_START, data?.id))
            }
        })
        // The first load shows the loading indicator. The observers above must be registered
        // before this call so its result is handled.
        loadData(true)
    }
}
