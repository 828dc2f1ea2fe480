/*
 * Holds typed references to the views of the collapsing_list layout, so callers need no repeated
 * id lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by id in a fixed order, turns the two included sub-layouts into their own binding
 * objects, and passes everything to the constructor. If a lookup finds nothing, bind stops there
 * and throws with the resource name of the id it was seeking, so a returned instance has every
 * field set. The root must be a ConstraintLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class CollapsingListBinding implements ViewBinding {
    /**
     * Same object as the inflated root that bind casts to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout coordinator;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    /**
     * Found by the coordinator_layout id inside the root; it is a separate view from the
     * coordinator field, which is the root itself.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Built by ImageRowBinding2.bind, with the view whose id is included_top as its root, giving
     * access to the views of that included layout.
     */
    @NonNull
    public final ImageRowBinding2 includedTop;

    @NonNull
    public final ImageView imageTopLeft;

    @NonNull
    public final ImageView imageTopRight;

    @NonNull
    public final LinearLayout containerFirst;

    @NonNull
    public final LinearLayout containerSecond;

    /**
     * Built by LinearTextBinding.bind, with the view whose id is included_bottom as its root.
     */
    @NonNull
    public final LinearTextBinding includedBottom;

    @NonNull
    public final LinearLayout containerThird;

    @NonNull
    public final LinearLayout containerFourth;

    @NonNull
    public final LinearLayout containerFifth;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout panelLeft;

    @NonNull
    public final RelativeLayout panelRight;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Stores the given views as they are, with no checks. bind is the path that ensures none is
     * null, so a direct caller takes on that guarantee itself.
     */
    public CollapsingListBinding(@NonNull ConstraintLayout coordinator, @NonNull AppBarLayout appBar,
            @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
            @NonNull CoordinatorLayout rootLayout, @NonNull ImageRowBinding2 includedTop,
            @NonNull ImageView imageTopLeft, @NonNull ImageView imageTopRight,
            @NonNull LinearLayout containerFirst, @NonNull LinearLayout containerSecond,
            @NonNull LinearTextBinding includedBottom, @NonNull LinearLayout containerThird,
            @NonNull LinearLayout containerFourth, @NonNull LinearLayout containerFifth,
            @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout panelLeft,
            @NonNull RelativeLayout panelRight, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.rootLayout = rootLayout;
        this.includedTop = includedTop;
        this.imageTopLeft = imageTopLeft;
        this.imageTopRight = imageTopRight;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.includedBottom = includedBottom;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
        this.containerFifth = containerFifth;
        this.recyclerView = recyclerView;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * Returns the coordinator field, the outermost view that inflate produced.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return coordinator;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached; the caller adds it to a hierarchy itself.
     */
    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout params; the root is
     * then added by hand when attachToParent is true. That case needs a non-null parent, because
     * addView is called on it directly. The result always goes through bind, so missing views fail
     * here rather than at first use.
     */
    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collapsing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each lookup writes its id before searching, and a null result breaks out of this block
        // with id still holding it. The code after the block runs only on failure. Lookups run in
        // this order, so when several views are absent only the first is reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.back_btn;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }
            id = R.id.back_btn1;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }
            id = R.id.coordinator_layout;
            CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Included layouts are fetched as plain Views and wrapped by their own binding's bind
            // right away, before the remaining lookups run.
            id = R.id.included_top;
            View includedTop = ViewBindings.findChildViewById(rootView, id);
            if (includedTop == null) {
                break missingId;
            }
            ImageRowBinding2 includedTopBinding = ImageRowBinding2.bind(includedTop);
            id = R.id.iv_share;
            ImageView imageTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageTopLeft == null) {
                break missingId;
            }
            id = R.id.iv_share1;
            ImageView imageTopRight = ViewBindings.findChildViewById(rootView, id);
            if (imageTopRight == null) {
                break missingId;
            }
            id = R.id.container_first;
            LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
            if (containerFirst == null) {
                break missingId;
            }
            id = R.id.ll_back_layout1;
            LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
            if (containerSecond == null) {
                break missingId;
            }
            id = R.id.included_bottom;
            View includedBottom = ViewBindings.findChildViewById(rootView, id);
            if (includedBottom == null) {
                break missingId;
            }
            LinearTextBinding includedBottomBinding = LinearTextBinding.bind(includedBottom);
            id = R.id.container_third;
            LinearLayout containerThird = ViewBindings.findChildViewById(rootView, id);
            if (containerThird == null) {
                break missingId;
            }
            id = R.id.ll_right_btn1;
            LinearLayout containerFourth = ViewBindings.findChildViewById(rootView, id);
            if (containerFourth == null) {
                break missingId;
            }
            id = R.id.container_fifth;
            LinearLayout containerFifth = ViewBindings.findChildViewById(rootView, id);
            if (containerFifth == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.panel_left;
            RelativeLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
            if (panelLeft == null) {
                break missingId;
            }
            id = R.id.panel_right;
            RelativeLayout panelRight = ViewBindings.findChildViewById(rootView, id);
            if (panelRight == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.value_text5;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }
            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }
            id = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The root cast happens here, so a
            // root of another type surfaces as a ClassCastException rather than the missing-view
            // message.
            return new CollapsingListBinding((ConstraintLayout) rootView, appBar, imageLeft,
                    imageRight, rootLayout, includedTopBinding, imageTopLeft, imageTopRight,
                    containerFirst, containerSecond, includedBottomBinding, containerThird,
                    containerFourth, containerFifth, recyclerView, panelLeft, panelRight, toolbar,
                    collapsingToolbar, textFirst, textSecond, textThird);
        }
        // Turns the failed id into its resource name. Example: if app_bar_layout and back_btn are
        // found but back_btn1 is not, id is R.id.back_btn1 here, and the message ends with a name
        // of the form package:id/back_btn1.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a missing view surfaces at bind time
        // without a checked exception in the signature.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
