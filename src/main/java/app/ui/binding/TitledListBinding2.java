/*
 * Inflates the titled_list2 layout under a ConstraintLayout root and keeps references to a title
 * bar, a list, an empty-state container and several text views. Several fields are looked up by
 * IDs whose names differ from the field names, for example back_iv for searchBar and update_date
 * for subtitleText. Any error message names the layout ID, not the field. bind checks the IDs in a
 * fixed order and throws at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitledListBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, separate from the layoutRootView child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final AppCompatImageButton filterButton;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Found below the root by ID, so it is a descendant rather than rootView itself.
     */
    @NonNull
    public final ConstraintLayout layoutRootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView updateTv;

    public TitledListBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout searchBar,
            @NonNull AppCompatImageButton filterButton, @NonNull LinearLayout emptyView,
            @NonNull ConstraintLayout layoutRootView, @NonNull RecyclerView recyclerView,
            @NonNull TitleView titleView, @NonNull AppCompatTextView subtitleText,
            @NonNull TextView updateTv) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.filterButton = filterButton;
        this.emptyView = emptyView;
        this.layoutRootView = layoutRootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.updateTv = updateTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand makes inflate return the root, not parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.titled_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID back_iv fills the searchBar field, so a missing bar shows up in the message
            // as back_iv.
            id = R.id.back_iv;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The view with ID button_right1 must be an AppCompatImageButton or a subclass;
            // another type throws ClassCastException at this assignment.
            id = R.id.button_right1;
            AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            // footer_layout fills emptyView. It is the second LinearLayout lookup, so both it and
            // back_iv must resolve to LinearLayouts.
            id = R.id.footer_layout;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.layout_root_view;
            ConstraintLayout layoutRootView = ViewBindings.findChildViewById(rootView, id);
            if (layoutRootView == null) {
                break missingId;
            }

            // The ID listView fills the recyclerView field and must be a RecyclerView.
            id = R.id.listView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // update_date fills subtitleText, so if it is absent the message names update_date
            // while update_tv is never searched.
            id = R.id.update_date;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.update_tv;
            TextView updateTv = ViewBindings.findChildViewById(rootView, id);
            if (updateTv == null) {
                break missingId;
            }

            // Arguments are matched by position. Two LinearLayout parameters sit side by side, so
            // swapping searchBar and emptyView would still compile.
            return new TitledListBinding2((ConstraintLayout) rootView, searchBar, filterButton,
                    emptyView, layoutRootView, recyclerView, titleView, subtitleText, updateTv);
        }
        // id holds the last ID tried. For example, if title_layout is missing, the earlier five
        // lookups have succeeded and the message ends in ":id/title_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
