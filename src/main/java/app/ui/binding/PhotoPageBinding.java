/*
 * Binds R.layout.photo_page to its RelativeLayout root, an inner RelativeLayout and a PhotoView.
 * inflate creates the tree and passes its root to bind, which needs both child ids to be present
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound to R.id.photo_content_layout; a separate view from rootLayout even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final PhotoView photoView;

    public PhotoPageBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout contentLayout, @NonNull PhotoView photoView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the new root as the view handed to bind.
        final View root = inflater.inflate(R.layout.photo_page, parent, false);
        // Requires a non-null parent when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPageBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // A failed lookup breaks here to the throw, with id at that lookup.
        missingId: {
            id = R.id.photo_content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(root, R.id.photo_content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.photo_view;
            // Typed as PhotoView, so a view of another type under R.id.photo_view fails with
            // ClassCastException, not the missing-view message.
            PhotoView photoView = ViewBindings.findChildViewById(root, R.id.photo_view);
            if (photoView == null) {
                break missingId;
            }

            // The root cast to RelativeLayout runs only after both children are found.
            return new PhotoPageBinding((RelativeLayout) root, contentLayout, photoView);
        }
        // Example: if photo_content_layout exists but photo_view does not, id is R.id.photo_view
        // when the throw runs.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
