/*
 * Looks up the required tv_case_title text view under source for the abstract holder type. The
 * view found is held only in a local variable and is assigned to no field.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomLawDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WisdomLawDetailAdapter$MyViewHolder_ViewBinding(WisdomLawDetailAdapter$MyViewHolder target,
      View source) {
    // Throws if tv_case_title is absent under source or is not a TextView.
    TextView tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
