package com.fenverex.dls.ui.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BottomActionSheet
import com.fenverex.dls.R

/**
 * Contract status filter: one box a status (approving 1, performing 2, closed 3, discarded -1).
 * Confirm hands the checked codes, comma separated, to the listener; none checked gives "" (all).
 */
class FilterDialog : BottomActionSheet() {

    private var selected: String? = null
    private var listener: ((String) -> Unit)? = null
    private val boxes = LinkedHashMap<Int, AppCompatCheckBox>()

    companion object {
        fun newInstance(selected: String?, param2: String): FilterDialog {
            val dialog = FilterDialog()
            dialog.arguments = Bundle().apply {
                putString("selected", selected)
                putString("param2", param2)
            }
            return dialog
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selected = arguments?.getString("selected")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_contract_filter, container, false)
        boxes[1] = view.findViewById(R.id.filter_status_approving)
        boxes[2] = view.findViewById(R.id.filter_status_performing)
        boxes[3] = view.findViewById(R.id.filter_status_closed)
        boxes[-1] = view.findViewById(R.id.filter_status_discarded)
        val checked = selected?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
        boxes.forEach { (code, box) -> box.isChecked = code in checked }
        view.findViewById<AppCompatTextView>(R.id.filter_reset).setOnClickListener {
            boxes.values.forEach { it.isChecked = false }
        }
        view.findViewById<AppCompatTextView>(R.id.filter_confirm).setOnClickListener {
            listener?.invoke(boxes.filter { it.value.isChecked }.keys.joinToString(","))
            dismiss()
        }
        return view
    }
}
