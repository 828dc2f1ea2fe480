/*
 * Shows a horizontal row of categories above a paged, pull-to-refresh list of items, both loaded
 * through CategoryViewModel. onViewReady clears local state and requests the category list. When
 * that list arrives, or fails, the category row is filled and the first page of the selected
 * category is requested. Category clicks, refresh and load-more all call fetchByCategory with
 * pageNo and selectedType, and the categoryData observer uses the current pageNo to decide whether
 * to replace or append rows. Both adapters hold the same typeList and dataList instances, so these
 * lists are changed in place and followed by notifyDataSetChanged.
 */
package com.fenverex.dls.ui.dynamic

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.vo.DynamicListVO
import com.fenverex.dls.dto.vo.DynamicTypeVO
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.dynamic.adapter.DynamicHorizontalAdapter
import com.fenverex.dls.ui.dynamic.adapter.DynamicListAdapter
import app.ui.binding.DynamicListBinding
import app.viewmodel.CategoryViewModel

class DynamicListFragment : BaseBindingFragment<DynamicListBinding>() {

    companion object

    private lateinit var viewModel: CategoryViewModel
    private var listAdapter: DynamicListAdapter? = null
    private var horizontalAdapter: DynamicHorizontalAdapter? = null

    private var pageNo = 1
    private var totalPages = 1
    private var selectedType = ""

    /**
     * Shared by reference with both adapters; reassigning it instead of using clear/addAll would
     * leave the adapters showing a stale list.
     */
    private var typeList: MutableList<DynamicTypeVO> = mutableListOf()
    private var dataList: MutableList<DynamicListVO.DynamicData> = mutableListOf()

    override fun onViewReady() {
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)

        setupRecyclerViews()
        observeViewModel()

        resetState()
        viewModel.fetchList()
    }

    private fun setupRecyclerViews() {
        horizontalAdapter = DynamicHorizontalAdapter(activity, typeList) { position, type, categoryName ->
            if (selectedType != type) {
                showLoading()
                selectedType = type
                typeList.forEach { it.check = it.categoryName == categoryName }
                horizontalAdapter!!.notifyDataSetChanged()
                // A new category starts from page 1, so the observer clears the old rows before
                // adding the new ones.
                pageNo = 1
                binding.dataRecyclerView.scrollToPosition(0)
                viewModel.fetchByCategory(pageNo, 10, selectedType)
            }
        }
        binding.typeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerView.adapter = horizontalAdapter

        listAdapter = DynamicListAdapter(activity, 2, typeList, dataList) { position, _ ->
            DynamicDetailActivity.start2(activity, dataList[position].newsId)
        }
        binding.dataRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.dataRecyclerView.adapter = listAdapter

        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            viewModel.fetchByCategory(pageNo, 10, selectedType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Example: with totalPages 3 and pageNo 3, no request is made and the load-more
            // indicator closes at once; with pageNo 2, page 3 is requested.
            if (pageNo < totalPages) {
                pageNo++
                viewModel.fetchByCategory(pageNo, 10, selectedType)
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.listData.observe(this, object : IStateObserver<List<DynamicTypeVO>?>(null) {
            override fun onReload(v: View?) {}

            override fun onDataChange(data: List<DynamicTypeVO>?) {
                // An empty or failed category response falls back to a single local entry with an
                // empty category key, which matches the initial selectedType.
                if (data.isNullOrEmpty()) {
                    addAllTypeAndLoad()
                } else {
                    data.forEach {
                        if (it.categoryName == "全部") it.check = true
                    }
                    typeList.addAll(data)
                    horizontalAdapter!!.notifyDataSetChanged()
                    viewModel.fetchByCategory(pageNo, 10, selectedType)
                }
            }

            override fun onFailed(data: BaseDto<List<DynamicTypeVO>?>?) {
                addAllTypeAndLoad()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                addAllTypeAndLoad()
            }

            override fun onDissmiss() {}
        })

        viewModel.categoryData.observe(this, object : IStateObserver<DynamicListVO?>(null) {
            override fun onReload(v: View?) {}

            // Clears the loading dialog and both refresh indicators together, so whichever of
            // refresh, load-more or category click started the request gets closed.
            override fun onDissmiss() {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (pageNo == 1) {
                    binding.dataRecyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    // pageNo was advanced before the request, so stepping back lets the next
                    // load-more ask for the same page again; e.g. a failed page 2 returns pageNo
                    // to 1.
                    pageNo--
                }
            }

            override fun onFailed(data: BaseDto<DynamicListVO?>?) {
                if (pageNo == 1) {
                    binding.dataRecyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    pageNo--
                }
            }

            override fun onDataChange(value: DynamicListVO?) {
                // totalPages changes only on a non-empty response, so an empty page keeps the
                // previous limit.
                if (value?.data.isNullOrEmpty().not()) {
                    totalPages = value!!.totalPage
                    if (pageNo == 1) {
                        binding.dataRecyclerView.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        if (dataList.isNotEmpty()) {
                            dataList.clear()
                        }
                    }
                    dataList.addAll(value.data)
                    listAdapter!!.notifyDataSetChanged()
                } else {
                    // An empty later page leaves the existing rows in place; only page 1 switches
                    // to the empty view.
                    if (pageNo == 1) {
                        binding.dataRecyclerView.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Appends rather than replaces, so it relies on resetState having emptied typeList before the
     * first fetch.
     */
    fun addAllTypeAndLoad() {
        typeList.add(DynamicTypeVO().apply {
            category = ""
            categoryName = "全部"
            check = true
        })
        horizontalAdapter!!.notifyDataSetChanged()
        viewModel.fetchByCategory(pageNo, 10, selectedType)
    }

    /**
     * Runs before viewModel.fetchList so the first responses start from page 1 with an empty
     * category filter.
     */
    fun resetState() {
        pageNo = 1
        totalPages = 1
        selectedType = ""
        if (typeList.isNotEmpty()) typeList.clear()
        if (dataList.isNotEmpty()) dataList.clear()
    }
}
