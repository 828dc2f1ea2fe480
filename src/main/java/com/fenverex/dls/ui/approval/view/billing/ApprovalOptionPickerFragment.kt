/*
 * A bottom-sheet wheel picker offering one of three choice sets: emergency level, invoice type, or
 * a customer from a list the caller supplies. newInstance packs the customers, the mode and a
 * preselected value into arguments, and onCreate reads them back. onCreateView inflates the
 * binding and runs initViews, which fills the wheel labels and the matching typed list, puts the
 * wheel on the preselected entry and tracks wheel moves into one field per mode. Confirm hands
 * that field to the listener from setOnSelectedListener, which must be set before confirm is
 * tapped.
 */
package com.fenverex.dls.ui.approval.view.billing

import com.cncoderx.wheelview.OnWheelChangedListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cncoderx.wheelview.WheelView
import com.fenverex.dls.dto.CustomerDto
import com.fenverex.dls.dto.bean.EmergencyLevelBean
import com.fenverex.dls.dto.bean.InvoiceTypeBean
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.WheelPickerBinding4
import log.Logger

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"

class ApprovalOptionPickerFragment : BottomSheetDialogFragment() {

    private var customers: ArrayList<CustomerDto>? = null
    private var pickerType: Int? = null
    private var selectedValue: String? = null

    /**
     * Index shared by displayNames and the typed list of the current mode; it stays 0 when no
     * entry matches selectedValue.
     */
    private var selectedIndex: Int = 0

    private var binding: WheelPickerBinding4? = null

    /**
     * Starts as the first entry, is set to the preselected entry when the views are built, and
     * changes in the wheel-change callback below. It is the value passed on confirm.
     */
    private var emergencyLevel: EmergencyLevelBean = EmergencyLevelBean(EmergencyLevelBean.STATE_NORMAL, "一般")

    private var invoiceType: InvoiceTypeBean = InvoiceTypeBean(InvoiceTypeBean.TYPE_VAT_SPECIAL, "增值税专用发票")

    private var selectedCustomer: CustomerDto? = null

    /**
     * Declared lateinit, so a confirm tap before setOnSelectedListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (data: Any?) -> Unit

    /**
     * Wheel labels only; entry i here belongs to element i of emergencyLevels, invoiceTypes or
     * customers, which is how a wheel index is turned back into a bean.
     */
    private val displayNames = mutableListOf<String>()

    private val emergencyLevels = mutableListOf<EmergencyLevelBean>()

