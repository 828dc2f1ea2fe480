/*
 * Shows a project's recorded time as a paged list grouped by day, with a running total, and lets
 * the user start a timer or add a missed entry for that project. Every load goes through loadData,
 * which writes pageNo into the shared ServiceTimeRequest and asks ProjectViewModel for data. The
 * serviceTimeLiveData observer then replaces or extends the adapter depending on pageNo. pageNo is
 * the one cursor shared by refresh, load-more, resume and the EventBus handlers, and the error
 * paths roll it back.
 */
package com.fenverex.dls.ui.project.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenrotia.FenroTiaLifecycle
import app.project.FilterViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentTimingBinding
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.entity.node.BaseNode
import project.viewmodel.ProjectViewModel

class ProjectTimingFragment : BaseBindingFragment<FragmentTimingBinding>() {

    companion object {
        /**
         * onViewReady reads this "PROJECT_ID" argument into serviceTimeRequest, so a fragment
         * created without this factory queries with a null projectId.
         */
        fun newInstance(projectId: String): ProjectTimingFragment {
            val fragment = ProjectTimingFragment()
            val args = Bundle()
            args.putString("PROJECT_ID", projectId)
            fragment.arguments = args
            return fragment
        }
    }

    private val timingViewModel: ProjectViewModel by viewModels()
    private val timeAddViewModel: FilterViewModel by viewModels()
    /**
     * One-based page cursor: it is 1 for a full reload and is raised before a load-more request,
     * so the result handlers read it to tell which kind of request finished.
     */
    var pageNo = 1

    /**
     * Reused for every request: only pageNo is rewritten on each load, and the project id is set
     * once in onViewReady.
     */
    private val serviceTimeRequest = ServiceTimeRequest()

