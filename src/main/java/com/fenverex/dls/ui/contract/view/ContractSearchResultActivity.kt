/*
 * Shows paged contract search results for a query text and an optional filter, loaded through
 * ArticleViewModel. The query lives in binding.label. It is seeded from the "searchText" extra in
 * initView or onNewIntent, or replaced by the text ContractSearchActivity returns under request
 * code 10010. Every load goes through loadData, which requests page pageNo with page size 10: the
 * first load, a filter change, pull-to-refresh, load-more and a returned search. Results arrive
 * through the listData observer set up in initView, which clears the list for a non-empty page 1,
 * appends rows and ends load-more once a page holds fewer than 10 items. pageNo is shared: callers
 * set it before loadData, and the failure callbacks roll it back.
 */
package com.fenverex.dls.ui.contract.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.detail.ArticleViewModel
import app.evmenex.dialog.SpaceItemDecoration
import app.ui.binding.RefreshListBinding4
import app.util2.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.constract.ConstractHomeDto
import com.fenverex.dls.net.IStateObserver
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 合同搜索结果页
 */
class ContractSearchResultActivity : BaseActivity<RefreshListBinding4>() {
    /**
     * Puts the query in the "searchText" extra, which initView and onNewIntent read back into the
     * label.
     */
    companion object Launcher {
        fun start(act: Activity, searchText: String) {
            val intent = Intent(act, ContractSearchResultActivity::class.java)
            intent.putExtra("searchText", searchText)
            act.startActivity(intent)
        }
    }
    private val viewModel: ArticleViewModel by viewModels()
    /**
     * The 1-based page of the next request. onLoadMore raises it before loading, and onError and
     * onFailed lower it again, but never below 1.
     */
    var pageNo = 1
    private var searchText: String? = null
    /**
     * The filter chosen in FileFilterFragment, passed unchanged to every loadList call. It stays
     * null until the dialog reports a value.
     */
    var filterText: String? = null
    var adapter: ContractSearchResultAdapter? = null
    /**
     * The initial backing list handed to the adapter in initListener.
     */
    private val contractList = ArrayList<ConstractHomeDto>()

    override fun initData() {
        loadData(true)
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { onBackPressed() }
        binding.header.setOnClickListener { onSearchBoxClick(it) }
        binding.image.setOnClickListener { onFilterClick(it) }
        adapter = ContractSearchResultAdapter(contractList)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)

