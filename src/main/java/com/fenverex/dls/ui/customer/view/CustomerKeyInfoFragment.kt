/*
 * Shows a customer's key information: it reads the customer id from the fragment arguments, asks
 * the view model for that customer's detail, and fills labels and a contact list when the result
 * arrives. onViewReady registers the observer, builds the RecyclerView, then starts the load. The
 * observer writes rows into contactItems, the list the adapter was created with, and then notifies
 * the adapter. Type 1 customers get their contact list, or one empty row. Type 2 customers get the
 * identity-card row and a single combined contact row.
 */
package com.fenverex.dls.ui.customer.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.LinearListBinding
import app.util2.StringUtils
import app.util2.ToastUtil
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerContactDto
import com.fenverex.dls.net.IStateObserver
import viewmodel.CustomerViewModel

/**
 * <p>客户关键信息</p>
 */
class CustomerKeyInfoFragment : BaseBindingFragment<LinearListBinding>() {

    /**
     * Read from the "param1" argument in onCreate; while it is null, no detail is requested.
     */
    private var customerId: String? = null
    private var param2: String? = null
    private var adapter: CustomerContactAdapter? = null
    private var customerDetail: CustomerDetailDto? = null

    private val viewModel: CustomerViewModel by viewModels()
    private var contactItems = mutableListOf<CustomerContactDto>()

    /**
     * Null until the first non-null detail is stored, so adding a contact does nothing before the
     * load completes.
     */
    val customerType: Int? get() = customerDetail?.customerType

    /**
     * Type 1 opens the mechanism-customer add screen and type 2 the nature-customer one; any other
     * value, including null, is ignored.
     */
    fun onAddContractClick(view: View) {
        if (customerType == 1) {
            AddContractMechanismCustomerActivity.start(requireActivity(), customerId)
        } else if (customerType == 2) {
            AddContractNatureCustomerActivity.start(requireActivity(), customerId)
        }
    }

    /**
     * Swaps the masked identity card set by the observer for the full value; an empty or missing
     * card leaves the masked text or "--".
     */
    fun onIdentityCardClick(view: View) {
        if (!TextUtils.isEmpty(customerDetail?.identityCard)) {
            binding.labelTwo.text = customerDetail?.identityCard
        }
    }

    fun dialPhone(phoneNum: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    fun copyToClipboard(data: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("simple text", data)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(context, "已成功复制")
    }

    fun loadCustomerDetail() {
        if (customerId == null) return

        showLoading()
        // customerId is non-null here because of the early return above.
        viewModel.loadCustomerDetail(customerId!!)
    }

    fun observeCustomerDetail() {
        // The observer is bound to this fragment's lifecycle; onDissmiss hides the loading
        // indicator shown by loadCustomerDetail.
        viewModel.customerDetailState.observe(this@CustomerKeyInfoFragment, object : IStateObserver<CustomerDetailDto>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<CustomerDetailDto>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(data: CustomerDetailDto?) {
                // A null payload is ignored, so the previous detail and labels stay as they were.
                if (data == null) return

                customerDetail = data
                binding.labelThree.text = data.name
                // A remark shows secondRow and hides labelFive; without one, the opposite.
                if (!TextUtils.isEmpty(data.remark)) {
                    binding.labelFour.text = data.remark
                    binding.secondRow.visibility = View.VISIBLE
                    binding.labelFive.visibility = View.GONE
                } else {
                    binding.secondRow.visibility = View.GONE
                    binding.labelFive.visibility = View.VISIBLE
                }
                if (data.source?.title != null) {
                    binding.labelSix.text = data.source?.title!!
                } else {
                    binding.labelSix.text = "--"
                }
                if (data.customerType == 1) {
//                    企业
                    binding.firstRow.visibility = View.GONE
                    // A non-empty contact list is appended to contactItems. An empty or missing
                    // list instead adds one row with every field null and type 1, so the list
                    // never ends up empty.
                    if (data.contactList != null && data.contactList!!.isNotEmpty()) {
                        adapter?.items?.clear()
                        contactItems.addAll(data.contactList!!)
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.items?.clear()
                        contactItems.add(CustomerContactDto(null, null, null, null, null, 1))
                        adapter?.notifyDataSetChanged()
                    }
                } else if (data.customerType == 2) {
//                    自然人
                    binding.firstRow.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(data.identityCard))
                        binding.labelTwo.text = "--"
                    else
                        binding.labelTwo.text = StringUtils.instance.maskAfter(data.identityCard)

                    adapter?.items?.clear()
                    // A natural person gets exactly one row of type 2, built from addressList,
                    // companyList and contactway.
                    contactItems.add(
                        CustomerContactDto(
                            data.addressList,
                            data.companyList,
                            null,
                            data.contactway,
                            null,
                            2
                        )
                    )
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    fun setupRecyclerView() {
        adapter = CustomerContactAdapter(contactItems)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows of type 1 are dialled and all others copied to the clipboard; a row whose text is
        // null does nothing.
        adapter?.setOnClickListener {
            if (it.type == 1) {
                it.text?.let { text -> dialPhone(text) }
            } else {
                it.text?.let { text -> copyToClipboard(text) }
            }
        }

//        添加
        binding.labelOne.setOnClickListener {
            onAddContractClick(it)
        }

//        身份证
        binding.firstRow.setOnClickListener {
            onIdentityCardClick(it)
        }
    }

    companion object {

        /**
         * param1 carries the customer id that loadCustomerDetail sends to the view model.
         */
        fun newInstance(param1: String, param2: String) =
            CustomerKeyInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewReady() {
        observeCustomerDetail()
        // The adapter is built before the load starts, so it already exists when onDataChange
        // notifies it.
        setupRecyclerView()
        loadCustomerDetail()
    }
}
