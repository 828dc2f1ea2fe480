/*
 * Gives typed handles on fragment_project_task: three text views, a LinearLayout, and a
 * SmartRefreshLayout with a RecyclerView. Either inflate call produces a detached tree, attaches
 * it only on request, and lets bind resolve the six children. bind builds the object only when
 * every child exists and otherwise throws, and since the constructor is private, bind is the only
 * way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.fragment_project_task: a project's task tab (status filter, count, add button, list, empty view).
 */
public final class FragmentProjectTaskBinding implements ViewBinding {
    /**
     * Private; getRoot is its only accessor and returns the LinearLayout under which all six
     * children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView taskCountText;

    @NonNull
    public final AppCompatTextView addTaskView;

    /**
     * Typed LinearLayout, so empty_view in the layout must be a LinearLayout or subclass.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentProjectTaskBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView taskCountText, @NonNull AppCompatTextView addTaskView, @NonNull LinearLayout emptyView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.taskCountText = taskCountText;
        this.addTaskView = addTaskView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no container LayoutParams; the three-argument form lets
        // a known container supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent says, so the view returned is the layout
        // root that bind expects; when attaching, parent.addView runs afterwards and needs parent
        // non-null.
        View root = inflater.inflate(R.layout.fragment_project_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static FragmentProjectTaskBinding bind(@NonNull View rootView) {
        int id;
        // Order is status_text, task_count_text, add_task_view, empty_view, refresh_layout,
        // recycler_view. If only recycler_view is missing, the first five succeed and id is
        // R.id.recycler_view at the break.
        missingId: {
            id = R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.task_count_text;
            AppCompatTextView taskCountText = ViewBindings.findChildViewById(rootView, id);
            if (taskCountText == null) {
                break missingId;
            }

            id = R.id.add_task_view;
            AppCompatTextView addTaskView = ViewBindings.findChildViewById(rootView, id);
            if (addTaskView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or ClassCastException is
            // thrown after all lookups passed.
            return new FragmentProjectTaskBinding((LinearLayout) rootView, statusText, taskCountText, addTaskView, emptyView, refreshLayout, recyclerView);
        }
        // Converts the numeric ID to its package:id/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
