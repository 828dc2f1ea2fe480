/*
 * Turns a plain string into styled text for an EditText. Each SpanStyle names a character range
 * and the foreground color, background color and relative size to apply there. A color of -1 means
 * no color span, and a relative size of 0 or less means no size span. Note that -1 is also the int
 * value of opaque white, 0xFFFFFFFF.
 */
package app.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

public abstract class StyledText {

    /**
     * 表示样式的类
     */
    public static class SpanStyle {
        /**
         * start is inclusive and end is exclusive. Both must satisfy 0 ≤ start ≤ end ≤ text
         * length, or setSpan throws IndexOutOfBoundsException.
         */
        public int start;
        public int end;
        public int foregroundColor;
        public int backgroundColor;
        /**
         * The constructor leaves this at 0, meaning no size span. Set it directly, for example
         * 1.5f, to draw the range at one and a half times the size.
         */
        public float relativeSize;

        public SpanStyle(int start, int end, int foregroundColor, int backgroundColor) {
            this.start = start;
            this.end = end;
            this.foregroundColor = foregroundColor;
            this.backgroundColor = backgroundColor;
            this.relativeSize = 0;
        }
    }


    /**
     * Spans are applied in the order given, and overlapping ranges both keep their styles.
     * EXCLUSIVE_EXCLUSIVE means characters typed later at a range's edges are not styled. With no
     * spans the text is set plain.
     */
    public static void applySpans(EditText editText, String text, SpanStyle... spans) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (SpanStyle span : spans) {
            if (span.foregroundColor != -1) {
                ssb.setSpan(new ForegroundColorSpan(span.foregroundColor), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (span.backgroundColor != -1) {
                ssb.setSpan(new BackgroundColorSpan(span.backgroundColor), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (span.relativeSize > 0) {
                ssb.setSpan(new RelativeSizeSpan(span.relativeSize), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        editText.setText(ssb);
    }

}
