/*
 * Binds R.layout.item_card, whose root must be a ConstraintLayout, into nine final child-view
 * fields: two images, a LinearLayout, a nested ConstraintLayout, four text views and a plain View.
 * Both inflate overloads end in bind. bind tries each ID in a fixed order, stops at the first
 * absent one and throws NullPointerException with that ID's resource name. A returned binding
 * therefore holds a non-null reference for each field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final AppCompatImageView imageRight;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Typed as plain View, so any view class under R.id.v_line is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Stores the views without checks; only bind verifies they came from the layout.
     */
    public ItemCardBinding2(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageLeft,
            @NonNull AppCompatImageView imageRight, @NonNull LinearLayout container,
            @NonNull ConstraintLayout panel, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView valueText, @NonNull View divider) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.container = container;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps parent to layout parameters only. When
        // attachToParent is true, addView runs on parent, so parent must not be null then.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the ID just tried, and the
        // code after the block throws. The return inside the block is the only way out on success.
        missingId: {
            id = R.id.imageLeft;
            AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.imageRight;
            AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            // The field container is bound from R.id.mainLayout and panel from R.id.myTitle. In
            // this layout, myTitle must be a ConstraintLayout or the assignment throws
            // ClassCastException.
            id = R.id.mainLayout;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.myTitle;
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // titleText, subtitleText, dateText and valueText come from R.id.tv_main_txt,
            // tv_sub_txt, tv_date and tv_value, in that order. If two of them are missing, the
            // error names the earlier one in this sequence.
            id = R.id.tv_main_txt;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_sub_txt;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.v_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ItemCardBinding2((ConstraintLayout) rootView, imageLeft, imageRight, container,
                    panel, titleText, subtitleText, dateText, valueText, divider);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
