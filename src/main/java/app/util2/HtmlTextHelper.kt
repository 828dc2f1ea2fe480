package app.util2

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.regex.Pattern

object HtmlTextHelper {
    @JvmField
    var TAG_PATTERN = "<[^>]+>"
    fun summarize(content: String?): String {
        var string = content
        if (string != null) {
            string = string.replace(Regex("&nbsp;"), "")//正则实现替换掉关键词
        }

        if (string != null) {
            string = string.replace(Regex("\n"), "")//正则实现替换掉关键词
        }

        if (string != null) {
            string = string.replace(Regex(" "), "")//正则实现替换掉关键词
        }

        // 去掉 HTML 标签，最多保留 50 个字符
        var summary = Pattern.compile(TAG_PATTERN, Pattern.CASE_INSENSITIVE).matcher(string ?: "").replaceAll("")

        // Spaces, newlines and &nbsp; are removed before tags are stripped, so "a b<p>c</p>"
        // becomes "abc". The 50-char limit counts what remains.
        if (summary.length > 50){
            summary = summary.substring(0,50)
        }
        return summary
    }

    fun toHighlightedHtml(html: String?): Spanned {
        // <em> markers become red font tags before parsing; null html stays null.
        val highlighted = html?.replace("<em>", "<font color='#ED5454'>")?.replace("</em>", "</font>")
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the one-argument
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(highlighted, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(highlighted)
        }
    }
}
