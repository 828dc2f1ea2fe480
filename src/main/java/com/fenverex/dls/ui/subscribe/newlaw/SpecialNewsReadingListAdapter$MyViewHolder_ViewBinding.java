/*
 * Connects each view of a list-row holder to its id in the item layout, and later releases those
 * references. The constructor looks up every view under the given source view and writes it into
 * the holder's fields. unbind clears all of them and can run only once per instance, because the
 * stored holder reference also serves as the flag that the bindings are still live.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialNewsReadingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public SpecialNewsReadingListAdapter.MyViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is not found under source or
   * the view is not of the stated class. The layout must therefore contain every one of these ids,
   * each with a matching view type.
   */
  @UiThread
  public SpecialNewsReadingListAdapter$MyViewHolder_ViewBinding(SpecialNewsReadingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivSenderUserHead = Utils.findRequiredViewAsType(source, R.id.iv_sender_user_head, "field 'ivSenderUserHead'", CircleImageView.class);
    target.tvSenderUserName = Utils.findRequiredViewAsType(source, R.id.tv_sender_user_name, "field 'tvSenderUserName'", TextView.class);
    target.tvSenderDate = Utils.findRequiredViewAsType(source, R.id.tv_sender_date, "field 'tvSenderDate'", TextView.class);
    target.tvNewsTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_news_title_head, "field 'tvNewsTitleHead'", TextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvNewsComment = Utils.findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
    target.tvNewsLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
    target.tvNewsAgreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_agree_number, "field 'tvNewsAgreeNumber'", TextView.class);
    target.tvNewsShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_share_number, "field 'tvNewsShareNumber'", TextView.class);
    target.ivNewsClose = Utils.findRequiredViewAsType(source, R.id.iv_news_close, "field 'ivNewsClose'", ImageView.class);
    target.cvRootView = Utils.findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // The target field is a plain View, so no type cast is requested for this lookup.
    target.view_line_head = Utils.findRequiredView(source, R.id.view_line_head, "field 'view_line_head'");
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  /**
   * Drops the holder's view references so the views can be released; calling it a second time on
   * the same instance throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SpecialNewsReadingListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so this instance counts as unbound even though the holder
    // object itself lives on.
    this.target = null;

    target.ivSenderUserHead = null;
    target.tvSenderUserName = null;
    target.tvSenderDate = null;
    target.tvNewsTitleHead = null;
    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.llTitleLayout = null;
    target.tvNewsComment = null;
    target.tvNewsLikeNumber = null;
    target.tvNewsAgreeNumber = null;
    target.tvNewsShareNumber = null;
    target.ivNewsClose = null;
    target.cvRootView = null;
    target.llRootView = null;
    target.view_line_head = null;
    target.llShare = null;
  }
}
