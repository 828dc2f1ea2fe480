/*
 * Builds a single 300 ms linear fade that raises a view's alpha from startAlpha to fully opaque,
 * returned as the only animator the adapter animation asks for.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * 淡入动画（透明度渐变）
 * 透明度从 startAlpha 渐变到 1
 * 默认 startAlpha=0f（完全透明 → 完全不透明）
 */
class AlphaFadeInAnimation(private val startAlpha: Float = 0f) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        // The "alpha" property is set by name, so with the default startAlpha 0 the view goes from
        // invisible to opaque, and with 0.5f it starts half visible.
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf<Animator>(alphaAnim)
    }

    companion object
}
