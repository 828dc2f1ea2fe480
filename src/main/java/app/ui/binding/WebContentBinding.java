/*
 * Binds the web_content layout: two ImageViews, a TextView, an inner LinearLayout and a WebView
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up five
 * IDs in order and throws a NullPointerException naming the first one absent; otherwise it builds
 * an instance whose final fields keep those views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenverex.dls.R;

public final class WebContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ImageView imageview2;

    @NonNull
    public final TextView textview;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final WebView webview;

    /**
     * Keeps the references exactly as passed, in the order bind supplies them. Both ImageView
     * parameters share a type, so swapping them still compiles.
     */
    public WebContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview,
            @NonNull ImageView imageview2, @NonNull TextView textview, @NonNull LinearLayout ll,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.imageview = imageview;
        this.imageview2 = imageview2;
        this.textview = textview;
        this.ll = ll;
        this.webview = webview;
    }

    /**
     * Covariant return, so callers get the LinearLayout root directly.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only pass attachToParent true together with a non-null parent, since addView is called on it
     * unguarded.
     */
    @NonNull
    public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view. A non-null parent still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.web_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebContentBinding bind(@NonNull View rootView) {
        // The ID being searched is stored before each lookup, so the code after the block knows
        // which one failed.
        int id;
        missingId: {
            id = R.id.imageview;
            ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.imageview2;
            ImageView imageview2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageview2 == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root of web_content is not a
            // LinearLayout.
            return new WebContentBinding((LinearLayout) rootView, imageview, imageview2, textview,
                    ll, webview);
        }
        // Example: with imageview found but imageview2 missing, id is R.id.imageview2. The message
        // names it in package:type/entry form, ending in id/imageview2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
