/*
 * Binds the two views of a search-area result row to its view holder and clears them again: the
 * constructor looks each view up by id under the row's root view and stores it in the holder's
 * field, and unbind nulls those fields.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchAreaListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchAreaListAdapter.MyViewHolder target;

  @UiThread
  public SearchAreaListAdapter$MyViewHolder_ViewBinding(SearchAreaListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_area_text, "field 'tvSearchText'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchAreaListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchText = null;
    target.llRootView = null;
  }
}
