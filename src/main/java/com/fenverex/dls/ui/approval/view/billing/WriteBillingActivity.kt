/*
 * Lets the user fill in and submit invoice details for one billing record. initView reads the "id"
 * extra and registers observers on PaymentViewModel; initData then loads the record, and the
 * detail observer fills the form through fillBillingDetail and fillInvoiceInfo. The pickers set in
 * initListener update emergencyLevel, customer and the invoice type, and applyInvoiceType switches
 * which fields are visible. submit checks the form, builds an InvoiceInfoDto, asks for an optional
 * comment and sends everything through submitProcessDetails. A successful submit sets RESULT_OK
 * and closes the screen.
 */
package com.fenverex.dls.ui.approval.view.billing

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.comment.PaymentViewModel
import log.Logger
import app.util2.ToastUtil
import app.ui.binding.FormBinding
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.BillingDetailDto
import com.fenverex.dls.dto.CustomerDto
import com.fenverex.dls.dto.InvoiceInfoDto
import com.fenverex.dls.dto.bean.EmergencyLevelBean
import com.fenverex.dls.dto.bean.InvoiceTypeBean
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.TextInputDialogFragment

class WriteBillingActivity : BaseActivity<FormBinding>() {

    /**
     * viewModels() ties the model to this activity, so both observers and both requests share one
     * instance.
     */
    private val viewModel: PaymentViewModel by viewModels()

    /**
     * Set only in initView from the "id" extra; while null, nothing is loaded and submit never
     * sends a request.
     */
    var billingId: String? = null
    /**
     * Set by the performInfoState observer; until then the customer picker does nothing and submit
     * stops before the comment dialog.
     */
    var billingDetail: BillingDetailDto? = null
    /**
     * Written only by applyInvoiceType; submit refuses to continue while it is null.
     */
    var invoiceType: Int? = null
    /**
     * Reset to the normal level on every detail load and changed by the mTxt1 picker; it goes into
     * both the InvoiceInfoDto and the submit call.
     */
    var emergencyLevel: Int? = null
    /**
     * Its id must be non-null before submit accepts the form.
     */
    var customer: CustomerDto? = null
    /**
     * Holds only the last bean picked from mTxt9 and is used to preselect that picker; invoice
     * types applied from loaded data update invoiceType but not this field.
     */
    var invoiceTypeBean: InvoiceTypeBean? = null

    /**
     * billingId is set in initView, so this loads nothing unless initView ran first; the loading
     * dialog is closed by the performInfoState observer's onDissmiss.
     */
    override fun initData() {
        billingId?.let {
            showLoadingDialog()
            viewModel.loadPerformInfo(it)
        }
    }

    override fun initListener() {
        Logger.log("initView")
        binding.mTv.setBackClickListener { finish() }
        // Tax number and bank account take plain text with the visible-password variation, and et6
        // gets a phone keypad.
        binding.et8.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        binding.et6.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.et2.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        binding.let {
            it.mTxt1.setOnClickListener {
                // Passes no list, the kind value 1 and the current level as a string so the picker
                // can preselect it.
                val bottomSheetDialog = ApprovalOptionPickerFragment.newInstance(
                    null,
                    1,
                    emergencyLevel?.toString()
                )
                bottomSheetDialog.show(supportFragmentManager, "")

                // The chosen bean is cast to EmergencyLevelBean; its state is what submit later
                // sends.
                bottomSheetDialog.setOnSelectedListener { bean ->
                    val voucherTypeBean = bean as EmergencyLevelBean
                    binding.mTxt1.setRightContent(voucherTypeBean.content)
                    emergencyLevel = voucherTypeBean.state
                }
            }

            it.mTxt10.setOnClickListener {
                // Tapping before the detail has loaded does nothing, because the customer list
                // comes from billingDetail.
                billingDetail?.let {
                    val customers = it.customerInfoList
                    val bottomSheetDialog = ApprovalOptionPickerFragment.newInstance(
                        customers as ArrayList<CustomerDto>?,
                        3,
                        customer?.id
                    )
                    bottomSheetDialog.show(supportFragmentManager, "")

                    bottomSheetDialog.setOnSelectedListener { bean ->
                        val c = bean as CustomerDto
                        c.name?.let { name ->
                            binding.mTxt10.setRightContent(name)
                        }
                        // Picking a customer overwrites the invoice fields, including the invoice
                        // type, with that customer's saved invoice info; fields that are null
                        // there keep their current text.
                        c.invoiceInfo?.let { invoiceInfoDto -> fillInvoiceInfo(invoiceInfoDto) }
                        customer = c
                    }
                }
            }
            // 发票类型
            it.mTxt9.setOnClickListener {
                val bottomSheetDialog = ApprovalOptionPickerFragment.newInstance(
                    null,
                    2,
                    invoiceTypeBean?.type?.toString()
                )
                bottomSheetDialog.show(supportFragmentManager, "")

                bottomSheetDialog.setOnSelectedListener { bean ->
                    val invoiceTypeBean = bean as InvoiceTypeBean
                    binding.mTxt9.setRightContent(invoiceTypeBean.content)
                    // For the three known types applyInvoiceType replaces the label just set with
                    // its own fixed text and also switches field visibility.
                    applyInvoiceType(invoiceTypeBean.type)
                    // The local val shadows the field, so this. is needed to store the selection.
                    this.invoiceTypeBean = invoiceTypeBean
                }
            }

            // tvEndTime serves as the submit button.
            it.tvEndTime.setOnClickListener { submit() }
        }
    }

