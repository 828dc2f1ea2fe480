/*
 * Carries the settings for a wheel-based picker as public, mutable fields. Most fields start with
 * a default, and callers set the rest directly before the options are used. The constructor only
 * chooses the layout resource from its type argument. Each other field keeps its initializer, or
 * Java's zero, false or null, until it is assigned.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import app.resources.LayoutIds;

import listener.BaseFragment;

import listener.CustomLayoutListener;

import java.util.Calendar;

public class PickerOptions {
    public int layoutRes;
    public ViewGroup contentContainer;
    public Context context;
    public CustomLayoutListener customLayoutListener;

    public String titleText;
    public View.OnClickListener clickListener;
    public String submitText;
    public String cancelText;

    public boolean hasDate = false;
    public boolean hasTime = false;
    public boolean isTextCentered = false;
    public boolean isDividerVisible = false;
    /**
     * Six visibility flags, with the first three on and the last three off by default.
     */
    public boolean[] visibleFields = new boolean[]{true, true, true, false, false, false};

    public boolean isCyclic;
    /**
     * Both cancel flags start false, and isCyclic, with no initializer, is also false until set.
     */
    public boolean isCancelable = false;
    public boolean isOutsideCancelable = false;

    public int xOffset, yOffset;
    public int textXOffset, textYOffset;
    public int gravity = Gravity.CENTER;
    /**
     * Colors are ARGB ints; the 0xFF top byte makes every default fully opaque.
     */
    public int titleColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF000000;
    public int backgroundColor = 0xFFFFFFFF;
    public int buttonBgColor = 0xFFF5F5F5;
    public int titleGravity = Gravity.CENTER;
    public int itemGravity = 18;
    public int labelGravity = 18;
    /**
     * With no initializer this starts at 0, as do dividerCount, the offsets, startYear and
     * endYear.
     */
    public int itemsVisibleCount;
    public int dividerCount;
    public int dividerColor = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFD5D5D5;
    public int toolbarColor = 0xFFFFFFFF;

    /**
     * Scales the spacing between wheel lines; 1.6 gives each item 60 percent more spacing than a
     * factor of 1.
     */
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabelEnabled = true;
    public boolean isAlphaGradient = false;

    public Typeface typeface = Typeface.MONOSPACE;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public int itemTextSize = 9;
    /**
     * All three calendars start as null, so no date range applies until they are assigned.
     */
    public Calendar selectedDate, startDate, endDate;
    public BaseFragment timeSelectListener;

    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public int startYear, endYear;
    public boolean isSwipeable = false;

    /**
     * A type of 1 selects the pickerview_options layout; every other value, including 0 and
     * negative numbers, falls back to guide_page2.
     */
    public PickerOptions(int type) {
        if (type == 1) {
            this.layoutRes = LayoutIds.pickerview_options;
        } else {
            this.layoutRes = LayoutIds.guide_page2;
        }
    }

}
