/*
 * Shows a paged list of leads that can be filtered by region and by business type. onViewReady
 * creates the view model and registers both observers before the first region and lead requests,
 * then wires the adapters and listeners. Every filter change stores provinceId or businessType,
 * resets page to 1 and calls reloadData. Pull-to-refresh and load-more call loadPage with the same
 * stored filters. The searchData observer clears the list when page is 1 and appends otherwise, so
 * page, provinceId and businessType must be set before each request.
 */
package com.fenverex.dls.ui.subscribe.view

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.list.ArticleSearchViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentLeadBinding
import app.ui.subscribe.LeadGroupAdapter
import app.ui.subscribe.TerritoryAdapter
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.SubscribeLead
import com.fenverex.dls.dto.SubscribeLeadData
import com.fenverex.dls.dto.Territory
import com.fenverex.dls.dto.TerritoryItem
import com.fenverex.dls.net.IStateObserver
import log.Logger

class LeadFragment : BaseBindingFragment<FragmentLeadBinding>() {
    lateinit var areaAdapter: TerritoryAdapter
    /**
     * Set each time the region list arrives; the adapter reads from items, not from this field.
     */
    private var territory: Territory? = null
    /**
     * The page is 1-based. It is reset to 1 by refresh, by every filter change and by
     * onDestroyView, and raised by one on each load-more.
     */
    var page: Int = 1
    /**
     * Used as the filter panel title for the region tab, and replaced by the label of the selected
     * region.
     */
    var nationwideLabel: String = "全国"
    var businessTypeLabel: String = "商机类型"
    /**
     * Null means every type; the tabs set it to 1 or 2, and it is passed straight to search.
     */
    var businessType: Int? = null
    var provinceId: String? = null // 省份

    /**
     * This same list instance is handed to TerritoryAdapter, so changing it and then calling
     * notifyDataSetChanged refreshes the region list.
     */
    private val items = ArrayList<TerritoryItem>()
    private lateinit var leadAdapter: LeadGroupAdapter
    lateinit var viewModel: ArticleSearchViewModel


    private fun observeViewModel() {
        viewModel.levelData.observe(viewLifecycleOwner, object : IStateObserver<Territory>(null) {
            override fun onDissmiss() {
                // Both refresh and load-more are finished here, because this observer cannot tell
                // which one started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onReload(v: View?) {

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(context, e?.message)
            }

            override fun onDataChange(data: Territory?) {
                data?.let {
                    data.map { it.label }
                    territory = data
                    // Clearing first stops a second delivery from duplicating the fixed first
                    // entry and the regions after it.
                    items.clear()
                    items.add(TerritoryItem(null, "全国", "", true))
                    items.addAll(data)
                    areaAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailed(data: BaseDto<Territory>?) {

            }
        })

        viewModel.searchData.observe(viewLifecycleOwner, object : IStateObserver<SubscribeLead>(null) {
            override fun onDissmiss() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                dismissLoading()
            }

            override fun onReload(v: View?) {

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtil.show(context, e?.message)
            }

            override fun onDataChange(data: SubscribeLead?) {
                // Page 1 is a fresh query, so the old rows are dropped before data is checked;
                // even a null result leaves the list empty.
                if (page == 1) {
                    leadAdapter.data.clear()
                    leadAdapter.notifyDataSetChanged()
                }
                data?.let {
                    // An empty or missing page shows the empty view only when no rows are listed,
                    // and it always stops further load-more. For example, an empty page 3 after 20
                    // rows keeps those rows and hides nothing.
                    if (data.data?.size == 0 || data.data == null) {
                        if (leadAdapter.data.size == 0) {
                            addErrorView("暂无数据", R.drawable.icon_empty_error, binding.llContainer)
                            binding.llContainer.visibility = View.VISIBLE
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.llContainer.visibility = View.GONE
                        // The branch above has already ruled out null and empty, so the non-null
                        // assertion holds here.
                        leadAdapter.addData(data.data!!)
                    }
                }
            }

            override fun onFailed(data: BaseDto<SubscribeLead>?) {

            }
        })
    }

    override fun onViewReady() {
        // The view model must exist before observeViewModel, loadLevels and reloadData use it.
        viewModel = ViewModelProvider(this).get(ArticleSearchViewModel::class.java)
        observeViewModel()
        viewModel.loadLevels("1")
        reloadData(null, null)

        binding.tvArea.setOnClickListener {
            showTab(1)
        }
        binding.filterPanel.setOnClickListener {
            binding.filterPanel.visibility = View.GONE
        }
        binding.tvBusinessType.setOnClickListener {
            showTab(2)
        }

        leadAdapter = LeadGroupAdapter()
        binding.rvLead.layoutManager = LinearLayoutManager(context)
        binding.rvLead.adapter = leadAdapter
        leadAdapter.setOnItemClickListener { _, _, position ->
            val item = leadAdapter.data[position] as SubscribeLeadData
            item.id?.let {
                LeadDetailsActivity.launchPage(requireActivity(), item.id, item.jumpWeb)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // Restarting at page 1 makes the searchData observer clear the list before the new
            // rows arrive.
            page = 1
            loadPage(provinceId, businessType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so a list on page 2 asks for page 3 and
            // appends the result.
            page++
            loadPage(provinceId, businessType)
        }
        // 区域选择
        areaAdapter = TerritoryAdapter(items)
        // An empty value selects the default color 278 and any other region uses 778. The value
        // then becomes provinceId, and the query restarts at page 1.
        areaAdapter.setOnSelected {
            binding.filterPanel.visibility = View.GONE
            binding.tvArea.text = it.label
            if (TextUtils.isEmpty(it.value)) {
                binding.tvArea.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_278))
            } else {
                binding.tvArea.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_778))
            }
            provinceId = it.value
            nationwideLabel = it.label
            page = 1
            reloadData(provinceId, businessType)
        }
        binding.rvArea.layoutManager = LinearLayoutManager(context)
        binding.rvArea.adapter = areaAdapter

        // 商机类型
        updateTabs(1)
        // Choosing all clears businessType, so later refreshes and load-more requests are not
        // filtered by type.
        binding.tvTypeAll.setOnClickListener {
            updateTabs(1)
            businessType = null
            businessTypeLabel = "商机类型"
            page = 1
            reloadData(provinceId, null)
        }
        binding.tvTypeBidding.setOnClickListener {
            updateTabs(2)
            businessTypeLabel = "招标采购"
            businessType = 1
            page = 1
            reloadData(provinceId, businessType)
        }
        binding.tvTypeLitigation.setOnClickListener {
            updateTabs(3)
            businessTypeLabel = "涉诉公告"
            businessType = 2
            page = 1
            reloadData(provinceId, businessType)
        }
    }

