/*
 * Shows a paged list of news articles in a pull-to-refresh list, with a horizontal row of filter
 * entries above it. onViewReady attaches the observers, sets up both adapters and all listeners,
 * then asks for page 1 with no filter and loads the filter entries. Refresh, load-more and filter
 * selection all call the same search with page size 10 and share pageIndex and selectedFilter. The
 * search observer reads pageIndex to decide whether to replace or append rows. The more button on
 * a row opens an action sheet, and the stored articlePosition tells the report observer which row
 * to remove.
 */
package com.fenverex.dls.ui.subscribe.view

import app.ui.subscribe.CaseGroupAdapter
import app.ui.subscribe.KeyValueAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.KeyValueDto
import com.fenverex.dls.dto.SubscribeNews
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity
import app.ui.binding.RefreshListBinding7
import app.evmenex.dialog.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.DateUtil2
import app.util2.ToastUtil
import app.article.list.ArticleModel
import app.article.list.LawListViewModel
import app.article.list.NewsViewModel
import popup.ActionSheet

class LawNewsFragment : BaseBindingFragment<RefreshListBinding7>() {

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var viewModel: NewsViewModel
    private lateinit var pointModel: LawListViewModel

    private lateinit var articleAdapter: CaseGroupAdapter
    /**
     * Row index saved when a dislike reason is picked; the report observer removes this row once
     * the report succeeds.
     */
    var articlePosition = 0

    /**
     * One-based index of the page last requested. onFailed steps it back after a failed load-more,
     * so the next load-more asks for the same page again.
     */
    var pageIndex = 1
    /**
     * Last argument of every search: "" at start, null after choosing the "-1" entry, otherwise
     * the chosen entry's value. Refresh and load-more reuse it, so they keep the current filter.
     */
    private var selectedFilter: String? = ""
    /**
     * Backing list of sortAdapter, rebuilt in place each time the industry list arrives.
     */
    val sortList = mutableListOf<KeyValueDto>()

    private lateinit var sortAdapter: KeyValueAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewReady() {
        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        pointModel = ViewModelProvider(this).get(LawListViewModel::class.java)
        observeViewModels()

        pageIndex = 1
        selectedFilter = ""
        // Page 1 with size 10 in "recommend" mode and filter "", matching the values just reset
        // above.
        viewModel.search("", 1, 10, "recommend", "")

        viewModel.loadIndustryList()
        // The spacing decoration is only added when a context is available.
        context?.resources?.getDimensionPixelSize(R.dimen.item_padding)?.let {
            binding.listView.addItemDecoration(
                SpaceItemDecoration(
                    it
                )
            )
        }
        articleAdapter = CaseGroupAdapter()
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = articleAdapter
        articleAdapter.setOnItemClickListener { adapter, view, position ->
            onArticleItemClick(adapter, view, position)
        }

        // BaseQuickAdapter only reports child clicks for registered view ids, so this line is what
        // lets the more button reach onArticleChildClick.
        articleAdapter.addChildClickViewIds(R.id.action_more)
        articleAdapter.setOnItemChildClickListener { adapter, view, position ->
            onArticleChildClick(adapter, view, position)
        }



        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }


