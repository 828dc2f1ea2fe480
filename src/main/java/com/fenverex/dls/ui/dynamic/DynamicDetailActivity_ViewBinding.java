/*
 * Looks up each view the detail activity uses from a source view, stores it into the activity's
 * fields, and clears those fields again on unbind. The constructor relies on Butter Knife's
 * findRequiredViewAsType, which throws if an id is missing from the layout or the view has the
 * wrong class. A layout change that drops or retypes any of these ids therefore fails when
 * binding, not later. unbind may run once: it nulls the stored target first, so a second call
 * throws IllegalStateException.
 */
package com.fenverex.dls.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.NoScrollWebView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here is what marks the bindings as
   * cleared.
   */
  public DynamicDetailActivity target;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // Each quoted string names the destination field and appears in the exception message when
    // that id is absent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.vScroll = Utils.findRequiredViewAsType(source, R.id.v_scroll, "field 'vScroll'", ScrollView.class);
    // The wv_ ids give a second set of title, type and time TextViews, separate from the tv_ ones
    // bound above.
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.wv_title, "field 'webTitle'", TextView.class);
    target.webType = Utils.findRequiredViewAsType(source, R.id.wv_type, "field 'webType'", TextView.class);
    target.webTime = Utils.findRequiredViewAsType(source, R.id.wv_time, "field 'webTime'", TextView.class);
    // The view under wv_content must be a NoScrollWebView or a subclass, or the typed lookup
    // throws.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'webContent'", NoScrollWebView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llErrorNet = Utils.findRequiredViewAsType(source, R.id.ll_error_net, "field 'llErrorNet'", LinearLayout.class);
    target.tvReflush = Utils.findRequiredViewAsType(source, R.id.tv_reflush, "field 'tvReflush'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // The check comes before nulling, so a repeated unbind fails loudly instead of running over an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released; any later read of these fields
    // in the activity gets null.
    target.ivBack = null;
    target.llTop = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.ivSearch = null;
    target.ivShow = null;
    target.vScroll = null;
    target.webTitle = null;
    target.webType = null;
    target.webTime = null;
    target.webContent = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.llShare = null;
    target.llErrorNet = null;
    target.tvReflush = null;
  }
}