    /**
     * 1 selects the all tab and 2 the bidding tab; any other value selects the third tab. Every
     * case closes the filter panel.
     */
    fun updateTabs(type: Int) {
        when (type) {
            1 -> {
                binding.tvTypeAll.isSelected = true
                binding.tvTypeBidding.isSelected = false
                binding.tvTypeLitigation.isSelected = false
                binding.tvBusinessType.text = "商机类型"
                binding.tvBusinessType.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_278))
            }
            2 -> {
                binding.tvTypeAll.isSelected = false
                binding.tvTypeBidding.isSelected = true
                binding.tvTypeLitigation.isSelected = false
                binding.tvBusinessType.text = "招标采购"
                binding.tvBusinessType.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_778))
            }
            else -> {
                binding.tvTypeAll.isSelected = false
                binding.tvTypeBidding.isSelected = false
                binding.tvTypeLitigation.isSelected = true
                binding.tvBusinessType.text = "涉诉公告"
                binding.tvBusinessType.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_778))
            }
        }
        binding.filterPanel.visibility = View.GONE
    }

    /**
     * Used for filter changes and the first load. It shows the loading indicator, which onDissmiss
     * hides again; otherwise it makes the same request as loadPage.
     */
    fun reloadData(provinceId: String?, businessType: Int?) {
        showLoading()
        Logger.d("getData  ${provinceId} ${businessType}")
        // Asks for the regions again while none have arrived and a first page is being requested.
        if (items.size == 0 && page == 1) viewModel.loadLevels("1")
        // The keyword is empty, the page size is 10 and the list type is fixed.
        viewModel.search(
            "",
            page,
            10,
            businessType,
            province = provinceId,
            type = "recommend"
        )
    }

    /**
     * Called by the refresh and load-more listeners, which show their own progress, so showLoading
     * is not called here.
     */
    fun loadPage(provinceId: String?, businessType: Int?) {
        Logger.d("getData  ${provinceId} ${businessType}")
        if (items.size == 0 && page == 1) viewModel.loadLevels("1")
        viewModel.search("", page, 10, businessType, province = provinceId, type = "recommend")
    }

    /**
     * 1 shows the region list and 2 the type panel, each titled with its current label. Any other
     * value only opens the panel with whatever it showed last.
     */
    fun showTab(type: Int) {
        binding.filterPanel.visibility = View.VISIBLE
        when (type) {
            1 -> {
                binding.tvFilterTitle.text = nationwideLabel
                binding.rvArea.visibility = View.VISIBLE
                binding.llBusinessType.visibility = View.GONE
            }
            2 -> {
                binding.tvFilterTitle.text = businessTypeLabel
                binding.rvArea.visibility = View.GONE
                binding.llBusinessType.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("onDestroyView")
        // Filters and page are cleared with the view, while the label fields keep their values.
        provinceId = null
        businessType = null
        page = 1
    }

    companion object {

    }
}
