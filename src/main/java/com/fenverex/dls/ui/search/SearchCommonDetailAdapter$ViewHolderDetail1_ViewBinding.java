/*
 * Binds the first detail-section holder's three view fields (a page heading, a section title and a
 * nested list) to widgets in its row, and clears them on unbind. Each lookup is required and
 * typed, so a missing id or a view of the wrong class makes construction throw. unbind may be
 * called only once.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

public class SearchCommonDetailAdapter$ViewHolderDetail1_ViewBinding implements Unbinder {
  public SearchCommonDetailAdapter.ViewHolderDetail1 target;

  @UiThread
  public SearchCommonDetailAdapter$ViewHolderDetail1_ViewBinding(
      SearchCommonDetailAdapter.ViewHolderDetail1 target, View source) {
    this.target = target;

    target.titleName1 = Utils.findRequiredViewAsType(source, R.id.title_name1, "field 'titleName1'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    // The nested list is looked up as NoSRecycleView, so the row layout must declare that class at
    // this id.
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", NoSRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommonDetailAdapter.ViewHolderDetail1 target = this.target;
    // Unbinding a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName1 = null;
    target.title1 = null;
    target.content1 = null;
  }
}
