/*
 * Connects ShareCommonFragment.ViewHolderShare to its views. The constructor finds six
 * LinearLayout rows in the inflated share sheet by id and stores them in the holder's fields.
 * unbind() sets those fields back to null.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class ShareCommonFragment$ViewHolderShare_ViewBinding implements Unbinder {
    public ShareCommonFragment.ViewHolderShare target;

    @UiThread
    public ShareCommonFragment$ViewHolderShare_ViewBinding(ShareCommonFragment.ViewHolderShare target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not a LinearLayout,
        // and the quoted field name goes into that error message.
        target.llBottomWechat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wechat, "field 'llBottomWechat'", LinearLayout.class);
        target.llBottomWechatmoment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wechatmoment, "field 'llBottomWechatmoment'", LinearLayout.class);
        target.llBottomWeblog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_weblog, "field 'llBottomWeblog'", LinearLayout.class);
        target.llBottomDingtail = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dingtail, "field 'llBottomDingtail'", LinearLayout.class);
        target.llCancelShow = Utils.findRequiredViewAsType(source, R.id.ll_cancel_show, "field 'llCancelShow'", LinearLayout.class);
        target.llBottomCopy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_copy, "field 'llBottomCopy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareCommonFragment.ViewHolderShare target = this.target;
        // Because target is cleared before the fields, a second unbind() call hits this check and
        // throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBottomWechat = null;
        target.llBottomWechatmoment = null;
        target.llBottomWeblog = null;
        target.llBottomDingtail = null;
        target.llCancelShow = null;
        target.llBottomCopy = null;
    }
}
