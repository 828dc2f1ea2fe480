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

import com.fenverex.dls.widget.TitleView;

/**
 * Binds a ConstraintLayout root with fifteen child views: an input, an icon, two side layouts, a
 * title bar, five text views and three dividers. bind() builds an instance only when every one
 * exists.
 */
public final class CaseDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView backText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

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

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Assigns the views without any check. Several neighbouring parameters share a type, so
     * swapped arguments still compile and bind the wrong views.
     */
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
        return rootLayout;
    }

    @NonNull
    public static CaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes go unresolved and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root proper LayoutParams. Attaching is a separate step so inflate
        // returns the layout root that bind() casts.
        final View root = inflater.inflate(2131493073, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseDetailBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Lookups run in this order, and any failure jumps straight to the throw. A layout missing
        // several views reports only the first.
        missingId: {
            id = 2131296570;
            AppCompatTextView backText = ViewBindings.findChildViewById(root, 2131296570);
            if (backText == null) {
                break missingId;
            }

            id = 2131297026;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131297026);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297512;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(root, 2131297512);
            if (inputEdit == null) {
                break missingId;
            }

            id = 2131298386;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(root, 2131298386);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298649;
            LinearLayout leftLayout = ViewBindings.findChildViewById(root, 2131298649);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131298764;
            LinearLayout rightLayout = ViewBindings.findChildViewById(root, 2131298764);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131300037;
            TitleView titleView = ViewBindings.findChildViewById(root, 2131300037);
            if (titleView == null) {
                break missingId;
            }

            // labelOne to labelFour are all AppCompatTextView, so crossed ids raise no error and
            // only show up as text in the wrong place.
            id = 2131300078;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(root, 2131300078);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131300290;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(root, 2131300290);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131300428;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(root, 2131300428);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131300461;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(root, 2131300461);
            if (labelFour == null) {
                break missingId;
            }

            // The dividers are plain View, so their class is never checked.
            id = 2131300761;
            View dividerOne = ViewBindings.findChildViewById(root, 2131300761);
            if (dividerOne == null) {
                break missingId;
            }

            id = 2131300781;
            View dividerTwo = ViewBindings.findChildViewById(root, 2131300781);
            if (dividerTwo == null) {
                break missingId;
            }

            id = 2131300788;
            View dividerThree = ViewBindings.findChildViewById(root, 2131300788);
            if (dividerThree == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout root is a ConstraintLayout.
            return new CaseDetailBinding((ConstraintLayout) root, backText, contentLayout, inputEdit, iconImage, leftLayout, rightLayout, titleView, labelOne, labelTwo, labelThree, labelFour, dividerOne, dividerTwo, dividerThree);
        }
        // The name lookup uses the root's own resources, so the message shows the entry name
        // instead of the raw number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
