/*
 * Gives typed access to the eleven views of R.layout.activity_album: the ConstraintLayout root
 * plus ten children found by id. inflate builds the layout, optionally attaches it, and hands the
 * new root to bind; bind can also be called on an existing tree. bind resolves the ten ids in
 * field order, stops at the first one not found and throws a NullPointerException naming it, and
 * otherwise constructs the binding with the root cast to ConstraintLayout.
 */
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
import com.fenverex.dls.R;

public final class CaseListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound to R.id.rl_department.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Bound to R.id.cl_folder_popup.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Bound to R.id.web_view_page_relativeLayout and typed as ImageView, so the view carrying that
     * id in this layout must be an ImageView or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * Bound to R.id.ll_folder_switch.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * listView and secondListView are separate RecyclerViews, from R.id.rv_folder_list and
     * R.id.list_view4 respectively.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to R.id.phone_text.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Bound to R.id.tv_preview.
     */
    @NonNull
    public final TextView countText;

    /**
     * Bound to R.id.tv_detail as a RelativeLayout; ListItemImageBinding reads the same id as an
     * AppCompatTextView, which works because each binding resolves ids only inside the tree it is
     * given.
     */
    @NonNull
    public final RelativeLayout actionLayout;

    /**
     * Several parameters share a type, so swapping two of them would still compile but point
     * fields at the wrong views.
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root rather than parent; parent only supplies
        // layout params, and attaching happens on the next lines.
        final View root = inflater.inflate(R.layout.activity_album, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseListBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // break jumps past the return to the throw, leaving id at the lookup that failed.
        missingId: {
            id = R.id.rl_department;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, R.id.rl_department);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.cl_folder_popup;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, R.id.cl_folder_popup);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.web_view_page_relativeLayout;
            ImageView avatarImage = ViewBindings.findChildViewById(root, R.id.web_view_page_relativeLayout);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ll_folder_switch;
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_folder_switch);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rv_folder_list;
            RecyclerView listView = ViewBindings.findChildViewById(root, R.id.rv_folder_list);
            if (listView == null) {
                break missingId;
            }

            id = R.id.list_view4;
            RecyclerView secondListView = ViewBindings.findChildViewById(root, R.id.list_view4);
            if (secondListView == null) {
                break missingId;
            }

            id = R.id.tv_album_title;
            TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_album_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, R.id.phone_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView countText = ViewBindings.findChildViewById(root, R.id.tv_preview);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(root, R.id.tv_detail);
            if (actionLayout == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all ten children are found.
            return new CaseListBinding((ConstraintLayout) root, headerLayout, footerLayout, avatarImage, contentLayout, listView, secondListView, titleText, subtitleText, countText, actionLayout);
        }
        // Example: if rv_folder_list is absent, the first four lookups succeed, the fifth sets id
        // to R.id.rv_folder_list and finds null, and the message ends with that id's resource
        // name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
