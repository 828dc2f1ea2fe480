/*
 * Binds the fragment's recyclerview field to the view with id recyclerview inside the given root,
 * and unbind clears that field and drops the fragment reference.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpecialNewsReadingFragment_ViewBinding implements Unbinder {
  public SpecialNewsReadingFragment target;

  @UiThread
  public SpecialNewsReadingFragment_ViewBinding(SpecialNewsReadingFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialNewsReadingFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
