package com.fenverex.dls.ui.approval.view.billing

import app.adapter.ArchiveFileAdapter
import app.adapter.WorkflowAdapter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.ApprovalNextDto
import com.fenverex.dls.dto.ApprovalTodoDto
import com.fenverex.dls.dto.ArchiveFileDto
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.BillingDetailDto
import com.fenverex.dls.dto.WorkflowDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.ApprovalDetailActivity
import com.fenverex.dls.ui.approval.view.ConflictFlowActivity
import com.fenverex.dls.ui.approval.view.TextInputDialogFragment
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import databinding.JudgesOtherAdapter
import app.evmenex.dialog.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.listener.OnItemClickListener
import log.Logger
import app.util2.ClickThrottle
import app.util2.DecimalFormatter
import app.util2.ToastUtil
import app.comment.ApprovalViewModel
import app.comment.PaymentViewModel

class BillingDetailActivity : BaseActivity<JudgesOtherAdapter>() {

    companion object {
        fun start(act: Activity, id: String, queryId: String?, taskId: String?, isPre: Boolean = false) {
            val intent = Intent(act, BillingDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("queryId", queryId)
            intent.putExtra("todoId", taskId)
            act.startActivity(intent)
            if (isPre) act.overridePendingTransition(R.anim.approval_next, R.anim.approval_pre)
        }
    }

    private val paymentViewModel: PaymentViewModel by viewModels()
    private val approvalViewModel: ApprovalViewModel by viewModels()
    var workflowAdapter: WorkflowAdapter? = null
    var billingDetail: BillingDetailDto? = null
    var billingId: String? = null
    var todoId: String? = null
    var queryId: String? = null
    private var archiveFileAdapter: ArchiveFileAdapter? = null
    private var nextTodo: ApprovalTodoDto? = null
    private var prevTodo: ApprovalTodoDto? = null
    private var currentHandler = false
    var workflowList: MutableList<WorkflowDto> = mutableListOf()
    private var archiveFiles = mutableListOf<ArchiveFileDto>()
    private var firstLoad = true

    override fun initView() {
        billingId = intent.getStringExtra("id")
        todoId = intent.getStringExtra("todoId")
        queryId = intent.getStringExtra("queryId")

        paymentViewModel.performInfoState.observe(this, object : IStateObserver<BillingDetailDto>(null) {
            override fun onDataChange(data: BillingDetailDto?) {
                data?.let {
                    billingDetail = it
                    workflowList.clear()
                    it.workflow?.let { workflow ->
                        workflowList.addAll(workflow)
                    }
                    workflowAdapter?.notifyDataSetChanged()
                    bindDetail(it)
                    bindButtons(it)
                    bindApproveResult(it.approveResult)
                    if (!firstLoad) {
                        EventBus.getDefault().post(ApplyEcent("APPLYDETAIL_OPERATION"))
                    }
                    firstLoad = false
                    if (!TextUtils.isEmpty(todoId) && !TextUtils.isEmpty(queryId)) {
                        showLoadingDialog()
                        approvalViewModel.fetchTodo(queryId!!, todoId!!)
                    }
                }
            }
            override fun onFailed(data: BaseDto<BillingDetailDto>?) {
                Logger.log("data ${data?.msg}")
                binding.apply {
                    llContainer.visibility = View.VISIBLE
                    scroll.visibility = View.GONE
                    showErrorView(data?.msg.orEmpty(), R.mipmap.ic_error, llContainer)
                }
            }
            override fun onDissmiss() { dismissLoadingDialog() }
            override fun onError(throwable: Throwable?) {
                binding.apply {
                    llContainer.visibility = View.VISIBLE
                    scroll.visibility = View.GONE
                    showErrorView(throwable?.message.orEmpty(), R.mipmap.ic_error, llContainer)
                }
                Logger.log("onError ${throwable?.message}")
            }
        })

        paymentViewModel.processState.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) { loadDetail() }
            override fun onFailed(data: BaseDto<String>?) { ToastUtil.show(this@BillingDetailActivity, data?.msg) }
            override fun onDissmiss() { dismissLoadingDialog() }
            override fun onError(throwable: Throwable?) {
                ToastUtil.show(this@BillingDetailActivity, throwable?.message)
                Logger.log("onError ${throwable?.message}")
            }
        })

        paymentViewModel.discardState.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) { loadDetail() }
            override fun onFailed(data: BaseDto<String>?) {
                Logger.log("data ${data?.msg}")
                ToastUtil.show(this@BillingDetailActivity, data?.msg)
            }
            override fun onDissmiss() { dismissLoadingDialog() }
            override fun onError(throwable: Throwable?) {
                ToastUtil.show(this@BillingDetailActivity, throwable?.message)
            }
        })

        paymentViewModel.revokeState.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) { loadDetail() }
            override fun onFailed(data: BaseDto<String>?) {
                Logger.log("data ${data?.msg}")
                ToastUtil.show(this@BillingDetailActivity, data?.msg)
            }
            override fun onDissmiss() { dismissLoadingDialog() }
            override fun onError(throwable: Throwable?) {
                ToastUtil.show(this@BillingDetailActivity, throwable?.message)
            }
        })

        approvalViewModel.todoDetail.observe(this, object : IStateObserver<ApprovalNextDto>(null) {
            override fun onDataChange(data: ApprovalNextDto?) { bindNextTodo(data) }
            override fun onFailed(data: BaseDto<ApprovalNextDto>?) { ToastUtil.show(this@BillingDetailActivity, data?.msg) }
            override fun onDissmiss() { dismissLoadingDialog() }
            override fun onError(throwable: Throwable?) { ToastUtil.show(this@BillingDetailActivity, throwable?.message) }
        })
    }

    override fun initData() { loadDetail() }

    fun loadDetail() {
        billingId?.let {
            showLoadingDialog()
            paymentViewModel.loadPerformInfo(it)
        }
    }

    fun discardInvoice(comment: String?) {
        billingId?.let {
            showLoadingDialog()
            paymentViewModel.discardPerform(it, comment)
        }
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { this.finish() }
        binding.tvAgree.setOnClickListener { if (ClickThrottle.allowClick()) { showApproveDialog(true) } }
        binding.tvRefuse.setOnClickListener { if (ClickThrottle.allowClick()) { showApproveDialog(false) } }
        binding.tvRevoke.setOnClickListener {
            if (ClickThrottle.allowClick()) {
                billingId?.let { id ->
                    val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("撤回", "取消", "确定", "请输入备注说明（选填）", false)
                    dialog.setResultListener {
                        showLoadingDialog()
                        paymentViewModel.revokePerform(id, it)
                    }
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
        binding.tvMore.setOnClickListener { showMorePopup() }
        workflowAdapter = WorkflowAdapter(workflowList)
        binding.rvWorkflow.layoutManager = LinearLayoutManager(this)
        binding.rvWorkflow.adapter = workflowAdapter

        // 相关文件
        resources?.getDimensionPixelSize(R.dimen.padding_16dp)?.let { divider ->
            binding.layoutInvoice.rvAttachment.addItemDecoration(SpaceItemDecoration(divider))
        }
        archiveFileAdapter = ArchiveFileAdapter(archiveFiles)
        binding.layoutInvoice.rvAttachment.layoutManager = LinearLayoutManager(this)
        binding.layoutInvoice.rvAttachment.adapter = archiveFileAdapter
        archiveFileAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val dto: ArchiveFileDto = adapter.data[position] as ArchiveFileDto
                LawReportDetailActivity.launchReport(this@BillingDetailActivity, dto.url, dto.name, dto.id)
            }
        })

        binding.llPrev.setOnClickListener { prevTodo?.let { jumpToApproval(it, true) } }
        binding.llNext.setOnClickListener { nextTodo?.let { jumpToApproval(it) } }
    }

    fun showApproveDialog(isAgree: Boolean) {
        billingDetail?.let { detail ->
            if (isAgree) {
                when (detail.buttonType) {
                    1, 2 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("同意", "取消", "确定", "请输入备注说明（选填）", false)
                        dialog.setResultListener { submitApproval(true, it) }
                        dialog.show(supportFragmentManager, "")
                    }
                    3 -> {
                        billingId?.let {
                            WriteBillingActivity.start(this, it, 801)
                        }
                    }
                    4 -> {
                        billingId?.let { id ->
                            billingDetail?.let { detail ->
                                BillingContentAddActivity.start(this, id, detail.currentProcess, 701)
                            }
                        }
                    }
                    5 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("发票已邮寄", "取消", "确定", "请输入备注说明（选填）", false)
                        dialog.setResultListener { submitApproval(true, it) }
                        dialog.show(supportFragmentManager, "")
                    }
                    6 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("确定发票作废", "取消", "确定", "请输入备注说明（选填）", false)
                        dialog.setResultListener { submitApproval(true, it) }
                        dialog.show(supportFragmentManager, "")
                    }
                    7 -> {
                        billingId?.let { id ->
                            billingDetail?.let { detail ->
                                BillingContentAddActivity.start(this, id, detail.currentProcess, 702)
                            }
                        }
                    }
                }
            } else {
                when (detail.buttonType) {
                    2 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("拒绝", "取消", "确定", "请输入备注说明（必填）", true)
                        dialog.setResultListener { submitApproval(false, it) }
                        dialog.show(supportFragmentManager, "")
                    }
                    3 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("确定放弃开票", "取消", "确定", "请输入备注说明（选填）", false)
                        dialog.setResultListener { discardInvoice(it) }
                        dialog.show(supportFragmentManager, "")
                    }
                    5 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("发票作废", "取消", "确定", "请输入备注说明（必填）", true)
                        dialog.setResultListener { submitApproval(false, it) }
                        dialog.show(supportFragmentManager, "")
                    }
                    7 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("确认未收款", "取消", "确定", "请输入备注说明（必填）", true)
                        dialog.setResultListener { submitApproval(false, it) }
                        dialog.show(supportFragmentManager, "")
                    }
                }
            }
        }
    }

    fun submitApproval(isAgree: Boolean, content: String?) {
        billingId?.let { id ->
            showLoadingDialog()
            billingDetail?.let {
                showLoadingDialog()
                if (isAgree) {
                    paymentViewModel.submitProcessCode(id, it.currentProcess, 1, content)
                } else {
                    paymentViewModel.submitProcessCode(id, it.currentProcess, 2, content)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 801 && resultCode == Activity.RESULT_OK) {
            loadDetail()
        } else if (requestCode == 701 && resultCode == Activity.RESULT_OK) {
            loadDetail()
        } else if (requestCode == 702 && resultCode == Activity.RESULT_OK) {
            loadDetail()
        }
    }

    fun bindDetail(detail: BillingDetailDto) {
        binding.apply {
            tvTitle.text = detail.title
            fsvApply.setText(detail.createUserName)

            //合同信息
            detail.contractDetailInfo?.let { contract ->
                layoutInfo.llContractInfo.visibility = View.VISIBLE
                contract.contractTitle?.let {
                    layoutInfo.fsvContractTitle.setContext(it)
                } ?: run {
                    layoutInfo.fsvContractTitle.visibility = View.GONE
                }

                contract.nodeTitle?.let {
                    layoutInfo.fsvNodeTitle.setContext(it)
                } ?: run {
                    layoutInfo.fsvNodeTitle.visibility = View.GONE
                }

                contract.amountReceivable?.let {
                    layoutInfo.fsvAmountReceivable.setContext(DecimalFormatter.formatDecimalString(it))
                } ?: run {
                    layoutInfo.fsvAmountReceivable.visibility = View.GONE
                }
            }

            if (detail.currentProcess == 1) {
                binding.layoutInvoice.llInvoiceContent.visibility = View.GONE
            } else {
                binding.layoutInvoice.llInvoiceContent.visibility = View.VISIBLE
            }

            detail.invoiceInfo?.let { invoiceInfo ->
                if (invoiceInfo.businessNo != null) {
                    if (!TextUtils.isEmpty(invoiceInfo.businessNo)) {
                        binding.tvBusinessNo.setText(invoiceInfo.businessNo)
                    } else {
                        binding.tvBusinessNo.setText("--")
                    }
                } else {
                    binding.tvBusinessNo.setText("--")
                }
            } ?: run {
                binding.tvBusinessNo.setText("--")
            }

            //发票信息--------------------------------
            //2：紧急，1：一般
            detail.invoiceInfo?.let { invoiceInfo ->
                if (invoiceInfo.urgentStatus == 2) {
                    binding.layoutInvoice.fsvUrgentStatus.setContext("紧急")
                } else if (invoiceInfo.urgentStatus == 1) {
                    binding.layoutInvoice.fsvUrgentStatus.setContext("一般")
                }

                //发票类型：1增值税专用、2增值税普通、3个人
                if (invoiceInfo.type == 1) {
                    binding.layoutInvoice.fsvInvoiceType.setContext("增值税专用发票")
                } else if (invoiceInfo.type == 2) {
                    binding.layoutInvoice.fsvInvoiceType.setContext("增值税普通发票")
                } else if (invoiceInfo.type == 3) {
                    binding.layoutInvoice.fsvInvoiceType.setContext("个人发票")
                }

                //抬头
                if (invoiceInfo.name != null && invoiceInfo.name!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvInvoiceName.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvInvoiceName.setContext(invoiceInfo.name!!)
                } else {
                    binding.layoutInvoice.fsvInvoiceName.visibility = View.GONE
                }
                //税号
                if (invoiceInfo.taxNo != null && invoiceInfo.taxNo!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvTaxNo.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvTaxNo.setContext(invoiceInfo.taxNo!!)
                } else {
                    binding.layoutInvoice.fsvTaxNo.visibility = View.GONE
                }
                //地址
                if (invoiceInfo.companyAddress != null && invoiceInfo.companyAddress!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvCompanyAddress.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvCompanyAddress.setContext(invoiceInfo.companyAddress!!)
                } else {
                    binding.layoutInvoice.fsvCompanyAddress.visibility = View.GONE
                }
                //电话
                if (invoiceInfo.phone != null && invoiceInfo.phone!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvPhone.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvPhone.setContext(invoiceInfo.phone!!)
                } else {
                    binding.layoutInvoice.fsvPhone.visibility = View.GONE
                }
                //开户行
                if (invoiceInfo.depositBank != null && invoiceInfo.depositBank!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvDepositBank.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvDepositBank.setContext(invoiceInfo.depositBank!!)
                } else {
                    binding.layoutInvoice.fsvDepositBank.visibility = View.GONE
                }
                //账号
                if (invoiceInfo.bankAccount != null && invoiceInfo.bankAccount!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvBankAccount.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvBankAccount.setContext(invoiceInfo.bankAccount!!)
                } else {
                    binding.layoutInvoice.fsvBankAccount.visibility = View.GONE
                }
                //发票备注
                if (invoiceInfo.invoiceRemark != null && invoiceInfo.invoiceRemark!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvInvoiceRemark.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvInvoiceRemark.setContext(invoiceInfo.invoiceRemark!!)
                } else {
                    binding.layoutInvoice.fsvInvoiceRemark.visibility = View.GONE
                }
                //备注
                if (invoiceInfo.remark != null && invoiceInfo.remark!!.isNotEmpty()) {
                    binding.layoutInvoice.fsvRemark.visibility = View.VISIBLE
                    binding.layoutInvoice.fsvRemark.setContext(invoiceInfo.remark!!)
                } else {
                    binding.layoutInvoice.fsvRemark.visibility = View.GONE
                }
            }

            //相关文件
            detail.attachment?.let {
                if (it.isNotEmpty()) {
                    binding.layoutInvoice.llAttachment.visibility = View.VISIBLE
                    archiveFileAdapter?.data?.clear()
                    archiveFileAdapter?.addData(it)
                } else {
                    binding.layoutInvoice.llAttachment.visibility = View.GONE
                }
            } ?: run {
                binding.layoutInvoice.llAttachment.visibility = View.GONE
            }
        }
    }

    fun bindButtons(detail: BillingDetailDto) {
        currentHandler = detail.currentHandler
        binding.llTodoState.visibility = View.GONE
        binding.tvRevoke.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.tvMore.visibility = View.GONE
        binding.llBottom.visibility = View.VISIBLE
        /*按钮类型 buttonType：1同意 2同意、拒绝 3提交开票信息 4完成开票 5发票已邮寄 6确认发票作废 7确认已到账、确认未收款*/
        if (!detail.isRevokeWorkflow && !detail.isDiscard && !detail.currentHandler) {
            binding.llButtons.visibility = View.GONE
            binding.tvMore.visibility = View.GONE
        } else {
            if (detail.currentHandler) {
                when (detail.buttonType) {
                    1 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvAgree.text = "同意"
                        binding.tvRefuse.visibility = View.GONE
                    }
                    2 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvRefuse.text = "拒绝"
                        binding.tvAgree.text = "同意"
                        binding.tvRefuse.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvAgree.text = "提交开票信息"
                        binding.tvRefuse.visibility = View.GONE
                        binding.tvMore.visibility = View.VISIBLE
                        billingDetail?.isDiscard = true
                    }
                    4 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvAgree.text = "完成开票"
                        binding.tvRefuse.visibility = View.GONE
                        binding.tvMore.visibility = View.VISIBLE
                        billingDetail?.isDiscard = true
                    }
                    5 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvAgree.text = "发票已邮寄"
                        binding.tvRefuse.visibility = View.GONE
                        binding.tvMore.visibility = View.VISIBLE
                    }
                    6 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvAgree.text = "确认发票作废"
                        binding.tvRefuse.visibility = View.GONE
                    }
                    7 -> {
                        binding.llButtons.visibility = View.VISIBLE
                        binding.tvRefuse.text = "确认未收款"
                        binding.tvAgree.text = "确认已到账"
                        binding.tvRefuse.visibility = View.VISIBLE
                    }
                }
            }

            if (detail.isDiscard || detail.isRevokeWorkflow) {
                binding.tvMore.visibility = View.VISIBLE
            }
        }
    }

    fun bindApproveResult(approveResult: Int) {
        when (approveResult) {
            0 -> {
                binding.tvApproveResult.text = resources.getString(R.string.approval_no_passed)
                binding.tvApproveResult.setTextColor(ContextCompat.getColor(this, R.color.res_color_text_gray_8d))
                binding.ivApproveResult.visibility = View.GONE
            }
            2 -> {
                binding.tvApproveResult.text = resources.getString(R.string.approval_noagree)
                binding.tvApproveResult.setTextColor(ContextCompat.getColor(this, R.color.colorTextRed))
                binding.ivApproveResult.setImageResource(R.mipmap.ic_refuse)
                binding.ivApproveResult.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvApproveResult.text = resources.getString(R.string.approval_agree)
                binding.tvApproveResult.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue))
                binding.ivApproveResult.setImageResource(R.mipmap.ic_agree)
                binding.ivApproveResult.visibility = View.VISIBLE
            }
            3 -> {
                binding.tvApproveResult.text = resources.getString(R.string.approval_discard)
                binding.tvApproveResult.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue))
                binding.ivApproveResult.setImageResource(R.mipmap.ic_discard)
                binding.ivApproveResult.visibility = View.VISIBLE
            }
            4 -> {
                binding.tvApproveResult.text = resources.getString(R.string.approval_cancel)
                binding.tvApproveResult.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlue))
                binding.ivApproveResult.setImageResource(R.mipmap.ic_cancel)
                binding.ivApproveResult.visibility = View.VISIBLE
            }
        }
    }

    fun bindNextTodo(nextDto: ApprovalNextDto?) {
        if (nextDto != null) {
            nextTodo = nextDto.nextTodo
            prevTodo = nextDto.prevTodo
            binding.llTodoNav.visibility = View.VISIBLE
            if (nextDto?.nextTodo?.id != null) {
                binding.ivNext.isSelected = true
                binding.tvNext.isSelected = true
                binding.llNext.isClickable = true
            } else {
                binding.ivNext.isSelected = false
                binding.tvNext.isSelected = false
                binding.llNext.isClickable = false
            }
            if (nextDto?.prevTodo?.id != null) {
                binding.ivPrev.isSelected = true
                binding.tvPrev.isSelected = true
                binding.llPrev.isClickable = true
            } else {
                binding.ivPrev.isSelected = false
                binding.tvPrev.isSelected = false
                binding.llPrev.isClickable = false
            }
            if (nextDto?.total != null) {
                binding.tvTodoTotal.text = "共" + nextDto?.total + "条待处理"
                binding.tvTodoTotal.visibility = View.VISIBLE
            }
            if (nextDto.todoStatus == 0) {
                binding.llTodoState.visibility = View.GONE
            } else if (1 == nextDto.todoStatus && !currentHandler) {
                binding.llTodoState.visibility = View.VISIBLE
                binding.tvTodoState.text = getString(R.string.todo_state_no_approval)
                binding.ivTodoState.setImageResource(R.mipmap.btn_no_approval)
            } else if (2 == nextDto.todoStatus && !currentHandler) {
                binding.llTodoState.visibility = View.VISIBLE
                binding.tvTodoState.text = getString(R.string.todo_state_no_need_approval)
                binding.ivTodoState.setImageResource(R.mipmap.btn_no_need_approval)
            }
        }
    }

    private fun showMorePopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_conflict_popup_menu, null)
        val popupWindow = PopupWindow(view, resources.getDimensionPixelSize(R.dimen.dp_160), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        val nameContainer = view.findViewById<LinearLayout>(R.id.layout_message_name_container)
        val discardBtn = view.findViewById<AppCompatTextView>(R.id.tv_risk_handle)
        val revertBtn = view.findViewById<AppCompatTextView>(R.id.tv_risk_ignore)
        if (billingDetail?.isDiscard == true) {
            discardBtn.visibility = View.VISIBLE
        } else {
            discardBtn.visibility = View.GONE
        }

        if (billingDetail?.isRevokeWorkflow == true) {
            revertBtn.visibility = View.VISIBLE
        } else {
            revertBtn.visibility = View.GONE
        }

        discardBtn.setOnClickListener {
            popupWindow.dismiss()
            billingId?.let {
                val dialog = TextInputDialogFragment.newInstance("废弃", "废弃后，当前审批流程不可编辑，确定继续？", "取消", "确定", "请输入备注说明（必填）", true)
                dialog.setResultListener {
                    discardInvoice(it)
                }
                dialog.show(supportFragmentManager, "")
            }
        }
        revertBtn.setOnClickListener {
            popupWindow.dismiss()
            if (ClickThrottle.allowClick()) {
                billingId?.let { id ->
                    val dialog = TextInputDialogFragment.newInstance("撤回", "撤回后，当前审批流程回退到创建环节，可修改后重新提交，确定继续？", "取消", "确定", "请输入备注说明（选填）", false)
                    dialog.setResultListener {
                        showLoadingDialog()
                        paymentViewModel.revokePerform(id, it)
                    }
                    dialog.show(supportFragmentManager, "")
                }
            }
        }

        billingDetail?.let { detail ->
            if (detail.buttonType == 5) {
                detail?.currentHandler?.let { cdf ->
                    if (cdf) {
                        val confirmInvoiceDiscard = AppCompatTextView(this)
                        confirmInvoiceDiscard.minHeight = resources.getDimension(R.dimen.text_size_22).toInt()
                        confirmInvoiceDiscard.text = "发票作废"
                        confirmInvoiceDiscard.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        Logger.log("textSize ${resources.getDimension(R.dimen.text_sizes_14)}")
                        confirmInvoiceDiscard.textSize = 16F
                        confirmInvoiceDiscard.setPadding(resources.getDimension(R.dimen.padding_16dp).toInt(), 0, 0, 0)
                        confirmInvoiceDiscard.setOnClickListener {
                            val dialog = TextInputDialogFragment.newInstanceWithoutDescribe("发票作废", "取消", "确定", "请输入备注说明（必填）", true)
                            dialog.setResultListener {
                                submitApproval(false, it)
                            }
                            dialog.show(supportFragmentManager, "")
                        }
                        nameContainer.addView(confirmInvoiceDiscard)
                    }
                }
            }
        }

        //获取自身的长宽高
        val margin = resources.getDimensionPixelOffset(com.fenverex.dls.R.dimen.padding_4dp)
        view.measure(0, 0)
        val popupHeight = view.measuredHeight
        val location = IntArray(2)
        binding.tvMore.getLocationOnScreen(location)
        popupWindow.showAtLocation(binding.tvMore, Gravity.NO_GRAVITY, 0, location[1]-popupHeight+margin)
    }

    /**
     * 跳转到待办
     *
     * @param todoDto
     */
    fun jumpToApproval(todoDto: ApprovalTodoDto, isPre: Boolean = false) {
        when (todoDto.businessType) {
            5 -> {
                ApprovalDetailActivity.startDetailWithTodo(this, todoDto.businessId!!, queryId!!, todoDto.id, isPre)
                this.finish()
            }
            1 -> {
                ConflictFlowActivity.startWithTodo(this, todoDto.businessId!!, queryId!!, todoDto.id, isPre)
                this.finish()
            }
            2 -> {
                start(this, todoDto.businessId!!, queryId!!, todoDto.id, isPre)
                this.finish()
            }
        }
    }
}
