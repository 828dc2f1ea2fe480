/*
 * Shows a task's attached files in a refreshable list and lets the user pick a local file and
 * attach it to the task. A tap on the upload button goes through the expired-user check, the
 * storage permission request and the document picker into handleSelectedFile, which hashes the
 * file and asks FileViewModel for an upload URL. The observers registered in onViewReady carry the
 * chain on: they upload when needed, save the task-file record, then reload the task detail, which
 * rebuilds the list. The chosen file's path, name and hash are kept in fields between these
 * asynchronous steps, and taskType from the last loaded detail picks the upload route.
 */
package com.fenverex.dls.ui.task.view

import com.fenverex.dls.R
import ui.filelist.FileListAdapter
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseBindingFragment
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.DlsFile
import com.fenverex.dls.dto.FileBaseDto
import com.fenverex.dls.dto.FileDetail
import com.fenverex.dls.dto.OssFile
import com.fenverex.dls.dto.TaskDetail
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.file.view.FileActivity
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import app.ui.binding.RefreshListBinding11
import file.viewmodel.FileViewModel
import java.io.File
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import permission.PermissionCallback
import task.viewmodel.TaskViewModel
import app.util2.DialogHelper
import app.util2.FileOpener
import app.util2.FileUtils2
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil

/**
 * Must be created through newInstance, because onViewReady reads TASK_ID from the arguments with a
 * non-null assertion and throws when it is absent.
 */
class TaskFileFragment : BaseBindingFragment<RefreshListBinding11>() {
    private var taskDetail: TaskDetail? = null
    private val taskViewModel: TaskViewModel by viewModels()
    private val uploadViewModel: FileViewModel by viewModels()
    /**
     * These fields hold the selected file between handleSelectedFile and the upload observers; a
     * new pick overwrites them, so every later step uses whatever was chosen last.
     */
    private var filePath = ""
    private var fileName = ""
    private var fileHash = ""

