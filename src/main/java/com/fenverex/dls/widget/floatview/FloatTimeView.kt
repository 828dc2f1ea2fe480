/*
 * A floating view that follows the finger inside its parent and reports short taps. On
 * ACTION_DOWN, onInterceptTouchEvent records the start state and parent bounds. Once the
 * horizontal move passes the touch slop, it claims the gesture, and onTouchEvent then drags the
 * view and fires the click listener on quick releases.
 */
package com.fenverex.dls.widget.floatview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenverex.dls.R
import util.StatusBarUtils

/**
 * 悬浮球
 */
class FloatTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val id: String? = null,
    resource: Int? = null
) : FrameLayout(context, attrs) {
    /** 拦截事件时按下的 X 坐标  */
    private var interceptDownX = 0f

    /** 按下时的 X 坐标  */
    private var viewDownX = 0f

    /** 按下时的 Y 坐标  */
    private var viewDownY = 0f

    /** 按下时的 X 坐标 原始的  */
    private var rawDownX = 0f

    /** 按下时的 Y 坐标 原始的  */
    private var rawDownY = 0f

    /** 悬浮动最大的 X 坐标  */
    var mScreenWidth = 0

    /** 悬浮动最大的 Y 坐标  */
    private var screenHeight = 0
    private var downTime: Long = 0
    private var delta = 0f

    private var clickListener: ((id: String?) -> Unit)? = null

    fun setMClickListener(listener: ((id: String?) -> Unit)?) {
        this.clickListener = listener
    }

    private var dragEnable = true

    /** 贴边后显示部分的距离  */
    val MARGIN_EDGE = 13

    /** 手指点击屏幕到手指离开屏幕的时长  */
    private val clickThreshold = 150
    private val enabled = true

    private var statusBarHeight = 0

    fun recordDown(ev: MotionEvent) {
        this.viewDownX = x
        this.viewDownY = y
        rawDownX = ev.rawX
        rawDownY = ev.rawY
        downTime = System.currentTimeMillis()
    }

    fun resetDelta() {
        delta = 0f
    }

    fun startDrag(ev: MotionEvent) {
        recordDown(ev)
        updateBounds()
    }

    /**
     * Only elapsed time counts, not distance: release at 120 ms is a click, at 150 ms or later it
     * is not.
     */
    fun isClick(): Boolean {
        val dt = System.currentTimeMillis() - downTime
        return dt < clickThreshold
    }

    fun setDragEnable(dragEnable: Boolean) {
        this.dragEnable = dragEnable
    }

    /**
     * mScreenWidth is the largest x that keeps the view inside the parent. For example, a
     * 1080-wide parent and a 200-wide view give 880. It is only refreshed on down.
     */
    fun updateBounds() {
        val vg = parent as ViewGroup

        mScreenWidth = vg.width - width

        screenHeight = vg.height
    }

    /**
     * Position is the down position plus the raw finger offset: viewDownX 100 with raw x going
     * from 300 to 350 gives 150. A negative x becomes MARGIN_EDGE, and an x past mScreenWidth
     * becomes mScreenWidth - MARGIN_EDGE (867 above). y is kept between statusBarHeight and the
     * parent height minus the view height. An axis moves only when its layout size is
     * WRAP_CONTENT.
     */
    fun onDrag(ev: MotionEvent) {
        if (!dragEnable) {
            return
        }
        val layoutParams = this.layoutParams as LayoutParams
        var newX = viewDownX + ev.rawX - rawDownX

        if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            if (newX < 0) {
                newX = MARGIN_EDGE.toFloat()
            }
            x = if (newX > mScreenWidth) (mScreenWidth - MARGIN_EDGE).toFloat() else newX
        }

        var newY = viewDownY + ev.rawY - rawDownY

        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            if (newY < statusBarHeight) {
                newY = statusBarHeight.toFloat()
            }
            y = if (newY > screenHeight - height) (screenHeight - height).toFloat() else newY
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Down is never intercepted, so children still get taps. The drag start is recorded here
        // because onTouchEvent has no ACTION_DOWN branch.
        when (ev!!.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                interceptDownX = ev.x
                startDrag(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveSlop =
                    Math.abs(interceptDownX - ev.x) >= ViewConfiguration.get(context).scaledTouchSlop
                return moveSlop
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
               onDrag(ev)
            }
            MotionEvent.ACTION_UP -> {
                resetDelta()
                if (isClick()) {
                    clickListener?.invoke(id)
                }
            }
            else -> {
            }
        }
        // Returning true, even for ACTION_DOWN, keeps the rest of the gesture coming here.
        return true
    }

    init {
        if (null == resource)
            View.inflate(context, R.layout.view_float_time_layout, this)
        else
            View.inflate(context, resource, this)
        statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
    }
}
