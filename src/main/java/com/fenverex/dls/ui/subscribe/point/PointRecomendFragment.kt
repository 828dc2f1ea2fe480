/*
 * Shows a paged list of viewpoints, either the followed ones ("focus") or the recommended ones,
 * picked by the tab type passed in the arguments. Requests go through LawListViewModel, and the
 * observers set up in observeViewModel draw each result into ViewPointAdapter or show the empty
 * layout. Follow, unfollow and report clicks store the row in clickPosition before the request,
 * and the matching observer later updates or removes that row. onCreate must read the arguments
 * and create the view model before onCreateView calls lazyLoad. Login events and
 * PointOnFollowEvent reset paging to page 1 and reload.
 */
package com.fenverex.dls.ui.subscribe.point

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.list.LawListViewModel
import app.evmenex.dialog.SpaceItemDecoration
import app.ui.base.BaseBindingFragment
import app.ui.binding.RefreshListBinding10
import app.ui.subscribe.ViewPointAdapter
import log.Logger
import app.util2.HtmlTextHelper
import app.util2.ToastUtil
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeViewPoint
import com.fenverex.dls.dto.SubscribeViewPointData
import com.fenverex.dls.event.BusProvider
import com.fenverex.dls.event.LoginEvent
import com.fenverex.dls.event.delv.PointOnFollowEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment
import org.greenrobot.eventbus.Subscribe
import popup.ActionSheet

/**
 * 观点推荐
 */
class PointRecomendFragment : BaseBindingFragment<RefreshListBinding10>() {
    /**
     * Created in onCreate, scoped to this fragment; every list, follow and report request and its
     * result stream goes through it.
     */
    lateinit var viewModel: LawListViewModel
    //法律关注或推荐
    //0 关注
    //1 推荐
    private  var tabType = 0
    /**
     * Read from the "param2" argument in onCreate and only stored here.
     */
    private var extraParam: String? = null

    /**
     * Built in onViewReady; the result observers write into it, so it must exist before any result
     * is delivered.
     */
    lateinit var pointAdapter: ViewPointAdapter

    /**
     * Row index of the most recent follow, unfollow or report click; the result observers use it
     * to find the row, and a later click replaces it.
     */
    var clickPosition = 0

    /**
     * Page number starting at 1: refresh and events reset it to 1, load-more adds one, and a
     * failed load steps it back. For example, load-more from page 3 asks for page 4, and a failure
     * returns it to 3 so the next load-more asks for 4 again.
     */
    var page = 1

    /**
     * Backing list handed to the adapter; the adapter's data is changed from then on.
     */
    private val dataList = mutableListOf<SubscribeViewPointData>()

    /**
     * Makes lazyLoad send the first request only once per fragment instance.
     */
    private var firstLoad = true


