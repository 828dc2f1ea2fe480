/*
 * Binds the item_image_row layout: a LinearLayout root holding a RelativeLayout with id
 * image_container and an ImageView with id image_view. inflate creates the row and passes it to
 * bind, which checks both children and throws a NullPointerException with the missing id's name if
 * either one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout relativeContainer;

    /**
     * The constructor takes the container before the image, the reverse of the field order, and
     * bind passes them in this order.
     */
    public ImageRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeContainer,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.relativeContainer = relativeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // image_container is checked first, so if both ids are absent the message names
        // image_container.
        missingId: {
            id = R.id.image_container;
            RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when both children
            // exist.
            return new ImageRowBinding((LinearLayout) rootView, relativeContainer, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true then calls
        // addView on it, so parent must be non-null.
        View root = inflater.inflate(R.layout.item_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
