/*
 * Lists a project's top-level directory through ProjectViewModel. onViewReady reads the project id
 * argument, wires pull-to-refresh and the add button, and registers one observer that turns each
 * directory result into FileBaseDto rows. onResume and pull-to-refresh both call load, which
 * always asks for the top level with an empty folder id. The observer ends the refresh spinner,
 * shows the error view with the message on error or failure, and builds a fresh adapter for each
 * result.
 */
package com.fenverex.dls.ui.project.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.ListRefreshBinding
import app.util2.MediaFileUtil
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.FileBaseDto
import com.fenverex.dls.dto.ProjectFileList
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.file.view.FileActivity
import project.viewmodel.ProjectViewModel
import ui.filelist.FileListAdapter

/**
 * A project's documents tab: the folders and files at the project's top level. A folder opens
 * FileActivity on that folder, the add button opens FileActivity on the top level (new folder,
 * upload). The list reloads each time the tab shows again.
 */
class ProjectDocumentFragment : BaseBindingFragment<ListRefreshBinding>() {

    private val viewModel by viewModels<ProjectViewModel>()
    private var projectId = ""

    override fun onViewReady() {
        // A missing argument leaves an empty id, and the loads are still sent with it.
        projectId = arguments?.getString("PROJECT_ID").orEmpty()
        binding.titleView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Load-more is off, so each result replaces the whole list instead of adding a page.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.iconButton.setOnClickListener {
            // An empty folder id opens FileActivity at the project's top level, titled with the
            // document string.
            FileActivity.start(requireActivity(), projectId, "", getString(R.string.document))
        }
        viewModel.directoryLiveData.observe(this, object : IStateObserver<ProjectFileList>(null) {
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
            }

            override fun onError(e: Throwable?) {
                replaceWithError(e?.message, R.mipmap.common_img_error_detail, binding.emptyView)
            }

            override fun onFailed(data: BaseDto<ProjectFileList>?) {
                replaceWithError(data?.msg, R.mipmap.common_img_error_detail, binding.emptyView)
            }

            override fun onDataChange(data: ProjectFileList?) {
                val items = data?.data.orEmpty().map { item ->
                    FileBaseDto().apply {
                        name = item.name
                        id = item.id
                        type = item.type
                    }
                }.toMutableList()
                // The count label shows the number of mapped items, e.g. "共3个" for three entries,
                // and 0 when the list is empty.
                binding.textView.text = "共%s个".format(items.size)
                if (items.isEmpty()) {
                    replaceWithError("暂无文件", R.mipmap.common_img_error_detail, binding.emptyView)
                } else {
                    binding.emptyView.visibility = View.GONE
                }
                // A new adapter is set on every result, replacing the previous rows rather than
                // appending to them.
                val adapter = FileListAdapter(items, false)
                binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    val bean = items[position]
                    // Only folders navigate; tapping a file row does nothing here.
                    if (!MediaFileUtil.isFileItem(bean)) {
                        FileActivity.start(requireActivity(), projectId, bean.id, bean.name)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // The empty second argument asks for the top level; the third argument is passed as null.
        viewModel.loadDirectory(projectId, "", null)
    }

    companion object {
        fun newInstance(projectId: String): ProjectDocumentFragment {
            val fragment = ProjectDocumentFragment()
            fragment.arguments = Bundle().apply { putString("PROJECT_ID", projectId) }
            return fragment
        }
    }
}
