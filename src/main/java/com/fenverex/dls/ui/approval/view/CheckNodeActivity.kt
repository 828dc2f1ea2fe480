/*
 * Shows a searchable list of billing nodes for one contract, lets the user pick a single node and
 * returns it to the caller. start passes the contract id and any previously chosen node. initView
 * reads them and observes the view model's list state. initListener builds the adapter over the
 * shared nodes list. initData runs the first search. Every load replaces nodes and re-marks the
 * node whose nodeId matches selectedNode. Confirming returns the node at the adapter's selected
 * position.
 */
package com.fenverex.dls.ui.approval.view

import app.adapter.BillingNodeAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.BillingNodeDto
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.SearchTitleListBinding
import app.evmenex.dialog.SpaceItemDecoration
import log.Logger
import app.util2.ToastUtil
import app.comment.PaymentViewModel

/**
 * 选择节点弹窗，仅选一个
 */
class CheckNodeActivity : BaseActivity<SearchTitleListBinding>() {

    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Shared by reference with the adapter, so clearing or filling it here changes what the
     * adapter shows once notified.
     */
    private val nodes: MutableList<BillingNodeDto> = arrayListOf()
    /**
     * After each load, this node's nodeId decides which row is re-selected. Clicks update it, but
     * confirmSelection reads the adapter's position instead.
     */
    var selectedNode: BillingNodeDto? = null //主要用于回显所选节点
    private var selectedNodes: MutableList<BillingNodeDto> = mutableListOf()
    lateinit var adapter: BillingNodeAdapter
    /**
     * Stays null when the launching intent lacks the extra, and then search does nothing.
     */
    private var contractId: String? = null

    companion object {
        /**
         * The same requestCode is sent as an extra and used for startActivityForResult, so the
         * caller gets its result under that code.
         */
        fun start(
            act: Activity,
            requestCode: Int,
            contractId: String,
            dto: BillingNodeDto?
        ) {
            val intent = Intent(act, CheckNodeActivity::class.java)
            with(intent) {
                putExtra("requestCode", requestCode)
                putExtra("contractId", contractId)
                putExtra("billingNodeDto", dto)
            }
            act.startActivityForResult(intent, requestCode)
        }
    }

    override fun initData() {
        //加载列表数据
        search(null)
    }

    override fun initListener() {
        adapter = BillingNodeAdapter(nodes)
        val divider =
            resources?.getDimensionPixelSize(R.dimen.spacing_medium)
        divider?.let {
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(it)
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.titleView.setBackClickListener { finish() }
        binding.titleView.setRightClickListener { //选好节点了
            confirmSelection()
        }
        // Returning false leaves the editor event unconsumed. Only the search action triggers a
        // query, with the trimmed text, possibly empty.
        binding.searchInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.searchInput.text.toString().trim())
            }
            false
        }
        //选中节点
        adapter.setOnItemClickListener {
            // Mirrors the clicked item's isSelect flag into selectedNode, clearing it when the
            // item ends up unselected.
            if (it.isSelect) {
                selectedNode = it
            } else {
                selectedNode = null
            }
        }
    }

    fun search(keyword: String?) {
        // With no contractId, neither the loading dialog nor a request is started.
        contractId?.let {
            showLoadingDialog()
            viewModel.loadPerformList(it, keyword)
        }
    }

    fun confirmSelection() {
        // A position of -1 means no row is selected, so the user is prompted and nothing is
        // returned.
        if (adapter.getSelectedPosition() == -1) {
            ToastUtil.show(this, "请先选择节点")
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        // The adapter's position indexes into nodes directly, which only holds because both refer
        // to the same list.
        bundle.putParcelable("RESULT_DATA_NODE_DTO", nodes[adapter.getSelectedPosition()])
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code re-runs the search with the returned SEARCH_TEXT, which is also
        // shown in emptyText.
        if (resultCode == Activity.RESULT_OK && requestCode == 131) {

            val keyWordTxt = data?.extras?.getString("SEARCH_TEXT")
            search(keyWordTxt)
            binding.emptyText.text = keyWordTxt
        }
    }

    override fun initView() {
        val requestCode = intent.getIntExtra("requestCode", 130)
        contractId = intent.getStringExtra("contractId")
        selectedNode = intent.getParcelableExtra("billingNodeDto")
        // The observer touches adapter, so adapter must already be set when list state arrives.
        viewModel.performListState.observe(this,
            object : IStateObserver<MutableList<BillingNodeDto>>(null) {
                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                // Clears list and selection first, so an old position cannot point past a shorter
                // new list. Example: selectedNode has nodeId "A" and the data is [B, A]. A is
                // flagged and position 1 is selected. If several rows match, the last one sets the
                // position.
                override fun onDataChange(data: MutableList<BillingNodeDto>?) {
                    nodes.clear()
                    adapter.clearSelection()
                    adapter.notifyDataSetChanged()
                    data?.let {
                        adapter.clearSelection()
                        nodes.addAll(data)
                        selectedNode?.let {
                            if (it.nodeId != null) {
                                nodes.forEach { dto ->
                                    if (dto.nodeId == selectedNode?.nodeId) {
                                        dto.isSelect = true
                                        adapter.setSelectedPosition(nodes.indexOf(dto))
                                    }
                                }
                            }

                        }

                        // For example, three nodes show "共3个".
                        binding.countText.text = "共${data.size}个"
                        adapter.notifyDataSetChanged()
                    }

                    // Null and empty results both show the no-data view and hide the count.
                    if (data.isNullOrEmpty()) {
                        binding.contentFrame.visibility = View.VISIBLE
                        binding.countText.visibility = View.GONE
                        showErrorView("暂无节点信息", R.drawable.icon_empty_nodata, binding.contentFrame)
                    } else {
                        binding.contentFrame.visibility = View.GONE
                        binding.countText.visibility = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable?) {
                    Logger.d(e?.message)
                    // A missing message becomes an empty string, so the error view still shows
                    // with its icon.
                    showErrorView(e?.message.orEmpty(), R.drawable.icon_empty_nodata, binding.contentFrame)
                }

                override fun onFailed(data: BaseDto<MutableList<BillingNodeDto>>?) {
                    Logger.d(data?.msg)
                    showErrorView(data?.msg.orEmpty(), R.drawable.icon_empty_nodata, binding.contentFrame)
                }

            })
    }
}
