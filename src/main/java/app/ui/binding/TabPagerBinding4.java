/*
 * Holds typed references to the views of the fragment_tab_pager4 layout, whose root is a
 * ConstraintLayout. inflate builds the tree and optionally attaches it to a parent, then hands the
 * root to bind. bind looks up twenty-three required children by id, in order, and passes them with
 * the cast root to the constructor. Lookups stop at the first absent child, and its id goes into
 * the exception message. So bind never returns a binding with a null field, and getRoot always
 * returns the root it was given.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding4 implements ViewBinding {
    /**
     * The inflated root. bind casts it only after every child lookup succeeds.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    /**
     * Guideline is a View subclass, so it is found like any other child, and a layout without it
     * fails bind just the same.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final AppCompatImageView backImage;

    public final LinearLayout filterLayout;

    public final LinearLayout sortLayout;

    public final LinearLayout footerLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout toolbarLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public final TabLayout tabLayout;

    public final AppCompatTextView summaryText;

    /**
     * Filled from R.id.court_text, so court_text is the layout entry behind this field.
     */
    public final AppCompatTextView priceText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView numberText;

    public final AppCompatTextView typeText;

    public final AppCompatTextView levelText;

    public final AppCompatTextView detailText;

    /**
     * Typed as plain View, so bind applies no cast and any view carrying R.id.divider satisfies
     * it.
     */
    public final View divider;

    /**
     * Filled from R.id.view_pager.
     */
    public final ViewPager2 pager;

    public TabPagerBinding4(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
                            Guideline guidelineStart, Guideline guidelineEnd, AppCompatImageView backImage,
                            LinearLayout filterLayout, LinearLayout sortLayout, LinearLayout footerLayout,
                            RelativeLayout headerLayout, RelativeLayout toolbarLayout, RecyclerView recyclerView,
                            AppCompatTextView titleText, TabLayout tabLayout, AppCompatTextView summaryText,
                            AppCompatTextView priceText, AppCompatTextView timeText, AppCompatTextView statusText,
                            AppCompatTextView nameText, AppCompatTextView numberText, AppCompatTextView typeText,
                            AppCompatTextView levelText, AppCompatTextView detailText, View divider,
                            ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.backImage = backImage;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.summaryText = summaryText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.numberText = numberText;
        this.typeText = typeText;
        this.levelText = levelText;
        this.detailText = detailText;
        this.divider = divider;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root rather than parent; parent
        // still shapes its layout params. When attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.fragment_tab_pager4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding4 bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // findChildViewById searches only the root's descendants and returns null for a
            // non-ViewGroup root. In that case this first lookup fails and content_layout is
            // reported.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.back_image;
            AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.sort_layout;
            LinearLayout sortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.summary_text;
            AppCompatTextView summaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // A failure at this step reports court_text, since that is the id used for priceText.
            id = R.id.court_text;
            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.name_text;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.number_text;
            AppCompatTextView numberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.type_text;
            AppCompatTextView typeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.level_text;
            AppCompatTextView levelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast is applied, so this step can fail only when the view is absent.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // view_pager is the last lookup; passing it means all twenty-three children exist.
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast is the final step, so a root that is not a ConstraintLayout passes
            // every lookup and then throws ClassCastException instead of the missing-view error.
            return new TabPagerBinding4((ConstraintLayout) rootView, contentLayout, guidelineStart,
                    guidelineEnd, backImage, filterLayout, sortLayout, footerLayout, headerLayout,
                    toolbarLayout, recyclerView, titleText, tabLayout, summaryText, priceText,
                    timeText, statusText, nameText, numberText, typeText, levelText, detailText,
                    divider, pager);
        }
        // id is set just before each lookup, so it names the first failure. For example, with
        // every view through tab_layout present but summary_text missing, id is R.id.summary_text
        // and the message carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
