/*
 * Binds the recycler_list_2 layout: an image, a RecyclerView and two text views under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up four IDs in order
 * and either returns an instance with all of them set or throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.close_icon.
     */
    @NonNull
    public final AppCompatImageView image;

    /**
     * Bound from R.id.recycler_view_2.
     */
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Bound from R.id.tv_label. tvTitle below comes from R.id.first_text_view_list.
     */
    @NonNull
    public final AppCompatTextView tvEmptyText;

    @NonNull
    public final AppCompatTextView tvTitle;

    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
            @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView tvEmptyText,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerview = recyclerview;
        this.tvEmptyText = tvEmptyText;
        this.tvTitle = tvTitle;
    }

    /**
     * The covariant return type gives callers the LinearLayout root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so the inflater only borrows layout params from parent.
        // Adding the view is left to the check below.
        View root = inflater.inflate(R.layout.recycler_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        // id tracks the current lookup, so a break leaves it pointing at the missing view.
        int id;
        missingId: {
            id = R.id.close_icon;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recycler_view_2;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView tvEmptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.first_text_view_list;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast throws a ClassCastException when the root is not a LinearLayout.
            return new RecyclerListBinding2((LinearLayout) rootView, image, recyclerview,
                    tvEmptyText, tvTitle);
        }
        // Example: if close_icon and recycler_view_2 are found but tv_label is not, id is
        // R.id.tv_label. getResourceName then gives its package:type/entry name, ending in
        // id/tv_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
