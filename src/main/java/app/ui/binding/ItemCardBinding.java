/*
 * Holds typed references to the image and two text children of the item card layout. The inflate
 * variants inflate R.layout.item_card and hand the root to bind. bind checks the image, name and
 * value IDs in that order and builds the binding only when all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ItemCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final AppCompatTextView name;

    public final AppCompatTextView value;

    public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView value) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its argument, so callers can add it to
     * a parent without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // id is updated before each lookup so that, on break, it names the first missing child; if
        // both name and value are absent, only name is reported.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; a different root type
            // throws ClassCastException here.
            return new ItemCardBinding((ConstraintLayout) rootView, image, name, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the card's own root, while
        // passing parent still lets its layout params be generated.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
