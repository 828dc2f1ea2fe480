/*
 * Binds a child detail row's name label, picture and value text to its row widgets by resource id,
 * and clears them on unbind. Each lookup is required and typed, so a row layout missing one of
 * these ids makes construction throw.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchCommonDetailChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchCommonDetailChildAdapter.MyViewHolder target;

  @UiThread
  public SearchCommonDetailChildAdapter$MyViewHolder_ViewBinding(
      SearchCommonDetailChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name_detail_child, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_detail_child, "field 'image'", ImageView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommonDetailChildAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder references no views, so binding it again needs a new binding object.
    target.name = null;
    target.image = null;
    target.value = null;
  }
}
