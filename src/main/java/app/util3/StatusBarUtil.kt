package app.util3

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar styles: a transparent bar the content draws under, and light (white) or dark
 * status-bar icons. The several names callers use for each style share one implementation.
 */
object StatusBarUtil {

    /** Transparent status bar; the layout extends under it. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark icons, for a light bar behind them. */
    @JvmStatic
    fun setDarkStatusBarIcons(activity: Activity) {
        setIconsDark(activity, true)
    }

    /** White icons, for a dark bar behind them. */
    @JvmStatic
    fun setLightStatusBarIcons(activity: Activity) {
        setIconsDark(activity, false)
    }

    private fun setIconsDark(activity: Activity, dark: Boolean) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    @JvmStatic
    fun setStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun initStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setTranslucentStatus(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setImmersive(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setImmersiveStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun applyBaseStyle(activity: Activity) = setTransparent(activity)

    /** Light mode: a light bar with dark icons. */
    @JvmStatic
    fun setLightMode(activity: Activity) = setDarkStatusBarIcons(activity)

    @JvmStatic
    fun setLightStatusIcons(activity: Activity) = setLightStatusBarIcons(activity)

    @JvmStatic
    fun applyNightStyle(activity: Activity) = setLightStatusBarIcons(activity)

    /** Dark mode: a dark bar with white icons. */
    @JvmStatic
    fun setDarkMode(activity: Activity) = setLightStatusBarIcons(activity)

    @JvmStatic
    fun setDarkStatusIcons(activity: Activity) = setDarkStatusBarIcons(activity)

    @JvmStatic
    fun applyDayStyle(activity: Activity) = setDarkStatusBarIcons(activity)
}
