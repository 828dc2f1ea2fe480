/*
 * Scroll container that caps its own height at a pixel limit read from XML, so taller content
 * scrolls inside the cap instead of growing the view.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.fenverex.dls.R

class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    int: Int = 0
) : NestedScrollView(context, attributeSet, int) {

    private var maxHeight = Int.MAX_VALUE

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightNestedScrollView).let { t ->
            maxHeight = t.getDimensionPixelSize(
                0, Int.MAX_VALUE
            )
            t.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 自定义 heightMeasureSpec, 改成 AT_MOST, 传给父类去布局
        var finalHeightMeasureSpec = heightMeasureSpec
        if (maxHeight != Int.MAX_VALUE) {
            // With a 300px cap, an UNSPECIFIED spec or EXACTLY 500 becomes AT_MOST 300, while
            // EXACTLY 200 stays as given.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(
                    heightMeasureSpec
                ) > maxHeight
            ) {
                finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    maxHeight, MeasureSpec.AT_MOST
                )
            }
        }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }
}
