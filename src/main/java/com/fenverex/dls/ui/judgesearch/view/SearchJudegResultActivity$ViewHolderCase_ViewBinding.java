/*
 * Fills twelve fields of SearchJudegResultActivity.ViewHolderCase with views found by id under
 * source. They are lists and headers for reason, area, court level, work years and firm time, plus
 * reset, submit and two edit texts. Each lookup is required and typed, so construction fails at
 * once if the layout lacks one. unbind returns every field to null.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class SearchJudegResultActivity$ViewHolderCase_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here makes any later unbind throw.
   */
  public SearchJudegResultActivity.ViewHolderCase target;

  @UiThread
  public SearchJudegResultActivity$ViewHolderCase_ViewBinding(SearchJudegResultActivity.ViewHolderCase target,
      View source) {
    this.target = target;

    // Five lists are bound as NoSRecycleView, so a layout that uses another view class for any of
    // them fails here at bind time.
    target.rcvReason = Utils.findRequiredViewAsType(source, R.id.reason_list_view, "field 'rcvReason'", NoSRecycleView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.area_list_view, "field 'rcvArea'", NoSRecycleView.class);
    // This field is bound as a RelativeLayout, so its declared type in ViewHolderCase has to
    // accept one.
    target.tvCourtLevel = Utils.findRequiredViewAsType(source, R.id.tv_court_level, "field 'tvCourtLevel'", RelativeLayout.class);
    target.rcvCourtLevel = Utils.findRequiredViewAsType(source, R.id.court_level_list_view, "field 'rcvCourtLevel'", NoSRecycleView.class);
    target.rlWorkingYears = Utils.findRequiredViewAsType(source, R.id.rl_working_years, "field 'rlWorkingYears'", RelativeLayout.class);
    // The work-year list is read from document_type_list_view, so renaming that id in the layout
    // breaks this lookup.
    target.rcvWorkYearType = Utils.findRequiredViewAsType(source, R.id.document_type_list_view, "field 'rcvWorkYearType'", NoSRecycleView.class);
    target.rlFirmTime = Utils.findRequiredViewAsType(source, R.id.rl_firm_time, "field 'rlFirmTime'", RelativeLayout.class);
    target.rcvFirmTime = Utils.findRequiredViewAsType(source, R.id.rcv_firm_time, "field 'rcvFirmTime'", NoSRecycleView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.reset_view, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.submit_view, "field 'tvSubmit'", TextView.class);
    target.tvEditReason = Utils.findRequiredViewAsType(source, R.id.reason_text_view, "field 'tvEditReason'", TextView.class);
    target.tvEditArea = Utils.findRequiredViewAsType(source, R.id.area_text_view, "field 'tvEditArea'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultActivity.ViewHolderCase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReason = null;
    target.rcvArea = null;
    target.tvCourtLevel = null;
    target.rcvCourtLevel = null;
    target.rlWorkingYears = null;
    target.rcvWorkYearType = null;
    target.rlFirmTime = null;
    target.rcvFirmTime = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.tvEditReason = null;
    target.tvEditArea = null;
  }
}
