/*
 * Binds the simple_item layout, a ConstraintLayout with an icon, a label and two plain views, to
 * typed fields. The inflate methods inflate the layout and hand the root to bind, which fetches
 * the four children by ID and throws naming the first one missing.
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

public final class SimpleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    /**
     * sep and vIcon are typed as plain View, so any view class in the layout satisfies bind for
     * these two IDs.
     */
    @NonNull
    public final View sep;

    @NonNull
    public final View vIcon;

    /**
     * Stores the four children and the root; the non-null guarantee comes from bind.
     */
    public SimpleItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label, @NonNull View sep, @NonNull View vIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.sep = sep;
        this.vIcon = vIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not applied until the caller
     * attaches it.
     */
    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done after inflation so root stays
        // the inflated layout.
        View root = inflater.inflate(R.layout.simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleItemBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the throw below reports which one failed.
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.sep;
            // No cast here, so this lookup fails only when the ID is absent, never on type.
            View sep = ViewBindings.findChildViewById(rootView, id);
            if (sep == null) {
                break missingId;
            }

            id = R.id.vIcon;
            View vIcon = ViewBindings.findChildViewById(rootView, id);
            if (vIcon == null) {
                break missingId;
            }

            // The root is cast last, after all four children were found.
            return new SimpleItemBinding((ConstraintLayout) rootView, icon, label, sep, vIcon);
        }
        // A missing label gives a resource name ending in id/label in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
