/*
 * Links the search text view and root layout of a MySchoolSelectSearchAdapter.LawViewHolder to one
 * inflated row and clears them on unbind.
 */
package com.fenverex.dls.ui.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MySchoolSelectSearchAdapter$LawViewHolder_ViewBinding implements Unbinder {
  public MySchoolSelectSearchAdapter.LawViewHolder target;

  @UiThread
  public MySchoolSelectSearchAdapter$LawViewHolder_ViewBinding(
      MySchoolSelectSearchAdapter.LawViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row with the right classes, or binding throws with the field name
    // in the message; the city search rows use the same ids.
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySchoolSelectSearchAdapter.LawViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchText = null;
    target.llRootView = null;
  }
}
