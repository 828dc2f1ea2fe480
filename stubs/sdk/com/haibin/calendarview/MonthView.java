// Stand-in for MonthView of the haibin CalendarView (com.haibin:calendarview, not served): one
// month as a 6 x 7 grid, weeks starting on Sunday, with the leading and trailing days of the
// neighbouring months. Subclasses draw each day: the selected mark, the scheme mark and the text,
// in that order. A tap selects the day under it (see CalendarView).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page lays out its 42 days in setMonth and reads the selection and scheme set from owner on
 * every draw; onClick finds the tapped cell from the ACTION_DOWN point that onTouchEvent saved.
 * Cell sizes come from the view's own width and height at draw time, so the grid always fills the
 * page in six rows, whereas the library takes the row height from its calendar settings.
 */
public abstract class MonthView extends View implements View.OnClickListener {
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView owner;
    private final List<Calendar> days = new ArrayList<>();
    private float touchX;
    private float touchY;

    public MonthView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2F6BFF);
        setOnClickListener(this);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getContext().getResources().getDisplayMetrics()));
        return paint;
    }

    /** Lays out the given month (1-based): 42 days from the Sunday on or before its first day. */
    void setMonth(int year, int month) {
        days.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            int y = c.get(java.util.Calendar.YEAR);
            int m = c.get(java.util.Calendar.MONTH) + 1;
            days.add(new Calendar(y, m, c.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    /** Called before each drawing, once the item sizes are known. */
    protected void onPreviewHook() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (days.isEmpty() || owner == null) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = day.sameDay(owner.getSelectedCalendar());
            boolean hasScheme = owner.hasScheme(day);
            if (hasScheme) {
                boolean drewSelected = isSelected && onDrawSelected(canvas, day, x, y, true);
                if (drewSelected || !isSelected) onDrawScheme(canvas, day, x, y);
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (owner == null || mItemWidth == 0 || mItemHeight == 0) return;
        int column = Math.min(6, (int) (touchX / mItemWidth));
        int row = Math.min(5, (int) (touchY / mItemHeight));
        int index = row * 7 + column;
        if (index >= 0 && index < days.size()) owner.onDayClicked(days.get(index));
    }
}
