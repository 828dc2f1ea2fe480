/*
 * Shows a paged list of service-time records grouped by date, with overall and today's totals, and
 * opens a record's detail or the replenish screen. Every load goes through
 * RangeViewModel.loadServiceTimeList with a page size of 10. The one results observer set up in
 * initView turns each response into group nodes for WorkTimeAdapter. pageIndex is the shared
 * cursor: refresh, the add-time event and a successful login reset it to 0, load-more advances it,
 * and a failed load steps it back. The adapter is built in initListener and used by initData and
 * the observer, so initListener has to run first.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import app.project.RangeViewModel
import com.chad.library.adapter.base.entity.node.BaseNode
import app.ui.binding.MyTimeingBinding
import app.util2.DateUtil2
import app.util2.DialogHelper
import app.worktime.WorkTimeAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.MyTimeing
import com.fenverex.dls.dto.MyTimeingList
import com.fenverex.dls.dto.ServiceTime
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.event.TimeUpdateEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe

class MyTimeingActivity : BaseActivity<MyTimeingBinding>(){

    val viewModel by viewModels<RangeViewModel>()
    lateinit var adapter: WorkTimeAdapter
    /**
     * Zero-based page cursor that the observer reads to decide whether a response replaces the
     * list (0) or is appended to it (above 0).
     */
    var pageIndex = 0
        private set
    private val items = mutableListOf<BaseNode>()

    companion object Launcher {

        fun start(act: Activity) {
            act.startActivity(Intent(act, MyTimeingActivity::class.java))
        }

    }

    /**
     * Relies on adapter having been assigned in initListener; the list starts empty and the first
     * page arrives through the results observer.
     */
    override fun initData() {
        showLoadingDialog()
        viewModel.loadServiceTimeList( pageIndex, 10)
        adapter.setList(items)
    }

    override fun initListener() {
        binding.titleBar.setBackClickListener {finish()}
        adapter = WorkTimeAdapter(0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.item_timeing_forward)
        // Only the forward view is registered for child clicks; the tapped row is cast to
        // MyTimeing, and a record without an id opens nothing.
        adapter.setOnItemChildClickListener { quickAdapter, view, i ->
            if (view.id == R.id.item_timeing_forward) {
                val myTimeing = quickAdapter.data[i] as MyTimeing
                myTimeing.id?.toInt()?.let {
                    TimeingDetailActivity.start(this, it)
                }
            }
        }

        binding.replenishButton.setOnClickListener {
            // The replenish screen opens with type "1" only when handleExpiredUser returns false.
            if(!DialogHelper.handleExpiredUser(this)) {
                TimeingReplenishActivity.startForType(this, "1")
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            viewModel.loadServiceTimeList(pageIndex, 10)
        }
        // The page is advanced before the request; onError and onFailed undo the step if the load
        // does not succeed.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            viewModel.loadServiceTimeList(pageIndex, 10)
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel.results.observe(this, object : IStateObserver<ServiceTime>(null) {
            override fun onDataChange(data: ServiceTime?) {
                // Page 0 replaces the whole list, including after a refresh or an event-triggered
                // reload; later pages keep what is already shown and append to it.
                if (pageIndex == 0) {
                    adapter.data.clear()
                }
                if (data != null) {
                    if (data.serviceTimeListVoList != null && !data.serviceTimeListVoList!!.isEmpty()) {
                        binding.llNoData.visibility = View.GONE
                        // Each dated entry becomes one MyTimeingList group whose children are the
                        // MyTimeing nodes of its items, carrying that date's total minutes.
                        for (detail in data.serviceTimeListVoList!!) {
                            val timeings = mutableListOf<BaseNode>()
                            for (timeing in detail.items!!) {
                                val node = MyTimeing(timeing)
                                timeings.add(node)
                            }
                            val root = MyTimeingList(detail.date, timeings, detail.totalMinute)
                            adapter.addData(root)
                        }
                        binding.tvAllTotal.text = DateUtil2.formatMinutesOfDay(data.allTotalMinute)
                        binding.tvTodayTotal.text = DateUtil2.formatMinutesOfDay(data.todayTotalMinute)
                        adapter.notifyDataSetChanged()
                    } else {
                        // An empty later page adds nothing and leaves the list as it was; only an
                        // empty first page shows the no-data view.
                        if (pageIndex == 0) {
                            binding.llNoData.visibility = View.VISIBLE
                            // resource shown together with the error text
                            showErrorView("暂无计时数据", R.mipmap.timeing_no_data, binding.llNoData)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    adapter.notifyDataSetChanged()
                }
            }

            // Both the refresh and the load-more indicators are finished, since this observer
            // serves either kind of request.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoadingDialog()
            }

            override fun onError(exception: Throwable?) {
                // Steps the cursor back so that load-more asks for the same page again: a failed
                // request for page 2 leaves pageIndex at 1, and the next load-more requests 2
                // again.
                if (pageIndex > 0) pageIndex--
                showErrorView(exception?.message ?: "", R.mipmap.timeing_no_data, binding.llContainer)
            }

            override fun onFailed(response: BaseDto<ServiceTime>?) {
                if (pageIndex > 0) pageIndex--
                showErrorView(response?.msg ?: "", R.mipmap.timeing_no_data, binding.llContainer)
            }
        })
    }

    @Subscribe
    fun update(event: TimeUpdateEvent) {
        // Only ADD_TIME events reload, restarting from page 0 under a loading dialog.
        if (event.type == TimeUpdateEvent.ADD_TIME) {
            showLoadingDialog()
            pageIndex = 0
            viewModel.loadServiceTimeList(pageIndex, 10)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        if (loginEvent.code == LoginEvent.LOGIN_SUCCESS) {
            pageIndex = 0
            viewModel.loadServiceTimeList(pageIndex, 10)
        }
    }

}
