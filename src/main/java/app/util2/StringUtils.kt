/*
 * Stateless text helpers for checking email format, stripping mask characters, HTML and font tags,
 * finding the nth regex match, pulling attributes with Jsoup, joining and trimming strings, and
 * masking. extractValue builds on indexOfNth. reportUsageStat builds on generateUniqueId and
 * persists the id so later calls reuse it.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import org.jsoup.Jsoup
import java.util.regex.Pattern

class StringUtils {
    companion object {
        @JvmField
        val instance = StringUtils()
        /**
         * Mutable and shared; stripHtmlSummary reads it on every call.
         */
        var HTML_TAG_PATTERN = "<[^>]+>"
    }

    /**
     * 判断输入的邮箱是否是正确的格式
     *
     * @param email
     * 要判断的邮箱
     * @return 邮箱格式合法true，否则false
     */
    fun isEmail(email: String?): Boolean {
        var flg = false
        // Null or empty input returns false without running the regex.
        if (!TextUtils.isEmpty(email)) {
            val check = "^\\w(?:[-.][A-Za-z0-9])*\\w(?:[-.][A-Za-z0-9])*\\w(?:\\w|[-.][A-Za-z0-9])*@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$"
            flg = Pattern.matches(check, email)
        }
        return flg
    }

    fun stripMaskChars(text: String?): String {
        var text = text
        // Every '*' and '#' is removed, so "a**b#c" becomes "abc"; null or empty input gives an
        // empty string.
        if (!TextUtils.isEmpty(text)) {
            text = text!!
            if (text.contains("*")) {
                text = text.replace("*", "")
            }
            if (text.contains("**")) {
                text = text.replace("**", "")
            }
            if (text.contains("***")) {
                text = text.replace("***", "")
            }
            if (text.contains("****")) {
                text = text.replace("****", "")
            }
            if (text.contains("#")) {
                text = text.replace("#", "")
            }
            if (text.contains("##")) {
                text = text.replace("##", "")
            }
            if (text.contains("###")) {
                text = text.replace("###", "")
            }
            if (text.contains("####")) {
                text = text.replace("####", "")
            }
        } else {
            text = ""
        }
        return text
    }

    fun indexOfNth(str: String?, target: String, n: Int): Int {
        var count = 0

        // target is compiled as a regex, so characters like '.' are special; indexOfNth("a,b,c",
        // ",", 2) returns 3, and fewer than n matches gives -1.
        if (TextUtils.isEmpty(str) || n <= 0) return -1
        val pattern = Pattern.compile(target)
        val matcher = pattern.matcher(str)
        while (matcher.find()) {
            count++
            if (n == count) {
                break
            }
        }
        return if (count == n) matcher.start() else -1
    }

    fun stripHtmlSummary(html: String?): String {
        var html = html
        if (html == null || TextUtils.isEmpty(html)) {
            return ""
        }
        // clear
        html = html.replace("&nbsp;".toRegex(), "")
        // All spaces are removed before tag stripping, so "<p>Hello world</p>" ends up as
        // "Helloworld"; the tag pattern still matches tags whose inner spaces are gone.
        html = html.replace("\n".toRegex(), "")
        html = html.replace(" ".toRegex(), "")
        val p = Pattern.compile(HTML_TAG_PATTERN, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(html)
        html = m.replaceAll("")
        // The result is cut to at most 50 characters.
        if (html.length > 50) {
            html = html.substring(0, 50)
        }
        return html
    }

    fun extractTagAttr(data: String?, tagName: String, tagAttrName: String, n: Int, i: Int): String {
        var computeResult = ""

        try {
            if (!TextUtils.isEmpty(data)) {
                val document = Jsoup.parse(data!!)
                val newElements = document.getElementsByTag(tagName)

                val aElementEles = document.getElementsByTag("a")

                // Only returns when the number of matching tags equals n exactly, pairing the i-th
                // tag's attribute with the text of the i-th <a> element as "attr-text"; an index
                // out of range is caught and gives the empty result.
                if (newElements.size == n) {
                    val attr = newElements[i].attr(tagAttrName)
                    val aElementName = aElementEles[i].text()
                    return "$attr-$aElementName"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return computeResult


    }

    fun generateUniqueId(): String {
        val currentTimeMillis = System.currentTimeMillis()
        // 生成4位随机数（1000-9999）
        val randomNum = (1000 + (Math.random() * 9000)).toInt()
        // Millisecond time followed by four digits, with no separator.
        return currentTimeMillis.toString() + randomNum
    }

    fun extractValue(value: String): String {
        var value = value
        // Takes what follows the first comma, or else what follows the first '='; when a ')' is
        // present the last character is also dropped, so "f('x','y')" becomes "y" and "k=v"
        // becomes "v".
        if (value.contains(",")) {
            if (value.contains("'")) {
                value = value.replace("'".toRegex(), "")
            }
            if (value.contains(")")) {
                value = value.substring(indexOfNth(value, ",", 1) + 1, value.length - 1)
            } else {
                value = value.substring(indexOfNth(value, ",", 1) + 1)
            }
        } else if (value.contains("=")) {
            value = value.substring(indexOfNth(value, "=", 1) + 1)
        }
        return value
    }


    fun removeFontTags(value: String): String {
        var value = value
        if (value.contains("\n")) {
            value = value.replace("\n".toRegex(), "")
        }
        // Only bare <font> tags are removed; a font tag with attributes is left in place.
        if (value.contains("<font>")) {
            value = value.replace("<font>".toRegex(), "")
        }
        if (value.contains("</font>")) {
            value = value.replace("</font>".toRegex(), "")
        }
        return value
    }

    fun joinWithSemicolon(str: List<String>): String {
        var result = ""
        // No trailing separator; an empty list gives "".
        for (i in str.indices) {
            if (i == str.size - 1) {
                result += str[i]
            } else {
                result += str[i] + ";"
            }
        }
        return result
    }

    fun joinWithChineseComma(strings: List<String>): String {
        var result = ""
        for (i in strings.indices) {
            if (i == strings.size - 1) {
                result += strings[i]
            } else {
                result += strings[i] + "、"
            }
        }
        return result
    }

    fun reportUsageStat(context: Context, usageName: String) {
        // The id is generated once and stored under USER_RANDOM_KEY, so every later report reuses
        // it.
        var uniqueId = PreferenceStore.getPreference("USER_RANDOM_KEY", "").toString()
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateUniqueId()
            PreferenceStore.putPreference("USER_RANDOM_KEY", uniqueId)
        }
        EventTracker.trackEventWithParam(context, "界面统计", "界面统计", usageName, uniqueId)
    }

    fun firstChar(name: String): String {
        var name = name
        // Cuts by UTF-16 unit; strings of length 0 or 1 are returned unchanged.
        if (name.length > 1) {
            name = name.substring(0, 1)
        }
        return name
    }

    fun lastFifteenChars(str: String): String {
        if (str.length > 15) {
            return str.substring(str.length - 15, str.length)
        }
        return str
    }

    fun maskAfter(str: String?,n:Int = 3): String? {
        if (str == null || str == "") return str
        if (str.length <= n) return str // n位以内直接返回原串

        val sb = StringBuilder()
        val length = str.length
        // The inclusive range appends length - n + 1 stars, so "abcde" with n = 3 gives "abc***".
        for (i in n..length) sb.append("*")
        return str.substring(0, n) + sb
    }
}
