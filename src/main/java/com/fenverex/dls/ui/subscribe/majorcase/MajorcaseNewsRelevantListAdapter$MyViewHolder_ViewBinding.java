package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MajorcaseNewsRelevantListAdapter$MyViewHolder_ViewBinding implements Unbinder {
   public MajorcaseNewsRelevantListAdapter.MyViewHolder target;

   @UiThread
   public MajorcaseNewsRelevantListAdapter$MyViewHolder_ViewBinding(MajorcaseNewsRelevantListAdapter.MyViewHolder target, View source) {
      this.target = target;
      // A view missing from the row, or one of another type, fails here while the holder is
      // created, and the error quotes the field name.
      target.tvLawTitle = Utils.<TextView>findRequiredViewAsType(source, 2131300604, "field 'tvLawTitle'", TextView.class);
      target.tvLawPastDate = Utils.<TextView>findRequiredViewAsType(source, 2131300596, "field 'tvLawPastDate'", TextView.class);
      target.tvLawImplementationDate = Utils.<TextView>findRequiredViewAsType(source, 2131300589, "field 'tvLawImplementationDate'", TextView.class);
      target.tvLawNumber = Utils.<TextView>findRequiredViewAsType(source, 2131300595, "field 'tvLawNumber'", TextView.class);
      target.llRootView = Utils.<LinearLayout>findRequiredViewAsType(source, 2131298925, "field 'llRootView'", LinearLayout.class);
      target.tvLawType = Utils.<TextView>findRequiredViewAsType(source, 2131300605, "field 'tvLawType'", TextView.class);
      target.tvSearchLaw = Utils.<TextView>findRequiredViewAsType(source, 2131300656, "field 'tvSearchLaw'", TextView.class);
      target.llContent = Utils.<LinearLayout>findRequiredViewAsType(source, 2131298859, "field 'llContent'", LinearLayout.class);
      target.ivNewsClose = Utils.<ImageView>findRequiredViewAsType(source, 2131298481, "field 'ivNewsClose'", ImageView.class);
   }

   @Override
   public void unbind() {
      // A binder can be cleared only once; a second call throws.
      MajorcaseNewsRelevantListAdapter.MyViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared first so the binder counts as spent. Nulling the fields below drops the
         // holder's references to its views.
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
