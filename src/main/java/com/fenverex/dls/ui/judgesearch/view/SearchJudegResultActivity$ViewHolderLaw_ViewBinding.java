/*
 * Looks up the EditText with id start_date_view under source through a required lookup, which
 * throws if it is missing or of another class. No field of ViewHolderLaw is assigned, and unbind
 * throws IllegalStateException on every call.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchJudegResultActivity$ViewHolderLaw_ViewBinding implements Unbinder {
  @UiThread
  public SearchJudegResultActivity$ViewHolderLaw_ViewBinding(SearchJudegResultActivity.ViewHolderLaw target,
      View source) {
    EditText etReleaseStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_view, "field 'etReleaseStartDate'", EditText.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
