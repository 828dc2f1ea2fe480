/*
 * Only bind creates instances, reached directly or through either inflate overload; it passes the
 * root and four found children to the private constructor. A child that is not found ends binding
 * with a NullPointerException carrying that view's resource name, so a returned binding holds no
 * null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.activity_task_detail: title with its more button, the tabs and the pager of a task's pages.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called only from bind, after all four lookups succeeded.
     */
    private ActivityTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull AppCompatImageView ivMore, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivMore = ivMore;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams but the inflater never attaches; addView below does
        // that only on request, and throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after an early break, it still names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.title_bar;
            // Searches the children of rootView and their descendants, not rootView itself.
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ActivityTaskDetailBinding((LinearLayout) rootView, titleBar, ivMore, tabLayout, viewPager);
        }
        // Example: if view_pager is absent, the first three lookups pass, the fourth breaks, and
        // the message ends with "id/view_pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
