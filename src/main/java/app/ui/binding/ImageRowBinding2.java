/*
 * Gives typed access to the views of the image_row2 layout, whose root is a LinearLayout holding
 * one AppCompatImageView and three LinearLayouts found by ID. The inflate overloads build that
 * layout and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * the views up one at a time and throws a NullPointerException naming the first ID it cannot find,
 * so any binding it returns has all five fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class ImageRowBinding2 implements ViewBinding {
    public final LinearLayout centerLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final AppCompatImageView iconImage;

    public final LinearLayout rootView;

    public ImageRowBinding2(
            LinearLayout rootView,
            AppCompatImageView iconImage,
            LinearLayout centerLayout,
            LinearLayout leftLayout,
            LinearLayout rightLayout) {
        this.rootView = rootView;
        this.centerLayout = centerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconImage = iconImage;
    }

    @NonNull
    public static ImageRowBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if the chain stops it still holds the ID that
        // failed. With center_layout absent, the exception names center_layout, and ll_share and
        // right_layout_image_row are never searched.
        int id = R.id.icon_image_row;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.center_layout;
            LinearLayout centerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerLayout != null) {
                id = R.id.ll_share;
                LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (leftLayout != null) {
                    id = R.id.right_layout_image_row;
                    LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rightLayout != null) {
                        // The root is cast to LinearLayout, so a root of any other type throws
                        // ClassCastException here.
                        return new ImageRowBinding2(((LinearLayout) rootView), iconImage, centerLayout, leftLayout, rightLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRowBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, so bind searches
        // the right tree, while parent can still supply layout params. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.image_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


}
