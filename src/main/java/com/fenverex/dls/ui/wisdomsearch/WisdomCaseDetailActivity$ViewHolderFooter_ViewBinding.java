/*
 * Binds a footer holder's four fields to views looked up by id under the given root, and sets them
 * back to null on unbind. The constructor uses ButterKnife's required lookups, so if the layout
 * lacks one of these ids or holds the wrong view type, it fails as soon as the holder is built.
 * Unbind runs once; a second call throws IllegalStateException.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailActivity$ViewHolderFooter_ViewBinding implements Unbinder {
  public WisdomCaseDetailActivity.ViewHolderFooter target;

  @UiThread
  public WisdomCaseDetailActivity$ViewHolderFooter_ViewBinding(WisdomCaseDetailActivity.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.llCaseRecommend = Utils.findRequiredViewAsType(source, R.id.ll_case_recommend, "field 'llCaseRecommend'", LinearLayout.class);
    target.llCaseRecommendLayout = Utils.findRequiredViewAsType(source, R.id.ll_case_recommend_layout, "field 'llCaseRecommendLayout'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    WisdomCaseDetailActivity.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above
    // instead of clearing the fields again.
    this.target = null;

    target.llCaseRecommend = null;
    target.llCaseRecommendLayout = null;
    target.llContainer = null;
    target.view = null;
  }
}
