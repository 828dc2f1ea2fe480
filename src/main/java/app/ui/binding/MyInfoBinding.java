/*
 * Wraps the views of the activity_about_us layout: an avatar image, a title view, three dividers,
 * three text views and four MyInfoItemView rows. inflate creates the tree and passes it to bind;
 * bind can also be used alone on a tree that already exists. bind looks up twelve IDs one after
 * another. It stops at the first one missing and throws a NullPointerException naming it, so a
 * built instance never has a field left unset. No state is shared beyond these final references.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.MyInfoItemView;
import com.fenverex.dls.widget.TitleView;

public final class MyInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final View divider;

    /**
     * Bound from R.id.divider4, while divider3 comes from R.id.divider2. Field numbers do not
     * follow ID numbers.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final MyInfoItemView infoName;

    @NonNull
    public final MyInfoItemView infoPhone;

    /**
     * Bound from R.id.fourth_item_view. infoAddress comes from R.id.fifth_item_view.
     */
    @NonNull
    public final MyInfoItemView infoEmail;

    @NonNull
    public final TitleView titleView;

    /**
     * Declared as a plain TextView, unlike tvText2 and tvText3, so bind only needs its view to be
     * a TextView or a subclass of it.
     */
    @NonNull
    public final TextView tvText1;

    /**
     * Bound from R.id.tv_label, not from an ID matching the field name.
     */
    @NonNull
    public final AppCompatTextView tvText2;

    @NonNull
    public final AppCompatTextView tvText3;

    @NonNull
    public final MyInfoItemView infoAddress;

    /**
     * The parameter order must match the single call at the end of bind. Four parameters are
     * MyInfoItemView and three are View, so two swapped arguments would still compile and bind the
     * wrong views.
     */
    public MyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
            @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
            @NonNull MyInfoItemView infoName, @NonNull MyInfoItemView infoPhone,
            @NonNull MyInfoItemView infoEmail, @NonNull TitleView titleView,
            @NonNull TextView tvText1, @NonNull AppCompatTextView tvText2,
            @NonNull AppCompatTextView tvText3, @NonNull MyInfoItemView infoAddress) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.infoName = infoName;
        this.infoPhone = infoPhone;
        this.infoEmail = infoEmail;
        this.titleView = titleView;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.infoAddress = infoAddress;
    }

    /**
     * Returns the root as ConstraintLayout, the same object bind cast when building this instance.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static MyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means a non-null parent only supplies layout params.
        // The view is added by hand only when the caller asks.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInfoBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being searched. A break therefore carries the
        // exact ID that failed out of the block.
        int id;
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Looked up under R.id.divider4 but stored as divider2. Because lookups run in this
            // order, when several views are missing only the first one in this sequence is
            // reported.
            id = R.id.divider4;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.info_name;
            MyInfoItemView infoName = (MyInfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (infoName == null) {
                break missingId;
            }

            id = R.id.info_phone;
            MyInfoItemView infoPhone = (MyInfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (infoPhone == null) {
                break missingId;
            }

            id = R.id.fourth_item_view;
            MyInfoItemView infoEmail = (MyInfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (infoEmail == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView tvText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            AppCompatTextView tvText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.fifth_item_view;
            MyInfoItemView infoAddress = (MyInfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (infoAddress == null) {
                break missingId;
            }

            // This cast throws a ClassCastException when the inflated root is not a
            // ConstraintLayout, even though every child was found.
            return new MyInfoBinding((ConstraintLayout) rootView, avatar, divider, divider2,
                    divider3, infoName, infoPhone, infoEmail, titleView, tvText1, tvText2, tvText3,
                    infoAddress);
        }
        // Example: if avatar and all dividers are found but R.id.info_name is not, id still holds
        // R.id.info_name. The message then ends with that ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
