/*
 * Binds the R.layout.recyclerview layout, whose root must be a FrameLayout, to an XRecyclerView
 * and a RelativeLayout inside it. inflate builds the tree without letting the inflater attach it,
 * adds it to parent when asked, and then calls bind. bind resolves the two IDs in order and throws
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class RecyclerFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public final XRecyclerView recyclerView;

    public final RelativeLayout emptyLayout;

    public RecyclerFrameBinding(FrameLayout root,
            XRecyclerView recyclerView,
            RelativeLayout emptyLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because the view is added to it
        // directly below.
        View view = inflater.inflate(R.layout.recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        // If recyclerView is found but emptyLayout is not, id ends as R.id.emptyLayout, and the
        // exception message names that entry.
        int id;
        missingId: {
            id = R.id.recyclerView;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
            if (emptyLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout.
            return new RecyclerFrameBinding((FrameLayout) rootView, recyclerView, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
