/*
 * Fills the three view fields of the right-hand filter adapter's view holder from its item view
 * and clears them in unbind, which throws if called twice.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomSearchResultFilterRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WisdomSearchResultFilterRightAdapter.MyViewHolder target;

  @UiThread
  public WisdomSearchResultFilterRightAdapter$MyViewHolder_ViewBinding(
      WisdomSearchResultFilterRightAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvStrShow = Utils.findRequiredViewAsType(source, R.id.tv_str_show, "field 'tvStrShow'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // In this row layout ll_root_view must be a RelativeLayout, whereas the other filter rows bind
    // it as a LinearLayout.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultFilterRightAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStrShow = null;
    target.ivDelete = null;
    target.llRootView = null;
  }
}
