/*
 * Shows a paged, searchable list of signed customers and reloads it when a
 * ContractCustomerAddEvent is posted. Refresh, load-more, search and the event each adjust the
 * shared page counter and call loadData, which asks CustomerViewModel for 20 customers. Results
 * come back through the customersState observer set up in observeCustomers. That observer replaces
 * or appends adapter data, shows an empty or error view in llContainer, and rolls page back on
 * failure. onViewReady wires all of this and then issues the first load with a loading indicator.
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
import databinding.CustomersContractBinding
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.customer.CustomerUserDto
import com.fenverex.dls.event.ContractCustomerAddEvent
import com.fenverex.dls.net.IStateObserver
import viewmodel.CustomerViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class CustomersContractFragment : BaseBindingFragment<CustomersContractBinding>() {
    companion object {

        /**
         * The two strings are stored in the arguments bundle so they survive fragment recreation,
         * and onCreate reads them back.
         */
        fun newInstance(param1: String, param2: String): CustomersContractFragment {
            val fragment = CustomersContractFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    private var param1: String? = null
    private var param2: String? = null
    private var adapter: CustomerUserAdapter? = null
    private var typeDialog: CustomerTypeFragment? = null
    private val viewModel by viewModels<CustomerViewModel>()

    private val dataList = mutableListOf<CustomerUserDto>()
    /**
     * One-based page number shared by every load path. The observer compares it with totalCount
     * and steps it back on errors.
     */
    private var page = 1
    /**
     * Keyword used for the current page-1 load. Load-more repeats it so later pages stay within
     * the same search.
     */
    private var lastKeyword: String? = null
    val emptyText = "暂无签约客户"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the EventBus.getDefault().register(this) call in onViewReady, so the subscription is held once per
        // created view.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    public fun updateEvent(event: ContractCustomerAddEvent) {
        // Reloads the first page, with no keyword and no loading indicator.
        page = 1
        loadData(null, false)
    }

    override fun onViewReady() {
        EventBus.getDefault().register(this)
        observeCustomers()
        adapter = CustomerUserAdapter(dataList)
        binding.rvCustomers.layoutManager = LinearLayoutManager(context)
        binding.rvCustomers.adapter = adapter
        adapter?.setOnItemClickListener { quickAdapter, _, i ->
            val item = quickAdapter.data[i] as CustomerUserDto
            CustomerDetailActivity.start(requireActivity(), 1, item.id)

        }
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage(it)
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener onSearchAction(v, actionId, event);
        }
        typeDialog = CustomerTypeFragment.newInstance("", "")
        // Selection 1 starts AddContractMechanismCustomerActivity and 2 starts
        // AddContractNatureCustomerActivity; any other value is ignored.
        typeDialog?.setOnTypeSelectedListener {
            when (it) {
                1 -> {
                    AddContractMechanismCustomerActivity.start(requireActivity())
                }
                2 -> {
                    AddContractNatureCustomerActivity.start(requireActivity(), null)
                }
            }
        }
        binding.btnType.setOnClickListener {
            showTypeDialog(it)
        }
        loadData(null, true);
    }

    private fun reloadFirstPage(refreshLayout: RefreshLayout) {
        page = 1
        // A pull-to-refresh drops any search keyword, since null is passed here and then stored as
        // lastKeyword.
        loadData(null, false)
    }

    private fun loadNextPage(refreshLayout: RefreshLayout) {
        // The page is incremented before the request. If the request fails, onError or onFailed
        // decrements it, so the next load-more asks for the same page again.
        page++
        loadData(lastKeyword, false)
    }

    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Load-more repeats this keyword. Refresh and the add event pass null.
            val keyword = binding.etSearch.text.toString()
            binding.etSearch.clearFocus()
            page = 1
            loadData(keyword, true)
        }
        // Returning false reports the action as not consumed, for the search key as well.
        return false
    }

    private fun showTypeDialog(it: View) {
        typeDialog?.show(childFragmentManager, "")
    }

    fun loadData(keyword: String?, showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        }
        if (page == 1) {
            lastKeyword = keyword
            // On page 1 the no-more-data flag is passed as false, which lets load-more work again
            // after an earlier page hit the end. The page size 20 must match the page * 20 check
            // in onDataChange.
            binding.refreshLayout.finishLoadMore(0, true, false);
        }
        viewModel.loadCustomers(keyword, page, 20)
    }

    fun observeCustomers() {
        viewModel.customersState.observe(viewLifecycleOwner, object : IStateObserver<PageDto<CustomerUserDto>>(
            binding.llLoading
        ) {
            override fun onDissmiss() {
                dismissLoading()
                // Both indicators are finished here, since the same observer serves refresh
                // results and load-more results.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(it: Throwable?) {
                // Page 1 is never decremented, so a failed first load keeps page at 1.
                if (page > 1) page--
                addErrorView(it?.message, R.mipmap.customer_empty_icon, binding.llContainer)
            }

            override fun onFailed(data: BaseDto<PageDto<CustomerUserDto>>?) {
                if (page > 1) page--
                addErrorView(data?.msg, R.mipmap.customer_empty_icon, binding.llContainer)
            }

            override fun onDataChange(errorData: PageDto<CustomerUserDto>?) {
                errorData?.let {
                    it.data?.let { data ->
                        if (page == 1) {
                            // On page 1 the previous results are cleared before the new ones are
                            // added, so a refresh or new search replaces the list instead of
                            // extending it.
                            adapter?.data?.clear()
                            adapter?.notifyDataSetChanged()
                            // Nothing on the first page: show the empty placeholder instead
                            if (it.data == null || it.data!!.size == 0) {
                                binding.llContainer.visibility = View.VISIBLE
                                addErrorView(
                                    this@CustomersContractFragment.emptyText,
                                    R.mipmap.customer_empty_icon, binding.llContainer
                                )
                                // Returning here skips the count text and the end-of-list check
                                // for an empty first page.
                                return
                            }
                        }
                        adapter?.addData(data)
                    }
                    // These lines run for any non-null response, even when its data list is null
                    // and nothing was appended.
                    binding.llContainer.visibility = View.GONE
                    binding.tvCount.text = "共" + it.totalCount + "个"
                    // Example with totalCount 45: page 2 gives 40, so loading continues. Page 3
                    // gives 60, which reaches 45 and disables further load-more.
                    if (page * 20 >= it.totalCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        })
    }
}
