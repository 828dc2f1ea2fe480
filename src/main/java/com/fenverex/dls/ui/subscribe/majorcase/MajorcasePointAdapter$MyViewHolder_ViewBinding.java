/*
 * Binds and releases the fifteen view fields of a point-card row holder, including a
 * CircleImageView avatar and a CardView root. The constructor looks up each child of the row by
 * resource id and stores it on the holder, and unbind clears them. ButterKnife.bind in the
 * holder's constructor runs the constructor, so every field is set before MajorcasePointAdapter
 * binds data.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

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

public class MajorcasePointAdapter$MyViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields are filled. Set to null on unbind, which lets a repeated unbind be
    * rejected.
    */
   public MajorcasePointAdapter.MyViewHolder target;

   /**
    * Runs on the UI thread and looks up each view inside the row view source. If an id is missing
    * or the found view has a different type, the lookup throws with the quoted field description
    * in its message. So every one of these ids must stay in the card layout, even ones the adapter
    * never touches.
    */
   @UiThread
   public MajorcasePointAdapter$MyViewHolder_ViewBinding(MajorcasePointAdapter.MyViewHolder target, View source) {
      this.target = target;
      // The avatar is requested as a CircleImageView, so the layout must declare that class for
      // this id, not a plain ImageView.
      target.ivSenderUserHead = Utils.<CircleImageView>findRequiredViewAsType(source, R.id.iv_sender_user_head, "field 'ivSenderUserHead'", CircleImageView.class);
      target.tvSenderUserName = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sender_user_name, "field 'tvSenderUserName'", TextView.class);
      target.tvSenderDate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sender_date, "field 'tvSenderDate'", TextView.class);
      target.tvNewsTitleHead = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_news_title_head, "field 'tvNewsTitleHead'", TextView.class);
      target.ivNewsImage = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
      target.tvNewsTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
      target.llTitleLayout = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
      target.tvNewsComment = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
      target.tvNewsLikeNumber = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_news_like_number, "field 'tvNewsLikeNumber'", TextView.class);
      target.tvNewsAgreeNumber = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_news_agree_number, "field 'tvNewsAgreeNumber'", TextView.class);
      target.tvNewsShareNumber = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_news_share_number, "field 'tvNewsShareNumber'", TextView.class);
      target.ivNewsClose = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_news_close, "field 'ivNewsClose'", ImageView.class);
      // The card root and the inner linear root are separate ids. The adapter attaches its
      // open-item click to llRootView.
      target.cvRootView = Utils.<CardView>findRequiredViewAsType(source, R.id.cv_root_view, "field 'cvRootView'", CardView.class);
      target.llRootView = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
      target.llShare = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      MajorcasePointAdapter.MyViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulled before the fields so that the guard above stops any repeat call.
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
         target.llShare = null;
      }
   }
}
