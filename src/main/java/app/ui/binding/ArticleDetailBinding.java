/*
 * Holds typed references to the views of R.layout.article_detail: a LinearLayout root with an
 * image, a TitleView, a NestedScrollWebView and six text views. A caller either inflates the
 * layout, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all nine are
 * found; otherwise it throws and names the first absent id. The fields are final and set once in
 * the constructor, so a binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NestedScrollWebView;
import com.fenverex.dls.widget.TitleView;

public final class ArticleDetailBinding implements ViewBinding {
    /**
     * Runs the three-argument inflate with no parent, so the inflater has no parent to build
     * layout params from and the root is attached nowhere.
     */
    @NonNull
    public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final NestedScrollWebView webView;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Stores the views as given and checks nothing, so bind is the path that ensures each of them
     * exists.
     */
    public ArticleDetailBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconImage,
            @NonNull TitleView titleView, @NonNull NestedScrollWebView webView, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.webView = webView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent, so bind
        // searches the right tree; parent still supplies layout params, and the view is attached
        // by hand below.
        View view = inflater.inflate(R.layout.article_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static ArticleDetailBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that was not
        // found; if iconImage and titleView exist but content_view does not, the block exits with
        // id equal to R.id.content_view.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The web view is found under content_view, so this is the id the layout must give it.
            id = R.id.content_view;
            NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.text_one;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_two;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_three;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.text_four;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.text_five;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.text_six;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ArticleDetailBinding((LinearLayout) rootView, iconImage, titleView, webView,
                    textOne, textTwo, textThree, textFour, textFive, textSix);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry form, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
