/*
 * Draws a project row the way ProjectItemBinder does, then recolours the first occurrence of the
 * current keyword in the title. ProjectSearchAdapter holds the one instance and passes the keyword
 * in through setKeyword, which affects rows bound after the call.
 */
package app.project.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.ProjectInfoData

/**
 * 标题关键字高亮适配器
 */
class HighlightProjectBinder : ProjectItemBinder() {
    private var keyword: String = ""

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindItem(helper, data)
    }

    override fun bindItem(helper: BaseViewHolder, node: BaseNode) {
        super.bindItem(helper, node)
        if (keyword.isNotEmpty()) {
            val data = node as ProjectInfoData
            val fullText = data.title
            // indexOf is case-sensitive and finds only the first match; with no match, the plain
            // title set by super.bindItem stays.
            val startIndex = fullText.indexOf(keyword)
            if (startIndex != -1) {
                val spannable = SpannableString(fullText)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#2F78FF")),
                    startIndex,
                    startIndex + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_title, spannable)
            }
        }
    }

    fun setKeyword(key: String) {
        keyword = key
    }
}
