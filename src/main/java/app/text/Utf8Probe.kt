/*
 * Decodes up to 16 code points from a copy of at most 64 leading bytes, so the receiver stays
 * unread. A non-whitespace control character or an EOFException gives false.
 */
package app.text

import okio.Buffer
import java.io.EOFException

fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val buf = Buffer()
        copyTo(buf, 0L, size.coerceAtMost(64))
        repeat(16) {
            if (buf.exhausted()) return true
            val cp = buf.readUtf8CodePoint()
            if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) return false
        }
        true
    } catch (_: EOFException) {
        false
    }
}
