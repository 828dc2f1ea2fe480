/*
 * Holds typed references to the views of the detail_header layout so callers avoid repeated id
 * lookups. The inflate overloads build the view tree from that layout and hand its root to bind,
 * which finds eleven child views by id in a fixed order and stops at the first one that is absent.
 * Callers reach the views through the public final fields, and getRoot returns the LinearLayout
 * that bind cast from the given root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class DetailHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    public final RelativeLayout leftBadge;
    public final RelativeLayout rightBadge;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Stores the views as given without checking them; bind reaches this constructor only after
     * every lookup returned non-null, so direct callers have to supply non-null views themselves.
     */
    public DetailHeaderBinding(LinearLayout root, AppCompatImageView leftImage, AppCompatImageView rightImage,
            LinearLayout leftRow, LinearLayout rightRow, RelativeLayout leftBadge, RelativeLayout rightBadge,
            AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText,
            View topDivider, View bottomDivider) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.leftBadge = leftBadge;
        this.rightBadge = rightBadge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no parent-derived layout parameters and stays
        // unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout parameters suited to that
        // parent while still returning the layout's own root rather than the parent, which bind
        // needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.detail_header, parent, false);
        // When attachToParent is true the parent must not be null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // The labeled block is left by break only when a lookup returns null; the normal path
        // returns from inside it, so the code after the block runs only for a missing view, with
        // id holding that view's id.
        missingId: {
            id = R.id.left_image;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.right_image;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.left_row;
            LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
            if (leftRow == null) {
                break missingId;
            }

            id = R.id.right_row;
            LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
            if (rightRow == null) {
                break missingId;
            }

            id = R.id.left_badge;
            RelativeLayout leftBadge = ViewBindings.findChildViewById(rootView, id);
            if (leftBadge == null) {
                break missingId;
            }

            id = R.id.right_badge;
            RelativeLayout rightBadge = ViewBindings.findChildViewById(rootView, id);
            if (rightBadge == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the given root is some
            // other type, even after every child was found.
            return new DetailHeaderBinding((LinearLayout) rootView, leftImage, rightImage, leftRow, rightRow,
                    leftBadge, rightBadge, titleText, subtitleText, valueText, topDivider, bottomDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // left_badge, for example, is reported with a name ending in id/left_badge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
