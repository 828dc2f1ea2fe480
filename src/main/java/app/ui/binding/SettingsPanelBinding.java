/*
 * Gives typed access to the settings_panel layout: ten LinearLayout items and two divider views
 * under a LinearLayout root. The inflate overloads build the layout and pass its root to bind,
 * which looks the twelve children up by id in order and, at the first absent one, throws with that
 * view's resource name. Callers then use the public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class SettingsPanelBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout itemOne;
    public final LinearLayout itemTwo;
    public final LinearLayout itemThree;
    public final LinearLayout itemFour;
    public final LinearLayout itemFive;
    public final LinearLayout itemSix;
    public final LinearLayout itemSeven;
    public final LinearLayout itemEight;
    public final LinearLayout itemNine;
    public final LinearLayout itemTen;
    /**
     * Filled from the bottom_divider id rather than an id named after the field, so changes to
     * bottom_divider in the layout affect this field.
     */
    public final View dividerOne;
    public final View dividerTwo;

    /**
     * Ten LinearLayout parameters in a row are passed positionally by bind; swapping two of them
     * still compiles and silently binds the wrong items, so any reordering here must be mirrored
     * in bind.
     */
    public SettingsPanelBinding(LinearLayout root, LinearLayout itemOne, LinearLayout itemTwo,
            LinearLayout itemThree, LinearLayout itemFour, LinearLayout itemFive, LinearLayout itemSix,
            LinearLayout itemSeven, LinearLayout itemEight, LinearLayout itemNine, LinearLayout itemTen, View dividerOne,
            View dividerTwo) {
        this.root = root;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout parameters and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false gives the root layout parameters suited to that parent,
        // yet returns the layout's own root for bind instead of the parent.
        View root = inflater.inflate(R.layout.settings_panel, parent, false);
        // When attachToParent is true the parent must not be null, or addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsPanelBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // A null lookup breaks out of this block, skipping the return, so the code after it runs
        // only for a missing view.
        missingId: {
            id = R.id.item_one;
            LinearLayout itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.item_two;
            LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }

            id = R.id.item_three;
            LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }

            id = R.id.item_four;
            LinearLayout itemFour = ViewBindings.findChildViewById(rootView, id);
            if (itemFour == null) {
                break missingId;
            }

            id = R.id.item_five;
            LinearLayout itemFive = ViewBindings.findChildViewById(rootView, id);
            if (itemFive == null) {
                break missingId;
            }

            id = R.id.item_six;
            LinearLayout itemSix = ViewBindings.findChildViewById(rootView, id);
            if (itemSix == null) {
                break missingId;
            }

            id = R.id.item_seven;
            LinearLayout itemSeven = ViewBindings.findChildViewById(rootView, id);
            if (itemSeven == null) {
                break missingId;
            }

            id = R.id.item_eight;
            LinearLayout itemEight = ViewBindings.findChildViewById(rootView, id);
            if (itemEight == null) {
                break missingId;
            }

            id = R.id.item_nine;
            LinearLayout itemNine = ViewBindings.findChildViewById(rootView, id);
            if (itemNine == null) {
                break missingId;
            }

            id = R.id.item_ten;
            LinearLayout itemTen = ViewBindings.findChildViewById(rootView, id);
            if (itemTen == null) {
                break missingId;
            }

            // If this view is absent, the error names bottom_divider, not a name matching the
            // field dividerOne.
            id = R.id.bottom_divider;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SettingsPanelBinding((LinearLayout) rootView, itemOne, itemTwo, itemThree, itemFour,
                    itemFive, itemSix, itemSeven, itemEight, itemNine, itemTen, dividerOne, dividerTwo);
        }
        // Example: if item_seven is missing, id still holds R.id.item_seven, the message ends with
        // id/item_seven, and the five lookups after it are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
