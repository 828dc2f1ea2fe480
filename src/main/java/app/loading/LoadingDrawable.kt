/*
 * Draws a loading icon bitmap rotated about its own centre and keeps it turning while started. A
 * ValueAnimator runs over a ten-second cycle and repeats without end. Each update snaps the
 * animated value down to a multiple of 10, stores it as the angle and invalidates the drawable, so
 * draw repaints with that angle. start attaches this object as the update listener before
 * starting. stop removes every listener and cancels the animator.
 */
package app.loading

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import com.fenverex.dls.MyApplication
import com.fenverex.dls.R

class LoadingDrawable : Drawable(), Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * Values run from 10 to 3600 degrees, which is ten full turns per ten-second cycle, so about
     * one turn a second.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(10, 360 * 10)
    private var rotationAngle = 0
    private val bitmap: Bitmap
    private val paint: Paint

    init {
        animator.duration = 10000L
        // A null interpolator makes ValueAnimator use a linear one, so the turning speed stays
        // steady.
        animator.interpolator = null
        // It repeats forever; only stop() ends it.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        bitmap = BitmapFactory
            .decodeResource(MyApplication.instance.resources, (R.drawable.icon_loading))
        paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val src = Rect(0, 0, bitmapWidth, bitmapHeight)
        // The destination is the bitmap's own size at the top-left corner, so the icon is not
        // scaled to the drawable's bounds.
        val dst = Rect(0, 0, bitmapWidth, bitmapHeight)
        with(canvas) {
            // Saving and restoring around the rotate keeps the rotation from affecting anything
            // drawn on the canvas afterwards.
            save()
            rotate(rotationAngle.toFloat(), bitmapWidth / 2.0f, bitmapHeight / 2.0f)
            drawBitmap(bitmap, src, dst, paint)
            restore()
        }
    }

    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean = animator.isRunning

    override fun start() {
        if (!animator.isRunning) {
            // The update listener is added on every start because stop removes all listeners.
            animator.addUpdateListener(this)
            animator.start()
        }
    }

    override fun stop() {
        if (animator.isRunning) {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // step the rotation in 10-degree increments
        rotationAngle = (animation.animatedValue as Int).div(10).times(10)
        invalidateSelf()
    }
}
