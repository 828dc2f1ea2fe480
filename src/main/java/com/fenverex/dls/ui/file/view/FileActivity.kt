/*
 * Shows one folder of a project's files and lets the user open subfolders, preview files and add
 * files. initView reads the project value, folder id and folder name from the intent; initData
 * asks projectViewModel for the folder listing, and the directory observer turns it into list
 * rows. A new file is made either through CreateSingleActivity or by picking a document, which
 * runs this chain: handleFileUri, fetchProjectUploadUrl, then an optional uploadFile, then
 * saveProjectFile, and finally a reload. The fields filePath, fileHash and fileName carry the
 * picked file between these asynchronous steps. A loading dialog shown at the start of the chain
 * is dismissed by whichever observer ends it.
 */
package com.fenverex.dls.ui.file.view

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import permission.PermissionCallback
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DlsFile
import com.fenverex.dls.dto.FileBaseDto
import com.fenverex.dls.dto.FileDetail
import com.fenverex.dls.dto.OssFile
import com.fenverex.dls.dto.ProjectFileList
import com.fenverex.dls.event.FileActionEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.task.view.CreateSingleActivity
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import app.ui.binding.ListRefreshBinding
import ui.filelist.FileListAdapter
import file.viewmodel.FileViewModel
import log.Logger
import org.greenrobot.eventbus.Subscribe
import project.viewmodel.ProjectViewModel
import app.util2.FileUtils2
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil

class FileActivity : BaseActivity<ListRefreshBinding>() {
    private val fileViewModel: FileViewModel by viewModels<FileViewModel>()
    private val projectViewModel: ProjectViewModel by viewModels()

    /**
     * prams, folderId and folderName are set in initView from the intent extras, defaulting to an
     * empty string. They are passed on to loadDirectory, CreateSingleActivity and saveProjectFile.
     */
    private var prams: String = ""
    private var folderId: String = ""
    private var folderName: String = ""
    /**
     * These three hold the file picked by the user until saveProjectFile runs; each new pick
     * overwrites them before the new request starts.
     */
    private var filePath: String = ""
    private var fileHash: String = ""
    private var fileName: String = ""

