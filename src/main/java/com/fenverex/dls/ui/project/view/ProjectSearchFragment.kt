/*
 * Shows paged project search results for a keyword passed in the fragment arguments, with
 * pull-to-refresh and load-more. onViewReady registers with EventBus, observes the view model's
 * filtered results, wires up the list and loads page 1. Refresh and load-more set pageNo, and
 * loadData then sends it with the search key. The observer replaces the list on page 1, appends on
 * later pages, and on a later-page failure steps pageNo back. UpdateProjectEvent patches matching
 * rows in place, and the EventBus registration is undone in onDestroy.
 */
package com.fenverex.dls.ui.project.view

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.project.adapter.ProjectSearchAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListBinding12
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ProjectFilterInfo
import com.fenverex.dls.dto.ProjectInfoData
import com.fenverex.dls.dto.ProjectInfoList
import com.fenverex.dls.event.UpdateProjectEvent
import com.fenverex.dls.net.IStateObserver
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import project.viewmodel.ProjectViewModel
import org.greenrobot.eventbus.EventBus

class ProjectSearchFragment : BaseBindingFragment<RefreshListBinding12>() {
    private val viewModel by viewModels<ProjectViewModel>()
    private lateinit var adapter: ProjectSearchAdapter
    /**
     * Holds pageSize and the pageNo sent with each request; loadData copies the fragment's pageNo
     * into it before every search.
     */
    private var filterInfo = ProjectFilterInfo()
    private var searchKey = ""
    /**
     * 1-based page index; the value 1 means results replace the list and errors are shown in the
     * empty view.
     */
    var pageNo = 1
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument gives an empty key, and that empty key is still sent to the search.
        searchKey = arguments?.getString("search_key").orEmpty()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Updates title and type of the edited project shown in the list
    @Subscribe
    fun update(event: UpdateProjectEvent) {
        // Every row is checked, so several rows with the same id are all updated; rows that are
        // not ProjectInfoData are skipped.
        for (i in 0 until adapter.itemCount) {
            if (adapter.getItem(i) is ProjectInfoData) {
                val item = adapter.getItem(i) as ProjectInfoData
                if (item.id == event.detailInfo.id) {
                    item.apply {
                        title = event.detailInfo.projectName
                        // A projectType of 1 maps to the first label, and any other value maps to
                        // the second.
                        projectType = if (event.detailInfo.projectType == 1) "诉讼" else "非诉"
                    }
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    override fun onViewReady() {
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            Log.e("ProjectSearchFragment", "init: ", e)
        }
        viewModel.filteredLiveData.observe(viewLifecycleOwner, object : IStateObserver<ProjectInfoList>(null) {
            override fun onError(e: Throwable?) {
                // On a later page the decrement undoes onLoadMore's increment, so the next
                // load-more asks for the same page again and the list is kept.
                if (pageNo == 1) replaceWithError(e?.message, R.drawable.empty_pro, binding.emptyView)
                else pageNo--
            }

            override fun onFailed(data: BaseDto<ProjectInfoList>?) {
                if (pageNo == 1) {
                    replaceWithError(data?.msg, R.drawable.empty_pro, binding.emptyView)
                } else {
                    pageNo--
                }
            }

            override fun onDataChange(data: ProjectInfoList?) {
                if (data != null) {
                    binding.emptyView.visibility = View.GONE
                    // Fewer results than a page means there is nothing more to load
                    if (data.data.size < filterInfo.pageSize) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    if (pageNo == 1) adapter.setList(data.data)
                    else adapter.addData(data.data)
                    // Shows the server's totalCount, not the number of rows loaded so far.
                    val format = String.format("共%s条结果", data.totalCount)
                    binding.title.text = format

                }
                // This also runs after the block above, so an empty page 1 hides the empty view
                // and then shows it again with a message; an empty later page is only logged.
                if (data == null || data.data.isEmpty()) {
                    Logger.f("onDataChange (data == null || data.data.isEmpty())")
                    if (pageNo == 1) {
                        replaceWithError("暂无项目数据", R.drawable.empty_pro, binding.emptyView)
                    }

                }
            }

            // Ends both the refresh and load-more indicators, whichever one started the request,
            // and hides the loading dialog.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }
        })
        adapter = ProjectSearchAdapter()
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        loadData(true)
    }

    private fun loadData(loading: Boolean) {
        if (loading) showLoading()
        // Set before each request, so rows bound from the new results highlight the current key.
        adapter.setHighlightKeyword(searchKey)
        filterInfo.pageNo = pageNo
        viewModel.searchProjects(searchKey, filterInfo)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo += 1
        // Passes false so that only the refresh layout's footer shows progress, not the loading
        // dialog.
        loadData(false)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row in this adapter is a ProjectInfoData.
        val data = adapter.getItem(position) as ProjectInfoData
        ProjectDetailActivity.start(requireActivity(), data.id)
    }
}
