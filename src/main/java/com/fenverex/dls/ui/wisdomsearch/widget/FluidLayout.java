/*
 * setKeywords rebuilds the children as chips and keeps a copy of the keywords, which getKeywords
 * and every chip tap hand out as fresh lists. onMeasure and onLayout apply the same wrapping rule
 * separately: measure finds the widest line and the height of all lines, then layout walks the
 * children again and places each one. Both skip GONE children, so hidden chips take no space.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout: children are placed left to right and wrap to a new line when the width runs out.
 * setKeywords fills it with one tappable chip per keyword.
 */
public class FluidLayout extends ViewGroup {

    /** Told which keyword was tapped, with the whole keyword list. */
    public interface OnKeywordSelectListener {
        void onKeywordSelected(String currentSelectedkeywords, List<String> list);
    }

    /**
     * Gap between chips on a line and between lines, both 8dp, converted to pixels once at
     * construction.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final List<String> keywords = new ArrayList<>();

    public FluidLayout(Context context) {
        this(context, null);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(8);
        verticalSpacing = dp(8);
    }

    /**
     * The cast truncates: at a density of 2.625, dp(5) is 13.125 and becomes 13 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces the children with one chip per keyword; tapping a chip calls listener (when set).
     */
    public void setKeywords(List<String> list, final OnKeywordSelectListener listener) {
        // Old chips and keywords are cleared first, so a null list leaves the layout empty.
        removeAllViews();
        keywords.clear();
        if (list == null) {
            return;
        }
        keywords.addAll(list);
        for (final String keyword : list) {
            TextView chip = new TextView(getContext());
            chip.setText(keyword);
            chip.setSingleLine(true);
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setTextColor(Color.parseColor("#333333"));
            chip.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F3F5"));
            background.setCornerRadius(dp(14));
            chip.setBackground(background);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener gets a copy of the keywords, so changing that list does not
                        // change this layout's own.
                        listener.onKeywordSelected(keyword, new ArrayList<>(keywords));
                    }
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTags(List<String> list, OnKeywordSelectListener listener) {
        setKeywords(list, listener);
    }

    public List<String> getKeywords() {
        return new ArrayList<>(keywords);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unbounded width the limit is Integer.MAX_VALUE, so every chip stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The first child never wraps, and a line's first chip may be wider than the limit.
            // With a 300px limit and 24px spacing, chips of 120, 120 and 100 give 120, then
            // 120+24+120 = 264 on the first line, and 264+24+100 = 388 exceeds 300, so the third
            // chip starts a second line.
            if (!first && lineWidth + horizontalSpacing + cw > maxLineWidth) {
                // wrap to a new line
                usedWidth = Math.max(usedWidth, lineWidth);
                // The finished line's height and one vertical gap are added before the new line
                // starts.
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (first ? 0 : horizontalSpacing) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            first = false;
        }
        // The last line is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize keeps the content size within the parent's limit and takes the parent's size
        // when it is exact.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same test as in onMeasure, with x already including the left padding, so chips wrap
            // by the same rule.
            if (!first && x + horizontalSpacing + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            } else if (!first) {
                x += horizontalSpacing;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw;
            // lineHeight is reset on each wrap, so each line moves y down by its own tallest chip.
            lineHeight = Math.max(lineHeight, ch);
            first = false;
        }
    }
}
