/*
 * Binds the search-text view and the row container of the result-list holder from an inflated row,
 * and nulls both on unbind. A missing id or a view of the wrong class throws, and so does a second
 * unbind.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

/**
 * An {@link Unbinder} of {@link WisdomSearchResultListAdapter.MyViewHolder}.
 */
public class WisdomSearchResultListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is caught.
   */
  public WisdomSearchResultListAdapter.MyViewHolder target;

  @UiThread
  public WisdomSearchResultListAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
    // llRootView receives the row click listener set in onBindViewHolder.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchText = null;
    target.llRootView = null;
  }
}
