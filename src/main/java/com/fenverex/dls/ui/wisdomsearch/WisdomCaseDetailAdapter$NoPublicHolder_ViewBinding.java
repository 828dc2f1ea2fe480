/*
 * Fills and clears the two view fields of WisdomCaseDetailAdapter.NoPublicHolder: the name text
 * and the no-public layout. Both ids are required, so a row layout missing either makes the
 * constructor throw. unbind nulls the fields and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailAdapter$NoPublicHolder_ViewBinding implements Unbinder {
  public WisdomCaseDetailAdapter.NoPublicHolder target;

  @UiThread
  public WisdomCaseDetailAdapter$NoPublicHolder_ViewBinding(WisdomCaseDetailAdapter.NoPublicHolder target,
      View source) {
    this.target = target;

    target.tvNoPublicName = Utils.findRequiredViewAsType(source, R.id.tv_no_public_name, "field 'tvNoPublicName'", TextView.class);
    target.llCaseNopublicLayout = Utils.findRequiredViewAsType(source, R.id.ll_case_nopublic_layout, "field 'llCaseNopublicLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomCaseDetailAdapter.NoPublicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoPublicName = null;
    target.llCaseNopublicLayout = null;
  }
}
