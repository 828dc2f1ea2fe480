/*
 * Gives typed access to the fifteen required descendants of R.layout.tabbed_list, whose root must
 * be a ConstraintLayout. They include three nested ConstraintLayouts, four image views, two
 * LinearLayouts, two text views, two RecyclerViews, a TabLayout and a ViewPager2. Both inflate
 * overloads end in bind, which searches below the root for each ID in turn. bind throws a
 * NullPointerException naming the first ID not found, or builds the binding from all fifteen views
 * plus the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

public final class TabbedListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout toolbarLayout;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * This field is typed as plain ImageView, unlike the AppCompatImageView fields, so any
     * ImageView subclass with R.id.hd_c_ic fits.
     */
    public final ImageView avatarView;

    /**
     * Looked up by R.id.hd_c_lyt, a different ID from the R.id.hd_c_ly that bottomPanel uses.
     */
    public final LinearLayout topPanel;

    public final LinearLayout bottomPanel;

    public final AppCompatImageView closeIcon;

    public final AppCompatTextView titleText;

    /**
     * listView and gridView are both RecyclerViews and are told apart only by their IDs,
     * R.id.ctn_person and R.id.ctn_grid.
     */
    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final AppCompatTextView countText;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Assigns each argument to its field without checks. The argument order must match the field
     * order bind uses when it calls this constructor.
     */
    public TabbedListBinding(ConstraintLayout root,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            ConstraintLayout toolbarLayout,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            ImageView avatarView,
            LinearLayout topPanel,
            LinearLayout bottomPanel,
            AppCompatImageView closeIcon,
            AppCompatTextView titleText,
            RecyclerView listView,
            RecyclerView gridView,
            AppCompatTextView countText,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarView = avatarView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.listView = listView;
        this.gridView = gridView;
        this.countText = countText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabbedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only reads parent for layout params and never attaches. The block below
        // attaches, which fails if attachToParent is true while parent is null.
        View view = inflater.inflate(R.layout.tabbed_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TabbedListBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. After a break it identifies the view
        // that was missing, for example R.id.tab_lyt if the first thirteen views are present and
        // the TabLayout is not.
        int id;
        missingId: {
            id = R.id.cnt_con;
            // The generic return type means the cast happens at this assignment. A view with this
            // ID but of another class throws ClassCastException rather than the missing-view
            // error.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.cnt_con);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ft_vw;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.ft_vw);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.hd_vw;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.hd_vw);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.hd_a_ic;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.hd_a_ic);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.hd_b_ic;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.hd_b_ic);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.hd_c_ic;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.hd_c_ic);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.hd_c_lyt;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, R.id.hd_c_lyt);
            if (topPanel == null) {
                break missingId;
            }

            // The ID differs from the one used for topPanel by its final letter only. Both must
            // exist as separate views for bind to succeed.
            id = R.id.hd_c_ly;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, R.id.hd_c_ly);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.hd_cl_ic;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.hd_cl_ic);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.hd_n_le;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.hd_n_le);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ctn_person;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.ctn_person);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ctn_grid;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, R.id.ctn_grid);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.ft_c_cn;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, R.id.ft_c_cn);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tab_lyt;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_lyt);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viw_pr;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viw_pr);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The root is cast rather than
            // searched for, so a non-ConstraintLayout root throws ClassCastException.
            return new TabbedListBinding((ConstraintLayout) rootView, contentLayout, footerLayout, toolbarLayout,
                    leftIcon, rightIcon, avatarView, topPanel, bottomPanel, closeIcon, titleText, listView, gridView,
                    countText, tabLayout, viewPager);
        }
        // The message uses the full resource name of the first missing ID, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
