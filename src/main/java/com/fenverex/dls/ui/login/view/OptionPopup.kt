/*
 * Builds a white, focusable drop-down of text rows under an anchor view. The constructor sets up
 * the scrolling container once, and showWithItem rebuilds the rows from the options list on every
 * call before showing it. A tap on a row reports its index and text to the listener. Nothing in
 * this class dismisses the popup on a tap, so that is left to the listener.
 */
package com.fenverex.dls.ui.login.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import listener.OnItemSelectedListener

/**
 * A drop-down list of options under an anchor view (the position field of RegInfoActivity).
 * It reads [options] each time it is shown, so items added after construction appear; the
 * selected one is marked.
 */
class OptionPopup(
    private val activity: Activity,
    private val options: List<String>,
    anchor: View,
    private val listener: OnItemSelectedListener
) : PopupWindow(activity) {

    private val list = LinearLayout(activity)

    init {
        list.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(activity)
        scroll.addView(list)
        contentView = scroll
        // Before layout an anchor's width is 0, so the popup falls back to full width here;
        // showWithItem corrects it once the anchor has been measured.
        width = if (anchor.width > 0) anchor.width else ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /** Shows the options below the anchor with [selected] marked. */
    fun showWithItem(anchor: View, selected: String?) {
        list.removeAllViews()
        // Converts 12dp to pixels; at density 3.0 this gives 36 px of padding on every side.
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        options.forEachIndexed { index, name ->
            val item = TextView(activity)
            item.text = name
            item.gravity = Gravity.CENTER_VERTICAL
            item.setPadding(padding, padding, padding, padding)
            // Rows are matched by exact text, so if two options have the same name, both are
            // marked.
            item.isSelected = name == selected
            item.setTextColor(
                if (item.isSelected) ContextCompat.getColor(activity, R.color.hex_7355E6) else Color.parseColor("#333333")
            )
            item.setOnClickListener { listener.onItemSelected(index, name) }
            list.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (anchor.width > 0) {
            width = anchor.width
        }
        showAsDropDown(anchor)
    }
}
