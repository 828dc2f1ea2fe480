// Stand-in for io.noties.markwon:html (HtmlPlugin), not in the build's repository: inline and
// block HTML of the markdown is rendered through android.text.Html instead of being dropped.
package io.noties.markwon.html;

import android.text.Html;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;

public class HtmlPlugin extends AbstractMarkwonPlugin {

    public static HtmlPlugin create() {
        return new HtmlPlugin();
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(HtmlInline.class, (visitor, node) -> visitor.builder().append(Html.fromHtml(node.getLiteral())))
                .on(HtmlBlock.class, (visitor, node) -> {
                    visitor.ensureNewLine();
                    visitor.builder().append(Html.fromHtml(node.getLiteral()));
                    visitor.ensureNewLine();
                });
    }
}
