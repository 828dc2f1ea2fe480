/*
 * Fills the four view fields of the top filter adapter's view holder from its item view and nulls
 * them in unbind. Each lookup throws when its id is missing.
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

public class WisdomSearchResultFilterTopListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WisdomSearchResultFilterTopListAdapter.MyViewHolder target;

  @UiThread
  public WisdomSearchResultFilterTopListAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultFilterTopListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvStrShow = Utils.findRequiredViewAsType(source, R.id.tv_str_show, "field 'tvStrShow'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // viewLine uses the untyped lookup, so it is kept as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultFilterTopListAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null, so every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStrShow = null;
    target.llRootView = null;
    target.viewLine = null;
    target.ivSelect = null;
  }
}
