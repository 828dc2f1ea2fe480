// Stand-in for TimePickerView of Android-PickerView (com.contrarywind:Android-PickerView, not
// served): a bottom dialog with the builder's custom layout on top (its buttons call returnData and
// dismiss) and below it one wheel per chosen column. Years run from the range's start to its end
// (1900 to 2100 without a range); months and days stay inside the range and the month's length.
// returnData hands the picked date and the dialog's content view to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    private final Dialog dialog;
    private final LinearLayout content;
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = {1900, 1, 1, 0, 0, 0};
    private final int[] maxs = {2100, 12, 31, 23, 59, 59};
    private final int[] values = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(TimePickerBuilder builder) {
        listener = builder.listener;
        start = fields(builder.startDate, mins);
        end = fields(builder.endDate, maxs);
        mins[YEAR] = start[YEAR];
        maxs[YEAR] = end[YEAR];
        int[] initial = fields(builder.date != null ? builder.date : Calendar.getInstance(), null);
        System.arraycopy(initial, 0, values, 0, 6);

        content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) continue;
            WheelView wheel = new WheelView(builder.context);
            wheel.setCyclic(false);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setCenterLabel(builder.centerLabel);
            wheel.setLabel(builder.labels[i]);
            wheel.setTextXOffset(builder.textXOffsets[i]);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> {
                values[column] = mins[column] + index;
                fitRanges();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(row);
        fitRanges();

        // The picker always opens in a Dialog here, whereas the real TimePickerView, unless its
        // builder asks for dialog mode, attaches itself to the activity's decor view.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Year, month (1-based), day, hour, minute and second of a date; the fallback when it is null. */
    private static int[] fields(Calendar c, int[] fallback) {
        if (c == null) return fallback.clone();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** Narrows month and day to the range and the month's length, then shows every column's value. */
    private void fitRanges() {
        values[YEAR] = clamp(values[YEAR], mins[YEAR], maxs[YEAR]);
        boolean startYear = values[YEAR] == start[YEAR];
        boolean endYear = values[YEAR] == end[YEAR];
        mins[MONTH] = startYear ? start[MONTH] : 1;
        maxs[MONTH] = endYear ? end[MONTH] : 12;
        values[MONTH] = clamp(values[MONTH], mins[MONTH], maxs[MONTH]);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[YEAR], values[MONTH] - 1, 1);
        mins[DAY] = startYear && values[MONTH] == start[MONTH] ? start[DAY] : 1;
        maxs[DAY] = Math.min(month.getActualMaximum(Calendar.DAY_OF_MONTH),
                endYear && values[MONTH] == end[MONTH] ? end[DAY] : 31);
        values[DAY] = clamp(values[DAY], mins[DAY], maxs[DAY]);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setAdapter(new Numbers(mins[i], maxs[i]));
            wheels[i].setCurrentItem(values[i] - mins[i]);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (listener == null) return;
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        Date date = picked.getTime();
        listener.onTimeSelect(date, content);
    }

    private static class Numbers implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        Numbers(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }
    }
}
