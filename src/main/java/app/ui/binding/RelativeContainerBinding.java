/*
 * Binds the relative_container layout: a LinearLayout root with one RelativeLayout child. With
 * only one view to find, bind checks it with a plain if instead of a labeled block, and throws a
 * NullPointerException naming relative_container when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class RelativeContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeContainer;

    public RelativeContainerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout relativeContainer) {
        this.rootView = rootView;
        this.relativeContainer = relativeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeContainerBinding bind(@NonNull View rootView) {
        // id is kept in a local so the same value feeds both the lookup and the error message.
        int id = R.id.relative_container;
        RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
        if (relativeContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or the cast fails with ClassCastException.
        return new RelativeContainerBinding((LinearLayout) rootView, relativeContainer);
    }

    @NonNull
    public static RelativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it receives the view in the next step if
        // attachToParent is true, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.relative_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
