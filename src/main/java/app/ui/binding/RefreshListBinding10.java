/*
 * Binds the refresh_list_header layout, a FrameLayout root containing a header, a RecyclerView and
 * a SmartRefreshLayout. The inflate overloads build the layout and pass its root to bind, which
 * finds the three children by id in order and hands the header view on to ListHeaderBinding.bind
 * before building this object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for refresh_list_header (refresh_list itself holds the views of RefreshListBinding). The header is exposed as a nested ListHeaderBinding rather than a bare
 * View, so its inner views are reached through that object.
 */
public final class RefreshListBinding10 implements ViewBinding {
    public final FrameLayout root;
    public final ListHeaderBinding header;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding10(FrameLayout root, ListHeaderBinding header, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching returns the layout's own root for bind
        // while still giving it layout parameters from that parent.
        View root = inflater.inflate(R.layout.refresh_list_header, parent, false);
        // A true attachToParent with a null parent makes addView run on null and throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding10 bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.header;
            // The header is looked up as a plain View because only its nested binding is kept;
            // this null check comes first, so ListHeaderBinding.bind always receives a found view.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Any exception thrown by ListHeaderBinding.bind passes straight out of this method,
            // before the recycler_view and refresh_layout lookups run.
            ListHeaderBinding headerBinding = ListHeaderBinding.bind(header);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // three lookups succeeded.
            return new RefreshListBinding10((FrameLayout) rootView, headerBinding, recyclerView, refreshLayout);
        }
        // Reached only through a break, with id naming the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
