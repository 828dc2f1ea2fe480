/*
 * Runs a one-screen form that records either a completed invoice or a confirmed payment arrival
 * for one record, chosen by the request code passed at launch (701 or 702). The launcher stores
 * the id, process number and request code in the intent. initView reads them back and subscribes
 * to the view model's processState, and initListener relabels the input field for the chosen mode.
 * Submitting needs a picked date, then opens TextInputDialogFragment for an optional remark, and
 * only its confirm result calls submitProcessAmount. A successful response sets RESULT_OK and
 * closes the screen.
 */
package com.fenverex.dls.ui.approval.view.billing

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.TextInputDialogFragment
import com.fenverex.dls.ui.workbench.view.CalendarDialogFragment
import app.ui.binding.TimeRecordBinding2
import app.util2.DateUtil2
import app.util2.ToastUtil
import app.comment.PaymentViewModel

class BillingContentAddActivity : BaseActivity<TimeRecordBinding2>() {

    var recordId: String? = null
    var currentProcess: Int? = null
    private var requestCode: Int? = null
    private val viewModel: PaymentViewModel by viewModels()

    companion object Launcher {
        fun start(
            act: Activity,
            id: String,
            currentProcess: Int,
            requestCode: Int
        ) {
            val intent = Intent(act, BillingContentAddActivity::class.java).apply {
                putExtra("id", id)
                putExtra("currentProcess", currentProcess)
                // The request code is also put in the extras because this activity reads its mode
                // from the intent, not from the result request.
                putExtra("requestCode", requestCode)
            }
            act.startActivityForResult(intent, requestCode)
        }
    }

    override fun initView() {
        recordId = intent.getStringExtra("id")
        // getIntExtra always returns an Int, falling back to -1, so currentProcess is never null
        // after this. Of the two null checks in submit, only the one on recordId can fail.
        currentProcess = intent.getIntExtra("currentProcess", -1)
        requestCode = intent.getIntExtra("requestCode", -1)

        viewModel.processState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@BillingContentAddActivity, error?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@BillingContentAddActivity, data?.msg)
            }

            // Reached only after a successful submitProcessAmount. The caller, which started this
            // screen for a result, receives RESULT_OK with no data.
            override fun onDataChange(data: String?) {
                ToastUtil.show(this@BillingContentAddActivity, "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun initData() {

    }

    override fun initListener() {
        // Relies on requestCode having already been read from the intent in initView. For any code
        // other than 701 or 702, the field keeps its default labels.
        if (requestCode == 701) {
            binding.et.setLeftText("发票编号")
            binding.et.setRightHin("请输入发票编号")
            binding.mTv.setTitleText("完成开票")
        } else if (requestCode == 702) {
            binding.et.setLeftText("到款金额")
            binding.et.setRightHin("请输入到款金额")
            binding.mTv.setTitleText("确认已到账")
            //数字且带有小数点
            binding.et.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        binding.mTvRecord.setOnClickListener { onDatePickerClick(it) }
        binding.tvEndTime.setOnClickListener { onSubmitClick(it) }
        binding.mTv.setBackClickListener { finish() }
    }

    private fun onDatePickerClick(it:View) {
        //赋值时间
        val timeStr = binding.mTvRecord.getRightText()
        // A date already on screen is parsed back to milliseconds so the calendar can open on it.
        // When no date has been chosen yet, -1L is passed instead.
        val time = if (!TextUtils.isEmpty(timeStr)) {
            DateUtil2.parseTime(timeStr!!, DateUtil2.dateFormat)
        } else {
            -1L
        }
        val dialogFragment = CalendarDialogFragment.newInstance(time, "")
        dialogFragment.show(supportFragmentManager, "")
        // The listener is set after show(). The chosen milliseconds are formatted with the same
        // dateFormat that submit later parses.
        dialogFragment.setDateSelectedListener { milliseconds: Long ->
            binding.mTvRecord.setRightText(
                DateUtil2.formatWith(
                    milliseconds,
                    DateUtil2.dateFormat
                ))
        }
    }
    private fun onSubmitClick(it:View) {
        submit()
    }

    /**
     * Only checks for an empty or non-numeric value, and only in mode 702. An empty invoice
     * number in mode 701 still passes.
     */
    fun validateAmount(num: String): Boolean {
        if (requestCode != 702) {
            return true
        } else if (TextUtils.isEmpty(num) || num.toFloatOrNull() == null) {
            ToastUtil.show(this, "请输入到款金额")
            return false
        } else {
            return true
        }
    }

    fun submit() {
        val timeStr = binding.mTvRecord.getRightText()
        if (TextUtils.isEmpty(timeStr)) {
            ToastUtil.show(this, "请选择日期")
            return
        }
        // content and time are captured here, before the remark dialog opens, so the values
        // submitted are the ones present when the user tapped submit.
        if (recordId != null && currentProcess != null) {
            val content = binding.et.rightContent
            val time = DateUtil2.parseTime(timeStr!!, DateUtil2.dateFormat)
            if (requestCode == 701) {
                if (validateAmount(content)) {
                    val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                        "完成开票",
                        "取消",
                        "确定",
                        "请输入备注说明（选填）",
                        false
                    )
                    // Runs only when the remark dialog's confirm button is pressed. The remark may
                    // be empty because the dialog was built with isNeed false. Invoice fields are
                    // sent and arrival fields are left null.
                    dialog.setResultListener {
                        //完成开票
                        showLoadingDialog()
                        viewModel.submitProcessAmount(
                            recordId!!,
                            currentProcess!!,
                            invoiceDate = time,
                            arrivalDate = null,
                            invoiceCode = content,
                            remark = it,
                            arrivalAmount = null
                        )
                    }
                    dialog.show(supportFragmentManager, "")
                }
            } else if (requestCode == 702) {
                if (validateAmount(content)) {
                    val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                        "确认已到账",
                        "取消",
                        "确定",
                        "请输入备注说明（选填）",
                        false
                    )
                    dialog.setResultListener {
                        // 确认到账
                        showLoadingDialog()
                        // toFloat cannot throw here because validateAmount already rejected any
                        // text that toFloatOrNull could not read. For example, 12.5 is sent as
                        // 12.5f, while abc never reaches this point.
                        viewModel.submitProcessAmount(
                            recordId!!,
                            currentProcess!!,
                            invoiceDate = null,
                            arrivalDate = time,
                            invoiceCode = null,
                            remark = it,
                            arrivalAmount = content.toFloat()
                        )
                    }
                    dialog.show(supportFragmentManager, "")
                }
            }
        } else {
            // Shown when recordId is missing from the launch intent.
            ToastUtil.show(this, "当前数据有误")
        }
    }

}
