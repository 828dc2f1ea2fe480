/*
 * A custom month-grid cell renderer for the haibin CalendarView library. It draws a filled
 * theme-colour circle behind selected or scheme days, and writes "N月" instead of the number on the
 * first day of a month. Other days are greyed by month membership. Days after today, as held in
 * curYear, curMonth and curDay, can be drawn with the other-month paint when afterDay is true. The
 * circle radius is recomputed in onPreviewHook from the current cell size before cells are drawn.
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

class TimeMonthView(context: Context?) : MonthView(context) {

    // 圆形半径
    private var radius = 0
    private val defaultPaint: Paint = Paint()
    private val themePaint: Paint = Paint()

    // 时间参数
    val instance: Calendar = Calendar.getInstance()

    // 今天之后的日期是否使用其他月份的画笔绘制
    private var afterDay : Boolean = true

    /**
     * These are filled once in init and never refreshed, so a view kept alive past midnight still
     * compares against the day it was created.
     */
    var curYear = 0
    var curMonth = 0
    var curDay = 0

    /**
     * The colour is set again on every call because mSelectedPaint is a shared library paint.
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
     * This returns true so that the library may still call onDrawScheme for a selected day that
     * also has a scheme; both draw the same circle.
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
        // mTextBaseLine is relative to the cell, so adding the cell's top y gives the absolute
        // baseline; text is centred horizontally on cx.
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        if (canvas != null) {
            val isFirstDayOfMonth = calendar?.day == 1
            // Selected and scheme cells share white text over the circle, and a selected first day
            // still shows its month label.
            if (isSelected || hasScheme) {
                this.mSelectTextPaint.color = ContextCompat.getColor(context, R.color.white)
                val text = if (isFirstDayOfMonth) "${calendar!!.month}月" else "${calendar!!.day}"
                canvas.drawText(text, cx.toFloat(), baselineY, this.mSelectTextPaint)
            } else {
                // A month label that is not in the future uses the theme colour inside the
                // displayed month, otherwise a fixed ARGB literal. mSelectTextPaint is recoloured
                // first because it is shared.
                if (isFirstDayOfMonth && !isAfterCurrent(calendar!!)) {
                    this.mSelectTextPaint.color = if (calendar.isCurrentMonth) ContextCompat.getColor(context, R.color.theme_color) else 0xFFE1E1E1.toInt()
                    canvas.drawText("${calendar.month}月", cx.toFloat(), baselineY, this.mSelectTextPaint)
                } else if (isSelected) {
                    this.mSelectTextPaint.color = ContextCompat.getColor(context, R.color.white)
                    canvas.drawText("${calendar!!.day}", cx.toFloat(), baselineY, this.mSelectTextPaint)
                } else {
                    // Future days use mOtherMonthTextPaint only while afterDay is true; otherwise
                    // the paint follows isCurrentMonth as for past days.
                    if (isAfterCurrent(calendar!!) && afterDay) {
                        // 未来时间
                        val text = if (isFirstDayOfMonth) "${calendar?.month}月" else "${calendar.day}"
                        canvas.drawText(text, cx.toFloat(), baselineY, this.mOtherMonthTextPaint)
                    } else {
                        canvas.drawText(
                            "${calendar.day}", cx.toFloat(), baselineY,
                            if (calendar.isCurrentMonth) this.mCurMonthTextPaint else this.mOtherMonthTextPaint
                        )
                    }
                }
            }
        }
    }

    override fun isSelected(): Boolean {
        return super.isSelected()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Years are compared first, then months, then days. With curMonth 5 and curDay 10 in the same
     * year, month 5 day 11 gives true, day 10 gives false, and month 4 day 30 gives false. A null
     * calendar throws at the !!.
     */
    fun isAfterCurrent(calendar: com.haibin.calendarview.Calendar?): Boolean {
        if ((calendar!!.year > curYear)) {
            return true
        }
        if (calendar.year == curYear) {
            // 同一年
            if (calendar.month > curMonth) {
                return true
            }
            if (calendar.month == curMonth) {
                if (calendar.day > curDay) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Integer division happens before the doubling. A 108×90 cell gives 90/5=18, so radius 36, and
     * a 93-high cell also gives 36, not 37.2.
     */
    override fun onPreviewHook() {
        // 半径取单元格短边的 2/5
        radius = (min(mItemWidth, mItemHeight)) / 5 * 2
    }

    fun setAfterDay(isAfter: Boolean) {
        afterDay = isAfter
        // Redrawing here lets a change of afterDay take effect immediately without waiting for the
        // next layout.
        invalidate()
    }

    init {
        themePaint.color = ContextCompat.getColor(context!!, R.color.theme_color)
        // 获取当前时间
        val calendar = Calendar.getInstance()
        curYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so +1 makes curMonth 1–12 for comparison with
        // calendar.month.
        curMonth = calendar.get(Calendar.MONTH) + 1
        curDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

}
