/*
 * Attaches the nineteen views of a viewpoint history row to MyHistoryListAdapter.MyViewHolderPoint
 * and detaches them in unbind. The constructor runs once per holder before any data binding. The
 * adapter then writes author, date, title, summary and counts into these fields, routes clicks
 * from several of them, and drives the swipe menu through rlRootView. unbind nulls every field and
 * throws if it runs a second time.
 */
package com.fenverex.dls.ui.wisdomsearch.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyHistoryListAdapter$MyViewHolderPoint_ViewBinding implements Unbinder {
  public MyHistoryListAdapter.MyViewHolderPoint target;

  @UiThread
  public MyHistoryListAdapter$MyViewHolderPoint_ViewBinding(
      MyHistoryListAdapter.MyViewHolderPoint target, View source) {
    this.target = target;

    target.viewLineHead = Utils.findRequiredView(source, R.id.view_line_head, "field 'viewLineHead'");
    // The avatar is cast to CircleImageView. The adapter loads the sender avatar into it and
    // routes its clicks, like those on the name and date, to action 4.
    target.ivSenderUserHead = Utils.findRequiredViewAsType(source, R.id.iv_sender_user_head, "field 'ivSenderUserHead'", CircleImageView.class);
    target.tvSenderUserName = Utils.findRequiredViewAsType(source, R.id.tv_sender_user_name, "field 'tvSenderUserName'", TextView.class);
    target.tvSenderDate = Utils.findRequiredViewAsType(source, R.id.tv_sender_date, "field 'tvSenderDate'", TextView.class);
    // Both follow buttons are resolved although the adapter hides them on each bind, so
    // item_collect_point must still contain them.
    target.tvBtnFollow = Utils.findRequiredViewAsType(source, R.id.tv_btn_follow, "field 'tvBtnFollow'", TextView.class);
    target.tvBtnFollowCancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_follow_cancel, "field 'tvBtnFollowCancel'", TextView.class);
    target.tvNewsTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_news_title_head, "field 'tvNewsTitleHead'", TextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    // tvNewsTitle also carries a tag: the URL of the last picture loaded for this row. The adapter
    // compares against it to avoid reloading the same image.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
    target.tvNewsLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
    target.tvNewsAgreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_agree_number, "field 'tvNewsAgreeNumber'", TextView.class);
    target.tvNewsShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_share_number, "field 'tvNewsShareNumber'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Cast to SwipeMenuLayout so the adapter can disable swiping and set the menu open or closed
    // from swipeOpen.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.MyViewHolderPoint target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLineHead = null;
    target.ivSenderUserHead = null;
    target.tvSenderUserName = null;
    target.tvSenderDate = null;
    target.tvBtnFollow = null;
    target.tvBtnFollowCancel = null;
    target.tvNewsTitleHead = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.llTitleLayout = null;
    target.tvNewsComment = null;
    target.tvNewsLikeNumber = null;
    target.tvNewsAgreeNumber = null;
    target.tvNewsShareNumber = null;
    target.ivMove = null;
    target.llContentLayout = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
  }
}
