/*
 * Gives typed access to the text_icon_item layout: an icon, a LinearLayout content container and
 * three text views under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind requires all five children and either returns the holder or throws, naming the first id it
 * could not resolve. The fields are final, so one instance serves exactly one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class TextIconItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;

    /**
     * Bound to the text_icon_content id, separate from the three text views, which bind looks up
     * independently.
     */
    public final android.widget.LinearLayout contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public TextIconItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull android.widget.LinearLayout contentLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView detailText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextIconItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching. The next step adds the view only when asked, and needs a
        // non-null parent on that path.
        View root = inflater.inflate(R.layout.text_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextIconItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // Lookups run icon, container, title, subtitle, detail. This sequence decides which id
            // is reported when more than one is missing.
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.text_icon_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The detail text is bound from tv_detail, so renaming either the field or the id does
            // not update the other.
            id = R.id.tv_detail;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed. Otherwise
            // ClassCastException is thrown after all five lookups have passed.
            return new TextIconItemBinding((ConstraintLayout) rootView, iconImage, contentLayout,
                    titleText, subtitleText, detailText);
        }
        // The leftover id becomes a readable name such as one ending in id/title_text. The check
        // throws NullPointerException instead of returning a partly filled holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
