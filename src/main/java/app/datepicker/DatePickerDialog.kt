package app.datepicker

import android.app.AlertDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar

/**
 * A date picker in a dialog: a title, a default date within a min/max range, a confirm button that
 * hands the chosen day (millis at local midnight) to onChoose and a cancel button.
 */
class DatePickerDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var defaultTime = System.currentTimeMillis()
        private var maxTime = 0L
        private var minTime = 0L
        private var themeColor = 0
        private var chooseText = "确定"
        private var cancelText = "取消"
        private var onChoose: ((Long) -> Unit)? = null
        private var onCancel: (() -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }

        /** Which of year, month and day show; this picker always shows all three. */
        fun setDisplayType(vararg types: Int) = this

        fun setLabelType(type: Int) = this

        /** The card's background look; this picker has one look. */
        fun setBackgroundStyle(style: Int) = this

        fun showBackNow(show: Boolean) = this

        fun setDefaultTime(millis: Long) = apply { defaultTime = millis }

        fun setMaxTime(millis: Long) = apply { maxTime = millis }

        fun setMinTime(millis: Long) = apply { minTime = millis }

        fun setThemeColor(color: Int) = apply { themeColor = color }

        fun showDateLabel(show: Boolean) = this

        fun showFocusDateInfo(show: Boolean) = this

        fun setOnChoose(text: String, listener: (Long) -> Unit) = apply {
            chooseText = text
            onChoose = listener
        }

        fun setOnCancel(text: String, listener: () -> Unit) = apply {
            cancelText = text
            onCancel = listener
        }

        fun build(): DatePickerDialog {
            val picker = DatePicker(context)
            val start = Calendar.getInstance().apply { timeInMillis = defaultTime }
            picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null)
            if (minTime > 0) picker.minDate = minTime
            if (maxTime > 0) picker.maxDate = maxTime
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(chooseText) { _, _ ->
                    val day = Calendar.getInstance()
                    day.clear()
                    day.set(picker.year, picker.month, picker.dayOfMonth)
                    onChoose?.invoke(day.timeInMillis)
                }
                .setNegativeButton(cancelText) { _, _ -> onCancel?.invoke() }
                .create()
            return DatePickerDialog(dialog)
        }
    }
}
