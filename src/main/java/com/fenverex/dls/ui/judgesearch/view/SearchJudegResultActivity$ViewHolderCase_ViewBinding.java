package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

/**
 * Binds the filter holder's fields. Unbind nulls them so the holder no longer keeps the views
 * alive.
 */
public class SearchJudegResultActivity$ViewHolderCase_ViewBinding implements Unbinder {
  public SearchJudegResultActivity.ViewHolderCase target;

  @UiThread
  public SearchJudegResultActivity$ViewHolderCase_ViewBinding(SearchJudegResultActivity.ViewHolderCase target,
      View source) {
    this.target = target;

    // All four lists are typed NoSRecycleView, so a plain RecyclerView in the layout fails the
    // type check.
    target.rcvReason = Utils.findRequiredViewAsType(source, 2131299422, "field 'rcvReason'", NoSRecycleView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, 2131299414, "field 'rcvArea'", NoSRecycleView.class);
    // Despite its name, this field is looked up as a RelativeLayout. The layout element must be
    // one, or binding throws.
    target.tvCourtLevel = Utils.findRequiredViewAsType(source, 2131300144, "field 'tvCourtLevel'", RelativeLayout.class);
    target.rcvCourtLevel = Utils.findRequiredViewAsType(source, 2131299416, "field 'rcvCourtLevel'", NoSRecycleView.class);
    target.rlWorkingYears = Utils.findRequiredViewAsType(source, 2131299488, "field 'rlWorkingYears'", RelativeLayout.class);
    target.rcvWorkYearType = Utils.findRequiredViewAsType(source, 2131299417, "field 'rcvWorkYearType'", NoSRecycleView.class);
    target.rlFirmTime = Utils.findRequiredViewAsType(source, 2131299461, "field 'rlFirmTime'", RelativeLayout.class);
    target.rcvFirmTime = Utils.findRequiredViewAsType(source, 2131299418, "field 'rcvFirmTime'", NoSRecycleView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, 2131300646, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, 2131300683, "field 'tvSubmit'", TextView.class);
    target.tvEditReason = Utils.findRequiredViewAsType(source, 2131300535, "field 'tvEditReason'", TextView.class);
    target.tvEditArea = Utils.findRequiredViewAsType(source, 2131300533, "field 'tvEditArea'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultActivity.ViewHolderCase target = this.target;
    // Throws on a repeated unbind. Target is cleared before the fields so this check catches every
    // call after the first.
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
