/*
 * Shows a bottom sheet with a two-entry wheel and reports the confirmed choice as an integer type
 * id. setupViews wires the close and confirm buttons, then showPosition fills the wheel and
 * attaches a change listener. That listener records each new index in selectedIndex, which the
 * confirm click later maps to an id.
 */
package com.fenverex.dls.ui.customer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BottomActionSheet
import com.cncoderx.wheelview.WheelView
import app.ui.binding.WheelPickerBinding
import log.Logger
import com.cncoderx.wheelview.OnWheelChangedListener

/**
 * 客户类型选择底部弹窗
 */
class CustomerTypeFragment : BottomActionSheet() {
    private var binding: WheelPickerBinding? = null
    private var onTypeSelected: ((typeId: Int) -> Unit)? = null
    /**
     * Kept as a field across view recreation, so a reopened sheet restores the last scrolled
     * position through showPosition(selectedIndex).
     */
    private var selectedIndex: Int = 0
    private var typeNames: ArrayList<String> = arrayListOf("自然人","机构")
    private var param1: String? = null
    private var param2: String? = null
    companion object {
        fun newInstance(param1: String, param2: String) = CustomerTypeFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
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
        binding = WheelPickerBinding.inflate(inflater)
        setupViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupViews() {
        // 关闭
        binding?.startText?.setOnClickListener { dismiss() }
        // 确定：首项（自然人）回传 2，其余回传 1
        binding?.endText?.setOnClickListener {
            // Example: scrolling to the second entry sets selectedIndex to 1, so confirming passes
            // 1 to the listener.
            if(selectedIndex == 0){
                onTypeSelected?.invoke(2)
            }else{
                onTypeSelected?.invoke(1)
            }
            dismiss()
        }
        // 主体列表：默认显示个人
        showPosition(selectedIndex)
    }

    /**
     * Sets the index before filling the wheel so the confirm click matches what is shown; the
     * position is not range-checked against the two entries here.
     */
    fun showPosition(position : Int){
        selectedIndex = position
        binding?.wheelView?.setEntries(typeNames)
        binding?.wheelView?.setCurrentIndex(position,false)
        Logger.log("position ${position}")
        binding?.wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
                setSelectedPosition(newIndex)
            }
        })
    }
    /**
     * Called by the wheel's change listener; it only records the index and does not move the
     * wheel.
     */
    fun setSelectedPosition(position : Int){
        this.selectedIndex = position
    }

    fun setOnTypeSelectedListener(listener: (typeId: Int) -> Unit) {
        onTypeSelected = listener
    }

}
