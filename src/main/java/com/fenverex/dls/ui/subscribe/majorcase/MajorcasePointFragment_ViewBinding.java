/*
 * Stores the fragment's recyclerview field from the view with id recyclerview inside the given
 * root. unbind() clears that field once; a second unbind() throws IllegalStateException because
 * target is already null.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MajorcasePointFragment_ViewBinding implements Unbinder {
  private MajorcasePointFragment target;

  @UiThread
  public MajorcasePointFragment_ViewBinding(MajorcasePointFragment target, View source) {
    this.target = target;

    // Throws if the root lacks this id or the view found is not an XRecyclerView.
    target.recyclerview =
          Utils.findRequiredViewAsType(source, R.id.recyclerview, 
              "field 'recyclerview'", 
              XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MajorcasePointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
