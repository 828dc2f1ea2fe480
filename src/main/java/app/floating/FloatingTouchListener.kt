/*
 * Lets a view shown through a WindowManager be dragged and tapped. On press it records the raw
 * screen point and the time. Each move adds the finger's shift since the previous event to the
 * layout params x and y, then pushes them to the window manager. On release, a small and quick
 * touch calls the registered click callback. onTouch always returns false.
 */
package app.floating

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import log.Logger

import kotlin.math.abs

class FloatingTouchListener(
    val wl: WindowManager.LayoutParams,
    val windowManager: WindowManager,
) : View.OnTouchListener {
    var lastX: Int = 0
    var lastY: Int = 0
    /**
     * The press point is kept apart from lastX and lastY because those change on every move, and
     * the click test on release needs the original point.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    var downTime = System.currentTimeMillis()
    private var listener: ((floatView: View) -> Unit)? = null

    fun setClickListener(listener: (floatView: View) -> Unit) {
        this.listener = listener
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val x = event?.rawX?.toInt()
        val y = event?.rawY?.toInt()
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
                downX = lastX
                downY = lastY
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                val nowX = event.rawX.toInt()
                val nowY = event.rawY.toInt()
                // The delta is taken from the previous event, not from the press point, so each
                // move adds only new motion: with lastX 100 and nowX 110, wl.x grows by 10.
                val mx: Int = nowX - lastX
                val my: Int = nowY - lastY
                lastX = nowX
                lastY = nowY
                wl.x += mx
                wl.y += my
                windowManager.updateViewLayout(view, wl)
            }
            MotionEvent.ACTION_UP -> {
                // a release close to the press point within 300 ms counts as a click
                if (abs(x!! - downX) < 3 && abs(y!! - downY) < 3) {
                    Logger.log("${System.currentTimeMillis()} downTime $downTime")
                    // For example, a press at (100, 100) released at (102, 101) after 250 ms fires
                    // the listener, while a release at (103, 100) or after 301 ms does not.
                    if (view != null && ((System.currentTimeMillis()) - downTime <= 300)) {
                        listener?.invoke(
                            view,
                        )
                    }
                }
            }
        }
        return false
    }


}
