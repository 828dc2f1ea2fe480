/*
 * Shows one paged approval list inside a pull-to-refresh layout; the integer given to newInstance
 * picks which list is loaded. onViewReady registers with EventBus, sets up the adapter and
 * observes viewModel.items, then calls initRefresh, which attaches the refresh and load-more
 * listeners and makes the first request. Results arrive only through that observer: it replaces
 * the adapter data when pageNum is 1 and appends otherwise. pageNum is shared state: refresh,
 * login and apply events reset it to 1, load-more increments it, and a failed load steps it back.
 */
package com.fenverex.dls.ui.approval.view

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ApprovalAdapter
import app.comment.ApprovalViewModel
import app.evmenex.dialog.SpaceItemDecoration
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.ApprovalDto
import com.fenverex.dls.dto.ApprovalPageDto
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.billing.BillingDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 审批列表：按 pageType 展示待处理、已处理、抄送我、我发起
 */
class ToProcessedFragment : BaseBindingFragment<RefreshListBinding2>() {

    /**
     * Read from the arguments in onCreate; only 1 to 4 make loadData request anything, so any
     * other value leaves the list unloaded.
     */
    var pageType:Int?=null
    var param2: String? = null

    /**
     * Latest response page; its queryId is passed to every detail screen opened from the list.
     */
    var page: ApprovalPageDto<ApprovalDto>? =null

    private val viewModel: ApprovalViewModel by viewModels()


    /**
     * Handed to ApprovalAdapter as its starting data; later changes go through
     * approvalAdapter.data and addData.
     */
    var items = ArrayList<ApprovalDto>()

    /**
     * One-based page index sent with every request and checked by the observer to choose between
     * replacing and appending.
     */
    var pageNum:Int = 1
    var pageSize:Int = 10
    /**
     * Set by loadData and shown by the observer when the first page comes back empty.
     */
    var emptyText =""

    /**
     * 刷新
     */
    private fun onRefresh(it: RefreshLayout) {
        // Page 1 makes the observer clear the adapter before adding the new rows.
        pageNum = 1
        loadData(false)
    }

    /**
     * 加载
     */
    private fun onLoadMore(it: RefreshLayout) {
        // After pages 1 and 2 are shown, pulling up requests page 3; if that fails, onError or
        // onFailed steps pageNum back to 2.
        pageNum = pageNum + 1
        loadData(false)
    }

    /**
     * Only starts the request; its result is handled by the observer set in onViewReady. The list
     * type sent to the view model is the same number as pageType.
     */
    fun loadData(isShowLoad :Boolean) {
        if (isShowLoad){
            // Only the first load passes true; refresh and load-more rely on the layout's own
            // indicators, and onDissmiss closes both kinds.
            showLoading()
        }
        when(pageType){
            1->{
                viewModel.loadItems(pageNum, pageSize,1)
                emptyText = "暂无待处理"
            }
            2->{
                viewModel.loadItems(pageNum, pageSize,2)
                emptyText = "暂无已处理"
            }
            3->{
                viewModel.loadItems(pageNum, pageSize,3)
                emptyText = "暂无抄送我"
            }
            4->{
                viewModel.loadItems(pageNum, pageSize,4)
                emptyText = "暂无我发起"
            }
        }
    }




    fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->//刷新监听
            onRefresh(refreshLayout)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->//加载更多监听
            onLoadMore(refreshLayout)
        }
        loadData(true)
    }

    @Subscribe
    fun onApplyEnent(applyevent: ApplyEcent){
        // Both event types restart from page 1, so the list is replaced rather than extended.
        if (applyevent.type== "APPLY_SUCCESS"){
            pageNum = 1
            loadData(false)
        }
        if (applyevent.type== "APPLYDETAIL_OPERATION"){
            pageNum = 1
            loadData(false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageType = it.getInt(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onDestroyView() {
        // Unregistering before super stops event callbacks from reaching the view binding once the
        // view is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        // This restarts from page 1 so the list is replaced rather than appended.
        if(loginEvent.code==LoginEvent.LOGIN_SUCCESS) {
            pageNum = 1
            loadData(false)
        }
    }


    override fun onViewReady() {
        // Paired with the unregistration in onDestroyView.
        EventBus.getDefault().register(this)
        val approvalAdapter = ApprovalAdapter(items)
        context?.resources?.getDimensionPixelSize(R.dimen.mp_padding)
            ?.let { binding.recyclerView.addItemDecoration(SpaceItemDecoration(it)) }
        binding.recyclerView.layoutManager = (LinearLayoutManager(context))
        binding.recyclerView.adapter = approvalAdapter
        viewModel.items.observe(viewLifecycleOwner,object : IStateObserver<ApprovalPageDto<ApprovalDto>>(null){
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                // Stepping back means the next load-more asks again for the page that failed,
                // rather than skipping it.
                if (pageNum > 1) pageNum--
                addErrorView(e?.message, R.drawable.nodata_page_icon,binding.headerLayout)
            }

            override fun onFailed(data: BaseDto<ApprovalPageDto<ApprovalDto>>?) {
                if (pageNum > 1) pageNum--
                addErrorView(data?.msg, R.drawable.nodata_page_icon,binding.headerLayout)
            }

            override fun onDataChange(data: ApprovalPageDto<ApprovalDto>?) {
                page = data
                // A first-page result always replaces the current rows, even when it is empty.
                if(pageNum==1){
                    approvalAdapter.data.clear()
                    // An empty or missing first page swaps the list for headerLayout showing
                    // emptyText, and the early return skips the count and the append.
                    if(data?.data==null ||data?.data!!.size==0)
                    {
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE
                        addErrorView(emptyText, R.drawable.nodata_page_icon,binding.headerLayout)
                        binding.messageText.setVisibility(View.INVISIBLE)
                        return
                    }
                    else {
                        binding.headerLayout.visibility = View.GONE
                        binding.refreshLayout.visibility = View.VISIBLE
                    }
                }
                // Reached with an empty list only for pages after the first, which tells the
                // layout there is nothing more to load.
                if(data?.data!=null && data?.data!!.size==0){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // A null response hides the count text through the run branch below.
                data?.let{
                    binding.messageText.setVisibility(View.VISIBLE)
                    if(data?.data==null ||data?.data!!.size==0){
                        if(pageNum==1){
                            binding.messageText.setText("共" + data.totalCount + "个")
                        }
                    }
                    else{
                        // Each non-empty page rewrites the total from its own totalCount.
                        binding.messageText.setText("共" + data.totalCount + "个")
                    }
                    data?.data?.let   {
                        approvalAdapter.addData(data.data!!)
                    }
                }?:run{
                    binding.messageText.setVisibility(View.INVISIBLE)
                }
            }
        })
        approvalAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // The cast relies on the adapter holding only ApprovalDto items.
                val data = adapter.data.get(i) as ApprovalDto
                // Nothing opens if businessId is null, the fragment has no activity, or
                // businessType matches none of the three types.
                data.businessId?.let { businessId ->
                    activity?.let {
                        when (data.businessType) {
                            ApprovalDto.TYPE_STAMP -> {
                                // Each detail screen gets the item's businessId and id plus
                                // queryId from the most recently loaded page.
                                ApprovalDetailActivity.startDetailWithTodo(           //审批
                                    it,
                                    businessId,
                                    page?.queryId,
                                    data.id
                                )
                            }
                            ApprovalDto.TYPE_CONTRACT -> {
                                ConflictFlowActivity.startWithTodo(           //冲突审查
                                        it,
                                    businessId,
                                    page?.queryId,
                                    data.id
                                )
                            }
                            ApprovalDto.TYPE_BILLING -> {
                                BillingDetailActivity.start(           //请款
                                    it,
                                    businessId,
                                    page?.queryId,
                                    data.id
                                )
                            }
                        }
                    }
                }
            }
        })
        // Called last, so the observer and click listener are ready before the first response
        // arrives.
        initRefresh()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * type becomes pageType in onCreate, and param2 is stored in param2.
         */
        fun newInstance(type: Int, param2: String) =
            ToProcessedFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
