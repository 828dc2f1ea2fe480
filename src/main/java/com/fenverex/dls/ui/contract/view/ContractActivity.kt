/*
 * Shows a paged contract list, ten rows per request, loaded through ArticleViewModel.loadList and
 * delivered through its listData observer. The search text comes back from ContractSearchActivity
 * into backText, and the filter keyword comes from FileFilterFragment. A new search, a new filter
 * or a pull-to-refresh resets pageNo to 1, and load-more increments it. In the observer, page 1
 * replaces the list, later pages are appended, and a failure moves pageNo back one step. pageNo,
 * keyword and the backText text are the state that every request reads.
 */
package com.fenverex.dls.ui.contract.view

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.TitleRefreshBinding
import app.evmenex.dialog.SpaceItemDecoration
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.ToastUtil
import app.article.detail.ArticleViewModel

/**
 * Paged contract list, queried with the search text shown in backText plus the keyword chosen in
 * FileFilterFragment.
 */
class ContractActivity : BaseActivity<TitleRefreshBinding>() {
    private var contractAdapter: ContractSearchResultAdapter? = null


    private val viewModel by viewModels<ArticleViewModel>()


    private var keyword: String? = null

    private val contracts: MutableList<ConstractHomeDto> = mutableListOf()

    /**
     * The 1-based page to request; it is raised before a load-more request and lowered again on
     * failure, so the next load-more asks for the same page again.
     */
    private var pageNo = 1

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, ContractActivity::class.java))
        }
    }

    private fun onSearchClick(v: View?) {
        // The request code 10010 must match the check in onActivityResult, or the returned search
        // text is ignored.
        ContractSearchActivity.start(this, 10010, binding.backText.text.toString())
    }

    private fun onFilterClick(v: View?) {
        // The current keyword is passed in so the filter dialog opens with it already chosen.
        val filterDialog = FileFilterFragment.newInstance(keyword, "")
        filterDialog.show(supportFragmentManager, "")
        filterDialog.setListener { string ->
            Logger.i(" filter " + string)
            keyword = string
            // Returning to page 1 makes onDataChange clear the old rows instead of appending to
            // them.
            pageNo = 1
            loadData(true)
        }
    }

    private fun onRefreshListener(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadData(false)
    }

    private fun onLoadMoreListener(refreshLayout: RefreshLayout) {
        // Example: after pages 1 and 2, this requests page 3; if that fails, onError or onFailed
        // sets pageNo back to 2.
        pageNo++
        loadData(false)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initListener() {
        binding.titleBar.setBackClickListener {
            onBackPressed()
        }
        binding.headerLayout.setOnClickListener { onSearchClick(it) }
        binding.arrowImage.setOnClickListener {
            onFilterClick(it)
        }
        contractAdapter = ContractSearchResultAdapter(contracts)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = contractAdapter

        val itemSpace = resources?.getDimensionPixelSize(R.dimen.item_space)
        itemSpace?.let {
            val spaceDecoration = SpaceItemDecoration(it)
            binding.recyclerView.addItemDecoration(spaceDecoration)
        }
        contractAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = contractAdapter?.data?.get(position)
                if (item?.isCreateStatus == true) {
                    ToastUtil.show(this@ContractActivity, "请在网页端完成合同创建")
                    return
                }
                item?.id?.let { ContractDetailActivity.start(this@ContractActivity, it) }
            }
        })

        binding.refreshLayout.setOnRefreshListener { onRefreshListener(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMoreListener(it) }
    }

    /**
     * Every request sends the trimmed search text and the current keyword, so paging keeps the
     * active search and filter.
     */
    private fun loadData(showLoading: Boolean) {
        if (showLoading) {
            showLoadingDialog()
        }
        viewModel.loadList(
            pageNo,
            10,
            null,
            binding.backText.text.toString().trim(),
            keyword
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search leaves the text, the list and the page unchanged.
        if (resultCode == RESULT_OK && requestCode == 10010) {
            binding.backText.text = data?.getStringExtra("SEARCH_TEXT")

            if (!TextUtils.isEmpty(binding.backText.text.toString())) {
                binding.arrowImage.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.arrowImage.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
            }
            // Calls finishLoadMore with noMoreData false, which clears a "no more data" state left
            // by the previous query so the new results can page again.
            binding.refreshLayout.finishLoadMore(0, true, false)
            pageNo = 1
            loadData(true)
        }
    }

    override fun initView() {
        viewModel.listData.observe(this, object : IStateObserver<PageDto<ConstractHomeDto>?>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(error: Throwable?) {
                // Undoes the increment from load-more; page 1 is never lowered.
                if (pageNo > 1) pageNo--
                ToastUtil.show(this@ContractActivity, error?.message)
            }

            override fun onFailed(data: BaseDto<PageDto<ConstractHomeDto>?>?) {
                if (pageNo > 1) pageNo--
                ToastUtil.show(this@ContractActivity, data?.msg)
            }

            override fun onDataChange(data: PageDto<ConstractHomeDto>?) {
                // A null result or page 1 starts a fresh list: non-empty data clears the old rows
                // before they are appended below, while null or empty data shows the empty view
                // and returns early.
                if (data == null || data.pageNo == 1) {
                    if (data?.data?.size != null && data.data?.size != 0) {
                        contractAdapter?.data?.clear()
                        contractAdapter?.notifyDataSetChanged()
                    } else {
                        binding.contentFrame.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE
                        binding.actionText.text = "共0个"
                        showErrorView(
                            "暂无合同数据",
                            R.mipmap.no_data_icon_general,
                            binding.contentFrame
                        )
                        // The empty state hides the filter arrow whether or not search text is
                        // present.
                        binding.arrowImage.visibility = View.GONE
                        binding.divider.visibility = View.VISIBLE
                        return
                    }
                }

                // The filter arrow is shown only when there is no search text; with a search
                // active, the divider takes its place.
                if (!TextUtils.isEmpty(binding.backText.text.toString())) {
                    binding.arrowImage.visibility = View.GONE
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.arrowImage.visibility = View.VISIBLE
                    binding.divider.visibility = View.GONE
                }

                binding.contentFrame.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // Appends this page's rows, and the count label shows the server's totalCount
                // rather than the number of rows loaded.
                data?.data?.let {
                    data?.let {
                        binding.actionText.text = "共" + it.totalCount + "个"
                    }
                    contractAdapter?.addData(it)
                }
                // Fewer than 10 rows, the page size sent in loadData, marks the last page.
                // Example: with totalCount 23, page 3 returns 3 rows and load-more stops.
                if (data?.data == null || data.data!!.size < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }
}
