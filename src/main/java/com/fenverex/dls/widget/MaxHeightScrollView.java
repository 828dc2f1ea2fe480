package com.fenverex.dls.widget;

import app.util2.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.ui.attrs.AttrIds;

/**
 * 指定最大高度，超出滚动显示
 *
 */
public class MaxHeightScrollView extends ScrollView {
    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.maxHeightScrollViewAttrs);
        maxHeight = a.getDimensionPixelSize(0, DensityUtil.dpToPx(2.1311654E09F, context));
        a.recycle(); //回收释放
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec. AT_MOST the smaller of maxHeight and the parent's limit
        // caps the view but lets it shrink to shorter content. Taller content scrolls.
        int limit = maxHeight;
        int parentSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED && parentSize < limit) {
            limit = parentSize;
        }
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
