package com.fenverex.dls.ui.approval.view

import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import app.adapter.ArchiveFileAdapter
import app.adapter.WorkflowAdapter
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.ApprovalNextDto
import com.fenverex.dls.dto.ApprovalTodoDto
import com.fenverex.dls.dto.ArchiveFileDto
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.StampDetailDto
import com.fenverex.dls.dto.WorkflowDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.approval.view.billing.BillingDetailActivity
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import app.evmenex.dialog.SpaceItemDecoration
import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.util2.ClickThrottle
import app.util2.DateUtil2
import app.util2.ToastUtil
import app.ui.binding.DetailFormBinding2
import app.comment.ApprovalViewModel
import app.comment.CommentViewModel

/*
 * This activity is responsible for displaying the details of an approval task.
 */
class ApprovalDetailActivity : BaseActivity<DetailFormBinding2>() {

    /**
     * The record fetch and the revoke, discard and submit requests all go through this view model;
     * initView observes its four result LiveData.
     */
    private val stampViewModel : CommentViewModel by viewModels()
    private val nextViewModel : ApprovalViewModel by viewModels()

    /**
     * Record id from the "id" extra. Loads and most actions check it for null and do nothing when
     * it is missing.
     */
    var stampId : String? = null
    var todoId : String? = null
    var queryId : String? = null

    /**
     * Wraps the workflow list itself, so onDataChange refreshes listOne by clearing and refilling
     * workflow and then calling notifyDataSetChanged.
     */
    var workflowAdapter : WorkflowAdapter? = null

    /**
     * Backs listThree; bindForm replaces its items whenever the record has stamp files.
     */
    private var stampFileAdapter : ArchiveFileAdapter? = null

    /**
     * Last record received. It stays null until the first successful response, and submitApproval,
     * showMorePopup and the click handlers read it.
     */
    var stampDetail : StampDetailDto? = null

    /**
     * Backs listTwo; bindForm replaces its items whenever the record has archive files.
     */
    private var archiveFileAdapter : ArchiveFileAdapter? = null

    /**
     * Set by bindNextTodo. While these are null, the previous/next row handlers do nothing.
     */
    private var nextTodo : ApprovalTodoDto? = null
    private var prevTodo : ApprovalTodoDto? = null

    // Indicates whether this is the first load of data.
    private var firstLoad = true

    // Indicates whether the current user is the handler of the approval task.
    private var currentHandler = false

    // The workflow data of the approval task.
    val workflow = arrayListOf<WorkflowDto>()

    // The files related to the approval task.
    private val stampFiles = arrayListOf<ArchiveFileDto>()

    // The files related to the archive of the approval task.
    private val archiveFiles = arrayListOf<ArchiveFileDto>()

    override fun initData() {
        loadStampDetail()
    }

