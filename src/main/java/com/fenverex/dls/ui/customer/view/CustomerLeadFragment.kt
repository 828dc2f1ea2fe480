/*
 * Pages lead customers from CustomerViewModel.loadClues into a list. page and keyword are the
 * shared state, and loadData asks for the current page. The observer set up in observeLeads
 * replaces or appends rows and closes the loading dialog and both spinners. Each trigger (view
 * ready, search, pull-to-refresh, load-more, LeadCustomerAddEvent) only adjusts page or keyword
 * before calling loadData. EventBus registration follows the view's lifetime: it is registered in
 * onViewReady and unregistered in onDestroyView.
 */
package com.fenverex.dls.ui.customer.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.customer.CustomerUserDto
import com.fenverex.dls.event.LeadCustomerAddEvent
import com.fenverex.dls.net.IStateObserver
import databinding.CustomersContractBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import viewmodel.CustomerViewModel

/**
 * The lead (prospective customer) tab of the customer centre: leads 20 per request, with keyword
 * search, pull-to-refresh and load-more; a row opens the lead, the add button a new lead. A saved
 * or deleted lead (LeadCustomerAddEvent) reloads the first page.
 */
class CustomerLeadFragment : BaseBindingFragment<CustomersContractBinding>() {
    companion object {
        fun newInstance(param1: String, param2: String): CustomerLeadFragment {
            val fragment = CustomerLeadFragment()
            fragment.arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
            return fragment
        }
    }

    private var adapter: CustomerUserAdapter? = null
    private val viewModel by viewModels<CustomerViewModel>()
    private val dataList = mutableListOf<CustomerUserDto>()
    /**
     * 1-based page number, sent with a fixed size of 20. Every trigger resets it to 1 except
     * load-more.
     */
    private var page = 1
    /**
     * null when the search box is blank, so the request carries no keyword.
     */
    private var keyword: String? = null
    private val emptyText = "暂无线索客户"

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in onViewReady, so a recreated view does not register the same
        // subscriber twice; EventBus rejects a second register.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun updateEvent(event: LeadCustomerAddEvent) {
        // Restarts from page 1 without the loading dialog, so the added or removed lead shows up
        // in place.
        page = 1
        loadData(false)
    }

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        observeLeads()
        adapter = CustomerUserAdapter(dataList)
        binding.rvCustomers.layoutManager = LinearLayoutManager(context)
        binding.rvCustomers.adapter = adapter
        // Reads the adapter's own rows so the position indexes what is shown. A lead without an id
        // opens nothing.
        adapter?.setOnItemClickListener { quickAdapter, _, i ->
            val item = quickAdapter.data[i] as CustomerUserDto
            item.id?.let { CustomerLeadDetailActivity.start(requireActivity(), it) }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; onError and onFailed step it back, so the next load-more
            // asks for the same page again.
            page++
            loadData(false)
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event -> onSearchAction(v, actionId, event) }
        binding.btnType.setOnClickListener {
            AddLeadCustomerActivity.start(requireActivity(), null)
        }
        loadData(true)
    }

    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimmed, and null when nothing is left; for example "  abc " becomes "abc" and "   "
            // becomes null.
            keyword = binding.etSearch.text.toString().trim().ifEmpty { null }
            binding.etSearch.clearFocus()
            page = 1
            loadData(true)
        }
        // Returning false lets the keyboard's default handling of the action go on.
        return false
    }

    private fun loadData(showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        }
        if (page == 1) {
            // A new first page turns load-more back on after an earlier
            // finishLoadMoreWithNoMoreData.
            binding.refreshLayout.setNoMoreData(false)
        }
        viewModel.loadClues(keyword, page, 20)
    }

    private fun observeLeads() {
        // onDissmiss runs after every success, failure and error, so the dialog and both spinners
        // close whatever the outcome.
        viewModel.cluesState.observe(viewLifecycleOwner, object : IStateObserver<PageDto<CustomerUserDto>>(binding.llLoading) {
            override fun onDissmiss() {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(e: Throwable?) {
                // Only a failed load-more is undone; page 1 stays at 1.
                if (page > 1) page--
                replaceWithError(e?.message, R.drawable.nodata_page_icon, binding.llContainer)
            }

            override fun onFailed(data: BaseDto<PageDto<CustomerUserDto>>?) {
                if (page > 1) page--
                replaceWithError(data?.msg, R.drawable.nodata_page_icon, binding.llContainer)
            }

            override fun onDataChange(data: PageDto<CustomerUserDto>?) {
                // A success without a body leaves the list as it was.
                val pageDto = data ?: return
                if (page == 1) {
                    adapter?.data?.clear()
                    // An empty first page shows the empty text in llContainer and a count of 0
                    // instead of rows.
                    if (pageDto.data.isNullOrEmpty()) {
                        adapter?.notifyDataSetChanged()
                        binding.llContainer.visibility = View.VISIBLE
                        replaceWithError(emptyText, R.drawable.nodata_page_icon, binding.llContainer)
                        binding.tvCount.text = "共0个"
                        return
                    }
                }
                pageDto.data?.let { adapter?.addData(it) }
                binding.llContainer.visibility = View.GONE
                binding.tvCount.text = "共" + pageDto.totalCount + "个"
                // Stops load-more once the shown rows reach the server's total. For example, 40
                // rows with a totalCount of 40 ends paging; with no adapter the row count counts
                // as 0.
                if ((adapter?.data?.size ?: 0) >= pageDto.totalCount) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }
}
