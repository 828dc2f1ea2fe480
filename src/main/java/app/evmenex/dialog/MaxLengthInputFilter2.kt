/*
 * Limits how many characters an edit field accepts, cutting pasted text to fit and showing a toast
 * when there is no room left.
 */
package app.evmenex.dialog

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import app.util2.ToastUtil

class MaxLengthInputFilter2() : InputFilter {
    /**
     * With the no-argument constructor keep is at most -1, so all input is rejected until
     * maxLength is set.
     */
    var maxLength: Int = -1
    var context: Context? = null
    var message: String? = null

    constructor(maxLength: Int, context: Context) : this() {
        this.maxLength = maxLength
        this.context = context
    }

    constructor(maxLength: Int, context: Context, text: String) : this() {
        this.maxLength = maxLength
        this.context = context
        this.message = text
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // keep is the room left after the replaced range is removed: maxLength 10, a dest of 8
        // characters and nothing selected give 2.
        val keep = maxLength - (dest!!.length - (dend - dstart))

        // When there is no room, the toast shows message if it is set, otherwise the default text
        // with maxLength, and the empty string drops the input.
        return if (keep <= 0) {
            message?.run {
                ToastUtil.show(context, this)
            } ?: kotlin.run {
                ToastUtil.show(context, "最多输入${maxLength}字")
            }

            ""
        }
        else if (keep >= end - start) {
            // A null return tells the framework to accept the input unchanged.
            null // keep original
        }
        else {
            var newEndIndex = keep + start

            // 避免截断 emoji 的代理对
            if (Character.isHighSurrogate(source!![newEndIndex - 1])) {
                --newEndIndex

                // With keep 1 and a pair at start, nothing fits, so nothing is inserted.
                if (newEndIndex == start) {
                    return ""
                }
            }

            source.subSequence(start, newEndIndex)
        }
    }
}
