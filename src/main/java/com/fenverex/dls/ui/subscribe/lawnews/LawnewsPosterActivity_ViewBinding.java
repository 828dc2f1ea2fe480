/*
 * Binds the views of LawnewsPosterActivity's poster-sharing screen into the activity's fields and
 * sends taps on six bottom views to the activity's single onViewClicked handler. The constructor
 * looks up each view by ID under source, casts it to the field's declared type and stores it on
 * target. Clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the activity's fields are gone. Call unbind at most once, and only after the
 * constructor has finished.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

/**
 * Implements Unbinder so the owning activity can release every view reference and listener with
 * one unbind call.
 */
public class LawnewsPosterActivity_ViewBinding implements Unbinder {

    /**
     * The activity being filled in. unbind sets it to null, and a second unbind uses that null to
     * detect the repeated call.
     */
    public LawnewsPosterActivity target;

    /**
     * The clickable views, held here rather than read back from target, because unbind clears
     * target's fields before it removes listeners.
     */
    public View viewBottomHaibao;
    public View viewBottomWechat;
    public View viewBottomWechatmoment;
    public View viewBottomWeblog;
    public View viewBottomDingtalk;
    /**
     * The close button has no field on the activity, so this is the only reference unbind can use
     * to detach its listener.
     */
    public View viewBottomClose;

    @UiThread
    public LawnewsPosterActivity_ViewBinding(final LawnewsPosterActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is fetched as a plain View and cast separately, because the uncast view
        // is needed for the listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.ll_bottom_haibao, "field 'llBottomHaibao' and method 'onViewClicked'");
        target.llBottomHaibao = Utils.castView(view, R.id.ll_bottom_haibao, "field 'llBottomHaibao'", LinearLayout.class);
        viewBottomHaibao = view;
        // DebouncingOnClickListener drops rapid repeat taps until the main thread re-enables
        // clicks. Every tap passes the tapped view to onViewClicked, so that method has to tell
        // the buttons apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);;
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_wechat, "field 'llBottomWechat' and method 'onViewClicked'");
        target.llBottomWechat = Utils.castView(view, R.id.ll_bottom_wechat, "field 'llBottomWechat'", LinearLayout.class);
        viewBottomWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);;
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_wechatmoment, "field 'llBottomWechatmoment' and method 'onViewClicked'");
        target.llBottomWechatmoment = Utils.castView(view, R.id.ll_bottom_wechatmoment, "field 'llBottomWechatmoment'", LinearLayout.class);
        viewBottomWechatmoment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);;
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_weblog, "field 'llBottomWeblog' and method 'onViewClicked'");
        target.llBottomWeblog = Utils.castView(view, R.id.ll_bottom_weblog, "field 'llBottomWeblog'", LinearLayout.class);
        viewBottomWeblog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);;
            }
        });
        // These views only need a field and no click handling, so a typed lookup does the find and
        // the cast in one call.
        target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", MyRoundLayout.class);
        target.ivCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'ivCodeImg'", ImageView.class);
        target.llCodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_code_layout, "field 'llCodeLayout'", LinearLayout.class);
        target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", LinearLayout.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'tvNewsAuthor'", TextView.class);
        target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
        target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
        target.tvCancelShare = Utils.findRequiredViewAsType(source, R.id.tv_cancel_share, "field 'tvCancelShare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom_dingtalk, "field 'llBottomDingtalk' and method 'onViewClicked'");
        target.llBottomDingtalk = Utils.castView(view, R.id.ll_bottom_dingtalk, "field 'llBottomDingtalk'", LinearLayout.class);
        viewBottomDingtalk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);;
            }
        });
        // The close view is required only for its click handler, so its description names no field
        // and nothing is assigned on target.
        view = Utils.findRequiredView(source, R.id.ll_bottom_close, "method 'onViewClicked'");
        viewBottomClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);;
            }
        });
    }

    @Override
    public void unbind() {
        LawnewsPosterActivity target = this.target;
        // The target check comes first, so a repeated call fails before it can touch listener
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBottomHaibao = null;
        target.llBottomWechat = null;
        target.llBottomWechatmoment = null;
        target.llBottomWeblog = null;
        target.rlBottomLayout = null;
        target.ivCodeImg = null;
        target.llCodeLayout = null;
        target.rlShareView = null;
        target.tvNewsTitle = null;
        target.tvNewsAuthor = null;
        target.tvNewsDate = null;
        target.tvNewsContent = null;
        target.tvCancelShare = null;
        target.llBottomDingtalk = null;

        // Each listener is removed before its reference is dropped. The reverse order would leave
        // nothing to call setOnClickListener on.
        viewBottomHaibao.setOnClickListener(null);
        viewBottomHaibao = null;
        viewBottomWechat.setOnClickListener(null);
        viewBottomWechat = null;
        viewBottomWechatmoment.setOnClickListener(null);
        viewBottomWechatmoment = null;
        viewBottomWeblog.setOnClickListener(null);
        viewBottomWeblog = null;
        viewBottomDingtalk.setOnClickListener(null);
        viewBottomDingtalk = null;
        viewBottomClose.setOnClickListener(null);
        viewBottomClose = null;
    }
}
