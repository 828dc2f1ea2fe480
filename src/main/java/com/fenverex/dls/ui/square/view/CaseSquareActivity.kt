/*
 * Shows a paged, searchable list of messages fetched through GptApi.queryLeaveMessageList,
 * PAGE_SIZE at a time, into the words list the MyWordAdapter reads. pageNo and keyword are shared
 * state: refresh, search and a WordNumberEvent reset to page 1, and load-more advances it.
 * loadWords captures the page before the call so that each result is applied to the page it asked
 * for. A failed or unsuccessful later page rolls pageNo back, so the next load-more retries that
 * page.
 */
package com.fenverex.dls.ui.square.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.GptApi
import app.util2.UserSession
import com.fenverex.dls.R
import com.fenverex.dls.dto.AskMsgCountEvent
import com.fenverex.dls.dto.WordNumberEvent
import com.fenverex.dls.dto.vo.MyWordListVO
import com.fenverex.dls.event.BusProvider
import com.fenverex.dls.ui.square.adapter.MyWordAdapter
import com.fenverex.dls.widget.TitleView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.squareup.otto.Subscribe
import listener.OnItemActionListener
import log.Logger
import network.ServiceLocator
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The lawyer square: clients' messages (legal questions with consult type and budget), newest
 * first, searchable by keyword, paged. "回复" on a message opens its thread (MyWordDetailActivity),
 * from where the lawyer replies, calls or chats with the client.
 */
class CaseSquareActivity : AppCompatActivity() {

    companion object {
        private const val PAGE_SIZE = 10

        fun start(act: Activity) {
            act.startActivity(Intent(act, CaseSquareActivity::class.java))
        }
    }

    /**
     * The list handed to the adapter; showPage changes it and then notifies the adapter.
     */
    private val words = mutableListOf<MyWordListVO.BodyBean.ListBean>()
    private lateinit var adapter: MyWordAdapter
    private lateinit var list: XRecyclerView
    private lateinit var emptyView: TextView
    private lateinit var searchInput: EditText
    private lateinit var api: GptApi
    /**
     * The 1-based number of the last page requested.
     */
    private var pageNo = 1
    /**
     * Kept across pages, so load-more and refresh keep the current search.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_case_square)
        api = ServiceLocator.getInstance().create(GptApi::class.java)
        findViewById<TitleView>(R.id.square_title_view).setBackClickListener { finish() }
        emptyView = findViewById(R.id.square_empty_text)
        searchInput = findViewById(R.id.square_search_input)
        searchInput.setOnEditorActionListener { v, actionId, event -> onSearch(v, actionId, event) }
        list = findViewById(R.id.square_list)
        list.layoutManager = LinearLayoutManager(this)
        list.setPullRefreshEnabled(true)
        list.setLoadingMoreEnabled(true)
        // Any action on a row, whatever its action code, opens that message's thread.
        adapter = MyWordAdapter(this, words, object : OnItemActionListener {
            override fun onItemAction(position: Int, action: Int) {
                openThread(position)
            }
        })
        list.adapter = adapter
        list.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                pageNo = 1
                loadWords()
            }

            override fun onLoadMore() {
                pageNo++
                loadWords()
            }
        })
        // Registered after the list and adapter exist, because the event handler calls loadWords,
        // which uses them.
        BusProvider.getInstance().register(this)
        loadWords()
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    /** A thread was opened (and so read): the list and the workbench's count are refreshed. */
    @Subscribe
    fun onWordNumber(event: WordNumberEvent) {
        // Reloads from the first page with the current keyword.
        pageNo = 1
        loadWords()
        EventBus.getDefault().post(AskMsgCountEvent())
    }

    private fun onSearch(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Handles both the keyboard's search action and a hardware Enter key; returning true
        // consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // The trimmed text becomes the keyword, so an empty or blank input clears the search.
            keyword = v.text.toString().trim()
            pageNo = 1
            loadWords()
            return true
        }
        return false
    }

    private fun openThread(position: Int) {
        // A position outside the words list is ignored.
        val word = words.getOrNull(position) ?: return
        val user = UserSession.getUserInfo()
        val intent = Intent(this, MyWordDetailActivity::class.java)
        intent.putExtra("USER_NAME", user?.name)
        intent.putExtra("USER_PHOTO", user?.avatar)
        intent.putExtra("MESSAGE_ID", word.messageId)
        startActivity(intent)
    }

    private fun loadWords() {
        // Copied so that a later change to pageNo, such as a refresh during this call, does not
        // change which page the result is treated as.
        val page = pageNo
        api.queryLeaveMessageList(page, PAGE_SIZE, 0, keyword).enqueue(object : Callback<MyWordListVO> {
            override fun onResponse(call: Call<MyWordListVO>, response: Response<MyWordListVO>) {
                // The list and views are updated only on the main thread.
                runOnUiThread { showPage(page, response) }
            }

            override fun onFailure(call: Call<MyWordListVO>, t: Throwable) {
                Logger.d(t.message)
                runOnUiThread {
                    // Page 1 has nothing to roll back. For a failed page 3, pageNo returns to 2,
                    // so the next load-more asks for page 3 again.
                    if (page > 1) {
                        pageNo--
                    }
                    finishLoading()
                }
            }
        })
    }

    /** A page of messages: the first replaces the list, later ones are appended. */
    private fun showPage(page: Int, response: Response<MyWordListVO>) {
        val items = response.body()?.body?.list
        if (response.isSuccessful && items != null) {
            // Page 1 replaces the list: a refresh or a new search drops the old rows before the
            // new ones are added.
            if (page == 1) {
                words.clear()
            }
            words.addAll(items)
            adapter.notifyDataSetChanged()
            // A page shorter than PAGE_SIZE is the last one.
            list.setLoadingMoreEnabled(items.size >= PAGE_SIZE)
        } else if (page > 1) {
            // A non-success response or a missing list on a later page also steps pageNo back.
            pageNo--
        }
        finishLoading()
    }

    private fun finishLoading() {
        // Both completions are called, because finishLoading does not know whether a refresh or a
        // load-more was pending.
        list.refreshComplete()
        list.loadMoreComplete()
        // The empty text shows whenever no rows are held, including after a failed first load.
        emptyView.visibility = if (words.isEmpty()) View.VISIBLE else View.GONE
    }
}
