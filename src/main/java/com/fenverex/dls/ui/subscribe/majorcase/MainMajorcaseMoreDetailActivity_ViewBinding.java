/*
 * Fills the thirty view fields of MainMajorcaseMoreDetailActivity from its inflated hierarchy and
 * clears them again on unbind. The constructor resolves each ID under source and casts the result
 * to the field's declared type. No listeners are attached, so unbind only nulls fields and
 * detaches itself from the activity. unbind may be called once, after the constructor has
 * finished.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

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
 * Implements Unbinder so the activity can drop all its view references with one unbind call.
 */
public class MainMajorcaseMoreDetailActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are assigned. unbind nulls it, and a second unbind uses that null
     * to detect the repeated call.
     */
    public MainMajorcaseMoreDetailActivity target;

    @UiThread
    public MainMajorcaseMoreDetailActivity_ViewBinding(MainMajorcaseMoreDetailActivity target, View source) {
        this.target = target;

        // The "1"-suffixed buttons and the unsuffixed ones are separate views with separate IDs,
        // so both sets must exist in the layout.
        target.backBtn1 = Utils.findRequiredViewAsType(source, R.id.back_btn1, "field 'backBtn1'", ImageView.class);
        target.llBackLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_back_layout1, "field 'llBackLayout1'", LinearLayout.class);
        target.ivSearch1 = Utils.findRequiredViewAsType(source, R.id.iv_search1, "field 'ivSearch1'", ImageView.class);
        target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.iv_share1, "field 'ivShare1'", ImageView.class);
        target.llRightBtn1 = Utils.findRequiredViewAsType(source, R.id.ll_right_btn1, "field 'llRightBtn1'", LinearLayout.class);
        // The field suffix does not follow the ID here: rlHead1 binds R.id.rl_head, and rlHead2
        // below binds R.id.rl_head1. Check the ID, not the field name, when editing either one.
        target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead1'", RelativeLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rl_head1, "field 'rlHead2'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        // The field is named tablayout, but the view must be a MagicIndicator for the cast to
        // succeed.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The layout must provide an ExpandableTextView from the expandabletextview library at
        // this ID; a plain TextView would fail the cast.
        target.tvContentScroll = Utils.findRequiredViewAsType(source, R.id.tv_content_scroll, "field 'tvContentScroll'", ExpandableTextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitleScroll = Utils.findRequiredViewAsType(source, R.id.tv_title_scroll, "field 'tvTitleScroll'", TextView.class);
        // The two status bar views are bound as plain View with no cast, so any view type is
        // accepted at these IDs.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.statusBarView1 = Utils.findRequiredView(source, R.id.statusBarView1, "field 'statusBarView1'");
        target.llHeadShow = Utils.findRequiredViewAsType(source, R.id.ll_head_show, "field 'llHeadShow'", ConstraintLayout.class);
        target.llContentShow = Utils.findRequiredViewAsType(source, R.id.ll_content_show, "field 'llContentShow'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.llNetworkError = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'llNetworkError'", LinearLayout.class);
        target.tvTitleSource = Utils.findRequiredViewAsType(source, R.id.tv_title_source, "field 'tvTitleSource'", TextView.class);
        target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MainMajorcaseMoreDetailActivity target = this.target;
        // The target check comes first, so a repeated call throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so even an interrupted unbind
        // counts as done.
        this.target = null;

        target.backBtn1 = null;
        target.llBackLayout1 = null;
        target.ivSearch1 = null;
        target.ivShare1 = null;
        target.llRightBtn1 = null;
        target.rlHead1 = null;
        target.backBtn = null;
        target.llBackLayout = null;
        target.ivSearch = null;
        target.ivShare = null;
        target.llRightBtn = null;
        target.tvTitle = null;
        target.rlHead2 = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.tablayout = null;
        target.appbar = null;
        target.viewpager = null;
        target.tvContentScroll = null;
        target.ivHeadImg = null;
        target.ivHead = null;
        target.tvTitleScroll = null;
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
