/*
 * Binds the third detail-section holder's text, pay and contact views to its row, and clears them
 * on unbind. pay is found under the id btn_right and contact under label_three, so those ids, not
 * the field names, must exist in the row layout.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class SearchCommonDetailAdapter$ViewHolderDetail3_ViewBinding implements Unbinder {
  public SearchCommonDetailAdapter.ViewHolderDetail3 target;

  @UiThread
  public SearchCommonDetailAdapter$ViewHolderDetail3_ViewBinding(
      SearchCommonDetailAdapter.ViewHolderDetail3 target, View source) {
    this.target = target;

    target.content3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'content3'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'pay'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.label_three, "field 'contact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommonDetailAdapter.ViewHolderDetail3 target = this.target;
    // Only the first unbind succeeds. Any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content3 = null;
    target.pay = null;
    target.contact = null;
  }
}
