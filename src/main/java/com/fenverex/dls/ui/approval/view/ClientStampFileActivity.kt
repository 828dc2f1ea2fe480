/*
 * Lets a user pick up to ten documents, upload each one and submit them against an approval,
 * either as stamped attachments (type 1) or as archive files (type 2). A picked file's md5, name
 * and path are stored in fields, and its md5 is sent to fetchUploadUrl. The reply either triggers
 * an HTTP PUT of the bytes or goes straight to saveUploadFile, and the saved record is appended to
 * the list. Type 1 submits through handleApproval; type 2 calls uploadArchive and then
 * submitApproval. Because the three file fields hold one file at a time, a new pick before the
 * previous upload ends overwrites them.
 */
package com.fenverex.dls.ui.approval.view

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import com.fenverex.dls.net.BackendSetting
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FileTypeAdapter
import app.comment.CommentViewModel
import app.comment.ServiceViewModel
import app.evmenex.dialog.SpaceItemDecoration
import app.ui.binding.TitledListBinding
import app.upload3.FileViewModel
import app.util2.FileUtils2
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.FileDto
import com.fenverex.dls.dto.UploadFileDto
import com.fenverex.dls.net.IStateObserver
import permission.PermissionCallback
import log.Logger
import permission.PermissionBuilder
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 客户盖章附件
 */
class ClientStampFileActivity : BaseActivity<TitledListBinding>() {

    /**
     * uploadViewModel drives the per-file upload; stampViewModel runs the archive-then-approve
     * chain; approvalViewModel performs the single type 1 approval call.
     */
    private val uploadViewModel: FileViewModel by viewModels()
    private val stampViewModel: CommentViewModel by viewModels()
    private val approvalViewModel: ServiceViewModel by viewModels()

    /**
     * initView assigns this first and initListener replaces it with a new adapter over the same
     * files list, so both instances see the same rows.
     */
    lateinit var approvalFileAdapter: FileTypeAdapter

    var approvalId: String? = null
    /**
     * Read with a default of -1, so after initView it is never null, and -1 means the caller
     * passed nothing; onSubmitClick refuses to submit in that case.
     */
    var currentProcess: Int? = null

    // 1 盖章附件、2 归档文件
    private var requestType: Int? = null
    var remark: String? = null

    /**
     * Backing list shared with the adapter; addData and removeAt change it, and it is the list
     * sent on submit.
     */
    private val files: MutableList<FileDto> = mutableListOf<FileDto>()

    /**
     * Together with fileName and filePath, this describes the file currently being uploaded;
     * uploadFile and savedFileState read these fields later, not values passed along the call
     * chain.
     */
    var fileMd5: String = "" // 分次保存 md5
    var fileName: String = "" // 分次保存 fileName
    var filePath: String = "" // 分次保存 filePath

    override fun initView() {
        approvalFileAdapter = FileTypeAdapter(files)

        approvalId = intent.getStringExtra("id")
        currentProcess = intent.getIntExtra("currentProcess", -1)
        // Missing type defaults to 1, the stamp-attachment mode.
        requestType = intent.getIntExtra("type", 1)

        // Only the stamp-attachment path (type 1) reaches this result, through handleApproval. On
        // success it returns RESULT_OK to the caller and closes.
        approvalViewModel.approvalResult.observe(this, object :
            IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                ToastUtil.show(this@ClientStampFileActivity, "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ClientStampFileActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@ClientStampFileActivity, data?.msg)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
        uploadViewModel.uploadUrlState.observe(this, object : IStateObserver<String?>(null) {

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ClientStampFileActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@ClientStampFileActivity, data?.msg)
            }

            // An empty URL skips the byte upload and registers the file at once; a non-empty one
            // is the PUT target for the stored path.
            override fun onDataChange(data: String?) {
                if (TextUtils.isEmpty(data)) {
                    showLoadingDialog()
                    uploadViewModel.saveUploadFile(fileMd5, fileName)
                } else {
                    // 存在文件
                    Logger.debug("上传文件 data $data")
                    // The non-null assertion holds because TextUtils.isEmpty already rejected null
                    // and empty values.
                    uploadFile(data!!, filePath)
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })
        uploadViewModel.savedFileState.observe(this, object :
            IStateObserver<UploadFileDto?>(null) {
            // Combines the md5 and path kept in fields with the name and fileId returned by the
            // server; name and fileId are each passed twice to fill both pairs of FileDto slots.
            override fun onDataChange(data: UploadFileDto?) {
                data?.let {
                    var dFileDto = FileDto(
                        fileMd5,
                        data.name,
                        data.fileId,
                        filePath,
                        data.name,
                        data.fileId
                    )
                    // Appends to files and refreshes the list, which is how a successful upload
                    // becomes visible and counts toward the ten-file limit.
                    approvalFileAdapter.addData(dFileDto)
                }
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ClientStampFileActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<UploadFileDto?>?) {
                ToastUtil.show(this@ClientStampFileActivity, data?.msg)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })
        stampViewModel.archiveResult.observe(this, object : IStateObserver<String?>(null) {

            // Archive submit is a two-step chain: uploadArchive succeeds here, then submitApproval
            // sends the remark saved by dismissLoadingDialogAndSave. Only approveResult finishes
            // the screen.
            override fun onDataChange(data: String?) {
                showLoadingDialog()
                // currentProcess is never -1 or null here, because onSubmitClick returns before
                // starting the chain in those cases.
                stampViewModel.submitApproval(
                    approvalId,
                    currentProcess.toString(),
                    "1",
                    remark,
                    null
                )
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@ClientStampFileActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ClientStampFileActivity, e?.message)
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }

        })
        stampViewModel.approveResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                ToastUtil.show(this@ClientStampFileActivity, "提交成功")
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@ClientStampFileActivity, data?.msg)
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ClientStampFileActivity, e?.message)
            }

