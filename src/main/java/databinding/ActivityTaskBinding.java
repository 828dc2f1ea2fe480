/*
 * Every instance comes from bind, directly or through either inflate overload, and bind reaches
 * the private constructor only after all eight children have been found, so no field is null. A
 * failed lookup throws a NullPointerException carrying the resource name of the absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.activity_task: the task list (title, search, filter, add, count, list, empty view).
 */
public final class ActivityTaskBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot and not found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final AppCompatImageView searchButton;

    @NonNull
    public final AppCompatImageView filterButton;

    @NonNull
    public final AppCompatImageView addButton;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Found by its own ID like recyclerView; bind does not check how the two are nested.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Reached only from bind, with every view already non-null.
     */
    private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull AppCompatImageView searchButton, @NonNull AppCompatImageView filterButton, @NonNull AppCompatImageView addButton, @NonNull AppCompatTextView countText, @NonNull LinearLayout emptyView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.addButton = addButton;
        this.countText = countText;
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
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater: with a parent, the root gets its LayoutParams,
        // and addView below adds it only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_task, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent ends in a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static ActivityTaskBinding bind(@NonNull View rootView) {
        // Tracks the current lookup; a break keeps its value for the error message.
        int id;
        missingId: {
            id = R.id.title_bar;
            // findChildViewById returns null when no child of rootView, or descendant of one, has
            // the ID; rootView's own ID is not matched.
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                // Skips to the throw after the block; later lookups do not run.
                break missingId;
            }

            id = R.id.search_button;
            AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.filter_button;
            AppCompatImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.add_button;
            AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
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

            // ClassCastException if rootView is not a LinearLayout; this is checked only after
            // every lookup passed.
            return new ActivityTaskBinding((LinearLayout) rootView, titleBar, searchButton, filterButton, addButton, countText, emptyView, refreshLayout, recyclerView);
        }
        // Example: with no add_button, id is still R.id.add_button here, and getResourceName turns
        // it into a name ending in "id/add_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
