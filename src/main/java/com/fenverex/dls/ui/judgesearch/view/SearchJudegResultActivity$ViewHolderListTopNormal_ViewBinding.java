package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchJudegResultActivity$ViewHolderListTopNormal_ViewBinding implements Unbinder {
  public SearchJudegResultActivity.ViewHolderListTopNormal target;

  @UiThread
  public SearchJudegResultActivity$ViewHolderListTopNormal_ViewBinding(SearchJudegResultActivity.ViewHolderListTopNormal target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131299432, "field 'recyclerView'", RecyclerView.class);
    // Uses the same id as btnSubmit in the date holder. Lookup is scoped to source, so each holder
    // gets its own button.
    target.btnSubmit = Utils.findRequiredViewAsType(source, 2131296575, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultActivity.ViewHolderListTopNormal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, any further unbind call throws.
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
