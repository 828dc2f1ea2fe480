/*
 * Shows one customer's records as a list with a count header and an add button, either service or
 * follow-up records depending on the type argument. newInstance stores the customer id and type in
 * the arguments, and onCreate reads them back. onViewReady then wires the list and both view-model
 * observers before the first reloadRecords call. reloadRecords shows the loading indicator and
 * starts one search; an observer then dismisses the loading, fills the adapter and shows either
 * the list or an empty or error view in firstLayout. Add and delete record events received through
 * EventBus trigger the same reload.
 */
package com.fenverex.dls.ui.customer.view

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.ListPageBinding
import app.util2.DialogHelper
import viewmodel.CustomerViewModel
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import com.fenverex.dls.event.CustomerRecordAddEvent
import com.fenverex.dls.event.CustomerRecordDeleteEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe

/**
 * A simple [Fragment] subclass.
 * Use the [CustomerServiceRecordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CustomerServiceRecordFragment : BaseBindingFragment<ListPageBinding>() {
    /**
     * Read from the arguments in onCreate; later calls assert it non-null, so the fragment must be
     * created through newInstance.
     */
    private var customerId: String? = null
    /**
     * Defaults to 1 when the key is missing, but stays null if there are no arguments at all, and
     * the add and item click handlers assert it non-null.
     */
    private var recordType: Int? = null
    private val viewModel by viewModels<CustomerViewModel>()
    private var adapter: ServiceRecordAdapter? = null
    private var records = ArrayList<CustomerServiceRecordDto>()
    /**
     * Text for the empty view when a search returns no records; chosen in onViewReady from
     * recordType before the first reload.
     */
    private var emptyHint: String? = null

    /**
     * Each call starts exactly one of the two searches; the loading shown here is dismissed by the
     * observers' onDissmiss.
     */
    private fun reloadRecords() {
        showLoading()
        // record type 1 lists service records, any other type follow-up records
        if (recordType == 1) {
            viewModel.searchCustomerFollowUps(
                null,
                customerId = customerId!!
            )
        } else {
            viewModel.searchClueFollowUps(
                null,
                customerId = customerId!!
            )
        }
    }

    private fun onAddClick(it: View) {
        // For an expired user the helper handles the case and the add screen is not opened.
        if (DialogHelper.handleExpiredUser(requireActivity())) {
            return
        }
        ServiceRecordAddActivity.start(
            requireActivity(),
            null,
            customerId = customerId!!,
            type = recordType!!
        )
    }

    private fun observeViewModel() {
        // Both observers are registered whatever the record type, and their bodies match, so
        // whichever state the current search updates drives the view.
        viewModel.customerFollowUpsState.observe(viewLifecycleOwner, object : IStateObserver<List<CustomerServiceRecordDto>>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                binding.firstLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                addErrorView(e?.message, R.mipmap.customer_empty_icon, replaceView = binding.firstLayout)
            }

            override fun onFailed(result: BaseDto<List<CustomerServiceRecordDto>>?) {
                binding.firstLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                addErrorView(result?.msg, R.mipmap.customer_empty_icon, replaceView = binding.firstLayout)
            }

            // A null list leaves the adapter's current rows untouched, so the count and empty
            // check below reflect the previous data. For example, three rows give the header "共3个"
            // and show the list; zero rows give "共0个" and the empty hint replaces the list.
            override fun onDataChange(data: List<CustomerServiceRecordDto>?) {
                data?.let { list ->
                    adapter?.data?.clear()
                    adapter?.addData(list)
                }
                binding.firstTextView.text = "共${adapter?.data?.size}个"
                binding.firstLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // The list is shown first and hidden again here when it has no rows, so each data
                // change ends with only one of the two views visible.
                if (adapter?.data == null || adapter?.data?.size == 0) {
                    addErrorView(emptyHint, R.mipmap.customer_empty_icon, replaceView = binding.firstLayout)
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }

        })

        viewModel.clueFollowUpsState.observe(viewLifecycleOwner, object : IStateObserver<List<CustomerServiceRecordDto>>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            // Errors and failures both hide the list and show the message in firstLayout; the
            // count header keeps its previous value.
            override fun onError(e: Throwable?) {
                binding.firstLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                addErrorView(e?.message, R.mipmap.customer_empty_icon, replaceView = binding.firstLayout)
            }

            override fun onFailed(result: BaseDto<List<CustomerServiceRecordDto>>?) {
                binding.firstLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                addErrorView(result?.msg, R.mipmap.customer_empty_icon, replaceView = binding.firstLayout)
            }

            override fun onDataChange(data: List<CustomerServiceRecordDto>?) {
                data?.let { list ->
                    adapter?.data?.clear()
                    adapter?.addData(list)
                }
                binding.firstTextView.text = "共${adapter?.data?.size}个"
                binding.firstLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                if (adapter?.data == null || adapter?.data?.size == 0) {
                    addErrorView(emptyHint, R.mipmap.customer_empty_icon, replaceView = binding.firstLayout)
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getString(ARG_PARAM1)
            recordType = it.getInt(ARG_PARAM2, 1)
        }
        // Registration here is paired with unregistration in onDestroy, so the subscribers below
        // receive events for the fragment's whole lifetime, not just its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * observeViewModel runs before reloadRecords so the observers exist when results arrive, and
     * emptyHint is set before the reload so an empty result has text to show.
     */
    override fun onViewReady() {
        observeViewModel()
        adapter = ServiceRecordAdapter(records)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The position indexes the adapter's current data, and the row is cast to
        // CustomerServiceRecordDto before its detail screen opens with the same customer id and
        // type.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val record = adapter.data[position] as CustomerServiceRecordDto
            CustomerRecordDetailActivity.start(
                requireActivity(),
                record,
                customerId = customerId!!,
                type = recordType!!
            )
        }
        binding.thirdLayout.setOnClickListener {
            onAddClick(it)
        }
        if (recordType == 1) {
            binding.secondTextView.text = getString(R.string.service_record)
            emptyHint = "暂无服务记录"
        } else {
            binding.secondTextView.text = getString(R.string.record_flow_up)
            emptyHint = "暂无跟进记录"
        }
        reloadRecords()
    }


    /**
     * Both overloads share a name; EventBus dispatches by the parameter's event type, so an add or
     * a delete event each causes a full reload.
     */
    @Subscribe
    fun onRefreshEvent(event: CustomerRecordAddEvent) {
        reloadRecords()
    }

    @Subscribe
    fun onRefreshEvent(event: CustomerRecordDeleteEvent) {
        reloadRecords()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param1 becomes customerId and param2 becomes recordType; both are needed by
         * reloadRecords and the click handlers.
         */
        fun newInstance(param1: String, param2: Int): CustomerServiceRecordFragment {
            val fragment = CustomerServiceRecordFragment()
            val bundle = Bundle()
            bundle.putString(ARG_PARAM1, param1)
            bundle.putInt(ARG_PARAM2, param2)
            fragment.arguments = bundle
            return fragment
        }
    }
}
