/*
 * Strips exact <font> and </font> tags; null or empty input gives "".
 */
package app.util;

import android.text.TextUtils;

public abstract class HtmlUtil {

    public static String stripFontTags(String htmlContent) {
        return !TextUtils.isEmpty(htmlContent) ? htmlContent.replaceAll("<font>", "").replaceAll("</font>", "") : "";
    }
}
