/*
 * Binds the four views of an image list row to the fields of AiChatImageAdapter.ViewHolderImage
 * and later releases them. The constructor looks up and casts each view by id inside the inflated
 * row, and unbind clears the same fields so the holder no longer references those views. Each
 * binding can be unbound only once.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

public class AiChatImageAdapter$ViewHolderImage_ViewBinding implements Unbinder {
  private AiChatImageAdapter.ViewHolderImage target;

  @UiThread
  public AiChatImageAdapter$ViewHolderImage_ViewBinding(AiChatImageAdapter.ViewHolderImage target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has a different type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemView'", MyRoundLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'moreView'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AiChatImageAdapter.ViewHolderImage target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.imageView = null;
    target.moreView = null;
    target.textView = null;
  }
}
