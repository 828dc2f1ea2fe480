/*
 * Looks up the nine option rows of the share bottom sheet in an inflated view and stores them on a
 * MajorcasePointDetailActivity.ViewHolderShare, then clears them again on unbind. ButterKnife.bind
 * in the holder's constructor reaches this class through the holder's binary name with
 * _ViewBinding added. The activity attaches its click listeners to the stored rows right after the
 * holder is built.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MajorcasePointDetailActivity$ViewHolderShare_ViewBinding implements Unbinder {
  public MajorcasePointDetailActivity.ViewHolderShare target;

  @UiThread
  public MajorcasePointDetailActivity$ViewHolderShare_ViewBinding(MajorcasePointDetailActivity.ViewHolderShare target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // a LinearLayout, so a layout change shows up as soon as the sheet is built. The quoted field
    // text names the field in that error.
    target.llBottomHaibao = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_haibao, "field 'llBottomHaibao'", LinearLayout.class);
    target.llBottomWechat = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_wechat, "field 'llBottomWechat'", LinearLayout.class);
    target.llBottomWechatmoment = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_wechatmoment, "field 'llBottomWechatmoment'", LinearLayout.class);
    target.llBottomWeblog = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_weblog, "field 'llBottomWeblog'", LinearLayout.class);
    target.llBottomCopy = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_copy, "field 'llBottomCopy'", LinearLayout.class);
    target.llBottomTextsize = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_textsize, "field 'llBottomTextsize'", LinearLayout.class);
    target.llBottomRefresh = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_refresh, "field 'llBottomRefresh'", LinearLayout.class);
    // The field llBottomdingtalk is filled from the ll_bottom_dingding id. The names differ, so a
    // rename on either side has to be matched here.
    target.llBottomdingtalk = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_bottom_dingding, "field 'llBottomdingtalk'", LinearLayout.class);
    target.llCancelShow = Utils.findRequiredViewAsType(source, com.fenverex.dls.R.id.ll_cancel_show, "field 'llCancelShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MajorcasePointDetailActivity.ViewHolderShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.llBottomHaibao = null;
    target.llBottomWechat = null;
    target.llBottomWechatmoment = null;
    target.llBottomWeblog = null;
    target.llBottomCopy = null;
    target.llBottomTextsize = null;
    target.llBottomRefresh = null;
    target.llBottomdingtalk = null;
    target.llCancelShow = null;
  }
}
