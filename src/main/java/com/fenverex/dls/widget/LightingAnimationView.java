/*
 * Draws a light band that sweeps horizontally across the view. The constructor reads gradient
 * colors, stops, mode, timing, slope and band width from XML attributes. In mode 1, onMeasure
 * calls startAnimation, which outlines the view as a rectangle and runs a linear ValueAnimator.
 * Each update rebuilds the paint's LinearGradient in updateShader and invalidates, and onDraw
 * clips to the view bounds and fills the rectangle with that shader. The animator is shared state:
 * each start cancels the previous one, and detaching cancels and drops it.
 */
package com.fenverex.dls.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenverex.dls.R;

public class LightingAnimationView extends View {
    public final Paint paint = new Paint(); //画笔
    public final Path path = new Path(); //绘制区域
    public ValueAnimator animator = null; //移动动画

    public int[] gradientColors = {0x00ffffff, 0xaaffffff, 0xaaffffff, 0x00ffffff}; //渐变颜色
    public float[] gradientPositions = {0f, 0.4f, 0.5f, 1f}; //渐变位置

    public int mode = 1; //动画模式，0静态，1变化
    public int duration = 2000; //动画时长
    public int repeatCount = -1; //重复次数
    public int centerY = -1; //中心点
    public float offset = 0; //斜率
    public int lightWidth = -1; //扫光宽度

    public LightingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightingAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LightingAnimationView);

            // 颜色值格式：#ff0000,#0000ff00
            // 位置值格式：0.0,0.5
            String colorStr = array.getString(0);
            // Attributes are read by styleable index; colors and stops come as comma-separated
            // lists that are parsed pairwise.
            String positionStr = array.getString(4);
            if (colorStr != null && positionStr != null) {
                String[] colors = colorStr.split(",");
                String[] positions = positionStr.split(",");
                // LinearGradient needs one stop per color, so mismatched counts keep the default
                // gradient. A malformed entry makes parseColor or parseFloat throw.
                if (colors.length == positions.length) {
                    gradientColors = new int[colors.length];
                    gradientPositions = new float[colors.length];
                    for (int i = 0; i < colors.length; i++) {
                        int color = Color.parseColor(colors[i]);
                        float offset = Float.parseFloat(positions[i]);
                        gradientColors[i] = color;
                        gradientPositions[i] = offset;
                    }
                }
            }

            mode = array.getInt(3, mode);
            repeatCount = array.getInt(6, repeatCount);
            // Any negative count other than ValueAnimator.INFINITE (-1) becomes INFINITE, so -5
            // becomes -1; zero and positive counts stay as given.
            repeatCount = repeatCount >= 0 || repeatCount == ValueAnimator.INFINITE ? repeatCount : ValueAnimator.INFINITE;
            duration = array.getInt(1, duration);
            centerY = array.getDimensionPixelSize(5, centerY);
            offset = array.getFloat(2, offset);
            lightWidth = array.getDimensionPixelSize(7, lightWidth);
            array.recycle();
        }
    }

    public final void updateShader(float offset, float lightWidth, ValueAnimator valueAnimator) {
        float movedX = (float) valueAnimator.getAnimatedValue();
        float startX = movedX;
        // The band runs along the line y = offset * x, so offset acts as a slope. With offset 0.5,
        // x 100 and lightWidth 200, the gradient goes from (100, 50) to (300, 150). CLAMP extends
        // the end colors beyond that span, and the default ends have zero alpha, so only the band
        // shows.
        float startY = offset * startX;
        float stopX = startX + lightWidth;//整个渐变色宽度
        float stopY = offset * stopX;
        LinearGradient linearGradient = new LinearGradient(
                startX, startY, stopX, stopY,
                gradientColors, gradientPositions,
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        //shader更新后驱动重绘
        invalidate();
    }

    public final void startAnimation(int width, int height, int repeatCount, long duration) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        final float offset = this.offset;

        // lightWidth is set only while it is negative, so the first width seen fixes it at a third
        // of that width for all later restarts.
        if (this.lightWidth < 0) {
            this.lightWidth = width / 3;
        }

        //如果上次的动画还没结束就停掉
        if (animator != null) {
            animator.cancel();
        }
        //从左侧外600像素移动到右侧外600像素
        float startX = -600f;
        float endX = width + 600f;

        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> updateShader(offset, this.lightWidth, valueAnimator));
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null)
            animator.cancel();

        animator = null;
    }

    public final Path clipPath = new Path(); //切割区域
    public final RectF bounds = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //裁剪绘制区域
        clipPath.reset();
        if (centerY < 0)
            centerY = getHeight() / 2;

        bounds.set(0, 0, getWidth(), getHeight());
        // Zero corner radii make this a plain rectangle, so the clip is exactly the view bounds.
        clipPath.addRoundRect(bounds, 0, 0, Path.Direction.CW);
        canvas.clipPath(clipPath);

        canvas.drawPath(path, paint);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // In mode 1, every measure pass restarts the sweep from the left, sized by the measure
        // spec rather than the final layout; mode 0 never starts it.
        if (mode == 1) {
            startAnimation(width, height, repeatCount, duration);
        }
    }
}
