/*
 * Binds the views of R.layout.article, whose root must be a LinearLayout, into final fields so
 * callers reach nine child views without their own lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each child ID in a fixed order, stops at the
 * first one absent and throws NullPointerException with that ID's resource name. A binding is
 * returned only when all nine were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ArticleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Stores the views without checks; only bind verifies that each one came from the layout.
     */
    public ArticleBinding(@NonNull LinearLayout root, @NonNull CircleImageView avatarImage,
            @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout bodyLayout, @NonNull WebView contentWebView,
            @NonNull TitleView titleView, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.contentWebView = contentWebView;
        this.titleView = titleView;
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false, so parent only supplies layout parameters. Attaching
     * happens through addView afterwards, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails and breaks out of this block, id still holds the ID just tried. If
        // R.id.avatar is found but R.id.badge is not, the exception names badge and the seven
        // later IDs are never searched.
        missingId: {
            id = R.id.avatar;
            // The lookup result is cast to the declared type on assignment, so a child with this
            // ID but a different class throws ClassCastException instead of returning null.
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badge;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Field names do not follow the layout IDs: bodyLayout is bound from R.id.linContent,
            // actionButton from R.id.pdfBtn and footerText from R.id.tv_sub_txt.
            id = R.id.linContent;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }

            id = R.id.myTitle;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.pdfBtn;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.tv_sub_txt;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root cast throws
            // ClassCastException if the view passed in is not a LinearLayout.
            return new ArticleBinding((LinearLayout) rootView, avatarImage, badgeImage,
                    headerLayout, bodyLayout, contentWebView, titleView, nameText,
                    actionButton, footerText);
        }

        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
