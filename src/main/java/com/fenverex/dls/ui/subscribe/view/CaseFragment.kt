/*
 * Shows a paged "recommend" case list with pull-to-refresh and load-more. pageIndex is shared
 * state: each listener sets it before calling search, and the filterData observer reads it to
 * decide whether to clear or append, stepping it back when a load fails. Each item's moreImage
 * opens an ActionSheet. The chosen option is reported through pointModel, and the item at
 * selectedPosition is removed once the report succeeds. Tapping an item opens
 * WisdomCaseDetailActivity for that case.
 */
package com.fenverex.dls.ui.subscribe.view

import popup.ActionSheet
import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.list.ArticleFilterViewModel
import app.article.list.LawListViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListBinding
import app.ui.subscribe.CaseTypeGroupAdapter
import app.util2.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeCase
import com.fenverex.dls.dto.SubscribeCaseData
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity
import log.Logger

class CaseFragment : BaseBindingFragment<RefreshListBinding>() {

    private lateinit var viewModel: ArticleFilterViewModel
    private lateinit var pointModel: LawListViewModel
    /**
     * A 1-based page number holding the page of the most recent search request.
     */
    var pageIndex = 1
    /**
     * The adapter position recorded when an ActionSheet option is picked and read when
     * reportResult delivers. A later pick overwrites it.
     */
    var selectedPosition = 0
    private lateinit var caseAdapter: CaseTypeGroupAdapter

    private fun observeViewModel() {
        viewModel.filterData.observe(this, object : IStateObserver<SubscribeCase?>(null) {
            override fun onDataChange(data: SubscribeCase?) {
                // The list is cleared whenever page 1 returns, even when data is null, so a
                // refresh never keeps stale rows.
                if (pageIndex == 1) {
                    caseAdapter.data.clear()
                    caseAdapter.notifyDataSetChanged()
                }
                data?.let {
                    val items = it.data
                    if (items != null && items.isNotEmpty()) {
                        binding.llContainer.visibility = View.GONE
                        caseAdapter.addData(items)
                    } else {
                        // no (more) items: stop loading more and show the empty view if the list is empty
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        // The empty view appears only when no rows remain. An empty later page
                        // just ends load-more.
                        if (caseAdapter.data.size == 0) {
                            addErrorView("暂无数据", com.fenverex.dls.R.drawable.ic_no_data, binding.llContainer)
                            binding.llContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onReload(v: View?) {

            }

            // Both refresh and load-more are finished here, whichever one started the request.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onFailed(data: BaseDto<SubscribeCase?>?) {
                // Rolls the page back so the next load-more asks for the same page again; for
                // example, a failed page 3 leaves pageIndex at 2, and the next swipe requests 3.
                // Page 1 is never reduced.
                if (pageIndex > 1) pageIndex -= 1
                ToastUtil.show(context, data?.msg)
            }

            override fun onError(ex: Throwable?) {
                super.onError(ex)
                if (pageIndex > 1) pageIndex -= 1
                ToastUtil.show(context, ex?.message)
                Logger.log("msg ${ex?.message}")
            }
        })
        pointModel.reportResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDataChange(data: String?) {
                caseAdapter.removeAt(selectedPosition)
            }

            override fun onReload(v: View?) {

            }

            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onError(ex: Throwable?) {
                ToastUtil.show(context, ex?.message)
            }
        })
    }

    override fun onViewReady() {
        viewModel = ViewModelProvider(this).get(
            ArticleFilterViewModel::class.java
        )
        pointModel =
            ViewModelProvider(this).get(LawListViewModel::class.java)
        // The observers are attached before the first search is issued.
        observeViewModel()
        pageIndex = 1
        // The search uses an empty keyword, page size 10 and the "recommend" type; the refresh and
        // load-more listeners repeat these arguments.
        viewModel.search("", pageIndex, 10, "recommend")
        caseAdapter = CaseTypeGroupAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(caseAdapter)
        caseAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val caseData = adapter.data[position] as SubscribeCaseData
            WisdomCaseDetailActivity.start(
                activity,
                -1,
                caseData.id,
                "",
                caseData.caseIdList,
                1,
                "案例",
                ""
            )
        }
        // Registering moreImage as a child click view is needed for setOnItemChildClickListener to
        // receive taps on it.
        caseAdapter.addChildClickViewIds(com.fenverex.dls.R.id.moreImage)
        caseAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = caseAdapter.data[position] as SubscribeCaseData
            if (view.id == com.fenverex.dls.R.id.moreImage) {
                if (activity != null) {
                    // context is cast to Activity only after activity has been checked for null.
                    val actionSheet = ActionSheet(context as Activity)
                    actionSheet.setOnSelectListener { i ->
                        showLoading()
                        selectedPosition = position
                        pointModel.reportStatistics(item.id, i, "case")
                    }
                    actionSheet.show(view)
                }
            }

        }
        binding.refreshLayout.setOnRefreshListener {
            // Refresh resets to page 1, which makes the observer replace the list instead of
            // appending to it.
            pageIndex = 1
            viewModel.search("", pageIndex, 10, "recommend")
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request; the failure handlers undo this if the
            // load does not succeed.
            pageIndex += 1
            viewModel.search("", pageIndex, 10, "recommend")
        }

    }


}
