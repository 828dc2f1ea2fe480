/*
 * Binds a CommonTipContentAdapter.ViewHolderTipContent to its row layout. The constructor looks up
 * four required views by id (a LinearLayout, an ImageView and two TextViews) and stores each in
 * the matching holder field. A view that is absent or of the wrong type makes the lookup fail.
 * unbind() nulls all four fields and the target, so it may run only once.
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

public class CommonTipContentAdapter$ViewHolderTipContent_ViewBinding implements Unbinder {
  public CommonTipContentAdapter.ViewHolderTipContent target;

  @UiThread
  public CommonTipContentAdapter$ViewHolderTipContent_ViewBinding(
      CommonTipContentAdapter.ViewHolderTipContent target, View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_0752, "field 'itemView'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view_0750, "field 'imgView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_0751, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_074f, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonTipContentAdapter.ViewHolderTipContent target = this.target;
    // Guards against a double unbind, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.imgView = null;
    target.titleView = null;
    target.contentView = null;
  }
}
