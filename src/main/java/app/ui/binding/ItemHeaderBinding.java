/*
 * Binds the item header layout's icon, content row and caption into one object of final fields.
 * Each inflate variant inflates R.layout.item_header and calls bind. bind finds icon, content and
 * caption in that order and throws a NullPointerException carrying the resource name of the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ItemHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The lookup result is assigned to this type, so a view of another class under ID icon fails
     * with ClassCastException in bind rather than being reported as missing.
     */
    public final ImageView icon;

    public final LinearLayout content;

    public final AppCompatTextView caption;

    public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull LinearLayout content,
            @NonNull AppCompatTextView caption) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Leaving the block by break skips the return; id then still holds the last ID tried, for
        // example R.id.content when icon was found but content was not.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.caption;
            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            return new ItemHeaderBinding((ConstraintLayout) rootView, icon, content, caption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the header's root layout_ attributes are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header, parent, false);
        // Attaches only when asked; the binding is built from the inflated root either way, so the
        // returned object is the same whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
