/*
 * Collects invoice details for one order and sends them through ItemViewModel. start puts the
 * UserOrderDto in the intent, and initView reads it back. initListener shows the order number and
 * amount and wires the two type sections and the submit label. The selected state of clearNameIcon
 * and clearPhoneIcon is the only record of the chosen type: switchType sets it, and submit reads
 * it to choose type 1 (company, with tax number) or type 2 (personal).
 */
package com.fenverex.dls.ui.my.view.bill

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.ConstraintBinding
import app.util2.DecimalFormatter
import app.util2.ToastUtil
import app.viewmodel3.ItemViewModel
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserOrderDto
import com.fenverex.dls.net.IStateObserver

class OrderWriteBillActivity: BaseActivity<ConstraintBinding>() {

    private val viewModel: ItemViewModel by viewModels()
    /**
     * Starts the screen for a result, so the caller can react to the RESULT_OK that is set after a
     * successful submit.
     */
    companion object Launcher {
        fun start(
            act: Activity,
            item: UserOrderDto,
            requestCode: Int
        ) {
            val intent = Intent(act, OrderWriteBillActivity::class.java).apply {
                putExtra("userorderdto", item)
            }
            act.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Filled from the "userorderdto" extra in initView and null if that extra is absent.
     */
    var userOrder: UserOrderDto? = null

    override fun initData() { }

    override fun initListener() {

        // A missing order or id only hides the title bar and shows a toast; the screen stays open
        // and every listener below is still attached.
        if (userOrder == null) {
            this.binding.titleBar.visibility = View.GONE
            ToastUtil.show(this, "订单信息错误，请联系客服处理")
        } else {
            if (userOrder!!.id == null) {
                this.binding.titleBar.visibility = View.GONE
                ToastUtil.show(this, "订单信息错误，请联系客服处理")
            }
        }

        // Starts in company mode like switchType(1), but only the flags are set, so the hint and
        // section visibility keep their layout values.
        this.binding.clearNameIcon.isSelected = true
        this.binding.clearPhoneIcon.isSelected = false

        this.binding.titleView.setBackClickListener {
            finish()
        }

        this.binding.sectionOne.setOnClickListener {
            this.onCompanyClick(it)
        }

        this.binding.sectionTwo.setOnClickListener {
            this.onPersonalClick(it)
        }

        this.binding.labelEight.setOnClickListener {
            this.onSubmitClick(it)
        }

        userOrder?.let {
            this.binding.labelSix.text = it.orderNo
            // A null payAmount leaves labelThree unchanged; otherwise it goes through centsToYuan
            // and is inserted into the order_write_bill_info_three format string.
            it.payAmount?.let {
                this.binding.labelThree.text =
                String.format(this.resources.getString(R.string.order_write_bill_info_three), DecimalFormatter.centsToYuan(it.toDouble()))
            }
        }

        // phoneInput holds the taxpayer number in company mode, so the visible-password variation
        // lets it take letters as well as digits.
        this.binding.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
    }

    private fun onCompanyClick(it: View) {
        this.switchType(1)
    }

    private fun onPersonalClick(it: View) {
        this.switchType(2)
    }

    private fun onSubmitClick(it: View) {
        this.submit()
    }

    /**
     * Any type other than 1 or 2 changes nothing; type 2 uses INVISIBLE rather than GONE, so
     * divider and sectionFour still take up space.
     */
    fun switchType(type: Int) {
        when(type) {
            1 -> {
                this.binding.clearNameIcon.isSelected = true
                this.binding.clearPhoneIcon.isSelected = false

                this.binding.divider.visibility = View.VISIBLE
                this.binding.sectionFour.visibility = View.VISIBLE

                this.binding.nameInput.hint = "请输入企业名称"
            }
            2 -> {
                this.binding.clearNameIcon.isSelected = false
                this.binding.clearPhoneIcon.isSelected = true

                this.binding.divider.visibility = View.INVISIBLE
                this.binding.sectionFour.visibility = View.INVISIBLE

                this.binding.nameInput.hint = "请输入个人姓名"
            }
        }
    }

    fun submit() {
        val name = this.binding.nameInput.text.toString().trim()
        val phone = this.binding.phoneInput.text.toString().trim()
        // If neither icon is selected, defaultTips stays empty and neither send branch at the end
        // runs.
        var type = 1
        var defaultTips = ""

        if (this.binding.clearNameIcon.isSelected) {
            defaultTips = "请输入企业名称"
        } else if (this.binding.clearPhoneIcon.isSelected) {
            type = 2
            defaultTips = "请输入个人姓名"
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, defaultTips)
            return
        }
        if (this.binding.clearNameIcon.isSelected && TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入纳税人识别号")
            return
        }
        // Only the length is checked: a 16-character entry shows the correct-number toast, while
        // any 15- or 18-character text passes.
        if (this.binding.clearNameIcon.isSelected && phone.length != 15 && phone.length != 18) {
            ToastUtil.show(this, "请输入正确的纳税人识别号")
            return
        }
        val orderId = userOrder?.id
        if (orderId == null) {
            ToastUtil.show(this, "订单信息错误，请联系客服处理")
            return
        }
        if (this.binding.clearNameIcon.isSelected) {
            this.showLoadingDialog()
            // Submitting stops above when the order or its id is missing; the check in
            // initListener only hides the title and shows a toast.
            viewModel.loadItem(orderId, type, name, phone)
        } else if (this.binding.clearPhoneIcon.isSelected) {
            this.showLoadingDialog()
            // Personal mode sends null instead of phone, so a tax number left over from company
            // mode is dropped.
            viewModel.loadItem(orderId, type, name, null)
        }
    }


    override fun initView() {
        userOrder = intent.getParcelableExtra("userorderdto")

        // onDissmiss closes the dialog opened in submit, errors and failures only show a toast,
        // and onDataChange returns RESULT_OK and closes the screen.
        viewModel.statusData.observe(this, object: IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@OrderWriteBillActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@OrderWriteBillActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                ToastUtil.show(this@OrderWriteBillActivity, "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}
