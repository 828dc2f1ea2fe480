/*
 * Binds R.layout.ducent_title_imge, whose root must be a ConstraintLayout, to six required
 * descendants: a LinearLayout, a RecyclerView, two AppCompatTextViews, a TitleView and a plain
 * View. inflate creates the tree and calls bind. bind resolves the IDs in order, stops at the
 * first missing one and throws with its resource name. On success it returns a binding built from
 * the cast root and all six views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitledListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout headerPanel;

    public final RecyclerView listView;

    public final AppCompatTextView titleText;

    /**
     * Looked up by R.id.tvRighticon, the same ID RefreshListBinding3 binds to its TitleView.
     */
    public final TitleView titleView;

    public final AppCompatTextView subtitleText;

    /**
     * Typed as View, so any widget with R.id.viewdd satisfies the lookup.
     */
    public final View dividerView;

    public TitledListBinding(ConstraintLayout root,
            LinearLayout headerPanel,
            RecyclerView listView,
            AppCompatTextView titleText,
            TitleView titleView,
            AppCompatTextView subtitleText,
            View dividerView) {
        this.root = root;
        this.headerPanel = headerPanel;
        this.listView = listView;
        this.titleText = titleText;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not allowed to attach. The view is added by hand below, which needs
        // parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.ducent_title_imge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitledListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if exText1 and lvLesResultInfo are found
        // but tvName is not, the exception names R.id.tvName.
        int id;
        missingId: {
            id = R.id.exText1;
            LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, R.id.exText1);
            if (headerPanel == null) {
                break missingId;
            }

            id = R.id.lvLesResultInfo;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.lvLesResultInfo);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvRighticon;
            TitleView titleView = ViewBindings.findChildViewById(rootView, R.id.tvRighticon);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvScore;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tvScore);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.viewdd;
            View dividerView = ViewBindings.findChildViewById(rootView, R.id.viewdd);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root is cast, not searched for, and
            // must be a ConstraintLayout.
            return new TitledListBinding((ConstraintLayout) rootView, headerPanel, listView, titleText, titleView,
                    subtitleText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
