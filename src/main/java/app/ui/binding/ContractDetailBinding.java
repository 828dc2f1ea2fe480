/*
 * Holds typed references to the views of the contract_detail layout, so callers reach them without
 * their own lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each of the 32 required child views by id in a fixed order, and builds the binding only
 * if every one is found. The first absent id stops the search and is reported by resource name in
 * a NullPointerException, so an instance never has an unset field. The root must itself be a
 * ConstraintLayout, because bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.ConstractDetailItemView;
import com.fenverex.dls.widget.TitleView;

public final class ContractDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind passes it in through a cast, and getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each of the nineteen detailItemN fields is filled from the id R.id.detailItem_N: the
     * resource name has an underscore and the field name has none. They are declared here by name
     * rather than by number, so detailItem10 sits right after detailItem1.
     */
    @NonNull
    public final ConstractDetailItemView detailItem1;

    @NonNull
    public final ConstractDetailItemView detailItem10;

    @NonNull
    public final ConstractDetailItemView detailItem11;

    @NonNull
    public final ConstractDetailItemView detailItem12;

    @NonNull
    public final ConstractDetailItemView detailItem13;

    @NonNull
    public final ConstractDetailItemView detailItem14;

    @NonNull
    public final ConstractDetailItemView detailItem15;

    @NonNull
    public final ConstractDetailItemView detailItem16;

    @NonNull
    public final ConstractDetailItemView detailItem17;

    @NonNull
    public final ConstractDetailItemView detailItem18;

    @NonNull
    public final ConstractDetailItemView detailItem19;

    @NonNull
    public final ConstractDetailItemView detailItem2;

    @NonNull
    public final ConstractDetailItemView detailItem3;

    @NonNull
    public final ConstractDetailItemView detailItem4;

    @NonNull
    public final ConstractDetailItemView detailItem5;

    @NonNull
    public final ConstractDetailItemView detailItem6;

    @NonNull
    public final ConstractDetailItemView detailItem7;

    @NonNull
    public final ConstractDetailItemView detailItem8;

    @NonNull
    public final ConstractDetailItemView detailItem9;

    /**
     * Filled from R.id.divider and typed only as View, so bind carries it in the plain local view
     * rather than in a typed local.
     */
    @NonNull
    public final View divider;

    /**
     * Filled from R.id.image.
     */
    @NonNull
    public final AppCompatImageView image;

    /**
     * listOne, listTwo and listThree come from the ids of the same names; nothing here sets an
     * adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listTwo;

    /**
     * The four section fields come from R.id.sectionOne through R.id.sectionFour.
     */
    @NonNull
    public final LinearLayout sectionFour;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final LinearLayout sectionTwo;

    /**
     * Filled from R.id.titleView, an id that TitleListBinding and WisdomSearchBinding also look up
     * within their own roots.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * The three text fields come from R.id.textOne, R.id.textTwo and R.id.textThree.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * Takes the views in a different order from the field declarations: the nineteen detail items
     * by number, then image, sections, lists, titleView, texts and finally divider. Many
     * parameters share a type, so a call with two of them swapped still compiles; bind's argument
     * list is the one place that must stay in step with this order.
     */
    public ContractDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstractDetailItemView detailItem1, @NonNull ConstractDetailItemView detailItem2,
        @NonNull ConstractDetailItemView detailItem3, @NonNull ConstractDetailItemView detailItem4,
        @NonNull ConstractDetailItemView detailItem5, @NonNull ConstractDetailItemView detailItem6,
        @NonNull ConstractDetailItemView detailItem7, @NonNull ConstractDetailItemView detailItem8,
        @NonNull ConstractDetailItemView detailItem9, @NonNull ConstractDetailItemView detailItem10,
        @NonNull ConstractDetailItemView detailItem11,
        @NonNull ConstractDetailItemView detailItem12,
        @NonNull ConstractDetailItemView detailItem13,
        @NonNull ConstractDetailItemView detailItem14,
        @NonNull ConstractDetailItemView detailItem15,
        @NonNull ConstractDetailItemView detailItem16,
        @NonNull ConstractDetailItemView detailItem17,
        @NonNull ConstractDetailItemView detailItem18,
        @NonNull ConstractDetailItemView detailItem19, @NonNull AppCompatImageView image,
        @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
        @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour,
        @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo,
        @NonNull RecyclerView listThree, @NonNull TitleView titleView,
        @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
        @NonNull AppCompatTextView textThree, @NonNull View divider) {
        // Only stores references: no view is inflated, searched or changed here, and nothing
        // checks that the given views are children of rootView.
        this.rootView = rootView;
        this.detailItem1 = detailItem1;
        this.detailItem2 = detailItem2;
        this.detailItem3 = detailItem3;
        this.detailItem4 = detailItem4;
        this.detailItem5 = detailItem5;
        this.detailItem6 = detailItem6;
        this.detailItem7 = detailItem7;
        this.detailItem8 = detailItem8;
        this.detailItem9 = detailItem9;
        this.detailItem10 = detailItem10;
        this.detailItem11 = detailItem11;
        this.detailItem12 = detailItem12;
        this.detailItem13 = detailItem13;
        this.detailItem14 = detailItem14;
        this.detailItem15 = detailItem15;
        this.detailItem16 = detailItem16;
        this.detailItem17 = detailItem17;
        this.detailItem18 = detailItem18;
        this.detailItem19 = detailItem19;
        this.image = image;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.titleView = titleView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build LayoutParams from the root's
        // layout_width and layout_height, so whoever later adds the root supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build LayoutParams from the root's
        // layout attributes; attaching is done by addView below instead. Passing attachToParent
        // true with a null parent therefore ends in a NullPointerException at parent.addView.
        View root = inflater.inflate(R.layout.contract_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so an inflated layout missing a required id fails exactly
        // as a view passed to bind directly would.
        return bind(root);
    }

    @NonNull
    public static ContractDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it still holds the id being looked up when a
        // break leaves the block.
        int id;
        // Each lookup first writes its id, then breaks out of this block on null. The code after
        // the block runs only after such a break, because the success path returns from inside.
        // Example: if detailItem_1 through detailItem_4 are found but detailItem_5 is not, id
        // holds R.id.detailItem_5 at the break, and the message names that id.
        missingId: {
            // Declared ahead of all lookups so the final divider lookup, which needs a plain View,
            // can reuse it.
            View view;
            id = R.id.detailItem_1;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when none has the id. Its generic return type lets the
            // result go straight into a typed local.
            ConstractDetailItemView detailItem1 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem1 == null) {
                break missingId;
            }

            id = R.id.detailItem_2;
            ConstractDetailItemView detailItem2 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem2 == null) {
                break missingId;
            }

            id = R.id.detailItem_3;
            ConstractDetailItemView detailItem3 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem3 == null) {
                break missingId;
            }

            id = R.id.detailItem_4;
            ConstractDetailItemView detailItem4 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem4 == null) {
                break missingId;
            }

            id = R.id.detailItem_5;
            ConstractDetailItemView detailItem5 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem5 == null) {
                break missingId;
            }

            id = R.id.detailItem_6;
            ConstractDetailItemView detailItem6 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem6 == null) {
                break missingId;
            }

            id = R.id.detailItem_7;
            ConstractDetailItemView detailItem7 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem7 == null) {
                break missingId;
            }

            id = R.id.detailItem_8;
            ConstractDetailItemView detailItem8 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem8 == null) {
                break missingId;
            }

            id = R.id.detailItem_9;
            ConstractDetailItemView detailItem9 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem9 == null) {
                break missingId;
            }

            id = R.id.detailItem_10;
            ConstractDetailItemView detailItem10 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem10 == null) {
                break missingId;
            }

            id = R.id.detailItem_11;
            ConstractDetailItemView detailItem11 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem11 == null) {
                break missingId;
            }

            id = R.id.detailItem_12;
            ConstractDetailItemView detailItem12 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem12 == null) {
                break missingId;
            }

            id = R.id.detailItem_13;
            ConstractDetailItemView detailItem13 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem13 == null) {
                break missingId;
            }

            id = R.id.detailItem_14;
            ConstractDetailItemView detailItem14 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem14 == null) {
                break missingId;
            }

            id = R.id.detailItem_15;
            ConstractDetailItemView detailItem15 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem15 == null) {
                break missingId;
            }

            id = R.id.detailItem_16;
            ConstractDetailItemView detailItem16 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem16 == null) {
                break missingId;
            }

            id = R.id.detailItem_17;
            ConstractDetailItemView detailItem17 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem17 == null) {
                break missingId;
            }

            id = R.id.detailItem_18;
            ConstractDetailItemView detailItem18 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem18 == null) {
                break missingId;
            }

            id = R.id.detailItem_19;
            ConstractDetailItemView detailItem19 = ViewBindings.findChildViewById(rootView, id);
            if (detailItem19 == null) {
                break missingId;
            }

            // From here the order is image, sections, lists, title, texts and divider; this order
            // only decides which id is named when several are absent.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.sectionOne;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.sectionTwo;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.sectionThree;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.sectionFour;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.listOne;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = R.id.listTwo;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = R.id.listThree;
            RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.textOne;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.divider;
            // The divider is accepted as any View type, since the local is plain View.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, so any other root type throws
            // ClassCastException here, after every child lookup has succeeded. Arguments follow
            // the constructor's parameter order, with the divider passed last as view.
            return new ContractDetailBinding((ConstraintLayout) rootView, detailItem1, detailItem2,
                detailItem3, detailItem4, detailItem5, detailItem6, detailItem7, detailItem8,
                detailItem9, detailItem10, detailItem11, detailItem12, detailItem13, detailItem14,
                detailItem15, detailItem16, detailItem17, detailItem18, detailItem19, image,
                sectionOne, sectionTwo, sectionThree, sectionFour, listOne, listTwo, listThree,
                titleView, textOne, textTwo, textThree, view);
        }
        // getResourceName turns the numeric id into its full resource name for the message; id
        // here is always the one whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to handle a missing view must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
