/*
 * Holds one FloatTimeView and a weak reference to the FrameLayout it was last attached to, and
 * moves that single view between activity content layouts. attachTo and detachFrom find an
 * activity's android.R.id.content layout and hand it to attachToLayout or detachFromLayout.
 * setFloatView must come first, because attaching, setLayoutParams and setClickListener change the
 * view only when one is set.
 */
package app.fenrotia

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.fenverex.dls.widget.floatview.FloatTimeView
import java.lang.ref.WeakReference
import log.Logger

/**
 * 浮动计时View持有者，持有一个浮动计时view，以及依附的父容器
 */
object FenroTiaHolder {

    private var floatView: FloatTimeView? = null
    /**
     * Weak, so an activity's layout can still be garbage collected; set to null once the view is
     * detached from the recorded parent.
     */
    private var parentRef : WeakReference<FrameLayout?>? = null
    /**
     * Applied to the view only inside setLayoutParams; attaching does not apply it.
     */
    private var layoutParams : ViewGroup.LayoutParams =  createDefaultLayoutParams()

    /**
     * 设置浮动计时view
     */
    fun setFloatView(floatTimeView: FloatTimeView):FenroTiaHolder {
        floatView = floatTimeView
        return this
    }

    /**
     * 获取浮动计时view
     */
    fun getFloatView():FloatTimeView? {
        return floatView
    }

    /**
     * 设置需要附着的activity
     */
    fun attachTo(activity: Activity?):FenroTiaHolder {
        attachToLayout(getContentLayout(activity))
        return this
    }

    /**
     * 设置需要从哪个activity中移除
     */
    fun detachFrom(activity: Activity?):FenroTiaHolder {
        detachFromLayout(getContentLayout(activity))
        return this
    }


    /**
     * 附着到指定的layout上
     */
    fun attachToLayout(content: FrameLayout?): FenroTiaHolder {
        if (content != null && floatView != null) {
            val timeView = floatView!!
            // Does nothing when the view is already in content; otherwise it leaves its old parent
            // first, because a View that has a parent cannot be added to another.
            if (timeView.parent !== content) {
                timeView.parent?.let {
                    (it as ViewGroup).removeView(timeView)
                }
                parentRef = WeakReference(content)
                content.addView(timeView)
            }
        } else
            parentRef = WeakReference(content)
        return this
    }

    /**
     * 从指定的layout中移除
     */
    fun detachFromLayout(content: FrameLayout?):FenroTiaHolder {
        floatView?.let { timeView ->
            content?.let {
                if (ViewCompat.isAttachedToWindow(timeView))
                    content.removeView(timeView)
            }
        }
        // Clears the reference only when detaching from the recorded parent, so detaching from any
        // other layout keeps it.
        if (getParentLayout() === content)
            parentRef = null
        return this
    }

    fun getContentLayout(activity: Activity?): FrameLayout? {
        if (activity == null)
            return null
        
        return try {
            // Any failure, such as the content view not being a FrameLayout, is logged and gives
            // null.
            activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("e ${e.message}")
            null
        }
    }

    fun getParentLayout(): FrameLayout? {
        return parentRef?.get()
    }

    fun removeFloatView() {
        floatView?.let { timeView ->
            if (ViewCompat.isAttachedToWindow(timeView)) {
                // If the parent has already been collected, nothing is removed, but the view
                // reference is still dropped.
                getParentLayout()?.removeView(timeView)
            }
        }
        floatView = null
    }

    fun createDefaultLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                gravity = Gravity.START or Gravity.BOTTOM
                // Margins are in pixels: 13 on the left and 500 at the bottom, with top and right
                // kept at their current values.
                setMargins(13, topMargin, rightMargin, 500)
            }
    }

    fun setLayoutParams(params: ViewGroup.LayoutParams):FenroTiaHolder {
        layoutParams = params
        floatView?.let {
            it.layoutParams = params
        }
        return this
    }

    fun removeFloatViewLater():FenroTiaHolder {
        // Runs on the main thread after the current message, so the caller's next steps, such as
        // the detachFrom calls in detach, run before the view is dropped.
        Handler(Looper.getMainLooper()).post {
            removeFloatView()
        }
        return this
    }

    fun setClickListener(listener: ((String?) -> Unit)?):FenroTiaHolder {
        floatView?.let {
            // The listener is not stored here, so a view set later does not get it.
            it.setMClickListener(listener)
        }
        return this
    }
}
