/*
 * Finds the text view and delete icon of a search-menu row by id, stores them in the given holder,
 * and clears them again on unbind.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchCommonMenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCommonMenuAdapter.MyViewHolder target;

  @UiThread
  public SearchCommonMenuAdapter$MyViewHolder_ViewBinding(SearchCommonMenuAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has the
    // wrong class.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_search_menu, "field 'tvContent'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del_search_menu, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCommonMenuAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivDel = null;
  }
}
