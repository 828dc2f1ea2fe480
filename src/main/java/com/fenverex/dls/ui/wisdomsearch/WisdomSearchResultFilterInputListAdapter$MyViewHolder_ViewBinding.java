/*
 * Fills the four view fields of the input-list adapter's view holder from its item view and nulls
 * them in unbind, which may run only once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchResultFilterInputListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WisdomSearchResultFilterInputListAdapter.MyViewHolder target;

  @UiThread
  public WisdomSearchResultFilterInputListAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultFilterInputListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvStrShow = Utils.findRequiredViewAsType(source, R.id.tv_str_show, "field 'tvStrShow'", TextView.class);
    // viewLine uses the untyped lookup, so any view class with id view_line is accepted, unlike
    // the typed lookups around it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultFilterInputListAdapter.MyViewHolder target = this.target;
    // A second call to unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.tvStrShow = null;
    target.viewLine = null;
    target.llRootView = null;
  }
}
