package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MajorcasePointAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public MajorcasePointAdapter.MyViewHolder target;

   @UiThread
   public MajorcasePointAdapter$MyViewHolder_ViewBinding(MajorcasePointAdapter.MyViewHolder target, View source) {
      this.target = target;
      // A view missing from the row, or one of another type, fails here while the holder is being
      // created, and the error quotes the field name.
      target.ivSenderUserHead = Utils.<CircleImageView>findRequiredViewAsType(source, 2131298498, "field 'ivSenderUserHead'", CircleImageView.class);
      target.tvSenderUserName = Utils.<TextView>findRequiredViewAsType(source, 2131300671, "field 'tvSenderUserName'", TextView.class);
      target.tvSenderDate = Utils.<TextView>findRequiredViewAsType(source, 2131300670, "field 'tvSenderDate'", TextView.class);
      target.tvNewsTitleHead = Utils.<TextView>findRequiredViewAsType(source, 2131300629, "field 'tvNewsTitleHead'", TextView.class);
      target.ivNewsImage = Utils.<ImageView>findRequiredViewAsType(source, 2131298483, "field 'ivNewsImage'", ImageView.class);
      target.tvNewsTitle = Utils.<TextView>findRequiredViewAsType(source, 2131300628, "field 'tvNewsTitle'", TextView.class);
      target.llTitleLayout = Utils.<LinearLayout>findRequiredViewAsType(source, 2131298961, "field 'llTitleLayout'", LinearLayout.class);
      target.tvNewsComment = Utils.<TextView>findRequiredViewAsType(source, 2131300616, "field 'tvNewsComment'", TextView.class);
      target.tvNewsLikeNumber = Utils.<TextView>findRequiredViewAsType(source, 2131300623, "field 'tvNewsLikeNumber'", TextView.class);
      target.tvNewsAgreeNumber = Utils.<TextView>findRequiredViewAsType(source, 2131300613, "field 'tvNewsAgreeNumber'", TextView.class);
      target.tvNewsShareNumber = Utils.<TextView>findRequiredViewAsType(source, 2131300625, "field 'tvNewsShareNumber'", TextView.class);
      // iv_news_close and ll_root_view are also bound by the holder in
      // MajorcaseNewsRelevantListAdapter, so the same id values appear in both binders.
      target.ivNewsClose = Utils.<ImageView>findRequiredViewAsType(source, 2131298481, "field 'ivNewsClose'", ImageView.class);
      target.cvRootView = Utils.<CardView>findRequiredViewAsType(source, 2131297250, "field 'cvRootView'", CardView.class);
      target.llRootView = Utils.<LinearLayout>findRequiredViewAsType(source, 2131298925, "field 'llRootView'", LinearLayout.class);
      target.llShare = Utils.<LinearLayout>findRequiredViewAsType(source, 2131298802, "field 'llShare'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      // A binder can be cleared only once; a second call throws IllegalStateException.
      MajorcasePointAdapter.MyViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared first so the binder counts as spent. Nulling the fields below releases the
         // holder's references to its views.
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
