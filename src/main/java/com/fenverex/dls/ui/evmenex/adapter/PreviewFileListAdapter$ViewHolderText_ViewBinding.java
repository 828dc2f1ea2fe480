/*
 * Finds the file row's container, check icon and name text by id and stores them in a
 * PreviewFileListAdapter.ViewHolderText. unbind clears them and throws if called twice.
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

public class PreviewFileListAdapter$ViewHolderText_ViewBinding implements Unbinder {
  private PreviewFileListAdapter.ViewHolderText target;

  @UiThread
  public PreviewFileListAdapter$ViewHolderText_ViewBinding(
      PreviewFileListAdapter.ViewHolderText target, View source) {
    this.target = target;

    // This itemView is ViewHolderText's own LinearLayout field, which hides
    // RecyclerView.ViewHolder.itemView, so the superclass field is not touched.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.ll_file_item, "field 'itemView'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.iv_checkout, "field 'imgView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewFileListAdapter.ViewHolderText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.imgView = null;
    target.textView = null;
  }
}
