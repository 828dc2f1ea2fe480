/*
 * Lets the user pick one contract from a searchable, filterable list and hands it back to the
 * calling activity as a result. Callers start it through the companion helpers, which can pass a
 * preselected contract or a list of ids. initView reads those extras into contractDto and
 * filterRequest and observes viewModel.filterResult. initListener builds the adapter and wires up
 * the search box, clear icon and filter sheet. Each search writes the keyword into the shared
 * filterRequest; the observer then rebuilds items, reselects the contract matching contractDto,
 * and confirmSelection returns the selected row.
 */
package com.fenverex.dls.ui.approval.view

import app.adapter.ContractAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchPanelBinding
import app.comment.ContractFilterViewModel
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ConstractDto
import com.fenverex.dls.dto.ContractFilterRequest
import com.fenverex.dls.net.IStateObserver
import app.evmenex.dialog.SpaceItemDecoration
import log.Logger
import app.util2.ToastUtil
import java.util.ArrayList

class CheckContractActivity : BaseActivity<SearchPanelBinding>() {
    companion object {
        fun start(act: Activity, requestCode: Int) {
            val intent = Intent(act, CheckContractActivity::class.java)
            intent.putExtra("requestCode", requestCode)
            act.startActivityForResult(intent, requestCode)
        }

        /**
         * The dto may be null; when it is set, the row with the same id is marked selected each
         * time results arrive.
         */
        fun startWithDto(act: Activity, requestCode: Int, dto: ConstractDto?) {
            val intent = Intent(act, CheckContractActivity::class.java)
            intent.putExtra("requestCode", requestCode)
            intent.putExtra("constractDto", dto)
            act.startActivityForResult(intent, requestCode)
        }

        /**
         * These ids end up in filterRequest.customerIds in initView, not in any contract field.
         */
        fun startWithIds(act: Activity, requestCode: Int, contractIds: ArrayList<String>) {
            val intent = Intent(act, CheckContractActivity::class.java)
            intent.putExtra("requestCode", requestCode)
            intent.putStringArrayListExtra("contractIds", contractIds)
            act.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The same list instance is given to the adapter, so the observer fills it in place.
     * confirmSelection indexes into it with the adapter's selected position.
     */
    private val items = ArrayList<ConstractDto>()
    lateinit var adapter: ContractAdapter
    private val viewModel: ContractFilterViewModel by viewModels()
    /**
     * Holds the contract to reselect after each search. Item clicks set it on select and null on
     * deselect, so a deselected contract is not restored by the next search.
     */
    private var contractDto: ConstractDto? = null
    private var filterRequest: ContractFilterRequest = ContractFilterRequest()
    /**
     * In the shown code, these two flags are only passed to the filter sheet and stored back from
     * it.
     */
    private var showSigned = true
    private var showExpired = true


    override fun initData() {
        search();
    }

    override fun initListener() {

        adapter = ContractAdapter(items)
        // The spacing decoration is added only when the dimension resolves.
        resources?.getDimensionPixelSize(R.dimen.dp10)?.let {
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(it))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setAdapter(adapter)
        binding.titleView.setBackClickListener {
            finish()
        }
        binding.titleView.setRightClickListener {
            confirmSelection()
        }
        binding.searchInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false lets the default editor-action handling go ahead after the search.
            false
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the box has text, for example hidden again after
            // clearIcon empties it.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.clearIcon.visibility =
                        if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        binding.clearIcon.setOnClickListener {
            // Clearing the text does not start a new search; the list keeps its last results until
            // search runs again.
            binding.searchInput.setText("")
        }
        binding.searchIcon.setOnClickListener {
            val sheet =
                ContractFilterSheet.newInstance(
                    filterRequest,
                    showExpired,
                    showSigned
                )
            sheet.show(supportFragmentManager, "")
            // The sheet's request replaces filterRequest completely, but search() then overwrites
            // its keyword with the current input text.
            sheet.setOnConfirmListener { request, isShowExpired, isShowSigned ->
                filterRequest = request
                showExpired = isShowExpired
                showSigned = isShowSigned

                search()
            }
        }
        adapter.setOnItemClickListener {
            if (it.isSelect) {
                contractDto = it
            } else {
                contractDto = null
            }
        }

    }


    fun search() {

        // The loading dialog is dismissed by the observer's onDissmiss callback.
        showLoadingDialog()
        binding.run {
            filterRequest.keyword = searchInput.text.toString()
            Logger.f("requestContract.keyword ${filterRequest.keyword}")

            viewModel.fetchContracts(filterRequest)

        }

    }

    private fun confirmSelection() {
        // Selection is read from the adapter's position, not from contractDto.
        if (adapter.getSelectedPosition() == RecyclerView.NO_POSITION) {
            ToastUtil.show(this, "请先选择合同")
            return
        }
        val resultData = Intent()
        val resultBundle = Bundle().apply {
            putParcelable("RESULT_DATA_CONTRACT_DTO", items[adapter.getSelectedPosition()])
        }
        resultData.putExtras(resultBundle)
        setResult(RESULT_OK, resultData)
        finish()
    }


    override fun initView() {


        //选中状态
        contractDto = intent.getParcelableExtra<ConstractDto>("constractDto")

        // Example: ["a","b"] becomes customerIds; a single [""] leaves customerIds null; an empty
        // list keeps the request's default.
        if (intent.hasExtra("contractIds")) {
            intent.getStringArrayListExtra("contractIds")?.apply {
                if (isNotEmpty()) {
                    filterRequest.customerIds = this
                    if (size == 1 && get(0).isEmpty()) {
                        filterRequest.customerIds = null
                    }
                }
            }
        }


        viewModel.filterResult.observe(
            this,
            object :
                IStateObserver<List<ConstractDto>?>(null) {
                // Both items and the selection are reset first, so rows and positions from the
                // previous search never remain.
                override fun onDataChange(data: List<ConstractDto>?) {

                    items.clear()
                    adapter.clearSelection()
                    if (data != null) {
                        binding.frameContainer.visibility = View.GONE
                        items.addAll(data)
                        adapter.clearSelection()
                        // Example: contractDto.id "42" and result ids ["7","42"] mark index 1 as
                        // selected; with no match, nothing is selected.
                        if (contractDto != null && contractDto!!.id != null) {
                            items.forEach {
                                val id = it.id
                                if (id.equals(contractDto!!.id)) {
                                    it.isSelect = true
                                    adapter.setSelectedPosition(items.indexOf(it))
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // An empty or null result shows the empty view in frameContainer. That
                    // container is hidden again only when the next result is non-null.
                    if (items.isEmpty()) {
                        replaceWithErrorView(
                            "暂无可选择的合同",
                            R.drawable.wd_common_img_empty,
                            binding.frameContainer
                        )
                    }
                }

                override fun onDissmiss() {
                    dismissLoadingDialog()
                }

                // Errors show the message both as a toast and in the error view, using an empty
                // string if there is none. items is left as it was.
                override fun onError(e: Throwable?) {
                    ToastUtil.show(this@CheckContractActivity, e?.message)
                    Logger.d("onError " + e?.message)
                    replaceWithErrorView(
                        e?.message.orEmpty(),
                        R.drawable.wd_common_img_empty,
                        binding.frameContainer
                    )
                }

                // Server-side failures show data.msg the same way as errors, also without clearing
                // the current list.
                override fun onFailed(data: BaseDto<List<ConstractDto>?>?) {
                    ToastUtil.show(this@CheckContractActivity, data?.msg)

                    replaceWithErrorView(
                        data?.msg.orEmpty(),
                        R.drawable.wd_common_img_empty,
                        binding.frameContainer
                    )
                    Logger.d("onFailed " + data?.msg)
                }
            })

    }


}
