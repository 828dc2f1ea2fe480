/*
 * Binds a DemoListAdapter.ViewHolderFile to the file-row layout. The constructor looks up seven
 * required views by their item_demo_list_file ids and stores each in the matching holder field:
 * three LinearLayouts for the row, the look button and the flag; an ImageView for the type icon;
 * and three TextViews for name, size and content. A missing or mistyped view fails the lookup.
 * unbind() nulls every field and the target.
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

public class DemoListAdapter$ViewHolderFile_ViewBinding implements Unbinder {
  public DemoListAdapter.ViewHolderFile target;

  @UiThread
  public DemoListAdapter$ViewHolderFile_ViewBinding(DemoListAdapter.ViewHolderFile target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_itemView, "field 'itemView'", LinearLayout.class);
    target.imgTypeView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_imgTypeView, "field 'imgTypeView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_nameView, "field 'nameView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_sizeView, "field 'sizeView'", TextView.class);
    target.lookView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_lookView, "field 'lookView'", LinearLayout.class);
    target.flagView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_flagView, "field 'flagView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_file_contentView, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    DemoListAdapter.ViewHolderFile target = this.target;
    // unbind may run only once; the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.imgTypeView = null;
    target.nameView = null;
    target.sizeView = null;
    target.lookView = null;
    target.flagView = null;
    target.contentView = null;
  }
}
