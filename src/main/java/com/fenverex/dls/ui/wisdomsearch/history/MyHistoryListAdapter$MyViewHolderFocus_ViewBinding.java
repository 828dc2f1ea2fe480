/*
 * Resolves the fourteen views of a focus history row into MyHistoryListAdapter.MyViewHolderFocus
 * and clears them again on unbind. The constructor fills the fields from source before the
 * adapter's first onBindViewHolder for this holder, which then switches between the image-backed
 * group and the news-style group of these views per item. unbind nulls every field so the holder
 * no longer holds on to the row's views, and it refuses a second call.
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

public class MyHistoryListAdapter$MyViewHolderFocus_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolderFocus target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderFocus_ViewBinding(
      MyHistoryListAdapter.MyViewHolderFocus target, View source) {
    // target is stored before the lookups so that unbind can later reach the same holder and clear
    // exactly these fields.
    this.target = target;

    // The two head views are plain View lookups with no cast, since the adapter only toggles their
    // visibility. viewHead is hidden and viewHead1 shown on every bind.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead1 = Utils.findRequiredView(source, R.id.view_head1, "field 'viewHead1'");
    // ivBgImg, tvTitle, rlImgLayout and tvContent serve the exact type focus, while the news views
    // below serve other focus-prefixed types. Both groups must be present in item_history_focus
    // for the holder to be built.
    target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlImgLayout = Utils.findRequiredViewAsType(source, R.id.rl_img_layout, "field 'rlImgLayout'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", LinearLayout.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.rlNewsLayout = Utils.findRequiredViewAsType(source, R.id.rl_news_layout, "field 'rlNewsLayout'", RelativeLayout.class);
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderFocus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any repeated call throws at the check above,
    // even though the field clearing itself cannot fail.
    this.target = null;

    target.viewHead = null;
    target.viewHead1 = null;
    target.ivBgImg = null;
    target.tvTitle = null;
    target.rlImgLayout = null;
    target.tvContent = null;
    target.tvReadNum = null;
    target.rlContentLayout = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.llTitleLayout = null;
    target.rlNewsLayout = null;
    target.cvRootView = null;
    target.llRootView = null;
  }
}
