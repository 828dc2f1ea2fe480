/*
 * Binds the five views of a page entry to its holder fields and clears them again. ButterKnife's
 * required lookup checks each view's id and type, so an entry layout without any of them fails
 * when the holder is built. unbind releases the references once, and a second call throws.
 */
package com.fenverex.dls.ui.workbench.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SelectorPageAdapter$HotViewHolder_ViewBinding implements Unbinder {
  public SelectorPageAdapter.HotViewHolder target;

  @UiThread
  public SelectorPageAdapter$HotViewHolder_ViewBinding(SelectorPageAdapter.HotViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectorPageAdapter.HotViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a double unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call also hits the guard.
    this.target = null;

    target.llItem = null;
    target.ivImage = null;
    target.tvName = null;
    target.rlNumber = null;
    target.tvNumber = null;
  }
}