    /**
     * Registers one observer per result stream; onDissmiss runs for the loading dialog and refresh
     * indicators whatever the outcome.
     */
    private fun observeViewModel() {
        viewModel!!.viewpoints.observe(this, object : IStateObserver<SubscribeViewPoint>(null) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                // Undoes the page increment from load-more, so the same page is asked for again;
                // page 1 stays at 1.
                if (page > 1) page--
                binding.header.emptyLayout.visibility = View.VISIBLE
                binding.header.emptyText.text = e?.message;
            }

            override fun onFailed(data: BaseDto<SubscribeViewPoint>?) {
                if (page > 1) page--
                binding.header.emptyLayout.visibility = View.VISIBLE
                binding.header.emptyText.text = data?.msg;
            }

            // On page 1 the old rows are dropped so a refresh replaces the list, while later pages
            // append.
            override fun onDataChange(data: SubscribeViewPoint?) {
                if (page == 1) {
                    pointAdapter.data.clear();
                }
                if (data != null) {
                    pointAdapter.addData(data.data)
                } else {
                    // No payload still needs a redraw, since page 1 may have just cleared the
                    // rows.
                    pointAdapter.notifyDataSetChanged()
                }
                // The empty text depends on the tab: the follow tab points the user to the
                // recommend tab.
                if (pointAdapter.data.size==0) {
                    binding.header.emptyLayout.visibility = View.VISIBLE
                    binding.header.emptyImage.setImageResource(R.drawable.ic_empty_search)
                    if(tabType==0){
                        binding.header.emptyText.text = "您暂无关注\n请点击推荐添加关注"
                    }else{
                        binding.header.emptyText.text = "当前暂无数据"
                    }
                } else
                    binding.header.emptyLayout.visibility = View.GONE
            }

            // Stops both the refresh and the load-more indicator, whichever one started the
            // request.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

        })
        viewModel!!.focusData.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(getContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(getContext(), data?.msg)
            }

            override fun onDataChange(data: String?) {
                // Marks the clicked row as followed, so it relies on clickPosition still pointing
                // at that row.
                pointAdapter.data[clickPosition].isFocusWxPublic = true
                pointAdapter.notifyItemChanged(clickPosition)
                // Both branches post the same event; onPointOnFollow in registered fragments, this
                // one included, reloads page 1.
                if(tabType==1) {
                    BusProvider.getInstance().post(PointOnFollowEvent())
                }else{
                    BusProvider.getInstance().post(PointOnFollowEvent())
                }
            }

            override fun onDissmiss() {
                dismissLoading()
            }
        })
        viewModel!!.cancelFocusResult.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(getContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(getContext(), data?.msg)
            }

            override fun onDataChange(data: String?) {
                // Mirrors the follow result: it clears the flag on the clicked row and posts the
                // same reload event.
                pointAdapter.data[clickPosition].isFocusWxPublic =
                    false
                pointAdapter.notifyItemChanged(clickPosition)
                if(tabType==1) {
                    BusProvider.getInstance().post(PointOnFollowEvent())
                }else{
                    BusProvider.getInstance().post(PointOnFollowEvent())
                }
            }

            override fun onDissmiss() {
                dismissLoading()
            }
        })
        viewModel!!.reportResult.observe(this, object : IStateObserver<String>(null) {
            override fun onError(e: Throwable?) {
                ToastUtil.show(getContext(), e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(getContext(), data?.msg)
            }

            override fun onDataChange(data: String?) {
                // A successful report drops the reported row from the list at once, with no
                // reload.
                pointAdapter.removeAt(clickPosition)
                ToastUtil.show(getContext(), "将为您减少此类推送")

            }

            override fun onDissmiss() {
                dismissLoading()
            }
        })
    }

    companion object {
        /**
         * Creates the fragment with the tab type and an extra parameter.
         */
        @JvmStatic
        fun newInstance( param1:Int, param2: String) =
                PointRecomendFragment().apply {
                    // These keys are read back in onCreate: "param1" becomes tabType (0 follow, 1
                    // recommend) and "param2" becomes extraParam.
                    arguments = Bundle().apply {
                        putInt("param1", param1)
                        putString("param2", param2)
                    }
                }
    }

    /**
     * Asks for 10 rows of the current page: "focus" for tab 0 and "recommend" for any other value.
     * Nothing is sent once the fragment is detached.
     */
    fun loadData(mShow: Boolean) {
        if (isDetached)return
        if (mShow) showLoading()
        if (tabType == 0) {
            viewModel!!.searchViewpoints("", page, 10, "focus")
        } else {
            viewModel!!.searchViewpoints("", page, 10, "recommend")
        }
    }
    private fun lazyLoad() {
        // Skips the load if it already ran or if the fragment is hidden or detached.
        if (!firstLoad || isHidden || isDetached) {
            return;
        }
        firstLoad = false;
        Logger.log("!isHidden "+(!isHidden)+" isresume "+isResumed)
        loadData(true);

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments tabType stays 0, so the follow list is loaded.
        arguments?.let {
            tabType = it.getInt("param1", 0)
            extraParam = it.getString("param2")
        }
        // Two buses: BusProvider delivers PointOnFollowEvent to onPointOnFollow, and EventBus
        // delivers LoginEvent to onLoginEvent.
        BusProvider.getInstance().register(this);
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(LawListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before super builds the view, so the first request can go out while the layout is
        // inflated; the view model already exists from onCreate.
        lazyLoad()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        // Paired with the BusProvider and EventBus calls in onCreate.
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Login success, logout and user change all reload page 1 with no loading dialog; any
        // other code is ignored.
        if (loginEvent.code == LoginEvent.LOGIN_SUCCESS)
        {
            page = 1
            loadData(false)
        } else if (loginEvent.code == LoginEvent.LOGIN_EXIT) {
            page = 1
            loadData(false)
        }else if(loginEvent.code==LoginEvent.USER_CHANGE){
            page = 1
            loadData(false)
        }
    }

    @com.squareup.otto.Subscribe
    public fun onPointOnFollow(pointOnFollowEvent: PointOnFollowEvent) {
        // Reloads page 1 for tabs 0 and 1 only, calling the view model directly, so the detached
        // check in loadData is skipped.
        if(tabType==0)
        {
            page = 1
            viewModel!!.searchViewpoints("", page, 10, "focus")
        }else if(tabType==1) {
            page = 1
            viewModel!!.searchViewpoints("", page, 10, "recommend")
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("point onResume ")
    }

    override fun onViewReady() {
        // Observers are registered before the adapter is built, so a result that arrives at once
        // still finds the adapter assigned.
        observeViewModel()
        pointAdapter = ViewPointAdapter(dataList)
        // Adds spacing between rows only when a context and the dimension are available.
        context?.resources?.getDimensionPixelSize(R.dimen.case_detail_vertical_padding)?.let { SpaceItemDecoration(it) }?.let { binding.recyclerView.addItemDecoration(it) }
        binding.recyclerView.adapter = pointAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        pointAdapter!!.setOnItemClickListener { adapter, view, i ->
            val point = adapter.data[i] as SubscribeViewPointData
            // Tapping a row opens its detail screen with the viewpoint id and the value 1.
            MajorcasePointDetailActivity.launch(activity,point.id,1)
        }
        // Registers the child views whose clicks reach the listener below; item_name_right_layout
        // has no branch there, so its clicks do nothing.
        pointAdapter!!.addChildClickViewIds(R.id.action_more, R.id.item_name_right_layout, R.id.subscribe_item_share, R.id.btn_follow, R.id.btn_rank)
        pointAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as SubscribeViewPointData
            when (view.id) {
                R.id.action_more -> {
                    val actionSheet = ActionSheet(getContext() as Activity?)
                    // The chosen sheet index goes to reportStatistics; on success the row is
                    // removed by the reportResult observer.
                    actionSheet.setOnItemSelected { whichButton ->
                        showLoading()
                        clickPosition = position
                        viewModel?.reportStatistics(item.id, whichButton, "viewpoint")
                    }
                    actionSheet.show(view)
                }
                R.id.subscribe_item_share -> {
                    // Shares the title, a summary of the title and the forward URL, which is
                    // passed twice.
                    val fragment = ShareCommonFragment.newInstanceWithFlag(
                            item.title,
                            HtmlTextHelper.summarize(item.title),
                            item.forwardUrl,
                            item.forwardUrl,
                            item.id,
                            "viewpoint",
                            true);
                    fragment.show(parentFragmentManager, "fragment")
                }
                R.id.btn_follow -> {
                    showLoading()
                    clickPosition = position
                    // Follow and unfollow act on the row's public account id; the result observers
                    // then flip isFocusWxPublic on clickPosition.
                    viewModel!!.focusWxPublic(item.wxPublicId)
                }
                R.id.btn_rank -> {
                    showLoading()
                    clickPosition = position
                    viewModel!!.cancelFocusWxPublic(item.wxPublicId)
                }
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The increment is undone by the error and failure observers if this page does not
            // load.
            page++
            loadData(false)
        };
        binding.refreshLayout.setOnRefreshListener {
            // A refresh goes back to page 1, so onDataChange clears the list before adding the new
            // rows.
            page = 1
            loadData(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skips saving the instance state.
    }
}
