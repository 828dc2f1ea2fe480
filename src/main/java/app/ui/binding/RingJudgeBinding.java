/*
 * Binds R.layout.ring_judge to its LinearLayout root and five children, among them a
 * RingJudgeView, a RecyclerView and a plain View. inflate builds the tree and passes its root to
 * bind; bind looks up the five ids in order, throws a NullPointerException naming the first
 * missing one, and otherwise constructs the binding with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.RingJudgeView;

public final class RingJudgeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound to R.id.content_layout_ring_judge.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RingJudgeView ringJudgeView;

    /**
     * Bound to R.id.recycler_view_detail.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.tv_label, an id that TimeRecordFormBinding3 also reads in its own layout.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Held only as View, so any view type under R.id.divider_ring_judge passes the type check.
     */
    @NonNull
    public final View divider;

    public RingJudgeBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull RingJudgeView ringJudgeView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ringJudgeView = ringJudgeView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RingJudgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RingJudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach set to false keeps the inflated root, not parent, as the result.
        final View root = inflater.inflate(R.layout.ring_judge, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingJudgeBinding bind(@NonNull View root) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // break leaves the block with id set to the lookup that returned null.
        missingId: {
            id = R.id.content_layout_ring_judge;
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.content_layout_ring_judge);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ring_judge_view;
            RingJudgeView ringJudgeView = ViewBindings.findChildViewById(root, R.id.ring_judge_view);
            if (ringJudgeView == null) {
                break missingId;
            }

            id = R.id.recycler_view_detail;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_detail);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView textView = ViewBindings.findChildViewById(root, R.id.tv_label);
            if (textView == null) {
                break missingId;
            }

            id = R.id.divider_ring_judge;
            View divider = ViewBindings.findChildViewById(root, R.id.divider_ring_judge);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found.
            return new RingJudgeBinding((LinearLayout) root, contentLayout, ringJudgeView, recyclerView, textView, divider);
        }
        // Example: with ring_judge_view absent, the first lookup succeeds, the second sets id to
        // R.id.ring_judge_view, and the thrown message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
