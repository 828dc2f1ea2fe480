/*
 * A running-timer row that counts elapsed seconds in miss and shows them through a Chronometer.
 * Each tick adds one and rewrites the text via DateUtil2.formatDuration. The edit and stop buttons
 * act only once setTimeId has supplied an id; they open TimeingEditActivity or report the id and
 * elapsed count to stopListener.
 */
package com.fenverex.dls.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenverex.dls.ui.timeing.view.TimeingEditActivity
import databinding.ViewTimeingBinding
import app.util2.DateUtil2

class TimeingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewTimeingBinding
    val url = "file:///android_asset/gif_flash_timeing.gif"
    var stopListener: ((Int, Long) -> Unit)? = null

    // 当前计时的耗时
    var startTime: Long? = null
    var endTime: Long? = null
    /**
     * This is the elapsed count shown and reported; it changes on ticks or through setPassTime.
     */
    var miss: Long = 0L

    // 计时器的id
    var id: Int? = null

    init {
        binding = ViewTimeingBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    fun initViews() {
        // 设置点击事件
        binding.btnEdit.setOnClickListener {
            id?.let {
                // The view's context must be an Activity, or the cast throws on tap.
                TimeingEditActivity.Launcher.start(context as Activity, it, miss)
            }
        }

        // 设置计时格式
        binding.chronometer.format = "${DateUtil2.getTimePattern()} %s"
        binding.chronometer.setOnChronometerTickListener {
            // Chronometer ticks come about once a second, so miss counts seconds from whatever
            // setPassTime last set.
            miss += 1

            DateUtil2.formatWith(miss, DateUtil2.getTimeFormat())
            // The chronometer sets its own text before calling this listener, so the rewritten
            // text here is what stays on screen.
            binding.chronometer.text = DateUtil2.formatDuration(miss)
        }
        // 设置初始值
        binding.chronometer.text = DateUtil2.formatDuration(miss)

        // 点击停止按钮
        binding.btnStop.setOnClickListener {
            id?.let {
                stopListener?.invoke(it, miss)
            }
        }
    }

    fun setStopTimeListener(listener: (Int, Long) -> Unit) {
        stopListener = listener
    }

    fun setTimeId(id: Int) {
        this.id = id
    }

    fun setPassTime(time: Long) {
        // The display is not refreshed here; the new value appears on the next tick.
        miss = time
    }

}
