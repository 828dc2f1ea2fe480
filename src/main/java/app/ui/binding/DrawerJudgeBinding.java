/*
 * Holds typed references to the views of the drawer_judge layout, whose root is a DrawerLayout.
 * The inflate overloads build the tree and pass its root to bind. bind looks up nineteen required
 * children by id in a fixed order, reuses the root itself for the drawerLayout field, and then
 * calls the constructor. As a result, rootDrawer and drawerLayout refer to the same DrawerLayout
 * instance. A missing child makes bind throw instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.fenverex.dls.R;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.fenverex.dls.ui.judgesearch.view.JudgeChartView;

public final class DrawerJudgeBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. bind passes the same object here and to
     * drawerLayout.
     */
    public final DrawerLayout rootDrawer;

    public final JudgeChartView chartView;

    /**
     * Not looked up by id: bind casts rootView directly, so this is the same instance as
     * rootDrawer.
     */
    public final DrawerLayout drawerLayout;

    /**
     * Filled from R.id.drawer_back_image.
     */
    public final AppCompatImageView backImage;

    public final AppCompatImageView closeImage;

    /**
     * Filled from R.id.drawer_filter_layout.
     */
    public final LinearLayout filterLayout;

    public final LinearLayout resultLayout;

    public final RecyclerView listView;

    public final RecyclerView tagView;

    /**
     * Filled from R.id.drawer_title_text.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView courtText;

    public final AppCompatTextView caseText;

    /**
     * Filled from R.id.expandable_summary_text.
     */
    public final ExpandableTextView summaryText;

    public final AppCompatTextView judgeText;

    public final AppCompatTextView lawText;

    public final AppCompatTextView amountText;

    public final AppCompatTextView resultText;

    /**
     * Filled from R.id.drawer_type_text; numberText below comes from R.id.drawer_number_text.
     */
    public final AppCompatTextView typeText;

    public final AppCompatTextView numberText;

    public final WebView detailWebView;

    public DrawerJudgeBinding(DrawerLayout rootDrawer, JudgeChartView chartView,
                              DrawerLayout drawerLayout, AppCompatImageView backImage,
                              AppCompatImageView closeImage, LinearLayout filterLayout,
                              LinearLayout resultLayout, RecyclerView listView, RecyclerView tagView,
                              AppCompatTextView titleText, AppCompatTextView dateText,
                              AppCompatTextView courtText, AppCompatTextView caseText,
                              ExpandableTextView summaryText, AppCompatTextView judgeText,
                              AppCompatTextView lawText, AppCompatTextView amountText,
                              AppCompatTextView resultText, AppCompatTextView typeText,
                              AppCompatTextView numberText, WebView detailWebView) {
        this.rootDrawer = rootDrawer;
        this.chartView = chartView;
        this.drawerLayout = drawerLayout;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.filterLayout = filterLayout;
        this.resultLayout = resultLayout;
        this.listView = listView;
        this.tagView = tagView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.courtText = courtText;
        this.caseText = caseText;
        this.summaryText = summaryText;
        this.judgeText = judgeText;
        this.lawText = lawText;
        this.amountText = amountText;
        this.resultText = resultText;
        this.typeText = typeText;
        this.numberText = numberText;
        this.detailWebView = detailWebView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootDrawer;
    }

    @NonNull
    public static DrawerJudgeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are derived and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerJudgeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching and makes it return the layout's root, while parent,
        // if given, still supplies layout params. addView below attaches by hand and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.drawer_judge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static DrawerJudgeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // chart_view is checked first, so it is the id reported when it is absent, even if
            // later views are missing too.
            id = R.id.chart_view;
            JudgeChartView chartView = (JudgeChartView) ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            // findChildViewById searches only below the root and never matches the root itself, so
            // this field is taken by casting rootView. This cast runs after only the chart lookup,
            // so a root that is not a DrawerLayout fails here with ClassCastException before the
            // remaining lookups.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.drawer_back_image;
            AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.close_image;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.drawer_filter_layout;
            LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.result_layout;
            LinearLayout resultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tag_view;
            RecyclerView tagView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.drawer_title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.date_text;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.court_text;
            AppCompatTextView courtText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (courtText == null) {
                break missingId;
            }

            id = R.id.case_text;
            AppCompatTextView caseText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caseText == null) {
                break missingId;
            }

            id = R.id.expandable_summary_text;
            ExpandableTextView summaryText = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.judge_text;
            AppCompatTextView judgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (judgeText == null) {
                break missingId;
            }

            id = R.id.law_text;
            AppCompatTextView lawText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lawText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.result_text;
            AppCompatTextView resultText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.drawer_type_text;
            AppCompatTextView typeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.drawer_number_text;
            AppCompatTextView numberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // detail_web_view is the last lookup; passing it means all nineteen required views
            // exist.
            id = R.id.detail_web_view;
            WebView detailWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (detailWebView == null) {
                break missingId;
            }

            // rootView is cast again for rootDrawer; both casts yield the same object.
            return new DrawerJudgeBinding((DrawerLayout) rootView, chartView, drawerLayout,
                    backImage, closeImage, filterLayout, resultLayout, listView, tagView, titleText,
                    dateText, courtText, caseText, summaryText, judgeText, lawText, amountText,
                    resultText, typeText, numberText, detailWebView);
        }
        // id is whatever the last attempted lookup set. For example, if chart_view,
        // drawer_back_image and close_image are found but drawer_filter_layout is not, the message
        // names drawer_filter_layout in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
