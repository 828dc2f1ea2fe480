/*
 * Binds the five view fields of MyWordDetailReplyAdapter.ViewHolderWord to the reply_ ids inside a
 * reply row, and clears them again. ButterKnife.bind in the holder's constructor finds and builds
 * this class. A missing or wrongly typed view throws at construction, and the quoted field name is
 * included in the error.
 */
package com.fenverex.dls.ui.square.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWordDetailReplyAdapter$ViewHolderWord_ViewBinding implements Unbinder {
  public MyWordDetailReplyAdapter.ViewHolderWord target;

  @UiThread
  public MyWordDetailReplyAdapter$ViewHolderWord_ViewBinding(
      MyWordDetailReplyAdapter.ViewHolderWord target, View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.reply_item, "field 'itemView'", LinearLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.reply_icon, "field 'photoView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWordDetailReplyAdapter.ViewHolderWord target = this.target;
    // Clearing the target first makes any second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.photoView = null;
    target.nameView = null;
    target.timeView = null;
    target.contentView = null;
  }
}
