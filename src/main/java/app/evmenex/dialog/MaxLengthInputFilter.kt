/*
 * Input filter that limits text to maxLength characters, shows a toast when nothing more fits and
 * avoids splitting a surrogate pair.
 */
package app.evmenex.dialog

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import app.util2.ToastUtil

class MaxLengthInputFilter(
    /**
     * Max number of characters
     */
    private val maxLength: Int, private val context: Context
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // keep is the room left after the replaced range is removed. For example, maxLength 10, an
        // 8-character dest with nothing replaced and 5 characters typed gives keep 2, so only the
        // first 2 are accepted.
        val keep = maxLength - (dest!!.length - (dend - dstart))
        if (keep <= 0) {
            val msg = String.format("最多可输入%s个字", maxLength)
            ToastUtil.show(context,msg)
            return ""
        } else if (keep >= end - start) {

            // Returning null accepts the input unchanged.
            return null

        } else {

            var i = start + keep
            // If the cut would split a surrogate pair, it is moved back one character; if that
            // leaves nothing, the input is rejected.
            if (Character.isHighSurrogate(source!!.get(i-1))) {
                --i
                if (i == start) {
                    return ""
                }
            }
            return source.subSequence(start, i)
        }
    }
}
