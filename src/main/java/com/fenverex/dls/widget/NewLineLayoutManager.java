package com.fenverex.dls.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 逻辑步骤为：
 * 1.判断宽度是否要换行，如果要换行换行
 * 2.判断高度，放置Item的位置即可
 * */
public class NewLineLayoutManager extends RecyclerView.LayoutManager {

    public Context context;

    public NewLineLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Flow layout: items fill a row left to right and wrap when the next one would pass the width.
     * E.g. width 100 and items 40x20, 40x30, 40x25: the first two share row 0, and the third wraps
     * to top 30 (the tallest in that row) at left 0.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        //确定AdapterItem初始化位置
        int left, right, top, bottom;
        top = 0;
        right = 0;
        bottom = 0;

        //清除 重新布局时 之前的缓存
        detachAndScrapAttachedViews(recycler);

        int mWidth = getWidth(); //可用宽度

        int tempheight = 0; //当前行的最大高度

        for (int i = 0; i < getItemCount(); i++) {
            // 从缓存中获取Child
            View child = recycler.getViewForPosition(i);
            // 将Child加入布局中
            addView(child);
            // 测量child的宽高
            measureChildWithMargins(child, 0, 0);

            // 获得child的宽高
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);


            // right is the running end of the row. Each child's bottom uses its own height, so
            // shorter items stay top-aligned in their row.
            right += width;
            if (right <= mWidth) {
                //如果当前控件宽度小于我们最大的宽度  我们在同一行继续摆放
                left = right - width;
                bottom = top + height;
                if (height > tempheight) {
                    tempheight = height;
                }

            } else {
                //超出宽度 换行重新摆放
                left = 0;
                // tempheight is 0 only for a first item wider than the row. It then stays at top 0.
                // An item wider than the width is still placed, past the right edge.
                if (tempheight != 0) {
                    top = top + tempheight;
                }
                bottom = top + height;
                right = width;

                tempheight = height;
            }

            // 将Child布局到指定位置
            layoutDecorated(child, left, top, right, bottom);
        }
    }
}
