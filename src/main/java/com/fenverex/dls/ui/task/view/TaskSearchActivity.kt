/*
 * Hosts the task search screen: an input bar over a navigation container that switches between a
 * history fragment and a result fragment. Focusing the input shows history, and submitting a
 * non-empty query with the search key records it in SearchTimingRepository and navigates to
 * results with the keyword. A SearchEvent from EventBus, registered in initView and unregistered
 * in onDestroy, fills the input and opens results the same way.
 */
package com.fenverex.dls.ui.task.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.core.os.bundleOf
import app.ui.binding.FragmentHostBinding
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.SearchEvent
import data.history.SearchTimingRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class TaskSearchActivity : BaseActivity<FragmentHostBinding>() {

    /**
     * Query last submitted or received by event; passed to the result fragment as search_key.
     */
    private var keyword = ""

    companion object Launcher {
        fun start(act: Activity) {
            act.startActivity(Intent(act, TaskSearchActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.titleView.setBackClickListener {
            finish()
        }
        binding.iconView.setOnClickListener {
            onClear(it)
        }
        binding.searchInput.requestFocus()
        showKeyboardDelayed()
        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // The clear icon is visible only while the input holds text.
                override fun afterTextChanged(s: Editable?) {
                    s?.let { str ->
                        binding.iconView.visibility = if (str.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            },
        )
        binding.searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearch(v, actionId, event)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    /**
     * Follows the same path as a typed search, except that the keyword is not saved to history.
     */
    @Subscribe
    fun update(event: SearchEvent) {
        keyword = event.keyword
        binding.searchInput.setText(keyword)
        openSearchResult()
    }

    /**
     * Focus is cleared before showing results, and the navigate call is skipped when results are
     * already the current destination, so repeated searches do not stack result destinations.
     */
    private fun openSearchResult() {
        binding.searchInput.clearFocus()
        val navController = Navigation.findNavController(this, R.id.fragmentContainer)
        if (navController.currentDestination?.id != R.id.taskSearchResultFragment) {
            navController.navigate(
                R.id.taskSearchResultFragment,
                bundleOf("search_key" to keyword),
            )
        }
    }

    private fun onClear(view: View) {
        binding.searchInput.setText("")
    }

    /**
     * Gaining focus opens the history fragment with the task history type unless it is already
     * current; losing focus does nothing.
     */
    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val navController = Navigation.findNavController(this, R.id.fragmentContainer)
            if (navController.currentDestination?.id != R.id.taskSearchHistoryFragment) {
                navController.navigate(
                    R.id.taskSearchHistoryFragment,
                    bundleOf("search_history_type_key" to "search_history_type_task"),
                )
            }
        }
    }

    /**
     * Reacts to the IME search action or a hardware search key. An empty query is ignored but
     * still reported as handled, so the editor consumes the action, while any other action returns
     * false and falls through to default handling.
     */
    private fun onSearch(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (
                event?.keyCode ==
                    KeyEvent.KEYCODE_SEARCH
                )
        ) {
            val str = binding.searchInput.text.toString()
            if (str.isNotEmpty()) {
                keyword = str
                saveSearchHistory(str)
                openSearchResult()
            }
            handled = true
        }
        return handled
    }

    /**
     * Records the keyword under the task history type, the same type the history fragment is
     * opened with.
     */
    private fun saveSearchHistory(keyword: String) {
        SearchTimingRepository.recordSearchTiming(
            keyword,
            "search_history_type_task",
        )
    }

    /**
     * Posts the keyboard request on the input to run 200 ms later instead of showing it at once
     * during initListener.
     */
    private fun showKeyboardDelayed() {
        binding.searchInput.postDelayed(
            {
                showSoftKeyboard()
            },
            200,
        )
    }

    private fun showSoftKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.searchInput, 0)
    }
}
