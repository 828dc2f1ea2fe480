/*
 * Looks up the tv_law_type TextView for a law adapter view holder through ButterKnife's required
 * lookup, which throws when the id is absent or the view isn't a TextView.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchResultLawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public WisdomSearchResultLawAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultLawAdapter$MyViewHolder target, View source) {

    TextView lawType = Utils.findRequiredViewAsType(source, R.id.tv_law_type, "field 'tvLawType'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Throws on every call, so nothing bound by this class can be released through unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
