/*
 * Draws a white, anti-aliased speech-bubble background behind the layout's children. The bubble is
 * a rounded rectangle spanning the full width and all but the bottom 30 pixels, plus an arrow in
 * that bottom strip starting arrowOffset pixels from the left. setPopupPosition stores a pair of
 * side codes and the offset, then invalidates. onDraw then rebuilds both paths from the current
 * measured size, fills them, and applies a mirror scale chosen from the side pair to the view and
 * its children.
 */
package com.fenverex.dls.ui.subscribe.pop;

import app.util2.DensityUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import log.Logger;

public class FitPopupWindowLayout extends RelativeLayout {
    /**
     * The defaults 3 and 4 select the vertically flipped branch in onDraw. Any pair other than 3
     * or 2 combined with 1 or 4 keeps whatever scale was last set.
     */
    public int horizontalSide = 3;
    public int verticalSide = 4;
    public Path outlinePath = new Path();
    public Path arrowPath = new Path();
    /**
     * Set at the start of onDraw, before buildArrowPath reads it.
     */
    public int measuredHeight;

    public Paint fillPaint;
    public int arrowOffset;


    public FitPopupWindowLayout(Context context) {
        this(context, null);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        arrowOffset = DensityUtil.dpToPx(16.0F, context);
    }

    /**
     * Appends three points to arrowPath without resetting it, so it relies on the reset in onDraw.
     * For example, offset 48 and height 200 give (48,200), (68,170) and (108,170); once filled,
     * this is a triangle whose top edge lies on the rectangle's bottom.
     */
    public final Path buildArrowPath() {
        Logger.log("mXoffset " + arrowOffset);
        arrowPath.moveTo(arrowOffset, measuredHeight);
        arrowPath.lineTo(arrowOffset + 20, measuredHeight - 30);
        arrowPath.lineTo(arrowOffset + 60, measuredHeight - 30);
        return arrowPath;
    }

    public final void scaleChildren(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(x);
            getChildAt(i).setScaleY(y);
        }
    }

    public void setPopupPosition(int horizontal, int vertical, int arrowOffset) {
        horizontalSide = horizontal;
        verticalSide = vertical;
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        measuredHeight = getMeasuredHeight();
        // Both paths are reused fields, so without these resets every redraw would add another
        // rectangle and arrow.
        outlinePath.reset();
        arrowPath.reset();
        System.out.println(" getMeasuredWidth() " + getMeasuredWidth());
        outlinePath.addRoundRect(
                new RectF(0, 0, getMeasuredWidth(), measuredHeight - 30),
                40,
                40,
                Path.Direction.CW);

        outlinePath.addPath(buildArrowPath());
        canvas.drawPath(outlinePath, fillPaint);

        // Mirror the bubble so the arrow faces the anchor; children get the same scale to flip their content back
        if (horizontalSide == 3
                && verticalSide == 1) {
            setScaleX(1);
            setScaleY(1);
            scaleChildren(1, 1);
        } else if (horizontalSide == 3
                && verticalSide == 4) {
            setScaleX(1);
            setScaleY(-1);
            scaleChildren(1, -1);
        } else if (horizontalSide == 2
                && verticalSide == 1) {
            setScaleX(-1);
            setScaleY(1);
            scaleChildren(-1, 1);
        } else if (horizontalSide == 2
                && verticalSide == 4) {
            setScaleX(-1);
            setScaleY(-1);
            scaleChildren(-1, -1);
        }
    }

}
