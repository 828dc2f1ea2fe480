/*
 * Collects one keyword and returns it to the caller. The title's right button and the keyboard's
 * search action both call submit. submit trims the text, then either shows a toast or sets
 * RESULT_OK with the keyword and finishes. Going back finishes without setting a result, so the
 * caller gets RESULT_CANCELED.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.util2.ToastUtil
import com.fenverex.dls.R
import com.fenverex.dls.widget.TitleView

/**
 * Keyword entry for the pickers (projects, users, contracts). The typed text goes back to the
 * opener as the "SEARCH_TEXT" extra of an OK result; an empty text is refused with a toast.
 */
class TimeingSearchActivity : AppCompatActivity() {

    companion object {
        const val SEARCH_TEXT = "SEARCH_TEXT"

        /**
         * The caller reads the keyword in onActivityResult under this requestCode.
         */
        fun start(act: Activity, requestCode: Int) {
            act.startActivityForResult(Intent(act, TimeingSearchActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeing_search)
        val titleView = findViewById<TitleView>(R.id.timeing_search_title)
        val input = findViewById<AppCompatEditText>(R.id.timeing_search_input)
        titleView.setBackClickListener { finish() }
        titleView.setRightText("确定")
        titleView.setRightClickListener { submit(input.text?.toString()) }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submit(input.text?.toString())
            }
            // Returning false lets the editor's default handling of the action run as well.
            false
        }
    }

    private fun submit(text: String?) {
        // Whitespace-only input trims to an empty keyword and is refused.
        val keyword = text?.trim().orEmpty()
        if (keyword.isEmpty()) {
            ToastUtil.show(this, "请输入搜索内容")
            return
        }
        setResult(RESULT_OK, Intent().putExtra(SEARCH_TEXT, keyword))
        finish()
    }
}
