/*
 * Binds a LinearLayout-rooted screen holding a title bar, two total text views, a no-data layout,
 * a container layout, a SmartRefreshLayout, a RecyclerView and a replenish text view. Construction
 * goes through inflate, which always ends in bind, or through bind directly on an existing tree.
 * bind checks the eight children one after another and either returns a binding with all of them
 * set or throws naming the first absent id. As a result, every public field of a returned binding
 * is non-null. The root itself is private and reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.activity_my_timeing: my work-time list with its totals, the empty view and the replenish button.
 */
public final class MyTimeingBinding implements ViewBinding {
    /**
     * Private, unlike the children, so callers reach it only through getRoot, typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final AppCompatTextView tvAllTotal;

    @NonNull
    public final AppCompatTextView tvTodayTotal;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView replenishButton;

    private MyTimeingBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull AppCompatTextView tvAllTotal, @NonNull AppCompatTextView tvTodayTotal, @NonNull LinearLayout llNoData, @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView replenishButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAllTotal = tvAllTotal;
        this.tvTodayTotal = tvTodayTotal;
        this.llNoData = llNoData;
        this.llContainer = llContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.replenishButton = replenishButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTimeingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTimeingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater never attaches by itself, and parent, when given, only
        // shapes the layout params. The addView below attaches on request and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_my_timeing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static MyTimeingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id left at that lookup, so the code after the block
        // knows which child was missing. For example, a layout lacking both ll_no_data and
        // recycler_view reports ll_no_data, because it is checked first.
        missingId: {
            id = R.id.title_bar;
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_all_total;
            AppCompatTextView tvAllTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTotal == null) {
                break missingId;
            }

            id = R.id.tv_today_total;
            AppCompatTextView tvTodayTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayTotal == null) {
                break missingId;
            }

            id = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // replenish_button is looked up last, so it is reported only when the other seven
            // children are all present.
            id = R.id.replenish_button;
            AppCompatTextView replenishButton = ViewBindings.findChildViewById(rootView, id);
            if (replenishButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, even after every
            // child was found.
            return new MyTimeingBinding((LinearLayout) rootView, titleBar, tvAllTotal, tvTodayTotal, llNoData, llContainer, refreshLayout, recyclerView, replenishButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
