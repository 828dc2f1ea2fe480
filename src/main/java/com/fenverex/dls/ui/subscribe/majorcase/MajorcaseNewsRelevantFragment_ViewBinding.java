/*
 * Sets MajorcaseNewsRelevantFragment's recyclerview field from the view with id recyclerview under
 * source, failing when that view is missing or of another type; unbind later drops both the
 * fragment reference and that field.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MajorcaseNewsRelevantFragment_ViewBinding implements Unbinder {
  public MajorcaseNewsRelevantFragment fragment;

  @UiThread
  public MajorcaseNewsRelevantFragment_ViewBinding(MajorcaseNewsRelevantFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MajorcaseNewsRelevantFragment fragment = this.fragment;
    // unbind works once; a repeat call throws here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerview = null;
  }
}