    /**
     * This method initializes the lists and the click listeners for various buttons and actions in the UI.
     * It sets up actions for buttons like "Back", "Approve", "Reject", "Revoke", etc.
     */
    override fun initListener() {
        // "Back" navigation.
        binding.titleBar.setBackClickListener {
            finish()
        }

        // Populate the list of workflow.
        workflowAdapter = WorkflowAdapter(workflow)
        // listOne lists the workflow steps in a vertical layout.
        binding.listOne.layoutManager = LinearLayoutManager(this)
        binding.listOne.adapter = workflowAdapter

        // The same spacing decoration goes on both file lists, listThree and listTwo, and is added
        // only when the dimension resolves; listOne gets no decoration.
        val freeSpace = resources?.getDimensionPixelSize(R.dimen.item_space40)
        if (freeSpace != null) {
            binding.listThree.addItemDecoration(SpaceItemDecoration(freeSpace))
        }
        // The adapter is built over stampFiles, but bindForm changes its items through the
        // adapter's data, so the screen shows whatever the adapter holds.
        stampFileAdapter = ArchiveFileAdapter(stampFiles)
        stampFileAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast relies on the adapter holding ArchiveFileDto items, since both file
                // adapters are built from ArchiveFileDto lists; the file's url, name and id go to
                // the report viewer.
                val fileDto = adapter.data[position] as ArchiveFileDto
                // Open the file detail view.
                LawReportDetailActivity.launchReport(this@ApprovalDetailActivity,fileDto.url,fileDto.name,fileDto.id)
            }

        })

        binding.listThree.layoutManager = LinearLayoutManager(this)
        binding.listThree.adapter = stampFileAdapter

        if (freeSpace != null) {
            binding.listTwo.addItemDecoration(SpaceItemDecoration(freeSpace))
        }
        archiveFileAdapter = ArchiveFileAdapter(archiveFiles)
        binding.listTwo.layoutManager = LinearLayoutManager(this)
        binding.listTwo.adapter = archiveFileAdapter

        // Archive-file taps open the same report viewer as stamp-file taps.
        archiveFileAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val fileDto = adapter.data[position] as ArchiveFileDto
                // Open the file detail view.
                LawReportDetailActivity.launchReport(this@ApprovalDetailActivity,fileDto.url,fileDto.name,fileDto.id)
            }
        })

        binding.apply {
            labelOne.setOnClickListener {
                onActionClicked(this@ApprovalDetailActivity,it)
            }
            labelEight.setOnClickListener {
                onRejectClicked(this@ApprovalDetailActivity,it)
            }
            labelFour.setOnClickListener {
                onRevokeApplyClicked(this@ApprovalDetailActivity,it)
            }
            labelThree.setOnClickListener {
                onMoreClicked(this@ApprovalDetailActivity,it)
            }
            labelSeven.setOnClickListener {
                onApplyStampClicked(this@ApprovalDetailActivity,it)
            }

            labelNine.setOnClickListener {
                onResubmitClicked(this@ApprovalDetailActivity,it)
            }
            rowLayoutTen.setOnClickListener {
                onPrevClicked(this@ApprovalDetailActivity,it)
            }
            rowLayoutNine.setOnClickListener {
                onNextClicked(this@ApprovalDetailActivity,it)
            }
        }
    }

    /**
     * Does nothing, and shows no loading dialog, when stampId is null. Otherwise the loading
     * dialog is hidden by the observer's onDissmiss. It runs on first load, on result 602, on an
     * APPLY_SUCCESS event, and after a successful revoke, approval or discard.
     */
    fun loadStampDetail(){
        val id = stampId
        if (id != null) {
            showLoadingDialog()
            stampViewModel.fetchFileStampInfo(id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 602 is the request code onActionClicked passes to ClientStampFileActivity.start for
        // buttonType 4, so a successful return from that screen reloads the record.
        if (requestCode == 602 && resultCode == Activity.RESULT_OK) {
            loadStampDetail()
        }
    }

    /**
     * Receives events only while registered; initView registers the activity and onDestroy
     * unregisters it. Only the "APPLY_SUCCESS" type triggers a reload.
     */
    @Subscribe
    fun onApplyEnent(applyevent : ApplyEcent){
        // Handle successful application events.
        if (applyevent.type == "APPLY_SUCCESS") {
            // let's refresh the page
            loadStampDetail()
        }
    }

    /**
     * Pairs with the register call in initView, so events stop reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the launch extras, then binds every observer to this activity's lifecycle so callbacks
     * arrive only while the screen is alive.
     */
    override fun initView() {
        stampId = intent.getStringExtra("id")
        todoId = intent.getStringExtra("todoId")
        queryId = intent.getStringExtra("queryId")
        Logger.log("todoId ${todoId}")
        // Register as a subscriber for events.
        EventBus.getDefault().register(this)

        // On error or failure, the scroll content is swapped for an error view in frameContainer
        // that shows the message, or an empty string when there is none.
        stampViewModel.stampInfoResult.observe(this,object : IStateObserver<StampDetailDto>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                binding.frameContainer.visibility = View.VISIBLE
                binding.scrollContainer.visibility = View.GONE
                showErrorView(e?.message.orEmpty(),R.drawable.bg_task_error,binding.frameContainer)
            }

            override fun onFailed(data: BaseDto<StampDetailDto>?) {
                Logger.log("data?.msg ${data?.msg}")
                binding.frameContainer.visibility = View.VISIBLE
                binding.scrollContainer.visibility = View.GONE
                showErrorView(data?.msg.orEmpty(),R.drawable.bg_task_error,binding.frameContainer)
            }

            // The order matters. bindForm runs updateButtons, which sets currentHandler, before
            // the neighbour fetch starts, and bindNextTodo reads currentHandler when that fetch
            // returns.
            override fun onDataChange(data: StampDetailDto?) {
                if (data == null){
                    return
                }
                stampDetail = data
                workflow.clear()
                workflow.addAll(data.workflow)
                workflowAdapter?.notifyDataSetChanged()

                updateApproveResult(data.approveResult)

                bindForm(data)
                // The first load posts nothing. Every later reload posts APPLYDETAIL_OPERATION to
                // EventBus subscribers; this activity's own onApplyEnent ignores that type, so the
                // post does not cause another reload.
                if(!firstLoad){
                    EventBus.getDefault().post(ApplyEcent("APPLYDETAIL_OPERATION"))
                }
                firstLoad = false

                // TextUtils.isEmpty is true for null as well as "", so the `!!` calls below run
                // only on non-empty values. The neighbours are fetched again after every reload.
                if (!TextUtils.isEmpty(todoId) && !TextUtils.isEmpty(queryId)){
                    showLoadingDialog()
                    nextViewModel.fetchTodo(queryId!!,todoId!!)
                }
            }
        } )

        // Both revoke paths, from the footer and from the popup, report here. Success reloads the
        // record; error or failure only shows a toast.
        stampViewModel.revokeResult.observe(this,object : IStateObserver<String>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApprovalDetailActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ApprovalDetailActivity,data?.msg)
            }

            override fun onDataChange(data: String?) {
                loadStampDetail()
            }
        } )

        // Reports the result of every submitApproval call, whether from approve, reject,
        // file-received or resubmit. Success reloads the record so the status and buttons move on.
        stampViewModel.approveResult.observe(this,object : IStateObserver<String>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApprovalDetailActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ApprovalDetailActivity,data?.msg)
            }

            override fun onDataChange(data: String?) {
                loadStampDetail()
            }
        } )

        // Reports the discard request started from the popup; success reloads the record.
        stampViewModel.discardResult.observe(this,object : IStateObserver<String>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApprovalDetailActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ApprovalDetailActivity,data?.msg)
            }

            override fun onDataChange(data: String?) {
                loadStampDetail()
            }
        } )

        // Passes neighbour data to bindNextTodo; error or failure shows a toast and leaves the
        // previous/next row unchanged.
        nextViewModel.todoDetail.observe(this,object :IStateObserver<ApprovalNextDto>(null){
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApprovalDetailActivity,e?.message)
            }

            override fun onFailed(data: BaseDto<ApprovalNextDto>?) {
                ToastUtil.show(this@ApprovalDetailActivity,data?.msg)
            }

            override fun onDataChange(data: ApprovalNextDto?) {
                bindNextTodo(data)
            }
        })
    }

    /**
     * If form is null, no field is touched, but updateButtons still runs on the record.
     */
    fun bindForm(stampDtail: StampDetailDto){
        stampDtail.form?.let {
            binding.labelFifteen.text = it.fileName
            // TextUtils.isEmpty covers both null and "", so either case shows "--".
            if (TextUtils.isEmpty(it.businessNo)){
                binding.labelSix.text = "--"
            }else {
                binding.labelSix.text = it.businessNo
            }

            binding.labelTwo.text = it.handlerName
            // These fields update only for non-null values; a null value leaves the text from the
            // previous bind in place.
            it.fileName?.let {
                binding.stampFormThree.setContext(it)
            }

            it.fileTypeName?.let {
                binding.stampFormFour.setContext(it)
            }

            it.reason?.let {
                binding.stampFormFive.setContext(it)
            }

            // The stamp-file section shows only when the list has at least one item. An empty or
            // null list hides the section but leaves the adapter's old items untouched.
            if (it.stampFiles != null && it.stampFiles!!.size > 0){
                // Clearing before addData replaces the items instead of appending to them on a
                // reload.
                stampFileAdapter?.data?.clear()
                stampFileAdapter?.addData(it.stampFiles!!)
                binding.rowLayoutSix.visibility = View.VISIBLE
            }else {
                binding.rowLayoutSix.visibility = View.GONE
            }

            // Follows the same rule as the stamp files, applied to archive files in rowLayoutTwo.
            if (it.archiveFiles != null && it.archiveFiles!!.size > 0) {
                archiveFileAdapter?.data?.clear()
                archiveFileAdapter?.addData(it.archiveFiles!!)
                binding.rowLayoutTwo.visibility = View.VISIBLE
            }else {
                binding.rowLayoutTwo.visibility = View.GONE
            }

            // A positive deadline is converted to Long and formatted with DateUtil2.dateFormat.
            // Zero or a negative value hides the row inside the let block. The elvis branch runs
            // only when deadline is null, because the let block returns Unit otherwise.
            it.deadline?.let {
                if (it > 0){
                    val time = it.toLong()
                    binding.stampFormTwo.setContext(DateUtil2.formatWith(time,DateUtil2.dateFormat))
                    binding.stampFormTwo.visibility = View.VISIBLE
                }else {
                    binding.stampFormTwo.visibility = View.GONE
                }
            }?:run {
                binding.stampFormTwo.visibility = View.GONE
            }

            // The contract number row is shown with the value when contractNo is non-null and
            // hidden otherwise.
            it.contractNo?.let {
                binding.stampFormOne.setContext(it)
                binding.stampFormOne.visibility = View.VISIBLE
            }?:run{
                binding.stampFormOne.visibility = View.GONE
            }


        }

        // Runs even when form is null, so the buttons always follow the latest record.
        updateButtons(stampDtail)
    }

    /**
     * Maps the status to label text, colour and icon. For example, 2 gives has_disagreed in
     * font_red with ic_refuse, and 0 gives waiting_approval in dark_orange with no icon. Any value
     * outside 0–4 leaves the previous text and icon as they were.
     */
    fun updateApproveResult(approveResult: Int) {
        when(approveResult){
            1->{
                binding.labelThirteen.text = resources.getString(R.string.approval_progress)
                binding.labelThirteen.setTextColor(ContextCompat.getColor(this,R.color.font_black))
                binding.iconFour.setImageResource(R.drawable.ic_history)
                binding.iconFour.visibility = View.VISIBLE
            }
            2->{
                binding.labelThirteen.text = resources.getString(R.string.has_disagreed)
                binding.labelThirteen.setTextColor(ContextCompat.getColor(this,R.color.font_red))
                binding.iconFour.setImageResource(R.drawable.ic_refuse)
                binding.iconFour.visibility = View.VISIBLE
            }
            3->{
                binding.labelThirteen.text = resources.getString(R.string.approval_complete)
                binding.labelThirteen.setTextColor(ContextCompat.getColor(this,R.color.font_black))
                binding.iconFour.setImageResource(R.drawable.ic_complete)
                binding.iconFour.visibility = View.VISIBLE
            }
            4->{
                binding.labelThirteen.text = resources.getString(R.string.archived)
                binding.labelThirteen.setTextColor(ContextCompat.getColor(this,R.color.font_black))
                binding.iconFour.setImageResource(R.drawable.ic_done)
                binding.iconFour.visibility = View.VISIBLE
            }
            0->{
                binding.labelThirteen.text = resources.getString(R.string.waiting_approval)
                binding.labelThirteen.setTextColor(ContextCompat.getColor(this,R.color.dark_orange))
                binding.iconFour.visibility = View.GONE
            }
        }
    }

    /**
     * The agree dialog submits agreeType 1 and the reject dialog submits agreeType 2, each with
     * the entered text as the comment. The two dialogs differ only in their strings and the final
     * flag.
     */
    fun showApproveDialog(isAgree: Boolean) {

        if (isAgree){
            val inputDialog = TextInputDialogFragment.newInstanceWithoutDescribe("同意","取消","确定","请输入备注说明（选填）",false)
            inputDialog.setResultListener {
                submitApproval(1,it)
            }
            inputDialog.show(supportFragmentManager, "")
        }else {
            val inputDialog = TextInputDialogFragment.newInstanceWithoutDescribe("拒绝","取消","确定","请输入备注说明（必填）",true)
            inputDialog.setResultListener {
                submitApproval(2,it)
            }
            inputDialog.show(supportFragmentManager, "")
        }

    }

    /**
     * Every action area is hidden first, and the rules below then reveal only the ones that apply.
     * For example, with currentHandler true and buttonType 2, rowLayoutOne and labelEight show. A
     * buttonType outside 1–5 reveals nothing. rowLayoutFive stays hidden unless bindNextTodo shows
     * it later.
     */
    fun updateButtons(stampDtail: StampDetailDto) {
        currentHandler = stampDtail.currentHandler

        binding.rowLayoutFive.visibility = View.GONE
        binding.labelFour.visibility = View.GONE
        binding.rowLayoutEight.visibility = View.GONE
        binding.rowLayoutOne.visibility = View.GONE
        binding.labelThree.visibility = View.GONE
        // The footer is made visible even when none of the rows inside it ends up shown.
        binding.footerLayout.visibility = View.VISIBLE

        // The "More" entry, labelThree, appears when the record can be discarded or revoked,
        // whether or not the user is the current handler.
        if(stampDtail.isRevokeWorkflow || stampDtail.isDiscard || stampDtail.currentHandler){
            if (stampDtail.currentHandler){
                when(stampDtail.buttonType){
                    1->{
                        binding.rowLayoutOne.visibility = View.VISIBLE
                        binding.labelEight.visibility = View.GONE
                        binding.labelOne.text = "同意"
                    }
                    2->{
                        binding.rowLayoutOne.visibility = View.VISIBLE
                        binding.labelEight.visibility = View.VISIBLE
                        binding.labelOne.text = "同意"
                    }
                    3->{
                        binding.rowLayoutEight.visibility = View.VISIBLE
                    }
                    4->{
                        binding.rowLayoutOne.visibility = View.VISIBLE
                        binding.labelEight.visibility = View.GONE
                        binding.labelOne.text = "完成归档"
                    }
                    5->{
                        binding.rowLayoutOne.visibility = View.VISIBLE
                        binding.labelEight.visibility = View.GONE
                        binding.labelOne.text = "文件已领取"
                    }
                }
            }

            if (stampDtail.isDiscard || stampDtail.isRevokeWorkflow){
                binding.labelThree.visibility = View.VISIBLE
            }
        }else {
            binding.labelThree.visibility = View.GONE
            binding.rowLayoutOne.visibility = View.GONE
        }
    }

    /**
     * Silently skips the request unless both the record and the id are present. currentProcess is
     * sent as text, agreeType as "1" or "2", and the entered remark as the content.
     */
    fun submitApproval(agreeType: Int,conetnt: String){
        val detail = stampDetail
        val id = stampId
        if (detail != null && id != null){
            stampViewModel.submitApproval(id,detail.currentProcess.toString(),agreeType.toString(),conetnt,null)
        }
    }

    /**
     * Null data changes nothing. An arrow counts as available only when the neighbour has a
     * non-null id; isSelected drives its styling and isClickable controls whether the row reacts.
     */
    fun bindNextTodo(data: ApprovalNextDto?) {
        data?.let {
            nextTodo = it.nextTodo
            prevTodo = it.prevTodo
            binding.rowLayoutThree.visibility = View.VISIBLE

            if (it.nextTodo?.id != null){
                binding.iconOne.isSelected = true
                binding.labelEleven.isSelected = true
                binding.rowLayoutNine.isClickable = true
            }else {
                binding.iconOne.isSelected = false
                binding.labelEleven.isSelected = false
                binding.rowLayoutNine.isClickable = false
            }

            if (it.prevTodo?.id != null){
                binding.iconTwo.isSelected = true
                binding.labelTwelve.isSelected = true
                binding.rowLayoutTen.isClickable = true
            }else {
                binding.iconTwo.isSelected = false
                binding.labelTwelve.isSelected = false
                binding.rowLayoutTen.isClickable = false
            }

            // A null total leaves labelFive as it was.
            it.total?.let {
                binding.labelFive.text = "共$it"+"条待处理"
                binding.labelFive.visibility = View.VISIBLE
            }

            // For 0 the badge is hidden; for 1 or 2 it is shown only to a user who is not the
            // current handler. In any other case it stays as updateButtons left it, which is
            // hidden.
            if (it.todoStatus == 0){
                binding.rowLayoutFive.visibility = View.GONE
            }else if (1 == it.todoStatus && !currentHandler){
                binding.rowLayoutFive.visibility = View.VISIBLE
                binding.labelTen.text = getString(R.string.required_approve)
                binding.iconThree.setImageResource(R.drawable.ic_todo)
            }else if (2 == it.todoStatus && !currentHandler){
                binding.rowLayoutFive.visibility = View.VISIBLE
                binding.labelTen.text = getString(R.string.has_approved)
                binding.iconThree.setImageResource(R.drawable.ic_approved)
            }
        }
    }

    /**
     * Builds a new PopupWindow on each call. The discard and revoke entries follow stampDetail's
     * isDiscard and isRevokeWorkflow flags, and both are hidden while the record is null.
     */
    private fun showMorePopup() {
        Logger.log("showPopup")
        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_detail_more, null)
        val popupWidth = resources.getDimensionPixelSize(R.dimen.more_operation_width)
        val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, popupWidth, popupHeight)
        popupWindow.isOutsideTouchable = true

        val discardButton = popupView.findViewById<AppCompatTextView>(R.id.discard_btn)
        val withdrawButton = popupView.findViewById<AppCompatTextView>(R.id.revoke_btn)

        if (stampDetail != null && stampDetail!!.isDiscard){
            discardButton.visibility = View.VISIBLE
        }else {
            discardButton.visibility = View.GONE
        }

        if (stampDetail != null && stampDetail!!.isRevokeWorkflow){
            withdrawButton.visibility = View.VISIBLE
        }else {
            withdrawButton.visibility = View.GONE
        }

        discardButton.setOnClickListener {
            onDiscardClicked(popupWindow,this,it)
        }

        // Looks up the same revoke_btn view as withdrawButton.
        popupView.findViewById<AppCompatTextView>(R.id.revoke_btn).setOnClickListener {
            onRevokeClicked(popupWindow,this,it)
        }

        var res = resources.getDimensionPixelOffset(R.dimen.base_space)

        // Measuring with UNSPECIFIED gives the popup's real height before it is shown, because
        // WRAP_CONTENT has no size until layout.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val popupHeight1 = popupView.measuredHeight

        val location = IntArray(2)
        binding.labelThree.getLocationOnScreen(location)

        // Place the popup right above the "More" button.
        val y = location[1] - popupHeight1 + res

        popupWindow.showAtLocation(binding.labelThree, Gravity.NO_GRAVITY, 0, y)
    }

    /**
     * The companion holds the launch helpers and the click handlers; the handlers take the
     * activity as a parameter because the companion has no instance.
     */
    companion object {

        fun startDetail(act : Activity,id: String){
            val intent = Intent(act,ApprovalDetailActivity::class.java)
            intent.putExtra("id",id)
            act.startActivity(intent)
        }

        /**
         * With isPre set, the next screen slides in from the top; otherwise the default transition
         * plays.
         */
        fun startDetailWithTodo(act : Activity,id: String,queryId: String?,todoId: String?,isPre :Boolean = false){
            val intent = Intent(act,ApprovalDetailActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("queryId",queryId)
            intent.putExtra("todoId",todoId)
            Logger.log("todoid ${todoId}")
            act.startActivity(intent)

            if (isPre){
                act.overridePendingTransition(R.anim.slide_in_from_top,R.anim.slide_out_to_bottom)
            }
        }

        /**
         * Handles the click of the approve button on the UI.
         *
         * Depending on the button type and the state, it takes appropriate actions.
         */
        private fun onActionClicked(activity: ApprovalDetailActivity, view: View){
            // Behaviour depends on buttonType. Type 4 opens ClientStampFileActivity with request
            // code 602, type 5 shows a confirmation dialog that submits agreeType 1, and any other
            // type opens the approve dialog.
            if (ClickThrottle.allowClick()){
                val detail = activity.stampDetail
                if (detail != null && detail.buttonType == 4){
                    ClientStampFileActivity.start(activity,activity.stampId!!,activity.stampDetail!!.currentProcess,2,602)
                }else if (activity.stampDetail != null && activity.stampDetail!!.buttonType == 5){
                    val inputDialog = TextInputDialogFragment.newInstanceWithoutDescribe("确认文件已领取?","取消","确定","请输入备注说明（选填）",false)
                    inputDialog.setResultListener {
                        activity.submitApproval(1,it)
                    }
                    inputDialog.show(activity.supportFragmentManager, "")
                }else{
                    // Show the approval dialog.
                    activity.showApproveDialog(true)
                }
            }
        }

        /**
         * Handles the click of the reject button on the UI.
         *
         */
        private fun onRejectClicked(activity: ApprovalDetailActivity, view: View) {
            // The throttle drops rapid repeat taps; otherwise the reject dialog opens, and it
            // submits agreeType 2.
            if (ClickThrottle.allowClick()){
                // Show the rejection dialog.
                activity.showApproveDialog(false)
            }
        }

        /**
         * Handles the click of the "Revoke Application" button on the UI.
         * Displays a confirmation dialog for revoking the application.
         */
        private fun onRevokeApplyClicked(activity: ApprovalDetailActivity, view: View) {
            // The confirmed remark is sent with revokeFileStamp, and the result arrives at the
            // revokeResult observer.
            if (ClickThrottle.allowClick()){
                val id = activity.stampId
                if (id != null){
                    // Show the "Revoke Application" dialog.
                    val inputDialog = TextInputDialogFragment.newInstance("您确定要撤回申请吗","撤回后，当前审批流程回退到创建环节，可修改后重新提交，确定继续？","取消","确定","请输入备注说明（选填）",false)
                    inputDialog.setResultListener {
                        activity.showLoadingDialog()
                        activity.stampViewModel.revokeFileStamp(activity.stampId!!,it)
                    }

                    inputDialog.show(activity.supportFragmentManager, "")
                }
            }
        }

        private fun onMoreClicked(activity: ApprovalDetailActivity, view: View) {
            activity.showMorePopup()
        }

        /**
         * The record reloads when an APPLY_SUCCESS event reaches onApplyEnent.
         */
        private fun onApplyStampClicked(activity: ApprovalDetailActivity, view: View) {
            if (ClickThrottle.allowClick()){
                val id = activity.stampId
                if (id != null){
                    // Navigate to the "Apply Stamp" activity.
                    ApplyStampActivity.startWithId(activity,id)
                }
            }
        }

        /**
         * Handles the click of the "Discard" button on the UI.
         * Displays a confirmation dialog for discarding the document.
         */
        private fun onDiscardClicked(popupWindow: PopupWindow, activity: ApprovalDetailActivity, view: View) {
            // Dismiss the popup menu.
            popupWindow.dismiss()

            // The popup is dismissed before the id check, so it closes even when no dialog
            // follows. The confirmed remark goes to discardFileStamp, which reports to
            // discardResult.
            val id = activity.stampId
            if (id != null){
                // Show the "Discard" dialog.
                val inputDialog = TextInputDialogFragment.newInstance("废弃","废弃后，当前审批流程不可编辑，确定继续？","取消","确定","请输入备注说明（必填）",true)
                inputDialog.setResultListener {
                    activity.showLoadingDialog()
                    activity.stampViewModel.discardFileStamp(activity.stampId!!,it)
                }
                inputDialog.show(activity.supportFragmentManager, "")
            }
        }

        /**
         * Sends the same revoke request as onRevokeApplyClicked. The popup is dismissed before the
         * throttle check, so it closes even when the tap is dropped.
         */
        private fun onRevokeClicked(popupWindow: PopupWindow, activity: ApprovalDetailActivity, view: View){
            // Dismiss the popup menu.
            popupWindow.dismiss()

            if (ClickThrottle.allowClick()){
                val id = activity.stampId
                if (id != null){
                    val inputDialog = TextInputDialogFragment.newInstance("撤回","撤回后，当前审批流程回退到创建环节，可修改后重新提交，确定继续？","取消","确定","请输入备注说明（选填）",false)
                    inputDialog.setResultListener {
                        activity.showLoadingDialog()
                        activity.stampViewModel.revokeFileStamp(activity.stampId!!,it)
                    }

                    inputDialog.show(activity.supportFragmentManager, "")
                }
            }
        }

        /**
         * Handles the "Resubmit" button click action.
         */
        private fun onResubmitClicked(activity: ApprovalDetailActivity, view: View) {
            // Resubmitting sends agreeType "1" through the same submitApproval request, so its
            // result arrives at the approveResult observer and reloads the record.
            val detail = activity.stampDetail
            val id = activity.stampId
            if (detail != null && id != null){
                // Show the resubmission dialog.
                val inputDialog = TextInputDialogFragment.newInstanceWithoutDescribe("重新提交","取消","确定","请输入备注说明（选填）",false)
                inputDialog.setResultListener {
                    activity.showLoadingDialog()
                    activity.stampViewModel.submitApproval(id,activity.stampDetail?.currentProcess.toString(),"1",it,null)
                }
                inputDialog.show(activity.supportFragmentManager, "")
            }
        }

        /**
         * Passes isPre as true so the previous item slides in from the top; onNextClicked keeps
         * the default.
         */
        private fun onPrevClicked(activity: ApprovalDetailActivity, view: View) {
            val prev = activity.prevTodo
            if (prev != null){
                activity.dispatchTodo(prev,true)
            }
        }

        private fun onNextClicked(activity: ApprovalDetailActivity, view: View) {
            val next = activity.nextTodo
            if (next != null){
                activity.dispatchTodo(next)
            }
        }

    }

    fun dispatchTodo(todo: ApprovalTodoDto, isPre: Boolean = false){
        if (todo.businessType == 5){
            startDetailWithTodo(this,todo.businessId!!,queryId!!,todo.id,isPre)
            finish()
        }else if (todo.businessType == 1){
            ConflictFlowActivity.startWithTodo(this,todo.businessId!!,queryId!!,todo.id,isPre)
            finish()
        }else if (todo.businessType == 2){
            BillingDetailActivity.start(this,todo.businessId!!,queryId!!,todo.id,isPre)
            finish()
        }
    }
}
