/*
 * Generated ButterKnife binding for the share sheet holder: the constructor looks up eight option
 * rows in the inflated share layout and assigns them to the holder's fields, which the activity
 * then wires to click handlers. unbind drops the holder reference and nulls the same eight fields.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SpecialDetailActivity$ViewHolderShare_ViewBinding implements Unbinder {
  public SpecialDetailActivity.ViewHolderShare target;

  @UiThread
  public SpecialDetailActivity$ViewHolderShare_ViewBinding(SpecialDetailActivity.ViewHolderShare target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or is not a
    // LinearLayout, so a layout change fails immediately instead of leaving a null field.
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
    SpecialDetailActivity.ViewHolderShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so a repeated unbind fails fast at the
    // null check above.
    this.target = null;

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
