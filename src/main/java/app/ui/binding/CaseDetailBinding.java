/*
 * Holds typed references to the fifteen views of R.layout.activity_withdraw, the root plus
 * fourteen children, so callers reach them without repeated id lookups. A caller gets an instance
 * from inflate, which builds the layout and hands the new root to bind, or by calling bind
 * directly on a view tree that already exists. bind looks up the fourteen child ids in a fixed
 * order and passes the found views, with the cast root, to the constructor. The first id it cannot
 * find ends the lookup and is reported by name in a NullPointerException. Every field is final and
 * set once in the constructor, so an instance never changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class CaseDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView backText;

    /**
     * Bound to R.id.content_layout_0302.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText inputEdit;

    /**
     * Bound to R.id.icon_image_0852.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Bound to R.id.right_layout_withdraw.
     */
    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final View dividerOne;

    /**
     * dividerOne comes from R.id.divider_one, while dividerTwo and dividerThree come from
     * R.id.bind_divider_first and R.id.bind_divider_second, so the field numbering is offset by
     * one from those two ids.
     */
    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    public CaseDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView backText, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText inputEdit, @NonNull AppCompatImageView iconImage, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull TitleView titleView, @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
        this.rootLayout = rootLayout;
        this.backText = backText;
        this.contentLayout = contentLayout;
        this.inputEdit = inputEdit;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received as root, which is the view a caller
        // puts on screen or adds to a container.
        return rootLayout;
    }

    @NonNull
    public static CaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout params; with true,
        // inflate would return parent instead of the new root, and bind would then search the
        // wrong tree.
        final View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Each found view is cast to its declared type through the generic return of
     * findChildViewById, so an id that sits on a view of another type fails with
     * ClassCastException rather than with the missing-view message.
     */
    @NonNull
    public static CaseDetailBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Leaving this labelled block by break skips the return and falls through to the throw
        // below, with id still holding the lookup that failed.
        missingId: {
            // Lookups run in field order, so when several views are absent the message names only
            // the first one reached.
            id = R.id.back_text;
            AppCompatTextView backText = ViewBindings.findChildViewById(root, R.id.back_text);
            if (backText == null) {
                break missingId;
            }

            id = R.id.content_layout_0302;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.content_layout_0302);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.input_edit;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(root, R.id.input_edit);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.icon_image_0852;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(root, R.id.icon_image_0852);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(root, R.id.left_layout);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout_withdraw;
            LinearLayout rightLayout = ViewBindings.findChildViewById(root, R.id.right_layout_withdraw);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(root, R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.label_one;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(root, R.id.label_one);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(root, R.id.label_two);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(root, R.id.label_three);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(root, R.id.label_four);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(root, R.id.divider_one);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.bind_divider_first;
            View dividerTwo = ViewBindings.findChildViewById(root, R.id.bind_divider_first);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.bind_divider_second;
            View dividerThree = ViewBindings.findChildViewById(root, R.id.bind_divider_second);
            if (dividerThree == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all fourteen children were found; a
            // root of another type throws ClassCastException here.
            return new CaseDetailBinding((ConstraintLayout) root, backText, contentLayout, inputEdit, iconImage, leftLayout, rightLayout, titleView, labelOne, labelTwo, labelThree, labelFour, dividerOne, dividerTwo, dividerThree);
        }
        // Example: if the layout lacks label_three, the nine lookups before it succeed, id is left
        // at R.id.label_three, and getResourceName turns it into a full resource name ending in
        // id/label_three for the message.
        String missingId = root.getResources().getResourceName(id);
        // Throwing here instead of returning means bind never returns a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
