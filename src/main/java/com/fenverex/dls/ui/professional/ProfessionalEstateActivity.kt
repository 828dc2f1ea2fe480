/*
 * Home screen for one professional library, chosen by the libraryType extra that start passes in.
 * initView sets the title, images and tab names for that library and observes the hot-search page,
 * and initData requests that page. initListener builds the tab row, the hot-search list and the
 * click handlers. The selected tab sets the search hint and is passed to the search screen, while
 * tapping a hot-search row opens search results for that term.
 */
package com.fenverex.dls.ui.professional

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.evmenex.dialog.SpaceItemDecoration
import app.ui.binding.TabbedListBinding
import app.util2.StringUtils
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.professional.EstateHomeHotSearchDto
import com.fenverex.dls.dto.vo.CommonTabVO
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity
import com.fenverex.dls.ui.workbench.view.CommonTabAdapter
import viewmodel.EstateViewModel

class ProfessionalEstateActivity : BaseActivity<TabbedListBinding>() {

    private lateinit var viewModel: EstateViewModel

    // 14：资料库-地产工程 15：资料库-知识产权
    var libraryType = 0

    var hotSearchAdapter: EstateHotSearchAdapter? = null

    /**
     * Tab names come from resources in initView, which sets them only for library 14 or 15.
     * setupTabs reads this field, so it must be set first.
     */
    private lateinit var array: Array<String>

    private lateinit var tabAdapter: CommonTabAdapter

    /**
     * Page sent by initData. Each response overwrites it with the page number the response
     * reports.
     */
    private var pageNo: Int = 1

    var totalPage: Int = 1

    var hotSearchItems = ArrayList<EstateHomeHotSearchDto>()

    /**
     * Starts as the first tab name, changes when a different tab is tapped, and is passed to the
     * search screen.
     */
    var selectedTab = ""

    var tabs = ArrayList<CommonTabVO>()

