/*
 * Shows a list of laws through LawExpressAdapter, backed by the fragment's items list. onViewReady
 * creates the view model, attaches the lawList observer, builds the views, then requests pageNo.
 * Each non-empty response refills items in place and notifies the adapter. Tapping image requests
 * the next page. Tapping a row opens WisdomLawDetailActivity for that law's id.
 */
package com.fenverex.dls.ui.lawsearch.view

import viewmodel.LawSearchViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.ImageListBinding
import app.util2.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.dto.LawNewDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class NewLawExpressFragment : BaseBindingFragment<ImageListBinding>() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private var adapter: LawExpressAdapter? = null
    /**
     * The adapter is built on this list, and the observer clears and refills it before calling
     * notifyDataSetChanged.
     */
    private var items: MutableList<LawNewDto> = mutableListOf()
    private var pageNo: Int = 1
    private lateinit var lawSearchModel: LawSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewReady() {
        // ViewModelProvider(this) scopes the view model to this fragment instance.
        lawSearchModel = ViewModelProvider(this).get(LawSearchViewModel::class.java)
        // The observer is attached before initViews creates the adapter. That is why the observer
        // reaches the adapter only through a null-safe call.
        observeData()
        initViews()
        loadData()


    }

    fun loadData() {
        lawSearchModel.loadLawList("","recommend",pageNo, 5)
    }

    fun observeData() {
        // viewLifecycleOwner ties the observer to the fragment's view, so it stops when the view
        // is destroyed.
        lawSearchModel.lawList.observe(viewLifecycleOwner, object : IStateObserver<PageDto<LawNewDto?>>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }
            override fun onDataChange(data: PageDto<LawNewDto?>?) {
                data?.let {
                    pageNo = data.pageNo
                    data.data?.let {
                        // The size is checked before nulls are filtered out, so a page of only
                        // nulls leaves the list empty.
                        if (it.size > 0) {
                            items.clear()
                            items.addAll(it.filterNotNull())
                            // A full refresh also rebinds every row, so the adapter re-evaluates
                            // which row is last and hides that row's divider.
                            adapter?.notifyDataSetChanged()
                        } else {
                            ToastUtil.show(context, "没有更多了")
                        }
                    } ?: run {
                        ToastUtil.show(context, "没有更多了")
                    }
                }

            }
        })
    }

    fun initViews() {


        adapter = LawExpressAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The fragment's adapter field is used because the callback's own adapter
                // parameter shadows it. A null lookup still starts the activity, with a null lawId
                // extra.
                val law = this@NewLawExpressFragment.adapter?.data?.get(position)

                val intent = Intent(context, WisdomLawDetailActivity::class.java)
                intent.putExtra("lawId", law?.id)
                intent.putExtra("queryId","")
                intent.putExtra("searchType", "")
                intent.putExtra("type", WisdomLawDetailActivity.SUBSCRIBE_TYPE)
                context?.startActivity(intent)
            }
        })

        // Advances one page, then reloads. The response's pageNo then replaces the incremented
        // value.
        binding.image.setOnClickListener {
            pageNo++
            loadData()
        }
    }

    companion object {
        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment NewLawExpressFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NewLawExpressFragment().apply {
                // Both parameters are stored as strings. onCreate reads them back into param1 and
                // param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
