/*
 * Ring chart that splits a full circle among entries in proportion to their counts. It optionally
 * writes the summed count and a caption in the center. updateContent swaps the data and redraws,
 * and onDraw recomputes totals and angles on every pass.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import com.fenverex.dls.dto.judge.CaseTypeRingDto
import kotlin.math.min

/**
 * 环形图 自定义view
 */
class RingJudgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : View(context, attrs, defStyleInt) {

    /**
     * In Canvas angles -90 points straight up, so the first segment starts at twelve o'clock and
     * later ones follow clockwise.
     */
    val startingagree = -90f //开始角度

    var data: MutableList<CaseTypeRingDto> = arrayListOf()

    /**
     * Segment i is drawn with the paint built from colorList[i], so list order sets segment
     * colors.
     */
    var colorList = arrayOf(
        R.color.yellow,
        R.color.blue,
        R.color.purple,
        R.color.greenDark,
        R.color.grayNormal,
        R.color.black_10
    )
    var paintList: MutableList<Paint>
    var num = 0
    var content = "总办案件数"
    /**
     * When false, onDraw draws only the ring, with no center number or caption.
     */
    private var cause = true

    var numPaint: Paint
    var contentPaint: Paint
    var emptyPaint: Paint

    init {
        numPaint = Paint()
        numPaint.color = ContextCompat.getColor(context, R.color.black_70)
        numPaint.isAntiAlias = true
        numPaint.textAlign = Paint.Align.CENTER
        numPaint.strokeWidth = 6f
        numPaint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.dp_24).toFloat()

        contentPaint = Paint()
        contentPaint.color = ContextCompat.getColor(context, R.color.black_50)
        contentPaint.isAntiAlias = true
        contentPaint.textAlign = Paint.Align.CENTER
        contentPaint.strokeWidth = 4f
        contentPaint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
        // The empty ring and every segment share this stroke width, so the grey placeholder and
        // the colored ring occupy the same band.
        val width =
            context.resources.getDimensionPixelSize(R.dimen.dp_17).toFloat()

        emptyPaint = Paint()
        emptyPaint.color = ContextCompat.getColor(context, R.color.grayLight)
        emptyPaint.strokeWidth = width
        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.isAntiAlias = true

        paintList = ArrayList()
        for (i in colorList.indices) {
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, colorList[i])
            paint.strokeWidth = width
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paintList.add(paint)
        }

        // Seeds one entry so a freshly created view draws a ring before updateContent supplies
        // real data.
        data.add(CaseTypeRingDto(100, "1", "name1"))
    }

    fun setCause(cause: Boolean) {
        this.cause = cause
    }

    /**
     * The list is refilled in place rather than replaced. Omitting cause resets it to true, and
     * invalidate schedules onDraw.
     */
    fun updateContent(
        content: String, data: List<CaseTypeRingDto>, cause: Boolean = true
    ) {
        this.content = content
        this.data.clear()
        this.data.addAll(data)
        this.cause = cause
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val groupHeight = width - paddingStart - paddingEnd
        val contentHeight = height - paddingTop - paddingBottom
        // The origin moves to the middle of the padded area, so the arc and text below use
        // center-relative coordinates.
        canvas.translate((groupHeight / 2).toFloat(), (contentHeight / 2).toFloat())
        // Integer halving happens before scaling: a 201px square gives 100 * 0.85 = 85.0.
        val maxRadius = min(groupHeight, contentHeight) / 2 * 0.85 // 最大半径

        val f = maxRadius.toFloat()
        val rectF = RectF(-f, -f, f, f)
        var total = 0f // 总和
        for (caseTypeDto in data) {
            total += caseTypeDto.count!!.toFloat()
        }
        var startAngle = startingagree // 初始角度
        // 绘制圆环
        if (data.size == 0 || total == 0f) {
            canvas.drawArc(rectF, 0f, 360f, false, emptyPaint)
        } else
            for (i in data.indices) {
                // Counts 30 and 10 give a total of 40. This yields sweeps of 270 and 90 degrees,
                // and the second starts at 180.
                val sweepAngle =
                    data[i].count!!.toFloat() / total * 360 // 扫过角度

                if (i == data.size - 1) canvas.drawArc(rectF, startAngle, sweepAngle, false, paintList[i])
                else canvas.drawArc(rectF, startAngle, sweepAngle, false, paintList[i])

                startAngle += sweepAngle
            }

        if (cause) {
            val numText = total.toInt().toString()
            var bounds = Rect()

            numPaint.getTextBounds(numText, 0, numText.length, bounds)
            // A zero total is drawn in the lighter black_60 and any other total in black_70. The
            // color is reset each draw because the paint is shared.
            if (numText.toInt() == 0) {
                numPaint.color = ContextCompat.getColor(context, R.color.black_60)
            } else {
                numPaint.color = ContextCompat.getColor(context, R.color.black_70)
            }

            // y of 0 puts the number's baseline on the center line. The caption's baseline then
            // sits one numeral height lower.
            canvas.drawText(numText, 0f, 0f, numPaint)

            bounds = Rect()
            numPaint.getTextBounds(numText, 0, numText.length, bounds)
            val referenceHeight2 = bounds.height().toFloat()
            canvas.drawText(content, 0f, referenceHeight2, contentPaint)
        }
    }

    /**
     * Only delegates, so the view's size comes entirely from its layout params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
