/*
 * Binds the four annotated view fields of a SearchCollectListAdapter.MyViewHolder to views found
 * by id in an inflated row, and clears them again on unbind. The constructor runs when
 * ButterKnife.bind is called from the holder's constructor, and each binding can be unbound only
 * once.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class SearchCollectListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCollectListAdapter.MyViewHolder target;

  @UiThread
  public SearchCollectListAdapter$MyViewHolder_ViewBinding(SearchCollectListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field text names the field in that error.
    target.tvLawType = Utils.findRequiredViewAsType(source, R.id.tv_law_type, "field 'tvLawType'", TextView.class);
    target.tvLawNumber = Utils.findRequiredViewAsType(source, R.id.tv_law_number, "field 'tvLawNumber'", TextView.class);
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", NoSRecycleView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCollectListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the null check above.
    this.target = null;

    target.tvLawType = null;
    target.tvLawNumber = null;
    target.rvContentList = null;
    target.llRootView = null;
  }
}
