/*
 * Fills the four text fields of a search result row from the row view by id and clears them on
 * unbind; a missing id or a view that is not an AppCompatTextView makes the constructor throw.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class SearchJudgeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchJudgeAdapter.MyViewHolder target;

  @UiThread
  public SearchJudgeAdapter$MyViewHolder_ViewBinding(SearchJudgeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", AppCompatTextView.class);
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseNum'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchJudgeAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCourt = null;
    target.tvCaseNum = null;
    target.tvContent = null;
  }
}
