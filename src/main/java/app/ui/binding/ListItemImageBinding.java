/*
 * Binds R.layout.dialog_order_preview to its ConstraintLayout root and three children: an image, a
 * RecyclerView and a text view. inflate builds the layout and defers to bind, which looks up the
 * three ids in order and throws a NullPointerException naming the first one missing, or else
 * constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class ListItemImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound to R.id.icon_view.
     */
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Bound to R.id.recycler_view_0aa9.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.tv_detail; in this layout that id must sit on an AppCompatTextView, or the
     * lookup fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView textView;

    public ListItemImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the new root; parent is used
        // for layout params only.
        final View root = inflater.inflate(R.layout.dialog_order_preview, parent, false);
        // parent must be non-null for this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemImageBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // A null lookup breaks out to the throw with id naming that lookup.
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(root, R.id.icon_view);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recycler_view_0aa9;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_0aa9);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView textView = ViewBindings.findChildViewById(root, R.id.tv_detail);
            if (textView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout follows all three successful lookups.
            return new ListItemImageBinding((ConstraintLayout) root, imageView, recyclerView, textView);
        }
        // Example: if recycler_view_0aa9 is missing, icon_view is found, id becomes
        // R.id.recycler_view_0aa9, and that name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
