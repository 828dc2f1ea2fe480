/*
 * Binds R.layout.activity_web_pay_result to six typed fields: the RelativeLayout root and five
 * children found by id. inflate creates the tree and passes its root to bind, which checks the
 * five ids in order and throws a NullPointerException naming the first one absent; otherwise the
 * constructor stores the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class ItemBadgeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bound to R.id.header_layout_121a, a separate RelativeLayout from rootLayout.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Bound to R.id.icon_image_121b; badgeImage is a second ImageView looked up separately under
     * R.id.badge_image.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Bound to R.id.title_text_121d.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound to R.id.footer_layout_121e and typed as LinearLayout, unlike the RelativeLayout
     * header.
     */
    @NonNull
    public final LinearLayout footerLayout;

    public ItemBadgeBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout headerLayout, @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull TextView titleText, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always gets the layout's own root; a parent, when given, only
        // supplies layout params.
        final View root = inflater.inflate(R.layout.activity_web_pay_result, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Any failed lookup breaks out here to the throw, keeping id as the id that failed.
        missingId: {
            id = R.id.header_layout_121a;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(root, R.id.header_layout_121a);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.icon_image_121b;
            ImageView iconImage = ViewBindings.findChildViewById(root, R.id.icon_image_121b);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(root, R.id.badge_image);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.title_text_121d;
            TextView titleText = ViewBindings.findChildViewById(root, R.id.title_text_121d);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.footer_layout_121e;
            LinearLayout footerLayout = ViewBindings.findChildViewById(root, R.id.footer_layout_121e);
            if (footerLayout == null) {
                break missingId;
            }

            // Casting root to RelativeLayout throws ClassCastException if the tree passed to bind
            // has another root type.
            return new ItemBadgeBinding((RelativeLayout) root, headerLayout, iconImage, badgeImage, titleText, footerLayout);
        }
        // Example: a tree holding only header_layout_121a and icon_image_121b stops at the third
        // lookup and reports R.id.badge_image.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
