/*
 * Fills a ViewHolderShare with the nine LinearLayout rows of the share sheet and clears them
 * again. The constructor looks up each row by id in source and assigns it to the matching field.
 * unbind drops the holder reference first and then nulls every field, so a second unbind throws
 * IllegalStateException.
 */
package com.fenverex.dls.ui.dynamic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class DynamicDetailActivity$ViewHolderShare_ViewBinding implements Unbinder {
  private DynamicDetailActivity.ViewHolderShare holder;

  @UiThread
  public DynamicDetailActivity$ViewHolderShare_ViewBinding(DynamicDetailActivity.ViewHolderShare target, View source) {
    this.holder = target;

    // Each lookup throws if the id is missing from source or the view is not a LinearLayout. The
    // quoted string names the field in that error message.
    target.llBottomHaibao = Utils.findRequiredViewAsType(source, R.id.ll_bottom_haibao, "field 'llBottomHaibao'", LinearLayout.class);
    target.llBottomWechat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wechat, "field 'llBottomWechat'", LinearLayout.class);
    target.llBottomWechatmoment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wechatmoment, "field 'llBottomWechatmoment'", LinearLayout.class);
    target.llBottomWeblog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_weblog, "field 'llBottomWeblog'", LinearLayout.class);
    target.llBottomCopy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_copy, "field 'llBottomCopy'", LinearLayout.class);
    target.llBottomTextsize = Utils.findRequiredViewAsType(source, R.id.ll_bottom_textsize, "field 'llBottomTextsize'", LinearLayout.class);
    target.llBottomRefresh = Utils.findRequiredViewAsType(source, R.id.ll_bottom_refresh, "field 'llBottomRefresh'", LinearLayout.class);
    target.llBottomdingtalk = Utils.findRequiredViewAsType(source, R.id.ll_bottomdingtalk, "field 'llBottomdingtalk'", LinearLayout.class);
    target.llCancelShow = Utils.findRequiredViewAsType(source, R.id.ll_cancel_show, "field 'llCancelShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity.ViewHolderShare target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing holder before the fields makes any later unbind fail fast at the null check above,
    // instead of nulling the rows twice.
    holder = null;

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
