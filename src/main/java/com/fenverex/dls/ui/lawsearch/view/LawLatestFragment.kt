/*
 * Shows one of three "latest" lists, chosen by the TYPE argument: 1 for laws, 2 for cases, 3 for
 * points. onViewReady builds the adapter, attaches one observer to each of the view model's
 * lawList, caseList and pointList, then calls setupView, which sets the title and sends the first
 * request through loadData. Each response replaces the shown rows with its non-null entries and
 * records the page number the server reports. Tapping contentLayout bumps pageNo and reloads. Item
 * clicks open a detail screen that depends on the clicked item's runtime class.
 */
package com.fenverex.dls.ui.lawsearch.view

import viewmodel.LawSearchViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.evmenex.dialog.SpaceItemDecoration
import app.ui.base.BaseBindingFragment
import app.ui.binding.ContentListBinding
import app.util2.ToastUtil
import app.util2.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.CaseNewDto
import com.fenverex.dls.dto.LawNewDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.PointNewDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import adapters.LawLatestAdapter

class LawLatestFragment : BaseBindingFragment<ContentListBinding>() {
    // TODO: Rename and change types of parameters
    private var type: Int? = null
    private var extraParam: String? = null
    private var adapter: LawLatestAdapter? = null
    private var pageType = 1 //法律
    private val viewModel by viewModels<LawSearchViewModel>()
    /**
     * Holds rows of mixed types, which is why the click handler tests each item with `is`.
     */
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Request page. It is incremented before each reload and then overwritten by the pageNo
     * returned in the response, so a reply reporting page 3 makes the next tap request page 4.
     */
    private var pageNo = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, type stays null and loadData sends nothing. Bundle.getInt returns 0
        // for a missing key, which also matches no branch.
        arguments?.let {
            type = it.getInt(ARG_PARAM1)
            extraParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewReady() {
        if (type != null) {
            pageType = type!!
        }
        adapter = LawLatestAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter
        val offsetSpaceDecoration = SpaceItemDecoration(
            resources.getDimensionPixelSize(R.dimen.halfmargin)
        )
        binding.recyclerView.addItemDecoration(offsetSpaceDecoration)


        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The click is dropped only when checkLoggedIn returns false.
                if (UserSession.checkLoggedIn(context) == false) {
                    return
                }

                // Laws open WisdomLawDetailActivity with empty query and search values. Cases and
                // points use their own launchers. An item of any other class is ignored.
                val item = adapter.data.get(position)
                if (item is LawNewDto) {
                    val intent = Intent(context, WisdomLawDetailActivity::class.java)
                    intent.putExtra("lawId", item.id)
                    intent.putExtra("queryId", "")
                    intent.putExtra("searchType", "")
                    intent.putExtra("type", WisdomLawDetailActivity.SUBSCRIBE_TYPE)
                    context?.startActivity(intent)
                } else  if (item is CaseNewDto) {
                    WisdomCaseDetailActivity.start(activity, -1, item.id, "", item.caseIdList, 1, "案例","")
                } else if (item is PointNewDto) {
                    MajorcasePointDetailActivity.launch(activity, item.id, 1)
                }
            }

        })
        // The observers are bound to the fragment itself, not its view lifecycle. All three follow
        // the same steps, differing only in element type.
        viewModel.lawList.observe(this, object : IStateObserver<PageDto<LawNewDto?>>(null) {
            override fun onDataChange(data: PageDto<LawNewDto?>?) {
                data?.let {
                    pageNo = data.pageNo

                    data.data?.let {
                        // The size check runs before filterNotNull. A page made up only of nulls
                        // therefore clears the list and shows nothing, with no toast.
                        if (it.size > 0) {
                            // Clearing first means each page replaces the previous rows instead of
                            // appending to them.
                            adapter?.data?.clear()
                            adapter?.addData(it.filterNotNull())
                        } else {
                            ToastUtil.show(context, "没有更多了")
                        }
                    } ?: run {
                        ToastUtil.show(context, "没有更多了")
                    }
                }
            }
        })
        viewModel.caseList.observe(this, object : IStateObserver<PageDto<CaseNewDto?>>(null) {
            override fun onDataChange(data: PageDto<CaseNewDto?>?) {
                data?.let {
                    pageNo = data.pageNo

                    data.data?.let {
                        if (it.size > 0) {
                            adapter?.data?.clear()
                            adapter?.addData(it.filterNotNull())
                        }
                        else {
                            ToastUtil.show(context, "没有更多了")
                        }
                    } ?: run {
                        ToastUtil.show(context, "没有更多了")
                    }

                }
            }
        })
        viewModel.pointList.observe(this, object : IStateObserver<PageDto<PointNewDto?>>(null) {
            override fun onDataChange(data: PageDto<PointNewDto?>?) {
                data?.let {
                    pageNo = data.pageNo
                    data.data?.let {
                        if (it.size > 0) {
                            adapter?.data?.clear()
                            adapter?.addData(it.filterNotNull())
                        } else {
                            ToastUtil.show(context, "没有更多了")
                        }
                    } ?: run {
                        ToastUtil.show(context, "没有更多了")
                    }
                }

            }
        })
        // The first request goes out only after all three observers are attached.
        setupView()
    }

    fun setupView() {
        // Paging moves forward only; nothing here decrements pageNo or checks for a last page.
        binding.contentLayout.setOnClickListener {
            pageNo++
            loadData()
        }

        // A type outside 1..3 leaves the title text unchanged.
        if (type == 1) {
            binding.titleText.text = "新法速递"
        } else if (type == 2) {
            binding.titleText.text = "最新案例"

        } else if (type == 3) {
            binding.titleText.text = "最新观点"
        }


        loadData()
    }

    /**
     * Only the request matching type is sent, so only that type's observer receives data.
     */
    fun loadData() {
        if (type == 1) {
            viewModel.loadLawList("", "recommend", pageNo, 5)
        } else if (type == 2) {
            viewModel.loadCaseList("", "recommend", pageNo, 5)
        } else if (type == 3) {
            viewModel.loadPointList("", "recommend", pageNo, 5)
        }

    }

    companion object {
        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "TYPE"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LawLatestFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            LawLatestFragment().apply {
                // The type is stored under "TYPE", which is the key onCreate reads back with
                // getInt.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
