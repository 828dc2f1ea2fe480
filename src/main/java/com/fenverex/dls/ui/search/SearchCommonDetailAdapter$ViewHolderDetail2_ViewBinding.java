/*
 * Binds the second detail-section holder's heading, section title and web content view to its row
 * widgets, and releases them on unbind. The heading and title are found under the same ids as in
 * the first section, so both row layouts must use those ids. The content view must be a
 * NoScrollWebView.
 */
package com.fenverex.dls.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.NoScrollWebView;

public class SearchCommonDetailAdapter$ViewHolderDetail2_ViewBinding implements Unbinder {
  public SearchCommonDetailAdapter.ViewHolderDetail2 target;

  @UiThread
  public SearchCommonDetailAdapter$ViewHolderDetail2_ViewBinding(
      SearchCommonDetailAdapter.ViewHolderDetail2 target, View source) {
    this.target = target;

    target.titleName2 = Utils.findRequiredViewAsType(source, R.id.title_name1, "field 'titleName2'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title2'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommonDetailAdapter.ViewHolderDetail2 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing content2 drops the holder's reference to its web view.
    target.titleName2 = null;
    target.title2 = null;
    target.content2 = null;
  }
}
