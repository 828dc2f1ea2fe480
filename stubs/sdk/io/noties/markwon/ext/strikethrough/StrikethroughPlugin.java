// Stand-in for io.noties.markwon:ext-strikethrough (StrikethroughPlugin), not in the build's
// repository: text between "~~" marks gets a StrikethroughSpan after the markdown is rendered.
package io.noties.markwon.ext.strikethrough;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ~~ marks stay in the shown text in this stub, while Markwon's plugin parses them and drops
 * them.
 */
public class StrikethroughPlugin extends AbstractMarkwonPlugin {
    private static final Pattern STRIKE = Pattern.compile("~~(.+?)~~");

    public static StrikethroughPlugin create() {
        return new StrikethroughPlugin();
    }

    @Override
    public void beforeSetText(@NonNull TextView textView, @NonNull android.text.Spanned markdown) {
        if (markdown instanceof Spannable) {
            Matcher m = STRIKE.matcher(markdown);
            while (m.find()) {
                ((Spannable) markdown).setSpan(new StrikethroughSpan(), m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
