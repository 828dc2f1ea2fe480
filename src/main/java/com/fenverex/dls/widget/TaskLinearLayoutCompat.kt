/*
 * Vertical list that rebuilds its children as single-line, ellipsized text rows from a list of
 * task names. It shows at most the first three names, using a fixed color, size and spacing.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenverex.dls.R

class TaskLinearLayoutCompat @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, set, defStyleAttr) {

    var textColor = ContextCompat.getColor(context, R.color.primary_caption)

    /**
     * Stored in pixels and converted back to sp when applied to each row.
     */
    var textSize = resources.getDimensionPixelSize(R.dimen.dp_9)

    var tvMargin = resources.getDimensionPixelSize(R.dimen.dp_2)

    init {
        orientation = VERTICAL
    }

    fun setProjectTask(taskNameList: List<String>?) {
        removeAllViews()
        // Old rows are removed first, so a null or empty list leaves the layout empty.
        taskNameList ?: return
        if (taskNameList.isEmpty()) return
        for (i in taskNameList.indices) {
            // Names past index 2 are skipped: five names produce three rows.
            if (i < 3) {
                val textViewCompat: TextView = AppCompatTextView(context)
                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = tvMargin
                textViewCompat.apply {
                    setTextColor(textColor)
                    // TextView.textSize takes sp, so the pixel value is divided by scaledDensity.
                    // For example, 27px at scaledDensity 3 becomes 9sp.
                    textSize = this@TaskLinearLayoutCompat.textSize / context.resources.displayMetrics.scaledDensity
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    text = taskNameList[i]
                }
                // The first row uses default params with no top margin. Later rows carry tvMargin,
                // so spacing appears only between rows.
                if (i == 0) addView(textViewCompat) else addView(textViewCompat, layoutParams)
            }
        }
    }
}
