/*
 * A tap-and-drag font size picker: a horizontal line with evenly spaced ticks, fixed text labels
 * above four of them and a round shadowed thumb. init reads styled attributes and builds the
 * paints. onSizeChanged lays out the tick points and puts the thumb on defaultPosition, and onDraw
 * paints from those points. onTouchEvent moves the thumb with the finger, snaps it to a tick on
 * release and reports the chosen index to the registered listener. tickPoints and thumbX are
 * shared between these methods, so onSizeChanged must have filled the ticks before any draw or
 * touch reads them.
 */
package com.fenverex.dls.utils.delv;

import app.util2.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenverex.dls.R;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class FontSizeView extends View {
    public int defaultStrokeWidth;
    public int defaultThumbRadius;
    public final int defaultSegments = 5;
    public final int defaultTextColor = Color.rgb(0x21, 0x21, 0x21);
    public final int unselectedIndex = -1;
    /**
     * Index into tickPoints chosen on the last release and handed to the listener; only
     * findNearestTick or the end clamps in onTouchEvent change it.
     */
    public int selectedIndex = 1;
    public int width;
    public Paint linePaint;
    public Paint labelPaint;
    public Paint smallLabelPaint;
    public Paint largeLabelPaint;
    public float smallLabelWidth;
    public float largeLabelWidth;
    public float charWidth;
    public float wordWidth;
    public Paint thumbPaint;
    public Paint thumbStrokePaint;
    public int strokeColor;
    public int strokeWidth;
    public int height;
    public int defaultPosition = 1;
    public float centerY;
    public int thumbRadius;
    public int segmentCount = 3;
    public int segmentWidth;
    public PositionChangeListener changeCallback;
    public int textColor = Color.BLACK;
    public int tickColor = Color.BLACK;
    public int smallTextSize = 12;
    public int minorTextSize = 9;
    public int largeTextSize = 14;
    public int thumbColor = Color.WHITE;
    /**
     * Horizontal centre of the thumb in view pixels; it follows the raw finger position and is
     * clamped only while drawing and snapped only on release.
     */
    public float thumbX = 0.0F;
    /**
     * Holds Point values, segmentCount + 1 of them after onSizeChanged.
     */
    public final List tickPoints = new ArrayList();

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Returns the first tick whose x is strictly closer than half a segment width and records its
     * index in selectedIndex; otherwise it returns null and leaves selectedIndex untouched. With
     * ticks at 90, 390, 690 and 990 and segmentWidth 300, x = 500 picks index 1 (110 < 150), while
     * x = 240 is exactly 150 from two ticks and returns null.
     */
    public final Point findNearestTick(float x) {
        for (int i = 0; i < tickPoints.size(); i++) {
            Point point = (Point) tickPoints.get(i);
            if (Math.abs(point.x - x) < segmentWidth / 2) {
                Logger.log("刻度------" + i);
                selectedIndex = i;
                return point;
            }
        }
        return null;
    }

    public final void init(Context context, AttributeSet attrs) {
        // The defaults are converted from dp so fallback sizes scale with density; strokeWidth
        // starts at 1 dp and is replaced only by its attribute.
        defaultStrokeWidth = DensityUtil.dpToPx(1, context);
        defaultThumbRadius = DensityUtil.dpToPx(35, context);
        strokeWidth = DensityUtil.dpToPx(1, context);
        // 获取自定义属性值，并初始化画笔
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        int count = arr.getIndexCount();

        // Walks only the attributes actually set, so fields whose attribute is absent keep their
        // initial values.
        for (int i = 0; i < count; i++) {
            int attr = arr.getIndex(i);
            readAttribute(attr, arr);
        }

        arr.recycle();
        // 线的画笔
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setColor(ContextCompat.getColor(context, R.color.font_size_line));
        this.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.linePaint.setStrokeWidth((float) strokeWidth);
        //小号文字的画笔
        this.smallLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.smallLabelPaint.setColor(ContextCompat.getColor(context, R.color.tab_text_normal));
        this.smallLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float textSize = DensityUtil.spToPx(this.smallTextSize, context);
        this.smallLabelPaint.setTextSize(textSize);
        smallLabelWidth = smallLabelPaint.measureText("A-");
        //大号文字的画笔
        this.largeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.largeLabelPaint.setColor(ContextCompat.getColor(context, R.color.tab_text_normal));
        this.largeLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float textSize2 = DensityUtil.spToPx(this.largeTextSize, context);
        this.largeLabelPaint.setTextSize(textSize2);
        largeLabelWidth = largeLabelPaint.measureText("A+");
        //中文label的画笔
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setColor(ContextCompat.getColor(context, R.color.contact_way_text));
        this.labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.labelPaint.setTextSize(DensityUtil.spToPx(this.largeTextSize, context));
        // Label widths are measured once here and used in onDraw to centre each label on its tick.
        charWidth = labelPaint.measureText("中");
        wordWidth = labelPaint.measureText("标准");
        //滑块的画笔
        this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.thumbPaint.setColor(thumbColor);
        this.thumbPaint.setStyle(Paint.Style.FILL);
        this.thumbPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.font_size_thumb_stroke));
        //滑块边框
        this.strokeColor = ContextCompat.getColor(context, R.color.tag_bid_text);
        this.thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.thumbStrokePaint.setColor(strokeColor);
        this.thumbStrokePaint.setStyle(Paint.Style.STROKE);
        this.thumbStrokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.font_size_thumb_stroke));

        // Shadow layers on shapes are not drawn under hardware acceleration on older platform
        // versions, so the view renders in software to keep the thumb shadow below visible.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //滑块阴影效果
        this.thumbPaint.setShadowLayer(6F, 0, 0, ContextCompat.getColor(context, R.color.font_size_thumb_shadow));
    }

    /**
     * attr is an index within R.styleable.FontSizeView. thumbRadius keeps 0 unless its
     * attribute is present.
     */
    public final void readAttribute(int attr, TypedArray arr) {
        // Each recognised index writes one field and any other index is ignored. The second
        // argument of each getter is the value used when the attribute cannot be resolved.
        if (attr == 4) {
            this.textColor = arr.getColor(attr, defaultTextColor);
        } else if (attr == 1) {
            this.thumbColor = arr.getColor(attr, Color.WHITE);
        } else if (attr == 5) {
            this.strokeWidth = arr.getDimensionPixelSize(attr, defaultStrokeWidth);
        } else if (attr == 2) {
            this.thumbRadius = arr.getDimensionPixelSize(attr, defaultThumbRadius);
        } else if (attr == 9) {
            this.segmentCount = arr.getInteger(attr, defaultSegments);
        } else if (attr == 8) {
            this.tickColor = arr.getColor(attr, tickColor);
        } else if (attr == 6) {
            this.smallTextSize = arr.getInteger(attr, smallTextSize);
        } else if (attr == 7) {
            this.minorTextSize = arr.getInteger(attr, minorTextSize);
        } else if (attr == 0) {
            this.largeTextSize = arr.getInteger(attr, largeTextSize);
        } else if (attr == 3) {
            this.defaultPosition = arr.getInteger(attr, defaultPosition);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制文字
        canvas.drawText("小", ((Point) tickPoints.get(0)).x - charWidth / 2, height / 2 - 30, labelPaint);
        canvas.drawText("标准", ((Point) tickPoints.get(1)).x - wordWidth / 2, height / 2 - 30, labelPaint);
        canvas.drawText("大", ((Point) tickPoints.get(2)).x - charWidth / 2, height / 2 - 30, labelPaint);
        canvas.drawText("特大", ((Point) tickPoints.get(3)).x - wordWidth / 2, height / 2 - 30, labelPaint);
        // 绘制横线
        canvas.drawLine(((Point) tickPoints.get(0)).x - 2, height / 2 + 30, ((Point) tickPoints.get(tickPoints.size() - 1)).x + 4, height / 2 + 30, linePaint);
        for (Point point : (List<Point>) tickPoints) {
            canvas.drawLine(point.x + 1, height / 2 + 10, point.x + 1, height / 2 + 50, linePaint);
        }
        // Keeps the thumb at least 3 × thumbRadius from either edge, the inset where onSizeChanged
        // puts the first tick, so a drag past the ends stops at the track.
        if (thumbX < thumbRadius * 3) {
            thumbX = thumbRadius * 3;
        }

        if (thumbX > width - thumbRadius * 3) {
            thumbX = width - thumbRadius * 3;
        }

        // Fill first and outline second at the same centre, so the stroke draws over the shadowed
        // fill.
        canvas.drawCircle(thumbX + 1, centerY + 30, thumbRadius, thumbPaint);
        canvas.drawCircle(thumbX + 1, centerY + 30, thumbRadius, thumbStrokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        centerY = h / 2;
        // 计算最小滑动单位
        segmentWidth = (w - thumbRadius * 6) / segmentCount;

        // Cleared first so a resize replaces the ticks instead of adding to them; the loop runs to
        // segmentCount inclusive, giving one more tick than segments.
        tickPoints.clear();
        for (int i = 0; i <= segmentCount; i++) {
            tickPoints.add(new Point(thumbRadius * 3 + segmentWidth * i, height / 2));
        }
        //当前选择的位置
        thumbX = ((Point) tickPoints.get(defaultPosition)).x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including the release, first moves the thumb to the raw touch x.
        thumbX = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                //松开时，直接到达视图最近的刻度
                Point pt = findNearestTick(thumbX);
                // A release more than half a segment outside either end tick snaps to that end,
                // e.g. x = 20 with the first tick at 90 gives index 0. A release exactly halfway
                // between two ticks matches neither branch, so the thumb stays where it was
                // released.
                if (pt == null && thumbX < ((Point) tickPoints.get(0)).x) {
                    selectedIndex = 0;
                    pt = (Point) tickPoints.get(selectedIndex);
                } else if (pt == null && thumbX > ((Point) tickPoints.get(tickPoints.size() - 1)).x) {
                    selectedIndex = tickPoints.size() - 1;
                    pt = (Point) tickPoints.get(selectedIndex);
                }
                if (pt != null) {
                    thumbX = ((Point) tickPoints.get(selectedIndex)).x;
                    invalidate();
                }
                // Called on every release, even when no tick matched, and then it reports the
                // previous selectedIndex.
                if (changeCallback != null) {
                    changeCallback.onPositionChanged(selectedIndex);
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the move and up events coming to this
        // view.
        return true;
    }

    public void setChangeCallbackListener(PositionChangeListener listener) {
        changeCallback = listener;
    }

    /**
     * Only stored and redrawn; thumbX moves to the new position the next time onSizeChanged runs.
     */
    public void setDefaultPosition(int position) {
        defaultPosition = position;
        invalidate();
    }

    /**
     * Receives the tick index after each finger release.
     */
    public interface PositionChangeListener {
        void onPositionChanged(int index);
    }
}
