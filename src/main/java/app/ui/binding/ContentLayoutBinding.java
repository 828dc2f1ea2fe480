/*
 * Holds typed references to thirty child views of the content_layout layout plus its
 * RelativeLayout root, so callers reach them through fields instead of repeated lookups. The
 * inflate overloads create the view tree and pass it to bind. bind resolves every child by id in a
 * fixed sequence and constructs the holder only if all thirty are present; otherwise it throws
 * with the resource name of the first absent id. The fields are final, so an instance always
 * reflects the single tree it was built from. The layout's three RecyclerViews and other
 * containers are exposed as-is, and configuring them is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentLayoutBinding implements ViewBinding {
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Typed as plain View, so any view class may sit at header_view without breaking bind.
     */
    public final android.view.View headerView;

    public final android.widget.LinearLayout topLayout;

    public final android.widget.LinearLayout leftLayout;

    public final android.widget.LinearLayout rightLayout;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    /**
     * One of three RecyclerViews here, along with gridList and secondList. Each has its own id and
     * must get its own layout manager and adapter from the caller.
     */
    public final RecyclerView listView;

    public final android.widget.LinearLayout footerLayout;

    public final TextView subtitleText;

    public final TextView captionText;

    public final android.widget.LinearLayout bodyLayout;

    public final android.widget.RelativeLayout actionLayout;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.RelativeLayout searchLayout;

    public final EditText searchInput;

    public final android.widget.LinearLayout filterLayout;

    /**
     * avatarImage and avatarView are two separate circular image views with different ids. Writing
     * to one leaves the other unchanged.
     */
    public final CircleImageView avatarImage;

    public final TextView nameText;

    public final android.widget.ImageView iconImage;

    public final android.widget.LinearLayout tagLayout;

    public final TextView valueText;

    public final TextView detailText;

    public final android.widget.LinearLayout extraLayout;

    public final TextView infoText;

    public final android.widget.LinearLayout itemLayout;

    public final CircleImageView avatarView;

    public final RecyclerView gridList;

    public final android.widget.LinearLayout bottomLayout;

    public final RecyclerView secondList;

    public final TextView footerText;

    /**
     * There are thirty-one positional parameters, and many share a type: there are eleven
     * LinearLayouts and eight TextViews. Swapping two arguments of the same type still compiles
     * but silently binds the wrong view, so the argument order in bind must match this list
     * exactly.
     */
    public ContentLayoutBinding(
            @NonNull android.widget.RelativeLayout rootLayout,
            @NonNull android.view.View headerView,
            @NonNull android.widget.LinearLayout topLayout,
            @NonNull android.widget.LinearLayout leftLayout,
            @NonNull android.widget.LinearLayout rightLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull RecyclerView listView,
            @NonNull android.widget.LinearLayout footerLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView captionText,
            @NonNull android.widget.LinearLayout bodyLayout,
            @NonNull android.widget.RelativeLayout actionLayout,
            @NonNull android.widget.LinearLayout contentLayout,
            @NonNull android.widget.RelativeLayout searchLayout,
            @NonNull EditText searchInput,
            @NonNull android.widget.LinearLayout filterLayout,
            @NonNull CircleImageView avatarImage,
            @NonNull TextView nameText,
            @NonNull android.widget.ImageView iconImage,
            @NonNull android.widget.LinearLayout tagLayout,
            @NonNull TextView valueText,
            @NonNull TextView detailText,
            @NonNull android.widget.LinearLayout extraLayout,
            @NonNull TextView infoText,
            @NonNull android.widget.LinearLayout itemLayout,
            @NonNull CircleImageView avatarView,
            @NonNull RecyclerView gridList,
            @NonNull android.widget.LinearLayout bottomLayout,
            @NonNull RecyclerView secondList,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.topLayout = topLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.bodyLayout = bodyLayout;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.filterLayout = filterLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.tagLayout = tagLayout;
        this.valueText = valueText;
        this.detailText = detailText;
        this.extraLayout = extraLayout;
        this.infoText = infoText;
        this.itemLayout = itemLayout;
        this.avatarView = avatarView;
        this.gridList = gridList;
        this.bottomLayout = bottomLayout;
        this.secondList = secondList;
        this.footerText = footerText;
    }

    /**
     * Covariant override: returns RelativeLayout rather than View, matching the cast performed in
     * bind.
     */
    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is supplied. The parent only shapes layout
        // params here, which keeps the returned view as the layout root that bind expects.
        View root = inflater.inflate(R.layout.content_layout, parent, false);
        // The only place parent is used directly, so callers passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break, it is exactly the id that came
        // back null, which the error message below relies on.
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // The target type is View, so this step fails only when nothing with this id exists
            // under rootView, never because of a view's class.
            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.left_layout_card_step;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.header_layout_card_step;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.title_text_card_step;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_view;
            // findChildViewById is generic and takes its type from this assignment. A view of
            // another class at list_view would throw ClassCastException here instead of returning
            // null and reaching the error below.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.footer_layout_card_step;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text_card_step;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.body_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.action_layout;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.content_layout_card_step;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.search_layout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_input_card_step;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image_card_step;
            // The declared types of these lookups must match the fields they fill. Changing the
            // widget class in the layout without changing it here fails at this assignment, not at
            // compile time.
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.icon_image_card_step;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tag_layout_card_step;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.extra_layout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.grid_list;
            RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
            if (gridList == null) {
                break missingId;
            }

            // Later lookups run only if every earlier one succeeded, so a missing bottom_layout is
            // reported only when all views before it were found.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root class
            // throws ClassCastException after all thirty lookups have already succeeded.
            return new ContentLayoutBinding((RelativeLayout) rootView, headerView, topLayout,
                    leftLayout, rightLayout, headerLayout, titleText, listView, footerLayout,
                    subtitleText, captionText, bodyLayout, actionLayout, contentLayout, searchLayout,
                    searchInput, filterLayout, avatarImage, nameText, iconImage, tagLayout,
                    valueText, detailText, extraLayout, infoText, itemLayout, avatarView, gridList,
                    bottomLayout, secondList, footerText);
        }
        // Turns the leftover id into its resource name, so the NullPointerException tells which
        // layout entry is missing rather than showing a bare integer. Only the first missing id is
        // named, even if later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
