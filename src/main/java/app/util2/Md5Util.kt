/*
 * Hashes a string's UTF-8 bytes with MD5 and returns them as 32 lowercase hex characters.
 */
package app.util2

import java.math.BigInteger
import java.security.MessageDigest

class Md5Util{
    companion object{
        val instance:Md5Util by lazy{ Md5Util() }
    }
    fun md5Hex(data: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
        // Signum 1 keeps the number non-negative, so there is no minus sign; toString drops
        // leading zeros.
        val no = BigInteger(1, digest)
        var hashText = no.toString(16)

        // 前面补 0，保证长度 32
        while (hashText.length < 32) {
            hashText = "0$hashText"
        }
        return hashText
    }
}
