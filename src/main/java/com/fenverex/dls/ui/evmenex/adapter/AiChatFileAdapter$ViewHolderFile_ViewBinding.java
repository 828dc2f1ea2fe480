/*
 * Binds the three views of a chat-file row to the ViewHolderFile fields and clears them again. The
 * constructor looks each view up by id in source, and unbind nulls the fields once; a second
 * unbind throws.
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

public class AiChatFileAdapter$ViewHolderFile_ViewBinding implements Unbinder {
  public AiChatFileAdapter.ViewHolderFile target;

  @UiThread
  public AiChatFileAdapter$ViewHolderFile_ViewBinding(AiChatFileAdapter.ViewHolderFile target,
      View source) {
    this.target = target;

    // The holder's itemView field is a LinearLayout that hides RecyclerView.ViewHolder's own
    // itemView, so this assignment fills only the subclass field.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_061b, "field 'itemView'", LinearLayout.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    AiChatFileAdapter.ViewHolderFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.typeView = null;
    target.nameView = null;
  }
}
