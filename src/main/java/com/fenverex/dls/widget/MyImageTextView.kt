/*
 * Row pairing an icon with a label, both taken from the title_cell attribute set and pushed into
 * an inflated item binding.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.attrs.AttrIds
import app.ui.binding.SimpleItemBinding

/**
 * icon + text
 */
class MyImageTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    var icon: Drawable? = null
    var content: String? = null
    var binding: SimpleItemBinding? = null

    init {
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, AttrIds.title_cell)

            // Within AttrIds.title_cell, index 1 is read as the drawable and index 0 as the text.
            icon = ta.getDrawable(1)
            content = ta.getString(0)

            ta.recycle()
        }

        // Inflation comes after reading attributes but before refreshViews, which needs the
        // binding.
        binding = SimpleItemBinding.inflate(LayoutInflater.from(context), this, true)

        refreshViews()
    }

    /**
     * Callers can change icon or content and call this again; a null field leaves the current view
     * content unchanged.
     */
    fun refreshViews() {
        if (icon != null) binding?.imageView?.setImageDrawable(icon)
        if (content != null) binding?.textView?.text = content
    }
}
