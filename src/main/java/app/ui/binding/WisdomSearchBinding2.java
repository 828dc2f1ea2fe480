/*
 * Binds the wisdom_search2 layout, exposing a search edit text, a FluidLayout for tags, two image
 * views, two RelativeLayouts and a TitleView under a ConstraintLayout root. inflate builds the
 * view and passes it to bind. bind resolves seven ids in order and throws a NullPointerException
 * naming the first absent one, so a returned binding has every field filled.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout;
import com.fenverex.dls.widget.TitleView;

public final class WisdomSearchBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from search_input_2.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * FluidLayout is an app widget. The layout must declare this class, or a subclass of it, under
     * tag_layout.
     */
    @NonNull
    public final FluidLayout tagLayout;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TitleView titleView;

    /**
     * imageLeft and imageRight share a type, as do the two RelativeLayouts. Swapping either pair
     * here or in bind still compiles, so the order in both places must stay matched.
     */
    public WisdomSearchBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText searchInput, @NonNull FluidLayout tagLayout,
            @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
            @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
            @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.tagLayout = tagLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WisdomSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomSearchBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. attachToRoot false makes this call return
        // the new root, which is attached below if requested.
        View root = inflater.inflate(R.layout.wisdom_search2, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WisdomSearchBinding2 bind(@NonNull View rootView) {
        // Stores the id under lookup so the code after the labelled block can report it.
        int id;
        missingId: {
            id = R.id.search_input_2;
            // The cast is checked at run time. A different widget under search_input_2 throws
            // ClassCastException, not the missing-view error.
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            FluidLayout tagLayout = (FluidLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.image_left;
            ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            // relative_layout1 and relative_layout2 are looked up in that order. If both are
            // missing, only relative_layout1 is named.
            id = R.id.relative_layout1;
            RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.relative_layout2;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root class makes this cast throw once
            // all seven lookups have passed.
            return new WisdomSearchBinding2((ConstraintLayout) rootView, searchInput, tagLayout,
                    imageLeft, imageRight, relativeLayout1, relativeLayout2, titleView);
        }
        // Builds the message from the last attempted id. A missing image_right, for example, gives
        // a name ending in id/image_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
