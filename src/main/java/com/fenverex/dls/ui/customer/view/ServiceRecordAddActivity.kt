/*
 * Screen for adding or editing one service or follow-up record of a customer, launched through
 * Launcher.start with a customer id, an optional existing record and a type. initView reads those
 * extras and registers observers on the two view-model states. initListener then sets the titles,
 * hints, date and time labels and an 800-character input limit. The date and time labels open a
 * calendar dialog and a TimeWheelDialog, which write their picks back into the labels.
 * submitRecord joins both labels into one timestamp and sends it with the text to one of two
 * view-model calls chosen by type.
 */
package com.fenverex.dls.ui.customer.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.evmenex.dialog.MaxLengthInputFilter2
import app.ui.binding.TitleFormBinding
import app.util2.DateUtil2
import app.util2.ToastUtil
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.customer.CustomerServiceRecordDto
import com.fenverex.dls.event.CustomerRecordAddEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.workbench.view.CalendarDialogFragment
import org.greenrobot.eventbus.EventBus
import viewmodel.CustomerViewModel

class ServiceRecordAddActivity : BaseActivity<TitleFormBinding>() {

    private val viewModel by viewModels<CustomerViewModel>()

    /**
     * Set only when an existing record was passed in. Its presence switches the title to edit
     * wording, and it is passed through to the view-model call.
     */
    private var recordId: String? = null
    /**
     * Type 1 picks service-record wording and addCustomerFollowUp; any other value picks follow-up
     * wording and addClueFollowUp.
     */
    private var recordType: Int? = null
    private var customerId:String? = null
    var record: CustomerServiceRecordDto? = null


    companion object Launcher {

        /**
         * The record extra is put only when dto is non-null, so getParcelableExtra in initView
         * then yields null and the screen runs in add mode.
         */
        fun start(act: Activity, dto: CustomerServiceRecordDto? = null, customerId:String, type:Int) {
            val intent = Intent(act, ServiceRecordAddActivity::class.java)
            intent.putExtra("customerId", customerId)
            if (dto!=null){
                intent.putExtra("recordDto",dto)
            }
            intent.putExtra("type",type)
            act.startActivity(intent)
        }

        fun onStartDateClick(activity: ServiceRecordAddActivity, view: View){
            val dateStr = activity.binding.labelFirst.text.toString()
            // Stays -1 when the label is empty; otherwise it is the label text parsed back with
            // the same dateFormat it was written with.
            var date = -1L
            if(!TextUtils.isEmpty(dateStr)){
                date = DateUtil2.parseTime(dateStr, DateUtil2.dateFormat)
            }
            val calendarDialogFragment: CalendarDialogFragment = CalendarDialogFragment.newInstance(date,"")
            calendarDialogFragment.show(activity.supportFragmentManager,"")
            calendarDialogFragment.setDateSelectedListener {
                activity.binding.labelFirst.setText(
                    DateUtil2.formatWith(
                        it,
                        DateUtil2.dateFormat
                    )
                )
            }
        }

        /**
         * Passes the current label text, such as "09:30", as the dialog's initial time so the
         * wheel starts from it.
         */
        fun onTimeClick(activity:ServiceRecordAddActivity,view:View){
            val currentStr: String = activity.binding.labelSecond.text.toString()
            val cDialog = TimeWheelDialog.newInstance(
                currentStr,""
            )
            cDialog.show(activity.supportFragmentManager, "")
            cDialog.setTimeListener {
                activity.binding.labelSecond.text = it
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.title.setBackClickListener {
            onBackPressed()
        }
        binding.title.setRightClickListener {
            submitRecord()
        }
        // Reads recordId, recordType and record, so this relies on initView having run first;
        // otherwise the title always shows add wording.
        if (recordId != null){
            binding.title.setTitleText("编辑")
        }else{
            if (recordType != null && recordType==1){
                binding.title.setTitleText("添加服务记录")
            }else {
                binding.title.setTitleText("添加跟进记录")
            }
        }
        if (recordType!=null&&recordType==1){
            binding.textInput.hint = "请输入服务记录内容"
        }else{
            binding.textInput.hint = "请输入跟进记录内容"
        }

        binding.labelFirst.setOnClickListener {
            onStartDateClick(this,it)
        }
        binding.labelSecond.setOnClickListener {
            onTimeClick(this,it)
        }

        // The current time is filled in first and then overwritten from the record's createTime
        // when editing, so add mode opens on now.
        val currentTime = System.currentTimeMillis()
        binding.labelFirst.setText(DateUtil2.formatWith(currentTime, DateUtil2.dateFormat))
        binding.labelSecond.setText(DateUtil2.formatWith(currentTime, DateUtil2.hourMinuteFormat))
        if (record != null ){
            val rec = record!!
            binding.labelFirst.setText(DateUtil2.formatWith(rec.createTime,DateUtil2.dateFormat))
            binding.labelSecond.setText(DateUtil2.formatWith(rec.createTime,DateUtil2.hourMinuteFormat))
            binding.textInput.setText(rec.content)
        }
        val maskLengthFilter1 = MaxLengthInputFilter2(
            800,
            this@ServiceRecordAddActivity
        )
        binding.textInput.filters = arrayOf(maskLengthFilter1)
    }

    /**
     * Checks customerId and then the content before showing the loading dialog. For example, the
     * date label text, a space and "09:30" are joined and parsed with dateTimeFormat into
     * milliseconds.
     */
    fun submitRecord(){
        if (TextUtils.isEmpty(customerId)){
            ToastUtil.show(this,"数据错误")
            return
        }
        val dateStr = binding.labelFirst.text.toString()
        val timeStr = binding.labelSecond.text.toString()
        val dateTimeStr = dateStr+" "+timeStr
        val createTimeL = DateUtil2.parseTime(dateTimeStr,DateUtil2.dateTimeFormat)
        val contentStr = binding.textInput.text.toString()
        if (TextUtils.isEmpty(contentStr)){
            if (recordType!=null&&recordType==1){
                ToastUtil.show(this,"请输入服务记录")
            }else{
                ToastUtil.show(this,"请输入跟进记录")
            }
            return
        }
        // The loading dialog shown here is dismissed by the observers' onDissmiss callback.
        showLoadingDialog()
        if (recordType!=null && recordType==1){
            viewModel.addCustomerFollowUp(recordId,customerId!!,contentStr,createTimeL)
        }else{
            viewModel.addClueFollowUp(recordId,customerId!!,contentStr,createTimeL)
        }
    }

    override fun initView() {
        // A missing type extra defaults to 1, the service-record mode.
        recordType = intent.getIntExtra("type",1)
        customerId = intent.getStringExtra("customerId")
        record = intent.getParcelableExtra("recordDto")
        if (record!=null){
            recordId = record!!.id
        }
        // Both observers behave alike: errors and failures toast their message, and success posts
        // CustomerRecordAddEvent(1) and then finishes, whichever call produced it.
        viewModel.addCustomerFollowUpState.observe(this,object:IStateObserver<String>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ServiceRecordAddActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ServiceRecordAddActivity,data?.msg)
            }

            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(CustomerRecordAddEvent(1))
                finish()
            }

        })
        viewModel.addClueFollowUpState.observe(this,object:IStateObserver<String>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ServiceRecordAddActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ServiceRecordAddActivity,data?.msg)
            }

            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(CustomerRecordAddEvent(1))
                finish()
            }

        })
    }
}
