/*
 * Shows a paged, pull-to-refresh list of projects, fetched through ProjectViewModel.searchProjects
 * with the current filter and page number. requestData writes pageNo into filterInfo and starts a
 * search. The observer set up in initView gets the outcome. It either replaces or appends adapter
 * rows, or rolls pageNo back when a later page fails. EventBus events either swap the filter and
 * reload from page one, or patch matching rows in place. Registration happens in initView and is
 * undone in onDestroy.
 */
package com.fenverex.dls.ui.project.view

import app.util2.DialogHelper
import app.project.adapter.ProjectListAdapter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ProjectFilterInfo
import com.fenverex.dls.dto.ProjectInfoData
import com.fenverex.dls.dto.ProjectInfoList
import com.fenverex.dls.dto.User
import com.fenverex.dls.event.CreateEvent
import com.fenverex.dls.event.ProjectEvent
import com.fenverex.dls.event.UpdateProjectEvent
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.RefreshListBinding3
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import project.viewmodel.ProjectViewModel

class ProjectActivity : BaseActivity<RefreshListBinding3>() {
    private val viewModel by viewModels<ProjectViewModel>()
    private var filterInfo = ProjectFilterInfo()
    private lateinit var projectAdapter: ProjectListAdapter
    private var keyword = ""
    private var projectInfoList: ProjectInfoList? = null

    /**
     * The current page, counted from 1. Refresh resets it to 1 and load-more increments it before
     * the request, so the observer sees the page that was asked for.
     */
    var pageNo = 1
        private set
    override fun initData() {
        requestData(true)
    }

    override fun initListener() {
        binding.titleView.setBackClickListener { finish() }

        binding.iconButton.setOnClickListener {
            if (!DialogHelper.handleExpiredUser(this)) {
                CreateProjectActivity.startCreate(this)
            }
        }
        binding.backButton.setOnClickListener {
            //筛选
            ProjectFilterSheet.newInstance(filterInfo)
                .show(supportFragmentManager, "")
        }

        projectAdapter = ProjectListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = projectAdapter
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            requestData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            requestData(false)
        }
        projectAdapter.setOnItemClickListener { _, _, position ->
            val data = projectAdapter.getItem(position) as ProjectInfoData
            ProjectDetailActivity.start(this, data.id)
        }
        binding.statusText.setOnClickListener {
            //搜索
            ProjectSearchActivity.start(this)
        }
    }

    /**
     * Refresh and load-more pass false, because the refresh layout shows its own indicator.
     */
    fun requestData(loading: Boolean) {
        if (loading) {
            this.showLoadingDialog()
        }
        // The page number reaches the view model only through filterInfo, so it must be set before
        // each search.
        filterInfo.pageNo = pageNo
        viewModel.searchProjects(keyword, filterInfo)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel.filteredLiveData.observe(this, object : IStateObserver<ProjectInfoList>(null) {
            override fun onError(e: Throwable?) {
                // A failed first page replaces the list with the error view. A failed later page
                // undoes the increment: if page 3 fails, pageNo goes back to 2, so the next
                // load-more asks for 3 again.
                if (pageNo == 1) {
                    replaceWithErrorView(e?.message ?: "", R.drawable.ic_order_list_empty, binding.emptyView)
                } else {
                    pageNo--
                }
            }

            // Same handling as onError, but using the message from the response.
            override fun onFailed(data: BaseDto<ProjectInfoList>?) {
                if (pageNo == 1) {
                    replaceWithErrorView(data?.msg ?: "", R.drawable.ic_order_list_empty, binding.emptyView)
                } else {
                    pageNo--
                }
            }

            // Stops both the refresh and load-more indicators and the loading dialog, whichever of
            // them was started.
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                this@ProjectActivity.dismissLoadingDialog()
            }

            override fun onDataChange(data: ProjectInfoList?) {
                data?.run {
                    projectInfoList = this
                    binding.emptyView.visibility = View.GONE
                    // A short page means there are no more rows. With pageSize 20 and 7 rows
                    // returned, further loading is turned off.
                    if (data.data.size < filterInfo.pageSize) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Loading also stops once the last page is reached, for example page 5 when
                    // totalPage is 5.
                    if (pageNo >= data.totalPage) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (pageNo == 1) {
                        projectAdapter.setList(data.data)
                    } else {
                        projectAdapter.addData(data.data)
                    }
                    binding.nameText.text = "共%s个".format(data.totalCount)
                }
                // This runs after the block above. An empty first page is set into the adapter and
                // then covered by the empty-data view, while an empty later page only stops
                // loading.
                if (data?.data.isNullOrEmpty()) {
                    Logger.warn("onDataChange (data == null || data.data.isEmpty())")
                    if (pageNo == 1) {
                        replaceWithErrorView("暂无项目数据",
                            R.drawable.ic_order_list_empty,
                            binding.emptyView)
                    }
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

        })
    }

    @Suppress("unused")
    @Subscribe
    fun update(event: ProjectEvent) {
        // A new filter replaces the current one, and the list reloads from page 1 with the dialog
        // shown.
        filterInfo = event.filterInfo
        pageNo = 1
        requestData(true)
    }

    @Suppress("unused", "UNCHECKED_CAST")
    @Subscribe
    fun update(event: CreateEvent) {
        run {
            // Events without projectInfo are ignored.
            val projectInfo = event.projectInfo ?: return
            // A loaded row with this id is patched in place. Otherwise the refresh layout is told
            // to autoRefresh instead.
            if ((projectAdapter.data as MutableList<ProjectInfoData>).map { it.id }.contains(projectInfo.id)) {
                (projectAdapter.data as MutableList<ProjectInfoData>).forEachIndexed { index, projectInfoData ->
                    if (TextUtils.equals(projectInfoData.id, projectInfo.id)) {
                        val data = projectAdapter.getItem(index) as ProjectInfoData
                        data.title = projectInfo.projectName
                        // projectType must be non-null here. Values 1 and 2 map to their own
                        // labels, and any other value maps to the third.
                        data.projectType = when (projectInfo.projectType!!) {
                            1 -> "诉讼"
                            2 -> "非诉"
                            else -> "其他"
                        }
                        data.openDate = projectInfo.startDate
                        val list = ArrayList<User>()
                        for (projectMember in projectInfo.projectMember) {
                            // Only avatars are carried over; each member becomes a User with an
                            // empty second field and a null third.
                            list.add(User(projectMember.avatar ?: "", "", null))
                        }
                        data.userList = list
                        projectAdapter.notifyItemChanged(index)
                        // This is a non-local return out of update, so only the first row with
                        // this id is patched.
                        return
                    }
                }
            } else {
                // 新项目不在当前列表中，重新加载
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun update(event: UpdateProjectEvent) {
        // Unlike the CreateEvent handler, this patches every row with a matching id, and only the
        // title and type. Type 1 gets the first label and any other value gets the second.
        for (i in 0 until projectAdapter.itemCount) {
            val item = projectAdapter.getItem(i)
            if (item is ProjectInfoData && item.id == event.detailInfo.id) {
                item.title = event.detailInfo.projectName
                item.projectType = if (event.detailInfo.projectType == 1) "诉讼" else "非诉"
                projectAdapter.notifyItemChanged(i)
            }
        }
    }

    companion object {
        /**
         * Opens this screen from any Activity, with no extras.
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, ProjectActivity::class.java))
        }
    }

}
