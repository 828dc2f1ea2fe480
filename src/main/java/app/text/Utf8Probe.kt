package app.text

import E7.f_2
import java.io.EOFException

/**
 * Returns false for non-whitespace control characters among the first 16 code points, or on an
 * EOFException.
 */
fun f_2.isProbablyUtf8(): Boolean {
    return try {
        val buf = f_2()
        g(buf, 0L, t0().coerceAtMost(64))
        repeat(16) {
            if (buf.w()) return true
            val cp = buf.q0()
            if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) return false
        }
        true
    } catch (_: EOFException) {
        false
    }
}
