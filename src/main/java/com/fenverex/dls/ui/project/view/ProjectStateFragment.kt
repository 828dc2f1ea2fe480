/*
 * Shows one project's log entries as a paged list inside a pull-to-refresh layout. The project id
 * comes from the arguments that newInstance sets, and a missing or empty id closes the host
 * activity. Refresh resets the page to 1 and load-more increments it, and both call loadData to
 * have the view model fetch that page. Results arrive through logsLiveData, where each group is
 * flattened into rows that replace the list on page 1 and are appended on later pages. Failures
 * show the empty view only on page 1.
 */
package com.fenverex.dls.ui.project.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.project.adapter.MixedItemAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshBinding
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ProjectLogList
import com.fenverex.dls.dto.ProjectStateItemData
import com.fenverex.dls.net.IStateObserver
import project.viewmodel.ProjectViewModel

class ProjectStateFragment : BaseBindingFragment<RefreshBinding>() {
    var projectId: String? = null
    private val viewModel: ProjectViewModel by viewModels()
    /**
     * The observer reads this page to decide between replacing and appending, so a response is
     * judged against the page that is current when it arrives.
     */
    var page = 1
    var pageSize = 10
    val adapter = MixedItemAdapter()
    fun loadData(isShowLoad: Boolean) {
        if (isShowLoad) {
            showLoading()
        }
        // The !! relies on onViewReady having already finished the activity when the id is
        // missing, so a call before that would throw.
        viewModel.fetchProjectLogs(projectId!!, page, pageSize)
    }

    override fun onResume() {
        super.onResume()
        page = 1
        // The loading indicator appears only while the adapter is empty, as on first display, and
        // later resumes reload page 1 silently.
        loadData(adapter.data.size == 0)
    }

    override fun onViewReady() {
        projectId = arguments?.getString("PROJECT_ID")
        if (projectId == null || TextUtils.isEmpty(projectId)) {
            requireActivity().finish()
            return
        }
        binding.list.setLayoutManager(LinearLayoutManager(context))
        binding.list.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            loadData(false)
        }
        viewModel.logsLiveData.observe(viewLifecycleOwner, object:
            IStateObserver<ProjectLogList?>(null) {
            override fun onFailed(data: BaseDto<ProjectLogList?>?) {
                if (page == 1) {
                    replaceWithError(data?.msg, R.drawable.data_empty, binding.emptyView)
                }
            }

            override fun onError(e: Throwable?) {
                if (page == 1) {
                    replaceWithError(
                        e?.message,
                        R.drawable.data_empty,
                        binding.emptyView
                    )
                }
            }

            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onDataChange(data: ProjectLogList?) {
                super.onDataChange(data)
                if (data != null) {
                    binding.emptyView.visibility = View.GONE
                    // With totalPage 3, reaching page 3 or receiving no groups turns off further
                    // load-more.
                    if (page >= data.totalPage || data.data.size == 0) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    val finalData = ArrayList<ProjectStateItemData>()
                    // Each group adds one row per item, so groups of 3 and 2 items give 5 rows,
                    // each carrying its group's date and the response's childNode.
                    for ((index, item) in data.data.withIndex()) {
                        for (k in item.items) {
                            finalData.add(
                                ProjectStateItemData(
                                    data.data[index].date,
                                    k,
                                    data.childNode
                                )
                            )
                        }
                    }
                    if (finalData.isEmpty()) {
                        if (page == 1) {
                            replaceWithError(
                                "暂无数据",
                                R.drawable.data_empty,
                                binding.emptyView
                            )
                        }
                        // Returning here leaves the adapter untouched, so an empty later page
                        // keeps the rows already shown.
                        return
                    }
                    if (page == 1) {
                        adapter.setList(finalData)
                    } else {
                        adapter.addData(finalData)
                    }
                }
            }
        })
    }

    companion object {
        fun newInstance(projectId: String): ProjectStateFragment {
            val fragment: ProjectStateFragment = ProjectStateFragment()
            val args = Bundle()
            args.putString("PROJECT_ID", projectId)
            fragment.arguments = args
            return fragment
        }
    }
}
