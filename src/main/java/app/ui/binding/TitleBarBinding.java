/*
 * Binds R.layout.title_bar to its LinearLayout root, three inner LinearLayouts and a TitleView.
 * inflate builds the layout and passes the root to bind, which checks the four ids in order and
 * throws a NullPointerException naming the first missing one, or else constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The three inner layouts come from R.id.first_layout_title_bar, R.id.second_layout_title_bar
     * and R.id.third_layout_title_bar, matched in that order.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * Bound to R.id.title_view, the same id CaseDetailBinding and TimeRecordFormBinding3 look up
     * in their own layouts.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * Three parameters share the LinearLayout type, so callers must keep their order to match the
     * fields.
     */
    public TitleBarBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout, @NonNull TitleView titleView) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the value passed to bind; parent only shapes layout
        // params.
        final View root = inflater.inflate(R.layout.title_bar, parent, false);
        // parent must be non-null in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // A failed lookup breaks here, keeping id at that lookup for the message.
        missingId: {
            id = R.id.first_layout_title_bar;
            LinearLayout firstLayout = ViewBindings.findChildViewById(root, R.id.first_layout_title_bar);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout_title_bar;
            LinearLayout secondLayout = ViewBindings.findChildViewById(root, R.id.second_layout_title_bar);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.third_layout_title_bar;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(root, R.id.third_layout_title_bar);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(root, R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens after all four lookups succeed.
            return new TitleBarBinding((LinearLayout) root, firstLayout, secondLayout, thirdLayout, titleView);
        }
        // Example: if only title_view is missing, the three inner layouts are found and the
        // message names R.id.title_view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
