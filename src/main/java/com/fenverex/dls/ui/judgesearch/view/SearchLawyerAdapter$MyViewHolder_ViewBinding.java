/*
 * Looks up the five text views of one lawyer search row by id and stores them in a MyViewHolder's
 * fields, and unbind later clears those fields again.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchLawyerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchLawyerAdapter.MyViewHolder target;

  @UiThread
  public SearchLawyerAdapter$MyViewHolder_ViewBinding(SearchLawyerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not an
    // AppCompatTextView, so a layout change fails when the holder is created rather than on first
    // use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", AppCompatTextView.class);
    target.tvLawFirm = Utils.findRequiredViewAsType(source, R.id.tv_law_firm, "field 'tvLawFirm'", AppCompatTextView.class);
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseNum'", AppCompatTextView.class);
    target.tvCauseContent = Utils.findRequiredViewAsType(source, R.id.tv_cause_content, "field 'tvCauseContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchLawyerAdapter.MyViewHolder target = this.target;
    // Unbinding works only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvWorkYear = null;
    target.tvLawFirm = null;
    target.tvCaseNum = null;
    target.tvCauseContent = null;
  }
}
