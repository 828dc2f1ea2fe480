/*
 * Lists subscribed topics in a paged, pull-to-refresh list, loading ten items per page through
 * LawViewModel.searchLaws with an empty query. The page counter is shared by the refresh,
 * load-more and result handlers: refresh resets it to 1, load-more advances it, and failures roll
 * it back. Results arrive through the searchData observer, which replaces the list on page 1 and
 * appends on later pages. Tapping an item opens a detail screen chosen by its type.
 */
package com.fenverex.dls.ui.subscribe.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.list.LawViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshRecyclerBinding
import app.ui.subscribe.TopicGroupAdapter
import app.util2.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeTopic
import com.fenverex.dls.dto.SubscribeTopicData
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity
import com.fenverex.dls.ui.subscribe.majorcase.MainMajorcaseMoreDetailActivity
import com.fenverex.dls.ui.subscribe.newlaw.SpecialDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CoverFragment: BaseBindingFragment<RefreshRecyclerBinding>() {

    /**
     * Page of the latest request, starting at 1; onDataChange reads it to decide between clearing
     * and appending, so it must be set before each searchLaws call.
     */
    private var page = 1
    private lateinit var coverAdapter:TopicGroupAdapter
    private lateinit var viewModel: LawViewModel

    override fun onViewReady() {
        viewModel  = ViewModelProvider(this)[LawViewModel::class.java]
        // The observer is attached before the first request so the first page's result reaches it.
        observeTopics()
        viewModel.searchLaws("",page, 10)
        coverAdapter = TopicGroupAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = coverAdapter
        coverAdapter.setOnItemClickListener(this::onItemClick)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
    }

    private fun onItemClick(adapter:BaseQuickAdapter<*,*>,view: View,position: Int){
        // Every item is cast to SubscribeTopicData; types other than the four handled below fall
        // into the empty branch, so tapping them does nothing.
        val vd = adapter.data[position] as SubscribeTopicData
        val id = vd.id
        // Open the detail screen that matches the item's type
        when(vd.type){
            "focus:article" ->
                LawNewsDetailActivity.launch(this@CoverFragment.activity,id,"focus:article", false)
            "newLaws:article" ->
                LawNewsDetailActivity.launch(this@CoverFragment.activity,id,"newLaws:article", false)
            "focus" ->
                MainMajorcaseMoreDetailActivity.launch(this.activity,id)
            "newLaws" ->
                SpecialDetailActivity.launch(this.activity,id, null)
            else ->{ }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // Resetting to 1 makes the next result clear the list instead of appending.
        page = 1
        viewModel.searchLaws("", pageNum = page, pageSize = 10)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Advancing before the request makes the result append; from page 1, a load-more asks for
        // page 2 with size 10.
        page++
        viewModel.searchLaws("", pageNum = page, pageSize = 10)
    }

    private fun observeTopics() {
        viewModel.searchData.observe(this, object : IStateObserver<SubscribeTopic?>(null) {

            override fun onDissmiss() {
                // Both indicators are stopped whichever action started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Rolling back lets the next load-more retry the same page: page 3 failing returns
                // page to 2, so the next attempt asks for 3 again. Page 1 is never decremented.
                if (page > 1) page--
                ToastUtil.show(context, e?.message)
            }

            override fun onReload(v: View?) {

            }

            override fun onFailed(data: BaseDto<SubscribeTopic?>?) {
                if (page > 1) page--
                ToastUtil.show(context, "加载失败")
                // The empty placeholder appears only when nothing is listed yet; a failed later
                // page keeps the items already shown.
                if(coverAdapter.data.size == 0){
                    addErrorView("暂无数据", R.drawable.bg_empty_ph, binding.llContainer)
                    binding.llContainer.visibility = View.VISIBLE
                }
            }

            override fun onDataChange(data: SubscribeTopic?) {
                if(data != null){
                    // A first-page result replaces the old list rather than adding to it.
                    if(page==1) {
                        coverAdapter.data.clear()
                        coverAdapter.notifyDataSetChanged()
                    }
                   val todayData =  data.data
                    // An empty or missing page ends load-more with no more data, and shows the
                    // placeholder only if the list is still empty.
                    if(todayData == null || todayData.size == 0 ){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        if(coverAdapter.data.size == 0){
                            addErrorView("暂无数据", R.drawable.bg_empty_ph, binding.llContainer)
                            binding.llContainer.visibility = View.VISIBLE
                        }
                    }else{
                        // Hides any placeholder left by an earlier empty or failed load.
                        binding.llContainer.visibility = View.GONE
                        coverAdapter.addData(todayData)
                    }
                }
            }
        })
    }


}
