/*
 * Connects a TypeListAdapter.ViewHolderContent to the views of one inflated row and later releases
 * them; ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.fenverex.dls.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class TypeListAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  public TypeListAdapter.ViewHolderContent target;

  @UiThread
  public TypeListAdapter$ViewHolderContent_ViewBinding(TypeListAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or, for typed
    // lookups, belongs to another class; lineView is taken as a plain View.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    TypeListAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.nameView = null;
    target.lineView = null;
  }
}
