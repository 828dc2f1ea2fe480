/*
 * Draws a white speech-bubble background behind its children: a rounded rectangle with a small
 * triangular tail along the bottom edge, filled with one anti-aliased paint. setArrowConfig stores
 * the side, position and offset and requests a redraw. onDraw then rebuilds both paths from the
 * measured size and mirrors the whole layout horizontally, vertically or both, so the tail is
 * always built at the bottom and is moved by flipping. Each child gets the same scale, so a
 * mirrored child inside the mirrored layout ends up upright again.
 */
package com.fenverex.dls.utils.delv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FitPopupWindowLayout extends RelativeLayout {
    //箭头的方向
    public int arrowSide = 3;

    //箭头的位置
    public int arrowPosition = 4;

    //箭头的偏移像素
    public int arrowOffset = 20;

    public final Paint fillPaint;
    public final Path roundRectPath = new Path();
    public final Path arrowPath = new Path();

    public FitPopupWindowLayout(Context context) {
        this(context, null);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Transparent, so only the filled bubble path shows and no rectangular background is
        // painted.
        setBackgroundColor(Color.TRANSPARENT);
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    public final Path buildArrowPath() {
        arrowPath.reset();
        // An open path of two segments: up 20 px from the bottom edge, then 30 px right. Filling
        // closes it into a right triangle below the rectangle, e.g. offset 20 on a 100 px tall
        // view gives corners (20,100), (20,80) and (50,80).
        arrowPath.moveTo(arrowOffset, getMeasuredHeight());
        arrowPath.lineTo(arrowOffset, getMeasuredHeight() - 20);
        arrowPath.lineTo(arrowOffset + 30, getMeasuredHeight() - 20);
        return arrowPath;
    }

    /**
     * 缩放元素
     *
     * @param scaleX 横向缩放
     * @param scaleY 纵向缩放
     */
    public final void scaleChildren(float scaleX, float scaleY) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(scaleX);
            getChildAt(i).setScaleY(scaleY);
        }
    }

    /**
     * 设置箭头位置
     *
     * @param arrowSide     箭头方向
     * @param arrowPosition 箭头位置
     * @param arrowOffset   箭头偏移量
     */
    public void setArrowConfig(int arrowSide, int arrowPosition, int arrowOffset) {
        this.arrowSide = arrowSide;
        this.arrowPosition = arrowPosition;
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        roundRectPath.reset();
        // The rectangle stops 20 px above the bottom so the tail fits in that strip.
        roundRectPath.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight() - 20), 20, 20, Path.Direction.CW);//圆角矩形
        roundRectPath.addPath(buildArrowPath());
        canvas.drawPath(roundRectPath, fillPaint);
        // Only these four pairs change the scale; any other pair keeps whatever scale was last
        // applied. With the defaults (3, 4) the vertical flip moves the tail from the bottom edge
        // to the top.
        if (arrowSide == 3 && arrowPosition == 1) {
            setScaleX(1F);
            setScaleY(1F);
            scaleChildren(1, 1);
        } else if (arrowSide == 3 && arrowPosition == 4) {
            setScaleX(1F);
            setScaleY(-1F);
            scaleChildren(1, -1);
        } else if (arrowSide == 2 && arrowPosition == 1) {
            setScaleX(-1F);
            setScaleY(1F);
            scaleChildren(-1, 1);
        } else if (arrowSide == 2 && arrowPosition == 4) {
            setScaleX(-1F);
            setScaleY(-1F);
            scaleChildren(-1, -1);
        }
    }
}
