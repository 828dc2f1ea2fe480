/*
 * Binds fourteen references for the user_info_layout resource: two circular images, divider views,
 * a button row, a list and six text views under a ConstraintLayout root. inflate creates the tree
 * and hands its root to bind. bind looks up each required child by ID in a fixed order and throws
 * a NullPointerException naming the first one absent. Unlike the child fields, contentLayout is
 * not looked up but set to the root itself, so two fields share one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.DividerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout/user_info_layout.xml.
 */
public final class UserProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Filled from the view with ID iv_avatar; badgeImage comes from iv_badge, both as
     * CircleImageView.
     */
    public final CircleImageView avatarImage;
    public final CircleImageView badgeImage;
    public final View separator;
    /**
     * Filled from the view with ID divider, typed as DividerView; separator is a plain View from
     * view_separator.
     */
    public final DividerView divider;
    public final LinearLayout buttonRow;
    public final RecyclerView recyclerView;
    /**
     * Refers to the same object as rootView, so changes made through either field affect the same
     * view.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView countText;
    public final AppCompatTextView statusText;
    /**
     * Filled from the view with ID tv_info.
     */
    public final AppCompatTextView infoText;

    /**
     * Assigns each reference unchecked; bind supplies only views it found, plus the root twice.
     */
    public UserProfileBinding(ConstraintLayout rootView,
                              CircleImageView avatarImage,
                              CircleImageView badgeImage,
                              View separator,
                              DividerView divider,
                              LinearLayout buttonRow,
                              RecyclerView recyclerView,
                              ConstraintLayout contentLayout,
                              AppCompatTextView nameText,
                              AppCompatTextView titleText,
                              AppCompatTextView timeText,
                              AppCompatTextView countText,
                              AppCompatTextView statusText,
                              AppCompatTextView infoText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.separator = separator;
        this.divider = divider;
        this.buttonRow = buttonRow;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.infoText = infoText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left detached without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root for that parent yet
        // return the root itself.
        View root = inflater.inflate(R.layout.user_info_layout, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // Lookups search the root's descendants in order; the first null ends bind and leaves
        // later IDs unchecked.
        int id = R.id.iv_avatar;
        CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_badge;
        CircleImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.view_separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw missingId(rootView, id);
        }

        id = R.id.divider;
        DividerView divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        // The IDs buttonRow and recyclerView are used exactly as named in the resources.
        id = R.id.buttonRow;
        LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
        if (buttonRow == null) {
            throw missingId(rootView, id);
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        // The content layout is the root view itself
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.tv_name;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw missingId(rootView, id);
        }

        // titleText is filled from the view whose ID is textView.
        id = R.id.textView;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_time;
        AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_count;
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_status;
        AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_info;
        AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
            throw missingId(rootView, id);
        }

        // The root was already cast when contentLayout was set, so a root that is not a
        // ConstraintLayout fails there with ClassCastException, after the first six lookups and
        // before the text views are checked.
        return new UserProfileBinding((ConstraintLayout) rootView, avatarImage, badgeImage,
                separator, divider, buttonRow, recyclerView, contentLayout, nameText, titleText,
                timeText, countText, statusText, infoText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
