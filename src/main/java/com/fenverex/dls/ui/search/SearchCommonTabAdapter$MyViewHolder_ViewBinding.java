/*
 * Finds the container, text, check icon and divider line of a search-tab row by id and stores them
 * in the given holder. It writes null into the same four fields when unbind is called.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchCommonTabAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCommonTabAdapter.MyViewHolder target;

  @UiThread
  public SearchCommonTabAdapter$MyViewHolder_ViewBinding(
      SearchCommonTabAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws with a message naming the field if the id is missing or the view
    // has a different class.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_search_tab, "field 'tvContent'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // line is fetched with findRequiredView, which checks only that the id exists, so any View
    // subclass works.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SearchCommonTabAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.tvContent = null;
    target.ivCheck = null;
    target.line = null;
  }
}
