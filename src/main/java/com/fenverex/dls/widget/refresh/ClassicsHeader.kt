/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a 20dp loading image beside
 * a spacer. The layout drives it through callbacks. onReleased starts the loading drawable when
 * the user lets go, and onStateChanged adjusts visibility and title text as the state moves.
 * onFinish stops the drawable and asks the layout to wait before springing back. Horizontal drag
 * and self-opening are declined, and the header moves with the content as a Translate spinner.
 */
package com.fenverex.dls.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil
import app.loading.LoadingDrawable

/**
 * 经典下拉刷新样式的Header
 */
class ClassicsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RefreshHeader {
    private var titleView: TextView? = null
    private var loadingDrawable: LoadingDrawable? = null
    private var imageView: ImageView? = null

    init {
        // LinearLayout defaults to horizontal, so this centers the image-plus-spacer row, 40dp
        // wide in total, across the header.
        gravity = Gravity.CENTER_HORIZONTAL
        titleView = TextView(context)


        loadingDrawable = LoadingDrawable()


        imageView = ImageView(context)
        imageView!!.setImageDrawable(loadingDrawable)

        addView(imageView, SmartUtil.dp2px(20f), SmartUtil.dp2px(20f))
        // The empty spacer is 44dp tall, which makes the row, and so the header, at least 44dp
        // high while the image stays 20dp.
        addView(View(context), SmartUtil.dp2px(20f), SmartUtil.dp2px(44f))
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }


    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }






    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }





    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Stopping first freezes the animation during the pause that the return value requests.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingDrawable?.stop()
        return 500 //延迟500毫秒之后再弹回
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only these three branches act; every other state leaves the views as they are.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                imageView!!.setVisibility(VISIBLE)
            }

            RefreshState.Refreshing -> {
                titleView!!.setText("正在刷新")
                imageView!!.setVisibility(VISIBLE)
            }

            RefreshState.ReleaseToRefresh -> titleView!!.setText("释放立即刷新")
            else -> {}
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingDrawable?.start()
    }

}