            override fun onDissmiss() {}

        })
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { finish() }
        // Any type other than 1 or 2 leaves the title as it was.
        if (requestType == 2) {
            binding.titleView.setTitleText("归档文件")
        } else if (requestType == 1) {
            binding.titleView.setTitleText("客户盖章附件")
        }

        var layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val itemSpacingPx = resources?.getDimensionPixelSize(R.dimen.notify_text_size)
        if (itemSpacingPx != null) {
            binding.listView.addItemDecoration(SpaceItemDecoration(itemSpacingPx))
        }
        binding.listView.layoutManager = layoutManager
        approvalFileAdapter = FileTypeAdapter(files)
        binding.listView.adapter = approvalFileAdapter
        approvalFileAdapter.setEmptyView(R.layout.layout_empty)
        // Any child-view click removes that row, which also frees a slot under the ten-file limit.
        approvalFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            approvalFileAdapter.removeAt(position)
        }
        // The subtitle text acts as the add-file button and the title text as the submit button.
        binding.subtitleText.setOnClickListener {
            onAddFileClick()
        }
        binding.titleText.setOnClickListener {
            onSubmitClick()
        }
    }

    private fun onAddFileClick() {
        // With ten rows already present, the picker is not opened; for example, 9 rows allow one
        // more pick, and 10 only show the toast.
        if (approvalFileAdapter.data.size < 10) {
            requestStoragePermission()
        } else {
            ToastUtil.show(this, "最多上传10个文件")
        }
    }

    private fun onSubmitClick() {
        // Only type 1 needs at least one attachment; type 2 can go on with an empty list.
        if (requestType == 1) {
            if (approvalFileAdapter.data.size == 0) {
                ToastUtil.show(this, "请先上传附件")
                return
            }
        }
        if (requestType == 1) {
            if (approvalId != null) {
                // Returns silently with no message when the process id is missing.
                if (currentProcess == null || currentProcess == -1) {
                    return
                }
                val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                    "提交",
                    "取消",
                    "确定",
                    "请输入备注说明（选填）", false
                )
                dialog.setResultListener { text ->
                    showLoadingDialog()
                    // The assertions hold because approvalId was checked above and currentProcess
                    // was checked for null; the adapter's current rows are sent as the
                    // attachments.
                    approvalViewModel.handleApproval(
                        approvalId!!,
                        true,
                        text,
                        currentProcess!!,
                        approvalFileAdapter.data
                    );
                }
                dialog.show(supportFragmentManager, "")
            }
        } else if (requestType == 2) {
            if (approvalId != null) {
                if (currentProcess == null || currentProcess == -1) {
                    return
                }
                val dialog = TextInputDialogFragment.newInstanceWithoutDescribe(
                    "提交",
                    "取消",
                    "确定",
                    "请输入备注说明（选填）", false
                )
                // Type 2 does not submit directly; it starts the upload step first and stores the
                // remark for the second step.
                dialog.setResultListener { text ->
                    dismissLoadingDialogAndSave(text)
                }
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    private fun dismissLoadingDialogAndSave(text: String) {
        showLoadingDialog()
        // The remark is kept in a field because it is only sent after archiveResult reports
        // success.
        remark = text
        stampViewModel.uploadArchive(approvalId, approvalFileAdapter.data)
    }

    /**
     * 请求读写存储的权限
     */
    private fun requestStoragePermission() {
        // The picker opens only through onGranted; on denial nothing happens, and
        // onActivityResult's code 1025 branch offers a second route to the picker.
        PermissionRequester.requestStoragePermission(
            this,
            "APP请求读写文件的权限，才能进行文件的读写操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    // 权限已授予
                    openFilePicker()
                }

                override fun onDenied() {
                    // 权限被拒绝
                }
            })
    }

    // 启动文件选择器
    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf(
            "application/pdf", // PDF
            "application/msword", // Word 文档
            "application/vnd.ms-works", // Works 文档
            "application/vnd.ms-powerpoint", // PPT
            "application/vnd.ms-excel", // Excel
            "text/plain", // TXT
            "image/*" // 图片
        )
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "*/*"
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(intent, 2)

    }

    /**
     * Sends the raw file bytes as a PUT with octet-stream content type to the URL from
     * fetchUploadUrl, using a client with 30-second connect, read and write timeouts. OkHttp runs
     * both callbacks off the main thread, so onFailure moves to the UI thread for the dialog and
     * toast. Only after a successful PUT is the file registered with saveUploadFile, using the md5
     * and name fields set at selection.
     */
    private fun uploadFile(attachment: String, path: String) {
        val client = BackendSetting.client(OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)) // 设置请求超时时间
            .writeTimeout(30, TimeUnit.SECONDS).build()
        val file = File(path)
        val mediaType = "application/octet-stream".toMediaTypeOrNull();
        val requestBody = file.asRequestBody(mediaType)
        val request = Request.Builder()
            .addHeader(
                "Content-Type", "application/octet-stream"
            ).addHeader("x-oss-meta-author", "aliy")
            .put(requestBody).url(attachment).build()
        val newCall = client.newCall(request)
        showLoadingDialog()
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    dismissLoadingDialog()
                    ToastUtil.show(this@ClientStampFileActivity, e.message)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                dismissLoadingDialog()
                // Only an exact 200 counts as success; any other code, even another 2xx, shows the
                // response message instead of saving.
                if (response.code == 200) {
                    uploadViewModel.saveUploadFile(fileMd5, fileName)
                } else {
                    runOnUiThread {
                        dismissLoadingDialog()
                        ToastUtil.show(this@ClientStampFileActivity, response.message)
                    }
                }
                // Closing the response releases its connection and body on both branches.
                response.close()
            }
        })
    }

    /**
     * Nothing happens if the URI cannot be resolved to a path or the md5 cannot be computed; only
     * when both succeed are the fields overwritten and the upload-URL request started.
     */
    fun handleSelectedUri(uri: Uri) {
        // 处理选中的文件 URI
        val fileAbsolutePath = MediaFileUtil.getPathFromUri(this, uri)
        Logger.debug("fileAbsolutePath ${fileAbsolutePath}")
        if (fileAbsolutePath != null) {
            val fileMd5 = FileUtils2.getFileMd5(fileAbsolutePath)
            val fileNameFromPath = MediaFileUtil.getFileNameFromPath(fileAbsolutePath)
            if (fileMd5 != null) {
                this.fileMd5 = fileMd5
                this.fileName = fileNameFromPath
                this.filePath = fileAbsolutePath
                showLoadingDialog()
                uploadViewModel.fetchUploadUrl(fileMd5)
            }
            Logger.debug("md5 ${fileMd5} fileName ${fileNameFromPath}")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1025 is treated as a return from the storage-permission flow: if write
        // permission is now held, the picker opens.
        if (requestCode == 1025) {
            // 请求读写存储的权限
            if (PermissionBuilder.hasPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) openFilePicker()
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedUri = data.data
            if (selectedUri != null) {
                handleSelectedUri(selectedUri)
                Logger.debug("uri ${selectedUri}")
            }
        }
    }

    override fun initData() {
    }

    companion object Launcher {
        /**
         * The extras are keyed "id", "currentProcess" and "type", as initView reads them; the
         * caller gets RESULT_OK through requestCode when a submission succeeds.
         */
        fun start(act: Activity, id: String, ct: Int, type: Int, requestCode: Int) {
            var intent = Intent(act, ClientStampFileActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("currentProcess", ct)
            intent.putExtra("type", type)
            act.startActivityForResult(intent, requestCode)
        }
    }
}
