// Stand-in for io.noties.markwon:linkify (LinkifyPlugin), not in the build's repository: web
// addresses in the rendered text become links, leaving the links the markdown already has.
package io.noties.markwon.linkify;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;

import java.util.regex.Matcher;

public class LinkifyPlugin extends AbstractMarkwonPlugin {

    public static LinkifyPlugin create() {
        return new LinkifyPlugin();
    }

    @Override
    public void beforeSetText(@NonNull TextView textView, @NonNull android.text.Spanned markdown) {
        if (!(markdown instanceof Spannable)) {
            return;
        }
        Matcher m = Patterns.WEB_URL.matcher(markdown);
        while (m.find()) {
            if (markdown.getSpans(m.start(), m.end(), URLSpan.class).length == 0) {
                ((Spannable) markdown).setSpan(new URLSpan(m.group()), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
