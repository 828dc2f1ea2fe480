/*
 * Attaches the title and detail text views of one law-case row to LawCaseAdapter.ViewHolderCase,
 * and clears them again on unbind.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class LawCaseAdapter$ViewHolderCase_ViewBinding implements Unbinder {
  public LawCaseAdapter.ViewHolderCase target;

  @UiThread
  public LawCaseAdapter$ViewHolderCase_ViewBinding(LawCaseAdapter.ViewHolderCase target,
      View source) {
    this.target = target;

    // Both lookups throw if the inflated row lacks the id or holds another view type there.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", TextView.class);
  }

  @Override
  public void unbind() {
    LawCaseAdapter.ViewHolderCase target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.otherView = null;
  }
}
