/*
 * Gives typed access to the views of R.layout.recyclerview_term: a LinearLayout root, an
 * XRecyclerView, a RelativeLayout, a second LinearLayout, an ImageView and a TextView. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up the five children in a
 * fixed order. It throws on the first one it cannot find, or otherwise returns a binding that
 * holds them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class RecyclerEmptyBinding implements ViewBinding {
    public final LinearLayout root;

    public final XRecyclerView recyclerView;

    public final RelativeLayout headerLayout;

    public final LinearLayout emptyLayout;

    public final ImageView emptyIcon;

    public final TextView emptyText;

    /**
     * Stores the references as given. Only bind checks that each view exists, so direct callers
     * must pass non-null views themselves.
     */
    public RecyclerEmptyBinding(LinearLayout root,
            XRecyclerView recyclerView,
            RelativeLayout headerLayout,
            LinearLayout emptyLayout,
            ImageView emptyIcon,
            TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater drops the root's XML layout_width and layout_height attributes.
     */
    @NonNull
    public static RecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. Passing false
        // keeps it from attaching the view, which the next step does by hand, so parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.recyclerview_term, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerEmptyBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it naming the view that failed. For
        // example, if the XRecyclerView is found but the RelativeLayout is not, id is
        // R.id.headerLayout when the block exits.
        int id;
        missingId: {
            id = R.id.termRecyclerView;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.termRecyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.termEmptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.termEmptyLayout);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, R.id.emptyIcon);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
            if (emptyText == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeeded. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new RecyclerEmptyBinding((LinearLayout) rootView, recyclerView, headerLayout, emptyLayout,
                    emptyIcon, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
