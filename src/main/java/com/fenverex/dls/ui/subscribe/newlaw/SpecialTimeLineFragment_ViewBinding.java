/*
 * Binds the fragment's XRecyclerView field from its root view and clears it again on unbind, which
 * refuses to run twice.
 */
package com.fenverex.dls.ui.subscribe.newlaw;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpecialTimeLineFragment_ViewBinding implements Unbinder {
  public SpecialTimeLineFragment target;

  @UiThread
  public SpecialTimeLineFragment_ViewBinding(SpecialTimeLineFragment target, View source) {
    this.target = target;

    // Fails with the quoted description if the layout lacks the recyclerview id, so a missing view
    // shows up as soon as the fragment binds.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialTimeLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
