/*
 * Connects one comment row's layout to the adapter's view holder. The constructor fills each
 * holder field with a required, type-checked lookup in the row view, and `unbind` clears them
 * again, with no click handling involved.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawnewsCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which is how a repeated unbind is detected.
   */
  public LawnewsCommentAdapter.MyViewHolder target;

  /**
   * Every lookup is required, so an `item_comment` layout missing any of these ids, or giving one
   * of them a different view type, fails when the holder is built rather than later when the row
   * is bound.
   */
  @UiThread
  public LawnewsCommentAdapter$MyViewHolder_ViewBinding(LawnewsCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a `CircleImageView` in the layout, because the lookup checks this exact
    // type.
    target.ivCommentUserHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_head, "field 'ivCommentUserHead'", CircleImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.ivCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_comment_like, "field 'ivCommentLike'", ImageView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentLikeArea = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_area, "field 'tvCommentLikeArea'", TextView.class);
    target.tvCommentLikeDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_date, "field 'tvCommentLikeDate'", TextView.class);
    target.tvCommentLikeReply = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_reply, "field 'tvCommentLikeReply'", TextView.class);
    target.llCommentInfo = Utils.findRequiredViewAsType(source, R.id.ll_comment_info, "field 'llCommentInfo'", LinearLayout.class);
    target.tvCommentShowMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_show_more, "field 'tvCommentShowMore'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LawnewsCommentAdapter.MyViewHolder target = this.target;
    // A second `unbind` throws `IllegalStateException` instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivCommentUserHead = null;
    target.tvCommentUserName = null;
    target.tvCommentLikeNum = null;
    target.ivCommentLike = null;
    target.tvCommentContent = null;
    target.tvCommentLikeArea = null;
    target.tvCommentLikeDate = null;
    target.tvCommentLikeReply = null;
    target.llCommentInfo = null;
    target.tvCommentShowMore = null;
    target.rlRootView = null;
  }
}
