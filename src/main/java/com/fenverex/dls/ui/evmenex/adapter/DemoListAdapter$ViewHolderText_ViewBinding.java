/*
 * Binds a DemoListAdapter.ViewHolderText to the text-row layout. The constructor looks up the row
 * LinearLayout, the title and content TextViews and the delete ImageView by their
 * item_demo_list_text ids. unbind() nulls all four fields and then refuses further calls.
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

public class DemoListAdapter$ViewHolderText_ViewBinding implements Unbinder {
  public DemoListAdapter.ViewHolderText target;

  @UiThread
  public DemoListAdapter$ViewHolderText_ViewBinding(DemoListAdapter.ViewHolderText target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_text_itemView, "field 'itemView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_text_titleView, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_text_contentView, "field 'contentView'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.item_demo_list_text_deleteView, "field 'deleteView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemoListAdapter.ViewHolderText target = this.target;
    // After the first unbind the target is null, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.titleView = null;
    target.contentView = null;
    target.deleteView = null;
  }
}