    fun setupTabs() {
        // The tab named 案例 starts checked, and show is false for every tab.
        array.forEach {
            val tab = CommonTabVO()
            tab.name = it
            tab.check = it == "案例"
            tab.show = false
            tabs.add(tab)
        }
        // The adapter gets a copy of the list but the same tab objects, so changing check on tabs
        // is visible to it. Tapping the tab that is already selected does nothing. Any other tap
        // updates the hint, records the tab name, moves the check to that tab and redraws the row.
        tabAdapter = CommonTabAdapter(this, tabs.toList(), { index ->
            if (selectedTab != tabs[index].name) {
                val name = tabs[index].name
                setSearchHint(name)
                selectedTab = tabs[index].name

                tabs.forEach { it.check = false }
                tabs[index].check = true
                tabAdapter.notifyDataSetChanged()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        // Tabs are laid out as one horizontal row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.gridView.layoutManager = layoutManager
        binding.gridView.adapter = tabAdapter
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(EstateViewModel::class.java)
        libraryType = intent.getIntExtra("libraryType", 0)
        // Only 14 and 15 are handled. Any other value sets no title, images or tab names.
        when (libraryType) {
            14 -> {
                StringUtils.instance.reportUsageStat(this, "地产工程")
                binding.avatarView.setBackgroundResource(R.mipmap.estate_img)
                binding.closeIcon.setBackgroundResource(R.mipmap.ic_target_estate)
                binding.titleText.setText("地产工程专业库")
                array = resources.getStringArray(R.array.estate_tab)
                selectedTab = array[0]
            }
            15 -> {
                StringUtils.instance.reportUsageStat(this, "知识产权")
                binding.avatarView.setBackgroundResource(R.mipmap.property_img)
                binding.closeIcon.setBackgroundResource(R.mipmap.ic_target_knowledge_property)
                binding.titleText.setText("知识产权专业库")
                array = resources.getStringArray(R.array.estate_tab2)
                selectedTab = array[0]
            }
        }
        // A non-null page replaces the rows. pageNo is handed to the adapter before the rows are
        // added so the ranks use the page that was requested. After that, pageNo and totalPage
        // take the values from the response.
        viewModel.getHotSearchList().observe(this, object : IStateObserver<PageDto<EstateHomeHotSearchDto?>>(null) {
            override fun onDataChange(data: PageDto<EstateHomeHotSearchDto?>?) {
                data?.let {
                    it.data?.let {
                        hotSearchAdapter?.data?.clear()
                        hotSearchAdapter?.setPageNo(pageNo)
                        hotSearchAdapter?.addData(it.filterNotNull())
                    }
                    pageNo = data.pageNo
                    totalPage = data.totalPage
                }
            }

            override fun onDissmiss() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Asks for 5 entries, the same page size that EstateHotSearchAdapter assumes when it computes
     * ranks. pageNo does not change here, so a reload through topPanel asks for whatever page the
     * last response reported.
     */
    override fun initData() {
        showLoadingDialog()
        when (libraryType) {
            14 -> {
                viewModel.loadHotSearchList(pageNo, 5, "estate")
            }
            15 -> {
                viewModel.loadHotSearchList(pageNo, 5, "property")
            }
        }
    }

    /**
     * A name with no matching branch leaves the current hint text unchanged.
     */
    fun setSearchHint(hint: String) {
        when (hint) {
            "观点" -> {
                binding.countText.setText("请输入观点关键词")
            }
            "案例" -> {
                binding.countText.setText("输入争议焦点、法律问题、案情描述...")
            }
            "法规" -> {
                binding.countText.setText("输入法条、法律观点、法律问题描述进行检索")
            }
            "法官" -> {
                binding.countText.setText("请输入法官名称")
            }
            "行政处罚" -> {
                binding.countText.setText("请输入行政处罚关键词")
            }
            "检察文书" -> {
                binding.countText.setText("请输入检察文书关键词")
            }
            "律所" -> {
                binding.countText.setText("请输入律所名称")
            }
            "律师" -> {
                binding.countText.setText("请输入律师名称")
            }
            "建纬专栏" -> {
                binding.countText.setText("输入争议焦点、法律问题、案情描述...")
            }
            "专利" -> {
                binding.countText.setText("请输入专利名称")
            }
            "商标" -> {
                binding.countText.setText("请输入商标名称")
            }
        }
    }

    override fun initListener() {
        setupTabs()
        binding.leftIcon.setOnClickListener { onBackPressed() }
        // Reloads the current hot-search page.
        binding.topPanel.setOnClickListener {
            initData()
        }
        // Opens the search screen with the library code, its display name and the selected tab.
        // Other library types do nothing.
        binding.bottomPanel.setOnClickListener {
            when (libraryType) {
                14 -> {
                    MainWisdomSearchActivity.startWithList(this, 14, "地产工程", selectedTab, "")
                }
                15 -> {
                    MainWisdomSearchActivity.startWithList(this, 15, "知识产权", selectedTab, "")
                }
            }
        }

        hotSearchAdapter = EstateHotSearchAdapter(hotSearchItems)
        // Puts an eight-dp gap between hot-search rows.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.eight_dp)
        binding.listView.addItemDecoration(SpaceItemDecoration(dimensionPixelSize))
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = hotSearchAdapter
        // The result screen always gets selectList 案例 and TYPEKEY 0, whichever tab is selected.
        // selectKey carries the library code.
        hotSearchAdapter?.setOnItemClickListener { _, _, position ->
            val data = hotSearchAdapter!!.data[position]
            val intent = Intent(this, MainWisdomSearchResultActivity::class.java)
            intent.putExtra("searchKey", data.name)
            intent.putExtra("selectKey", libraryType)
            intent.putExtra("selectList", "案例")
            intent.putExtra("TYPEKEY", 0)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Callers pass 14 or 15, and initView reads the value back under the same libraryType key.
         */
        fun start(act: Activity, libraryType: Int) {
            val intent = Intent(act, ProfessionalEstateActivity::class.java)
            intent.putExtra("libraryType", libraryType)
            act.startActivity(intent)
        }
    }

}
