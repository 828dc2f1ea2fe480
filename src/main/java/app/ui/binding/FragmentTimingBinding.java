/*
 * Wraps a LinearLayout-rooted screen made of a total-time text, two further text views and a
 * pull-to-refresh list, exposing each as a final field. inflate inflates the layout and delegates
 * to bind. bind can also be called on a root inflated elsewhere, as long as that root is a
 * LinearLayout and all five ids are present below it. A missing id stops the bind before the
 * constructor runs, so no built instance holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.fragment_timing: a project's work-time tab (total, start and replenish buttons, list).
 */
public final class FragmentTimingBinding implements ViewBinding {
    /**
     * The root is private, so getRoot is the only way to reach it; it returns LinearLayout for
     * callers that need that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView totalTimeText;

    @NonNull
    public final AppCompatTextView startTimingView;

    @NonNull
    public final AppCompatTextView replenishView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTimingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView totalTimeText, @NonNull AppCompatTextView startTimingView, @NonNull AppCompatTextView replenishView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.totalTimeText = totalTimeText;
        this.startTimingView = startTimingView;
        this.replenishView = replenishView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params are not generated from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; passing parent here only gives the root layout
        // params that fit that parent.
        View root = inflater.inflate(R.layout.fragment_timing, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static FragmentTimingBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that it still holds the failing id after the
        // break.
        int id;
        missingId: {
            id = R.id.total_time_text;
            // The declared type AppCompatTextView drives the generic cast, so a view of another
            // class under this id throws ClassCastException rather than being reported as missing.
            AppCompatTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeText == null) {
                break missingId;
            }

            id = R.id.start_timing_view;
            AppCompatTextView startTimingView = ViewBindings.findChildViewById(rootView, id);
            if (startTimingView == null) {
                break missingId;
            }

            id = R.id.replenish_view;
            AppCompatTextView replenishView = ViewBindings.findChildViewById(rootView, id);
            if (replenishView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This is the last lookup. If several ids are missing, the message names the earliest
            // in this order, not necessarily this one.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child was found.
            return new FragmentTimingBinding((LinearLayout) rootView, totalTimeText, startTimingView, replenishView, refreshLayout, recyclerView);
        }
        // Example: if only replenish_view is missing, the first two lookups succeed, id becomes
        // R.id.replenish_view, the break skips the last two lookups, and the message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
