/*
 * Binds the web_page layout: a LinearLayout root containing a header TextView, an inner
 * LinearLayout, a footer TextView, a TitleView and a WebView. inflate produces the root and passes
 * it to bind, which resolves the five ids in order and throws a NullPointerException naming the
 * first one missing. The binding keeps final references to the views it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class WebPageBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from content_layout, a LinearLayout nested under the root and separate from rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final WebView webView;

    /**
     * The parameter order (header, content, footer, title, web) follows bind's lookup order, while
     * the fields are declared in another order; the assignments below match by name, not by
     * position.
     */
    public WebPageBinding2(@NonNull LinearLayout rootView, @NonNull TextView headerText,
            @NonNull LinearLayout contentLayout, @NonNull TextView footerText,
            @NonNull TitleView titleView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.headerText = headerText;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            // The header is checked first and the WebView last, so a layout missing only the
            // WebView passes four checks before failing, while one missing header_text stops at
            // once.
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new WebPageBinding2((LinearLayout) rootView, headerText, contentLayout,
                    footerText, titleView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root starts with no layout params taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params during inflation; it receives the view below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
