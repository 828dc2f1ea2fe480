/*
 * Gives typed access to the views of the activity_my_info layout: a ConstraintLayout root, an
 * inner ConstraintLayout, two image views, nine MyInfoItemView rows and a TitleView. inflate
 * builds the tree and delegates to bind. bind checks each of the thirteen ids in turn and returns
 * a filled holder, or throws naming the first id that is absent. The final fields fix one instance
 * to one inflated tree. getRoot exposes the root ConstraintLayout for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.MyInfoItemView;
import com.fenverex.dls.widget.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InfoItemsBinding implements ViewBinding {
    /**
     * The root, taken from the view passed to bind. It is a different object from contentLayout
     * even though both are ConstraintLayouts.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    /**
     * Filled from the close_icon id, so this field and the id in the layout must be renamed
     * together if either changes.
     */
    public final AppCompatImageView iconImage;

    /**
     * The nine info rows are separate MyInfoItemView instances, each bound to its own id in the
     * order first through ninth.
     */
    public final com.fenverex.dls.widget.MyInfoItemView firstInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView secondInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView thirdInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView fourthInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView fifthInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView sixthInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView seventhInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView eighthInfoItem;

    public final com.fenverex.dls.widget.MyInfoItemView ninthInfoItem;

    public final com.fenverex.dls.widget.TitleView titleBar;

    /**
     * Thirteen parameters share the MyInfoItemView type, so their positions alone decide which row
     * lands in which field. bind passes them in the same first-to-ninth order.
     */
    public InfoItemsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull de.hdodenhof.circleimageview.CircleImageView avatarImage,
            @NonNull AppCompatImageView iconImage,
            @NonNull com.fenverex.dls.widget.MyInfoItemView firstInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView secondInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView thirdInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView fourthInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView fifthInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView sixthInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView seventhInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView eighthInfoItem,
            @NonNull com.fenverex.dls.widget.MyInfoItemView ninthInfoItem,
            @NonNull com.fenverex.dls.widget.TitleView titleBar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.firstInfoItem = firstInfoItem;
        this.secondInfoItem = secondInfoItem;
        this.thirdInfoItem = thirdInfoItem;
        this.fourthInfoItem = fourthInfoItem;
        this.fifthInfoItem = fifthInfoItem;
        this.sixthInfoItem = sixthInfoItem;
        this.seventhInfoItem = seventhInfoItem;
        this.eighthInfoItem = eighthInfoItem;
        this.ninthInfoItem = ninthInfoItem;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same ConstraintLayout that bind received, not contentLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InfoItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoItemsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the activity_my_info layout with attachToRoot false, so the returned view is that
        // layout's root whether or not a parent is given.
        View root = inflater.inflate(R.layout.activity_my_info, parent, false);
        if (attachToParent) {
            // A null parent is reached here only if attachToParent is true, so the two arguments
            // have to agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoItemsBinding bind(@NonNull View rootView) {
        // Updated ahead of every lookup. The value left when the block is exited by break is the
        // id that failed.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.content_layout_0304;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image_0813;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The lookup type is AppCompatImageView. A view of a different class at close_icon
            // throws ClassCastException on this assignment instead of falling through to the error
            // below.
            id = R.id.close_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.first_info_item;
            MyInfoItemView firstInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoItem == null) {
                break missingId;
            }

            id = R.id.second_info_item;
            MyInfoItemView secondInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoItem == null) {
                break missingId;
            }

            id = R.id.third_info_item;
            MyInfoItemView thirdInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdInfoItem == null) {
                break missingId;
            }

            id = R.id.fourth_info_item;
            MyInfoItemView fourthInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthInfoItem == null) {
                break missingId;
            }

            id = R.id.fifth_info_item;
            MyInfoItemView fifthInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthInfoItem == null) {
                break missingId;
            }

            id = R.id.sixth_info_item;
            MyInfoItemView sixthInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthInfoItem == null) {
                break missingId;
            }

            id = R.id.seventh_info_item;
            MyInfoItemView seventhInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (seventhInfoItem == null) {
                break missingId;
            }

            id = R.id.eighth_info_item;
            MyInfoItemView eighthInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (eighthInfoItem == null) {
                break missingId;
            }

            id = R.id.ninth_info_item;
            MyInfoItemView ninthInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (ninthInfoItem == null) {
                break missingId;
            }

            // titleBar is checked last. A layout missing both title_view and an earlier row
            // reports only the earlier row's id.
            id = R.id.title_view;
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. It fails with
            // ClassCastException otherwise, after all lookups have passed.
            return new InfoItemsBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
                    iconImage, firstInfoItem, secondInfoItem, thirdInfoItem, fourthInfoItem,
                    fifthInfoItem, sixthInfoItem, seventhInfoItem, eighthInfoItem, ninthInfoItem,
                    titleBar);
        }
        // With contentLayout and avatarImage found but close_icon absent, id still holds
        // R.id.close_icon, and the message ends with id/close_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
