/*
 * Inflates the linear_text layout and wraps its LinearLayout root and one TextView child. bind
 * reuses the root as the test field and looks up only title by ID, throwing with that ID's name if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout test;

    @NonNull
    public final TextView title;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout test,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.test = test;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent build LayoutParams from the root's layout_*
        // attributes, while inflate still returns the root itself.
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root layout is also exposed as its own field.
            LinearLayout test = (LinearLayout) rootView;

            // title is the only lookup that can fail, so title is the only ID the error message
            // can name.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView and test are the same object, so either field reaches the root.
            return new LinearTextBinding((LinearLayout) rootView, test, title);
        }
        // getResourceName returns the full "package:id/name" form, so the message ends in
        // something like ":id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
