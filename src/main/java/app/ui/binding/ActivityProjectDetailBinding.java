/*
 * Binds the activity_project_detail layout to a LinearLayout root and three children: a TitleView,
 * a TabLayout and a ViewPager2. inflate() inflates without attaching, attaches by hand when asked
 * and then calls bind(). bind() finds each child below the root with the type it is declared as,
 * and throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.activity_project_detail: the title, the tabs and the pager of a project's pages.
 */
public final class ActivityProjectDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind() is the only caller and passes only views it found.
     */
    private ActivityProjectDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed.
        int id;
        // A labelled block: any break skips the return and falls through to the throw below.
        missingId: {
            id = R.id.title_view;
            // The lookup is generic, so a view of another class under this id throws a
            // ClassCastException here rather than the missing-view error.
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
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

            // Reached only when all three children were found; the cast of the root to
            // LinearLayout is unchecked.
            return new ActivityProjectDetailBinding((LinearLayout) rootView, titleView, tabLayout, viewPager);
        }
        // When view_pager is absent, for example, the message ends with the resource name of
        // view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
