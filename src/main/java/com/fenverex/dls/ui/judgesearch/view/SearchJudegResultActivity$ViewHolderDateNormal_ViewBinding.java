/*
 * Binds the start and end date EditTexts and a submit Button under source into
 * SearchJudegResultActivity.ViewHolderDateNormal, then clears them in unbind, which may run only
 * once.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchJudegResultActivity$ViewHolderDateNormal_ViewBinding implements Unbinder {
  public SearchJudegResultActivity.ViewHolderDateNormal target;

  @UiThread
  public SearchJudegResultActivity$ViewHolderDateNormal_ViewBinding(SearchJudegResultActivity.ViewHolderDateNormal target,
      View source) {
    this.target = target;

    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date_release_filter, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date_release_filter, "field 'etEndDate'", EditText.class);
    // btn_submit is also looked up by the list-top holder's binding, so each of those layouts must
    // carry a Button with that id.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultActivity.ViewHolderDateNormal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields are reset; the views themselves stay in their layout.
    target.etStartDate = null;
    target.etEndDate = null;
    target.btnSubmit = null;
  }
}
