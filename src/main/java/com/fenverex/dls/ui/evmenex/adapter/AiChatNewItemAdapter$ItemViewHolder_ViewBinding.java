/*
 * Looks up each view of an AiChatNewItemAdapter item holder by resource ID and stores it in the
 * matching holder field. unbind nulls those fields again. The constructor fills all eight fields
 * from the given root view, and unbind may run only once.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.MaxHeightNestedScrollView;

public class AiChatNewItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public AiChatNewItemAdapter.ItemViewHolder target;

  @UiThread
  public AiChatNewItemAdapter$ItemViewHolder_ViewBinding(AiChatNewItemAdapter.ItemViewHolder target,
      View source) {
    // Kept so unbind can reach the holder later; null here marks the bindings as already cleared.
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing from the inflated
    // layout or the view has a different type, so the item layout must contain all eight views.
    target.toolView = Utils.findRequiredViewAsType(source, R.id.view_evmenex_tool_title, "field 'toolView'", LinearLayout.class);
    target.toolImgView = Utils.findRequiredViewAsType(source, R.id.iv_evmenex_item13, "field 'toolImgView'", ImageView.class);
    target.toolTextView = Utils.findRequiredViewAsType(source, R.id.tv_evmenex_tool_title, "field 'toolTextView'", TextView.class);
    target.timeImgView = Utils.findRequiredViewAsType(source, R.id.iv_evmenex_item14, "field 'timeImgView'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_evmenex_item14, "field 'timeTextView'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.iv_evmenex_item16, "field 'arrowView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_item, "field 'contentView'", MaxHeightNestedScrollView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.tv_evmenex_item44, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AiChatNewItemAdapter.ItemViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, and the holder's fields are left as
    // they were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolView = null;
    target.toolImgView = null;
    target.toolTextView = null;
    target.timeImgView = null;
    target.timeTextView = null;
    target.arrowView = null;
    target.contentView = null;
    target.contentTextView = null;
  }
}
