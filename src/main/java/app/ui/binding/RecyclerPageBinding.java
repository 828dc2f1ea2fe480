/*
 * Binds the department_page layout to a typed holder with an empty-state LinearLayout, a
 * RecyclerView and a TitleView under a ConstraintLayout root. Callers get an instance from inflate
 * or from bind on an existing view. bind checks three ids in a fixed order and fails on the first
 * one that is absent, so a returned binding has all fields filled.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class RecyclerPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the empty_view_list id.
     */
    @NonNull
    public final LinearLayout emptyView;

    /**
     * Filled from the list_view_results id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    public RecyclerPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView,
            @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below so that the
        // returned view is the new root rather than the parent.
        View root = inflater.inflate(R.layout.department_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view_list;
            // findChildViewById is generic, so the assignment infers the type without a written
            // cast. A wrong widget type still fails with ClassCastException at this line.
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.list_view_results;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException even though all three children were found.
            return new RecyclerPageBinding((ConstraintLayout) rootView, emptyView, recyclerView,
                    titleView);
        }
        // The id left over from the last attempted lookup is the one reported. If empty_view_list
        // and title_view are both absent, only empty_view_list is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
