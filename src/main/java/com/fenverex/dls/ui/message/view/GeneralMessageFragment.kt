/*
 * Shows a paged, pull-to-refresh list of messages, opens a detail screen chosen by notice type
 * when a row is tapped, and marks that message read. onViewReady registers the observers, builds
 * the list and refresh listeners, then requests page 1 with a loading dialog. The shared pageNo
 * counter drives every request: refresh resets it to 1, load-more raises it, and a failed load
 * steps it back. The page observer clears the list on page 1, shows an empty view when page 1 has
 * no items, and appends rows otherwise. A mark-read result posts a MessageCountEvent on EventBus.
 */
package com.fenverex.dls.ui.message.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import app.ui.binding.RefreshListBinding5
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.DialogHelper
import viewmodel2.MessageViewModel

class GeneralMessageFragment : BaseBindingFragment<RefreshListBinding5>() {
    // TODO: Rename and change types of parameters
    var param1: String? = null
    var param2: String? = null
    private var adapter: MessageAdapter? = null
    private val viewModel: MessageViewModel by viewModels()
    /**
     * Passed to MessageAdapter as its initial list in initViews.
     */
    private val messages = mutableListOf<MessageDto>();
    /**
     * One-based page number of the latest request, shared by onRefresh, onLoadMore, loadData and
     * the error handlers.
     */
    var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewReady() {
        initObservers();
        // initViews must create the adapter before results arrive, or the null-safe adapter calls
        // in the observer drop the page.
        initViews();
        loadData(true)
    }

    private fun initObservers(){
        viewModel.getMessagePage().observe(this,object : IStateObserver<PageDto<MessageDto?>?>(null){
            override fun onDataChange(data: PageDto<MessageDto?>?) {
                if (data != null){
                    // Page 1 means a first load or a refresh, so old rows are cleared before new
                    // ones are added.
                    if (pageNo==1){
                        adapter?.data?.clear()
                        adapter?.notifyDataSetChanged()
                        // An empty first page shows the empty view and returns, so the
                        // no-more-data check and addData are skipped.
                        if (data.data.isNullOrEmpty() ){
                            binding.llContainer.visibility = View.VISIBLE
                            addErrorView(ImportantMessageFragment.NO_MESSAGE_TEXT, R.mipmap.icon_project_empty,binding.llContainer)
                            return
                        }
                        binding.llContainer.visibility = View.GONE
                    }
                    // This uses the page number from the response, not the field. For example,
                    // page 3 of 3 switches the footer to no-more-data so load-more stops.
                    if (data.pageNo >= data.totalPage){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    data.data?.let { adapter?.addData(it.filterNotNull()) }
                }
            }

            override fun onError(e: Throwable?) {
                // Undoes the increment from onLoadMore so the next load-more asks for the failed
                // page again. For example, a failed page 3 drops pageNo to 2, and the next pull
                // requests 3. Page 1 stays at 1.
                if (pageNo > 1) pageNo--
                addErrorView(e?.message, R.mipmap.icon_project_empty,binding.llContainer)
            }

            override fun onFailed(data: BaseDto<PageDto<MessageDto?>?>?) {
                if (pageNo > 1) pageNo--
                addErrorView(data?.msg, R.mipmap.icon_project_empty,binding.llContainer)
            }

            // One observer serves refresh and load-more, so both indicators are finished here.
            override fun onDissmiss() {
                this@GeneralMessageFragment.dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

        })
        viewModel.getMarkData().observe(this,object : IStateObserver<String?>(null){
            // The returned string is ignored. Any mark-read result only triggers the count event.
            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(MessageCountEvent())
            }
        })
    }

    private fun initViews(){
        binding.listView.layoutManager = LinearLayoutManager(context)
        adapter = MessageAdapter(messages)
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        adapter?.setOnItemClickListener(object : OnItemClickListener  {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast assumes the adapter holds only MessageDto rows.
                val messageDto = adapter.data[position] as MessageDto
                // Open the detail page that matches the notice type
                when (messageDto.noticType) {
                    1,2,14 -> {
                        TaskDetailActivity.startFromActivity(requireActivity(), messageDto.businessId)
                    }

                    3,5 -> {
                        CustomerDetailActivity.Launcher.start(requireActivity(),1,messageDto.businessId)
                    }

                    31,51 -> {
                        CustomerLeadDetailActivity.start(requireActivity(),messageDto.businessId)
                    }
                    6, 7, 16 -> {
                        ContractDetailActivity.start(requireActivity(),messageDto.businessId)

                    }
                    15 -> {
                        DialogHelper.showServiceOrBuy(requireActivity(),messageDto.title)
                    }

                }
                // Every tapped message is marked read, including notice types the when does not
                // match. The row is flagged read locally at once, without waiting for the server.
                markRead(messageDto.noticeId)
                this@GeneralMessageFragment.adapter?.data?.get(position)?.read = true
                this@GeneralMessageFragment.adapter?.notifyItemChanged(position)

            }
        })
    }
    private fun onRefresh(it: RefreshLayout){
        // Resetting to 1 makes the observer clear the list. No loading dialog is shown because
        // show defaults to false.
        pageNo = 1;
        loadData()
    }

    private fun onLoadMore(it: RefreshLayout){
        // Raised before the request. onError and onFailed lower it again if the page fails.
        pageNo++
        loadData()
    }
    fun loadData(show: Boolean = false){
        if (show)
            showLoading()
        // Asks for page pageNo with 10 items per page. The result comes back through the
        // getMessagePage observer.
        viewModel.loadMessagePage(pageNo, 10, 1)
    }

    fun markRead(id:String?){
        viewModel.markRead(id)
    }
    companion object FragmentFactory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment GeneralMessageFragment.
         */
        // TODO: Rename and change types and number of parameters
        fun newInstance(param1: String, param2: String) =
            GeneralMessageFragment().apply {
                // onCreate reads these values back under the same keys.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