        sortAdapter = KeyValueAdapter(sortList)
        binding.gridView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.gridView.adapter = sortAdapter
        // key "-1" is the "all" entry placed in front of the hot list
        sortAdapter.setOnSelected {
            // Resetting to page 1 makes the search observer clear the old rows before the filtered
            // results are added.
            pageIndex = 1
            selectedFilter = if (it.key == "-1") null else it.value
            if(it.key == "-1") viewModel.search("", 1, 10, "recommend",null)
            else viewModel.search("", 1, 10, "recommend", it.value)
        }
    }


    private fun onArticleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Casts the row to ArticleModel, which is the only type the search observer adds.
        val articleDto: ArticleModel = adapter.data[position] as ArticleModel
        LawNewsDetailActivity.launch(activity, articleDto.id, null, false)
    }


    private fun onArticleChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val articleDto: ArticleModel = articleAdapter.data[position] as ArticleModel
        if (view.id === R.id.action_more) {
            if (activity != null) {
                // The sheet is built only while the fragment is attached to an activity.
                val sheet = ActionSheet(context as Activity)
                // The sheet's chosen index is passed unchanged as the reason to reportStatistics.
                sheet.setOnSelectListener { which -> onDislikeReasonSelected(position, articleDto, which) }
                sheet.show(view)
            }
        }
    }

    private fun onDislikeReasonSelected(position: Int, articleDto: ArticleModel, which: Int) {
        // The loading indicator is hidden by the report observer's onDissmiss.
        showLoading()
        articlePosition = position
        pointModel.reportStatistics(articleDto.id, which, "news")
    }

    private fun onRefresh(it: RefreshLayout) {
        pageIndex = 1
        viewModel.search("", pageIndex, 10, "recommend", selectedFilter)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page number is raised before the request. For example, with page 2 shown, load-more
        // asks for page 3, and a failure puts pageIndex back to 2.
        pageIndex++
        viewModel.search("", pageIndex, 10, "recommend", selectedFilter)
    }

    private fun observeViewModels() {
        viewModel.searchData.observe(this, object : IStateObserver<SubscribeNews?>(null) {

            override fun onDataChange(data: SubscribeNews?) {
                // Page 1 means a fresh load from onRefresh, a filter selection or the first request, so earlier items
                // are cleared first; later pages append to what is already shown.
                if (pageIndex == 1) {
                    articleAdapter.data.clear()
                    articleAdapter.notifyDataSetChanged()
                }
                // A result whose list is null or empty ends paging. The placeholder appears only
                // when no rows are shown, as on an empty first page. A null result leaves the list
                // as it is.
                if (data != null && (data.data == null || data.data!!.size == 0)
                ) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    if (articleAdapter.data.size == 0) {
                        addErrorView("暂无数据", R.drawable.ic_norecord,binding.contentLayout)
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                } else if (data != null) {
                    binding.contentLayout.visibility = View.GONE
                    // Each item becomes an ArticleModel with its publish date shown as relative
                    // time.
                    data?.data?.let { dataList ->
                        for (articlesBean in dataList) {
                            val articleDto = ArticleModel(
                                articlesBean.title, articlesBean.sourceName,
                                articlesBean.labelList, articlesBean.pictureUrl,
                                DateUtil2.formatRelativeTime(articlesBean.publishDate), articlesBean.id, null
                            )
                            articleAdapter.addData(articleDto)
                        }
                    }
                }
            }

            override fun onFailed(data: BaseDto<SubscribeNews?>?) {
                // Undoes the increment from onLoadMore; page 1 is never lowered.
                if (pageIndex > 1) pageIndex--
                ToastUtil.show(context, data?.msg)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(context, e?.message)
            }

            override fun onReload(v: View?) {

            }

            // Ends both the refresh and the load-more animation whichever one started the request,
            // then hides loading.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }
        })
        viewModel.industryList.observe(this, object : IStateObserver<MutableList<KeyValueDto>?>(null){
            override fun onDataChange(data: MutableList<KeyValueDto>?) {
                // The row is emptied even when data is null. Otherwise a "-1" entry marked
                // selected goes first, ahead of the received entries.
                sortList.clear()
                data?.let {
                    sortList.add(KeyValueDto("-1","全部",true))
                    sortList.addAll(it)
                }
                sortAdapter?.notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<MutableList<KeyValueDto>?>?) {
                ToastUtil.show(context, data?.msg)
            }
        })
        pointModel.reportResult.observe(this, object : IStateObserver<String?>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(data: String?) {
                // Runs on a successful report and drops the row at the saved position.
                articleAdapter.removeAt(articlePosition)
                ToastUtil.show(context, "将为您减少此类推送")
            }
        })
    }

    companion object
}
