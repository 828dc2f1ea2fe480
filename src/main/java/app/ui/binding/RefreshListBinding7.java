/*
 * Holds typed references to the fragment_refresh_list7 layout: a LinearLayout root with a content
 * container, two RecyclerViews and a SmartRefreshLayout. inflate builds the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up the four children by id in a
 * fixed order and builds the binding. It throws at the first absent child, so it never returns a
 * binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding7 implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Filled from R.id.list_content_layout.
     */
    public final LinearLayout contentLayout;

    /**
     * Filled from R.id.refresh_list_view, not R.id.list_view.
     */
    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding7(LinearLayout rootLayout, LinearLayout contentLayout,
                               RecyclerView listView, RecyclerView gridView,
                               SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left detached with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding7 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. parent only contributes
        // layout params until addView attaches it, and addView needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_refresh_list7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding7 bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Order matters only for reporting: the first missing id in this sequence is the one
            // named in the exception.
            id = R.id.list_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.refresh_list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.grid_view;
            RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root cast runs after all four lookups, so a non-LinearLayout root throws
            // ClassCastException only once every child is found.
            return new RefreshListBinding7((LinearLayout) rootView, contentLayout, listView,
                    gridView, refreshLayout);
        }
        // For example, if list_content_layout and refresh_list_view exist but grid_view does not,
        // the block breaks with id equal to R.id.grid_view, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
