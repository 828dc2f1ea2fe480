/*
 * Fills the share sheet holder's eight LinearLayout fields from the inflated dialog view, looking
 * up each one by its resource id, and clears them on unbind. ButterKnife.bind in ViewHolderShare
 * reaches this constructor, so each id must exist in the view given to that holder. Otherwise the
 * lookup throws, with the quoted field name in its message.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainMajorcaseMoreDetailActivity$ViewHolderShare_ViewBinding implements Unbinder {
  public MainMajorcaseMoreDetailActivity.ViewHolderShare target;

  @UiThread
  public MainMajorcaseMoreDetailActivity$ViewHolderShare_ViewBinding(
      MainMajorcaseMoreDetailActivity.ViewHolderShare target, View source) {
    // The target is kept so that unbind can later null the same fields it filled.
    this.target = target;

    target.llBottomWechat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wechat, "field 'llBottomWechat'", LinearLayout.class);
    target.llBottomWechatmoment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wechatmoment, "field 'llBottomWechatmoment'", LinearLayout.class);
    target.llBottomWeblog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_weblog, "field 'llBottomWeblog'", LinearLayout.class);
    target.llBottomCopy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_copy, "field 'llBottomCopy'", LinearLayout.class);
    target.llBottomTextsize = Utils.findRequiredViewAsType(source, R.id.ll_bottom_textsize, "field 'llBottomTextsize'", LinearLayout.class);
    target.llBottomRefresh = Utils.findRequiredViewAsType(source, R.id.ll_bottom_refresh, "field 'llBottomRefresh'", LinearLayout.class);
    target.llBottomdingtalk = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dingtalk, "field 'llBottomdingtalk'", LinearLayout.class);
    target.llCancelShow = Utils.findRequiredViewAsType(source, R.id.ll_cancel_show, "field 'llCancelShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainMajorcaseMoreDetailActivity.ViewHolderShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so after unbind this instance holds no reference
    // to the holder, and any further unbind call throws above.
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
