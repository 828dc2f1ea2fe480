package com.fenverex.dls.ui.approval.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ArchiveFileAdapter
import app.adapter.WorkflowAdapter
import app.comment.ApprovalViewModel
import app.comment.ServiceViewModel
import org.greenrobot.eventbus.EventBus
import app.evmenex.dialog.SpaceItemDecoration
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.ui.binding.ConflictFlowBinding
import app.util2.ClickThrottle
import app.util2.StringUtils
import app.util2.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.ApprovalNextDto
import com.fenverex.dls.dto.ApprovalTodoDto
import com.fenverex.dls.dto.ArchiveFileDto
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ConflictDetailDto
import com.fenverex.dls.dto.WorkflowDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.billing.BillingDetailActivity
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import log.Logger

class ConflictFlowActivity : BaseActivity<ConflictFlowBinding>() {

    companion object Launcher{

        /**
         * 入口1：只有conflict的id
         * 通过id拉取详情
         */
        fun startWithId(
            act: Activity,
            id: String,
        ) {
            val intent = Intent(act, ConflictFlowActivity::class.java)
            intent.putExtra("id", id)
            act.startActivity(intent)
        }

        /**
         * 入口2：不仅有conflictId, 还有待办本身的信息
         */
        fun startWithTodo(
            act: Activity,
            id: String,
            queryId: String?,
            todoId: String?,
            isAnim: Boolean = false
        ) {
            val intent = Intent(act, ConflictFlowActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("queryId", queryId)
            intent.putExtra("todoId", todoId)
            act.startActivity(intent)
            if (isAnim) {
                act.overridePendingTransition(R.anim.next_in, R.anim.next_out)
            }
        }
    }

    /**
     * The only key for every request: while it is null, loadConflictDetail, discard and
     * submitApproval send nothing, and the reject and agree buttons do nothing.
     */
    var conflictId: String? = null
    // 待办查询参数，用于查询上下条待办
    var queryId: String? = null
    /**
     * Together with queryId it starts fetchTodo after each detail load; both must be non-empty,
     * and neither is re-read by onNewIntent.
     */
    var todoId: String? = null

    private val conflictViewModel by viewModels<ServiceViewModel>()
    private val approvalViewModel by viewModels<ApprovalViewModel>()
    /**
     * The last detail received. Reject and agree clicks are ignored until it is set, and
     * bindButtons may flip its isDiscard to true for button types 3 and 5 so that the more popup
     * offers discard.
     */
    var conflictDetail: ConflictDetailDto? = null
    var workflowAdapter: WorkflowAdapter? = null
    /**
     * Owned by this activity and handed to workflowAdapter by reference; the detail observer
     * clears and refills it in place and then notifies the adapter, which is why it is a val and
     * never reassigned.
     */
    val workflowList: MutableList<WorkflowDto> = mutableListOf()

    /**
     * Created lazily in bindDetail the first time a non-empty file list arrives, then reused on
     * every later reload.
     */
    private var contractFileAdapter: ArchiveFileAdapter? = null
    private var contractStampFileAdapter: ArchiveFileAdapter? = null

    private val contractFileList: MutableList<ArchiveFileDto> = mutableListOf()
    private val contractStampFileList: MutableList<ArchiveFileDto> = mutableListOf()
    /**
     * Pixel spacing read in initListener; the file lists get a spacing decoration only when this
     * is non-null.
     */
    private var itemSpacing:Int? = null
    /**
     * True until the first detail arrives, so the first load posts no event while every later
     * reload, after an action, an activity result or a new intent, posts ApplyEcent.
     */
    private var firstLoad: Boolean = true

    private var nextTodo: ApprovalTodoDto? = null
    private var prevTodo: ApprovalTodoDto? = null
    private var currentHandler: Boolean = false

    /**
     * Starts the first detail load; it relies on conflictId having been read from the intent and
     * requests nothing if it is null.
     */
    override fun initData() {
        loadConflictDetail()
    }

    override fun initListener() {

        workflowAdapter = WorkflowAdapter(workflowList)
        binding.workflowRecycler.layoutManager = LinearLayoutManager(this)
        binding.workflowRecycler.adapter = workflowAdapter
        // Read once here and reused by bindDetail whenever it creates a file-list adapter.
        itemSpacing = resources?.getDimensionPixelSize(R.dimen.approve_item_spacing)

        binding.titleBar.setBackClickListener {
            finish()
        }

        // Throttled, and it needs both the id and a loaded detail, so taps before the first
        // response do nothing; showApprovalDialog then ignores button types that have no reject
        // action.
        binding.rejectButton.setOnClickListener {
            if (ClickThrottle.allowClick()) {
                if (conflictId != null && conflictDetail != null) {
                    showApprovalDialog(false)
                }
            }
        }

        binding.agreeButton.setOnClickListener {
            if (ClickThrottle.allowClick()) {
                if (conflictId != null && conflictDetail != null) {
                    showApprovalDialog(true)
                }
            }
        }

        // The popup is opened without the click throttle; its revoke entry applies the throttle
        // itself.
        binding.moreButton.setOnClickListener {
            showMorePopup()
        }

        // This revoke path demands a comment (isNeed = true), unlike the revoke entry in the more
        // popup; bindButtons sets this button to GONE on every bind.
        binding.revokeButton.setOnClickListener {
            if (ClickThrottle.allowClick()) {

                conflictId?.let {
                    val dialog = TextInputDialogFragment.newInstance(
                        title = "撤回申请",
                        describe = "撤回后，当前审批流程回退到创建环节，可修改后重新提交，确定继续？",
                        right = "确定",
                        left = "取消",
                        contentHint = "请输入备注说明（必填）",
                        isNeed = true
                    )
                    // The comment typed into the dialog is passed unchanged to revokeContract;
                    // conflictId is non-null inside the enclosing let.
                    dialog.setResultListener { comment ->
                        showLoadingDialog()
                        // The result arrives on revokeResult, whose observer reloads the detail.
                        conflictViewModel.revokeContract(conflictId!!, comment)
                    }

                    dialog.show(supportFragmentManager, "")
                }
            }
        }

        binding.prevButton.setOnClickListener {
            prevTodo?.let { it1 -> jumpToApproval(it1, true) }
        }

        binding.nextButton.setOnClickListener {
            nextTodo?.let { it1 -> jumpToApproval(it1) }
        }
    }

    /**
     * Reads the three extras and registers all five observers with this activity as lifecycle
     * owner, so LiveData stops delivering results once the screen is destroyed.
     */
    override fun initView() {
        conflictId = intent.getStringExtra("id")
        todoId = intent.getStringExtra("todoId")
        queryId = intent.getStringExtra("queryId")

        // A null payload is ignored and leaves the previous state on screen.
        conflictViewModel.approveInfoResult.observe(this, object : IStateObserver<ConflictDetailDto>(null) {
            override fun onDataChange(conflictDto: ConflictDetailDto?) {

                if (conflictDto == null) {
                    return
                }

                // Stored before bindDetail because bindButtons marks isDiscard on conflictDetail,
                // which must be this same object for showMorePopup to see the flag.
                conflictDetail = conflictDto
                workflowList.clear()
                conflictDto.workflow?.let { workflowList.addAll(it) }
                workflowAdapter?.notifyDataSetChanged()

                bindDetail(conflictDto)

                bindApproveResult(conflictDto.approveResult)

                if (!firstLoad) {
                    // 非首次加载（即处理后刷新）时发送事件
                    EventBus.getDefault().post(ApplyEcent("APPLYDETAIL_OPERATION"))
                }
                // Cleared on the first delivered detail, whether or not an event was posted.
                firstLoad = false

                // 有待办信息时，查询待办状态及上下条待办
                if (!TextUtils.isEmpty(todoId) && !TextUtils.isEmpty(queryId)) {
                    showLoadingDialog()
                    approvalViewModel.fetchTodo(queryId!!, todoId!!)
                }
            }

            // A load error swaps the content for the error view; showErrorView gets an empty
            // string when the throwable has no message. onFailed below does the same with the
            // server's msg.
            override fun onError(e: Throwable?) {

                Logger.error("error " + e?.message)
                binding.llContainer.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                showErrorView(e?.message.orEmpty(), R.drawable.error_47, binding.llContainer)

            }

            override fun onFailed(body: BaseDto<ConflictDetailDto>?) {
                Logger.error("onFailed " + body?.msg)
                binding.llContainer.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                showErrorView(body?.msg.orEmpty(), R.drawable.error_47, binding.llContainer)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })

        // The discard, revoke and approval observers behave alike: success reloads the detail,
        // which, once it arrives, posts the change event because firstLoad is already false;
        // errors and server failures only toast and keep the current screen.
        conflictViewModel.discardResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                loadConflictDetail()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ConflictFlowActivity, e?.message)
            }

            override fun onFailed(body: BaseDto<String>?) {
                ToastUtil.show(this@ConflictFlowActivity, body?.msg)
            }

            // Closes the loader the action opened; the reload that follows opens its own.
            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })

        conflictViewModel.revokeResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                loadConflictDetail()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ConflictFlowActivity, e?.message)
            }

            override fun onFailed(body: BaseDto<String>?) {
                ToastUtil.show(this@ConflictFlowActivity, body?.msg)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })

        conflictViewModel.approvalResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                loadConflictDetail()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ConflictFlowActivity, e?.message)
            }

            override fun onFailed(body: BaseDto<String>?) {
                ToastUtil.show(this@ConflictFlowActivity, body?.msg)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })

        approvalViewModel.todoDetail.observe(this, object : IStateObserver<ApprovalNextDto>(null) {
            override fun onDataChange(data: ApprovalNextDto?) {
                bindNextTodo(data)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ConflictFlowActivity, e?.message)
            }

            override fun onFailed(body: BaseDto<ApprovalNextDto>?) {
                ToastUtil.show(this@ConflictFlowActivity, body?.msg)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    fun bindNextTodo(nextDto: ApprovalNextDto?) {
        nextDto?.let {
            nextTodo = nextDto.nextTodo
            prevTodo = nextDto.prevTodo
            binding.navBar.visibility = View.VISIBLE
            if (nextDto != null && nextDto.nextTodo != null && nextDto.nextTodo!!.id != null) {
                binding.nextText.isSelected = true
                binding.nextIcon.isSelected = true
                binding.nextButton.isClickable = true
            }else{
                binding.nextText.isSelected = false
                binding.nextIcon.isSelected = false
                binding.nextButton.isClickable = false
            }

            if (nextDto != null && nextDto.prevTodo != null && nextDto.prevTodo!!.id != null) {
                binding.prevText.isSelected = true
                binding.prevIcon.isSelected = true
                binding.prevButton.isClickable = true
            }
            else{
                binding.prevText.isSelected = false
                binding.prevIcon.isSelected = false
                binding.prevButton.isClickable = false
            }

            // Written only when total is present; a null total keeps the earlier text and
            // visibility. A total of 3 reads "共3条待处理".
            if (nextDto.total != null) {
                binding.totalText.setText("共" + nextDto.total + "条待处理")
                binding.totalText.visibility = View.VISIBLE
            }

            // 显示待办刷新结果
            // 若当前账号是审批人时，不再显示todo
            if (nextDto.todoStatus == 0) {
                // Status 0 hides the banner. For 1 and 2 it is shown with different text and icon,
                // but only if the user is not the current handler. With currentHandler true, or
                // with any other status, the banner keeps the GONE state that bindButtons set on
                // the last detail bind.
                binding.todoStatusBar.visibility = View.GONE
            }
            else if (1 == nextDto.todoStatus && !currentHandler) {
                binding.todoStatusBar.visibility = View.VISIBLE
                binding.todoStatusText.text = getString(R.string.approval_status_todo_deleted)
                binding.todoStatusIcon.setImageResource(R.drawable.warning_2)
            }
            else if (2 == nextDto.todoStatus && !currentHandler) {
                binding.todoStatusBar.visibility = View.VISIBLE
                binding.todoStatusText.text = getString(R.string.approval_status_todo_handled)
                binding.todoStatusIcon.setImageResource(R.drawable.warning_46)
            }
        }
    }

    // 绑定审批结果
    fun bindApproveResult(approveResult: Int) {

        // Maps the result code to text, colour and icon: 1, 3 and 4 use red2, 2 uses orange, and 0
        // uses grey1 and hides the icon. Any other code reaches the empty else branch and leaves
        // whatever the previous bind showed.
        when (approveResult) {
            1 -> {
                binding.approveResultText.setText(resources.getString(R.string.approval_process_pass))
                binding.approveResultText.setTextColor(ContextCompat.getColor(this, R.color.red2))
                binding.approveResultIcon.setImageResource(R.drawable.agree_red)
                binding.approveResultIcon.visibility = View.VISIBLE
            }
            2 -> {
                binding.approveResultText.setText(resources.getString(R.string.approval_process_ongoing))
                binding.approveResultText.setTextColor(ContextCompat.getColor(this, R.color.orange))
                binding.approveResultIcon.setImageResource(R.drawable.approve_processing)
                binding.approveResultIcon.visibility = View.VISIBLE
            }
            4 -> {
                binding.approveResultText.setText(resources.getString(R.string.approval_process_cancel))
                binding.approveResultText.setTextColor(ContextCompat.getColor(this, R.color.red2))
                binding.approveResultIcon.setImageResource(R.drawable.warning_47)
                binding.approveResultIcon.visibility = View.VISIBLE
            }
            3 -> {
                binding.approveResultText.setText(resources.getString(R.string.approval_process_reject))
                binding.approveResultText.setTextColor(ContextCompat.getColor(this, R.color.red2))
                binding.approveResultIcon.setImageResource(R.drawable.warning_49)
                binding.approveResultIcon.visibility = View.VISIBLE
            }
            0 -> {
                // 未知
                binding.approveResultText.setText(resources.getString(R.string.approval_process_unkown))
                binding.approveResultText.setTextColor(ContextCompat.getColor(this, R.color.grey1))
                binding.approveResultIcon.visibility = View.GONE
            }

            else -> {
            }
        }

    }

    // 绑定按钮类型
    fun bindButtons(conflictDetailDto: ConflictDetailDto) {
        currentHandler = conflictDetailDto.currentHandler

        // 先隐藏待办状态栏
        binding.todoStatusBar.visibility = View.GONE

        // 操作栏始终显示
        binding.operateBar.visibility = View.VISIBLE
        binding.revokeButton.visibility = View.GONE
        // 默认隐藏操作按钮
        binding.actionButtons.visibility = View.GONE
        // 更多操作的弹出按钮
        binding.moreButton.visibility = View.GONE

        // Exits early only when revoke, discard and currentHandler all compare equal to false; the
        // operate bar stays visible but shows no buttons.
        if (conflictDetailDto.isRevokeWorkflow == false
            && conflictDetailDto.isDiscard == false
            && conflictDetailDto.currentHandler == false) {
            binding.actionButtons.visibility = View.GONE
            binding.moreButton.visibility = View.GONE
            return
        }

        // 废弃和撤销操作收敛在moreButton中
        if (conflictDetailDto.isDiscard == true || conflictDetailDto.isRevokeWorkflow == true) {
            binding.moreButton.visibility = View.VISIBLE
        }

        // Only the current handler gets action buttons. buttonType picks the labels and whether
        // reject is shown (types 2, 8 and 9 only); any type outside 1 to 10 leaves the action
        // buttons hidden.
        if (conflictDetailDto.currentHandler == true) {
            when (conflictDetailDto.buttonType) {
                1 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("同意")
                    binding.rejectButton.visibility = View.GONE
                }

                2 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.rejectButton.setText("拒绝")
                    binding.agreeButton.setText("同意")
                    binding.rejectButton.visibility = View.VISIBLE
                }

                // Types 3 and 5 set isDiscard to true on the stored detail and show the more
                // button, so the popup offers discard even when the server sent isDiscard false.
                3 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("重新提交")
                    conflictDetail?.isDiscard = true
                    binding.moreButton.visibility = View.VISIBLE
                    binding.rejectButton.visibility = View.GONE
                }

                4 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("完成盖章")
                    binding.rejectButton.visibility = View.GONE
                }

                5 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("完成盖章")
                    conflictDetail?.isDiscard = true
                    binding.moreButton.visibility = View.VISIBLE
                    binding.rejectButton.visibility = View.GONE
                }

                6 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("完成归档")
                    binding.rejectButton.visibility = View.GONE
                }
                7 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("结束合同")
                    binding.rejectButton.visibility = View.GONE
                }
                // Types 8 and 9 both label agree as "no conflict found"; 8 pairs it with a plain
                // reject and 9 with "conflict confirmed".
                8 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.rejectButton.setText("拒绝")
                    binding.agreeButton.setText("经排查无利冲")
                    binding.rejectButton.visibility = View.VISIBLE
                }
                9 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.rejectButton.setText("确认存在利冲")
                    binding.agreeButton.setText("经排查无利冲")
                    binding.rejectButton.visibility = View.VISIBLE
                }
                10 -> {
                    binding.actionButtons.visibility = View.VISIBLE
                    binding.agreeButton.setText("重新利冲")
                    binding.rejectButton.visibility = View.GONE
                }
            }
        }
    }

    // 初始化待办的静态信息
    fun bindDetail(conflictDetailDto: ConflictDetailDto) {
        // Fills the header, the block for the process type and the file lists, and calls
        // bindButtons last so the buttons match this same detail. The contract number reads "--"
        // when the contract info is null or its number is empty.
        binding.titleText.text = conflictDetailDto.title
        binding.createUserText.text = conflictDetailDto.createUserName
        val contractDetailInfo = conflictDetailDto.contractDetailInfo
        if (contractDetailInfo != null) {
            if (TextUtils.isEmpty(contractDetailInfo.contractNo)) {
                binding.contractNoText.text = "--"
            } else {
                binding.contractNoText.text = contractDetailInfo.contractNo
            }
        } else {
            binding.contractNoText.text = "--"
        }
        // currentProcessType 1 shows only the conflict block and 2 only the contract block; any
        // other value toggles neither block and leaves both as the layout or the previous bind
        // left them.
        if (conflictDetailDto.currentProcessType == 1) { // 利益冲突查询审批单
            binding.typeText.setText("合同审批")
            binding.conflictInfo.conflictBlock.visibility = View.VISIBLE
            binding.contractInfo.contractBlock.visibility = View.GONE

            val conflictInterestInfo = conflictDetailDto.conflictInterestInfo
            conflictInterestInfo?.let { interestInfoDto ->
                if (interestInfoDto.serviceType == 1) {
                    // serviceType 1 is shown as litigation and relabels the party row as the
                    // opposing party; any other value is shown as non-litigation with the
                    // related-party label.
                    binding.conflictInfo.serviceTypeView.setContext("诉讼")
                    binding.conflictInfo.relatedPartyView.setTipText1("对方当事人")
                } else {
                    binding.conflictInfo.serviceTypeView.setContext("非诉")
                    binding.conflictInfo.relatedPartyView.setTipText1("相关方名称")
                }
                // A null or empty customer list hides the row; otherwise the names are joined with
                // StringUtils. The party row below follows the same rule.
                if (interestInfoDto.customerName != null) {
                    if (interestInfoDto.customerName!!.size > 0) {
                        interestInfoDto.customerName?.let {
                            binding.conflictInfo.customerView.setContext(StringUtils.instance.joinWithChineseComma(it))
                        }
                    }
                    else {
                        binding.conflictInfo.customerView.visibility = View.GONE
                    }
                }
                else {
                    binding.conflictInfo.customerView.visibility = View.GONE
                }
                if (interestInfoDto.targetParties != null) {
                    if (interestInfoDto.targetParties!!.size != 0) {
                        interestInfoDto.targetParties?.let {
                            binding.conflictInfo.relatedPartyView.setContext(
                                StringUtils.instance.joinWithChineseComma(it)
                            )
                        }
                    }
                    else{
                        binding.conflictInfo.relatedPartyView.visibility = View.GONE
                    }
                }
                else {
                    binding.conflictInfo.relatedPartyView.visibility = View.GONE
                }
                // An empty or null project name hides the row.
                if (!TextUtils.isEmpty(interestInfoDto.projectName)) {
                    binding.conflictInfo.projectView.setContext(interestInfoDto.projectName!!)
                }
                else{
                    binding.conflictInfo.projectView.visibility = View.GONE
                }
            }
        }
        else if (conflictDetailDto.currentProcessType == 2) { // 合同查询审批单
            binding.typeText.setText("合同审批")
            binding.contractInfo.contractBlock.visibility = View.VISIBLE
            binding.conflictInfo.conflictBlock.visibility = View.GONE

            val detail = conflictDetailDto.contractDetailInfo

            detail?.let {
                // Every row in this block hides itself when its value is null, an empty string or
                // an empty list. Customers whose customerName is null are dropped before joining,
                // so two customers with one nameless show a single name.
                if (it.customerList != null) {
                    if (it.customerList!!.size > 0) {
                        it.customerList?.mapNotNull { c -> c.customerName }?.let { names ->
                            binding.contractInfo.customerView.setContext(StringUtils.instance.joinWithChineseComma(names))
                        }
                    }
                    else {
                        binding.contractInfo.customerView.visibility = View.GONE
                    }
                }
                else {
                    binding.contractInfo.customerView.visibility = View.GONE
                }

                // Same serviceType rule as the conflict block: only 1 is shown as litigation.
                if (it.serviceType == 1) {
                    binding.contractInfo.serviceTypeView.setContext("诉讼")
                } else {
                    binding.contractInfo.serviceTypeView.setContext("非诉")
                }

                if (!TextUtils.isEmpty(it.contractNo)) {
                    binding.contractInfo.contractNoView.setContext(it.contractNo!!)
                }
                else{
                    binding.contractInfo.contractNoView.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(it.businessType)) {
                    binding.contractInfo.businessTypeView.setContext(it.businessType!!)
                }
                else{
                    binding.contractInfo.businessTypeView.visibility = View.GONE
                }

                if (it.departmentName != null)  {
                    if (it.departmentName!!.size > 0) {
                        binding.contractInfo.departmentView.setContext(StringUtils.instance.joinWithChineseComma(it.departmentName!!))
                    }
                    else{
                        binding.contractInfo.departmentView.visibility = View.GONE
                    }
                }
                else{
                    binding.contractInfo.departmentView.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(it.projectSponsorName)) {
                    binding.contractInfo.sponsorView.setContext(it.projectSponsorName!!)
                }
                else{
                    binding.contractInfo.sponsorView.visibility = View.GONE
                }

                if (it.attorneys != null) {
                    if (it.attorneys!!.size > 0) {
                        binding.contractInfo.attorneysView.setContext(StringUtils.instance.joinWithChineseComma(it.attorneys!!))
                    }
                    else{
                        binding.contractInfo.attorneysView.visibility = View.GONE
                    }
                }
                else{
                    binding.contractInfo.attorneysView.visibility = View.GONE
                }

            }
        }

        // File lists are bound for any process type whenever contract info exists; when it is
        // null, both file containers keep their previous state.
        conflictDetailDto.contractDetailInfo?.let { detail ->
            // 文件
            val contractFiles = detail.contractFiles
            if (contractFiles != null && contractFiles.size > 0) {
                // Built once: the adapter wraps contractFileList, a click opens the file's url,
                // name and id in the report viewer, and the spacing decoration is added only here,
                // at creation.
                if (contractFileAdapter == null) {
                    contractFileAdapter = ArchiveFileAdapter(contractFileList)
                    contractFileAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            // position indexes the adapter's current data, which is the list
                            // refilled below on each bind.
                            val fileDto: ArchiveFileDto =adapter.data[position] as ArchiveFileDto
                            LawReportDetailActivity.launchReport(
                                this@ConflictFlowActivity, fileDto.url, fileDto.name, fileDto.id
                            )
                        }
                    })
                    binding.contractInfo.contractFileRecycler.adapter = contractFileAdapter
                    binding.contractInfo.contractFileRecycler.layoutManager =
                        LinearLayoutManager(this)
                    itemSpacing?.let {
                        binding.contractInfo.contractFileRecycler.addItemDecoration(SpaceItemDecoration(it))
                    }
                }

                // Cleared and refilled on every bind, so a reload replaces the files rather than
                // appending to them.
                contractFileAdapter?.data?.clear()
                contractFileAdapter?.addData(contractFiles)

                // The container is toggled only when its state differs; a null or empty file list
                // hides it.
                if (binding.contractInfo.contractFileContainer.visibility == View.GONE) {
                    binding.contractInfo.contractFileContainer.setVisibility(View.VISIBLE)
                }
            }else if(binding.contractInfo.contractFileContainer.visibility == View.VISIBLE){
                binding.contractInfo.contractFileContainer.setVisibility(View.GONE)
            }

            // Stamp files use the same pattern with their own adapter and backing list.
            val contractStampFiles = detail.contractStampFiles
            if (contractStampFiles != null && contractStampFiles.size > 0) {
                if (contractStampFileAdapter == null) {
                    contractStampFileAdapter = ArchiveFileAdapter(contractStampFileList)
                    binding.contractInfo.stampFileRecycler.adapter =
                        contractStampFileAdapter
                    binding.contractInfo.stampFileRecycler.layoutManager =
                        LinearLayoutManager(this)
                    contractStampFileAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            val fileDto: ArchiveFileDto =adapter.data[position] as ArchiveFileDto
                            LawReportDetailActivity.launchReport(
                                this@ConflictFlowActivity, fileDto.url, fileDto.name, fileDto.id
                            )
                        }
                    })
                }
                contractStampFileAdapter?.data?.clear()
                contractStampFileAdapter?.addData(contractStampFiles)
                itemSpacing?.let {
                    binding.contractInfo.stampFileRecycler.addItemDecoration(SpaceItemDecoration(it))
                }

                if (binding.contractInfo.stampFileContainer.visibility == View.GONE) {
                    binding.contractInfo.stampFileContainer.setVisibility(View.VISIBLE)
                }
            }else if(binding.contractInfo.stampFileContainer.visibility == View.VISIBLE){
                binding.contractInfo.stampFileContainer.setVisibility(View.GONE)
            }
        }

        // Called last so the button and banner state match the detail just bound.
        bindButtons(conflictDetailDto)

    }

    /**
     *  "buttonType": 按钮类型：1-同意 2-拒绝和同意 3-重新提交 4-完成盖章 5-完成盖章并废弃 6-完成归档 7-结束合同 8-经排查无利益冲突并拒绝 9-拒绝并确认存在利益冲突 10-重新利冲
     * "isDiscard":              是否可废弃 true-可以废弃 false-不可废弃
     * "isRevokeWorkflow":       是否可撤回申请 true-可以撤回申请 false-不可撤回申请
     */
    fun showApprovalDialog(isAgreed: Boolean) {
        // Does nothing until a detail is loaded. On the agree side, types 1 to 5 and 7 to 9 open
        // an optional-comment dialog that leads to submitApproval(true), 6 opens the archive
        // screen and 10 restarts the conflict check. On the reject side, 2, 8 and 9 require a
        // comment and call submitApproval(false), while 3 and 5 lead to discard. Any other type
        // does nothing.
        conflictDetail?.let {
            if (isAgreed) {
                when (it.buttonType) {
                    1, 2 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "同意",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(true, comment)
                        }

                        dialog.show(supportFragmentManager, "")
                    }

                    3 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "重新提交",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(true, comment)
                        }

                        dialog.show(supportFragmentManager, "")
                    }
                    4,
                    5 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "完成盖章",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(true, comment)
                        }

                        dialog.show(supportFragmentManager, "")
                    }
                    //完成归档
                    6 -> {
                        // Archiving happens on another screen; 601 is the code that
                        // onActivityResult checks before reloading the detail. conflictId is
                        // non-null here because the agree listener checks it first.
                        ClientStampFileActivity.Launcher.start(this,
                            conflictId!!,
                            it.currentProcess,
                            1,
                            601)
                    }
                    // 结束合同
                    7 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "结束合同",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(true, "")
                        }
                        dialog.show(supportFragmentManager, "")
                    }
                    8,
                    9 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "经检查无利冲",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(true, comment)
                        }

                        dialog.show(supportFragmentManager, "")
                    }
                    // 重新利冲
                    10 -> {
                        // Needs the conflict info of the loaded detail; without it the click does
                        // nothing.
                        if (conflictDetail?.conflictInterestInfo == null) {
                            return
                        }
                        val ci = (conflictDetail!!.conflictInterestInfo)
                        val clientList = if (ci!!.customerName != null) ci.customerName as ArrayList<String> else null
                        val opposingList = if (ci.targetParties != null) ci.targetParties as ArrayList<String> else null
                        // 诉讼时对方当事人放在最后一个名单参数，非诉时放在前一个
                        val isLitigation = ci.serviceType == 1
                        // For serviceType 1 the call receives mode 1, the clients, null and then
                        // the opposing parties; for any other value it receives mode 0, the
                        // clients, the opposing parties and then null.
                        AppliConflictActivity.launchWithData(
                            this,
                            if (isLitigation) 1 else 0,
                            clientList,
                            if (isLitigation) null else opposingList,
                            if (isLitigation) opposingList else null,
                            ci.projectName
                        )
                    }
                }
            } else {
                when (it.buttonType) {
                    2, 8 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "拒绝",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（必填）",
                            isNeed = true
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(false, comment)
                        }

                        dialog.show(supportFragmentManager, "")
                    }
                    5 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "废弃合同",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            discard(comment)
                        }
                        dialog.show(supportFragmentManager, "")
                    }

                    3 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "废弃合同",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（选填）",
                            isNeed = false
                        )
                        dialog.setResultListener { comment ->
                            discard(comment)
                        }
                        dialog.show(supportFragmentManager, "")
                    }
                    // Here reject means confirming a conflict: the verdict goes out as false with
                    // a required comment.
                    9 -> {
                        val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                            title = "确认存在利冲",
                            right = "确定",
                            left = "取消",
                            contentHint = "请输入备注说明（必填）",
                            isNeed = true
                        )
                        dialog.setResultListener { comment ->
                            submitApproval(false, comment)
                        }

                        dialog.show(supportFragmentManager, "")
                    }
                }
            }
        }

    }

    /**
     * Builds a fresh popup on every tap and shows the discard and revoke entries according to the
     * stored detail's flags, including an isDiscard forced by bindButtons. It then places the
     * popup above the more button. Discard requires a comment and is not throttled, while revoke
     * here takes an optional comment and is throttled.
     */
    private fun showMorePopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.evmenex_apply_more_menu, null)
        val width = resources.getDimensionPixelSize(R.dimen.more_menu_width)

        val morePopupWindow = PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
        }
        val discardText: AppCompatTextView = popupView.findViewById(R.id.discardText)
        val revokeText: AppCompatTextView = popupView.findViewById(R.id.revokeText)

        if (conflictDetail?.isDiscard == true) {
            discardText.visibility = View.VISIBLE
        } else {
            discardText.visibility = View.GONE
        }

        if (conflictDetail?.isRevokeWorkflow == true) {
            revokeText.visibility = View.VISIBLE
        } else {
            revokeText.visibility = View.GONE
        }

        // currentProcess 2 selects the longer warning about resubmission; every other value, null
        // included, gets the shorter one.
        val tip = if (conflictDetail?.currentProcess == 2) {
            "废弃后，当前审批流程自动撤销，再次提交需要重新利冲，确定继续？"
        } else {
            "废弃后，当前审批流程不可编辑，确定继续？"
        }

        // Each entry dismisses the popup before opening its dialog.
        discardText.setOnClickListener {
            morePopupWindow.dismiss()

            conflictId?.let {
                val dialog = TextInputDialogFragment.newInstance(
                    title = "废弃",
                    describe = tip,
                    right = "确定",
                    left = "取消",
                    contentHint = "请输入备注说明（必填）",
                    isNeed = true
                )
                dialog.setResultListener { comment ->
                    discard(comment)
                }

                dialog.show(supportFragmentManager, "")
            }
        }

        revokeText.setOnClickListener {
            morePopupWindow.dismiss()

            if (ClickThrottle.allowClick()) {
                conflictId?.let {
                    val dialog = TextInputDialogFragment.newInstance(
                        title = "撤回",
                        describe = "撤回后，当前审批流程回退到创建环节，可修改后重新提交，确定继续？",
                        right = "确定",
                        left = "取消",
                        contentHint = "请输入备注说明（选填）",
                        isNeed = false
                    )
                    dialog.setResultListener { comment ->
                        showLoadingDialog()
                        conflictViewModel.revokeContract(conflictId!!, comment)
                    }

                    dialog.show(supportFragmentManager, "")
                }
            }
        }

        // The popup view is measured before it is shown, because its height is WRAP_CONTENT and is
        // needed to place it above the anchor.
        val margin = resources.getDimensionPixelOffset(R.dimen.more_menu_margin)

        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val height = popupView.measuredHeight

        // 计算锚点的屏幕坐标
        val anchorLocation = IntArray(2)
        binding.moreButton.getLocationOnScreen(anchorLocation)
        val anchorY = anchorLocation[1] // 锚点的屏幕y坐标

        // Worked example: with the anchor's top at screen y 1800, a popup height of 300 and a
        // margin of 20, yOff is 1520, so the popup's bottom lands at 1820, margin pixels below the
        // anchor's top edge. x stays 0 with NO_GRAVITY.
        val xOff = 0

        // popup下边缘与锚视图上边缘对齐，再偏移margin
        val yOff = anchorY - height + margin

        morePopupWindow.showAtLocation(
            binding.moreButton,
            Gravity.NO_GRAVITY,
            xOff,
            yOff
        )
    }

    // 提交审批意见
    fun submitApproval(isAgreed: Boolean, comment: String) {
        // Needs both the id and a loaded detail. It sends the detail's currentProcess with the
        // verdict, and reInterestConflict is always null here. The result arrives on
        // approvalResult, which reloads the detail.
        conflictId?.let {

            showLoadingDialog()

            conflictDetail?.let {
                showLoadingDialog()
                conflictViewModel.handleApproval(
                    conflictId!!,
                    isAgreed,
                    comment,
                    it.currentProcess,
                    null,
                )
            }

        }
    }

    /**
     * The result arrives on discardResult, which reloads the detail.
     */
    fun discard(comment: String) {
        // Without an id nothing is sent and no loader is shown.
        conflictId?.let {
            showLoadingDialog()
            conflictViewModel.discardContract(it, comment)
        }

    }

    /**
     * The single reload path, used by initData, every action observer, onActivityResult and
     * onNewIntent. The loader it opens is closed by the detail observer's onDissmiss, and the
     * result drives the whole redraw. It does nothing without an id.
     */
    fun loadConflictDetail() {
        conflictId?.let {
            showLoadingDialog()
            conflictViewModel.fetchApproveInfo(it)
        }

    }

    /**
     * Only request code 601 returning RESULT_OK reloads; a cancelled return leaves the screen
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 601 && resultCode == RESULT_OK) {
            loadConflictDetail()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // 更新intent
        conflictId = intent?.getStringExtra("id")
        loadConflictDetail()
    }

    fun jumpToApproval(todo: ApprovalTodoDto, isPre: Boolean = false) {

        if (todo.businessType == 5) {
            ApprovalDetailActivity.startDetailWithTodo(
                this,
                todo.businessId!!,
                queryId!!,
                todo.id,
                isPre
            )
            finish()
        } else if (todo.businessType == 1) {
            Launcher.startWithTodo(
                this,
                todo.businessId!!,
                queryId!!,
                todo.id,
                isPre
            )
            finish()
        }

        else if (todo.businessType == 2) {
            BillingDetailActivity.start(
                this,
                todo.businessId!!,
                queryId!!,
                todo.id,
                isPre
            )
            finish()
        }


    }
}
