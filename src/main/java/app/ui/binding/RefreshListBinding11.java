/*
 * Inflates the task_files layout, whose root must be a ConstraintLayout, and binds six required
 * descendants to final fields. The one-argument inflate delegates with a null parent and no
 * attach. The three-argument form inflates, adds the view to the parent only when asked, then
 * calls bind. bind resolves each child by ID in field order and throws NullPointerException at the
 * first one absent. Only then does it cast the root and call the constructor, whose argument order
 * must match the field list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.fenverex.dls.R;
import com.phillipcalvin.iconbutton.IconButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 持有可刷新列表布局中各子视图的绑定类。
 */
public final class RefreshListBinding11 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat emptyView;

    @NonNull
    public final IconButton buttonIcon;

    @NonNull
    public final LinearLayoutCompat layoutActions;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView textEmpty;

    /**
     * Stores the given references without lookup or checks. bind is the path that guarantees they
     * all come from one inflated tree.
     */
    public RefreshListBinding11(@NonNull ConstraintLayout root,
                                @NonNull LinearLayoutCompat emptyView,
                                @NonNull IconButton buttonIcon,
                                @NonNull LinearLayoutCompat layoutActions,
                                @NonNull RecyclerView recyclerList,
                                @NonNull SmartRefreshLayout refreshLayout,
                                @NonNull AppCompatTextView textEmpty) {
        this.root = root;
        this.emptyView = emptyView;
        this.buttonIcon = buttonIcon;
        this.layoutActions = layoutActions;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static RefreshListBinding11 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot apply the root's layout_ attributes, so whoever
        // adds the view later supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding11 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return the parent, not the
        // inflated root. Attaching is done by the explicit addView below, so bind always receives
        // the root itself.
        View view = inflater.inflate(R.layout.task_files, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RefreshListBinding11 bind(@NonNull View view) {
        // findChildViewById searches the root's descendants in child order, not the root itself,
        // and returns the first match or null. Because the result type is inferred from the
        // variable, a found view of another class fails with ClassCastException before this null
        // check.
        LinearLayoutCompat emptyView = ViewBindings.findChildViewById(view, R.id.empty_view_list);
        if (emptyView == null) {
            // getResourceName gives the full package:type/entry name, so the message names the
            // exact ID the layout lacks.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.empty_view_list));
        }
        IconButton buttonIcon = ViewBindings.findChildViewById(view, R.id.icon_button);
        if (buttonIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.icon_button));
        }
        LinearLayoutCompat layoutActions = ViewBindings.findChildViewById(view, R.id.layout_actions);
        if (layoutActions == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.layout_actions));
        }
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, R.id.recycler_view_list);
        if (recyclerList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.recycler_view_list));
        }
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refresh_layout_list);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.refresh_layout_list));
        }
        AppCompatTextView textEmpty = ViewBindings.findChildViewById(view, R.id.text_view_list);
        if (textEmpty == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_view_list));
        }
        // The root cast comes after all six children are found, so a wrong root type only shows
        // once every ID is present.
        return new RefreshListBinding11((ConstraintLayout) view,
                emptyView,
                buttonIcon,
                layoutActions,
                recyclerList,
                refreshLayout,
                textEmpty);
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout without
     * casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
