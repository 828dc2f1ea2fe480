/*
 * Binds the wisdom_search layout: a TitleView with a title text, a content area, a footer, a
 * search input with clear and search buttons, and a FluidLayout of tags. Both inflate overloads
 * pass the inflated root to bind. bind looks up eight required child ids in constructor order and
 * returns the binding only if every one is found. Otherwise it throws a NullPointerException with
 * the first missing id's resource name. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout;
import com.fenverex.dls.widget.TitleView;

public final class WisdomSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Read from R.id.searchContentLayout rather than from an id named contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Read from R.id.wisdomClearButton; searchInput and titleText are likewise read from
     * wisdomSearchInput and wisdomTitleText.
     */
    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Read from R.id.tagLayout and typed as FluidLayout, a widget in the app's own wisdomsearch
     * package.
     */
    @NonNull
    public final FluidLayout tagLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView searchButton;

    /**
     * bind passes the views in this parameter order, which differs from the field order; the two
     * AppCompatImageView parameters could be swapped without a compile error.
     */
    public WisdomSearchBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
        @NonNull AppCompatEditText searchInput, @NonNull FluidLayout tagLayout,
        @NonNull AppCompatImageView clearButton, @NonNull AppCompatImageView searchButton,
        @NonNull TitleView titleView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.clearButton = clearButton;
        this.footerLayout = footerLayout;
        this.searchInput = searchInput;
        this.tagLayout = tagLayout;
        this.titleView = titleView;
        this.titleText = titleText;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WisdomSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for LayoutParams; attachToParent true requires a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.wisdom_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is set before its lookup, and a null result breaks out with that id still
            // stored. For example, a missing footerLayout stops after one successful lookup and
            // skips the remaining six.
            id = R.id.searchContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.wisdomSearchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            FluidLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.wisdomClearButton;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchButton;
            AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // R.id.titleView is shared with ContractDetailBinding and TitleListBinding; the lookup
            // covers only this root's descendants, so it finds this layout's own TitleView.
            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.wisdomTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new WisdomSearchBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
                searchInput, tagLayout, clearButton, searchButton, titleView, titleText);
        }
        // Turns the id of the first view not found into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
