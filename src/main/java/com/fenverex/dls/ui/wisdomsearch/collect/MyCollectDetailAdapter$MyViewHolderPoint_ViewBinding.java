/*
 * Binds nineteen views of a MyViewHolderPoint from one row view and releases all nineteen in
 * unbind. Besides the swipe and selection ids it shares with the case and law holders (iv_move,
 * iv_select, rl_root_view, ll_content_view), it reads sender views, two follow buttons, and title,
 * comment and three count text views. The avatar must be a CircleImageView from the de.hdodenhof
 * circleimageview library, while viewLineHead is fetched as a plain View. The constructor must
 * finish before unbind, and unbind may run only once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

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

public class MyCollectDetailAdapter$MyViewHolderPoint_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderPoint target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderPoint_ViewBinding(MyCollectDetailAdapter.MyViewHolderPoint target,
      View source) {
    this.target = target;

    // Only the presence of view_line_head is checked. No class is required, which is why the field
    // is a plain View.
    target.viewLineHead = Utils.findRequiredView(source, R.id.view_line_head, "field 'viewLineHead'");
    // The cast check needs a CircleImageView or a subclass under iv_sender_user_head. Any other
    // ImageView there throws IllegalStateException during binding.
    target.ivSenderUserHead = Utils.findRequiredViewAsType(source, R.id.iv_sender_user_head, "field 'ivSenderUserHead'", CircleImageView.class);
    target.tvSenderUserName = Utils.findRequiredViewAsType(source, R.id.tv_sender_user_name, "field 'tvSenderUserName'", TextView.class);
    target.tvSenderDate = Utils.findRequiredViewAsType(source, R.id.tv_sender_date, "field 'tvSenderDate'", TextView.class);
    // tvBtnFollow and tvBtnFollowCancel have separate ids and both are required, so the layout
    // must contain both views.
    target.tvBtnFollow = Utils.findRequiredViewAsType(source, R.id.tv_btn_follow, "field 'tvBtnFollow'", TextView.class);
    target.tvBtnFollowCancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_follow_cancel, "field 'tvBtnFollowCancel'", TextView.class);
    target.tvNewsTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_news_title_head, "field 'tvNewsTitleHead'", TextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
    // The like, agree and share count fields each need their own TextView id. A layout missing any
    // one of them fails the whole binding.
    target.tvNewsLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
    target.tvNewsAgreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_agree_number, "field 'tvNewsAgreeNumber'", TextView.class);
    target.tvNewsShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_share_number, "field 'tvNewsShareNumber'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    // llContentLayout (ll_content_layout) and llContentView (ll_content_view) are different views.
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first means a second unbind throws before it reaches the fields,
    // instead of nulling them again.
    MyCollectDetailAdapter.MyViewHolderPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nineteen clears mirror the constructor's lookups one for one. A field added above but
    // not cleared here stays referenced after unbind.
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
