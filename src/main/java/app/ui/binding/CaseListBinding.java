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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one inflated layout. Every field is non-null because bind() builds an
 * instance only after every required child has been found.
 */
public final class CaseListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout actionLayout;

    /**
     * Stores the views exactly as given and checks none of them. Callers that skip bind() must
     * keep the non-null contract themselves.
     */
    public CaseListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout, @NonNull ImageView avatarImage, @NonNull LinearLayout contentLayout, @NonNull RecyclerView listView, @NonNull RecyclerView secondListView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull RelativeLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.secondListView = secondListView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionLayout = actionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to give the root matching LayoutParams. Attaching stays false
        // so inflate returns the layout root, which bind() casts, rather than the parent.
        final View root = inflater.inflate(2131492898, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseListBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // A failed lookup breaks out past the return to the throw below, so only the first absent
        // view in this order is reported.
        missingId: {
            id = 2131297029;
            // The result takes the type of the variable it is assigned to. A view of another class
            // under this id throws ClassCastException here, not the missing-view exception.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, 2131297029);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131297057;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, 2131297057);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131298436;
            ImageView avatarImage = ViewBindings.findChildViewById(root, 2131298436);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131298647;
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, 2131298647);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131299543;
            RecyclerView listView = ViewBindings.findChildViewById(root, 2131299543);
            if (listView == null) {
                break missingId;
            }

            id = 2131299547;
            RecyclerView secondListView = ViewBindings.findChildViewById(root, 2131299547);
            if (secondListView == null) {
                break missingId;
            }

            id = 2131300077;
            TextView titleText = ViewBindings.findChildViewById(root, 2131300077);
            if (titleText == null) {
                break missingId;
            }

            id = 2131300125;
            TextView subtitleText = ViewBindings.findChildViewById(root, 2131300125);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131300319;
            TextView countText = ViewBindings.findChildViewById(root, 2131300319);
            if (countText == null) {
                break missingId;
            }

            id = 2131300446;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(root, 2131300446);
            if (actionLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the layout's root must itself be a
            // ConstraintLayout.
            return new CaseListBinding((ConstraintLayout) root, headerLayout, footerLayout, avatarImage, contentLayout, listView, secondListView, titleText, subtitleText, countText, actionLayout);
        }
        // Turns the failing id into its full resource name (package:type/entry) for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
