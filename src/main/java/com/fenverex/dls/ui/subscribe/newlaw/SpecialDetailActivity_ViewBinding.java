/*
 * Looks up each view that SpecialDetailActivity needs in an inflated layout by resource id and
 * assigns it straight into the activity's fields, then clears those fields again on unbind. The
 * constructor must run on the UI thread after the layout is inflated, since every lookup is
 * required and fails at once if its id is missing. The activity keeps the header, toolbar, tab and
 * pager views, the scrolling title and content, and the network-error panel. This binding object
 * is the only other holder of the activity reference, which unbind drops.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.fenverex.dls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Writes the activity's fields directly, so those fields must be visible from this package and not
 * private.
 */
public class SpecialDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private SpecialDetailActivity activity;


    /**
     * Takes the activity and the root view to search; the root view may be the activity's decor
     * view or any view containing all the ids below.
     */
    @UiThread
    public SpecialDetailActivity_ViewBinding(SpecialDetailActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted field text names the field in that message.
        activity.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        activity.llBackLayout = Utils.findRequiredViewAsType(view, R.id.llBackLayout, "field 'llBackLayout'", LinearLayout.class);
        activity.llRightBtn = Utils.findRequiredViewAsType(view, R.id.llRightBtn, "field 'llRightBtn'", LinearLayout.class);
        activity.tablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        activity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.backBtn1 = Utils.findRequiredViewAsType(view, R.id.back_btn1, "field 'backBtn1'", ImageView.class);
        activity.llBackLayout1 = Utils.findRequiredViewAsType(view, R.id.llBackLayout1, "field 'llBackLayout1'", LinearLayout.class);
        activity.ivSearch1 = Utils.findRequiredViewAsType(view, R.id.ivSearch1, "field 'ivSearch1'", ImageView.class);
        activity.ivShare1 = Utils.findRequiredViewAsType(view, R.id.ivShare1, "field 'ivShare1'", ImageView.class);
        activity.llRightBtn1 = Utils.findRequiredViewAsType(view, R.id.llRightBtn1, "field 'llRightBtn1'", LinearLayout.class);
        activity.rlHead1 = Utils.findRequiredViewAsType(view, R.id.rlHead1, "field 'rlHead1'", RelativeLayout.class);
        activity.ivSearch = Utils.findRequiredViewAsType(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        activity.ivShare = Utils.findRequiredViewAsType(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        activity.rlHead2 = Utils.findRequiredViewAsType(view, R.id.rlHead2, "field 'rlHead2'", RelativeLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        activity.appBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        activity.tvTitleScroll = Utils.findRequiredViewAsType(view, R.id.tvTitleScroll, "field 'tvTitleScroll'", TextView.class);
        // The content text is bound as the library's ExpandableTextView, so the layout must
        // declare that exact widget type or the cast check fails.
        activity.tvContentScroll = Utils.findRequiredViewAsType(view, R.id.tvContentScroll, "field 'tvContentScroll'", ExpandableTextView.class);
        activity.ivHeadImg = Utils.findRequiredViewAsType(view, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
        activity.ivHead = Utils.findRequiredViewAsType(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
        // The two status bar placeholders are bound with findRequiredView, which checks only that
        // the view exists and returns a plain View without a type check.
        activity.statusBarView = Utils.findRequiredView(view, R.id.status_bar_view, "field 'statusBarView'");
        activity.statusBarView1 = Utils.findRequiredView(view, R.id.status_bar_view1, "field 'statusBarView1'");
        activity.llHeadShow = Utils.findRequiredViewAsType(view, R.id.llHeadShow, "field 'llHeadShow'", ConstraintLayout.class);
        activity.llContentShow = Utils.findRequiredViewAsType(view, R.id.llContentShow, "field 'llContentShow'", LinearLayout.class);

        // The refresh text and network-error layout are looked up like the rest, so they must be
        // present in the layout even when hidden.
        activity.tvRefresh = Utils.findRequiredViewAsType(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        activity.llNetworkError = Utils.findRequiredViewAsType(view, R.id.llNetworkError, "field 'llNetworkError'", LinearLayout.class);
        activity.tvTitleSource = Utils.findRequiredViewAsType(view, R.id.tvTitleSource, "field 'tvTitleSource'", TextView.class);
        activity.tvTitleTime = Utils.findRequiredViewAsType(view, R.id.tvTitleTime, "field 'tvTitleTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the activity into a local before clearing the field, so the views below can still
        // be nulled after this binding lets go of the activity.
        SpecialDetailActivity target = this.activity;
        if (target == null) {
            // A second unbind call lands here because the first one set the activity reference to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling every view field keeps the activity from holding views after unbind; any use of
        // these fields afterwards gets null.
        target.backBtn = null;
        target.llBackLayout = null;
        target.llRightBtn = null;
        target.tablayout = null;
        target.viewpager = null;
        target.tvTitle = null;
        target.backBtn1 = null;
        target.llBackLayout1 = null;
        target.ivSearch1 = null;
        target.ivShare1 = null;

        target.llRightBtn1 = null;
        target.rlHead1 = null;
        target.ivSearch = null;
        target.ivShare = null;
        target.rlHead2 = null;

        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.tvTitleScroll = null;
        target.tvContentScroll = null;
        target.ivHeadImg = null;
        target.ivHead = null;
        target.statusBarView = null;
        target.statusBarView1 = null;
        target.llHeadShow = null;
        target.llContentShow = null;
        target.tvRefresh = null;
        target.llNetworkError = null;
        target.tvTitleSource = null;
        target.tvTitleTime = null;
    }
}
