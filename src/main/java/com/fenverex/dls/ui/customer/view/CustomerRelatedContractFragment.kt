/*
 * Shows a refreshable list of the contracts linked to one customer, fetched through
 * CustomerViewModel. The customer id is read from the fragment arguments in onCreate. onViewReady
 * then registers the state observer, builds the adapter and starts the first load, and
 * pull-to-refresh repeats that load. The observer replaces the adapter's rows, shows an empty
 * placeholder when nothing is left, and stops the loading and refresh indicators. Tapping a row
 * opens contract details, unless that contract is still in creation status.
 */
package com.fenverex.dls.ui.customer.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.contract.view.ContractDetailActivity
import com.fenverex.dls.ui.contract.view.ContractSearchResultAdapter
import app.ui.binding.RefreshRecyclerBinding
import app.evmenex.dialog.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util2.ToastUtil
import viewmodel.CustomerViewModel

class CustomerRelatedContractFragment :
    BaseBindingFragment<RefreshRecyclerBinding>() {

    companion object {
        /**
         * param1 becomes customerId and param2 becomes extra; both loads force-unwrap customerId,
         * so a missing param1 makes them throw.
         */
        fun newInstance(param1: String, param2: String): CustomerRelatedContractFragment {
            return CustomerRelatedContractFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }

    private var customerId: String? = null
    private var extra: String? = null
    var contractAdapter: ContractSearchResultAdapter? = null
    private val viewModel by viewModels<CustomerViewModel>()
    private val contracts: MutableList<ConstractHomeDto> = mutableListOf()
    private var emptyText: String = "暂无关联合同"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getString("param1")
            extra = it.getString("param2")
        }
    }

    override fun onViewReady() {
        // contractAdapter stays null until setupRecyclerView runs; onDataChange uses safe calls on
        // it, so rows delivered before then would be dropped and the empty view shown.
        observeContracts()
        setupRecyclerView()
        loadContracts()
    }

    fun loadContracts() {
        showLoading()
        viewModel.loadCustomerContracts(customerId!!)
    }

    fun observeContracts() {
        viewModel.customerContractsState.observe(viewLifecycleOwner, object : IStateObserver<List<ConstractHomeDto>>(binding.refreshLayout) {
            override fun onError(e: Throwable?) {
                binding.llContainer.visibility = View.GONE
            }

            override fun onFailed(data: BaseDto<List<ConstractHomeDto>>?) {
                binding.llContainer.visibility = View.GONE
            }

            override fun onDataChange(data: List<ConstractHomeDto>?) {
                data?.let {
                    // The old rows are cleared before the new ones are added, so a refresh
                    // replaces the list instead of appending duplicates.
                    contractAdapter?.data?.clear()
                    contractAdapter?.notifyDataSetChanged()
                    contractAdapter?.addData(it)
                }
                // The container is hidden first so that an empty view from an earlier result
                // disappears once rows exist.
                binding.llContainer.visibility = View.GONE
                // Show the empty view when there is nothing to list
                if (contractAdapter?.data == null || contractAdapter?.data!!.isEmpty()) {
                    addErrorView(emptyText, R.mipmap.i_no_contract_details, binding.llContainer)
                    binding.llContainer.visibility = View.VISIBLE
                }
            }

            // This stops both the loading indicator started by loadContracts and the
            // pull-to-refresh animation.
            override fun onDissmiss() {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
            }

            override fun onReload(v: View?) {
                // Retrying goes through loadContracts, so the loading indicator is shown again.
                loadContracts()

            }
        })
    }

    fun setupRecyclerView() {
        contractAdapter = ContractSearchResultAdapter(contracts)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = contractAdapter
        val itemSpace = resources.getDimensionPixelSize(R.dimen.my11dp)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(itemSpace))
        contractAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The tapped position indexes the adapter's current data, which onDataChange last
                // replaced.
                val dto = contractAdapter?.data?.get(position)
                if (dto?.isCreateStatus == true) {
                    ToastUtil.show(requireContext(), "请在网页端完成合同创建")
                    return
                }
                dto?.id?.let { id ->
                    ContractDetailActivity.start(requireActivity(), id)
                }

            }
        })
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // Only pull-down refresh is enabled; the whole list comes from one call without paging.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Unlike loadContracts, this skips showLoading, because the refresh header already shows
        // progress.
        viewModel.loadCustomerContracts(customerId!!)
    }
}
