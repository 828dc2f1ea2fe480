/*
 * Base dialog that fills the whole screen. In onCreate it makes the window transparent, sets it to
 * match the parent in both directions and anchors it at the top. It also lets content extend into
 * the cutout and behind the system bars.
 */
package app.evmenex.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

abstract class FullScreenDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the dialog has no window. The attribute changes only take effect once they are
        // assigned back below.
        window!!.let {
            // 设置dialog为透明
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 获取dialog参数
            val layoutParams = it.attributes
            // 设置dialog的宽度
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // 设置dialog的高度
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // 设置dialog的位置
            layoutParams.gravity = android.view.Gravity.TOP


            // 设置dialog内边距为0
            window!!.decorView.setPadding(0, 0, 0, 0)
            // 异型屏适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Available from Android P onward; this lets the window lay out into the display
                // cutout along the short edges.
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // 使设置生效
            it.attributes = layoutParams

            // Lets the window draw the system bar backgrounds, while the layout flags let content
            // extend under the status bar.
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
