/*
 * Gives typed access to the views of the icon_text_item layout: two image views and a label. Both
 * inflate overloads end in bind. bind looks up each child id in a fixed order and throws as soon
 * as one is absent, so any binding it returns has every field set. The container field is not
 * looked up; it is the root view itself, so container and rootView name one object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenverex.dls.R;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView label;

    public IconTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
            @NonNull ConstraintLayout container, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes get no parent to be read
        // against and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below so that this call returns the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.icon_text_item, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // not found, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.icon1;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. A view of another type under this id fails with a ClassCastException, not
            // with the missing-view error.
            AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            // The root view itself doubles as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconTextItemBinding((ConstraintLayout) rootView, icon1, icon2, container,
                    label);
        }
        // Reached only through a break. A missing tv_label, for example, gives a resource name
        // ending in id/tv_label in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
