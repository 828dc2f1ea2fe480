/*
 * Hosts project search: a text field above a navigation host that switches between a
 * search-history fragment and a results fragment. Focusing the field shows history tagged
 * "search_history_type_project". Submitting a non-empty query records it under that tag, stores it
 * in keyword and navigates to results with it as "search_key". A SearchEvent posted on EventBus
 * fills in the keyword and opens results the same way. The subscription is registered in initView
 * and removed in onDestroy.
 */
package com.fenverex.dls.ui.project.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.ui.binding.ActivityProjectSearchBinding
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.SearchEvent
import data.history.SearchTimingRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProjectSearchActivity : BaseActivity<ActivityProjectSearchBinding>() {

    /**
     * Holds the last query, from the keyboard or from a SearchEvent, and openSearchResult reads
     * it.
     */
    private var keyword: String = ""

    override fun initView() {
        // Registering here pairs with the unregister in onDestroy, so events stop arriving once
        // the activity is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }

        // When the field lacked focus, refocusing it lets the focus listener bring back the
        // history screen.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
            binding.etSearch.requestFocus()
        }

        binding.etSearch.requestFocus()
        // The keyboard request is posted to the field with a 200 ms delay instead of being made at
        // once.
        showKeyboardDelayed()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 更新删除按钮的可见性
                s?.let {
                    // A null Editable leaves the clear button's visibility as it was.
                    binding.ivClear.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
                val currentDestination = navController.currentDestination
                // Navigating only when history is not already the destination avoids stacking a
                // second history screen on every focus gain.
                if (currentDestination == null || currentDestination.id != R.id.searchHistoryFragment) {
                    navController.navigate(
                        R.id.action_to_searchHistoryFragment,
                        bundleOf("search_history_type_key" to "search_history_type_project")
                    )
                }
            }
        }

        // Both the keyboard's search action and a hardware search key submit. Either one is
        // consumed (returns true) even when the text is empty, in which case nothing happens.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_SEARCH)) {
                val query = binding.etSearch.text.toString()
                if (query.isNotEmpty()) {
                    keyword = query
                    saveSearchHistory(query)
                    openSearchResult()
                }
                true
            } else {
                false
            }
        }


    }

    override fun initData() {
    }

    /**
     * 保存搜索历史
     */
    private fun saveSearchHistory(query: String) {
        // The type string matches the one sent to the history fragment, so saved entries appear in
        // that list.
        SearchTimingRepository.recordSearchTiming(query, "search_history_type_project")
    }

    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etSearch, 0)
    }

    fun showKeyboardDelayed() {
        binding.etSearch.postDelayed({
            showKeyboard()
        }, 200)
    }

    /**
     * 打开搜索结果页面
     */
    fun openSearchResult() {
        // Focus is dropped first so that tapping the field again counts as a focus gain and
        // returns to history.
        binding.etSearch.clearFocus()

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val currentDestination = navController.currentDestination
        // Navigation is skipped only when the current destination id is projectSearchFragment.
        if (currentDestination == null || currentDestination.id != R.id.projectSearchFragment) {
            // 导航到搜索结果页面
            navController.navigate(R.id.action_to_projectSearchResultFragment, bundleOf("search_key" to keyword))
        }

    }

    /**
     * The event path skips saveSearchHistory, so keywords arriving this way are not recorded. With
     * EventBus's default posting mode this runs on the poster's thread.
     */
    @Subscribe
    fun update(event: SearchEvent) {
        keyword = event.keyword
        binding.etSearch.setText(keyword)
        openSearchResult()
    }

    override fun onDestroy() {
        // Unregistering happens before super.onDestroy, while the activity is still whole.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object ProjectSearchLauncher {
        fun start(act: Activity) {
            val intent = Intent(act, ProjectSearchActivity::class.java)
            act.startActivity(intent)
        }
    }
}
