/*
 * Attaches a JudgeSearchSecondaryActivity.ViewHolderCase to its inflated filter panel. The
 * constructor finds the two release-date inputs, seven NoSRecycleView option lists, the reset and
 * submit buttons and three edit labels, and stores them on the holder. unbind sets the same fields
 * to null and drops the holder reference so the views can be released.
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

public class JudgeSearchSecondaryActivity$ViewHolderCase_ViewBinding implements Unbinder {
  public JudgeSearchSecondaryActivity.ViewHolderCase target;

  @UiThread
  public JudgeSearchSecondaryActivity$ViewHolderCase_ViewBinding(JudgeSearchSecondaryActivity.ViewHolderCase target,
      View source) {
    this.target = target;

    // Every lookup is required: an id missing from source, or a view of another type, makes the
    // constructor throw and leaves the holder partly filled.
    target.etReleaseStartDate = Utils.findRequiredViewAsType(source, R.id.et_releaseStartDate, "field 'etReleaseStartDate'", EditText.class);
    target.etReleaseEndDate = Utils.findRequiredViewAsType(source, R.id.et_releaseEndDate, "field 'etReleaseEndDate'", EditText.class);
    // The option lists are looked up as NoSRecycleView, so the layout must declare that exact
    // class or a subclass for these ids.
    target.rcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'rcvReason'", NoSRecycleView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", NoSRecycleView.class);
    target.rcvTrialLevel = Utils.findRequiredViewAsType(source, R.id.rcv_trialLevel, "field 'rcvTrialLevel'", NoSRecycleView.class);
    target.rcvCaseType = Utils.findRequiredViewAsType(source, R.id.rcv_caseType, "field 'rcvCaseType'", NoSRecycleView.class);
    target.rcvCourtLevel = Utils.findRequiredViewAsType(source, R.id.rcv_courtLevel, "field 'rcvCourtLevel'", NoSRecycleView.class);
    target.rcvDocumentType = Utils.findRequiredViewAsType(source, R.id.rcv_documentType, "field 'rcvDocumentType'", NoSRecycleView.class);
    // Reset and submit are plain TextViews; this binding attaches no click handling to them.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvEditReason = Utils.findRequiredViewAsType(source, R.id.tv_editReason, "field 'tvEditReason'", TextView.class);
    target.tvEditArea = Utils.findRequiredViewAsType(source, R.id.tv_editArea, "field 'tvEditArea'", TextView.class);
    target.tvEditLevel = Utils.findRequiredViewAsType(source, R.id.tv_editLevel, "field 'tvEditLevel'", TextView.class);
    target.rcvReferType = Utils.findRequiredViewAsType(source, R.id.rcv_referType, "field 'rcvReferType'", NoSRecycleView.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryActivity.ViewHolderCase target = this.target;
    // Only the first unbind succeeds; a second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReleaseStartDate = null;
    target.etReleaseEndDate = null;
    target.rcvReason = null;
    target.rcvArea = null;
    target.rcvTrialLevel = null;
    target.rcvCaseType = null;
    target.rcvCourtLevel = null;
    target.rcvDocumentType = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.tvEditReason = null;
    target.tvEditArea = null;
    target.tvEditLevel = null;
    target.rcvReferType = null;
  }
}
