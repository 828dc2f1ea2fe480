/*
 * Binds the row views of MainWisdomSearchAdapter.MyViewHolder. The constructor finds the text view
 * and the root linear layout by ID inside the item view, and unbind nulls both once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainWisdomSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MainWisdomSearchAdapter.MyViewHolder target;

  @UiThread
  public MainWisdomSearchAdapter$MyViewHolder_ViewBinding(MainWisdomSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSearchHotContent = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_content, "field 'tvSearchHotContent'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainWisdomSearchAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchHotContent = null;
    target.llRootView = null;
  }
}
