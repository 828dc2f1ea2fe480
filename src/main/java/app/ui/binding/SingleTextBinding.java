/*
 * Binds the single_text layout: a ConstraintLayout root containing one text view with the label
 * id, which bind requires before it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class SingleTextBinding implements ViewBinding {
    /**
     * contentLayout and root refer to the same inflated view; getRoot returns contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView label;

    public SingleTextBinding(@NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView label) {
        this.contentLayout = contentLayout;
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because the root is added through
        // addView after inflation.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root of another type throws ClassCastException
        // even when label exists, ahead of any missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id = R.id.label;
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Passes the same view twice, once from the cast and once as contentLayout, so both fields
        // match.
        return new SingleTextBinding((ConstraintLayout) rootView, contentLayout, label);
    }
}
