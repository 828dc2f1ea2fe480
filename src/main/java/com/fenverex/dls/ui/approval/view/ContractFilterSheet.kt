/*
 * A bottom sheet that lets the user widen the contract picker's status filter. newInstance packs
 * the current request and the two switch states into arguments, onCreate reads them back into
 * fields, and onCreateView shows them on two check boxes. Confirm builds a status list from the
 * boxes and hands a copied request and both box states to the listener from setOnConfirmListener.
 * Cancel only dismisses. The listener lives only in a field and is not in the arguments, so it
 * must be set on the instance that is shown.
 */
package com.fenverex.dls.ui.approval.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BottomActionSheet
import com.fenverex.dls.R
import com.fenverex.dls.dto.ContractFilterRequest

/**
 * Filter of the contract picker. Contracts under approval (status 1) are always listed; the two
 * switches add performing (signed, status 2) and closed (expired, status 3) ones. Confirm hands a
 * copy of the request with that status list, and the switches, to the listener.
 */
class ContractFilterSheet : BottomActionSheet() {

    /**
     * Default used when the arguments hold no request; confirm copies it, so its other filter
     * fields pass through unchanged.
     */
    private var request = ContractFilterRequest()
    private var showExpired = true
    private var showSigned = true
    private var confirmListener: ((ContractFilterRequest, Boolean, Boolean) -> Unit)? = null

    companion object {
        /**
         * The values go into arguments rather than fields so that onCreate can read them again
         * after the fragment is recreated.
         */
        fun newInstance(request: ContractFilterRequest, showExpired: Boolean, showSigned: Boolean): ContractFilterSheet {
            val sheet = ContractFilterSheet()
            sheet.arguments = Bundle().apply {
                putSerializable("request", request)
                putBoolean("showExpired", showExpired)
                putBoolean("showSigned", showSigned)
            }
            return sheet
        }
    }

    fun setOnConfirmListener(listener: (request: ContractFilterRequest, isShowExpired: Boolean, isShowSigned: Boolean) -> Unit) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable("request") as? ContractFilterRequest)?.let { r -> request = r }
            // The defaults of true match the field defaults, so a missing key shows both boxes
            // ticked.
            showExpired = it.getBoolean("showExpired", true)
            showSigned = it.getBoolean("showSigned", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_contract_filter, container, false)
        val expiredBox = view.findViewById<AppCompatCheckBox>(R.id.filter_show_expired)
        val signedBox = view.findViewById<AppCompatCheckBox>(R.id.filter_show_signed)
        expiredBox.isChecked = showExpired
        signedBox.isChecked = showSigned
        view.findViewById<AppCompatTextView>(R.id.filter_cancel).setOnClickListener { dismiss() }
        view.findViewById<AppCompatTextView>(R.id.filter_confirm).setOnClickListener {
            // Starts with 1 so contracts under approval are always asked for. For example, only
            // the signed box ticked gives [1, 2], and both boxes ticked give [1, 2, 3].
            val statuses = mutableListOf(1)
            if (signedBox.isChecked) statuses.add(2)
            if (expiredBox.isChecked) statuses.add(3)
            // copy leaves the caller's request untouched and replaces only contractStatusList.
            // With no listener set, confirm only dismisses.
            confirmListener?.invoke(request.copy(contractStatusList = statuses), expiredBox.isChecked, signedBox.isChecked)
            dismiss()
        }
        return view
    }
}
