/*
 * Draws one dashed line through the middle of the view, horizontal or vertical depending on
 * orientation, using a stroke paint that is set up once in init from dimension and color
 * resources.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import kotlin.jvm.JvmOverloads

class DividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var dashGap = context.resources.getDimension(R.dimen.f4)

    /**
     * 分割线粗、细
     */
    var dashThickness = context.resources.getDimension(R.dimen.f1)

    /**
     * 分割线长度
     */
    var dashLength = context.resources.getDimension(R.dimen.f6)

    /**
     * 分割线颜色
     */
    var color = ContextCompat.getColor(context, R.color.color_dedede)

    /**
     * 1 draws a horizontal line, anything else a vertical one
     */
    var orientation: Int = 2

    var mPaint: Paint = Paint()

    /**
     * The paint takes its color, stroke width and dash intervals from the fields once, at
     * construction, so assigning color, dashThickness, dashGap or dashLength later does not change
     * what onDraw paints.
     */
    init {
        mPaint.isAntiAlias = true
        mPaint.color = color
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = this.dashThickness
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dashGap, dashLength), 0F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line runs through the centre along the chosen axis: with height 10 and orientation 1
        // it is drawn at y = 5 across the full width, and by default (orientation 2) it runs at x
        // = width / 2 from top to bottom.
        if (orientation == 1){
            canvas.drawLine(0F, height * 0.5f, width.toFloat(), height * 0.5f, mPaint)
        }else{
            canvas.drawLine(width * 0.5f, 0F, width * 0.5f, height.toFloat(), mPaint)
        }
    }

    companion object
}