        binding.recyclerView.adapter = adapter
        // Adds dp_10 of spacing between result cards.
        resources?.getDimensionPixelSize(R.dimen.dp_10)?.let {
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(it))
        }

        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val dataList = this@ContractSearchResultActivity.adapter?.data
                val constractHomeDto = dataList?.get(i)
                // Rows still being created (isCreateStatus true) cannot be opened, and a toast
                // points to the web client instead. Other rows open the detail screen by id. A
                // null row or null id returns without doing anything.
                if (constractHomeDto?.isCreateStatus == true) {
                    ToastUtil.show(this@ContractSearchResultActivity,"请在网页端完成合同创建")
                    return
                }else{
                    ContractDetailActivity.start(this@ContractSearchResultActivity, constractHomeDto?.id?: return)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * 点击search box事件
     * 点击后跳转到带搜索栏的搜索页面
     */
    private fun onSearchBoxClick(view: View) {
        // Opens the search page prefilled with the current label. Its result comes back under
        // request code 10010, which onActivityResult checks.
        ContractSearchActivity.start(this, 10010, binding.label.text.toString())

    }

    /**
     * 点击过滤器（filter）
     * 打开过滤器对话框
     */
    private fun onFilterClick(view: View) {
        // The dialog starts from the current filterText. When it reports a choice, the filter is
        // stored, paging restarts at page 1 and the loading dialog is shown.
        val dialog = FileFilterFragment.newInstance(filterText, "")
        dialog.show(supportFragmentManager, "")
        dialog.setListener {
            Logger.log(" filter " + it)
            this@ContractSearchResultActivity.filterText = it
            this@ContractSearchResultActivity.pageNo = 1
            loadData(true)
        }
    }

    /**
     * 在搜索结果个数下拉动作
     */
    private fun onRefresh(it: RefreshLayout) {
        // Pull-to-refresh restarts at page 1 without the loading dialog. The observer then clears
        // the old rows when page 1 arrives non-empty.
        pageNo = 1
        loadData(false)
    }

    /**
     * 在搜索结果个数下上拉动作
     */
    private fun onLoadMore(it: RefreshLayout) {
        // For example, on page 2 this requests page 3. If that request fails, the observer puts
        // pageNo back to 2.
        pageNo++
        loadData(false)
    }


    /**
     * 按照搜索文字获取搜索结果
     */
    fun loadData(showLoading: Boolean = false) {
        if (showLoading) {
            showLoadingDialog()
        }
        Logger.log("getData " + searchText)
        // The query is read from binding.label and trimmed, not from searchText, which is only
        // logged here. The arguments are page, page size 10, null, query and filter.
        viewModel.loadList(
            pageNo, 10, null,
            binding.label.text.toString().trim(), filterText
        )
    }

    /**
     * 获取从搜索页回传过来的参数
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 10010 changes the query. Any other result leaves the
        // page as it is.
        if (resultCode == Activity.RESULT_OK) {
            // 预期的请求
            if (requestCode == 10010) {
                // 经过搜索页回来的数据直接刷新当前页面
                binding.label.text = data?.getStringExtra("SEARCH_TEXT")
                // Search text hides the filter icon and shows the divider.
                if (!TextUtils.isEmpty(binding.label.text.toString())) {
                    binding.image.visibility = View.GONE
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.image.visibility = View.VISIBLE
                    binding.divider.visibility = View.GONE
                }

                // Ends any pending load-more and clears an earlier no-more-data state (noMoreData
                // false), so the new query can page again from page 1.
                binding.refreshLayout.finishLoadMore(0, true, false)
                pageNo = 1
                loadData(true)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new extra replaces searchText. The label changes only when the extra is non-empty, so
        // an empty extra keeps the previous query for the reload.
        searchText = intent?.getStringExtra("searchText")
        Logger.log("onNewIntent $searchText")
        if (!TextUtils.isEmpty(searchText)) {
            binding.label.text = searchText
        }
        loadData(true)
    }

    override fun initView() {
        searchText = intent.getStringExtra("searchText")
        if (!TextUtils.isEmpty(searchText)) {
            binding.label.text = searchText
        }
        Logger.log("init $searchText")

        // One observer handles every page result. Its callbacks run against the same adapter,
        // pageNo and label that loadData used.
        viewModel.listData.observe(this, object : IStateObserver<PageDto<ConstractHomeDto>>(null) {
            // Closes whichever indicator the load used: the loading dialog, the refresh spinner or
            // the load-more footer.
            override fun onDissmiss() {
                dismissLoadingDialog()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(e: Throwable?) {
                // Undoes the page advance from onLoadMore so the next load-more retries the same
                // page. Page 1 is never lowered.
                if (pageNo > 1) pageNo--
                ToastUtil.show(this@ContractSearchResultActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<PageDto<ConstractHomeDto>>?) {
                if (pageNo > 1) pageNo--
                ToastUtil.show(this@ContractSearchResultActivity, data?.msg)
            }

            override fun onDataChange(data: PageDto<ConstractHomeDto>?) {
                // 当没有查出结果个数
                if (null == data || data.pageNo == 1) {
                    val size = data?.data?.size
                    if (size != null && size != 0) {
                        // 第一页数据，先清空旧列表
                        adapter?.data?.clear()
                        adapter?.notifyDataSetChanged()
                    } else {
                        // 显示默认页面

                        binding.container!!.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE

                        binding.hint.text = "共0个结果"
                        showErrorView("暂无合同数据", R.drawable.icon_contract_no_date,binding.container!!)
                        binding.image!!.visibility = View.GONE
                        binding.divider!!.visibility = View.VISIBLE

                        return
                    }
                }

                // The filter icon is shown only while there is no search text. Otherwise the
                // divider takes its place.
                if (!TextUtils.isEmpty(binding.label.text.toString())) {
                    binding.image.visibility = View.GONE
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.image.visibility = View.VISIBLE
                    binding.divider.visibility = View.GONE
                }
                binding.container.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE

                // 给搜索结果设置具体的值
                data?.data?.let {

                    // The hint shows totalCount across all pages, not only this page's size.
                    binding.hint.text = "共" + data.totalCount + "个结果"

                    adapter?.addData(it)
                }

                // A page with at least 10 rows, the page size, leaves load-more open. Fewer rows
                // or null data mark the end, so 7 rows on page 3 stop further paging.
                if (data?.data != null && data.data!!.size >= 10) {

                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }
}
