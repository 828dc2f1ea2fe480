/*
 * Gives typed, non-null access to the five named children of the fragment host layout. Both
 * inflate variants inflate R.layout.activity_fragment_host and pass the new root to bind. bind
 * looks up each child ID in turn and either builds the binding or throws, naming the first ID that
 * was not found. The object keeps only these final references, and getRoot returns the view to
 * show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class FragmentHostBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentWrapper;

    public final AppCompatEditText searchInput;

    /**
     * Filled from the view with ID searchIcon, not from an ID named iconView.
     */
    public final AppCompatImageView iconView;

    public final FragmentContainerView fragmentContainer;

    public final TitleView titleView;

    public FragmentHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentWrapper,
            @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatImageView iconView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.contentWrapper = contentWrapper;
        this.searchInput = searchInput;
        this.iconView = iconView;
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Every step sets id before its lookup, so a break leaves id holding exactly the ID whose
        // lookup returned null; the code after this block runs only through such a break.
        missingId: {
            id = R.id.contentWrapper;
            ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException even though all five children were found.
            return new FragmentHostBinding((ConstraintLayout) rootView, contentWrapper,
                    searchInput, iconView, fragmentContainer, titleView);
        }
        // Yields the package-qualified name, so a missing fragmentContainer gives a message ending
        // in id/fragmentContainer, prefixed by the app package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root element's layout_ attributes are not applied, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
        // with true it would return parent instead, so attaching is left to the addView step.
        View root = inflater.inflate(R.layout.activity_fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
