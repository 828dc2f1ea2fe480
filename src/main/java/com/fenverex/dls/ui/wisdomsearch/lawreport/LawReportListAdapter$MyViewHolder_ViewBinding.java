/*
 * Looks up the image view with id ivHotNewsImg in a row's view for the law report list holder,
 * typed as ImageView.
 */
package com.fenverex.dls.ui.wisdomsearch.lawreport;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class LawReportListAdapter$MyViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public LawReportListAdapter$MyViewHolder_ViewBinding(LawReportListAdapter$MyViewHolder holder, View view) {
      // Fails with an error that names ivHotNewsImg if the view is missing or is not an ImageView.
      ImageView hotNewsImage = Utils.findRequiredViewAsType(view, R.id.ivHotNewsImg, "field 'ivHotNewsImg'", ImageView.class);
      throw null;
   }

   @Override
   public void unbind() {
      throw new IllegalStateException("Bindings already cleared.");
   }
}
