/*
 * Tracks app activities through lifecycle callbacks that init registers once. All state lives in
 * the companion object, so every instance shares it. Each activity is keyed by class name plus hex
 * hash code: onActivityCreated adds it to the map and onActivityDestroyed removes it. Create,
 * start and resume mark an activity as current, pause and stop record it as last stopped, and
 * getCurrentActivity looks the current key up in the map.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArrayMap

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmField
        val instance = ActivityTracker()
        private val activityMap = ArrayMap<String, Activity>()
        var currentActivityKey: String? = null
        var lastStoppedKey: String? = null
        var application: Application? = null
    }


    fun getActivityMap(): ArrayMap<String, Activity> {
        return activityMap
    }
    fun buildKey(activity: Any): String {
        return activity.javaClass.name + Integer.toHexString(activity.hashCode())
    }

    fun getCurrentActivity():Activity? {
        // Null when no current key is set or its activity is no longer in the map.
        return activityMap.get(currentActivityKey)
    }
    fun init(app: Application) {
        if (application == null) {
            application = app
            app.registerActivityLifecycleCallbacks(this)
        }
    }
    /** 在 onStop / onPause 时记录该 Activity 作为“最近停止” */
    fun markStopped(activity: Activity) {
        lastStoppedKey = buildKey(activity)
    }

    /** 在 onCreate / onStart / onResume 时记录该 Activity 作为“当前活跃” */
    fun markCurrent(activity: Activity) {
        currentActivityKey = buildKey(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        markCurrent(activity)
        // markCurrent has just set the key, so the !! holds; only activities created after init
        // ever enter the map.
        activityMap[currentActivityKey!!] = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        val key = buildKey(activity)
        activityMap.remove(key)
        if (key == currentActivityKey){
            currentActivityKey = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        markStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        markCurrent(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        markCurrent(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        markStopped(activity)
    }
}
