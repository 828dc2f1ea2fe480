/*
 * Shows a horizontal row of round avatars for up to three users, followed by a "共N人" total label
 * when there are more. Text color, text size, icon size and icon spacing come from resource
 * defaults, and XML attributes override them. The three list setters take each item's avatar and
 * pass the list to setIconResource, which rebuilds every child view.
 */
package com.fenverex.dls.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import com.fenverex.dls.dto.OwnerUser
import com.fenverex.dls.dto.TaskMember
import com.fenverex.dls.dto.User
import app.util2.ImageLoader
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

@SuppressLint("CustomViewStyleable")
class IconLinearLayoutCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * These values are resource defaults, which the attributes read in init may replace.
     */
    var textColor = ContextCompat.getColor(context, R.color.color_333333)
    var textSize = context.resources.getDimensionPixelSize(R.dimen.f19)
    var iconSize: Int = context.resources.getDimensionPixelSize(R.dimen.f12)
    var iconMargin: Int = context.resources.getDimensionPixelSize(R.dimen.f15)
    /**
     * Built once in init from iconSize, so changing iconSize afterwards does not resize the
     * avatars.
     */
    private val params: LayoutParams

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.IconLinearLayoutCompat)
            textColor = ta.getColor(R.styleable.IconLinearLayoutCompat_iconLLText_color, textColor)
            textSize =
                ta.getDimensionPixelSize(R.styleable.IconLinearLayoutCompat_iconLLText_size, textSize)
            iconSize =
                ta.getDimensionPixelSize(
                    R.styleable.IconLinearLayoutCompat_iconLLIcon_size,
                    iconSize
                )
            iconMargin = ta.getDimensionPixelSize(
                R.styleable.IconLinearLayoutCompat_iconLLIcon_margin,
                iconMargin
            )
            ta.recycle()

        }
        orientation = HORIZONTAL
        // Created after the attributes are read, so the icon size from XML is used.
        params = LayoutParams(iconSize, iconSize)
    }

    fun setIconMemberList(iconUrls: List<TaskMember>) {
        val list = iconUrls.map {
            it.avatar
        }
        setIconResource(list)
    }

    fun setIconProjectMemberList(iconUrls: List<OwnerUser>) {
        val list = iconUrls.map {
            it.avatar
        }
        setIconResource(list)
    }

    fun setIconUserList(iconUrls: List<User>) {
        val list = iconUrls.map {
            it.avatar
        }
        setIconResource(list)
    }

    // Shows at most three avatars, then a "共N人" count label
    fun setIconResource(iconUrls: List<String?>) {
        // Clears the old children, so each call replaces the row; an empty list leaves the row
        // empty.
        removeAllViews()
        iconUrls.forEachIndexed { index, iconUrl ->
            if (index < 3) {
                // A copy is made for each icon so that setting its start margin does not change
                // the shared params.
                var imageLayoutParams = LayoutParams(params)
                //头像
                val imageView = de.hdodenhof.circleimageview.CircleImageView(context)
                ImageLoader.loadWithPlaceholder(iconUrl,imageView)
                when (index) {
                    0 -> {
                        imageLayoutParams.marginStart = 0
                        // When iconMargin is negative, each later icon overlaps the previous one
                        // by that amount. For example, with -8 the second avatar starts 8 px
                        // inside the first. In that case an empty view of icon size is also added
                        // before the first avatar.
                        if (iconMargin < 0) {
                            //添加占位图
                            addView(View(context), imageLayoutParams)
                        }
                    }
                    else -> {
                        imageLayoutParams.marginStart = iconMargin
                    }
                }
                //添加图标
                addView(imageView, imageLayoutParams)
            } else {
                // This branch runs only at index 3, so only lists of four or more get the label.
                // Five URLs give three avatars and "共5人", and the return stops the loop.
                val textView = AppCompatTextView(context)
                val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize)
                textView.setTextColor(textColor)
                textView.gravity = Gravity.CENTER_VERTICAL
                // The field holds pixels but the TextView setter expects sp, so the value is
                // divided by scaledDensity; 42 px at a scaledDensity of 3 gives 14 sp.
                textView.textSize = textSize / context.resources.displayMetrics.scaledDensity
                textView.text = String.format("共%s人", iconUrls.size)
                // abs keeps a positive gap before the label even when the avatars overlap.
                textParams.marginStart = abs(iconMargin)
                addView(textView, textParams)
                return
            }
        }

    }
}
