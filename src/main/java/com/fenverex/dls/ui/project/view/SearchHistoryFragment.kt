/*
 * Shows saved search keys for one history type as tappable tags. onAttach must read the type from
 * the arguments before onViewReady loads the history from SearchTimingRepository. Tapping a tag
 * records the search again and posts a SearchEvent on the default EventBus. The clear icon opens a
 * dialog that wipes that type's history and reloads the view.
 */
package com.fenverex.dls.ui.project.view

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.util.Log
import android.view.View
import app.ui.base.BaseBindingFragment
import com.fenverex.dls.db.entity.SearchHistoryTimeingEntity
import com.fenverex.dls.event.SearchEvent
import app.ui.binding.SearchTagsBinding
import app.evmenex.dialog.MessageDialog
import data.history.SearchTimingRepository
import log.Logger

class SearchHistoryFragment : BaseBindingFragment<SearchTagsBinding>() {

    /**
     * Reused across loads: it is cleared and refilled each time so stale keys never remain.
     */
    private val historyItems = mutableListOf<SearchHistoryTimeingEntity>()
    private var searchType: String = ""

    private fun loadHistory() {
        Logger.debug("queryByType " + SearchTimingRepository.getTimingHistory(searchType))
        historyItems.clear()
        historyItems.addAll(SearchTimingRepository.getTimingHistory(searchType))
        // The label and the clear icon appear only when there is at least one saved entry.
        if (historyItems.size != 0) {
            binding.labelText.visibility = View.VISIBLE
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.labelText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
        }
    }

    private fun recordSearch(key: String) {
        SearchTimingRepository.recordSearchTiming(key, searchType)
    }

    private fun showSearchKeys() {
        // without a history type there is nothing to load
        if (searchType.isEmpty()) return
        loadHistory()
        val keys = mutableListOf<String>()
        for (i in 0 until historyItems.size) {
            keys.add(historyItems[i].key)
        }
        // The callback's second argument is ignored; only the tag text is used.
        binding.tagLayout.setTags(keys) { key,_ ->
            recordSearch(key)
            EventBus.getDefault().post(SearchEvent(key))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("jdoe", "onAttach: " +getArguments())
        // A missing argument gives an empty type, which makes showSearchKeys return without
        // loading anything.
        searchType = getArguments()?.getString("search_history_type_key").orEmpty()
        Log.d("jdoe", "onAttach: " +searchType)
    }

    override fun onViewReady() {
        showSearchKeys()
        binding.iconImage.setOnClickListener {
            showClearDialog(requireContext())
        }
    }

    /**
     * The handler passed to setCancelButton, labelled 确定, is the one that clears the history. The
     * setConfirmButton handler, labelled 取消, only closes the dialog.
     */
    private fun showClearDialog(context: Context) {
        MessageDialog.Builder(context)
            .setTitle("是否清空搜索历史")
            .setConfirmButton(
                "取消"
            ) { dialog, _ -> dialog?.dismiss() }
            .setCancelButton(
                "确定"
            ) { dialog, _ ->
                SearchTimingRepository.clearSearchTiming(searchType)
                // Reloading after the clear hides the label and icon again, because the history is
                // now empty.
                showSearchKeys()
                dialog?.dismiss()
            }
            .create().show()
    }
}
