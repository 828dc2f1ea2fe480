/*
 * Shows a bottom sheet with a wheel of three contact-way labels and, on confirm, reports the
 * chosen label to whichever callbacks the caller registered. The caller registers listeners and
 * calls setWayViews before confirming. The wheel listener keeps selectedWay in step with the
 * wheel. The confirm click passes that label, the stored DTO and the stored views back to the
 * caller, then dismisses the sheet.
 */
package com.fenverex.dls.ui.customer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.ui.base.BottomActionSheet
import com.cncoderx.wheelview.WheelView
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import app.ui.binding.WheelPickerDialogBinding
import log.Logger
import com.cncoderx.wheelview.OnWheelChangedListener

/**
 * 联系方式类型选择底部弹窗
 */
class ContactWayFragment : BottomActionSheet() {
    private var binding: WheelPickerDialogBinding? = null
    /**
     * Label currently under the wheel; setupViews seeds it with the first entry, so confirming
     * without scrolling still yields a value.
     */
    private var selectedWay: String? = null
    private var contactWayDto: CustomerContactWayDto? = null

    private var onWaySelected: ((String) -> Unit)? = null
    private var onConfirm: ((String, CustomerContactWayDto?, LinearLayout, AppCompatImageView) -> Unit)? =
        null

    private var wayContainer: LinearLayout? = null
    private var addWayButton: AppCompatImageView? = null

    private var param1: String? = null
    private var param2: String? = null

    companion object {
        fun newInstance(param1: String, param2: String) = ContactWayFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }

        /**
         * Maps a label to a 1-based position among the three labels, e.g. the second label gives
         * 2; any other text, including an empty string, gives -1.
         */
        fun indexOfWay(title: String): Int {
            return when (title) {
                "电话" -> 1
                "微信" -> 2
                "邮箱" -> 3
                else -> -1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WheelPickerDialogBinding.inflate(inflater)
        setupViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupViews() {
        binding?.rightText?.setOnClickListener {
            selectedWay?.let { way -> onWaySelected?.invoke(way) }
            val currentWay = selectedWay
            val holder = wayContainer
            val addBtn = addWayButton
            // onConfirm fires only when a label and both views from setWayViews are present;
            // otherwise only onWaySelected runs before the sheet closes.
            if (currentWay != null && holder != null && addBtn != null) {
                onConfirm?.invoke(currentWay, contactWayDto, holder, addBtn)
            }
            dismiss()
        }

        val items = arrayListOf("电话", "微信", "邮箱")
        binding?.wheel?.setEntries(items)
        binding?.wheel?.setCurrentIndex(0)
        // The change listener is attached after the initial index is set, so the first value is
        // assigned here rather than through onChanged.
        selectedWay = items[0]
        binding?.wheel?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
                selectedWay = items[newIndex]
                Logger.log("curEmergency " + selectedWay)
            }
        })
    }


    fun setOnWaySelectedListener(listener: (String) -> Unit) {
        onWaySelected = listener
    }

    fun setOnConfirmListener(listener: (String, CustomerContactWayDto?, LinearLayout, AppCompatImageView) -> Unit) {
        onConfirm = listener
    }

    /**
     * Stores the DTO and views that the confirm click later hands to onConfirm; until this is
     * called, onConfirm is skipped.
     */
    fun setWayViews(
        wayDto: CustomerContactWayDto?,
        llWayContainer: LinearLayout,
        ivAddWay: AppCompatImageView,
    ) {
        contactWayDto = wayDto
        wayContainer = llWayContainer
        addWayButton = ivAddWay
    }
}
