/*
 * A pager tab title that, on top of its parent's colour transition, scales between minScale and
 * full size as the pager scrolls and turns bold while entering when bold is set.
 */
package com.fenverex.dls.utils.delv;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 滑动时，缩放文字
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    //缩小最小倍数
    public float minScale;
    //是否伴随粗体变化
    public final boolean bold;

    public ScaleTransitionPagerTitleView(Context context, float minScale, boolean bold) {
        super(context);
        this.minScale = minScale;
        this.bold = bold;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows linearly with enterPercent: minScale 0.8 at 0.5 gives 0.8 + 0.2 × 0.5 = 0.9,
        // reaching 1.0 when fully entered.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
        if (bold) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onLeave(index, totalCount, enterPercent, leftToRight);
        // Mirrors onEnter, shrinking from 1.0 to minScale, and resets the typeface to normal on
        // every leave whatever bold is.
        setScaleX(1.0f + (minScale - 1.0f) * enterPercent);
        setScaleY(1.0f + (minScale - 1.0f) * enterPercent);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave; the current scale is not changed here.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
