/*
 * Attaches a JudgeSearchSecondaryActivity.ViewHolderListTopNormal to its view by finding a
 * RecyclerView and a submit Button, and unbind nulls both fields and the holder reference.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class JudgeSearchSecondaryActivity$ViewHolderListTopNormal_ViewBinding implements Unbinder {
  public JudgeSearchSecondaryActivity.ViewHolderListTopNormal target;

  @UiThread
  public JudgeSearchSecondaryActivity$ViewHolderListTopNormal_ViewBinding(JudgeSearchSecondaryActivity.ViewHolderListTopNormal target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryActivity.ViewHolderListTopNormal target = this.target;
    // A second unbind throws here, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
