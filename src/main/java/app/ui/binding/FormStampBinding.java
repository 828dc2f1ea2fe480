/*
 * Binds the form_stamp layout to typed fields. inflate builds the tree from R.layout.form_stamp
 * and hands its root to bind, which finds each required descendant by resource id and passes the
 * results to the constructor. bind can also be called directly on a tree inflated elsewhere, as
 * long as its root is a LinearLayout that holds every listed id. The object only holds references,
 * each assigned once, and keeps no other state. A missing view stops binding with a
 * NullPointerException naming the first id not found, and a root of another type fails with a
 * ClassCastException at the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;

public final class FormStampBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; rightPanel refers to this same
     * object.
     */
    @NonNull public final LinearLayout rootLayout;
    /**
     * Ten stamp views, each found by its own id from stamp_one to stamp_ten; they are separate
     * references, and nothing here indexes them as a group.
     */
    @NonNull public final FormStampView stampOne;
    @NonNull public final FormStampView stampTwo;
    @NonNull public final FormStampView stampThree;
    @NonNull public final FormStampView stampFour;
    @NonNull public final FormStampView stampFive;
    @NonNull public final FormStampView stampSix;
    @NonNull public final FormStampView stampSeven;
    @NonNull public final FormStampView stampEight;
    @NonNull public final FormStampView stampNine;
    @NonNull public final FormStampView stampTen;
    /**
     * leftPanel and centerPanel are found by id, but rightPanel is not: bind assigns it the root
     * view itself, so rightPanel == rootLayout.
     */
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout centerPanel;
    @NonNull public final LinearLayout rightPanel;
    /**
     * The RecyclerView is bound as found, and this class attaches no adapter to it.
     */
    @NonNull public final RecyclerView itemList;
    @NonNull public final AppCompatTextView footerText;

    /**
     * Stores the references as given without checking them; bind is the path that makes sure each
     * one was actually found.
     */
    public FormStampBinding(@NonNull LinearLayout rootLayout, @NonNull FormStampView stampOne, @NonNull FormStampView stampTwo, @NonNull FormStampView stampThree, @NonNull FormStampView stampFour, @NonNull FormStampView stampFive, @NonNull FormStampView stampSix, @NonNull FormStampView stampSeven, @NonNull FormStampView stampEight, @NonNull FormStampView stampNine, @NonNull FormStampView stampTen, @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel, @NonNull LinearLayout rightPanel, @NonNull RecyclerView itemList, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.stampOne = stampOne;
        this.stampTwo = stampTwo;
        this.stampThree = stampThree;
        this.stampFour = stampFour;
        this.stampFive = stampFive;
        this.stampSix = stampSix;
        this.stampSeven = stampSeven;
        this.stampEight = stampEight;
        this.stampNine = stampNine;
        this.stampTen = stampTen;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so the root can be used as one
        // without a cast.
        return rootLayout;
    }

    @NonNull
    public static FormStampBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching is false lets the inflater build layout params from the
        // parent without adding the view, so bind gets the layout's own root and not the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.form_stamp, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormStampBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed,
        // while a full pass returns from inside and skips the throw. For example, if stamp_one to
        // stamp_three exist but stamp_four does not, id is R.id.stamp_four at the break and that
        // name is reported.
        missingId: {
            id = R.id.stamp_one;
            FormStampView stampOne = ViewBindings.findChildViewById(rootView, id);
            if (stampOne == null) {
                break missingId;
            }

            id = R.id.stamp_two;
            FormStampView stampTwo = ViewBindings.findChildViewById(rootView, id);
            if (stampTwo == null) {
                break missingId;
            }

            id = R.id.stamp_three;
            FormStampView stampThree = ViewBindings.findChildViewById(rootView, id);
            if (stampThree == null) {
                break missingId;
            }

            id = R.id.stamp_four;
            FormStampView stampFour = ViewBindings.findChildViewById(rootView, id);
            if (stampFour == null) {
                break missingId;
            }

            id = R.id.stamp_five;
            FormStampView stampFive = ViewBindings.findChildViewById(rootView, id);
            if (stampFive == null) {
                break missingId;
            }

            id = R.id.stamp_six;
            FormStampView stampSix = ViewBindings.findChildViewById(rootView, id);
            if (stampSix == null) {
                break missingId;
            }

            id = R.id.stamp_seven;
            FormStampView stampSeven = ViewBindings.findChildViewById(rootView, id);
            if (stampSeven == null) {
                break missingId;
            }

            id = R.id.stamp_eight;
            FormStampView stampEight = ViewBindings.findChildViewById(rootView, id);
            if (stampEight == null) {
                break missingId;
            }

            id = R.id.stamp_nine;
            FormStampView stampNine = ViewBindings.findChildViewById(rootView, id);
            if (stampNine == null) {
                break missingId;
            }

            id = R.id.stamp_ten;
            FormStampView stampTen = ViewBindings.findChildViewById(rootView, id);
            if (stampTen == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.center_panel;
            LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
            if (centerPanel == null) {
                break missingId;
            }

            // Not a lookup: the root is cast and reused, so this step can't report a missing id,
            // but it throws ClassCastException if the root isn't a LinearLayout.
            LinearLayout rightPanel = (LinearLayout) rootView;

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for rootLayout, the
            // same object as rightPanel.
            return new FormStampBinding((LinearLayout) rootView, stampOne, stampTwo, stampThree, stampFour,
                    stampFive, stampSix, stampSeven, stampEight, stampNine, stampTen, leftPanel,
                    centerPanel, rightPanel, itemList, footerText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; the String reuses the label's name, which Java allows because labels and
        // variables are in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
