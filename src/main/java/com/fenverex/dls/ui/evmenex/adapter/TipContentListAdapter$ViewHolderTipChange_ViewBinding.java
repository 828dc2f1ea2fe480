/*
 * Binds the four views of one tip list row to a TipContentListAdapter.ViewHolderTipChange and
 * later clears them. The constructor looks up each view by id in the inflated row and stores it in
 * the holder. unbind releases those references and may run only once per binding.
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

public class TipContentListAdapter$ViewHolderTipChange_ViewBinding implements Unbinder {
  public TipContentListAdapter.ViewHolderTipChange target;

  @UiThread
  public TipContentListAdapter$ViewHolderTipChange_ViewBinding(TipContentListAdapter.ViewHolderTipChange target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'itemView'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imgView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    TipContentListAdapter.ViewHolderTipChange target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.imgView = null;
    target.titleView = null;
    target.contentView = null;
  }
}
