/*
 * Shows the shared floating timer on every started activity that is not excluded, and detaches it
 * when that activity stops, by registering for application activity lifecycle callbacks.
 * attachTimer shows the view on the current tracked activity and registers only once; detach posts
 * the view's removal, detaches it from tracked activities and unregisters. Layout params, the
 * click listener and the drag flag are kept here, and showOn applies them again each time, so
 * changes take effect at the next activity start.
 */
package app.fenrotia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import app.util2.ActivityTracker
import com.fenverex.dls.ui.main.MainActivity
import com.fenverex.dls.ui.main.view.SplashActivity
import com.fenverex.dls.ui.main.view.SplashGuideActivity
import com.fenverex.dls.ui.timeing.view.TimeingEditActivity
import com.fenverex.dls.ui.timeing.view.WorkSceneActivity
import com.fenverex.dls.widget.floatview.FloatTimeView

/**
 * 浮动计时View的生命周期控制
 * 子页面无需再执行添加和移除该页面的操作
 */
object FenroTiaLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * Stops the callbacks from being registered twice; detach resets it so attachTimer can run
     * again.
     */
    private var started = false
    private var timerVisible = true
    private var autoShow = true
    /**
     * Matched by exact class, so a subclass of an excluded activity is still shown.
     */
    private val excludedActivities: MutableList<Class<*>> = mutableListOf()
    private var clickListener : ((String?) -> Unit)? = null
    /**
     * This default has a zero start margin, unlike FenroTiaHolder's own default. showOn always
     * applies these params.
     */
    private var layoutParams : FrameLayout.LayoutParams = createDefaultLayoutParams()
    private var title:String? = null

    /**
     * 启动应用生命周期的监听
     */
    fun attachTimer(host: Activity) {
        if (started)
            return
        // The current activity has already started, and registration does not replay that event,
        // so the view is shown on it directly.
        ActivityTracker.instance.getCurrentActivity()?.let {
                showOn(it)
            }
        host.application.registerActivityLifecycleCallbacks(this)
        started = true
    }

    /**
     * 移除应用生命周期监听
     */
    fun detach(host: Activity) {
        //View回收
        FenroTiaHolder
            .removeFloatViewLater()
        // When MainActivity is on top, only host is detached; otherwise every tracked activity is.
        if (ActivityTracker.instance.getCurrentActivity() is MainActivity){
            FenroTiaHolder.detachFrom(host)
        }else{
            val maps= ActivityTracker.instance.getActivityMap()
            for (activity in maps){
                val curActivity = activity.value
                FenroTiaHolder.detachFrom(curActivity)
            }
        }
        val applicationContext:Application = host.application
        applicationContext.unregisterActivityLifecycleCallbacks(this)
        started = false
    }

    fun setTimerVisible(visible: Boolean):FenroTiaLifecycle {
        timerVisible = visible
        // The visible flag only turns dragging on the view on or off.
        FenroTiaHolder.getFloatView()?.setDragEnable(visible)
        return this
    }

    fun createDefaultLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                gravity = Gravity.START or Gravity.BOTTOM
                setMargins(0, topMargin, rightMargin, 500)
            }
    }

    fun isStarted():Boolean {
        return started
    }

    fun addExcludedActivities():FenroTiaLifecycle {
        //添加不显示的页面
        excludedActivities.add(SplashActivity::class.java)
        excludedActivities.add(SplashGuideActivity::class.java) //引导页面
        excludedActivities.add(TimeingEditActivity::class.java)
        excludedActivities.add(WorkSceneActivity::class.java)
        return this
    }


    /**
     * 显示浮动View
     * 子页面无需再执行添加操作
     */
    fun showOn(activity: Activity) {
        // Created once from the first activity shown and then reused, so the same view moves from
        // one activity to the next.
        if (FenroTiaHolder.getFloatView() == null)
            FenroTiaHolder
                .setFloatView(FloatTimeView(activity, id = title))
        FenroTiaHolder
            .setLayoutParams(layoutParams)
            .attachTo(activity)
        setTimerVisible(timerVisible)
        FenroTiaHolder.setClickListener(clickListener)
    }
    /**
     * 给计时器设置layout布局属性
     */

    fun setLayoutParams(params: FrameLayout.LayoutParams):FenroTiaLifecycle {
        layoutParams = params
        return this
    }

    fun isExcluded(activity: Activity):Boolean {
        val cls = activity.javaClass
        return excludedActivities.contains(cls)
    }


    fun setAutoShow(one: Boolean):FenroTiaLifecycle {
        return this
    }

    fun setClickListener(listener: ((String?) -> Unit)?):FenroTiaLifecycle {
        this.clickListener = listener
        return this
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (isExcluded(activity))
            return
        showOn(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (isExcluded(activity))
            return
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (isExcluded(activity))
            return
        // A new activity starts before the previous one stops, so by now the view is usually in
        // the new layout. removeView on the old layout then finds no such child, and parentRef,
        // which points at the new layout, is kept.
        FenroTiaHolder.detachFrom(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
