/*
 * Holds typed references to the ConstraintLayout root of the activity_withdraw_record layout and
 * four children: a header LinearLayout, a RecyclerView, a custom title view and a divider. The
 * inflate methods build the tree and pass it to bind. bind checks each child in order and throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout listHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleView titleView;
    /**
     * footerDivider is a plain View found under R.id.divider_one, so it needs no cast.
     */
    @NonNull
    public final View footerDivider;

    public TitleListBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listHeader, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is activity_withdraw_record. attachToRoot is always false, so bind
        // gets the layout root, and attaching needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleListBinding2 bind(@NonNull View view) {
        // Leaves the block with f_id holding the id of the first missing child view.
        int f_id = R.id.list_header;
        missingId: {
            LinearLayout listHeader = (LinearLayout) ViewBindings.findChildViewById(view, f_id);
            if (listHeader == null) {
                break missingId;
            }
            // recyclerView comes from R.id.recycler_view_0aa8; the id differs from the field name.
            f_id = R.id.recycler_view_0aa8;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, f_id);
            if (recyclerView == null) {
                break missingId;
            }
            // If recycler_view_0aa8 is present but title_view is not, the block exits with f_id
            // equal to R.id.title_view and the message ends with id/title_view.
            f_id = R.id.title_view;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, f_id);
            if (titleView == null) {
                break missingId;
            }
            f_id = R.id.divider_one;
            View footerDivider = ViewBindings.findChildViewById(view, f_id);
            if (footerDivider == null) {
                break missingId;
            }

            // Casting the root last means a root of another class throws ClassCastException only
            // after all four children are found.
            ConstraintLayout rootView = (ConstraintLayout) view;
            return new TitleListBinding2(rootView, listHeader, recyclerView, titleView, footerDivider);
        }
        String resourceName = view.getResources().getResourceName(f_id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
