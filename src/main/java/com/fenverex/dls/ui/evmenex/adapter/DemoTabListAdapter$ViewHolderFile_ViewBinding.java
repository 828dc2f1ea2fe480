/*
 * Attaches the three views of one tab row to a DemoTabListAdapter.ViewHolderFile, and detaches
 * them again on unbind. ButterKnife.bind, called in the holder's constructor, reaches this class.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class DemoTabListAdapter$ViewHolderFile_ViewBinding implements Unbinder {
  public DemoTabListAdapter.ViewHolderFile target;

  @UiThread
  public DemoTabListAdapter$ViewHolderFile_ViewBinding(DemoTabListAdapter.ViewHolderFile target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type there, so a
    // broken layout fails when the holder is created rather than when it is bound.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    DemoTabListAdapter.ViewHolderFile target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.textView = null;
    target.lineView = null;
  }
}
