/*
 * Attaches a JudgeSearchSecondaryActivity.ViewHolderLaw to its inflated filter panel. The
 * constructor finds release and implementation date ranges, four NoSRecycleView option lists, the
 * reset and submit buttons and two edit labels. unbind nulls each of those fields and the holder
 * reference, and may run only once.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class JudgeSearchSecondaryActivity$ViewHolderLaw_ViewBinding implements Unbinder {
  public JudgeSearchSecondaryActivity.ViewHolderLaw target;

  @UiThread
  public JudgeSearchSecondaryActivity$ViewHolderLaw_ViewBinding(JudgeSearchSecondaryActivity.ViewHolderLaw target,
      View source) {
    this.target = target;

    // Two date ranges are bound, release and implementation, each as a start and end EditText
    // pair.
    target.etReleaseStartDate = Utils.findRequiredViewAsType(source, R.id.et_releaseStartDate, "field 'etReleaseStartDate'", EditText.class);
    target.etReleaseEndDate = Utils.findRequiredViewAsType(source, R.id.et_releaseEndDate, "field 'etReleaseEndDate'", EditText.class);
    target.etImplementationStartDate = Utils.findRequiredViewAsType(source, R.id.et_implementationStartDate, "field 'etImplementationStartDate'", EditText.class);
    target.etImplementationEndDate = Utils.findRequiredViewAsType(source, R.id.et_implementationEndDate, "field 'etImplementationEndDate'", EditText.class);
    // These four lists must be NoSRecycleView instances in the layout, because the typed lookup
    // checks the class and throws on a mismatch.
    target.rcvIssuer = Utils.findRequiredViewAsType(source, R.id.rcv_issuer, "field 'rcvIssuer'", NoSRecycleView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", NoSRecycleView.class);
    target.rcvLevel = Utils.findRequiredViewAsType(source, R.id.rcv_level, "field 'rcvLevel'", NoSRecycleView.class);
    target.rcvPrescription = Utils.findRequiredViewAsType(source, R.id.rcv_prescription, "field 'rcvPrescription'", NoSRecycleView.class);
    // The reset, submit and edit-label ids match the case panel's ids, so both panels can share
    // those layout ids while binding to different holder classes.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvEditReason = Utils.findRequiredViewAsType(source, R.id.tv_editReason, "field 'tvEditReason'", TextView.class);
    target.tvEditArea = Utils.findRequiredViewAsType(source, R.id.tv_editArea, "field 'tvEditArea'", TextView.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryActivity.ViewHolderLaw target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReleaseStartDate = null;
    target.etReleaseEndDate = null;
    target.etImplementationStartDate = null;
    target.etImplementationEndDate = null;
    target.rcvIssuer = null;
    target.rcvArea = null;
    target.rcvLevel = null;
    target.rcvPrescription = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.tvEditReason = null;
    target.tvEditArea = null;
  }
}
