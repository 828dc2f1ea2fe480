/*
 * Shows a customer lead's key details: name, contact name, remark, source title and a list of
 * contact ways, plus an entry point for adding a lead. The customer id arrives through the
 * fragment arguments in onCreate, and onViewReady then registers the observer before it asks the
 * view model to load, so the loaded state reaches the UI. The observer fills the text views and
 * passes the contact list to renderContactWays. customerId is the state shared by loading and the
 * add-lead click.
 */
package com.fenverex.dls.ui.customer.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.base.BaseBindingFragment
import app.ui.binding.MultiRowBinding
import app.util2.DialogHelper
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CustomerDetailDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.fenverex.dls.net.IStateObserver
import viewmodel.CustomerViewModel

class CustomerLeadKeyInfoFragment : BaseBindingFragment<MultiRowBinding>() {
    var customerId: String? = null
    var secondaryParam: String? = null

    private val viewModelDelegate by viewModels<CustomerViewModel>()
    private val viewModel: CustomerViewModel
        get() = viewModelDelegate

    fun renderContactWays(contactWays: List<CustomerContactWayDto>?) {
        // A null or empty list hides rowB and shows the textA placeholder instead. Otherwise rowA
        // is cleared first, so rendering again replaces the rows rather than appending duplicates.
        if (contactWays != null && contactWays.size > 0) {
            binding.rowA.removeAllViews()
            binding.rowB.visibility = View.VISIBLE
            binding.textA.visibility = View.GONE
            for (contact in contactWays) {
                val itemView = LayoutInflater.from(binding.rowA.context)
                    .inflate(R.layout.item_row_customer_contact, null)
                val titleView = itemView.findViewById<TextView>(R.id.text_a)
                val contentView = itemView.findViewById<TextView>(R.id.text_b)
                // Only type 1 gets a title and the green content colour. Types other than 1, 2 and
                // 3 keep whatever title the item layout defines.
                if (1 == contact.type) {
                    titleView.text = "电话"
                    contentView.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_green_one))
                } else if (2 == contact.type) {
                    titleView.text = "微信"
                } else if (3 == contact.type) {
                    titleView.text = "邮箱"
                }
                contentView.text = contact.text
                // Phone numbers open the dialer, other contact ways are copied
                itemView.setOnClickListener { v ->
                    if (contact.type == 1) {
                        // A contact with null text does nothing when tapped.
                        contact.text?.let { dialPhone(it) }
                    } else {
                        contact.text?.let { copyToClipboard(it) }
                    }
                }
                binding.rowA.addView(itemView)
            }
        } else {
            binding.rowB.visibility = View.GONE
            binding.textA.visibility = View.VISIBLE
        }
    }

    /**
     * call phone
     *
     * @param phoneNum 电话号码
     */
    fun dialPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * copy text to clipboard
     *
     * @param data text to copy
     */
    fun copyToClipboard(data: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "simple text" is only the clip's label; the copied content is data.
        val clip = ClipData.newPlainText("simple text", data)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show(context, "已成功复制")
    }

    fun loadDetail() {
        // Returning before showLoading means no loading indicator is shown that the observer's
        // onDissmiss would never hide.
        if (customerId == null) {
            ToastUtil.show(context, "数据错误，请返回上一页刷新重试！")
            return
        }
        showLoading()
        viewModel.loadClueDetail(customerId!!)
    }

    fun observeDetail() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        // Handlers that can fire later still read the binding safely while the view exists.
        viewModel.clueDetailState.observe(viewLifecycleOwner, object : IStateObserver<CustomerDetailDto>(null) {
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
                if (data != null) {
                    // A null or empty field shows "--". For example, a name of "" renders as "--".
                    if (!TextUtils.isEmpty(data.name)) {
                        binding.textC.text = data.name
                    } else {
                        binding.textC.text = "--"
                    }
                    if (!TextUtils.isEmpty(data.contactName)) {
                        binding.textD.text = data.contactName
                    } else {
                        binding.textD.text = "--"
                    }
                    // A non-empty remark shows rowC with the text. Otherwise the textB placeholder
                    // is shown in its place.
                    if (!TextUtils.isEmpty(data.remark)) {
                        binding.textE.text = data.remark
                        binding.rowC.visibility = View.VISIBLE
                        binding.textB.visibility = View.GONE
                    } else {
                        binding.rowC.visibility = View.GONE
                        binding.textB.visibility = View.VISIBLE
                    }
                    // A null source sets the text to null, which leaves the view empty.
                    binding.textF.text = data.source?.title
                    renderContactWays(data.contactway)
                }
            }
        })
    }

    fun onAddLeadClick(view: View) {
        // When handleExpiredUser returns true, the add-lead screen is not opened.
        if (DialogHelper.handleExpiredUser(
                requireActivity()
            )
        ) return
        AddLeadCustomerActivity.start(requireActivity(), customerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Without arguments, customerId stays null, and loadDetail then shows an error toast
            // instead of loading.
            customerId = arguments!!.getString(ARG_PARAM1)
            secondaryParam = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onViewReady() {
        binding.rowD.setOnClickListener { v: View -> onAddLeadClick(v) }
        // observeDetail must run before loadDetail so the observer is attached when the load's
        // state is posted.
        observeDetail()
        loadDetail()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Both values are stored under the keys that onCreate reads back, so a fragment built this
         * way starts with customerId set.
         */
        fun newInstance(param1: String, param2: String): CustomerLeadKeyInfoFragment {
            val fragment = CustomerLeadKeyInfoFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
