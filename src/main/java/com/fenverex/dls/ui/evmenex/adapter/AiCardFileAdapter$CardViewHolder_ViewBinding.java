/*
 * Binds the three views of a card-file row to the CardViewHolder fields and clears them again.
 * unbind nulls the fields and drops the target, so a second call fails with the already-cleared
 * error.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiCardFileAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public AiCardFileAdapter.CardViewHolder target;

  @UiThread
  public AiCardFileAdapter$CardViewHolder_ViewBinding(AiCardFileAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // The itemView field assigned here is the LinearLayout with id item_view_0706. It hides
    // RecyclerView.ViewHolder's own itemView field of the same name.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view_0706, "field 'itemView'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_0708, "field 'nameText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", TextView.class);
  }

  @Override
  public void unbind() {
    AiCardFileAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.nameText = null;
    target.editText = null;
  }
}
