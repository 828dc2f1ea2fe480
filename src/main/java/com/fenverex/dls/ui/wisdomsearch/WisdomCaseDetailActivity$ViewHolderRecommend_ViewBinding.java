/*
 * Fills the five view fields of a recommended-case row holder from that row's inflated view, and
 * nulls them on unbind. Each field comes from a required lookup by resource id, so a row layout
 * lacking one of the ids fails when the holder is built rather than when a field is first used.
 * The stored target marks the binding as live and is unbind's only handle; after the first unbind
 * it is null, and another call throws IllegalStateException.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailActivity$ViewHolderRecommend_ViewBinding implements Unbinder {
  public WisdomCaseDetailActivity.ViewHolderRecommend target;

  @UiThread
  public WisdomCaseDetailActivity$ViewHolderRecommend_ViewBinding(WisdomCaseDetailActivity.ViewHolderRecommend target,
      View source) {
    this.target = target;

    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.tvCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_number, "field 'tvCaseNumber'", TextView.class);
    target.tvCaseDate = Utils.findRequiredViewAsType(source, R.id.tv_case_date, "field 'tvCaseDate'", TextView.class);
    target.tvCaseCourt = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tvCaseCourt'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WisdomCaseDetailActivity.ViewHolderRecommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.tvCaseNumber = null;
    target.tvCaseDate = null;
    target.tvCaseCourt = null;
    target.llRootView = null;
  }
}
