package res;

import com.fenverex.dls.R;

/** The attribute arrays the app's own views read. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** FontSizeView's attributes, indexed as FontSizeView.readAttribute reads them. */
    public static final int[] fontSizeViewAttrs = R.styleable.FontSizeView;
}
