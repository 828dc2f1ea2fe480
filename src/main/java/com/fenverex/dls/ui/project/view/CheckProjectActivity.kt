/*
 * Lets the user pick one project from a list that can be searched and filtered, and returns the
 * project's id and title to the calling screen. Two inputs drive the list: search text returned by
 * TimeingSearchActivity through onActivityResult, and filter info delivered as a ProjectEvent over
 * EventBus. Both end in requestProjects, which shows a loading dialog and asks ProjectViewModel to
 * search. Results come back through filteredLiveData, whose observer fills the adapter or shows an
 * error view and then closes the dialog.
 */
package com.fenverex.dls.ui.project.view

import app.project.adapter.ProjectSelectAdapter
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
import com.fenverex.dls.dto.ProjectInfoList
import com.fenverex.dls.event.ProjectEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.timeing.view.TimeingSearchActivity
import app.ui.binding.TitledListBinding2
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.ToastUtil
import project.viewmodel.ProjectViewModel

class CheckProjectActivity : BaseActivity<TitledListBinding2>() {

    val viewModel by viewModels<ProjectViewModel>()
    lateinit var adapter: ProjectSelectAdapter
    /**
     * Each ProjectEvent replaces this object as a whole, and it is sent together with searchText
     * on every request.
     */
    var filterInfo = ProjectFilterInfo()

    /**
     * Starts empty and changes only when a search result differs from it, so returning the same
     * text does not query again.
     */
    var searchText: String = ""

    companion object {
        private const val REQUEST_CODE_SEARCH = 10002

    }


    override fun initView() {
        // Pairs with unregister in onDestroy; without this call, update never receives a
        // ProjectEvent.
        EventBus.getDefault().register(this)
        viewModel.filteredLiveData.observe(this, object : IStateObserver<ProjectInfoList>(null) {
            override fun onDataChange(data: ProjectInfoList?) {
                // Data with an empty list passes both checks: the adapter is cleared and the
                // subtitle shows a count, then the second check puts the no-data view back.
                if (data != null) {
                    binding.emptyView.visibility = View.GONE
                    adapter.setList(data!!.data)
                    binding.subtitleText.text = String.format("共%s个", data!!.totalCount)
                }
                if (data == null || data!!.data.isEmpty()) {
                    Logger.log("onDataChange (data == null || data.data.isEmpty())")
                    showErrorView("暂无数据", R.drawable.flag_nodata, binding.emptyView)
                }
            }


            override fun onFailed(data: BaseDto<ProjectInfoList>?) {
                Logger.log("onFailed ${data?.msg}")
                // A null msg gives an empty message, but the error view is still shown.
                showErrorView(data?.msg ?: "", R.drawable.flag_nodata, binding.emptyView)
            }

            override fun onError(e: Throwable?) {
                Logger.log("onError ${e?.message}")
                showErrorView(e?.message ?: "", R.drawable.flag_nodata, binding.emptyView)
            }

            // Closes the dialog opened in requestProjects, whatever the outcome was.
            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    override fun initData() {
        requestProjects()

    }


    override fun initListener() {
        binding.titleView.setTitleText("所属项目")
        binding.titleView.setBackClickListener {
            finish()
        }
        binding.titleView.setRightClickListener {
            // An id and title are returned only for a selected item; the caller reads them under
            // these two extra keys.
            if (adapter.getSelectedItem() == null) {
                ToastUtil.show(this, "请先选择项目")
            } else {
                val intent = Intent()
                intent.putExtra("result_project_id", adapter.getSelectedItem()!!.id)
                intent.putExtra("result_project_name", adapter.getSelectedItem()!!.title)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.filterButton.setOnClickListener {
            openFilter(it)
        }
        // The adapter is lateinit and is created here, so the data observer set up in initView
        // must not fire before this line runs.
        adapter = ProjectSelectAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.searchBar.setOnClickListener {
            openSearch(it)
        }
    }

    private fun openFilter(view: View?) {
        ProjectFilterSheet().show(supportFragmentManager, "")
    }

    private fun openSearch(view: View?) {
        TimeingSearchActivity
            .start(this, REQUEST_CODE_SEARCH)
    }

    fun requestProjects() {
        showLoadingDialog()
        viewModel.searchProjects(searchText, filterInfo)
    }


    @Subscribe
    fun update(event: ProjectEvent) {
        filterInfo = event.filterInfo
        requestProjects()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any OK result with data is read as search text. A
        // missing extra becomes an empty string, which clears an earlier search.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val toSearch = data.getStringExtra("SEARCH_TEXT") ?: ""
            if (!TextUtils.equals(toSearch, searchText)) {
                searchText = toSearch
                requestProjects()
            }
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
