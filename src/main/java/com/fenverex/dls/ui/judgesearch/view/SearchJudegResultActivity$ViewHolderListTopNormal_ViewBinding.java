/*
 * Binds a RecyclerView and a submit Button under source into
 * SearchJudegResultActivity.ViewHolderListTopNormal and nulls both fields on unbind, which throws
 * if called a second time.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchJudegResultActivity$ViewHolderListTopNormal_ViewBinding implements Unbinder {
  public SearchJudegResultActivity.ViewHolderListTopNormal target;

  @UiThread
  public SearchJudegResultActivity$ViewHolderListTopNormal_ViewBinding(SearchJudegResultActivity.ViewHolderListTopNormal target,
      View source) {
    this.target = target;

    // The list comes from recycler_view_2 as a plain RecyclerView, so the holder's field must be
    // RecyclerView or a supertype of it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultActivity.ViewHolderListTopNormal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above stops any repeat call before the fields are touched.
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
