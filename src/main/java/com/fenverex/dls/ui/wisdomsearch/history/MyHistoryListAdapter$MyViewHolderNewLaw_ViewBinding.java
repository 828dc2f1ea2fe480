/*
 * Fills MyHistoryListAdapter.MyViewHolderNewLaw with the fourteen views of a newLaws history row
 * and clears them on unbind. The row carries two alternative content groups, a special image with
 * its title and a news-style title with its image. The adapter shows one group per item, so both
 * must be resolvable here. Each lookup throws on a missing id, and unbind throws if called again
 * after clearing.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MyHistoryListAdapter$MyViewHolderNewLaw_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolderNewLaw target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderNewLaw_ViewBinding(
      MyHistoryListAdapter.MyViewHolderNewLaw target, View source) {
    this.target = target;

    // Both head views are untyped, and the adapter hides viewHead and shows viewHead1 on every
    // bind.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead1 = Utils.findRequiredView(source, R.id.view_head1, "field 'viewHead1'");
    // The special views here and the news views further down are both resolved, because the
    // adapter chooses one set per item and hides the other. Either set must therefore exist in
    // item_history_new_law.
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'ivSpecial'", ImageView.class);
    target.tvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_title, "field 'tvSpecialTitle'", TextView.class);
    target.tvSpecialSource = Utils.findRequiredViewAsType(source, R.id.tv_special_source, "field 'tvSpecialSource'", TextView.class);
    target.tvSpecialCommont = Utils.findRequiredViewAsType(source, R.id.tv_special_commont, "field 'tvSpecialCommont'", TextView.class);
    target.tvSpecialDate = Utils.findRequiredViewAsType(source, R.id.tv_special_date, "field 'tvSpecialDate'", TextView.class);
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // tvCommentUserLandlord is hidden by the adapter on every bind, but it still has to exist in
    // the layout for this lookup to succeed.
    target.tvCommentUserLandlord = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_landlord, "field 'tvCommentUserLandlord'", TextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.rlNewsLayout = Utils.findRequiredViewAsType(source, R.id.rl_news_layout, "field 'rlNewsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderNewLaw target = this.target;
    // A repeated unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.viewHead1 = null;
    target.ivSpecial = null;
    target.tvSpecialTitle = null;
    target.tvSpecialSource = null;
    target.tvSpecialCommont = null;
    target.tvSpecialDate = null;
    target.cvRootView = null;
    target.llRootView = null;
    target.tvCommentUserLandlord = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.llTitleLayout = null;
    target.rlNewsLayout = null;
  }
}
