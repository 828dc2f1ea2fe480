/*
 * A second haibin MonthView cell renderer that keeps the theme-colour circles for selected and
 * scheme days. It also marks today with a light filled circle and theme-coloured text. Without a
 * future-day test, the plain cells use isCurrentMonth to pick the current- or other-month paint. A
 * first day shows "N月" in the theme colour. The shared text paints are recoloured inside
 * onDrawText before each use, and onPreviewHook sizes the circle radius from the cell before
 * drawing.
 */
package com.fenverex.dls.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.fenverex.dls.R
import com.haibin.calendarview.MonthView
import java.util.Calendar
import kotlin.math.min

class TimeMonthViewTwo(context: Context?) : MonthView(context) {

    // 圆形半径
    private var radius = 0
    private val defaultPaint: Paint = Paint()
    private val themePaint: Paint = Paint()

    // 时间参数
    val instance: Calendar = Calendar.getInstance()

    var curYear = 0
    var curMonth = 0
    var curDay = 0

    private val strokePaint = Paint()
    private val todayPaint = Paint()

    /**
     * mSelectedPaint belongs to the library and may be shared, so its colour is reapplied before
     * the circle is drawn.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: com.haibin.calendarview.Calendar?, x: Int, y: Int) {
        // 设置选中画笔颜色
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.theme_color)

        // day onDraw
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2

        // 绘制scheme圆圈
        canvas!!.drawCircle(
            cx.toFloat(), cy.toFloat(), radius.toFloat(), mSelectedPaint
        )

    }

    /**
     * Returning true lets a selected day that also carries a scheme reach onDrawScheme, which
     * paints the same circle again.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: com.haibin.calendarview.Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.theme_color)
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        //绘制选中的圆圈
        canvas!!.drawCircle(
            cx.toFloat(), cy.toFloat(), radius.toFloat(), mSelectedPaint
        )
        return true
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: com.haibin.calendarview.Calendar?,
        x: Int, y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        if (canvas != null) {
            val isFirstDayOfMonth = calendar?.day == 1
            // The selected or scheme state wins over the today marking, so a selected today shows
            // the theme circle with white text.
            if (isSelected || hasScheme) {
                this.mSelectTextPaint.color = ContextCompat.getColor(context, R.color.white)
                val text = if (isFirstDayOfMonth) "${calendar!!.month}月" else "${calendar!!.day}"
                canvas.drawText(text, cx.toFloat(), baselineY, this.mSelectTextPaint)
            } else {
                // The light circle is drawn before the text so the day number sits on top of it.
                // cx and cy are recomputed locally with the same values.
                if (calendar?.isCurrentDay == true) {
                    // 今天: 绘制背景圆并使用主题色文字
                    val cx = x + mItemWidth / 2
                    val cy = y + mItemHeight / 2
                    canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), this.todayPaint)
                    this.mSelectTextPaint.color = ContextCompat.getColor(context, R.color.theme_color)
                    canvas.drawText("${calendar.day}", cx.toFloat(), baselineY, this.mSelectTextPaint)
                } else {
                    // mCurMonthTextPaint is recoloured before drawing; an other-month first day
                    // uses mOtherMonthTextPaint, which keeps its library colour.
                    if (isFirstDayOfMonth) {
                        this.mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.theme_color)
                        canvas.drawText(
                            "${calendar!!.month}月", cx.toFloat(), baselineY,
                            if (calendar.isCurrentMonth) this.mCurMonthTextPaint else this.mOtherMonthTextPaint
                        )
                    } else {
                        // The colour is reset for every ordinary day because the first-day branch
                        // may have left mCurMonthTextPaint in the theme colour for the next cell.
                        this.mCurMonthTextPaint.color = 0xFF111111.toInt()
                        canvas.drawText(
                            "${calendar!!.day}", cx.toFloat(), baselineY,
                            if (calendar.isCurrentMonth) this.mCurMonthTextPaint else this.mOtherMonthTextPaint
                        )
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * This overrides View.isSelected to report true for this view regardless of its actual
     * selected state.
     */
    override fun isSelected(): Boolean {
        return true
    }

    /**
     * The radius is two fifths of the shorter cell side with integer division first. For a 100×80
     * cell, 80/5=16 and 16*2 gives 32.
     */
    override fun onPreviewHook() {

        // 半径取单元格短边的 2/5
        radius = (min(mItemWidth, mItemHeight)) / 5 * 2
    }

    init {
        themePaint.color = ContextCompat.getColor(context!!, R.color.theme_color)
        // 获取当前时间
        val calendar = Calendar.getInstance()
        curYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the +1 for 1–12 months.
        curMonth = calendar.get(Calendar.MONTH) + 1
        curDay = calendar.get(Calendar.DAY_OF_MONTH)

        // 初始化 Paint
        strokePaint.apply {
            color = ContextCompat.getColor(context!!, R.color.theme_color) // 外框颜色
            isAntiAlias = true
            style = Paint.Style.FILL // 填充
            strokeWidth = 2f // 外框宽度
        }
        // This is the fill used only behind today's cell when today is neither selected nor a
        // scheme day.
        todayPaint.apply {
            color = ContextCompat.getColor(context!!, R.color.theme_color_light) // 今日背景颜色
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

}
