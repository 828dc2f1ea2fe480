/*
 * Bottom sheet that lets the user pick an hour and minute on a wheel and hands the chosen
 * hour:minute text back through a callback. newInstance stores the initial time and a second value
 * in the arguments, onCreate reads them back, and onCreateView inflates the layout and wires up
 * the wheel and buttons. The wheel's selection listener writes "hour:minute" into the title view.
 * Confirm reads that title text, passes it to the listener set by setTimeListener and dismisses
 * the sheet.
 */
package com.fenverex.dls.ui.customer.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BottomActionSheet
import app.util2.DateUtil2
import com.fenverex.dls.R
import com.fenverex.dls.widget.wheelview.MyWheelView

/**
 * 选择小时  分钟
 */
class TimeWheelDialog : BottomActionSheet() {
    private var initialTime: String? = null
    private var extraValue: String? = null
    /**
     * Null until setTimeListener is called; confirm then dismisses without reporting anything.
     */
    private var timeListener:((time:String)->Unit)? = null


    companion object Factory{
        fun newInstance(param1: String, param2: String): TimeWheelDialog {
            val fragment = TimeWheelDialog()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }

        fun onCancelClick(this0: TimeWheelDialog, view: View){
            this0.dismiss()
        }

        fun onConfirmClick(time:AppCompatTextView, this0: TimeWheelDialog, view: View){
            val timeStr = time.text.toString()
            this0.timeListener?.invoke(timeStr)
            this0.dismiss()
        }
    }

    private fun initViews(view:View){
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvCancel = view.findViewById<AppCompatTextView>(R.id.ac_cancel)
        val tvConfirm = view.findViewById<AppCompatTextView>(R.id.ac_confirm)
        val wheelView = view.findViewById<MyWheelView>(R.id.wheel_view)
        /**
         * wheelView 选择改变时候 重置时间
         */
        wheelView.setSelectedListener { startHTime, startMTime ->
            tvTitle.text = "$startHTime:$startMTime"
        }

        tvCancel.setOnClickListener {
            onCancelClick(this,it)
        }
        tvConfirm.setOnClickListener {
            onConfirmClick(tvTitle,this,it)
        }

        // An initial "09:30" splits into "09" and "30" for the wheel and is shown as the title.
        // Text without exactly one colon leaves both untouched, and an empty or missing value
        // starts the wheel at the current hour and minute.
        if (!TextUtils.isEmpty(initialTime)){
            val split = initialTime!!.split(":")
            if (split.size==2){
                val h =  split[0]
                val m = split[1]
                wheelView.setTime(h,m)
                tvTitle.text = initialTime
            }
        }else{
            val currentTime = System.currentTimeMillis()
            wheelView.setTime(
                DateUtil2.formatHour(currentTime),
                DateUtil2.formatMinute(currentTime)
            )
        }
    }

    fun setTimeListener(listener:(time:String)->Unit){
        this.timeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from newInstance, so a dialog created any other way keeps initialTime
        // null and starts at the current time.
        arguments?.let {
            initialTime = it.getString("param1")
            extraValue = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.layout_time_select, container, false)
        initViews(rootView)
        return rootView
    }
}
