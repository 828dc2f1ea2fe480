/*
 * Finds the two child views of a search-list row by id, stores them in the given holder, and
 * clears them again when unbind is called.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchCommonListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCommonListAdapter.MyViewHolder target;

  @UiThread
  public SearchCommonListAdapter$MyViewHolder_ViewBinding(SearchCommonListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the message names the field, so the row layout must keep both ids with these
    // types.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view_search_list, "field 'llRootView'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_search_list, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonListAdapter.MyViewHolder target = this.target;
    // unbind works only once: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.tvContent = null;
  }
}
