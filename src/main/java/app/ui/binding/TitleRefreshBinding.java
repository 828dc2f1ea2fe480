/*
 * Gives typed access to twelve views of the title_recycler_layout resource: a title bar, header
 * and footer layouts, a refresh container with a list, and several text and image views under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind resolves the
 * eleven required children in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. The binding is built only after every lookup succeeds, and its fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout/title_recycler_layout.xml.
 */
public final class TitleRefreshBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Filled from the view with ID back_text.
     */
    public final AppCompatTextView backText;
    public final ImageView iconImage;
    public final AppCompatImageView arrowImage;
    /**
     * Filled from the view with ID content_layout, which in this layout is typed as a FrameLayout.
     */
    public final FrameLayout contentFrame;
    /**
     * Filled from the LinearLayout with ID footer; headerLayout comes from the RelativeLayout with
     * ID header.
     */
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final SmartRefreshLayout refreshLayout;
    public final TitleView titleBar;
    /**
     * Filled from the view whose ID is submit_text.
     */
    public final AppCompatTextView actionText;
    /**
     * Filled from the view whose ID is bottom_divider.
     */
    public final View divider;

    /**
     * Assigns the references unchecked; bind guarantees they are non-null.
     */
    public TitleRefreshBinding(ConstraintLayout rootView,
                               AppCompatTextView backText,
                               ImageView iconImage,
                               AppCompatImageView arrowImage,
                               FrameLayout contentFrame,
                               LinearLayout footerLayout,
                               RecyclerView recyclerView,
                               RelativeLayout headerLayout,
                               SmartRefreshLayout refreshLayout,
                               TitleView titleBar,
                               AppCompatTextView actionText,
                               View divider) {
        this.rootView = rootView;
        this.backText = backText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): no parent params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with the parent but attach false gives the root layout params from the parent
        // while returning the root rather than the parent.
        View root = inflater.inflate(R.layout.title_recycler_layout, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws while the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static TitleRefreshBinding bind(@NonNull View rootView) {
        // A single id variable carries each ID into missingId on failure; findChildViewById looks
        // only among the root's descendants, and the first null stops bind.
        int id = R.id.back_text;
        AppCompatTextView backText = ViewBindings.findChildViewById(rootView, id);
        if (backText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.arrow_image;
        AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
        if (arrowImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.content_layout;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw missingId(rootView, id);
        }

        id = R.id.footer;
        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.list_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.header;
        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title_bar;
        TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.submit_text;
        AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.bottom_divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        // The root must be a ConstraintLayout for this cast, checked only after all eleven lookups
        // succeed.
        return new TitleRefreshBinding((ConstraintLayout) rootView, backText, iconImage, arrowImage,
                contentFrame, footerLayout, recyclerView, headerLayout, refreshLayout, titleBar,
                actionText, divider);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
