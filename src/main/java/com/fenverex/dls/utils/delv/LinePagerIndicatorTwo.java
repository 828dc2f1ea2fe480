package com.fenverex.dls.utils.delv;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The tab underline of the topic screens: MagicIndicator's line indicator. */
public class LinePagerIndicatorTwo extends LinePagerIndicator {
    public LinePagerIndicatorTwo(Context context) {
        super(context);
    }
}
