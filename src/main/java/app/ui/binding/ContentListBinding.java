/*
 * Holds typed references to the ConstraintLayout root of the content_list layout and its five
 * children, so callers can reach them without repeated lookups. Both inflate methods build the
 * view tree and end in bind, which can also wrap a tree inflated elsewhere. bind resolves the
 * children in a fixed order. It either returns a binding with all six fields set or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;

public final class ContentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;

    public ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imageView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root that bind needs rather
        // than parent. When parent is given it still supplies layout params for the root, and
        // attaching is done separately below.
        View view = inflater.inflate(R.layout.content_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ContentListBinding bind(@NonNull View view) {
        // Leaves the block with f_id holding the id of the first missing child view.
        int f_id = R.id.header_layout;
        missingId: {
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, f_id);
            if (headerLayout == null) {
                break missingId;
            }
            // f_id is reassigned before each lookup, so a null result leaves it naming the view
            // just searched. For example, with header_layout present and image_view absent, the
            // block exits with f_id equal to R.id.image_view.
            f_id = R.id.image_view;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, f_id);
            if (imageView == null) {
                break missingId;
            }
            f_id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, f_id);
            if (contentLayout == null) {
                break missingId;
            }
            f_id = R.id.recycler_view_2;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, f_id);
            if (recyclerView == null) {
                break missingId;
            }
            f_id = R.id.tv_label;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-id error.
            ConstraintLayout rootView = (ConstraintLayout) view;
            return new ContentListBinding(rootView, headerLayout, imageView, contentLayout, recyclerView, titleText);
        }
        // getResourceName returns the full package:type/entry name, so in the example above the
        // message ends with id/image_view.
        String resourceName = view.getResources().getResourceName(f_id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
