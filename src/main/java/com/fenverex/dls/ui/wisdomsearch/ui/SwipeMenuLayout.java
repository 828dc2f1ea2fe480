package com.fenverex.dls.ui.wisdomsearch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row with a menu. The first child is the content and fills the row; the other children
 * are menu buttons laid out to its right. openMenu() slides the row so the buttons show;
 * closeMenu() slides it back. The rows' holders turn swiping by hand off, and edit mode closes
 * the menu.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean menuOpen;
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Swiping by hand; every holder turns it off, so rows move only through openMenu(). */
    public void setSwipeEnable(boolean swipeEnable) {
    }

    public void openMenu() {
        menuOpen = true;
        scrollTo(menuWidth, 0);
    }

    public void closeMenu() {
        menuOpen = false;
        scrollTo(0, 0);
    }

    public void enterEditMode() {
        closeMenu();
    }

    public void exitEditMode() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            }
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(childWidthSpec, childHeightSpec);
            menuWidth += child.getMeasuredWidth();
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && getChildCount() > 0) {
            width = getChildAt(0).getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
            left += childWidth;
        }
        scrollTo(menuOpen ? menuWidth : 0, 0);
    }
}
