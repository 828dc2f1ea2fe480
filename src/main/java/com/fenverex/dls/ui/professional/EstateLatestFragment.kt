/*
 * Lists the latest laws, cases or viewpoints for one professional area, using the library type and
 * area read from the fragment arguments. When the view is ready it creates the view model,
 * subscribes to the latest list, attaches the adapter and then sends the request. Each result
 * replaces the rows, and tapping a row opens the detail screen for that library type.
 */
package com.fenverex.dls.ui.professional

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.ListContainerBinding
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.professional.EstateHomeLatestDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity
import viewmodel.EstateViewModel

class EstateLatestFragment : BaseBindingFragment<ListContainerBinding>() {

    // 库类型 1:法规 2：案例 3：观点
    var libraryType: Int? = null

    var title: String? = null

    // 14：资料库-地产工程 15：资料库-知识产权
    var viewpoint: Int = 0

    var items = ArrayList<EstateHomeLatestDto>()

    private lateinit var viewModel: EstateViewModel

    var adapter: EstateLatestAdapter? = null

    /**
     * Library type picks the first request argument and viewpoint picks the second. For a known
     * library type the loading indicator is shown before viewpoint is checked, so a viewpoint
     * other than 14 or 15 shows loading but starts no request.
     */
    private fun trackSelection() {
        when (libraryType) {
            1 -> {
                showLoading()
                when (viewpoint) {
                    14 -> {
                        viewModel.loadLatestList("laws", "estate")
                    }
                    15 -> {
                        viewModel.loadLatestList("laws", "property")
                    }
                }
            }
            2 -> {
                showLoading()
                when (viewpoint) {
                    14 -> {
                        viewModel.loadLatestList("case", "estate")
                    }
                    15 -> {
                        viewModel.loadLatestList("case", "property")
                    }
                }
            }
            3 -> {
                showLoading()
                when (viewpoint) {
                    14 -> {
                        viewModel.loadLatestList("viewpoint", "estate")
                    }
                    15 -> {
                        viewModel.loadLatestList("viewpoint", "property")
                    }
                }
            }
        }
    }

    private fun observeData() {
        // A non-null result replaces the whole list instead of appending to it. A null result
        // leaves the current rows in place.
        viewModel.getLatestList().observe(this, object : IStateObserver<List<EstateHomeLatestDto>>(null) {
            override fun onDataChange(data: List<EstateHomeLatestDto>?) {
                data?.let {
                    adapter?.data?.clear()
                    adapter?.addData(it)
                }
            }

            // Hides the loading indicator that trackSelection shows.
            override fun onDissmiss() {
                dismissLoading()
            }

            // Errors and failed responses leave the list as it is.
            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<List<EstateHomeLatestDto>>?) {
            }
        })
    }

    private fun setupRecycler() {
        adapter = EstateLatestAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Opens a detail screen with the tapped row's id. A library type other than 1, 2 or 3
        // makes the tap do nothing.
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter!!.data[position]
            if (libraryType == 1) {
                WisdomLawDetailActivity.launchDetail(activity, data.id, WisdomLawDetailActivity.SUBSCRIBE_TYPE, "", "")
            } else if (libraryType == 2) {
                val intent = Intent(activity, WisdomCaseDetailActivity::class.java)
                intent.putExtra("caseId", data.id)
                intent.putExtra("queryId", "")
                intent.putExtra("type", 1)
                startActivity(intent)
            } else if (libraryType == 3) {
                MajorcasePointDetailActivity.launch(activity, data.id, 1)
            }
        }
    }

    companion object {
    }

    /**
     * The arguments use the keys param1 to param3. A missing int key reads as 0, which matches no
     * branch in trackSelection, so nothing loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            libraryType = it.getInt("param1")
            title = it.getString("param2")
            viewpoint = it.getInt("param3")
        }
    }

    /**
     * Order matters here. The view model must exist before observeData and trackSelection use it,
     * and the adapter must exist before results arrive, because observeData drops data while the
     * adapter is null.
     */
    override fun onViewReady() {
        viewModel = ViewModelProvider(this).get(EstateViewModel::class.java)
        observeData()
        setupRecycler()
        trackSelection()
    }

}
