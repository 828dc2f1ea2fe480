/*
 * Inflates a layout with the parent's context and layout params but does not attach it, so the
 * caller adds the returned view itself.
 */
package app.view2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class ViewInflater {

    companion object {
        @JvmStatic
        fun inflate2(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(parent.context).inflate(
                layoutResId,
                parent,
                false
            )
        }
    }

}
