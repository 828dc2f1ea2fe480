/*
 * Shows the user's orders as a paged list, loads further pages on load-more, and sends invoice
 * taps to an apply or preview screen. initData requests the current page through ItemViewModel.
 * The observer registered in initView clears the adapter when a response carries page 1, appends
 * the non-null orders, and stops load-more when a page is short or last. The adapter is created in
 * initListener but used by that observer, so responses must only arrive after initListener has
 * run. A successful invoice application (request code 1011) resets to page 1 and reloads.
 */
package com.fenverex.dls.ui.my.view

import adapter.UserOrderAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshListBinding13
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.UserOrderDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.my.view.bill.BillFileActivity
import com.fenverex.dls.ui.my.view.bill.OrderWriteBillActivity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import log.Logger
import app.util2.ToastUtil
import app.viewmodel3.ItemViewModel

class MyOrderActivity : BaseActivity<RefreshListBinding13>() {

    private val viewModel: ItemViewModel by viewModels()
    lateinit var adapter: UserOrderAdapter
    private val items: MutableList<Any> = mutableListOf()

    /**
     * This is the last page number reported by the server. It starts at 1 and is overwritten from
     * each response's pageNo rather than incremented locally.
     */
    var pageNo = 1

    override fun initView() {
        viewModel.resultData.observe(this, object : IStateObserver<PageDto<UserOrderDto?>>(null) {
            // Hides the loading dialog and ends both the refresh and load-more animations, so the
            // layout can accept the next load-more.
            override fun onDissmiss() {
                dismissLoadingDialog()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.showToast(this@MyOrderActivity, e?.message)
                Logger.log(e?.message)
            }

            override fun onFailed(data: BaseDto<PageDto<UserOrderDto?>>?) {
                ToastUtil.showToast(this@MyOrderActivity, data?.msg)
                Logger.log(data?.msg)
            }

            override fun onDataChange(data: PageDto<UserOrderDto?>?) {
                data?.let {
                    pageNo = it.pageNo
                    // A page-1 response replaces the list instead of appending to it. This
                    // happens, for example, on the reload after an invoice result.
                    if (pageNo == 1) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    it.data?.let { it1 -> adapter.addData(it1.filterNotNull()) }
                    // Fewer than 10 items, or reaching totalPage, means there is no next page. For
                    // example, 23 orders with totalPage 3 arrive as 10, 10 and 3, and the third
                    // page disables load-more.
                    if (it.data == null || it.data!!.size < 10 || pageNo == it.totalPage) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        Logger.log("it.data == null")
                    }
                }
            }
        })
    }

    override fun initListener() {
        // Backed by items. adapter.data is the list the observer clears and appends to.
        adapter = UserOrderAdapter(items)
        adapter.addChildClickViewIds(R.id.tv_invoice)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.tv_invoice) {
                    // Reads the row from the activity's adapter, not the callback parameter. The
                    // cast relies on rows only being added as filtered UserOrderDto lists.
                    val dto = this@MyOrderActivity.adapter.data[position] as UserOrderDto
                    handleInvoice(dto)
                }
            }
        })
        binding.titleView.setBackClickListener {
            onBackPressed()
        }
        // Pull-to-refresh is off, so page 1 is only reloaded through loadData after an invoice
        // result.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // Request the next page; pageNo is set from the server's value when the response arrives.
            viewModel.fetchItemDetail(pageNo + 1)
        }
        binding.list.setLayoutManager(LinearLayoutManager(this))
        binding.list.setAdapter(adapter)


    }

    override fun initData() {
        loadData(true)
    }


    /**
     * mLoading only decides whether the blocking loading dialog is shown. The request always uses
     * the current pageNo.
     */
    fun loadData(mLoading: Boolean) {
        if (mLoading) {
            showLoadingDialog()
        }
        viewModel.fetchItemDetail(pageNo)
    }

    fun handleInvoice(item:UserOrderDto){
        // Status 0 and 3 open the application screen with request code 1011, status 2 opens the
        // invoice file only when a URL exists, and status 1 does nothing.
        when(item.invoiceStatus){
            //去申请
            0->{
                OrderWriteBillActivity.start(this, item,1011)
            }
            1 ->{
            }
            //查看
            2 ->{
                if (item.invoiceUrl != null) {
                    BillFileActivity.launch(this, item.invoiceUrl!!, "发票预览")
                }
            }
            3 ->{
                OrderWriteBillActivity.start(this, item,1011)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1011 -> {
                        //申请开票
                        pageNo = 1
                        // Clears the no-more-data flag left by an earlier short page. Without
                        // this, load-more would stay disabled after the reload.
                        binding.refreshLayout.setNoMoreData(false)
                        loadData(true)
                    }
                }
            }
        }
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, MyOrderActivity::class.java))
        }

    }
}
