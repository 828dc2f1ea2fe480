/*
 * Holds typed references to the fragment_tab_pager_simple layout: a LinearLayout root with a
 * content container, a TabLayout, a TitleView and a ViewPager2. inflate builds the tree and
 * optionally attaches it. It then calls bind, which finds each of the four children by id in order
 * and builds the binding. bind alone serves trees inflated elsewhere. The first missing child
 * stops binding with an exception naming its id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.widget.TitleView;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerSimpleBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Filled from R.id.tab_content_layout.
     */
    public final LinearLayout contentLayout;

    public final TabLayout tabLayout;

    public final TitleView titleView;

    public final ViewPager2 viewPager;

    public TabPagerSimpleBinding(LinearLayout rootLayout, LinearLayout contentLayout,
                                 TabLayout tabLayout, TitleView titleView, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabPagerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerSimpleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets parent supply layout params without attaching. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_pager_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerSimpleBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Only descendants of rootView are searched, so a root that is not a ViewGroup fails
            // here with tab_content_layout reported.
            id = R.id.tab_content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a wrong root type shows up as
            // ClassCastException rather than a missing-view error.
            return new TabPagerSimpleBinding((LinearLayout) rootView, contentLayout, tabLayout,
                    titleView, viewPager);
        }
        // For example, if tab_content_layout and tab_layout are found but title_view is not, id is
        // R.id.title_view when the block breaks, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