    private val timeAdapter = WorkTimeAdapter(1)

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only while the list is empty, so a list that already has rows is not
        // fetched again; the argument here is always true, so the loading dialog shows.
        if (timeAdapter.data.size == 0) {
            pageNo = 1
            loadData(timeAdapter.data.size == 0)
        }
    }

    fun loadData(isShowLoad: Boolean) {
        if (isShowLoad) {
            showLoading()
        }
        binding.refreshLayout.setEnableAutoLoadMore(true)
        serviceTimeRequest.pageNo = pageNo
        timingViewModel.fetchServiceTime(serviceTimeRequest)
    }

    @Subscribe
    fun onTimeEvent(event: TimeingEvent) {
        // TYPE_TIMEING_FINISH reloads without the loading dialog. TimeUpdateEvent.ADD_TIME shows it.
        if (event.type == TimeingEvent.TYPE_TIMEING_FINISH) {
            pageNo = 1
            loadData(false)
        }
    }

    @Subscribe
    fun update(event: TimeUpdateEvent) {
        if (event.type == TimeUpdateEvent.ADD_TIME) {
            pageNo = 1
            loadData(true)
        }
    }


    override fun onViewReady() {
        EventBus.getDefault().register(this)
        serviceTimeRequest.serviceTimeQuery.projectId = arguments?.getString("PROJECT_ID")
        binding.startTimingView.setOnClickListener {
            if (DialogHelper.handleExpiredUser(requireActivity())) return@setOnClickListener

            // Only one timer may run: if FenroTiaLifecycle reports one already started, a toast is
            // shown and no request is sent.
            if (FenroTiaLifecycle.isStarted()) {
                ToastUtil.show(requireContext(), resources.getString(R.string.total_timing_message))
                return@setOnClickListener
            }


            // The outcome of this request arrives through the saveClockResults observer below.
            timeAddViewModel.saveClock(null, "4", null, null, null, serviceTimeRequest.serviceTimeQuery.projectId, null)
        }
        binding.replenishView.setOnClickListener {
            if (DialogHelper.handleExpiredUser(requireActivity())) return@setOnClickListener

            TimeingReplenishActivity.startForRelation(
                requireActivity(),
                "4",
                serviceTimeRequest.serviceTimeQuery.projectId!!
            )
        }

        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(timeAdapter)
        timeAdapter.addChildClickViewIds(R.id.llTimeView)
        timeAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            if (view.id == R.id.llTimeView) {
                // The cast expects the clicked position to hold a MyTimeing entry; an entry
                // without an id opens nothing.
                val timeing: MyTimeing = (adapter.data
                    .get(position) as MyTimeing)
               timeing.id?.let {
                   TimeingDetailActivity.start(requireActivity(), it.toInt())
               }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request, and onError or onFailed lowers it again,
            // so the next load-more asks for the same page.
            pageNo++
            loadData(false)
        }

        timingViewModel.serviceTimeLiveData.observe(this, object : IStateObserver<ServiceTime>(null) {
            override fun onDissmiss() {
                // Closes both the refresh and the load-more indicators and the dialog, because
                // this observer does not record which one started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // A failed first page shows the empty view. A failed later page only undoes the
                // load-more increment: if page 3 fails, pageNo returns to 2 and the rows already
                // shown stay.
                if (pageNo == 1) {
                    createErrorView("暂无计时数据", R.drawable.data_empty)
                } else {
                    pageNo--
                }
            }

            override fun onFailed(data: BaseDto<ServiceTime>?) {
                if (pageNo == 1) {
                    createErrorView("暂无计时数据", R.drawable.data_empty)
                } else {
                    pageNo--
                }
            }

            override fun onDataChange(data: ServiceTime?) {
                data?.let {
                    // Each day group from the server becomes one MyTimeingList node, which holds
                    // that day's entries as MyTimeing children and the day's minute total.
                    val parseList: MutableList<MyTimeingList> = ArrayList<MyTimeingList>()
                    if (it.serviceTimeListVoList != null) {
                        // A short page ends paging. With a pageSize of 10, a reply of 7 groups
                        // means no more data, but exactly 10 leaves load-more open. A null list
                        // also ends paging.
                        if (it.serviceTimeListVoList!!.size < serviceTimeRequest.pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    it.serviceTimeListVoList?.let {
                        it.forEach {
                            val itemList: MutableList<BaseNode> = ArrayList()
                            itemList.addAll(it.items!!.map {
                                MyTimeing(it,true)
                            })
                            val myTimeing = MyTimeingList(
                                it.date,
                                itemList,
                                it.totalMinute
                            )
                            parseList.add(myTimeing)
                        }
                    }
                    // Page one replaces the whole list; later pages are appended after the rows
                    // already shown.
                    if (pageNo == 1) {
                        timeAdapter.data.clear()
                        timeAdapter.notifyDataSetChanged()
                        timeAdapter.addData(parseList)
                    } else {
                        timeAdapter.addData(parseList)
                    }

                    // The total is taken from the response's allTotalMinute and is not summed from
                    // the loaded rows.
                    binding.totalTimeText.text = DateUtil2.formatMinutesOfDay(it.allTotalMinute)

                }
                // The empty view is set only when the first page is missing or empty; an empty
                // later page leaves the list unchanged.
                if (pageNo == 1 && (data?.serviceTimeListVoList == null || data?.serviceTimeListVoList?.size == 0)) {
                    timeAdapter.setEmptyView(createErrorView("暂无计时数据", R.drawable.data_empty))
                }
            }
        })

        timeAddViewModel.saveClockResults.observe(this, object : IStateObserver<ServeTimeAddDto>(null) {
            override fun onError(e: Throwable?) {
                // Errors from starting a timer appear as a toast, showing the exception message
                // here and the server's msg in onFailed.
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<ServeTimeAddDto>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(data: ServeTimeAddDto?) {
                val integer = data?.id
                // The new id is sent as a TYPE_TIMEING_START TimeingEvent. This fragment reloads only on
                // TYPE_TIMEING_FINISH, so it does not refresh itself here.
                EventBus.getDefault().post(TimeingEvent(TimeingEvent.TYPE_TIMEING_START,integer))
            }
        })
    }

}
