/*
 * Gives typed access to eleven views of the linear_list_layout resource, whose root is a
 * LinearLayout holding an image and several text views. inflate creates the tree and passes its
 * root to bind. bind resolves the ten required children in a fixed order, stops at the first ID it
 * cannot find and throws a NullPointerException naming that ID. Every field is final, so one
 * instance stays bound to a single tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binding for layout/linear_list_layout.xml.
 */
public final class ImageTextRowBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final ImageView iconImage;
    /**
     * The inner LinearLayout with ID content_row, a separate view from rootView.
     */
    public final LinearLayout contentRow;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    /**
     * Filled from the view whose ID is tv_title.
     */
    public final AppCompatTextView priceText;
    public final AppCompatTextView countText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView noteText;

    /**
     * Stores the views as given with no null checks; bind passes only views it has already found.
     */
    public ImageTextRowBinding(LinearLayout rootView,
                               ImageView iconImage,
                               LinearLayout contentRow,
                               AppCompatTextView titleText,
                               AppCompatTextView subtitleText,
                               AppCompatTextView dateText,
                               AppCompatTextView timeText,
                               AppCompatTextView priceText,
                               AppCompatTextView countText,
                               AppCompatTextView statusText,
                               AppCompatTextView noteText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentRow = contentRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root for that parent but
        // return the root itself; attaching happens only in the next step.
        View root = inflater.inflate(R.layout.linear_list_layout, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Lookups run in the order the fields are declared; the first null ends bind, so later IDs
        // are not checked. findChildViewById searches the root's descendants only.
        int id = R.id.row_icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.content_row;
        LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
        if (contentRow == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.subtitle_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.date_text;
        AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.time_text;
        AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw missingId(rootView, id);
        }

        // This lookup is scoped to rootView, so a view with this ID in another inflated tree is
        // not matched.
        id = R.id.tv_title;
        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.count_text;
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.status_text;
        AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.note_text;
        AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
            throw missingId(rootView, id);
        }

        // Reached only when all ten lookups succeed; the cast then needs the root to be a
        // LinearLayout, or it throws ClassCastException.
        return new ImageTextRowBinding((LinearLayout) rootView, iconImage, contentRow, titleText,
                subtitleText, dateText, timeText, priceText, countText, statusText, noteText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