    override fun initView() {
        billingId = intent.getStringExtra("id")

        // Both observers follow the activity lifecycle, so results that arrive after the activity
        // is destroyed are not delivered.
        viewModel.performInfoState.observe(
            this,
            object : IStateObserver<BillingDetailDto>(null) {
                override fun onDissmiss() = dismissLoadingDialog()
                override fun onError(error: Throwable?) = ToastUtil.show(this@WriteBillingActivity, error?.message)
                override fun onFailed(data: BaseDto<BillingDetailDto>?) =
                    ToastUtil.show(this@WriteBillingActivity, data?.msg)

                // A null payload is ignored and the form keeps what it shows.
                override fun onDataChange(data: BillingDetailDto?) {
                    data?.let {
                        billingDetail = it
                        fillBillingDetail()
                    }
                }
            }
        )

        viewModel.processState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() = dismissLoadingDialog()
            override fun onError(error: Throwable?) = ToastUtil.show(this@WriteBillingActivity, error?.message)
            override fun onFailed(data: BaseDto<String>?) = ToastUtil.show(this@WriteBillingActivity, data?.msg)
            // The returned string is not used; any success closes the screen with RESULT_OK for
            // the caller.
            override fun onDataChange(data: String?) {
                ToastUtil.show(this@WriteBillingActivity, "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Every load resets the emergency level to normal, replacing an earlier pick. The current
     * customer's invoice info is applied after the record's own remarks, so a customer
     * invoiceRemark overwrites et5.
     */
    fun fillBillingDetail() {
        val emergencyBean = EmergencyLevelBean(EmergencyLevelBean.STATE_NORMAL, "一般")
        emergencyLevel = emergencyBean.state
        binding.mTxt1.setRightContent(emergencyBean.content)

        billingDetail?.let {
            it.invoiceInfo?.let {
                it.remark?.let { remark ->
                    binding.et1.setRightContent(remark)
                }
                it.invoiceRemark?.let { remark ->
                    binding.et5.setRightContent(remark)
                }
            }
            it.currentCustomerInfo?.let { c ->
                c.name?.let { name ->
                    binding.mTxt10.setRightContent(name)
                }
                c.invoiceInfo?.let { invoiceInfoDto -> fillInvoiceInfo(invoiceInfoDto) }
                customer = c
            }
        }
    }

    /**
     * Only non-null fields are written; for example, a DTO with just a name and phone changes et4
     * and et6 and leaves the tax number and bank fields as they were.
     */
    fun fillInvoiceInfo(invoiceInfoDto: InvoiceInfoDto) {
        invoiceInfoDto.let {
            it.type?.let { type -> applyInvoiceType(type) }
            it.phone?.let { phone -> binding.et6.setRightContent(phone) }
            it.name?.let { name -> binding.et4.setRightContent(name) }
            it.taxNo?.let { taxNO -> binding.et8.setRightContent(taxNO) }
            it.companyAddress?.let { address -> binding.et9.setRightContent(address) }
            it.telephone?.let { telephone -> binding.et7.setRightContent(telephone) }
            it.depositBank?.let { bank -> binding.et3.setRightContent(bank) }
            it.bankAccount?.let { account -> binding.et2.setRightContent(account) }
            it.invoiceRemark?.let { remark -> binding.et5.setRightContent(remark) }
        }
    }

    /**
     * A type outside the three cases changes neither visibility nor the label but is still stored
     * in invoiceType.
     */
    fun applyInvoiceType(type: Int) {
        when (type) {
            InvoiceTypeBean.TYPE_VAT_SPECIAL -> {
                binding.mTxtLayout.visibility = View.VISIBLE
                binding.et6.visibility = View.GONE
                binding.mTxt9.setRightContent("增值税专用发票")
            }

            InvoiceTypeBean.TYPE_VAT_ORDINARY -> {
                binding.mTxtLayout.visibility = View.VISIBLE
                binding.et6.visibility = View.GONE
                binding.mTxt9.setRightContent("增值税普通发票")
            }

            InvoiceTypeBean.TYPE_VAT_PERSON -> {
                binding.mTxtLayout.visibility = View.GONE
                binding.et6.visibility = View.VISIBLE
                binding.mTxt9.setRightContent("个人发票")
            }
        }
        invoiceType = type
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. For example, a special
     * VAT invoice with a 16-character tax number passes the empty check but fails the length
     * check, because only 15 or 18 characters are accepted. An ordinary invoice may leave the tax
     * number empty, but a non-empty one must also be 15 or 18 characters long.
     */
    fun submit() {
        val cardName:String? = binding.et4.rightContent
        val taxNo:String? = binding.et8.rightContent

        if (customer?.id == null) {
            ToastUtil.show(this, "请选择开票客户")
        } else if (invoiceType == null) {
            ToastUtil.show(this, "请选择发票类型")
        } else if (TextUtils.isEmpty(cardName)) {
            ToastUtil.show(this, "请输入抬头名称")
        } else if (invoiceType == InvoiceTypeBean.TYPE_VAT_SPECIAL && TextUtils.isEmpty(taxNo)) {
            ToastUtil.show(this, "请输入税号")
        } else if (invoiceType == InvoiceTypeBean.TYPE_VAT_SPECIAL && (taxNo?.length != 15 && taxNo?.length != 18)) {
            ToastUtil.show(this, "请输入正确的税号")
        } else if (invoiceType == InvoiceTypeBean.TYPE_VAT_ORDINARY && !TextUtils.isEmpty(taxNo) &&
            (taxNo?.length != 15 && taxNo?.length != 18)
        ) {
            ToastUtil.show(this, "请输入15或18位的税号")
        } else {
            val remarks:String? = binding.et1.rightContent
            val email:String? = binding.et6.rightContent
            val addr:String? = binding.et9.rightContent
            val mobile:String? = binding.et7.rightContent
            val name:String? = binding.et3.rightContent
            val card:String? = binding.et2.rightContent
            val note:String? = binding.et5.rightContent
            // A personal invoice drops the bank account, address, bank name and tax number even
            // when those fields still hold text.
            val invoiceInfo = if (invoiceType != InvoiceTypeBean.TYPE_VAT_PERSON) {
                InvoiceInfoDto(
                    card,
                    addr,
                    name,
                    note,
                    cardName,
                    email,
                    taxNo,
                    mobile,
                    invoiceType,
                    emergencyLevel,
                    null,
                    null,
                    null
                )
            } else {
                InvoiceInfoDto(
                    null,
                    null,
                    null,
                    note,
                    cardName,
                    email,
                    null,
                    mobile,
                    invoiceType,
                    emergencyLevel,
                    null,
                    null,
                    null
                )
            }
            // With no loaded detail the tap ends here silently; otherwise the request is sent only
            // after the comment dialog returns.
            billingDetail?.let {
                // 输入备注
                val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                        "提交",
                        "取消",
                        "确定",
                        "请输入备注说明（选填）",
                        false)
                // The loading dialog opened here is closed by the processState observer's
                // onDissmiss.
                dialog.setResultListener { comment ->
                    showLoadingDialog()
                    // Sends the record id, its current process, the customer id, et1 remarks, the
                    // constant 1, the dialog comment, the emergency level and the invoice info
                    // built above.
                    billingId?.let { id ->
                        viewModel.submitProcessDetails(
                            id,
                            billingDetail!!.currentProcess,
                            null,
                            null,
                            null,
                            customer?.id,
                            null,
                            null,
                            null,
                            remarks,
                            1,
                            comment,
                            emergencyLevel,
                            null,
                            invoiceInfo
                        )
                    }
                }
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    companion object Launcher{
        /**
         * The "id" extra is what initView reads; startActivityForResult lets the caller see
         * RESULT_OK after a successful submit.
         */
        fun start(activity: Activity,id: String, requestCode: Int) {
            val intent = Intent(activity, WriteBillingActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
