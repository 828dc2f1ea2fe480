/*
 * Gives typed access to the views of the activity_modify_user_info layout: a ConstraintLayout root
 * with a nested ConstraintLayout, an edit text, an image view, a RecyclerView and a TitleView.
 * inflate builds the layout and passes its root to bind, which resolves the five IDs in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Callers therefore
 * never see a partly filled binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class ListPageBinding3 implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerList;
    public final AppCompatEditText searchInput;
    public final ConstraintLayout rootView;
    public final TitleView titleView;

    /**
     * The call in bind passes views in this parameter order, which differs from the field order
     * above.
     */
    public ListPageBinding3(
            ConstraintLayout rootView,
            ConstraintLayout headerLayout,
            AppCompatEditText searchInput,
            AppCompatImageView iconImage,
            RecyclerView recyclerList,
            TitleView titleView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
        this.titleView = titleView;
    }

    @NonNull
    public static ListPageBinding3 bind(@NonNull View rootView) {
        // Each lookup runs only when the previous one succeeded, and id keeps the last ID tried.
        // For example, a layout lacking recycler_view_2 reports that ID, and title_view is never
        // searched.
        int id = R.id.rl_position;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.search_input_04ff;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = R.id.icon_view;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.recycler_view_2;
                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerList != null) {
                        id = R.id.title_view;
                        TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // The root must be a ConstraintLayout; a root of another type throws
                            // ClassCastException here.
                            return new ListPageBinding3(((ConstraintLayout) rootView), headerLayout, searchInput, iconImage, recyclerList, titleView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListPageBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself for bind.
        // Attachment, when asked for, is done by addView afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_modify_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
