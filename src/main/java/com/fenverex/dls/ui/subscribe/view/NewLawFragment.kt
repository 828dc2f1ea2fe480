/*
 * Shows a paged list of new laws for the "recommend" category, 10 per page, and opens a law's
 * detail screen when a row is tapped. `onViewReady` registers the observer before sending the
 * first request. `observeData` handles every response: page 1 replaces the list, and later pages
 * are appended. Pull-to-refresh resets `page` to 1, and load-more increments it. A failed or
 * errored request steps `page` back so the same page is requested again.
 */
package com.fenverex.dls.ui.subscribe.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.subscribe.NewLawGroupAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeNewLaw
import com.fenverex.dls.dto.SubscribeNewLawData
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity
import app.ui.binding.RefreshListBinding9
import app.util2.ToastUtil
import app.article.list.ArticleTagViewModel

class NewLawFragment : BaseBindingFragment<RefreshListBinding9>() {

    lateinit var viewModel: ArticleTagViewModel

    /**
     * One-based page of the last request. Failure handlers decrement it but never below 1. For
     * example, if page 3 fails, it returns to 2 and the next load-more asks for 3 again.
     */
    var page = 1
    private lateinit var newLawAdapter: NewLawGroupAdapter
    fun observeData() {
        viewModel.newLawPage.observe(this, object : IStateObserver<SubscribeNewLaw>(null) {
            override fun onDataChange(entity: SubscribeNewLaw?
            ) {
                // Clearing on page 1, before the entity is checked, makes a refresh replace the
                // rows instead of duplicating them.
                if (page == 1) {
                    newLawAdapter.data.clear()
                    newLawAdapter.notifyDataSetChanged()
                }
                entity?.let { law ->
                    val mData = law.data
                    // An empty or null page stops further load-more. The empty view is shown only
                    // when no rows remain at all, which means the first page was empty.
                    if (mData.isNullOrEmpty()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        if (newLawAdapter.data.size == 0) {
                            addErrorView("暂无数据", R.drawable.empty_data, binding.empty)
                            binding.empty.visibility = View.VISIBLE
                        }
                        return
                    }
                    // Reached only when rows arrived, so any empty view left from an earlier empty
                    // result is hidden.
                    binding.empty.visibility = View.GONE
                    mData.let {
                        newLawAdapter.addData(it)
                    }
                }
            }

            override fun onReload(v: View?) {
            }

            override fun onDissmiss() {
                // request finished: end the refresh layout's states and hide the loading view
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onFailed(entity: BaseDto<SubscribeNewLaw>?) {
                // Rolls back the increment made by load-more, so the failed page is retried.
                if (page > 1) page--
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Same rollback as onFailed; the error message is also shown as a toast.
                if (page > 1) page--
                ToastUtil.show(context, e?.message)
            }

        })
    }

    override fun onViewReady() {
        viewModel = ViewModelProvider(this).get(ArticleTagViewModel::class.java)
        observeData()
        page = 1
        viewModel.searchNewLaws("", page, 10, "recommend")
        newLawAdapter = NewLawGroupAdapter()
        binding.listView.layoutManager = LinearLayoutManager(context);
        binding.listView.adapter = newLawAdapter

        // Each row is cast to SubscribeNewLawData, and its id is passed to the detail screen with
        // the subscribe type.
        newLawAdapter.setOnItemClickListener { adapter, view, position ->
            val data: SubscribeNewLawData = adapter.data[position] as SubscribeNewLawData
            WisdomLawDetailActivity.launchDetail(activity, data.id, WisdomLawDetailActivity.SUBSCRIBE_TYPE, "", "")
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.searchNewLaws("", page, 10, "recommend")
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.searchNewLaws("", page, 10, "recommend")
        }
    }
}
