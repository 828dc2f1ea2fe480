/*
 * Shows a bottom sheet where the user picks one of two fixed gender entries on a wheel, and hands
 * the choice to a callback. newInstance stores two strings in arguments, onCreate copies them into
 * firstParam and secondParam, and onCreateView inflates the binding and wires the views,
 * preselecting from firstParam. The wheel listener keeps gender matched to the visible entry.
 * Confirm passes gender to the listener and dismisses, while cancel only dismisses.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BottomActionSheet
import com.cncoderx.wheelview.WheelView
import databinding.DialogGenderPickerBinding
import com.cncoderx.wheelview.OnWheelChangedListener

class GenderPickerFragment : BottomActionSheet() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access uses safe
     * calls.
     */
    private var binding: DialogGenderPickerBinding? = null
    /**
     * Set through setListener, not through arguments; if it is never set, confirm just dismisses.
     */
    private var listener: ((String?) -> Unit)? = null
    var firstParam: String? = null
    var secondParam: String? = null
    /**
     * Seeded in setupViews so that confirming without touching the wheel still reports the
     * preselected entry.
     */
    private var gender: String? = null

    private fun onConfirmClick(v: View) {
        listener?.invoke(gender)
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun setupViews() {
        binding?.confirm?.setOnClickListener { v: View ->
            onConfirmClick(v)
        }
        binding?.cancel?.setOnClickListener { v: View ->
            onCancelClick(v)
        }
        val genders = ArrayList<String?>()
        genders.add("男")
        genders.add("女")
        binding?.wheelView?.setEntries(genders)
        binding?.wheelView?.setCurrentIndex(0, false)
        // Preselect the gender passed as the first argument
        if("女"==firstParam){
            binding?.wheelView?.setCurrentIndex(1)
            gender="女"
        }else{
            binding?.wheelView?.setCurrentIndex(0)
            gender="男"
        }
        binding?.wheelView?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(view: WheelView?, oldIndex: Int, newIndex: Int) {
                // newIndex indexes the same genders list given to setEntries, so the order of both
                // must stay the same.
                setGender(genders[newIndex])
            }
        })
    }


    fun setGender(gender: String?) {
        this.gender = gender
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGenderPickerBinding.inflate(inflater)
        setupViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Held only in this instance's field, so call it on the instance returned by newInstance
     * before showing it.
     */
    fun setListener(function: (String?) -> Unit) {
        this.listener=function
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            GenderPickerFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