    // 使用 Activity Result API 处理文件选择
    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result with a non-null Uri goes on; a cancelled picker or a missing
                // Uri does nothing.
                result.data?.data?.let { uri ->
                    handleFileUri(uri) // 处理返回的 Uri
                }
            }
        }

    private val createSingleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Reloads the listing so that a file made in CreateSingleActivity shows up here.
                initData()
            }
        }

    // 处理权限请求
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                if (it.value) {
                    openDocumentLauncher.launch(MediaFileUtil.createOpenDocumentIntent(this))
                }
            }
        }

    // 检查并请求权限
    private fun requestStoragePermission() {
        // On grant the document picker opens; a denial is ignored, so the user simply stays on
        // this screen.
        PermissionRequester.requestStoragePermission(
            this,
            "APP请求读写文件的权限，才能进行文件的读写操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    openDocumentLauncher.launch(
                        MediaFileUtil.createOpenDocumentIntent(
                            this@FileActivity
                        )
                    )
                }

                override fun onDenied() {}

            })
    }

    // 处理文件 Uri
    private fun handleFileUri(uri: Uri) {
        // If the Uri cannot be turned into a path, or the MD5 cannot be computed, nothing further
        // happens and no loading dialog is shown.
        val path =
            MediaFileUtil.getPathFromUri(this, uri)
        Logger.log("getFileUploadUrl ${path}")
        if (path != null) {
            filePath = path
            // The content MD5 is sent as the file hash, and the upload-url response's exist flag
            // then decides whether the bytes need uploading at all.
            val md5 = FileUtils2.getFileMd5(path)
            val name = MediaFileUtil.getFileNameFromPath(path)
            if (md5 != null) {
                fileHash = md5
                fileName = name
                // This dialog stays up until an observer of projectUploadUrlResult, uploadStatus
                // or projectResult dismisses it.
                showLoadingDialog()
                fileViewModel.fetchProjectUploadUrl(fileHash, fileName)
            }
        }
    }

    companion object Launcher {
        /**
         * Opening a subfolder stacks another instance of this screen; the extra keys must match
         * the ones initView reads.
         */
        fun start(act: Activity, prams: String, folderId: String, folderName: String) {
            val intent = Intent(act, FileActivity::class.java)
            intent.putExtra("prams_date", prams)
            intent.putExtra("folder_id", folderId)
            intent.putExtra("folder_name", folderName)
            act.startActivity(intent)
        }
    }

    override fun initData() {
        showLoadingDialog()
        // Passes null as the third argument. This is also called after a create or a save
        // succeeds, so each refresh shows the loading dialog again.
        projectViewModel.loadDirectory(prams, folderId, null)
    }

    override fun initListener() {
        binding.titleView.let {
            it.setTitleText(folderName)
            it.setBackClickListener { this.finish() }
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // One bottom sheet is reused. Confirm starts a creation with type 2 in this folder, and
        // cancel takes the pick-and-upload path instead.
        val bottomSheet = ConfirmBottomSheet.create()
        bottomSheet.setOnConfirmListener {
            createSingleLauncher.launch(
                CreateSingleActivity.createIntent(
                    this, 2, prams, folderId
                )
            )
        }

        bottomSheet.setOnCancelListener {
            requestStoragePermission()
        }

        binding.iconButton.setOnClickListener {
            // The isAdded check keeps repeated taps from adding the same fragment twice.
            if (!bottomSheet.isAdded) bottomSheet.show(supportFragmentManager, "")
        }


        this.projectViewModel.directoryLiveData.observe(this, object :
            IStateObserver<ProjectFileList>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                this@FileActivity.showErrorView(
                    e?.message ?: "",
                    R.mipmap.common_img_error_detail,
                    binding.emptyView
                )
            }

            override fun onFailed(data: BaseDto<ProjectFileList>?) {
                // Only the code 81361214 hides the add button and shows the no-permission view;
                // any other failure shows the server message.
                if (data?.code == 81361214) {
                    binding.iconButton.visibility = View.GONE
                    this@FileActivity.replaceWithErrorView(
                        "暂无权限",
                        R.mipmap.common_img_no_permission,
                        binding.emptyView
                    )
                } else this@FileActivity.replaceWithErrorView(
                    data?.msg ?: "",
                    R.mipmap.common_img_error_detail,
                    binding.emptyView
                )
            }

            override fun onDataChange(data: ProjectFileList?) {
                super.onDataChange(data)
                data?.let {
                    it.data?.let {
                        // Each entry is copied into a FileBaseDto keeping only its name, id and
                        // type. A fresh adapter is built on every update.
                        val dataList = it.map { item ->
                            FileBaseDto().apply {
                                this.name = item.name
                                this.id = item.id
                                this.type = item.type
                            }

                        }
                        if (dataList.isEmpty()) {
                            this@FileActivity.showErrorView(
                                "暂无文件",
                                R.mipmap.common_img_error_detail,
                                binding.emptyView
                            )
                            // This returns from onDataChange, so the adapter and the count text
                            // are not updated for an empty folder.
                            return
                        }
                        binding.emptyView.visibility = View.GONE
                        val adapter = FileListAdapter(dataList.toMutableList(), false)
                        binding.recyclerView.setAdapter(adapter)

                        // The count is the size of the server list, for example 3 entries gives
                        // "共3个".
                        binding.textView.text =
                            "共%s个".format(it.size)

                        adapter.setOnItemClickListener { _, _, position ->
                            val bean = adapter.data[position]
                            // Files request a preview by id. Anything else is treated as a folder,
                            // and its id becomes the next screen's folderId.
                            if (MediaFileUtil.isFileItem(bean)) {
                                fileViewModel.loadFilePreview(bean.id)
                            } else {
                                Launcher.start(this@FileActivity, prams, bean.id, bean.name)
                            }
                        }
                    }

                }

            }

        })

        // If the server already has a file with this hash, it is saved straight away without
        // uploading. Otherwise a non-empty uploadUrl starts the upload, and an empty one ends the
        // chain with a toast.
        this.fileViewModel.projectUploadUrlResult.observe(this, object : IStateObserver<OssFile>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(this@FileActivity, e?.message)
                this@FileActivity.dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<OssFile>?) {
                ToastUtil.show(
                    this@FileActivity, data?.msg
                )
                this@FileActivity.dismissLoadingDialog()
            }

            override fun onDataChange(data: OssFile?) {
                super.onDataChange(data)
                data?.let {
                    if (it.exist) {
                        this@FileActivity.fileViewModel.saveProjectFile(
                            prams, "", folderId, fileHash, fileName
                        )
                        return
                    }
                    if (!TextUtils.isEmpty(it.uploadUrl)) this@FileActivity.fileViewModel.uploadFile(
                        it.uploadUrl, filePath
                    )
                    else {
                        ToastUtil.show(this@FileActivity, "上传失败")
                        this@FileActivity.dismissLoadingDialog()
                    }
                }
            }

        })

        // Emits true when the upload succeeded, in which case the file is saved with the same
        // arguments as the already-exists path; false ends the chain.
        this.fileViewModel.uploadStatus.observe(this) {
            if (it) this@FileActivity.fileViewModel.saveProjectFile(
                prams, "", folderId, fileHash, fileName
            )
            else {
                ToastUtil.show(this, "上传失败")
                dismissLoadingDialog()
            }
        }


        // A successful save shows a toast and reloads the folder, which restarts the loading
        // dialog.
        this.fileViewModel.projectResult.observe(this, object : IStateObserver<DlsFile>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@FileActivity, e?.message)
                this@FileActivity.dismissLoadingDialog()
            }

            override fun onFailed(data: BaseDto<DlsFile>?) {
                ToastUtil.show(
                    this@FileActivity, data?.msg
                )
                this@FileActivity.dismissLoadingDialog()
            }

            override fun onDataChange(data: DlsFile?) {
                super.onDataChange(data)
                data?.let {
                    ToastUtil.show(
                        this@FileActivity, "文件上传成功"
                    )
                    this@FileActivity.initData()
                }

            }

        })

        // Preview failures are only logged, with no toast. A successful preview opens
        // LawReportDetailActivity with the file's path, name and id.
        this.fileViewModel.filePreview.observe(this, object : IStateObserver<FileDetail>(null) {
            override fun onError(e: Throwable?) {
                Log.d("jsmith", "onError onFailed: ${e?.message}")
            }

            override fun onFailed(data: BaseDto<FileDetail>?) {
                Log.d("jsmith", "previewFile onFailed: ${data?.msg}")
            }

            override fun onDataChange(data: FileDetail?) {
                super.onDataChange(data)
                data?.let {
                    LawReportDetailActivity.launchReport(
                        this@FileActivity, data.fileAbsIdPath, data.fileName, data.fileId
                    )
                }
            }

        })


    }

    override fun onDestroy() {
        // Paired with EventBus.getDefault().register(this) in initView, and called before super.onDestroy.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        // Registration happens here, before the intent extras are read, and onDestroy undoes it.
        EventBus.getDefault().register(this)
        prams = intent.getStringExtra("prams_date") ?: ""
        folderId = intent.getStringExtra("folder_id") ?: ""
        folderName = intent.getStringExtra("folder_name") ?: ""
    }

    /**
     * Receives FileActionEvent posts from EventBus. Type 1 does the same as the bottom sheet's
     * confirm, type 2 does the same as its cancel, and any other type is ignored.
     */
    @Subscribe
    fun update(event: FileActionEvent) {
        when (event.type) {
            1 -> {
                createSingleLauncher.launch(
                    CreateSingleActivity.createIntent(
                        this, 2, prams, folderId
                    )
                )
            }

            2 -> {
                requestStoragePermission()
            }

            else -> {}
        }
    }

}
