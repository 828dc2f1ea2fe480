/*
 * Search entry screen for contracts. It prefills the input from the caller's text and shows past
 * keywords, stored under the "Contract" type, as tags. Keywords come from either the keyboard's
 * search action or a tapped history tag, and both go through search. search records the keyword,
 * opens the result screen and closes this one. Clearing history asks for confirmation and then
 * reloads the tags.
 */
package com.fenverex.dls.ui.contract.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.db.entity.SearchHistoryTimeingEntity
import com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout
import app.ui.binding.WisdomSearchBinding
import data.history.SearchTimingRepository
import app.util2.ToastUtil
import app.evmenex.dialog.MessageDialog

class ContractSearchActivity : BaseActivity<WisdomSearchBinding>() {

    private var keyword: String? = null
    private var initialSearchText: String? = null
    
    private val history = mutableListOf<SearchHistoryTimeingEntity>()

    companion object {
        // This history type key is used for every read, record and clear of this screen's history.
        const val searchType = "Contract"

        // searchText may be null, in which case initView leaves the input empty.
        fun start(act: Activity, requestCode: Int, searchText: String?) {
            val intent = Intent(act, ContractSearchActivity::class.java)
            intent.putExtra("searchText", searchText)
            act.startActivityForResult(intent, requestCode)
        }
    }

    private fun dismissDialog(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }

    /**
     * Clears the stored history for this type, then refreshHistory rebuilds the tags. It also
     * hides the title and clear button when the repository returns nothing.
     */
    private fun clearHistoryConfirmed(di: DialogInterface?, i: Int) {
        SearchTimingRepository.clearSearchTiming(searchType)
        refreshHistory()
        di?.dismiss()
    }

    /**
     * Only the search action is handled, and empty input shows a toast. Returning false lets the
     * widget's default handling of the action still run.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val queryKeyword = binding.searchInput.text.toString()
            if (queryKeyword.isNotEmpty()) {
                keyword = queryKeyword
                search(keyword)
            } else {
                ToastUtil.show(this, "请输入搜索内容")
            }
        }
        return false
    }

    private fun onClearHistoryClick(v: View?) {
        // The button set through setConfirmButton is labelled "取消" and only dismisses the dialog.
        // The one set through setCancelButton is labelled "确定" and performs the clear.
        MessageDialog.Builder(this)
            .setTitle("是否清空历史记录")
            .setConfirmButton("取消") { di, i ->
                dismissDialog(di, i)
            }
            .setCancelButton("确定") { di, i ->
                clearHistoryConfirmed(di, i)
            }
            .create()
            .show()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        
        refreshHistory()
        
        binding.clearButton.setOnClickListener { onClearHistoryClick(it) }
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
    }

    /**
     * Replaces the cached list with the stored entries. The title and clear button are shown only
     * when there is at least one entry.
     */
    fun loadHistory() {
        history.clear()
        history.addAll(SearchTimingRepository.getTimingHistory(searchType))
        
        if (history.size != 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.clearButton.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
            binding.clearButton.visibility = View.GONE
        }
    }

    /**
     * A null keyword does nothing. Otherwise the keyword is stored before the result screen opens,
     * and this screen finishes.
     */
    fun search(data: String?) {
        if (data != null) {
            // 记录搜索词
            SearchTimingRepository.recordSearchTiming(data, searchType)
            
            // 跳转到结果页
            ContractSearchResultActivity.start(this, data)
            
            // 执行完操作后直接退出
            finish()
        }
    }

    fun refreshHistory() {
        loadHistory()
        val historyList = mutableListOf<String>()
        // Only each entry's key is passed to the tag layout.
        for (i in history.indices) {
            historyList.add(history[i].key)
        }
        binding.tagLayout.setKeywords(historyList, object : FluidLayout.OnKeywordSelectListener {
            override fun onKeywordSelected(currentSelectedkeywords: String, list: List<String>?) {
                // The tapped tag is searched first and then written into the input with the cursor
                // at its end.
                keyword = currentSelectedkeywords
                search(keyword)
                binding.searchInput.setText(keyword)
                binding.searchInput.setSelection(keyword!!.length)
            }
        })
    }

    override fun initView() {
        initialSearchText = intent.getStringExtra("searchText")
        if (initialSearchText != null) {
            binding.searchInput.setText(initialSearchText)
            // Places the cursor after the prefilled text.
            binding.searchInput.setSelection(initialSearchText!!.length)
        }
    }
}
