/*
 * Binds WriteGridFragment's listView to the view with id listview under the source view, and nulls
 * the field again on unbind.
 */
package com.fenverex.dls.ui.evmenex.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WriteGridFragment_ViewBinding implements Unbinder {
  public WriteGridFragment target;

  @UiThread
  public WriteGridFragment_ViewBinding(WriteGridFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteGridFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