    private var taskId: String = ""
    /**
     * Starts at -1 and is set only when a task detail arrives, so until the first load succeeds
     * handleSelectedFile takes the non-project route, which covers any value other than 2.
     */
    private var taskType = -1

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is started; the result is passed to onFilePickerResult.
     */
    private val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFilePickerResult(result) // 自定义处理方法
    }

    // 权限请求 launcher
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions)  // 自定义处理方法
    }

    companion object Factory {
        /**
         * Puts the id under the same TASK_ID key that onViewReady reads back.
         */
        fun newInstance(taskId: String): TaskFileFragment = TaskFileFragment().apply {
            arguments = Bundle().apply { putString("TASK_ID", taskId) }
        }
    }

    /**
     * Turns a picked URI into a file path, then into an MD5 digest and a name taken from the path;
     * if the path or the digest is null it stops silently without showing loading. Otherwise the
     * digest is stored in fileName and the name in fileHash. A taskType of 2 requests a project
     * upload URL with both values, while any other type requests a plain upload URL with fileName
     * alone.
     */
    private fun handleSelectedFile(uri: Uri) {
        val path = MediaFileUtil.getPathFromUri(context, uri)
        Logger.log("getFileUploadUrl ${path}")
        if (path != null) {
            filePath = path
            val fileMd5 = FileUtils2.getFileMd5(path)
            val fileNameF = MediaFileUtil.getFileNameFromPath(path)
            if (fileMd5 != null) {
                this.fileName = fileMd5
                this.fileHash = fileNameF
                // The loading shown here is dismissed by the observers further down the chain.
                showLoading()
                if (taskType == 2) {
                    uploadViewModel.fetchProjectUploadUrl(fileName, fileHash)
                }else{
                    uploadViewModel.fetchFileUploadUrl(fileName)
                }
            }
        }
    }

    /**
     * Denial is ignored, so the button does nothing when storage access is refused.
     */
    private fun requestStoragePermission() {
        PermissionRequester.requestStoragePermission(
            context,
            "APP请求读写文件的权限，才能进行文件的读写操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    // 权限已授予，启动文件选择器
                    activity?.let {
                        // activity is null once the fragment is detached, and in that case no
                        // picker opens.
                        pickFileLauncher.launch(MediaFileUtil.createOpenDocumentIntent(it))
                    }
                }

                override fun onDenied() {

                }
            }
        )
    }

    override fun onViewReady() {
        taskId = arguments?.getString("TASK_ID")!!
        // Pull-to-refresh reloads the same task detail; load-more is off because the whole file
        // list arrives with the detail.
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.buttonIcon.text = resources.getString(R.string.task_upload_file)
        binding.buttonIcon.setOnClickListener(::onSelectFileClick)
        // An empty URL means no upload is needed, so the record is saved straight away. A
        // non-empty URL uploads the file at filePath first, and the outcome arrives through
        // uploadStatus. Loading stays visible on success because the next step continues the
        // chain.
        uploadViewModel.fileUploadUrlResult.observe(viewLifecycleOwner, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
                dismissLoading()
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(context, data?.msg)
                dismissLoading()
            }

            override fun onDataChange(p: String?) {
                super.onDataChange(p)
                p?.let {
                    if (TextUtils.isEmpty(it)) {
                        uploadViewModel.saveTaskFile(taskDetail?.relevanceId, taskId, null, fileName, fileHash)
                    } else {
                        uploadViewModel.uploadFile(it, filePath)
                    }
                }
            }
        })
        // On the project route, exist set on the returned OssFile skips the upload and saves the
        // record; otherwise the file is uploaded to the returned uploadUrl.
        uploadViewModel.projectUploadUrlResult.observe(viewLifecycleOwner, object : IStateObserver<OssFile>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<OssFile>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(p: OssFile?) {
                p?.let {
                    if (p.exist) {
                        uploadViewModel.saveTaskFile(taskDetail?.relevanceId, taskId, null, fileName, fileHash)
                    } else {
                        uploadViewModel.uploadFile(it.uploadUrl, filePath)
                    }
                }

            }
        })

        // true continues to saving the record; false ends the chain here with a toast and hides
        // the loading.
        uploadViewModel.uploadStatus.observe(viewLifecycleOwner) { success ->
            if (success) {
                uploadViewModel.saveTaskFile(taskDetail?.relevanceId, taskId, null, fileName, fileHash)
            } else {
                ToastUtil.show(context, "上传失败")
                dismissLoading()
            }
        }

        // A saved record triggers a reload of the task detail, so the new file appears through the
        // detail observer below.
        uploadViewModel.taskFileResult.observe(viewLifecycleOwner, object : IStateObserver<DlsFile>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
                dismissLoading()
            }

            override fun onFailed(data: BaseDto<DlsFile>?) {
                ToastUtil.show(context, data?.msg)
                dismissLoading()
            }

            override fun onDataChange(p: DlsFile?) {
                super.onDataChange(p)
                if (p != null) {
                    ToastUtil.show(context, "文件上传成功")
                    taskViewModel.loadTaskDetail(taskId)
                }
            }
        })
        taskViewModel.taskDetailDataGetter.observe(viewLifecycleOwner, object : IStateObserver<TaskDetail>(null) {
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                addErrorView(e?.message, R.mipmap.common_img_error_detail, binding.emptyView)
            }

            override fun onFailed(data: BaseDto<TaskDetail>?) {
                // Code 81361214 hides the action bar and shows a no-permission view; any other
                // failure shows the server message instead.
                if (data?.code == 81361214) {
                    binding.layoutActions.visibility = View.GONE
                    replaceWithError("暂无权限", R.mipmap.common_img_no_permission, binding.emptyView)
                } else {
                    replaceWithError(data?.msg, R.mipmap.common_img_error_detail, binding.emptyView)
                }
            }

            // Stores taskType and the detail for later uploads, then maps each attached file to a
            // list item whose id carries the file's url. For example, two files give two items and
            // the counter text 共2个.
            override fun onDataChange(detail: TaskDetail?) {
                super.onDataChange(detail)
                if (detail != null) {
                    taskType = detail.taskType
                    taskDetail = detail
                    val fileList = detail.fileList
                    val list = mutableListOf<FileBaseDto>()
                    fileList.forEach {
                        val fileBaseDto = FileBaseDto().apply {
                            name = it.name
                            id = it.url
                            type = "file"
                        }
                        list.add(fileBaseDto)
                    }
                    // With no files it shows the empty view and returns before a new adapter is
                    // set, so the counter text is not updated in this case.
                    if (list.isEmpty()) {
                        replaceWithError("暂无文件", R.mipmap.common_img_error_detail, binding.emptyView)
                        return
                    }
                    binding.emptyView.visibility = View.GONE
                    val adapter = FileListAdapter(list, false)
                    binding.recyclerList.adapter = adapter
                    binding.textEmpty.text = String.format("共%s个", detail.fileList.size)
                    // Items reported as files open a preview loaded by their id, which holds the
                    // url; other items open FileActivity with the task id.
                    adapter.setOnItemClickListener { baseQuickAdapter, view, pos ->
                        val item = adapter.data[pos]
                        if (MediaFileUtil.isFileItem(item)) {
                            uploadViewModel.loadFilePreview(item.id)
                        } else {
                            FileActivity.Launcher.start(requireActivity(), taskId, item.id, item.name)
                        }
                    }
                }
            }
        })
        // The preview detail supplies the path, name and id that are passed to
        // LawReportDetailActivity.
        uploadViewModel.filePreview.observe(viewLifecycleOwner, object : IStateObserver<FileDetail>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(requireContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<FileDetail>?) {
                ToastUtil.show(requireContext(), data?.msg)
            }

            override fun onDataChange(data: FileDetail?) {
                super.onDataChange(data)
                data?.run {
                    LawReportDetailActivity.launchReport(requireActivity(), fileAbsIdPath, fileName, fileId)
                }
            }
        })
        // The value is read as a local file path: a non-empty path opens the file, and an empty
        // one shows the download failure toast. Loading is hidden in both cases.
        uploadViewModel.deleteStatus.observe(viewLifecycleOwner) { filePath ->
            if (filePath.isNotEmpty()) {
                // 下载成功，打开文件
                FileOpener.instance.openFile(requireContext(), File(filePath))
            } else {
                // 下载失败
                ToastUtil.show(context, "下载文件失败")
            }
            dismissLoading()
        }
        // The first load shows loading, which the detail observer's onDissmiss hides while also
        // finishing any refresh in progress.
        showLoading()
        taskViewModel.loadTaskDetail(taskId)
    }

    private fun onRefresh(it: RefreshLayout) {
        taskViewModel.loadTaskDetail(taskId)
    }

    private fun onSelectFileClick(view: View) {
        // Expired users are stopped here before any permission prompt appears.
        if (DialogHelper.handleExpiredUser(requireActivity())) return

        // 检查并请求权限
        requestStoragePermission()
    }

    /**
     * 自定义处理权限结果
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // 每个已授予的权限都会启动文件选择器
        permissions.entries.forEach { entry ->
            val isGranted = entry.value
            if (isGranted) {
                // 启动文件选择器
                activity?.let {
                    pickFileLauncher.launch(MediaFileUtil.createOpenDocumentIntent(it))
                }
            }
        }
    }

    /**
     * 自定义处理文件选择结果
     */
    private fun onFilePickerResult(result: ActivityResult) {
        // A cancelled picker, or a result without a URI, does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                handleSelectedFile(uri)  // 处理选中的文件
            }
        }
    }
}
