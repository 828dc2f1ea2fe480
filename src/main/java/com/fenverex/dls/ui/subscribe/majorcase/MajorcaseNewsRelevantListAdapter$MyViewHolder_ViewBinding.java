/*
 * Binds and releases the view fields of a relevant-news row holder. The constructor looks up each
 * child of the row view by resource id and stores it on the holder, and unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor runs this, so the fields are filled before
 * the adapter's bind code uses them.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MajorcaseNewsRelevantListAdapter$MyViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
    */
   public MajorcaseNewsRelevantListAdapter.MyViewHolder target;

   /**
    * Looks up each field's view inside the row view source, on the UI thread. A lookup fails with
    * an exception naming the field if the id is absent or the view has another type, so a layout
    * that drops one of these ids breaks row creation.
    */
   @UiThread
   public MajorcaseNewsRelevantListAdapter$MyViewHolder_ViewBinding(MajorcaseNewsRelevantListAdapter.MyViewHolder target, View source) {
      this.target = target;
      target.tvLawTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_law_title, "field 'tvLawTitle'", TextView.class);
      target.tvLawPastDate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_law_past_date, "field 'tvLawPastDate'", TextView.class);
      target.tvLawImplementationDate = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_law_implementation_date, "field 'tvLawImplementationDate'", TextView.class);
      target.tvLawNumber = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_law_number, "field 'tvLawNumber'", TextView.class);
      target.llRootView = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
      target.tvLawType = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_law_type, "field 'tvLawType'", TextView.class);
      target.tvSearchLaw = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_search_law, "field 'tvSearchLaw'", TextView.class);
      target.llContent = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
      target.ivNewsClose = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_news_close, "field 'ivNewsClose'", ImageView.class);
   }

   @Override
   public void unbind() {
      MajorcaseNewsRelevantListAdapter.MyViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared before the fields so that the null check above rejects any later call.
         this.target = null;
         target.tvLawTitle = null;
         target.tvLawPastDate = null;
         target.tvLawImplementationDate = null;
         target.tvLawNumber = null;
         target.llRootView = null;
         target.tvLawType = null;
         target.tvSearchLaw = null;
         target.llContent = null;
         target.ivNewsClose = null;
      }
   }
}
