/*
 * Builds and submits a seal application form, either as a new application or, when the launching
 * Intent carries an "id" extra, as an edit of an existing one that is first loaded and used to
 * fill the form. initView registers observers on four view models, initListener wires the views
 * and creates the file adapter, and initData starts the load for edit mode. Attaching a file runs
 * storage permission, then the document chooser, then onActivityResult and onFileSelected (MD5 and
 * path), then fetchUploadUrl, an optional raw POST in uploadFile, then saveUploadFile, whose
 * result adds a row to the adapter. fileMd5, fileName and filePath carry the latest selection
 * across these asynchronous steps. The observers use approvalFileAdapter, which is assigned only
 * in initListener, so no result may reach them before initListener has run.
 */
package com.fenverex.dls.ui.approval.view

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

import app.upload3.FileViewModel
import app.upload3.ListViewModel

import app.util2.DateUtil2
import app.util2.FileUtils2
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ConstractDto
import com.fenverex.dls.dto.FileDto
import com.fenverex.dls.dto.StampDetailDto
import com.fenverex.dls.dto.StampTypeDto
import com.fenverex.dls.dto.UploadFileDto
import com.fenverex.dls.dto.UserDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.net.BackendSetting
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.addAfterTextChangedListener
import com.fenverex.dls.ui.timeing.view.FileTypeSelFragment
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import com.fenverex.dls.ui.workbench.view.CalendarDialogFragment

import app.adapter.FileTypeAdapter
import app.comment.ApprovalViewModel
import app.comment.CommentViewModel
import app.ui.binding.DetailFormBinding

import org.greenrobot.eventbus.EventBus
import permission.PermissionCallback
import log.Logger
import permission.PermissionBuilder

