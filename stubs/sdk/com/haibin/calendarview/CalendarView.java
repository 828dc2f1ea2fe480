// Stand-in for CalendarView of the haibin CalendarView (com.haibin:calendarview, not served): a
// week-day bar over a pager of months (1971 to 2100), each drawn by the month view class
// (setMonthView, or a plain default). One day is selected at a time, today at the start; a tap
// selects a day unless the intercept listener refuses it. Scheme dates get the month view's
// scheme mark.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the selection, the scheme set and the listeners for every month page, and each page reads
 * them through MonthView.owner. Unlike the library, it has no week view and no way to change the
 * year range. So 1971 to 2100 is fixed: scrollToCalendar drops a year outside it without a word,
 * and onDayClicked reports it as out of range.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2100;

    private final ViewPager pager;
    private final Set<Calendar> schemes = new HashSet<>();
    private Class<?> monthViewClass = DefaultMonthView.class;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF999999);
            week.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(32 * getResources().getDisplayMetrics().density)));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        pager.setAdapter(new Months());
        pager.setCurrentItem(index(selected.getYear(), selected.getMonth()), false);
    }

    private static int index(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private static Calendar day(int year, int month, int day) {
        return new Calendar(year, month, day, true);
    }

    /** Only one day is ever selected here; this is the only mode there is. */
    public void setSelectSingleMode() {
    }

    /** There is no multi-selection (see setSelectSingleMode), so there is nothing to clear. */
    public void clearMultiSelect() {
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
        pager.setAdapter(new Months());
        pager.setCurrentItem(index(selected.getYear(), selected.getMonth()), false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Selects the given day (month 1-based) and shows its month. */
    public void scrollToCalendar(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        select(day(year, month, day), false);
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null) return;
        schemes.add(day(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        redraw();
    }

    public void clearSchemeDate() {
        schemes.clear();
        redraw();
    }

    boolean hasScheme(Calendar calendar) {
        return schemes.contains(calendar);
    }

    void onDayClicked(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        select(day(calendar.getYear(), calendar.getMonth(), calendar.getDay()), true);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        pager.setCurrentItem(index(calendar.getYear(), calendar.getMonth()), isClick);
        redraw();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void redraw() {
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).invalidate();
    }

    private class Months extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView month;
            try {
                month = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("month view " + monthViewClass, e);
            }
            month.owner = CalendarView.this;
            month.setMonth(MIN_YEAR + position / 12, position % 12 + 1);
            container.addView(month);
            return month;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** The month view used when none is named: a filled circle for the selected day, a dot for a scheme. */
    public static class DefaultMonthView extends MonthView {

        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f,
                    mSelectedPaint);
            // Returning false makes MonthView skip the scheme dot on the selected day, so a
            // selected scheme date shows only the circle; the library's default month view returns
            // true, so both marks are drawn there.
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight * 0.05f, mSelectedPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
