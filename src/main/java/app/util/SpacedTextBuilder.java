package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;

/**
 * Utility class for creating text with spaced characters.
 */
public abstract class SpacedTextBuilder {


    /**
     * Spreads text to the width of maxChars characters by putting one scaled ideographic space in
     * each gap between characters.
     */
    public static SpannableStringBuilder justifyText(String text, int maxChars) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (TextUtils.isEmpty(text)) return spannableString;

        char[] characters = text.toCharArray();
        // A single character has no gap to fill, and this check also keeps spaceCount from being
        // zero in the division below.
        if (characters.length >= maxChars || characters.length == 1) {
            spannableString.append(text);
            return spannableString;
        }

        int charCount = characters.length;
        int spaceCount = charCount - 1; // Number of spaces to insert between characters
        int spacesToDistribute = maxChars - charCount;
        // Example: 4 characters with maxChars 5 leave 1 spare cell over 3 gaps, so each spacer is
        // scaled to about 0.33.
        float scaleX = (float) spacesToDistribute / (float) spaceCount;

        for (int i = 0; i < charCount; i++) {
            spannableString.append(characters[i]);
            if (i != charCount - 1) { // Don't add a space after the last character
                // Insert an ideographic space (U+3000), scaled horizontally to fill the gap
                SpannableString spacer = new SpannableString("　");
                ScaleXSpan span = new ScaleXSpan(scaleX);
                spacer.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(spacer);
            }
        }
        return spannableString;
    }
}