import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ApplyStampActivity : BaseActivity<DetailFormBinding>() {
    /**
     * Created in initListener around selectedFiles; it is the single list of attached files that
     * submitApproval sends and counts.
     */
    private lateinit var approvalFileAdapter: FileTypeAdapter
    /**
     * The selected type. Its key goes into both submit requests, and its type value ("1", "2" or
     * "3") decides in applyStampType which approver rows are visible.
     */
    private var stampType: StampTypeDto? = null
    /**
     * Set from a picker result or from the loaded form, and cleared by the row's close button;
     * submit requires it only while recordStart is visible.
     */
    private var finalizerUser: UserDto? = null
    /**
     * Same life cycle as finalizerUser, but tied to the recordNote row.
     */
    private var partnerUser: UserDto? = null
    /**
     * Only its id is sent on submit; the whole object is handed back to the contract picker so the
     * current choice can be preselected.
     */
    private var contract: ConstractDto? = null
    /**
     * Kept from the edit-mode load, because its currentProcess is passed when the edited
     * application is resubmitted.
     */
    private var stampDetail: StampDetailDto? = null
    /**
     * Read from the "id" extra in initView. Non-null means edit mode: initData loads the record
     * and submitApproval takes the edit path.
     */
    private var approvalId: String? = null
    private val selectedFiles: MutableList<FileDto> = mutableListOf<FileDto>()

    /**
     * These three hold only the most recent selection. A second selection made before the first
     * upload finishes overwrites them, and both later steps then read the new values.
     */
    private var fileMd5 = ""
    private var fileName = ""
    private var filePath = ""
    private val uploadViewModel: FileViewModel by viewModels()
    private val stampFormViewModel: ApprovalViewModel by viewModels()
    private val stampApplyViewModel: CommentViewModel by viewModels()
    private val stampTypeViewModel: ListViewModel by viewModels()
    /**
     * Scratch list reused for every user picker launch. It is cleared and refilled before each
     * launch, so it only carries the preselection.
     */
    private val selectedUsers = ArrayList<UserDto>()
    /**
     * Request codes for the pickers. They differ from 2 (document chooser) and 1025, which
     * onActivityResult checks first.
     */
    private val FINALIZER_USER_REQUEST_CODE = 110
    private val PARTNER_USER_REQUEST_CODE = 111
    private val CCUSER_USER_REQUEST_CODE = 112
    private val CONTRACT_REQUEST_CODE = 120

    override fun initView() {
        // Read before the observers are registered, so initData, which runs later, can see it.
        approvalId = intent.getStringExtra("id")
        // New-application path. On success a non-null result is passed to
        // ApprovalDetailActivity.startDetail as the record id, and the screen finishes whether or
        // not a result came back.
        stampFormViewModel.stampApplicationResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApplyStampActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ApplyStampActivity, data?.msg)
            }

            override fun onDataChange(data: String?) {
                ToastUtil.showIconToast(this@ApplyStampActivity, "提交成功", null, 0)
                // Posted before finish so subscribers to ApplyEcent on the default bus hear of the
                // new application.
                EventBus.getDefault().post(ApplyEcent("APPLY_SUCCESS"))
                if (data != null) {
                    ApprovalDetailActivity.startDetail(this@ApplyStampActivity, data)
                }
                finish()
            }
        })

        // Result of the edit path. Errors and failures here show their message and close the
        // loading dialog.
        stampApplyViewModel.approveResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(stampDtail: String?) {
                ToastUtil.show(this@ApplyStampActivity, "提交成功")
                EventBus.getDefault().post(ApplyEcent("APPLY_SUCCESS"))
                finish()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApplyStampActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(this@ApplyStampActivity, data?.msg)
            }

        })

        // Result of uploadViewModel.fetchUploadUrl(md5). An empty result skips the HTTP upload and goes
        // straight to sync. A non-empty result is used as the URL that the raw file bytes are
        // POSTed to, and sync runs after that POST returns 200.
        uploadViewModel.uploadUrlState.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(it: Throwable?) {
                ToastUtil.show(this@ApplyStampActivity, it?.message)
            }

            override fun onFailed(it: BaseDto<String>?) {
                ToastUtil.show(this@ApplyStampActivity, it?.msg)
            }

            override fun onDataChange(data: String?) {
                if (TextUtils.isEmpty(data)) {
                    showLoadingDialog()
                    uploadViewModel.saveUploadFile(fileMd5, fileName)
                } else {
                    Logger.log("上传文件 data $data")
                    uploadFile(data!!, filePath)
                }
            }
        })

        // Last step of an upload. The saved name and fileId are joined with fileMd5 and filePath
        // from the latest selection. The fourth argument here is the local filePath, whereas
        // loaded files pass null there and their server url last, which is what the item click
        // listener tells apart.
        uploadViewModel.savedFileState.observe(this, object : IStateObserver<UploadFileDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(it: Throwable?) {
                ToastUtil.show(this@ApplyStampActivity, it?.message)
            }

            override fun onFailed(data: BaseDto<UploadFileDto>?) {
                ToastUtil.show(this@ApplyStampActivity, data?.msg)
            }

            override fun onDataChange(data: UploadFileDto?) {
                if (data != null) {
                    val fileDto = FileDto(fileMd5, data.name, data.fileId, filePath, data.name, data.fileId)
                    approvalFileAdapter.addData(fileDto)
                }
            }
        })

        // Fills the form in edit mode. Errors and failures are ignored apart from closing the
        // loading dialog, so the form simply stays empty.
        stampApplyViewModel.stampInfoResult.observe(this, object : IStateObserver<StampDetailDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onDataChange(stampDtail: StampDetailDto?) {
                if (stampDtail != null) {
                    stampDetail = stampDtail
                    val form = stampDtail.form
                    if (form != null) {
                        binding.nameInput.setText(form.fileName)
                        binding.textStart.setText(form.fileTypeName)
                        binding.numberInput.setText(form.reason)
                        // contractNo is shown first; when both contractId and contractName exist,
                        // the name below replaces it.
                        form.contractNo?.let {
                            binding.recordEnd.setRightText(it)
                        }
                        // Loaded files get no MD5 or local path, so tapping them opens the remote
                        // url.
                        form.stampFiles?.let {
                            for (file in it) {
                                val fileDto = FileDto(null, null, file.id, null, file.name, file.url)
                                approvalFileAdapter.addData(fileDto)
                            }
                        }
                        binding.personView.setData(form.ccUser as ArrayList<UserDto>)
                        if (form.contractId != null && form.contractName != null) {
                            binding.recordEnd.setRightText(form.contractName!!)
                            // Only name and id are filled, which is all that submit (contract.id)
                            // and the contract picker need.
                            contract = ConstractDto(null, null, null, form.contractName, null, form.contractId, null, null, true)
                        }
                        // This first builds a partial type holding only key and name. loadAll then
                        // fetches the full list so the matching entry's type value can set the
                        // approver rows.
                        if (form.fileType != null && form.fileTypeName != null) {
                            stampType = StampTypeDto(form.fileType.toString(), form.fileTypeName, null)
                            binding.textStart.setText(form.fileTypeName)
                            showLoadingDialog()
                            stampTypeViewModel.loadAll()
                        }
                        if (form.partnerUserName != null && form.partnerUserId != null) {
                            binding.recordNote.setRightText(form.partnerUserName!!)
                            binding.recordNote.visibility = View.VISIBLE
                            // Only name and id are set; the id is what submitApproval sends as
                            // partnerUserId.
                            partnerUser = UserDto(null, form.partnerUserName, form.partnerUserId, null, null)
                        }
                        if (form.finalizerUserId != null && form.finalizerUserName != null) {
                            binding.recordStart.setRightText(form.finalizerUserName!!)
                            binding.recordStart.visibility = View.VISIBLE
                            finalizerUser = UserDto(null, form.finalizerUserName, form.finalizerUserId, null, null)
                        }
                        // Only a positive deadline is shown. If it is zero or missing the row
                        // stays empty, so a resubmit sends no deadline.
                        if (form.deadline != null && form.deadline!! > 0) {
                            binding.recordTime.setRightText(DateUtil2.formatWith(form.deadline!!, DateUtil2.getDateFormat()))
                        }
                    }
                }
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<StampDetailDto>?) {

            }
        })

        // Replaces the partial stampType with the first list entry whose key matches, then applies
        // it to the rows. If nothing matches, the partial type stays and row visibility is left as
        // it was.
        stampTypeViewModel.state.observe(this, object : IStateObserver<List<StampTypeDto>>(null) {
            override fun onDataChange(data: List<StampTypeDto>?) {
                data?.let {
                    for (type in data) {
                        if (stampType?.key == type.key) {
                            stampType = type
                            applyStampType(stampType!!)
                            break
                        }
                    }
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ApplyStampActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<List<StampTypeDto>>?) {
                ToastUtil.show(this@ApplyStampActivity, data?.msg)
            }
        })
    }

    /**
     * Also creates approvalFileAdapter, so it must run before any observer adds files.
     */
    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }

        // The limit of 10 counts every adapter row, including files loaded from an existing
        // application.
        binding.textLabel.setOnClickListener {
            if (approvalFileAdapter.data.size < 10) {
                requestStoragePermission()
            } else {
                ToastUtil.show(this, "最多只能上传10个文件")
            }
        }

        binding.recordEnd.setOnClickListener {
            CheckContractActivity.startWithDto(this, CONTRACT_REQUEST_CODE, contract)
        }
        // Clears only the stored contract, so a cleared contract is left out of the next submit.
        binding.recordEnd.setCloseClickListener {
            contract = null
        }

        binding.personView.setOnClickListener {
            // Preselects the people currently shown in personView. The CC result comes back in
            // onActivityResult and replaces that view's data.
            selectedUsers.clear()
            selectedUsers.addAll(binding.personView.personData)
            CheckUserActivity.startWithData(this, CCUSER_USER_REQUEST_CODE, selectedUsers)
        }

        binding.recordNote.setOnClickListener {
            selectedUsers.clear()
            if (partnerUser != null) {
                selectedUsers.add(partnerUser!!)
            }
            CheckUserActivity.startWithData(this, PARTNER_USER_REQUEST_CODE, selectedUsers)
        }
        binding.recordNote.setCloseClickListener {
            partnerUser = null
        }

        binding.recordStart.setCloseClickListener {
            finalizerUser = null
        }

        binding.recordStart.setOnClickListener {
            selectedUsers.clear()
            if (finalizerUser != null) {
                selectedUsers.add(finalizerUser!!)
            }
            CheckUserActivity.startWithData(this, FINALIZER_USER_REQUEST_CODE, selectedUsers)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter wraps selectedFiles; later changes go through addData and removeAt on the
        // adapter.
        approvalFileAdapter = FileTypeAdapter(selectedFiles)

        approvalFileAdapter.setOnItemClickListener { adapter, view, position ->
            val fileDto = adapter.data[position] as FileDto
            // 文件
            if (!TextUtils.isEmpty(fileDto.localPath)) {
                LawReportDetailActivity.launchWithType(this, fileDto.localPath, fileDto.fileName, 1, fileDto.fileId)
            } else {
                LawReportDetailActivity.launchReport(this, fileDto.url, fileDto.name, fileDto.fileId)
            }
        }
        binding.recyclerView.adapter = approvalFileAdapter
        // Only taps on R.id.right_image in a row reach the child listener, and each one removes
        // that row.
        approvalFileAdapter.addChildClickViewIds(R.id.right_image)
        approvalFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            approvalFileAdapter.removeAt(position)
        }

        binding.recordTime.setOnClickListener {
            val text = binding.recordTime.getRightText()
            // The label text is parsed back to milliseconds so the calendar opens on the current
            // value; -1 is passed when the row is empty.
            var time = -1L
            if (!TextUtils.isEmpty(text)) {
                time = DateUtil2.parseTime(text!!, DateUtil2.getDateFormat())
            }
            var dialog = CalendarDialogFragment.newInstance(time, "");
            dialog.show(supportFragmentManager, "");
            dialog.setDateSelectedListener { time ->
                binding.recordTime.setRightText(DateUtil2.formatWith(time, DateUtil2.getDateFormat()))
            }
        }

        binding.textStart.setOnClickListener {
            // The current type is passed in for preselection. A pick updates the label and,
            // through applyStampType, both stampType and the approver rows.
            val dialog = FileTypeSelFragment.newInstance(stampType, "");
            dialog.show(supportFragmentManager, "");
            dialog.setOnTypeSelectedListener {
                binding.textStart.setText(it.value)
                applyStampType(it)
            }
        }

        binding.listLayout.setOnClickListener {
            submitApproval();
        }

        binding.nameInput.addAfterTextChangedListener {
            // Only a warning toast. Nothing here shortens the text or blocks submit.
            if (it.length >= 200) ToastUtil.show(this, "文件名称不能超过200个字")
        }

        binding.numberInput.addAfterTextChangedListener {
            if (it.length >= 500) ToastUtil.show(this, "申请事由不能超过500个字")
        }
    }

    /**
     * Checks name, type, reason, files, then the visible approver rows, in that order; the first
     * failure shows a toast and stops. Trimmed text is what gets sent.
     */
    private fun submitApproval() {
        val name = binding.nameInput.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "请输入文件名称")
            return
        }

        if (stampType == null) {
            ToastUtil.show(this, "请选择文件类型")
            return
        }

        val stampSource = binding.numberInput.text.toString().trim()
        if (TextUtils.isEmpty(stampSource)) {
            ToastUtil.show(this, "请输入申请事由")
            return
        }

        if (approvalFileAdapter.data.size == 0) {
            ToastUtil.show(this, "请上传盖章文件")
            return
        }

        if (stampType != null) {
            // Required approvers follow row visibility. For example, type "2" shows only
            // recordNote, so a partner is required and a finalizer is not. A user chosen earlier
            // for a row that is now hidden is not cleared and is still sent.
            if (binding.recordStart.visibility == View.VISIBLE) {
                if (finalizerUser == null) {
                    ToastUtil.show(this, "请选择审批定稿人")
                    return
                }
            }

            if (binding.recordNote.visibility == View.VISIBLE) {
                if (partnerUser == null) {
                    ToastUtil.show(this, "请选择审批合伙人")
                    return
                }
            }
        }


        val deaddTime = binding.recordTime.getRightText()
        // Empty label gives null, and null leaves deadline out of both requests.
        val deaddAt = if (TextUtils.isEmpty(deaddTime)) null else DateUtil2.parseTime(deaddTime!!, DateUtil2.getDateFormat())
        val ccUserIds = ArrayList<String>()
        val list = binding.personView.personData
        // Users without a userId are skipped, so ccUserIds can be shorter than the shown list.
        if (list.size > 0) {
            for (user in list) {
                user.userId?.let {
                    ccUserIds.add(it)
                }
            }
        }

        val contractId = contract?.id
        // 使用id判断，如果是此页面重新编辑则走编辑接口，如果是首次新建则走提交申请
        if (approvalId != null) {
            // Optional keys are only put in the map when their value is non-null, so the server
            // sees them as absent rather than null. urgentStatus is always "1", the same value the
            // new path sends.
            val reqBody = HashMap<String, Any?>()
            reqBody["fileName"] = name
            stampType?.key?.let { reqBody["fileType"] = it }
            reqBody["urgentStatus"] = "1"
            contractId?.let { reqBody["contractId"] = contractId }
            reqBody["reason"] = stampSource
            deaddAt?.let { reqBody["deadline"] = it }
            finalizerUser?.userId?.let { reqBody["finalizerUserId"] = it }
            partnerUser?.userId?.let { reqBody["partnerUserId"] = it }
            // The adapter's FileDto rows are sent as they are, loaded and newly uploaded files
            // alike.
            reqBody["stampFiles"] = approvalFileAdapter.data
            reqBody["ccUserIds"] = ccUserIds

            // The edit request is only sent after the remark dialog is confirmed. Its text is
            // passed as the remark, and cancelling sends nothing.
            val addtionDialog = TextInputDialogFragment.newInstanceWithoutDescribe("提交", "取消", "确定", "请输入备注说明（选填）", false)
            addtionDialog.setResultListener {
                showLoadingDialog()
                stampApplyViewModel.submitApproval(approvalId!!, stampDetail?.currentProcess.toString(), "1", it, reqBody)
            }
            addtionDialog.show(supportFragmentManager, "")
        } else {
            // The loading dialog is shown before the call; the stampApplicationResult observer
            // closes it.
            showLoadingDialog()
            stampType?.key?.let {
                stampFormViewModel.submitStampApplication(
                        name,
                        it,
                        "1",
                        contractId,
                        stampSource,
                        deaddAt,
                        finalizerUser?.userId,
                        partnerUser?.userId,
                        ccUserIds,
                        approvalFileAdapter.data
                )
            }
        }
    }

    /**
     * Only with an id: the existing application loads, and its result arrives in the stampInfoResult
     * observer.
     */
    override fun initData() {
        approvalId?.let {
            showLoadingDialog()
            stampApplyViewModel.fetchFileStampInfo(it)
        }
    }


    // 文件选择器
    private fun openFileChooser() {
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf(
                "application/pdf",
                "application/msword", // Word 文档
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .doc & .docx
                "application/vnd.ms-works",
                "application/vnd.ms-powerpoint", // PPT 文档
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel",   // Excel文件
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  // .xls & .xlsx
                "text/plain", // 文本文件
                "image/*" // 图片格式
        )
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "*/*"
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Intent.ACTION_OPEN_DOCUMENT)
        startActivityForResult(intent, 2)
    }

    private fun requestStoragePermission() {
        // Only a grant opens the chooser; a denial does nothing further.
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", object : PermissionCallback {
            override fun onGranted() {
                openFileChooser()
            }

            override fun onDenied() {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the screen comes back with 1025, write-storage permission is checked again and the
        // chooser opens only if it is now granted.
        if (requestCode == 1025) {
            val hasPermission = PermissionBuilder.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPermission) {
                openFileChooser();
            }
            return;
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // A chooser result is handled only with RESULT_OK and a non-null Uri, so a cancelled
            // pick does nothing.
            data?.data?.also { uri ->
                onFileSelected(uri)
                Logger.log("uri $uri")
            }
        } else {
            if (requestCode == FINALIZER_USER_REQUEST_CODE && resultCode == RESULT_OK) {
                var user: UserDto? = null;
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        // All user pickers use the "RESULT_DATA_USERDTO" key: one parcelable for
                        // finalizer and partner, an ArrayList for CC.
                        user = extras.getParcelable("RESULT_DATA_USERDTO")
                    }
                }
                user?.let {
                    // A returned user with no name is ignored completely, so both the label and
                    // the stored user stay as before.
                    if (it.name != null) {
                        binding.recordStart.setRightText(it.name.toString())
                        finalizerUser = it
                    }
                }
            } else if (requestCode == PARTNER_USER_REQUEST_CODE && resultCode == RESULT_OK) {
                var user: UserDto? = null;
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        user = extras.getParcelable("RESULT_DATA_USERDTO")
                    }
                }
                user?.let {
                    if (it.name != null) {
                        binding.recordNote.setRightText(it.name.toString())
                        partnerUser = it
                    }
                }
            } else if (requestCode == CCUSER_USER_REQUEST_CODE && resultCode == RESULT_OK) {
                var users: ArrayList<UserDto>? = null;
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        users = extras.getParcelableArrayList("RESULT_DATA_USERDTO")
                    }
                }
                users?.let {
                    binding.personView.setData(it)
                }
            } else if (requestCode == CONTRACT_REQUEST_CODE && resultCode == RESULT_OK) {
                // This local value shadows the field; this.contract below is the field. A contract
                // with no name is still stored, but the label is not updated.
                var contract: ConstractDto? = null;
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        contract = extras.getParcelable("RESULT_DATA_CONTRACT_DTO")
                    }
                }
                contract?.let {
                    if (it.name != null) {
                        binding.recordEnd.setRightText(it.name.toString())
                    }
                    this.contract = it
                }
            }
        }
    }

    /**
     * If no path can be resolved, or no MD5 can be computed, nothing is uploaded and no loading
     * dialog is shown.
     */
    private fun onFileSelected(uri: Uri) {
        val fileAbsolutePath = MediaFileUtil.getPathFromUri(this, uri)
        Logger.log("fileAbsolutePath $fileAbsolutePath");
        fileAbsolutePath?.let {
            val md5 = FileUtils2.getFileMd5(fileAbsolutePath);
            val fileName = MediaFileUtil.getFileNameFromPath(fileAbsolutePath)
            md5?.let {
                // These are set before the request so the upload URL and saved-file observers read
                // this file's values.
                fileMd5 = it
                this.fileName = fileName
                this.filePath = fileAbsolutePath
                showLoadingDialog()
                uploadViewModel.fetchUploadUrl(md5)
            }
            Logger.log("md5 $md5 fileName $fileName")
        }
    }

    private fun uploadFile(postUrl: String, fileAbsolutePath: String) {
        // A new client with 30-second timeouts is built for each upload and passed through
        // BackendSetting.client before build.
        val client = BackendSetting.client(OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS))
                .build()

        val postFile = File(fileAbsolutePath)
        // The body streams the file's raw bytes as octet-stream rather than a multipart form.
        val postBodyImage = postFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())

        val request: Request = Request.Builder()
                .header("Content-Type", "application/octet-stream")
                .header("x-oss-meta-author", "aliy")
                .post(postBodyImage)
                .url(postUrl)
                .build()

        val call: Call = client.newCall(request)
        showLoadingDialog()
        // OkHttp runs these callbacks on a background thread, which is why the failure toast is
        // wrapped in runOnUiThread.
        call.enqueue(object : Callback {
            // A failed request closes the loading dialog and shows the error message.
            override fun onFailure(call: Call, e: IOException) {
                dismissLoadingDialog()
                runOnUiThread { ToastUtil.show(this@ApplyStampActivity, e.message) }
            }

            // Only status 200 continues to saveUploadFile, whose result arrives in savedFileState;
            // any other code shows the response message and the file is not added.
            override fun onResponse(call: Call, response: Response) {
                dismissLoadingDialog()
                Logger.log(response.toString())
                response.close()
                if (response.code == 200) {
                    uploadViewModel.saveUploadFile(fileMd5, fileName)
                } else {
                    ToastUtil.show(this@ApplyStampActivity, response.message)
                }
            }
        })
    }

    /**
     * "1" hides both approver rows and footerDivider, "2" shows only recordNote, and "3" shows
     * both rows. Any other value leaves visibility unchanged. In every case the type is stored.
     */
    fun applyStampType(type: StampTypeDto) {
        if ("1" == type.type) {
            binding.recordStart.visibility = View.GONE
            binding.recordNote.visibility = View.GONE
            binding.footerDivider.visibility = View.GONE
        } else if ("2" == type.type) {
            binding.recordStart.visibility = View.GONE
            binding.recordNote.visibility = View.VISIBLE
        } else if ("3" == type.type) {
            binding.recordStart.visibility = View.VISIBLE
            binding.recordNote.visibility = View.VISIBLE
        }
        stampType = type
    }

    companion object {
        /**
         * Opens the screen without an id, which selects the new-application path.
         */
        fun start(act: Activity) {
            val i = Intent(act, ApplyStampActivity::class.java)
            act.startActivity(i)
        }

        /**
         * The id goes in the "id" extra that initView reads, which selects edit mode.
         */
        fun startWithId(act: Activity, id: String) {
            val i = Intent(act, ApplyStampActivity::class.java)
            i.putExtra("id", id)
            act.startActivity(i)
        }
    }
}
