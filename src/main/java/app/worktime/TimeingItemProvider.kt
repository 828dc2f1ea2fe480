/*
 * Binds one work-time entry row, view type 1, from a MyTimeing node. bindTimeing fills, in order:
 * the time range and duration, the description with a fallback text and colour, the anomaly icons
 * and time colour, and then the position and bind labels chosen by workType. The mode and
 * specialType checks run last, so they override what the workType branch showed; they mostly hide
 * views, though mode 1 can make txt_position visible again. Views are set on both sides of each
 * condition so that a recycled holder does not keep another entry's values.
 */
package app.worktime

import android.text.TextUtils
import app.util2.DateUtil2
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenverex.dls.R
import com.fenverex.dls.dto.MyTimeing
import androidx.core.content.ContextCompat

class TimeingItemProvider(_mode: Int? = null) : BaseNodeProvider() {

    /**
     * Read on every bind, so a change affects rows bound afterwards. Null or any value other than
     * 1 or 2 hides nothing.
     */
    var mode: Int? = _mode

    override val layoutId: Int = R.layout.uikit_worktime_timeing_list_item
    override val itemViewType: Int = 1

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        bindTimeing(helper, data)
    }

    /** 工时条目 */
    fun bindTimeing(
        helper: BaseViewHolder,
        data: BaseNode
    ) {
        val item = data as MyTimeing


        //起止时间、时长
        if (item.startTime != null && item.endTime != null) {
            // Needs both times. If either is null, the else branch clears both texts.
            helper.setText(
                R.id.txt_day,
                "${DateUtil2.formatWith(item.startTime!!, DateUtil2.hourMinuteFormat)}-${DateUtil2.formatWith(item.endTime!!, DateUtil2.hourMinuteFormat)}"
            )

            helper.setText(R.id.txt_time, DateUtil2.formatDurationBetween(item.startTime!!, item.endTime!!))
        } else {
            helper.setText(R.id.txt_day, "")
            helper.setText(R.id.txt_time, "")
        }


        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // text in lib_t3.
        if (!TextUtils.isEmpty(item.content)) {
            helper.setText(R.id.txt_content, item.content)
            helper.setTextColor(
                R.id.txt_content, ContextCompat.getColor(context, R.color.lib_t1)
            )
        } else {
            helper.setText(R.id.txt_content, "未录入工作描述")
            helper.setTextColor(
                R.id.txt_content, ContextCompat.getColor(context, R.color.lib_t3)
            )
        }


        //异常图标
        if (item.anomalyStatus != null) {
            // A null status and 0 are handled alike. Any other value, such as 1 or -1, shows the
            // error icon and colours the duration with lib_error.
            if (item.anomalyStatus == 0) {
                //无异常
                helper.setGone(R.id.icon_anomaly_error, true)
                helper.setGone(R.id.icon_anomaly_info, true)

                helper.setTextColor(
                    R.id.txt_time, ContextCompat.getColor(context, R.color.lib_t1)
                )
            } else {
                //异常
                helper.setGone(R.id.icon_anomaly_error, false)
                // setVisible(false) makes the view invisible but keeps its space, unlike the
                // setGone calls in the other branches.
                helper.setVisible(R.id.icon_anomaly_info, false)


                helper.setTextColor(
                    R.id.txt_time, ContextCompat.getColor(context, R.color.lib_error)
                )
            }
        } else {
            //无异常
            helper.setGone(R.id.icon_anomaly_error, true)
            helper.setGone(R.id.icon_anomaly_info, true)
            helper.setTextColor(
                R.id.txt_time, ContextCompat.getColor(context, R.color.lib_t1)
            )
        }

        // workType 2 shows workSceneName or a default label. workType 3 shows the task title when
        // present, otherwise the relevance title. Every other value, including null, shows
        // relevanceTitle or its default.
        if (item.workType == 2) {
            //非业务工作
            if (!TextUtils.isEmpty(item.workSceneName)) {
                helper.setText(R.id.txt_position, item.workSceneName)
            } else {
                helper.setText(R.id.txt_position, "非业务工作")
            }

            helper.setGone(R.id.icon_bind, true)
        } else if (item.workType == 3) {
            if (!TextUtils.isEmpty(item.relevanceTaskTitle)) {
                //任务工作
                helper.setText(R.id.txt_position, item.relevanceTaskTitle)
                if (!TextUtils.isEmpty(item.relevanceTitle)) {
                    // icon_bind receives text here, so its view has to be a TextView.
                    helper.setText(R.id.icon_bind, item.relevanceTitle)
                    helper.setGone(R.id.icon_bind, false)
                } else {
                    helper.setGone(R.id.icon_bind, true)
                }
            } else {
                //业务工作
                helper.setGone(R.id.icon_bind, true)
                if (!TextUtils.isEmpty(item.relevanceTitle)) {
                    helper.setText(R.id.txt_position, item.relevanceTitle)
                } else {
                    helper.setText(R.id.txt_position, "业务工作")
                }
            }

        } else {
            if (!TextUtils.isEmpty(item.relevanceTitle)) {
                //业务工作
                helper.setText(R.id.txt_position, item.relevanceTitle)
            } else {
                helper.setText(R.id.txt_position, "业务工作")
            }

            helper.setGone(R.id.icon_bind, true)
        }


        //mode==1：隐藏关联标签，workType 为 4 时隐藏关联内容；mode==2：两者都隐藏
        if (mode == 1) {
            helper.setGone(R.id.icon_bind, true)
            if (item.workType == 4) {
                helper.setGone(R.id.txt_position, true)
            } else {
                helper.setVisible(R.id.txt_position, true)
            }

        } else if (mode == 2) {
            helper.setGone(R.id.icon_bind, true)
            helper.setGone(R.id.txt_position, true)
        }


        //特殊类型不显示关联标签
        if (item.specialType != null && item.specialType!!) {
            helper.setGone(R.id.icon_bind, true)
        }

    }
}
