/*
 * Binds three views of the refresh_recycler_content resource, whose root is a FrameLayout. inflate
 * builds the tree and passes its root to bind. bind checks the three children in order and writes
 * each null check inline, throwing a NullPointerException that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout/refresh_recycler_content.xml.
 */
public final class RefreshRecyclerBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Filled from the LinearLayout with ID content_layout.
     */
    public final LinearLayout llContainer;
    public final RecyclerView recyclerView;
    /**
     * Filled from the view with ID refresh_layout, typed as the SmartRefreshLayout of the smart
     * refresh library.
     */
    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerBinding(FrameLayout rootView,
                                  LinearLayout llContainer,
                                  RecyclerView recyclerView,
                                  SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent layout params while
        // returning the root itself.
        View root = inflater.inflate(R.layout.refresh_recycler_content, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View root) {
        // The resource name is looked up only on failure, so a normal bind makes no
        // getResourceName calls; lookups cover the root's descendants, not the root.
        LinearLayout llContainer = ViewBindings.findChildViewById(root, R.id.content_layout);
        if (llContainer == null) throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.content_layout)));
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.recycler_view)));
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, R.id.refresh_layout);
        if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.refresh_layout)));
        // Runs after all three lookups succeed; the cast throws ClassCastException if the root is
        // not a FrameLayout.
        return new RefreshRecyclerBinding((FrameLayout) root, llContainer, recyclerView, refreshLayout);
    }
}
