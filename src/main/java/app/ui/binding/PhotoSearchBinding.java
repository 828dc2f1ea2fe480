/*
 * Holds typed references to the 26 child views of R.layout.photo_search, plus its ConstraintLayout
 * root: header and toolbar layouts, a search field, a RecyclerView, home and card images, a
 * PhotoView and several text and mask layouts. inflate creates the layout and passes its root to
 * bind; bind can also be called on a root inflated elsewhere. bind resolves each child id in a
 * fixed order and only builds the binding when every lookup succeeds, otherwise it throws with the
 * name of the first id that was absent. The constructor just copies its arguments into final
 * fields, so the views are fixed for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoSearchBinding implements ViewBinding {
    /**
     * Inflates with no parent and no attaching, by delegating to the three-argument inflate with
     * null and false.
     */
    @NonNull
    public static PhotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final EditText searchInput;
    /**
     * Filled from the view whose id is imageFlipLayout, not recyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView imgHomeLeft;
    @NonNull
    public final ImageView imgHomeRight;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final ImageView cardImage1;
    @NonNull
    public final RelativeLayout cardLayout2;
    @NonNull
    public final ImageView cardImage2;
    @NonNull
    public final ImageView cardImage3;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * PhotoView is an ImageView from the PhotoView library that adds pinch zoom and panning; it is
     * found under photo_view.
     */
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final RelativeLayout indexLayout;
    @NonNull
    public final TextView photoDesc;
    @NonNull
    public final RelativeLayout textLayout;
    @NonNull
    public final LinearLayout layoutMask;

    /**
     * Arguments are positional and many share a type, eight RelativeLayout, six ImageView, five
     * LinearLayout and four TextView parameters, so swapping two of the same type compiles and
     * binds the wrong view; the order here must match the call in bind.
     */
    public PhotoSearchBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel, @NonNull EditText searchInput, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout toolbarLayout, @NonNull TextView emptyText, @NonNull LinearLayout bottomBar,
            @NonNull ImageView imgHomeLeft, @NonNull ImageView imgHomeRight, @NonNull RelativeLayout cardLayout,
            @NonNull ImageView cardImage, @NonNull ImageView cardImage1, @NonNull RelativeLayout cardLayout2,
            @NonNull ImageView cardImage2, @NonNull ImageView cardImage3, @NonNull RelativeLayout layoutFooter,
            @NonNull LinearLayout actionBar, @NonNull RelativeLayout contentLayout, @NonNull PhotoView photoView,
            @NonNull RelativeLayout indexLayout, @NonNull TextView photoDesc, @NonNull RelativeLayout textLayout,
            @NonNull LinearLayout layoutMask) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.emptyText = emptyText;
        this.bottomBar = bottomBar;
        this.imgHomeLeft = imgHomeLeft;
        this.imgHomeRight = imgHomeRight;
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
        this.cardImage1 = cardImage1;
        this.cardLayout2 = cardLayout2;
        this.cardImage2 = cardImage2;
        this.cardImage3 = cardImage3;
        this.layoutFooter = layoutFooter;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.photoView = photoView;
        this.indexLayout = indexLayout;
        this.photoDesc = photoDesc;
        this.textLayout = textLayout;
        this.layoutMask = layoutMask;
    }
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static PhotoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout's root rather than parent;
        // parent, if given, is used only for layout params.
        View view = inflater.inflate(R.layout.photo_search, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static PhotoSearchBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the throw,
        // carrying the id last assigned; if both card_image2 and photo_view are absent, only
        // card_image2 is reported because it is checked first.
        missingId: {
            // findChildViewById searches the views below rootView, so an id set on the root itself
            // would not be found here.
            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.leftPanel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            id = R.id.rightPanel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }
            // Layout ids here are snake_case while fields are camelCase, so search_input fills
            // searchInput; a rename on either side has to keep this mapping.
            id = R.id.search_input;
            // The generic lookup casts to the local's type at assignment, so a view with this id
            // that is not an EditText throws ClassCastException rather than hitting the null
            // branch.
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            // The RecyclerView lives under imageFlipLayout and is passed on as the recyclerView
            // field.
            id = R.id.imageFlipLayout;
            RecyclerView imageFlipLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageFlipLayout == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.imgHomeLeft;
            ImageView imgHomeLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeLeft == null) {
                break missingId;
            }
            id = R.id.imgHomeRight;
            ImageView imgHomeRight = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeRight == null) {
                break missingId;
            }
            id = R.id.card_layout;
            RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }
            // card_image1 and card_image are separate ids, so both must exist even though their
            // names differ only by the digit.
            id = R.id.card_image1;
            ImageView cardImage1 = ViewBindings.findChildViewById(rootView, id);
            if (cardImage1 == null) {
                break missingId;
            }
            id = R.id.card_layout2;
            RelativeLayout cardLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout2 == null) {
                break missingId;
            }
            id = R.id.card_image2;
            ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
            if (cardImage2 == null) {
                break missingId;
            }
            id = R.id.card_image3;
            ImageView cardImage3 = ViewBindings.findChildViewById(rootView, id);
            if (cardImage3 == null) {
                break missingId;
            }
            id = R.id.layout_footer;
            RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.indexLayout;
            RelativeLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
            if (indexLayout == null) {
                break missingId;
            }
            id = R.id.photoDesc;
            TextView photoDesc = ViewBindings.findChildViewById(rootView, id);
            if (photoDesc == null) {
                break missingId;
            }
            id = R.id.textLayout;
            RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            id = R.id.layout_mask;
            LinearLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
            if (layoutMask == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root has another class fails
            // here with ClassCastException after all 26 lookups have passed.
            return new PhotoSearchBinding((ConstraintLayout) rootView, headerLayout, titleText,
                    subtitleText, leftPanel, rightPanel, searchInput, imageFlipLayout,
                    toolbarLayout, emptyText, bottomBar, imgHomeLeft, imgHomeRight, cardLayout,
                    cardImage, cardImage1, cardLayout2, cardImage2, cardImage3, layoutFooter,
                    actionBar, contentLayout, photoView, indexLayout, photoDesc, textLayout,
                    layoutMask);
        }
        // Runs only after a break; getResourceName maps the saved int id back to a readable
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
