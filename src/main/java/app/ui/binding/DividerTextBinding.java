/*
 * Gives typed access to the views of the divider_text layout, either by inflating that layout or
 * by binding a view tree that already exists. Both inflate overloads end in bind. bind looks up
 * six required child IDs in a fixed order and throws on the first one it cannot find, so any
 * instance it returns has every field set. The object holds only these final references and the
 * root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenverex.dls.R;

public final class DividerTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatTextView tv;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv4;

    public DividerTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull View divider2, @NonNull AppCompatTextView tv,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tv4) {
        this.rootView = rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without adding the view to it.
        // Attaching is then done by hand just below.
        View root = inflater.inflate(R.layout.divider_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerTextBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. Breaking out of the block therefore
        // leaves the failing ID for the error message.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // tv is filled from R.id.tv_content, and tv4 further down from R.id.tv_detail. These
            // IDs do not follow the field names.
            id = R.id.tv_content;
            AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView tv4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DividerTextBinding((ConstraintLayout) rootView, divider, divider2, tv, tv2,
                    tv3, tv4);
        }
        // Reached only through a break. Example: divider is found but divider2 is not, so id is
        // R.id.divider2. getResourceName turns that ID into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
