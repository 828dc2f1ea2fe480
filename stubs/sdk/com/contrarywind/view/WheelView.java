// Stand-in for WheelView of the contrarywind wheel of Android-PickerView (com.contrarywind:
// Android-PickerView, not served): a vertical picker wheel drawn flat, the centre row highlighted
// between two divider lines. A drag scrolls it, a fling keeps it turning, and on release it settles
// on the nearest item and tells the listener that item's index. The fling, settle and message
// steps are the project's own copies of the library's internals (ui.wheel.*, app.wheel.*).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.WheelFlingListener;
import ui.wheel.FlingTask;
import ui.wheel.ScrollTask;
import ui.wheel.WheelHandler;

/**
 * A drag adds the finger's movement straight to totalScrollY on the UI thread, while each fling
 * and settle runs as a repeating task on the shared executor that calls back through the members
 * below getHandler. A quick tap only settles on the nearest item, since onTouchEvent never passes
 * CLICK. In the library, a short tap scrolls the tapped row to the centre.
 */
public class WheelView extends View {

    public enum ACTION { CLICK, FLING, DAGGLE }

    public enum DividerType { FILL, WRAP, CIRCLE }

    /**
     * One daemon thread is shared by every wheel in the process, so a long task for one wheel
     * delays the others; the library gives each WheelView its own single-thread executor.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScheduledFuture<?> future;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float itemHeight;
    private volatile int totalScrollY;
    private int initPosition;
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) count += 1;
        itemsVisible = count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size <= 0) return;
        float px = getResources().getDisplayMetrics().density * size;
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        itemHeight = lineSpacingMultiplier * (fm.descent - fm.ascent);
        requestLayout();
    }

    /** Shows the given item in the centre, without telling the listener. */
    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return loop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        setTextSize(centerPaint.getTextSize() / getResources().getDisplayMetrics().density);
    }

    // The members below are the ones the copied internals (ui.wheel.*, app.wheel.*) call.

    @Override
    public Handler getHandler() {
        return handler;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public boolean isLoop() {
        return loop;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Settles on the nearest item. */
    public void smoothScroll(ACTION action) {
        // The action is ignored, so every call settles on the nearest item and a remainder over
        // half an item rounds onward: with item height 60 and totalScrollY 100 the remainder is
        // 40, giving offset 20 to reach 120. In the library, CLICK instead keeps an offset that
        // its touch handling set from the tapped row.
        cancelFuture();
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        offset = offset > itemHeight / 2f ? (int) (itemHeight - offset) : -offset;
        future = EXECUTOR.scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Keeps turning after a fling, slowing down. */
    public void scrollBy(float velocityY) {
        cancelFuture();
        future = EXECUTOR.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        if (listener != null) postDelayed(() -> listener.onItemSelected(getCurrentItem()), 200L);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (itemsVisible * itemHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += (int) dy;
                // Without looping, the drag is clamped exactly at the first and last items; the
                // library lets it run a quarter item past either end before it stops following the
                // finger.
                if (!loop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) smoothScroll(ACTION.DAGGLE);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) return;
        float centerY = getHeight() / 2f;
        float position = initPosition + totalScrollY / itemHeight;
        int first = (int) Math.floor(position) - itemsVisible / 2 - 1;
        for (int index = first; index <= first + itemsVisible + 2; index++) {
            int item = loop ? Math.floorMod(index, count) : index;
            if (item < 0 || item >= count) continue;
            float y = centerY + (index - position) * itemHeight;
            boolean centre = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = centre ? centerPaint : outPaint;
            String text = text(adapter.getItem(item));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float x = (getWidth() - paint.measureText(text)) / 2f + textXOffset;
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
        if (centerLabel && label != null) {
            Paint.FontMetrics fm = centerPaint.getFontMetrics();
            String centreText = text(adapter.getItem(getCurrentItem()));
            float x = (getWidth() + centerPaint.measureText(centreText)) / 2f + textXOffset;
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, centerPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    }

    private String text(Object item) {
        String text = item == null ? "" : item.toString();
        return !centerLabel && label != null ? text + label : text;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
