/*
 * Wraps the search_tags layout: a ConstraintLayout root holding a FluidLayout of tags, an icon and
 * a label. inflate creates the tree and hands it to bind. bind resolves the three children by id,
 * then either returns the holder or throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout;

public final class SearchTagsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Any tag views the caller adds go into this container. The binding only holds the reference
     * and never fills it.
     */
    public final com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout tagLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public SearchTagsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout tagLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.tagLayout = tagLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTagsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching happens in the next step
        // so the returned root is always this layout's own view.
        View root = inflater.inflate(R.layout.search_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTagsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // Checked first, so a missing tag_layout is reported even if the icon and label are
            // absent as well.
            id = R.id.tag_layout;
            FluidLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.icon_image_search_tags;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_text_search_tags;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Fails with ClassCastException if the search_tags root is not a ConstraintLayout.
            return new SearchTagsBinding((ConstraintLayout) rootView, tagLayout, iconImage,
                    labelText);
        }
        // If tag_layout and the icon are found but the label is not, the message names
        // label_text_search_tags.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
