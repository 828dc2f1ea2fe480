/*
 * Binds one cell: a FrameLayout with a photo image and a delete image. Only the three-argument
 * inflate exists, so a caller always states a parent, which may be null, and whether to attach.
 * bind then returns both children or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binding of R.layout.photo_grid_item: one cell of the card editor's photo grid (PhotoGridAdapter),
 * a picture and its delete button.
 */
public final class PhotoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView photoImage;
    @NonNull
    public final AppCompatImageView deleteButton;

    private PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView photoImage,
            @NonNull AppCompatImageView deleteButton) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params only. Attaching happens below on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.photo_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        // Nested ifs play the role of a labeled block here. If photo_image is missing, id still
        // holds its id. If delete_button is missing, id has moved on to that one. Either way the
        // message names the first absent child.
        int id = R.id.photo_image;
        AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
        if (photoImage != null) {
            id = R.id.delete_button;
            AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new PhotoItemBinding((FrameLayout) rootView, photoImage, deleteButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
