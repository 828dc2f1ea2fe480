/*
 * Binds R.layout.list_container, whose root must be a FrameLayout, exposing that root and the
 * RecyclerView with ID R.id.rvTabs. bind needs only one lookup, so it throws NullPointerException
 * naming R.id.rvTabs directly instead of tracking an ID through a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ListContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * Holds the same object as root, since bind casts the root view once for each field.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public ListContainerBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters. attachToParent true
        // requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.list_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListContainerBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException before the lookup
        // runs.
        FrameLayout container = (FrameLayout) rootView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rvTabs);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rvTabs);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ListContainerBinding((FrameLayout) rootView, container, recyclerView);
    }
}
