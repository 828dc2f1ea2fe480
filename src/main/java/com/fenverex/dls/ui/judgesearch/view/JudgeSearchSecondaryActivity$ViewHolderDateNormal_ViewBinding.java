/*
 * Attaches a JudgeSearchSecondaryActivity.ViewHolderDateNormal to its view by finding the
 * start-date and end-date inputs and the submit button, and unbind clears those three fields and
 * the holder reference.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class JudgeSearchSecondaryActivity$ViewHolderDateNormal_ViewBinding implements Unbinder {
  public JudgeSearchSecondaryActivity.ViewHolderDateNormal target;

  @UiThread
  public JudgeSearchSecondaryActivity$ViewHolderDateNormal_ViewBinding(JudgeSearchSecondaryActivity.ViewHolderDateNormal target,
      View source) {
    this.target = target;

    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_startDate, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_endDate, "field 'etEndDate'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryActivity.ViewHolderDateNormal target = this.target;
    // A repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStartDate = null;
    target.etEndDate = null;
    target.btnSubmit = null;
  }
}
