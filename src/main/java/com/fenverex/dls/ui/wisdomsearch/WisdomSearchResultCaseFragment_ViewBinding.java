/*
 * Binds eighteen view fields of WisdomSearchResultCaseFragment to views found by id under a source
 * view, and clears them again in unbind. Each lookup is a required one, so the constructor throws
 * if an id is missing or a view has a different class. For that reason it must run after the
 * layout holding these ids exists. unbind sets the target reference to null before clearing the
 * fields, so a second call hits the guard and throws instead of clearing twice.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.LightingAnimationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WisdomSearchResultCaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards; the guard in unbind checks
   * exactly this state.
   */
  public WisdomSearchResultCaseFragment target;

  @UiThread
  public WisdomSearchResultCaseFragment_ViewBinding(WisdomSearchResultCaseFragment target,
      View source) {
    this.target = target;

    // The string argument names the field in the message of the exception a failed lookup throws.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
    target.rlShowDetail = Utils.findRequiredViewAsType(source, R.id.rl_show_detail, "field 'rlShowDetail'", RelativeLayout.class);
    target.llContentdetail = Utils.findRequiredViewAsType(source, R.id.ll_contentdetail, "field 'llContentdetail'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tvHidden'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.llNoVipShow = Utils.findRequiredViewAsType(source, R.id.ll_no_vip_show, "field 'llNoVipShow'", LinearLayout.class);
    target.tvNoVipBuy = Utils.findRequiredViewAsType(source, R.id.tv_no_vip_buy, "field 'tvNoVipBuy'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.ivBottomFilter = Utils.findRequiredViewAsType(source, R.id.iv_bottom_filter, "field 'ivBottomFilter'", ImageView.class);
    target.ivGotoTop = Utils.findRequiredViewAsType(source, R.id.iv_goto_top, "field 'ivGotoTop'", ImageView.class);
    // The view with id rl_show_loading must be a LinearLayout, or this lookup throws.
    target.rlShowLoading = Utils.findRequiredViewAsType(source, R.id.rl_show_loading, "field 'rlShowLoading'", LinearLayout.class);
    target.showAnim1 = Utils.findRequiredViewAsType(source, R.id.show_anim_1, "field 'showAnim1'", LightingAnimationView.class);
    target.showAnim2 = Utils.findRequiredViewAsType(source, R.id.show_anim_2, "field 'showAnim2'", LightingAnimationView.class);
    target.showAnim3 = Utils.findRequiredViewAsType(source, R.id.show_anim_3, "field 'showAnim3'", LightingAnimationView.class);
    target.showAnim4 = Utils.findRequiredViewAsType(source, R.id.show_anim_4, "field 'showAnim4'", LightingAnimationView.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultCaseFragment target = this.target;
    // Only the first call after construction gets past this check; every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they can be collected
    // once nothing else holds them.
    target.recyclerview = null;
    target.llNoneData = null;
    target.rlShowDetail = null;
    target.llContentdetail = null;
    target.tvContent = null;
    target.tvOpen = null;
    target.tvHidden = null;
    target.tvAsk = null;
    target.llNoVipShow = null;
    target.tvNoVipBuy = null;
    target.llBottomBtn = null;
    target.ivBottomFilter = null;
    target.ivGotoTop = null;
    target.rlShowLoading = null;
    target.showAnim1 = null;
    target.showAnim2 = null;
    target.showAnim3 = null;
    target.showAnim4 = null;
  }
}
