/*
 * Binds the activity_project_search layout to a LinearLayout root plus a TitleView, an
 * AppCompatEditText and an AppCompatImageView. inflate() creates the views, attaches them only
 * when asked and then calls bind(). bind() looks the three ids up in field order, returns the
 * binding when all are present and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import com.fenverex.dls.widget.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.activity_project_search: title, search field with its clear button, over the nav host that switches between history and results.
 */
public final class ActivityProjectSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivClear;

    /**
     * Only bind() constructs it, with views already checked for null.
     */
    private ActivityProjectSearchBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClear) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's own root.
        View root = inflater.inflate(R.layout.activity_project_search, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static ActivityProjectSearchBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so it names the view that broke out of the block.
        int id;
        // Leaving this block by break means failure; success returns from inside it.
        missingId: {
            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.et_search;
            // A view under et_search that is not an AppCompatEditText fails with a
            // ClassCastException at this assignment.
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            // Last lookup: if iv_clear is missing, the error names it even though the first two
            // were found.
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            // The cast of the root assumes the layout's top element is a LinearLayout.
            return new ActivityProjectSearchBinding((LinearLayout) rootView, titleView, etSearch, ivClear);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