    private val invoiceTypes = mutableListOf<InvoiceTypeBean>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.isDraggable = false
        return dialog
    }

    private fun initViews() {
        binding?.labelOne?.setOnClickListener {
            this.onCancelClick(it)
        }
        binding?.labelTwo?.setOnClickListener {
            this.onConfirmClick(it)
        }
        // Cleared first so that a rebuilt view does not append a second copy of every entry.
        displayNames.clear()
        emergencyLevels.clear()
        invoiceTypes.clear()
        when (pickerType) {
            TYPE_EMERGENCY_LEVEL -> {
                binding?.labelThree?.text = "紧急程度"
                emergencyLevels.add(EmergencyLevelBean(EmergencyLevelBean.STATE_NORMAL, "一般"))
                emergencyLevels.add(EmergencyLevelBean(EmergencyLevelBean.STATE_URGENT, "紧急"))
                displayNames.add("一般")
                displayNames.add("紧急")
                selectedValue?.let {
                    emergencyLevels.forEach {
                        // selectedValue is parsed as an integer and compared with state; a
                        // non-numeric value makes toInt throw NumberFormatException.
                        if (it.state == selectedValue!!.toInt()) {
                            selectedIndex = emergencyLevels.indexOf(it)
                        }
                    }
                }
            }

            TYPE_INVOICE_TYPE -> {
                binding?.labelThree?.text = "发票类型"
                invoiceTypes.add(InvoiceTypeBean(InvoiceTypeBean.TYPE_VAT_SPECIAL, "增值税专用发票"))
                invoiceTypes.add(InvoiceTypeBean(InvoiceTypeBean.TYPE_VAT_ORDINARY, "增值税普通发票"))
                invoiceTypes.add(InvoiceTypeBean(InvoiceTypeBean.TYPE_VAT_PERSON, "个人发票"))
                selectedValue?.let {
                    invoiceTypes.forEach { invoiceType ->
                        if (invoiceType.type == selectedValue!!.toInt()) {
                            selectedIndex = invoiceTypes.indexOf(invoiceType)
                        }
                    }
                }
                // Labels must be added in the same order as invoiceTypes above, or the wheel shows
                // one type and confirm returns another.
                displayNames.add("增值税专用发票")
                displayNames.add("增值税普通发票")
                displayNames.add("个人发票")
            }

            TYPE_INVOICE_CUSTOMER -> {
                binding?.labelThree?.text = "开票客户"
                customers?.forEach {
                    displayNames.add(it.name ?: "")
                }
                selectedValue?.let {
                    customers?.forEach { customer ->
                        if (customer.id!! == selectedValue) {
                            selectedIndex = customers!!.indexOf(customer)
                        }
                    }
                }
                // Set here so that confirming without moving the wheel still returns the
                // preselected customer; it is null when customers is null or empty.
                selectedCustomer = customers?.getOrNull(selectedIndex)
            }
        }
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        binding?.wheelView?.setEntries(displayNames)
        binding?.wheelView?.setCurrentIndex(selectedIndex, false)
        when (pickerType) {
            // Customer mode is absent because selectedCustomer was already set when the list was
            // built.
            TYPE_EMERGENCY_LEVEL -> emergencyLevel = emergencyLevels[selectedIndex]
            TYPE_INVOICE_TYPE -> invoiceType = invoiceTypes[selectedIndex]
        }

        // This callback is the only place that updates the chosen value after setup, so confirm
        // returns whatever entry the wheel last reached.
        binding?.wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
                when (pickerType) {
                    TYPE_EMERGENCY_LEVEL -> emergencyLevel = emergencyLevels[newIndex]
                    TYPE_INVOICE_TYPE -> invoiceType = invoiceTypes[newIndex]
                    TYPE_INVOICE_CUSTOMER -> {
                        customers?.let {
                            selectedCustomer = it[newIndex]
                        }
                        Logger.i("curEmergency $emergencyLevel")
                    }
                }
            }

        })
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Emergency and invoice modes always return a value because their fields have defaults;
     * customer mode returns and closes only when a customer is selected, otherwise the sheet stays
     * open.
     */
    private fun onConfirmClick(v: View) {
        when (pickerType) {
            TYPE_EMERGENCY_LEVEL -> {
                listener(emergencyLevel)
                dismiss()
            }

            TYPE_INVOICE_TYPE -> {
                listener(invoiceType)
                dismiss()
            }

            TYPE_INVOICE_CUSTOMER -> {
                selectedCustomer?.let {
                    listener(it)
                    dismiss()
                }
            }
        }
    }

    fun setOnSelectedListener(listener: (Any?) -> Unit) {
        this.listener = listener
    }

    companion object {
        fun newInstance(
            customers: ArrayList<CustomerDto>?, pickerType: Int, selectedValue: String?
        ) = ApprovalOptionPickerFragment().apply {
            // Inputs go through arguments rather than fields so that they come back when the
            // system recreates the fragment.
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_PARAM1, customers)
                putInt(ARG_PARAM2, pickerType)
                putString(ARG_PARAM3, selectedValue)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customers = it.getParcelableArrayList(ARG_PARAM1)
            // getInt gives 0 when the key is missing, and 0 is not one of the three modes, so the
            // wheel stays empty and confirm does nothing.
            pickerType = it.getInt(ARG_PARAM2)
            selectedValue = it.getString(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WheelPickerBinding4.inflate(layoutInflater)
        initViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

// Picker modes, passed in as ARG_PARAM2
private const val TYPE_EMERGENCY_LEVEL = 1

private const val TYPE_INVOICE_TYPE = 2

private const val TYPE_INVOICE_CUSTOMER = 3
