/*
 * Binds the ten view fields of MyWordDetailAdapter.ViewHolderWord to the views with matching ids
 * inside a row, and clears them again. ButterKnife.bind, called in the holder's constructor, finds
 * this class by its name and builds it. The constructor fills every field at once. unbind may run
 * only once per binding.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWordDetailAdapter$ViewHolderWord_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; it becomes null after unbind, so a second unbind call throws.
   */
  public MyWordDetailAdapter.ViewHolderWord target;

  @UiThread
  public MyWordDetailAdapter$ViewHolderWord_ViewBinding(MyWordDetailAdapter.ViewHolderWord target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, and the quoted field name goes into that error. The itemView set here is the
    // holder's own LinearLayout field, which hides RecyclerView.ViewHolder.itemView.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemView'", LinearLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'photoView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    target.showView = Utils.findRequiredViewAsType(source, R.id.show, "field 'showView'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", NoSRecycleView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load, "field 'loadView'", LinearLayout.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyWordDetailAdapter.ViewHolderWord target = this.target;
    // The target is read and nulled before the fields are cleared, so a repeated call fails fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.photoView = null;
    target.nameView = null;
    target.timeView = null;
    target.contentView = null;
    target.showView = null;
    target.listView = null;
    target.loadView = null;
    target.numberView = null;
    target.arrowView = null;
  }
}
