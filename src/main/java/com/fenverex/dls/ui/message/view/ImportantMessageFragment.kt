/*
 * Shows a paged, pull-to-refresh list of messages loaded through MessageViewModel, and opens a
 * matching screen when a message is tapped. onViewReady attaches the observers, builds the list,
 * then requests page 1. Refresh resets pageNo to 1, load-more increments it, and an error or
 * failure rolls that increment back. A page-1 result replaces the list and shows an empty-state
 * view when no items arrive. Tapping an item routes by noticType, asks the view model to mark it
 * read and flags the row read locally; the mark-read result posts MessageCountEvent.
 */
package com.fenverex.dls.ui.message.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListBinding6
import app.util2.DialogHelper
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.MessageDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.event.MessageCountEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.contract.view.ContractDetailActivity
import com.fenverex.dls.ui.customer.view.CustomerDetailActivity
import com.fenverex.dls.ui.customer.view.CustomerLeadDetailActivity
import com.fenverex.dls.ui.task.view.TaskDetailActivity
import org.greenrobot.eventbus.EventBus
import viewmodel2.MessageViewModel

class ImportantMessageFragment : BaseBindingFragment<RefreshListBinding6>() {
    private var param1: String? = null
    private var param2: String? = null
    private val messages = mutableListOf<MessageDto>()
    private var adapter: MessageAdapter? = null
    /**
     * Page number for the next request: starts at 1, is reset to 1 on refresh, is raised by
     * load-more and is lowered again on error or failure, but never below 1.
     */
    private var pageNo = 1

    private val viewModel: MessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewReady() {
        // observeData runs first so the observers exist before loadMessages(true) starts the first
        // request.
        observeData()
        setupList()
        loadMessages(true)
    }

    /**
     * Only the initial load passes true; refresh and load-more use the default false and rely on
     * the refresh layout's own indicators.
     */
    private fun loadMessages(showLoading: Boolean = false) {
        if (showLoading) {
            this.showLoading()
        }
        // Requests page pageNo with a page size of 10; the third argument is always passed as 0
        // here.
        viewModel.loadMessagePage(
            pageNo,
            10,
            0
        )
    }

    private fun observeData() {
        viewModel.getMessagePage().observe(this, object :
            IStateObserver<PageDto<MessageDto?>?>(null) {
            // Stops both the refresh and load-more animations and the loading overlay, whichever
            // of them started the request.
            override fun onDissmiss() {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // Undoes the pageNo++ from load-more, so the next load-more asks for the same page
                // again; for example, a failed request for page 3 leaves pageNo at 2.
                if (pageNo > 1) pageNo--
                addErrorView(e?.message, R.drawable.icon_no_data, binding.llContainer)
            }

            override fun onFailed(data: BaseDto<PageDto<MessageDto?>?>?) {
                if (pageNo > 1) pageNo--
                addErrorView(data?.msg, R.drawable.icon_no_data, binding.llContainer)
            }

            override fun onDataChange(data: PageDto<MessageDto?>?) {
                data?.let {
                    // A page-1 result replaces the list. Old rows are cleared, and an empty page
                    // shows NO_MESSAGE_TEXT in llContainer, then returns before the last-page
                    // check.
                    if (pageNo == 1) {
                        adapter?.data?.clear()
                        adapter?.notifyDataSetChanged()
                        if (it.data.isNullOrEmpty()) {
                            binding.llContainer.visibility = View.VISIBLE
                            addErrorView(NO_MESSAGE_TEXT, R.drawable.icon_no_data, binding.llContainer)
                            return
                        }
                    }

                    // last page reached: no more loading
                    if (it.pageNo >= it.totalPage) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Hides the empty or error container once a page with data arrives.
                    binding.llContainer.visibility = View.GONE

                    // Null entries are dropped before appending, so the adapter only receives
                    // non-null MessageDto items.
                    it.data?.let { list ->
                        adapter?.addData(list.filterNotNull())
                    }
                }
            }
        })
        viewModel.getMarkData().observe(this, object : IStateObserver<String?>(null) {
            // The returned string is ignored; the posted event only signals other subscribers that
            // message counts may have changed.
            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(MessageCountEvent())
            }
        })
    }

    private fun setupList() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ImportantMessageFragment.context)
            // The adapter is backed by the messages list, and the same instance is stored in the
            // fragment field that the observers and the click handler use.
            adapter = MessageAdapter(messages).also { this@ImportantMessageFragment.adapter = it }
        }
        binding.refreshLayout.run {
            setOnRefreshListener {
                pageNo = 1
                loadMessages()
            }
            setOnLoadMoreListener {
                pageNo++
                loadMessages()
            }
        }
        adapter?.run {
            // The lambda's adapter parameter shadows the fragment field, and the cast assumes
            // every row is a MessageDto.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as MessageDto
                // A noticType not listed here, such as 4, opens nothing, but the item is still
                // marked read below.
                when (item.noticType) {
                    // 任务
                    1, 2 -> {
                        TaskDetailActivity.startFromActivity(requireActivity(), item.businessId)
                    }
                    // 客户
                    3,
                    5,
                        -> {
                        CustomerDetailActivity.Launcher.start(requireActivity(), 1, item.businessId)
                    }
                    // 询价消息
                    31,
                    51,
                        -> {
                        CustomerLeadDetailActivity.start(requireActivity(), item.businessId)
                    }
                    // 合同通知消息
                    6,
                    7,
                    16,
                        -> {
                        ContractDetailActivity.start(requireActivity(), item.businessId)
                    }
                    // 未购买会员或试用到期且套餐过期
                    15 -> {
                        DialogHelper.showServiceOrBuy(requireActivity(), item.title)
                    }
                }
                // Runs for every tapped item, whichever branch was taken.
                markRead(item.noticeId)
                // 让item显示已读
                val item2 = this@ImportantMessageFragment.adapter?.data?.get(position)
                item2?.read = true
                this@ImportantMessageFragment.adapter?.notifyItemChanged(position)
            }
        }
    }

    private fun markRead(id: String?) {
        viewModel.markRead(id)
    }

    companion object {
        val NO_MESSAGE_TEXT = "暂时还没有消息"

        /**
         * Stores both values in the arguments bundle; onCreate reads them back under the same
         * keys.
         */
        fun newInstance(param1: String, param2: String) =
            ImportantMessageFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
