/*
 * Binds twenty-two view fields of WisdomSearchResultDetailActivity to views found by id under a
 * source view, and clears them in unbind. Every lookup is required, so construction throws if the
 * layout lacks any of these ids or a view's class doesn't match the declared type. The target
 * reference doubles as the bound-state flag. unbind nulls it before clearing the fields, so
 * calling unbind twice throws IllegalStateException.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public WisdomSearchResultDetailActivity target;

  @UiThread
  public WisdomSearchResultDetailActivity_ViewBinding(WisdomSearchResultDetailActivity target,
      View source) {
    // Stored before the lookups. If one of them throws, the constructor never returns a binding,
    // but fields assigned before the failing lookup stay set on the activity.
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // svScroll must be a ScrollView and btVipGo further down a Button; the other fields take
    // TextView, LinearLayout, RelativeLayout or ImageView.
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    target.tvOrgCompany = Utils.findRequiredViewAsType(source, R.id.tv_org_company, "field 'tvOrgCompany'", TextView.class);
    target.tvOrgNumber = Utils.findRequiredViewAsType(source, R.id.tv_org_number, "field 'tvOrgNumber'", TextView.class);
    target.tvOrgTime = Utils.findRequiredViewAsType(source, R.id.tv_org_time, "field 'tvOrgTime'", TextView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tvVipTip'", TextView.class);
    target.btVipGo = Utils.findRequiredViewAsType(source, R.id.bt_vip_go, "field 'btVipGo'", Button.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultDetailActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; the order has no effect because each
    // assignment is independent.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlSearch = null;
    target.svScroll = null;
    target.tvTitle1 = null;
    target.llOrg = null;
    target.tvOrgCompany = null;
    target.tvOrgNumber = null;
    target.tvOrgTime = null;
    target.llFile = null;
    target.tvCompany = null;
    target.tvFile = null;
    target.tvCase = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llEmpty = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.llShare = null;
    target.llVip = null;
    target.tvVipTip = null;
    target.btVipGo = null;
  }
}
