/*
 * newInstance puts the page and the initial unread count into the arguments. onCreate builds the
 * page's tabs from them, onCreateView shows them in a five-column grid, and taps map back to
 * activities by position. On the lawyer page onStart refreshes the first tab's count from the
 * server, so the order of the tab list and the order of the clicks must stay in step.
 */
package com.fenverex.dls.ui.workbench.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.GptApi
import com.fenverex.dls.R
import com.fenverex.dls.dto.PageTabVO
import com.fenverex.dls.dto.vo.BaseNumberVo
import com.fenverex.dls.ui.approval.view.ApprovalActivity
import com.fenverex.dls.ui.contract.view.ContractActivity
import com.fenverex.dls.ui.customer.view.CustomerActivity
import com.fenverex.dls.ui.project.view.ProjectActivity
import com.fenverex.dls.ui.square.view.CaseSquareActivity
import com.fenverex.dls.ui.square.view.LawyerCertifyActivity
import com.fenverex.dls.ui.task.view.TaskActivity
import log.Logger
import network.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One page of the workbench's module grid (WorkBenchFragment's second pager). Page 1 holds the
 * office modules every corp has; page 2, shown to lawyers, the lawyer square (client messages,
 * with the count of unread ones) and the lawyer certification.
 */
class WorkBenchHomeFragment : Fragment() {

    companion object {
        const val PAGE_OFFICE = 1
        const val PAGE_LAWYER = 2

        fun newInstance(page: Int, number: Int) = WorkBenchHomeFragment().apply {
            arguments = Bundle().apply {
                putInt("page", page)
                putInt("number", number)
            }
        }
    }

    private var page = PAGE_OFFICE
    /**
     * Built once in onCreate, so the tabs survive view recreation; the adapter shows this list,
     * and onStart's update changes its first item in place.
     */
    private val items = mutableListOf<PageTabVO>()
    private var adapter: SelectorPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = arguments?.getInt("page", PAGE_OFFICE) ?: PAGE_OFFICE
        // Only the square tab on the lawyer page shows this count; every other tab starts at 0.
        val number = arguments?.getInt("number", 0) ?: 0
        if (page == PAGE_LAWYER) {
            items.add(tab(getString(R.string.module_square), R.mipmap.icon_module_square, number))
            items.add(tab(getString(R.string.module_certify), R.mipmap.icon_module_certify, 0))
        } else {
            items.add(tab(getString(R.string.module_task), R.mipmap.icon_module_task, 0))
            items.add(tab(getString(R.string.module_project), R.mipmap.icon_module_project, 0))
            items.add(tab(getString(R.string.module_customer), R.mipmap.icon_module_customer, 0))
            items.add(tab(getString(R.string.module_contract), R.mipmap.icon_module_contract, 0))
            items.add(tab(getString(R.string.module_approval), R.mipmap.icon_module_approval, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = inflater.inflate(R.layout.fragment_work_bench_home, container, false) as RecyclerView
        // Five columns fit the office page's five modules on one row; the lawyer page's two tabs
        // take the first two cells.
        grid.layoutManager = GridLayoutManager(context, 5)
        adapter = SelectorPageAdapter(requireContext(), items) { position -> onModuleClick(position) }
        grid.adapter = adapter
        return grid
    }

    /** Each time the page shows, the lawyer page asks for the number of unread client messages. */
    override fun onStart() {
        super.onStart()
        if (page == PAGE_LAWYER) {
            ServiceLocator.getInstance().create(GptApi::class.java).queryLeaveMessageCount()
                .enqueue(object : Callback<BaseNumberVo> {
                    override fun onResponse(call: Call<BaseNumberVo>, response: Response<BaseNumberVo>) {
                        val body = response.body()
                        // A failed response, an empty body or a page without tabs leaves the count
                        // as it was.
                        if (response.isSuccessful && body != null && items.isNotEmpty()) {
                            // The update runs on the UI thread and is skipped when the fragment is
                            // no longer attached, since activity is then null.
                            activity?.runOnUiThread {
                                // Index 0 is the square tab, added first in onCreate.
                                items[0].number = body.body
                                adapter?.notifyItemChanged(0)
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseNumberVo>, t: Throwable) {
                        // Failures are only logged; the tab keeps its previous count.
                        Logger.d(t.message)
                    }
                })
        }
    }

    private fun onModuleClick(position: Int) {
        // A tap that arrives after detach does nothing.
        val host = activity ?: return
        if (page == PAGE_LAWYER) {
            // Position 0 is the square; any other position opens the certification.
            if (position == 0) CaseSquareActivity.start(host) else LawyerCertifyActivity.start(host)
            return
        }
        // Positions follow the order in which onCreate adds the tabs; 4 and anything beyond open
        // approvals.
        when (position) {
            0 -> TaskActivity.start(host)
            1 -> ProjectActivity.start(host)
            2 -> CustomerActivity.start(host)
            3 -> ContractActivity.start(host)
            else -> ApprovalActivity.start(host)
        }
    }

    private fun tab(name: String, icon: Int, number: Int) = PageTabVO().apply {
        this.name = name
        this.icon = icon
        this.number = number
    }
}
